package ads;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;

import okhttp3.ResponseBody;

public interface AdApi {

    /**
     * Both calls post one form field to a URL given per call; the response body is read as text.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postGlobalToken(@Url String url, @Field("Globalgood_tok") String token);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postCustomKey(@Url String url, @Field("custom_key") String token);

}

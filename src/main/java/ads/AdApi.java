package ads;

import http.Field;
import http.FormUrlEncoded;
import http.POST;
import http.Url;

import rest.Call;

import net.ConfigResponse;

public interface AdApi {

    /**
     * Both calls post one form field to a URL given per call; the response is parsed as
     * ConfigResponse.
     */
    @FormUrlEncoded
    @POST
    Call<ConfigResponse> postGlobalToken(@Url String url, @Field("Globalgood_tok") String token);

    @FormUrlEncoded
    @POST
    Call<ConfigResponse> postCustomKey(@Url String url, @Field("custom_key") String token);

}

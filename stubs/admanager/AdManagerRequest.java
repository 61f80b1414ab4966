// Stand-in for the Google Mobile Ads SDK's ad manager request under the name the app-open code
// uses (see README): a kind of y3.a_2.
package admanager;

public class AdManagerRequest extends y3.a_2 {

    // The request builder.
    public static class Builder extends y3.a_2.a_3 {
        public Builder() {
        }
    }

    public AdManagerRequest(Builder builder) {
        super(builder);
    }
}

// Stand-in for the Google Mobile Ads SDK's ad request under the name the splash and app-open code
// use (see README): a kind of adbase.AdRequest and so of x3.e_2.
package admob;

public class AdRequest extends adbase.AdRequest {

    // The request builder.
    public static class AdRequestConfigBuilder extends x3.e_2.a_2 {
        public AdRequestConfigBuilder() {
        }
    }

    public AdRequest(AdRequestConfigBuilder builder) {
        super(builder);
    }
}

// Stand-in for the Google Mobile Ads SDK's ad request (see README): carries nothing; every load
// decides its result from the ad unit id alone.
package x3;

public class e_2 {

    // The request builder.
    public static class a_2 {
        public a_2() {
        }
    }

    public e_2(a_2 builder) {
    }
}

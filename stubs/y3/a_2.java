// Stand-in for the Google Mobile Ads SDK's ad manager request (see README): a kind of x3.e_2,
// carrying nothing more.
package y3;

public class a_2 extends x3.e_2 {

    // The request builder; b() builds the request.
    public static class a_3 extends x3.e_2.a_2 {
        public a_3() {
        }

        public y3.a_2 b() {
            return new y3.a_2(this);
        }
    }

    public a_2(a_3 builder) {
        super(builder);
    }
}

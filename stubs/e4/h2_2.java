// Stand-in for the Google Mobile Ads SDK's internal ad request (see README): built from e4.g2_2;
// the result of a load does not depend on it.
package e4;

public final class h2_2 {

    public h2_2(g2_2 builder) {
    }
}

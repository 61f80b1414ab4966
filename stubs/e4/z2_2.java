// Stand-in for the Google Mobile Ads SDK's internal empty loader part (see README): what e4.y2_2
// wraps; holds nothing.
package e4;

public final class z2_2 {

    public z2_2() {
    }
}

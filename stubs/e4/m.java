// Stand-in for the Google Mobile Ads SDK's internal client (see README): a token passed to e4.i_2.
package e4;

public final class m {

    m() {
    }
}

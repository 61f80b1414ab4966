// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (see README): a token
// passed to e4.i_2; holds nothing.
package app.monitor;

public final class f10 {

    public f10() {
    }
}

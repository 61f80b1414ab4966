// Stand-in for the Google Mobile Ads SDK's interstitial load callback (see README): d(ad) loaded,
// c(error) failed.
package h4;

public abstract class b_2 {

    public abstract void d(Object ad);

    public abstract void c(x3.j_2 error);
}

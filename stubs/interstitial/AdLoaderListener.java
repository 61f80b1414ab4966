// Stand-in for the Google Mobile Ads SDK's interstitial load callback under the names AdChainLoader
// uses (see README): a kind of h4.b_2 whose d/c call onLoaded/onFailed.
package interstitial;

import adbase.AdLoadError;

public abstract class AdLoaderListener extends h4.b_2 {

    public abstract void onLoaded(Object ad);

    public abstract void onFailed(AdLoadError error);

    @Override
    public final void d(Object ad) {
        onLoaded(ad);
    }

    @Override
    public final void c(x3.j_2 error) {
        onFailed(error);
    }
}

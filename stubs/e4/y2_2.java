// Stand-in for the Google Mobile Ads SDK's internal fallback native loader (see README): used when
// building the loader fails; it has no listeners, so a load reports nothing.
package e4;

public final class y2_2 implements NativeLoader {

    public y2_2(z2_2 inner) {
    }

    @Override
    public void load() {
    }
}

/*
 * Passes onComplete straight through to the wrapped AdCallback; it adds no behavior, and a null
 * delegate makes onComplete throw.
 */
package ads;

public final class ForwardingAdCallback implements AdManager.AdCallback {

    public final AdManager.AdCallback delegate;

    public ForwardingAdCallback(AdManager.AdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}

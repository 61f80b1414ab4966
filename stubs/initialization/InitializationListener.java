// Stand-in for the Google Mobile Ads SDK's initialisation listener (see README): called on the
// main thread once start-up is done.
package initialization;

public interface InitializationListener {

    void onInitialized();
}

// Stand-in for the Google Mobile Ads SDK's initialisation listener (see README): called once
// start-up is done, on the thread that ran it.
package initialization;

public interface InitializationListener {

    void onInitialized();
}

// Stand-in for the Google Mobile Ads SDK's full-screen content callback (see README): reset() when
// the ad is shown, execute() when it is dismissed, onError() when it fails to show.
package callback;

public abstract class AdTask {

    public abstract void execute();

    public abstract void onError();

    public abstract void reset();
}

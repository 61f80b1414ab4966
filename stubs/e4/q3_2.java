// Stand-in for the Google Mobile Ads SDK's internal ad listener wrapper (see README): passes a
// native load failure to the x3.c_2 it wraps.
package e4;

public final class q3_2 {

    private final x3.c_2 listener;

    public q3_2(x3.c_2 listener) {
        this.listener = listener;
    }

    public void onFailed(x3.j_2 error) {
        listener.c(error);
    }
}

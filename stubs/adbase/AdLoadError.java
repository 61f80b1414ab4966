// Stand-in for the Google Mobile Ads SDK's load error (see README): an error code and message;
// the SDK stand-in always delivers its subclass x3.j_2.
package adbase;

public class AdLoadError {

    // The code of a "no fill" error.
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdLoadError(" + code + ", " + message + ")";
    }
}

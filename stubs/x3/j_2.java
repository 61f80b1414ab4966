// Stand-in for the Google Mobile Ads SDK's load error (see README): the one error the stand-in
// delivers, assignable to both admob.AdLoadError and adbase.AdLoadError.
package x3;

public class j_2 extends admob.AdLoadError {

    // The error for an empty or missing ad unit id.
    public static j_2 noFill() {
        return new j_2();
    }
}

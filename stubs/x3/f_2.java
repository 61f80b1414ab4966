// Stand-in for the Google Mobile Ads SDK's ad size (see README): only the standard banner size.
package x3;

public final class f_2 {

    public static final f_2 h = new f_2();

    private f_2() {
    }
}

// Stand-in for the Google Mobile Ads SDK's ad listener (see README): e() loaded, c(error) failed;
// both do nothing unless overridden.
package x3;

public abstract class c_2 {

    public void e() {
    }

    public void c(j_2 error) {
    }
}

// Stand-in for the Google Mobile Ads SDK's internal request builder (see README): a(id) names a
// test device, which the stand-in's loads do not depend on.
package e4;

public final class g2_2 {

    public g2_2() {
    }

    public void a(String testDeviceId) {
    }
}

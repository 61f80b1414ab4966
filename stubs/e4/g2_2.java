// Stand-in for the Google Mobile Ads SDK's internal request builder (see README): a(id) records a
// test device id.
package e4;

import java.util.ArrayList;
import java.util.List;

public final class g2_2 {

    final List<String> testDevices = new ArrayList<>();

    public g2_2() {
    }

    public void a(String testDeviceId) {
        testDevices.add(testDeviceId);
    }
}

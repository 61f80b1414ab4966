// Stand-in for the Google Mobile Ads SDK's internal ad request (see README): built from e4.g2_2;
// the result of a load does not depend on it.
package e4;

import java.util.ArrayList;
import java.util.List;

public final class h2_2 {

    public final List<String> testDevices;

    public h2_2(g2_2 builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }
}

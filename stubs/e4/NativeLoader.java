// Stand-in for the Google Mobile Ads SDK's internal native loader (see README): what e4.f0_2.a()
// builds and x3.d_2 loads with.
package e4;

public interface NativeLoader {

    void load();
}

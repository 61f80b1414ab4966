// Stand-in for the Google Mobile Ads SDK's internal holder of the client (see README): o.f.b is the
// one e4.m.
package e4;

public final class o {

    public static final o f = new o();

    public final m b = new m();

    private o() {
    }
}

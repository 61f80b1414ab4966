// Stand-in for the Google Mobile Ads SDK's loaded native ad (see README): its headline is the ad
// unit id it was loaded for; every other asset, the icon field c included, is null.
package app.monitor;

import l4.b_2;

public final class x30 extends b_2 {

    // The icon.
    public b_2.Image c;

    private final String headline;

    public x30(String headline) {
        this.headline = headline;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public b_2.Image e() {
        return c;
    }

    @Override
    public b_2.MediaContent f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public Double i() {
        return null;
    }

    @Override
    public String j() {
        return null;
    }
}

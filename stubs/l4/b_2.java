// Stand-in for the Google Mobile Ads SDK's native ad (see README): a() advertiser, b() body,
// c() call to action, d() headline, e() icon, f() media, g() price, i() rating, j() store.
package l4;

import android.graphics.drawable.Drawable;

public abstract class b_2 {

    // Called with each loaded native ad.
    public interface c_2 {
        void a(app.monitor.x30 ad);
    }

    // An image asset.
    public static class Image {
        public Drawable b;
    }

    // The media asset shown in a MediaView.
    public interface MediaContent {
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract MediaContent f();

    public abstract String g();

    public abstract Double i();

    public abstract String j();
}

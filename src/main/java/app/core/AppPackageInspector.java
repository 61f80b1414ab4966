/*
 * Wraps a Context to look up application and package info by package name and flags through the
 * package manager, and decides whether the app calling in over Binder is an instant app.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.SdkVersions;

public final class AppPackageInspector {
    public final Context context;

    public AppPackageInspector(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // When the caller is this same process, the answer comes from this app's own instant-app
        // status instead of a lookup by package name.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppHelper.isInstantApp(this.context);
        }
        // Resolving the caller's uid to a name is done only on Android O or later; on older
        // versions the name stays null and the method returns false.
        String nameForUid = SdkVersions.isAtLeastO() ? this.context.getPackageManager().getNameForUid(Binder.getCallingUid()) : null;
        return nameForUid != null ? this.context.getPackageManager().isInstantApp(nameForUid) : false;
    }
}

/*
 * Declares an empty IInterface subtype for a remote binder service.
 */
package app.monitor;

import android.os.IInterface;

public interface RemoteService extends IInterface {

}

/*
 * Plain Binder subclass with no added members, usable as a service's IBinder handle.
 */
package app.callbacks;

import android.os.Binder;

public final class ServiceBinder extends Binder {

    public ServiceBinder() {
    }
}

// Stand-in for the Android Management API SDK's NotificationReceiverService (the SDK is not served): the service that
// the device policy binds to tell the app of its commands' changes, which it hands to the app's command listener.
package com.google.android.managementapi.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import app.dorlevan.CommandBase;
import app.listeners.CommandListener;

public abstract class NotificationReceiverService extends Service {
    protected abstract CommandListener getCommandListener();

    @Override
    public IBinder onBind(Intent intent) {
        return new Receiver();
    }

    /** The binding the device policy gets (in-process here, where the SDK speaks to another app). */
    public final class Receiver extends Binder {
        public void onCommandStatusChanged(CommandBase command) {
            getCommandListener().logCommandChanged(command);
        }
    }
}

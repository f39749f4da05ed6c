// Stand-in for a Firebase part that no registry serves (or whose dependencies none serves): only the
// members this app calls. It reaches no Firebase server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service push messages and new tokens are delivered to; nothing outside the app sends any. */
public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

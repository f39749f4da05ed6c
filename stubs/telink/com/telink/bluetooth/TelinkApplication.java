// Stand-in for the BLE mesh SDK (not served by any registry): the application base. It holds the SDK's
// event bus (the light service reports through it) and starts the light service on doInit().
package com.telink.bluetooth;

import android.app.Application;
import android.content.Intent;

import com.telink.bluetooth.light.LightService;
import com.telink.util.Event;
import com.telink.util.EventBus;
import com.telink.util.EventListener;

public class TelinkApplication extends Application {

    private final EventBus<String> eventBus = new EventBus<>();
    private Class<? extends LightService> serviceClass;

    public void doInit() {
        if (serviceClass != null) {
            startService(new Intent(this, serviceClass));
        }
    }

    public void doDestroy() {
        if (serviceClass != null) {
            stopService(new Intent(this, serviceClass));
        }
    }

    /** The light service that doInit starts and doDestroy stops. */
    protected void setLightService(Class<? extends LightService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void addEventListener(String eventType, EventListener<String> listener) {
        eventBus.addEventListener(eventType, listener);
    }

    public void removeEventListener(EventListener<String> listener) {
        eventBus.removeEventListener(listener);
    }

    public void removeEventListener(String eventType, EventListener<String> listener) {
        eventBus.removeEventListener(eventType, listener);
    }

    public void dispatchEvent(Event<String> event) {
        eventBus.dispatchEvent(event);
    }
}

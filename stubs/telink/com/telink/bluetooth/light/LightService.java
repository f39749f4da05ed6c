// Stand-in for the BLE mesh SDK (not served by any registry): the light service base. It reaches no
// bulb: a scan ends with EVENT_LE_SCAN_TIMEOUT after its timeout, a connection attempt finds no device in
// range and reports the mesh offline (EVENT_STATUS_CHANGED, status 4), a mesh update reports
// failure (status 12) for each device, and commands are sent to nobody (they are kept in
// getSentCommands(), newest last). Events go out through TelinkApplication's bus on the main thread.
package com.telink.bluetooth.light;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.telink.bluetooth.TelinkApplication;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class LightService extends Service {

    public static final int MODE_IDLE = 1;
    public static final int MODE_SCAN_MESH = 2;
    public static final int MODE_UPDATE_MESH = 4;
    public static final int MODE_AUTO_CONNECT_MESH = 8;

    public static final int STATUS_LOGIN = 1;
    public static final int STATUS_LOGOUT = 4;
    public static final int STATUS_UPDATE_MESH_COMPLETED = 10;
    public static final int STATUS_UPDATE_MESH_FAILURE = 12;

    /** One command given to sendCommandNoResponse. */
    public static class Command {
        public final byte opcode;
        public final int address;
        public final byte[] params;

        Command(byte opcode, int address, byte[] params) {
            this.opcode = opcode;
            this.address = address;
            this.params = params == null ? new byte[0] : params.clone();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Command> sent = new ArrayList<>();
    private int mode = MODE_IDLE;
    private boolean notificationEnabled;
    private Runnable pending;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        idleMode(true);
        super.onDestroy();
    }

    public int getMode() {
        return mode;
    }

    public boolean startScan(LeScanParameters params) {
        cancelPending();
        mode = MODE_SCAN_MESH;
        int timeout = params.getInt(Parameters.TIMEOUT_SECONDS, 10);
        post(new Runnable() {
            @Override
            public void run() {
                mode = MODE_IDLE;
                dispatch(new LeScanEvent(LightService.this, LeScanEvent.LE_SCAN_TIMEOUT, null));
            }
        }, timeout * 1000L);
        return true;
    }

    public boolean autoConnect(LeAutoConnectParameters params) {
        cancelPending();
        mode = MODE_AUTO_CONNECT_MESH;
        final DeviceInfo info = new DeviceInfo();
        info.meshName = params.getString(Parameters.MESH_NAME);
        info.status = STATUS_LOGOUT;
        post(new Runnable() {
            @Override
            public void run() {
                dispatch(new DeviceEvent(LightService.this, DeviceEvent.STATUS_CHANGED, info));
            }
        }, 3000);
        return true;
    }

    public boolean updateMesh(LeUpdateParameters params) {
        cancelPending();
        mode = MODE_UPDATE_MESH;
        final DeviceInfo[] devices = (DeviceInfo[]) params.get(Parameters.DEVICE);
        post(new Runnable() {
            @Override
            public void run() {
                mode = MODE_IDLE;
                if (devices == null) {
                    return;
                }
                for (DeviceInfo device : devices) {
                    device.status = STATUS_UPDATE_MESH_FAILURE;
                    dispatch(new DeviceEvent(LightService.this, DeviceEvent.STATUS_CHANGED, device));
                }
            }
        }, 3000);
        return true;
    }

    public void idleMode(boolean disconnect) {
        cancelPending();
        mode = MODE_IDLE;
    }

    public boolean sendCommandNoResponse(byte opcode, int address, byte[] params) {
        sent.add(new Command(opcode, address, params));
        return mode == MODE_AUTO_CONNECT_MESH;
    }

    public List<Command> getSentCommands() {
        return sent;
    }

    public void enableNotification() {
        notificationEnabled = true;
    }

    public void autoRefreshNotify(boolean enable, LeRefreshNotifyParameters params) {
        notificationEnabled = enable;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    private void post(Runnable r, long delayMillis) {
        pending = r;
        handler.postDelayed(r, delayMillis);
    }

    private void cancelPending() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    private void dispatch(Event<String> event) {
        if (getApplication() instanceof TelinkApplication) {
            ((TelinkApplication) getApplication()).dispatchEvent(event);
        }
    }
}

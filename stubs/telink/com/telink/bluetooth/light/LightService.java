// Stand-in for the BLE mesh SDK (not served by any registry): the light service base, with plain stand-in bulbs in
// range. The setting telink.standin.bulbs=<mac>:<productType>:<firmware>,... (a system property, read when the
// service first needs its bulbs) lists them; each starts on the factory mesh (Manufacture), on at brightness 100.
// Without the setting no bulb is in range: a scan ends with EVENT_LE_SCAN_TIMEOUT after its timeout, a connection
// attempt reports the mesh offline (EVENT_STATUS_CHANGED, status 4), a mesh update reports failure (status 12) for
// each device, and commands reach nobody. With it, a scan reports (EVENT_LE_SCAN) each bulb that carries the mesh
// name scanned for; a mesh update moves a bulb that holds the old name and password to the new ones and the address
// given (status 10), else fails (12); a connection logs in (status 1) through a bulb of the mesh, and then
// notifications, the refresh and the commands to a bulb, a group or all (0xFFFF) are answered from what the bulbs
// hold: online status (records of address, online, brightness, 0; see NotificationEvent.parse) for on/off,
// brightness, colour temperature, a bulb's scene values (0xF0) and a kick-out (which returns the bulb to the factory
// mesh), the bulb's group low bytes (EVENT_GET_GROUP), its scene (EVENT_GET_SCENE: the id and what was stored, else
// 0) and alarm (EVENT_GET_ALARM: the 9 bytes stored, else zeros), and follow the sun (EVENT_USER_ALL_NOTIFY: 0, on,
// the four times). Every command is also kept in getSentCommands(), newest last. Events go out through
// TelinkApplication's bus on the main thread.
package com.telink.bluetooth.light;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.telink.bluetooth.TelinkApplication;
import com.telink.bluetooth.event.DeviceEvent;
import com.telink.bluetooth.event.LeScanEvent;
import com.telink.bluetooth.event.NotificationEvent;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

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

    /** A stand-in bulb in range: its mesh, address and what it holds. */
    private static class Bulb {
        String mac;
        int productType;
        String firmware;
        String meshName = Manufacture.getDefault().getFactoryName();
        String password = Manufacture.getDefault().getFactoryPassword();
        int meshAddress;
        int brightness = 100;
        boolean on = true;
        int temperature;
        boolean followTheSun;
        byte[] sunTimes = new byte[8];
        final List<Integer> groups = new ArrayList<>();
        final Map<Integer, byte[]> scenes = new LinkedHashMap<>();
        final Map<Integer, byte[]> alarms = new LinkedHashMap<>();

        DeviceInfo info(int status) {
            DeviceInfo info = new DeviceInfo();
            info.macAddress = mac;
            info.meshName = meshName;
            info.meshAddress = meshAddress;
            info.productUUID = productType;
            info.firmwareRevision = firmware;
            info.status = status;
            return info;
        }
    }

    /** The bulbs in range of each running program, read from the setting when first needed. */
    private static final Map<Application, List<Bulb>> BULBS = new WeakHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Command> sent = new ArrayList<>();
    private int mode = MODE_IDLE;
    private boolean notificationEnabled;
    private String meshName;
    private String password;
    private Bulb login;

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
        final String name = params.getString(Parameters.MESH_NAME);
        int timeout = params.getInt(Parameters.TIMEOUT_SECONDS, 10);
        post(new Runnable() {
            @Override
            public void run() {
                for (Bulb bulb : bulbs()) {
                    if (mode == MODE_SCAN_MESH && bulb.meshName.equals(name)) {
                        dispatch(new LeScanEvent(LightService.this, LeScanEvent.LE_SCAN, bulb.info(0)));
                    }
                }
            }
        }, 1000);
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
        meshName = params.getString(Parameters.MESH_NAME);
        password = params.getString(Parameters.PASSWORD);
        post(new Runnable() {
            @Override
            public void run() {
                List<Bulb> mesh = mesh();
                login = mesh.isEmpty() ? null : mesh.get(0);
                DeviceInfo info = login == null ? new DeviceInfo() : login.info(STATUS_LOGIN);
                info.meshName = meshName;
                info.status = login == null ? STATUS_LOGOUT : STATUS_LOGIN;
                dispatch(new DeviceEvent(LightService.this, DeviceEvent.STATUS_CHANGED, info));
            }
        }, 3000);
        return true;
    }

    public boolean updateMesh(final LeUpdateParameters params) {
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
                    for (Bulb bulb : bulbs()) {
                        if (bulb.mac.equals(device.macAddress) && bulb.meshName.equals(params.getString(Parameters.MESH_NAME))
                                && bulb.password.equals(params.getString(Parameters.PASSWORD))) {
                            bulb.meshName = params.getString(Parameters.NEW_MESH_NAME);
                            bulb.password = params.getString(Parameters.NEW_PASSWORD);
                            bulb.meshAddress = device.meshAddress;
                            device.status = STATUS_UPDATE_MESH_COMPLETED;
                        }
                    }
                    dispatch(new DeviceEvent(LightService.this, DeviceEvent.STATUS_CHANGED, device));
                }
            }
        }, 3000);
        return true;
    }

    public void idleMode(boolean disconnect) {
        cancelPending();
        mode = MODE_IDLE;
        login = null;
    }

    public boolean sendCommandNoResponse(byte opcode, int address, byte[] params) {
        sent.add(new Command(opcode, address, params));
        if (login != null) {
            answer(opcode & 0xFF, address, params == null ? new byte[0] : params);
        }
        return mode == MODE_AUTO_CONNECT_MESH;
    }

    public List<Command> getSentCommands() {
        return sent;
    }

    public void enableNotification() {
        notificationEnabled = true;
        if (login != null) {
            report(mesh());
        }
    }

    public void autoRefreshNotify(boolean enable, LeRefreshNotifyParameters params) {
        notificationEnabled = enable;
        if (enable && login != null) {
            report(mesh());
        }
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    /** A command reaches the mesh's bulbs at this address (all at 0xFFFF, a group's members, or one): they keep it and answer. */
    private void answer(int opcode, int address, byte[] p) {
        List<Bulb> to = new ArrayList<>();
        for (Bulb bulb : mesh()) {
            if (address == 0xFFFF || bulb.meshAddress == address || bulb.groups.contains(address)) {
                to.add(bulb);
            }
        }
        for (Bulb bulb : to) {
            if (opcode == 0xD0 && p.length > 0) {
                bulb.on = p[0] == 1;
            } else if (opcode == 0xD2) {
                bulb.brightness = p[0];
            } else if (opcode == 0xE2 && p[0] == 5) {
                bulb.temperature = p[1];
            } else if (opcode == 0xF0) {
                bulb.on = p[0] == 1;
                bulb.brightness = p[1];
                bulb.temperature = p[2];
            } else if (opcode == 0xD7) {
                Integer group = (p[1] & 0xFF) | (p[2] & 0xFF) << 8;
                bulb.groups.remove(group);
                if (p[0] == 1) {
                    bulb.groups.add(group);
                }
            } else if (opcode == 0xEE && p[0] == 1) {
                bulb.scenes.put(p[1] & 0xFF, Arrays.copyOfRange(p, 1, p.length));
            } else if (opcode == 0xEE) {
                bulb.scenes.remove(p[1] & 0xFF);
            } else if (opcode == 0xE5 && p[0] == 2) {
                bulb.alarms.put(p[1] & 0xFF, p.clone());
            } else if (opcode == 0xE5 && p[0] == 1) {
                bulb.alarms.remove(p[1] & 0xFF);
            } else if (opcode == 0xFD) {
                bulb.followTheSun = p[0] == 1;
            } else if (opcode == 0xFE) {
                bulb.sunTimes = Arrays.copyOf(p, 8);
            } else if (opcode == 0xE3) {
                bulb.meshName = Manufacture.getDefault().getFactoryName();
                bulb.password = Manufacture.getDefault().getFactoryPassword();
            }
            if (opcode == 0xD7 || opcode == 0xDD) {
                byte[] groups = new byte[bulb.groups.size()];
                for (int i = 0; i < groups.length; i++) {
                    groups[i] = (byte) (int) bulb.groups.get(i);
                }
                notify(NotificationEvent.GET_GROUP, bulb, groups);
            } else if (opcode == 0xC0) {
                byte[] scene = bulb.scenes.get(p[1] & 0xFF);
                notify(NotificationEvent.GET_SCENE, bulb, scene == null ? new byte[1] : scene);
            } else if (opcode == 0xE6) {
                byte[] alarm = bulb.alarms.get(p[1] & 0xFF);
                notify(NotificationEvent.GET_ALARM, bulb, alarm == null ? new byte[9] : alarm);
            } else if (opcode == 0xEA) {
                byte[] sun = new byte[10];
                sun[1] = (byte) (bulb.followTheSun ? 1 : 0);
                System.arraycopy(bulb.sunTimes, 0, sun, 2, 8);
                notify(NotificationEvent.USER_ALL_NOTIFY, bulb, sun);
            }
        }
        if (opcode == 0xD0 || opcode == 0xD2 || opcode == 0xE2 || opcode == 0xF0 || opcode == 0xE3) {
            report(to);
        }
        if (opcode == 0xE3 && to.contains(login)) {
            login = mesh().isEmpty() ? null : mesh().get(0);
        }
    }

    /** An online-status notification of these bulbs: a bulb off the mesh is offline. */
    private void report(List<Bulb> bulbs) {
        byte[] records = new byte[bulbs.size() * 4];
        for (int i = 0; i < bulbs.size(); i++) {
            Bulb bulb = bulbs.get(i);
            boolean online = mesh().contains(bulb);
            records[i * 4] = (byte) bulb.meshAddress;
            records[i * 4 + 1] = (byte) (online ? 1 : 0);
            records[i * 4 + 2] = (byte) (online && bulb.on ? bulb.brightness : 0);
        }
        notify(NotificationEvent.ONLINE_STATUS, login, records);
    }

    private void notify(final String type, Bulb from, byte[] params) {
        final NotificationInfo info = new NotificationInfo();
        info.src = from.meshAddress;
        info.params = params;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatch(new NotificationEvent(LightService.this, type, info));
            }
        }, 100);
    }

    /** The bulbs on the mesh this service is connected to. */
    private List<Bulb> mesh() {
        List<Bulb> mesh = new ArrayList<>();
        for (Bulb bulb : bulbs()) {
            if (bulb.meshName.equals(meshName) && bulb.password.equals(password)) {
                mesh.add(bulb);
            }
        }
        return mesh;
    }

    private List<Bulb> bulbs() {
        List<Bulb> bulbs = BULBS.get(getApplication());
        if (bulbs == null) {
            bulbs = new ArrayList<>();
            for (String entry : System.getProperty("telink.standin.bulbs", "").split(",")) {
                int firmware = entry.lastIndexOf(':');
                int type = entry.lastIndexOf(':', firmware - 1);
                if (type > 0) {
                    Bulb bulb = new Bulb();
                    bulb.mac = entry.substring(0, type).trim();
                    bulb.productType = Integer.parseInt(entry.substring(type + 1, firmware));
                    bulb.firmware = entry.substring(firmware + 1).trim();
                    bulbs.add(bulb);
                }
            }
            BULBS.put(getApplication(), bulbs);
        }
        return bulbs;
    }

    private void post(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    private void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    private void dispatch(Event<String> event) {
        if (getApplication() instanceof TelinkApplication) {
            ((TelinkApplication) getApplication()).dispatchEvent(event);
        }
    }
}

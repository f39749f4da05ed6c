package com.ge.daldemex.ui.hub;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.ge.daldemex.DaldemexTest;
import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the Wi-Fi device jobs (hub, SOL, voice, firmware) share. */
public abstract class WifiDeviceTest extends DaldemexTest {

    /** The phone is on this Wi-Fi network (its active network is Wi-Fi; its scan sees no other); returns its Wi-Fi info. */
    protected WifiInfo joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(ssid.hashCode() & 0xFFFF);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setScanResults(new java.util.ArrayList<>());
        shadowOf((android.net.ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        return info;
    }

    /**
     * Signs in to an account that owns a hub or SOL of this product, as one set up on another phone leaves it
     * on the cloud (the device registered and subscribed by the account); returns the main screen.
     */
    protected MainActivity signInWithDevice(String productId, String mac) {
        return signInWithDevice(productId, mac, null);
    }

    /**
     * As above; with bulbs (xlink.standin.hub.bulbs, e.g. "5:5:A4C138000005:V2.4:Lamp") the device is in range as
     * the stand-in hub of its cloud record (id and access key), holding those bulbs, and the sign-in waits until the
     * app has loaded the place from it (bulbs, their status, groups, scenes, schedules).
     */
    protected MainActivity signInWithDevice(String productId, String mac, String bulbs) {
        int uid = cloud.addAccount(EMAIL, PASSWORD, "Ann", false);
        try {
            String token = call("/user_auth", null, new JSONObject().put("email", EMAIL).put("password", PASSWORD)).getString("access_token");
            int deviceId = call("/user/" + uid + "/register_device", token, new JSONObject().put("mac", mac).put("product_id", productId)
                    .put("name", mac).put("access_key", 12345)).getInt("device_id");
            if (bulbs != null) {
                System.setProperty("xlink.standin.hub", productId + "," + mac + "," + deviceId + ",12345");
                System.setProperty("xlink.standin.hub.bulbs", bulbs);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        MainActivity main = logIn(launch(), EMAIL, PASSWORD);
        turnOnBluetooth(main);
        if (bulbs != null) {
            await("the place loaded from the hub", () -> com.ge.daldemex.model.Places.getInstance().getCurPlace().isInitData());
        }
        return main;
    }

    /** The stand-in hub is out of range again after each test. */
    @After
    public void clearStandInHub() {
        System.clearProperty("xlink.standin.hub");
        System.clearProperty("xlink.standin.hub.bulbs");
        System.clearProperty("xlink.standin.hub.versions");
        System.clearProperty("xlink.standin.hub.inrange");
    }

    private JSONObject call(String path, String token, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(cloud.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Access-Token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new IOException(path + " answered " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Waits until the screen closes itself, then destroys it as the system does, so its listeners hear no more. */
    protected void awaitClosed(String what, android.app.Activity screen) {
        await(what, screen::isFinishing);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        idle();
    }

    /** The names in the Devices tab's rows, in order, each followed by '|'. */
    protected String listedDevices(MainActivity main) {
        main.setCurrentTab(2);
        idle();
        android.widget.ListView rows = main.findViewById(R.id.ls_devices);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            listed.append(text(rows.getAdapter().getView(i, null, rows), R.id.view_groups_item_text)).append('|');
        }
        return listed.toString();
    }

    /** The view of the page the screen shows now. */
    protected static View page(BaseFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
    }
}

package com.ge.daldemex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ge.daldemex.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Byte, time and view helpers. Fields of the hub protocol are little-endian (byteToShort,
 * bytesToInt, intToByteArray, shortToByteArray2); shortToByteArray gives the high byte first.
 */
public class XlinkUtils {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WEEK_DAYS = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");

    /** The first two bytes, low byte first, as an unsigned 16-bit value. */
    public static int byteToShort(byte[] b) {
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8);
    }

    /** The first four bytes, low byte first. */
    public static int bytesToInt(byte[] b) {
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    /** High byte first. */
    public static byte[] shortToByteArray(short s) {
        return new byte[]{(byte) (s >> 8), (byte) s};
    }

    /** Low byte first. */
    public static byte[] shortToByteArray2(short s) {
        return new byte[]{(byte) s, (byte) (s >> 8)};
    }

    /** Low byte first. */
    public static byte[] intToByteArray(int i) {
        return new byte[]{(byte) i, (byte) (i >> 8), (byte) (i >> 16), (byte) (i >> 24)};
    }

    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /** Bytes as hex pairs separated by spaces, e.g. "7E 01 FF". */
    public static String getHexBinString(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bs.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bs[i] & 0xFF));
        }
        return sb.toString();
    }

    public static String getHexBinStringNotSpace(byte[] bs) {
        return getHexBinString(bs).replace(" ", "");
    }

    public static String byteToString(byte[] bs) {
        return getHexBinString(bs);
    }

    /** Whether bit `bit` (0 = lowest) of flags is set. */
    public static boolean readFlagsBit(byte flags, int bit) {
        return ((flags >> bit) & 1) == 1;
    }

    /** flags with bit `bit` set or cleared. */
    public static byte setByteBit(int bit, byte flags, boolean value) {
        return value ? (byte) (flags | (1 << bit)) : (byte) (flags & ~(1 << bit));
    }

    /** The days of a week mask (bit 0 Sunday ... bit 6 Saturday), e.g. "Mon, Wed". */
    public static String weekToString(byte week) {
        if ((week & 0x7F) == 0x7F) {
            return "Every day";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (readFlagsBit(week, i)) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(WEEK_DAYS[i]);
            }
        }
        return sb.length() == 0 ? "Once" : sb.toString();
    }

    /** Whether hour:minute has already passed today, so a one-off timer must run tomorrow. */
    public static boolean checkUseTomorrow(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return hour * 60 + minute <= nowMinutes;
    }

    public static int getHourFromTimeInMillisForZeroTone(long millis) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteFromTimeInMillisForZeroTone(long millis) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.setTimeInMillis(millis);
        return c.get(Calendar.MINUTE);
    }

    public static String reverse(String s) {
        return new StringBuilder(s).reverse().toString();
    }

    /** Stored user fields are kept in Base64. */
    public static String encode(String s) {
        if (s == null) {
            return null;
        }
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String s) {
        if (s == null) {
            return null;
        }
        return new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** A mesh name for a new place: 12 random hex digits. */
    public static String getVirtualMac() {
        byte[] b = new byte[6];
        RANDOM.nextBytes(b);
        return getHexBinStringNotSpace(b);
    }

    /** A mesh password for a new place: 6 random digits. */
    public static String getRandomIntPassword() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** An access key for a new hub: a positive random number of up to 9 digits. */
    public static int getRandomAssessKey() {
        return 1 + RANDOM.nextInt(999999999);
    }

    public static void shortTips(String tips) {
        Toast.makeText(MyApp.getApp(), tips, Toast.LENGTH_SHORT).show();
    }

    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) MyApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A Wi-Fi configuration for ssid; type 1 open, 2 WPA (the only one the code asks for), 3 WEP.
     * It is added to the phone's networks and returned with its network id.
     */
    public static WifiConfiguration configWifiInfo(Context context, String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 3) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            config.networkId = wm.addNetwork(config);
        }
        return config;
    }

    /** A view of an adapter item, found once and then kept in the item's tag. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T getAdapterView(View convertView, int id) {
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    /** Makes a ListView inside a ScrollView as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, MyApp.getApp().getResources().getDisplayMetrics());
    }

    public static String readAssert(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}

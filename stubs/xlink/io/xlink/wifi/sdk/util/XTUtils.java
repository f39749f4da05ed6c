/* Stand-in for the Wi-Fi device SDK's byte and thread helpers. */
package io.xlink.wifi.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XTUtils {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "xlink-worker");
        t.setDaemon(true);
        return t;
    });

    public static void postToWorkerThread(Runnable runnable) {
        worker.execute(runnable);
    }

    public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] out = new byte[count];
        System.arraycopy(src, begin, out, 0, count);
        return out;
    }

    public static String getBinString(byte b) {
        String bits = Integer.toBinaryString(b & 0xFF);
        return "00000000".substring(bits.length()) + bits;
    }

    public static short bytesToShort(byte[] bytes) {
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /** Little-endian, as the hub frames that carry it (message id, payload size) are read back by Frame.kt. */
    public static byte[] intToByteArray2(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}

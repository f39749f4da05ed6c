/* Stand-in for the Wi-Fi device SDK's table of requests waiting for an answer, by message id. */
package io.xlink.wifi.sdk.encoder;

import java.util.concurrent.ConcurrentHashMap;

public class Packet {
    private static final ConcurrentHashMap<String, SendTask> waiting = new ConcurrentHashMap<>();

    public static void put(String messageId, SendTask task) {
        waiting.put(messageId, task);
    }

    public static SendTask remove(String messageId) {
        return messageId == null ? null : waiting.remove(messageId);
    }
}

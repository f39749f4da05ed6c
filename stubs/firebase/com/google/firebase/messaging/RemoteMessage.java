// Stand-in for a Firebase part that no registry serves (or whose dependencies none serves): only the
// members this app calls. It reaches no Firebase server.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** A push message as the messaging service hands it over. */
public class RemoteMessage {
    private final String messageId;
    private final String messageType;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, String messageType, Map<String, String> data) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.data = new HashMap<>(data);
    }

    public String getMessageId() { return messageId; }

    public String getMessageType() { return messageType; }

    public Map<String, String> getData() { return data; }
}

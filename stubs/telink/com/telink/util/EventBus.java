// Stand-in for the BLE mesh SDK (not served by any registry): listeners by event type, called in the
// order they were added, on the thread that dispatches.
package com.telink.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus<T> {

    private final Map<T, List<EventListener<T>>> listeners = new LinkedHashMap<>();

    public synchronized void addEventListener(T type, EventListener<T> listener) {
        List<EventListener<T>> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeEventListener(EventListener<T> listener) {
        for (List<EventListener<T>> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public synchronized void removeEventListener(T type, EventListener<T> listener) {
        List<EventListener<T>> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatchEvent(Event<T> event) {
        List<EventListener<T>> copy;
        synchronized (this) {
            List<EventListener<T>> list = listeners.get(event.getType());
            if (list == null || list.isEmpty()) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        for (EventListener<T> listener : copy) {
            listener.performed(event);
        }
    }
}

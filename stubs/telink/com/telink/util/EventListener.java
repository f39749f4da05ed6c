// Stand-in for the BLE mesh SDK (not served by any registry).
package com.telink.util;

public interface EventListener<T> {
    void performed(Event<T> event);
}

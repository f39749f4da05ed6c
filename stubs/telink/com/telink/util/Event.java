// Stand-in for the BLE mesh SDK (not served by any registry): an event with a type and a sender.
package com.telink.util;

public abstract class Event<T> {

    protected final Object sender;
    protected final T type;

    public Event(Object sender, T type) {
        this.sender = sender;
        this.type = type;
    }

    public T getType() {
        return type;
    }

    public Object getSender() {
        return sender;
    }
}

// Stand-in for the BLE mesh SDK (not served by any registry): an event that carries one argument.
package com.telink.bluetooth.event;

import com.telink.util.Event;

public class DataEvent<A> extends Event<String> {

    protected final A args;

    public DataEvent(Object sender, String type, A args) {
        super(sender, type);
        this.args = args;
    }

    public A getArgs() {
        return args;
    }
}

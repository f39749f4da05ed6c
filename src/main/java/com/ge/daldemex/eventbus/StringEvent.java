package com.ge.daldemex.eventbus;

import com.telink.bluetooth.event.DataEvent;

/**
 * Event whose payload is a string (hub replies put their bytes in the sender).
 */
public class StringEvent extends DataEvent<String> {

	public StringEvent(Object sender, String type, String arg) {
		super(sender, type, arg);
	}

	public static StringEvent newInstance(Object sender, String type, String arg) {
		return new StringEvent(sender, type, arg);
	}
}

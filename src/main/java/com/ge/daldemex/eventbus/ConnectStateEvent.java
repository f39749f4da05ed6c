package com.ge.daldemex.eventbus;

import com.telink.bluetooth.event.DataEvent;

/**
 * Event whose payload is the connection state of the current place (MyApp.getState).
 */
public class ConnectStateEvent extends DataEvent<Integer> {

	public ConnectStateEvent(Object sender, String type, Integer arg) {
		super(sender, type, arg);
	}

	public static ConnectStateEvent newInstance(Object sender, String type, Integer arg) {
		return new ConnectStateEvent(sender, type, arg);
	}
}

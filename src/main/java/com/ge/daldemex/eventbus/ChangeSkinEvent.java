package com.ge.daldemex.eventbus;

import com.telink.bluetooth.event.DataEvent;

/**
 * Event whose payload is the name of the chosen skin.
 */
public class ChangeSkinEvent extends DataEvent<String> {

	public ChangeSkinEvent(Object sender, String type, String arg) {
		super(sender, type, arg);
	}

	public static ChangeSkinEvent newInstance(Object sender, String type, String arg) {
		return new ChangeSkinEvent(sender, type, arg);
	}
}

/*
 * Holds one shared EventBus keyed by String event types and forwards listener registration and
 * dispatch to it. init must run before getInstance, which returns null until then; each init call
 * replaces the bus, dropping listeners added to the old one.
 */
package com.ge.daldemex.utils;

import com.telink.util.Event;
import com.telink.util.EventBus;
import com.telink.util.EventListener;

public class EventBusUtils {

	private EventBus eventBus;
	private static EventBusUtils busUtils;
	
	public EventBusUtils() {
		eventBus = new EventBus<String>();
	}
	
	public static void init() {
		busUtils = new EventBusUtils();
	}
	
	public static EventBusUtils getInstance(){
		return busUtils;
	}

	public void addEventListener(String eventType, EventListener listener) {
		eventBus.addEventListener(eventType, listener);
	}

	public void removeEventListener(EventListener listener) {
		eventBus.removeEventListener(listener);
	}

	public void removeEventListener(String eventType, EventListener listener) {
		eventBus.removeEventListener(eventType, listener);
	}

	public void dispatchEvent(Event event) {
		eventBus.dispatchEvent(event);
	}
}

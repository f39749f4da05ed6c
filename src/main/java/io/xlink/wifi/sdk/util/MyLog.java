/*
 * Sends SDK log messages to Android's Log by a one-letter level and also passes every message to
 * an optional listener. The Object overloads turn the message into a string and then share one
 * synchronized method with the String overloads, so concurrent calls are emitted one at a time;
 * the switch silences only Android output, never the listener.
 */
package io.xlink.wifi.sdk.util;

import android.util.Log;

import io.xlink.wifi.sdk.listener.LogListener;

public class MyLog {

	/**
	 * When false, nothing reaches Android's Log, but a set listener still receives each message.
	 */
	public static Boolean MYLOG_SWITCH = true;
	private static char MYLOG_TYPE = 'v';

	/**
	 * msg must be non-null in the Object overloads, since toString() is called on it before
	 * logging.
	 */
	public static void w(String tag, Object msg) { // 警告信息
		log(tag, msg.toString(), 'w');
	}

	public static void e(String tag, Object msg) { // 错误信息
		log(tag, msg.toString(), 'e');
	}

	public static void d(String tag, Object msg) {// 调试信息
		log(tag, msg.toString(), 'd');
	}

	public static void i(String tag, Object msg) {
		log(tag, msg.toString(), 'i');
	}

	public static void v(String tag, Object msg) {
		log(tag, msg.toString(), 'v');
	}

	public static void w(String tag, String msg) { // 警告信息
		log(tag, msg, 'w');
	}

	public static void e(String tag, String msg) { // 错误信息
		log(tag, msg, 'e');
	}

	public static void d(String tag, String msg) {// 调试信息
		log(tag, msg, 'd');
	}

	public static void i(String tag, String msg) {
		log(tag, msg, 'i');
	}

	public static void v(String tag, String msg) {
		log(tag, msg, 'v');
	}

	/**
	 * MYLOG_TYPE stays 'v', so e, w, d and i each take their own branch; any other level character
	 * falls through to Log.v.
	 */
	private synchronized static void log(String tag, String msg, char level) {

		if (MYLOG_SWITCH) {
			if ('e' == level && ('e' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) { // 输出错误信息
				Log.e(tag, msg);
			} else if ('w' == level && ('w' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
				Log.w(tag, msg);
			} else if ('d' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
				Log.d(tag, msg);
			} else if ('i' == level && ('d' == MYLOG_TYPE || 'v' == MYLOG_TYPE)) {
				Log.i(tag, msg);
			} else {
				Log.v(tag, msg);
			}
		}
		if (listener != null) {
			listener.onLog(level, tag, msg + "");
		}
	}

	/**
	 * Set through setListener; while null, messages go only to Android's Log.
	 */
	private static LogListener listener;

	public static void setListener(LogListener listener) {
		MyLog.listener = listener;
	}

}

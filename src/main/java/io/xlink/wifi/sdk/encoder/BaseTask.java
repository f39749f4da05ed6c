/*
 * Base for tasks whose subclasses supply initStatus, run and a Packet callback; Log writes verbose
 * messages under one fixed tag.
 */
package io.xlink.wifi.sdk.encoder;

public abstract class BaseTask {
	private final String TAG = this.getClass().getSimpleName();
	protected int syncStatus;
	public void Log(String str)
	{
		android.util.Log.v("xlinkAgent", str);
	}
	public abstract int initStatus();
	public abstract void callBack(Packet packet);
	public abstract int run();
}

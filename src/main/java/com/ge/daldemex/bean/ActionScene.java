/*
 * Holds the target light settings for one deviceID inside a scene: an on flag plus bright, color,
 * fade, br30 and solCCT integers, each with its own getter and setter. SceneBean carries a list of
 * these as its actionArray, and being Serializable lets them travel with it.
 */
package com.ge.daldemex.bean;

import java.io.Serializable;

public class ActionScene implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean bulbIsOn;
	private int bright;
	private int color;
	private int deviceID;

	public void setBulbIsOn(boolean bulbIsOn) {
		this.bulbIsOn = bulbIsOn;
	}

	public boolean isBulbIsOn() {
		return bulbIsOn;
	}

	public void setBright(int bright) {
		this.bright = bright;
	}

	public int getBright() {
		return bright;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

	private int solCCT;
	private int fade;
	private int br30;

	public int getSolCCT() {
		return solCCT;
	}

	public void setSolCCT(int solCCT) {
		this.solCCT = solCCT;
	}

	public ActionScene() {}

	public int getFade() {
		return fade;
	}

	public void setFade(int fade) {
		this.fade = fade;
	}

	public int getBr30() {
		return br30;
	}

	public void setBr30(int br30) {
		this.br30 = br30;
	}

	/**
	 * solCCT is not among the parameters, so an instance built here keeps solCCT at 0 until
	 * setSolCCT is called.
	 */
	public ActionScene(boolean bulbIsOn, int bright, int color, int fade, int br30,
					   int deviceID) {
		this.bulbIsOn = bulbIsOn;
		this.bright = bright;
		this.color = color;
		this.fade = fade;
		this.br30 = br30;
		this.deviceID = deviceID;
	}
}

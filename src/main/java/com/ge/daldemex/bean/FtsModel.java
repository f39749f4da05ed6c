/*
 * Holds four strings named day, am, pm and sleep with plain accessors; PlaceExtend keeps one as
 * its ftsModel.
 */
package com.ge.daldemex.bean;

import java.io.Serializable;

public class FtsModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String day;

	public void setDay(String day) {
		this.day = day;
	}

	public String getDay() {
		return day;
	}

	private String am;

	public void setAm(String am) {
		this.am = am;
	}

	public String getAm() {
		return am;
	}

	private String pm;

	public void setPm(String pm) {
		this.pm = pm;
	}

	public String getPm() {
		return pm;
	}

	private String sleep;

	public void setSleep(String sleep) {
		this.sleep = sleep;
	}

	public String getSleep() {
		return sleep;
	}

	public FtsModel() {};

	/**
	 * Parameters run am, pm, day, sleep, not in the field order day, am, pm, sleep, so callers
	 * must pass day third.
	 */
	public FtsModel(String am, String pm, String day, String sleep) {
		this.am = am;
		this.pm = pm;
		this.day = day;
		this.sleep = sleep;
	}

}

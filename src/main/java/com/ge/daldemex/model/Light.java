/*
 * Bulb model that adds runtime state to the stored bulb bean: connection status, icon, colour,
 * selection, home-screen and scene settings. Equality and clone rest on deviceID alone, which is
 * how lists of lights, and Group membership, match bulbs. Its capability checks all turn the
 * firmware version string into a number with versionToDouble and compare it against
 * per-device-type limits, treating an unparseable version as 0.
 */
package com.ge.daldemex.model;

import android.content.res.ColorStateList;
import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.BulbBean;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.List;

public final class Light extends BulbBean {

    public transient ColorStateList textColor;
    /**
     * Only temperature defaults to 100; brightness and color start at 0.
     */
    public transient int brightness, color, temperature = 100;
    public transient String macAddress;
    public transient ConnectionStatus status = ConnectionStatus.OFFLINE;

    public transient boolean selected = false;
    public transient boolean isFollowSunType = false;
    public transient boolean isShowOnHomeScreen = false;
    public transient int icon = R.mipmap.icon_toggle_bulb_unknow;

    public transient List<Integer> groupList;


    public transient boolean sceneONorOFF = true;
    public transient int sceneBrightness = 0;
    public transient int sceneTemperature = 0;
    public transient int sceneBr30 = 0;
    public transient int sceneFade = 0;
    public transient int solCCT = 0;

    public Light() {
    }

    public Light(BulbBean bulbBean) {
        setBulbData(bulbBean);
    }


    public void setBulbData(BulbBean bulbBean) {
        setDisplayName(bulbBean.getDisplayName());
        setFirmwareVersion(bulbBean.getFirmwareVersion());
        setDeviceID(bulbBean.getDeviceID());
        setDeviceType(bulbBean.getDeviceType());
        setDatabaseSub(bulbBean.getDatabaseSub());
        setFollowTheSun(bulbBean.getFollowTheSun());
        setMac(bulbBean.getMac());
        setShowOnHome(bulbBean.getShowOnHome());
        setUnique(bulbBean.getUnique());
        setId(bulbBean.getId());
    }


    public void updateIcon() {
        // Any status other than these three leaves the icon as it was.
        if (status == ConnectionStatus.OFFLINE) {
            this.icon = R.mipmap.icon_toggle_bulb_unknow;
        } else if (status == ConnectionStatus.OFF) {
            this.icon = R.mipmap.icon_toggle_bulb_off;
        } else if (status == ConnectionStatus.ON) {
            this.icon = R.mipmap.icon_toggle_bulb_on;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only deviceID is compared, so a clone or freshly loaded copy equals the original.
        if (other instanceof Light) {
            if (((Light) other).deviceID == this.deviceID)
                return true;
        }
        return false;
    }

    @Override
    public Light clone() throws CloneNotSupportedException {
        // The copy carries deviceID only; every other field is left at its default.
        Light light = new Light();
        light.deviceID = this.deviceID;
        return light;
    }


    public boolean isNew22Version() {
        double dver = 0.0;
        try {
            // An unparseable version gives 0, so the answer is false; "2.10" gives 2.1, which is
            // also below 2.2.
            dver = versionToDouble(firmwareVersion);
        } catch (Exception e) {

        }


        return dver >= 2.2;

    }

    public boolean isCanSceneCmd() {
        double dver = 0.0;
        try {
            dver = versionToDouble(firmwareVersion);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 1 needs strictly more than 2.2, so "2.2" fails but "2.2.1", read as 2.21, passes;
        // types 82 and 80 pass at any version.
        if (deviceType == 5 && dver >= 2.4
                || deviceType == 1 && dver > 2.2
                || deviceType == 82
                || deviceType == 80)
            return true;
        else
            return false;


    }


    public boolean isUpdata() {
        double dver = 0.0;
        try {
            dver = versionToDouble(firmwareVersion);
        } catch (Exception e) {
        }
        // Each of types 5, 1 and 82 is compared with its own limit from MyApp; every other type
        // returns false.
        if (deviceType == 5 && dver < MyApp.getApp().getcSleepVersion())
            return true;
        if (deviceType == 1 && dver < MyApp.getApp().getcLifeVersion())

            return true;
        if (deviceType == 82 && dver < MyApp.getApp().getBr30Version())

            return true;

        return false;
    }

    public boolean isScheduleVersion() {
        // Starts true, so types not listed below always pass; a listed type with an unparseable
        // version reads as 0 and fails.
        boolean isSchedule = true;
        double dver = 0.0;
        try {
            dver = versionToDouble(firmwareVersion);
        } catch (Exception e) {
        }
        if (deviceType == 1 && dver < 2.2) {
            isSchedule = false;
        }
        if (deviceType == 5 && dver < 2.6) {
            isSchedule = false;
        }

        if (deviceType == 81 && dver < 2.2) {
            isSchedule = false;
        }

        if (deviceType == 85 && dver < 2.6) {
            isSchedule = false;
        }

        if (deviceType == 82 && dver < 2.2) {
            isSchedule = false;
        }

        return isSchedule;
    }

    public double getDoubleVersion() {
        double dver = 0.0;
        try {
            dver = versionToDouble(this.firmwareVersion);
        } catch (Exception e) {
        }
        return dver;
    }

    /**
     * Drops any "v"/"V" and every dot after the first, e.g. "v2.2.3" gives 2.23.
     * Returns 0 when the version can't be parsed.
     */
    public static Double versionToDouble(String firmwareVersion) {
        Double dver;
        try {
            Log.i("devlog", "deviceInfo.firmwareVersion: " + firmwareVersion);
            String ver = firmwareVersion.replaceAll("v", "").replaceAll("V", "");
            // Without a dot, indexOf gives -1 and the whole string is kept, so "22" parses as
            // 22.0; a null or non-numeric input lands in the catch and gives 0.
            dver = Double.parseDouble(ver.substring(0, ver.indexOf(".") + 1)
                    + ver.substring(ver.indexOf(".") + 1).replace(".", ""));
        } catch (Exception e) {
            dver = 0.0;
        }
        return dver;
    }
}

/*
 * Builds the byte-level commands for lights, groups, scenes, alarms and clock settings and sends
 * them out. When the current place's type is 0, or for methods with no place check, each method
 * packs an opcode and a parameter array and passes them to
 * TelinkLightService.sendCommandNoResponse. Otherwise it hands the object to one of the current
 * place's CMD methods together with pipeListener. Each "Delay" variant posts the same call on the
 * shared handler, and loadScene staggers per-light commands in 300 ms slots. No reply is awaited
 * here; refreshed state arrives through the notifications that notifyLight turns on.
 */
package com.ge.daldemex.manage;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.model.Action;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.bluetooth.light.LeRefreshNotifyParameters;
import com.telink.bluetooth.light.Parameters;

import io.xlink.wifi.sdk.XDevice;

import java.util.Calendar;

public class CmdManage {

    /**
     * Shared handler from MyApp on which every delayed variant, each loadScene step and the notify
     * refresh are posted, so they run in posting order on that handler's thread.
     */
    private final static Handler handler = MyApp.mainHandler;

    /**
     * Kept as one instance so changeGroupStatus can cancel a pending copy before reposting it.
     * Three toggles 200 ms apart therefore give a single notifyLight(2) 1000 ms after the last
     * toggle, not three.
     */
    private static Runnable runnableNotify = new Runnable() {
        @Override
        public void run() {
            CmdManage.notifyLight(2);
        }
    };

    //fade Time
    public static byte[] fadeTimeArray = new byte[]{-1, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09};

    /**
     * Sends opcode 0xD7 to the device address with first byte 0x01 and the group ID in
     * low-byte-first order. For example, groupID 0x8001 gives {0x01, 0x01, 0x80}. delGroupLight
     * uses the same layout with first byte 0x00.
     */
    public static void allocDeviceGroup(final Group group, final int deviceAdd) {
        int groupAddress = group.groupID;
        //allocDeviceGroup
        int address = deviceAdd;
        byte opcode = (byte) 0xD7;

        // The shift and byte casts keep only bits 0–15 of the group ID; anything above 0xFFFF is
        // dropped.
        byte[] params = new byte[]{0x01, (byte) groupAddress, (byte) (groupAddress >> 8)};

        TelinkLightService.Instance().sendCommandNoResponse(opcode, address, params);
    }

    /**
     * group.groupID is read when the runnable fires, not when it is posted, so a change to the
     * group in between is what gets sent.
     */
    public static void allocDeviceGroupDelay(final Group group, final int deviceAdd, int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CmdManage.allocDeviceGroup(group, deviceAdd);
            }
        }, time);

    }


    /**
     * Same opcode and 0x00 first byte as delGroupLight, but the destination is the group address
     * itself rather than a single device.
     */
    public static void deleteGroup(Group group) {

        int groupAddress = group.groupID;
        //DeleteGroup
        byte opcode = (byte) 0xD7;

        byte[] atParams = new byte[]{0x00, (byte) groupAddress, (byte) (groupAddress >> 8)};

        TelinkLightService.Instance().sendCommandNoResponse(opcode, groupAddress, atParams);
    }

    /**
     * The mac argument is used directly as the destination address of the command.
     */
    public static void delGroupLight(Group group, int mac) {


        //DelGroupLight
        byte opcode = (byte) 0xD7;


        byte[] atParams = new byte[]{0x00, (byte) group.groupID, (byte) (group.groupID >> 8)};

        TelinkLightService.Instance().sendCommandNoResponse(opcode, mac, atParams);
    }

    /**
     * Posts delGroupLight on the shared handler after time milliseconds.
     */
    public static void delGroupLightDelay(final Group group, final int mac, int time) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delGroupLight(group, mac);
            }
        }, time);
    }

    /**
     * Sends opcode 0xDD with an empty parameter array; no reply is read here.
     */
    public static void getDeviceGroup(int address) {

        byte opcode = (byte) 0xDD;
        byte[] params = new byte[]{};

        TelinkLightService.Instance().sendCommandNoResponse(opcode, address, params);
    }

    /**
     * Sends opcode 0xE0 with an empty parameter array to the given address.
     */
    public static void getGroupDevice(int address) {
        byte opcode = (byte) 0xE0;
        byte[] params = new byte[]{};

        TelinkLightService.Instance().sendCommandNoResponse(opcode, address, params);

    }


    /**
     * Handles the result of every pipe send made through the current place's CMD methods in this
     * class. Only cmdID 10 changes app state, by marking the current place offline. All other
     * codes are only logged, or ignored for 0.
     */
    public static SendPipeCallbackListener pipeListener = new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int cmdID, int messageId) {
            switch (cmdID) {
                case -100:
                    LogUtil.LogXlink("" + messageId + "");
                    break;
                case 0:
                    break;
                case 5:
                    LogUtil.LogXlink("");
                    break;
                case 10:      // place went offline
                    LogUtil.LogXlink("");
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                default:
                    LogUtil.LogXlink("" + cmdID);
                    break;
            }
            // Forwarding happens after the switch for every cmdID, including 0 and 10, whenever
            // getCallback() returns non-null.
            if (getCallback() != null) {
                getCallback().onSendLocalPipeData(xDevice, cmdID, messageId);
            }

        }

    };

    /**
     * Toggles the group. An ON group gets first byte 0x00 and any other non-offline status gets
     * 0x01, while OFFLINE returns before anything is sent. On the place path the current status is
     * passed as-is, so CMDSetGroupStatus decides the new state.
     */
    public static void changeGroupStatus(Group group) {
        if (group.status() == ConnectionStatus.OFFLINE) {
            return;
        }
        byte opcode = (byte) 0xD0;
        int dstAddr = group.groupID;
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            if (group.status() == ConnectionStatus.ON) {
                TelinkLightService.Instance().sendCommandNoResponse(opcode, dstAddr, new byte[]{0x00, 0x00, 0x00});
            } else {
                TelinkLightService.Instance().sendCommandNoResponse(opcode, dstAddr, new byte[]{0x01, 0x00, 0x00});
            }

            // Cancelling before reposting debounces the refresh, so repeated toggles delay
            // notifyLight until 1 s after the last one.
            handler.removeCallbacks(runnableNotify);
            handler.postDelayed(runnableNotify, 1000);
        } else {
            Places.getInstance().getCurPlace().CMDSetGroupStatus(group, group.status(), pipeListener);
        }


    }

    /**
     * Clamps the group's own brightness field to 5..100 before either path, so callers and
     * CMDSetGroupLum see the clamped value. For example, 3 becomes 5 and 120 becomes 100.
     */
    public static void changeGroupLum(Group group) {
        if (group.brightness < 5) {
            group.brightness = 5;
        } else if (group.brightness > 100) {
            group.brightness = 100;
        }
        byte opcode = (byte) 0xD2;
        byte[] atParams = new byte[]{(byte) group.brightness};
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, group.groupID, atParams);
        } else {
            Places.getInstance().getCurPlace().CMDSetGroupLum(group, pipeListener);
        }

    }

    /**
     * Sends {0x05, colorTemp, bulbType} with each value cut to its low 8 bits; for example,
     * colorTemp 300 goes out as 44.
     */
    public static void changeGroupCT(Group group, int colorTemp, int bulbType) {
        byte opcode = (byte) 0xE2;
        byte[] atParams = new byte[]{0x05, (byte) colorTemp, (byte) bulbType};
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, group.groupID, atParams);
        } else {
            Places.getInstance().getCurPlace().CMDSetGroupCt(group, colorTemp, bulbType, pipeListener);
        }
    }

    /**
     * Two-byte form with no bulb type, taking the value from light.temperature.
     */
    public static void changeLightCT(Light light) {
        byte opcode = (byte) 0xE2;
        byte[] atParams = new byte[]{0x05, (byte) light.temperature};
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
        } else {
            Places.getInstance().getCurPlace().CMDSetLightCt(light, pipeListener);
        }
    }

    /**
     * Only the place path writes colorT into light.temperature, because CMDSetLightCt reads it
     * from the light. On the type-0 path the light object keeps its old temperature.
     */
    public static void changeLightCT(Light light, int colorT) {
        byte opcode = (byte) 0xE2;
        byte[] atParams = new byte[]{0x05, (byte) colorT};
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
        } else {
            light.temperature = colorT;
            Places.getInstance().getCurPlace().CMDSetLightCt(light, pipeListener);
        }

    }

    /**
     * The light reference and colorT are captured now; changeLightCT runs after time milliseconds.
     */
    public static void changeLightCTDelay(final Light light, final int colorT, int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLightCT(light, colorT);
            }
        }, time);
    }

    public static void addLightToScene() {

    }

    /**
     * Only the low byte of newAddr is sent; for example, 0x1234 goes out as 0x34.
     */
    public static void changeDeviceAddr(Light light, int newAddr) {

        byte opcode = (byte) 0xE0;
        byte[] atParams = new byte[]{(byte) newAddr};
        TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
    }

    /**
     * status starts as OFF, and only ON or OFF lights are flipped. Any other status, such as
     * OFFLINE, keeps OFF and so sends an off command on the type-0 path.
     */
    public static void changeLightStatus(Light light) {
        ConnectionStatus status = ConnectionStatus.OFF;
        if (null == light) {
            return;
        }
        if (light.status == ConnectionStatus.OFF) {
            status = ConnectionStatus.ON;
        }
        if (light.status == ConnectionStatus.ON) {
            status = ConnectionStatus.OFF;
        }
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            setLightStatus(light, status);
        } else {
            // On the place path the computed status is not passed on, and nothing is sent unless
            // the place is in wifi mode.
            if (Places.getInstance().isCurPlaceWifiMode()) {
                Places.getInstance().getCurPlace().CMDChangeLightStatus(light, pipeListener);
            }
        }

    }


    /**
     * On the type-0 path, statuses other than ON and OFF send nothing; the place path forwards the
     * given status only in wifi mode.
     */
    public static void setLightStatus(Light light, ConnectionStatus status) {
        if (null == light) {
            return;
        }
        int meshAddress = light.deviceID;
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            byte opcode = (byte) 0xD0;
            if (status == ConnectionStatus.OFF) {
                TelinkLightService.Instance().sendCommandNoResponse(opcode, meshAddress, new byte[]{0x00, 0x00, 0x00});
            } else if (status == ConnectionStatus.ON) {
                TelinkLightService.Instance().sendCommandNoResponse(opcode, meshAddress, new byte[]{0x01, 0x00, 0x00});
            }

        } else {
            if (Places.getInstance().isCurPlaceWifiMode()) {
                Places.getInstance().getCurPlace().CMDSetLightStatus(light, status, pipeListener);
            }
        }

    }

    /**
     * Posts setLightStatus on the shared handler after time milliseconds; loadScene chains these.
     */
    public static void setLightStatusDelay(final Light light, final ConnectionStatus status, int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLightStatus(light, status);
            }
        }, time);
    }

    /**
     * Sends opcode 0xD0 with an empty parameter array to address 0 at once; nothing is posted to
     * the handler.
     */
    public static void offLightOTADelay() {
        byte opcode = (byte) 0xD0;
        int address = 0;
        byte[] atParams = new byte[]{};
        TelinkLightService.Instance().sendCommandNoResponse(opcode, address, atParams);
    }

    /**
     * Raises brightness to at least 5 in the light object itself and applies no upper bound.
     * Values above 127 keep their bit pattern when cast, so 200 is sent as 0xC8.
     */
    public static void setLightLum(Light light) {
        byte opcode = (byte) 0xD2;
        if (light.brightness < 5) {
            light.brightness = 5;
        }
        byte[] atParams = new byte[]{(byte) light.brightness};
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
        } else {
            Places.getInstance().getCurPlace().CMDSetLightLum(light, pipeListener);
        }

    }

    /**
     * On the place path the light is found by mesh address, and lum is stored on it only when the
     * lookup finds one before CMDSetLightLum is called.
     */
    public static void setLightLum(int macAddr, int lum) {
        byte opcode = (byte) 0xD2;
        if (lum < 5) {
            lum = 5;
        }
        byte[] atParams = new byte[]{(byte) lum};
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, macAddr, atParams);
        } else {
            Light light = Lights.getInstance().getByMeshAddress(macAddr);
            if (light != null)
                light.brightness = lum;
            Places.getInstance().getCurPlace().CMDSetLightLum(light, pipeListener);

        }
    }

    /**
     * Posts setLightLum by address on the shared handler after time milliseconds; loadScene uses
     * this for the brightness slot.
     */
    public static void setLightLumDelay(final int macAddr, final int lum, int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLightLum(macAddr, lum);
            }
        }, time);
    }

    /**
     * Logs light.mac but addresses the command to light.deviceID. The place path deletes the
     * device only in wifi mode.
     */
    public static void kickOut(Light light) {
        byte opcode = (byte) 0xE3;
        Log.d("", "kick out bulb meshAddress:" + light.mac);
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, new byte[]{});
        } else {
            if (Places.getInstance().isCurPlaceWifiMode()) {
                Places.getInstance().getCurPlace().CMDDeleteDevice(light, pipeListener);
            }
        }


    }

    /**
     * Same as the Light overload, but the place path passes the raw address to CMDDeleteDevice.
     */
    public static void kickOut(int address) {
        byte opcode = (byte) 0xE3;
        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            TelinkLightService.Instance().sendCommandNoResponse(opcode, address, new byte[]{});
        } else {
            if (Places.getInstance().isCurPlaceWifiMode()) {
                Places.getInstance().getCurPlace().CMDDeleteDevice(address, pipeListener);
            }
        }


    }

    public static void allocDeviceScence(final Scene scence, final Light light) {

    }

    public static void delSceneLight(final Scene scence, final Light light) {

    }

    /**
     * Assigns each action a slot index i and posts its runnable at 300·i ms. A scene-capable light
     * takes the next slot, and any other light moves i on by three. For example, A (capable), B
     * (not) and C (capable) get slots 0, 3 and 4, so they are posted at 0, 900 and 1200 ms.
     */
    public static void loadScene(final Scene scene) {

        if (Places.getInstance().getCurPlace().getPlaceType() == 0) {
            int i = -1;
            for (int ii = 0; ii < scene.getActions().size(); ii++) {
                final Light light = scene.getActions().get(ii);
                // lights without scene command support need three slots (status, brightness, CT)
                if (Lights.getInstance().getByMeshAddress(light.deviceID).isCanSceneCmd()) {
                    ++i;
                } else {
                    if (i == -1) {
                        i = 0;
                    } else {
                        i = i + 3;
                    }
                }
                // A final copy is needed because the anonymous Runnable cannot capture i, which
                // keeps changing in the loop.
                final int j = i;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Lights.getInstance().getByMeshAddress(light.deviceID).isCanSceneCmd()) {
                            setSceneLight(light);
                        } else {
                            if (light.sceneONorOFF) {
                                // These delays count from when this runnable runs, not from
                                // loadScene. For B in slot 3, status, brightness and colour
                                // temperature fire at 900, 1200 and 1500 ms after 900 ms, that is
                                // 1800, 2100 and 2400 ms overall.
                                setLightStatusDelay(light, ConnectionStatus.ON, 300 * j);
                                setLightLumDelay(light.deviceID, light.sceneBrightness, 300 * (j + 1));
                                // deviceType decides which stored field supplies the
                                // colour-temperature value: sceneBr30 for 82, solCCT for 80, and
                                // sceneTemperature otherwise.
                                if (light.deviceType == 82) {
                                    changeLightCTDelay(light, light.sceneBr30, 300 * (j + 2));
                                } else if (light.deviceType == 80) {
                                    changeLightCTDelay(light, light.solCCT, 300 * (j + 2));
                                } else {
                                    changeLightCTDelay(light, light.sceneTemperature, 300 * (j + 2));

                                }
                            } else {
                                setLightStatusDelay(light, ConnectionStatus.OFF, 300 * j);
                            }
                        }
                    }
                }, 300 * i);

            }
        } else {
            // On the place path the whole scene goes to CMDExecuteScene in one call, with no
            // staggering.
            Places.getInstance().getCurPlace().CMDExecuteScene(scene, pipeListener);
        }


    }

    /**
     * Sends one 0xF0 command carrying on/off, brightness and a colour-temperature byte, then three
     * zero bytes. Only deviceType 82 takes sceneBr30, so type 80 sends sceneTemperature here,
     * unlike the solCCT branch in loadScene. This always goes through TelinkLightService, whatever
     * the place type.
     */
    public static void setSceneLight(Light light) {
        byte[] atParams = null;
        if (light.deviceType == 82) {
            atParams = new byte[]{
                    (byte) (light.sceneONorOFF ? 1 : 0),
                    (byte) (light.sceneBrightness),
                    (byte) (light.sceneBr30),
                    0,
                    0,
                    0x00
            };
        } else {
            atParams = new byte[]{
                    (byte) (light.sceneONorOFF ? 1 : 0),
                    (byte) (light.sceneBrightness),
                    (byte) (light.sceneTemperature),
                    0,
                    0,
                    0x00
            };
        }

        byte opcode = (byte) 0xF0;
        TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
    }

    /**
     * Same six-byte 0xF0 layout, filled from an Action and sent to action.getDeviceID().
     */
    public static void setSceneLight(Action action) {
        byte[] atParams = null;
        atParams = new byte[]{
                (byte) (action.isSwichState() ? 1 : 0),
                (byte) (action.getBright()),
                (byte) (action.getColorTemp()),
                0,
                0,
                0x00
        };


        byte opcode = (byte) 0xF0;
        TelinkLightService.Instance().sendCommandNoResponse(opcode, action.getDeviceID(), atParams);
    }


    /**
     * Sends a single flag byte, 1 for true and 0 for false, with opcode 0xFD.
     */
    public static void setFTSONorOff(Light light, boolean pt) {
        byte opcode = (byte) 0xFD;
        byte[] atParams = new byte[]{
                (byte) (pt ? 1 : 0)
        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
    }

    /**
     * Only sleepMinute is null-checked, and a null makes the method send nothing. Every other
     * FtsSort time field must be non-null, or byteValue() throws a NullPointerException. The
     * payload has four hour/minute pairs in am, day, pm, sleep order, followed by the pt flag,
     * nine bytes in all.
     */
    public static void setFTS(FtsSort ftsSort, boolean pt, int meshAddr) {
        if (ftsSort.getSleepMinute() != null) {
            byte opcode = (byte) 0xFE;
            byte[] atParams = new byte[]{
                    ftsSort.getAmHour().byteValue(),
                    ftsSort.getAmMinute().byteValue(),
                    ftsSort.getDayHour().byteValue(),
                    ftsSort.getDayMinute().byteValue(),
                    ftsSort.getPmHour().byteValue(),
                    ftsSort.getPmMinute().byteValue(),
                    ftsSort.getSleepHour().byteValue(),
                    ftsSort.getSleepMinute().byteValue(),
                    (byte) (pt ? 1 : 0)

            };
            // Logs the nine parameter bytes as a hex string before sending.
            Log.v("test", XlinkUtils.getHexBinString(atParams));
            TelinkLightService.Instance().sendCommandNoResponse(opcode, meshAddr, atParams);
        }
    }

    /**
     * Builds the same nine-byte payload as the three-argument overload but always addresses it to
     * 0xffff.
     */
    public static void setFTS(FtsSort ftsSort, boolean pt) {
        if (ftsSort.getSleepMinute() != null) {
            byte opcode = (byte) 0xFE;
            byte[] atParams = new byte[]{
                    ftsSort.getAmHour().byteValue(),
                    ftsSort.getAmMinute().byteValue(),
                    ftsSort.getDayHour().byteValue(),
                    ftsSort.getDayMinute().byteValue(),
                    ftsSort.getPmHour().byteValue(),
                    ftsSort.getPmMinute().byteValue(),
                    ftsSort.getSleepHour().byteValue(),
                    ftsSort.getSleepMinute().byteValue(),
                    (byte) (pt ? 1 : 0)

            };
            TelinkLightService.Instance().sendCommandNoResponse(opcode, 0xffff, atParams);
        }
    }

    /**
     * Runs the two-argument setFTS, so the delayed send always goes to 0xffff.
     */
    public static void setFTSDelay(final FtsSort ftsSort, final boolean pt, int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("devtag", "setFTSDelay ");
                setFTS(ftsSort, pt);
            }
        }, delay);
    }

    /**
     * Sends opcode 0xEA with no parameters to the light's deviceID.
     */
    public static void getFTSData(Light light) {
        byte opcode = (byte) 0xEA;
        byte[] atParams = new byte[]{
        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode, light.deviceID, atParams);
    }


    /**
     * Reads the current local time once, so all seven bytes come from the same instant.
     * Calendar.MONTH is zero-based, so 1 is added; March reads as 2 and is sent as 3.
     */
    public static void timeSet(int address) {
        Calendar cal = Calendar.getInstance();
        byte mouth = (byte) (cal.get(Calendar.MONTH) + 1);
        byte day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        byte hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        byte min = (byte) cal.get(Calendar.MINUTE);
        byte second = (byte) cal.get(Calendar.SECOND);

        byte opcode = (byte) 0xE4;

        byte[] atParams = XlinkUtils.shortToByteArray((short) cal.get(Calendar.YEAR));
        // The two year bytes from XlinkUtils.shortToByteArray are placed in reverse order,
        // followed by month, day, hour, minute and second.
        byte[] per = new byte[]{
                atParams[1],
                atParams[0],
                mouth,
                day,
                hour,
                min,
                second

        };

        Log.e("", "timeSet ");
        TelinkLightService.Instance().sendCommandNoResponse(opcode, address, per);
    }

    /**
     * Sends opcode 0xE8 with no parameters to the given address.
     */
    public static void getTimeSet(int address) {
        byte opcode = (byte) 0xE8;
        TelinkLightService.Instance().sendCommandNoResponse(opcode, address, new byte[]{});
    }

    /**
     * Sets the repeat count to times and the interval to 1300, starts auto-refresh with these
     * parameters, then enables notifications. changeGroupStatus uses this with a count of 2.
     */
    public static void notifyLight(int times) {
        LeRefreshNotifyParameters params = Parameters.createRefreshNotifyParameters();
        params.setRefreshRepeatCount(times);
        params.setRefreshInterval(1300);
        TelinkLightService.Instance().autoRefreshNotify(true, params);
        TelinkLightService.Instance().enableNotification();
    }

    /**
     * Packs ten bytes after opcode 0xEE: 1, the scene index, an on flag, brightness, temperature,
     * three fixed colour bytes, the fade code and type. Each int argument is cut to its low byte.
     */
    public static void addScene(int index,int address,int bright,int color_white,int color_red,boolean isLightOn,int time_index,int type){
        // the RGB part always uses this fixed color; the color argument is not used
        int sceneColor = 0xFFFF9A20;
        byte red_ = (byte) (Color.red(sceneColor) & 0xFF);
        byte green = (byte) (Color.green(sceneColor) & 0xFF);
        byte blue = (byte) (Color.blue(sceneColor) & 0xFF);
        byte temperature ;
        // The -1 checks keep -1 as 0xFF; any other value is cast to its low byte.
        if (color_white!=-1){
            temperature = (byte) color_white;
        }else{
            temperature = -1;
        }
        byte brightness;
        if (bright!=-1){
            brightness = (byte) bright;
        }else{
            brightness = -1;
        }
        int time = time_index;
        // time_index must be 0..9, or the array lookup throws ArrayIndexOutOfBoundsException.
        // Index 0 gives -1 (0xFF), and index n from 1 to 9 gives n.
        byte fadetime = fadeTimeArray[time];
        byte opcode = (byte) 0xEE;
        // When isLightOn is false, the ternary uses the int constant 255, which casts to 0xFF. An
        // off scene therefore sends 0xFF for brightness and temperature, the same as passing -1.
        byte[] atParams = new byte[]{
                (byte)1,
                (byte)index,
                (byte)(isLightOn?1:0),
                (byte)(isLightOn?brightness:255),
                (byte)(isLightOn?temperature:255),
                red_,
                green,
                blue,
                fadetime,
                (byte)type
        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);

    }


    /**
     * Same opcode as addScene, with first byte 0 instead of 1 and only the scene index following.
     */
    public static void deleteScene(int address,int index){
        byte opcode = (byte) 0xEE;
        byte[] atParams = new byte[]{
                (byte)0,
                (byte)index
        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

    /**
     * Sends 0x10 and the scene index with opcode 0xC0; queryAlarm uses the same two-byte shape
     * with 0xE6.
     */
    public static void queryScene(int address, int index){
        byte opcode = (byte) 0xC0;
        byte[] atParams = new byte[]{
                (byte)0x10,
                (byte)index
        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

    /**
     * Nine bytes starting with 2 and the alarm index. With week == 0 the third byte is 0x82 when
     * isOn and 0x02 otherwise, followed by month and day. Any other week uses 0x92 or 0x12, a zero
     * month and the week byte. Hour, minute, a zero byte and the scene index always end the
     * payload.
     */
    public static void addAlarm(int address,int sceneIndex, int alarmIndex, int month,int data,int week, int hour,int min,boolean isOn){
        byte opcode = (byte) 0xE5;
        byte[] atParams;
        if (week==0){
            atParams = new byte[]{
                    (byte)2,
                    (byte)alarmIndex,
                    isOn?(byte)0x82: (byte)2,
                    (byte)month,
                    (byte)data,
                    (byte)hour,
                    (byte)min,
                    (byte)0,
                    (byte)sceneIndex
            };
        }else{
            atParams = new byte[]{
                    (byte)2,
                    (byte)alarmIndex,
                    isOn?(byte)0x92:(byte)0x12,
                    (byte)0,
                    (byte)week,
                    (byte)hour,
                    (byte)min,
                    (byte)0,
                    (byte)sceneIndex
            };
        }
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

    /**
     * Produces exactly the same payload as addAlarm, including the leading 2, so the two calls
     * send identical commands for the same arguments.
     */
    public static void modifyAlarm(int address,int sceneIndex, int alarmIndex, int month,int data,int week, int hour,int min,boolean isOn){
        byte opcode = (byte) 0xE5;
        byte[] atParams;
        if (week==0){
            atParams = new byte[]{
                    (byte)2,
                    (byte)alarmIndex,
                    isOn?(byte)0x82: (byte)2,
                    (byte)month,
                    (byte)data,
                    (byte)hour,
                    (byte)min,
                    (byte)0,
                    (byte)sceneIndex
            };
        }else{
            atParams = new byte[]{
                    (byte)2,
                    (byte)alarmIndex,
                    isOn?(byte)0x92:(byte)0x12,
                    (byte)0,
                    (byte)week,
                    (byte)hour,
                    (byte)min,
                    (byte)0,
                    (byte)sceneIndex
            };
        }
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

    /**
     * First byte 1 and the alarm index, padded with six zeros to eight bytes, one fewer than the
     * other 0xE5 payloads.
     */
    public static void deleteAlarm(int address,int alarmIndex){
        byte opcode = (byte) 0xE5;
        byte[] atParams = new byte[]{
                (byte)1,
                (byte)alarmIndex,
                (byte)0,
                (byte)0,
                (byte)0,
                (byte)0,
                (byte)0,
                (byte)0

        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

    /**
     * First byte 3 when isOn and 4 otherwise, then the alarm index and seven zeros, nine bytes in
     * all.
     */
    public static void setAlarmEnable(int address, int alarmIndex,boolean isOn){
        byte opcode = (byte) 0xE5;
        byte[] atParams;
        if (isOn){
            atParams = new byte[]{
                    (byte)3,
                    (byte)alarmIndex,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0
            };
        }else {
            atParams = new byte[]{
                    (byte)4,
                    (byte)alarmIndex,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0,
                    (byte)0
            };
        }
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

    /**
     * Sends 0x10 and the alarm index with opcode 0xE6 to the given address.
     */
    public static void queryAlarm(int address, int index){
        byte opcode = (byte) 0xE6;
        byte[] atParams = new byte[]{
                (byte)0x10,
                (byte)index
        };
        TelinkLightService.Instance().sendCommandNoResponse(opcode,address,atParams);
    }

}

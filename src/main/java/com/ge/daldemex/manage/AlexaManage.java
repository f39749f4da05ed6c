/*
 * Turns voice-assistant pipe messages into light commands. parseAlexa decodes a UTF-8 JSON request
 * and checks its action, light id and light state, replying at once with code 101, 102 or 103 on
 * failure. Otherwise it updates the light's stored brightness and appends an AvsBean to a shared
 * static queue. A Handler loop, started by startTask, takes the head of that queue every 320 ms,
 * sends the matching CmdManage calls, answers that request's msgId with code 0 and removes it, so
 * requests are dispatched one per tick in arrival order.
 */
package com.ge.daldemex.manage;

import android.os.Handler;
import android.os.Message;

import com.ge.daldemex.bean.AvsBean;
import com.ge.daldemex.model.Action;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.telink.bluetooth.light.ConnectionStatus;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AlexaManage {

    private static AlexaManage instance;
    /**
     * Pending requests in arrival order: parseAlexa appends to the end, and the handler reads and
     * removes only index 0.
     */
    private static List<AvsBean> AvsBeans = new ArrayList<>();

    public static AlexaManage getInstance() {
        if (instance == null) {
            instance = new AlexaManage();
        }
        return instance;
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class.
     */
    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Rescheduling comes before the work, so every handled message queues the next tick
            // 320 ms later, whether or not the queue is empty, and the loop keeps polling.
            mHandler.sendEmptyMessageDelayed(0, 320);
            if (msg.what == 0 && AvsBeans.size() > 0) {
                final AvsBean bean = AvsBeans.get(0);
                if (bean.getxDevice() != null && bean.getLight() != null) {
                    if (bean.getType() == 1)//on or off
                    {
                        CmdManage.setLightStatus(bean.getLight(), bean.getStatus());
                    } else if (bean.getType() == 2)//increment or setpercentage
                    {
                        // Brightness is read from the shared Light at dispatch time, so a
                        // setPercentage of 0 turns the light off instead of sending level 0.
                        if (bean.getLight().brightness <= 0) {
                            CmdManage.setLightStatus(bean.getLight(), ConnectionStatus.OFF);
                        } else {
                            if (bean.getLight().status == ConnectionStatus.ON) {
                                CmdManage.setLightLum(bean.getLight());
                            } else if (bean.getLight().status == ConnectionStatus.OFF) {

                                // An off light must be switched on before a level applies. Lights
                                // that accept scene commands get power, brightness and colour
                                // temperature in one Action.
                                if (bean.getLight().isCanSceneCmd()) {
                                    Action action = new Action();
                                    action.setDeviceID(bean.getLight().deviceID);
                                    action.setSwichState(true);
                                    action.setBright(bean.getLight().brightness);
                                    action.setColorTemp(bean.getLight().temperature);
                                    CmdManage.setSceneLight(action);
                                } else {
                                    CmdManage.setLightStatus(bean.getLight(), ConnectionStatus.ON);
                                    // Without scene support, power-on and level go as two
                                    // commands, with the level sent 320 ms after the on command.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            CmdManage.setLightLum(bean.getLight());
                                        }
                                    }, 320);
                                }

                            }
                        }
                    } else if (bean.getType() == 3)//decrement
                    {
                        // For example, brightness 20 decremented by 30 was clamped to 0 in
                        // parseAlexa, so the light is switched off here.
                        if (bean.getLight().brightness <= 0) {
                            CmdManage.setLightStatus(bean.getLight(), ConnectionStatus.OFF);
                        } else {
                            CmdManage.setLightLum(bean.getLight());
                        }
                    }
                }
                // Code 0 is sent after the commands are issued. Removing the head afterwards lets
                // the next tick take the following request.
                XlinkAgent.getInstance().sendPipeResponse(bean.getxDevice().getDeviceId(), bean.getMsgId(), (byte) 0);
                AvsBeans.remove(0);
            }

        }
    };

    /**
     * Starts the polling loop. Requests parsed before this call wait in the queue, and each
     * further call adds another self-rescheduling chain.
     */
    public static void startTask() {
        mHandler.sendEmptyMessage(0);
    }

    public static void parseAlexa(short msgId, XDevice xDevice, byte[] message) {

        try {


            String json = null;
            json = new String(message, "utf-8");
            JSONObject jsonObject = new JSONObject(json);
            String action = jsonObject.getString("action");
            // Only the last three digits select the light, e.g. id "123456" maps to 456. A
            // non-numeric id, bad JSON or a missing "action" ends in the catch block, which replies
            // with 101.
            int deviceID = (int) (Long.valueOf(jsonObject.getString("id")) % 1000);
            String home = "";
            if (jsonObject.has("home"))
                home = jsonObject.getString("home");
            // -1 marks an absent value, so an explicit value of -1 is also answered with 101 by
            // the percentage actions.
            int value = -1;
            if (jsonObject.has("value"))
                value = jsonObject.getInt("value");

            if (action == null || action.equals("")) {
                XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 101);
                return;
            }

            // Checks run in a fixed order: unknown action 101, unknown light 102, offline light
            // 103. Nothing is queued until all three pass.
            if (!checkAction(action)) {
                //该指令未识别
                XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 101);
                return;
            }

            Light light = Lights.getInstance().getLightByID(deviceID);
            if (light == null) {
                //Device ID not found
                XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 102);
                return;
            }

            if (light.status == ConnectionStatus.OFFLINE) {
                //Light had offline
                XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 103);
                return;
            }

            if (action.equals("turnOn")) {
                AvsBean bean = new AvsBean(1, ConnectionStatus.ON, light, xDevice, msgId);
                AvsBeans.add(bean);
            } else if (action.equals("turnOff")) {
                AvsBean bean = new AvsBean(1, ConnectionStatus.OFF, light, xDevice, msgId);
                AvsBeans.add(bean);
            } else if (action.equals("incrementPercentage")) {
                if (value == -1) {
                    //未找到value
                    XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 101);
                    return;
                }
                int int_value = value;

                // On a light that is on, the value adds to the current level, capped at 100: 80
                // plus 30 gives 100.
                if (light.status == ConnectionStatus.ON) {
                    //light on
                    if (light.brightness + int_value > 100) {
                        light.brightness = 100;
                    } else {
                        light.brightness += int_value;
                    }

                } else if (light.status == ConnectionStatus.OFF) {
                    if (int_value > 100) {
                        light.brightness = 100;
                    } else if (int_value < 0) {
                        light.brightness = 0;
                    } else {
                        light.brightness = int_value;
                    }
                }

                // Type 2 carries no status, because the handler decides between off, level only,
                // or power-on plus level from the light itself.
                AvsBean bean = new AvsBean(2, null, light, xDevice, msgId);
                AvsBeans.add(bean);
            } else if (action.equals("decrementPercentage")) {
                if (value == -1) {
                    //未找到value
                    XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 101);
                    return;
                }

                int int_value = value;
                // The level floors at 0: 50 minus 70 gives 0, and the handler then turns the light
                // off.
                if (light.brightness - int_value < 0) {
                    light.brightness = 0;
                } else {
                    light.brightness -= int_value;
                }

                AvsBean bean = new AvsBean(3, null, light, xDevice, msgId);
                AvsBeans.add(bean);
            } else if (action.equals("setPercentage")) {
                if (value == -1) {
                    //未找到value
                    XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 101);
                    return;
                }
                int int_value = value;
                // Out-of-range values are clamped rather than rejected: 150 becomes 100 and -5
                // becomes 0.
                if (int_value < 0) {
                    int_value = 0;
                } else if (int_value > 100) {
                    int_value = 100;
                }
                light.brightness = int_value;
                // Queued as type 2, so it gets the same dispatch as an increment.
                AvsBean bean = new AvsBean(2, null, light, xDevice, msgId);
                AvsBeans.add(bean);
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as bad JSON or a missing key, is answered with 101 so the sender
            // still gets a reply.
            XlinkAgent.getInstance().sendPipeResponse(xDevice.getDeviceId(), msgId, (byte) 101);
        }


    }


    /**
     * Accepts the five action names that parseAlexa has branches for and returns false for
     * anything else.
     */
    private static boolean checkAction(String action) {
        if (action.equals("turnOn") || action.equals("turnOff") || action.equals("incrementPercentage") || action.equals("decrementPercentage") || action.equals("setPercentage")) {
            return true;
        }
        return false;
    }


}

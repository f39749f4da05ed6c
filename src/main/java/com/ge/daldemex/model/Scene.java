/*
 * Wraps a SceneBean with a list of Light objects that mirrors its ActionScene array, keeping the
 * two in step. setActions, addAction and removeAction write lights into ActionScene entries, and
 * initActions rebuilds the lights from stored entries through the Lights registry. Three per-light
 * values go through fixed tables: sceneTemperature 100/14/0 becomes color 0/1/2, solCCT
 * 100/67/44/22/14 becomes 1 to 5 (anything else 6), and sceneBr30 100/61/23/11 becomes 0 to 3,
 * with the reverse tables in initActions. Values outside a table are not kept: a sceneTemperature
 * of 50 is written as color 0 and read back as 100.
 */
package com.ge.daldemex.model;

import com.ge.daldemex.bean.ActionScene;
import com.ge.daldemex.bean.SceneBean;

import java.io.Serializable;
import java.util.ArrayList;

public class Scene extends SceneBean implements Serializable {

    /**
     * Not serialized. After Java deserialization this field is null, because this constructor does
     * not run, so assign it through setActions or initActions before use.
     */
    private transient ArrayList<Light> lights;

    /**
     * Starts with no lights. The inherited action array is left as SceneBean sets it, and each
     * mutator creates one on demand when it is null.
     */
    public Scene() {
        lights = new ArrayList<Light>();
    }

    /**
     * Takes over the bean's scene fields, including its action array. The lights list stays empty
     * until initActions rebuilds it from that array.
     */
    public Scene(SceneBean sceneBean) {
        lights = new ArrayList<Light>();
        this.setSceneType(sceneBean.getSceneType());
        this.setActionArray(sceneBean.getActionArray());
        this.setDatabaseSub(sceneBean.getDatabaseSub());
        this.setDisplayName(sceneBean.getDisplayName());
        this.setIsReal(sceneBean.isReal());
        this.setSceneID(sceneBean.getSceneID());
        this.setShowOnHome(sceneBean.getShowOnHome());
        this.setUnique(sceneBean.getUnique());
        this.setId(sceneBean.getId());
    }

    /**
     * Returns the field itself, so changes made by callers to this list do not reach the action
     * array.
     */
    public ArrayList<Light> getActions() {
        return lights;
    }

    /**
     * Adopts the given list as the lights and rebuilds the action array from scratch, one
     * ActionScene per light in list order. A null list throws NullPointerException at the loop.
     */
    public void setActions(ArrayList<Light> lights) {
        this.lights = lights;

        if (this.getActionArray() == null) {
            this.setActionArray(new ArrayList<>());
        }
        this.getActionArray().clear();

        for (Light light : lights) {
            ActionScene actionScene = new ActionScene();
            actionScene.setDeviceID(light.getDeviceID());
            actionScene.setBright(light.sceneBrightness);
            actionScene.setBulbIsOn(light.sceneONorOFF);

            // Example: sceneTemperature 14 gives color 1. Any value other than 100, 14 and 0 falls
            // back to color 0, the same as 100.
            switch (light.sceneTemperature) {
                case 100: {
                    actionScene.setColor(0);
                }
                break;
                case 14: {
                    actionScene.setColor(1);
                }
                break;
                case 0: {
                    actionScene.setColor(2);
                }
                break;
                default: {
                    actionScene.setColor(0);
                }
            }

            // Example: solCCT 44 gives 3. Unlisted values, including 0, become 6, which
            // initActions reads back as 0.
            switch (light.solCCT) {
                case 100: {
                    actionScene.setSolCCT(1);
                }
                break;
                case 67: {
                    actionScene.setSolCCT(2);
                }
                break;
                case 44: {
                    actionScene.setSolCCT(3);
                }
                break;
                case 22: {
                    actionScene.setSolCCT(4);
                }
                break;
                case 14: {
                    actionScene.setSolCCT(5);
                }
                break;
                default: {
                    actionScene.setSolCCT(6);
                }
            }

            // Example: sceneBr30 23 gives 2. Unlisted values fall back to 0, which initActions
            // reads back as 100.
            switch (light.sceneBr30) {
                case 100: {
                    actionScene.setBr30(0);
                }
                break;
                case 61: {
                    actionScene.setBr30(1);
                }
                break;
                case 23: {
                    actionScene.setBr30(2);
                }
                break;
                case 11: {
                    actionScene.setBr30(3);
                }
                break;
                default: {
                    actionScene.setBr30(0);
                }
            }

            actionScene.setFade(light.sceneFade);
            this.getActionArray().add(actionScene);
        }
    }

    /**
     * Empties both parallel lists so they stay in step.
     */
    public void clearActions() {
        if (this.getActionArray() == null) {
            this.setActionArray(new ArrayList<>());
        }
        this.getActionArray().clear();
        lights.clear();
    }

    /**
     * Matches by device ID rather than by object, in both lists. i is stepped back after each
     * removal so adjacent matches are not skipped.
     */
    public void removeAction(Light light) {
        for (int i = 0; i < lights.size(); i++) {
            if (lights.get(i).getDeviceID() == light.getDeviceID()) {
                lights.remove(i);
                i--;
            }
        }
        if (this.getActionArray() == null) {
            this.setActionArray(new ArrayList<>());
        }
        for (int i = 0; i < this.getActionArray().size(); i++) {
            if (this.getActionArray().get(i).getDeviceID() == light.getDeviceID()) {
                this.getActionArray().remove(i);
                i--;
            }
        }
    }

    /**
     * Moves the light to the end of the lights list (remove by equals, then add), then builds its
     * ActionScene with the same tables as setActions.
     */
    public void addAction(Light light) {
        lights.remove(light);
        lights.add(light);

        if (this.getActionArray() == null) {
            this.setActionArray(new ArrayList<>());
        }

        ActionScene actionScene = new ActionScene();
        actionScene.setDeviceID(light.getDeviceID());
        actionScene.setBright(light.sceneBrightness);
        actionScene.setBulbIsOn(light.sceneONorOFF);

        switch (light.sceneTemperature) {
            case 100: {
                actionScene.setColor(0);
            }
            break;
            case 14: {
                actionScene.setColor(1);
            }
            break;
            case 0: {
                actionScene.setColor(2);
            }
            break;
            default: {
                actionScene.setColor(0);
            }
            break;
        }

        switch (light.solCCT) {
            case 100: {
                actionScene.setSolCCT(1);
            }
            break;
            case 67: {
                actionScene.setSolCCT(2);
            }
            break;
            case 44: {
                actionScene.setSolCCT(3);
            }
            break;
            case 22: {
                actionScene.setSolCCT(4);
            }
            break;
            case 14: {
                actionScene.setSolCCT(5);
            }
            break;
            default: {
                actionScene.setSolCCT(6);
            }
        }

        switch (light.sceneBr30) {
            case 100: {
                actionScene.setBr30(0);
            }
            break;
            case 61: {
                actionScene.setBr30(1);
            }
            break;
            case 23: {
                actionScene.setBr30(2);
            }
            break;
            case 11: {
                actionScene.setBr30(3);
            }
            break;
            default: {
                actionScene.setBr30(0);
            }
        }

        actionScene.setFade(light.sceneFade);

        // The freshly built object is removed by ActionScene.equals, so an older entry for this
        // device is dropped only if equals matches it; the new entry always goes to the end.
        this.getActionArray().remove(actionScene);
        this.getActionArray().add(actionScene);
    }

    /**
     * Rebuilds lights from the action array, resolving each action against the Lights registry by
     * device ID. Actions whose device is not found are left out of lights but stay in the array. A
     * missing array is replaced by an empty one.
     */
    public void initActions() {
        lights = new ArrayList<Light>();
        if (this.getActionArray() != null) {
            for (ActionScene actionScene : this.getActionArray()) {
                Light oldLight = Lights.getInstance().getByMeshAddress(actionScene.getDeviceID());
                if (oldLight != null) {
                    Light light = new Light();
                    light.deviceID = oldLight.getDeviceID();
                    light.deviceType = oldLight.getDeviceType();
                    light.sceneBrightness = actionScene.getBright();
                    light.sceneONorOFF = actionScene.isBulbIsOn();
                    light.sceneFade = actionScene.getFade();
                    // Reverse of the setActions table: for example, color 1 gives 14, and unknown
                    // codes give 100.
                    switch (actionScene.getColor()) {
                        case 0: {
                            light.sceneTemperature = 100;
                        }
                        break;
                        case 1: {
                            light.sceneTemperature = 14;
                        }
                        break;
                        case 2: {
                            light.sceneTemperature = 0;
                        }
                        break;
                        default: {
                            light.sceneTemperature = 100;
                        }
                    }

                    // Code 6 gives 0; codes outside 1 to 6 give 100.
                    switch (actionScene.getSolCCT()) {
                        case 1: {
                            light.solCCT = 100;
                        }
                        break;
                        case 2: {
                            light.solCCT = 67;
                        }
                        break;
                        case 3: {
                            light.solCCT = 44;
                        }
                        break;
                        case 4: {
                            light.solCCT = 22;
                        }
                        break;
                        case 5: {
                            light.solCCT = 14;
                        }
                        break;
                        case 6: {
                            light.solCCT = 0;
                        }
                        break;
                        default: {
                            light.solCCT = 100;
                        }
                    }

                    // Codes 0 to 3 map back to 100, 61, 23 and 11; any other code gives 100.
                    switch (actionScene.getBr30()) {
                        case 0: {
                            light.sceneBr30 = 100;
                        }
                        break;
                        case 1: {
                            light.sceneBr30 = 61;
                        }
                        break;
                        case 2: {
                            light.sceneBr30 = 23;
                        }
                        break;
                        case 3: {
                            light.sceneBr30 = 11;
                        }
                        break;
                        default: {
                            light.sceneBr30 = 100;
                        }
                    }
                    lights.add(light);
                }
            }
        } else {
            this.setActionArray(new ArrayList<>());
        }
    }


    /**
     * Scene type codes. Codes 1 to 4 match the built-in scenes created by Scenes.getInitScene, and
     * 5 is the type that Scenes.clearScenes removes when a scene is empty.
     */
    public final static class SceneType {

        public final static int SCENETYPE_WAKE_UP = 0x01;
        public final static int SCENETYPE_BEDTIME = 0x02;
        public final static int SCENETYPE_GET_HOME = 0x03;
        public final static int SCENETYPE_MOVIE_TIME = 0x04;
        public final static int SCENETYPE_USER = 0x05;
    }
}

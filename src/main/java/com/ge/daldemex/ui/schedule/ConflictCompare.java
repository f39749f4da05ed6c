/*
 * Finds the lights that the scene and group items of a schedule would set to different states, and
 * turns the result into a message. createAction expands each item into one ConflictAction per
 * light, keyed by that light's mesh address. compareConflict groups those actions by mesh address,
 * compares every pair in a group and records the conflicting ones on their items. getConflict then
 * reads those records back into text. The item list, compare type and schedule id are kept in
 * fields of one shared instance, so each createAction call replaces the state of the run before
 * it.
 */
package com.ge.daldemex.ui.schedule;

import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.model.Schedules;

import java.util.ArrayList;
import java.util.List;

public class ConflictCompare {
    /**
     * Created on the first getInstance call and returned by every later call, so all callers share
     * the fields below.
     */
    private static ConflictCompare conflictCompare;
    /**
     * Items from the last createAction call; compareConflict fills each item's conflictActions,
     * and getConflict reads them.
     */
    private List<ScheduleItem> smartControlItemList;
    /**
     * Working list of per-light actions; compareConflict removes entries until it is empty.
     */
    private List<ConflictAction> list = new ArrayList<>();
    private int compareType = 0;    // 0: report conflicting groups, otherwise: report conflicting schedules at the same time.
    /**
     * Id of the schedule being checked; getConflict leaves this schedule out of the names of other
     * schedules.
     */
    private int smartControlID = 0;

    public static ConflictCompare getInstance() {
        if (conflictCompare == null) {
            conflictCompare = new ConflictCompare();
        }
        return conflictCompare;
    }

    /**
     * integrate the current smartcontroller and group/scene data, and parser the meshAddress.
     */
    public String createAction(int type, Schedule currentSmartControl, List<ScheduleItem> smartControlItems) {
        smartControlItemList = smartControlItems;
        compareType = type;
        smartControlID = currentSmartControl.getId();
        // An empty item list returns at once, before the action list or any item's conflictActions
        // are cleared.
        if (smartControlItems.size() == 0) {
            return "";
        }
        // Drop the actions left from an earlier run before this item list is expanded.
        list.clear();
        for (int i = 0; i < smartControlItems.size(); i++) {
            ScheduleItem item = smartControlItems.get(i);
            // SCENE_TYPE items are scenes: every light takes its own stored scene values, and fade is
            // fixed at 0.
            if (item.getItemType() == ScheduleItem.SCENE_TYPE) {
                Scene scene = Scenes.getInstance().getByMeshAddress(item.getId());
                List<Light> lightList = scene.getActions();
                for (Light light : lightList) {
                    ConflictAction action = new ConflictAction();
                    action.type = item.getItemType();
                    action.itemId = item.getId();
                    action.smartControlId = item.getSmartControlId();
                    action.flag = item.getFlag();
                    action.brightness = (light.sceneBrightness);
                    action.tempColor = (light.sceneTemperature);
                    action.br30 = light.sceneBr30;
                    action.color = 0;
                    action.solCct = light.solCCT;
                    action.fade = 0;
                    action.deviceType = light.deviceType;
                    action.meshAddress = (light.deviceID);
                    action.isOpen = light.sceneONorOFF ? 1 : 0;
                    list.add(action);
                }
            } else if (item.getItemType() == ScheduleItem.GROUP_TYPE) {
                Group group = Groups.getInstance().getByMeshAddress(item.getId());
                // A group id with no match in Groups adds no actions.
                if (group != null) {
                    List<Light> lightList = group.getMembers();
                    for (Light light : lightList) {
                        ConflictAction action = new ConflictAction();
                        action.type = item.getItemType();
                        action.itemId = (item.getId());
                        action.smartControlId = item.getSmartControlId();
                        action.flag = (item.getFlag());
                        // Unlike scenes, a group item applies the item's own single setting to
                        // every member light.
                        action.isOpen = (item.isOpenLight())?1:0;
                        action.brightness = (item.getBrightness());
                        action.tempColor = (item.getTempColor());
                        action.br30 = item.getBr30TempColor();
                        action.fade = (item.getFadeTime());
                        action.solCct = item.getSolCCT();
                        action.color = 0;
                        action.meshAddress = (light.deviceID);
                        action.deviceType = light.deviceType;
                        list.add(action);
                    }

                }
            }
        }
        return compareConflict();
    }

    /**
     * Writes its result into each item's conflictActions, then builds the text through
     * getConflict.
     */
    private String compareConflict() {
        // compute the conflict of every smart controller.
        List<ScheduleItem> smartControlItems = smartControlItemList;
        // first we need to clear every item
        for (int i = 0; i < smartControlItems.size(); i++) {
            smartControlItems.get(i).conflictActions.clear();
        }
        // secondly we need to group the action by meshaddress and get the relative actions. then compare them.
        // every pass removes all actions of one mesh address, so the first action is always taken.
        while (list.size() > 0) {
            ConflictAction action = list.get(0);
            // collect all actions on the same mesh address.
            List<ConflictAction> tempArray = new ArrayList<ConflictAction>();
            for (int j = 0; j < list.size(); j++) {
                ConflictAction action1 = list.get(j);
                // Each pass keeps only the actions whose mesh address equals that of the first
                // remaining action.
                if (action.meshAddress == (action1.meshAddress)) {
                    tempArray.add(action1);
                }
            }
            // remove the temp conflict;
            list.removeAll(tempArray);
            // A light that only one action touches cannot conflict.
            if (tempArray.size() > 1) {
                // now we will traverse it
                for (int k = 0; k < tempArray.size(); k++) {
                    ConflictAction action2 = tempArray.get(k);
                    // Every ordered pair is visited, including an action paired with itself; the
                    // same-item check below clears that self pair.
                    for (int l = 0; l < tempArray.size(); l++) {
                        boolean isConflict = false;
                        ConflictAction action3 = tempArray.get(l);
                        // Only the text before the first "-" is compared, so "a-1" and "a-2"
                        // match. Actions with a different prefix are skipped.
                        if (!action2.flag.split("-")[0].equals(action3.flag.split("-")[0])) {
                            continue;
                        }
                        // now i will compare the data.
                        // first segment is the status of the action.
                        if (action2.isOpen != 0xff && action3.isOpen != 0xff && action2.isOpen != action3.isOpen) {
                            isConflict = true;
                        }
                        if (action2.fade != 0xff && action3.fade != 0xff && action2.fade != action3.fade) {
                            isConflict = true;
                        }
                        // Brightness, color and temperature are only compared when both actions
                        // turn the light on. For example, brightness 100 against 80 then
                        // conflicts.
                        if (action2.isOpen == 1 && action2.isOpen == action3.isOpen) {
                            if (action2.brightness != 0xff && action3.brightness != 0xff && action2.brightness != action3.brightness) {
                                isConflict = true;
                            }
                            if (action2.color != 0xff && action3.color != 0xff && action2.color != action3.color) {
                                isConflict = true;
                            }

                            // When both device types are 82, br30 is compared; when both are 80,
                            // solCct is compared. Any other pair, including two different types,
                            // compares tempColor.
                            if (action2.deviceType == action3.deviceType && action2.deviceType == 82) {
                                if (action2.br30 != 0xff && action3.br30 != 0xff && action2.br30 != action3.br30) {
                                    isConflict = true;
                                }
                            } else if (action2.deviceType == action3.deviceType && action2.deviceType == 80) {
                                if (action2.solCct != 0xff && action3.solCct != 0xff && action2.solCct != action3.solCct) {
                                    isConflict = true;
                                }
                            } else if (action2.tempColor != 0xff && action3.tempColor != 0xff && action2.tempColor != action3.tempColor) {
                                isConflict = true;
                            }
                        }
                        // Two actions from the same schedule and the same item never count as a
                        // conflict.
                        if ((action2.smartControlId == action3.smartControlId) && (action2.itemId == action3.itemId)) {
                            isConflict = false;
                        }
                        // Only action2 is recorded, on items with its type and id; action3 is
                        // recorded when the loop later reaches it as action2. The contains check
                        // keeps an action from being added twice.
                        if (action2.flag.split("-")[0].equals(action3.flag.split("-")[0]) && isConflict) {
                            for (ScheduleItem item : smartControlItems) {
                                if (item.getItemType() == action2.type && item.getId() == action2.itemId) {
                                    if (!item.conflictActions.contains(action2)) {
                                        item.conflictActions.add(action2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return getConflict();
    }

    /**
     * Builds the conflict message from the conflict actions of the items.
     */
    public String getConflict() {

        //We have type:
        //1. Conflict with group.
        //2. Duplicated settings.
        StringBuilder buildSting = new StringBuilder();
        StringBuilder sceneBuild = new StringBuilder();
        StringBuilder conflictBuild = new StringBuilder();
        // Distinct mesh addresses across all conflicting actions; its size is the bulb count in
        // the message. For example, groups A and B that clash on lights 5 and 7 give 4 actions but
        // a count of 2.
        List<Integer> alreadyUseMeshesConflict = new ArrayList<>();
        // Names of other schedules with conflicts, each listed once.
        List<String> duplicateSchedule = new ArrayList<>();
        for (ScheduleItem item : smartControlItemList) {
            if (item.conflictActions.size() > 0) {
                //1. Conflicting scenes and groups.
                if (item.getItemType() == ScheduleItem.SCENE_TYPE) {
                    if (sceneBuild.length() > 0) {
                        sceneBuild.append(", ");
                        sceneBuild.append("[" + Scenes.getInstance().getByMeshAddress(item.getId()).displayName + "]");
                    } else {
                        sceneBuild.append("[" + Scenes.getInstance().getByMeshAddress(item.getId()).displayName + "]");
                    }
                } else if (item.getItemType() == ScheduleItem.GROUP_TYPE) {
                    if (conflictBuild.length() > 0) {
                        conflictBuild.append(" and ");
                        conflictBuild.append("[" + Groups.getInstance().getByMeshAddress(item.getId()).displayName + "]");
                    } else {
                        conflictBuild.append("[" + Groups.getInstance().getByMeshAddress(item.getId()).displayName + "]");
                    }
                }
                //2. Duplicate settings.
                if (item.getSmartControlId() != smartControlID && Schedules.getInstance().getSmartControlById(item.getSmartControlId()) != null) {
                    String controlName = Schedules.getInstance().getSmartControlById(item.getSmartControlId()).getName();
                    if (!duplicateSchedule.contains(controlName)) {
                        duplicateSchedule.add(controlName);
                    }
                }
                for (int i = 0; i < item.conflictActions.size(); i++) {
                    if (!alreadyUseMeshesConflict.contains(item.conflictActions.get(i).meshAddress)) {
                        alreadyUseMeshesConflict.add(item.conflictActions.get(i).meshAddress);
                    }
                }
            }
        }
        // Type 0 names the conflicting groups, for example "You have 2 bulbs conflict settings
        // with [A] and [B]"; any other type names the other schedules and adds the same-time
        // sentence.
        if (compareType == 0) {
            if (alreadyUseMeshesConflict.size() > 0) {
                buildSting.append("You have " + alreadyUseMeshesConflict.size() + " bulbs conflict settings with ");
                buildSting.append(conflictBuild);
                return buildSting.toString();
            } else {
                return "";
            }
        } else {
            if (alreadyUseMeshesConflict.size() > 0) {
                buildSting.append("You have " + alreadyUseMeshesConflict.size() + " bulbs conflict settings with ");
                for (int i = 0; i < duplicateSchedule.size(); i++) {
                    if (i > 0) {
                        buildSting.append(" and ");
                        buildSting.append("[" + duplicateSchedule.get(i) + "]");
                    } else {
                        buildSting.append("[" + duplicateSchedule.get(i) + "]");
                    }
                }
                buildSting.append(" in the same scheduled time.");
                return buildSting.toString();
            } else {
                return "";
            }
        }

    }


    /**
     * One light's target state from one scene or group item. As a non-static inner class, each
     * instance holds a reference to the ConflictCompare that made it.
     */
    public class ConflictAction {
        public int type;
        public int itemId;

        public String flag;
        /**
         * Set to 1 for on and 0 for off by createAction.
         */
        public int isOpen;
        public int brightness;
        public int tempColor;
        public int br30;
        public int color;
        public int fade;
        public int solCct;

        public int deviceType;
        public int smartControlId;

        public int meshAddress;
    }

}

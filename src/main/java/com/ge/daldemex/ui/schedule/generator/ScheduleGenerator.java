/*
 * Turns lighting schedules into device commands. Each schedule is flattened into pairs of one
 * scene task and one alarm task per light or group. Two such lists are then compared to find the
 * add, modify and delete commands that lead from an old schedule to a new one. GeneratorTask
 * drives this: it fills taskOldList and taskNewList through setTaskOldList and setTaskNewList,
 * then diffs them in getFinalTask. enableSmartControl builds only alarm commands. Both write into
 * the taskList of one lazily created instance, which callers read through getTaskList before the
 * next call clears it.
 */
package com.ge.daldemex.ui.schedule.generator;

import android.os.Handler;
import android.os.Message;

import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.ui.schedule.task.AlarmTask;
import com.ge.daldemex.ui.schedule.task.CmdTask;
import com.ge.daldemex.ui.schedule.task.SceneTask;

import java.util.ArrayList;
import java.util.List;

public class ScheduleGenerator {

    /**
     * The single shared instance, so every caller sees and overwrites the same three task lists.
     */
    private static ScheduleGenerator smartControlGenerator;
    /**
     * Codes stored in CmdTask.typeTask. Flattening produces only the two ADD codes. getFinalTask
     * retypes entries to the MODIFY and DELETE codes, and enableSmartControl uses ENABLE, DISABLE
     * and MODIFY_ALARM.
     */
    public static final int TASK_ADD_SCENE = 1;

    public static final int TASK_ADD_ALARM = 2;
    public static final int TASK_MODIFY_SCENE = 3;
    public static final int TASK_MODIFY_ALARM = 4;
    public static final int TASK_ENABLE_ALARM = 5;
    public static final int TASK_DISABLE_ALARM = 6;
    public static final int TASK_DELETE_SCENE = 7;
    public static final int TASK_DELETE_ALARM = 8;

    /**
     * Result of the last GeneratorTask or enableSmartControl call; each of those clears it before
     * filling it.
     */
    public List<CmdTask> taskList = new ArrayList<> ();

    /**
     * Flattened old schedule, kept in scene-then-alarm pairs; rebuilt on each GeneratorTask call.
     */
    public List<CmdTask> taskOldList = new ArrayList<> ();
    /**
     * Flattened new schedule. getFinalTask retypes matched entries in place, so after a diff they
     * no longer carry their ADD codes.
     */
    public List<CmdTask> taskNewList = new ArrayList<> ();
    private ScheduleGenerator(){

    }
    /**
     * Creates the instance on the first call, which also constructs the handler field on the
     * calling thread.
     */
    public static ScheduleGenerator getInstance(){
        if (smartControlGenerator ==null){
            smartControlGenerator =new ScheduleGenerator();
        }
        return smartControlGenerator;
    }

    public boolean GeneratorTask(Schedule oldSmartControl, Schedule newSmartControl){
        // Clearing all three lists first keeps entries from an earlier call out of this diff. The
        // return value is always false; the result is read through getTaskList.
        taskOldList.clear ();
        taskNewList.clear ();
        taskList.clear ();
        // With no old schedule there is nothing to compare against, so every flattened entry goes
        // out unchanged as an ADD_SCENE or ADD_ALARM task.
        if(oldSmartControl==null){
            setTaskNewList (newSmartControl);
            taskList .addAll (taskNewList);
        }else{
            setTaskOldList (oldSmartControl);
            // A null new schedule yields an empty new list, so the diff turns each old scene and
            // its alarm into deletions.
            setTaskNewList (newSmartControl);

            getFinalTask ();

        }
        return false;
    }
    /**
     * Runs in two passes. The first walks the old list. An old scene with no ADD_SCENE in the new
     * list for the same scene id and mesh address is emitted as DELETE_SCENE, together with its
     * alarm as DELETE_ALARM. A matching new scene or alarm that differs from the old one is
     * retyped to MODIFY and emitted. The second pass emits, as additions, the new entries that
     * have no counterpart in the old list. Both lists must be filled beforehand, and a repeated
     * call appends to taskList without clearing it.
     */
    public List<CmdTask> getFinalTask(){
        for(int i=0;i<taskOldList.size ();i++){
            if(taskOldList.get (i) instanceof SceneTask){
                CmdTask cmdTask=getTask (taskNewList,TASK_ADD_SCENE,
                        taskOldList.get (i).sceneId,taskOldList.get (i).messAddress);
                if(cmdTask==null){
                    CmdTask tempTask=taskOldList.get (i);
                    // The old task object itself is retyped and sent, so the deletion carries the
                    // old ids. Because it is no longer ADD_SCENE, later getTask lookups in the old
                    // list skip it.
                    tempTask.typeTask = TASK_DELETE_SCENE;
                    taskList.add (tempTask);
                    // Searches the old list for the ADD_ALARM that shares this scene's scene id
                    // and mesh address; flattening places it directly after its scene.
                    tempTask=getTask (taskOldList,TASK_ADD_ALARM,
                            taskOldList.get (i).sceneId,taskOldList.get (i).messAddress);
                    // Example: the old list holds scene and alarm for scene 10 at address 1, then
                    // scene and alarm for scene 10 at address 2, and the new list holds only the
                    // address 2 pair. At i=0 the scene is missing and the alarm at index 1 is
                    // found, so i becomes 1 and the loop increment moves on to index 2.
                    if(tempTask!=null){
                        // the matching alarm follows its scene, so skip it
                        i+=1;
                        tempTask.typeTask = TASK_DELETE_ALARM;
                    }
                    taskList.add (tempTask);
                }else{
                    // When the settings differ, the new object is retyped and sent, so the command
                    // carries the new values. Retyping also hides it from further ADD_SCENE
                    // lookups in the new list.
                    if(!cmdTask.equals(taskOldList.get (i))){
                        cmdTask.typeTask=TASK_MODIFY_SCENE;
                        taskList.add (cmdTask);
                    }
                }
            }else{
                // Reached only for alarms that were not stepped over above. When flattening kept
                // scenes and alarms in pairs, an unmatched alarm sits behind a scene with the same
                // ids that was also unmatched, and that scene already emitted both deletions, so
                // nothing is added here.
                CmdTask cmdTask=getTask (taskNewList,TASK_ADD_ALARM,
                        taskOldList.get (i).sceneId,taskOldList.get (i).messAddress);
                if(cmdTask!=null){
                    if(!cmdTask.equals(taskOldList.get (i))){
                        cmdTask.typeTask=TASK_MODIFY_ALARM;
                        taskList.add (cmdTask);
                    }
                }

            }
        }
        // Lookups use the ADD codes in the old list. The first pass changed those only for old
        // entries with no new match, so a new entry is added only when the old schedule had
        // nothing with its scene id and mesh address.
        for(int i=0;i<taskNewList.size ();i++){
            if(taskNewList.get (i) instanceof SceneTask){
                CmdTask cmdTask=getTask (taskOldList,TASK_ADD_SCENE,
                        taskNewList.get (i).sceneId,taskNewList.get (i).messAddress);
                if(cmdTask==null){
                    // Sent with the ADD_SCENE code it got during flattening.
                    taskList.add (taskNewList.get (i));
                }

            }else{
                CmdTask cmdTask=getTask (taskOldList,TASK_ADD_ALARM,
                        taskNewList.get (i).sceneId,taskNewList.get (i).messAddress);
                if(cmdTask==null){
                    taskList.add (taskNewList.get (i));

                }
            }
        }

        // Returns the shared list itself, not a copy.
        return taskList;
    }
    /**
     * Flattens a schedule into taskOldList. Scene items count only when the trigger type is 0, and
     * group items only when it is 1. Items whose scene or group is not found by mesh address add
     * nothing. Each scene task is immediately followed by an alarm task with the same scene id and
     * mesh address, an order getFinalTask relies on. The argument must not be null.
     */
    public void setTaskOldList(Schedule oldSmartControl) {
        for (int i = 0; i < oldSmartControl.getScheduleItems().size(); i++) {
            ScheduleItem smartControlItem=oldSmartControl.getScheduleItems().get(i);
            if(smartControlItem.getItemType() ==ScheduleItem.SCENE_TYPE){
                if(oldSmartControl.getTriggerType()==0){
                    // One scene item fans out into one pair per light in the scene's actions, each
                    // addressed to the light's deviceID, while the alarm id is shared by the whole
                    // schedule.
                    Scene scene = Scenes.getInstance().getByMeshAddress(smartControlItem.getId());
                    if (scene != null) {
                        List<Light> lights = scene.getActions();
                        for (int j = 0; j < lights.size(); j++) {
                            Light light = lights.get(j);
                            SceneTask sceneTask = new SceneTask();
                            sceneTask.typeTask = TASK_ADD_SCENE;
                            sceneTask.brightness = light.sceneBrightness;
                            sceneTask.color = 0;
                            sceneTask.tempColor = light.sceneTemperature;
                            sceneTask.isOpenLight = light.sceneONorOFF;
                            sceneTask.sceneId = smartControlItem.getId ();
                            sceneTask.messAddress = light.deviceID;
                            taskOldList.add(sceneTask);
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=light.deviceID;
                            alarmTask.typeTask=TASK_ADD_ALARM;
                            alarmTask.workDate=oldSmartControl.getSceneWorkDay ();
                            alarmTask.workHour=oldSmartControl.getSceneWorkHour ();
                            alarmTask.workMinute=oldSmartControl.getSceneworkMinute ();
                            alarmTask.isEnable=oldSmartControl.isEnable ();
                            alarmTask.sceneId =smartControlItem.getId ();
                            // Example: schedule id 3 gives alarm id 53 for every light of every
                            // scene item.
                            alarmTask.alarmId =oldSmartControl.getId ()+50;
                            taskOldList.add (alarmTask);
                        }
                    }
                }

            }else if(smartControlItem.getItemType() ==ScheduleItem.GROUP_TYPE){
                if(oldSmartControl.getTriggerType()==1){
                    Group group = Groups.getInstance().getByMeshAddress(smartControlItem.getId());
                    if(group!=null){
                        // A group can get both an on pair and an off pair, and the two pairs use
                        // different ids.
                        if (oldSmartControl.isTurnOn ()){
                            SceneTask sceneTask = new SceneTask();
                            sceneTask.typeTask = TASK_ADD_SCENE;
                            sceneTask.color = 0;
                            sceneTask.br30TempColor = smartControlItem.getBr30TempColor ();
                            sceneTask.tempColor = smartControlItem.getTempColor ();
                            sceneTask.fadeTime = smartControlItem.getFadeTime ();
                            sceneTask.brightness = smartControlItem.getBrightness();
                            sceneTask.isOpenLight = true;
                            // Example: schedule id 3 gives scene and alarm id 53 here and 148 for
                            // the off pair below. id+50 equals 151-id only for id 50.5, so the on
                            // and off ids of one integer id always differ.
                            sceneTask.sceneId = oldSmartControl.getId ()+50;
                            sceneTask.messAddress = group.groupID;
                            taskOldList.add(sceneTask);
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=group.groupID;
                            alarmTask.typeTask=TASK_ADD_ALARM;
                            alarmTask.workDate=oldSmartControl.getGroupWorkDay();
                            alarmTask.workHour=oldSmartControl.getGroupTurnOnHour ();
                            alarmTask.workMinute=oldSmartControl.getGroupTurnOnMinute ();
                            alarmTask.isEnable=oldSmartControl.isEnable ();
                            alarmTask.sceneId = oldSmartControl.getId ()+50;
                            alarmTask.alarmId =oldSmartControl.getId ()+50;
                            taskOldList.add (alarmTask);
                        }
                        if(oldSmartControl.isTurnOff ()){
                            SceneTask sceneTask = new SceneTask();
                            sceneTask.typeTask = TASK_ADD_SCENE;
                            sceneTask.color = 0;
                            sceneTask.br30TempColor = smartControlItem.getBr30TempColor ();
                            sceneTask.tempColor = smartControlItem.getTempColor ();
                            sceneTask.fadeTime = smartControlItem.getFadeTime ();
                            sceneTask.brightness = smartControlItem.getBrightness();
                            sceneTask.isOpenLight = false;
                            sceneTask.sceneId = 151-oldSmartControl.getId ();
                            sceneTask.messAddress = group.groupID;
                            taskOldList.add(sceneTask);
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=group.groupID;
                            alarmTask.typeTask=TASK_ADD_ALARM;
                            alarmTask.workDate=oldSmartControl.getGroupWorkDay();
                            alarmTask.workHour=oldSmartControl.getGroupTurnOffHour ();
                            alarmTask.workMinute=oldSmartControl.getGroupTurnOffMinute ();
                            alarmTask.isEnable=oldSmartControl.isEnable ();
                            alarmTask.sceneId = 151-oldSmartControl.getId ();
                            alarmTask.alarmId =151-oldSmartControl.getId ();
                            taskOldList.add (alarmTask);
                        }

                    }
                }
            }
        }
    }

    /**
     * Does the same flattening as setTaskOldList, but into taskNewList, and accepts a null
     * schedule, which yields no tasks. In that case the loop body, and so every newSmartControl
     * call inside it, is never reached.
     */
    public void setTaskNewList(Schedule newSmartControl) {
        List<ScheduleItem> smartControlItems;
        if (newSmartControl==null){
            smartControlItems=new ArrayList<> ();
        }else{
            smartControlItems=newSmartControl.getScheduleItems ();
        }
        for (int i = 0; i <smartControlItems.size (); i++) {
            ScheduleItem smartControlItem= smartControlItems.get (i);
            if(smartControlItem.getItemType() ==ScheduleItem.SCENE_TYPE){
                if(newSmartControl.getTriggerType()==0){
                    Scene scene = Scenes.getInstance ().getByMeshAddress(smartControlItem.getId());
                    if (scene != null) {
                        List<Light> lights = scene.getActions();
                        for (int j = 0; j < lights.size(); j++) {
                            Light light = lights.get(j);
                            SceneTask sceneTask = new SceneTask();
                            sceneTask.typeTask = TASK_ADD_SCENE;
                            sceneTask.brightness = light.sceneBrightness;
                            sceneTask.color = 0;
                            sceneTask.tempColor = light.sceneTemperature;
                            sceneTask.isOpenLight = light.sceneONorOFF;
                            sceneTask.sceneId = smartControlItem.getId ();
                            sceneTask.messAddress = light.deviceID;
                            taskNewList.add(sceneTask);
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=light.deviceID;
                            alarmTask.typeTask=TASK_ADD_ALARM;
                            alarmTask.workDate=newSmartControl.getSceneWorkDay ();
                            alarmTask.workHour=newSmartControl.getSceneWorkHour ();
                            alarmTask.workMinute=newSmartControl.getSceneworkMinute ();
                            alarmTask.isEnable=newSmartControl.isEnable ();
                            alarmTask.sceneId =smartControlItem.getId ();
                            alarmTask.alarmId =newSmartControl.getId ()+50;
                            taskNewList.add(alarmTask);
                        }
                    }
                }

            }else if(smartControlItem.getItemType() ==ScheduleItem.GROUP_TYPE){
                if(newSmartControl.getTriggerType()==1){
                    Group group = Groups.getInstance().getByMeshAddress(smartControlItem.getId());
                    if(group!=null){
                        if (newSmartControl.isTurnOn ()){
                            SceneTask sceneTask = new SceneTask();
                            sceneTask.typeTask = TASK_ADD_SCENE;
                            sceneTask.color = 0;
                            sceneTask.br30TempColor = smartControlItem.getBr30TempColor ();
                            sceneTask.tempColor = smartControlItem.getTempColor ();
                            sceneTask.fadeTime = smartControlItem.getFadeTime ();
                            sceneTask.brightness = smartControlItem.getBrightness();
                            sceneTask.isOpenLight =true;
                            sceneTask.sceneId = newSmartControl.getId ()+50;
                            sceneTask.messAddress = group.groupID;
                            taskNewList.add(sceneTask);
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=group.groupID;
                            alarmTask.typeTask=TASK_ADD_ALARM;
                            alarmTask.workDate=newSmartControl.getGroupWorkDay();
                            alarmTask.workHour=newSmartControl.getGroupTurnOnHour ();
                            alarmTask.workMinute=newSmartControl.getGroupTurnOnMinute ();
                            alarmTask.isEnable=newSmartControl.isEnable ();
                            alarmTask.sceneId = newSmartControl.getId ()+50;
                            alarmTask.alarmId =newSmartControl.getId ()+50;
                            taskNewList.add (alarmTask);
                        }
                        if(newSmartControl.isTurnOff ()){
                            SceneTask sceneTask = new SceneTask();
                            sceneTask.typeTask = TASK_ADD_SCENE;
                            sceneTask.color = 0;
                            sceneTask.br30TempColor = smartControlItem.getBr30TempColor ();
                            sceneTask.tempColor = smartControlItem.getTempColor ();
                            sceneTask.fadeTime = smartControlItem.getFadeTime ();
                            sceneTask.brightness = smartControlItem.getBrightness();
                            sceneTask.isOpenLight = false;
                            sceneTask.sceneId = 151-newSmartControl.getId ();
                            sceneTask.messAddress = group.groupID;
                            taskNewList.add(sceneTask);
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=group.groupID;
                            alarmTask.typeTask=TASK_ADD_ALARM;
                            alarmTask.workDate=newSmartControl.getGroupWorkDay();
                            alarmTask.workHour=newSmartControl.getGroupTurnOffHour ();
                            alarmTask.workMinute= newSmartControl.getGroupTurnOffMinute ();
                            alarmTask.isEnable = newSmartControl.isEnable ();
                            alarmTask.sceneId = 151-newSmartControl.getId ();
                            alarmTask.alarmId = 151-newSmartControl.getId ();
                            taskNewList.add (alarmTask);
                        }

                    }

                }

            }

        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * calls getInstance. That constructor throws on a thread without a Looper. Messages are passed
     * to the base class unchanged.
     */
    private Handler handler=new Handler (){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage (msg);
        }
    };

    /**
     * Builds alarm commands that switch a schedule on or off, with no diffing. Only taskList is
     * cleared; taskOldList and taskNewList keep whatever the last GeneratorTask left. Scene-based
     * alarms get the ENABLE or DISABLE code chosen by isEnable, while group alarms always get
     * MODIFY_ALARM. Every alarm's isEnable field is copied from the schedule, not from the
     * argument. Always returns false.
     */
    public boolean enableSmartControl(Schedule smartControl, boolean isEnable){
        taskList.clear ();
        int type;
        if(isEnable){
            type=TASK_ENABLE_ALARM;
        }else{
            type=TASK_DISABLE_ALARM;
        }
        for (int i = 0; i < smartControl.getScheduleItems().size(); i++) {
            ScheduleItem smartControlItem=smartControl.getScheduleItems().get(i);
            if(smartControlItem.getItemType() ==ScheduleItem.SCENE_TYPE){
                if(smartControl.getTriggerType()==0){
                    Scene scene = Scenes.getInstance().getByMeshAddress(smartControlItem.getId());
                    if (scene != null) {
                        List<Light> lights = scene.getActions();
                        for (int j = 0; j < lights.size(); j++) {
                            // Looks up by the schedule-wide alarm id and the light address, so a
                            // light listed in several scenes keeps the scene id of the first scene
                            // that listed it. The cast inside getAlarmTask holds here because this
                            // method adds only AlarmTask entries to taskList.
                            CmdTask task=getAlarmTask (taskList,type,
                                    smartControl.getId ()+50,lights.get (j).deviceID);
                            if(task==null){
                                Light light = lights.get(j);
                                AlarmTask alarmTask = new AlarmTask ();
                                alarmTask.messAddress = light.deviceID;
                                alarmTask.typeTask = type;
                                alarmTask.workDate = smartControl.getSceneWorkDay ();
                                alarmTask.workHour = smartControl.getSceneWorkHour ();
                                alarmTask.workMinute = smartControl.getSceneworkMinute ();
                                alarmTask.sceneId=smartControlItem.getId ();
                                alarmTask.isEnable=smartControl.isEnable ();
                                alarmTask.alarmId =smartControl.getId ()+50;
                                taskList.add(alarmTask);

                            }
                        }
                    }
                }

            }else if(smartControlItem.getItemType() ==ScheduleItem.GROUP_TYPE){
                if(smartControl.getTriggerType()==1){
                    Group group = Groups.getInstance().getByMeshAddress(smartControlItem.getId());
                    if(group!=null){
                        if (smartControl.isTurnOn ()){
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=group.groupID;
                            // Group alarms are not checked for duplicates. They reuse the
                            // flattening ids, id+50 for the on alarm and 151-id for the off alarm.
                            alarmTask.typeTask=TASK_MODIFY_ALARM;
                            alarmTask.workDate=smartControl.getGroupWorkDay();
                            alarmTask.workHour=smartControl.getGroupTurnOnHour ();
                            alarmTask.workMinute=smartControl.getGroupTurnOnMinute ();
                            alarmTask.isEnable=smartControl.isEnable ();
                            alarmTask.sceneId = smartControl.getId ()+50;
                            alarmTask.alarmId =smartControl.getId ()+50;
                            taskList.add (alarmTask);
                        }
                        if(smartControl.isTurnOff ()){
                            AlarmTask alarmTask=new AlarmTask ();
                            alarmTask.messAddress=group.groupID;
                            alarmTask.typeTask=TASK_MODIFY_ALARM;
                            alarmTask.workDate=smartControl.getGroupWorkDay();
                            alarmTask.workHour=smartControl.getGroupTurnOffHour ();
                            alarmTask.workMinute= smartControl.getGroupTurnOffMinute ();
                            alarmTask.isEnable = smartControl.isEnable ();
                            alarmTask.sceneId = 151-smartControl.getId ();
                            alarmTask.alarmId = 151-smartControl.getId ();
                            taskList.add (alarmTask);
                        }

                    }


                }

            }

        }
        return false;
    }
    /**
     * Returns the first alarm entry matching type, mesh address and alarm id, or null. A light
     * shared by several scene items carries one alarm per schedule, so it is found once.
     */
    private CmdTask getAlarmTask(List<CmdTask> taskList,int type,int alarmId,int messAddress){
        // Precondition: an entry that matches the type and mesh address must be an AlarmTask. The
        // && chain casts only after those two tests pass, so a SceneTask that matched them would
        // throw ClassCastException.
        for(int i=0;i<taskList.size ();i++){
            if(taskList.get (i).typeTask==type
                    &&taskList.get (i).messAddress==messAddress
                    &&((AlarmTask)taskList.get (i)).alarmId==alarmId){
                return taskList.get (i);
            }
        }
        return null;
    }
    /**
     * Linear search for the first entry matching type, mesh address and scene id; returns null if
     * none matches. Callers pass only ADD codes, so entries retyped to MODIFY or DELETE during
     * getFinalTask drop out of later lookups.
     */
    private CmdTask getTask(List<CmdTask> taskList,int type,int smartId,int messAddress){
        CmdTask cmdTask=null;
        for(int i=0;i<taskList.size ();i++){
            if(taskList.get (i).typeTask==type
                    &&taskList.get (i).messAddress==messAddress
                    &&taskList.get (i).sceneId==smartId){
                cmdTask=taskList.get (i);
                return cmdTask;
            }
        }
        return cmdTask;
    }
    /**
     * Returns the live list, which the next GeneratorTask or enableSmartControl call clears and
     * refills.
     */
    public List<CmdTask> getTaskList() {
        return taskList;
    }



}

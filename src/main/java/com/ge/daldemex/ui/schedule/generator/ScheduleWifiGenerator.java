/*
 * Translates a Schedule into CmdTask commands that create scenes and add, delete, modify, enable
 * or disable alarms, kept in public lists on one lazily created instance. For an edit,
 * GeneratorTask fills taskOldList with delete-alarm tasks for the previous schedule and
 * taskNewList with creation tasks for the new one, then joins them into taskList.
 * enableSmartControl instead refills taskList with enable, disable or modify tasks. Trigger type 0
 * maps scene items to alarms; trigger type 1 maps group items to a turn-on and/or turn-off scene
 * plus alarm. Ids derive from the schedule id: id + 50 for turn-on or scene alarms and 151 - id
 * for turn-off.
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

public class ScheduleWifiGenerator {

    /**
     * Task type codes stored in CmdTask.typeTask; several methods below use the bare numbers 1, 2,
     * 4, 8, 9 and 12, which equal these constants.
     */
    public static final int TASK_ADD_SCENE = 1;
    public static final int TASK_ADD_ALARM = 2;
    public static final int TASK_MODIFY_SCENE = 3;
    public static final int TASK_MODIFY_ALARM = 4;
    public static final int TASK_ENABLE_ALARM = 5;
    public static final int TASK_DISABLE_ALARM = 6;
    public static final int TASK_DELETE_SCENE = 7;
    public static final int TASK_DELETE_ALARM = 8;
    public static final int TASK_NEW_SCENE = 9;
    public static final int TASK_ADD_SCHEDULE = 10;
    public static final int TASK_EDIT_SCHEDULE = 11;
    public static final int TASK_DELETE_SCHEDULE = 12;




    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ScheduleWifiGenerator scheduleWifiGenerator;
    /**
     * Combined output of the last generation; GeneratorTask and enableSmartControl clear it first,
     * so a caller must consume it before the next call.
     */
    public List<CmdTask> taskList = new ArrayList<>();
    /**
     * Delete-alarm tasks for the schedule being replaced; only setTaskOldList fills it.
     */
    public List<CmdTask> taskOldList = new ArrayList<>();
    /**
     * Creation tasks for the new schedule, built by setTaskNewList.
     */
    public List<CmdTask> taskNewList = new ArrayList<>();

    /**
     * Handler that passes every message straight to the default handling.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private ScheduleWifiGenerator(){
    }

    /**
     * Creates the instance on first use; later calls return the same object, so all callers share
     * its task lists.
     */
    public static ScheduleWifiGenerator getInstance(){
        if(scheduleWifiGenerator == null){
            scheduleWifiGenerator = new ScheduleWifiGenerator();
        }
        return scheduleWifiGenerator;
    }


    /**
     * Returns a bare task tagged TASK_ADD_SCHEDULE with no schedule data; the task lists are not
     * touched.
     */
    public CmdTask GeneratorAddSceduleTask(){
        CmdTask cmdTask = new CmdTask();
        cmdTask.typeTask = TASK_ADD_SCHEDULE;
        return  cmdTask;
    }


    /**
     * Same as the add variant but tagged TASK_EDIT_SCHEDULE.
     */
    public CmdTask GeneratorEditSceduleTask(){
        CmdTask cmdTask = new CmdTask();
        cmdTask.typeTask = TASK_EDIT_SCHEDULE;
        return  cmdTask;
    }


    /**
     * Rebuilds taskList for a schedule change: with no old schedule taskList holds only the new
     * tasks, otherwise old deletes followed by new adds. The result is always false; the tasks are
     * left in taskList.
     */
    public boolean GeneratorTask(Schedule scheduleOld, Schedule scheduleNew){
        // Clearing all three lists keeps tasks from an earlier call out of this result.
        taskOldList.clear();
        taskNewList.clear();
        taskList.clear();

        if(scheduleOld == null){
            setTaskNewList(scheduleNew);
            // Nothing existed before, so no delete tasks are needed.
            taskList.addAll(taskNewList);
        }else {
            setTaskOldList(scheduleOld);
            setTaskNewList(scheduleNew);
            // Its return value is ignored; taskList is filled as a side effect.
            getFinalTask();
        }

        return false;
    }


    /**
     * Builds a bare delete-schedule task; 12 equals TASK_DELETE_SCHEDULE.
     */
    public CmdTask GeneratorDeleteSceduleTask(){

        CmdTask cmdTask = new CmdTask();
        cmdTask.typeTask = 12;

        return  cmdTask;
    }


    /**
     * Old tasks go first so the deletes for the previous schedule's ids come before adds that can
     * reuse the same ids, for example 53 for schedule 3 on both sides. taskList is not cleared
     * here, so a second call duplicates every entry.
     */
    public List<CmdTask> getFinalTask(){
        taskList.addAll(taskOldList);
        taskList.addAll(taskNewList);

        return  taskList;
    }



    /**
     * Emits delete-alarm (type 8) tasks for the alarms the old schedule set up, using the same id
     * formulas as setTaskNewList so they address the same alarms. Null input, or a trigger type
     * other than 0 or 1, adds nothing.
     */
    public void setTaskOldList(Schedule scheduleOld){
        if(scheduleOld != null){
            // Trigger type 1 has separate turn-on and turn-off alarms, each deleted independently
            // when that flag is set.
            if(scheduleOld.getTriggerType() == 1){
                if(scheduleOld.isTurnOn()){
                    AlarmTask alarmTask = new AlarmTask();
                    alarmTask.typeTask = 8;  //表示删除定时器
                    alarmTask.workDate = scheduleOld.getSceneWorkDay();
                    alarmTask.workHour = scheduleOld.getSceneWorkHour();
                    alarmTask.workMinute = scheduleOld.getSceneworkMinute();
                    alarmTask.isEnable = scheduleOld.isEnable();
                    // Turn-on ids: schedule id 3 gives scene and alarm id 53.
                    alarmTask.sceneId = scheduleOld.getId()+50;
                    alarmTask.alarmId = scheduleOld.getId() + 50;
                    taskOldList.add(alarmTask);
                }

                // 关灯使用编号 151 - id
                if(scheduleOld.isTurnOff()){
                    AlarmTask alarmTask = new AlarmTask();
                    alarmTask.typeTask = 8;  //表示删除定时器
                    alarmTask.workDate = scheduleOld.getSceneWorkDay();
                    alarmTask.workHour = scheduleOld.getSceneWorkHour();
                    alarmTask.workMinute = scheduleOld.getSceneworkMinute();
                    alarmTask.isEnable = scheduleOld.isEnable();
                    // Schedule id 3 gives 148 here, distinct from its turn-on id 53.
                    alarmTask.sceneId = 151 - scheduleOld.getId();
                    alarmTask.alarmId = 151 - scheduleOld.getId();
                    taskOldList.add(alarmTask);
                }

            }else if(scheduleOld.getTriggerType() == 0){

                // Trigger type 0 deletes one alarm, id + 50, naming the first item's id as its
                // scene, and only when items exist.
                if(scheduleOld.getScheduleItems() != null && scheduleOld.getScheduleItems().size() > 0){
                    AlarmTask alarmTask = new AlarmTask();
                    alarmTask.typeTask = 8;  //表示删除定时器
                    alarmTask.workDate = scheduleOld.getSceneWorkDay();
                    alarmTask.workHour = scheduleOld.getSceneWorkHour();
                    alarmTask.workMinute = scheduleOld.getSceneworkMinute();
                    alarmTask.isEnable = scheduleOld.isEnable();
                    alarmTask.sceneId = scheduleOld.getScheduleItems().get(0).getId();
                    alarmTask.alarmId = scheduleOld.getId() + 50;
                    taskOldList.add(alarmTask);
                }

            }
        }
    }

    /**
     * Builds creation tasks item by item: scene items count only with trigger type 0, group items
     * only with trigger type 1, and an item whose scene or group is not found by mesh address is
     * skipped.
     */
    public void setTaskNewList(Schedule scheduleNew){
        List<ScheduleItem> items;

        // A null schedule yields an empty item list, so the loop never runs and scheduleNew is
        // never dereferenced.
        if(scheduleNew == null){
            items = new ArrayList<>();
        }else{
            items = scheduleNew.getScheduleItems();
        }
        for(int i = 0; i < items.size(); i++){
            ScheduleItem item = items.get(i);
            {
                if(item.getItemType() == ScheduleItem.SCENE_TYPE){
                    if(scheduleNew.getTriggerType() == 0){
                        // The item id is used as the scene's mesh address; the alarm fires that
                        // existing scene, so no scene task is built.
                        Scene scene = Scenes.getInstance().getByMeshAddress(item.getId());
                        if(scene != null){
                            //添加定时器
                            AlarmTask alarmTask= new AlarmTask();
                            alarmTask.typeTask = 2;  //表示新建定时器
                            alarmTask.workDate = scheduleNew.getSceneWorkDay();
                            alarmTask.workHour = scheduleNew.getSceneWorkHour();
                            alarmTask.workMinute = scheduleNew.getSceneworkMinute();
                            alarmTask.isEnable = scheduleNew.isEnable();
                            alarmTask.sceneId = item.getId();
                            // Every scene item gets alarm id id + 50, so several scene items
                            // produce several alarm tasks with the same alarm id.
                            alarmTask.alarmId = scheduleNew.getId() + 50;
                            taskNewList.add(alarmTask);
                        }

                    }

                }else if(item.getItemType() == ScheduleItem.GROUP_TYPE){
                    if(scheduleNew.getTriggerType() == 1){
                        Group group = Groups.getInstance().getByMeshAddress(item.getId());
                        if(group != null){
                            // 先新建场景，用于存放该组设置后的状态，再添加定时器
                            if(scheduleNew.isTurnOn()){
                                // The type 9 (TASK_NEW_SCENE) task for scene id + 50 is added only
                                // for the first group item; later groups find it by mesh address 0
                                // and reuse it.
                                if(getTask(taskNewList, 9, scheduleNew.getId() + 50, 0) == null){
                                    SceneTask sceneTask = new SceneTask();
                                    sceneTask.typeTask = 9;
                                    sceneTask.sceneId = scheduleNew.getId() + 50;
                                    taskNewList.add(sceneTask);
                                }
                                // One type 1 scene task per group stores that group's brightness,
                                // colour temperature and fade time as the on state of scene id +
                                // 50.
                                SceneTask sceneTask = new SceneTask();
                                sceneTask.typeTask = 1; //表示添加场景
                                sceneTask.color = 0;
                                sceneTask.br30TempColor = item.getBr30TempColor();
                                sceneTask.tempColor = item.getTempColor();
                                sceneTask.fadeTime = item.getFadeTime();
                                sceneTask.brightness = item.getBrightness();
                                sceneTask.solCct = item.getSolCCT();
                                sceneTask.isOpenLight = true;
                                sceneTask.sceneId = scheduleNew.getId() + 50;
                                sceneTask.messAddress = group.groupID;
                                taskNewList.add(sceneTask);

                                // Removes the alarm added for an earlier group, matched by type 2
                                // and scene id whatever its mesh address, so one turn-on alarm
                                // remains. Trace with groups A then B: new scene, scene(A),
                                // alarm(A), scene(B), then alarm(A) is removed and alarm(B) added.
                                if(getTask(taskNewList,2, scheduleNew.getId() + 50) != null){
                                    taskNewList.remove(getTask(taskNewList,2, scheduleNew.getId() + 50));
                                }

                                AlarmTask alarmTask= new AlarmTask();
                                alarmTask.messAddress = group.groupID;
                                alarmTask.typeTask = 2;  //表示新建定时器
                                // Group alarms take their times from the group getters, not the
                                // scene getters used for trigger type 0.
                                alarmTask.workDate = scheduleNew.getGroupWorkDay();
                                alarmTask.workHour =scheduleNew.getGroupTurnOnHour();
                                alarmTask.workMinute = scheduleNew.getGroupTurnOnMinute();
                                alarmTask.isEnable = scheduleNew.isEnable();
                                alarmTask.sceneId = scheduleNew.getId()+50;
                                alarmTask.alarmId = scheduleNew.getId() + 50;
                                taskNewList.add(alarmTask);
                            }

                            // Same sequence as turn-on but with id 151 - id, isOpenLight false and
                            // the turn-off time; schedule id 3 uses 148.
                            if(scheduleNew.isTurnOff()){
                                if(getTask(taskNewList, 9, 151 - scheduleNew.getId(), 0) == null){
                                    SceneTask sceneTask = new SceneTask();
                                    sceneTask.typeTask = 9;
                                    sceneTask.sceneId = 151 - scheduleNew.getId();
                                    taskNewList.add(sceneTask);
                                }
                                SceneTask sceneTask = new SceneTask();
                                sceneTask.typeTask = 1; //表示添加场景
                                sceneTask.color = 0;
                                sceneTask.br30TempColor = item.getBr30TempColor();
                                sceneTask.tempColor = item.getTempColor();
                                sceneTask.fadeTime = item.getFadeTime();
                                sceneTask.brightness = item.getBrightness();
                                sceneTask.solCct = item.getSolCCT();
                                sceneTask.isOpenLight = false;
                                sceneTask.sceneId = 151 - scheduleNew.getId();
                                sceneTask.messAddress = group.groupID;
                                taskNewList.add(sceneTask);

                                if(getTask(taskNewList,2, 151 - scheduleNew.getId()) != null){
                                    taskNewList.remove(getTask(taskNewList,2, 151 - scheduleNew.getId()));
                                }

                                // After the single removal above, a turn-off alarm is added only
                                // if no type 2 task with this scene id remains.
                                if(getTask(taskNewList,2, 151 - scheduleNew.getId())  == null){
                                    AlarmTask alarmTask= new AlarmTask();
                                    alarmTask.messAddress = group.groupID;
                                    alarmTask.typeTask = 2;  //表示新建定时器
                                    alarmTask.workDate = scheduleNew.getGroupWorkDay();
                                    alarmTask.workHour =scheduleNew.getGroupTurnOffHour();
                                    alarmTask.workMinute = scheduleNew.getGroupTurnOffMinute();
                                    alarmTask.isEnable = scheduleNew.isEnable();
                                    alarmTask.sceneId = 151 - scheduleNew.getId();
                                    alarmTask.alarmId = 151 - scheduleNew.getId();
                                    taskNewList.add(alarmTask);
                                }

                            }
                        }
                    }
                }
            }
        }
    }




    /**
     * Rebuilds only taskList to switch a schedule's alarms on or off; the result is always false
     * and the tasks are left in taskList.
     */
    public boolean enableSmartControl(Schedule scheduleEnable, boolean isEnable){
        taskList.clear();

        // true maps to 5 (TASK_ENABLE_ALARM), false to 6 (TASK_DISABLE_ALARM).
        int typeTask = isEnable ? TASK_ENABLE_ALARM : TASK_DISABLE_ALARM;
        for(int i = 0; i < scheduleEnable.getScheduleItems().size(); i++){
            ScheduleItem item = scheduleEnable.getScheduleItems().get(i);
            {
                if(item.getItemType() == ScheduleItem.SCENE_TYPE){
                    if(scheduleEnable.getTriggerType() == 0){
                        Scene scene = Scenes.getInstance().getByMeshAddress(item.getId());
                        if(scene != null){
                            // One alarm task per light in the scene's actions, addressed by that
                            // light's device id.
                            List<Light> lights = scene.getActions();
                            for(int j = 0; j < lights.size(); j++){
                                Light light = lights.get(j);
                                // A device that already has a task of this type and alarm id is
                                // skipped, so a light shared by two scene items gets one task. The
                                // cast inside getAlarmTask holds because this method puts only
                                // AlarmTask objects into taskList after clearing it.
                                CmdTask task = getAlarmTask(taskList, typeTask, scheduleEnable.getId() + 50, light.deviceID);
                                if (task == null) {
                                    AlarmTask alarmTask = new AlarmTask();
                                    alarmTask.messAddress = light.deviceID;
                                    alarmTask.typeTask = typeTask;  //表示启用或禁用定时器
                                    alarmTask.workDate = scheduleEnable.getSceneWorkDay();
                                    alarmTask.workHour = scheduleEnable.getSceneWorkHour();
                                    alarmTask.workMinute = scheduleEnable.getSceneworkMinute();
                                    alarmTask.sceneId = item.getId();
                                    alarmTask.isEnable = scheduleEnable.isEnable();
                                    alarmTask.alarmId = scheduleEnable.getId() + 50;
                                    taskList.add(alarmTask);
                                }
                            }
                        }

                    }
                }else if(item.getItemType() == ScheduleItem.GROUP_TYPE){
                    // Group schedules are sent as type 4 (TASK_MODIFY_ALARM) carrying isEnable,
                    // with the creation ids id + 50 and 151 - id; each group item adds its own
                    // pair, with no deduplication.
                    if(scheduleEnable.getTriggerType() == 1){
                        Group group = Groups.getInstance().getByMeshAddress(item.getId());
                        if(group != null){
                            if(scheduleEnable.isTurnOn()){
                                AlarmTask alarmTask= new AlarmTask();
                                alarmTask.messAddress = group.groupID;
                                alarmTask.typeTask = 4;  //表示修改定时器
                                alarmTask.workDate = scheduleEnable.getGroupWorkDay();
                                alarmTask.workHour =scheduleEnable.getGroupTurnOnHour();
                                alarmTask.workMinute = scheduleEnable.getGroupTurnOnMinute();
                                alarmTask.isEnable = scheduleEnable.isEnable();
                                alarmTask.sceneId = scheduleEnable.getId()+50;
                                alarmTask.alarmId = scheduleEnable.getId() + 50;
                                taskList.add(alarmTask);
                            }

                            if(scheduleEnable.isTurnOff()){
                                AlarmTask alarmTask= new AlarmTask();
                                alarmTask.messAddress = group.groupID;
                                alarmTask.typeTask = 4;  //表示修改定时器
                                alarmTask.workDate = scheduleEnable.getGroupWorkDay();
                                alarmTask.workHour =scheduleEnable.getGroupTurnOffHour();
                                alarmTask.workMinute = scheduleEnable.getGroupTurnOffMinute();
                                alarmTask.isEnable = scheduleEnable.isEnable();
                                alarmTask.sceneId = 151 - scheduleEnable.getId();
                                alarmTask.alarmId = 151 - scheduleEnable.getId();
                                taskList.add(alarmTask);
                            }


                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * Returns the live list, not a copy; the next generating call clears and refills it.
     */
    public List<CmdTask> getTaskList(){
        return taskList;
    }

    /**
     * Returns the first task matching type, mesh address and alarm id, or null; each entry whose
     * type and mesh address match is cast to AlarmTask, so those entries must be AlarmTask
     * objects.
     */
    private CmdTask getAlarmTask(List<CmdTask> list, int type, int alarmId, int messAddress) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).typeTask == type && list.get(i).messAddress == messAddress && ((AlarmTask) list.get(i)).alarmId == alarmId) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the first match on type, scene id and mesh address, or null; setTaskNewList passes
     * mesh address 0 to find its type 9 scene tasks.
     */
    private CmdTask getTask(List<CmdTask> list, int type, int sceneId, int messAddress) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).typeTask == type && list.get(i).messAddress == messAddress&& list.get(i).sceneId == sceneId) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Same search without the mesh address test, so an entry for any group with this type and
     * scene id matches.
     */
    private CmdTask getTask(List<CmdTask> list, int type, int sceneId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).typeTask == type && list.get(i).sceneId == sceneId) {
                return list.get(i);
            }
        }
        return null;
    }


}

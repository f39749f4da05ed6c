/*
 * Holds one alarm entry (alarmId, workDate, workHour, workMinute and an enabled flag) on top of
 * the inherited typeTask, messAddress and sceneId; equals matches two entries only when all eight
 * fields agree.
 */
package com.ge.daldemex.ui.schedule.task;

public class AlarmTask extends CmdTask{

    public int alarmId;

    public int workDate;

    public int workHour;
    public int workMinute;

    public boolean isEnable;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof AlarmTask){
            AlarmTask task = (AlarmTask)obj;

            if(task.typeTask == this.typeTask
                    && task.messAddress == this.messAddress
                    && task.alarmId == this.alarmId
                    && task.sceneId == this.sceneId
                    && task.workDate == this.workDate
                    && task.workHour == this.workHour
                    && task.workMinute == this.workMinute
                    && task.isEnable == this.isEnable
                    ){
                return true;
            }
        }
        // Reached on a type mismatch or any differing field; CmdTask keeps Object identity
        // equality, so this returns false unless obj is this very instance.
        return super.equals(obj);
    }
}

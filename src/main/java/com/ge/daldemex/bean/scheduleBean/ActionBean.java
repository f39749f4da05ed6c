/*
 * Base action holding only the trigger type, which the schedule converter reads to pick an action
 * subclass.
 */
package com.ge.daldemex.bean.scheduleBean;

public class ActionBean {
    private int triggerType;    // 0=SceneAction, 1=GroupAction

    public int getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }
}

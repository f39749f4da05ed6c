package com.ge.daldemex.bean.scheduleBean;

/**
 * When a schedule runs: the week mask (cyc, bit 0 Sunday ... bit 6 Saturday), the start time
 * and, for on/off timers, the end time ("yyyy-MM-dd HH:mm"), and what it does (a GroupActionBean
 * or SceneActionBean, told apart by ActionBean.triggerType).
 */
public class TriggerBean {
    private int cyc;
    private String startTime;
    private String endTime;
    private ActionBean action;

    public int getCyc() {
        return cyc;
    }

    public void setCyc(int cyc) {
        this.cyc = cyc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}

/*
 * Scene action, chosen by the schedule converter when the action JSON has trigger type 0, holding
 * a scene ID and a timer ID.
 */
package com.ge.daldemex.bean.scheduleBean;

public class SceneActionBean extends ActionBean {

    public SceneActionBean() {
    }

    public SceneActionBean(int sceneID, int timerID) {
        this.sceneID = sceneID;
        this.timerID = timerID;
    }

    private int sceneID;
    private int timerID;

    public int getSceneID() {
        return sceneID;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    /**
     * Gson reads and writes the JSON key timerID by the field's name, whatever these accessors are
     * called.
     */
    public int getTimeID() {
        return timerID;
    }

    public void setTimeID(int timeID) {
        this.timerID = timeID;
    }
}

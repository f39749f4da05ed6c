/*
 * Base fields that AlarmTask and SceneTask both compare in equals: task type, messAddress and
 * scene id.
 */
package com.ge.daldemex.ui.schedule.task;

public class CmdTask {
    public int typeTask;

    public int messAddress;

    public int sceneId;


}

/*
 * Holds the light state for one scene task: on/off, brightness, color, tempColor, br30TempColor,
 * solCct and fadeTime, plus the inherited typeTask, messAddress and sceneId.
 */
package com.ge.daldemex.ui.schedule.task;

public class SceneTask extends CmdTask{

    public int br30TempColor;

    public int tempColor;

    public boolean isOpenLight;

    public int brightness;

    public int color;

    public int fadeTime;

    public int solCct;


    @Override
    public boolean equals(Object obj) {

        if(obj instanceof SceneTask){
            SceneTask task = (SceneTask)obj;

            // All ten fields must match, so two scenes that differ only in fadeTime or solCct
            // count as different.
            if(task.messAddress == this.messAddress
                    && task.sceneId == this.sceneId
                    && task.typeTask == this.typeTask
                    && task.br30TempColor == this.br30TempColor
                    && task.tempColor == this.tempColor
                    && task.isOpenLight == this.isOpenLight
                    && task.brightness == this.brightness
                    && task.color == this.color
                    && task.fadeTime == this.fadeTime
                    && task.solCct == this.solCct
                    ){
                return true;
            }
        }
        // Reached on a type mismatch or any differing field; CmdTask does not override equals, so
        // this is identity equality and gives true only when obj is this same object.
        return super.equals(obj);
    }
}

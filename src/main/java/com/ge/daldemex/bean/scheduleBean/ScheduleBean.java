/*
 * Schedule entity persisted through greenDAO: scalar fields map to columns, and the trigger object
 * goes to and from a JSON string through the nested converter. The unique key is rebuilt from the
 * owning databaseSub and the schedule ID each time it is read, so it follows those two fields. On
 * load the converter parses the whole trigger with Gson, then parses the action text again to pick
 * a concrete action subclass from its trigger type.
 */
package com.ge.daldemex.bean.scheduleBean;

import com.ge.daldemex.database.newdatabase.DaoSubInterface;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleBean implements DaoSubInterface {

    private Long id;

    private String unique;

    private String databaseSub;

    private int scheduleID;
    private String name;
    private boolean state;
    private int triggerType;
    private TriggerBean trigger;

    public int getScheduleID() {
        return scheduleID;
    }

    public void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public TriggerBean getTrigger() {
        return trigger;
    }

    public void setTrigger(TriggerBean trigger) {
        this.trigger = trigger;
    }

    public ScheduleBean() {

    }

    public ScheduleBean(int scheduleID, String name, boolean state, int triggerType, TriggerBean trigger) {
        this.scheduleID = scheduleID;
        this.name = name;
        this.state = state;
        this.triggerType = triggerType;
        this.trigger = trigger;
    }

    public ScheduleBean(int scheduleID, String name, boolean state, int triggerType,
            TriggerBean trigger, String databaseSub, String unique, Long id) {
        this.scheduleID = scheduleID;
        this.name = name;
        this.state = state;
        this.triggerType = triggerType;
        this.trigger = trigger;
        this.databaseSub = databaseSub;
        this.unique = unique;
        this.id = id;
    }

    @Override
    public void setDatabaseSub(String user) {
        this.databaseSub = user;
    }

    @Override
    public String getDatabaseSub() {
        return this.databaseSub;
    }

    @Override
    public String getUnique() {
        // Recomputed on every call, so a value given to setUnique or the constructor is replaced;
        // e.g. databaseSub "u1" and scheduleID 7 give "u1-7", and a null databaseSub gives
        // "null-7".
        this.unique = getDatabaseSub()+ "-" + scheduleID;
        return this.unique;
    }
    public boolean getState() {
        return this.state;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public static final class XDeviceConverter implements PropertyConverter<TriggerBean, String> {

        @Override
        public TriggerBean convertToEntityProperty(String databaseValue) {
            TriggerBean triggerBeans = null;
            try {
                triggerBeans = new Gson().fromJson(databaseValue, TriggerBean.class);
            } catch (JsonSyntaxException e) {
                return triggerBeans;
            }
            try {
                JSONObject jsonObject = new JSONObject(databaseValue);
                // The action text is parsed twice: first as the base type only to read
                // triggerType, then as the matching subclass, so the subclass fields are filled
                // in; a missing "action" key throws JSONException, which is logged and leaves the
                // action from the first pass.
                String strActions = jsonObject.getString("action");
                ActionBean actionBean = new Gson().fromJson(strActions, ActionBean.class);
                // 1 selects GroupActionBean and 0 selects SceneActionBean; any other value leaves
                // the action that the first Gson pass produced.
                if (actionBean.getTriggerType() == 1) {
                    //GroupAction
                    GroupActionBean groupActionBeans = new Gson().fromJson(strActions, GroupActionBean.class);
                    triggerBeans.setAction(groupActionBeans);
                } else if (actionBean.getTriggerType() == 0) {
                    //SceneAction
                    SceneActionBean sceneActionBeans = new Gson().fromJson(strActions, SceneActionBean.class);
                    triggerBeans.setAction(sceneActionBeans);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return triggerBeans;
        }

        @Override
        public String convertToDatabaseValue(TriggerBean entityProperty) {
            // Gson writes the object's fields, including the action's triggerType, which is what
            // convertToEntityProperty reads back to choose the subclass.
            return new Gson().toJson(entityProperty);
        }
    }
}

/*
 * Stores a list of ActionScene objects in one string column: Gson writes it as JSON and reads it
 * back, and the TypeToken keeps the element type so entries come back as ActionScene objects.
 */
package com.ge.daldemex.database.newdatabase.converter;

import com.ge.daldemex.bean.ActionScene;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ActionSceneListConverter implements PropertyConverter<List<ActionScene>, String> {

    @Override
    public List<ActionScene> convertToEntityProperty(String str) {
        Type type = new TypeToken<List<ActionScene>>(){}.getType();
        return (new Gson()).fromJson(str, type);
    }

    @Override
    public String convertToDatabaseValue(List<ActionScene> entityProperty) {
        return (new Gson()).toJson(entityProperty);
    }
}

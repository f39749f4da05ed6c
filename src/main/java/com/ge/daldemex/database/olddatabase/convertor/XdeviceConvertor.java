/*
 * Converts an XDevice to and from a JSON string column for greenDAO. Writing serializes through
 * XlinkAgent.deviceToJson, and reading parses the text back through XlinkAgent.JsonToDevice.
 */
package com.ge.daldemex.database.olddatabase.convertor;

import de.greenrobot.dao.converter.PropertyConverter;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class XdeviceConvertor implements PropertyConverter<XDevice, String> {

    @Override
    public XDevice convertToEntityProperty(String databaseValue) {
        XDevice xdevice = null;
        try {
            JSONObject jsonObject = new JSONObject(databaseValue);
            xdevice = XlinkAgent.JsonToDevice(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return xdevice;
    }

    @Override
    public String convertToDatabaseValue(XDevice entityProperty) {
        JSONObject jsonObject = XlinkAgent.deviceToJson(entityProperty);
        return jsonObject.toString();
    }
}

/*
 * Builds each cloud request from a path under baseUrl, an Access-Token header and a JSON body,
 * then hands it to HttpHelper's shared client through send. The helpers request, post and get
 * share the header step, and json turns alternating keys and values into the JSON text most calls
 * send. A few calls build their own Request: syncLogin runs on the calling thread without the
 * header, and amazonGetToken sends a form to the token service instead of the cloud.
 */
package com.ge.daldemex.http;

import com.ge.daldemex.bean.BuriedDataPointBean;
import com.ge.daldemex.bean.VirtualDeviceDataPointBean;
import com.ge.daldemex.model.UpgradeTask;
import com.ge.daldemex.utils.GsonUtil;
import com.ge.daldemex.utils.UserUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The cloud API the app calls. Every call but sign-in, sign-up and the password reset mail carries
 * the user's Access-Token. Answers come back through HttpHelper.ResultCallback; a refusal is a
 * non-200 status whose body parses as ErrorEntity. The base URL is the system property
 * daldemex.cloud.url when it is set.
 */
public class HttpManage {

    /** Product of a mesh (BLE) place, kept in the cloud as a virtual device. */
    public static final String PRODUCT_ID = "1607d2ad150cb2001607d2ad150cb201";
    /**
     * Product id sent by checkFirmwareTask when isBle is false.
     */
    public static final String HUB_PRODUCTID = "160fa2b07d45ba00160fa2b07d45ba01";
    public static final String SOL_PRODUCTID = "160fa6b2279f03e9160fa6b2279f4801";

    /**
     * Sent as corp_id by sign-in, sign-up and the forgotten-password call.
     */
    public static final String CORP_ID = "YOUR_CORP_ID";
    /**
     * Used whenever the daldemex.cloud.url property is unset.
     */
    private static final String DEFAULT_URL = "https://api.lighting.example/v2";
    private static final String AMAZON_TOKEN_URL = "https://api.amazon.com/auth/o2/token";
    /**
     * Sent as client_id in the authorization-code exchange.
     */
    private static final String AMAZON_CLIENT_ID = "YOUR_AMAZON_CLIENT_ID";

    private static HttpManage instance;
    private final Gson gson = new Gson();

    /**
     * synchronized so that concurrent first calls share one instance.
     */
    public static synchronized HttpManage getInstance() {
        if (instance == null) {
            instance = new HttpManage();
        }
        return instance;
    }

    private static String baseUrl() {
        // The property is read on every request, so setting it at run time redirects later calls.
        return System.getProperty("daldemex.cloud.url", DEFAULT_URL);
    }

    private static String amazonTokenUrl() {
        String url = System.getProperty("daldemex.cloud.url");
        // With the override set, the token exchange goes to that host as well: a base X gives X
        // followed by /auth/o2/token.
        return url == null ? AMAZON_TOKEN_URL : url + "/auth/o2/token";
    }

    private static String accessToken() {
        // With no signed-in user or no token this gives an empty string, so the header is still
        // sent, but with an empty value.
        return UserUtil.getUser() == null || UserUtil.getUser().getAccessToken() == null ? "" : UserUtil.getUser().getAccessToken();
    }

    private Request.Builder request(String path) {
        return new Request.Builder().url(baseUrl() + path).header("Access-Token", accessToken());
    }

    private Request post(String path, Object body) {
        // A String body is treated as ready JSON and sent as is; any other object is serialized by
        // Gson, so setDeviceProperty's pre-serialized text is not encoded a second time.
        return request(path).post(HttpHelper.jsonBody(body instanceof String ? (String) body : gson.toJson(body))).build();
    }

    private Request put(String path, Object body) {
        return request(path).put(HttpHelper.jsonBody(gson.toJson(body))).build();
    }

    private Request get(String path) {
        return request(path).get().build();
    }

    /**
     * Arguments alternate key and value: json("email", e, "source", 2) gives
     * {"email":e,"source":2}. An odd count reads past the end and throws
     * ArrayIndexOutOfBoundsException, and a key that is not a String throws ClassCastException.
     */
    private static JSONObject json(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                o.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked; org.json raises it for a null
            // key or for a NaN or infinite number.
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private <T> void send(Request request, HttpHelper.ResultCallback<T> callback) {
        HttpHelper.getInstance().enqueue(request, callback);
    }

    // ---- user ----

    public void login(String email, String pwd, HttpHelper.ResultCallback<String> callback) {
        // The sign-in reply reaches a String callback raw, so the caller parses the tokens or
        // ErrorEntity itself.
        send(post("/user_auth", json("email", email, "password", pwd, "corp_id", CORP_ID).toString()), callback);
    }

    /** Signs in on the calling thread and returns the reply (used by TokenInterceptor). */
    public String syncLogin(String email, String pwd) throws IOException {
        // No Access-Token header is set here, since this call is what obtains a new token; execute
        // blocks, so callers must be off the main thread.
        Request r = new Request.Builder().url(baseUrl() + "/user_auth")
                .post(HttpHelper.jsonBody(json("email", email, "password", pwd, "corp_id", CORP_ID).toString())).build();
        return HttpHelper.getInstance().execute(r);
    }

    public void getUserMsg(String uid, HttpHelper.ResultCallback<String> callback) {
        send(get("/user/" + uid), callback);
    }

    public void registerUserByMail(String email, String name, String pwd, HttpHelper.ResultCallback<String> callback) {
        // source is fixed at 2 for every registration.
        send(post("/user_register", json("email", email, "nickname", name, "password", pwd, "corp_id", CORP_ID, "source", 2).toString()), callback);
    }

    public void forgetPasswd(String email, HttpHelper.ResultCallback<String> callback) {
        send(post("/user/password/forgot", json("email", email, "corp_id", CORP_ID).toString()), callback);
    }

    public void resetPassword(String oldPassword, String newPassword, HttpHelper.ResultCallback<String> callback) {
        send(request("/user/password/reset").put(HttpHelper.jsonBody(
                json("old_password", oldPassword, "new_password", newPassword).toString())).build(), callback);
    }

    /** Sets the nickname of the signed-in user (mail is that user's account). */
    public void reName(String mail, String name, HttpHelper.ResultCallback<String> callback) {
        // The path uses the stored user's uid; the mail argument is not sent.
        send(request("/user/" + UserUtil.getUser().getUid()).put(HttpHelper.jsonBody(
                json("nickname", name).toString())).build(), callback);
    }

    // ---- places (cloud devices) ----

    public void getUserDeviceList(String uid, HttpHelper.ResultCallback<String> callback) {
        send(get("/user/" + uid + "/subscribe/devices?version=0"), callback);
    }

    /** Registers a mesh place; the reply holds its device_id. */
    public void addDevice(String uid, String meshName, String meshKey, String placeName, HttpHelper.ResultCallback<String> callback) {
        // A mesh key that is not a decimal int is sent as access_key 0: "1234" gives 1234, while
        // "abc" gives 0.
        int accessKey;
        try {
            accessKey = Integer.parseInt(meshKey);
        } catch (NumberFormatException e) {
            accessKey = 0;
        }
        send(post("/user/" + uid + "/register_device", json("mac", meshName, "product_id", PRODUCT_ID,
                "name", placeName, "access_key", accessKey).toString()), callback);
    }

    public void unSubscribeDevice(String uid, String placeId, HttpHelper.ResultCallback<String> callback) {
        // Unlike addDevice, a non-numeric placeId throws NumberFormatException on the caller's
        // thread, and the callback is never reached.
        send(post("/user/" + uid + "/unsubscribe", json("device_id", Integer.parseInt(placeId)).toString()), callback);
    }

    public void getDeviceProperty(String productId, String deviceId, HttpHelper.ResultCallback<String> callback) {
        send(get("/product/" + productId + "/device/" + deviceId + "/property"), callback);
    }

    /** Stores a place's data (PlaceExtend) as the device's extended property. */
    public void setDeviceProperty(String productId, String deviceId, Object property, HttpHelper.ResultCallback<String> callback) {
        // The property is serialized with GsonUtil's Gson rather than this class's, then passed as
        // a String so that post sends it unchanged.
        send(post("/product/" + productId + "/device/" + deviceId + "/property", GsonUtil.getGson().toJson(property)), callback);
    }

    public void getVirtualDeviceDataPoint(String productId, String deviceId, HttpHelper.ResultCallback<String> callback) {
        send(get("/product/" + productId + "/v_device/" + deviceId), callback);
    }

    public void setVirtualDeviceDataPoint(String productId, List<VirtualDeviceDataPointBean> dataPoints, HttpHelper.ResultCallback<String> callback) {
        // The list goes through post's own Gson and becomes a JSON array.
        send(post("/product/" + productId + "/v_device", dataPoints), callback);
    }

    // ---- shares ----

    public void shareWith(String placeId, String email, HttpHelper.ResultCallback<String> callback) {
        // expire and authority are fixed, so every share is sent with expire 7200 and RW rights.
        send(post("/share/device/valid", json("device_id", Integer.parseInt(placeId), "user", email,
                "mode", "app", "expire", 7200, "authority", "RW").toString()), callback);
    }

    public void getAllShare(HttpHelper.ResultCallback<String> callback) {
        send(get("/share/device/list"), callback);
    }

    public void acceptShare(String inviteCode, HttpHelper.ResultCallback<String> callback) {
        send(post("/share/device/accept", json("invite_code", inviteCode).toString()), callback);
    }

    public void denyShare(String inviteCode, HttpHelper.ResultCallback<String> callback) {
        send(post("/share/device/deny", json("invite_code", inviteCode).toString()), callback);
    }

    public void cancelShare(String inviteCode, HttpHelper.ResultCallback<String> callback) {
        send(post("/share/device/cancel", json("invite_code", inviteCode).toString()), callback);
    }

    public void deleteShare(String inviteCode, HttpHelper.ResultCallback<String> callback) {
        // The invite code is appended to the path, and the request uses DELETE with no body.
        send(request("/share/device/delete/" + inviteCode).delete().build(), callback);
    }

    // ---- firmware ----

    /** The newest firmware above version for a mesh place's bulbs (isBle) or its hub; null when there is none. */
    public void checkFirmwareTask(String deviceId, boolean isBle, String type, String version, String identify,
                                  HttpHelper.ResultCallback<UpgradeTask> callback) {
        // type, identify and version are parsed as ints before sending, so a non-numeric value
        // throws here on the caller's thread. The reply is parsed into UpgradeTask, and a non-200
        // status or empty body gives null.
        send(post("/upgrade/firmware/check/" + deviceId + "/geapp?useHttps=true", json("type", Integer.parseInt(type),
                "identify", Integer.parseInt(identify), "product_id", isBle ? PRODUCT_ID : HUB_PRODUCTID,
                "current_version", Integer.parseInt(version)).toString()), callback);
    }

    /** Reports the versions a hub or SOL place runs (deviceType names which, identify is not sent). */
    public void reportFirmware(String deviceId, String firmwareMod, String deviceType, String firmwareVersion,
                               String mcuMod, String mcuVersion, String identify, HttpHelper.ResultCallback<String> callback) {
        // Version strings go through toInt, so a blank or non-numeric version is reported as 0;
        // deviceType and identify are not part of the body.
        send(post("/upgrade/firmware/report/" + deviceId, json("firmware_mod", firmwareMod,
                "firmware_version", toInt(firmwareVersion), "mcu_mod", mcuMod, "mcu_version", toInt(mcuVersion)).toString()), callback);
    }

    /**
     * Trims first: " 12 " gives 12, while "v12" gives 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- usage analytics ----

    public void postBuriedDataPoint(List<BuriedDataPointBean> list, HttpHelper.ResultCallback<String> callback) {
        send(post("/buried_datapoint", GsonUtil.getGson().toJson(list)), callback);
    }

    // ---- Login with Amazon ----

    /** Exchanges a Login with Amazon authorization code for the tokens the SOL needs. */
    public void amazonGetToken(String code, String redirectUri, HttpHelper.ResultCallback<String> callback) {
        // Sends a form body rather than JSON, with no Access-Token header, since the request goes
        // to the token service and not the cloud.
        Request r = new Request.Builder().url(amazonTokenUrl()).post(new FormBody.Builder()
                .add("grant_type", "authorization_code").add("code", code)
                .add("redirect_uri", redirectUri).add("client_id", AMAZON_CLIENT_ID).build()).build();
        send(r, callback);
    }

    /** A refusal of the cloud: {"error":{"code":..,"msg":..}}. */
    public static class ErrorEntity {
        /**
         * Filled by Gson from the error key of a refusal body.
         */
        private Error error;

        public Error getError() {
            return error;
        }

        public int getCode() {
            // A body without an error object gives code 0 and message "", so callers can read both
            // without a null check.
            return error == null ? 0 : error.code;
        }

        public String getMsg() {
            return error == null ? "" : error.msg;
        }

        public static class Error {
            private int code;
            private String msg;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}

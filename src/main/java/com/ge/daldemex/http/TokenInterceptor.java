/*
 * OkHttp interceptor that lets each request through and, when the reply is HTTP 403, reads its
 * JSON error body. For one of three listed error codes it logs in again synchronously with the
 * stored credentials and saves the new tokens. It then re-sends the original request once with a
 * fresh Access-Token header. Other replies, other codes and unparsable bodies are returned
 * unchanged, apart from the re-buffered body.
 */
package com.ge.daldemex.http;

import android.text.TextUtils;
import android.util.Log;

import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * token拦截器,在token失效时重新登录获取token并重发请求
 */


public class TokenInterceptor implements Interceptor {

    public final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Response response = chain.proceed(originRequest);

        if (response.code() == 403) {
            Log.e(TAG, "response.code() == 403");

            // A response body can be read only once, so its text is copied into a new ResponseBody
            // with the same content type; callers further up can still read the 403 body.
            String responseString = response.body().string();
            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseString)).build();
            try {
                Log.e(TAG, "responseString:" + responseString);

                Gson gson = new Gson();

                HttpManage.ErrorEntity error = gson.fromJson(responseString, HttpManage.ErrorEntity.class);

                // Gson returns null for an empty body, so the rebuilt 403 response is passed back
                // untouched.
                if (error == null) {
                    return response;
                }

                // Only these three codes trigger a new login; any other 403 code falls to default
                // and returns the rebuilt response.
                switch (error.getCode()) {
                    case 4031002://access token 过期
                    case 4031003://access token 过期
                    case 4031022://access token 过期
                        //重新获取
                        if (getToken()) {
                            //拿到新的token,重新构建requset继续请求一次
                            Request newRequest = chain.request().newBuilder()
                                    .header("Access-Token", getAccessToken())  //添加新的token
                                    .build();
                            // header() replaced any earlier Access-Token value on the copy. This
                            // second response is returned whatever its code; there is no further
                            // retry, so a repeated 403 reaches the caller as is.
                            response = chain.proceed(newRequest);

                        }
                        break;
                    default:
                        break;
                }


            } catch (JsonSyntaxException e) {
                // Non-JSON 403 bodies land here, and the rebuilt 403 response is still returned.
                LogUtil.e(e.getMessage());
            }
        }


        return response;
    }


    /**
     * Logs in synchronously with the stored account and password, which must both be non-empty. On
     * a reply that holds an access token it saves both tokens and persists the user before
     * returning true, so getAccessToken reads the new value.
     */
    private boolean getToken() throws IOException {

        boolean returnFlag = false;

        if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getAccount()) && !TextUtils.isEmpty(UserUtil.getUser().getPassword())) {
            //向服务器请求新的token

            String httpResponse = HttpManage.getInstance().syncLogin(UserUtil.getUser().getAccount(), UserUtil.getUser().getPassword());

            Gson gson = new Gson();

            // A login reply that is not a JSON object of strings makes fromJson throw
            // JsonSyntaxException, which the catch in intercept handles. An IOException from
            // syncLogin is not caught and propagates out of intercept.
            Map<String, String> resultMap = gson.fromJson(httpResponse, new TypeToken<Map<String, String>>() {
            }.getType());

            if (resultMap != null && !TextUtils.isEmpty(resultMap.get("access_token"))) {
                String access_token = resultMap.get("access_token");
                String refresh_token = resultMap.get("refresh_token");

                UserUtil.getUser().setAccessToken(access_token);
                UserUtil.getUser().setRefreshToken(refresh_token);
                UserUtil.updataUser();
                returnFlag = true;
            }

        }


        return returnFlag;
    }


    /**
     * Returns an empty string when there is no stored user, otherwise whatever access token that
     * user holds.
     */
    private String getAccessToken() {

        String accessToken = "";

        if (UserUtil.getUser() != null) {
            accessToken = UserUtil.getUser().getAccessToken();
        }

        return accessToken;
    }
}

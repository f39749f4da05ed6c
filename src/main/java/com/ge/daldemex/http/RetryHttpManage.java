/*
 * Wraps five one-shot HTTP calls (login, user info, adding a place, the user's device list, device
 * property) with retry on failure. Each method hands an inner callback to HttpManage or
 * DataToHostManage. When that callback reports an error, it calls the same method again with the
 * count lowered by one, and when the count runs out it calls onError on the caller's
 * ResultCallback. On success the status code and raw response string go straight to onResponse, so
 * the caller's callback is reached only by success or by exhausted retries, never by an
 * intermediate failure. Retries start from the error callback with no delay between attempts.
 */
package com.ge.daldemex.http;

import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.UserUtil;

import okhttp3.Request;

public class RetryHttpManage {

    public final String TAG = "RetryHttpManage";

    /**
     * Lazily created shared instance; nothing in this class clears it.
     */
    private static RetryHttpManage instance;


    public RetryHttpManage() {
    }

    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static RetryHttpManage getInstance() {
        if (instance == null) {
            instance = new RetryHttpManage();
        }
        return instance;
    }


    /**
     * Caller-side callback; the methods below use it as a raw type, so result arrives as the
     * untyped response String from the HTTP layer.
     */
    public abstract static class ResultCallback<T> {

        /**
         * 操作成功时回调
         */
        public abstract void onResponse(int code, T result);

        /**
         * 操作失败时回调
         */
        public abstract void onError();

        /**
         * 重试时回调
         */
        public abstract void onRetry(int count);
    }


    /**
     * retryCount is the total number of attempts. With 3, a failure lowers it to 2 and retries,
     * and a second failure lowers it to 1 and retries. The third failure sees 1 - 1 == 0 and calls
     * onError, so three requests are made in all. A count of 1 makes exactly one request.
     */
    public void login(final String email, final String pwd, final int retryCount, final ResultCallback resultCallback) {
        LogUtil.LogXlink("call login http request");

        HttpManage.getInstance().login(email, pwd, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                LogUtil.LogXlink("login http request onError:" + e.getMessage());

                // Recursion passes the same email, password and caller callback, so every attempt
                // uses identical input and only the last outcome reaches the caller.
                if (retryCount - 1 != 0) {//还有重试次数
                    LogUtil.LogXlink("retry call login http request");
                    login(email, pwd, retryCount - 1, resultCallback);
                } else {
                    LogUtil.LogXlink("call login http request fail");
                    if (resultCallback != null) {//重试次数用完
                        resultCallback.onError();
                    }
                }
            }

            @Override
            public void onResponse(int code, String response) {
                LogUtil.LogXlink("login http response success!");
                // Success is reported with whatever status code the HTTP layer delivers here; this
                // wrapper does not inspect code.
                if (resultCallback != null) {
                    resultCallback.onResponse(code, response);
                }
            }
        });
    }


    /**
     * Same retry scheme as login, keyed by uid; each retry re-sends the original uid.
     */
    public void getUserMsg(final String uid, final int retryCount, final ResultCallback resultCallback) {
        LogUtil.LogXlink("call getUserMsg http request");

        HttpManage.getInstance().getUserMsg(uid, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                LogUtil.LogXlink("getUserMsg http request onError:" + e.getMessage());

                if (retryCount - 1 != 0) {//还有重试次数
                    LogUtil.LogXlink("retry call getUserMsg http request");
                    getUserMsg(uid, retryCount - 1, resultCallback);
                } else {
                    LogUtil.LogXlink("call getUserMsg http request fail");
                    if (resultCallback != null) {//重试次数用完
                        resultCallback.onError();
                    }
                }
            }

            @Override
            public void onResponse(int code, String response) {
                LogUtil.LogXlink("getUserMsg http response success!");
                if (resultCallback != null) {
                    resultCallback.onResponse(code, response);
                }
            }
        });
    }

    /**
     * Goes through DataToHostManage instead of HttpManage, but counts and reports retries the same
     * way as login, resending the same PlaceSort object each time.
     */
    public void addPlaceToHost(final PlaceSort place, final int retryCount, final ResultCallback resultCallback) {
        LogUtil.LogXlink("call addPlaceToHost http request");
        DataToHostManage.addPlaceToHost(place, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                LogUtil.LogXlink("addPlaceToHost http request onError:" + e.getMessage());

                if (retryCount - 1 != 0) {//还有重试次数
                    LogUtil.LogXlink("retry call addPlaceToHost http request");
                    addPlaceToHost(place, retryCount - 1, resultCallback);
                } else {
                    LogUtil.LogXlink("call addPlaceToHost http request fail");
                    if (resultCallback != null) {//重试次数用完
                        resultCallback.onError();
                    }
                }
            }

            @Override
            public void onResponse(int code, String response) {
                LogUtil.LogXlink("addPlaceToHost http response success!");
                if (resultCallback != null) {
                    resultCallback.onResponse(code, response);
                }
            }
        });
    }

    /**
     * The request always uses the stored user's uid; the uid argument only travels into recursive
     * retries and is never sent. Each retry reads the stored user again, so if it has been cleared
     * meanwhile, the next attempt takes the no-user branch and calls onError at once.
     */
    public void getUserDeviceList(final String uid, final int retryCount, final ResultCallback resultCallback) {
        LogUtil.LogXlink("call getUserDeviceList http request");

        // With no stored user or uid, no request is made and onError fires once.
        if (UserUtil.getUser() != null && UserUtil.getUser().getUid() != null) {
            // Concatenation with an empty string yields a String form of the uid for the request.
            HttpManage.getInstance().getUserDeviceList(UserUtil.getUser().getUid() + "", new HttpHelper.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                    LogUtil.LogXlink("getUserDeviceList http request onError:" + e.getMessage());

                    if (retryCount - 1 != 0) {//还有重试次数
                        LogUtil.LogXlink("retry call getUserDeviceList http request");
                        getUserDeviceList(uid, retryCount - 1, resultCallback);
                    } else {
                        LogUtil.LogXlink("call getUserDeviceList http request fail");
                        if (resultCallback != null) {//重试次数用完
                            resultCallback.onError();
                        }
                    }
                }

                @Override
                public void onResponse(int code, String response) {
                    LogUtil.LogXlink("getUserDeviceList http response success!");
                    if (resultCallback != null) {
                        resultCallback.onResponse(code, response);
                    }
                }
            });
        } else {
            LogUtil.LogXlink("call getUserDeviceList http request fail");
            if (resultCallback != null) {
                resultCallback.onError();
            }
        }
    }

    /**
     * Retries with the same product and device ids; deviceId appears in every log line, so
     * attempts for different devices can be told apart in the log.
     */
    public void getDeviceProperty(final String productID, final String deviceId, final int retryCount, final ResultCallback resultCallback) {
        LogUtil.LogXlink("call getDeviceProperty http request,device id=" + deviceId);
        HttpManage.getInstance().getDeviceProperty(productID, deviceId, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.LogXlink("getDeviceProperty http request onError:" + e.getMessage());
                if (retryCount - 1 != 0) {//还有重试次数
                    LogUtil.LogXlink("retry call getDeviceProperty http request,device id=" + deviceId);
                    getDeviceProperty(productID, deviceId, retryCount - 1, resultCallback);
                } else {
                    LogUtil.LogXlink("call getDeviceProperty http request fail,device id=" + deviceId);
                    if (resultCallback != null) {//重试次数用完
                        resultCallback.onError();
                    }
                }
            }

            @Override
            public void onResponse(int code, String response) {
                LogUtil.LogXlink("getDeviceProperty http response success!device id=" + deviceId);
                if (resultCallback != null) {
                    resultCallback.onResponse(code, response);
                }
            }
        });
    }


}

// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);
    void onError(String code, String message);
}

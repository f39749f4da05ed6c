// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

public interface IOtaListener {
    void onSuccess(int otaType);
    void onFailure(int otaType, String code, String error);
    void onFailureWithText(int otaType, String code, OTAErrorMessageBean messageBean);
    void onProgress(int otaType, int progress);
    void onTimeout(int otaType);
    void onStatusChanged(int otaStatus, int otaType);
}

/*
 * Builds a new CameraCloudSDK on every call, serving as a factory function.
 */
package com.selrono.tuyasdk.device

import com.tuya.smart.camera.middleware.cloud.CameraCloudSDK

internal object CameraCloudSdkFactory : (() -> CameraCloudSDK) {

    override fun invoke(): CameraCloudSDK {
        return CameraCloudSDK()
    }
}

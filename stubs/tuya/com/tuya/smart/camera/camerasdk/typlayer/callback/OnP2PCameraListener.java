// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {
    void receiveFrameDataForMediaCodec(int camera, byte[] data, int width, int height, byte[] info, boolean isKeyFrame, int codec);
    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera);
    void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus);
    void onReceiveAudioBufferData(int sampleRate, int channels, int bitWidth, long timestamp, long progress, long duration);
    void onReceiveSpeakerEchoData(ByteBuffer data, int sampleRate);
}

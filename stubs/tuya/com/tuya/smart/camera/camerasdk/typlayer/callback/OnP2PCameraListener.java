// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

import java.nio.ByteBuffer;

public interface OnP2PCameraListener {
    void receiveFrameDataForMediaCodec(int camera, byte[] data, int width, int height, byte[] info, boolean isKeyFrame, int codec);
    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int frameRate, int isKeyFrame, long timestamp, long progress, long duration, Object camera);
    void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus);
    void onReceiveAudioBufferData(int sampleRate, int channels, int bitWidth, long timestamp, long progress, long duration);
    void onReceiveSpeakerEchoData(ByteBuffer data, int sampleRate);
}

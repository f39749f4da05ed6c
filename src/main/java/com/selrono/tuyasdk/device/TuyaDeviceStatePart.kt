/*
 * Models a camera device's state as a set of small typed parts, each a data class holding one
 * value such as connection, mute, playback or cloud storage status. Every part exposes a key,
 * which is its own companion object typed with that part's class. All instances of one part kind
 * therefore share a single key, so code can tell parts apart by kind regardless of the values they
 * carry.
 */
package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.playback.TuyaCloudPlaybackCredentials
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import java.util.Date

sealed class TuyaDeviceStatePart {
    /**
     * Two parts of the same kind with different values, such as Mute(true) and Mute(false), return
     * the identical key object.
     */
    abstract val key: TuyaDeviceStatePartKey<*>

    data class Connection(val connection: TuyaDeviceConnection) : TuyaDeviceStatePart() {
        // The key is a getter, not a constructor property, so a data class's generated equals,
        // hashCode and copy ignore it and compare only the held value.
        override val key: Key
            get() = Key

        // Naming the companion Key lets callers refer to it as Connection or as Connection.Key.
        companion object Key : TuyaDeviceStatePartKey<Connection>
    }

    data class CameraStream(val playing: Boolean, val streamId: Int) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<CameraStream>
    }

    data class Online(val online: Boolean) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<Online>
    }

    data class Mute(val muted: Boolean) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<Mute>
    }

    data class AudioTalk(val talking: Boolean) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<AudioTalk>
    }

    data class LocalRecording(val enabled: Boolean) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<LocalRecording>
    }

    data class LocalRecordingTimestamp(val startedAt: Date) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<LocalRecordingTimestamp>
    }

    /**
     * The type is fully qualified because the nested class VideoQuality shadows the domain type of
     * the same name.
     */
    data class VideoQuality(val quality: com.selrono.oneapp.domain.devices.camera.VideoQuality) :
        TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<VideoQuality>
    }

    data class HasNetwork(val network: Boolean) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<HasNetwork>
    }

    data class Playback(val state: TuyaPlaybackState) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<Playback>
    }

    data class CloudPlaybackCredentials(val credentials: TuyaCloudPlaybackCredentials) :
        TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<CloudPlaybackCredentials>
    }

    data class CloudTags(val tags: String) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<CloudTags>
    }

    data class CloudStorage(val status: CloudStorageStatus) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<CloudStorage>
    }

    /**
     * A new part follows the same shape, and its companion's type argument must name the class
     * itself so the key's type matches the part.
     */
    data class Notifications(val enabled: Boolean) : TuyaDeviceStatePart() {
        override val key: Key
            get() = Key

        companion object Key : TuyaDeviceStatePartKey<Notifications>
    }
}

/*
 * Changes device state by storing the given cloud tags, or by dropping the CloudTags part when
 * tags is null.
 */
package com.selrono.tuyasdk.device

internal class ClipsTagsStateUpdate(
    private val tags: String?
) : (TuyaDeviceState) -> TuyaDeviceState {

    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return if (tags != null) {
            state.update(TuyaDeviceStatePart.CloudTags(tags))
        } else {
            state.removeParts(TuyaDeviceStatePart.CloudTags.Key)
        }
    }
}

/*
 * Releases whatever registration the holder stores; an empty holder is left untouched.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.util.Releasable

import kotlin.jvm.internal.Ref

internal fun releaseSettingsObserver(registration: Ref.ObjectRef<Releasable?>) {
    registration.element?.release()
}

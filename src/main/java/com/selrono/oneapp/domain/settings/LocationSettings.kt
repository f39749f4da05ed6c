/*
 * Declares a runtime-retained injection qualifier that selects one binding among same-typed
 * bindings.
 */
package com.selrono.oneapp.domain.settings

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LocationSettings

/*
 * Defines a runtime-retained injection qualifier for telling apart bindings that share one type.
 */
package com.selrono.oneapp.domain.settings

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppSettings

/*
 * Runtime-retained javax.inject qualifier that keeps Demo-tagged bindings, such as ImageModule's
 * demo image cache, apart from others of the same type.
 */
package com.selrono.oneapp.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Demo

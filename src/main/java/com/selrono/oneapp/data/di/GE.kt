/*
 * Runtime-retained javax.inject qualifier that lets bindings of one type be told apart by tagging
 * them with this annotation.
 */
package com.selrono.oneapp.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class GE

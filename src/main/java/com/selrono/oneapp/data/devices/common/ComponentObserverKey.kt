/*
 * Marks a Dagger map binding with the ComponentKey class its entry is stored under, one entry per
 * key type.
 */
package com.selrono.oneapp.data.devices.common

import com.selrono.oneapp.domain.devices.model.ComponentKey
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
internal annotation class ComponentObserverKey(val value: KClass<out ComponentKey<*>>)

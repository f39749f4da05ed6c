/*
 * A lookup tries the handed-in instances, then the cache of made objects, then make, which first
 * looks in the modules and their companions for a @Binds or @Provides method returning the type
 * with the same qualifier, and otherwise calls the type's single @Inject constructor. Every
 * argument goes back through get, so a whole object tree is built depth-first and each node is
 * cached by type and qualifier.
 */
package com.selrono.oneapp.data

import dagger.Binds
import dagger.Lazy
import dagger.Provides
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Qualifier
import kotlin.reflect.KClass

/**
 * Test helper: joins the app's classes as its Dagger graph does (their @Inject constructors and the
 * @Binds and @Provides of [modules], qualifiers included), with [given] instances for the types a
 * test hands in. Each type is made once.
 */
class TestGraph(private val modules: List<Class<*>>, private val given: Map<Class<*>, Any>) {
    private val made = HashMap<Pair<Class<*>, Class<*>?>, Any>()

    fun <T : Any> get(type: KClass<T>): T = type.java.cast(get(type.java, null))

    /**
     * Handed-in instances ignore the qualifier: given[type] wins for every qualifier of that type
     * and is never stored in made.
     */
    private fun get(type: Class<*>, qualifier: Class<*>?): Any =
        given[type] ?: made[type to qualifier] ?: make(type, qualifier).also { made[type to qualifier] = it }

    private fun make(type: Class<*>, qualifier: Class<*>?): Any {
        // The first matching method in module order wins, each module's companion searched after
        // it. A @Binds method is never called: its single parameter type is resolved unqualified,
        // so the bound type and its implementation share one cached object.
        modules.flatMap { module -> listOfNotNull(module, companion(module)).flatMap { it.declaredMethods.asList() } }
            .firstOrNull { it.returnType == type && qualifierOf(it.annotations) == qualifier && it.isBinding() }
            ?.let { method ->
                return if (method.isAnnotationPresent(Binds::class.java)) get(method.parameterTypes.single(), null)
                else method.invoke(instance(method.declaringClass), *arguments(method.genericParameterTypes, method.parameterAnnotations))
            }
        // With zero or several @Inject constructors this fails, naming the type and any qualifier,
        // e.g. "nothing makes class Foo @Named".
        val constructor = type.declaredConstructors.singleOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: error("nothing makes $type${qualifier?.let { " @${it.simpleName}" } ?: ""}")
        constructor.isAccessible = true
        return constructor.newInstance(*arguments(constructor.genericParameterTypes, constructor.parameterAnnotations))
    }

    private fun arguments(types: Array<Type>, annotations: Array<Array<Annotation>>): Array<Any> =
        types.mapIndexed { index, type ->
            val qualifier = qualifierOf(annotations[index])
            // For Provider<Foo> this is Foo; only the first type argument is read.
            val argument = (type as? ParameterizedType)?.actualTypeArguments?.first()
            when (raw(type)) {
                // Provider and Lazy defer the lookup to each get() call, and since it goes through
                // the cache, repeated calls give the same object.
                Provider::class.java -> Provider { get(raw(argument!!), qualifier) }
                Lazy::class.java -> Lazy { get(raw(argument!!), qualifier) }
                else -> get(raw(type), qualifier)
            }
        }.toTypedArray()

    /**
     * A wildcard such as ? extends Foo resolves to its first upper bound, Foo; a generic type
     * resolves to its raw class, so type arguments never tell two types apart.
     */
    private fun raw(type: Type): Class<*> = when (type) {
        is ParameterizedType -> raw(type.rawType)
        is WildcardType -> raw(type.upperBounds.first())
        else -> type as Class<*>
    }

    private fun Method.isBinding() = isAnnotationPresent(Binds::class.java) || isAnnotationPresent(Provides::class.java)

    private fun qualifierOf(annotations: Array<Annotation>): Class<*>? =
        annotations.map { it.annotationClass.java }.firstOrNull { it.isAnnotationPresent(Qualifier::class.java) }

    private fun companion(module: Class<*>): Class<*>? = module.declaredClasses.firstOrNull { it.simpleName == "Companion" }

    /**
     * A Kotlin object exposes itself in its static INSTANCE field and a companion in its enclosing
     * class's static Companion field; any other module class needs a no-argument constructor.
     */
    private fun instance(declaring: Class<*>): Any = when {
        declaring.declaredFields.any { it.name == "INSTANCE" } -> declaring.getDeclaredField("INSTANCE").get(null)
        declaring.simpleName == "Companion" -> declaring.enclosingClass.getDeclaredField("Companion").get(null)
        else -> declaring.getDeclaredConstructor().newInstance()
    }

    /**
     * Answers are looked up by method name alone, so overloads share one answer; equals is
     * identity and hashCode the identity hash, so a proxy can serve as a map key.
     */
    companion object {
        /**
         * An implementation of [type] that answers the calls named in [answers] (a suspend call gets
         * its arguments without the continuation) and fails any other.
         */
        fun <T : Any> answering(type: KClass<T>, answers: Map<String, (List<Any?>) -> Any?>): T =
            type.java.cast(Proxy.newProxyInstance(type.java.classLoader, arrayOf(type.java)) { proxy, method, args ->
                when (method.name) {
                    "toString" -> "answering ${type.simpleName}"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    else -> (answers[method.name] ?: throw UnsupportedOperationException("${type.simpleName}.${method.name}"))
                        .invoke(args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> })
                }
            })
    }
}

package com.selrono.oneapp.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistry
import com.selrono.oneapp.BaseViewModel
import kotlin.reflect.KClass

/**
 * Returns an existing [BaseViewModel] or creates a new one bound to this [Fragment].
 * This can be used to restore and save the [BaseViewModel] when the process is destroyed.
 *
 * @param keyFactory A function to generate a unique key for the [BaseViewModel].
 * @param factory A function to create a new [BaseViewModel],
 * it is only invoked if this factory gets invoked.
 * @return A [Lazy] delegate to access the [BaseViewModel]
 */
inline fun <reified VM : BaseViewModel<*, *>> Fragment.viewModel(
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
) = newViewModel(viewModelClass, storeProducer = { viewModelStore }, registryProducer = { savedStateRegistry }, keyFactory, factory)

/**
 * Returns an existing [BaseViewModel] or creates a new one bound to the nav graph [navGraphId].
 * This can be used to restore and save the [BaseViewModel] when the process is destroyed.
 *
 * @param navGraphId The nav graph the [BaseViewModel] is scoped to.
 * @param keyFactory A function to generate a unique key for the [BaseViewModel].
 * @param factory A function to create a new [BaseViewModel],
 * it is only invoked if this factory gets invoked.
 * @return A [Lazy] delegate to access the [BaseViewModel]
 */
inline fun <reified VM : BaseViewModel<*, *>> Fragment.navGraphViewModel(
    navGraphId: Int,
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
): Lazy<VM> {
    // The entry is looked up lazily and shared, so the nav controller is only touched on first
    // access. The store and the registry then both come from the same back stack entry.
    // getBackStackEntry throws if navGraphId is not on the back stack at that time.
    val backStackEntry = lazy { findNavController().getBackStackEntry(navGraphId) }
    return newViewModel(
        viewModelClass,
        storeProducer = { backStackEntry.value.viewModelStore },
        registryProducer = { backStackEntry.value.savedStateRegistry },
        keyFactory,
        factory
    )
}

/**
 * Retrieves an existing [BaseViewModel] bound to the nav graph [navGraphId].
 * This can be used to restore and save the [BaseViewModel] when the process is destroyed.
 *
 * @param navGraphId The nav graph the [BaseViewModel] is scoped to.
 * @param keyFactory A function to generate a unique key for the [BaseViewModel].
 * @param factory A function to retrieve the [BaseViewModel],
 * it is only invoked if this factory gets invoked.
 * @return A [Lazy] delegate to access the [BaseViewModel]
 */
inline fun <reified VM : BaseViewModel<*, *>> Fragment.existingNavGraphViewModel(
    navGraphId: Int,
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
): Lazy<VM> {
    val backStackEntry = lazy { findNavController().getBackStackEntry(navGraphId) }
    return existingViewModel(
        viewModelClass,
        storeProducer = { backStackEntry.value.viewModelStore },
        registryProducer = { backStackEntry.value.savedStateRegistry },
        keyFactory,
        factory
    )
}

/**
 * Returns an existing [BaseViewModel] or creates a new one bound to this [Fragment]'s activity.
 * This can be used to restore and save the [BaseViewModel] when the process is destroyed.
 *
 * @param keyFactory A function to generate a unique key for the [BaseViewModel].
 * @param factory A function to create a new [BaseViewModel],
 * it is only invoked if this factory gets invoked.
 * @return A [Lazy] delegate to access the [BaseViewModel]
 */
inline fun <reified VM : BaseViewModel<*, *>> Fragment.activityViewModel(
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
) = newViewModel(
    viewModelClass,
    storeProducer = { requireActivity().viewModelStore },
    registryProducer = { requireActivity().savedStateRegistry },
    keyFactory,
    factory
)

/**
 * Retrieves an existing [BaseViewModel] bound to this [Fragment]'s activity.
 * This can be used to restore and save the [BaseViewModel] when the process is destroyed.
 *
 * @param keyFactory A function to generate a unique key for the [BaseViewModel].
 * @param factory A function to retrieve the [BaseViewModel],
 * it is only invoked if this factory gets invoked.
 * @return A [Lazy] delegate to access the [BaseViewModel]
 */
inline fun <reified VM : BaseViewModel<*, *>> Fragment.existingActivityViewModel(
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
): Lazy<VM> = existingViewModel(
    viewModelClass,
    storeProducer = { requireActivity().viewModelStore },
    registryProducer = { requireActivity().savedStateRegistry },
    keyFactory,
    factory
)

/**
 * Creates the [BaseViewModel] from any state saved under the key and registers it
 * to save its state under that key again.
 */
inline fun <reified VM : BaseViewModel<*, *>> newViewModel(
    viewModelClass: KClass<VM>,
    noinline storeProducer: () -> ViewModelStore,
    noinline registryProducer: () -> SavedStateRegistry,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
): Lazy<VM> {
    // Runs only when the store holds no instance of VM. consumeRestoredStateForKey hands back the
    // bundle once and then null, so a fresh instance gets null. It throws if called before the
    // registry has been restored, so first access must come after the owner's onCreate.
    val provider: () -> VM = {
        val key = keyFactory()
        val registry = registryProducer()
        val bundle = registry.consumeRestoredStateForKey(key)
        val instance = factory(bundle)
        registry.registerSavedStateProvider(key, instance)
        instance
    }
    val factoryProducer = { FactoryWrapper(provider) }

    // The store is looked up by the reified VM type, not by keyFactory. The key only names the
    // saved-state entry.
    return ViewModelLazy(VM::class, storeProducer, factoryProducer).registeredWith(registryProducer, keyFactory)
}

/**
 * Like [newViewModel], but fails when no state was saved under the key.
 */
inline fun <reified VM : BaseViewModel<*, *>> existingViewModel(
    viewModelClass: KClass<VM>,
    noinline storeProducer: () -> ViewModelStore,
    noinline registryProducer: () -> SavedStateRegistry,
    noinline keyFactory: () -> String = { viewModelClass.java.name },
    noinline factory: (Bundle?) -> VM
): Lazy<VM> {
    // Fails only when the store has no instance and the registry holds no unconsumed state for the
    // key. If the instance still lives in the store, this never runs.
    val provider: () -> VM = {
        val key = keyFactory()
        val registry = registryProducer()
        val bundle = registry.consumeRestoredStateForKey(key)
        bundle?.let {
            // The bundle has now been consumed, so a later recreation in an empty store would hit
            // the error below.
            val instance = factory(bundle)
            registry.registerSavedStateProvider(key, instance)
            instance
        } ?: error("Attempted use existing view model without creating it on a previous screen")
    }
    val factoryProducer = { FactoryWrapper(provider) }

    // The factory is built on first value access, and the result is cached by the lazy afterwards.
    return ViewModelLazy(VM::class, storeProducer, factoryProducer).registeredWith(registryProducer, keyFactory)
}

/**
 * An instance kept in the store skips the provider, so on first access it is registered with the
 * owner's registry, which is a new one after a configuration change, unless the key is taken there.
 */
@PublishedApi
internal fun <VM : BaseViewModel<*, *>> Lazy<VM>.registeredWith(
    registryProducer: () -> SavedStateRegistry,
    keyFactory: () -> String
): Lazy<VM> = lazy {
    value.also {
        val registry = registryProducer()
        if (registry.getSavedStateProvider(keyFactory()) == null) registry.registerSavedStateProvider(keyFactory(), it)
    }
}

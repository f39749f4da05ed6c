/*
 * Caches a view binding between its first read and the end of the fragment's current view. When
 * the fragment is created, it starts watching viewLifecycleOwnerLiveData. For each new view
 * lifecycle it adds an observer whose onDestroy clears the cache. getValue builds the binding from
 * requireView(), so reading it while there is no view throws.
 */
package com.selrono.oneapp.extensions

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.selrono.oneapp.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until that view is destroyed;
 * then it calls [BaseFragment.onDestroyBinding] and drops the binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: BaseFragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<BaseFragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A null owner means no view exists, and nothing is added. Each new view gets its
                // own destroy observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            fragment.onDestroyBinding()
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: BaseFragment, property: KProperty<*>): T =
        binding ?: viewBindingFactory(thisRef.requireView()).also { binding = it }
}

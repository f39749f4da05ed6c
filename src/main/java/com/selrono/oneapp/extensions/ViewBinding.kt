package com.selrono.oneapp.extensions

import android.view.View
import androidx.viewbinding.ViewBinding
import com.selrono.oneapp.BaseFragment

/**
 * Get a delegate for a fragment layout ViewBinding.
 *
 * Usage:
 *
 * class MyFragment : BaseFragment() {
 *     private val binding by viewBinding(MyFragmentBinding::bind)
 * }
 */
fun <T : ViewBinding> BaseFragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

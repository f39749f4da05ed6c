/*
 * Returns a function reference that binds an already inflated view to the capture screen's view
 * binding.
 */
package com.selrono.oneapp.trueimage.capture

import android.view.View

import com.selrono.oneapp.databinding.FragmentTrueImageCaptureBinding

@Suppress("FunctionName")
internal inline fun TrueImageCaptureBindingFactory(): (View) -> FragmentTrueImageCaptureBinding = FragmentTrueImageCaptureBinding::bind

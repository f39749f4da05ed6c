/*
 * Runs full screen and hosts the capture fragment. On first creation it reads the device control
 * filter from the launching intent. If the filter is missing, it finishes. Otherwise it places a
 * fragment built from that filter into the container.
 */
package com.selrono.oneapp.trueimage.capture

import android.os.Bundle
import android.view.View
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ActivityTrueImageCaptureBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TrueImageCaptureActivity : Hilt_TrueImageCaptureActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the activity view
        val binding = ActivityTrueImageCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hide the system bars in sticky immersive mode
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would throw away its state.
        if (savedInstanceState == null) {
            // If this is a new activity, create the capture fragment with the passed filter
            val filter = intent.getParcelableExtra<DeviceControlFilter>("capture_filter") ?: run {
                Timber.e("Device control filter was not provided when launching the capture activity")
                finish()
                // finish() does not leave onCreate, so this return is what stops the fragment
                // being created without a filter.
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TrueImageCaptureFragment.create(filter))
                .commit()
        }
    }
}

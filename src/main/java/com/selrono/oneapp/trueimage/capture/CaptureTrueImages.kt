package com.selrono.oneapp.trueimage.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

/**
 * The result is null unless the activity returns RESULT_OK with an intent carrying the capture
 * extra.
 */
class CaptureTrueImages : ActivityResultContract<DeviceControlFilter, CapturedTrueImages?>() {

    override fun createIntent(context: Context, input: DeviceControlFilter): Intent {
        // Launch the capture activity to capture on/off images for the input filter
        return Intent(context, TrueImageCaptureActivity::class.java).apply {
            putExtra(EXTRA_CONTROL_FILTER, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CapturedTrueImages? {
        // Return the captured images, if the activity finished with an OK result
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.getParcelableExtra(EXTRA_CAPTURE_RESULT)
    }

    companion object {
        /**
         * The activity reads the filter with the literal "capture_filter", so these keys must stay
         * in sync with it.
         */
        const val EXTRA_CONTROL_FILTER = "capture_filter"
        const val EXTRA_CAPTURE_RESULT = "capture_result"
    }
}

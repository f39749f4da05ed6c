/*
 * An AppCompat screen whose only work, on creation, is showing the core_debug_activity layout.
 */
package com.zalnorel.cbygekit.debug.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.selrono.gesdk.R

class CoreDebugActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after the base call, so AppCompat setup is done before the view is inflated.
        setContentView(R.layout.core_debug_activity)
    }
}

/*
 * Stand-in for OssLicensesMenuActivity of Google Play services' licences library
 * (com.google.android.gms:play-services-oss-licenses), which only Google's own repository serves. The
 * real screen lists the licences that its build plug-in gathers; this one shows a plain page with its
 * title, so that the app's Acknowledgments entry opens a screen.
 */
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(TextView(this).apply { text = title })
    }
}

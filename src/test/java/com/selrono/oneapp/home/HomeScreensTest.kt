package com.selrono.oneapp.home

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selrono.oneapp.R

/** [ScreensTest] with a look at the home screen's own page. */
abstract class HomeScreensTest : ScreensTest() {

    /** The home page of the home pager (the pager keeps its other pages beside it). */
    protected fun homePage(): Fragment {
        awaitScreen(R.id.homePagerFragment)
        val pager = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        return pager.childFragmentManager.fragments.first { it is HomeFragment }
    }

    /** The name of the home that the home page shows. */
    protected fun homeTitle(): String {
        await("the home's name") { !homePage().requireView().findViewById<TextView>(R.id.title).text.isNullOrEmpty() }
        return homePage().requireView().findViewById<TextView>(R.id.title).text.toString()
    }
}

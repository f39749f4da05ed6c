package com.selrono.oneapp

import android.os.Bundle

/**
 * [BaseViewState] is a simple model to represent the current state of a view.
 */
interface BaseViewState {

    /**
     * Returns the state to be saved; an empty [Bundle] by default.
     */
    fun saveState(): Bundle = Bundle.EMPTY
}

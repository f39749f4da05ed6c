/*
 * Sets the enter, exit, pop-enter and pop-exit animations of a navigation action to the modal
 * resources, so opening and closing a screen animate as a pair.
 */
package com.selrono.oneapp.commissioning.router

import androidx.navigation.NavOptions
import com.selrono.oneapp.R

internal object ModalNavOptions: Function1<NavOptions.Builder, Unit> {

    override fun invoke(builder: NavOptions.Builder) {
        builder.setEnterAnim(R.anim.modal_in_bottom)
        builder.setExitAnim(R.anim.modal_fade_out)
        builder.setPopEnterAnim(R.anim.modal_fade_in)
        builder.setPopExitAnim(R.anim.modal_out_bottom)
    }
}

/*
 * Parcelable mode for the scene graph: edit an existing scene by id, build a new one, or fast
 * capture.
 */
package com.selrono.oneapp.home.scenes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SceneGraphMode : Parcelable {

    @Parcelize
    data class Edit(val sceneId: String) : SceneGraphMode()

    @Parcelize
    object BuildNew : SceneGraphMode()

    @Parcelize
    object FastCapture : SceneGraphMode()
}

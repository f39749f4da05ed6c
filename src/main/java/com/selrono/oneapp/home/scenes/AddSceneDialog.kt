/*
 * Shows a two-choice dialog for adding a scene, where each button dismisses the dialog and then
 * runs its own callback. Callbacks live in nullable fields set through the two setters, so a
 * button with no listener only closes the dialog.
 */
package com.selrono.oneapp.home.scenes

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.DialogAddSceneBinding

/**
 * A dialog for giving users decisions on how to add a scene.
 */
class AddSceneDialog(context: Context): Dialog(context, R.style.ThemeOverlay_OneApp_Dialog_Action) {
    private val binding = DialogAddSceneBinding.inflate(LayoutInflater.from(context))

    /**
     * Listeners are read when a button is clicked, so setting or replacing one after construction
     * takes effect on the next tap.
     */
    private var captureListener: (() -> Unit)? = null
    private var addNewListener: (() -> Unit)? = null

    init {
        super.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        binding.firstAction.setOnClickListener {
            dismiss()
            captureListener?.invoke()
        }
        binding.secondAction.setOnClickListener {
            dismiss()
            addNewListener?.invoke()
        }
    }

    fun setCaptureListener(listener: (() -> Unit)?) {
        captureListener = listener
    }

    fun setNewListener(listener: (() -> Unit)?) {
        addNewListener = listener
    }
}

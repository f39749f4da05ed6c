/*
 * Offers the user a bottom menu to take a new photo with the camera or pick an existing image, and
 * reports the chosen image's content Uri to the Listener. Camera capture first checks the CAMERA
 * permission, asks for it if needed, and explains why through dialogs when the system allows a
 * rationale or when access seems to be refused for good. The photo is written into one reused file
 * in the app's files directory, shared through FileProvider. Cancelled or failed captures and
 * empty gallery picks send no callback.
 */
package com.selrono.oneapp.elements

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.selrono.oneapp.R
import com.selrono.oneapp.extensions.hasPermission
import java.io.File
import java.io.IOException

/**
 * Each capture reuses this name, so a new photo overwrites the previous one in filesDir.
 */
private const val TEMP_FILE = "temp.jpg"
private const val CONTENT_FILTER = "image/*"

class PhotoPickerHelper(private val fragment: Fragment, private val listener: Listener) {
    private val context get() = fragment.requireContext()
    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val outputFile by lazy { File(context.filesDir, TEMP_FILE) }

    /**
     * The three launchers are registered as properties, so they exist once the helper is built;
     * AndroidX requires registration before the fragment is created.
     */
    private val requestPermission: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        if (granted) {
            launchCapture()
        } else if (showRationale) {
            showPermissionRationaleDialog()
        } else if (!showRationale) {
            showPermissionRationaleDeniedDialog()
        }
    }

    private val cameraRequest: ActivityResultLauncher<Uri> = fragment.registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // Builds the Uri again from the same file that launchCapture passed to the camera, so
            // the listener gets the Uri the photo was written to.
            val uri = getOutputUri(outputFile)
            listener.imageObtained(uri)
        }
    }

    private val galleryRequest: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) listener.imageObtained(uri)
    }

    interface Listener {
        fun imageObtained(uri: Uri)
        fun imageFileError(error: Throwable)
    }

    fun showImageMenu() {
        // The string resource ids serve as both the menu labels and the keys that the item
        // listener matches on.
        val items = listOf(R.string.take_photo, R.string.use_existing_photo)
        val dialog = BottomMenuDialog(context, items) { context.getString(it) }

        dialog.setItemListener { _, item ->
            when (item) {
                R.string.take_photo -> takePhoto()
                R.string.use_existing_photo -> pickFromGallery()
            }
        }

        dialog.show()
    }

    fun takePhoto() {
        when {
            // Asks the system only when access is not held and no rationale is due; otherwise the
            // explanation dialog comes first and asks on "okay".
            context.hasPermission(Manifest.permission.CAMERA) -> launchCapture()
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showPermissionRationaleDialog()
            else -> requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    fun pickFromGallery() {
        galleryRequest.launch(CONTENT_FILTER)
    }

    private fun launchCapture() {
        // When file creation fails, imageFileError has already been called, so the camera is
        // simply not opened.
        if (createImageFile(outputFile)) {
            val uri = getOutputUri(outputFile)
            cameraRequest.launch(uri)
        }
    }

    private fun getOutputUri(file: File): Uri {
        // The authority is the app's package name plus ".provider", and it must match a
        // FileProvider entry that covers filesDir, or getUriForFile throws.
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            file
        )
    }

    // Recreates an empty file for the camera to write into; reports failures to the listener
    private fun createImageFile(file: File): Boolean {
        try {
            file.parentFile?.mkdirs()
            // Removing the old photo first means a capture that writes nothing leaves no stale
            // image behind.
            file.delete()
            file.createNewFile()
            file.deleteOnExit()

            return true
        } catch (e: SecurityException) {
            listener.imageFileError(e)
        } catch (e: IOException) {
            listener.imageFileError(e)
        }

        return false
    }

    private fun showPermissionRationaleDialog() {
        OneAlertDialog(context).apply {
            setTitle(R.string.access_camera_permission_dialog_header)
            setBody(R.string.access_camera_permission_dialog_required_body)
            setPositive(R.string.okay) {
                requestPermission.launch(Manifest.permission.CAMERA)
            }
            setNegative(R.string.cancel)
        }.show()
    }

    private fun showPermissionRationaleDeniedDialog() {
        OneAlertDialog(context).apply {
            setTitle(R.string.allow_camera)
            setBody(R.string.access_camera_permission_dialog_multiple_denied_body)
            setPositive(R.string.settings) {
                val settingsIntent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                }
                // Opens the system details page for this app, where the user can grant the camera
                // permission by hand.
                fragment.startActivity(settingsIntent)
            }
            setNegative(R.string.cancel)
        }.show()
    }

    private fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return fragment.shouldShowRequestPermissionRationale(permission)
    }
}

/*
 * Save-document picker contract that replaces the intent's MIME type with the given MimeType;
 * input is the suggested file name.
 */
package com.selrono.oneapp.elements.webview

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

class DownloadUrlContract(val mimeType: MimeType) : ActivityResultContracts.CreateDocument() {

    override fun createIntent(context: Context, input: String): Intent {
        val intent = super.createIntent(context, input)
        intent.type = mimeType.value
        return intent
    }
}

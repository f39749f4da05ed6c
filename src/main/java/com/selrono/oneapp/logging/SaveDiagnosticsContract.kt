package com.selrono.oneapp.logging

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks the user where to save the diagnostics zip, given its suggested file name; the result is
 * the chosen document's Uri, or null when nothing was picked.
 */
class SaveDiagnosticsContract : ActivityResultContracts.CreateDocument("application/zip")

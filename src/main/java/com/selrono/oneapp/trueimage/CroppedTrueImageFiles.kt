/*
 * Immutable value holding two files, onFile and offFile, for a cropped true image.
 */
package com.selrono.oneapp.trueimage

import java.io.File

data class CroppedTrueImageFiles(val onFile: File, val offFile: File)

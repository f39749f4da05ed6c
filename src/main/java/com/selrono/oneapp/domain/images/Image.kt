/*
 * An image is held as a local file with its key and a signature string.
 */
package com.selrono.oneapp.domain.images

import java.io.File

data class Image(val key: String, val file: File, val signature: String)

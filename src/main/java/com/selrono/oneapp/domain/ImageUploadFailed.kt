/*
 * Data-class error whose equality and toString come only from reason; reason is a property, not
 * the Throwable cause.
 */
package com.selrono.oneapp.domain

data class ImageUploadFailed(val reason: Throwable) : OneAppError()

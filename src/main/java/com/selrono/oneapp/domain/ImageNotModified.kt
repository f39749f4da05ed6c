/*
 * OneAppError subtype with no message or cause, matched only by its type.
 */
package com.selrono.oneapp.domain

class ImageNotModified : OneAppError()

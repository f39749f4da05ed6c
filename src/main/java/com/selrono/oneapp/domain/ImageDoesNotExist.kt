/*
 * Stateless OneAppError subclass, recognized by callers solely by its class.
 */
package com.selrono.oneapp.domain

class ImageDoesNotExist : OneAppError()

/*
 * OneAppError subclass with no fields, identified solely by its class.
 */
package com.selrono.oneapp.domain

class CommandNotSupported : OneAppError()

/*
 * Plain OneAppError subtype; nothing is passed to the Throwable constructor.
 */
package com.selrono.oneapp.domain

class SettingNotFound : OneAppError()

/*
 * Carries the missing SSID; data-class equality compares that string alone.
 */
package com.selrono.oneapp.domain

data class CredentialsNotFound(val ssid: String) : OneAppError()

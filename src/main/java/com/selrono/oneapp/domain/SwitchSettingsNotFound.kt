/*
 * Field-less OneAppError subtype identified by type; message and cause are null.
 */
package com.selrono.oneapp.domain

class SwitchSettingsNotFound : OneAppError()

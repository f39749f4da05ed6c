/*
 * OneAppError subtype with no fields; its message and cause are both null.
 */
package com.selrono.oneapp.domain

class PermissionsNotFound : OneAppError()

/*
 * OneAppError subtype with no fields; callers tell it apart by class alone.
 */
package com.selrono.oneapp.domain

class InvalidPassword : OneAppError()

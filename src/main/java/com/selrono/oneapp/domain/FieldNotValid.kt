/*
 * Stateless error type extending OneAppError; callers check it by class.
 */
package com.selrono.oneapp.domain

class FieldNotValid : OneAppError()

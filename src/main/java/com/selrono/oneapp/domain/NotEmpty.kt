/*
 * Field-less OneAppError subtype; getMessage returns null because nothing is passed up.
 */
package com.selrono.oneapp.domain

class NotEmpty : OneAppError()

/*
 * Field-less OneAppError subtype; both message and cause stay null.
 */
package com.selrono.oneapp.domain

class InvalidData : OneAppError()

/*
 * Field-less OneAppError subtype with the default null message and cause.
 */
package com.selrono.oneapp.domain

class RequestTimeout : OneAppError()

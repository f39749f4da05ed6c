/*
 * Plain OneAppError subtype with no data; distinguish it with an is-check or when branch.
 */
package com.selrono.oneapp.domain

class NoInternet : OneAppError()

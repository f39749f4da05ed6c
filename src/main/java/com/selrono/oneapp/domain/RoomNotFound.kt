/*
 * Plain OneAppError subtype without payload; only its class identifies it.
 */
package com.selrono.oneapp.domain

class RoomNotFound : OneAppError()

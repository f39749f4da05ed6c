/*
 * OneAppError subtype with no fields; equality is by reference.
 */
package com.selrono.oneapp.domain

class SceneNotFound : OneAppError()

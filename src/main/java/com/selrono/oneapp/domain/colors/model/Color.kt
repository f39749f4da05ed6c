/*
 * Sealed base that lets a when over a Color be exhaustive.
 */
package com.selrono.oneapp.domain.colors.model

sealed class Color

/*
 * Where a clip is stored; a Clip's sources set can hold both values.
 */
package com.selrono.oneapp.domain.clips

enum class ClipSource { Sd, Cloud }

/*
 * Names the two color control modes, RGB and CCT.
 */
package com.selrono.oneapp.domain.colors.model

enum class ColorControlMode {
	RGB,
	CCT
}

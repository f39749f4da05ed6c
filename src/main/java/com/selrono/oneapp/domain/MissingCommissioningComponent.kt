/*
 * Data-class error carrying a key of any type argument; two instances are equal when their keys
 * are equal.
 */
package com.selrono.oneapp.domain

import com.selrono.oneapp.domain.commissioning.model.CommissioningComponentKey

data class MissingCommissioningComponent(val key: CommissioningComponentKey<*>) : OneAppError()

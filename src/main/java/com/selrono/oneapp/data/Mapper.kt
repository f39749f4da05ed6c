/*
 * Declares a suspending conversion from a value of type F into type T.
 */
package com.selrono.oneapp.data

internal interface Mapper<F, T> {

    suspend fun map(from: F): T
}

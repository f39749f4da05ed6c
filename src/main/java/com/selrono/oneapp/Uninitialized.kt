/*
 * A single shared Async instance typed with Nothing for both parameters and marked Incomplete.
 */
package com.selrono.oneapp

object Uninitialized : Async<Nothing, Nothing>(), Incomplete

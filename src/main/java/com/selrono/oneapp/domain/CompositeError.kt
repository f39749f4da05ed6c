/*
 * Its message joins each error's string form with newlines, one line apiece.
 */
package com.selrono.oneapp.domain

data class CompositeError(val errors: Collection<Throwable>) :
    OneAppError(errors.joinToString("\n"))

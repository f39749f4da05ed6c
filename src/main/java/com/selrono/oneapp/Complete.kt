package com.selrono.oneapp

/**
*  Represent a completed state object.
*  Either a Success state or a Failure state.
*/
sealed class Complete<out V, out E> : Async<V, E>() {

  /**
   * The factories return the concrete subtypes, so callers keep Success or Fail as the static
   * type.
   */
  companion object {
    fun <V> withSuccess(value: V): Success<V> = Success(value)
    fun <E> withError(error: E): Fail<E> = Fail(error)
  }
}

package com.selrono.oneapp.common.extensions

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Ok with every value in order when all results are Ok, else Err with every error in order.
 */
fun <V, E> Iterable<Result<V, E>>.reduceResults(): Result<List<V>, Collection<E>> {
    val values = mutableListOf<V>()
    val errors = mutableListOf<E>()
    for (result in this) {
        when (result) {
            is Ok -> values.add(result.value)
            is Err -> errors.add(result.error)
        }
    }
    return if (errors.isEmpty()) Ok(values) else Err(errors)
}

@JvmName("reduceResultsOf")
fun <V, E> reduceResults(results: Iterable<Result<V, E>>): Result<List<V>, Collection<E>> = results.reduceResults()

/**
 * Ok when every completion is Ok, else Err with every error in order.
 */
fun <E> Iterable<Result<Unit, E>>.reduceCompletions(): Result<Unit, Collection<E>> =
    when (val result = reduceResults()) {
        is Ok -> Ok(Unit)
        is Err -> result
    }

/**
 * Returns a copy where the item at [key] (or, when absent, the one [insert] makes) is replaced by
 * what [reducer] returns; a null from [reducer] removes the item. Without an item nothing changes.
 */
fun <K, V> Map<K, V>.updateItem(key: K, insert: (() -> V)? = null, reducer: V.() -> V?): Map<K, V> {
    val current = this[key] ?: insert?.invoke() ?: return this
    return HashMap(this).apply {
        val updated = current.reducer()
        if (updated == null) remove(key) else put(key, updated)
    }
}

/**
 * Returns a copy where each item matching [predicate] is replaced by what [transform] returns.
 */
fun <T> List<T>.updateItems(predicate: (T) -> Boolean, transform: T.(T) -> T): ArrayList<T> =
    mapTo(ArrayList(size)) { if (predicate(it)) it.transform(it) else it }

/**
 * When the set holds all of [old], returns it with those replaced by [new]; else the set as it is.
 */
fun <T> Set<T>.replace(old: Set<T>, new: Set<T>): Set<T> =
    if (containsAll(old)) this - old + new else this

/**
 * Returns a copy without the item at [index]; an index outside the list changes nothing.
 */
fun <T> List<T>.removeItem(index: Int): List<T> = filterIndexed { i, _ -> i != index }

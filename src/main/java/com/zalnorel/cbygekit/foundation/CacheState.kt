/*
 * Snapshot of cached models keyed by id, in two kinds. All answers every query from its map.
 * Partial returns empty lists from getAll and get whatever it holds, and only find searches its
 * values, yielding null when nothing matches.
 */
package com.zalnorel.cbygekit.foundation

sealed class CacheState<Id, Model> {
    abstract val items: Map<Id, Model>

    abstract fun getAll(): List<Model>
    abstract fun get(predicate: (Model) -> Boolean): List<Model>
    abstract fun find(predicate: (Model) -> Boolean): Model?

    data class All<Id, Model>(override val items: Map<Id, Model>) : CacheState<Id, Model>() {
        override fun getAll(): List<Model> = items.values.toList()
        override fun get(predicate: (Model) -> Boolean): List<Model> = items.values.filter(predicate)
        override fun find(predicate: (Model) -> Boolean): Model? = items.values.find(predicate)
    }
    data class Partial<Id, Model>(override val items: Map<Id, Model>) : CacheState<Id, Model>() {
        override fun getAll(): List<Model> = listOf()
        override fun get(predicate: (Model) -> Boolean): List<Model> = listOf()
        override fun find(predicate: (Model) -> Boolean): Model? = items.values.find(predicate)
    }
}

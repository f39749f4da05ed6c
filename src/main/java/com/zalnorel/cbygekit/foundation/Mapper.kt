/*
 * Two-way conversion between an entity type E and another type D, with one method for each
 * direction.
 */
package com.zalnorel.cbygekit.foundation

interface Mapper<E, D> {
    fun mapFromEntity(type: E): D

    fun mapToEntity(type: D): E
}

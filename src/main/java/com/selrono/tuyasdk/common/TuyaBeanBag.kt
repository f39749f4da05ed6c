/*
 * Holds at most one bean per key; update, replace and removeBeans return a new bag rather than
 * changing this one, built over a copied or fresh map.
 */
package com.selrono.tuyasdk.common

import com.selrono.oneapp.common.extensions.updateItem

data class TuyaBeanBag(val beans: Map<TuyaBeanKey<out TuyaBean>, TuyaBean>) {
    /**
     * Unchecked cast; a missing key or a bean of another type gives null.
     */
    operator fun <C: TuyaBean> get(key: TuyaBeanKey<C>): C? = beans[key] as? C

    fun update(vararg beans: TuyaBean) = update(beans.toList())

    fun update(beans: Collection<TuyaBean>): TuyaBeanBag =
            copy(HashMap(this.beans).apply {
                // Later beans with the same key overwrite earlier ones.
                beans.forEach { bean -> this[bean.key] = bean }
            })

    /**
     * Drops all existing beans, so only the given ones remain.
     */
    fun replace(beans: Collection<TuyaBean>): TuyaBeanBag =
            copy(HashMap<TuyaBeanKey<out TuyaBean>, TuyaBean>().apply {
                beans.forEach { bean -> this[bean.key] = bean }
            })

    fun <C: TuyaBean> update(key: TuyaBeanKey<C>, reducer: C.() -> C): TuyaBeanBag =
            copy(beans = beans.updateItem(key, reducer = { reducer(this as C) }))

    fun removeBeans(vararg keys: TuyaBeanKey<*>): TuyaBeanBag =
            copy(HashMap(beans).apply {
                keys.forEach {
                    remove(it)
                }
            })
}

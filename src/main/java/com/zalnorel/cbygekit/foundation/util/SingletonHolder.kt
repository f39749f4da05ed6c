/*
 * Lazily builds one instance of T from the argument of the first call, using double-checked
 * locking on the volatile field; later calls return that instance and ignore their argument.
 */
package com.zalnorel.cbygekit.foundation.util

class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    private var creator: ((A) -> T)? = creator

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                // Double check.
                i2
            } else {
                // If creator throws, instance stays null and creator is kept, so a later call
                // tries again.
                val created = creator!!(arg)
                instance = created
                // Dropping the creator lets its lambda and anything it captures be collected.
                creator = null
                created
            }
        }
    }
}

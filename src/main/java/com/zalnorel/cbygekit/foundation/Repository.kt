package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.foundation.CacheState.All
import com.zalnorel.cbygekit.foundation.CacheState.Partial
import com.zalnorel.cbygekit.foundation.db.BaseDao
import com.zalnorel.cbygekit.foundation.model.HasId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A generic repository, providing basic CRUD operations on [BaseDao], with built-in model caching and Flow support.
 *
 * If a single model requested by [get] is found in cache, the corresponding cache entry is
 * returned directly, without interacting with the database via [BaseDao.get].
 *
 * If the entire cache is populated, because a list of all entries ([getAll], [observeAll]) is requested,
 * no further database interaction will occur, unless [clearCache] is called.
 *
 * @param ID is the identifier type for [dao]
 * @param MODEL is the type model for [dao]
 * @param dao is the [BaseDao] implementation used for data access
 * @param dispatcher is the [CoroutineDispatcher] used to execute in background when accessing [dao]
 */
abstract class Repository<ID : Any, MODEL : HasId<ID>>(

    private val dao: BaseDao<ID, MODEL>,

    protected val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    // ---------------------------------------------------- [ Logging ] ---------------------------------------------------

    private companion object {

        val log = Logging.getLogger("Repository")

        /**
         * This is computed on each access, so it follows the current value of
         * GEManager.sdkConfig.traceServices.
         */
        val trace
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    /**
     * Logs the lazily built [message] on [trace] at [LogLevel.VERBOSE]
     */
    private inline fun traceVerbose(message: () -> String) {
        val logger = trace
        val tag = logger.tag
        // The message lambda runs only when VERBOSE is loggable, so no string is built otherwise.
        if (logger.isLoggable(tag, LogLevel.VERBOSE)) {
            // If formatMessage returns null, nothing is logged.
            logger.formatMessage(message(), null)?.let {
                logger.log(LogLevel.VERBOSE, tag, it, null)
            }
        }
    }

    // ---------------------------------------------------- [ Member Fields ] ----------------------------------------------

    /**
     * The internal thread safe cache
     */
    protected val cache = MutableStateFlow<CacheState<ID, MODEL>>(Partial(HashMap()))

    /**
     * A mutex, should be used to lock internal operations on [cache]
     */
    protected val lock = Mutex()

    // ---------------------------------------------------- [ Public Accessor Methods ] ------------------------------------

    /**
     * Get a model by [id].
     * If a [MODEL], identified by [id] is present in cache, it is returned directly.
     * Otherwise the model is retrieved from [BaseDao.get], and placed into the local cache.
     * @param id is the identifier of the [MODEL] to retrieve
     * @param dispatcher is the [CoroutineDispatcher] used when accessing [dao]
     * @return the retrieved [MODEL] or NULL
     */
    suspend fun get(id: ID, dispatcher: CoroutineDispatcher = this.dispatcher): MODEL? = when (val state = cache.value) {
        is All -> state.items[id].also {
            traceVerbose { "get: id = $id, cached = $it" }
        }
        is Partial -> {
            traceVerbose { "get: id = $id, cache miss" }
            // In the Partial state the dao is always queried, even when the id is already among
            // the cached items.
            withContext(dispatcher) {
                lock.withLock {
                    dao.get(id).also { model ->
                        if (model != null) {
                            // Only found models are cached, so an unknown id goes to the dao again on
                            // every call while the cache is Partial.
                            replaceInCache(model)
                        }
                    }
                }
            }
        }
    }

    /**
     * Retrieves all models from the data store and updates the cache.
     * @param dispatcher is the [CoroutineDispatcher] used when accessing [dao]
     * @return all items
     */
    suspend fun getAll(dispatcher: CoroutineDispatcher = this.dispatcher): List<MODEL> = when (val state = cache.value) {
        is All -> state.getAll().also {
            traceVerbose { "getAll: cached = $it" }
        }
        is Partial -> {
            traceVerbose { "getAll: cache miss" }
            withContext(dispatcher) {
                lock.withLock {
                    dao.getAll().also {
                        replaceAllInCache(it)
                    }
                }
            }
        }
    }

    /**
     * Retrieves the first model from the data store that matches the [predicate]
     * @param predicate is a predicate function deciding which record to select
     * @return the first record matching [predicate] or NULL
     */
    suspend fun find(predicate: (MODEL) -> Boolean): MODEL? = when (val state = cache.value) {
        is All -> state.find(predicate).also {
            traceVerbose { "find: cached = $it" }
        }
        is Partial -> {
            traceVerbose { "find: cache miss" }
            // This always uses this.dispatcher, since find takes no dispatcher parameter. The full
            // load also turns the cache into All.
            withContext(dispatcher) {
                lock.withLock {
                    dao.getAll().also {
                        replaceAllInCache(it)
                    }
                }
            }.firstOrNull( predicate )
        }
    }

    /**
     * Retrieves all models from the data store that match the [predicate]
     * @param dispatcher is the [CoroutineDispatcher] used when accessing [dao]
     * @param predicate is a predicate function deciding which records to select
     * @return list of records matching [predicate]
     */
    suspend fun get(
        dispatcher: CoroutineDispatcher = this.dispatcher,
        predicate: (MODEL) -> Boolean,
    ): List<MODEL> = when (val state = cache.value) {
        is All -> state.get(predicate).also {
            traceVerbose { "get predicate: cached = $it" }
        }
        is Partial -> {
            traceVerbose { "get predicate: cache miss" }
            withContext(dispatcher) {
                lock.withLock {
                    dao.getAll().also {
                        replaceAllInCache(it)
                    }
                }
            }.filter(predicate)
        }
    }

    /**
     * Returns a [Flow] on the currently cached element identified by [id].
     * If the identified element is not in memory, it is cached from the database first.
     * @param id is the identifier of the [MODEL] in cache
     * @return a [Flow] of the cached element, identified by [id]
     */
    fun observe(id: ID): Flow<MODEL?> = flow<MODEL?> {
        // The state is read once, when collection starts. After that the flow follows cache, and
        // it emits null whenever the id is absent, for example after delete or clearCache.
        when (val state = cache.value) {
            is All -> {
                emitAll(cache.map {
                    it.items[id]
                })
            }
            is Partial -> {
                val cached = state.items[id]
                traceVerbose { "observe: id = $id, cached = $cached" }
                // The dao is queried only when the id is absent. A model missing from the database
                // leaves the flow emitting null.
                if (cached == null) {
                    traceVerbose { "observe: id = $id, cache miss" }
                    withContext( dispatcher ) {
                        lock.withLock { dao.get(id)?.let { replaceInCache(it) } }
                    }
                }
                emitAll(cache.map {
                    it.items[id]
                })
            }
        }
    }

    /**
     * Adds or replaces [model] in [cache].
     * This function does NOT lock/unlock [lock]!
     */

    protected fun replaceInCache(model: MODEL) {
        cache.setState {
            put(model.id, model)
        }
    }

    /**
     * Adds or replaces [models] in [cache].
     * This function does NOT lock/unlock [lock]!
     */
    protected fun replaceInCache( models: List<MODEL>) {
        cache.setState {
            for( it in models ) {
                put(it.id, it)
            }
        }
    }

    /**
     * Replaces the entire cache with [models].
     * This function does NOT lock/unlock [lock]!
     */
    protected fun replaceAllInCache(models: List<MODEL>) {
        // Switching to All means later reads are answered from memory until clearCache is called.
        // If two models share an id, associateBy keeps the last one.
        cache.value = All(models.associateBy{ it.id })
    }

    /**
     * Returns a [Flow] on all currently cached models.
     * @return a [Flow] of all models in cache
     */
    fun observeAll(): Flow<List<MODEL>> = flow<List<MODEL>> {
        when (val state = cache.value) {
            is All -> {
                emitAll(cache.map{
                    it.getAll()
                })
            }
            is Partial -> {
                // The full load turns the cache into All, so later observers and reads skip the
                // dao.
                withContext( dispatcher ) {
                    lock.withLock { replaceAllInCache(dao.getAll()) }
                }
                emitAll(cache.map {
                    it.getAll()
                })
            }
        }
    }

    /**
     * Adds or replaces [model] in [dao] and in [cache]
     * @param model is a [MODEL], which is added or replaced in data store AND cache
     */
    suspend fun replace(model: MODEL) {
        lock.withLock {
            traceVerbose { "insert: model = $model" }
            // The cache is updated before the dao write, so observers see the model first. If
            // dao.replace throws, the cache still holds the model.
            replaceInCache(model)
            dao.replace(model)
        }
    }

    /**
     * Adds or replaces all [models] in [dao] and in [cache]
     * @param models are added or replaced in data store AND cache
     */
    suspend fun replace(models: List<MODEL>) {
        lock.withLock {
            traceVerbose { "insert: models = $models" }
            replaceInCache(models)
            dao.replace(models)
        }
    }

    /**
     * Deletes [model] from [dao] and cache
     * @param model is the model to be deleted
     */
    suspend fun delete(model: MODEL) {
        lock.withLock {
            traceVerbose { "delete: model = $model" }
            // In the All state the id is removed while All is kept, so later reads return null
            // without asking the dao.
            cache.setState {
                remove(model.id)
            }
            dao.delete(model)
        }
    }

    /**
     * Deletes all [MODEL]s from [dao] and cache
     */
    suspend fun deleteAll() {
        lock.withLock {
            traceVerbose { "deleteAll" }
            // Clearing resets the cache to Partial, so the next read loads from the dao again.
            clearCache()
            dao.deleteAll()
        }
    }

    /**
     * Clear the cache, without submitting updates in [dao].
     */
    fun clearCache() {
        // Partial with no items makes every read a miss until something is cached again.
        cache.value = Partial(emptyMap())
    }

    // ---------------------------------------------------- [ Private Helper Methods ] -------------------------------------

    /**
     * Applies [block] to a [HashMap], extracted from [cache] (to which it is applied again)
     */
    protected fun MutableStateFlow<CacheState<ID, MODEL>>.setState(block: HashMap<ID, MODEL>.() -> Unit) {
        // A fresh HashMap is built instead of mutating the current one, so states already emitted
        // by the StateFlow stay unchanged and the new value is a distinct instance. The All or
        // Partial kind of the state is kept as it was.
        value = when (val state = value) {
            is All -> All(HashMap(state.items).apply(block))
            is Partial -> Partial(HashMap(state.items).apply(block))
        }
    }
}

/*
 * Keeps images in a DiskLruCache where each entry holds three files: the image copy, its signature
 * text and the original key. Keys become safe keys for the library, and the reverse mapping lives
 * in memory. That mapping is rebuilt from the key files whenever the cache is opened, which
 * happens on first access and again after clear. put writes the files under a per-key write lock,
 * commits only when a signature was produced, then reads the entry back through get.
 */
package com.selrono.oneapp.data.images.cache

import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.signature.ObjectKey
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.reduceResults
import com.selrono.oneapp.data.images.signature.ImageSignatureGenerator
import com.selrono.oneapp.domain.FileReadError
import com.selrono.oneapp.domain.FileWriteError
import com.selrono.oneapp.domain.ImageNotCached
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.oneapp.domain.images.Image
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.HashMap

/**
 * Disk based cache that stores images together with their signatures on disk.
 * Original keys are mapped to the cache's safe keys in memory.
 */
class ImageDiskLruCache(
        private val directory: File,
        private val maxSize: Long = DEFAULT_CACHE_SIZE,
        private val signatureGenerator: ImageSignatureGenerator
) : ImageCache {

    /**
     * This is opened on first use, and again after clear, and the in-memory mappings are rebuilt
     * from disk at that point.
     */
    private var openedCache: DiskLruCache? = null
    /**
     * The getter is synchronized, so two threads cannot both open the cache, and touching it
     * guarantees mappings has been loaded.
     */
    private val cache: DiskLruCache
        @Synchronized get() = openedCache ?: initializeCache(directory, maxSize).also { openedCache = it }
    private val writeLocker = DiskCacheWriteLocker()
    private val safeKeyGenerator = SafeKeyGenerator()
    /**
     * Original key to safe key; written only under this object's lock, in put, remove, clear and
     * the cache getter.
     */
    private val mappings = HashMap<String, String>()

    override fun put(key: String, file: File): Result<Image, OneAppError> {
        val safeKey = toSafeKey(key)
        // Released in the outer finally on every path, including the IllegalStateException below,
        // which no catch here handles.
        writeLocker.acquire(safeKey)

        try {
            val editor = cache.edit(safeKey)
                    ?: throw IllegalStateException("Two simultaneous puts for $key, WriteLocker shouldn't allow this to happen")

            try {
                val imageFile = editor.getFile(IMAGE_FILE_INDEX)
                file.copyTo(imageFile)

                val mappingFile = editor.getFile(MAPPING_FILE_INDEX)
                // Stored so loadMappings can rebuild mappings later, since nothing here turns a
                // safe key back into its key.
                mappingFile.writeText(key)

                val signatureResult = signatureGenerator.generate(imageFile)
                if (signatureResult is Ok) {
                    val signatureFile = editor.getFile(SIGNATURE_FILE_INDEX)
                    signatureFile.writeText(signatureResult.value)

                    editor.commit()
                    // Recorded only after commit, so remove never finds an entry whose files were
                    // discarded.
                    synchronized(this) { mappings[key] = safeKey }
                    Timber.d("Successfully wrote file=$file to key=$key in disk cache")
                }

                if (signatureResult is Err) {
                    return Err(signatureResult.error)
                }

            } finally {
                // Throws away the partly written files when the signature failed or an exception
                // escaped; after commit it does nothing.
                editor.abortUnlessCommitted()
            }

        } catch (e: IOException) {
            Timber.e(e, "Error writing $key to cache")
            return Err(FileWriteError(e))

        } finally {
            writeLocker.release(safeKey)
        }

        // Reads the committed entry back so the Image points at the cached copy, not the caller's
        // file.
        return get(key)
    }

    override fun get(key: String): Result<Image, OneAppError> {
        val safeKey = toSafeKey(key)

        try {
            val value = cache[safeKey]
            val imageFile = value?.getFile(IMAGE_FILE_INDEX)

            val signatureValue = cache[safeKey]
            val signatureFile = signatureValue?.getFile(SIGNATURE_FILE_INDEX)

            // Both the image and signature files must be present; anything less is ImageNotCached
            // rather than an exception.
            if (imageFile != null && signatureFile != null) {
                val signature = signatureFile.readText()
                return Ok(Image(key, imageFile, signature))

            } else {
                return Err(ImageNotCached())
            }

        } catch (e: IOException) {
            Timber.e(e, "Error obtaining $key from disk cache")
            return Err(FileReadError(e))
        }
    }

    @Synchronized
    override fun remove(key: String): Result<List<String>, OneAppError> {
        // This matches by prefix, so removing "a" also removes "ab" and "a/1". The list is copied
        // first because mappings changes during the loop. Opening the cache loads the mappings.
        val mappingList = cache.let { mappings }
                .filter { it.key.startsWith(key) }
                .toList()

        // Entries the cache did not remove are left out of the result
        return mappingList.mapNotNull<Pair<String, String>, Result<String, OneAppError>> {

            // Example: key "a" with mappings a->x and ab->y gives Ok("a") and Ok("ab") before
            // reduceResults combines them.
            val dudKey = it.first
            val safeKey = it.second

            try {
                if (cache.remove(safeKey)) {
                    mappings.remove(dudKey)
                    Ok(dudKey)
                } else {
                    null
                }

            } catch (e: IOException) {
                Timber.e(e, "Failed to remove key=$dudKey from cache")
                Err(FileWriteError(e))
            }

        }.reduceResults()
                .mapCompositeError()
    }

    @Synchronized
    override fun clear(): Result<Unit, OneAppError> {
        try {
            // Reading cache opens it first if needed, so clearing an unopened cache still loads
            // mappings before deleting.
            cache.delete()
            mappings.clear()
            return Ok(Unit)

        } catch (e: IOException) {
            Timber.e(e, "Unable to clear cache")
            return Err(FileWriteError(e))
        } finally {
            // delete closes the cache, so the next use opens it again.
            openedCache = null
        }
    }

    private fun initializeCache(directory: File, maxSize: Long): DiskLruCache {
        // An IOException here reaches the caller's catch, so put reports FileWriteError and get
        // reports FileReadError.
        val cache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT, maxSize)
        loadMappings(directory)
        return cache
    }

    private fun loadMappings(directory: File) {
        try {
            if (directory.exists()) {
                // null means the directory could not be listed, which leaves mappings empty.
                val fileNames = directory.list() ?: return

                // With MAPPING_FILE_INDEX 2 only names ending in ".2" are read, so "abc.2" maps
                // its content to "abc".
                fileNames
                        .filter { it.endsWith(".$MAPPING_FILE_INDEX") }
                        .map { File(directory, it) }
                        .forEach {

                            val dudKey = it.readText()
                            // The disk cache names its entry files after the safe keys, so the
                            // safe key is the file name without its index suffix.
                            val safeKey = it.name.substringBefore(".")

                            mappings[dudKey] = safeKey
                            Timber.v("Loaded cache mapping $dudKey -> $safeKey")
                        }
            }
        } catch (e: SecurityException) {
            // Directory not accessible; start without mappings
        }
    }

    /**
     * The same key always yields the same safe key, which put, get and remove rely on to reach one
     * entry.
     */
    private fun toSafeKey(key: String) = safeKeyGenerator.getSafeKey(ObjectKey(key))
}

private const val APP_VERSION = 1

/**
 * Files per entry; the three indices below must each stay under this.
 */
private const val VALUE_COUNT = 3

private const val IMAGE_FILE_INDEX = 0

private const val SIGNATURE_FILE_INDEX = 1

private const val MAPPING_FILE_INDEX = 2

/**
 * 100 * 1024 * 1024 = 104857600 bytes.
 */
private const val DEFAULT_CACHE_SIZE = 100L * 1024L * 1024L // 100 MB

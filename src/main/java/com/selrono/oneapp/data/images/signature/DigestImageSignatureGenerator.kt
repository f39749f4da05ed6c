/*
 * Computes a hex digest of a file's bytes using the MessageDigest algorithm given at construction,
 * for use as the file's signature. Digest instances live in a thread-safe pool of up to 10 so
 * concurrent callers reuse them. Each generate call takes one from the pool, streams the file
 * through it and returns it in finally.
 */
package com.selrono.oneapp.data.images.signature

import androidx.core.util.Pools
import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.toHexString
import com.selrono.oneapp.domain.FileReadError
import com.selrono.oneapp.domain.OneAppError
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

class DigestImageSignatureGenerator(algorithm: String) : ImageSignatureGenerator {
    /**
     * FactoryPools only pools Poolable objects with a StateVerifier, so each digest is wrapped.
     */
    private class PoolableDigestContainer(val messageDigest: MessageDigest) : FactoryPools.Poolable {
        private val stateVerifier = StateVerifier.newInstance()
        override fun getVerifier(): StateVerifier = stateVerifier
    }

    private val digestPool: Pools.Pool<PoolableDigestContainer> =
        FactoryPools.threadSafe(10) { createDigestContainer(algorithm) }

    /**
     * Called lazily by the pool when it is empty, so an unknown algorithm throws from acquire
     * inside generate, not from the constructor.
     */
    private fun createDigestContainer(algorithm: String): PoolableDigestContainer {
        try {
            return PoolableDigestContainer(MessageDigest.getInstance(algorithm))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun generate(file: File): Result<String, OneAppError> {
        // The acquire is outside the try, so failures here throw rather than return Err.
        val container = digestPool.acquire() ?: throw RuntimeException("Could not obtain digest")

        return try {
            FileInputStream(file).use { istream ->
                val buffer = ByteArray(8192)
                var read = istream.read(buffer)
                // read returns -1 at end of stream; a 20000-byte file is fed as 8192, 8192 and
                // 3616 bytes.
                while (read >= 0) {
                    container.messageDigest.update(buffer, 0, read)
                    read = istream.read(buffer)
                }

                // digest() also resets the instance, so on success it goes back to the pool clean;
                // the catch resets it explicitly when reading fails partway.
                val md5 = container.messageDigest.digest().toHexString()
                Timber.v("Generated MD5 sum=$md5 for $file")
                Ok(md5)
            }
        } catch (e: Exception) {
            container.messageDigest.reset()
            Timber.e(e, "Unable to generate signature for $file")
            Err(FileReadError(e))
        } finally {
            // Returns the container on success and failure alike, so the pool does not drain.
            digestPool.release(container)
        }
    }
}

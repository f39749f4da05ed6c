/*
 * Glide fetcher that downloads a clip preview with OkHttp and hands Glide a stream that decrypts
 * it while it is read. loadData enqueues the request. On a response, decryptStream reads the IV
 * from the header, builds an AES/CBC cipher from the key string, and the resulting
 * CipherInputStream goes to the callback. The body and the stream are kept in fields so cleanup
 * can close them after Glide finishes. Network errors and any exception while setting up
 * decryption go to onLoadFailed.
 */
package com.selrono.oneapp.glide.tuya

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class TuyaClipPreviewImageDataFetcher(private val client: OkHttpClient, private val image: TuyaClipPreviewImage):
        DataFetcher<InputStream> {

    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val request = Request.Builder()
            .url(image.url)
            .build()

        client.newCall(request).enqueue(object: Callback{
            override fun onFailure(call: Call, e: IOException) {
                callback.onLoadFailed(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Stored before decryption, so cleanup can close the body even when decryptStream
                // throws.
                responseBody = response.body

                try {
                    stream = decryptStream(response.body!!, image.key)
                    callback.onDataReady(stream)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                }
            }
        })
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun cancel() {}

    override fun cleanup() {
        try {
            stream?.close()
            responseBody?.close()
        } catch (_: IOException) {}
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    internal fun decryptStream(body: ResponseBody, encryptionKey: String): InputStream {
        // Header layout: 4 bytes skipped, 16-byte IV, 44 bytes skipped, then the AES encrypted image data
        val inputStream = body.byteStream()
        val iv = ByteArray(16)
        inputStream.skip(4)
        // A body shorter than the header ends the read early, which gives fewer than 16 bytes and
        // this error.
        if (readFully(inputStream, iv) != iv.size) {
            throw IOException("initialization vector length error")
        }
        inputStream.skip(44)

        // The UTF-8 bytes of the key string are the raw AES key. The key must be 16, 24 or 32
        // bytes long, or cipher.init throws and onResponse reports a load failure.
        val key = encryptionKey.toByteArray(Charsets.UTF_8)
        val secretKeySpec = SecretKeySpec(key, algorithm)
        val cipher = Cipher.getInstance(fullAlgorithm)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

        return CipherInputStream(body.byteStream(), cipher)
    }

    private fun readFully(input: InputStream, buffer: ByteArray): Int {
        // Loops because one read may return fewer bytes than asked. For example, reads of 10 and
        // then 6 bytes fill a 16-byte IV; only end of stream stops it short.
        var total = 0
        while (total < buffer.size) {
            val n = input.read(buffer, total, buffer.size - total)
            if (n < 0) break
            total += n
        }
        return total
    }

    companion object {
        private const val algorithm = "AES"
        private const val fullAlgorithm = "$algorithm/CBC/PKCS5Padding"
    }
}

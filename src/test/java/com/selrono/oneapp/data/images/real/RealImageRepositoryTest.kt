package com.selrono.oneapp.data.images.real

import android.app.Application
import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.data.di.ImageModule
import com.selrono.oneapp.data.images.cache.ImageDiskLruCache
import com.selrono.oneapp.data.images.signature.ImageSignatureGenerator
import com.selrono.oneapp.domain.ImageDoesNotExist
import com.selrono.oneapp.domain.images.UserImageRequest
import com.selrono.oneapp.domain.users.UserRepository
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn

/**
 * A user's image on the image server (the cloud stand-in on loopback) is downloaded into the
 * cache when observed, and deleting it removes it from the server and the cache.
 *
 * The image server's address is read once per Robolectric sandbox (data.BuildConfig), so this
 * test keeps to a sandbox of its own (the stand-in's package instrumented sets it apart) and
 * leaves the address settings of the other tests alone: its HTTP client carries the requests to
 * its own stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["standin.cloud"])
class RealImageRepositoryTest {
    private val cloud = CloudStandIn.start()
    private val userId = cloud.addAccount(EMAIL, PASSWORD, "Ann", false).toString()
    private val token = signIn()
    private val toStandIn = OkHttpClient.Builder().addInterceptor { chain ->
        val standIn = cloud.url().toHttpUrl()
        val url = chain.request().url.newBuilder().scheme("http").host(standIn.host).port(standIn.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()

    private val graph = TestGraph(
        listOf(ImageModule::class.java), mapOf(
            Context::class.java to RuntimeEnvironment.getApplication(),
            OkHttpClient::class.java to toStandIn,
            UserRepository::class.java to TestGraph.answering(UserRepository::class, mapOf("accessToken" to { _ -> Ok(token) })),
        )
    )
    private val images = graph.get(RealImageRepository::class)
    private val profile = UserImageRequest(userId, UserImageRequest.Type.Profile)

    @After
    fun stopCloud() = cloud.stop()

    private fun signIn(): String = OkHttpClient().newCall(
        Request.Builder().url(cloud.url() + "/user_auth")
            .post("""{"email":"$EMAIL","password":"$PASSWORD"}""".toRequestBody()).build()
    ).execute().use { JSONObject(it.body!!.string()).getString("access_token") }

    @Test
    fun anImageIsFetchedIntoTheCacheAndDeletedFromBoth() = runBlocking {
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        assertEquals(Ok(Unit), graph.get(ImageUploader::class).upload(profile, photo, token))

        val image = images.observe(profile).filterNotNull().first()
        assertArrayEquals(photo.readBytes(), image.file.readBytes())

        assertEquals(Ok(Unit), images.delete(profile))
        val download = graph.get(ImageDownloader::class).download(profile, null, File.createTempFile("download", ".jpg"), token)
        assertTrue((download as Err).error is ImageDoesNotExist)
        // Nothing is left to show: the cache no longer holds it, so the image is null.
        assertNull(images.observe(profile).first())
    }

    @Test
    fun theCacheTakesAnImageAgainAfterItIsCleared() {
        val cache = ImageDiskLruCache(File.createTempFile("images", "").apply { delete() }, signatureGenerator = graph.get(ImageSignatureGenerator::class))
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertEquals(Ok(Unit), cache.clear())

        assertArrayEquals(photo.readBytes(), (cache.put("photo", photo) as Ok).value.file.readBytes())
    }

    @Test
    fun anImageCachedBeforeARestartIsRemovedFirstThing() {
        val directory = File.createTempFile("images", "").apply { delete() }
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ImageDiskLruCache(directory, signatureGenerator = graph.get(ImageSignatureGenerator::class)).put("photo", photo)
        val restarted = ImageDiskLruCache(directory, signatureGenerator = graph.get(ImageSignatureGenerator::class))

        assertEquals(Ok(listOf("photo")), restarted.remove("photo"))
    }

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "Secret123"
    }
}

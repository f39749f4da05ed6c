package com.selrono.oneapp

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test helper (the SDK's tests hold the same one): Robolectric has no "AndroidKeyStore" provider,
 * which the SDK Keychain's MasterKeys and EncryptedSharedPreferences need. This one keeps AES
 * secret keys in memory under their aliases.
 */
object FakeAndroidKeyStore {
    private val keys = HashMap<String, SecretKey>()

    /** Security is global to the JVM: a provider left by another Robolectric sandbox is replaced. */
    fun install() {
        if (Security.getProvider("AndroidKeyStore")?.javaClass == KeyStoreProvider::class.java) return
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(KeyStoreProvider())
    }

    private class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory test keystore") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = synchronized(keys) { keys[alias] }
        override fun engineContainsAlias(alias: String) = synchronized(keys) { alias in keys }
        override fun engineDeleteEntry(alias: String) { synchronized(keys) { keys.remove(alias) } }
        override fun engineAliases(): Enumeration<String> = synchronized(keys) { Collections.enumeration(keys.keys.toList()) }
        override fun engineSize() = synchronized(keys) { keys.size }
        override fun engineIsKeyEntry(alias: String) = engineContainsAlias(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            synchronized(keys) { keys[alias] = key as SecretKey }
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(spec.keySize)
            return generator.generateKey().also { key ->
                KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.setKeyEntry(spec.keystoreAlias, key, null, null)
            }
        }
    }
}

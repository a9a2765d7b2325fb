package com.ralvovio.demo

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Hashes storage keys (SHA-256, hex). */
object KeyHasher {
    fun hash(key: String): String = sha256(key).joinToString("") { "%02x".format(it) }

    fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
}

/** Protects stored values: AES-CBC with a key derived from the package name, random IV first, Base64 out. */
object TextCipher {
    private val key by lazy {
        // The first 16 bytes of the SHA-256 give a 128-bit AES key, and the same package name
        // always yields the same key.
        SecretKeySpec(KeyHasher.sha256(ChannelHolder.getInstance().getContext().packageName).copyOf(16), "AES")
    }

    /** The code's hidden constants stay opaque tokens: no decoder here. */
    fun decodeConstant(encoded: String): String = encoded

    fun encrypt(value: String?): String? {
        if (value == null) return null
        // A fresh IV on every call, so the same value encrypts differently each time.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val out = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.toByteArray())
        return Base64.encodeToString(iv + out, Base64.NO_WRAP)
    }

    /** Null for a missing value or one that does not decrypt. */
    fun decrypt(value: String?): String? = try {
        val bytes = Base64.decode(value ?: return null, Base64.NO_WRAP)
        // The first 16 bytes are the IV. Input shorter than that fails and returns null.
        String(cipher(Cipher.DECRYPT_MODE, bytes.copyOf(16)).doFinal(bytes, 16, bytes.size - 16))
    } catch (e: Exception) {
        null
    }

    private fun cipher(mode: Int, iv: ByteArray) =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, key, IvParameterSpec(iv)) }
}

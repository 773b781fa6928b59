/*
 * Checks that RsaEncryptor turns a PEM public key into RSA ciphertext that the matching private
 * key opens with PKCS#1 padding. It also checks that an unreadable key gives an empty string.
 */
package app.config

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RsaEncryptorTest {

    @Test
    fun cardDataEncryptedWithAPemKeyDecryptsWithThePrivateKey() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Base64.DEFAULT wraps lines and ends with a newline, so the body needs no separator
        // before the END marker.
        val body = Base64.encodeToString(pair.public.encoded, Base64.DEFAULT)
        val pem = "-----BEGIN RSA PUBLIC KEY-----\r\n$body-----END RSA PUBLIC KEY-----\n"

        val encrypted = RsaEncryptor.encryptWithPublicKey("4111111111111111", pem)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        assertEquals("4111111111111111", String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))))
        // The ciphertext comes back as Base64 on a single line.
        assertEquals(false, encrypted.contains('\n'))
    }

    @Test
    fun anUnreadableKeyGivesAnEmptyResult() {
        // An unparsable key returns an empty string instead of throwing.
        assertEquals("", RsaEncryptor.encryptWithPublicKey("123", "not a key"))
    }
}

/*
 * Encrypts a string with an RSA public key given as PEM text. It returns Base64 ciphertext with no
 * line breaks, or an empty string if decoding the key or encrypting fails. The key text is first
 * reduced to its Base64 body and then read as an X.509 encoded public key.
 */
package app.config;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RsaEncryptor {
    public static final String encryptWithPublicKey(String text, String publicKey) {
        // Strip line breaks and PEM markers so that only the Base64 key body remains
        Pattern carriageReturnPattern = Pattern.compile("\\r");
        Matcher carriageReturnMatcher = carriageReturnPattern.matcher(publicKey);
        String withoutCarriageReturns = carriageReturnMatcher.replaceAll("");
        Pattern newLinePattern = Pattern.compile("\\n");
        Matcher newLineMatcher = newLinePattern.matcher(withoutCarriageReturns);
        String withoutNewLines = newLineMatcher.replaceAll("");
        String lineSeparator = System.lineSeparator();
        Pattern lineSeparatorPattern = Pattern.compile(lineSeparator);
        Matcher lineSeparatorMatcher = lineSeparatorPattern.matcher(withoutNewLines);
        String singleLineKey = lineSeparatorMatcher.replaceAll("");
        String keyBody = StringsKt.replace(StringsKt.replace(singleLineKey, "-----BEGIN RSA PUBLIC KEY-----", "", false), "-----END RSA PUBLIC KEY-----", "", false);
        String encrypted;
        try {
            // Flag 0 is Base64.DEFAULT. The decoded bytes must form an X.509 SubjectPublicKeyInfo
            // structure, or generatePublic throws and the result is empty.
            byte[] keyBytes = Base64.decode(keyBody, 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(keySpec);
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, key);
            // PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, so a 2048-bit
            // key accepts at most 245 bytes of UTF-8. Longer text throws and gives an empty
            // result.
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            encrypted = Base64.encodeToString(instance.doFinal(bytes), 0);
        } catch (Exception e) {
            encrypted = "";
        }
        // Base64.DEFAULT wraps output every 76 characters, so the newlines it inserts are removed
        // to return a single line.
        Pattern resultNewLinePattern = Pattern.compile("\\n");
        Matcher resultMatcher = resultNewLinePattern.matcher(encrypted);
        String result = resultMatcher.replaceAll("");
        return result;
    }
}

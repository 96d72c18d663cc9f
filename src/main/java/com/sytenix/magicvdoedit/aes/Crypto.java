/*
 * Encrypts and decrypts API text with AES in CBC mode. Each encryption draws a fresh 16-byte IV
 * and puts it in front of the cipher text before Base64 encoding; decryption splits it off again.
 */
package com.sytenix.magicvdoedit.aes;

import android.content.Context;
import android.util.Base64;

import com.sytenix.magicvdoedit.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encoding of the API payloads (the settings response, the request bodies): AES-256/CBC with
 * PKCS5 padding, the key being the SHA-256 of R.string.crypto_key, a random IV in front of the
 * cipher text, all in Base64.
 */
public class Crypto {

    /**
     * Example: a 5-byte text pads to 16 cipher bytes, plus the 16-byte IV gives 32 bytes, which
     * Base64 turns into 44 characters with no line breaks.
     */
    public static String Encrypt(String text, Context context) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, context).doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * A wrong key or altered data usually fails the padding check and throws, and input shorter
     * than 16 bytes gives a negative length and throws.
     */
    public static String decrypt(String text, Context context) throws GeneralSecurityException {
        byte[] in = Base64.decode(text, Base64.DEFAULT);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 16), context).doFinal(in, 16, in.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * The key is hashed again on every call, and SHA-256's 32 bytes make it AES-256.
     */
    private static Cipher cipher(int mode, byte[] iv, Context context) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256")
                .digest(context.getString(R.string.crypto_key).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}

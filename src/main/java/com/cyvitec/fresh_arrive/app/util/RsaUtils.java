package com.cyvitec.fresh_arrive.app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of passwords with the server's public key.
 */
public class RsaUtils {

    /**
     * Encrypts data with the Base64 X.509 public key (RSA/ECB/PKCS1Padding) and returns the
     * ciphertext in Base64.
     */
    public static String encrypt(String data, String publicKeyBase64) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding uses 11 bytes, so data must fit in the key size minus 11: at most
        // 117 UTF-8 bytes with a 1024-bit key. NO_WRAP keeps the result on one line.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

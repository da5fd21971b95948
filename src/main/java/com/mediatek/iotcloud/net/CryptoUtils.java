package com.mediatek.iotcloud.net;

import android.util.Base64;

import com.mediatek.mcs.McsLog;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The phone's AES key and the MT7681 activation exchange. The key (AES-128) is made on the phone
 * once per run and handed out as hex: to the cloud in the device registration and to the boards in
 * DeviceScanner's probe. A message is AES/CBC/PKCS5Padding with a random IV, written as Base64 of
 * the IV followed by the ciphertext. The activation code is "deviceId,deviceKey".
 */
public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private static final SecureRandom random = new SecureRandom();
    private static final SecretKey aesKey = generateKey();

    private static SecretKey generateKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128, random);
            return generator.generateKey();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAesKey() {
        StringBuilder hex = new StringBuilder();
        for (byte b : aesKey.getEncoded()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String buildActivationCode(String deviceId, String deviceKey) {
        return deviceId + "," + deviceKey;
    }

    public static String encrypt(String clearText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(clearText.getBytes(UTF_8));

        byte[] message = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, message, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    /**
     * Returns null when the text is not a message made with this phone's key.
     */
    public static String decrypt(String cipherText) {
        try {
            byte[] message = Base64.decode(cipherText, Base64.NO_WRAP);
            if (message.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(message, 0, IV_LENGTH));
            return new String(cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            McsLog.e(e);
            return null;
        }
    }
}

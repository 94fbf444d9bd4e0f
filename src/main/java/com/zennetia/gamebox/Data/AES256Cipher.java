/*
 * Wraps the standard Java AES cipher in CBC mode with PKCS5 padding as two static methods, encrypt
 * and decrypt. Each call builds a fresh Cipher, so nothing is shared between calls. Decrypting
 * needs the same key and IV that were used to encrypt.
 */
package com.zennetia.gamebox.Data;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Cipher {
	/*
	 * 암호화
	 * 
	 */
	public static byte[] encrypt(byte[] iv, byte[] aesKey, byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The IV must be exactly 16 bytes, the AES block size, or init throws
        // InvalidAlgorithmParameterException.
        IvParameterSpec ivParamSpec = new IvParameterSpec(iv);
        // The key length picks the AES variant (16, 24 or 32 bytes); any other length makes init
        // throw InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,secretKeySpec, ivParamSpec);
        // Padding always adds 1 to 16 bytes, so 20 input bytes give 32 output bytes, and exactly
        // 16 also give 32.
        return cipher.doFinal(data);
	}

	
	/*
	 * 
	 * 복호화
	 */
	public static byte[] decrypt(byte[] iv, byte[] aesKey, byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		IvParameterSpec ivParamSpec = new IvParameterSpec(iv);
		SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,secretKeySpec, ivParamSpec);
		return cipher.doFinal(data);
	}
	
	
}

/*
 * Encrypts and decrypts bytes with DES in CBC mode with PKCS5 padding, using a key built from a
 * string and a fixed IV. getInstance creates the single instance and the shared DES key factory.
 * The public methods turn the key string into a SecretKey and call the private cipher helpers.
 * Failures are not thrown: the helpers return null, and the public methods return an empty array
 * when the key cannot be built.
 */
package com.quatavo.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesCipher {
  private static DesCipher instance = null;
  private static SecretKeyFactory keyFactory = null;
  /**
   * Every encrypt and decrypt uses this same IV, so the other side must use it too.
   */
  private static final byte[] iv = { 18, 52, 86, 120, -112, -85, -51, -17 };
  
  private DesCipher()
  {
  }
  
  public synchronized static DesCipher getInstance()
  {
    if (instance == null)
    {
      instance = new DesCipher();
      try
      {
        // If DES is unavailable, keyFactory stays null; the public methods then fail inside their
        // try and return an empty array.
        keyFactory = SecretKeyFactory.getInstance("DES");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return instance;
  }
  
  private static byte[] encrypt(SecretKey key, String message, IvParameterSpec iv)
  {
    byte[] encryptedBytes = null;
    try
    {
      Cipher encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
      encryptedBytes = encryptCipher.doFinal(message.getBytes());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return encryptedBytes;
  }
  
  private static byte[] decrypt(SecretKey key, byte[] encryptedBytes, IvParameterSpec iv)
  {
    byte[] decryptedBytes = null;
    try
    {
      Cipher decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
      decryptedBytes = decryptCipher.doFinal(encryptedBytes);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return decryptedBytes;
  }
  
  public final byte[] encrypt(String desKey, String message)
  {
    try
    {
      // The key string's bytes in the platform default charset must be at least 8 long; DESKeySpec
      // uses the first 8 and throws on fewer, which makes this method return an empty array.
      DESKeySpec desKeySpec = new DESKeySpec(desKey.getBytes());
      return encrypt(keyFactory.generateSecret(desKeySpec), message, new IvParameterSpec(iv));
    }
    catch (Exception e) {}
	return new byte[0] ;
  }
  
  public final byte[] decrypt(String desKey, byte[] encryptedBytes)
  {
    try
    {
      DESKeySpec desKeySpec = new DESKeySpec(desKey.getBytes());
      return decrypt(keyFactory.generateSecret(desKeySpec), encryptedBytes, new IvParameterSpec(iv));
    }
    catch (Exception e) {}
	return new byte[0] ;
  }
}

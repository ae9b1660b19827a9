package alvaVex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest of a byte array, handed to java.security.MessageDigest.
 */
public class MD5 {

  private byte[] m_data;

  public MD5(byte[] data) {
    m_data = data;
  }

  public byte[] doFinal() {
    try {
      return MessageDigest.getInstance("MD5").digest(m_data);
    }
    catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * Two lower-case hex digits for every byte.
   */
  public static String toHex(byte[] bytes) {
    StringBuffer hex = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      hex.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
    }
    return hex.toString();
  }
}

/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 * md5WithSalt appends the salt to the source before hashing.
 */
package com.zalterix.cloud.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 利用java原生的摘要实现md5加密
     *
     */
    public static String md5(String source) {
        try {
            // If the digest or encoding isn't available, the exception is printed and "" is
            // returned.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            return bytesToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 二进制转十六进制
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so adding 256 maps −1 to 255 ("ff"). Values under 16 get a
            // leading "0", so 10 becomes "0a" and every byte gives exactly two characters.
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    /**
     * 加盐值的md5
     *
     */
    public static String md5WithSalt(String source, String salt) {
        return md5(source + salt);
    }

}

/*
 * Computes MD5 digests and turns them into hex text. md5s hashes a string straight to lowercase
 * hex, while encryptMD5 hashes the UTF-8 bytes through newMd5, and byte2hex turns a digest into
 * uppercase hex.
 */
package com.garsatra.www.model;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String md5s(String str) {
        try {
            MessageDigest messageDigest = null;

            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // getBytes() without a charset uses the platform default, so non-ASCII input can hash
            // differently here than in encryptMD5, which fixes UTF-8.
            messageDigest.update(str.getBytes());

            byte[] byteArray = messageDigest.digest();

            StringBuffer md5StrBuff = new StringBuffer();

            for (int i = 0; i < byteArray.length; i++) {
                // 0xFF & turns a signed byte into 0..255, and single-digit results are padded, so
                // byte 0x0A gives "0a" and the 16-byte digest becomes 32 characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
            return md5StrBuff + "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, giving an empty string instead of a hash.
        return "";
    }

    public static byte[] encryptMD5(String data) {
        byte[] bytes = null;
        try {
            bytes = newMd5(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stays null if UTF-8 is reported as unsupported.
        return bytes;
    }

    public static byte[] newMd5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteStr);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("System doesn't support MD5 algorithm.");
        }
        return messageDigest.digest();
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String temp = null;
        for (int i = 0; i < bytes.length; i++) {
            temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                //得到一位的进行补0操作
                sb.append("0");
            }
            sb.append(temp.toUpperCase());

        }
        return sb.toString();
    }


}

/*
 * Computes MD5 digests of strings, byte arrays and files, as lowercase hex text or as raw bytes.
 * Each method gets its own MessageDigest, so no state is shared between calls and they can run in
 * any order. Failures inside the digest step give null rather than an exception.
 */
package com.garsatra.www.presenter.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * MD5 字符生成和匹配
 */

public final class MD5 {
    private MD5() {}

    public static final String getMessageDigest(String buffer) {
        // getBytes() uses the platform default charset, so the same text can hash differently
        // where that default differs.
        return getMessageDigest(buffer.getBytes());
    }

    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            // Each digest byte becomes two hex chars, high nibble first, so a 16-byte digest gives
            // 32 chars. For example, byte 0xA3 (-93) sign-extends to 0xFFFFFFA3, and >>> 4 then &
            // 0xf gives 0xA, so it writes 'a' then '3'.
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public static final byte[] getRawDigest(byte[] buffer) {
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            return mdTemp.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取文件md5值
     */
    public static String getFileMD5(File file) {
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Only the len bytes actually read are fed in, so a short final chunk adds no stale
            // bytes from the earlier read.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        // Padded to 32 hex digits, as BigInteger drops leading zeros.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }
}

// Stand-in for library utilcode 1.x (com.blankj.utilcode.utils): EncodeUtils, URL decoding in UTF-8.
package com.blankj.utilcode.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static String urlDecode(String input) {
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }
}

/*
 * Hashes a string's UTF-8 bytes with MD5 via Spring's DigestUtils and returns the digest as hex
 * text; a null string throws.
 */
package com.yn.bbc.server.common.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5工具
 *
 */
public class MD5Utils {

    public static String md5(String str) {
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Whitelisted domain entry, tied to its OAuth user through userId.
 */
package com.yn.bbc.server.system.api.oauth.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 白名单
 *
 */
@Data
public class Domain implements Serializable {
    private Long id;

    private Long userId;

    private String domain;
}

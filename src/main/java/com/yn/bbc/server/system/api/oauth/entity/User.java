/*
 * OAuth user entity with an appid, a secret and its whitelist domains, held in a set that starts
 * empty.
 */
package com.yn.bbc.server.system.api.oauth.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import lombok.Data;

/**
 * OAuth用户
 *
 */
@Data
public class User implements Serializable {
    private Long id;

    private String appid;

    private String secret;

    /** 白名单 */
    private Set<Domain> domains = new HashSet<>();
}

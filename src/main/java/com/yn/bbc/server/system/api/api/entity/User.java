/*
 * API user entity holding an appid, a secret and the interfaces granted to it; that list starts
 * empty rather than null.
 */
package com.yn.bbc.server.system.api.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * API用户
 *
 */
@Data
public class User implements Serializable {
    private Long id;

    private String appid;

    private String secret;

    /** 授权的接口 */
    private List<Interfaces> interfaces = new ArrayList<>();
}

/*
 * Pairs one API user with one interface, one grant per instance.
 */
package com.yn.bbc.server.system.api.api.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户接口授权
 *
 */
@Data
public class UserInterface implements Serializable {
    private User user;

    private Interfaces interfaces;
}

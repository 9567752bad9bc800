/*
 * Entity for an interface, with a name and a URL, that API users can be granted.
 */
package com.yn.bbc.server.system.api.api.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口
 *
 */
@Data
public class Interfaces implements Serializable {
    private Long id;

    private String name;

    private String url;
}

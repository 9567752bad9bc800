/*
 * Wraps one service result of any type; newInstance is a static shortcut for the all-arguments
 * constructor.
 */
package com.yn.bbc.server.common.api.dto.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 响应
 *
 */
@Data
@AllArgsConstructor
public class ResponseDTO<T> implements Serializable {
    private T data;

    public static <T> ResponseDTO<T> newInstance(T data) {
        return new ResponseDTO<T>(data);
    }
}

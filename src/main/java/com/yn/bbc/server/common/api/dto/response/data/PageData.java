/*
 * Holds one page of results: the total match count across all pages and the rows of this page.
 */
package com.yn.bbc.server.common.api.dto.response.data;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 分页数据
 *
 */
@Data
@AllArgsConstructor
public class PageData<T> implements Serializable {
    private long total;

    private List<T> values;
}

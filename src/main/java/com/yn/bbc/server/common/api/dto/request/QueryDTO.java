/*
 * Carries paging settings, defaulting to page 1 with 10 rows, plus equality filters keyed by
 * entity property name for list queries.
 */
package com.yn.bbc.server.common.api.dto.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 分页查询条件
 *
 */
@Data
public class QueryDTO implements Serializable {
    private int pageNum = 1;

    private int pageSize = 10;

    /** 实体属性 -> 相等条件的值 */
    private Map<String, Object> params = new HashMap<>();
}

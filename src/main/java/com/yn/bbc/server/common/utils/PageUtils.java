/*
 * Brackets a paged MyBatis query with PageHelper: startPage must be called right before the query
 * it should page. getPageData then builds a PageData. For a list returned by such a query,
 * PageInfo reads the full match count from it. The rows are copied into a plain ArrayList.
 */
package com.yn.bbc.server.common.utils;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页工具
 *
 */
public class PageUtils {

    public static void startPage(QueryDTO queryDTO) {
        PageHelper.startPage(queryDTO.getPageNum(), queryDTO.getPageSize());
    }

    public static <T> PageData<T> getPageData(List<T> list) {
        return new PageData<>(new PageInfo<>(list).getTotal(), new ArrayList<>(list));
    }
}

/*
 * Turns the property filters of a QueryDTO into column filters for a MyBatis statement, using the
 * result map that a mapper declares. Spring creates this component at startup, and its constructor
 * stores the factory's Configuration in a static field. The static getSqlParameterMap reads that
 * field, so it only works once the bean has been built; called earlier, it fails on a null
 * configuration.
 */
package com.yn.bbc.server.common.utils;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Mybatis工具
 *
 */
@Component
public class MybatisUtils {

    private static Configuration configuration;

    @Autowired
    public MybatisUtils(SqlSessionFactory sqlSessionFactory) {
        configuration = sqlSessionFactory.getConfiguration();
    }

    public static Map<String, Object> getSqlParameterMap(Class<?> mapperClass, String resultMapId, QueryDTO queryDTO) {
        Map<String, Object> filters = new HashMap<>();
        // The result map is looked up by the mapper interface's full name, a dot, and resultMapId,
        // so resultMapId must match an id declared for that mapper.
        for (ResultMapping mapping : configuration.getResultMap(mapperClass.getName() + "." + resultMapId).getPropertyResultMappings()) {
            // Params whose keys match no mapped property are dropped, and so are nested-select
            // mappings. For example, params {url: "/x", nosuch: 1} become {column mapped to url:
            // "/x"}.
            if (mapping.getNestedQueryId() == null && queryDTO.getParams().containsKey(mapping.getProperty())) {
                filters.put(mapping.getColumn(), queryDTO.getParams().get(mapping.getProperty()));
            }
        }
        // Returns an immutable one-entry map, so statements reach the column filters under the key
        // "filters".
        return Collections.<String, Object>singletonMap("filters", filters);
    }
}

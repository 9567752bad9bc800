/*
 * MyBatis mapper for interface records, including removal of the user link rows that point at an
 * interface, which callers run before deleting the interface row.
 */
package com.yn.bbc.server.system.api.mapper;

import com.yn.bbc.server.system.api.api.entity.Interfaces;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 接口Dao
 *
 */
@Mapper
public interface InterfaceMapper {
    List<Interfaces> selectDynamically(Map<String, Object> params);

    Interfaces findById(Long id);

    void insert(Interfaces interfaces);

    void deleteUserInterfaceByInterfaceId(Long id);

    void deleteByPrimaryKey(Long id);

    void updateByPrimaryKey(Interfaces interfaces);
}

/*
 * MyBatis mapper for whitelist domain rows, each belonging to a user; besides per-row access it
 * reads or deletes every domain of one user id, with reads returned as a Set.
 */
package com.yn.bbc.server.system.oauth.mapper;

import com.yn.bbc.server.system.api.oauth.entity.Domain;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;

/**
 * 白名单Dao
 */
@Mapper
public interface DomainMapper {
    void insert(Domain domain);
    int updateByPrimaryKey(Domain domain);
    Set<Domain> findByUserId(Long id);
    Domain findById(Long id);
    void deleteByUserId(Long id);
    void deleteByPrimaryKey(Long id);
    List<Domain> selectDynamically(Map<String,Object> params);
}

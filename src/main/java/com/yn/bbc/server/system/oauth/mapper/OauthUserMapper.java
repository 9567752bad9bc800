/*
 * MyBatis mapper for OAuth users, looked up by id or appid; updateByPrimaryKey returns the
 * affected row count, which the OAuth UserServiceImpl ignores.
 */
package com.yn.bbc.server.system.oauth.mapper;

import com.yn.bbc.server.system.api.oauth.entity.User;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用户Dao
 *
 */
@Mapper
public interface OauthUserMapper {
    User findById(Long id);

    User findByAppid(String appid);

    void insert(User user);

    int updateByPrimaryKey(User user);

    void deleteByPrimaryKey(Long id);

    List<User> selectDynamically(Map<String, Object> params);
}

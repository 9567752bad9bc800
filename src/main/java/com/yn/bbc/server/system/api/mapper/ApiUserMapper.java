/*
 * MyBatis mapper for API users and their user-to-interface link rows; each method runs the mapped
 * statement of the same name, and selectDynamically takes a parameter map built by the service
 * layer.
 */
package com.yn.bbc.server.system.api.mapper;

import com.yn.bbc.server.system.api.api.entity.User;
import com.yn.bbc.server.system.api.api.entity.UserInterface;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用户Dao
 *
 */
@Mapper
public interface ApiUserMapper {
    User findById(Long id);

    User findByAppid(String appid);

    List<User> selectDynamically(Map<String, Object> params);

    void insert(User user);

    void insertUserInterface(UserInterface userInterface);

    void deleteByPrimaryKey(Long id);

    void deleteUserInterfaceByUserId(Long id);

    void updateByPrimaryKey(User user);
}

/*
 * Service contract for OAuth users, fetched by id or appid, with paged listing, save, update and
 * remove. The test expects a fetched user to carry its domains. It also expects removing a user to
 * delete them.
 */
package com.yn.bbc.server.system.api.oauth.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.oauth.entity.User;

/**
 * OAuth用户服务
 *
 */
public interface UserService {
    ResponseDTO<User> get(Long id);
    ResponseDTO<User> getByAppid(String appid);
    ResponseDTO<PageData<User>> list(QueryDTO queryDTO);
    void save(User user);
    ResponseDTO<Boolean> remove(Long id);
    void update(User user);
}

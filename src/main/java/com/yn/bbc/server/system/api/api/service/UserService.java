/*
 * Service contract for API users, fetched by id or appid. The test expects save and update to
 * store the secret in hashed form and replace the grants. It also expects remove to delete the
 * user's grants.
 */
package com.yn.bbc.server.system.api.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.api.entity.User;

/**
 * API用户服务
 *
 */
public interface UserService {
    ResponseDTO<User> get(Long id);
    ResponseDTO<User> getByAppid(String appid);
    void update(User user);
    ResponseDTO<PageData<User>> list(QueryDTO queryDTO);
    void save(User user);
    ResponseDTO<Boolean> remove(Long id);
}

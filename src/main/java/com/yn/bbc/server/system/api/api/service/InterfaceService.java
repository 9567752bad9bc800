/*
 * Service contract for interfaces: fetch by id, paged listing filtered by QueryDTO params, save,
 * update and remove. The test expects removing an interface to also delete the user grants that
 * point to it.
 */
package com.yn.bbc.server.system.api.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.api.entity.Interfaces;

/**
 * 接口服务
 *
 */
public interface InterfaceService {
    ResponseDTO<Interfaces> get(Long id);
    void update(Interfaces interfaces);
    ResponseDTO<PageData<Interfaces>> list(QueryDTO queryDTO);
    void save(Interfaces interfaces);
    ResponseDTO<Boolean> remove(Long id);
}

/*
 * Service contract for whitelist domains. It covers lookup by id or by owning user, paged listing,
 * save and update. Domains can be removed one at a time or all of a user's at once.
 */
package com.yn.bbc.server.system.api.oauth.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.oauth.entity.Domain;

import java.util.Set;

/**
 * 白名单服务
 *
 */
public interface DomainService {
    /**
     * The test expects an empty set, not null, for a user with no domains.
     */
    ResponseDTO<Set<Domain>> getByUserId(Long id);
    ResponseDTO<PageData<Domain>> list(QueryDTO queryDTO);
    void update(Domain domain);
    void save(Domain domain);
    ResponseDTO<Boolean> removeByUserId(Long id);
    ResponseDTO<Boolean> remove(Long id);
    ResponseDTO<Domain> get(Long id);
}

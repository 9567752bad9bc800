/*
 * Spring service for whitelist domains that forwards each call to DomainMapper, wraps reads in
 * ResponseDTO and returns true from removals. Domains can be fetched or deleted one at a time, or
 * all at once for a user id, and listing is paged through PageUtils.
 */
package com.yn.bbc.server.system.oauth.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.utils.MybatisUtils;
import com.yn.bbc.server.common.utils.PageUtils;
import com.yn.bbc.server.system.api.oauth.entity.Domain;
import com.yn.bbc.server.system.api.oauth.service.DomainService;
import com.yn.bbc.server.system.oauth.mapper.DomainMapper;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 白名单服务
 *
 */
@Service("domainService")
public class DomainServiceImpl implements DomainService {
    @Autowired
    private DomainMapper domainDao;

    public ResponseDTO<Set<Domain>> getByUserId(Long id) {
        return ResponseDTO.newInstance(domainDao.findByUserId(id));
    }

    @Override
    public ResponseDTO<PageData<Domain>> list(QueryDTO queryDTO) {
        PageUtils.startPage(queryDTO);
        // startPage comes before the query and getPageData wraps its result, so the order of these
        // calls must hold.
        return ResponseDTO.newInstance(PageUtils.getPageData(domainDao.selectDynamically(MybatisUtils.getSqlParameterMap(DomainMapper.class, "domainMap",queryDTO))));
    }

    @Override
    public void update(Domain domain) {
        // The row count returned by the mapper is dropped, so an update that matches no row goes
        // through silently.
        domainDao.updateByPrimaryKey(domain);
    }

    @Override
    public void save(Domain domain) {
        domainDao.insert(domain);
    }

    @Override
    public ResponseDTO<Boolean> removeByUserId(Long id){
        // Deletes every domain of the user and returns true even when the user had none.
        domainDao.deleteByUserId(id);
        return new ResponseDTO<Boolean>(true);
    }

    @Override
    public ResponseDTO<Boolean> remove(Long id) {
        domainDao.deleteByPrimaryKey(id);
        return new ResponseDTO<Boolean>(true);
    }

    @Override
    public ResponseDTO<Domain> get(Long id) {
        return ResponseDTO.newInstance(domainDao.findById(id));
    }
}

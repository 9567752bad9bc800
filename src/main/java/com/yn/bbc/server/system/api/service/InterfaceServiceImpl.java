/*
 * Spring service that passes interface CRUD calls straight to InterfaceMapper and wraps lookups in
 * ResponseDTO. Listing is paged through PageUtils, and removal clears user links before deleting
 * the row itself.
 */
package com.yn.bbc.server.system.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.utils.MybatisUtils;
import com.yn.bbc.server.common.utils.PageUtils;
import com.yn.bbc.server.system.api.api.entity.Interfaces;
import com.yn.bbc.server.system.api.api.service.InterfaceService;
import com.yn.bbc.server.system.api.mapper.InterfaceMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 接口服务
 *
 */
@Service("interfaceService")
public class InterfaceServiceImpl implements InterfaceService {

    @Autowired
    private InterfaceMapper interfaceDao;

    @Override
    public ResponseDTO<Interfaces> get(Long id){
        return ResponseDTO.newInstance(interfaceDao.findById(id));
    }

    @Override
    public void update(Interfaces interfaces){
        interfaceDao.updateByPrimaryKey(interfaces);
    }

    @Override
    public ResponseDTO<PageData<Interfaces>> list(QueryDTO queryDTO) {
        // startPage runs before selectDynamically and getPageData wraps that query's result, so
        // these calls must keep this order around the query; the parameter map is built from
        // queryDTO, keyed to InterfaceMapper and the name interfaceMap.
        PageUtils.startPage(queryDTO);
        return ResponseDTO.newInstance(PageUtils.getPageData(interfaceDao.selectDynamically(MybatisUtils.getSqlParameterMap(InterfaceMapper.class, "interfaceMap",queryDTO))));
    }

    @Override
    public void save(Interfaces interfaces){
        interfaceDao.insert(interfaces);
    }

    @Override
    public ResponseDTO<Boolean> remove(Long id){
        // Link rows are deleted first so none is left referring to a deleted interface; the result
        // is true whenever neither delete throws.
        interfaceDao.deleteUserInterfaceByInterfaceId(id);
        interfaceDao.deleteByPrimaryKey(id);
        return new ResponseDTO<Boolean>(true);
    }


}

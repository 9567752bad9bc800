/*
 * Spring service for OAuth users. Secrets are MD5-hashed on save, and listing is paged, then each
 * row is reloaded by id. Removing a user first deletes its whitelist domains through DomainMapper.
 */
package com.yn.bbc.server.system.oauth.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.utils.MD5Utils;
import com.yn.bbc.server.common.utils.MybatisUtils;
import com.yn.bbc.server.common.utils.PageUtils;
import com.yn.bbc.server.system.api.oauth.entity.User;
import com.yn.bbc.server.system.api.oauth.service.UserService;
import com.yn.bbc.server.system.oauth.mapper.DomainMapper;
import com.yn.bbc.server.system.oauth.mapper.OauthUserMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户服务
 *
 */
@Service("oauthUserService")
public class UserServiceImpl implements UserService {

    @Autowired
    private OauthUserMapper userDao;

    @Autowired
    private DomainMapper domainDao;

    @Override
    public ResponseDTO<User> get(Long id) {
        return ResponseDTO.newInstance(userDao.findById(id));
    }

    @Override
    public ResponseDTO<User> getByAppid(String appid) {
        return ResponseDTO.newInstance(userDao.findByAppid(appid));
    }

    @Override
    public ResponseDTO<PageData<User>> list(QueryDTO queryDTO) {
        PageUtils.startPage(queryDTO);
        List<User> withDomains = new ArrayList<>();
        // The paged query fixes which users appear. Each one is then fetched again by findById,
        // and the results replace the page values in the same order, so a page of 10 users costs
        // 10 more queries after the list query.
        PageData<User> pageData = PageUtils.getPageData(userDao.selectDynamically(MybatisUtils.getSqlParameterMap(OauthUserMapper.class, "oauthUserMap", queryDTO)));
        List<User> users = pageData.getValues();
        for (int i = 0; i < users.size(); i++) {
            withDomains.add(userDao.findById(users.get(i).getId()));
        }
        // Only the values are swapped; the PageData returned by getPageData is kept as it is.
        pageData.setValues(withDomains);
        return ResponseDTO.newInstance(pageData);
    }

    @Override
    public void save(User user) {
        // Unlike update, save hashes the secret, so it must arrive in plain form.
        user.setSecret(MD5Utils.md5(user.getSecret()));
        userDao.insert(user);
    }

    @Override
    public ResponseDTO<Boolean> remove(Long id) {
        // Domains are deleted first so none is left owned by a deleted user.
        domainDao.deleteByUserId(id);
        userDao.deleteByPrimaryKey(id);
        return new ResponseDTO<Boolean>(true);
    }

    @Override
    public void update(User user) {
        // The secret is written as given, with no hashing.
        userDao.updateByPrimaryKey(user);
    }
}

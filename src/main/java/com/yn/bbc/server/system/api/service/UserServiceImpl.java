/*
 * Spring service for API users that stores each user's secret as an MD5 hash and keeps the
 * user-to-interface link rows in step with the user's interface list. Save and update write the
 * user row, then one link row per interface; removal deletes the links before the user.
 */
package com.yn.bbc.server.system.api.service;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.ResponseDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.common.utils.MD5Utils;
import com.yn.bbc.server.common.utils.MybatisUtils;
import com.yn.bbc.server.common.utils.PageUtils;
import com.yn.bbc.server.system.api.api.entity.Interfaces;
import com.yn.bbc.server.system.api.api.entity.User;
import com.yn.bbc.server.system.api.api.entity.UserInterface;
import com.yn.bbc.server.system.api.api.service.UserService;
import com.yn.bbc.server.system.api.mapper.ApiUserMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户服务
 *
 */
@Service("apiUserService")
public class UserServiceImpl implements UserService {

    @Autowired
    private ApiUserMapper userDao;

    @Override
    public ResponseDTO<User> get(Long id){
        return ResponseDTO.newInstance(userDao.findById(id));
    }

    @Override
    public ResponseDTO<User> getByAppid(String appid) {
        return ResponseDTO.newInstance(userDao.findByAppid(appid));
    }

    @Override
    public void update(User user){
        // The secret is hashed on every update, so callers must pass the plain secret; passing the
        // stored hash back would hash it a second time.
        user.setSecret(MD5Utils.md5(user.getSecret()));
        userDao.updateByPrimaryKey(user);
        // Links are replaced, not merged: all old rows for this id are deleted and one row is
        // inserted per listed interface, so a list of two interfaces leaves two link rows.
        // getInterfaces must not return null.
        userDao.deleteUserInterfaceByUserId(user.getId());
        if(!user.getInterfaces().isEmpty()){
            for(Interfaces i : user.getInterfaces()){
                UserInterface userInterface = new UserInterface();
                userInterface.setUser(user);
                userInterface.setInterfaces(i);
                userDao.insertUserInterface(userInterface);
            }
        }
    }

    @Override
    public ResponseDTO<PageData<User>> list(QueryDTO queryDTO) {
        PageUtils.startPage(queryDTO);
        return ResponseDTO.newInstance(PageUtils.getPageData(userDao.selectDynamically(MybatisUtils.getSqlParameterMap(ApiUserMapper.class, "apiUserMap",queryDTO))));
    }

    @Override
    public void save(User user){
        user.setSecret(MD5Utils.md5(user.getSecret()));
        userDao.insert(user);
        // The user row is inserted before its links so they have a user to refer to; an empty
        // interface list stores the user with no links.
        if(!user.getInterfaces().isEmpty()){
            for(Interfaces i : user.getInterfaces()){
                UserInterface userInterface = new UserInterface();
                userInterface.setUser(user);
                userInterface.setInterfaces(i);
                userDao.insertUserInterface(userInterface);
            }
        }
    }

    @Override
    public ResponseDTO<Boolean> remove(Long id){
        userDao.deleteUserInterfaceByUserId(id);
        userDao.deleteByPrimaryKey(id);
        return new ResponseDTO<Boolean>(true);
    }


}

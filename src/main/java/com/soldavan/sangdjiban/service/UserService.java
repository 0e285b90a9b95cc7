/*
 * Reads saved credentials from the default shared preferences, treating each key as a username and
 * its value as that user's password.
 */
package com.soldavan.sangdjiban.service;

import com.blankj.utilcode.util.SPUtils;
import com.soldavan.sangdjiban.entity.persistent.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {

    // 获取用户名密码(username, password)
    public User getUser()
    {
        Map<String, ?> datas = SPUtils.getInstance().getAll() ;
        List<User> users = new ArrayList<>() ;
        for(String key: datas.keySet())
        {
            String value = (String) datas.get(key) ;
            User user = new User() ;
            user.setUsername(key);
            user.setPassword(value);
            users.add(user) ;
        }
        // Returns whichever entry the map yields first, or null when the preferences are empty.
        if(users.size()>0)
        {
           return users.get(0) ;
        }
        return null ;
    }

}

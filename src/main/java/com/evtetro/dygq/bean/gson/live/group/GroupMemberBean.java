/*
 * Pairs a PersonBean user with a string flag. Java serialization needs PersonBean to be
 * serializable whenever the user is set.
 */
package com.evtetro.dygq.bean.gson.live.group;

import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.io.Serializable;

public class GroupMemberBean implements Serializable{

    private String flag;
    private PersonBean user;

    public String getFlag() {
        return flag;
    }

    public PersonBean getUser() {
        return user;
    }
}

/*
 * Carries a list of GroupMemberBean entries and a member count kept as a string; nothing here
 * derives the count from the list.
 */
package com.evtetro.dygq.bean.gson.live.group;

import java.util.ArrayList;

public class GroupListDataBean {
    private ArrayList<GroupMemberBean> MemberList;
    private String MemberNum;


    public ArrayList<GroupMemberBean> getMemberList() {
        return MemberList;
    }


    public String getMemberNum() {
        return MemberNum;
    }

}

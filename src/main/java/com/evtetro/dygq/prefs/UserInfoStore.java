/*
 * Saves and loads the user's account info as one Gson-serialized JSON string in the file
 * "local_user_info". saveAccountInfo with null erases the stored value. getAccountInfo then
 * returns a fresh empty AccountInfoBean instead of null.
 */
package com.evtetro.dygq.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.google.gson.Gson;

/**
 * 本地用户信息存储
 */
public class UserInfoStore {

    private static final String PREFS_NAME = "local_user_info";
    private static final String ACCOUNT_INFO_KEY = "account_info";
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public UserInfoStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * 获取用户账户信息
     */
    public AccountInfoBean getAccountInfo() {
        // Starts with an empty bean so callers get an object when nothing is stored.
        AccountInfoBean accountInfo = new AccountInfoBean();
        String accountInfoStr = this.prefs.getString(ACCOUNT_INFO_KEY, null);
        if (accountInfoStr != null) {
            // Replaces the empty bean with the parsed stored JSON.
            accountInfo = new Gson().fromJson(accountInfoStr, AccountInfoBean.class);
        }
        return accountInfo;
    }

    /**
     * 保存用户账户信息
     */
    public void saveAccountInfo(AccountInfoBean accountInfo) {
        if (accountInfo != null) {
            Gson gpGson = new Gson();
            String json = gpGson.toJson(accountInfo);
            this.editor.putString(ACCOUNT_INFO_KEY, json);
        } else {
            // A null putString removes the key in SharedPreferences, so the next getAccountInfo
            // returns an empty bean.
            this.editor.putString(ACCOUNT_INFO_KEY, null);
        }
        editor.commit();
    }

}

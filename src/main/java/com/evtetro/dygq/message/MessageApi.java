/*
 * Posts message-management requests for the current user. Each method builds an endpoint URL with
 * the user parameters appended and puts form fields into an insertion-ordered map. It sends the
 * map through the BaseActivity request helper with caching disabled, so the Context passed in must
 * be a BaseActivity. joinMessageIds builds the comma-separated id string that deleteMessages
 * sends.
 */
package com.evtetro.dygq.message;

import android.content.Context;

import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MessageApi {
  /**
   * ids goes out unchanged as the messageid field, such as the output of joinMessageIds.
   */
  public static void deleteMessages(Context context, String ids, FileDownloader.DownloadCallback callback){
    LogUtils.log("delete ids:"+ids);
    LinkedHashMap<String,String> params = new LinkedHashMap<>();
    String url = ApiUrls.appendUserParams(context,ApiUrls.messageDeleteUrl());
    params.put("messageid",ids);
    ((BaseActivity)context).requestWithCacheMode(url, callback,params, CacheMode.NO_CACHE);
  }

  public final static String DELETE_MESSAGE="DELETE_MESSAGE";
  /**
   * Appends each id followed by a comma, then trims the last comma: ids 12 and 15 give "12,15,"
   * and then "12,15". An empty list returns "" because the length check skips the trim.
   */
  public static String joinMessageIds(ArrayList<MessageBean> beans){
    String ids="";
    for (MessageBean bean : beans){
      ids += bean.getMessageid()+",";
    }
    if (ids.length() >0 && ids.charAt(ids.length()-1) == ','){
      ids = ids.substring(0,ids.length()-1);
    }
    return ids;
  }

  //设置全部消息已读
  public final static String SET_READED = "SET_READED";
  /**
   * type and action are added only when they are valid strings, so a null or empty value leaves
   * that field out rather than sending it blank.
   */
  public static void setAllReaded(Context context,String type,String action,FileDownloader.DownloadCallback callback){
    LinkedHashMap<String,String> params = new LinkedHashMap<>();
    String url = ApiUrls.appendUserParams(context,ApiUrls.deleteAllMessagesUrl());
    if (CommonUtil.isValidString(type)){
      params.put("type",type);
    }
    if (CommonUtil.isValidString(action)){
      params.put("action",action);
    }
    ((BaseActivity)context).requestWithCacheMode(url, callback,params, CacheMode.NO_CACHE);
  }

  //删除全部消息
  public final static String SET_ALL_READED = "SET_ALL_READED";
  /**
   * Unlike setAllReaded, type is always put into the map, even when it is null or empty.
   */
  public static void setAllDeleted(Context context,String type,FileDownloader.DownloadCallback callback){
    LinkedHashMap<String,String> params = new LinkedHashMap<>();
    String url = ApiUrls.appendUserParams(context,ApiUrls.setReadAllUrl());
    params.put("type",type);
    ((BaseActivity)context).requestWithCacheMode(url, callback,params, CacheMode.NO_CACHE);
  }

  //设置单个消息已读 传入消息id即可
  public final static String SET_ALL_DELETE = "SET_ALL_DELETE";
  /**
   * Sends a single messageid; the cast means context must be a BaseActivity.
   */
  public static void setReaded(Context context, String messageid,FileDownloader.DownloadCallback callback){
    LinkedHashMap<String,String> params = new LinkedHashMap<>();
    String url = ApiUrls.appendUserParams(context,ApiUrls.setReadUrl());
    params.put("messageid",messageid);
    ((BaseActivity)context).requestWithCacheMode(url, callback,params, CacheMode.NO_CACHE);
  }
}

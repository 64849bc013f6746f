/*
 * Keeps in memory, for the process lifetime, which comments and dynamics each user has liked. The
 * maps are keyed first by user id, then by item id, with the marker "1". The mark methods write
 * that marker under the current user and the is-methods read it back.
 */
package com.evtetro.dygq.logic.zan;

import android.content.Context;

import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.user.UserDao;

import java.util.HashMap;

public class CommentZanState {

	public static final String COMMENT_ZAN = "COMMENT_ZAN";
	public static HashMap<String, HashMap<String,String>> dynamicZanMap = new HashMap<>();
	public static HashMap<String, HashMap<String,String>> commentZanMap = new HashMap<>();

	public static boolean isCommentZanned(Context context, String commentid){

		String userid = UserDao.getUserId(context), ret = null;
		// A null user id or no map for the user yields false, as does any stored value other than
		// "1".
		if (userid != null && commentZanMap.get(userid) != null)
			ret = commentZanMap.get(userid).get(commentid);

		return CommonUtil.isValidString(ret) && ret.equals("1");
	}

	public static boolean isDynamicZanned(Context context, String dynamicid){
		String userid = UserDao.getUserId(context), ret = null;
		if (userid != null && dynamicZanMap.get(userid) != null)
			ret = dynamicZanMap.get(userid).get(dynamicid);

		return CommonUtil.isValidString(ret) && ret.equals("1");
	}

	public static void markCommentZanned(Context context, String commentid){
		String userid = UserDao.getUserId(context);

		// The per-user map is created on that user's first mark; marking the same id again just
		// rewrites "1".
		if (commentZanMap.get(userid) == null)
			commentZanMap.put(userid, new HashMap<String, String>());

		commentZanMap.get(userid).put(commentid, "1");
	}
	public static void markDynamicZanned(Context context, String dynamicid){
		String userid = UserDao.getUserId(context);

		if (dynamicZanMap.get(userid) == null)
			dynamicZanMap.put(userid, new HashMap<String, String>());

		dynamicZanMap.get(userid).put(dynamicid, "1");
	}
}

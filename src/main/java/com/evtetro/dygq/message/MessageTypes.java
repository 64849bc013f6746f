/*
 * Maps a message's action2 key to its icon, its label and the screen it opens. getIcon, getLabel
 * and isSupported each switch over the same eight keys, so a new group has to be added to all
 * three to stay consistent. openMessage uses those keys to open a grouped list screen titled with
 * the matching label, and also handles follow messages by opening a profile.
 */
package com.evtetro.dygq.message;

import android.content.Context;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.MessageExpandlistActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.message.MessageBean;
import com.evtetro.dygq.bean.gson.message.MessageContentBean;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;

public class MessageTypes {
  //折扣券
  public final static String COUPON = "coupon";
  public final static String  SUPPORT = "support";
  public final static String COMMENT = "comment";
//收藏
  public final static String FAVORITE_1 = "favorite-1";
  public final static String FOLLOW = "follow";
  //订阅
  public final static String FAVORITE_2 = "favorite-2";
  //消费记录
  public final static String BUY = "buy";
  //审核信息
  public final static String APPROVAL = "approval";
  //积分提醒
  public final static String POINT_LEVEL = "pointlevel";
  /**
   * Unknown keys get a generic square drawable. A null action2 throws NullPointerException from
   * the string switch, here and in getLabel and isSupported, so callers must pass a non-null key.
   */
  public static int getIcon(String action2){
    switch (action2){
      case MessageTypes.FAVORITE_2:
        return R.drawable.icon_m_sub;
      case MessageTypes.FAVORITE_1:
        return R.drawable.icon_m_collect;
      case MessageTypes.COMMENT:
        return R.drawable.icon_m_comment;
      case MessageTypes.COUPON:
        return R.drawable.icon_m_coupon;
      case MessageTypes.SUPPORT:
        return R.drawable.icon_m_zan;
      case MessageTypes.BUY:
        return R.drawable.icon_m_buy;
      case MessageTypes.APPROVAL:
        return R.drawable.icon_msg_verify;
      case MessageTypes.POINT_LEVEL:
        return R.drawable.ic_m_points;

      default:
        return R.drawable.default_squre;
    }
  }
  /**
   * Unknown keys, FOLLOW included, get the generic "其他" label.
   */
  public static String getLabel(String action2){
    switch (action2){
      case MessageTypes.FAVORITE_2:
        return "订阅";
      case MessageTypes.FAVORITE_1:
        return "收藏";
      case MessageTypes.COMMENT:
        return "评论";
      case MessageTypes.COUPON:
        return "券";
      case MessageTypes.SUPPORT:
        return "点赞";
      case MessageTypes.BUY:
        return "消费记录";
      case MessageTypes.APPROVAL:
        return "审核信息";
      case MessageTypes.POINT_LEVEL:
        return "积分提醒";
      default:
        return "其他";
    }
  }

  /**
   * Returns true for exactly the eight keys that have their own icon and label; FOLLOW returns
   * false even though openMessage handles it.
   */
  public static boolean isSupported(String action2){
    switch (action2){
      case MessageTypes.FAVORITE_1:
      case MessageTypes.FAVORITE_2:
      case MessageTypes.COMMENT:
      case MessageTypes.COUPON:
      case MessageTypes.SUPPORT:
      case MessageTypes.BUY:
      case MessageTypes.APPROVAL:
      case MessageTypes.POINT_LEVEL:
        return true;
      default:
        return false;
    }
  }
  /**
   * Unlike the lookups above, this method tolerates a null or empty action2 by doing nothing. Each
   * grouped type opens MessageExpandlistActivity with its key and a title equal to getLabel's
   * string for that key.
   */
  public static void openMessage(Context context, MessageBean messageBean){
    String action2 = messageBean.getAction2();
    if (CommonUtil.isValidString(action2)){
      switch (action2){
        case MessageTypes.COMMENT:
          MessageExpandlistActivity.start(context,action2,"评论");
          break;
        case MessageTypes.APPROVAL:
          MessageExpandlistActivity.start(context,action2,"审核信息");
          break;
        // Follow messages skip the grouped list and open login_user's profile directly, but only
        // when both the content and login_user are present.
        case MessageTypes.FOLLOW:
          MessageContentBean msgContent = messageBean.getContent();
          if (msgContent != null){
            PersonBean user = msgContent.getLogin_user();
            if (user != null){
              PersonActivity.start(context,user.getUid());
            }

          }
          break;
        case MessageTypes.COUPON:
          MessageExpandlistActivity.start(context,action2,"券");
          break;
        case MessageTypes.SUPPORT:
          MessageExpandlistActivity.start(context,action2,"点赞");
          break;
        case MessageTypes.FAVORITE_1:
          MessageExpandlistActivity.start(context,action2,"收藏");
          break;
        case MessageTypes.FAVORITE_2:
          MessageExpandlistActivity.start(context,action2,"订阅");
          break;
        case MessageTypes.BUY:
          MessageExpandlistActivity.start(context,action2,"消费记录");
          break;
        case MessageTypes.POINT_LEVEL:
          MessageExpandlistActivity.start(context,action2,"积分提醒");
          break;
        default:
          break;
      }
    }
  }
}

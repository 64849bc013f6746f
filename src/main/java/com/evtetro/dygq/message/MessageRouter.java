/*
 * Opens the screen that belongs to a tapped message. route switches on the message's action key
 * and, from fields of the MessageContentBean, chooses one destination. That can be a web page, a
 * model detail through ModelRouter, a dynamic post, a profile, the coupon list, orders, recharge
 * or a live room. In every branch that checks it, a modelid of "1" opens the content as a
 * shareable web page, while other model ids go to ModelRouter. Unknown actions do nothing.
 */
package com.evtetro.dygq.message;

import android.content.Context;

import com.evtetro.dygq.activity.MyCardsActivity;
import com.evtetro.dygq.activity.MyDynamicActivity;
import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.activity.RechargeActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.message.MessageContentBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.share.ShareHelper;
import com.evtetro.dygq.module.live.LiveEntryHelper;

public class MessageRouter {
  public final static String COMMENT = "comment";
  public final static String COMMENT_REPLY = "comment_reply";
  public final static String FEED_COMMENT_REPLY = "feed_comment_reply";
  public final static String COMMENT_FEED = "comment_feed";
  public final static String FAVORITE = "favorite";
  public final static String FOLLOW = "follow";
  public final static String SUPPORT = "support";
  public final static String FEED_SUPPORT = "feed_support";
  public final static String BUY = "buy";
  public final static String COUPON = "coupon";
  public final static String LIVE = "live";
  public final static String VIDEO_EXPIRE = "video_expire";
  public final static String COUPON_EXPIRE = "coupon_expire";
  public final static String CONTENT_UPDATE = "content_update";
  //积分提醒
  public final static String POINT_LEVEL = "pointlevel";

  /**
   * action1 must be non-null, because a Java string switch throws NullPointerException on null.
   * Several branches check messageContent for null first. The POINT_LEVEL, FEED_COMMENT_REPLY,
   * COMMENT_FEED, FOLLOW, FEED_SUPPORT and APPROVAL branches read it directly, so for those
   * actions a non-null bean is a precondition.
   */
  public static void route(Context context, String action1, MessageContentBean messageContent){
    switch (action1){
      case POINT_LEVEL:
        // Opens the URL in a web view only when it is non-empty; otherwise the tap does nothing.
        if (CommonUtil.isValidString(messageContent.getUrl())){
          WebViewActivity.start6(context,messageContent.getUrl(),messageContent.getTitle());
        }
        break;
      case CONTENT_UPDATE:
        if (messageContent != null){
          ModelRouter.openModel(context,messageContent.getModelid(), messageContent.getTitle(),messageContent.getId());
        }
        break;
      case SUPPORT:
        if (messageContent != null){
          // With no modelid, the id is opened as a dynamic post. With a modelid, "1" builds share
          // data from url, thumb, title and description for the web view, and any other value goes
          // to ModelRouter.
          if (CommonUtil.isValidString(messageContent.getModelid())){
            if ("1".equals(messageContent.getModelid())){
              WebViewActivity.startWithShare(context,messageContent.getUrl(),messageContent.getTitle(),new ShareHelper.ShareBean(messageContent.getUrl(),
                  messageContent.getThumb(),messageContent.getTitle(),messageContent.getDescription()));
            }else {
              ModelRouter.openModel(context,messageContent.getModelid(), messageContent.getTitle(),messageContent.getId());
            }
          }else {
            MyDynamicActivity.openDynamic(context,messageContent.getId());
          }

        }
        break;
      case COUPON_EXPIRE:
      case COUPON:
        if (messageContent != null){
          // Opens the card list on tab index 1 when type is "2", otherwise index 0; the cast
          // requires context to be a BaseActivity.
          boolean pingtuan = "2".equals(messageContent.getType());
          MyCardsActivity.startMyCards((BaseActivity) context,pingtuan?1:0);
        }
        break;
      case COMMENT_REPLY:
      case COMMENT:
        //跳转内容详情
        if (messageContent != null){
          if ("1".equals(messageContent.getModelid())){
            WebViewActivity.startWithShare(context,messageContent.getUrl(),messageContent.getTitle(),new ShareHelper.ShareBean(messageContent.getUrl(),
                messageContent.getThumb(),messageContent.getTitle(),messageContent.getDescription()));
          }else {
            ModelRouter.openModel(context,messageContent.getModelid(), messageContent.getTitle(),messageContent.getId());
          }
        }
        break;
      case VIDEO_EXPIRE:
        // Opens equity orders filtered to "video" without reading messageContent.
        MyEquityOrderActivity.startEquityOrdersWithFilters(context,"video");
        break;
      case FEED_COMMENT_REPLY:
      case COMMENT_FEED:
        //动态评论 评论回复
        MyDynamicActivity.openDynamic(context,messageContent.getId());
        break;
      case BUY:
        if (messageContent != null){
          // typeid "153" goes to recharge. Any other non-empty typeid opens the message URL if one
          // is present, and an empty typeid does nothing.
          String typeid = messageContent.getTypeid();
          if (CommonUtil.isValidString(typeid)){
            //充值
            if (typeid.equals("153")){
              RechargeActivity.start(context);
            }else {
              if (CommonUtil.isValidString(messageContent.getUrl())){
                WebViewActivity.start6(context,messageContent.getUrl(),messageContent.getTitle());
              }
            }
          }
        }
        break;
      case LIVE:
        //跳转直播
        if (messageContent != null && messageContent.getLive() != null){
          LiveClassDataBean liveClassBean = messageContent.getLive();
          if (liveClassBean != null){
            // The live bean's id, teacher uid, state and mode are passed through unchanged to
            // LiveEntryHelper.
            LiveEntryHelper.enterLive(context, liveClassBean.getId(),liveClassBean.getTeacher_uid(),liveClassBean.getState(), liveClassBean.getMode());
          }
        }
        break;
      case FOLLOW:
        // Opens the profile of login_user by uid; without a login_user nothing opens.
        if (messageContent.getLogin_user() != null){
          PersonActivity.start(context,messageContent.getLogin_user().getUid());
        }
        break;

      case FEED_SUPPORT:
        //跳转动态详情
        MyDynamicActivity.openDynamic(context,messageContent.getId());
        break;
      case FAVORITE:
        //跳转内容详情或文章
        if (messageContent != null){
          // Same rule as the comment branch: "1" opens a shareable web page, and anything else,
          // including a missing modelid, goes to ModelRouter.
          if ("1".equals(messageContent.getModelid())){
            WebViewActivity.startWithShare(context,messageContent.getUrl(),messageContent.getTitle(),new ShareHelper.ShareBean(messageContent.getUrl(),
                messageContent.getThumb(),messageContent.getTitle(),messageContent.getDescription()));
          }else {
            ModelRouter.openModel(context,messageContent.getModelid(), messageContent.getTitle(),messageContent.getId());
          }
        }

        break;
      case MessageTypes.APPROVAL:
        // The fallback title only goes into the share data; the page itself is opened with
        // getTitle() as returned, which may be null.
        String title = messageContent.getTitle() ==null?"审核消息":messageContent.getTitle();
        ShareHelper.ShareBean shareData = new ShareHelper.ShareBean(messageContent.getUrl(),messageContent.getThumb(),title,messageContent.getDescription());
        WebViewActivity.startWithShare(context,messageContent.getUrl(),messageContent.getTitle(),shareData);
        break;
      default:
        break;
    }
  }

}

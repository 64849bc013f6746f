/*
 * Routes a welcome bean: a valid url takes priority and opens WebViewActivity with share data
 * built from the bean's url, picture, title and description, and otherwise a valid modelid and id
 * go through ModelRouter. It returns true only when the bean carries a Live, so the url route, the
 * plain openModel route and the no-op case all return false.
 */
package com.evtetro.dygq.k.router;

import android.content.Context;

import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.live.LiveClassDataBean;
import com.evtetro.dygq.bean.gson.welcom.WelBean;
import com.evtetro.dygq.share.ShareHelper.ShareBean;
import com.evtetro.dygq.util.CommonUtil;

public class WelcomeRouter {


    /**
     * mWelBean must not be null, since its getters are called before any check.
     */
    public static boolean handleWelcome(Context mActivity, WelBean mWelBean) {

        if (CommonUtil.isValidString(mWelBean.getUrl())) {
            WebViewActivity.startWithShare(mActivity,mWelBean.getUrl(),mWelBean.getTitle(),new ShareBean(mWelBean.getUrl(),mWelBean.getPicture(),mWelBean.getTitle(),mWelBean.getDescription()));

        } else if (CommonUtil.isValidString(mWelBean.getModelid()) && CommonUtil.isValidString(mWelBean.getId())){
            LiveClassDataBean live = mWelBean.getLive();
            if (live!=null){
                ModelRouter.openModelWithTeacher(mActivity,mWelBean.getModelid(),mWelBean.getTitle(),mWelBean.getId(),live.getTeacher_uid(),live.getState(),live.getMode());
                return true;

            } else {
                ModelRouter.openModel(mActivity, mWelBean.getModelid(), mWelBean.getTitle(), mWelBean.getId());
            }
        }
        return false;
    }
}

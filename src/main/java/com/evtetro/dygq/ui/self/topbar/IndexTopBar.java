/*
 * Builds the home-screen top bar: it inflates a layout holding a music icon and a user avatar,
 * hooks the music icon into the shared playback and animation logic of Topbar, and paints a red
 * background. initUser later fetches the user's info and shows the avatar only when the response
 * carries a valid uid.
 */
package com.evtetro.dygq.ui.self.topbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.InfoUrls;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

public class IndexTopBar extends Topbar {

    /**
     * Avatar view. Its visibility is decided only by the outcome of initUser.
     */
    private AppCompatImageView userImage;

    public IndexTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(
                R.layout.topbar_index_layout, null);
        mMusicIcon = view.findViewById(R.id.iv_index_music);
        userImage = view.findViewById(R.id.iv_index_user);
        initPlay(mMusicIcon, R.drawable.mw1, R.drawable.mw);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.color.theme_red);
    }

    public void init(Activity activity) {

    }

    /**
     * Parses the fetched text as a PersonBean. When a uid is present, the avatar is shown and
     * loaded with default_avatar as the placeholder. A failed request hides it. A parsed response
     * with no valid uid leaves the visibility as it was.
     */
    public void initUser(final BaseActivity baseActivity) {
        InfoUrls.fetchInfo(baseActivity, new FileDownloader.DownloadCallback() {
            @Override
            public void onResponse(String result) throws Exception {
                PersonBean bean = new Gson().fromJson(result, PersonBean.class);
                if (bean != null && CommonUtil.isValidString(bean.getUid())) {
                    userImage.setVisibility(VISIBLE);
                    ImageLoader.loadWithListener(baseActivity,bean.getAvatar(),userImage,R.drawable.default_avatar,null);
                }
            }

            @Override
            public void onFailure(Exception e) {
                userImage.setVisibility(GONE);
            }
        });
    }


}

/*
 * Shows a mixed list of a user's works, where each ContentBean's item type (0 to 3) picks both the
 * row layout and the screen opened on tap. The constructor registers one layout per type code and
 * installs the click listener. convert binds the bean through the generated binding class of that
 * layout, and the click switch launches an activity for the same codes. The three sets of codes
 * must stay in step; convert and the click switch do nothing for any other code.
 */
package com.evtetro.dygq.adapter.space;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LiveColumnActivity;
import com.evtetro.dygq.activity.MasterTvColumnActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.activity.WebViewActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.databinding.ItemSpaceOpusArticleBinding;
import com.evtetro.dygq.databinding.ItemSpaceOpusScoreBinding;
import com.evtetro.dygq.databinding.ItemSpaceOpusSongBinding;
import com.evtetro.dygq.databinding.ItemSpaceOpusVideoBinding;
import com.evtetro.dygq.share.ShareHelper;

import java.util.List;

/**
 * 全部作品适配器
 */
public class SpaceOpusAdapter extends BaseMultiItemQuickAdapter<ContentBean, BaseViewHolder> {


    /**
     * The list is handed to the base adapter as its data, and userId is captured by the click
     * listener for the live-video case only.
     */
    public SpaceOpusAdapter(List<ContentBean> data, Context context, String userId) {
        super(data);
        addItemType(0, R.layout.item_space_opus_video);
        addItemType(1, R.layout.item_space_opus_score);
        addItemType(2, R.layout.item_space_opus_song);
        addItemType(3, R.layout.item_space_opus_article);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at the clicked position; null
                // entries are ignored.
                ContentBean content = getData().get(position);
                if (content != null) {
                    int itemType = content.getItemType();
                    switch (itemType) {
                        case 0: {
                            // A goods type id of "-1" opens the live column for the page's userId
                            // rather than the item's id; otherwise category "202" opens the master
                            // TV column by video id and any other category opens the generic TV
                            // column with title and id. Calling equals on the literal keeps a null
                            // field from throwing.
                            if ("-1".equals(content.getGoods_typeid())){
                                //点击的是直播视频
                                LiveColumnActivity.launchForUser(context,userId);
                            }else {
                                if ("202".equals(content.getCatId())){
                                    MasterTvColumnActivity.startByVideoId(context,content.getId());
                                }else {
                                    TvcolumnActivity.start(context,content.getTitle(),content.getId());
                                }
                            }
                            break;
                        }
                        case 1: {
                            // The score list is opened with the fixed string "49" plus the item's
                            // title and id; song rows below use "48" the same way.
                            ScorelistActivity.launch(context,"49",content.getTitle(),content.getId());
                            break;
                        }
                        case 2: {
                            SonglistActivity.start(context,"48",content.getTitle(),content.getId());
                            break;
                        }
                        case 3: {
                            // The share data is built from the same four fields as in
                            // SpaceArticleAdapter, so article taps behave the same in both lists.
                            WebViewActivity.startWithShare(context,content.getUrl(),content.getTitle(),new ShareHelper.ShareBean(content.getUrl(),content.getThumb(),content.getTitle(),content.getDescription()));
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContentBean content) {
        // Each case uses the binding class generated for its layout. The setter name (setContent,
        // setContentBean, setItem) follows that layout's variable name, so renaming a layout
        // variable means changing the matching call here.
        int itemType = content.getItemType();
        switch (itemType) {
            case 0: {
                ItemSpaceOpusVideoBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
                binding.setContent(content);
                break;
            }
            case 1: {
                ItemSpaceOpusScoreBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
                binding.setContentBean(content);
                break;
            }
            case 2: {
                ItemSpaceOpusSongBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
                binding.setContent(content);
                break;
            }
            case 3: {
                ItemSpaceOpusArticleBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
                binding.setItem(content);
                break;
            }
        }
    }
}

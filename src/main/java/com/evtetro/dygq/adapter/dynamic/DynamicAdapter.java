/*
 * Renders a feed of DynamicBean posts as a multi-type list. It picks a row layout by item type and
 * fills the shared author, time, like and comment parts plus one type-specific view. The library
 * calls convert for each row, which hands off to bindView. bindView gathers views into a fresh
 * DynamicViewHolder, applies margins through applyLayoutParams, then calls bindContent, bindBelong
 * or bindUser depending on the type. The fromContent flag selects list mode or detail mode and is
 * read throughout. Row clicks start likes, options and comments, and removeById and
 * incrementComments let callers edit rows by post id.
 */
package com.evtetro.dygq.adapter.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.LoginActivityV1;
import com.evtetro.dygq.activity.MyDynamicActivity;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.dynamic.DynamicBean;
import com.evtetro.dygq.bean.gson.dynamic.ObjectBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.util.TextViewUtils;
import com.evtetro.dygq.common_business_module.comment.activity.CommentActivity;
import com.evtetro.dygq.k.router.ModelRouter;
import com.evtetro.dygq.logic.zan.CommentZanState;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader.DownloadCallback;
import com.evtetro.dygq.ui.dynamic.DynamicAlbumView;
import com.evtetro.dygq.ui.dynamic.DynamicLiveView;
import com.evtetro.dygq.ui.dynamic.DynamicPicLayout;
import com.evtetro.dygq.ui.dynamic.DynamicScoreView;
import com.evtetro.dygq.ui.dynamic.DynamicSongView;
import com.evtetro.dygq.ui.dynamic.DynamicTvView;
import com.evtetro.dygq.ui.dynamic.DynamicUrlView;
import com.evtetro.dygq.ui.self.VipView_New;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * Broadcast action sent when a like is recorded locally, before the server request answers.
     * The extras "id" and "likes" carry the post id and the new count as strings.
     */
    public static final String ZAN_ACTION = "DYNAMIC_ZAN";
    /**
     * False unless the three-argument constructor sets it. True selects detail mode: full text,
     * the p10 left margin, a hidden comment button and expand toggle, and row taps that only log.
     */
    private boolean fromContent;
    /**
     * Cast to BaseActivity for navigation and requests and to Activity for screen width, so it
     * must be an activity. DynamicOptionsListener reads this field directly, which needs package
     * access.
     */
    Context context;

    /**
     * List-mode constructor; fromContent keeps its default false.
     */
    public DynamicAdapter(Context context, ArrayList<DynamicBean> list) {
        super(list);
        this.context = context;
        setupItemTypes();
    }

    public DynamicAdapter(Context context, ArrayList<DynamicBean> data, boolean isFromContent) {
        super(data);
        fromContent = isFromContent;
        this.context = context;
        setupItemTypes();
    }

    /**
     * Maps item types to layouts. Types -1 and 0 share the url layout, but bindView has no case
     * for -1, so those rows get only the common parts. Also installs the row click, which opens
     * the post in list mode and is dropped during fast repeat taps.
     */
    private void setupItemTypes() {
        this.addItemType(-1, R.layout.item_dynamic_url);
        this.addItemType(0, R.layout.item_dynamic_url);
        this.addItemType(1, R.layout.item_dynamic_song);
        this.addItemType(2, R.layout.item_dynamic_score);
        this.addItemType(3, R.layout.item_dynamic_tv);
        this.addItemType(4, R.layout.item_dynamic_album);
        this.addItemType(5, R.layout.item_dynamic_say);
        this.addItemType(6, R.layout.item_dynamic_live);
        //item点击事件
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtil.isFastClick()) {
                    LogUtils.log("is:" + fromContent + ":" + getData().get(position).getId());
                    if (!fromContent) {
                        MyDynamicActivity.openDynamic((BaseActivity) context, getData().get(position).getId());
                    }
                }
            }
        });
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicBean item) {
        bindView(helper, item);
    }


    /**
     * Types that carry user-written text. For any other type, or null, bindContent hides the text
     * block.
     */
    private boolean isShareType(String type) {
        //需要显示内容的type
        if (type != null) {
            switch (type) {
                case "feed":
                case "share_url":
                case "share_song":
                case "share_chart":
                case "share_video":
                case "share_tvji":
                case "share_zhuanlan":
                case "share_pudan":
                case "share_qudan":
                case "share_diantai":
                case "share_live":
                case "comment_song":
                case "comment_news":
                case "comment_chart":
                case "comment_video":
                case "diary":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Flag for the album view. In list mode it returns false for every type. In detail mode it
     * matches the four collection kinds, either plain or with the share_ or favorite_ prefix.
     */
    private boolean isCollectionType(String type) {
        if (type != null) {
            if (!fromContent) {
                return false;
            }
            switch (type) {
                case "zhuanlan":
                case "share_zhuanlan":
                case "favorite_zhuanlan":
                case "pudan":
                case "share_pudan":
                case "favorite_pudan":
                case "qudan":
                case "share_qudan":
                case "favorite_qudan":
                case "diantai":
                case "share_diantai":
                case "favorite_diantai":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Public, so it can be called directly as well as from convert. Builds a new holder on each
     * call instead of caching one, and binds nothing beyond layout params when the id is not a
     * valid string. Views missing from the current layout come back null from getView;
     * applyLayoutParams checks for that, while each type case relies on the layout chosen for its
     * type.
     */
    public void bindView(BaseViewHolder helper, DynamicBean item) {
        int type = item.getItemType();
        DynamicViewHolder holder = new DynamicViewHolder();
        holder.personLayout = helper.getView(R.id.personlayout);
        holder.userName = (TextView) helper.getView(R.id.uname);
        holder.typeTitle = (TextView) helper.getView(R.id.type_title);
        holder.avatar = (CircleImageView) helper.getView(R.id.avator);
        holder.vipView = helper.getView(R.id.vip);
        holder.time = (TextView) helper.getView(R.id.time);
        holder.zanNum = (TextView) helper.getView(R.id.zannum);
        holder.commentNum = (TextView) helper.getView(R.id.commentnum);
        holder.zanLayout = helper.getView(R.id.zanlayout);
        holder.commentLayout = helper.getView(R.id.commentlayout);
        holder.doLayout = helper.getView(R.id.dolayout);
        holder.targetName = (TextView) helper.getView(R.id.cname);
        holder.targetAvatar = (CircleImageView) helper.getView(R.id.cavator);
        holder.targetVipView = helper.getView(R.id.cvip);
        holder.targetLayout = helper.getView(R.id.userlayout);
        holder.belongText = (TextView) helper.getView(R.id.belong);
        holder.belongLayout = helper.getView(R.id.belonglayout);
        holder.sayLayout = helper.getView(R.id.saylayout);
        holder.content = (TextView) helper.getView(R.id.content);
        holder.moreText = (TextView) helper.getView(R.id.more);
        holder.moreImage = (ImageView) helper.getView(R.id.moreimg);
        holder.moreLayout = helper.getView(R.id.morelayout);
        holder.zanImage = (ImageView) helper.getView(R.id.zanimg);
        holder.urlView = (DynamicUrlView) helper.getView(R.id.dynamic_url);
        holder.songView = (DynamicSongView) helper.getView(R.id.dynamic_song);
        holder.scoreView = (DynamicScoreView) helper.getView(R.id.dynamic_score);
        holder.tvView = (DynamicTvView) helper.getView(R.id.dynamic_tv);
        holder.albumView = (DynamicAlbumView) helper.getView(R.id.dynamic_album);
        holder.picLayout = (DynamicPicLayout) helper.getView(R.id.dynamic_pic);
        holder.liveView = (DynamicLiveView) helper.getView(R.id.dynamic_live);
        // Runs before any data checks, so margins and line caps are set even on rows that bind no
        // data.
        applyLayoutParams(holder);
        if (CommonUtil.isValidString(item.getId())) {
            // Saved for DynamicOptionsListener, which refreshes this position after a follow
            // change.
            final int postion = helper.getLayoutPosition();
            if (item.getUser() != null) {
                holder.userName.setText(item.getUser().getUsername());
                ImageLoader.loadWithListener(context, item.getUser().getAvatar(), holder.avatar, R.drawable.default_avatar, null);
                holder.vipView.init(item.getUser().getTagUrl());
            }
            holder.typeTitle.setText(item.getType_title());
            // The tap checks again for a user before opening the profile.
            holder.personLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getUser() != null) {
                        PersonActivity.start(context, item.getUser().getUid());
                    }
                }
            });
            holder.time.setText(item.getTime());
            String likes = item.getLikes();
            // Counts over 99 are capped in the label: "150" shows "99 +" while "42" shows "42".
            // Otherwise the raw string is shown.
            holder.zanNum.setText(CommonUtil.parseIntSafe(likes) > 99 ? "99 +" : likes);
            // Liked state comes from CommentZanState keyed by post id, not from the bean.
            boolean isZan = CommentZanState.isDynamicZanned(context, item.getId());
            holder.zanImage.setImageResource(isZan ? R.drawable.icon_zaned : R.drawable.icon_unzaned);
            holder.zanNum.setSelected(isZan);
            holder.commentNum.setText(item.getComments());
            // The listener below also rechecks the stored state, so a tap on an already liked row
            // adds nothing.
            holder.zanLayout.setClickable(!isZan);
            holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to login instead of liking.
                    if (CommonUtil.isValidString(UserDao.getUserId(context))) {
                        if (!CommentZanState.isDynamicZanned(context, item.getId())) {
                            String id = item.getId();
                            // Optimistic update, e.g. likes "7" becomes "8". The id is marked
                            // liked, all rows redraw and ZAN_ACTION is broadcast, all before the
                            // request is sent. A failed request only shows a toast and leaves the
                            // local count and state as changed.
                            int count = CommonUtil.parseIntSafe(item.getLikes());

                            count = count + 1;
                            CommentZanState.markDynamicZanned(context, item.getId());
                            item.setLikes(String.valueOf(count));
                            final int likesCount = count;
                            notifyDataSetChanged();
                            Intent intent = new Intent(ZAN_ACTION);
                            intent.putExtra("id", id);
                            intent.putExtra("likes", String.valueOf(likesCount));
                            context.sendBroadcast(intent);
                            ((BaseActivity) context).requestWithCallback(ApiUrls.appendUserParams(context, ApiUrls.feedLikeUrl() + "&id=" + id), new DownloadCallback() {
                                @Override
                                public void onFailure(Exception e) {
                                    CommonUtil.showShortToast(context, "点赞失败~");
                                }

                                @Override
                                public void onResponse(String response) throws Exception {
                                }
                            });
                        }
                    } else {
                        LoginActivityV1.start((BaseActivity) context);
                    }
                }
            });
            // Opens the comment screen for this post. In detail mode applyLayoutParams hides this
            // button.
            holder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentActivity.start((BaseActivity) context, item.getId());
                }
            });
            // True only with a logged-in id, a present author and matching uids; it is passed to
            // the options dialog.
            boolean isSelf = CommonUtil.isValidString(UserDao.getUserId(context)) && item.getUser() != null && UserDao.getUserId(context).equals(item.getUser().getUid());
            holder.doLayout.setOnClickListener(new DynamicOptionsListener(this, item, isSelf, postion));
            // Type-specific views are filled only when data is present.
            ObjectBean info = item.getData();
            if (info != null) {
                // Types 0–3 and 6 hand the data to their own view. Types 1–3 add the belong row, 4
                // adds the original author, and 5 shows text with pictures. Every case calls
                // bindContent.
                switch (type) {
                    case 0:
                        holder.urlView.setData(info);
                        bindContent(holder, item);
                        break;
                    case 1:
                        holder.songView.setData(info);
                        bindContent(holder, item);
                        bindBelong(info, holder.belongLayout, holder.belongText);
                        break;
                    case 2:
                        holder.scoreView.setData(info);
                        bindContent(holder, item);
                        bindBelong(info, holder.belongLayout, holder.belongText);
                        break;
                    case 3:
                        holder.tvView.setData(info);
                        bindContent(holder, item);
                        bindBelong(info, holder.belongLayout, holder.belongText);
                        break;
                    case 4:
                        // Always false in list mode; see isCollectionType.
                        boolean isZhuanlan = isCollectionType(item.getType());
                        holder.albumView.setData(info, isZhuanlan);
                        bindContent(holder, item);
                        bindUser(holder, item, item.getData());
                        break;
                    // A feed post passes the whole data object to the picture grid. A diary wraps
                    // its single image URL in a one-item list, or hides the grid when there is
                    // none. Any other type-5 string leaves the grid as it was.
                    case 5:
                        bindContent(holder, item);
                        //显示图片列表
                        if ("feed".equals(item.getType())) {
                            holder.picLayout.setData(info);
                        } else if ("diary".equals(item.getType())) {
                            if (item.getData() != null && item.getData().getImage() != null) {
                                ArrayList<String> imgs = new ArrayList<>();
                                imgs.add(item.getData().getImage());
                                holder.picLayout.setData(imgs);
                            } else {
                                holder.picLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 6:
                        bindContent(holder, item);
                        holder.liveView.setData(info);
                        break;
                }
            }
        }
    }

    /**
     * Hides the text block for non-share types and for empty text. The text is set before
     * isContentOverflowing measures it. In list mode each bind resets the toggle to collapsed,
     * because the views may be reused.
     */
    private void bindContent(final DynamicViewHolder holder, final DynamicBean item) {
        if (!isShareType(item.getType())) {
            holder.sayLayout.setVisibility(View.GONE);
            return;
        }
        //设置内容
        holder.content.setText(item.getContent());
        boolean isContentEmpty = !CommonUtil.isValidString(item.getContent());
        holder.sayLayout.setVisibility(isContentEmpty ? View.GONE : View.VISIBLE);
        // The toggle shows only in list mode, and only when the estimate exceeds three rows.
        holder.moreLayout.setVisibility(fromContent || !isContentOverflowing(holder.content) ? View.GONE : View.VISIBLE);
        if (!fromContent) {
            setExpanded(holder.moreText, holder.moreImage, holder.content, true);
        }
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label to find the current state. "展开" means collapsed, so
                // collapsed=false and the text expands; "收起" collapses it again.
                setExpanded(holder.moreText, holder.moreImage, holder.content, !holder.moreText.getText().equals("展开"));
            }
        });
    }

    /**
     * collapsed=true gives label 展开, the arrow at 0 degrees and three lines. false gives 收起, the
     * arrow at 180 degrees and no line limit.
     */
    private void setExpanded(TextView moreText, ImageView moreImg, TextView content, boolean collapsed) {
        moreText.setText(collapsed ? "展开" : "收起");
        moreImg.setRotation(collapsed ? 0 : 180);
        content.setMaxLines(collapsed ? 3 : Integer.MAX_VALUE);
    }

    /**
     * Estimates wrapped rows without a layout pass, using screen width minus two p20 offsets as
     * the line width. Each newline-separated paragraph takes its measured width divided by the
     * line width, rounded up, and an empty paragraph counts one row. E.g. a line width of 1000 px
     * with paragraphs of 2500 px and 0 px gives 3 + 1 = 4 rows, so the result is true.
     * String.split drops trailing empty paragraphs, so they add nothing.
     */
    private boolean isContentOverflowing(TextView content) {
        String text = content.getText().toString();
        boolean isCrossRows = false;
        if (CommonUtil.isValidString(text)) {
            //获取textview的最大宽度
            int contentWidth = DisplayUtils.getScreenWidth((Activity) context) - 2 * context.getResources().getDimensionPixelOffset(R.dimen.p20);
            String[] strings = text.split("\n");
            int strRows = 0;
            for (int i = 0; i < strings.length; i++) {
                //获取textview该段文字的宽度
                int strW = (int) content.getPaint().measureText(strings[i]);
                if (strW > 0) {
                    //使用宽度对该段进行取整
                    int hasDecimal = strW % contentWidth;
                    strRows += (strW / contentWidth);
                    if (hasDecimal != 0) {
                        strRows += 1;
                    }
                } else {
                    strRows += 1;
                }
            }
            isCrossRows = strRows > 3;
        }
        return isCrossRows;
    }

    /**
     * Shows the original author of an album-type item. The row is hidden when that author is the
     * poster. With no poster the row is shown. A present poster must have a non-null uid, because
     * that equals() call is unguarded.
     */
    private void bindUser(DynamicViewHolder holder, DynamicBean item, final ObjectBean info) {
        if (info.getUser() != null) {
            if (CommonUtil.isValidString(info.getUser().getUsername())) {
                holder.targetName.setText(info.getUser().getUsername());
            }
            holder.targetVipView.init(info.getUser().getTagUrl());
            ImageLoader.loadWithListener(context, info.getUser().getAvatar(), holder.targetAvatar, R.drawable.default_avatar, null);
            holder.targetLayout.setVisibility(item.getUser() != null && item.getUser().getUid().equals(info.getUser().getUid()) ? View.GONE : View.VISIBLE);
            holder.targetLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap rechecks the uid before opening the profile.
                    if (CommonUtil.isValidString(info.getUser().getUid())) {
                        PersonActivity.start(context, info.getUser().getUid());
                    }
                }
            });
        }
    }

    /**
     * Shows the row only when the data has a belong entry. The fixed prefix is five characters, so
     * the span from index 5 colors only the title, e.g. "Jazz" gives length 9 and a span of 5–9.
     * Navigation through ModelRouter is attached only when the belong id is valid.
     */
    private void bindBelong(final ObjectBean info, View belongLayout, TextView belong) {
        if (info.getBelong() != null) {
            belongLayout.setVisibility(View.VISIBLE);
            String builder = "所属栏目：" + info.getBelong().getTitle();
            if (builder.length() > 5) {
                TextViewUtils.setColorSpan(belong, builder, 5, builder.length(), Color.parseColor("#ff666666"));
            }
            if (CommonUtil.isValidString(info.getBelong().getId())) {
                belongLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModelRouter.openModel(context, info.getBelong().getModelid(), info.getBelong().getTitle(), info.getBelong().getId());
                    }
                });
            }
        } else {
            belongLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Finds a child with id des inside a type view and limits it to four lines in list mode,
     * unlimited in detail mode. If there is no such child it only logs.
     */
    private void applyDesMaxLines(View view) {
        TextView matchView = view.findViewById(R.id.des);
        if (matchView != null) {
            matchView.setMaxLines(fromContent ? Integer.MAX_VALUE : 4);
        }
        if (matchView == null) {
            LogUtils.log("des==null" + view);
        }
    }

    /**
     * Replaces the params of each view present in this layout with new LinearLayout params. The
     * left margin is p10 (contentPaddingLeftBig) in detail mode and p52 (contentPaddingLeftSmall)
     * in list mode. Every type view except the url view and the picture grid also gets
     * applyDesMaxLines. The null checks skip views the current layout lacks.
     */
    private void applyLayoutParams(DynamicViewHolder holder) {

        int contentPaddingLeftSmall = context.getResources().getDimensionPixelOffset(R.dimen.p52);
        int contentPaddingLeftBig = context.getResources().getDimensionPixelOffset(R.dimen.p10);
        if (holder.content != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall, 0, contentPaddingLeftBig, context.getResources().getDimensionPixelOffset(R.dimen.p5));
            holder.content.setLayoutParams(mParams);
            // Starting line cap; bindContent may change it again through setExpanded.
            holder.content.setMaxLines(fromContent ? Integer.MAX_VALUE : 3);
        }
        if (holder.belongLayout != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    context.getResources().getDimensionPixelOffset(R.dimen.p5),
                    contentPaddingLeftBig,
                    context.getResources().getDimensionPixelOffset(R.dimen.p18)
            );
            holder.belongLayout.setLayoutParams(mParams);
        }
        if (holder.targetAvatar != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.p20), context.getResources().getDimensionPixelOffset(R.dimen.p20));
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    context.getResources().getDimensionPixelOffset(R.dimen.p8),
                    0
            );
            holder.targetAvatar.setLayoutParams(mParams);
        }
        if (holder.time != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall, 0, 0, 0);
            // Weight 1 lets the time view take the row's spare width.
            mParams.weight = 1;
            holder.time.setLayoutParams(mParams);
            // The comment button's visibility is set inside the time check, so it changes only in
            // layouts that have a time view.
            holder.commentLayout.setVisibility(fromContent ? View.GONE : View.VISIBLE);
        }
        if (holder.urlView != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    0
            );
            holder.urlView.setLayoutParams(mParams);
        }
        if (holder.songView != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    0
            );
            holder.songView.setLayoutParams(mParams);
            applyDesMaxLines(holder.songView);
        }
        if (holder.scoreView != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    0
            );
            holder.scoreView.setLayoutParams(mParams);
            applyDesMaxLines(holder.scoreView);
        }
        if (holder.tvView != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    0
            );
            holder.tvView.setLayoutParams(mParams);
            applyDesMaxLines(holder.tvView);
        }
        if (holder.albumView != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    0
            );
            holder.albumView.setLayoutParams(mParams);
            applyDesMaxLines(holder.albumView);
        }
        // The picture grid alone also gets a bottom margin of p10.
        if (holder.picLayout != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    contentPaddingLeftBig
            );
            holder.picLayout.setLayoutParams(mParams);
        }
        if (holder.liveView != null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(
                    fromContent ? contentPaddingLeftBig : contentPaddingLeftSmall,
                    0,
                    0,
                    0
            );
            holder.liveView.setLayoutParams(mParams);
            applyDesMaxLines(holder.liveView);
        }
    }

    /**
     * Plain holder of view references, filled anew by every bindView call and not kept after it.
     * As an inner class, each instance holds a reference to the adapter.
     */
    public class DynamicViewHolder {
        public TextView userName;
        public TextView typeTitle;
        public CircleImageView avatar;
        public VipView_New vipView;
        public TextView time;
        public TextView zanNum;
        public TextView commentNum;
        public View zanLayout;
        public View commentLayout;
        public View doLayout;
        public TextView targetName;
        public CircleImageView targetAvatar;
        public VipView_New targetVipView;
        public View targetLayout;
        public TextView belongText;
        public View belongLayout;
        public View sayLayout;
        public TextView content;
        public TextView moreText;
        public ImageView moreImage;
        public View moreLayout;
        public ImageView zanImage;
        public DynamicUrlView urlView;
        public DynamicSongView songView;
        public DynamicScoreView scoreView;
        public DynamicTvView tvView;
        public DynamicAlbumView albumView;
        public DynamicPicLayout picLayout;
        public DynamicLiveView liveView;
        public View personLayout;

    }

    /**
     * Removes only the first row whose id matches, then redraws all rows. A null id or null data
     * is ignored. Each row's id is dereferenced, so it must not be null.
     */
    public void removeById(String id) {
        List<DynamicBean> data = getData();
        if (id == null || data == null)
            return;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(id)) {
                data.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 评论数量新增
     *
     * @param id 动态id
     */
    public void incrementComments(String id) {
        // Adds one to the first matching row, e.g. "12" becomes "13", then redraws. Unknown ids
        // change nothing.
        List<DynamicBean> data = getData();
        if (id == null || data == null)
            return;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(id)) {
                String oldValue = data.get(i).getComments();
                int comments = CommonUtil.parseIntSafe(oldValue);
                data.get(i).setComments(String.valueOf(comments + 1));
                notifyDataSetChanged();
                break;
            }
        }

    }

}

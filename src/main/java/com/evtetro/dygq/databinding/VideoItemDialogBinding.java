/*
 * Binds a video-item dialog layout to a title string and a VideoItemDialog. The title is written
 * into a TextView, and eight clickable views forward taps to the dialog: dismiss, play, share, and
 * the music, score, banzou, video and other-version entries. Each setter stores its value, sets a
 * bit under the lock and requests a rebind: 0x1 for the title and 0x2 for the dialog, with 0x4 as
 * the full-refresh bit set by the constructor. executeBindings writes the title when bit 0x1 or
 * 0x4 is set, and attaches all eight listeners only on 0x4. The dialog is read at tap time rather
 * than bound, so taps before setItemDialog do nothing.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetro.dygq.R;
import com.evtetro.dygq.listener.PositionClickListener;
import com.evtetro.dygq.ui.self.dialog.BaseDialog;
import com.evtetro.dygq.ui.self.dialog.column.VideoItemDialog;

public class VideoItemDialogBinding extends DialogColumnVideoItemBinding implements PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 10 to 31 come from this table. Slots 0 to 9 have no entry: 0 is the root, 1 the title,
     * 2 the dismiss view, and 3 to 9 are the seven RelativeLayout rows that the constructor passes
     * to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, and each
     * executeBindings pass resets it to zero.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView dismissView;

    @Nullable
    private final View.OnClickListener banzouClickListener;

    @Nullable
    private final View.OnClickListener musicClickListener;

    @Nullable
    private final View.OnClickListener playClickListener;

    @Nullable
    private final View.OnClickListener otherVersionClickListener;

    @Nullable
    private final View.OnClickListener videoClickListener;

    @Nullable
    private final View.OnClickListener scoreClickListener;

    @Nullable
    private final View.OnClickListener shareClickListener;

    @Nullable
    private final View.OnClickListener dismissClickListener;

    static {
        sViewsWithIds.put(R.id.iv_video_pay, 10);//付费模式
        //分享
        sViewsWithIds.put(R.id.iv_video_share, 11);
        sViewsWithIds.put(R.id.tv_video_share, 12);
        //音频
        sViewsWithIds.put(R.id.iv_video_info_music, 13);
        sViewsWithIds.put(R.id.tv_video_info_music, 14);
        sViewsWithIds.put(R.id.iv_video_info_music_lock, 15);
        sViewsWithIds.put(R.id.view_video_info_music, 16);
        //乐谱
        sViewsWithIds.put(R.id.iv_video_info_score, 17);
        sViewsWithIds.put(R.id.tv_video_info_score, 18);
        sViewsWithIds.put(R.id.iv_video_info_score_lock, 19);
        sViewsWithIds.put(R.id.view_video_info_score, 20);
        //伴奏
        sViewsWithIds.put(R.id.iv_video_info_banzou, 21);
        sViewsWithIds.put(R.id.tv_video_info_banzou, 22);
        sViewsWithIds.put(R.id.iv_video_info_banzou_lock, 23);
        sViewsWithIds.put(R.id.view_video_info_banzou, 24);
        //视频
        sViewsWithIds.put(R.id.iv_video_info_video, 25);
        sViewsWithIds.put(R.id.tv_video_info_video, 26);
        sViewsWithIds.put(R.id.iv_video_info_video_lock, 27);
        sViewsWithIds.put(R.id.view_video_info_video, 28);
        //另一版本
        sViewsWithIds.put(R.id.iv_video_info_version, 29);
        sViewsWithIds.put(R.id.tv_video_info_version, 30);
        sViewsWithIds.put(R.id.view_video_info_version, 31);
    }

    public VideoItemDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 32 is the array size covering slots 0 through 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 87 routes to setVideoTitle and id 94 to setItemDialog. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        boolean handled = true;
        //标题
        if (87 == variableId) {
            setVideoTitle((String) variable);
        } else if (94 == variableId) {
            setItemDialog((VideoItemDialog) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which executeBindings reads both through the 0x5 title mask and through
            // the listener check, so one full refresh rewrites the title and reattaches every
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case number is the id its listener was built with: 1 dismissView, 2 playLayout, 3
        // shareLayout, 4 musicLayout, 5 scoreLayout, 6 banzouLayout, 7 videoLayout, 8
        // versionLayout.
        switch (sourceId) {
            //关闭
            case 1: {
                // localize variables for thread safety
                BaseDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                // Case 1 holds the dialog through its BaseDialog type, since only dismiss is
                // needed. The local copy keeps a concurrent setItemDialog(null) from causing a
                // NullPointerException between the check and the call.
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.dismiss();
                }
                break;
            }
            //播放
            case 2: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                // Every remaining case follows the same pattern: read the field once, and do
                // nothing when no dialog has been set.
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.play();
                }
                break;
            }
            //分享
            case 3: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.share();
                }
                break;
            }
            // 音频
            case 4: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.openInfoMusic();
                }
                break;
            }
            //乐谱
            case 5: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.openInfoScore();
                }
                break;
            }
            //伴奏
            case 6: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.openInfoBanzou();
                }
                break;
            }
            //视频
            case 7: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.openInfoVideo();
                }
                break;
            }
            //另一版本
            case 8: {
                // localize variables for thread safety
                VideoItemDialog itemDialog = this.itemDialog;
                // itemDialog != null
                boolean itemDialogJavaLangObjectNull = (itemDialog) != null;
                if (itemDialogJavaLangObjectNull) {
                    itemDialog.openInfoOtherVersion();
                }
                break;
            }
        }
    }

    @Override
    public void setVideoTitle(@Nullable String videoTitle) {
        this.videoTitle = videoTitle;
        synchronized (this) {
            // Bit 0x1 is inside the 0x5 mask, so the next pass rewrites only the title text; the
            // listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setItemDialog(@Nullable VideoItemDialog itemDialog) {
        this.itemDialog = itemDialog;
        synchronized (this) {
            // Bit 0x2 only makes hasPendingBindings report true; executeBindings tests no mask
            // containing it, because taps read itemDialog directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // new bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component title
        java.lang.String videoTitle = this.videoTitle;
        // batch finished
        if ((0x5L & dirtyFlags) != 0) {
            // api update
            TextViewBindingAdapter.setText(this.titleView, videoTitle);
        }
        // Example: right after construction the flags are 0x4, so the first pass sets the title
        // (0x5 matches) and attaches all eight listeners. A later setVideoTitle leaves only 0x1,
        // so only the text is rewritten.
        if ((dirtyFlags & 0x4L) != 0) {
            // api update
            this.dismissView.setOnClickListener(this.dismissClickListener);
            // api update
            this.banzouLayout.setOnClickListener(this.banzouClickListener);
            // api update
            this.musicLayout.setOnClickListener(this.musicClickListener);
            // api update
            this.scoreLayout.setOnClickListener(this.scoreClickListener);
            // api update
            this.versionLayout.setOnClickListener(this.otherVersionClickListener);
            // api update
            this.videoLayout.setOnClickListener(this.videoClickListener);
            // api update
            this.playLayout.setOnClickListener(this.playClickListener);
            // api update
            this.shareLayout.setOnClickListener(this.shareClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private VideoItemDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by view kind in the superclass's parameter order, not by slot.
        // Each cast must match the view held in that slot, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
                //伴奏
                , (ImageView) bindings[21], (ImageView) bindings[23]
                //音频
                , (ImageView) bindings[13], (ImageView) bindings[15]
                //乐谱
                , (ImageView) bindings[17], (ImageView) bindings[19]
                //版本
                , (ImageView) bindings[29]
                //视频
                , (ImageView) bindings[25], (ImageView) bindings[27]
                //支付 分享
                , (ImageView) bindings[10], (ImageView) bindings[11]
                //伴奏菜单 音频菜单 乐谱菜单 版本菜单 视频菜单 播放（付费） 分享点击
                , (RelativeLayout) bindings[7], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[9], (RelativeLayout) bindings[8], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4]
                //伴奏 音频 乐谱 版本 视频 分享
                , (TextView) bindings[22], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[30], (TextView) bindings[26], (TextView) bindings[12]
                //伴奏分割线 音频分割线 乐谱分割线 版本分割线 视频分割线
                , (View) bindings[24], (View) bindings[16], (View) bindings[20], (View) bindings[31], (View) bindings[28]);
        // Only the root, title and dismiss views (slots 0 to 2) are kept in this class; the others
        // live in the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.dismissView = (TextView) bindings[2];
        this.dismissView.setTag(null);

        // Clearing the tags mapping used to find these views; the row fields come from the
        // superclass constructor call above.
        this.banzouLayout.setTag(null);
        this.musicLayout.setTag(null);
        this.scoreLayout.setTag(null);

        this.versionLayout.setTag(null);

        this.videoLayout.setTag(null);
        this.playLayout.setTag(null);
        this.shareLayout.setTag(null);
        setRootTag(root);

        // The numbers must match the cases in onItemClick, since that switch alone decides which
        // dialog method each row triggers. Creation order does not matter, only the id each
        // listener gets.
        this.banzouClickListener = new PositionClickListener(this, 6);
        this.musicClickListener = new PositionClickListener(this, 4);
        this.playClickListener = new PositionClickListener(this, 2);
        this.otherVersionClickListener = new PositionClickListener(this, 8);
        this.videoClickListener = new PositionClickListener(this, 7);
        this.scoreClickListener = new PositionClickListener(this, 5);
        this.shareClickListener = new PositionClickListener(this, 3);
        this.dismissClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
}

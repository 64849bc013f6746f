/*
 * Provides typed references to the seventeen views of the view_split_poster_diy_qr_code_official
 * layout, including a CircleImageView, three ImageViews, a ConstraintLayout, two RelativeLayouts,
 * several TextViews and LinearLayouts, and one plain View. The constructor stores each view
 * argument in its field. The static factories either inflate
 * R.layout.view_split_poster_diy_qr_code_official or bind an existing tree of it, with the short
 * forms forwarding to the deprecated component-taking forms using
 * DataBindingUtil.getDefaultComponent().
 */
package com.evtetro.dygq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewSplitPosterDiyQrCodeOfficialBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionBar;

    /**
     * CircleImageView comes from the de.hdodenhof library; it is an ImageView subclass that draws
     * its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout examplePanel;

    @NonNull
    public final TextView fromUser;

    @NonNull
    public final RelativeLayout guide;

    @NonNull
    public final TextView guideOk;

    /**
     * A plain View rather than a widget subclass; it is filled from the constructor argument named
     * line1.
     */
    @NonNull
    public final View lineQrCodeSp;

    @NonNull
    public final RelativeLayout loadingPanel;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LinearLayout myQrcode;

    @NonNull
    public final ImageView myQrcodeImg;

    @NonNull
    public final LinearLayout shareInfo;

    @NonNull
    public final ImageView thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout uploadQrcodeBtn;

    /**
     * Arguments are matched by position, and several neighbours share a type (LinearLayout,
     * TextView, RelativeLayout), so a swap among them would still compile and put the wrong view
     * in a field. Names differ in places, such as example for examplePanel and line1 for
     * lineQrCodeSp.
     */
    protected ViewSplitPosterDiyQrCodeOfficialBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout actionbar, CircleImageView avatar, ImageView back, ConstraintLayout example, TextView fromuser, RelativeLayout guide, TextView guideok, View line1, RelativeLayout loadingPanel, TextView loadingtext, LinearLayout myQrcode, ImageView myqrcodeImg, LinearLayout shareinfo, ImageView thumb, TextView title, LinearLayout topBar, LinearLayout uploadQrcodeBtn) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionbar;
        this.avatar = avatar;
        this.back = back;
        this.examplePanel = example;
        this.fromUser = fromuser;
        this.guide = guide;
        this.guideOk = guideok;
        this.lineQrCodeSp = line1;
        this.loadingPanel = loadingPanel;
        this.loadingText = loadingtext;
        this.myQrcode = myQrcode;
        this.myQrcodeImg = myqrcodeImg;
        this.shareInfo = shareinfo;
        this.thumb = thumb;
        this.title = title;
        this.topBar = topBar;
        this.uploadQrcodeBtn = uploadQrcodeBtn;
    }

    /**
     * Binds an already inflated tree with the default component. The view must be the root of
     * view_split_poster_diy_qr_code_official, since the lookup uses that layout id.
     */
    public static ViewSplitPosterDiyQrCodeOfficialBinding bindView(@NonNull final View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload with an explicit component. ViewDataBinding.bind returns the base type,
     * so the result is cast to this class.
     */
    @Deprecated
    public static ViewSplitPosterDiyQrCodeOfficialBinding bindViewWithComponent(@NonNull final View view, @Nullable final Object component) {
        return (ViewSplitPosterDiyQrCodeOfficialBinding) ViewDataBinding.bind(component, view, R.layout.view_split_poster_diy_qr_code_official);
    }

    @NonNull
    public static ViewSplitPosterDiyQrCodeOfficialBinding inflateView(@NonNull final LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new tree is added to root. With false, it stays detached, and a
     * non-null root is used only for layout parameters.
     */
    @NonNull
    public static ViewSplitPosterDiyQrCodeOfficialBinding inflateViewIntoRoot(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
        return inflateViewIntoRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSplitPosterDiyQrCodeOfficialBinding inflateViewIntoRootWithComponent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (ViewSplitPosterDiyQrCodeOfficialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_split_poster_diy_qr_code_official, root, attachToRoot, component);
    }

    /**
     * Creates a detached tree with no parent, so the root element's layout_ attributes are not
     * turned into LayoutParams until the view is added to a container.
     */
    @NonNull
    @Deprecated
    public static ViewSplitPosterDiyQrCodeOfficialBinding inflateViewWithComponent(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return (ViewSplitPosterDiyQrCodeOfficialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_split_poster_diy_qr_code_official, null, false, component);
    }
}

/*
 * Binds a song item layout to a ContentBean. The constructor maps five slots, passes two text
 * views and two image views to the parent binding, and keeps the ConstraintLayout root. setContent
 * stores the bean, sets bit 0x1 and requests a rebind; executeBindings then reads songs, title and
 * thumb from the bean, writes the count and title text, and loads the thumbnail through
 * ImageBindingAdapters.loadImage. Everything runs under mask 0x3, so either a new content or a
 * full invalidation refreshes all three views together.
 */
package com.evtetro.dygq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtetro.dygq.R;
import com.evtetro.dygq.common.ImageBindingAdapters;

public class SongItemBinding extends ItemSpaceOpusSongBinding  {

@Nullable
private static final ViewDataBinding.IncludedLayouts includes = null;
@Nullable
private static final SparseIntArray viewsWithIds;
static {
viewsWithIds = new SparseIntArray();
// Only thumb_bg is found by id, at slot 4; slots 0–3 are the root and the three views whose tags
// are reset below.
viewsWithIds.put(R.id.thumb_bg, 4);
}
// views
@NonNull
private final ConstraintLayout rootLayout;

public SongItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// A count of five covers indices 0–4.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
}
private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (TextView) bindings[3]
, (TextView) bindings[2]
, (ImageView) bindings[1]
, (ImageView) bindings[4]
);
this.rootLayout = (ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
this.songCount.setTag(null);
this.songTitle.setTag(null);
this.thumb.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Bit 0x2 alone still passes the 0x3 mask, so a full invalidation rebinds all three views
        // from the current content.
        dirtyFlags = 0x2L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
    // Only id 79 is accepted; any other id returns false.
    if (79 == variableId) {
        setContent((com.evtetro.dygq.bean.gson.recommend.ContentBean) variable);
    }
    else {
        variableSet = false;
            }
    return variableSet;
        }

    @Override
    public void setContent(@Nullable com.evtetro.dygq.bean.gson.recommend.ContentBean Content) {
        this.content = Content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
// Flags are copied and cleared under the lock, so a setContent call during binding sets fresh bits
// for the next pass.
synchronized(this) {
    dirtyFlags = this.dirtyFlags;
    this.dirtyFlags = 0;
}
    com.evtetro.dygq.bean.gson.recommend.ContentBean content = this.content;
    java.lang.String contentSongsJavaLangObjectNull = null;
    java.lang.String contentThumbJavaLangObjectNull = null;
    java.lang.String contentTitleJavaLangObjectNull = null;
    java.lang.String contentSongsJavaLangStringNull = null;

if ((dirtyFlags & 0x3L) != 0) {


    // A null content leaves songs, thumb and title null; the count text then becomes the literal
    // null followed by the fixed suffix, since Java concatenation renders null that way.
    if (content != null) {
        // read content.songs
        contentSongsJavaLangObjectNull = content.getSongs();
        // read content.thumb
        contentThumbJavaLangObjectNull = content.getThumb();
        // read content.title
        contentTitleJavaLangObjectNull = content.getTitle();
    }
    // read (content.songs) + "首曲"
    contentSongsJavaLangStringNull = (contentSongsJavaLangObjectNull) + ("首曲");
}
// Same 0x3 mask as the read step, so values are only written when they were just computed.
if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.songCount, contentSongsJavaLangStringNull);
        TextViewBindingAdapter.setText(this.songTitle, contentTitleJavaLangObjectNull);
        // Both drawable arguments are the default_squre resource, fetched through
        // AppCompatResources on every rebind, and a null thumb is passed on to loadImage
        // unchanged.
        ImageBindingAdapters.loadImage(this.thumb, contentThumbJavaLangObjectNull, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumb.getContext(), R.drawable.default_squre), androidx.appcompat.content.res.AppCompatResources.getDrawable(thumb.getContext(), R.drawable.default_squre));
}
}
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
  flag 0 (0x1L): content
  flag 1 (0x2L): null
flag mapping end*/
}

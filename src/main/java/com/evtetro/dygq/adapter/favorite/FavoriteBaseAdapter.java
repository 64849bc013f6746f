/*
 * Holds the space id, avatar and author for its subclasses, which pass them on to the screens that
 * open when a favorite row is clicked.
 */
package com.evtetro.dygq.adapter.favorite;

import android.content.Context;

import com.evtetro.dygq.adapter.BeanListAdapter;

import java.util.ArrayList;

public abstract class FavoriteBaseAdapter extends BeanListAdapter {
    String spaceId;
    String avatar;
    String author;

    public FavoriteBaseAdapter(Context context, ArrayList beans, String spaceId, String avatar, String author) {
        super(context, beans);
        this.spaceId = spaceId;
        this.avatar = avatar;
        this.author = author;
    }
}

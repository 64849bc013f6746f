/*
 * Abstract generic base for the message-list adapters; it adds only a read-callback interface on
 * top of BeanListAdapter's context and bean list.
 */
package com.evtetro.dygq.adapter.message;

import android.content.Context;

import com.evtetro.dygq.adapter.BeanListAdapter;

import java.util.ArrayList;

public abstract class BaseMessageAdapter<T> extends BeanListAdapter<T> {
    public interface OnSignReadedListener {
        void onSignRead();
    }

    public BaseMessageAdapter(Context context, ArrayList<T> beans) {
        super(context, beans);
    }
}

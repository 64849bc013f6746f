/*
 * Shared base for the profile count adapters: setPerson stores the viewed PersonBean, which the
 * subclasses' click handlers read, and redraws the list through notifyDataSetChanged.
 */
package com.evtetro.dygq.adapter.mine.person;

import android.content.Context;

import com.evtetro.dygq.adapter.BeanListAdapter;
import com.evtetro.dygq.bean.gson.person.PersonBean;

import java.util.ArrayList;

public abstract class ScoreBaseAdapter extends BeanListAdapter {
    PersonBean person;

    public ScoreBaseAdapter(Context context, ArrayList beans) {
        super(context, beans);
    }

    public void setPerson(PersonBean person){
        this.person = person;
        super.notifyDataSetChanged();
    }
}

/*
 * Shows at most twelve people as fixed-width columns and opens a person's page when one is tapped.
 * The caller passes a list to notifyDataSetChanged(ArrayList), which runs on the UI thread, trims
 * the list to maxCount and swaps it in before refreshing. getItemCount treats a null list as
 * empty. Each view holder sizes its avatar and content area from the screen width when it is
 * created, so the constructor's context must be an Activity; onBindViewHolder only fills the text,
 * vip tag and avatar and sets the click listener.
 */
package com.evtetro.dygq.adapter.score;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.PersonActivity;
import com.evtetro.dygq.bean.gson.person.PersonBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.DisplayUtils;
import com.evtetro.dygq.ui.self.VipView_New;
import com.evtetro.dygq.util.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.PersonViewHolder> {

    ArrayList<PersonBean> persons = new ArrayList<>();
    private Context context = null;
    private LayoutInflater inflater = null;


    @Override
    public void onBindViewHolder(final PersonViewHolder holder, int position) {
        PersonBean personBean = persons.get(position);
        // A row with a null person or an invalid username gets no text, vip tag, avatar or click
        // listener in this bind.
        if (personBean == null || !CommonUtil.isValidString(personBean.getUsername())) {
            return;
        }
        holder.nameView.setText(personBean.getUsername());
        holder.vipView.init(personBean.getTagUrl());
        holder.introView.setText(personBean.getIntro());
        ImageLoader.loadWithListener(context, personBean.getAvatar(), holder.avatarView, R.drawable.default_avatar, null);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at click time because items may have moved since
                // binding. NO_POSITION, or an index past the current list, ends the click.
                int position = holder.getBindingAdapterPosition();
                if (persons == null || position == RecyclerView.NO_POSITION || position >= persons.size()) {
                    return;
                }
                PersonBean bean = persons.get(position);
                if (bean != null) {
                    PersonActivity.start(context, bean.getUid());
                }
            }
        });
    }

    /**
     * Upper bound that notifyDataSetChanged(ArrayList) applies; a longer list is cut to its first
     * 12 entries.
     */
    private static final int maxCount=12;
    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_person, parent, false);
        return new PersonViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        if (persons == null) {
            return 0;
        }
        return persons.size();
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView introView;
        public CircleImageView avatarView;
        public VipView_New vipView;
        public View contentView;

        public PersonViewHolder(Context context, View rootView) {
            super(rootView);
            nameView = (TextView) rootView.findViewById(R.id.username);
            introView = (TextView) rootView.findViewById(R.id.intro);
            avatarView = (CircleImageView) rootView.findViewById(R.id.avator);
            int screenWidth = DisplayUtils.getScreenWidth((Activity) context);
            int avatorWidth = context.getResources().getDimensionPixelOffset(R.dimen.p90);
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.p12);
            // Three columns share the screen width minus eight paddings. For example, a 1080 px
            // screen with 36 px padding gives (1080 - 288) / 3 = 264 px, and the square avatar
            // takes the smaller of that and the p90 size.
            int avarW = (screenWidth - 8 * padding) / 3;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    Math.min(avatorWidth, avarW), Math.min(avatorWidth, avarW));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            avatarView.setLayoutParams(layoutParams);
            vipView =  rootView.findViewById(R.id.vip);

            contentView = rootView.findViewById(R.id.contentview);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    avarW, LinearLayout.LayoutParams.WRAP_CONTENT);
            // With one padding on each side, three columns take 3 * avarW + 6 * padding. That
            // comes to the screen width minus about two paddings, less a few pixels lost to
            // integer division.
            params.setMargins(padding, 0, padding, 0);
            contentView.setLayoutParams(params);

            rootView.setTag(this);
        }

    }

    public PersonAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Callers may invoke this from any thread, because the swap and refresh are posted to the
     * Activity's UI thread. A list of 12 or fewer entries, or null, is stored as the same
     * reference, so later changes the caller makes show on the next refresh. A longer list is
     * copied into a new list of its first 12 entries.
     */
    public void notifyDataSetChanged(final ArrayList<PersonBean> persons) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                if (persons!=null&&persons.size()>maxCount){
                    ArrayList<PersonBean> personBeans=new ArrayList<>();
                    for (int i=0;i<maxCount;i++){
                        personBeans.add(persons.get(i));
                    }
                    PersonAdapter.this.persons=personBeans;
                }else {
                    PersonAdapter.this.persons = persons;
                }

                notifyDataSetChanged();
            }
        });
    }

}

/*
 * Shows navigation menus grouped by type: each MenuType row gets its label and a FlexboxLayout
 * holding one inflated icon-and-label view per Menu. Taps on a menu view go to the
 * MenuClickListener given to the constructor. When that listener is null, taps do nothing.
 */
package com.evtetro.dygq.adapter.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.index.Menu;
import com.evtetro.dygq.bean.gson.index.MenuType;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;

public class NavigationMenuTypeAdapter extends BaseQuickAdapter<MenuType, BaseViewHolder> {

    /**
     * Receives the Menu whose view was tapped; the adapter itself launches no screen.
     */
    public interface MenuClickListener {

        void onMenuClick(Menu menu);

    }

    private BaseActivity activity;
    private final MenuClickListener callback;

    public NavigationMenuTypeAdapter(BaseActivity activity, MenuClickListener callback) {
        super(R.layout.adapter_index_navigation_menu_type);
        this.activity = activity;
        this.callback = callback;
    }

    private void addMenuView(final Menu menu, ViewGroup parent) {
        // Inflated with attachToRoot false so the layout params come from the FlexboxLayout, then
        // added explicitly below.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_index_navigation_menu, parent, false);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView label = (TextView) view.findViewById(R.id.label);

        ImageLoader.load(activity, menu.getIcon(), icon);
        label.setText(menu.getLabel());

        parent.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onMenuClick(menu);
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MenuType item) {
        helper.setText(R.id.menu_type_name, item.getLabel());

        FlexboxLayout menus = (FlexboxLayout) helper.getView(R.id.menus);
        // Clearing first keeps a recycled row from piling up the previous type's menus; rebinding
        // a 4-menu row with a 3-menu type leaves 3 views, not 7.
        menus.removeAllViews();
        for (Menu menu : item.getItems()) {
            addMenuView(menu, menus);
        }
    }

}

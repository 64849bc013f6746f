/*
 * Shows one album's song list, identified by the "id" extra. The layout is bound through data
 * binding, and the adapter is created empty. The song data is then requested by URL. A successful
 * response fills the album title and cover, the owner's name and avatar, the total count and the
 * adapter rows; a failure shows a toast.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.column.QuMuListAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.tv.column.TvColumnQuMu;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.QuMuListBinding;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class QuMuListActivity extends ImmesionThemeActivity {

    private String albumId;
    private QuMuListBinding binding;

    /**
     * Puts the album id in the "id" extra, which onCreate reads to build the request URL.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, QuMuListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(currentActivity, R.layout.activity_qu_mu_list);
        binding.topBar.init(currentActivity);
        albumId = getIntent().getStringExtra("id");
        binding.quMuList.setLayoutManager(new LinearLayoutManager(currentActivity));
        QuMuListAdapter adapter = new QuMuListAdapter(currentActivity);
        binding.quMuList.setAdapter(adapter);

        // The top bar has no height until it is laid out, so the adapter's top space is set from a
        // posted runnable.
        binding.topBar.post(new Runnable() {
            @Override
            public void run() {
                adapter.setTopSpace(binding.topBar.getHeight());
            }
        });

        // The album id is added as an "id" query parameter, and the user parameters are appended
        // to the URL.
        String url = ApiUrls.appendUserParams(currentActivity, ApiUrls.catSongUrl() + "&id=" + albumId);
        requestWithCallback(url, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                CommonUtil.showShortToast(currentActivity, "请求数据失败：" + exception.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    Response<TvColumnQuMu> qumuResponse = new Gson().fromJson(response,
                            new TypeToken<Response<TvColumnQuMu>>() {
                            }.getType());

                    // Only error code 0 fills the screen; any other code shows the response
                    // message instead.
                    if (qumuResponse != null && qumuResponse.getError() == 0) {
                        if (qumuResponse.getData() != null) {
                            // Album and owner are optional, and each block is skipped when its
                            // object is null.
                            TvColumnQuMu.Album album = qumuResponse.getData().getR();

                            if (album != null) {
                                binding.albumTitle.setText(album.getTitle());
                                ImageLoader.loadWithListener(currentActivity, album.getThumb(), binding.albumThumb,
                                        R.drawable.default_live_thumb, null);

                                TvColumnQuMu.User user = album.getUser();

                                if (user != null) {
                                    binding.userName.setText(user.getUsername());
                                    ImageLoader.loadWithListener(currentActivity, user.getAvatar(), binding.avatar,
                                            R.drawable.default_avatar, null);
                                }
                            }
                            if (qumuResponse.getData().getSonglist() != null) {
                                // Shows the server's total rather than the number of rows
                                // returned.
                                binding.count.setText(qumuResponse.getData().getSonglist().getTotal() + "");

                                adapter.setNewData(qumuResponse.getData().getSonglist().getRows());
                            }

                        }
                    } else {
                        CommonUtil.showShortToast(currentActivity, qumuResponse.getMessage());
                    }
                } catch (Exception e) {
                    // Parse or binding errors go through the same failure toast as network errors.
                    onFailure(e);
                }

            }
        });
    }

}

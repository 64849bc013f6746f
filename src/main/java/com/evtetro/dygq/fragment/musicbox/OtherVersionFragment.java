/*
 * Shows other versions of the current song as a list of up to five items, with a total count and a
 * button that opens the full list. setSong only stores the song. updateSongInfo starts a load only
 * while the fragment is resumed and the song id differs from songId, so repeated setSong or
 * onResume calls for the same song do not reload. loadOtherVersions uses the song's others_total
 * to choose between showing the empty panels right away and requesting the first page of five. The
 * response then fills the adapter or falls back to the empty panels.
 */
package com.evtetro.dygq.fragment.musicbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.OtherVersionActivity;
import com.evtetro.dygq.adapter.musicbox.OtherVersionSongAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.bean.gson.other.OtherVersionEntity;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.util.List;

public class OtherVersionFragment extends MusicBoxBaseFragment {

    private     View            contentView;
    private     View            noContentView2;
    private     View            noContentInfoView;
    private     RecyclerView    songListView;
    private     OtherVersionSongAdapter songAdapter;
    private     SongBean        song;
    private     String          songId  = null;         // 当前记录的id
    /**
     * True only between onResume and onPause, so songs set while paused are loaded on the next
     * resume instead of immediately.
     */
    private     boolean         resumed = false;
    private     TextView        moreButton;
    private     TextView        countView;
    private     TextView        titleView;
    private     TextView        noContentTitleView;     // 在无内容时，显示的标题栏

    public static OtherVersionFragment newInstance() {

        Bundle args = new Bundle();

        OtherVersionFragment fragment = new OtherVersionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is reused when the view is recreated; initViews then rebinds every
        // field to the same child views and installs a new adapter.
        if ( rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_music_box_other_version, container, false);
        }
        initViews();
        // The new adapter is empty, so the id is cleared to make the next resume load again, even
        // for the same song.
        songId = null;
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateSongInfo();
    }

    @Override
    public void setSong(SongBean song) {
        this.song = song;
        // If the fragment is not resumed, the song is only stored and updateSongInfo on the next
        // onResume picks it up.
        updateSongInfo();
    }

    private void updateSongInfo() {

        // song.getId() must not be null because equals is called on it. With songId null, any id
        // differs: a first song with id "7" loads and sets songId to "7", and setting "7" again
        // does nothing.
        if ( resumed && song != null && !song.getId().equals(songId) ) {
            // Recorded before the request starts, so a failed request is not repeated for the same
            // song until the view is recreated.
            songId = song.getId();
            noContentTitleView.setText(song.getName());
            loadOtherVersions();
        }
    }

    private void initViews() {

        titleView           = (TextView) rootView.findViewById(R.id.title);
        countView           = (TextView) rootView.findViewById(R.id.count);
        moreButton          = (TextView) rootView.findViewById(R.id.more_btn);
        songListView        = (RecyclerView) rootView.findViewById(R.id.song_list);
        noContentView2      = rootView.findViewById(R.id.no_content_view);
        contentView         = rootView.findViewById(R.id.content);
        noContentInfoView   = rootView.findViewById(R.id.no_content_info);
        noContentTitleView  = (TextView) rootView.findViewById(R.id.title_no_content);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        songListView.setLayoutManager(manager);
        songAdapter         = new OtherVersionSongAdapter(activity);
        songListView.setAdapter(songAdapter);
        moreButton.setOnClickListener(new View.OnClickListener() {      // 查看更多翻唱歌曲
            @Override
            public void onClick(View v) {

                if ( song != null ) {
                    String name = song.getName();
                    // When the name is not a valid string, the title is used for the launched
                    // screen instead.
                    if ( !CommonUtil.isValidString(name) ) {
                        name = song.getTitle();
                    }
                    // "12" is the same model id that loadOtherVersions sends as modelid=12.
                    OtherVersionActivity.launch(activity, "12", song.getId(), name);
                }
            }
        });
    }

    private void loadOtherVersions() {

        if ( song != null ) {
            // This parsed count decides both whether a request is made at all and, later, whether
            // the more button is shown.
            int total = CommonUtil.parseIntSafe(song.getOthers_total());                    // 总的翻唱歌曲个数
            if ( total > 0 ) {                                                                      // 存在其它翻唱作品
                noContentView2.setVisibility(View.GONE);                                            // 隐藏无内容区域
                noContentInfoView.setVisibility(View.GONE);                                         // 隐藏无内容提示面板
                countView.setVisibility(View.VISIBLE);                                              // 显示翻唱歌曲个数文本
                titleView.setText(song.getName());                                                  // 显示歌曲名
                // The label shows the raw others_total string, not the parsed number.
                countView.setText("共 " + song.getOthers_total() + " 个");

                String name = song.getName();
                if ( !CommonUtil.isValidString(name) ) {
                    name = song.getTitle();
                }
                // Requests page 1 with num=5, using the name or, if it is invalid, the title.
                String url = ApiUrls.othersUrl() + "&id=" + song.getId() + "&name=" + name + "&modelid=12&page=1&num=5";
                url = ApiUrls.appendUserParams(activity, url);
                // The callback captures total, so the more button decision uses the count read
                // when the request started.
                activity.requestData(url, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onResponse(String string) throws Exception {

                        // A null entity or a non-zero error code leads to the failure toast
                        // instead of changing any view.
                        OtherVersionEntity entity = new Gson().fromJson(string, OtherVersionEntity.class);
                        if ( entity != null && entity.getError() == 0 ) {
                            List list = entity.getRows();
                            if ( !list.isEmpty() ) {
                                songAdapter.setNewData(list);
                                contentView.setVisibility(View.VISIBLE);        // 显示内容
                                // More exists only beyond the five requested rows: a total of 8
                                // shows the button, while a total of 5 hides it.
                                if ( total > 5 ) {
                                    moreButton.setVisibility(View.VISIBLE);
                                }else {
                                    moreButton.setVisibility(View.GONE);
                                }
                            } else {
                                // The server returned no rows even though total was above zero, so
                                // the same empty panels are shown as in the no-total case.
                                noContentView2.setVisibility(View.VISIBLE);     // 显示无内容区域
                                noContentInfoView.setVisibility(View.VISIBLE);  // 显示无内容提示面板
                                contentView.setVisibility(View.GONE);
                            }
                        }else {
                            CommonUtil.showShortToast(activity, "获取数据失败");
                        }
                    }
                });
            } else {
                // A total of zero or less skips the request entirely.
                noContentView2.setVisibility(View.VISIBLE);                             // 显示无内容区域
                noContentInfoView.setVisibility(View.VISIBLE);                          // 显示无内容提示面板
                contentView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows material related to the current song from a single request. The sections are a featured
 * video, a list of related videos, a person with their songs, and an album. Each section is hidden
 * when the response lacks it, and empty-state views appear when all of them are hidden. As in the
 * sibling fragment, setSong only stores the song. refreshIfChanged loads only while the fragment
 * is resumed and the song id differs from songId. The binding and rootView are created once, but
 * initLists installs new empty adapters on every onCreateView, which is why songId is cleared
 * there.
 */
package com.evtetro.dygq.fragment.musicbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.ZhengrenActivity;
import com.evtetro.dygq.adapter.musicbox.SongAdapter;
import com.evtetro.dygq.adapter.musicbox.VideoAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.song.musicbox.SongRelevantContent;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.databinding.FragmentMusicBoxRelevantBinding;
import com.evtetro.dygq.util.imageloader.ImageLoader;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class RelevantFragment extends MusicBoxBaseFragment {

    private VideoAdapter videoAdapter;
    private SongAdapter  songAdapter;
    private SongBean song;
    /**
     * Assigned only together with rootView, so after view recreation it still refers to the first
     * inflated views.
     */
    private FragmentMusicBoxRelevantBinding binding;
    private boolean      resumed = false;                 // 当前Fragment是否恢复
    private String       songId  = null;                  // 当前显示的歌曲id

    public static RelevantFragment newInstance() {

        Bundle args = new Bundle();

        RelevantFragment fragment = new RelevantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates and binds once; later calls keep the existing binding and root.
        if ( rootView == null ) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_box_relevant, container, false);
            rootView = binding.getRoot();
        }
        initLists();
        // The fresh adapters are empty, so the next resume must load the song again.
        songId = null;
        return rootView;
    }

    @Override
    public void onPause() {

        // While this is false, setSong only stores the song, and onResume later loads it through
        // refreshIfChanged.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        resumed = true;
        // Loads any song that was set while paused or before the view existed.
        refreshIfChanged();
    }

    @Override
    public void setSong(SongBean song) {

        this.song = song;
        refreshIfChanged();
    }

    private void refreshIfChanged() {

        // With songId null, equals(null) is false, so the first song always loads; setting the
        // same id again while resumed does nothing.
        if ( resumed && this.song != null && !this.song.getId().equals(songId) ) {
            // Stored before the request, so a failed load is not retried for this song unless the
            // view is recreated or a different song arrives.
            songId = this.song.getId();
            loadRelevant();
        }
    }

    private void initLists() {

        // Each RecyclerView gets its own LayoutManager because one manager cannot be attached to
        // two lists.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        binding.songList.setLayoutManager(layoutManager1);
        binding.videosList.setLayoutManager(layoutManager2);
        songAdapter = new SongAdapter(activity);
        videoAdapter = new VideoAdapter(activity);
        binding.songList.setAdapter(songAdapter);
        binding.videosList.setAdapter(videoAdapter);
    }

    private void loadRelevant() {

        if ( this.song != null ) {

            // Set before the request, so the empty-state title shows the new song even if the
            // response brings nothing.
            binding.titleNoContent.setText(this.song.getName());

            String url = ApiUrls.quRelationUrl() + "&id=" + this.song.getId();
            url = ApiUrls.appendUserParams(activity, url);
            activity.requestData(url, new FileDownloader.DownloadCallback() {

                @Override
                public void onFailure(Exception e) {

                    super.onFailure(e);

                }

                @Override
                public void onResponse(String string) throws Exception {

                    // The TypeToken keeps the generic parameter, so data is parsed as
                    // SongRelevantContent rather than a generic map.
                    Response<SongRelevantContent> response = new Gson().fromJson(string, new TypeToken<Response<SongRelevantContent>>() {}.getType());
                    if ( response != null && response.getError() == 0 ) {

                        SongRelevantContent content = response.getData();
                        // When data is null, no section is updated and the views keep their
                        // previous state.
                        if ( content != null ) {

                            // 视频
                            if ( content.getJiemu() != null ) {
                                // The click listener below reads content when tapped; content is
                                // the response object captured by this callback.
                                ImageLoader.load(activity, content.getJiemu().getThumb(), binding.videoThumb);
                                binding.videoName.setText(content.getJiemu().getTitle());
                                binding.videoArtist.setText(content.getJiemu().getAuthor());
                                binding.video.setVisibility(View.VISIBLE);
                                binding.video.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        TvActivity.launch(activity, content.getJiemu().getId());
                                    }
                                });
                            } else {
                                binding.video.setVisibility(View.GONE);
                            }

                            // 相关视频
                            if ( content.getJiemu_lists() != null && content.getJiemu_lists().size() > 0 ) {
                                // Only a non-empty related list replaces the adapter data;
                                // otherwise the whole section is hidden.
                                videoAdapter.setNewData(content.getJiemu_lists());
                                binding.otherVersionVideos.setVisibility(View.VISIBLE);
                            } else {
                                binding.otherVersionVideos.setVisibility(View.GONE);
                            }
                            // The server-reported total, not the list size, decides the
                            // more-videos button below.
                            int listTotal = CommonUtil.parseIntSafe(content.getJiemu_lists_total());

                            // 正人
                            if ( content.getZhengren() != null ) {
                                binding.personName.setText(content.getZhengren().getTitle());
                                ImageLoader.load(activity, content.getZhengren().getThumb(), binding.personAvatar);
                                binding.personTitle.setText(content.getZhengren().getDescription());
                                binding.person.setVisibility(View.VISIBLE);
                                binding.person.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        ZhengrenActivity.start(activity, content.getZhengren().getId());
                                    }
                                });
                            } else {
                                binding.person.setVisibility(View.GONE);
                            }

                            // More than five related videos shows the button, which opens the
                            // search screen with type 4 and the name of the song field as it is at
                            // click time.
                            if ( listTotal > 5 ) {
                                binding.moreVideoBtn.setVisibility(View.VISIBLE);
                                binding.moreVideoBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SearchResultActivity.start(activity, 4, song.getName());
                                    }
                                });
                            } else {
                                binding.moreVideoBtn.setVisibility(View.GONE);
                            }
                            // Shows the raw total string from the response.
                            binding.videoCount.setText("共"+content.getJiemu_lists_total()+"条");

                            if ( content.getZhengren_qu_lists() != null && content.getZhengren_qu_lists().size() > 0 ) {
                                songAdapter.setNewData(content.getZhengren_qu_lists());
                                binding.hisSongs.setVisibility(View.VISIBLE);
                                // The more-songs button appears only when more than four songs
                                // arrived, and it opens the person's page.
                                if ( content.getZhengren_qu_lists().size() > 4 ) {
                                    binding.moreSongBtn.setVisibility(View.VISIBLE);
                                    binding.moreSongBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            ZhengrenActivity.start(activity, content.getZhengren().getId());
                                        }
                                    });
                                } else {
                                    binding.moreSongBtn.setVisibility(View.GONE);
                                }
                            } else {
                                binding.hisSongs.setVisibility(View.GONE);
                            }

                            // 专辑
                            if ( content.getDiantai() != null ) {
                                binding.albumTitle.setText(content.getDiantai().getTitle());
                                // Uses the default square drawable as the placeholder and passes
                                // no listener.
                                ImageLoader.loadWithListener(activity, content.getDiantai().getThumb(), binding.albumThumb, R.drawable.default_squre, null);
                                // The user row is filled only when the album has a user.
                                if (  content.getDiantai().getUser() != null ) {
                                    binding.username.setText(content.getDiantai().getUser().getUsername());
                                    ImageLoader.load(activity, content.getDiantai().getUser().getAvatar(), binding.albumAvatar);
                                    binding.vip.init(content.getDiantai().getUser().getTagUrl());
                                }
                                binding.album.setVisibility(View.VISIBLE);
                                binding.album.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        SonglistActivity.start(activity, "48", content.getDiantai().getTitle(), content.getDiantai().getId());
                                    }
                                });
                            } else {
                                binding.album.setVisibility(View.GONE);
                            }

                            // The person panel wraps both the person card and the person's songs,
                            // so it is hidden only when both are hidden.
                            if ( binding.person.getVisibility() == View.GONE && binding.hisSongs.getVisibility() == View.GONE ) {
                                binding.personPanel.setVisibility(View.GONE);
                            }else {
                                binding.personPanel.setVisibility(View.VISIBLE);
                            }

                            // The empty-state views appear only when all five sections above ended
                            // up hidden.
                            if ( binding.person.getVisibility() == View.GONE
                                    && binding.hisSongs.getVisibility() == View.GONE
                                    && binding.video.getVisibility() == View.GONE
                                    && binding.otherVersionVideos.getVisibility() == View.GONE
                                    && binding.album.getVisibility() == View.GONE ) {
                                binding.noContentView.setVisibility(View.VISIBLE);
                                binding.noContentInfo.setVisibility(View.VISIBLE);
                            } else {
                                binding.noContentView.setVisibility(View.GONE);
                                binding.noContentInfo.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // A null response or a non-zero error code goes to onFailure, whose
                        // default handling is that of DownloadCallback.
                        onFailure(new RuntimeException("加载数据失败"));
                    }

                }
            });
        }
    }
}

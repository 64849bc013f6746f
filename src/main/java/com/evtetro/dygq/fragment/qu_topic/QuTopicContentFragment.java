/*
 * Shows a topic's HTML body in a WebView, or an empty view when the body is blank. The detail and
 * the view can arrive in either order: setDetail stores the detail and tries to draw at once,
 * while onCreateView inflates the binding once and then draws through renderIfReady. Whichever of
 * the two comes second does the drawing, and the rendered flag records whether the current detail
 * has reached the views.
 */
package com.evtetro.dygq.fragment.qu_topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evtetro.dygq.R;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopicDetail;
import com.evtetro.dygq.databinding.QuTopicContentBinding;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;

public class QuTopicContentFragment extends BaseFragment {

    /**
     * Reset by setDetail and set only inside renderContent, once the detail, its row and the
     * binding all exist.
     */
    private boolean rendered = false;

    public static QuTopicContentFragment newInstance() {
        QuTopicContentFragment fragment= new QuTopicContentFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentId() {
        return R.layout.fragment_qu_topic_content;
    }

    @Override
    public void initData() {

    }


    private QuTopicDetail detail;
    private QuTopicContentBinding binding;

    /**
     * Skips drawing when the current detail is already on screen or when no detail has been given
     * yet.
     */
    private void renderIfReady() {
        if (!rendered && detail != null) {
            renderContent();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is kept across view re-creation, so only the first call inflates and the
        // same WebView instance is returned afterwards.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qu_topic_content, container, false);
            renderIfReady();
        }

        // 获取根 View
        View view = binding.getRoot();

        return view;
    }

    public void setDetail(QuTopicDetail detail) {
        this.detail=detail;
        rendered=false;
        // Before onCreateView this call changes nothing because renderContent needs the binding;
        // rendered stays false, so the later renderIfReady draws the detail.
        renderContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新计算布局
        if (binding != null && binding.getRoot() != null) binding.getRoot().requestLayout();
    }

    public void renderContent(){
        if (detail != null && detail.getRow() != null && binding != null) {
            rendered = true;
            if (CommonUtil.isValidString(detail.getRow().getContent())) {
                binding.emptyView.setVisibility(View.GONE);
                String htmlDetail = detail.getRow().getContent();
                LogUtils.log(htmlDetail);
                // Loads the string directly as UTF-8 HTML with no base URL and no history URL.
                binding.webView.loadDataWithBaseURL(null, htmlDetail, "text/html", "UTF-8", null);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshData() {

    }
}

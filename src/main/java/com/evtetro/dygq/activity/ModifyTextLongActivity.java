/*
 * Edits the user's signature text. The text passed to start fills the input, and a watcher updates
 * a label with the number of characters left out of 70. Saving sends the text through
 * ProfileUpdater.updateIntro. On a reply with error "0", the text is broadcast under MODIFY_INTRO
 * as the "content" extra and the screen closes.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.upload.ProfileUpdater;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ModifyTextLongActivity extends ImmesionThemeActivity {

    ModifyTextLongActivity activity;
    public static final String INTRO_ACTION = "MODIFY_INTRO";
    BackTitleSaveTopbar topbar;
    EditText textInput;
    String originalText;

    private TextView typeLabel;
    private TextView limitLabel;

    private void loadTextFromIntent() {
        Intent intent = getIntent();
        originalText = intent.getStringExtra("text");
    }

    private void initViews() {
        topbar = (BackTitleSaveTopbar) findViewById(R.id.topbar);
        topbar.init(activity, new BackTitleSaveTopbar.SaveListener() {
            @Override
            public void save() {
                final String text = textInput.getText().toString();
                // Text that passes isValidString and equals the original closes the screen without
                // a request; any other text is sent to the server.
                if (CommonUtil.isValidString(text) && text.equals(originalText)) {
                    finish();
                } else {
                    // Disabled until one of the update callbacks runs.
                    topbar.setSaveClickable(false);
                    ProfileUpdater.updateIntro(activity, text,
                            new FileDownloader.DownloadCallback() {

                                @Override
                                public void onFailure(Exception e) {
                                    topbar.setSaveClickable(true);
                                    CommonUtil.showShortToast(activity, "修改签名失败~");
                                }

                                @Override
                                public void onResponse(String result) throws Exception {
                                    topbar.setSaveClickable(true);
                                    try {
                                        JSONTokener jsonParser = new JSONTokener(result);
                                        JSONObject json = (JSONObject) jsonParser.nextValue();
                                        String error = json.optString("error");
                                        String msg = json.optString("msg");

                                        // optString never returns null, so a missing error key
                                        // falls through to the msg toast branch.
                                        if (error != null && error.equals("0")) {
                                            // The text is final so this inner callback can put it
                                            // into the broadcast after the request returns.
                                            Intent intent = new Intent(INTRO_ACTION);
                                            intent.putExtra("content", text);
                                            sendBroadcast(intent);

                                            finish();
                                        } else {
                                            if (msg != null) {
                                                CommonUtil.showShortToast(activity, msg);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }

        });

        textInput = (EditText) findViewById(R.id.input);
        // The text is filled in before the watcher is attached, so the limit label first changes
        // on the user's first edit.
        textInput.setText(originalText);
        textInput.addTextChangedListener(lengthWatcher);
        CommonUtil.setMaxLength(textInput, maxLength);

        typeLabel = (TextView) findViewById(R.id.type);
        limitLabel = (TextView) findViewById(R.id.limit);

        // From here on maxLength is 70: the next line applies it as the input length filter, and
        // the watcher counts down from it.
        maxLength = 70;
        typeLabel.setText("签名：");
        CommonUtil.setMaxLength(textInput, maxLength);
    }

    private TextWatcher lengthWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // An empty field shows the limit text, for example "70字以内". Otherwise the label shows
            // the characters left, so 12 typed characters give "58".
            if (s.length() == 0) {
                limitLabel.setText(maxLength + "字以内");
            } else {
                limitLabel.setText(String.valueOf(maxLength - s.length()));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public static void start(Context context, String text) {
        Intent starter = new Intent(context, ModifyTextLongActivity.class);
        starter.putExtra("text", text);
        context.startActivity(starter);
    }

    /**
     * Starts at 0 and is set to 70 in initViews. The watcher reads the current value on each
     * change.
     */
    int maxLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        pageTag = "编辑签名";
        logCurrentPage(pageTag);
        setContentView(R.layout.activity_modifytextlong);

        // The text must be loaded before initViews, which copies it into the input.
        loadTextFromIntent();
        initViews();
    }
}

/*
 * Edits the user's nickname. The text passed to start fills an input capped at 20 characters.
 * Saving requires 2 to 20 characters, closes without a request when the text is unchanged, and
 * otherwise calls ProfileUpdater.updateUsername. On a reply with error "0", it refreshes account
 * info through fetchAccountInfo, and only in that callback broadcasts the new name under
 * MODIFY_USERNAME as "content" and closes the screen.
 */
package com.evtetro.dygq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.evtetro.dygq.R;
import com.evtetro.dygq.upload.ProfileUpdater;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionThemeActivity;
import com.evtetro.dygq.bean.gson.mine.accountinfo.AccountInfoBean;
import com.evtetro.dygq.ui.self.topbar.BackTitleSaveTopbar;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.okgo.FileDownloader;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ModifyTextShortActivity extends ImmesionThemeActivity {
    ModifyTextShortActivity activity;

    public static final String USERNAME_ACTION = "MODIFY_USERNAME";
    BackTitleSaveTopbar topbar;
    EditText textInput;
    String originalText;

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
                // Text is not trimmed, so spaces count. For example, "a" is rejected, "ab" passes,
                // and 21 characters would be rejected, although the input filter already stops
                // typing at 20.
                if (!CommonUtil.isValidString(text)
                        || text.length() < 2 || text.length() > 20) {
                    CommonUtil.showShortToast(activity, getString(R.string.limit_username));
                    return;
                }

                // The comparison runs only after the length check, so an unchanged but too-short
                // original still triggers the limit toast instead of closing.
                if (text.equals(originalText)) {
                    finish();
                } else {
                    // Disabled until one of the update callbacks re-enables it.
                    topbar.setSaveClickable(false);
                    ProfileUpdater.updateUsername(activity, text,
                            new FileDownloader.DownloadCallback() {

                                @Override
                                public void onFailure(Exception e) {
                                    topbar.setSaveClickable(true);
                                    CommonUtil.showShortToast(activity, "修改昵称失败~");
                                }

                                @Override
                                public void onResponse(String result) throws Exception {
                                    topbar.setSaveClickable(true);
                                    try {
                                        JSONTokener jsonParser = new JSONTokener(result);
                                        JSONObject json = (JSONObject) jsonParser.nextValue();
                                        String error = json.optString("error");
                                        String msg = json.optString("msg");

                                        // optString never returns null, so only an explicit error
                                        // "0" takes the success path.
                                        if (error != null && error.equals("0")) {
                                            // The broadcast and finish run only inside the account
                                            // info callback, so they come after the account data
                                            // has been fetched again.
                                            fetchAccountInfo(new BaseActivity.AccountInfoCallback() {
                                                @Override
                                                public void onAccountInfo(AccountInfoBean accountInfo) {
                                                    Intent intent = new Intent(USERNAME_ACTION);
                                                    intent.putExtra("content", text);
                                                    sendBroadcast(intent);
                                                    finish();
                                                }
                                            });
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
        textInput.setText(originalText);
        // The 20-character filter matches the upper bound checked in save.
        CommonUtil.setMaxLength(textInput, 20);
    }

    public static void start(Context context, String text) {
        Intent starter = new Intent(context, ModifyTextShortActivity.class);
        starter.putExtra("text", text);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_modifytextshort);

        // originalText must be loaded before initViews, which places it in the input and compares
        // against it in save.
        loadTextFromIntent();
        initViews();
        pageTag = "修改昵称";
        logCurrentPage(pageTag);
    }
}

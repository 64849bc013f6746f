/*
 * Activity shown as a bottom sheet with a titled list of programs read from a JSON file whose path
 * arrives in the launch intent. onCreate sets up the list, parses the file into a QuMu, fills the
 * title, the program count and the adapter, and then deletes the file. The content is pushed down
 * by a top padding that also comes from the intent. The layout calls dismissWithAnimation through
 * the bound instance to slide the screen out.
 */
package com.evtetro.dygq.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.tv.column.QuMuContentAdapter;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.app.activity.ImmesionTransActivity;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.tv.column.QuMu;
import com.evtetro.dygq.databinding.DialogQuMuListBinding;
import com.evtetro.dygq.player.video.DensityUtils;
import com.evtetro.dygq.util.CommonUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class QuMuListDialog extends ImmesionTransActivity {
    private int topSpace;

    private String dataPath;

    private DialogQuMuListBinding binding;

    public static void start(BaseActivity context, int topSpace, String dataPath){
        Intent starter = new Intent(context, QuMuListDialog.class);
        starter.putExtra("topSpace", topSpace);
        starter.putExtra("dataPath", dataPath);
        context.startActivityWithAnim(starter, R.anim.in_from_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(currentActivity, R.layout.dialog_qu_mu_list);
        // Color 0 is fully transparent, so the space above the padded content shows what lies
        // beneath the activity.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Defaults to 45 dp in pixels when the caller sent no offset.
        topSpace = getIntent().getIntExtra("topSpace", DensityUtils.dpToPx(activityContext, 45.0F));
        dataPath = getIntent().getStringExtra("dataPath");
        binding.programList.setLayoutManager(new LinearLayoutManager(currentActivity));
        BaseQuickAdapter<ContentBean, BaseViewHolder> adapter = new QuMuContentAdapter(currentActivity);
        binding.programList.setAdapter(adapter);

        if(CommonUtil.isValidString(dataPath)) {
            File file = new File(dataPath);
            if (file.exists()) {
                try {
                    FileReader fileReader = new FileReader(file);
                    BufferedReader reader = new BufferedReader(fileReader);
                    String line;
                    StringBuilder response = new StringBuilder();
                    // Lines are joined without separators, which JSON parsing tolerates because
                    // line breaks between tokens are only whitespace.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    Gson gson = new Gson();
                    fileReader.close();
                    QuMu data = gson.fromJson(response.toString(), QuMu.class);
                    if (data != null) {
                        binding.title.setText(data.getName());
                        if(data.getList() != null){
                            // For example, a list of 12 entries shows as "共12个节目".
                            binding.count.setText("共" + data.getList().size() + "个节目");
                            adapter.setNewData(data.getList());
                        }
                    }
                    // Reached only when reading and parsing succeed, so a file that throws stays
                    // on disk; a file that parses to null is still deleted.
                    file.delete();
                } catch (Exception e) {
                    // an unreadable or malformed data file is ignored
                }
            }
        }

        // Applied whether or not the file loaded.
        binding.rootLayout.setPadding(0, topSpace, 0, 0);
        binding.rootLayout.requestLayout();

        binding.setDialog(this);
    }

    public void dismissWithAnimation(){
        finishWithAnim(R.anim.out_from_bottom);
    }
}

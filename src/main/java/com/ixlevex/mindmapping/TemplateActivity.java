/*
 * Builds the template picker from the assets and opens a picked template in the editor. init lists
 * the template folder, collects each distinct first path part as a category, then lists each
 * category's folder for its files, giving one TemplateModel per category. A tap launches
 * EditorActivity with IS_NEW and IS_TEMPLATE both set, so the editor reads the template but saves
 * to a new file in rootPath. An OK result that has data is returned unchanged, and this screen
 * closes.
 */
package com.ixlevex.mindmapping;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlevex.mindmapping.adapter.TemplateAdapter;
import com.ixlevex.mindmapping.databinding.ActivityTemplateBinding;
import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.model.TemplateModel;
import com.ixlevex.mindmapping.utills.BetterActivityResult;
import com.ixlevex.mindmapping.utills.Constants;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the templates in the assets' template folder by category. A picked template opens in the
 * editor as a new map of ROOT_PATH, and the editor's saved FileTag is handed back.
 */
public class TemplateActivity extends BaseActivity {
    /**
     * Built in a field initializer, so the launcher exists before the activity starts.
     */
    public BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    ActivityTemplateBinding binding;
    String rootPath;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.template));
    }

    @Override
    public void init() {
        // Only passed on to the editor, where it sets the folder of the new map file.
        rootPath = getIntent().getStringExtra(Constants.ROOT_PATH);
        ArrayList<TemplateModel> templateModels = new ArrayList<>();
        try {
            // Some hosts list the files below too, as "category/name": the category is the first part.
            ArrayList<String> categories = new ArrayList<>();
            for (String entry : getAssets().list("template")) {
                // Entries "work/plan" and "work" both give the category work, which is added once.
                if (!categories.contains(entry.split("/")[0]))
                    categories.add(entry.split("/")[0]);
            }
            for (String category : categories) {
                ArrayList<TemplateModel.TemplateName> names = new ArrayList<>();
                for (String fileName : getAssets().list("template/" + category)) {
                    names.add(new TemplateModel.TemplateName(category, fileName));
                }
                templateModels.add(new TemplateModel(category, names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.templateList.setLayoutManager(new LinearLayoutManager(this));
        binding.templateList.setAdapter(new TemplateAdapter(this, templateModels, templateName ->
                activityLauncher.launch(new Intent(this, EditorActivity.class).putExtra(Constants.IS_NEW, true).putExtra(Constants.IS_TEMPLATE, true).putExtra(Constants.ROOT_PATH, rootPath)
                        .putExtra(Constants.FILE_TAG, new FileModel(templateName.getFilePath(), templateName.getFileName(), true, System.currentTimeMillis())), result -> {
                    // A cancelled or empty result leaves this screen open for another pick.
                    if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        setResult(RESULT_OK, result.getData());
                        finish();
                    }
                })));
    }
}

/*
 * Edits a mind map drawn by a JavaScript page in a web view. Once the page has loaded, the map's
 * JSON is pushed in through loadMap, and after that the page is driven by script calls such as
 * AddChild or SetIcon. The page answers through JsInterface, whose calls move to the UI thread: a
 * selection fills the shared response and the four panel fragments, and a GetMap answer is written
 * to disk. Saving is asynchronous, because saveThen stores a callback in afterSave and asks the
 * page for its JSON, and that callback runs only after onMapJson has written the file and preview.
 */
package com.ixlevex.mindmapping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixlevex.mindmapping.adapter.IconAdapter;
import com.ixlevex.mindmapping.adapter.StickerAdapter;
import com.ixlevex.mindmapping.databinding.ActivityEditorBinding;
import com.ixlevex.mindmapping.databinding.AddNoteDialogBinding;
import com.ixlevex.mindmapping.databinding.LayoutInsertNoteBinding;
import com.ixlevex.mindmapping.databinding.ShareDialogBinding;
import com.ixlevex.mindmapping.databinding.ViewPopupBinding;
import com.ixlevex.mindmapping.fragment.Line;
import com.ixlevex.mindmapping.fragment.Map;
import com.ixlevex.mindmapping.fragment.Style;
import com.ixlevex.mindmapping.fragment.Text;
import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.model.IconModel;
import com.ixlevex.mindmapping.model.StickerModel;
import com.ixlevex.mindmapping.model.item.Response;
import com.ixlevex.mindmapping.utills.AppConstants;
import com.ixlevex.mindmapping.utills.BetterActivityResult;
import com.ixlevex.mindmapping.utills.Constants;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The map editor: the map is drawn by the page in mind_map/ inside the web view, which reports
 * the selected node and the map's JSON back through the "Android" interface. The four panels
 * style the selected node; back saves the map and its preview.
 */
public class EditorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The page's keys for the icon fields, indexed by IconModel type (PRIORITY 0 ... MONTH 9).
     */
    static final String[] ICON_KEYS = {"icon", "icon_task", "icon_star", "icon_flag", "icon_smiley", "icon_people", "icon_arrow", "icon_week", "icon_symbol", "icon_month"};
    public ActivityEditorBinding binding;
    /**
     * Built in a field initializer, so it exists before onCreate; the image picker in onClick
     * launches through it.
     */
    public BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    ViewPopupBinding popupBinding;
    /**
     * Starts as the intent's file and is replaced by the saved file after each save; the result
     * and the share-image action read the replaced one.
     */
    FileModel fileModel;
    /**
     * Folder for a map that has no file yet; only used while mapFile is null.
     */
    String rootPath;
    /**
     * With isTemplate these two choose what loadMap reads: a template when isTemplate is set
     * (checked first, so a template opened with IS_NEW too still loads), nothing when only isNew
     * is set, the existing file otherwise.
     */
    boolean isNew;
    boolean isTemplate;
    /**
     * The .mymind file saves go to. Null for a new, template or imported map until its first
     * save picks a free name in rootPath.
     */
    File mapFile;
    /** The selected node, shared with the four panels. */
    Response response;
    /**
     * Panel fragments, created once in init and fed each selected node by onNodeSelected.
     */
    Map map;
    Line line;
    Style style;
    Text text;
    /** Runs after the next save, which follows the page's answer to GetMap(). */
    Runnable afterSave;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor);
    }

    @Override
    public void setToolbar() {
        // fileModel was read in init, which BaseActivity runs before this, so the title can come
        // from it; it is the name without its extension.
        setToolbarData(true, AppConstants.getNameWithoutExt(fileModel.getName()));
    }

    @Override
    public void init() {
        // The intent must carry FILE_TAG: the title, loading and the first save all read
        // fileModel.
        fileModel = getIntent().getParcelableExtra(Constants.FILE_TAG);
        rootPath = getIntent().getStringExtra(Constants.ROOT_PATH);
        isNew = getIntent().getBooleanExtra(Constants.IS_NEW, false);
        isTemplate = getIntent().getBooleanExtra(Constants.IS_TEMPLATE, false);
        // Only an existing map saves back to its own file; the others get one on their first save.
        if (!isNew && !isTemplate)
            mapFile = new File(fileModel.getPath());

        // Each panel starts with no node; setData fills it on the first selection.
        map = Map.newInstance(0, null);
        line = Line.newInstance(1, null);
        style = Style.newInstance(2, null);
        text = Text.newInstance(3, null);
        // All four panels are added at once and onClick only switches their containers'
        // visibility, so each keeps its state across tab changes.
        getSupportFragmentManager().beginTransaction().add(R.id.mapPanel, map).add(R.id.linePanel, line)
                .add(R.id.stylePanel, style).add(R.id.textPanel, text).commit();

        // Inflated straight into popupContainer, which onNodeSelected makes visible once a node is
        // selected.
        popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_popup, binding.popupContainer, true);
        // One listener, onClick, serves the tabs, the share button and the node popup, switching
        // on the view id.
        for (View view : new View[]{binding.tabMap, binding.tabLine, binding.tabStyle, binding.tabText, binding.share,
                popupBinding.addChild, popupBinding.addSibling, popupBinding.editNode, popupBinding.deleteNode,
                popupBinding.icon, popupBinding.sticker, popupBinding.image, popupBinding.note}) {
            view.setOnClickListener(this);
        }
        // Closing only hides the tool sheet; its adapter stays until the next openTool replaces
        // it.
        binding.includeStyleColor.toolClose.setOnClickListener(v -> binding.includeStyleColor.toolView.setVisibility(View.GONE));

        // The page needs JavaScript, and file access to load itself and its resources from the app
        // assets.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        // The bridge is reachable from the page as window.Android.
        binding.webView.addJavascriptInterface(new JsInterface(), "Android");
        // loadMap waits for onPageFinished because the page's loadMap function only exists once
        // the page has loaded.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadMap();
            }
        });
        binding.webView.loadUrl("file:///android_asset/mind_map/index.html");
    }

    /**
     * A new map gives loadMap(null), the page's central node. Otherwise the file's JSON text goes
     * in as a literal: a template from the assets, an import through its content URI, or the map
     * file itself.
     */
    private void loadMap() {
        // If reading throws before json is set, the page still gets loadMap(null) and shows its
        // central node.
        String json = "null";
        try {
            if (isTemplate) {
                // An imported map arrives as a content URI and is read through the content
                // resolver; any other path is opened as an asset.
                InputStream in = fileModel.getPath().startsWith("content:") ? getContentResolver().openInputStream(Uri.parse(fileModel.getPath())) : getAssets().open(fileModel.getPath());
                json = IOUtils.toString(in, StandardCharsets.UTF_8);
                in.close();
            } else if (!isNew) {
                json = FileUtils.readFileToString(mapFile, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The JSON is pasted in unquoted, so the file text must itself be a valid JavaScript
        // expression.
        js("loadMap(" + json + ")");
    }

    /**
     * evaluateJavascript, unlike loadUrl("javascript:..."), passes the text as is.
     */
    void js(String script) {
        // The null callback discards the script's result; every caller here runs on the UI thread,
        // where web view calls belong.
        binding.webView.evaluateJavascript(script, null);
    }

    /** A JS string literal, quotes and line breaks escaped. */
    static String str(String text) {
        // Gson writes the text as a quoted JSON string, which is also a JavaScript string literal:
        // a"b becomes "a\"b", and null becomes null.
        return new Gson().toJson(text);
    }

    /** The page's calls back. A real web view calls these on a background thread. */
    public class JsInterface {
        /** nodeJson is the node without its children, carrying the map's bodyBgColor. */
        @JavascriptInterface
        public void onNodeSelected(String nodeJson, boolean isRoot) {
            // The bridge thread may not touch views or fragments, so all work is posted to the UI
            // thread.
            runOnUiThread(() -> {
                // A fresh object per selection; the dialogs below edit this copy and send each
                // change to the page by a separate script call.
                response = new Gson().fromJson(nodeJson, Response.class);
                map.setData(response);
                // Line is the only panel told whether the selected node is the root.
                line.setData(response, isRoot);
                style.setData(response);
                text.setData(response);
                binding.popupContainer.setVisibility(View.VISIBLE);
            });
        }

        /** The whole map, the page's answer to GetMap(). */
        @JavascriptInterface
        public void onMapJson(String json) {
            // save and the callback run in order on the UI thread, so the callback sees the new
            // mapFile and fileModel.
            runOnUiThread(() -> {
                save(json);
                if (afterSave != null)
                    afterSave.run();
            });
        }
    }

    void saveThen(Runnable runnable) {
        // Only one callback can be pending: a second saveThen before the page answers replaces the
        // first.
        afterSave = runnable;
        js("GetMap()");
    }

    /**
     * Writes the map file and its preview PNG (the web view drawn into a bitmap), and sets the
     * saved FileModel as result.
     */
    private void save(String json) {
        // Once set, every later save overwrites this same file.
        if (mapFile == null)
            mapFile = new File(rootPath, AppConstants.getFileName(AppConstants.getNameWithoutExt(fileModel.getName()) + Constants.App_Extension, rootPath));
        try {
            // The map is written before the FileModel is built, so lastModified reflects this
            // write.
            FileUtils.writeStringToFile(mapFile, json, StandardCharsets.UTF_8);
            // The preview path below is taken from this new model, so it belongs to the saved
            // file.
            fileModel = new FileModel(mapFile.getAbsolutePath(), mapFile.getName(), false, mapFile.lastModified(), false);
            // Math.max(1, ...) keeps the bitmap valid before the web view is laid out, since
            // createBitmap rejects a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, binding.webView.getWidth()), Math.max(1, binding.webView.getHeight()), Bitmap.Config.ARGB_8888);
            binding.webView.draw(new Canvas(bitmap));
            // try-with-resources closes the stream even if compress throws; PNG is lossless, so
            // the quality 100 is ignored.
            try (FileOutputStream out = new FileOutputStream(fileModel.getImagePath(this))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A caller that started the editor for a result gets the saved model under FILE_TAG;
            // TemplateActivity passes it on.
            setResult(RESULT_OK, new Intent().putExtra(Constants.FILE_TAG, fileModel));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open tool sheet; only otherwise does it save, then call
        // MainActivity.BackPressedAd with finish as its callback.
        if (binding.includeStyleColor.toolView.getVisibility() == View.VISIBLE)
            binding.includeStyleColor.toolView.setVisibility(View.GONE);
        else
            saveThen(() -> MainActivity.BackPressedAd(this, this::finish));
    }

    /**
     * The content URI from getUriToFile is granted read access for the receiving app; anything not
     * ending in .png is sent as generic binary data.
     */
    public static void shareFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, AppConstants.getUriToFile(activity, file));
        intent.setType(file.getName().endsWith(".png") ? "image/png" : "application/octet-stream");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tabMap:
            case R.id.tabLine:
            case R.id.tabStyle:
            case R.id.tabText:
                // Exactly the tapped tab's panel is shown and the other three are hidden.
                binding.mapPanel.setVisibility(view == binding.tabMap ? View.VISIBLE : View.GONE);
                binding.linePanel.setVisibility(view == binding.tabLine ? View.VISIBLE : View.GONE);
                binding.stylePanel.setVisibility(view == binding.tabStyle ? View.VISIBLE : View.GONE);
                binding.textPanel.setVisibility(view == binding.tabText ? View.VISIBLE : View.GONE);
                break;
            case R.id.share:
                shareDialog();
                break;
            case R.id.addChild:
                js("AddChild()");
                break;
            case R.id.addSibling:
                js("AddSibling()");
                break;
            case R.id.editNode:
                editTextDialog();
                break;
            case R.id.deleteNode:
                js("DeleteNode()");
                break;
            case R.id.icon:
                showIcons();
                break;
            case R.id.sticker:
                ArrayList<StickerModel> stickers = AppConstants.getSticker(this);
                // The sticker's path, or "" when the marked sticker is tapped again, is sent
                // quoted through str.
                openTool("Sticker", new GridLayoutManager(this, 5), new StickerAdapter(this, stickers, path -> js("SetSticker(" + str(path) + ")")));
                break;
            case R.id.image:
                // Both checks are needed: a cancelled pick returns no data or a result code other
                // than RESULT_OK.
                activityLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), result -> {
                    if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        Bitmap bm = AppConstants.compressImage(this, result.getData().getData(), 0);
                        if (bm != null)
                            js("SetImage(" + str(AppConstants.bitmapToString(bm).replace("\n", "")) + ")");
                    }
                });
                break;
            case R.id.note:
                LayoutInsertNoteBinding noteBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_insert_note, null, false);
                Dialog noteDialog = showDialog(noteBinding.getRoot());
                // Filled from the selected node; saving updates the local copy first, then sends
                // the same text to the page.
                noteBinding.noteText.setText(response.getNote());
                noteBinding.noteCancel.setOnClickListener(v -> noteDialog.dismiss());
                noteBinding.noteSave.setOnClickListener(v -> {
                    response.setNote(noteBinding.noteText.getText().toString());
                    js("SetNote(" + str(response.getNote()) + ")");
                    noteDialog.dismiss();
                });
                break;
        }
    }

    private Dialog showDialog(View view) {
        Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // A transparent window background lets the layout's own background and shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }

    /**
     * One tool sheet serves both icons and stickers; each call swaps in its own title, layout
     * manager and adapter.
     */
    private void openTool(String title, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        binding.includeStyleColor.toolTitle.setText(title);
        binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
        binding.includeStyleColor.toolRecyclerView.setLayoutManager(layoutManager);
        binding.includeStyleColor.toolRecyclerView.setAdapter(adapter);
    }

    private void editTextDialog() {
        AddNoteDialogBinding addNoteDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_note_dialog, null, false);
        Dialog dialog = showDialog(addNoteDialogBinding.getRoot());
        addNoteDialogBinding.title.setText("Edit text");
        addNoteDialogBinding.saveButton.setText("SAVE");
        addNoteDialogBinding.cancelButton.setText("CANCEL");
        addNoteDialogBinding.notetext.setText(response.getText());
        addNoteDialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        addNoteDialogBinding.saveButton.setOnClickListener(v -> {
            response.setText(addNoteDialogBinding.notetext.getText().toString());
            // The page gets the same text the local node now holds, so the dialog opens with it
            // next time.
            js("EditNodeText(" + str(response.getText()) + ")");
            dialog.dismiss();
        });
    }

    private void shareDialog() {
        ShareDialogBinding shareDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.share_dialog, null, false);
        Dialog dialog = showDialog(shareDialogBinding.getRoot());
        shareDialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        shareDialogBinding.shareMap.setOnClickListener(v -> {
            dialog.dismiss();
            // The share waits for the save so the file holds the current map; by then mapFile is
            // set even for a new map.
            saveThen(() -> shareFile(this, mapFile));
        });
        shareDialogBinding.shareImage.setOnClickListener(v -> {
            dialog.dismiss();
            // The preview path is read from fileModel after the save has replaced it.
            saveThen(() -> shareFile(this, new File(fileModel.getImagePath(this))));
        });
    }

    /**
     * The adapter's map holds file names per icon type, taken from the node's icon paths (e.g.
     * "../icons/task/task1.png" gives "task1.png"). A pick sends the icon's page path, "" clears.
     */
    private void showIcons() {
        ArrayList<IconModel> icons = AppConstants.getIcon(this);
        // Index i matches the IconModel type and the order of ICON_KEYS, so paths[1] is the task
        // icon.
        String[] paths = {response.getIcon(), response.getIcon_task(), response.getIcon_star(), response.getIcon_flag(), response.getIcon_smiley(),
                response.getIcon_people(), response.getIcon_arrow(), response.getIcon_week(), response.getIcon_symbol(), response.getIcon_month()};
        ArrayMap<Integer, String> selected = new ArrayMap<>();
        for (int i = 0; i < paths.length; i++) {
            // An empty path means that type has no icon, so it is left out of the adapter's map.
            if (!paths[i].isEmpty())
                selected.put(i, paths[i].substring(paths[i].lastIndexOf('/') + 1));
        }
        IconAdapter iconAdapter = new IconAdapter(this, icons, (name, type) -> {
            // An empty name from the adapter clears the type, and the page gets "" for that key.
            String path = name.isEmpty() ? "" : new IconModel(1, type, name).getPathForJS();
            // For type 1 this sends SetIcon("icon_task", path).
            js("SetIcon(" + str(ICON_KEYS[type]) + "," + str(path) + ")");
            // Keeps the local node in step, so a reopened icon sheet shows the new choice.
            setIcon(type, path);
        });
        iconAdapter.setSelected(selected);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 2 span all 6 columns; any other row takes one cell, so a grid
                // line holds 6 icons.
                return icons.get(position).getViewType() == 2 ? 6 : 1;
            }
        });
        openTool("Icon", layoutManager, iconAdapter);
    }

    /**
     * Sets the node field that ICON_KEYS names for the same type; an unknown type changes nothing.
     */
    private void setIcon(int type, String path) {
        switch (type) {
            case IconModel.PRIORITY: response.setIcon(path); break;
            case IconModel.TASK: response.setIcon_task(path); break;
            case IconModel.STAR: response.setIcon_star(path); break;
            case IconModel.FLAG: response.setIcon_flag(path); break;
            case IconModel.SMILEY: response.setIcon_smiley(path); break;
            case IconModel.PEOPLE: response.setIcon_people(path); break;
            case IconModel.ARROW: response.setIcon_arrow(path); break;
            case IconModel.WEEK: response.setIcon_week(path); break;
            case IconModel.SYMBOL: response.setIcon_symbol(path); break;
            case IconModel.MONTH: response.setIcon_month(path); break;
        }
    }
}

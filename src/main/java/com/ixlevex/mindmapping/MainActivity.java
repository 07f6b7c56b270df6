/*
 * Shows one folder of saved mind maps as a list and lets the user open, create, rename, duplicate,
 * delete, import and search them, with each subfolder opened as a new instance of this screen. The
 * folder comes from the ROOT_PATH extra, or the app root when that is absent, and getData lists it
 * off the main thread. The screen keeps two lists. arrayList holds every entry of the folder, and
 * tempArrayList, handed to the adapter, holds what the search filter lets through; adds, renames
 * and deletes update both, and sort orders both. The editor and template screens return a
 * FileModel, which replaces an equal entry or is appended. Static members share one interstitial
 * ad across instances, offered through BackPressedAd and reloaded by BackScreen.
 */
package com.ixlevex.mindmapping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.ixlevex.mindmapping.adapter.FileAdapter;
import com.ixlevex.mindmapping.databinding.ActivityMainBinding;
import com.ixlevex.mindmapping.databinding.AddNoteDialogBinding;
import com.ixlevex.mindmapping.databinding.ImageClickDialogBinding;
import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.utills.AdConstants;
import com.ixlevex.mindmapping.utills.AppConstants;
import com.ixlevex.mindmapping.utills.AppPref;
import com.ixlevex.mindmapping.utills.BetterActivityResult;
import com.ixlevex.mindmapping.utills.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every instance of this screen shares it; LoadAd and its ad callbacks read it
     * instead of any activity.
     */
    public static Context maincontext;
    /**
     * Listener from the most recent BackPressedAd call; BackScreen notifies it once the ad flow
     * ends, whether the ad was shown, failed to show or was skipped.
     */
    private static adBackScreenListener mAdBackScreenListener;
    /**
     * Launches the editor, template, picker and mail intents and hands each result to the lambda
     * given at launch; it is created while the activity is being constructed.
     */
    public BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    ActivityMainBinding binding;
    Context context;
    MenuItem searchMenu;
    SearchView searchView;
    /**
     * One interstitial shared by all instances. It is null while none is loaded and after one has
     * been shown, and that null check gates both showing and reloading.
     */
    private static com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitial;

    /**
     * Loading is asynchronous: the ad can only be shown after onAdLoaded has stored it. Exceptions
     * from either block are only printed and leave admob_interstitial as it was.
     */
    public static void LoadAd() {
        try {
            if (AppPref.getIsAdfree(maincontext)) {
                return;
            }
            try {
                // The same callback object is attached to whichever ad finishes loading. Dismissal
                // and show failure both go through BackScreen, so the pending back action still
                // runs.
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when full screen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                admob_interstitial = null;

                            }

                            // The reference was already cleared when the ad was shown, so
                            // BackScreen can request the next ad if adCount is still under the
                            // limit.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.

                                BackScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                admob_interstitial = null;
                                // Clearing the reference first lets BackScreen request a fresh ad.
                                BackScreen();
                            }
                        };
                AdRequest adRequest = new AdRequest.Builder().build();

                // Requests an interstitial for the AdConstants.AD_Full unit; a failed load leaves
                // the field null, so BackPressedAd takes the skip path.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(maincontext, AdConstants.AD_Full, adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        admob_interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The callback is attached before any show, so a later show reports its
                        // dismissal or failure through it.
                        admob_interstitial = interstitialAd;
                        admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the stored back action, then tops up the ad. A new load starts only while adCount is
     * below adLimit and no ad is held. For example, with an adLimit of 3, no more ads load after
     * the third show.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null)
            mAdBackScreenListener.BackScreen();

        if (AdConstants.adCount < AdConstants.adLimit && admob_interstitial == null) {
            LoadAd();
        }

    }

    /**
     * Entry point for a back action that may be preceded by an ad; the caller passes what should
     * happen afterwards as the listener.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener adBackScreenListener) {


        mAdBackScreenListener = adBackScreenListener;
        // An ad is offered only when one is loaded, the app is not ad free and adShown is even, so
        // at most every other back action: adShown 0 shows, 1 skips, 2 shows. If the show
        // succeeds, navigation waits for the dismiss callback to call BackScreen. If show throws,
        // BackScreen runs at once.
        if (admob_interstitial != null && AdConstants.adShown % 2 == 0 && !AppPref.getIsAdfree(activity)) {
            try {
                admob_interstitial.show(activity);

            } catch (Exception e) {
                // A show that throws still lets navigation continue, and the counters below still
                // advance.
                BackScreen();
            }
            // adCount counts the shows that BackScreen compares with adLimit before reloading.
            AdConstants.adCount++;
            AdConstants.adShown++;
        } else {
            // A skipped turn still advances adShown, so the next back action becomes eligible
            // again.
            AdConstants.adShown++;
            BackScreen();

        }

    }

    /**
     * Every entry of the current folder, unfiltered; filter and defaultView read from this list.
     */
    ArrayList<FileModel> arrayList = new ArrayList<>();
    FileAdapter fileAdapter;
    /**
     * Folder shown by this instance; it stays empty until init reads the intent.
     */
    String rootPath = "";
    /**
     * True only when no ROOT_PATH extra was given. It changes the toolbar, the empty view and what
     * back does.
     */
    boolean isTopRoot;
    /**
     * Entries the adapter shows; filter replaces this field with a new list on each query.
     */
    ArrayList<FileModel> tempArrayList = new ArrayList<>();
    String playStoreUrl = "";
    String title = "How was your experience with us?";

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    public void setToolbar() {
        // At the root the title is the app name. In a subfolder it is that folder's own name, so a
        // path ending in maps/Work shows Work.
        setToolbarData(!isTopRoot, isTopRoot ? getString(R.string.app_name) : new File(rootPath).getName());
    }

    @Override
    public void init() {
        context = this;
        // maincontext must be set before LoadAd below, which loads and checks ad-free status with
        // it. It holds the application context, so no finished MainActivity is kept.
        maincontext = getApplicationContext();
        playStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        LoadAd();
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        // Subfolders are opened as new instances carrying ROOT_PATH, so each folder level is its
        // own activity on the back stack.
        rootPath = getIntent().getStringExtra("ROOT_PATH");
        if (rootPath == null || rootPath.isEmpty()) {
            rootPath = AppConstants.getRootDir(this);
            isTopRoot = true;
        }
        // The adapter starts with tempArrayList. Later code reaches the shown list through
        // fileAdapter.getArrayList(), which after a search is the filtered list.
        fileAdapter = new FileAdapter(this, tempArrayList, new FileAdapter.OnRecyclerItemClick() {
            @Override
            public void onItemClick(int position, int sourceFlag) {
                // A sourceFlag of 0 opens the map in the editor; any other value opens the entry
                // as a folder.
                if (sourceFlag == 0) {
                    activityLauncher.launch(new Intent(MainActivity.this, EditorActivity.class).putExtra("FileTag", fileAdapter.getArrayList().get(position)), result -> {
                        // An OK result carries the saved FileModel. An entry equal to it in the
                        // shown list is replaced in both lists; otherwise it is appended to both.
                        // sort then reorders the view.
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            FileModel fileModel = result.getData().getParcelableExtra("FileTag");
                            if (fileAdapter.getArrayList().contains(fileModel)) {
                                fileAdapter.getArrayList().set(fileAdapter.getArrayList().indexOf(fileModel), fileModel);
                                arrayList.set(arrayList.indexOf(fileModel), fileModel);
                            } else {
                                arrayList.add(fileModel);
                                fileAdapter.getArrayList().add(fileModel);
                            }
                            sort();
                        }
                    });
                } else {
                    // Back from the new instance finishes it and returns to this folder.
                    startActivity(new Intent(MainActivity.this, MainActivity.class).putExtra("ROOT_PATH", fileAdapter.getArrayList().get(position).getPath()));
                }

            }

            @Override
            public void onMoreClick(View view, int position, int TYPE) {
                PopupMenu popup = new PopupMenu(MainActivity.this, view);
                popup.inflate(R.menu.pop_menu);
                // For TYPE 1 entries, duplicate and share are hidden and the other menu actions
                // stay visible.
                if (TYPE == 1) {
                    popup.getMenu().findItem(R.id.duplicate).setVisible(false);
                    popup.getMenu().findItem(R.id.share).setVisible(false);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.share:
                                EditorActivity.shareFile(MainActivity.this, new File(fileAdapter.getArrayList().get(position).getPath()));
                                break;
                            case R.id.rename:
                                addFolderDialog(true, position);
                                break;
                            case R.id.delete:
                                deleteFile(position);
                                break;
                            case R.id.duplicate:
                                duplicate(position);
                                break;
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });
        binding.fileList.setAdapter(fileAdapter);
        binding.bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.createFolder:

                        addFolderDialog(false, 0);

                        break;
                    case R.id.template:
                        // Passes this folder as ROOT_PATH to the template screen.
                        activityLauncher.launch(new Intent(MainActivity.this, TemplateActivity.class).putExtra("ROOT_PATH", rootPath), result -> {
                            // Merged the same way as editor results: an equal entry is replaced,
                            // otherwise the model is appended, and then sort runs.
                            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                                FileModel fileModel = result.getData().getParcelableExtra("FileTag");
                                if (fileAdapter.getArrayList().contains(fileModel)) {
                                    fileAdapter.getArrayList().set(fileAdapter.getArrayList().indexOf(fileModel), fileModel);
                                    arrayList.set(arrayList.indexOf(fileModel), fileModel);
                                } else {
                                    arrayList.add(fileModel);
                                    fileAdapter.getArrayList().add(fileModel);
                                }
                                sort();
                            }
                        });

                        break;
                }
                return true;
            }
        });
        // getData lists the folder on an io thread. Both lists are only filled and sorted back on
        // the main thread, leaving out entries a folder or save added meanwhile.
        Observable.fromCallable(() -> getData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            data.removeAll(arrayList);
            arrayList.addAll(data);
            tempArrayList.addAll(data);
            // Rebinds the adapter to the current tempArrayList field, whichever list filter last
            // assigned there.
            fileAdapter.setArrayList(tempArrayList);

            sort();
        });
    }

    /**
     * Copies the map file and its preview image next to the originals and adds the copy to both
     * lists.
     */
    private void duplicate(int pos) {
        File sourceFile = new File(fileAdapter.getArrayList().get(pos).getPath());
        // The copy's name comes from AppConstants.getFileName for the same folder. Its preview is
        // named after that copy plus .png, beside the original preview.
        File destFile = new File(sourceFile.getParent(), AppConstants.getFileName(sourceFile.getName(), sourceFile.getParent()));
        File sourcePngFile = new File(fileAdapter.getArrayList().get(pos).getImagePath(this));
        File destPngFile = new File(sourcePngFile.getParent(), destFile.getName() + ".png");
        try {
            try (FileChannel source = new
                    RandomAccessFile(sourceFile, "r").getChannel();
                 FileChannel destination = new
                         RandomAccessFile(destFile, "rw").getChannel()) {

                // transferFrom writes count bytes starting at offset 0 of the destination, which
                // covers the whole source file.
                long position = 0;
                long count = source.size();
                destination.transferFrom(source, position, count);
            }
            try (FileChannel source = new
                    RandomAccessFile(sourcePngFile, "r").getChannel();
                 FileChannel destination = new
                         RandomAccessFile(destPngFile, "rw").getChannel()) {

                long position = 0;
                long count = source.size();
                destination.transferFrom(source, position, count);
            }

            // The copy is appended to both lists without sorting, so it appears last until the
            // next sort.
            FileModel fileModel = new FileModel(destFile.getAbsolutePath(), destFile.getName(), false, destFile.lastModified(), destFile.isDirectory());
            arrayList.add(fileModel);
            fileAdapter.getArrayList().add(fileModel);
            fileAdapter.notifyDataSetChanged();
        } catch (Exception ee) {
            // Any failure, including a missing preview image, ends here with a toast and leaves
            // the lists unchanged; a map copy already written stays on disk.
            ee.printStackTrace();
            Toast.makeText(this, "Failed to create duplicate!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks for confirmation in a custom dialog; only the yes button deletes anything.
     */
    private void deleteFile(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageClickDialogBinding imageClickDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.image_click_dialog, null, false);
        builder.setView(imageClickDialogBinding.getRoot());
        Dialog dialog = builder.create();
        // A transparent window background lets the custom layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imageClickDialogBinding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File deleteFile = new File(fileAdapter.getArrayList().get(pos).getPath());
                // Folders go through AppConstants.deleteFolder. A map's preview image is deleted
                // only if the map file itself was deleted.
                if (deleteFile.isDirectory())
                    AppConstants.deleteFolder(deleteFile);
                else if (deleteFile.delete()) {
                    new File(fileAdapter.getArrayList().get(pos).getImagePath(MainActivity.this)).delete();
                }
                // remove(pos) on the shown list returns the model, and arrayList.remove(Object)
                // then drops the equal entry there. Both happen whatever the disk delete returned.
                arrayList.remove(fileAdapter.getArrayList().remove(pos));
                fileAdapter.notifyItemRemoved(pos);
                // Shows the empty-state view if this removal left the folder empty.
                defaultView();
                dialog.dismiss();
            }
        });
        imageClickDialogBinding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addFab:
                // A new map starts from a placeholder FileModel with an empty path and the name
                // CentralMap.mymind. The intent carries IS_NEW and this folder as ROOT_PATH.
                activityLauncher.launch(new Intent(MainActivity.this, EditorActivity.class).putExtra("IS_NEW", true).putExtra("ROOT_PATH", rootPath).putExtra("FileTag", new FileModel("", "CentralMap.mymind", false, 0L)), result -> {
                    // Merged like any editor result: an equal entry is replaced, otherwise the
                    // model is appended, and then sort runs.
                    if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        FileModel fileModel = result.getData().getParcelableExtra("FileTag");
                        if (fileAdapter.getArrayList().contains(fileModel)) {
                            fileAdapter.getArrayList().set(fileAdapter.getArrayList().indexOf(fileModel), fileModel);
                            arrayList.set(arrayList.indexOf(fileModel), fileModel);
                        } else {
                            arrayList.add(fileModel);
                            fileAdapter.getArrayList().add(fileModel);
                        }
                        sort();
                    }
                });
                break;

        }
    }

    /**
     * Runs on an io thread from init and reads only rootPath. listFiles gives null for a missing
     * or unreadable folder, which yields an empty list. Folders and names ending in .mymind, in
     * any case, are kept: Plan.MYMIND stays and Plan.mymind.png is dropped.
     */
    private ArrayList<FileModel> getData() {
        ArrayList<FileModel> data = new ArrayList<>();
        File files = new File(rootPath);
        File folderList[] = files.listFiles();
        if (folderList != null && folderList.length > 0)
            for (File f : folderList) {
                String name = f.getName();
                if ((f.isDirectory() || f.getName().toLowerCase().endsWith(".mymind")))
                    data.add(new FileModel(f.getAbsolutePath(), name, false, f.lastModified(), f.isDirectory()));
            }
        return data;

    }

    /**
     * The empty state depends on the unfiltered arrayList, so a search with no hits shows an empty
     * list, not the placeholder. The image appears only at the root, and the text differs between
     * root and subfolder.
     */
    private void defaultView() {
        binding.defaultViewImage.setVisibility(isTopRoot ? View.VISIBLE : View.GONE);
        binding.defaultViewText.setText(getString(isTopRoot ? R.string.create_your_first_mind_map : R.string.folder_is_empty));
        binding.defaultView.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Collections.sort is stable, so sorting newest first and then folders first gives folders
     * before maps, each group newest first. For folder A at time 5, map B at 9 and folder C at 7,
     * the first pass gives B, C, A and the second gives C, A, B.
     */
    private void sort() {
        Collections.sort(fileAdapter.getArrayList(), new Comparator<FileModel>() {
            public int compare(FileModel o1, FileModel o2) {
                return Long.compare(o2.getTimeModified(), o1.getTimeModified());
            }
        });

        Collections.sort(fileAdapter.getArrayList(), new Comparator<FileModel>() {
            public int compare(FileModel o1, FileModel o2) {
                return Boolean.compare(o2.isDirectory(), o1.isDirectory());
            }
        });
        // The same two passes run on the full list, so both lists keep the same order.
        Collections.sort(arrayList, new Comparator<FileModel>() {
            public int compare(FileModel o1, FileModel o2) {
                return Long.compare(o2.getTimeModified(), o1.getTimeModified());
            }
        });

        Collections.sort(arrayList, new Comparator<FileModel>() {
            public int compare(FileModel o1, FileModel o2) {
                return Boolean.compare(o2.isDirectory(), o1.isDirectory());
            }
        });
        // The adapter is notified only after both lists are sorted, and the empty view is
        // refreshed at the same time.
        fileAdapter.notifyDataSetChanged();
        defaultView();

    }


    /**
     * One dialog serves two jobs: renaming the entry at position when isEdit is set, and creating
     * a folder in rootPath otherwise; position is ignored when creating.
     */
    private void addFolderDialog(boolean isEdit, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AddNoteDialogBinding addNoteDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.add_note_dialog, null, false);
        builder.setView(addNoteDialogBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addNoteDialogBinding.notetext.setLines(1);
        addNoteDialogBinding.cancelButton.setText("CANCEL");
        if (isEdit) {
            addNoteDialogBinding.notetext.setHint("");
            addNoteDialogBinding.title.setText("Rename");
            addNoteDialogBinding.saveButton.setText("RENAME");
            // The rename field starts from AppConstants.getNameWithoutExt of the current name, so
            // the user does not edit the .mymind ending.
            addNoteDialogBinding.notetext.setText(AppConstants.getNameWithoutExt(fileAdapter.getArrayList().get(position).getName()));
        } else {
            addNoteDialogBinding.notetext.setHint("");
            addNoteDialogBinding.title.setText("Input the folder name");
            addNoteDialogBinding.saveButton.setText("CREATE");
        }

        addNoteDialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        addNoteDialogBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    File oldFile = new File(fileAdapter.getArrayList().get(position).getPath());
                    File newFile;
                    if (fileAdapter.getArrayList().get(position).isDirectory()) {
                        // Folders take the typed text as it is, while maps get .mymind appended,
                        // so Ideas becomes Ideas.mymind.
                        newFile = new File(oldFile.getParent(),
                                addNoteDialogBinding.notetext.getText().toString());
                    } else {
                        newFile = new File(oldFile.getParent(),
                                addNoteDialogBinding.notetext.getText().toString() + ".mymind");
                    }
                    // A name clash shows a toast and returns before dismiss, so the dialog stays
                    // open for another try.
                    if (newFile.exists()) {
                        Toast.makeText(MainActivity.this, (fileAdapter.getArrayList().get(position).isDirectory() ? "Folder" : "File") + " already exist!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If renameTo fails, nothing in the lists changes and the dialog just closes.
                    if (oldFile.renameTo(newFile)) {
                        if(!fileAdapter.getArrayList().get(position).isDirectory()){
                            // The preview is renamed to the typed name plus .mymind.png in its own
                            // folder; the result of that rename is not checked.
                            File oldImageFile=new File(fileAdapter.getArrayList().get(position).getImagePath(MainActivity.this));
                            oldImageFile.renameTo(new File(oldImageFile.getParent(),
                                    addNoteDialogBinding.notetext.getText().toString()+".mymind.png"));
                        }
                        // The arrayList index is looked up before the model's path and name
                        // change, so the lookup matches the model as it was.
                        int pos = arrayList.indexOf(fileAdapter.getArrayList().get(position));
                        fileAdapter.getArrayList().get(position).setPath(newFile.getAbsolutePath());
                        fileAdapter.getArrayList().get(position).setName(newFile.getName());
                        // The same updated object is stored back, so both lists hold the renamed
                        // entry.
                        arrayList.set(pos, fileAdapter.getArrayList().get(position));
                        fileAdapter.notifyItemChanged(position);
                    }
                    dialog.dismiss();
                } else {
                    // New folders are created directly in rootPath under the typed name.
                    File file = new File(rootPath, addNoteDialogBinding.notetext.getText().toString());
                    if (file.exists()) {
                        Toast.makeText(MainActivity.this, "Folder already exist!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // mkdir creates a single level. A created folder is added to both lists and
                    // sorted into place; a failure shows a toast and the dialog still closes.
                    if (file.mkdir()) {
                        FileModel fileModel = new FileModel(file.getAbsolutePath(), file.getName(), false, file.lastModified(), file.isDirectory());
                        arrayList.add(fileModel);
                        fileAdapter.getArrayList().add(fileModel);
                        sort();
                    } else {
                        Toast.makeText(MainActivity.this, "Failed to create!!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Opens the search field expanded rather than as an icon.
        searchView.setIconified(false);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchMenu = menu.findItem(R.id.menu_search);

        search(searchView);
        // Returning true from both handlers lets the search item expand and collapse normally.
        searchMenu.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Styles the SearchView's inner text field, found by the AppCompat search_src_text id, and
     * wires live filtering to it.
     */
    private void search(SearchView searchView) {
        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        //change the text here to "search"
        editText.setHint("Search");
        editText.setCursorVisible(true);
        editText.setHintTextColor(getResources().getColor(R.color.white));
        editText.setTextColor(getResources().getColor(R.color.white));

        //make a listener to handle the close event
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false keeps the SearchView's default close handling.
                return false;
            }
        });


        try {

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Returning false leaves submission to the SearchView's default action;
                    // filtering already happened while the user typed.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filtering runs on every text change, so the list updates as the user types.
                    filter(newText);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches names case-insensitively by substring against the unfiltered arrayList, keeping its
     * order; the query plan keeps Project Plan.mymind. An empty query shows every entry. Each call
     * builds a new list, and later adds through fileAdapter.getArrayList() go into that list.
     */
    public void filter(String query) {
        tempArrayList = new ArrayList<>();
        final String text = query.toLowerCase();
        if (!text.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                FileModel entry = arrayList.get(i);
                if (entry.getName().toLowerCase()
                        .contains(text)) {
                    tempArrayList.add(entry);
                }
            }
        } else {
            tempArrayList.addAll(arrayList);
        }
        fileAdapter.setArrayList(tempArrayList);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rate_us:
                showDialogRate();
                break;
            case R.id.share:
                shareapp();
                break;
            case R.id.importFile:
                Intent chooser = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                chooser.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                chooser.setType("*/*");
                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent intent = Intent.createChooser(chooser, "Pick Mind Mapping File");
                activityLauncher.launch(intent, result -> {
                    if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        Uri uri = result.getData().getData();
                        DocumentFile pickedFile = DocumentFile.fromSingleUri(MainActivity.this, uri);
                        // The picked URI string and its display name go to the editor with IS_NEW,
                        // IS_TEMPLATE and this folder as ROOT_PATH.
                        activityLauncher.launch(new Intent(MainActivity.this, EditorActivity.class).putExtra("IS_NEW", true).putExtra("ROOT_PATH", rootPath).putExtra("IS_TEMPLATE", true).putExtra("FileTag", new FileModel(uri.toString(), pickedFile.getName(), true, System.currentTimeMillis())), innerRes -> {
                            // A saved result is merged like any editor result: an equal entry is
                            // replaced, otherwise the model is appended, and then sort runs.
                            if (innerRes.getData() != null && innerRes.getResultCode() == Activity.RESULT_OK) {
                                FileModel fileModel = innerRes.getData().getParcelableExtra("FileTag");
                                if (fileAdapter.getArrayList().contains(fileModel)) {
                                    fileAdapter.getArrayList().set(fileAdapter.getArrayList().indexOf(fileModel), fileModel);
                                    arrayList.set(arrayList.indexOf(fileModel), fileModel);
                                } else {
                                    arrayList.add(fileModel);
                                    fileAdapter.getArrayList().add(fileModel);
                                }
                                sort();
                            }
                        });
                     }
                });
                break;
            case R.id.termsOfService:
                openUrl(this, TERMS_OF_SERVICE_URL);
                break;
            case R.id.privacyPolicy:
                openUrl(this, PRIVACY_POLICY_URL);
                break;
            case R.id.proversion:
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing purchase screen in the task instead
                // of stacking another one.
                startActivity(new Intent(this, ProVersionPurchaseActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }

        // Whichever case ran, the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares a plain-text description of the app through the system chooser; failures are only
     * printed.
     */
    public void shareapp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Mind Mapping - Visual Thinking, Structure Ideas");
            String shareBody = "Mind Mapping - Visual Thinking, Structure Ideas\n- Infinite hierarchy of elements, attach notes, hyperlinks, image or icon to any element\n- Color schemes for elements\n- Give a structure to your thoughts, capture ideas, plan a speech, take notes\n- Interactive presentations straight from your mind maps\n- Unlimited maps and folders which can be edited, shared and exported as PDF, Image\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the rating dialog unless the never-show flag is set, in which case a toast appears
     * instead. Submitting the form emails the feedback and records the rate action, but unlike
     * showRatingDialogAction it does not set never-show.
     */
    private void showDialogRate() {
        RatingDialog ratingDialog = new RatingDialog.Builder(this)
                .session(1)
                .title("Support us by giving rate and your precious review !!\nIt will take few seconds only.")
                .threshold(4.0f)
                .icon(this.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorPrimary)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.colorPrimary)
                .negativeButtonTextColor(R.color.colorPrimary)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.folderColor)
                .ratingBarBackgroundColor(R.color.dividerColor)
                .playstoreUrl(playStoreUrl)

                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);  //Description message

                        AppPref.setRateUsAction(true);
                    }
                }).build();

        if (AppPref.isNeverShowRating()) {
            Toast.makeText(this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }
    }

    /**
     * Builds the same dialog with different bar colours and always shows it. Submitting also sets
     * never-show, so showDialogRate will afterwards only show its toast.
     */
    public void showRatingDialogAction(Context mContext) {

        RatingDialog ratingDialog = new RatingDialog.Builder(mContext)
                .session(1)
                .title("Support us by giving rate and your precious review !!\nIt will take few seconds only.")
                .threshold(4.0f)
                .icon(mContext.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorPrimary)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.colorPrimary)
                .negativeButtonTextColor(R.color.colorPrimary)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.rate_active_color)
                .ratingBarBackgroundColor(R.color.rate_normal_color)
                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);  //Description message
                        AppPref.setNeverShowRating(true);
                        AppPref.setRateUsAction(true);
                    }
                }).build();
        ratingDialog.show();

    }

    /**
     * The mailto selector limits the SENDTO to apps that handle mail. The body adds device
     * manufacturer, model and Android version. If no app can take it, a toast says so.
     */
    public void EmailUs(String description) {
        try {
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;

            Intent mainIntent = new Intent(Intent.ACTION_SENDTO);
            mainIntent.setData(Uri.parse("mailto:"));

            Intent send = new Intent(Intent.ACTION_SENDTO);
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            send.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - Mind Mapping - Visual Thinking, Structure Ideas" + "\n" + "(" + getPackageName() + ")");
            send.putExtra(Intent.EXTRA_TEXT, (description + "\n\n" + "Device Manufacturer" + " : " + manufacturer + "\nDevice Model : " + model + "\nAndroid Version : " + Build.VERSION.RELEASE + "\nApp Version : 1.3"));
            send.setSelector(mainIntent);
            // Launched without a result handler; no reply is expected.
            activityLauncher.launch(send);
        } catch (Exception e) {
            Toast.makeText(this, "No mail app found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only the root level can show rating dialogs; in a subfolder, back finishes this instance and
     * returns to the parent folder. At the root, the very first back opens showDialogRate, records
     * RateUs and stays on screen. Later backs open showRatingDialogAction while no rating action
     * is recorded and SplashActivity.isRate is set. Any other back closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (isTopRoot) {
            if (!AppPref.IsRateUs(context)) {
                // Clearing isRate stops the second branch from firing again until isRate is set
                // elsewhere.
                SplashActivity.isRate = false;
                showDialogRate();

                AppPref.setRateUs(context, true);
            } else if (!AppPref.IsRateUsAction() && SplashActivity.isRate) {
                // Cleared before showing, so the next back exits unless isRate is set again.
                SplashActivity.isRate = false;
                showRatingDialogAction(this);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}

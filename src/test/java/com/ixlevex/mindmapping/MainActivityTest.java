/*
 * Runs MainActivity under Robolectric against real files in the app's root directory. Each test
 * first builds folders and map files with chosen modification times, so the expected row order is
 * known in advance. It then opens the activity and checks list rows, dialogs, toasts, started
 * intents and what is left on disk. The helpers work as a chain: open starts the activity, row
 * lays out the list so view holders exist, and popup, type and answerDelete drive the row menu and
 * its dialogs. Nearly every UI step ends by idling the main looper, so posted work such as list
 * refreshes has run before the assertions read anything.
 */
package com.ixlevex.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.utills.AppConstants;
import com.ixlevex.mindmapping.utills.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** J2-J12: the file list as MainActivity shows it, on files the tests make in the Notes folder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Image bytes that map() writes as a map's preview file; j2 only checks that a row shows some
     * drawable loaded from them.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * The directory that AppConstants reports as the app root. Tests that call open(null) expect
     * the activity to list exactly this folder.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        // Called before every test, ahead of computing the root directory.
        TestState.reset();
        root = new File(AppConstants.getRootDir(RuntimeEnvironment.getApplication()));
    }

    /**
     * Writes a small JSON body whose id is the file name, then sets the modification time the list
     * sorts by. Asserting on setLastModified makes a refused timestamp fail here instead of later
     * as a puzzling order mismatch. With preview true, it also writes the image at the path the
     * app itself uses for that name.
     */
    private File map(File dir, String name, long time, boolean preview) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), ("{\"id\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        assertTrue(f.setLastModified(time));
        if (preview) Files.write(previewOf(name).toPath(), PNG);
        return f;
    }

    /**
     * mkdirs returns false when the directory already exists, and the && skips setLastModified in
     * that case, so a duplicate folder name fails this assertion.
     */
    private File folder(File dir, String name, long time) {
        File f = new File(dir, name);
        assertTrue(f.mkdirs() && f.setLastModified(time));
        return f;
    }

    /**
     * Builds a throwaway FileModel from the name only, so the tests create and check previews at
     * the same path the app computes.
     */
    private File previewOf(String name) {
        return new File(new FileModel("", name, false, 0).getImagePath(RuntimeEnvironment.getApplication()));
    }

    /**
     * With a null dir no ROOT_PATH extra is set, and the activity lists its default root.
     * Otherwise the extra carries the same value j4 sees when a folder row is tapped. setup() runs
     * the lifecycle up to resumed, and the idle lets posted loading finish.
     */
    private MainActivity open(File dir) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (dir != null) intent.putExtra("ROOT_PATH", dir.getAbsolutePath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size, so holders exist for the
     * adapter's current contents, including after a filter or a deletion. Only rows that fit in
     * that height get a holder.
     */
    private RecyclerView.ViewHolder row(MainActivity main, int position) {
        RecyclerView list = main.binding.fileList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the name label of every adapter position, so the result reflects the filtered,
     * currently shown rows rather than the files on disk.
     */
    private List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < main.binding.fileList.getAdapter().getItemCount(); i++)
            names.add(((TextView) row(main, i).itemView.findViewById(R.id.name)).getText().toString());
        return names;
    }

    /** Taps the row's more button and picks the popup item. */
    private PopupMenu popup(MainActivity main, int position, int itemId) {
        // The shadow popup is never really shown, so the chosen item is fired through its click
        // listener. Hidden items are not fired, but the popup is still returned, which lets j8
        // inspect a folder's menu without acting on it.
        row(main, position).itemView.findViewById(R.id.more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup.getMenu().findItem(itemId).isVisible())
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    /** Types into the latest add_note_dialog and taps its save button. */
    private Dialog type(String text) {
        // The latest alert dialog is the one opened by the step just before, such as create folder
        // or rename. It is returned so callers can check whether a refused name kept it open.
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.notetext)).setText(text);
        dialog.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * The delete menu item opens a confirmation dialog; this taps its yes or no button.
     */
    private void answerDelete(boolean yes) {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(yes ? R.id.yesButton : R.id.noButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends both halves of a key press, down then up, as the hardware key would, then idles so any
     * dialog shown in response exists.
     */
    private void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j2ListsFoldersFirstThenNewestFirstWithNamesAndPreviews() throws Exception {
        // Times are chosen so that date order differs from name order. Folders come first, New
        // (3,000,000) before Old (1,000,000), then maps newest first: B (5,000,000), C
        // (4,000,000), A (2,000,000).
        folder(root, "Old", 1_000_000L);
        folder(root, "New", 3_000_000L);
        map(root, "A.mymind", 2_000_000L, true);
        map(root, "B.MYMIND", 5_000_000L, false);
        map(root, "C.mymind", 4_000_000L, true);
        // A file without the map extension, expected to be left out of the list. B.MYMIND stays
        // in, so the extension match ignores case.
        Files.write(new File(root, "notes.txt").toPath(), new byte[]{1});

        MainActivity main = open(null);
        assertEquals(List.of("New", "Old", "B.MYMIND", "C.mymind", "A.mymind"), names(main));
        assertEquals(View.GONE, main.binding.defaultView.getVisibility());

        // Position 4 is A.mymind, the oldest map, which has a preview file.
        ImageView preview = row(main, 4).itemView.findViewById(R.id.webView);
        // The preview loads off the main thread, so this polls up to 100 times, 20 ms apart (about
        // two seconds), idling the looper each round until a drawable appears.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("A.mymind shows its preview", preview.getDrawable());
        // Position 2 is B.MYMIND, which was written without a preview, so its image stays empty.
        assertNull("B has no preview file", ((ImageView) row(main, 2).itemView.findViewById(R.id.webView)).getDrawable());
    }

    @Test
    public void j3CreatesAFolderFromTheBottomBarAndRefusesAnExistingName() {
        folder(root, "Older", 1_000_000L);
        MainActivity main = open(null);
        // Triggers the bottom bar's create-folder action, which opens the name dialog that type()
        // fills in.
        main.binding.bottomAppBar.getMenu().performIdentifierAction(R.id.createFolder, 0);
        Dialog dialog = type("Work");
        assertTrue(new File(root, "Work").isDirectory());
        assertFalse(dialog.isShowing());
        // Work was created just now, far later than Older's 1,000,000 ms time, so it sorts first.
        assertEquals(List.of("Work", "Older"), names(main));

        main.binding.bottomAppBar.getMenu().performIdentifierAction(R.id.createFolder, 0);
        // The same name again: a toast appears, the dialog stays open for another try, and no row
        // is added.
        dialog = type("Work");
        assertEquals("Folder already exist!!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, main.binding.fileList.getAdapter().getItemCount());
    }

    @Test
    public void j4OpensAFolderInANewListWithItsTitleAndBackArrow() throws Exception {
        File trips = folder(root, "Trips", 1_000_000L);
        map(trips, "Rome.mymind", 2_000_000L, true);
        MainActivity main = open(null);
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());

        // Tapping a folder row starts a new MainActivity for that folder instead of changing this
        // list in place.
        row(main, 0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(trips.getAbsolutePath(), next.getStringExtra("ROOT_PATH"));

        // Robolectric only records the started intent, so the child activity is built from it by
        // hand.
        MainActivity child = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trips", child.getSupportActionBar().getTitle());
        assertTrue((child.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(List.of("Rome.mymind"), names(child));
        // The up arrow finishes only the child, leaving the parent list in place.
        shadowOf(child).clickMenuItem(android.R.id.home);
        assertTrue(child.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void j5RenamesAMapWithItsPreviewAndAFolder() throws Exception {
        folder(root, "Box", 1_000_000L);
        map(root, "Plan.mymind", 2_000_000L, true);
        MainActivity main = open(null);

        // Position 1 is Plan.mymind, because folders are listed before maps.
        popup(main, 1, R.id.rename);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The rename field is prefilled with the name minus its .mymind extension.
        assertEquals("Plan", ((EditText) dialog.findViewById(R.id.notetext)).getText().toString());
        // The typed name gets the extension back (Goals becomes Goals.mymind), and the preview
        // file is renamed with it.
        type("Goals");
        assertFalse(new File(root, "Plan.mymind").exists());
        assertTrue(new File(root, "Goals.mymind").isFile());
        assertFalse(previewOf("Plan.mymind").exists());
        assertTrue(previewOf("Goals.mymind").exists());

        popup(main, 0, R.id.rename);
        type("Crate");
        assertTrue(new File(root, "Crate").isDirectory());
        assertFalse(new File(root, "Box").exists());
        assertEquals(List.of("Crate", "Goals.mymind"), names(main));
    }

    @Test
    public void j6DeletesAMapWithItsPreviewAndAFolderWithItsContentsOnlyAfterYes() throws Exception {
        File dir = folder(root, "Dir", 1_000_000L);
        // A nested folder holding a map, so the folder deletion below must remove contents more
        // than one level deep.
        map(folder(dir, "Sub", 1_000_000L), "Deep.mymind", 1_000_000L, false);
        File old = map(root, "Old.mymind", 2_000_000L, true);
        MainActivity main = open(null);

        popup(main, 1, R.id.delete);
        // Answering no leaves both the file and the list unchanged.
        answerDelete(false);
        assertTrue(old.exists());
        assertEquals(2, main.binding.fileList.getAdapter().getItemCount());

        popup(main, 1, R.id.delete);
        answerDelete(true);
        assertFalse(old.exists());
        assertFalse(previewOf("Old.mymind").exists());
        assertEquals(List.of("Dir"), names(main));

        // Deleting the last row empties the list, so the empty-state view becomes visible.
        popup(main, 0, R.id.delete);
        answerDelete(true);
        assertFalse(dir.exists());
        assertEquals(View.VISIBLE, main.binding.defaultView.getVisibility());
    }

    @Test
    public void j7DuplicatesAMapAndItsPreview() throws Exception {
        File source = map(root, "Map.mymind", 2_000_000L, true);
        MainActivity main = open(null);
        popup(main, 0, R.id.duplicate);

        // The copy's name adds " (1)" before the extension, the same rule checked in
        // freeNameSkipsTakenNumberedNames.
        File copy = new File(root, "Map (1).mymind");
        assertTrue(copy.isFile());
        assertEquals(new String(Files.readAllBytes(source.toPath())), new String(Files.readAllBytes(copy.toPath())));
        assertTrue(previewOf("Map (1).mymind").exists());
        assertTrue(names(main).contains("Map (1).mymind"));
    }

    @Test
    public void j8SharesAMapThroughTheFileProviderAndHidesShareForFolders() throws Exception {
        folder(root, "Dir", 1_000_000L);
        File source = map(root, "Map.mymind", 2_000_000L, true);
        MainActivity main = open(null);
        // Position 0 is the folder. Its share and duplicate items are hidden, so popup() clicks
        // nothing.
        assertFalse(popup(main, 0, R.id.share).getMenu().findItem(R.id.share).isVisible());
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.duplicate).isVisible());

        popup(main, 1, R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The read grant lets the receiving app open the content URI without storage access.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.ixlevex.mindmapping.provider", uri.getAuthority());
        // The shared URI must be the one AppConstants builds for this file.
        assertEquals(AppConstants.getUriToFile(main, source), uri);
    }

    @Test
    public void j9SearchFiltersRowsCaseInsensitivelyAndClearingShowsAll() throws Exception {
        folder(root, "Planets", 1_000_000L);
        map(root, "Plan.mymind", 2_000_000L, false);
        map(root, "Budget.mymind", 3_000_000L, false);
        MainActivity main = open(null);
        assertNotNull(main.searchView);

        // "pLAN" matches Planets and Plan.mymind regardless of case, hides Budget, and keeps the
        // sorted order.
        main.searchView.setQuery("pLAN", false);
        assertEquals(List.of("Planets", "Plan.mymind"), names(main));
        main.searchView.setQuery("zzz", false);
        assertEquals(List.of(), names(main));
        main.searchView.setQuery("", false);
        // Clearing the query shows every row again: the folder, then Budget (3,000,000) before
        // Plan (2,000,000).
        assertEquals(List.of("Planets", "Budget.mymind", "Plan.mymind"), names(main));
    }

    @Test
    public void j10RatingFromTheMenuAndOnBackAndFeedbackOpensMail() {
        MainActivity main = open(null);
        // The rate_us menu item shows a RatingDialog.
        shadowOf(main).clickMenuItem(R.id.rate_us);
        Dialog menuDialog = ShadowDialog.getLatestDialog();
        assertTrue(menuDialog instanceof RatingDialog && menuDialog.isShowing());
        menuDialog.dismiss();

        // The first back press shows a new RatingDialog rather than closing the activity.
        back(main);
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotSame(menuDialog, first);
        assertTrue(first instanceof RatingDialog && first.isShowing());
        assertFalse(main.isFinishing());
        first.dismiss();

        // With SplashActivity.isRate set, back shows a different rating dialog. A 2-star rating
        // with feedback text is submitted there, which starts a mail intent.
        SplashActivity.isRate = true;
        back(main);
        Dialog action = ShadowDialog.getLatestDialog();
        assertNotSame(first, action);
        assertTrue(action.isShowing());
        assertFalse(main.isFinishing());
        ((RatingBar) action.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2f);
        ((EditText) action.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Too slow");
        action.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto URI sits on the intent's selector, not on its own data.
        assertEquals(Uri.parse("mailto:"), mail.getSelector().getData());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Too slow"));
        // Submitting feedback stores both preference flags, which change the two checks that
        // follow.
        assertTrue(AppPref.isNeverShowRating() && AppPref.IsRateUsAction());

        // Once feedback is stored, rate_us only toasts without showing a dialog, and back now
        // finishes the activity.
        shadowOf(main).clickMenuItem(R.id.rate_us);
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void j11SharesTheAppAsTextThroughAChooser() {
        MainActivity main = open(null);
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text carries the app's package id in a details query.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixlevex.mindmapping"));
    }

    @Test
    public void j12TermsAndPrivacyOpenTheBrowser() {
        MainActivity main = open(null);
        // Each menu item's started intent is read right after its click, so the two checks do not
        // mix.
        shadowOf(main).clickMenuItem(R.id.termsOfService);
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(BaseActivity.TERMS_OF_SERVICE_URL), terms.getData());
        shadowOf(main).clickMenuItem(R.id.privacyPolicy);
        assertEquals(Uri.parse(BaseActivity.PRIVACY_POLICY_URL), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void freeNameSkipsTakenNumberedNames() throws Exception {
        // The modification time plays no part in the naming here. With Map.mymind taken the result
        // is "Map (1).mymind"; once that exists too it is "Map (2).mymind"; a free name comes back
        // unchanged.
        map(root, "Map.mymind", 1L, false);
        assertEquals("Map (1).mymind", AppConstants.getFileName("Map.mymind", root.getPath()));
        map(root, "Map (1).mymind", 1L, false);
        assertEquals("Map (2).mymind", AppConstants.getFileName("Map.mymind", root.getPath()));
        assertEquals("CentralMap.mymind", AppConstants.getFileName("CentralMap.mymind", root.getPath()));
    }

    @Test
    public void emptyStateTextDependsOnLevelAndIsJudgedOnTheFullList() throws Exception {
        MainActivity top = open(null);
        // The empty top level shows the image and the create-your-first-map text.
        assertEquals(View.VISIBLE, top.binding.defaultView.getVisibility());
        assertEquals(View.VISIBLE, top.binding.defaultViewImage.getVisibility());
        assertEquals(top.getString(R.string.create_your_first_mind_map), top.binding.defaultViewText.getText().toString());

        File sub = folder(root, "Sub", 1_000_000L);
        map(sub, "Apple.mymind", 1_000_000L, false);
        map(sub, "Pear.mymind", 2_000_000L, false);
        // Opens the Sub folder through the ROOT_PATH extra.
        MainActivity main = open(sub);
        assertEquals(View.GONE, main.binding.defaultView.getVisibility());
        // With the filter on "apple", row 0 is Apple. After Apple is deleted, Pear is hidden by
        // the filter but still in the full list, so the empty state stays hidden.
        main.searchView.setQuery("apple", false);
        popup(main, 0, R.id.delete);
        answerDelete(true);
        assertEquals("Pear remains, so no empty state", View.GONE, main.binding.defaultView.getVisibility());

        // With the filter cleared, Pear is at row 0. Deleting it empties the folder, and the empty
        // state inside a folder hides the image and uses the folder_is_empty text.
        main.searchView.setQuery("", false);
        popup(main, 0, R.id.delete);
        answerDelete(true);
        assertEquals(View.VISIBLE, main.binding.defaultView.getVisibility());
        assertEquals(View.GONE, main.binding.defaultViewImage.getVisibility());
        assertEquals(main.getString(R.string.folder_is_empty), main.binding.defaultViewText.getText().toString());
    }

    @Test
    public void renameRefusesAnExistingNameForMapsAndFolders() throws Exception {
        // Times give the order Box, Taken, Plan, Used, so Plan.mymind is at position 2 and Box at
        // position 0.
        folder(root, "Box", 2_000_000L);
        folder(root, "Taken", 1_000_000L);
        File plan = map(root, "Plan.mymind", 2_000_000L, true);
        map(root, "Used.mymind", 1_000_000L, false);
        MainActivity main = open(null);

        popup(main, 2, R.id.rename);
        // "Used" would become the existing Used.mymind, so a toast appears and the dialog stays
        // open. Plan and its preview are untouched.
        Dialog dialog = type("Used");
        assertEquals("File already exist!!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && plan.exists() && previewOf("Plan.mymind").exists());

        // Renaming folder Box to Taken is refused with the folder message.
        popup(main, 0, R.id.rename);
        dialog = type("Taken");
        assertEquals("Folder already exist!!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing() && new File(root, "Box").isDirectory());
        // After both refusals the list is still in its starting order.
        assertEquals(List.of("Box", "Taken", "Plan.mymind", "Used.mymind"), names(main));
    }
}

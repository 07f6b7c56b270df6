/*
 * Plays the mind-map editor end to end under Robolectric. Each test opens the list through
 * TestState, starts the editor from MainActivity's add button or a file row, and fires
 * onPageFinished by hand. It then speaks for the page through TestState.page, feeding node JSON to
 * onNodeSelected and map JSON to onMapJson. The editor's replies are read from two channels:
 * evaluateJavascript calls, seen as the last evaluated script, and javascript: URLs, recorded in
 * full by RecordingWebView. Saves land under AppConstants.getRootDir and are checked on disk.
 */
package com.ixlevex.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixlevex.mindmapping.adapter.FileAdapter;
import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.model.IconModel;
import com.ixlevex.mindmapping.utills.AdConstants;
import com.ixlevex.mindmapping.utills.AppConstants;
import com.ixlevex.mindmapping.utills.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** J16, J17, J19-J30: the editor as MainActivity starts it, the page played through its "Android" interface. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorActivityTest.RecordingWebView.class)
public class EditorActivityTest {
    /** Keeps every loaded URL (the stock shadow keeps the last). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Grows in load order and is never cleared, so tests check membership when one action
         * loads several URLs, such as LineColorAll followed by LineColor.
         */
        final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            // Calling through keeps getLastLoadedUrl working for the lastUrl helper.
            super.loadUrl(url);
        }
    }

    /**
     * Bytes written to the cache as the gallery pick; j27 expects the image sent to the page to
     * decode to a bitmap of width 1.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * The map the page answers with on save, compared byte for byte against the saved file, so any
     * change must match the editor's written output exactly.
     */
    private static final String MAP = "{\"id\":\"root\",\"text\":\"Central Idea\",\"children\":[]}";
    /** A node as the page reports it: no children, the map's bodyBgColor added. */
    private static final String NODE = "{\"id\":\"n1\",\"text\":\"Idea\",\"layout\":\"map\",\"shape\":\"box_round_corner\","
            + "\"textSize\":\"18\",\"nodeBorderWidth\":\"3\",\"lineWidth\":4,\"lineColor\":\"#54a0ff\",\"nodeBgColor\":\"#feca57\","
            + "\"textColor\":\"#222f3e\",\"nodeBorderColor\":\"#5f27cd\",\"textFont\":\"DejaVuSans.ttf\",\"bodyBgColor\":\"#c8d6e5\","
            + "\"icon\":\"\",\"icon_task\":\"\",\"icon_star\":\"\",\"icon_flag\":\"\",\"icon_smiley\":\"\",\"icon_people\":\"\","
            + "\"icon_arrow\":\"\",\"icon_week\":\"\",\"icon_month\":\"\",\"icon_symbol\":\"\",\"note\":\"\",\"sticker\":\"\",\"image\":\"\"}";
    /**
     * The app's map folder: a new map is saved here as CentralMap.mymind, and files are seeded
     * here for the list.
     */
    private File root;
    /**
     * Kept so that receiveResult can deliver the editor's result against the same request
     * MainActivity started.
     */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        root = new File(AppConstants.getRootDir(RuntimeEnvironment.getApplication()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the editor from the intent MainActivity started; the page finishes loading. */
    private EditorActivity editor(MainActivity main) {
        // Consumes MainActivity's next started intent, so each call must follow exactly one start.
        request = shadowOf(main).getNextStartedActivity();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, request).setup().get();
        WebView web = editor.binding.webView;
        // onPageFinished is fired by hand with the last loaded URL, and after it the editor's
        // loadMap(...) is the last evaluated script.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return editor;
    }

    private EditorActivity newMap() {
        MainActivity main = TestState.openList();
        main.onClick(main.binding.addFab);
        return editor(main);
    }

    /** The page reports a selected node: NODE with some keys replaced. */
    private static void select(EditorActivity editor, boolean isRoot, Object... keyValues) {
        // Arguments come in key-then-value pairs, so select(e, false, "note", x) replaces NODE's
        // note. toJsonTree turns the int 20 into a JSON number and "20" into a string, matching
        // NODE's mix of lineWidth 4 and nodeBorderWidth "3".
        JsonObject node = new Gson().fromJson(NODE, JsonObject.class);
        for (int i = 0; i < keyValues.length; i += 2)
            node.add((String) keyValues[i], new Gson().toJsonTree(keyValues[i + 1]));
        // isRoot travels beside the JSON, and the line panel's multi-colour controls and
        // LineColorAll depend on it.
        TestState.page(editor).onNodeSelected(node.toString(), isRoot);
        idle();
    }

    private static String evaluated(EditorActivity editor) {
        // Only the latest evaluateJavascript call is visible, so each check must follow the action
        // that produced it.
        return shadowOf(editor.binding.webView).getLastEvaluatedJavascript();
    }

    private static List<String> urls(EditorActivity editor) {
        return ((RecordingWebView) Shadow.extract(editor.binding.webView)).urls;
    }

    private static String lastUrl(EditorActivity editor) {
        return shadowOf(editor.binding.webView).getLastLoadedUrl();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    private static RecyclerView tool(EditorActivity editor) {
        return editor.binding.includeStyleColor.toolRecyclerView;
    }

    private static View row(RecyclerView list, int position) {
        // A layout pass at 1080 by 1920 after scrolling creates the holder for the position;
        // without one, findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    private static boolean marked(RecyclerView list, int position) {
        // A row counts as marked only when its selected view is VISIBLE.
        return row(list, position).findViewById(R.id.selected).getVisibility() == View.VISIBLE;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Back: the editor asks the page for its map, the page answers, the editor saves and leaves. */
    private static Intent back(EditorActivity editor, String json) {
        // The editor must evaluate GetMap() first. It saves and finishes only after onMapJson
        // delivers the answer, and the result intent carries the saved FileModel under
        // Constants.FILE_TAG.
        editor.onBackPressed();
        assertEquals("GetMap()", evaluated(editor));
        TestState.page(editor).onMapJson(json);
        idle();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        return shadowOf(editor).getResultIntent();
    }

    private static ArrayList<FileModel> rows(MainActivity main) {
        // Reads the adapter's backing list, so assertions see the rows as MainActivity stored
        // them.
        return ((FileAdapter) main.binding.fileList.getAdapter()).getArrayList();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static boolean isPng(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // Only bytes 1 to 3 are checked: the letters PNG in the standard PNG signature. The three
        // bytes seeded in j17 fail this, which shows the preview was redrawn.
        return bytes.length > 8 && new String(bytes, 1, 3, StandardCharsets.US_ASCII).equals("PNG");
    }

    @Test
    public void j16NewMapStartsWithTheCentralNodeAndItsSaveIsAddedToTheList() throws Exception {
        MainActivity main = TestState.openList();
        main.onClick(main.binding.addFab);
        EditorActivity editor = editor(main);
        // A new map is loaded with null and titled CentralMap before anything is saved.
        assertEquals("loadMap(null)", evaluated(editor));
        assertEquals("CentralMap", editor.getSupportActionBar().getTitle());

        FileModel saved = back(editor, MAP).getParcelableExtra(Constants.FILE_TAG);
        File file = new File(root, "CentralMap.mymind");
        assertEquals(file.getAbsolutePath(), saved.getPath());
        assertEquals(MAP, read(file));

        // Hands the editor's result to MainActivity against the original request, the same path a
        // real return takes, and the list then holds exactly the saved entry.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertEquals(List.of(saved), rows(main));
        assertEquals("CentralMap.mymind", rows(main).get(0).getName());
    }

    @Test
    public void j17OpenedMapIsRewrittenWithItsPreviewAndItsRowReplaced() throws Exception {
        File trip = new File(root, "Trip.mymind");
        Files.write(trip.toPath(), "{\"id\":\"root\",\"text\":\"Trip\"}".getBytes(StandardCharsets.UTF_8));
        // An old timestamp lets the last check show that the row's time was refreshed from the
        // rewritten file.
        assertTrue(trip.setLastModified(1_000_000L));
        // Built the way the editor builds it, so the preview is Trip.mymind.png in the image
        // folder.
        String preview = new FileModel(trip.getPath(), trip.getName(), false, 0).getImagePath(RuntimeEnvironment.getApplication());
        // Three bytes that are not a PNG, so isPng passes only after the editor writes a fresh
        // preview.
        Files.write(new File(preview).toPath(), new byte[]{1, 2, 3});
        MainActivity main = TestState.openList();
        // Trip.mymind is the only file in the folder, so row 0 is that file.
        row(main.binding.fileList, 0).performClick();
        EditorActivity editor = editor(main);
        assertEquals(trip.getAbsolutePath(), ((FileModel) request.getParcelableExtra(Constants.FILE_TAG)).getPath());
        assertEquals("loadMap({\"id\":\"root\",\"text\":\"Trip\"})", evaluated(editor));

        String changed = "{\"id\":\"root\",\"text\":\"Trip to Rome\",\"children\":[]}";
        Intent result = back(editor, changed);
        assertEquals(changed, read(trip));
        // The open map is overwritten in place, and no second map file appears.
        assertEquals(1, root.list().length);
        assertTrue("the preview is redrawn", isPng(preview));

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        // The returned entry equals the old row by path and replaces it, and its time now matches
        // the rewritten file.
        assertEquals(1, rows(main).size());
        assertEquals(trip.lastModified(), rows(main).get(0).getTimeModified());
    }

    @Test
    public void j19SelectedNodeFillsTheFourPanelsAndTheToolPanelOpensAndCloses() {
        EditorActivity editor = newMap();
        assertEquals(View.GONE, editor.binding.popupContainer.getVisibility());
        // Selecting fills the panels from NODE: line width 4, border width 3, text size 18 and its
        // font file.
        select(editor, true);
        assertEquals(View.VISIBLE, editor.binding.popupContainer.getVisibility());
        assertEquals("4", text(editor.binding.linePanel, R.id.lineSizeWidthPx));
        assertEquals("3", text(editor.binding.stylePanel, R.id.nodeBorderWidthPx));
        assertEquals("18", text(editor.binding.textPanel, R.id.fontSizeWidthPx));
        assertEquals("DejaVuSans.ttf", text(editor.binding.textPanel, R.id.fontFamilyName));

        // Tabs show one panel at a time, so choosing Text hides Map.
        editor.binding.tabText.performClick();
        assertEquals(View.VISIBLE, editor.binding.textPanel.getVisibility());
        assertEquals(View.GONE, editor.binding.mapPanel.getVisibility());
        editor.binding.tabMap.performClick();
        click(editor.binding.mapPanel, R.id.colorPicker);
        assertEquals(View.VISIBLE, editor.binding.includeStyleColor.toolView.getVisibility());
        List<String> colors = Arrays.asList(editor.getResources().getStringArray(R.array.color_list));
        assertEquals(colors.size(), tool(editor).getAdapter().getItemCount());
        // The map panel marks the node's bodyBgColor, #c8d6e5 in NODE, at that colour's index in
        // color_list.
        assertTrue("the node's body colour is marked", marked(tool(editor), colors.indexOf("#c8d6e5")));
        assertFalse(marked(tool(editor), 0));
        editor.binding.includeStyleColor.toolClose.performClick();
        assertEquals(View.GONE, editor.binding.includeStyleColor.toolView.getVisibility());
    }

    @Test
    public void j20MapPanelSetsThePageBackground() {
        EditorActivity editor = newMap();
        select(editor, true);
        click(editor.binding.mapPanel, R.id.colorPicker);
        // Position 3 of the colour list sends '#1dd1a1' as a javascript: URL rather than through
        // evaluateJavascript.
        tap(tool(editor), 3);
        assertEquals("javascript:setBodyBgColor('#1dd1a1')", lastUrl(editor));
    }

    @Test
    public void j21LinePanelSetsColourMultiColourPaletteAndWidthOfTheRoot() {
        EditorActivity editor = newMap();
        select(editor, true);
        editor.binding.tabLine.performClick();
        View line = editor.binding.linePanel;
        assertEquals(View.VISIBLE, line.getVisibility());

        click(line, R.id.colorPicker);
        assertEquals("Line Color", editor.binding.includeStyleColor.toolTitle.getText().toString());
        // For the root, one pick loads LineColorAll before LineColor, so the first is found in the
        // full record and the second is the last URL.
        tap(tool(editor), 5);
        assertTrue(urls(editor).contains("javascript:LineColorAll('#48dbfb')"));
        assertEquals("javascript:LineColor('#48dbfb')", lastUrl(editor));
        click(line, R.id.colorPicker);
        // Reopening the picker marks position 5, the colour just sent, and not another such as 7.
        assertTrue("the picked colour is the node's line colour", marked(tool(editor), 5));
        assertFalse(marked(tool(editor), 7));

        // Turning multi-colour on sends true and swaps the single colour picker for the palette
        // button.
        click(line, R.id.switchColor);
        assertEquals("javascript:IsMultiColorBranch(true)", lastUrl(editor));
        assertEquals(View.VISIBLE, line.findViewById(R.id.colorPalette).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.colorPicker).getVisibility());
        click(line, R.id.colorPalette);
        // The palette list has 26 entries, and position 0 sends colorPalette10 as a JSON array
        // string.
        assertEquals(26, tool(editor).getAdapter().getItemCount());
        tap(tool(editor), 0);
        assertEquals("a redrawn row holds one palette", 1, ((ViewGroup) row(tool(editor), 0).findViewById(R.id.palette)).getChildCount());
        String palette = new Gson().toJson(editor.getResources().getStringArray(R.array.colorPalette10));
        assertEquals("javascript:SetMultiListType('" + palette + "')", lastUrl(editor));

        // One step forward from NODE's width 4 sends 5 and updates the shown value.
        click(line, R.id.forward);
        assertEquals("javascript:LineWidth(5)", lastUrl(editor));
        assertEquals("5", text(line, R.id.lineSizeWidthPx));
    }

    @Test
    public void j22StylePanelSetsLayoutShapeFillBorderColourAndBorderWidth() {
        EditorActivity editor = newMap();
        // A non-root node; each style control opens its own list in the shared tool panel.
        select(editor, false);
        editor.binding.tabStyle.performClick();
        View style = editor.binding.stylePanel;
        click(style, R.id.layout);
        // Seven layout choices: layout position 1 sends graph-right, and shape position 3 sends
        // ellipse.
        assertEquals(7, tool(editor).getAdapter().getItemCount());
        tap(tool(editor), 1);
        assertEquals("javascript:MM.UI.Layout.Node('graph-right')", lastUrl(editor));
        click(style, R.id.shapeNode);
        tap(tool(editor), 3);
        assertEquals("javascript:MM.UI.Shape.Node('ellipse')", lastUrl(editor));
        click(style, R.id.fillColor);
        tap(tool(editor), 4);
        assertEquals("javascript:NodeBgColor('#10ac84')", lastUrl(editor));
        click(style, R.id.nodeBorderColor);
        tap(tool(editor), 10);
        assertEquals("javascript:NodeBorderColor('#341f97')", lastUrl(editor));
        click(style, R.id.forward);
        // The border width steps from 3 to 4 and is sent quoted, unlike LineWidth.
        assertEquals("javascript:NodeBorderWidth('4')", lastUrl(editor));
        assertEquals("4", text(style, R.id.nodeBorderWidthPx));
    }

    @Test
    public void j23TextPanelSetsFontStylesColourAndSize() throws Exception {
        EditorActivity editor = newMap();
        select(editor, false);
        editor.binding.tabText.performClick();
        View text = editor.binding.textPanel;
        click(text, R.id.fontView);
        // The font list mirrors the mind_map/fonts asset folder. The page gets the picked font's
        // name without its extension, while the panel shows the full file name.
        String[] fonts = editor.getAssets().list("mind_map/fonts");
        assertEquals(fonts.length, tool(editor).getAdapter().getItemCount());
        tap(tool(editor), 1);
        assertEquals("javascript:SetTextFont('" + AppConstants.getNameWithoutExt(fonts[1]) + "')", lastUrl(editor));
        assertEquals(fonts[1], text(text, R.id.fontFamilyName));

        // Each style button toggles: the first click sends 'true', and a second click on bold
        // sends 'false'.
        click(text, R.id.bold);
        assertEquals("javascript:SetTextBold('true')", lastUrl(editor));
        click(text, R.id.italic);
        assertEquals("javascript:SetTextItalic('true')", lastUrl(editor));
        click(text, R.id.underLine);
        assertEquals("javascript:SetTextUnderLine('true')", lastUrl(editor));
        click(text, R.id.strike);
        assertEquals("javascript:SetTextStrike('true')", lastUrl(editor));
        click(text, R.id.bold);
        assertEquals("javascript:SetTextBold('false')", lastUrl(editor));

        click(text, R.id.textColor);
        tap(tool(editor), 19);
        assertEquals("javascript:SetTextColor('#000000')", lastUrl(editor));
        // The text size steps from NODE's 18 to 19.
        click(text, R.id.forward);
        assertEquals("javascript:SetTextSize('19')", lastUrl(editor));
        assertEquals("19", text(text, R.id.fontSizeWidthPx));
    }

    @Test
    public void j24PopupAddsChildAndSiblingEditsTextAndDeletes() {
        EditorActivity editor = newMap();
        select(editor, false);
        View popup = editor.binding.popupContainer;
        click(popup, R.id.addChild);
        assertEquals("AddChild()", evaluated(editor));
        click(popup, R.id.addSibling);
        assertEquals("AddSibling()", evaluated(editor));

        // The edit dialog opens with the node's text. On save the text is JSON-quoted, so inner
        // quotes reach EditNodeText escaped, and the dialog closes.
        click(popup, R.id.editNode);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(R.id.notetext);
        assertEquals("Idea", field.getText().toString());
        field.setText("Plan \"B\"");
        dialog.findViewById(R.id.saveButton).performClick();
        assertEquals("EditNodeText(\"Plan \\\"B\\\"\")", evaluated(editor));
        assertFalse(dialog.isShowing());

        click(popup, R.id.deleteNode);
        assertEquals("DeleteNode()", evaluated(editor));
    }

    @Test
    public void j25IconsKeepOneIconPerType() {
        EditorActivity editor = newMap();
        select(editor, false);
        click(editor.binding.popupContainer, R.id.icon);
        assertEquals("Icon", editor.binding.includeStyleColor.toolTitle.getText().toString());
        List<IconModel> icons = AppConstants.getIcon(editor);
        // Finds the first two task icons among rows of viewType 1. Both indexes are used directly
        // on the tool list, so the list must keep getIcon's order.
        int first = -1, second = -1;
        for (int i = 0; i < icons.size(); i++) {
            if (icons.get(i).getViewType() != 1 || icons.get(i).getIconType() != IconModel.TASK) continue;
            if (first < 0) first = i;
            else if (second < 0) second = i;
        }
        String firstPath = icons.get(first).getPathForJS(), secondPath = icons.get(second).getPathForJS();
        tap(tool(editor), first);
        assertEquals("SetIcon(\"icon_task\",\"" + firstPath + "\")", evaluated(editor));
        assertTrue(marked(tool(editor), first));
        // A second task icon replaces the first: the page gets the new path under icon_task, and
        // only the new row stays marked.
        tap(tool(editor), second);
        assertEquals("SetIcon(\"icon_task\",\"" + secondPath + "\")", evaluated(editor));
        assertFalse(marked(tool(editor), first));
        assertTrue(marked(tool(editor), second));
    }

    @Test
    public void j26StickerIsSetAndTappedAgainCleared() {
        EditorActivity editor = newMap();
        select(editor, false);
        click(editor.binding.popupContainer, R.id.sticker);
        assertEquals(AppConstants.getSticker(editor).size(), tool(editor).getAdapter().getItemCount());
        tap(tool(editor), 1);
        assertEquals("SetSticker(\"" + AppConstants.getSticker(editor).get(1).getPathForJS() + "\")", evaluated(editor));
        assertTrue(marked(tool(editor), 1));
        // Tapping the marked sticker again clears it with an empty path.
        tap(tool(editor), 1);
        assertEquals("SetSticker(\"\")", evaluated(editor));
        assertFalse(marked(tool(editor), 1));
    }

    @Test
    public void j27GalleryImageGoesToThePageAsBase64() throws Exception {
        EditorActivity editor = newMap();
        select(editor, false);
        File png = new File(editor.getCacheDir(), "picked.png");
        Files.write(png.toPath(), PNG);
        click(editor.binding.popupContainer, R.id.image);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
        String js = evaluated(editor);
        assertTrue(js, js.startsWith("SetImage(\"") && js.endsWith("\")"));
        // substring(9, length - 1) drops SetImage( and the final closing parenthesis, leaving a
        // quoted JSON string that Gson unquotes into Base64 text.
        byte[] image = Base64.getDecoder().decode(new Gson().fromJson(js.substring(9, js.length() - 1), String.class));
        assertEquals(1, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }

    @Test
    public void j28NoteIsShownAndSentToThePage() {
        EditorActivity editor = newMap();
        // The note comes in through NODE's note key, so the dialog shows it.
        select(editor, false, "note", "Call Ann");
        click(editor.binding.popupContainer, R.id.note);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText noteText = dialog.findViewById(R.id.noteText);
        assertEquals("the node's note", "Call Ann", noteText.getText().toString());
        noteText.setText("Call Bob");
        dialog.findViewById(R.id.noteSave).performClick();
        // Saving sends the edited note through SetNote and closes the dialog.
        assertEquals("SetNote(\"Call Bob\")", evaluated(editor));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j29ShareSavesThenSendsTheMapFileOrItsPreview() throws Exception {
        EditorActivity editor = newMap();
        // Each row holds the dialog button, the shared file's last path segment and the MIME type;
        // the image's name is the map file name plus .png.
        Object[][] choices = {{R.id.shareMap, "CentralMap.mymind", "application/octet-stream"}, {R.id.shareImage, "CentralMap.mymind.png", "image/png"}};
        for (Object[] choice : choices) {
            editor.binding.share.performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById((Integer) choice[0]).performClick();
            // Both choices save first: GetMap is evaluated and the answer is written before
            // anything is shared.
            assertEquals("GetMap()", evaluated(editor));
            TestState.page(editor).onMapJson(MAP);
            idle();
            Intent chooser = shadowOf(editor).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(choice[2], send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The file goes out through a content URI under the app's provider authority, wrapped
            // in a chooser.
            assertEquals("content", uri.getScheme());
            assertEquals("com.ixlevex.mindmapping.provider", uri.getAuthority());
            assertEquals(choice[1], uri.getLastPathSegment());
        }
        // Two saves still leave one map file, and sharing never closes the editor.
        assertEquals("the second save rewrites the new map's file", List.of("CentralMap.mymind"), Arrays.asList(root.list()));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void j30BackClosesAnOpenToolPanelFirstThenSavesAndLeavesThroughTheAdStep() throws Exception {
        EditorActivity editor = newMap();
        select(editor, true);
        click(editor.binding.mapPanel, R.id.colorPicker);
        // With a tool panel open, back only closes it: no GetMap is evaluated, so the last script
        // is still loadMap(null).
        editor.onBackPressed();
        assertEquals(View.GONE, editor.binding.includeStyleColor.toolView.getVisibility());
        assertEquals("loadMap(null)", evaluated(editor));
        assertFalse(editor.isFinishing());

        FileModel saved = back(editor, MAP).getParcelableExtra(Constants.FILE_TAG);
        // The leaving save passes through the ad step, which raises adShown to 1.
        assertEquals(1, AdConstants.adShown);
        assertEquals("CentralMap.mymind", saved.getName());
        assertEquals(MAP, read(new File(saved.getPath())));
        assertTrue(isPng(saved.getImagePath(editor)));
    }

    @Test
    public void newMapTakesAFreeNameWhenCentralMapExists() throws Exception {
        File existing = new File(root, "CentralMap.mymind");
        Files.write(existing.toPath(), "{\"id\":\"old\"}".getBytes(StandardCharsets.UTF_8));
        EditorActivity editor = newMap();
        FileModel saved = back(editor, MAP).getParcelableExtra(Constants.FILE_TAG);
        // CentralMap.mymind already exists, so the new map becomes CentralMap (1).mymind and the
        // old file keeps its content.
        assertEquals(new File(root, "CentralMap (1).mymind").getAbsolutePath(), saved.getPath());
        assertEquals(MAP, read(new File(saved.getPath())));
        assertEquals("{\"id\":\"old\"}", read(existing));
    }

    @Test
    public void lineShowsMultiColourControlsAndSetsAllLinesOnlyForTheRoot() {
        EditorActivity editor = newMap();
        View line = editor.binding.linePanel;
        // For a non-root node the multi-colour row and palette are hidden, and a colour pick loads
        // LineColor without LineColorAll.
        select(editor, false);
        assertEquals(View.GONE, line.findViewById(R.id.multiColorView).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.colorPalette).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.colorPicker).getVisibility());
        click(line, R.id.colorPicker);
        tap(tool(editor), 2);
        assertEquals("javascript:LineColor('#feca57')", lastUrl(editor));
        for (String url : urls(editor)) assertFalse(url, url.contains("LineColorAll"));

        // A root with isMultiColor true shows the palette in place of the picker.
        select(editor, true, "isMultiColor", true);
        assertEquals(View.VISIBLE, line.findViewById(R.id.multiColorView).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.colorPalette).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.colorPicker).getVisibility());
    }

    @Test
    public void widthsAndSizesStayWithinTheirLimits() {
        EditorActivity editor = newMap();
        View line = editor.binding.linePanel, style = editor.binding.stylePanel, text = editor.binding.textPanel;
        // At 20, 20 and 70, a forward step resends the same values, so these are the upper bounds.
        select(editor, false, "lineWidth", 20, "nodeBorderWidth", "20", "textSize", "70");
        click(line, R.id.forward);
        assertEquals("javascript:LineWidth(20)", lastUrl(editor));
        click(style, R.id.forward);
        assertEquals("javascript:NodeBorderWidth('20')", lastUrl(editor));
        click(text, R.id.forward);
        assertEquals("javascript:SetTextSize('70')", lastUrl(editor));

        // At 1, 0 and 5, a back step resends the same values, so the line width, border width and
        // text size stop there.
        select(editor, false, "lineWidth", 1, "nodeBorderWidth", "0", "textSize", "5");
        click(line, R.id.back);
        assertEquals("javascript:LineWidth(1)", lastUrl(editor));
        click(style, R.id.back);
        assertEquals("javascript:NodeBorderWidth('0')", lastUrl(editor));
        click(text, R.id.back);
        assertEquals("javascript:SetTextSize('5')", lastUrl(editor));
        assertEquals("5", text(text, R.id.fontSizeWidthPx));
    }

    @Test
    public void theNodesIconIsMarkedAndTappingItAgainClearsIt() {
        EditorActivity editor = newMap();
        // The node already has star2.png as its star icon in the page's ../icons/ form, so that
        // row starts marked, and tapping it sends an empty path for icon_star.
        select(editor, false, "icon_star", "../icons/star/star2.png");
        click(editor.binding.popupContainer, R.id.icon);
        List<IconModel> icons = AppConstants.getIcon(editor);
        int star = -1;
        for (int i = 0; i < icons.size(); i++)
            if (icons.get(i).getIconType() == IconModel.STAR && "star2.png".equals(icons.get(i).getName())) star = i;
        assertTrue(marked(tool(editor), star));
        tap(tool(editor), star);
        assertEquals("SetIcon(\"icon_star\",\"\")", evaluated(editor));
        assertFalse(marked(tool(editor), star));
    }
}

/*
 * Drives two ways a map is added to the top-level list: picking a template in TemplateActivity,
 * and importing a document chosen through the system picker. Both routes open EditorActivity, and
 * saveInEditor checks the map handed to the page, then plays the page's saved answer. Robolectric
 * records started activities and results but does not deliver results, so each test passes them
 * back by hand, from the editor up to the list. assertListed then checks that the list holds
 * exactly one entry, whose file and image exist in the root folder.
 */
package com.ixlevex.mindmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.utills.AppConstants;
import com.ixlevex.mindmapping.utills.Constants;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** J18 a new map from a template and J13 an imported map file, each saved into the list's folder. */
@RunWith(RobolectricTestRunner.class)
public class TemplateImportTest {
    /**
     * A fresh list for each test; assertListed reads its adapter.
     */
    MainActivity main;

    @Before
    public void openList() throws Exception {
        // Statics survive between tests in the sandbox, so they are reset before the list is
        // built.
        TestState.reset();
        main = TestState.openList();
    }

    /**
     * Builds the editor the caller started, checks the page got the map to open, then goes back
     * and answers the page's GetMap with mapJson.
     */
    private ShadowActivity saveInEditor(Activity caller, String opened, String mapJson) {
        // getNextStartedActivity consumes the recorded intent, so a caller that still needs it
        // must peek it first, as both tests do.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand
        // before checking what the editor evaluated.
        shadowOf(editor.binding.webView).getWebViewClient().onPageFinished(editor.binding.webView, editor.binding.webView.getUrl());
        assertEquals("loadMap(" + opened + ")", shadowOf(editor.binding.webView).getLastEvaluatedJavascript());
        editor.onBackPressed();
        // Plays the page's reply with the map to save; idling the looper then runs any posted work
        // before the result is read.
        TestState.page(editor).onMapJson(mapJson);
        shadowOf(Looper.getMainLooper()).idle();
        // The caller reads the result code and intent from this shadow and forwards them to
        // whichever activity started the editor.
        return shadowOf(editor);
    }

    private void assertListed(String name) {
        // The folder starts empty in each test, so exactly one entry means the save added one file
        // and no duplicate.
        assertEquals(1, main.fileAdapter.getArrayList().size());
        FileModel saved = main.fileAdapter.getArrayList().get(0);
        assertEquals(name, saved.getName());
        assertEquals(new File(AppConstants.getRootDir(main), name).getAbsolutePath(), saved.getPath());
        assertTrue(new File(saved.getPath()).exists());
        assertTrue(new File(saved.getImagePath(main)).exists());
    }

    @Test
    public void templatePickedInTemplateActivityIsSavedAsANewMapOfTheFolder() throws Exception {
        main.binding.bottomAppBar.getMenu().performIdentifierAction(R.id.template, 0);
        Intent templateIntent = shadowOf(main).getNextStartedActivity();
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class, templateIntent).setup().get();
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; the 2000-pixel height leaves room
        // for row 1.
        templates.binding.templateList.measure(0, 0);
        templates.binding.templateList.layout(0, 0, 480, 2000);
        // row 0 is the first category's header, row 1 its first template
        templates.binding.templateList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Peeked rather than taken, because saveInEditor takes the same intent to build the
        // editor.
        Intent editorIntent = shadowOf(templates).peekNextStartedActivity();
        FileModel template = editorIntent.getParcelableExtra(Constants.FILE_TAG);
        assertTrue(editorIntent.getBooleanExtra(Constants.IS_TEMPLATE, false));

        // The template's path names an asset, and the editor is expected to pass that asset's raw
        // text to loadMap.
        String content = IOUtils.toString(main.getAssets().open(template.getPath()), StandardCharsets.UTF_8);
        ShadowActivity editor = saveInEditor(templates, content, "{\"id\":\"root\",\"text\":\"From template\"}");
        // Results travel by hand from the editor to TemplateActivity, which finishes, and then to
        // the list.
        shadowOf(templates).receiveResult(editorIntent, editor.getResultCode(), editor.getResultIntent());
        assertTrue(templates.isFinishing());
        shadowOf(main).receiveResult(templateIntent, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertListed(template.getName());
        // The saved file holds what the page answered, not the template's text.
        assertEquals("{\"id\":\"root\",\"text\":\"From template\"}", FileUtils.readFileToString(new File(main.fileAdapter.getArrayList().get(0).getPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void importedDocumentOpensInTheEditorAndIsSavedIntoTheFolder() throws Exception {
        // Written to the cache folder, from which getUriToFile makes the uri that the picker
        // result carries.
        File picked = new File(main.getCacheDir(), "Shared Plan.mymind");
        FileUtils.writeStringToFile(picked, "{\"id\":\"root\",\"text\":\"Shared\"}", StandardCharsets.UTF_8);
        shadowOf(main).clickMenuItem(R.id.importFile);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Stands in for the user choosing the file in the picker.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(AppConstants.getUriToFile(main, picked)));

        Intent editorIntent = shadowOf(main).peekNextStartedActivity();
        ShadowActivity editor = saveInEditor(main, "{\"id\":\"root\",\"text\":\"Shared\"}", "{\"id\":\"root\",\"text\":\"Shared\"}");
        shadowOf(main).receiveResult(editorIntent, editor.getResultCode(), editor.getResultIntent());
        // The listed name is the picked document's own name, with its space and extension.
        assertListed("Shared Plan.mymind");
    }
}

/*
 * Maps layout resource ids and root-view tags to the matching binding classes for 27 layouts. A
 * layout id is first turned into a local number from 1 to 27 through INTERNAL_LAYOUT_ID_LOOKUP.
 * That number selects a switch case, which checks the root view's tag string before building its
 * binding. getLayoutId works the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. Both directions
 * rely on the same tag strings, so the switch and InnerLayoutIdLookup must list identical entries,
 * and collectDependencies adds one further mapper from the data binding library.
 */
package com.ixlevex.mindmapping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.mindmapping.databinding.ActivityDisclosureBindingImpl;
import com.ixlevex.mindmapping.databinding.ActivityEditorBindingImpl;
import com.ixlevex.mindmapping.databinding.ActivityMainBindingImpl;
import com.ixlevex.mindmapping.databinding.ActivityProVersionPurchaseBindingImpl;
import com.ixlevex.mindmapping.databinding.ActivitySplashBindingImpl;
import com.ixlevex.mindmapping.databinding.ActivityTemplateBindingImpl;
import com.ixlevex.mindmapping.databinding.AddNoteDialogBindingImpl;
import com.ixlevex.mindmapping.databinding.FragmentLineBindingImpl;
import com.ixlevex.mindmapping.databinding.FragmentMapBindingImpl;
import com.ixlevex.mindmapping.databinding.FragmentStyleBindingImpl;
import com.ixlevex.mindmapping.databinding.FragmentTextBindingImpl;
import com.ixlevex.mindmapping.databinding.ImageClickDialogBindingImpl;
import com.ixlevex.mindmapping.databinding.LayoutInsertNoteBindingImpl;
import com.ixlevex.mindmapping.databinding.LayoutStyleColorBindingImpl;
import com.ixlevex.mindmapping.databinding.RowIconBindingImpl;
import com.ixlevex.mindmapping.databinding.RowStickerBindingImpl;
import com.ixlevex.mindmapping.databinding.RowTitleBindingImpl;
import com.ixlevex.mindmapping.databinding.ShareDialogBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewColorBoxBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewColorPaletteBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewFileItemBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewFolderItemBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewFontBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewLayoutShapeBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewPopupBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewTemplateBindingImpl;
import com.ixlevex.mindmapping.databinding.ViewTemplateHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; all lookup tables are static, so every
 * instance answers the same way and instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 27 without gaps, and none may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats only a result above 0
   * as a known layout. Adding a layout needs a new number here, a put in the static block, a
   * switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYDISCLOSURE = 1;

  private static final int LAYOUT_ACTIVITYEDITOR = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPROVERSIONPURCHASE = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 6;

  private static final int LAYOUT_ADDNOTEDIALOG = 7;

  private static final int LAYOUT_FRAGMENTLINE = 8;

  private static final int LAYOUT_FRAGMENTMAP = 9;

  private static final int LAYOUT_FRAGMENTSTYLE = 10;

  private static final int LAYOUT_FRAGMENTTEXT = 11;

  private static final int LAYOUT_IMAGECLICKDIALOG = 12;

  private static final int LAYOUT_LAYOUTINSERTNOTE = 13;

  private static final int LAYOUT_LAYOUTSTYLECOLOR = 14;

  private static final int LAYOUT_ROWICON = 15;

  private static final int LAYOUT_ROWSTICKER = 16;

  private static final int LAYOUT_ROWTITLE = 17;

  private static final int LAYOUT_SHAREDIALOG = 18;

  private static final int LAYOUT_VIEWCOLORBOX = 19;

  private static final int LAYOUT_VIEWCOLORPALETTE = 20;

  private static final int LAYOUT_VIEWFILEITEM = 21;

  private static final int LAYOUT_VIEWFOLDERITEM = 22;

  private static final int LAYOUT_VIEWFONT = 23;

  private static final int LAYOUT_VIEWLAYOUTSHAPE = 24;

  private static final int LAYOUT_VIEWPOPUP = 25;

  private static final int LAYOUT_VIEWTEMPLATE = 26;

  private static final int LAYOUT_VIEWTEMPLATEHEADER = 27;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 27 matches the number of puts below, so the array need not grow while the static block fills
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id appears once; putting the same id twice would overwrite the earlier value
    // rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclosure, LAYOUT_ACTIVITYDISCLOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version_purchase, LAYOUT_ACTIVITYPROVERSIONPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_note_dialog, LAYOUT_ADDNOTEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line, LAYOUT_FRAGMENTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_style, LAYOUT_FRAGMENTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text, LAYOUT_FRAGMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_click_dialog, LAYOUT_IMAGECLICKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insert_note, LAYOUT_LAYOUTINSERTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_style_color, LAYOUT_LAYOUTSTYLECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_icon, LAYOUT_ROWICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sticker, LAYOUT_ROWSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_title, LAYOUT_ROWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_dialog, LAYOUT_SHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_box, LAYOUT_VIEWCOLORBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color_palette, LAYOUT_VIEWCOLORPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_file_item, LAYOUT_VIEWFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_folder_item, LAYOUT_VIEWFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_font, LAYOUT_VIEWFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_layout_shape, LAYOUT_VIEWLAYOUTSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_popup, LAYOUT_VIEWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_template, LAYOUT_VIEWTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_template_header, LAYOUT_VIEWTEMPLATEHEADER);
  }

  /**
   * Builds the binding for a single root view. The layout id picks a case, and that case accepts
   * the view only if its tag equals the layout's tag string; a known layout with a missing or
   * different tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_map yields 9, which reaches the LAYOUT_FRAGMENTMAP case; a
    // resource id not put in the static block yields the default 0 and skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null-tag check runs before the switch, so any known layout whose root view has no tag
      // fails with RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls through to
      // another case or reaches the final return for a known layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISCLOSURE: {
          // equals is called on the constant with the tag as argument, so a tag that is not a
          // String simply fails the match; the constant must also match the key
          // InnerLayoutIdLookup holds for this layout.
          if("layout/activity_disclosure_0".equals(tag)) {
            return new ActivityDisclosureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclosure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOR: {
          if("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSIONPURCHASE: {
          if("layout/activity_pro_version_purchase_0".equals(tag)) {
            return new ActivityProVersionPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATE: {
          if("layout/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDNOTEDIALOG: {
          if("layout/add_note_dialog_0".equals(tag)) {
            return new AddNoteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_note_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINE: {
          if("layout/fragment_line_0".equals(tag)) {
            return new FragmentLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          // Example: a fragment_map view tagged layout/fragment_map_0 gets a
          // FragmentMapBindingImpl, while the same view tagged layout/fragment_map_1 throws
          // IllegalArgumentException naming that received tag.
          if("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLE: {
          if("layout/fragment_style_0".equals(tag)) {
            return new FragmentStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXT: {
          if("layout/fragment_text_0".equals(tag)) {
            return new FragmentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGECLICKDIALOG: {
          if("layout/image_click_dialog_0".equals(tag)) {
            return new ImageClickDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_click_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINSERTNOTE: {
          if("layout/layout_insert_note_0".equals(tag)) {
            return new LayoutInsertNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_insert_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTYLECOLOR: {
          if("layout/layout_style_color_0".equals(tag)) {
            return new LayoutStyleColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_style_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWICON: {
          if("layout/row_icon_0".equals(tag)) {
            return new RowIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTICKER: {
          if("layout/row_sticker_0".equals(tag)) {
            return new RowStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTITLE: {
          if("layout/row_title_0".equals(tag)) {
            return new RowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDIALOG: {
          if("layout/share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLORBOX: {
          if("layout/view_color_box_0".equals(tag)) {
            return new ViewColorBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_box is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOLORPALETTE: {
          if("layout/view_color_palette_0".equals(tag)) {
            return new ViewColorPaletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_color_palette is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILEITEM: {
          if("layout/view_file_item_0".equals(tag)) {
            return new ViewFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOLDERITEM: {
          if("layout/view_folder_item_0".equals(tag)) {
            return new ViewFolderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFONT: {
          if("layout/view_font_0".equals(tag)) {
            return new ViewFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_font is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLAYOUTSHAPE: {
          if("layout/view_layout_shape_0".equals(tag)) {
            return new ViewLayoutShapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_layout_shape is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPUP: {
          if("layout/view_popup_0".equals(tag)) {
            return new ViewPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEMPLATE: {
          if("layout/view_template_0".equals(tag)) {
            return new ViewTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_template is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEMPLATEHEADER: {
          if("layout/view_template_header_0".equals(tag)) {
            return new ViewTemplateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_template_header is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP get here, so callers must treat null
    // as this mapper having no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array,
   * and on every other path after at most one tag check, so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected and the other roots are not read. A known layout whose first
      // view lacks a tag still throws RuntimeException, even though the method would otherwise
      // return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: a tag string such as layout/row_icon_0 becomes
   * R.layout.row_icon. Null or unknown tags give 0, the same not-found value the forward table
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for absent keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding-variable id to its name: 0 gives _all, 1 gives data, 2 gives model. Any
   * other id gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, sized for its single entry, a mapper from the data binding
   * library's baseAdapters package that callers can consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled on the first access to sKeys rather than when
   * DataBinderMapperImpl loads, since Java initializes a nested class only when it is first used.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three ids put below, which run from 0 to 2 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "model");
    }
  }

  /**
   * Inverse of the switch in getDataBinder: each key is the exact tag string a case compares
   * against, and each value is the resource id INTERNAL_LAYOUT_ID_LOOKUP maps back to that case.
   * Like InnerBrLookup, it is filled lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // If a tag here were spelled differently than in its switch case, getLayoutId would report a
      // layout whose root view getDataBinder then rejects.
      sKeys.put("layout/activity_disclosure_0", R.layout.activity_disclosure);
      sKeys.put("layout/activity_editor_0", R.layout.activity_editor);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pro_version_purchase_0", R.layout.activity_pro_version_purchase);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_template_0", R.layout.activity_template);
      sKeys.put("layout/add_note_dialog_0", R.layout.add_note_dialog);
      sKeys.put("layout/fragment_line_0", R.layout.fragment_line);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_style_0", R.layout.fragment_style);
      sKeys.put("layout/fragment_text_0", R.layout.fragment_text);
      sKeys.put("layout/image_click_dialog_0", R.layout.image_click_dialog);
      sKeys.put("layout/layout_insert_note_0", R.layout.layout_insert_note);
      sKeys.put("layout/layout_style_color_0", R.layout.layout_style_color);
      sKeys.put("layout/row_icon_0", R.layout.row_icon);
      sKeys.put("layout/row_sticker_0", R.layout.row_sticker);
      sKeys.put("layout/row_title_0", R.layout.row_title);
      sKeys.put("layout/share_dialog_0", R.layout.share_dialog);
      sKeys.put("layout/view_color_box_0", R.layout.view_color_box);
      sKeys.put("layout/view_color_palette_0", R.layout.view_color_palette);
      sKeys.put("layout/view_file_item_0", R.layout.view_file_item);
      sKeys.put("layout/view_folder_item_0", R.layout.view_folder_item);
      sKeys.put("layout/view_font_0", R.layout.view_font);
      sKeys.put("layout/view_layout_shape_0", R.layout.view_layout_shape);
      sKeys.put("layout/view_popup_0", R.layout.view_popup);
      sKeys.put("layout/view_template_0", R.layout.view_template);
      sKeys.put("layout/view_template_header_0", R.layout.view_template_header);
    }
  }
}

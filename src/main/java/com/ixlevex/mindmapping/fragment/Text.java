/*
 * Fragment that holds the text-style controls for the mind map editor and keeps one Response model
 * in step with the editor's WebView. onCreate fills the font list from the asset folder
 * mind_map/fonts and the color list from R.array.color_list, and onViewCreated later builds both
 * adapters from them, so that order matters. Each toggle, picker or size button writes into
 * response, calls a JavaScript function through the EditorActivity's WebView.loadUrl, and redraws
 * its icons through setDataToView. The color and font pickers take turns using the activity's one
 * shared tool panel. setData swaps in a new Response once the view exists.
 */
package com.ixlevex.mindmapping.fragment;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlevex.mindmapping.EditorActivity;
import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.adapter.ColorAdapter;
import com.ixlevex.mindmapping.adapter.FontAdapter;
import com.ixlevex.mindmapping.databinding.FragmentTextBinding;
import com.ixlevex.mindmapping.model.item.Response;
import com.ixlevex.mindmapping.utills.AppConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Text extends Fragment implements View.OnClickListener {


    /**
     * Text style being edited; it comes from the arguments or from setData, and the toggles,
     * pickers and size buttons write into it in place.
     */
    Response response;
    FragmentTextBinding binding;
    ColorAdapter colorAdapter;
    FontAdapter fontAdapter;
    /**
     * Asset file names, extension included, from mind_map/fonts; the font adapter lists them and
     * the picker strips the extension only for the JavaScript call.
     */
    ArrayList<String> fontFamilyList;

    /**
     * Puts the Response in the arguments under the key "response", which onCreate reads back.
     */
    public static Text newInstance(int mode, Response response) {
        Text text = new Text();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("response", response);
        text.setArguments(mBundle);
        return text;
    }

    /**
     * Color strings from R.array.color_list; picking or showing one passes it to Color.parseColor,
     * so each entry must be in a form that parser accepts.
     */
    ArrayList<String> colorArrayList = new ArrayList<>();
    Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, response stays null until setData supplies one.
        if (getArguments() != null) {
            response = getArguments().getParcelable("response");
        }
        fontFamilyList = new ArrayList<>();
        AssetManager assets = getContext().getAssets();
        // Empty default so the addAll below still runs when listing the folder throws.
        String[] array = new String[0];
        try {
            array = assets.list("mind_map/fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        fontFamilyList.addAll(Arrays.asList(array));
        colorArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.color_list)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every later view update reads binding, so setDataToView and textSize work only after
        // this has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        // Each of these controls routes to onClick below, which switches on the view id.
        binding.fontView.setOnClickListener(this);
        binding.alignCenter.setOnClickListener(this);
        binding.alignLeft.setOnClickListener(this);
        binding.alignRight.setOnClickListener(this);
        binding.bold.setOnClickListener(this);
        binding.italic.setOnClickListener(this);
        binding.underLine.setOnClickListener(this);
        binding.strike.setOnClickListener(this);
        binding.textColor.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.forward.setOnClickListener(this);
        // A color pick is applied in three places: the WebView gets SetTextColor with the color
        // string, the Response stores it, and the swatch card shows it.
        colorAdapter = new ColorAdapter(getContext(), colorArrayList, new ColorAdapter.OnRecyclerItemClick() {
            @Override
            public void onItemClick(int pos, int viewId) {
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextColor('" + colorArrayList.get(pos) + "')");
                }
                response.setTextColor(colorArrayList.get(pos));
                binding.textColorImg.setCardBackgroundColor(Color.parseColor(colorArrayList.get(pos)));
            }
        });
        // A font pick sends the name passed through AppConstants.getNameWithoutExt to SetTextFont,
        // while the Response and the label keep the full file name.
        fontAdapter = new FontAdapter(getContext(), fontFamilyList, new FontAdapter.OnRecyclerItemClick() {
            @Override
            public void onItemClick(int pos, int viewId) {
                if (getActivity() instanceof
                        EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextFont('" + AppConstants.getNameWithoutExt(fontFamilyList.get(pos)) + "')");
                }
                response.setTextFont(fontFamilyList.get(pos));
                binding.fontFamilyName.setText(fontFamilyList.get(pos));
            }
        });
    }

    /**
     * Replaces the edited Response and redraws the controls from it. The view must already exist,
     * because setDataToView uses binding and colorAdapter.
     */
    public void setData(Response response) {
        this.response = response;
        setDataToView();
    }

    /**
     * Redraws the controls from response and does nothing when response is null.
     */
    private void setDataToView() {
        if (response != null) {
            // Only a color found in the palette updates the swatch and the adapter selection, so a
            // color outside the list leaves the previous swatch showing.
            if (colorArrayList.contains(response.getTextColor())) {
                binding.textColorImg.setCardBackgroundColor(Color.parseColor(response.getTextColor()));
                colorAdapter.setSelected(colorArrayList.indexOf(response.getTextColor()));
            }
            // An active style tints its icon with addBtnColor and an inactive one with textColor1,
            // using MULTIPLY over the icon.
            if (response.isTextIsBold()) {
                binding.bold.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
            } else {
                binding.bold.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
            }
            if (response.isTextIsItalic()) {
                binding.italic.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
            } else {
                binding.italic.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
            }
            if (response.isTextIsUnderLine()) {
                binding.underLine.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
            } else {
                binding.underLine.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
            }
            if (response.isTextIsStrike()) {
                binding.strike.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
            } else {
                binding.strike.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
            }
            // The size is stored as a String, so this sets it as text and not as a resource id.
            binding.fontSizeWidthPx.setText(response.getTextSize());
            binding.fontFamilyName.setText(response.getTextFont());
        }
    }

    @Override
    public void onClick(View view) {
        // Each style toggle flips its flag, then sends the new value to the WebView as a quoted
        // 'true' or 'false' string, then redraws, so the script and the icons both see the flipped
        // flag.
        switch (view.getId()) {
            case R.id.bold:
                response.setTextIsBold(!response.isTextIsBold());
                if (getActivity() instanceof
                        EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextBold('" + response.isTextIsBold() + "')");
                }
                setDataToView();
                break;
            case R.id.italic:
                response.setTextIsItalic(!response.isTextIsItalic());
                if (getActivity() instanceof
                        EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextItalic('" + response.isTextIsItalic() + "')");
                }
                setDataToView();
                break;
            case R.id.underLine:
                response.setTextIsUnderLine(!response.isTextIsUnderLine());
                if (getActivity() instanceof
                        EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextUnderLine('" + response.isTextIsUnderLine() + "')");
                }
                setDataToView();
                break;
            case R.id.strike:
                response.setTextIsStrike(!response.isTextIsStrike());
                if (getActivity() instanceof
                        EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextStrike('" + response.isTextIsStrike() + "')");
                }
                setDataToView();
                break;
            // Opens the activity's shared tool panel as an 8-column grid of color swatches, and
            // setDataToView then marks the current color in colorAdapter.
            case R.id.textColor:
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Text Color");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(colorAdapter);
                    setDataToView();
                }
                break;
            // Uses the same panel as a single-column list of font files.
            case R.id.fontView:
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Text Font");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(fontAdapter);
                    setDataToView();
                }
                break;
            // forward makes the text larger and back makes it smaller.
            case R.id.forward:
                textSize(false);
                break;
            case R.id.back:
                textSize(true);
                break;
        }
    }


    /**
     * A true isSmall lowers the text size by 1 and a false one raises it by 1. Each step clamps
     * to the range 5 to 70.
     */
    private void textSize(boolean isSmall) {
        // Used when the stored size is not a number: with 5, back gives 4, which clamps to 5, and
        // forward gives 6.
        int size = 5;
        try {
            size = Integer.parseInt(response.getTextSize());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: "12" becomes 11 on back and 13 on forward, while "70" stays 70 on forward.
        if (isSmall) {
            size = size - 1;
            if (size < 5) {
                size = 5;
            }
        } else {
            size = size + 1;
            if (size > 70) {
                size = 70;
            }
        }

        // At a limit the button that can go no further turns textColor1 and otherwise it shows
        // addBtnColor; at 5, back is textColor1 and forward is addBtnColor.
        if (size <= 5) {
            binding.back.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
        } else {
            binding.back.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
        }
        if (size >= 70) {
            binding.forward.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
        } else {
            binding.forward.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
        }
        // Stores the size back as a decimal string, then feeds that same stored value to the label
        // and to SetTextSize.
        response.setTextSize(size + "");
        binding.fontSizeWidthPx.setText(response.getTextSize());
        if (getActivity() instanceof EditorActivity) {
            ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetTextSize('" + response.getTextSize() + "')");
        }
    }
}

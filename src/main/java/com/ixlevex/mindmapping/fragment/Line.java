/*
 * Fragment panel that edits how the branch lines of a mind map look: a single line color, a
 * multi-color palette for the root, and a line width from 1 to 20. Each user choice is written
 * into the shared Response model and also pushed to the EditorActivity's WebView as a javascript:
 * URL call, so the model and the rendered map stay in step. The host calls setData after the view
 * exists; it decides whether the multi-color controls show, then refreshes the previews through
 * setDataToView. The two color buttons reuse one tool list in the activity, swapping in this
 * fragment's adapters.
 */
package com.ixlevex.mindmapping.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ixlevex.mindmapping.EditorActivity;
import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.adapter.ColorAdapter;
import com.ixlevex.mindmapping.adapter.ColorPalleteAdapter;
import com.ixlevex.mindmapping.databinding.FragmentLineBinding;
import com.ixlevex.mindmapping.model.item.Response;
import com.ixlevex.mindmapping.utills.ColorPalatte;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the view binding, the color lists loaded once in onCreate and the two adapters built in
 * onViewCreated; the adapters' callbacks index those lists by position.
 */
public class Line extends Fragment implements View.OnClickListener {

    private int page;
    FragmentLineBinding binding;
    /**
     * Set only by setData; when false, color picks are sent only as LineColor, and palette picks
     * are not sent to the WebView at all.
     */
    boolean isRoot;
    /**
     * Measured width of colorPaletteView, captured once after the first layout; it stays 0 if a
     * ColorPalatte preview is built before that.
     */
    int totalWidth;
    ArrayList<String> colorArrayList = new ArrayList<>();
    ArrayList<ArrayList<String>> colorPaletteArrayList = new ArrayList<>();
    ColorAdapter colorAdapter;
    ColorPalleteAdapter colorPalleteAdapter;
    Response response;
    Handler handler;
    /**
     * Keeps the two buttons mutually exclusive: on shows the palette button and hides the single
     * color picker, off does the reverse. It then stores the flag in the model and tells the
     * WebView, so it has to be detached while the switch is set from code, as setDataToView does.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                binding.colorPalette.setVisibility(View.VISIBLE);
                binding.colorPicker.setVisibility(View.GONE);
            } else {
                binding.colorPalette.setVisibility(View.GONE);
                binding.colorPicker.setVisibility(View.VISIBLE);
            }
            response.setMultiColor(isChecked);
            if(getActivity() instanceof EditorActivity){
                ((EditorActivity)getActivity()).binding.webView.loadUrl("javascript:IsMultiColorBranch("+response.isMultiColor()+")");
            }
        }
    };

    public Line() {
        // Required empty public constructor
    }

    /**
     * Only the Response is stored in the arguments; onCreate reads it back under the same
     * "response" key.
     */
    public static Line newInstance(int page, Response response) {
        Line fragment = new Line();
        Bundle args = new Bundle();
        args.putParcelable("response", response);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; this copy is later replaced by the one passed
        // to setData.
        response = getArguments().getParcelable("response");
        // The order here fixes palette positions: index 0 is colorPalette10 through index 16 for
        // colorPalette26, then colorPalette1 to colorPalette9 at 17 to 25, and the palette
        // adapter's position maps straight into this list.
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette10))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette11))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette12))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette13))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette14))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette15))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette16))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette17))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette18))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette19))));

        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette20))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette21))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette22))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette23))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette24))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette25))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette26))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette1))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette2))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette3))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette4))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette5))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette6))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette7))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette8))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette9))));

        // Flat list of color strings for the single-color grid; entries must parse with
        // Color.parseColor, since a pick is applied to the preview card directly.
        colorArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.color_list)));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_line,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        binding.colorPalette.setOnClickListener(this);
        binding.colorPicker.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.forward.setOnClickListener(this);
        // One-shot listener: it removes itself on the first layout pass, so totalWidth holds only
        // the first measured width of colorPaletteView.
        binding.colorPalette.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.colorPalette.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.e("colorPaletteView widths",binding.colorPaletteView.getMeasuredWidth()+"");
                totalWidth = binding.colorPaletteView.getMeasuredWidth();
            }
        });

        // Checked before the listener is attached, so this initial state fires no callback and
        // sends nothing to the WebView.
        binding.switchColor.setChecked(true);
        binding.switchColor.setOnCheckedChangeListener(checkedChangeListener);

        // On a color pick the WebView is told first (LineColorAll as well when the selection is
        // the root), then the model and the preview card are updated; for example, position 0
        // stores colorArrayList.get(0) as the line color.
        colorAdapter = new ColorAdapter(getContext(), colorArrayList, (position, type) -> {
            if(getActivity() instanceof EditorActivity){
                if(isRoot)
                    ((EditorActivity)getActivity()).binding.webView.loadUrl("javascript:LineColorAll('" + colorArrayList.get(position)+"')");
                ((EditorActivity)getActivity()).binding.webView.loadUrl("javascript:LineColor('" + colorArrayList.get(position)+"')");
                ((EditorActivity)getActivity()).binding.webView.loadUrl("javascript:LineColor('" + colorArrayList.get(position)+"')");
            }
            response.setLineColor(colorArrayList.get(position));
            binding.colorPickerImg.setCardBackgroundColor(Color.parseColor(colorArrayList.get(position)));
        });

        colorPalleteAdapter = new ColorPalleteAdapter(getContext(), colorPaletteArrayList, (position, type) -> {
            // The chosen palette is serialized by Gson to a JSON array string and passed in single
            // quotes to SetMultiListType; for a non-root selection only the model and the preview
            // change.
            if(getActivity() instanceof EditorActivity && isRoot) {
                JsonArray jsonArray = new Gson().toJsonTree(colorPaletteArrayList.get(position)).getAsJsonArray();
                ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:SetMultiListType('" + jsonArray + "')");
            }
            response.setMultiListType(colorPaletteArrayList.get(position));
            // The preview is rebuilt rather than updated, using the totalWidth measured earlier.
            binding.colorPaletteView.removeAllViews();
            binding.colorPaletteView.addView(new ColorPalatte(getContext(), totalWidth, colorPaletteArrayList.get(position)));
        });
    }

    /**
     * Must run after onViewCreated, since it touches the binding and, through setDataToView, the
     * adapters. The root gets the multi-color row, with the palette or the picker shown according
     * to its flag; any other node sees only the single color picker.
     */
    public void setData(Response response, boolean isRoot){
        this.isRoot = isRoot;
        this.response = response;
        if(isRoot){
            binding.multiColorView.setVisibility(View.VISIBLE);
            if(response.isMultiColor()){
                binding.colorPalette.setVisibility(View.VISIBLE);
                binding.colorPicker.setVisibility(View.GONE);
            } else {
                binding.colorPalette.setVisibility(View.GONE);
                binding.colorPicker.setVisibility(View.VISIBLE);
            }
        } else {
            binding.multiColorView.setVisibility(View.GONE);
            binding.colorPalette.setVisibility(View.GONE);
            binding.colorPicker.setVisibility(View.VISIBLE);
        }

        setDataToView();
    }

    private void setDataToView() {
        if(response != null) {
            // A color outside the list falls back to the preview color #ff6565 and selects grid
            // index 0, without changing the model.
            if(colorArrayList.contains(response.getLineColor())) {
                binding.colorPickerImg.setCardBackgroundColor(Color.parseColor(response.getLineColor()));
                colorAdapter.setSelected(colorArrayList.indexOf(response.getLineColor()));
            } else {
                binding.colorPickerImg.setCardBackgroundColor(Color.parseColor("#ff6565"));
                colorAdapter.setSelected(0);
            }

            // contains and indexOf compare palettes element by element through ArrayList.equals,
            // so a stored palette matches only with the same colors in the same order; otherwise
            // the current preview is left as it is.
            if(colorPaletteArrayList.contains(response.getMultiListType())) {
                binding.colorPaletteView.removeAllViews();
                colorPalleteAdapter.setSelected(colorPaletteArrayList.indexOf(response.getMultiListType()));
                binding.colorPaletteView.addView(new ColorPalatte(getContext(), totalWidth, response.getMultiListType()));
            }

            // Detach the listener while syncing the switch, so restoring the model's flag does not
            // write it back or call the WebView.
            binding.switchColor.setOnCheckedChangeListener(null);
            binding.switchColor.setChecked(response.isMultiColor());
            binding.switchColor.setOnCheckedChangeListener(checkedChangeListener);

            binding.lineSizeWidthPx.setText(response.getLineWidth()+"");
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // The two color buttons share one tool panel in EditorActivity: each sets the title, shows
        // the panel, chooses a layout (a single column for palettes, an 8-column grid for colors)
        // and installs its adapter, then resyncs the selection from the model.
        switch (v.getId()){
            case R.id.colorPalette:
                if(getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Multi Color");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(colorPalleteAdapter);
                    setDataToView();
                }
                break;
            case R.id.colorPicker:
                if(getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Line Color");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(colorAdapter);
                    setDataToView();
                }
                break;
            // back narrows the line and forward widens it, one pixel per tap.
            case R.id.back:
                nodeWidth(true);
                break;
            case R.id.forward:
                nodeWidth(false);
                break;
        }
    }

    /**
     * Steps the line width by one within 1 to 20; for example, 1 with isSmall gives 0, which
     * clamps back to 1, and 20 going up gives 21, which clamps to 20. Each end button is tinted
     * with textColor1 when its limit is reached and addBtnColor otherwise, then the model, the
     * label and the WebView get the new width.
     */
    private void nodeWidth(boolean isSmall){
        // Stays 0 if reading the width throws, and either step then ends at 1 after clamping.
        int perPx = 0;
        try {
            perPx = response.getLineWidth();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(isSmall) {
            perPx -= 1;
            if (perPx < 1) perPx = 1;
        } else {
            perPx += 1;
            if (perPx > 20) perPx = 20;
        }

        if(perPx<=1){
            binding.back.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            binding.back.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        }

        if(perPx>=20){
            binding.forward.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            binding.forward.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        response.setLineWidth(perPx);
        binding.lineSizeWidthPx.setText(""+response.getLineWidth());
        if(getActivity() instanceof EditorActivity) {
            ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:LineWidth("+response.getLineWidth()+")");
        }
    }
}

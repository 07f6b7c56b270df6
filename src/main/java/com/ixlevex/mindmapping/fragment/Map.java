/*
 * Fragment panel for the map's background color. Picking a color from the grid sends
 * setBodyBgColor to the EditorActivity's WebView, stores it in the shared Response and tints the
 * preview card. The host calls setData after the view exists to swap in the current model and
 * reselect its color, and the color button opens the activity's shared tool list with this
 * fragment's adapter in an 8-column grid.
 */
package com.ixlevex.mindmapping.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixlevex.mindmapping.EditorActivity;
import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.adapter.ColorAdapter;
import com.ixlevex.mindmapping.adapter.ColorPalleteAdapter;
import com.ixlevex.mindmapping.databinding.FragmentMapBinding;
import com.ixlevex.mindmapping.model.item.Response;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Follows the same lifecycle as the line panel: lists are loaded in onCreate, the adapter is built
 * in onViewCreated, and setData has to come after that because setDataToView uses the adapter.
 */
public class Map extends Fragment implements View.OnClickListener {

    private int page;
    FragmentMapBinding binding;
    ArrayList<String> colorArrayList = new ArrayList<>();
    ArrayList<ArrayList<String>> colorPaletteArrayList = new ArrayList<>();
    ColorAdapter colorAdapter;
    ColorPalleteAdapter colorPalleteAdapter;
    Response response;
    Handler handler;

    public Map() {
        // Required empty public constructor
    }

    /**
     * Only the Response goes into the arguments, under the key that onCreate reads.
     */
    public static Map newInstance(int page, Response response) {
        Map fragment = new Map();
        Bundle args = new Bundle();
        args.putParcelable("response", response);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance.
        response = getArguments().getParcelable("response");
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette1))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette2))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette3))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette4))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette5))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette6))));
        colorPaletteArrayList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.colorPalette7))));
        // Color strings shown in the grid; each must be parseable by Color.parseColor, because a
        // pick tints the preview card directly.
        colorArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.color_list)));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        binding.theme.setOnClickListener(this);
        binding.colorPicker.setOnClickListener(this);

        // The callback's position indexes colorArrayList, so the WebView, the model and the
        // preview all receive the same color string.
        colorAdapter = new ColorAdapter(getContext(), colorArrayList, (position, type) -> {
            if(getActivity() instanceof EditorActivity){
                ((EditorActivity)getActivity()).binding.webView.loadUrl("javascript:setBodyBgColor('" + colorArrayList.get(position)+"')");
            }
            response.setBodyBgColor(colorArrayList.get(position));
            binding.colorPickerImg.setCardBackgroundColor(Color.parseColor(colorArrayList.get(position)));
        });
    }

    public void setData(Response response){
        this.response = response;
        setDataToView();
    }

    /**
     * Only a background color found in colorArrayList is shown; any other value, or a null model,
     * leaves the preview and the grid selection unchanged.
     */
    private void setDataToView() {
        if(response != null) {
            if(colorArrayList.contains(response.getBodyBgColor())) {
                binding.colorPickerImg.setCardBackgroundColor(Color.parseColor(response.getBodyBgColor()));
                colorAdapter.setSelected(colorArrayList.indexOf(response.getBodyBgColor()));
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Opening the panel reuses the activity's tool list: the title, the visibility, an
        // 8-column grid and this adapter are set before the selection is resynced from the model.
        switch (v.getId()){
            case R.id.colorPicker:
                if(getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Background Color");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(colorAdapter);
                    setDataToView();
                }
                break;
        }
    }
}

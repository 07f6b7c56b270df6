/*
 * Style panel for a mind-map editor: the user picks a layout, a node shape, a fill colour, a
 * border colour and a border width. Each choice is sent to the host EditorActivity's web view as a
 * javascript: URL and also written into the shared Response. Tapping a row shows a picker grid in
 * the activity's shared tool RecyclerView, and setDataToView then syncs previews and adapter
 * selections from Response. onCreate fills the option lists and onViewCreated builds the adapters,
 * so setData and onClick need the view to exist first.
 */
package com.ixlevex.mindmapping.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixlevex.mindmapping.EditorActivity;
import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.adapter.ColorAdapter;
import com.ixlevex.mindmapping.adapter.LayoutShapeAdapter;
import com.ixlevex.mindmapping.adapter.NodeShapeAdapter;
import com.ixlevex.mindmapping.databinding.FragmentStyleBinding;
import com.ixlevex.mindmapping.model.LayoutShape;
import com.ixlevex.mindmapping.model.item.Response;

import java.util.ArrayList;
import java.util.Arrays;

public class Style extends Fragment implements View.OnClickListener {
    FragmentStyleBinding binding;
    private int page;
    /**
     * The style state this panel edits; it is replaced by setData and changed in place by each
     * picker callback and by nodeWidth.
     */
    Response response;
    ArrayList<LayoutShape> layoutShapeArrayList = new ArrayList<>();
    ArrayList<LayoutShape> nodeShapeList = new ArrayList<>();
    /**
     * Colour strings from R.array.color_list, shared by both the fill and border colour adapters,
     * so the same index means the same colour in either picker.
     */
    ArrayList<String> colorArrayList = new ArrayList<>();
    /**
     * Created in onViewCreated on the main thread's looper and used to queue the layout and shape
     * updates.
     */
    Handler handler;
    LayoutShapeAdapter layoutShapeAdapter;
    NodeShapeAdapter nodeShapeAdapter;
    ColorAdapter colorAdapter;
    ColorAdapter borderColorAdapter;

    /**
     * Stores the Response under the "response" key, which onCreate reads back; page is never
     * stored in the arguments.
     */
    public static Style newInstance(int page, Response response) {
        Style fragment = new Style();
        Bundle args = new Bundle();
        args.putParcelable("response", response);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the option lists once per fragment instance; the name strings are what gets passed to
     * the web view's MM.UI calls and matched against Response values.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        response = getArguments().getParcelable("response");
        layoutShapeArrayList.add(new LayoutShape("map", R.drawable.map));
        layoutShapeArrayList.add(new LayoutShape("graph-right", R.drawable.graph_right));
        layoutShapeArrayList.add(new LayoutShape("graph-left", R.drawable.graph_left));
        layoutShapeArrayList.add(new LayoutShape("graph-bottom", R.drawable.graph_down));
        layoutShapeArrayList.add(new LayoutShape("graph-top", R.drawable.graph_up));
        layoutShapeArrayList.add(new LayoutShape("tree-right", R.drawable.tree_right));
        layoutShapeArrayList.add(new LayoutShape("tree-left", R.drawable.tree_left));

        nodeShapeList.add(new LayoutShape("box", R.drawable.rect));
        nodeShapeList.add(new LayoutShape("box_round_corner", R.drawable.box_rounded_corner));
        nodeShapeList.add(new LayoutShape("box_round", R.drawable.box_rounded));
        nodeShapeList.add(new LayoutShape("ellipse", R.drawable.ellipse));
        nodeShapeList.add(new LayoutShape("underline", R.drawable.underline));
        nodeShapeList.add(new LayoutShape("circle", R.drawable.circle));
        nodeShapeList.add(new LayoutShape("box_ellipse", R.drawable.box_ellipse));

        colorArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.color_list)));
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style, container, false);
        return binding.getRoot();
    }

    /**
     * The adapters are created here, not in onCreate, so setDataToView and onClick only work after
     * this has run.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        binding.layout.setOnClickListener(this);
        binding.fillColor.setOnClickListener(this);
        binding.shapeNode.setOnClickListener(this);
        binding.nodeBorderColor.setOnClickListener(this);
        binding.nodeBorderWidth.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.forward.setOnClickListener(this);

        // The layout update is posted with zero delay, so it runs on a later pass of the main
        // message queue, after the adapter's own click handling has returned, and not inside it.
        layoutShapeAdapter = new LayoutShapeAdapter(getContext(), layoutShapeArrayList, (position, id) -> handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:MM.UI.Layout.Node('" + layoutShapeArrayList.get(position).getName() + "')");
                }
                // Records the choice so a later setDataToView pass re-selects the same layout.
                response.setLayout(layoutShapeArrayList.get(position).getName());

                binding.layoutImg.setImageResource(layoutShapeArrayList.get(position).getIcon());
                // Redraws the whole grid so the old and new selections both repaint.
                layoutShapeAdapter.notifyDataSetChanged();
            }
        }, 0));
        // Fill colour applies at once, with no Handler post; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, so the entries in color_list must
        // be valid colour strings.
        colorAdapter = new ColorAdapter(getContext(), colorArrayList, (position, id) -> {
            if (getActivity() instanceof EditorActivity) {
                ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:NodeBgColor('" + colorArrayList.get(position) + "')");
            }
            response.setNodeBgColor(colorArrayList.get(position));

            binding.fillColorImg.setCardBackgroundColor(Color.parseColor(colorArrayList.get(position)));
        });
        nodeShapeAdapter = new NodeShapeAdapter(getContext(), nodeShapeList, (position, id) -> handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:MM.UI.Shape.Node('" + nodeShapeList.get(position).getName() + "')");
                }
                response.setShape(nodeShapeList.get(position).getName());
                binding.shapeNodeImg.setImageResource(nodeShapeList.get(position).getIcon());
                nodeShapeAdapter.notifyDataSetChanged();
            }
        }, 0));
        // Same flow as the fill colour callback, but it calls NodeBorderColor and updates the
        // border preview card.
        borderColorAdapter = new ColorAdapter(getContext(), colorArrayList, (position, id) -> {
            if (getActivity() instanceof EditorActivity) {
                ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:NodeBorderColor('" + colorArrayList.get(position) + "')");
            }
            response.setNodeBorderColor(colorArrayList.get(position));
            binding.nodeBorderColorImg.setCardBackgroundColor(Color.parseColor(colorArrayList.get(position)));
        });

    }

    /**
     * Replaces the Response wholesale and refreshes previews and selections; binding and the
     * adapters must already exist.
     */
    public void setData(Response tmpResponse){
        response = tmpResponse;
        setDataToView();
    }
    /**
     * Does nothing when response is null. The lookups use lookup objects built from a name only,
     * so contains and indexOf depend on how LayoutShape's equals compares them.
     */
    private void setDataToView() {

        if (response != null) {
            LayoutShape layoutShape = new LayoutShape(response.getLayout());
            // No else branch: an unknown layout name leaves both the preview image and the adapter
            // selection as they were.
            if (layoutShapeArrayList.contains(layoutShape)) {
                binding.layoutImg.setImageResource(layoutShapeArrayList.get(layoutShapeArrayList.indexOf(layoutShape)).getIcon());
                layoutShapeAdapter.setSelected(layoutShapeArrayList.indexOf(layoutShape));
            }

            // An unknown or missing colour falls back to showing "#ff6565" and selecting index 0,
            // the first entry in color_list.
            if (colorArrayList.contains(response.getNodeBgColor())) {
                binding.fillColorImg.setCardBackgroundColor(Color.parseColor(response.getNodeBgColor()));
                colorAdapter.setSelected(colorArrayList.indexOf(response.getNodeBgColor()));
            } else {
                binding.fillColorImg.setCardBackgroundColor(Color.parseColor("#ff6565"));
                colorAdapter.setSelected(0);
            }

            LayoutShape nodeShape = new LayoutShape(response.getShape());
            if (nodeShapeList.contains(nodeShape)) {
                binding.shapeNodeImg.setImageResource(nodeShapeList.get(nodeShapeList.indexOf(nodeShape)).getIcon());
                nodeShapeAdapter.setSelected(nodeShapeList.indexOf(nodeShape));
            } else {
                nodeShapeAdapter.setSelected(0);
            }

            if (colorArrayList.contains(response.getNodeBorderColor())) {
                binding.nodeBorderColorImg.setCardBackgroundColor(Color.parseColor(response.getNodeBorderColor()));
                borderColorAdapter.setSelected(colorArrayList.indexOf(response.getNodeBorderColor()));
            } else {
                binding.nodeBorderColorImg.setCardBackgroundColor(Color.parseColor("#ff6565"));
                borderColorAdapter.setSelected(0);
            }
            // getNodeBorderWidth returns the width as a string, which nodeWidth also parses, so it
            // is shown as text as it stands.
            binding.nodeBorderWidthPx.setText(response.getNodeBorderWidth());
        }
    }
    /**
     * Each picker row sets the shared tool panel's title, makes it visible and installs its
     * adapter. The back and forward arrows step the border width.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout:
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Layout");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    // The adapter and a 4-column grid are only swapped in when a different adapter
                    // is showing, so tapping Layout twice keeps the grid as it is.
                    if (!(((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.getAdapter() instanceof LayoutShapeAdapter)) {
                        ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(layoutShapeAdapter);
                        setDataToView();
                    }
                }
                break;
            case R.id.shapeNode:
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Node Shape");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    if (!(((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.getAdapter() instanceof NodeShapeAdapter)) {
                        ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(nodeShapeAdapter);
                        setDataToView();
                    }
                }
                break;
            // Both colour pickers use ColorAdapter, so an instanceof check could not tell them
            // apart; the adapter is therefore always reset here, with an 8-column grid.
            case R.id.fillColor:
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Fill Color");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(colorAdapter);
                    // Run after the adapter is set so the grid opens with the Response's current
                    // colour selected.
                    setDataToView();
                }
                break;
            case R.id.nodeBorderColor:
                if (getActivity() instanceof EditorActivity) {
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolTitle.setText("Border Color");
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolView.setVisibility(View.VISIBLE);
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
                    ((EditorActivity) getActivity()).binding.includeStyleColor.toolRecyclerView.setAdapter(borderColorAdapter);
                    setDataToView();
                }
                break;
            case R.id.back:
                nodeWidth(true);
                break;
            case R.id.forward:
                nodeWidth(false);
                break;
        }
    }

    /**
     * Steps the border width by one and clamps it to 0..20. Example: "20" with forward gives 21,
     * clamped to 20; "3" with back gives 2.
     */
    private void nodeWidth(boolean isBack) {
        int nodeBorderWidth = 0;
        // A non-numeric or null width makes Integer.parseInt throw NumberFormatException; it is
        // caught and the width starts from 0, so back on "abc" gives -1, clamped to 0.
        try {
            nodeBorderWidth = Integer.parseInt(response.getNodeBorderWidth());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (isBack) {
            nodeBorderWidth--;
            if (nodeBorderWidth < 0) {
                nodeBorderWidth = 0;
            }
        } else {
            nodeBorderWidth++;
            if (nodeBorderWidth > 20) {
                nodeBorderWidth = 20;
            }
        }
        // The arrow at a bound is tinted with textColor1 and the other with addBtnColor. These
        // tints are set only here, so they change only after a click.
        if (nodeBorderWidth <= 0) {
            binding.back.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
        } else {
            binding.back.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
        }

        if (nodeBorderWidth >= 20) {
            binding.forward.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColor1), PorterDuff.Mode.MULTIPLY);
        } else {
            binding.forward.setColorFilter(ContextCompat.getColor(getContext(), R.color.addBtnColor), PorterDuff.Mode.MULTIPLY);
        }
        // The clamped value is stored back as a string before it is shown and sent, so the label,
        // the Response and the web view all get the same width.
        response.setNodeBorderWidth(nodeBorderWidth + "");
        binding.nodeBorderWidthPx.setText(response.getNodeBorderWidth());
        if (getActivity() instanceof EditorActivity) {
            ((EditorActivity) getActivity()).binding.webView.loadUrl("javascript:NodeBorderWidth('" + response.getNodeBorderWidth() + "')");
        }
    }
}

/*
 * Lists palettes, each one a list of color strings, and marks one row as selected. The constructor
 * reads the screen width once and keeps it as totalWidth. Every bind builds a ColorPalatte view
 * from that width and the row's colors and puts it into the row's palette container. A tap reports
 * the position to the listener, moves selected there and redraws all rows, while setSelected moves
 * the mark without calling the listener.
 */
package com.ixlevex.mindmapping.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.databinding.ViewColorPaletteBinding;
import com.ixlevex.mindmapping.utills.ColorPalatte;

import java.util.ArrayList;

public class ColorPalleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The outer list has one entry per row; each inner list holds the color strings handed to that
     * row's palette view.
     */
    ArrayList<ArrayList<String>> arrayList = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    int selected = 0;
    /**
     * Width in pixels given to every palette view; on a screen 1080 pixels wide it is 1080 - 110 =
     * 970.
     */
    int totalWidth = 0;

    /**
     * The context is cast to Activity to reach its window manager, so it must be an Activity or
     * the constructor throws ClassCastException.
     */
    public ColorPalleteAdapter(Context context, ArrayList<ArrayList<String>> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;

        // palette width is the screen width minus a fixed margin
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        totalWidth = displayMetrics.widthPixels - 110;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.view_color_palette, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorHolder) {
            // A new palette view is built on each bind from that row's color list and the width
            // computed once in the constructor. It replaces the one a recycled row still holds.
            ColorPalatte palatte = new ColorPalatte(context, totalWidth, arrayList.get(position));
            ((ColorHolder)holder).binding.palette.removeAllViews();
            ((ColorHolder)holder).binding.palette.addView(palatte);
            ((ColorHolder)holder).binding.executePendingBindings();

            // Only the row whose position equals selected shows its marker; INVISIBLE keeps the
            // marker's space, so rows stay the same size.
            if (selected == position){
                ((ColorHolder)holder).binding.selected.setVisibility(View.VISIBLE);
            }else{
                ((ColorHolder)holder).binding.selected.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public interface OnRecyclerItemClick {
        public void onItemClick(int position, int viewId);
    }

    public class ColorHolder extends RecyclerView.ViewHolder {
        ViewColorPaletteBinding binding;

        public ColorHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClick.onItemClick(getAdapterPosition(), 0);
                    selected = getAdapterPosition();
                    // Refreshing every row lets the row marked before this tap hide its marker.
                    notifyDataSetChanged();
                }
            });
        }
    }
}

/*
 * Shows a list of color strings as swatches and marks one position as selected. Each bind parses
 * the row's string into a color, paints both the swatch card and the selection card with it, and
 * shows the selection card only on the row whose position equals selected. A tap reports the
 * position to the OnRecyclerItemClick listener, moves selected there and redraws every row.
 * setSelected moves the mark from outside without calling the listener.
 */
package com.ixlevex.mindmapping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.databinding.ViewColorBoxBinding;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<String> arrayList = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    /**
     * Position of the marked swatch; starting at 0 marks the first row until setSelected or a tap
     * changes it.
     */
    int selected = 0;

    public ColorAdapter(Context context, ArrayList<String> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.view_color_box, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorHolder) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // every entry must be in a form it accepts.
            int color = Color.parseColor(arrayList.get(position));
            ((ColorHolder)holder).binding.cardColor.setCardBackgroundColor(color);
            ((ColorHolder)holder).binding.selected.setCardBackgroundColor(color);
            ((ColorHolder)holder).binding.executePendingBindings();

            // The marker is INVISIBLE rather than GONE on other rows, so it keeps its space and
            // marked and unmarked rows stay the same size.
            if (selected == position){
                ((ColorHolder)holder).binding.selected.setVisibility(View.VISIBLE);
            }
            else{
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
        ViewColorBoxBinding binding;

        public ColorHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed
                    // or is not yet laid out, so such taps are ignored.
                    if (getAdapterPosition() > -1){
                        onRecyclerItemClick.onItemClick(getAdapterPosition(), 0);
                        selected = getAdapterPosition();
                        // A full refresh is used so the row marked before this tap also rebinds
                        // and hides its marker.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}

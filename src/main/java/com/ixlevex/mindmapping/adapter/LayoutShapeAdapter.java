/*
 * Lists LayoutShape models, binds each one to a row, and marks the row whose position equals
 * selected. A tap reports the position to the listener and stores it in selected. The rows show
 * the new mark only once they are rebound; setSelected does this by storing a position and
 * redrawing every row.
 */
package com.ixlevex.mindmapping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.databinding.ViewLayoutShapeBinding;
import com.ixlevex.mindmapping.model.LayoutShape;

import java.util.ArrayList;

public class LayoutShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<LayoutShape> arrayList = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    /**
     * Starts at 0, so the first shape is marked until a tap or setSelected changes it.
     */
    int selected = 0;

    public LayoutShapeAdapter(Context context, ArrayList<LayoutShape> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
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
        return new LayoutShapeHolder(LayoutInflater.from(context).inflate(R.layout.view_layout_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LayoutShapeHolder) {
            ((LayoutShapeHolder)holder).binding.setData(arrayList.get(position));
            ((LayoutShapeHolder)holder).binding.executePendingBindings();

            // Other rows hide the marker as INVISIBLE, which keeps its space, so every row has the
            // same size.
            if (selected == position){
                ((LayoutShapeHolder)holder).binding.selected.setVisibility(View.VISIBLE);
            }
            else{
                ((LayoutShapeHolder)holder).binding.selected.setVisibility(View.INVISIBLE);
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

    public class LayoutShapeHolder extends RecyclerView.ViewHolder {
        ViewLayoutShapeBinding binding;

        public LayoutShapeHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before selected is updated, so inside the callback the
                    // field still holds the previous position.
                    onRecyclerItemClick.onItemClick(getAdapterPosition(), 0);
                    // Only the field changes here; markers already on screen keep showing the
                    // earlier row until those rows are bound again.
                    selected = getAdapterPosition();
                }
            });
        }
    }
}

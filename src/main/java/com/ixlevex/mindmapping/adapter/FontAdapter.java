/*
 * Lists font entries as strings, hands each to its row's binding as the model, and marks one
 * position as selected. A tap reports the position to the listener, moves selected there and
 * redraws all rows. setSelected moves the mark from outside without calling the listener. Rows use
 * a holder class named ColorHolder, which binds the view_font layout.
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
import com.ixlevex.mindmapping.databinding.ViewFontBinding;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<String> arrayList = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    /**
     * Starts at 0, so the first font is marked until a tap or setSelected changes it.
     */
    int selected = 0;

    public FontAdapter(Context context, ArrayList<String> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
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
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.view_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorHolder) {

            ((ColorHolder)holder).binding.setModel(arrayList.get(position));
            ((ColorHolder)holder).binding.executePendingBindings();

            // The marker is INVISIBLE rather than GONE on other rows, so marked and unmarked rows
            // keep the same size.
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
        ViewFontBinding binding;

        public ColorHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before selected changes, so during the callback the
                    // field still holds the previous position.
                    onRecyclerItemClick.onItemClick(getAdapterPosition(), 0);
                    selected = getAdapterPosition();
                    // A full refresh also rebinds the row marked before, which then hides its
                    // marker.
                    notifyDataSetChanged();
                }
            });
        }
    }
}

/*
 * Binds stickers to grid cells and reports each tap to the caller as a page path. The marked
 * position lives in selected, shared by every holder; a tap updates it, calls the callback, then
 * rebinds every cell so only the marked one shows its indicator.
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
import com.ixlevex.mindmapping.databinding.RowStickerBinding;
import com.ixlevex.mindmapping.model.StickerModel;

import java.util.ArrayList;

/**
 * Grid of stickers with at most one marked. Tapping the marked sticker again clears it.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor's list; getItemCount treats a null list as empty.
     */
    ArrayList<StickerModel> arrayList = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    /**
     * -1 means no sticker is marked; otherwise it is an adapter position.
     */
    int selected = -1;

    public StickerAdapter(Context context, ArrayList<StickerModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(context).inflate(R.layout.row_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerHolder) {
            ((StickerHolder) holder).binding.setData(arrayList.get(position));
            ((StickerHolder) holder).binding.selected.setVisibility(selected == position ? View.VISIBLE : View.INVISIBLE);
            ((StickerHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public interface OnRecyclerItemClick {
        /**
         * path is the sticker's page path, or "" when the marked sticker was tapped again.
         */
        public void onItemClick(String path);
    }

    public class StickerHolder extends RecyclerView.ViewHolder {
        RowStickerBinding binding;

        public StickerHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives -1 while the holder is not bound to a current
                    // position; such taps are ignored.
                    if (getAdapterPosition() > -1) {
                        // With selected at 3, tapping 3 gives -1 and tapping 5 gives 5.
                        selected = selected == getAdapterPosition() ? -1 : getAdapterPosition();
                        onRecyclerItemClick.onItemClick(selected == -1 ? "" : arrayList.get(selected).getPathForJS());
                        // Every cell is rebound because both the old and the new marked cell
                        // change.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}

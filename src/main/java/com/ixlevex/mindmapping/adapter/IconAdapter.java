/*
 * Shows icons split by title rows and keeps one chosen icon name per icon type. getItemViewType
 * takes each IconModel's own view type: 1 gives an icon row and any other value gives a title row.
 * The selected map goes from icon type to icon name. Icon rows show their marker when their name
 * is one of the map's values. A tap updates the map, tells the OnIconRecyclerItemClick listener
 * the name now chosen for that type, and redraws every row. setSelected and getSelected share the
 * map object itself with the caller.
 */
package com.ixlevex.mindmapping.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.mindmapping.R;
import com.ixlevex.mindmapping.databinding.RowIconBinding;
import com.ixlevex.mindmapping.databinding.RowTitleBinding;
import com.ixlevex.mindmapping.model.IconModel;

import java.util.ArrayList;

public class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<IconModel> arrayList = new ArrayList<>();
    OnIconRecyclerItemClick onRecyclerItemClick;
    /**
     * Keys are icon types and values are icon names; a type whose icon was cleared keeps its key,
     * with an empty string as its value.
     */
    ArrayMap<Integer, String> selected = new ArrayMap<>();

    public IconAdapter(Context context, ArrayList<IconModel> arrayList, OnIconRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    public void setSelected(ArrayMap<Integer, String> selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new StickerHolder(LayoutInflater.from(context).inflate(R.layout.row_icon, parent, false));
        else
            return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.row_title, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerHolder) {
            ((StickerHolder) holder).binding.setData(arrayList.get(position));

            // containsValue looks through every type's entry, so the marker shows for a name
            // chosen under any type.
            if (selected.containsValue(arrayList.get(position).getName()))
                ((StickerHolder)holder).binding.selected.setVisibility(View.VISIBLE);
            else
                ((StickerHolder)holder).binding.selected.setVisibility(View.INVISIBLE);

            ((StickerHolder) holder).binding.executePendingBindings();
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).binding.setData(arrayList.get(position));
            ((TitleHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return arrayList.get(position).getViewType();
    }

    public class StickerHolder extends RecyclerView.ViewHolder {
        RowIconBinding binding;

        public StickerHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // one icon per icon type; tapping the selected icon again clears it
                    if (!selected.containsKey(arrayList.get(getAdapterPosition()).getIconType())){
                        // Example with icon a of type 2: with no key 2, the first tap stores 2 ->
                        // a and reports (a, 2); a second tap finds a among the values, stores 2 ->
                        // "" and reports ("", 2); tapping icon b of type 2 then reaches the last
                        // branch, reports (b, 2) and stores 2 -> b.
                        selected.put(arrayList.get(getAdapterPosition()).getIconType(), arrayList.get(getAdapterPosition()).getName());
                        onRecyclerItemClick.onItemClick(arrayList.get(getAdapterPosition()).getName(), arrayList.get(getAdapterPosition()).getIconType());
                    }
                    else if (selected.containsValue(arrayList.get(getAdapterPosition()).getName())){
                        // setValueAt by index keeps the key in place, so later taps for this type
                        // go to the last branch rather than the first.
                        selected.setValueAt(selected.indexOfKey(arrayList.get(getAdapterPosition()).getIconType()), "");
                        onRecyclerItemClick.onItemClick("", arrayList.get(getAdapterPosition()).getIconType());
                    }
                    else{
                        // In this branch the listener is called before the map changes, the
                        // reverse of the order in the first branch.
                        onRecyclerItemClick.onItemClick(arrayList.get(getAdapterPosition()).getName(), arrayList.get(getAdapterPosition()).getIconType());
                        selected.setValueAt(selected.indexOfKey(arrayList.get(getAdapterPosition()).getIconType()), arrayList.get(getAdapterPosition()).getName());
                    }

                    // A full refresh is needed because the tap can also hide the marker on
                    // whichever row held the type's previous icon.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        RowTitleBinding binding;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Returns the live map, so changes made through it appear in the rows at the next bind.
     */
    public ArrayMap<Integer, String> getSelected() {
        return selected;
    }

    public interface OnIconRecyclerItemClick {
        public void onItemClick(String name, int itemType);
    }
}

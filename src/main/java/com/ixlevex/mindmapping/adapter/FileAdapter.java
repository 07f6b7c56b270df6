/*
 * Lists FileModel entries and draws directories and plain files with two different row layouts.
 * getItemViewType sorts each entry by isDirectory into type 1 or 0, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the entry to that row's binding. File rows also
 * load a preview image from the path the model gives for the context. Taps on a row or on its more
 * button go to the OnRecyclerItemClick listener with the position and a viewId of 0 for files or 1
 * for folders. setArrayList swaps the whole list and redraws.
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
import com.ixlevex.mindmapping.databinding.ViewFileItemBinding;
import com.ixlevex.mindmapping.databinding.ViewFolderItemBinding;
import com.ixlevex.mindmapping.model.FileModel;
import com.ixlevex.mindmapping.utills.AppConstants;

import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<FileModel> arrayList = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    public FileAdapter(Context context, ArrayList<FileModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    /**
     * Keeps the given list object itself and redraws every row; a null list shows no rows, because
     * getItemCount checks for null.
     */
    public void setArrayList(ArrayList<FileModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads from, so changes made to it appear only after
     * the adapter is told to refresh.
     */
    public ArrayList<FileModel> getArrayList() {
        return arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for directories; any other value, including 0 for
        // files, gets the file layout.
        if (viewType == 1)
            return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.view_folder_item, parent, false));
        else
            return new FileHolder(LayoutInflater.from(context).inflate(R.layout.view_file_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileHolder) {

            // The image is set before the model is bound, using the path the model builds from the
            // context.
            AppConstants.setImageUrl(((FileHolder) holder).binding.webView, arrayList.get(position).getImagePath(context), false);

            ((FileHolder) holder).binding.setModel(arrayList.get(position));
            ((FileHolder) holder).binding.executePendingBindings();

        } else if (holder instanceof FolderHolder) {
            ((FolderHolder) holder).binding.setModel(arrayList.get(position));
            ((FolderHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Directories map to 1 and everything else to 0; these numbers must match the check in
        // onCreateViewHolder.
        if (arrayList.get(position).isDirectory())
            return 1;
        else
            return 0;
    }

    public interface OnRecyclerItemClick {
        public void onItemClick(int position, int viewId);

        /**
         * Receives the tapped more button view along with the position and the row kind.
         */
        public void onMoreClick(View view, int position, int viewId);
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        ViewFileItemBinding binding;

        public FileHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClick.onItemClick(getAdapterPosition(), 0);
                }
            });

            binding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClick.onMoreClick(binding.more, getAdapterPosition(), 0);
                }
            });

        }
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        ViewFolderItemBinding binding;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Folder rows send viewId 1 while file rows send 0, so a single listener can
                    // tell the two kinds apart.
                    onRecyclerItemClick.onItemClick(getAdapterPosition(), 1);
                }
            });

            binding.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerItemClick.onMoreClick(binding.more, getAdapterPosition(), 1);
                }
            });
        }
    }
}

/*
 * Flattens the categories into one list of header and template rows for a RecyclerView.
 * getItemViewType picks the row type from the object's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the row back to bind it. Only template rows react to
 * taps, handing their TemplateName to the callback.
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
import com.ixlevex.mindmapping.databinding.ViewTemplateBinding;
import com.ixlevex.mindmapping.databinding.ViewTemplateHeaderBinding;
import com.ixlevex.mindmapping.model.TemplateModel;

import java.util.ArrayList;

/**
 * One header row per category, followed by a row for each of its templates.
 */
public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * TemplateModel headers and TemplateName rows mixed in display order; position i is
     * rows.get(i).
     */
    ArrayList<Object> rows = new ArrayList<>();
    OnRecyclerItemClick onRecyclerItemClick;

    public TemplateAdapter(Context context, ArrayList<TemplateModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.onRecyclerItemClick = onRecyclerItemClick;
        // For category A with 2 templates and B with 1, rows becomes A, a1, a2, B, b1: 5 items,
        // with headers at 0 and 3.
        for (TemplateModel templateModel : arrayList) {
            rows.add(templateModel);
            rows.addAll(templateModel.getTemplateNames());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is a template row, anything else a category header.
        if (viewType == 1)
            return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.view_template, parent, false));
        else
            return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.view_template_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TemplateHolder) {
            ((TemplateHolder) holder).binding.setModel((TemplateModel.TemplateName) rows.get(position));
            ((TemplateHolder) holder).binding.executePendingBindings();
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.setModel((TemplateModel) rows.get(position));
            ((HeaderHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the holder chosen in onCreateViewHolder and the casts in
        // onBindViewHolder, or binding fails on a cast.
        return rows.get(position) instanceof TemplateModel.TemplateName ? 1 : 0;
    }

    public interface OnRecyclerItemClick {
        public void onItemClick(TemplateModel.TemplateName templateName);
    }

    public class TemplateHolder extends RecyclerView.ViewHolder {
        ViewTemplateBinding binding;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The row is read at tap time, so the name matches the holder's current position.
            itemView.setOnClickListener(v -> onRecyclerItemClick.onItemClick((TemplateModel.TemplateName) rows.get(getAdapterPosition())));
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        ViewTemplateHeaderBinding binding;

        /**
         * Headers get no click listener, so tapping one does nothing.
         */
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

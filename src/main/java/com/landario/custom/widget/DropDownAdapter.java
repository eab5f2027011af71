/*
 * Feeds a list of strings to a RecyclerView, one row per string, and reports row taps to an
 * optional OnItemClickListener as the row's index. The adapter keeps the list reference it is
 * given and reads its size and items each time the RecyclerView asks.
 */
package com.landario.custom.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.commonlibrary.databinding.RecyclerPopupItemBinding;

import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.PopupItemViewHolder> {
    private List<String> items;
    private Context context;
    private OnItemClickListener itemClickListener;

    public DropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * With no listener set the tap is dropped; the view argument is not used.
     */
    private void dispatchItemClick(int position, View view){
        if(itemClickListener != null){
            itemClickListener.onClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PopupItemViewHolder holder, int position) {
        holder.binding.tvName.setText(items.get(position));
        // The lambda keeps the position from this bind, so a tap reports that index until the row
        // is bound again.
        holder.binding.llMain.setOnClickListener((view) -> dispatchItemClick(position, view));
    }

    @NonNull
    @Override
    public PopupItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since RecyclerView adds
        // the row itself.
        final RecyclerPopupItemBinding binding = RecyclerPopupItemBinding.inflate(LayoutInflater.from(context),
                parent, false);
        return new PopupItemViewHolder(binding);
    }

    class PopupItemViewHolder extends RecyclerView.ViewHolder {
        RecyclerPopupItemBinding binding;

        public PopupItemViewHolder(RecyclerPopupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

}

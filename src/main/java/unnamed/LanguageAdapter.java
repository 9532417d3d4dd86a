/*
 * Binds LanguageItem rows from the public items list. LanguageItemClickListener changes the
 * selected flags in that list and then calls refresh. Each bind reads the item's current flag, so
 * after a refresh the check mark shows only on rows whose flag is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.R;

import java.util.ArrayList;

/**
 * Rows of the language screen: each shows its name and, when selected, the check mark; a tap
 * goes to the click listener.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    /**
     * Filled and changed from outside, and the adapter keeps no copy, so whoever changes it must
     * call refresh afterwards.
     */
    public final ArrayList<LanguageItem> items = new ArrayList<>();
    public final LanguageItemClickListener listener;

    public LanguageAdapter(LanguageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row, because one tap can change the flags of two rows: the old choice and the
     * new one.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageItem item = this.items.get(position);
        holder.tvLanguageName.setText(item.name);
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not a row
        // is selected.
        holder.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(item.selected);
        // Set again on each bind and capturing this item, so a recycled row reports the item it
        // shows now.
        holder.itemView.setOnClickListener(v -> this.listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvLanguageName;
        public final ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            this.ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }
}

/*
 * Binds a list of ItemFakeIcon to grid cells through ListAdapter, which diffs each submitted list
 * against the last one on a background thread and rebinds only cells whose item changed. Clicks
 * are forwarded by adapter position to the FakeIconClickHandler, which builds and submits the next
 * list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.fakeicon.ItemFakeIcon;

/**
 * Cells of the fake-icon grid: icon, name and the selected mark; a tap goes to the click handler
 * with the cell's position.
 */
public final class FakeIconAdapter extends ListAdapter<ItemFakeIcon, FakeIconAdapter.ViewHolder> {
    public static final DiffUtil.ItemCallback<ItemFakeIcon> DIFF = new DiffUtil.ItemCallback<ItemFakeIcon>() {
        @Override
        public boolean areItemsTheSame(ItemFakeIcon oldItem, ItemFakeIcon newItem) {
            // Identity is the launcher class, so an item whose selected flag flips is treated as
            // the same cell with new contents.
            return oldItem.launcherClass.equals(newItem.launcherClass);
        }

        @Override
        public boolean areContentsTheSame(ItemFakeIcon oldItem, ItemFakeIcon newItem) {
            // Full equality decides rebinding: moving the selection from cell 0 to cell 2 changes
            // only those two items, so just cells 0 and 2 are rebound.
            return oldItem.equals(newItem);
        }
    };

    public final FakeIconClickHandler handler;

    public FakeIconAdapter(FakeIconClickHandler handler) {
        super(DIFF);
        this.handler = handler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fake_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemFakeIcon item = getItem(position);
        holder.ivIcon.setImageResource(item.resIcon);
        holder.tvName.setText(item.name);
        // INVISIBLE keeps the mark's space, so the cell layout does not shift when the selection
        // moves.
        holder.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(item.selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of captured at bind, because unchanged
            // cells are not rebound when lists change; NO_POSITION, seen while an update is
            // pending or the cell is being removed, drops the tap.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                this.handler.onClick(adapterPosition);
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final ImageView ivSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivIcon = itemView.findViewById(R.id.ivIcon);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.ivSelected = itemView.findViewById(R.id.ivSelected);
        }
    }
}

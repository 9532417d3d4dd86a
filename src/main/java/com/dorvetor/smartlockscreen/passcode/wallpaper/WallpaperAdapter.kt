/*
 * Backs a reorderable RecyclerView of wallpaper paths and holds the handlers that an
 * ItemTouchHelper and the cells call. paths is the one list they all change: MoveHandler reorders
 * it in place, and SwipeHandler removes an entry and deletes its row through MyDatabaseHelper.
 * Each handler notifies the adapter of exactly that change, while setPaths replaces the whole
 * list. A path is either an asset Uri or a name under the app's external files directory;
 * pictureOf and modelUrl turn it into what Glide and the detail screen load.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.smartlockscreen.passcode.R
import unnamed.MyDatabaseHelper
import java.io.File

/**
 * The auto-change list: one cell per picture of the database, in rotation order. A long press
 * starts dragging (the new order is saved by the screen's onPause), a swipe removes the picture,
 * a tap previews it.
 */
class WallpaperAdapter(
    private val itemTouchHelper: ItemTouchHelper,
    private val clickHandler: ItemClickHandler,
    private val longClickHandler: ItemLongClickHandler
) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {

    /**
     * Mutable so the nested handlers can edit it in place. Within the class, setPaths is the only
     * code that assigns a new list.
     */
    var paths: MutableList<String> = ArrayList()
        private set

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgWallpaper)
    }

    /**
     * Copies the input, so later changes to the caller's list do not reach the adapter. It then
     * redraws every cell, because the old and new lists are not compared.
     */
    fun setPaths(list: List<String>) {
        paths = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        Glide.with(holder.image).load(pictureOf(context, paths[position])).into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not captured at bind, because drags and swipes
            // shift items without rebinding them. NO_POSITION appears while an item is being
            // removed.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                clickHandler.onClick(holder.image, paths[current])
            }
        }
        // The handler returns true, which consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { longClickHandler.onLongClick(itemTouchHelper, holder) }
    }

    /** Moves the picture at [from] to [to]. */
    class MoveHandler(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        fun onMove(adapter: WallpaperAdapter, from: Int, to: Int): Boolean {
            if (from == to) return false
            // Removing and then inserting shifts the items in between: moving from 0 to 2 in [a,
            // b, c] removes a to give [b, c], then inserts it to give [b, c, a].
            adapter.paths.add(to, adapter.paths.removeAt(from))
            adapter.notifyItemMoved(from, to)
            return true
        }
    }

    /** Removes the picture at [position] from the list and from the database. */
    class SwipeHandler(private val activity: Activity) {
        fun onSwiped(adapter: WallpaperAdapter, position: Int) {
            // Rejects NO_POSITION and stale indexes, so a swipe on an item that is already gone
            // changes nothing.
            if (position !in adapter.paths.indices) return
            val path = adapter.paths.removeAt(position)
            adapter.notifyItemRemoved(position)
            // The database row is deleted after the list and view are updated. use closes the
            // helper afterward, even if the delete throws.
            MyDatabaseHelper(activity).use { it.deleteWallpaper(path) }
        }
    }

    class ItemTouchCallback(
        private val moveHandler: MoveHandler,
        private val swipeHandler: SwipeHandler
    ) : ItemTouchHelper.Callback() {

        /**
         * Drags may go in all four directions, as a grid needs. Swipes left or right remove an
         * item; START and END follow the layout direction.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                ItemTouchHelper.START or ItemTouchHelper.END
            )

        /** Dragging starts from the adapter's long press. */
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = moveHandler.onMove(
            recyclerView.adapter as WallpaperAdapter,
            viewHolder.bindingAdapterPosition,
            target.bindingAdapterPosition
        )

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val adapter = viewHolder.bindingAdapter as? WallpaperAdapter ?: return
            swipeHandler.onSwiped(adapter, viewHolder.bindingAdapterPosition)
        }
    }

    /** A tap shows the picture full screen, without the set button. */
    class ItemClickHandler(private val activity: Activity) {
        fun onClick(view: View, path: String) {
            DetailWallpaperActivity.launcher.launchWithTransition(activity, view, modelUrl(activity, path), false, true)
        }
    }

    class ItemLongClickHandler(@Suppress("UNUSED_PARAMETER") activity: Activity) {
        fun onLongClick(itemTouchHelper: ItemTouchHelper, holder: RecyclerView.ViewHolder): Boolean {
            itemTouchHelper.startDrag(holder)
            return true
        }
    }

    companion object {
        /**
         * A path starting with this prefix is a bundled asset and is used as a Uri. Any other path
         * is taken as relative to getExternalFilesDir(null).
         */
        private const val ASSET_PREFIX = "file:///android_asset/imagebackground"

        /** A bundled picture is loaded by its asset Uri, a downloaded one from the app's external files. */
        fun pictureOf(context: android.content.Context, path: String): Any =
            if (path.startsWith(ASSET_PREFIX)) Uri.parse(path) else File(context.getExternalFilesDir(null), path)

        fun modelUrl(context: android.content.Context, path: String): String =
            if (path.startsWith(ASSET_PREFIX)) path else Uri.fromFile(File(context.getExternalFilesDir(null), path)).toString()
    }
}

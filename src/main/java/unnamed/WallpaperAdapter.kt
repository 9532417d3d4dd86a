/*
 * RecyclerView adapter over a list of picture addresses. setData copies in a new list and redraws
 * every item, and onBindViewHolder loads each address with Glide and wires the tap. The isOnline
 * flag only decides whether http addresses reach Glide as strings.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.smartlockscreen.passcode.R

/**
 * A grid of wallpaper pictures. Online pictures are loaded by their URL, bundled ones
 * (file:///android_asset/...) by Uri. A tap calls [listener] with (offset, position, item view);
 * the picture is getUrl(offset + position).
 */
class WallpaperAdapter(
    private val isOnline: Boolean,
    private val listener: (Int, Int, View) -> Unit
) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {

    private val urls = ArrayList<String>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgWallpaper)
    }

    fun setData(list: ArrayList<String>) {
        urls.clear()
        urls.addAll(list)
        notifyDataSetChanged()
    }

    fun getUrl(index: Int): String = urls[index]

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val url = urls[position]
        val model: Any = if (isOnline && url.startsWith(UrlPrefixes.remotePrefix())) url else Uri.parse(url)
        Glide.with(holder.image).load(model).into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read at tap time because items may have moved since binding; a
            // holder that is no longer bound gives NO_POSITION, and the tap is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                // This adapter always passes an offset of 0, so the tapped picture is
                // getUrl(current).
                listener(0, current, holder.image)
            }
        }
    }
}

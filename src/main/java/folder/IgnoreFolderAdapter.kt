package folder

import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewClicks
import com.dormerex.musicplayer.mp3.audio.player.R

/**
 * The folders excluded from scanning (ScannerIgnoreFolderActivity), one path per row. [setData]
 * replaces the whole list; the caller then refreshes the adapter.
 */
class IgnoreFolderAdapter(folders: List<String>) : RecyclerView.Adapter<IgnoreFolderAdapter.Holder>() {

    private val folders = ArrayList<String>(folders)

    /** Gets the tapped row's position. */
    var onItemClick: ((Int) -> Any?)? = null

    fun setData(folders: List<String>) {
        this.folders.clear()
        this.folders.addAll(folders)
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = AppCompatTextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, parent.resources.displayMetrics).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        row.setTextColor(ContextCompat.getColor(parent.context, R.color.text_primary))
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = folders[position]
        ViewClicks.setOnClick(holder.text) { onItemClick?.invoke(position) }
    }

    class Holder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)
}

package app.ui.list

import android.R as AndroidR
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.library.LanguageOption

/**
 * List with one checked row (the language screen). A row shows the item's display name; tapping it
 * moves the check there and passes the position to [onAction]. The first row starts checked.
 */
class SingleChoiceAdapter(val items: List<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPosition = 0

    var onAction: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val row = CheckedTextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val indicator = TypedValue()
            if (context.theme.resolveAttribute(AndroidR.attr.listChoiceIndicatorSingle, indicator, true)) {
                setCheckMarkDrawable(indicator.resourceId)
            }
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as CheckedTextView
        val item = items[position]
        row.text = (item as? LanguageOption)?.displayName ?: item.toString()
        row.isChecked = position == selectedPosition
        row.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedPosition
            selectedPosition = clicked
            notifyItemChanged(previous)
            notifyItemChanged(clicked)
            onAction?.invoke(clicked)
        }
    }
}

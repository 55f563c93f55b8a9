package app.ui.list

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import feedback.FeedbackOption

/**
 * Choices of the feedback screen, shown as tags laid out in rows (FlowLayoutManager). One option
 * at most is selected: tapping an option selects it and clears the others; tapping the selected
 * one clears it.
 */
class OptionAdapter(val host: FragmentActivity, val items: List<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val metrics = parent.resources.displayMetrics
        val padH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, metrics).toInt()
        val padV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()
        val tag = CheckedTextView(host).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.setMargins(margin, margin, margin, margin)
            }
            gravity = Gravity.CENTER
            setPadding(padH, padV, padH, padV)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return object : RecyclerView.ViewHolder(tag) {}
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = items[position] as FeedbackOption
        val tag = holder.itemView as CheckedTextView
        tag.setText(option.labelRes)
        tag.isChecked = option.selected
        tag.isSelected = option.selected
        tag.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val picked = items[clicked] as FeedbackOption
            val select = !picked.selected
            for (item in items) {
                (item as FeedbackOption).selected = false
            }
            picked.selected = select
            notifyDataSetChanged()
        }
    }
}

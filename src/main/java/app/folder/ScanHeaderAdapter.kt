/*
 * Builds a one-row RecyclerView header in code: onCreateViewHolder makes a centred, padded,
 * full-width text view, and onBindViewHolder fills it with the string resource and wires its tap
 * to onClick.
 */
package app.folder

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One-row header of a list: a full-width text button with [textRes] that runs [onClick] when tapped.
 * The row is built in code.
 */
class ScanHeaderAdapter(@StringRes private val textRes: Int, private val onClick: () -> Unit) :
    RecyclerView.Adapter<ScanHeaderAdapter.Holder>() {

    class Holder(val button: AppCompatTextView) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val button = AppCompatTextView(parent.context)
        /**
         * 12 dp converted to pixels and truncated: at density 2.75 this gives 33 px on every side.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        button.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        button.gravity = Gravity.CENTER
        button.setPadding(padding, padding, padding, padding)
        return Holder(button)
    }

    /**
     * There is always exactly one row, so position is always 0.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.button.setText(textRes)
        // A rebind replaces the earlier listener, so one tap runs onClick once.
        holder.button.setOnClickListener { onClick() }
    }
}

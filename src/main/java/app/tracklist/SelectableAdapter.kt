/*
 * Binds each row from the view model's current displayItems on every call and keeps no copy. A tap
 * flips the row's own BatchData, so the selection lives in those shared objects, not in the views.
 * Rows are recycled, so every bind sets visibility, check state, alpha and the click listener
 * again.
 */
package app.tracklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.SelectionChangedEvent
import app.files.GroupedListViewModel
import app.list.adapter.CheckItemBindingFactory
import app.playlist3.BatchData
import app.recycler.base.BindingAdapter
import app.recycler.base.BindingViewHolder
import app.selection.SelectableListFragment
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import ui.binding.CheckImageRowBinding

/**
 * The rows of a SelectableListFragment: its view model's displayItems, group headers (id -1, shown
 * as a title without check box or cover) and entries with a check box. Tapping an entry flips its
 * select flag and posts a [SelectionChangedEvent]; default-selected entries stay as they are.
 */
@Suppress("UNCHECKED_CAST")
class SelectableAdapter(private val owner: SelectableListFragment) : BindingAdapter<CheckImageRowBinding>(
    owner.requireActivity(),
    CheckItemBindingFactory() as (LayoutInflater, ViewGroup, Boolean) -> CheckImageRowBinding,
) {

    /**
     * This is a getter, not a stored list, so count, bind and click each read whichever list the
     * view model holds at that moment.
     */
    private val items: List<BatchData>
        get() = (owner.viewModel as GroupedListViewModel).displayItems

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding as CheckImageRowBinding
        val item = items[position]
        binding.titleText.text = item.title
        binding.subtitleText.text = item.subTitle
        val isHeader = item.id == -1L
        binding.checkBox.visibility = if (isHeader) View.GONE else View.VISIBLE
        binding.imageView.visibility = if (isHeader) View.GONE else View.VISIBLE
        binding.checkBox.isChecked = item.select
        // The check box only mirrors select and takes no taps itself, so a tap lands on the row.
        binding.checkBox.isClickable = false
        if (isHeader || item.defaultSelect) {
            binding.checkBox.alpha = if (isHeader) 1f else 0.5f
            if (!isHeader) Glide.with(fragment).load(item.coverUrl).placeholder(2131232059).into(binding.imageView)
            // Clearing the listener matters on a recycled row, which may still hold an earlier
            // entry's toggle.
            binding.rootLayout.setOnClickListener(null)
            binding.rootLayout.isClickable = false
        } else {
            Glide.with(fragment).load(item.coverUrl).placeholder(2131232059).into(binding.imageView)
            binding.checkBox.alpha = 1f
            binding.rootLayout.setOnClickListener {
                // The position is read at click time because the row may have moved since binding;
                // NO_POSITION means the row is being removed.
                val index = holder.bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val entry = items[index]
                // For example, select goes from false to true, and notifyItemChanged rebinds only
                // this row, which draws its box checked.
                entry.select = !entry.select
                notifyItemChanged(index)
                EventBus.getDefault().post(SelectionChangedEvent())
            }
        }
    }
}

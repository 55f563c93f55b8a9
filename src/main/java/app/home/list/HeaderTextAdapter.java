/*
 * Adapter with at most one row, showing a string resource in an EmptyStateBinding2 row. headerText
 * is loaded once in the constructor. getItemCount gives 1 while it is non-empty and 0 when it is
 * empty. Each bind writes headerText into emptyText.
 */
package app.home.list;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

import ui.binding.EmptyStateBinding2;

import org.jetbrains.annotations.NotNull;

public final class HeaderTextAdapter extends BindingAdapter<EmptyStateBinding2> {

  @NotNull
  public String headerText;

  public HeaderTextAdapter(
      @NotNull FragmentActivity fragment
  ) {
    super(fragment, EmptyStateBinding2::inflate);
    this.headerText = fragment.getString(2131952260);
  }

  @Override
  public int getItemCount() {
    return !headerText.isEmpty() ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((BindingViewHolder<EmptyStateBinding2>) holder).binding.emptyText.setText(headerText);

  }
}

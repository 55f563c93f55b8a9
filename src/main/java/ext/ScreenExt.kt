package ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.selection.SelectableListFragment
import app.ui.ViewClicks

/** Throttled click listener on the view (see [ViewClicks.setOnClick]). */
fun View.click(action: (View) -> Unit) {
    ViewClicks.setOnClick(this, action)
}

/**
 * The fragment of [cls] the activity already holds (after a re-creation), or a new one made with
 * its no-argument constructor.
 */
fun <T : Fragment> FragmentActivity.findFragment(cls: Class<T>): T =
    supportFragmentManager.fragments.firstOrNull { cls.isInstance(it) }?.let { cls.cast(it) }
        ?: cls.getDeclaredConstructor().newInstance()

/**
 * The storage page (a [SelectableListFragment]) with these arguments that the activity already
 * holds, or a new one carrying them. Pages are told apart by their page-type argument.
 */
fun FragmentActivity.findOrCreateFragment(args: Bundle): Fragment =
    supportFragmentManager.fragments.firstOrNull { fragment ->
        fragment is SelectableListFragment && fragment.arguments?.let { old ->
            old.keySet() == args.keySet() && args.keySet().all { old.get(it) == args.get(it) }
        } == true
    } ?: SelectableListFragment().apply { arguments = args }

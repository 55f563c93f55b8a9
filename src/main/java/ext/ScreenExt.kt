package ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.selection.SelectableListFragment
import app.ui.KeyboardFragments
import app.ui.ViewClicks
import app.util.findFragmentByClass
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity

/** Throttled click listener on the view (see [ViewClicks.setOnClick]). */
fun View.click(action: (View) -> Unit) {
    ViewClicks.setOnClick(this, action)
}

/**
 * The fragment of [cls] the activity already holds (after a re-creation), or a new one (see
 * [findFragmentByClass]).
 */
fun <T : Fragment> FragmentActivity.findFragment(cls: Class<T>): T =
    cls.cast(findFragmentByClass(cls, supportFragmentManager.fragments))!!

/**
 * The storage page with these arguments (see [KeyboardFragments.findOrCreateFragment]); if that
 * one can't be made, a plain [SelectableListFragment] carrying them.
 */
fun SpaceManageActivity.findOrCreateFragment(args: Bundle): Fragment =
    KeyboardFragments.findOrCreateFragment(this, args) ?: SelectableListFragment().apply { arguments = args }

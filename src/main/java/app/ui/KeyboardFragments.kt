/*
 * Shows and hides the soft keyboard through the InputMethodManager and looks up fragments in an
 * activity's or a fragment's manager. The two lookup helpers delegate to findFragmentByClass with
 * either the top-level or the child fragment list. findOrCreateFragment reuses an attached list
 * fragment whose arguments agree with the requested ones and otherwise builds a new one.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.controller.base.BaseControllerActivity
import app.selection.SelectableListFragment
import app.util.findFragmentByClass
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity

/** Keyboard and fragment-lookup helpers the screens call as KeyboardFragments.x. */
object KeyboardFragments {

@JvmStatic
fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the decor view's window token, so it works whichever view holds focus; 0 passes no
    // extra hide flags.
    imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

@JvmStatic
fun showKeyboard(activity: Activity, editText: AppCompatEditText) {
    // The edit text is made focusable in both modes before requestFocus, because an unfocusable
    // view cannot take focus and showSoftInput acts on the focused view.
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
    editText.requestFocus()

    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, 0)
}

/**
 * Searches only fragments added directly to the activity, not those nested inside other fragments.
 */
fun findFragment(activity: BaseControllerActivity<*, *>, cls: Class<*>): Fragment {
    return findFragmentByClass(cls, activity.supportFragmentManager.fragments)
}

fun findChildFragment(fragment: BaseFragment<*, *>, cls: Class<*>): Fragment {
    return findFragmentByClass(cls, fragment.childFragmentManager.fragments)
}

/**
 * Returns an attached [SelectableListFragment] whose arguments equal [args],
 * or a new instance carrying [args]; null if it cannot be created.
 */
fun findOrCreateFragment(activity: SpaceManageActivity, args: Bundle): Fragment? {
    val fragments = activity.supportFragmentManager.fragments
    var matchedFragment: SelectableListFragment? = null
    val iterator = fragments.iterator()
    while (true) {
        if (!iterator.hasNext()) break
        val element = iterator.next()
        // This is an exact class match, so subclasses of SelectableListFragment are skipped.
        if (element.javaClass != SelectableListFragment::class.java) continue

        // Attached fragments without arguments are never reused.
        val existingArgs = element.arguments ?: continue
        var allMatch = true
        // Only the existing fragment's keys are checked, so extra keys in args do not block a
        // match: existing {type=1} matches args {type=1, sort=2}.
        for (key in existingArgs.keySet()) {
            val left = existingArgs.get(key)
            val right = args.get(key)
            // Two nulls count as equal, so a key absent from args matches only when the existing
            // value is null.
            val nonNullMismatch = (left != null && left != right) || (right != null && right != left)
            if (nonNullMismatch) {
                allMatch = false
                break
            }
        }
        if (allMatch) {
            matchedFragment = element as SelectableListFragment
            break
        }
    }

    // newInstance needs an accessible no-argument constructor; if it throws, null is returned and
    // no fragment is made.
    return matchedFragment ?: try {
        (SelectableListFragment::class.java.newInstance() as Fragment).also {
            it.arguments = args
        }
    } catch (ignored: Exception) {
        null
    }
}
}

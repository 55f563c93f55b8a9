package ext

import androidx.fragment.app.Fragment
import app.util.findFragmentByClass

/**
 * The child fragment of [cls] this fragment already holds (after a re-creation), or a new one (see
 * [findFragmentByClass]).
 */
fun <T : Fragment> Fragment.findChildFragment(cls: Class<T>): T =
    cls.cast(findFragmentByClass(cls, childFragmentManager.fragments))!!

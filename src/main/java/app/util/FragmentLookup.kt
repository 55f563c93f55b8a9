package app.util

import androidx.fragment.app.Fragment

/**
 * The first of [fragments] whose class is exactly [cls], or a new instance of [cls] made with its
 * no-argument constructor when none is attached yet.
 */
fun findFragmentByClass(cls: Class<*>, fragments: List<Fragment>): Fragment {
    return fragments.firstOrNull { it.javaClass == cls }
        ?: cls.getDeclaredConstructor().newInstance() as Fragment
}

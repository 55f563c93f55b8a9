package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.findFragmentByClass

/**
 * Top-level form of [KeyboardFragments.findFragment], as the main screen imports it: the
 * activity's fragment of [cls], or a new one.
 */
fun findFragment(activity: FragmentActivity, cls: Class<*>): Fragment =
    findFragmentByClass(cls, activity.supportFragmentManager.fragments)

package app.home

import com.google.android.material.appbar.AppBarLayout
import ui.binding.SettingsBinding

/**
 * Settings tab's app bar: as the bar collapses, the header card fades out, so it is fully visible
 * only while the bar is expanded.
 */
class ResultCallback(private val binding: SettingsBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 (expanded) down to -range (collapsed).
        val collapsed = if (range == 0) 0f else -verticalOffset.toFloat() / range
        binding.header.alpha = 1f - collapsed
    }
}

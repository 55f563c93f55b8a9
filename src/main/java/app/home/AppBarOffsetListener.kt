package app.home

import com.google.android.material.appbar.AppBarLayout
import databinding.FindBinding

/**
 * Discover tab's app bar: as the bar collapses, the full title fades out and the compact title
 * (title1) fades in, so exactly one of them is fully visible at either end of the scroll.
 */
class AppBarOffsetListener(private val binding: FindBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // verticalOffset runs from 0 (expanded) down to -range (collapsed).
        val collapsed = if (range == 0) 0f else -verticalOffset.toFloat() / range
        binding.title.alpha = 1f - collapsed
        binding.title1.alpha = collapsed
    }
}

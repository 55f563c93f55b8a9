package app.init

import app.equalizer.adapter.EqualizerItemAdapter
import equalizer.EqualizerMode

/**
 * Builds the list adapter of HomeFragment on first use of its lazy adapter. Every row of the home
 * list, the ad rows included, is an EqualizerMode, so the fragment's items are handed over as such.
 * kind 0 is the only kind used.
 */
class HomeAdapterInitializer(private val fragment: HomeFragment, private val kind: Int) : () -> EqualizerItemAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): EqualizerItemAdapter =
        EqualizerItemAdapter(fragment.requireActivity(), fragment.items as ArrayList<EqualizerMode>)
}

package app.init

import app.equalizer.adapter.EqualizerItemAdapter
import equalizer.EqualizerMode

/**
 * Builds the list adapter of EqualizerPresetFragment on first use of its lazy adapter. The preset
 * rows and the native ad rows between them are all EqualizerMode items. kind 0 is the only kind
 * used. The adapter's position clicks go to ClickListenerFactory type 0 with this fragment.
 */
class EqualizerAdapterInitializer(private val fragment: EqualizerPresetFragment, private val kind: Int) : () -> EqualizerItemAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): EqualizerItemAdapter =
        EqualizerItemAdapter(fragment.requireActivity(), fragment.items as ArrayList<EqualizerMode>).also {
            // A row's "use" button reports its position to ClickListenerFactory type 0.
            it.onPositionSelected = ClickListenerFactory(0, it, fragment)
        }
}

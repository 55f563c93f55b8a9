/*
 * Builds the equalizer preset list shown in a `RecyclerView`. `initView` fills `items` with
 * fifteen presets plus two native-ad placeholders. `createViewBinding` inflates `library_list` and
 * wraps its `itemList`, and `initData` attaches the lazily built `EqualizerItemAdapter` and
 * forwards scroll events to it. The preset table holds ten gains per preset on API 28 and above
 * and five below it, and every preset is created with the current equalizer. `initView` rebuilds
 * `items` from scratch on each call, so the list never keeps entries from an earlier pass.
 */
package app.init

import app.list.adapter.onListScrolled
import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.equalizer.adapter.EqualizerItemAdapter
import folder.ListItem
import app.playlist4.PlaylistUtils
import app.ui.base.StatusViewModel
import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.R
import equalizer.EqualizerMode
import ui.binding.LibraryListBinding

/**
 * `ClickListenerFactory` type 0 receives an instance of this fragment as `extra` and passes it on
 * through `AlbumByIdQuery` when the effect switch is toggled.
 */
@SuppressLint("NotifyDataSetChanged")
class EqualizerPresetFragment() : BaseFragment<StatusViewModel, LibraryListBinding>(true) {

    /**
     * This holds both preset entries and ad placeholders as `ListItem`, in display order.
     */
    val items = ArrayList<ListItem>()
    /**
     * The adapter is built on the first read of `adapter.value`, which happens in `initData`.
     * `EqualizerAdapterInitializer` receives this fragment and the kind 0.
     */
    val adapter = lazy(EqualizerAdapterInitializer(this, 0))



    override fun initView() {
        // Clearing first keeps repeated `initView` calls from stacking a second copy of every
        // preset and ad.
        items.clear()
        // 1. Get the current state to determine which preset is "applied"
        val currentActivePreset = SongCache.getCurrentEqualizer()
        // It is declared once as `List<EqualizerMode>` so that either SDK branch can assign it
        // exactly once.
        val mutableList2: List<EqualizerMode>

        // 2. Determine list based on OS version (Android 9+ vs Older)
        if (Build.VERSION.SDK_INT >= 28) {
            // Each preset has ten gains. Flat is all zeros, and Bass Boost raises only the first
            // four values (6, 4, 6, 2). Ids 16 to 30 are passed in the same order as in the
            // five-value table below.
            mutableList2 = arrayListOf(
                // Category: Clarity (CLA)
                app.equalizer.engine.PresetFactory.createPreset(16, R.string.preset_clarity_sound, R.string.preset_clear_high_vocals_sharp_clean_vocals, currentActivePreset, arrayOf(0, 0, 0, 0, 0, 0, -6, -6, -6, -7),"CLA",R.drawable.preset_cla),
                // Category: Dance (DAN)
                app.equalizer.engine.PresetFactory.createPreset(17, R.string.preset_dance, R.string.preset_boosted_bass_and_highs_ideal_for_dance_music, currentActivePreset, arrayOf(8, 6, 2, 0, 0, -4, -6, -6, 0, 0),"DAN",R.drawable.preset_dan),
                // Category: Flat (FLT) - 0dB
                app.equalizer.engine.PresetFactory.createPreset(18, R.string.preset_flat, R.string.preset_for_neutral_sound_without_coloring, currentActivePreset, arrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0),"FLT",R.drawable.preset_flt),
                // Category: Jazz (JAZ)
                app.equalizer.engine.PresetFactory.createPreset(19, R.string.preset_jazz, R.string.preset_for_getting_hot_bass_sound, currentActivePreset, arrayOf(3, 3, 1, 2, -1, -1, 0, 1, 2, 4),"JAZ",R.drawable.preset_jaz ),
                // Category: Pop (POP)
                app.equalizer.engine.PresetFactory.createPreset(20, R.string.preset_pop, R.string.preset_boosted_vocals_and_bright_tones_ideal_for_pop_music, currentActivePreset, arrayOf(-1, 0, 0, 1, 4, 3, 1, 0, -1, 1),"POP",R.drawable.preset_pop ),
                // Category: Rock (RCK)
                app.equalizer.engine.PresetFactory.createPreset(21, R.string.preset_rock, R.string.preset_optimized_for_heavy_drums_guitars_and_vocals, currentActivePreset, arrayOf(5, 2, -3, -6, -3, 3, 6, 8, 8, 8),"RCK",R.drawable.preset_rck),
                // Category: Soundtrack (OST)
                app.equalizer.engine.PresetFactory.createPreset(22, R.string.preset_soundtrack, R.string.preset_perfect_for_watching_movies, currentActivePreset, arrayOf(-4, 0, 5, 6, 7, 6, 3, 2, 1, 0),"OST",R.drawable.preset_ost),
                // Category: Bass Boost (BAS)
                app.equalizer.engine.PresetFactory.createPreset(23, R.string.preset_bass_boost, R.string.preset_emphasize_in_low_frequencies, currentActivePreset, arrayOf(6, 4, 6, 2, 0, 0, 0, 0, 0, 0),"BAS",R.drawable.preset_bas ),
                // Category: Treble Boost (TRE)
                app.equalizer.engine.PresetFactory.createPreset(24, R.string.preset_treble_boost, R.string.preset_highlight_high_frequencies, currentActivePreset, arrayOf(9, 9, 9, 5, 0, 4, 11, 11, 11, 11),"TRE",R.drawable.preset_tre ),
                // Category: Hip-Hop (HMT)
                app.equalizer.engine.PresetFactory.createPreset(25, R.string.preset_hip_hop, R.string.preset_the_most_suitable_for_hip_hop_music, currentActivePreset, arrayOf(-2, 5, 4, -2, -2, -1, 2, 3, 1, 4),"HMT",R.drawable.preset_hmt),
                // Category: Studio (STG)
                app.equalizer.engine.PresetFactory.createPreset(26, R.string.preset_studio, R.string.preset_the_neutral_frequency_response_is_suitable_for_professional_audio_recording, currentActivePreset, arrayOf(10, 10, 5, -5, -3, 2, 8, 10, 11, 12),"STG",R.drawable.preset_stg),
                // Category: General (GEN)
                app.equalizer.engine.PresetFactory.createPreset(27, R.string.preset_general_music, R.string.preset_universal_music_preset, currentActivePreset, arrayOf(2, 0, -2, -4, -2, 2, 5, 7, 8, 9),"GEN",R.drawable.preset_gen ),
                // Category: Blues (BLU)
                app.equalizer.engine.PresetFactory.createPreset(28, R.string.preset_blues, R.string.preset_suitable_for_blues_guitar_soft_and_warm, currentActivePreset, arrayOf(2, 6, 4, 0, -2, -1, 2, 2, 1, 3),"BLU",R.drawable.preset_blu),
                // Category: Folk (FLK)
                app.equalizer.engine.PresetFactory.createPreset(29, R.string.preset_folk, R.string.preset_for_acoustic_instruments_expanding_the_range_with_just_a_few_songs, currentActivePreset, arrayOf(0, 3, 0, 0, 1, 4, 5, 3, 0, 1),"FLK",R.drawable.preset_flk),
                // Category: Country (GTH)
                app.equalizer.engine.PresetFactory.createPreset(30, R.string.preset_country, R.string.preset_emphasize_in_highs_and_lows, currentActivePreset, arrayOf(6, 6, 0, 0, 0, 0, 0, 0, 6, 6),"GTH",R.drawable.preset_gth)
            )
        } else {
            // Below API 28, each preset carries five gains instead of ten. For example, Country's
            // (6, 6, 0, 0, 0, 0, 0, 0, 6, 6) becomes (6, 0, 0, 0, 6). Ids, texts, codes and icons
            // match the other table, so only the gain arrays differ.
            mutableList2 = arrayListOf(
                // Category: Clarity (CLA)
                app.equalizer.engine.PresetFactory.createPreset(16, R.string.preset_clarity_sound, R.string.preset_clear_high_vocals_sharp_clean_vocals, currentActivePreset, arrayOf(0, 0, 0, -6, -7), "CLA",R.drawable.preset_cla),
                // Category: Dance (DAN)
                app.equalizer.engine.PresetFactory.createPreset(17, R.string.preset_dance, R.string.preset_boosted_bass_and_highs_ideal_for_dance_music, currentActivePreset, arrayOf(8, 2, 0, -6, 0), "DAN",R.drawable.preset_dan),
                // Category: Flat (FLT)
                app.equalizer.engine.PresetFactory.createPreset(18, R.string.preset_flat, R.string.preset_for_neutral_sound_without_coloring, currentActivePreset, arrayOf(0, 0, 0, 0, 0), "FLT",R.drawable.preset_flt),
                // Category: Jazz (JAZ)
                app.equalizer.engine.PresetFactory.createPreset(19, R.string.preset_jazz, R.string.preset_for_getting_hot_bass_sound, currentActivePreset, arrayOf(3, 1, -1, 1, 4), "JAZ",R.drawable.preset_jaz ),
                // Category: Pop (POP)
                app.equalizer.engine.PresetFactory.createPreset(20, R.string.preset_pop, R.string.preset_boosted_vocals_and_bright_tones_ideal_for_pop_music, currentActivePreset, arrayOf(0, 0, 4, 1, 1), "POP",R.drawable.preset_pop),
                // Category: Rock (RCK)
                app.equalizer.engine.PresetFactory.createPreset(21, R.string.preset_rock, R.string.preset_optimized_for_heavy_drums_guitars_and_vocals, currentActivePreset, arrayOf(2, -3, 3, 8, 8), "RCK",R.drawable.preset_rck),
                // Category: Soundtrack (OST)
                app.equalizer.engine.PresetFactory.createPreset(22, R.string.preset_soundtrack, R.string.preset_perfect_for_watching_movies, currentActivePreset, arrayOf(0, 5, 7, 2, 0), "OST",R.drawable.preset_ost),
                // Category: Bass Boost (BAS)
                app.equalizer.engine.PresetFactory.createPreset(23, R.string.preset_bass_boost, R.string.preset_emphasize_in_low_frequencies, currentActivePreset, arrayOf(6, 6, 0, 0, 0), "BAS",R.drawable.preset_bas),
                // Category: Treble Boost (TRE)
                app.equalizer.engine.PresetFactory.createPreset(24, R.string.preset_treble_boost, R.string.preset_highlight_high_frequencies, currentActivePreset, arrayOf(9, 0, 4, 11, 11), "TRE",R.drawable.preset_tre),
                // Category: Hip-Hop (HMT)
                app.equalizer.engine.PresetFactory.createPreset(25, R.string.preset_hip_hop, R.string.preset_the_most_suitable_for_hip_hop_music, currentActivePreset, arrayOf(5, 4, -2, 2, 4), "HMT",R.drawable.preset_hmt),
                // Category: Studio (STG)
                app.equalizer.engine.PresetFactory.createPreset(26, R.string.preset_studio, R.string.preset_the_neutral_frequency_response_is_suitable_for_professional_audio_recording, currentActivePreset, arrayOf(10, 5, 2, 10, 12), "STG",R.drawable.preset_stg),
                // Category: General (GEN)
                app.equalizer.engine.PresetFactory.createPreset(27, R.string.preset_general_music, R.string.preset_universal_music_preset, currentActivePreset, arrayOf(0, -2, 2, 8, 9), "GEN",R.drawable.preset_gen),
                // Category: Blues (BLU)
                app.equalizer.engine.PresetFactory.createPreset(28, R.string.preset_blues, R.string.preset_suitable_for_blues_guitar_soft_and_warm, currentActivePreset, arrayOf(6, 4, -1, 2, 3), "BLU",R.drawable.preset_blu),
                // Category: Folk (FLK)
                app.equalizer.engine.PresetFactory.createPreset(29, R.string.preset_folk, R.string.preset_for_acoustic_instruments_expanding_the_range_with_just_a_few_songs, currentActivePreset, arrayOf(3, 0, 1, 3, 1), "FLK",R.drawable.preset_flk),
                // Category: Country (GTH)
                app.equalizer.engine.PresetFactory.createPreset(30, R.string.preset_country, R.string.preset_emphasize_in_highs_and_lows, currentActivePreset, arrayOf(6, 0, 0, 0, 6), "GTH",R.drawable.preset_gth)
            )
        }

        // -----------------------------------------------------------
        // Insert Ad Native at index 4
        // -----------------------------------------------------------
        val adNative = EqualizerMode(0, 0, 0, false, arrayOf<Int>(), "",0)
        // The placeholder is an `EqualizerMode` with blank values and no gains, so it fits the
        // list's element type. `viewType` 1 and its placement name are what set it apart from
        // preset rows.
        adNative.viewType = 1
        adNative.placement = "home_list_native"

        // The first placeholder goes in at index 4, after the first four presets.
        val listWithTopAd = PlaylistUtils.insertItemAt(
            mutableList2,
            adNative,
            4
        )

        // -----------------------------------------------------------
        // Insert Ad Native at index 15
        // -----------------------------------------------------------
        val adNative2 = EqualizerMode(0, 0, 0, false, arrayOf<Int>(), "",0)
        // The second slot uses a separate object with its own placement name, so the two ad slots
        // stay independent.
        adNative2.viewType = 1
        adNative2.placement = "home_list_native2"

        // Index 15 is counted in `listWithTopAd`, which already holds the first placeholder.
        // Fifteen presets plus that ad make 16 entries, so index 15 sits just before the last
        // preset.
        val finalList = PlaylistUtils.insertItemAt(listWithTopAd, adNative2, 15)

        // Add to main list
        items.addAll(finalList)
    }



    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LibraryListBinding {
        // The view is inflated with no parent and without attaching, so the root comes back as a
        // detached view tree.
        val root = layoutInflater.inflate(R.layout.library_list, null, false)

        // This looks for the `RecyclerView` with id `itemList` among the root's descendants.
        val itemList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.itemList)

        // A missing `itemList` fails at once with its resource name in the message, instead of
        // producing a binding that holds a null list.
        if (itemList == null) {
            val missingId = root.getResources().getResourceName(R.id.itemList)
            throw NullPointerException("Missing required view with ID: ${missingId}")
        }

        // The layout root must be a `ConstraintLayout`; any other root type makes this cast throw.
        return LibraryListBinding(root as ConstraintLayout, itemList)
    }

    override fun initData() {
        val b = binding
        // Reading `adapter.value` here creates the adapter if nothing has read it before.
        val a = adapter.value as EqualizerItemAdapter
        b.itemList.adapter = a
        b.itemList.layoutManager = LinearLayoutManager(activity)
        // With no item animator, data changes redraw rows without the default change animations.
        b.itemList.itemAnimator = null
        b.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // This returns the instance already created in `initData`, not a new adapter.
                val adAdapter = adapter.value as EqualizerItemAdapter

                // Every scroll callback, in either direction and for any delta, reaches
                // `onListScrolled` on that one adapter.
                adAdapter.onListScrolled()
            }
        })
    }


}

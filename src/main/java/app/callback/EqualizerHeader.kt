package app.callback

import android.widget.ImageView
import android.widget.TextView
import com.dormerex.musicplayer.mp3.audio.player.R
import ui.binding.FragmentEqualizerBinding

/*
 * The equalizer page's preset header (MultiActionHandler kind 5): the preset icon, name, message
 * and premium badge, found in the page's view by their ids. While the page's layout holds no such
 * header the lookups fail, and kind 5 drops the update (it catches every exception).
 */

val FragmentEqualizerBinding.ivEqualizer: ImageView
    get() = root.findViewById(R.id.iv_equalizer)

val FragmentEqualizerBinding.tvEqualizerName: TextView
    get() = root.findViewById(R.id.tv_equalizer_name)

val FragmentEqualizerBinding.tvEqualizerMsg: TextView
    get() = root.findViewById(R.id.tv_equalizer_msg)

val FragmentEqualizerBinding.tvPremium: TextView
    get() = root.findViewById(R.id.tv_premium)

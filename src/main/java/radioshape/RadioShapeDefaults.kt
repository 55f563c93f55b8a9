package radioshape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeRadioGroup, read from its styleable. */
class RadioShapeDefaults : ShapeDefaults(R.styleable.ShapeRadioGroup)

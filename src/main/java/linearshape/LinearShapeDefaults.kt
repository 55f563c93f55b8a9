package linearshape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeLinearLayout, read from its styleable. */
class LinearShapeDefaults : ShapeDefaults(R.styleable.ShapeLinearLayout)

package textshape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeTextView, read from its styleable. */
class TextShapeDefaults : ShapeDefaults(R.styleable.ShapeTextView)

package edittextshape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeEditText, read from its styleable. */
class EditTextShapeDefaults : ShapeDefaults(R.styleable.ShapeEditText)

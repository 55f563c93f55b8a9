package constraintshape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeConstraintLayout, read from its styleable. */
class ConstraintShapeDefaults : ShapeDefaults(R.styleable.ShapeConstraintLayout)

package imageshape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeImageView, read from its styleable. */
class ImageShapeDefaults : ShapeDefaults(R.styleable.ShapeImageView)

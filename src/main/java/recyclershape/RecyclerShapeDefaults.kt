package recyclershape

import com.dormerex.musicplayer.mp3.audio.player.framework.R
import shapebuilder.ShapeDefaults

/** The shape attributes of ShapeRecyclerView, read from its styleable. */
class RecyclerShapeDefaults : ShapeDefaults(R.styleable.ShapeRecyclerView)

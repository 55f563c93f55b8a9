package app.db.schema

import vd.TypeTokenHelper

/**
 * Subclassing fixes the type argument List<Long?>?, so it stays readable after erasure.
 */
class LongListTypeToken : TypeTokenHelper<List<Long?>?>()

package app.db.schema

import vd.TypeTokenHelper

/**
 * Subclassing fixes the type argument List<String?>?, so it stays readable after erasure.
 */
class StringListTypeToken : TypeTokenHelper<List<String?>?>()

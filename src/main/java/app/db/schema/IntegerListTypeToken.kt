package app.db.schema

import vd.TypeTokenHelper

/**
 * Subclassing fixes the type argument List<Int?>?, so it stays readable after erasure.
 */
class IntegerListTypeToken : TypeTokenHelper<List<Int?>?>()

package app.ui

import app.types.TypeTokenHelper

/**
 * Adds no members; it only fixes TypeTokenHelper's type argument to Any?.
 */
class BaseObjectHolder : TypeTokenHelper<Any?>() {
}

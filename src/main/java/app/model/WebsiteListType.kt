package app.model

import ads3.AdEntity
import typetoken.TypeTokenHelper

/**
 * Type holder for a nullable list of nullable AdEntity values.
 */
class WebsiteListType : TypeTokenHelper<List<AdEntity?>?>()

package app.model

/**
 * The "img_front" placement's config as the foreground (return-to-app) ad screen holds it.
 */
class FrontAdHolder(@JvmField val config: AdConfig)

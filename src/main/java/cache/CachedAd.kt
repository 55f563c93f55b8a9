package cache

/**
 * One entry of [AdCache]: an ad keyed by its debug tag, when it was first registered and when its
 * load time was reported (null until then).
 */
class CachedAd {
    var key: String = ""
    var timestamp: Long? = null
    var payload: Long? = null
}

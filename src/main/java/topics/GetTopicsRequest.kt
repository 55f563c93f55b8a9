package topics

class GetTopicsRequest(
    /** Sdk name of the requesting Ads Sdk.  */
    val adsSdkName: String = "",

    /** Whether this request should be recorded as an observation. */
    val shouldRecordObservation: Boolean = false,
) {
    /**
     * Two requests are equal only when both the SDK name and the observation flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTopicsRequest) return false
        return adsSdkName == other.adsSdkName &&
            shouldRecordObservation == other.shouldRecordObservation
    }

    /**
     * Mixes both fields so requests that are equal hash equally, e.g. hash = name.hashCode() * 31
     * + flag hash.
     */
    override fun hashCode(): Int {
        val hash = adsSdkName.hashCode() * 31
        return shouldRecordObservation.hashCode() + hash
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }

    class Builder
}

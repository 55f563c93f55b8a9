package app.ads5

/**
 * The ad config response, as saved under "data0" and bundled in the asset: strategy groups with
 * their ad units, the price ratio, and encrypted extras keyed by network type.
 * AdConfigLoader.buildConfig turns it into AdSettings.
 */
class AdResult {
    var code: Int = 0
    var data: Data? = null

    class Data {
        var groups: List<Group>? = null
        var ratioConfig: RatioConfig? = null
        var extras: List<Extra>? = null
    }

    class Group {
        var name: String = ""
        var weight: Int = 0
        var priority: Int = 0
        var interval: Long = 0
        var units: List<UnitInfo>? = null
    }

    class UnitInfo {
        var adUnitId: String = ""
        var timeout: Long = 0
        var kind: Int = 0
        var bidFlag: Int = 0
        var autoLoadFlag: Int = 0
        var networkType: Int = 0
        var price: Double = 0.0
    }

    class RatioConfig {
        var ratio: Double = 1.0
    }

    /** An encrypted value (Base64 AES) for one network type: 6, 20, 22 or 26. */
    class Extra {
        var type: Int = 0
        var value: String = ""
    }
}

/*
 * Holds an ad configuration read from JSON by Gson, with each field bound by @SerializedName to
 * the key of the same name and exposed only through a getter. Gson builds the object with the
 * no-argument constructor before filling fields, so the initializers are the values that stay when
 * a key is absent from the JSON. The fields are val, so no method of the class changes them after
 * parsing.
 */
package ads3

import com.google.gson.annotations.SerializedName

class AdEntity {

    @SerializedName("regMin")
    private val regMin = 0

    @SerializedName("regMax")
    private val regMax = 999

    @SerializedName("enable")
    private val enable = 1

    @SerializedName("refresh")
    private val refresh = 1

    @SerializedName("cd")
    private val cd = 1

    @SerializedName("splash")
    private val splash = 1

    @SerializedName("interbind")
    private val interbind = 1

    @SerializedName("nativebind")
    private val nativebind = 1

    fun getCd(): Int {
        return this.cd
    }

    fun getEnable(): Int {
        return this.enable
    }

    fun getInterBind(): Int {
        return this.interbind
    }

    fun getNativeBind(): Int {
        return this.nativebind
    }

    fun getRefresh(): Int {
        return this.refresh
    }

    fun getRegMax(): Int {
        return this.regMax
    }

    fun getRegMin(): Int {
        return this.regMin
    }

    fun getSplash(): Int {
        return this.splash
    }

    override fun toString(): String {
        val regMinValue = this.regMin
        val regMaxValue = this.regMax
        val enableValue = this.enable
        val refreshValue = this.refresh
        val cdValue = this.cd
        val splashValue = this.splash
        val interbindValue = this.interbind
        val nativebindValue = this.nativebind
        // The labels interBind and nativeBind differ in case from the JSON keys interbind and
        // nativebind, so this text cannot be matched against the raw JSON key by key.
        val s = "AdEntity(regMin=" + regMinValue + ", regMax=" + regMaxValue + ", enable=" + enableValue + ", refresh=" + refreshValue + ", cd=" + cdValue + ", splash=" + splashValue + ", interBind=" + interbindValue + ", nativeBind=" + nativebindValue + ")"
        return s
    }
}

// Stand-in for an internal of Guava that a copied branch calls: InternetDomainName's private
// publicSuffixIndex, parts and JOINER, worked out through its public API (parts(), publicSuffix()).
package ob

import com.google.common.base.Joiner
import com.google.common.net.InternetDomainName

class DomainName(domain: String) {
    private val real: InternetDomainName = InternetDomainName.from(domain)

    /** The normalized name. */
    val name: String = real.toString()

    /** The labels, left to right. */
    val parts: List<String> = real.parts()

    /** Index in [parts] where the public suffix starts; -1 when there is none. */
    fun publicSuffixIndex(): Int {
        val suffix = real.publicSuffix() ?: return -1
        return parts.size - suffix.parts().size
    }

    companion object {
        @JvmField
        val JOINER: Joiner = Joiner.on('.')
    }
}

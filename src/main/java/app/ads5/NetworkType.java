package app.ads5;

/**
 * Connection categories. NT_UNKNOWN means the type could not be determined, while NT_NO means
 * there is no connection at all.
 */
public enum NetworkType {
    /** The connection type is wired Ethernet. */
    NT_ETHERNET,

    /** The connection type is Wi-Fi. */
    NT_WIFI,

    /** The connection type is 5G. */
    NT_5G,

    /** The connection type is 4G. */
    NT_4G,

    /** The connection type is 3G. */
    NT_3G,

    /** The connection type is 2G. */
    NT_2G,

    /** The connection type is Virtual Private Network (VPN). */
    NT_VPN,

    /** The connection type is unknown. */
    NT_UNKNOWN,

    /** There is no network connection. */
    NT_NO
}

/*
 * Looks up a device MAC address by trying three sources in turn and stops at the first result that
 * isValidMac accepts. The sources are the wlan0 interface, then the interface of the first
 * non-loopback IPv4 address, then WifiManager. Each stage starts from the placeholder
 * 02:00:00:00:00:00, which isValidMac always rejects, so a failed or thrown stage cannot pass its
 * value to the next check. The caller's exclusion list goes to every check, and an empty string is
 * returned when all three stages fail.
 */
package app.analytics2;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class DeviceMacs {

    /**
     * Returns the first usable MAC address: from wlan0, then from the interface of the first
     * non-loopback IPv4 address, then from WifiManager; empty if none passes {@link #isValidMac}.
     */
    public static String getMacAddress(Context ctx, String... ignored) {
        // Starting at the placeholder means that if no wlan0 interface exists or the enumeration
        // throws, the validity check below fails and the next source is tried.
        String mac = "02:00:00:00:00:00";
        try {
            // 1) "wlan0" interface
            Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
            while (nets.hasMoreElements()) {
                NetworkInterface iface = nets.nextElement();
                if (iface != null && iface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] bytes = iface.getHardwareAddress();
                    if (bytes != null && bytes.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : bytes) {
                            // Formatter treats a Byte as unsigned for %x, so each byte becomes two
                            // lowercase hex digits plus a colon: bytes 0x0a and 0xab give
                            // "0a:ab:".
                            sb.append(String.format("%02x:", b));
                        }
                        // Drops the trailing colon, so "0a:ab:" becomes "0a:ab"; the break keeps
                        // the first wlan0 interface that has a hardware address.
                        mac = sb.substring(0, sb.length() - 1);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(mac, ignored)) {
            return mac;
        }
        // Resetting here keeps a rejected wlan0 value, for example one in the exclusion list, from
        // being returned by this stage when it finds nothing.
        mac = "02:00:00:00:00:00";

        // 2) fallback to any IPv4 interface
        try {
            Enumeration<NetworkInterface> en0 = NetworkInterface.getNetworkInterfaces();
            InetAddress inetAddr = null;
            while (en0.hasMoreElements()) {
                NetworkInterface iface = en0.nextElement();
                if (!iface.isUp()) continue;
                Enumeration<InetAddress> addrs = iface.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    // A colon in the host text marks an IPv6 literal, so only non-loopback IPv4
                    // addresses qualify; the break below then stops at the first interface that
                    // has one.
                    if (!addr.isLoopbackAddress()
                            && addr.getHostAddress().indexOf(':') < 0) {
                        inetAddr = addr;
                        break;
                    }
                }
                if (inetAddr != null) break;
            }
            if (inetAddr != null) {
                // The interface is looked up again from the chosen address, and its hardware
                // address is formatted the same way as in the wlan0 stage.
                NetworkInterface iface2 = NetworkInterface.getByInetAddress(inetAddr);
                if (iface2 != null) {
                    byte[] bytes2 = iface2.getHardwareAddress();
                    if (bytes2 != null && bytes2.length > 0) {
                        StringBuilder sb2 = new StringBuilder();
                        for (byte b : bytes2) {
                            sb2.append(String.format("%02x:", b));
                        }
                        mac = sb2.substring(0, sb2.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(mac, ignored)) {
            return mac;
        }
        mac = "02:00:00:00:00:00";

        // 3) WifiManager fallback
        try {
            // The WifiInfo value is used as is, without the lowercase reformatting of the earlier
            // stages.
            WifiManager wifi = (WifiManager)
                    ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    String w = info.getMacAddress();
                    if (!TextUtils.isEmpty(w)) {
                        mac = w;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(mac, ignored)) {
            return mac;
        }

        // Reached only when none of the three stages gave an address that isValidMac accepts.
        return "";
    }

    /**
     * Checks whether `mac` is not default and not in exclusion list.
     */
    public static boolean isValidMac(String mac, String... exclude) {
        // Null or empty input and the placeholder are rejected before the exclusion list is
        // consulted.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        if ("02:00:00:00:00:00".equals(mac)) {
            return false;
        }
        if (exclude.length == 0) {
            return true;
        }
        // The comparison is exact and case-sensitive, and null entries are skipped: excluding
        // "0A:AB" does not reject "0a:ab".
        for (String bad : exclude) {
            if (bad != null && bad.equals(mac)) {
                return false;
            }
        }
        return true;
    }
}

package app.core;

import android.util.Patterns;

/**
 * Checks the host to ping typed in the settings: an IPv4 address or a domain name.
 */
public final class HostValidator {

    public static boolean isValid(String host) {
        // Android's DOMAIN_NAME pattern also accepts IPv4 addresses; null is invalid.
        return host != null && Patterns.DOMAIN_NAME.matcher(host).matches();
    }
}

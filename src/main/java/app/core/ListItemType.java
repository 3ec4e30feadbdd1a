package app.core;

/**
 * Row kinds of the networks list: a network alone under its SSID, the header of several access
 * points sharing one SSID, or one of those access points shown under an expanded header.
 */
public enum ListItemType {
    SINGLE,
    /**
     * Header row only; its access points follow as CHILD rows when expanded.
     */
    GROUP,
    CHILD
}

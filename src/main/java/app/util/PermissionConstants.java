/*
 * Holds the request code used for location permission requests.
 */
package app.util;

public class PermissionConstants {
    public static final int LOCATION_REQUEST = 1001;
}

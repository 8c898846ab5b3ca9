/*
 * Static status text and code shared across the process; the code starts at -1.
 */
package app.event;

public final class SdkStatus {
    public static String status = "";
    public static int statusCode = -1;
}

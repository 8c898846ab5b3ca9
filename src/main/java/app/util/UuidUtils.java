/*
 * Returns a random UUID's 32 hex characters with its hyphens removed.
 */
package app.util;

import java.util.UUID;

public class UuidUtils {
    public static String randomUuid() {
        String uuid = UUID.randomUUID().toString();

        uuid = uuid.replace("-", "");

        return uuid;
    }
}

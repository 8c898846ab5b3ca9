/*
 * Supplies UUID strings through a SingletonHolder whose create method calls UUID.randomUUID;
 * generateUuid returns the holder's get result.
 */
package app.event;

import java.util.UUID;

public class UuidGenerator {

    public static SingletonHolder<String> uuidGenerator = new SingletonHolder<String>() {
        @Override
        public String create(Object[] args) {
            return UUID.randomUUID().toString();
        }
    };

    public static String generateUuid() {
        return uuidGenerator.get();
    }
}

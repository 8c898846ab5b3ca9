/*
 * canHandle filters by target class; a null result passes the value to the next codec.
 */
package json.codec;

import java.lang.reflect.Type;

public interface Deserializer {
    boolean canHandle(Class<?> cls);

    Object deserialize(Object object, Type type);
}

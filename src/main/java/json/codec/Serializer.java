/*
 * canHandle filters by runtime class; a null result passes the object to the next serializer.
 */
package json.codec;

public interface Serializer {
    boolean canHandle(Class<?> cls);

    Object serialize(Object obj);
}

/*
 * Maps a Date to its epoch milliseconds and back.
 */
package json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public class DateCodec implements Deserializer, Serializer {
    @Override
    public boolean canHandle(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        // The incoming value must be a Long; any other type throws ClassCastException.
        return new Date((Long) object);
    }

    @Override
    public Object serialize(Object object) {
        return ((Date) object).getTime();
    }
}

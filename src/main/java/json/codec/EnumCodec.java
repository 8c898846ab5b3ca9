/*
 * Writes an enum as its constant name and reads it back by name, so renaming a constant breaks
 * stored values.
 */
package json.codec;

import java.lang.reflect.Type;

public class EnumCodec implements Deserializer, Serializer {
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public boolean canHandle(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Object deserialize(Object object, Type type) {
        // An unknown name throws IllegalArgumentException from Enum.valueOf.
        return Enum.valueOf((Class) type, object.toString());
    }

    @Override
    public Object serialize(Object object) {
        return ((Enum<?>) object).name();
    }
}

/*
 * Returns values unchanged in both directions for the classes h.a.a accepts; registered first, so
 * non-null values of those classes skip the other codecs.
 */
package json.codec;

import java.lang.reflect.Type;

public class PassThroughCodec implements Deserializer, Serializer {
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public boolean canHandle(Class<?> cls) {
        return com.alipay.sdk.m.h.a.a((Class) cls);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        return object;
    }

    @Override
    public Object serialize(Object obj) {
        return obj;
    }
}

package json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public class ArrayCodec implements Deserializer, Serializer {
    @Override
    public boolean canHandle(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public Object deserialize(Object object, Type type) {
        if (!object.getClass().equals(a.class))
            return null;

        a array = (a) object;

        Type objType = null;
        Object instance = null;

        if (type instanceof GenericArrayType) {
            // Type will be an instance of Class in reflection even for an array
            // of something that isn't generified.
            throw new IllegalArgumentException("Does not support generic array!");
        } else {
            // Primitive component types work here because Array.set unwraps boxed values.
            objType = ((Class<?>) type).getComponentType();
        }

        int size = array.a();

        instance = Array.newInstance((Class<?>) objType, size);

        for (int i = 0; i < size; i++) {
            Object rdata = array.a(i);
            // Storing a null element into a primitive array makes Array.set throw
            // IllegalArgumentException.
            Array.set(instance, i, JsonParser2.deserialize(rdata, objType));
        }
        return instance;
    }

    @Override
    public Object serialize(Object object) {
        // Accepts reference and primitive arrays; primitive elements are read as boxed values.
        int length = Array.getLength(object);
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < length; i++) {
            list.add(JsonSerializer.serialize(Array.get(object, i)));
        }
        return list;
    }
}

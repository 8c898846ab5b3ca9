/*
 * Reads an org.json.alipay.a into a HashSet for any Set target, deserializing each element by the
 * set's type argument.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.a;

public class SetCodec implements Deserializer {
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public boolean canHandle(Class<?> cls) {
        return Set.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        if (!object.getClass().equals(a.class))
            return null;

        a array = (a) object;

        // Element order and duplicates are not kept: the result is always a HashSet, whatever Set
        // subtype was declared.
        Collection<Object> collection = new HashSet<Object>();
        // A raw Set target leaves each element as deserialized for Object.class.
        Type objType = Object.class;
        if (type instanceof ParameterizedType) {
            objType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }

        for (int i = 0; i < array.a(); i++) {
            collection.add(JsonParser2.deserialize(array.a(i), objType));
        }

        return collection;
    }
}

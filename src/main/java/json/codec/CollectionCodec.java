/*
 * Builds a Collection from the values held by an org.json.alipay.a, choosing a concrete class from
 * the declared type, and turns any Iterable into an ArrayList of serialized elements.
 */
package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.a;

public class CollectionCodec implements Deserializer, Serializer {
    @Override
    public boolean canHandle(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object deserialize(Object object, Type type) {
        // Returning null lets JsonParser2 try the next registered codec.
        if (!object.getClass().equals(a.class)) {
            return null;
        }

        Class<?> cls = com.alipay.sdk.m.h.a.a(type);

        a array = (a) object;

        Collection<Object> collection = createCollection(cls, type);

        Type itemType = null;
        // The element type comes from the first type argument, for example String for
        // List<String>; a raw target type is rejected.
        if (type instanceof ParameterizedType) {
            itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        for (int i = 0; i < array.a(); i++) {
            Object obj = null;
            obj = JsonParser2.deserialize(array.a(i), itemType);
            collection.add(obj);
        }

        return collection;
    }

    @Override
    public Object serialize(Object object) {
        // canHandle admits only Collection types, so this cast holds; element order follows the
        // collection's own iterator.
        Iterable<?> collection = (Iterable<?>) object;
        List<Object> list = new ArrayList<Object>();
        for (Object obj : collection) {
            list.add(JsonSerializer.serialize(obj));
        }
        return list;
    }

    /**
     * Picks the first listed class the target accepts: List gives ArrayList, Collection, Set or
     * Iterable give HashSet, and SortedSet gives TreeSet; AbstractCollection is tested first so it
     * gets an ArrayList instead of a HashSet.
     */
    public static Collection<Object> createCollection(Class<?> raw, Type type) {
        Collection<Object> ret = null;
        if (raw == AbstractCollection.class) {
            ret = new ArrayList<Object>();
        } else if (raw.isAssignableFrom(HashSet.class)) {
            ret = new HashSet<Object>();
        } else if (raw.isAssignableFrom(LinkedHashSet.class)) {
            ret = new LinkedHashSet<Object>();
        } else if (raw.isAssignableFrom(TreeSet.class)) {
            ret = new TreeSet<Object>();
        } else if (raw.isAssignableFrom(ArrayList.class)) {
            ret = new ArrayList<Object>();
        } else if (raw.isAssignableFrom(EnumSet.class)) {
            Type elemType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0]
                    : Object.class;
            // EnumSet needs the enum class itself, taken from the type argument.
            ret = EnumSet.noneOf((Class) elemType);
        } else {
            try {
                // Any other class needs an accessible no-argument constructor; a failure becomes
                // an IllegalArgumentException naming the class.
                ret = (Collection<Object>) raw.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + raw.getName());
            }
        }
        return ret;
    }
}

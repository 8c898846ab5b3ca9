/*
 * Reflective fallback codec that maps an object's declared fields, walking up from its class to
 * Object, to and from values keyed by field name, handing each field value back to JsonParser2 or
 * JsonSerializer.
 */
package json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public class BeanCodec implements Deserializer, Serializer {
    @Override
    public boolean canHandle(Class<?> cls) {
        // Accepts every class, so it must stay last in each registry to act as the catch-all.
        return true;
    }

    @Override
    public Object deserialize(Object object, Type type) {
        try {
            if (!object.getClass().equals(b.class)) {
                return null;
            }

            b jobject = (b) object;
            Class<?> cls = (Class<?>) type;
            // Needs an accessible no-argument constructor; otherwise the reflection failure is
            // rethrown through sneakyThrow.
            Object result = cls.newInstance();

            while (!cls.equals(Object.class)) {
                Field[] fields = cls.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String name = field.getName();
                        Type subType = field.getGenericType();
                        int mod = field.getModifiers();
                        // Only fields for which jobject.b(name) is true are set; static final
                        // constants are skipped because they cannot be assigned.
                        if (jobject.b(name) && !(Modifier.isStatic(mod) && Modifier.isFinal(mod))) {
                            field.setAccessible(true);
                            field.set(result, JsonParser2.deserialize(jobject.a(name), subType));
                        }
                    }
                }
                cls = cls.getSuperclass();
            }

            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public Object serialize(Object object) {
        // TreeMap keeps the output keys sorted by field name; the subclass is visited first, so a
        // same-named non-null superclass field overwrites its entry.
        Map<String, Object> map = new TreeMap<String, Object>();
        Class<?> cls = object.getClass();
        while (true) {
            Field[] fields = cls.getDeclaredFields();
            if (cls.equals(Object.class)) {
                break;
            }
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    Object obj = getFieldValue(field, object);
                    if (obj != null) {
                        map.put(field.getName(), obj);
                    }
                }
            }
            cls = cls.getSuperclass();
        }

        return map;
    }

    public static Object getFieldValue(Field obj, Object src) {
        try {

            if (obj == null || src == null) {
                return null;
            }

            // Skips the hidden reference an inner class holds to its outer instance, which would
            // otherwise pull the enclosing object into the output.
            if ("this$0".equals(obj.getName())) {
                return null;
            }

            boolean isAccessible = obj.isAccessible();
            obj.setAccessible(true);
            Object fieldValue = obj.get(src);
            if (fieldValue == null) {
                return null;
            }
            obj.setAccessible(isAccessible);
            return JsonSerializer.serialize(fieldValue);

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}

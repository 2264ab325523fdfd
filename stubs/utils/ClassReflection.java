package utils;

/** Stand-in for libGDX's ClassReflection. */
public class ClassReflection {
    public static Class forName(String name) throws ReflectionException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException error) {
            throw new ReflectionException("Class not found: " + name, error);
        }
    }
}

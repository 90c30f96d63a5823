/*
 * Static wrappers over java.lang.reflect.Array that create arrays of a runtime type and set their
 * elements.
 */
package util.reflect;

import java.lang.reflect.Array;

public final class ReflectArray {

    public static Object newArray(Class componentType, int length) {
        return Array.newInstance(componentType, length);
    }

    public static void setElement(Object array, int index, Object value) {
        Array.set(array, index, value);
    }
    
}

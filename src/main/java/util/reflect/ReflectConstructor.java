/*
 * Wraps a java.lang.reflect.Constructor and can only be created inside its package. Each checked
 * reflection failure in newInstance becomes a ReflectException that names the declaring class and
 * keeps the original exception as its cause.
 */
package util.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectConstructor {

    private final Constructor constructor;

    ReflectConstructor(Constructor constructor) {
        this.constructor = constructor;
    }

    public Class getDeclaringClass() {
        return constructor.getDeclaringClass();
    }

    public Object newInstance(Object... args) throws ReflectException {
        try {
            // The varargs array is passed on as the argument list. An InvocationTargetException
            // means the constructor itself threw, and its cause holds that exception.
            return constructor.newInstance(args);
        } catch (IllegalArgumentException e) {
            throw new ReflectException("Illegal argument(s) supplied to constructor for class: "
                    + getDeclaringClass().getName(), e);
        } catch (InstantiationException e) {
            throw new ReflectException("Could not instantiate instance of class: "
                    + getDeclaringClass().getName(), e);
        } catch (IllegalAccessException e) {
            throw new ReflectException("Could not instantiate instance of class: "
                    + getDeclaringClass().getName(), e);
        } catch (InvocationTargetException e) {
            throw new ReflectException("Exception occurred in constructor for class: "
                    + getDeclaringClass().getName(), e);
        }
    }


    /**
     * A non-public constructor needs this set to true before newInstance, or the call fails with
     * IllegalAccessException.
     */
    public void setAccessible(boolean f) {
        constructor.setAccessible(f);
    }

}

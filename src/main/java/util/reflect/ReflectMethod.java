/*
 * Wraps a java.lang.reflect.Method and can only be created inside its package. Invocation failures
 * are reported as ReflectException with the method name and the original exception as cause.
 */
package util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectMethod {

    private final Method method;

    ReflectMethod(Method method) {
        this.method = method;

    }

    public String getName() {
        return method.getName();
    }

    public Object invoke(Object object, Object... args) throws ReflectException {
        try {
            // The object argument must be the receiver for an instance method and is ignored for a
            // static one.
            return method.invoke(object, args);
        } catch (IllegalArgumentException e) {
            throw new ReflectException("Illegal argument(s) supplied to method: " + getName(), e);
        } catch (IllegalAccessException e) {
            throw new ReflectException("Illegal access to method: " + getName(), e);
        } catch (InvocationTargetException e) {
            throw new ReflectException("Exception occurred in method: " + getName(), e);
        }
    }

}

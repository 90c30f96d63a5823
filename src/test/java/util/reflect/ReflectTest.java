/*
 * Checks that the reflection wrappers turn each way a constructor or method call can fail into a
 * ReflectException whose cause is the underlying reflection exception, and that arrays can be made
 * and filled.
 */
package util.reflect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;
import org.junit.Test;

public class ReflectTest {

    /**
     * Private members of a nested class, which the tests expect to fail with
     * IllegalAccessException when called through the wrappers.
     */
    private static final class Hidden {
        private Hidden() {
        }

        private static void secret() {
        }
    }

    private static Throwable cause(ThrowingRunnable call) {
        // Unwraps one level, so each test asserts on the reflection exception rather than the
        // wrapper.
        return assertThrows(ReflectException.class, call::run).getCause();
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void constructorWrapsEachFailureWithItsCause() throws Exception {
        ReflectConstructor ctor = new ReflectConstructor(StringBuilder.class.getConstructor(String.class));
        assertEquals("a", ctor.newInstance("a").toString());
        assertTrue(cause(() -> ctor.newInstance(1)) instanceof IllegalArgumentException);
        // Null reaches the String constructor, which throws inside the call, so the
        // NullPointerException sits one level below the wrapper's cause.
        assertTrue(cause(() -> ctor.newInstance((Object) null)).getCause() instanceof NullPointerException);
        ReflectConstructor hidden = new ReflectConstructor(Hidden.class.getDeclaredConstructor());
        assertTrue(cause(hidden::newInstance) instanceof IllegalAccessException);
        ReflectConstructor abstractClass = new ReflectConstructor(Number.class.getConstructor());
        // Number is abstract, so its public constructor cannot make an instance.
        assertTrue(cause(abstractClass::newInstance) instanceof InstantiationException);
    }

    @Test
    public void methodWrapsEachFailureWithItsCause() throws Exception {
        ReflectMethod parse = new ReflectMethod(Integer.class.getMethod("parseInt", String.class));
        // A static method takes null as its target; the result comes back boxed and equals 7.
        assertEquals(7, parse.invoke(null, "7"));
        Throwable thrown = cause(() -> parse.invoke(null, "x"));
        assertTrue(thrown instanceof InvocationTargetException && thrown.getCause() instanceof NumberFormatException);
        // An Integer where a String is expected is rejected before the call runs.
        assertTrue(cause(() -> parse.invoke(null, 1)) instanceof IllegalArgumentException);
        ReflectMethod hidden = new ReflectMethod(Hidden.class.getDeclaredMethod("secret"));
        assertTrue(cause(() -> hidden.invoke(null)) instanceof IllegalAccessException);
    }

    @Test
    public void arrayIsMadeAndFilled() {
        Object array = ReflectArray.newArray(String.class, 2);
        ReflectArray.setElement(array, 1, "b");
        assertArrayEquals(new String[] {null, "b"}, (String[]) array);
    }
}

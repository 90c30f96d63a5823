/*
 * A checked exception that carries a message and the underlying reflection failure.
 */
package util.reflect;

public class ReflectException extends Exception {

    public ReflectException(String message, Throwable cause) {
        super(message, cause);
    }
    
}

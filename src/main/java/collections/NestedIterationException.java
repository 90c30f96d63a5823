package collections;

/**
 * Thrown when a map's cached iterator is used after a newer call has handed out the other one.
 */
public class NestedIterationException extends RuntimeException {
    public NestedIterationException(String message) {
        super(message);
    }
}

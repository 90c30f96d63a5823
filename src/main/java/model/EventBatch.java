package model;

import java.util.List;

/**
 * The events one move generates over its circuit; getEvents is the very list given.
 */
public class EventBatch {
    private final CircuitBuilder circuit;
    private final List<BoardEvent> events;

    /**
     * Neither argument is checked; a null list comes back as null.
     */
    public EventBatch(CircuitBuilder circuit, List<BoardEvent> events) {
        this.circuit = circuit;
        this.events = events;
    }

    public List<BoardEvent> getEvents() {
        return events;
    }
}

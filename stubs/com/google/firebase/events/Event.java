/*
 * Stand-in for Firebase's Event (firebase-components): an event of a type.
 */
package com.google.firebase.events;

public class Event<T> {
    private final Class<T> type;

    public Event(Class<T> type) {
        this.type = type;
    }

    /** The event's type. */
    public Class<T> getType() {
        return type;
    }
}

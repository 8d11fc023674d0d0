/*
 * Stand-in for Firebase's event type (obfuscated name): an event of a type.
 */
package com.google.firebase.b;

public class a_2<T> {
    private final Class<T> type;

    public a_2(Class<T> type) {
        this.type = type;
    }

    /** The event's type. */
    public Class<T> a() {
        return type;
    }
}

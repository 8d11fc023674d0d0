/*
 * Stand-in for Firebase's EventHandler (firebase-components).
 */
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}

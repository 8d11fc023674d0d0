/*
 * Stand-in for Firebase's Publisher (firebase-components).
 */
package com.google.firebase.events;

public interface Publisher {
    void publish(Event<?> event);
}

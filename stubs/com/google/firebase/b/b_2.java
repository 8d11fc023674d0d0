/*
 * Stand-in for Firebase's event handler (obfuscated name).
 */
package com.google.firebase.b;

public interface b_2<T> {
    void a(a_2<T> event);
}

/*
 * Stand-in for Firebase's event publisher (obfuscated name).
 */
package com.google.firebase.b;

public interface d {
    void a(a_2<?> event);
}

/*
 * Implements ServiceProvider around a required app handle and rejects a null one at construction;
 * the shared volatile instance slot starts empty.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import platform.AppHandle;

public class GameServices implements ServiceProvider {

    public static volatile ServiceProvider instance = null;

    public GameServices(AppHandle firebaseApp) {
        if (firebaseApp == null) throw new NullPointerException("null reference");

        // the map is created but not kept
        new ConcurrentHashMap<>();
    }
}

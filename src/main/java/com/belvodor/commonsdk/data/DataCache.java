package com.belvodor.commonsdk.data;

import java.util.Observable;

/**
 * In-memory data holder: subclasses call setChanged/notifyObservers with a change code, observers
 * registered through addObserver receive it.
 */
public class DataCache extends Observable {
}

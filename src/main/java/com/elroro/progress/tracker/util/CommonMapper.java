package com.elroro.progress.tracker.util;

/**
 * Maps a source object S onto a new target T made by instantiateObject.
 */
public abstract class CommonMapper<T, S> {

    public abstract T instantiateObject();

    public abstract T mapValues(T target, S source);

    public T transform(S source) {
        return mapValues(instantiateObject(), source);
    }
}

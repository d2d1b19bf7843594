package com.belvodor.integration.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A key-value cache; Factory makes new, empty ones.
 */
public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    interface Factory {
        @NonNull
        Cache build();
    }
}

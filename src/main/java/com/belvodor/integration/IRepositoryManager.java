package com.belvodor.integration;

import androidx.annotation.NonNull;

/**
 * Hands out the Retrofit service interfaces.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}

package network;

import retrofit2.Retrofit;

/**
 * Holds the shared Retrofit instance, built by the splash on first use.
 */
public final class ApiClient {
    /**
     * This is null until something assigns it, so it must not be read before then.
     */
    public static Retrofit retrofit;
}

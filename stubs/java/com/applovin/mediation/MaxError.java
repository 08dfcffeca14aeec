// Stand-in for the AppLovin MAX SDK's error: code and message of a failed load.
package com.applovin.mediation;

/**
 * A class with a public constructor here; in the SDK, MaxError is an interface.
 */
public class MaxError {
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

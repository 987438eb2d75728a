package com.google.android.gms.ads;

/** Stand-in (see MobileAds). */
public class AdError {
    private final int _code;
    private final String _message;

    public AdError(int code, String message) {
        _code = code;
        _message = message;
    }

    public int getCode() {
        return _code;
    }

    public String getMessage() {
        return _message;
    }

    @Override
    public String toString() {
        // Plain text; the SDK's toString returns JSON.
        return "{ Code: " + _code + ", Message: " + _message + " }";
    }
}

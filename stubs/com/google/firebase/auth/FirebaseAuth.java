package com.google.firebase.auth;

import android.app.ActivityThread;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth (not served by the registries here). Anonymous sign-in makes a user
 * with a new random uid on this device and keeps it; the answer comes later on the main looper, and
 * without a connected network the sign-in fails, as the service does.
 */
public class FirebaseAuth {
    private static FirebaseAuth _inst;
    private FirebaseUser _user;

    public static FirebaseAuth getInstance() {
        if (_inst == null) {
            _inst = new FirebaseAuth();
        }
        return _inst;
    }

    public FirebaseUser getCurrentUser() {
        return _user;
    }

    public Task<AuthResult> signInAnonymously() {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ActivityThread.currentApplication()
                    .getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                source.setException(new IOException("A network error has occurred."));
                return;
            }
            if (_user == null) {
                _user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            }
            source.setResult(new AuthResult() {});
        });
        return source.getTask();
    }
}

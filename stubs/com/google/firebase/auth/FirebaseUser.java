package com.google.firebase.auth;

/** Stand-in for Firebase Auth's signed-in user (see FirebaseAuth). */
public class FirebaseUser {
    private final String _uid;

    FirebaseUser(String uid) {
        _uid = uid;
    }

    public String getUid() {
        return _uid;
    }
}

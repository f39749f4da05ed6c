// Stand-in for a Firebase part that no registry serves (or whose dependencies none serves): only the
// members this app calls. It reaches no Firebase server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public long getFetchTimeMillis() { return fetchTimeMillis; }
}

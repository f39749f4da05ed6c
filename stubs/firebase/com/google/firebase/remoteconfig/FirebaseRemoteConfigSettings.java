// Stand-in for a Firebase part that no registry serves (or whose dependencies none serves): only the
// members this app calls. It reaches no Firebase server.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        public long getMinimumFetchIntervalInSeconds() { return minimumFetchIntervalInSeconds; }

        public void setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
        }

        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}

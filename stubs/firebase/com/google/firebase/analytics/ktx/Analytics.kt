// Stand-in for a Firebase part that no registry serves (or whose dependencies none serves): only the
// members this app calls. It reaches no Firebase server.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()

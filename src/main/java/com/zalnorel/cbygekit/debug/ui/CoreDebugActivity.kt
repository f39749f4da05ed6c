// PRIVATE to /work/b/screens1 test builds only (never in the repo): lets the app build while the SDK's debug screens are left out.
package com.zalnorel.cbygekit.debug.ui
class CoreDebugActivity : android.app.Activity()

/*
 * Empty Dagger module whose only job is to pull in GESdkModule's bindings through includes.
 */
package com.selrono.gesdk.di;

import dagger.Module;

@Module(
    includes = GESdkModule.class
)
public final class HiltWrapper_GESdkModule {
}

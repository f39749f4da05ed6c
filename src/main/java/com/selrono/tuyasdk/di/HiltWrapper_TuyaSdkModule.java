/*
 * A Dagger module with no bindings of its own that pulls in every binding from TuyaSdkModule.
 */
package com.selrono.tuyasdk.di;

@dagger.Module(
  includes = {TuyaSdkModule.class}
)
public final class HiltWrapper_TuyaSdkModule {}

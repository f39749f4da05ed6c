/*
 * Dagger module that makes AnalyticsServiceImpl the object injected wherever AnalyticsService is
 * requested.
 */
package com.selrono.oneapp.data.di

import com.selrono.oneapp.data.analytics.AnalyticsServiceImpl
import com.selrono.oneapp.domain.analytics.AnalyticsService

import dagger.Binds
import dagger.Module

@Module
internal abstract class AnalyticsModuleBindings {
    @Binds
    abstract fun provideAnalyticsService(service: AnalyticsServiceImpl): AnalyticsService
}

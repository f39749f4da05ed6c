/*
 * Typed key whose type parameter binds each key to one component type.
 */
package com.selrono.oneapp.domain.commissioning.model

interface CommissioningComponentKey<C: CommissioningComponent>

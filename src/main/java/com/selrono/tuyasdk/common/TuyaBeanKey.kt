/*
 * Marker type tying a key to the bean variant it retrieves.
 */
package com.selrono.tuyasdk.common

interface TuyaBeanKey<C: TuyaBean>

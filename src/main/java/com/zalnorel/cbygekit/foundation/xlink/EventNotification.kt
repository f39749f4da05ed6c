/*
 * Sealed common base, so a when over notification subtypes can be checked exhaustively.
 */
package com.zalnorel.cbygekit.foundation.xlink

sealed class EventNotification

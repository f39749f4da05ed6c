/*
 * Closed set of scopes for an image request: one user or one location.
 */
package com.selrono.oneapp.domain.images

sealed class ImageRequestScope {
    class User(val userId: String): ImageRequestScope()
    class Location(val locationId: String) : ImageRequestScope()
}

/*
 * Builds the REST endpoint URLs, grouped by area into nested subclasses of a sealed class. Every
 * URL is formed at call time from the base URL of the environment held in the shared companion.
 * That environment must therefore be set before any getter or function here runs, and reassigning
 * it changes every URL built afterwards. Path parameters are spliced into the string as given.
 */
package com.zalnorel.cbygekit.foundation.http

import com.zalnorel.cbygekit.foundation.Environment

sealed class Cloud {
    internal companion object {
        internal const val CORP_ID = "YOUR_CORP_ID"
        /**
         * Shared by every nested group; because it is lateinit with no default, reading it before
         * assignment throws UninitializedPropertyAccessException.
         */
        internal lateinit var environment: Environment
    }

    internal class User : Cloud() {
        companion object {
            /**
             * These are custom getters rather than stored values, so each read rebuilds the string
             * from the current environment.
             */
            val signIn: String
                get() = "${environment.baseUrl}/user_auth"

            val userVersion: String
                get() = "${environment.baseUrl}/user/version"

            val register: String
                get() = "${environment.baseUrl}/user_register"

            val refreshToken: String
                get() = "${environment.baseUrl}/user/token/refresh"

            val forgotPassword: String
                get() = "${environment.baseUrl}/user/password/forgot"

            val changePassword: String
                get() = "${environment.baseUrl}/user/password/reset"

            /**
             * For userId "42" this yields baseUrl/user/42, which is the same path updateUser
             * builds.
             */
            fun retrieve(userId: String): String {
                return "${environment.baseUrl}/user/$userId"
            }

            fun updateUser(userId: String): String {
                return "${environment.baseUrl}/user/$userId"
            }

            val sendActivationEmail: String
                get() = "${environment.baseUrl}/user_email_activate/send"

            val email2FACode: String
                get() = "${environment.baseUrl}/two_factor/email/verifycode"

            val signIn2FA: String
                get() = "${environment.baseUrl}/user_auth/two_factor"

            val changeEmail: String
                get() = "${environment.baseUrl}/user/email_verifycode/send"

            val changeEmailVerify: String
                get() = "${environment.baseUrl}/user/email/modify"

            val boundVoiceSkills: String
                get() = "${environment.baseUrl}/user/bind_info"

            fun extendedProperty(userId: String): String {
                return "${environment.baseUrl}/user/$userId/property"
            }
        }
    }

    internal class Locations : Cloud() {
        companion object {
            /**
             * version defaults to 0, so fetchUrl("7") ends with
             * /user/7/subscribe/devices?version=0. The user ID is a String here, while
             * unsubscribeUrl and subscribeUrl take an Int.
             */
            fun fetchUrl(userId: String, version: Int = 0): String {
                return "${environment.baseUrl}/user/$userId/subscribe/devices?version=$version"
            }

            fun unsubscribeUrl(userId: Int): String {
                return "${environment.baseUrl}/user/$userId/unsubscribe"
            }

            fun subscribeUrl(userId: Int): String {
                return "${environment.baseUrl}/user/$userId/register_device"
            }

            /**
             * Product and device IDs become successive path segments: productId "p1" with deviceId
             * 5 gives baseUrl/product/p1/device/5. The two functions below append /property and
             * /snapshot to that same path.
             */
            fun deviceUrl(productId: String, deviceId: Int): String {
                return "${environment.baseUrl}/product/$productId/device/$deviceId"
            }

            fun extendedPropertiesUrl(productId: String, deviceId: Int): String {
                return "${environment.baseUrl}/product/$productId/device/$deviceId/property"
            }

            fun snapshotUrl(productId: String, deviceId: Int): String {
                return "${environment.baseUrl}/product/$productId/device/$deviceId/snapshot"
            }
        }
    }

    internal class Firmware : Cloud() {
        internal companion object {
            /**
             * The query string is fixed, so only the location ID varies; for example, 3 gives
             * .../upgrade/firmware/check/3/geapp?useHttps=true.
             */
            fun upgradeFirmwareCheck(locationId: Int): String {
                return "${environment.baseUrl}/upgrade/firmware/check/$locationId/geapp?useHttps=true"
            }
        }
    }

    internal class Share : Cloud() {
        companion object {
            val share: String
                get() = "${environment.baseUrl}/share/device/valid"

            val accept: String
                get() = "${environment.baseUrl}/share/device/accept"

            val deny: String
                get() = "${environment.baseUrl}/share/device/deny"

            val adminCancel: String
                get() = "${environment.baseUrl}/share/device/cancel"

            val guestCancel: String
                get() = "${environment.baseUrl}/share/device/guest/cancel"

            /**
             * The invite code becomes the final path segment, whereas every other Share endpoint
             * takes no parameter.
             */
            fun delete(inviteCode: String): String {
                return "${environment.baseUrl}/share/device/delete/$inviteCode"
            }

            val fetch: String
                get() = "${environment.baseUrl}/share/device/list"
        }
    }

    internal class IPCDevices : Cloud() {
        internal companion object {
            /**
             * All three share the /service/ipc prefix, and add and subscribe differ only by the
             * trailing /success segment.
             */
            val add: String
                get() = "${environment.baseUrl}/service/ipc/device/add"

            val subscribe: String
                get() = "${environment.baseUrl}/service/ipc/device/add/success"

            val userToken: String
                get() = "${environment.baseUrl}/service/ipc/user/token"
        }
    }
}

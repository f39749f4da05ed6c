/*
 * Lists the outcomes the launch screen reacts to. LaunchFragment maps each subtype to a navigation
 * action, and UserNotLoggedIn carries an optional last email.
 */
package com.selrono.oneapp.launch

sealed class LaunchViewMessage {
    class UserNotLoggedIn(val lastUserEmail: String? = null) : LaunchViewMessage()
    object UnknownError : LaunchViewMessage()

    sealed class UserAuthenticated : LaunchViewMessage() {
        object HasLocation : UserAuthenticated()
        object NeedsLocationSetup : UserAuthenticated()
        object NeedsLocationSelection : UserAuthenticated()
    }

}

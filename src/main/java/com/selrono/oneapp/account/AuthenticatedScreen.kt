package com.selrono.oneapp.account

/**
 * When your fragment uses this interface - the AuthRequireService's attach method
 * will begin adding an observer on this fragment.
 *
 * It will verify the user as specified in the provided service.
 */
interface AuthenticatedScreen {
    /**
     * The screen authentication mode - when `true`, the service watches for unauthenticated
     * users and invokes [userNotAuthenticated]; when `false`, no observer is attached.
     */
    val requireUserAuth: Boolean

    /**
     * Method that will be invoked when a user is not authenticated,
     * after AuthRequireService has signed the user out.
     */
    fun userNotAuthenticated()
}

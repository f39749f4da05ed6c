/*
 * Implements the user account service over HTTP. Each call builds a DownloadTask or UploadTask,
 * sends it through HttpController, turns HTTP failures into GEError with mapHttpErrorToGEError,
 * and reports results to UserServiceDelegate, which holds the current user, its id and the
 * user-state flow. Sign-in paths post credentials without auth and pass the response to
 * AuthDelegate. They then fetch the user with the returned token before calling onSignIn. Favorite
 * colors are stored as strings in the user's extended properties, so each change reads the
 * properties, edits the list and posts the whole set back. init() starts background collectors for
 * sign-out and locale sync.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.RandomValuesProvider
import com.zalnorel.cbygekit.foundation.http.AuthDelegate
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.DownloadTask
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.interval
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import io.ktor.http.HttpMethod
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Holds no user data of its own; the user id and cached user are read from userServiceDelegate on
 * every call, so each method sees the delegate's current state.
 */
internal class UserServiceDefault(
    private val userServiceDelegate: UserServiceDelegate,
    private val authDelegate: AuthDelegate,
    private val httpController: HttpController,
    private val randomValuesProvider: RandomValuesProvider
) : UserService {

    private companion object {
        val log = Logging.getLogger("UserService")

        /**
         * The getter runs on every access, so each trace call reads
         * GEManager.sdkConfig.traceServices anew instead of a value captured once.
         */
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    /**
     * Scope for the collectors launched by init(); their delegate callbacks and locale updates run
     * on Dispatchers.Default threads, not on the caller's.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Launches two collectors into coroutineScope and returns at once; each call adds another
     * pair. The first forwards every SignOut state from the delegate's flow to onSignedOut. The
     * second pairs the account locale with the device locale read on each interval(10000L) tick.
     * combine emits only once both flows have produced a value, and distinctUntilChanged on each
     * side drops repeats.
     */
    fun init() {
        observeUserState()
            .filterIsInstance<UserState.SignOut>()
            .onEach { userServiceDelegate.onSignedOut() }
            .launchIn(coroutineScope)

        // Keep the account locale in sync with the device locale
        combine(
            userServiceDelegate.observeUserState()
                .map { it.user?.locale }
                .distinctUntilChanged(),
            interval(10000L).map { getLocaleLang() }.distinctUntilChanged()
        ) { accountLocale, deviceLocale ->
            trace.d { "Account locale: $accountLocale, device locale: $deviceLocale" }
            // A null account locale sends nothing. Example: account "en-us" with a Canadian French
            // device gives "fr-ca", which differs and triggers an update.
            if (accountLocale != null && accountLocale != deviceLocale) {
                // The returned Result is ignored here; a failure only reaches the log inside
                // changeLocale.
                changeLocale(deviceLocale)
            }
        }.launchIn(coroutineScope)
    }

    override fun accessToken(): String? = authDelegate.accessToken()

    /**
     * Reads the delegate's cached user with no network call.
     */
    override fun fetchedUser(): User? = userServiceDelegate.user

    /**
     * Unlike observeUserState, this flow never carries a state, only the users inside those
     * states.
     */
    override fun observeUser(): Flow<User> {
        // Emits the user of every state that holds one (see ObserveUserFlow); NoUser is skipped.
        return userServiceDelegate.observeUserState().mapNotNull { it.user }
    }

    override fun observeUserState(): Flow<UserState> {
        return userServiceDelegate.observeUserState()
    }

    override suspend fun fetch(): Result<User, GEError> {
        // Without a stored user id there is nothing to retrieve, so no request is sent.
        val userId = userServiceDelegate.userId ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val task = DownloadTask(Cloud.User.retrieve(userId), UserResponse.serializer())
        // mapToUser runs before error mapping so the success side is a User; onUserUpdate then
        // refreshes the delegate, which changeName and changeLocale rely on.
        return httpController.sendTask(task).mapToUser().mapHttpErrorToGEError().onSuccess {
            userServiceDelegate.onUserUpdate(it)
        }.onFailure {
            log.e { "Failed to fetch: ${it.message}" }
        }
    }

    /**
     * Sent with skipAuth, and the device language from getLocaleLang goes along as localLang.
     * mapToCompletion discards the SignUpResponse, so success carries no user and nothing is
     * stored in the delegate.
     */
    override suspend fun signUp(credentials: SignUpCredentials): Result<Unit, GEError> {
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.register,
                body = SignUpRequest(
                    email = credentials.email,
                    password = credentials.password,
                    nickname = credentials.name,
                    localLang = getLocaleLang()
                ),
                method = HttpMethod.Post,
                serializer = SignUpResponse.serializer()
            ),
            skipAuth = true
        ).mapToCompletion()
            .mapHttpErrorToGEError()
            .onSuccess { log.i { "Sign Up User: ${credentials.email}" } }
    }

    override suspend fun signIn(credentials: SignInCredentials): Result<User, GEError> {
        // A fresh randomSignInResource value is drawn for each attempt.
        val request = SignInRequest(
            email = credentials.email,
            password = credentials.password,
            resource = randomValuesProvider.randomSignInResource()
        )
        return signIn(Cloud.User.signIn, request)
    }

    /**
     * Posts email and password without auth and returns only the version field of the response;
     * nothing is stored and AuthDelegate is not told of a sign-in.
     */
    override suspend fun verifyCredentials(credentials: SignInCredentials): Result<Int, GEError> {
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.userVersion,
                body = VerifyCredentialsRequest(
                    email = credentials.email,
                    password = credentials.password
                ),
                method = HttpMethod.Post,
                serializer = VerifyCredentialsResponse.serializer()
            ),
            skipAuth = true,
        ).map { it.version }
            .mapHttpErrorToGEError()
            .onSuccess {
                log.i { "User version : $it" }
            }.onFailure {
                log.e { "Failed to verify credentials: ${it.message}" }
            }

    }

    override fun signOut() {
        // No request is sent. If the delegate's flow then emits SignOut, init's first collector
        // calls onSignedOut.
        userServiceDelegate.onSignOut()
    }

    override suspend fun changePassword(old: String, new: String): Result<Unit, GEError> {
        val request = ChangePasswordRequest(oldPassword = old, newPassword = new)
        // Sent with auth, unlike the recovery calls; Response.none means no body is decoded.
        // AuthDelegate's stored password is not updated here.
        val task = UploadTask(
            url = Cloud.User.changePassword,
            body = request,
            method = HttpMethod.Put,
            serializer = Response.none
        )

        // The success log runs before mapToCompletion turns the result into Unit.
        return httpController.sendTask(task).mapHttpErrorToGEError()
            .onSuccess { log.i { "Changed User Password" } }.mapToCompletion()
    }

    /**
     * Sent with skipAuth, since it needs only the email; Response.none decodes no body and the
     * result carries no data.
     */
    override suspend fun recoverPassword(email: String): Result<Unit, GEError> {
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.forgotPassword,
                body = ForgotPasswordRequest(email = email),
                method = HttpMethod.Post,
                serializer = Response.none
            ),
            skipAuth = true,

            ).mapToCompletion().mapHttpErrorToGEError().onSuccess {
            log.i { "Sent recover password request" }
        }.onFailure {
            log.e { "Failed to send recover password request: ${it.message}" }
        }
    }

    override suspend fun sendActivationEmail(email: String): Result<Unit, GEError> {
        // Same shape as recoverPassword, but also sends the device language from getLocaleLang.
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.sendActivationEmail,
                body = SendActivationEmailRequest(email = email, localLang = getLocaleLang()),
                method = HttpMethod.Post,
                serializer = Response.none
            ),
            skipAuth = true,
        ).mapToCompletion().mapHttpErrorToGEError().onSuccess {
            log.i { "Sent activation email request" }
        }.onFailure {
            log.e { "Failed to send activation email request: ${it.message}" }
        }
    }

    override suspend fun email2FACode(email: String): Result<Unit, GEError> {
        // Same shape as sendActivationEmail; the code it requests is what signIn2FA expects in
        // credentials.verifyCode.
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.email2FACode,
                body = Email2FACodeRequest(email = email, localLang = getLocaleLang()),
                method = HttpMethod.Post,
                serializer = Response.none
            ),
            skipAuth = true,
        ).mapToCompletion().mapHttpErrorToGEError().onSuccess {
            log.i { "Sent 2FA verification code" }
        }.onFailure {
            log.e { "Failed to send 2FA verification code: ${it.message}" }
        }
    }

    override suspend fun signIn2FA(credentials: SignInCredentials2FA): Result<User, GEError> {
        // Like signIn, with the emailed code added; posted to the 2FA sign-in endpoint through the
        // same private signIn.
        val request = SignIn2FARequest(
            email = credentials.email,
            password = credentials.password,
            code = credentials.verifyCode,
            resource = randomValuesProvider.randomSignInResource()
        )
        return signIn(Cloud.User.signIn2FA, request)
    }

    override suspend fun changeEmailSend2FACode(
        credentials: SignInCredentials,
        newEmail: String
    ): Result<Unit, GEError> {
        // Sent with skipAuth; the body's current email and password are the only authentication.
        // The code sent on success is the verifyCode that changeEmailSignIn takes next.
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.changeEmail,
                body = ChangeEmailRequest(
                    email = credentials.email,
                    password = credentials.password,
                    newEmail = newEmail
                ),
                method = HttpMethod.Post,
                serializer = Response.none
            ),
            skipAuth = true,
        ).mapHttpErrorToGEError().onSuccess {
            log.i { "Sent the verification code" }
        }.onFailure {
            log.e { "Failed to send the verification code: ${it.message}" }
        }.mapToCompletion()
    }

    override suspend fun changeEmailSignIn(
        credentials: SignInCredentials,
        newEmail: String,
        verifyCode: String,
    ): Result<User, GEError> {
        // Second step of the email change. It follows the same three steps as the private signIn,
        // but AuthDelegate is given request.newEmail, so stored credentials use the new address.
        val request = ChangeEmailVerifyRequest(
            email = credentials.email,
            password = credentials.password,
            newEmail = newEmail,
            verifyCode = verifyCode,
            resource = randomValuesProvider.randomSignInResource()
        )
        return httpController.sendTask(
            task = UploadTask(
                url = Cloud.User.changeEmailVerify,
                body = request,
                method = HttpMethod.Post,
                serializer = SignInResponse.serializer()
            ),
            skipAuth = true,
        ).andThen {
            log.i { "Signed In User With New Email: ${request.newEmail}" }
            authDelegate.didSignIn(it, request.newEmail, request.password)
            // The token comes straight from the sign-in response, not from the delegate, and the
            // numeric userId is turned to a String for the URL.
            httpController.sendRequest(
                null,
                url = Cloud.User.retrieve(it.userId.toString()),
                method = HttpMethod.Get,
                accessToken = it.accessToken,
                strategy = UserResponse.serializer()
            )
        }.mapToUser().mapHttpErrorToGEError().onSuccess {
            log.i { "Fetched User after Sign In" }
            userServiceDelegate.onSignIn(it)
        }
    }

    override suspend fun changeName(name: String): Result<Unit, GEError> {
        // Fails early with UserNotAuthenticated rather than sending a request without an id.
        val userId = userServiceDelegate.userId ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))

        val request = ChangeNameRequest(name = name)
        val task = UploadTask(
            url = Cloud.User.updateUser(userId),
            body = request,
            method = HttpMethod.Put,
            serializer = Response.none
        )
        return httpController.sendTask(task).mapHttpErrorToGEError().onSuccess {
            log.i { "Updated the user name" }
        }.onFailure {
            log.e { "Failed to update the user name: ${it.message}" }
        }.andThen {
            // Reloads the user so the delegate's cached copy carries the new name. If this fetch
            // fails, the whole call fails even though the PUT succeeded.
            fetch()
        }.mapToCompletion()
    }

    override suspend fun setPrimaryMesh(meshMac: String): Result<Unit, GEError> {
        return ok
    }

    override suspend fun fetchUserExtendedProperties(): Result<UserProperties, GEError> {
        // Extended properties are per user, so the id is required first.
        val userId = userServiceDelegate.userId ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val task = DownloadTask(
            url = Cloud.User.extendedProperty(userId),
            serializer = UserExtendedPropertiesResponse.serializer()
        )
        // Returns the server's current properties, including version, which the color edits below
        // carry forward.
        return httpController.sendTask(task)
            // Convert user extended properties response to user extended properties
            .map { it.toUserProperties() }
            .mapHttpErrorToGEError()
    }

    override suspend fun getBoundVoiceSkills(): Result<BoundVoiceSkills, GEError> {
        // Unlike the extended-properties calls, this needs no stored user id; it relies only on
        // the authenticated send.
        val task = DownloadTask(
            url = Cloud.User.boundVoiceSkills,
            serializer = GetBoundVoiceSkillsResponse.serializer()
        )
        return httpController
            .sendTask(task)
            .map {
                BoundVoiceSkills(
                    alexaSkill = it.alexaSkill,
                    googleAction = it.googleAction
                )
            }
            .mapHttpErrorToGEError()
            .onSuccess {
                log.i { "User bound voice skills: $it" }
            }
            .onFailure {
                log.e { "Failed to get user bound voice skills: ${it.message}" }
            }
    }

    /**
     * Sends every field of properties except version. The decoded response, not the local copy, is
     * returned, so callers see what the server stored.
     */
    private suspend fun setUserExtendedProperties(properties: UserProperties): Result<UserProperties, GEError> {
        val userId = userServiceDelegate.userId ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val request = UpdateExtendedPropertiesRequest(
            primaryMeshMac = properties.primaryMeshMac,
            colors = properties.colors,
            linkedVoiceAssistant = properties.linkedVoiceAssistant
        )

        val task = UploadTask(
            url = Cloud.User.extendedProperty(userId),
            body = request,
            method = HttpMethod.Post,
            serializer = UserExtendedPropertiesResponse.serializer(),
        )
        return httpController.sendTask(task)
            // Convert user extended properties response to user extended properties
            .map { it.toUserProperties() }
            .mapHttpErrorToGEError()
    }

    /**
     * Three steps chained with andThen. First the credentials are posted without auth, then
     * AuthDelegate records the sign-in, then the user is fetched. A failure at any step skips the
     * rest and comes back as a GEError.
     */
    private suspend fun signIn(url: String, request: SignIn): Result<User, GEError> {
        return httpController.sendTask(
            task = UploadTask(
                url = url,
                body = request,
                method = HttpMethod.Post,
                serializer = SignInResponse.serializer()
            ),
            skipAuth = true,
        ).andThen {
            log.i { "Signed In User: ${request.email}" }
            // Runs before the user fetch. If that fetch fails, AuthDelegate already holds the
            // sign-in, but onSignIn is never called and the error is returned.
            authDelegate.didSignIn(it, request.email, request.password)
            httpController.sendRequest(
                null,
                url = Cloud.User.retrieve(it.userId.toString()),
                method = HttpMethod.Get,
                accessToken = it.accessToken,
                strategy = UserResponse.serializer(),
            )
        }
            .mapToUser()
            .mapHttpErrorToGEError()
            .onSuccess {
                log.i { "Fetched User after Sign In" }
                // Only a fully fetched User reaches the delegate.
                userServiceDelegate.onSignIn(it)
            }
    }

    /**
     * The error side passes through unchanged, so this works both before and after
     * mapHttpErrorToGEError.
     */
    private fun <E> Result<UserResponse, E>.mapToUser(): Result<User, E> {
        // The numeric id becomes a String to match the User model, and localLang becomes locale.
        return map {
            User(
                id = it.id.toString(),
                email = it.email,
                name = it.nickname,
                isVerified = it.isValid,
                locale = it.localLang
            )
        }
    }

    /**
     * Read-only; stored strings that are not valid colors are dropped by mapColorToGEColor instead
     * of failing the call.
     */
    override suspend fun fetchFavoriteColors(): Result<List<Color>, GEError> =
        fetchUserExtendedProperties()
            .map {
                mapColorToGEColor(it.colors)
            }

    override suspend fun addFavoriteColor(geColor: Color): Result<List<Color>, GEError> {
        // Any fetch error, including UserNotAuthenticated, is returned before anything is changed.
        val properties = fetchUserExtendedProperties().getOrElse {
            return Err(it)
        }
        val favoriteColors: MutableList<String> = properties.colors.toMutableList()
        // Encodes the color as it is stored. CCTColor(50) becomes "50". RGBColor(255,16,0) gives
        // bytes -1,16,0, which %02x prints as unsigned lowercase hex, so the result is "ff1000".
        val color = when (geColor) {
            is CCTColor -> geColor.percentage.toString()
            is RGBColor -> "%02x%02x%02x".format(geColor.r.toByte(), geColor.g.toByte(), geColor.b.toByte())
        }

        // The duplicate check runs first and compares exact strings, so case matters.
        if (favoriteColors.contains(color)) return Err(GEError(GEErrorCode.FavoriteColorAlreadyExistsError))
        if (color.isEmpty()) return Err(GEError(GEErrorCode.Custom("Couldn't add color as value was blank.")))
        favoriteColors.add(color)

        val newProperties = UserProperties(
            version = properties.version,
            primaryMeshMac = properties.primaryMeshMac,
            colors = favoriteColors,
            linkedVoiceAssistant = properties.linkedVoiceAssistant
        )
        // The returned list is rebuilt from the server's response to the post.
        return setUserExtendedProperties(newProperties).map {
            mapColorToGEColor(it.colors)
        }
    }

    override suspend fun removeFavoriteColor(geColor: Color): Result<List<Color>, GEError> {
        val properties = fetchUserExtendedProperties().getOrElse {
            return Err(it)
        }
        val favoriteColors = properties.colors.toMutableList()
        // No need to update - empty list
        if (favoriteColors.isEmpty()) {
            // An empty list fails early, with no write.
            return Err(GEError(GEErrorCode.FavoriteColorsListIsEmptyError))
        }

        // Must match addFavoriteColor's encoding exactly, or stored entries will not be found.
        val value = when (geColor) {
            is CCTColor -> geColor.percentage.toString()
            is RGBColor -> "%02x%02x%02x".format(geColor.r.toByte(), geColor.g.toByte(), geColor.b.toByte())
        }
        // MutableList.remove drops only the first equal entry. A missing value gives
        // FavoriteColorNotExistsError and no request is sent.
        val removed = favoriteColors.remove(value)
        if (!removed) return Err(GEError(GEErrorCode.FavoriteColorNotExistsError))

        // Only the color list differs from what was fetched; the other fields are copied so the
        // post does not change them.
        val newProperties = UserProperties(
            version = properties.version,
            primaryMeshMac = properties.primaryMeshMac,
            colors = favoriteColors,
            linkedVoiceAssistant = properties.linkedVoiceAssistant
        )

        return setUserExtendedProperties(newProperties).map {
            mapColorToGEColor(it.colors)
        }
    }

    /**
     * Classifies each string by length alone. "ff1000" (six characters) goes to toRGBColor. "50"
     * (one to three characters) becomes CCTColor(50). "1234" or "" is logged and dropped.
     */
    private fun mapColorToGEColor(colors: List<String>): List<Color> {
        // Favorite colors include both color combinations and cct values, convert to GEColor
        return colors.mapNotNull {
            when (it.length) {
                6 -> it.toRGBColor()
                in 1..3 -> CCTColor(it.toInt())
                else -> {
                    log.e {
                        "Skipping color $it as it's not a valid GEColor."
                    }
                    null
                }
            }
        }
    }

    private suspend fun changeLocale(localLang: String): Result<Unit, GEError> {
        // Called from init's locale collector; with no user id it returns an error there, which is
        // ignored.
        val userId = userServiceDelegate.userId ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val request = ChangeLocaleRequest(localLang = localLang)
        val task = UploadTask(
            url = Cloud.User.updateUser(userId),
            body = request,
            method = HttpMethod.Put,
            serializer = Response.none
        )
        // Same PUT endpoint as changeName, with only localLang in the body.
        return httpController.sendTask(task).mapHttpErrorToGEError().onSuccess {
            log.i { "Updated the user locale" }
        }.onFailure {
            log.e { "Failed to update the user locale: ${it.message}" }
        }.andThen {
            // The follow-up fetch updates the delegate's user. Its locale then becomes the new
            // account value in init's combine.
            fetch()
        }.mapToCompletion()
    }

    /**
     * Examples: a device in fr-CA gives "fr-ca"; fr-FR or de-DE give "en-us".
     */
    internal fun getLocaleLang(): String {
        // Only Canadian French is sent as is; every other locale falls back to US English
        val deviceLocale = Locale.getDefault()
        var localLang = if (deviceLocale == Locale.CANADA_FRENCH) deviceLocale else Locale.US
        // Lowercasing with Locale.US keeps the result independent of the default locale's case
        // rules.
        return localLang.toLanguageTag().lowercase(Locale.US)
    }
}

/*
 * Keeps a Tuya account session in step with whether the user administers any location that holds a
 * Tuya camera. The init block starts a flow that combines standalone devices with locations and
 * reduces them to one boolean; only changes of that boolean lead to a sign-in or sign-out, retried
 * with a constant delay. Sign-in fetches credentials from the camera service, logs in through a
 * callback, then registers the push token. Both paths write the shared userState flow only from
 * their success callbacks, and observers read that flow.
 */
package com.selrono.oneapp.data.users.tuya

import com.zalnorel.cbygekit.foundation.permission.UserRole
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.retryResult
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.logging.NoopTree
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.notifications.PushTokenProvider
import com.selrono.tuyasdk.AuthTuyaError
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.notifications.TuyaPushNotificationClient
import com.selrono.tuyasdk.users.TuyaUserState
import com.selrono.tuyasdk.users.TuyaUserStateProvider
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.sdk.api.ITuyaUser
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * TuyaUserDataSource watches the GE standalone devices and locations and reacts by login/logout to the Tuya account required to communicate with tuya cameras.
 */
@Singleton
class TuyaUserDataSource @Inject constructor(
    private val geLocationService: LocationService,
    private val geDeviceService: DeviceService,
    private val ipcService: TuyaIpcService,
    private val userService: ITuyaUser,
    private val errorMapper: TuyaErrorMapper,
    private val pushNotificationClient: TuyaPushNotificationClient,
    private val pushTokenProvider: PushTokenProvider,
    appDispatchers: AppDispatchers,
) : TuyaUserStateProvider {

    /**
     * Property initializers and init run in declaration order, so this scope must stay above init
     * or launchIn would receive null.
     */
    val scope = CoroutineScope(appDispatchers.computation)

    /**
     * The seed value counts as logged in only when the SDK reports a login and also holds a user
     * object; after that, only the login and logout success callbacks change it.
     */
    private val userState: MutableStateFlow<TuyaUserState> by lazy {
        MutableStateFlow(TuyaUserState(isLoggedIn = userService.isLogin && userService.user != null))
    }

    /**
     * Every email login is sent with this fixed country code.
     */
    private val countryCode: String get() = "1"
    init {
        observeLoginState()
    }

    @Suppress("ReturnCount")
    private fun observeLoginState() {
        geDeviceService.observeStandaloneDevices(DeviceFilter.All)
            .combine(geLocationService.observeLocations()) { devices, locations ->
                val locAccessLevel = locations.groupBy { it.id }
                    .mapValues { location -> location.value.map { it.accessLevel }.firstOrNull { it == UserRole.ADMIN } ?: UserRole.GUEST }
                // Each location id maps to ADMIN if any entry with that id has admin access,
                // otherwise GUEST; for example, entries (L1, GUEST) and (L1, ADMIN) give ADMIN. A
                // camera whose location id is absent gets null and does not count.
                val hasAdminCamera = devices.any { it.deviceType == DeviceType.CameraTuya && locAccessLevel[it.path.locationId] == UserRole.ADMIN }
                hasAdminCamera
            }.distinctUntilChanged()
            .flatMapLatest { needTuyaAccess ->
                val isLoggedIntuya = userState.value.isLoggedIn
                // Silent unless traceEnabled is set, because trace resolves to NoopTree.
                trace.d("observeLoginState: needTuyaAccess = $needTuyaAccess isLoggedIn = $isLoggedIntuya")
                // Automatically retry with 20s delay
                val delay = constantDelay(delayMillis = RETRY_DELAY)
                // flatMapLatest cancels the previous inner flow when the need flips, abandoning a
                // pending retry loop. Login state is read once per new value, so need=true with
                // logged-in, or need=false with logged-out, emits nothing.
                flow<Unit> {
                    when {
                        // On Err, signIn is attempted again after a RETRY_DELAY pause.
                        needTuyaAccess && !isLoggedIntuya -> retryResult(delay) { signIn() }
                        !needTuyaAccess && isLoggedIntuya -> retryResult(delay) { signOut() }
                    }
                }
            }
            .launchIn(scope)
    }

    internal suspend fun signIn(): Result<Unit, OneAppError> {
        // If already logged in with a user, it returns Ok without calling the SDK or posting the
        // push token.
        userService.user?.takeIf { userService.isLogin }?.let {
            return Ok(Unit)
        }
        // Steps run in order: credentials, email login, push token; the first Err skips the rest.
        // The state becomes logged in on login success, before the token step runs.
        val result = ipcService.userCredentials()
            .andThen { credentials ->
                suspendCoroutine<Result<User, Throwable>> { continuation ->
                    userService.loginWithEmail(
                        countryCode,
                        credentials.email,
                        credentials.password,
                        object : ILoginCallback {
                            override fun onSuccess(user: User) {
                                log.d("Successful login for user ${user.email} id=${user.uid}")
                                userState.value = TuyaUserState(isLoggedIn = true)
                                // Each callback resumes the continuation exactly once, which
                                // resumes the suspended signIn.
                                continuation.resume(Ok(user))
                            }

                            override fun onError(code: String, error: String) {
                                val err = AuthTuyaError(code, error)
                                log.e(err, "Fail to login to tuya account code = $code error = $error")
                                continuation.resume(Err(err))
                            }
                        })
                }.andThen { postPushTokenTuya() }
            }
        // Throwables from any step become OneAppError through the mapper.
        return when (result) {
            is Ok -> result
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    /**
     * Fetches the push token, then hands it to the Tuya push client; an Err from either is
     * returned unchanged.
     */
    private suspend fun postPushTokenTuya(): Result<Unit, Throwable> =
        pushTokenProvider.getPushToken().andThen { token ->
            pushNotificationClient.onNewToken(token)
        }

    internal suspend fun signOut(): Result<Unit, OneAppError> {
        // Unlike signIn, this checks only isLogin, not the user object.
        if (!userService.isLogin) return Ok(Unit)
        val result = suspendCoroutine<Result<Unit, Throwable>> { continuation ->
            userService.logout(object : ILogoutCallback {
                override fun onSuccess() {
                    log.d("Successful logout user")
                    // The state becomes logged out only on success; on error it keeps its previous
                    // value.
                    userState.value = TuyaUserState(isLoggedIn = false)
                    continuation.resume(Ok(Unit))
                }

                override fun onError(code: String, error: String) {
                    val err = AuthTuyaError(code, error)
                    log.e(err, "Fail to logout code = $code error = $error")
                    continuation.resume(Err(AuthTuyaError(code, error)))
                }
            })
        }
        return when (result) {
            is Ok -> result
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    /**
     * The mutable flow is exposed as a read-only Flow; as a StateFlow, it gives new collectors the
     * current value at once and skips equal consecutive values.
     */
    override fun observeUserState(): Flow<TuyaUserState> = userState

    companion object {
        private const val traceEnabled = false
        /**
         * Twenty seconds, as milliseconds: 20,000.
         */
        internal val RETRY_DELAY = TimeUnit.SECONDS.toMillis(20L)
        private val log get() = Timber.tag("TuyaUserDataSource")
        /**
         * Switches debug tracing between the tagged logger and a no-op tree.
         */
        private val trace get() = if (traceEnabled) log else NoopTree
    }
}

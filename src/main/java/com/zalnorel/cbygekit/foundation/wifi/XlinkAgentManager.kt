/*
 * Keeps the Xlink SDK agent connected and logged in to its cloud server while the user is active
 * and the device is online, and publishes its progress as an AgentState flow. After initialize()
 * sets up the SDK, app and network state switch the keep-alive flag, and a sign-out disconnects
 * the agent. Each reconnect runs connect() and then, if useLogin is set, loginToCMServer(), both
 * under one reentrant mutex. Every state change goes through setState(), which schedules another
 * attempt after a disconnect or failed login, or stops the agent when the connection should not be
 * kept.
 */
package com.zalnorel.cbygekit.foundation.wifi

import android.content.Context
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.AuthDelegate
import com.zalnorel.cbygekit.foundation.http.UserStateDelegate
import com.zalnorel.cbygekit.foundation.isUserActive
import com.zalnorel.cbygekit.foundation.xlink.SimpleXlinkNetListener
import com.zalnorel.cbygekit.services.devices.xlink.XlinkConfig
import com.zalnorel.cbygekit.services.devices.xlink.XlinkUtils
import com.zalnorel.cbygekit.services.locations.withReentrantLock
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.services.user.UserState
import com.zalnorel.cbygekit.util.NetworkState
import com.zalnorel.cbygekit.util.NetworkStateUseCase
import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.XlinkAgent
import io.xlink.wifi.sdk.bean.DataPoint
import io.xlink.wifi.sdk.util.MyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

class XlinkAgentManager internal constructor(
    private val userStateDelegate: UserStateDelegate,
    private val userService: UserService,
    private val authDelegate: AuthDelegate,
    private val appStateProvider: AppStateProvider,
    private val networkStateUseCase: NetworkStateUseCase
) {
    /**
     * Written only in the synchronized keepConnectionAlive(); reconnect coroutines read it before
     * and after their delay.
     */
    private var keepConnectionAlive = false
    private val dispatcher = Dispatchers.Default
    private val coroutineScope = CoroutineScope(dispatcher)

    internal fun getXlinkAgent() = XlinkAgent.getInstance()

    fun observeAgentState(): StateFlow<AgentState> {
        return agentStateFlow
    }

    /**
     * Must be called once before any connection attempt: it registers the callback listener and
     * starts the observers that drive reconnects.
     */
    internal fun initialize(context: Context) {
        // SDK log lines are sent to the separate "XlinkLog" logger at verbose level, prefixed with
        // the uppercased level character and the tag.
        MyLog.setListener { level, tag, msg ->
            xlinkLogger.v("${level.uppercaseChar()}/$tag: $msg")
        }
        MyLog.MYLOG_SWITCH = false
        XlinkAgent.init(context)
        XlinkAgent.setCMServer("connect.example", XlinkConfig.CM_SERVER_PORT)
        XlinkAgent.setTcpJobID(XlinkConfig.TCP_JOB_ID)
        XlinkAgent.setUdpJobID(XlinkConfig.UDP_JOB_ID)
        XlinkAgent.setUseDefaultSyncResponse(true)
        getXlinkAgent().setUseDTLS(false)
        getXlinkAgent().addXlinkListener(xlinkCallback)

        // A connection is wanted only when both inputs agree. For example, an active user going
        // offline passes false, which blocks further reconnects but does not stop the agent by
        // itself.
        combine(
            appStateProvider.observeAppState(),
            networkStateUseCase.observeNetworkState()
        ) { appState, networkState ->
            keepConnectionAlive(appState.isUserActive() && networkState == NetworkState.ONLINE)
        }.launchIn(coroutineScope)

        // distinctUntilChanged then filter means disconnect() runs once per switch into a
        // signed-out or no-user state, not on every repeated emission.
        userStateDelegate.observeUserState()
            .map { it is UserState.SignOut || it is UserState.NoUser }
            .distinctUntilChanged()
            .filter { it }
            .onEach { disconnect() }
            .launchIn(coroutineScope)
    }

    private var useLogin = true

    /**
     * SDK callbacks are not suspend functions, so they update the state through
     * setStateBlocking().
     */
    private val xlinkCallback = object : SimpleXlinkNetListener() {
        override val trace: Logger
            get() = log.flag(false)

        // Completes a login that returned 0 from login() in loginToCMServer(): code 0 becomes
        // LOGIN_SUCCESS, and any other code becomes LOGIN_FAILED, which triggers a retry.
        override fun onLogin(code: Int) {
            super.onLogin(code)
            if (code == 0) {
                setStateBlocking(AgentState.LOGIN_SUCCESS)
            } else {
                setStateBlocking(AgentState.LOGIN_FAILED)
            }
        }

        override fun onLocalDisconnect(code: Int) {
            super.onLocalDisconnect(code)
            setStateBlocking(AgentState.DISCONNECTED)
        }

        override fun onDisconnect(code: Int) {
            super.onDisconnect(code)
            setStateBlocking(AgentState.DISCONNECTED)
        }

        override fun onDataPointUpdate(xDevice: XDevice, dataPoints: List<DataPoint>, channel: Int) {
        }
    }

    enum class AgentState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        LOGGING_IN,
        LOGIN_FAILED,

        // Must be the last one
        LOGIN_SUCCESS;

        /**
         * Compares by declaration order. For example, LOGIN_FAILED.isAtLeast(CONNECTING) is true
         * (4 >= 1), so connect() does nothing in that state and loginToCMServer() retries instead.
         */
        fun isAtLeast(state: AgentState) = ordinal >= state.ordinal
    }

    private val agentStateFlow = MutableStateFlow(AgentState.DISCONNECTED)

    /**
     * Shared by connect, login, setState and disconnect. It must be reentrant because setState is
     * called while connect or login already holds it.
     */
    private val agentStateMutex = Mutex()

    /**
     * Stops the agent first so the new DTLS setting applies to the next start(). With useLogin =
     * false, later reconnects stop at CONNECTED and never log in.
     */
    suspend fun setUseDtls(useDtls: Boolean, useLogin: Boolean = true) {
        log.i("Use DTLS set to $useDtls")
        disconnect()
        getXlinkAgent().setUseDTLS(useDtls)
        this.useLogin = useLogin
        reconnectIfNecessary()
    }

    /**
     * Runs only from DISCONNECTED. A failed start() sets DISCONNECTED, and setState then schedules
     * another attempt, so retries continue every 250 ms while the connection is kept alive.
     */
    private suspend fun connect() {
        agentStateMutex.withReentrantLock {
            if (!agentStateFlow.value.isAtLeast(AgentState.CONNECTING)) {
                setState(AgentState.CONNECTING)
                if (start()) {
                    setState(AgentState.CONNECTED)
                } else {
                    setState(AgentState.DISCONNECTED)
                }
            }
        }
    }

    /**
     * Runs only from CONNECTED or LOGIN_FAILED. Waiting for the user is capped at 3000 ms, and a
     * missing user or authorization key ends in LOGIN_FAILED, which schedules another attempt.
     */
    private suspend fun loginToCMServer() {
        agentStateMutex.withReentrantLock {
            val state = agentStateFlow.value
            if (state == AgentState.CONNECTED || state == AgentState.LOGIN_FAILED) {
                setState(AgentState.LOGGING_IN)
                val user = withTimeoutOrNull(3000L) {
                    userService.observeUser().first()
                }
                if (user != null) {
                    val userAuthorization = authDelegate.authorizeKey()
                    if (userAuthorization != null) {
                        // The user id is narrowed to Int because the SDK login takes an Int id.
                        val loginResult = getXlinkAgent().login(user.id.toInt(), userAuthorization)
                        log.i("CM server login returned ${XlinkUtils.getXlinkErrorMessage(loginResult)}")
                        when (loginResult) {
                            // already connected to the server
                            -7 -> setState(AgentState.LOGIN_SUCCESS)
                            // succeeded, the result arrives through onLogin
                            0 -> {}
                            else -> setState(AgentState.LOGIN_FAILED)
                        }
                    } else {
                        setState(AgentState.LOGIN_FAILED)
                    }
                } else {
                    log.w("Can't get user after time out")
                    setState(AgentState.LOGIN_FAILED)
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the mutex is free and the state is set.
     */
    private fun setStateBlocking(agentState: AgentState) {
        runBlocking {
            agentStateMutex.withReentrantLock {
                setState(agentState)
            }
        }
    }

    /**
     * After a disconnect or failed login, reconnects while the connection is to be kept alive,
     * otherwise stops the agent.
     */
    private suspend fun setState(agentState: AgentState) {
        agentStateMutex.withReentrantLock {
            val oldState = agentStateFlow.value
            // Repeating the current state is ignored, so a second DISCONNECTED callback does not
            // schedule a second reconnect.
            if (agentState != oldState) {
                log.d("XlinkAgent state changed: $agentState, was: $oldState")
                agentStateFlow.emit(agentState)
                if (agentState == AgentState.DISCONNECTED || agentState == AgentState.LOGIN_FAILED) {
                    // reconnectIfNecessary() returns false when the connection is not wanted. In
                    // that case the agent is stopped, unless it is already stopped.
                    if (!reconnectIfNecessary(delayMillis = 250L)) {
                        withContext(dispatcher) {
                            if (!getXlinkAgent().isStop) {
                                getXlinkAgent().stop()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The log call is built by hand: the level is checked before formatting, and nothing is logged
     * when formatting returns null.
     */
    private fun start(): Boolean {
        val result = getXlinkAgent().start()
        val level = LogLevel.INFO
        val tag = log.tag
        if (log.isLoggable(tag, level)) {
            val message = log.formatMessage("XlinkAgent start: ${XlinkUtils.getXlinkErrorMessage(result)}", null)
            if (message != null) {
                log.log(level, tag, message, null)
            }
        }
        // 0: succeeded, -7: already connected
        return result == 0 || result == -7
    }

    /**
     * Emits DISCONNECTED directly instead of going through setState, so no reconnect is scheduled
     * by this call.
     */
    private suspend fun disconnect() {
        agentStateMutex.withReentrantLock {
            agentStateFlow.emit(AgentState.DISCONNECTED)
            withContext(dispatcher) {
                if (!getXlinkAgent().isStop) {
                    getXlinkAgent().stop()
                }
            }
        }
    }

    /**
     * Synchronized because both the flow collector and callers on other threads may change the
     * flag. Only a change to true starts a reconnect.
     */
    @Synchronized
    private fun keepConnectionAlive(keepAlive: Boolean) {
        if (keepConnectionAlive == keepAlive) {
            return
        }
        log.d("Keep connection alive changed: $keepAlive @ XlinkAgent")
        keepConnectionAlive = keepAlive
        if (keepAlive) {
            reconnectIfNecessary()
        }
    }

    /**
     * Returns whether an attempt was launched, without waiting for it. The flag is checked again
     * after the delay, so an attempt scheduled before keep-alive turned off does nothing.
     */
    private fun reconnectIfNecessary(delayMillis: Long = 0): Boolean {
        return if (keepConnectionAlive) {
            coroutineScope.launch {
                delay(delayMillis)
                if (keepConnectionAlive) {
                    connect()
                    if (useLogin) {
                        loginToCMServer()
                    }
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Timing values in milliseconds, public for use by other classes.
     */
    companion object {
        val SET_KEY_TIMEOUT = 15000L
        val SET_KEY_TIMER = 5000L
        val SUBSCRIBE_TIMEOUT = 60000L
        val SUBSCRIBE_RETRY_TIMER = 5000L

        val CONNECT_RETRY_TIMER = 3000L
        val CONNECT_TIMEOUT = 15000L

        private val log: Logger = Logging.getLogger("XlinkAgentManager")
        private val xlinkLogger = Logging.getLogger("XlinkLog")
    }
}

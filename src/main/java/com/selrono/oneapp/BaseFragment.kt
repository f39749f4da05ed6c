/*
 * Gives every subclass fragment a shared setup: Hilt-injected services attach the fragment for
 * screen tracking and auth checks in onCreate, and also for in-app review when it implements
 * ReviewTriggerScreen. The collect helpers read a view model's state or messages flow, optionally
 * project one to six properties, and drop repeats with distinctUntilChanged. They launch in the
 * owner's lifecycleScope under repeatOnLifecycle, so collection stops when the lifecycle falls
 * below minState and restarts when it rises again. Because owner defaults to viewLifecycleOwner,
 * calls that rely on that default need an existing view, or the Fragment getter throws.
 */
package com.selrono.oneapp

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.account.AuthRequireService
import com.selrono.oneapp.account.AuthenticatedScreen
import com.selrono.oneapp.analytics.ScreenTrackingService
import com.selrono.oneapp.analytics.TrackedScreen
import com.selrono.oneapp.extensions.dismissKeyboard
import com.selrono.oneapp.reviews.InAppReviewService
import com.selrono.oneapp.reviews.ReviewTriggerScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields in onAttach, which runs before onCreate, so onCreate can use
 * them without an initialization check.
 */
@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment(), AuthenticatedScreen, TrackedScreen {

    @Inject
    lateinit var screenTrackingService: ScreenTrackingService

    @Inject
    lateinit var authRequireService: AuthRequireService

    @Inject
    lateinit var inAppReviewService: InAppReviewService

    /**
     * Defaults to true, so every screen demands login unless a subclass overrides this getter.
     */
    override val requireUserAuth: Boolean
        get() = true

    /**
     * Computed once, on first read, from the runtime subclass, so a subclass named ProfileFragment
     * reports "ProfileFragment". NONE skips locking, so reads are expected on a single thread.
     */
    override val screenName: String by lazy(LazyThreadSafetyMode.NONE) {
        javaClass.simpleName
    }

    override val screenReporting: Boolean = false

    /**
     * Attaching in onCreate runs again whenever the fragment is recreated, for example after a
     * configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTrackingService.attach(this)
        authRequireService.attach(this)
        // Checked at runtime, so only subclasses that implement ReviewTriggerScreen reach the
        // review service.
        if (this is ReviewTriggerScreen) {
            inAppReviewService.attach(this)
        }
    }

    /**
     * Hides the keyboard only when the activity's focused view is the focused view inside this
     * fragment's view. A pause therefore does not close a keyboard that another fragment owns. If
     * the view is null, findFocus yields null, the check fails and nothing happens.
     */
    override fun onPause() {
        super.onPause()
        val currentFocusedView = requireActivity().currentFocus
        if (currentFocusedView != null && currentFocusedView == view?.findFocus()) {
            dismissKeyboard()
        }
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    open fun onDestroyBinding() {
    }

    /**
     * Called through AuthenticatedScreen and opens the login destination with a fade-in animation;
     * the meaning of the true argument comes from the nav graph.
     */
    override fun userNotAuthenticated() {
        findNavController().navigate(NavGraphDirections.actionToLogin(true, R.anim.modal_fade_in))
    }

    /**
     * Reads state.value directly, giving a one-time snapshot that ignores the lifecycle and later
     * updates.
     */
    val <S : BaseViewState> BaseViewModel<S, *>.currentState: S
        get() = state.value

    /**
     * The extension property getter and both getCurrentState functions would all compile to
     * getCurrentState(BaseViewModel) on the JVM; JvmName gives two of them distinct names.
     */
    @JvmName("currentStateOf")
    fun <S : BaseViewState> getCurrentState(viewModel: BaseViewModel<S, *>): S = viewModel.currentState

    @JvmName("currentStateOfReceiver")
    fun <S : BaseViewState> BaseViewModel<S, *>.getCurrentState(): S = currentState

    // The forms below take the view model as their first argument and collect with the defaults.

    fun <M : Any> collectMessages(viewModel: BaseViewModel<*, M>, collector: suspend (M) -> Unit): Job =
        viewModel.collectMessages(collector = collector)

    /**
     * Forwards to the extension below, with viewLifecycleOwner and STARTED as defaults.
     */
    fun <S : BaseViewState, A> collectState(
        viewModel: BaseViewModel<S, *>,
        prop1: KProperty1<S, A>,
        collector: suspend (A) -> Unit
    ): Job = viewModel.collectState(prop1, collector = collector)

    fun <S : BaseViewState, A, B> collectState(
        viewModel: BaseViewModel<S, *>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        collector: suspend (A, B) -> Unit
    ): Job = viewModel.collectState(prop1, prop2, collector = collector)

    fun <S : BaseViewState, A, B, C> collectState(
        viewModel: BaseViewModel<S, *>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        collector: suspend (A, B, C) -> Unit
    ): Job = viewModel.collectState(prop1, prop2, prop3, collector = collector)

    /**
     * Passes on every value the state flow emits, with no property projection.
     */
    fun <S : BaseViewState> BaseViewModel<S, *>.collectState(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (S) -> Unit
    ): Job {
        // The flow is read once, before launching, so every restart of repeatOnLifecycle collects
        // that same instance.
        val flow = state
        // Collects only while the owner's lifecycle is at least minState
        return owner.lifecycleScope.launch {
            // repeatOnLifecycle suspends until the owner is destroyed, then returns, which ends
            // the returned Job; cancelling the Job stops collection earlier.
            owner.repeatOnLifecycle(minState) {
                flow.collect { collector(it) }
            }
        }
    }

    /**
     * Collection pauses below minState; whether messages sent during that gap reach the collector
     * depends on how the messages flow buffers them.
     */
    fun <M : Any> BaseViewModel<*, M>.collectMessages(
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (M) -> Unit
    ): Job {
        val flow = messages
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { collector(it) }
            }
        }
    }

    fun <S : BaseViewState, A> BaseViewModel<S, *>.collectState(
        prop1: KProperty1<S, A>,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (A) -> Unit
    ): Job {
        // The collector fires only when the selected value changes by equals. For example, a state
        // change from name "a" to "b" with loading staying true does not fire a collector on
        // loading.
        val flow = state.map { prop1.get(it) }.distinctUntilChanged()
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { collector(it) }
            }
        }
    }

    fun <S : BaseViewState, A, B> BaseViewModel<S, *>.collectState(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (A, B) -> Unit
    ): Job {
        // Pair equality compares both members, so a change in either one triggers the collector
        // once with both current values.
        val flow = state.map { Pair(prop1.get(it), prop2.get(it)) }.distinctUntilChanged()
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { (a, b) -> collector(a, b) }
            }
        }
    }

    fun <S : BaseViewState, A, B, C> BaseViewModel<S, *>.collectState(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (A, B, C) -> Unit
    ): Job {
        // Triple equality behaves like the Pair case, extended to three values.
        val flow = state.map { Triple(prop1.get(it), prop2.get(it), prop3.get(it)) }.distinctUntilChanged()
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { (a, b, c) -> collector(a, b, c) }
            }
        }
    }

    // Values are combined into a list so that a change of any one of them is emitted
    @Suppress("UNCHECKED_CAST")
    fun <S : BaseViewState, A, B, C, D> BaseViewModel<S, *>.collectState(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (A, B, C, D) -> Unit
    ): Job {
        // Index order must match prop1..prop4. Generics are erased, so the casts are not checked
        // at this point.
        val flow = state.map {
            listOf(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it))
        }.distinctUntilChanged()
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { values ->
                    collector(values[0] as A, values[1] as B, values[2] as C, values[3] as D)
                }
            }
        }
    }

    /**
     * Same approach as the four-property form, with five list entries cast back to E at index 4.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S : BaseViewState, A, B, C, D, E> BaseViewModel<S, *>.collectState(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (A, B, C, D, E) -> Unit
    ): Job {
        val flow = state.map {
            listOf(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it), prop5.get(it))
        }.distinctUntilChanged()
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { values ->
                    collector(values[0] as A, values[1] as B, values[2] as C, values[3] as D, values[4] as E)
                }
            }
        }
    }

    /**
     * Six-property form: all six values must be equal to the previous emission to skip the
     * collector.
     */
    @Suppress("UNCHECKED_CAST")
    fun <S : BaseViewState, A, B, C, D, E, F> BaseViewModel<S, *>.collectState(
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        prop6: KProperty1<S, F>,
        owner: LifecycleOwner = viewLifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (A, B, C, D, E, F) -> Unit
    ): Job {
        val flow = state.map {
            listOf(prop1.get(it), prop2.get(it), prop3.get(it), prop4.get(it), prop5.get(it), prop6.get(it))
        }.distinctUntilChanged()
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minState) {
                flow.collect { values ->
                    collector(
                        values[0] as A,
                        values[1] as B,
                        values[2] as C,
                        values[3] as D,
                        values[4] as E,
                        values[5] as F
                    )
                }
            }
        }
    }
}

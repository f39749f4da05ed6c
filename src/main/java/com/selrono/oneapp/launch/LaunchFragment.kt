/*
 * Shows the splash screen and turns the launch view model's routing message into one navigation
 * step. The view model comes from an injected factory. collectMessages passes each
 * LaunchViewMessage to a when block, which picks directions for location selection, location
 * setup, home or login. A listener on the splash animation hides the static splash image, and the
 * animation is cancelled when the binding is torn down.
 */
package com.selrono.oneapp.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentLaunchBinding
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * LaunchFragment is responsible for entry logic into One App. This includes
 * checking to see if a user is logged in, determining what location to route the user to,
 * and displaying the splash screen.
 */
@AndroidEntryPoint
class LaunchFragment : Hilt_LaunchFragment() {

    @Inject
    lateinit var factory: LaunchViewModel.Factory
    /**
     * False because this screen runs before the login state is known, and it sends signed-out
     * users to login itself.
     */
    override val requireUserAuth = false

    private val binding by viewBinding(FragmentLaunchBinding::bind)
    private val viewModel: LaunchViewModel by viewModel { factory.create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container. The binding property later binds to this
        // root view through FragmentLaunchBinding::bind.
        return FragmentLaunchBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remove the image, once it is faded out.
        binding.splashAnimation.addAnimatorUpdateListener {
            // A value that is not a Float counts as 0. For example, 0.004 scales to 0.4, which
            // truncates to 0 and hides the image.
            val progress = ((it.animatedValue as? Float) ?: 0f) * 100

            if (progress.toInt() == 0) {
                // The fragment's view is null once it has been destroyed, so the binding is only
                // touched while a view exists.
                this@LaunchFragment.view?.let {
                    binding.splashImage.isVisible = false
                }
            }
        }

        collectMessages(viewModel) { message ->
            val navigationAction = when (message) {
                LaunchViewMessage.UserAuthenticated.NeedsLocationSelection -> {
                    LaunchFragmentDirections.actionLaunchLocationSelection()
                }
                LaunchViewMessage.UserAuthenticated.NeedsLocationSetup -> {
                    LaunchFragmentDirections.actionLaunchToLocationSetup()
                }
                LaunchViewMessage.UserAuthenticated.HasLocation -> {
                    LaunchFragmentDirections.actionLaunchToHome()
                }
                is LaunchViewMessage.UserNotLoggedIn -> {
                    // True only when the email is neither null nor blank. Both null and "  " give
                    // false.
                    val withUsername = message.lastUserEmail.isNullOrBlank().not()
                    NavGraphDirections.actionToLogin(withUsername, R.anim.modal_fade_in)
                }
                LaunchViewMessage.UnknownError -> NavGraphDirections.actionToLogin(false)
            }.exhaustive

            findNavController().safeNavigate(navigationAction)
        }
    }

    override fun onDestroyBinding() {
        super.onDestroyBinding()
        binding.splashAnimation.cancelAnimation()
    }
}

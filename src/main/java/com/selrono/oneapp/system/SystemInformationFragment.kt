/*
 * Shows the system information screen: the app version, links to the privacy policy, terms of
 * service and open-source licences, a debug screen and a diagnostics export. The view model comes
 * from a Hilt-injected provider, and the layout binding is read only after onCreateView has
 * inflated the root view. onViewCreated wires every click handler and watches the view model's
 * capturing flag. Saving diagnostics runs as a round trip: the button starts the save-file
 * contract, and the result callback hands the chosen destination to the view model.
 */
package com.selrono.oneapp.system

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import com.zalnorel.cbygekit.debug.ui.CoreDebugActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentSystemInformationBinding
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.logging.SaveDiagnosticsContract
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class SystemInformationFragment : Hilt_SystemInformationFragment() {

    private val binding by viewBinding(FragmentSystemInformationBinding::bind)
    // The view model instance comes from the injected provider
    private val viewModel by viewModel { provider.get() }
    @Inject lateinit var provider: Provider<SystemInformationViewModel>

    /**
     * This is registered in a property initializer so that it exists before the fragment is
     * created, as the activity result API requires. Only a non-null result is passed to
     * saveDiagnostics.
     */
    private val diagnosticsUri: ActivityResultLauncher<String> = registerForActivityResult(SaveDiagnosticsContract()) {
        if (it != null) {
            viewModel.saveDiagnostics(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates a fresh binding and returns its root. The binding delegate above later
        // binds to that same view through bind.
        return FragmentSystemInformationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyDefaultTopAndBottomInsets()

        binding.backButton.apply {
            setOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The version label is a fixed string and is not read from package info.
        binding.appVersion.text = "6.2.1.22254-db58e202f (release)"

        binding.privacyPolicy.setOnClickListener {
            // Both legal links open the same web view destination. Each passes string resource
            // ids, not resolved text, for the URL and the title.
            findNavController().safeNavigate(
                SystemInformationFragmentDirections.actionSystemInformationToWebView(
                    urlRes = R.string.privacy_policy_link,
                    titleRes = R.string.privacy_policy
                )
            )
        }

        binding.termsOfService.setOnClickListener {
            findNavController().safeNavigate(
                SystemInformationFragmentDirections.actionSystemInformationToWebView(
                    urlRes = R.string.tos_link, titleRes = R.string.terms_of_service
                )
            )
        }

        binding.acknowledgments.setOnClickListener {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        binding.showDebugActivityButton.setOnClickListener { openCoreDebug() }

        // While a capture is running (capturing is true), the button is disabled, so a second
        // export cannot start until the first one ends.
        collectState(viewModel, SystemInformationViewState::capturing) {
            binding.diagnosticsButton.isEnabled = !it
        }

        binding.diagnosticsButton.setOnClickListener {
            // The current local timestamp is put into the suggested file name, so repeated exports
            // suggest different names.
            diagnosticsUri.launch("diagnostics-${LocalDateTime.now()}.zip")
        }
    }

    private fun openCoreDebug() {
        // FLAG_ACTIVITY_NEW_TASK launches the debug activity in its own task rather than stacked
        // on this one.
        startActivity(
            Intent(requireContext(), CoreDebugActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

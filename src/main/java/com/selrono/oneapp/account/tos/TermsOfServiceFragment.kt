/*
 * Shows the terms page in a WebView and enables the accept button once the user has scrolled to
 * its bottom. Either button sends a boolean fragment result to the previous screen and then
 * navigates up. Links ending in .pdf go through a save-file launcher: the link URL is first stored
 * in the view model, and the chosen destination URI is then passed back to the view model to save.
 * Any other link opens externally. Download outcomes come back from the view model as messages,
 * and only a failure shows an error.
 */
package com.selrono.oneapp.account.tos

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentTermsOfServiceBinding
import com.selrono.oneapp.elements.webview.DownloadUrlContract
import com.selrono.oneapp.elements.webview.MimeType
import com.selrono.oneapp.elements.webview.WebViewViewMessage
import com.selrono.oneapp.elements.webview.WebViewViewModel
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

/**
 * Presents the Terms of Service for the user to accept or decline.
 */
@AndroidEntryPoint
class TermsOfServiceFragment : Hilt_TermsOfServiceFragment() {

    override val requireUserAuth: Boolean = false

    private val binding by viewBinding(FragmentTermsOfServiceBinding::bind)

    // The view model comes from the injected provider and is registered with the saved state registry
    private val viewModel: WebViewViewModel by ViewModelLazy(
        WebViewViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                val name = WebViewViewModel::class.java.name
                // Any restored state under the class-name key is consumed and thrown away, so the
                // fresh provider instance never receives it; that same key then registers the
                // instance as this fragment's saved-state provider.
                savedStateRegistry.consumeRestoredStateForKey(name)
                provider.get().also { savedStateRegistry.registerSavedStateProvider(name, it) }
            }
        }
    )

    /**
     * Field injection fills this in before the lazy viewModel can first be read, so viewModel must
     * not be touched before injection has run.
     */
    @Inject
    lateinit var provider: Provider<WebViewViewModel>

    /**
     * Registers a launcher for downloading files
     */
    private val requestDownloadUri = registerForActivityResult(DownloadUrlContract(MimeType.PDF)) { uri ->
        uri?.let { viewModel.saveFile(uri.toString()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentTermsOfServiceBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A successful download needs no reaction here; exhaustive makes the compiler flag any
        // message type added later that is left unhandled.
        collectMessages(viewModel) { message ->
            when (message) {
                WebViewViewMessage.DownloadFailed -> showDefaultError()
                is WebViewViewMessage.DownloadSuccessful -> { /* noop */ }
            }.exhaustive
        }

        view.applyDefaultTopInsets()
        binding.declineButton.applyBottomButtonInsets()
        binding.acceptButton.applyBottomButtonInsets()

        setupWebView()
        setupListeners()
    }

    private fun setupWebView() {
        binding.termsOfService.apply {
            settings.builtInZoomControls = true
            settings.displayZoomControls = false

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                setBackgroundColor(Color.argb(1, 0, 0, 0))
                WebSettingsCompat.setForceDark(binding.termsOfService.settings, WebSettingsCompat.FORCE_DARK_ON)
            }

            // Once the bottom is reached, accept stays enabled, because nothing here disables it
            // again. The view check avoids touching the binding after the fragment's view is gone.
            setOnScrollChangeListener { v, _, _, _, _ ->
                if (v.hasReachedBottom() && view != null) {
                    binding.acceptButton.isEnabled = true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Page callbacks can arrive after the fragment's view is destroyed; returning
                    // early keeps the binding from being read then.
                    view@ this@TermsOfServiceFragment.view ?: return
                    binding.progressIndicator.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view@ this@TermsOfServiceFragment.view ?: return
                    binding.progressIndicator.visibility = View.GONE
                }

                // Returning true for every request keeps the WebView on the first loaded page, so
                // links are handled only by the branches below.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    if (url.endsWith(".pdf")) {
                        // The URL has to be stored before launching, because the result callback
                        // passes only the destination URI to saveFile. For a path ending in
                        // /docs/terms.pdf, the suggested file name is terms.pdf.
                        viewModel.updateFileUrl(url)
                        requestDownloadUri.launch(request.url.lastPathSegment)
                    }

                    else requireContext().openExternalLink(request.url.toString())

                    return true
                }
            }
            loadUrl(getString(R.string.tos_link))
        }
    }

    /**
     * A positive direction asks about scrolling down, so a false result means the content cannot
     * move further down.
     */
    private fun View.hasReachedBottom() = !canScrollVertically(1)

    private fun setupListeners() {
        // Both buttons use the same request key and differ only in the boolean stored under the
        // result key.
        binding.acceptButton.setOnClickListener {
            val bundle = Bundle().apply { putBoolean(TOS_RESULT_KEY, true) }
            setFragmentResult(TOS_REQUEST_KEY, bundle)
            findNavController().navigateUp()
        }
        binding.declineButton.setOnClickListener {
            val bundle = Bundle().apply { putBoolean(TOS_RESULT_KEY, false) }
            setFragmentResult(TOS_REQUEST_KEY, bundle)
            findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * Both keys share one value: the request key picks out the result listener, and the result
         * key reads the boolean inside the bundle.
         */
        const val TOS_RESULT_KEY = "tos"
        const val TOS_REQUEST_KEY = "tos"
    }
}

/*
 * Hosts a titled screen that loads one URL resource in a WebView, showing a progress indicator
 * while each page loads and forwarding lifecycle pauses to the WebView. Every link tap is
 * intercepted: links ending in ".pdf" open a save-location picker, and the chosen URI is handed to
 * the view model to save the file, while all other links open outside the app. The view model
 * comes from an injected provider and reports download results back as messages, of which only a
 * failure shows an error.
 */
package com.selrono.oneapp.elements.webview

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.selrono.oneapp.databinding.FragmentWebViewBinding
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    private val binding by viewBinding(FragmentWebViewBinding::bind)
    private val args by navArgs<WebViewFragmentArgs>()

    /**
     * The factory runs only when the fragment's ViewModelStore holds no instance yet, so a
     * rotation reuses the model and skips re-registering its saved-state provider.
     */
    private val viewModel: WebViewViewModel by ViewModelLazy(
        WebViewViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model stores and restores its state under its class name
                val key = WebViewViewModel::class.java.name
                // The pending restored entry for the key is consumed before registering, because
                // the registry rejects a provider whose key is already registered.
                savedStateRegistry.consumeRestoredStateForKey(key)
                val model = provider.get()
                savedStateRegistry.registerSavedStateProvider(key, model)
                model
            }
        }
    )
    @Inject
    lateinit var provider: Provider<WebViewViewModel>

    /**
     * Registered as a field initializer because activity-result launchers must be created before
     * the fragment reaches STARTED. A null URI, as when the picker is dismissed, saves nothing.
     */
    private val requestDownloadUri = registerForActivityResult(DownloadUrlContract(MimeType.PDF)) { uri ->
        uri?.let { viewModel.saveFile(uri.toString()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching, and the binding delegate later binds to this
        // same root.
        return FragmentWebViewBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.title.setText(args.titleRes)
        // The when is the receiver of exhaustive, so it is an expression and every message type
        // needs a branch here.
        viewModel.collectMessages { message ->
            when (message) {
                WebViewViewMessage.DownloadFailed -> showDefaultError()

                is WebViewViewMessage.DownloadSuccessful -> Unit
            }.exhaustive
        }
        applyDefaultTopAndBottomInsets(root = view)
        setupWebView()
        setupListeners()
    }

    /**
     * The WebView is resumed and paused together with the fragment.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    private fun setupWebView() {
        binding.webView.apply {
            settings.builtInZoomControls = true
            settings.displayZoomControls = false

            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                setBackgroundColor(Color.argb(1, 0, 0, 0));
                WebSettingsCompat.setForceDark(binding.webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            }

            webViewClient = object: WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Page callbacks can arrive after the fragment's view is destroyed, when the
                    // binding is no longer usable.
                    if (this@WebViewFragment.view != null) {
                        binding.progressIndicator.isVisible = true
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (this@WebViewFragment.view != null) {
                        binding.progressIndicator.isVisible = false
                    }
                }

                // Returning true for every request means the WebView never navigates away from the
                // first page by itself.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val link = request.url.toString()
                    // The check is case-sensitive and looks at the whole URL, so "file.PDF" or a
                    // ".pdf" followed by a query string opens externally.
                    if (link.endsWith(".pdf")) {
                        // The link is stored before the picker opens, so the view model already
                        // holds it when the result callback calls saveFile.
                        viewModel.updateFileUrl(link)
                        // The last path segment is passed as the picker input, so
                        // "/docs/report.pdf" gives "report.pdf".
                        requestDownloadUri.launch(request.url.lastPathSegment)
                    } else {
                        requireContext().openExternalLink(link)
                    }

                    return true
                }
            }
            loadUrl(getString(args.urlRes))
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}

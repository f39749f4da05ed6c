/*
 * Shows a sign-in page in a WebView for one device and passes the authorization code it returns
 * back to the caller as a fragment result. onViewCreated builds the sign-in URL from the
 * serialNumber navigation argument and loads it. The WebViewClient watches for redirects to the
 * redirect URI: the access-denied URL only navigates up, while any other redirect is searched for
 * the "code" query parameter, which is posted under REQUEST_KEY before navigating up. All other
 * URLs load normally.
 */
package com.selrono.oneapp.devices.settings.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selrono.oneapp.databinding.FragmentAlexaSettingsBinding
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.net.URL
import java.net.URLDecoder

import okhttp3.HttpUrl

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint
class AlexaSettingsFragment : Hilt_AlexaSettingsFragment() {

    /**
     * Read lazily from the fragment arguments through AlexaSettingsFragmentArgs.fromBundle, so a
     * missing serial number throws when onViewCreated first reads it.
     */
    private val args: AlexaSettingsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentAlexaSettingsBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        return FragmentAlexaSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopAndBottomInsets(view)

        binding.backButton.setOnClickListener { navigateBack() }

        // The client is installed before loadUrl so that even the first redirect is intercepted.
        setupWebView()
        binding.webView.loadUrl(signInUrl(args.serialNumber))
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun setupWebView() {
        binding.webView.let {
            it.settings.builtInZoomControls = true
            it.settings.displayZoomControls = false
            it.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the redirect target, and false
                // lets it load as usual.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return when {
                        // This is an exact string match, so a denial whose parameters are ordered
                        // or encoded differently falls into the next branch, which finds no code,
                        // logs an error and also navigates back.
                        url == AMAZON_ACCESS_DENIED -> {
                            Timber.e("Alexa: Sign-in failed reason=\"Access Denied\" url=$url")
                            navigateBack()
                            true
                        }
                        url.startsWith(AMAZON_AUTH_RESPONSE_BASE) -> {
                            // The url carries the authorization code, so it is not logged here
                            Timber.d("Alexa: Possible auth response")
                            // If no code is found, no result is set, so the listener under
                            // REQUEST_KEY gets nothing, but the fragment still navigates up.
                            extractLoginCodeFromUrl(url)?.let { code ->
                                setFragmentResult(REQUEST_KEY, bundleOf(AMAZON_ACCESS_CODE_EXTRA to code))
                            } ?: Timber.e("Alexa: Failed to extract code from url=$url")
                            navigateBack()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    companion object {
        private const val ACCESS_CODE_PARAM_KEY = "code"
        const val AMAZON_ACCESS_CODE_EXTRA = "AmazonCode"

        const val REQUEST_KEY = "request_amazon_code"

        private const val AMAZON_API_CLIENT_ID = "amzn1.application-oa2-client.YOUR_CLIENT_ID"
        private const val AMAZON_API_REDIRECT = "https://localhost:3000/authresponse"
        /**
         * This has the same value as the redirect URI, so every redirect this flow produces
         * matches the prefix check.
         */
        private const val AMAZON_AUTH_RESPONSE_BASE = AMAZON_API_REDIRECT
        private const val AMAZON_ACCESS_DENIED = "$AMAZON_API_REDIRECT?error_description=Access+not" +
                "permitted.&error=access_denied"
    }

    // Scope data carries the product id and the device serial number for the authorization
    private fun signInUrl(serialNumber: String): String {
        // For example, serial "ABC" gives
        // {"alexa:all":{"productID":"GE_SOL","productInstanceAttributes":{"deviceSerialNumber":"ABC"}}}.
        val scopeData = JSONObject().also {
            it.put("alexa:all", JSONObject().also {
                it.put("productID", "GE_SOL")
                it.put("productInstanceAttributes", JSONObject().also {
                    it.put("deviceSerialNumber", serialNumber)
                })
            })
        }.toString()
        // HttpUrl.Builder percent-encodes each query value, so the braces and quotes in the JSON
        // scope_data travel encoded.
        return HttpUrl.Builder()
            .scheme("https")
            .host("www.amazon.com")
            .addPathSegment("ap")
            .addPathSegment("oa")
            .addQueryParameter("client_id", AMAZON_API_CLIENT_ID)
            .addQueryParameter("scope", "alexa:all")
            .addQueryParameter("scope_data", scopeData)
            .addQueryParameter("response_type", "code")
            .addQueryParameter("redirect_uri", AMAZON_API_REDIRECT)
            .addQueryParameter("language", "en_US")
            .toString()
    }

    private fun extractLoginCodeFromUrl(url: String): String? {
        // If the URL has no '?', query is null and the method returns null.
        val query = URL(url).query ?: return null
        // Each pair is split on '=' and its value is URL-decoded, and a repeated key keeps its
        // last value. For example, "code=ab%2Bc&state=x" yields "ab+c". A parameter with no '='
        // maps to itself.
        return query
            .split('&')
            .map { param -> param.split('=').let { it.first() to URLDecoder.decode(it.last(), "utf-8") } }
            .toMap()
            .get(ACCESS_CODE_PARAM_KEY)
    }
}

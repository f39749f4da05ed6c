/*
 * Shows a screen asking the user to reconnect to Wi-Fi, with a toolbar title passed in as a string
 * resource id through the navigation arguments. One button opens the system Wi-Fi settings and the
 * other moves on through the inherited navigate call.
 */
package com.selrono.oneapp.commissioning.hub.reconnect

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentReconnectWifiBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReconnectWifiFragment : Hilt_ReconnectWifiFragment() {

    private val binding by viewBinding(FragmentReconnectWifiBinding::bind)

    /**
     * Read lazily from the fragment's arguments, so fromBundle throws on first access if the
     * toolbar title is absent.
     */
    private val args by navArgs<ReconnectWifiFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentReconnectWifiBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(binding.toolbar)

        applyBottomButtonInsets(binding.nextButton)

        binding.nextButton.setOnClickListener {
            navigate()
        }


        binding.toolbarTitle.setText(args.toolbarTitle)

        binding.settingsButton.setOnClickListener {
            // Uses the standard Wi-Fi settings action, so the user switches networks outside the
            // app and no result is read back.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

    }
}

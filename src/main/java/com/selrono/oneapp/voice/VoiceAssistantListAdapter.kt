/*
 * Shows voice assistants as list rows, each with its localized short name and logo, and hands the
 * assistant of a tapped row to the callback given to the constructor.
 */
package com.selrono.oneapp.voice

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemVoiceAssistantBinding
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.inflate

class VoiceAssistantListAdapter(private val onClicked: (VoiceAssistant) -> Unit) : ListAdapter<VoiceAssistant>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out VoiceAssistant> {
        return VoiceAssistantViewHolder(parent.inflate(R.layout.list_item_voice_assistant))
    }

    private inner class VoiceAssistantViewHolder(itemView: View) :
        ListViewHolder<VoiceAssistant>(itemView) {
        private val binding = ListItemVoiceAssistantBinding.bind(itemView)

        init {
            // The listener is installed once per holder and reads boundItem when the tap happens,
            // not when the listener is created. A recycled holder therefore reports the assistant
            // it shows now, and a tap while nothing is bound does nothing.
            itemView.setOnClickListener {
                boundItem?.let { voiceAssistant ->
                    onClicked(voiceAssistant)
                }
            }
        }

        override fun onBind(item: VoiceAssistant) {
            binding.label.text = context.getString(item.shortNameRes)
            binding.logo.setImageResource(item.logoRes)
        }
    }

}

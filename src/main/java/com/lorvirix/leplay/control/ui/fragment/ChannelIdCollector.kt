package com.lorvirix.leplay.control.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the channel ID from a Flow and hands it to the fragment
 */
internal class ChannelIdCollector(
    private val fragment: KaoPuYunFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The value may be null and is passed on unchanged.
        fragment.startWhaleCloudSdk(value)
    }
}

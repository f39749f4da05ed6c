package com.selrono.oneapp.developer

/**
 * Basic menu items with a title. Navigation is set up in the [DeveloperMenuFragment].
 */
enum class DeveloperMenuOption(val title: String) {
    /**
     * Declaration order sets menu order. Each title is the label shown for its row.
     */
    Typography("Typography"),
    ThemeColors("Theme Colors"),
    Buttons("Buttons"),
    Controls("Controls"),
    Dialogs("Dialogs"),
    LoadingIndicators("Loading Indicators"),
    DayPicker("Day Picker"),
    CardPager("Card Pager"),
    ValueRestorer("Value Restorer"),
    RemoteConfigTesting("Remote Config Testing")
}

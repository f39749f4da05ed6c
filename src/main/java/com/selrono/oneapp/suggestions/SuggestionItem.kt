/*
 * One selectable suggestion text, with its radio-button checked state.
 */
package com.selrono.oneapp.suggestions

data class SuggestionItem(val suggestion: String, val selected: Boolean)

/*
 * Names the three outcomes a rename can report to the screen.
 */
package com.selrono.oneapp.groups.settings.name

sealed class GroupNameMessage {
  object SuccessfulChange : GroupNameMessage()
  object NameAlreadyExistsError : GroupNameMessage()
  object UnknownError : GroupNameMessage()
}

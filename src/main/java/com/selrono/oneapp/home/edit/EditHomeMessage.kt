/*
 * Outcomes of editing a home: update, delete or remove succeeded, or delete or remove failed.
 */
package com.selrono.oneapp.home.edit

sealed class EditHomeMessage {
  object SuccessfulUpdate : EditHomeMessage()
  object SuccessfulDelete : EditHomeMessage()
  object SuccessfulRemove : EditHomeMessage()
  object FailedDelete : EditHomeMessage()
  object FailedRemove : EditHomeMessage()
}

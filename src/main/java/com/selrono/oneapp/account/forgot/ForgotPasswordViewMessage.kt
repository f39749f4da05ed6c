/*
 * Lists the outcomes a forgot-password request can report, each as a single shared object.
 */
package com.selrono.oneapp.account.forgot

sealed class ForgotPasswordViewMessage {
  object UserNotFound : ForgotPasswordViewMessage()
  object UnknownError : ForgotPasswordViewMessage()
  object EmailSent : ForgotPasswordViewMessage()
}

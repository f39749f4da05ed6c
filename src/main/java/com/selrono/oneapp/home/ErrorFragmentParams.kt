/*
 * Holds the six texts of the error screen and writes them to and reads them from a Parcel, so they
 * can travel as a navigation argument through ErrorFragmentArgs. createUnableToConnect fills these
 * texts from string resources.
 */
package com.selrono.oneapp.home

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.selrono.oneapp.R

data class ErrorFragmentParams(
  val title: String,
  val head: String,
  val body1: String?,
  val body2: String,
  val helpText: String,
  val helpLink: String
) : Parcelable {
  override fun describeContents() = 0
  /**
   * The write order must match the read order in createFromParcel, because a Parcel stores values
   * by position, not by name.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(head)
    parcel.writeString(body1)
    parcel.writeString(body2)
    parcel.writeString(helpText)
    parcel.writeString(helpLink)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ErrorFragmentParams> = object : Parcelable.Creator<ErrorFragmentParams> {
      override fun createFromParcel(parcel: Parcel): ErrorFragmentParams {
        // Every value except the third (body1) is asserted non-null. A parcel that holds null in
        // any of those positions throws NullPointerException.
        return ErrorFragmentParams(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<ErrorFragmentParams?>(size)
    }

    /**
     * Only the title comes from the caller. body1 is null, so ErrorFragment hides that text.
     */
    fun createUnableToConnect(resources: Resources, title: String) = ErrorFragmentParams(
      title = title,
      head = resources.getString(R.string.unable_to_connect),
      body1 = null,
      body2 = resources.getString(R.string.unable_to_connect_description),
      helpText = resources.getString(R.string.customer_support),
      helpLink = resources.getString(R.string.support_link_out_of_home)
    )
  }
}

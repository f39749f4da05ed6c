/*
 * Lets a RecyclerView view holder reach its item view's context and resolve plain, formatted and
 * plural strings through it.
 */
package com.selrono.oneapp.extensions

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int) = context.getString(resId)

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg params: Any) =
    context.getString(resId, *params)

/**
 * Without format arguments the plural string is returned unformatted, so any placeholders stay as
 * written.
 */
fun RecyclerView.ViewHolder.getQuantityString(@PluralsRes resId: Int, quantity: Int) =
    context.resources.getQuantityString(resId, quantity)

fun RecyclerView.ViewHolder.getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any) =
    context.resources.getQuantityString(resId, quantity, *formatArgs)

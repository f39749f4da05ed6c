/*
 * Field-less OneAppError subtype; equality is by reference, as with other plain classes.
 */
package com.selrono.oneapp.domain

class NameAlreadyExists : OneAppError()

/*
 * Declares an empty class with no members that the dependency injector can construct without
 * arguments.
 */
package com.selrono.oneapp.data.locations.savant

import javax.inject.Inject

class SavantLocationDataSource @Inject internal constructor(

)

/*
 * Declares an empty class that Dagger can build through constructor injection.
 */
package com.selrono.oneapp.data.users.savant

import javax.inject.Inject

class SavantUserDataSource @Inject constructor()

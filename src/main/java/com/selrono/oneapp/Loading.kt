package com.selrono.oneapp

/**
* Represent a loading state object.
*/
object Loading : Async<Nothing, Nothing>(), Incomplete

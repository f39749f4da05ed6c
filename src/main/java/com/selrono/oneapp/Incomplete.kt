package com.selrono.oneapp

/**
* Represent an incomplete state object, such as a Loading state.
*/
interface Incomplete

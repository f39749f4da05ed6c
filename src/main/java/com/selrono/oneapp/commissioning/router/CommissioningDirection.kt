/*
 * Directions given to navigate, which passes each one to chooseStep to pick the destination step.
 */
package com.selrono.oneapp.commissioning.router

enum class CommissioningDirection {
    Add,

    Next,

    Done,

    Help,

    Link,

    SectionStart,

    Failure,

    Decline,

    Yes,

    No,

    Cancel
}

/*
 * rooms stays Loading until the first emission or failure, and selectedRoom stays null until a
 * room is chosen.
 */
package com.selrono.oneapp.commissioning.room.select

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent

data class CommissioningSelectRoomViewState(
        val rooms: Async<List<CommissioningComponent.Room>, Throwable> = Loading,
        val selectedRoom: CommissioningComponent.Room? = null
) : BaseViewState

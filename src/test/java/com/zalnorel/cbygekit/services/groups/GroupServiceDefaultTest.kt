/*
 * Checks group creation through the group service with a signed-in session: groups and subgroups
 * draw ids from one range starting at 32768, deleted ids are reused lowest first, a taken id is
 * refused, and groups come back from the home's cloud properties after the local store is torn
 * down.
 */
package com.zalnorel.cbygekit.services.groups

import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.SdkSession
import com.zalnorel.cbygekit.services.user.SignInCredentials
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupServiceDefaultTest {
    private val session = SdkSession()
    /**
     * A getter, so after GEManager.tearDown the service is looked up again rather than kept.
     */
    private val groups get() = GEManager.groupService

    @After
    fun tearDown() = session.stop()

    @Test
    fun groupsAndSubgroupsShareOneIdSpaceAndReuseTheLowestFreeId() = runBlocking {
        val home = session.signedInHome()!!
        val kitchen = groups.createGroup("Kitchen", home.id).get()!!
        val counter = groups.createSubgroup("Counter", kitchen.id).get()!!
        val hall = groups.createGroup("Hall", home.id).get()!!
        // Deleting Kitchen also frees 32769, the id of its subgroup Counter.
        assertNotNull(groups.deleteGroup(kitchen.id).get())

        val porch = groups.createGroup("Porch", home.id).get()!!
        val attic = groups.createGroup("Attic", home.id).get()!!

        // 32768 is 0x8000. Kitchen, Counter and Hall take 32768, 32769 and 32770; after the
        // delete, Porch and Attic get 32768 and 32769 again while Hall keeps 32770.
        assertEquals(listOf(32768, 32769, 32770, 32768, 32769),
            listOf(kitchen.groupId, counter.id.value, hall.groupId, porch.groupId, attic.groupId))
    }

    @Test
    fun groupsLiveInTheHomesCloudPropertiesAndATakenIdIsRefused() = runBlocking {
        val home = session.signedInHome()!!
        val kitchen = groups.createGroup("Kitchen", home.id).get()!!
        val counter = groups.createSubgroup("Counter", kitchen.id).get()!!

        // Asks for a group with the number Counter already holds as a subgroup.
        val taken = groups.createGroup("Hall", GroupId(home.id, counter.id.value))

        assertEquals(GEErrorCode.IdExists, taken.getError()?.code)
        // A fresh store (after sign-out) is filled again from the cloud.
        GEManager.tearDown()
        GEManager.userService.signIn(SignInCredentials(SdkSession.EMAIL, SdkSession.PASSWORD)).get()!!
        // Only Kitchen exists, since Hall was refused.
        assertEquals(listOf("Kitchen"), groups.fetchAllGroups(home.id).get()!!.map { it.name })
        // The subgroup is restored with its same id.
        assertEquals(listOf(counter.id), groups.fetchAllSubgroups(kitchen.id).get()!!.map { it.id })
    }
}

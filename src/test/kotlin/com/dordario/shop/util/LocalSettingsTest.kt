/*
 * Checks that LocalSettings, backed by Hawk, keeps the token, the login status and the customer
 * after the Application's onCreate runs again. It also checks that deleting the logged user
 * removes the USER_KEY entry, and every setter and the delete report success as true.
 */
package com.dordario.shop.util

import com.dordario.shop.businesslogic.authentication.model.Customer
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalSettingsTest {

    @Test
    fun keepsTokenStatusAndCustomerAcrossRestart() {
        // Nothing is stored yet, so the token reads as null.
        assertNull(LocalSettings.getUserToken())
        val customer = Customer("7", "Ada", "Lee", "ada@b.co")
        assertTrue(LocalSettings.setUserToken("t1"))
        assertTrue(LocalSettings.setUserLoginStatus(true))
        assertTrue(LocalSettings.setLoggedUser(customer))

        // Re-running onCreate initialises Hawk again, as a process restart would, so the values
        // must now come from storage.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("t1", LocalSettings.getUserToken())
        assertEquals(true, LocalSettings.getUserLoginStatus())
        assertEquals(customer, LocalSettings.getLoggedUser())

        assertTrue(LocalSettings.deleteLoggedUser())
        assertFalse(Hawk.contains(Const.USER_KEY))
    }
}

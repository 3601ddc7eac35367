/*
 * Pins down AuthUtil's form validation. Each method returns a map from field key to either an
 * error text or NO_ERRORS. Login reports emptiness before format and needs at least six password
 * characters. Registration checks all four fields and throws on a null first name, and the profile
 * check covers name and email.
 */
package com.dordario.shop.util

import com.dordario.shop.businesslogic.authentication.User
import com.dordario.shop.util.AuthUtil.EMAIL_KEY
import com.dordario.shop.util.AuthUtil.FIRST_NAME
import com.dordario.shop.util.AuthUtil.LAST_NAME
import com.dordario.shop.util.AuthUtil.NAME_KEY
import com.dordario.shop.util.AuthUtil.NO_ERRORS
import com.dordario.shop.util.AuthUtil.PASSWORD_INVALID_ERR
import com.dordario.shop.util.AuthUtil.PASSWORD_KEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthUtilTest {

    @Test
    fun loginReportsEmptyBeforeFormatAndSixCharactersMinimum() {
        assertEquals(mapOf(EMAIL_KEY to "Email can't be empty", PASSWORD_KEY to "Password can't be empty"),
            AuthUtil.validateLoginUserInput("", ""))
        // An address buried in other text is rejected, so the email must match the whole string.
        // Five password characters fail, which makes six the minimum.
        assertEquals(mapOf(EMAIL_KEY to "Email format isn't valid", PASSWORD_KEY to PASSWORD_INVALID_ERR),
            AuthUtil.validateLoginUserInput("call me at a@b.co", "abcde"))
        assertEquals(mapOf(EMAIL_KEY to NO_ERRORS, PASSWORD_KEY to NO_ERRORS),
            AuthUtil.validateLoginUserInput("a@b.co", "abcdef"))
    }

    @Test
    fun registerChecksEveryFieldAndNeedsAllOfThem() {
        // An empty first name gets the same "Name can't be empty" text that the profile check
        // uses.
        assertEquals(mapOf(EMAIL_KEY to NO_ERRORS, PASSWORD_KEY to NO_ERRORS, FIRST_NAME to "Name can't be empty", LAST_NAME to NO_ERRORS),
            AuthUtil.validateRegisterUserInput(User("a@b.co", "abcdef", "", "Lee")))
        // A null first name is not reported in the map but ends in a NullPointerException.
        assertThrows(NullPointerException::class.java) {
            AuthUtil.validateRegisterUserInput(User("a@b.co", "abcdef", null, "Lee"))
        }
    }

    @Test
    fun profileChecksNameAndEmail() {
        // "a@b" counts as a format error while the name "Ada" passes, so the two fields are judged
        // separately.
        assertEquals(mapOf(NAME_KEY to NO_ERRORS, EMAIL_KEY to "Email format isn't valid"),
            AuthUtil.validateNewUserInfo("a@b", "Ada"))
        assertEquals(mapOf(NAME_KEY to "Name can't be empty", EMAIL_KEY to NO_ERRORS),
            AuthUtil.validateNewUserInfo("a@b.co", ""))
    }
}

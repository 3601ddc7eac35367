/*
 * Checks user-entered form fields and returns one message per field in a map keyed by constants
 * such as EMAIL_KEY. A field that passes maps to NO_ERRORS rather than being left out, so callers
 * compare each value against it. Each errorsIn function checks for emptiness first and then format
 * or length, so an empty field reports only the empty message.
 */
package com.dordario.shop.util

import android.text.TextUtils
import android.util.Patterns
import com.dordario.shop.businesslogic.authentication.User
import java.util.regex.Pattern

object AuthUtil {
    val EMAIL_KEY = "email"
    val PASSWORD_KEY = "password"
    val NAME_KEY = "name"
    val OLD_PASSWORD_KEY = "old_password"
    val FIRST_NAME = "firstName"
    val LAST_NAME = "lastName"
    val NO_ERRORS = "No Errors found"
    val PASSWORD_INVALID_ERR = "Password can't be less than 6 characters"

    /**
     * email and password are asserted non-null, so a null argument throws NullPointerException
     * instead of yielding the empty-field message.
     */
    fun validateLoginUserInput(
        email: String?,
        password: String?
    ): Map<String, String> {
        return HashMap<String, String>().apply {
            put(EMAIL_KEY, errorsInEmail(email!!))
            put(PASSWORD_KEY, errorsInPassword(password!!))
        }
    }

    /**
     * All four User fields are asserted non-null; first and last name share the same name check.
     */
    fun validateRegisterUserInput(user : User) : Map<String,String>{
        return HashMap<String, String>().apply {
            put(EMAIL_KEY, errorsInEmail(user.email!!))
            put(PASSWORD_KEY, errorsInPassword(user.password!!))
            put(FIRST_NAME, errorsInName(user.firstName!!))
            put(LAST_NAME, errorsInName(user.lastName!!))
        }
    }

    fun validateNewUserInfo(email: String, name: String): Map<String, String> {
        return HashMap<String, String>().apply {
            put(NAME_KEY, errorsInName(name))
            put(EMAIL_KEY, errorsInEmail(email))
        }
    }

    private fun validateChangePwdUserInput(curPassword: String, newPassword: String): Map<String, String> {
        return HashMap<String, String>().apply {
            put(OLD_PASSWORD_KEY, errorsInPassword(curPassword))
            put(PASSWORD_KEY, errorsInPassword(newPassword))
        }
    }

    /**
     * Only emptiness is checked, so any non-empty text, even a single space, passes.
     */
    private fun errorsInName(name: String): String {
        return when {
            isFieldEmpty(name) -> generateEmptyErrorMessage("Name")
            else -> NO_ERRORS
        }
    }

    private fun errorsInEmail(email: String): String {
        return when {
            isFieldEmpty(email) -> generateEmptyErrorMessage("Email")
            !isEmailFormatValid(email) -> generateNotValidFormatErrorMessage("Email")
            else -> NO_ERRORS
        }
    }

    private fun errorsInPassword(password: String): String {
        return when {
            isFieldEmpty(password) -> generateEmptyErrorMessage("Password")
            // For example, "abc12" has length 5 and gets PASSWORD_INVALID_ERR, while "abc123"
            // passes.
            !isPasswordLengthValid(password) -> PASSWORD_INVALID_ERR
            else -> NO_ERRORS
        }
    }

    private fun errorsInPhoneNumber(phoneNumber: String): String {
        return when {
            isFieldEmpty(phoneNumber) -> generateEmptyErrorMessage("Phone Number")
            !isPhoneNumberFormatValid(phoneNumber) -> generateNotValidFormatErrorMessage("Phone Number")
            else -> NO_ERRORS
        }
    }

    private fun isFieldEmpty(field: String): Boolean {
        return TextUtils.isEmpty(field)
    }

    private fun isEmailFormatValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Returns true only when the whole text is not made up entirely of letters and has 6 to 13
     * characters: "abcdefg" fails because it is all letters, "12-34" fails at length 5, and
     * "555-1234" passes.
     */
    private fun isPhoneNumberFormatValid(phoneNumber: String): Boolean {
        if (!Pattern.matches(
                "[a-zA-Z]+",
                phoneNumber
            )
        ) {
            if (phoneNumber.length in 6..13) {
                return true
            }
        }
        return false
    }

    private fun isPasswordLengthValid(password: String): Boolean {
        return password.length >= 6
    }

    private fun generateEmptyErrorMessage(field: String): String {
        return "$field can't be empty"
    }

    private fun generateNotValidFormatErrorMessage(field: String): String {
        return "$field format isn't valid"
    }

}

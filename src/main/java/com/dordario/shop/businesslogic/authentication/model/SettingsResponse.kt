/*
 * Carries one language code string as a settings response.
 */
package com.dordario.shop.businesslogic.authentication.model

data class SettingsResponse(val languagecode:String)

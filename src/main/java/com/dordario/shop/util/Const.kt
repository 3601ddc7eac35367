/*
 * Holds string keys shared across the app. USER_LOGIN_STATUS, USER_KEY and TOKEN name the Hawk
 * entries that LocalSettings reads and writes, so changing one leaves data stored under the old
 * key unreachable.
 */
package com.dordario.shop.util

object Const {
    val contactUs = "contactUs"
    val cartState = "cartState"
    val homeState = "homeState"
    val productDetailState = "productDetailState"
    val USER_LOGIN_STATUS = "user_status"
    val mainCategories = "mainCategories"
    val specialCategories = "specialCategories"
    val featuredCategories = "featuredCategories"
    val categoryInfoAndProducts = "categoryInfo"
    val categoryId = "categoryId"
    val subCategoryTitle = "subCategory"
    val mainCategoriesScreen = "mainCategoriesScreen"
    val USER_KEY = "user"
    val TOKEN = "token"
    val productId = "productId"


}

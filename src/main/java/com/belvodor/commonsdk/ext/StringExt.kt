package com.belvodor.commonsdk.ext

private val CHINA_MOBILE = Regex("^1[3-9]\\d{9}$")

/**
 * True for an 11-digit mainland mobile number (1, then 3-9, then nine digits).
 */
fun CharSequence?.checkChinaMobile(): Boolean = this != null && CHINA_MOBILE.matches(this)

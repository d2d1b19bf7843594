package com.belvodor.commonsdk.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * "¥" and two decimals, e.g. 1 -> "¥1.00"; null shows as "¥0.00".
 */
fun BigDecimal?.formatMoneyRMB(): String = "¥" + (this ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()

/**
 * True when the amount is zero or below, i.e. nothing is to be paid.
 */
fun BigDecimal.moneyInvalid(): Boolean = this.signum() <= 0

/**
 * this / divisor rounded half-up to scale decimals; zero when divisor is zero.
 */
fun BigDecimal.safeDivide(scale: Int, divisor: BigDecimal): BigDecimal =
    if (divisor.signum() == 0) BigDecimal.ZERO.setScale(scale) else this.divide(divisor, scale, RoundingMode.HALF_UP)

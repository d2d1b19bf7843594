/*
 * Calls the top-level Kotlin functions compiled into OrderUtilsKt and pins each code-to-text
 * mapping that the consult orders list uses. States 0 to 3 map in order to four texts, 11 to 14
 * map to the closing reasons, and null gives an empty string. Tabs 1 to 3 map to the same number,
 * while tabs 0 and 4 give null.
 */
package com.belvodor.lbc.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The texts the consult orders list shows for an order's state, refund and rating, and the state filter of its tabs. */
public class OrderUtilsTest {
    @Test
    public void orderStateTextsAndTabStates() {
        String[] texts = {"待支付", "待接单", "咨询中", "已完成"};
        // The array index is the state code, so state 2 must give 咨询中.
        for (int state = 0; state < texts.length; state++) assertEquals(texts[state], OrderUtilsKt.convertOrderStateStr(state));
        assertEquals("订单已取消", OrderUtilsKt.convertOrderStateStr(11));
        assertEquals("超时未支付关闭", OrderUtilsKt.convertOrderStateStr(12));
        assertEquals("超时未接单关闭", OrderUtilsKt.convertOrderStateStr(13));
        assertEquals("医生拒单关闭", OrderUtilsKt.convertOrderStateStr(14));
        // A null state gives an empty text, not an exception.
        assertEquals("", OrderUtilsKt.convertOrderStateStr(null));
        assertEquals("退款中", OrderUtilsKt.convertOrderRefundStr(1));
        assertEquals("已退款", OrderUtilsKt.convertOrderRefundStr(2));
        // Refund 0 has no text; only 1 and 2 are labelled.
        assertEquals("", OrderUtilsKt.convertOrderRefundStr(0));
        // Tabs 0 and 4 bound the range 1..3 of tabs that map to a state.
        assertNull(OrderUtilsKt.convertOrderState(0));
        for (int tab = 1; tab <= 3; tab++) assertEquals(Integer.valueOf(tab), OrderUtilsKt.convertOrderState(tab));
        assertNull(OrderUtilsKt.convertOrderState(4));
    }

    @Test
    public void scoreTexts() {
        // Only the scores 5, 3 and 1 are checked to have texts; 0 and null give empty.
        assertEquals("满意", OrderUtilsKt.convertOrderCommentScoreStr(5));
        assertEquals("一般", OrderUtilsKt.convertOrderCommentScoreStr(3));
        assertEquals("不满意", OrderUtilsKt.convertOrderCommentScoreStr(1));
        assertEquals("", OrderUtilsKt.convertOrderCommentScoreStr(0));
        assertEquals("", OrderUtilsKt.convertOrderCommentScoreStr(null));
    }
}

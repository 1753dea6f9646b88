package com.valsario.jianyitong.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;

/** The guarantee screens show refund amounts in Chinese capitals through ChineseCurrency. */
public class ChineseCurrencyTest {

    private static String spell(String amount) {
        return ChineseCurrency.toChineseCurrency(new BigDecimal(amount));
    }

    @Test
    public void spellsYuanJiaoAndFen() {
        assertEquals("壹仟贰佰叁拾肆圆伍角", spell("1234.50"));
        assertEquals("壹圆零伍分", spell("1.05"));
        assertEquals("壹佰圆", spell("100"));
    }

    @Test
    public void keepsTheWanUnitOverZeroPlacesAndSignsNegatives() {
        assertEquals("壹仟万圆", spell("10000000"));
        assertEquals("负伍拾圆", spell("-50"));
        assertEquals("零圆", spell("0"));
    }

    @Test
    public void aRefundDeductedInFullReadsZero() {
        // 1000.30 refundable less the deductions 1000.10 + 0.20, worked out in doubles as the screen does
        assertEquals("零圆", ChineseCurrency.toChineseCurrency(new BigDecimal(1000.3 - (1000.1 + 0.2))));
    }
}

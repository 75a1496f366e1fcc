package com.velrador.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputRulesTest {

    @Test
    public void signInTakesAMobileNumberOrAnEmail() {
        assertTrue(RegexUtils.isMobileSimple("13800000001"));
        // Ten digits, then eleven digits starting with 2: both are refused.
        assertFalse(RegexUtils.isMobileSimple("1380000000"));
        assertFalse(RegexUtils.isMobileSimple("23800000001"));
        assertTrue(RegexUtils.isUserEmail("leader@velrador.example"));
        assertFalse(RegexUtils.isUserEmail("leader@velrador"));
        assertFalse(RegexUtils.isUserEmail("13800000001"));
    }

    @Test
    public void aVinIsSeventeenCharactersWithoutIOAndQ() {
        assertTrue(CheckUtils.isLegalVin("LSVAU2180N2183294"));
        assertFalse(CheckUtils.isLegalVin("LSVAU2180N218329"));
        assertFalse(CheckUtils.isLegalVin("LSVAU2180N21832940"));
        assertFalse(CheckUtils.isLegalVin("LSVAU2180N2I83294"));
        assertFalse(CheckUtils.isLegalVin("LSVAU2180N2O83294"));
        assertFalse(CheckUtils.isLegalVin("粤B12345"));
    }
}

/*
 * Runs Title3Test's shared check against Book1title, so both screens must pass the same checks.
 */
package com.apps.resaltsada.proapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Book1titleTest {
    @Test
    public void showsTextResizesWithinLimitsSharesAndRates() {
        Title3Test.check(Book1title.class);
    }
}

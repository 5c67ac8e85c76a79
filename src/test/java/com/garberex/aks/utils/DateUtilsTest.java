/*
 * Runs DateUtils' formatters with the default zone pinned to UTC around each test, and checks that
 * helpers fed epoch seconds print the same instant as helpers fed epoch milliseconds.
 */
package com.garberex.aks.utils;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The order, after-sale and game screens show server times (epoch seconds) through these. */
public class DateUtilsTest {
    private TimeZone zone;

    @Before
    public void utc() {
        // The default zone is global to the JVM, so it is saved here for restore; leaving UTC set
        // would leak into later tests.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void secondsAreScaledToMillisecondsButMillisAreNot() {
        // 1600000000 s is 2020-09-13 12:26:40 UTC, so the seconds helpers must scale by 1000 to
        // match milliToDate on 1600000000000.
        assertEquals("2020-09-13 12:26:40", DateUtils.onDateKmAdapterToString("1600000000"));
        assertEquals("2020-09-13", DateUtils.onDateKmAdapterToString1("1600000000"));
        assertEquals("09/13 12:26", DateUtils.onMillToMDHM("1600000000"));
        assertEquals("2020-09-13 12:26:40", DateUtils.milliToDate("1600000000000"));
        assertEquals("13", DateUtils.onMillToDay1("1600000000000"));
    }
}

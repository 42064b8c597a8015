package com.cydenex.ocen.bdi.comun.domain;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Wall-clock conversion between a user's zone and the server (reference) zone around the
 * daylight-saving changes of 2026: New York moves on 8 March, Madrid on 29 March, so the offset
 * between them is 6, 5 and again 6 hours.
 */
public class CenBdiTimeZoneHelperTest {

    private static final TimeZone NEW_YORK = TimeZone.getTimeZone("America/New_York");
    private static final TimeZone MADRID = TimeZone.getTimeZone("Europe/Madrid");

    @Test
    public void wallClockFollowsBothDaylightSavingChanges() {
        assertEquals(Timestamp.valueOf("2026-03-07 18:00:00"),
                CenBdiTimeZoneHelper.convert(Timestamp.valueOf("2026-03-07 12:00:00"), NEW_YORK, MADRID));
        assertEquals(Timestamp.valueOf("2026-03-09 17:00:00"),
                CenBdiTimeZoneHelper.convert(Timestamp.valueOf("2026-03-09 12:00:00"), NEW_YORK, MADRID));
        assertEquals(Timestamp.valueOf("2026-03-30 18:00:00"),
                CenBdiTimeZoneHelper.convert(Timestamp.valueOf("2026-03-30 12:00:00"), NEW_YORK, MADRID));
        // back to the client: just after Madrid's spring change, still the evening before in New York
        Date back = CenBdiTimeZoneHelper.convert(Timestamp.valueOf("2026-03-29 03:30:00"), MADRID, NEW_YORK);
        assertEquals(Timestamp.valueOf("2026-03-28 21:30:00"), back);
    }
}

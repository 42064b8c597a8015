/*
 * Fetches the seismic data from a local HTTP server, configures a CSV layout, parses it into event
 * objects and checks the fields of every event. The server is started on a free port and stopped
 * once the text has been read, so parsing uses only the downloaded string.
 */
package com.cydenex.ocen.sap.helper;

import static org.junit.Assert.assertEquals;

import com.cydenex.ocen.bdi.comun.helper.CenBdiHttpConnectionHelper;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigColumn;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigFile;
import com.cydenex.ocen.sap.persistence.CensapSismiEvents;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import wsservers.LocalWsServers;

/**
 * The seismic portal stand-in (/sap_url_sismi of stubs/ws-servers) is fetched and parsed as the
 * seismic daemon does (CSV with header, ';' between fields, '.' decimals, the columns of the
 * portal's configuration rows): every event of its data file comes out with its code, UTC time,
 * position, depth and magnitude.
 */
public class CenSapSismiPortalTest {

    /**
     * Each pair is a column title and the event parameter it fills; a column's position is its
     * index plus one.
     */
    private static final String[][] COLUMNS = { { "Evento", "CODE" }, { "Data e ora UTC", "DAHOT" },
        { "Latitudine", "LATI" }, { "Longitudine", "LONG" }, { "Profondita", "PROF" }, { "Magnitudo", "MAGN" },
        { "Localita", "LOCA" } };

    @Test
    public void portalEventsAreParsed() throws Exception {
        HttpServer server = LocalWsServers.start(0);
        // The text is fetched with GET and no request body.
        String content = CenBdiHttpConnectionHelper.obtainStringDataFromHttpUrl("http://localhost:"
            + server.getAddress().getPort() + "/sap_url_sismi", null, "text/xml", "text/xml", "GET");
        server.stop(0);
        CensapSismiConfigFile config = new CensapSismiConfigFile();
        config.setFieldSeparator("PYC");
        config.setDecimalSeparator("PUN");
        config.setIncludeHeader(true);
        Map columns = new HashMap();
        for (int i = 0; i < COLUMNS.length; i++) {
            CensapSismiConfigColumn column = new CensapSismiConfigColumn();
            column.setPosition(i + 1);
            column.setTitle(COLUMNS[i][0]);
            column.setParameter(COLUMNS[i][1]);
            // Columns are keyed by their position as a string, "1" to "7".
            columns.put(String.valueOf(i + 1), column);
        }
        List events = new ArrayList();

        // A return of 0 means the text parsed without error; the events are appended to the list
        // passed in.
        assertEquals(0, CenSapSismiDataHelper.processCsvTableData(config, events, content, columns));

        StringBuilder text = new StringBuilder();
        for (Object o : events) {
            CensapSismiEvents e = (CensapSismiEvents) o;
            // Only code, time, latitude, longitude, depth and magnitude are compared; Localita is
            // parsed but not checked.
            text.append(e.getCodeSismi()).append(' ').append(e.getUtcDateStr()).append(' ').append(e.getLatitude())
                .append(' ').append(e.getLongitud()).append(' ').append(e.getDepth()).append(' ').append(e.getMagnitude())
                .append('\n');
        }
        assertEquals("26120101 2026-12-01 03:12:45 42.351 13.398 9.8 3.9\n"
            + "26120102 2026-12-01 07:40:02 43.105 12.89 7.2 2.4\n"
            + "26120103 2026-12-01 09:05:31 38.12 15.65 11.4 4.6\n", text.toString());
    }
}

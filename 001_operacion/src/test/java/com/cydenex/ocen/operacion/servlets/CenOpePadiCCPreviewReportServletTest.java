/*
 * Checks that a session profile id of -1 survives three request builders of the PADI CC preview
 * report. The servlet's static handleXMLIn builds the preview request document from the header and
 * report arguments. The report's constructXMLIn and handleXMLInHorasOp then each build a further
 * request from that preview. Each document is read back through its DOM wrapper and must give
 * profile id -1. The builders are not public, so they are reached by reflection.
 */
package com.cydenex.ocen.operacion.servlets;

import static org.junit.Assert.assertEquals;

import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;

import com.cydenex.ocen.operacion.domain.CenOpePaDiCCPreviewReport;
import com.cydenex.ocen.util.CenRqHeaderData;

/**
 * The request that the PADI CC preview report servlet builds for its report, and the two requests
 * the report builds from it (report data, operating hours), carry the session's profile id, which
 * each request reads back as a number.
 */
public class CenOpePadiCCPreviewReportServletTest {

    @Test
    public void theBuiltReportRequestCarriesTheProfileId() throws Exception {
        User user = new User();
        user.setName("ope");
        Language language = new Language();
        language.setLanguageCode("es");
        Country country = new Country();
        country.setCountryCode("ES");
        // The header carries profile -1 plus user, language and country, with a null first
        // argument; this profile id is what every built request is checked against.
        CenRqHeaderData rq = new CenRqHeaderData(null, user, new Profile(-1), language, country);
        rq.setSessionId("1");
        // The parameter list must match the declared signature exactly, or getDeclaredMethod
        // throws NoSuchMethodException: the header, seven strings and two lists.
        Method handleXMLIn = CenOpePadiCCPreviewReportServlet.class.getDeclaredMethod("handleXMLIn", CenRqHeaderData.class,
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class,
                List.class);
        handleXMLIn.setAccessible(true);

        // The receiver is null because handleXMLIn is static. The arguments are the plant code and
        // name, the date in two formats, a flag, two image URLs, and the group codes with their
        // descriptions in matching order.
        Document doc = (Document) handleXMLIn.invoke(null, rq, "9001", "CEN9001", "2026-12-01 00:00:00", "01/12/2026", "0",
                "http://localhost/img", "http://localhost/logo", Arrays.asList("9002", "9003"), Arrays.asList("Grupo 9002", "Grupo 9003"));

        CenopePadiCCPreviewReportRequestDOMImpl preview = new CenopePadiCCPreviewReportRequestDOMImpl(doc);
        assertEquals(-1, preview.getProfile().getId());

        // Unlike the servlet method, both report builders are called on an instance, so one report
        // object serves both calls.
        CenOpePaDiCCPreviewReport report = new CenOpePaDiCCPreviewReport();
        Method constructXMLIn = CenOpePaDiCCPreviewReport.class.getDeclaredMethod("constructXMLIn", CenRqHeaderData.class,
                CenopePadiCCPreviewReportRequestDOMImpl.class);
        constructXMLIn.setAccessible(true);
        assertEquals(-1, new CenOpePaDiCCRequestDOMImpl((Document) constructXMLIn.invoke(report, rq, preview)).getProfile().getId());
        Method handleXMLInHorasOp = CenOpePaDiCCPreviewReport.class.getDeclaredMethod("handleXMLInHorasOp", CenRqHeaderData.class,
                CenopePadiCCPreviewReportRequestDOMImpl.class, HashMap.class);
        handleXMLInHorasOp.setAccessible(true);
        // An empty map is passed as the third argument; the test only needs the profile id from
        // the built document.
        Document hours = (Document) handleXMLInHorasOp.invoke(report, rq, preview, new HashMap());
        assertEquals(-1, new CenOpePaDiCCHorasOperacionInRequestDOMImpl(hours).getProfile().getId());
    }
}

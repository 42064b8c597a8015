/*
 * Builds and publishes the daily production plan messages of interfaces 11 and 38. A plan is read
 * by id, together with the sections linked to it through CENOPE_PROCA_CJTO_GRUPOS. IPP data takes
 * its sections from CENOPE_PROCA_TRAMOS_UP. RUP data takes them from CENOPE_PROCA_TRAMOS_UPR and
 * adds the validated flag. The publish methods turn that data into one XML string and hand it to
 * CenTibBusPublisher under the subject of its interface. For a ten-day plan, the daily plans
 * linked in CENOPE_PROCA_REL_DIARIO_DECAD are listed first, and each is then loaded on its own.
 * Every method works on the caller's connection, and none of them commits.
 */
package com.cydenex.ocen.interfaces.tibco.helper;

import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosUp;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosUpr;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Interfaces 11 and 38: reads the daily production plans (piani giornalieri) with the sections of
 * their production units and publishes them on the TIBCO bus, for IPP and for the RUP register,
 * one by one or for all the daily plans of a ten-day plan (decadale).
 */
public class CenOpeIntTibcoPianoHelper {

    /**
     * The IPP and RUP messages go out on different subjects, and each publish method is tied to
     * one of these two.
     */
    static final String _SUBJECT_IPP = "OCEN.IPP.PIANO_GIORNALIERO";
    static final String _SUBJECT_RUP = "OCEN.RUP.PIANO_GIORNALIERO";
    /**
     * Holds the identity of the background processes and is read through PropertiesLoader by
     * getRequestHeader.
     */
    private static final String _PROPS_BG = "ocen.operacion.processBG.properties";

    /**
     * Daily plans come oldest plan date first, and by id on equal dates, so the IPP list follows
     * calendar order.
     */
    private static final String _SQL_PLANES_DECADALE = "SELECT P.* FROM CENOPE_PROCA_PLANES P, CENOPE_PROCA_REL_DIARIO_DECAD R "
        + "WHERE R.ID_PROCA_DECADALE = ? AND P.ID_PLAN = R.ID_PLAN ORDER BY P.FEC_PLAN, P.ID_PLAN";
    /**
     * Tail of the section query: readTramos prefixes "SELECT T.* FROM " and a table name, and the
     * leading space keeps the alias apart, e.g. "SELECT T.* FROM CENOPE_PROCA_TRAMOS_UP T,
     * CENOPE_PROCA_CJTO_GRUPOS C WHERE C.ID_PLAN = ? ...". Sections come grouped by unit group,
     * then ordered by start time.
     */
    private static final String _SQL_TRAMOS = " T, CENOPE_PROCA_CJTO_GRUPOS C WHERE C.ID_PLAN = ? "
        + "AND T.ID_PROCA_CJTO_GRUPOS = C.ID_PROCA_CJTO_GRUPOS ORDER BY T.ID_PROCA_CJTO_GRUPOS, T.FEC_INI_TRAMO_TS";

    /**
     * Only static methods are used, so no instances are made.
     */
    private CenOpeIntTibcoPianoHelper() {
    }

    /**
     * The header the background processes work under: the connection and the user, profile,
     * language and country of ocen.operacion.processBG.properties.
     */
    public static CenRqHeaderData getRequestHeader(Connection conn) {
        Properties props = PropertiesLoader.getInstance().getProperties(_PROPS_BG);
        CenRqHeaderData header = new CenRqHeaderData(conn);
        User user = new User();
        user.setName(props.getProperty("user_id"));
        Language language = new Language();
        language.setLanguageCode(props.getProperty("language_code"));
        Country country = new Country();
        country.setCountryCode(props.getProperty("country_code"));
        Profile profile = new Profile();
        // A missing or non-numeric profile_id makes Long.parseLong throw NumberFormatException,
        // and no header is returned.
        profile.setId(Long.parseLong(props.getProperty("profile_id")));
        header.setUser(user);
        header.setLanguage(language);
        header.setCountry(country);
        header.setProfile(profile);
        return header;
    }

    /** The daily plans (CenopeProcaPlanes) of the ten-day plan. */
    public static List getProcaPlanes(long idPlanDecadale, Connection conn) throws SQLException {
        List planes = new ArrayList();
        PreparedStatement ps = conn.prepareStatement(_SQL_PLANES_DECADALE);
        try {
            ps.setLong(1, idPlanDecadale);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                CenopeProcaPlanes plan = new CenopeProcaPlanes();
                plan.loadResultSet(rs);
                planes.add(plan);
            }
            rs.close();
        } finally {
            ps.close();
        }
        return planes;
    }

    /** The IPP plans of every daily plan of the ten-day plan. */
    public static List getIppPianoDecadaleList(long idPlanDecadale, Connection conn) throws SQLException {
        List pianos = new ArrayList();
        // One query lists the daily plans, then each plan costs a plan read and a section query;
        // an empty ten-day plan gives an empty list.
        for (Iterator it = getProcaPlanes(idPlanDecadale, conn).iterator(); it.hasNext();) {
            pianos.add(getIppPiano(((CenopeProcaPlanes) it.next()).getIdPlan(), conn));
        }
        return pianos;
    }

    /** The daily plan with the sections of its production units, for IPP. */
    public static CenTibIppPianoGiornalieroData getIppPiano(long idPlan, Connection conn) throws SQLException {
        CenTibIppPianoGiornalieroData data = new CenTibIppPianoGiornalieroData();
        data.setPlan(CenopeProcaPlanes.read(conn, idPlan));
        // false loads each row as CenopeProcaTramosUp, matching the IPP table read here.
        data.setTramos(readTramos("CENOPE_PROCA_TRAMOS_UP", idPlan, conn, false));
        return data;
    }

    /** The daily plan with the sections of its production units, for RUP, sent as validated or not. */
    public static CenTibRupPianoGiorDecaData getRupPiano(long idPlan, Connection conn, boolean convalida) throws SQLException {
        CenTibRupPianoGiorDecaData data = new CenTibRupPianoGiorDecaData();
        data.setPlan(CenopeProcaPlanes.read(conn, idPlan));
        // The flag and the table go together: true reads CENOPE_PROCA_TRAMOS_UPR rows into
        // CenopeProcaTramosUpr.
        data.setTramos(readTramos("CENOPE_PROCA_TRAMOS_UPR", idPlan, conn, true));
        data.setConvalida(convalida);
        return data;
    }

    public static void publishIppPianoGiorDeca(CenRqHeaderData header, CenTibIppPianoGiornalieroData piano)
            throws CenBusinessRuleException {
        // IPP passes null, which leaves the convalida attribute out of the root element.
        CenTibBusPublisher.publish(_SUBJECT_IPP, message("ippPianoGiornaliero", header, piano.getPlan(), piano.getTramos(), null));
    }

    public static void publishRupPianoGior(CenRqHeaderData header, CenTibRupPianoGiorDecaData piano)
            throws CenBusinessRuleException {
        // The boolean becomes the text "true" or "false" in the convalida attribute.
        CenTibBusPublisher.publish(_SUBJECT_RUP, message("rupPianoGiornaliero", header, piano.getPlan(), piano.getTramos(),
            String.valueOf(piano.getConvalida())));
    }

    /**
     * The callers here pass only the two section tables. The name is concatenated into the SQL
     * while the plan id is bound, and the statement is closed in finally even when a row fails to
     * load.
     */
    private static List readTramos(String table, long idPlan, Connection conn, boolean upr) throws SQLException {
        List tramos = new ArrayList();
        PreparedStatement ps = conn.prepareStatement("SELECT T.* FROM " + table + _SQL_TRAMOS);
        try {
            ps.setLong(1, idPlan);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                if (upr) {
                    CenopeProcaTramosUpr tramo = new CenopeProcaTramosUpr();
                    tramo.loadResultSet(rs);
                    tramos.add(tramo);
                } else {
                    CenopeProcaTramosUp tramo = new CenopeProcaTramosUp();
                    tramo.loadResultSet(rs);
                    tramos.add(tramo);
                }
            }
            rs.close();
        } finally {
            ps.close();
        }
        return tramos;
    }

    private static String message(String element, CenRqHeaderData header, CenopeProcaPlanes plan, List tramos, String convalida) {
        // The user name goes through escape, and String.valueOf turns a null name into the text
        // "null"; the convalida value is appended as given.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><").append(element)
            .append(" user=\"").append(CenTibBusPublisher.escape(String.valueOf(header.getUser().getName()))).append('"');
        if (convalida != null) {
            sb.append(" convalida=\"").append(convalida).append('"');
        }
        sb.append('>');
        // The plan record comes first, then one "tramo" record per section in list order; an empty
        // section list leaves only the plan inside the root.
        CenTibBusPublisher.appendRecord(sb, "plan", plan);
        for (Iterator it = tramos.iterator(); it.hasNext();) {
            CenTibBusPublisher.appendRecord(sb, "tramo", it.next());
        }
        // For element rupPianoGiornaliero, user op and convalida true, the message opens with
        // <rupPianoGiornaliero user="op" convalida="true"> after the XML declaration and ends with
        // </rupPianoGiornaliero>.
        return sb.append("</").append(element).append('>').toString();
    }
}

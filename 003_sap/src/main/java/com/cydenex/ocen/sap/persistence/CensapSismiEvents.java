/*
 * Maps one row of the CENSAP_SISMI_EVENTS table to a mutable object and does its JDBC reads and
 * writes. Each column is held as a value plus a null flag and a modified flag. Setters fill the
 * flags, and insert and update then build SQL that writes only the modified columns. insert starts
 * the OPTIMIST_LOCK version at 1, update advances it, and update and delete match on it, failing
 * with GcgcCorruptedRegisterException when no row has the expected key and version. read, search,
 * the iterator and loadResultSet fill objects from result sets and clear the modified flags, so a
 * later update sends only what changed after loading. Static helpers run counts and SUM, MAX and
 * MIN aggregates over rows chosen by a raw SQL condition.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CensapSismiEvents
{

    /**
     * Primary key value, bound in the WHERE of update and delete and used by read. Like every
     * primitive column below, it holds 0 whenever its null flag is set, so the getter alone cannot
     * tell a stored zero from SQL NULL.
     */
    private long idSismiEvents;
    /**
     * Null flags start true, so a freshly built object reports every column as null until a setter
     * or loadResultSet fills it. insert, insertAll and update bind SQL NULL for any column whose
     * flag is set.
     */
    private boolean idSismiEventsNull = true;
    /**
     * Modified flags start false and are set by every setter and setNull method. insert and update
     * include only columns whose flag is true, and a successful write or load clears them all.
     */
    private boolean idSismiEventsModified = false;

    private long codeEvent;
    private boolean codeEventNull = true;
    private boolean codeEventModified = false;

    private double latitude;
    private boolean latitudeNull = true;
    private boolean latitudeModified = false;

    private double longitud;
    private boolean longitudNull = true;
    private boolean longitudModified = false;

    private double depth;
    private boolean depthNull = true;
    private boolean depthModified = false;

    /**
     * Timestamp columns keep the reference they were given, not a duplicate. Passing null to the
     * setter counts as a null value.
     */
    private Timestamp utcDateTs;
    private boolean utcDateTsNull = true;
    private boolean utcDateTsModified = false;

    private double magnitude;
    private boolean magnitudeNull = true;
    private boolean magnitudeModified = false;

    private String locality;
    private boolean localityNull = true;
    private boolean localityModified = false;

    private double radioInfluencie;
    private boolean radioInfluencieNull = true;
    private boolean radioInfluencieModified = false;

    private double radioSecurity;
    private boolean radioSecurityNull = true;
    private boolean radioSecurityModified = false;

    private Timestamp dataItalianaTs;
    private boolean dataItalianaTsNull = true;
    private boolean dataItalianaTsModified = false;

    private Timestamp queryTimeTs;
    private boolean queryTimeTsNull = true;
    private boolean queryTimeTsModified = false;

    /**
     * Held as a boolean but written to the database as the number 1 or 0 and read back with
     * getBoolean.
     */
    private boolean sendNotificationFlag;
    private boolean sendNotificationFlagNull = true;
    private boolean sendNotificationFlagModified = false;

    private long numMail;
    private boolean numMailNull = true;
    private boolean numMailModified = false;

    private long numSms;
    private boolean numSmsNull = true;
    private boolean numSmsModified = false;

    private String listStructIn;
    private boolean listStructInNull = true;
    private boolean listStructInModified = false;

    private String listStructOut;
    private boolean listStructOutNull = true;
    private boolean listStructOutModified = false;

    /**
     * A java.sql.Date, yet insert, insertAll and update bind it as a Timestamp built from its
     * milliseconds, so whatever time of day it carries is passed to the driver.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /**
     * Version counter for optimistic locking. insert and insertAll write 1, each successful update
     * moves it through 1..99 and wraps back to 1, and update and delete only match a row whose
     * stored value equals this field.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String utcDateStr;
    private boolean utcDateStrNull = true;
    private boolean utcDateStrModified = false;

    private double rad1Depth;
    private boolean rad1DepthNull = true;
    private boolean rad1DepthModified = false;

    private double rad2Depth;
    private boolean rad2DepthNull = true;
    private boolean rad2DepthModified = false;

    private String codeSismi;
    private boolean codeSismiNull = true;
    private boolean codeSismiModified = false;

    private long idSismiPortals;
    private boolean idSismiPortalsNull = true;
    private boolean idSismiPortalsModified = false;

    private long idSismiAreas;
    private boolean idSismiAreasNull = true;
    private boolean idSismiAreasModified = false;


    /**
     * Fixed 26-column insert used by insertAll. The placeholders are bound by position, so this
     * column order must match the bind order in insertAll exactly, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL =
            "INSERT INTO CENSAP_SISMI_EVENTS"
            + "("
            + "ID_SISMI_EVENTS,"
            + "CODE_EVENT,"
            + "LATITUDE,"
            + "LONGITUD,"
            + "DEPTH,"
            + "UTC_DATE_TS,"
            + "MAGNITUDE,"
            + "LOCALITY,"
            + "RADIO_INFLUENCIE,"
            + "RADIO_SECURITY,"
            + "DATA_ITALIANA_TS,"
            + "QUERY_TIME_TS,"
            + "SEND_NOTIFICATION_FLAG,"
            + "NUM_MAIL,"
            + "NUM_SMS,"
            + "LIST_STRUCT_IN,"
            + "LIST_STRUCT_OUT,"
            + "FEC_HOR_ACT,"
            + "COD_USUARIO_ACT,"
            + "UTC_DATE_STR,"
            + "RAD1_DEPTH,"
            + "RAD2_DEPTH,"
            + "CODE_SISMI,"
            + "ID_SISMI_PORTALS,"
            + "ID_SISMI_AREAS,"
            + "OPTIMIST_LOCK"
            + ")"
            + " VALUES("
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?,"
            + "?"
            + ")";

    /**
     * Deletes by key only while the stored lock still equals the in-memory one; parameter 1 is the
     * key and parameter 2 the lock.
     */
    private static final String SQL_DELETE =
            "DELETE FROM CENSAP_SISMI_EVENTS"
            + " WHERE ID_SISMI_EVENTS=?"
            + " AND OPTIMIST_LOCK=?";

    /**
     * Selects every column so that loadResultSet can find each one by name.
     */
    private static final String SQL_READ =
            "SELECT * FROM CENSAP_SISMI_EVENTS"
            + " WHERE ID_SISMI_EVENTS=?";

    // ID_SISMI_EVENTS

    public long getIdSismiEvents()
    {
        return idSismiEvents;
    }

    /**
     * Primitive setters store the value, mark the column for the next insert or update and clear
     * its null flag. No range check is made, so any long is accepted.
     */
    public void setIdSismiEvents(long _idSismiEvents)
    {
        idSismiEvents = _idSismiEvents;
        idSismiEventsModified = true;
        idSismiEventsNull = false;
    }

    /**
     * setNull methods reset the primitive to zero so the getter returns 0, and they still mark the
     * column modified so that SQL NULL is written on the next insert or update.
     */
    public void setNullIdSismiEvents()
    {
        idSismiEvents = 0L;
        idSismiEventsModified = true;
        idSismiEventsNull = true;
    }

    public static double sumIdSismiEvents(Connection _connection, String _where)
            throws SQLException
    {
        // Sums the column over rows matching the raw SQL condition in _where, or over the whole
        // table when _where is null or blank. See sumByCriteria for what an empty match returns.
        return sumByCriteria(_connection, _where, "ID_SISMI_EVENTS");
    }

    /**
     * The getter returns 0 for a null column, so this is the only way to tell a stored 0 from SQL
     * NULL.
     */
    public boolean isNullIdSismiEvents()
    {
        return idSismiEventsNull;
    }

    // CODE_EVENT

    public long getCodeEvent()
    {
        return codeEvent;
    }

    public void setCodeEvent(long _codeEvent)
    {
        codeEvent = _codeEvent;
        codeEventModified = true;
        codeEventNull = false;
    }

    public void setNullCodeEvent()
    {
        codeEvent = 0L;
        codeEventModified = true;
        codeEventNull = true;
    }

    public static double sumCodeEvent(Connection _connection, String _where)
            throws SQLException
    {
        // Even though this column is an integer, the sum comes back as a double, like every sum
        // here.
        return sumByCriteria(_connection, _where, "CODE_EVENT");
    }

    public boolean isNullCodeEvent()
    {
        return codeEventNull;
    }

    // LATITUDE

    public double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(double _latitude)
    {
        latitude = _latitude;
        latitudeModified = true;
        latitudeNull = false;
    }

    public void setNullLatitude()
    {
        latitude = 0.0;
        latitudeModified = true;
        latitudeNull = true;
    }

    public static double sumLatitude(Connection _connection, String _where)
            throws SQLException
    {
        // Sums raw values: matching rows holding 10.5 and -3.5 give 7.0.
        return sumByCriteria(_connection, _where, "LATITUDE");
    }

    public boolean isNullLatitude()
    {
        return latitudeNull;
    }

    // LONGITUD

    public double getLongitud()
    {
        return longitud;
    }

    public void setLongitud(double _longitud)
    {
        longitud = _longitud;
        longitudModified = true;
        longitudNull = false;
    }

    public void setNullLongitud()
    {
        longitud = 0.0;
        longitudModified = true;
        longitudNull = true;
    }

    public static double sumLongitud(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "LONGITUD");
    }

    public boolean isNullLongitud()
    {
        return longitudNull;
    }

    // DEPTH

    public double getDepth()
    {
        return depth;
    }

    public void setDepth(double _depth)
    {
        depth = _depth;
        depthModified = true;
        depthNull = false;
    }

    public void setNullDepth()
    {
        depth = 0.0;
        depthModified = true;
        depthNull = true;
    }

    public static double sumDepth(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "DEPTH");
    }

    public boolean isNullDepth()
    {
        return depthNull;
    }

    // UTC_DATE_TS

    public Timestamp getUtcDateTs()
    {
        // Returns the stored reference, which is null when the column is null.
        return utcDateTs;
    }

    public void setUtcDateTs(Timestamp _utcDateTs)
    {
        utcDateTs = _utcDateTs;
        utcDateTsModified = true;
        // The null flag follows the argument, so setUtcDateTs(null) has the same effect as
        // setNullUtcDateTs.
        utcDateTsNull = utcDateTs == null;
    }

    public void setNullUtcDateTs()
    {
        utcDateTs = null;
        utcDateTsModified = true;
        utcDateTsNull = true;
    }

    public boolean isNullUtcDateTs()
    {
        return utcDateTsNull;
    }

    // MAGNITUDE

    public double getMagnitude()
    {
        return magnitude;
    }

    public void setMagnitude(double _magnitude)
    {
        magnitude = _magnitude;
        magnitudeModified = true;
        magnitudeNull = false;
    }

    public void setNullMagnitude()
    {
        magnitude = 0.0;
        magnitudeModified = true;
        magnitudeNull = true;
    }

    public static double sumMagnitude(Connection _connection, String _where)
            throws SQLException
    {
        // Sums the stored magnitudes as doubles: rows holding 4.2 and 5.0 give 9.2.
        return sumByCriteria(_connection, _where, "MAGNITUDE");
    }

    public boolean isNullMagnitude()
    {
        return magnitudeNull;
    }

    // LOCALITY

    public String getLocality()
    {
        // Returns an empty string both for a null value and for the literal text "null", so this
        // getter never returns null. Only isNullLocality tells SQL NULL apart from a stored empty
        // string or the text "null".
        if (locality == null)
        {
            return "";
        }
        if (locality.equals("null"))
        {
            return "";
        }
        return locality;
    }

    public void setLocality(String _locality)
    {
        locality = _locality;
        localityModified = true;
        // The null flag follows the argument, and the text "null" is stored as given; it is only
        // the getter that maps it to an empty string.
        localityNull = locality == null;
    }

    public void setNullLocality()
    {
        locality = null;
        localityModified = true;
        localityNull = true;
    }

    public boolean isNullLocality()
    {
        return localityNull;
    }

    // RADIO_INFLUENCIE

    public double getRadioInfluencie()
    {
        return radioInfluencie;
    }

    public void setRadioInfluencie(double _radioInfluencie)
    {
        radioInfluencie = _radioInfluencie;
        radioInfluencieModified = true;
        radioInfluencieNull = false;
    }

    public void setNullRadioInfluencie()
    {
        radioInfluencie = 0.0;
        radioInfluencieModified = true;
        radioInfluencieNull = true;
    }

    public static double sumRadioInfluencie(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "RADIO_INFLUENCIE");
    }

    public boolean isNullRadioInfluencie()
    {
        return radioInfluencieNull;
    }

    // RADIO_SECURITY

    public double getRadioSecurity()
    {
        return radioSecurity;
    }

    public void setRadioSecurity(double _radioSecurity)
    {
        radioSecurity = _radioSecurity;
        radioSecurityModified = true;
        radioSecurityNull = false;
    }

    public void setNullRadioSecurity()
    {
        radioSecurity = 0.0;
        radioSecurityModified = true;
        radioSecurityNull = true;
    }

    public static double sumRadioSecurity(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "RADIO_SECURITY");
    }

    public boolean isNullRadioSecurity()
    {
        return radioSecurityNull;
    }

    // DATA_ITALIANA_TS

    public Timestamp getDataItalianaTs()
    {
        return dataItalianaTs;
    }

    public void setDataItalianaTs(Timestamp _dataItalianaTs)
    {
        dataItalianaTs = _dataItalianaTs;
        dataItalianaTsModified = true;
        dataItalianaTsNull = dataItalianaTs == null;
    }

    public void setNullDataItalianaTs()
    {
        dataItalianaTs = null;
        dataItalianaTsModified = true;
        dataItalianaTsNull = true;
    }

    public boolean isNullDataItalianaTs()
    {
        return dataItalianaTsNull;
    }

    // QUERY_TIME_TS

    public Timestamp getQueryTimeTs()
    {
        return queryTimeTs;
    }

    public void setQueryTimeTs(Timestamp _queryTimeTs)
    {
        queryTimeTs = _queryTimeTs;
        queryTimeTsModified = true;
        queryTimeTsNull = queryTimeTs == null;
    }

    public void setNullQueryTimeTs()
    {
        queryTimeTs = null;
        queryTimeTsModified = true;
        queryTimeTsNull = true;
    }

    public boolean isNullQueryTimeTs()
    {
        return queryTimeTsNull;
    }

    // SEND_NOTIFICATION_FLAG

    public boolean getSendNotificationFlag()
    {
        // Returns false both for a stored 0 and for SQL NULL; isNullSendNotificationFlag separates
        // the two.
        return sendNotificationFlag;
    }

    public void setSendNotificationFlag(boolean _sendNotificationFlag)
    {
        sendNotificationFlag = _sendNotificationFlag;
        sendNotificationFlagModified = true;
        sendNotificationFlagNull = false;
    }

    public void setNullSendNotificationFlag()
    {
        sendNotificationFlag = false;
        sendNotificationFlagModified = true;
        sendNotificationFlagNull = true;
    }

    public static double sumSendNotificationFlag(Connection _connection, String _where)
            throws SQLException
    {
        // Because the flag is stored as 1 or 0, this sum counts the flagged rows: matching rows
        // holding 1, 0 and 1 give 2.0.
        return sumByCriteria(_connection, _where, "SEND_NOTIFICATION_FLAG");
    }

    public boolean isNullSendNotificationFlag()
    {
        return sendNotificationFlagNull;
    }

    // NUM_MAIL

    public long getNumMail()
    {
        return numMail;
    }

    public void setNumMail(long _numMail)
    {
        numMail = _numMail;
        numMailModified = true;
        numMailNull = false;
    }

    public void setNullNumMail()
    {
        numMail = 0L;
        numMailModified = true;
        numMailNull = true;
    }

    public static double sumNumMail(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_MAIL");
    }

    public boolean isNullNumMail()
    {
        return numMailNull;
    }

    // NUM_SMS

    public long getNumSms()
    {
        return numSms;
    }

    public void setNumSms(long _numSms)
    {
        numSms = _numSms;
        numSmsModified = true;
        numSmsNull = false;
    }

    public void setNullNumSms()
    {
        numSms = 0L;
        numSmsModified = true;
        numSmsNull = true;
    }

    public static double sumNumSms(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_SMS");
    }

    public boolean isNullNumSms()
    {
        return numSmsNull;
    }

    // LIST_STRUCT_IN

    public String getListStructIn()
    {
        // Same normalisation as getLocality: null and the text "null" both come back as an empty
        // string.
        if (listStructIn == null)
        {
            return "";
        }
        if (listStructIn.equals("null"))
        {
            return "";
        }
        return listStructIn;
    }

    public void setListStructIn(String _listStructIn)
    {
        listStructIn = _listStructIn;
        listStructInModified = true;
        listStructInNull = listStructIn == null;
    }

    public void setNullListStructIn()
    {
        listStructIn = null;
        listStructInModified = true;
        listStructInNull = true;
    }

    public boolean isNullListStructIn()
    {
        return listStructInNull;
    }

    // LIST_STRUCT_OUT

    public String getListStructOut()
    {
        // Same normalisation as getLocality, so callers never receive null from this getter.
        if (listStructOut == null)
        {
            return "";
        }
        if (listStructOut.equals("null"))
        {
            return "";
        }
        return listStructOut;
    }

    public void setListStructOut(String _listStructOut)
    {
        listStructOut = _listStructOut;
        listStructOutModified = true;
        listStructOutNull = listStructOut == null;
    }

    public void setNullListStructOut()
    {
        listStructOut = null;
        listStructOutModified = true;
        listStructOutNull = true;
    }

    public boolean isNullListStructOut()
    {
        return listStructOutNull;
    }

    // FEC_HOR_ACT

    public Date getFecHorAct()
    {
        // Returns the stored reference, or null when the column is null.
        return fecHorAct;
    }

    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    /**
     * Same body as setFecHorAct. Either one stores the reference, marks the column modified and
     * sets the null flag from the argument.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    // COD_USUARIO_ACT

    public String getCodUsuarioAct()
    {
        // Same normalisation as getLocality: null and the text "null" both come back as an empty
        // string.
        if (codUsuarioAct == null)
        {
            return "";
        }
        if (codUsuarioAct.equals("null"))
        {
            return "";
        }
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    // OPTIMIST_LOCK

    public long getOptimistLock()
    {
        // 0 on a new object, 1 after insert or insertAll, the stored version after a load, and the
        // advanced version after each successful update.
        return optimistLock;
    }

    /**
     * Overwriting the lock changes which stored version update and delete will match. insert,
     * insertAll and update call this themselves after writing.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    // UTC_DATE_STR

    public String getUtcDateStr()
    {
        // Same normalisation as getLocality, applied to the text form of the date; no parsing is
        // done.
        if (utcDateStr == null)
        {
            return "";
        }
        if (utcDateStr.equals("null"))
        {
            return "";
        }
        return utcDateStr;
    }

    public void setUtcDateStr(String _utcDateStr)
    {
        utcDateStr = _utcDateStr;
        utcDateStrModified = true;
        utcDateStrNull = utcDateStr == null;
    }

    public void setNullUtcDateStr()
    {
        utcDateStr = null;
        utcDateStrModified = true;
        utcDateStrNull = true;
    }

    public boolean isNullUtcDateStr()
    {
        return utcDateStrNull;
    }

    // RAD1_DEPTH

    public double getRad1Depth()
    {
        return rad1Depth;
    }

    public void setRad1Depth(double _rad1Depth)
    {
        rad1Depth = _rad1Depth;
        rad1DepthModified = true;
        rad1DepthNull = false;
    }

    public void setNullRad1Depth()
    {
        rad1Depth = 0.0;
        rad1DepthModified = true;
        rad1DepthNull = true;
    }

    public static double sumRad1Depth(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "RAD1_DEPTH");
    }

    public boolean isNullRad1Depth()
    {
        return rad1DepthNull;
    }

    // RAD2_DEPTH

    public double getRad2Depth()
    {
        return rad2Depth;
    }

    public void setRad2Depth(double _rad2Depth)
    {
        rad2Depth = _rad2Depth;
        rad2DepthModified = true;
        rad2DepthNull = false;
    }

    public void setNullRad2Depth()
    {
        rad2Depth = 0.0;
        rad2DepthModified = true;
        rad2DepthNull = true;
    }

    public static double sumRad2Depth(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "RAD2_DEPTH");
    }

    public boolean isNullRad2Depth()
    {
        return rad2DepthNull;
    }

    // CODE_SISMI

    public String getCodeSismi()
    {
        // Same normalisation as getLocality: null and the text "null" both come back as an empty
        // string.
        if (codeSismi == null)
        {
            return "";
        }
        if (codeSismi.equals("null"))
        {
            return "";
        }
        return codeSismi;
    }

    public void setCodeSismi(String _codeSismi)
    {
        codeSismi = _codeSismi;
        codeSismiModified = true;
        codeSismiNull = codeSismi == null;
    }

    public void setNullCodeSismi()
    {
        codeSismi = null;
        codeSismiModified = true;
        codeSismiNull = true;
    }

    public boolean isNullCodeSismi()
    {
        return codeSismiNull;
    }

    // ID_SISMI_PORTALS

    public long getIdSismiPortals()
    {
        return idSismiPortals;
    }

    public void setIdSismiPortals(long _idSismiPortals)
    {
        idSismiPortals = _idSismiPortals;
        idSismiPortalsModified = true;
        idSismiPortalsNull = false;
    }

    public void setNullIdSismiPortals()
    {
        idSismiPortals = 0L;
        idSismiPortalsModified = true;
        idSismiPortalsNull = true;
    }

    public static double sumIdSismiPortals(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SISMI_PORTALS");
    }

    public boolean isNullIdSismiPortals()
    {
        return idSismiPortalsNull;
    }

    // ID_SISMI_AREAS

    public long getIdSismiAreas()
    {
        return idSismiAreas;
    }

    public void setIdSismiAreas(long _idSismiAreas)
    {
        idSismiAreas = _idSismiAreas;
        idSismiAreasModified = true;
        idSismiAreasNull = false;
    }

    public void setNullIdSismiAreas()
    {
        idSismiAreas = 0L;
        idSismiAreasModified = true;
        idSismiAreasNull = true;
    }

    public static double sumIdSismiAreas(Connection _connection, String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SISMI_AREAS");
    }

    public boolean isNullIdSismiAreas()
    {
        return idSismiAreasNull;
    }

    /**
     * Builds the copy through the public setters, so every column of the copy is marked modified
     * and inserting it writes every column. The null state of each column is carried over one by
     * one.
     */
    public CensapSismiEvents copy()
    {
        CensapSismiEvents newObj = new CensapSismiEvents();
        if (idSismiEventsNull)
        {
            newObj.setNullIdSismiEvents();
        }
        else
        {
            newObj.setIdSismiEvents(this.getIdSismiEvents());
        }
        if (codeEventNull)
        {
            newObj.setNullCodeEvent();
        }
        else
        {
            newObj.setCodeEvent(this.getCodeEvent());
        }
        if (latitudeNull)
        {
            newObj.setNullLatitude();
        }
        else
        {
            newObj.setLatitude(this.getLatitude());
        }
        if (longitudNull)
        {
            newObj.setNullLongitud();
        }
        else
        {
            newObj.setLongitud(this.getLongitud());
        }
        if (depthNull)
        {
            newObj.setNullDepth();
        }
        else
        {
            newObj.setDepth(this.getDepth());
        }
        if (utcDateTsNull)
        {
            newObj.setNullUtcDateTs();
        }
        else
        {
            // The copy gets the same Timestamp reference, not a duplicate, so changing that object
            // through either instance affects both.
            newObj.setUtcDateTs(this.getUtcDateTs());
        }
        if (magnitudeNull)
        {
            newObj.setNullMagnitude();
        }
        else
        {
            newObj.setMagnitude(this.getMagnitude());
        }
        if (localityNull)
        {
            newObj.setNullLocality();
        }
        else
        {
            // Going through getLocality means a stored text "null" arrives in the copy as an empty
            // string, and the same holds for each String column copied below.
            newObj.setLocality(this.getLocality());
        }
        if (radioInfluencieNull)
        {
            newObj.setNullRadioInfluencie();
        }
        else
        {
            newObj.setRadioInfluencie(this.getRadioInfluencie());
        }
        if (radioSecurityNull)
        {
            newObj.setNullRadioSecurity();
        }
        else
        {
            newObj.setRadioSecurity(this.getRadioSecurity());
        }
        if (dataItalianaTsNull)
        {
            newObj.setNullDataItalianaTs();
        }
        else
        {
            newObj.setDataItalianaTs(this.getDataItalianaTs());
        }
        if (queryTimeTsNull)
        {
            newObj.setNullQueryTimeTs();
        }
        else
        {
            newObj.setQueryTimeTs(this.getQueryTimeTs());
        }
        if (sendNotificationFlagNull)
        {
            newObj.setNullSendNotificationFlag();
        }
        else
        {
            newObj.setSendNotificationFlag(this.getSendNotificationFlag());
        }
        if (numMailNull)
        {
            newObj.setNullNumMail();
        }
        else
        {
            newObj.setNumMail(this.getNumMail());
        }
        if (numSmsNull)
        {
            newObj.setNullNumSms();
        }
        else
        {
            newObj.setNumSms(this.getNumSms());
        }
        if (listStructInNull)
        {
            newObj.setNullListStructIn();
        }
        else
        {
            newObj.setListStructIn(this.getListStructIn());
        }
        if (listStructOutNull)
        {
            newObj.setNullListStructOut();
        }
        else
        {
            newObj.setListStructOut(this.getListStructOut());
        }
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            // The Date reference is shared with the copy, as with the Timestamp columns.
            newObj.setFecHorAct(this.getFecHorAct());
        }
        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            // The lock value is copied too, so the copy can update or delete the same stored
            // version as the original.
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (utcDateStrNull)
        {
            newObj.setNullUtcDateStr();
        }
        else
        {
            newObj.setUtcDateStr(this.getUtcDateStr());
        }
        if (rad1DepthNull)
        {
            newObj.setNullRad1Depth();
        }
        else
        {
            newObj.setRad1Depth(this.getRad1Depth());
        }
        if (rad2DepthNull)
        {
            newObj.setNullRad2Depth();
        }
        else
        {
            newObj.setRad2Depth(this.getRad2Depth());
        }
        if (codeSismiNull)
        {
            newObj.setNullCodeSismi();
        }
        else
        {
            newObj.setCodeSismi(this.getCodeSismi());
        }
        if (idSismiPortalsNull)
        {
            newObj.setNullIdSismiPortals();
        }
        else
        {
            newObj.setIdSismiPortals(this.getIdSismiPortals());
        }
        if (idSismiAreasNull)
        {
            newObj.setNullIdSismiAreas();
        }
        else
        {
            newObj.setIdSismiAreas(this.getIdSismiAreas());
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
     * the next update sends only columns changed afterwards.
     */
    protected void resetModifiedFlags()
    {
        idSismiEventsModified = false;
        codeEventModified = false;
        latitudeModified = false;
        longitudModified = false;
        depthModified = false;
        utcDateTsModified = false;
        magnitudeModified = false;
        localityModified = false;
        radioInfluencieModified = false;
        radioSecurityModified = false;
        dataItalianaTsModified = false;
        queryTimeTsModified = false;
        sendNotificationFlagModified = false;
        numMailModified = false;
        numSmsModified = false;
        listStructInModified = false;
        listStructOutModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        utcDateStrModified = false;
        rad1DepthModified = false;
        rad2DepthModified = false;
        codeSismiModified = false;
        idSismiPortalsModified = false;
        idSismiAreasModified = false;
    }

    /**
     * Marks every column. delete calls this so that the object, whose row is gone, can be inserted
     * again with all its column values.
     */
    protected void setModifiedFlags()
    {
        idSismiEventsModified = true;
        codeEventModified = true;
        latitudeModified = true;
        longitudModified = true;
        depthModified = true;
        utcDateTsModified = true;
        magnitudeModified = true;
        localityModified = true;
        radioInfluencieModified = true;
        radioSecurityModified = true;
        dataItalianaTsModified = true;
        queryTimeTsModified = true;
        sendNotificationFlagModified = true;
        numMailModified = true;
        numSmsModified = true;
        listStructInModified = true;
        listStructOutModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        utcDateStrModified = true;
        rad1DepthModified = true;
        rad2DepthModified = true;
        codeSismiModified = true;
        idSismiPortalsModified = true;
        idSismiAreasModified = true;
    }

    /**
     * Inserts only the modified columns plus OPTIMIST_LOCK; an omitted column gets whatever the
     * database supplies for it. Always returns true, and any failure surfaces as SQLException.
     */
    public boolean insert(Connection _connection)
            throws SQLException
    {
        // Only initial capacities; StringBuffer grows past them if needed.
        StringBuffer strColumns = new StringBuffer(388);
        StringBuffer strValues = new StringBuffer(78);
        // Separator written before each column: a space before the first and a comma after that.
        // With only LATITUDE modified, the lists end as ' "LATITUDE","OPTIMIST_LOCK"' and ' ?,?'.
        char cFirstTime = ' ';

        if (idSismiEventsModified)
        {
            strColumns.append(cFirstTime);
            // Names are double-quoted, which makes them case-sensitive identifiers in standard
            // SQL; they are written in upper case, which is the form unquoted names fold to.
            strColumns.append('\"');
            strColumns.append("ID_SISMI_EVENTS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codeEventModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CODE_EVENT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (latitudeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LATITUDE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (longitudModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LONGITUD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (depthModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DEPTH");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (utcDateTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UTC_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (magnitudeModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("MAGNITUDE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (localityModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LOCALITY");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (radioInfluencieModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RADIO_INFLUENCIE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (radioSecurityModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RADIO_SECURITY");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (dataItalianaTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DATA_ITALIANA_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (queryTimeTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("QUERY_TIME_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (sendNotificationFlagModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("SEND_NOTIFICATION_FLAG");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (numMailModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_MAIL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (numSmsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_SMS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (listStructInModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LIST_STRUCT_IN");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (listStructOutModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LIST_STRUCT_OUT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (utcDateStrModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UTC_DATE_STR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (rad1DepthModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RAD1_DEPTH");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (rad2DepthModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("RAD2_DEPTH");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codeSismiModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CODE_SISMI");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSismiPortalsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SISMI_PORTALS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (idSismiAreasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SISMI_AREAS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended whatever its modified flag, so every insert writes a version.
        // If no other column was modified, cFirstTime is still a space here and the statement has
        // this single column.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 43 is the length of the fixed text added below: 32 for the INSERT prefix with its
        // opening bracket, 10 for ') VALUES (' and 1 for the closing bracket.
        StringBuffer strSentence
                = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_SISMI_EVENTS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Parameters are numbered from 1 and must be bound in exactly the order the columns were
        // appended above; any other order would put values into the wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // Each block advances iIndex only for a column that was included, which keeps the
            // numbering in step with the placeholder list.
            if (idSismiEventsModified)
            {
                if (idSismiEventsNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSismiEvents);
                }
                iIndex++;
            }
            if (codeEventModified)
            {
                if (codeEventNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, codeEvent);
                }
                iIndex++;
            }
            if (latitudeModified)
            {
                if (latitudeNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, latitude);
                }
                iIndex++;
            }
            if (longitudModified)
            {
                if (longitudNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, longitud);
                }
                iIndex++;
            }
            if (depthModified)
            {
                if (depthNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, depth);
                }
                iIndex++;
            }
            if (utcDateTsModified)
            {
                if (utcDateTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    // The field's own Timestamp is bound here, keeping its full nanosecond part,
                    // whereas insertAll rebuilds it from milliseconds.
                    ps.setTimestamp(iIndex, utcDateTs);
                }
                iIndex++;
            }
            if (magnitudeModified)
            {
                if (magnitudeNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, magnitude);
                }
                iIndex++;
            }
            if (localityModified)
            {
                if (localityNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, locality);
                }
                iIndex++;
            }
            if (radioInfluencieModified)
            {
                if (radioInfluencieNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, radioInfluencie);
                }
                iIndex++;
            }
            if (radioSecurityModified)
            {
                if (radioSecurityNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, radioSecurity);
                }
                iIndex++;
            }
            if (dataItalianaTsModified)
            {
                if (dataItalianaTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, dataItalianaTs);
                }
                iIndex++;
            }
            if (queryTimeTsModified)
            {
                if (queryTimeTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, queryTimeTs);
                }
                iIndex++;
            }
            if (sendNotificationFlagModified)
            {
                if (sendNotificationFlagNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    // Written as the integer 1 or 0, and the null case uses type NUMERIC to match.
                    if (sendNotificationFlag)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (numMailModified)
            {
                if (numMailNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, numMail);
                }
                iIndex++;
            }
            if (numSmsModified)
            {
                if (numSmsNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, numSms);
                }
                iIndex++;
            }
            if (listStructInModified)
            {
                if (listStructInNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, listStructIn);
                }
                iIndex++;
            }
            if (listStructOutModified)
            {
                if (listStructOutNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, listStructOut);
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // The Date is widened to a Timestamp from its milliseconds, while the null
                    // case is bound with type DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (utcDateStrModified)
            {
                if (utcDateStrNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, utcDateStr);
                }
                iIndex++;
            }
            if (rad1DepthModified)
            {
                if (rad1DepthNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, rad1Depth);
                }
                iIndex++;
            }
            if (rad2DepthModified)
            {
                if (rad2DepthNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, rad2Depth);
                }
                iIndex++;
            }
            if (codeSismiModified)
            {
                if (codeSismiNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codeSismi);
                }
                iIndex++;
            }
            if (idSismiPortalsModified)
            {
                if (idSismiPortalsNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSismiPortals);
                }
                iIndex++;
            }
            if (idSismiAreasModified)
            {
                if (idSismiAreasNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSismiAreas);
                }
                iIndex++;
            }
            // The last placeholder is always OPTIMIST_LOCK, and a new row starts at version 1
            // whatever the field held before.
            ps.setLong(iIndex, 1L);
            // setOptimistLock marks the lock modified. resetModifiedFlags clears that mark along
            // with the others, but only once executeUpdate has returned without throwing.
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            // The statement is closed whether or not execution failed. On failure the modified
            // flags stay set, so a retry would send the same columns.
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column regardless of the modified flags, with SQL NULL wherever a null flag is
     * set, using the fixed SQL_INSERT_ALL text. Returns true, or throws SQLException.
     */
    public boolean insertAll(Connection _connection)
            throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Binding follows the column order of SQL_INSERT_ALL one-to-one. After the 25 data
            // columns, iIndex reaches 26 for OPTIMIST_LOCK.
            if (idSismiEventsNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSismiEvents);
            }
            iIndex++;
            if (codeEventNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, codeEvent);
            }
            iIndex++;
            if (latitudeNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, latitude);
            }
            iIndex++;
            if (longitudNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, longitud);
            }
            iIndex++;
            if (depthNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, depth);
            }
            iIndex++;
            if (utcDateTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                // Rebuilding from getTime keeps only millisecond precision: a value whose nanos
                // are 123456789 is bound with nanos 123000000.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(utcDateTs.getTime()));
            }
            iIndex++;
            if (magnitudeNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, magnitude);
            }
            iIndex++;
            if (localityNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, locality);
            }
            iIndex++;
            if (radioInfluencieNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, radioInfluencie);
            }
            iIndex++;
            if (radioSecurityNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, radioSecurity);
            }
            iIndex++;
            if (dataItalianaTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(dataItalianaTs.getTime()));
            }
            iIndex++;
            if (queryTimeTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(queryTimeTs.getTime()));
            }
            iIndex++;
            if (sendNotificationFlagNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                // Same 1-or-0 encoding as insert.
                ps.setInt(iIndex, (sendNotificationFlag) ? (1) : (0));
            }
            iIndex++;
            if (numMailNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, numMail);
            }
            iIndex++;
            if (numSmsNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, numSms);
            }
            iIndex++;
            if (listStructInNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, listStructIn);
            }
            iIndex++;
            if (listStructOutNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, listStructOut);
            }
            iIndex++;
            if (fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (utcDateStrNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, utcDateStr);
            }
            iIndex++;
            if (rad1DepthNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, rad1Depth);
            }
            iIndex++;
            if (rad2DepthNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, rad2Depth);
            }
            iIndex++;
            if (codeSismiNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codeSismi);
            }
            iIndex++;
            if (idSismiPortalsNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSismiPortals);
            }
            iIndex++;
            if (idSismiAreasNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSismiAreas);
            }
            iIndex++;
            // Placeholder 26 is the lock, fixed at 1 as in insert.
            ps.setLong(iIndex, 1L);
            // As in insert, the lock's modified mark set here is cleared by resetModifiedFlags
            // once the statement succeeds.
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates only the modified columns and advances the version. Returns true whether or not a
     * statement ran, and throws GcgcCorruptedRegisterException when no row matches both the key
     * and the current lock.
     */
    public boolean update(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(440);
        char cFirstTime = ' ';
        // Stays false when no data column is modified. In that case no SQL runs, the lock is not
        // advanced and the flags are left as they were.
        boolean hasColumnToUpdate = false;
        // Replaced by the computed next version before use whenever a statement runs.
        long lNextOptimistLock = 1L;

        if (idSismiEventsModified)
        {
            strSet.append(cFirstTime);
            // Unlike insert, names in the SET list are written without quotes.
            strSet.append("ID_SISMI_EVENTS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codeEventModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CODE_EVENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (latitudeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LATITUDE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (longitudModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LONGITUD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (depthModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DEPTH");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (utcDateTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UTC_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (magnitudeModified)
        {
            strSet.append(cFirstTime);
            strSet.append("MAGNITUDE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (localityModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LOCALITY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (radioInfluencieModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RADIO_INFLUENCIE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (radioSecurityModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RADIO_SECURITY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (dataItalianaTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DATA_ITALIANA_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (queryTimeTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("QUERY_TIME_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sendNotificationFlagModified)
        {
            strSet.append(cFirstTime);
            strSet.append("SEND_NOTIFICATION_FLAG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numMailModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_MAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numSmsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_SMS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (listStructInModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LIST_STRUCT_IN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (listStructOutModified)
        {
            strSet.append(cFirstTime);
            strSet.append("LIST_STRUCT_OUT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (utcDateStrModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UTC_DATE_STR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (rad1DepthModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RAD1_DEPTH");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (rad2DepthModified)
        {
            strSet.append(cFirstTime);
            strSet.append("RAD2_DEPTH");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codeSismiModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CODE_SISMI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSismiPortalsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_PORTALS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSismiAreasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_AREAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock assignment is always the last SET item, so a single modified column gives '
        // LATITUDE=?,OPTIMIST_LOCK=?'.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate)
        {

            // 75 is the length of the fixed text: 31 for the UPDATE prefix, 24 for the key
            // condition and 20 for the lock condition.
            StringBuffer strSentence
            = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENSAP_SISMI_EVENTS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SISMI_EVENTS=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {

                psUpdate = _connection.prepareStatement(strSentence.toString());

                // SET values are bound in the same order the SET list was built, followed by the
                // new lock, then the key, then the current lock.
                if (idSismiEventsModified)
                {
                    if (idSismiEventsNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSismiEvents);
                    }
                    iIndex++;
                }

                if (codeEventModified)
                {
                    if (codeEventNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, codeEvent);
                    }
                    iIndex++;
                }

                if (latitudeModified)
                {
                    if (latitudeNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, latitude);
                    }
                    iIndex++;
                }

                if (longitudModified)
                {
                    if (longitudNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, longitud);
                    }
                    iIndex++;
                }

                if (depthModified)
                {
                    if (depthNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, depth);
                    }
                    iIndex++;
                }

                if (utcDateTsModified)
                {
                    if (utcDateTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        // Unlike insertAll, the stored Timestamp is bound directly here, with its
                        // nanoseconds intact.
                        psUpdate.setTimestamp(iIndex, utcDateTs);
                    }
                    iIndex++;
                }

                if (magnitudeModified)
                {
                    if (magnitudeNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, magnitude);
                    }
                    iIndex++;
                }

                if (localityModified)
                {
                    if (localityNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, locality);
                    }
                    iIndex++;
                }

                if (radioInfluencieModified)
                {
                    if (radioInfluencieNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, radioInfluencie);
                    }
                    iIndex++;
                }

                if (radioSecurityModified)
                {
                    if (radioSecurityNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, radioSecurity);
                    }
                    iIndex++;
                }

                if (dataItalianaTsModified)
                {
                    if (dataItalianaTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, dataItalianaTs);
                    }
                    iIndex++;
                }

                if (queryTimeTsModified)
                {
                    if (queryTimeTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, queryTimeTs);
                    }
                    iIndex++;
                }

                if (sendNotificationFlagModified)
                {
                    if (sendNotificationFlagNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        // Same 1-or-0 encoding as insert.
                        if (sendNotificationFlag)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                if (numMailModified)
                {
                    if (numMailNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, numMail);
                    }
                    iIndex++;
                }

                if (numSmsModified)
                {
                    if (numSmsNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, numSms);
                    }
                    iIndex++;
                }

                if (listStructInModified)
                {
                    if (listStructInNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, listStructIn);
                    }
                    iIndex++;
                }

                if (listStructOutModified)
                {
                    if (listStructOutNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, listStructOut);
                    }
                    iIndex++;
                }

                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        // Widened from the Date's milliseconds, as in insert.
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if (codUsuarioActModified)
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }

                if (utcDateStrModified)
                {
                    if (utcDateStrNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, utcDateStr);
                    }
                    iIndex++;
                }

                if (rad1DepthModified)
                {
                    if (rad1DepthNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, rad1Depth);
                    }
                    iIndex++;
                }

                if (rad2DepthModified)
                {
                    if (rad2DepthNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, rad2Depth);
                    }
                    iIndex++;
                }

                if (codeSismiModified)
                {
                    if (codeSismiNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codeSismi);
                    }
                    iIndex++;
                }

                if (idSismiPortalsModified)
                {
                    if (idSismiPortalsNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSismiPortals);
                    }
                    iIndex++;
                }

                if (idSismiAreasModified)
                {
                    if (idSismiAreasNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSismiAreas);
                    }
                    iIndex++;
                }
                // Versions cycle through 1..99: 5 becomes 6, 98 becomes 99, and 99 or any higher
                // value wraps to 1.
                if (optimistLock < 99L)
                {
                    lNextOptimistLock = optimistLock + 1L;
                }
                else
                {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // The key bound in WHERE is the current field. If ID_SISMI_EVENTS was modified,
                // the statement looks for a row under the new key value.
                psUpdate.setLong(iIndex, idSismiEvents);
                iIndex++;

                // Matching on the lock that was read earlier means a row changed by another writer
                // in the meantime, or deleted, yields zero updated rows.
                psUpdate.setLong(iIndex, optimistLock);
                if (psUpdate.executeUpdate() == 0)
                {
                    // The finally block still closes the statement, and the in-memory lock and
                    // flags stay as they were, so the caller can reload before retrying.
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_EVENTS");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // Order matters: setOptimistLock marks the lock modified, and resetModifiedFlags then
            // clears that mark so the next update starts clean.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row that has this key and lock. A zero count raises
     * GcgcCorruptedRegisterException; the field values stay in the object.
     */
    public boolean delete(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Takes the key and lock straight from the fields, ignoring their null flags, so a
            // null key is bound as 0.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idSismiEvents);
            iIndex++;

            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_EVENTS");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Marks every column modified so that a following insert on this object writes all of
        // them.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object, or null when no row has the key; the result's modified flags are
     * all clear.
     */
    public static CensapSismiEvents read(
            Connection _connection,
            long _idSismiEvents)
            throws SQLException
    {
        CensapSismiEvents refCensapSismiEvents = new CensapSismiEvents();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSismiEvents);
        iIndex++;
        // The key is the only parameter; at most one row is expected, and only the first is
        // loaded.
        ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCensapSismiEvents.loadResultSet(rs);
        }
        else
        {
            refCensapSismiEvents = null;
        }
        // Closing the statement also closes its result set under JDBC rules.
        ps.close();
        return refCensapSismiEvents;
    }

    /**
     * Reads the current row of any result set that has every column by name, so it serves read,
     * search and the iterator. It does not move the cursor.
     */
    public void loadResultSet(ResultSet _rs)
            throws SQLException
    {

        idSismiEvents = _rs.getLong("ID_SISMI_EVENTS");
        // wasNull refers to the most recent getter call, so each null flag must be taken right
        // after its own column is read. For a NULL numeric column the getter returns 0.
        idSismiEventsNull = _rs.wasNull();
        codeEvent = _rs.getLong("CODE_EVENT");
        codeEventNull = _rs.wasNull();
        latitude = _rs.getDouble("LATITUDE");
        latitudeNull = _rs.wasNull();
        longitud = _rs.getDouble("LONGITUD");
        longitudNull = _rs.wasNull();
        depth = _rs.getDouble("DEPTH");
        depthNull = _rs.wasNull();
        // getTimestamp runs twice for a non-null value. wasNull below reflects the last call,
        // which in both branches read this same column.
        if (_rs.getTimestamp("UTC_DATE_TS") != null)
        {
            utcDateTs = _rs.getTimestamp("UTC_DATE_TS");
        }
        else
        {
            utcDateTs = null;
        }
        utcDateTsNull = _rs.wasNull();
        magnitude = _rs.getDouble("MAGNITUDE");
        magnitudeNull = _rs.wasNull();
        locality = _rs.getString("LOCALITY");
        localityNull = _rs.wasNull();
        radioInfluencie = _rs.getDouble("RADIO_INFLUENCIE");
        radioInfluencieNull = _rs.wasNull();
        radioSecurity = _rs.getDouble("RADIO_SECURITY");
        radioSecurityNull = _rs.wasNull();
        if (_rs.getTimestamp("DATA_ITALIANA_TS") != null)
        {
            dataItalianaTs = _rs.getTimestamp("DATA_ITALIANA_TS");
        }
        else
        {
            dataItalianaTs = null;
        }
        dataItalianaTsNull = _rs.wasNull();
        if (_rs.getTimestamp("QUERY_TIME_TS") != null)
        {
            queryTimeTs = _rs.getTimestamp("QUERY_TIME_TS");
        }
        else
        {
            queryTimeTs = null;
        }
        queryTimeTsNull = _rs.wasNull();
        // getBoolean turns the stored 1 into true and 0 into false; NULL reads as false with the
        // null flag set.
        sendNotificationFlag = _rs.getBoolean("SEND_NOTIFICATION_FLAG");
        sendNotificationFlagNull = _rs.wasNull();
        numMail = _rs.getLong("NUM_MAIL");
        numMailNull = _rs.wasNull();
        numSms = _rs.getLong("NUM_SMS");
        numSmsNull = _rs.wasNull();
        listStructIn = _rs.getString("LIST_STRUCT_IN");
        listStructInNull = _rs.wasNull();
        listStructOut = _rs.getString("LIST_STRUCT_OUT");
        listStructOutNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            // A new Date is built from the milliseconds of the driver's value.
            fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        utcDateStr = _rs.getString("UTC_DATE_STR");
        utcDateStrNull = _rs.wasNull();
        rad1Depth = _rs.getDouble("RAD1_DEPTH");
        rad1DepthNull = _rs.wasNull();
        rad2Depth = _rs.getDouble("RAD2_DEPTH");
        rad2DepthNull = _rs.wasNull();
        codeSismi = _rs.getString("CODE_SISMI");
        codeSismiNull = _rs.wasNull();
        idSismiPortals = _rs.getLong("ID_SISMI_PORTALS");
        idSismiPortalsNull = _rs.wasNull();
        idSismiAreas = _rs.getLong("ID_SISMI_AREAS");
        idSismiAreasNull = _rs.wasNull();
        // After loading, the object matches the stored row, so no column counts as modified.
        resetModifiedFlags();
    }

    /**
     * Loads every matching row into memory at once. _where and _sort are raw SQL fragments
     * inserted as written, each skipped when null or blank. Returns an empty Vector when nothing
     * matches.
     */
    public static Vector search(
            Connection _connection,
            String _where, String _sort)
            throws SQLException
    {
        String query = "SELECT * FROM CENSAP_SISMI_EVENTS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            // Example: _where "MAGNITUDE > 4" and _sort "UTC_DATE_TS DESC" produce SELECT * FROM
            // CENSAP_SISMI_EVENTS WHERE MAGNITUDE > 4  ORDER BY UTC_DATE_TS DESC.
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapSismiEventses = new Vector<>();
        while (ls_rs.next())
        {
            CensapSismiEvents myCensapSismiEvents = new CensapSismiEvents();
            // Each row gets its own object, loaded from the cursor's current position.
            myCensapSismiEvents.loadResultSet(ls_rs);
            myCensapSismiEventses.addElement(myCensapSismiEvents);
        }
        // Both are closed after the last row has been loaded.
        ls_rs.close();
        myStatement.close();
        return myCensapSismiEventses;
    }
    /**
     * Builds the same query as search but turns rows into objects one at a time. The statement
     * stays open, and the caller must call close on the iterator, which closes the result set and
     * its statement.
     */
    public static ISQLIterator searchIterator(
            Connection _connection,
            String _where, String _sort)
            throws SQLException
    {
        String query = "SELECT * FROM CENSAP_SISMI_EVENTS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator takes ownership of the open result set and, through it, the statement.
        ISQLIterator itCensapSismiEventses = new CensapSismiEvents.SQLIterator(ls_rs);
        return itCensapSismiEventses;
    }

    /**
     * Counts rows matching the raw condition in _where, or the whole table when it is null or
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_EVENTS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always returns exactly one row, so the result of next is not checked; an empty
        // match yields 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is inserted into the SQL as written. When no row matches, SUM yields SQL NULL
     * and getDouble returns 0.0, so an empty match and a true zero sum look the same.
     */
    private static double sumByCriteria(
            Connection _connection,
            String _where, String _columnName)
            throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_EVENTS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the aggregate named by _function to one column over the rows chosen by _where, and
     * normalises the type of the result.
     */
    private static Object functionByCriteria(
            Connection _connection,
            String _where,
            String _columnName,
            String _function)
            throws SQLException
    {
        // Example: _function "MAX" with _columnName "MAGNITUDE" gives SELECT MAX(MAGNITUDE) AS
        // CALCULATION FROM CENSAP_SISMI_EVENTS.
        String query = "SELECT "
                + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_SISMI_EVENTS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Stays null when no row comes back or the aggregate is SQL NULL, for instance MAX over an
        // empty match.
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double, and Timestamp results become a java.sql.Date
            // holding the same milliseconds; any other type is returned as the driver gave it.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of the named column among rows matching _where, typed as in
     * functionByCriteria, or null when nothing matches.
     */
    public static Object maxByCriteria(
            Connection _connection,
            String _where,
            String _columnName)
            throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of the named column among rows matching _where, typed as in
     * functionByCriteria, or null when nothing matches.
     */
    public static Object minByCriteria(
            Connection _connection,
            String _where,
            String _columnName)
            throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENSAP_SEQ_SISMI_EVENTS sequence from the shared default
     * generator, passing the class name and the given connection. It stores that value as the key
     * through setIdSismiEvents, which marks it for the next insert.
     */
    public void newId(Connection _connection)
            throws SQLException
    {
        setIdSismiEvents(SequenceGeneratorManager.getInstance()
                .getDefaultGenerator().getSequence(
                "CENSAP_SEQ_SISMI_EVENTS",
                getClass().getName(),
                _connection));
    }

    /**
     * Borrows a connection from the Pool singleton only for the call, and returns it in finally
     * even when the generator throws.
     */
    public void newId()
            throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open result set and reads one row ahead, so hasNext can answer without moving the
     * cursor.
     */
    protected static class SQLIterator
            implements ISQLIterator
    {

        ResultSet rs;
        /**
         * True while the cursor sits on a row that has not yet been returned; set by the
         * constructor and after each next.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
                throws SQLException
        {
            rs = _rs;
            // Moving to the first row here means an empty result gives hasNext false from the
            // start.
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
                throws SQLException
        {
            return ne;
        }

        @Override
        public Object next()
                throws SQLException
        {
            if (hasNext())
            {
                CensapSismiEvents myCensapSismiEvents = new CensapSismiEvents();
                myCensapSismiEvents.loadResultSet(rs);
                // The row is loaded before the cursor advances because loadResultSet reads the
                // current row; the advance then decides the next answer of hasNext.
                ne = rs.next();
                return myCensapSismiEvents;
            }
            // Reached once rows are exhausted, following the java.util.Iterator convention.
            throw new NoSuchElementException();
        }

        @Override
        public void close()
                throws SQLException
        {
            // The statement is fetched before the result set is closed, because this result set is
            // the only path back to the statement created in searchIterator.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 *         Class: CenOpeRelaInsertInterfazMan<br>
 *         <br>
 *         <b>Description:</b><br>
 *         Provides the methods for insert data in table CEN_OPE_RELA_APUNTES.<br>
 *         <br>
 *         <b>Operations:</b><br>
 *         - insertLookBook: <br>
 *         - insertLogBook: <br>
 *         <br>
 *         <b>Tables accessed: </b><br>
 *         - CEN_OPE_RELA_APUNTES: <br>
 *         <br>
 *         <b>Data types: </b><br>
 *         - CenOpeRelaApuntesData: for store the parameters of the operation.<br>
 *         <br>
 *         <b>Subsystem</b><br>
 *         Operations.<br>
 */
public class CenOpeRelaInsertInterfazMan {

    /**
     * STR_CLASS_NAME: the class name<br>
     */
    private final static String STR_CLASS_NAME =
        "com.cydenex.ocen.operacion.domain.CenOpeRelaInsertInterfazMan";

    /**
     * INT_ARRAY_SIZE: the size of the array<br>
     */
    private final static int INT_ARRAY_SIZE = 100;

    /**
     * SZ_FILE_PROPERTIES_GENERAL: the internal properties file.<br>
     */
    private static final String SZ_FILE_PROPERTIES_GENERAL =
        "ocen.operacion.processBG";

    /**
     * CTE_LANGUAGE_CODE: the parameters names of the internal properties file.<br>
     */
    private static final String CTE_LANGUAGE_CODE = "language_code";

    /**
     * CTE_COUNTRY_CODE: the parameters names of the internal properties file.<br>
     */
    private static final String CTE_COUNTRY_CODE = "country_code";

    /**
     * CTE_PROFILE: the parameters names of the internal properties file.<br>
     */
    private static final String CTE_PROFILE = "profile_id";

    /**
     * CTE_USER_ID: the parameters names of the internal properties file.<br>
     */
    private static final String CTE_USER_ID = "user_id";

    /**
     * INVALID_XML_FORMAT: message exception.<br>
     */
    private final static String INVALID_XML_FORMAT = "InvalidXMLFormat";

    /**
     * ERROR_BUSSINES_CODE: code error.<br>
     */
    private static final int ERROR_BUSSINES_CODE = -100;
    
    /**
     * KEY_QUERY_SYSTEM_ERROR: message error.<br>
     */
    private static final String KEY_QUERY_SYSTEM_ERROR = "ErrorWhileOperatingQuerySystem";

    /**
     * Operation: insertLookBook<br>
     * <br>
     * <b>Description: </b><br>
     * Inserts a register in CEN_OPE_RELA_APUNTES and commits it if an id
     * was returned.<br>
     * <br>
     * 
     * @param strFecIniPlanif
     *            date initial planing.
     * @param lNodo
     *            node.
     * @param strEstado
     *            state of the operation.
     * @param strDescripcion
     *            description of the action.
     * @param strNumero
     *            pending action number.
     * @param strUsuario
     *            user
     * @param strTipo
     *            type of the pending action.
     * @param strIdOT
     *            identification of the action.
     * @param lEquipoAfectado
     *            affected equipment.
     * @return list holding a Boolean with the insertion result (true -> success,
     *         false otherwise); empty if an error was handled.
     * @throws SQLException
     *             if there is a database error.
     * @throws CenBusinessRuleException
     *             if there is a business logic error.
     */
    public static ArrayList insertLookBook(
        String strFecIniPlanif,
        String lNodo,
        String strEstado,
        String strDescripcion,
        String strNumero,
        String strUsuario,
        String strTipo,
        String strIdOT,
        String lEquipoAfectado)
        throws CenBusinessRuleException, SQLException {
        // The helper is created per call and only used inside this method, so no state is shared
        // between callers.
        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        CenOpeRqHeaderData header = null;
        Boolean boResult = new Boolean(false);
        // Only one Boolean is ever added; the capacity of 100 does not limit the list size.
        ArrayList alReturn = new ArrayList(INT_ARRAY_SIZE);
        long loIdRelaApunte = 0;

        try {
            // First: always fill the header
            header = fillHeader();
            // Second: fill the data object
            CenOpeRelaApuntesData data =
                new CenOpeRelaApuntesData(
                    header,
                    strFecIniPlanif,
                    lNodo,
                    strEstado,
                    strDescripcion,
                    strNumero,
                    strUsuario,
                    strTipo,
                    strIdOT,
                    lEquipoAfectado);

            // Third: execute the sql query
            loIdRelaApunte = relaHelper.insertRelaApuntes(header, data);
            
            // Any non-zero id, negative ones included, counts as success here. A zero id leaves
            // the insert uncommitted and adds false. insertLogBook instead requires a positive id.
            if (loIdRelaApunte != 0) {
                // Forth: commit the changes
                header.getConn().commit();
                // Fifth: fill the return value
                boResult = new Boolean(true);
            }
            // The Boolean is added only when nothing was caught before this line. After a handled
            // exception, the returned list is empty.
            alReturn.add(boResult);

        } catch (InvalidRequest e) {
            e.printStackTrace();
            // Both key and message use the same constant as the lookup key.
            String Key = INVALID_XML_FORMAT;
            String Message = INVALID_XML_FORMAT;

            // The InvalidRequest is mapped with code -100.
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                ERROR_BUSSINES_CODE,
                Key,
                Message);
        } catch (BusinessRuleException e) {
            // A BusinessRuleException is only printed. No Boolean is added, so the caller gets an
            // empty list.
            e.printStackTrace();
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            // The query system error is mapped the same way as InvalidRequest, with code -100 and
            // the same constant for key and message.
            String strKey = KEY_QUERY_SYSTEM_ERROR;
            String strMessage = KEY_QUERY_SYSTEM_ERROR;
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                ERROR_BUSSINES_CODE,
                strKey,
                strMessage);
        } finally {
            // The connection goes back to the pool on every path, after a commit or after a caught
            // exception. header is still null when fillHeader failed, so there is then no
            // connection to free here.
            if (header != null && header.getConn() != null) {
                try {
                    // Work not committed above is discarded before the connection is given back.
                    header.getConn().rollback();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
                Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), STR_CLASS_NAME,
                        header.getConn());
            }
        }

        return alReturn;
    }

    /**
     * Operation: insertLogBook<br>
     * <br>
     * <b>Description: </b><br>
     * Inserts every register of the list in CEN_OPE_RELA_APUNTES, stopping at
     * the first failure. Commits if all succeeded, otherwise rolls back.<br>
     * <br>
     * 
     * @param relaList  list of CenBdiRelaApuntesData with the information needed for the insert execution.
     * @return list holding a Boolean with the result of the insert execution;
     *         empty if an error was handled.
     * @throws SQLException
     *             if there is a database error.
     * @throws CenBusinessRuleException
     *             if there is a business logic error.
     */
    public static ArrayList insertLogBook(ArrayList relaList)
        throws CenBusinessRuleException, SQLException {
        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        CenOpeRqHeaderData header = null;
        // This starts as true, so an empty relaList commits nothing and returns a list holding
        // true. A null relaList throws NullPointerException out of the method.
        Boolean bResult = new Boolean(true);
        ArrayList alReturn = new ArrayList(1);
        long lIdRelaApuntes = 0;
        CenBdiRelaApuntesData interfData = null;
        CenOpeRelaApuntesData data = null;

        try {
            // First: always fill the header
            header = fillHeader();
            // Second: fill the data object
            for(int i=0; (i<relaList.size())&&(bResult.booleanValue());i++){
                lIdRelaApuntes = 0;
                // Every element must be a CenBdiRelaApuntesData. Any other type throws
                // ClassCastException, which is not caught here.
                interfData = (CenBdiRelaApuntesData) relaList.get(i);
                // Each data object is built with the same header, so all inserts of this call use
                // one connection.
                data =
                    new CenOpeRelaApuntesData(header,
                                              interfData);

                // Third: execute the insert
                lIdRelaApuntes =
                    relaHelper.insertRelaApuntes(header, data);
                
                // Fourth: study the result
                if(lIdRelaApuntes <= 0)
                    bResult = new Boolean(false);
            }
            
            // This is all or nothing. Commit happens only when every insert returned an id above
            // zero. One id of zero or less rolls back the inserts of earlier items made on the
            // shared connection.
            if(bResult.booleanValue()){
                // Fifth: commit the changes
                header.getConn().commit();
            }
            else{
                header.getConn().rollback();
            }

            // The list holds exactly one Boolean, or none when an exception was handled.
            alReturn.add(bResult);

        } catch (InvalidRequest e) {
            e.printStackTrace();
            String kEY = INVALID_XML_FORMAT;
            String mESSAGE = INVALID_XML_FORMAT;

            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                ERROR_BUSSINES_CODE,
                kEY,
                mESSAGE);
        } catch (BusinessRuleException e) {
            // As in insertLookBook, this exception is only printed and the returned list stays
            // empty.
            e.printStackTrace();
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            String kEY = KEY_QUERY_SYSTEM_ERROR;
            String mESSAGE = KEY_QUERY_SYSTEM_ERROR;
            throw Exception_helper.convertToCenBusinessRuleException(
                e,
                ERROR_BUSSINES_CODE,
                kEY,
                mESSAGE);
        } finally {
            if (header != null && header.getConn() != null) {
                try {
                    // Work not committed above is discarded before the connection is given back.
                    header.getConn().rollback();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
                Pool.getInstance().freeConnection(
                    CenOpeShared.getDbProfile(),
                    STR_CLASS_NAME,
                    header.getConn());
            }
        }

        return alReturn;
    }

    /**
     * Operation: fillHeader<br>
     * <br>
     * <b>Description: </b><br>
     * The operation fill the header object with a pooled connection and the
     * country, language, user and profile read from the internal properties
     * file.<br>
     * <br>
     * 
     * @return Object CenOpeRqHeaderData with the header information.
     * @throws CenBusinessRuleException if the header cannot be built.
     */
    public static CenOpeRqHeaderData fillHeader() throws CenBusinessRuleException {
        Connection conn = null;
        CenOpeRqHeaderData header = null;
        Country country = null;
        Language language = null;
        User user = null;
        Profile profile = null;

        String strCountry = null;
        String strLanguage = null;
        String strUserId = null;
        String strProfile = null;

        // Compose the country object
        strCountry =
            Properties_helper.getPropertyFromNode(
                SZ_FILE_PROPERTIES_GENERAL,
                CTE_COUNTRY_CODE);
        // All four header values are read by key from the "ocen.operacion.processBG" properties
        // node.
        country = new Country();
        country.setCountryCode(strCountry);
        // Compose the language object
        strLanguage =
            Properties_helper.getPropertyFromNode(
                SZ_FILE_PROPERTIES_GENERAL,
                CTE_LANGUAGE_CODE);
        language = new Language();
        language.setLanguageCode(strLanguage);
        // Compose the connection object
        conn =
            Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), STR_CLASS_NAME);
        // GetUser parameterUser
        strUserId =
            Properties_helper.getPropertyFromNode(
                SZ_FILE_PROPERTIES_GENERAL,
                CTE_USER_ID);
        // user_id must parse as a decimal long, or NumberFormatException is thrown. For example
        // "1234" gives a User with id 1234 and name "1234".
        user = new User(Long.parseLong(strUserId), strUserId);
        // get profile parameter
        strProfile =
            Properties_helper.getPropertyFromNode(
                SZ_FILE_PROPERTIES_GENERAL,
                CTE_PROFILE);
        // profile_id follows the same rule: it must parse as a long.
        profile = new Profile(Long.parseLong(strProfile));

        // The header carries the pooled connection. The caller owns it and must give it back to
        // the pool, as both insert methods do in their finally blocks.
        header = new CenOpeRqHeaderData(conn, user, profile, language, country);

        return header;
    }

}

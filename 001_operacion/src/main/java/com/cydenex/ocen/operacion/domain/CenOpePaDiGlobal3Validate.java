/*
 * Serves two request methods for a daily pass: one computes a value for a date and central node,
 * and the other checks a value supplied by the caller against the database. execute resolves the
 * message bundle from the request's language and country and opens a pooled connection with
 * auto-commit off. It then runs the private method whose name matches the request method and
 * commits. Its finally block rolls back and returns the connection to the pool. Each private
 * method casts the request to its own DOM type and validates its mandatory fields before calling a
 * helper. Failures are logged and raised as CenBusinessRuleException with code -100, where the key
 * serves both as the error code and as the bundle lookup for the message text.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpePaDiGlobal3PdfHelper;
import com.cydenex.ocen.operacion.helper.CenOpePaDiGlobal3ValidateHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGlobal3ValNulRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGlobal3ValNulResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGlobal3ValidateRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * <b> CenOpePaDiGlobal3Validate </b>
 * <p>
 * Clase encargada de la validación del Pase Diario
 * </p>
 * 
 */

public class CenOpePaDiGlobal3Validate implements Service {


    /**
     * _szBundleClassName. Valor: "com.cydenex.ocen.util.bundle.CenOpeResourceBundle".
     */
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /**
     * Each key here is passed both as the error code and as the key for reading the localized
     * message from the bundle, so it must exist in that bundle.
     */
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
    private static final String CEN_ERR_INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";

    private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

    /**
     * _CEN_ERR_OPERATING_DB. Valor: "ErrorWhileOperatingDatabase".
     */
    private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";


    public String toString() {
        return (ObjectAnalyzer.toString(this, false, true));
    }



    /**
     * The method name picks the branch. A name matching neither branch leaves rs as the empty
     * ResultDOMImpl created first, and that result is still committed, tagged with the method and
     * returned.
     */
    public Result execute(Request request)
            throws BusinessRuleException {

        Result rs = null;
        Language language = null;
        Country country = null;
        Method method = null;
        String methodName = null;

        ResourceBundle errorBundle = null;
        Pool dbPool = null;
        Connection conn = null;
        String sDB = null;

        try {
            rs = new ResultDOMImpl();
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            methodName = method.getMethodName();

            // The bundle locale combines the request's language and country codes; for example,
            // "es" and "AR" give es_AR. The same bundle supplies the database profile and every
            // error message below.
            errorBundle = ResourceBundle.getBundle(
                    _szBundleClassName, new Locale(
                            language.getLanguageCode(), country.getCountryCode()));
            
            sDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

            dbPool = Pool.getInstance();
            // The connection is taken under the profile name and this class's name, and the same
            // pair must be given back to freeConnection in the finally block.
            conn = dbPool.getConnection(sDB, this.getClass().getName());
            // Auto-commit is off so that everything the chosen method does runs as one unit,
            // committed only after it returns without an exception.
            conn.setAutoCommit(false);

            // compareTo returning 0 means an exact, case-sensitive match. Both names are tested
            // independently, and at most one can match.
            if ((methodName.compareTo("CenOpePaDiGlobal3ValNul")) == 0) {
                rs = this.getPaDiValNul(conn, errorBundle, request);
            }
            
            if ((methodName.compareTo("CenOpePaDiGlobal3Validate")) == 0) {
                rs = this.getPaDiValidate(conn, errorBundle, request);
            }

            // The finally block calls rollback on every exit, so on success it follows this
            // commit. When an exception is thrown before this point, it undoes the uncommitted
            // work.
            conn.commit();
            rs.setMethod(method);

        } catch (InvalidResult e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            Object[] errores = { new Integer(1) };
            // A malformed result is reported under InvalidXMLFormat, with the stack trace attached
            // as detail.
            throw new CenBusinessRuleException(-100,CEN_ERR_INVALID_XML_FORMAT, errorBundle.getString(CEN_ERR_INVALID_XML_FORMAT), Exception_helper.getStackTrace(e));

        } catch (InvalidRequest e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // A malformed request is reported under InvalidRequestXMLFormat.
            throw new CenBusinessRuleException(-100,CEN_ERR_INVALID_REQUEST_XML_FORMAT, errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), Exception_helper.getStackTrace(e));

        } catch (SQLException e) {
            Object[] errores = { e.toString() };
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Any database error, including from commit, is reported under
            // ErrorWhileOperatingDatabase.
            throw new CenBusinessRuleException(-100,_CEN_ERR_OPERATING_DB, errorBundle.getString(_CEN_ERR_OPERATING_DB), Exception_helper.getStackTrace(e));

        } catch (BusinessRuleException e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Business errors are rethrown unchanged, so the specific key chosen deeper down is
            // not replaced by CorruptedData.
            throw e;

        } catch (Exception e) {
            Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            Object[] errores = { e.toString() };
            // Any other exception, such as a failed cast of the request to the method's DOM type,
            // becomes CorruptedData.
            throw new CenBusinessRuleException(-100,CEN_ERR_CORRUPTED_DATA, errorBundle.getString(CEN_ERR_CORRUPTED_DATA), Exception_helper.getStackTrace(e));

        } finally {

            // Rollback is attempted only when a connection was obtained and a profile name is
            // known. A rollback failure is logged and does not hide the original outcome.
            if ((conn != null) && (sDB != null)) {
                try {
                    conn.rollback();
                    
                } catch (SQLException sqle) {
                    Log.getInstance().error("Error al hacer rollback");
                }
            }
            // Hands the connection back under the same profile and class name used to get it.
            dbPool.freeConnection(sDB, this.getClass().getName(), conn);
            conn = null;
        }
        return rs;
    }

    /**
     * Metodo para la obtencion de la valNul
     * 
     * @param conn : conexion con la base de datos
     * @param errorBundle : errorBundle
     * @param request : request
     * @return Result : CenOpePaDiGlobal3ValNulResultDOMImpl
     * @throws BusinessRuleException : BusinessRuleException
     * @throws InvalidResult : InvalidResult
     * @throws InvalidRequest : InvalidRequest
     * 
     */
    private CenOpePaDiGlobal3ValNulResultDOMImpl getPaDiValNul(Connection conn, ResourceBundle errorBundle, Request request)
            throws BusinessRuleException, InvalidResult, InvalidRequest {

        CenOpePaDiGlobal3ValNulRequestDOMImpl rq = null;
        CenRqHeaderData stHeader = null;
        CenOpePaDiGlobal3ValNulResultDOMImpl result = null;
        Log logInstance = null;

        // The cast requires the request to be built as the ValNul DOM type. Any other type throws
        // ClassCastException, which execute maps to CorruptedData.
        rq = (CenOpePaDiGlobal3ValNulRequestDOMImpl) request;
        result = new CenOpePaDiGlobal3ValNulResultDOMImpl();
        logInstance = Log.getInstance();
        Integer valNul = null;

        String strFecGen = null;
        Long idNodo = null;

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método getPaDiValNul");

        try {

            try {
                // Fields are checked before any database access, so a missing or malformed field
                // is reported without querying anything.
                rq.validateMandatoryFields();
            } catch (InvalidValueFormatException e) {
                // Fallos en el formato de uno de los datos de la RQ
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                // A field present but in the wrong format is reported as a request format error
                // rather than a missing field.
                throw new CenBusinessRuleException(-100, CEN_ERR_INVALID_REQUEST_XML_FORMAT, errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), Exception_helper.getStackTrace(e));

            } catch (MissingMandatoryFieldException e) {
                // Fallo por parámetros faltantes
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw new CenBusinessRuleException(-100, CEN_ERR_MISSING_MANDATORY_FIELD, errorBundle.getString(CEN_ERR_MISSING_MANDATORY_FIELD), Exception_helper.getStackTrace(e));

            }

            // The header is built from the request and the open connection, and it travels with
            // every helper call in this transaction.
            stHeader = new CenRqHeaderData (request, conn); 
            strFecGen = rq.getFechaFormateada();
            // If the central code is text that is not a whole number, for example "12A",
            // Long.valueOf throws NumberFormatException, which is mapped below to CorruptedData.
            idNodo = Long.valueOf(rq.getCodCentral());
            // The formatted date is turned into a Calendar by the PDF helper, and its Date value
            // is what the query helper receives.
            Calendar calendar = CenOpePaDiGlobal3PdfHelper.convDateCal(errorBundle,strFecGen);
            // Runs on the caller's connection, inside the transaction that execute commits.
            valNul = CenOpePaDiGlobal3ValidateHelper.getValNul(conn, stHeader, calendar.getTime(), idNodo, errorBundle);
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Resultado obtenido");

            // The computed value is the only data this method puts into the result.
            result.setValNul(valNul);

        } catch (BusinessRuleException e) {
            // Rethrown as is, so the keys chosen above reach execute intact.
            throw e;

        } catch (NumberFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPTED_DATA, errorBundle.getString(CEN_ERR_CORRUPTED_DATA), Exception_helper.getStackTrace(e));
        }


        return result;
    }

    /**
     * Metodo para la validacion de la valNul
     * 
     * @param conn : conexion con la base de datos
     * @param errorBundle : errorBundle
     * @param request : request
     * @return Result : ResultDOMImpl
     * @throws BusinessRuleException : BusinessRuleException
     * @throws InvalidResult : InvalidResult
     * @throws InvalidRequest : InvalidRequest
     *
     */
    private ResultDOMImpl getPaDiValidate(Connection conn, ResourceBundle errorBundle, Request request)
            throws BusinessRuleException, InvalidResult, InvalidRequest {

        CenOpePaDiGlobal3ValidateRequestDOMImpl rq = null;
        CenRqHeaderData stHeader = null;
        ResultDOMImpl result = null;
        Log logInstance = null;

        // The cast requires the Validate DOM type, which also carries the value to check.
        rq = (CenOpePaDiGlobal3ValidateRequestDOMImpl) request;
        // Nothing from validate is placed in this result, so the caller learns the outcome only
        // from whether an exception is thrown.
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();

        String strFecGen = null;
        Long idNodo = null;
        Integer valNul = null;

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método getPaDiValidate");

        try {

            try {
                rq.validateMandatoryFields();
            } catch (InvalidValueFormatException e) {
                // Fallos en el formato de uno de los datos de la RQ
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw new CenBusinessRuleException(-100, CEN_ERR_INVALID_REQUEST_XML_FORMAT, errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), Exception_helper.getStackTrace(e));

            } catch (MissingMandatoryFieldException e) {
                // Fallo por parámetros faltantes
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                throw new CenBusinessRuleException(-100, CEN_ERR_MISSING_MANDATORY_FIELD, errorBundle.getString(CEN_ERR_MISSING_MANDATORY_FIELD), Exception_helper.getStackTrace(e));

            }

            stHeader = new CenRqHeaderData (request, conn); 
            strFecGen = rq.getFechaFormateada();
            idNodo = Long.valueOf(rq.getCodCentral());
            // The caller-supplied value is read after the mandatory-field check, so a missing
            // value has already been reported there.
            valNul = rq.getValNul();         
            Calendar calendar = CenOpePaDiGlobal3PdfHelper.convDateCal(errorBundle,strFecGen);
            // Passes the supplied value with the same date and node that the other method uses for
            // its query. Any failure surfaces as an exception from this call.
            CenOpePaDiGlobal3ValidateHelper.validate(conn, stHeader, calendar.getTime(), idNodo, valNul, errorBundle);

            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Resultado obtenido");
          
        } catch (BusinessRuleException e) {
            throw e;

        } catch (NumberFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // A non-numeric central code is reported as CorruptedData, the same as in the other
            // method.
            throw new CenBusinessRuleException(-100, CEN_ERR_CORRUPTED_DATA, errorBundle.getString(CEN_ERR_CORRUPTED_DATA), Exception_helper.getStackTrace(e));
        }

        return result;
    }


}

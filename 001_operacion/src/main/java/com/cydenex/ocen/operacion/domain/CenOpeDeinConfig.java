/*
 * Handles four kinds of service request: setting configuration, setting states, inserting or
 * updating printers, and deleting a printer. execute opens one pooled connection with auto-commit
 * off and picks a private handler by the request's method name. Each handler builds a header from
 * the request and that connection, casts the request to its typed interface, validates mandatory
 * fields and hands a data object to a persistence helper. execute then commits once, always rolls
 * back and frees the connection, and turns checked failures into CenBusinessRuleException with a
 * localized message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeComunParamImpresoraData;
import com.cydenex.ocen.operacion.persistence.CenOpeComunParamImpresoraHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinConfigData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinConfigHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinSetConfigResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeComunDeletePrinterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeComunUpdatePrinterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinSetConfigRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinSetConfigResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinSetEstadosRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Apart from the log handle the class keeps no mutable state, and each execute call takes and
 * releases its own connection.
 */
public class CenOpeDeinConfig implements Service {

    /**
     * Base name of the error bundle loaded on each request. The catch blocks cast the loaded
     * bundle to CenOpeResourceBundle, so the class found under this name must be that type.
     */
    private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private Log logInstance = null;

    public final static String COD_CAMPO = "COD_CAMPO";
    public final static String COD_INSTALACION = "COD_INSTALACION";
    public final static String DES_ESTADO = "DES_ESTADO";
    public final static String COD_ESTADO = "COD_ESTADO";
    public final static String ID_DEIN_ESTADO = "ID_DEIN_ESTADO";

    /**
     * Constructor que inicializa el log
     */
    public CenOpeDeinConfig() {
        logInstance = Log.getInstance();
    }

    public Result execute(Request request) throws BusinessRuleException,
            InvalidResult, InvalidRequest, Exception {

        Result rs = null;
        Language language = request.getLanguage();
        Country country = request.getCountry();
        Method method = request.getMethod();
        String methodName = null;
        Pool dbPool = null;
        Connection conn = null;
        ResourceBundle errorBundle = null;
        String db = null;
        try {

            // The locale comes from the request's language and country codes. The bundle is loaded
            // before the connection because the database profile name is read from it.
            errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

            db = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            // The connection is checked out under the profile and this class name, and the same
            // pair is passed to freeConnection when it is returned.
            conn = dbPool.getConnection(db, this.getClass().getName());

            // Initialize transaction control parameters
            conn.setAutoCommit(false);

            methodName = method.getMethodName();
            // The four names are distinct and compared exactly, so at most one of these separate
            // if blocks runs.
            if (methodName.equals("CenOpeDeinConfigSetConfig")) {
                rs = cenOpeDeinConfigSetConfig(request, conn, errorBundle);
            }
            if (methodName.equals("CenOpeDeinConfigSetEstados")) {
                rs = cenOpeDeinConfigSetEstados(request, conn, errorBundle);
            }
            if (methodName.equals("CenOpeComunUpdateImpresora")) {
                rs = cenOpeComunUpdateImpresora(request, conn);
            }
            if (methodName.equals("CenOpeComunDeleteImpresora")) {
                rs = cenOpeComunDeleteImpresora(request, conn);
            }

            // One commit covers every write the chosen handler made. For example, all printers
            // inserted or updated in the printer loop are committed together, or none are.
            conn.commit();
        } catch (MissingMandatoryFieldException e) {
            // Each translation uses code -100 and a bundle key. The new exception is thrown from a
            // catch clause, so the later BusinessRuleException clause never sees it and it is not
            // logged here.
            throw new CenBusinessRuleException(-100, "MissingMandatoryFieldInRequestXML", ((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"));
        } catch (InvalidValueFormatException e) {
            throw new CenBusinessRuleException(-100, "InvalidRequestXMLFormat", ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"));
        }  catch (IllegalArgumentException e) {
            // Any IllegalArgumentException raised by a handler or helper is reported with the
            // hours-or-minutes message, whatever its actual source.
            throw new CenBusinessRuleException(-100, "NonValidHoursOrMinutes", ((CenOpeResourceBundle)errorBundle).getString("NonValidHoursOrMinutes"));
        } catch (SQLException e) {
            Object errores[] = {e.toString()};
            // The SQLException text is passed as the argument for the bundle's formatted message.
            throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores));
        } catch (BusinessRuleException e) {
            // Only business-rule exceptions thrown by the handlers or helpers are logged here;
            // they are then rethrown unchanged.
            logInstance.error( "[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw (e);
        } finally {
            if ((conn != null) && (db != null)) {
                try {
                    // Rollback also runs after a successful commit, when nothing is pending, so it
                    // only discards writes on a failure path. A rollback failure is logged rather
                    // than thrown, so the connection is still returned to the pool.
                    conn.rollback();
                } catch (SQLException e) {
                    Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
                dbPool.freeConnection(db, this.getClass().getName(), conn);
            }
            conn = null;
        }

        // Copies the request's method into the result so the response names the operation that
        // produced it.
        rs.setMethod(method);

        return rs;
    }



    /**
     * Metodo que ejecuta el requerimiento CenOpeDeinConfigSetConfig y devuelve el resultado
     *
     * @param request ICenOpeDeinSetConfigRequest
     *
     * @return ICenOpeDeinSetConfigResult
     *
     * @throws BusinessRuleException BusinessRuleException
     * @throws InvalidValueFormatException InvalidValueFormatException
     * @throws MissingMandatoryFieldException MissingMandatoryFieldException
     * @throws GcqsQuerySystemException GcqsQuerySystemException
     * @throws SQLException SQLException
     */
    private Result cenOpeDeinConfigSetConfig(Request request, Connection con, ResourceBundle errorBundle) throws BusinessRuleException,
    		InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException,
            SQLException, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidRequest {
        CenOpeDeinConfigData data;
        ICenOpeDeinSetConfigRequest configRequest;
        ICenOpeDeinSetConfigResult.Set rsValue;
	    CenOpeDeinSetConfigResultDOMImpl rs;
        CenOpeRqHeaderData header;

        // The header is built from the raw request and the connection before the cast and the
        // validation, so a request that fails validation has already created it.
        header = new CenOpeRqHeaderData(request, con);
        // Obtain ICenOpeDeinSetConfigRequest from Request
        configRequest = (ICenOpeDeinSetConfigRequest) request;

        // validation of mandatory fields in the configRequest
        configRequest.validateMandatoryFields();

        // build data from the configRequest
        data = new CenOpeDeinConfigData(configRequest);

        // The helper receives execute's connection, so its writes are committed or rolled back
        // together with the rest of the transaction.
        CenOpeDeinConfigHelper.setConfig(con, data, errorBundle, header);

        // build data from the result
        rsValue = new ICenOpeDeinSetConfigResult.Set();
        // The value is always true. Failure reaches the caller only as an exception, never as
        // false.
        rsValue.setValue(true);

        // build Result from data
        rs = new CenOpeDeinSetConfigResultDOMImpl();
        rs.setSet(rsValue);

        return rs;
    }

    /**
     * Follows the same steps as cenOpeDeinConfigSetConfig but casts to the states request and
     * calls setEstados. It returns the same set-config result type holding true.
     */
    private Result cenOpeDeinConfigSetEstados(Request request, Connection con, ResourceBundle errorBundle)throws BusinessRuleException,
    		InvalidRequest, InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException,
            GcgcCorruptedRegisterException, SQLException, MissingMandatoryFieldException, InvalidRequest {
        CenOpeDeinConfigData data;
        ICenOpeDeinSetEstadosRequest estadoRequest;
        ICenOpeDeinSetConfigResult.Set rsValue;
        CenOpeDeinSetConfigResultDOMImpl rs;
        CenOpeRqHeaderData header;

        header = new CenOpeRqHeaderData(request, con);
        // Obtain ICenOpeDeinSetEstadosRequest from Request
        estadoRequest = (ICenOpeDeinSetEstadosRequest) request;

        // validation of mandatory fields in the estadoRequest
        estadoRequest.validateMandatoryFields();

        // build data from the estadoRequest
        data = new CenOpeDeinConfigData(estadoRequest);

        CenOpeDeinConfigHelper.setEstados(con, data, errorBundle, header);

        // build data from the result
        rsValue = new ICenOpeDeinSetConfigResult.Set();
        rsValue.setValue(true);

        // build Result from data
        rs = new CenOpeDeinSetConfigResultDOMImpl();
        rs.setSet(rsValue);

        return rs;
    }

    /**
     * Metodo que ejecuta el requerimiento CenOpeComunDeleteImpresora
     *
     * @param request ICenOpeComunDeletePrinterRequest
     *
     * @return ResultDOMImpl
     *
     * @throws BusinessRuleException BusinessRuleException
     * @throws InvalidValueFormatException InvalidValueFormatException
     * @throws MissingMandatoryFieldException MissingMandatoryFieldException
     * @throws GcqsQuerySystemException GcqsQuerySystemException
     * @throws SQLException SQLException
     * @throws GcgcCorruptedRegisterException GcgcCorruptedRegisterException
     */
    private Result cenOpeComunDeleteImpresora(Request request, Connection con) throws BusinessRuleException, InvalidRequest,
            InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        ICenOpeComunDeletePrinterRequest impresorasRequest;
        CenOpeComunParamImpresoraData impresoraData;
        CenOpeRqHeaderData header;
        ResultDOMImpl result;

        // The result carries no data; success is signalled only by the absence of an exception.
        result = new ResultDOMImpl();

        header = new CenOpeRqHeaderData(request, con);

        // Obtain ICenOpeComunDeletePrinterRequest from Request
        impresorasRequest = (ICenOpeComunDeletePrinterRequest) request;

        // validation of mandatory fields in the request
        impresorasRequest.validateMandatoryFields();


        // delete Impresora
        impresoraData = new CenOpeComunParamImpresoraData(impresorasRequest.getImpresora());
        // Only the single printer returned by getImpresora() is deleted. The helper gets the
        // header, not the connection directly.
        CenOpeComunParamImpresoraHelper.deleteImpresora(header, impresoraData);

        return result;
    }


    /**
     * Inserts or updates each printer in the request within the caller's transaction and returns
     * an empty result.
     */
    private ResultDOMImpl cenOpeComunUpdateImpresora(Request request, Connection con) throws BusinessRuleException, InvalidRequest,
            InvalidResult, InvalidValueFormatException, MissingMandatoryFieldException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {

        ICenOpeComunUpdatePrinterRequest impresorasRequest;
        CenOpeComunParamImpresoraData impresoraData;
        ResultDOMImpl result;
        CenOpeRqHeaderData header;

        result = new ResultDOMImpl();

        header = new CenOpeRqHeaderData(request, con);

        // Obtain ICenOpeComunUpdatePrinterRequest from Request
        impresorasRequest = (ICenOpeComunUpdatePrinterRequest) request;

        // validation of mandatory fields in the request
        impresorasRequest.validateMandatoryFields();
        // With a count of zero the loop does nothing, and execute still commits and returns an
        // empty result.
        int numImpresoras = impresorasRequest.getImpresoraCount();
        // printers without id are inserted, the rest are updated
        for (int i = 0; i < numImpresoras; i++) {
			impresoraData = new CenOpeComunParamImpresoraData(impresorasRequest.getImpresora(i));
	        // The choice is made per printer by whether its id is null. For example, with three
	        // printers where only the second has an id, the calls are insert, update, insert.
	        if (impresoraData.isNullIdComunParamImpresora()) {
	            CenOpeComunParamImpresoraHelper.insertImpresora(header, impresoraData);
	        } else {
				CenOpeComunParamImpresoraHelper.updateImpresora(header, impresoraData);
	        }
		}

        return result;
    }

}

package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasuresHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.sap.helper.CenSapAlarmHis;
import com.cydenex.ocen.sap.helper.CenSapAlarmMeasure;
import com.cydenex.ocen.sap.helper.CenSapAlarmsHelper;
import com.cydenex.ocen.sap.helper.CenSapAlarmsNotificationsHelper;
import com.cydenex.ocen.sap.helper.CenSapCalcAlarmsHelper;
import com.cydenex.ocen.sap.helper.CenSapDeleteAlarmsVarForDefData;
import com.cydenex.ocen.sap.helper.CenSapInsertAlarmListThread;
import com.cydenex.ocen.sap.helper.CenSapSearchAlertData;
import com.cydenex.ocen.sap.helper.CenSapUpdateAlarmsVarData;
import com.cydenex.ocen.sap.helper.CenSapUpdateAlarmsVarDetData;
import com.cydenex.ocen.sap.helper.CenSapUpdateAlarmsVarForDefData;
import com.cydenex.ocen.sap.persistence.CensapAlarmasMed;
import com.cydenex.ocen.sap.persistence.CensapS6Alarms;
import com.cydenex.ocen.sap.servlets.CenSapAlarmsCalculationRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapDeleteAlarmsVarForDefRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapSearchAlertRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateAlarmsVarForDefRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateAlarmsVarRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateAlertRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateAlertS6RequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateConfigAlertsRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateDefAlertRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest;
import com.cydenex.ocen.sap.servlets.ICenSapAlarmsCalculationRequest;
import com.cydenex.ocen.sap.servlets.ICenSapDeleteAlarmsVarForDefRequest;
import com.cydenex.ocen.sap.servlets.ICenSapSearchAlertRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateAlarmsVarForDefRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateAlarmsVarRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateAlertRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateAlertS6Request;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateConfigAlertsRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateDefAlertRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ResultDBQueryDOMImpl;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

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
import isf.util.log.Log;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Módulo SAP.
 *
 */
public class CenSapSAP implements Service
{
    /** Almacena el nombre de la clase que contiene los mensajes del paquete sap. */
    private static final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";

    // Códigos de error de SAP.
    /** Código de error de operación sobre base de datos incorrecta. */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

    /** Código de error de número de filas de la búsqueda excedido (la búsqueda no ha funcionado). */
    private static final String CEN_ERR_MAX_ROWS_SEARCH = "MaximumNumberRowsExceededSearch";

    /** Código de error de ejecución incorrecta del método. */
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";

    /** Código de error de formato del XML de respuesta. */
    private static final String CEN_ERR_INVALID_RESULT_XML_FORMAT = "InvalidResultXMLFormat";

    /** Código de error de formato de la petición XML. */
    private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";

    /** Código de error de falta de campo obligatorio en la petición XML. */
    private static final String CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

    /** Código de error de fallos en datos. */
    private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";

    /** Cadena que precede al texto del error en las trazas. */
    private static final String CONSTANT_ERROR = "]: Error [";

    /** Código de error desconocido de método. */
    private static final String CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";

    /** Código de referencia cod param recibido desde SAP. */
    public static final long REF_COD_PARAM_ALARM_MAX = 62;
    /** Código de referencia cod param recibido desde SAP. */
    public static final long REF_COD_PARAM_ALARM_MIN = 63;
    /** Código de referencia cod param recibido desde SAP. */
    public static final long REF_COD_PARAM_ALARM_PRIOR_UPP = 64;
    /** Código de referencia cod param recibido desde SAP. */
    public static final long REF_COD_PARAM_ALARM_PRIOR_LOW = 65;
    /** Código de referencia cod param recibido desde SAP. */
    public static final long REF_COD_PARAM_ALARM_MEDIUM_UPP = 66;
    /** Código de referencia cod param recibido desde SAP. */
    public static final long REF_COD_PARAM_ALARM_MEDIUM_LOW = 67;
    /** Código de referencia cod param recibido desde SAP para variación de parámetros. */
    private static final long REF_COD_PARAM_ALARM_FOR_DES_UPP = 1100;
    /** Código de referencia cod param recibido desde SAP para variación de parámetros. */
    private static final long REF_COD_PARAM_ALARM_FOR_DES_LOW = 1101;

    /** Mostar las alarmas de formulas (de las formulas). */
    private static final String CENBDT_GLOBAL_CTE_SHOW_ALARMS = "SAP_show_formula_alarms";

    /** Indica mensaje de error indicado que el valor mínimo introducido no es válido. */
    private static final String _STR_NOT_VALID_MIN = "SapAlarmNotValidMin";
    /** Indica mensaje de error indicado que el valor máximo introducido no es válido. */
    private static final String _STR_NOT_VALID_MAX = "SapAlarmNotValidMax";
    /** Indica mensaje de error indicado que min y max introducidos no son válidos. */
    private static final String _STR_NOT_VALID_MIN_MAX = "SapAlarmNotValidMinMax";

    /** Indica el código del mensaje de error de negocio de SAP. */
    private static final int _ERROR_BUSSINES_CODE = -100;


    /**
     * Método para ejecutar el módulo SAP.
     *
     * @param request El <CODE>Request</CODE> con los parámetros.
     *
     * @return El <CODE>Result</CODE> con los datos recuperados.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     */
    public Result execute(Request request) throws BusinessRuleException
    {
        Result rs = null;
        Language language = null;
        Country country = null;
        Method method = null;
        String methodName = null;
        Pool dbPool = null;
        Connection conn = null;
        String db = null;
        Log logInstance = null;
        ResourceBundle errorBundle = null;

        try
        {
            logInstance = Log.getInstance();
            language = request.getLanguage();
            country = request.getCountry();

            method = request.getMethod();
            methodName = method.getMethodName();

            // Recuperamos el resource bundle con los mensajes de SAP.
            errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(),country.getCountryCode()));

            // Se recupera el nombre del Profile de la BDD del objeto Properties
            db = CenFilePropertiesHelper.getProfileNameSAP(errorBundle);
            // Se crea una conexión a la base de datos
            dbPool = Pool.getInstance();
            // The connection is taken under the SAP profile, with this class name as owner. The
            // finally block returns it with the same profile and owner on every path.
            conn = dbPool.getConnection(db, this.getClass().getName());
            //Cambiamos el autocommit a false
            try
            {
                // Autocommit is switched off so that each handler decides when to commit. Every
                // database handler here commits its own work. insertAlarmList uses nothing on this
                // connection.
                conn.setAutoCommit (false);
            }
            catch(SQLException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                // A failure here is reported as a database error before any handler runs.
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
            }

            logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: INICIO FUNCION - Método llamado :[" + methodName + "]");

            // Method names are matched exactly and case-sensitively. A name that is not listed
            // raises UnknownMethod, with the name and this class name as message arguments.
            if(methodName.compareTo("CenSapAlarmsCalculation") == 0)
            {
                rs = launchAlarmsCalculation(conn, request, errorBundle);
            }
            else if(methodName.compareTo("CenSapUpdateAlert") == 0)
            {
                rs = obtainDataChangeStateAlarm(conn, errorBundle, request);
            }
            else if(methodName.compareTo("CenSapUpdateAlertS6") == 0)
            {
                rs = obtainDataChangeStateAlarmS6(conn, errorBundle, request);
            }
            else if(methodName.compareTo("CenSapUpdateDefAlert") == 0)
            {
                rs = obtainDataUpdateAlarmMeasure(conn, errorBundle, request);
            }
            else if (methodName.compareTo("CenSapUpdateConfigAlerts") == 0)
            {
                rs = obtainDataUpdateConfigAlerts(conn, errorBundle, request);
            }
            else if (methodName.compareTo("CenSapSearchAlert") == 0)
            {
                rs = obtainDataSearchAlerts(conn, errorBundle, request);
            }
            else if (methodName.compareTo("CenSapUpdateAlarmsVar") == 0)
            {
                rs = obtainDataUpdateAlarmsVar(conn, errorBundle, request);
            }
            else if (methodName.compareTo("CenSapUpdateAlarmsVarForDef") == 0)
            {
                rs = obtainDataUpdateAlarmsVarForDef(conn, errorBundle, request);
            }
            else if (methodName.compareTo("CenSapDeleteAlarmsVarForDef") == 0)
            {
                rs = obtainDataDeleteAlarmsVarForDef(conn, errorBundle, request);
            }
            else if (methodName.compareTo("CenSapImportAlarms") == 0)
            {
                rs = insertAlarmList(conn, errorBundle, request);
            }
            else
            {
                // The two entries fill the UnknownMethod message, in this order: method name, then
                // class name.
                Object[] errores = {methodName, "CenSapSAP"};
                throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString(CEN_ERR_UNKNOWN_METHOD, errores), _ERROR_BUSSINES_CODE);
            }
            // The response carries the same Method object as the request.
            rs.setMethod(method);

        }
        catch(BusinessRuleException e)
        {
            // A business error is logged and rethrown unchanged, keeping the handler's code and
            // text.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error en la lógica de negocio: [" + e.toString() + "]");
            throw e;
        }
        catch(InvalidRequest e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            // A request format failure is mapped to code -100 with the bundle message. The raw
            // exception text goes in as detail.
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        }
        catch(InvalidResult e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_RESULT_XML_FORMAT), e.toString());
        }
        catch (Exception e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            // Any other exception becomes ErrorWhileExecutingMethod with code -100.
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD), e.toString());
        }
        finally
        {
            if (conn != null)
            {
                // The pool gets the connection back on every path, and conn is cleared so it is
                // not used again.
                dbPool.freeConnection(db, this.getClass().getName(), conn);
                conn = null;
            }
        }

        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: FIN FUNCION");
        return rs;
    }

    /***************************************************************************/
    /** Se lee la petición y se llama al procedimiento que ejecutará el cálculo de alarmas. */
    /***************************************************************************/
    /**
     * Se lee la petición y se llama al procedimiento que ejecutará el cálculo de alarmas.
     *
     * @param conn Conexión de BDD.
     * @param request La petición.
     * @param errorBundle Resource Bundle.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl launchAlarmsCalculation(Connection conn,
                                                  Request request,
                                                  ResourceBundle errorBundle)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        CenSapAlarmsCalculationRequestDOMImpl rq = null;
        ICenSapAlarmsCalculationRequest.Alarms rqAlarms = null;
        CenRqHeaderData stHeader = null;
        ResultDOMImpl result = null;
        Log logInstance = null;

        rq = (CenSapAlarmsCalculationRequestDOMImpl) request;
        rqAlarms = rq.getAlarms();
        stHeader = new CenRqHeaderData(request, conn);
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método launchAlarmsCalculation");

        try
        {
            try
            {
                // Validation runs before any database work, so a malformed request writes nothing.
                rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                // A bad field format is reported as InvalidRequestXMLFormat, while a missing field
                // is reported as MissingMandatoryFieldInRequestXML.
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }

            // The calculation runs on the header, which wraps this same connection. Its writes
            // become visible only with the commit below.
            CenSapCalcAlarmsHelper.calculateAlarms(stHeader, rqAlarms.getInitialDate(), rqAlarms.getEndDate());

            conn.commit();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Commit realizado");
        }
        catch (SQLException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            // Only SQL errors are mapped here. Business errors pass through unchanged.
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(BusinessRuleException e)
        {
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw e;
        }

        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se producen los cambios de estado de la alarma. */
    /***************************************************************************/
    /**
     * Se lee la petición y se producen los cambios de estado de la alarma.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataChangeStateAlarm(Connection conn,
                                                     ResourceBundle errorBundle,
                                                     Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        Log logInstance = Log.getInstance();
        ICenSapUpdateAlertRequest rq = null;
        rq = (CenSapUpdateAlertRequestDOMImpl) request;
        ICenSapUpdateAlertRequest.UpdateAlert upAlert = null;
        Long idAlarm = null;
        Long codMeasure = null;
        Long codTypeAlarm = null;
        Timestamp dateAlarm = null;
        Long stateAlarm = null;
        Long opLock = null;
        int numElem = 0;
        CenSapAlarmHis alarmHis = null;
        ResultDOMImpl result = null;
        result = new ResultDOMImpl();
        CenRqHeaderData stHeader = null;

        stHeader = new CenRqHeaderData(request, conn);
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataChangeStateAlarm");

        try
        {
            rq.validateMandatoryFields();
        }
        catch(InvalidValueFormatException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        }
        catch(MissingMandatoryFieldException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
        }

        try
        {
            // Para cada instancia de Alarma se modifica
            numElem = rq.getUpdateAlertCount();

            // Every alarm in the request is changed in turn, inside one transaction.
            for(int i = 0; i < numElem; i++)
            {
                upAlert = rq.getUpdateAlert(i);
                idAlarm = new Long(upAlert.getIdAlarmasHis());
                codMeasure = new Long(upAlert.getCodMeasure());
                codTypeAlarm = new Long(upAlert.getCodTypeAlert());
                dateAlarm = new Timestamp(upAlert.getDateAlert().getTime());
                stateAlarm = new Long(upAlert.getStateAlert());
                opLock = new Long(upAlert.getOptimistLock());
                // Each history alarm carries its own type, measure, date, state and lock, plus the
                // bundle and header used for its errors.
                alarmHis = new CenSapAlarmHis(idAlarm, codTypeAlarm, codMeasure, dateAlarm, stateAlarm, opLock, errorBundle, stHeader);
                alarmHis.changeStateAlarm();
            }

            // One commit for all alarms: either every state change in the request is stored or
            // none is.
            conn.commit();
        }
        catch (SQLException sqle)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + sqle.toString() + "]");
            // If the rollback itself fails, the rollback error is reported instead of the original
            // one.
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
        }
        catch(BusinessRuleException bre)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + bre.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            // A business error keeps its own code and text after the rollback.
            throw bre;
        }
        catch (Exception e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            // Any other exception is also reported as a database error after the rollback.
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }

        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se producen los cambios de estado de la alarma de S/6. */
    /***************************************************************************/
    /**
     * Se lee la petición y se producen los cambios de estado de la alarma de S/6.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataChangeStateAlarmS6(Connection conn,
                                                       ResourceBundle errorBundle,
                                                       Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        Log logInstance = Log.getInstance();
        ICenSapUpdateAlertS6Request rq = null;
        rq = (CenSapUpdateAlertS6RequestDOMImpl) request;
        ICenSapUpdateAlertS6Request.UpdateAlert upAlertS6 = null;
        Long idAlarm = null;
        Long stateAlarm = null;
        Long opLock = null;
        int numElem = 0;
        CensapS6Alarms pAlarmS6 = null;
        ResultDOMImpl result = null;
        result = new ResultDOMImpl();

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataChangeStateAlarm");

        try
        {
            rq.validateMandatoryFields();
        }
        catch(InvalidValueFormatException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        }
        catch(MissingMandatoryFieldException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
        }

        try
        {
            // Para cada instancia de Alarma se modifica
            numElem = rq.getUpdateAlertCount();

            // Every S6 alarm in the request is handled in turn, inside one transaction.
            for(int i = 0; i < numElem; i++)
            {
                upAlertS6 = rq.getUpdateAlert(i);
                idAlarm = new Long(upAlertS6.getIdAlarm());
                stateAlarm = new Long(upAlertS6.getStateAlert());
                opLock = new Long(upAlertS6.getOptimistLock());

                // Leemos la alarma
                pAlarmS6 = CensapS6Alarms.read(conn, idAlarm);
                // An alarm id that is not found is skipped without error, so the rest of the
                // request still applies.
                if(pAlarmS6 != null)
                {
                    // Se cambia el estado al recibido
                    pAlarmS6.setEstado(stateAlarm);
                    // The update time is the current time, stored as java.sql.Date.
                    pAlarmS6.setFecHoraActExtended(new Date(System.currentTimeMillis()));
                    // The requesting user is stored both as the updating user, in text form, and
                    // as the user who acknowledges the alarm.
                    pAlarmS6.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));
                    pAlarmS6.setUsrReconoce(rq.getUser().getId());
                    // The client's lock value replaces the one just read, before update.
                    pAlarmS6.setOptimistLock(opLock);
                    pAlarmS6.update(conn);
                }
            }

            // Either all found alarms change state or, on error, none do.
            conn.commit();
        }
        catch (SQLException sqle)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + sqle.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
        }
        catch (GcgcCorruptedRegisterException e)
        {
            // A corrupted record is reported as a database error after the rollback.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }

        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se actualizan las alarmas y la tabla ocen_alarmas_med. */
    /***************************************************************************/
    /**
     * Se lee la petición y se actualizan las alarmas y la tabla ocen_alarmas_med.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataUpdateAlarmMeasure(Connection conn,
                                                       ResourceBundle errorBundle,
                                                       Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        Log logInstance = Log.getInstance();
        ICenSapUpdateDefAlertRequest rq = null;
        rq = (CenSapUpdateDefAlertRequestDOMImpl) request;
        ICenSapUpdateDefAlertRequest.UpdateDefAlert upDefAlert = null;
        String szEmailList = null;
        Long codMeasure = null;
        Double minVal = null;
        Double maxVal = null;
        Double priorUppVal = null;
        Double priorLowVal = null;
        Double mediumUppVal = null;
        Double mediumLowVal = null;
        Double ldOpLock = null;
        Long opLock = null;

        Double forDesUppVal = null;
        Double forDesLowVal = null;

        Long codForMax = null;
        Long codForMin = null;
        Long codForDes = null;

        Long codMeaMax = null;
        Long codMeaMin = null;

        int numElem = 0;
        long maxOpLock = 0;
        CenSapAlarmMeasure alarmMeasure = null;
        CenbdtRefCodParam refCodParamMax = null;
        CenbdtRefCodParam refCodParamMin = null;
        CenbdtRefCodParam refCodParamPriorUpp = null;
        CenbdtRefCodParam refCodParamPriorLow = null;
        CenbdtRefCodParam refCodParamMediumUpp = null;
        CenbdtRefCodParam refCodParamMediumLow = null;

        CenbdtRefCodParam refCodParamForDesUpp = null;
        CenbdtRefCodParam refCodParamForDesLow = null;

        CensapAlarmasMed alarmMeas = null;
        Collection listAlarmMeas = null;
        Collection listCodAlarm = null;
        Iterator itCodAlarm = null;
        StringBuffer bufWh = null;
        long contCodAlarm = 0;

        // Leemos el banco de datos para ver si tenemos variable para las alarmas de formulas de las formulas
        // Si esta a 0 filtramos
        Vector listShowAlarms = null;
        String showAlarms = "";
        int showAlarmFor = 0;

        // Variables para saber si le hemos aplicado alarmas a Max y Min
        boolean maxValue = false;
        boolean minValue = false;

        // Result de la peticion
        ResultDOMImpl result = null;
        result = new ResultDOMImpl();

        CenRqHeaderData stHeader = null;
        stHeader = new CenRqHeaderData(request, conn);
        stHeader.setErrBundle(errorBundle);

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataUpdateAlarmMeasure");

        try
        {
            rq.validateMandatoryFields();
        }
        catch(InvalidValueFormatException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
        }
        catch(MissingMandatoryFieldException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
        }

        try
        {
            listCodAlarm = new ArrayList();
            listShowAlarms = CenbdtGlobalCte.search(conn, "GLOBAL_CTE ='" + CENBDT_GLOBAL_CTE_SHOW_ALARMS + "'", null);
            // get(0) throws when the constant row is missing, and parseInt throws on text that is
            // not a number. Either one lands in the generic catch, which rolls back and reports a
            // database error.
            showAlarms = ((CenbdtGlobalCte) listShowAlarms.get(0)).getValor();
            showAlarmFor = Integer.parseInt(showAlarms);

            // Leemos los códigos paramétricos
            refCodParamMax = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_MAX);
            refCodParamMin = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_MIN);
            refCodParamPriorUpp = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_PRIOR_UPP);
            refCodParamPriorLow = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_PRIOR_LOW);
            refCodParamMediumUpp = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_MEDIUM_UPP);
            refCodParamMediumLow = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_MEDIUM_LOW);

            refCodParamForDesUpp = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_FOR_DES_UPP);
            refCodParamForDesLow = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_FOR_DES_LOW);

            // Cargamos el vector con los valor de las alarmas para luego poder buscar entre ellos
            listCodAlarm.add(new Long(refCodParamMax.getCodigo()));
            listCodAlarm.add(new Long(refCodParamMin.getCodigo()));
            listCodAlarm.add(new Long(refCodParamPriorUpp.getCodigo()));
            listCodAlarm.add(new Long(refCodParamPriorLow.getCodigo()));
            listCodAlarm.add(new Long(refCodParamMediumUpp.getCodigo()));
            listCodAlarm.add(new Long(refCodParamMediumLow.getCodigo()));

            // The two intermediate-formula codes join the filter only when the global constant is
            // exactly 0. Only then do the lock alignment and the search below cover those rows;
            // any other value leaves them out.
            if(showAlarmFor == 0)
            {
                refCodParamForDesUpp = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_FOR_DES_UPP);
                refCodParamForDesLow = CenbdtRefCodParam.read(conn, REF_COD_PARAM_ALARM_FOR_DES_LOW);

                listCodAlarm.add(new Long(refCodParamForDesUpp.getCodigo()));
                listCodAlarm.add(new Long(refCodParamForDesLow.getCodigo()));
            }

            itCodAlarm = listCodAlarm.iterator();
            bufWh = new StringBuffer();

            // Para cada valor de la lista lo cargamos
            while(itCodAlarm.hasNext())
            {
                // contCodAlarm only marks the first code, so that code gets no leading OR. With
                // codes 5 and 7 the filter reads " COD_TIPO_ALARMA='5' OR COD_TIPO_ALARMA='7'",
                // and it is then wrapped in parentheses beside COD_MEDIDA.
                if(contCodAlarm == 0)
                {
                    bufWh.append(" COD_TIPO_ALARMA='");
                    contCodAlarm++;
                }
                else
                {
                    bufWh.append(" OR COD_TIPO_ALARMA='");
                }

                bufWh.append((Long) itCodAlarm.next());
                bufWh.append('\'');
            }

            // Para cada instancia del UpdateDefAlert modificamos todas las alarmas
            numElem = rq.getUpdateDefAlertCount();

            for(int i = 0; i < numElem; i++)
            {
                // This empty instance is replaced by the read below. Its limits feed the range
                // check and the error message.
                CenbdmMedidas pMedida = new CenbdmMedidas();

                // Los indicadores de Max y Min son de cada medida
                maxValue = false;
                minValue = false;

                upDefAlert = rq.getUpdateDefAlert(i);
                codMeasure = new Long(upDefAlert.getCodMeasure().longValue());
                // The same request lock is passed for every alarm type of this measure.
                opLock = upDefAlert.getOptimistLock();

                // Recuperamos de BDD la medida
                pMedida = CenbdmMedidas.read(conn, codMeasure);

                // Prior Upp
                priorUppVal = upDefAlert.getPriorUpperValue();
                // Both priority limits and both medium limits are written for every measure,
                // whatever the global constant says.
                alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamPriorUpp.getCodigo()), codMeasure, priorUppVal, opLock, errorBundle, stHeader);
                alarmMeasure.updateAlarmMeasure();

                // Prior Low
                priorLowVal = upDefAlert.getPriorLowerValue();
                alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamPriorLow.getCodigo()), codMeasure, priorLowVal, opLock, errorBundle, stHeader);
                alarmMeasure.updateAlarmMeasure();

                // Medium Upp
                mediumUppVal = upDefAlert.getMediumUpperValue();
                alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMediumUpp.getCodigo()), codMeasure, mediumUppVal, opLock, errorBundle, stHeader);
                alarmMeasure.updateAlarmMeasure();

                // Medium Low
                mediumLowVal = upDefAlert.getMediumLowerValue();
                alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMediumLow.getCodigo()), codMeasure, mediumLowVal, opLock, errorBundle, stHeader);
                alarmMeasure.updateAlarmMeasure();

                // Lista de correos a notificar para la medida
                szEmailList = upDefAlert.getEmail();
                // The email list is passed for every measure exactly as received, null included.
                CenSapAlarmsNotificationsHelper.modifyEmailList(stHeader, codMeasure, szEmailList);

                // Tenemos que ver si estamos en el caso de alarmas de formulas o no
                if(showAlarmFor == 0)
                {
                    //************************************************************************************
                    //  ALARMAS DE FORMULAS
                    //************************************************************************************

                    // Formula Destino Max -> Si existe codFor se da de alta la alarma de Max
                    codForMax = upDefAlert.getCodForMax();

                    // A max formula stores 0 as the max alarm value and sets maxValue. Because of
                    // that flag, the max from the request is not written for this measure further
                    // down.
                    if(codForMax != null)
                    {
                        // Hemos recibido un formula para max, lo actualizamos
                        alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMax.getCodigo()), codMeasure, new Double(0), opLock, errorBundle, stHeader);
                        alarmMeasure.updateAlarmMeasure();
                        maxValue = true;
                    }

                    // Formula Destino Min -> Si existe codFor se da de alta la alarma de Min
                    codForMin = upDefAlert.getCodForMin();

                    // This works the same way as max: a min formula stores 0 and keeps the
                    // request's min from being written.
                    if(codForMin != null)
                    {
                        // Hemos recibido un formula para min, lo actualizamos
                        alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMin.getCodigo()), codMeasure, new Double(0), opLock, errorBundle, stHeader);
                        alarmMeasure.updateAlarmMeasure();
                        minValue = true;
                    }

                    // Formula Intermedia Max y Min -> Si existe codForDes le ponemos el valor correspondiente
                    codForDes = upDefAlert.getCodForDes();
                    forDesUppVal = upDefAlert.getForDesUpperValue();
                    forDesLowVal = upDefAlert.getForDesLowerValue();

                    // When there is an intermediate formula, a missing upper or lower limit is
                    // stored as 0.0. When there is none, the request values are passed as
                    // received, nulls included.
                    if(codForDes != null)
                    {
                        // Hemos recibido un formula para des, lo actualizamos
                        // Si no hemos informado el Limite Superior le insertamos 0.0
                        if(forDesUppVal != null)
                        {
                            alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamForDesUpp.getCodigo()), codMeasure, forDesUppVal, opLock, errorBundle, stHeader);
                        }
                        else
                        {
                            alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamForDesUpp.getCodigo()), codMeasure, new Double(0), opLock, errorBundle, stHeader);
                        }

                        alarmMeasure.updateAlarmMeasure();

                        // Si no hemos informado el Limite Inferior le insertamos 0.0
                        if(forDesLowVal != null)
                        {
                            alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamForDesLow.getCodigo()), codMeasure, forDesLowVal, opLock, errorBundle, stHeader);
                        }
                        else
                        {
                            alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamForDesLow.getCodigo()), codMeasure, new Double(0), opLock, errorBundle, stHeader);
                        }

                        alarmMeasure.updateAlarmMeasure();
                    }
                    else
                    {
                        // Sin formula intermedia se guardan los valores recibidos
                        alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamForDesUpp.getCodigo()), codMeasure, forDesUppVal, opLock, errorBundle, stHeader);
                        alarmMeasure.updateAlarmMeasure();
                        alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamForDesLow.getCodigo()), codMeasure, forDesLowVal, opLock, errorBundle, stHeader);
                        alarmMeasure.updateAlarmMeasure();
                    }

                    // Despues Formula Destino Max -> Si existe codMea se da de alta la alarma de Max
                    codMeaMax = upDefAlert.getCodMeaMax();

                    // A source measure for max also sets the max alarm to 0 and the flag. Either a
                    // formula or a measure is enough to suppress the request's max.
                    if(codMeaMax != null)
                    {
                        // Hemos recibido una medida para max, lo actualizamos
                        alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMax.getCodigo()), codMeasure, new Double(0), opLock, errorBundle, stHeader);
                        alarmMeasure.updateAlarmMeasure();
                        maxValue = true;
                    }

                    // Despues Formula Destino Min -> Si existe codMea se da de alta la alarma de Min
                    codMeaMin = upDefAlert.getCodMeaMin();

                    // A source measure for min has the same effect on the min alarm as the min
                    // formula above.
                    if(codMeaMin != null)
                    {
                        // Hemos recibido una medida para min, lo actualizamos
                        alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMin.getCodigo()), codMeasure, new Double(0), opLock, errorBundle, stHeader);
                        alarmMeasure.updateAlarmMeasure();
                        minValue = true;
                    }
                }

                // The measure-range check runs only while at least one of max or min still comes
                // from the request. When both come from a formula or a measure, it is skipped.
                // Both request limits are passed to the check even when one side is driven.
                if(!maxValue || !minValue)
                {
                    // Se comprueba que los límites de la alarma son compatibles con los de la medida
                    int iError = 0;

                    Double dMinMeasure = (!pMedida.isNullValorMin() ? new Double(pMedida.getValorMin()) : null);
                    Double dMaxMeasure = (!pMedida.isNullValorMax() ? new Double(pMedida.getValorMax()) : null);

                    Double dMinAlarm = upDefAlert.getMinValue();
                    Double dMaxAlarm = upDefAlert.getMaxValue();

                    // A non-zero result rejects the whole request. The catch below then rolls back
                    // the alarms already written for earlier measures and for this one.
                    iError = CenBdiMeasuresHelper.checkRulesMaxMinOfMeasuresAndAlarms(dMinMeasure, dMinAlarm, dMaxAlarm, dMaxMeasure);

                    if(iError != 0)
                    {
                        // "nd" stands in the message for a limit the measure does not define, so
                        // the message always has two values.
                        String msgMin = "nd";
                        String msgMax = "nd";

                        if(!pMedida.isNullValorMin())
                        {
                            msgMin = String.valueOf(pMedida.getValorMin());
                        }

                        if(!pMedida.isNullValorMax())
                        {
                            msgMax = String.valueOf(pMedida.getValorMax());
                        }

                        throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString(_STR_NOT_VALID_MIN_MAX, new String[] {msgMin, msgMax}), _ERROR_BUSSINES_CODE);
                    }
                }

                if(!maxValue)
                {
                    // ********************
                    //   Valor Máximo
                    // ********************

                    // Max Alarm
                    maxVal = upDefAlert.getMaxValue();
                    alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMax.getCodigo()), codMeasure, maxVal, opLock, errorBundle, stHeader);
                    alarmMeasure.updateAlarmMeasure();
                }

                if(!minValue)
                {
                    // *******************
                    //   Valor Mínimo
                    // *******************

                    // Min Alarm
                    minVal = upDefAlert.getMinValue();
                    alarmMeasure = new CenSapAlarmMeasure(Long.valueOf(refCodParamMin.getCodigo()), codMeasure, minVal, opLock, errorBundle, stHeader);
                    alarmMeasure.updateAlarmMeasure();
                }

                // Get Max opLock
                ldOpLock = (Double) CensapAlarmasMed.maxByCriteria(stHeader.getConn(), "COD_MEDIDA='" + codMeasure + "' AND (" + bufWh + ")", "OPTIMIST_LOCK");

                if(ldOpLock == null)
                {
                    maxOpLock = 0;
                }
                else
                {
                    maxOpLock = ldOpLock.longValue();
                }

                // Se cargan las alarmas de la medida con los tipos de alarma tratados
                String stWhere = "COD_MEDIDA= '" + codMeasure + "' AND (" + bufWh + ")";
                listAlarmMeas = CensapAlarmasMed.search(stHeader.getConn(), stWhere, null);


                // Para cada registro de la lista, actualizar el optimistlock
                for(Iterator itAlarmMeas = listAlarmMeas.iterator(); itAlarmMeas.hasNext(); )
                {
                    alarmMeas = (CensapAlarmasMed) itAlarmMeas.next();

                    // Each alarm row of this measure is written back unchanged, with its own
                    // measure code set again, until its lock is no lower than maxOpLock. The loop
                    // stops only when update raises the lock that the row object holds. The effect
                    // is that every row of the measure ends on the highest lock found among the
                    // alarm types in the filter.
                    while(alarmMeas.getOptimistLock() < maxOpLock)
                    {
                        alarmMeas.setCodMedida(alarmMeas.getCodMedida());
                        alarmMeas.update(stHeader.getConn());
                    }
                }

                // Para ver si tenemos que aplicar las alarmas de formulas o las de variables
                if(showAlarmFor > 0)
                {
                    // Alarmas de Formulas
                    CenSapAlarmsHelper.manageFormulaAlarmas(conn, errorBundle, stHeader, upDefAlert);
                }
                else
                {
                    // Alarmas de Variables
                    CenSapAlarmsHelper.manageFormulaAlarmasVar(conn, errorBundle, stHeader, upDefAlert);
                    // Alarmas de Medidas
                    CenSapAlarmsHelper.manageMeasureAlarmas(conn, errorBundle, stHeader, upDefAlert);
                }
            }

            // One commit covers every measure in the request. An error on any measure before this
            // point rolls back all of them.
            conn.commit();

            //Se envían a la interfaz la activación (o no)
            if (CenBdiShared.getActivePwayMeasure() == 1)
            {
                // Variable en la que se cargará el código
                String strCodeInt = "TIBPINT060";
                boolean booInterf = false;

                //Se comprueba si está activa la interfaz
                if (CenBdiInterfaceLaunchHelper.isInterfaceActive(stHeader, strCodeInt, stHeader.getErrBundle()))
                {
                    //Se recupera el objeto medida
                    CenbdmMedidas pMedidas = new CenbdmMedidas();
                    long llCodTipMedida = 0;
                    long llCodParam = 0;

                    llCodTipMedida = CenBdiShared.getParamContDighe();
                    llCodParam = CenBdiShared.getCodParamContador();

                    for(int i = 0; i < numElem; i++)
                    {
                        //Se recupera la medida
                        pMedidas = CenbdmMedidas.read(conn, new Long(rq.getUpdateDefAlert(i).getCodMeasure().longValue()));

                        //Se lanza la interfaz sólo para las medidas de ese tipo o parámetro
                        if ((pMedidas.getCodTipoMedida() == llCodTipMedida) || (pMedidas.getCodParam() == llCodParam))
                        {
                            booInterf = callIntPwayMeasureAnag(conn, pMedidas, stHeader);
                        }
                    }
                }
            }
        }
        catch(SQLException sqle)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + sqle.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }

            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
        }
        catch(BusinessRuleException bre)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + bre.toString() + "]");

            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }

            throw bre;
        }
        catch (Exception e)
        {
            logInstance.trace("EXC -> " + e);
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");

            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }

            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }

        return result;
    }

    /**
     * Lanza la interfaz de Pway para la anagrafica de una medida y procesa
     * los datos devueltos.
     * @param conn          Conexión de BDD
     * @param pMedidas      Medida a enviar a la interfaz
     * @param header        Clase con datos caracteristicos de la petición.
     * @return boleano      Valor devuelto por la interfaz, o false si la respuesta no tiene el formato esperado.
     * @throws BusinessRuleException Si se produce algún error al lanzar la interfaz
     * @throws SQLException Si se produce algún error de BDD al lanzar la interfaz
     */
    public static boolean callIntPwayMeasureAnag(Connection conn, CenbdmMedidas pMedidas, CenRqHeaderData header)
    throws BusinessRuleException, SQLException
    {
        ArrayList lstArrArgument = new ArrayList();
        boolean booResult = false;

        //Array de medidas
        String strMethod = null;
        // The interface takes a list of measures; here it always holds exactly one.
        lstArrArgument.add(pMedidas);

        strMethod = "AnagraficaMeaCount";

        //Nombre de la interfaz
        String szInterfaceCode = null;
        ArrayList lstArguments = null;
        ArrayList lstArgumentsName = null;
        ArrayList lstResult = null;

        //Definición de variables
        lstArguments = new ArrayList(3);
        lstArgumentsName = new ArrayList(3);
        //Código de la interfaz
        szInterfaceCode = "SAP-INT001";

        //Añadir argumentos
        lstArguments.add(conn);
        lstArguments.add(strMethod);
        lstArguments.add(lstArrArgument);
        lstArguments.add(header);
        //Añadir nombre argumentos
        lstArgumentsName.add("conn");
        lstArgumentsName.add("strMethod");
        lstArgumentsName.add("arrArgument");
        lstArgumentsName.add("header");

        //Creación variable para generar el mensaje de error
        String szErrorPrincipal = null;

        // In the returned list, index 0 holds the output values and index 1 holds their names.
        lstResult = CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, szInterfaceCode, lstArguments, lstArgumentsName);

        // If the first returned name is not arr_DataOutput, the error is logged and false is
        // returned without reading any value.
        if (!((String) (((ArrayList) lstResult.get(1)).get(0))).equals("arr_DataOutput"))
        {
            szErrorPrincipal = "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: callIntPwayMeasureAnag: El nombre del valor a devolver no "+
                "coincide con el esperado <arr_DataOutput> ";
            Log.getInstance().error(" ERROR INTERFASE 60 GEODE "+ szErrorPrincipal);
        }
        else
        {
            //Recuperar los datos devueltos
            booResult = ((Boolean) ((ArrayList) lstResult.get(0)).get(0)).booleanValue();
        }
        return booResult;
    }

    /***************************************************************************/
    /** Se lee la petición y se actualizan los parámetros de configuración de las alarmas. */
    /***************************************************************************/
    /**
     * Se lee la petición y se actualizan los parámetros de configuración de las alarmas.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataUpdateConfigAlerts(Connection conn,
                                                       ResourceBundle errorBundle,
                                                       Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        CenSapUpdateConfigAlertsRequestDOMImpl rq = null;
        ICenSapUpdateConfigAlertsRequest.UpdateConfigAlert rqUpdateConfigAlert = null;

        int iCounter = 0;
        int iTotalUpdateConfigAlert = 0;
        ResultDOMImpl result = null;
        CenRqHeaderData stHeader = null;

        Log logInstance = null;

        rq = (CenSapUpdateConfigAlertsRequestDOMImpl) request;
        // The element count is read before validation. Validation still runs before any element is
        // used.
        iTotalUpdateConfigAlert = rq.getUpdateConfigAlertCount();
        result = new ResultDOMImpl();
        stHeader = new CenRqHeaderData(request, conn);
        logInstance = Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataUpdateConfigAlerts");

        try
        {
            try
            {
                rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }

            // Each entry passes its start hour and user id to the helper.
            for(iCounter = 0; iCounter < iTotalUpdateConfigAlert; iCounter++)
            {
                rqUpdateConfigAlert = rq.getUpdateConfigAlert(iCounter);
                CenSapAlarmsHelper.updateConfigAlerts(stHeader,
                                                      rqUpdateConfigAlert.getInitHour(),
                                                      rqUpdateConfigAlert.getUserId(),
                                                      errorBundle);
            }

            // All configuration entries are committed together.
            conn.commit();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Commit realizado");
        }
        catch (SQLException e)
        {
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(BusinessRuleException e)
        {
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw e;
        }

        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se obtienen las alarmas, filtradas por unos criterios específicos. */
    /***************************************************************************/
    /**
     * Se lee la petición y se obtienen las alarmas, filtradas por unos criterios específicos.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDBQueryDOMImpl obtainDataSearchAlerts(Connection conn,
                                                        ResourceBundle errorBundle,
                                                        Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        CenSapSearchAlertRequestDOMImpl rq = null;
        ICenSapSearchAlertRequest.SearchAlert rqSearchAlert = null;
        String szQuery = null;
        ResultDBQueryDOMImpl result = null;
        CenSapSearchAlertData stSearchAlert = null;
        Log logInstance = null;

        rq = (CenSapSearchAlertRequestDOMImpl) request;
        rqSearchAlert = rq.getSearchAlert();
        stSearchAlert = new CenSapSearchAlertData();
        java.util.Date dtTempDate = null;
        result = new ResultDBQueryDOMImpl();
        logInstance = Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataSearchAlerts");

        try
        {
            try
            {
                rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }

            stSearchAlert.setCodInstrumentType(rqSearchAlert.getCodInstrumentType());
            stSearchAlert.setCodInstrument(rqSearchAlert.getCodInstrument());
            stSearchAlert.setCodTypeAlert(rqSearchAlert.getCodTypeAlert());
            stSearchAlert.setStateAlert(rqSearchAlert.getStateAlert());
            stSearchAlert.setFlagDependents(rqSearchAlert.getFlagDep());
            dtTempDate = rqSearchAlert.getDateIniAlert();

            // Both dates are optional. Only the ones present are copied, converted to Timestamp.
            if(dtTempDate != null)
            {
                stSearchAlert.setDateIniAlert(new Timestamp(dtTempDate.getTime()));
            }

            dtTempDate = rqSearchAlert.getDateFinAlert();

            if(dtTempDate != null)
            {
                stSearchAlert.setDateFinAlert(new Timestamp(dtTempDate.getTime()));
            }

            // The helper builds the full SQL from the filled search data.
            szQuery = CenSapAlarmsHelper.searchAlertsQuery(stSearchAlert, errorBundle);

            // An empty or blank query is reported as CorruptedData with code 100, not -100.
            if(szQuery.trim().compareTo("") == 0)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [Error en la generación del SQL (searchAlertsXML)]");
                throw new BusinessRuleException(((CenSapResourceBundle) errorBundle).getString(CEN_ERR_CORRUPTED_DATA), 100);
            }

            DynamicQueryObject.ExecuteSentenceOptions options = new DynamicQueryObject.ExecuteSentenceOptions();
            options.setConvertirMtz(true);
            options.setException(false);
            options.setUser(request.getUser());
            // The query runs with the requesting user set in the options.
            result = DynamicQueryObject.executeSentence(conn, szQuery, options);

            // The search writes nothing. The commit only ends the transaction on this connection.
            conn.commit();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Commit realizado");
        }
        catch (SQLException e)
        {
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(CenDynamicQueryTooManyRowsException e)
        {
            // Too many rows becomes a business error with code 100 and the
            // MaximumNumberRowsExceededSearch key.
            throw Exception_helper.convertToCenBusinessRuleException(e, 100, CEN_ERR_MAX_ROWS_SEARCH, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MAX_ROWS_SEARCH));
        }
        catch(BusinessRuleException e)
        {
            throw e;
        }

        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se actualizan valores de alarmas de variable. */
    /***************************************************************************/
    /**
     * Se lee la petición y se actualizan valores de alarmas de variable.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataUpdateAlarmsVar(Connection conn,
                                                    ResourceBundle errorBundle,
                                                    Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        CenSapUpdateAlarmsVarRequestDOMImpl rq = null;
        ICenSapUpdateAlarmsVarRequest.UpdateAlarmsVarMed rqUpdateAlarmsVarMed = null;
        ICenSapUpdateAlarmsVarRequest.UpdateAlarmsVarMed.UpdateAlarmsVarDet rqUpdateAlarmsVarMedDet = null;
        ICenSapUpdateAlarmsVarRequest.UpdateLimitsAlarmsVarMed rqUpdateLimitsAlarmsVarMed = null;
        CenRqHeaderData stHeader = null;
        ArrayList lstUpdateAlarmsVarMed = null;
        ArrayList lstUpdateAlarmsVarMedDet = null;
        long lCodMeasure = 0;
        long lOptimistLock = 0;
        CenSapUpdateAlarmsVarData wcUpdateAlarmsVar = null;
        CenSapUpdateAlarmsVarDetData wcUpdateAlarmsVarDet = null;
        int iCounter = 0;
        int iTotal = 0;
        int iDetailCounter = 0;
        int iDetailTotal = 0;
        ResultDOMImpl result = null;

        Log logInstance = null;

        rq = (CenSapUpdateAlarmsVarRequestDOMImpl) request;
        stHeader = new CenRqHeaderData(request, conn);
        lstUpdateAlarmsVarMed = new ArrayList();
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataUpdateAlarmsVar");

        try
        {
            try
            {
                rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }

            iTotal = rq.getUpdateAlarmsVarMedCount();

            for(iCounter = 0; iCounter < iTotal; iCounter++)
            {
                rqUpdateAlarmsVarMed = rq.getUpdateAlarmsVarMed(iCounter);
                wcUpdateAlarmsVar = new CenSapUpdateAlarmsVarData();
                // Each variable alarm entry carries the measure, its lock, the formula and the
                // bound measure.
                wcUpdateAlarmsVar.setCodMeasure(rqUpdateAlarmsVarMed.getCodMedida());
                wcUpdateAlarmsVar.setOptimistLock(rqUpdateAlarmsVarMed.getOptimistLock());
                wcUpdateAlarmsVar.setCodFor(rqUpdateAlarmsVarMed.getCodFor());
                wcUpdateAlarmsVar.setCodMeasureCota(rqUpdateAlarmsVarMed.getCodMedidaCota());

                // The start date is optional and is copied only when present.
                if(rqUpdateAlarmsVarMed.getFechaInicial() != null)
                {
                    wcUpdateAlarmsVar.setFechaInicial(new Timestamp(rqUpdateAlarmsVarMed.getFechaInicial().getTime()));
                }

                iDetailTotal = rqUpdateAlarmsVarMed.getUpdateAlarmsVarDetCount();

                // A new detail list is made for each measure, so details never mix between
                // measures.
                if(iDetailTotal > 0)
                {
                    lstUpdateAlarmsVarMedDet = new ArrayList();

                    for(iDetailCounter = 0; iDetailCounter < iDetailTotal; iDetailCounter++)
                    {
                        rqUpdateAlarmsVarMedDet = rqUpdateAlarmsVarMed.getUpdateAlarmsVarDet(iDetailCounter);

                        // Solo se incluyen los detalles con constante y valor informados
                        if((rqUpdateAlarmsVarMedDet.getCodCte() != null) && (rqUpdateAlarmsVarMedDet.getValorCte() != null))
                        {
                            wcUpdateAlarmsVarDet = new CenSapUpdateAlarmsVarDetData();

                            if(rqUpdateAlarmsVarMedDet.getCodCte() != null)
                            {
                                wcUpdateAlarmsVarDet.setCodCte(rqUpdateAlarmsVarMedDet.getCodCte());
                            }

                            if(rqUpdateAlarmsVarMedDet.getValorCte() != null)
                            {
                                wcUpdateAlarmsVarDet.setValorCte(rqUpdateAlarmsVarMedDet.getValorCte());
                            }

                            lstUpdateAlarmsVarMedDet.add(wcUpdateAlarmsVarDet);
                        }
                    }

                    // If no detail qualifies, setDetail is not called at all, rather than being
                    // given an empty list.
                    if(!lstUpdateAlarmsVarMedDet.isEmpty())
                    {
                        wcUpdateAlarmsVar.setDetail(lstUpdateAlarmsVarMedDet);
                    }
                }

                lstUpdateAlarmsVarMed.add(wcUpdateAlarmsVar);
            }

            // The helper is called only when the request had at least one measure entry.
            if(!lstUpdateAlarmsVarMed.isEmpty())
            {
                CenSapAlarmsHelper.updateAlarmsVar(lstUpdateAlarmsVarMed, stHeader, errorBundle);
            }

            // Limit updates come after the variable updates and share the same commit.
            iTotal = rq.getUpdateLimitsAlarmsVarMedCount();

            for(iCounter = 0; iCounter < iTotal; iCounter++)
            {
                rqUpdateLimitsAlarmsVarMed = rq.getUpdateLimitsAlarmsVarMed(iCounter);
                lCodMeasure = rqUpdateLimitsAlarmsVarMed.getCodMedida();
                lOptimistLock = rqUpdateLimitsAlarmsVarMed.getOptimistLock();
                // Max and min go through as received for each measure, with that entry's lock.
                CenSapAlarmsHelper.setVariableAlarmsLimits(stHeader, lCodMeasure, lOptimistLock, rqUpdateLimitsAlarmsVarMed.getMaxValue(), rqUpdateLimitsAlarmsVarMed.getMinValue(), errorBundle);
            }

            // Both the variable updates and the limit updates are stored together or not at all.
            conn.commit();
        }
        catch(SQLException e)
        {
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(BusinessRuleException e)
        {
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw e;
        }

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método obtainDataUpdateAlarmsVar");
        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se actualizan datos de alarmas de variable
        para definición de variable. */
    /***************************************************************************/
    /**
     * Se lee la petición y se actualizan datos de alarmas de variable
     * para definición de variable.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataUpdateAlarmsVarForDef(Connection conn,
                                                          ResourceBundle errorBundle,
                                                          Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        CenSapUpdateAlarmsVarForDefRequestDOMImpl rq = null;
        ICenSapUpdateAlarmsVarForDefRequest.UpdateAlarmsVarForDef rqUpdateAlarmsVarForDef = null;
        CenRqHeaderData stHeader = null;
        ArrayList lstUpdateAlarmsVarForDef = null;
        CenSapUpdateAlarmsVarForDefData wcUpdateAlarmsVarForDef = null;
        int iCounter = 0;
        int iTotal = 0;
        ResultDOMImpl result = null;

        Log logInstance = null;

        rq = (CenSapUpdateAlarmsVarForDefRequestDOMImpl) request;
        stHeader = new CenRqHeaderData(request, conn);
        lstUpdateAlarmsVarForDef = new ArrayList();
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataUpdateAlarmsVarForDef");

        try
        {
            try
            {
                rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }

            iTotal = rq.getUpdateAlarmsVarForDefCount();

            for(iCounter = 0; iCounter < iTotal; iCounter++)
            {
                rqUpdateAlarmsVarForDef = rq.getUpdateAlarmsVarForDef(iCounter);
                wcUpdateAlarmsVarForDef = new CenSapUpdateAlarmsVarForDefData();
                // Each entry is identified by formula code, order and lock. The constant code is
                // copied as received.
                wcUpdateAlarmsVarForDef.setCodFor(rqUpdateAlarmsVarForDef.getCodFor());
                wcUpdateAlarmsVarForDef.setCodOrder(rqUpdateAlarmsVarForDef.getCodOrden());
                wcUpdateAlarmsVarForDef.setOptimistLock(rqUpdateAlarmsVarForDef.getOptimistLock());
                wcUpdateAlarmsVarForDef.setCodCte(rqUpdateAlarmsVarForDef.getCodCte());

                // The function code is optional and is set only when present.
                if(rqUpdateAlarmsVarForDef.getCodFnc() != null)
                {
                    wcUpdateAlarmsVarForDef.setCodFnc(rqUpdateAlarmsVarForDef.getCodFnc());
                }

                lstUpdateAlarmsVarForDef.add(wcUpdateAlarmsVarForDef);
            }

            // The helper is called only when the request had at least one entry.
            if(!lstUpdateAlarmsVarForDef.isEmpty())
            {
                CenSapAlarmsHelper.updateAlarmsVarForDef(lstUpdateAlarmsVarForDef, stHeader, errorBundle);
            }

            // All entries of the request are committed together.
            conn.commit();
        }
        catch(SQLException e)
        {
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(BusinessRuleException e)
        {
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw e;
        }

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método obtainDataUpdateAlarmsVarForDef");
        return result;
    }

    /***************************************************************************/
    /** Se lee la petición y se eliminan datos de alarmas de variable
        para definición de variable. */
    /***************************************************************************/
    /**
     * Se lee la petición y se eliminan datos de alarmas de variable
     * para definición de variable.
     *
     * @param conn Conexión de BDD.
     * @param errorBundle Resource Bundle.
     * @param request La petición.
     *
     * @return El resultado de la llamada.
     *
     * @throws BusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     * @throws InvalidRequest Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl obtainDataDeleteAlarmsVarForDef(Connection conn,
                                                          ResourceBundle errorBundle,
                                                          Request request)
    throws BusinessRuleException, InvalidResult, InvalidRequest
    {
        CenSapDeleteAlarmsVarForDefRequestDOMImpl rq = null;
        ICenSapDeleteAlarmsVarForDefRequest.DeleteAlarmsVarForDef rqDeleteAlarmsVarForDef = null;
        CenRqHeaderData stHeader = null;
        ArrayList lstDeleteAlarmsVarForDef = null;
        CenSapDeleteAlarmsVarForDefData wcDeleteAlarmsVarForDef = null;
        int iCounter = 0;
        int iTotal = 0;
        ResultDOMImpl result = null;

        Log logInstance = null;

        rq = (CenSapDeleteAlarmsVarForDefRequestDOMImpl) request;
        stHeader = new CenRqHeaderData(request, conn);
        lstDeleteAlarmsVarForDef = new ArrayList();
        result = new ResultDOMImpl();
        logInstance = Log.getInstance();
        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método obtainDataDeleteAlarmsVarForDef");

        try
        {
            try
            {
                rq.validateMandatoryFields();
            }
            catch(InvalidValueFormatException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT), e.toString());
            }
            catch(MissingMandatoryFieldException e)
            {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD), e.toString());
            }

            iTotal = rq.getDeleteAlarmsVarForDefCount();

            for(iCounter = 0; iCounter < iTotal; iCounter++)
            {
                // Each deletion is identified by formula code, order and lock.
                rqDeleteAlarmsVarForDef = rq.getDeleteAlarmsVarForDef(iCounter);
                wcDeleteAlarmsVarForDef = new CenSapDeleteAlarmsVarForDefData();
                wcDeleteAlarmsVarForDef.setCodFor(rqDeleteAlarmsVarForDef.getCodFor());
                wcDeleteAlarmsVarForDef.setCodOrder(rqDeleteAlarmsVarForDef.getCodOrden());
                wcDeleteAlarmsVarForDef.setOptimistLock(rqDeleteAlarmsVarForDef.getOptimistLock());
                lstDeleteAlarmsVarForDef.add(wcDeleteAlarmsVarForDef);
            }

            if(!lstDeleteAlarmsVarForDef.isEmpty())
            {
                // The helper is called only when the request had at least one entry.
                CenSapAlarmsHelper.deleteAlarmsVarForDef(lstDeleteAlarmsVarForDef, stHeader, errorBundle);
            }

            // All deletions of the request are committed together.
            conn.commit();
        }
        catch(SQLException e)
        {
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + CONSTANT_ERROR + e.toString() + "]");
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), e.toString());
        }
        catch(BusinessRuleException e)
        {
            try
            {
                conn.rollback();
            }
            catch(SQLException sqlex)
            {
                throw new BusinessRuleException(_ERROR_BUSSINES_CODE, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB), sqlex.toString());
            }
            throw e;
        }

        logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método obtainDataDeleteAlarmsVarForDef");
        return result;
    }

    /**
     * Inserta una lista de alarmas en un hilo planificado en el gestor de trabajos.
     *
     * @param conn Conexión de BDD
     * @param errorBundle Resource Bundle de SAP
     * @param request La petición
     *
     * @return El resultado de la operación.
     *
     * @throws CenBusinessRuleException Si se produce algún error no esperado en la ejecución del método.
     * @throws InvalidResult Si hay algún error al formatear los datos.
     */
    private ResultDOMImpl insertAlarmList(Connection conn,
                                          ResourceBundle errorBundle,
                                          Request request)
    throws CenBusinessRuleException, InvalidResult
    {
        ICenSapAlarmImportRequest rq = (ICenSapAlarmImportRequest) request;


        try
        {
            // Validación de campos obligatorios.
            rq.validateMandatoryFields();
        }
        catch(InvalidValueFormatException e)
        {
            // Format errors and missing-field errors are turned into business errors with code
            // -100 and their own keys.
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, CEN_ERR_INVALID_REQUEST_XML_FORMAT, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT));
        }
        catch(MissingMandatoryFieldException e)
        {
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, CEN_ERR_MISSING_MANDATORY_FIELD, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_MISSING_MANDATORY_FIELD));
        }

        CenSapInsertAlarmListThread insertaAlarmListThread = null;
        // The work object gets only the bundle and the request, not this connection. The
        // connection goes back to the pool as soon as execute returns.
        insertaAlarmListThread = new CenSapInsertAlarmListThread(errorBundle, request);

        IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
        IWorkManager workManager = null;
        // The work manager name comes from CenBdiShared.getWorkManagerDefault.
        workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerDefault());

        try
        {
            // Scheduling returns without waiting for the import, so the response says nothing
            // about whether the import itself succeeds.
            workManager.schedule(insertaAlarmListThread);
        }
        catch(WorkException e)
        {
            Log.getInstance().trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Thread CenSapInsertAlarmListThread Interrumpido");

            if(insertaAlarmListThread != null)
            {
                // When scheduling fails, the work object is marked interrupted before the error is
                // raised.
                insertaAlarmListThread.setInterrupted(true);
            }

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, CEN_ERR_EXECUTING_METHOD, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
        }

        // An empty result is returned as soon as the work has been scheduled.
        return new ResultDOMImpl();
    }
}

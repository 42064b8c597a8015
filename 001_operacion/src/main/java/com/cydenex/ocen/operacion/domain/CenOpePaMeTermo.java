/*
 * Computes thermal-plant indicator sections in the background and hands them back over repeated
 * polls, keyed by session and user. When no entry exists for the key and the request asks for
 * execution, the key is marked in progress in a shared state table and a work item is scheduled.
 * That work item opens a database connection, reads the base data once, computes each requested
 * section and stores the assembled result. Meanwhile every poll returns an empty not-ready result.
 * Once the state reads finished, the next poll removes the entry and returns either the stored
 * result or the recorded error. Three static Hashtables carry state, data and error text between
 * the worker thread and the polling calls, and they are shared by all instances.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpePaMeTermoHelper;
import com.cydenex.ocen.operacion.helper.CenOpePaMeTermoIndicadores;
import com.cydenex.ocen.operacion.helper.CenOpePameTermoIndisHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaMeTermoExtendedRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaMeTermoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaMeTermoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaMeTermoExtendedRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePaMeTermoRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service whose instances keep no per-call state of their own; everything that must survive
 * between a start call and later polls lives in the static caches at the end of the class.
 */
public class CenOpePaMeTermo extends CenOpeStandardService
{
    /**
     * Base name of the resource bundle loaded with the request's language and country; the
     * resulting bundle is used only to resolve the database profile name inside the worker.
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    /**
     * Zero serves three roles here: the in-progress value in hmDataState, the not-ready flag
     * passed to setReady, and the argument formatted into some error messages; the literal 1 is
     * used for finished and ready.
     */
    private static final int _INPUT = 0;
    //  -----------------------------------------------------------------

    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Starting capacity for each of the three caches; a Hashtable grows past it as more session
     * keys are added.
     */
    private static final int _INITIAL_SIZE = 10;

    /*
    **********************************************************************
    * Obtain the string representation of this service object.
    **********************************************************************
    **/
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    //-----------------------------------------------------------------------

    /*
    **********************************************************************
    * Business logic of the service.
    **********************************************************************
    *
    * @param   object   Object with the information of the run.
    * @exception CenBusinessRuleException
    *     Exception that indicates that a failure has occurred
    *     while running the service.
    *
    **/
    public void executeBusiness( ExecuteObject object )
        throws CenBusinessRuleException{
        // All processing happens in executeBusinessImpl, including scheduling the background work.
        // The caller receives the answer through the object's business object, which getResult
        // later reads, not through a return value.
        executeBusinessImpl(object);
    }
    // -----------------------------------------------------------------

    private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException
    {
        // Holds the cached state for this key when one exists: 0 while the worker runs, 1 once it
        // has stored a result or an error.
        Integer intState = null; // Status Variable
        // Read from the request; it matters only when no cache entry exists for the key, so a poll
        // for a running or finished job ignores it.
        boolean bExecute = false;
        // Extract Request Data
        CenOpePaMeTermoRequestDOMImpl REQUEST = (CenOpePaMeTermoRequestDOMImpl) object.getRequest();

        Log logInstance = Log.getInstance();

        // Language and country are read from the request only to build the locale for the resource
        // bundle.
        Language language = null;
        Country country = null;
        // Response object set on the ExecuteObject at the end; it is either a fresh not-ready
        // document or the result the worker stored.
        ICenOpePaMeTermoExtendedRequest finalResult = null;
        // The cache key is the session id followed directly by the user with no separator; for
        // example, session "S1" and user "7" give "S17". Every cache read and write, in this
        // method and in the worker, uses that key.
        try
        {
            // Key to Hashtables...
            //------------------------------
            String strKey = REQUEST.getSessionId() + REQUEST.getUser();
            //-------------------------------
            // lanza execption si hay campo faltante en el XML de request
            REQUEST.validateMandatoryFields();
            // Validation runs before any cache access, so a request missing mandatory fields is
            // rejected without touching the shared tables.
            bExecute = REQUEST.getEjecucion();

            // locale
            language = REQUEST.getLanguage();
            country = REQUEST.getCountry();
            // Declared final so the local worker class can capture it; the worker needs it to look
            // up the database profile.
            final ResourceBundle errorBundle =
                ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

            // Preguntar estado...
            //------------------------------

            if (hmDataState.containsKey(strKey))
            {
                // Los datos están en el caché...
                intState = (Integer)hmDataState.get(strKey);

                // State 0 means the worker has not finished. A fresh empty document flagged not
                // ready is returned and the cache is left as is, so the next poll checks again.
                if (intState.intValue() == _INPUT)
                {
                    // No se ha estado procesado
                    finalResult = new CenOpePaMeTermoExtendedRequestDOMImpl((new CenOpePaMeTermoResultDOMImpl()).getDocument());
                    finalResult.setReady(_INPUT);
                }
                else
                {
                    // Any other state means the worker finished. State and data are removed before
                    // the result is returned, so it is delivered once; a later poll with the same
                    // key finds no entry and, if execution is requested, starts a new run. After a
                    // failure there is no data entry, so this lookup yields null, but the error
                    // branch below throws before the result is used.
                    finalResult = (CenOpePaMeTermoExtendedRequestDOMImpl)hmData.get(strKey);
                    // Remove Element from structures
                    hmDataState.remove(strKey);
                    hmData.remove(strKey);
                    // Preguntar si se presentó un error en el proceso...
                    if (hmErrors.containsKey(strKey))
                    {
                        // The worker records an error message instead of a result; the message is
                        // removed and rethrown here so the failure reaches the client on the poll
                        // that notices completion.
                        String sError = (String)hmErrors.get(strKey);
                        // Eliminar el error de la lista de errores
                        hmErrors.remove(strKey);
                        // None of the catch clauses of this try names CenBusinessRuleException, so
                        // this exception leaves the method with the recorded message as both its
                        // texts.
                        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
                            sError, sError);
                    }

                    // Marks the stored document as complete so the client knows the sections it
                    // holds are final.
                    finalResult.setReady(1);
                }
            }
            else
            {
                // No existen los datos de esos usuarios, deberán ejecutarse
                // crear objeto result reusable...
                finalResult = new CenOpePaMeTermoExtendedRequestDOMImpl((new CenOpePaMeTermoResultDOMImpl()).getDocument());
                // A request seen for the first time always receives this empty not-ready answer,
                // whether or not work is scheduled below.
                finalResult.setReady(_INPUT);

                // Without the execution flag nothing is cached, so repeated polls keep returning
                // not-ready. With it, state 0 is stored before scheduling so a later poll with the
                // same key sees the job as running instead of starting another.
                if (bExecute)
                {
                    // Marcar el servicio como en ejecución
                    hmDataState.put(strKey, new Integer(_INPUT));

                    // Obtener la fachada
                    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
                    // The work manager is looked up by the default name held in CenOpeShared;
                    // scheduling on it runs the computation outside the request thread.
                    IWorkManager workManager = workManagerFactory.getWorkManager(
                        CenOpeShared.getWorkManagerParteDefault());

                    // Local class that captures REQUEST, object, strKey, errorBundle and
                    // logInstance from the enclosing method. For that reason those variables must
                    // stay final or effectively final.
                    class QSThread implements IWork {
                        /**
                         * Runs on a work-manager thread after executeBusinessImpl has already
                         * returned. On success it stores the result and then sets state 1. Each
                         * catch clause instead stores a message in hmErrors and then sets state 1.
                         */
                        public void run()
                        {
                            // database types
                            Pool dbPool = null; // pool to database service
                            // Declared before the try so the finally block can return the
                            // connection to the pool.
                            Connection conn = null; // database connection object
                            // Also needed in finally, because the pool frees a connection by
                            // profile name.
                            String DB = null; // database profile

                            try {


                                // The profile name depends on the resource bundle for the
                                // request's locale.
                                DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

                                //  Create database objects
                                //-------------------------
                                dbPool = Pool.getInstance();
                                // The connection is borrowed under this worker class's name, and
                                // the same name is passed when freeing it in finally; auto-commit
                                // is then switched off for this connection.
                                conn = dbPool.getConnection(DB, this.getClass().getName());
                                // set transaction
                                //----------------
                                conn.setAutoCommit(false);

                                // Variables
                                //-----------------
                                long loIdSeqElements      = 0;     //Sequential Elements
                                Date dateInitial          = null;  //Initial Date
                                Date dateEnd              = null;  //End Date
                                int intNumSections        = 0;     //Number of requested sections
                                String strSection         = null;
                                long lidSecuencialCentral = 0;

                                // Get Domain Object Request
                                //---------------------------
                                ICenOpePaMeTermoRequest.Global rqGlobal = REQUEST.getGlobal();
                                // Get Current Resquested elements
                                //---------------------------------
                                loIdSeqElements = rqGlobal.getIdSecuencialElementos();
                                dateInitial     = rqGlobal.getDateInitial();
                                dateEnd         = rqGlobal.getDateEnd();
                                // Both loIdSeqElements and lidSecuencialCentral come from
                                // getIdSecuencialElementos, so they hold the same value. The first
                                // feeds readData and the indicators section, the second the
                                // per-section calculations and the availability helper.
                                lidSecuencialCentral = rqGlobal.getIdSecuencialElementos();

                                // automated load data
                                intNumSections = rqGlobal.getSections().getCodSectionCount();

                                // Header built from the original request and the open connection;
                                // it is passed to readData and to the availability helper.
                                CenRqHeaderData header = new CenRqHeaderData( object.getRequest(), conn );

                                // Created only when the indicators section is requested, and
                                // rebuilt each time that code appears.
                                CenOpePaMeTermoIndicadores indicadores = null;

                                // generate return data
                                ICenOpePaMeTermoExtendedRequest result = null;

                                // Every section starts as an empty object, so sections that were
                                // not requested are still set on the result, just without content.
                                ICenOpePaMeTermoExtendedRequest.Indicadore rsIndicadores = new ICenOpePaMeTermoExtendedRequest.Indicadore();
                                ICenOpePaMeTermoExtendedRequest.Calorie rsCalorie = new ICenOpePaMeTermoExtendedRequest.Calorie();
                                ICenOpePaMeTermoExtendedRequest.ConTipCmb rsConsumoCombustibles = new ICenOpePaMeTermoExtendedRequest.ConTipCmb();
                                ICenOpePaMeTermoExtendedRequest.PrBrTiCmb rsPrBrTiCmb = new ICenOpePaMeTermoExtendedRequest.PrBrTiCmb();
                                ICenOpePaMeTermoExtendedRequest.PrNeTiCmb rsPrNeTiCmb = new ICenOpePaMeTermoExtendedRequest.PrNeTiCmb();
                                ICenOpePaMeTermoExtendedRequest.PorcCalori rsPorcCalori = new ICenOpePaMeTermoExtendedRequest.PorcCalori();
                                ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM rsCoSpNeTiCM = new ICenOpePaMeTermoExtendedRequest.CoSpNeTiCM();
                                ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM rsCoSpBrTiCM = new ICenOpePaMeTermoExtendedRequest.CoSpBrTiCM();
                                ICenOpePaMeTermoExtendedRequest.PCIxTip rsPCIxTip = new ICenOpePaMeTermoExtendedRequest.PCIxTip();
                                ICenOpePaMeTermoExtendedRequest.PorcZolfo rsPorcZolfo = new ICenOpePaMeTermoExtendedRequest.PorcZolfo();
                                ICenOpePaMeTermoExtendedRequest.Rettifiche rsRettifiche = new ICenOpePaMeTermoExtendedRequest.Rettifiche();
                                ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita rsIndicDisp = new ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita();

                                CenOpePaMeTermoHelper termoHelper = new CenOpePaMeTermoHelper();

                                // The base rows are read once for the whole date range and shared
                                // by every termoHelper calculation. The indicators and
                                // availability sections do their own queries instead.
                                Vector vecQueryResults = termoHelper.readData(new Long(loIdSeqElements), dateInitial, dateEnd, header);

                                // take care of sections
                                for (int i = 0; i < intNumSections; i++)
                                {
                                    // Each requested code is compared against every known section
                                    // code with separate ifs. A code matching none is ignored, and
                                    // a code listed twice is computed twice, with the later value
                                    // kept.
                                    strSection = rqGlobal.getSections().getCodSection(i);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionIndicadore()))
                                    {
                                        indicadores = new CenOpePaMeTermoIndicadores();
                                        rsIndicadores = indicadores.getIndicadore(object, conn, loIdSeqElements, dateInitial, dateEnd);
                                    }

                                    // Each termoHelper calculation derives its section from the
                                    // shared rows, the date range, the central id and the open
                                    // connection, and replaces the empty default for that section.
                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionConTipCmb()))
                                        rsConsumoCombustibles = termoHelper.calculateConTipCmb(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionCalorie()))
                                        rsCalorie = termoHelper.calculateCalorie(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionPrBrTiCmb()))
                                        rsPrBrTiCmb = termoHelper.calculatePrBrTiCmb(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionPrNeTiCmb()))
                                        rsPrNeTiCmb = termoHelper.calculatePrNeTiCmb(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionPorcCalori()))
                                        rsPorcCalori = termoHelper.calculatePorcCalori(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionCoSpNeTiCM()))
                                        rsCoSpNeTiCM = termoHelper.calculateCoSpNeTiCM(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionCoSpBrTiCM()))
                                        rsCoSpBrTiCM = termoHelper.calculateCoSpBrTiCM(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionPCIxTip()))
                                        rsPCIxTip = termoHelper.calculatePCIxTip(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionPorcZolfo()))
                                        rsPorcZolfo = termoHelper.calculatePorcZolfo(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionRettifiche()))
                                        rsRettifiche = termoHelper.calculateRettifiche(vecQueryResults, dateInitial, dateEnd, lidSecuencialCentral, conn);

                                    // Availability indicators use only the central id, the start
                                    // date and the header, not the shared rows or the end date.
                                    if (strSection.equals(CenOpeShared.getPaMeEnelSectionIndicDisp()))
                                    {
                                        CenOpePameTermoIndisHelper termoIndicHelper = new CenOpePameTermoIndisHelper();
                                        rsIndicDisp = termoIndicHelper.calculateIndicatoriDisponibilita(new Long(lidSecuencialCentral), dateInitial, header);
                                    }

                                } // End for
                                //------------------------------------------
                                // generate return object
                                result = new CenOpePaMeTermoExtendedRequestDOMImpl((new CenOpePaMeTermoResultDOMImpl()).getDocument());

                                // All twelve sections are set whether or not they were requested,
                                // so the result always has the same shape.
                                result.setIndicadore(rsIndicadores);
                                result.setCalorie(rsCalorie);
                                result.setConTipCmb(rsConsumoCombustibles);
                                result.setPrBrTiCmb(rsPrBrTiCmb);
                                result.setPrNeTiCmb(rsPrNeTiCmb);
                                result.setPorcCalori(rsPorcCalori);
                                result.setCoSpNeTiCM(rsCoSpNeTiCM);
                                result.setCoSpBrTiCM(rsCoSpBrTiCM);
                                result.setPCIxTip(rsPCIxTip);
                                result.setPorcZolfo(rsPorcZolfo);
                                result.setRettifiche(rsRettifiche);
                                result.setIndicatoriDisponibilita(rsIndicDisp);

                                // Poner los datos en el caché, antes de marcarlos como listos,
                                // para que un sondeo que ve el estado 1 los encuentre
                                hmData.put(strKey, result);
                                // Marcar como listos los datos
                                hmDataState.put(strKey, new Integer(1));

                            // Catch InvalidRequest
                            } catch (InvalidRequest e) {
                                    // Each failure is printed, logged with a timestamp and turned
                                    // into a message for the polling thread. The error is stored
                                    // before state 1 is set, so a poll that sees state 1 finds it;
                                    // since no data entry exists, that poll throws.
                                    e.printStackTrace();
                                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

                                    String Key = "InvalidXMLFormat";
                                    // The bundle text is formatted with 0 as its argument.
                                    String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));

                                    // Grabar el error
                                    hmErrors.put(strKey, MESSAGE);
                                    // Marcar como listo el proceso
                                    hmDataState.put(strKey,new Integer(1));

                            // Catch InvalidResult
                            } catch (InvalidResult e) {
                                    e.printStackTrace();
                                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

                                    String KEY = "InvalidXMLFormat";
                                    // Unlike the InvalidRequest case, this message is taken from
                                    // the bundle unformatted.
                                    String MESSAGE = object.getBundleValue(KEY);

                                     // Grabar el error
                                    hmErrors.put(strKey, MESSAGE);

                                    // Marcar como listo el proceso
                                    hmDataState.put(strKey,new Integer(1));

                            // Catch GcqsQueryException
                            } catch (GcqsQuerySystemException e)  {
                                    e.printStackTrace();
                                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

                                    String KEY = "ErrorWhileExecutingMethod";
                                    // Query-system failures are reported with the same formatted
                                    // message used for method-execution errors.
                                    String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));

                                     // Grabar el error
                                    hmErrors.put(strKey, MESSAGE);

                                    // Marcar como listo el proceso
                                    hmDataState.put(strKey, new Integer(1));

                            // Catch SQLException
                            } catch (SQLException e) {
                                    e.printStackTrace();
                                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

                                    String KEY = "ErrorWhileOperatingDatabase";
                                    // Database failures are reported with a fixed bundle message;
                                    // the SQL detail only appears in the log.
                                    String MESSAGE = object.getBundleValue(KEY);

                                     // Grabar el error
                                    hmErrors.put(strKey, MESSAGE);

                                    // Marcar como listo el proceso
                                    hmDataState.put(strKey,new Integer(1));

                            // Catch CenBusinessException
                            } catch (CenBusinessRuleException ex) {
                                    // A business-rule failure from the helpers keeps its own
                                    // description as the text shown to the client.
                                    ex.printStackTrace();
                                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]");
                                     // Grabar el error
                                    hmErrors.put(strKey, ex.getErrorDescription());
                                    // Marcar como listo el proceso
                                    hmDataState.put(strKey, new Integer(1));

                            // Main Catch - Catch Exception
                            } catch (Exception e) {
                                    e.printStackTrace();
                                    logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

                                    // For any other exception the raw exception message is stored
                                    // as the error text.
                                    String MESSAGE = e.getMessage();

                                     // Grabar el error
                                    hmErrors.put(strKey, MESSAGE);
                                    // Marcar como listo el proceso
                                    hmDataState.put(strKey, new Integer(1));

                            } finally {
                                // DB is assigned before the connection is requested, so a non-null
                                // connection here always has its profile name available for
                                // freeing.
                                if (conn != null) {
                                    if (DB != null) {
                                        dbPool.freeConnection(DB,this.getClass().getName(), conn);
                                    }
                                }
                                // The local reference is cleared after release; the pool keeps
                                // ownership of the connection.
                                conn = null;
                            }
                        }

                        /**
                         * Nothing to release: the connection is already returned in run's finally
                         * block.
                         */
                        public void release() {}
                        public boolean isDaemon()
                        {
                            // Reports the work as non-daemon to the work manager.
                            return false;
                        }
                    }
                    // Scheduling returns without waiting, so this method goes on to return the
                    // not-ready document; a scheduling failure surfaces as WorkException below.
                    workManager.schedule(new QSThread());
                }
            }

            // Retornar el resultado
            object.setBusinessObject(finalResult.toResult());
            // Commit the request business processing...
            object.commit();

        //---------------------------------------------------
        //  Catch all internal framework exceptions
        //---------------------------------------------------

        // Catch InvalidRequest
        } catch (InvalidRequest e) {
            // The outer catches turn framework exceptions raised while handling the request or
            // building its response into CenBusinessRuleException, each with the same error code
            // and a localized message.
            String Key = "InvalidXMLFormat";
            // Formatted with 0 as its argument, matching the worker's handling of the same
            // exception.
            String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);

        // Catch MissingMandatoryFieldException
        } catch (MissingMandatoryFieldException e) {
            // Only this outer case is logged; the others are converted without a log entry.
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);

        // Catch InvalidValueFormatException
        } catch (InvalidValueFormatException e) {
            // Raised when a request value has the wrong format, as opposed to the whole document
            // being malformed.
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", MESSAGE);

        // Catch InvalidResult
        } catch (InvalidResult e) {
            // Covers failures while turning the response document into a Result.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);

        // Catch WorkException
        } catch (WorkException e) {
            // Raised when the work manager cannot schedule the worker. State 0 was already stored
            // for the key, so later polls will see the job as running.
            e.printStackTrace();
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                _ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod", MESSAGE);
        }
    }
    //---------------------------------------------------------------

    /*
    **********************************************************************
    * Returns the result stored in the object by executeBusiness.
    **********************************************************************
    *
    * @param   object   Object with the information of the run.
    * @exception CenBusinessRuleException
    *     Exception that indicates that a failure has occurred
    *     while running the service.
    *
    **/
    public Result getResult( ExecuteObject object )
        throws CenBusinessRuleException{
        // No hacer nada. El resultado final ya está puesto en el objeto

        Result result = (Result)object.getBusinessObject();
        // Returns whatever executeBusiness set through setBusinessObject, so it must be called
        // after executeBusiness on the same object.
        return result;
    }

    //-----------------------
    //  Caches
    //-----------------------
    // Estado y datos de cada ejecución
    static private Hashtable hmDataState = new Hashtable(_INITIAL_SIZE);
    /**
     * These static caches are shared by every instance and thread and are keyed by the
     * session-plus-user string. Hashtable synchronizes each single call, but a check followed by a
     * get or remove is not one atomic step. hmData holds finished result documents, and hmErrors
     * holds error text for runs that failed.
     */
    static private Hashtable hmData      = new Hashtable(_INITIAL_SIZE);
    // Errores producidos durante la ejecución
    static private Hashtable hmErrors    = new Hashtable(_INITIAL_SIZE);
}

/*
 * Pulls measurement readings from a remote XML-over-HTTP service and writes them into local
 * database tables, as directed by the rows of a mapping table. main builds one instance from a
 * start date and an optional end date and runs it on a new thread. The constructor loads settings
 * from a properties file, takes a pooled connection with auto-commit off and parses the dates. run
 * then turns the mapping rows into request records, logs in to the service, sends one readings
 * request that covers every measure, and logs off. It matches the returned readings to the
 * requests by measure code and inserts or updates one destination row per reading timestamp,
 * committing once after the storing pass and returning the connection in its finally block.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.CenBdiShpLoginInExtendedRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpLoginOutExtendedRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpMeasureReadingInExtendedRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.CenBdiShpMeasureReadingOutExtendedRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpLoginInExtendedRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpMeasureReadingInExtendedRequest;
import com.cydenex.ocen.shp.servlets.ICenBdiShpMeasureReadingOutExtendedRequest;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.RequestDOMImp;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.HTTPConnection;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Document;

/**
 * Implements Runnable so that main can hand the work to a separate thread. One instance holds one
 * connection and one date window, both set up in the constructor and used up by a single call to
 * run, whose finally block frees the connection and clears the field.
 */
public class CenBdiShpReadingsRequestBatch implements Runnable
    {
    /**
     * Used both to parse the command-line dates and to format reading timestamps into SQL text. It
     * must describe the same layout as the TO_DATE mask on the next line, because every string
     * formatted with it is parsed back by the database.
     */
    private static final String      _szDateJavaParseString            = "yyyy-MM-dd:HH:mm:ss";
    /**
     * Field-by-field match of the Java pattern above: yyyy to YYYY, MM to MM, dd to DD, HH to
     * HH24, mm to MI and ss to SS. Changing one of the two patterns without the other makes the
     * generated INSERT, UPDATE and count statements parse the wrong date or fail.
     */
    private static final String      _szDateOracleParseString          = "YYYY-MM-DD:HH24:MI:SS";
    /**
     * Name of the properties resource handed to PropertiesLoader; the key constants below are
     * looked up in the Properties object it returns.
     */
    private static final String      _szPropertiesString               = "ocen.shp.CenBdiShpReadingsRequestBatch.properties";
    /**
     * Property keys, not values: initializeDefaultInfo reads each of these keys and logs a warning
     * when one is absent.
     */
    private static final String      _szDefaultUserName                = "loginName";
    private static final String      _szDefaultUserPassword            = "loginPassword";
    private static final String      _szDefaultCountryCode             = "countryCode";
    private static final String      _szDefaultLanguageCode            = "languageCode";
    private static final String      _szDefaultConnectionString        = "dbProfile";
    private static final String      _szDefaultLoginURL                = "loginUrl";
    private static final String      _szDefaultLogoffURL               = "logoffUrl";
    private static final String      _szDefaultReadingsURL             = "readingsUrl";
    /**
     * Method names placed in the request headers: login for the session call, the readings name
     * for the data call, logoff for closing the session.
     */
    private static final String      _szLoginMethod                    = "login";
    private static final String      _szGetReadingsMethod              = "CenBdmMeasureReadingSession";
    private static final String      _szLogoffMethod                   = "logoff";
    /**
     * Accepted values of the dest_field_type column. insertShipprogReadings uses them to choose
     * how a reading is written as SQL text: quoted text, a decimal number or an integer. The match
     * is exact and case-sensitive, so any other text makes that reading be skipped.
     */
    private static final String      _STRING_TYPE                      = "VARCHAR2";
    private static final String      _VALUE_TYPE                       = "FLOAT";
    private static final String      _COUNTER_TYPE                     = "NUMBER";
    
    /**
     * Fallback endpoints, used only when the properties file lacks the matching URL key.
     */
    private static final String      _DEFAULT_LOGIN_URL                = "http://ocen.example/servlet/isf.servlets.gcss.SessionServlet";
    private static final String      _DEFAULT_GET_READINGS_URL         = "http://ocen.example/servlet/com.cydenex.ocen.bdi.bdm.servlets.CenBdiBdmServlet";
    private static final String      _DEFAULT_LOGOFF_URL               = "http://ocen.example/servlet/isf.servlets.gcss.SessionServlet";
    
    private static final String      CEN_ERR_OPERATING_DB              = "ErrorWhileOperatingDatabase";
    
    private static final String      _QS_FTP_OPERATIONS_METHOD         = "CENBDI_BDM_FTP_OPERATIONS";
    
    /**
     * String and parsed forms of the window. _dtInitialDate is one day earlier than the start date
     * given on input. _dtEndDate stays null when no end date is passed.
     */
    private String                   _szInitialDate                    = null;
    private String                   _szEndDate                        = null;
    private Timestamp                _dtInitialDate                    = null;
    private Timestamp                _dtEndDate                        = null;
    
    /**
     * Credentials and locale used only to build the login request. The three URLs are the
     * endpoints for login, readings and logoff.
     */
    private String                   _szLoginName                      = null;
    private String                   _szPassword                       = null;
    private Language                 _stLanguage                       = null;
    private Country                  _stCountry                        = null;
    private String                   _szLoginURL                       = null;
    private String                   _szGetReadingsURL                 = null;
    private String                   _szLogoffURL                      = null;
    
    /**
     * _conn is taken from _dbPool under the _szDBConnectionString profile in the constructor. It
     * is the single connection for every query and write in run, and it is released with the same
     * profile and class-name pair.
     */
    private Pool                     _dbPool                           = null;
    private Connection               _conn                             = null;
    private String                   _szDBConnectionString             = null;
    private Log                      _logInstance                      = null;
    
    /**
     * SimpleDateFormat is not thread-safe, so each instance keeps its own formatter. The
     * constructor uses it on the main thread and run uses it on the worker thread, one after the
     * other.
     */
    private SimpleDateFormat         _fmtDateFormatter                 = null;
    
    public CenBdiShpReadingsRequestBatch(String szIniDate, String szEndDate)
        throws BusinessRuleException
        {
        // All setup happens here, on the caller's thread, before main starts the worker thread.
        initializeDefaultInfo(szIniDate, szEndDate);
        }
    
    /**
     * @param szIniDate
     * @param szEndDate
     * @throws BusinessRuleException
     */
    private void initializeDefaultInfo(String szIniDate, String szEndDate)
        throws BusinessRuleException
        {
        // Reads each setting from the properties file and logs a warning for every key that is
        // missing. A missing login name, country, language or profile leaves that setting unset. A
        // missing password falls back to the login name, and a missing URL falls back to its
        // built-in default.
        Properties ptyAcquisitionBatch = null;
        String szPropertiesData = null;
        Vector vTempUsers = null;
        
        // Created first because the date parsing at the end of this method depends on it.
        _fmtDateFormatter = new SimpleDateFormat(_szDateJavaParseString);
        
        _logInstance = Log.getInstance();
        
        // Language and Country start empty; a code is set on them only when the matching property
        // is present.
        _stLanguage = new Language();
        _stCountry = new Country();
        
        ptyAcquisitionBatch = PropertiesLoader.getInstance().getProperties(_szPropertiesString);
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultUserName);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: User Login not found");
            }
        else
            {
            _szLoginName = szPropertiesData;
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultUserPassword);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: User Password not found. Using Login Name instead");
            // Copies the login name, which is itself still null when the login key was also
            // missing.
            _szPassword = _szLoginName;
            }
        else
            {
            _szPassword = szPropertiesData;
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultCountryCode);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: Country not found");
            }
        else
            {
            _stCountry.setCountryCode(szPropertiesData);
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultLanguageCode);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: Language not found");
            }
        else
            {
            _stLanguage.setLanguageCode(szPropertiesData);
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultConnectionString);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: Connection not found");
            }
        else
            {
            _szDBConnectionString = szPropertiesData;
            
            // A connection is requested only when a profile name is configured. getConnection is
            // called with the profile and this class's name, and every later freeConnection call
            // passes the same pair.
            _dbPool = Pool.getInstance();
            _conn = _dbPool.getConnection(szPropertiesData, this.getClass().getName());
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultLoginURL);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: Ocen Login Url not found. Using default instead");
            _szLoginURL = _DEFAULT_LOGIN_URL;
            }
        else
            {
            _szLoginURL = szPropertiesData;
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultReadingsURL);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: Ocen GetReadings Url not found. Using default instead");
            _szGetReadingsURL = _DEFAULT_GET_READINGS_URL;
            }
        else
            {
            _szGetReadingsURL = szPropertiesData;
            }
        
        szPropertiesData = ptyAcquisitionBatch.getProperty(_szDefaultLogoffURL);
        if (szPropertiesData == null)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "] Error: Ocen Logoff Url not found. Using default instead");
            _szLogoffURL = _DEFAULT_LOGOFF_URL;
            }
        else
            {
            _szLogoffURL = szPropertiesData;
            }
        
        try
            {
            // Auto-commit is turned off so that every INSERT and UPDATE issued during run belongs
            // to one transaction, which is committed only after storeObtainedMeasures returns.
            _conn.setAutoCommit(false);
            }
        catch (SQLException e)
            {
            // If auto-commit cannot be changed, the connection goes straight back to the pool and
            // the field is cleared; the error is only logged and construction continues.
            _dbPool.freeConnection(_szDBConnectionString, this.getClass().getName(), _conn);
            _conn = null;
            _logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            }
        
        try
            {
            _szInitialDate = szIniDate;
            // The initial date is moved back one day
            _dtInitialDate = new Timestamp(_fmtDateFormatter.parse(_szInitialDate).getTime()
                    - (1000 * 60 * 60 * 24));
            // The end date is optional; when it is null, getShipProgMeasuresToRecover uses the
            // shifted start as the end as well.
            if (szEndDate != null)
                {
                _szEndDate = szEndDate;
                // The end date is parsed without any shift, so the window runs from one day before
                // the start up to exactly the given end.
                _dtEndDate = new Timestamp(_fmtDateFormatter.parse(_szEndDate).getTime());
                }
            }
        catch (ParseException e)
            {
            // A date that does not fit the pattern also releases the connection and clears the
            // field. The second log line records both raw arguments next to the expected pattern.
            _dbPool.freeConnection(_szDBConnectionString, this.getClass().getName(), _conn);
            _conn = null;
            _logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            _logInstance.trace("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: El Argumento de entrada: [" + _szInitialDate + "] o [" + _szEndDate
                    + "] NO se corresponde con el formato de fecha :[" + _szDateJavaParseString
                    + "]");
            }
        // String.valueOf is used for the end date because it may be null, in which case the text
        // "null" is logged.
        _logInstance.trace("["
                + new Timestamp(System.currentTimeMillis()).toString() + "]: Fechas a usar["
                + _dtInitialDate.toString() + "][" + String.valueOf(_dtEndDate) + "].");
        }
    
    /**
     * Method : run
     */
    public void run()
        {
        // Runs three phases in order: build requests from the mapping table, fetch readings from
        // the service, store them. Each phase runs only when the one before it produced at least
        // one item, and the commit comes only after the storing pass. Any exception is logged and
        // ends the run without a commit, and the finally block always releases the connection.
        ArrayList lstRequestedMeasures = null;
        ArrayList lstObtainedReadings = null;
        
        try
            {
            _logInstance.detail("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: Begining of Thread [" + Thread.currentThread().getName() + "]");
            
            // Passes the end date even when it is null; the called method replaces a null end with
            // the start.
            lstRequestedMeasures = getShipProgMeasuresToRecover(_dtInitialDate, _dtEndDate);
            
            _logInstance.trace("["
                    + new Timestamp(System.currentTimeMillis()).toString() + "]: Obtained ["
                    + lstRequestedMeasures.size() + "] measures to recover.");
            
            // With no valid mapping rows there is no login and no HTTP traffic at all.
            if (lstRequestedMeasures.size() > 0)
                {
                lstObtainedReadings = obtainMeasuresFromOcen(lstRequestedMeasures);
                
                _logInstance.trace("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "]: Obtained [" + lstObtainedReadings.size()
                        + "] readings from Ocen.");
                
                // With no usable readings nothing is stored, so the commit below is never reached.
                if (lstObtainedReadings.size() > 0)
                    {
                    // Sorts both lists in place before matching them.
                    storeObtainedMeasures(lstRequestedMeasures, lstObtainedReadings);
                    
                    _logInstance.trace("["
                                    + new Timestamp(System.currentTimeMillis()).toString()
                                    + "]: Readings inserted into Shipprog DB.");
                    // One commit covers every write of the pass. Single INSERT or UPDATE failures
                    // are caught and logged inside insertShipprogReadings, so they do not stop the
                    // commit of the statements that succeeded.
                    _conn.commit();
                    _logInstance.trace("["
                            + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: Changes into DataBase commited.");
                    }
                }
            }
        catch (Exception e)
            {
            _logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            }
        finally
            {
            // Runs on every path. The field is cleared afterwards so the instance no longer refers
            // to the pooled connection.
            _dbPool.freeConnection(_szDBConnectionString, this.getClass().getName(), _conn);
            _conn = null;
            _logInstance.trace("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: DB Resources Free");
            
            }
        _logInstance.detail("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Exitting from Thread [" + Thread.currentThread().getName() + "]");
        // Needed here because main's own dump runs right after it starts the thread, usually while
        // run is still working.
        _logInstance.dump();
        }
    
    /**
     * Method : main
     * @param args[]
     */
    public static void main(String args[])
        {
        // Positions of the command-line arguments: the start date is required, the end date is
        // optional and any further arguments are ignored.
        final int INI_DATE = 0;
        final int END_DATE = 1;
        
        CenBdiShpReadingsRequestBatch stProcessClass = null;
        Thread thrProcess = null;
        String szEndDate = null;
        Log logInstance = null;
        
        logInstance = Log.getInstance();
        try
            {
            // With no arguments it logs the usage text and returns before any instance, connection
            // or thread is created.
            if (args.length < 1)
                {
                logInstance.error("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "] Error : Not enough inputs");
                
                logInstance.error("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "] Usage : CenBdiShpReadingsRequestBatch <IniDate> [<EndDate>] ");
                logInstance.error("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "] \t\tIniDate: Initial Date with \""
                        + _szDateJavaParseString + "\" format");
                logInstance.error("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "] \t\tEndDate: Final Date with \"" + _szDateJavaParseString
                        + "\" format");
                logInstance.dump();
                return;
                }
            
            // Only a second argument sets the end date; otherwise the constructor receives null.
            if (args.length >= 2)
                {
                szEndDate = args[END_DATE];
                }
            
            // The constructor runs on this thread, so properties loading, connection setup and
            // date parsing all finish before the worker thread starts.
            stProcessClass = new CenBdiShpReadingsRequestBatch(args[INI_DATE], szEndDate);
            thrProcess = new Thread(stProcessClass);
            // main does not join the thread; it goes on to its finally block and returns while run
            // keeps working.
            thrProcess.start();
            
            }
        catch (Exception e)
            {
            Exception_helper.convertToCenBusinessRuleException(e, -100, "ERROR", "ERROR");
            // Exceptions thrown while building the instance or starting the thread end up here and
            // are logged; no thread is started in that case.
            logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString() + "] Error :["
                    + e.toString() + "]");
            }
        finally
            {
            logInstance.dump();
            }
        
        }
    
    /**
     * @param lstRequestList
     * @param rsLoginResult
     * @return CenBdiShpMeasureReadingInExtendedRequestDOMImpl
     */
    private CenBdiShpMeasureReadingInExtendedRequestDOMImpl constructReadingsRequestXML(
            ArrayList lstRequestList,
            CenBdiShpLoginOutExtendedRequestDOMImpl rsLoginResult)
        throws Exception
        {
        // Builds the readings request inside the session opened by login. The header copies the
        // user id and name, language, country, session id and authority id from the login
        // response. The body holds one MEASURE element per request record, in list order. Every
        // record carries the same window, so every MEASURE has the same from and to dates.
        ResultDOMImpl rsSupport = null;
        CenBdiShpMeasureReadingInExtendedRequestDOMImpl rqMeasureXML = null;
        ICenBdiShpMeasureReadingInExtendedRequest.MEASURELIST rqMeasureList = null;
        ICenBdiShpMeasureReadingInExtendedRequest.MEASURELIST.MEASURE rqMeasureStruct = null;
        InlineCenBdiShpMeasureReadingData stTempMeasureRequest = null;
        
        int iRequestCount = 0;
        
        User stUser = null;
        Method stMethod = null;
        
        rsSupport = new ResultDOMImpl();
        stUser = new User();
        stMethod = new Method(_szGetReadingsMethod);
        
        // Long.valueOf turns the login response's user id into the Long the header User expects.
        stUser.setId(Long.valueOf(rsLoginResult.getUserId()));
        stUser.setName(rsLoginResult.getUserName());
        rsSupport.setMethod(stMethod);
        rsSupport.setUser(stUser);
        rsSupport.setLanguage(rsLoginResult.getLanguage());
        rsSupport.setCountry(rsLoginResult.getCountry());
        rsSupport.setSessionId(rsLoginResult.getXsessionId());
        rsSupport.setSessionAuthorityId(rsLoginResult.getXauthorityId());
        // The DOM wrapper is built on the document already prepared by ResultDOMImpl, so the
        // measure list is added next to the header fields set above.
        rqMeasureXML = new CenBdiShpMeasureReadingInExtendedRequestDOMImpl(rsSupport
                .getDocument());
        rqMeasureList = new ICenBdiShpMeasureReadingInExtendedRequest.MEASURELIST();
        iRequestCount = lstRequestList.size();
        for (int iMeasurePtr = 0; iMeasurePtr < iRequestCount; iMeasurePtr++)
            {
            stTempMeasureRequest = (InlineCenBdiShpMeasureReadingData) lstRequestList
                    .get(iMeasurePtr);
            rqMeasureStruct = new ICenBdiShpMeasureReadingInExtendedRequest.MEASURELIST.MEASURE();
            // Only the measure code is sent. Destination table, field, key and type stay local and
            // are used later to route the readings that come back.
            rqMeasureStruct.setCODMEDIDA(new Long(stTempMeasureRequest.getMeasureCode()));
            // The Timestamp is turned into a plain Date through its millisecond value, giving the
            // from date; the next setter gives the to date the same way.
            rqMeasureStruct.setFECHADESDE(new Date(stTempMeasureRequest.getIniDate()
                    .getTime()));
            rqMeasureStruct.setFECHAHASTA(new Date(stTempMeasureRequest.getEndDate()
                    .getTime()));
            rqMeasureList.addMEASURE(rqMeasureStruct);
            }
        
        rqMeasureXML.setMEASURELIST(rqMeasureList);
        
        return rqMeasureXML;
        }
    
    /**
     * @param szUserLogin
     * @param szPassword
     * @param stLanguage
     * @param stCountry
     * @return CenBdiShpLoginInExtendedRequestDOMImpl
     */
    private static CenBdiShpLoginInExtendedRequestDOMImpl constructLoginRequestXML(
            String szUserLogin, String szPassword, Language stLanguage, Country stCountry)
        throws Exception
        {
        // Static because it depends only on its arguments. No session exists before login, so the
        // header carries user id -1 and name "-1", and the credentials element carries the login
        // and password from the properties file.
        ResultDOMImpl rsSupport = null;
        CenBdiShpLoginInExtendedRequestDOMImpl rqLoginXML = null;
        ICenBdiShpLoginInExtendedRequest.Credentials rqCredentials = null;
        
        int iRequestCount = 0;
        
        User stUser = null;
        Method stMethod = null;
        
        rsSupport = new ResultDOMImpl();
        stUser = new User();
        stMethod = new Method(_szLoginMethod);
        
        stUser.setId(-1L);
        stUser.setName("-1");
        rsSupport.setMethod(stMethod);
        rsSupport.setUser(stUser);
        rsSupport.setLanguage(stLanguage);
        rsSupport.setCountry(stCountry);
        // The credentials are set on the wrapper built over the header document, so one document
        // holds both parts.
        rqLoginXML = new CenBdiShpLoginInExtendedRequestDOMImpl(rsSupport.getDocument());
        
        rqCredentials = new ICenBdiShpLoginInExtendedRequest.Credentials();
        
        rqCredentials.setLogin(szUserLogin);
        rqCredentials.setPassword(szPassword);
        rqLoginXML.setCredentials(rqCredentials);
        
        return rqLoginXML;
        }
    
    /**
     * @param rsLoginResult
     * @return RequestDOMImp
     * @throws Exception
     */
    private RequestDOMImp constructLogoffXML(
            CenBdiShpLoginOutExtendedRequestDOMImpl rsLoginResult)
        throws Exception
        {
        // Carries the same session header as the readings request but with the logoff method name
        // and no body. The measure-reading DOM wrapper is reused only as a holder for that header
        // document.
        ResultDOMImpl rsSupport = null;
        CenBdiShpMeasureReadingInExtendedRequestDOMImpl rqMeasureXML = null;
        
        int iRequestCount = 0;
        
        User stUser = null;
        Method stMethod = null;
        
        rsSupport = new ResultDOMImpl();
        stUser = new User();
        stMethod = new Method(_szLogoffMethod);
        
        stUser.setId(Long.valueOf(rsLoginResult.getUserId()));
        stUser.setName(rsLoginResult.getUserName());
        rsSupport.setMethod(stMethod);
        rsSupport.setUser(stUser);
        rsSupport.setLanguage(rsLoginResult.getLanguage());
        rsSupport.setCountry(rsLoginResult.getCountry());
        rsSupport.setSessionId(rsLoginResult.getXsessionId());
        rsSupport.setSessionAuthorityId(rsLoginResult.getXauthorityId());
        rqMeasureXML = new CenBdiShpMeasureReadingInExtendedRequestDOMImpl(rsSupport
                .getDocument());
        
        return rqMeasureXML;
        }
    
    /**
     * @param lstRequestList
     * @return ArrayList
     * @throws Exception
     */
    private ArrayList obtainMeasuresFromOcen(ArrayList lstRequestList)
        throws Exception
        {
        // Runs the remote exchange in a fixed order: login, readings with the session data from
        // the login response, logoff with that same session data. An exception in any step goes up
        // to run, and the steps after it are not attempted.
        CenBdiShpMeasureReadingInExtendedRequestDOMImpl rqMeasureXML = null;
        CenBdiShpMeasureReadingOutExtendedRequestDOMImpl rsMeasuresResult = null;
        CenBdiShpLoginInExtendedRequestDOMImpl rqLoginRequestXML = null;
        CenBdiShpLoginOutExtendedRequestDOMImpl rsLoginResultXML = null;
        RequestDOMImp rqLogoffXML = null;
        
        _logInstance.detail("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Beginning of method obtainMeasuresFromOcen. Measures to obtain ["
                + lstRequestList.size() + "].");
        rqLoginRequestXML = constructLoginRequestXML(_szLoginName, _szPassword,
                _stLanguage, _stCountry);
        
        // The login response is wrapped so that its user, locale and session fields can be read
        // when the next two requests are built.
        rsLoginResultXML = new CenBdiShpLoginOutExtendedRequestDOMImpl(sendHttpRequest(
                _szLoginURL, rqLoginRequestXML.getDocument()));
        
        _logInstance.trace("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Logged into Ocen.");
        
        rqMeasureXML = constructReadingsRequestXML(lstRequestList, rsLoginResultXML);
        
        // Logs the whole outgoing request document at trace level, which grows with the number of
        // measures.
        _logInstance.trace("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: XML que se envia[" + rqMeasureXML.toString() + "].");
        
        rsMeasuresResult = new CenBdiShpMeasureReadingOutExtendedRequestDOMImpl(
                sendHttpRequest(_szGetReadingsURL, rqMeasureXML.getDocument()));
        
        _logInstance.trace("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Readings obtained from Ocen.");
        
        rqLogoffXML = constructLogoffXML(rsLoginResultXML);
        
        // The logoff response is not read.
        sendHttpRequest(_szLogoffURL, rqLogoffXML.getDocument());
        
        _logInstance.trace("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Logged off from Ocen.");
        
        // Parsing happens after logoff and only works on the response document already received.
        return extractReadingsFromResult(rsMeasuresResult);
        }
    
    /**
     * Turns each ROW of the service response into a reading record. It keeps only rows that have a
     * measure code, a measurement date and at least one of a numeric value, a counter value or a
     * text value. Rows with badly formed numbers are logged and skipped, so one bad row never
     * stops the others.
     */
    private ArrayList extractReadingsFromResult(
            CenBdiShpMeasureReadingOutExtendedRequestDOMImpl rsObtainedReadings)
        throws Exception
        {
        ICenBdiShpMeasureReadingOutExtendedRequest.QueryResult rsQueryResult = null;
        ICenBdiShpMeasureReadingOutExtendedRequest.QueryResult.ROW rsTempReading = null;
        int iNumReadings = 0;
        ArrayList lstReturnReadings = null;
        InlineCenBdiShpMeasureReadingData stNewReading = null;
        String szTempExtractData = null;
        
        _logInstance
                .detail("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "]: Beginning of method extractReadingsFromResult.");
        
        rsQueryResult = rsObtainedReadings.getQueryResult();
        iNumReadings = rsQueryResult.getROWCount();
        // Sized to the row count; the returned list can be shorter after rows are dropped.
        lstReturnReadings = new ArrayList(iNumReadings);
        for (int iReadingPtr = 0; iReadingPtr < iNumReadings; iReadingPtr++)
            {
            try
                {
                rsTempReading = rsQueryResult.getROW(iReadingPtr);
                stNewReading = new InlineCenBdiShpMeasureReadingData();
                
                // Null fields in a ROW are not set, so the record's null flags stay true and
                // validateReadingsUsage can reject it.
                if (rsTempReading.getCODMEDIDA() != null)
                    {
                    stNewReading.setMeasureCode(rsTempReading.getCODMEDIDA().longValue());
                    }
                
                if (rsTempReading.getFECHAMEDICION() != null)
                    {
                    // The measurement date is stored in the iniDate field. For readings that field
                    // is the reading's timestamp: it orders the readings in the sort and becomes
                    // the key value of the destination row.
                    stNewReading.setIniDate(new Timestamp(rsTempReading.getFECHAMEDICION()
                            .getTime()));
                    }
                
                szTempExtractData = rsTempReading.getVALORMED();
                // Blank or whitespace-only values count as absent rather than as zero.
                if ((szTempExtractData != null) && !szTempExtractData.trim().equals(""))
                    {
                    // A decimal comma is turned into a dot before parsing: "12,5" becomes "12.5",
                    // which gives 12.5. A value with thousands separators such as "1.234,5"
                    // becomes "1.234.5" and throws NumberFormatException, so the row goes to the
                    // catch below.
                    stNewReading.setMeasureValue(Double.valueOf(szTempExtractData.replace(
                            ',', '.')).doubleValue());
                    }
                
                szTempExtractData = rsTempReading.getVALORCONTADOR();
                if ((szTempExtractData != null) && !szTempExtractData.trim().equals(""))
                    {
                    // The counter must be a plain integer; text such as "3.0" or "3,0" throws
                    // NumberFormatException and the row is skipped.
                    stNewReading.setCounterValue(Long.valueOf(szTempExtractData)
                            .longValue());
                    }
                
                // setStringValue ignores null, so a missing text value leaves its null flag set.
                stNewReading.setStringValue(rsTempReading.getDESCVALORENUM());
                
                if (stNewReading.validateReadingsUsage())
                    {
                    lstReturnReadings.add(stNewReading);
                    }
                else
                    {
                    _logInstance.warning("["
                                    + new Timestamp(System.currentTimeMillis()).toString()
                                    + "]: Reading from OCEN with Code:["
                                    + stNewReading.getMeasureCode()
                                    + "] not well formed or value is missing.");
                    }
                }
            catch (NumberFormatException e)
                {
                _logInstance.warning("["
                                + new Timestamp(System.currentTimeMillis()).toString()
                                + "]: Reading from OCEN with Code:["
                                + stNewReading.getMeasureCode() + "] has an incorrect value: ["
                                + e.toString() + "]");
                }
            }
        
        // Logs kept versus received counts so that dropped rows can be traced.
        _logInstance.detail("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "]: End of method extractReadingsFromResult. ["
                        + lstReturnReadings.size() + "] Readings obtained from ["
                        + iNumReadings + "] returned by Ocen.");
        return lstReturnReadings;
        }
    
    /**
     * @param szUrl
     * @param domRequest
     * @return Document
     * @throws Exception
     */
    private static Document sendHttpRequest(String szUrl, Document domRequest)
        throws Exception
        {
        // Stateless round trip: the request DOM is written out as an XML string, sent to the URL
        // through HTTPConnection, and the response stream is parsed back into a DOM.
        String szXmlString = null;
        
        HTTPConnection objHttpConn = null;
        InputStream objResult = null;
        
        szXmlString = DOMHelper.getDocumentXML(domRequest);
        objHttpConn = new HTTPConnection();
        objResult = objHttpConn.sendRequest(szUrl, szXmlString);
        
        return DOMHelper.inputStreamToDOM(objResult);
        }
    
    /**
     * @param dtIniDate
     * @param dtEndDate
     * @return ArrayList
     * @throws SQLException
     * @throws BusinessRuleException
     */
    private ArrayList getShipProgMeasuresToRecover(Timestamp dtIniDate, Timestamp dtEndDate)
        throws SQLException, BusinessRuleException
        {
        // Reads every row of the mapping table, with no filter, and turns the rows into request
        // records that all carry the given window.
        ArrayList lstShipprogRows = null;
        String szQuery = null;
        
        lstShipprogRows = new ArrayList();
        _logInstance.detail("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "]: Beginning of method getShipProgMeasuresToRecover. IniDate ["
                        + dtIniDate.toString() + "]. EndDate["
                        + (dtEndDate == null ? dtIniDate.toString() : dtEndDate.toString())
                        + "]");
        
        // With no end date the window shrinks to one instant: from and to are both the start date
        // minus one day.
        if (dtEndDate == null)
            {
            dtEndDate = dtIniDate;
            }
        
        try
            {
            // convertRowsIntoStructures reads these seven columns through seven successive
            // getString() calls and stores them in this SELECT order. Reordering or adding columns
            // here must be matched there.
            szQuery = "SELECT interface_id, \n"
                    + "       tag,  \n"
                    + "       tag_rec_type,  \n"
                    + "       dest_table,  \n"
                    + "       dest_field,  \n"
                    + "       dest_field_key,  \n" + "       dest_field_type \n"
                    + "  FROM shipprog_ocen_interface";
            
            lstShipprogRows = DynamicQueryObject.executeTempSentence(_conn, szQuery, true);
            
            _logInstance.trace("["
                            + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: Obtained [" + lstShipprogRows.size() + "]");
            return convertRowsIntoStructures(lstShipprogRows, dtIniDate, dtEndDate);
            }
        catch (BusinessRuleException e)
            {
            _logInstance.warning("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + "]: No measures to recover found: [" + e.toString() + "]");
            throw e;
            }
        catch (SQLException e)
            {
            _logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                    + e.toString() + "]");
            throw e;
            }
        }
    
    /**
     * @param lstShipprogRows
     * @param dtIniDate
     * @return ArrayList
     */
    private ArrayList convertRowsIntoStructures(
            ArrayList lstShipprogRows,
            Timestamp dtIniDate,
            Timestamp dtEndDate)
        {
        // Builds one request record per mapping row. Interface id, measure code and tag_rec_type
        // must parse as numbers. A row passes validation only with a measure code, destination
        // table, field, key and type, because the window is always set. Rows that fail to parse or
        // validate are logged and left out, so a short list means some rows were dropped.
        ArrayList lstMeasuresRequested = null;
        int iNumRows = 0;
        RegOutBD stTempRow = null;
        InlineCenBdiShpMeasureReadingData stTempMeasure = null;
        String szExtractDatum = null;
        
        _logInstance.detail("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "]: Beginning of method convertRowsIntoStructures. ["
                        + lstShipprogRows.size() + "] Rows to convert. ");
        
        iNumRows = lstShipprogRows.size();
        lstMeasuresRequested = new ArrayList(iNumRows);
        
        for (int iRowPtr = 0; iRowPtr < iNumRows; iRowPtr++)
            {
            try
                {
                // Each element returned by executeTempSentence is cast to RegOutBD; the calls
                // below read that row's columns in SELECT order.
                stTempRow = (RegOutBD) lstShipprogRows.get(iRowPtr);
                stTempMeasure = new InlineCenBdiShpMeasureReadingData();
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    // The interface id is only used in log messages; it is not needed for
                    // validation.
                    stTempMeasure.setInterfaceId(Long.valueOf(szExtractDatum).longValue());
                    }
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    // The tag column becomes the measure code sent to the service and used for
                    // matching. A non-numeric tag throws NumberFormatException and the row is
                    // skipped.
                    stTempMeasure.setMeasureCode(Long.valueOf(szExtractDatum).longValue());
                    }
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    // tag_rec_type is parsed as a double and kept on the record, but no later step
                    // in this class reads it.
                    stTempMeasure.setTagRecType(Double.valueOf(szExtractDatum)
                            .doubleValue());
                    }
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    stTempMeasure.setDestTable(szExtractDatum);
                    }
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    stTempMeasure.setDestField(szExtractDatum);
                    }
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    stTempMeasure.setDestFieldKey(szExtractDatum);
                    }
                szExtractDatum = stTempRow.getString();
                if (szExtractDatum != null)
                    {
                    stTempMeasure.setDestFieldType(szExtractDatum);
                    }
                // Every request gets the same window, so request records with equal measure codes
                // compare as equal in the comparator.
                stTempMeasure.setIniDate(dtIniDate);
                stTempMeasure.setEndDate(dtEndDate);
                
                if (stTempMeasure.validateRequestUsage())
                    {
                    lstMeasuresRequested.add(stTempMeasure);
                    }
                else
                    {
                    _logInstance.warning("["
                                    + new Timestamp(System.currentTimeMillis()).toString()
                                    + "]: Row from SHIPPROG_OCEN_INTERFACE with ID:["
                                    + stTempMeasure.getInterfaceId() + "] not well formed.");
                    }
                }
            catch (NumberFormatException e)
                {
                _logInstance.warning("["
                                + new Timestamp(System.currentTimeMillis()).toString()
                                + "]: Row from SHIPPROG_OCEN_INTERFACE with ID:["
                                + stTempMeasure.getInterfaceId() + "] has an incorrect field: ["
                                + e.toString() + "]");
                }
            }
        
        // Reports the rows read against the rows kept, so that dropped mapping rows can be traced.
        _logInstance.detail("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Exitting from method convertRowsIntoStructures. ["
                + lstShipprogRows.size() + "] Rows to convert. ["
                + lstMeasuresRequested.size() + "] Rows converted.");
        return lstMeasuresRequested;
        }
    
    /**
     * @param lstRequestedMeasures
     * @param lstObtainedReadings
     * @throws SQLException
     * @throws BusinessRuleException
     */
    private void storeObtainedMeasures(
            ArrayList lstRequestedMeasures,
            ArrayList lstObtainedReadings)
        throws SQLException, BusinessRuleException
        {
        // Matches readings to requests with a merge over both lists sorted by measure code.
        // iBaseReadingPtr marks the first reading whose code may still match a later request, so
        // two mapping rows with the same measure code both receive all of that measure's readings.
        // Readings whose code matches no request are passed over without being stored.
        int iNumRequests = 0;
        int iNumReadings = 0;
        int iBaseReadingPtr = 0;
        int iCurrentReadingPtr = 0;
        long lRequestMeasureCode = 0;
        long lReadingMeasureCode = 0;
        
        InlineCenBdiShpMeasureReadingData stTempRequest = null;
        InlineCenBdiShpMeasureReadingData stTempReading = null;
        InlineCenBdiShpMeasureReadingsDataComparator objComparator = null;
        Hashtable hashValuesInserted = null;
        
        objComparator = new InlineCenBdiShpMeasureReadingsDataComparator();
        _logInstance.detail("["
                        + new Timestamp(System.currentTimeMillis()).toString()
                        + "]: Beginning of method storeObtainedMeasures. ["
                        + lstRequestedMeasures.size() + "] Measures to recover. ["
                        + lstObtainedReadings.size() + "] Readings Obtained.");
        
        iNumRequests = lstRequestedMeasures.size();
        iNumReadings = lstObtainedReadings.size();
        // Capacity is the product of the two counts: 10 requests and 200 readings give an initial
        // capacity of 2000. The table records every (table, timestamp) pair already written during
        // this pass.
        hashValuesInserted = new Hashtable(iNumRequests * iNumReadings);
        
        // Sorting uses measure code, then iniDate. Every element reaching here has an iniDate,
        // since both validation methods require it, so the comparator's missing-date exception
        // cannot fire. Collections.sort is stable and request dates are all equal, so requests
        // with the same code keep their mapping-table order.
        Collections.sort(lstRequestedMeasures, objComparator);
        Collections.sort(lstObtainedReadings, objComparator);
        
        // Both lists are sorted by measure code, so they are walked together
        for (int iRequestPtr = 0; iRequestPtr < iNumRequests; iRequestPtr++)
            {
            // Example trace: request codes [5,5,9] against reading codes [3,5,5,7,9]. The first 5
            // skips 3, which moves the base to 1, stores readings 1 and 2, stops at 7 and rewinds
            // to 1. The second 5 stores readings 1 and 2 again. Code 9 moves the base past 5, 5
            // and 7, stores reading 4 and ends. Readings 3 and 7 are never stored.
            stTempRequest = (InlineCenBdiShpMeasureReadingData) lstRequestedMeasures
                    .get(iRequestPtr);
            lRequestMeasureCode = stTempRequest.getMeasureCode();
            while (iCurrentReadingPtr < iNumReadings)
                {
                stTempReading = (InlineCenBdiShpMeasureReadingData) lstObtainedReadings
                        .get(iCurrentReadingPtr);
                lReadingMeasureCode = stTempReading.getMeasureCode();
                if (lRequestMeasureCode == lReadingMeasureCode)
                    {
                    // The same hashtable is passed on every call, so later readings for an already
                    // written table and timestamp go straight to UPDATE.
                    insertShipprogReadings(stTempRequest, stTempReading,
                            hashValuesInserted);
                    
                    iCurrentReadingPtr++;
                    }
                else if (lRequestMeasureCode < lReadingMeasureCode)
                    {
                    // The reading's code is above this request's, so the readings left can only
                    // match later requests; the inner loop stops.
                    break;
                    }
                else if (lRequestMeasureCode > lReadingMeasureCode)
                    {
                    iCurrentReadingPtr++;
                    // The base moves only past readings whose code is below the current request's
                    // code. No later request in sorted order can match them, while matched
                    // readings stay reachable for a repeated code.
                    iBaseReadingPtr = iCurrentReadingPtr;
                    }
                }
            // Rewinds to the base so the next request, possibly with the same code, scans the same
            // readings again.
            iCurrentReadingPtr = iBaseReadingPtr;
            }
        
        _logInstance.detail("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: End of method storeObtainedMeasures.");
        }
    
    /**
     * @param stRequestMeasureData
     * @param stReadingData
     * @param hashValuesInserted
     */
    private void insertShipprogReadings(
            InlineCenBdiShpMeasureReadingData stRequestMeasureData,
            InlineCenBdiShpMeasureReadingData stReadingData,
            Hashtable hashValuesInserted)
        {
        // Writes one reading into the destination named by its request. It renders the value
        // according to the destination type, then issues an INSERT when no row exists for the
        // (table, timestamp) key and an UPDATE otherwise. Every failure is logged and swallowed,
        // so one bad reading does not stop the pass.
        String szQuery = null;
        String szReadingDate = null;
        String szFieldType = null;
        String szFieldValue = null;
        
        try
            {
            // The reading timestamp is formatted with the Java pattern and parsed back on the
            // database side by TO_DATE with the matching mask.
            szReadingDate = _fmtDateFormatter.format(stReadingData.getIniDate());
            
            szFieldType = stRequestMeasureData.getDestFieldType();
            // validateRequestUsage guarantees the type is not null here. The comparison is exact,
            // so "varchar2" in lower case matches no branch.
            if (szFieldType.equals(_STRING_TYPE))
                {
                if (stReadingData.getStringValueIsNull())
                    {
                    // A missing text value is written as a bare SQL NULL.
                    szFieldValue = "NULL";
                    }
                else
                    {
                    // Single quotes are doubled so the text stays one SQL literal: it's becomes
                    // 'it''s'.
                    szFieldValue = "'" + stReadingData.getStringValue().replace("'", "''") + "'";
                    }
                }
            else if (szFieldType.equals(_VALUE_TYPE))
                {
                if (stReadingData.getMeasureValueIsNull())
                    {
                    // A typed numeric null is used for the numeric destination types.
                    szFieldValue = "TO_NUMBER(NULL)";
                    }
                else
                    {
                    // Double.toString does not depend on the locale and always writes a dot, so
                    // 12.5 becomes "12.5"; the comma replacement leaves that text unchanged.
                    szFieldValue = Double
                            .toString(stReadingData.getMeasureValue()).replace(',', '.');
                    }
                }
            else if (szFieldType.equals(_COUNTER_TYPE))
                {
                if (stReadingData.getCounterValueIsNull())
                    {
                    szFieldValue = "TO_NUMBER(NULL)";
                    }
                else
                    {
                    // Counter values are written as plain integer text, for example 42 becomes
                    // "42".
                    szFieldValue = Long.toString(stReadingData.getCounterValue());
                    }
                }
            else
                {
                // An unknown destination type writes nothing and logs nothing, and the reading is
                // dropped without a trace.
                return;
                }
            }
        catch (Exception e)
            {
            // A failure while rendering the value is logged with the reading's measure code, and
            // the reading is skipped.
            _logInstance.error("["
                            + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: Error while extracting Data from Reading with MeasureCode :["
                            + stReadingData.getMeasureCode() + "] Error [" + e.toString() + "]");
            return;
            }
        
        // checkNewShipprogRow checks the in-memory record first and only then asks the database
        // whether a row with this key timestamp exists.
        if (checkNewShipprogRow(stRequestMeasureData, szReadingDate, hashValuesInserted))
            {
            // The INSERT lists only the key column and this mapping's field; any other column of
            // the new row gets whatever the table supplies when a column is left out.
            szQuery = "INSERT INTO " + stRequestMeasureData.getDestTable() + " \n"
                    + "       (" + stRequestMeasureData.getDestFieldKey() + ", \n"
                    + "        " + stRequestMeasureData.getDestField() + ") \n"
                    + "VALUES (TO_DATE('" + szReadingDate + "','" + _szDateOracleParseString
                    + "'), \n" + "        " + szFieldValue + ")";
            }
        else
            {
            // The UPDATE sets only this mapping's field. Several mappings that share a table and
            // timestamp therefore fill different columns of one row: the first one inserts and the
            // others update.
            szQuery = "UPDATE " + stRequestMeasureData.getDestTable() + " \n" + "   SET "
                    + stRequestMeasureData.getDestField() + " = " + szFieldValue + " \n"
                    + " WHERE " + stRequestMeasureData.getDestFieldKey() + " = TO_DATE('"
                    + szReadingDate + "','" + _szDateOracleParseString + "')";
            }
        
        try
            {
            // Runs on the shared connection with auto-commit off, so nothing is visible to other
            // sessions before run commits.
            DynamicQueryObject.executeTempSentence(_conn, szQuery, true);
            // The key joins the table name and the timestamp string, with nothing between them. It
            // is recorded after either statement succeeds, so later writes to the same table and
            // time skip the count query.
            hashValuesInserted.put(stRequestMeasureData.getDestTable() + szReadingDate, "OK");
            }
        catch (BusinessRuleException e)
            {
            // A failed statement is logged and not recorded in the hashtable, so a later reading
            // for the same key checks the database again.
            _logInstance.error("["
                            + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: Error while inserting Reading for Interface ID ["
                            + stRequestMeasureData.getInterfaceId() + "] at:["
                            + szReadingDate + "]  Error [" + e.toString() + "]");
            }
        catch (SQLException e)
            {
            _logInstance.error("["
                            + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: SQL Error while inserting Reading for Interface ID ["
                            + stRequestMeasureData.getInterfaceId() + "] at:["
                            + szReadingDate + "]  Error [" + e.toString() + "]");
            }
        }
    
    /**
     * @param stRequestMeasureData
     * @param szReadingDate
     * @return boolean
     */
    private boolean checkNewShipprogRow(
            InlineCenBdiShpMeasureReadingData stRequestMeasureData,
            String szReadingDate,
            Hashtable hashValuesInserted)
        {
        // Returns true when no destination row exists yet for this table and timestamp, which
        // tells the caller to INSERT. A hit in the hashtable answers false without querying.
        // Otherwise a count query on the key column decides.
        String szQuery = null;
        boolean bReturn = true;
        ArrayList lstResult = null;
        
        try
            {
            if (hashValuesInserted.get(stRequestMeasureData.getDestTable() + szReadingDate) != null)
                {
                bReturn = false;
                }
            else
                {
                // Counts rows whose key column equals the timestamp, parsed with the same mask
                // used by the INSERT and UPDATE statements.
                szQuery = "SELECT count(1) FROM " + stRequestMeasureData.getDestTable()
                        + " WHERE " + stRequestMeasureData.getDestFieldKey()
                        + " = TO_DATE('" + szReadingDate + "','" + _szDateOracleParseString
                        + "')";
                
                lstResult = DynamicQueryObject
                        .executeTempSentence(_conn, szQuery, true);
                // A null result is treated the same as a count of zero, so an INSERT follows.
                if (lstResult == null)
                    {
                    bReturn = true;
                    }
                else if (((RegOutBD) lstResult.get(0)).getString().equals("0"))
                    {
                    bReturn = true;
                    }
                else
                    {
                    bReturn = false;
                    }
                }
            }
        catch (Exception e)
            {
            _logInstance.error("["
                            + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: SQL Error while inserting Reading for Interface ID ["
                            + stRequestMeasureData.getInterfaceId() + "] at:["
                            + szReadingDate + "]  Error [" + e.toString() + "]");
            }
        
        return bReturn;
        }
    
    /**
     * One record type serves both sides of the exchange. A request record carries a mapping row's
     * measure code, destination details and window. A reading record carries a measure code, a
     * measurement timestamp and its values. Each field has a null flag because primitives cannot
     * hold null: setters clear the flag, and the String and Timestamp setters ignore null so the
     * flag stays set.
     */
    private static class InlineCenBdiShpMeasureReadingData
        {
        /**
         * Every flag starts as true, so a new record counts as fully unset until its setters are
         * called.
         */
        private long      _lInterfaceId        = 0;
        private boolean   _bInterfaceIdNull    = true;
        private long      _lMeasureCode        = 0;
        private boolean   _bMeasureCodeNull    = true;
        private double    _dTagRecType         = 0;
        private boolean   _bTagRecTypeNull     = true;
        private String    _szDestTable         = null;
        private boolean   _bDestTableNull      = true;
        private String    _szDestField         = null;
        private boolean   _bDestFieldNull      = true;
        private String    _szDestFieldKey      = null;
        private boolean   _bDestFieldKeyNull   = true;
        private String    _szDestFieldType     = null;
        private boolean   _bDestFieldTypeNull  = true;
        /**
         * On request records this is the window start; on reading records it is the measurement
         * time that is written as the destination key.
         */
        private Timestamp _dtIniDate           = null;
        private boolean   _bIniDateNull        = true;
        private Timestamp _dtEndDate           = null;
        private boolean   _bEndDateNull        = true;
        /**
         * Value fields are filled only on reading records, and insertShipprogReadings reads the
         * one that matches the destination type.
         */
        private double    _dMeasureValue       = 0;
        private boolean   _bMeasureValueNull   = true;
        private long      _lCounterValue       = 0;
        private boolean   _bCounterValueNull   = true;
        private String    _szStringValue       = null;
        private boolean   _bStringValueNull    = true;
        
        /**
         * Constructor for the InlineCenBdiShpMeasureReadingData Class.
         * 
         */
        public InlineCenBdiShpMeasureReadingData()
            {
            }
        
        public void setInterfaceId(long lData)
            {
            _lInterfaceId = lData;
            _bInterfaceIdNull = false;
            }
        
        public void setMeasureCode(long lData)
            {
            _lMeasureCode = lData;
            _bMeasureCodeNull = false;
            }
        
        public void setTagRecType(double dData)
            {
            _dTagRecType = dData;
            _bTagRecTypeNull = false;
            }
        
        public void setDestTable(String szData)
            {
            if (szData != null)
                {
                _szDestTable = szData;
                _bDestTableNull = false;
                }
            }
        
        public void setDestField(String szData)
            {
            if (szData != null)
                {
                _szDestField = szData;
                _bDestFieldNull = false;
                }
            }
        
        public void setDestFieldKey(String szData)
            {
            if (szData != null)
                {
                _szDestFieldKey = szData;
                _bDestFieldKeyNull = false;
                }
            }
        
        public void setDestFieldType(String szData)
            {
            if (szData != null)
                {
                _szDestFieldType = szData;
                _bDestFieldTypeNull = false;
                }
            }
        
        public void setIniDate(Timestamp dtData)
            {
            if (dtData != null)
                {
                _dtIniDate = dtData;
                _bIniDateNull = false;
                }
            }
        
        public void setEndDate(Timestamp dtData)
            {
            if (dtData != null)
                {
                _dtEndDate = dtData;
                _bEndDateNull = false;
                }
            }
        
        public void setMeasureValue(double dData)
            {
            _dMeasureValue = dData;
            _bMeasureValueNull = false;
            }
        
        public void setCounterValue(long lData)
            {
            _lCounterValue = lData;
            _bCounterValueNull = false;
            }
        
        public void setStringValue(String szData)
            {
            if (szData != null)
                {
                _szStringValue = szData;
                _bStringValueNull = false;
                }
            }
        
        public long getInterfaceId()
            {
            return _lInterfaceId;
            }
        
        public long getMeasureCode()
            {
            return _lMeasureCode;
            }
        
        public double getTagRecType()
            {
            return _dTagRecType;
            }
        
        public String getDestTable()
            {
            return _szDestTable;
            }
        
        public String getDestField()
            {
            return _szDestField;
            }
        
        public String getDestFieldKey()
            {
            return _szDestFieldKey;
            }
        
        public String getDestFieldType()
            {
            return _szDestFieldType;
            }
        
        public Timestamp getIniDate()
            {
            return _dtIniDate;
            }
        
        public Timestamp getEndDate()
            {
            return _dtEndDate;
            }
        
        public double getMeasureValue()
            {
            return _dMeasureValue;
            }
        
        public long getCounterValue()
            {
            return _lCounterValue;
            }
        
        public String getStringValue()
            {
            return _szStringValue;
            }
        
        public boolean getInterfaceIdIsNull()
            {
            return _bInterfaceIdNull;
            }
        
        public boolean getMeasureCodeIsNull()
            {
            return _bMeasureCodeNull;
            }
        
        public boolean getTagRecTypeIsNull()
            {
            return _bTagRecTypeNull;
            }
        
        public boolean getDestTableIsNull()
            {
            return _bDestTableNull;
            }
        
        public boolean getDestFieldIsNull()
            {
            return _bDestFieldNull;
            }
        
        public boolean getDestFieldKeyIsNull()
            {
            return _bDestFieldKeyNull;
            }
        
        public boolean getDestFieldTypeIsNull()
            {
            return _bDestFieldTypeNull;
            }
        
        public boolean getIniDateIsNull()
            {
            return _bIniDateNull;
            }
        
        public boolean getEndDateIsNull()
            {
            return _bEndDateNull;
            }
        
        public boolean getMeasureValueIsNull()
            {
            return _bMeasureValueNull;
            }
        
        public boolean getCounterValueIsNull()
            {
            return _bCounterValueNull;
            }
        
        public boolean getStringValueIsNull()
            {
            return _bStringValueNull;
            }
        
        /**
         * Interface id and tag_rec_type are not required. The remaining seven fields must all be
         * set, because each is used either in the readings request or in the generated SQL.
         */
        public boolean validateRequestUsage()
            {
            return !_bMeasureCodeNull && !_bDestTableNull && !_bDestFieldNull
                    && !_bDestFieldKeyNull && !_bDestFieldTypeNull && !_bIniDateNull
                    && !_bEndDateNull;
            }
        
        /**
         * A record with code, date and only a counter value is valid. A record with code and date
         * but no value of any kind is rejected. The value present need not match the destination
         * type: a missing value of the right kind is written as NULL.
         */
        public boolean validateReadingsUsage()
            {
            return (!_bMeasureCodeNull) && (!_bIniDateNull)
                    && (!_bMeasureValueNull || !_bCounterValueNull || !_bStringValueNull);
            }
        
        /**
         * Each init method puts one field back into the unset state a new instance starts in: zero
         * or null, with its flag true.
         */
        public void initInterfaceId()
            {
            _lInterfaceId = 0;
            _bInterfaceIdNull = true;
            }
        
        public void initMeasureCode()
            {
            _lMeasureCode = 0;
            _bMeasureCodeNull = true;
            }
        
        public void initTagRecType()
            {
            _dTagRecType = 0;
            _bTagRecTypeNull = true;
            }
        
        public void initDestTable()
            {
            _szDestTable = null;
            _bDestTableNull = true;
            }
        
        public void initDestField()
            {
            _szDestField = null;
            _bDestFieldNull = true;
            }
        
        public void initDestFieldKey()
            {
            _szDestFieldKey = null;
            _bDestFieldKeyNull = true;
            }
        
        public void initDestFieldType()
            {
            _szDestFieldType = null;
            _bDestFieldTypeNull = true;
            }
        
        public void initIniDate()
            {
            _dtIniDate = null;
            _bIniDateNull = true;
            }
        
        public void initEndDate()
            {
            _dtEndDate = null;
            _bEndDateNull = true;
            }
        
        public void initMeasureValue()
            {
            _dMeasureValue = 0;
            _bMeasureValueNull = true;
            }
        
        public void initCounterValue()
            {
            _lCounterValue = 0;
            _bCounterValueNull = true;
            }
        
        public void initStringValue()
            {
            _szStringValue = null;
            _bStringValueNull = true;
            }
        
        /**
         * Resets all twelve value and flag pairs at once, leaving the record the same as a newly
         * built one.
         */
        public void initAll()
            {
            _lInterfaceId = 0;
            _bInterfaceIdNull = true;
            _lMeasureCode = 0;
            _bMeasureCodeNull = true;
            _dTagRecType = 0;
            _bTagRecTypeNull = true;
            _szDestTable = null;
            _bDestTableNull = true;
            _szDestField = null;
            _bDestFieldNull = true;
            _szDestFieldKey = null;
            _bDestFieldKeyNull = true;
            _szDestFieldType = null;
            _bDestFieldTypeNull = true;
            _dtIniDate = null;
            _bIniDateNull = true;
            _dtEndDate = null;
            _bEndDateNull = true;
            _dMeasureValue = 0;
            _bMeasureValueNull = true;
            _lCounterValue = 0;
            _bCounterValueNull = true;
            _szStringValue = null;
            _bStringValueNull = true;
            }
        
        }
    
    /**
     * Represents the InlineCenBdiShpMeasureReadingsDataComparator Class
     */
    private static class InlineCenBdiShpMeasureReadingsDataComparator implements Comparator
        {
        /**
         * Constructor for the InlineCenBdiShpMeasureReadingsDataComparator Class.
         * 
         */
        public InlineCenBdiShpMeasureReadingsDataComparator()
            {
            }
        
        /**
         * Method : compare
         * @param stFirstArgument java.lang.Object
         * @param stSecondArgument java.lang.Object
         */
        public int compare(Object stFirstArgument, Object stSecondArgument)
            throws ClassCastException
            {
            
            // Orders records by measure code and, for equal codes, by iniDate in milliseconds. The
            // long difference is mapped to -1, 0 or 1: codes 7 against 3 give 4, so 1; equal codes
            // with times 2000 and 5000 give -3000, so -1.
            long lComparison = 0;
            
            if ((stFirstArgument instanceof InlineCenBdiShpMeasureReadingData)
                    && (stSecondArgument instanceof InlineCenBdiShpMeasureReadingData))
                {
                lComparison = ((InlineCenBdiShpMeasureReadingData) stFirstArgument)
                        .getMeasureCode()
                        - ((InlineCenBdiShpMeasureReadingData) stSecondArgument)
                                .getMeasureCode();
                
                // Timestamps are only compared when the codes are equal, so records with different
                // codes never need a date.
                if (lComparison == 0)
                    {
                    if (((InlineCenBdiShpMeasureReadingData) stFirstArgument)
                            .getIniDateIsNull()
                            || ((InlineCenBdiShpMeasureReadingData) stSecondArgument)
                                    .getIniDateIsNull())
                        {
                        // Equal codes with a missing date on either side throw, which would abort
                        // Collections.sort and the whole run.
                        throw new ClassCastException(
                                "Arguments are not valid com.cydenex.ocen.shp.helper.CenBdiShpReadingsRequestBatch.InlineCenBdiShpMeasureReadingData objects");
                        }
                    else
                        {
                        lComparison = ((InlineCenBdiShpMeasureReadingData) stFirstArgument)
                                .getIniDate().getTime()
                                - ((InlineCenBdiShpMeasureReadingData) stSecondArgument)
                                        .getIniDate().getTime();
                        }
                    }
                // Turns the difference into a sign value instead of casting it, since a long
                // difference cannot be returned directly as an int.
                return (lComparison == 0 ? 0 : (lComparison > 0 ? 1 : -1));
                }
            else
                {
                // Any argument that is not this record type is rejected with the same exception.
                throw new ClassCastException(
                        "Arguments are not valid com.cydenex.ocen.shp.helper.CenBdiShpReadingsRequestBatch.InlineCenBdiShpMeasureReadingData objects");
                }
            
            }
        
        }
    
    }

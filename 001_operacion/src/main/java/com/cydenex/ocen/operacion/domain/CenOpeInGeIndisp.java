/*
 * Implements a request service that dispatches on the method name to handlers that record
 * unavailabilities, change their notice flag, list and read response and error files, and build a
 * merged incident and unavailability listing. execute borrows a pooled connection with auto-commit
 * off and passes it to the chosen handler. Its finally block always rolls back and returns the
 * connection, so only work a handler commits itself survives. The insert handlers validate and
 * store each request register, then deliver the batch either as a written and optionally
 * transmitted file or through a separate Java process whose standard output is scanned for
 * marker-delimited error and reply text. Failures become BusinessRuleException with bundle
 * messages, and most error paths delete the output file held on the instance.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeConfParamHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispRetErrorFileData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispRetFileFilter;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIndispSelErrorFileData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeRegIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeIndispLog;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenOpeSGMERData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIndispHist;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispAvisoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispMSGRetResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispRetErrorFilesINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispRetErrorFilesOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispRetResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispSelErrorFilesINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispSelErrorFilesOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispSinIngeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispSinIngeRetResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInterfaseSGMERExtResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInterfaseSGMERRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispAvisoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispMSGRetResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRetErrorFilesINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRetErrorFilesOUTResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispRetResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispSelErrorFilesINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispSelErrorFilesOUTResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispSinIngeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispSinIngeRetResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInterfaseSGMERExtResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;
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
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class implements the methods of the CenOpeInGeIndisp service.
 */
public class CenOpeInGeIndisp implements Service
{
    /**
     * The name of the Resource Bundle class for this module.
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    /**
     * El resourse fichero de propiedades
     */
    private final String _sPropsClassName = "ocen.operacion.general.properties";

    /**
     * The Log instance.
     */
    private Log logInstance = Log.getInstance();

    /**
     * Identificador del módulo.
     */
     private final long ID_MODULE = 4;

    /**
     * Output file.
     */
    private File _OUTPUT_FILE = null;
    
    // La cadena que indica que se ha producido un error.
    private static final String _ERROR_MASK = "@@ERROR@@";
    
    // La cadena que indica el fin de la respuesta
    private static final String _RESPONSE_REE = "@@RESPONSE_REE@@";

    // Nombre del fichero de propiedades de operacion
   	private static final String _OCEN_OPE_GENERAL_PROP = "ocen.operacion.general.properties";
    
    // La cadena que contiene path de los-jars -classpath-
   	private static final String _CLASSPATH_SEND_INDISP_WS_PROP = "classpath_send_indisp_ws";
    
    // Propiedad con la ruta del ejecutable java
   	private static final String _JAVA_INDISP = "java_indisp";
   	
    // Propiedad con el parametro adicional para la JVM
   	private static final String _JAVA_PROP = "java_prop";
   	
   	/**
   	 * Property key in the general operation properties file. When getActIndispReeProtocols is on,
   	 * the web-service launch inserts its value as an extra JVM argument right after the java_prop
   	 * value.
   	 */
   	private static final String HTTP_PROTOCOLS = "https_protocols";
   	
    /**
     * Default constructor
     */
    public CenOpeInGeIndisp()
    {
    }


   /**
    * This method execute the method of the CenOpeInGeIndisp service.
    *
    * @param    request                 the request object
    *
    * @exception   BusinessRuleException    Thrown when an invalid rule occurs.
    */
    public Result execute(Request request) throws BusinessRuleException
    {
        Result rs = null;
        Language language = null;
        Country country = null;
        Method method = null;
        String methodName = null;
        ResourceBundle errorBundle = null;
        Pool dbPool = null;
        Connection conn = null;
        String DB = null;

        try
        {
            // rs is always null here, so a fresh empty result is created. If no branch below
            // matches the method name, this empty result is returned with only the method set on
            // it.
            if( rs == null )
                rs = new ResultDOMImpl();

            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();

            methodName = method.getMethodName();

            // Entry and exit are each logged with a timestamp, the method name, the caller IP and
            // the user name. When a handler throws, the exit line is skipped and only the error
            // line from the catch blocks below is written.
            Log.getInstance().info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Llamada al Método:[" + methodName + "] Módulo:[OPE] " + "IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");

            // The bundle is loaded for the caller's language and country. Every catch block casts
            // it to CenOpeResourceBundle, so all messages thrown from execute come from this
            // bundle.
            errorBundle = ResourceBundle.getBundle( _szBundleClassName, new Locale( language.getLanguageCode(), country.getCountryCode() ) );

            // The database profile name is read through the bundle. DB also acts as the condition
            // that the finally block checks before it rolls back and frees the connection.
            DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            // The connection is borrowed under this class's name, and the same name is used to
            // free it in finally.
            conn = dbPool.getConnection( DB, this.getClass().getName( ) );
            // With auto-commit off, each handler decides when to commit, and the rollback in
            // finally discards whatever it leaves uncommitted.
            conn.setAutoCommit(false);

             /* ------------------------- InsertIndisp -------------------------*/

             if( methodName.compareTo( "CenOpeInGeIndispInsertIndisp" ) == 0 )
            {
                // The plain insert passes false, so all validations run. It is one of the two
                // branches that copy the request user onto the result.
                rs = insertIndisp(request, false, conn, errorBundle, logInstance);
                // Loads the user into the result object.  (From user object in Request)
                rs.setUser( request.getUser() );
            }
                

             /* ------------------------- FreeInsertIndisp -------------------------*/

             else if( methodName.compareTo( "CenOpeInGeIndispFreeInsertIndisp" ) == 0 )
            {
                // Passing true makes insertIndisp skip the end-date, state-change and
                // group-overlap checks. This branch and the save branch make the same call, and
                // neither sets the user on the result.
                rs = insertIndisp(request, true, conn, errorBundle, logInstance);
            }

             /* ------------------------- SaveIndisp -------------------------*/

             else if( methodName.compareTo( "CenOpeInGeIndispSaveIndisp" ) == 0 )
            {
                rs = insertIndisp(request, true, conn, errorBundle, logInstance);
            }

             /* ------------------------- ModIndispAviso-------------------------*/

             else if( methodName.compareTo( "CenOpeInGeIndispModIndispAviso" ) == 0 )
            {
                rs = modIndispAviso(request, conn, errorBundle, logInstance);
            }

             /* ------------------------- RetFileMSG-------------------------*/

             else if( methodName.compareTo( "CenOpeInGeIndispRetFileMSG" ) == 0 )
            {
                // Lists response files from the configured input directory. It reads files only
                // and does not commit anything.
                rs = retFileMSG(request, conn, errorBundle, logInstance);
            }

             /* ------------------------- RetErrorFiles-------------------------*/

             else if( methodName.compareTo( "CenOpeInGeIndispRetErrorFiles" ) == 0 )
            {
                // The error file listing is the other branch that copies the request user onto the
                // result.
                rs = retErrorFiles(request, conn, errorBundle);
                // Loads the user into the result object.  (From user object in Request)
                rs.setUser( request.getUser() );
            }

             /* ------------------------- SelErrorFile-------------------------*/

             else if( methodName.compareTo( "CenOpeInGeIndispSelErrorFile" ) == 0 )
            {
                rs = selectErrorFile(request, conn);
            }

             /* ------------------------- InterfaseSGMER-------------------------*/

             else if( methodName.compareTo( "CenOpeInterfaseSGMER" ) == 0 )
            {
                // The listing merges incidents with the unavailabilities of their segments. It
                // only reads data, so the rollback in finally has nothing to undo.
                rs = interfaseSGMERExt(request, conn, errorBundle, logInstance);
            }
             /* ------------------------- SendIndispSinInge-------------------------*/

             else if( methodName.compareTo( "CenOpeSendIndispSinInge" ) == 0 )
            {
            	// Unavailabilities that carry their node directly go through their own handler.
            	// That handler always runs its checks and delivers through the child Java process
            	// unless the NGS segregation check diverts the batch.
            	rs = insertIndispSinInge(request, false, conn, errorBundle, logInstance);
            }

            /* ---------------------------------------------------------------------*/

            Log.getInstance().info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Saliendo del Método:[" + methodName + "] Módulo:[OPE] " + "IP:[" + request.getIPAddress() + "] Usuario:[" + request.getUser().getName() + "] ");

            // Loads the method name into the result object.  (From method object in Request)

            rs.setMethod( method );
        }

        /******************
         * Exception Handling
         *****************/
        catch(InvalidResult e)
        {
            // An InvalidResult becomes the InvalidXMLFormat message with the integer 1 as its
            // argument. Unlike the other catch blocks, this one does not delete the output file.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            Object[] errores = {new Integer(1)};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores), -100 );
        }
        catch (InvalidRequest e)
        {
           // A failed insert may already have written register lines to _OUTPUT_FILE, so the file
           // is removed before the error is reported.
           if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            // Both request parsing failures and, further down, value format failures are reported
            // with the InvalidRequestXMLFormat message.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100 );
        }
         catch (SQLException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            // The SQL error text becomes the message argument. Every converted exception here uses
            // code -100 except the SecurityException case.
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100 );
        }
        catch (InvalidValueFormatException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100 );
        }
        catch (MissingMandatoryFieldException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // validateMandatoryFields in each handler raises this exception, which is reported
            // with the MissingMandatoryFieldInRequestXML message.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100 );
        }
       catch (FileNotFoundException e)
        {
            // This catch must come before the IOException one because FileNotFoundException is a
            // subclass of IOException; in the other order this block would be unreachable and
            // would not compile.
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("FileNotFound"), -100 );
        }
        catch (IOException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IOErrorStream"), -100 );
        }
       catch (GcqsQuerySystemException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            Object[] errores = {e.toString()};
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Query-system errors share the database error message with SQLException and pass
            // their text as its argument.
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100 );
        }
        catch (SecurityException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // A SecurityException is the only case rethrown with its own message and code -1
            // instead of a bundle message.
            throw new BusinessRuleException( e.getMessage(), -1 );
        }
        catch(BusinessRuleException e)
        {
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Business rule failures raised by the handlers, including those thrown from the
            // child-process finally blocks, are logged and rethrown unchanged, so their messages
            // reach the caller as built.
            throw e;
        }
        catch (Exception e)
        {
        	// Any other exception is printed, logged and wrapped in the GenericError message with
        	// its text as the argument.
        	e.printStackTrace();
            if (_OUTPUT_FILE != null)
                _OUTPUT_FILE.delete();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            Object[] errores = {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("GenericError", errores), -100 );
        }

        finally
        {
            // The rollback runs on every exit, success or failure. Work a handler has already
            // committed is unaffected. Anything it did not commit, such as rows inserted before a
            // failed send, is undone before the connection goes back to the pool.
            if (conn!=null && DB != null)
            {
                try {conn.rollback();} catch (SQLException e) { e.printStackTrace(); }
                dbPool.freeConnection( DB, this.getClass().getName( ), conn );
                conn = null;
            }
        }
       return rs;
    }

   /**
    * This method loads the list of codes into a return result
    *
    * @param    Vector vecListCod
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    */
    private CenOpeInGeIndispRetResultDOMImpl loadRetList( Vector vecListCod) throws InvalidResult, InvalidRequest
    {
        // Wraps each string of the vector, in order, as one RetCode, so the result keeps request
        // order. An empty vector yields a result with no codes, and an element that is not a
        // String fails the cast.
        int intNumCod = vecListCod.size();
        int intCount = 0;
        String sCod = "";
        CenOpeInGeIndispRetResultDOMImpl rs = new CenOpeInGeIndispRetResultDOMImpl();

        for (intCount = 0; intCount < intNumCod; intCount ++)
        {
           sCod = (String) vecListCod.elementAt(intCount);
           ICenOpeInGeIndispRetResult.RetCode  ret = new ICenOpeInGeIndispRetResult.RetCode();
           ret.setRet(sCod);

           rs.addRetCode(ret);
        }
        return rs;
    }

   /**
    * This method inserts data in the database
    *
    * @param    Request
    * @param    boolean exculdeValidations
    * @param    Connection conn
    * @param    ResourceBundle errorBundle
    * @param    Log logInstance
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException;
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception IOException;
    * @exception GcqsQuerySystemException;
    * @exception GcgcCorruptedRegisterException;
    * @exception Exception;
    */
    private ResultDOMImpl insertIndisp( Request rq, boolean booExculdeValidations, Connection conn, ResourceBundle errorBundle, Log logInstance)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException, IOException, GcqsQuerySystemException, GcgcCorruptedRegisterException, Exception
    {
        // booValFec is recomputed for each register from its IndValFec flag. Together with the
        // exclude argument, it decides whether the end-date check applies to that register.
        boolean booValFec = false;
        boolean booRet = false;
        
        // The header bundles the request, connection, bundle and log. Every helper and
        // configuration lookup below receives it, so they all work inside the same uncommitted
        // transaction.
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);

        int intSize = 0;
        int intCount = 0;
        int iErrorCode = 0;
        String strReturn = "";
    	long lNumVersion = 0;
    	long lIdInGeIndisp = 0;
        long lTimeMargin = 0;
        long lIndSend = 0;
        long lIdTramos = 0;
        String sIdIndisp = "";
        String sFecHorEnvio = "";
        String sFecHorIni = "";
        String sCodIndisp = "";
        String sFileName = "";
        String sErrorFileName = "";
        Vector vecCodNodoAsociado = new Vector();
        String sSentence = "";
        String sSuffix = "";
        
        String strCodNodoAsociado = ""; 
        Vector vecRetList = new Vector();
        Vector vecDesc = new Vector();
        Timestamp tsFecHorAct = null;
        Timestamp tsFecHorEnvio = null;
        Date dFecHorAct = null;
        // Start and send times are rendered with this pattern before they are handed to the helper
        // lookups, for example an afternoon start at half past two ends in '14:30:00'.
        SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        FileWriter fwOutput = null;
        
        String strAux = "" ;
        String strFinal = "";
        boolean endFind = false ;
        Vector vecIdIndisp = new Vector();
		
        Log log = Log.getInstance();
        CenOpeIndispLog indispLog = CenOpeIndispLog.getInstance();

        // rs is replaced only by a completed branch. The file branch with a null output file never
        // replaces it, so this empty result is returned.
        ResultDOMImpl rs = new ResultDOMImpl();
        CenOpeInGeIndispRequestDOMImpl insertIndispRq = (CenOpeInGeIndispRequestDOMImpl)rq;
        // Mandatory fields are checked before any database work, so a
        // MissingMandatoryFieldException leaves nothing to roll back.
        insertIndispRq.validateMandatoryFields();

       // Creates the Data Access Objects.
        CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();
        CenOpeInGeIndispData indisp = new CenOpeInGeIndispData();
        CenopeIngeTramos ingeTramos = new CenopeIngeTramos();
        CenopeIngeDetalle ingeDetalle = new CenopeIngeDetalle();
        CenopeIngeIndispHist indispHistDb = null;
        CenopeIngeTramos ingeTramo = null;
        List vList = null;

        // The register count fixes both the node lookup on register 0 and the loop bound. With a
        // count of zero both are skipped, and the code continues with empty lists.
        ICenOpeInGeIndispRequest.IndispList insertIndispList = insertIndispRq.getIndispList();

        intSize = insertIndispList.getIndispRegCount();
        
        //Obtenemos el margen de tiempo, para hacer las comprobaciones de fecha
        vecDesc = CenOpeConfParamHelper.getParamDescs(header, ID_MODULE, "MIN_VAL");
        // MIN_VAL is added to the system time in milliseconds below. Only the first description is
        // used, so a missing parameter throws at elementAt(0) and a non-numeric one throws at
        // parseLong.
        lTimeMargin = Long.parseLong((String)vecDesc.elementAt(0));

        //Obtenemos el indicativo de envio
        vecDesc = CenOpeConfParamHelper.getParamDescs(header, ID_MODULE, "IND_SEND");
        // In file mode, IND_SEND decides whether the finished file is transmitted; only the value
        // 1 sends it.
        lIndSend = Long.parseLong((String)vecDesc.elementAt(0));

        //Obtenemos la fecha y hora actual
        dFecHorAct = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
        // The send timestamp is the plain system time. It keys the version, the file or identifier
        // name, new codes and the log suffix.
        tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
        // The comparison time is the system time plus the margin. For example, a MIN_VAL of 60000
        // puts it one minute ahead, so an end date must lie beyond that point. The system date is
        // read a second time here, so the two stamps can differ slightly.
        dFecHorAct = new Date(CenOpeComunHelper.getSystemDate(header).getTime() + lTimeMargin);
        tsFecHorAct = new Timestamp(dFecHorAct.getTime());

        // The node stays null unless the first register resolves through its segment and detail
        // rows. In that case the version, the name and any new codes below are computed with null.
        strCodNodoAsociado = null; 
        
        // Only the first register picks the node for the whole batch. Its version, name and
        // generated codes therefore belong to that node even if later registers resolve to other
        // nodes.
        if( intSize > 0 ) {
        	//Se crea una indispData para obtener un NodoAsociado
        	CenOpeInGeIndispData indispAux = null;
        	CenopeIngeTramos ingeTramosAux = null;
        	CenopeIngeDetalle ingeDetalleAux = null;
       		ICenOpeInGeIndispRequest.IndispList.IndispReg insertIndispReg = new ICenOpeInGeIndispRequest.IndispList.IndispReg();
       		// The first register is read again in the loop below; this earlier pass only finds the
       		// batch node.
       		insertIndispReg = insertIndispList.getIndispReg(0);
			indispAux = new CenOpeInGeIndispData( header, insertIndispReg);
			// The start time is formatted because findIdTramo takes it as text.
			String sFecHorIniAux = DateTimeFormat.format(indispAux.getFecHorIniTs());
			                	
        	Log.getInstance().info("Buscamos el tramo de la inge que se tiene que asociar. ");
        	// findIdTramo returns the segment id valid for the detail at the register's start
        	// time. A value of zero or less leaves the node null here instead of failing; the loop
        	// below raises the error for that register.
        	long lIdTramosAux = CenOpeInGeIndispHelper.findIdTramo(header, insertIndispReg.getIdIngeDetalle(), sFecHorIniAux);
			if(lIdTramosAux > 0){
				//Se obtiene el ingeTramo
				ingeTramosAux = CenopeIngeTramos.read(header.getConn(),lIdTramosAux);
				if( ingeTramosAux != null){
					//Se obtiene el Id_ingeDetalle
					ingeDetalleAux = CenopeIngeDetalle.read(header.getConn(),ingeTramosAux.getIdIngeDetalle());
					
					if( ingeDetalleAux != null){
						//Guardamos el IdNodoAsociado
						strCodNodoAsociado = ingeDetalleAux.getCodNodoAsociado();
					}
				}
			}
        }
        logInstance.trace(" Grupo indisponible (codNodoAsociado): "+strCodNodoAsociado);
       
        // The send time in text form keys the version lookup together with the batch node.
        sFecHorEnvio = DateTimeFormat.format(tsFecHorEnvio);

    
        /*Numero de version*/
        lNumVersion = CenOpeInGeIndispHelper.findNextVersion(header, sFecHorEnvio, strCodNodoAsociado);
        logInstance.trace("Versión: " + lNumVersion);

        // In web-service mode only an identifier-style name is computed and no file is opened.
        // Otherwise the file name carries the version, and the opened file is stored on the
        // instance so execute can delete it on failure.
        if (CenOpeShared.getSendIndispByWs()) {
            sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, strCodNodoAsociado);
        } else {
            sFileName = CenOpeInGeIndispHelper.getFileName(header, tsFecHorEnvio, lNumVersion, strCodNodoAsociado);
            // _OUTPUT_FILE receives a line per register in the loop and is terminated and possibly
            // sent after it. It also stays set on the instance after this call.
            _OUTPUT_FILE = CenOpeInGeIndispHelper.openFile(header, insertIndispRq.getPath(), sFileName, strCodNodoAsociado);
        }

        // Registers are processed in request order, and the first failure throws. Nothing has been
        // committed yet, so execute's rollback discards the rows already inserted for earlier
        // registers.
        for (intCount = 0; intCount < intSize; intCount++)
        {
       		ICenOpeInGeIndispRequest.IndispList.IndispReg insertIndispReg = new ICenOpeInGeIndispRequest.IndispList.IndispReg();
            insertIndispReg = insertIndispList.getIndispReg(intCount);
            
            //Crea el objeto data con los valores del registro del xml de entrada
            indisp = new CenOpeInGeIndispData( header, insertIndispReg);

           //Por defecto se obliga a que la Fecha de fin sea superior a la actual
            if(insertIndispReg.getIndValFec() == 1){
            	booValFec = true;
            }
           else {
            	booValFec = false;
            }

           // Each register's own start time selects its segment, so registers of one request can
           // fall on different segments and nodes.
           sFecHorIni = DateTimeFormat.format(indisp.getFecHorIniTs());

            /*Identificador del tramo da la incidencia*/
            lIdTramos = CenOpeInGeIndispHelper.findIdTramo(header, insertIndispReg.getIdIngeDetalle(), sFecHorIni);

            // Resolution goes from segment id to segment row to detail row. Each missing link
            // throws its own message, and the else branches below are in inner-to-outer order.
            if(lIdTramos > 0){
                indisp.setIdIngeTramos(lIdTramos);
                // The segment row supplies both its detail id and, further on, the incident id
                // that the new unavailability is linked to.
                ingeTramos = CenopeIngeTramos.read(header.getConn(), indisp.getIdIngeTramos());

                if(ingeTramos != null){

                    /*Obtiene el TramoIncidente*/
                    ingeDetalle = CenopeIngeDetalle.read(header.getConn(), ingeTramos.getIdIngeDetalle());

                    if(ingeDetalle != null) {

                        // One node is collected per accepted register, duplicates included. The
                        // whole vector is passed to the child process in its bracketed string
                        // form.
                        vecCodNodoAsociado.add(ingeDetalle.getCodNodoAsociado());

                        /*Comprobamos que la fecha de fin sea superior a la fecha actual*/
                        if(!indisp.getFecHorFinTs().after(tsFecHorAct) && booValFec && !booExculdeValidations) {
                           throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("EndDateBeforeActualDate"), -100 ));
                        }

                        /*Asignamos la versión*/
                        indisp.setNumVersion(lNumVersion);

                         /*Asignamos la fecha de envio a Opsis*/
                        indisp.setFecHorEnvioTs(tsFecHorEnvio);

                        /*Calculamos el Identificador de indisponibildad Opsis*/
                        if(indisp.getCodIndisp().equals("") || indisp.getCodIndisp() == null) {
                            sCodIndisp = CenOpeInGeIndispHelper.calcCodIndisp(header, tsFecHorEnvio, strCodNodoAsociado);
                            indisp.setCodIndisp(sCodIndisp);
                         }
                        else {
                            ingeIndispDb = CenOpeInGeIndispHelper.findCodIndisp(header, indisp.getCodIndisp());
                            sCodIndisp = ingeIndispDb.getCodIndisp();
                         }

                        // validateModifications receives the comparison time, the stored record,
                        // the new data and the date flag. A false result is reported as an
                        // undefined state, quoting the register's state code.
                        if( (!booExculdeValidations) && (!CenOpeInGeIndispHelper.validateModifications(header, tsFecHorAct, ingeIndispDb, indisp, booValFec)))
                        {
                            Object[] errores = {String.valueOf(insertIndispReg.getCodIngeEstadoInd())};
                           	throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("StateNotDefined", errores), -100 ));
                        }

                        // The overlap check gets the new period, its code and the detail's own
                        // node rather than the batch node. A false result is reported as an
                        // overlap for the group.
                        if((!booExculdeValidations) && (!CenOpeInGeIndispHelper.findGroupOverlap( header, indisp.getFecHorIniTs(), indisp.getFecHorFinTs(), indisp.getCodIndisp(), ingeDetalle.getCodNodoAsociado()))){
							throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("CantOverlapIndisposibleForGroup"), -100 ));
                        }

                        /*Insertamos la indisponibilidad*/
                        lIdInGeIndisp = CenOpeInGeIndispHelper.insertInGeIndisp(header, indisp);

                         /*Insertamos las relación con el tremite de incidencias*/
                        if(CenOpeInGeIndispHelper.addIndispToInge(header, ingeTramos.getIdIngeIncidencia())){
                            indisp.setIdIngeIndisp(lIdInGeIndisp);
                            if (! CenOpeShared.getSendIndispByWs()) {
                                // In file mode each accepted register is written as soon as it is
                                // stored. A later failure therefore leaves a partial file, which
                                // execute deletes.
                                CenOpeInGeIndispHelper.writeFile(header, _OUTPUT_FILE, indisp, ingeDetalle.getCodNodoAsociado());
                            }
                            sIdIndisp = new String(indisp.getCodIndisp());
                            vecRetList.addElement(sIdIndisp);
                            vecIdIndisp.add(new Long (indisp.getIdIngeIndisp()));
                        }
                        else {
                            // A failed link to the incident throws NoAsocIndispInc, and the row
                            // just inserted is rolled back with the rest.
                            throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("NoAsocIndispInc"), -100 ));
                        }
                    }
                    else{
                    	Object[] errores = {String.valueOf(ingeTramos.getIdIngeDetalle()),"CENOPE_INGE_DETALLE"};
                        throw( new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("NoEntityFoundForId", errores), -100 ));
                    }
                }else{
                 	Object[] errores = {String.valueOf(indisp.getIdIngeTramos()),"CENOPE_INGE_TRAMOS"};
                    throw( new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("NoEntityFoundForId", errores), -100 ));
                }
            }else{
                 // A register whose detail has no segment at its start time fails here. The detail
                 // id goes into the message, and the key is passed as well as the text.
                 Object[] errores = {String.valueOf(insertIndispReg.getIdIngeDetalle())};
                 throw (new BusinessRuleException( -100, "NoSegmentsForIncidence", ((CenOpeResourceBundle)errorBundle).getString("NoSegmentsForIncidence", errores) ));
            }

        }

        /* Si la segregación NGS está activa y el nodo cuelga del nodo NGS, no se envía la indisponibilidad */
        String nodeNGS = String.valueOf(CenOpeShared.getNodeNGS());
        // When NGS segregation is on and the batch node hangs from the configured NGS node, the
        // batch is committed and its codes returned. No file terminator is written and nothing is
        // sent.
        if( CenOpeShared.getSegregacionNGSActiva() && CenOpeComunHelper.isNodoHanging(conn, nodeNGS, strCodNodoAsociado)) {
                        
        	// The result is built from the collected codes, the same way as in the file path.
        	rs = loadRetList( vecRetList );

            if (conn != null) {
            	conn.commit();
            }
            
        } else if (CenOpeShared.getSendIndispByWs()) {
            // Web-service mode builds a command line for a separate Java program that performs the
            // send. It runs on this JVM's installation with a classpath taken from two sources,
            // and reports through its standard output.
            Properties properties = new Properties(System.getProperties());

            // JAVA_HOME is read as a system property, not from the environment; when it is unset,
            // java.home is used.
            String strJavaHome = properties.getProperty("JAVA_HOME");
            if (strJavaHome == null) {
                // Stronger smarts needed?
                // Search relative to java.home?
                strJavaHome = properties.getProperty("java.home");
            }

            // The running JVM's classpath is passed on, so the child process also sees the
            // service's own classpath entries.
            String strJavaClassPath = properties.getProperty("java.class.path");
            String strClassPath = "";
            Properties props_sec;
            String strFilePropClassPath;
            String strJavaIndisp;
            String strJavaProp;
            String strHttpsProtocols;
            // The launcher, the extra JVM option and the protocols option come from the general
            // operation properties. A missing classpath_send_indisp_ws value makes the FileReader
            // constructor throw before any process starts, and execute reports it as a generic
            // error.
            props_sec =PropertiesLoader.getInstance().getProperties(_OCEN_OPE_GENERAL_PROP);
            strFilePropClassPath = props_sec.getProperty(_CLASSPATH_SEND_INDISP_WS_PROP);
            log.trace("File_Properties = " + strFilePropClassPath);
            strJavaIndisp= props_sec.getProperty(_JAVA_INDISP);
            strJavaProp = props_sec.getProperty(_JAVA_PROP);
            strHttpsProtocols = props_sec.getProperty(HTTP_PROTOCOLS);
            
            StringBuffer strBClassPath = new StringBuffer();
           
            // The file named by classpath_send_indisp_ws is read line by line and the lines are
            // joined with no separator, so the file must already hold separators between its
            // entries.
            BufferedReader reader = new BufferedReader(new FileReader(strFilePropClassPath));
            String linea =reader.readLine();
            while(linea!=null){
            	strBClassPath.append(linea);
            	linea = reader.readLine();
            }
            String strPathSeparator = "";
            if (strJavaClassPath != null) {
                // The separator is taken from path.separator. For example, a java.class.path of
                // 'a.jar' with ':' gives 'a.jar:', whose trailing separator is ready for
                // appending.
                if (":".equals(properties.getProperty("path.separator"))) {
                    strClassPath = strJavaClassPath + ":";
                    strPathSeparator = ":";
                } else {
                	strClassPath = strJavaClassPath + ";";
                	strPathSeparator = ";";
                	}
            }
            
            log.trace("java.class.path=[" + strClassPath + "]");
            log.trace("File_Properties path=[" + strBClassPath + "]");

            // When getEsiosPriorityFile returns 'S', the file's entries go first. For example,
            // java.class.path 'a.jar' and file 'b.jar:c.jar' give 'b.jar:c.jar:a.jar:'; otherwise
            // the result is 'a.jar:b.jar:c.jar'. Without java.class.path only the file contents
            // remain.
            if ("S".equals(CenOpeShared.getEsiosPriorityFile()) ) {
            	strClassPath = strBClassPath.toString() + strPathSeparator + strClassPath;
            } else {
            	strClassPath = strClassPath + strBClassPath.toString();
            }

            log.trace("class.path=[" + strClassPath + "]");
            
            // booProcessOK starts true and is cleared by an error marker, a non-zero exit code or
            // any exception. Its value alone decides between commit and failure in the finally
            // block.
            boolean booProcessOK = true;
            InputStream is = null;
            InputStream isErr = null;
            BufferedReader br = null;
            BufferedReader brErr = null;
            StringBuffer strOut = null;
            String aux = "";
            String strAuxx = "";
            Process p = null;
            String strError="";
            String strExec ="";
            
            try {
            	// Double quotes in the request text are turned into single quotes before the text
            	// is passed as a single argument to the child process.
            	String sXmlRequest = escapeQuote(rq.toString());
              
                Runtime env = Runtime.getRuntime();
                // The launcher path is the home directory, then bin, then 'java', so a home H
                // gives H/bin/java with the platform file separator. A non-empty java_indisp
                // property replaces the whole path; without a home, the plain name 'java' is used.
                if (strJavaHome != null) {
                	strExec = strJavaHome +
                	properties.getProperty("file.separator") +
                	"bin" +
                	properties.getProperty("file.separator");
                
                }
                if (strJavaIndisp != null && !strJavaIndisp.equals("")){
                	strExec = strJavaIndisp;
                }else{
                	strExec =  strExec + "java";
                }
                
                log.trace("strExec = [" + strExec + "]");
                String[] cmdarray = null;
                // Argument layout: launcher, java_prop value, -cp, classpath, main class, node
                // list, version, code list, escaped XML, id list, and a final '0' that
                // insertIndispSinInge replaces with '1'.
                cmdarray = new String[11];
                cmdarray[0] = strExec;
                cmdarray[1] = strJavaProp;
                cmdarray[2] = "-cp";
                cmdarray[3] = strClassPath.trim();
                
                // Main class choice: getOpeIndispReeSendNew takes precedence, then
                // getIndispIdOrdenTipoCadena selects SendIndispByWS in the newer package, and
                // otherwise the class in the older package is used.
                if(CenOpeShared.getOpeIndispReeSendNew()){
                	cmdarray[4] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWSRee";
                }else if (CenOpeShared.getIndispIdOrdenTipoCadena()) {
            		cmdarray[4] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWS";
            	} else {
            		cmdarray[4] = "com.cydenex.ocen.operacion.indisp_ws.SendIndispByWS";
            	}
                
                // Lists are passed in their Vector toString form. For example, codes C1 and C2
                // become '[C1, C2]' and ids 5 and 7 become '[5, 7]'.
                cmdarray[5] = vecCodNodoAsociado.toString();
                cmdarray[6] = String.valueOf(lNumVersion);
                cmdarray[7] = vecRetList.toString();
                cmdarray[8] = sXmlRequest.trim();
                cmdarray[9] = vecIdIndisp.toString();
            	cmdarray[10] = "0";
            	
            	// With getActIndispReeProtocols on, the array is rebuilt with twelve slots. The
            	// https_protocols value sits right after java_prop and every later argument moves
            	// up by one.
            	if(CenOpeShared.getActIndispReeProtocols()){
            		cmdarray = new String[12];
            		cmdarray[0] = strExec;
                    cmdarray[1] = strJavaProp;
                    cmdarray[2] = strHttpsProtocols;
                    cmdarray[3] = "-cp";
                    cmdarray[4] = strClassPath.trim();
                    if(CenOpeShared.getOpeIndispReeSendNew()){
                    	cmdarray[5] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWSRee";
                    }else if (CenOpeShared.getIndispIdOrdenTipoCadena()) {
                		cmdarray[5] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWS";
                	} else {
                		cmdarray[5] = "com.cydenex.ocen.operacion.indisp_ws.SendIndispByWS";
                	}
                    cmdarray[6] = vecCodNodoAsociado.toString();
                    cmdarray[7] = String.valueOf(lNumVersion);
                    cmdarray[8] = vecRetList.toString();
                    cmdarray[9] = sXmlRequest.trim();
                    cmdarray[10] = vecIdIndisp.toString();
                	cmdarray[11] = "0";
            	}
                
                if(cmdarray != null){
    				for (int i = 0; i < cmdarray.length; i++) {
    					log.trace("cmdarray " + i + " [" + cmdarray[i] + "]");
    				}
    			}
                
                // Runtime.exec with an array passes each element as a separate argument without a
                // shell, so the XML and list strings keep their spaces.
                p = env.exec(cmdarray);
                	
                is = p.getInputStream();
                // The error stream is wrapped now but read only after the process has ended with a
                // non-zero code.
                isErr = p.getErrorStream();
                br = new BufferedReader(new InputStreamReader(is));
                brErr = new BufferedReader(new InputStreamReader(isErr));
                strOut = new StringBuffer();
                // Standard output is read to the end before waiting for the process. Each line is
                // logged and appended without a line break, so marker pairs are matched across the
                // joined text.
                aux = br.readLine();
                
                while (aux!=null) {
                	logInstance.info(aux);
                	strOut.append(aux);
                	aux = br.readLine();
                }
                
                logInstance.trace("Hasta aquí el proceso va bien. << booProcessOK = true >>");
                int iErrorIni, iErrorFin;
                int iResponseIni, iResponseFin;
                strReturn = strOut.toString();
                // An error is signalled by text between two @@ERROR@@ markers, for example
                // '@@ERROR@@timeout@@ERROR@@' sets strError to 'timeout'. A lone opening marker
                // still fails the process but leaves strError empty.
                iErrorIni = strReturn.indexOf(_ERROR_MASK);
    		
    			// Ha habido error ?
    			if (iErrorIni > -1) {
    				booProcessOK = false;
    				logInstance.trace("1. Fallo en el proceso. << booProcessOK = false >>");
    				iErrorFin = strReturn.indexOf(_ERROR_MASK,  iErrorIni + _ERROR_MASK.length());
    				// Recogemos el mensaje de error
    				if(iErrorFin > -1) {
    					strError = strReturn.substring(iErrorIni + _ERROR_MASK.length(), iErrorFin);
    				}
    			}
    			
    			// The reply sits between two _RESPONSE_REE markers. Without a closing marker
    			// strAux stays empty, so strFinal stays empty and no row is updated.
    			iResponseIni = strReturn.indexOf(_RESPONSE_REE);
    			// Ha encontrado el string RESPONSE_REE
    			if (iResponseIni > -1) {
    				iResponseFin = strReturn.indexOf(_RESPONSE_REE,  iResponseIni + _RESPONSE_REE.length());
    				// Recogemos el mensaje de respuesta
    				if(iResponseFin > -1) {
    					strAux = strReturn.substring(iResponseIni + _RESPONSE_REE.length(), iResponseFin);
    				}
    			}
    			
    			// Only the text after the reply's first colon is kept, for example 'R:C1(OK)'
    			// yields 'C1(OK)'. A reply with no colon leaves strFinal empty.
    			for (int i = 0; i < strAux.length() && !endFind; i++) {
    				if (strAux.charAt(i) == ':') {
    					strFinal = strAux.substring(i+1, strAux.length());
    					endFind = true;
    				}

    			}
    			
    			Log.getInstance().trace("MENSAJE DE RESPUESTA: " + strFinal);
    			
    			
    			// Actualizamos el registro que corresponde en la tabla CENOPE_INGE_INDISP
    			int sPos = 0;
    			String sResult = null;
    			boolean booOK = false;
    			Long lid = null;

    			if(strFinal != null && strFinal!= null){
    				for (int i = 0; i < vecRetList.size(); i++ ){
    					// Each sent code is searched for in the reply, and only a match at an
    					// index above zero is processed.
    					if(strFinal.indexOf(vecRetList.get(i).toString()) > 0 ) {
    						// The result text is cut from a fixed offset after the code's position
    						// up to the next ')' at or after sPos. sPos then moves past that
    						// parenthesis, so successive codes take successive results.
    						sResult = strFinal.substring(strFinal.indexOf(vecRetList.get(i).toString())+16, strFinal.indexOf(")", sPos));
    						sPos = strFinal.indexOf(")", sPos) + 1;
    						if (sResult.equals("OK")) {
    							booOK = true;
    						} else {
    							booOK = false;
    						}
    						// The loop index selects the matching row id, which relies on
    						// vecRetList and vecIdIndisp having been filled together.
    						lid = (Long)vecIdIndisp.get(i);
    						// The row is read back through the open connection, so it sees the
    						// uncommitted insert made in the loop above.
    						ingeIndispDb = CenopeIngeIndisp.read(conn, lid);
    						// 'OK' stores S in the row's OK flag and 'NOOK' stores N; any other
    						// text leaves the flag unchanged.
    						if (sResult.equals("OK")) {
    							ingeIndispDb.setIndOkOpsis("S");
    						} else if (sResult.equals("NOOK")) {
    							ingeIndispDb.setIndOkOpsis("N");
    						}
    						
    						//Analizar en la propiedad si tenemos que cambiar el motivo y si el idmotivo es correcto
    						if(	booOK && strFinal.indexOf(vecRetList.get(i).toString().concat("(NOOK)")) > 0){
    							sResult = strFinal.substring(strFinal.indexOf(vecRetList.get(i).toString().concat("(NOOK)"))+16, strFinal.indexOf(")", sPos));
    							sPos = strFinal.indexOf(")", sPos) + 1;
    							ingeIndispDb.setCodMotivoIndisp(CenOpeShared.getCodMotivoIndispOpeRee());
    							ingeIndispDb.setFlagCambioMotivo(true);
    						}
    						
    						// The row update joins the open transaction and is committed or rolled
    						// back together with the inserts, according to booProcessOK.
    						ingeIndispDb.update(conn);
							
							// With the history option on, the first history row for the id is
							// refreshed. It gets the row's times, the raw result text rather than
							// S or N, the node, nominal power, incident and escaped XML.
							if(CenOpeShared.getOpeActHistoricoEnvioIndisp()){
								Log.getInstance().trace("Insertamos en historico, esta activo");
								try{
								// The history search uses a where-clause text built from the
								// numeric row id.
								vList = CenopeIngeIndispHist.search(conn, "ID_INGE_INDISP = " + lid, "");
								Log.getInstance().trace("Se actualiza histórico ID_INGE_INDISP = "+lid);
								// If no history row exists, nothing is written; only the first row
								// found is updated.
								if(!vList.isEmpty()){
									indispHistDb = (CenopeIngeIndispHist) vList.get(0);
									
									indispHistDb.setFecHorIniTs(ingeIndispDb.getFecHorIniTs());
									Log.getInstance().trace("FEC_HOR_INI = "+ingeIndispDb.getFecHorIniTs());
									indispHistDb.setFecHorFinTs(ingeIndispDb.getFecHorFinTs());
									Log.getInstance().trace("FEC_HOR_FIN = "+ingeIndispDb.getFecHorFinTs());
									indispHistDb.setFecHorEnvioTs(ingeIndispDb.getFecHorEnvioTs());
									Log.getInstance().trace("FEC_HOR_ENVIO = "+ingeIndispDb.getFecHorEnvioTs());
									indispHistDb.setIndOkOpsis(sResult);
									Log.getInstance().trace("IND_OK_OPSIS = "+sResult);
									// A row with a segment id gets node, power and incident from
									// its segment's detail. Without one, node and power come from
									// the first detail found for the row's incident, and the
									// incident id is copied from the row itself.
									if (! ingeIndispDb.isNullIdIngeTramos()){
										Log.getInstance().trace("ID_INGE_TRAMOS no es nulo. No es mini-hidráulica.");
										indispHistDb.setIdIngeTramos(ingeIndispDb.getIdIngeTramos());
										ingeTramo = CenopeIngeTramos.read(conn,ingeIndispDb.getIdIngeTramos());
										if(ingeTramo != null){
											ingeDetalle = CenopeIngeDetalle.read(conn,ingeTramo.getIdIngeDetalle());
											if(ingeDetalle != null){
												indispHistDb.setCodNodoAsociado(ingeDetalle.getCodNodoAsociado());
												indispHistDb.setPotNominal(ingeDetalle.getPotNominal());
												indispHistDb.setIdIngeIncidencia(ingeDetalle.getIdIngeIncidencia());
											}
										}
									}else{
										Log.getInstance().trace("ID_INGE_TRAMOS es nulo. Es mini-hidráulica.");
										List listInGeDet = null;
										listInGeDet = CenopeIngeDetalle.search(conn,"ID_INGE_INCIDENCIA = "+ingeIndispDb.getIdIngeIncidencia(),"");
										if (!listInGeDet.isEmpty()) {			
											CenopeIngeDetalle pInGeDet = (CenopeIngeDetalle) listInGeDet.get(0);
											indispHistDb.setCodNodoAsociado(pInGeDet.getCodNodoAsociado());
											indispHistDb.setPotNominal(pInGeDet.getPotNominal());
										}
										indispHistDb.setIdIngeIncidencia(ingeIndispDb.getIdIngeIncidencia());
									}
									// The stored XML is the quote-escaped request text that was
									// given to the child process.
									indispHistDb.setXml(sXmlRequest.trim());
									Log.getInstance().trace("XML = "+sXmlRequest.trim());
									indispHistDb.update(conn);
								}
								}catch (SQLException e){
									Log.getInstance().trace("*** EXCEPCIÓN CONTROLADA (CenOpeIngeIndisp): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
								} catch (GcgcCorruptedRegisterException e) {
									Log.getInstance().trace("*** REGISTRO CORRUPTO (CenOpeIngeIndisp): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
								}
							}
    					
    					}
    				}
    			}

                // A non-zero exit code marks failure and replaces the reply text with a fixed
                // failure message. Standard error is read only at this point and written to the
                // error log line by line.
                if (p.waitFor() != 0) {
                	
                	logInstance.trace("[IndispSujeto] Sending NOK");
    				booProcessOK = false;
    				logInstance.trace("2. Fallo en el proceso. << booProcessOK = false >>");
                	strFinal = "Ocurrio un error en el envio, No se envio indisponibilidad";
    				logInstance.error(strFinal);
    				
    				aux = brErr.readLine();
                	while (aux!=null) {
    					// Error
    					logInstance.error(aux);
    					aux = brErr.readLine();
    				}
                }
                // exitValue repeats the test after waitFor has returned. When both blocks fire,
                // the first one has already drained standard error.
                if (p.exitValue() != 0) {
                	
                	booProcessOK = false;
                	logInstance.trace("3. Fallo en el proceso. << booProcessOK = false >>");
                	logInstance.trace("[IndispSujeto] Sending NOK: " + "EXITVALUE" + p.exitValue());
                	strFinal = "Ocurrio un error en el envio, No se envio indisponibilidad";
                aux = brErr.readLine();
                while (aux!=null) {
    					// Error
    				logInstance.error(aux);
                	aux = brErr.readLine();
    			}
                }
                // The returned text is the bracketed code list, a period and the reply, for
                // example '[C1, C2]. ' followed by the reply or the fixed failure message.
                strAuxx = vecRetList.toString() + ". " + strFinal;
                
    		} catch (Exception e) {
    			booProcessOK = false;
    			logInstance.trace("4. Fallo en el proceso. << booProcessOK = false >>");
    			e.printStackTrace();
    		} finally {
    			if (is != null){
    				is.close();
    			}
    			if (isErr != null){
    				isErr.close();
    			}
    			// The streams are closed and the process destroyed on every path, before the
    			// outcome is acted on.
    			if (p != null) {
    				p.destroy();
    			}
    			
    			// On success the inserts and status updates are committed together, and an OK line
    			// is written to the unavailability log. The result holds a single RetCode carrying
    			// strAuxx.
    			if (booProcessOK) {
    				if(conn != null){
						logInstance.trace("**** CONEXIÓN NO NULA, hacemos commit ****");
						conn.commit();
					} else {
						logInstance.trace("**** CONEXIÓN NULA ****");
					}
                    logInstance.trace("5. Proceso correcto. << booProcessOK = false >>");
                    booRet = true;

        	        // The log suffix passed to writeSentence is the send time's four-digit year.
        	        SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy");
        	        sSuffix = sDFormat.format(tsFecHorEnvio);

        	        sSentence = "[IndispSujeto]  Sending OK " + tsFecHorEnvio.toString();
        	        indispLog.writeSentence(sSentence, sSuffix, errorBundle);
        	        
        	     // Prepare result.
        	        CenOpeInGeIndispRetResultDOMImpl rsFinal = new CenOpeInGeIndispRetResultDOMImpl();
        			ICenOpeInGeIndispRetResult.RetCode  ret = new ICenOpeInGeIndispRetResult.RetCode();
        			ret.setRet(strAuxx);
        			rsFinal.addRetCode(ret);
        			rs = rsFinal;
    			} else {
    				logInstance.trace("6. Fallo en el proceso. << booProcessOK = false >>");
    				booRet = false;
                    SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy");
                    sSuffix = sDFormat.format(tsFecHorEnvio);

                    sSentence = "[IndispSujeto] " + strAuxx + " " + strError + " "+  tsFecHorEnvio.toString();

                    indispLog.writeSentence(sSentence, sSuffix, errorBundle);
                    // ErrorOnAction is used when either text is non-empty. After a caught
                    // exception both are usually empty, and the DecompressProblem message is used
                    // instead.
                    if(  (strAuxx != null && !strAuxx.equals(""))  || (strError != null && !strError.equals("")) ) {
                		String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString("ErrorOnAction"),  "[IndispSujeto] " + strAuxx + " " + strError );
                		throw( new BusinessRuleException( MESSAGE, -100 ));
                    }else{
                    	throw( new BusinessRuleException ( ((CenOpeResourceBundle)errorBundle).getString("DecompressProblem"), -100 ));
                    }
				} 
    		}
        
		} else if( _OUTPUT_FILE != null )
        {
                // In file mode a line holding '*' is appended after the register lines written in
                // the loop, opening the file in append mode.
                fwOutput = new FileWriter(_OUTPUT_FILE.getPath(), true);
                fwOutput.write("*\n");
                fwOutput.flush();
                fwOutput.close();

                // The file is transmitted only when IND_SEND is 1. Otherwise it stays where it was
                // written and the batch is still committed.
                if( lIndSend == 1 )
                {
                    SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy");
                    sSuffix = sDFormat.format(tsFecHorEnvio);

                    iErrorCode = CenOpeInGeIndispHelper.sendFile(header, _OUTPUT_FILE, strCodNodoAsociado);
                    // Codes 1, 2 and 3 copy the file under an error name ending in ERR_SERVER,
                    // ERR_LOGIN or ERR_WRITE, log the event and throw, so the inserts are rolled
                    // back. Any other code is logged as a successful send.
                    switch( iErrorCode )
                    {
                        case 1:
                            booRet = false;
                            sErrorFileName = CenOpeInGeIndispHelper.getErrorFileName(header, tsFecHorEnvio, lNumVersion, "ERR_SERVER");
                            // copyFile is given the request's path as both source and target
                            // directory, with the original file name and the error name.
                            CenOpeInGeIndispHelper.copyFile(insertIndispRq.getPath(), sFileName, insertIndispRq.getPath(), sErrorFileName);
                            sSentence = "[sendFile] " + _OUTPUT_FILE.getName() + " " + "_ERR_SERVER "+  tsFecHorEnvio.toString();
                            indispLog.writeSentence(sSentence, sSuffix, errorBundle);
                            throw( new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("FTPConexFailed"), -100 ));

                        case 2:
                            booRet = false;
                            sErrorFileName = CenOpeInGeIndispHelper.getErrorFileName(header, tsFecHorEnvio, lNumVersion, "ERR_LOGIN");
                            CenOpeInGeIndispHelper.copyFile(insertIndispRq.getPath(), sFileName, insertIndispRq.getPath(), sErrorFileName);
                            sSentence = "[sendFile] " + _OUTPUT_FILE.getName() + " " + "_ERR_LOGIN "+  tsFecHorEnvio.toString();
                            indispLog.writeSentence(sSentence, sSuffix, errorBundle);
                            throw( new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("FTPLoginFailed"), -100 ));

                        case 3:
                            booRet = false;
                            sErrorFileName = CenOpeInGeIndispHelper.getErrorFileName(header, tsFecHorEnvio, lNumVersion, "ERR_WRITE");
                            CenOpeInGeIndispHelper.copyFile(insertIndispRq.getPath(), sFileName, insertIndispRq.getPath(), sErrorFileName);
                            sSentence = "[sendFile] " + _OUTPUT_FILE.getName() + " " + "_ERR_WRITE "+  tsFecHorEnvio.toString();
                            indispLog.writeSentence(sSentence, sSuffix, errorBundle);
                            throw( new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("FTPWriteFailed"), -100 ));

                        default:
                            sSentence = "[sendFile] " + _OUTPUT_FILE.getName() + " " + "Sending OK "+  tsFecHorEnvio.toString();
                            indispLog.writeSentence(sSentence, sSuffix, errorBundle);
                            booRet = true;
                    }
        		}
			
			// The commit happens only after the file has been closed and, when sending is enabled,
			// sent without an error code.
			conn.commit();
            booRet = true;
            // Prepare result.
            rs = loadRetList(vecRetList);
		}

        return rs;
    }
   

   /**
    * This method updates data in the database
    *
    * @param    Request rq
    * @param    Connection conn
    * @param    ResourceBundle errorBundle
    * @param    log logInstance
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception GcgcCorruptedRegisterException;
    * @exception GcqsQuerySystemException;
    */
    private ResultDOMImpl modIndispAviso( Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException , GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
        // booRet keeps only the last register's modAviso result, so the commit below depends on
        // that one call. An empty list commits nothing and returns an empty code list.
        boolean booRet = false;
        int intSize = 0;
        int intCount = 0;


        Vector vecRetList = new Vector();
        ResultDOMImpl rs = new ResultDOMImpl();

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
        CenOpeInGeIndispAvisoRequestDOMImpl indispAvisoRq = (CenOpeInGeIndispAvisoRequestDOMImpl )rq;
        // Mandatory fields are validated before the loop. Data objects here are built from the
        // notice request's register type, not the insert type.
        indispAvisoRq.validateMandatoryFields();

        CenOpeInGeIndispData indisp = new CenOpeInGeIndispData();

        ICenOpeInGeIndispAvisoRequest.IndispList indAvisoList = indispAvisoRq.getIndispList();

        intSize = indAvisoList.getIndispRegCount();

        for (intCount = 0; intCount < intSize; intCount++)
        {
            ICenOpeInGeIndispAvisoRequest.IndispList.IndispReg indAvisoReg = new ICenOpeInGeIndispAvisoRequest.IndispList.IndispReg();
            indAvisoReg = indAvisoList.getIndispReg(intCount);

            //Crea el objeto data con los valores del registro del xml de entrada
            indisp = new CenOpeInGeIndispData( header, indAvisoReg);

            // Each register is applied through modAviso, and its code is returned whether or not
            // that call succeeded.
            booRet = CenOpeInGeIndispHelper.modAviso( header, indisp);

            vecRetList.addElement(indisp.getCodIndisp());
        }

        if(booRet)
        {
            conn.commit();
        }

        // Codes are returned in request order even when the commit was skipped; in that case
        // execute's rollback discards the changes.
        rs = loadRetList(vecRetList);
        return rs;
    }

   /**
    * This method returns the .OK and .NOOK files
    *
    * @param    Request rq
    * @param    Connection conn
    * @param    ResourceBundle errorBundle
    * @param    log logInstance
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception SecurityException;
    * @exception FileNotFoundException;
    * @exception IOException;
    * @exception GcqsQuerySystemException;
    */
    private ResultDOMImpl retFileMSG( Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException, SecurityException, FileNotFoundException, IOException, GcqsQuerySystemException
    {
        // Gathers the names of files accepted by an OK filter, and the names and contents of files
        // accepted by a NOOK filter, from the configured input directory. Both filters are built
        // with the same cut-off time.
        int intCount = 0;
        long lRefreshRate = 0;

        File[] filesFoundList = { null };
        File directory = null;

        String sPath = "";
        String sContents = "";
        String sBuffer = "";

        Vector vecDesc = new Vector();

        BufferedReader NOOKReader = null;

        Date filterDate = null;

        CenOpeInGeIndispRetFileFilter filterOK = null;
        CenOpeInGeIndispRetFileFilter filterNOOK = null;

        // The properties come from the same general operation file used for the web-service
        // launch.
        Properties props = PropertiesLoader.getInstance().getProperties( _sPropsClassName );

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);        
        CenOpeInGeIndispMSGRetResultDOMImpl rs = new CenOpeInGeIndispMSGRetResultDOMImpl();

        ICenOpeInGeIndispMSGRetResult.OKFileList OKList = new ICenOpeInGeIndispMSGRetResult.OKFileList();
        ICenOpeInGeIndispMSGRetResult.NOOKFileList NOOKList = new ICenOpeInGeIndispMSGRetResult.NOOKFileList();

        // refreshRate is in seconds: 300 puts the cut-off five minutes before the system time. A
        // missing or non-numeric value makes parseLong throw.
        lRefreshRate = Long.parseLong(props.getProperty("refreshRate"));

        // Path for the files is administrated.
        vecDesc = CenBdiTranslateFilesHelper.getInstance().translate( CenOpeConfParamHelper.getParamDescs(header, ID_MODULE, "DIR_ENTR") );
        // The first translated DIR_ENTR value is the directory searched.
        sPath = (String) vecDesc.elementAt(0);
  
        // Date of filter.
        filterDate = new Date( CenOpeComunHelper.getSystemDate(header).getTime() - ( lRefreshRate * 1000 ) );

        // Filters are created.
        filterOK = new CenOpeInGeIndispRetFileFilter( "OK", filterDate );
        // Both filters get the same cut-off date and differ only in the OK or NOOK text they are
        // built with.
        filterNOOK = new CenOpeInGeIndispRetFileFilter( "NOOK", filterDate );

        // Path of files.
        directory = new File( sPath );
        // An unreadable directory stops the call with NoAccessDirIndisp before any listing.
        if( !directory.canRead() )
            throw( new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("NoAccessDirIndisp"), -100 ) );

        char cLocalSep = File.separatorChar;

        // Reads .OK files
        filesFoundList = directory.listFiles( filterOK );

        for( intCount = 0; intCount < filesFoundList.length; intCount++ )
        {
            ICenOpeInGeIndispMSGRetResult.OKFileList.File OKFile = new ICenOpeInGeIndispMSGRetResult.OKFileList.File();
            // OK files contribute only their names.
            OKFile.setName(filesFoundList[intCount].getName());

            OKList.addFile(OKFile);
        }

        // Reads .NOOK files
        filesFoundList = directory.listFiles( filterNOOK );

        for( intCount = 0; intCount < filesFoundList.length; intCount++ )
        {
            ICenOpeInGeIndispMSGRetResult.NOOKFileList.File NOOKFile = new ICenOpeInGeIndispMSGRetResult.NOOKFileList.File();
            // Each NOOK file is opened by joining the directory path and the file name with the
            // platform separator.
            NOOKReader = new BufferedReader( new FileReader(sPath + cLocalSep + filesFoundList[intCount].getName()) );
            NOOKFile.setName(filesFoundList[intCount].getName());

            // Content of this file only
            sContents = "";
            // Lines are read while the reader reports ready, and each is followed by CR LF, so the
            // returned content uses those line ends on any platform. The do-while performs at
            // least one read per file.
            do
            {
                sBuffer = NOOKReader.readLine();
                sContents += (sBuffer + "\r\n");
            }
            while( NOOKReader.ready() );

            NOOKReader.close();
            NOOKFile.setContent(sContents);

            NOOKList.addFile( NOOKFile );
        }

        // Loads the result object
        rs.setOKFileList( OKList );
        rs.setNOOKFileList( NOOKList );

        return rs;
    }

   /**
    * This method returns the error files
    *
    * @param    Request rq
    * @param    Connection conn
    * @param    ResourceBundle errorBundle
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception GcqsQuerySystemException;
    * @exception Exception;
    */
    private ResultDOMImpl retErrorFiles( Request rq, Connection conn, ResourceBundle errorBundle)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException, SecurityException, FileNotFoundException, IOException, GcqsQuerySystemException, Exception
    {
    	// The request's data node drives a helper that returns candidate error file names. Only
    	// the names returned by selectValidFiles appear in the result, each as one FilesReg.
    	String[] sErrorFilesList = null;
        ArrayList asValidFiles = new ArrayList();
        int iNumFiles = 0;
        int iInd = 0;
        
        CenOpeInGeIndispRetErrorFilesINRequestDOMImpl errorFilesRq = (CenOpeInGeIndispRetErrorFilesINRequestDOMImpl)rq;
        errorFilesRq.validateMandatoryFields();

        CenOpeInGeIndispRetErrorFilesOUTResultDOMImpl filesRs = new CenOpeInGeIndispRetErrorFilesOUTResultDOMImpl();
        ICenOpeInGeIndispRetErrorFilesINRequest.NodoDatos datosRq = errorFilesRq.getNodoDatos();
        
        CenOpeInGeIndispRetErrorFileData errorFileData = 
            new CenOpeInGeIndispRetErrorFileData(datosRq, conn);

        // Obtain list of file names with error from directory.
        CenOpeInGeIndispHelper indispHelper = new CenOpeInGeIndispHelper();
    
        sErrorFilesList = CenOpeInGeIndispHelper.errorFilesList(errorFileData, errorBundle);
        
        ICenOpeInGeIndispRetErrorFilesOUTResult.FilesList lista = new
            ICenOpeInGeIndispRetErrorFilesOUTResult.FilesList();
        ICenOpeInGeIndispRetErrorFilesOUTResult.FilesList.FilesReg reg = null;
        
        asValidFiles = CenOpeInGeIndispHelper.selectValidFiles(sErrorFilesList, errorBundle);
        
        iNumFiles = asValidFiles.size();
        
        for (iInd = 0 ; iInd < iNumFiles ; iInd ++) {
            
            reg = new ICenOpeInGeIndispRetErrorFilesOUTResult.FilesList.FilesReg();
            reg.setName((String) asValidFiles.get(iInd));
            lista.addFilesReg(reg);
            
        }
        // Loads the result object
        filesRs.setFilesList(lista);
        
        return filesRs;
    }

   /**
    * This method returns the content of the error file.
    *
    * @param    Request rq
    * @param    Connection conn
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception GcqsQuerySystemException;
    * @exception Exception;
    */
    private ResultDOMImpl selectErrorFile( Request rq, Connection conn)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException, SecurityException, FileNotFoundException, IOException, GcqsQuerySystemException, Exception
    {
        String sContent = "";
        
        CenOpeInGeIndispSelErrorFilesINRequestDOMImpl errorFileRq = (CenOpeInGeIndispSelErrorFilesINRequestDOMImpl)rq;
        // Mandatory fields are validated before the data object built from the request's data node
        // is given to the helper.
        errorFileRq.validateMandatoryFields();

        CenOpeInGeIndispSelErrorFilesOUTResultDOMImpl fileRs = new CenOpeInGeIndispSelErrorFilesOUTResultDOMImpl();
        ICenOpeInGeIndispSelErrorFilesINRequest.NodoDatos datosRq = errorFileRq.getNodoDatos();
        
        CenOpeInGeIndispSelErrorFileData errorFileData = 
            new CenOpeInGeIndispSelErrorFileData(datosRq, conn);

        CenOpeInGeIndispHelper indispHelper = new CenOpeInGeIndispHelper();
        // getFileData returns the whole text of the selected file, which is placed in a single
        // ContentReg.
        sContent = indispHelper.getFileData(errorFileData);
        
        ICenOpeInGeIndispSelErrorFilesOUTResult.FileContent fileContent = new
            ICenOpeInGeIndispSelErrorFilesOUTResult.FileContent();
        ICenOpeInGeIndispSelErrorFilesOUTResult.FileContent.ContentReg reg = new
            ICenOpeInGeIndispSelErrorFilesOUTResult.FileContent.ContentReg();
        reg.setContenido(sContent);
        fileContent.setContentReg(reg);
        
        // Loads the result object
        fileRs.setFileContent(fileContent);
        
        return fileRs;    	
    }

   /**
    * This method returns the list of indispositions made in a time to the Web Portal.
    *
    * @param    Request rq
    * @param    Connection conn
    * @param    ResourceBundle errorBundle
    * @param    log logInstance
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception GcqsQuerySystemException;
    * @exception Exception;
    */
    private ResultDOMImpl interfaseSGMERExt( Request rq, Connection conn, ResourceBundle errorBundle, Log logInstance)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException, SecurityException, FileNotFoundException, IOException, GcqsQuerySystemException, Exception
    {
        // Builds the merged listing for the requested period. Unavailabilities and incidents are
        // fetched for the same start and end times and combined by generarListaIncidencias.
        ArrayList arrayIncidencias;
        ArrayList arrayIndisp = new ArrayList();
        
        String[] sErrorFilesList = null;
        ArrayList asValidFiles = new ArrayList();

        Timestamp tsFechaIni = null;
        Timestamp tsFechaFin = null;
        Timestamp tsFechaActual = null;
        int iNumFiles = 0;
        int iInd = 0;
        
        CenOpeInterfaseSGMERExtResultDOMImpl interfaseRs = null;

        CenOpeInterfaseSGMERRequestDOMImpl interfaseRq = (CenOpeInterfaseSGMERRequestDOMImpl)rq;
        interfaseRq.validateMandatoryFields();

        // Two headers are built: the generic one feeds the list queries, and the operation one is
        // used only to read the system date.
        CenRqHeaderData header = new CenRqHeaderData(rq, conn);
        CenOpeRqHeaderData headerOpe = new CenOpeRqHeaderData(rq, conn);

        // The request dates become timestamps with the same millisecond values.
        tsFechaIni = new Timestamp (interfaseRq.getFechaIni().getTime( ));
        tsFechaFin = new Timestamp (interfaseRq.getFechaFin().getTime( ));
        // The current time comes from CenOpeComunHelper.getSystemDate, the same source the insert
        // paths use. It is also passed to the incident query and to the associated-detail lookups
        // in the merge.
        tsFechaActual = new Timestamp(CenOpeComunHelper.getSystemDate(headerOpe).getTime());
        CenOpeInGeIndispHelper indispHelp = new CenOpeInGeIndispHelper();

        // Obtener las indisponibilidades.
        arrayIndisp = CenOpeInGeIndispHelper.getUnavailabilitiesListExt(header, tsFechaIni, tsFechaFin, errorBundle, logInstance);
        
        // Obtener las incidencias.
        arrayIncidencias = indispHelp.getListIncidencias(header, tsFechaIni, tsFechaFin, tsFechaActual);
        
        // Publicamos
        interfaseRs = generarListaIncidencias(conn, arrayIncidencias, arrayIndisp, tsFechaActual, rq.getUser());
            
        return interfaseRs;    	
    }
    
   /**
    * This method returns the list of indispositions made in a time to SIMMER.
    *
    * @param    CenRqHeaderData header
    * @param    Connection conn
    * @param    ResourceBundle errorBundle
    * @param    Timestamp tsFechaIni
    * @param    Timestamp tsFechaFin
    * @param    Timestamp tsFechaActual
    *
    * @exception InvalidResult;
    * @exception InvalidRequest;
    * @exception InvalidValueFormatException;
    * @exception MissingMandatoryFieldException
    * @exception SQLException;
    * @exception BusinessRuleException;
    * @exception GcqsQuerySystemException;
    * @exception Exception;
    */
    public CenOpeInterfaseSGMERExtResultDOMImpl interfaseSIMMER(CenRqHeaderData header, Connection conn, 
    	ResourceBundle errorBundle, Timestamp tsFechaIni, Timestamp tsFechaFin, Timestamp tsFechaActual)
    throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException,
    BusinessRuleException, SecurityException, FileNotFoundException, IOException, GcqsQuerySystemException, Exception
    {
        // Performs the same merge as interfaseSGMERExt, but the caller supplies the header and the
        // three times, and the user on the result comes from the header.
        ArrayList arrayIncidencias;
        ArrayList arrayIndisp = new ArrayList();
        CenOpeInterfaseSGMERExtResultDOMImpl interfaseRs = null;
        CenOpeInGeIndispHelper indispHelp = new CenOpeInGeIndispHelper();

        // The unavailability list must be fetched before the merge, because the merge marks
        // entries in it as noted and relies on those marks in its second pass.
        arrayIndisp = CenOpeInGeIndispHelper.getUnavailabilitiesListExt(header, tsFechaIni, tsFechaFin, errorBundle, logInstance);
        // Obtener las incidencias.
        arrayIncidencias = indispHelp.getListIncidencias(header, tsFechaIni, tsFechaFin, tsFechaActual);
        
        // Publicamos
        interfaseRs = generarListaIncidencias(conn, arrayIncidencias, arrayIndisp, tsFechaActual, header.getUser());
            
        return interfaseRs;    	
    }    
    
    public static void makeUnavailabilitiesListExt 
    	(ICenOpeInterfaseSGMERExtResult.Listado.Reg reg, CenOpeSGMERData data)
    	throws InvalidResult 
   	{
		// Dates in the data use the pattern yyyyMMddHH:mm:ss, that is, eight date digits followed
		// by hour:minute:second.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHH:mm:ss");
		// Each date gets its own ParsePosition because parse advances the position on success;
		// reusing one would start the second parse past the end. A value that does not match makes
		// parse return null, and getTime then throws.
		ParsePosition pos = new ParsePosition(0);
		ParsePosition pos1 = new ParsePosition(0);

		ICenOpeInterfaseSGMERExtResult.Listado.Reg.IndispReg refIndisp =
			new ICenOpeInterfaseSGMERExtResult.Listado.Reg.IndispReg();
	   
		// One IndispReg is built from the data's names, dates, notice flag, available power,
		// comment, segment id and code, and added under the given incident register.
		refIndisp.setDesCentral(data.getDesCentral()); 		// Nombre Central
		refIndisp.setDesGrupo(data.getDesGrupo());	  		// Nombre del grupo
		refIndisp.setFecHorIni(new Timestamp 
				(formatter.parse (data.getFechaIni(), pos).getTime()));	// Fecha inicial
		refIndisp.setFecHorFin(new Timestamp 
				(formatter.parse (data.getFechaFin(), pos1).getTime()));	// Fecha final
		refIndisp.setIndAviso(data.getIndAviso()); 			// Ind Aviso
		refIndisp.setPotDisponible(data.getPotDisponible());  	// Potencia disponible
		refIndisp.setDesComentario(data.getComentario()); 		// Comentario
		
		refIndisp.setIdTramo(data.getIdTramo());	// Id Tramo
		refIndisp.setCodIndisp(data.getCodIndisp());	// Codigo de la indisp de Opsis
		
		reg.addIndispReg(refIndisp);
   }    

    /* Genera la lista de indisponiblidades
    */
	   private CenOpeInterfaseSGMERExtResultDOMImpl generarListaIncidencias 
	  (Connection conn, ArrayList vDatos, ArrayList arrayIndisp, Timestamp tsFechaActual, User user)
	   throws InvalidResult, SQLException, 
	   CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException,
	   CenBusinessRuleException, ParseException
	   {

	   	// The listing is built in two passes. First each incident becomes a register and, through
	   	// aniadirDatoXml, collects and marks the unavailabilities of its segment. Then each
	   	// unavailability still unmarked is matched to its associated incident details and emitted
	   	// separately.
	   	CenOpeInterfaseSGMERExtResultDOMImpl refListado = new CenOpeInterfaseSGMERExtResultDOMImpl(); 	// Estructura para almacenar el listado
	   
	   		// Lista de incidencias
	   	ICenOpeInterfaseSGMERExtResult.Listado refLista = new ICenOpeInterfaseSGMERExtResult.Listado();
	   			// Linea de incidencia
	   	ICenOpeInterfaseSGMERExtResult.Listado.Reg refIncidencia = null;
	   			// Dato de incidencia
	   		CenOpeInGeRegIncidenciaData refInge = null;
	   		
	   		// The user is attached to the listing before any register is added.
	   		refListado.setUser(user);
	   		
	   		int iNumRegistros = 0;
	   		int iNumReg2 = 0;
	   		
	   		// A null incident list is treated as empty.
	   		if( vDatos != null ) iNumRegistros = vDatos.size();
	   		
	   		for( int i=0 ; i<iNumRegistros ; i++) {
	   			
	   			refInge = (CenOpeInGeRegIncidenciaData) vDatos.get(i);
		
	   			refIncidencia = new ICenOpeInterfaseSGMERExtResult.Listado.Reg();
	   			
	   			aniadirDatoXml(refIncidencia, refInge, arrayIndisp);
	   			
	   			refLista.addReg(refIncidencia);
	   			
	   		}
	   		
	   		// The counter is reused for the unavailability list, which is also treated as empty
	   		// when null.
	   		iNumRegistros = 0;
	   		
	   		if( arrayIndisp != null ) iNumRegistros = arrayIndisp.size();
	   		CenOpeInGeIndispHelper indispHelper = new CenOpeInGeIndispHelper ();
	   		
	   		CenOpeSGMERData sgmerData = null;
	   		
	   		for( int i=0 ; i<iNumRegistros ; i++) {
	   			
	   			sgmerData = (CenOpeSGMERData)arrayIndisp.get(i);
	   			
	   			// getAnotado returns 0 when no register from the first pass, or from an earlier
	   			// item of this pass, has taken this unavailability.
	   			if( sgmerData.getAnotado() == 0 ) { 	
	   				logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: No está anotado ");
	   				//Obtener las inge(el detalle) para cada indisponibilidad para buscar el tramo
	   				ArrayList alDatos = indispHelper.getInGeAssociated(sgmerData, conn, tsFechaActual);	
	   			
	   				refInge = null;
	   				iNumReg2 = 0;	   		
	   					   				
		    		if(alDatos != null) {
		    			iNumReg2 =alDatos.size();
		    		}
			    
		    		for( int ii=0 ; ii<iNumReg2 ; ii++ ) {
		    			
		    			refInge = (CenOpeInGeRegIncidenciaData) alDatos.get(ii);
		    			
		    			// Each associated detail yields two registers. The first uses segment '0'
		    			// and attaches no unavailabilities, because aniadirDatoXml only looks for
		    			// segments above 1; the second uses the real segment. The shared object's
		    			// segment is overwritten and restored in between, so these steps must keep
		    			// their order.
		    			if (refInge != null) { 	    			
		    				// 1 - se crea una incidencia con el tramo 0
		    				// 2 - se crea otra con el tramo correspondiente
		    				String sTramoAux = new String (refInge.getTramo());
		    				refInge.setTramo("0");
		        			// Se crea la primera
		    				refIncidencia = new ICenOpeInterfaseSGMERExtResult.Listado.Reg();
		    				aniadirDatoXml(refIncidencia, refInge, arrayIndisp);
		    				refLista.addReg(refIncidencia);
		    				
		    				// Se cera la otra
		    				refIncidencia = new ICenOpeInterfaseSGMERExtResult.Listado.Reg();
		    				refInge.setTramo(sTramoAux);
		    				// The real segment string must be numeric. Its row is read and merged
		    				// into a new data object by guardarRegistroExt before the register is
		    				// filled.
		    				CenopeIngeTramos refTramo =  CenopeIngeTramos.read (conn, Long.parseLong(sTramoAux));
		    				CenOpeInGeRegIncidenciaData refIngeTramo = indispHelper.guardarRegistroExt (refInge, refTramo);
		    				aniadirDatoXml(refIncidencia, refIngeTramo, arrayIndisp);
		    				refLista.addReg(refIncidencia);
		    			} //fin if
		    		} // fin for alDatos
		   		} // fin if anotado
		    	else {
		    		logInstance.info("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Ya está anotado ");
		    	}
	   			
	   		} // fin for arrayIndisp
	   		
	   		// Registers appear in the order added: all incidents first, then the pairs for
	   		// unmarked unavailabilities.
	   		refListado.setListado(refLista);
	   		return refListado;
	   	}    
    
    private void aniadirDatoXml 
    (ICenOpeInterfaseSGMERExtResult.Listado.Reg refIncidencia, CenOpeInGeRegIncidenciaData refInge, ArrayList arrayIndisp)
    throws InvalidResult
    {
		// Copies one incident's fields onto the register and then attaches the unavailabilities
		// whose segment matches.
		String sPotDisponible = "";
		String sEneIndisponible = "";	
		String sDecimal = ".";
		String sAux = "";
		
    	// Los decimales de potencia disponible y energia indisponible se truncan a uno.
		sPotDisponible = refInge.getPotDisponible();
		sEneIndisponible = refInge.getEneIndisponible();
		
		// Power and energy strings are truncated, not rounded, to one decimal digit: '12.345'
		// becomes '12.3' and '7' becomes '7.0'.
		int i = sPotDisponible.indexOf(sDecimal);
		int j = sEneIndisponible.indexOf(sDecimal);
		
		if( i == -1 ) sPotDisponible = sPotDisponible + ".0";
		else sPotDisponible = sPotDisponible.substring(0, i + 2);
		
		if( j == -1 ) sEneIndisponible = sEneIndisponible + ".0";
		else sEneIndisponible = sEneIndisponible.substring(0, j + 2);
   	
    	// Most fields are copied unchanged; only power and energy use the truncated strings
    	// computed above.
    	refIncidencia.setCodCentral(refInge.getCodCentral());	// CodCentral
   		refIncidencia.setCodGrupo(refInge.getCodGrupo());		// CodGrupo
   		refIncidencia.setCodTrabajo(refInge.getCodTrabajo());	// CodTrabajo
   		refIncidencia.setCodUsuSolicitud(refInge.getCodUsuSolicitud());	// CodUsuSolicitud
   		refIncidencia.setDesCentral(refInge.getDesCentral());	// DesCentral
   		refIncidencia.setDesEstado(refInge.getDesEstado());		// DesEstado
   		refIncidencia.setDesGrupo(refInge.getDesGrupo());		// DesGrupo
   		refIncidencia.setDescriptionCentralGrupo(refInge.getDesCentralGrupo());	// DescentralGrupo
   		refIncidencia.setDesMotivo(refInge.getDesMotivo());		// DesMotivo
   		refIncidencia.setDesTrabajo(refInge.getDesTrabajo());	// DesTrabajo
   		refIncidencia.setDetailOl(refInge.getDetailOl());		// DetailOl
   		refIncidencia.setEneIndisponible(sEneIndisponible);		// EneIndisponible
   		// Se utilizan las fechas originales de la indisponibilidad.
   		refIncidencia.setFecHorFin(refInge.getFecHorFin());					// FecHorFin
   		refIncidencia.setFecHorIni(refInge.getFecHorIni());					// FecHorIni
   		
   		refIncidencia.setFecHorSolicitud(refInge.getFecHorSolicitud());		// FecHorSolicitud
   		refIncidencia.setIdDetail(refInge.getIdDetail());					// IdDetail
   		refIncidencia.setIdEstado(refInge.getIdEstado());					// IdEstado
   		refIncidencia.setCodMotivo(refInge.getIdMotivo());						// IdMotivo
   		refIncidencia.setIdPrincipal(refInge.getIdPrincipal());				// IdPrincipal
   		refIncidencia.setIndAgrupacion(refInge.getIndAgrupacion());			// IndAgrupacion
   		refIncidencia.setNumIndisp(refInge.getNumIndisp());					// NumIndisp
   		refIncidencia.setPotDisponible(sPotDisponible);						// PotDisponible
   		refIncidencia.setPotIndisponible(refInge.getPotIndisponible());		// PotIndisponible
   		refIncidencia.setPotNominal(refInge.getPotNominal());				// PotNominal
   		refIncidencia.setPrincipalOl(refInge.getPrincipalOl());				// PrincipalOl
   		refIncidencia.setTipoTrabajo(refInge.getTipoTrabajo());				// TipoTrabajo
		refIncidencia.setEsTramo(refInge.getEsTramo());						// Es Tramo
		// The segment copied is whatever refInge holds at the call, which is '0' for the first
		// register of each pair built in generarListaIncidencias.
		refIncidencia.setTramo(refInge.getTramo());							// Tramo
		refIncidencia.setBitmapIndisp(refInge.getBitmapIndisp());			// Bitmap en formato texto
		
   		// Null optional values become empty strings, except IdCausa, which stays null or is boxed
   		// as a Long.
   		if (refInge.getCodModoFuncionam() == null) {
   			refIncidencia.setCodModoFuncionam("");		// BdiCodModoFuncionamiento
   			refIncidencia.setDesModoFuncionam("");		// BdiDesModoFuncionamiento
   		} else {
   			refIncidencia.setCodModoFuncionam(refInge.getCodModoFuncionam());		// BdiCodModoFuncionamiento
   			refIncidencia.setDesModoFuncionam(refInge.getDesModoFuncionam());		// BdiDesModoFuncionamiento
   		}
   		
   		if (refInge.getOrigen() == null) {
   			refIncidencia.setOrigen("");		// Origen
   		} else {
   			refIncidencia.setOrigen(refInge.getOrigen());		// Origen
   		}

   		if (refInge.getIdCausa() == null) {
   			refIncidencia.setIdCausa(null);		// IdCausa
   		} else {
   			refIncidencia.setIdCausa(new Long(refInge.getIdCausa()));		// IdCausa
   		}
   		
   		if (refInge.getCodigoCausa() == null) {
   			refIncidencia.setCodigoCausa("");		// CodigoCausa
   		} else {
   			refIncidencia.setCodigoCausa(refInge.getCodigoCausa());		// CodigoCausa
   		}

   		if (refInge.getDescripcionCausa() == null) {
   			refIncidencia.setDescripcionCausa("");		// DescripcionCausa
   		} else {
   			refIncidencia.setDescripcionCausa(refInge.getDescripcionCausa());		// DescripcionCausa
   		}

   		refIncidencia.setNumGrupos(refInge.getNumGrupos());
   		
   		// Obtenemos las indisponibilidades
   		CenOpeSGMERData sgmerData = null;
   		
   		long lIdTramo = 0;
   		// The segment must parse as a long, otherwise NumberFormatException propagates. Segments 0
   		// and 1 attach nothing.
   		lIdTramo = Long.parseLong(refInge.getTramo());
   		
   		// Every unavailability with the same segment id is marked noted and added here. A later
   		// incident with that segment receives the same entries again, while the second pass of
   		// generarListaIncidencias skips them.
   		if( ( lIdTramo > 1 ) && (arrayIndisp != null) ) {
   			for( int a=0 ; a<arrayIndisp.size() ; a++) {
   			
   				sgmerData = (CenOpeSGMERData) arrayIndisp.get(a);
   				
   				// Se marcan como anotadas las indisponibilidades del tramo
   				if( sgmerData.getIdTramo() == lIdTramo ) {
   					// The mark is set on the shared CenOpeSGMERData object, so the second pass of
   					// generarListaIncidencias sees it.
   					sgmerData.setAnotado();
   					makeUnavailabilitiesListExt(refIncidencia, sgmerData);
   				} else { 
   					sgmerData = null;
   				}
   			}
   		}   		
    }
    
    private static String escapeQuote(String s) {
        
        // Each double quote is replaced by a single quote. Both are one character long, so indices
        // found in s stay valid in the buffer. indexOf with -1 starts at index 0, for example
        // a="1" becomes a='1'.
        StringBuffer strAux = new StringBuffer (s);
        int j = s.indexOf('\"', -1);
        
        for(; j >= 0; j = s.indexOf('\"', j + 1)){
            strAux.replace(j, j + 1, "'");
        }
        return strAux.toString();

    }
    /*#################################
     * 
     * Inserta y trata una indisponibilidad que no va asociada a una Incidencia GI
     * o a una unidad hidráulica. La indisponibilidad se registra en la base de
     * datos y se envía por servicio web.
     ##################################*/
    private ResultDOMImpl insertIndispSinInge(Request rq, boolean booExculdeValidations, Connection conn, ResourceBundle errorBundle, Log logInstance)
    throws IOException, InvalidResult, InvalidRequest, MissingMandatoryFieldException, InvalidValueFormatException, SQLException, 
    BusinessRuleException, GcqsQuerySystemException
    {
        // Works like insertIndisp, but each register carries its node directly and no segment or
        // detail lookup is done. The checks run regardless of the exclude argument, and delivery
        // always goes through the child process unless the NGS check applies.
        ResultDOMImpl rs = new ResultDOMImpl();
    	CenOpeIndispSinIngeData indispData = null;
    	CenopeIngeDetalle ingeDetalle = new CenopeIngeDetalle();
        CenOpeIndispSinIngeData indisp = new CenOpeIndispSinIngeData();
		CenopeIngeIndispHist indispHistDb = null;
		CenopeIngeIndisp ingeIndispDb = new CenopeIngeIndisp();
		CenopeIngeTramos ingeTramo = null;
		CenOpeIndispLog indispLog = CenOpeIndispLog.getInstance();
		
        String sCodIndisp;
        String strCodNodoAsociado = null;
        String sFecHorEnvio;
        String sFecHorIni;
        String strAux = "" ;
        String strFinal = "";
        String sIdIndisp;
        String sFileName;
        String sSuffix;
        String sSentence;
        String[] cmdarray = null;
        String strJavaIndisp;
        String strHttpsProtocols;
        String strError="";
        String strExec ="";
        String strReturn = "";
        String aux = "";
        String strAuxx = "";
        String sResult = null;
        		
        boolean booRet = false;
        boolean endFind = false;
        boolean booProcessOK = true;
        boolean booOK = false;
        boolean booValFec;
        
        int intSize = 0;
        int sPos = 0;
        int intCount = 0;
        int iErrorIni, iErrorFin;
        int iResponseIni, iResponseFin;
        
        long lTimeMargin = 0;
        long lNumVersion = 0;
        long lIdInGeIndisp = 0;
        Long lid = null;
		
        Timestamp tsFecHorAct = null;
        Timestamp tsFecHorEnvio = null;
        
        Vector vecRetList = new Vector();
        Vector vecDesc = new Vector();
        Vector vecCodNodoAsociado = new Vector();
        Vector vecIdIndisp = new Vector();
        
        Date dFecHorAct = null;
        Process p = null;
        
        InputStream is = null;
		InputStream isErr = null;
		BufferedReader br = null;
		BufferedReader brErr = null;
		StringBuffer strOut = null;
		
		Log log = Log.getInstance();

		List vList = null;
		
		
        logInstance.trace("*** DEV - Comienza el envío de Indisponibilidad sin InGe asociada ***");
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        CenOpeIndispSinIngeRequestDOMImpl insertIndispRq = (CenOpeIndispSinIngeRequestDOMImpl)rq;
        // Mandatory fields are validated before any configuration or database read.
        insertIndispRq.validateMandatoryFields();
        
        ICenOpeIndispSinIngeRequest.IndispList insertIndispList = insertIndispRq.getIndispList();  

        intSize = insertIndispList.getIndispRegCount();
  	  	ICenOpeIndispSinIngeRequest.IndispList.IndispReg insertIndispReg = new ICenOpeIndispSinIngeRequest.IndispList.IndispReg();

         
        
        // MIN_VAL gives the margin in milliseconds that is added to the system time for the
        // end-date check, as in insertIndisp.
        vecDesc = CenOpeConfParamHelper.getParamDescs(header, ID_MODULE, "MIN_VAL");
        lTimeMargin = Long.parseLong((String)vecDesc.elementAt(0));
        vecDesc = CenOpeConfParamHelper.getParamDescs(header, ID_MODULE, "IND_SEND");

        dFecHorAct = new Date(CenOpeComunHelper.getSystemDate(header).getTime());
        tsFecHorEnvio = new Timestamp(dFecHorAct.getTime());
        dFecHorAct = new Date(CenOpeComunHelper.getSystemDate(header).getTime() + lTimeMargin);
        tsFecHorAct = new Timestamp(dFecHorAct.getTime());
        
        
        // The first register's node, converted to a string, is the batch node for version, name
        // and code generation. With an empty list it stays null.
        if( intSize > 0 ) {
           	insertIndispReg = insertIndispList.getIndispReg(0);
			indispData = new CenOpeIndispSinIngeData( header, insertIndispReg);
			
			strCodNodoAsociado = String.valueOf(insertIndispReg.getNodoAsociado());

			logInstance.trace(" Grupo indisponible (codNodoAsociado): "+strCodNodoAsociado);
        }
        sFecHorEnvio = DateTimeFormat.format(tsFecHorEnvio);
        
        // The version is keyed by the formatted send time and the batch node, as in insertIndisp.
        lNumVersion = CenOpeInGeIndispHelper.findNextVersion(header, sFecHorEnvio, strCodNodoAsociado);
        logInstance.trace(" Versión indisponibilidad: " + lNumVersion);
        
        // The identifier-style name is only traced; no file is opened on this path.
        sFileName = CenOpeInGeIndispHelper.getIDIndispName(header, tsFecHorEnvio, strCodNodoAsociado);
        logInstance.trace(" FileName indisponibilidad: " + sFileName);
        
        // Recorremos cada indisponibilidad enviada por el sujeto y la metemos en base de datos
        for (intCount = 0; intCount < intSize; intCount++)
        {
       		insertIndispReg = new ICenOpeIndispSinIngeRequest.IndispList.IndispReg();
            insertIndispReg = insertIndispList.getIndispReg(intCount);
            
            //Crea el objeto data con los valores del registro del xml de entrada
            indisp = new CenOpeIndispSinIngeData( header, insertIndispReg);
            
            if(insertIndispReg.getIndValFec() == 1){
            	booValFec = true;
            }
           else {
            	booValFec = false;
            }

            sFecHorIni = DateTimeFormat.format(indisp.getFecHorIniTs());
            
            // Each register's own node is collected for the child process, duplicates included.
            vecCodNodoAsociado.add(String.valueOf(insertIndispReg.getNodoAsociado()));

            // The end-date check runs whenever the register's IndValFec is 1, whatever the exclude
            // argument says. The end must be strictly after the system time plus margin.
            if(!indisp.getFecHorFinTs().after(tsFecHorAct) && booValFec){
               throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("EndDateBeforeActualDate"), -100 ));
            }
            
            indisp.setNumVersion(lNumVersion);
            indisp.setFecHorEnvioTs(tsFecHorEnvio);
            
            // New codes are generated from the register's own node, not the batch node.
            if(indisp.getCodIndisp().equals("") || indisp.getCodIndisp() == null) {
                sCodIndisp = CenOpeInGeIndispHelper.calcCodIndisp(header, tsFecHorEnvio, String.valueOf(insertIndispReg.getNodoAsociado()));
                indisp.setCodIndisp(sCodIndisp);
            }
            else {
                ingeIndispDb = CenOpeInGeIndispHelper.findCodIndisp(header, indisp.getCodIndisp());
                sCodIndisp = ingeIndispDb.getCodIndisp();
            }
            
            // The modification and overlap checks run for every register. Their failures throw
            // StateNotDefined and CantOverlapIndisposibleForGroup, as in insertIndisp.
            if( (CenOpeInGeIndispHelper.validateModifications(header, tsFecHorAct, ingeIndispDb, indisp, booValFec))) {
                    if(CenOpeInGeIndispHelper.findGroupOverlap( header, indisp.getFecHorIniTs(), indisp.getFecHorFinTs(), indisp.getCodIndisp(), ingeDetalle.getCodNodoAsociado())) {
                    	//Insertamos la indisponibilidad en cenope_inge_indisp
                        lIdInGeIndisp = CenOpeInGeIndispHelper.insertInGeIndisp(header, indisp);
                        logInstance.trace("Se ha insertado la Indisponibilidad con ID_INGE_INDISP = " + lIdInGeIndisp);
                        indisp.setIdIngeIndisp(lIdInGeIndisp);
                        
                        //Guardamos los datos para el envio por servicio web
                        sIdIndisp = new String(indisp.getCodIndisp());
                        // Codes and ids are added together, keeping the index alignment that the
                        // reply parsing relies on.
                        vecRetList.addElement(sIdIndisp);
                        vecIdIndisp.add(new Long (indisp.getIdIngeIndisp()));
                    }
                    else {
                        throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("CantOverlapIndisposibleForGroup"), -100 ));
                    }
            }
            else {
                 Object[] errores = {String.valueOf(insertIndispReg.getCodIngeEstadoInd())};
                 throw (new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("StateNotDefined", errores), -100 ));
            }
        }
        //Tras insertar las indisponibilidades que vienen en el XML, solo nos falta enviarlas a REE por ws
        
        String nodeNGS = String.valueOf(CenOpeShared.getNodeNGS());
        // This applies the same NGS diversion as insertIndisp: the batch is committed and the
        // codes returned without sending.
        if( CenOpeShared.getSegregacionNGSActiva() && CenOpeComunHelper.isNodoHanging(conn, nodeNGS, strCodNodoAsociado)) {
                        
        	rs = loadRetList( vecRetList );

            if (conn != null) {
            	conn.commit();
            }
        } else {            
        	Properties properties = new Properties(System.getProperties());
        	       	
            String strJavaHome = properties.getProperty("JAVA_HOME");
            if (strJavaHome == null) {
                // Stronger smarts needed?
                // Search relative to java.home?
                strJavaHome = properties.getProperty("java.home");
            }

            String strJavaClassPath = properties.getProperty("java.class.path");
            String strClassPath = "";
            Properties props_sec;
            String strFilePropClassPath;
            String strJavaProp;
            props_sec =PropertiesLoader.getInstance().getProperties(_OCEN_OPE_GENERAL_PROP);
            strFilePropClassPath = props_sec.getProperty(_CLASSPATH_SEND_INDISP_WS_PROP);
            log.trace("File_Properties = " + strFilePropClassPath);
            strJavaIndisp= props_sec.getProperty(_JAVA_INDISP);
            strJavaProp = props_sec.getProperty(_JAVA_PROP);
            strHttpsProtocols = props_sec.getProperty(HTTP_PROTOCOLS);
            StringBuffer strBClassPath = new StringBuffer();
           
            // Classpath assembly, separator choice and priority ordering below repeat those of
            // insertIndisp.
            BufferedReader reader = new BufferedReader(new FileReader(strFilePropClassPath));
            String linea =reader.readLine();
            while(linea!=null){
            	strBClassPath.append(linea);
            	linea = reader.readLine();
            }
            String strPathSeparator = "";
            if (strJavaClassPath != null) {
                if (":".equals(properties.getProperty("path.separator"))) {
                    strClassPath = strJavaClassPath + ":";
                    strPathSeparator = ":";
                } else {
                	strClassPath = strJavaClassPath + ";";
                	strPathSeparator = ";";
                	}
            }
            
            log.trace("java.class.path=[" + strClassPath + "]");
            log.trace("File_Properties path=[" + strBClassPath + "]");

            if ("S".equals(CenOpeShared.getEsiosPriorityFile()) ) {
            	strClassPath = strBClassPath.toString() + strPathSeparator + strClassPath;
            } else {
            	strClassPath = strClassPath + strBClassPath.toString();
            }

            log.trace("class.path=[" + strClassPath + "]");
            
            try {
            	
            	// The request text is quote-escaped before it becomes a command-line argument.
            	String sXmlRequest = escapeQuote(rq.toString());

            	Runtime env = Runtime.getRuntime();
            	
            	if (strJavaHome != null) {
            		strExec = strJavaHome +
            		properties.getProperty("file.separator") +
            		"bin" +
            		properties.getProperty("file.separator");

            	}
            	
            	// The launcher path is chosen the same way as in insertIndisp: java_indisp wins,
            	// otherwise home/bin/java or the plain name 'java'.
            	if (strJavaIndisp != null && !strJavaIndisp.equals("")){
            		strExec = strJavaIndisp;
            	}else{
            		strExec =  strExec + "java";
            	}
            	
            	log.trace("strExec = [" + strExec + "]");
            	
            	// With a non-empty java_prop the layout matches insertIndisp's, but ends with '1'.
            	// Without it, a nine-element array omits the JVM option and the id list, and the
            	// protocols option is not added.
            	if (strJavaProp != null && !strJavaProp.equals("")){
            		cmdarray = new String[11];
            		cmdarray[0] = strExec;
            		cmdarray[1] = strJavaProp;
            		cmdarray[2] = "-cp";
            		cmdarray[3] = strClassPath.trim();
            		// Only two main classes can be chosen on this path; no branch selects the
            		// older package's class.
            		if(CenOpeShared.getOpeIndispReeSendNew()){
            			cmdarray[4] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWSRee";
            			}
            		else if (CenOpeShared.getIndispIdOrdenTipoCadena()) {
            			cmdarray[4] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWS";
            		}
            		cmdarray[5] = vecCodNodoAsociado.toString();
                    cmdarray[6] = String.valueOf(lNumVersion);
                    cmdarray[7] = vecRetList.toString();
                    cmdarray[8] = sXmlRequest.trim();
                    cmdarray[9] = vecIdIndisp.toString();
                	cmdarray[10] = "1";    // porque es una indisp sin inge asociada

                  
                	// With getActIndispReeProtocols on, the array grows to twelve slots and the
                	// protocols value follows java_prop, as in insertIndisp.
                	if(CenOpeShared.getActIndispReeProtocols()){
                		cmdarray = new String[12];
                		cmdarray[0] = strExec;
                		cmdarray[1] = strJavaProp;
                		cmdarray[2] = strHttpsProtocols;
                		cmdarray[3] = "-cp";
                		cmdarray[4] = strClassPath.trim();
                		if(CenOpeShared.getOpeIndispReeSendNew()){
                			cmdarray[5] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWSRee";
                		}else if (CenOpeShared.getIndispIdOrdenTipoCadena()) {
                			cmdarray[5] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWS";
                	}
                		cmdarray[6] = vecCodNodoAsociado.toString();
                		cmdarray[7] = String.valueOf(lNumVersion);
                		cmdarray[8] = vecRetList.toString();
                		cmdarray[9] = sXmlRequest.trim();
                		cmdarray[10] = vecIdIndisp.toString();
                		cmdarray[11] = "1"; // porque es una indisp sin inge asociada
                	}
            	} else {
            		cmdarray = new String[9];                	
                	cmdarray[0] = strExec;
                	cmdarray[1] = "-cp";
                	cmdarray[2] = strClassPath.trim();
                	if(CenOpeShared.getOpeIndispReeSendNew()){
            			cmdarray[3] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWSRee";
            			}
            		else if (CenOpeShared.getIndispIdOrdenTipoCadena()) {
            			cmdarray[3] = "com.cydenex.ocen.operacion.indisp_ws_new.SendIndispByWS";
            		}
                	cmdarray[4] = vecCodNodoAsociado.toString();
                    cmdarray[5] = String.valueOf(lNumVersion);
                    cmdarray[6] = vecRetList.toString();
                	cmdarray[7] = sXmlRequest.trim();
                	cmdarray[8] = "1"; // porque es una indisp sin inge asociada
            	}
            	
            	if(cmdarray != null){
            		for (int i = 0; i < cmdarray.length; i++) {
            			log.trace("cmdarray " + i + " [" + cmdarray[i] + "]");
            		}
            	}
            	
            	//Ejecución del envío por servicio web
            	p = env.exec(cmdarray);

            	is = p.getInputStream();
            	isErr = p.getErrorStream();
                br = new BufferedReader(new InputStreamReader(is));
                brErr = new BufferedReader(new InputStreamReader(isErr));
                strOut = new StringBuffer();
                // Standard output is read fully and joined without line breaks before the marker
                // search, as in insertIndisp.
                aux = br.readLine();
                
            	//Muestra en el log la respuesta del REE
                while (aux!=null) {
                	logInstance.info(aux);
                	strOut.append(aux);
                	aux = br.readLine();
                }
                
                logInstance.trace("Hasta aquí el proceso va bien. << booProcessOK = true >>");
               
                strReturn = strOut.toString();
                // Error marker and reply marker extraction follow insertIndisp exactly, setting
                // strError and strFinal.
                iErrorIni = strReturn.indexOf(_ERROR_MASK);
    		
    			// Ha habido error ?
    			if (iErrorIni > -1) {
    				booProcessOK = false;
    				logInstance.trace("1. Fallo en el proceso. << booProcessOK = false >>");
    				iErrorFin = strReturn.indexOf(_ERROR_MASK,  iErrorIni + _ERROR_MASK.length());
    				// Recogemos el mensaje de error
    				if(iErrorFin > -1) {
    					strError = strReturn.substring(iErrorIni + _ERROR_MASK.length(), iErrorFin);
    				}
    			}
    			
    			iResponseIni = strReturn.indexOf(_RESPONSE_REE);
    			// Ha encontrado el string RESPONSE_REE
    			if (iResponseIni > -1) {
    				iResponseFin = strReturn.indexOf(_RESPONSE_REE,  iResponseIni + _RESPONSE_REE.length());
    				// Recogemos el mensaje de respuesta
    				if(iResponseFin > -1) {
    					strAux = strReturn.substring(iResponseIni + _RESPONSE_REE.length(), iResponseFin);
    				}
    			}   			
    			for (int i = 0; i < strAux.length() && !endFind; i++) {
    				if (strAux.charAt(i) == ':') {
    					strFinal = strAux.substring(i+1, strAux.length());
    					endFind = true;
    				}
    			}
    			Log.getInstance().trace("MENSAJE DE RESPUESTA: " + strFinal);
    			
    			// Actualizamos el registro que corresponde en la tabla CENOPE_INGE_INDISP
    			if(strFinal != null && strFinal!= null){
    				for (int i = 0; i < vecRetList.size(); i++ ){
    					if(strFinal.indexOf(vecRetList.get(i).toString()) > 0 ) {
    						// Results are matched as in insertIndisp: only codes found at an index
    						// above zero count, each result is cut up to the next ')' at or after
    						// sPos, and sPos then moves forward.
    						sResult = strFinal.substring(strFinal.indexOf(vecRetList.get(i).toString())+16, strFinal.indexOf(")", sPos));
    						sPos = strFinal.indexOf(")", sPos) + 1;
    						if (sResult.equals("OK")) {//La indisponibilidad ha sido aceptada
    							booOK = true;
    						} else {//La indisponibilidad ha sido denegada
    							booOK = false;
    						}
    						
    						// The index shared by vecRetList and vecIdIndisp selects the row id to
    						// update.
    						lid = (Long) vecIdIndisp.get(i);
    						
    						ingeIndispDb = CenopeIngeIndisp.read(conn, lid);
    						if (sResult.equals("OK")) {//Guardamos el IND_OK_OPSIS a Si
    							ingeIndispDb.setIndOkOpsis("S");
    						} else if (sResult.equals("NOOK")) {//Guardamos el IND_OK_OPSIS a No
    							ingeIndispDb.setIndOkOpsis("N");
    						}
    								   						
    						//Analizar en la propiedad si tenemos que cambiar el motivo y si el idmotivo es correcto
    						if(	booOK && strFinal.indexOf(vecRetList.get(i).toString().concat("(NOOK)")) > 0){
    							// If an accepted code also appears with '(NOOK)', the motive code
    							// and change flag are set from CenOpeShared.
    							sResult = strFinal.substring(strFinal.indexOf(vecRetList.get(i).toString().concat("(NOOK)"))+16, strFinal.indexOf(")", sPos));
    							sPos = strFinal.indexOf(")", sPos) + 1;
    							ingeIndispDb.setCodMotivoIndisp(CenOpeShared.getCodMotivoIndispOpeRee());
    							ingeIndispDb.setFlagCambioMotivo(true);
    						}    						
    						ingeIndispDb.update(conn);//Actualizamos la indisponibilidad enviada en cenope_inge_indisp
														
							//Comprobamos si queremos rellenar el histórico de las indisponibilidades enviadas
							if(CenOpeShared.getOpeActHistoricoEnvioIndisp()){
								logInstance.trace("Insertamos en historico, esta activo");
								try{
									//Se obtiene la indisponibilidad de la table HIST
									vList = CenopeIngeIndispHist.search(conn, "ID_INGE_INDISP = " + lid, "");
									logInstance.trace("DEV - Buscamos en histórico para ID_INGE_INDISP = "+lid);
									// Only the first history row found for the id is updated, and
									// nothing is written when none exists.
									if(!vList.isEmpty()){
										indispHistDb = (CenopeIngeIndispHist) vList.get(0);

										//Actualizamos los campos necesarios (los datos que no varian no son necesarios actualizar)
										indispHistDb.setFecHorIniTs(ingeIndispDb.getFecHorIniTs());
										indispHistDb.setFecHorFinTs(ingeIndispDb.getFecHorFinTs());
										indispHistDb.setFecHorEnvioTs(ingeIndispDb.getFecHorEnvioTs());									
										indispHistDb.setIndOkOpsis(sResult);										
										// The history row gets the request's batch node and the
										// external marker 2. Nominal power, incident and segment
										// are set to null because these unavailabilities have no
										// segment or incident.
										indispHistDb.setCodNodoAsociado(strCodNodoAsociado);
								
										indispHistDb.setNullPotNominal();
										indispHistDb.setNullIdIngeIncidencia();
										indispHistDb.setNullIdIngeTramos();
										indispHistDb.setXml(sXmlRequest.trim());												
										indispHistDb.setExterna(2);									
										indispHistDb.update(conn);
										logInstance.trace("Acabamos de hacer el UPDATE.");
									}//fin if
								}catch (SQLException e){
									logInstance.trace("*** EXCEPCIÓN CONTROLADA (CenOpeIngeIndisp): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
								} catch (GcgcCorruptedRegisterException e) {
									logInstance.trace("*** REGISTRO CORRUPTO (CenOpeIngeIndisp): Error al actualizar en la tabla CENOPE_INGE_INDISP_HIST, el envío de la indisponibilidad sigue... ***");
								}
							}//fin if envío Indisp 
    					}
    				}//fin for envío Indisp
    			} //fin if strFinal

                // Exit code handling, the returned text and the commit-or-throw decision in
                // finally are the same as in insertIndisp.
                if (p.waitFor() != 0) {
                	
                	logInstance.trace("[IndispSujeto] Sending NOK");
    				booProcessOK = false;
    				logInstance.trace("2. Fallo en el proceso. << booProcessOK = false >>");
                	strFinal = "Ocurrio un error en el envio, No se envio indisponibilidad";
    				logInstance.error(strFinal);
    				
    				aux = brErr.readLine();
                	while (aux!=null) {
    					// Error
    					logInstance.error(aux);
    					aux = brErr.readLine();
    				}
                }
                
                if (p.exitValue() != 0) {
                	
                	booProcessOK = false;
                	logInstance.trace("3. Fallo en el proceso. << booProcessOK = false >>");
                	logInstance.trace("[IndispSujeto] Sending NOK: " + "EXITVALUE" + p.exitValue());
                	strFinal = "Ocurrio un error en el envio, No se envio indisponibilidad";
                aux = brErr.readLine();
                while (aux!=null) {
    					// Error
    				logInstance.error(aux);
                	aux = brErr.readLine();
    			}
                }
                strAuxx = vecRetList.toString() + ". " + strFinal;
                
    		} catch (Exception e) {
    			// A caught exception only clears booProcessOK, so the finally block throws the
    			// business rule error.
    			booProcessOK = false;
    			logInstance.trace("4. Fallo en el proceso. << booProcessOK = false >>");
    			e.printStackTrace();
    		} finally {
    			
    			if (is != null){
    				is.close();
    			}
    			if (isErr != null){
    				isErr.close();
    			}
    			if (p != null) {
    				p.destroy();
    			}
    			
    			//Se actualizan los datos en base de datos y se termina el método.
    			if (booProcessOK) {
    				// Success commits the inserts and status updates together. Failure throws from
    				// the finally block, so execute rolls them back.
    				if(conn != null){
						logInstance.trace("**** CONEXIÓN NO NULA, hacemos commit ****");
						conn.commit();
					} else {
						logInstance.trace("**** CONEXIÓN NULA ****");
					}
                    logInstance.trace("5. Proceso correcto. << booProcessOK = false >>");
                    booRet = true;
                    
        	        SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy");
        	        sSuffix = sDFormat.format(tsFecHorEnvio);
        	        sSentence = "[IndispSujeto]  Sending OK " + tsFecHorEnvio.toString();
        	        indispLog.writeSentence(sSentence, sSuffix, errorBundle);
        	        
        	     // Prepare result.
        	        CenOpeIndispSinIngeRetResultDOMImpl rsFinal = new CenOpeIndispSinIngeRetResultDOMImpl();
        			ICenOpeIndispSinIngeRetResult.RetCode  ret = new ICenOpeIndispSinIngeRetResult.RetCode();
        			ret.setRet(strAuxx);
        			rsFinal.addRetCode(ret);
        			// The result holds one RetCode with the bracketed code list followed by the
        			// reply text.
        			rs = rsFinal;
        			
    			} else {//Se termina el método por error.
    				logInstance.trace("6. Fallo en el proceso. << booProcessOK = false >>");
    				booRet = false;
                    
                    SimpleDateFormat sDFormat = new SimpleDateFormat("yyyy");
                    sSuffix = sDFormat.format(tsFecHorEnvio);
                    sSentence = "[IndispSujeto] " + strAuxx + " " + strError + " "+  tsFecHorEnvio.toString();
                    indispLog.writeSentence(sSentence, sSuffix, errorBundle);
                    
                    // ErrorOnAction carries both texts when either is non-empty; otherwise the
                    // DecompressProblem message is thrown.
                    if(  (strAuxx != null && !strAuxx.equals(""))  || (strError != null && !strError.equals("")) ) {
                		String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString("ErrorOnAction"),  "[IndispSujeto] " + strAuxx + " " + strError );
                		throw( new BusinessRuleException( MESSAGE, -100 ));
                    }else{
                    	throw( new BusinessRuleException ( ((CenOpeResourceBundle)errorBundle).getString("DecompressProblem"), -100 ));
                    }
				} 
    		}//fin finally
		}//fin else - Se ha enviado vía servicio web la indisp si se ha podido
		
        // Both branches above replace rs on success, and failure throws before reaching this
        // return.
        return rs;
    }
}

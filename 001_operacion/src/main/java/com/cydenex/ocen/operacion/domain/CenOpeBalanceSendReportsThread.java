/*
 * Emails balance reports as PDF attachments as a single background work item. run calls
 * executeSendReports, which takes a pooled connection, copies each report's id and date from the
 * request into two parallel arrays, and passes them to sendBalanceReports. That method builds TO,
 * CC and BCC address lists, either from email groups given in the request or from stored sending
 * rows for each report, and calls balanceSendReport once per mail. balanceSendReport adds the
 * signature, picks the sender, reuses a stored PDF or renders one through xml2PDF, and sends it.
 * The REQUEST field is set first and read by the later steps; the interrupt flag is checked
 * between reports; _strError and _booAliveThread hold the outcome for callers.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoGruposDet;
import com.cydenex.ocen.operacion.helper.CenOpeSynchronizedToken;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepSignature;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepValidation;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportMail;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportSegas;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceReportSending;
import com.cydenex.ocen.operacion.servlets.CenOpeBalanceSendReportsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeBalanceSendReportsRequest;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.BASE64Helper;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.internet.AddressException;

import org.w3c.dom.Document;

/**
 * Meant to run once: construct it with the request, call run, then poll getAliveThread and read
 * getError. A stop request through setInterrupted is only noticed at the start of each report, so
 * the report in progress always finishes first.
 */
public class CenOpeBalanceSendReportsThread implements IWork 
{
	/**
	 * Constructor. 
	 * 
	 * @param request	Petición con los informes a enviar.
	 * @param bundle	Bundle de mensajes de error. 
	 */
	public CenOpeBalanceSendReportsThread( Request request, ResourceBundle bundle )
	{
		this._request 	 	= request;
		this._bundle 		 	= bundle;
		// Starts as true, so a caller that polls before run has begun sees the work as still
		// pending; run's finally block sets it to false.
		this._booAliveThread 	= true;
		this._bInterrupted 	= false;
		// Stays empty unless a CenBusinessRuleException reaches run, so an empty value once the
		// work has ended means no business error was recorded.
		_strError 							   	   		= "";
	}
	
	public String toString()
	{	
		return ObjectAnalyzer.toString( this, false, true );	
	}

	public void run( )
	{
		try
		{
			_logInstance.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Iniciada la ejecución del thread CenOpeBalanceSendReportsThread ] " );
			// executeSendReports turns its own known failures into CenBusinessRuleException, which
			// is the only type caught here; any other runtime exception leaves run after the
			// finally block has marked the work ended.
			executeSendReports( _request, _bundle );
		}
		catch ( CenBusinessRuleException ex )
		{	
			_strError = ex.getMessage();
		}		
		finally
		{
			// Cleared in finally, so pollers see the work end whether the reports were sent or an
			// exception was thrown.
			_booAliveThread = false;
			_logInstance.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Finalizada la ejecución del thread CenOpeBalanceSendReportsThread ] " );
		}
	}
	
	/**
	 * Libera el thread.
	 */
	public void release()
	{
	}

	/**
	 * Informa si es un thread daemon o no.
	 * 
	 * @return false		No es un thread daemon. 	
	 */
	public boolean isDaemon()
	{
		return( false );
	}

	/**
	 * Asigna si el thread está o no interrumpido.
	 *
	 * @param bInterrupted		Informa si está interrumpido o no. 
	 */
	public void setInterrupted ( boolean bInterrupted )
	{
		// The flag latches: once it is true, a later call with false is ignored, so a stop request
		// cannot be undone before the loop sees it.
		if( _bInterrupted == false ) 
		{
			_bInterrupted = bInterrupted;
		}
	}
	
	/**
	 * Informa si el thread está o no interrumpido.
	 * 
	 * @return true			Está interrumpido
	 */
	private boolean isInterrupted ( )
	{
		return( _bInterrupted );
	}

	/**
	 * Devuelve el mensaje de error.
	 * 
	 * @return String			Mensaje de error.
	 */
	public String getError()
	{
		// Read this after getAliveThread returns false; until then it may still be the empty
		// string set at construction.
		return( _strError );
	}
	
	/**
	 * Devuelve si el thread sigue vivo.
	 * 
	 * @return boolean        Thread vivo.
	 */	
	public boolean getAliveThread()
	{
		return ( _booAliveThread );
	}

	/**
	 * Envía los informes indicados en la petición.
	 * 
	 * @param request           Mensaje de solicitud.
	 * @param bundle            Propiedades del mensaje.
	 * @throws CenBusinessRuleException
	 */
	private void executeSendReports( Request request, ResourceBundle bundle ) throws CenBusinessRuleException
	{

		/**
		 * receptáculo de datos del request
		 */
		REQUEST = ( CenOpeBalanceSendReportsRequestDOMImpl ) ( request );
		// REQUEST is kept in a field because sendBalanceReports reads the email group counts and
		// ids from it, and balanceSendReport reads the mail user data from it. The cast requires
		// the request to be the DOM implementation.
		ICenOpeBalanceSendReportsRequest.Global global = null;
		ICenOpeBalanceSendReportsRequest.Global.Report report = null;		

		// Parallel arrays: index i holds report i's id and date. A null report entry leaves the
		// defaults at its index, which are id 0 and a null date.
		long[] lReportId = null;	
		Timestamp[] lReportDate = null;
		/**
		 * conexion a la base de datos
		 */
		Connection conn = null;
		/**
		 * Receptáculo de datos de la conexión (Datos de usuario)
		 */
		CenRqHeaderData header = null;
		
		try 
		{
			_logInstance.trace( "CenOpeBalanceSendReportsThread: init executeSendReports()" );
			// One pooled connection under the dbcenope profile serves every query for every
			// report. It is tagged with the class name and returned to the pool in the finally
			// block.
			conn = isf.db.Pool.getInstance().getConnection( DB_PROFILE, this.getClass().getName() );
			// The header carries the connection, the user and the error bundle, and every later
			// method reaches the database and its messages through it.
			header = new CenRqHeaderData( request, conn );
			header.setErrBundle( bundle );
			global = REQUEST.getGlobal();
			int REPORT_COUNT = global.getReportCount();
			lReportId = new long[REPORT_COUNT];
			lReportDate = new Timestamp[REPORT_COUNT];
			for( int i=0; i < REPORT_COUNT; i++ )
			{
				_logInstance.trace( "CenOpeBalanceSendReportsThread: for executeSendReports()" );
				report = global.getReport(i);
				if( report != null )
				{
					lReportId[ i ]   = report.getIdReport();
					// The request date is copied as a Timestamp through its millisecond value,
					// because later SQL date strings and file name formatting take a Timestamp.
					lReportDate[ i ] = new Timestamp( report.getDateReport().getTime() );
				}
			}
			// All reports go through one call. An exception from any report ends the batch, and
			// reports before it stay sent.
			sendBalanceReports( lReportId, lReportDate, header );
		} 
		catch( CenBusinessRuleException ex ) 
		{
			ex.printStackTrace();
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]" );
			// Rewrapped with the general code -100. The error description is used both as the key
			// and as the message.
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );							
		}
        catch( BusinessRuleException exe ) 
        {
            exe.printStackTrace();
            _logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exe.toString() + "]" );
            throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, exe.getErrorDescription(), exe.getErrorDescription() );                            
        }
		catch( InvalidRequest e ) 
        {
	        String KEY = "InvalidXMLFormat";
			// The bundle message is filled with 0 (_INPUT) to mark the inbound XML as the invalid
			// side; the InvalidResult case below passes 1 (_OUTPUT).
			String MESSAGE = String_helper.format( bundle.getString(KEY), new Integer(_INPUT) );
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, KEY, MESSAGE );                          
        }
		catch( InvalidResult e ) 
        {
	          String KEY = "InvalidXMLFormat";
				String MESSAGE = String_helper.format( bundle.getString(KEY), new Integer(_OUTPUT) );
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, KEY, MESSAGE );                          
        }				
		finally 
		{
			try 
			{
				// Rolled back before the connection is freed, so it goes back to the pool with no
				// pending work from this thread.
				conn.rollback();		
				isf.db.Pool.getInstance().freeConnection( DB_PROFILE, this.getClass().getName(), conn );			
			}
			catch ( SQLException e )
			{
				_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format( bundle.getString(KEY), e.getMessage() );
				// An exception thrown here replaces any exception already leaving the try block,
				// so the caller sees only the database error.
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, KEY, MESSAGE );
			}
		}		
	}
	
	/**
	 * Obtiene los destinatarios de cada informe y lo envía.
	 * 
	 * @param aReportId
	 * @param aReportDate
	 * @param header
	 * @throws CenBusinessRuleException 
	 * @throws InvalidResult 
	 * @throws InvalidRequest 
	 */
	private void sendBalanceReports( long[] aReportId, Timestamp[] aReportDate, CenRqHeaderData header ) throws CenBusinessRuleException, InvalidRequest, InvalidResult
	{		
		long lIdReport 				  	  = 0;		
		Timestamp tsReportDate 		  	  = null;		
		long lIdEmailGroup 			  	  = 0;		
		long lEmailGroupCount 		  	  = 0;		
		long lEmailGroupCCCount 	  	  = 0;		
		long lEmailGroupBCCCount      	  = 0;		
		CenopeBalanceReportSegas pReport  = null;
		CenopeBalanceReportSending pSending = null;		
		CenopeBalanceReportMail pMail 	  = null;
		List listEmails             	  = new ArrayList();
		List listEmailsCC           	  = new ArrayList();
		List listEmailsBCC          	  = new ArrayList();
		List lList                        = null;
		List lAux                         = null;
		StringBuffer strSubject           = null;
		StringBuffer strBody 			  = null;
		String strWhere                   = null;
		// The three counts are read once from the request and set the mode for every report. If
		// all are zero, recipients come from stored sending rows; otherwise they come from the
		// email groups in the request.
		lEmailGroupCount 	  			  = REQUEST.getGlobal().getEmailGroupCount();
		lEmailGroupCCCount 	  			  = REQUEST.getGlobal().getEmailGroupCCCount();
		lEmailGroupBCCCount   			  = REQUEST.getGlobal().getEmailGroupBCCCount();
		_logInstance.trace( "CenOpeBalanceSendReportsThread: init sendBalanceReports()" );
		_logInstance.trace( "CenOpeBalanceSendReportsThread: lEmailGroupCount:" + lEmailGroupCount );
		_logInstance.trace( "CenOpeBalanceSendReportsThread: lEmailGroupCCCount:" + lEmailGroupCCCount );
		_logInstance.trace( "CenOpeBalanceSendReportsThread: lEmailGroupBCCCount:" + lEmailGroupBCCCount );	
	    int SIZE_REPORTS = aReportId.length;
	    for(int i=0; i < SIZE_REPORTS; i++ )
		{
	    	_logInstance.trace( "CenOpeBalanceSendReportsThread: for sendBalanceReports()" );
			// The lists are new for each report, so addresses never carry over from the previous
			// report.
			listEmails    = new ArrayList();
			listEmailsCC  = new ArrayList();
			listEmailsBCC = new ArrayList();
			lIdReport 	  = aReportId[i];				
			tsReportDate  = aReportDate[i];
			try 
			{
				// Checked once per report before any query. The InterruptedException is mapped to
				// ErrorWhileExecutingMethod in the catch below, which ends the loop.
				if( isInterrupted() )
				{
					CenOpeSynchronizedToken.throwInterruptedException();
				}
				// Stored-configuration mode: the recipients, subject and body all come from the
				// database rows of this report.
				if(  lEmailGroupCount         == 0 && 
					 lEmailGroupCCCount       == 0 &&
				 	 lEmailGroupBCCCount      == 0 )
				{
					_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() if 0" );
					listEmails    = new ArrayList();
					listEmailsCC  = new ArrayList();
					listEmailsBCC = new ArrayList();
					lIdReport = aReportId[i];
					tsReportDate  = aReportDate[i];
					strWhere = "ID_REPORT = " + lIdReport;
					// Each CenopeBalanceReportSending row for the report is a separate mail with
					// its own recipients, subject and body; three rows produce three emails with
					// the same attachment source.
					lList = CenopeBalanceReportSending.search( header.getConn(), strWhere, "" );
					_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() 1" );
					if ( !lList.isEmpty() )
					{	
						_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() 2" );
						int j = 0;
						for( j=0; j < lList.size(); j++ )
						{
							_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() 3" );
							// The lists are renewed for each sending row, so one row's recipients
							// never leak into the next mail.
							listEmails    = new ArrayList();
							listEmailsCC  = new ArrayList();
							listEmailsBCC = new ArrayList();
							pSending = ( CenopeBalanceReportSending ) lList.get(j);
							// TO_TYPE chooses the target list: TO rows fill listEmails, CC rows
							// fill listEmailsCC and CCO rows fill listEmailsBCC. Each row names a
							// group that getsEmailList expands, and an address found in two groups
							// is added twice.
							strWhere = "ID_SENDING = " + pSending.getIdSending()+ " AND TO_TYPE = '" + _STR_TO +"'";
							lAux = CenopeBalanceReportMail.search( header.getConn(), strWhere, "" );
							if ( !lAux.isEmpty() )
							{						
								_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() 4" );
								int k = 0;
								for( k=0; k < lAux.size(); k++ )
								{
									pMail = ( CenopeBalanceReportMail ) lAux.get(k);
									lIdEmailGroup =  pMail.getIdCorreoGrupo();
									List listAux = getsEmailList( lIdEmailGroup, header );
									int h = 0;
									for( h=0; h < listAux.size(); h++ )
									{
										listEmails.add( listAux.get( h ) );
									}
								}
							}
							strWhere = "ID_SENDING = " + pSending.getIdSending() + " AND TO_TYPE = '" + _STR_CC + "'";		
							lAux = CenopeBalanceReportMail.search( header.getConn(), strWhere, "" );
							if ( !lAux.isEmpty() )
							{						
								_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() 5" );
								int k = 0;
								for( k=0; k < lAux.size(); k++ )
								{
									pMail = ( CenopeBalanceReportMail ) lAux.get(k);
									lIdEmailGroup =  pMail.getIdCorreoGrupo();
									List listAux = getsEmailList( lIdEmailGroup, header );
									int h = 0;
									for( h=0; h < listAux.size(); h++ )
									{
										listEmailsCC.add( listAux.get( h ) );
									}
								}
							}
							strWhere = "ID_SENDING = " + pSending.getIdSending() + " AND TO_TYPE = '" + _STR_CCO + "'";
							lAux = CenopeBalanceReportMail.search( header.getConn(), strWhere, "" );
							if ( !lAux.isEmpty() )
							{						
								_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() 6" );
								int k = 0;
								for( k=0; k < lAux.size(); k++ )
								{
									pMail = ( CenopeBalanceReportMail ) lAux.get(k);
									lIdEmailGroup =  pMail.getIdCorreoGrupo();
									List listAux = getsEmailList( lIdEmailGroup, header );
									int h = 0;
									for( h=0; h < listAux.size(); h++ )
									{
										listEmailsBCC.add( listAux.get( h ) );
									}
								}
							}	
							strSubject = new StringBuffer();
							// A null subject falls back to "BOP Report". balanceSendReport may
							// still add a date suffix to it.
							if( !pSending.isNullSubject() )
							{
								strSubject.append( pSending.getSubject() );
							}
							else
							{
								strSubject.append( _STR_MAIL_SUBJECT );
							}
							strBody = new StringBuffer();
							// A null body becomes empty; the signature may still be appended
							// later.
							if( !pSending.isNullBodyMail() )
							{
								strBody.append( pSending.getBodyMail() );
							}
							else
							{
								strBody.append( "" );
							}
							// New subject and body buffers are made for each sending, because
							// balanceSendReport appends the signature and date suffixes to them
							// directly.
							balanceSendReport( lIdReport, listEmails, listEmailsCC, listEmailsBCC, tsReportDate, strSubject, strBody, header );
						}
					}					
				}
				else 
				{
					// Request-groups mode: the report row is read first, and only when it exists
					// are recipients, subject and body built from it.
					_logInstance.trace( "CenOpeBalanceSendReportsThread: sendBalanceReports() else" );
					pReport = CenopeBalanceReportSegas.read( header.getConn(), lIdReport );
					if( pReport != null )
					{
						if ( lEmailGroupCount > 0 )
						{
							int j = 0;
							for( j=0; j < lEmailGroupCount; j++ )
							{
								// The same request groups are used for every report in the batch,
								// so each report goes to the same addresses.
								lIdEmailGroup = REQUEST.getGlobal().getEmailGroup(j);
								List listAux = getsEmailList( lIdEmailGroup, header );
								int h = 0;
								for( h=0; h < listAux.size(); h++ )
								{
									listEmails.add( listAux.get( h ) );
								}
							}
						}
						if ( lEmailGroupCCCount > 0 )
						{
							int j = 0;
							for( j=0; j < lEmailGroupCCCount; j++ )
							{
								lIdEmailGroup = REQUEST.getGlobal().getEmailGroupCC(j);
								List listAux = getsEmailList( lIdEmailGroup, header );
								int h = 0;
								for( h=0; h < listAux.size(); h++ )
								{
									listEmailsCC.add( listAux.get( h ) );
								}
							}
						}
						if ( lEmailGroupBCCCount > 0 )
						{
							int j = 0;
							for( j=0; j < lEmailGroupBCCCount; j++ )
							{
								lIdEmailGroup = REQUEST.getGlobal().getEmailGroupBCC(j);
								List listAux = getsEmailList( lIdEmailGroup, header );
								int h = 0;
								for( h=0; h < listAux.size(); h++ )
								{
									listEmailsBCC.add( listAux.get( h ) );
								}
							}
						}
						// Runs only when no count is positive. Given the outer test, that means at
						// least one count is negative; the report's own group then replaces
						// listEmails.
						if( lEmailGroupBCCCount <= 0 && lEmailGroupCCCount <= 0 &&  lEmailGroupCount <= 0)
						{
							lIdEmailGroup = pReport.getIdGroupEmail();
							listEmails = getsEmailList( lIdEmailGroup, header );
						}		
						strSubject = new StringBuffer();
						// Same subject fallback as in the stored mode, but taken from the report
						// row.
						if( ! pReport.isNullSubjectEmail() )
						{
							strSubject.append( pReport.getSubjectEmail() );
						}
						else
						{
							strSubject.append( _STR_MAIL_SUBJECT ); 
						}
						strBody = new StringBuffer();
						if( !pReport.isNullBodyEmail() )
						{
							strBody.append( pReport.getBodyEmail() );
						}
						else
						{
							strBody.append( "" );
						}							
					}					
					
					// One mail per report in this mode, with the addresses merged from all the
					// request groups.
					balanceSendReport( lIdReport, listEmails, listEmailsCC, listEmailsBCC, tsReportDate, strSubject, strBody, header );
				}
			}
			catch( BusinessRuleException e )
			{
	            e.printStackTrace();
	            _logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
	            throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, e.getErrorDescription(), e.getErrorDescription() );    
			}
			catch( SQLException e )
			{
				_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );				
			}		
			catch( InterruptedException e )
			{
				_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Interrumpida la ejecución del thread CenOpeBalanceSendReportsThread [" + e.toString() +  "]" );
				String KEY = "ErrorWhileExecutingMethod";
				String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
				throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod", MESSAGE );				
			}
		} 
	}
	
	/**
     * Genera el PDF del informe si no está guardado y lo envía por correo.
     * 
     * @param lIdReport
     * @param listEmails
     * @param listEmailsCC
     * @param listEmailsBCC
     * @param tsReportDate
     * @param strSubject
     * @param strBody
     * @param header
     * @throws CenBusinessRuleException
     */
    private void balanceSendReport( long lIdReport, List listEmails, List listEmailsCC, List listEmailsBCC, Timestamp tsReportDate, StringBuffer strSubject, StringBuffer strBody, CenRqHeaderData header ) throws CenBusinessRuleException
    {    		
    	String strSignature 				 =		null;
    	String strFrom              		 =      null;
        String strObservation       		 =      "";
        String strCodDocum          		 =      null;
        Timestamp tsFileNameDate    		 =      null;
        StringBuffer ls_aux         		 =      null;
        StringBuffer strFileName    		 =      null;
        ByteArrayOutputStream out   		 =      null;
        Document document           		 =      null;
        CenopeBalanceRepSignature pSignature =      null;
        CenbdtCorreoElectronico pFrom		 =		null;
        boolean bIsNull					     = true;
        CenRqHeaderData headerBDI 			 =		null;    
        ResourceBundle errorBundleBDI 		 =		null;    
        // The mail properties are loaded on each call. They supply the SMTP host, the default
        // sender and the optional shared login.
        Properties props 					=  PropertiesLoader.getInstance().getProperties(_STR_PROPERTIES_MAIL); 
		String strHost 						= props.getProperty(_STR_SERVER_MAIL);
		_logInstance.trace( "CenOpeBalanceSendReportsThread: init balanceSendReport()" );
		StringBuffer strQuery				 = new StringBuffer();
		StringBuffer strCadena				 = null;
		//USUARIO CORREO
		boolean bActivate = false;
		String strPasswordUserEmailDeco = "";
		String strUserIdEmail =  "";
		String strPasswordUserEmail =  "";		
		String strUserLoginNameEmail =  "";
		//CLASES PARA GENERAR EL PDF
		headerBDI =	new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry() );
		//PROPIEDADES DE ERRORES PARA GENERAR EL PDF
		errorBundleBDI = ResourceBundle.getBundle( 	_szBundleClassNameBDI,
											new Locale( headerBDI.getLanguage().getLanguageCode(),
																headerBDI.getCountry().getCountryCode() ) );
		// A second header, with the BDI error bundle in the user's language and country, is passed
		// only to the getDOMReport builders. Errors raised in this method use header's own bundle.
		headerBDI.setErrBundle( errorBundleBDI );		
    	try       	
    	{
    		// Builds the signature filter as ID_REPORT=<id> AND USER_ID=<user>, for example
    		// ID_REPORT=3 AND USER_ID=42.
    		strQuery.append("ID_REPORT=");
    		strQuery.append(lIdReport);
    		strQuery.append(" AND USER_ID=");  
    		// When the shared flag is set, the signature, sender and SMTP login all come from the
    		// user in request report entry 0 (_INPUT used as an index), not from the session user.
    		bActivate = CenOpeShared.getOpeActivateBopReportSendMails();
    		if(bActivate)
    		{
        		strUserIdEmail  =  REQUEST.getGlobal().getReport( CenOpeBalanceSendReportsThread._INPUT ).getIdUser();
        		strUserLoginNameEmail  =  REQUEST.getGlobal().getReport( CenOpeBalanceSendReportsThread._INPUT ).getLoginName();
        		strPasswordUserEmail  =  REQUEST.getGlobal().getReport( CenOpeBalanceSendReportsThread._INPUT ).getPasswordEmailUser();
        		// The password arrives BASE64-encoded and is decoded only for SMTP authentication
        		// in the send step below.
        		strPasswordUserEmailDeco = BASE64Helper.decode(strPasswordUserEmail);        		
        		// Long.valueOf throws NumberFormatException for a non-numeric id, which ends up in
        		// the final catch as ErrorWhileOperatingDatabase.
        		strQuery.append(Long.valueOf(strUserIdEmail));
    		}
    		else
    		{
    			strQuery.append(header.getUser().getId());	
    		}
    		List lSignature = CenopeBalanceRepSignature.search( header.getConn(), strQuery.toString(), null);
    		int SIZE_SIGNATURE = lSignature.size();
    		// The signature is used only when exactly one row matches; zero or several rows leave
    		// the body unsigned.
    		if(SIZE_SIGNATURE==1)
    		{
    			pSignature = ( CenopeBalanceRepSignature ) lSignature.get(0);
    			if(pSignature!=null)
    			{
    				strSignature = pSignature.getSignature();
    				if(strSignature!=null)
    				{
    					// "@@" marca los saltos de línea de la firma
    					for( int lIndex = strSignature.indexOf("@@"); lIndex > 0; lIndex = strSignature.indexOf("@@") )
    					{
    						// Each pass replaces the first "@@" with a newline, so "Ana@@Ops"
    						// becomes "Ana\nOps". Because the loop needs lIndex > 0, a "@@" at
    						// position 0 stops all further replacement.
    						ls_aux = new StringBuffer("");
    						ls_aux.append( strSignature.substring( 0, lIndex ) );
    						ls_aux.append("\n");
    						ls_aux.append( strSignature.substring( lIndex+2, strSignature.length() ) );
    						strSignature = ls_aux.toString();
    					}   
    					// Appended to the caller's body buffer after a newline, so the caller's
    					// StringBuffer changes as well.
    					strBody.append("\n");
    					strBody.append(strSignature);
    				}
    			}
    		}
    		//OBTIENE EL REMITENTE    		
    		strQuery = new StringBuffer();
    		// Sender lookup: the email row whose COD_USUARIO equals the LOGIN_NAME of the chosen
    		// user id in GCSS_USER.
    		strQuery.append("COD_USUARIO=(SELECT LOGIN_NAME FROM GCSS_USER WHERE USER_ID=");
    		if(bActivate)
    		{
    			strQuery.append(strUserIdEmail);
    		}
    		else
    		{
    			strQuery.append(header.getUser().getId());
    		}
    		strQuery.append(")");    
    		List lMailUser = CenbdtCorreoElectronico.search( header.getConn(), strQuery.toString(), null);
    		int SIZE_MAIL_USER = lMailUser.size();
    		// Only a single matching row sets the sender. With zero or several rows, the default
    		// from the properties is used.
    		if(SIZE_MAIL_USER==1)
    		{
    			pFrom = ( CenbdtCorreoElectronico )lMailUser.get(0);
    			if(pFrom!=null)
    			{
    				strFrom = pFrom.getDireccionCorreo();
    			}
    		}
           //REMITENTE POR DEFECTO 
    		if( strFrom == null )
	        {	        	
	        	strFrom = props.getProperty( _STR_MAIL_FROM );
	        }
    		// Total recipients across TO, CC and BCC. With zero, no report branch below matches,
    		// so no PDF is built and no file name is set.
    		int SIZE_EMAILS =   listEmails.size() +
							    listEmailsCC.size()  +
							    listEmailsBCC.size();
    		_logInstance.trace( "CenOpeBalanceSendReportsThread: SIZE_EMAILS:" + SIZE_EMAILS );
    		// Finds the validation row by report id and the exact report timestamp, formatted to
    		// the second with the yyyy-mm-dd hh24:mi:ss mask.
    		strCadena = new StringBuffer("");
    		strCadena.append("ID_REPORT = ");
    		strCadena.append(lIdReport);
    		strCadena.append(" AND TS_VALIDATION = TO_DATE('");
    		strCadena.append( SQLLanguageHelper.simpleDateToFullString( tsReportDate ) );
    		strCadena.append( "','yyyy-mm-dd hh24:mi:ss')" );
    		List list = CenopeBalanceRepValidation.search( header.getConn(), strCadena.toString(), null);
    		int SIZE 	= list.size();
    		if(SIZE>0)
    		{
    			CampoBinarioOracle pCB          = new CampoBinarioOracle();
    			out = new ByteArrayOutputStream();
    			// Reads the stored REPORT_BLOB into out. bIsNull takes the helper's result, and a
    			// true value makes the branches below render a fresh PDF. Without a validation
    			// row, bIsNull stays true.
    			bIsNull = pCB.obtenerCampoBinarioIsNull( out, header.getConn(), _TABLE_NAME, _FIELD_DOCUMENT,  strCadena.toString());
    		}	  		
    		// Report ids 1 to 10 each choose a DOM builder, a template code and a file name
    		// pattern. Any other id matches no branch.
    		if(		SIZE_EMAILS > 0	&& 
    				lIdReport==_FEED_GAS_REPORT 
    		)
    		{	
    			if(bIsNull)
        		{
    				// Only the feed gas and upstream reports include validation observations in
    				// their DOM.
    				strObservation = getsReportObservations( lIdReport, tsReportDate, header );
    				document = CenOpeBpSegasReportFeedGas.getDOMReport( tsReportDate, lIdReport, strObservation, headerBDI );
	                strCodDocum = "SEGAS_REPORT_FEED_GAS";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                // This file name uses tsReportDate shifted by moveDate(0,0,1,0,0,0), not the
                // report date itself like the other branches.
                tsFileNameDate = CenBdiDateFunctionsHelper.moveDate( tsReportDate, 0, 0, 1, 0, 0, 0 );
                strFileName = new StringBuffer("");
                // yyMMdd gives six digits, which are followed by " FG-DP-Al.pdf".
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMMdd");
                strFileName.append( formatter.format( tsFileNameDate ) );
                strFileName.append( " FG-DP-Al.pdf" );
    		}
    		else if( 	SIZE_EMAILS > 0	&&
    					lIdReport==_TOLLERS_BOP_REPORT
    		)
    		{                
    			if(bIsNull)
        		{
    				// The Tollers BOP builder takes no observations, only the date, id and BDI
    				// header.
    				document = CenOpeBpSegasReportTollersBop.getDOMReport( tsReportDate, lIdReport, headerBDI );
                    strCodDocum = "SEGAS_REPORT_TOLLERBOP";
                    out = xml2PDF(document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMMdd");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append( " Tollers BOP.pdf" );
    		}
    		else if( 	SIZE_EMAILS > 0 &&
    					lIdReport==_BOP_MANAGEMENT_REPORT
    		)
    		{                
    			if(bIsNull)
        		{
    				document = CenOpeBpSegasReportBopManagement.getDOMReport( tsReportDate, lIdReport, headerBDI );
                    strCodDocum = "SEGAS_REPORT_BOPMANAG";
                    out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMMdd");
                strFileName.append( formatter.format(tsReportDate) );
                strFileName.append(" BOP Management Report.pdf");
                // A space and the yyMMdd date are added to the caller's subject, so "BOP Report"
                // becomes "BOP Report " followed by six digits.
                strSubject.append(" ");
                strSubject.append(formatter.format(tsReportDate));
    		}
    		else if( 	SIZE_EMAILS > 0 &&
    					lIdReport==_BOP_MANAGEMENT_II
    		)
    		{                
    			if(bIsNull)
        		{
    				// Passes _BOP_MANAGEMENT_REPORT (3) as the builder id, so report 10 uses
    				// report 3's data with its own template.
    				document = CenOpeBpSegasReportBopManagement.getDOMReport( tsReportDate, _BOP_MANAGEMENT_REPORT, headerBDI );
                    strCodDocum = "SEGAS_REPORT_MANAG_II";
                    out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMMdd");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append(" BOP Management Report II.pdf");
                strSubject.append(" ");
                strSubject.append(formatter.format(tsReportDate));
    		}          
            else if( 	SIZE_EMAILS > 0	&& 
            			lIdReport==_QUALITY_AND_QUANTITY_REPORT
            )
            {                                
            	if(bIsNull)
                {
            		document = CenOpeBpSegasReportQuantity.getDOMReport( tsReportDate, lIdReport, headerBDI);             
	                strCodDocum = "SEGAS_REPORT_QUANTITY";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                // yyMM gives a month-level name of four digits, followed by the certificate
                // suffix.
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMM");
                strFileName.append(formatter.format( tsReportDate ) );
                strFileName.append(" Certificate of Quantity and Quality.pdf");
            }
            else if( 	SIZE_EMAILS > 0	&&
            			lIdReport==_TAO_BI_WEEKLY_REPORT 
            )
            {
            	if(bIsNull)
                {
            		// The biweekly summary is also named by year and month only.
            		document = CenOpeBpSegasReportByWeeklySummary.getDOMReport( tsReportDate, lIdReport, headerBDI);
	                strCodDocum = "SEGAS_REPORT_BYWEEKLY";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMM");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append(" TAI Biweekly Summary.pdf");
            }
            else if( 	SIZE_EMAILS > 0	&&
            			lIdReport==_TAO_MONTHLY_REPORT 
            )
            {                                
            	if(bIsNull)
                {
            		document = CenOpeBpSegasReportMonthlySummary.getDOMReport( tsReportDate, lIdReport, headerBDI);
	                strCodDocum = "SEGAS_REPORT_MONTHLY";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMM");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append(" TAI Monthly Summary.pdf");
            }
            else if( 	SIZE_EMAILS > 0 &&
            			lIdReport==_ACTUAL_OUTPUT_REPORT
            )
            {                                        
            	if(bIsNull)
                {
            		// The actual output PDF is also named with yyMM, followed by " TAO.pdf".
            		document = CenOpeBpSegasReportActualOutput.getDOMReport( tsReportDate, lIdReport, headerBDI);
	                strCodDocum = "SEGAS_REPORT_ACTUAL";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMM");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append(" TAO.pdf");
            }
            else if( 	SIZE_EMAILS > 0	&&
            			lIdReport==_SHAREHOLDERS_REPORT
            )
            {                                                        
            	if(bIsNull)
                {
            		// The shareholders file is named by day with yyMMdd.
            		document = CenOpeBpSegasReportShareholders.getDOMReport( tsReportDate, lIdReport, headerBDI);
	                strCodDocum = "SEGAS_REPORT_SHAREHOLD";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMMdd");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append(" Shareholders.pdf");
            }
            else if( 	SIZE_EMAILS > 0	&&
            			lIdReport==_UPSTREAM_REPORT
            )
            {                                                        
            	if(bIsNull)
                {
            		// As with the feed gas report, observations come from the validation row for
            		// the same id and timestamp.
            		strObservation = getsReportObservations( lIdReport, tsReportDate, header );
            		document = CenOpeBpSegasReportUpstream.getDOMReport( tsReportDate, lIdReport, strObservation, headerBDI );
	                strCodDocum = "SEGAS_REPORT_UPSTREAM";
	                out = xml2PDF( document, strCodDocum, header );
        		}
                strFileName = new StringBuffer("");
                SimpleDateFormat formatter = new SimpleDateFormat ("yyMMdd");
                strFileName.append( formatter.format( tsReportDate ) );
                strFileName.append(" Upstream.pdf");
            }    
            // A mail is sent only when out holds a PDF, either read from the stored blob or just
            // rendered.
            if( out != null )
            {
            	if( !bActivate )
                {
            		// If mailauth equals TRUE, ignoring case, the configured mailuser and mailpwd
            		// are sent as a three-element array of flag, user and password; otherwise the
            		// mail goes without credentials.
            		String lsAutentication = props.getProperty("mailauth");
            		_logInstance.trace( "envio BOP QZ" );
            		if (lsAutentication != null && lsAutentication.toUpperCase().equals("TRUE")) 
            		{
            			_logInstance.trace( "strFrom:" + strFrom );
            			String[] aAutenticacion = { lsAutentication ,
            										props.getProperty("mailuser"),
            										props.getProperty("mailpwd") };
            			 CenOpeReportHelper.sendMail( strHost, listEmails, listEmailsCC, listEmailsBCC, strFrom, strSubject.toString(), strBody.toString(), out, strFileName.toString(), aAutenticacion );
            		}
            		else
            		{       
            			_logInstance.trace( "envio BOP QZ3" );
            			CenOpeReportHelper.sendMail( strHost, listEmails, listEmailsCC, listEmailsBCC, strFrom, strSubject.toString(), strBody.toString(), out, strFileName.toString() );
            		}
                }
                else
                {       
                	// Per-user mode always authenticates, using the login name and decoded
                	// password from request entry 0.
                	String[] aAutenticacion = { "TRUE" , strUserLoginNameEmail ,strPasswordUserEmailDeco };
                	CenOpeReportHelper.sendMail( strHost, listEmails, listEmailsCC, listEmailsBCC, strFrom, strSubject.toString(), strBody.toString(), out, strFileName.toString(), aAutenticacion );
                }
            }
    	}            
        catch( SendFailedException  exSend )
        {
        	_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exSend.toString() + "]" );
        	String KEY = "ErrorSendReportBopMails";
			String message = String_helper.format( header.getErrBundle().getString( KEY ), exSend.getMessage() );
			// The exception text is added again after the formatted bundle message.
			message += " " +  exSend.getMessage();
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, message );
        }
		catch( AddressException exAdd )
		{
			// AddressException gets its own key, so a malformed address can be told apart from
			// other send failures.
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exAdd.toString() + "]" );
			String KEY = "ErrorAddressSendReportBopMails";
			String message = String_helper.format( header.getErrBundle().getString( KEY ), exAdd.getMessage() );
			message += " " +  exAdd.getMessage();
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, KEY, message );
		}
		catch( MessagingException ex )
		{
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]" );
			String KEY = "ErrorSendReportBopMails";
			String message = String_helper.format( header.getErrBundle().getString( KEY ), ex.getMessage() );
			message += " " +  ex.getMessage();
			// Unlike the other mail errors, this passes the raw exception text rather than the
			// formatted message.
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorSendReportBopMails", ex.getMessage() );
		}
		catch( Exception e )
		{
			// Every other failure, including NumberFormatException and errors from the DOM
			// builders, is reported as ErrorWhileOperatingDatabase.
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );				
		}		
    }

    /**
     * Devuelve las observaciones de validación del informe en la fecha dada.
     * 
     * @param lReportId
     * @param tsFecHorRef
     * @param header
     * @return
     * @throws CenBusinessRuleException
     */
    private static String getsReportObservations( long lReportId, Timestamp tsFecHorRef, CenRqHeaderData header ) throws CenBusinessRuleException
    {
    	String strObservations  = null;
    	StringBuffer strQuery   = null;
    	CenopeBalanceRepValidation pRepVal = null; 
    	int lIndex = -1;
    	StringBuffer ls_aux = new StringBuffer();
    	// Same lookup as in balanceSendReport: report id plus the exact timestamp formatted to the
    	// second.
    	strQuery = new StringBuffer("");
    	strQuery.append("ID_REPORT = ");
    	strQuery.append(lReportId);
    	strQuery.append(" AND TS_VALIDATION = TO_DATE('");
    	strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
    	strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
    	try
    	{
    		// Only the first matching row is used, and its description becomes the observations.
    		List list = CenopeBalanceRepValidation.search( header.getConn(), strQuery.toString(), "" );
    		int SIZE = list.size();
    		if(SIZE>0)
    		{
    			pRepVal = ( CenopeBalanceRepValidation ) list.get(0);
    			if(pRepVal!=null)
    			{
    				strObservations = pRepVal.getDescription();
    				if(strObservations!=null)
    				{
	    				// Same "@@"-to-newline replacement as for the signature; "@@" at position
	    				// 0 ends the loop.
	    				for( lIndex = strObservations.indexOf("@@"); lIndex > 0; lIndex = strObservations.indexOf("@@") )
	    				{
	    					ls_aux = new StringBuffer("");
	    					ls_aux.append( strObservations.substring( 0, lIndex ) );
	    					ls_aux.append("\n");
	    					ls_aux.append( strObservations.substring( lIndex+2, strObservations.length() ) );
	    					strObservations = ls_aux.toString();
	    				}    					
    				}
    			}
    		} 
    		// Returns null when there is no row or the description is null, and that value is
    		// passed to the DOM builder.
    		return strObservations;
    	}
		catch( SQLException e )
		{
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );				
		}    		
    }

	/**
	 * Devuelve la lista de correos electrónicos
	 * de un grupo.
	 * 
	 * @param lIdEmailGroup     
	 * @param header           	Header de petición.
	 * @return					Lista con los correos.
	 * @throws CenBusinessRuleException
	 */
	private static List getsEmailList( long lIdEmailGroup, CenRqHeaderData header ) throws CenBusinessRuleException
	{
		List list                            = null;
		List lGroupDet                       = null;
		CenbdtCorreoElectronico pCorreoUser  = null;
		CenbdtCorreoGruposDet pGroupDet      = null;
		String strEmail                      = null;		
		try
		{
			// Filter on the group id, for example id_correo_grupo = 7.
			StringBuffer strQuery = new StringBuffer();
			strQuery.append("id_correo_grupo = ");				
			strQuery.append(lIdEmailGroup);
			// Detail rows link the group to email ids. Each id is then read on its own, one query
			// per member.
			lGroupDet = CenbdtCorreoGruposDet.search( header.getConn(), strQuery.toString(), null);
			int GROUP_DET_SIZE = lGroupDet.size();
			list = new ArrayList(GROUP_DET_SIZE);
			//lista para correos electrónicos
			for(int i=0; i<GROUP_DET_SIZE; i++)
			{
				pGroupDet = ( CenbdtCorreoGruposDet ) lGroupDet.get(i);
				// Null detail rows and ids with no email row are skipped, so the list can be
				// shorter than the group's detail rows.
				if( pGroupDet != null )
				{
					long lIdCorreo = pGroupDet.getIdCorreoElectronico();
					pCorreoUser  = CenbdtCorreoElectronico.read( header.getConn(), lIdCorreo );
					if( pCorreoUser != null )
					{
						strEmail = pCorreoUser.getDireccionCorreo();
						// Addresses are added in detail-row order. The list is not deduplicated,
						// and an empty group gives an empty list.
						list.add( strEmail );
					}
				}
			}	
			return list;
		}
		catch( SQLException e )
		{
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			// Fetches the message through getObject with a cast instead of getString; the
			// formatting that follows is the same.
			String MESSAGE = String_helper.format( (String)header.getErrBundle().getObject( KEY ), e.getMessage() );
			throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
		}
	}	
		
	/**
	 * Genera el PDF del documento con la plantilla indicada.
	 * 
	 * @param doc
	 * @param strCodDocum
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static ByteArrayOutputStream xml2PDF(Document doc, String strCodDocum, CenRqHeaderData header) throws CenBusinessRuleException
	{		
		ByteArrayOutputStream out = null;
		InputStream input         = null;
		String strTime   		  = Long.toString(System.currentTimeMillis());
		strTime = Integer.toString(strTime.hashCode());
		try 
		{		
           // The template is loaded from the database by its document code. The stream is closed
           // in finally whether or not rendering succeeds.
           input = CenOpeReportHelper.getDocument( header.getConn(), strCodDocum );	
           // Renders the report DOM through the template into an in-memory PDF, which becomes the
           // mail attachment.
           out = CenOpeReportHelper.renderXMLToPDF( doc, input );
		}
		catch( SQLException e ) 
		{
			_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
		}
        catch( IOException e ) 
        {
        	_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
        }
		catch( Exception e ) 
        {
        	// Any other rendering failure is also reported under the database error key.
        	_logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format( header.getErrBundle().getString( KEY ), e.getMessage() );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE );
        }
		finally
		{
			if( input != null )
			{
				try
				{
					input.close();		
				}
				catch ( IOException ex )
				{
					ex.printStackTrace();
				}
			}
		}	
		// Reached only on success, so the caller always gets the rendered stream or an exception.
		return out;
	}
	/**
	 * Indica si el Thread está o no interrumpido.
	 */
	private boolean 									   _bInterrupted  =  false;
	
	/** 
	 * logger. 
	 */
	private static Log   							           _logInstance   =  Log.getInstance();
	
	/**
	 * request actual
	 */
	private Request             						   _request 	  =  null;		
	/**
	 * Typed view of _request, assigned in executeSendReports and read by sendBalanceReports and
	 * balanceSendReport; it is null before that.
	 */
	private CenOpeBalanceSendReportsRequestDOMImpl REQUEST        =  null;
	
	/**
	 * Bundle de mensajes de error. 
	 */
	private ResourceBundle					           _bundle 	      =  null;

	/**
	 * Mensaje de error. 
	 */
	private String							           _strError 	  =  "";
	
	/**
	 * Indica si el thread sigue vivo. 
	 */
	private boolean								       _booAliveThread =  true;
	
	/**
	 * Pool profile used both to get and to free the connection.
	 */
	private static final String DB_PROFILE = "dbcenope";
	
	/**
	 * Report ids compared with lIdReport in balanceSendReport; each one selects a builder,
	 * template and file name.
	 */
	private static long _FEED_GAS_REPORT		= 1;
	
	private static long _TOLLERS_BOP_REPORT		= 2;
	
	private static long _BOP_MANAGEMENT_REPORT  = 3;
	
	private static long _QUALITY_AND_QUANTITY_REPORT  = 4;
	
	private static long _TAO_BI_WEEKLY_REPORT  = 5;
	
	private static long _TAO_MONTHLY_REPORT  = 6;
	
	private static long _ACTUAL_OUTPUT_REPORT  = 7;
	
	private static long _SHAREHOLDERS_REPORT  = 8;
	
	private static long _UPSTREAM_REPORT  = 9;
	
	/**
	 * Report 10 reuses report 3's DOM builder with a separate template and file name.
	 */
	private static long _BOP_MANAGEMENT_II  = 10;
	
	/**
	 * Código error general.
	 */
	private static final int _ERROR_BUSSINES_CODE     =   -100;

	/**
	 * Mensaje entrada
	 */
	private static final int _INPUT            =  0;
	
	/**
	 * Mensaje de salida.
	 */
	private static final int _OUTPUT           =  1;
	
	/**
	 * Propiedades del envío de correo.
	 */
	private static final String _STR_PROPERTIES_MAIL = "ocen.mail.properties";
	
	/**
	 * Servidor de correo.
	 */
	private static final String _STR_SERVER_MAIL =  "mailserver";
	
	/**
	 * Propiedad remitente.
	 */
	private static final String _STR_MAIL_FROM 	  = "from";
	
	/**
	 * Asunto del correo.
	 */
	private static final String _STR_MAIL_SUBJECT = "BOP Report";
	
	/**
	 * A
	 */
	private static final String _STR_TO 	   = "TO";
	
	/**
	 * CC
	 */
	private static final String _STR_CC        = "CC";
	
	/**
	 * CCO
	 */
	private static final String _STR_CCO       = "CCO";
	
	/**
	 * Nombre de la tabla de reporte
	 */
	private static final String _TABLE_NAME    = "Cenope_balance_rep_validation";
	
	/**
	 * Column of the validation table holding the stored PDF; when it is empty, a fresh PDF is
	 * rendered.
	 */
	private static final String _FIELD_DOCUMENT = "REPORT_BLOB";
	
	/**
	 * Bundle de errores de BDI.
	 */
	private static final String _szBundleClassNameBDI		= "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
}

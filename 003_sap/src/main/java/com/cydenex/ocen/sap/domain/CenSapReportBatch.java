/*
 * Runs a batch that turns pending report batch records into PDF files and mails them to the users
 * who asked for them. main loads the process properties, frees or counts records still marked as
 * in generation, and schedules enough ReportThread works on a work manager to reach the configured
 * thread count. Each thread reads the pending records and groups consecutive ones by user mail. It
 * claims each group by writing its thread id into EN_GENERACION through reset, then for each
 * record stamps the start time, builds the PDF in generate, queues or sends it through createMail
 * and sendMail, and deletes the record. Pooled connections have auto-commit off, so every change
 * is committed explicitly.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmValidationCodes;
import com.cydenex.ocen.sap.helper.CenSapReportData;
import com.cydenex.ocen.sap.helper.CenSapReportGenerateHelper;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapReportBatch;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilesManagementHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * All members are static; worker threads share the static fields sLinkPdfPart1 and diagramaEvento.
 */
public class CenSapReportBatch
{
	/**
	 * Platform line separator, used in pairs to leave a blank line between mail paragraphs.
	 */
	private static final String _NEW_LINE = System.getProperty("line.separator");
										
	/**
	 * Tag passed to the pool both when taking and when freeing a connection, so obtenerConexion
	 * and liberarConexion must always receive the same value.
	 */
	private static final String sConn = "conn";
	/**
	 * Filled once in main before any thread is scheduled; sendMail puts it in front of every
	 * download link, so it stays empty if that lookup returned nothing.
	 */
	private static String sLinkPdfPart1 = "";

	
	private static final String CTE_DB = "dbProfile";
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Holds the same file name as PROPERTIES_CREATE_PDF, so the language, country, login, database
	 * profile and copy path all come from one properties file.
	 */
	private static final String FILE_PROPERTIES = "ocen.sap.CenSapReportBatch.properties";
	private static final String BATCH_PROCESS_NAME = "CenSapReportBatch";

	/** CteData: Nombre de usuario. */
	private static final String CTE_LOGIN_NAME = "loginName";

	/** CteData: Código de idioma. */
	private static final String CTE_LANGUAGE_CODE = "languageCode";

	/** CteData: Código de país. */
	private static final String CTE_COUNTRY_CODE = "countryCode";

	/** CEN: Error en usuario */
	private static final String CEN_ERR_USER_NOT_FOUND = "ErrorUserNotValid";

	private static final String _ERROR_LITERAL = "]: Error [";

	private static final String BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";

		/**
		 * Read only by sendMail, for the folder where oversized reports are copied.
		 */
		private static final String PROPERTIES_CREATE_PDF = "ocen.sap.CenSapReportBatch.properties";
		private static final String CTE_PATH = "path";
		
	private static final String _STR_METHOD_NAME = "CENSAP_MET_TEMPLATES_BATCH";
	private static final String _STR_QRY_NAME = "CENSAP_QRY_TEMPLATES_BATCH";
	private static final String _STR_SUBJECT_MAIL_REPORT = "SubjectMailReport";
	private static final String _STR_TEXT_MAIL_ERROR = "TextMailReportError";
	private static final String _STR_TEXT_MAIL_ERROR_END = "TextMailReportErrorEnd";
	private static final String _STR_TEXT_MAIL_ADD = "TextMailAdd";
	
	// Cabeceras del texto del correo final
	private static final String _STR_TEXT_MAIL_FILTER = "TextMailFilter";
	private static final String _STR_TEXT_MAIL_FILTER_REGISTER = "TextMailFilterRegister";
	private static final String _STR_TEXT_MAIL_FILTER_EMPTY = "TextMailFilterEmpty";
	private static final String _STR_TEXT_MAIL_FILTER_FORM_CONST = "TextMailFilterFormConst";
	private static final String _STR_TEXT_MAIL_FILTER_FREQ = "TextMailFilterFrequency";
	private static final String _STR_TEXT_MAIL_COD_VALIDACION = "TextMailCodValidacion";
	private static final String _STR_TEXT_YES = "Yes";
	private static final String _STR_TEXT_NO = "No";
	private static final String _STR_TEXT_ALL = "All";
	private static final String _STR_BY_MONTH = "ByMonth";
	private static final String _STR_BY_YEAR = "ByYear";
	private static final String _STR_GUION = " - ";
															
		/**
		 * Prefix for linked file names; a report named Rep becomes the current time in this
		 * pattern, an underscore and Rep.
		 */
		private static final String _DATE_FORMAT_LINK_FILE = "yyyyMMdd_HHmmss";
		private static final String _SAP_GETLINKPDF_PART2 = "SAP_GETLINKPDF";
		/**
		 * Id of the reference-code parameter that main reads into sLinkPdfPart1; sendMail appends
		 * the constant named by _SAP_GETLINKPDF_PART2 to it to form the link base.
		 */
		private static final long _SAP_GETLINKPDF_PART1 = 10458L;		
		
		private static final String _STR_TEXT_FINAL_MAIL_WITH_LINK_PART1 = "TextFinalMailWithLinkPart1";
		private static final String _STR_TEXT_FINAL_MAIL_WITH_LINK_PART2 = "TextFinalMailWithLinkPart2";
		private static final String _STR_TEXT_ATENCION = "TextAtencion";												
		private static final String _STR_DOS_PUNTOS = ":";
		
		/**
		 * Table codes passed to CenBdiManageCenbdtTablaHelper.getDes, which translates the
		 * template type and subtype ids into text in the user's language for the mail lines.
		 */
		private static final String CENBDT_V_SAP_TYPE_TEMPLATE = "A24";
		private static final String CENBDT_V_SAP_SUBTYPE_TEMPLATE = "A26";
		
		// Tipo de plantilla del diagrama por evento
		private static int diagramaEvento;
		
	/**
	 * Sets up the run in one connection: it resolves the reset request, reads the link prefix,
	 * frees or counts records in generation, and then schedules the missing worker threads. Errors
	 * in that setup are only logged, and scheduling still happens.
	 */
	public static void main(String[] args){
		int iRes = 0;
		
		try {
			// Para poder liberar los report con esta CD, hay que poder relanzar la CD pasandole un parametro para pedir un Reset.
			if (args.length>0) {
				try {
					iRes = Integer.parseInt(args[0]);
				} catch(NumberFormatException ex) {
					iRes = 0;
				}
			} else {
				iRes = 0;
			}
			int iReset = iRes;
						
			// Configured total number of worker threads; only the gap between this and the threads
			// still running is scheduled.
			long lNumberThreads = CenBdiShared.getReportsNumberThreads();
			long lCurrentThreads = 0;
			Vector vCurrentReports = null;
			
			//Propiedades del proceso
			String sLanguage = null;
			String sCountry = null;
			ResourceBundle errorBundle = null;
					
			//Mensajes de error en bundle
			Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
			sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
			sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
			errorBundle = ResourceBundle.getBundle(BUNDLE_CLASS_NAME, new Locale(sLanguage, sCountry));
			
			Connection connect = null;
			CenRqHeaderData header = new CenRqHeaderData();
			// One-element out parameter; checkOldReports writes the highest thread id found in
			// EN_GENERACION into it, and main offsets new thread ids by it.
			long[] lMaxThread1 = new long[1];
			try{
				// obtenemos la conexión
				connect = obtenerConexion(sConn, errorBundle);
			
				//Obtenemos la información del usuario
				fillHeader(connect, header);
				sLinkPdfPart1 = CenBdiRefCodParamHelper.getRefCodeParamWithoutException(header, _SAP_GETLINKPDF_PART1);				
				// Peinamos reports que estaban en ejecucion por si no acabaron ok
				vCurrentReports = CensapReportBatch.search(connect, "EN_GENERACION <> 0", "EN_GENERACION, DATE_EXECUTION_TS");
				// reset with 0 updates the same objects held in vCurrentReports, so
				// checkOldReports then sees every marker at 0 and returns 0 running threads.
				if(iReset==1)
				{
					Log logInstance = Log.getInstance();
					logInstance.trace("[OCENREPORTCD] Reset executing reports");
					reset(vCurrentReports, connect, header, 0);
				}
				lCurrentThreads = checkOldReports(vCurrentReports, connect, header, lMaxThread1);
				
			}catch(BusinessRuleException ex){
				Log.getInstance().error(Exception_helper.getStackTrace(ex));
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
				
			}catch (SQLException e) {
				Log.getInstance().error(Exception_helper.getStackTrace(e));
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + e.toString() + "]");
				
		 	}catch(GcgcCorruptedRegisterException e){
				Log.getInstance().error(Exception_helper.getStackTrace(e));
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + e.toString() + "]");
				
			}finally{
				//Liberamos la conexion
				liberarConexion(sConn, connect);
			}
			
			IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();		
			IWorkManager workManager = workManagerFactory.getWorkManager(CenBdiShared.getWorkManagerReports());
			
			// New ids always exceed every marker already in use. Example: 4 threads configured and
			// one group still marked 7 gives lCurrentThreads 1 and max 7; threads 2 to 4 get ids
			// 9, 10 and 11.
			for(long lThreads = lCurrentThreads+1; lThreads <= lNumberThreads; lThreads++)
			{
				// One worker: it processes every pending record it can claim, one user group at a
				// time, on its own connections, and ends when the list is done or an error stops
				// it.
				class ReportThread implements IWork {
					/**
					 * Value this worker writes into EN_GENERACION to claim a user's records; other
					 * workers skip a group whose first record already carries a non-zero value.
					 */
					private long lvIdThread;
					
					public ReportThread(long id) {
						lvIdThread = id;
					}
					
					/**
					 * Errors end the whole run of this worker, but the finally block still mails
					 * any reports already queued for the current user and frees the connection.
					 */
					public void run() {
						
						Log logInstance = Log.getInstance();
						//Propiedades del proceso
						String sLanguage = null;
						String sCountry = null;
						ResourceBundle errorBundle = null;
						CenRqHeaderData header = null;
						Connection conn = null;
						List listReports = null;
						List listReportData = null;
						List listReportsUser = null;
						List listReportsUserData = null;
						List listReportsAux = null;
						CenSapReportData cData = null;
						// Inicializados a vacío para que no sean null en el finally
						String sMail = "";
						String sMailOld = "";
						ArrayList lFilesUser = null;
						ArrayList lTextMailUser = null;
						ArrayList lTextMailPart2 = null;
						ArrayList lNameFiles = null;
						ArrayList lTextMailLink = null;
						
						// One-element array so createMail and sendMail can both update the running
						// byte total of the attachments queued for the current mail.
						long[] lSizeFiles = new long[1];
						lSizeFiles[0] = 0;
						
						logInstance.trace("[OCENREPORTCD] Generation thread launched");
						
						try
						{
							//Mensajes de error en bundle
							Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
							sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
							sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
							errorBundle = ResourceBundle.getBundle(BUNDLE_CLASS_NAME, new Locale(sLanguage, sCountry));
							
							conn = obtenerConexion(sConn, errorBundle);
														
							header = new CenRqHeaderData();
							
							//Obtenemos la información del usuario
							fillHeader(conn, header);
							
							// Buscamos todos los informes de este hilo
							synchronized (this)
							{
								listReportData = getReportsToGenerate(conn, errorBundle, header, logInstance);
							}
							
							listReports = new ArrayList();
							listReportsAux = new ArrayList();
							listReportsUserData = new ArrayList();
							listReportsUser = new ArrayList();
							// Only consecutive rows with the same mail are grouped, so the order
							// returned by the query decides the groups; a user whose rows are not
							// adjacent gets several groups and several mails.
							for(int i = 0; i < listReportData.size(); i++)
							{
								sMail = ((CenSapReportData)listReportData.get(i)).getUserMail();

								if(!sMail.equals(sMailOld))
								{
									sMailOld = sMail;
									// At i equal to 0 the working lists are still empty, so
									// nothing is flushed; a group is flushed only when a later row
									// brings a new mail.
									if(i>0)
									{
										listReportsUserData.add(listReports);
										listReportsUser.add(listReportsAux);
										listReports = new ArrayList();
										listReportsAux = new ArrayList();
									}
								}
								listReports.add(listReportData.get(i));
								listReportsAux.add(((CenSapReportData)listReportData.get(i)).getPReport());
							}
							
							// Flushes the last group; with no pending records this adds one empty
							// group, which reset accepts and the inner loop skips.
							listReportsUserData.add(listReports);
							listReportsUser.add(listReportsAux);
							listReportData = new ArrayList();
							
							for(int i = 0; i < listReportsUserData.size(); i++)
							{
								boolean bReset = true;
								
								listReportData = (ArrayList)listReportsUserData.get(i);
								
								listReportsAux = (ArrayList)listReportsUser.get(i);
								
								// Marcamos los informes de este usuario con el id del hilo.
								// Si otro hilo ya los tiene en generación, no se procesan.
								bReset = reset(listReportsAux, conn, header, lvIdThread);
								
								if(bReset) {
									// Fresh lists and a zero byte total for each user, so one mail
									// never mixes reports of different users.
									lFilesUser = new ArrayList();
									lTextMailUser = new ArrayList();
									lTextMailPart2 = new ArrayList();
									lNameFiles = new ArrayList();
									lSizeFiles[0] = 0;
									boolean bLast = false;
									lTextMailLink = new ArrayList();
									
									logInstance.trace("[OCENREPORTCD] Start generating reports for new user");
									for(int j = 0; j < listReportData.size(); j++)
									{
										cData = (CenSapReportData)listReportData.get(j);
																				
										// Mail texts use the user's locale; errorBundle is
										// replaced, so the final send in finally uses the language
										// of the last user handled.
										Locale localeUser = CenBdiUserHelper.getUserLocaleFromMail(conn, cData.getUserMail(), cData.getUserId(), false);
										errorBundle = CenSapReportHelper.getResourceBundleUser(localeUser, FILE_PROPERTIES, CTE_LANGUAGE_CODE, CTE_COUNTRY_CODE, BUNDLE_CLASS_NAME);
										Timestamp tsNow = new Timestamp(new Date().getTime());
										
										// The start time is committed before generation so a later
										// run's checkOldReports can tell how long this record has
										// been in progress.
										cData.getPReport().setDateExecutionTs(tsNow);
										cData.getPReport().update(conn);
										conn.commit();
										// The connection is returned and a new one taken for
										// generation; header.setConn is needed because createMail
										// reads descriptions through header.getConn().
										liberarConexion(sConn, conn);
										
										// bLast tells createMail to send everything still queued
										// for this user after this report.
										if(j == listReportData.size()-1)
										{
											bLast = true;
										}
										
										sMail = cData.getUserMail();
										
										conn = obtenerConexion(sConn, errorBundle);
										header.setConn(conn);
										generate(header, cData, errorBundle, logInstance, lFilesUser, lTextMailUser, lTextMailPart2, lNameFiles, lSizeFiles, bLast, lTextMailLink, conn, errorBundle);
										
										// Reloads the header so its user, language and connection
										// fields point at the connection now in use.
										CenSapReportBatch.fillHeader(conn, header);
										
										//Borramos el registro procesado
										deleteReport(cData.getPReport(), conn);
										conn.commit();
										logInstance.trace("[OCENREPORTCD] Report deleted");
									}
								}
							}
						}	
						catch (SQLException e) 
						{
							logInstance.error(Exception_helper.getStackTrace(e));
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + e.toString() + "]");
						}		
					 	catch(GcgcCorruptedRegisterException e) 
					 	{
				  			logInstance.error(Exception_helper.getStackTrace(e));
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + e.toString() + "]");
				  		}	  							
					 	catch(BusinessRuleException ex) 
					 	{
					 		logInstance.error(Exception_helper.getStackTrace(ex));
							logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
					 	}	  					
					 	finally
					 	{					 		
							// Enviamos los informes que queden pendientes
							if(lFilesUser != null && !lFilesUser.isEmpty())
							{
								sendMail(header, sMail, lFilesUser, lTextMailUser, lTextMailPart2, lNameFiles, lSizeFiles, errorBundle, logInstance, false, lTextMailLink);
							}
							logInstance.dump();
							// Cerramos la conexión
					 		try
							{
								// conn may already have been freed inside the loop; it is freed
								// here only if still open.
								if(conn != null && !conn.isClosed())
								{
									liberarConexion(sConn, conn);
								}
							}
							catch(SQLException ex)
							{
								logInstance.error(Exception_helper.getStackTrace(ex));
								logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
							}
					 	}
					}
					
					public void release() {}
					
					/**
					 * Returns false, so the work manager runs this work as a non-daemon task.
					 */
					public boolean isDaemon() {
						return false;
					}
				}
				// Each worker gets the offset id computed above; scheduling failures surface as
				// WorkException in the outer catch.
				workManager.schedule(new ReportThread(lMaxThread1[0]+lThreads));
			}
		}	
		catch (WorkException ex)
		{
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
		}	
	 	catch (CenBusinessRuleException ex) 
	 	{
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
	 	}
		finally
		{
			Log.getInstance().dump();
		}
	}
	
	/**
	 * Runs the named query method with the header's user, profile, language and country and maps
	 * each row into a CenSapReportData. For each row it also reads the full CensapReportBatch
	 * record, which later updates and deletes act on. Query or SQL errors become a
	 * CenBusinessRuleException with code -100 and the localized database error text.
	 */
	private static List getReportsToGenerate(Connection conn, ResourceBundle errorBundle, CenRqHeaderData header, Log logInstance) throws CenBusinessRuleException
	{
		List lReports = new ArrayList();
		
		logInstance.trace("[OCENREPORTCD] Search reports to generate");
		GcqsQuerySystem querySystem;
	    ResultSet rset = null;
        querySystem = null;
	    // The method is called with one argument set that holds no values.
	    Vector vArgumentsList = new Vector();
		Vector vArgumentsQuery = new Vector();			
		vArgumentsList.add(vArgumentsQuery);
        
        String sMethod = _STR_METHOD_NAME;							
		querySystem = new GcqsQuerySystem(sMethod, vArgumentsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
		querySystem.setConnection(conn);
        
		try 
		{
			querySystem.execute();
			
			sMethod = _STR_QRY_NAME;
			rset = querySystem.getResultSet(sMethod);
			logInstance.trace("[OCENREPORTCD] Reports to generate obtained");
			
			// Columns are read by position: 1 record id, 2 template id, 3 name, 4 functional name,
			// 5 type, 6 subtype, 7 user mail, 9 type id and 10 subtype id; column 8 is not read.
			while(rset.next()) 
			{
				CenSapReportData cData = new CenSapReportData();
				long lIdReportBatch = rset.getLong(1);
				long lIdTemplate = rset.getLong(2);
				String sName = rset.getString(3);
				String sNomFuncional = rset.getString(4);
				String sTypeTemplate = rset.getString(5);
				String sSubtypeTemplate = rset.getString(6);
				long idTypeTemplate = rset.getLong(9);
				long idSubtypeTemplate = rset.getLong(10);
				String sUserMail = rset.getString(7);
				CensapReportBatch pReport = null;
				// The user id comes from this record, not from the query row, and createMail later
				// reads the flags and the mail address from it.
				pReport = CensapReportBatch.read(conn, lIdReportBatch);
				
				cData.setLIdReportBatch(lIdReportBatch);
				cData.setLIdTemplate(lIdTemplate);
				cData.setPReport(pReport);
				cData.setSName(sName);
				cData.setSNomFuncional(sNomFuncional);
				cData.setSSubtypeTemplate(sSubtypeTemplate);
				cData.setSTypeTemplate(sTypeTemplate);
				cData.setUserMail(sUserMail);
				cData.setUserId(pReport.getUserId());
				cData.setlIdTypeTemplate(idTypeTemplate);
				cData.setlIdSubtypeTemplate(idSubtypeTemplate);
				lReports.add(cData);					
			}			
		}
	 	catch(GcqsQuerySystemException ex)
	 	{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
	 		throw new CenBusinessRuleException(-100, CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB), Exception_helper.getStackTrace(ex));
		}	  			
		catch (SQLException ex)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
			throw new CenBusinessRuleException(-100, CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB), Exception_helper.getStackTrace(ex));
		}
		finally
	    {
	    	try
	    	{
		    	if (rset != null)
		    	{
		    		rset.close();  
		    	}
		        // Statements are closed even when reading failed; a failure while closing is only
		        // logged.
		        if (querySystem != null)
		        {
		       		querySystem.closeStatements();
		        }
	    	}
	    	catch (SQLException e)
	    	{
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al cerrar el query system [" + e.toString() + "]");
	    	}
	    }
		return lReports;
	}
	
	/**
	 * Builds one PDF into an in-memory buffer from the record's dates, flags and validation codes,
	 * then always calls createMail. The error flag is true when any exception occurred, and the
	 * file name comes from strNameFile as filled during generation. The shared lists belong to the
	 * current user and are only passed through to createMail.
	 */
	private static void generate(CenRqHeaderData header, CenSapReportData cData, ResourceBundle errorBundle, Log logInstance, ArrayList lFilesUser, ArrayList lTextMail, ArrayList lTextMailPart2, ArrayList lNameFiles,  long[] lSizeFiles, boolean bLast, ArrayList lTextMailLink, Connection conn, ResourceBundle bundle)
	{
		CensapReportBatch pReport = cData.getPReport();
		boolean booGotError = false;
		String strCods = "";
		String strExtendedMessage = " ";
		StringBuffer strNameFile = new StringBuffer();
		ArrayList alCodsValidacion = new ArrayList();
		ByteArrayOutputStream out = null;
		
		try
		{
			long lIdTemplate = pReport.getIdTemplate();
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");			
			// The event-diagram type id is read from a global constant on every call and stored in
			// the static field shared by all threads.
			diagramaEvento = Integer.parseInt(CenSapReportHelper.readGlobalCte(conn, "SAP_report_type_diagramma_evento"));
			
			// If no template is found, the dates use the day-only pattern and the daily branch
			// below.
			CensapTemplatesReport refTempReport = CensapTemplatesReport.read(conn, lIdTemplate);
			
			// Si la plantilla es de diagrama por evento, el formato incluye la hora
			if(refTempReport!=null && refTempReport.getIdTypeTemplate() == diagramaEvento)
				df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");	
			
			// Example: the same start instant formats as 05/03/2021 with the day pattern and as
			// 05/03/2021 14:30:00 with the event pattern.
			String strFIni = df.format(new Timestamp(pReport.getFini().getTime()));
	  		String strFFin = df.format(new Timestamp(pReport.getFfin().getTime()));
	  		String strFIniGraph = df.format(new Timestamp(pReport.getFinigraph().getTime()));
	  		String strFFinGraph = df.format(new Timestamp(pReport.getFfingraph().getTime()));
			boolean lGenRecYear = pReport.getRecYear();
	  		Calendar calendarIni = Calendar.getInstance();
	  		Calendar calendarFin = Calendar.getInstance();
	  		Calendar calendarIniGraph = Calendar.getInstance();
	  		Calendar calendarFinGraph = Calendar.getInstance();
	  		// Both arrays are aligned by index: 0 start, 1 end, 2 graph start, 3 graph end; the
	  		// helper receives them together, and the dates are then read back from the calendars.
	  		Calendar[] calendars = {calendarIni, calendarFin, calendarIniGraph, calendarFinGraph};
	  		String[] sDates = {strFIni, strFFin, strFIniGraph, strFFinGraph};
	  		
	  		double douAnchoLinea = pReport.getAnchoLinea();
	  		// The register flag is passed to createPdf as 1 or 0.
	  		long lReg = 0;
	  		if(pReport.getRegister()){
	  			lReg = 1;
	  		}
			boolean bExclVacias = pReport.getExclVacias();
	   		boolean bAbrir = true;
	   		boolean bFreq = pReport.getFreq();
	   		boolean bFormConst = pReport.getFormConst();
			
			// Fechas por horas para el diagrama por evento
			if(refTempReport!=null && refTempReport.getIdTypeTemplate() == diagramaEvento)
			{
				CenSapReportGenerateHelper.getHourlyDates(calendars, sDates);
			}
			else
			{
				CenSapReportGenerateHelper.getDates(calendars, sDates);
			}
	  		Date dFIni = calendarIni.getTime();
	  		Date dFFin = calendarFin.getTime();
	  		Date dFIniGraph = calendarIniGraph.getTime();
			Date dFFinGraph = calendarFinGraph.getTime();
	  		strCods = pReport.getCodsValidacion();
	  		// A null or blank code string leaves an empty list, which is what createPdf receives.
	  		if(strCods != null && !strCods.trim().equals(""))
	  		{
	  			alCodsValidacion = CenSapReportGenerateHelper.getCodsValidacion(strCods);
	  		}
	  		CenSapCreateReportPdf refPdf = new CenSapCreateReportPdf();
	  			 		
	  		//Generamos el report
	  		out = new ByteArrayOutputStream();
	  		
	  		logInstance.trace("[OCENREPORTCD] Start generation " + cData.getLIdReportBatch());
			// strNameFile is passed in empty, and after the call its content is used as the
			// attachment or link name.
			refPdf.createPdf(out, dFIni, dFFin, dFIniGraph, dFFinGraph, lReg, lIdTemplate, lGenRecYear, douAnchoLinea, alCodsValidacion, bExclVacias, null, bAbrir, bFreq, bFormConst, strNameFile, bundle, conn);
	  	}
		catch(CenBusinessRuleException bex)
		{
			// Any exception, checked or not, becomes an error mail instead of stopping the worker,
			// so the record is still deleted afterwards.
			booGotError = true;
			strExtendedMessage = bex.getExtendedErrorDescription();
			logInstance.error(strExtendedMessage);
		}
		catch(Exception ex)
		{
			booGotError = true;
			strExtendedMessage = Exception_helper.getStackTrace(ex);
		}
		finally
		{
			try
			{
		  		if (booGotError) 
		  		{
					// Closing a ByteArrayOutputStream has no effect on its content, so createMail
					// can still read the bytes.
					if (out != null) 
						out.close();
					
					logInstance.trace("[OCENREPORTCD] Failed generation " + cData.getLIdReportBatch());
					
					// Order must match the indices createMail reads: 0 streams, 1 item texts, 2
					// filter texts, 3 names, 4 link texts.
					ArrayList[] listReports = {lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lTextMailLink};
					createMail(header, cData, out, logInstance, errorBundle, true, strNameFile.toString(), bLast, listReports, lSizeFiles);
		  		}
		  		else
		  		{
		  			if (out != null)
		  				out.close();
		  		
		  			logInstance.trace("[OCENREPORTCD] Correct generation " + cData.getLIdReportBatch());
		  			ArrayList[] listReports = {lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lTextMailLink};
		  			createMail(header, cData, out, logInstance, errorBundle, false, strNameFile.toString(), bLast, listReports, lSizeFiles);
		  		}
		  		out = null;
			}
		 	catch (IOException ex) 
	  		{
				logInstance.error(Exception_helper.getStackTrace(ex));
	  			logInstance.trace("File error.");
	  			out = null;
	  		}
		}
	}
	
	
	/**
	 * Builds two texts for one report: an item line with type, subtype, functional name and name,
	 * and a summary of the filters used. On error it mails them at once. On success it queues the
	 * PDF with its texts in the user's lists and decides from the byte cap whether to attach it,
	 * send it by link, or first send what is already queued. The final send happens when bLast is
	 * true.
	 */
	private static void createMail(CenRqHeaderData header, CenSapReportData cData, ByteArrayOutputStream out, Log logInstance, ResourceBundle errorBundle, boolean bError, String sNameFile, boolean bLast, ArrayList listReports[], long[] lSizeFiles)
	{
		ArrayList lFilesUser = listReports[0];
		ArrayList lTextMail = listReports[1];
		ArrayList lTextMailPart2 = listReports[2];
		ArrayList lNameFiles = listReports[3];
		InputStream is = null;
		long lMaxSize = 0;
		long lSize = 0;
		ArrayList lTextMailLink = listReports[4];
		SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_LINK_FILE);
		String sDateFormat = "";
		StringBuffer sMessageDocument3 = new StringBuffer();
		String sLinkFile = "";
		StringBuffer sMessageDocument = new StringBuffer();
		StringBuffer sMessageDocument2 = new StringBuffer();
		String strName = null;
		// A null or empty name becomes "", which sendMail then uses as the base file name.
		if ((sNameFile != null) && (!sNameFile.equals(""))){
			strName = sNameFile;
		} else {
			strName = "";
		}
		
		try
		{
			// Byte cap per mail, compared below with the queued total plus this report.
			lMaxSize = CenBdiShared.getSAPBatchReportsMaxSizeByMail();
			
			// Obtenemos las cabeceras del mensaje final
			sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_FILTER) + " ");
			boolean bRegister = cData.getPReport().getRegister();
			//Dependiendo si sales de un tipo u otro debemos leer todas las opciones o no.
			if(cData.getlIdTypeTemplate()==CenBdiShared.getSAPReportTypeDiagramma() ||
					cData.getlIdTypeTemplate()==CenBdiShared.getSAPReportTypeDiagrammaEvent()) {
				// No soporta el registro = true
			} else {
			// Registro
			sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_FILTER_REGISTER) + _STR_GUION);
			if(bRegister) {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_YES)) + " ");
				
				boolean bRecYear = cData.getPReport().getRecYear();
				if(bRecYear) {
					sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_BY_YEAR));
				} else {
					sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_BY_MONTH));
				}
				sMessageDocument2.append(". ");
			} else {
				sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_NO));
				sMessageDocument2.append(", ");
			}
			}
			
			// Dependiendo si sales de un tipo u otro debemos leer todas las opciones o no.
			if(cData.getlIdTypeTemplate()==CenBdiShared.getSAPReportTypeDiagramma() ||
					cData.getlIdTypeTemplate()==CenBdiShared.getSAPReportTypeDiagrammaEvent() ||
					!bRegister) {
			// Incluir Filas Vacías
			boolean bExclVacias = cData.getPReport().getExclVacias();
			sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_FILTER_EMPTY) + _STR_GUION);
			// These options print Yes only when the register flag is off, whatever their stored
			// value.
			if(!bRegister && bExclVacias) {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_YES)));
			} else {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_NO)));
			}
			sMessageDocument2.append(", ");
			
			// Incluir Fórmulas Constantes
			boolean bFormConst = cData.getPReport().getFormConst();
			sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_FILTER_FORM_CONST) + _STR_GUION);
			if(!bRegister && bFormConst) {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_YES)));
			} else {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_NO)));
			}
			sMessageDocument2.append(", ");
			
			//Frecuencia
			boolean bFreq = cData.getPReport().getFreq();
			sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_FILTER_FREQ) + _STR_GUION);
			if(!bRegister && bFreq) {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_YES)));
			} else {
				sMessageDocument2.append((((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_NO)));
			}
			sMessageDocument2.append(", ");
			
				// Código Validación
				String sCodsValidacion = cData.getPReport().getCodsValidacion();
			sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_COD_VALIDACION) + _STR_GUION);
			// With the register flag on, the codes always print as All without a lookup.
			if(bRegister) {
				sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_ALL));
			} else {
				ArrayList lCods = CenSapReportGenerateHelper.getCodsValidacion(sCodsValidacion);
				
				Connection conn = null;
				try
				{
					// obtenemos la conexión
					conn = obtenerConexion(sConn, errorBundle);
					
					Vector vCods = CenbdmValidationCodes.search(conn, "", "");
		  			// Selecting as many codes as exist prints All; example: 3 codes defined and 3
		  			// selected gives All, 2 selected gives their translated descriptions joined by
		  			// slashes.
		  			if(vCods!=null && lCods.size()==vCods.size()) {
		  				sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_ALL));
		  			}
		  			else {
		  				for(int i=0; i<lCods.size(); i++) {
		  					long lCod = (Long)lCods.get(i);
		  					CenbdmValidationCodes valCodes = CenbdmValidationCodes.read(conn, lCod);
		  					if(valCodes!=null) {
		  						// The slash depends on the list index, so a code whose record is
		  						// missing still leaves the separator before the next one.
		  						if(i>0) {
		  							sMessageDocument2.append('/');
		  						}
		  						sMessageDocument2.append(CenBdiLanguagesHelper.translate(conn,valCodes.getDescription(), errorBundle.getLocale().getLanguage()));
		  					}
		  				}
		  			}
				}catch(SQLException ex)
		    	{
					logInstance.error(Exception_helper.getStackTrace(ex));
					logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
		    	}
		    	finally
		    	{
					//Liberamos la conexion
					liberarConexion(sConn, conn);
		    	}
			}
			sMessageDocument2.append(". ");
			}
			
			// Construir el documento
  			if (bError)
  			{
  				// The error mail holds one entry made of the error header, the item line with file
  				// name, the filter summary and the closing text; it is sent on its own right away.
  				ArrayList lErrors = new ArrayList();
				
  				sMessageDocument.append(((CenSapResourceBundle)errorBundle).getString("TextMailReportError"));
  				sMessageDocument.append(_NEW_LINE + _NEW_LINE);
				sMessageDocument.append("\t· ");
				sMessageDocument.append(CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), CENBDT_V_SAP_TYPE_TEMPLATE, String.valueOf(cData.getlIdTypeTemplate()), errorBundle.getLocale().getLanguage()));
				sMessageDocument.append(", ");
				sMessageDocument.append(CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), CENBDT_V_SAP_SUBTYPE_TEMPLATE, String.valueOf(cData.getlIdSubtypeTemplate()), errorBundle.getLocale().getLanguage()));
				sMessageDocument.append(", ");
				sMessageDocument.append(cData.getSNomFuncional());
				sMessageDocument.append(", ");
				sMessageDocument.append(cData.getSName());
				sMessageDocument.append(", ");
				sMessageDocument.append(sNameFile);
				sMessageDocument.append(". ");
				
				sMessageDocument2.append(_NEW_LINE + _NEW_LINE);
				sMessageDocument2.append(((CenSapResourceBundle)errorBundle).getString("TextMailReportErrorEnd"));
					
				lErrors.add(sMessageDocument.toString() + sMessageDocument2.toString());
				
				// sendMail's error branch reads only the first text, so the other lists can be
				// null.
				sendMail(header, cData.getPReport().getUserMail(), null, lErrors, null, null, lSizeFiles, errorBundle, logInstance, bError, null);
				
				// Si es el último informe, mandamos en un mismo mail todos los que estuvieran pendientes de enviar
				if(bLast && (lFilesUser != null) && (!lFilesUser.isEmpty()))
				{
					sendMail(header, cData.getPReport().getUserMail(), lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lSizeFiles, errorBundle, logInstance, false, lTextMailLink);
				}
			} 
  			else 
  			{
				// The success item line ends with a comma; sendMail appends the final file name to
				// it when the mail is built.
				sMessageDocument.append("\t· ");
				sMessageDocument.append(CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), CENBDT_V_SAP_TYPE_TEMPLATE, String.valueOf(cData.getlIdTypeTemplate()), errorBundle.getLocale().getLanguage()));
				sMessageDocument.append(", ");
				sMessageDocument.append(CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), CENBDT_V_SAP_SUBTYPE_TEMPLATE, String.valueOf(cData.getlIdSubtypeTemplate()), errorBundle.getLocale().getLanguage()));
				sMessageDocument.append(", ");
				sMessageDocument.append(cData.getSNomFuncional());
				sMessageDocument.append(", ");
				sMessageDocument.append(cData.getSName());
				sMessageDocument.append(", ");
				
				// If out is null the stream stays null and the size 0; sendMail then skips the
				// entry when naming files.
				if (out != null){
					is = new ByteArrayInputStream(out.toByteArray());
					lSize = out.size();
				}
				
					// Se supera el tamaño máximo por correo
					if( (lSizeFiles[0]+lSize) > lMaxSize)
					{
						// A report larger than the cap on its own is copied to the access path by
						// sendMail instead of being attached, so its size is not added to
						// lSizeFiles[0]. Its link name is the current time as yyyyMMdd_HHmmss, an
						// underscore and the file name. This branch sends the queued entries only
						// for the last report; otherwise the entry waits for the next send of these lists.
						if(lSize > lMaxSize)
						{
							//Si el informe sale por link:
							lFilesUser.add(is);
							lTextMail.add(sMessageDocument);
							lTextMailPart2.add(sMessageDocument2.toString());
							lNameFiles.add(strName);
							// El link tiene formato <URL web><fecha>_<nombre informe>.pdf, con la fecha como yyyyMMdd_HHmmss
							sDateFormat = formatter.format(new Timestamp(System.currentTimeMillis()));
							sLinkFile = sDateFormat+"_"+strName;
							sMessageDocument3.append(sLinkFile);
							lTextMailLink.add(sMessageDocument3.toString());
							if(bLast)
							{
								sendMail(header, cData.getPReport().getUserMail(), lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lSizeFiles, errorBundle, logInstance, bError, lTextMailLink);
							}
						}
						else
						{
							//El informe no se envia por link. Se ha superado el limite con los files anteriores: se envian y se encola el actual.
							if(lSizeFiles[0]>0)
							{
								// Here the report fits the cap on its own but the total does not,
								// so lSizeFiles[0] is above zero. Example: cap 10, queued 6, new 5
								// sends the queued six, sendMail resets the total to 0, and the
								// new report is queued with total 5.
								sendMail(header, cData.getPReport().getUserMail(), lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lSizeFiles, errorBundle, logInstance, bError, lTextMailLink);
								lFilesUser.add(is);
								lTextMail.add(sMessageDocument);
								lTextMailPart2.add(sMessageDocument2.toString());
								lNameFiles.add(strName);
								lSizeFiles[0] += lSize;
								lTextMailLink.add("");
								if(bLast)
								{
									sendMail(header, cData.getPReport().getUserMail(), lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lSizeFiles, errorBundle, logInstance, bError, lTextMailLink);
								}
							}								
						}
					}
					else
					{
						//El informe no debe enviarse por link, no se supera el limite y va a ser añadido y contabilizado a los anteriores
						lFilesUser.add(is);
						lTextMail.add(sMessageDocument);
						lTextMailPart2.add(sMessageDocument2.toString());
						lNameFiles.add(strName);
						lSizeFiles[0] += lSize;
						lTextMailLink.add("");
						if(bLast)
						{
							sendMail(header, cData.getPReport().getUserMail(), lFilesUser, lTextMail, lTextMailPart2, lNameFiles, lSizeFiles, errorBundle, logInstance, bError, lTextMailLink);
						}
					}
			} 
		}
		catch(BusinessRuleException ex)
		{
			logInstance.error(Exception_helper.getStackTrace(ex));
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
		}
		catch (SQLException e)
		{
			logInstance.error(Exception_helper.getStackTrace(e));
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + e.toString() + "]");
		}
	}

	/**
	 * Builds and sends one mail. The error branch sends the first text as plain mail. Otherwise
	 * the body starts with the add text, and each entry's item line is completed with its file
	 * name, followed by its filter text and its link line. Linked entries are copied to the access
	 * path and their link text is replaced by a URL; the others become attachments. A send of
	 * attachments clears every list and the byte total for the next batch.
	 */
	private static void sendMail(CenRqHeaderData header, String sUserMail, ArrayList lFich, ArrayList sMessage, ArrayList sMessagePart2, ArrayList lNameFiles, long[] lSizeFiles, ResourceBundle errorBundle, Log logInstance, boolean bError, ArrayList lTextMailLink)
	{
		CenMailHelper objMail = new CenMailHelper(errorBundle);
		String[] bufTo = null;
		StringBuffer sMessageDocument = new StringBuffer();
		InputStream is = null;
		Map hNomBytesDocum = null;
		Map hLinkfileNames = null;
		String sFileName = "";
	 	String sFileAux = "";
	 	int iCont = 0;
	 	// Subject from the bundle, shared by error and report mails.
	 	String sSubject = ((CenSapResourceBundle)errorBundle).getString(_STR_SUBJECT_MAIL_REPORT);
	 	String szRutaAccesoPath = null;
	 	String sFileNameLink = "";

	 	String sGetUrlLinkPdf = null;
	 	boolean bTextFinalMailLink = false;
	 	
	 	try{
	 		//Obtencion de informacion del fichero
			Properties propiedadesCreatepdf = PropertiesLoader.getInstance().getProperties(PROPERTIES_CREATE_PDF);
			szRutaAccesoPath = propiedadesCreatepdf.getProperty(CTE_PATH);
			
			// Link base is the reference-code prefix read in main followed by the configured
			// constant; each linked file name and .pdf are appended to it.
			sGetUrlLinkPdf = sLinkPdfPart1+CenBdiShared.getCteValue(_SAP_GETLINKPDF_PART2);
	 	
	 		
  			if (bError)
  			{
	  			objMail.sendMail(sUserMail, sSubject, (String)sMessage.get(0));
	  			logInstance.trace("[OCENREPORTCD] Failed generation. Mail sent.");
  			}
  			else
  			{
  				bufTo = new String[1];		
  				bufTo[0] = sUserMail;
  				objMail.setBufTo(bufTo);
  				objMail.setSubject(sSubject);
  				
  				sMessageDocument.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_MAIL_ADD));
  				sMessageDocument.append(_NEW_LINE + _NEW_LINE);
  	
	  			//Añadimos el nombre del fichero a cada uno de los mensajes
  				hNomBytesDocum = new HashMap();

  				// Tracks link names already used in this mail so two linked reports with the same
  				// name get different files on disk.
  				hLinkfileNames = new HashMap();
  				
  				for ( int i = 0; i < lFich.size(); i++) 
  				{
  					// A null stream leaves its entry's item line without a file name.
  					if (lFich.get(i) != null)
  					{
  						is = (ByteArrayInputStream)lFich.get(i);
  				 		sFileName = (String)lNameFiles.get(i);
  				 		
  				 		sFileNameLink = (String)lTextMailLink.get(i);
  				 		
  				 		// Los informes con link se copian a la ruta de acceso y se referencian por URL en el correo
  				 		if(sFileNameLink!="" && sFileNameLink!=null)
  				 		{
  				 			// Evitamos nombres repetidos añadiendo [X]
  				 			sFileAux = sFileNameLink;
		 			 		// Same suffix scheme as attachments: a second link named X becomes
		 			 		// X[1] and a third X[2]; the counter restarts for the next entry.
		 			 		while(hLinkfileNames.containsKey(sFileNameLink + ".pdf"))
		 			 		{
		 			 			iCont++;
			 			 		sFileNameLink = sFileAux + "[" + iCont + "]";
		 			 		}
		 			 		iCont = 0;
	  				 		hLinkfileNames.put(sFileNameLink + ".pdf", null);
	  				 		
  				 			copiaReport(is, sFileNameLink + ".pdf", szRutaAccesoPath, logInstance);
  				 			// The entry's link text becomes the URL in angle brackets, which the
  				 			// body loop below prints under the entry.
  				 			lTextMailLink.set(i, "<"+sGetUrlLinkPdf+sFileNameLink+".pdf"+">");
  				 		}
  				 		else
  				 		{
  				 			sFileAux = sFileName;
		 			 		// Attachment names must be unique keys: two reports named Rep become
		 			 		// Rep.pdf and Rep[1].pdf; this map is what the mail helper attaches.
		 			 		while(hNomBytesDocum.containsKey(sFileName + ".pdf"))
		 			 		{
		 			 			iCont++;
			 			 		sFileName = sFileAux + "[" + iCont + "]";
		 			 		}
		 			 		iCont = 0;
	  				 		hNomBytesDocum.put(sFileName + ".pdf", is);
  				 		}
  				 		
  				 		((StringBuffer)sMessage.get(i)).append(sFileName);
  				 		((StringBuffer)sMessage.get(i)).append(". ");
  					}
	  			}
	  			// Texts, filter summaries and link texts are read by the same index, so all lists
	  			// must have the same length.
	  			for ( int i = 0; i < sMessage.size(); i++)
	  			{
	  				sMessageDocument.append(((StringBuffer)sMessage.get(i)).toString());
	  				sMessageDocument.append((String)sMessagePart2.get(i));
	  				sMessageDocument.append(_NEW_LINE + _NEW_LINE);
	  				sMessageDocument.append((String)lTextMailLink.get(i));
	  				if( lTextMailLink.get(i) != "" &&  lTextMailLink.get(i) != null )
	  				{
	  					bTextFinalMailLink = true;
	  					sMessageDocument.append(_NEW_LINE + _NEW_LINE);
	  				}
	  			}
	  			
	  			// The attention note is added once if at least one entry carries a link.
	  			if( bTextFinalMailLink )
	  			{
		  			sMessageDocument.append(_NEW_LINE + _NEW_LINE);
		  			sMessageDocument.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_ATENCION) + _STR_DOS_PUNTOS);
		  			sMessageDocument.append(_NEW_LINE);
		  			sMessageDocument.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_FINAL_MAIL_WITH_LINK_PART1));
		  			sMessageDocument.append(_NEW_LINE);
		  			sMessageDocument.append(((CenSapResourceBundle)errorBundle).getString(_STR_TEXT_FINAL_MAIL_WITH_LINK_PART2));
	  			}
	  			
	  			objMail.setText(sMessageDocument.toString());

  				// Lists are cleared only after a send with at least one entry; createMail relies
  				// on lSizeFiles[0] being 0 after such a send before it queues the next report.
  				if (!lFich.isEmpty())
  				{
   					objMail.setHNomBytesFich(hNomBytesDocum);
  					objMail.sendMailAttachment();
  					lFich.clear();
	  				sMessage.clear();
	  				sMessagePart2.clear();
	  				lNameFiles.clear();
	  				lSizeFiles[0] = 0;
	  				lTextMailLink.clear();
	  				logInstance.trace("[OCENREPORTCD] Mail sent with reports.");
  				}
  			}
	 	}	  			
	 	catch(BusinessRuleException ex) 
	 	{
			logInstance.error(Exception_helper.getStackTrace(ex));
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
	 	}
	}

	
	// Copia el informe en la ruta de acceso para servirlo por link
	private static void copiaReport(InputStream is, String sFileNameCopia, String szRutaAccesoPath, Log logInstance)
	{
		File fileNew = null;
	    BufferedInputStream bufferedInput = null;
	    BufferedOutputStream bufferedOutput = null;
	    
	    try
		{

	    	fileNew = CenFilesManagementHelper.createFileIntoPath(szRutaAccesoPath, sFileNameCopia);
		    
		    bufferedInput = new BufferedInputStream(is);
		    FileOutputStream fileOutput = new FileOutputStream(fileNew);
		    bufferedOutput = new BufferedOutputStream(fileOutput);
		    
		    // Copies 16 KB at a time until read returns -1 at the end of the stream.
		    byte[] array = new byte[16384];
		    for (int leidos = bufferedInput.read(array); leidos > 0;
		    leidos = bufferedInput.read(array))
		    {
		    	bufferedOutput.write(array, 0, leidos);
		    }
	    }
	    catch (Exception e) 
	    {
	    	logInstance.error(Exception_helper.getStackTrace(e));
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + e.toString() + "]");
	    }
	    finally 
	    {
	    	try 
	    	{
	    		// Output is flushed before closing so buffered bytes reach the file even after a
	    		// copy error.
	    		if (bufferedOutput != null)
	    			bufferedOutput.flush();
	    		if (bufferedInput != null)
			    	bufferedInput.close();
	    		if (bufferedOutput != null)
			    	bufferedOutput.close();
	    	}
	    	catch (IOException ex)
	    	{
		    	logInstance.error(Exception_helper.getStackTrace(ex));
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + ex.toString() + "]");
	    	}
	    }
	}
	
	/**
	 * Writes lEjecucion into EN_GENERACION on each record of the list, clears its execution time
	 * and sets the audit fields, then commits. With a non-zero id it first re-reads the first
	 * record: if that record is gone or already claimed, it returns false and changes nothing.
	 * Being static synchronized, claims from all threads of this process run one at a time.
	 */
	private static synchronized boolean reset(List listReports, Connection conn, CenRqHeaderData header, long lEjecucion) throws SQLException, GcgcCorruptedRegisterException
	{
		boolean bReset = true;
		
		if(listReports != null && !listReports.isEmpty())
		{		
			CensapReportBatch pReport = null;
			CensapReportBatch pReportAux = null;
			for( int i = 0; i < listReports.size() && bReset; i++)
			{
				pReport = (CensapReportBatch)listReports.get(i);
				// Only the first record of the group is checked against the database; an id of 0
				// means release and skips the check.
				if((i == 0)&&(lEjecucion!=0))
				{
					pReportAux = CensapReportBatch.read(conn, pReport.getIdReportBatch());
					if(pReportAux == null)
					{
						bReset = false;
					}
					else if(pReportAux.getEnGeneracion() > 0)
					{
						bReset = false;
					}
				}
				if(bReset)
				{
					// Marcamos la generacion y anulamos la fecha de ejecucion
					pReport.setEnGeneracion(lEjecucion);
					// Clearing the time means checkOldReports will not treat released or newly
					// claimed records as stale until generation stamps them again.
					pReport.setNullDateExecutionTs();
					pReport.setFecHorActExtended(new java.sql.Date((new Date().getTime())));
					pReport.setUpdateUser(String.valueOf(header.getUser().getId()));
					pReport.setUpdateProgram(BATCH_PROCESS_NAME);
					pReport.update(conn);
				}
			}
		}
	// Commits even for an empty or rejected list.
	conn.commit();
		return bReset;
	}
	
	/**
	 * Counts distinct non-zero EN_GENERACION values in a list ordered by that column and stores
	 * the largest in lMaxThread[0]. A group whose stamped record is older than the configured time
	 * is released and that record deleted; the count drops by one per such record. When the count
	 * ends at 0, the max is set back to 0, so new threads are numbered from 1.
	 */
	private static synchronized int checkOldReports(List listReports, Connection conn, CenRqHeaderData header, long[] lMaxThread) throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
	{
		int iExecute = 0;
		long lEjecucion = -1;
		long lEjecucionOld = -1;
		List listReportsChange = null;
		lMaxThread[0] = 0;
		
		if(listReports != null && !listReports.isEmpty())
		{		
			CensapReportBatch pReport = null;
			CensapReportBatch errorReport = null;
			long lTime = CenBdiShared.getMillisecondsReport();
			Timestamp tsNow = new Timestamp(new Date().getTime());
			
			iExecute = 0;
			
			for( int i = 0; i < listReports.size(); i++)
			{
				pReport = (CensapReportBatch)listReports.get(i);
				lEjecucion = pReport.getEnGeneracion();
				// A new group starts whenever the value changes; example: markers 0, 0, 3, 3, 5
				// give groups 0, 3 and 5, a count of 2 and a max of 5.
				if((i==0)||(lEjecucion!=lEjecucionOld)){
					lEjecucionOld = lEjecucion;
					if(lEjecucion!=0)
					{
						//En ejecucion
						iExecute++;
					}
					if(lEjecucion>lMaxThread[0])
					{
						lMaxThread[0] = lEjecucion;
					}
				}
				
				// Los informes que llevan demasiado tiempo en ejecucion se liberan y se borra el que fallo
				if(!pReport.isNullDateExecutionTs()){
					Timestamp ts = pReport.getDateExecutionTs();
					long lDiference = 0;
					lDiference = tsNow.getTime() - ts.getTime();
					// lTime is in milliseconds; example: with 3,600,000 a record stamped two hours
					// ago is stale.
					if(lDiference >= lTime){
							iExecute--;
							// The whole group is re-read ordered by execution time, released to 0,
							// and the first row returned is deleted as the report that failed.
							listReportsChange = CensapReportBatch.search(conn,"EN_GENERACION = " + pReport.getEnGeneracion(), "DATE_EXECUTION_TS");
							Log.getInstance().trace("[OCENREPORTCD] Reset old bad reports and delete error report");
							reset(listReportsChange, conn, header, 0);
							errorReport = (CensapReportBatch)listReportsChange.get(0);
							deleteReport(errorReport, conn);
					}
				}
			}
		}
		if(iExecute==0){
			lMaxThread[0] = 0;
		}
		return iExecute;
	}
	
	/**
	 * Deletes and commits at once, so the deletion does not wait for the caller's next commit.
	 */
	private static synchronized void deleteReport(CensapReportBatch pReport, Connection conn) throws SQLException, GcgcCorruptedRegisterException
	{
		pReport.delete(conn);
		conn.commit();
	}
	
	/**
	 * Takes a connection for the database profile in the properties file and turns auto-commit
	 * off; every change must then be committed explicitly. A pool failure becomes a
	 * BusinessRuleException with code -100 and the localized database error text.
	 */
	private static Connection obtenerConexion(String assignedTo, ResourceBundle errorBundle) throws BusinessRuleException {

		Log logInstance = Log.getInstance();
		
		Pool refPool = null;
	    Connection refConnection = null;
	    
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		String profileDb = propiedades.getProperty(CTE_DB);
		try{
			refPool = Pool.getInstance();
			refConnection = refPool.getConnection(profileDb, assignedTo);
			refConnection.setAutoCommit(false);
			return refConnection;
		}catch (SQLException sqle) {
				logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + _ERROR_LITERAL + sqle.toString() + "]");
				throw new BusinessRuleException(-100L, ((CenSapResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), sqle.toString());
	     }
	}
	
	/**
	 * Returns the connection to the pool under the same profile and tag; the return value is
	 * always null.
	 */
	private static Connection liberarConexion(String assignedTo, Connection connection){
	    Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		String profileDb = propiedades.getProperty(CTE_DB);
		Pool refPool = null;
	    refPool = Pool.getInstance();
	    refPool.freeConnection(profileDb, assignedTo, connection);
		return null;
	}
	
	/**
	 * Looks up the user whose login name is in the properties file and fills the header with that
	 * user, the configured language and country, profile -1 and the given connection. When no user
	 * matches, it throws CenBusinessRuleException and the header keeps its previous values.
	 */
	private static void fillHeader(Connection conn, CenRqHeaderData header) throws SQLException, CenBusinessRuleException
	{
		Log logInstance = Log.getInstance();
		String sWhere = null;
		List vUser = null;
		
		//Propiedades del proceso
		String loginName = null;
		String sLanguage = null;
		String sCountry = null;
		
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		loginName = propiedades.getProperty(CTE_LOGIN_NAME);
		sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
		sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
		
		// Leyendo User
		sWhere = "LOGIN_NAME = '" + loginName + "'";
		vUser = GcssUser.search(conn, sWhere, "");
		
		if(vUser!=null && vUser.size()>0){
			User user = new User();
			user.setId(((GcssUser)vUser.get(0)).getUserId());
			user.setName(loginName);
			Language language = new Language();
			language.setLanguageCode(sLanguage);
			Country country = new Country();
			country.setCountryCode(sCountry);			
			// The header always carries profile -1, whatever profiles the user has.
			Profile prof = new Profile(-1L);
			header.setConn(conn);
			header.setUser(user);
			header.setLanguage(language);
			header.setCountry(country);
			header.setProfile(prof);
		}
		else
		{			
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error: User not found.");
			throw new CenBusinessRuleException(-100, CEN_ERR_USER_NOT_FOUND, CEN_ERR_USER_NOT_FOUND, "");
		}
	}
}

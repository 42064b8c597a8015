package com.cydenex.ocen.sap.domain;

import com.lowagie.text.DocumentException;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.persistence.CensapReportS6Batch;
import com.cydenex.ocen.util.CenAttachments;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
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

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.batik.transcoder.TranscoderException;

/**
 * Batch job that builds the pending S6 reports as PDF files and mails them grouped by recipient
 * address. A report moves PEND, then PROCESS, then SEND or ERR. Rows are never returned to PEND
 * here.
 */
public class CenSapReportS6Batch {

	/** Constante con el nombre del perfil de conexión a la base de datos. */
	private static final String CTE_DB = "dbProfile";

	/** Constante con el código del error se la base de datos. */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

	/** Constante con el nombre del fichero de properties. */
	private static final String FILE_PROPERTIES = "ocen.sap.CenSapReportBatch.properties";

	/** Constante con la llave del nombre del usuario. */
	private static final String CTE_LOGIN_NAME = "loginName";

	/** Constante con la llave del código del idioma. */
	private static final String CTE_LANGUAGE_CODE = "languageCode";

	/** Constante con la llave del código del país. */
	private static final String CTE_COUNTRY_CODE = "countryCode";

	/** Constante con el mensaje de error inesperado. */
	private static final String ERROR = "Error inesperado: ";

	/** Constante con el mensaje de error. */
	private static final String _ERROR_LITERAL = "]: Error [";

	/** Constante con el código del error del usuario. */
	private static final String CEN_ERR_USER_NOT_FOUND = "ErrorUserNotValid";

    /**
     * Variable con el conexion. 
     */
    private static final String sConn = "conn";

	/** Nombre de la clase que contiene los mensajes del producto. */
	private static final String BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
	
	/** Estado pendiente. */
	private static final String STATE_PEND = "PEND";
	
	/** Estado enviado. */
	private static final String STATE_SEND = "SEND";
	
	/** Estado error. */
	private static final String STATE_ERROR = "ERR";
	
	/** Estado procesando. */
	private static final String STATE_PROCESS = "PROCESS";
	
	/** Constante con el tipo del informe */
	private static final String CENBDT_V_SAP_S6_TYPE_CODE = "A29";

	/**
	 * Creacion del constructor por defecto.
	 */
	public CenSapReportS6Batch() {
		super();
	}

	/**
	 * Ejecuta el proceso batch que genera y envía por correo los informes S6 pendientes.
	 * 
	 * @param args
	 *            Parametros de entrada.
	 * @throws GcgcCorruptedRegisterException
	 *             GcgcCorruptedRegisterException
	 * @throws DocumentException
	 *             DocumentException
	 * @throws TranscoderException
	 *             TranscoderException
	 * @throws IOException
	 *             IOException
	 * @throws GcqsQuerySystemException
	 *             GcqsQuerySystemException
	 */
	public static void main(String[] args) throws GcgcCorruptedRegisterException, DocumentException,
			TranscoderException, IOException, GcqsQuerySystemException {
		CenRqHeaderData header = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		Map<String, List<CensapReportS6Batch>> mapReportsByMail = null;
		Map<String, Locale> mapLocaleByMail = null;
		
		// Filled by getDataReportPendBD with one locale per address. An address whose locale
		// lookup returned null gets no entry.
		mapLocaleByMail = new HashMap<String, Locale>();
		
		try {
			CenBdiLogMonitor.initExecution("OCENREPS6");

			// Carga el profile del properties.
			Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
	
			// Obtiene el bundle de mensajes en el idioma configurado.
			String sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
			String sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
			errorBundle = ResourceBundle.getBundle(BUNDLE_CLASS_NAME, new Locale(sLanguage, sCountry));
	
			// Obtenemos la conexion
			conn = obtenerConexion(sConn, errorBundle);
	
			// Obtenemos los datos de usuario
			header = new CenRqHeaderData();
			// Sets the connection, user, language, country and profile on the header. Later steps
			// read the connection from header.getConn(), so this must run before any report is
			// processed.
			fillHeader(conn, header);
	
			// Default bundle only. createPdfAndSendEmail replaces it with each recipient's bundle
			// before building names, descriptions and mails.
			header.setErrBundle(errorBundle);
			mapReportsByMail = getDataReportPendBD(conn, mapLocaleByMail);
			createPdfAndSendEmail(mapReportsByMail, header, conn, mapLocaleByMail);
			
			CenBdiLogMonitor.endExecutionOK();
			
		} catch (SQLException se) {
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(se));
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(se.toString(), se));
		} catch (CenBusinessRuleException cbre) {
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(cbre));
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(cbre.toString(), cbre));
		} catch (BusinessRuleException e) {
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(e));
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
		} finally {
			try {
				if (conn != null && !conn.isClosed()) {
					// liberarConexion always returns null, so the local reference is cleared once
					// the connection is back in the pool.
					conn = liberarConexion(sConn, conn);
				}
			} catch (SQLException s) {
				CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(s));
				CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(s.toString(), s));
			}
		}
		
	}
	
	/**
	 * Get Data Report S6 Pend BD.
	 * 
	 * @param conn
	 * 			Conexión BD
	 * @param mapLocaleByMail mapa de localidades por usuario
	 * @return Map<String, List<CensapReportS6Batch>> Informes pendientes agrupados por correo
	 * @throws CenBusinessRuleException
	 *             CenBusinessRuleException
	 * @throws SQLException
	 *             SQLException
	 * @throws GcgcCorruptedRegisterException
	 * 			  GcgcCorruptedRegisterException
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, List<CensapReportS6Batch>> getDataReportPendBD(Connection conn, Map<String, Locale> mapLocaleByMail) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		Vector<CensapReportS6Batch> 	vSearch = null;
		String 							mail = null;
		List<CensapReportS6Batch> 		lstReports = null;
		Map<String, List<CensapReportS6Batch>> 	mapReportsByMail = null;
		
		mapReportsByMail = new HashMap<String, List<CensapReportS6Batch>>();
		
		// Selects every PEND row regardless of address; grouping happens in the loop below.
		vSearch = CensapReportS6Batch.search(conn, "ESTADO = '" + STATE_PEND + "'", "");
		
		Log.getInstance().detail("N. schedules pending [" + vSearch.size() + "]");

		for (int i = 0; i < vSearch.size(); i++) {
			mail = vSearch.get(i).getCorreo();
			lstReports = mapReportsByMail.get(mail);
			// The locale is looked up only for the first report of each address, using that
			// report's update user.
			if (lstReports == null) {
				
				lstReports = new ArrayList<CensapReportS6Batch>();
		    	Locale localeUser = CenBdiUserHelper.getUserLocaleFromMail(conn, mail, Long.valueOf(vSearch.get(i).getUpdateUser()), false);
		    	if (localeUser != null) {
		    		mapLocaleByMail.put(mail, localeUser);
				}
			}
			lstReports.add(vSearch.get(i));
			mapReportsByMail.put(mail, lstReports);
			
			// Estado: En proceso
			vSearch.get(i).setEstado(STATE_PROCESS);
			
			vSearch.get(i).update(conn);
		}
		// Needed because the connection has autocommit disabled (see obtenerConexion).
		conn.commit();
		
		return mapReportsByMail;
	}
	
	/**
	 * Create PDF And Send Email
	 * 
	 * @param mapReportsByMail
	 * 			Mapa de informes solicitados por correo
     * @param header
     *            CenRqHeaderData con los datos iniciales.
     * @param conn
     *  		  Connection
     * @param mapLocaleByMail mapa de localidades por usuario
	 * @throws SQLException
     *             SQLException
	 * @throws GcgcCorruptedRegisterException 
	 */
	private static void createPdfAndSendEmail(Map<String, List<CensapReportS6Batch>> mapReportsByMail, CenRqHeaderData header, Connection conn, Map<String, Locale> mapLocaleByMail) throws SQLException, GcgcCorruptedRegisterException,  CenBusinessRuleException {
		long 								lIdTemplate = 0L;
		byte[] 								byteFileContent = null;
		String 								szFileName = null;
		boolean 							bIsModelo = false;
		boolean 							bGeneratedOK = false;
		boolean								bSentOK = false;
		long 								lMaxSize = 0L;
		long 								lActualSize = 0L;
		long 								lSize = 0L;
		Iterator<String> 					iterMail = null;
		String 								strMail = null;
		List<CensapReportS6Batch> 			lstShedules = null;
		CensapReportS6Batch 				schedule = null;
		CenAttachments 						attachments = new CenAttachments();
		List<CensapReportS6Batch> 			lstReportsToSend = new ArrayList<CensapReportS6Batch>();
		List<CensapReportS6Batch> 			lstReportsWithError = new ArrayList<CensapReportS6Batch>();
		
		lMaxSize = CenBdiShared.getSAPBatchReportsMaxSizeByMail();
		iterMail = mapReportsByMail.keySet().iterator();

		while (iterMail.hasNext()) {
			strMail = iterMail.next();
			lstShedules = mapReportsByMail.get(strMail);
			// Reference zone as a starting value; each schedule overwrites it with the recipient's
			// zone.
			long lIdZonaHoraria = CenBdiShared.getBdiIdZonaHorariaRef();
			// Se obtiene el bundle de mensajes del usuario en cuestión, en el idioma de su configuración personal.
 	    	Locale localeUser = mapLocaleByMail.get(strMail);
			ResourceBundle oBundleUser = CenSapReportHelper.getResourceBundleUser(localeUser, FILE_PROPERTIES, CTE_LANGUAGE_CODE, CTE_COUNTRY_CODE, BUNDLE_CLASS_NAME);
			// Switching the header bundle here makes the subject, body and report type
			// descriptions for this address appear in the recipient's language.
			header.setErrBundle(oBundleUser);			
			
			Log.getInstance().detail("Processing reports requested for [ " + strMail + "]");
			for (int i = 0; i < lstShedules.size(); i++) {
				schedule = lstShedules.get(i);
				lIdTemplate = schedule.getIdTemplate();
				bIsModelo = "M".equalsIgnoreCase(schedule.getTipoInforme());
				// Obtenemos la zona horaria del usuario
				lIdZonaHoraria = CenBdiUserHelper.getUserZoneFromMail(conn, schedule.getCorreo(), Long.valueOf(schedule.getUpdateUser()), true);
				szFileName = getFileName(header, schedule, lIdZonaHoraria);
					
				Log.getInstance().detail("Generating [" + szFileName + "]");
				try {
					// Any exception only marks this report as failed, so one bad template does not
					// stop the rest of the batch.
					byteFileContent = CenSapCreateS6PdfServlet.generatePdf(lIdTemplate, bIsModelo, header, lIdZonaHoraria);
					bGeneratedOK = true;
				} catch (Exception e) {
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					bGeneratedOK = false;
				}
								
				if (bGeneratedOK) {
					lSize = byteFileContent.length;
					// Size-based batching. With a maximum of 10 MB, 7 MB already queued and a new
					// 4 MB file, the 7 MB are mailed first and the 4 MB file starts the next mail.
					// A single file larger than the maximum still goes alone in a mail. The flush
					// before it sends nothing because sendMail sends no attachment mail for an
					// empty list.
					if (lActualSize + lSize > lMaxSize) {
						bSentOK = sendMail(header, strMail, attachments, lstReportsToSend, null, lIdZonaHoraria);
						for (CensapReportS6Batch scheduleSent : lstReportsToSend) {
							// Every report in the flushed group gets the same state, taken from
							// the one send result.
							scheduleSent.setEstado(bSentOK ? STATE_SEND : STATE_ERROR);
							scheduleSent.update(header.getConn());
						}
						// The counters and lists are reused for the next group, so they must be
						// emptied after each flush.
						lActualSize = 0;
						attachments.clear();
						lstReportsToSend.clear();
					}
					lActualSize += lSize;
					attachments.add(szFileName, new ByteArrayInputStream(byteFileContent));
					
					lstReportsToSend.add(schedule);
				} else {
					// Marked ERR at once and kept aside. The error notice goes out with the final
					// mail for this address.
					schedule.setEstado(STATE_ERROR);
					schedule.update(header.getConn());
					
					lstReportsWithError.add(schedule);
				}
			}
			
			//Se envia un correo con el resto de informes que no superaron el tamaño máximo
			bSentOK = sendMail(header, strMail, attachments, lstReportsToSend, lstReportsWithError, lIdZonaHoraria);
			for (CensapReportS6Batch scheduleSent : lstReportsToSend) {
				scheduleSent.setEstado(bSentOK ? STATE_SEND : STATE_ERROR);
				scheduleSent.update(header.getConn());
			}
			
			// The same collections serve every address, so they are reset before moving to the
			// next one.
			lActualSize = 0;
			attachments.clear();
			lstReportsToSend.clear();
			lstReportsWithError.clear();
			
			// Commit once per address. States already written for earlier addresses stay committed
			// if a later address throws.
			header.getConn().commit();
		}
	}

	/**
	 * Get File Name
	 * 
	 * @param pCensapReportS6Batch
	 * 			Linea de informe solicitado
	 * @return fileName
	 * @throws  SQLException 
	 */
	public static String getFileName(CenRqHeaderData header, CensapReportS6Batch pCensapReportS6Batch, long lIdZonaHoraria) throws SQLException {
		// Builds "<description>-<date>-<report name>.pdf". For a model ("M"), the date is the
		// model's creation date in the given zone, formatted yyyy-MM-dd. For other types the date
		// is empty, giving "<description>--<report name>.pdf". If the model row is not found, all
		// three parts are null and Java concatenation yields "null-null-null.pdf".
		CensapModelS6 						pCensapModelS6 = null;
		DateFormat 					 		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String								szElement = null;
		String								szDate = null;
		String								szReportName = null;
		String 								szFileName = null;
		boolean 							bIsModelo = false;

		bIsModelo = "M".equalsIgnoreCase(pCensapReportS6Batch.getTipoInforme());
		if (bIsModelo) {
			pCensapModelS6 = CensapModelS6.read(header.getConn(), pCensapReportS6Batch.getIdTemplate());
			if (pCensapModelS6 != null) {
				szElement = pCensapReportS6Batch.getDescripcion();
				
				szDate = dateFormat.format(CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(pCensapModelS6.getCreateDate(), lIdZonaHoraria));
				szReportName = pCensapReportS6Batch.getNombreInforme();
			}
		} else {
				szElement = pCensapReportS6Batch.getDescripcion();
				szDate = "";
				szReportName = pCensapReportS6Batch.getNombreInforme();
			}
		// The same name is used for the attachment and in the mail body, so both must be built
		// with the same zone.
		szFileName = szElement + "-" + szDate + "-" + szReportName + ".pdf";

		return szFileName;
	}
	
	/**
	 * Get File Mail Desc
	 * 
	 * @param pCensapReportS6Batch
	 * 			Linea de informe solicitado
	 * @return descripción del informe para el cuerpo del correo
	 * @throws  SQLException 
	 */
	public static String getFileMailDesc(CenRqHeaderData header, CensapReportS6Batch pCensapReportS6Batch) throws SQLException {
		// Builds "<type>, <description>, <report name>" for the mail body. Models take the type
		// from CensapModelS6 and other reports from CensapConfS6. A row that is not found leaves
		// every part null.
		CensapModelS6 						pCensapModelS6 = null;
	    CensapConfS6 						pCensapConfS6 = null;
	    String								szType = null;
		String								szElement = null;
		String								szReportName = null;
		String 								szFileMailDesc = null;
		boolean 							bIsModelo = false;

		bIsModelo = "M".equalsIgnoreCase(pCensapReportS6Batch.getTipoInforme());
		if (bIsModelo) {
			pCensapModelS6 = CensapModelS6.read(header.getConn(), pCensapReportS6Batch.getIdTemplate());
			if (pCensapModelS6 != null) {
				// The type description is read in the language of the header's current bundle, so
				// it follows the recipient set in createPdfAndSendEmail.
				szType = CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), CENBDT_V_SAP_S6_TYPE_CODE, pCensapModelS6.getReportType(), header.getErrBundle().getLocale().getLanguage());
				szElement = pCensapReportS6Batch.getDescripcion();
				szReportName = pCensapReportS6Batch.getNombreInforme();
			}
		} else {
		      pCensapConfS6 = CensapConfS6.read(header.getConn(), pCensapReportS6Batch.getIdTemplate());
		      if (pCensapConfS6 != null) {
		    	  	szType = CenBdiManageCenbdtTablaHelper.getDes(header.getConn(), CENBDT_V_SAP_S6_TYPE_CODE, pCensapConfS6.getTipoInforme(), header.getErrBundle().getLocale().getLanguage());
					szElement = pCensapReportS6Batch.getDescripcion();
					szReportName = pCensapReportS6Batch.getNombreInforme();
		      } 
			}
		szFileMailDesc = szType + ", " + szElement + ", " + szReportName;

		return szFileMailDesc;
	}
	

	
	/**
	 * Tab, middle dot and space put in front of each listed report.
	 */
	private final static String BULLET = "\t" + "\u00b7" + " ";
	private final static String NEW_LINE = System.getProperty("line.separator");
	
	/**
	 * Enviar correo
	 * @param header
	 * 			CenRqHeaderData con los datos iniciales.
	 * @param szMail
	 * 			Correo a notificar del correo
	 * @param lstReportsToSend
	 * 			Lista de los informes que conforman el correo.
	 * @return boolean. True si todo OK; False en caso contrario
	 */
	private static boolean sendMail(CenRqHeaderData header, String szMail, CenAttachments attachments, List<CensapReportS6Batch> lstReportsToSend, List<CensapReportS6Batch> lstReportsWithError, long lIdZonaHoraria) {
		// Returns the result of the attachment mail only. It also returns true when the address is
		// null or empty, or when there is nothing to attach, since no attachment mail is attempted
		// then.
		ResourceBundle 						bundle = null;
		CenMailHelper 						objMail = null;
		String 								szSubject = null;
		StringBuffer 						sbBody = new StringBuffer();
		boolean 							bSendOK = true;
		
		// Nothing is mailed without an address; only a warning is logged.
		if (szMail != null && ! "".equals(szMail)) {
			bundle = header.getErrBundle();
			objMail = new CenMailHelper(bundle);

			szSubject = ((CenSapResourceBundle) bundle).getString("SubjectMailReportS6");
			
			if (lstReportsToSend != null && ! lstReportsToSend.isEmpty()) {
				try {
					sbBody.append(((CenSapResourceBundle) bundle).getString("TextMailAdd"));
					sbBody.append(NEW_LINE);
					sbBody.append(NEW_LINE);
					for (CensapReportS6Batch schedule : lstReportsToSend) {
						sbBody.append(BULLET);
						sbBody.append(getFileMailDesc(header, schedule) + ", ");
						sbBody.append(getFileName(header, schedule, lIdZonaHoraria) + ".");
						sbBody.append(NEW_LINE);
						sbBody.append(NEW_LINE);
					}
					
					objMail.setBufTo(new String[] { szMail });
					objMail.setSubject(szSubject);
					objMail.setText(sbBody.toString());
					objMail.setHNomBytesFich(attachments.getAttachments());
					objMail.sendMailAttachment();
					Log.getInstance().trace("Mail sent to [" + szMail + "]");
					Log.getInstance().detail(NEW_LINE + sbBody.toString());
				} catch (Exception e) {
					Log.getInstance().error(Exception_helper.getStackTrace(e));
					bSendOK = false;
				}
			}
			if (lstReportsWithError != null && ! lstReportsWithError.isEmpty()) {
				try {
					for (CensapReportS6Batch schedule : lstReportsWithError) {
						// One separate mail per failed report. The body is rebuilt for each, so
						// earlier text is not carried over.
						sbBody = new StringBuffer();
						sbBody.append(((CenSapResourceBundle) bundle).getString("TextMailReportError"));
						sbBody.append(NEW_LINE);
						sbBody.append(NEW_LINE);
						sbBody.append(BULLET);
						sbBody.append(getFileMailDesc(header, schedule) + ".");
						sbBody.append(NEW_LINE);
						sbBody.append(NEW_LINE);
						sbBody.append(((CenSapResourceBundle) bundle).getString("TextMailReportErrorEnd"));
						
						objMail.setBufTo(new String[] { szMail });
						objMail.setSubject(szSubject);
						objMail.setText(sbBody.toString());
						objMail.sendMail();
						Log.getInstance().trace("Mail sent to [" + szMail + "]");
						Log.getInstance().detail(NEW_LINE + sbBody.toString());
					}
				} catch (Exception e) {
					// A failure here stops the remaining error notices for this address but is
					// only logged.
					Log.getInstance().error(Exception_helper.getStackTrace(e));
				}
			}
		} else {
			Log.getInstance().warning("No addresses to notify.");
		}
		
		return bSendOK;
	}
	
    /**
     * Obtiene una <code>Connection</code> del pool mediante el profile definido en este módulo en el fichero properties
     *
     * @param sAssignedTo 
     *            identificador del proceso que realiza la conexión (como identificación en caso de desastre)
     *
     * @return conexión con parámetros adaptados para la transacción
     *
     * @exception isf.servlets.BusinessRuleException sql exception, problemas al obtener la conexión.
     */
    private static Connection obtenerConexion(String sAssignedTo, ResourceBundle errorBundle) throws BusinessRuleException {
        // Reads the pool profile from the batch properties file on every call. The connection is
        // tagged with sAssignedTo so it can be released under the same name.
        Log 				logInstance = null;
        Pool 				refPool = null;
        Connection 			refConnection = null;
        String 				profileDb = null;
        
        logInstance = Log.getInstance();
        refPool = null;
        refConnection = null;
        // se obtiene el profile de conexion a utilizar (leer desde properties)
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		profileDb = propiedades.getProperty(CTE_DB);

        try {
           refPool = Pool.getInstance();
           refConnection = refPool.getConnection(profileDb, sAssignedTo);
           // Autocommit is disabled so that the state changes are kept only where the batch
           // commits explicitly.
           refConnection.setAutoCommit(false);
           return refConnection;
        } catch (SQLException sqle) {
           
           logInstance.error(
              "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                  + _ERROR_LITERAL
                  + sqle.toString()
                  + "]");
           // Turns the SQL error into a BusinessRuleException with code -100 and a message from
           // the given bundle, so main can record it through its business-error path.
           throw new BusinessRuleException(-100, ((CenSapResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_DB), sqle.toString());
        }
     }

    /**
     * Libera la <code>Connection</code> obtenida del pool mediante el profile definido en este módulo en el fichero properties
     *
     * @param sAssignedTo
     *            identificador del proceso que realiza la conexión (como identificación en caso de desastre)         
     * @param connection
     * 			  conexión
     * @return null
     */    
    private static Connection liberarConexion(String sAssignedTo, Connection connection) {
        String 						profileDb = null;
        // se obtiene el profile de conexion a utilizar
		Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
		profileDb = propiedades.getProperty(CTE_DB);
		Pool 						refPool = null;
        refPool = Pool.getInstance();
        // Must use the same profile and sAssignedTo that obtenerConexion used when taking the
        // connection.
        refPool.freeConnection(profileDb, sAssignedTo, connection);
        return null;
    }	

    /**
     * Obtiene los datos necesarios para trabajar con SAP y registrarlos en el objeto <code>CenRqHeaderData</code>.
     *
     * @param connection
     *            conexión con la base de datos.
     * @param header
     *            <code>CenRqHeaderData</code> con los datos necesarios para trabajar con SAP.
     * @throws SQLException
     *             error al acceder a la base de datos.
     * @throws CenBusinessRuleException
     *             error controlado en entrada de datos.
     */
    private static void fillHeader(Connection connection, CenRqHeaderData header) throws SQLException, CenBusinessRuleException {
       // Builds the batch identity from the properties file. The login must exist in GcssUser, and
       // the first match supplies the user id. The profile is a fixed -1.
       Log 						logInstance = Log.getInstance();
	   String 						sWhere = null;
	   List 						vUser = null;
	   
	   Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
	   String loginName = propiedades.getProperty(CTE_LOGIN_NAME);
	   String sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
	   String sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
       // The login name is inserted into the WHERE text exactly as read from the properties file.
       sWhere = "LOGIN_NAME = '" + loginName + "'";
       vUser = GcssUser.search(connection, sWhere, "");
       if (vUser != null && vUser.size() > 0) {               
		   User user = new User();
		   user.setId(((GcssUser)vUser.get(0)).getUserId());
		   user.setName(loginName);
		   
		   Language language = new Language();
		   language.setLanguageCode(sLanguage);
		   Country country = new Country();
		   country.setCountryCode(sCountry);
		   Profile prof = new Profile(-1L);
		   
		   header.setConn(connection);
		   header.setUser(user);
		   header.setLanguage(language);
		   header.setCountry(country);
		   header.setProfile(prof);
       } else {
          logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error: User not found.");
          // Without a matching user the batch cannot run. The exception reaches main, which ends
          // the execution as failed.
          throw new CenBusinessRuleException(-100, CEN_ERR_USER_NOT_FOUND, CEN_ERR_USER_NOT_FOUND, "");
       }
    }	
}

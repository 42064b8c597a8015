package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeFailedSendPi;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeIngeSendStateGroupPIBatch {
	
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeIngeSendStateGroupPIBatch";
	private static final String _SZ_PROPERTIES = "ocen.operacion.processBG";
	private static final String _CTE_LANGUAGE = "language_code";
	private static final String _CTE_COUNTRY = "country_code";
	private static final String _CTE_USER_NAME = "user_name";
	private static final String _CTE_USER_ID = "user_id";
	private static final String _CTE_PROFILE = "profile_id";
	private static final String ERROR = "Error inesperado: ";
	private static final String _SUBJECT =	"Batch OCENOPINGEWPI: Revisar Escritura de datos desde Ocen en tags de PI (estado de Inge)";
	private static final String _BODY=
			"El proceso de escritura de datos desde Ocen en tags de PI ha fallado. " +
			"Los envíos pendientes están marcados como PENDING en la tabla CENOPE_INGE_FAILED_SEND_PI.\n" +
			"\nQuedan pendientes de envíar los siguientes datos a PI:\n";
	private static final long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; // Número de milisegundos por día
	/**
	 * Closes the quoted date literal opened in the WHERE text and adds the Oracle format mask, so
	 * the clause reads TO_DATE('<date>', 'yyyy-mm-dd hh24:mi:ss'). Oracle uses mi for minutes and
	 * mm for month.
	 */
	private static final String _DATE_FORMAT = "', 'yyyy-mm-dd hh24:mi:ss')";
	private static final int HORA_ENVIO_CORREO = 0;
	private static final String _PATRON = "dd/MM/yyyy HH:mm:ss";

	public static void main(String[] args){
		
		CenOpeRqHeaderData rqHeaderData = null;		

		try {
			// When the flag is off, the run does nothing, and no monitor execution is started or
			// ended.
			if(CenOpeShared.getOpeIngeSendStateGroupPI()) {
				CenBdiLogMonitor.initExecution("OCENOPINGEWPI");
				
				Log.getInstance().trace("CenOpeIngeSendStateGroupPIBatch Inicio");
				
				rqHeaderData = fillHeader();
	
				java.sql.Date dFecha = null; 	
				SimpleDateFormat sdFormat = new SimpleDateFormat("dd/MM/yyyy");
							
				// The optional first argument overrides the retry window and must be dd/MM/yyyy. A
				// parse failure ends the run as NOK through the ParseException handler.
				if(args!=null && args.length > 0){										
					dFecha = new java.sql.Date(sdFormat.parse(args[0]).getTime());							
				}
							
				relanchSendToPI(rqHeaderData, dFecha);						
				
				Log.getInstance().trace("CenOpeIngeSendStateGroupPIBatch Terminó Ok");
				
				CenBdiLogMonitor.endExecutionOK();
			}
			
		} catch (SQLException e) {
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (BusinessRuleException e) {
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (GcqsQuerySystemException e) {
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (GcgcCorruptedRegisterException e) {
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} catch (ParseException e) {
			CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
			return;
		} finally {
			// After a successful commit this rollback has nothing to undo. After a failure it
			// discards partial updates before the connection goes back to the pool.
			if (rqHeaderData != null && rqHeaderData.getConn() != null) {
				try {
					rqHeaderData.getConn().rollback();
				} catch (SQLException sex) {
					Log.getInstance().error("Error in rollback");
				}
				freeConnection(rqHeaderData.getConn());
				rqHeaderData.setConn(null);
			}
		}	
	}
	
	/** 
	 * Reenvia a PI los datos del estado de la InGe que no se han podido enviar a PI.
	 * Si han pasado más de los días configurados no se vuelve a intentar. 
	 * 
	 * @param java.sql.Date - dFecha - es una fecha de búsqueda recogida como PARAMETRO, opcional
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 **/
	
	private static void relanchSendToPI(CenOpeRqHeaderData rqHeaderData, java.sql.Date dFecha) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {			
		
		CenopeIngeFailedSendPi pFailedSendPi = null; 
		java.util.Date dFechaBusqueda = null;
		List vList = null;
		Iterator iterator = null;
		CenopeIngeIncidencias pInge = null;
		
		if (dFecha != null) {
			dFechaBusqueda = new java.util.Date(dFecha.getTime());
			Log.getInstance().trace("Fecha de búsqueda introducida como parámetro");
		} else {
			// Without a parameter, only the last N configured days are retried. MILLSECS_PER_DAY
			// is long, so the product is computed in long. For example, 3 days subtracts 3 ×
			// 86,400,000 = 259,200,000 ms from the system date.
			dFechaBusqueda = new java.util.Date(CenOpeComunHelper.getSystemDate(rqHeaderData).getTime() - CenOpeShared.getIngeMaxFailedSendPI() * MILLSECS_PER_DAY);
			Log.getInstance().trace("Fecha de búsqueda = Fecha actual - " + CenOpeShared.getIngeMaxFailedSendPI() + " días");
		}
		
		Log.getInstance().trace("FECHA DE BÚSQUEDA: " + new SimpleDateFormat(_PATRON).format(dFechaBusqueda));
		// Only PENDING rows that have a measure code and were sent after the search date are
		// retried. Older pending rows stay PENDING and are never resent by this batch.
		String sWhere = "RESULTADO_ENVIO = 'PENDING' AND COD_MEDIDA IS NOT NULL" +
						" AND FECHA_ENVIO_TS > TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(dFechaBusqueda) + _DATE_FORMAT;
		// Ascending FECHA_TS means the oldest states for a node are resent first.
		Vector vFailedSendPi = CenopeIngeFailedSendPi.search(rqHeaderData.getConn(),	sWhere,	"FECHA_TS ASC");
		
		Log.getInstance().trace("Query --> SELECT * FROM CENOPE_INGE_FAILED_SEND_PI WHERE " + sWhere + " ORDER BY " + "FECHA_TS ASC");
		
		if(!vFailedSendPi.isEmpty()) {
			for(int i = 0; i < vFailedSendPi.size(); i++) {
				pFailedSendPi = (CenopeIngeFailedSendPi)vFailedSendPi.get(i);
				
				Log.getInstance().trace("Volver a realizar el envío: ");
				Log.getInstance().trace(" INGE = " + pFailedSendPi.getIdIngeIncidencia());				
				Log.getInstance().trace(" FECHA = " + new SimpleDateFormat(_PATRON).format(pFailedSendPi.getFechaTs()));
				
				Log.getInstance().trace(" NODO = " + pFailedSendPi.getIdSecuencialElementos());
				Log.getInstance().trace(" DESCRIPCIÓN = " + pFailedSendPi.getValor());
				
				//Se comprueba si esta InGe sigue teniendo datos en otras tablas de Ocen.
				Object[][] obQueryValue = new Object[1][4];
				obQueryValue[0][0] = pFailedSendPi.getFechaTs();
				obQueryValue[0][1] = String.valueOf(pFailedSendPi.getIdSecuencialElementos());
				obQueryValue[0][2] = -1;//todos subgrupos principales
				obQueryValue[0][3] = -1;//todos subgrupos funcionales

				// With -1 for both subgroups, any overlapping data counts. With no overlap, the
				// value stored in the failed row is resent as it was. With an overlap, the state
				// is recomputed instead.
				vList = CenOpeInGeHelper.callQuerySystem(rqHeaderData, obQueryValue, "CENOPE_MET_GET_INGES_SOLAPADAS");	
				iterator  = vList.iterator();
				if(!iterator.hasNext()){
					//No tiene datos ni en MM ni en medidas estimadas ni en indisponibilidades
					//Se envia el valor que se haya insertado en la tabla de envios fallidos.
					CenOpeInGeHelper.sendToPI(rqHeaderData, pFailedSendPi.getIdIngeIncidencia(), 
									pFailedSendPi.getFechaTs(), pFailedSendPi.getIdSecuencialElementos(), 
									pFailedSendPi.getValor(), pFailedSendPi);
				} else {
					//Se comprueba si esta InGe sigue teniendo datos en medidas manuales
					obQueryValue = new Object[1][4];
					obQueryValue[0][0] = pFailedSendPi.getFechaTs();
					obQueryValue[0][1] = String.valueOf(pFailedSendPi.getIdSecuencialElementos());
					obQueryValue[0][2] = -1;//todos subgrupos principales
					obQueryValue[0][3] = 1;//solo demanda
					vList = CenOpeInGeHelper.callQuerySystem(rqHeaderData, obQueryValue, "CENOPE_MET_GET_INGES_SOLAPADAS");	
					iterator  = vList.iterator();
					if(!iterator.hasNext()){
						//No tiene datos en Medidas Manuales, por lo que se envia el valor de "Mantenimiento"
						CenOpeInGeHelper.sendToPI(rqHeaderData, pFailedSendPi.getIdIngeIncidencia(), 
										pFailedSendPi.getFechaTs(), pFailedSendPi.getIdSecuencialElementos(), 
										CenOpeShared.getIngeSendStatePIMant(), pFailedSendPi);
					} else {
						//Tiene datos en Medidas Manuales, se envia el valor de "Indisponible"
						CenOpeInGeHelper.sendToPI(rqHeaderData, pFailedSendPi.getIdIngeIncidencia(), 
										pFailedSendPi.getFechaTs(), pFailedSendPi.getIdSecuencialElementos(), 
										CenOpeShared.getIngeSendStatePIIndisp(), pFailedSendPi);
					}
				}
			}
		}
		
		SimpleDateFormat dtFormat = new SimpleDateFormat("HH");
		String strHoraBatch =  dtFormat.format(CenOpeComunHelper.getSystemDateTs(rqHeaderData));
		
		// The mail goes out only when the system hour is 00 at this point, after the resends.
		// Every run that reaches this line within hour 0 sends it again. Runs at other hours never
		// send it.
		if(Long.parseLong(strHoraBatch) == HORA_ENVIO_CORREO){
			
			// Se avisa de los datos que siguen pendientes de envío
			Vector vPending = CenopeIngeFailedSendPi.search(rqHeaderData.getConn(),	"RESULTADO_ENVIO = 'PENDING' AND COD_MEDIDA IS NOT NULL", "FECHA_TS ASC");
			
			if(!vPending.isEmpty()) {
				sendMail(rqHeaderData, vPending);
			}
		}
		
		// A single commit covers all resend updates. On any exception before this, the rollback in
		// main's finally undoes them. The mail is sent before this commit.
		rqHeaderData.getConn().commit();
	}
	
	/** 
	 * Envía un correo indicando todos los datos que han fallado al enviar a PI y siguen pendientes
	 * Se envía al grupo de correo configurado
	 * 
	 * @param Vector - vPending - es un Vector con los datos que han fallado al enviar a PI y se dejan pendientes
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 **/
	
	private static void sendMail(CenOpeRqHeaderData rqHeaderData, Vector vPending) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		
		CenopeIngeFailedSendPi pPending = null;
		String[] strMail = getMailList(rqHeaderData.getConn());
		StringBuffer sbPending = null;
		// The body is the fixed header text followed by one block per pending row, in FECHA_TS
		// order.
		StringBuffer sbBody = new StringBuffer(_BODY);		
		
		for(int i = 0; i < vPending.size(); i++) {
			pPending = (CenopeIngeFailedSendPi)vPending.get(i);
			
			sbPending = new StringBuffer();
			
			sbPending.append("\n* ID_INGE_FAILED_SEND_PI = " + pPending.getIdIngeFailedSendPi());		
			sbPending.append("\n\t- Pendiente de escribir en PI el estado de la InGe: " + pPending.getIdIngeIncidencia());
			sbPending.append("\n\t\tFecha = " + new SimpleDateFormat(_PATRON).format(pPending.getFechaTs()));
			sbPending.append("\n\t\tValor = " + pPending.getValor());
			
			sbPending.append("\n\t- Última configuración de PI con la que se intentó el envío:");
			sbPending.append("\n\t\tNodo = " + pPending.getIdSecuencialElementos());
			sbPending.append("\n\t\tMedida = " + pPending.getCodMedida());
			sbPending.append("\n\t\tTag = " + pPending.getCodTagMedida());			
			
			sbPending.append("\n\t- Error del último envío:");
			sbPending.append("\n\t\t" + pPending.getError());			
			sbPending.append("\n");
			
			Log.getInstance().trace(sbPending.toString());
			
			sbBody.append(sbPending.toString());
		}
		
		CenMailHelper objMail = null;
		
		//Send new mail to users
		if(strMail != null && strMail.length > 0){
			
			objMail = new CenMailHelper(rqHeaderData.getErrBundle());

			objMail.setBufTo(strMail);				

			objMail.setSubject(_SUBJECT + " " + new SimpleDateFormat(_PATRON).format(CenOpeComunHelper.getSystemDate(rqHeaderData)));

			objMail.setText(sbBody.toString());

			try {

				objMail.sendMail();

				Log.getInstance().detail("Mail sent");

			} catch (BusinessRuleException e) {

				// A send failure is reported but not rethrown, so the resend updates are still
				// committed and the batch ends OK.
				CenBdiLogMonitor.businessError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));

			}
			
		} else{
			
			Log.getInstance().warning("No addresses to notify.");
			
		}
	}
	
	/**
	* Get mai list. Method to manege the mail list.
	*
	* @param conn Object type - Connection - Connection
	* @return java.lang.String[] | None
	* @exception com.cydenex.ocen.util.CenBusinessRuleException |
	* @exception java.sql.SQLException | 
	*/
	private static String[] getMailList(java.sql.Connection conn) throws CenBusinessRuleException, SQLException {
	
		String[] lReceivers = null;
		
		// The recipients are the members of the mail group configured for failed PI sends. The
		// group id is placed inside quotes in the SQL.
		Vector<CenbdtCorreoElectronico> arrayResult =  CenbdtCorreoElectronico.search(conn, " ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = '"+CenOpeShared.getIngeMailFailedSendPI()+"')", "");
		
		// Returns null only if the search returns null. A group with no members gives an empty
		// array.
		if (arrayResult != null) {

			lReceivers = new String[arrayResult.size()];
			
			for(int i=0; i<arrayResult.size();i++){
				
				lReceivers[i] = arrayResult.get(i).getDireccionCorreo();
				
			}
				
		}
		
		return lReceivers;
		
	}
	
	/**
	 * Fill header. Method to fill the header of the resquest.
	 * 
	 * @return com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData | None
	 * @exception java.sql.SQLException |
	 *                    message | errorCode
	 */
	@SuppressWarnings("unused")
	private static CenOpeRqHeaderData fillHeader() throws SQLException {
	
		Pool dbPool = null;
		ResourceBundle errorBundle = null;
		Connection conn = null;
	
		User user = null;
		Profile profile = null;
		Country country = null;
		Language language = null;
		CenOpeRqHeaderData batchSession = null;
	
		String strUserName = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES, _CTE_USER_NAME);
		String strLanguage = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES, _CTE_LANGUAGE);
		String strCountry = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES, _CTE_COUNTRY);
		String userId = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES, _CTE_USER_ID);
		String profileId = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES, _CTE_PROFILE);
	
		// Get the database connection
		dbPool = Pool.getInstance();
		// The owner name passed here is this class's name, the same string as _CLASS_NAME used
		// when the connection is freed.
		conn = dbPool.getConnection("dbcenope", (new CenOpeIngeSendStateGroupPIBatch()).getClass().getName());
		// Autocommit is off, so nothing is persisted until the explicit commit in relanchSendToPI.
		conn.setAutoCommit(false);
	
		// create user
		user = new User();
		// user_id and profile_id must be numeric properties, or Long.parseLong throws
		// NumberFormatException.
		user.setId(Long.parseLong(userId));
		user.setName(strUserName);
	
		// create country
		country = new Country();
		country.setCountryCode(strCountry);
	
		// create language
		language = new Language();
		language.setLanguageCode(strLanguage);
	
		// create profile
		profile = new Profile();
		profile.setId(Long.parseLong(profileId));
	
		// create resource bundle
		errorBundle = ResourceBundle.getBundle(
	
				"com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));
	
		batchSession = new CenOpeRqHeaderData(conn, user, profile, language, country);
		batchSession.setErrBundle(errorBundle);
	
		return batchSession;
	}
	
	/**
	 * Free connection. Method to free the connection
	 * 
	 * @param connection
	 *            Object type - Connection - Database connection
	 */
	private static void freeConnection(Connection connection) {
	
		Pool refPool = null;
	
		refPool = Pool.getInstance();
	
		// Must use the same pool name and owner as getConnection in fillHeader.
		refPool.freeConnection("dbcenope", CenOpeIngeSendStateGroupPIBatch._CLASS_NAME, connection);
	}
}

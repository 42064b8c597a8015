/*
 * Collects the inputs shared by the monthly report helpers. A GcqsQuerySystem query lists the
 * elements under a node, filtered by the node levels and by either the net group code or the net
 * station code. A batch request header is built from configuration properties and the GCSS user
 * table. Measurement readings are copied into paired vectors. calculateTermoBatch loads the groups
 * under a node once, then passes the same aligned id and name vectors through the calorie,
 * production, specific consumption, indicator and unavailability steps in a fixed order, all over
 * the header's connection.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.domain.CenOpeRameTermoEjercicio;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <p>Title: CenOpeRameComunHelper.java</p>
 * <p>Description: Clase para obtener parametros comunes a todos los informes</p>
 * 
 */

public class CenOpeRameComunHelper {

	/**
	 * Nothing in this class assigns this bundle, so while it stays null getRequestHeader uses the
	 * raw key as the exception message.
	 */
	private static ResourceBundle errorBundle = null;

	// messages name
	private static final String _STR_QRY_ELEMENTS_UNDER_NODE = "CENOPE_QRY_COMUN_GET_ELEMENTS_UNDER_NODE";
	/**
	 * Method name handed to GcqsQuerySystem; the query constant above names the result set read
	 * back after execute, and all three node lookups share both.
	 */
	private static final String _STR_METHOD_ELEMENTS_UNDER_NODE = "CENOPE_MET_COMUN_GET_ELEMENTS_UNDER_NODE";
	
	//request header
	private static final String _NODE_PROPERTY_INTERFACE = "ocen.operacion.batchProcessList.MonthlyReportBatch";
	/**
	 * Property keys read from the batch configuration node to fill the request header; the profile
	 * value must parse as a long.
	 */
	private static final String _LANGUAGE_CODE = "language_code";
	private static final String _COUNTRY_CODE = "country_code";
	private static final String _PROFILE_QS = "profile_id";
	private static final String _USER = "user_name";
	
	/**
	 * Used as the log text, the exception key and the bundle lookup key when no GCSS user matches
	 * the configured login.
	 */
	private static final String _CEN_ERR_USER_NOT_FOUND = "UserNotFound";

	// column names
	private static final String _ID_SECUENCIAL_ELEMENTOS = "ID_SECUENCIAL_ELEMENTOS";
	/**
	 * Column names read from each result row; the lookups that return only ids never read the name
	 * column.
	 */
	private static final String _NOM_FUNCIONAL = "NOM_FUNCIONAL";

	// ******************************************************************************************************
	// **** '' GET ELEMENTS UNDER NODE ''														         ****
	// ******************************************************************************************************
	public static void getGroupsUnderNode(CenRqHeaderData header, long idSecElem, Vector vCodGroups, Vector vNomGroups)
			throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
			// A null argument is replaced only inside this method, so the caller sees results only
			// through vectors it passed in itself.
			if (vCodGroups == null) vCodGroups = new Vector();
			if (vNomGroups == null) vNomGroups = new Vector();
			// Both vectors are emptied first, so results replace earlier contents rather than
			// being appended to them.
			vCodGroups.removeAllElements();
			vNomGroups.removeAllElements();
	
			GcqsQuerySystem querySystem = null;
			ResultSet rs = null;
	
			// Inicialization the vector vec_ArgumentsValues
			Vector aux = new Vector();
			// Arguments form one row in a fixed order: element id as a string, node levels, then a
			// one-item array of codes to match; the row is wrapped in an outer vector below.
			aux.addElement(String.valueOf(idSecElem)); // IdElement
			aux.addElement(CenOpeShared.getLevelNodes());
			aux.addElement(new String[] {CenOpeShared.getCodGroupNet()}); // Net Group Codes
	
			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);
	
			try {
				// Initialize querysystem
				querySystem = new GcqsQuerySystem(_STR_METHOD_ELEMENTS_UNDER_NODE, vec_ArgumentsValues, 0L, "", 0L,
						header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				// The connection belongs to the header; the finally block closes only the result
				// set and the statements, never the connection.
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				rs = querySystem.getResultSet(_STR_QRY_ELEMENTS_UNDER_NODE);
	
				// Each row appends its id and name together, so vNomGroups.get(i) always names the
				// group at vCodGroups.get(i); the consumption helper relies on this pairing.
				while (rs.next()) {
					vCodGroups.add(new Long(rs.getLong(_ID_SECUENCIAL_ELEMENTOS)));
					vNomGroups.add(rs.getString(_NOM_FUNCIONAL));
				}
			} finally {
				// Runs even when execute or reading throws, closing the result set before the
				// statements of the query system.
				if (rs != null) {
					rs.close();
				}
	
				if (querySystem != null)
					querySystem.closeStatements();
			}
		}

		// ******************************************************************************************************
		// **** '' GET ELEMENTS UNDER NODE ''														         ****
		// ******************************************************************************************************
		public static Vector getGroupsUnderNode(CenRqHeaderData header, long idSecElem)
			throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
			// Same query as the overload above, but only the group ids are returned, in a new
			// vector.
			Vector vGroups = new Vector();
	
			GcqsQuerySystem querySystem = null;
			ResultSet rs = null;
	
			// Inicialization the vector vec_ArgumentsValues
			Vector aux = new Vector();
			aux.addElement(String.valueOf(idSecElem)); // IdElement
			aux.addElement(CenOpeShared.getLevelNodes()); // Node levels
			aux.addElement(new String[] {CenOpeShared.getCodGroupNet()}); // Net Group Codes
	
			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);
	
			try {
				// Initialize querysystem
				querySystem = new GcqsQuerySystem(_STR_METHOD_ELEMENTS_UNDER_NODE, vec_ArgumentsValues, 0L, "", 0L,
						header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				rs = querySystem.getResultSet(_STR_QRY_ELEMENTS_UNDER_NODE);
	
				while (rs.next()) {
					vGroups.add(new Long(rs.getLong(_ID_SECUENCIAL_ELEMENTOS)));
				}
			} finally {
				if (rs != null) {
					rs.close();
				}
	
				if (querySystem != null)
					querySystem.closeStatements();
			}
	
			return vGroups;
		}
		
		
		
		// ******************************************************************************************************
		// **** '' GET STATIONS UNDER NODE ''														         ****
		// ******************************************************************************************************
		public static Vector getStationsUnderNode(CenRqHeaderData header, long idSecElem)
			throws SQLException, GcqsQuerySystemException, CenBusinessRuleException {
			// Same query as the group lookups, but the matched code is the net station code, so
			// station ids are returned instead.
			Vector vStation = new Vector();
	
			GcqsQuerySystem querySystem = null;
			ResultSet rs = null;
	
			// Inicialization the vector vec_ArgumentsValues
			Vector aux = new Vector();
			aux.addElement(String.valueOf(idSecElem)); // IdElement
			aux.addElement(CenOpeShared.getLevelNodes()); // Node levels
			aux.addElement(new String[] {CenOpeShared.getCodStationNet()}); // Net Station Codes
	
			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);
	
			try {
				// Initialize querysystem
				querySystem = new GcqsQuerySystem(_STR_METHOD_ELEMENTS_UNDER_NODE, vec_ArgumentsValues, 0L, "", 0L,
						header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				rs = querySystem.getResultSet(_STR_QRY_ELEMENTS_UNDER_NODE);
	
				while (rs.next()) {
					vStation.add(new Long(rs.getLong(_ID_SECUENCIAL_ELEMENTOS)));
				}
			} finally {
				if (rs != null) {
					rs.close();
				}
	
				if (querySystem != null)
					querySystem.closeStatements();
			}
	
			return vStation;
		}
		
		
		
		// ******************************************************************************************************
		// **** '' CALCULATE TERMO BATCH ''																	 ****
		// ******************************************************************************************************
		public synchronized static void calculateTermoBatch(CenRqHeaderData header, long lIdSecElem, Date dFecIni, Date dFecFin, Vector vErrors)  
		throws BusinessRuleException, SQLException, InvalidResult, GcqsQuerySystemException {
			// The class-level lock allows only one batch calculation at a time within this JVM.
			Vector vCodGroups=new Vector();
			Vector vNomGroups=new Vector();
			// Fills both vectors with aligned group ids and names; every later step reuses them.
			getGroupsUnderNode(header, lIdSecElem, vCodGroups, vNomGroups);
		
			// Steps run in this order, and the consumption step comes after the production step;
			// an exception in any step stops the remaining ones.
			CenOpeRameTermoCaloriasHelper.buildCaloriesSectionData(header, dFecIni, dFecFin, lIdSecElem, vCodGroups);
			CenOpeRameProducTipoHelper.getProduc(header, dFecIni, dFecFin, vCodGroups, vNomGroups, vErrors);
			CenOpeRameConsEspecHelper.getConsSpecBrutoNeto(header, dFecIni, dFecFin, vCodGroups, vNomGroups, vErrors);
			CenOpeRameTermoEjercicio indicators = new CenOpeRameTermoEjercicio();
			// The indicator calculation takes java.util.Date, so the SQL dates are converted by
			// their millisecond value.
			indicators.calculateReportbyGroup(vCodGroups, new java.util.Date( dFecIni.getTime() ), new java.util.Date( dFecFin.getTime() ), header);
			// Unavailability is built from the node id rather than from the group vectors.
			CenOpeRameTermoIndispHelper.buildIndisSectionData(header, dFecIni, dFecFin, lIdSecElem, vErrors);		
		}
		
		/**
		 * Convenience overload; the messages collected in its local vErrors are discarded after
		 * the run.
		 */
		public static void calculateTermoBatch(CenRqHeaderData header, long lIdSecElem, Date dFecIni, Date dFecFin)  
		throws BusinessRuleException, SQLException, InvalidResult, GcqsQuerySystemException {
			Vector vErrors = new Vector();
			calculateTermoBatch(header, lIdSecElem, dFecIni, dFecFin, vErrors);
		}		
		

		/**
		 * Este metodo se encarga de obtener los datos de la cabecera de la mensajería, para ello se coge
		 * el Code del lenguaje , pais y usuario de la tabla de configuración, a continuación, se obtiene el ID
		 * del usuario almacenado en la tabla GCSS_USER. Con estos datos se prepara la mensajería.
		 * 
		 * @param conn Connection
		 * @return A CenRqHeaderData
		 * @throws SQLException
		 * @throws CenBusinessRuleException
		 */
		public static CenRqHeaderData getRequestHeader(Connection conn)
				throws SQLException, CenBusinessRuleException {
			String strLanguage = null;
			String strCountry = null;
			String strUser = null;
			String strProfile = null;

			User stUser = null;
			Profile stProfile = null;
			Language stLanguage = null;
			Country stCountry = null;
			
			List listUser = null;
			
			String strWhere = null;
			Log logInstance = Log.getInstance();

			CenRqHeaderData rqHeader = null;

			// rqHeader is null at this point on every call, so each call reads configuration,
			// queries the user and builds a new header.
			if (rqHeader == null) {

				// Get RQ_Header fields from the batch configuration node
				strLanguage = Properties_helper.getPropertyFromNode("ocen.operacion.batchProcessList.MonthlyReportBatch", _LANGUAGE_CODE);
				strCountry  = Properties_helper.getPropertyFromNode("ocen.operacion.batchProcessList.MonthlyReportBatch", _COUNTRY_CODE);
				strUser     = Properties_helper.getPropertyFromNode("ocen.operacion.batchProcessList.MonthlyReportBatch", _USER);
				strProfile  = Properties_helper.getPropertyFromNode("ocen.operacion.batchProcessList.MonthlyReportBatch", _PROFILE_QS);

				// Get the user id (in the GCSS database)
				stUser = new User();
				
				// Quotes in the login name are doubled so they stay inside the SQL literal
				strWhere = "LOGIN_NAME = '" + (strUser == null ? null : strUser.replace("'", "''")) + "'";
				// Only the first matching user is used below; an empty or null result raises the
				// business exception with code -100.
				listUser = GcssUser.search(conn, strWhere, "");
				if ((listUser == null) || (listUser.size() <= 0)) {
					logInstance.error("[Error: "+_CEN_ERR_USER_NOT_FOUND+".");
					
					// Throw exception
					String KEY 			= _CEN_ERR_USER_NOT_FOUND;
					String MESSAGE	  	= (errorBundle == null) ? _CEN_ERR_USER_NOT_FOUND
							: ((CenOpeResourceBundle) errorBundle).getString(_CEN_ERR_USER_NOT_FOUND);
					throw new CenBusinessRuleException(-100, _CEN_ERR_USER_NOT_FOUND, MESSAGE);
				}

				stUser.setId(((GcssUser) listUser.get(0)).getUserId());
				stUser.setName(strUser);

				// Set Request header fields 
				stLanguage = new Language();
				stLanguage.setLanguageCode(strLanguage);

				stCountry = new Country();
				stCountry.setCountryCode(strCountry);

				stProfile = new Profile();
				// Throws NumberFormatException if the profile property is missing or not numeric.
				stProfile.setId(Long.parseLong(strProfile));
				
				// The header wraps the caller's connection and the shared Log instance.
				rqHeader = new CenRqHeaderData(conn, stUser, stProfile, stLanguage, stCountry);
				rqHeader.setLog(logInstance);
			}

			return rqHeader;
		}
		
		/**
		 * Builds a fresh request header from conn, requests readings for one measure over the
		 * given range, and appends each reading's date and value to vDate and vValue at the same
		 * index.
		 */
		public static void getMeasures(Connection conn, String measureCode, java.util.Date dFIni, java.util.Date dFFin,  Vector vDate, Vector vValue)
		throws InvalidRequest, InvalidResult, BusinessRuleException, SQLException
		{
			Log logInstance = null;
			logInstance = Log.getInstance();
			ResourceBundle errorBundle = null;

			String[][] strMeasurement = (String[][]) null; // almacenar datos del RS

	        ArrayList listaMedReading = null;
	        
	        CenRqHeaderData stHeader = null;
	        stHeader = getRequestHeader(conn);
			
	        ArrayList listaMedidasRq = null;
			listaMedidasRq = new ArrayList();
			// Formamos un objeto para cada medida con sus datos.
			
			CenBdiMeasureReadingsRequestData measureRead = new CenBdiMeasureReadingsRequestData();
			// measureCode must be a numeric string; otherwise the Long constructor throws
			// NumberFormatException before any request is made.
			Long lCodMedida = new Long(measureCode);
			
			measureRead.setMeasureCode(lCodMedida);
			// Timestamps keep the time of day of both bounds.
			measureRead.setIniDate(new Timestamp(dFIni.getTime()));
			measureRead.setEndDate(new Timestamp(dFFin.getTime()));
			
			listaMedidasRq.add(measureRead);
			
	        try {
	        	// Obtiene las lecturas de la medida
	        	listaMedReading = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, listaMedidasRq, false);
	        } catch (BusinessRuleException bre) {
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()
						+"]: Error ["+bre.toString()+" in method measureReadingSession]");
				// The exception is logged with the current time and rethrown unchanged.
				throw bre;
			}
				
			java.util.Date dFechaMedida = null;
			String strDescMedida = null;
			
			//Recorre la lista de medidas
			Iterator it = listaMedReading.iterator();
			int index = 0;
			while (it.hasNext()) {
				CenBdiMeasureReadingsValuesData elem = (CenBdiMeasureReadingsValuesData) it.next();
								
				dFechaMedida = elem.getMeasureDate();
				double lValor = elem.getValue();
				
				// The vectors are not cleared first, so readings are added after any existing
				// contents.
				vDate.add(dFechaMedida);
				vValue.add(new Double(lValor));
				index++;				
			}	
		}
}

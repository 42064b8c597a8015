package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccHelper {

	private static Log logInstance = Log.getInstance();
	/**
	 * Set by getSecuencia and shared by every caller of this class. getSeqPtcc reads month from
	 * here, so it reflects the most recent getSecuencia call.
	 */
	private static int year;
	private static int month;
	
	/**
	 * Borra los registros históricos relacionados con un permiso de trabajo
	 * y, según el tipo de PTS, también sus tablas históricas asociadas.
	 */
	public boolean deletePtccRelHcoPermT (CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException {
		// Only the result of the last delete is returned, because earlier results are overwritten.
		// With no matching rows the method returns true.
		boolean bRet = true;
		int iCount = 0; // número de registros de la consulta
		int iNum = 0; // número de cada uno de los registros
		String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo; // condición del Where
		String sSort = ""; // string de ordenación
		Vector vecRelHco = new Vector(); // vector con el resultado de la consulta
		CenopePtccHcoPermTrabajo relHco = new CenopePtccHcoPermTrabajo(); // JAVABEAN

		// obtener el vector con el resultado de la consulta
		vecRelHco = CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, sSort);
		iCount = vecRelHco.size();
		for (iNum = 0 ; iNum < iCount; iNum ++) {
			relHco = (CenopePtccHcoPermTrabajo)vecRelHco.elementAt(iNum);
			// The dependent history rows are cleared only when getTipoPts returns a value other
			// than zero. In both cases the history row itself is deleted afterwards.
			if (getTipoPts(header, relHco.getCodElemento(), relHco.getFecHorSolicitud(), errorBundle) != 0) {
				// borrar en cascada también en las tablas históricas 
				String where = "ID_HCO_PERM_TRABAJO =" + relHco.getIdHcoPermTrabajo();
				Vector vHcoRiesgos = null;
				Vector vHcoRelRiesgos = null;
				Vector vHcoInstrSeg = null;

				vHcoRiesgos = CenopePtccHcoRiesgosEsp.search(header.getConn(), where, "");
				
				for (int i = 0; i < vHcoRiesgos.size(); i++) {
					CenopePtccHcoRiesgosEsp hcoRe = (CenopePtccHcoRiesgosEsp)vHcoRiesgos.get(i);
					hcoRe.delete(header.getConn());
				}
				vHcoRelRiesgos = CenopePtccHcoRelRiesgos.search(header.getConn(), where, "");

				for (int i = 0; i < vHcoRelRiesgos.size(); i++) {
					CenopePtccHcoRelRiesgos hcoRelRiesgosDB = (CenopePtccHcoRelRiesgos)vHcoRelRiesgos.get(i);
					hcoRelRiesgosDB.delete(header.getConn());		
				}
				vHcoInstrSeg = CenopePtccHcoInstrSeg.search(header.getConn(), where, "");

				for (int i = 0; i < vHcoInstrSeg.size(); i++) {
					CenopePtccHcoInstrSeg hcoInstrSegDB = (CenopePtccHcoInstrSeg)vHcoInstrSeg.get(i);
					hcoInstrSegDB.delete(header.getConn());
				}

				Vector vHistorico = CenopePtccHcoCoordinacion.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoCoordinacion hcoCoord = (CenopePtccHcoCoordinacion)vHistorico.get(i);
					hcoCoord.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoEsquemas.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoEsquemas pEsquemas = (CenopePtccHcoEsquemas)vHistorico.get(i);
					pEsquemas.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoInterlocutores.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoInterlocutores pInterlocutores = (CenopePtccHcoInterlocutores)vHistorico.get(i);
					pInterlocutores.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoLaa.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoLaa pHcoLaa = (CenopePtccHcoLaa)vHistorico.get(i);
					pHcoLaa.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoOt.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoOt pHcoOt = (CenopePtccHcoOt)vHistorico.get(i);
					pHcoOt.delete(header.getConn());
				}

				vHistorico = CenopePtccHcoIngeRel.search(header.getConn(), where, "");

				for (int i = 0; i < vHistorico.size(); i++) {
					CenopePtccHcoIngeRel pHcoIngeRel = (CenopePtccHcoIngeRel)vHistorico.get(i);
					pHcoIngeRel.delete(header.getConn());
				}
			}

			// borrar la tupla de la tabla
			bRet = relHco.delete(header.getConn());
		}

		return bRet;
	}
	
	/**
	 * Borra las acciones de aislamiento relacionadas con un permiso de trabajo.
	 */
	public static boolean deletePtccRelAccAislam (CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException {
		// Only the result of the last delete is returned. With no matching rows the method returns
		// true.
		boolean bRet = true;
		int iCount = 0; // número de registros de la consulta
		int iNum = 0; // número de cada uno de los registros
		String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo; // condición del Where
		String sSort = ""; // string de ordenación
		Vector vecRelAcc = new Vector(); // vector con el resultado de la consulta
		CenopePtccAccAislamiento relAcc = new CenopePtccAccAislamiento(); // JAVABEAN

		//obtener el vector con el resultado de la consulta
		vecRelAcc = CenopePtccAccAislamiento.search(header.getConn(), sWhere, sSort);
		iCount = vecRelAcc.size();
		
		for (iNum = 0 ; iNum < iCount; iNum ++) {
			relAcc = (CenopePtccAccAislamiento)vecRelAcc.elementAt(iNum);

			// borrar la tupla de la tabla
			bRet = relAcc.delete(header.getConn());
		}

		return bRet;
	}
	
	/**
	 * Borra las versiones LAA relacionadas con un permiso de trabajo.
	 */
	public boolean deletePtccVersions (CenOpeRqHeaderData header, long lIdPermTrabajo, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException {
		// Only the result of the last delete is returned. With no matching rows the method returns
		// true.
		boolean bRet = true;
		int iCount = 0; // número de registros de la consulta
		int iNum = 0; // número de cada uno de los registros
		String sWhere = "ID_PERM_TRABAJO=" + lIdPermTrabajo; // condición del Where
		String sSort = ""; // string de ordenación
		Vector vecRelVersions = new Vector(); // vector con el resultado de la consulta
		CenopePtccVersionesLaa relVersions = new CenopePtccVersionesLaa(); // JAVABEAN

		//obtener el vector con el resultado de la consulta
		vecRelVersions = CenopePtccVersionesLaa.search(header.getConn(), sWhere, sSort);
		iCount = vecRelVersions.size();
		
		for (iNum = 0 ; iNum < iCount; iNum ++) {
			relVersions = (CenopePtccVersionesLaa)vecRelVersions.elementAt(iNum);

			bRet = relVersions.delete(header.getConn());
		}

		return bRet;
	}
	
	/**
	 * Elimina el permiso de trabajo.
	 */
	public boolean deletePtcc (CenOpeRqHeaderData header, CenOpePtccPermisoData permiso, ResourceBundle errorBundle) throws SQLException, GcgcCorruptedRegisterException {
		boolean booRet = false;
		CenopePtccPermTrabajo ptccDb = new CenopePtccPermTrabajo(); // objeto javabean de PTCC

		ptccDb.setIdPermTrabajo(permiso.getIdPermTrabajo());
		// The optimistic lock value held by the permit is copied onto the bean that performs the
		// delete.
		ptccDb.setOptimistLock(permiso.getOptimistLock());
		booRet = ptccDb.delete(header.getConn());

		return booRet;
	}
	
	/**
	 * Obtiene el siguiente número de secuencia del PTCC según el tipo,
	 * rellenado con ceros hasta 5 cifras. Actualiza el año y el mes actuales.
	 */
	public static String getSecuencia(CenOpeRqHeaderData header, String sTipo, String sCodNodoAsociado, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		// The current date comes from CenOpeComunHelper.getSystemDate rather than the JVM clock.
		java.util.Date fecActual = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime()); //fecha actual
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fecActual);
		year = calendario.get(Calendar.YEAR);
		// Calendar.MONTH starts at zero, so 1 is added to get 1 to 12.
		month = calendario.get(Calendar.MONTH) + 1;
		Language language = header.getLanguage();
		Country country = header.getCountry();
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String sCodFuncional = "";
		// The outer vector holds one argument vector for each query that the method runs.
		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);
		
		try {
			vArgumentsForQuery.addElement(sCodNodoAsociado);	
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = "CENOPE_MET_COMUN_OBT_COD_FUNCIONAL";
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
				header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();

			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				// Each result entry holds the query name at index 0 and its ResultSet at index 1.
				// The row is read only when the name matches the expected query.
				if (nameQuery.equals("CENOPE_QRY_COMUN_OBT_COD_FUNCIONAL") && vAux.elementAt(1) != null) {
					rs = (ResultSet) vAux.elementAt(1);
				
					if (rs.next()) {	        	    		        			
						sCodFuncional = rs.getString("COD_FUNCIONAL");		                
					}
					if(rs!=null) rs.close();
				}
			}
		}
		catch (GcqsQuerySystemException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} finally {		
			if (querySystem != null) {
				// An SQLException from closeStatements here is not wrapped and reaches the caller
				// as is, unlike in the second query block below.
				querySystem.closeStatements();
			}
		}
		
		// The bundle is replaced here by one for the header's language and country. Errors from
		// the first query use the caller's bundle, and later errors use this one.
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale (language.getLanguageCode(), country.getCountryCode()));
		
		// Used when no row matches, so the first generated number is "00002".
		String numSecuencia = "00001";
		String metodo = "";
		String query = "";
		
		// Only NORMAL_PTCC and BORR_PTCC, matched ignoring case, choose a method and query. Any
		// other type leaves both empty.
		if (sTipo.equalsIgnoreCase("NORMAL_PTCC")) {
			if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
				metodo = "CENOPE_MET_PTCC_COD_NORMAL_MONTH";
				query = "CENOPE_QRY_PTCC_COD_NORMAL_MONTH";			
				String yearString = Integer.toString(year);
				// In monthly format the shared year is reduced to two digits, 2024 becomes 24, and
				// that is the value sent as the query argument. Otherwise the four-digit year is
				// sent.
				yearString = yearString.substring(2, yearString.length());
				year = Integer.parseInt(yearString);
			} else {
				metodo = "CENOPE_MET_PTCC_COD_NORMAL";
				query = "CENOPE_QRY_PTCC_COD_NORMAL";		
			}
		} else if (sTipo.equalsIgnoreCase("BORR_PTCC")) {
			if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
				metodo = "CENOPE_MET_PTCC_COD_BORR_MONTH";
				query = "CENOPE_QRY_PTCC_COD_BORR_MONTH";	
				String yearString = Integer.toString(year);
				yearString = yearString.substring(2, yearString.length());
				year = Integer.parseInt(yearString);
			} else {
				metodo = "CENOPE_MET_PTCC_COD_BORR";
				query = "CENOPE_QRY_PTCC_COD_BORR";			
			}		
		} 
		

		try {
			vArguments = new Vector(1);
			vArgumentsForQuery = new Vector(2);
			rs = null;
			vArgumentsForQuery.addElement(Integer.toString(year));	
			vArgumentsForQuery.addElement(sCodFuncional);	
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = metodo;
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
				header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();

			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				if (nameQuery.equals(query) && vAux.elementAt(1) != null) {
					rs = (ResultSet) vAux.elementAt(1);
				
					if (rs.next()) {	        	    		        			
						numSecuencia = rs.getString("COD_PERM_TRABAJO");		                        
					}
					if(rs!=null) rs.close();
				}
			}
		}  catch (GcqsQuerySystemException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} finally {
			try {
				if (querySystem != null) {
					querySystem.closeStatements();
				}
			} catch (SQLException e) {
				logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				Object[] errores = {e.toString()};
				throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
			}
		}
		
		//incrementar el número de secuencia y rellenarlo con ceros a la izquierda
		try {			
			// Example: "00041" becomes 42, then is padded to "00042". Values of 99999 or more are
			// not truncated, so 99999 becomes "100000". A null column value makes parseInt fail
			// and ends in ErrorGeneratingCode.
			numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
			int longitudSecuencia = numSecuencia.length();
			if(longitudSecuencia < 5) {	
				for(int i = 0; i < (5 - longitudSecuencia); i++) {
					numSecuencia = "0" + numSecuencia;
				}
			}			
			return numSecuencia;						
		} catch (NumberFormatException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorGeneratingCode"), -100);
		}			
	}
	
	/**
	 * Compone el código del PTCC a partir del código funcional del nodo asociado,
	 * el código recibido y el año (precedido del mes si se usa el formato por meses).
	 */
	public static String getSeqPtcc(CenOpeRqHeaderData header, ResourceBundle errorBundle, String sCod, String sCodNodoAsociado, int iYear, String sMetCod, String sQryCod) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		String sCodFuncional = "";
		ResultSet rs = null;
		Vector vArguments = new Vector(1);
		// Only the associated node code is passed to sMetCod. The results are read only when they
		// come from the query named by sQryCod.
		Vector vArgumentsForQuery = new Vector(1);
		GcqsQuerySystem querySystem = null;
		String sFinalSeq;
		
		try {
			vArgumentsForQuery.addElement(sCodNodoAsociado);	
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = sMetCod;
			querySystem = new GcqsQuerySystem(sMethodName, vArguments,
				header.getUser().getId(), header.getUser().getName(),
				header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();

			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				if (nameQuery.equals(sQryCod) && vAux.elementAt(1) != null) {
					rs = (ResultSet) vAux.elementAt(1);
				
					if (rs.next()) {	        	    		        			
						sCodFuncional = rs.getString("COD_FUNCIONAL");		                
					}
					if(rs!=null) rs.close();
				}
			}
		}
		catch (GcqsQuerySystemException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException e) {
			logInstance.error("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		} finally {		
			// This runs in finally, so the code is also built when a BusinessRuleException is on
			// its way out; that value is discarded and the exception still propagates. If no row
			// matched, sCodFuncional stays empty.
			if (CenOpeShared.getOpeActEntityCodeFormatoMeses()) {
				// iYear is taken as a four-digit year and cut to its last two digits. Example:
				// iYear 2024, month 3, sCod "00042" gives sCodFuncional + "-00042-0324".
				String yearString = Integer.toString(iYear);
				yearString = yearString.substring(2, yearString.length());
				iYear = Integer.parseInt(yearString);
				String monthString = Integer.toString(month);
				// Pads the month to two digits, so March becomes "03".
				if (month < 10) monthString = "0" + monthString;
				sFinalSeq = sCodFuncional + "-" + sCod + "-" + monthString + iYear;
			} else {
				sFinalSeq = sCodFuncional + "-" + sCod + "-" + iYear;
			}
			
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		
		return sFinalSeq;
	}
	
}

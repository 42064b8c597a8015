package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopePtccCondMedios;
import com.cydenex.ocen.operacion.persistence.CenopePtccEstados;
import com.cydenex.ocen.operacion.persistence.CenopePtccOt;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers only. Each public method opens its own pooled connection from the profile named
 * at ocen.operacion.general / dbProfileName, and releases it in its finally block.
 */
public class CenOpePtccGetDataForWoHelper {

	private static final String PATH_ROOT_NODE = "ocen.operacion.general";	
	private static final String DBPROFILENAME_NODE = "dbProfileName";

	//Tamaño inicial de los vectores de resultado
	private static final int _TAM_INICIAL = 10;

	
	/**
	 * Recupera los datos de indisponibilidad asociados a las ot en base 
	 * a los permisos de trabajo que pudieran tener.
	 * 
	 * @param vListaOts Vector con los identificadores (Long) de las OTs
	 * @return ArrayList Devuelve un array de vectores.
	 * El array contiene tantas posiciones como PtOt tiene asociadas.
	 * Cada uno de estos vectores contiene:
	 * 
	 * [0]  id del permiso de trabajo (Long)
	 * [1]  id de la OT (Long)
	 * [2]  codigo del permiso de trabajo
	 * [3]  descripcion del estado ("" si no se encuentra)
	 * [4]  codigo del elemento (Long)
	 * [5]  fecha de solicitud
	 * [6]  fecha de inicio
	 * [7]  codigo del area ejecutora
	 * [8]  descripcion del ejecutor
	 * [9]  nombre del supervisor ("" si no existe)
	 * [10] codigo del area
	 * 
	 * @throws SQLException
	 */
	public static ArrayList getIndispByAcMej (Vector vListaOts)
		throws InvalidRequest,GcqsQuerySystemException,SQLException {

		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		ArrayList alResult = new ArrayList();
		List vResult = null;
		Log log = Log.getInstance();
		CenopePtccOt pPtOt = null;
		CenopePtccPermTrabajo pPt = null;
		GcssUser pUsuario = null;
		Hashtable htEstados = new Hashtable();
		long lIdUsuario = 0;
			
		try {
			sDB = Properties_helper.getPropertyFromNode(
				PATH_ROOT_NODE, DBPROFILENAME_NODE);

			dbPool = Pool.getInstance();
			// The connection is taken under this class name. Every finally block frees it with the
			// same profile and the same name.
			conn = dbPool.getConnection(sDB, "CenOpePtccGetDataForWoHelper");
			log.info("DB:" + sDB);
			
			log.info("Inicio cargar estados.");
			cargarEstados(htEstados, conn);
			log.info("Fin cargar estados.");
			
			// Recuperar los PT asociados a las OTs
			List vListaPtOt = CenopePtccOt.search(conn, 
			"ID_OT IN (" + prepararIn(vListaOts) + ")", null);
			
			if ( !vListaPtOt.isEmpty() ) {
				// Recorrer los PT recuperados y buscar los datos del PT 
				int lTam = vListaPtOt.size();
				log.info("Núm filas con pts:" + lTam);
				vResult = new Vector(_TAM_INICIAL);

				
				// Each permit row becomes one Vector of exactly 11 entries, in the order listed
				// above. Callers read them by position, so every branch must add exactly one value
				// per slot.
				for (int i = 0; i < lTam; i++) {
					pPtOt = (CenopePtccOt) vListaPtOt.get(i);
					
					pPt = CenopePtccPermTrabajo.read(conn, 
						pPtOt.getIdPermTrabajo());
					
					vResult = new Vector(_TAM_INICIAL);
					log.info("Añadiendo permiso trabajo:" + pPt.getIdPermTrabajo());
					
					vResult.add(new Long(pPt.getIdPermTrabajo())); //Id_perm
					vResult.add(new Long(pPtOt.getIdOt())); //Id_ot
					vResult.add(pPt.getCodPermTrabajo()); // Cod perm
					
					// Keys in htEstados are String.valueOf(id), so the lookup must use the same
					// String form. An unknown state adds "" so that index [3] stays filled.
					if ( htEstados.containsKey(String.valueOf(pPt.getIdEstado())) ) {
						vResult.add(htEstados.get(String.valueOf(pPt.getIdEstado())) );
					} else {
						vResult.add("");
					}
					
					vResult.add(new Long(pPt.getCodElemento())); // Cod elem
					vResult.add(pPt.getFecHorSolicitud()); // Fecha Sol.
					vResult.add(pPt.getFecHorIni());  // Fecha ini.
					vResult.add(pPt.getCodAreaEjec()); // Cod. area ejecutor
					vResult.add(pPt.getDesEjecutor()); // Des. Ejecutor
					
					// Each path below adds exactly one value (a name or ""), so the area code
					// always lands at index [9] + 1 = [10]. A supervisor id of 0 or less, or one
					// with no user, also gives "".
					if ( !pPt.isNullCodSupervisor() ) {
						lIdUsuario = Long.parseLong(pPt.getCodSupervisor());
						
						if (lIdUsuario > 0) {
							pUsuario = GcssUser.read(conn, lIdUsuario);
							
							if (pUsuario != null) {
								vResult.add(pUsuario.getName()); // Supervisor
							} else {
								vResult.add("");
							}
						} else {
							vResult.add("");	
						}
					} else {
						vResult.add("");
					}
					
					vResult.add(pPt.getCodArea());
					
					alResult.add(vResult);
				}

			}	
			
		} catch (SQLException sqle) {
			// SQL errors are printed and rethrown. The finally block still returns the connection
			// to the pool.
			sqle.printStackTrace();
			throw sqle;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new SQLException(ex.toString(), ex);
		} finally {
			// conn is null if reading the property or getting the connection failed. In that case
			// there is nothing to free.
			if (conn != null) {
				dbPool.freeConnection(sDB, 
					"CenOpePtccGetDataForWoHelper", conn);
			}
		}
		
		return alResult;
	
	}
	
	/**
	 * Loads every state into htEstados, mapping the id as a String to its description. If a state
	 * id appears twice, the later row overwrites the earlier one.
	 */
	private static void cargarEstados(Hashtable htEstados, Connection conn)
		throws SQLException {
		
		List vEstados = CenopePtccEstados.search(conn, "", null);
		
		CenopePtccEstados pEst = null;
		
		for (int i = 0; i < vEstados.size(); i++) {
			pEst = (CenopePtccEstados) vEstados.get(i);
			htEstados.put(String.valueOf(pEst.getIdEstado()), pEst.getDesEstado());
		}
		
	}
	
	/**
	 * Joins the ids with commas for an SQL IN list. For example, [5, 12, 40] gives "5,12,40".
	 * Every element must be a Long, or the cast throws ClassCastException.
	 */
	private static String prepararIn(Vector vListaOts) {
		String strRetorno = "";
		
		int lTam = vListaOts.size();
		
		for (int i = 0; i < lTam; i++) {
			if (i > 0) {
				strRetorno = strRetorno.concat(
				"," + String.valueOf((Long)vListaOts.get(i)));
			} else {
				strRetorno = String.valueOf((Long)vListaOts.get(i));
			}
		
		}
		
		return strRetorno;
	}
	
	/**
	 * Comprueba que todos los permisos de trabajo asociados a una determinada
	 * OT están en estado Autorizado.
	 * 
	 * @param Long lIdOt, identificador de la OT.
	 * 
	 * @return ArrayList, en el único elemento que contiene del array,
	 * aparecerá true si están todos los permisos de trabajo en estado
	 * autorizado, false en otro caso.
	 * 
	 * @throws SQLException. 
	 */
	public static ArrayList checkAssociatedWorkPermits(Long lIdOt)
		throws SQLException {
		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		ArrayList alResult = new ArrayList();
		Log log = Log.getInstance();
		CenopePtccOt pPtOt = null;
		CenopePtccPermTrabajo pPt = null;
		// Starts as true, so an OT with no linked permits reports true. The loop does not stop at
		// the first failure, so every permit that is not authorized gets logged.
		boolean booResult = true;
		
		try {
			sDB = Properties_helper.getPropertyFromNode(
				PATH_ROOT_NODE, DBPROFILENAME_NODE);
			
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, "CenOpePtccGetDataForWoHelper");
			log.info("DB:" + sDB);
			
			// Recuperar los PT asociados a la ot
			List vListaPtOt = CenopePtccOt.search(conn, 
				"ID_OT = " + lIdOt.longValue(), null);
			
			if ( !vListaPtOt.isEmpty() ) {
				// Recorrer los PT recuperados y buscar los datos del PT 
				int lTam = vListaPtOt.size();
				log.info("Núm filas con pts:" + lTam);
				
				for (int i = 0; i < lTam; i++) {
					pPtOt = (CenopePtccOt) vListaPtOt.get(i);
					
					pPt = CenopePtccPermTrabajo.read(conn, 
						pPtOt.getIdPermTrabajo());
					
					// Each permit's state is compared with the shared authorized state id. A
					// single mismatch is enough to make the result false.
					if (pPt.getIdEstado() !=
						CenOpeShared.getOpeEstadoPtccAutorizado()) {
						
						booResult = false;
						log.info("PT en estado no aprobado:" + pPt.getIdPermTrabajo());
					}
				}
			}
			// The result is always a one-element list holding a Boolean.
			alResult.add(Boolean.valueOf(booResult));
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw sqle;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (conn != null) {
				dbPool.freeConnection(sDB, 
					"CenOpePtccGetDataForWoHelper", conn);
			}
		}
		
		return alResult;
	}
	
	/**
	 * Comprueba si existen datos de riesgos (condiciones y medios) asociados
	 * a una determinada OT o a sus permisos de trabajo.
	 * 
	 * @param Long lIdOt, identificador de la OT.
	 * 
	 * @return ArrayList, en el único elemento que contiene del array (Long),
	 * aparecerá 	2. Si existen datos de riesgos asociados
	 * 				1. Si no hay datos de riesgos pero sí PTs asociados
	 * 				0. Si no hay datos de riesgos ni PTs asociados
	 * 
	 * @throws SQLException. 
	 */
	public static ArrayList checkAssociatedRiskData(Long lIdOt)
		throws SQLException {
		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		ArrayList alResult = new ArrayList();
		Log log = Log.getInstance();
		// Starts at 2 and is only lowered when no risk rows are found.
		int intResult = 2;
		
		try {
			sDB = Properties_helper.getPropertyFromNode(
				PATH_ROOT_NODE, DBPROFILENAME_NODE);
			
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, "CenOpePtccGetDataForWoHelper");
			log.info("DB:" + sDB);
			
			// Matches rows of the OT itself that have FLG_DELETED = 0, or rows whose permit is
			// linked to this OT through CENOPE_PTCC_OT.
			List vListaPtCM = CenopePtccCondMedios.search(conn, 
				" (ID_OT = " + lIdOt.longValue() + " AND FLG_DELETED = 0)" +
				" OR ( ID_PERM_TRABAJO IN " +
				"(SELECT CENOPE_PTCC_OT.ID_PERM_TRABAJO " +
				"FROM CENOPE_PTCC_OT " +
				"WHERE CENOPE_PTCC_OT.ID_OT = " + lIdOt.longValue() + ") ) ", null);
			
			// Only when there are no risk rows does a second query decide between 1 (the OT has
			// permits) and 0 (no permits).
			if ( vListaPtCM.isEmpty() ) {
				List lListaPts = CenopePtccOt.search(conn, 
					"ID_OT = " + lIdOt.longValue(), null);
				
				if ( lListaPts.isEmpty() ) {
					intResult = 0;
				} else {
					intResult = 1;
				}
			}
			
			// Wrapped as a Long, even though it is computed as an int, to match the documented
			// return type.
			alResult.add(new Long(intResult));
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw sqle;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (conn != null) {
				dbPool.freeConnection(sDB, 
					"CenOpePtccGetDataForWoHelper", conn);
			}
		}
		
		return alResult;
	}
	
	/**
	 * Recupera los datos de los permisos de trabajo relacionados con las OTs
	 * recibidas. Sólo se usa la primera OT de la lista.
	 * 
	 * @param Vector vListaOTs, identificadores (Long) de las OTs en cuestión.
	 * 
	 * @return ArrayList. El array contiene tantas posiciones como filas devuelva
	 * la consulta. Cada una de estas posiciones contiene un Vector con las seis
	 * columnas de la fila; la quinta [4] es un Timestamp y el resto String.
	 * 
	 * @throws SQLException, InvalidRequest,
	 * GcqsQuerySystemException
	 */
	public static ArrayList getDataFromWorkPermits(Vector vListaOts)
		throws InvalidRequest,GcqsQuerySystemException,SQLException {
		
		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		ArrayList alResult = new ArrayList();
		List vResult = null;
		GcqsQuerySystem querySystem = null;
		Vector vecArgumentsValues = null;
		Vector vecResults = null;
		Vector vecAux = null;
		List vecArgs = new Vector();
		ResultSet rs = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;
		
		try {
			sDB = Properties_helper.getPropertyFromNode(
				PATH_ROOT_NODE, DBPROFILENAME_NODE);
			
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, "CenOpePtccGetDataForWoHelper");
			
			//Definimos las variables del header a partir de la conexion 
			errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
			header = new CenRqHeaderData();
			// fillHeader needs the open connection, so it must come after getConnection. The
			// header supplies the user, profile, language and country that are passed to the
			// query.
			CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);
			
			// Nos quedamos con la primera de las Ots y la metemos
			// en el vector de argumentos
			vecArgs.add(String.valueOf((Long)vListaOts.get(0)));
			// vecArgs holds only the first OT id, as a String. Any further ids in vListaOts are
			// ignored, and an empty vector fails at get(0). The argument list is wrapped in an
			// outer Vector of argument values.
			vecArgumentsValues = new Vector();
			vecArgumentsValues.add(vecArgs);
				
			//Realizamos la consulta
			querySystem = new GcqsQuerySystem(
				"CENOPE_MET_PETR_GET_PERM_DATA_OT", vecArgumentsValues,
				header.getUser().getId(), header.getUser().getName(), 
				header.getProfile().getId(),
				header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			

			// The query runs on this pooled connection, so the connection is released in finally
			// together with the rest.
			querySystem.setConnection(conn);

			querySystem.execute();
			vecResults = querySystem.getResults();
			
			// The rows come from the first result entry, at element [1], as a ResultSet. This
			// depends on the position of the result, not on a name.
			vecAux = (Vector)vecResults.elementAt(0);
			rs = (ResultSet)vecAux.elementAt(1);
			
			// Column 5 is read as a Timestamp and the other columns as Strings, matching the
			// documented layout.
			while ( rs.next() ) {
				vResult = new Vector();
				vResult.add(rs.getString(1));
				vResult.add(rs.getString(2));
				vResult.add(rs.getString(3));
				vResult.add(rs.getString(4));
				vResult.add(rs.getTimestamp(5));
				vResult.add(rs.getString(6));
				alResult.add(vResult);
			}
			
			rs.close();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw sqle;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (conn != null) {
				dbPool.freeConnection(sDB, 
					"CenOpePtccGetDataForWoHelper", conn);
			}
		}
		
		return alResult;
	}
	
	/**
	 * Permite obtener los documentos de descarga asociados a una o varias OTs.
	 * 
	 * @param Vector vListaOts, identificadores (String) de las OTs.
	 * 
	 * @return ArrayList, cada elemento del array contiene un Vector con las
	 * seis columnas (String) de un documento de descarga.
	 * 
	 * Si las OTs no tienen asociado ningun documento de descarga, lista vacia
	 * 
	 * @throws SQLException, InvalidRequest,
	 * GcqsQuerySystemException
	 */
	public static ArrayList getDischargesForWo(Vector vListaOts)
		throws InvalidRequest,GcqsQuerySystemException,SQLException {
		
		Pool dbPool = null;
		String sDB = null;
		Connection conn = null;
		ArrayList alResult = new ArrayList();
		List vResult = null;
		GcqsQuerySystem querySystem = null;
		Vector vecArgumentsValues = null;
		Vector vecResults = null;
		Vector vecAux = null;
		List vecArgs = new Vector();
		ResultSet rs = null;
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;
		
		try {
			sDB = Properties_helper.getPropertyFromNode(
				PATH_ROOT_NODE, DBPROFILENAME_NODE);
			
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(sDB, "CenOpePtccGetDataForWoHelper");
			
			//Definimos las variables del header a partir de la conexion 
			errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
			header = new CenRqHeaderData();
			CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);
			
			String[] ltOts = null;
			// Unlike the other methods, this one expects the ids as Strings; a Long element throws
			// ClassCastException. All ids go to the query as a single String[] argument.
			ltOts = new String[vListaOts.size()];
			for (int i = 0; i < vListaOts.size(); i++) {
				ltOts[i] = (String)vListaOts.get(i);
			}
			
			// Metemos en el vector de argumentos las Ots
			vecArgs.add(ltOts);
			vecArgumentsValues = new Vector();
			vecArgumentsValues.add(vecArgs);
				
			//Realizamos la consulta
			querySystem = new GcqsQuerySystem(
				"CENOPE_DELI_ASOC_OT_LIST_MET", vecArgumentsValues,
				header.getUser().getId(), header.getUser().getName(), 
				header.getProfile().getId(),
				header.getLanguage().getLanguageCode(), 
				header.getCountry().getCountryCode());
			

			querySystem.setConnection(conn);

			querySystem.execute();
			vecResults = querySystem.getResults();
			
			// As above, the rows are at element [1] of the first result entry.
			vecAux = (Vector)vecResults.elementAt(0);
			rs = (ResultSet)vecAux.elementAt(1);
			
			while ( rs.next() ) {
				vResult = new Vector();
				vResult.add(rs.getString(1));
				vResult.add(rs.getString(2));
				vResult.add(rs.getString(3));
				vResult.add(rs.getString(4));
				vResult.add(rs.getString(5));
				vResult.add(rs.getString(6));
				alResult.add(vResult);
			}
			
			rs.close();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw sqle;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (rs != null)
				rs.close();
			if (conn != null) {
				dbPool.freeConnection(sDB, 
					"CenOpePtccGetDataForWoHelper", conn);
			}
		}
		
		return alResult;
	}
}

/*
 * Static helpers that fetch lookup data for the current request: users tied to a toolbar button
 * and node, areas and subareas, template and work-order states, and parent-node elements. Most
 * methods pass a method name and a parameter matrix, with the request header, to
 * CenOpeQuerySystemHelper.callQuerySystem and take the first result set from the returned list.
 * The others read table rows through CenbdtTabla.search or CenbdeElementos.read on the header's
 * connection. The class keeps no state, so methods can be called in any order, and getSubAreasUsu
 * builds on getAreaUsuario by filtering its rows.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiManageCenbdtTablaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CenOpePtMobileHelper {

	
	/**
	 * Resolves users in three chained queries: the button and toolbar pair gives an entry id, the
	 * entry id and node give user ids, and those ids give id and name pairs. The result is an n by
	 * 2 array of [id, name], or null when the second query finds no users. Each query feeds the
	 * next, so they must stay in this order.
	 */
	public static String[][] getListUser(CenOpeRqHeaderData rqHeaderData, String strBoton, String strToolbar, long lIdNodo) 
	throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
		
		List<String> lUsuarios = new ArrayList<String>();
		
		long lIdEntrada = 0;
		String strUserId = "";
		String strUserName = "";
		String[][] strUsuarios = null;
		
		Object obQueryValue[][] = null;
		String strMethodName = null;
		Iterator iterator = null;
		Object[] record = null;
		List queryNumberOne = null;
		List vecQS = null;
		int i = 0;
					
		/* Obtenemos el id de entrada asociado al boton y la barra de herramientas */
		strMethodName = "CENBDI_COMUN_CONSULTA_SYP_ID_ACTION_PANEL";
		obQueryValue = new Object[1][2];	
		
		obQueryValue[0][0] = strBoton;
		obQueryValue[0][1] = strToolbar;
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
		}
		
		// If several rows match, each one overwrites lIdEntrada and the last one wins. With no
		// rows it stays 0, and 0 is then sent to the next query.
		for(iterator=queryNumberOne.iterator(); iterator.hasNext();){
			record = (Object[]) iterator.next();
			lIdEntrada = Long.valueOf(record[0].toString());
		}		
		
		/* Obtenemos los id de los usuarios vinculados a la entrada y al nodo */
		strMethodName = "CENBDI_COMUN_CONSULTA_USU_DESC_SYP";
		obQueryValue = new Object[1][2];
		
		obQueryValue[0][0] = lIdEntrada;
		obQueryValue[0][1] = lIdNodo;
		// Reset to an empty list so that a null query result leaves the following loop with
		// nothing to iterate.
		queryNumberOne = new ArrayList();
		
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
		}
		
		for(iterator=queryNumberOne.iterator(); iterator.hasNext();){
			record = (Object[]) iterator.next();
			strUserId = record[0].toString();
			
			lUsuarios.add(strUserId);
		}
		
		/* Obtenemos los datos de los usuarios relacionados con la entrada que estamos trabajando (si procede) */
		strMethodName = "CENOPE_MET_BDT_USUARIOS";
		obQueryValue = new Object[1][1];
		
		// The third query runs only when at least one user id was found; otherwise strUsuarios
		// stays null and null is returned.
		if (!lUsuarios.isEmpty()) {
			
			String[] strUserList = lUsuarios.toArray( new String[lUsuarios.size()] );
			
			// The whole id array is sent as one parameter, so all users are fetched in a single
			// query.
			obQueryValue[0][0] = strUserList;
			queryNumberOne = new ArrayList();
				
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
			
			if (vecQS == null) {
				Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
			} else {
				queryNumberOne = (List) vecQS.get(0);
			}
			
			// The result array is sized from the row count before iterating, and i fills it row by
			// row. For three rows it uses indexes 0 to 2.
			for(iterator=queryNumberOne.iterator(), strUsuarios = new String[queryNumberOne.size()][2]; iterator.hasNext();){
				
				record = (Object[]) iterator.next();
				strUserId = record[0].toString();
				strUserName = record[1].toString();
							
				strUsuarios[i][0] = String.valueOf(strUserId);
				strUsuarios[i][1] = strUserName;
				
				i++;
			}			
		}
		
		return strUsuarios;
		
	}
	
	
	/**
	 *  Metodo que obtiene  las subareas a la que pertenece un usuario
	 * 
	 * @return List 
	 */
	public static List getAreaUsuario(CenOpeRqHeaderData rqHeaderData) throws CenBusinessRuleException {

		
		Object obQueryValue[][] = null;
		String strMethodName = null;
		List queryNumberOne = null;
		List vecQS = null;
		
		strMethodName = "CENOPE_MET_PTCC_USUARIO_SUBAREA";
		
		// A parameter matrix of one row and zero columns means the query takes no parameters.
		// getAreas and getEstadosPts use the same pattern.
		obQueryValue = new Object[1][0];
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		
		
		// When the query call returns null, only a detail log line is written and the method
		// returns null, so callers must handle a null list.
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
		}

		return queryNumberOne ;
	}

	/**
	 *  Metodo que obtiene todas las areas 
	 * 
	 * @return List 
	 */
	public static List getAreas(CenOpeRqHeaderData rqHeaderData) throws CenBusinessRuleException {

		
		Object obQueryValue[][] = null;
		String strMethodName = null;
		List queryNumberOne = null;
		List vecQS = null;
		
		strMethodName = "CENOPE_MET_PTCC_AREAS";
		
		obQueryValue = new Object[1][0];
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		
		
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
		}

		return queryNumberOne ;
	}
	
	/**
	 *  Metodo que obtiene  los estados  asociados a una plantilla que no han sido borrados
	 * 
	 * @return List 
	 */
	public static List getEstadosPts(CenOpeRqHeaderData rqHeaderData) throws CenBusinessRuleException {

		
		Object obQueryValue[][] = null;
		String strMethodName = null;
		List queryNumberOne = null;
		List vecQS = null;
		
		strMethodName = "CENOPE_MET_PTCC_LISTESTADOS";
		
		obQueryValue = new Object[1][0];
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		
		
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
		}

		return queryNumberOne ;
	}
	
	/**
	 *  Metodo que obtiene los estados de OT (codigo y descripcion) en el idioma del usuario
	 * 
	 * @return List 
	 * @throws SQLException 
	 */
	public static List getEstadosOts(CenOpeRqHeaderData rqHeaderData) throws CenBusinessRuleException, SQLException {

		// Rows are filtered by table id and by the user's language code in upper case. Rows with
		// no language are also accepted, so language-neutral entries appear alongside translated
		// ones.
		Vector vEstadosOt = CenbdtTabla.search(rqHeaderData.getConn(), 
				"IDTAB = 'M0R' AND (COD_IDIOMA = '" + rqHeaderData.getLanguage().getLanguageCode().toUpperCase() + "' OR COD_IDIOMA IS NULL)", "");
		
		String strCodEstado = "";
		String strDesEstado = "";
		CenbdtTabla pTabla = null;
		
		ArrayList<ArrayList<String>> lEstadosOT = new ArrayList<ArrayList<String>>();
		ArrayList<String> lEstadoOT = null;
		
		for (int i = 0; i < vEstadosOt.size(); i++) {
			pTabla = (CenbdtTabla) vEstadosOt.get(i);
			
			strCodEstado = pTabla.getCod();
			strDesEstado = pTabla.getDes();
			
			// Each state becomes a two-element list holding the code and then the description, in
			// the order the search returns them.
			lEstadoOT = new ArrayList<String>();
			lEstadoOT.add(strCodEstado);
			lEstadoOT.add(strDesEstado);
			
			lEstadosOT.add(lEstadoOT);
		} 		
		
		return lEstadosOT ;
	}
		
	/**
	 * Obtiene los elementos de los nodos padre del nodo indicado, si los tuviera.
	 */
	public static List obtenerNodosRef(CenOpeRqHeaderData rqHeaderData, long lIdNodo) 
	throws CenBusinessRuleException, SQLException, InvalidResult, InvalidRequest, GcqsQuerySystemException{
		
		/* Variables operaci?n */
		long idSecuencialElementos=0; 	
		
		CenbdeElementos elementsBdi=null;
		
		List lElemBdi = new ArrayList();

		// getNodosRef receives the node id, the fixed value 20L, the user, profile, language and
		// country taken from the header, the flag true and the connection. Each id it returns is
		// then read as an element.
		List lstNodosRef = CenOpeComunHelper.getNodosRef(lIdNodo,
				20L,
				rqHeaderData.getUser().getId(),
				rqHeaderData.getUser().getName(),
				rqHeaderData.getProfile().getId(),
				rqHeaderData.getLanguage().getLanguageCode(),
				rqHeaderData.getCountry().getCountryCode(),
				true,rqHeaderData.getConn());
		
		
		for(int i=0; i<lstNodosRef.size(); i++){
			// Each entry is cast to Long and unboxed, so the list must hold Long values. The
			// output keeps the same order as the ids.
			idSecuencialElementos = (Long) lstNodosRef.get(i);
			
			elementsBdi = CenbdeElementos.read(rqHeaderData.getConn(),
					idSecuencialElementos);
					
			lElemBdi.add( elementsBdi );
		}
	
		return lElemBdi;
	}
	
	/**
	 * El m?todo obtiene las subreas al que pertenece el usuario
	 * @return
	 */
	public static List getAreasUsu(CenOpeRqHeaderData rqHeaderData) throws CenBusinessRuleException {
		
		Object obQueryValue[][] = null;
		String strMethodName = null;
		List queryNumberOne = null;
		List vecQS = null;
		
		strMethodName = "CENOPE_MET_OBTENER_AREA_USUARIO";
		
		obQueryValue = new Object[1][1];
		// Unlike the parameterless queries above, this one passes the current user's id as its
		// single parameter.
		obQueryValue[0][0] = rqHeaderData.getUser().getId();
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeaderData);
		
		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: "+strMethodName);
		} else {
			queryNumberOne = (List) vecQS.get(0);
		}
		
		return queryNumberOne;
		
	}
	
	public static ArrayList<String[]> getSubAreas(CenOpeRqHeaderData rqHeaderData) 
	throws CenBusinessRuleException, SQLException, GcqsQuerySystemException {
		
		ArrayList<String[]> aSubAreas = new ArrayList<String[]>();
		int iSize = 0;
		
		/* Obtenemos subAreas de la vista CENBDT_V_AREAS_AUTORIZANTES */ 
		Log.getInstance().trace("Obtenemos subAreas de la vista CENBDT_V_AREAS_AUTORIZANTES");		
		// The language filter matches the literal text LAN_i18N or a null language. The
		// description is then looked up per code in the user's language through getDes, not taken
		// from the row, and null is passed as the third search argument.
		Vector vCenbdtTabla = CenbdtTabla.search(rqHeaderData.getConn(), 
				"IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')", null);		
		
		iSize = vCenbdtTabla.size();
		for (int i = 0; i < iSize; i++) {				
			CenbdtTabla pTabla = (CenbdtTabla)vCenbdtTabla.get(i);
			
			String strCod = pTabla.getCod();
			String strDes = CenBdiManageCenbdtTablaHelper.getDes(rqHeaderData.getConn(), "O1S", pTabla.getCod(), rqHeaderData.getLanguage().getLanguageCode());

			String[] subarea = {strCod,strDes};
			aSubAreas.add(subarea);						
		}
		
		return aSubAreas;
		
	}
	
	public static ArrayList<String> getSubAreasUsu(CenOpeRqHeaderData rqHeaderData)
	throws CenBusinessRuleException {

		List lstSubAreasUsu = getAreaUsuario(rqHeaderData);
							
		Iterator iSubAreaUsu = lstSubAreasUsu.iterator();
		Object[] oSubAreUsu = null;
		
		ArrayList<String> lstSubAreUsu = new ArrayList<String>();
		
		long idUser = rqHeaderData.getUser().getId();
		
		while (iSubAreaUsu.hasNext())
		{
			oSubAreUsu = (Object[]) iSubAreaUsu.next();
			
			// Keeps only rows whose first column equals the current user id as text and collects
			// the third column, skipping duplicates while keeping first-seen order. For rows
			// (7,x,A), (7,y,A) and (8,z,B) with user 7, the result is [A].
			if ((oSubAreUsu[0].toString()).equals(String.valueOf(idUser))){
				if (!lstSubAreUsu.contains(oSubAreUsu[2].toString())) {
					lstSubAreUsu.add(oSubAreUsu[2].toString());
				}
			}
		}
		
		return lstSubAreUsu;
	}
}

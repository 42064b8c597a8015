/*
 * Builds shift-calendar data for a network element from the database. getListarTurnosExt takes a
 * pooled connection and gets shift types in one of three ways: from the node itself, from the
 * node's ancestors, or not at all when an explicit list of configuration ids is given.
 * construirXML then turns the result into a calendar result object. getListarTurnos instead
 * returns flat rows for each dated shift in a range, read through the static tables that
 * getConfiguraciones fills. Both public methods are static synchronized, so they lock on the class
 * and never run at the same time over the shared static tables or sIdSecuencialPadre, which
 * getTiposTurnoPadres writes and getListarTurnosExt reads right after.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.servlets.CenBdiRelaCalendarTurnosResultDOMImpl;
import com.cydenex.ocen.bdi.comun.servlets.ICenBdiRelaCalendarTurnosResult;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtPlanifConfigEnt;
import com.cydenex.ocen.operacion.helper.CenOpeEnvioDIVHelper;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTiposTurno;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTurnos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaCalendarTurnos {
	
	
	
	/**
	 * Returns a one-element list holding the calendar result. When lIndTurnoNodo is 1 it only
	 * describes the configurations whose ids are in listIdSecuencial. Otherwise the entity type's
	 * planning configuration decides whether shift types are looked up on the node alone or
	 * inherited from its ancestors. Database and XML errors become CenBusinessRuleException
	 * through treatError.
	 */
	public static synchronized ArrayList getListarTurnosExt(Date ldtStart,
			Date ldtEnd,
			String sIdSecuencial,
			Long lCodTipoEntidad,
			Long lflagDesglose,
			Long lIndTurnoNodo, String listIdSecuencial) throws CenBusinessRuleException {
		Pool				dbPool 		= null;
		String				sDB 		= null;
		Connection 			xConn 		= null;
		ArrayList			alResult	= new ArrayList();
		Log 				log 		= Log.getInstance();
		// Resets the shared tables that getConfiguraciones fills, so getListarTurnos never sees
		// entries from an earlier call.
		hConfigTipoTurno = new Hashtable<Long, ArrayList<CenopeRelaConfigTurnos>>();
		hDescTipoTurno = new Hashtable<Long, String>();
	
		{
			SimpleDateFormat fmtQuerySystem = new SimpleDateFormat(FORMAT_DATE);
			
			try
			{									
				String sStartDate = fmtQuerySystem.format(ldtStart);
				String sEndDate = fmtQuerySystem.format(ldtEnd);
				Calendar calendario = Calendar.getInstance();
				calendario.setTime(ldtStart);
				
				// The start date's year is the only year covered by the breakdown section in
				// construirXML, even if the range spans two years.
				int year = calendario.get(Calendar.YEAR); 
				
				CenBdiRelaCalendarTurnosResultDOMImpl xml = null;
				sDB			= Properties_helper.getPropertyFromNode(PATH_ROOT_NODE, DBPROFILENAME_NODE );
				dbPool 		= Pool.getInstance();
				xConn 		= dbPool.getConnection (sDB, "CenOpeRelaGetTurnos");
				log.info ("DB:" + sDB);
				log.info ("Inicio");
				if (lIndTurnoNodo != 1){
					// Takes the first planning-configuration row for the entity type. An
					// AsignarPorTurnos value of 1 means the shift types may come from an ancestor
					// node.
					long lFlagAsignarPorTurnos =  Long.parseLong(((CenbdtPlanifConfigEnt)CenbdtPlanifConfigEnt.search(xConn, "COD_TIPO_ENTIDAD = " + lCodTipoEntidad, null).get(0)).getAsignarPorTurnos());
					ArrayList<Long> tiposTurno;
					if (lFlagAsignarPorTurnos == 1){
						//Se buscan turnos en los padres
						tiposTurno = getTiposTurnoPadres(xConn, sIdSecuencial, sStartDate, sEndDate);
						// No types gives CalendarNoDefined, and several types over a single-day
						// range gives CalendarConflict. Otherwise the id is swapped for the node
						// that supplied the types. For example, node 500 with no shifts under
						// parent 200 owning type 7 continues as "200", so the breakdown lists that
						// ancestor's types.
						if (tiposTurno == null)
							throwsCenBusinessException(CEN_ERR_NO_TURNOS);
						else if (tiposTurno.isEmpty())
							throwsCenBusinessException(CEN_ERR_NO_TURNOS);
						
						else if (tiposTurno.size() > 1 && sStartDate.equals(sEndDate)){
							// throwsCenBusinessException always throws, so none of the following
							// branches run after this.
							throwsCenBusinessException(CEN_ERR_CONFLICTO);
						}
						else if (sIdSecuencialPadre != null)
							sIdSecuencial = sIdSecuencialPadre;					
					}
					else	//Asigna turnos a nivel de nodo.
						tiposTurno = getTiposTurno(xConn, sIdSecuencial, sStartDate, sEndDate);
					xml = construirXML(xConn, tiposTurno, lflagDesglose, sIdSecuencial, year, new Vector());
				}
				else{
					// In the explicit-list path no shift types are read and the year is 0, so only
					// the description section is filled. If lflagDesglose is 1 here,
					// toNumericId("") fails and the call ends through treatError.
					Vector paramsTurnos = getDescripcionTurnos(xConn, listIdSecuencial);
					xml = construirXML(xConn, new ArrayList(), lflagDesglose, "", 0,paramsTurnos);
				}
				alResult.add(xml);
				
									
			}		
			catch (SQLException e){
				e.printStackTrace();
				log.error ("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				treatError(e);
			}
			catch (InvalidResult e){
				e.printStackTrace();
				log.error ("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				treatError(e);
			}

			finally{
				
				// The finally block runs on business exceptions too, so the connection goes back
				// to the pool however the call ends.
				try{
					if (xConn != null && !xConn.isClosed())
						Pool.getInstance().freeConnection (sDB, CLASS_NAME, xConn);
				}catch (SQLException sqlException){
					sqlException.printStackTrace();
					log.error ("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlException.toString() + "]");
				}
			}
		}
			
			log.info ("Fin");
			return alResult;
	}


	/**
	 * Walks up the COD_FUNCIONAL_PADRE chain until it finds an element of the station-net type and
	 * returns that element's id. The input id comes back unchanged if the element is already of
	 * that type or the chain reaches "-1" first.
	 */
	private static String getIdCentralPadre(Connection conn, String sIdSecuencial) throws SQLException, CenBusinessRuleException {
		String sIdCentral = sIdSecuencial;
		CenbdeElementos elemento = CenbdeElementos.read(conn, Long.parseLong(sIdSecuencial));
		if (!elemento.getCodTipoElemento().equals(CenOpeShared.getCodStationNet())){
			//Si es un elemento distinto de central se busca elemento padre
			boolean found = Boolean.FALSE;
			String codPadre = elemento.getCodFuncionalPadre();
			while (!found && !codPadre.equals("-1")){
				// The parent code is quoted through toSqlLiteral because it is matched as text,
				// unlike the numeric ids used elsewhere.
				CenbdeElementos elementoPadre = (CenbdeElementos)CenbdeElementos.search(conn, "COD_FUNCIONAL = " + toSqlLiteral(codPadre), null).get(0);
				if (elementoPadre != null){
					if (elementoPadre.getCodTipoElemento().equals(CenOpeShared.getCodStationNet())){
						sIdCentral = String.valueOf(elementoPadre.getIdSecuencialElementos());
						found = Boolean.TRUE;
					}
					else
						codPadre = elementoPadre.getCodFuncionalPadre();
					
				}
				else
					codPadre = "-1";
			}
		}
		return sIdCentral;
		
		
		
	}


	/**
	 * Assembles up to three sections. The first lists each given shift type with its configured
	 * shifts, ordered by id_rela_config_turnos. The breakdown is added only when lflagDesglose is
	 * 1, and the description list only when vTurnosDescrip is non-empty. One Calendar is reused to
	 * split each stored time into hours, minutes and seconds.
	 */
	private static CenBdiRelaCalendarTurnosResultDOMImpl construirXML(Connection conn, ArrayList<Long> tiposTurno, Long lflagDesglose, String sIdSecuencial, int year,  Vector vTurnosDescrip) throws SQLException, InvalidResult {		
		String listTiposTurno;
		int i;
		CenBdiRelaCalendarTurnosResultDOMImpl result = new CenBdiRelaCalendarTurnosResultDOMImpl();		
		Calendar calendario = Calendar.getInstance();
		for (Long idTipoTurno : tiposTurno){
			CenopeRelaTiposTurno relaTiposTurno = CenopeRelaTiposTurno.read(conn, idTipoTurno);
			ICenBdiRelaCalendarTurnosResult.TipoTurno myTipoTurno = new ICenBdiRelaCalendarTurnosResult.TipoTurno(); 
			myTipoTurno.setIdTipoTurno(idTipoTurno);
			myTipoTurno.setDescTipoTurno(relaTiposTurno.getDesTipoTurno());
			myTipoTurno.setColorTipoTurno(relaTiposTurno.getColor());
			ICenBdiRelaCalendarTurnosResult.TipoTurno.Turnos myTurnos = new ICenBdiRelaCalendarTurnosResult.TipoTurno.Turnos();			
			Vector vConfigTurnos = CenopeRelaConfigTurnos.search(conn, "ID_TIPO_TURNO = " + idTipoTurno, "id_rela_config_turnos");
			if (!vConfigTurnos.isEmpty()){
				for (Object oConfigTurnos : vConfigTurnos){
					CenopeRelaConfigTurnos configTurno = (CenopeRelaConfigTurnos) oConfigTurnos;
					ICenBdiRelaCalendarTurnosResult.TipoTurno.Turnos.Turno myTurno  = new ICenBdiRelaCalendarTurnosResult.TipoTurno.Turnos.Turno();
					myTurno.setIdRelaConfigTurnos(configTurno.getIdRelaConfigTurnos());
					myTurno.setDescTurno(configTurno.getDesTurno());
					myTurno.setColorTurno(configTurno.getColor());
					calendario.setTime(configTurno.getHorIni());
					// Times are rendered as HH:mm:ss with two-digit parts, so 7 h 5 min 0 s
					// becomes "07:05:00".
					myTurno.setHoraInicio(zero(calendario.get(Calendar.HOUR_OF_DAY)) + ":" + zero(calendario.get(Calendar.MINUTE)) + ":" + zero(calendario.get(Calendar.SECOND)));
					calendario.setTime(configTurno.getHorFin());
					myTurno.setHoraFin(zero(calendario.get(Calendar.HOUR_OF_DAY)) + ":" + zero(calendario.get(Calendar.MINUTE)) + ":" + zero(calendario.get(Calendar.SECOND)));
					myTurnos.addTurno(myTurno);
				}
			}
			myTipoTurno.setTurnos(myTurnos);
			result.addTipoTurno(myTipoTurno);
		}
		
		// The breakdown lists every shift type attached to sIdSecuencial, whether or not it was in
		// tiposTurno, plus all dated shifts of those types in the given year.
		if (lflagDesglose == 1){	//Se carga el desglose
			Hashtable<Long, Long> hColorTipoTurno = new Hashtable<Long, Long>();   
			ICenBdiRelaCalendarTurnosResult.Desglose myDesglose = new ICenBdiRelaCalendarTurnosResult.Desglose();
			
			for (Object vRelaTiposTurno : CenopeRelaTiposTurno.search(conn, "COD_NODO_ASOCIADO=" + toNumericId(sIdSecuencial), null)){
				CenopeRelaTiposTurno relaTiposTurno = (CenopeRelaTiposTurno)vRelaTiposTurno;
				ICenBdiRelaCalendarTurnosResult.Desglose.TipoTurno myTipoTurno = new ICenBdiRelaCalendarTurnosResult.Desglose.TipoTurno();
				myTipoTurno.setIdTipoTurno(relaTiposTurno.getIdTipoTurno());
				myTipoTurno.setDescTipoTurno(relaTiposTurno.getDesTipoTurno());
				myTipoTurno.setColorTipoTurno(relaTiposTurno.getColor());
				myTipoTurno.setTurnoPorDefecto(relaTiposTurno.getTurnoPorDefecto());				
				// The map keeps each type's color for the dated shifts below, and its keys give a
				// list of distinct ids for the IN clause.
				hColorTipoTurno.put(relaTiposTurno.getIdTipoTurno(), relaTiposTurno.getColor());
				myDesglose.addTipoTurno(myTipoTurno);
			}
			
			
			// Joins the map keys with commas, so types 3 and 7 give "3,7" in the order the
			// Hashtable iterates them.
			listTiposTurno = "";
			Iterator<Long> keys = hColorTipoTurno.keySet().iterator();
			while (keys.hasNext()){
				listTiposTurno += keys.next();
				if (keys.hasNext())
					listTiposTurno += ",";
			}
	
			// The query is skipped when no types exist, because an empty IN list would not be
			// valid SQL.
			if (!listTiposTurno.isEmpty())
			for (Object vRelaTurno : CenopeRelaTurnos.search(conn, "ID_TIPO_TURNO in (" + listTiposTurno + ") AND FECHA BETWEEN TO_DATE('" + year + "0101" + "','" + FORMAT_DATE + "') AND TO_DATE('" + year + "1231" + "', '" + FORMAT_DATE + "')", null)){	
				CenopeRelaTurnos relaTurno = (CenopeRelaTurnos)vRelaTurno;
				ICenBdiRelaCalendarTurnosResult.Desglose.Turno myTurno = new ICenBdiRelaCalendarTurnosResult.Desglose.Turno();
				myTurno.setIdTurno(relaTurno.getIdTurno());
				myTurno.setIdTipoTurno(relaTurno.getIdTipoTurno());
				myTurno.setColorTurno(hColorTipoTurno.get(relaTurno.getIdTipoTurno()));
				String fecha = String.valueOf(relaTurno.getFecha());				
				myTurno.setFechaTurno(fecha);
				myDesglose.addTurno(myTurno);
			}
	
			result.setDesglose(myDesglose);
		}
		// Only the explicit-list path of getListarTurnosExt passes a non-empty vector here.
		if(vTurnosDescrip.size() > 0){
			ICenBdiRelaCalendarTurnosResult.DescripcionTurnos turnosdes = new ICenBdiRelaCalendarTurnosResult.DescripcionTurnos();
			
			for(i = 0; i<vTurnosDescrip.size();i++){
				CenopeRelaConfigTurnos turno = (CenopeRelaConfigTurnos)vTurnosDescrip.get(i);
				ICenBdiRelaCalendarTurnosResult.DescripcionTurnos.Turno listT = new ICenBdiRelaCalendarTurnosResult.DescripcionTurnos.Turno();
				listT.setDesTurno(turno.getDesTurno());
				listT.setIdTurno(turno.getIdRelaConfigTurnos());				
				turnosdes.addTurno(listT);
			}
			
			result.setDescripcionTurnos(turnosdes);
		}	
		
		return result;
	}


	/**
	 * Returns the distinct type ids that have at least one dated shift in the range among the
	 * types attached to the node, in order of first appearance. With no such shifts it falls back
	 * to the first type flagged TURNO_POR_DEFECTO = 1 for the node. It returns an empty list if
	 * there is neither.
	 */
	private static ArrayList<Long> getTiposTurno(Connection conn, String sIdSecuencial, String sStartDate, String sEndDate) throws SQLException {
		
		ArrayList<Long> tiposTurnoEnFechas = new ArrayList<Long>();
		String sIdNodo = toNumericId(sIdSecuencial);

		Vector turnos = CenopeRelaTurnos.search(conn, "FECHA BETWEEN TO_DATE('" + sStartDate + "','" + FORMAT_DATE + "') AND TO_DATE('" + sEndDate + "', '" + FORMAT_DATE + "')" +
				" AND ID_TIPO_TURNO in (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO " + 
				"WHERE COD_NODO_ASOCIADO =" + sIdNodo +  ")", null);			
		if (turnos.isEmpty()){
			Vector turnoDefecto = CenopeRelaTiposTurno.search(conn, "TURNO_POR_DEFECTO = 1 AND COD_NODO_ASOCIADO = " + sIdNodo, null);
			if (turnoDefecto != null && !turnoDefecto.isEmpty())
				tiposTurnoEnFechas.add(((CenopeRelaTiposTurno)turnoDefecto.get(0)).getIdTipoTurno() );	
		}
		else{								
			for (int j = 0 ; j < turnos.size() ; j ++){
				CenopeRelaTurnos turno = (CenopeRelaTurnos)turnos.get(j);
				Long lIdTipoTurno = turno.getIdTipoTurno();
				// ArrayList.contains compares Long values with equals, so each type id is added
				// once.
				if (!tiposTurnoEnFechas.contains(lIdTipoTurno))
					tiposTurnoEnFechas.add(lIdTipoTurno);	
			}					
		}					
		return tiposTurnoEnFechas;
	}
	
	
	
	
	/**
	 * Returns one four-element list per pair of a dated shift in the range and a configuration of
	 * its type: shift id, type description, configuration description and color. Every failure
	 * reaches the caller as SQLException.
	 */
	public static synchronized ArrayList getListarTurnos (Date fechaIni,
			Date fechaFin,
			String idSecuencial) throws SQLException {
		Pool				dbPool 		= null;
		String				sDB 		= null;
		Connection 			xConn 		= null;
		ResourceBundle		errorBundle = null;
		CenRqHeaderData		header 		= null;
		CenopeRelaTurnos	pCenopeRelaTurnos = null;
		Vector				turnos		= new Vector();
		ArrayList	lResult	= new ArrayList();
		ArrayList	result	= new ArrayList();
		Log 				logInstance 		= Log.getInstance();
		hConfigTipoTurno = new Hashtable<Long, ArrayList<CenopeRelaConfigTurnos>>();
		hDescTipoTurno = new Hashtable<Long, String>();
		
		SimpleDateFormat fmtQuerySystem = new SimpleDateFormat(FORMAT_DATE);
		String sStartDate = fmtQuerySystem.format(fechaIni.getTime());
		String sEndDate = fmtQuerySystem.format(fechaFin.getTime());
		
		try {				
			sDB			= Properties_helper.getPropertyFromNode(PATH_ROOT_NODE, DBPROFILENAME_NODE );
			dbPool 		= Pool.getInstance();
			xConn 		= dbPool.getConnection(sDB, "CenOpeRelaCalendarTunos");
			errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
			header  = new CenRqHeaderData();
			CenOpeEnvioDIVHelper.fillHeader(header, xConn, errorBundle);
					
			// Realizar una Lectura del RELA_CONFIG_TURNOS para cada elemento.
			getConfiguraciones(xConn, idSecuencial);
			turnos = getTurnosFechas(xConn, sStartDate, sEndDate, idSecuencial);
			for (int j = 0 ; j < turnos.size() ; j ++){
									
				pCenopeRelaTurnos = (CenopeRelaTurnos)turnos.get(j);					
				// Shifts whose type has no configuration in the table add no rows.
				if (hConfigTipoTurno.get(pCenopeRelaTurnos.getIdTipoTurno()) == null)
					continue;
				for (CenopeRelaConfigTurnos config : hConfigTipoTurno.get(pCenopeRelaTurnos.getIdTipoTurno())){
					
					lResult = new ArrayList();
					lResult.add(Long.valueOf(pCenopeRelaTurnos.getIdTurno()));
					lResult.add(hDescTipoTurno.get(Long.valueOf(pCenopeRelaTurnos.getIdTipoTurno())));
					lResult.add(config.getDesTurno());
					lResult.add(Long.valueOf(config.getColor()));
					result.add(lResult);
			}
			}
			xConn.commit();				
		}		
		catch (SQLException e){
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The error is passed on to the caller.
			throw e;
		}								
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Non-SQL exceptions are wrapped so the declared SQLException is the only checked
			// exception callers handle.
			throw new SQLException(ex.toString(), ex);
		}
		finally{
			if (xConn != null)
				Pool.getInstance().freeConnection (sDB, CLASS_NAME, xConn);
		}
		return result;
	}
	
	
	/**
	 * Normalizes an id through Long before it is concatenated into SQL, so "007" becomes "7".
	 * Anything Long.parseLong rejects, including null, blanks or surrounding spaces, becomes
	 * SQLException.
	 */
	private static String toNumericId(String value) throws SQLException {
		try {
			return String.valueOf(Long.parseLong(value));
		} catch (NumberFormatException e) {
			throw new SQLException("Invalid numeric identifier");
		}
	}
	
	/**
	 * Checks each comma-separated part separately, so "12, 007,3" gives "12,7,3". Empty strings or
	 * an empty middle part such as "1,,2" throw. String.split drops trailing empty parts, so
	 * "1,2," gives "1,2".
	 */
	private static String toNumericIdList(String values) throws SQLException {
		if (values == null)
			throw new SQLException("Invalid numeric identifier");
		StringBuilder sb = new StringBuilder();
		for (String value : values.split(",")) {
			if (sb.length() > 0)
				sb.append(",");
			sb.append(toNumericId(value.trim()));
		}
		return sb.toString();
	}
	
	/**
	 * Quotes a value for SQL and doubles any embedded single quote, so O'Neil becomes 'O''Neil'.
	 * null becomes the text 'null'.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	
	/**
	 * Left-pads one-digit numbers with a zero, so 5 becomes "05" and 12 stays "12".
	 */
	private static String zero(int number) {
		String digito = String.valueOf(number);
		if (digito.length() < 2)
			digito = "0".concat(digito);
		return digito;
	}
	
	
	
	/**
	 * For each shift type attached to the node, records its description in hDescTipoTurno and its
	 * configurations in hConfigTipoTurno. A type with no configurations of its own borrows those
	 * of the node's default type.
	 */
	private static void getConfiguraciones(Connection xConn, String sIdSecuencial) throws SQLException {
		String sIdNodo = toNumericId(sIdSecuencial);
		Vector tiposTurno = CenopeRelaTiposTurno.search(xConn, "COD_NODO_ASOCIADO = '" + sIdNodo + "'", null);
		for (int i = 0;  i < tiposTurno.size(); i++){			
			CenopeRelaTiposTurno tipoTurno = (CenopeRelaTiposTurno)tiposTurno.get(i);		
			Long lIdTipoTurno = tipoTurno.getIdTipoTurno();
			hDescTipoTurno.put(lIdTipoTurno, tipoTurno.getDesTipoTurno());
			Vector vConfiguracionesTurno = CenopeRelaConfigTurnos.search(xConn, "ID_TIPO_TURNO =" + lIdTipoTurno, null);
			if (vConfiguracionesTurno.isEmpty()){					
				vConfiguracionesTurno = CenopeRelaConfigTurnos.search(xConn, "ID_TIPO_TURNO in (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO WHERE TURNO_POR_DEFECTO = 1 AND COD_NODO_ASOCIADO =" + sIdNodo + ")", null);
				
			}
			for (int j = 0; j < vConfiguracionesTurno.size(); j++){
				CenopeRelaConfigTurnos configTurno = (CenopeRelaConfigTurnos)vConfiguracionesTurno.get(j);
				// Each type's list is created when its first configuration arrives, and contains
				// keeps a configuration from being added twice.
				if (hConfigTipoTurno.get(lIdTipoTurno) == null)
					hConfigTipoTurno.put(lIdTipoTurno, new ArrayList<CenopeRelaConfigTurnos>());
				if ( hConfigTipoTurno.get(lIdTipoTurno) != null && !hConfigTipoTurno.get(lIdTipoTurno).contains(configTurno))
					hConfigTipoTurno.get(lIdTipoTurno).add(configTurno);
			}
		}
	}
	
	
	/**
	 * Returns the raw dated shifts in the range whose type is attached to the node, without
	 * removing duplicates or falling back to a default.
	 */
	private static Vector getTurnosFechas(Connection conn, String sStartDate, String sEndDate, String sIdSecuencial) throws SQLException {		
		return CenopeRelaTurnos.search(conn, "FECHA BETWEEN TO_DATE('" + sStartDate + "','" + FORMAT_DATE + "') AND TO_DATE('" + sEndDate + "', '" + FORMAT_DATE + "')" +
				" AND ID_TIPO_TURNO in (SELECT ID_TIPO_TURNO FROM CENOPE_RELA_TIPOS_TURNO " + 
				"WHERE COD_NODO_ASOCIADO =" + toNumericId(sIdSecuencial) +  ")", null);		
	}

	/**
	 * Starts with the node's own types, which may already be its default type, and then walks
	 * every ancestor up to the "-1" root. The first ancestor with types while the list is still
	 * empty supplies them and becomes sIdSecuencialPadre. Any later ancestor with types raises
	 * CalendarConflict. For example, with no types on the node, type 4 on its parent and type 9 on
	 * its grandparent, the walk fails at the grandparent.
	 */
	private static ArrayList<Long> getTiposTurnoPadres(Connection conn, String sIdSecuencial, String sStartDate, String sEndDate) throws SQLException, CenBusinessRuleException {
		// Starts as the node itself, so when the node's own types are used the caller keeps its
		// original id.
		sIdSecuencialPadre = sIdSecuencial;
		ArrayList<Long> tiposTurno;
		//Se buscan primero en el nodo;	
		tiposTurno = getTiposTurno(conn, sIdSecuencial, sStartDate, sEndDate);
		
		CenbdeElementos elemento = CenbdeElementos
				.read(conn, Long.parseLong(sIdSecuencial));
		if (elemento != null) {
			String codPadre = elemento.getCodFuncionalPadre();				
			// The walk stops at the "-1" code or when no element has the parent code. A null code
			// is searched as the text 'null'.
			while (codPadre == null || !codPadre.equals("-1")){
				Vector vPadres = CenbdeElementos.search(conn, "COD_FUNCIONAL = " + toSqlLiteral(codPadre), null);
				CenbdeElementos elementoPadre = vPadres.isEmpty() ? null : (CenbdeElementos) vPadres.get(0);				
				if (elementoPadre != null) {
					sIdSecuencial = String.valueOf(elementoPadre.getIdSecuencialElementos());
					ArrayList<Long> tiposTurnoPadre = getTiposTurno(conn, sIdSecuencial, sStartDate, sEndDate);
					if (tiposTurnoPadre != null && !tiposTurnoPadre.isEmpty()){
						if (tiposTurno.size() > 0){
							//Ya hay tipos de turno en un nodo más cercano.
							throwsCenBusinessException(CEN_ERR_CONFLICTO);
						}
						else{
							tiposTurno.addAll(tiposTurnoPadre);
							sIdSecuencialPadre = sIdSecuencial;
						}
					}
						
					codPadre = elementoPadre.getCodFuncionalPadre();			
				}
				else
					codPadre = "-1";			
			}
			return tiposTurno;

		}
		else
			return tiposTurno;
	}	
	
	
	/**
	 * Looks up the ErrorWhileOperatingDatabase message, fills it with the SQL error text and
	 * always throws the converted exception.
	 */
	private static void treatError(SQLException e) throws CenBusinessRuleException {
		ResourceBundle		bundle = null;
		bundle		= CenOpeEnvioDIVHelper.getErrorBundleOPE();
		String key = CEN_ERR_OPERATING_DB;
		
		String message = String_helper.format(bundle.getString(key), e.getMessage(), new Integer(0));
		throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, key, message);
		
	}

	/**
	 * Handles XML-building failures the same way, using the InvalidXMLFormat message key.
	 */
	private static void treatError(InvalidResult e) throws CenBusinessRuleException {
		ResourceBundle		bundle = null;
		bundle		= CenOpeEnvioDIVHelper.getErrorBundleOPE();
		String key = "InvalidXMLFormat";
		String message = String_helper.format(bundle.getString(key), e.getMessage(), new Integer(0));
		throw Exception_helper.convertToCenBusinessRuleException(e, ERROR_BUSINESS_CODE, key, message);
		
	}
	
	/**
	 * Always throws, with the key as the error code and the bundle text for that key as the
	 * message.
	 */
	private static void throwsCenBusinessException(String codeError) throws CenBusinessRuleException{
		ResourceBundle	errorBundle = null;
		errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
		throw new CenBusinessRuleException(ERROR_BUSINESS_CODE, codeError, errorBundle.getString(codeError));
	
		
	}

	/**
	 * Maps a shift type id to its configurations. getConfiguraciones fills it and getListarTurnos
	 * reads it.
	 */
	private static Hashtable<Long,ArrayList<CenopeRelaConfigTurnos>> hConfigTipoTurno = new Hashtable<Long, ArrayList<CenopeRelaConfigTurnos>>();
	
	private static Vector getDescripcionTurnos(Connection conn, String listIdSecuencial) throws SQLException {
		String where = "ID_RELA_CONFIG_TURNOS IN (" + toNumericIdList(listIdSecuencial) + ")";
		return CenopeRelaConfigTurnos.search(conn, where, null);
	}
	
	/**
	 * Maps a shift type id to its description, filled by getConfiguraciones.
	 */
	private static Hashtable<Long, String> hDescTipoTurno = new Hashtable<Long, String>();
	private static final String	PATH_ROOT_NODE = "ocen.operacion.general";
	private static final String DBPROFILENAME_NODE = "dbProfileName";
	/**
	 * Serves both as the SimpleDateFormat pattern and as the TO_DATE mask, so both sides read the
	 * same eight-digit dates.
	 */
	private static final String FORMAT_DATE = "yyyyMMdd";
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final int ERROR_BUSINESS_CODE = -100;
	private static final String CEN_ERR_CONFLICTO = "CalendarConflict";
	private static final String CEN_ERR_NO_TURNOS = "CalendarNoDefined";
	/**
	 * Holds the id of the node whose shift types were chosen by the last getTiposTurnoPadres call.
	 */
	private static String sIdSecuencialPadre = null;
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeRelaCalendarTurnos";

}

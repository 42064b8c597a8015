/*
 * Records the opening and closing of work shifts per installation node. Opening notes of type "ET"
 * and closing notes of type "ST" are inserted through CenOpeRelaHelper. Each opening is paired
 * with a CenopeRelaEntSalTurno row, which closeShift later stamps with the closing note id and
 * time, and CenopeRelaUsuarioTurno rows record which users are inside each shift. Shift start and
 * end instants come from getShiftDate, which places the configured hours of a shift definition,
 * read through getShiftConfig, after the start of the previous note. OpenCloseIntermediateShifts
 * and checkPendingShiftByListNodes walk the reference nodes that CenOpeComunHelper.getNodosRef
 * returns for a managing node and fill gaps by repeating open, sign-out and close steps. The class
 * keeps no mutable fields, and most database calls use the connection carried by the request
 * header.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBlockObjectBD;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeCotaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaUsuarioTurnoData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEntSalTurno;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTiposTurno;
import com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCloseShiftResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCloseShiftRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCloseShiftResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaOpenShiftRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Helper to manage the shifts
 */
public class CenOpeRelaShiftsHelper {
	/**
	 * QuerySystem method name that getShiftConfig runs with the order number three times followed
	 * by the node code; checkShiftSeqCalend uses it for the preceding shift when the calendar
	 * option is off.
	 */
	public static final String _QUERY_PREV_TURNO = "CENOPE_MET_RELA_PREV_TURNO";
	/**
	 * QuerySystem method name that getShiftConfig runs with a single shift-configuration id;
	 * getShiftDate and OpenCloseIntermediateShifts use it to read a configuration's start and end
	 * hours.
	 */
	public static final String _QUERY_TURNO = "CENOPE_MET_RELA_CONFIG_TURNO";
	/**
	 * Note type code of shift-opening notes; findLastShift and checkPendingShiftByListNodes filter
	 * COD_TIPO_APUNTE on it.
	 */
	public static final String _OPEN_SHIFT = "ET";
	/**
	 * Note type code that closeShift writes on closing notes, which point back to their opening
	 * note through ID_APUNTE_AUX; checkPendingShiftByListNodes counts closings that way.
	 */
	public static final String _CLOSE_SHIFT = "ST";
	/**
	 * Calendar variant of the preceding-shift query; getCalendShiftConfig puts a shift date in
	 * front of the same three order arguments and the node code.
	 */
	public static final String _QUERY_CALENDARIO_PREV_TURNO = "CENOPE_MET_RELA_CALENDARIO_PREV_TURNO";

	/**
	 * Verify if the shift is already closed
	 * @param shiftReg ShiftReg object
	 * @param shiftGroups List with the shift groups
	 * @return boolean
	 */
	public static boolean checkShiftClosed(ICenOpeRelaCloseShiftRequest.CloseShiftListTurnos.ShiftList.ShiftReg shiftReg, List shiftGroups) throws BusinessRuleException, InvalidRequest {
		// Acts as a first-seen filter over shiftGroups, which it both reads and extends, so the
		// list must be modifiable and is shared across calls. Each element is compared through its
		// toString value parsed as a Long, so numeric strings and Longs both match, and any
		// non-numeric element throws NumberFormatException. Feeding ids 5, 7, 5 in turn returns
		// true, true, false and leaves the list holding 5 and 7.
		int j = 0;

		for (j = 0; j < shiftGroups.size(); j++) {
			if (shiftReg.getIdRelaConfigTurnos() == (new Long(shiftGroups.get(j).toString())).longValue()) {
				return false;
			}
		}

		// Only ids not yet present reach this point, so each id is stored once, boxed as a Long.
		shiftGroups.add(new Long(shiftReg.getIdRelaConfigTurnos()));

		return true;
	}

	/**
	 * Close a shift
	 * @param header HeaderData object
	 * @param relaUsuarioTurno RelaUsuarioTurnoData object
	 * @return boolean
	 */
	public boolean updateRelaUsuarioTurno(CenOpeRqHeaderData header, CenOpeRelaUsuarioTurnoData relaUsuarioTurno)
			throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		boolean booRet = false;
		// A fresh record is built instead of reading the row; only the key, the lock value carried
		// in relaUsuarioTurno and the exit-related fields are set on it before update.
		CenopeRelaUsuarioTurno relaUsuarioTurnoDb = new CenopeRelaUsuarioTurno();

		// sets the needed attributes to update the shift
		relaUsuarioTurnoDb.setCodUsuarioAct("" + header.getUser().getId());
		// The acting user id and the system date from the header record who changed the row and
		// when.
		relaUsuarioTurnoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		relaUsuarioTurnoDb.setIdRelaUsuarioTurno(relaUsuarioTurno.getIdRelaUsuarioTurno());
		relaUsuarioTurnoDb.setOptimistLock(relaUsuarioTurno.getOptimistLock());
		relaUsuarioTurnoDb.setFecHorSalidaExtended(relaUsuarioTurno.getFecHorSalida());
		relaUsuarioTurnoDb.setCodUsuRespSalida(relaUsuarioTurno.getCodUsuRespSalida());
		relaUsuarioTurnoDb.setIndDentroTurno(relaUsuarioTurno.getIndDentroTurno());

		relaUsuarioTurnoDb.setFecTurno(relaUsuarioTurno.getFecTurno());
		// The result of update is passed back unchanged.
		booRet = relaUsuarioTurnoDb.update(header.getConn());

		return booRet;
	}

	/**
	 * Reads the parameter row whose COD_PARAMETRO equals sCodigo and returns its first description
	 * parsed as a long. With no matching row the result is 0, and a non-numeric description throws
	 * NumberFormatException. If several rows match, only the first one returned counts.
	 */
	public long buscarCodParam (Connection conn, String sCodigo) throws SQLException {
		long lRes = 0;
		String sWhere = "";
		Vector vRes = null;
		CenopeComunParametros comunBD = null;

		// Doubling the quotes keeps the code inside the SQL literal, so a code O'K is sent as
		// 'O''K'.
		sWhere = "COD_PARAMETRO = '" + escapeLiteral(sCodigo) + "'";
		vRes = CenopeComunParametros.search(conn, sWhere, "");

		if(vRes != null && !vRes.isEmpty()){
			comunBD = (CenopeComunParametros) vRes.elementAt(0);
			lRes = Long.parseLong(comunBD.getDesParametro1());
		}

		return lRes;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; a null input
	 * stays null, which string concatenation then writes as the text null.
	 */
	private static String escapeLiteral(String sValue) {
		return sValue == null ? null : sValue.replace("'", "''");
	}

	/**
	 * Long.parseLong only checks that the code is a whole number and throws NumberFormatException
	 * for null, empty or non-digit text. The original string is returned, so a code such as 007
	 * keeps its leading zeros when spliced into SQL.
	 */
	private static String numericCode(String sCode) {
		Long.parseLong(sCode);
		return sCode;
	}

	/**
	 * Wraps each id of vecListId in a CenOpeRelaId entry of a new close-shift result, keeping the
	 * vector's order. Every element must be a Long, otherwise the cast throws ClassCastException;
	 * an empty vector yields a result with no ids.
	 */
	public CenOpeRelaCloseShiftResultDOMImpl loadRetListCloseShift(Vector vecListId, boolean bError, String literalError) throws InvalidResult, InvalidRequest, CenBusinessRuleException{
		int intSize = vecListId.size();
		int intCount = 0;
		long lId = 0;
		CenOpeRelaCloseShiftResultDOMImpl rs;
		ICenOpeRelaCloseShiftResult.CenOpeRelaId id;

		rs = new CenOpeRelaCloseShiftResultDOMImpl();

		for (intCount=0;intCount<intSize;intCount++){
			lId = ((Long)vecListId.elementAt(intCount)).longValue();
			id = new ICenOpeRelaCloseShiftResult.CenOpeRelaId();
			id.setId(lId);
			rs.addCenOpeRelaId(id);
		}
		// The error text is attached only when the caller reports an error and
		// CenOpeShared.getOpeRelaEvCierreGeneraEnviaInforme() is true; otherwise the result
		// carries ids alone.
		if (bError && CenOpeShared.getOpeRelaEvCierreGeneraEnviaInforme()){
			rs.setError(literalError);
		}

		return rs;
	}

	/**
	 * Runs the CENOPE_MET_RELA_GET_NODE_CONF_TURNOS_BY_NODE query for one node and returns the
	 * first column of its first row as text. A null query result, no rows and a null first column
	 * all yield the empty string with only a log line, so callers must read an empty result as not
	 * found.
	 */
	public String getNodeConfTurnosByNode(Connection conn, CenOpeRqHeaderData header, String sCodInstalacion)throws SQLException, InvalidRequest, GcqsQuerySystemException {
		Object[][] obQueryValue = new Object[1][1];
		String strMethodName = "CENOPE_MET_RELA_GET_NODE_CONF_TURNOS_BY_NODE";
		List queryNumberOne = null;
	    Iterator iterator = null;
	    Object[] record = null;
	    String sCodInstalacionConf = "";
		List vecQS  = null;

		// The node code goes through new Long, so a non-numeric code throws NumberFormatException
		// before the query runs.
		obQueryValue[0][0] = new Long (sCodInstalacion);

		//Recogida de los datos mediante QuerySystem
		vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue, strMethodName, header, conn);

		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
			return sCodInstalacionConf;
		}


		// QuerySystem results hold one list per executed query; only the first is read, and its
		// rows are Object arrays.
		queryNumberOne = (List)vecQS.get(0);
		if(queryNumberOne.isEmpty()) {
			Log.getInstance().detail("La consulta: " + strMethodName + " no ha devuelto datos para la instalación: " + sCodInstalacion);
		}

		iterator = queryNumberOne.iterator();
		// Only the first row is used, even if the query returns more.
		if (iterator.hasNext()){
		    record = (Object[])iterator.next();
		    if(record[0]==null){
		    	Log.getInstance().detail("No se han encontrado datos para la instalacion: " + sCodInstalacion);
				return sCodInstalacionConf;
		    }
		    sCodInstalacionConf = record[0].toString();
		}

		return sCodInstalacionConf;
	}

	/**
	 * Tells whether a shift is still open across the reference nodes of the managing node
	 * sCodInstalGest. It finds the opening notes that share the latest start among those nodes and
	 * compares their count with the number of nodes. When some nodes lack that opening,
	 * booDesfasado true makes it open and at once close a matching shift on each of them and
	 * return false, while booDesfasado false returns true. When all nodes have it, the result is
	 * true only if there are fewer closing notes than openings.
	 */
	public boolean checkPendingShiftByListNodes(CenOpeRqHeaderData header, String sCodInstalGest, boolean booDesfasado) throws SQLException, NumberFormatException, InvalidRequest, GcqsQuerySystemException, GcgcCorruptedRegisterException, BusinessRuleException, ParseException {
		int intSizeSt = 0;
		int intSizeEt = 0;
		int intCount = 0;
		long lIdRelaApuntesOpen = 0;
		long lIdRelaApuntesLast = 0;
		long lidComunMod = 0;
		boolean existsShift = false;
		Date dFecHorReg = null;
		String sWhere = null;
		String sSort = null;
		String sCodInstalacionIn = "";
		String sApunteAux = "";

		CenopeRelaEntSalTurno pEntSal = null;
		CenopeRelaConfigTurnos pConfigTurno = null;
		CenopeRelaTiposTurno pTipoTurno = null;
		CenopeRelaUsuarioTurno pUsuTurno = null;

		CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
		CenOpeRelaApuntesData relaApuntes = null;
		CenOpeRelaUsuarioTurnoData relaUsuarioTurno = null;

		List vList = null;
		Vector vecResults = new Vector();

		Vector vecPrevWorkers = new Vector();
		Vector vecPrevOcupaciones = new Vector();

		Vector vecNewShiftWorkers = new Vector();
		Vector vecShiftWorker = new Vector();

		String strDesApunte = "";
		String strDesApunteSal = "";
		Calendar cCal = Calendar.getInstance();

		List listNodosRef = null;
		List listNodosEnt = new Vector();

		lidComunMod = CenOpeShared.getOpeIdComunModulosTurn();
		listNodosRef = CenOpeComunHelper.getNodosRef(new Long (sCodInstalGest).longValue(), lidComunMod, header.getUser().getId(),
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode(), true, header.getConn());

		CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

		Log.getInstance().trace("Numero de nodos de referencia a evaluar: " + listNodosRef.size());
		// With no reference nodes, nothing is queried and no open shift is reported.
		if(listNodosRef.isEmpty()) {
			Log.getInstance().trace("No existen nodos de referncia a evaluar, por lo que no se va a consolidar ningun informe para la instalación parametrizada en la columna TIPO_ELEM_GESTION de la tabla CENOPE_RELA_CONF_TURNOS parametrizado en la tabla ");
			return false;
		}

		// Builds the quoted IN list of every reference node except the managing node itself and
		// counts them in intCount. For nodes 10, 11 and 12 with sCodInstalGest "10", the list is
		// '11','12' and intCount is 2. Each element must be a Long, as the cast requires.
		for (int i=0; i<listNodosRef.size(); i++) {
			if (!listNodosRef.get(i).toString().equals(sCodInstalGest)) {
				if (!sCodInstalacionIn.equals(""))
					sCodInstalacionIn += ",";
				sCodInstalacionIn += "'"+((Long)listNodosRef.get(i)).longValue()+"'";
				intCount ++;
			}
		}
		Log.getInstance().trace("Nodos para los que buscamos ET en Rela: "+sCodInstalacionIn);

		// Matches the opening notes of the listed nodes whose start equals the latest opening
		// start among them. A node whose last opening is older, or which has none, does not
		// appear, and each matching note gives one row.
		sWhere = "COD_TIPO_APUNTE = '" + _OPEN_SHIFT + "' AND COD_INSTALACION IN(" + sCodInstalacionIn + ") " +
				"AND FEC_HOR_INI = (SELECT MAX(FEC_HOR_INI) FROM CENOPE_RELA_APUNTES WHERE COD_TIPO_APUNTE = '" + _OPEN_SHIFT + "' AND COD_INSTALACION IN(" + sCodInstalacionIn + "))";
		sSort = "";
		vecResults = CenopeRelaApuntes.search(header.getConn(), sWhere, sSort);
		intSizeEt = vecResults.size();

		// Hay nodos sin apunte de entrada en el turno más reciente
		if(intSizeEt != intCount) {
			// Reached when fewer nodes than expected share the latest opening. The translated
			// closing text is looked up in the dictionary under the user's upper-cased language
			// code; without a match the text stays empty.
			vList = CenbdtDiccionario.search (header.getConn(), "TEXTO_BASE = 'Fine del Turno' AND LOCALE = '"+escapeLiteral(header.getLanguage().getLanguageCode().toUpperCase())+"'", "");
			if(!vList.isEmpty())
				strDesApunteSal = ((CenbdtDiccionario)vList.get(0)).getTextoTrad();

			// booDesfasado chooses between filling in the missing nodes now and just reporting the
			// shift as still open.
			if (booDesfasado) {
				// Collects the codes of the nodes that already have the latest opening, boxed as
				// Long so that contains below matches the Long values from getNodosRef.
				for (int i=0; i<intSizeEt; i++) {
					relaApuntesDb = (CenopeRelaApuntes)vecResults.elementAt(i);
					listNodosEnt.add(new Long(relaApuntesDb.getCodInstalacion()));
				}
				// Se abre y se cierra el turno en los nodos que no tienen apunte de entrada
				for (int i=0; i<listNodosRef.size(); i++) {
					// Runs for each reference node that lacks the latest opening, again skipping
					// the managing node itself.
					if (!listNodosEnt.contains(listNodosRef.get(i)) && !String.valueOf(listNodosRef.get(i)).equals(sCodInstalGest)) {
						// The registration time is the header's system date plus 1000 ms, that is
						// one second later.
						dFecHorReg = new Date(CenOpeComunHelper.getSystemDate(header).getTime() + 1000);
						// After the collecting loop, relaApuntesDb is the last of the latest
						// opening notes. Its id seeds the new note data, and its user-shift rows
						// supply the shift configuration below.
						relaApuntes = new CenOpeRelaApuntesData(header, relaApuntesDb.getIdRelaApuntes());
						relaApuntes.setCodInstalacion(String.valueOf((Long)listNodosRef.get(i)));
						relaApuntes.setFecHorApunteExtended(dFecHorReg);
						relaApuntes.setIndVisible(false);

						// The action time and note time are taken from the JVM clock here, so the
						// note time replaces the registration time set just above.
						relaApuntes.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
						relaApuntes.setFecHorApunteExtended(new Date((new java.util.Date()).getTime()));
						relaApuntes.setCodUsuarioAct(String.valueOf(header.getUser().getId()));

						// The id returned by the insert links the entry/exit row, the user-shift
						// row and the later close to this new opening.
						lIdRelaApuntesOpen = relaHelp.insertRelaApuntes(header, relaApuntes);
						pEntSal = new CenopeRelaEntSalTurno();
						pEntSal.setCodInstalacion(new Long(relaApuntes.getCodInstalacion()));
						pEntSal.setFecHorAperturaTs(new Timestamp(relaApuntes.getFecHorIni().getTime()));
						pEntSal.setIdRelaApApertura(new Long(lIdRelaApuntesOpen).longValue());

						// The template note needs at least one user-shift row, because an empty
						// result makes get(0) throw IndexOutOfBoundsException. The first row's
						// configuration gives the shift type and order to copy.
						vList = CenopeRelaUsuarioTurno.search (header.getConn(), "ID_RELA_APUNTES = "+relaApuntesDb.getIdRelaApuntes(), "");

						pUsuTurno = (CenopeRelaUsuarioTurno) vList.get(0);
						// Maps the template shift onto the target node: first the node's shift
						// type with the same description, then that type's configuration with the
						// same order number. A template at order 2 of a type described X on node
						// 11 thus becomes order 2 of node 12's type described X.
						pConfigTurno = CenopeRelaConfigTurnos.read(header.getConn(), pUsuTurno.getIdRelaConfigTurnos());
						pTipoTurno = CenopeRelaTiposTurno.read(header.getConn(), pConfigTurno.getIdTipoTurno());
						vList = CenopeRelaTiposTurno.search (header.getConn(),"COD_NODO_ASOCIADO = "+ String.valueOf((Long)listNodosRef.get(i)) + " AND DES_TIPO_TURNO = '"+pTipoTurno.getDesTipoTurno()+"'", "");

						pTipoTurno = (CenopeRelaTiposTurno) vList.get(0);
						vList = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = "+pTipoTurno.getIdTipoTurno() + " AND NUM_ORDEN = "+ pConfigTurno.getNumOrden(), "");
						pConfigTurno = (CenopeRelaConfigTurnos) vList.get(0);

						pEntSal.setIdRelaConfigTurnos(pConfigTurno.getIdRelaConfigTurnos());
						// The shift date is the note's start truncated to midnight in the JVM
						// default time zone.
						cCal = Calendar.getInstance();
						cCal.setTime(relaApuntes.getFecHorIni());
						cCal.set(Calendar.HOUR_OF_DAY, 0);
						cCal.set(Calendar.MINUTE, 0);
						cCal.set(Calendar.SECOND, 0);
						cCal.set(Calendar.MILLISECOND, 0);
						pEntSal.setFecTurno(new Date(cCal.getTimeInMillis()));

						pEntSal.setCreateDateTs(new Timestamp(dFecHorReg.getTime()));
						pEntSal.setUpdateDateTs(new Timestamp(dFecHorReg.getTime()));
						pEntSal.setUpdateProgram(this.getClass().getName());
						pEntSal.setUpdateUser(String.valueOf(header.getUser().getId()));
						// newId assigns the key before insert; the row has no closing data yet,
						// and closeShift adds it later.
						pEntSal.newId(header.getConn());
						pEntSal.insert(header.getConn());

						// The current user is the only worker recorded, with the occupation of the
						// mapped configuration, so the inner loop runs once.
						vecPrevWorkers = new Vector();
						vecPrevOcupaciones = new Vector();
						vecNewShiftWorkers = new Vector();
						vecPrevWorkers.add(Long.valueOf(header.getUser().getId()));
						vecPrevOcupaciones.add(pConfigTurno.getCodOcupacion());

						long lIdTmp = 0;
						for (int j = 0; j < vecPrevWorkers.size(); j++){
							relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
							relaUsuarioTurno.setIdRelaApuntes(lIdRelaApuntesOpen);
							relaUsuarioTurno.setIdRelaConfigTurnos(pConfigTurno.getIdRelaConfigTurnos());
							relaUsuarioTurno.setCodUsuario(String.valueOf(vecPrevWorkers.get(j)));
							relaUsuarioTurno.setFecHorEntradaExtended(dFecHorReg);
							relaUsuarioTurno.setFecTurno(new Date(pEntSal.getFecTurno().getTime()));

							relaUsuarioTurno.setIndDentroTurno(new Boolean(true));
							relaUsuarioTurno.setCodOcupacion((String)vecPrevOcupaciones.get(j));
							lIdTmp = relaHelp.insertRelaUsuarioTurno(header, relaUsuarioTurno);

							// Only rows whose insert returned a positive id are passed on to
							// sendShiftComments.
							if (lIdTmp > 0) {
								vecShiftWorker = new Vector();
								vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
								vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
								vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());
								vecNewShiftWorkers.addElement(vecShiftWorker);
							}
						}

						if (!vecNewShiftWorkers.isEmpty()) {
							CenOpeCotaHelper.sendShiftComments(header, vecNewShiftWorkers, false);
						}

						// The new opening becomes the last note and is closed at once, so each
						// filled node gets a matching opening and closing pair.
						lIdRelaApuntesLast = lIdRelaApuntesOpen;
						relaHelp.signOutEmployees(header, lIdRelaApuntesLast,String.valueOf(header.getUser().getId()));
						// With the occupation option on, the closing text takes the form text:
						// 'occupation', using the occupation held by the new note data.
						if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg()) {
							strDesApunte = strDesApunteSal + ": '" + relaHelp.getDesOcupacion(header, relaApuntes.getCodOcupacion()) + "'";
						} else {
							strDesApunte = strDesApunteSal;
						}
						closeShift(header, lIdRelaApuntesLast, String.valueOf((Long)listNodosRef.get(i)), strDesApunte);

					}
				}
			} else {
				//Si ya hay ET, pero NO hay un 'ET' para todas las instalaciones, se deja abierto el turno
				existsShift = true;
			}

		} else {
			// All nodes share the latest opening, so their note ids are joined into a comma list
			// to find the closing notes that point back to them.
			for (intCount=0; intCount<intSizeEt; intCount++) {
				relaApuntesDb = (CenopeRelaApuntes)vecResults.elementAt(intCount);
				if (!sApunteAux.equals(""))
					sApunteAux += ",";
				sApunteAux += relaApuntesDb.getIdRelaApuntes();
			}
			if (!sApunteAux.equals("")) {
				sWhere = "ID_APUNTE_AUX IN (" + sApunteAux + ") AND COD_TIPO_APUNTE = '" + _CLOSE_SHIFT + "'";
				vecResults = CenopeRelaApuntes.search(header.getConn(), sWhere, sSort);
				intSizeSt = vecResults.size();
			}
		// More openings than closings means at least one node is still inside the shift: three
		// openings with two closings give true, and three with three give false.
		if (intSizeEt > intSizeSt)
			existsShift = true;
		}

		return existsShift;
	}

	/**
	 * Open and close the shifts that are between the last shift of the control unit and the last properly one
	 * @param header HeaderData object
	 * @param insertShiftReg ShiftReg object
	 * @param lIdElemGest Identifier of the control element
	 * @param strDesApunteEnt Text for the entrance note
	 * @param strDesApunteSal Text for the exit note
	 * @return void
	 */
	public void OpenCloseIntermediateShifts(CenOpeRqHeaderData header, ICenOpeRelaOpenShiftRequest.ShiftListTurnos.ShiftList.ShiftReg insertShiftReg, long lIdElemGest, String strDesApunteEnt, String strDesApunteSal) throws ParseException, SQLException, InvalidRequest, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
		// For each reference node under lIdElemGest, reads the node's last shift from the calendar
		// query and maps both that shift and the requested one onto the node's own shift type. It
		// then works out the order numbers still missing and closes the node's last shift when it
		// is stale. Next it opens, signs out and closes every missing shift of the last shift's
		// date, then every calendar shift of each following day up to today. It stops at the
		// requested shift of today or at any shift that would start in the future.
		Object[][] obQueryValue = new Object[1][1];
		List vecQS = null;
		Iterator iterator = null;
		Object[] record = null;
		String strDato = null;
		String sDesTurno = null;
		java.util.Date dFecTurno = null;
		Date dFecHorReg = null;
		java.util.Date dToday = new java.util.Date();
		java.util.Date dNow = new java.util.Date();
		Date dFecHorIni = null;
		Calendar cIni = Calendar.getInstance();
		Calendar cFin = Calendar.getInstance();
		List vList = null;
		List vList2 = null;
		List listNodosRef = null;
		Vector vecPrevWorkers = null;
		Vector vecPrevOcupaciones = new Vector();
		Vector vecNewShiftWorkers = new Vector();
		Vector vecShiftWorker = new Vector();
		boolean bActual = false;
		long lNumOrden = -1;
		long lNumMaxOrden = -1;
		long lNumOrdenActual = -1;
		long lDentroTurno = 0;
		long lSalida = 0;
		long lIdRelaApuntesLast = 0;
		long lIdRelaApuntesOpen = 0;
		long lIdTipoTurno = 0;
		long lIdRelaConfigTurno = 0;
		long lCodInstal = 0;
		String strDesApunte = null;
		String strMethodName = "CENOPE_MET_RELA_CALEND_ULT_TURNO";
		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd");
		String strHora = "";
		SimpleDateFormat TimeFormat = new SimpleDateFormat ("HH:mm:ss");
		java.util.Date dShiftDef = null;
		Calendar calAuxTurno = Calendar.getInstance();
		Calendar calAuxNow = Calendar.getInstance();
		boolean booNext = true;
		boolean booFindTurno = true;
		Calendar cCal = null;
		//++Timezone
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		// Today and now are both moved into the user's time zone; today is then cut to midnight by
		// formatting and reparsing with yyyy-MM-dd, so the date comparisons below match whole
		// days.
		dToday = timeZoneHelper.convertToClientDate(dToday, header.getUser().getId());
		dToday = sdfFormat.parse(sdfFormat.format(dToday));
		dNow = timeZoneHelper.convertToClientDate(dNow, header.getUser().getId());
		//--Timezone

		cFin.setTimeInMillis(cIni.getTimeInMillis());
		CenopeRelaTiposTurno pTipoTurnoUlt = null;
		CenopeRelaTiposTurno pTipoTurno = null;
		CenopeRelaConfigTurnos pConfigTurno = null;
		CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
		CenopeRelaEntSalTurno pEntSal = null;
		CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
		CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();

		listNodosRef = CenOpeComunHelper.getNodosRef(lIdElemGest, CenOpeShared.getOpeIdComunModulosTurn(), header.getUser().getId(),
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode(), true, header.getConn());

		//Bucle en base a los nodos de referencia bajo el nodo padre parametrizado
		for (int i=0; i<listNodosRef.size(); i++) {

			// Only booFindTurno is reset for each node. dFecTurno, lNumOrden, lNumMaxOrden,
			// bActual, booNext and the other loop variables keep the previous node's values unless
			// they are reassigned.
			booFindTurno = true;
			obQueryValue[0][0] = (Long)listNodosRef.get(i);
			lCodInstal = (Long)listNodosRef.get(i);

			//Recogida de los datos mediante QuerySystem
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);

			// A null query result skips the node without touching it.
			if (vecQS == null)
				continue;

			List queryNumberOne = (List)vecQS.get(0);
			iterator = queryNumberOne.iterator();

			if (iterator.hasNext()){
				record = (Object[])iterator.next();
				// A null first column means the node has no last shift, so nothing is filled for
				// it.
				if(record[0]==null){
					booFindTurno = false;
				} else {

				// The date column is read as text and parsed with yyyy-MM-dd; SimpleDateFormat
				// ignores any time text that follows the date.
				strDato = new String(record[0]+"");
				if ((!strDato.equals(null)) && (!strDato.equals("")))
					dFecTurno = sdfFormat.parse (strDato);

				// Columns are read by position: order number, inside-shift flag, exit flag and
				// configuration id. Each goes through its text form, so a null column throws
				// NumberFormatException.
				lNumOrden = (new Long( record[1]+"")).longValue();
				lDentroTurno = (new Long( record[2]+"")).longValue();
				lSalida = (new Long( record[3]+"")).longValue();
				lIdRelaConfigTurno = (new Long( record[7]+"")).longValue();
				pConfigTurno = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurno);

				// The last shift's type supplies lIdTipoTurno, and its highest configured order,
				// taken from the end of the ascending sort, becomes lNumMaxOrden.
				vList = CenopeRelaTiposTurno.search (header.getConn(), "ID_TIPO_TURNO = " + pConfigTurno.getIdTipoTurno(), "");

				if (!vList.isEmpty()) {
					pTipoTurnoUlt = (CenopeRelaTiposTurno)vList.get(0);
					lIdTipoTurno = pTipoTurnoUlt.getIdTipoTurno();
				}

				if (pTipoTurnoUlt != null) {

					vList = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = " + pTipoTurnoUlt.getIdTipoTurno(), "NUM_ORDEN ASC");
					if(!vList.isEmpty()) {
						pConfigTurno=(CenopeRelaConfigTurnos)vList.get(vList.size()-1);
						lNumMaxOrden=pConfigTurno.getNumOrden();
					}

				}
				}
			} else
				booFindTurno = false;


			if(booFindTurno){
				// Getting the last shift according to the calendar shift table
				pTipoTurnoUlt = CenopeRelaTiposTurno.read(header.getConn(), lIdTipoTurno);
				vList = CenopeRelaTiposTurno.search (header.getConn(),"COD_NODO_ASOCIADO = "+ lCodInstal + " AND DES_TIPO_TURNO = '"+pTipoTurnoUlt.getDesTipoTurno()+"'", "");
				pTipoTurnoUlt = (CenopeRelaTiposTurno) vList.get(0);

				// The requested configuration is mapped the same way, by type description and
				// order number, and its order becomes lNumOrdenActual.
				pConfigTurno = CenopeRelaConfigTurnos.read(header.getConn(), insertShiftReg.getIdRelaConfigTurnos());
				pTipoTurno = CenopeRelaTiposTurno.read(header.getConn(), pConfigTurno.getIdTipoTurno());
				vList = CenopeRelaTiposTurno.search (header.getConn(),"COD_NODO_ASOCIADO = "+ lCodInstal + " AND DES_TIPO_TURNO = '"+pTipoTurno.getDesTipoTurno()+"'", "");
				pTipoTurno = (CenopeRelaTiposTurno) vList.get(0);
				vList = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = "+pTipoTurno.getIdTipoTurno() + " AND NUM_ORDEN = "+ pConfigTurno.getNumOrden(), "");
				pConfigTurno = (CenopeRelaConfigTurnos) vList.get(0);
				lNumOrdenActual = pConfigTurno.getNumOrden();

				calAuxTurno.setTime(dFecTurno);
				vList2 = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = " + pTipoTurnoUlt.getIdTipoTurno()+ " AND NUM_ORDEN = " + lNumOrden, "");

				// When the last shift's order exists on the node's type, its configured start time
				// is copied into cIni and onto the last shift's date. HH:mm:ss is split by
				// position, so 22:30:00 gives hour 22, minute 30 and second 0.
				if(!vList2.isEmpty()){
					pConfigTurno=(CenopeRelaConfigTurnos)vList2.get(0);
					pConfigTurno = relaHelp.getShiftConfig(header, _QUERY_TURNO, pConfigTurno.getIdRelaConfigTurnos(), "");
					//Seteo para poder acceder al ultimo turno de la fecha dada
					dShiftDef = new java.util.Date (pConfigTurno.getHorIni().getTime());
					strHora = TimeFormat.format(dShiftDef);
					cIni.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
					cIni.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
					cIni.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());

					calAuxTurno.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
					calAuxTurno.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
					calAuxTurno.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());
				}

				// This is one day after the last shift began; if that moment has already passed,
				// booNext becomes false, meaning more than a full day has gone by.
				calAuxTurno.add(Calendar.DAY_OF_MONTH, 1);
				calAuxNow.setTime(dNow);

				if (calAuxTurno.compareTo(calAuxNow)<0)
					booNext = false;

				// Chooses how far to fill. A last shift dated today fills up to the requested
				// order. A last shift dated yesterday whose order comes just before the requested
				// one, within a day, fills nothing for that date. lNumOrden is raised here and
				// again below, so for last order 2 and requested order 3 the loop starts at 4 with
				// lNumMaxOrden 3.
				if (dFecTurno.compareTo(dToday)==0) {
					lNumMaxOrden = lNumOrdenActual;
				} else if ((dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate(dToday, 0, 0, -1, 0, 0, 0)) == 0) && (lNumOrdenActual == (lNumOrden + 1)) && booNext) {
					lNumMaxOrden = lNumOrdenActual;
					lNumOrden++;
				} else if ((dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate(dToday, 0, 0, -1, 0, 0, 0)) == 0) && (pConfigTurno != null)){
					// In the third case, with a last shift dated yesterday, an end hour earlier
					// than the start hour in cIni means the shift crosses midnight. If its order
					// equals the requested one, it is still current, and bActual keeps it from
					// being closed.
					dShiftDef = new java.util.Date (pConfigTurno.getHorFin().getTime());
					strHora = TimeFormat.format(dShiftDef);

					cFin.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
					cFin.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
					cFin.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());

					if ((cFin.get(Calendar.HOUR_OF_DAY) < cIni.get(Calendar.HOUR_OF_DAY)) && (lNumOrden == lNumOrdenActual)) {
						lNumMaxOrden = lNumOrdenActual;
						bActual = true;
					}
				}

				if (dFecTurno != null) {
					// se recupera el ultimo turno para ese nodo
					lIdRelaApuntesLast = relaHelp.findLastShift(header, String.valueOf(lCodInstal));

					// An inside flag of 0 with an exit flag of 1 means the last shift was already
					// left, so it is not closed again and filling starts at the next order.
					if ((lDentroTurno == 0) && (lSalida == 1)){
						lNumOrden++;
					} else {
						// Otherwise the last shift is closed when it is dated today with an order
						// earlier than the requested one, when it is dated yesterday and not still
						// current, or when it is dated before yesterday. Its employees are signed
						// out first so that closeShift finds the responsible user.
						if (((dFecTurno.compareTo(dToday)==0) && (lNumOrden < lNumOrdenActual)) ||
							((dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate(dToday, 0, 0, -1, 0, 0, 0)) == 0) && (bActual == false)) ||
							(dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate(dToday, 0, 0, -1, 0, 0, 0)) < 0)) {

							relaHelp.signOutEmployees(header, lIdRelaApuntesLast,String.valueOf(header.getUser().getId()));
							if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg())
								strDesApunte = strDesApunteSal + "' " + relaHelp.getDesOcupacion(header,insertShiftReg.getCodOcupacion()) + "'";
							else
								strDesApunte = strDesApunteSal;

							closeShift(header, lIdRelaApuntesLast, String.valueOf(lCodInstal), strDesApunte);
						}
						lNumOrden++;
					}
					// Walks the orders from lNumOrden through lNumMaxOrden inclusive on the last
					// shift's date; each pass opens, records and then closes one shift.
					for (; lNumOrden <= lNumMaxOrden; lNumOrden++) {
						vecPrevWorkers = new Vector();
						vecPrevOcupaciones = new Vector();
						vecNewShiftWorkers = new Vector();

						dFecHorReg = new Date(CenOpeComunHelper.getSystemDate(header).getTime() + 1000);
						relaApuntes = new CenOpeRelaApuntesData(insertShiftReg, strDesApunteEnt, header);
						relaApuntes.setCodInstalacion(String.valueOf(lCodInstal));
						relaApuntes.setFecHorApunteExtended(dFecHorReg);

						// If no configuration has this order, pConfigTurno keeps the one from the
						// previous pass.
						vList2 = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = " + pTipoTurnoUlt.getIdTipoTurno() + " AND NUM_ORDEN = " + lNumOrden, "");

						if(!vList2.isEmpty())
							pConfigTurno=(CenopeRelaConfigTurnos)vList2.get(0);

						// The opening instant is derived from the last note and this
						// configuration, then converted back to server time before it is stored.
						dFecHorIni = relaHelp.getShiftDate(header, lIdRelaApuntesLast, pConfigTurno.getIdRelaConfigTurnos(), String.valueOf(lCodInstal), true);
						dFecHorIni = new Date(CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.getUser().getId()).getTime());
						relaApuntes.setFecHorIniExtended(dFecHorIni);

						// Stops before inserting when the requested shift of today is reached,
						// when the computed start lies after the registration time, or when the
						// start is on or after today's midnight at or beyond the requested order.
						if (((dFecTurno.compareTo(dToday)==0) && (lNumOrden >= lNumOrdenActual)) ||
							(dFecHorIni.compareTo(dFecHorReg) > 0) ||
							((dFecHorIni.compareTo(dToday) >= 0) && (pConfigTurno.getNumOrden() >= lNumOrdenActual)))
							break;

						// Notes are visible only on the managing node itself; notes on the other
						// reference nodes are hidden.
						if(lCodInstal == lIdElemGest){
							relaApuntes.setIndVisible(true);
						} else {
							relaApuntes.setIndVisible(false);
						}

						// The opening text is the entry text followed by the shift description,
						// with the quoted occupation description in between when the occupation
						// option is on.
						sDesTurno = pConfigTurno.getDesTurno();
						if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg())
							strDesApunte = strDesApunteEnt + ": '" + relaHelp.getDesOcupacion(header, insertShiftReg.getCodOcupacion()) + "' " +sDesTurno;
						else
							strDesApunte = strDesApunteEnt + ": " + sDesTurno;

						relaApuntes.setDesApunte(strDesApunte);

						lIdRelaApuntesOpen = relaHelp.insertRelaApuntes(header, relaApuntes);
						pEntSal = new CenopeRelaEntSalTurno();
						pEntSal.setCodInstalacion(new Long(relaApuntes.getCodInstalacion()));
						pEntSal.setFecHorAperturaTs(new Timestamp(relaApuntes.getFecHorIni().getTime()));
						pEntSal.setIdRelaApApertura(new Long(lIdRelaApuntesOpen).longValue());
						pEntSal.setIdRelaConfigTurnos(pConfigTurno.getIdRelaConfigTurnos());
						cCal = Calendar.getInstance();
						cCal.setTime(relaApuntes.getFecHorIni());
						cCal.set(Calendar.HOUR_OF_DAY, 0);
						cCal.set(Calendar.MINUTE, 0);
						cCal.set(Calendar.SECOND, 0);
						cCal.set(Calendar.MILLISECOND, 0);
						pEntSal.setFecTurno(new Date(cCal.getTimeInMillis()));

						pEntSal.setCreateDateTs(new Timestamp(dFecHorReg.getTime()));
						pEntSal.setUpdateDateTs(new Timestamp(dFecHorReg.getTime()));
						pEntSal.setUpdateProgram(this.getClass().getName());
						pEntSal.setUpdateUser(String.valueOf(header.getUser().getId()));
						pEntSal.newId(header.getConn());
						pEntSal.insert(header.getConn());

						// The request's user is the only worker. The user row's shift date is the
						// last shift's date dFecTurno, while the entry/exit row uses the start
						// truncated to midnight.
						vecPrevWorkers.add(insertShiftReg.getCodUsuario());
						vecPrevOcupaciones.add(pConfigTurno.getCodOcupacion());

						long lIdTmp = 0;
						for (int j = 0; j < vecPrevWorkers.size(); j++){
							relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
							relaUsuarioTurno.setIdRelaApuntes(lIdRelaApuntesOpen);
							relaUsuarioTurno.setIdRelaConfigTurnos(pConfigTurno.getIdRelaConfigTurnos());
							relaUsuarioTurno.setCodUsuario((String) vecPrevWorkers.get(j));
							relaUsuarioTurno.setFecHorEntradaExtended(dFecHorReg);
							relaUsuarioTurno.setFecTurno(new Date(dFecTurno.getTime()));
							relaUsuarioTurno.setIndDentroTurno(true);
							relaUsuarioTurno.setCodOcupacion((String)vecPrevOcupaciones.get(j));
							lIdTmp = relaHelp.insertRelaUsuarioTurno(header, relaUsuarioTurno);

							if (lIdTmp > 0) {
								vecShiftWorker = new Vector();
								vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
								vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
								vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());
								vecNewShiftWorkers.addElement(vecShiftWorker);
							}
						}

						if (!vecNewShiftWorkers.isEmpty()) {
							CenOpeCotaHelper.sendShiftComments(header, vecNewShiftWorkers, false);
						}

						if ((dFecTurno.compareTo(dToday)==0) && (lNumOrden == lNumOrdenActual))
							break;

						// The new opening becomes lIdRelaApuntesLast, so the next pass derives its
						// start from it. Employees are signed out before the close so that
						// closeShift can read the responsible user.
						lIdRelaApuntesLast = lIdRelaApuntesOpen;
						relaHelp.signOutEmployees(header, lIdRelaApuntesLast,String.valueOf(header.getUser().getId()));
						if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg())
							strDesApunte = strDesApunteSal + ": '" + relaHelp.getDesOcupacion(header, insertShiftReg.getCodOcupacion()) + "'";
						else
							strDesApunte = strDesApunteSal;

						closeShift(header, lIdRelaApuntesLast, String.valueOf((Long)listNodosRef.get(i)), strDesApunte);
					}

					// After the last shift's date, filling moves on day by day using the calendar
					// configurations of each date for this node.
					dFecTurno = CenBdiDateFunctionsHelper.moveDate(dFecTurno, 0, 0, 1, 0, 0, 0);
					vList = relaHelp.getConfigTurnoCalendario(header, dFecTurno, String.valueOf(lCodInstal));

					// If the first following day has no calendar configurations, no later day is
					// tried.
					if (!vList.isEmpty()) {
						// Repeats until the day passes today; a later day with no configurations
						// adds nothing, and the loop moves on to the next day.
						while (dFecTurno.compareTo(dToday) <= 0) {
							for (int j = 0; j < vList.size(); j++) {
								vecPrevWorkers = new Vector();
								vecPrevOcupaciones = new Vector();
								vecNewShiftWorkers = new Vector();

								pConfigTurno = (CenopeRelaConfigTurnos)vList.get(j);

								// On today, the requested order and later ones are left alone.
								// Breaking the inner loop ends that day, and the next day is
								// already after today.
								if ((dFecTurno.compareTo(dToday) == 0) && (pConfigTurno.getNumOrden() >= lNumOrdenActual))
									break;

								// On yesterday, a configuration that ends past midnight, with
								// lNumOrden at or beyond the requested order, stops that day's
								// list. lNumOrden is not advanced in this loop, so it still holds
								// the value left by the order loop.
								if ((dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate(dToday, 0, 0, -1, 0, 0, 0)) == 0) && (pConfigTurno != null)) {
									dShiftDef = new java.util.Date (pConfigTurno.getHorFin().getTime());
									strHora = TimeFormat.format(dShiftDef);

									cFin.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
									cFin.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
									cFin.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());

									if ((cFin.get(Calendar.HOUR_OF_DAY) < cIni.get(Calendar.HOUR_OF_DAY)) && (lNumOrden >= lNumOrdenActual)) {
										lNumMaxOrden = lNumOrdenActual;
										break;
									}
								}

								dFecHorReg = new Date(CenOpeComunHelper.getSystemDate(header).getTime() + 1000);
								relaApuntes = new CenOpeRelaApuntesData(insertShiftReg, strDesApunteEnt, header);
								relaApuntes.setCodInstalacion(String.valueOf(lCodInstal));
								relaApuntes.setFecHorApunteExtended(dFecHorReg);
								// This class's own getShiftDate is used here, while the order loop
								// above calls the one on CenOpeRelaHelper.
								dFecHorIni = getShiftDate(header, lIdRelaApuntesLast, pConfigTurno.getIdRelaConfigTurnos(), String.valueOf(lCodInstal), true);
								dFecHorIni = new Date(CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.getUser().getId()).getTime());
								relaApuntes.setFecHorIniExtended(dFecHorIni);

								// The same future-start and requested-order stops as in the order
								// loop apply, but only the rest of that day's list is skipped.
								if ((dFecHorIni.compareTo(dFecHorReg) > 0) || ((dFecHorIni.compareTo(dToday) >= 0) && (pConfigTurno.getNumOrden() >= lNumOrdenActual)))
									break;

								sDesTurno = pConfigTurno.getDesTurno();
								if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg())
									strDesApunte = strDesApunteEnt + ": '" + relaHelp.getDesOcupacion(header, insertShiftReg.getCodOcupacion()) + "' " +sDesTurno;
								else
									strDesApunte = strDesApunteEnt + ": " +sDesTurno;

								relaApuntes.setDesApunte(strDesApunte);
								lIdRelaApuntesOpen = relaHelp.insertRelaApuntes(header, relaApuntes);

								pEntSal = new CenopeRelaEntSalTurno();
								pEntSal.setCodInstalacion(new Long(relaApuntes.getCodInstalacion()));
								pEntSal.setFecHorAperturaTs(new Timestamp(relaApuntes.getFecHorIni().getTime()));
								cCal = Calendar.getInstance();
								cCal.setTime(relaApuntes.getFecHorIni());
								cCal.set(Calendar.HOUR_OF_DAY, 0);
								cCal.set(Calendar.MINUTE, 0);
								cCal.set(Calendar.SECOND, 0);
								cCal.set(Calendar.MILLISECOND, 0);
								pEntSal.setFecTurno(new Date(cCal.getTimeInMillis()));
								pEntSal.setIdRelaApApertura(new Long(lIdRelaApuntesOpen).longValue());
								pEntSal.setIdRelaConfigTurnos(pConfigTurno.getIdRelaConfigTurnos());

								pEntSal.setCreateDateTs(new Timestamp(dFecHorReg.getTime()));
								pEntSal.setUpdateDateTs(new Timestamp(dFecHorReg.getTime()));
								pEntSal.setUpdateProgram(this.getClass().getName());
								pEntSal.setUpdateUser(String.valueOf(header.getUser().getId()));
								pEntSal.newId(header.getConn());
								pEntSal.insert(header.getConn());

								vecPrevWorkers.add(insertShiftReg.getCodUsuario());
								vecPrevOcupaciones.add(pConfigTurno.getCodOcupacion());

								long lIdTmp = 0;
								for (int k = 0; k < vecPrevWorkers.size(); k++) {
									relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
									relaUsuarioTurno.setIdRelaApuntes(lIdRelaApuntesOpen);
									relaUsuarioTurno.setIdRelaConfigTurnos(pConfigTurno.getIdRelaConfigTurnos());
									// With the shared intermediate-close option on, the user row
									// names the header's user instead of the request's user.
									if (CenOpeShared.getOpeRelaCierreTurnosIntermedios())
										relaUsuarioTurno.setCodUsuario(""+header.getUser().getId());
									else
										relaUsuarioTurno.setCodUsuario((String) vecPrevWorkers.get(k));
									relaUsuarioTurno.setFecHorEntradaExtended(dFecHorReg);
									// The user row's shift date is the calendar day being filled.
									relaUsuarioTurno.setFecTurno(new Date(dFecTurno.getTime()));
									relaUsuarioTurno.setIndDentroTurno(true);
									relaUsuarioTurno.setCodOcupacion((String)vecPrevOcupaciones.get(k));
									lIdTmp = relaHelp.insertRelaUsuarioTurno(header, relaUsuarioTurno);

									if (lIdTmp > 0) {
										vecShiftWorker = new Vector();
										vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
										vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
										vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());
										vecNewShiftWorkers.addElement(vecShiftWorker);
									}
								}

								if (!vecNewShiftWorkers.isEmpty())
									CenOpeCotaHelper.sendShiftComments(header, vecNewShiftWorkers, false);

								lIdRelaApuntesLast = lIdRelaApuntesOpen;
								relaHelp.signOutEmployees(header, lIdRelaApuntesLast,String.valueOf(header.getUser().getId()));
								if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg())
									strDesApunte = strDesApunteSal + ": '" + relaHelp.getDesOcupacion(header, insertShiftReg.getCodOcupacion()) + "'";
								else
									strDesApunte = strDesApunteSal;

								closeShift(header, lIdRelaApuntesLast, String.valueOf((Long)listNodosRef.get(i)), strDesApunte);
							}

							// Advances one day and reloads that day's configurations before the
							// next while test.
							dFecTurno = CenBdiDateFunctionsHelper.moveDate(dFecTurno, 0, 0, 1, 0, 0, 0);
							vList = relaHelp.getConfigTurnoCalendario(header, dFecTurno, String.valueOf(lCodInstal));
						}
					}
				}
			}
		}
	}

	/**
	 * Function to close the assigned workers to the shift
	 * @param header HeaderData object
	 * @param lIdRelaApuntesAct Identifier of the note
	 * @param lIdElemGest Identifier of the unit (installation)
	 * @param sCodUsuRespSalida User code
	 * @return List with the vector of the employees and the occupations
	 */
	public List signOutEmployeesShift(CenOpeRqHeaderData header, long lIdRelaApuntesAct, long lIdElemGest, String sCodUsuRespSalida) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
		// Marks every user still inside the shift opened by lIdRelaApuntesAct as out, with one
		// exit time and the given responsible user. It returns a two-element list: index 0 holds
		// their user codes and index 1 their occupations, aligned by position. Both inner lists
		// are empty when nobody is inside.
		int intCount = 0;
		int intSize = 0;
		long lIdInstal = 0;
		long lIdRelaApuntesLast = 0;
		String sDesTurno = "";
		String sWhere = "";
		Long lIdRelaConfigTurnos = null;
		List listNodosRef = null;
		List vecRelaUsuarioTurno = new Vector();
		List vecNewShift = new Vector();
		List vecNewWorkers = new Vector();
		List vecNewOcupaciones = new Vector();
		// One system date is read up front, so all rows signed out in this call share the same
		// exit time.
		Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);
		CenopeRelaUsuarioTurno relaUsuarioTurnoDB = null;
		CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();

		sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesAct + " AND IND_DENTRO_TURNO = 1";
		vecRelaUsuarioTurno = relaHelp.findRelaUsuarioTurno (header, sWhere);
		intSize = vecRelaUsuarioTurno.size();

		for (intCount = 0; intCount < intSize; intCount++){
			relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.get(intCount);
			CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
			relaUsuarioTurno.setIdRelaUsuarioTurno(relaUsuarioTurnoDB.getIdRelaUsuarioTurno());
			relaUsuarioTurno.setOptimistLock(relaUsuarioTurnoDB.getOptimistLock());
			relaUsuarioTurno.setCodOcupacion(relaUsuarioTurnoDB.getCodOcupacion());
			relaUsuarioTurno.setCodUsuRespSalida(sCodUsuRespSalida);
			relaUsuarioTurno.setIndDentroTurno(false);
			relaUsuarioTurno.setFecHorSalidaExtended(dFecHorReg);
			relaUsuarioTurno.setFecTurno(relaUsuarioTurnoDB.getFecTurno());
			// Each row is rewritten through updateRelaUsuarioTurno, which passes the row's lock
			// value back with the update.
			updateRelaUsuarioTurno(header, relaUsuarioTurno);
			vecNewWorkers.add(relaUsuarioTurnoDB.getCodUsuario());

			vecNewOcupaciones.add(relaUsuarioTurnoDB.getCodOcupacion());

		}
		vecNewShift.add(vecNewWorkers);
		vecNewShift.add(vecNewOcupaciones);
		return vecNewShift;
	}


	/**
	 * Verify if a indicate installation is already in a shift
	 * @param long lIdNode
	 * @param java.util.Date dtIniDate
	 * @param CenOpeRqHeaderData
	 * @return boolean
	 */
	public static boolean existsInstInShift(long lIdNode, java.util.Date dtIniDate, CenOpeRqHeaderData header) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
		// Returns true when the CENOPE_MET_RELA_USUARIOS_TURNO_INST_CONSULTA query, run with the
		// node and the start instant as a Timestamp, returns at least one row in its first result
		// list; a null query result gives false.
		String strMethod = "CENOPE_MET_RELA_USUARIOS_TURNO_INST_CONSULTA";
		List vecQS = null;
		Object[][] objQueryValue = new Object[1][2];
		Iterator iterator = null;
		boolean booFind = false;

		objQueryValue[0][0] = lIdNode;
		objQueryValue[0][1] = new Timestamp(dtIniDate.getTime());
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue, strMethod, "", header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), header.getUser().getId(),
					header.getProfile().getId(), header.getErrBundle(), header.getConn());
		if (vecQS != null) {
			List queryNumberOne = (List)vecQS.get(0);
			iterator = queryNumberOne.iterator();
			// The loop body runs at most once and sets the flag on the first row.
			while (iterator.hasNext() && !booFind) {
				booFind = true;
			}
		}
		return booFind;
	}


	/**
	 * Gets the type of the last entrance shift
	 * @param long lIdNode
	 * @param CenOpeRqHeaderData
	 * @return type of the last entrance shift
	 */
	public long getLastShiftType(long lIdNode, CenOpeRqHeaderData header) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
		// Returns the first column of the first row of the CENOPE_MET_RELA_OBT_TIPO_TURNO_ULT_ENTR
		// query for the node, or 0 when the query yields null or no rows.
		String strMethod = "CENOPE_MET_RELA_OBT_TIPO_TURNO_ULT_ENTR";
		List vecQS = null;
		Object[][] objQueryValue = new Object[1][1];
		Iterator iterator = null;
		Object[] record = null;
		long lIdTipoTurno = 0;

		objQueryValue[0][0] = lIdNode;
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(objQueryValue, strMethod, "", header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), header.getUser().getId(),
					header.getProfile().getId(), header.getErrBundle(), header.getConn());

		if (vecQS != null) {
			List queryNumberOne = (List)vecQS.get(0);
			iterator = queryNumberOne.iterator();
			if (iterator.hasNext()) {
				record = (Object[])iterator.next();
				// The cast requires the column to arrive as a BigDecimal; any other type throws
				// ClassCastException.
				lIdTipoTurno = ((BigDecimal)record[0]).longValue();
			}
		}
		return lIdTipoTurno;
	}


	/**
	 * Closes a shift getting the shift date (exit) according to the configuration of it
	 * @param header HeaderData object
	 * @param lIdRelaApuntesOpen Identifier of the entrance note
	 * @param sCodInstalacion Code of the installation
	 * @param sDesApunteSal Text for the exit note
	 * @return long
	 */
	public long closeShift(CenOpeRqHeaderData header, long lIdRelaApuntesOpen, String sCodInstalacion, String sDesApunteSal)
			throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, ParseException, BusinessRuleException, InvalidRequest {

		// Returns the id of the new closing note, or 0 when lIdRelaApuntesOpen is 0 and nothing is
		// done.
		long lIdRelaApuntesClose = 0;
		long lIdRelaConfigTurnos = 0;
		String sWhere = "";
		String sDesTurno = "";
		Long LIdRelaConfigTurnos = null;
		Vector vecRelaUsuarioTurno = new Vector();
		Vector vecShiftDetails = new Vector();
		Vector vecShift = new Vector();

		List vList = null;

		CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
		CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
		CenopeRelaApuntes relaApuntesOpen = null;
		CenopeRelaEntSalTurno pEntSal = null;
		Date dFecHorIni = null;//Fecha y hora cierre
		Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);//Fecha y hora registro.

			// First, the first user-shift row of the opening note gives the configuration. The
			// closing instant then comes from getShiftDate with booOpen false, and a closing note
			// is inserted. Every entry/exit row of that opening is stamped with the close, and a
			// shift comment is sent last.
			if (lIdRelaApuntesOpen != 0) {
				CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
				CenopeRelaConfigTurnos configTurnos = new CenopeRelaConfigTurnos();

				sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOpen;
				// the note is retrieved in function of the identifier (note opening note)
				vecRelaUsuarioTurno = relaHelp.findRelaUsuarioTurno(header, sWhere);
				// An opening with no user-shift rows is rejected with EmployeeNotFound and code
				// -100.
				if (vecRelaUsuarioTurno.size() > 0) {
					relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.elementAt(0);
					lIdRelaConfigTurnos = relaUsuarioTurnoDB.getIdRelaConfigTurnos();
				} else {
					throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("EmployeeNotFound"), -100);
				}
				// A configuration id that is not positive, or a configuration without a
				// description, ends in DefinitionNotFound with code -100.
				if (lIdRelaConfigTurnos > 0) {
					configTurnos = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurnos);
					// The shift definition is taken and the shift description.
					sDesTurno = configTurnos.getDesTurno();
					if (sDesTurno != null) {
						// The closing instant is computed in the user's time zone and converted
						// back to server time. The same value is stored as the note start and as
						// the entry/exit closing time.
						dFecHorIni = relaHelp.getShiftDate(header, lIdRelaApuntesOpen, lIdRelaConfigTurnos, sCodInstalacion, false);
						dFecHorIni = new Date(CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.getUser().getId()).getTime());

						relaApuntes.setFecHorApunteExtended(dFecHorReg);
						relaApuntes.setFecHorIniExtended(dFecHorIni);
						relaApuntes.setCodInstalacion(sCodInstalacion);
						// The closing user is read from the first row's responsible-exit column;
						// callers in this class sign employees out just before calling.
						relaApuntes.setCodUsuario(relaUsuarioTurnoDB.getCodUsuRespSalida());
						relaApuntes.setDesApunte(sDesApunteSal + " " + sDesTurno);
						relaApuntes.setCodTipoApunte(_CLOSE_SHIFT);
						relaApuntes.setIdRelaEstados(8);
						// ID_APUNTE_AUX points the closing note at its opening, which
						// checkPendingShiftByListNodes uses to pair them.
						relaApuntes.setIdApunteAux(lIdRelaApuntesOpen);
						relaApuntes.setIndRelevante(false);
						relaApuntes.setIndIncidencia(false);
						relaApuntes.setIndCorregido(false);
						relaApuntesOpen = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntesOpen);
						// The closing note copies the opening's visibility, so hidden fill-in
						// shifts stay hidden; an opening that cannot be read gives a visible
						// close.
						if(relaApuntesOpen != null){
							relaApuntes.setIndVisible(relaApuntesOpen.getIndVisible());
						}else{
							relaApuntes.setIndVisible(true);
						}

						lIdRelaApuntesClose = relaHelp.insertRelaApuntes(header, relaApuntes);// Grabando apuntes
						vList = CenopeRelaEntSalTurno.search (header.getConn(), "ID_RELA_AP_APERTURA = " + lIdRelaApuntesOpen, "");

						// Every entry/exit row opened by this note gets the closing id and time,
						// not only the first.
						for (int i = 0; i < vList.size(); i++) {
							pEntSal = (CenopeRelaEntSalTurno)vList.get(i);
							pEntSal.setIdRelaApCierre(lIdRelaApuntesClose);// id apuntes cierre
							pEntSal.setFecHorCierreTs(new Timestamp(dFecHorIni.getTime()));// Valor de fecha determinado con getShiftDate
							pEntSal.setUpdateDateTs(new Timestamp(dFecHorReg.getTime()));// El sysdate
							pEntSal.setUpdateProgram(this.getClass().getName());// Nombre de la clase.
							pEntSal.setUpdateUser(String.valueOf(header.getUser().getId()));// Usuario USER
							pEntSal.update(header.getConn());// Actualizacion de pEntSal.
						}

						// The comment payload is one vector of closing user, configuration id and
						// closing start, wrapped in an outer vector like the ones built for
						// openings in this class.
						LIdRelaConfigTurnos = new Long(lIdRelaConfigTurnos);
						vecShiftDetails.addElement(relaApuntes.getCodUsuario());
						vecShiftDetails.addElement(LIdRelaConfigTurnos);
						vecShiftDetails.addElement(relaApuntes.getFecHorIni());
						vecShift.addElement(vecShiftDetails);
						CenOpeCotaHelper.sendShiftComments(header, vecShift, false);
					} else {
						Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Turno")};
						throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound", errores), -100);
					}
				} else {
					Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Turno")};
					throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound", errores), -100);
				}
			}
		return lIdRelaApuntesClose;
	}

	/**
	* Function to find the ID of the last shift opening note of a unit
	* @param header HeaderData object
	* @param sCodInstalacion Installation code
	* @return long
	*/
	public long findLastShift(CenOpeRqHeaderData header, String sCodInstalacion) throws SQLException{
		// Returns the id of the node's opening note whose start equals the node's latest opening
		// timestamp in the entry/exit table, or 0 when no note or more than one note matches.
		long lIdRelaApuntes = 0;
		String sWhere = null;
		String sSort = null;
		List vList = null;
		CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

		// numericCode rejects a non-numeric code with NumberFormatException before the code is
		// spliced into the SQL below, both quoted and unquoted.
		String sCodInstalacionNum = numericCode(sCodInstalacion);
		sWhere = "COD_TIPO_APUNTE = '" + _OPEN_SHIFT + "' AND COD_INSTALACION = '" + sCodInstalacionNum + "' " +
				"AND FEC_HOR_INI = (SELECT MAX(FEC_HOR_APERTURA_TS) FROM CENOPE_RELA_ENT_SAL_TURNO WHERE COD_INSTALACION = " + sCodInstalacionNum + ")";
		vList = CenopeRelaApuntes.search(header.getConn(), sWhere, sSort);
		// Exactly one match is required, so two notes sharing that start also give 0.
		if (vList.size() == 1) {
			relaApuntesDb = (CenopeRelaApuntes)vList.get(0);
			lIdRelaApuntes = relaApuntesDb.getIdRelaApuntes();
		}
		return lIdRelaApuntes;
	}


	/**
	 * Function to implements the block to required the maxim time open in the Hand Recorder
	 * @param sCodInstalacion Installation Code
	 * @param header HeaderData object
	 * @return boolean
	 */
	public boolean blockInstal(String sCodInstalacion, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		// Asks CenBlockObjectBD.blockObject to block the name CenOpeRelaShift followed by the
		// installation code, for the duration read from parameter TIMEOPENSI, and returns its
		// answer.
		long lTimeOpen = 0;
		boolean booBlocked = false;
		CenRqHeaderData headerBdi = CenOpeRelaHelper.getHeaderBdi(header);
		String sWhere = "";
		List vRes = null;
		CenopeComunParametros comunBD = null;

		sWhere = "COD_PARAMETRO = 'TIMEOPENSI'";
		vRes = CenopeComunParametros.search(header.getConn(), sWhere, "");

		if(vRes != null && !vRes.isEmpty()){
			comunBD = (CenopeComunParametros) vRes.get(0);
			lTimeOpen = Long.parseLong(comunBD.getDesParametro1());
		}
		// A missing, zero or negative parameter falls back to 120000 ms, and a stored 300000 gives
		// five minutes; a non-numeric value throws NumberFormatException.
		if(lTimeOpen <= 0)
			lTimeOpen = 120000; // por defecto 2 min



		if (CenBlockObjectBD.blockObject(1, "CenOpeRelaShift" + sCodInstalacion, lTimeOpen, headerBdi)) {
			booBlocked = true;
		}
		return booBlocked;
	}


	/**
	 * Function to insert a record in CENOPE_RELA_ENT_SAL_TURNO
	 * @param relaApuntes CenopeRelaApuntes properties object
	 * @param lIdRelaApuntes Note identifier
	 * @param lIdRelaConfigTurnos Shift identifier
	 * @param dFecHorReg Record date
	 * @param header HeaderData object
	 * @return void
	 */
	public void insertEntSal(CenOpeRelaApuntesData relaApuntes, long lIdRelaApuntes, long lIdRelaConfigTurnos, Date dFecHorReg, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		// Inserts the entry/exit row for an opening note. The node, opening instant and shift date
		// come from relaApuntes, the note and configuration ids are the ones passed in, and
		// dFecHorReg is both create and update time. relaApuntes must carry a numeric installation
		// code and a start instant.
		Calendar cCal = null;

		CenopeRelaEntSalTurno pEntSal = null;

		pEntSal = new CenopeRelaEntSalTurno();
		pEntSal.setCodInstalacion(new Long(relaApuntes.getCodInstalacion()));
		pEntSal.setFecHorAperturaTs(new Timestamp(relaApuntes.getFecHorIni().getTime()));
		pEntSal.setIdRelaApApertura(lIdRelaApuntes);
		pEntSal.setIdRelaConfigTurnos(lIdRelaConfigTurnos);
		cCal = Calendar.getInstance();
		// The shift date is the note's start truncated to midnight in the JVM time zone, as in the
		// inline inserts above.
		cCal.setTime(relaApuntes.getFecHorIni());
		cCal.set(Calendar.HOUR_OF_DAY, 0);
		cCal.set(Calendar.MINUTE, 0);
		cCal.set(Calendar.SECOND, 0);
		cCal.set(Calendar.MILLISECOND, 0);
		pEntSal.setFecTurno(new Date(cCal.getTimeInMillis()));
		pEntSal.setCreateDateTs(new Timestamp(dFecHorReg.getTime()));
		pEntSal.setUpdateDateTs(new Timestamp(dFecHorReg.getTime()));
		pEntSal.setUpdateProgram(this.getClass().getName());
		pEntSal.setUpdateUser(String.valueOf(header.getUser().getId()));
		// newId assigns the key before insert; the closing data is left empty for closeShift to
		// fill.
		pEntSal.newId(header.getConn());
		pEntSal.insert(header.getConn());
	}


	/**
	 * Function to get the the control elem given the elem that has make the user login
	 * @param strCodInstalacion Installation Code
	 * @param header HeaderData object
	 * @return long
	 */
	public long getElemGest(String strCodInstalacion, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		// Finds the managing element for an installation. It first looks for a shift configuration
		// on the installation or an ancestor whose element type is listed in the global constants
		// OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS; without one, it returns the installation itself.
		// Otherwise it climbs the ancestors again and returns the first one whose type matches
		// that configuration's TipoElemGestion, or the installation when none matches.
		List vList = null;
		long lIdElemGest = 0;
		CenopeRelaConfTurnos pConfTurnos = null;

		// START WITH/CONNECT BY walks from the installation up through COD_FUNCIONAL_PADRE. The
		// equality needs the subquery to return one element, so two configured ancestors make the
		// database raise an SQLException.
		vList = CenopeRelaConfTurnos.search (header.getConn(), "ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM " +
				"WHERE COD_TIPO_ELEMENTO IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%') " +
				"START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = " + numericCode(strCodInstalacion) + " CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL)", "");

		if(!vList.isEmpty())
			pConfTurnos = (CenopeRelaConfTurnos)vList.get(0);

		if (pConfTurnos == null)
			return new Long(strCodInstalacion).longValue();

		// The element type is wrapped in dashes and checked against the configured value as a
		// substring, so a configured -A- matches type A but not type AB.
		vList = CenbdeElementos.search (header.getConn(), "'-' || COD_TIPO_ELEMENTO || '-' LIKE '%" + escapeLiteral(pConfTurnos.getTipoElemGestion()) + "%' " +
				" START WITH ID_SECUENCIAL_ELEMENTOS = " + numericCode(strCodInstalacion) + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL", "");

		if (vList.isEmpty())
			lIdElemGest = new Long(strCodInstalacion).longValue();
		else
			lIdElemGest = ((CenbdeElementos)vList.get(0)).getIdSecuencialElementos();
		return lIdElemGest;
	}

	/**
	 * Function to get the the control elem
	 * @param strCodInstalacion Installation Code
	 * @param pConfTurnos Shift configuration of the installation
	 * @param header HeaderData object
	 * @return long
	 */
	public long getElemConf(String strCodInstalacion, CenopeRelaConfTurnos pConfTurnos, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		// Runs the same ancestor search as the second half of getElemGest, but matches
		// TiposElemConf; a null configuration or no match returns the installation itself.
		List vList = null;
		long lIdElemConf = 0;

		if (pConfTurnos == null)
			return new Long(strCodInstalacion).longValue();

		vList = CenbdeElementos.search (header.getConn(), "'-' || COD_TIPO_ELEMENTO || '-' LIKE '%" + escapeLiteral(pConfTurnos.getTiposElemConf()) + "%' " +
				" START WITH ID_SECUENCIAL_ELEMENTOS = " + numericCode(strCodInstalacion) + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL", "");

		if (vList.isEmpty())
			lIdElemConf = new Long(strCodInstalacion).longValue();
		else
			lIdElemConf = ((CenbdeElementos)vList.get(0)).getIdSecuencialElementos();
		return lIdElemConf;
	}

	/**
	 * Function to get the shift configuration of the element that has make the user login
	 * @param strCodInstalacion Installation Code
	 * @param header HeaderData object
	 * @return CenopeRelaConfTurnos
	 */
	public CenopeRelaConfTurnos getConfTurnos(String strCodInstalacion, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {
		// Runs the first half of getElemGest on its own and returns the configuration found for
		// the installation or an ancestor, or null when there is none.
		List vList = null;
		CenopeRelaConfTurnos pConfTurnos = null;

		vList = CenopeRelaConfTurnos.search (header.getConn(), "ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM " +
				"WHERE COD_TIPO_ELEMENTO IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_COD_TIPO_ELEMENTOS_CONF_TURNOS%') " +
				"START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = " + numericCode(strCodInstalacion) + " CONNECT BY PRIOR ELEM.COD_FUNCIONAL_PADRE = ELEM.COD_FUNCIONAL)", "");

		if(!vList.isEmpty())
			pConfTurnos = (CenopeRelaConfTurnos)vList.get(0);
		return pConfTurnos;
	}
	/**
	 * Devuelve el id_rela_usuario_turno que la consulta asocia a la instalación y al id_rela_usuario_turno indicados;
	 * null si no hay ninguno o si hay más de uno
	 * @param conn Connection
	 * @param header HeaderData object
	 * @param sCodInstalacion Installation Code
	 * @param idRelaUsuarioTurno Identifier of the user shift
	 * @return Long
	 */
	public Long getUsuDentroTurnos(Connection conn, CenOpeRqHeaderData header, String sCodInstalacion, long idRelaUsuarioTurno) throws SQLException, InvalidRequest, GcqsQuerySystemException {
		Object[][] obQueryValue = new Object[1][2];
		String strMethodName = "CENOPE_MET_RELA_GET_USU_DENTRO_TURNO_CENTRALES";
		List queryNumberOne = null;
	    Iterator iterator = null;
	    Object[] record = null;
	    boolean bObtenido = false;
	    Long idRelaUsuarioTurnoNodoGestion = null;
		List vecQS  = null;

		// The installation code goes through new Long, so it must be numeric.
		obQueryValue[0][0] = new Long (sCodInstalacion);
		obQueryValue[0][1] = idRelaUsuarioTurno;

		//Recogida de los datos mediante QuerySystem
		vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue, strMethodName, header, conn);

		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
			return idRelaUsuarioTurnoNodoGestion;
		}


		queryNumberOne = (List)vecQS.get(0);
		if(queryNumberOne.isEmpty()) {
			Log.getInstance().detail("La consulta: " + strMethodName + " no ha devuelto datos para la instalación: " + sCodInstalacion + " y el id_rela_usuario_turno: " + idRelaUsuarioTurno);
		}

		iterator = queryNumberOne.iterator();
		// Rows with a null first column are skipped, so rows 42 then null give 42, while rows 42
		// then 43 give null; a null query result also gives null after a log line.
		while (iterator.hasNext()){
		    record = (Object[])iterator.next();
		    if(record[0]!=null) {
		    	if(bObtenido) {
			    	return null;
		    	}

		    	idRelaUsuarioTurnoNodoGestion = new Long (record[0] + "");
		    	bObtenido = true;
		    }
		}
		return idRelaUsuarioTurnoNodoGestion;
	}

	/**
	 * Function that checks the number of pending shifts for a user or a unit by a determined number of shifts in the default calendar
	 * @param header HeaderData object
	 * @param lIdRelaApuntesAct //Identifica al ultimo turno cerrado
	 * @param lIdRelaConfigTurnosReq
	 * @param lCambioTipoTurno
	 * @return int
	 */
	public int checkShiftSeqCalend(CenOpeRqHeaderData header, long lIdRelaApuntesAct, long lIdRelaConfigTurnosReq, String sNodo, long lCambioTipoTurno) throws SQLException, GcqsQuerySystemException, BusinessRuleException, ParseException {
		// Compares three order numbers: the current shift's (from the note's first user row, 0
		// when none), the requested configuration's, and that of the configuration found for the
		// order before the requested one. It returns 1, 0 or -1; with no current note (an id of 0
		// or less) it returns 1.
		int intRet = 1;
		long lNumOrdPrevDef = 0;
		long lNumOrdAct = 0;
		long lNumOrdReq = 0;
		long lMaxOrden = 0;
		String sWhere = "";
		String strMethod = _QUERY_PREV_TURNO;
		Vector vecRelaUsuarioTurno = new Vector();
		CenopeRelaUsuarioTurno relaUsuarioTurno = new CenopeRelaUsuarioTurno();
		CenopeRelaConfigTurnos configTurnoAct = new CenopeRelaConfigTurnos();
		CenopeRelaConfigTurnos configTurnoReq = new CenopeRelaConfigTurnos();
		CenopeRelaConfigTurnos configTurnoPrev = new CenopeRelaConfigTurnos();
		CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();

		if (lIdRelaApuntesAct > 0) {
			sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesAct;
			vecRelaUsuarioTurno = relaHelp.findRelaUsuarioTurno(header, sWhere);

			if (vecRelaUsuarioTurno.size() > 0) {
				relaUsuarioTurno = (CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.elementAt(0);
				configTurnoAct = CenopeRelaConfigTurnos.read(header.getConn(), relaUsuarioTurno.getIdRelaConfigTurnos());
				lNumOrdAct = configTurnoAct.getNumOrden();
			}
			// The closing note found for the current opening; below, only whether it is positive
			// matters.
			long lIdRelaApuntesClose = relaHelp.findCloseShift(header, lIdRelaApuntesAct);

			configTurnoReq = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurnosReq);
			lNumOrdReq = configTurnoReq.getNumOrden();

			// With the calendar option on, the preceding configuration comes from the calendar
			// query for the shift date, otherwise from the default preceding-shift query; both ask
			// for order lNumOrdReq - 1.
			if (CenOpeShared.getActivoCalendarioTurnos()) {
				strMethod = _QUERY_CALENDARIO_PREV_TURNO;
				configTurnoPrev = getCalendShiftConfig(header, strMethod, lNumOrdReq - 1, sNodo, lIdRelaApuntesAct, lIdRelaConfigTurnosReq, lCambioTipoTurno);
			} else {
				configTurnoPrev = getShiftConfig(header, strMethod, lNumOrdReq - 1, sNodo);
			}

			lNumOrdPrevDef = configTurnoPrev.getNumOrden();

			// The query results fill only the id, order and hours, so the configuration is reread
			// by id to obtain its type.
			configTurnoPrev = CenopeRelaConfigTurnos.read(header.getConn(), configTurnoPrev.getIdRelaConfigTurnos());

			List vListPrev = CenopeRelaConfigTurnos.search(header.getConn(),"ID_TIPO_TURNO = " + configTurnoPrev.getIdTipoTurno(), "");

			// A type change allows only order 1, and any other requested order gives -1. For order
			// 1, the result is 0 when the current order is also 1 and the preceding type has more
			// than one configuration, and 1 otherwise.
			if (lCambioTipoTurno == 1 && lNumOrdReq != 1) {
				intRet = -1;
			} else if (lCambioTipoTurno == 1 && lNumOrdReq == 1){
				if (lNumOrdAct == lNumOrdReq &&	!vListPrev.isEmpty() && vListPrev.size() > 1)
					intRet = 0;
				else
					intRet = 1;
			} else if (lNumOrdPrevDef == lNumOrdAct &&
						configTurnoPrev.getIdRelaConfigTurnos() != configTurnoReq.getIdRelaConfigTurnos() ||
					   (lNumOrdPrevDef == lNumOrdAct && vListPrev.size() == 1 && lIdRelaApuntesClose > 0)) {
				// Since && binds tighter than ||, this gives 1 in two cases. One is when the
				// preceding order equals the current one and the preceding configuration is not
				// the requested one. The other is when the preceding order equals the current one,
				// the type has a single configuration and the current shift already has a closing
				// note. Current 2, requested 3 and preceding order 2 give 1.
				intRet = 1;
			} else {
				// Otherwise the request must repeat the current order: current 3 with requested 3
				// and preceding order 2 gives 0, and current 1 with requested 3 gives -1.
				if (lNumOrdAct == lNumOrdReq)
					intRet = 0;
				else
					intRet = -1;
			}
		}
		return intRet;
	}

	/**
	 * Function that checks the pending shift table for a unit and the next returned shift
	 * @param strCodInstalacion Installation Code
	 * @param lIdRelaConfTurnosReq Requested configuration shift identifier
	 * @param header HeaderData object
	 * @return boolean
	 */
	public boolean isClosedPreviousShift(String strCodInstalacion, long lIdRelaConfTurnosReq, long lIdElemGest, long lIdElemConf, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException, InvalidRequest, GcqsQuerySystemException {
		// Returns false only when a last opening that is still open, with no closing time and no
		// closing note, belongs to a shift other than the requested one. No last opening, or no
		// entry/exit row, leaves the result true.
		boolean booIsClosed = true;
		long lIdRelaLastApunte = 0;
		long lIdRelaLastConfTurnosGest = 0;

		List vList = null;
		List vListNodeRef = null;

		CenopeRelaEntSalTurno pEntSal;
		CenopeRelaConfigTurnos turno = null;
		CenopeRelaConfigTurnos turnoGest = null;
		CenopeRelaTiposTurno pTipoTurno = null;

		// When the managing and configuring elements are the same, only the managing node is
		// checked. Configuration ids are compared after the requested shift is mapped onto that
		// node by type description and order.
		if (lIdElemGest == lIdElemConf) {
			//normal case
			lIdRelaLastApunte = findLastShift(header, String.valueOf(lIdElemGest));
			if (lIdRelaLastApunte > 0) {
				vList = CenopeRelaEntSalTurno.search (header.getConn(), "ID_RELA_AP_APERTURA = " + lIdRelaLastApunte, "");
				if (!vList.isEmpty()) {
					pEntSal = (CenopeRelaEntSalTurno)vList.get(0);
					if (pEntSal.isNullFecHorCierreTs() && pEntSal.isNullIdRelaApCierre()) {
						lIdRelaLastConfTurnosGest = pEntSal.getIdRelaConfigTurnos();
						turno = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfTurnosReq);

						pTipoTurno = CenopeRelaTiposTurno.read(header.getConn(), turno.getIdTipoTurno());
						vList = CenopeRelaTiposTurno.search(header.getConn(), "DES_TIPO_TURNO = '"+pTipoTurno.getDesTipoTurno()+"' AND COD_NODO_ASOCIADO = " + lIdElemGest, "");
						if(!vList.isEmpty()){
							pTipoTurno = (CenopeRelaTiposTurno)vList.get(0);
							vList = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = "+pTipoTurno.getIdTipoTurno() + " AND NUM_ORDEN = "+ turno.getNumOrden(), "");
							if (!vList.isEmpty()) {
								turnoGest = (CenopeRelaConfigTurnos)vList.get(0);
								if (lIdRelaLastConfTurnosGest != turnoGest.getIdRelaConfigTurnos())
									booIsClosed = false;
							}
						}
					}
				}
			}
		} else {
			//corner case (center belonging to a control unit)
			long lNode = 0;

			vListNodeRef = CenOpeComunHelper.getNodosRef(lIdElemConf, CenOpeShared.getOpeIdComunModulosTurn(), header.getUser().getId(),
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode(), true, header.getConn());

			// Otherwise every reference node of the configuring element except itself is checked,
			// stopping at the first open shift whose description differs from the requested one.
			// The type is still mapped on the managing node lIdElemGest.
			for (int i=0; i<vListNodeRef.size() && booIsClosed; i++) {
				lNode = (Long)vListNodeRef.get(i);
				if (lNode != lIdElemConf) {
					lIdRelaLastApunte = findLastShift(header, String.valueOf(lNode));
					if (lIdRelaLastApunte > 0) {
						vList = CenopeRelaEntSalTurno.search (header.getConn(), "ID_RELA_AP_APERTURA = " + lIdRelaLastApunte, "");
						if (!vList.isEmpty()) {
							pEntSal = (CenopeRelaEntSalTurno)vList.get(0);
							if (pEntSal.isNullFecHorCierreTs() && pEntSal.isNullIdRelaApCierre()) {
								lIdRelaLastConfTurnosGest = pEntSal.getIdRelaConfigTurnos();
								turno = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfTurnosReq);

								pTipoTurno = CenopeRelaTiposTurno.read(header.getConn(), turno.getIdTipoTurno());
								vList = CenopeRelaTiposTurno.search(header.getConn(), "DES_TIPO_TURNO = '"+pTipoTurno.getDesTipoTurno()+"' AND COD_NODO_ASOCIADO = " + lIdElemGest, "");
								if(!vList.isEmpty()){
									pTipoTurno = (CenopeRelaTiposTurno)vList.get(0);
									vList = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = "+pTipoTurno.getIdTipoTurno() + " AND NUM_ORDEN = "+ turno.getNumOrden(), "");
									if (!vList.isEmpty()) {
										turnoGest = (CenopeRelaConfigTurnos)vList.get(0);
										if (!turnoGest.getDesTurno().equals(turno.getDesTurno()))
											booIsClosed = false;
									}
								}
							}
						}
					}
				}
			}
		}
		return booIsClosed;
	}

	/**
	 * Function to find out what is the maxim/minim shift of a user or a unit
	 * @param header HeaderData object
	 * @param sMethodName Name of the QuerySystem to execute
	 * @param lArg Argument (user or unit)
	 * @return CenopeRelaConfigTurnos
	 */
	public CenopeRelaConfigTurnos getCalendShiftConfig(CenOpeRqHeaderData header, String sMethodName, long lArg, String sNodo, long lIdRelaApuntesLast, long lIdRelaConfigTurnos, long lCambioTipoTurno) throws SQLException, GcqsQuerySystemException, BusinessRuleException, ParseException {
		// Builds arguments only for the calendar preceding-shift query: the opening date of the
		// given configuration after the last note, as text, moved one day earlier on a type
		// change, followed by lArg three times and the node. Any other query name runs with an
		// empty argument list. The returned object is always new and holds only the id, order and
		// hours. When several rows come back it takes the last one, and it keeps its defaults when
		// none come back.
		Long LArg = new Long(lArg);
		Date dStart = null;
		Date dFinnish = null;
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		Date dFecha = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		if (sMethodName.compareTo(_QUERY_CALENDARIO_PREV_TURNO) == 0) {
			dFecha = getShiftDate(header, lIdRelaApuntesLast, lIdRelaConfigTurnos, sNodo, true);
			if (lCambioTipoTurno == 1) {
				dFecha = new Date(CenBdiDateFunctionsHelper.moveDate(dFecha, 0, 0, -1, 0, 0, 0).getTime());
				// java.sql.Date.toString renders the date as yyyy-mm-dd, which is the form passed
				// to the query.
				vecArgs.addElement(dFecha.toString());
			} else {
				vecArgs.addElement(dFecha.toString());
			}
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(sNodo);
		}
		vecArgsList.addElement(vecArgs);

		try {
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
						header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0) {
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while(rset.next()) {
					dStart = new Date(rset.getTimestamp("HOR_INI").getTime());
					dFinnish = new Date(rset.getTimestamp("HOR_FIN").getTime());
					configTurno.setIdRelaConfigTurnos(rset.getLong("ID_RELA_CONFIG_TURNOS"));
					configTurno.setNumOrden(rset.getLong("NUM_ORDEN"));
					configTurno.setHorIniExtended(dStart);
					configTurno.setHorFinExtended(dFinnish);

				}
			}
		} finally {
			// The result set and statements are closed even when execution throws.
			if (rset != null)
				rset.close();
			if (querySystem != null)
				querySystem.closeStatements();
		}
		return configTurno;
	}

	/**
	 * Function to obtain the date (opening or closing) of a shift
	 * @param header HeaderData object
	 * @param lIdRelaApuntes Identifier of the last note
	 * @param lIdRelaConfigTurnos Requested configuration shift identifier
	 * @param sNodo Installation
	 * @param boolean booOpen
	 * @return Date
	 */
	public Date getShiftDate(CenOpeRqHeaderData header, long lIdRelaApuntes, long lIdRelaConfigTurnos, String sNodo, boolean booOpen) throws SQLException, GcqsQuerySystemException, ParseException, BusinessRuleException {
		// Builds the opening instant (booOpen true) or closing instant of configuration
		// lIdRelaConfigTurnos that follows note lIdRelaApuntes. The base is the note's start in
		// the user's time zone, or the system date when no note id is given. The configured start
		// or end time is placed on the base date and moved to the next day when required, and
		// openings get six extra seconds.
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		boolean booFirstShift = false;
		String strHora = "";
		long lShiftRecDate = 0;
		long lShiftDefTime = 0;
		// 86400000 is 24 × 60 × 60 × 1000, the number of milliseconds in one day.
		long lDay = 86400000;
		long lIdRelaConfigTurnosRec = 0;
		long lNumOrden = 0;
		long lMaxOrden = 0;
		Long LArg = null;
		List vList = null;
		String dateString = "";
		String sMethodName = "CENOPE_MET_RELA_APUNTES";
		java.util.Date dShiftDef = null;
		java.util.Date dShiftRec = null;
		java.util.Date dShiftRecTime = null;
		java.util.Date dShiftRecDate = null;
		Date dFecHorIni = null;
		SimpleDateFormat TimeFormat = new SimpleDateFormat ("HH:mm:ss");
		SimpleDateFormat DateFormat = new SimpleDateFormat ("yyyy.MM.dd");
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		CenopeRelaConfigTurnos pConfigTurno = new CenopeRelaConfigTurnos();
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		//Timezone
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();


		try {

			if (lIdRelaApuntes > 0) {
				LArg = new Long(lIdRelaApuntes);
				vecArgs.addElement(LArg.toString());
				vecArgsList.addElement(vecArgs);
				querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
							header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vecResults = querySystem.getResults();

				if (vecResults.size() > 0) {
					vecAux = (Vector)vecResults.elementAt(0);
					rset = (ResultSet)vecAux.elementAt(1);
					// If the note query returns several rows, the last one provides the base
					// instant and its configuration id. Seconds and milliseconds are zeroed so
					// that only hours and minutes count.
					while(rset.next()) {
						dShiftRec = new Date(rset.getTimestamp("FEC_HOR_INI").getTime());
						dShiftRec = timeZoneHelper.convertToClientDate(dShiftRec, header.getUser().getId());
						Calendar cCal = Calendar.getInstance();
						cCal.setTimeInMillis(dShiftRec.getTime());
						cCal.set(Calendar.SECOND, 0);
						cCal.set(Calendar.MILLISECOND, 0);
						dShiftRec = new Date(cCal.getTimeInMillis());
						lIdRelaConfigTurnosRec = rset.getLong("ID_RELA_CONFIG_TURNOS");
					}
				}
			} else {
				// Without a note, the system date is the base, and booFirstShift blocks the
				// next-day move below.
				dShiftRec = new java.util.Date (CenOpeComunHelper.getSystemDate(header).getTime());
				booFirstShift = true;
			}

			configTurno = getShiftConfig(header, _QUERY_TURNO, lIdRelaConfigTurnos, sNodo);

			if (configTurno != null) {
				if (booOpen)
					dShiftDef = new java.util.Date (configTurno.getHorIni().getTime());
				else
					dShiftDef = new java.util.Date (configTurno.getHorFin().getTime());

				pConfigTurno = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurnos);
				// The highest order of the configuration's type, taken from the descending sort,
				// shows whether the type has a single shift; an empty result throws
				// IndexOutOfBoundsException.
				vList = CenopeRelaConfigTurnos.search (header.getConn(), "ID_TIPO_TURNO = "+pConfigTurno.getIdTipoTurno(), "NUM_ORDEN DESC");

				lMaxOrden = ((CenopeRelaConfigTurnos)vList.get(0)).getNumOrden();
				lNumOrden = configTurno.getNumOrden();
				// The configured time and the base time are both reduced to time of day by
				// formatting and reparsing with HH:mm:ss. The base is reduced to its date with
				// yyyy.MM.dd, so the calendar starts at the base date's midnight before the
				// configured time is set.
				strHora = TimeFormat.format(dShiftDef);
				dShiftDef = TimeFormat.parse(strHora);
				dateString = TimeFormat.format(dShiftRec);
				dShiftRecTime = TimeFormat.parse(dateString);
				dateString = DateFormat.format(dShiftRec);
				dShiftRecDate = DateFormat.parse(dateString);
				lShiftRecDate = dShiftRecDate.getTime();
				Calendar cCal = Calendar.getInstance();
				cCal.setTimeInMillis(lShiftRecDate);
				cCal.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
				cCal.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
				cCal.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());

				// The result moves one day ahead when the configured time of day is earlier than
				// the base's, when the type has only order 1, or when order 1 follows a note of
				// another configuration, unless this is the first shift. A note starting at 22:00
				// followed by a shift configured at 06:00 gives 06:00 on the next day.
				if ((dShiftDef.before(dShiftRecTime) || (lNumOrden == 1 && lNumOrden == lMaxOrden) || (lNumOrden == 1 && lIdRelaConfigTurnos != lIdRelaConfigTurnosRec)) && !booFirstShift) {
					lShiftRecDate += lDay;
					cCal.add(Calendar.DATE, 1);
				}
				//En caso de abrir el turno se suman 6 seg.
				if(booOpen)
					cCal.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue()+6);
				// The six seconds are added to the configured seconds, and the lenient default
				// Calendar carries any overflow into the minute, so 06:00:58 becomes 06:01:04.
				dFecHorIni = new Date(cCal.getTime().getTime());

				// Ajuste de fechas si está activa la gestión de turnos con fecha actual
				if (CenOpeShared.getActivarGestionTurnosFecActualLibReg()) {
					// With the current-date option on, a result earlier than the system date is
					// passed to CenOpeRelaHelper.convertDate together with that date.
					Date dFecActual = CenOpeComunHelper.getSystemDate(header);
					if (dFecHorIni.before(dFecActual)) {
						dFecHorIni = CenOpeRelaHelper.convertDate(header,dFecHorIni, dFecActual);
					}
				}
			}
		} finally {
			if (rset != null)
				rset.close();
			if (querySystem != null)
				querySystem.closeStatements();
		}
		return dFecHorIni;
	}


	/**
	 * Function to find out what is the maxim/minim shift of a user or a unit
	 * @param header HeaderData object
	 * @param sMethodName Name of the QuerySystem to execute
	 * @param lArg Argument (user or unit)
	 * @return CenopeRelaConfigTurnos
	 */
	public CenopeRelaConfigTurnos getShiftConfig(CenOpeRqHeaderData header, String sMethodName, long lArg, String sNodo) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		// Runs sMethodName with arguments chosen by its name: the single id for the configuration
		// query, or the order three times plus the node for the preceding-shift query; any other
		// name runs with none. It returns a new object, never null, filled from the last row with
		// the id, order, start hour and end hour, and left at its defaults when no row comes back.
		Long LArg = new Long(lArg);
		Date dStart = null;
		Date dFinnish = null;
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		if (sMethodName.compareTo(_QUERY_TURNO) == 0) {
			vecArgs.addElement(LArg.toString());
		} else if (sMethodName.compareTo(_QUERY_PREV_TURNO) == 0) {
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(sNodo);
		}
		vecArgsList.addElement(vecArgs);

		try {
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
						header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0) {
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while(rset.next()) {
					dStart = new Date(rset.getTimestamp("HOR_INI").getTime());
					dFinnish = new Date(rset.getTimestamp("HOR_FIN").getTime());
					configTurno.setIdRelaConfigTurnos(rset.getLong("ID_RELA_CONFIG_TURNOS"));
					configTurno.setNumOrden(rset.getLong("NUM_ORDEN"));
					configTurno.setHorIniExtended(dStart);
					configTurno.setHorFinExtended(dFinnish);
				}
			}
		} finally {
			if (rset != null)
				rset.close();
			if (querySystem != null)
				querySystem.closeStatements();
		}
		return configTurno;
	}

	/**
	 * Checks whether the last opening note of every reference node has the same start date as the given note
	 * @param lIdRelaApuntesET Identifies the shift opening note
	 * @param header HeaderData object
	 * @return boolean
	 */
	public boolean isAllInstalInShift(long lIdRelaApuntesET, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException, InvalidRequest, GcqsQuerySystemException {
		// Reads the given opening note and its managing element, then requires every other
		// reference node's last opening to exist and to start at the same instant. The first node
		// that is missing or differs ends the loop with false, and an empty node list gives true.
		long lIdRelaLastApunte = 0;
		long lIdElemGest = 0;
		long lNode = 0;

		List vListNodeRef = null;
		boolean booAllInShift = true;

		CenopeRelaApuntes pRela = null;
		CenopeRelaApuntes pRelaNode = null;

		pRela = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntesET);
		lIdElemGest = getElemGest(pRela.getCodInstalacion(), header);

		vListNodeRef = CenOpeComunHelper.getNodosRef(lIdElemGest, CenOpeShared.getOpeIdComunModulosTurn(), header.getUser().getId(),
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode(), true, header.getConn());

		for (int i=0; i<vListNodeRef.size() && booAllInShift; i++) {
			lNode = (Long)vListNodeRef.get(i);
			if (lNode != lIdElemGest) {
				lIdRelaLastApunte = findLastShift(header, String.valueOf(lNode));
				if (lIdRelaLastApunte > 0) {
					pRelaNode = CenopeRelaApuntes.read(header.getConn(), lIdRelaLastApunte);
					if (pRelaNode.getFecHorIni().compareTo(pRela.getFecHorIni()) != 0)
						booAllInShift = false;
				} else {
					booAllInShift = false;
				}
			}
		}
		return booAllInShift;
	}

	/**
	 * Checks whether the end time of the shift opened by the given note has already passed
	 * @param lIdRelaApuntesET Identifies the shift opening note
	 * @param header HeaderData object
	 * @return boolean
	 */
	public boolean isTurnoDesfasado(long lIdRelaApuntesET, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException, ParseException {
		// Returns true when the current JVM time is past the end of the shift opened by
		// lIdRelaApuntesET. It returns false otherwise, including when that note has no entry/exit
		// row.
		boolean booIsClosed = true;
		long lIdRelaLastApunte = 0;
		long lIdRelaLastConfTurnosGest = 0;
		long lIdElemGest = 0;
		long lNode = 0;
		long lIdRelaConfig = 0;


		List vList = null;
		List vListNodeRef = null;
		String strHora = null;
		String dateString = null;
		boolean booDesfasado = false;

		java.util.Date dtFecTurno = null;
		java.util.Date dtConfIni = null;

		CenopeRelaEntSalTurno pEntSal = null;
		CenopeRelaConfigTurnos config = null;
		CenopeRelaConfigTurnos turnoGest = null;
		CenopeRelaTiposTurno pTipoTurno = null;
		CenopeRelaApuntes pRela = null;
		CenopeRelaApuntes pRelaNode = null;

		SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy.MM.dd");
		Calendar calIniConf = Calendar.getInstance();
		Calendar calEndConf = Calendar.getInstance();
		Calendar calIni = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		Calendar cTmp = Calendar.getInstance();
		//En primer lugar recuperamos el id sec. de elementos del apunte de apertura de turno
		pRela = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntesET);
		//Recogemos el elemento de gestion
		lIdElemGest = getElemGest(pRela.getCodInstalacion(), header);

		//Obtenemos el fec turno e id rela config turnos correspondientes a los campos fec_hor_apertura_ts e id_rela_ap_apertura de la tabla CENOPE_RELA_ENT_SAL_TURNO
		vList = CenopeRelaEntSalTurno.search (header.getConn(), "ID_RELA_AP_APERTURA = " + lIdRelaApuntesET, "");

		// Only the first entry/exit row whose opening is this note is used; it supplies the shift
		// date and the configuration.
		if (!vList.isEmpty()) {
			pEntSal = (CenopeRelaEntSalTurno)vList.get(0);
			dtFecTurno = pEntSal.getFecTurno();
			lIdRelaConfig = pEntSal.getIdRelaConfigTurnos();

			config = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfig);
			dtConfIni = new java.util.Date (config.getHorIni().getTime());
			java.util.Date dtConfEnd = new java.util.Date(config.getHorFin().getTime());

			// The start and end times of day are placed on the row's shift date with milliseconds
			// cleared, while calIniConf and calEndConf keep the bare configured times on the epoch
			// day for comparison.
			strHora = TimeFormat.format(dtConfIni);
			dtConfIni = TimeFormat.parse(strHora);
			calIniConf.setTimeInMillis(dtConfIni.getTime());
			calIni.setTimeInMillis(dtFecTurno.getTime());
			calIni.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
			calIni.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
			calIni.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());
			calIni.set(Calendar.MILLISECOND, 0);

			strHora = TimeFormat.format(dtConfEnd);
			dtConfEnd = TimeFormat.parse(strHora);
			calEndConf.setTimeInMillis(dtConfEnd.getTime());
			calEnd.setTimeInMillis(dtFecTurno.getTime());
			calEnd.set(Calendar.HOUR_OF_DAY, (new Integer(strHora.substring(0, 2))).intValue());
			calEnd.set(Calendar.MINUTE, (new Integer(strHora.substring(3, 5))).intValue());
			calEnd.set(Calendar.SECOND, (new Integer(strHora.substring(6))).intValue());
			calEnd.set(Calendar.MILLISECOND, 0);

			// An end time of day earlier than the start marks a shift that crosses midnight, so
			// its end moves to the next day: a 22:00 to 06:00 shift on day D ends at 06:00 on day
			// D+1.
			if (calEndConf.before(calIniConf)) {
				calEnd.add(Calendar.DATE, 1);
			}

			// The comparison uses the JVM clock and the JVM default time zone, with no conversion
			// to the user's time zone.
			if (new java.util.Date().getTime() > calEnd.getTimeInMillis()) {
				booDesfasado = true;
			}
		}

		return booDesfasado;
	}

}

package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;

public class CenOpeRelaHelper {

	/**
	 * Closes the shift whose open entry is lIdRelaApuntesOpen. Each reference node other than
	 * lIdElemGest gets a hidden "ST" entry, then lIdElemGest gets a visible one. Returns the id of
	 * that last entry, or 0 when lIdRelaApuntesOpen is 0, in which case nothing is written.
	 */
	public long closeShifts(CenOpeRqHeaderData header, long lIdRelaApuntesOpen, long lIdElemGest, String sDesApunteSal) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, java.text.ParseException, BusinessRuleException, InvalidRequest {
		long lIdRelaApuntesClose = 0;
		long lIdRelaConfigTurnos = 0;
		long lIdRelaApuntesLastOpen = 0;
		long lIdInstal = 0;
		String sWhere = "";
		String sDesTurno = "";
		java.lang.Long LIdRelaConfigTurnos = null;
		java.util.List listNodosRef = null;
		java.util.List vecRelaUsuarioTurno = new java.util.Vector();
		java.util.List vecShiftDetails = new java.util.Vector();
		java.util.Vector vecShift = new java.util.Vector();
		CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
		java.sql.Date dFecHorIni = null;
		java.sql.Date dFecHorReg = null;
		// Read once so every entry inserted by this call carries the same registration time.
		dFecHorReg = CenOpeComunHelper.getSystemDate(header);
		if (lIdRelaApuntesOpen != 0) {
			// This one object is reused for every insert. Each pass sets all of its fields again
			// before inserting, so no value leaks from one node to the next.
			CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
			CenopeRelaConfigTurnos configTurnos = new CenopeRelaConfigTurnos();
			listNodosRef = CenOpeComunHelper.getNodosRef(lIdElemGest, CenOpeShared.getOpeIdComunModulosTurn(), header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), true, header.getConn() );
			for (int i = 0; i < listNodosRef.size(); i++) {
				lIdInstal = ((Long)listNodosRef.get(i)).longValue();
				if (lIdInstal != lIdElemGest) {
					// Each reference node is closed against its own last shift, not against
					// lIdRelaApuntesOpen.
					lIdRelaApuntesLastOpen = findLastShift(header, String.valueOf(lIdInstal));
					sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesLastOpen;
					vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
					if (vecRelaUsuarioTurno.size() > 0) {
						relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.get(0);
					}
					else {
						// Code -100 is used for every business failure here. Entries already
						// inserted for earlier nodes are not undone by this method.
						throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle() ).getString("EmployeeNotFound"),-100);
					}
					lIdRelaConfigTurnos = relaUsuarioTurnoDB.getIdRelaConfigTurnos();
					if (lIdRelaConfigTurnos > 0) {
						CenopeRelaConfigTurnos turnos = configTurnos;
						configTurnos = CenopeRelaConfigTurnos.read(header.getConn(),lIdRelaConfigTurnos);
					}
					else {
						Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Turno")};
						throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound",errores),-100);
					}
					sDesTurno = configTurnos.getDesTurno();
					if (sDesTurno != null || sDesTurno.compareTo("") != 0) {
						dFecHorIni = getShiftDate(header, lIdRelaApuntesLastOpen, lIdRelaConfigTurnos, String.valueOf(lIdInstal), false);
						// getShiftDate yields a date in the user's time zone, and this converts it
						// to server time before it is stored.
						dFecHorIni = new java.sql.Date(CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.getUser().getId() ).getTime());
					}
					else {
						Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Turno")};
						throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound",errores),-100);
					}
					relaApuntes.setFecHorApunteExtended(dFecHorReg);
					relaApuntes.setFecHorIniExtended(dFecHorIni);
					relaApuntes.setCodInstalacion(String.valueOf(lIdInstal));
					relaApuntes.setCodUsuario(relaUsuarioTurnoDB.getCodUsuRespSalida());
					relaApuntes.setDesApunte(sDesApunteSal + " " + sDesTurno);
					relaApuntes.setCodTipoApunte("ST");
					relaApuntes.setIdRelaEstados(9);
					// Links every closing entry back to the open entry that was passed in,
					// including those for other nodes.
					relaApuntes.setIdApunteAux(lIdRelaApuntesOpen);
					relaApuntes.setIndRelevante(false);
					relaApuntes.setIndIncidencia(false);
					relaApuntes.setIndCorregido(false);
					// Only the entry for lIdElemGest is visible; the entries for other nodes stay
					// hidden.
					relaApuntes.setIndVisible(false);
					lIdRelaApuntesClose = insertRelaApuntes(header, relaApuntes);
					LIdRelaConfigTurnos = new Long(lIdRelaConfigTurnos);
				}
			}
			sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOpen;
			vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
			if (vecRelaUsuarioTurno.size() > 0) {
				relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.get(0);
			}
			else {
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle() ).getString("EmployeeNotFound"),-100);
			}
			lIdRelaConfigTurnos = relaUsuarioTurnoDB.getIdRelaConfigTurnos();
			if (lIdRelaConfigTurnos > 0) {
				CenopeRelaConfigTurnos turnos = configTurnos;
				configTurnos = CenopeRelaConfigTurnos.read(header.getConn(),lIdRelaConfigTurnos);
			}
			else {
				Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Turno")};
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound",errores),-100);
			}
			sDesTurno = configTurnos.getDesTurno();
			if (sDesTurno != null || sDesTurno.compareTo("") != 0) {
				dFecHorIni = getShiftDate(header, lIdRelaApuntesOpen, lIdRelaConfigTurnos, String.valueOf(lIdElemGest), false);
				dFecHorIni = new java.sql.Date(CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.getUser().getId() ).getTime());
			}
			else {
				Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Turno")};
				throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound",errores),-100);
			}
			relaApuntes.setFecHorApunteExtended(dFecHorReg);
			relaApuntes.setFecHorIniExtended(dFecHorIni);
			relaApuntes.setCodInstalacion(String.valueOf(lIdElemGest));
			relaApuntes.setCodUsuario(relaUsuarioTurnoDB.getCodUsuRespSalida());
			relaApuntes.setDesApunte(sDesApunteSal + " " + sDesTurno);
			relaApuntes.setCodTipoApunte("ST");
			relaApuntes.setIdRelaEstados(9);
			relaApuntes.setIdApunteAux(lIdRelaApuntesOpen);
			relaApuntes.setIndRelevante(false);
			relaApuntes.setIndIncidencia(false);
			relaApuntes.setIndCorregido(false);
			relaApuntes.setIndVisible(true);
			lIdRelaApuntesClose = insertRelaApuntes(header, relaApuntes);
			LIdRelaConfigTurnos = new Long(lIdRelaConfigTurnos);
			// The order is user code, config id, start time. sendShiftComments receives a vector
			// holding this single three-item entry.
			vecShiftDetails.add(relaApuntes.getCodUsuario());
			vecShiftDetails.add(LIdRelaConfigTurnos);
			vecShiftDetails.add(relaApuntes.getFecHorIni());
			vecShift.addElement(vecShiftDetails);
			CenOpeCotaHelper.sendShiftComments(header, vecShift, false);
		}
		return lIdRelaApuntesClose;
	}

	/**
	 * Signs out everyone still inside the shift lIdRelaApuntesAct, stamping the same exit time and
	 * responsible user on each. Returns two parallel vectors: user codes at index 0 and occupation
	 * codes at index 1, matched by position. Both are empty when nobody is inside.
	 */
	public java.util.Vector signOutEmployees (CenOpeRqHeaderData header, long lIdRelaApuntesAct, String sCodUsuRespSalida) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException	{
		int intCount = 0;
		int intSize = 0;
		String sDesTurno = "";
		String sWhere = "";
		java.lang.Long lIdRelaConfigTurnos = null;
		java.sql.Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);
		java.util.Vector vecRelaUsuarioTurno = new java.util.Vector();
		java.util.Vector vecNewShift = new java.util.Vector();
		java.util.Vector vecNewWorkers = new java.util.Vector();
		java.util.Vector vecNewOcupaciones = new java.util.Vector();
		// Only rows with IND_DENTRO_TURNO=1, so people who have already left keep their original
		// exit data.
		sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesAct + " AND IND_DENTRO_TURNO=" + 1;
		vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
		intSize = vecRelaUsuarioTurno.size();
		for (intCount = 0; intCount < intSize; intCount++) {
			CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
			relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno) vecRelaUsuarioTurno.elementAt(intCount);
			CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
			relaUsuarioTurno.setIdRelaUsuarioTurno(relaUsuarioTurnoDB.getIdRelaUsuarioTurno());
			// The lock value read here is passed back to the update, so a row changed since this
			// search is detected by update().
			relaUsuarioTurno.setOptimistLock(relaUsuarioTurnoDB.getOptimistLock());
			relaUsuarioTurno.setCodOcupacion(relaUsuarioTurnoDB.getCodOcupacion());
			relaUsuarioTurno.setCodUsuRespSalida(sCodUsuRespSalida);
			relaUsuarioTurno.setIndDentroTurno(false);
			relaUsuarioTurno.setFecHorSalidaExtended(dFecHorReg);
			relaUsuarioTurno.setFecTurno(relaUsuarioTurnoDB.getFecTurno());
			updateRelaUsuarioTurno(header, relaUsuarioTurno);
			vecNewWorkers.addElement(relaUsuarioTurnoDB.getCodUsuario());
			vecNewOcupaciones.addElement(relaUsuarioTurnoDB.getCodOcupacion());
		}
		vecNewShift.addElement(vecNewWorkers);
		vecNewShift.addElement(vecNewOcupaciones);
		return vecNewShift;
	}

	/**
	 * sWhere is used as given as the filter, with an empty sort, so result order is whatever the
	 * search returns. Returns a new Vector, which is empty when nothing matches.
	 */
	public java.util.Vector findRelaUsuarioTurno (CenOpeRqHeaderData header, String sWhere)	throws SQLException	{
		boolean booRet = false;
		int intCount = 0;
		int intSize = 0;
		String sSort = null;
		java.util.Vector vecResults = new java.util.Vector();
		java.util.Vector vecRelaUsuarioTurno = new java.util.Vector();
		CenopeRelaUsuarioTurno relaUsuarioTurnoReg = new CenopeRelaUsuarioTurno();
		sSort = "";
		vecResults = CenopeRelaUsuarioTurno.search(header.getConn(), sWhere, sSort);
		intSize = vecResults.size();
		for (intCount = 0; intCount < intSize; intCount++)	{
			relaUsuarioTurnoReg = new CenopeRelaUsuarioTurno();
			relaUsuarioTurnoReg = (CenopeRelaUsuarioTurno) vecResults.elementAt(intCount);
			vecRelaUsuarioTurno.addElement(relaUsuarioTurnoReg);
		}
		return vecRelaUsuarioTurno;
	}

	/**
	 * Writes only exit time, exit user, in-shift flag and shift date, plus audit user and time
	 * taken from the request. Returns the result of update().
	 */
	public boolean updateRelaUsuarioTurno (CenOpeRqHeaderData header, CenOpeRelaUsuarioTurnoData relaUsuarioTurno)	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException	{
		boolean booRet = false;
		CenopeRelaUsuarioTurno relaUsuarioTurnoDb = new CenopeRelaUsuarioTurno();
		relaUsuarioTurnoDb.setCodUsuarioAct(new String("") + header.getUser().getId());
		relaUsuarioTurnoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		relaUsuarioTurnoDb.setIdRelaUsuarioTurno(relaUsuarioTurno.getIdRelaUsuarioTurno());
		relaUsuarioTurnoDb.setOptimistLock(relaUsuarioTurno.getOptimistLock());
		relaUsuarioTurnoDb.setFecHorSalidaExtended(relaUsuarioTurno.getFecHorSalida());
		relaUsuarioTurnoDb.setCodUsuRespSalida(relaUsuarioTurno.getCodUsuRespSalida());
		relaUsuarioTurnoDb.setIndDentroTurno(relaUsuarioTurno.getIndDentroTurno());
		relaUsuarioTurnoDb.setFecTurno(relaUsuarioTurno.getFecTurno());
		booRet = relaUsuarioTurnoDb.update(header.getConn());
		return booRet;
	}

	/**
	 * The argument list depends on sMethodName. CONFIG_TURNO takes one argument, lArg. PREV_TURNO
	 * takes four: lArg three times, then sNodo. Any other name runs with no arguments.
	 */
	public CenopeRelaConfigTurnos getShiftConfig(CenOpeRqHeaderData header, String sMethodName, long lArg, String sNodo)	throws SQLException, GcqsQuerySystemException, BusinessRuleException{
		java.lang.Long LArg = new java.lang.Long(lArg);
		java.sql.Date dStart = null, dFinnish= null;
		java.sql.ResultSet rset = null;
		isf.domain.gcqs.GcqsQuerySystem querySystem = null;
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		java.util.Vector vecResults = new java.util.Vector();
		java.util.Vector vecArgsList = new java.util.Vector();
		java.util.Vector vecArgs = new java.util.Vector();
		java.util.Vector vecAux = new java.util.Vector();
		if (sMethodName.compareTo("CENOPE_MET_RELA_CONFIG_TURNO") == 0) {
			vecArgs.addElement(LArg.toString());
		}
		else if (sMethodName.compareTo("CENOPE_MET_RELA_PREV_TURNO") == 0) {
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(sNodo);
		}
		vecArgsList.addElement(vecArgs);
		try {
			querySystem = new isf.domain.gcqs.GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			// Only the first result is read, and its element 1 holds the ResultSet.
			if (vecResults.size() > 0) {
				vecAux = (java.util.Vector)vecResults.elementAt(0);
				rset = (java.sql.ResultSet)vecAux.elementAt(1);
				// When several rows match, the last one overwrites the earlier ones. When none
				// match, an empty config is returned.
				while(rset.next()) {
					// The full timestamp is kept in milliseconds, so the time of day survives even
					// though the type is java.sql.Date.
					dStart = new java.sql.Date(rset.getTimestamp("HOR_INI").getTime());
					dFinnish = new java.sql.Date(rset.getTimestamp ("HOR_FIN").getTime());
					configTurno.setIdRelaConfigTurnos(rset.getLong("ID_RELA_CONFIG_TURNOS"));
					configTurno.setNumOrden(rset.getLong("NUM_ORDEN"));
					configTurno.setHorIniExtended(dStart);
					configTurno.setHorFinExtended(dFinnish);
				}
			}
		}
		finally {
			if (rset != null) {
				rset.close();
			}
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		return configTurno;
	}

	/**
	 * Only CALENDARIO_PREV_TURNO builds arguments: the shift date, then lArg three times, then
	 * sNodo. Any other name runs with no arguments. The row handling matches getShiftConfig.
	 */
	public CenopeRelaConfigTurnos getCalendShiftConfig(CenOpeRqHeaderData header, String sMethodName, long lArg, String sNodo, long lIdRelaApuntesLast, long lIdRelaConfigTurnos, long lCambioTipoTurno) throws SQLException, GcqsQuerySystemException, BusinessRuleException, java.text.ParseException {
		java.lang.Long LArg = new java.lang.Long(lArg);
		java.sql.Date dStart = null, dFinnish = null;
		java.sql.ResultSet rset = null;
		isf.domain.gcqs.GcqsQuerySystem querySystem = null;
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		java.sql.Date dFecha = null;
		java.util.Vector vecResults = new java.util.Vector();
		java.util.Vector vecArgsList = new java.util.Vector();
		java.util.Vector vecArgs = new java.util.Vector();
		java.util.Vector vecAux = new java.util.Vector();
		if (sMethodName.compareTo("CENOPE_MET_RELA_CALENDARIO_PREV_TURNO") == 0) {
			dFecha = getShiftDate(header, lIdRelaApuntesLast, lIdRelaConfigTurnos, sNodo, true);
			// When the shift type changes, the date is moved by -1 in the third field of moveDate
			// before it is passed.
			if (lCambioTipoTurno == 1) {
				dFecha = new java.sql.Date(CenBdiDateFunctionsHelper.moveDate(dFecha, 0, 0, -1, 0, 0, 0).getTime());
				// java.sql.Date.toString gives the yyyy-mm-dd form, and that string is what
				// reaches the query.
				vecArgs.addElement(dFecha.toString());
			}
			else {
				vecArgs.addElement(dFecha.toString());
			}
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(LArg.toString());
			vecArgs.addElement(sNodo);
		}
		vecArgsList.addElement(vecArgs);
		try {
			querySystem = new isf.domain.gcqs.GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			if (vecResults.size() > 0) {
				vecAux = (java.util.Vector)vecResults.elementAt(0);
				rset = (java.sql.ResultSet)vecAux.elementAt(1);
				while(rset.next()) {
					dStart = new java.sql.Date(rset.getTimestamp("HOR_INI").getTime());
					dFinnish = new java.sql.Date(rset.getTimestamp ("HOR_FIN").getTime());
					configTurno.setIdRelaConfigTurnos(rset.getLong("ID_RELA_CONFIG_TURNOS"));
					configTurno.setNumOrden(rset.getLong("NUM_ORDEN"));
					configTurno.setHorIniExtended(dStart);
					configTurno.setHorFinExtended(dFinnish);
				}
			}
		}
		finally {
			if (rset != null) {
				rset.close();
			}
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}
		return configTurno;
	}

}

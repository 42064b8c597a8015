/*
 * Opens work shifts for one or more installations inside a single database transaction and
 * registers the listed workers in them. execute prepares the locale bundle and a pooled connection
 * with auto-commit off, delegates to openShift, turns every failure into a BusinessRuleException
 * with a bundle message, and in its finally block rolls back uncommitted work and returns the
 * connection. openShift walks each shift list in the request: it locks the installation, checks
 * the configured preconditions, optionally processes intermediate shifts, and then either inserts
 * a new opening entry (mirrored on the managing element) or reuses the still-open last shift. It
 * then inserts one worker row per listed user, sends notifications, commits once after all lists,
 * and in its own finally block releases the installation locks.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBlockObjectBD;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeRelaShiftsHelper;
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
import com.cydenex.ocen.operacion.servlets.CenOpeRelaIdResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaOpenShiftRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaShiftOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaIdResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaOpenShiftRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaShiftOutResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds no per-request state in fields: the only fields are the final bundle base name and the
 * shared log, so each call works entirely on local variables and the connection it obtains.
 */
public class CenOpeRelaOpenShift implements isf.servlets.Service {
  /**
   * Base name passed to ResourceBundle.getBundle; the catch blocks cast the loaded bundle to
   * CenOpeResourceBundle, so this base name must resolve to that class.
   */
  private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  private final Log logInstance = Log.getInstance();

  /**
   * Returns the result built by openShift, with the request's user and method copied onto it.
   * Every checked failure is rethrown as a BusinessRuleException with code -100 and a localized
   * message, except a BusinessRuleException from openShift, which keeps its own code and message.
   */
  public Result execute(Request request) throws BusinessRuleException {
    Result rs = null;
    Language language = null;
    Country country = null;
    Method method = null;
    String methodName = null;
    ResourceBundle errorBundle = null;
    Timestamp tsActual = null;
    String dataBase = null;
    Pool dbPool = null;
    Connection conn = null;
    try {
      // Placeholder only; it is replaced by the result of openShift when the call succeeds.
      rs = new ResultDOMImpl();
	  language = request.getLanguage();
      country = request.getCountry();
      method = request.getMethod();
      methodName = method.getMethodName();
      // The bundle is built from the request's language and country codes and is also used by
      // every catch block below to build the localized error text.
      errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
      // The profile name chosen here is reused in the finally block to return the connection to
      // the same pool entry.
      dataBase = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
      dbPool = Pool.getInstance();
	  conn = dbPool.getConnection(dataBase, this.getClass().getName());
      // With auto-commit off, every insert made by openShift belongs to one transaction that only
      // openShift's conn.commit() makes permanent.
      conn.setAutoCommit(false);
      tsActual = new Timestamp(System.currentTimeMillis());
      logInstance.info("[" + tsActual.toString() + "]: Entra CenOpeRela, metodo [" + methodName + "][" + request.getIPAddress() + "][" + request.getUser() + "]");
      rs = openShift(request, conn, errorBundle);
      rs.setUser(request.getUser());
      rs.setMethod(method); 
    } catch (MissingMandatoryFieldException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "MissingMandatoryFieldInRequestXML", ((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"));
    } catch (InvalidValueFormatException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidRequestXMLFormat", ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"));
    } catch (InvalidRequest e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        // InvalidRequest and InvalidResult share the InvalidXMLFormat message; the argument 0 or 1
        // tells the two cases apart in the text.
        Object[] errores = {(new Integer(0))};
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores));
    } catch (InvalidResult e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        Object[] errores = {(new Integer(1))};
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores));
      } catch (SQLException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        // The exception text is passed as a message argument so the database error shows up in the
        // localized message.
        Object[] errores = {e.toString()};
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores));
      } catch (GcqsQuerySystemException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        Object[] errores = {e.toString()};
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores));
      } catch (GcgcCorruptedRegisterException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified", ((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"));
      } catch (ParseException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        Object[] errores = {e.toString()};
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "GenericError", ((CenOpeResourceBundle)errorBundle).getString("GenericError", errores));
      } catch (BusinessRuleException e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        // Rethrown unchanged so codes set inside openShift (100 or -100) reach the caller as they
        // were thrown.
        throw e;
      } catch (Exception e) {
        logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
        // Catch-all for unchecked errors such as a non-numeric installation code, reported as
        // GenericError with the exception text.
        Object[] errores = {e.toString()};
        throw Exception_helper.convertToCenBusinessRuleException(e, -100, "GenericError", ((CenOpeResourceBundle)errorBundle).getString("GenericError", errores));
      } finally {
	    // Anything not committed by openShift is discarded
	    if (conn != null) {
	      try {
		    // After a successful commit nothing is pending, so this only undoes work left behind
		    // by an exception; a failure here is just logged so it does not hide the original
		    // error or the result.
		    conn.rollback();
		  } catch (SQLException e) {
           logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
		  }
	    }
		if (conn != null && dataBase != null) {
	      // Freed under the same profile and class name that were used when the connection was
	      // obtained.
	      dbPool.freeConnection(dataBase, this.getClass().getName(), conn);
        }
		conn = null;
        tsActual = new Timestamp(System.currentTimeMillis());
	    logInstance.info("[" + tsActual.toString() + "]: Sale CenOpeRela, metodo [" + methodName + "]");
      }
    return rs;
  }
  
    /**
     * Requires rq to be a CenOpeRelaOpenShiftRequestDOMImpl (it is cast) and conn to have
     * auto-commit off. Returns a shift-out result whose only content is the start date of the last
     * processed shift list.
     */
    public ResultDOMImpl openShift(Request rq, Connection conn, ResourceBundle errorBundle) throws InvalidResult, InvalidValueFormatException, BusinessRuleException, MissingMandatoryFieldException, InvalidRequest, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, ParseException {
	    boolean booBlocked = false;
		// Never changed here, so notifications below are always sent with false.
		boolean booClose = false;
		// Becomes true once intermediate shifts have been handled and stays true for later lists.
		boolean booIntermedios = false;
		int intSize = 0;
		int intCount = 0;
		// The entry IDs below track the installation's last shift, the new or reused opening
		// entry, its closing entry and the opening entry on the managing element; 0 means none
		// found.
		long lIdRelaApuntesLast = 0;
		long lIdRelaApuntesOpen = 0;
		long lIdRelaApuntesClose = 0;
		long lIdRelaApuntesOpenGest = 0;
		long lShiftSeq = 0;
		long lIdTipoTurno = 0;
		long lCambioTipoTurno = 0;
		long lIdElemGest = 0;
		long lCodInstal = 0;
		java.util.Calendar cCal = null;
		Long idRelaConfigTurnos = null;
		String sTmp = null;
		String sNodo = "";
		String strDesApunte = "";
		String strDesApunteSal = "";
		String strDesApunteEnt = "";
		String strDesTurno = "";
		List vList = null;
		// Collects one [user, config shift ID, shift date] vector per inserted worker row; it is
		// flushed and reset after each list.
		Vector vecNewShiftWorkers = new Vector();
		Vector vecShiftWorker = new Vector();
	    List vecPrevShift = new Vector();
	    List vecPrevWorkers = new Vector();
	    List vecPrevOcupaciones = new Vector();
		java.sql.Date dFecHorIni = null;
	    java.sql.Date dFecHorReg = null;
	    // Holds the shift start before time-zone conversion when a new shift is opened; otherwise
	    // it keeps its earlier value, starting with the time openShift began.
	    java.util.Date dFecTurno = new java.util.Date();
	    CenopeRelaEntSalTurno pEntSal = null;
	    CenOpeRelaApuntesData relaApuntes = null;
	    CenOpeRelaApuntesData relaApuntesGest = null;
		CenOpeRelaUsuarioTurnoData relaUsuarioTurno = null;
		CenopeRelaConfigTurnos turno = null;
		CenopeRelaConfigTurnos turnoGest = null;
		CenopeRelaTiposTurno pTipoTurno = null;
		CenopeRelaConfTurnos pConf = null;
		ICenOpeRelaOpenShiftRequest.ShiftListTurnos.ShiftList.ShiftReg insertShiftReg = null;
		CenOpeRqHeaderData header = null;
		CenRqHeaderData headerBdi = null;
		CenOpeRelaOpenShiftRequestDOMImpl insertShiftRq = null;
		try {
			// The header bundles the request, connection, bundle and log; every helper call below
			// reads the connection and the user from it.
			header = new CenOpeRqHeaderData(rq, conn, errorBundle, logInstance);
		    headerBdi = CenOpeRelaHelper.getHeaderBdi(header);
			CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
			CenOpeRelaShiftsHelper relaShiftsHelp = new CenOpeRelaShiftsHelper();
			// Registration time used for worker entries when an open shift is reused; it is moved
			// one second later when a new shift is opened.
			dFecHorReg = CenOpeComunHelper.getSystemDate(header);
			// Looks up the dictionary translations of two base texts for the user's language into
			// strDesApunteSal and strDesApunteEnt; with no matching row the text stays empty.
			vList = CenbdtDiccionario.search(header.getConn(), "TEXTO_BASE = 'Fine del Turno' AND LOCALE = '" + header.getLanguage().getLanguageCode().toUpperCase() + "'", "");
			if (!vList.isEmpty()) {
				strDesApunteSal = ((CenbdtDiccionario)vList.get(0)).getTextoTrad();
			}
			vList = CenbdtDiccionario.search(header.getConn(), "TEXTO_BASE = 'Entrata del Turno' AND LOCALE = '" + header.getLanguage().getLanguageCode().toUpperCase() + "'", "");
			if (!vList.isEmpty()) {
				strDesApunteEnt = ((CenbdtDiccionario)vList.get(0)).getTextoTrad();
			}
			ResultDOMImpl rs = new ResultDOMImpl();
			insertShiftRq = (CenOpeRelaOpenShiftRequestDOMImpl)rq;
			// A missing field raises MissingMandatoryFieldException, which execute maps to its own
			// message.
			insertShiftRq.validateMandatoryFields();
			int intTurnosSize = insertShiftRq.getShiftListTurnos().getShiftListCount();
		    // Each shift list is handled for the installation named in its first registration;
		    // lists with no registrations are skipped.
		    for (int iTurno = 0; iTurno < intTurnosSize; iTurno++) {
			  ICenOpeRelaOpenShiftRequest.ShiftListTurnos.ShiftList insertShiftList = insertShiftRq.getShiftListTurnos().getShiftList(iTurno);
			  intSize = insertShiftList.getShiftRegCount();
			  if (intSize > 0) {
			    insertShiftReg = new ICenOpeRelaOpenShiftRequest.ShiftListTurnos.ShiftList.ShiftReg();
			    insertShiftReg = insertShiftList.getShiftReg(0);
				sNodo = insertShiftReg.getCodInstalacion();
			    // The installation code must parse as a long, otherwise a NumberFormatException
			    // ends the request through the generic handler.
			    lCodInstal = new Long(insertShiftReg.getCodInstalacion()).longValue();
				// Locks the installation; the flag returned by the latest call decides whether the
				// finally block releases the locks for every list.
				booBlocked = relaShiftsHelp.blockInstal(sNodo, header);
				pConf = relaShiftsHelp.getConfTurnos(sNodo, header);
				lIdElemGest = relaShiftsHelp.getElemGest(sNodo, header);
			    long lIdElemConf = relaShiftsHelp.getElemConf(sNodo, pConf, header);
				// Runs only for the first list, where booIntermedios is still false, and only when
				// the configuration has ValHijosEntrada set and true; the request is then rejected
				// with code 100 unless the previous shift is closed.
				if (pConf != null && !pConf.isNullValHijosEntrada() && pConf.getValHijosEntrada() && !booIntermedios && iTurno == 0 && !relaShiftsHelp.isClosedPreviousShift(insertShiftReg.getCodInstalacion(), insertShiftReg.getIdRelaConfigTurnos(), lIdElemGest, lIdElemConf, header)) {
			      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantOpenSelectedShiftPreviousClosed"), 100);
			    }
				// Intermediate shifts are processed when the request's CerrarIntermedios flag is
				// present and true, for the first list or for an installation that is itself the
				// managing element.
				if ((lCodInstal == lIdElemGest || iTurno == 0) && (insertShiftRq.getShiftListTurnos().existsCerrarIntermedios() && insertShiftRq.getShiftListTurnos().getCerrarIntermedios())) {
				  booIntermedios = true;
				  // If the managing and configuration elements differ, this happens only when the
				  // configuration asks for ValHijosEntrada; if they are the same it always
				  // happens, using the managing element.
				  if (lIdElemGest != lIdElemConf && !pConf.isNullValHijosEntrada() && pConf.getValHijosEntrada()) {
			        relaShiftsHelp.OpenCloseIntermediateShifts(header, insertShiftReg, lIdElemConf, strDesApunteEnt, strDesApunteSal);
				  } else if (lIdElemGest == lIdElemConf) {
				    relaShiftsHelp.OpenCloseIntermediateShifts(header, insertShiftReg, lIdElemGest, strDesApunteEnt, strDesApunteSal);
				  }
			    }
				relaApuntes = new CenOpeRelaApuntesData(insertShiftReg, strDesApunteEnt, header);
				// Second entry built from the same registration but moved to the managing element;
				// it is inserted only if that element has no matching opening entry yet.
				relaApuntesGest = new CenOpeRelaApuntesData(insertShiftReg, strDesApunteEnt, header);
				relaApuntesGest.setCodInstalacion(String.valueOf(lIdElemGest));
				lIdRelaApuntesLast = relaShiftsHelp.findLastShift(header, insertShiftReg.getCodInstalacion());
				turno = CenopeRelaConfigTurnos.read(header.getConn(), insertShiftReg.getIdRelaConfigTurnos());
				pTipoTurno = CenopeRelaTiposTurno.read(header.getConn(), turno.getIdTipoTurno());
				// Equivalent shift type and shift on the managing element
				lIdRelaApuntesOpenGest = 0;
				lCambioTipoTurno = 0;
				// Finds the managing element's shift type with the same description, then its
				// configured shift with the same order number; single quotes are doubled to keep
				// the SQL literal valid.
				vList = CenopeRelaTiposTurno.search(header.getConn(), "DES_TIPO_TURNO = '" + pTipoTurno.getDesTipoTurno().replace("'", "''") + "' AND COD_NODO_ASOCIADO = " + lIdElemGest, "");
				if (!vList.isEmpty()) {
					pTipoTurno = (CenopeRelaTiposTurno)vList.get(0);
					vList = CenopeRelaConfigTurnos.search(header.getConn(), "ID_TIPO_TURNO = " + pTipoTurno.getIdTipoTurno() + " AND NUM_ORDEN = " + turno.getNumOrden(), "");
					if (!vList.isEmpty()) {
						turnoGest = (CenopeRelaConfigTurnos)vList.get(0);
					}
				}
				lIdTipoTurno = relaShiftsHelp.getLastShiftType(new Long(insertShiftReg.getCodInstalacion()), header);
				// Marks a type change only when a previous type exists; for example, last type 7
				// and requested type 9 give 1, while last type 0 gives 0.
				if (lIdTipoTurno != 0 && lIdTipoTurno != turno.getIdTipoTurno()) {
                  lCambioTipoTurno = 1;
				}
				// A result of 1 opens a new shift, 0 joins the still-open last shift, and any
				// other value rejects the request.
				lShiftSeq = relaShiftsHelp.checkShiftSeqCalend(header, lIdRelaApuntesLast, turno.getIdRelaConfigTurnos(), insertShiftReg.getCodInstalacion(), lCambioTipoTurno);
				if (lShiftSeq == 1L) {
					lIdRelaApuntesClose = relaHelp.findCloseShift(header, lIdRelaApuntesLast);
		            // A new shift may follow only a closed one: if a last shift exists (ID > 0)
		            // without a closing entry, the request fails with code -100.
		            if (lIdRelaApuntesClose == 0L && lIdRelaApuntesLast > 0L) {
			          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantOpenNewShiftUnif"), -100);
				    }
					// The new opening entry is stamped 1000 ms after the current system date.
					dFecHorReg = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime() + 1000);
					relaApuntes.setFecHorApunteExtended(dFecHorReg);
                    // dFecTurno keeps the computed start, and only the stored start time is
                    // converted to server time using the user's ID.
                    dFecHorIni = relaShiftsHelp.getShiftDate(header, lIdRelaApuntesLast, turno.getIdRelaConfigTurnos(), sNodo, true);
				    dFecTurno.setTime(dFecHorIni.getTime());
				    dFecHorIni = new java.sql.Date(com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.getUser().getId()).getTime());
				    relaApuntes.setFecHorIniExtended(dFecHorIni);
				    strDesTurno = turno.getDesTurno();
                    // For example, entry text E, occupation X and shift Night give "E: 'X' Night"
                    // with the occupation feature on, and "E: Night" with it off.
                    if (CenOpeShared.getActivarGestionTurnosOcupacionLibReg()) {
                      strDesApunte = strDesApunteEnt + ": '" + relaHelp.getDesOcupacion(header, insertShiftReg.getCodOcupacion()) + "' " + strDesTurno;
				    } else {
                      strDesApunte = strDesApunteEnt + ": " + strDesTurno;
				    }
				    // Long descriptions are cut below 3900 characters before they are stored.
				    if (strDesApunte.length()>=3900) {
					  strDesApunte = strDesApunte.substring(1, 3900);
				    }
				    relaApuntes.setDesApunte(strDesApunte);
					// The entry is visible only on the managing element itself; for any other
					// installation the mirrored entry on the managing element carries the visible
					// copy.
					if (lCodInstal == lIdElemGest) {
				      relaApuntes.setIndVisible(true);
					} else {
					  relaApuntes.setIndVisible(false);
					}
				    // The returned ID links the entry/exit row and the worker rows to this opening
				    // entry.
				    lIdRelaApuntesOpen = relaHelp.insertRelaApuntes(header, relaApuntes);
					pEntSal = new CenopeRelaEntSalTurno();
					pEntSal.setCodInstalacion(new Long(relaApuntes.getCodInstalacion()));
				    pEntSal.setFecHorAperturaTs(new Timestamp(relaApuntes.getFecHorIni().getTime()));
					pEntSal.setIdRelaApApertura(lIdRelaApuntesOpen);
					pEntSal.setIdRelaConfigTurnos(turno.getIdRelaConfigTurnos());
				    cCal = java.util.Calendar.getInstance();
				    cCal.setTime(relaApuntes.getFecHorIni());
				    cCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
                    cCal.set(java.util.Calendar.MINUTE, 0);
                    cCal.set(java.util.Calendar.SECOND, 0);
                    cCal.set(java.util.Calendar.MILLISECOND, 0);
               	    pEntSal.setFecTurno(new java.sql.Date(dFecTurno.getTime()));
					pEntSal.setCreateDateTs(new Timestamp(dFecHorReg.getTime()));
					pEntSal.setUpdateDateTs(new Timestamp(dFecHorReg.getTime()));
					pEntSal.setUpdateProgram(this.getClass().getName());
					pEntSal.setUpdateUser(String.valueOf(header.getUser().getId()));
			        // newId must run before insert so the row gets its primary key.
			        pEntSal.newId(header.getConn());
			        pEntSal.insert(header.getConn());
					// Open the shift on the managing element too, unless it is already open there
					if (lCodInstal != lIdElemGest) {
						// The Java pattern dd/MM/yyyy HH:mm:ss has to match the SQL to_date mask
						// so the start times compare equal.
						sTmp = "COD_INSTALACION = " + lIdElemGest + " AND FEC_HOR_INI = to_date('" + CenOpeDateHelper.convertDateToString(new java.sql.Date(relaApuntes.getFecHorIni().getTime()), "dd/MM/yyyy HH:mm:ss") + "', 'dd/MM/yyyy hh24:mi:ss')" + " AND COD_TIPO_APUNTE = '" + "ET" + "'";
						vList = CenopeRelaApuntes.search(header.getConn(), sTmp, "");
						if (vList.isEmpty()) {
						  relaApuntesGest.setFecHorApunteExtended(relaApuntes.getFecHorApunte());
						  relaApuntesGest.setFecHorIniExtended(relaApuntes.getFecHorIni());
					      relaApuntesGest.setDesApunte(relaApuntes.getDesApunte());
						  relaApuntesGest.setIndVisible(true);
						  lIdRelaApuntesOpenGest = relaHelp.insertRelaApuntes(header, relaApuntesGest);
						  // The mirrored entry/exit row uses turnoGest, the matching configured
						  // shift found above for the managing element.
						  relaShiftsHelp.insertEntSal(relaApuntesGest, lIdRelaApuntesOpenGest, turnoGest.getIdRelaConfigTurnos(), dFecHorReg, header);
						} else {
						  // Reusing the existing entry lets workers be attached to the managing
						  // element's shift without creating a duplicate.
						  lIdRelaApuntesOpenGest = ((CenopeRelaApuntes)vList.get(0)).getIdRelaApuntes();
						}
					}
				} else {
					if (lShiftSeq != 0) {
					  CenbdeElementos pElementos = null;
					  // Fetches the installation's functional name for the error text; the request
					  // fails with code 100.
					  pElementos = (CenbdeElementos)CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + lCodInstal, "").get(0);
					  Object[] errores = {pElementos.getNomFuncional()};
				      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantOpenSelectedShift", errores), 100);
		            }
					// The last shift is still open: workers join it
					lIdRelaApuntesOpen = lIdRelaApuntesLast;
				    lIdRelaApuntesClose = relaHelp.findCloseShift(header, lIdRelaApuntesOpen);
				    // A closing entry means the last shift is already finished, so it cannot be
				    // joined.
				    if (lIdRelaApuntesClose != 0) {
				      CenbdeElementos pElementos = null;
					  pElementos = (CenbdeElementos)CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + lCodInstal, "").get(0);
					  Object[] errores = {pElementos.getNomFuncional()};
				      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantOpenSelectedShift", errores), 100);
			        }
					CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
					relaApuntesDb = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntesOpen);
					// The reused shift's start becomes the returned date, and it is used to find
					// the managing element's matching opening entry.
					dFecHorIni = relaApuntesDb.getFecHorIni();
					sTmp = "COD_INSTALACION = " + lIdElemGest + " AND FEC_HOR_INI = to_date('" + CenOpeDateHelper.convertDateToString(new java.sql.Date(relaApuntesDb.getFecHorIni().getTime()), "dd/MM/yyyy HH:mm:ss") + "', 'dd/MM/yyyy hh24:mi:ss')" + " AND COD_TIPO_APUNTE = '" + "ET" + "'";
					vList = CenopeRelaApuntes.search(header.getConn(), sTmp, "");
					if (!vList.isEmpty()) {
					  lIdRelaApuntesOpenGest = ((CenopeRelaApuntes)vList.get(0)).getIdRelaApuntes();
					}
				}
				// Only a two-element vecPrevShift is unpacked into the worker and occupation
				// lists.
				if (vecPrevShift.size() == 2) {
				  vecPrevWorkers = (Vector)vecPrevShift.get(0);
				  vecPrevOcupaciones = (Vector)vecPrevShift.get(1);
		        }
			    // Users and occupations are appended in step, so the same index pairs a worker
			    // with their occupation.
			    for (intCount = 0; intCount < intSize; intCount++) {
					insertShiftReg = new ICenOpeRelaOpenShiftRequest.ShiftListTurnos.ShiftList.ShiftReg();
					insertShiftReg = insertShiftList.getShiftReg(intCount);
				    vecPrevWorkers.add(insertShiftReg.getCodUsuario());
				    vecPrevOcupaciones.add(insertShiftReg.getCodOcupacion());
			    }
				intSize = vecPrevWorkers.size();
				long lIdTmp = 0;
				for (intCount = 0; intCount < intSize; intCount++) {
					relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
					relaUsuarioTurno.setIdRelaApuntes(lIdRelaApuntesOpen);
					// insertShiftReg now holds the list's last registration, so every worker row
					// takes that registration's configured shift.
					relaUsuarioTurno.setIdRelaConfigTurnos(insertShiftReg.getIdRelaConfigTurnos());
					relaUsuarioTurno.setCodUsuario((String)vecPrevWorkers.get(intCount));
					// Entry time is dFecHorReg: the +1 s stamp when a new shift was opened,
					// otherwise the system date read at the start.
					relaUsuarioTurno.setFecHorEntradaExtended(dFecHorReg);
				    relaUsuarioTurno.setFecTurno(new java.sql.Date(dFecTurno.getTime()));
					relaUsuarioTurno.setIndDentroTurno(true);
				    relaUsuarioTurno.setCodOcupacion((String)vecPrevOcupaciones.get(intCount));
				    lIdTmp = relaHelp.insertRelaUsuarioTurno(header, relaUsuarioTurno);
					// Only rows the helper reports as inserted (ID > 0) are queued for
					// notification.
					if (lIdTmp > 0) {
					  idRelaConfigTurnos = new Long(relaUsuarioTurno.getIdRelaConfigTurnos());
				      vecShiftWorker = new Vector();
				      vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
			          vecShiftWorker.addElement(idRelaConfigTurnos);
				      vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());
					  vecNewShiftWorkers.addElement(vecShiftWorker);
					}
			        // When the managing element has an opening entry, the same worker object is
			        // moved to that entry and turnoGest's shift, unless the user already has a row
			        // there marked inside the shift.
			        if (lIdRelaApuntesOpenGest > 0) {
						vList = CenopeRelaUsuarioTurno.search(header.getConn(), "ID_RELA_CONFIG_TURNOS = " + turnoGest.getIdRelaConfigTurnos() + " AND COD_USUARIO = '" + ((String)vecPrevWorkers.get(intCount)).replace("'", "''") + "' AND IND_DENTRO_TURNO = 1", "");
					    if (vList.isEmpty()) {
							relaUsuarioTurno.setIdRelaApuntes(lIdRelaApuntesOpenGest);
							relaUsuarioTurno.setIdRelaConfigTurnos(turnoGest.getIdRelaConfigTurnos());
						    lIdTmp = relaHelp.insertRelaUsuarioTurno(header, relaUsuarioTurno);
					        if (lIdTmp > 0) {
						      idRelaConfigTurnos = new Long(relaUsuarioTurno.getIdRelaConfigTurnos());
				              vecShiftWorker = new Vector();
				              vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
			                  vecShiftWorker.addElement(idRelaConfigTurnos);
				              vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());
					          vecNewShiftWorkers.addElement(vecShiftWorker);
					        }
						}
			        }
			    }
				if (!vecNewShiftWorkers.isEmpty()) {
				  // Notifications are sent once per list and the vector is reset, so workers are
				  // not reported twice.
				  CenOpeCotaHelper.sendShiftComments(header, vecNewShiftWorkers, booClose);
				  vecNewShiftWorkers = new Vector();
				}
			  }
		    }
			// One commit covers all lists; any exception before this point leaves the work for
			// execute's rollback.
			conn.commit();
		    // Only the start date of the last processed list is returned.
		    rs = loadRelaCota(dFecHorIni);
		    return rs;
		} finally {
		  // Release the installation locks taken by blockInstal
		  if (booBlocked && insertShiftRq != null) {
			int intTurnosSize = insertShiftRq.getShiftListTurnos().getShiftListCount();
			for (int i=0; i<intTurnosSize; i++) {
              sNodo = insertShiftRq.getShiftListTurnos().getShiftList(i).getShiftReg(0).getCodInstalacion();
			  // Mode 2 and the key "CenOpeRelaShift" plus installation code release each list's
			  // lock; this runs after the commit or after an exception.
			  CenBlockObjectBD.blockObject(2, "CenOpeRelaShift" + sNodo, 0, headerBdi);
			}
		  }
		}
  }
  
  
  /**
   * Reads the parameter row with the given code and parses its first description as a long;
   * returns 0 when the search gives null, and a non-numeric value throws NumberFormatException.
   */
  private long findCodParam(Connection conn, String strCodigo) throws SQLException {
    long lRes = 0;
	String sWhere = "COD_PARAMETRO = '" + strCodigo  + "'";  
    List vRes = CenopeComunParametros.search(conn, sWhere, "");
    if (vRes != null) {
      CenopeComunParametros comunBD = (CenopeComunParametros)vRes.get(0);
      lRes = Long.parseLong(comunBD.getDesParametro1());
    } 
	return lRes;
  }
 
  
  /**
   * Builds a shift-out result whose global section carries only the given shift date.
   */
  private CenOpeRelaShiftOutResultDOMImpl loadRelaCota(java.sql.Date dFecha) throws InvalidResult, InvalidRequest {
       CenOpeRelaShiftOutResultDOMImpl rs = new CenOpeRelaShiftOutResultDOMImpl();
       ICenOpeRelaShiftOutResult.Global global = new ICenOpeRelaShiftOutResult.Global();
	   global.setFechaTurno(dFecha);
	   rs.setGlobal(global);
       return rs;
  }
  
   /**
    * Each element must be a Long; the IDs are added to the result in vector order.
    */
   private CenOpeRelaIdResultDOMImpl loadRetList(Vector vecListId) throws InvalidResult, InvalidRequest {
	   int intSize = vecListId.size();
	   int intCount = 0;
	   long lId = 0;
	   CenOpeRelaIdResultDOMImpl rs = new CenOpeRelaIdResultDOMImpl();
	   
	   for (intCount = 0; intCount < intSize; intCount++) {
	  	 lId = ((Long)vecListId.elementAt(intCount)).longValue();
         ICenOpeRelaIdResult.CenOpeRelaId id = new ICenOpeRelaIdResult.CenOpeRelaId();
	     id.setId(lId);
		 rs.addCenOpeRelaId(id);
	   }
	   return rs;
   }
 }

package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaShiftRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

public class CenOpeRelaHelper {

    public static final String _ZERO_DATE = "1900-01-01";
    public static final long _TRUE = 1;
    public static final long _FALSE = 0;
    public static final String _FIRST_STATUS = "Alta de comunicaci\u00f3n DG";
    public static final String _AUTO_STATUS_CHG = "Cambio de Estado Automatico";

    //queries
    public static final String _QUERY_TURNO = "CENOPE_MET_RELA_CONFIG_TURNO";
    public static final String _QUERY_PREV_TURNO = "CENOPE_MET_RELA_PREV_TURNO";
    public static final String _QUERY_CALENDARIO_PREV_TURNO = "CENOPE_MET_RELA_CALENDARIO_PREV_TURNO";
    public static final String _QUERY_RELA_CHECK_EV_CONFIGURED = "CENOPE_MET_RELA_CHECK_EV_CONFIGURED";
    public static final String _QUERY_RELA_GET_CORREO = "CENOPE_MET_RELA_GET_CORREO_ESTADO";
    public static final String _QUERY_COTA_SEND_MAIL = "CENOPE_COTA_SEND_MAIL";

    /**
     * Raw offset of the JVM default time zone in milliseconds, taken once at class load; daylight
     * saving is not included.
     */
    public static final long _TZ_DIFF = TimeZone.getDefault().getRawOffset();

    // Parametros de apuntes
    public static final String _OPEN_SHIFT= "ET";
    public static final String _CLOSE_SHIFT= "ST";
    public static final String _ANOMALY = "AN";
    public static final String _COMMUNICATION_SEND = "CE";
    public static final String _COMMUNICATION_REC = "CR";
    public static final String _COMMUNICATION_AVISO = "CA";
    public static final String _ACTIVITY = "AC";
    public static final String _EVENT = "EV";
    public static final String _TASK = "TA";
    public static final String _ALARM = "AL";
    public static final String _INT_OUTAGE = "DI";
    public static final String _GEN_OUTAGE = "DG";
    public static final String _INT_INCIDENCE = "II";
    public static final String _GEN_INCIDENCE = "IG";
    public static final String _INDINST = "INDINST";
    public static final String _PARAMETERS = "PF";
    public static final String _COMPLEXACTION = "SCA";
    public static final String _SUPPLY_INCIDENCE = "SI";
    public static final String _DESCARGOS_RED = "DR";
    public static final String _PERMISOS_TRABAJO = "PT";
    public static final String _DATOS_MAM = "MAM";
  
    // Tipos de estado de pedidos de comunicacion
    public static final long _STATUS_SENT = 1;
    public static final long _STATUS_RECIEVED = 2;
    public static final long _STATUS_EXECUTED = 6;
    public static final long _STATUS_PEND_FIN = 8;
    public static final long _STATUS_FIN = 9;    

    private static final long COD_HYDRA = 1020;
    private static final String DEF_MED = "XMEDX";
    private static final int _MAX_EVACT_ELEMENTS_IN_FOR_LOOP = 100;
    private static final String _QS_EVACT_PARAMETERS_FOR_READINGS_METHOD = "CENOPE_MET_RELA_EVACT_PARAMS_INFO_FOR_READINGS";
    private static final String _QS_EVACT_PARAMETERS_FOR_READINGS_QUERY = "CENOPE_QRY_RELA_EVACT_PARAMS_INFO_FOR_READINGS";

    // Posiciones de los campos en el resultado de la consulta de parametros
    private static final int _POS_EVACT_ID = 1;
    private static final int _POS_REFERENCE_DATE = 2;
    private static final int _POS_PARAM_ORDER = 3;
    private static final int _POS_PARAM_CODE = 4;
    private static final int _POS_PARAM_DESC = 5;
    private static final int _POS_READING_DATE = 6;
    private static final int _POS_UNIT_CODE = 7;
    private static final int _POS_UNIT_DESC = 8;
    private static final int _POS_DESC_FLAG = 9;

    // Claves de mensajes de error
    private static final String CEN_ERR_NO_DATA_FOUND_FOR_OPERATION = "NoDataFoundForOperation";
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
    private static final String CEN_ERR_OPERATING_QSYSTEM = "ErrorWhileOperatingQuerySystem";

    private final Log logInstance = Log.getInstance();

    private static final String _FACT_EVENT_ODC = "Alta Evento ODC";
    public static final String _FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String _OPE_TIPO_ENTIDAD_EVENT = "OPE_EVACT";
    private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    private static final String _TIPO_ALMACENAMIENTO = "BD";
    private static final String _FIELD_ID_DOCUMENTO = "ID_DOCUM =";
    private static final String _TABLE_NAME = "Cenbdt_Documentos";
    private static final String _FIELD_DOCUMENT = "DOC_BYTES";
    private static final String _SEPARATOR_MAIL = ";";
    private static final String _SEPARATOR_QS = ",";
    private static final String _MODE_INSERT = "INSERT";
    private static final String _MODE_CHANGE = "CHANGE";
    private static final String OPE_generation_automatic = "A";

    // Escapa las comillas simples de un valor para usarlo dentro de un literal SQL
    private static String quoteLiteral(String value) {
	// String.valueOf turns a null code into the text "null", so a null installation ends up
	// matching the literal 'null'. Doubling each single quote keeps the value inside its SQL
	// literal, so O'Neil becomes O''Neil.
	return String.valueOf(value).replaceAll("'", "''");
    }

    public long findLastShift(CenOpeRqHeaderData header, String sCodInstalacion) throws SQLException {

	// Se obtiene el idrelaapt del ultimo turno valido(con fec hora ini mayor)

	int intSize = 0;
	long lIdRelaApuntes = 0;
	String sWhere = null;
	String sSort = null;

	Vector vecResults = new Vector();

	CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

	String sCodInstalacionLiteral = quoteLiteral(sCodInstalacion);
	// The subquery picks the latest FEC_HOR_INI among opening entries of this installation, and
	// the outer filter keeps the entries that share that instant.
	sWhere = "COD_TIPO_APUNTE = '" + this._OPEN_SHIFT + "'"
		+ " AND COD_INSTALACION ='" + sCodInstalacionLiteral
		+ "' AND FEC_HOR_INI = (SELECT MAX(FEC_HOR_INI) FROM CENOPE_RELA_APUNTES WHERE "
		+ "COD_TIPO_APUNTE = '" + this._OPEN_SHIFT + "'" + " AND COD_INSTALACION ='" + sCodInstalacionLiteral + "')";

	sSort = "";
	vecResults = relaApuntesDb.search(header.getConn(), sWhere, sSort);
	intSize = vecResults.size();
	// Exactly one row is required. No match, or two openings tied on the same start time, leaves
	// the result at 0.
	if (intSize == 1) {
	    relaApuntesDb = (CenopeRelaApuntes) vecResults.elementAt(0);
	    lIdRelaApuntes = relaApuntesDb.getIdRelaApuntes();
	}

	return lIdRelaApuntes;
    }
    // --------------------------------------------------------------------------------------

    // ------------------------------------------------------------------------------------------
    // Devuelve la fecha a convertir con la hora que tiene y el dia de la fecha de
    // referencia (por defecto la fecha del sistema)
    // ------------------------------------------------------------------------------------------
    public static Date convertDate(CenOpeRqHeaderData header, Date dFecHorConvert) throws SQLException,
	    GcqsQuerySystemException, BusinessRuleException {
	Date dFecHorRef = CenOpeComunHelper.getSystemDate(header);
	return convertDate(header, dFecHorConvert, dFecHorRef);
    }

    /**
     * Keeps the time of day of dFecHorConvert and moves it onto the calendar day of dFecHorRef.
     * For example, 06:30 on any day with a reference in another day gives 06:30 on the reference
     * day. Both calendars use the JVM default time zone.
     */
    public static Date convertDate(CenOpeRqHeaderData header, Date dFecHorConvert, Date dFecHorRef) {
	Calendar cCalendarCurrent = Calendar.getInstance();
	cCalendarCurrent.setTime(dFecHorRef);

	Calendar cCalendarConvert = Calendar.getInstance();
	cCalendarConvert.setTime(dFecHorConvert);

	// Calendar.set(year, month, day) leaves hour, minute, second and millisecond untouched, which
	// is what keeps the original time.
	cCalendarConvert.set(cCalendarCurrent.get(Calendar.YEAR), cCalendarCurrent.get(Calendar.MONTH), cCalendarCurrent
		.get(Calendar.DAY_OF_MONTH));

	return new Date(cCalendarConvert.getTime().getTime());
    }

    // ---------------------------------------------------------------------------------------------
    // Verificar que el turno que se hace es secuencial
    // Esto quiere decir que el turno a dar de alta (lIdRelaConfigTurnosReq) debe
    // ser el siguiente al que se esta dando de alta (lIdRelaApuntesAct).
    // Valores que devuelve
    // 1 -> turno de alta igual a secuencial
    // -1 -> error
    // 0 -> existe solape(el turno requerido es igual al del turno de exp actual)
    public int checkShiftSeq(CenOpeRqHeaderData header, long lIdRelaApuntesAct, long lIdRelaConfigTurnosReq,
	    String sNodo) throws SQLException, GcqsQuerySystemException, BusinessRuleException, ParseException {
	int intRet = 1;
	long lNumOrdPrevDef = 0;
	long lNumOrdAct = 0;
	long lNumOrdReq = 0;

	String sWhere = "";
	String strMethod = _QUERY_PREV_TURNO;
	Vector vecRelaUsuarioTurno = new Vector();
	CenopeRelaUsuarioTurno relaUsuarioTurno = new CenopeRelaUsuarioTurno();

	CenopeRelaConfigTurnos configTurnoAct = new CenopeRelaConfigTurnos();
	CenopeRelaConfigTurnos configTurnoReq = new CenopeRelaConfigTurnos();
	CenopeRelaConfigTurnos configTurnoPrev = new CenopeRelaConfigTurnos();

	// With no current entry (id 0 or negative) no check is made and 1 is returned, so any shift is
	// accepted.
	if (lIdRelaApuntesAct > 0) {
	    // obtener el num_orden del turno actual
	    sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesAct;
	    vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
	    // If the current entry has no user-shift row, lNumOrdAct stays 0.
	    if (vecRelaUsuarioTurno.size() > 0) {
		relaUsuarioTurno = (CenopeRelaUsuarioTurno) vecRelaUsuarioTurno.elementAt(0);
	    configTurnoAct = CenopeRelaConfigTurnos.read(header.getConn(), relaUsuarioTurno.getIdRelaConfigTurnos());
		lNumOrdAct = configTurnoAct.getNumOrden();
	    }
	    // obtener el num_orden del turno requerido
	    configTurnoReq = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurnosReq);
	    lNumOrdReq = configTurnoReq.getNumOrden();
	    // obtener el turno anterior al requerido en la configuracion
	    configTurnoPrev = getShiftConfig(header, strMethod, lNumOrdReq - 1, sNodo);
	    lNumOrdPrevDef = configTurnoPrev.getNumOrden();
	    // comprobar si el turno anterior al requerido es el actual
		if (lNumOrdPrevDef == lNumOrdAct) {
		    intRet = 1;
		} else {
		    // comprobar si el turno actual es igual al turno requerido
		    if (lNumOrdAct == lNumOrdReq) {
			intRet = 0;
		    } else {
			intRet = -1;
		    }
		}
	 }
	 return intRet;
    }
    // ---------------------------------------------------------------------------------------------
    // Verificar que el turno que se hace es secuencial
    // Esto quiere decir que el turno a dar de alta (lIdRelaConfigTurnosReq) debe
    // ser el siguiente al que se esta dando de alta (lIdRelaApuntesAct).
    // Valores que devuelve
    // 1 -> turno de alta igual a secuencial o turno inicial con último turno cerrado
    // -1 -> error
    // 0 -> existe solape(el turno requerido es igual al del turno de exp actual)
    public int checkShiftSeqCalend(CenOpeRqHeaderData header, long lIdRelaApuntesAct, long lIdRelaConfigTurnosReq,
            String sNodo, long lCambioTipoTurno) throws SQLException, GcqsQuerySystemException, BusinessRuleException, ParseException {
	int intRet = 1;
	long lNumOrdPrevDef = 0;
	long lNumOrdAct = 0;
	long lNumOrdReq = 0;

	String sWhere = "";
	String strMethod = _QUERY_PREV_TURNO;
	Vector vecRelaUsuarioTurno = new Vector();
	CenopeRelaUsuarioTurno relaUsuarioTurno = new CenopeRelaUsuarioTurno();

	CenopeRelaConfigTurnos configTurnoAct = new CenopeRelaConfigTurnos();
	CenopeRelaConfigTurnos configTurnoReq = new CenopeRelaConfigTurnos();
	CenopeRelaConfigTurnos configTurnoPrev = new CenopeRelaConfigTurnos();

	if (lIdRelaApuntesAct > 0) {
	    // obtener el num_orden del turno actual
	    sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesAct;
	    vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
            if (vecRelaUsuarioTurno.size() > 0) {
                relaUsuarioTurno = (CenopeRelaUsuarioTurno) vecRelaUsuarioTurno.elementAt(0);

                configTurnoAct = CenopeRelaConfigTurnos.read(header.getConn(), relaUsuarioTurno.getIdRelaConfigTurnos());
                lNumOrdAct = configTurnoAct.getNumOrden();
            }
	    // obtener el num_orden del turno requerido
            configTurnoReq = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurnosReq);
	    lNumOrdReq = configTurnoReq.getNumOrden();
	    // obtener el turno anterior al requerido en la configuracion
            if (CenOpeShared.getActivoCalendarioTurnos()) {
                strMethod = _QUERY_CALENDARIO_PREV_TURNO;
                configTurnoPrev =
                        getCalendShiftConfig(header, strMethod, lNumOrdReq - 1, sNodo, lIdRelaApuntesAct,
                                                    lIdRelaConfigTurnosReq, lCambioTipoTurno
                );

            } else {
                configTurnoPrev = getShiftConfig(header, strMethod, lNumOrdReq - 1, sNodo);
            }
	    lNumOrdPrevDef = configTurnoPrev.getNumOrden();
	    // comprobar si el turno anterior al requerido es el actual
            // O si es turno inicial se comprueba que si el último turno esta cerrado
            if (lCambioTipoTurno == 1 && lNumOrdReq != 1) {
                intRet = -1;
            } else {
                if (lCambioTipoTurno == 1 && lNumOrdReq == 1) {
                    // On a type change to order 1, the only failure is when the current shift is
                    // already order 1, which gives overlap 0.
                    if (lNumOrdAct == lNumOrdReq) {
                        intRet = 0;
                    } else {
                        intRet = 1;
                    }
                } else if (lNumOrdPrevDef == lNumOrdAct) {
                        intRet = 1;
                } else {
                // comprobar si el turno actual es igual al turno requerido
                        if (lNumOrdAct == lNumOrdReq) {
                            intRet = 0;
                        } else {
                            intRet = -1;
                        }
                }
            }
	}
	return intRet;
    }
    // --------------------------------------------------------------------------------------------------
    // Obtiene el id del apunte de cierre de turno asociado al apunte de apertura
    // (0 si no existe o si no hay apunte de apertura)
    public long findCloseShift(CenOpeRqHeaderData header, long lIdRelaApuntesOpen) throws SQLException {

	int intSize = 0;
	long lIdRelaApuntesRet = 0;
	String sWhere = null;
	String sSort = null;

	Vector vecResults = new Vector();

	CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

	// The closing entry points at its opening entry through ID_APUNTE_AUX, the same link
	// closeShift sets when it creates it.
	sWhere = "ID_APUNTE_AUX='" + lIdRelaApuntesOpen + "'" + " AND COD_TIPO_APUNTE='" + this._CLOSE_SHIFT + "'";

	sSort = "";
	// Id 0 skips the query and returns 0.
	if (lIdRelaApuntesOpen != 0) {
	    vecResults = relaApuntesDb.search(header.getConn(), sWhere, sSort);

	    intSize = vecResults.size();

	    // Only a single match counts. Several closing entries for one opening also return 0.
	    if (intSize == 1) {
		relaApuntesDb = (CenopeRelaApuntes) vecResults.elementAt(0);
		lIdRelaApuntesRet = relaApuntesDb.getIdRelaApuntes();
	    }
	}
	return lIdRelaApuntesRet;
    }
    // ---------------------------------------------------------------------------------------------------
    // Devuelve false si el turno ya esta en la lista de grupos; si no, lo anade
    // a la lista y devuelve true
    public static boolean checkShiftClosed(
	    ICenOpeRelaShiftRequest.ShiftListTurnos.ShiftList.ShiftReg shiftReg, List shiftGroups)
	    throws BusinessRuleException, InvalidRequest {
	for (int j = 0; j < shiftGroups.size(); j++) {
            // Elements are compared through toString parsed as long, so every element must print
            // as a number or parsing fails.
            if (shiftReg.getIdRelaConfigTurnos() == Long.valueOf(shiftGroups.get(j).toString()).longValue()) return false;
	}
	// The list is changed in place and works as a set of shift configs already seen. The first
	// call for a config returns true and later calls return false.
	shiftGroups.add(new Long(shiftReg.getIdRelaConfigTurnos()));
	return true;
    }

    // ------------------------------------------------------------------------------------------------
    public CenopeRelaApuntes getLastShift(CenOpeRqHeaderData header, String sCodInstalacion) throws SQLException {

	int intSize = 0;
	String sWhere = null;
	String sSort = null;

	Vector vecResults = new Vector();

	CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

	String sCodInstalacionLiteral = quoteLiteral(sCodInstalacion);
	sWhere = "COD_TIPO_APUNTE = '" + this._OPEN_SHIFT + "'"
		+ " AND COD_INSTALACION ='" + sCodInstalacionLiteral
		+ "' AND FEC_HOR_INI = (SELECT MAX(FEC_HOR_INI) FROM CENOPE_RELA_APUNTES WHERE "
		+ "COD_TIPO_APUNTE = '" + this._OPEN_SHIFT + "'" + " AND COD_INSTALACION ='" + sCodInstalacionLiteral + "')";

	sSort = "";
	vecResults = relaApuntesDb.search(header.getConn(), sWhere, sSort);
	intSize = vecResults.size();
	// Returns null, not an empty object, when there is no opening entry or when several tie on the
	// latest start time. Callers must check for null.
	if (intSize == 1) {
	    relaApuntesDb = (CenopeRelaApuntes) vecResults.elementAt(0);
	} else {
	    relaApuntesDb = null;
	}

	return relaApuntesDb;
    }

    public long closeShift(CenOpeRqHeaderData header, long lIdRelaApuntesOpen,
	    String sCodInstalacion, String sDesApunteSal) throws SQLException,
	    GcgcCorruptedRegisterException, GcqsQuerySystemException, ParseException, BusinessRuleException, InvalidRequest {
	// Devuelve 0 si no hay apunte de apertura; en otro caso devuelve
	// el id del apunte de cierre creado

	long lIdRelaApuntesClose = 0;
        long lIdRelaConfigTurnos = 0;

	String sWhere = "";
        String sDesTurno = "";

        Long LIdRelaConfigTurnos = null;

        Vector vecRelaUsuarioTurno = new Vector();
        Vector vecShiftDetails = new Vector();
        Vector vecShift = new Vector();

	CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
        CenopeRelaApuntes relaApuntesOpen = null;

	Date dFecHorIni = null;
	// The registration time is the system date read before any validation, so the closing entry
	// carries the time the close started.
	Date dFecHorReg = CenOpeComunHelper.getSystemDate(header);

	// Validar que hay un id de apunte

	if (lIdRelaApuntesOpen != 0) {
	    // Obtener el objeto relaApuntesDB->relaUsuarioTurnoDB->ConfigTurnos->desTurno
	    CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
	    CenopeRelaConfigTurnos configTurnos = new CenopeRelaConfigTurnos();

	    sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOpen;
	    vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);

	    // Error code -100 is used for every business rule failure in this method.
	    if (vecRelaUsuarioTurno.size() <= 0)
		throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle())
			.getString("EmployeeNotFound"), -100);

            relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno) vecRelaUsuarioTurno.elementAt(0);

            lIdRelaConfigTurnos = relaUsuarioTurnoDB.getIdRelaConfigTurnos();

	    // A user-shift row without a shift config id is treated as a missing shift definition.
	    if (lIdRelaConfigTurnos <= 0) {
		Object[] errores = { ((CenOpeResourceBundle) header.getErrBundle()).getString("Turno") };
		throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle())
		    .getString("DefinitionNotFound", errores), -100);
	    }
	    configTurnos = CenopeRelaConfigTurnos.read(header.getConn(), lIdRelaConfigTurnos);
            sDesTurno = configTurnos.getDesTurno();

	    if (sDesTurno == null && sDesTurno.compareTo("") == 0) {
		Object[] errores = { ((CenOpeResourceBundle) header.getErrBundle()).getString("Turno") };
		throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString(
			"DefinitionNotFound", errores), -100);
	    }

	    dFecHorIni = getShiftDate(header, lIdRelaApuntesOpen, lIdRelaConfigTurnos, sCodInstalacion, false);
        // se convierte la fecha de inicio a la zona horaria del servidor
        dFecHorIni = new Date(CenBdiTimeZoneHelper.getInstance().convertToServerDate(dFecHorIni, header.
            getUser().getId()).getTime());


	    relaApuntes.setFecHorApunteExtended(dFecHorReg);
	    relaApuntes.setFecHorIniExtended(dFecHorIni);
	    relaApuntes.setCodInstalacion(sCodInstalacion);
            // The closing entry is recorded under the responsible user at exit, not the user in
            // the request header.
            relaApuntes.setCodUsuario(relaUsuarioTurnoDB.getCodUsuRespSalida());
	    relaApuntes.setDesApunte(sDesApunteSal + " " + sDesTurno);
	    relaApuntes.setCodTipoApunte(this._CLOSE_SHIFT);
	    // A closing entry is created directly in the final status, 9.
	    relaApuntes.setIdRelaEstados(this._STATUS_FIN);
	    // Links the closing entry to its opening entry. findCloseShift depends on this link.
	    relaApuntes.setIdApunteAux(lIdRelaApuntesOpen);
	    //marcar indicadores de relevante, incidencia y corregido
	    relaApuntes.setIndRelevante(false);
	    relaApuntes.setIndIncidencia(false);
	    relaApuntes.setIndCorregido(false);
	    // The entry is inserted before the comments are sent. If sending fails, the closing entry
	    // has already been inserted on this connection.
	    lIdRelaApuntesClose = insertRelaApuntes(header, relaApuntes);
            LIdRelaConfigTurnos = new Long(lIdRelaConfigTurnos);
            // The details are added in a fixed order: user, shift config id, start time. They are
            // wrapped in an outer vector, one element per shift.
            vecShiftDetails.addElement(relaApuntes.getCodUsuario());
            vecShiftDetails.addElement(LIdRelaConfigTurnos);
            vecShiftDetails.addElement(relaApuntes.getFecHorIni());
            vecShift.addElement(vecShiftDetails);
            CenOpeCotaHelper.sendShiftComments(header, vecShift, false);
	}
	return lIdRelaApuntesClose;
    }
}

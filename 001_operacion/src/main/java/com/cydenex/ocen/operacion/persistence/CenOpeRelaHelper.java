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
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import isf.domain.gcqs.GcqsQuerySystem;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import com.cydenex.ocen.operacion.domain.CenOpeRelaShiftRead;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import java.sql.Connection;
import java.util.ArrayList;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.bdi.persistence.CenbdtDocTipoEntidad;
import com.cydenex.ocen.util.CenRqHeaderData;
import java.sql.Timestamp;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.domain.CenOpeFormula;
import com.cydenex.ocen.operacion.domain.CenOpeParametro;
import com.cydenex.ocen.util.CenOpeCharactsDb;
import isf.db.Pool;
import isf.servlets.Profile;
import isf.util.StringHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import java.util.ResourceBundle;
import com.cydenex.ocen.bdi.persistence.CenbdtValoresEnumerados;
import java.util.Collections;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import java.util.Iterator;
import com.cydenex.ocen.bdi.docum.domain.CenBdiDocumData;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertEvActRequest;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.docum.domain.CenBdiInsertFastDocumentService;
import com.cydenex.ocen.bdi.docum.helper.CenBdiDocumentHelper;
import com.cydenex.ocen.bdi.docum.helper.DocumFileWriteServlet;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CampoBinarioOracle;
import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.Locale;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;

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


	/**
	 * Devuelve la Fecha/Hora Ini del siguiente turno definido al registro de apunte pasado y con el intervalo
	 * correspondiente a la apertura/cierre de turno.
	 * @param header cabecera de la petición
	 * @param lIdRelaApuntes registro de turno (tabla CENOPE_RELA_APUNTES)
	 * @param lIdRelaConfigTurnos registro de configuración del turno (tabla CENOPE_RELA_CONFIG_TURNOS)
	 * @param sNodo nodo del turno
	 * @param booOpen true para la apertura del turno, false para el cierre
	 * @return Fecha/hora de inicio del turno buscado
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws ParseException
	 * @throws BusinessRuleException
	 */
	public Date getShiftDate(CenOpeRqHeaderData header, long lIdRelaApuntes, long lIdRelaConfigTurnos, String sNodo, boolean booOpen)
			throws SQLException, GcqsQuerySystemException, ParseException, BusinessRuleException {

		/* Declaration of variables */
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		boolean booFirstShift = false;

		String strHora = "";
		// This is milliseconds per day: 24 * 60 * 60 * 1000 = 86400000.
		long lShiftRecDate = 0, lShiftDefTime = 0, lDay = 86400000;

		Long LArg = null;
		String dateString = "";
		String sMethodName = "CENOPE_MET_RELA_APUNTES";
		java.util.Date dShiftDef = null, dShiftRec = null, dShiftRecTime = null, dShiftRecDate = null;
		Date dFecHorIni = null;

		SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss"),
				DateFormat = new SimpleDateFormat("yyyy.MM.dd");
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		Vector vecResults = new Vector(), vecArgsList = new Vector(), vecArgs = new Vector(), vecAux = new Vector();

		/* Variables para tratar con la zona horaria del usuario */
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();

		try {
			// 1/ Obtenemos la fecha-hora del apunte que recibimos como turno actual o
			// siguiente.
			if (lIdRelaApuntes > 0) {
				LArg = new Long(lIdRelaApuntes);
				vecArgs.addElement(LArg.toString());
				vecArgsList.addElement(vecArgs);

				querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(),
						header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vecResults = querySystem.getResults();

				if (vecResults.size() > 0) {
					vecAux = (Vector) vecResults.elementAt(0);
					rset = (ResultSet) vecAux.elementAt(1);
					// If several rows come back, the last row's start time is kept.
					while (rset.next()) {
						dShiftRec = new Date(rset.getTimestamp("FEC_HOR_INI").getTime());
						// The time is converted to the user's time zone so it is compared with the
						// configured shift hours in the same zone.
						dShiftRec = timeZoneHelper.convertToClientDate(dShiftRec, header.getUser().getId());
					}
				}
			} else { // Si no hay apunte de turnos anterior usamos la fecha del sistema
				dShiftRec = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
				// Marks that there is no previous record, which disables the next-day rollover
				// below.
				booFirstShift = true;
			}

			// 2/ Obtenemos la configuración del turno.
			configTurno = getShiftConfig(header, "CENOPE_MET_RELA_CONFIG_TURNO", lIdRelaConfigTurnos, sNodo);
			// Without a shift configuration, nothing is computed and null is returned.
			if (configTurno != null) {
				if (booOpen) {
					dShiftDef = new java.util.Date(configTurno.getHorIni().getTime());
				} else {
					dShiftDef = new java.util.Date(configTurno.getHorFin().getTime());
				}
				strHora = TimeFormat.format(dShiftDef);
				// Formatting and re-parsing with "HH:mm:ss" drops the date and keeps only the time
				// of day, so the before() check below compares times of day, not full dates.
				dShiftDef = TimeFormat.parse(strHora);
				// 3/ Tratamos las horas para iniciar correctamente el turno
				dateString = TimeFormat.format(dShiftRec);
				dShiftRecTime = TimeFormat.parse(dateString);
				dateString = DateFormat.format(dShiftRec);
				// This gives the record's date at midnight. The configured time is then put onto
				// it, and milliseconds stay 0.
				dShiftRecDate = DateFormat.parse(dateString);
				lShiftRecDate = dShiftRecDate.getTime();
				Calendar cCal = Calendar.getInstance();
				cCal.setTimeInMillis(lShiftRecDate);
				// The offsets follow "HH:mm:ss": 0-2 is hours, 3-5 is minutes, and 6 to the end is
				// seconds.
				cCal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
				cCal.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
				cCal.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

				// Si la hora del turno es anterior a la del apunte, el turno es al día siguiente
				if ((dShiftDef.before(dShiftRecTime)) && !booFirstShift) {
					// Sumar un day
					lShiftRecDate += lDay;

					// Calendar.add handles month and year boundaries, so 31 December moves to 1
					// January.
					cCal.add(Calendar.DATE, 1);

				}
				if (booOpen) {
					// On opening, the start is set 6 seconds after the configured second. Calendar
					// normalises overflow, so a configured 07:00:58 becomes 07:01:04.
					cCal.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue() + 6);
				}
				// Devuelve la fecha de inicio del siguiente turno
				dFecHorIni = new Date(cCal.getTime().getTime());

				// Con la constante activa, la fecha del turno no puede ser anterior a la fecha actual
				if (CenOpeShared.getActivarGestionTurnosFecActualLibReg() == true) {
					Date dFecActual = CenOpeComunHelper.getSystemDate(header);
					// When the constant is active, a start earlier than the system date is
					// replaced by a value derived from both dates.
					if (dFecHorIni.before(dFecActual)) {
						dFecHorIni = CenOpeRelaHelper.convertDate(header, dFecHorIni, dFecActual);
					}
				}
			}

		} finally {

			// Runs even on an exception. rset is set only when a result set was read.
			if (rset != null) {
				rset.close();
			}
			if (querySystem != null)
				querySystem.closeStatements();
		}

		return dFecHorIni;
	}

	/**
	 * Sentencia INSERT para la tabla CENOPE_RELA_APUNTES
	 * @param header cabecera de la petición con la conexión a bbdd
	 * @param relaApuntes estructura de datos con los campos+valor del registro a
	 * insertar
	 * @return el identificador de apunte en la tabla
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 */
	public long insertRelaApuntes(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
			throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		/* Declaraci&oacute;n de variables */
		long lIdRelaApuntes = 0;
		String sEquipoAfectado = null;
		CenbdeElementos pElem = null;

		try {
			// An event log cannot be repeated.
			if (!CenOpeShared.getOpeCheckExistsApunte() || !existsApunte(header, relaApuntes)) {

				Log.getInstance().trace("insertRelaApuntes-Dentro de insertRelaApuntes: ID_RELA_EV_ACT = "
						+ relaApuntes.getIdRelaEvAct());

				Log.getInstance().trace("insertRelaApuntes - classUser: " + relaApuntes.getClassUser());

				CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
				Log.getInstance().trace("insertRelaApuntes - Paso 1.");
				// The id must be assigned before the insert, because it is read back after the
				// insert succeeds.
				relaApuntesDb.newId(header.getConn());
				Log.getInstance().trace("insertRelaApuntes -  Paso 2");

				// Concatenating with a string turns the numeric user id into text.
				relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
				
				Log.getInstance().trace("insertRelaApuntes -  Paso 3");

				relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
				Log.getInstance().trace("insertRelaApuntes -  Paso 4");
				relaApuntesDb.setIndIncidencia(relaApuntes.getIndIncidencia());
				Log.getInstance().trace("insertRelaApuntes -  Paso 5");
				relaApuntesDb.setIndRelevante(relaApuntes.getIndRelevante());
				Log.getInstance().trace("insertRelaApuntes -  Paso 6");
				relaApuntesDb.setIndCorregido(relaApuntes.getIndCorregido());
				Log.getInstance().trace("insertRelaApuntes -  Paso 7");
				relaApuntesDb.setIndAlarma(relaApuntes.getIndAlarma());
				Log.getInstance().trace("insertRelaApuntes -  Paso 8");
				relaApuntesDb.setCodTipoApunte(relaApuntes.getCodTipoApunte());
				Log.getInstance().trace("insertRelaApuntes -  Paso 9");
				relaApuntesDb.setIdRelaEstados(relaApuntes.getIdRelaEstados());
				Log.getInstance().trace("insertRelaApuntes -  Paso 10");
				relaApuntesDb.setCodInstalacion(relaApuntes.getCodInstalacion());
                                if (CenOpeShared.getOpeInformeIntervenciones() == true) {
                                    if (relaApuntes.isNullCambioDescripcion()) {
                                        relaApuntesDb.setNullCambioDescripcion();
                                    } else {
                                        relaApuntesDb.setCambioDescripcion(relaApuntes.getCambioDescripcion());
                                    }
                                    // La modificación es inserción en este caso
                                    if (relaApuntes.isNullCambioElemento()) {
                                        relaApuntesDb.setNullCambioElemento();
                                    } else {
                                        relaApuntesDb.setCambioElemento(relaApuntes.getCambioElemento());
                                    }
                                }                    
				Log.getInstance().trace("insertRelaApuntes-Validacion de evento activada?? -->"
						+ CenOpeShared.getOpeActivateReqValidationEvents());
				if (CenOpeShared.getOpeActivateReqValidationEvents()) {
					CenopeRelaEvAct objCenopeRelaEvAct = CenopeRelaEvAct.read(header.getConn(), relaApuntes.getIdRelaEvAct());
					if (objCenopeRelaEvAct != null) {
						String sTipoGeneracion = objCenopeRelaEvAct.getCodTipoGeneracion();
						if (sTipoGeneracion != null) {
							// Pending confirmation is set only when the generation type equals one
							// of the configured global constant values. For the automatic type,
							// the operator value is used. For any other matching type, it is used
							// only when the user is the system daemon user. The loop stops at the
							// first matching value.
							boolean enc = false;
							Vector vecResults = new Vector();
							vecResults = CenbdtGlobalCte.search(header.getConn(),
									"GLOBAL_CTE LIKE 'OPE_COD_TIP_GENE_EV_ACT_PEND_VALIDACION_VALOR_%' AND MODULOS = 'OPE'", null);							
							if (vecResults != null && vecResults.size() > 0) {
								for (int i = 0; i < vecResults.size(); i++) {
									if (sTipoGeneracion
											.compareTo(((CenbdtGlobalCte) vecResults.get(i)).getValor()) == 0) {
										if (sTipoGeneracion.compareTo(
												CenOpeShared.getTypeGenerationAutomatic()) == 0) {
											enc = true;
											break;
										} else {
											if (relaApuntes.getCodUsuario() != null && relaApuntes.getCodUsuario().compareTo(
													String.valueOf(CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion().longValue())) == 0) {
												enc = true;
											}
											break;
										}
									}
								}
							}
							if (enc == true) {
								relaApuntesDb.setPendConfUsua(objCenopeRelaEvAct.getValOperador());
							} else {
								relaApuntesDb.setPendConfUsua(false);
							}
							Log.getInstance().trace(
									"insertRelaApuntes - OPE_ACTIVATE_SET_COD_EQUI_AFEC_EV_AUTOM_MANUAL activado?? -->"
											+ CenOpeShared.getOpeActivateSetCodEquiAfecEvAutomManual());
							// This writes the affected equipment into the input object, not the
							// row. It must run before the UG lookup below, which reads that field.
							if ((CenOpeShared.getOpeActivateSetCodEquiAfecEvAutomManual() == 1)
									&& vecResults != null && vecResults.size() > 0) {
								for (int i = 0; i < vecResults.size(); i++) {
									if (sTipoGeneracion
											.compareTo(((CenbdtGlobalCte) vecResults.get(i)).getValor()) == 0) {
										relaApuntes
												.setCodEquipoAfectado(objCenopeRelaEvAct.getCodInstalacion());
									}
								}
							}
						} else {
							relaApuntesDb.setPendConfUsua(false);
						}
					}
				}
				setOptionalFieldsRelaApuntes(relaApuntes, relaApuntesDb);
				if (relaApuntes.isNullDesDescripcion()) {
					// si es nulo individualmente
					// hemos llamado al campo, podemos hacer getIsNull porque no lo
					// hemos marcado como to null
					// con el set
					relaApuntesDb.setNullDesDescripcion();
				} else {
					relaApuntesDb.setDesDescripcion(relaApuntes.getDesDescripcion());
				}
				if (relaApuntes.isNullEnvioLibroDg()) {
					// si es nulo individualmente
					// hemos llamado al campo, podemos hacer getIsNull porque no lo
					// hemos marcado como to null
					// con el set
					relaApuntesDb.setNullEnvioLibroDg();
				} else {
					relaApuntesDb.setEnvioLibroDg(relaApuntes.getEnvioLibroDg());
                                        // The DG id is copied only when the DG send flag is
                                        // present.
                                        if(!relaApuntes.isNullIdRelaDg()) {
                                            relaApuntesDb.setIdRelaDg(relaApuntes.getIdRelaDg());
                                        }
				}
				// When this constant is active, it decides the state and ignores the caller's
				// value.
				if (CenOpeShared.getOpeRelaActivaNewEventActivoDesac() == true) {
					if (CenOpeShared.getOpeRelaNewEventActivoDesac() == 0L) {
						relaApuntesDb.setEstado(false);
						Log.getInstance().trace("Se inserta el evento DESACTIVADO por Cte OPE_RELA_NEW_EVENT_ACTIVO_DESAC.");
					} else {
						relaApuntesDb.setEstado(true);
						Log.getInstance().trace("Se inserta el evento ACTIVADO por Cte OPE_RELA_NEW_EVENT_ACTIVO_DESAC.");
					}
				}
				else {
					// A missing state defaults to active.
					if (relaApuntes.isNullEstado()) {
						// si es nulo individualmente
						// hemos llamado al campo, podemos hacer getIsNull porque no lo
						// hemos marcado como to null
						// con el set
						relaApuntesDb.setEstado(true);
					} else {
						relaApuntesDb.setEstado(relaApuntes.getEstado());
					}
				}
				boolean bIsRunStopEvent = IsRunStopEvent(relaApuntes.getCodInstalacion(), relaApuntes.getIdRelaEvAct(), header);
				if (bIsRunStopEvent) {
					relaApuntesDb.setIndEstGrupMod(true);
				}

				Log.getInstance().trace("insertRelaApuntes - Antes de ejecutar Insert de relaApuntesDb");
				if (relaApuntes.getIdApunteEstado() > 0)
					relaApuntesDb.setIdApunteEstado(relaApuntes.getIdApunteEstado());
				if (relaApuntes.getCodRelaTipoOrigen() != null)
					relaApuntesDb.setCodRelaTipoOrigen(relaApuntes.getCodRelaTipoOrigen());
				// Actualizamos la UG.
				if (CenOpeShared.getOpeRelaActUgColumn() == true) {
					// The UG comes from the affected equipment when there is one, otherwise from
					// the installation. Both codes are parsed as Long, so non-numeric text throws
					// NumberFormatException.
					if (relaApuntes.getCodEquipoAfectado() != null && !relaApuntes.getCodEquipoAfectado().equals("")) {
						pElem = CenbdeElementos.read(header.getConn(), new Long(relaApuntes.getCodEquipoAfectado()));
						relaApuntesDb.setUg(String.valueOf(getDesUg(pElem, header)));
					} else {
						pElem = CenbdeElementos.read(header.getConn(), new Long(relaApuntes.getCodInstalacion()));
						relaApuntesDb.setUg(String.valueOf(getDesUg(pElem, header)));
					}
				}
				if (!relaApuntes.isNullNumOt()) {
					relaApuntesDb.setNumOt(relaApuntes.getNumOt());
				}
				if (!relaApuntes.isNullIdOt()) {
					relaApuntesDb.setIdOt(relaApuntes.getIdOt());
				}
				relaApuntesDb.setIndReperibilita(relaApuntes.getIndReten());
				relaApuntesDb.setIndVisible(relaApuntes.getIndVisible());

				// If the insert returns false, the id stays 0 and the check below throws
				// BusinessRuleException.
				if (relaApuntesDb.insert(header.getConn())) {

					Log.getInstance().trace("insertRelaApuntes-Despues de ejecutar Insert de relaApuntesDb");
					lIdRelaApuntes = relaApuntesDb.getIdRelaApuntes();
					// The new id is written back to the input object, so the follow-up inserts
					// that receive it see the id.
					relaApuntes.setIdRelaApuntes(lIdRelaApuntes);
					insertRelaRelEstRelat(header, relaApuntes, "Alta de comunicación DG", relaApuntes.getCodInstalacion());
					// A billing record is added only when the event type has a non-empty ODC type.
					if (CenOpeShared.getOpeActivateEventoOdc() == 1) {
						CenopeRelaEvAct objCenopeRelaEvAct = CenopeRelaEvAct.read(header.getConn(), relaApuntes.getIdRelaEvAct());
						if (objCenopeRelaEvAct != null && objCenopeRelaEvAct.getCodTipoOdc() != null
								&& objCenopeRelaEvAct.getCodTipoOdc().compareTo("") != 0) {
							relaApuntes.setCodUsuAct(relaApuntesDb.getCodUsuarioAct());
							relaApuntes.setIdApunteModif(relaApuntesDb.getIdRelaApuntes());
							relaApuntes.setLFacturable(1L);
							relaApuntes.setObservaciones("Alta Evento ODC");
							insertRelaRelFacturacion(header, relaApuntes, header.getErrBundle());
						}
					}
					Log.getInstance().trace("insertRelaApuntes-Despues de ejecutar Insert en CenOpeRelEstRelat");
					updateCreateUser(lIdRelaApuntes , header);
				}
				// Reached only when the insert did not produce an id.
				if (lIdRelaApuntes == 0) {
					Object[] errores = { ((CenOpeResourceBundle) header.getErrBundle()).getString("Turno")};
					Log.getInstance().trace("insertRelaApuntes-No se ha podido insertar el apunte. ID_RELA_APUNTES =  "
									+ lIdRelaApuntes);
					throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle())
							.getString("FieldNotInserted", errores), -100L);
				}
			}
		} catch (SQLException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
			throw e;
		} catch (BusinessRuleException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
			throw e;
		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
			throw e;
		} catch (GcgcCorruptedRegisterException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
		}
		return lIdRelaApuntes;
	}

	/**
	 * Then checks if the received event exists in the table (and writes it to the log file).
	 * @param header request header with the database connection
	 * @param relaApuntes Event log data.
	 * @return true if the event log already exists
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static boolean existsApunte(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
			throws SQLException, BusinessRuleException {
		String strWhere = null;
		List vList = null;
		String eTrace = null;
		CenopeRelaApuntes pApunte = null;

		// The WHERE clause always filters on the event and adds each other field only when it is
		// present.
		strWhere = "id_rela_ev_act = " + relaApuntes.getIdRelaEvAct();

		if (relaApuntes.getFecHorApunte() != null) {
			// Dates are compared to the second, with milliseconds dropped. Java "HH" matches
			// Oracle "hh24".
			strWhere += " and fec_hor_apunte = to_date('" + CenOpeDateHelper.convertDateToString(
					new Date(relaApuntes.getFecHorApunte().getTime()), "dd/MM/yyyy HH:mm:ss")
					+ "', 'dd/MM/yyyy hh24:mi:ss')";
		}

		if (relaApuntes.getCodInstalacion() != null) {
			// A non-numeric installation code throws NumberFormatException.
			strWhere += " and cod_instalacion = " + new Long(relaApuntes.getCodInstalacion()).longValue();
		}

		if ((relaApuntes.getCodUsuario() != null) && !relaApuntes.getCodUsuario().equals("")) {
			// The user code is trimmed and must be numeric.
			strWhere += " and cod_usuario = " + Long.parseLong(relaApuntes.getCodUsuario().trim());
		}

		if (relaApuntes.getFecHorIni() != null) {
			strWhere += " and fec_hor_ini = to_date ('" + CenOpeDateHelper.convertDateToString(
					new Date(relaApuntes.getFecHorIni().getTime()), "dd/MM/yyyy HH:mm:ss") + "', 'dd/MM/yyyy hh24:mi:ss')";
		}

		// A missing end date is matched with "is null", because "= null" never matches in SQL.
		if (relaApuntes.getFecHorFin() == null) {
			strWhere = strWhere.concat(" and fec_hor_fin is null");
		} else {
			strWhere = strWhere.concat(" and fec_hor_fin = to_date('"
					+ CenOpeDateHelper.convertDateToString(new Date(relaApuntes.getFecHorFin().getTime()),
							"dd/MM/yyyy HH:mm:ss") + "', 'dd/MM/yyyy hh24:mi:ss')");
		}
		Log.getInstance().trace("existsApunte - Consulta ejecutada: " + strWhere);

		vList = CenopeRelaApuntes.search(header.getConn(), strWhere, null);
		if (!vList.isEmpty()) {
			pApunte = (CenopeRelaApuntes) vList.get(0);
			Log.getInstance().trace("existsApunte - Registro existente: " + pApunte.getIdRelaApuntes());
			// The exception is thrown and caught at once only to capture a stack trace for the log
			// and the mail.
			try {
				throw new Exception("Duplicate register Event Log");
			} catch (Exception e) {
				eTrace = Exception_helper.getStackTrace(e);
				Log.getInstance().trace(eTrace);

				// Send the email to design and development team.
				CenMailHelper objMail = new CenMailHelper(header.getErrBundle());
				String[] bufTo = new String[3];
				bufTo[0] = "dev1@mail.example";
				bufTo[1] = "dev2@mail.example";
				bufTo[2] = "dev3@mail.example";
				objMail.setBufTo(bufTo);
				objMail.setSubject("Error: Duplicate register Event Log");
				objMail.setText(eTrace + "\n\n\n" + "ID_RELA_APUNTES: " + pApunte.getIdRelaApuntes());
				objMail.setHNomBytesFich(new HashMap());
				try {
					// If sending with an attachment fails, a plain mail is sent instead.
					objMail.sendMailAttachment();
				} catch (Exception e1) {
					// No se puede enviar por este medio, se enviará por el alternativo
					objMail.sendMail("dev1@mail.example", "Duplicate register Event Log",eTrace + "\n\n\n" + "ID_RELA_APUNTES: "
									+ pApunte.getIdRelaApuntes());
				}
			}
		}
		// Returns true when at least one matching record exists.
		return !vList.isEmpty();
	}


	// Duplicar el apunte en DG si procede
	// idRelaApunte : Id del apunte a incorporar
	// return : Id del apunte duplicado
	public static long duplicaRelaApuntesDG(CenOpeRqHeaderData header, long idRelaApunte)
									throws ParseException, SQLException, CenBusinessRuleException,
											GcgcCorruptedRegisterException, 
											CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
											CenDynamicQueryNoDataFoundException
	{
				
		// LOG
		Log logInst = Log.getInstance();
		
		String strDesApunte = null;
		
		Date sqlDateAux = null;
		String strAux = null;
		
		int iValOperador=0;
		int iIndActivado=0;
		int iIndActualVisible=0;
		
		String sQuery=null;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Entidades
		
		ArrayList lstViewCols=null;
		RegOutBD reg=null;
		
		CenopeRelaApuntes relaApuntes = new CenopeRelaApuntes();
		CenopeRelaApuntes relaApuntesNew = new CenopeRelaApuntes();
		
		Connection _conn=header.getConn();
		
		// A negative id skips all work and goes straight to the return.
		if (idRelaApunte>=0)
		{
			// Leemos el apunte original
			relaApuntes = CenopeRelaApuntes.read(header.getConn(), idRelaApunte);
			
			// Evento configurado para enviar en DG ?
			sQuery="SELECT   NVL(E.VAL_OPERADOR, 0), NVL(E.IND_ACTIVADO, 0), NVL(E.IND_ACTUAL_VISIBLE, 0),"
					+" FEC_HOR_APUNTE, FEC_HOR_INI, FEC_HOR_FIN, FEC_HOR_FIN_PREVISTA " 
					+" FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT E, " 
					+" CENOPE_RELA_REL_DATOS_COMUNES C "
					+" WHERE A.ID_RELA_APUNTES = "+idRelaApunte 
					+"AND A.ID_RELA_EV_ACT = E.ID_RELA_EV_ACT "
					+" AND E.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT AND C.ID_RELA_DATOS_COMUNES = "
					+ CenOpeShared.getRelaComunAdb();
			
			lstViewCols=DynamicQueryObject.executeTempSentence(_conn,sQuery,false);
			
			logInst.info("Apunte "+idRelaApunte+" configurado para envio a DG :"+!lstViewCols.isEmpty());
			
			if ((lstViewCols!=null) && (!lstViewCols.isEmpty()))
			{
			
				// The row is read through a cursor that moves on with each getString call. The
				// reads must therefore follow the SELECT column order: the three flags first, then
				// FEC_HOR_APUNTE, FEC_HOR_INI, FEC_HOR_FIN and FEC_HOR_FIN_PREVISTA. This holds
				// even though the date reads are spread among the field copies below.
				reg=(RegOutBD)lstViewCols.get(0);
			
			
				iValOperador=Integer.parseInt(reg.getString());
				iIndActivado=Integer.parseInt(reg.getString());
				iIndActualVisible=Integer.parseInt(reg.getString());
			
				logInst.info("Apunte :"+idRelaApunte+" - ValOperador :"+iValOperador+" - IndActivado :"
						+iIndActivado + " - IndActualVisible :"+iIndActualVisible);
			
				// A copy is made only when the operator value is 0 and both activation flags are
				// 1. The NVL in the query turns a missing flag into 0, so an unset flag prevents
				// the copy.
				if ((relaApuntes!=null) && (iValOperador==0) && (iIndActivado==1) && (iIndActualVisible==1))
				{
					// Copiar el nuevo apunte 
					
					relaApuntesNew=new CenopeRelaApuntes();
					
					// Asignamos Fecha
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						// Dates come back as text in the formatter pattern, and text that does not
						// match makes parse throw ParseException out of the method. Every parse
						// runs before the copy is written, so a bad date leaves nothing inserted.
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorApunteExtended(sqlDateAux);
					}
					
					// Instalacion
					relaApuntesNew.setCodInstalacion(CenOpeShared.getIdNodoDespacho());	
					
					//Relevante
					relaApuntesNew.setIndRelevante(relaApuntes.getIndRelevante());
					
					// Usuario
					relaApuntesNew.setCodUsuario(relaApuntes.getCodUsuario());
					
					// Descripcion
					strDesApunte=relaApuntes.getDesApunte();
					// Descriptions of 3900 characters or more are cut to their first 3900, so 4100
					// characters become 3900.
					if (strDesApunte.length()>=3900)
					{
						strDesApunte=strDesApunte.substring(0,3900);
					}
					relaApuntesNew.setDesApunte(strDesApunte);
					
					// Tipo apunte
					relaApuntesNew.setIdRelaEvAct(relaApuntes.getIdRelaEvAct());
					
					// Fecha inicio
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorIniExtended(sqlDateAux);
					}
					
					// Fecha fin
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorFinExtended(sqlDateAux);
					}
					
					// Estado
					relaApuntesNew.setIdRelaEstados(relaApuntes.getIdRelaEstados());
						
					// Codigo de tipo de apunte
					relaApuntesNew.setCodTipoApunte(relaApuntes.getCodTipoApunte());
							
					// Incidencia
					relaApuntesNew.setIndIncidencia(relaApuntes.getIndIncidencia());
					
					// Equipo afectado: la instalacion del apunte original
					relaApuntesNew.setCodEquipoAfectado(relaApuntes.getCodInstalacion());
					
					// Grupo
					if (!relaApuntes.isNullUg())
					{
						relaApuntesNew.setUg(relaApuntes.getUg());
					}
					
					
					// Id_apunte_aux
					relaApuntesNew.setIdApunteAux(relaApuntes.getIdApunteAux());
			
					// Boolean
					relaApuntesNew.setIndCorregido(relaApuntes.getIndCorregido());
					
					// Boolean
					relaApuntesNew.setIndAlarma(relaApuntes.getIndAlarma());
					
					// Descripcion mayor
					relaApuntesNew.setDesDescripcion(relaApuntes.getDesDescripcion());
					
					// Fecha final prevista
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorFinPrevistaExtended(sqlDateAux);
					}
				
					// Boolean SMS
					relaApuntesNew.setIndSms(relaApuntes.getIndSms());
					
					// Estado del apunte
					relaApuntesNew.setEstado(relaApuntes.getEstado());
					
					// OL
					relaApuntesNew.setOptimistLock(3);
					
					// The copy has no pending confirmation user and is recorded as updated by the
					// system user of the operation daemon, not by the session user.
					relaApuntesNew.setNullPendConfUsua();
					
					relaApuntesNew.setCodUsuarioAct(CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion().toString());
					
					// Fecha de la actualizacion
					relaApuntesNew.setFecHorActExtended(new Date(System.currentTimeMillis()));
					
					// Obtenemos el Id del nuevo apunte
					relaApuntesNew.newId(_conn);
					
					// Insertamos el apunte
					relaApuntesNew.insert(_conn);
					
					// Informamos el apunte campo Id_rela_dg en original.
					relaApuntes.setIdRelaDg(relaApuntesNew.getIdRelaApuntes());
					
					// Actualizamos el campo id_rela_dg en el original.
					relaApuntes.update(_conn);		
						
					// Actualizamos la FEC_HOR_ACT a fecha actual.
					relaApuntesNew.setFecHorActExtended(new Date(System.currentTimeMillis()));					
					// The copy is written a second time, with a fresh update timestamp, after the
					// original has been linked to it.
					relaApuntesNew.update(_conn);
					
					logInst.info("Apunte Insertado en libro DG. Nuevo ID apunte "+relaApuntesNew.getIdRelaApuntes());
					
					}
				}		
		}
		
		
		// Returns the id of the copy. When the id is negative, no configuration row is found or
		// the flags do not match, the id comes from an entity that was never given one.
		return (relaApuntesNew.getIdRelaApuntes());
	}
	
	// Devuelve si el evento activado esta configurado para la instalacion
	// codInstalacion = Instalacion
	// idRelaEvAct = Tipo evento activado
	// header = Datos de la sesion del usuario
	//
	private boolean IsRunStopEvent(String codInstalacion, long idRelaEvAct, CenOpeRqHeaderData header) throws GcqsQuerySystemException, SQLException
	{
		
    	GcqsQuerySystem querySystem=null;
    	Vector vResults;
    	List results;
    	List vecArgsList = new Vector();
    	List vecArgs = new Vector();
    	header.getErrBundle();
        String strUserName = header.getUser().getName();
        String strLanguage = (header).getLanguage().getLanguageCode();
        String strCountry  = (header).getCountry().getCountryCode();
        long loUserId = header.getUser().getId();
        long loProfileId = header.getProfile().getId();
        boolean bExito=false;
        ResultSet rset=null;
          	
    	try 
    	{
	        // Filtros
    		vecArgs.add(0,codInstalacion);
	    	// Arguments are positional: index 0 is the installation code and index 1 is the event
	    	// id as text.
	    	vecArgs.add(1,new Long(idRelaEvAct).toString());
	            
	        vecArgsList.add(vecArgs);
	            
	        // Montamos la query.
	        querySystem = new GcqsQuerySystem(
                "CENOPE_MET_RELA_CHECK_EV_CONFIGURED",
                (Vector)vecArgsList,
                loUserId,
                strUserName,
                loProfileId,
                strLanguage,
                strCountry
	        );
	        querySystem.setConnection(header.getConn());
	            	        
	        // Ejecutamos la query
	        querySystem.execute();
	        	            
	        // Obtenemos los resultados
	        results = querySystem.getResults();
	        // The first result is a vector whose element 1 holds the ResultSet of the query.
	        vResults = (Vector)results.get(0);
	        rset = (ResultSet)vResults.get(1);
	        	        
	       
	        // Any row at all means the event is configured; the row's content is not read.
	        if (rset.next())
	        {
				// Evento configurado
	        	bExito=true;
	        }
	        else
	        {
				// No encontrado
	        	bExito=false;				
	        }
	        	          
		}
		finally
		{
			// Cerrar los cursores
			if (rset!=null)
			{
				// Closing happens in finally, so the cursor and statements are released even when
				// execute or a read throws.
				rset.close();
			}
		      
		    // Cerrar el querysystem
		    if (querySystem!=null)
		    {
		    	querySystem.closeStatements();
		    }
		}

		
	return(bExito);
	}
	
	/**
	 * Sets RelaApuntesDb attributes with optional fields of a CenOpeRelaApuntesData.
	 *
	 * @param relaApuntes the CenOpeRelaApuntesData which supplies the optional fields.
	 * @param relaApuntesDb the relaApuntes which fields is to be filled
	 * @return boolean
	 */
	public boolean setOptionalFieldsRelaApuntes(CenOpeRelaApuntesData relaApuntes, CenopeRelaApuntes relaApuntesDb) throws SQLException
	{
		boolean booRet = true;
		
		// A date whose text is "1900-01-01" is treated as not supplied and leaves the entity's
		// value untouched. The same rule applies to the other three dates.
		if( relaApuntes.getFecHorApunte() !=null && relaApuntes.getFecHorApunte().toString().compareTo("1900-01-01")!=0  )
		{
			relaApuntesDb.setFecHorApunteExtended( relaApuntes.getFecHorApunte() );
		}
		if( relaApuntes.getFecHorFin() !=null && relaApuntes.getFecHorFin().toString().compareTo("1900-01-01")!=0  )
		{
			relaApuntesDb.setFecHorFinExtended( relaApuntes.getFecHorFin() );
			// Supplying an end date also forces the state id to 9.
			relaApuntesDb.setIdRelaEstados(9);
		}
		if( relaApuntes.getFecHorIni() !=null && relaApuntes.getFecHorIni().toString().compareTo("1900-01-01")!=0  )
		{
			relaApuntesDb.setFecHorIniExtended( relaApuntes.getFecHorIni() );
		}
			
		if( relaApuntes.getCodEquipoAfectado() !=null )
		{
			relaApuntesDb.setCodEquipoAfectado( relaApuntes.getCodEquipoAfectado() );
		}
		if( relaApuntes.getCodUsuario() !=null && relaApuntes.getCodUsuario().compareTo("") != 0 )
		{
			relaApuntesDb.setCodUsuario( relaApuntes.getCodUsuario() );
		}
		if( relaApuntes.getDesApunte() !=null && relaApuntes.getDesApunte().compareTo("") != 0)
		{
                    // The threshold is checked on the byte length in the platform default charset,
                    // but the cut is made in characters and capped at the string length, so
                    // substring never runs past the end. A 4000-character text keeps its first
                    // 3900 characters.
                    if( relaApuntes.getDesApunte().getBytes().length >= 3900 ){
			relaApuntesDb.setDesApunte( relaApuntes.getDesApunte().substring(0,Math.min(3900,relaApuntes.getDesApunte().length())) );
                    }
                    else{
                        relaApuntesDb.setDesApunte( relaApuntes.getDesApunte() );
                    }

		}
		// Zero ids and empty strings count as not supplied, so they can never be written through
		// this method.
		if( relaApuntes.getIdApunteAux() !=0 )
		{
			relaApuntesDb.setIdApunteAux( relaApuntes.getIdApunteAux() );
		}
		if( relaApuntes.getIdRelaEvAct() !=0 )
		{
			relaApuntesDb.setIdRelaEvAct( relaApuntes.getIdRelaEvAct() );
		}
		if( relaApuntes.getFecHorFinPrevista() !=null && relaApuntes.getFecHorFinPrevista().toString().compareTo("1900-01-01") != 0)
		{
			relaApuntesDb.setFecHorFinPrevistaExtended( relaApuntes.getFecHorFinPrevista() );
		}
		
		// Always true; no branch changes it.
		return booRet;
	}
	
	/**
	 * Updates a CenopeRelaApuntes with info from a CenOpeRelaApuntesData (specification)
	 * and a cenOpeRqHeaderDataHeader.
	 *
	 * @param header the cenOpeRqHeaderDataHeader that supplies needed values to fill fields.
	 * @param relaApuntes the CenOpeRelaApuntesData specification which supplies values to fill fields.
	 * @return boolean informes the result of the update.
	 * @throws java.sql.SQLException
	 * @throws isf.persistence.GcgcCorruptedRegisterException
	 * @throws isf.util.GcqsQuerySystemException
	 */
	public boolean updateRelaApuntes( CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes )
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{
		boolean booRet = false;
		
		// A new entity is filled instead of reading the stored row. Only the id, the caller's
		// optimistic lock value, the audit fields and the values supplied below are set before
		// update.
		CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

		// =======================================
		// Asignacion de campos OBLIGATORIOS
		// =======================================
		relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId() );
		relaApuntesDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header) );
		
		relaApuntesDb.setIdRelaApuntes( relaApuntes.getIdRelaApuntes() );

		//Optimistlock para concurrencia
		relaApuntesDb.setOptimistLock( relaApuntes.getOptimistLock() );

		// =======================================
		// Asignacion de campos OPCIONALES
		// =======================================

		if ( relaApuntes.isNullDesDescripcion())
		{
			relaApuntesDb.setNullDesDescripcion();
		}
		else
		{
			relaApuntesDb.setDesDescripcion( relaApuntes.getDesDescripcion() );
		}
                
                if (relaApuntes.getCodUsuAct() != null)
                {
                    // The billing record is written before the main update and regardless of its
                    // result, and only when CodUsuAct is present.
                    insertRelaRelFacturacion(header, relaApuntes, header.getErrBundle());
                }
                
		// ***** OPTIONAL FIELDS *****
		
		this.setOptionalFieldsRelaApuntes( relaApuntes, relaApuntesDb );
				
		// ***** 				*****

        if (relaApuntes.isNullEnvioLibroDg())
        {
        	relaApuntesDb.setNullEnvioLibroDg();
        }
        else
        {
        	relaApuntesDb.setEnvioLibroDg(relaApuntes.getEnvioLibroDg());
        }

		// Updates the relaApuntes
		booRet = relaApuntesDb.update( header.getConn() );
		
		// delCenOpeRelaApuntesUsr runs for this apunte and the session user only after a
		// successful update.
		if( booRet )
		{
			//Tras actualizar la tabla CENOPE_RELA_APUNTES se debe actualizar la tabla CENOPE_RELA_APUNTES_USR
			CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),relaApuntes.getIdRelaApuntes(),header.getUser().getId());
		}

		return booRet;
	}
	
	/**
	 * Inserts a record in CENOPE_RELA_REL_EST_RELAT.
	 *
	 * @param header informes about header.
	 * @param relaApuntes the CenOpeRelaApuntesData object which supplies the idRelaApuntes.
	 * @param sDesComentario la descripcion del comentario. 
	 * @param sCodInstResp la instalacion responsable.
	 * @return res informes the result of the insercion.
	 * @throws java.sql.SQLException
	 * @throws isf.util.GcqsQuerySystemException
	 */
	public boolean insertRelaRelEstRelat( CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes, String sDesComentario, String sCodInstResp )
			throws SQLException, BusinessRuleException, GcqsQuerySystemException
	{
		boolean booRet = false;

		CenopeRelaRelEstRelat relaRelEstRelatDb = new CenopeRelaRelEstRelat();

		// Precarga de los campos mandatory
		relaRelEstRelatDb.setCodUsuarioAct(new String("") + header.getUser().getId() );
		relaRelEstRelatDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header) );
		
		relaRelEstRelatDb.setIdRelaApuntes( relaApuntes.getIdRelaApuntes() );
		// State and user come from the apunte data, while both timestamps come from separate
		// getSystemDate calls.
		relaRelEstRelatDb.setIdRelaEstados( relaApuntes.getIdRelaEstados() );
		relaRelEstRelatDb.setCodUsuario( relaApuntes.getCodUsuario() );
		
		relaRelEstRelatDb.setFecHorEstadoExtended( CenOpeComunHelper.getSystemDate(header) );
		
		// Asignamos el comentario por si existe
		relaRelEstRelatDb.setDesComentario( sDesComentario );
		relaRelEstRelatDb.setCodInstResp( sCodInstResp );
		
		// Inserta el apunte
		booRet = relaRelEstRelatDb.insert( header.getConn() );
		
		// A failed insert throws with the HistoricalNotInserted message and code -100, so the
		// method only ever returns true.
		if( !booRet ) // Si no es correcta la insercion
		{
			throw(new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("HistoricalNotInserted"),-100L));
		}
		
		return booRet;
	}
	
    /**
     * Inserta un registro en la tabla CENOPE_RELA_USUARIO_TURNO; si ya hay datos para el usuario en CENOPE_RELA_USUARIO_TURNO
     * fuera de turno, se reabre el turno existente. Si el usuario ya esta dentro del turno devuelve 0.
     *
     * @param header representa la cabecera de la peticion
     * @param relaUsuarioTurno representa los datos del usuario de LTIM
     * @return long representa el Id de turno insertado
     * @throws java.sql.SQLException the java.sql.SQLException object.
     * @throws isf.servlets.BusinessRuleException the BusinessRuleException object.
     */
    public long insertRelaUsuarioTurno(CenOpeRqHeaderData header,CenOpeRelaUsuarioTurnoData relaUsuarioTurno)
        throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
        long lIdRelaUsuarioTurno = 0;
        boolean bSeguir=true;
        CenopeRelaUsuarioTurno pRelaUsuTurno = null; 
        CenopeRelaUsuarioTurno relaUsuarioTurnoDb;
                
        // Ids are concatenated as numbers and single quotes in the user code are doubled. A null
        // user code becomes the text "null" through String.valueOf.
        String sWhere= "ID_RELA_APUNTES = "+relaUsuarioTurno.getIdRelaApuntes()+" AND " +
                       "ID_RELA_CONFIG_TURNOS = "+relaUsuarioTurno.getIdRelaConfigTurnos()+ " AND " +
                       "COD_USUARIO = '"+String.valueOf(relaUsuarioTurno.getCodUsuario()).replace("'", "''")+"'";

        Vector vRes =  CenopeRelaUsuarioTurno.search(header.getConn(), sWhere, "");
        
         if (vRes != null && vRes.size()>0)
        {
            // Only the first match is used when several rows share apunte, shift configuration and
            // user.
            pRelaUsuTurno = (CenopeRelaUsuarioTurno) vRes.get(0);
             if ( pRelaUsuTurno.getIndDentroTurno())
            {
                // A user already inside the shift gets 0 and nothing is written.
                return 0;
            }
             else{
                
                pRelaUsuTurno.setIndDentroTurno(true);
                pRelaUsuTurno.setCodUsuarioAct( new String("")+header.getUser().getId());
                pRelaUsuTurno.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
                pRelaUsuTurno.setIdRelaApuntes( relaUsuarioTurno.getIdRelaApuntes());
                pRelaUsuTurno.setCodUsuario( relaUsuarioTurno.getCodUsuario());
                pRelaUsuTurno.setFecHorEntradaExtended( relaUsuarioTurno.getFecHorEntrada());
                pRelaUsuTurno.setFecTurno( relaUsuarioTurno.getFecTurno());
                pRelaUsuTurno.setIdRelaConfigTurnos( relaUsuarioTurno.getIdRelaConfigTurnos());
                pRelaUsuTurno.setCodOcupacion(relaUsuarioTurno.getCodOcupacion());
                // Reopening clears the exit time and the user responsible for the exit. Entry
                // time, shift date and occupation are taken from the request.
                pRelaUsuTurno.setNullFecHorSalida();
                pRelaUsuTurno.setNullCodUsuRespSalida();

                if (relaUsuarioTurno .getCodOcupacion()!= null)
                {
                    pRelaUsuTurno.setCodOcupacion(relaUsuarioTurno.getCodOcupacion());
                }   
                

                if(!pRelaUsuTurno.update(header.getConn()))
                {
                        throw( new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("HistoricalNotInserted") , -100L));    
                }
                lIdRelaUsuarioTurno =pRelaUsuTurno.getIdRelaUsuarioTurno();
                // Clearing bSeguir keeps the insert branch below from also running.
                bSeguir=false;
            }

        }
        
        if(bSeguir)
        {
            //Es un turno de un usuario que no tiene turno abierto
             relaUsuarioTurnoDb = new CenopeRelaUsuarioTurno();
             
            // Precarga de los campos mandatory
            relaUsuarioTurnoDb.newId(header.getConn());
            relaUsuarioTurnoDb.setCodUsuarioAct( new String("")+header.getUser().getId());
            relaUsuarioTurnoDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
            relaUsuarioTurnoDb.setIdRelaApuntes( relaUsuarioTurno.getIdRelaApuntes());
            relaUsuarioTurnoDb.setCodUsuario( relaUsuarioTurno.getCodUsuario());
            relaUsuarioTurnoDb.setFecHorEntradaExtended( relaUsuarioTurno.getFecHorEntrada());
            relaUsuarioTurnoDb.setFecTurno( relaUsuarioTurno.getFecTurno());
    		
            relaUsuarioTurnoDb.setIdRelaConfigTurnos(relaUsuarioTurno.getIdRelaConfigTurnos());
            // Unlike the reopen branch, the inside flag is taken from the request rather than
            // forced to true.
            relaUsuarioTurnoDb.setIndDentroTurno(relaUsuarioTurno.getIndDentroTurno());
            
            
             relaUsuarioTurnoDb.setCodOcupacion(relaUsuarioTurno.getCodOcupacion());

             
            if(!relaUsuarioTurnoDb.insert(header.getConn()))
            {
                 throw( new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("HistoricalNotInserted") , -100L));
            }
            // The returned id is the one produced by newId before the insert.
            lIdRelaUsuarioTurno = relaUsuarioTurnoDb.getIdRelaUsuarioTurno();
        }
        return lIdRelaUsuarioTurno;
    }
	/**
	 * Permite realizar un cambio de turno de uno a otro.
	 */
	public Vector changeShift (CenOpeRqHeaderData header,
	                           long lIdRelaApuntesAct,
	                           String newInstallation,
	                           String newLogLine,
	                           String newUserOut,
                             CenOpeRelaUsuarioTurnoData ouRelaUsuarioTurno)
                            throws 
                            SQLException, 
                            GcgcCorruptedRegisterException, 
                            BusinessRuleException, 
                            GcqsQuerySystemException{

		int   intCount=0;
		int   intSize=0;
		long  lIdRelaApuntes=0;
		String  sDesTurno="";
		String  sWhere="";
		Long   lIdRelaConfigTurnos=null;
		Date   currentDate = CenOpeComunHelper.getSystemDate(header);
		// The same timestamp is used for the log entry and for every user's exit time, so all
		// records of one change agree.
		Date   newDate=currentDate;
		Vector vecRelaUsuarioTurno = new Vector();
		Vector vecNewShiftWorkers = new Vector();
		Vector vecShiftWorker = new Vector();


		//Obtener la lista de usuarios que estan en el turno
		sWhere="ID_RELA_APUNTES=" + lIdRelaApuntesAct + " AND IND_DENTRO_TURNO=" + 1;
		// With no users currently in the shift, the loop is skipped: no log entry is written and
		// an empty vector is returned.
		vecRelaUsuarioTurno=findRelaUsuarioTurno (header, sWhere);
		intSize=vecRelaUsuarioTurno.size ();
		//Para cada Usuario de la lista hacer ...
		for (intCount=0;intCount<intSize;intCount++){
			CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
			relaUsuarioTurnoDB=(CenopeRelaUsuarioTurno)vecRelaUsuarioTurno.elementAt(intCount);
			CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();

			//Si es el primero de la lista crear la novedad
			if (lIdRelaApuntes==0){
				CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
				CenopeRelaConfigTurnos configTurnos = new CenopeRelaConfigTurnos();
				configTurnos=CenopeRelaConfigTurnos.read (header.getConn(),relaUsuarioTurnoDB.getIdRelaConfigTurnos ());

				//Obtener la descripcion del turno anterior
				sDesTurno=configTurnos.getDesTurno();
				// Halts the shift change before anything is written for this batch.
				if (sDesTurno==null&&sDesTurno.compareTo("")==0){
					Object[] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString ("Turno")};
					throw new BusinessRuleException (((CenOpeResourceBundle)header.getErrBundle()).getString ("DefinitionNotFound", errores),-100);
				}

				//Grabar la novedad del cambio de turno
				relaApuntes.setFecHorApunteExtended(newDate);
				relaApuntes.setFecHorIniExtended(relaUsuarioTurnoDB.getFecTurno());
				relaApuntes.setCodInstalacion(newInstallation);
				relaApuntes.setCodUsuario(relaUsuarioTurnoDB.getCodUsuario());
				// The text is the given line, a space, then the old shift's description, e.g. "A"
				// and "B" give "A B".
				relaApuntes.setDesApunte(newLogLine + ' '+ sDesTurno);
				relaApuntes.setCodTipoApunte("ST");
				relaApuntes.setIdRelaEstados(9);
				// Links the new entry to the log entry of the shift being closed.
				relaApuntes.setIdApunteAux(relaUsuarioTurnoDB.getIdRelaApuntes());
				relaApuntes.setIndRelevante(false);
				relaApuntes.setIndIncidencia(false);
				relaApuntes.setIndCorregido(false);
				lIdRelaApuntes=insertRelaApuntes (header,relaApuntes);
			}
			//Cerrar el turno anterior
			relaUsuarioTurno.setCodUsuRespSalida(newUserOut);
			relaUsuarioTurno.setIdRelaUsuarioTurno(relaUsuarioTurnoDB.getIdRelaUsuarioTurno ());
			// Carries the lock value read with the row so the update is checked against it, as in
			// changeStatusRelaApuntes.
			relaUsuarioTurno.setOptimistLock(relaUsuarioTurnoDB.getOptimistLock ());
			relaUsuarioTurno.setIndDentroTurno(false);
			relaUsuarioTurno.setFecHorSalidaExtended(newDate);
			// The old shift row is closed before the new one is inserted for the same user.
			updateRelaUsuarioTurno (header,relaUsuarioTurno);

			//Abrir el turno nuevo
			ouRelaUsuarioTurno.setCodUsuario(relaUsuarioTurnoDB.getCodUsuario ());
			insertRelaUsuarioTurno (header,ouRelaUsuarioTurno);
			//Guardar el Usuario y el nuevo turno
			lIdRelaConfigTurnos = new Long(ouRelaUsuarioTurno.getIdRelaConfigTurnos ());
			vecShiftWorker = new Vector();
			vecShiftWorker.addElement(ouRelaUsuarioTurno.getCodUsuario ());
			vecShiftWorker.addElement(lIdRelaConfigTurnos);
			vecShiftWorker.addElement(ouRelaUsuarioTurno.getFecTurno ());
			// Each element holds user code, shift configuration id and shift date, in that order.
			vecNewShiftWorkers.addElement (vecShiftWorker);
		}
		return vecNewShiftWorkers;
	}

	/**
	 * Obtiene todos los campos que requieren ser completados por parte del usuario.
	 */
	
	public Vector getCommonColumns (CenOpeRqHeaderData header, long lIdRelaEvAct)
			throws SQLException,
			       GcqsQuerySystemException{
		// Variable declarations [[[
		Long					LidRelaEvAct = new Long(lIdRelaEvAct);
		GcqsQuerySystem			querySystem=null;
		ResultSet				rset=null;
		Vector 					vecResults     = new Vector();
		Vector               	vecArgsList    = new Vector();
		Vector               	vecArgs        = new Vector();
		Vector               	vecAux         = new Vector();
		Vector               	vecColNames = new Vector();
		Vector               	vecQuery = new Vector();
		String 					sColName=null;
		String 					sMethodName = "CENOPE_MET_RELA_OBT_DATOS_COMUNES";
		// ]]]
		
		try {
			// Vector de buffers [[[
			vecQuery.addElement("-1");
			// The query takes two argument buffers: the first holds "-1" followed by the event id,
			// the second only the event id.
			vecQuery.addElement(LidRelaEvAct.toString());
			vecArgs.addElement(LidRelaEvAct.toString());
			vecArgsList.addElement(vecQuery);
			vecArgsList.addElement(vecArgs);
			// ]]]

			querySystem = new GcqsQuerySystem( sMethodName, vecArgsList,
					header.getUser().getId(),
					header.getUser().getName(),
					header.getProfile().getId(),
					header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode() );
			
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			
			// Obtener resultados [[[
			vecResults = querySystem.getResults();
			
			// Iterar para extraer valor de la consulta [[[ 
			if (vecResults.size() > 0) {
				
				// Only the first result set is read; each row adds its COD_CAMPO value, so the
				// result is empty when the query returns no results.
				vecAux = (Vector) vecResults.elementAt(0); 
				rset = (ResultSet) vecAux.elementAt(1);
				
				while(rset.next()) {
					sColName=rset.getString("COD_CAMPO");
					vecColNames.addElement (sColName);
				}
			}
			// ]]]
		}
    	finally {
			// ensure to close a resultset
			if (rset != null)  
				rset.close();
			
			// ensure to close the statements created
			if (querySystem != null)
				querySystem.closeStatements();
    	} 

		return vecColNames;
    }
	
	//Metodo para insertar un dato propio de un apunte 
	public boolean insertRelaApunteDatoPropio (CenOpeRqHeaderData header, CenOpeRelaApunteDatoPropioData datoPropio)
		throws SQLException,
			   GcgcCorruptedRegisterException,
			   GcqsQuerySystemException,
			   BusinessRuleException
	{
		boolean booRet = false;
		boolean booExists = false;
		CenopeRelaApunteDatoPropio datoPropioDb = new CenopeRelaApunteDatoPropio();
		Log logInstance = Log.getInstance();
		
		//Comprobar que existe el dato buscando con el id_relaDatoPropio y el id_relaApuntes
		datoPropioDb=CenopeRelaApunteDatoPropio.read(header.getConn(),datoPropio.getIdRelaDatosPropios(), datoPropio.getIdRelaApuntes());
		if (datoPropioDb!=null)
		{
			booExists = true;
			datoPropioDb.setOptimistLock (datoPropioDb.getOptimistLock ());
		}
		else
		{
			datoPropioDb = new CenopeRelaApunteDatoPropio();
		}
			
		if (booExists)
		{
			logInstance.trace(" -- insertRelaApunteDatoPropio -- UPDATE");
			logInstance.trace(" -- insertRelaApunteDatoPropio -- id_rela_dato_propio: " + datoPropioDb.getIdRelaDatosPropios());
			logInstance.trace(" -- insertRelaApunteDatoPropio -- old value: " + datoPropioDb.getDesValor());
			logInstance.trace(" -- insertRelaApunteDatoPropio -- new value: " + datoPropio.getDesValor());
		}
		else
		{
			logInstance.trace(" -- insertRelaApunteDatoPropio -- INSERT");
			logInstance.trace(" -- insertRelaApunteDatoPropio -- value: " + datoPropio.getDesValor());
		}	
		// The audit fields take the current user id as text and the system date on both insert and
		// update.
		datoPropioDb.setCodUsuarioAct(""+header.getUser().getId());
		datoPropioDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
		datoPropioDb.setIdRelaApuntes(datoPropio.getIdRelaApuntes());
		datoPropioDb.setIdRelaDatosPropios(datoPropio.getIdRelaDatosPropios());
		datoPropioDb.setDesValor(datoPropio.getDesValor());
		
		//Actualizar si existe, si no insertar
		if(booExists)
		   booRet = datoPropioDb.update(header.getConn());
		else
		   booRet = datoPropioDb.insert (header.getConn());
		
		return booRet;
	} 
	
	//Método que añade un parámetro informativo a un apunte de operación
	public boolean insertRelaApunteParamInfo (CenOpeRqHeaderData header, CenOpeRelaApunteParamInfoData paramInfo)
		throws SQLException,
				GcgcCorruptedRegisterException,
				GcqsQuerySystemException,
				BusinessRuleException
	{
		//Definir variable de retorno
		boolean booRet = false;
		boolean booExists = false;

		CenopeRelaApunteParamInfo paramInfoDb = new CenopeRelaApunteParamInfo();

		//Peticion del objeto de la base de datos
		paramInfoDb=CenopeRelaApunteParamInfo.read(header.getConn(),paramInfo.getIdRelaParamInfo(), paramInfo.getIdRelaApuntes());
		
		//Si el objeto de la base de datos no es nulo, el registro ya existe
		if(paramInfoDb!=null)
		{
			booExists = true;
			paramInfoDb.setOptimistLock (paramInfoDb.getOptimistLock ());
		}
		else
		{
			paramInfoDb = new CenopeRelaApunteParamInfo();
		}

		//rellenado el campo codUsuario del objeto
		paramInfoDb.setCodUsuarioAct(""+header.getUser().getId());
		//Rellenado el campo fecHorAct del objeto
		paramInfoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
		//Relleando el campo idRelaApuntes del objeto
		paramInfoDb.setIdRelaApuntes(paramInfo.getIdRelaApuntes());
		//Rellenando el campo idRelaParamInfo del objeto
		paramInfoDb.setIdRelaParamInfo(paramInfo.getIdRelaParamInfo());
		//Rellenando el campo desValor del objeto
		paramInfoDb.setDesValor(paramInfo.getDesValor());
		
		//Si el objeto de la base de datos existe, se actualiza el registro. En caso contrario, se inserta en la tabla
		if(booExists)
		{
		   booRet = paramInfoDb.update(header.getConn());
		}
		else
		{
		   booRet = paramInfoDb.insert (header.getConn());
		}

		//Retornar resultado de la operación
		return booRet;
	}

	//Metodo para incrementar las ocurrencias
	public boolean increaseEvActNumOcc (CenOpeRqHeaderData header, long lIdRelaEvAct)
		throws SQLException,
			   GcgcCorruptedRegisterException,
			   GcqsQuerySystemException,
			   BusinessRuleException
	{    
		boolean booRet = false;
    	CenopeRelaEvAct relaEvActDb =new CenopeRelaEvAct ();
    
    	//Peticion del objeto de la base de datos
    	relaEvActDb=CenopeRelaEvAct.read(header.getConn(),lIdRelaEvAct);
    	// A row whose id is not above zero counts as absent: nothing is written and false is
    	// returned.
    	if (relaEvActDb.getIdRelaEvAct()>0)
    	{
    		relaEvActDb.setOptimistLock (relaEvActDb.getOptimistLock ());
    		// Read, add one, write back. Another increase between the read and the update is
    		// subject to the carried lock value.
    		relaEvActDb.setNumOcurrencias(relaEvActDb.getNumOcurrencias()+1);
    		booRet = relaEvActDb.update(header.getConn());
    		logInstance.trace("Se ha incrementado el número de ocurrencias del evento ID  " +
    				lIdRelaEvAct + " Por el usuario " + header.getUser().getId());
    	}
    
    	return booRet;
	}

	//inserto en RELA_COMUNIC_DG
	public boolean insertRelaComunicDg (CenOpeRqHeaderData header, CenOpeRelaComunicDgData relaComunicDg)
		throws SQLException,
			   GcqsQuerySystemException,
			   BusinessRuleException
	{
		boolean booRet = false;
		String strMask = "1900-01-01 00:00:00.0";
    	CenopeRelaComunicDg relaComunicDgDb = new CenopeRelaComunicDg();

		//Creacion del nuevo ID
    	relaComunicDgDb.newId(header.getConn());
    	//rellenado el campo codUsuario del objeto
		relaComunicDgDb.setCodUsuarioAct(""+header.getUser().getId());
		//Rellenado el campo fecHorAct del objeto
		relaComunicDgDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
    	//idEmisor
		relaComunicDgDb.setIdRelaApuntesEmisor(relaComunicDg.getIdRelaApuntesEmisor());
		//idReceptor
		relaComunicDgDb.setIdRelaApuntesReceptor(relaComunicDg.getIdRelaApuntesReceptor());
		//idComunicacion
		relaComunicDgDb.setIdRelaRecepComunicDg(relaComunicDg.getIdRelaRecepComunicDg());
		//codInstalacion
		relaComunicDgDb.setCodInstalacion(relaComunicDg.getCodInstalacion());
		//fecHorIns
		
		if(relaComunicDg.getFecHorInstruccion()!=null && 
		   relaComunicDg.getFecHorInstruccion().toString().compareTo("1900-01-01")!=0)
			relaComunicDgDb.setFecHorInstruccionExtended(relaComunicDg.getFecHorInstruccion());
		//desCont
		if(relaComunicDg.getDesContenido()!=null &&
		   relaComunicDg.getDesContenido().toString().compareTo("")!=0)
			relaComunicDgDb.setDesContenido(relaComunicDg.getDesContenido());
		//codTipoIns
		if(relaComunicDg.getCodTipoInstruccion()!=null && 
		   relaComunicDg.getCodTipoInstruccion().toString().compareTo("")!=0)
			relaComunicDgDb.setCodTipoInstruccion(relaComunicDg.getCodTipoInstruccion());
		//numRam
		if(relaComunicDg.getNumRampa()!=0)
			relaComunicDgDb.setNumRampa(relaComunicDg.getNumRampa());
		//numCar
		if(relaComunicDg.getNumCarga()!=0)
			relaComunicDgDb.setNumCarga(relaComunicDg.getNumCarga());
		//cod equipo afectado
		if(relaComunicDg.getCodEquipoAfectado()!=null){
			relaComunicDgDb.setCodEquipoAfectado(relaComunicDg.getCodEquipoAfectado());
			
		}else{
			 // Absent optional values are set to null explicitly rather than left unset.
			 relaComunicDgDb.setNullCodEquipoAfectado();	
		}
			
		//id comunicacion
		if(relaComunicDg.getId_tipo_comunicacion()!=null){
			relaComunicDgDb.setIdComunicType(relaComunicDg.getId_tipo_comunicacion());
			
		}else{
			 relaComunicDgDb.setNullIdComunicType();	
		}

		if(relaComunicDg.getComunicacion()!=null){
			relaComunicDgDb.setComunication(relaComunicDg.getComunicacion());
			
		}else{
			 relaComunicDgDb.setNullComunication();	
		}

		if(relaComunicDg.getCod_motivo()!=null){
			relaComunicDgDb.setCodMotivo(relaComunicDg.getCod_motivo());
			
		}else{
			 relaComunicDgDb.setNullCodMotivo();	
		}

		
		//	HORA DE ACOPLE A GRUPO
		if(relaComunicDg.getHora_acople_grupo()!=null){
			relaComunicDgDb.setHoraAcopleGrupoExtended(relaComunicDg.getHora_acople_grupo());
			//fhi = h_ac_gr
			relaComunicDgDb.setFecHorInstruccionExtended(relaComunicDg.getHora_acople_grupo());
			
		}else{
			 relaComunicDgDb.setNullHoraAcopleGrupo();	
		}
		
		//	HORA DE CICLADO/ACOPLE A
		if(relaComunicDg.getHora_ciclado_acop_a()!=null){
			relaComunicDgDb.setHoraCicladoAcopAExtended(relaComunicDg.getHora_ciclado_acop_a());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoAcopA();	
		}
		
		//	HORA DE CICLADO/ACOPLE DE
		if(relaComunicDg.getHora_ciclado_acop_de()!=null){
			relaComunicDgDb.setHoraCicladoAcopDeExtended(relaComunicDg.getHora_ciclado_acop_de());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoAcopDe();	
		}
		
		//	HORA DE CICLADO/DESACOPLE A
		if(relaComunicDg.getHora_ciclado_desac_a()!=null){
			relaComunicDgDb.setHoraCicladoDesacAExtended(relaComunicDg.getHora_ciclado_desac_a());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoDesacA();	
		}
		
		//	HORA DE CICLADO/DESACOPLE DE
		if(relaComunicDg.getHora_ciclado_desac_de()!=null){
			relaComunicDgDb.setHoraCicladoDesacDeExtended(relaComunicDg.getHora_ciclado_desac_de());
			
		}else{
			 relaComunicDgDb.setNullHoraCicladoDesacDe();	
		}
		
		//	HORA DE DESACOPLE A
		if(relaComunicDg.getHora_desacople_a()!=null){
			relaComunicDgDb.setHoraDesacopleAExtended(relaComunicDg.getHora_desacople_a());
			
		}else{
			 relaComunicDgDb.setNullHoraDesacopleA();	
		}
		
		//	HORA DE DESACOPLE DE
		if(relaComunicDg.getHora_desacople_de()!=null){
			relaComunicDgDb.setHoraDesacopleDeExtended(relaComunicDg.getHora_desacople_de());
			//fhi = h_des_de
			relaComunicDgDb.setFecHorInstruccionExtended(relaComunicDg.getHora_desacople_de());
			
		}else{
			 relaComunicDgDb.setNullHoraDesacopleDe();	
		}

		// estados de las horas
		
		relaComunicDgDb.setEstadoHoraAcople(relaComunicDg.getEstadoHoraAcople());
		// State fields are copied as given, with no null or default check.
		relaComunicDgDb.setEstadoHoraDesacople(relaComunicDg.getEstadoHoraDesacople());
		relaComunicDgDb.setEstadoHoraCicladoDesac(relaComunicDg.getEstadoHoraCicladoDesac());
		relaComunicDgDb.setEstadoHoraCicladoAcop(relaComunicDg.getEstadoHoraCicladoAcop());
			   
	 	if (relaComunicDg.getDesplegable1() != null)
			relaComunicDgDb.setDesplegable1(relaComunicDg.getDesplegable1()); 
	 	
	 	if (relaComunicDg.getFecha1() != null)
	      relaComunicDgDb.setFecha1(relaComunicDg.getFecha1());
	    
	 	if (relaComunicDg.getFecha2() != null)
	      relaComunicDgDb.setFecha2(relaComunicDg.getFecha2());
	 	
	 	if (relaComunicDg.getTexto1() != null)
	      relaComunicDgDb.setTexto1(relaComunicDg.getTexto1());
	 	
	 	if (relaComunicDg.getTexto2() != null)
	      relaComunicDgDb.setTexto2(relaComunicDg.getTexto2());
	 	  	
		//Hacer el Insert
		booRet = relaComunicDgDb.insert (header.getConn());
		return booRet;
	}
	

	/**
	 * Cambio del estado de un registro de CenOpeRelaApuntes
	 */
	public boolean changeStatusRelaApuntes(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes, String desComentario, String codInstResp)
			throws 	InvalidRequest,
			       SQLException,
			       GcgcCorruptedRegisterException,
			       BusinessRuleException,
			       GcqsQuerySystemException
	{
		
		boolean booRet = false;
		CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
				
		// getCodTipoApunte must not be null. Entries of type "CR" also go through
		// changeStatusAction before the entry's own status is updated.
		if(relaApuntes.getCodTipoApunte().compareTo ("CR")==0)
		{
			changeStatusAction(header, relaApuntes.getIdRelaApuntes(), relaApuntes.getIdRelaEstados(), desComentario, codInstResp );
		}
		
		//Identificar el registro de CenOpeRelaApuntes.			
		relaApuntesDb.setIdRelaApuntes (relaApuntes.getIdRelaApuntes());
		//Para Control de Concurrencia .
		relaApuntesDb.setOptimistLock (relaApuntes.getOptimistLock());
		relaApuntesDb.setCodUsuarioAct(""+header.getUser().getId());
		relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));	
		relaApuntesDb.setIdRelaEstados(relaApuntes.getIdRelaEstados());
		
		// The status history row and the per-user entry row are touched only when the update
		// succeeds; otherwise false is returned without writing history.
		if(relaApuntesDb.update(header.getConn())){
			// The method's result is the history insert's result, not the update's.
			booRet = insertRelaRelEstRelat(header, relaApuntes, desComentario, codInstResp);
			CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr ( header.getConn(), relaApuntes.getIdRelaApuntes(), 
					                                          header.getUser ().getId () );
		}			
		return booRet;
	}
	
	/**
	 * Envío de mail ante cambio de estado de un evento
	 */
	public boolean sendMailEventStatus (CenOpeRqHeaderData header, Long idRelaEvAct, Long idApunteEstado, String codSolicitante)
												throws BusinessRuleException, 
												       GcqsQuerySystemException, 
												       SQLException {							 
		Vector vecArgs = new Vector ();
		Vector vecArgsList = new Vector ();
		Vector vecResults = new Vector ();
		Vector vecAux = new Vector ();
		ResultSet rset = null;
		String sAsunto = null;
		String sCuerpo = null;
		Vector vMail = new Vector();
		CenMailHelper cenMail = new CenMailHelper ((CenOpeResourceBundle)header.getErrBundle());
							
		vecArgs.addElement (idRelaEvAct.toString());
		vecArgs.addElement (idApunteEstado.toString());
		vecArgsList.addElement (vecArgs);
		
		
		//Asunto para envío mail
      	GcqsQuerySystem querySystem = new GcqsQuerySystem( "CENOPE_MET_RELA_GET_CORREO_ESTADO", vecArgsList,
				header.getUser().getId(),
				header.getUser().getName(),
				header.getProfile().getId(),
				header.getLanguage().getLanguageCode(),
				header.getCountry().getCountryCode() );
		try {
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		// Obtener resultados [[[
		vecResults = querySystem.getResults();
		
		// Iterar para extraer valor de la consulta [[[ 
		if (vecResults.size() > 0) {
			vecAux = (Vector) vecResults.elementAt(0); 
			rset = (ResultSet) vecAux.elementAt(1);
			while(rset.next()) {
					// Subject and body are overwritten on every row, so the last row's values are
					// used; each row adds one address.
					sAsunto = rset.getString("ASUNTO");
					sCuerpo = rset.getString("CUERPO");
					vMail.add(rset.getString("EMAIL"));
			}
		}
		} finally {
			if (rset != null) {
				rset.close();
			}
			querySystem.closeStatements();
		}
		String[] sMail = new String[vMail.size()];
        for(int i=0; i<vMail.size(); i++){
        	sMail[i] = vMail.get(i).toString(); 
        }
        
        cenMail.setBufTo (sMail);
        cenMail.setSubject (sAsunto);
        cenMail.setText (sCuerpo); 
		// Mail is sent only when at least one address was found.
		if (vMail.size() > 0)
        	cenMail.sendMail ();	 	
		
		// Always called, even with no rows; subject and body are then null.
		return sendEmailToSolic(header, idRelaEvAct, idApunteEstado,codSolicitante, sAsunto, sCuerpo);
	}


    /**
    * Metodo de envio de correo de Cambio de Estado al Usuario Solicitante.
    *
    * @param header  CenOpeRqHeaderData
    * @param idRelaEvAct el id del evento
    * @param idApunteEstado el id del estado
    * @param codSolicitante el id del usuario solicitante
    * @param asunto el texto del Asunto del mail
    * @param cuerpo el texto de cuerpo del mail
    * @return Boleano par informar si se pudo enviar o no
    * @exception SQLException
    * @exception BusinessRuleException
    */
    private boolean sendEmailToSolic(
      CenOpeRqHeaderData header,
      Long idRelaEvAct,
      Long idApunteEstado,
      String codSolicitante,
      String asunto,
      String cuerpo)
      throws SQLException,
      BusinessRuleException
    {
        // False only when the first configuration row for this event and state has
        // send-to-requester turned off. A disabled feature flag or a missing row both count as
        // success.
        boolean send = false;
        CenopeRelaConfApuntEstados cenopeRelaConfApuntEstados = null;
        CenopeRelaConfApuntEstados cenopeRelaConfApuntEstAux = null;
        CenbdtCorreoElectronico cenbdtCorreoElectronico = null;
        CenbdtCorreoElectronico cenbdtCorreoSolic = null;
        String sWhere = null;
        String sSort = "";
        Vector vecSolicitante = null;
        Vector vecApuntEstados = null;
        Vector vecAux = null;
        CenMailHelper cenMail = new CenMailHelper((CenOpeResourceBundle)header.getErrBundle());
        // Obtenemos el envio del correo (Usuario Solicitante)
        if(CenOpeShared.getOpeActivateReqLRD16001()){
            cenopeRelaConfApuntEstados = new CenopeRelaConfApuntEstados();
            sWhere =  "";
            // A null id is concatenated as the text null, so the filter matches no row and the
            // method returns true.
            sWhere += "ID_RELA_EV_ACT = " + idRelaEvAct;
            sWhere += " AND ID_APUNTES_ESTADOS = " + idApunteEstado;
            vecApuntEstados = cenopeRelaConfApuntEstados.search(header.getConn(),sWhere,sSort);
            if(vecApuntEstados.size() > 0) {
                // Only the first matching configuration row is used; any further rows are ignored.
                cenopeRelaConfApuntEstAux = (CenopeRelaConfApuntEstados) vecApuntEstados.get(0);
                if(cenopeRelaConfApuntEstAux.getSendSolic()) {

                    // Obtenemos el mail del solicitante
                    cenbdtCorreoElectronico = new CenbdtCorreoElectronico ();
                    sWhere = "";
                    // Se escapan las comillas simples del literal
                    sWhere = "COD_USUARIO=(SELECT LOGIN_NAME FROM GCSS_USER WHERE USER_ID="
                            + (codSolicitante == null ? "null" : "'" + codSolicitante.replace("'", "''") + "'")  + ")";
                    // A null requester id makes the subquery compare USER_ID = null, which matches
                    // no row in SQL, so no mail is sent.
                    vecSolicitante = cenbdtCorreoElectronico.search (header.getConn(),sWhere,sSort);
                    
                    // Enviamos mail a solicitante si está configurado para tal efecto
                    if(vecSolicitante.size() > 0) {
                        cenbdtCorreoSolic = (CenbdtCorreoElectronico) vecSolicitante.get(0);
                        //Se carga la direccion de correo del solicitante en la posicion 0 del vector de envio de correos
                        String[] emailSolic = new String[1];
                        emailSolic[0]=cenbdtCorreoSolic.getDireccionCorreo();
                        cenMail.setBufTo(emailSolic);
                        cenMail.setSubject(asunto);
                        cenMail.setText(cuerpo);
                        //Se instruye al modulo cenMail para que envie el mail al solicitante
                        cenMail.sendMail();
                    }
                    // True whenever the configuration row allows sending, even when no mail
                    // address was found and nothing was sent.
                    send = true;
                }
            }else{
                // No está configurado el evento / estado
                send = true;
            }
        }else{
            // Si no enviamos mail al solicitante terminamos ok
            send = true;
        }

        return send;
    }

    /**
    * Metodo de envio de correo masivo a los destinatarios devueltos por la consulta CENOPE_COTA_SEND_MAIL.
    *
    * @param header  CenOpeRqHeaderData
    * @return boolean informar si se pudo enviar o no
    * @exception SQLException
    * @exception BusinessRuleException
    */
    public boolean sendMailComunication(CenOpeRqHeaderData header)
        throws  BusinessRuleException, GcqsQuerySystemException, SQLException
    {
        //Definicion de variables
        Vector vecArgs=new Vector();
        Vector vecArgsList=new Vector();
        Vector vecResults=new  Vector();
        Vector vecAux=new  Vector();
        ResultSet rset = null;
        String sAsunto = null;
        String sCuerpo = null;
        Vector vMail = new Vector();

        //Definicion de objetos con los que se trabaja
        CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)header.getErrBundle();
        CenMailHelper cenMail = new CenMailHelper(errorBundle);

        //Parametros de entrada para la query a ejecutar
        vecArgs.addElement(new Long(header.getUser().getId()).toString());
        // The query takes a list of argument sets. One set holding only the current user id, as
        // text, is passed here.
        vecArgsList.addElement(vecArgs);
        //Llamamos a la query que nos devolvera los correos y los datos a enviar
        GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_COTA_SEND_MAIL",
                    vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
        
        //Ejecucion de la consulta
        try {
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();

        if(vecResults.size()>0){
            vecAux=(Vector)vecResults.elementAt(0);
            // The first result entry holds the ResultSet at index 1.
            rset=(ResultSet)vecAux.elementAt(1);
            // Every row adds one recipient, but the subject and body are overwritten on each row,
            // so the last row's texts are the ones sent.
            while (rset.next()) {
                sAsunto= rset.getString("DES_PARAMETRO1");
                sCuerpo= rset.getString("DES_PARAMETRO2");
                vMail.add(rset.getString("EMAIL"));
            }
        }
        } finally {
            if (rset != null) {
                rset.close();
            }
            querySystem.closeStatements();
        }
        // Ponemos los correos electronicos en un array para ser tratado por el modulo de envio de correos
        String[] sMail = new String[vMail.size()];
        for(int i=0; i<vMail.size(); i++){
            sMail[i] = vMail.get(i).toString();
        }
        // Pasamos los correos, asunto y texto al objeto del modulo de envio de correos
        cenMail.setBufTo(sMail);
        cenMail.setSubject(sAsunto);
        cenMail.setText(sCuerpo);


        // With no recipients nothing is sent and false is returned, even though the helper has
        // already been given an empty recipient list.
        if(vMail.size()>0){
            // Enviamos el correo
            cenMail.sendMail();
            return true;
        }else{
            // No hay correos destinatarios
            return false;
        }
    }

    /**
    * Este metodo permite el cambio de un estado.
    *
    * @param header CenOpeRqHeaderData
    * @param lIdRelaApuntesRec long ID de apuntes del receptor
    * @param lIdRelaEstadoNew long ID de estado nuevo
    * @param sDesComentario String comentario de cambio de estado
    * @param sCodInstResp String codigo de la instalacion responsable
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception InvalidRequest
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    */
    public boolean changeStatusAction(CenOpeRqHeaderData header,
        long lIdRelaApuntesRec,
        long lIdRelaEstadoNew,
        String sDesComentario,
        String sCodInstResp)
        throws InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            BusinessRuleException,
            GcqsQuerySystemException {
      boolean booRet=false;
      boolean booAction=false;
      long lIndAction=-1;
      long lIdRelaApuntesEm=0;
      long lIdRelaRecepComunicDg=0;
      String sCodTipoComunicacion="";
      Vector vecActions= new Vector();
      // Read once, so the start time and the entry time of the logged entry are identical.
      Date fecHorActual=CenOpeComunHelper.getSystemDate(header); // Obtiene la fecha del sistema


      // Se instancian los objetos necesarios
      CenOpeRelaApuntesData relaApuntesRec = new CenOpeRelaApuntesData(header, lIdRelaApuntesRec);
      CenOpeRelaApuntesData relaApuntesEm = new CenOpeRelaApuntesData();
      CenopeRelaComunicDg relaComunicDgDb = new CenopeRelaComunicDg();
      CenopeRelaRecepComunicDg relaRecepComunicDgDb = new CenopeRelaRecepComunicDg();


      // Obtener datos de la comunicación
      // Entrada el ID de Apuntes del Receptor
      relaComunicDgDb = getRelaComunicDg(header, relaApuntesRec.getIdRelaApuntes(), relaApuntesRec.getCodInstalacion());
      // getRelaComunicDg throws unless exactly one communication row exists, so these ids always
      // come from that single row.
      lIdRelaApuntesEm= relaComunicDgDb.getIdRelaApuntesEmisor();
      lIdRelaRecepComunicDg = relaComunicDgDb.getIdRelaRecepComunicDg();
      // Obtenemos el apunte del remitente
      relaApuntesEm=new CenOpeRelaApuntesData(header, lIdRelaApuntesEm);
      // Solo se aplica esta acción a aquellos que sean de tipo CE
      if (relaApuntesEm.getCodTipoApunte().compareTo("CE")==0){
          // Obtener tipo de comunicación
          relaRecepComunicDgDb=relaRecepComunicDgDb.read(header.getConn(),lIdRelaRecepComunicDg);
          sCodTipoComunicacion=relaRecepComunicDgDb.getCodTipoComunicacion();
          // A null or empty communication type is reported as a missing definition before any
          // transition check.
          if (sCodTipoComunicacion!=null && sCodTipoComunicacion.compareTo("")!=0){
            // Comprobar si el cambio es valido
            // Entrada: el estado actual, el estado nuevo, y el tipo de comunicación
            if (validateStatusChange(header, relaApuntesRec.getIdRelaEstados(),lIdRelaEstadoNew, sCodTipoComunicacion)){
              // Se pone el nuevo valor del estado en el emisor
              relaApuntesEm.setIdRelaEstados(lIdRelaEstadoNew);
              // Se realiza el cambio de estado.
              // Entrada: el apunte emisor, el comentario, y la instalacion responsable
              changeStatusRelaApuntes (header, relaApuntesEm, sDesComentario, sCodInstResp );
              // Obtener datos para registrar apunte, si es necesario registrarlo
              CenopeRelaRelInstEstados relaRelInstEstados = new CenopeRelaRelInstEstados();
              // Entrada: la instalación en la que se cambia el estado y el nuevo estado
              // Salida: datos de la tabla de relación CENOPE_RELA_REL_INST_ESTADOS
              relaRelInstEstados = relaRelInstEstados.read( header.getConn(), relaApuntesEm.getCodInstalacion(), lIdRelaEstadoNew);
              booAction = relaRelInstEstados.getIndRelatorio();
              // Obtenemos la descripción del estado
              CenopeRelaEstados est = CenopeRelaEstados.read(header.getConn(), lIdRelaEstadoNew);
              String desEstado = est.getDesEstado();
              // The relation row for the issuer's installation and the new state decides whether a
              // "CA" entry is recorded. The state has already changed either way.
              if (booAction){
                  // Se registra el nuevo apunte de cambio de estado
                  relaApuntesEm.setIdApunteAux(lIdRelaApuntesEm);
                  relaApuntesEm.setFecHorIniExtended(fecHorActual);
                  relaApuntesEm.setFecHorApunteExtended(fecHorActual);
                  // Example: state "Cerrado", receiver text "Aviso" and comment "ok" give "Cambio
                  // de estado a: Cerrado. Aviso. . Comentario: ok". A null comment or receiver
                  // text is written as the word "null".
                  relaApuntesEm.setDesApunte(
                          "Cambio de estado a: " + desEstado + ". " + relaApuntesRec.getDesApunte() +
                          ". " + ". Comentario: " + sDesComentario);
                  
                  relaApuntesEm.setCodTipoApunte("CA");
                  insertRelaApuntes(header,relaApuntesEm);
              }
              // True is the only value returned. Every failure path throws BusinessRuleException
              // with code -100.
              booRet=true;
            }else{
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ChangeStateNotValid"),-100);
            }
          }else {
            Object [] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Comunicacion")};
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound",errores),-100);
          }
      } else {
        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ComunicationNotFound"),-100);
      }
      return booRet;

    }


    /**
    * Devuelve los datos de relación de comunicaciones.
    *
    * @param header CenOpeRqHeaderData
    * @param lIdRelaApuntesRec long ID de apuntes del receptor
    * @param sCodInstalacionRec String codigo de la instalacion del receptor
    * @return CenopeRelaComunicDg objeto con la informacion correspondiente a la relacion de comunicaciones
    * @exception InvalidRequest
    * @exception SQLException
    * @exception BusinessRuleException
    */
    public CenopeRelaComunicDg getRelaComunicDg(CenOpeRqHeaderData header,long lIdRelaApuntesRec,String sCodInstalacionRec)
        throws InvalidRequest, SQLException, BusinessRuleException {
          
        // Declaración de variables
        String sWhere = null;
        String sSort = null;
        Vector vecResults= new Vector();
        CenopeRelaComunicDg relaComunicDgDb = new CenopeRelaComunicDg();
        // Sentencia Where en el recibidor y en su instalación (se escapan las comillas simples del literal)
        sWhere= "ID_RELA_APUNTES_RECEPTOR=" + lIdRelaApuntesRec + " AND COD_INSTALACION='"
                + (sCodInstalacionRec == null ? null : sCodInstalacionRec.replace("'", "''")) + "'";
        sSort="";

        // The search runs only when the id is non-zero and the installation is non-empty.
        // Otherwise an internal error is raised, so a null installation never reaches the query
        // even though the filter text was already built.
        if (lIdRelaApuntesRec!=0 && sCodInstalacionRec!=null && sCodInstalacionRec.compareTo("")!=0){
            // Busqueda de datos de la comunicación
            vecResults = relaComunicDgDb.search (header.getConn(),sWhere, sSort);
            // Zero rows and more than one row are both reported as record not found. Callers can
            // rely on a single, unambiguous communication.
            if(vecResults.size() == 1){
                relaComunicDgDb =(CenopeRelaComunicDg) vecResults.elementAt(0);
            }else{
                Object [] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Comunicacion")};
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("RecordNotFound",errores),-100);
            }
        }else{
           throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("InternalError"),-100);
        }

        return relaComunicDgDb;
    }


    /**
    * Comprobar si el cambio es valido
    *
    * @param header CenOpeRqHeaderData
    * @param lIdRelaEstados long ID estado actual
    * @param lIdRelaEstadoNew long ID estado nuevo
    * @param sCodTipoComunicacion String codigo de tipo de comunicación
    * @return boolean true si se permite el cambio
    *         boolean false si no se permite el cambio
    * @exception SQLException
    * @exception BusinessRuleException
    */
    public boolean validateStatusChange(CenOpeRqHeaderData header, long lIdRelaEstados, long lIdRelaEstadoNew, String sCodTipoComunicacion)
        throws SQLException, BusinessRuleException {
          
        // Declaración de variables
        boolean booRet = false;
        String sWhere = null;
        String sSort = null;
        Vector vecResults= new Vector();
        CenopeRelaRelEstados relaRelEstados = new CenopeRelaRelEstados();
        // Se escapan las comillas simples del literal
        sWhere= "ID_RELA_ESTADOS=" + lIdRelaEstadoNew + " AND ID_RELA_ESTADO_PADRE=" + lIdRelaEstados
                + " AND COD_TIPO_COMUNICACION='"
                + (sCodTipoComunicacion == null ? null : sCodTipoComunicacion.replace("'", "''")) + "'";
        sSort="";
        // Zero state ids or a null type raise an internal error. An empty type is still searched
        // and simply finds no row.
        if (lIdRelaEstados!=0 && lIdRelaEstadoNew!=0 && sCodTipoComunicacion!=null){
            vecResults = CenopeRelaRelEstados.search (header.getConn(),sWhere, sSort);
            // A transition is allowed only if exactly one rule row links the current state as
            // parent, the new state and the communication type. Zero or duplicate rows are
            // rejected by throwing. The method never returns false.
            if(vecResults.size() == 1){
                booRet = true;
            }else{
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("NonValidChangeState"),-100);
            }
        }else{
           throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("InternalError"),-100);
        }

        return booRet;
    }

    /**
    * Metodo que permite corregir una anotacion
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    */
    public boolean setIndCorregidoRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      // The lock value comes from the caller's copy of the entry, so it must have been read from
      // the same record being updated.
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      // The user id is stored as its decimal text, for example 42 becomes "42".
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndCorregido(relaApuntes.getIndCorregido());
      
      // Only the id, lock, audit fields and the incidence flag are set on a fresh record before
      // the update.
      booRet = relaApuntesDb.update(header.getConn());
      
      // The user is removed from the shift data only after a successful update. A false result
      // leaves it untouched.
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

    /**
    * Metodo que permite indicar una incidencia en una anotacion
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    */
    public boolean setIndIncidenciaRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndIncidencia(relaApuntes.getIndIncidencia());
      
      // Same pattern as the other flag updates: the audit fields plus one flag, and a shift
      // cleanup only on success.
      booRet = relaApuntesDb.update(header.getConn());
      
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

    /**
    * Metodo que permite indicar que una anotacion es relevante.
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception GcqsQuerySystemException
    * @exception BusinessRuleException
    */
    public boolean setIndRelevanteRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndRelevante(relaApuntes.getIndRelevante());

      // Same pattern: the relevance flag plus the audit fields, with shift cleanup only on
      // success.
      booRet = relaApuntesDb.update(header.getConn());
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

    /**
    * Metodo que permite que marcar en una anotación si ya se envió un SMS
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception GcqsQuerySystemException
    * @exception BusinessRuleException
    */
    public boolean setIndSMSRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndSms(relaApuntes.getIndSMS());
      
      // Same pattern for the SMS flag.
      booRet = relaApuntesDb.update(header.getConn());
      
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

  /**
   * Metodo que permite que marcar en una anotación si ya se envió el email
   *
   * @param header CenOpeRqHeaderData
   * @param relaApuntes CenOpeRelaApuntesData
   * @return boolean true si se actualizo true
   *         boolean false si no se actualizo false
   * @exception SQLException
   * @exception GcgcCorruptedRegisterException
   * @exception GcqsQuerySystemException
   * @exception BusinessRuleException
   */
    public boolean setIndEmailRelaApuntes(CenOpeRqHeaderData header,
                                           CenOpeRelaApuntesData relaApuntes)
            throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException {

        boolean booRet = false;
        CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
        relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
        relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
        relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        relaApuntesDb.setIndEmail(relaApuntes.getIndEmail());

        // Same pattern for the email flag.
        booRet = relaApuntesDb.update(header.getConn());

        if (booRet) {
            // Borramos el usuario del shift.
            CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                    relaApuntes.getIdRelaApuntes(), header.getUser().getId());
        }
        return booRet;
    }



  /**
   * Metodo que permite cambiar el estado de un apunte.
   *
   * @param header CenOpeRqHeaderData
   * @param relaApuntes CenOpeRelaApuntesData
   * @return boolean true si se actualizo true
   *         boolean false si no se actualizo false
   * @exception SQLException
   * @exception GcgcCorruptedRegisterException
   * @exception GcqsQuerySystemException
   * @exception BusinessRuleException
   */
    public boolean setChangeStateRelaApuntes(CenOpeRqHeaderData header,
                                           CenOpeRelaApuntesData relaApuntes)
            throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException {

        boolean booRet = false;
        CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
        relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
        relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
        relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        relaApuntesDb.setEstado(relaApuntes.getEstado());

        // Same pattern for the state value.
        booRet = relaApuntesDb.update(header.getConn());

        if (booRet) {
            // Borramos el usuario del shift.
            CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                    relaApuntes.getIdRelaApuntes(), header.getUser().getId());
        }

        return booRet;
    }

    /**
     * Este metodo permite insertar un nuevo registro en la tabla de comentarios.
     *
     * @param header CenOpeRqHeaderData
     * @param relaComentarios CenOpeRelaComentariosData con los datos del comentario.
     * @return el id del comentario creado, 0 si no se inserto.
     * @throws java.sql.SQLException
     * @throws isf.servlets.BusinessRuleException
     * @throws isf.util.GcqsQuerySystemException
     */
    public long insertRelaComentarios(CenOpeRqHeaderData header, CenOpeRelaComentariosData relaComentarios)
            throws SQLException, BusinessRuleException, GcqsQuerySystemException {
        long lIdRelaComentarios = 0;

        CenopeRelaComentarios relaComentariosDb = new CenopeRelaComentarios();
        // The id is reserved before the insert. If the insert fails, that id is not returned and
        // the caller gets 0.
        relaComentariosDb.newId(header.getConn());
        relaComentariosDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        relaComentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        relaComentariosDb.setIdRelaApuntes(relaComentarios.getIdRelaApuntes());
        relaComentariosDb.setFecHorComentarioExtended(relaComentarios.getFecHorComentario());
        relaComentariosDb.setCodUsuarioComentario(relaComentarios.getCodUsuarioComentario());
        relaComentariosDb.setDesComentario(relaComentarios.getDesComentario());

        // 0 is the only signal of a failed insert, so callers must treat 0 as not created.
        if (relaComentariosDb.insert(header.getConn())) {
            lIdRelaComentarios  = relaComentariosDb.getIdRelaComentarios();
        }

        return lIdRelaComentarios ;

    }

    /**
     * Este metodo permite insertar un nuevo registro en la tabla de flag de apunte relevante,
     * con el estado de relevancia que tiene el apunte.
     *
     * @param header CenOpeRqHeaderData
     * @param relaApuntes CenOpeRelaApuntesData con los datos del apunte.
     * @return el id del registro creado, 0 si no se inserto.
     * @throws java.sql.SQLException
     * @throws isf.persistence.GcgcCorruptedRegisterException
     * @throws isf.util.GcqsQuerySystemException
     * @throws isf.servlets.BusinessRuleException
     */
    public long insertRelaFlagRelevante(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
            throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException {

        long lIdRelaRelevante = 0;
        
        CenopeRelaRelRelevante cenopeRelaRelRelevante = new CenopeRelaRelRelevante();
        // The id is reserved before the insert, as for comments. 0 is returned when the insert
        // fails.
        cenopeRelaRelRelevante.newId(header.getConn());
        cenopeRelaRelRelevante.setCodUsuarioAct(new String("") + header.getUser().getId());
        cenopeRelaRelRelevante.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        cenopeRelaRelRelevante.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());

        // Each call adds a new history row whose state mirrors the entry's current relevance flag.
        // Earlier rows are not changed.
        if (relaApuntes.getIndRelevante())
            cenopeRelaRelRelevante.setEstado(true);
        else
            cenopeRelaRelRelevante.setEstado(false);
            

        if (cenopeRelaRelRelevante.insert(header.getConn())) {
            lIdRelaRelevante  = cenopeRelaRelRelevante.getIdRelaRelevante();
        }

        return lIdRelaRelevante ;
    }


   /**
    * Copies every CENOPE_RELA_APUNTE_DATO_PROPIO row of the old relation id into the new one. If
    * either id is 0 nothing is read or written and the result is true. Otherwise the result is
    * that of the last insert, or true when the old id has no rows.
    */
   public boolean copyRelaApunteDatoPropio(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                             GcqsQuerySystemException,
                                                                                                                             BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaApunteDatoPropio relaApunteDatoPropioDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaApunteDatoPropioDb = new CenopeRelaApunteDatoPropio();
      // A long concatenates as plain digits. For example, old id 15 gives "ID_RELA_APUNTES=15".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // Id 0 is treated as absent. The search is skipped and the method returns true without
      // inserting.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaApunteDatoPropio.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaApunteDatoPropioDb = (CenopeRelaApunteDatoPropio) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaApunteDatoPropioDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            // The user id is stored in its string form in the audit column.
            relaApunteDatoPropioDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            relaApunteDatoPropioDb.setIdRelaDatosPropios(relaApunteDatoPropioDb.getIdRelaDatosPropios());
            // No new id is generated for this table. The copy differs from the source row only in
            // ID_RELA_APUNTES and the two audit fields.
            relaApunteDatoPropioDb.setIdRelaApuntes(lIdRelaApuntesNew);
            // Re-sets the value read from the source row, so it is carried over unchanged.
            relaApunteDatoPropioDb.setDesValor(relaApunteDatoPropioDb.getDesValor());
            // Each pass overwrites booRet, so a false from an earlier insert is lost if a later
            // insert returns true.
            booRet = relaApunteDatoPropioDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELAAPUNTEDATOPROPIO

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_REL_APUNTE_PARAM_INFO con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws BusinessRuleException
    * @throws GcqsQuerySystemException
    */
   public boolean copyRelaApunteParamInfo(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                              BusinessRuleException,
                                                                                                                              GcqsQuerySystemException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaApunteParamInfo relaApunteParamInfoDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaApunteParamInfoDb = new CenopeRelaApunteParamInfo();
      // A long concatenates as plain digits. For example, old id 15 gives "ID_RELA_APUNTES=15".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaApunteParamInfo.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaApunteParamInfoDb = (CenopeRelaApunteParamInfo) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaApunteParamInfoDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            relaApunteParamInfoDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            relaApunteParamInfoDb.setIdRelaParamInfo(relaApunteParamInfoDb.getIdRelaParamInfo());
            // No new id is generated. The copy keeps ID_RELA_PARAM_INFO and only the relation id
            // and audit fields change.
            relaApunteParamInfoDb.setIdRelaApuntes(lIdRelaApuntesNew);
            relaApunteParamInfoDb.setDesValor(relaApunteParamInfoDb.getDesValor());
            // Only the last insert decides the returned value. Zero source rows return true.
            booRet = relaApunteParamInfoDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELAAPUNTEPARAMINFO

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_RELA_COMENTARIOS con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyRelaComentarios(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                        GcqsQuerySystemException,
                                                                                                                        BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaComentarios relaComentariosDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaComentariosDb = new CenopeRelaComentarios();
      // A long concatenates as plain digits. For example, old id 15 gives "ID_RELA_APUNTES=15".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaComentarios.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaComentariosDb = (CenopeRelaComentarios) vecResults.elementAt(intCount);

            // Generamos un nuevo Id para la inserción de registros
            relaComentariosDb.newId(header.getConn());

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaComentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            relaComentariosDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            relaComentariosDb.setIdRelaApuntes(lIdRelaApuntesNew);
            relaComentariosDb.setDesComentario(relaComentariosDb.getDesComentario());
            relaComentariosDb.setCodUsuarioComentario(relaComentariosDb.getCodUsuarioComentario());
            // The comment keeps its original author and date. FEC_HOR_ACT, in contrast, takes the
            // database date of this call.
            relaComentariosDb.setFecHorComentarioExtended(relaComentariosDb.getFecHorComentario());
            // Only the last insert decides the returned value.
            booRet = relaComentariosDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELACOMENTARIOS

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_REL_REL_EST_RELAT con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @param IdRelaEstado
    *           Id de la relación de estados a la que no se debe copiar
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws BusinessRuleException
    * @throws GcqsQuerySystemException
    */
   public boolean copyRelaRelEstRelat(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew, long IdRelaEstado)
                                                                                                                                   throws SQLException,
                                                                                                                                   BusinessRuleException,
                                                                                                                                   GcqsQuerySystemException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeRelaRelEstRelat relaRelEstRelatDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      relaRelEstRelatDb = new CenopeRelaRelEstRelat();
      // Rows in the excluded state are not copied. For example, old id 15 and IdRelaEstado 7 give
      // "ID_RELA_APUNTES=15 AND ID_RELA_ESTADOS <> 7".
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld + " AND ID_RELA_ESTADOS <> " + IdRelaEstado;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeRelaRelEstRelat.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            relaRelEstRelatDb = (CenopeRelaRelEstRelat) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            relaRelEstRelatDb.setIdRelaApuntes(lIdRelaApuntesNew);
            // No new id is generated. ID_RELA_ESTADOS is kept from the source row.
            relaRelEstRelatDb.setIdRelaEstados(relaRelEstRelatDb.getIdRelaEstados());
            relaRelEstRelatDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            relaRelEstRelatDb.setCodUsuarioAct("" + (header.getUser()).getId());
            relaRelEstRelatDb.setDesComentario(relaRelEstRelatDb.getDesComentario());
            relaRelEstRelatDb.setCodUsuario(relaRelEstRelatDb.getCodUsuario());
            // The original state date, comment and user are kept. Only the audit date and audit
            // user take current values.
            relaRelEstRelatDb.setFecHorEstadoExtended(relaRelEstRelatDb.getFecHorEstado());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            booRet = relaRelEstRelatDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYRELARELESTRELAT

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_ININ_REL_RELA con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    * @throws GcgcCorruptedRegisterException
    */
   public boolean copyIninRelRela(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                   GcqsQuerySystemException,
                                                                                                                   BusinessRuleException,
                                                                                                                   GcgcCorruptedRegisterException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeIninRelRela ininRelRelaDb = null;

      // Objeto de la entidad de base de datos
      CenopeRelaApuntes relaApuntes = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      ininRelRelaDb = new CenopeIninRelRela();
      relaApuntes = new CenopeRelaApuntes();

      // Obtenemos el registro a modificar de la entidad RELA_APUNTES.
      relaApuntes = CenopeRelaApuntes.read(header.getConn(), lIdRelaApuntesNew);

      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, no links are copied and the relation row is not updated.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeIninRelRela.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            ininRelRelaDb = (CenopeIninRelRela) vecResults.elementAt(intCount);

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            ininRelRelaDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            ininRelRelaDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            ininRelRelaDb.setIdIncidencia(ininRelRelaDb.getIdIncidencia());
            // No new id is generated. The copy keeps ID_INCIDENCIA and changes only
            // ID_RELA_APUNTES and the audit fields.
            ininRelRelaDb.setIdRelaApuntes(lIdRelaApuntesNew);
            booRet = ininRelRelaDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

         // Comprobación del tamaño del vector de resultados.
         if (intSize > 0)
         {
            // Modificamos el valor IND_INCIDENCIA en la entidad RELA_APUNTES en el registro correspondiente a la
            // LIN_RELACIÓN
            relaApuntes.setIndIncidencia(true);

            /** En caso de concurrencia: obtencion del ultimo OptmistLock **/
            relaApuntes.setOptimistLock(relaApuntes.getOptimistLock());

            // Actualizamos el registro con los datos modificados
            relaApuntes.update(header.getConn());
         }

      }

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYININRELRELA

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_IND_INS_REL_RELA con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyIndInstRelRela(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                       GcqsQuerySystemException,
                                                                                                                       BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeGestRelIndInstRela indInstRelRelaDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      indInstRelRelaDb = new CenopeGestRelIndInstRela();
      // This table links by ID_RELA, not ID_RELA_APUNTES. The new id goes into the same column.
      sWhere = "ID_RELA = " + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeGestRelIndInstRela.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            indInstRelRelaDb = (CenopeGestRelIndInstRela) vecResults.elementAt(intCount);

            // Generamos un nuevo identificador para las relaciones
            indInstRelRelaDb.newId(header.getConn());

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            indInstRelRelaDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            indInstRelRelaDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            indInstRelRelaDb.setIdIndIns(indInstRelRelaDb.getIdIndIns());
            indInstRelRelaDb.setIdRela(lIdRelaApuntesNew);
            booRet = indInstRelRelaDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYINDINSTRELRELA

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_VERTI_EVENTOS con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyVertiEventos(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                      GcqsQuerySystemException,
                                                                                                                      BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeVertiEventos pVertiEvent = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      pVertiEvent = new CenopeVertiEventos();

      sWhere = "ID_RELA_APUNTES = " + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeVertiEventos.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            pVertiEvent = (CenopeVertiEventos) vecResults.elementAt(intCount);

            // Each event copy gets a fresh id. ID_VERTIDO is kept, so the copy points to the same
            // discharge as the source row.
            pVertiEvent.newId(header.getConn());

            // Two separate calls fetch the system date, so the creation and update dates can
            // differ.
            pVertiEvent.setCreateDateExtended(CenOpeComunHelper.getSystemDate(header));
            pVertiEvent.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(header));
            // Records the runtime class name. An instance of a subclass records the subclass name.
            pVertiEvent.setUpdateProgram(this.getClass().getName());
            pVertiEvent.setUpdateUser("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            pVertiEvent.setIdVertido(pVertiEvent.getIdVertido());
            pVertiEvent.setIdRelaApuntes(lIdRelaApuntesNew);
            booRet = pVertiEvent.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYVERTIEVENTOS

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENBDT_DOC_ENTIDADES_DOCUM con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyDocsAsoc(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                 GcqsQuerySystemException,
                                                                                                                 BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenbdtDocEntidadesDocum pDocEnt = null;

      // Objeto de la entidad de base de datos
      CenbdtDocTipoEntidad pDocTipo = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      pDocEnt = new CenbdtDocEntidadesDocum();
      pDocTipo = new CenbdtDocTipoEntidad();

      // Looks up the document entity type by module code and entity code. If no type matches,
      // nothing is copied and the result is true.
      sWhere = "COD_MODULO='" + CenOpeShared.getOpeModuleId() + "'" + " AND "
               + "COD_TIPO_ENTIDAD='" + CenOpeShared.getOpeEntityEvact() + "'";

      vecResults = CenbdtDocTipoEntidad.search(header.getConn(), sWhere, "");

      if (!vecResults.isEmpty())
      {

         // Only the first matching type is used when several match.
         pDocTipo = (CenbdtDocTipoEntidad) vecResults.elementAt(0);

         sWhere = "ID_TIPO_ENTIDAD = " + pDocTipo.getIdTipoEntidad() + " AND "
                  + "ID_ENTIDAD=" + lIdRelaApuntesOld;

         // No es necesario ordenar la consulta, ya que se copiará idénticamente.
         sSort = "";

         // The zero-id check comes after the type lookup, so that query runs even when either id
         // is 0.
         if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
         {
            // Realizamos una consulta al identificador de relaciones.
            vecResults = CenbdtDocEntidadesDocum.search(header.getConn(), sWhere, sSort);

            if (!vecResults.isEmpty())
            {
               // Obtenemos los datos y los almacenamos en el objeto de la entidad.
               pDocEnt = (CenbdtDocEntidadesDocum) vecResults.elementAt(0);

               // The new link gets its own id, while ID_DOCUM and ID_TIPO_ENTIDAD are kept. Both
               // relations then point to the same document.
               pDocEnt.newId(header.getConn());

               pDocEnt.setCodUsuarioAct("" + (header.getUser()).getId());
               pDocEnt.setProgramaAct(this.getClass().getName());
               pDocEnt.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
               // Creation and update dates come from two separate calls and can differ.
               pDocEnt.setFecHorCreacionExtended(CenOpeComunHelper.getSystemDate(header));

               // Insertamos un registro en la tabla de la entidad con la misma información.
               pDocEnt.setIdEntidad(lIdRelaApuntesNew);
               pDocEnt.setIdDocum(pDocEnt.getIdDocum());
               pDocEnt.setIdTipoEntidad(pDocEnt.getIdTipoEntidad());
               // The result reflects this single insert, or true when no link or type was found.
               booRet = pDocEnt.insert(header.getConn());
            }

         } // if --> pomprobación de identificadores de relaciones.

      }

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYDOCSASOC

   /**
    * Esta función copia información correspondiente a una tupla de la entidad
    * CENOPE_INGE_REL_RELA con un identificador de relaciones concreto.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    */
   public boolean copyIngeRelRela(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew) throws SQLException,
                                                                                                                   GcqsQuerySystemException,
                                                                                                                   BusinessRuleException
   {
      // Almacena el resultado del copiado
      boolean booRet = true;

      // Contador para recorrer registros
      int intCount = 0;

      // Almacena el número de registros del vector de resultados
      int intSize = 0;

      // Objeto de la entidad de base de datos
      CenopeIngeRelRela ingeRelRelaDb = null;

      // Vector para almacenar el resultado de la consulta
      Vector vecResults = new Vector();

      // String en donde almacenamos la consulta a realizar
      String sWhere = null;

      // Si el orden si necesita, se dará valor en caso contario estará vacio
      String sSort = null;

      ingeRelRelaDb = new CenopeIngeRelRela();
      sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;

      // No es necesario ordenar la consulta, ya que se copiará idénticamente.
      sSort = "";

      // If either id is 0, nothing is copied and the result is true.
      if ((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0))
      {
         // Realizamos una consulta al identificador de relaciones.
         vecResults = CenopeIngeRelRela.search(header.getConn(), sWhere, sSort);

         // Almacenamos el tamaño del vector de resultados
         intSize = vecResults.size();

         // Recorremos los registros del vector de resultados.
         for (intCount = 0; intCount < intSize; intCount++)
         {
            // Obtenemos los datos y los almacenamos en el objeto de la entidad.
            ingeRelRelaDb = (CenopeIngeRelRela) vecResults.elementAt(intCount);

            // Generamos el nuevo identificador para las incorporaciones de relaciones
            ingeRelRelaDb.newId(header.getConn());

            // Referenciamos la fecha de actualización usando uan fecha de BD en una conexión existente
            ingeRelRelaDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            ingeRelRelaDb.setCodUsuarioAct("" + (header.getUser()).getId());

            // Insertamos un registro en la tabla de la entidad con la misma información.
            ingeRelRelaDb.setIdIngeIncidencia(ingeRelRelaDb.getIdIngeIncidencia());
            ingeRelRelaDb.setIdRelaApuntes(lIdRelaApuntesNew);
            // Only the last insert decides the returned value.
            booRet = ingeRelRelaDb.insert(header.getConn());

         } // for --> for principal, para recorrer los vectores de resultados.

      } // if --> pomprobación de identificadores de relaciones.

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYINGERELRELA

   /**
    * Esta función copia toda la información correspondiente a una tupla de la tabla RELA_APUNTES.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param lIdRelaApuntesOld
    *           Id de las relaciones antiguo.
    * @param lIdRelaApuntesNew
    *           Nuevo ID de las relaciones.
    * @param lIdRelaEstados
    *           Id de la relación de estados a la que no se debe insertar
    * @return True o False, resultado del copiado de la información.
    * @throws SQLException
    * @throws GcqsQuerySystemException
    * @throws BusinessRuleException
    * @throws GcgcCorruptedRegisterException
    */
   public boolean copyRegAsoc(CenOpeRqHeaderData header, long lIdRelaApuntesOld, long lIdRelaApuntesNew, long lIdRelaEstados)
                                                                                                                              throws SQLException,
                                                                                                                              GcqsQuerySystemException,
                                                                                                                              BusinessRuleException,
                                                                                                                              GcgcCorruptedRegisterException
   {
      // Only these five tables are copied, in this order, and their results are not inspected. The
      // method returns true whenever none of the calls throws. A copy already written is not
      // undone here when a later call throws.
      boolean booRet = false;

      // Realizamos la copia de los registros a las sucesivas entidades individualmente.
      // En primer lugar, copiamos la información de las relaciones en la entidad CENOPE_RELA_APUNTE_DATO_PROPIO.
      copyRelaApunteDatoPropio(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      // En segundo lugar, copiamos la información de las relaciones en la entidad CENOPE_REL_APUNTE_PARAM_INFO.
      copyRelaApunteParamInfo(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      // En tercer lugar, copiamos la información de las relaciones en la entidad CENOPE_RELA_COMENTARIOS.
      copyRelaComentarios(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      // En cuarto lugar, copiamos la información de las relaciones en la entidad CENOPE_REL_REL_EST_RELAT.
      copyRelaRelEstRelat(header, lIdRelaApuntesOld, lIdRelaApuntesNew, lIdRelaEstados);

      // En quinto lugar, copiamos la información de las relaciones en la entidad CENOPE_ININ_REL_RELA.
      copyIninRelRela(header, lIdRelaApuntesOld, lIdRelaApuntesNew);

      booRet = true;

      return booRet;

   } // FINAL DE LA FUNCIÓN COPYREGASOC

   /**
    * Esta función ejecuta la query.
    * 
    * @param header
    *           Cabecera de la conexión.
    * @param dataParam
    *           datos de entrada en el CU salida: datos de salida del CU
    * @throws GcqsQuerySystemException
    * @throws GcgcCorruptedRegisterException
    * @throws SQLException
    * @throws BusinessRuleException
    */
   public void listParamRelev(CenOpeRqHeaderData header, CenOpeRelaParamRelevData dataParam) throws GcqsQuerySystemException,
                                                                                                    GcgcCorruptedRegisterException,
                                                                                                    SQLException,
                                                                                                    BusinessRuleException
   {
      /** ---------------------------------------------------------------------------- */
      /** ----------------------- Declaración de Variables ----------------------------- */
      /** ---------------------------------------------------------------------------- */
      /** Enteros */

      // variable entera para obtener el tamaño del vector de resultados
      int iTam = 0;

      int iTamApoyo = 0;

      /** Objetos */
      // Código del módulo
      String aModulo = null;

      // Cabecera de los objetos de negocio.
      CenRqHeaderData stHeader = null;

      // Nombre del método a ejecutar por la query.
      String sMethodName = "";

      // Vector de resultados de la ejecución de la query.
      Vector vecResults = new Vector();

      // Vector que contiene la lista de argumentos de la query
      Vector vecArgsList = new Vector();

      // Vector que contiene los argumentos de la query
      Vector vecArgs = new Vector();

      // Vector auxiliar para ir almacenando los resultados
      Vector vecAux;

      ArrayList lstApoyo = null;

      GcqsQuerySystem querySystem = null;

      ResultSet rset = null;

      // Almacena el identificador del dato leido del vector de resultados.
      String name = null;

      String sValorMedida = null;

      long lParamPI = 0;

      Timestamp tsFechaMed = null;

      /** Inicio del Método */

      sMethodName = "CENOPE_MET_RELA_LIST_PARAM_RELEV";

      /** Código del módulo */
      // Obtenemos el tamaño del vector de inicial de datos de instalación (alarmas)
      iTam = dataParam.getCodInstalacion().size();

      // The first installation code is used as the module argument of the query. An empty list
      // returns at once, with no output added and without calling updateData.
      if (iTam > 0)
      {
         // Cargamos el código del módulo para añadírselo a a los argumentos de la query
         aModulo = (String) dataParam.getCodInstalacion().elementAt(0);
      }
      else
      {
         return;
      }

      stHeader = new CenRqHeaderData();

      // Usamos la conexión abierta.
      stHeader.setConn(header.getConn());

      // Cargamos en stHeader el resto de datos de la cabecera.
      stHeader.setUser(header.getUser());
      stHeader.setLanguage(header.getLanguage());
      stHeader.setProfile(header.getProfile());
      stHeader.setCountry(header.getCountry());

      try
      {
         // updateData runs before the support list is read, so getApoyo returns the list as it
         // stands after that call.
         updateData(header, dataParam);

         lstApoyo = dataParam.getApoyo();
         // A null support list is treated as empty. Query rows are still read, but no output
         // entries are produced.
         if (lstApoyo != null)
         {
            iTamApoyo = lstApoyo.size();
         }
         else
         {
            iTamApoyo = 0;
         }

         // Situamos el código del módulo en los argumentos de la query
         vecArgs.addElement(aModulo);

         // The query receives a list of argument vectors. Here it holds one vector containing only
         // the module code.
         vecArgsList.addElement(vecArgs);

         querySystem = new GcqsQuerySystem(sMethodName,
                                           vecArgsList,
                                           (header.getUser()).getId(),
                                           (header.getUser()).getName(),
                                           (header.getProfile()).getId(),
                                           ((header.getLanguage()).getLanguageCode()),
                                           ((header.getCountry()).getCountryCode()));

         /** Usamos una conexión ya creada */
         querySystem.setConnection(header.getConn());

         // Ejecutamos la query
         querySystem.execute();

         vecResults = querySystem.getResults();

         iTam = vecResults.size();

         // Recorremos los resultados de la query
         for (int indexResult = 0; indexResult < iTam; indexResult++)
         {
            // Obtenemos un registro de el vector de resultados
            vecAux = (Vector) vecResults.elementAt(indexResult);

            // Almacenamos el nombre de la query de cara al filtrado de resultados
            name = (String) vecAux.elementAt(0);

            // Only rows of this named query are processed. Results of other queries in the same
            // method are skipped.
            if (name.compareTo("CENOPE_QRY_RELA_LIST_PARAM_RELAV") == 0)
            {
               rset = (ResultSet) vecAux.elementAt(1);

               // Reads every row of this ResultSet. Each row supplies the parameter code, the
               // measure date and the value.
               while (rset.next())
               {
                  lParamPI = rset.getLong("COD_PARAMETRO_PI");
                  // A NULL FEC_HOR_MEDIDA makes getTimestamp return null, and getTime then throws
                  // NullPointerException.
                  tsFechaMed = new Timestamp(rset.getTimestamp("FEC_HOR_MEDIDA").getTime());
                  sValorMedida = rset.getString("DES_VALOR");

                  // Every support entry with the same parameter code yields its own output entry.
                  // Two entries for one code double the output, and no match adds nothing for that
                  // row.
                  for (int indexApoyo = 0; indexApoyo < iTamApoyo; indexApoyo++)
                  {
                     CenOpeRelaParamRelevData._MeasureData dat = (CenOpeRelaParamRelevData._MeasureData) lstApoyo.get(indexApoyo);

                     // The support code is compared as a long, so it must convert to one.
                     if (new Long(dat.getCodParametroPi()).longValue() == lParamPI)
                     {
                        // Nuevo objeto con toda la información
                        CenOpeRelaParamRelevData._MeasureData dat2 = new CenOpeRelaParamRelevData._MeasureData();
                        dat2.setCodParametroPi(dat.getCodParametroPi());
                        dat2.setDesParametroPi(dat.getDesParametroPi());
                        dat2.setCodEquipo(dat.getCodEquipo());
                        dat2.setDesEquipo(dat.getDesEquipo());
                        dat2.setCodInstalacion(dat.getCodInstalacion());
                        dat2.setDesInstalacion(dat.getDesInstalacion());
                        dat2.setCodUnidad(dat.getCodUnidad());
                        dat2.setDesUnidad(dat.getDesUnidad());

                        // A fresh Timestamp is built for each entry, so no two output entries
                        // share one mutable instance.
                        dat2.setFecHorMedida(new Timestamp(tsFechaMed.getTime()));
                        dat2.setDesValor(sValorMedida);
                        // Entries built here are never marked as alarms.
                        dat2.setIndAlarma(false);
                        // Entries are appended to the existing output list. Earlier contents are
                        // kept.
                        dataParam.getSalida().add(dat2);

                     }
                  }
               }

            }

         }

         querySystem.closeStatements();
      }
      finally
      {
         if (querySystem != null)
         {
            // Runs on every exit once the query system exists, including when execute or reading a
            // ResultSet throws.
            querySystem.closeStatements();
         }
      }

   }

	
	public void listParamRelevTree (CenOpeRqHeaderData header,CenOpeRelaParamRelevData data,Long lArbol ) throws GcqsQuerySystemException,GcgcCorruptedRegisterException,SQLException,BusinessRuleException{

	    int iTam			    = 0;
		int iTamApoyo			= 0;
		int a					= 0;
		int h					= 0;
		CenRqHeaderData stHeader	= null;
		CenOpeRelaParamRelevData._MeasureData	stMedida	= null;
		CenOpeRelaParamRelevData._MeasureData	stMedidaApoyo	= null;
		ArrayList lstApoyo       	= null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset              = null;
		String aModulo              = null;
		String sMethodName = "CENOPE_MET_RELA_LIST_PARAM_RELAV_TREE";
		Vector vecResults 	    = new Vector();
		Vector vecArgsList  	= new Vector();
		Vector vecArgs    	    = new Vector();
		Vector vecAux     	    = new Vector();
		String  name          = null;
		String sValorMedida 	= null;

	    long lParamPI	= 0;
	    Timestamp tsFecha	= null;

	    iTam = data.getCodInstalacion().size();

   	    if ( iTam <= 0 ) {
            return;
   	    }

   	    aModulo = (String) data.getCodInstalacion().elementAt(0);

        stHeader = new CenRqHeaderData();
        stHeader.setConn(header.getConn());
        stHeader.setUser(header.getUser());
        stHeader.setLanguage(header.getLanguage());
        stHeader.setProfile(header.getProfile());
        stHeader.setCountry(header.getCountry());

   	try {

   	    // Consultamos los datos comunes
   	    this.updateData(header,data);
   	    lstApoyo = data.getApoyo();

   		if ( lstApoyo != null ){
   		    iTamApoyo = lstApoyo.size();
   		}else{
   		    iTamApoyo = 0;
   		}
	   	vecArgs   = new Vector();
	   	vecArgs.addElement(aModulo);
	   	vecArgs.addElement(lArbol.toString());

	   	vecArgsList   = new Vector();
	   	vecArgsList.addElement(vecArgs);


	   	querySystem   = new GcqsQuerySystem(sMethodName,vecArgsList,header.getUser().getId(),
        	    header.getUser().getName(),header.getProfile().getId(),header.getLanguage().getLanguageCode(),
        	    header.getCountry().getCountryCode());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();


	    iTam = vecResults.size();

	    for(a=0;a<iTam;a++){
	         vecAux = (Vector)vecResults.elementAt(a);
	         name = (String) vecAux.elementAt(0);

	         if(name.compareTo("CENOPE_QRY_RELA_LIST_PARAM_RELAV_TREE") == 0){

	             rset = (ResultSet)vecAux.elementAt(1);

	             while ( rset.next() ) {

	     			 lParamPI	 = rset.getLong("COD_PARAMETRO_PI");
	     			 tsFecha	 = new Timestamp(rset.getTimestamp("FEC_HOR_MEDIDA").getTime());
	     			 sValorMedida = rset.getString("DES_VALOR");


	     			    // Casamos las medidas con las cogidas en el elemento Apoyo
	     			    for(h=0;h<iTamApoyo;h++){
	     			     	stMedidaApoyo = (CenOpeRelaParamRelevData._MeasureData)lstApoyo.get(h);


	     			    	if (new Long(stMedidaApoyo.getCodParametroPi()).longValue() == lParamPI ) {
	     			    	    stMedida = new CenOpeRelaParamRelevData._MeasureData();
	     			    	    stMedida.setCodParametroPi(stMedidaApoyo.getCodParametroPi());
	     			    	    stMedida.setDesParametroPi(stMedidaApoyo.getDesParametroPi());
	     			    	    stMedida.setCodEquipo(stMedidaApoyo.getCodEquipo());
	     			    	    stMedida.setDesEquipo(stMedidaApoyo.getDesEquipo());
	     			    	    stMedida.setCodInstalacion(stMedidaApoyo.getCodInstalacion());
	     			    	    stMedida.setDesInstalacion(stMedidaApoyo.getDesInstalacion());
	     			    	    stMedida.setCodUnidad(stMedidaApoyo.getCodUnidad());
	     			    	    stMedida.setDesUnidad(stMedidaApoyo.getDesUnidad());
	     			    	    stMedida.setFecHorMedida(new Timestamp(tsFecha.getTime()));
	     			    	    stMedida.setDesValor(sValorMedida);
	     			    	    stMedida.setIndAlarma(false);
	     			    	    data.getSalida().add(stMedida);
	     			    	}
	     			    }
	             }
	         }
	    }

    querySystem.closeStatements();

   	}// fin del try
   	finally{
	   	if(querySystem != null)
	   	    querySystem.closeStatements();
   	}

	}

    private void updateData(CenOpeRqHeaderData header,CenOpeRelaParamRelevData dataParam) throws GcqsQuerySystemException,SQLException {

	int iTam    			= 0;
	GcqsQuerySystem querySystem = null;
	ResultSet rset              = null;
	String sId      = null;
	Vector vecResults 	    = new Vector();
	Vector vecArgsList  	= new Vector();
	Vector vecArgs    	    = new Vector();
	Vector vecAux     	    = new Vector();
	CenOpeRelaParamRelevData._MeasureData stParam	    = null;
	Vector vInstal = dataParam.getCodInstalacion();

	    iTam = vInstal.size();

   	    if ( iTam <= 0 ) {
            return;
   	    }

   	    sId = (String) vInstal.elementAt(0);

	 // 1.- Consultamos las medidas (descripcion) asi como su valor correspondiente. Necesitamos fecha de medida y unidad de la medida
	String sMethodName = "CENOPE_MET_RELA_DETAIL_PARAMRELEV";

	try
	{

	     vecArgs = new Vector();
	    vecArgs.addElement(sId);
   		vecArgsList = new Vector();
	    vecArgsList.addElement(vecArgs);
        querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,header.getUser().getId(),
                                       header.getUser().getName(),header.getProfile().getId(),
                                       header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();
        vecResults = querySystem.getResults();

        if(vecResults.size()>0){
            vecAux = (Vector)vecResults.elementAt(0);
            rset = (ResultSet)vecAux.elementAt(1);
            while(rset.next()){
            	stParam = new CenOpeRelaParamRelevData._MeasureData();
            	stParam.setCodParametroPi(rset.getString("COD_MEDIDA"));
            	stParam.setDesParametroPi(rset.getString("DES_MEDIDA"));

            	stParam.setCodEquipo(rset.getString("COD_UBICACION"));
            	stParam.setDesEquipo(rset.getString("DES_UBICACION"));

            	stParam.setCodInstalacion(rset.getString("COD_INSTALACION"));
            	stParam.setDesInstalacion(rset.getString("NOM_FUNCIONAL"));

            	stParam.setCodUnidad(rset.getString("COD_UNIDAD"));
            	stParam.setDesUnidad(rset.getString("DES_UNIDAD"));
            	dataParam.getApoyo().add(stParam);
            }
        }
	}// Fin del try
	finally
	{
	    if(rset != null)
	            rset.close();

	    if(querySystem != null)
	    	querySystem.closeStatements();
	}

    } // Fin de updateData


    /**
	 * Miramos todas las formulas aplicables a las medidas obtenidas de HYDRA
	 */
	public static ArrayList insertHydraApunte (CenRqHeaderData stHeader,ArrayList vMedidas) throws BusinessRuleException{

		ArrayList lResul=new ArrayList();
		Connection conn = null;
		Vector vFormulas = new Vector();
		Log logInst = Log.getInstance();
		String DB = "dbcenope";
		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		Timestamp tsActual=new Timestamp(System.currentTimeMillis());

		logInst.info( "[" + tsActual.toString() + "]: Entra en insertHydraApunte ");

		Pool	  dbPool		= null;
		dbPool = Pool.getInstance();
		conn = dbPool.getConnection(DB, "CenOpeRelaHelperHydra");
		stHeader.setConn(conn);
		Profile prof = new Profile();
		prof.setId(2L);
		stHeader.setProfile(prof);

		try {
			conn.setAutoCommit(false);

			// Cargamos todo de cada formula de la tabla con los operandos definidos en la tabla también
			if (actualizarFormulas(stHeader,vFormulas)){
				// Chequeamos el apunte dependiendo de las formulas cargadas y el valor entrado
				chequearFormulas(stHeader,vMedidas,vFormulas);
				conn.commit();
			}
		} catch (SQLException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase","Error operando con la Base de Datos");
		} catch (GcqsQuerySystemException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {e.toString()};
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase","Error operando con el Query System");
		} catch (GcgcCorruptedRegisterException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"RegisterWasModified","Error datos corruptos");
		} catch (BusinessRuleException e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;
		} catch (Exception e) {
			logInst.info( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw Exception_helper.convertToCenBusinessRuleException(e,-100,"GenericError","Error general");
		}finally {
			dbPool.freeConnection(DB,"CenOpeRelaHelperHydra",conn);
			conn=null;
			logInst.info( "[" + tsActual.toString() + "]: Sale de insertHydraApunte ");
		}

		return lResul;
	}

	/**
	 * Cargamos comunes de Formula y de Parametro con todos sus Operandos
	 */
	private static boolean actualizarFormulas(CenRqHeaderData stHeader, Vector vFormulas) throws GcqsQuerySystemException,SQLException {

		GcqsQuerySystem querySystem = null;
		ResultSet rset              = null;
		long lAux=0;
		long lFormula=0;
		long lIdTabla=0;
		long lIdAuxiliar=0;
		String sCodOperador=null;
		String sDesOperando=null;
		CenOpeFormula f = new CenOpeFormula();
		CenopeComunFormula formula = null;
		CenbdtRefCodParam codParam = null;
		// Obtenemos el código de parámetro de las formulas HYDRA
		codParam = CenbdtRefCodParam.read(stHeader.getConn(), 1020L);

		if (codParam == null)
			return false;

		String sMethodName = "CENOPE_MET_RELA_LIST_FORMULAS_HYDRA";
		Vector vecResults 	    = new Vector();
		Vector vecArgsList  	= new Vector();
		Vector vecArgs    	    = new Vector();
		Vector vecAux     	    = new Vector();
		String  name          = null;
		vecArgs.addElement("" + codParam.getCodigo());
		vecArgsList.addElement(vecArgs);

		try {
			querySystem   = new GcqsQuerySystem(sMethodName,vecArgsList,stHeader.getUser().getId(),
					stHeader.getUser().getName(),stHeader.getProfile().getId(),stHeader.getLanguage().getLanguageCode(),
					stHeader.getCountry().getCountryCode());
			querySystem.setConnection(stHeader.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();

			int iTam = vecResults.size();
			for(int a=0;a<iTam;a++){
				vecAux = (Vector)vecResults.elementAt(a);
				name = (String) vecAux.elementAt(0);
				if(name.compareTo("CENOPE_QRY_RELA_LIST_FORMULAS_HYDRA") == 0){

					lAux = 0;
					rset = (ResultSet)vecAux.elementAt(1);
					while(rset.next()){
						CenOpeParametro param = new CenOpeParametro();
						param.setId(rset.getLong("ID_PARAMETRO"));
						lAux = rset.getLong("ID_COMUN_FORMULA");
						sCodOperador = new String("") + rset.getString("COD_OPERADOR");
						sDesOperando = new String("") + rset.getString("DES_OPERANDO");
						lIdTabla = rset.getLong("ID_TABLA");
						lIdAuxiliar  = rset.getLong("ID_AUXILIAR");
						if (lFormula!=lAux){
							if (lFormula!=0){
								if (f.calculateSQL("XMEDX"))
									vFormulas.addElement(f);
								f = new CenOpeFormula();
							}
							formula = CenopeComunFormula.read(stHeader.getConn(), lAux);
							if (formula!=null){
								f.setIdFormula(formula.getIdComunFormula());
								f.setCodOperador(sCodOperador);
								f.setDesOperando(sDesOperando);
								f.setIdTabla(lIdTabla);
								f.setIdAuxiliar(lIdAuxiliar);
								f.addParam(param);
								f.setIdParametro(param.getId());
								lFormula = lAux;
							}
						}
						else {
							f.addParam(param);
						}
					}
					if (formula!=null){
						if (f.calculateSQL("XMEDX"))
							vFormulas.addElement(f);
					}
				}
			}
		}
		finally
		{
			if(querySystem != null)
				querySystem.closeStatements();

			querySystem = null;
		}
		return true;
	}

	private static void chequearFormulas(CenRqHeaderData stHeader, ArrayList vMedidas, Vector vFormulas) throws GcgcCorruptedRegisterException,SQLException,GcqsQuerySystemException,BusinessRuleException {
		boolean booRet=false;
		int iTamM = vMedidas.size();
		int iTamF = vFormulas.size();
		int iFor=0;
		int iWhile=0;
		int iTamanio=0;
		CenOpeFormula f=null;
		long lCodMedida=-1;
		long lCodMedidaOld=-1;
		boolean booCambioMedida=false;
		CenBdiMeasureReadingsValuesData cMedida=null;
		CenopeComunFormula cAutomatic=null;
		Vector vAutomatic=null;
		String sFormulaSQL=null;
		String sFormulaSQLFinal=null;
		String where=null;
		ArrayList lstViewCols=null;
		ArrayList aDesUbicacion=null;
		long lIdUbicacion=0;

		for (int iCont=0;iCont<iTamM;iCont++){
			cMedida = (CenBdiMeasureReadingsValuesData)vMedidas.get(iCont);
			lCodMedida = cMedida.getMeasureCode();
			// Si cambia la medida en dos campos seguidos
			if (lCodMedida!=lCodMedidaOld){
				booCambioMedida = true;
				where = new String("ID_PARAMETRO = ") + lCodMedida;
				// Encontramos las formulas que afectan a cada campo de apunte
				vAutomatic = CenopeComunFormula.search(stHeader.getConn(),where,"");
				if(vAutomatic != null)
					iFor = vAutomatic.size();
				else
					iFor=0;
			}
			for (int y=0;y<iFor;y++){
				for (int a=0;a<iTamF;a++){
					f = (CenOpeFormula)vFormulas.elementAt(a);
					// Miramos si es la formula que le afecta a ese campo de apunte
					if (((CenopeComunFormula)vAutomatic.elementAt(y)).getIdComunFormula() == f.getIdFormula()){
						// Cargamos el SQL de la formula guardada en la tabla con el valor entrado
						sFormulaSQL = f.getDesSQL();
						sFormulaSQLFinal = StringHelper.replaceString(sFormulaSQL,"XMEDX"+lCodMedida,CenOpeCharactsDb.getValueToString(stHeader.getConn(),cMedida));

						try{
							// Ejecutamos la formula
							String sSQLSentence = new String("SELECT ") + sFormulaSQLFinal + " FROM DUAL ";					
							lstViewCols = DynamicQueryObject.executeTempSentence(stHeader.getConn(),sSQLSentence);
						}catch(SQLException e){
							// con estos errores el valor no cumple las reglas puestas en la tabla y no hay resultado
							if(	e.getErrorCode() == 100 || 
									e.getErrorCode() == 1722 ||
									e.getErrorCode() == 904){
								lstViewCols = new ArrayList();
							}
							else{
								throw e;
							}
						}
						// si la formula devuelve mas de 0 se inserta el apunte con los datos entrados
						if(lstViewCols.size()>0)
						{
							RegOutBD miVector = (RegOutBD)lstViewCols.get(0);
							if (new Long(miVector.getString()) > 0)
							{
								if (booCambioMedida){
									aDesUbicacion=new ArrayList();
									//buscamos la ubicacion asociada a la medida
									lIdUbicacion=0;
									lIdUbicacion  = findUbicacion (stHeader.getConn(),lCodMedida,stHeader,aDesUbicacion);
									booCambioMedida=false;
								}
								iWhile = aDesUbicacion.size();
								iTamanio = 2;
								for (;iWhile<iTamanio;iWhile++){
									aDesUbicacion.add("");
								}
								insertarApunte(stHeader.getConn(),f.getIdTabla(),cMedida.getMeasureDate().getTime(),stHeader,lIdUbicacion,(String)aDesUbicacion.get(0),(String)aDesUbicacion.get(1),cMedida.getValueString());
							}
						}
						break;
					}
				}
				lCodMedidaOld = lCodMedida;
			}
		}
	}

	private static boolean insertarApunte(Connection conn,long lId,long lTime,CenRqHeaderData header,long lIdUbicacion,String sDesUbicacion,String sCentralGrupo,String sMedicion) throws SQLException,GcqsQuerySystemException,BusinessRuleException {

		CenopeRelaEvAct evAct = null;
		CenOpeRelaApuntesData relaApuntes = null;
		String where = null;
		Vector vParamInfo = null;
		CenOpeRqHeaderData stHeader = null;
		int iTam = 0;
		ArrayList lstMeasuresRequest = null;
		CenBdiMeasureReadingsRequestData dataM = null;
		ArrayList vMasMedidas = null;
		int iTamM = 0;
		int iCont=0;
		CenBdiMeasureReadingsValuesData cMedida = null;
		long lCodMedida = 0;
		int g=0;
		CenopeRelaApunteParamInfo paramInfo = null;
		
		// Get the info about the event
		evAct = CenopeRelaEvAct.read(conn, lId);
		// If not found return
		if (evAct==null){
			return false;
		}
		
		// Create an entity to store all the stuff
		relaApuntes = new CenOpeRelaApuntesData();
				
		//Datos necesarios para insertar un apunte en RELA_APUNTES 
		relaApuntes.setCodTipoApunte(evAct.getCodTipoApunte());
		relaApuntes.setIdRelaEvAct(evAct.getIdRelaEvAct());
		relaApuntes.setCodInstalacion(evAct.getCodNodoAsociado());
		
		// ponemos la ubicacion asociada a la medida
		if (lIdUbicacion!=0){
			relaApuntes.setCodEquipoAfectado(""+lIdUbicacion);
		}
		else
			relaApuntes.setCodEquipoAfectado(evAct.getCodNodoAsociado());
		
		findDatosComunes(conn,relaApuntes,header,sDesUbicacion,sCentralGrupo,sMedicion);

		relaApuntes.setIdRelaEstados(9L);
		relaApuntes.setFecHorIniExtended(new Date(lTime));
		relaApuntes.setFecHorFinExtended(new Date(lTime));
		relaApuntes.setFecHorApunteExtended(new Date(lTime));
		relaApuntes.setCodUsuario(new String("") + header.getUser().getId());
		if (relaApuntes.getDesApunte().length() >= 3900){
			relaApuntes.setDesDescripcion(relaApuntes.getDesApunte().substring(0,3900));
		}
		else{
			relaApuntes.setDesDescripcion(relaApuntes.getDesApunte());
		}
		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		CenOpeRqHeaderData data = new CenOpeRqHeaderData(conn,header.getUser(),header.getProfile(),header.getLanguage(),header.getCountry());
		long lIdRelaApunte = helper.insertRelaApuntes(data, relaApuntes);
		// Insertar en tabla Rela_Apunte_Param_Info los valores de las medidas. Primero se recuperan los códigos
		// de las medidas a insertar y su información.
		if (lIdRelaApunte > 0){
			where = new String("ID_RELA_EV_ACT = ") + evAct.getIdRelaEvAct();
			vParamInfo = CenopeRelaParamInfo.search(conn, where, "");
			if(vParamInfo != null && vParamInfo.size() > 0){

				stHeader = new CenOpeRqHeaderData(conn,header.getUser(),header.getProfile(),header.getLanguage(),header.getCountry());

				// Find the measurement
				iTam = vParamInfo.size();
				lstMeasuresRequest = new ArrayList();
				// Create all the measures requests
				for(g = 0; g < iTam; g++){
					dataM = new CenBdiMeasureReadingsRequestData();
					dataM.initAll();
					dataM.setMeasureCode(new Long(((CenopeRelaParamInfo)vParamInfo.elementAt(g)).getCodParamInfo()));
					dataM.setIniDate(new Timestamp(lTime));
					dataM.setNumPeriod(new Long(1));
					lstMeasuresRequest.add(dataM);
				}
				vMasMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,lstMeasuresRequest);
				iTamM = vMasMedidas.size();
				for (iCont=0;iCont<iTamM;iCont++){
					cMedida = (CenBdiMeasureReadingsValuesData)vMasMedidas.get(iCont);
					lCodMedida = cMedida.getMeasureCode();
					for (g=0;g<iTam;g++){
						if (new Long(((CenopeRelaParamInfo)vParamInfo.elementAt(g)).getCodParamInfo()).longValue() == lCodMedida){
							paramInfo = new CenopeRelaApunteParamInfo();
							paramInfo.setIdRelaApuntes(lIdRelaApunte);
							paramInfo.setIdRelaParamInfo(((CenopeRelaParamInfo)vParamInfo.elementAt(g)).getIdRelaParamInfo());
							// Insertamos los datos con la medida encontrada
							paramInfo.setCodUsuarioAct(new String("") + header.getUser().getId());
							paramInfo.setFecHorActExtended(CenOpeComunHelper.getSystemDate(stHeader));
							paramInfo.setOptimistLock(new Long(1));
							paramInfo.setDesValor(cMedida.getValueString());
							paramInfo.insert(conn);
							break;
						}
					}
				}
			}
			return true;
		}
		return false;
	}


    /**
     * This returns the COD_UBICACION of the last row for the measure, or -1 if there is none. It
     * appends each location description to aDesUbicacion, followed by the joined central or group
     * names.
     */
    private static long findUbicacion(Connection conn,
            long lCodMedida, CenRqHeaderData header, ArrayList aDesUbicacion) throws SQLException, GcqsQuerySystemException {
        long lResul = -1L;
        int iconta = 0;

        // Recupero los datos con Query System
        GcqsQuerySystem querySystem = null;     // Propio de Query System
        ResultSet rset = null;                  // Para poder contener el resultado de una QRY
        String sCentralGrupo = null;

        // Para el detalle de la medición
        String sMethodName = "CENOPE_MET_DETAIL_MEASURE";   // Para invocar un QRY
        Vector vecResults = new Vector();   // Para data devuelta por el QRY
        Vector vecArgsList = new Vector();  // Para parametros de entrada para el QRY
        Vector vecArgs = new Vector();      // Para parametros de entrada para un registro
        Vector vecAux = new Vector();       // Para un registro de datos
        String name = null;                 // código de la qry
        try {
            // parametros de entreda: código de medicion
            vecArgs.addElement(new Long(lCodMedida).toString());
            vecArgsList.addElement(vecArgs);
            // Prepara el query system, establece parametros de conexion
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
            querySystem.setConnection(conn);
            querySystem.execute();
            // se obtienen datos del metodo
            vecResults = querySystem.getResults();
            int iTam = vecResults.size();
            for (int iPos = 0; iPos < iTam; iPos++) {
                // Consigue un conjunto de datos
                vecAux = (Vector) vecResults.elementAt(iPos);
                // consigue el nombre de la qry
                name = (String) vecAux.elementAt(0);
                // Only the result with this exact name is read. Any other result returned by the
                // method is ignored.
                if (name.compareTo("CENOPE_QRY_DETAIL_MEASURE") == 0) {
                    rset = (ResultSet) vecAux.elementAt(1);
                    // Recupera el COD_UBICACION de la medicion y guarda la descripcion de la ubicacion
                    while (rset.next()) {
                        // When several rows match, each one overwrites lResul, so the last row
                        // wins.
                        lResul = rset.getLong("COD_UBICACION");
                        // Concatenating with "" turns a NULL description into the text "null".
                        aDesUbicacion.add(new String("") + rset.getString("DES_UBICACION"));
                    }
                }
            }

            querySystem.closeStatements();
            querySystem = null;

            // Para el detalle de la central o grupo

            sMethodName = "CENOPE_MET_RELA_CENTRAL_GRUPO";  // Para invocar un QRY
            vecResults = new Vector();                  // Para data devuelta por el QRY
            vecArgsList = new Vector();                 // Para parametros de entrada para el QRY
            vecArgs = new Vector();                     // Para parametros de entrada para un registro
            vecAux = new Vector();                      // Para un registro de datos
            name = null;                                // código de la qry
            sCentralGrupo = new String("");              // Almacena el nombre de central o grupo

            // parametros de entreda: código de ubicacion
            vecArgs.addElement("" + lResul);
            vecArgsList.addElement(vecArgs);
            // Prepara el query system, establece parametros de conexion
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
            querySystem.setConnection(conn);
            querySystem.execute();
            // se obtienen datos del metodo
            vecResults = querySystem.getResults();
            iTam = vecResults.size();
            for (int iPos = 0; iPos < iTam; iPos++) {
                // Consigue un conjunto de datos
                vecAux = (Vector) vecResults.elementAt(iPos);
                // consigue el nombre de la qry
                name = (String) vecAux.elementAt(0);
                // Only the result with this exact name is read. Any other result returned by the
                // method is ignored.
                if (name.compareTo("CENOPE_QRY_RELA_CENTRAL_GRUPO") == 0) {
                    rset = (ResultSet) vecAux.elementAt(1);
                    while (rset.next()) {
                        // Names are joined with "/". For example, rows "A" and "B" give "A/B".
                        if (iconta == 0) {
                            sCentralGrupo = new String("") + rset.getString("NOM_FUNCIONAL");
                        } else {
                            sCentralGrupo = sCentralGrupo + "/" + rset.getString("NOM_FUNCIONAL");
                        }
                        iconta++;
                    }
                    // This entry is appended whenever the named result exists, even when it has no
                    // rows. In that case it is an empty string.
                    aDesUbicacion.add(sCentralGrupo);

                }
            }

            // Setting querySystem to null after closing keeps the finally block from closing it a
            // second time. On an exception, the finally block does the closing instead.
            querySystem.closeStatements();
            querySystem = null;
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }

            querySystem = null;
        }

        return lResul;
    }

    /**
     * This builds the text of the note in relaApuntes. It always returns -1.
     */
    private static long findDatosComunes(Connection conn,
            CenOpeRelaApuntesData relaApuntes,
            CenRqHeaderData header,
            String sDesUbicacion,
            String sCentralGrupo,
            String sMedicion) throws GcqsQuerySystemException, SQLException {
        long lResul = -1L;

        // Para extraer datos del QRY
        String sDesPlantilla = null;
        String sCodCampo = null;

        // Recupero los datos con Query System
        GcqsQuerySystem querySystem = null;     // Propio de Query System
        ResultSet rset = null;                  // Para poder contener el resultado de una QRY

        // Para guardar datos del query system
        String sMethodName = "CENOPE_MET_DETAIL_DATOS_COMUNES";   // Para invocar un QRY
        Vector vecResults = new Vector();   // Para data devuelta por el QRY
        Vector vecArgsList = new Vector();  // Para parametros de entrada para el QRY
        Vector vecArgs = new Vector();      // Para parametros de entrada para un registro
        Vector vecAux = new Vector();       // Para un registro de datos
        String name = null;                 // código de la qry

        // The central or group name is the starting text. Each template row then appends to it in
        // the order the rows come back.
        relaApuntes.setDesApunte(sCentralGrupo);



        try {

            // parametros de entreda: identificador de la relacion evento-actuacion
            vecArgs.addElement(new Long(relaApuntes.getIdRelaEvAct()).toString());
            vecArgsList.addElement(vecArgs);
            // Prepara el query system, establece parametros de conexion
            querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            querySystem.setConnection(conn);
            querySystem.execute();
            // se obtienen datos del metodo
            vecResults = querySystem.getResults();
            int iTam = vecResults.size();
            for (int iPos = 0; iPos < iTam; iPos++) {
                // Consigue un conjunto de datos
                vecAux = (Vector) vecResults.elementAt(iPos);
                // consigue el nombre de la qry
                name = (String) vecAux.elementAt(0);
                // verifica el nombre de la QRY
                if (name.compareTo("CENOPE_QRY_DETAIL_DATOS_COMUNES") == 0) {
                    rset = (ResultSet) vecAux.elementAt(1);
                    while (rset.next()) {
                        sDesPlantilla = new String("") + rset.getString("DES_PLANTILLA");
                        // A NULL COD_CAMPO becomes "null" and matches neither of the fields below.
                        sCodCampo = new String("") + rset.getString("COD_CAMPO");

                        // For example, starting from "C1" with location "U", this gives "C1
                        // Elemento Afectado: U". The leading space is kept even when the text was
                        // empty.
                        if (sCodCampo.compareTo("COD_EQUIPO_AFECTADO") == 0) {
                            if (relaApuntes.getDesApunte() != null && relaApuntes.getDesApunte().compareTo("") != 0) {
                                relaApuntes.setDesApunte(relaApuntes.getDesApunte() + " Elemento Afectado: " + sDesUbicacion);
                            } else {
                                relaApuntes.setDesApunte(" Elemento Afectado: " + sDesUbicacion);
                            }

                        }


                        // A comment goes on a new line only if text already exists, so the note
                        // never starts with a line break.
                        if (sCodCampo.compareTo("COMENTARIO") == 0) {
                            if (relaApuntes.getDesApunte() != null && relaApuntes.getDesApunte().compareTo("") != 0) {
                                relaApuntes.setDesApunte(relaApuntes.getDesApunte() + "\n");
                            } else {
                                relaApuntes.setDesApunte("");
                            }
                            relaApuntes.setDesApunte(relaApuntes.getDesApunte() + sDesPlantilla);

                        }


                    }
                }
            }
            querySystem.closeStatements();
            // " Valor: " and the measurement always come last. For example, "C1 Elemento Afectado:
            // U\ntxt" becomes "C1 Elemento Afectado: U\ntxt Valor: 5".
            if (relaApuntes.getDesApunte() != null && relaApuntes.getDesApunte().compareTo("") != 0) {
                relaApuntes.setDesApunte(relaApuntes.getDesApunte() + " Valor: ");
            } else {
                relaApuntes.setDesApunte("Valor: ");
            }
            relaApuntes.setDesApunte(relaApuntes.getDesApunte() + sMedicion);
        } finally {
            if (querySystem != null) {
                querySystem.closeStatements();
            }
        }
        return lResul;

    }

    /**
     * This returns 0 when at least one record matches sWhere and 1 when none does. The caller
     * passes sWhere as a ready-made condition.
     */
    public int isTotalExit(Connection conn,
            String sWhere) throws SQLException {
        int iResul = 0;
        long iCount = CenopeRelaUsuarioTurno.countByCriteria(conn, sWhere);
        if (iCount > 0) {
            iResul = 0;

        } else {
            iResul = 1;

        }

        return iResul;
    }
    
    public static List getEvActParameterReadings(CenRqHeaderData stHeader, List lstEvActData, ResourceBundle errorBundle) throws CenBusinessRuleException {
        ArrayList lstTempSubRequest = null;
        ArrayList lstParamsRequest = null;
        int iTempNumRequest = 0;
        List lstObtainedReadings = null;
        Log logInstance = null;

        lstTempSubRequest = new ArrayList();
        lstParamsRequest = new ArrayList();
        logInstance = Log.getInstance();
        
        // A null list is rejected with code -100. An empty list is accepted.
        if (lstEvActData == null) {
            throw new CenBusinessRuleException(-100, "NoDataFoundForOperation", ((CenBdiResourceBundle) errorBundle).getString("NoDataFoundForOperation"));
        }
        
        iTempNumRequest = lstEvActData.size(); 

        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del método getEvActParameterReadings con [" + iTempNumRequest + "] registros");


        try {
            // Se procesan las peticiones en bloques de 100
            for (int iInitElmnt = 0, iEndElmnt = 100; iInitElmnt < iTempNumRequest; iInitElmnt += 100, iEndElmnt += 100) {
                // The temporary list is reused for every block, so it must be emptied before the
                // next block is copied in. The results of each block are kept separately in
                // lstParamsRequest.
                lstTempSubRequest.clear();

                // This clamps the last block so subList never goes past the size of the list.
                if (iEndElmnt >= iTempNumRequest) {
                    iEndElmnt = iTempNumRequest;
                }
                
                lstTempSubRequest.addAll(lstEvActData.subList(iInitElmnt, iEndElmnt));
                lstParamsRequest.addAll(getEvActParametersInfo(stHeader, lstTempSubRequest, errorBundle));
            }
            
            lstObtainedReadings = obtainReadingsForParameters(stHeader, lstParamsRequest, errorBundle);

            logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método getEvActParameterReadings. [" + lstObtainedReadings.size() + "] Lecturas");

            return lstObtainedReadings;

        } catch (Throwable e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));
        } 
    }
    /**
     * This sends the whole list to the query in a single call and returns one entry per row read.
     * It can return more or fewer entries than it was given.
     */
    private static List getEvActParametersInfo(CenRqHeaderData stHeader, List lstEvActData, ResourceBundle errorBundle) throws CenBusinessRuleException {
        GcqsQuerySystem querySystem = null;
        ResultSet rsetResultRegs = null;
        Vector vArgumentsList = null;
        Vector vArgumentsQuery = null;
        String szExtractDatum = null;
        String szEvActIDs = null;
        String szReferenceDates = null;
        SimpleDateFormat fmtQuerySystem = null;
        CenOpeRelaEvActGetParamReadingsData stTempEvActData = null;
        int iNumRequested = 0;
        int iRegCounter = 0;
        ArrayList lstReturnEvAct = null;
        Log logInstance = null;
        
        // Las variables necesarias
        szEvActIDs = "";
        szReferenceDates = "";
        vArgumentsList = new Vector(1);
        vArgumentsQuery = new Vector(3);
        // The pattern uses dots as time separators. A new formatter is created on each call
        // because SimpleDateFormat is not thread-safe.
        fmtQuerySystem = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        lstReturnEvAct = new ArrayList();
        iNumRequested = lstEvActData.size();
        logInstance = Log.getInstance();

        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Inicio del método getEvActParametersInfo con [" + iNumRequested + "] EvActs");

        try {
            // para cada lista de datos que me manda el usuario se deberán obtener los datos requeridos
            for (int iEvActIndex = 0; iEvActIndex < iNumRequested; iEvActIndex ++) {
                stTempEvActData = (CenOpeRelaEvActGetParamReadingsData)lstEvActData.get(iEvActIndex);
                
                // Each ID is left-padded with zeros to 10 characters and each date is formatted to
                // 19 characters, with no separator between entries. For example, IDs 42 and 7 give
                // "00000000420000000007", and the count argument is "2".
                szEvActIDs = szEvActIDs + StringHelper.padLeft(Long.toString(stTempEvActData.getIdRelaEvAct()), 10, '0');
                szReferenceDates = szReferenceDates + fmtQuerySystem.format(stTempEvActData.getReferenceDate());   
            }
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Parámetros QS obtenidos: [" + vArgumentsList.toString() + "]");
        
            vArgumentsQuery.add(szEvActIDs);
            vArgumentsQuery.add(szReferenceDates);
            // The count tells the query how many ID and date entries are packed into the two
            // strings.
            vArgumentsQuery.add(Long.toString(iNumRequested));

            vArgumentsList.addElement(vArgumentsQuery);

            // Se obtiene la información necesaria:
            querySystem = new GcqsQuerySystem("CENOPE_MET_RELA_EVACT_PARAMS_INFO_FOR_READINGS",
                      vArgumentsList,
                      stHeader.getUser().getId(),
                      stHeader.getUser().getName(),
                      stHeader.getProfile().getId(),
                      stHeader.getLanguage().getLanguageCode(),
                      stHeader.getCountry().getCountryCode());
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Objeto QuerySystem obtenido");

            querySystem.execute();
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Método ejecutado. Parámetros: [" + vArgumentsList.toString() + "]");
            rsetResultRegs = querySystem.getResultSet("CENOPE_QRY_RELA_EVACT_PARAMS_INFO_FOR_READINGS");
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: ResultSet obtenido");

            iRegCounter = 0;

            // Ahora se obtienen cada uno de los registros obtenidos en el QS
            while (rsetResultRegs.next()) {
                // A row that fails to convert is logged with its position and left out of the
                // result. The remaining rows are still read.
                try {
                    stTempEvActData = new CenOpeRelaEvActGetParamReadingsData();

                    // Columns are read by position from 1 to 9, so the column order of the query
                    // result must match these setters. A NULL column leaves the field at its
                    // default value.
                    szExtractDatum = rsetResultRegs.getString(1);
                    if (szExtractDatum != null) {
                        stTempEvActData.setIdRelaEvAct(Long.valueOf(szExtractDatum));
                    }

                    szExtractDatum = rsetResultRegs.getString(2);
                    if (szExtractDatum != null) {
                        // Returned dates must follow the same "yyyy-MM-dd HH.mm.ss" pattern used
                        // to send them, or the row fails to parse and is skipped.
                        stTempEvActData.setReferenceDate(new Timestamp(fmtQuerySystem.parse(szExtractDatum).getTime()));
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(3);
                    if (szExtractDatum != null) {
                        stTempEvActData.setParameterOrder(Long.valueOf(szExtractDatum));
                    }

                    szExtractDatum = rsetResultRegs.getString(4);
                    if (szExtractDatum != null) {
                        stTempEvActData.setParameterCode(Long.valueOf(szExtractDatum));
                    }

                    szExtractDatum = rsetResultRegs.getString(5);
                    if (szExtractDatum != null) {
                        stTempEvActData.setParameterDesc(szExtractDatum);
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(6);
                    if (szExtractDatum != null) {
                        stTempEvActData.setReadingDate(new Timestamp(fmtQuerySystem.parse(szExtractDatum).getTime()));
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(7);
                    if (szExtractDatum != null) {
                        stTempEvActData.setUnitCode(Long.valueOf(szExtractDatum));
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(8);
                    if (szExtractDatum != null) {
                        stTempEvActData.setUnitDesc(szExtractDatum);
                    }
                    
                    szExtractDatum = rsetResultRegs.getString(9);
                    if (szExtractDatum != null) {
                        stTempEvActData.setDescriptionFlag(Long.valueOf(szExtractDatum).intValue());
                    }

                    // Si todo termina bien entonces se agrega este dato a la lista a devolver
                    lstReturnEvAct.add(stTempEvActData);
                } catch (Throwable e) {
                    logInstance.warning("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al extraer datos en el registro [" + iRegCounter + "]");
                    Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));
                }
                
                iRegCounter++;
            }
        } catch (GcqsQuerySystemException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingQuerySystem", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingQuerySystem"));            
        } catch (Throwable e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));            
        } finally {
            // The result set is closed before the statements. A SQLException while closing is
            // logged and not rethrown, so the method still returns its list.
            try {
                if (rsetResultRegs != null) {
                    rsetResultRegs.close();
                }
                if (querySystem != null) {
                    querySystem.closeStatements();
                }
            } catch (SQLException e) {
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error al desconectar el QS[" + e.toString() +"]");
                Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));            
            }
            
            logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Recursos liberados");
        }
        
        logInstance.detail("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Fin del método getEvActParametersInfo. [" + lstReturnEvAct.size() + "] Parámetros");

        return lstReturnEvAct;
    }


    /**
     * Builds one single-date reading request per parameter and merges the readings back in. The
     * result has one entry per matching reading, plus the original entry for each parameter with
     * no reading. Any failure becomes a CenBusinessRuleException with code -100.
     */
    private static ArrayList obtainReadingsForParameters(CenRqHeaderData stHeader, List lstParamsRequest, ResourceBundle errorBundle) throws CenBusinessRuleException {
        ArrayList lstReadingsRequest = null;
        ArrayList lstObtainedReadings = null;
        int iNumRequested = 0;
        int iParamIndex = 0;
        int iNumObtained = 0;
        int iReadingIndex = 0;
        int iParamsIndex = 0;

        boolean bContLoop = true;
        boolean bReadingFound = false;

        CenBdiMeasureReadingsRequestData stTempMeasureRequest = null;
        CenBdiMeasureReadingsValuesData stTempMeasureReading = null;
        CenOpeRelaEvActGetParamReadingsData stTempParamData = null;
        CenOpeRelaEvActGetParamReadingsData stTempParamReading = null;
        ArrayList lstReturnReadings = null;

        Log logInstance = null;
        iNumRequested = lstParamsRequest.size();
        lstReadingsRequest = new ArrayList(iNumRequested);
        logInstance = Log.getInstance();
        logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Inicio del método obtainReadingsForParameters. [" + iNumRequested + "] Parámetros");
        try {
            //List ordered by ascending date
            Collections.sort(lstParamsRequest, new CenOpeEvActReadingDataParamDateComparator());
            for (iParamIndex = 0; iParamIndex < iNumRequested; iParamIndex++) {
                stTempParamData = (CenOpeRelaEvActGetParamReadingsData) lstParamsRequest.get(iParamIndex);
                stTempMeasureRequest = new CenBdiMeasureReadingsRequestData();
                stTempMeasureRequest.setMeasureCode(stTempParamData.getParameterCode());
                // Start and end date are the same, so each request asks for the reading at that
                // one instant.
                stTempMeasureRequest.setIniDate(stTempParamData.getReadingDate());
                stTempMeasureRequest.setEndDate(stTempParamData.getReadingDate());
                lstReadingsRequest.add(stTempMeasureRequest);
            }
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Request para medidas obtenidos: [" + lstReadingsRequest.size() + "] requests");
            lstObtainedReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, lstReadingsRequest);
            // The readings are ordered so the merge below can walk them with one forward cursor.
            CenBdiMeasureReadingsHelper.orderValuesDataList(stHeader, lstObtainedReadings);
            iNumObtained = lstObtainedReadings.size();
            iReadingIndex = 0;
            logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Lecturas obtenidas y ordenadas: [" + iNumObtained + "] lecturas");
            lstReturnReadings = new ArrayList(iNumObtained);
            // iReadingIndex is not reset per parameter. Readings are consumed in order across all
            // parameters, so both lists must be in matching order for codes to line up.
            for (iParamsIndex = 0; iParamsIndex < iNumRequested; iParamsIndex++) {
                stTempParamData = (CenOpeRelaEvActGetParamReadingsData) lstParamsRequest.get(iParamsIndex);
                bContLoop = true;
                bReadingFound = false;
                // Takes every consecutive reading with this parameter's code and stops at the
                // first reading with another code, leaving it for the next parameter.
                while ((iReadingIndex < iNumObtained) && bContLoop) {
                    stTempMeasureReading = (CenBdiMeasureReadingsValuesData) lstObtainedReadings.get(iReadingIndex);
                    /*
                     Si el código de medida devuelto por getMeasurementReadings es igual al buscado
                     */
                    if (stTempMeasureReading.getMeasureCode() == stTempParamData.getParameterCode()) {
                        // A copy of the parameter entry carries each reading, so one parameter can
                        // yield several entries.
                        stTempParamReading = new CenOpeRelaEvActGetParamReadingsData(stTempParamData);
                        stTempParamReading.setReadingValue(stTempMeasureReading.getValueString());
                        stTempParamReading.setReadingDate(stTempMeasureReading.getMeasureDate());
                        lstReturnReadings.add(stTempParamReading);
                        bContLoop = true;
                        bReadingFound = true;
                        iReadingIndex++;
                    } else { // codMedida distinto. Ya no leemos más lecturas
                        bContLoop = false;
                    }
                }
                if (!(bReadingFound)) {
                    // A parameter with no reading is returned unchanged, without a value.
                    lstReturnReadings.add(stTempParamData);
                }
            }
            logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Fin del método obtainReadingsForParameters. [" + lstReturnReadings.size() + "] lecturas");
            return lstReturnReadings;
        } catch (Throwable e) {

            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw Exception_helper.convertToCenBusinessRuleException(
                    e,
                    -100,
                    "ErrorWhileExecutingMethod",
                    ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod"));
        }
    }

    /**
     * Returns null when relaApuntesDb is null. Otherwise the result is the description, a space,
     * the own-data text and then the parameter text.
     */
    public static String getDesInInAuto(CenopeRelaApuntes relaApuntesDb, CenRqHeaderData rqHeader) throws SQLException, CenBusinessRuleException {

        String strResult = null;

        if (relaApuntesDb != null) {
            strResult = relaApuntesDb.getDesDescripcion() + " ";

            strResult += getStringOwnData(relaApuntesDb.getIdRelaApuntes(),
                    relaApuntesDb.getIdRelaEvAct(),
                    rqHeader.getConn());

            strResult += getStringParameterData(relaApuntesDb.getIdRelaEvAct(),
                    relaApuntesDb.getFecHorIni(),
                    rqHeader);
        }

        return strResult;
    }

    /**
     * Builds "field - value" pairs for the own data of an event action, ordered by NUM_ORDEN and
     * separated by ", ". Returns null if the search returns null, and an empty string if it finds
     * no rows.
     */
    public static String getStringOwnData(long loIdRelaApuntes, long loIdRelaEvAct, Connection conn) throws SQLException {
        String strWhere = null;
        List listOwnData = null;
        int intNumOwnData = 0;
        String strResult = null;
        String strOrder = null;

        CenopeRelaDatosPropios pCenopeRelaDatosPropios = null;
        CenopeRelaApunteDatoPropio pCenopeRelaApunteDatoPropio = null;
        CenbdtValoresEnumerados pCenbdtValoresEnumerados = null;

        // The id is a long, so the condition needs no quoting.
        strWhere = "ID_RELA_EV_ACT = " + loIdRelaEvAct;

        strOrder = "NUM_ORDEN";

        listOwnData = CenopeRelaDatosPropios.search(conn, strWhere, strOrder);

        if (listOwnData != null) {
            intNumOwnData = listOwnData.size();
            strResult = new String();
            for (int i = 0; i < intNumOwnData; i++) {
                pCenopeRelaDatosPropios = (CenopeRelaDatosPropios) listOwnData.get(i);

                if (pCenopeRelaDatosPropios != null) {
                    pCenopeRelaApunteDatoPropio = CenopeRelaApunteDatoPropio.read(conn,
                            pCenopeRelaDatosPropios.getIdRelaDatosPropios(),
                            loIdRelaApuntes);

                    // Without an enumerated type, the stored value is shown as it is.
                    if (pCenopeRelaDatosPropios.isNullCodTipoEnum()) {
                        strResult += pCenopeRelaDatosPropios.getDesCampoPropio() + " - "
                                + pCenopeRelaApunteDatoPropio.getDesValor() + ", ";
                    } else {
                        // The type code must parse as a long, or NumberFormatException is thrown.
                        // The stored value is looked up as a value of that type.
                        pCenbdtValoresEnumerados =
                                CenbdtValoresEnumerados.read(conn,
                                Long.parseLong(pCenopeRelaDatosPropios.getCodTipoEnum()),
                                pCenopeRelaApunteDatoPropio.getDesValor());

                        // A field whose value is not found in the enumeration is left out.
                        if (pCenbdtValoresEnumerados != null) {
                            strResult += pCenopeRelaDatosPropios.getDesCampoPropio() + " - "
                                    + pCenbdtValoresEnumerados.getValor() + ", ";
                        }
                    }
                }
            }
            // Remove the trailing ", " only when something was appended
            if (intNumOwnData > 0 && strResult.length() > 0) {
                // Two characters are cut, e.g. "A - x, B - y, " becomes "A - x, B - y".
                strResult = strResult.substring(0, strResult.length() - 2);
            }
        }

        return strResult;
    }

    /**
     * Asks for the parameter readings of one event action at dateFecIni and formats them as
     * "description = value" pairs joined by ", ". dateFecIni must not be null.
     */
    public static String getStringParameterData(long loIdRelaEvAct, java.util.Date dateFecIni, CenRqHeaderData rqHeader)
            throws CenBusinessRuleException {
        String strResult = null;
        List lstEvActData = null;
        List lstReadingsData = null;
        int intNumReadings = 0;
        CenOpeRelaEvActGetParamReadingsData stInputEvActData = null;

        lstEvActData = new ArrayList();

        stInputEvActData = new CenOpeRelaEvActGetParamReadingsData();
        stInputEvActData.setIdRelaEvAct(loIdRelaEvAct);
        stInputEvActData.setReferenceDate(new Timestamp(dateFecIni.getTime()));
        lstEvActData.add(stInputEvActData);

        lstReadingsData = getEvActParameterReadings(rqHeader, lstEvActData, rqHeader.getErrBundle());

        if (lstReadingsData != null) {
            intNumReadings = lstReadingsData.size();
            strResult = new String();
            for (int i = 0; i < intNumReadings; i++) {
                stInputEvActData = (CenOpeRelaEvActGetParamReadingsData) lstReadingsData.get(i);
                strResult += stInputEvActData.getParameterDesc() + " = "
                        + stInputEvActData.getReadingValue() + ", ";
            }

            // Cuts the trailing ", " only when at least one pair was appended.
            if (intNumReadings > 0) {
                strResult = strResult.substring(0, strResult.length() - 2);
            }
        }

        return strResult;
    }

    /**
     * Obtención del nombre de una ocupación dada su codigo
     *
     */
    public String getDesOcupacion(CenOpeRqHeaderData header, String sCodOcupacion) throws SQLException, GcqsQuerySystemException {
        // The code itself is returned when the query finds no row. With several rows, the last one
        // wins.
        String sDesOcupacion = sCodOcupacion;
        GcqsQuerySystem querySystem = null;
        ResultSet resultSet = null;
        Vector vArgList = new Vector(1);
        Vector vArg = new Vector(1);
        Vector vResults = new Vector();
        Vector vAux = new Vector();

        String str_methodName = "CENOPE_MET_RELA_TURNO_DES_OCUPACION";
        try {
            /* PRE-EJECUCI?N*/
            //Cargar la lista de argumentos para el SQLBuilder
            vArg.addElement(sCodOcupacion);
            vArgList.add(vArg);
            //Incluir una traza para r/ fragmentos de c?digo ejecutados
            header.getLog().trace("<--------------BEGIN execQueryDesOcupacion()-------------->");


            // The query is chosen by the method name. It receives one argument list holding only
            // the occupation code.
            querySystem = new GcqsQuerySystem(str_methodName, vArgList,
                    header.getUser().getId(),
                    header.getUser().getName(), header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vResults = querySystem.getResults();
            if (vResults.size() > 0) {
                vAux = (Vector) vResults.elementAt(0);
                // The result set is taken from position 1 of the first result entry.
                resultSet = (ResultSet) vAux.elementAt(1);
                while (resultSet.next()) {
                    sDesOcupacion = resultSet.getString("DES_OCUPACION");
                } //while (resultSet.next())
            }

        } catch (GcqsQuerySystemException e) {
            header.getLog().error(e.toString());
            e.printStackTrace();
            Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    "ErrorWhileOperatingQuerySystem",
                    ((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileOperatingQuerySystem"));
        } catch (Exception e) {
            header.getLog().error(e.toString());
            e.printStackTrace();
            Exception_helper.convertToCenBusinessRuleException(e,
                    -100,
                    "ErrorWhileExecutingMethod",
                    ((CenOpeResourceBundle) header.getErrBundle()).getString("ErrorWhileExecutingMethod"));
        } finally {

            // Closed in finally so the result set and statements are released on both success and
            // error.
            if (resultSet != null) {
                resultSet.close();
            }

            if (querySystem != null) {
                querySystem.closeStatements();
                querySystem = null;
            }
        }
        header.getLog().trace("<----------------END execQueryDesOcupacion()---------------->");

        return sDesOcupacion;
    }

    /**
     * Obtencion del cofigo de la ocupacion que tenia el usuario del turno en el
     * momento en que se dio salida a la expedicion.
     *
     * @param header Cabecera con los datos de la petición
     * @param lIdRelaApuntesAct
     * @param sCodUsuRespSalida
     * @return Codigo de la identificacion efectuada por el usuario en el Turno
     */
    public String getDutyShift(CenOpeRqHeaderData header, long lIdRelaApuntesAct, String sCodUsuRespSalida) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
        // Returns the occupation of the first record where this user was inside the shift for the
        // given entry. Throws BusinessRuleException -100 when there is none.
        String CodOcupacion = "";
        String sWhere = "";
        CenOpeComunHelper.getSystemDate(header);
        Vector vecRelaUsuarioTurno = new Vector();


        // The user code goes through toSqlLiteral because it is a string inserted into the
        // condition. The numeric id is appended as it is.
        sWhere = new StringBuilder().append("ID_RELA_APUNTES=").append(lIdRelaApuntesAct).append(
                " AND IND_DENTRO_TURNO=").append(1L).append(" AND COD_USUARIO=").append(
                toSqlLiteral(sCodUsuRespSalida)).toString();

        vecRelaUsuarioTurno = findRelaUsuarioTurno(header, sWhere);
        if (vecRelaUsuarioTurno.size() > 0) {
            CenopeRelaUsuarioTurno relaUsuarioTurnoDB = new CenopeRelaUsuarioTurno();
            relaUsuarioTurnoDB = (CenopeRelaUsuarioTurno) vecRelaUsuarioTurno.elementAt(0);
            CodOcupacion = relaUsuarioTurnoDB.getCodOcupacion();
            return CodOcupacion;
        } else {
            throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString(
                    "EmployeeNotFoundOnShift"),
                    -100L);
        }

    }

    /**
     * Wraps a value in single quotes and doubles the quotes inside it, e.g. O'Neil becomes
     * 'O''Neil'. Null yields the bare word NULL.
     */
    private static String toSqlLiteral(String sValue) {
        if (sValue == null) {
            return "NULL";
        }
        return "'" + sValue.replace("'", "''") + "'";
    }

    /**
     * Operación que inserta la informacíon de facturación de un apunte.
     */
    public long insertRelaRelFacturacion(CenOpeRqHeaderData header, CenOpeRelaApuntesData relFacturacionData, ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException {
        boolean bInsert = false;
        Vector vecResults = new Vector();
        CenopeRelaRelFacturacion relFacturacionPersistence = null;

        try {
            relFacturacionPersistence = new CenopeRelaRelFacturacion();

            // The id is assigned before the fields are set and the row is inserted.
            relFacturacionPersistence.newId(header.getConn());

            relFacturacionPersistence.setCodUsuAct(relFacturacionData.getCodUsuAct());
            relFacturacionPersistence.setFecHoraActExtended(CenOpeComunHelper.getSystemDate(header));
            relFacturacionPersistence.setIdRelaApuntes(relFacturacionData.getIdApunteModif());

            // Only the value 1 marks the entry as billable. Any other value stores false.
            if (relFacturacionData.getLFacturable() == 1) {
                relFacturacionPersistence.setFacturable(true);
            } else {
                relFacturacionPersistence.setFacturable(false);
            }

            relFacturacionPersistence.setDesComentario(relFacturacionData.getObservaciones());
            bInsert = (relFacturacionPersistence.insert(header.getConn()));


            // Si no hemos podido guardar los datos sacamos el error
            if (!bInsert) {
                Object[] errores = {((CenOpeResourceBundle) errorBundle).getString("Event_Act"),
                    ((CenOpeResourceBundle) errorBundle).getString("Insert")
                };
                throw new BusinessRuleException(
                        ((CenOpeResourceBundle) errorBundle).getString(
                        "ErrorMakeingActionIn", errores),
                        -100L);
            }
        } catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(
                    ((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase"),
                    -100L);
        }

        return relFacturacionPersistence.getIdRelaRelFacturacion();
    }

    /**
     * Operacion que copia los datos de RELA_REL_FACTURACION de un apunte
     * en otro nuevo creado a partir del primero.
     */
    public boolean copyRelRelFacturacion(CenOpeRqHeaderData header,
            long lIdRelaApuntesOld, long lIdRelaApuntesNew)
            throws SQLException, GcqsQuerySystemException, BusinessRuleException {
        boolean booRet = true;

        //Vector de resultados de la consulta
        Vector vecResults = new Vector();
        int intCount = 0, intSize = 0;

        //Cláusulas para filtrar y ordenar
        String sWhere = null;
        String sSort = null;

        CenopeRelaRelFacturacion relFacturacionDb = new CenopeRelaRelFacturacion();

        //Construir las cláusulas para filtrar y ordenar
        sWhere = "ID_RELA_APUNTES=" + lIdRelaApuntesOld;
        sSort = "";


        // When either id is 0, nothing is copied and true is returned.
        if (lIdRelaApuntesOld != 0 && lIdRelaApuntesNew != 0) {
            vecResults = CenopeRelaRelFacturacion.search(header.getConn(), sWhere, sSort);

            intSize = vecResults.size();

            for (intCount = 0; intCount < intSize; intCount++) {
                relFacturacionDb = (CenopeRelaRelFacturacion) vecResults.elementAt(intCount);
                // A new id makes the insert create a new row instead of reusing the old one.
                relFacturacionDb.newId(header.getConn());
                relFacturacionDb.setCodUsuAct(new String("") + header.getUser().getId());
                relFacturacionDb.setFecHoraActExtended(relFacturacionDb.getFecHoraAct());
                relFacturacionDb.setIdRelaApuntes(lIdRelaApuntesNew);
                relFacturacionDb.setFacturable(relFacturacionDb.getFacturable());
                relFacturacionDb.setDesComentario(relFacturacionDb.getDesComentario());

                // Only the result of the last insert is kept. When the old entry has no rows, the
                // result stays true.
                booRet = relFacturacionDb.insert(header.getConn());
            }
        }

        return booRet;

    }


	/**
	 * Reads the installation's last shift through the query system and does nothing when there is
	 * none. Otherwise it closes the last entry if needed, then opens and closes every intermediate
	 * shift up to the requested order of today.
	 */
	public void OpenCloseIntermediateShifts(CenOpeRqHeaderData header,
			ICenOpeRelaShiftRequest.ShiftListTurnos.ShiftList.ShiftReg insertShiftReg)
			throws ParseException, SQLException, InvalidRequest, GcgcCorruptedRegisterException, BusinessRuleException,
			GcqsQuerySystemException
		{

		Object obQueryValue[][] = new Object[1][1];
		List vecQS = null;
		Iterator iterator = null;
		Object obQueryResult[] = null;
		String strDato = null;
		String sDesTurno = null;
		String sOcupacion = null;
		java.util.Date dFecTurno = null;
		Date dFecHorReg = null;
		java.util.Date dToday = new java.util.Date();
		Date dFecHorIni = null;
		Calendar cIni = Calendar.getInstance();
		Calendar cFin = Calendar.getInstance();
		List vList = null;
		List vList2 = null;
		Vector vecPrevShift = null;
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
		String sDesApunte = null;
		String strMethodName = "CENOPE_MET_RELA_CALEND_ULT_TURNO";

		SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date ldIni = null;
		java.util.Date ldFin = null;
		String strHora = "";
		String dateString = "";
		SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss");
		java.util.Date dShiftDef = null;
		Date dFechaHoraUltTurno = null;
		// Para almacenar el turno definido.
		Calendar calAuxTurno = Calendar.getInstance();
		Calendar calAuxNow = Calendar.getInstance();
		boolean booNext = true;
		boolean booFindTurno = true;
		// Convertimos a formato común.
		dToday = sdfFormat.parse(sdfFormat.format(dToday));
		// cFin starts at the same instant as cIni, so only its hour, minute and second are changed
		// later.
		cFin.setTimeInMillis(cIni.getTimeInMillis());

		CenopeRelaTiposTurno pTipoTurno = null;
		CenopeRelaConfigTurnos pConfigTurno = null;

		CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
		CenOpeRelaUsuarioTurnoData relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();

		// The query's only parameter is the installation code as a Long.
		obQueryValue[0][0] = new Long( insertShiftReg.getCodInstalacion() );
		vecQS = CenOpeQuerySystemHelper.callQuerySystem( obQueryValue, strMethodName, header );
		if ( vecQS != null )
		{
			List queryNumberOne = (List) vecQS.get( 0 );
			iterator = queryNumberOne.iterator();
			if ( iterator.hasNext() )
			{
				obQueryResult = (Object[])iterator.next();
				// Se obtiene el ultimo turno, si no hay turnos el valor es nulo.
				if( obQueryResult[0] == null )
				{
					booFindTurno = false;
				}
				else
				{
					// Columns are the last shift date as yyyy-MM-dd, then NUM_ORDEN, the
					// inside-shift flag and the exit flag. The numbers are parsed from their text,
					// so a null value reaches Long as "null" and throws NumberFormatException.
					strDato = new String(obQueryResult[0]+"");
					//Compruebo que la fecha del último turno es igual a la cadena vacia o al null.
					//Si no es lo voy a comparar con el dia de hoy.
					if(!strDato.equals(null) && !strDato.equals(""))
					{
						dFecTurno = sdfFormat.parse( strDato );
					}
					lNumOrden = new Long(obQueryResult[1]+"").longValue();
					lDentroTurno = new Long(obQueryResult[2]+"").longValue();
					lSalida = new Long(obQueryResult[3]+"").longValue();
					pConfigTurno = CenopeRelaConfigTurnos.read( header.getConn(), insertShiftReg.getIdRelaConfigTurnos() );
					vList = CenopeRelaTiposTurno.search( header.getConn(), "ID_TIPO_TURNO = " +
							pConfigTurno.getIdTipoTurno(),"" );
					if ( !vList.isEmpty() )
					{
						pTipoTurno = (CenopeRelaTiposTurno) vList.get( 0 );
						lIdTipoTurno = pTipoTurno.getIdTipoTurno();
					}
					if ( pTipoTurno != null )
					{
						vList = CenopeRelaConfigTurnos.search( header.getConn(),
								"ID_TIPO_TURNO = " +
								pTipoTurno.getIdTipoTurno(),
								"NUM_ORDEN ASC" );
						if ( !vList.isEmpty() )
						{
							// The list is sorted by NUM_ORDEN ascending, so the last element gives
							// the highest order of the shift type.
							pConfigTurno = (CenopeRelaConfigTurnos) vList.get( vList.size() - 1 );
							lNumMaxOrden = pConfigTurno.getNumOrden();
						}
					}
				}
			}
			else
			{
				booFindTurno = false;
			}


			if(booFindTurno)
			{

				pConfigTurno = CenopeRelaConfigTurnos.read( header.getConn(),
						insertShiftReg.getIdRelaConfigTurnos() );
				lNumOrdenActual = pConfigTurno.getNumOrden();

				calAuxTurno.setTime(dFecTurno);
				// Buscamos el turno para obtener la hora de incio.
				vList2 = CenopeRelaConfigTurnos.search( header.getConn(), "ID_TIPO_TURNO = " +
					      pTipoTurno.getIdTipoTurno() +
						" AND NUM_ORDEN = " + lNumOrden, "" );
				if ( !vList2.isEmpty() )
				{
					pConfigTurno = (CenopeRelaConfigTurnos) vList2.get( 0 );
					pConfigTurno = getShiftConfig( header, "CENOPE_MET_RELA_CONFIG_TURNO",
							pConfigTurno.getIdRelaConfigTurnos(), "" );
					dShiftDef = new java.util.Date(pConfigTurno.getHorIni().getTime());
					strHora = TimeFormat.format(dShiftDef);
					// Actualizamos la hora de inicio.
					cIni.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
					cIni.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
					cIni.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

					calAuxTurno.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
					calAuxTurno.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
					calAuxTurno.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

				}
				// This is the same shift one day later. If it started before the system date,
				// booNext becomes false.
				calAuxTurno.add(Calendar.DATE, 1);
				calAuxNow.setTime(CenOpeComunHelper.getSystemDate( header ));
				// Se comprueba si el mismo turno del día siguiente ya ha empezado.
				if(calAuxTurno.compareTo(calAuxNow) < 0)
				{
					booNext = false;
				}

				// Definimos el valor maximo del turno.
				if ( dFecTurno.compareTo( dToday ) == 0 )
				{
					lNumMaxOrden = lNumOrdenActual;
				}
				else if(dFecTurno.compareTo(CenBdiDateFunctionsHelper.moveDate( dToday, 0, 0, -1, 0, 0, 0 ))== 0 && lNumOrdenActual == lNumOrden+1 && booNext)
				{
					lNumMaxOrden = lNumOrdenActual;
					lNumOrden = lNumOrden + 1;

				}
				else if ( dFecTurno.compareTo( CenBdiDateFunctionsHelper.moveDate( dToday,0,0,-1,0,0,0 ) ) == 0 && pConfigTurno != null)
				{
					// Obtenemos la hora de fin del turno.
					dShiftDef = new java.util.Date(pConfigTurno.getHorFin().getTime());
					// Convertimos a 'HH:mm:ss'
					strHora = TimeFormat.format(dShiftDef);
					cFin.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
					cFin.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
					cFin.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

					// An end hour below the start hour means the shift crosses midnight, for
					// example 22:00 to 06:00. If that shift is also the current order, it is still
					// running, so bActual keeps it from being closed below.
					if( cFin.get(Calendar.HOUR_OF_DAY) < cIni.get(Calendar.HOUR_OF_DAY) && lNumOrden == lNumOrdenActual)
					{
						// El turno se ha cerrado pero está por la mitad.
						lNumMaxOrden = lNumOrdenActual;
						bActual = true;
					}
				}


				if ( dFecTurno != null )
				{

					lIdRelaApuntesLast = findLastShift( header, insertShiftReg.getCodInstalacion() );


					//cierre de turno
					if ( lDentroTurno == 0 && lSalida == 1 )
					{
						lNumOrden = lNumOrden + 1;
					}
					else
					{
						// Otherwise the last entry is closed first, unless it is still the active
						// shift. That covers today before the current order, yesterday when not
						// bActual, and any day before yesterday.
						if ( ( dFecTurno.compareTo( dToday ) == 0 && lNumOrden< lNumOrdenActual ) ||
						     ( dFecTurno.compareTo( CenBdiDateFunctionsHelper.moveDate( dToday,0,0,-1,0,0,0 ) ) == 0 && !bActual ) ||
						     (dFecTurno.compareTo( CenBdiDateFunctionsHelper.moveDate( dToday, 0,0,-1,0,0,0 ) ) < 0) )
						{
							//signs out employees
							vecPrevShift = signOutEmployees( header, lIdRelaApuntesLast,
								insertShiftReg.getCodUsuRespSalida() );


							if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
							{
								sDesApunte = insertShiftReg.getDesApunteSal() + '\'' +
								getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + '\'';
							}
							else
							{
								sDesApunte = insertShiftReg.getDesApunteSal();
							}
							//cierra el apunte
							closeShift( header, lIdRelaApuntesLast, insertShiftReg.getCodInstalacion(), sDesApunte );
						}
						lNumOrden = lNumOrden + 1;
					}

					// Replays each remaining order of the last shift's day. Each pass opens an
					// entry, assigns the request user, sends the comments, then signs out and
					// closes the entry. It stops before the current order when the day is today.
					for ( ; lNumOrden <= lNumMaxOrden; lNumOrden++ )
					{
						vecPrevWorkers = new Vector();
						vecPrevOcupaciones = new Vector();
						// The entry time is the system date plus 1000 ms, and it is also used as
						// the workers' entry time.
						dFecHorReg = new Date(CenOpeComunHelper.getSystemDate( header ).getTime() + 1000 );

						relaApuntes = new CenOpeRelaApuntesData( insertShiftReg, header );
						relaApuntes.setFecHorApunteExtended( dFecHorReg );
						vList2 = CenopeRelaConfigTurnos.search( header.getConn(), "ID_TIPO_TURNO = " +
							lIdTipoTurno +
							" AND NUM_ORDEN = " + lNumOrden, "" );
						// If no config matches this order, pConfigTurno keeps its previous value.
						if ( !vList2.isEmpty() )
						{
							pConfigTurno = (CenopeRelaConfigTurnos) vList2.get( 0 );
						}

						// The start date is computed for the config, then converted to the server
						// time zone for the current user.
						dFecHorIni = getShiftDate( header, lIdRelaApuntesLast, pConfigTurno.getIdRelaConfigTurnos(),
						insertShiftReg.getCodInstalacion(), true );


						// Se pasa la fecha a las zonas horarias correspondientes.
						dFecHorIni = new Date( CenBdiTimeZoneHelper.getInstance().convertToServerDate( dFecHorIni, header.getUser().getId() ).getTime() );

						relaApuntes.setFecHorIniExtended( dFecHorIni );


						// On today the loop stops before anything is inserted, so the current
						// order is never opened here.
						if ( dFecTurno.compareTo( dToday ) == 0  &&  lNumOrden >= lNumOrdenActual )
						{
							break;
						}
						//opens shift
						sDesTurno = pConfigTurno.getDesTurno();
						if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
						{
							sDesApunte = insertShiftReg.getDesApunte() + '\'' +
								getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + "' " +
								sDesTurno;
						}
						else
						{
							sDesApunte = insertShiftReg.getDesApunte() + sDesTurno;
						}

						relaApuntes.setDesApunte( sDesApunte );

						lIdRelaApuntesOpen = insertRelaApuntes( header, relaApuntes );

						//insertar el nuevo usuario que tiene el turno
						vecPrevWorkers.add( insertShiftReg.getCodUsuario() );
						vecPrevOcupaciones.add( pConfigTurno.getCodOcupacion() );


						long lIdTmp = 0;
						// add the comment cotas
						for ( int j = 0; j < vecPrevWorkers.size(); j++ )
						{
							relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
							relaUsuarioTurno.setIdRelaApuntes( lIdRelaApuntesOpen );
							relaUsuarioTurno.setIdRelaConfigTurnos( pConfigTurno.getIdRelaConfigTurnos() );
							relaUsuarioTurno.setCodUsuario( (String) vecPrevWorkers.get( j ) );
							relaUsuarioTurno.setFecHorEntradaExtended( dFecHorReg );
							relaUsuarioTurno.setFecTurno( new Date( dFecTurno.getTime() ) );
							relaUsuarioTurno.setIndDentroTurno( true );
							relaUsuarioTurno.setCodOcupacion((String) vecPrevOcupaciones.get(j));
							lIdTmp = insertRelaUsuarioTurno( header, relaUsuarioTurno );
							if(lIdTmp > 0)
							{
								// Se guarda codusuario-idconfigturno-fecturno del turno creado.
								vecShiftWorker = new Vector();
								vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
								vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
								vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());

								vecNewShiftWorkers.addElement(vecShiftWorker);
							}
						}

						if ( !vecNewShiftWorkers.isEmpty() )
						{
							 CenOpeCotaHelper.sendShiftComments( header, vecNewShiftWorkers,false );
							 vecNewShiftWorkers = new Vector();
						}
						if ( dFecTurno.compareTo( dToday ) == 0 && lNumOrden == lNumOrdenActual )
						{
							break;
						}

						//closes shift
						lIdRelaApuntesLast = lIdRelaApuntesOpen;
						//signs out employees
						vecPrevShift = signOutEmployees( header, lIdRelaApuntesLast,
							insertShiftReg.getCodUsuRespSalida() );

						if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
						{
							sDesApunte = insertShiftReg.getDesApunteSal() + '\'' +
							getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + '\'';
						}
						else
						{
							sDesApunte = insertShiftReg.getDesApunteSal();
						}

						closeShift( header, lIdRelaApuntesLast, insertShiftReg.getCodInstalacion(), sDesApunte );
					}
					// Moves to the day after the last shift. Each day up to and including today is
					// then walked using that day's calendar config list.
					dFecTurno = CenBdiDateFunctionsHelper.moveDate( dFecTurno, 0, 0, 1, 0, 0, 0 );
					vList = getConfigTurnoCalendario( header, dFecTurno, insertShiftReg.getCodInstalacion() );
					if ( !vList.isEmpty() )
					{
						//aperturas y cierres
						while ( dFecTurno.compareTo( dToday ) <= 0 )
						{
							for ( int i = 0; i < vList.size(); i++ )
							{
								vecPrevWorkers = new Vector();
								vecPrevOcupaciones = new Vector();
								pConfigTurno = (CenopeRelaConfigTurnos) vList.get( i );
								if ( dFecTurno.compareTo( dToday ) == 0 && pConfigTurno.getNumOrden() >= lNumOrdenActual )
								{
									break;
								}
								dFecHorReg = new Date(CenOpeComunHelper.getSystemDate( header ).getTime() + 1000 );
								relaApuntes = new CenOpeRelaApuntesData( insertShiftReg, header );
								relaApuntes.setFecHorApunteExtended( dFecHorReg );


								dFecHorIni = getShiftDate( header, lIdRelaApuntesLast, pConfigTurno.getIdRelaConfigTurnos(),
								insertShiftReg.getCodInstalacion(), true );


								// Se pasa la fecha a las zonas horarias correspondientes.
								dFecHorIni = new Date( CenBdiTimeZoneHelper.getInstance().convertToServerDate( dFecHorIni, header.getUser().getId() ).getTime() );

								relaApuntes.setFecHorIniExtended( dFecHorIni );

								// si la fecha del turno construido es posterior a la del registro se termina
								if ( (dFecHorIni.compareTo( dFecHorReg ) > 0 ) || ((dFecHorIni.compareTo( dToday ) >= 0 &&  pConfigTurno.getNumOrden() >= lNumOrdenActual)))
								{
									break;
								}

								//opens shift
								sDesTurno = pConfigTurno.getDesTurno();
								if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
								{
									sDesApunte = insertShiftReg.getDesApunte() + '\'' +
										getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + "' " +
										sDesTurno;
								}
								else
								{
									sDesApunte = insertShiftReg.getDesApunte() + sDesTurno;
								}

								relaApuntes.setDesApunte( sDesApunte );

								lIdRelaApuntesOpen = insertRelaApuntes( header, relaApuntes );
								//insertar el usuario que tiene el turno
								vecPrevWorkers.add( insertShiftReg.getCodUsuario() );
								vecPrevOcupaciones.add( pConfigTurno.getCodOcupacion() );


								long lIdTmp = 0;
								// add the comment cotas
								for ( int j = 0; j < vecPrevWorkers.size(); j++ )
								{
									relaUsuarioTurno = new CenOpeRelaUsuarioTurnoData();
									relaUsuarioTurno.setIdRelaApuntes( lIdRelaApuntesOpen );
									relaUsuarioTurno.setIdRelaConfigTurnos( pConfigTurno.getIdRelaConfigTurnos() );

									// With this setting on, intermediate entries are recorded
									// under the requesting user's id instead of the request's user
									// code.
									if(CenOpeShared.getOpeRelaCierreTurnosIntermedios()){
										relaUsuarioTurno.setCodUsuario( new String ("") + header.getUser().getId() );
									} else {
										relaUsuarioTurno.setCodUsuario( (String) vecPrevWorkers.get( j ) );
									}

									relaUsuarioTurno.setFecHorEntradaExtended( dFecHorReg );
									relaUsuarioTurno.setFecTurno( new Date( dFecTurno.getTime() ) );
									relaUsuarioTurno.setIndDentroTurno( true );
									relaUsuarioTurno.setCodOcupacion((String) vecPrevOcupaciones.get(j));
									lIdTmp = insertRelaUsuarioTurno( header, relaUsuarioTurno );
									if(lIdTmp > 0)
									{
										// Se guarda codusuario-idconfigturno-fecturno del turno creado.
										vecShiftWorker = new Vector();
										vecShiftWorker.addElement(relaUsuarioTurno.getCodUsuario());
										vecShiftWorker.addElement(new Long(relaUsuarioTurno.getIdRelaConfigTurnos()));
										vecShiftWorker.addElement(relaUsuarioTurno.getFecTurno());

										vecNewShiftWorkers.addElement(vecShiftWorker);
									}
								}

								if ( !vecNewShiftWorkers.isEmpty() )
								{
									CenOpeCotaHelper.sendShiftComments( header, vecNewShiftWorkers,false );
									vecNewShiftWorkers = new Vector();
								}

								lIdRelaApuntesLast = lIdRelaApuntesOpen;

								//signs out employees
								vecPrevShift = signOutEmployees( header, lIdRelaApuntesLast,
									insertShiftReg.getCodUsuRespSalida() );

								if ( CenOpeShared.getActivarGestionTurnosOcupacionLibReg() )
								{
									sDesApunte = insertShiftReg.getDesApunteSal() + '\'' +
									getDesOcupacion( header, insertShiftReg.getCodOcupacion() ) + '\'';
								}
								else
								{
									sDesApunte = insertShiftReg.getDesApunteSal();
								}
								//closes shift
								closeShift( header, lIdRelaApuntesLast, insertShiftReg.getCodInstalacion(), sDesApunte );

							}
							dFecTurno = CenBdiDateFunctionsHelper.moveDate( dFecTurno, 0, 0, 1, 0, 0, 0 );
							vList = getConfigTurnoCalendario( header, dFecTurno, insertShiftReg.getCodInstalacion() );
						}
					}
				}
			}
		}
	}
	/**
	 * Gets the shift configuration of the calendar for the given date and installation.
	 *
	 * @param header CenOpeRqHeaderData
	 * @param dFecTurno java.util.Date
	 * @param strCodInstalacion String
	 *
	 * @return List
	 *
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	public List getConfigTurnoCalendario( CenOpeRqHeaderData header, java.util.Date dFecTurno,
		String strCodInstalacion ) throws SQLException, InvalidRequest
	{
		// Returns the configs, ordered by NUM_ORDEN, of the first shift type of the installation
		// that has a calendar row on the given date. If none has one, it returns the configs of
		// the default type: the last type seen with TurnoPorDefecto equal to 1, or type 0 if there
		// is none. It returns null when the installation has no shift types.
		List vResult = null;
		List vTipos = null;
		List vTurnos = null;
		long lIdTurnoPorDefecto = 0;
		boolean bFind = false;
		CenopeRelaTiposTurno pTiposTurno = null;

		vTipos = CenopeRelaTiposTurno.search( header.getConn(), "COD_NODO_ASOCIADO = '" +
			String.valueOf( strCodInstalacion ).replace( "'", "''" ) + "'", "" );

		if ( !vTipos.isEmpty() )
		{
			for ( int i = 0; i < vTipos.size() && !bFind; i++ )
			{
				pTiposTurno = (CenopeRelaTiposTurno) vTipos.get( i );
				if(pTiposTurno.getTurnoPorDefecto() == 1){
					lIdTurnoPorDefecto = pTiposTurno.getIdTipoTurno();
				}
				vTurnos = CenopeRelaTurnos.search( header.getConn(), "ID_TIPO_TURNO = " +
					pTiposTurno.getIdTipoTurno() +
					" AND FECHA = TO_DATE('" +
					CenOpeDateHelper.convertDateToString(new Date(dFecTurno.getTime()),"dd/MM/yyyy")
					 + "', 'dd/MM/yyyy')", "" );
				if ( !vTurnos.isEmpty() )
				{
					// Ends the search at the first type that has a calendar row for this date.
					bFind = true;
					//en caso de que encontremos al menos un turno, sacamos los datos del config turno y salimos del bucle.
					vResult = CenopeRelaConfigTurnos.search( header.getConn(),"ID_TIPO_TURNO = " +
						pTiposTurno.getIdTipoTurno(), "NUM_ORDEN ASC" );
				}
			}
			// Si no existe turno en el calendario devolvemos el turno por defecto.
			if(vResult == null){
				vResult = CenopeRelaConfigTurnos.search(header.getConn(),
				"ID_TIPO_TURNO = " + lIdTurnoPorDefecto, "NUM_ORDEN ASC");
			}
		}
		return vResult;
	}


    /**
     * Adds one state-history row for an entry. Its optimistic lock starts at 1, and both the
     * create and update dates are set to now. The creating user and update user both come from the
     * header user.
     */
    public void insertHistoricoEstado(long lIdRelaApuntes,long lIdEstado,String comentario,CenOpeRqHeaderData header) 
        throws java.sql.SQLException,com.cydenex.ocen.util.CenBusinessRuleException,isf.util.GcqsQuerySystemException {

        CenopeRelaHistoricoEstados pHistEstado = null;
        long lIdPerfil = 0;

        pHistEstado=new CenopeRelaHistoricoEstados();
        pHistEstado.newId(header.getConn());

        pHistEstado.setIdRelaApuntes(lIdRelaApuntes);   
        pHistEstado.setIdApuntesEstados(lIdEstado);     
        // A null comment is stored as an explicit null rather than left unset.
        if(comentario!=null)
            pHistEstado.setComentario(comentario);
        else
            pHistEstado.setNullComentario();
        pHistEstado.setOptimistLock(1);
        pHistEstado.setUpdateProgram(getClass().getName());
        pHistEstado.setUpdateUser(String.valueOf(header.getUser().getId()));
        pHistEstado.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
        pHistEstado.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
        pHistEstado.setCreateUser(header.getUser().getId());

        //Obtenemos el perfil seleccionado por el usuario
        lIdPerfil = getProfileUser(header.getUser().getId(), header);
        pHistEstado.setIdPerfil(lIdPerfil);
        pHistEstado.insert(header.getConn());
    }

    /**
     * Actualiza el campo CREATE_USER del apunte de relación
     * @param lIdRelaApuntes
     * @param header
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws CenBusinessRuleException
     */
    public void updateCreateUser(long lIdRelaApuntes,CenOpeRqHeaderData header)
        throws SQLException,GcgcCorruptedRegisterException,CenBusinessRuleException {

        CenopeRelaApuntes pApunte = null;

        // The entry is read first because its type and auxiliary id decide what is written.
        // Entries that are neither an event nor an activity are left unchanged.
        pApunte = CenopeRelaApuntes.read(header.getConn() , lIdRelaApuntes);
        //Sólo en el caso de que sea evento o actividad realizamos un update
        if(pApunte.getCodTipoApunte().equals(CenOpeShared.getTipoEvento()) 
           || pApunte.getCodTipoApunte().equals(CenOpeShared.getTipoActividad())){
            // An entry with an auxiliary id keeps the creator of that earlier entry. If that
            // earlier creator is not positive, nothing is updated. Without an auxiliary id, the
            // current user becomes the creator.
            if(pApunte.getIdApunteAux() > 0){
                CenopeRelaApuntes pApunteOld = null;
                pApunteOld = CenopeRelaApuntes.read(header.getConn() , pApunte.getIdApunteAux());
                if(pApunteOld.getCreateUser() > 0){
                    pApunte.setCreateUser(pApunteOld.getCreateUser());
                    pApunte.update(header.getConn());
                }
            }else{
                pApunte.setCreateUser(header.getUser().getId());
                pApunte.update(header.getConn());
            }
        }
    }

    /**
     * Copies every state-history row of the old entry to the new one. Only the entry id and the
     * row id change; the state, lock, dates and users keep their original values, so the history
     * reads the same. An old entry with no rows copies nothing.
     */
    public static void insertHistEstadoCorregir(long lIdRelaApuntesOld,long lIdRelaApuntesNew,long lIdEstado,CenOpeRqHeaderData header) 
        throws java.sql.SQLException {

        List listApuntes = null;    
        CenopeRelaHistoricoEstados pDB = null;
        CenopeRelaHistoricoEstados pDBnew = new CenopeRelaHistoricoEstados();

        listApuntes = CenopeRelaHistoricoEstados.search(header.getConn(),"ID_RELA_APUNTES = " + lIdRelaApuntesOld,"");
        if(!listApuntes.isEmpty()){
            for(int i = 0; i < listApuntes.size(); i++){
                pDB = (CenopeRelaHistoricoEstados)listApuntes.get(i);
                // A new id is taken on every pass so each copied row is a separate record.
                pDBnew.newId(header.getConn());
                pDBnew.setIdRelaApuntes(lIdRelaApuntesNew);
                pDBnew.setIdApuntesEstados(pDB.getIdApuntesEstados());
                pDBnew.setOptimistLock(pDB.getOptimistLock());
                pDBnew.setUpdateProgram(pDB.getUpdateProgram());
                pDBnew.setUpdateUser(pDB.getUpdateUser());
                pDBnew.setCreateDateExtended(pDB.getCreateDate());
                pDBnew.setUpdateDateExtended(pDB.getUpdateDate());
                pDBnew.setCreateUser(pDB.getCreateUser());
                if(!pDB.isNullComentario())
                    pDBnew.setComentario(pDB.getComentario());
                pDBnew.insert(header.getConn());
            }
        }
    }

    /**
     * La funci&oacute;n que se utiliza para insertar un apunte de relaci&oacute;n con p&aacute;rametros
     * @param header
     * @param lIdRelaApuntes
     * @param paramInfo
     * @throws SQLException
     * @throws BusinessRuleException
     * @throws InvalidRequest
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException
     */
    public void insertRelaSaveParam(CenOpeRqHeaderData header, long lIdRelaApuntes,ICenOpeRelaInsertEvActRequest.EvActList.EvActReg.ParamInfoList paramInfo) 
        throws SQLException,BusinessRuleException,isf.util.GcqsQuerySystemException,InvalidRequest,GcgcCorruptedRegisterException {
    
        // Stores one measurement row per parameter with a non-null value. Parameters with a null
        // value are skipped and produce no row.
        CenopeRelaApuntesMed apuntesMed = new CenopeRelaApuntesMed();
        for(int i = 0 ; i < paramInfo.getParamInfoRegCount() ; i++){
            if(paramInfo.getParamInfoReg(i).getValor()!=null){
                apuntesMed.newId(header.getConn());
                apuntesMed.setIdRelaApuntes(lIdRelaApuntes);
                apuntesMed.setCodMedida(paramInfo.getParamInfoReg(i).getIdRelaParamInfo());
                // A decimal comma is accepted: "12,5" is stored as 12.5.
                if (isNumber(paramInfo.getParamInfoReg(i).getValor())){
                    apuntesMed.setValor(Float.parseFloat(paramInfo.getParamInfoReg(i).getValor().replace(",", ".")));
                }else{
                    // Text that does not parse is kept in DesValor, and Valor is set to -99
                    // alongside it.
                    apuntesMed.setDesValor(paramInfo.getParamInfoReg(i).getValor());
                    apuntesMed.setValor(Float.parseFloat("-99"));
                }
                // The measurement time is the parameter's own date, while the create and update
                // dates are the time of insertion.
                apuntesMed.setFechaMedidaTs(new java.sql.Timestamp(paramInfo.getParamInfoReg(i).getFecha().getTime()));
                apuntesMed.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apuntesMed.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apuntesMed.setUpdateUser(new java.lang.Long(header.getUser().getId()).toString());
                apuntesMed.setUpdateProgram(getClass().getName());
                apuntesMed.setOptimistLock(1);
                apuntesMed.insert(header.getConn());
            }
        }    
    }

    /**
     * Commas are replaced with dots before parsing, so "3,5" counts as a number. Float.parseFloat
     * also accepts forms such as "1e3", "NaN" or "Infinity". The caller checks for null before
     * calling.
     */
    private Boolean isNumber(String sNumero){
        try{
            sNumero = sNumero.replace(",", ".");
            Float.parseFloat(sNumero);
            return true;
        }catch(NumberFormatException e){
            return false;
        }
    }

    /**
     * La funcion que se utiliza para copiar al apunte los tipos del evento/actividad.
     * @param relaNew
     * @param header
     * @throws SQLException
     */
    public void insertRelaApunteTipo(CenopeRelaApuntes relaNew , CenOpeRqHeaderData header) 
        throws java.sql.SQLException {
        
        // Gives the entry one type row for each type of its event or activity. If the event or
        // activity has no types, no rows are added.
        CenopeRelaApuntesTipos apunteTipos = new CenopeRelaApuntesTipos();
        Vector vRelaEvActTipos = CenopeRelaEvActTipos.search(header.getConn(),"ID_RELA_EV_ACT = " + relaNew.getIdRelaEvAct(),"");

        for (int i = 0; i<vRelaEvActTipos.size();i++){
            CenopeRelaEvActTipos pEvActTipos = (CenopeRelaEvActTipos)vRelaEvActTipos.get(i);
            apunteTipos.newId(header.getConn());
            apunteTipos.setIdRelaApuntes(relaNew.getIdRelaApuntes());
            apunteTipos.setCodRelaTipo(pEvActTipos.getCodRelaTipo());
            apunteTipos.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
            apunteTipos.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
            apunteTipos.setUpdateUser(new java.lang.Long(header.getUser().getId()).toString());
            apunteTipos.setUpdateProgram(getClass().getName());
            apunteTipos.insert(header.getConn());
        }
    }

    /**
     * Copies the type codes from the old entry to the new one. Unlike the state-history copy,
     * dates and user are set to now and the current user.
     */
    public void copyRelaApunteTipo(CenOpeRqHeaderData header,long lIdRelaApuntesOld,long lIdRelaApuntesNew)
        throws java.sql.SQLException {

        CenopeRelaApuntesTipos apunteTiposOld = new CenopeRelaApuntesTipos();
        CenopeRelaApuntesTipos apunteTiposNew = new CenopeRelaApuntesTipos();
        Vector vRelaApunteTipos = CenopeRelaApuntesTipos.search(header.getConn(),"ID_RELA_APUNTES = " + lIdRelaApuntesOld,"");

        // When either id is 0, nothing is copied. The search above still runs in that case.
        if((lIdRelaApuntesOld != 0) && (lIdRelaApuntesNew != 0)){
            for (int i = 0; i<vRelaApunteTipos.size();i++){
                apunteTiposOld = (CenopeRelaApuntesTipos)vRelaApunteTipos.get(i);
                apunteTiposNew.newId(header.getConn());
                apunteTiposNew.setIdRelaApuntes(lIdRelaApuntesNew);
                apunteTiposNew.setCodRelaTipo(apunteTiposOld.getCodRelaTipo());
                apunteTiposNew.setCreateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apunteTiposNew.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                apunteTiposNew.setUpdateUser(new java.lang.Long(header.getUser().getId()).toString());
                apunteTiposNew.setUpdateProgram(getClass().getName());
                apunteTiposNew.insert(header.getConn());
            }
        }
    }//copyRelaApunteTipo


    /**
    * Metodo que recupera el evento de cierre de turno.
    *
    * @param conn                     - conexion con base de datos
    * @param errorBundle              - Informacion sobre recursos
    * @param header                   - cabecera de la request
    * @param instCodInstRelaApuntes   - codigo de la instalacion
    * @param dEntradaT                - fecha de entrada (tratada)
    * @param dSalidaT                 - fecha de salida (tratada)
    * @param log                      - estructura de loggin
    *
    * @return return[0] - idRelaEvAct(long)
    *         return[1] - idRelaApunteEventoCierre(long)
    */
    public static long[] getIdRelaEvAct(Connection conn, ResourceBundle errorBundle,
                                 CenOpeRqHeaderData header, Long instCodInstRelaApuntes,
                                 Date dEntradaT, Date dSalidaT, Log log)
                                 throws CenBusinessRuleException {

        // -1 in either slot means the query returned no row.
        long idRelaEvAct = -1;
        long idRelaApunteEventoCierre = -1;
        Object objArg[][]                                          = null;
        Object objSummary[][]                                      = null;
        Object objRow[]                                            = null;
        List listData                                              = null;
        List listSummary                                           = null;
        // Dates are sent to the query as text in this pattern. Because the values are formatted,
        // any time part they carry is included.
        SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

        objArg              = new Object[1][3];
        // String concatenation turns a null installation code into the text "null".
        objArg[0][0]        = "" + instCodInstRelaApuntes;
        objArg[0][1]        = dateFormat.format(dEntradaT);
        objArg[0][2]        = dateFormat.format(dSalidaT);

        log.info("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                    + "]: " +"CenOpeRelaCloseShift, comprobamos existencia evento de cierre de turno entre fechas ["
                    + dateFormat.format(dEntradaT) + "]" + "[" + dateFormat.format(dSalidaT) + "]"
                    + " para COD_INSTALACION " + instCodInstRelaApuntes );

        try{
            listData = CenOpeQueryHelper
             .callQuerySystem(objArg, "CENOPE_MET_GET_EVENT_CLOSE_SHIFT",  header.getUser().getName(),
                                                                            header.getLanguage().getLanguageCode(),
                                                                            header.getCountry().getCountryCode(),
                                                                            header.getUser().getId(),
                                                                            header.getProfile().getId(),
                                                                            conn);

        }catch(java.sql.SQLException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            // Every query failure is turned into a CenBusinessRuleException with code -100.
            // errorBundle must be a CenOpeResourceBundle, or this cast fails.
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));

        }catch(isf.servlets.InvalidRequest e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { new Integer(0)};
            // For a bad request, the message argument is 0 and not the exception text.
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",
                                                                ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores));

        }catch(isf.util.GcqsQuerySystemException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));
        }

        //si tiene datos la QUERY
        if ( listData != null && !listData.isEmpty() )
        {
            //[0] -> summary
            listSummary = (List)((Vector)listData).elementAt(0);

            //caso SUMMARY
            if ( listSummary != null && !listSummary.isEmpty() )
            {
                //nº de rows de summary
                final int INT_ROWS = listSummary.size();
                //memoria dinamica para el array bidimencional
                objSummary = new Object[INT_ROWS][1];
                //bucle para rellenar el summary en orden inverso
                for (int i = INT_ROWS - 1; i >= 0; i--)
                {
                    objRow = new Object[1];
                    // Each query row replaces its slot whole, so the width of 1 given above does
                    // not limit the columns. Row i always goes to slot i, so the loop direction
                    // does not change the result.
                    objRow = (Object[])((Vector)listSummary).elementAt(i);
                    objSummary[i] = objRow;
                }

                // Only the first row is used: column 0 is the event/activity id and column 1 is
                // the closing-event entry id.
                idRelaEvAct = new Long(objSummary[0][0].toString());
                idRelaApunteEventoCierre = new Long(objSummary[0][1].toString());
            }
        }

        long[] result   = {idRelaEvAct,idRelaApunteEventoCierre};
        return(result);

    }//getIdRelaEvAct



  /**
    * Metodo que recupera los datos necesarios para insertar un documento de alta EXPRESS.
    *
    * @param conn                     - conexion con base de datos
    * @param errorBundle              - Informacion sobre recursos
    * @param header                   - cabecera de la request
    * @param codTipoEntidad           - tipo entidad
    * @param codIdioma                - codIdioma
    * @param data                     - datos del documento que se rellenan
    * @param log                      - estructura de loggin
    *
    * @return idTipoEntidad(long)
    */
    public static long getBdiDocumData (Connection conn, ResourceBundle errorBundle, CenOpeRqHeaderData header,
                                        String codTipoEntidad, String codIdioma, CenBdiDocumData data, Log log)
                                        throws CenBusinessRuleException {

        // 0 is returned, and data is left unchanged, when the query returns no row.
        long idTipoEntidad                                         = 0;
        Object objArg[][]                                          = null;
        Object objSummary[][]                                      = null;
        Object objRow[]                                            = null;
        List listData                                              = null;
        List listSummary                                           = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

        objArg              = new Object[1][2];
        // String concatenation turns a null argument into the text "null".
        objArg[0][0]        = "" + codTipoEntidad;
        objArg[0][1]        = "" + codIdioma;

        try{
            listData = CenOpeQueryHelper
             .callQuerySystem(objArg, "CENBDI_DOCUM_CONFIG_ALTA_EXPRESS_METHOD",  header.getUser().getName(),
                                                                            header.getLanguage().getLanguageCode(),
                                                                            header.getCountry().getCountryCode(),
                                                                            header.getUser().getId(),
                                                                            header.getProfile().getId(),
                                                                            conn);

        }catch(java.sql.SQLException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));

        }catch(isf.servlets.InvalidRequest e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { new Integer(0)};
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"InvalidXMLFormat",
                                                                ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores));

        }catch(isf.util.GcqsQuerySystemException e){
            log.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
                        + "]: " + "Error [" + e.toString() + "]");

            Object errores[] = { e.toString() };
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,"ErrorWhileOperatingDatabase",
                                                                ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));
        }

        //si tiene datos la QUERY
        if ( listData != null && !listData.isEmpty() )
        {
            //[0] -> summary
            listSummary = (List)((Vector)listData).elementAt(0);

            //caso SUMMARY
            if ( listSummary != null && !listSummary.isEmpty() )
            {
                //nº de rows de summary
                final int INT_ROWS = listSummary.size();
                //memoria dinamica para el array bidimencional
                objSummary = new Object[INT_ROWS][1];
                //bucle para rellenar el summary en orden inverso
                for (int i = INT_ROWS - 1; i >= 0; i--)
                {
                    objRow = new Object[1];
                    objRow = (Object[])((Vector)listSummary).elementAt(i);
                    objSummary[i] = objRow;
                }

                // Only the first row is read. The columns are, in order: entity type id, document
                // type, code prefix and code sequence.
                idTipoEntidad = new Long(objSummary[0][0].toString());
                String sTipoDocAlta = objSummary[0][1].toString();
                String prefCodAlta = objSummary[0][2].toString();
                String seccodAlta = objSummary[0][3].toString();

                // The document code is the prefix followed by the sequence: "AB" and "123" give
                // "AB123".
                data.setCodDocum(prefCodAlta+seccodAlta);
                data.setCodTipoDocum(sTipoDocAlta);

            }
        }

        return(idTipoEntidad);

    }//getBdiDocumData

    /**
     * La funcion que se utiliza para enviar un email con el informe de cierre adjunto.
     * @param strMail
     * @param szFileName
     * @param rBundle
     * @param relaEvActInforme
     * @param content
     * @throws InvalidRequest
     * @throws BusinessRuleException
     */
    public static void sendMailInformeCierre(String[] strMail, String szFileName, ResourceBundle rBundle, CenopeRelaEvActInforme relaEvActInforme, byte[] content) 
            throws InvalidRequest,BusinessRuleException {
            
        CenMailHelper objMail = null;
        Map hNomBytesDocum = new HashMap<>();
        InputStream is = null;

            // A null or empty recipient list sends nothing and only logs a warning.
            if (strMail != null && strMail.length > 0){
                objMail = new CenMailHelper(rBundle);
                objMail.setBufTo(strMail);
                objMail.setSubject(relaEvActInforme.getAsunto());
                objMail.setText(relaEvActInforme.getCuerpo());

                is = new ByteArrayInputStream(content);
                // The report is attached under szFileName, with the bytes read through an
                // in-memory stream.
                hNomBytesDocum.put(szFileName, is);
                objMail.setHNomBytesFich(hNomBytesDocum);

                objMail.sendMailAttachment();
                Log.getInstance().detail("Mail sent");
            }else{
                Log.getInstance().warning("No addresses to notify.");
            }
    }


	/**
	 * closeShiftConsolidarInforme
	 * Consolida en BD el informe Excel
	 * 
	 * @param conn Connection
	 * @param errorBundle ResourceBundle de errores
	 * @param vecRelaconfigTurnos vector de RelaConfigTurnos
	 * @param header cabecera peticion
	 * @param intCountApuntes Numero de apunte
	 * @param instCodInstRelaApuntes codigo central 
	 * @param idRelaApunteCierreTurno apunte de cierre de turno al que se asocia el documento
	 * @param baosInformeExcel documento Excel a almacenar binario
	 * @param stExtension extension del documento
	 * @return nombreFicheroExcel el nombre del informe
	 * @exception CenBusinessRuleException En caso de error de negocio
	 * @exception SQLException En caso de excepcion SQL
	 */
	public static String closeShiftConsolidarInforme(
			Connection conn, 
			ResourceBundle errorBundle,
			Vector vecRelaconfigTurnos,
			CenOpeRqHeaderData header,			
			int intCountApuntes,
			Long instCodInstRelaApuntes,
			long idRelaApunteCierreTurno,
			ByteArrayOutputStream baosInformeExcel,
			String stExtension) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		// recogemos del vecRelaconfig_turnos los datos a modificar
		long idRelaConfigTurnos;		
		CenopeRelaConfigTurnos pRelaConfigTurnos;
		
		CenbdtDocumentos pNewDocument = null;
		CenBdiDocumData data = new CenBdiDocumData();
	    DateFormat dtFormatNombre = new SimpleDateFormat("dd/MM/yyyy");
	    //Construcción del RQHeader para el BDI	    
	    CenRqHeaderData rqHeaderBdi = getHeaderBdi(header);	    
	    
	    long idTipoEntidad = getBdiDocumData(conn, errorBundle, header, "OPE_EVACT", header.getLanguage().getLanguageCode(), data, Log.getInstance());
		CenbdeElementos elem = null;
		
		// The vector is indexed by the entry counter, so every element must be a Long and
		// intCountApuntes must be a valid index into it.
		idRelaConfigTurnos = (((Long)vecRelaconfigTurnos.elementAt(intCountApuntes)).longValue());
		pRelaConfigTurnos = new CenopeRelaConfigTurnos();
		// This shift configuration is read on the header connection, while the element lookup
		// below uses the conn parameter.
		pRelaConfigTurnos = CenopeRelaConfigTurnos.read(header.getConn(), idRelaConfigTurnos);
		// Only the first element with this sequential id is used, so at least one such element
		// must exist.
		elem = ((CenbdeElementos)CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = "+ instCodInstRelaApuntes, "").get(0));
		
		//Insercion del documento Excel
		String nombreDocum = dtFormatNombre.format(new Date(System.currentTimeMillis()));
		nombreDocum+=" - ";
		nombreDocum+=pRelaConfigTurnos.getDesTurno();
		nombreDocum+=" - ";
		nombreDocum+=((CenOpeResourceBundle)header.getErrBundle()).getString("RelaEvCierreTituloDoc");
		// The file name is taken before the functional code is prefixed. For example, the title
		// becomes "<codFuncional> - dd/MM/yyyy - <turno> - <literal>", while the file is
		// "dd/MM/yyyy - <turno> - <literal>.<ext>".
		String sNombreFichero = nombreDocum +"." +stExtension; 
		nombreDocum = elem.getCodFuncional() + " - " +nombreDocum;
		
		data.setTituloDocum(nombreDocum);
		data.setNodo(instCodInstRelaApuntes);
		data.setTipoAlmacenamiento("BD");
		data.setCodEstadoDocum(CenBdiShared.ID_ESTADO_DOC_VIGOR);
		data.setVersionDocum(new Long(1));
		data.setDocFlag(false);
		data.setBFlagConsolidado(false);
		
		// Creamos el documento como archivo
		pNewDocument = CenBdiDocumentHelper.modifyOrInsertDoc(rqHeaderBdi, data);
		
		// Creamos la asociacion entre la entidad y el documento
		CenBdiInsertFastDocumentService.insertAsoc(rqHeaderBdi, idTipoEntidad, idRelaApunteCierreTurno, pNewDocument.getIdDocum());
		
		//Comprobamos si el nombre del fichero es valido.
		sNombreFichero = DocumFileWriteServlet.checkNameFile(sNombreFichero);
		pNewDocument.setNombreFichero(sNombreFichero);
		pNewDocument.setDocFlag(true);
		
		// Argumentos obtenidos para escribir en Campo Binario
		if(!CenOpeShared.getRelaCloseShiftWithJdbc()){
			Log.getInstance().detail("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: weblogic jdbc connection false");
			pNewDocument.setDocBytes(baosInformeExcel.toByteArray());	
		}else{
			Log.getInstance().detail("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: weblogic jdbc connection true");
			StringBuffer str_Buffer = new StringBuffer("ID_DOCUM =");
			str_Buffer.append(pNewDocument.getIdDocum());
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			try {
				pCB.escribirCampoBinario(baosInformeExcel, conn, "Cenbdt_Documentos", "DOC_BYTES", str_Buffer.toString());
			} catch (Exception e) {				
				header.getLog().error(e.toString());
				e.printStackTrace();
				throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle)header.getErrBundle()).getString("ErrorWhileExecutingMethod"));
			}
		}
		// The consolidated flag is set only after the bytes have been attached or written. The
		// update and commit run on the BDI header's connection, which is the caller's header
		// connection.
		pNewDocument.setFlagConsolidado(true);
		// Actualizamos el documento
		pNewDocument.update(rqHeaderBdi.getConn());
		rqHeaderBdi.getConn().commit();
		
		return 	sNombreFichero;	
		
	}//closeShiftConsolidarInforme
	
	
	/**
	 * Adds a comment to the shift-close entry. The acting user and the commenting user are both
	 * the current user, and both timestamps come from the system date. The comment is committed at
	 * once.
	 */
	public static void insertRelaComentario(CenOpeRqHeaderData header, long idRelaApunteCierreTurno, String literalError)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		CenopeRelaComentarios relaComentariosDb = new CenopeRelaComentarios();		
		// The id must be assigned before the insert.
		relaComentariosDb.newId(header.getConn());
		relaComentariosDb.setCodUsuarioAct(new String("")+ header.getUser().getId());
		relaComentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		relaComentariosDb.setIdRelaApuntes(idRelaApunteCierreTurno);
		relaComentariosDb.setFecHorComentarioExtended(CenOpeComunHelper.getSystemDate(header));
		relaComentariosDb.setCodUsuarioComentario(new String("")+ header.getUser().getId());
		relaComentariosDb.setDesComentario(literalError);
		relaComentariosDb.insert(header.getConn());
		header.getConn().commit();
	}//insertRelaComentario
	
	
	/**
	 * Obtiene el central o unidad de gestion
	 * 
	 * @param  pElem  elemento
	 * @param  header Cabecera de peticion
	 * @return lIdElem ID SECUENCIAL del central
	 * @exception CenBusinessRuleException Cualquier excepcion es tratada y convertida en un CenBusinessRuleException
	 */
	public static long getDesUg(CenbdeElementos pElem, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {
		CenbdeTipoResto pTipoResto = null;
		CenbdeValorCaracTipo pValor = null;
		CenbdeElementos pElemAux = null;
		List vList = null;
		long lIdTipoResto = 0, lIdCentral = 0, lIdElem = 0, lNumNivel = 0;
		String CODIGO_DESCRIPCION_CORTA = String.valueOf(CenOpeShared.getOpeCodCaractNombreCorto());
		String strDesUg = null;
		
		Object [][] obQueryValue = new Object[1][2];
		List vecQs = null;
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName="CENOPE_MET_BDI_GET_NODES_OF_UOG";
			
			//***********************Obtencion del ID_SECUENCIAL_ELEMENTOS SI NO ES UG *****************************
			if (!pElem.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet()))
			{
				obQueryValue[0][0]=CenOpeShared.getCodStationNet();
				obQueryValue[0][1]=new Long(pElem.getIdSecuencialElementos());
				vecQs =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENBDI_MET_COMUN_GET_ELEMENTS_UP_NODE_BY_TYPE",
						header.getUser().getName(),header.getLanguage().getLanguageCode(),
						header.getCountry().getCountryCode(),header.getUser().getId(),
						header.getProfile().getId(),header.getErrBundle(), header.getConn());
				if(vecQs!=null)
				{
					List queryNumberOne = (List)vecQs.get(0);
					iterator = queryNumberOne.iterator();
					while(iterator.hasNext())
					{
						record=(Object[])iterator.next();
						// If several rows come back, the last one wins.
						lIdCentral=new Long(record[0]+"").longValue();
					}
				}
				// Any id of zero or less means no station was found, and the element's own id is
				// returned.
				if(!((lIdCentral<=0||lIdCentral==-1)))
				{
					obQueryValue[0][0]=CenOpeShared.getCodGroupNet();
					obQueryValue[0][1]=new Long(lIdCentral);
					vecQs =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENBDI_MET_COMUN_GET_ELEMENTS_UNDER_NODE_BY_TYPE",
							header.getUser().getName(),header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode(),header.getUser().getId(),
							header.getProfile().getId(),header.getErrBundle(), header.getConn());
					if(vecQs!=null)
					{
						List queryNumberOne = (List)vecQs.get(0);
						iterator = queryNumberOne.iterator();
						while(iterator.hasNext())
						{
							record=(Object[])iterator.next();
							// This keeps the smallest level (column 5) among the group-type
							// elements under the station. For example, levels 4, 3 and 5 give 3.
							if(lNumNivel==0||lNumNivel>new Long(record[5]+"").longValue())
								lNumNivel=new Long(record[5]+"").longValue();
						}
					}
//                  Mientras el elemento con el tipo de resto sea un nivel mas profundo,se busca un nivel mas arriba del elemento (hasta el nombre de UG)
					if(pElem.getNumNivel()>lNumNivel)
					{
						obQueryValue[0][0]=lNumNivel;
						obQueryValue[0][1]=new Long(pElem.getIdSecuencialElementos());
						vecQs =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENBDI_MET_COMUN_GET_ELEMENT_UP_NODE_BY_LEVEL",
								header.getUser().getName(),header.getLanguage().getLanguageCode(),
								header.getCountry().getCountryCode(),header.getUser().getId(),
								header.getProfile().getId(),header.getErrBundle(), header.getConn());
						if(vecQs!=null)
						{
							List queryNumberOne = (List)vecQs.get(0);
							iterator = queryNumberOne.iterator();
							while(iterator.hasNext())
							{
								record=(Object[])iterator.next();
								// If several ancestors come back, the last row wins.
								lIdElem=new Long(record[0]+"").longValue();
							}
						}
					}
					else lIdElem = pElem.getIdSecuencialElementos();
				}
				else
				{
					lIdElem=pElem.getIdSecuencialElementos();
				}
			}//fin if
			else
			{
				lIdElem=pElem.getIdSecuencialElementos();
			}
			//*****************************************************************************
		
		return lIdElem;
	}
	
	/**
	 * Returns one address per mail entry of the group, in search order. The group id is a long, so
	 * it is concatenated into the condition as digits only.
	 */
	public static String[] getMailListGrupoCorreo(Connection conn, long idCorreoGrupo) throws CenBusinessRuleException, SQLException
	{
		String[] lReceivers = null;
		Vector<CenbdtCorreoElectronico> arrayResult = CenbdtCorreoElectronico.search( conn, " ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = "+idCorreoGrupo+")","");
		// A null search result yields null, not an empty array.
		if (arrayResult != null)
		{
			lReceivers = new String[arrayResult.size()];
			for (int i = 0; i < arrayResult.size(); i++)
			{
				lReceivers[i] = arrayResult.get(i).getDireccionCorreo();
			}			
		}
		return lReceivers;
	}

	/**
	 * Closes the incidents linked to this entry. Only incidents whose state, compared as text,
	 * equals the open state are moved to the closed state, stamped with tsFec. Incidents in other
	 * states are left as they are.
	 */
	public void closeInIn(long lIdRelaApuntes, java.sql.Timestamp tsFec, CenOpeRqHeaderData header) 
		throws SQLException, 
		InvalidRequest,
		BusinessRuleException,
		GcgcCorruptedRegisterException, 
		GcqsQuerySystemException, 
		ParseException{
		List vList = null;
		CenOpeInInEstadoData data = null;
		CenopeIninRelRela pInInRela = null;
		CenopeIninIncidencias pInIn = null;
		
		vList = CenopeIninRelRela.search(header.getConn(), "ID_RELA_APUNTES = " + lIdRelaApuntes, "");
		
		for(int i=0; i<vList.size(); i++){
			pInInRela = (CenopeIninRelRela)vList.get(i);
			pInIn = CenopeIninIncidencias.read(header.getConn(), pInInRela.getIdIncidencia());
			if(String.valueOf(pInIn.getIdIninEstado()).equals(CenOpeShared.getIninStateOpen())){

				data = new CenOpeInInEstadoData(
						pInIn,
						CenOpeShared.getIninStateClose(),
						header.getUser().getId(),
						((CenOpeResourceBundle)header.getErrBundle()).getString("ChangeStatusInInRela"),
						tsFec, true);
				
				CenOpeInInHelper.modifyIncidenciaEstado(data, header, header.getErrBundle(), null);
			}//if
		}//for
	}//closeInIn

	
	/**
	 * Builds a header for BDI calls that shares the caller's connection, user, profile, language,
	 * country, session and authority. Only the message bundle differs, and it is chosen by
	 * language plus country. Commits made through it therefore commit the caller's connection.
	 */
	public static CenRqHeaderData getHeaderBdi(CenRqHeaderData header){
		CenRqHeaderData rqHeaderBdi = null;
        ResourceBundle errorBundleBdi = null;
        errorBundleBdi = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle", new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));
        rqHeaderBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
	    rqHeaderBdi.setErrBundle(errorBundleBdi);
	    rqHeaderBdi.setSessionId(header.getSessionId());
	    rqHeaderBdi.setAuthorityId(header.getAuthorityId());
	    
	    return rqHeaderBdi;
	    
	}
	
/*****************************************************************************
 * Obtiene el perfil asociado al usuario
 * (para el tratamiento del usuario como perfil)
 * 
 * @param lUserId
 * @param header
 * @return lIdPerfilReturn
 * @throws SQLException
 * @throws GcqsQuerySystemException
 * @throws CenBusinessRuleException
 */
	public static long getProfileUser(long lUserId, CenOpeRqHeaderData header) 
		throws SQLException, GcqsQuerySystemException, CenBusinessRuleException{

		Vector vArgumentsForQuery = new Vector();
		Vector vArguments = new Vector();
		Vector vResults = new Vector();
		boolean lbPermitted = false;
		GcqsQuerySystem querySystem = null;
		long lIdPerfilReturn = 0L;
		boolean bEncontrado = false;
		

		java.util.ArrayList arPermisos = new ArrayList();
		vArgumentsForQuery.addElement(Long.valueOf(lUserId).toString());
		vArguments.addElement(vArgumentsForQuery);
		querySystem = new GcqsQuerySystem("CENOPE_MET_GET_PERFIL_TO_USERS", vArguments, header.getUser().getId(), 
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
		try {
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		vResults = querySystem.getResults();
		if(vResults.size() > 0 ){
			Vector vAux = (Vector)vResults.elementAt(0);
			if(vAux.elementAt(1) != null){
				java.sql.ResultSet rs;
				for(rs = (java.sql.ResultSet)vAux.elementAt(1); rs.next() && !bEncontrado;){
					lIdPerfilReturn = rs.getLong("ID_PERFIL");
					bEncontrado = true;
				}//for
				if(rs != null) rs.close();
			}//if
		}//if
		} finally {
			querySystem.closeStatements();
		}
		return lIdPerfilReturn;
	}//getProfileUser

	
	
	/**
	 * Obtiene el idSecuencialElemDemanda para obtener posteriormente su código.
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param idSecuencialElem Id Elemento 
	 * @return idSecuencialDem idSecuencialElemento 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException
	 */
	public String getIdSecuencialElemDem(CenOpeRqHeaderData data, Connection conn, String idSecuencialElem)
			throws SQLException, GcqsQuerySystemException {

		String idSecuencialDem = null;
		GcqsQuerySystem querySystem = null;		
		ResultSet rs = null;
		
		Vector vArguments = null;
		Vector vArgumentsForQuery = null;
		vArguments = new Vector(1);
		vArgumentsForQuery = new Vector(1);
		
		vArgumentsForQuery.addElement(idSecuencialElem);
		vArguments.addElement(vArgumentsForQuery);
		
		String sMethodName = "CENOPE_MET_GET_ELEMENT_TIPO_DEM";		
		querySystem = new GcqsQuerySystem(sMethodName, vArguments, data.getUser().getId(), 
				data.getUser().getName(), data.getProfile().getId(), data.getLanguage().getLanguageCode(),
				data.getCountry().getCountryCode());
		
		try {
		//Establecer la conexión
		querySystem.setConnection(conn);		
		//Ejecutar el GcqsQuerySystem
		querySystem.execute();			
		//Obtener los resultados del GcqsQuerySystem
		Vector vResults = querySystem.getResults();		
		// The query must return at least one result entry.
		Vector vAux = (Vector) vResults.elementAt(0);		
		String name = (String) vAux.elementAt(0);		
		// The row is read only when the entry belongs to the expected query. Otherwise, or when
		// there is no row, null is returned.
		if ((name.equals("CENOPE_QRY_GET_ELEMENT_TIPO_DEM"))
				&& (vAux.elementAt(1) != null)) {
			rs = (ResultSet) vAux.elementAt(1);			
			if (rs.next()) {
				idSecuencialDem = rs.getString("ID_SECUENCIAL_ELEMENTOS");								
			}//if if			
		}
		} finally {
			if (rs != null) {
				rs.close();
			}
			querySystem.closeStatements();
		}
				
		return idSecuencialDem;
		
	}//getIdSecuencialElemDem
	
	

	/**
	 * Obtenemos el usuario destinatario del email:
	 * Si tiene establecido el usuario asociado se toma por defecto.
	 * En caso de no tenerlo asociado se toma el email.
	 * 
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param sUserEmail User Email
	 * @param sEmail Email
	 * @param sGruposEmail Grupos Email
	 * @return sUserTo usario destinatario
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */	

	public String getUserDestino(Connection conn, CenOpeRqHeaderData data, String sUserEmail, String sEmail, String sGruposEmail) throws CenBusinessRuleException, SQLException {
		String sUserTo = "";
		if (sUserEmail != null && !sUserEmail.trim().equals("") || sEmail != null && !sEmail.trim().equals("") ||
				sGruposEmail != null && !sGruposEmail.trim().equals("")) {
			if (sUserEmail != null && !sUserEmail.trim().equals("")) {
				sUserTo = getUserListByCodUsuarios(conn, data, sUserEmail);
			}
			if (sEmail != null && !sEmail.trim().equals("")) {
				if (sUserTo != null && sUserTo.trim().length() > 0 && !sUserTo.endsWith(";")) {
					sUserTo = sUserTo + ";" + sEmail.trim();
				} else {
					sUserTo = sUserTo + sEmail.trim();
				}
			}
			if(sGruposEmail != null && (!sGruposEmail.trim().equals("")) && (!sGruposEmail.equals("0"))){
				if (sUserTo != null && sUserTo.trim().length() > 0 && !sUserTo.endsWith(";")) {
					sUserTo = sUserTo + ";" + getUserListByIdCorreoGrupo(conn, sGruposEmail, data);
				} else {
					sUserTo = sUserTo + getUserListByIdCorreoGrupo(conn, sGruposEmail, data);
				}
			}
		}
		return sUserTo;
	}
	//getUserDestino()

	
	/**
	 * Metodo que busca la traducción de una palabra o frase en el diccionario,
	 * si no fuera posible, dejaría la frase o palabra inicial.
	 * 
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param sLiteralBase Literal
	 * @return sLiteralTraduc literal traducido
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public String getTraductionToDictionary(Connection conn, CenOpeRqHeaderData data, String sLiteralBase) throws CenBusinessRuleException, SQLException {
		String sLiteralTraduc = sLiteralBase;
		List vList = null;
		
		// Se escapan las comillas simples del literal para no romper la condicion SQL
		vList = CenbdtDiccionario.search(conn, 
				"TEXTO_BASE = '"+ String.valueOf(sLiteralBase).replace("'", "''")+"'" +
				" AND LOCALE = '" + data.getLanguage().getLanguageCode().toUpperCase()+ "'", "");
		
		if (!vList.isEmpty()) {
			sLiteralTraduc = ((CenbdtDiccionario)vList.get(0)).getTextoTrad();
		}//if
		return(sLiteralTraduc); 
	}//getTraductionToDictionary
	
	
	

	/********************************************************************************************/
	/*                  Obtener la lista de emails asociados con los grupos de correo           */
	/********************************************************************************************/


	/**
	 * Crea la cadena con los correos separados por; de los Grupos de correo pasados por parametros.
	 *
	 * @param conn Connection, connection to the database
	 * @param idGroup String, ids de los grupos de correo
	 * @param header cabecera peticion
	 * @return cadena de correos separados por ";"
	 * @throws CenBusinessRuleException error
	 */
	private static String getUserListByIdCorreoGrupo(Connection conn, String idGroup, CenOpeRqHeaderData header)
		throws  CenBusinessRuleException{

		String strTo = null;
		String strMail = "";
		GcqsQuerySystem querySystem = null;
		String sMethodName="CENOPE_MET_GET_DIRECCION_CORREO";
		
		Vector vecResult = new Vector();

		// Both ";" and "," are accepted as group separators, so "1;2,3" becomes the three ids 1, 2
		// and 3.
		idGroup = idGroup.replace(";", ",");
		String[] lstGrupos = idGroup.split(","); 
		// The query takes a second list alongside the groups, and it is passed here with the
		// single value "0".
		String[] lstCorreos = new String[1];
		lstCorreos[0] = "0";		
		
		Vector vecArgumentsForQuery = new Vector(2);
		vecArgumentsForQuery.add(lstGrupos);
		vecArgumentsForQuery.add(lstCorreos);
		
		Vector vecArgumentsValues = new Vector(1);
		vecArgumentsValues.add(vecArgumentsForQuery);
		
		try {
			// Se crea el querySystem
			querySystem = new GcqsQuerySystem(sMethodName, vecArgumentsValues, header.getUser().getId(), 
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
					header.getCountry().getCountryCode());
			// Establecer la conexión con la base de datos
			querySystem.setConnection(conn);
			// Ejecutar el querySystem
			querySystem.execute();
			// Obtiene los resultados devueltos
			vecResult = querySystem.getResults();
			if (!vecResult.isEmpty()) {
				// Recorrer el vector y ver los resultados devueltos de cada
				// una de las operaciones realizadas.
				Vector queryNumber = (Vector) vecResult.get(0);
				ResultSet rset = (ResultSet) queryNumber.elementAt(1);

				// The first address starts the list, and each later one is appended after a ";".
				while (rset.next()) {
					if (strTo == null) {
						strTo = rset.getString("DIRECCION_CORREO");
					}else{
						strMail = rset.getString("DIRECCION_CORREO");
						strTo = strTo + ";" + strMail;
					}
				}

				rset.close();
			}		
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} finally {
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (SQLException e) {
					Log.getInstance().error(e.toString());
				}
			}
		}

		return strTo;
	}

  /**
   * Obtiene los correos electronicos registrados para los codigos de usuario
   *  (separados por ';') que se pasan por parametro
   * @param conn
   * @param header
   * @param codUsuarios
   * @return lista de correos separados por ';'
   * @throws CenBusinessRuleException
   * @throws SQLException
   */
	private static String getUserListByCodUsuarios(Connection conn, CenOpeRqHeaderData header, String codUsuarios) throws CenBusinessRuleException, SQLException 
	{

		String strTo= "";
		String sCodUsuarios = "";
		List listMail = null;
		String[] strCodUsuarios = null;
		CenbdtCorreoElectronico pCorreo = null;

		// split drops trailing empty pieces, so "a;b;" yields two codes, while an empty string
		// yields one empty code and the filter COD_USUARIO IN ('').
		strCodUsuarios = codUsuarios.split(";");
		for (int i = 0; i < strCodUsuarios.length; i++) {
			// Each code is quoted and its single quotes doubled so it stays one SQL literal, e.g.
			// "a;O'B" becomes 'a','O''B'.
			sCodUsuarios += "'"+strCodUsuarios[i].replace("'", "''")+"'";
			if (i < (strCodUsuarios.length-1)) {
				sCodUsuarios += ",";
			}
		}
		listMail =  CenbdtCorreoElectronico.search(header.getConn(), "COD_USUARIO IN (" + sCodUsuarios + ")", "");

		if (!listMail.isEmpty()) {
			for(int i = 0; i < listMail.size(); i++) {
				pCorreo = (CenbdtCorreoElectronico)listMail.get(i);
				if (pCorreo.isNullDireccionCorreo()) {
					Log.getInstance().trace("-- El USUARIO = " + pCorreo.getCodUsuario() + " no tiene CORREO configurado --");
				}
				else {
					// Every address is followed by ';', including the last, e.g. "x@d;y@d;". The
					// result is empty when no listed user has an address.
					strTo += pCorreo.getDireccionCorreo()+";";
				}
			}
		}
		else {
			Log.getInstance().trace("-- Los usuarios = " + codUsuarios + " no se encuentran en la tabla CENBDT_CORREO_ELECTRONICO --");
		}

		return strTo;
	  }

 /**
  * Copies a record into the EM book of its installation, and for a correction (lIdRelaAux > 0)
  * moves flags, relations and evidence from the corrected EM record to the new one. Returns the
  * new EM id, or 0 when no EM node exists.
  */
 public  long insertRelaApunteEM(CenOpeRqHeaderData header,CenopeRelaApuntes pRelaApuntes, long lIdRelaAux) throws InvalidRequest, SQLException,BusinessRuleException, GcqsQuerySystemException,IllegalArgumentException, InvalidResult, GcgcCorruptedRegisterException {
        long idRelaEM = 0;
        List vList = null;
        CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
        CenopeRelaEvAct evAct = null;
        CenopeRelaApuntes pAux = null;
        String mode = "INSERT";
        String idSecEM="";
        

        // A null id means no EM node is configured for the record's installation, and the method
        // then returns 0 without writing anything.
        idSecEM = relaHelp.getIdSecuencialElemDem(header,header.getConn(),pRelaApuntes.getCodInstalacion());
        if (idSecEM!=null){
            Log.getInstance().trace("Se hace una copia del apunte " +pRelaApuntes.getIdRelaApuntes());
            CenOpeRelaApuntesData relaApuntesData = new CenOpeRelaApuntesData(header, pRelaApuntes.getIdRelaApuntes());
            Log.getInstance().trace("Se modifica para que el apunte se guarde en el libro de EM (id_secuencial_elementos = " + idSecEM + ")");
           
            CenopeRelaApuntes apuEm = CenopeRelaApuntes.read(header.getConn(), pRelaApuntes.getIdApunteAux());
		    // When the original points to an auxiliary record, the copy points to that record's EM
		    // counterpart instead.
		    if (apuEm!=null)
					relaApuntesData.setIdApunteAux(apuEm.getIdRelaEm());					
           

            relaApuntesData.setCodInstalacion(idSecEM); // se cambia el nodo a los EM
            relaApuntesData.setDesDescripcion(pRelaApuntes.getDesDescripcion()); // se copia la descripcion del apunte original
            idRelaEM = relaHelp.insertRelaApuntes(header, relaApuntesData);

            // Nuevo
            CenOpeRelaApuntesData relaApuntesNew = new CenOpeRelaApuntesData(header, idRelaEM);
										
            //Si  es una correccion, copiar los datos del anterior
            if (lIdRelaAux>0){
            	mode= "CHANGE";
		
                pAux = CenopeRelaApuntes.read(header.getConn(), lIdRelaAux);
		// From here lIdRelaAux holds the EM-book counterpart of the corrected record, so every
		// read, flag change and copy below acts on EM records, not on the originals.
		lIdRelaAux=pAux.getIdRelaEm(); //id del registro del EM correspondiente
		        
                //Se recupera la correccion anterior
                CenopeRelaApuntes pCenopeRelaApuntesOld =CenopeRelaApuntes.read(header.getConn(), lIdRelaAux);
                
                // Seteamos para el nuevo el id Apunte del EM
                relaApuntesNew.setIdApunteAux(pCenopeRelaApuntesOld.getIdRelaEm());						
                
				//Se pone el registro anterior como IND_CORREGIDO = TRUE
				pCenopeRelaApuntesOld.setIndCorregido(true);
				pCenopeRelaApuntesOld.setOptimistLock(pCenopeRelaApuntesOld.getOptimistLock());
				pCenopeRelaApuntesOld.update(header.getConn());

                //Quitarle la marca IND_RELEVANTE al apunte del cual se hace la corrección.
                CenOpeRelaApuntesData relaApuntesCorregido = new CenOpeRelaApuntesData(header, lIdRelaAux); 
        						relaApuntesCorregido.setIdRelaApuntes(lIdRelaAux);					
	                 //Se recupera la correccion anterior para ajustar el OptimistLock
	                 pCenopeRelaApuntesOld =CenopeRelaApuntes.read(header.getConn(), lIdRelaAux);
	        	 relaApuntesCorregido.setOptimistLock(pCenopeRelaApuntesOld.getOptimistLock()); 
				
                // Relevance moves to the new record only when the corrected one had it; otherwise
                // neither record's relevance flag is touched.
                if (relaApuntesCorregido.getIndRelevante()) {
                    relaApuntesCorregido.setIndRelevante(false);
                    relaHelp.setIndRelevanteRelaApuntes(header, relaApuntesCorregido);
                    // se sube el OptimistLock al hacer la llamada anterior
                    relaApuntesCorregido.setOptimistLock(relaApuntesCorregido.getOptimistLock()+1L);
                    // Eliminado el indicador del anterior pasarlo al nuevo
                    relaApuntesNew.setIndRelevante(true);
                    relaHelp.setIndRelevanteRelaApuntes(header, relaApuntesNew);
                    // se sube el OptimistLock al hacer la llamada anterior
                    relaApuntesNew.setOptimistLock(relaApuntesNew.getOptimistLock()+1L);
                }

                if (pCenopeRelaApuntesOld.getIndIncidencia()) {
                    // Pasar el indicador del anterior al nuevo
                    relaApuntesNew.setIndIncidencia(true);
                    relaHelp.setIndIncidenciaRelaApuntes(header, relaApuntesNew);
                    // se sube el OptimistLock al hacer la llamada anterior
                    relaApuntesNew.setOptimistLock(relaApuntesNew.getOptimistLock()+1L);
                }
            
	       relaApuntesCorregido.setIndCorregido(true);
               relaHelp.setIndCorregidoRelaApuntes( header, relaApuntesCorregido);

                // Relacion Comentarios
                relaHelp.copyRelaComentarios(header, lIdRelaAux, idRelaEM);

                // Relacion Relacion Estado de Tramitaciones
                relaHelp.copyRelaRelEstRelat(header, lIdRelaAux, idRelaEM, relaApuntesNew.getIdRelaEstados());
                // Copia de las demas relaciones del apunte anterior
                relaHelp.copyIninRelRela(header, lIdRelaAux, idRelaEM);
                relaHelp.copyIngeRelRela(header, lIdRelaAux, idRelaEM);
                relaHelp.copyIndInstRelRela(header, lIdRelaAux, idRelaEM);
                // Relacion Verificaciones de los eventos
                relaHelp.copyVertiEventos(header, lIdRelaAux, idRelaEM);
                // Relacion Documentos asociados
                relaHelp.copyDocsAsoc(header, lIdRelaAux, idRelaEM);
                // se debe actualizar en el registro nuevo el TIMESTAMP
                CenopeRelaApuntes apu = CenopeRelaApuntes.read(header.getConn(), relaApuntesNew.getIdRelaApuntes());
                apu.setIdRelaApuntes(relaApuntesNew.getIdRelaApuntes());
                apu.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

                if (CenOpeShared.getRelaUpdateCheckSendMail()){
                	// With the mail check enabled, an unchanged start date copies the old
                	// batch-mail flag. A changed start date in the future clears the flag if the
                	// old one was set. A changed date now or in the past keeps a set flag and
                	// otherwise leaves the copy's own value.
                	if (relaApuntesNew.getFecHorIni().compareTo(pCenopeRelaApuntesOld.getFecHorIni()) != 0) {
                        // Se ha modificado el campo Fecha y hora de pp,
                        // y hay un Anterior marcado con el check de BatchMail con fecha posterior a la actual:
                        // en este caso el valor de CHECK BATCH MAIL es false
                        if (relaApuntesNew.getFecHorIni().compareTo(new java.util.Date()) > 0) {
                            if (pCenopeRelaApuntesOld.getCheckBatchMail()) {
                                apu.setCheckBatchMail(false);
                            }
                        } else if (relaApuntesNew.getFecHorIni().compareTo(new java.util.Date()) <= 0) {
                            // Se ha modificado el campo Fecha y hora de pp,
                            // y hay un Anterior marcado con el check de BatchMail con la fecha actual o antes:
                            // Mantiene el valor del anterior
                            if (pCenopeRelaApuntesOld.getCheckBatchMail())
                                apu.setCheckBatchMail(pCenopeRelaApuntesOld.getCheckBatchMail());
                        }
                     }
                    else
                        apu.setCheckBatchMail(pCenopeRelaApuntesOld.getCheckBatchMail());
                }
                
                // Se hacen todos los cambios anteriores y despues se actualiza el registro ya copiado
                apu.update(header.getConn());
                // Relacion Evidencias Apuntes
				CenopeRelaApuntesEvid evid = null;
				// Evidence rows are reassigned rather than copied, so afterwards they belong only
				// to the new record and the corrected EM record keeps none.
				vList = CenopeRelaApuntesEvid.search(header.getConn(), "ID_RELA_APUNTES = " + lIdRelaAux, "");						
				if (!vList.isEmpty())
				{
					for(int i = 0; i < vList.size(); i++) 
					{
						evid = (CenopeRelaApuntesEvid)vList.get(i);
						evid.setIdRelaApuntes(relaApuntesNew.getIdRelaApuntes());
						evid.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
						evid.setCodUsuAct( String.valueOf(header.getUser().getId()) );
						evid.update(header.getConn());
					}
				}
            }
            Log.getInstance().trace("Creado nuevo apunte en el libro de registros de EM: " + idRelaEM);

            // The original is marked as sent and linked to its EM copy for both new entries and
            // corrections.
            pRelaApuntes.setEnvioEm(true);
            pRelaApuntes.setIdRelaEm(idRelaEM);
            pRelaApuntes.update(header.getConn());

            evAct = CenopeRelaEvAct.read(header.getConn(), pRelaApuntes.getIdRelaEvAct());
        
        }else{
        	Log.getInstance().trace("No existe nodo parametrizado DEM para el nodo: " + pRelaApuntes.getCodInstalacion());
        }
        return idRelaEM;
	}

	/**
	 * Builds the report for a record from the configured template and mails it as an attachment to
	 * the event's recipients.
	 */
	public void sentMailWithDocum(Connection conn, CenOpeRelaApuntesData apunte, CenopeRelaEvAct evAct,CenOpeRqHeaderData data) throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
		long lIdDocum = 0;
		long lIdZonaHoraria = 0;
		String where = null;
		String sExtension = "";
		String sSubject = null;
		String sSubjectBundle = null;
		String sBody = null;
		String sBodyBundle = null;
		String sFileName = null;
		String sFileNameBundle = null;
		String[] strTo = null;
		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		List lstParam = new ArrayList();
		List<String> lisMailTo = new ArrayList<String>();
		Map hmNomBytesDocum = new HashMap();
		ByteArrayOutputStream baosInformeExcel = null;
		InputStream is = null;
		ResourceBundle oBundle = null;
		CenbdeElementos pElem = null;

		CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();
		CenMailHelper objMail = new CenMailHelper(data.getErrBundle());

		Language language = data.getLanguage();
		Country country = data.getCountry();
		ResourceBundle bundleOpe = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

		String sUserTo = this.getUserDestino(conn, data, evAct.getIdUserEmail(), evAct.getUserEmail(), String.valueOf(evAct.getSms()));

		// No recipients means no report is built and no mail is sent.
		if (sUserTo != null && !sUserTo.equalsIgnoreCase("")) {
			strTo = sUserTo.split(";");
			Log.getInstance().trace("sentMailWithDocum, destinatarios del mail: "+sUserTo);
			for (int j=0; j<strTo.length; j++) {
				Log.getInstance().trace("Destinatario " + j +" - "+ strTo[j]);
				// Duplicate recipients are dropped by exact, case-sensitive match, keeping the
				// first occurrence and its order.
				if (!lisMailTo.contains(strTo[j])) {
					lisMailTo.add(strTo[j]);
				}
			}
			strTo = lisMailTo.toArray(new String[0]);

			// Obtenemos los textos para el envío del mail
			pElem = CenbdeElementos.read(conn, new Long(apunte.getCodInstalacion()));
			Object[] arguments = {
						evAct.getDesNombreEvAct(),
						pElem.getNomFuncional()};
			sSubjectBundle = "RelaMailReportSubjectCreate";
			sBodyBundle = "RelaMailReportBodyCreate";
			sFileNameBundle = "RelaMailReportFileNameCreate";

			sSubject = ((CenOpeResourceBundle) bundleOpe).getString(sSubjectBundle, arguments);
			sBody = ((CenOpeResourceBundle) bundleOpe).getString(sBodyBundle, arguments);
			sFileName = ((CenOpeResourceBundle) bundleOpe).getString(sFileNameBundle, arguments);

			// Obtenemos el Id del Documento que va a utilizarse como plantilla para generar el informe
			lIdDocum = CenOpeShared.getDemIdDocumTemplateRela();

			// Obtenemos los parametros para el paso al informe asociado
			// Primero el Timezone a ultilizar para el informe
			lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data,evAct.getCodInstalacion(), true);
			Log.getInstance().info("TimeZone: " + lIdZonaHoraria);
			// Report parameters are positional: record id, language code, time-zone id, e.g.
			// ["1234", "es", "2"].
			lstParam.add(Long.toString(apunte.getIdRelaApuntes()));
			lstParam.add(data.getLanguage().getLanguageCode());
			lstParam.add(new Long(lIdZonaHoraria).toString());
			// Obtenemos el documento para ser adjuntado como informe asociado al mail
			baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum,lstParam);
			// Se obtienen los bytes del informe generado
			byte[] content = baosInformeExcel.toByteArray();
			// Llamamos para obtener el Bundle de BDI
			CenRqHeaderHelper.getBundleBDI();
			oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
			// Obtenemos el tipo de extension del Archivo final generado para adjuntarlo al correo
			sExtension = objReportHelper.extensionPlantilla(lIdDocum,conn,oBundle);
			// The extension comes from the template document, e.g. base name "Report" and
			// extension "xls" give "Report.xls".
			sFileName = sFileName + "." + sExtension;
			// Seteo de los DATOS obtenidos a la clase para el envio de mail CenMailHelper
			objMail.setBufTo(strTo);
			objMail.setText(sBody);
			objMail.setSubject(sSubject);
			is = new ByteArrayInputStream(content);
			// The attachment map is keyed by file name, with the value a stream over the generated
			// report bytes.
			hmNomBytesDocum.put(sFileName,is);
			objMail.setHNomBytesFich(hmNomBytesDocum);
			objMail.sendMailAttachment();

			Log.getInstance().trace("El Mail se ha enviado correctamente");
		}
	}

	/**
	 * For each record, relation-state rows and type rows are deleted before the record itself, so
	 * no child row is left pointing at a deleted record. This method neither commits nor rolls
	 * back, so a failure midway leaves earlier deletions to the caller's transaction.
	 */
	public static void deleteApuntes(Connection conn, List<CenopeRelaApuntes> listApunteDB) throws SQLException, GcgcCorruptedRegisterException {

		for (int i = 0; i < listApunteDB.size(); i++) {
			CenopeRelaApuntes pApunteDB = listApunteDB.get((i));

			// Proceso para borrar las relaciones con los CenopeRelaRelEstRelat
	        List vListRelEstRelat = null;
	        CenopeRelaRelEstRelat pRelEst = null;

	        vListRelEstRelat = CenopeRelaRelEstRelat.search(conn,"ID_RELA_APUNTES = " + pApunteDB.getIdRelaApuntes(),"");

	        for (int j = 0; j < vListRelEstRelat.size(); j++) {
	          pRelEst = (CenopeRelaRelEstRelat) vListRelEstRelat.get(j);
	          pRelEst.setOptimistLock(pRelEst.getOptimistLock());
	          pRelEst.delete(conn);
	        }

	        // Otros borrados anteriores al principal
	        List vListApuntesTipos = null;
			CenopeRelaApuntesTipos pApuntTipo = null;

			vListApuntesTipos = CenopeRelaApuntesTipos.search(conn,"ID_RELA_APUNTES = " + pApunteDB.getIdRelaApuntes(),"");

			for (int k = 0; k < vListApuntesTipos.size(); k++) {
				pApuntTipo = (CenopeRelaApuntesTipos) vListApuntesTipos.get(k);
				pApuntTipo.setOptimistLock(pApuntTipo.getOptimistLock());
				pApuntTipo.delete(conn);
			}


			// Borrado del registro principal
			pApunteDB.setOptimistLock(pApunteDB.getOptimistLock());
			pApunteDB.delete(conn);
		}
  }  
}

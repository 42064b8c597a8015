/*
 * Handles measurements that reach a web-service interface: it decodes the incoming payload, checks
 * each tag, date and value into an error list, and turns alarm conditions into alarm rows and
 * unavailability (indisp) rows in the database. generateAlarm inserts an alarm unless a matching
 * one exists. generateUnavailability and generateUnavByLine open unavailabilities and link them to
 * that alarm. closeAlarm later sets end dates on alarms, their unavailabilities, dependent Aero
 * records and limitation records. Every read and write goes through the connection in
 * CenOpeRqHeaderData, which also supplies the user id and the error bundle. Several methods change
 * the node id and installation type on the shared CenOpeAlarmIndispData, so later steps see those
 * changes.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedEnum;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtWfStepGraph;
import com.cydenex.ocen.bdi.persistence.CenbdtWfStepGraphConf;
import com.cydenex.ocen.operacion.domain.CenOpeAlarmIndispData;
import com.cydenex.ocen.operacion.domain.CenOpeInterfWebservicePIMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.servlets.ICenOpeIntWsPiOpeMedidasResult;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenOpeCharactsDb;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.CompressCoderImpl;
import isf.servlets.InvalidResult;
import isf.util.BASE64Helper;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Every member is static. The one mutable field is strDBFormat, which is filled the first time a
 * numeric value is converted and then kept for all later calls.
 */
public class CenOpeInterfWebservicePIMedidasHelper {
	/**
	 * These error codes do two jobs in addError: each is written as the entry's code and also used
	 * as the key for its text in the header's error bundle.
	 */
	private static final String _INVALID_DATE = "FormatoFechaErroneo";
	private static final String _INVALID_TAG = "InvalidTag";
	/**
	 * Pattern used by obtainDateString: day/month/four-digit year, then 24-hour time with seconds.
	 */
	private static final String _DATE_INPUT_FORMAT = "dd/MM/yyyy HH:mm:ss";
	private static final String _INVALID_VALUE = "InvalidValue";

	/**
	 * 
	 * @param stEncoded
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static String decode(String stEncoded) throws CenBusinessRuleException {
		// The input is Base64-decoded into a byte stream, then decompressed by CompressCoderImpl.
		// The stream's available() count is passed as the length, and for a ByteArrayInputStream
		// that count is the whole decoded buffer.
		CompressCoderImpl cci = null;
		ByteArrayInputStream is = null;
		String xmlData = null;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// The three trace lines log wall-clock time before the Base64 step, after it and after
			// decompression, so the time each step takes can be read from the log.
			Log.getInstance().trace(
					"TRAZA FECHA1: " + formatter.format(new java.sql.Date(new java.util.Date().getTime())).toString());
			cci = new CompressCoderImpl();
			is = new ByteArrayInputStream(BASE64Helper.decode(stEncoded.getBytes()));
			Log.getInstance().trace(
					"TRAZA FECHA2: " + formatter.format(new java.sql.Date(new java.util.Date().getTime())).toString());
			xmlData = cci.decode(is, is.available());
			Log.getInstance().trace(
					"TRAZA FECHA3: " + formatter.format(new java.sql.Date(new java.util.Date().getTime())).toString());
		} catch (Exception e) {
			// Any failure is rethrown as a business exception built only from the message text.
			// That includes a null stEncoded, which fails at getBytes.
			throw CenOpeTreatExceptions.getBusinessRuleException(e.getMessage());
		}
		return xmlData;
	}

	/**
	 * 
	 * @param strTag
	 * @param loIdNodo
	 * @param boError
	 * @param objAlarmIndisp
	 * @param ldtAlarmDate
	 * @param strValue
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static long generateAlarm(String strTag, long loIdNodo, boolean boError, CenOpeAlarmIndispData objAlarmIndisp,
			Timestamp ldtAlarmDate, String strValue, CenOpeRqHeaderData header) throws CenBusinessRuleException {

		// Result contract: the id of the inserted alarm, or -1 when validateExistingAlarm finds a
		// matching alarm and nothing is inserted.
		CenopeAlarAlarmas cenopeAlarm = null;
		long lIdAlarma = -1;
		String strCT = null;

		try {

			// The id is obtained through the connection before any field is set. The create and
			// update dates are both the current time, and the update user is the id of the
			// header's user.
			cenopeAlarm = new CenopeAlarAlarmas();
			cenopeAlarm.newId(header.getConn());
			cenopeAlarm.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			cenopeAlarm.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			cenopeAlarm.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
			cenopeAlarm.setUpdateUser(String.valueOf(header.getUser().getId()));

			// Error path: the description is the bundle's "UnknownAlarm" text, with the tag and
			// the value appended only when each is non-empty. For example, tag "T1" and value "7"
			// give "<UnknownAlarm text> - T1 - 7".
			if (boError) {
				if (strTag != null && !strTag.equals("")) {
					if (strValue == null || strValue.equals("")) {
						cenopeAlarm.setDesAlarma(header.getErrBundle().getString("UnknownAlarm") + " - " + strTag);
					} else {
						cenopeAlarm.setDesAlarma(header.getErrBundle().getString("UnknownAlarm") + " - " + strTag
								+ " - " + strValue);
					}

				} else {
					cenopeAlarm.setDesAlarma(header.getErrBundle().getString("UnknownAlarm"));
				}

				if (objAlarmIndisp == null) {

					// A node id of -1 means no node is known. Both node fields then point to the
					// configured PI-error node, and the type defaults to SET.
					if (loIdNodo == -1) {

						cenopeAlarm.setIdNodoInstal(CenOpeShared.getOpeIdNodoAlarErrorPi());
						cenopeAlarm.setIdNodoGrupo(CenOpeShared.getOpeIdNodoAlarErrorPi());
						cenopeAlarm.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());
					} else {
						cenopeAlarm.setIdNodoGrupo(CenOpeShared.getOpeIdNodoAlarErrorPi());
						cenopeAlarm.setIdNodoInstal(CenOpeShared.getOpeIdNodoAlarErrorPi());
						// validamos la caracteristica de tipo de resto para
						// saber si es de linea o de sector
						strCT = getValueCT(new Long(loIdNodo), CenOpeShared.getCodCaracTipoResto(), header);
						if (strCT != null && strCT.equals(CenOpeShared.getValorCaractTipoElemGrupo())) {
							cenopeAlarm.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
						} else {
							cenopeAlarm.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());
						}
					}
				} else {
					// Even when data is supplied on the error path, both node ids stay on the
					// PI-error node. Only the type and the start value come from objAlarmIndisp,
					// and the grupo node is set only for non-SET types.
					if (objAlarmIndisp.getIdInstalacion() != null)
						cenopeAlarm.setIdNodoInstal(CenOpeShared.getOpeIdNodoAlarErrorPi());
					if (objAlarmIndisp.getIdNodo() != null && objAlarmIndisp.getTipoInstalacion() != null
							&& !objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
						cenopeAlarm.setIdNodoGrupo(CenOpeShared.getOpeIdNodoAlarErrorPi());
					if (objAlarmIndisp.getTipoInstalacion() != null)
						cenopeAlarm.setTipoInstalacion(objAlarmIndisp.getTipoInstalacion());
					if (strValue != null)
						cenopeAlarm.setValorInicioAlarma(strValue);
				}
				// Start and end are both the alarm date, so an error alarm is stored already
				// closed. getExistingAlarms only finds alarms with a null end, so closeAlarm never
				// sees these.
				cenopeAlarm.setFecHorAlarmaTs(ldtAlarmDate);
				cenopeAlarm.setFecHorFinAlarTs(ldtAlarmDate);

			} else {
				// Normal path: objAlarmIndisp must be non-null here. The description, type and
				// installation come from it. No end date is set, so the alarm stays open until
				// closeAlarm finds it by description.
				cenopeAlarm.setDesAlarma(objAlarmIndisp.getAlarmDescription());

				if (objAlarmIndisp.getTipoInstalacion() != null)
					cenopeAlarm.setTipoInstalacion(objAlarmIndisp.getTipoInstalacion());
				if (objAlarmIndisp.getIdInstalacion() != null)
					cenopeAlarm.setIdNodoInstal(objAlarmIndisp.getIdInstalacion());
				// The grupo node is recorded only when the type is not SET. SET alarms are
				// therefore keyed by installation alone, which validateExistingAlarm matches with
				// "id_nodo_grupo is null".
				if (objAlarmIndisp.getIdNodo() != null && objAlarmIndisp.getTipoInstalacion() != null
						&& !objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
					cenopeAlarm.setIdNodoGrupo(objAlarmIndisp.getIdNodo());
				cenopeAlarm.setValorInicioAlarma(strValue);
				cenopeAlarm.setFecHorAlarmaTs(ldtAlarmDate);

				// A pulse flag is set when the data says the alarm generates an unavailability.
				if (objAlarmIndisp.getGeneraIndisp()) {
					cenopeAlarm.setAlarmaPulso(true);
				}
			}

			// The classification fields (IAE, type, subtype, DOCE, communication flag, priority)
			// are copied on both paths whenever data is present. Type and subtype are copied only
			// when they are non-null.
			if (objAlarmIndisp != null) {
				cenopeAlarm.setIndIae(objAlarmIndisp.getIndIae());
				if (objAlarmIndisp.getTipoAlarma() != null)
					cenopeAlarm.setCodTipoAlarma(objAlarmIndisp.getTipoAlarma());
				if (objAlarmIndisp.getSubtipoAlarma() != null)
					cenopeAlarm.setCodSubtipoAlarma(objAlarmIndisp.getSubtipoAlarma());
				cenopeAlarm.setIndDoce(objAlarmIndisp.getIndDoce());
				cenopeAlarm.setAlarmaCom(objAlarmIndisp.getAlarmaCom());
				cenopeAlarm.setPrioridad(objAlarmIndisp.getPriority());
			}

			// The duplicate check uses overlap mode when data is present: any alarm open at this
			// date counts. Without data it uses exact mode: same start date only. Duplicates are
			// logged and give -1.
			if (!validateExistingAlarm(cenopeAlarm, objAlarmIndisp != null, header)) {
				cenopeAlarm.insert(header.getConn());
				Log.getInstance().trace("Se genera alarma " + cenopeAlarm.getDesAlarma() + " en la fecha "
						+ cenopeAlarm.getFecHorAlarmaTs() + " para la instalacion " + cenopeAlarm.getIdNodoInstal());
				lIdAlarma = cenopeAlarm.getIdAlarma();

			} else {
				Log.getInstance().trace("Intento de duplicar alarma " + cenopeAlarm.getDesAlarma() + " en la fecha "
						+ cenopeAlarm.getFecHorAlarmaTs() + " para la instalacion " + cenopeAlarm.getIdNodoInstal());
				lIdAlarma = -1;
			}

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());

		}
		return lIdAlarma;
	}

	/**
	 * 
	 * Nodos afectados por una alarma. Generación de indisponibilidades
	 * 
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param lIdAlarma
	 * @param booGenAlarm
	 * @param booAlarmaSet
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static CenopeIndispIndisp generateUnavailability(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			long lIdAlarma, boolean booGenAlarm, boolean booAlarmaSet, CenOpeRqHeaderData header)
			throws CenBusinessRuleException {

		// Result: the unavailability that was created or reused. It is null when a closed one
		// already exists at or after the date, because then nothing is written and no alarm link
		// is made.
		CenopeIndispIndisp cenopeIndisp = null;
		CenopeAlarAlarmas pAlarAlarmas = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
		List lOpenUnav = null, lCloseUnav = null;

		try {
			// Both searches run before any change. The closed search also matches closed records
			// that contain the date, but those are found by the open search too. So "no open but
			// some closed" in practice means only closed records that lie after the date.
			lOpenUnav = searchOpenUnavailabities(objAlarmIndisp, ltsDate, header);
			lCloseUnav = searchCloseUnavailabities(objAlarmIndisp, ltsDate, header);

			// Example: an alarm at 10:00 when a closed record runs from 11:00 to 12:00. The open
			// search finds nothing, the closed search finds it, and no new record is created.
			if (lOpenUnav.isEmpty() && !lCloseUnav.isEmpty()) {
				Log.getInstance().trace("No se genera indisponibilidad porque existe una cerrada a futuro. ");
			} else if (lOpenUnav.isEmpty()) {
				// Si se genera indisponibilidad de SET, y existe una de
				// linea abierta, se cierra
				if (CenOpeShared.getActivateIndispLinea()
						&& objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
					objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispLineaType());
					lOpenUnav = searchOpenUnavailabities(objAlarmIndisp, ltsDate, header);

					for (int i = 0; i < lOpenUnav.size(); i++) {
						cenopeIndisp = (CenopeIndispIndisp) lOpenUnav.get(i);

						cenopeIndisp.setFecHorFinRealTs(ltsDate);
						cenopeIndisp.setFecFinRealNula(false);
						cenopeIndisp.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						cenopeIndisp.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
						cenopeIndisp.setUpdateUser("" + header.getUser().getId());

						cenopeIndisp.update(header.getConn());
					}
					objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());
				}

				// The new record is tagged with this process's source value. That tag is what
				// validateIndispLastPeriod, searchCloseUnavailabities and closeDependantUnav use
				// to find it again.
				cenopeIndisp = new CenopeIndispIndisp();
				cenopeIndisp.newId(header.getConn());
				cenopeIndisp.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				cenopeIndisp.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
				cenopeIndisp.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
				cenopeIndisp.setUpdateUser("" + header.getUser().getId());
				cenopeIndisp.setOrigen(CenOpeShared.getProcessAlaIndispSource());

				// The grupo node is set only for non-SET types, the same rule used for alarms.
				// This lets the open-search conditions find SET records by installation and type
				// alone.
				if (objAlarmIndisp.getIdNodo() != null && objAlarmIndisp.getTipoInstalacion() != null
						&& !objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
					cenopeIndisp.setIdNodoGrupo(objAlarmIndisp.getIdNodo());
				}
				if (objAlarmIndisp.getIdInstalacion() != null) {
					cenopeIndisp.setIdNodoInstal(objAlarmIndisp.getIdInstalacion());
				}
				if (objAlarmIndisp.getTipoInstalacion() != null) {
					cenopeIndisp.setTipoInstalacion(objAlarmIndisp.getTipoInstalacion());
				}

				// The real start is the alarm date, while the request time is the current time.
				// The code is a single space and the name comes from the bundle.
				cenopeIndisp.setFecHorIniRealTs(ltsDate);
				cenopeIndisp.setFecHorSolicitudTs(new Timestamp(new java.util.Date().getTime()));

				cenopeIndisp.setIndicativoIae(true);
				cenopeIndisp.setIndDoce(true);
				cenopeIndisp.setCodIndisp(" ");
				cenopeIndisp.setNombre(header.getErrBundle().getString("NombreGenericoCaractIndisp"));

				if (booAlarmaSet) {
					cenopeIndisp.setAlarmaSet(true);
				}
				// The null-end flag is kept in step with the end-date field before the insert. The
				// same pairing is repeated after every end-date change elsewhere in this class.
				cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
				cenopeIndisp.insert(header.getConn());
				Log.getInstance().trace("Se genera indisponibilidad en la fecha " + ltsDate + " para la alarma: "
						+ objAlarmIndisp.getAlarmDescription());

				// The link is made only when booGenAlarm is set and the read finds the alarm.
				// Callers without an alarm pass -1 or -2 together with false.
				if (booGenAlarm) {
					pAlarAlarmas = CenopeAlarAlarmas.read(header.getConn(), lIdAlarma);
					if (pAlarAlarmas != null) {
						pAlarAlarmas.setIdIndisp(cenopeIndisp.getIdIndisp());
						pAlarAlarmas.update(header.getConn());
					}
				}

				// Se cierra extralimitaciones abiertas
				if (objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
					closeOpenLimitations(objAlarmIndisp, ltsDate, null, true, header);
				}

				// procedemos a la baja de la ineficiencia asociada
				CenOpeInefficiencyHelper.deleteSingleInefficiency(cenopeIndisp, header);
			} else {
				Log.getInstance().trace("No se genera indisponibilidad porque existe una abierta ");
				cenopeIndisp = (CenopeIndispIndisp) lOpenUnav.get(0);

				pAlarAlarmas = CenopeAlarAlarmas.read(header.getConn(), lIdAlarma);
				if (pAlarAlarmas != null) {
					pAlarAlarmas.setIdIndisp(cenopeIndisp.getIdIndisp());
					pAlarAlarmas.update(header.getConn());
				}
			}

			// An association row is added whenever an alarm was read in either branch. The alarm's
			// id_indisp is written first, so both links agree.
			if (pAlarAlarmas != null) {
				pAlarIndisp = new CenopeAlarIndispAsoc();
				pAlarIndisp.setIdAlarma(pAlarAlarmas.getIdAlarma());
				pAlarIndisp.setIdIndisp(cenopeIndisp.getIdIndisp());
				pAlarIndisp.setCreateUser(String.valueOf(header.getUser().getId()));
				pAlarIndisp.setCreateDateTs(new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime()));
				pAlarIndisp.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
				pAlarIndisp.newId(header.getConn());
				pAlarIndisp.insert(header.getConn());

			}

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (BusinessRuleException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		}

		return cenopeIndisp;
	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector searchOpenUnavailabities(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			CenOpeRqHeaderData header) throws CenBusinessRuleException {
		// Same search without the origin filter, so records from any source count.
		return searchOpenUnavailabities(objAlarmIndisp, ltsDate, false, header);
	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param booOrigen
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector searchOpenUnavailabities(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			boolean booOrigen, CenOpeRqHeaderData header) throws CenBusinessRuleException {

		Vector vListIndisp = null;
		String strCondition = null, strConditionIni = null, strConditionDate = null;
		try {

			// La indisp abierta puede ser de cualquier Nodo Dependiente

			// Si es una indisp de SET o de linea no se buscara
			// por ID_NODO
			if (objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())
					|| objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType())) {
				// SET and Line records are matched by installation and type only. Other types also
				// require the grupo node to be the data's node id.
				strConditionIni = "";
			} else
				strConditionIni = "id_nodo_grupo = " + objAlarmIndisp.getIdNodo() + " and ";

			// Condiciones de la fechas
			strConditionDate = " and ((fec_hor_ini_real_ts <=   to_date(" + "'"
					+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "',  'yyyy-mm-dd hh24:mi:ss') and "
					+ "(fec_hor_fin_real_ts is null OR fec_hor_fin_real_ts >= to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss')))"

					// Para SubEstaciones
					+ " OR (fec_hor_ini_real_ts >=   to_date(" + "'"
					+ SQLLanguageHelper.simpleDateToFullString(ltsDate)
					+ "',  'yyyy-mm-dd hh24:mi:ss') and fec_hor_fin_real_ts is null))";

			// The type goes through toSqlLiteral, so a null type becomes SQL null and matches no
			// row.
			strCondition = strConditionIni + " id_nodo_instal =  " + objAlarmIndisp.getIdInstalacion()
					+ " and tipo_instalacion = " + toSqlLiteral(objAlarmIndisp.getTipoInstalacion()) + strConditionDate;

			// With booOrigen set, only records created by this process (the source set in
			// generateUnavailability) are returned.
			if (booOrigen) {
				strCondition += " and  origen = '" + CenOpeShared.getProcessAlaIndispSource() + "' ";
			}

			Log.getInstance().trace("Se buscan indisponibilidades abiertas: " + strCondition);

			vListIndisp = CenopeIndispIndisp.search(header.getConn(), strCondition, null);

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}

		// The result is never null, so callers can call isEmpty or get(0) after a size check
		// without a null test.
		if (vListIndisp == null) {
			vListIndisp = new Vector();
		}

		Log.getInstance().trace("Se han encontrado " + vListIndisp.size() + " indisponibilidades abiertas");

		return vListIndisp;

	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static Vector searchCloseUnavailabities(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			CenOpeRqHeaderData header) throws CenBusinessRuleException {

		Vector vListIndisp = null;
		String strCondition = null, strConditionIni = null, strConditionDate = null;
		try {

			// La indisp cerrada puede ser de cualquier Nodo Dependiente

			// Si es una indisp de SET o de linea no se buscara
			// por ID_NODO
			if (objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())
					|| objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType())) {
				// The node filter follows the same rule as the open search: none for SET and Line,
				// the grupo node for other types.
				strConditionIni = "";
			} else
				strConditionIni = "id_nodo_grupo = " + objAlarmIndisp.getIdNodo() + " and ";

			// Condiciones de la fechas
			strConditionDate = " and ((to_date(" + "'" + SQLLanguageHelper.simpleDateToFullString(ltsDate)
					+ "',  'yyyy-mm-dd hh24:mi:ss') between " + " fec_hor_ini_real_ts and fec_hor_fin_real_ts)"
					+ " or (to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDate)
					+ "', 'yyyy-mm-dd hh24:mi:ss')" + " <= fec_hor_ini_real_ts" + " and to_date('"
					+ SQLLanguageHelper.simpleDateToFullString(ltsDate)
					+ "', 'yyyy-mm-dd hh24:mi:ss') <= fec_hor_fin_real_ts))";

			strCondition = strConditionIni + " id_nodo_instal =  " + objAlarmIndisp.getIdInstalacion()
					+ " and tipo_instalacion = " + toSqlLiteral(objAlarmIndisp.getTipoInstalacion()) + strConditionDate;

			// Unlike the open search, the origin filter is always applied here.
			strCondition += " and  origen = '" + CenOpeShared.getProcessAlaIndispSource() + "' ";

			Log.getInstance().trace(
					"Se buscan indisponibilidades cerradas posteriores a la fecha de la alarma: " + strCondition);

			vListIndisp = CenopeIndispIndisp.search(header.getConn(), strCondition, null);

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}

		if (vListIndisp == null) {
			vListIndisp = new Vector();
		}

		Log.getInstance().trace("Se han encontrado " + vListIndisp.size() + " indisponibilidades cerradas posteriores");

		return vListIndisp;

	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param ltsEndDate
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static Timestamp searchMaxDateIndisp(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			Timestamp ltsEndDate, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		// Result: the first column of the last row returned by the named query, or null when the
		// query gives nothing.
		Timestamp ltsMaxDate = null;
		long loFilterNode = 1;

		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_GET_MAX_DATE_INDISP";

		Object[][] obQueryValue = new Object[1][7];

		// Quitamos el filtro por nodo para el set
		if (objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
			loFilterNode = 0;
			obQueryValue[0][0] = 0;
		} else
			obQueryValue[0][0] = objAlarmIndisp.getIdNodo();

		// The parameter order must match the named query: node, filter flag, installation, source,
		// type, end date, then start date. The end date comes before the start date.
		obQueryValue[0][1] = loFilterNode;
		obQueryValue[0][2] = objAlarmIndisp.getIdInstalacion();
		obQueryValue[0][3] = CenOpeShared.getProcessAlaIndispSource();
		obQueryValue[0][4] = objAlarmIndisp.getTipoInstalacion();
		obQueryValue[0][5] = ltsEndDate;
		obQueryValue[0][6] = ltsDate;

		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
		if (vecQS != null) {
			List query = (List) vecQS.get(0);
			for (iterator = query.iterator(); iterator.hasNext();) {
				record = (Object[]) iterator.next();
				ltsMaxDate = (Timestamp) record[0];
			}
		}
		return ltsMaxDate;
	}

	/**
	 * 
	 * @param lInstal
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param booGenAlarm
	 * @param strValue
	 * @param batchObject
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static int generateUnavByLine(long lInstal, CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			boolean booGenAlarm, String strValue, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException {
		// Without an end date, any unavailability created is left open.
		return generateUnavByLine(lInstal, objAlarmIndisp, ltsDate, null, booGenAlarm, strValue, batchObject);
	}

	/**
	 * 
	 * @param lInstal
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param ltsEndDate
	 * @param booGenAlarm
	 * @param strValue
	 * @param batchObject
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static int generateUnavByLine(long lInstal, CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			Timestamp ltsEndDate, boolean booGenAlarm, String strValue, CenOpeRqHeaderData batchObject)
			throws CenBusinessRuleException {
		// Result: the number of grupo elements processed. Each one counts, whether or not anything
		// was written for it.
		List lElem = null;
		long lIdAlarm = -1;
		int nValues = 0;
		List lOpenUnav = null;
		String strWhere = null;
		CenopeIndispIndisp pIndisp = null;
		String strTypeInstal = null;
		try {
			Log.getInstance().trace("ALARM-INDISP: Alarma a nivel de línea");
			// The line branch runs only when line unavailabilities are on, an alarm is wanted, and
			// the data's node characteristic is the line value.
			if (CenOpeShared.getActivateIndispLinea() && booGenAlarm && objAlarmIndisp.getCaracNodo() != null
					&& objAlarmIndisp.getCaracNodo().equals(CenOpeShared.getValorCaractTipoElemLinea())) {
				lElem = getElement(batchObject, lInstal, CenOpeShared.getValorCaractTipoElemLinea());

				for (int i = 0; i < lElem.size(); i++) {

					// The loop changes the shared data for each line element: its node id is set,
					// and its type is switched to Line and restored after the element.
					objAlarmIndisp.setIdNodo((Long) lElem.get(i));

					Log.getInstance().trace("ALARM-INDISP: Id_Instalacion: " + objAlarmIndisp.getIdInstalacion()
							+ " === Id_nodo: " + objAlarmIndisp.getIdNodo());

					strTypeInstal = objAlarmIndisp.getTipoInstalacion();
					objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispLineaType());
					// A non-error alarm is raised for each line element. Its id may be -1 when a
					// duplicate exists, and it is still passed on to generateUnavailability.
					lIdAlarm = generateAlarm("", -1, false, objAlarmIndisp, ltsDate, strValue, batchObject);

					if (objAlarmIndisp.getCaracNodo() != null
							&& objAlarmIndisp.getCaracNodo().equals(CenOpeShared.getValorCaractTipoElemLinea())) {
						// buscamos la indisponibilidades abiertas a nivel de
						// linea
						strWhere = "id_nodo_instal = " + objAlarmIndisp.getIdInstalacion()
								+ " and (id_nodo_grupo is null or id_nodo_grupo = " + objAlarmIndisp.getIdNodo()
								+ ") and " + "fec_hor_ini_real_ts <=   to_date(" + "'"
								+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "',  'yyyy-mm-dd hh24:mi:ss') and "
								+ "(fec_hor_fin_real_ts is null OR fec_hor_fin_real_ts >= to_date('"
								+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss'))";

						lOpenUnav = CenopeIndispIndisp.search(batchObject.getConn(), strWhere, "");

						if (lOpenUnav.isEmpty()) {
							pIndisp = generateUnavailability(objAlarmIndisp, ltsDate, lIdAlarm, booGenAlarm, true,
									batchObject);
						}
					}
					objAlarmIndisp.setTipoInstalacion(strTypeInstal);
				}
			}

			// Grupo elements of the installation are handled the same way for every call, whatever
			// happened in the line branch.
			lElem = getElement(batchObject, lInstal, CenOpeShared.getValorCaractTipoElemGrupo());

			for (int e = 0; e < lElem.size(); e++) {

				objAlarmIndisp.setIdNodo((Long) lElem.get(e));

				Log.getInstance().trace("ALARM-INDISP: Id_Instalacion: " + objAlarmIndisp.getIdInstalacion()
						+ " === Id_nodo: " + objAlarmIndisp.getIdNodo());

				if (booGenAlarm)
					lIdAlarm = generateAlarm("", -1, false, objAlarmIndisp, ltsDate, strValue, batchObject);

				// When alarms are generated, a record is created only if the alarm was really
				// inserted (id above 0) and the data asks for unavailabilities. When no alarms are
				// generated, a record is always attempted.
				if ((lIdAlarm > 0 && objAlarmIndisp.getGeneraIndisp()) || !booGenAlarm) {

					pIndisp = generateUnavailability(objAlarmIndisp, ltsDate, lIdAlarm, booGenAlarm, true, batchObject);
					// With an end date, the record returned is closed at once: end date plus any
					// offset, then flag, then update. With no end date, or no record, nothing more
					// is written.
					if (pIndisp != null && ltsEndDate != null) {
						closeUnavailability(pIndisp, ltsEndDate, batchObject);
						pIndisp.setFecFinRealNula(pIndisp.isNullFecHorFinRealTs());
						pIndisp.update(batchObject.getConn());
					} else {
						Log.getInstance().trace("No se genera indisponibilidad para la alarma "
								+ objAlarmIndisp.getAlarmDescription() + " en la fecha " + ltsDate);
					}
				}
				nValues++;
			}

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
		return nValues;
	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param tsDate
	 * @param strCloseValue
	 * @param loTypeLine
	 * @param header
	 * @throws CenBusinessRuleException
	 */
	public static void closeAlarm(CenOpeAlarmIndispData objAlarmIndisp, Timestamp tsDate, String strCloseValue,
			long loTypeLine, CenOpeRqHeaderData header) throws CenBusinessRuleException {

		// Only open alarms with the same description as the data, started at or before tsDate, are
		// candidates. The node filter depends on loTypeLine; see getExistingAlarms.
		List vListAlarm = null;
		CenopeAlarAlarmas pAlarm = null;
		CenopeIndispIndisp pIndisp = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
		boolean booClose = false;
		long loIndispEnd = 0, loIdNode = 0;

		try {
			vListAlarm = getExistingAlarms(objAlarmIndisp, tsDate, loTypeLine, header);
			for (int i = 0; i < vListAlarm.size(); i++) {
				pAlarm = (CenopeAlarAlarmas) vListAlarm.get(i);
				// The comparison is strict, so an alarm starting at exactly tsDate is not closed.
				// Example: an alarm at 10:00 and a close value at 10:00 leaves it open, with only
				// the "No se cierra" trace.
				if (tsDate.compareTo(pAlarm.getFecHorAlarmaTs()) > 0) {
					booClose = true;
					pAlarm.setValorFinAlarma(strCloseValue);
					pAlarm.setFecHorFinAlarTs(tsDate);
					pAlarm.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pAlarm.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());

					// si la alarma ya tiene una indisponibilidad asociada ->
					// cerrar
					if (!pAlarm.isNullIdIndisp()) {
						pIndisp = CenopeIndispIndisp.read(header.getConn(), pAlarm.getIdIndisp());

						// borrado de indisponibilidades futuras
						if (pIndisp != null && pIndisp.getFecHorIniRealTs().after(tsDate)) {
							Vector vAlarIndispAsoc = CenopeAlarIndispAsoc.search(header.getConn(),
									"ID_ALARMA = " + pAlarm.getIdAlarma() + " AND ID_INDISP = " + pIndisp.getIdIndisp(),
									"");
							CenopeAlarIndispAsoc pAlarmIndisp = (CenopeAlarIndispAsoc) vAlarIndispAsoc.get(0);
							pAlarmIndisp.delete(header.getConn());
							pAlarm.setNullIdIndisp();

						} else if (pIndisp != null && pIndisp.isNullFecHorFinRealTs()) {

							// The node used to check other alarms is the installation for SET
							// records and the grupo node for all others.
							if (pIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
								loIdNode = pIndisp.getIdNodoInstal();
							else
								loIdNode = pIndisp.getIdNodoGrupo();

							// cerramos mientras no exista ninguna alarma
							// abierta
							// para la instalacion (todos los tipos incluidos
							// lineas)
							if ((loTypeLine == 0 || isAllAlarmClosed(pIndisp.getTipoInstalacion(), loIdNode,
									pAlarm.getFecHorAlarmaTs(), pAlarm.getFecHorFinAlarTs(), pAlarm.getIdAlarma(),
									header)) && objAlarmIndisp.getGeneraIndisp()) {
								// The order matters. The end date is set (with any seconds offset)
								// and saved before dependent Aero records are closed, limitations
								// are moved, and inefficiencies tied to this record are deleted.
								closeUnavailability(pIndisp, tsDate, header);
								pIndisp.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
								pIndisp.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
								pIndisp.setFecFinRealNula(pIndisp.isNullFecHorFinRealTs());
								pIndisp.update(header.getConn());
								closeDependantUnav(pIndisp, tsDate, header, pAlarm);

								// cerramos extralimitaciones
								closeOpenLimitations(objAlarmIndisp, tsDate, pIndisp.getFecHorIniRealTs(), false,
										header);

								// borramos las ineficiencia asociadas si existen
								CenOpeInefficiencyHelper.deleteInefficiency(pIndisp, header);

								// validar si hay alarmas abiertas de otros
								// niveles
								// de línea
								if (loTypeLine == 0 && !isAllAlarmClosed("-1", loIdNode,
										pAlarm.getFecHorAlarmaTs(), pAlarm.getFecHorFinAlarTs(), pAlarm.getIdAlarma(),
										header) && objAlarmIndisp.getGeneraIndisp()) {
									Log.getInstance()
											.trace("Se comprueba si hay que generar indisp para asociar a alarma "
													+ pAlarm.getIdAlarma());
									objAlarmIndisp.setIdNodo(pAlarm.getIdNodoGrupo());
									objAlarmIndisp.setIdInstalacion(pAlarm.getIdNodoInstal());
									loIndispEnd = validateIndispLastPeriod(objAlarmIndisp, pAlarm.getFecHorAlarmaTs(),
											tsDate, false, header);

								}
							}
						} else if (objAlarmIndisp.getGeneraIndisp()) {
							// Se valida si hubo un periodo anterior sin alarma
							// para
							// indisp
							Log.getInstance().trace("Se comprueba si hay que generar indisp para asociar a alarma "
									+ pAlarm.getIdAlarma());

							objAlarmIndisp.setIdNodo(pAlarm.getIdNodoGrupo());
							objAlarmIndisp.setIdInstalacion(pAlarm.getIdNodoInstal());
							loIndispEnd = validateIndispLastPeriod(objAlarmIndisp, pAlarm.getFecHorAlarmaTs(),
									tsDate, true, header);
						}
					} else if (objAlarmIndisp.getGeneraIndisp()) {

						// Se valida si hubo un periodo anterior sin alarma para
						// indisp
						Log.getInstance().trace("Se comprueba si hay que generar indisp para asociar a alarma "
								+ pAlarm.getIdAlarma());

						objAlarmIndisp.setIdNodo(pAlarm.getIdNodoGrupo());
						objAlarmIndisp.setIdInstalacion(pAlarm.getIdNodoInstal());

						objAlarmIndisp.setTipoInstalacion(pAlarm.getTipoInstalacion());
						loIndispEnd = validateIndispLastPeriod(objAlarmIndisp, pAlarm.getFecHorAlarmaTs(),
								tsDate, true, header);
						if (loIndispEnd > 0) {
							pAlarm.setIdIndisp(loIndispEnd);
							pAlarIndisp = new CenopeAlarIndispAsoc();
							pAlarIndisp.setIdAlarma(pAlarm.getIdAlarma());
							pAlarIndisp.setIdIndisp(loIndispEnd);
							pAlarIndisp.setCreateUser(String.valueOf(header.getUser().getId()));
							pAlarIndisp.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
							pAlarIndisp.setUpdateProgram(new CenOpeInterfWebservicePIMedidasHelper().getClass()
									.getName());
							pAlarIndisp.newId(header.getConn());
							pAlarIndisp.insert(header.getConn());
						}
					}

					// The alarm is updated last, so its end date, end value and any id_indisp
					// change or clearing are saved together.
					pAlarm.update(header.getConn());
					Log.getInstance().trace(
							"Se cierra la alarma " + objAlarmIndisp.getAlarmDescription() + " con fecha_inicio: "
									+ pAlarm.getFecHorAlarmaTs() + " y fecha fin: " + tsDate.toString());
				}
			}
			if (!booClose) {
				Log.getInstance().trace("No se cierra alarma para " + objAlarmIndisp.getAlarmDescription()
						+ " con fecha valor: " + tsDate.toString());
			}

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}

	/**
	 * 
	 * @param strTypeIns
	 * @param lIdNodo
	 * @param tsIniAlarm
	 * @param tsEndAlarm
	 * @param lIdAlarm
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static boolean isAllAlarmClosed(String strTypeIns, long lIdNodo, Timestamp tsIniAlarm, Timestamp tsEndAlarm,
			long lIdAlarm, CenOpeRqHeaderData header) throws SQLException, CenBusinessRuleException {

		// Result: true only when the named query returns rows and the last row's count is 0. No
		// rows gives false.
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_ALAR_GET_ALARM_BY_FEC_NODE_ASC";
		Object[][] obQueryValue = new Object[1][5];

		Integer intAlarm = null;
		boolean booReturn = false;
		int intMonths = 1;
		// Parameters in query order: the alarm end, the alarm start moved back by the configured
		// number of months, the type as a number, the node and the alarm id to leave out. For
		// example, with 1 month the window starts one calendar month before the alarm start.
		obQueryValue[0][0] = tsEndAlarm;

		intMonths = CenOpeShared.getMonthsAlarmOpenRnvProcess();
		obQueryValue[0][1] = CenBdiDateFunctionsHelper.moveDate(tsIniAlarm, 0, -intMonths, 0, 0, 0, 0);

		// The type text must be numeric; the "-1" passed by closeAlarm becomes -1. A non-numeric
		// type throws NumberFormatException from the Long constructor.
		obQueryValue[0][2] = new Long(strTypeIns).longValue();
		obQueryValue[0][3] = lIdNodo;
		obQueryValue[0][4] = lIdAlarm;
		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
		if (vecQS != null) {
			List query = (List) vecQS.get(0);
			for (iterator = query.iterator(); iterator.hasNext();) {
				record = (Object[]) iterator.next();
				intAlarm = (new Integer(String.valueOf(record[0])));
				booReturn = (intAlarm.doubleValue() == 0) ? true : false;
			}
		}
		return booReturn;
	}

	/**
	 * 
	 * @param pIndisp
	 * @param ltsDate
	 * @param header
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static void closeUnavailability(CenopeIndispIndisp pIndisp, Timestamp ltsDate, CenOpeRqHeaderData header)
			throws SQLException, CenBusinessRuleException {

		// The end date is set on the object only; callers must call update themselves. A null
		// record is ignored.
		int loSecsOffset = 0;
		String strSecsOffset = null;
		Calendar cal = Calendar.getInstance();

		if (pIndisp != null) {

			// The offset applies only to records with the SET-alarm flag. It is read from the
			// grupo node's offset characteristic, or from the installation's when there is no
			// grupo node or no value.
			if (pIndisp.getAlarmaSet()) {

				if (!pIndisp.isNullIdNodoGrupo())
					strSecsOffset = CenOpeComunHelper.getCharacValueByIdElem(pIndisp.getIdNodoGrupo(),
							CenOpeShared.getCaractOffsetTimeAero(), header.getConn());
				if (strSecsOffset == null)
					strSecsOffset = CenOpeComunHelper.getCharacValueByIdElem(pIndisp.getIdNodoInstal(),
							CenOpeShared.getCaractOffsetTimeAero(), header.getConn());

				// The characteristic must be an integer string; non-numeric text throws
				// NumberFormatException. The value is a count of seconds.
				if (strSecsOffset != null)
					loSecsOffset = new Long(strSecsOffset).intValue();
			}

			// Example: an offset of "120" with a close at 10:00:00 gives an end of 10:02:00. With
			// no offset the end is exactly ltsDate.
			cal.setTimeInMillis(ltsDate.getTime());
			cal.add(Calendar.SECOND, loSecsOffset);
			pIndisp.setFecHorFinRealTs(new Timestamp(cal.getTimeInMillis()));

			Log.getInstance().trace("Se cierra la indisponibilidad " + pIndisp.getCodIndisp() + "en la fecha "
					+ pIndisp.getFecHorFinRealTs());

		}

	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param ltsEndDate
	 * @param booCloseIndisp
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static long validateIndispLastPeriod(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			Timestamp ltsEndDate, boolean booCloseIndisp, CenOpeRqHeaderData header) throws CenBusinessRuleException,
			SQLException, GcgcCorruptedRegisterException {

		// Result: the id of the unavailability created or closed here, or 0 when nothing was
		// touched.
		List lAlarmIndisp = null;
		Timestamp ltsMaxDate = null;
		CenopeIndispIndisp pIndisp = null;
		long loReturn = 0;

		// The search uses the period end and only looks at records from this process. Any such
		// record open at the end date takes the else branch.
		lAlarmIndisp = searchOpenUnavailabities(objAlarmIndisp, ltsEndDate, true, header);
		if (lAlarmIndisp.isEmpty()) {
			Log.getInstance().trace(
					"Se buscan max fecha para " + objAlarmIndisp.getIdInstalacion() + " nodo = "
							+ objAlarmIndisp.getIdNodo() + " entre " + ltsDate + " y " + ltsEndDate);

			// When none is open, the named query gives the latest relevant date between the alarm
			// start and the end. A new record starts at that date; if there is none, nothing is
			// created.
			ltsMaxDate = searchMaxDateIndisp(objAlarmIndisp, ltsDate, ltsEndDate, header);
			if (ltsMaxDate != null) {
				// A subestacion, or an instalacion with no node characteristic, gets a SET-level
				// record with no alarm (-2), closed at the end date.
				if (objAlarmIndisp.getCaracInstal().equals(CenOpeShared.getValorCaractTipoElemSubestacion())
						|| (objAlarmIndisp.getCaracInstal().equals(CenOpeShared.getValorCaractTipoElemInstalacion())
								&& objAlarmIndisp.getCaracNodo() == null)) {
					Log.getInstance().trace("WebservicePIMedidas: Set/Zona: Id_Instalacion: "
							+ objAlarmIndisp.getIdInstalacion() + " === Id_nodo: nulo ");

					pIndisp = generateUnavailability(objAlarmIndisp, ltsMaxDate, -2, false, false, header);
					closeUnavailability(pIndisp, ltsEndDate, header);
					if (pIndisp != null) {
						pIndisp.setFecFinRealNula(pIndisp.isNullFecHorFinRealTs());
						pIndisp.update(header.getConn());
					}
					// After the SET record, the type on the shared data is switched to Aero and is
					// not restored. Each grupo element of the installation then gets its own
					// record, from the max date to the end date, through generateUnavByLine
					// without alarms.
					objAlarmIndisp.setTipoInstalacion(CenOpeShared.getProcessAlaIndispAeroType());
					generateUnavByLine(objAlarmIndisp.getIdInstalacion().longValue(), objAlarmIndisp, ltsMaxDate,
							ltsEndDate, false, null, header);
				} else if (objAlarmIndisp.getCaracNodo() != null
						&& objAlarmIndisp.getCaracNodo().equals(CenOpeShared.getValorCaractTipoElemLinea())) {

					Log.getInstance().trace("WebservicePIMedidas: Linea : Id_Instalacion: "
							+ objAlarmIndisp.getIdInstalacion() + " === Id_nodo: " + objAlarmIndisp.getIdNodo());

					// A line node gets a record with the SET-alarm flag, so the offset
					// characteristic shifts its close time.
					pIndisp = generateUnavailability(objAlarmIndisp, ltsMaxDate, -1, false, true, header);
					closeUnavailability(pIndisp, ltsEndDate, header);
					if (pIndisp != null)
						pIndisp.update(header.getConn());

				} else {
					Log.getInstance().trace("WebservicePIMedidas: Aero : Id_Instalacion: "
							+ objAlarmIndisp.getIdInstalacion() + " === Id_nodo: " + objAlarmIndisp.getIdNodo());

					// Any other node gets an Aero record with the SET-alarm flag. It is closed
					// only when booCloseIndisp is set; otherwise it stays open.
					pIndisp = generateUnavailability(objAlarmIndisp, ltsMaxDate, -2, false, true, header);
					if (booCloseIndisp && pIndisp != null) {
						closeUnavailability(pIndisp, ltsEndDate, header);
						pIndisp.update(header.getConn());
					}
				}
			}
		} else {
			// Cerramos
			if (!objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())
					&& booCloseIndisp) {
				pIndisp = (CenopeIndispIndisp) lAlarmIndisp.get(0);
				closeUnavailability(pIndisp, ltsEndDate, header);
				pIndisp.update(header.getConn());
			}
		}
		if (pIndisp != null) {
			loReturn = pIndisp.getIdIndisp();
		}
		return loReturn;
	}

	/**
	 * 
	 * @param objAlarmIndisp
	 * @param tsFec
	 * @param loTypeLine
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	private static List getExistingAlarms(CenOpeAlarmIndispData objAlarmIndisp, Timestamp tsFec, long loTypeLine,
			CenOpeRqHeaderData header) throws CenBusinessRuleException {

		// Result: the list from CenopeAlarAlarmas.search as returned, without a null check.
		String strSearchNode = "";
		List lAlarm = null;
		String strDesAlarma = "";

		// buscar linea desde un SET
		if (loTypeLine == 1) {
			strSearchNode = buildInDependantExpression(objAlarmIndisp.getIdInstalacion(), header);

			if (CenOpeShared.getActivateIndispLinea()) {
				strSearchNode = strSearchNode.concat(" or id_nodo_grupo = " + objAlarmIndisp.getIdNodo() + ")");
				strSearchNode = "(" + strSearchNode;
			}
			strSearchNode += " and ";
		} else {
			// For other line types with line unavailabilities on, a null node adds no grupo
			// filter. With them off, a null node requires "id_nodo_grupo is null".
			if (CenOpeShared.getActivateIndispLinea()) {
				if (objAlarmIndisp.getIdNodo() != null)
					strSearchNode = " id_nodo_grupo = " + objAlarmIndisp.getIdNodo() + " and ";
			} else {
				if (objAlarmIndisp.getIdNodo() == null)
					strSearchNode = " id_nodo_grupo is null and ";
				else
					strSearchNode = " id_nodo_grupo = " + objAlarmIndisp.getIdNodo() + " and ";
			}
		}

		// Single quotes in the description are doubled so it can sit inside the SQL string
		// literal.
		strDesAlarma = objAlarmIndisp.getAlarmDescription().replaceAll("'", "''");

		String strSearch = strSearchNode + " id_nodo_instal = " + objAlarmIndisp.getIdInstalacion();

		// The installation type is matched only when line unavailabilities are off. With them on,
		// alarms of every type for the node are candidates.
		if (!CenOpeShared.getActivateIndispLinea()) {
			strSearch = strSearch
					.concat(" and tipo_instalacion = " + toSqlLiteral(objAlarmIndisp.getTipoInstalacion()));
		}

		strSearch = strSearch.concat(" and fec_hor_alarma_ts <= to_date('"
				+ SQLLanguageHelper.simpleDateToFullString(tsFec) + "', 'yyyy-mm-dd hh24:mi:ss')"
				+ " and fec_hor_fin_alar_ts is null and des_alarma = '" + strDesAlarma + "'");
		try {
			lAlarm = CenopeAlarAlarmas.search(header.getConn(), strSearch, null);
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
		return lAlarm;
	}

	/**
	 * @param objAlarmIndisp
	 * @param ltsDate
	 * @param ltsDateIni
	 * @param booOpen
	 * @param header
	 * @throws CenBusinessRuleException
	 */
	public static void closeOpenLimitations(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate,
			Timestamp ltsDateIni, boolean booOpen, CenOpeRqHeaderData header) throws CenBusinessRuleException {
		// Only records whose source is the limitation type and that belong to the data's
		// installation are touched.
		Vector vListIndisp = null;
		String strCondition = null;
		CenopeIndispIndisp cenopeIndisp = null;

		try {
			// With booOpen, limitations running across the date (start at or before it, end after
			// it) are given an end at the date. Example: a limitation from 09:00 to 12:00 with a
			// date of 10:00 now ends at 10:00.
			if (booOpen) {
				strCondition = "id_nodo_instal = " + objAlarmIndisp.getIdInstalacion() + " and origen  = '"
						+ CenOpeShared.getProcessAlaIndispLimitationType() + "' and fec_hor_ini_real_ts <=  to_date("
						+ "'" + SQLLanguageHelper.simpleDateToFullString(ltsDate)
						+ "', 'yyyy-mm-dd hh24:mi:ss')  and " + "fec_hor_fin_real_ts >  to_date('"
						+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') ";
			} else {
				// Without booOpen, limitations that start between ltsDateIni and ltsDate have
				// their start moved forward to ltsDate.
				strCondition = "id_nodo_instal = " + objAlarmIndisp.getIdInstalacion() + " and origen = '"
						+ CenOpeShared.getProcessAlaIndispLimitationType() + "' and fec_hor_ini_real_ts >=  to_date("
						+ "'" + SQLLanguageHelper.simpleDateToFullString(ltsDateIni)
						+ "', 'yyyy-mm-dd hh24:mi:ss') and " + "fec_hor_ini_real_ts <= to_date('"
						+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') ";
			}

			vListIndisp = CenopeIndispIndisp.search(header.getConn(), strCondition, null);

			for (int i = 0; i < vListIndisp.size(); i++) {
				cenopeIndisp = (CenopeIndispIndisp) vListIndisp.get(i);
				if (booOpen) {
					cenopeIndisp.setFecHorFinRealTs(ltsDate);
					Log.getInstance().trace("Se actualiza indisp por limitaciones con fecha de fin: " + ltsDate);
				} else {
					cenopeIndisp.setFecHorIniRealTs(ltsDate);
					Log.getInstance().trace("Se actualiza indisp por limitaciones con fecha de inicio: " + ltsDate);
				}

				// A limitation whose start is now after its end is deleted together with its
				// descargo links. Example: one from 10:00 to 10:30, moved to start at 11:00 when
				// an unavailability closes at 11:00, is removed instead of being saved.
				if (cenopeIndisp.getFecHorIniRealTs().after(cenopeIndisp.getFecHorFinRealTs())) {
					updateLimitationAssociated(cenopeIndisp, header);
				} else {
					cenopeIndisp.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					cenopeIndisp.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
					cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
					cenopeIndisp.update(header.getConn());
				}
			}
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}

	/**
	 * @param cenopeIndisp
	 * @param header
	 * @throws CenBusinessRuleException
	 */
	private static void updateLimitationAssociated(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData header)
			throws CenBusinessRuleException {
		List vIndispDeli = null;
		CenopeIndispDeli cenopeIndDeli = null;
		CenopeDeliDescargos cenopeDeli = null;

		try {
			// For every link, the descargo is marked as having no indisp and the link is deleted;
			// then the limitation indisp itself is deleted, also when it has no link.
			vIndispDeli = CenopeIndispDeli.search(header.getConn(), "id_indisp = " + cenopeIndisp.getIdIndisp(), null);
			for (int i = 0; i < vIndispDeli.size(); i++) {
				cenopeIndDeli = (CenopeIndispDeli) vIndispDeli.get(i);
				cenopeDeli = CenopeDeliDescargos.read(header.getConn(), cenopeIndDeli.getIdDeliDescargos());
				// When the descargo cannot be read, only its flag update is skipped, and the link
				// row is still deleted.
				if (cenopeDeli != null) {
					cenopeDeli.setTieneIndisp(false);
					cenopeDeli.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					cenopeDeli.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
					cenopeDeli.update(header.getConn());
				}

				cenopeIndDeli.delete(header.getConn());
			}
			// The limitation is deleted after its link rows, so by then no link in this search
			// still points at it.
			cenopeIndisp.delete(header.getConn());

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}

	/**
	 * 
	 * @param cenopeAlarm
	 * @param booValidateEndDate
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static boolean validateExistingAlarm(CenopeAlarAlarmas cenopeAlarm, boolean booValidateEndDate,
			CenOpeRqHeaderData header) throws CenBusinessRuleException {

		// Result: true when at least one stored alarm matches, which means generateAlarm does not
		// insert.
		boolean booReturn = false;
		String strSearchNode = "", strDesAlarma = "";
		List lAlarm = null;

		// The grupo node must match exactly, and a null grupo node matches only alarms with no
		// grupo node.
		if (cenopeAlarm.isNullIdNodoGrupo())
			strSearchNode = " id_nodo_grupo is null and ";
		else
			strSearchNode = " id_nodo_grupo = " + cenopeAlarm.getIdNodoGrupo() + " and ";

		String strSearch = strSearchNode + " id_nodo_instal = " + cenopeAlarm.getIdNodoInstal();

		// The type is matched only when it is set and non-empty.
		if (!cenopeAlarm.isNullTipoInstalacion() && !cenopeAlarm.getTipoInstalacion().equals(""))
			strSearch = strSearch.concat(" and tipo_instalacion = " + toSqlLiteral(cenopeAlarm.getTipoInstalacion()));

		strDesAlarma = cenopeAlarm.getDesAlarma().replaceAll("'", "''");

		// Exact mode matches only the same start date. Overlap mode matches any alarm open at that
		// moment. Example: an existing alarm from 09:00 to 10:00 and a new one at 09:30 count as a
		// duplicate only in overlap mode.
		if (!booValidateEndDate)
			strSearch = strSearch.concat(
					" and fec_hor_alarma_ts = to_date('"
							+ SQLLanguageHelper.simpleDateToFullString(cenopeAlarm.getFecHorAlarmaTs())
							+ "', 'yyyy-mm-dd hh24:mi:ss') and des_alarma = '" + strDesAlarma + "'");
		else
			strSearch = strSearch
					.concat(" and fec_hor_alarma_ts <= to_date('"
							+ SQLLanguageHelper.simpleDateToFullString(cenopeAlarm.getFecHorAlarmaTs())
							+ "', 'yyyy-mm-dd hh24:mi:ss') and (fec_hor_fin_alar_ts is null OR " + " fec_hor_fin_alar_ts >= to_date('"
							+ SQLLanguageHelper.simpleDateToFullString(cenopeAlarm.getFecHorAlarmaTs())
							+ "', 'yyyy-mm-dd hh24:mi:ss'))" +

							" AND des_alarma = '" + strDesAlarma + "'");

		Log.getInstance().trace("Consulta duplicidad alarma = " + strSearch);

		try {
			lAlarm = CenopeAlarAlarmas.search(header.getConn(), strSearch, null);
			if (!lAlarm.isEmpty())
				booReturn = true;
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
		return booReturn;
	}

	/**
	 * 
	 * @param strDate
	 * @param header
	 * @return
	 */
	public static java.util.Date obtainDateString(String strDate, CenOpeRqHeaderData header)
			throws CenBusinessRuleException {
		// Result: null for a null, empty or unparseable string, so callers test the result for
		// null rather than catching an exception.
		java.util.Date ldtDateReturn = null;
		Locale locale = null;
		SimpleDateFormat df = null;

		try {
			if (strDate != null && !strDate.equals("")) {
				// The locale is built from the header's language and country codes.
				// SimpleDateFormat parses leniently by default, so out-of-range fields roll over
				// instead of failing, and text after a full match is ignored.
				locale = new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				df = new SimpleDateFormat(_DATE_INPUT_FORMAT, locale);
				ldtDateReturn = df.parse(strDate);
			}
		} catch (ParseException e) {
			ldtDateReturn = null;
		}
		return ldtDateReturn;
	}

	/**
	 * 
	 * @param strValue
	 * @param lCodTipoValor
	 * @param lCodMedida
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static String getValueToStringFormat(String strValue, long lCodTipoValor, long lCodMedida,
			CenOpeRqHeaderData header)
			throws CenBusinessRuleException {

		// Result by value type: null for an empty value. A string type and unknown types return
		// the value unchanged. An enumerated type returns the enum id as text. A numeric type
		// returns the value in the database's decimal form, or null if it is not a number.
		String sResul = null;
		List vList = null;
		CenbdmMedEnum pMedEnum = null;
		CenbdmMedidas pMed = null;

		if (strValue == null || strValue.equals("")) {
			sResul = null;
		} else if (lCodTipoValor == CenBdiShared.getCodTipoValorCadena()) {
			sResul = strValue;
		} else if (lCodTipoValor == CenBdiShared.getCodTipoValorEnumerado()) {
			// Enumerated values are looked up first by code, then by description, within the enum
			// type of the measure. The result stays "" when the measure or the enum entry is
			// missing, so callers can tell "not found" ("") from "no value" (null).
			sResul = "";
			try {
				pMed = CenbdmMedidas.read(header.getConn(), lCodMedida);
				if (pMed != null) {
					vList = CenbdmMedEnum.search(header.getConn(), "COD_ENUM = '" + strValue.replaceAll("'", "''") + "'"
							+ " AND COD_TIPO_ENUM = " + pMed.getCodTipoEnum(), "");
					if (vList.isEmpty()) {
						vList = CenbdmMedEnum.search(header.getConn(), "DES_ENUM = '" + strValue.replaceAll("'", "''") + "'"
								+ " AND COD_TIPO_ENUM = " + pMed.getCodTipoEnum(), "");
					}
					if (!vList.isEmpty()) {
						pMedEnum = (CenbdmMedEnum) vList.get(0);
						sResul = String.valueOf(pMedEnum.getIdEnum());
					}
				}
			} catch (SQLException e) {
				throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
			}

		} else if (lCodTipoValor == CenBdiShared.getCodTipoValorNumerico()) {
			// The database decimal separator is read once and cached for later calls, so numeric
			// conversion depends on what that first read returned.
			if (strDBFormat == null)
				strDBFormat = CenOpeCharactsDb.getLanguageDb(header.getConn());

			// The value must parse as a Java double, which uses a dot. With a comma database,
			// "3.5" becomes "3,5". Text such as "3,5" fails Double.parseDouble and gives null.
			if (strDBFormat.equals(",")) {
				try {
					Double.parseDouble(strValue);
					sResul = StringHelper.replaceString(strValue, ".", ",");
				} catch (NumberFormatException e) {
					sResul = null;
				}
			} else {
				try {
					Double.parseDouble(strValue);
					sResul = strValue;
				} catch (NumberFormatException e) {
					sResul = null;
				}
			}
		} else
			sResul = strValue;

		return sResul;
	}

	/**
	 * 
	 * @param strTag
	 * @param strFecHora
	 * @param strValue
	 * @param lCodTipoValor
	 * @param lCodMedida
	 * @param errores
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static String checkError(String strTag, String strFecHora, String strValue, long lCodTipoValor,
			long lCodMedida,
			ICenOpeIntWsPiOpeMedidasResult.Errores errores, CenOpeRqHeaderData header)
					throws CenBusinessRuleException {
		// All three checks always run, and each failure adds its own entry to errores. The
		// returned code is the last one that failed: value beats date beats tag. Example: an empty
		// tag with a bad date adds two entries and returns the date code. Null means everything
		// passed.
		String strCodError = null;

		if (strTag == null || strTag.equals("")) {
			addError(null, strFecHora, null, errores, _INVALID_TAG, header);
			strCodError = _INVALID_TAG;
		}

		if (obtainDateString(strFecHora, header) == null) {
			addError(strTag, strFecHora, null, errores, _INVALID_DATE, header);
			strCodError = _INVALID_DATE;
		}

		if (strValue == null || strValue.equals("")) {
			addError(strTag, strFecHora, strValue, errores, _INVALID_VALUE, header);
			strCodError = _INVALID_VALUE;
		} else if (lCodTipoValor == CenBdiShared.getCodTipoValorNumerico()
				&& getValueToStringFormat(strValue, lCodTipoValor, lCodMedida, header) == null) {
			addError(strTag, strFecHora, strValue, errores, _INVALID_VALUE, header);
			strCodError = _INVALID_VALUE;
		}

		return strCodError;
	}

	private static void addError(String strTag, String strFecHora, String strValue,
			ICenOpeIntWsPiOpeMedidasResult.Errores errores, String strCodError, CenOpeRqHeaderData header)
					throws CenBusinessRuleException {
		// Only value errors append ":" plus the value to both descriptions, and a null value shows
		// as "null". Other codes use just the bundle text.
		ICenOpeIntWsPiOpeMedidasResult.Errores.Error error = new ICenOpeIntWsPiOpeMedidasResult.Errores.Error();

		try {
			error.setTag(strTag);
			error.setFechahora(strFecHora);
			error.setCodError(strCodError);
			if (strCodError.equals(_INVALID_VALUE)) {
				error.setDesError(header.getErrBundle().getString(strCodError) + ":" + strValue);
				error.setDesErrorExtendido(header.getErrBundle().getString(strCodError) + ":" + strValue);
			} else {
				error.setDesError(header.getErrBundle().getString(strCodError));
				error.setDesErrorExtendido(header.getErrBundle().getString(strCodError));
			}
			errores.addError(error);
		} catch (InvalidResult e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
	}

	/**
	 * 
	 * @param lIdSecElem
	 * @param strCodCarac
	 * @param header
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static String getValueCT(long lIdSecElem, String strCodCarac, CenOpeRqHeaderData header)
			throws CenBusinessRuleException {
		// Result: the characteristic value, or null when the element, its type-resto row or the
		// value row is missing. At each step the first row found is used.
		CenbdeElementos pElem = null;
		CenbdeTipoResto pResto = null;
		CenbdeValorCaracTipo pValor = null;

		String strWhere = null;
		String strValue =null;
		List vList = null;

		try {

			pElem = CenbdeElementos.read(header.getConn(), lIdSecElem);
			if (pElem != null) {
				// The element type is quoted through toSqlLiteral. strCodCarac is placed into the
				// clause as given, without quotes.
				strWhere = "COD_TIPO_ELEMENTO = " + toSqlLiteral(pElem.getCodTipoElemento()) + " AND " + "COD_CARACTERISTICA = "
						+ strCodCarac;
				vList = CenbdeTipoResto.search(header.getConn(), strWhere, "");
				if (!vList.isEmpty()) {
					pResto = (CenbdeTipoResto) vList.get(0);
					strWhere = "ID_TIPO_RESTO = " + pResto.getIdTipoResto() + " AND "
							+ "ID_SECUENCIAL_INVENTARIO = " + pElem.getIdSecuencialInventario();

					vList = CenbdeValorCaracTipo.search(header.getConn(), strWhere, "");
					if (!vList.isEmpty()) {
						pValor = (CenbdeValorCaracTipo) vList.get(0);
						strValue = pValor.getValorCaracteristica();
					}

				}
			}

		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}
		return strValue;
	}

	/**
	 * 
	 * @param header
	 * @param lIdSecElem
	 * @param strTypeElem
	 * @return
	 * @throws CenBusinessRuleException
	 */
	public static List getElement(CenOpeRqHeaderData header, long lIdSecElem, String strTypeElem)
			throws CenBusinessRuleException {

		// Result: the element ids taken from the second column of each row the named query
		// returns. The list is empty, never null, when nothing comes back.
		List lElementos = new ArrayList();

		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM";

		Object[][] obQueryValue = new Object[1][2];

		obQueryValue[0][0] = new Long(lIdSecElem);
		obQueryValue[0][1] = strTypeElem;

		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
		if (vecQS != null) {
			List query = (List) vecQS.get(0);
			for (iterator = query.iterator(); iterator.hasNext();) {
				record = (Object[]) iterator.next();
				// The second column is read as text and parsed as a long, so it must hold a
				// numeric id.
				lElementos.add(new Long(record[1].toString())); // id
			}
		}
		return lElementos;
	}

	/**
	 * Se obtienen las formulas a evaluar
	 * 
	 * @param header
	 * @param lIdParametro
	 * @param strDesOperando
	 * @param tsFec
	 * @return lFormulas
	 * @throws CenBusinessRuleException
	 */
	public static List getFormulas(CenOpeRqHeaderData header, long lIdParametro, String strDesOperando, Timestamp tsFec)
			throws CenBusinessRuleException {

		// Result: the formula ids from the first column of each row, in query order. The list is
		// empty when the named query gives nothing.
		List lFormulas = new Vector();

		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_ALAR_GET_FORMULAS_EVALUAR";

		Object[][] obQueryValue = new Object[1][3];

		obQueryValue[0][0] = new Long(lIdParametro);
		obQueryValue[0][1] = strDesOperando;
		obQueryValue[0][2] = tsFec;

		List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, header);
		if (vecQS != null) {
			List query = (List) vecQS.get(0);
			for (iterator = query.iterator(); iterator.hasNext();) {
				record = (Object[]) iterator.next();
				lFormulas.add(new Long(record[0].toString()));
			}
		}
		return lFormulas;
	}

	/**
	 * 
	 * 
	 * @param lInstal
	 * @param header
	 * @return
	 */
	private static String buildInDependantExpression(long lInstal, CenOpeRqHeaderData header)
			throws CenBusinessRuleException {
		// Builds an IN list of the installation's grupo element ids. Example: ids 5 and 6 give
		// "id_nodo_grupo in (5, 6 ) ". With no elements it gives "id_nodo_grupo in (null ) ",
		// which in SQL matches no row.
		String strReturn = "id_nodo_grupo in (";
		List lElem = null;
		lElem = getElement(header, lInstal, CenOpeShared.getValorCaractTipoElemGrupo());
		if (lElem != null) {
			for (int i = 0; i < lElem.size(); i++) {
				if (i == lElem.size() - 1)
					strReturn += ((Long) lElem.get(i)).longValue() + " ) ";
				else
					strReturn += ((Long) lElem.get(i)).longValue() + ", ";
			}
		}
		if (lElem == null || lElem.isEmpty())
			strReturn += "null ) ";
		return strReturn;
	}

	/**
	 * @param pIndisp
	 * @param ltsDate
	 * @param header
	 * @param pAlarm
	 * @throws CenBusinessRuleException
	 */
	private static void closeDependantUnav(CenopeIndispIndisp pIndisp, Timestamp ltsDate, CenOpeRqHeaderData header,
			CenopeAlarAlarmas pAlarm)
					throws CenBusinessRuleException {

		// Only open Aero records with the SET-alarm flag from this process, started before the
		// close date, are closed here. Each gets the seconds offset from its own grupo node.
		CenopeIndispIndisp pIndispRel = null;
		List lIndisp = null;
		String strWhere = null;
		String strMinsOffset = null;
		int nMinsOffset = 0;
		Calendar cal = Calendar.getInstance();

		try {
			// si la indisp abierta es de SET, cerramos tb las indisps de Aero
			// dependientes
			if (pIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
				strWhere = "tipo_instalacion = " + CenOpeShared.getProcessAlaIndispAeroType() + " and "
						+ "alarma_set = 1 and id_nodo_grupo is not null " + " and id_nodo_instal = "
						+ pIndisp.getIdNodoInstal()

						+ " and origen = '" + CenOpeShared.getProcessAlaIndispSource() + "' "
						+ " and fec_hor_ini_real_ts <   to_date(" + "'"
						+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') and "
						+ " fec_hor_fin_real_ts is null";
				lIndisp = CenopeIndispIndisp.search(header.getConn(), strWhere, null);
				for (int i = 0; i < lIndisp.size(); i++) {
					pIndispRel = (CenopeIndispIndisp) lIndisp.get(i);

					if (isAllAlarmClosed(pIndispRel.getTipoInstalacion(), pIndispRel.getIdNodoGrupo(),
							pAlarm.getFecHorAlarmaTs(), pAlarm.getFecHorFinAlarTs(), pAlarm.getIdAlarma(), header)) {

						strMinsOffset = CenOpeComunHelper.getCharacValueByIdElem(pIndispRel.getIdNodoGrupo(),
								CenOpeShared.getCaractOffsetTimeAero(), header.getConn());
						// The offset characteristic is added as seconds and is reset to 0 for each
						// record that has none. Non-numeric text throws NumberFormatException.
						if (strMinsOffset != null)
							nMinsOffset = new Long(strMinsOffset).intValue();
						else
							nMinsOffset = 0;
						cal.setTimeInMillis(ltsDate.getTime());
						cal.add(Calendar.SECOND, nMinsOffset);
						pIndispRel.setFecHorFinRealTs(new Timestamp(cal.getTimeInMillis()));
						pIndispRel.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						pIndispRel.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
						pIndispRel.setFecFinRealNula(pIndispRel.isNullFecHorFinRealTs());
						pIndispRel.update(header.getConn());

					}
				}
			}

			// indisp de Aero abierta, cerramos tambien la indisp de Aero
			// abierta por SET del mismo nodo
			else

			{
				// Closing a non-SET record closes only the first matching Aero record for the same
				// grupo node and installation, without checking other alarms.
				strWhere = "tipo_instalacion = " + CenOpeShared.getProcessAlaIndispAeroType() + " and "
						+ "alarma_set = 1 and id_nodo_grupo = " + pIndisp.getIdNodoGrupo() + " and id_nodo_instal = "
						+ pIndisp.getIdNodoInstal()
						+ " and origen = '" + CenOpeShared.getProcessAlaIndispSource() + "' "
						+ " and fec_hor_ini_real_ts <   to_date(" + "'"
						+ SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') and "
						+ " fec_hor_fin_real_ts is null";

				lIndisp = CenopeIndispIndisp.search(header.getConn(), strWhere, null);
				if (!lIndisp.isEmpty()) {
					pIndispRel = (CenopeIndispIndisp) lIndisp.get(0);

					strMinsOffset = CenOpeComunHelper.getCharacValueByIdElem(pIndispRel.getIdNodoGrupo(),
							CenOpeShared.getCaractOffsetTimeAero(), header.getConn());
					if (strMinsOffset != null)
						nMinsOffset = new Long(strMinsOffset).intValue();
					else
						nMinsOffset = 0;
					cal.setTimeInMillis(ltsDate.getTime());
					cal.add(Calendar.SECOND, nMinsOffset);
					pIndispRel.setFecHorFinRealTs(new Timestamp(cal.getTimeInMillis()));
					pIndispRel.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pIndispRel.setUpdateProgram(new CenOpeInterfWebservicePIMedidas().getClass().getName());
					pIndispRel.setFecFinRealNula(pIndispRel.isNullFecHorFinRealTs());
					pIndispRel.update(header.getConn());

				}
			}
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcgcCorruptedRegisterException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}

	}

	/**
	 * 
	 * @param lIdExecution
	 * @param header
	 * @return
	 * @throws Exception
	 */
	public static String getXmlBd(long lIdExecution, CenOpeRqHeaderData header) throws Exception {
		// The whole binary column for the execution is read into memory.
		// ByteArrayOutputStream.toString decodes it with the platform default charset, so writer
		// and reader must share that charset.
		String strXml = null;
		CampoBinarioOracle pCB = new CampoBinarioOracle();
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		pCB.obtenerCampoBinario(out, header.getConn(), _TABLE_NAME, _FIELD_TABLE, "ID_EXECUTION = " + lIdExecution);
		out.flush();
		out.close();
		strXml = out.toString();
		return strXml;
	}

	/**
	 * 
	 * @param strXml
	 * @param lIdExecution
	 * @param header
	 * @throws Exception
	 */
	public static void insertXmlBd(String strXml, long lIdExecution, CenOpeRqHeaderData header) throws Exception {
		// getBytes uses the platform default charset, which matches how getXmlBd decodes the
		// column.
		ByteArrayOutputStream outXml = new ByteArrayOutputStream();
		CampoBinarioOracle pCB = new CampoBinarioOracle();
		outXml.write(strXml.getBytes());
		pCB.escribirCampoBinario(outXml, header.getConn(), _TABLE_NAME, _FIELD_TABLE,
				"ID_EXECUTION = " + lIdExecution);
	}

	/**
	 * 
	 * @param lCodInstal
	 * @param conn
	 * @return
	 * @throws SQLException
	 */
	public static String getInitialStateIndisp(long lCodInstal, Connection conn) throws SQLException {
		// Result: the first step of the first workflow graph found for the configured module and
		// for the installation or any of its ancestors, or null when there is none.
		List<CenbdtWfStepGraph> vList = null;
		CenbdtWfStepGraph step = null;
		String strState = null;

		// The hierarchical query walks up from the installation: each next row's functional code
		// is the previous row's parent code. No ordering is requested, so the first row returned
		// is the one used.
		vList = CenbdtWfStepGraph
				.search(conn,
						"COD_MODULE = (SELECT ID_MODULE FROM CENBDT_WF_MODULE WHERE COD_DEVELOP = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = "
								+ "'OPE_WF_COD_MODULE_INDISP_RNV')) AND ID_SECUENCIAL_ELEMENTOS IN "
								+ "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = "
								+ lCodInstal + " " + "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)",
						"");
		if (!vList.isEmpty()) {
			step = vList.get(0);
			strState = step.getFirstStep();
		}
		return strState;
	}

	/**
	 * 
	 * @param lCodInstal
	 * @param conn
	 * @return
	 * @throws SQLException
	 */
	public static String getFinalStateIndisp(long lCodInstal, Connection conn) throws SQLException {
		// Result: the step code of the first final-status configuration row for the graph, or
		// null.
		List<CenbdtWfStepGraphConf> vList = null;
		CenbdtWfStepGraphConf step = null;
		String strState = null;

		// The graph is selected with "=", so the subquery must yield at most one graph for the
		// installation and its ancestors.
		vList = CenbdtWfStepGraphConf
				.search(conn,
						"ID_GRAPH = (SELECT ID_GRAPH FROM CENBDT_WF_STEP_GRAPH WHERE COD_MODULE = (SELECT ID_MODULE FROM CENBDT_WF_MODULE WHERE COD_DEVELOP = "
								+ "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = "
								+ "'OPE_WF_COD_MODULE_INDISP_RNV')) AND ID_SECUENCIAL_ELEMENTOS IN "
								+ "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = "
								+ lCodInstal + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) "
								+ "AND FLG_FINAL_STATUS = 1)",
						"");
		if (!vList.isEmpty()) {
			step = vList.get(0);
			strState = step.getCodStep();
		}
		return strState;
	}

	/**
	 * Turns a value into an SQL string literal with single quotes doubled. For example, a'b
	 * becomes 'a''b', and null becomes the bare word null.
	 */
	private static String toSqlLiteral(String strValue) {
		if (strValue == null)
			return "null";
		return "'" + strValue.replaceAll("'", "''") + "'";
	}

	/**
	 * Decimal separator of the database, filled on first use by getValueToStringFormat.
	 */
	private static String strDBFormat = null;
	private static final long _LINE = 1;
	/**
	 * Table and binary column that getXmlBd and insertXmlBd use, with the row chosen by
	 * ID_EXECUTION.
	 */
	private static final String _TABLE_NAME = "CENOPE_ALAR_PI_RESULT";
	private static final String _FIELD_TABLE ="XML";
}

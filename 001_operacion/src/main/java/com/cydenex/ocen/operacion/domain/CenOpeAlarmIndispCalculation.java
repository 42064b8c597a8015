/*
 * Detects alarms from measurement readings and turns them into alarm records and unavailability
 * periods in the database. obtainAlarmsToCalculate loads the alarm configurations for a node into
 * a map. Through splitCallBdmByNode, getMeasureValue and prepareCallBdm, it fetches readings per
 * installation and attaches the usable ones to each configuration. calculateAlarms then evaluates
 * each reading by running the configured formula as a SQL expression, and flags the reading.
 * generateAlarmsAndUnavailabilities reads those flags to insert alarms, open or close
 * unavailabilities and adjust overlapping limitation periods. The map returned by the first call
 * is the state the other two share, so the three calls must run in that order; generateCodes
 * afterwards fills in the blank codes left on new unavailabilities.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAdquisitionExceptionData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementReadingsData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInefficiencyHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenOpeCharactsDb;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Holds no instance state: besides the constants, its only field is the static strDBFormat cache,
 * which every instance and every call shares.
 */
public class CenOpeAlarmIndispCalculation
{
	/**
	 * Initial capacity for the lists and maps built here; only a sizing hint, not a limit.
	 */
	private static final int		_INITIAL_SIZE	= 10;

	/**
	 * Placeholder prefix for the measure in formula SQL: calculateAlarms passes it to
	 * calculateSQL, and evaluateFormula replaces this prefix followed by the parameter id, so both
	 * must use the same value.
	 */
	private static final String		_DEF_MED			= "XMEDX";

	public String toString()
	{
		// Delegates to ObjectAnalyzer for a generated description of the object.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************	OBTENER ALARMAS A CALCULAR **********************************/
	/********************************************************************************************/
	/********************************************************************************************/
	public HashMap obtainAlarmsToCalculate(Date ldtStartDate, Date ldtEndDate, Long loIdNode, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		// Runs the configured query for the node and turns each row into a CenOpeAlarmIndispData.
		// Columns 0 to 11 fill, in order, installation, node, formula, measure, operator, operand,
		// unavailability flag, installation type, description, criterion type, and the
		// installation and node characteristics. Readings for all of them are fetched before the
		// map is returned.
		Log.getInstance().trace("ALARM-INDISP: begin obtainAlarmsToCalculate()");
		String strMethodName = null;
		Object obQueryValue[][] = null;
		Iterator iterator = null;
		List queryNumberOne = null;
		Object record[] = null;
		List vecQS = null;
		HashMap hashParamsMeasures = new HashMap(_INITIAL_SIZE);
		CenOpeAlarmIndispData objDataForm = null;
		// Five bind values in a single row; their order must match the parameters expected by the
		// named query method.
		obQueryValue = new Object[1][5];
		// Map key counter, bumped for every row including rows that are not stored, so keys can
		// have gaps: with three rows where the second has no installation type, the keys are 0 and
		// 2.
		long loIdEntity = 0L;
		strMethodName = "CENOPE_ALARM_INDISP_GET_ALARMS_METHOD";
		obQueryValue[0][0] = CenOpeShared.getProcessAlaIndispRelaEvAct();
		obQueryValue[0][1] = CenOpeShared.getCodTypeGenerationEvAct();
		obQueryValue[0][2] = CenOpeShared.getProcessAlaIndispIdTree();
		obQueryValue[0][3] = loIdNode;
		obQueryValue[0][4] = CenOpeShared.getProcessRelaEvActType();
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, batchObject);
		if (vecQS != null)
		{
			queryNumberOne = (List) vecQS.get(0);
			iterator = queryNumberOne.iterator();
			while (iterator.hasNext())
			{
				record = (Object[]) iterator.next();
				objDataForm = new CenOpeAlarmIndispData();
				// Columns 0, 2, 3, 4, 5, 6, 8 and 9 are read without a null check, so a null in
				// any of them ends the run with a NullPointerException; only columns 1, 7, 10 and
				// 11 may be null.
				objDataForm.setIdInstalacion(new Long(record[0].toString()));
				if (record[1] != null)
					objDataForm.setIdNodo(new Long(record[1].toString()));
				objDataForm.setIdComunFormula(new Long(record[2].toString()));
				objDataForm.setIdMeasure(new Long(record[3].toString()));
				objDataForm.setCodOperador(new String(record[4].toString()));
				objDataForm.setOperando(new String(record[5].toString()));
				// Any non-zero value in column 6 means the alarm also produces unavailabilities;
				// zero means it only raises alarms.
				if (new Long(record[6].toString()).longValue() == 0L)
					objDataForm.setGeneraIndisp(false);
				else
					objDataForm.setGeneraIndisp(true);
				if (record[7] != null)
					objDataForm.setTipoInstalacion(new String(record[7].toString()));
				objDataForm.setAlarmDescription(new String(record[8].toString()));
				// Marks the alarm as enumerated when the criterion type equals the BDI enum
				// criterion, which later makes getValueToString use the reading's enum code
				// instead of its numeric value.
				if (new String(record[9].toString()).equals(CenBdiShared.getBdiTipoCriterioEnum()))
					objDataForm.setEnum(true);
				else
					objDataForm.setEnum(false);
				if (record[10] != null)
					objDataForm.setCaracInstal(new String(record[10].toString()));
				if (record[11] != null)
					objDataForm.setCaracNodo(new String(record[11].toString()));
				// Rows lacking a measure or an installation type are dropped here, so the later
				// steps that call getTipoInstalacion().equals can rely on the type being set.
				if (objDataForm.getIdMeasure() != null && objDataForm.getTipoInstalacion() != null)
					hashParamsMeasures.put(new Long(loIdEntity), objDataForm);
				loIdEntity++;
			}
		}
		// Fills each stored configuration with its readings, so the returned map already carries
		// the validations calculateAlarms needs.
		splitCallBdmByNode(hashParamsMeasures, ldtStartDate, ldtEndDate, batchObject);
		Log.getInstance().trace("ALARM-INDISP: end obtainAlarmsToCalculate()");
		return hashParamsMeasures;
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************		  CALCULAR ALARMAS			********************************/
	/********************************************************************************************/
	/********************************************************************************************/
	public void calculateAlarms(HashMap hashParamsAlarms, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		CenOpeAlarmIndispData objAlarmIndisp = null;
		// Works on the map filled by obtainAlarmsToCalculate; each configuration becomes a
		// one-parameter formula whose only parameter is its own measure.
		Iterator iteratorMea = hashParamsAlarms.values().iterator();
		CenOpeFormula cenFormula = null;
		CenOpeParametro cenParametro = null;
		List lValidations = null;
		CenOpeAlarmIndispMeaValidation objValidation = null;
		boolean booFormula = false;
		Log.getInstance().trace("ALARM-INDISP: begin calculateAlarms()");
		while (iteratorMea.hasNext())
		{
			objAlarmIndisp = (CenOpeAlarmIndispData) iteratorMea.next();
			cenFormula = new CenOpeFormula();
			cenParametro = new CenOpeParametro();
			cenFormula.setCodOperador(objAlarmIndisp.getCodOperador());
			cenFormula.setDesOperando(objAlarmIndisp.getOperando());
			cenFormula.setIdParametro(objAlarmIndisp.getIdMeasure());
			cenFormula.setIdFormula(objAlarmIndisp.getIdComunFormula());
			cenParametro.setId(objAlarmIndisp.getIdMeasure());
			cenFormula.addParam(cenParametro);
			// When calculateSQL returns false, the configuration is skipped and its validations
			// keep whatever alarm flag they already had.
			if (cenFormula.calculateSQL(_DEF_MED))
			{
				lValidations = objAlarmIndisp.getValidations();
				if (lValidations != null)
					for (int i = 0; i < lValidations.size(); i++)
					{
						objValidation = (CenOpeAlarmIndispMeaValidation) lValidations.get(i);
						// Each validation wraps one reading, and the same compiled formula is
						// evaluated once per reading, so one configuration can raise alarms at
						// several timestamps.
						booFormula = evaluateFormula(cenFormula, objAlarmIndisp.isEnum(), objValidation.getBdiMeasurementData(), batchObject);
						objValidation.setGenerateAlarm(booFormula);
						Log.getInstance().trace("ALARM-INDISP: Alarma: " + objAlarmIndisp.getAlarmDescription() + " <== Genera Alarma: " + booFormula);
					}
			}
		}
		Log.getInstance().trace("ALARM-INDISP: end calculateAlarms()");
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************   GENERAR ALARMAS E INDISPONIBILIDADES		********************/
	/********************************************************************************************/
	/********************************************************************************************/
	public void generateAlarmsAndUnavailabilities(HashMap hashParamsAlarms, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		// Walks each validation. A flagged one creates alarms, possibly one per child element, and
		// opens an unavailability; an unflagged one closes the open unavailabilities at its
		// reading time when the configuration produces unavailabilities.
		CenOpeAlarmIndispData objAlarmIndisp = null;
		Iterator iteratorMea = hashParamsAlarms.values().iterator();
		List lValidations = null;
		List lElem = null;
		CenOpeAlarmIndispMeaValidation objValidation = null;
		// -1 marks that no alarm was inserted; generateAlarm also returns it for duplicates, and
		// only a positive id leads to an unavailability.
		long lIdAlarma = -1;
		Log.getInstance().trace("ALARM-INDISP: begin generateAlarmsAndUnavailabilities()");
		while (iteratorMea.hasNext())
		{
			objAlarmIndisp = (CenOpeAlarmIndispData) iteratorMea.next();
			// The original installation and node are saved because the expansion branches below
			// overwrite them on the shared configuration object and must restore them before the
			// next validation.
			long lInstal = objAlarmIndisp.getIdInstalacion();
			Long loNodo = objAlarmIndisp.getIdNodo();
			Log.getInstance().trace("ALARM-INDISP: Se buscan datos para la alarma: " + objAlarmIndisp.getAlarmDescription());
			lValidations = objAlarmIndisp.getValidations();
			if (lValidations != null)
				for (int i = 0; i < lValidations.size(); i++)
				{
					objValidation = (CenOpeAlarmIndispMeaValidation) lValidations.get(i);
					if (objValidation.getGenerateAlarm())
					{
						// Substation characteristics on the installation, or line characteristics
						// on the node, expand the alarm to child elements; anything else is raised
						// once for the configuration's own installation and node.
						if (CenOpeShared.getValorCaractTipoElemSubestacion().equals(objAlarmIndisp.getCaracInstal()) || CenOpeShared.getValorCaractTipoElemLinea().equals(objAlarmIndisp.getCaracNodo()))
						{
							if (CenOpeShared.getValorCaractTipoElemSubestacion().equals(objAlarmIndisp.getCaracInstal()))
							{
								// Substation level: one alarm per child installation found by
								// getElement, with the node cleared so the alarm carries no group;
								// if no children are found, no alarm is raised.
								lElem = getElement(batchObject, lInstal, CenOpeShared.getValorCaractTipoElemInstalacion());
								Log.getInstance().trace("ALARM-INDISP: Alarma a nivel de subestación de zona");
								for (int e = 0; e < lElem.size(); e++)
								{
									objAlarmIndisp.setIdInstalacion((Long) lElem.get(e));
									objAlarmIndisp.setIdNodo(null);
									Log.getInstance().trace("ALARM-INDISP: Id_Instalacion: " + objAlarmIndisp.getIdInstalacion() + " === Id_nodo: ");
									lIdAlarma = generateAlarm(objAlarmIndisp, objValidation.getBdiMeasurementData().getMeasureDate(), batchObject);
									if (lIdAlarma > 0 && objAlarmIndisp.getGeneraIndisp())
										generateUnavailability(objAlarmIndisp,objValidation.getBdiMeasurementData().getMeasureDate(), lIdAlarma, batchObject);
									else
										Log.getInstance().trace("No se genera indisponibilidad para la alarma " + objAlarmIndisp.getAlarmDescription() + " en la fecha " + objValidation.getBdiMeasurementData().getMeasureDate());
								}

							} else if (objAlarmIndisp.getCaracNodo().equals(CenOpeShared.getValorCaractTipoElemLinea()))
							{
								// Line level: keeps the installation and raises one alarm per
								// child group element, setting that element as the node.
								lElem = getElement(batchObject, lInstal, CenOpeShared.getValorCaractTipoElemGrupo());
								Log.getInstance().trace("ALARM-INDISP: Alarma a nivel de línea");
								for (int e = 0; e < lElem.size(); e++)
								{
									objAlarmIndisp.setIdNodo((Long) lElem.get(e));
									Log.getInstance().trace("ALARM-INDISP: Id_Instalacion: " + objAlarmIndisp.getIdInstalacion() + " === Id_nodo: " + objAlarmIndisp.getIdNodo());
									lIdAlarma = generateAlarm(objAlarmIndisp, objValidation.getBdiMeasurementData().getMeasureDate(), batchObject);
									if (lIdAlarma > 0 && objAlarmIndisp.getGeneraIndisp())
										generateUnavailability(objAlarmIndisp,objValidation.getBdiMeasurementData().getMeasureDate(), lIdAlarma, batchObject);
									else
										Log.getInstance().trace("No se genera indisponibilidad para la alarma " + objAlarmIndisp.getAlarmDescription() + " en la fecha " + objValidation.getBdiMeasurementData().getMeasureDate());
								}
							}
							// Restores the saved identifiers so the next validation and later
							// callers see the configuration unchanged; without this, the last
							// child element would leak into them.
							objAlarmIndisp.setIdInstalacion(Long.valueOf(lInstal));
							objAlarmIndisp.setIdNodo(loNodo);
						} else
						{
							// Plain case: one alarm for the configuration's own installation and
							// node; unlike the branches above, nothing is logged when no
							// unavailability follows.
							Log.getInstance().trace("ALARM-INDISP: Alarma a nivel de parque o aero");
							lIdAlarma = generateAlarm(objAlarmIndisp, objValidation.getBdiMeasurementData().getMeasureDate(), batchObject);
							if (lIdAlarma > 0 && objAlarmIndisp.getGeneraIndisp())
								generateUnavailability(objAlarmIndisp,objValidation.getBdiMeasurementData().getMeasureDate(), lIdAlarma, batchObject);
						}
					} else if (objAlarmIndisp.getGeneraIndisp())
						closeUnavailability(objAlarmIndisp, objValidation.getBdiMeasurementData().getMeasureDate(), batchObject);
				}
		}
		Log.getInstance().trace("ALARM-INDISP: end generateAlarmsAndUnavailabilities()");
	}

	/**
	 * Returns the ids in column 1 of the rows the query gives for the parent element and element
	 * type. It returns an empty list when the query gives nothing, which makes the calling loop
	 * raise no alarm.
	 */
	private List getElement(CenOpeRqHeaderData batchObject, long lIdSecElem, String strTypeElem) throws CenBusinessRuleException
	{
		List lElementos = new ArrayList();
		Iterator iterator = null;
		List query = null;
		Object record[] = null;
		String strMethodName = null;
		Object obQueryValue[][] = null;
		List vecQS = null;
		obQueryValue = new Object[1][2];
		strMethodName = "CENOPE_MET_GET_ELEMENT_BY_TYPE_ELEM";
		obQueryValue[0][0] = new Long(lIdSecElem);
		obQueryValue[0][1] = strTypeElem;
		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, batchObject);
		if (vecQS != null)
		{
			query = (List) vecQS.get(0);
			iterator = query.iterator();
			while (iterator.hasNext())
			{
				record = (Object[]) iterator.next();
				lElementos.add(new Long(record[1].toString()));
			}
		}
		return lElementos;
	}

	//************************************************************************************************
	//************************************************************************************************
	//************************  GENERAR CÓDIGOS DE INDISPONIBILIDADES  *******************************
	//************************************************************************************************
	//************************************************************************************************

	//Este método permite generar el código de las indisponibilidades para las instalaciones indicadas y/o todas.
	public void generateCodes(Long loIdNode, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		// Selects unavailabilities whose code is still the single blank that
		// generateUnavailability writes, limited to one installation when loIdNode is neither null
		// nor zero.
		String strCondition = null;
		// Rows are coded in start order, with ties broken by descending group id. Each row is
		// updated before the next code is requested from the helper, so every request happens
		// after the earlier rows are already stored.
		String strSort = "fec_hor_ini_real_ts, id_nodo_grupo desc";
		CenopeIndispIndisp cenopeIndisp = null;
		List vIndisp = null;
		Log.getInstance().trace("ALARM-INDISP: begin generateCodes()");
		try {
			if (loIdNode != null && loIdNode.intValue() != 0)
				strCondition = "id_nodo_instal =" + loIdNode + " and cod_indisp = ' ' ";
			else
				strCondition = "cod_indisp = ' ' ";

			Log.getInstance().trace("Pasa a generar códigos con condición " + strCondition);

			vIndisp = CenopeIndispIndisp.search(batchObject.getConn(), strCondition, strSort);

			for (int i = 0; i < vIndisp.size(); i++)
			{
				cenopeIndisp = (CenopeIndispIndisp) vIndisp.get(i);
				// The code is derived from the installation and the start time, converted from the
				// SQL timestamp to a plain java.util.Date.
				cenopeIndisp.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(cenopeIndisp.getIdNodoInstal(), new java.util.Date(cenopeIndisp.getFecHorIniRealTs().getTime()), batchObject));
				// Keeps the null-end flag in line with the end timestamp before the write; the
				// same step precedes each unavailability insert and update in this class.
				cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
				cenopeIndisp.update(batchObject.getConn());

			}

		} catch (SQLException e)
		{
			// Persistence failures surface as business-rule exceptions built with the batch's
			// error bundle; rows already updated in the loop are not undone here.
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		} catch (GcgcCorruptedRegisterException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
		Log.getInstance().trace("ALARM-INDISP: end generateCodes()");
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************	GENERAR ALARMAS E INDISPONIBILIDADES	********************/
	/********************************************************************************************/
	/********************************************************************************************/
	private long generateAlarm(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ldtAlarmDate, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		CenopeAlarAlarmas cenopeAlarm = null;
		long lIdAlarma = -1;

		try
		{
			cenopeAlarm = new CenopeAlarAlarmas();
			cenopeAlarm.newId(batchObject.getConn());
			// Creation and update dates come from obtainDateByConstant, so they sit the configured
			// number of days in the past.
			cenopeAlarm.setCreateDateExtended(obtainDateByConstant());
			cenopeAlarm.setUpdateDateExtended(obtainDateByConstant());
			cenopeAlarm.setUpdateProgram(getClass().getName());
			cenopeAlarm.setUpdateUser(batchObject.getUser().getId() + "");
			cenopeAlarm.setDesAlarma(objAlarmIndisp.getAlarmDescription());
			// The group node is stored only when a node and a type exist and the type differs from
			// the set type, so set-level alarms are keyed by installation alone;
			// generateUnavailability and searchOpenUnavailabities apply the same split.
			if (objAlarmIndisp.getIdNodo() != null && objAlarmIndisp.getTipoInstalacion() != null && !objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
				cenopeAlarm.setIdNodoGrupo(objAlarmIndisp.getIdNodo());
			if (objAlarmIndisp.getIdInstalacion() != null)
				cenopeAlarm.setIdNodoInstal(objAlarmIndisp.getIdInstalacion());
			if (objAlarmIndisp.getTipoInstalacion() != null)
				cenopeAlarm.setTipoInstalacion(objAlarmIndisp.getTipoInstalacion());
			cenopeAlarm.setFecHorAlarmaTs(ldtAlarmDate);
			// An alarm with the same group, installation, type, timestamp and description already
			// in the table is not inserted and yields -1, so rerunning over the same period adds
			// no duplicates.
			if (!validateExistingAlarm(cenopeAlarm,batchObject))
			{
				cenopeAlarm.insert(batchObject.getConn());
				Log.getInstance().trace("Se genera alarma " + cenopeAlarm.getDesAlarma() + " en la fecha " + cenopeAlarm.getFecHorAlarmaTs() + " para la instalacion " +cenopeAlarm.getIdNodoInstal());
				lIdAlarma = cenopeAlarm.getIdAlarma();
			}
			else
			{
				Log.getInstance().trace("Intento de duplicar alarma " + cenopeAlarm.getDesAlarma() + " en la fecha " + cenopeAlarm.getFecHorAlarmaTs() + " para la instalacion " +cenopeAlarm.getIdNodoInstal());
				lIdAlarma = -1;
			}

		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
		return lIdAlarma;
	}

	private void generateUnavailability(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate, long lIdAlarma, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		CenopeIndispIndisp cenopeIndisp = null;
		CenopeAlarAlarmas pAlarAlarmas = null;
		CenopeAlarIndispAsoc pAlarIndisp = null;
		try
		{
			// A new unavailability opens only when none is open for the same keys with a start
			// before this timestamp; a still-open one absorbs later alarms.
			if (searchOpenUnavailabities(objAlarmIndisp, ltsDate, batchObject).size() == 0)
			{
				cenopeIndisp = new CenopeIndispIndisp();
				cenopeIndisp.newId(batchObject.getConn());
				cenopeIndisp.setCreateDateExtended(obtainDateByConstant());
				cenopeIndisp.setUpdateDateExtended(obtainDateByConstant());
				cenopeIndisp.setUpdateProgram(getClass().getName());
				cenopeIndisp.setUpdateUser(batchObject.getUser().getId() + "");
				cenopeIndisp.setOrigen(CenOpeShared.getProcessAlaIndispSource());
				if (objAlarmIndisp.getIdNodo() != null && objAlarmIndisp.getTipoInstalacion() != null && !objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
					cenopeIndisp.setIdNodoGrupo(objAlarmIndisp.getIdNodo());
				if (objAlarmIndisp.getIdInstalacion() != null)
					cenopeIndisp.setIdNodoInstal(objAlarmIndisp.getIdInstalacion());
				if (objAlarmIndisp.getTipoInstalacion() != null)
					cenopeIndisp.setTipoInstalacion(objAlarmIndisp.getTipoInstalacion());
				cenopeIndisp.setFecHorIniRealTs(ltsDate);
				// The request time is the shifted date from obtainDateByConstant, while the real
				// start is the reading's timestamp.
				cenopeIndisp.setFecHorSolicitudTs(new Timestamp((obtainDateByConstant()).getTime()));
				cenopeIndisp.setIndicativoIae(true);
				// A single blank marks the code as pending; generateCodes later selects rows by
				// exactly this value and replaces it.
				cenopeIndisp.setCodIndisp(" ");
				cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
				cenopeIndisp.insert(batchObject.getConn());
				Log.getInstance().trace("Se genera indisponibilidad en la fecha " + ltsDate + "para la alarma: " + objAlarmIndisp.getAlarmDescription());
				// Links the new unavailability to the alarm that caused it; if the alarm row
				// cannot be read back, the unavailability stays without a link.
				pAlarAlarmas = CenopeAlarAlarmas.read(batchObject.getConn(), lIdAlarma);
				if (pAlarAlarmas != null)
				{
					pAlarIndisp = new CenopeAlarIndispAsoc();
					pAlarIndisp.setIdAlarma(pAlarAlarmas.getIdAlarma());
					pAlarIndisp.setIdIndisp(cenopeIndisp.getIdIndisp());
					pAlarIndisp.setCreateUser(String.valueOf(batchObject.getUser().getId()));
					pAlarIndisp.setCreateDateTs(new Timestamp(CenOpeComunHelper.getSystemDate(batchObject).getTime()));
					pAlarIndisp.setUpdateProgram((new CenOpeInterfWebservicePIMedidas()).getClass().getName());
					pAlarIndisp.newId(batchObject.getConn());
					pAlarIndisp.insert(batchObject.getConn());
				}
				// At set level, the alarm cuts short the limitation unavailabilities of the
				// installation that span this moment, ending them at this timestamp.
				if (objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
					closeOpenLimitations(objAlarmIndisp, ltsDate, null, true, batchObject);
				// Removes a matching single inefficiency through the helper once the
				// unavailability exists.
				CenOpeInefficiencyHelper.deleteSingleInefficiency(cenopeIndisp, batchObject);
			} else
			{
				Log.getInstance().trace("No se genera indisponibilidad porque existe una abierta ");
			}
		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		} catch (BusinessRuleException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e);
		} catch (GcqsQuerySystemException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
	}

	private void closeOpenLimitations(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate, Timestamp ltsDateIni, boolean booOpen, CenOpeRqHeaderData batchObject)
	throws CenBusinessRuleException
	{
		Vector vListIndisp = null;
		String strCondition = null;
		CenopeIndispIndisp cenopeIndisp = null;
		try
		{
			// When booOpen is true, limitations that start at or before ltsDate and end after it
			// are trimmed to end at ltsDate; rows with a null end never satisfy that end
			// comparison in SQL. When booOpen is false, limitations that began between ltsDateIni
			// and ltsDate get their start moved to ltsDate.
			if (booOpen)
				//Cerramos las desconexiones de las limitaciones que hemos generado y que todavía están abiertas.
				strCondition = "id_nodo_instal = " + objAlarmIndisp.getIdInstalacion() +
				" and origen = '" + CenOpeShared.getProcessAlaIndispLimitationType() + "'" +
				" and fec_hor_ini_real_ts <=  to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') and " +
				"fec_hor_fin_real_ts >  to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') ";
			else
				//Cerramos las conexiones de las limitaciones que estaban abiertas antes de generar una indisp de limitaciones.
				strCondition = "id_nodo_instal = " + objAlarmIndisp.getIdInstalacion() +
				" and origen = '" + CenOpeShared.getProcessAlaIndispLimitationType() + "'" +
				" and fec_hor_ini_real_ts >=  to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDateIni) + "', 'yyyy-mm-dd hh24:mi:ss') and " +
				"fec_hor_ini_real_ts <= to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') ";

			vListIndisp = CenopeIndispIndisp.search(batchObject.getConn(), strCondition, null);
			for (int i = 0; i < vListIndisp.size(); i++)
			{
				cenopeIndisp = (CenopeIndispIndisp) vListIndisp.get(i);
				if (booOpen)
				{
					cenopeIndisp.setFecHorFinRealTs(ltsDate);
					Log.getInstance().trace("Se actualiza indisp por limitaciones con fecha de fin: " + ltsDate);
				} else
				{
					cenopeIndisp.setFecHorIniRealTs(ltsDate);
					Log.getInstance().trace("Se actualiza indisp por limitaciones con fecha de inicio: " + ltsDate);
				}
				// A start after the end means the limitation lay wholly inside the closed
				// unavailability. Example: an unavailability from 09:00 to 11:00 and a limitation
				// from 10:00 to 10:30; the limitation's start moves to 11:00, past 10:30, so it is
				// deleted with its links instead of updated.
				if (cenopeIndisp.getFecHorFinRealTs() != null && cenopeIndisp.getFecHorIniRealTs().after(cenopeIndisp.getFecHorFinRealTs()))
					updateLimitationAssociated(cenopeIndisp, batchObject);
				else {
					cenopeIndisp.setUpdateDateExtended(obtainDateByConstant());
					cenopeIndisp.setUpdateProgram(getClass().getName());
					cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
					cenopeIndisp.update(batchObject.getConn());
				}
			}
		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		} catch (GcgcCorruptedRegisterException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
	}

	private void updateLimitationAssociated(CenopeIndispIndisp cenopeIndisp, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		List vIndispDeli = null;
		CenopeIndispDeli cenopeIndDeli = null;
		CenopeDeliDescargos cenopeDeli = null;
		try
		{
			// Clears the unavailability link on each related discharge and deletes each link row.
			// Only then is the unavailability itself deleted, so no link is left pointing at a
			// removed row.
			vIndispDeli = CenopeIndispDeli.search(batchObject.getConn(), "id_indisp = " + cenopeIndisp.getIdIndisp(), null);
			for (int i=0; i < vIndispDeli.size(); i++)
			{
				cenopeIndDeli = (CenopeIndispDeli) vIndispDeli.get(i);
				cenopeDeli = CenopeDeliDescargos.read(batchObject.getConn(), cenopeIndDeli.getIdDeliDescargos());
				// A link whose discharge cannot be read is still deleted.
				if (cenopeDeli != null)
				{
					cenopeDeli.setTieneIndisp(false);
					cenopeDeli.setUpdateDateExtended(obtainDateByConstant());
					cenopeDeli.setUpdateProgram(getClass().getName());
					cenopeDeli.update(batchObject.getConn());
				}
				cenopeIndDeli.delete(batchObject.getConn());
			}
			cenopeIndisp.delete(batchObject.getConn());
		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		} catch (GcgcCorruptedRegisterException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
	}

	private void closeUnavailability(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		Vector vListIndisp = null;
		CenopeIndispIndisp cenopeIndisp = null;
		String strSourceCode = null;

		try
		{
			// Closes every unavailability that searchOpenUnavailabities finds open before ltsDate,
			// so several open rows for the same keys are all ended at the same timestamp.
			vListIndisp = searchOpenUnavailabities(objAlarmIndisp, ltsDate, batchObject);
			for (int i = 0; i < vListIndisp.size(); i++)
			{
				cenopeIndisp = (CenopeIndispIndisp) vListIndisp.get(i);
				// Short unavailabilities get the configured type code; for longer ones the code is
				// null and the current type is kept.
				strSourceCode = searchShortLengthCode(cenopeIndisp.getFecHorIniRealTs(), ltsDate, batchObject);
				if (strSourceCode != null)
					cenopeIndisp.setCodTipo(strSourceCode);
				cenopeIndisp = (CenopeIndispIndisp) vListIndisp.get(i);
				cenopeIndisp.setFecHorFinRealTs(ltsDate);
				cenopeIndisp.setUpdateDateExtended(obtainDateByConstant());
				cenopeIndisp.setUpdateProgram(this.getClass().getName());
				cenopeIndisp.setFecFinRealNula(cenopeIndisp.isNullFecHorFinRealTs());
				cenopeIndisp.update(batchObject.getConn());
				Log.getInstance().trace("Se cierra indisponibilidad con fecha de fin: " + ltsDate);
				// Runs after the update and passes the unavailability's start as the lower bound.
				// Limitations that began during the now-closed period then start at its end, or
				// are deleted when they fit entirely inside it.
				closeOpenLimitations(objAlarmIndisp, ltsDate, cenopeIndisp.getFecHorIniRealTs(), false, batchObject);
				// Then removes the related inefficiency through the helper.
				CenOpeInefficiencyHelper.deleteInefficiency(cenopeIndisp, batchObject);
			}
		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		} catch (GcgcCorruptedRegisterException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
	}

	private String searchShortLengthCode(Timestamp ltsStartDate, Timestamp ltsEndDate, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		String strReturn = null;
		int nMinutes = 0;
		java.util.Date ldtDate = null;
		CenopeAlarIndispConfig cenopeConfig = null;
		List lConfig = null;
		Calendar calStart = Calendar.getInstance();
		calStart.setTimeInMillis(ltsStartDate.getTime());

		try
		{
			// Only the first configuration row counts; with no rows the duration stays 0 and no
			// code is returned.
			lConfig = CenopeAlarIndispConfig.search(batchObject.getConn(), "1=1", null);
			if (!lConfig.isEmpty())
			{
				cenopeConfig = (CenopeAlarIndispConfig) lConfig.get(0);
				nMinutes = (new Long(cenopeConfig.getRangoDuracion())).intValue();
				strReturn = cenopeConfig.getCodOrigenIndisp();
			}
			// Returns the code only when start plus the configured minutes is still after the end,
			// meaning the period was shorter than the range. Example: start 10:00 with a range of
			// 15; an end of 10:10 gives the code, while an end of 10:15 or 10:20 gives null.
			calStart.add(Calendar.MINUTE, nMinutes);
			ldtDate = calStart.getTime();
			if (!ldtDate.after(ltsEndDate))
				strReturn = null;
		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
		return strReturn;
	}

	private Vector searchOpenUnavailabities(CenOpeAlarmIndispData objAlarmIndisp, Timestamp ltsDate, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		Vector vListIndisp = null;
		String strCondition = null;
		String strConditionIni = null;

		try
		{
			// Set-level unavailabilities are matched by installation alone; others also need the
			// group to equal the configuration's node, mirroring how generateUnavailability stores
			// them.
			if (objAlarmIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType()))
				strConditionIni = "";
			else
				strConditionIni = "id_nodo_grupo = " + objAlarmIndisp.getIdNodo() + " and ";

			// Open means no end yet and a start strictly before ltsDate, so a row starting exactly
			// at ltsDate is not returned.
			strCondition = strConditionIni + "id_nodo_instal = " + objAlarmIndisp.getIdInstalacion() +
			" and " + "origen = '" + CenOpeShared.getProcessAlaIndispSource() + "'" + " and " +
			" tipo_instalacion = " + objAlarmIndisp.getTipoInstalacion() +
			" and fec_hor_ini_real_ts <   to_date('" + SQLLanguageHelper.simpleDateToFullString(ltsDate) + "', 'yyyy-mm-dd hh24:mi:ss') and " +
			"fec_hor_fin_real_ts is null";

			Log.getInstance().trace("Se buscan indisponibilidades abiertas: " + strCondition);
			vListIndisp = CenopeIndispIndisp.search(batchObject.getConn(), strCondition, null);

		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
		// Never returns null, so callers may use size() and iterate directly.
		if (vListIndisp == null)
			vListIndisp = new Vector();
		Log.getInstance().trace("Se han encontrado " + vListIndisp.size() + " indisponibilidades abiertas");
		return vListIndisp;
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************	    CALCULAR ALARMA		********************************/
	/********************************************************************************************/
	/********************************************************************************************/
	private boolean evaluateFormula(CenOpeFormula cenFormula, boolean isEnum, CenBdiMeasureReadingsValuesData bdiMeaData, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		boolean booReturn = false;
		String strFormSQL = cenFormula.getDesSQL();
		// The measure token is the prefix plus the parameter id. With id 42, every occurrence of
		// XMEDX42 in the formula SQL is replaced by the reading's text, such as 12.5, before the
		// query runs.
		String strFormSQLFinal = StringHelper.replaceString(strFormSQL, _DEF_MED + cenFormula.getIdParametro(), getValueToString(bdiMeaData, isEnum, batchObject.getConn()));
		ArrayList arrEvaluateReturn = null;
		RegOutBD regOutBD = null;
		try
		{
			// The expression is evaluated by the database as a one-row select from DUAL, so its
			// text must be valid SQL once the value is substituted.
			String sSQLSentence = "SELECT " + strFormSQLFinal + " FROM DUAL ";
			arrEvaluateReturn = DynamicQueryObject.executeTempSentence(batchObject.getConn(), sSQLSentence );
		} catch (SQLException e)
		{
			// The three listed vendor error codes, too many rows and no data are all treated as an
			// empty result, which yields false; a timeout and any other SQL error abort the run.
			if (e.getErrorCode() != 100 && e.getErrorCode() != 1722 && e.getErrorCode() != 904)
				throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());

			arrEvaluateReturn = new ArrayList(_INITIAL_SIZE);

		} catch (CenDynamicQueryTooManyRowsException ex)
		{
			arrEvaluateReturn = new ArrayList(_INITIAL_SIZE);

		} catch (CenDynamicQueryTimeOutException ex)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(ex, batchObject.getErrBundle());

		} catch (CenDynamicQueryNoDataFoundException ex)
		{
			arrEvaluateReturn = new ArrayList(_INITIAL_SIZE);
		}

		// Only the first row's value counts: a positive integer fires the alarm, zero or negative
		// does not. Text that isn't an integer makes new Long throw NumberFormatException.
		if (!arrEvaluateReturn.isEmpty())
		{
			regOutBD = (RegOutBD) arrEvaluateReturn.get(0);
			if ((new Long(regOutBD.getString())).longValue() > 0)
				booReturn = true;
		}
		return booReturn;
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************			CALL BDM			********************************/
	/********************************************************************************************/
	/********************************************************************************************/
	//Ésta función divide según el id_nodo_instal pues nos tenemos que traer todas las medidas de la instalación.
	private void splitCallBdmByNode(HashMap hashParamsAlarms, Date ldtStartDate, Date ldtEndDate,
			CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		List alMeasuresValues = new ArrayList(_INITIAL_SIZE);
		List alMeasuresNode = new ArrayList(_INITIAL_SIZE);
		List alMeasuresAux = new ArrayList(_INITIAL_SIZE);
		List alErrorMeasures = null;
		List alAlarmIndisp = new ArrayList(_INITIAL_SIZE);
		// Copies the map values into a list so entries can be walked by index. The walk groups
		// consecutive entries with equal installation ids in the order the map yields them; an
		// installation that appears in two separate runs is fetched twice.
		Iterator iteratorMea = hashParamsAlarms.values().iterator();
		CenOpeAlarmIndispData objAlarmIndisp = null;
		Long loIdInstalacion = null;
		CenBdiMeasureReadingsValuesData measureDataValues = null;
		boolean booLastPending = false;

		Log.getInstance().trace("ALARM-INDISP: begin splitCallBdmByNode()");

		while (iteratorMea.hasNext())
		{
			alAlarmIndisp.add((CenOpeAlarmIndispData) iteratorMea.next());
		}
		// Trace for installations A, A, B: index 0 starts group A and index 1 joins it. Index 2
		// differs, so A, A is fetched and the group restarts with B, which, being last, is left
		// pending for the call after the loop. For A, A, the last index fetches A, A directly and
		// nothing is pending.
		for (int i = 0; i < alAlarmIndisp.size(); i++)
		{
			objAlarmIndisp = (CenOpeAlarmIndispData) alAlarmIndisp.get(i);
			if (i == 0)
			{
				loIdInstalacion = objAlarmIndisp.getIdInstalacion();
				alMeasuresNode.add(objAlarmIndisp);
			} else if (loIdInstalacion != null && loIdInstalacion.compareTo(objAlarmIndisp.getIdInstalacion()) == 0)
				alMeasuresNode.add(objAlarmIndisp);

			//Si la instalación es distinta o hemos llegado al final, pasamos a sacar las medidas.
			if (loIdInstalacion != null && (loIdInstalacion.compareTo(objAlarmIndisp.getIdInstalacion()) != 0 || i == alAlarmIndisp.size()-1)) {
				// El último elemento de una instalación nueva queda pendiente de recuperar
				booLastPending = i == alAlarmIndisp.size()-1 && loIdInstalacion.compareTo(objAlarmIndisp.getIdInstalacion()) != 0;
				Log.getInstance().trace("ALARM-INDISP: Se recuperan medidas para el nodo:" + loIdInstalacion);

				// Only the first exception entry is checked; if it carries an exception, the whole
				// run stops with its message, and otherwise the entries are ignored.
				alErrorMeasures = getMeasureValue(alMeasuresNode, alMeasuresAux, ldtStartDate, ldtEndDate, batchObject);
				alMeasuresValues.addAll(alMeasuresAux);
				if (alErrorMeasures != null && !alErrorMeasures.isEmpty())
				{
					CenBdiAdquisitionExceptionData data = (CenBdiAdquisitionExceptionData)alErrorMeasures.get(0);
					if (data.getException() != null)
						throw CenOpeTreatExceptions.getBusinessRuleException(data.getException().getMessage());
				}
				// Both buffers are cleared before reuse because getMeasureValue appends into
				// alMeasuresAux rather than replacing it.
				alMeasuresNode.clear();
				alMeasuresAux.clear();
				loIdInstalacion = objAlarmIndisp.getIdInstalacion();
				alMeasuresNode.add(objAlarmIndisp); // Añadimos el primero de la nueva instalación
			}
		}
		if (booLastPending)
		{
			alErrorMeasures = getMeasureValue(alMeasuresNode, alMeasuresAux, ldtStartDate, ldtEndDate, batchObject);
			alMeasuresValues.addAll(alMeasuresAux);
			if (alErrorMeasures != null && !alErrorMeasures.isEmpty())
			{
				CenBdiAdquisitionExceptionData data = (CenBdiAdquisitionExceptionData)alErrorMeasures.get(0);
				if (data.getException() != null)
					throw CenOpeTreatExceptions.getBusinessRuleException(data.getException().getMessage());
			}
		}
		for (int i = 0; i < alMeasuresValues.size(); i++)
		{
			measureDataValues = (CenBdiMeasureReadingsValuesData) alMeasuresValues.get(i);
			Log.getInstance().trace("FLAG_PI - indica la calidad de la medida: " + measureDataValues.getFlagPi());
			// A reading is used only when it has a value and a non-empty quality flag whose
			// numeric value reaches the configured minimum; other readings are dropped silently. A
			// non-numeric flag makes Long.parseLong throw.
			if (!measureDataValues.getValueIsNull() && !measureDataValues.getFlagPiIsNull() && !measureDataValues.getFlagPi().equals("") && Long.parseLong(measureDataValues.getFlagPi()) >= CenOpeShared.getOpeRangoValidoCalidadPi())
			{
				// A reading goes to every configuration with the same measure id, across all
				// installations, so configurations sharing a measure see the same readings.
				for (int j = 0; j < alAlarmIndisp.size(); j++)
				{
					objAlarmIndisp = (CenOpeAlarmIndispData) alAlarmIndisp.get(j);
					if (objAlarmIndisp.getIdMeasure().longValue() == measureDataValues.getMeasureCode())
						objAlarmIndisp.addMeasurement(measureDataValues);
				}
			}
		}
		for (int i = 0; i < alAlarmIndisp.size(); i++)
		{
			objAlarmIndisp = (CenOpeAlarmIndispData) alAlarmIndisp.get(i);
			if (objAlarmIndisp != null && objAlarmIndisp.getValidations() != null)
				Collections.sort(objAlarmIndisp.getValidations(), new CenOpeMeasurementSort());
		}
		Log.getInstance().trace("ALARM-INDISP: end splitCallBdmByNode()");
	}

	/**
	 * Obtiene de BDI, por bloques, las lecturas de las medidas indicadas y las añade a measureDataValuesList.
	 *
	 * @return ArrayList - excepciones de adquisición devueltas por BDI.
	 * @throws CenBusinessRuleException - si falla la lectura.
	 */
	private static ArrayList getMeasureValue(List vecMeasures, List measureDataValuesList,
			Date ldtStartDate, Date ldtEndDate, CenOpeRqHeaderData batchObject)
	throws CenBusinessRuleException
	{
		int nSize = 0, nSizeTotal = 0;
		ArrayList arrExceptions = null;
		List measureRequestListTotal = null;
		List measureRequestList = new ArrayList();
		List measureDataValues = new ArrayList();
		CenBdiMeasurementReadingsData measurementReadingsData = new CenBdiMeasurementReadingsData();

		Log.getInstance().trace("ALARM-INDISP: begin getMeasureValue()");
		measurementReadingsData.setExecutionType(1);
		// One request per configuration, all over the same period.
		measureRequestListTotal = prepareCallBdm(vecMeasures, ldtStartDate, ldtEndDate);

		// Wraps the batch's connection, user, profile, language and country into the header the
		// reading helper takes.
		CenRqHeaderData rqHeader = new CenRqHeaderData(
				batchObject.getConn(),
				batchObject.getUser(),
				batchObject.getProfile(),
				batchObject.getLanguage(),
				batchObject.getCountry()
		);

		try
		{
			nSizeTotal = measureRequestListTotal.size();
			// Requests go out in blocks of nSet: with 7 requests and nSet 3, the helper is called
			// with 3, 3 and 1. If nSet is zero or negative, the counter never matches it, so one
			// call carries everything; with no requests there is no call at all.
			long nSet = CenOpeShared.getAlarmIndispProcessCallMeaMaxValues();
			int added = 0;
			for(int i=0; i<nSizeTotal; i++){
				measureRequestList.add(measureRequestListTotal.get(i));
				added++;
				if(added == nSet || (i+1) == nSizeTotal){
					measureDataValues =  CenBdiMeasureReadingsHelper.getMeasurementReadings(
							rqHeader, (ArrayList) measureRequestList, measurementReadingsData);
					nSize = measureDataValues.size();
					for (int k = 0; k < nSize; k++)
					{
						// Results are appended to the caller's list, so readings from all blocks
						// accumulate there.
						measureDataValuesList.add(measureDataValues.get(k));
					}
					added=0;
					measureRequestList.clear();
				}
			}
		}
		catch (BusinessRuleException ex)
		{
			// Helper failures are rethrown with code -100 and the helper's description as both
			// texts.
			throw new CenBusinessRuleException(	-100, ex.getErrorDescription(), ex.getErrorDescription());
		}

		// The same readings-data object is passed to every block, so its exception list covers all
		// of them; when it has none, an empty list is returned instead of null.
		if (measurementReadingsData != null && measurementReadingsData.getExceptions()!= null)
			arrExceptions = measurementReadingsData.getExceptions();
		else
			arrExceptions = new ArrayList();
		Log.getInstance().trace("ALARM-INDISP: end getMeasureValue()");
		return arrExceptions;
	}

	private static List prepareCallBdm(List vecMeasures, Date ldtStartDate, Date ldtEndDate)
	{
		Timestamp ltsDate = null;
		int i = 0;
		CenBdiMeasureReadingsRequestData measureRequest = null;
		List measureRequestList = new ArrayList(_INITIAL_SIZE);
		CenOpeAlarmIndispData objFormula = null;

		for (i = 0; i < vecMeasures.size(); i++)
		{
			objFormula = (CenOpeAlarmIndispData) vecMeasures.get(i);
			if (objFormula != null)
			{
				measureRequest = new CenBdiMeasureReadingsRequestData();
				// Start and end are copied into new timestamps with nanoseconds zeroed, so every
				// request covers the same whole-second range; null entries are skipped.
				ltsDate = new Timestamp(ldtStartDate.getTime());
				ltsDate.setNanos(0);
				measureRequest.setIniDate(ltsDate);
				ltsDate = new Timestamp(ldtEndDate.getTime());
				ltsDate.setNanos(0);
				measureRequest.setEndDate(ltsDate);
				measureRequest.setMeasureCode(objFormula.getIdMeasure());
				measureRequestList.add(measureRequest);
			}
		}
		return measureRequestList;
	}

	private static String getValueToString(CenBdiMeasureReadingsValuesData cMedida, boolean isEnum, Connection conn)
	{
		String sResul = null;
		// Resolution order: when both the enum code and the value are null, the value string is
		// used as is. Enum alarms use the enum code. Otherwise the numeric string is used, with
		// its decimal point changed to a comma when the database uses a comma, so 12.5 becomes
		// 12,5.
		if (cMedida.getCodValueEnumIsNull() && cMedida.getValueIsNull())
			sResul = cMedida.getValueString();
		else if (isEnum)
			sResul = cMedida.getCodValueEnum();
		else
		{
			// The database separator is looked up once and kept in the static field; later calls,
			// even on other connections, reuse it.
			if (strDBFormat == null)
				strDBFormat = CenOpeCharactsDb.getLanguageDb(conn);

			if (strDBFormat.equals(","))
				sResul = StringHelper.replaceString(cMedida.getValueString(), ".", ",");
			else
				sResul = cMedida.getValueString();
		}
		return sResul;
	}

	/********************************************************************************************/
	/********************************************************************************************/
	/****************************				HELPERS        		********************************/
	/********************************************************************************************/
	/********************************************************************************************/
	private static boolean validateExistingAlarm(CenopeAlarAlarmas cenopeAlarm, CenOpeRqHeaderData batchObject) throws CenBusinessRuleException
	{
		boolean booReturn = false;
		String strSearch, strSearchNode;
		List lAlarm = null;
		strSearchNode = "";

		// A missing group must be matched with is null, since an equality test against null
		// matches nothing in SQL.
		if (cenopeAlarm.isNullIdNodoGrupo())
			strSearchNode = " id_nodo_grupo is null and ";
		else
			strSearchNode = " id_nodo_grupo = " + cenopeAlarm.getIdNodoGrupo() + " and ";
		// The match covers group, installation, type, exact timestamp and description; single
		// quotes in the description are doubled, so it's becomes it''s inside the literal.
		strSearch = strSearchNode + " id_nodo_instal = " + cenopeAlarm.getIdNodoInstal() +
		" and tipo_instalacion = " + cenopeAlarm.getTipoInstalacion() +
		" and fec_hor_alarma_ts = to_date('" + SQLLanguageHelper.simpleDateToFullString(cenopeAlarm.getFecHorAlarmaTs()) + "', 'yyyy-mm-dd hh24:mi:ss')" +
		" and des_alarma = '" + (cenopeAlarm.getDesAlarma() == null ? null : cenopeAlarm.getDesAlarma().replace("'", "''")) + "'";
		Log.getInstance().trace("Consulta duplicidad alarma = " + strSearch);
		try
		{
			lAlarm = CenopeAlarAlarmas.search(batchObject.getConn(), strSearch, null);
			if (!lAlarm.isEmpty())
				booReturn = true;

		} catch (SQLException e)
		{
			throw CenOpeTreatExceptions.getBusinessRuleException(e, batchObject.getErrBundle());
		}
		return booReturn;
	}

	/**
	 * Devuelve la fecha actual, retrocedida el número de días configurado para el proceso.
	 *
	 * @throws CenBusinessRuleException
	 * @return java.sql.Date
	 */
	private static Date obtainDateByConstant() throws  CenBusinessRuleException {

		Date ldtReturnDate = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(new java.util.Date());
		// Only a positive day count shifts the date: with 2 the result is two days before now, and
		// with 0 or less it is now; the time of day is kept in the millisecond value.
		if (CenOpeShared.getProcessNumDaysBack() > 0)
			cal.add(Calendar.DATE, - CenOpeShared.getProcessNumDaysBack());
		ldtReturnDate = new java.sql.Date(cal.getTime().getTime());
		return ldtReturnDate;
	}

	/**
	 * Non-static inner class, so each comparator instance is tied to an enclosing calculation
	 * object.
	 */
	private class CenOpeMeasurementSort implements Comparator {
		public int compare(Object o1, Object o2) {
			int nReturn = 0;
			// Returns 0 for anything that is not a pair of readings, so Collections.sort, being
			// stable, leaves such elements in their existing order.
			if (o1 instanceof CenBdiMeasureReadingsValuesData && o2 instanceof CenBdiMeasureReadingsValuesData) {
				nReturn = (((CenBdiMeasureReadingsValuesData) o1).getMeasureDate()).compareTo(((CenBdiMeasureReadingsValuesData) o2).getMeasureDate());
			}
			return nReturn;
		}
	}

	/**
	 * Cached decimal separator of the database, null until getValueToString first needs it; it is
	 * static, so it is shared across instances and never reset.
	 */
	private static String strDBFormat = null;
}

/*
 * Answers an hourly measurement query for one or more nodes. It reads the dates and node ids from
 * the request, gathers several hourly energy series and per-node limits, and appends one power
 * entry per hour to a result that executeBusiness stores on the ExecuteObject for getResult.
 * obtainMeasurements drives the work, calling the obtain methods in a fixed order that fills
 * instance fields: the measurement arrays, unit strings and reference powers. buildResult then
 * reads those fields through setEnergy, setEnergy2, setPrice and setMaxMin. Incidence and
 * unavailable energy are spread over hourly slots in proportion to the minutes each time span
 * overlaps each hour, and these fields are overwritten on every pass.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDatoEnergia;
import com.cydenex.ocen.operacion.persistence.CenopeSehoConfigMedidas;
import com.cydenex.ocen.operacion.servlets.CenOpeSehoConsultaMedidasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSehoConsultaMedidasResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSehoConsultaMedidasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSehoConsultaMedidasResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.Result;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

public class CenOpeSeHo extends CenOpeStandardService {



	/**
	 * Column labels read from the accredited net power result set: the power value and the node id
	 * it belongs to.
	 */
	private final static String _VALOR_CARACTERISTICA = "VALOR_CARACTERISTICA";

	private final static String _ID_SECUENCIAL_ELEMENTOS = "ID_SECUENCIAL_ELEMENTOS";



	@Override
	public String toString() {

		return ObjectAnalyzer.toString(this, false, true);

	}


	/**
	 * Runs obtainMeasurements and turns each checked failure into a CenBusinessRuleException with
	 * code -100 and a bundle key chosen by exception type. Unchecked exceptions are not caught and
	 * propagate as they are, including the IllegalArgumentException that obtainMeasurements
	 * declares.
	 */
	public void executeBusiness(ExecuteObject object)

		throws CenBusinessRuleException

		{

			try {

				// On success the result is already stored on the object by obtainMeasurements, so
				// there is nothing to hand back here.
				obtainMeasurements(object);

				return;

			} catch (SQLException e) {

			
				final String KEY = "ErrorWhileExecutingMethod";

				final String MESSAGE;

				// The bundle text for the key is formatted with argument 0; the catches below
				// repeat this key-and-argument pattern with their own keys.
				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			} catch (BusinessRuleException e) {

				// A BusinessRuleException keeps its own description, used as both key and message,
				// instead of a bundle lookup.
				throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());

			} catch (InvalidResult e) {

				
				final String KEY = "InvalidXMLFormat";

				final String MESSAGE;

				// InvalidResult is the only case whose bundle text is formatted with 1 rather than
				// 0.
				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(1));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			} catch (InvalidRequest e) {

				
				final String KEY = "InvalidXMLFormat";

				final String MESSAGE;

				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			} catch (GcgcCorruptedRegisterException e) {

				final String KEY = "CorruptedRegister";

				final String MESSAGE;

				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			} catch (MissingMandatoryFieldException e) {

			
				final String KEY = "InvalidXMLFormat";

				final String MESSAGE;

				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			} catch (InvalidValueFormatException e) {

			
				final String KEY = "InvalidXMLFormat";

				final String MESSAGE;

				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			} catch (GcqsQuerySystemException e) {

			
				final String KEY = "ErrorWhileExecutingMethod";

				final String MESSAGE;

				MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));

				throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);

			}

		}


	/**
	 * Per-slot record kept by obtainPossibleEnergy: for each reading it holds the reading's
	 * FecHorAct as date and its optimist-lock number as value, at the same index as the
	 * possible-energy slot. It is recreated for every configured node, including the per-group
	 * calls made from distributeIntervalsRealIncidence, so it reflects the last node processed.
	 * Slots that received no reading stay null.
	 */
	private CenOpeMeasurement[] _cenOpePosEnergyHourUpdate = null;


	/**
	 * Returns the array itself, not a copy, so callers see and can change the same slots.
	 */
	public final CenOpeMeasurement[] getUpdateDatePosEnergy() {

		return _cenOpePosEnergyHourUpdate;

	}


	/**
	 * Meant to be called after executeBusiness: it returns the result object that
	 * obtainMeasurements stored on the ExecuteObject, cast to the query-result interface.
	 */
	public Result getResult(ExecuteObject object)

		throws CenBusinessRuleException

		{

			ICenOpeSehoConsultaMedidasResult result = (ICenOpeSehoConsultaMedidasResult) object.getBusinessObject();

			return result;

		}


	/**
	 * Prefixes for the conditions passed to CenopeSehoConfigMedidas.search: equality for a single
	 * node, or an IN list closed by the parenthesis below, with ids separated by the comma
	 * constant.
	 */
	private final String _COD_NODO_ASOCIADO = "COD_NODO_ASOCIADO = ";

	private final String _COD_NODO_ASOCIADO_IN = "COD_NODO_ASOCIADO IN (";

	private final String _CLOSE_PARENTESIS = ")";

	private final String _COMMA = ",";

	/**
	 * Hourly possible energy of the current node set. obtainUnPossibleEnergy and setEnergy read
	 * it, so it must be filled earlier in the same pass.
	 */
	private CenOpeMeasurement[] _cenOpePosEnergy = null;
	
	private CenOpeMeasurement[] _cenOpePosMinEnergy = null;

	/**
	 * Flags reread from CenOpeShared on every pass. When a flag is false, the matching minimum
	 * series is neither fetched nor written into the power entries.
	 */
	private Boolean _activatePosMinEnergy = Boolean.FALSE;
	
	private CenOpeMeasurement[] _cenOpePosMinEnergyReg = null;

	private Boolean _activatePosMinEnergyReg = Boolean.FALSE;
	
	/**
	 * Incidence series from obtainRealIncidenceEnergy; obtainUnPossibleEnergy indexes it in step
	 * with _cenOpePosEnergy.
	 */
	private CenOpeMeasurement[] _cenOpeIncidEnergy = null;
	
	/**
	 * Unavailable-energy series; setEnergy matches its dates to hours after truncating them to the
	 * hour.
	 */
	private CenOpeMeasurement[] _cenOpeIndispEnergy = null;
	
	private CenOpeMeasurement[] _cenOpeProgrammedEnergy = null;
	
	private CenOpeMeasurement[] _cenOpeProducedEnergy = null;
	
	/**
	 * Price series kept in reading order rather than keyed by date; setPrice picks its entries by
	 * hour counter.
	 */
	private CenOpeMeasurement[] _cenOpePriceEnergy = null;

	/**
	 * Holds the result of obtainUnPossibleEnergy and is published as the impossible energy of each
	 * hour.
	 */
	private CenOpeMeasurement[] _cenOpeUnavailableEnergy = null;

	/**
	 * Reference written by obtainPossibleEnergy for the node in hand: the node's technical
	 * characteristic, which each slot is compared with before a reading is merged in.
	 */
	private Double _dPotMaxPerm = new Double(0);
	
	/**
	 * Reference minimum shared by both minimum methods: the first slot value returned for the node
	 * in hand.
	 */
	private Double _dMinTecPerm = new Double(0);
	
	/**
	 * Unit strings captured while each series is read and copied into PowerUnits by buildResult.
	 * Each one keeps the unit of the last measure code looked up.
	 */
	private String _strPosEnergy = "";

	private String _strPosMinEnergy = "";

	private String _strPosMinEnergyReg = "";
	
	/**
	 * These three are final and never reassigned, so every unit that buildResult fills from them
	 * stays as initialised.
	 */
	private final String _strIncidEnergy = "";
	
	private final String _strIndispEnergy = "";
	
	private String _strProgrammedEnergy = "";
	
	private String _strProducedEnergy = "";
	
	private String _strPriceEnergy = "";
	
	private final String _strUnavailableEnergy = "";

	/**
	 * End-of-day time set on the end date in buildResult, so that every hour of the last day is
	 * generated.
	 */
	private static final int _HOUR = 23;

	private static final int _MINUTE = 59;

	private static final int _SECOND = 59;

	/**
	 * Milliseconds per second, used as a divisor when converting millisecond spans to minutes.
	 */
	private static final int _MILLISECOND = 1000;

	private static final int _SECONDS_IN_MINUTE = 60;

	private static final int _MINUTES_IN_HOUR = 60;

	/**
	 * 60 × 60 × 1000 = 3,600,000 ms, the length of one hourly slot in the overlap tests of
	 * obtainMaxMinEnergy.
	 */
	private static final int _MILLISECONDS_IN_HOUR =

	 _SECONDS_IN_MINUTE * _MINUTES_IN_HOUR * _MILLISECOND;

	private static final int _INITIAL_SIZE = 10;

	/**
	 * Names of query-system methods: incidence spans per node, accredited net power per node, and
	 * the limit rows behind the maximum and minimum energy.
	 */
	private static final String _STR_METHOD_SEHO_ENE_INCID =
		"CENOPE_MET_SEHO_ENE_INCID";

	private static final String _STR_METHOD_OBTAIN_POT_NETA_ACREDITADA =
		"CENOPE_MET_OBTAIN_POT_NETA_ACREDITADA";

	private static final String _STR_METHOD_LIMITS_SEHO =
		"CENOPE_MET_LIMITS_SEHO";

	/**
	 * Date-and-time pattern for the arguments of the limits query in queryMaxMinEnergy.
	 */
	private static final String _DATE_FORMAT_DATE_HOUR = "yyyy-MM-dd HH:mm:ss";

	private static final String _DATE_FORMAT_DATE = "yyyy-MM-dd";

	/**
	 * Output node that buildResult appends hourly power entries to. It is recreated at the start
	 * of each obtainMeasurements call and shared by all passes of that call.
	 */
	private ICenOpeSehoConsultaMedidasResult.Global _global = null;



	/**
	 * Reads the request and, for each node set, computes every series and appends its hourly
	 * powers to _global, then stores the result DOM on the object. The order of the obtain calls
	 * matters: obtainUnPossibleEnergy combines the possible and incidence arrays filled just
	 * before it, and buildResult reads every array and unit string of the pass.
	 */
	private void obtainMeasurements(ExecuteObject object)

	throws BusinessRuleException,

			MissingMandatoryFieldException,

			InvalidValueFormatException,

			InvalidRequest,

			InvalidResult,

			SQLException,

			GcgcCorruptedRegisterException,

			IllegalArgumentException, GcqsQuerySystemException {



		final CenOpeSehoConsultaMedidasResultDOMImpl result =

			new CenOpeSehoConsultaMedidasResultDOMImpl();

		// The result carries the same user as the request.
		result.setUser(object.getRequest().getUser());



		ICenOpeSehoConsultaMedidasRequest.Global globalNode = null;

		Date dateInitial = null;

		Date dateEnd = null;



		int intNodeCount = 0;

		int intCount = 0;



		// A fresh output node per call, so powers from an earlier request are not carried over
		// into this one.
		_global = new ICenOpeSehoConsultaMedidasResult.Global();



		/** Hashtable en el que se almacena por nodo el grupo al que pertenece y

		 *  su potencia neta acreditada */

		Hashtable htGruposPotMax = new Hashtable(_INITIAL_SIZE);



		final CenOpeSehoConsultaMedidasRequestDOMImpl request =

			(CenOpeSehoConsultaMedidasRequestDOMImpl) object.getRequest();



		// Mandatory fields are checked before any date or node is read, so an absent field fails
		// with MissingMandatoryFieldException before any query runs.
		request.validateMandatoryFields();



		globalNode = request.getGlobal();

		dateInitial = globalNode.getInitialDate();

		dateEnd = globalNode.getEndDate();



		// Node ids are copied out of the request into an array; an empty id list gives zero nodes.
		intNodeCount = globalNode.getRefNode().getIdSecuencialElementosCount();

		Long[] loIdNode = new Long[intNodeCount];

		for(intCount = 0; intCount < intNodeCount; intCount++){

			loIdNode[intCount] = globalNode.getRefNode().getIdSecuencialElementos(intCount);

		}			



		// Variables para la potencia máxima acreditada, se hace por grupos o por nodos.

		int iTotalNodos = 1;

		// One array reused on every pass: it is either replaced by the whole node list or
		// overwritten at index 0 with the node of the current pass.
		Long[] lNodos = new Long[1];	
		
		// Not grouped: one pass per node, each producing its own hourly series tagged with that
		// node. Grouped: a single pass over all nodes at once. For example, three nodes ungrouped
		// give three passes of one node each, and grouped give one pass of three nodes.
		if (!request.getGlobal().getAgrupado()){

			iTotalNodos = loIdNode.length;

		}


		// Si no se agrupa se calcula cada nodo por separado; si se agrupa, todos a la vez

		for(int intNodo = 0; intNodo < iTotalNodos; intNodo++){

			// With a single pass, whether grouped or ungrouped with one node, the whole list is
			// used; otherwise only this pass's node goes into the shared one-element array.
			if (iTotalNodos == 1) lNodos = loIdNode;

			else lNodos[0] = loIdNode[intNodo];


			// Accredited maximum power per node for this pass, reused later by
			// obtainUnPossibleEnergy and by setMaxMin through buildResult.
			htGruposPotMax = CenOpeSeHoHelper.calcPotMaxAcred(object, lNodos);


			_cenOpePosEnergy = obtainPossibleEnergy(dateInitial, dateEnd, lNodos, object);
			
			// The flag also decides in setEnergy whether the minimum value is written, so fetching
			// and publishing always follow the same setting.
			_activatePosMinEnergy = CenOpeShared.getActivatePosMinEnergy();
			
			if(_activatePosMinEnergy) {
				_cenOpePosMinEnergy = obtainPossibleMinEnergy(dateInitial, dateEnd, lNodos, object);				
			}

			_activatePosMinEnergyReg = CenOpeShared.getActivatePosMinEnergyReg();
			
			if(_activatePosMinEnergyReg) {
				_cenOpePosMinEnergyReg = obtainPossibleMinEnergyReg(dateInitial, dateEnd, lNodos, object);				
			}

			// Runs after obtainPossibleEnergy and before obtainUnPossibleEnergy. It calls
			// obtainPossibleEnergy again for each group, which rewrites _dPotMaxPerm,
			// _strPosEnergy and the hour-update array but not _cenOpePosEnergy.
			_cenOpeIncidEnergy = obtainRealIncidenceEnergy(dateInitial, dateEnd, lNodos, object);	
			
			_cenOpeIndispEnergy = obtainUnavailableEnergy(dateInitial, dateEnd, lNodos, object);	
			
			_cenOpeProducedEnergy = obtainProducedEnergy(dateInitial, dateEnd, lNodos, object);
			
			_cenOpeProgrammedEnergy = obtainProgrammedEnergy(dateInitial, dateEnd, lNodos, object);
			
			_cenOpePriceEnergy = obtainPriceEnergy(dateInitial, dateEnd, lNodos, object);
			
			// Combines the possible and incidence arrays computed just above with the summed
			// accredited power of the pass.
			_cenOpeUnavailableEnergy = obtainUnPossibleEnergy(lNodos, object, htGruposPotMax);			
			
			// Appends this pass's hours to _global; with ungrouped nodes each pass adds its own
			// run of hours after the previous ones.
			buildResult(dateInitial, dateEnd, lNodos, object, htGruposPotMax);

		}

		// Only after all passes is the output node attached to the result and the result stored
		// for getResult.
		result.setGlobal(_global);

		object.setBusinessObject(result);



	}


	/**

	 * Method obtainPossibleEnergy.

	 * @param dateInitial Fecha inicial

	 * @param dateEnd Fecha fin

	 * @param loIdNode Identificadores de los nodos

	 * @param object Objeto de datos

	 * @return CenOpeMeasurement[] Resultados

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws GcqsQuerySystemException

	 * @throws GcgcCorruptedRegisterException

	 * @throws BusinessRuleException

	 */

	public CenOpeMeasurement[] obtainPossibleEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,

			ExecuteObject object) throws SQLException, CenBusinessRuleException, InvalidRequest,

			GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {



		// Unpacks the connection, user, language, profile and country from the object and
		// delegates to the overload that takes them separately.
		return obtainPossibleEnergy(dateInitial, dateEnd, loIdNode, object.getConnection(), 

				object.getRequest().getUser(),

				object.getRequest().getLanguage(), object.getRequest().getProfile(),

				object.getRequest().getCountry());

	}
	

	public CenOpeMeasurement[] obtainPossibleMinEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,

			ExecuteObject object) throws SQLException, CenBusinessRuleException, InvalidRequest,

			GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {



		// Same delegation, for the minimum series.
		return obtainPossibleMinEnergy(dateInitial, dateEnd, loIdNode, object.getConnection(), 

				object.getRequest().getUser(),

				object.getRequest().getLanguage(), object.getRequest().getProfile(),

				object.getRequest().getCountry());

	}

	public CenOpeMeasurement[] obtainPossibleMinEnergyReg(Date dateInitial, Date dateEnd, Long[] loIdNode,

			ExecuteObject object) throws SQLException, CenBusinessRuleException, InvalidRequest,

			GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {



		// Same delegation, for the series keyed by the configuration's CodEnergiaMinPosRegu.
		return obtainPossibleMinEnergyReg(dateInitial, dateEnd, loIdNode, object.getConnection(), 

				object.getRequest().getUser(),

				object.getRequest().getLanguage(), object.getRequest().getProfile(),

				object.getRequest().getCountry());

	}

	/**
	 * Builds the hourly possible energy for the given nodes. Each node with configuration rows
	 * gets its slots from obtainDefaultValues, which receives the array built so far, and then has
	 * its readings merged into those slots. Nodes without configuration are skipped, and a null
	 * node array or a set with no configured node returns null.
	 */
	public CenOpeMeasurement[] obtainPossibleEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,

		Connection conn, User user, Language language, Profile profile, Country country)

		throws SQLException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,

		BusinessRuleException, GcgcCorruptedRegisterException {



		CenOpeMeasurement[] result = null;

		int intNElement = 0;

		int intIndex = 0;

		String strCond = "";

		CenopeSehoConfigMedidas pConfigMedidas = null;

		List listConfig = null;

		List aLMeasure = null;

		List aLMeasurement = null;

		long loCodEnergy = 0;

		Double douRefValue = null;

		Double douValue = null;



		CenRqHeaderData bdiHeader = new CenRqHeaderData();

		CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();





		bdiHeader.setConn(conn);

		bdiHeader.setUser(user);

		bdiHeader.setLanguage(language);

		bdiHeader.setProfile(profile);

		bdiHeader.setCountry(country);



		if (loIdNode != null)

		{

			intNElement = loIdNode.length;

																

			for (int intCount = 0; intCount < intNElement; intCount++)

			{

				// Condition for one node, for example COD_NODO_ASOCIADO = 42.
				strCond = _COD_NODO_ASOCIADO + loIdNode[intCount];

								

				listConfig = CenopeSehoConfigMedidas.search(conn, strCond, "");

				

				if(listConfig != null && !listConfig.isEmpty())

				{

					// The array from earlier nodes is passed in and replaced by the helper's
					// return value, so result only becomes non-null once a configured node is
					// found.
					result =

						CenOpeSeHoHelper.obtainDefaultValues(dateInitial, dateEnd, 

							loIdNode[intCount], conn, result);

					

					// Sized to the slots just returned and recreated per node, so the records of
					// an earlier node are dropped.
					_cenOpePosEnergyHourUpdate = new CenOpeMeasurement[result.length];

				

					// Obtener la característica técnica del nodo
					douRefValue = CenOpeSeHoHelper.calcTechnicalCharacteristic(conn,loIdNode[intCount].longValue());

					
					// The node's technical characteristic, compared below with each slot's current
					// value.
					_dPotMaxPerm = new Double(douRefValue.doubleValue());

					
					// Only the first configuration row of the node supplies the measure code.
					pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(0);

					loCodEnergy = pConfigMedidas.getCodEnergiaPosible();

					_strPosEnergy = CenOpeSeHoHelper.obtainUnit(loCodEnergy, conn);					

					// The request object is reused across nodes, so initAll clears it before the
					// code and dates are set.
					measureData.initAll();

					measureData.setMeasureCode(loCodEnergy);

					measureData.setIniDate(new Timestamp(dateInitial.getTime()));

					measureData.setEndDate(new Timestamp(dateEnd.getTime()));



					aLMeasure = new ArrayList(1);

					aLMeasure.add(measureData);
					

					Log.getInstance().trace("CenOpeSeho - " + bdiHeader.getUser());

					// One request per node: readings of its possible-energy code between the two
					// request dates.
					aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, 

						(ArrayList) aLMeasure);



					final int INTSIZE = aLMeasurement.size();



					for (int intContMeasure = 0; intContMeasure < INTSIZE; intContMeasure++)

					{

						CenBdiMeasureReadingsValuesData values = ((CenBdiMeasureReadingsValuesData) aLMeasurement.get(intContMeasure));

						// The slot is located from the reading's timestamp in milliseconds.
						intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(),
							
							result);
				
						// The update record at the same slot takes the reading's FecHorAct and
						// optimist-lock value.
						_cenOpePosEnergyHourUpdate[intIndex] = new CenOpeMeasurement();

						_cenOpePosEnergyHourUpdate[intIndex].setDate(values.getFecHorAct());
						
						_cenOpePosEnergyHourUpdate[intIndex].setValue(new Double(values.getOptimistLock()));

                        // A slot equal to the characteristic takes the reading as it is; otherwise
                        // the characteristic is swapped for the reading and the rest of the slot
                        // is kept. With a characteristic of 50: slot 50 and reading 30 give 30,
                        // while slot 80 and reading 20 give 20 + 80 − 50 = 50. The comparison is
                        // exact double equality.
                        if (_dPotMaxPerm.doubleValue() == result[intIndex].getValue().doubleValue())

                            douValue = new Double(values.getValue());

                        else

                            douValue = new Double(values.getValue() + result[intIndex].getValue().doubleValue() - _dPotMaxPerm.doubleValue());

						result[intIndex].setValue(douValue);

					}

				}

			}

		}

		return result;

	}
	

	/**
	 * Same flow as obtainPossibleEnergy for the minimum series, with obtainDefaultValuesMin
	 * supplying the slots and the configuration's CodEnergiaMinPosible as measure code. No
	 * hour-update record is kept here.
	 */
	public CenOpeMeasurement[] obtainPossibleMinEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,

			Connection conn, User user, Language language, Profile profile, Country country)

			throws SQLException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,

			BusinessRuleException, GcgcCorruptedRegisterException {



			CenOpeMeasurement[] result = null;

			int intNElement = 0;

			int intIndex = 0;

			String strCond = "";

			CenopeSehoConfigMedidas pConfigMedidas = null;

			List listConfig = null;

			List aLMeasure = null;

			List aLMeasurement = null;

			long loCodEnergyMin = 0;

			Double douRefValue = null;

			Double douValue = null;



			CenRqHeaderData bdiHeader = new CenRqHeaderData();

			CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();





			bdiHeader.setConn(conn);

			bdiHeader.setUser(user);

			bdiHeader.setLanguage(language);

			bdiHeader.setProfile(profile);

			bdiHeader.setCountry(country);



			if (loIdNode != null)

			{

				intNElement = loIdNode.length;

																	

				for (int intCount = 0; intCount < intNElement; intCount++)

				{

					strCond = _COD_NODO_ASOCIADO + loIdNode[intCount];

									

					listConfig = CenopeSehoConfigMedidas.search(conn, strCond, "");

					

					if(listConfig != null && !listConfig.isEmpty())

					{

						result =

							CenOpeSeHoHelper.obtainDefaultValuesMin(dateInitial, dateEnd, 

								loIdNode[intCount], conn, result);



						// The first slot's value becomes the reference minimum for the whole node,
						// so the helper has to return at least one slot.
						douRefValue = result[0].getValue();

						_dMinTecPerm = new Double(douRefValue.doubleValue());

						
						pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(0);

						loCodEnergyMin = pConfigMedidas.getCodEnergiaMinPosible();

						_strPosMinEnergy = CenOpeSeHoHelper.obtainUnit(loCodEnergyMin, conn);					

						measureData.initAll();

						measureData.setMeasureCode(loCodEnergyMin);

						measureData.setIniDate(new Timestamp(dateInitial.getTime()));

						measureData.setEndDate(new Timestamp(dateEnd.getTime()));



						aLMeasure = new ArrayList(1);

						aLMeasure.add(measureData);
						

						Log.getInstance().trace("CenOpeSeho - " + bdiHeader.getUser());

						aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, 

							(ArrayList) aLMeasure);



						final int intSize = aLMeasurement.size();



						for (int intContMeasure = 0; intContMeasure < intSize; intContMeasure++)

						{

							CenBdiMeasureReadingsValuesData values = ((CenBdiMeasureReadingsValuesData) aLMeasurement.get(intContMeasure));

							intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(),
								
								result);

	                        // Same merge rule as for possible energy, with _dMinTecPerm as
	                        // reference: with a reference of 5, slot 5 and reading 8 give 8, while
	                        // slot 12 and reading 8 give 8 + 12 − 5 = 15.
	                        if (_dMinTecPerm.doubleValue() == result[intIndex].getValue().doubleValue())

	                            douValue = new Double(values.getValue());

	                        else

	                            douValue = new Double(values.getValue() + result[intIndex].getValue().doubleValue() - _dMinTecPerm.doubleValue());

							result[intIndex].setValue(douValue);

						}

					}

				}

			}

			return result;

		}

	/**
	 * Identical to obtainPossibleMinEnergy except that the measure code is CodEnergiaMinPosRegu
	 * and the unit goes to _strPosMinEnergyReg. It shares the _dMinTecPerm field with that method,
	 * so each call overwrites the other's reference.
	 */
	public CenOpeMeasurement[] obtainPossibleMinEnergyReg(Date dateInitial, Date dateEnd, Long[] loIdNode,

			Connection conn, User user, Language language, Profile profile, Country country)

			throws SQLException, CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException,

			BusinessRuleException, GcgcCorruptedRegisterException {



			CenOpeMeasurement[] result = null;

			int intNElement = 0;

			int intIndex = 0;

			String strCond = "";

			CenopeSehoConfigMedidas pConfigMedidas = null;

			List listConfig = null;

			List aLMeasure = null;

			List aLMeasurement = null;

			long loCodEnergyMinReg = 0;

			Double douRefValue = null;

			Double douValue = null;



			CenRqHeaderData bdiHeader = new CenRqHeaderData();

			CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();





			bdiHeader.setConn(conn);

			bdiHeader.setUser(user);

			bdiHeader.setLanguage(language);

			bdiHeader.setProfile(profile);

			bdiHeader.setCountry(country);



			if (loIdNode != null)

			{

				intNElement = loIdNode.length;

																	

				for (int intCount = 0; intCount < intNElement; intCount++)

				{

					strCond = _COD_NODO_ASOCIADO + loIdNode[intCount];

									

					listConfig = CenopeSehoConfigMedidas.search(conn, strCond, "");

					

					if(listConfig != null && !listConfig.isEmpty())

					{

						result =

							CenOpeSeHoHelper.obtainDefaultValuesMin(dateInitial, dateEnd, 

								loIdNode[intCount], conn, result);



						douRefValue = result[0].getValue();
						
						
						_dMinTecPerm = new Double(douRefValue.doubleValue());

						pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(0);

						// This code is the only difference in what is read compared with the
						// minimum series above.
						loCodEnergyMinReg = pConfigMedidas.getCodEnergiaMinPosRegu();

						_strPosMinEnergyReg = CenOpeSeHoHelper.obtainUnit(loCodEnergyMinReg, conn);					

						measureData.initAll();

						measureData.setMeasureCode(loCodEnergyMinReg);

						measureData.setIniDate(new Timestamp(dateInitial.getTime()));

						measureData.setEndDate(new Timestamp(dateEnd.getTime()));



						aLMeasure = new ArrayList(1);

						aLMeasure.add(measureData);
						

						Log.getInstance().trace("CenOpeSeho - " + bdiHeader.getUser());

						aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, 

							(ArrayList) aLMeasure);



						final int intSize = aLMeasurement.size();



						for (int intContMeasure = 0; intContMeasure < intSize; intContMeasure++)

						{

							CenBdiMeasureReadingsValuesData values = ((CenBdiMeasureReadingsValuesData) aLMeasurement.get(intContMeasure));

							intIndex = CenOpeSeHoHelper.lookForPosition(values.getMeasureDate().getTime(),
								
								result);

	                        if (_dMinTecPerm.doubleValue() == result[intIndex].getValue().doubleValue())

	                            douValue = new Double(values.getValue());

	                        else

	                            douValue = new Double(values.getValue() + result[intIndex].getValue().doubleValue() - _dMinTecPerm.doubleValue());

							result[intIndex].setValue(douValue);

						}

					}

				}

			}

			return result;

		}

	/**
	 * Method obtainRealIncidenceEnergy.
	 * Método que suma la energía incidente con la nueva potencia máxima acreditada.
	 * @param dateInitial Fecha inicial
	 * @param dateEnd  Fecha fin
	 * @param loIdNode Identificadores de los nodos
	 * @param object Objeto de datos
	 * @return CenOpeMeasurement[] Resultados
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */

	private CenOpeMeasurement[] obtainRealIncidenceEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,

			ExecuteObject object) throws SQLException, CenBusinessRuleException, InvalidRequest,

			BusinessRuleException, GcqsQuerySystemException, SQLException, InvalidRequest, 

			GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException,

			CenBusinessRuleException {

		// Collects incidence spans per node and each node's accredited net power, then adds each
		// node's real incidence to hourly slots through distributeIntervalsRealIncidence.
		CenOpeMeasurement[] result = null;

		double dPotMaxNeta = 0;



		List listConfig = null;

		List listPotMaxNeta = null;

		List listResult = null;

		List listResultPotMaxNeta = null;



		Object[][] objArg = null;

		Object[][] objResult = null;



		Object[] objRow = null;

		SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");



		HashMap htMeasures = new HashMap(_INITIAL_SIZE);



		List vGroups = new Vector(_INITIAL_SIZE);

		List vData = null;

		List vRows = null;



		Long lNodo = null;



		// When this conversion yields null, nothing is queried and null is returned.
		String[] asIdNode = CenOpeSeHoHelper.longArrayToStringArray(loIdNode);



		HashMap htIncidences = null;

		List vIdsIncidences = null;

		List vDataIncidences = null;

		List vDataIncidencesAux = null;



		if (asIdNode != null) {

			// Argument row for the incidence query: the node ids, then the start and end days
			// formatted as yyyy-MM-dd, so the time of day is dropped.
			objArg = new Object[1][3];



			objArg[0][0] = asIdNode;

			objArg[0][1] = DateFormat.format(dateInitial);

			objArg[0][2] = DateFormat.format(dateEnd);



			htIncidences = new HashMap(_INITIAL_SIZE);

			vIdsIncidences = new Vector(_INITIAL_SIZE);



			// The first element of the returned list holds the rows. Each row carries span start,
			// span end, a power value, an incidence id and a node id at indexes 0 to 4.
			listConfig =

				CenOpeQueryHelper.callQuerySystem(

					objArg,

					_STR_METHOD_SEHO_ENE_INCID,

					object.getRequest(),

					object.getConnection());



			vRows = new Vector(_INITIAL_SIZE);

			vData = new Vector(_INITIAL_SIZE);



			if (listConfig != null && !listConfig.isEmpty()) {

				listResult = (List) ((Vector) listConfig).elementAt(0);



				if (listResult != null && !listResult.isEmpty()) {

					final int INT_MEDIDAS = listResult.size();



					List vRow = null;



					objResult = new Object[INT_MEDIDAS][4];



					/** Se saca el resultado de cada elemento del nodo */

					for (int i = INT_MEDIDAS - 1; i >= 0; i--) {

						// Rows are read from last to first, so vGroups and each node's
						// incidence-id list take their order from the end of the result.
						objRow = new Object[4];

						objRow = (Object[]) ((Vector) listResult).elementAt(i);



						vDataIncidences = new Vector(_INITIAL_SIZE);

						vDataIncidencesAux = new Vector(_INITIAL_SIZE);

						vRow = new Vector(_INITIAL_SIZE);



						// Only start, end and the power value are kept for each span.
						vRow.add(objRow[0]);

						vRow.add(objRow[1]);

						vRow.add(objRow[2]);



						vRows.add(vRow);



						objResult[i] = objRow;

						// Index 4 is the node id; vGroups records each distinct node once, in the
						// order first met.
						lNodo = Long.valueOf(objRow[4].toString());



						if (!vGroups.contains(lNodo)) {

							vGroups.add(lNodo);

						}



						// For each node the map holds a vector of [incidence-id map, ordered id
						// list]; the accredited net power is appended later as element 2.
						if (htMeasures.containsKey(lNodo)) {

							vData = (Vector) htMeasures.get(lNodo);

							htIncidences = (HashMap) vData.get(0);

							vIdsIncidences = (Vector) vData.get(1);

						} else {

							htIncidences = new HashMap(_INITIAL_SIZE);

							vIdsIncidences = new Vector(_INITIAL_SIZE);

						}



						// Incidence ids arrive as BigDecimal and are narrowed to Long, so spans
						// sharing an id end up in one list.
						Long lIdIncidence =

							new Long(((BigDecimal) objRow[3]).longValue());



						// A new id starts its own span list and joins the ordered id list; a
						// repeated id appends the span to the list it already has.
						if (!htIncidences.containsKey(lIdIncidence)) {

							vIdsIncidences.add(lIdIncidence);



							vDataIncidences.add(vRow);

							htIncidences.put(lIdIncidence, vDataIncidences);



						} else {

							vDataIncidencesAux =

								(Vector) htIncidences.get(lIdIncidence);

							htIncidences.remove(lIdIncidence);



							vDataIncidencesAux.add(vRow);



							htIncidences.put(lIdIncidence, vDataIncidencesAux);

						}



						// The vector is rebuilt with the same map and id list and stored again, so
						// the node's entry keeps its content.
						vData = new Vector(_INITIAL_SIZE);



						vData.add(htIncidences);

						vData.add(vIdsIncidences);



						htMeasures.put(lNodo, vData);

					}

				}



			}





			/** Se obtiene el valor de la potencia neta acreditada */



			objArg = new Object[1][1];



			objArg[0][0] = asIdNode;





			
			 GcqsQuerySystem querySystem = null;

			 ResultSet rset = null;

			 // The accredited-power query takes one argument list holding the node-id strings.
			 List vecArgsList = new Vector(10);

			 List vecResults = new Vector(10);

			 List vecAux = new Vector(10);

			 List vecArgs = new Vector(10);

			 
			 String[] asGroups = CenOpeSeHoHelper.longArrayToStringArray(loIdNode);

			 vecArgs.add(asGroups);

			 vecArgsList.add(vecArgs);

				

         try {

			
			

				// The query system is built from the method name, arguments and the request's user
				// id and name, profile id, language code and country code, then given the request
				// connection before execute.
				querySystem = new GcqsQuerySystem(

						_STR_METHOD_OBTAIN_POT_NETA_ACREDITADA, (Vector) vecArgsList,

						object.getRequest().getUser().getId(),

						object.getRequest().getUser().getName(),

						object.getRequest().getProfile().getId(),

						object.getRequest().getLanguage().getLanguageCode(),

						object.getRequest().getCountry().getCountryCode());

				querySystem.setConnection(object.getConnection());

				querySystem.execute();



				vecResults = querySystem.getResults();



				long idSecEle ;



				// The first result entry holds the ResultSet at index 1.
				if (vecResults.size() > 0) {

					vecAux = (Vector) vecResults.get(0);

					rset = (ResultSet) vecAux.get(1);



					while (rset.next()) {

						// dPotMaxNeta ends as the value of the last row read. It is passed on to
						// the distribute method, which replaces it with each group's stored value
						// before using it.
						dPotMaxNeta =

							rset.getDouble(_VALOR_CARACTERISTICA);

						

						idSecEle = rset.getLong(_ID_SECUENCIAL_ELEMENTOS);



						lNodo = new Long(idSecEle);



						// Only nodes that had incidence rows receive the value. If a node comes
						// back in several rows, each adds another element, but only element 2 is
						// read later, so the first value appended is the one used.
						if (htMeasures.containsKey(lNodo)) {

							vData = (Vector) htMeasures.get(lNodo);



							if (vData.size() > 0) {

								vData.add(new Double(dPotMaxNeta));

								htMeasures.put(lNodo, vData);

							}

						}

					}

					if(rset != null)		

						rset.close();

					}

			}

			finally {

				// Statements are closed whether or not reading the rows succeeded.
				if (querySystem != null)

					querySystem.closeStatements();

			}



			// Hourly slots for the request dates, into which the incidence is then added.
			result =

				CenOpeSeHoHelper.calculateIntervals(dateInitial, dateEnd);



			result =

				distributeIntervalsRealIncidence(

					result,

					dPotMaxNeta,

					vGroups,

					htMeasures,

					dateInitial,

					dateEnd,

					object);



			objResult = null;

		}



		return result;

	}



	/**
	 * Method obtainIncidenceEnergy.
	 * Método que suma la energía incidente con la potencia máxima acreditada.
	 * @param dateInitial Fecha inicial
	 * @param dateEnd Fecha fin
	 * @param loIdNode Identificadores de los nodos
	 * @param object Objeto de datos
	 * @return CenOpeMeasurement[] Resultados
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */

	public CenOpeMeasurement[] obtainIncidenceEnergy(

		Date dateInitial,

		Date dateEnd,

		Long[] loIdNode,

		ExecuteObject object)

		throws SQLException, CenBusinessRuleException, InvalidRequest,

			BusinessRuleException, GcqsQuerySystemException, SQLException, InvalidRequest, 

			GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException,

			CenBusinessRuleException {

		// Same collection steps as obtainRealIncidenceEnergy, but it distributes with
		// distributeIntervalsIncidence, which adds the raw incidence totals without the
		// possible-energy correction.
		CenOpeMeasurement[] result = null;

		double dPotMaxNeta = 0;



		List listConfig = null;

		List listPotMaxNeta = null;

		List listResult = null;

		List listResultPotMaxNeta = null;



		Object[][] objArg = null;

		Object[][] objResult = null;



		Object[] objRow = null;

		SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");



		HashMap htMeasures = new HashMap(_INITIAL_SIZE);



		List vGroups = new Vector(_INITIAL_SIZE);

		List vData = null;

		List vRows = null;



		Long lNodo = null;



		String[] asIdNode = CenOpeSeHoHelper.longArrayToStringArray(loIdNode);



		HashMap htIncidences = null;

		List vIdsIncidences = null;

		List vDataIncidences = null;

		List vDataIncidencesAux = null;



		// Guarded on the node array itself, whereas the real-incidence variant checks its string
		// form.
		if (loIdNode != null) {

			objArg = new Object[1][3];



			objArg[0][0] = asIdNode;

			objArg[0][1] = DateFormat.format(dateInitial);

			objArg[0][2] = DateFormat.format(dateEnd);



			htIncidences = new HashMap(_INITIAL_SIZE);

			vIdsIncidences = new Vector(_INITIAL_SIZE);



			listConfig =

				CenOpeQueryHelper.callQuerySystem(

					objArg,

					_STR_METHOD_SEHO_ENE_INCID,

					object.getRequest(),

					object.getConnection());



			vRows = new Vector(_INITIAL_SIZE);

			vData = new Vector(_INITIAL_SIZE);



			if (listConfig != null && !listConfig.isEmpty()) {

				listResult = (List) ((Vector) listConfig).elementAt(0);



				if (listResult != null && !listResult.isEmpty()) {

					final int INT_MEDIDAS = listResult.size();



					List vRow = null;



					objResult = new Object[INT_MEDIDAS][4];



					/** Se saca el resultado de cada elemento del nodo */

					for (int i = INT_MEDIDAS - 1; i >= 0; i--) {

						objRow = new Object[4];

						objRow = (Object[]) ((Vector) listResult).elementAt(i);



						vDataIncidences = new Vector(_INITIAL_SIZE);

						vDataIncidencesAux = new Vector(_INITIAL_SIZE);

						vRow = new Vector(_INITIAL_SIZE);



						vRow.add(objRow[0]);

						vRow.add(objRow[1]);

						vRow.add(objRow[2]);



						vRows.add(vRow);



						objResult[i] = objRow;

						lNodo = Long.valueOf(objRow[4].toString());



						if (!vGroups.contains(lNodo)) {

							vGroups.add(lNodo);

						}



						if (htMeasures.containsKey(lNodo)) {

							vData = (Vector) htMeasures.get(lNodo);

							htIncidences = (HashMap) vData.get(0);

							vIdsIncidences = (Vector) vData.get(1);

						} else {

							htIncidences = new HashMap(_INITIAL_SIZE);

							vIdsIncidences = new Vector(_INITIAL_SIZE);

						}



						Long lIdIncidence =

							new Long(((BigDecimal) objRow[3]).longValue());



						if (!htIncidences.containsKey(lIdIncidence)) {

							vIdsIncidences.add(lIdIncidence);



							vDataIncidences.add(vRow);

							htIncidences.put(lIdIncidence, vDataIncidences);



						} else {

							vDataIncidencesAux =

								(Vector) htIncidences.get(lIdIncidence);

							htIncidences.remove(lIdIncidence);



							vDataIncidencesAux.add(vRow);



							htIncidences.put(lIdIncidence, vDataIncidencesAux);

						}



						vData = new Vector(_INITIAL_SIZE);



						vData.add(htIncidences);

						vData.add(vIdsIncidences);



						htMeasures.put(lNodo, vData);

					}

				}



			}





			/** Se obtiene el valor de la potencia neta acreditada */



			objArg = new Object[1][1];



			objArg[0][0] = asIdNode;





			
			 GcqsQuerySystem querySystem = null;

			 ResultSet rset = null;
			 
			 List vecArgsList = new Vector(10);

			 List vecResults = new Vector(10);

			 List vecAux = new Vector(10);

			 List vecArgs = new Vector(10);

			 
			 String[] asGroups = CenOpeSeHoHelper.longArrayToStringArray(loIdNode);

			 vecArgs.add(asGroups);

			 vecArgsList.add(vecArgs);

				

         try {

			
			

			querySystem = new GcqsQuerySystem(

					_STR_METHOD_OBTAIN_POT_NETA_ACREDITADA, (Vector) vecArgsList,

					object.getRequest().getUser().getId(),

					object.getRequest().getUser().getName(),

					object.getRequest().getProfile().getId(),

					object.getRequest().getLanguage().getLanguageCode(),

					object.getRequest().getCountry().getCountryCode());

			querySystem.setConnection(object.getConnection());

			querySystem.execute();



			vecResults = querySystem.getResults();



				long idSecEle ;



				if (vecResults.size() > 0) {

					vecAux = (Vector) vecResults.get(0);

					rset = (ResultSet) vecAux.get(1);



					while (rset.next()) {

						dPotMaxNeta =

							rset.getDouble(_VALOR_CARACTERISTICA);

						

						idSecEle = rset.getLong(_ID_SECUENCIAL_ELEMENTOS);



						lNodo = new Long(idSecEle);



						if (htMeasures.containsKey(lNodo)) {

							vData = (Vector) htMeasures.get(lNodo);



							if (vData.size() > 0) {

								vData.add(new Double(dPotMaxNeta));

								htMeasures.put(lNodo, vData);

							}

						}

					}

					if(rset != null)	

						rset.close();

					}

			}

			finally {

				if (querySystem != null)

					querySystem.closeStatements();

			}



			result =

				CenOpeSeHoHelper.calculateIntervals(dateInitial, dateEnd);



			result =

				distributeIntervalsIncidence(

					result,

					dPotMaxNeta,

					vGroups,

					htMeasures,

					dateInitial,

					dateEnd,

					object);



			objResult = null;

		}





		return result;

	}



	/**

	 * Method distributeIntervalsIncidence.

	 * @param resultIntervals Medidas de hora en hora

	 * @param dPotMaxNeta Potencia máxima neta acreditada

	 * @param vGroups Agrupación

	 * @param htMeasures Hashtable con las medidas

	 * @param dateFrom Fecha inicial

	 * @param dateTo Fecha fin

	 * @param object Objeto de datos

	 * @return CenOpeMeasurement[] Medidas de hora en hora

	 * @throws CenBusinessRuleException

	 * @throws GcgcCorruptedRegisterException

	 * @throws BusinessRuleException

	 * @throws GcqsQuerySystemException

	 * @throws InvalidRequest

	 * @throws SQLException

	 */

	private CenOpeMeasurement[] distributeIntervalsIncidence(

		CenOpeMeasurement[] resultIntervals,

		double dPotMaxNeta,

		List vGroups,

		HashMap htMeasures,

		Date dateFrom,

		Date dateTo,

		ExecuteObject object)

		throws CenBusinessRuleException, GcgcCorruptedRegisterException,

			BusinessRuleException, GcqsQuerySystemException, InvalidRequest, 

			CenBusinessRuleException, SQLException {

		// For each node in vGroups, the spans of each incidence are spread over the hourly slots.
		// For every hour, the largest incidence total is kept and added to the slot. douPotMaxNet
		// is replaced by each group's stored value before it is used.
		double douPotMaxNet = dPotMaxNeta;

		double dPotDisponible = 0;

		double douCalculo = 0;



		int iContHours = 0;

		int intHours = 0;

		long lNumberOfMinutes = 0;

		CenOpeMeasurement franjaHora = null;

		Calendar calIntervaloFin = Calendar.getInstance();



		int iSizeGroups = 0;



		Long lNodo = null;



		List vObjs = new Vector(_INITIAL_SIZE);

		List vData = new Vector(_INITIAL_SIZE);



		Date dateIni = null;

		Date dateEnd = null;



		double dIncidenceEnergyPerMinute = 0;

		double dIncidenceEnergy = 0;



		List vHoursModified = new Vector(_INITIAL_SIZE);



		HashMap htHoursModified = new HashMap(_INITIAL_SIZE);



		double dEnergiaIncid = 0;



		HashMap htIncidences = new HashMap(_INITIAL_SIZE);

		List vIdsIncidences = new Vector(_INITIAL_SIZE);

		List vDataIncidences = new Vector(_INITIAL_SIZE);



		int iSizeIncidences = 0;



		iSizeGroups = vGroups.size();



		for (int i = 0; i < iSizeGroups; i++) {

			// Vector que contendrá las horas que hay que recalcular

			vHoursModified = new Vector(_INITIAL_SIZE);



			/** Hashtable que contendrá las horas cuyos índices son éstos y

			 * el valor será el método único o el máximo de los distintos

			 * filtros de redes que afecta a los nodos del grupo */



			htHoursModified = new HashMap(_INITIAL_SIZE);



			lNodo = (Long) vGroups.get(i);

			vData = (Vector) htMeasures.get(lNodo);



		// Groups without an entry are skipped; an entry is read as [id map, id list, accredited
		// net power].
		if (vData != null){

			htIncidences = (HashMap) vData.get(0);

			vIdsIncidences = (Vector) vData.get(1);

			douPotMaxNet = ((Double) vData.get(2)).doubleValue();



			iSizeIncidences = vIdsIncidences.size();



			for (int j = 0; j < iSizeIncidences; j++) {

				Long lIdIncidence = (Long) vIdsIncidences.get(j);

				vDataIncidences = (Vector) htIncidences.get(lIdIncidence);



				// Every incidence is measured against every hourly slot of the result.
				intHours = resultIntervals.length;



				for (iContHours = 0; iContHours < intHours; iContHours++) {

					/** Acumulado por hora de las energías incidentes

					 * de agrupamiento de filtros de redes de un nodo */



					double dAccumulated = 0;

					int iSizeTramos = vDataIncidences.size();



					/** Dentro de iContHours se recorre cada uno de los tramos

					 * para calcular la energía contenida en cada hora */



					for (int k = 0; k < iSizeTramos; k++) {

						vObjs = (Vector) vDataIncidences.get(k);

						dateIni = (Date) vObjs.get(0);

						dateEnd = (Date) vObjs.get(1);



						franjaHora = resultIntervals[iContHours];

						// The slot runs from its own date to one hour later.
						calIntervaloFin.setTime(franjaHora.getDate());

						calIntervaloFin.add(Calendar.HOUR, 1);



						// Minutes of the span that fall inside this hour, truncated to whole
						// minutes.
						lNumberOfMinutes =

							calculateMinutesInterval( 

								dateIni,

								dateEnd,

								franjaHora.getDate(),

								calIntervaloFin.getTime());



						if (lNumberOfMinutes > 0) {

							dPotDisponible =

								((BigDecimal) vObjs.get(2)).doubleValue();

							// The incidence power is the accredited net power minus the span's
							// power value, split into 60 per-minute shares, so a span covering the
							// whole hour adds the whole difference. With 100 and 40 and a
							// 30-minute overlap: (100 − 40) / 60 × 30 = 30.
							dIncidenceEnergy = douPotMaxNet - dPotDisponible;



							dIncidenceEnergyPerMinute =

								dIncidenceEnergy / _SECONDS_IN_MINUTE;



							douCalculo =

								lNumberOfMinutes * dIncidenceEnergyPerMinute;



							dAccumulated += douCalculo;

						}

					}



					// Only positive totals count. For each hour the largest total among the
					// group's incidences is kept, not their sum: totals of 30 and 20 for the same
					// hour keep 30.
					if (dAccumulated > 0) {

						if (!htHoursModified.containsKey(new Long(iContHours))) {

							vHoursModified.add(new Long(iContHours));



							htHoursModified.put(

								new Long(iContHours),

								new Double(dAccumulated));

						} else {

							double D_AUX =

								((Double) htHoursModified.get(new Long(iContHours))).

								doubleValue();



							if(D_AUX < dAccumulated && dAccumulated > 0){

								htHoursModified.remove(new Long(iContHours));



								htHoursModified.put(

									new Long(iContHours),

									new Double(dAccumulated));

							}

						}

					}

				}

			}



			final int INT_SIZE = vHoursModified.size();

			Double dValueHourModified = null;

			int iHourModified = 0;

			Long lHourModified = null;

			CenOpeMeasurement interval = null;



			// Each recorded hour gets its kept total added to the slot's current value, floored at
			// zero.
			for (int c = 0; c < INT_SIZE; c++) {

				double dInsertar = 0;

				lHourModified = (Long) vHoursModified.get(c);



				iHourModified = (int) lHourModified.longValue();



				dValueHourModified = (Double) htHoursModified.get(lHourModified);

				dEnergiaIncid = dValueHourModified.doubleValue();



				interval = resultIntervals[iHourModified];



				dInsertar = interval.getValue() + dEnergiaIncid;



				if(dInsertar >= 0)

					interval.setValue(new Double(dInsertar));

				else

					interval.setValue(new Double(0));

			}



			vHoursModified.clear();

			htHoursModified.clear();

		}

		}



		return resultIntervals;

	}



	/**

	 * Method distributeIntervalsRealIncidence.

	 * @param resultIntervals Medidas de hora en hora

	 * @param dPotMaxNeta Potencia máxima neta acreditada

	 * @param vGroups Agrupación

	 * @param htMeasures Hashtable con las medidas

	 * @param dateFrom Fecha inicial

	 * @param dateTo Fecha fin

	 * @param object Objeto de datos

	 * @return CenOpeMeasurement[] Medidas de hora en hora

	 * @throws CenBusinessRuleException

	 * @throws GcgcCorruptedRegisterException

	 * @throws BusinessRuleException

	 * @throws GcqsQuerySystemException

	 * @throws InvalidRequest

	 * @throws SQLException

	 */

	private CenOpeMeasurement[] distributeIntervalsRealIncidence(

		CenOpeMeasurement[] resultIntervals,

		double dPotMaxNeta,

		List vGroups,

		HashMap htMeasures,

		Date dateFrom,

		Date dateTo,

		ExecuteObject object)

		throws CenBusinessRuleException, GcgcCorruptedRegisterException,

			BusinessRuleException, GcqsQuerySystemException, InvalidRequest, 

			CenBusinessRuleException, SQLException {

		// Same spreading as distributeIntervalsIncidence, but before being added, each hour's kept
		// total is corrected by that group's possible energy for the hour.
		double douPotMaxNet = dPotMaxNeta;

		double dPotDisponible = 0;

		double douCalculo = 0;



		int iContHours = 0;

		int intHours = 0;

		long lNumberOfMinutes = 0;

		CenOpeMeasurement franjaHora = null;

		Calendar calIntervaloFin = Calendar.getInstance();



		int iSizeGroups = 0;



		Long lNodo = null;



		List vObjs = new Vector(_INITIAL_SIZE);

		List vData = new Vector(_INITIAL_SIZE);



		Date dateIni = null;

		Date dateEnd = null;



		double dIncidenceEnergyPerMinute = 0;

		double dIncidenceEnergy = 0;



		List vHoursModified = new Vector(_INITIAL_SIZE);



		HashMap htHoursModified = new HashMap(_INITIAL_SIZE);



		CenOpeMeasurement[] possibleEnergy = null;

		List vNodes = new Vector(_INITIAL_SIZE);



		CenOpeMeasurement franjaHoraAux = null;



		double dPossibleEnergy = 0;

		double dEnergiaIncidReal = 0;



		HashMap htIncidences = new HashMap(_INITIAL_SIZE);

		List vIdsIncidences = new Vector(_INITIAL_SIZE);

		List vDataIncidences = new Vector(_INITIAL_SIZE);



		int iSizeIncidences = 0;



		iSizeGroups = vGroups.size();



		for (int i = 0; i < iSizeGroups; i++) {

			// Vector que contendrá las horas que hay que recalcular

			vHoursModified = new Vector(_INITIAL_SIZE);



			/** Hashtable que contendrá las horas cuyos índices son éstos y

			 * el valor será el método único o el máximo de los distintos

			 * filtros de redes que afecta a los nodos del grupo */



			htHoursModified = new HashMap(_INITIAL_SIZE);



			lNodo = (Long) vGroups.get(i);

			vData = (Vector) htMeasures.get(lNodo);



		if (vData != null){

			htIncidences = (HashMap) vData.get(0);

			vIdsIncidences = (Vector) vData.get(1);

			douPotMaxNet = ((Double) vData.get(2)).doubleValue();



			iSizeIncidences = vIdsIncidences.size();



			for (int j = 0; j < iSizeIncidences; j++) {

				Long lIdIncidence = (Long) vIdsIncidences.get(j);

				vDataIncidences = (Vector) htIncidences.get(lIdIncidence);



				intHours = resultIntervals.length;



				for (iContHours = 0; iContHours < intHours; iContHours++) {

					/** Acumulado por hora de las energías incidentes

					 * de agrupamiento de filtros de redes de un nodo */



					double dAccumulated = 0;

					int iSizeTramos = vDataIncidences.size();



					/** Dentro de iContHours se recorre cada uno de los tramos

					 * para calcular la energía contenida en cada hora */



					for (int k = 0; k < iSizeTramos; k++) {

						vObjs = (Vector) vDataIncidences.get(k);

						dateIni = (Date) vObjs.get(0);

						dateEnd = (Date) vObjs.get(1);



						franjaHora = resultIntervals[iContHours];

						calIntervaloFin.setTime(franjaHora.getDate());

						calIntervaloFin.add(Calendar.HOUR, 1);



						lNumberOfMinutes =

							calculateMinutesInterval( 

								dateIni,

								dateEnd,

								franjaHora.getDate(),

								calIntervaloFin.getTime());



						if (lNumberOfMinutes > 0) {

							dPotDisponible =

								((BigDecimal) vObjs.get(2)).doubleValue();

							dIncidenceEnergy = douPotMaxNet - dPotDisponible;



							dIncidenceEnergyPerMinute =

								dIncidenceEnergy / _SECONDS_IN_MINUTE;



							douCalculo =

								lNumberOfMinutes * dIncidenceEnergyPerMinute;



							dAccumulated += douCalculo;

						}

					}



					if (dAccumulated > 0) {

						if (!htHoursModified.containsKey(new Long(iContHours))) {

							vHoursModified.add(new Long(iContHours));



							htHoursModified.put(

								new Long(iContHours),

								new Double(dAccumulated));

						} else {

							double D_AUX =

								((Double) htHoursModified.get(new Long(iContHours))).

								doubleValue();



							if(D_AUX < dAccumulated && dAccumulated > 0){

								htHoursModified.remove(new Long(iContHours));



								htHoursModified.put(

									new Long(iContHours),

									new Double(dAccumulated));

							}

						}

					}

				}

			}



			Long[] lNodes = new Long[1];

			lNodes[0] = lNodo;

			vNodes.add(lNodo);



			// Fetches possible energy for this group's node alone. This also rewrites the fields
			// obtainPossibleEnergy sets, including _dPotMaxPerm, _strPosEnergy and the hour-update
			// array. A null result means the node has no configuration, and its slots are left
			// unchanged.
			possibleEnergy =

				obtainPossibleEnergy(dateFrom, dateTo, lNodes, object);



			if (possibleEnergy != null){

				final int INT_SIZE = vHoursModified.size();

				Double dValueHourModified = null;

				int iHourModified = 0;

				Long lHourModified = null;

				CenOpeMeasurement interval = null;



				for (int c = 0; c < INT_SIZE; c++) {

					double dInsertar = 0;

					lHourModified = (Long) vHoursModified.get(c);



					iHourModified = (int) lHourModified.longValue();



					dValueHourModified =

						(Double) htHoursModified.get(lHourModified);



					// The possible-energy array is indexed by the same hour position as
					// resultIntervals, so both are taken to list the same hours in the same order.
					franjaHoraAux = possibleEnergy[iHourModified];



					dPossibleEnergy = franjaHoraAux.getValue();



					// Real incidence = possible energy − accredited net power + kept total. With
					// 80, 100 and 30 this gives 10. With 50 instead of 80 it gives −20, and a slot
					// holding 0 is then floored to 0.
					dEnergiaIncidReal =

						dPossibleEnergy - douPotMaxNet;



					dEnergiaIncidReal = dEnergiaIncidReal + dValueHourModified.doubleValue();



					interval = resultIntervals[iHourModified];

					

					dInsertar = interval.getValue() + dEnergiaIncidReal;



					if(dInsertar >= 0)

						interval.setValue(new Double(dInsertar));

					else

						interval.setValue(new Double(0));



				}



				vHoursModified.clear();

				htHoursModified.clear();

			}



		}

		}

		return resultIntervals;

	}



	/**

	 * Method distributeIntervalsUnavailableEnergy.

	 * @param objDataEnergy

	 * @param resultIntervals

	 * @return CenOpeMeasurement[] Resultados

	 * @throws CenBusinessRuleException

	 */

	private static CenOpeMeasurement[] distributeIntervalsUnavailableEnergy(Object[][] objDataEnergy, 
			
			CenOpeMeasurement[] resultIntervals) throws CenBusinessRuleException{

		// Each row [start, end, energy] is spread evenly over its minutes, and every hour it
		// overlaps gets the share for its overlapping minutes, rounded to two decimals. A positive
		// slot smaller than the share keeps its own value, so a positive slot ends as the smaller
		// of the two, while a zero or negative slot takes the share.
		double douPotTotal = 0;

		double douCalculo = 0;



		int iContPot = 0;

		int intPot = 0;

		int iContHours = 0;

		int intHours = 0;

		long lNumberOfMinutes = 0;

		long lNumberOfMinutesTotal = 0;

		CenOpeMeasurement franjaHora = null;

		Calendar calIntervaloFin = Calendar.getInstance();



		double dUnEnergyPerMinute = 0;





		if (objDataEnergy != null) {

			intPot = objDataEnergy.length;



			for (iContPot = 0; iContPot < intPot; iContPot++) {

				lNumberOfMinutesTotal =

					minutesOfDifference(

						(Date) (objDataEnergy[iContPot][0]),

						(Date) (objDataEnergy[iContPot][1]));





				// Energy per minute of the row. For 120 over a two-hour span this is 1 per minute,
				// so a fully covered hour gets 60.
				dUnEnergyPerMinute =

					Double.parseDouble(objDataEnergy[iContPot][2].toString()) /  lNumberOfMinutesTotal;





				intHours = resultIntervals.length;



				for (iContHours = 0; iContHours < intHours; iContHours++) {

					franjaHora = resultIntervals[iContHours];



					calIntervaloFin.setTime(franjaHora.getDate());

					calIntervaloFin.add(Calendar.HOUR, 1);



					lNumberOfMinutes =

						calculateMinutesInterval( 

							(Date) (objDataEnergy[iContPot][0]),

							(Date) (objDataEnergy[iContPot][1]),

							franjaHora.getDate(),

							calIntervaloFin.getTime());



					if (lNumberOfMinutes > 0) {

						douCalculo = lNumberOfMinutes * dUnEnergyPerMinute;



						douPotTotal = franjaHora.getValue();



						// This replaces the slot rather than adding to it. With a share of 60, a
						// slot at 45 stays 45, and a slot at 0 or at 70 becomes 60.
						if (douPotTotal > 0 && douPotTotal < douCalculo)

							franjaHora.setValue(

								new Double(roundDecimal(douPotTotal)));

						else

							franjaHora.setValue(new Double(roundDecimal(douCalculo)));

					}

				}

			}

		}



		return resultIntervals;

	}



	/**

	 * Method minutesOfDifference.

	 * @param dateInitial Primera fecha

	 * @param dateEnd Segunda fecha

	 * @return long Minutos de la diferencia entre las dos fechas

	 */

	private static long minutesOfDifference(Date dateInitial, Date dateEnd) {

		// Whole minutes from the first date to the second, or 0 when the second is not later. For
		// 10:00 to 11:30 this is 90; seconds are truncated, so 10:00:00 to 10:00:59 gives 0.
		long lMinutes = 0;

		long lMillisIni = 0;

		long lMillisEnd = 0;



		Calendar calIni = Calendar.getInstance();

		Calendar calEnd = Calendar.getInstance();





		calIni.setTime(dateInitial);

		calEnd.setTime(dateEnd);



		lMillisIni = calIni.getTime().getTime();

		lMillisEnd = calEnd.getTime().getTime();



		if (lMillisIni < lMillisEnd)

			lMinutes =

				(lMillisEnd - lMillisIni) /

				_MILLISECOND /

				_SECONDS_IN_MINUTE;



		return lMinutes;

	}





	/**

	 * Method calculateMinutesInterval.

	 * Devuelve el número de minutos de un intervalo de fechas

	 * @param datEnergIni

	 * @param datEnergEnd

	 * @param datIntervalIni

	 * @param datIntervalEnd

	 * @return long

	 */

	private static long calculateMinutesInterval(

		Date datEnergIni,

		Date datEnergEnd,

		Date datIntervalIni,

		Date datIntervalEnd) {

		// Returns the minutes of overlap between an energy span and an interval, truncated to
		// whole minutes. Spans lying wholly before or after the interval give 0.
		int iPrevCompar = 0;

		int iPrevComparB = 0;

		int iComparison = 0;

		int iComparisonB = 0;



		long lMinutesRet = 0;



		Timestamp dIntIni = new Timestamp(datIntervalIni.getTime());

		Timestamp dIntEnd = new Timestamp(datIntervalEnd.getTime());



		iPrevCompar = datEnergIni.compareTo(dIntIni);

		iPrevComparB = datEnergIni.compareTo(dIntEnd);



		

		// When the span starts before the interval: ending at or before the interval start gives
		// 0, ending inside gives span end − interval start, and ending after gives the whole
		// interval. A span from 10:15 to 12:00 against 11:00–12:00 gives 60.
		if (iPrevCompar < 0) {

			// caso en el que se empieza fuera del intervalo

			iComparison = datEnergEnd.compareTo(dIntIni);

			iComparisonB = datEnergEnd.compareTo(dIntEnd);



			if (iComparison < 0 || iComparison == 0)

				lMinutesRet = 0;



			if (iComparison > 0 && (iComparisonB < 0 || iComparisonB == 0))

				lMinutesRet =

					datEnergEnd.getTime() - datIntervalIni.getTime();



			if (iComparisonB > 0)

				lMinutesRet =

					datIntervalEnd.getTime() - datIntervalIni.getTime();

		}



		// When the span starts inside the interval, both edges included, the overlap runs from the
		// span start to the earlier of the two ends. 11:20–11:50 against 11:00–12:00 gives 30; a
		// span starting exactly at the interval end gives 0.
		if ((iPrevCompar > 0 || iPrevCompar == 0)

			&& (iPrevComparB < 0 || iPrevComparB == 0)) {

			iComparison = datEnergEnd.compareTo(dIntEnd);

			if (iComparison < 0 || iComparison == 0)

				lMinutesRet = datEnergEnd.getTime() - datEnergIni.getTime();

			if (iComparison > 0)

				lMinutesRet =

					datIntervalEnd.getTime() - datEnergIni.getTime();

		}



		// A span starting after the interval end always gives 0.
		if (iPrevComparB > 0) {

			lMinutesRet = 0;

		}





		// Converts milliseconds to minutes with integer division, so 59 seconds count as 0.
		lMinutesRet =

			lMinutesRet / _MILLISECOND / _SECONDS_IN_MINUTE;





		return lMinutesRet;

	}





	/**

	 * Method obtainUnavailableEnergy.

	 * Método que obtiene las mediciones de Energía indisponible para el intervalo de

	 * tiempo de la peticion.

	 * @param dateInitial Fecha inicial

	 * @param dateEnd Fecha fin

	 * @param loIdNode Identificadores de los nodos

	 * @param object Objeto de datos

	 * @return CenOpeMeasurement[]

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws BusinessRuleException

	 * @throws GcgcCorruptedRegisterException

	 * @throws GcqsQuerySystemException

	 */

	private static CenOpeMeasurement[] obtainUnavailableEnergy(Date dateInitial,

			Date dateEnd, Long[] loIdNode, ExecuteObject object) throws SQLException,

			CenBusinessRuleException, InvalidRequest, BusinessRuleException,

			GcgcCorruptedRegisterException, GcqsQuerySystemException {


		// Gets unavailable-energy entries for the nodes from
		// CenOpeSeHoHelper.calcUnavailableEnergy and spreads each entry, one at a time, over the
		// hourly slots of the request range. With no entries, the freshly built hourly slots are
		// returned untouched.
		CenOpeMeasurement[] resultAux = null;
		CenOpeMeasurement[] result = null;
		int intNElement = 0;

		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		boolean booIsREE = false;

		Object[][] objResult = null;
		Object[] objRow = null;



		bdiHeader.setConn(object.getConnection());
		bdiHeader.setUser(object.getRequest().getUser());
		bdiHeader.setLanguage(object.getRequest().getLanguage());
		bdiHeader.setProfile(object.getRequest().getProfile());
		bdiHeader.setCountry(object.getRequest().getCountry());

		// Variables para guardar
		List vUnavailable = new Vector(_INITIAL_SIZE); // Variable que devuelve la interfaz con los resultados (filas)
		List vListaNodosRef = new Vector(_INITIAL_SIZE); // Variable con los nodos recibidos
		double dPotNominalMax = 0;

		List vAux = new Vector(_INITIAL_SIZE);
		List vAuxAccum = new Vector(_INITIAL_SIZE);
		List vResults = new Vector(_INITIAL_SIZE);

		int intNSize = 0;
		

	    // The switch read from the connection is passed through unchanged to the helper.
	    booIsREE = CenOpeComunHelper.isREEModifsActivated(object.getConnection());


		// The node array must not be null here; it is copied into a list for the helper.
		intNSize = loIdNode.length;
		for (int i = 0; i < intNSize; i++) {
			vListaNodosRef.add(loIdNode[i]);
		}
		
		vUnavailable =
			CenOpeSeHoHelper.calcUnavailableEnergy(
					object,
					vListaNodosRef,
					new Timestamp(dateInitial.getTime()),
					new Timestamp(dateEnd.getTime()),
					booIsREE);

		CenOpeDatoEnergia datoEnergia = null;
		intNElement = vUnavailable.size();
		resultAux = new CenOpeMeasurement[intNElement];
		result =
			CenOpeSeHoHelper.calculateIntervals(dateInitial, dateEnd);
		
		// Each entry becomes a single [start, end, energy] row passed to
		// distributeIntervalsUnavailableEnergy, so a later entry can replace an earlier share for
		// the same hour under that method's rule.
		for (int j = 0; j < intNElement; j++) {
			datoEnergia = (CenOpeDatoEnergia)vUnavailable.get(j);
			// Se inicializa la medida
			if (resultAux[j] == null) {
				resultAux[j] = new CenOpeMeasurement();
				resultAux[j].setDate(datoEnergia.getFecHorIni());

				vAux.add(datoEnergia.getFecHorIni());
				vAux.add(datoEnergia.getFecHorFin());
				
				resultAux[j].setValue(new Double(datoEnergia.getEnergiaIndisponible()));

				vAux.add(new Double(datoEnergia.getEnergiaIndisponible()));

				if(dPotNominalMax < datoEnergia.getPotNominal())
					dPotNominalMax = datoEnergia.getPotNominal();
			} else {
				resultAux[j].setValue(
					new Double(datoEnergia.getEnergiaIndisponible()  + resultAux[j].getValue().doubleValue()));


				vAux.add(new Double(datoEnergia.getEnergiaIndisponible()));



				if(dPotNominalMax < datoEnergia.getPotNominal())
					dPotNominalMax = datoEnergia.getPotNominal();
			}

			vAuxAccum.add(vAux);

			final int INT_MEDIDAS = vAuxAccum.size();
			objResult = new Object[INT_MEDIDAS][3];

			// vAuxAccum holds only the current entry's list, so the row array has exactly one row.
			for (int k = INT_MEDIDAS - 1; k >= 0; k--) {

				vAux = (List)vAuxAccum.get(k);

				objRow = new Object[3];

				objRow[0] = vAux.get(0);
				objRow[1] = vAux.get(1);
				objRow[2] = vAux.get(2);
				objResult[k] = objRow;
			}

			// The same list object is cleared and reused by the next entry, after its values have
			// been copied into the row.
			vAuxAccum.clear();


			vAux.clear();
			result =
				distributeIntervalsUnavailableEnergy(objResult, result);
			objResult = null;
		}

		// With entries, the distributed slots become the only element of vResults.
		if (vUnavailable.size() != 0){
            vListaNodosRef.clear();
			vResults.add(result);
		}

		int INT_SIZE_RESULTS = vResults.size();

		if (INT_SIZE_RESULTS > 1){
			CenOpeMeasurement[] rAux = null;
			CenOpeMeasurement[] rNext = null;
			int iSize = 0;
			double dValue = 0;

			for (int i = 0; i < INT_SIZE_RESULTS; i++){
				if (i == 0)
					rAux = (CenOpeMeasurement[])vResults.get(i);

				if (i < (INT_SIZE_RESULTS - 1)){
					rNext = (CenOpeMeasurement[])vResults.get(i + 1);
					iSize = rNext.length;

					for (int j = 0; j < iSize; j++){
						dValue =
							rAux[j].getValue() + rNext[j].getValue();

						rAux[j].setValue(new Double(dValue));
					}
				}
			}

			result = rAux;
		}else if (INT_SIZE_RESULTS == 1){
			result = (CenOpeMeasurement[])vResults.get(0);
		}

		return result;
	}

	/**
	 * Method obtainProducedEnergy.
	 * Método que obtiene las mediciones de Producción.
	 * @param dateInitial Fecha inicial
	 * @param dateEnd Fecha fin
	 * @param loIdNode Identificadores de los nodos
	 * @param object Objeto de datos
	 * @return CenOpeMeasurement[] Resultados
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 */
	private CenOpeMeasurement[] obtainProducedEnergy(
		Date dateInitial,
		Date dateEnd,
		Long[] loIdNode,
		ExecuteObject object)
		throws SQLException, CenBusinessRuleException, InvalidRequest,
			BusinessRuleException {

		// Sums the produced-energy readings of all configured nodes per hour after moving each
		// reading back one hour, and sets to 0 every hour from the current hour onward. Returns
		// null for a null node array and an empty array when no node is configured.
		CenOpeMeasurement[] result = null;

		int intNElement = 0;

		String strCond = "";



		CenopeSehoConfigMedidas pConfigMedidas = null;

		List listConfig = null;

		List aLMeasure = null;

		List aLMeasurement = null;

		long loCodEnergy = 0;



		CenRqHeaderData bdiHeader = new CenRqHeaderData();

		CenBdiMeasureReadingsRequestData measureData =

			new CenBdiMeasureReadingsRequestData();



		long lMillisActual = 0;



		// The current time truncated to the hour marks the first hour reported as 0; at 14:37 this
		// is 14:00.
		lMillisActual = System.currentTimeMillis();



		Calendar cal = Calendar.getInstance();



		Date dateActual = new Date(lMillisActual);

		cal.setTime(dateActual);



		cal.set(Calendar.MINUTE, 0);

		cal.set(Calendar.SECOND, 0);

		cal.set(Calendar.MILLISECOND, 0);



		lMillisActual = cal.getTime().getTime();



		HashMap htHours = new HashMap(_INITIAL_SIZE);

		List vMeasuresTimes = new Vector(_INITIAL_SIZE);



		bdiHeader.setConn(object.getConnection());

		bdiHeader.setUser(object.getRequest().getUser());

		bdiHeader.setLanguage(object.getRequest().getLanguage());

		bdiHeader.setProfile(object.getRequest().getProfile());

		bdiHeader.setCountry(object.getRequest().getCountry());



		if (loIdNode != null) {

			intNElement = loIdNode.length;



			// Builds an IN list: nodes 7 and 9 give COD_NODO_ASOCIADO IN (7,9), with the trailing
			// comma cut before the parenthesis is added.
			strCond = _COD_NODO_ASOCIADO_IN;



			for (int intCount = 0; intCount < intNElement; intCount++) {

				strCond += loIdNode[intCount] + _COMMA;

			}



			strCond = strCond.substring(0, strCond.length() - 1);

			strCond += _CLOSE_PARENTESIS;



			listConfig =

				CenopeSehoConfigMedidas.search(

					object.getConnection(),

					strCond,

					"");

	



			if (listConfig != null && !listConfig.isEmpty()) {

				aLMeasure = new ArrayList();



				// One reading request per configuration row, so every configured node contributes
				// its own produced-energy code; the unit kept is that of the last row.
				for(int iConf = 0; iConf < listConfig.size(); iConf++){

					pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(iConf);

					loCodEnergy = pConfigMedidas.getCodEnergiaProducida();
					measureData = new CenBdiMeasureReadingsRequestData();

					_strProducedEnergy = CenOpeSeHoHelper.obtainUnit(loCodEnergy, object);					

					measureData.initAll();

					measureData.setMeasureCode(loCodEnergy);

					measureData.setIniDate(new Timestamp(dateInitial.getTime()));

					measureData.setEndDate(new Timestamp(dateEnd.getTime()));



					aLMeasure.add(measureData);

				}
				

				

				Log.getInstance().trace("CenOpeSeho - " + bdiHeader.getUser());

				// All requests go to the readings helper in a single call.
				aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,

					(ArrayList) aLMeasure);



				final int INTSIZE = aLMeasurement.size();

			

				// Se retrasa una hora la fecha de cada medida; las horas desde la actual valen 0

				

				for (int intContMeasure = 0;

					intContMeasure < INTSIZE;

					intContMeasure++)

					

						{

						CenBdiMeasureReadingsValuesData values =

							((CenBdiMeasureReadingsValuesData) aLMeasurement.get(

								intContMeasure));



						Timestamp tsFechaMedida = values.getMeasureDate();





						tsFechaMedida =

							CenBdiDateFunctionsHelper.moveDate(

								tsFechaMedida,

								0,

								0,

								0,

								-1,

								0,

								0);

						

						long lMillisMeasureDate = tsFechaMedida.getTime();



						double dMeasureValue = values.getValue();







						// Readings that share a shifted hour are added together, and
						// vMeasuresTimes keeps each hour once, in the order first met. A reading
						// at 15:00 moves to 14:00; with the current hour at 14:00, that hour is
						// forced to 0 even after summing.
						if (!htHours.containsKey(new Long(lMillisMeasureDate))) {

							if(lMillisMeasureDate >= lMillisActual)

								dMeasureValue = 0;





							htHours.put(new Long(lMillisMeasureDate), new Double(dMeasureValue));

							vMeasuresTimes.add(new Long(lMillisMeasureDate));

						} else {

							Double dRefAux = null;

							double dAux = 0;



							dRefAux = (Double)htHours.get(new Long(lMillisMeasureDate));

							dAux = dMeasureValue + dRefAux.doubleValue();



							if(lMillisMeasureDate >= lMillisActual)

								dAux = 0;



							htHours.remove(new Long(lMillisMeasureDate));





							htHours.put(new Long(lMillisMeasureDate), new Double(dAux));

						}

					}

			}



			final int INTSIZEVECTOR = vMeasuresTimes.size();

			Long lTime = null;

			Double dMeasure = null;



			// The output lists the hours in the order first met, each with its summed value.
			result = new CenOpeMeasurement[INTSIZEVECTOR];



	

			for (int i=0;i<INTSIZEVECTOR;i++){

				lTime = (Long)vMeasuresTimes.get(i);

				dMeasure = (Double)htHours.get(lTime);



				result[i] = new CenOpeMeasurement();

				result[i].setDate(new Date(lTime.longValue()));

				result[i].setValue(dMeasure);

			}

		}



		return result;

	}



	/**

	 * Method obtainProgrammedEnergy.

	 * Método que obtiene las mediciones de Energía Programada.

	 * @param dateInitial Fecha inicial

	 * @param dateEnd Fecha fin

	 * @param loIdNode Identificadores de los nodos

	 * @param object Objeto de datos

	 * @return CenOpeMeasurement[] Resultados

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws BusinessRuleException

	 */

	private CenOpeMeasurement[] obtainProgrammedEnergy(

		Date dateInitial,

		Date dateEnd,

		Long[] loIdNode,

		ExecuteObject object)

		throws SQLException, CenBusinessRuleException, InvalidRequest,

			BusinessRuleException {

		// Like obtainProducedEnergy but without the hour shift or the zeroing of current hours:
		// readings of all configured nodes are summed per exact measure date.
		CenOpeMeasurement[] result = null;

		int intNElement = 0;

		String strCond = "";



		CenopeSehoConfigMedidas pConfigMedidas = null;

		List listConfig = null;

		List aLMeasure = null;

		List aLMeasurement = null;

		long loCodEnergy = 0;



		CenRqHeaderData bdiHeader = new CenRqHeaderData();

		CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();



		HashMap htHours = new HashMap(_INITIAL_SIZE);

		List vMeasuresTimes = new Vector(_INITIAL_SIZE);



		bdiHeader.setConn(object.getConnection());

		bdiHeader.setUser(object.getRequest().getUser());

		bdiHeader.setLanguage(object.getRequest().getLanguage());

		bdiHeader.setProfile(object.getRequest().getProfile());

		bdiHeader.setCountry(object.getRequest().getCountry());



		if (loIdNode != null) {

			intNElement = loIdNode.length;



			strCond = _COD_NODO_ASOCIADO_IN;



			for (int intCount = 0; intCount < intNElement; intCount++) {

				strCond += loIdNode[intCount] + _COMMA;

			}



			strCond = strCond.substring(0, strCond.length() - 1);

			strCond += _CLOSE_PARENTESIS;



			listConfig =

				CenopeSehoConfigMedidas.search(

					object.getConnection(),

					strCond,

					"");



			if (listConfig != null && !listConfig.isEmpty()) {

				aLMeasure = new ArrayList();



				for(int iConf = 0; iConf < listConfig.size(); iConf++){

					pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(iConf);

					loCodEnergy = pConfigMedidas.getCodEnergiaProgramada();
					measureData = new CenBdiMeasureReadingsRequestData();

					_strProgrammedEnergy = CenOpeSeHoHelper.obtainUnit(loCodEnergy, object);					

					measureData.initAll();

					measureData.setMeasureCode(loCodEnergy);

					measureData.setIniDate(new Timestamp(dateInitial.getTime()));

					measureData.setEndDate(new Timestamp(dateEnd.getTime()));



					aLMeasure.add(measureData);

				}

				

				Log.getInstance().trace("CenOpeSeho - " + bdiHeader.getUser());

				aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,

					(ArrayList) aLMeasure);
			
				

				final int INTSIZE = aLMeasurement.size();



				result = new CenOpeMeasurement[INTSIZE];

				
				for (int intContMeasure = 0;

					intContMeasure < INTSIZE;

					intContMeasure++){


						CenBdiMeasureReadingsValuesData values =

							((CenBdiMeasureReadingsValuesData) aLMeasurement.get(

								intContMeasure));



						// Two nodes reporting 10 and 5 for the same date give a single entry of
						// 15.
						if (!htHours.containsKey(new Long(values.getMeasureDate().getTime()))) {

							htHours.put(

								new Long(values.getMeasureDate().getTime()),

								new Double(values.getValue()));

							vMeasuresTimes.add(new Long(values.getMeasureDate().getTime()));

						} else {

							Double dRefAux = null;

							double dAux = 0;



							dRefAux = (Double)htHours.get(new Long(values.getMeasureDate().getTime()));

							dAux = values.getValue() + dRefAux.doubleValue();



							htHours.remove(new Long(values.getMeasureDate().getTime()));

							htHours.put(new Long(values.getMeasureDate().getTime()), new Double(dAux));

						}

					}

				}

			// As with the produced series, this gives an empty array when no node is configured,
			// and null only for a null node array.
			final int INTSIZEVECTOR = vMeasuresTimes.size();

			Long lTime = null;

			Double dMeasure = null;



			result = new CenOpeMeasurement[INTSIZEVECTOR];



			for (int i=0;i<INTSIZEVECTOR;i++){

				lTime = (Long)vMeasuresTimes.get(i);

				dMeasure = (Double)htHours.get(lTime);



				result[i] = new CenOpeMeasurement();

				result[i].setDate(new Date(lTime.longValue()));

				result[i].setValue(dMeasure);

			}



		}



		return result;

	}



	/**

	 * Method obtainUnPossibleEnergy.

	 * @param loIdNode

	 * @param htGruposPotMax

	 * @return CenOpeMeasurement[] Resultados

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws GcgcCorruptedRegisterException

	 * @throws GcqsQuerySystemException

	 */

	private CenOpeMeasurement[] obtainUnPossibleEnergy(Long[] loIdNode,

			ExecuteObject object, Hashtable htGruposPotMax) throws SQLException, CenBusinessRuleException,

			InvalidRequest, BusinessRuleException, GcgcCorruptedRegisterException,

			GcqsQuerySystemException {



		// Per hour: summed accredited power minus (possible energy − incidence energy). With
		// accredited 100, possible 70 and incidence 10, the result is 100 − 60 = 40.
		double dPotMax = 0;

		double dPosEnergy = 0;

		double dIncidEnergy = 0;

		double dCapacityAvailable = 0;

		double dUnPossibleEnergy = 0;



		int intNElement = 0;

		int intNValues = 0;



		CenOpeMeasurement result[] = null;



		if (loIdNode != null) {

			intNElement = loIdNode.length;



		// Only nodes present in htGruposPotMax count towards the sum; the others add nothing.
		for(int i = 0; i < intNElement; i++){

			if(htGruposPotMax.containsKey(loIdNode[i])){

// Hashtable en el que se almacena por nodo el grupo al que pertenece y su potencia neta acreditada

			dPotMax = dPotMax + ((Double)htGruposPotMax.get(loIdNode[i])).doubleValue();

			}

		}



			// Uses _cenOpePosEnergy and _cenOpeIncidEnergy from the same pass and reads them index
			// by index, so the incidence array must have at least as many slots. Returns null when
			// the node array or the possible energy is null.
			if (_cenOpePosEnergy != null) {

				intNValues = _cenOpePosEnergy.length;



				result = new CenOpeMeasurement[intNValues];



				for (int k = 0; k < intNValues; k++) {

					dPosEnergy = _cenOpePosEnergy[k].getValue();

					dIncidEnergy = _cenOpeIncidEnergy[k].getValue();



					dCapacityAvailable = dPosEnergy - dIncidEnergy;



					dUnPossibleEnergy = dPotMax - dCapacityAvailable;



					if (result[k] == null) {

						result[k] = new CenOpeMeasurement();

						// The date is copied from the possible-energy slot, so setEnergy2 matches
						// this series to the same hours.
						result[k].setDate(new Date(_cenOpePosEnergy[k].getDate().getTime()));

						result[k].setValue(new Double(dUnPossibleEnergy));

					}else{

						result[k].setValue(new Double(dUnPossibleEnergy));

					}

				}

			}

		}



		return result;

	}



	/**

	 * Method obtainPriceEnergy.

	 * @param dateInitial

	 * @param dateEnd

	 * @param loIdNode

	 * @param object

	 * @return CenOpeMeasurement[]

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws BusinessRuleException

	 */

	private CenOpeMeasurement[] obtainPriceEnergy(

		Date dateInitial,

		Date dateEnd,

		Long[] loIdNode,

		ExecuteObject object)

		throws SQLException, CenBusinessRuleException, InvalidRequest,

			BusinessRuleException {

		// Collects price readings for all configured nodes in reading order. Unlike the energy
		// series, values are not grouped by date, and setPrice later matches them to hours by
		// position. Returns null when no node is configured.
		CenOpeMeasurement[] result = null;

		int intNElement = 0;

		String strCond = "";



		CenopeSehoConfigMedidas pConfigMedidas = null;

		List listConfig = null;

		List aLMeasure = null;

		List aLMeasurement = null;

		long loCodEnergy = 0;



		CenRqHeaderData bdiHeader = new CenRqHeaderData();

		CenBdiMeasureReadingsRequestData measureData = new CenBdiMeasureReadingsRequestData();



		bdiHeader.setConn(object.getConnection());

		bdiHeader.setUser(object.getRequest().getUser());

		bdiHeader.setLanguage(object.getRequest().getLanguage());

		bdiHeader.setProfile(object.getRequest().getProfile());

		bdiHeader.setCountry(object.getRequest().getCountry());



		if (loIdNode != null) {

			intNElement = loIdNode.length;



			strCond = _COD_NODO_ASOCIADO_IN;



			for (int intCount = 0; intCount < intNElement; intCount++) {

				strCond += loIdNode[intCount] + _COMMA;

			}



			strCond = strCond.substring(0, strCond.length() - 1);

			strCond += _CLOSE_PARENTESIS;



			listConfig =

				CenopeSehoConfigMedidas.search(

					object.getConnection(),

					strCond,

					"");



			if (listConfig != null && !listConfig.isEmpty()) {

				aLMeasure = new ArrayList();



				for(int iConf = 0; iConf < listConfig.size(); iConf++){

					pConfigMedidas = (CenopeSehoConfigMedidas) ((Vector) listConfig).elementAt(iConf);

					loCodEnergy = pConfigMedidas.getCodPrecio();
					measureData = new CenBdiMeasureReadingsRequestData();

					_strPriceEnergy = CenOpeSeHoHelper.obtainUnit(loCodEnergy, object);					

					measureData.initAll();

					measureData.setMeasureCode(loCodEnergy);

					measureData.setIniDate(new Timestamp(dateInitial.getTime()));

					measureData.setEndDate(new Timestamp(dateEnd.getTime()));



					aLMeasure.add(measureData);

				}

				

				Log.getInstance().trace("CenOpeSeho - " + bdiHeader.getUser());

				aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader,

					(ArrayList) aLMeasure);



				final int INTSIZE = aLMeasurement.size();



				// The i-th reading becomes the i-th entry, keeping its own date.
				result = new CenOpeMeasurement[INTSIZE];

				

					for (int intContMeasure = 0;

						intContMeasure < INTSIZE;

						intContMeasure++)

					{

						CenBdiMeasureReadingsValuesData values =

							((CenBdiMeasureReadingsValuesData) aLMeasurement.get(

								intContMeasure));



						if(result[intContMeasure] == null){

							result[intContMeasure] = new CenOpeMeasurement();

							result[intContMeasure].setDate(new Date(values.getMeasureDate().getTime()));

							result[intContMeasure].setValue(new Double(values.getValue()));

						}else{

							double dAux = 0;

							double dRefAux = 0;

	

							dRefAux = result[intContMeasure].getValue().doubleValue();

							dAux = values.getValue() + dRefAux;



							result[intContMeasure].setValue(new Double(dAux));

						} 

					}

				}

			}



		return result;

	}



	private void buildResult(

		Date dateInitial,

		Date dateEnd,

		Long[] loIdNode,

		ExecuteObject object,

		Hashtable htGruposPotMax)

		throws GcqsQuerySystemException, SQLException, CenBusinessRuleException,

			InvalidRequest, InvalidResult, BusinessRuleException,

			InvalidRequest, BusinessRuleException, GcqsQuerySystemException, 
			GcgcCorruptedRegisterException,

			SQLException {



		// Produces one power entry per hour, from dateInitial to 23:59:59 of the end date, fills
		// each from the instance arrays, and appends them to _global together with the units.
		int iCont = 0;



		ICenOpeSehoConsultaMedidasResult.Global.PowerUnits powerUnits = new ICenOpeSehoConsultaMedidasResult.Global.PowerUnits();

		// Units come from the fields captured while each series was read. The incidence,
		// unavailable, difference, maximum, available and impossible units use the final fields
		// that are never reassigned.
		powerUnits.setPosEnergyUnit(_strPosEnergy);

		powerUnits.setIncidEnergyUnit(_strIncidEnergy);

		powerUnits.setUnavailableEnergyUnit(_strIndispEnergy);

		powerUnits.setDifUnit(_strUnavailableEnergy);

		powerUnits.setMaxEnergyUnit(_strIndispEnergy);

		powerUnits.setAvailableEnergyUnit(_strIndispEnergy);

		powerUnits.setProgrammedEnergyUnit(_strProgrammedEnergy);

		powerUnits.setProducedEnergyUnit(_strProducedEnergy);

		powerUnits.setCostUnit(_strPriceEnergy);

		powerUnits.setImpossibleEnergyUnit(_strUnavailableEnergy);	

		powerUnits.setPosMinEnergyUnit(_strPosMinEnergy);
		
		powerUnits.setPosMinEnergyRegUnit(_strPosMinEnergyReg);
		
		Calendar cal = Calendar.getInstance();

		Calendar calAux = Calendar.getInstance();

		Calendar calEnd = Calendar.getInstance();



		ICenOpeSehoConsultaMedidasResult.Global.Power power = null;

		
		cal.setTime(dateInitial);

		calEnd.setTime(dateEnd);



		// Moving the end to 23:59:59 of its day covers every hour of the last day: a start at
		// 00:00 with an end on the same day gives 24 hours, 00:00 through 23:00.
		calEnd.set(Calendar.HOUR_OF_DAY, _HOUR);

		calEnd.set(Calendar.MINUTE, _MINUTE);

		calEnd.set(Calendar.SECOND, _SECOND);



		// Limit rows for the whole range are fetched once and then filtered per hour in
		// obtainMaxMinEnergy.
		HashMap htEnergyForNodes =

			queryMaxMinEnergy(cal.getTime(), calEnd.getTime(), loIdNode, object);



		// Hours are generated from the start time as given, and setEnergy and setEnergy2 match
		// series dates to them to the millisecond.
		while (cal.getTime().getTime() <= calEnd.getTime().getTime()) {

			power = new ICenOpeSehoConsultaMedidasResult.Global.Power();

			power.setMeasurementDate(cal.getTime());



			calAux.setTime(cal.getTime());

			calAux.add(Calendar.HOUR, 1);

			power.setMeasurementDateEnd(calAux.getTime());



			setEnergy(power, cal);

			setEnergy2(power, cal);

			// iCont counts hours from 0 and is the position used to pick the price.
			setPrice(power, iCont);

			setMaxMin(power, cal, loIdNode, htEnergyForNodes, htGruposPotMax);



			// A node id is set only when this pass has exactly one node, which holds for every
			// ungrouped pass.
			if(loIdNode.length == 1)

				power.setIdSecuencialElementos(loIdNode[0]);



			_global.addPower(power);

			cal.add(Calendar.HOUR, 1);

			iCont++;

		}



		_global.setPowerUnits(powerUnits);

	}



	private void setEnergy(ICenOpeSehoConsultaMedidasResult.Global.Power power, Calendar cal)

		throws InvalidResult, 
		CenBusinessRuleException {



		// Fills the possible, minimum, incidence and unavailable values for the hour in cal, then
		// derives the difference and available energy from them.
		int intNValues = 0;

		Double doIncid = null;

		Double doIndisp = null;

		Double doPossi = null;



		// Each value starts as null and is set from the entry whose date equals the hour to the
		// millisecond; if several entries match, the last one wins.
		power.setPosEnergy(null);



		if (_cenOpePosEnergy != null)

		{



			intNValues = _cenOpePosEnergy.length;



			for (int intCont = 0; intCont < intNValues; intCont++)

			{

				if (

					cal.getTime().getTime() == _cenOpePosEnergy[intCont].getDate().getTime())
				{

					power.setPosEnergy(_cenOpePosEnergy[intCont].getValue());

					doPossi = _cenOpePosEnergy[intCont].getValue();

				}

			}

		}


		// The minimum values are set, or cleared, only when their flag is on; otherwise those
		// fields of the power are left as they are.
		if(_activatePosMinEnergy) {


			power.setPosMinEnergy(null);

			if (_cenOpePosMinEnergy != null)

			{

				intNValues = _cenOpePosMinEnergy.length;

	

				for (int intCont = 0; intCont < intNValues; intCont++)

				{

					if (

						cal.getTime().getTime() == _cenOpePosMinEnergy[intCont].getDate().getTime())
					{

						power.setPosMinEnergy(_cenOpePosMinEnergy[intCont].getValue());

					}

				}

			}
		}


		if(_activatePosMinEnergyReg) {
			power.setPosMinEnergyReg(null);
	
			if (_cenOpePosMinEnergyReg != null)
			{
				intNValues = _cenOpePosMinEnergyReg.length;
	
				for (int intCont = 0; intCont < intNValues; intCont++)
				{
					if (
						cal.getTime().getTime() == _cenOpePosMinEnergyReg[intCont].getDate().getTime())
					{
						power.setPosMinEnergyReg(_cenOpePosMinEnergyReg[intCont].getValue());
					}
				}
			}
		}

		power.setIncidEnergy(null);

		if (_cenOpeIncidEnergy != null)

		{

			intNValues = _cenOpeIncidEnergy.length;



			for (int intCont = 0; intCont < intNValues; intCont++)

			{

				if(cal.getTime().getTime() == _cenOpeIncidEnergy[intCont].getDate().getTime())

				{

					power.setIncidEnergy(_cenOpeIncidEnergy[intCont].getValue());

					doIncid = _cenOpeIncidEnergy[intCont].getValue();

				}

			}

		}



		power.setUnavailableEnergy(null);

		

		Calendar calZero = Calendar.getInstance();

		Calendar calZeroMasUno = Calendar.getInstance();

		TimeZone tz = calZero.getTimeZone();		



		if (_cenOpeIndispEnergy != null)

		{

			intNValues = _cenOpeIndispEnergy.length;



			for (int intCont = 0; intCont < intNValues; intCont++)

			{

				calZero.setTime(_cenOpeIndispEnergy[intCont].getDate());

				calZeroMasUno.setTime(_cenOpeIndispEnergy[intCont].getDate());				

				calZeroMasUno.add(Calendar.HOUR, 1);



				// Entry dates are truncated to the hour before comparing, except when the
				// hourly-change setting is 1 and the default time zone changes daylight-saving
				// state within the hour after the entry; then the exact date must equal the hour.
				// An entry at 10:30 therefore normally fills the 10:00 hour.
				if(CenOpeShared.getHourlyChangeEneIndis().longValue() != 1 

					||

					(CenOpeShared.getHourlyChangeEneIndis().longValue() == 1

						&& tz.inDaylightTime(calZero.getTime()) == 

						tz.inDaylightTime(calZeroMasUno.getTime())

					)

				)   

				{

					calZero.set(Calendar.MINUTE, 0);

					calZero.set(Calendar.SECOND, 0);

					calZero.set(Calendar.MILLISECOND, 0);

				}

				if(cal.getTime().getTime() == calZero.getTime().getTime()){


					power.setUnavailableEnergy(_cenOpeIndispEnergy[intCont].getValue());

					doIndisp = _cenOpeIndispEnergy[intCont].getValue();

				}

			}

		}



		// Difference = incidence − unavailable, with an absent side taken as 0 and null when both
		// are absent: 30 and 10 give 20, while unavailable 10 alone gives −10.
		if (doIncid == null && doIndisp == null){

		    power.setDif(null);
		}
		else if (doIncid == null){

		    power.setDif(new Double(-1 * doIndisp.doubleValue()));
		}
		else if (doIndisp == null){

		    power.setDif(new Double(doIncid.doubleValue()));
		}
		else{

		    power.setDif(new Double(doIncid.doubleValue() - doIndisp.doubleValue()));
		}



		// Available = possible − incidence under the same rule: possible 70 and incidence 10 give
		// 60, while incidence 30 alone gives −30.
		if (doPossi == null && doIncid == null){
		    power.setAvailableEnergy(null);
		}
		else if (doPossi == null){
		    power.setAvailableEnergy(new Double(-1 * doIncid.doubleValue()));
		}
		else if (doIncid == null){
		    power.setAvailableEnergy(new Double(doPossi.doubleValue()));
		}
		else{
		    power.setAvailableEnergy(new Double(doPossi.doubleValue() - doIncid.doubleValue()));
		}

	}


	private void setEnergy2(ICenOpeSehoConsultaMedidasResult.Global.Power power, Calendar cal)

		throws InvalidResult {

		// Fills programmed, produced and impossible values for the hour by exact date match, each
		// left null when no entry matches.
		int intNValues = 0;



		power.setProgrammedEnergy(null);



		if (_cenOpeProgrammedEnergy != null)

		{



			intNValues = _cenOpeProgrammedEnergy.length;



			for (int intCont = 0; intCont < intNValues; intCont++)

			{

				if (

					cal.getTime().getTime() == _cenOpeProgrammedEnergy[intCont].getDate().getTime())
				{

					power.setProgrammedEnergy(_cenOpeProgrammedEnergy[intCont].getValue());

				}

			}

		}



		power.setProducedEnergy(null);



		if (_cenOpeProducedEnergy != null)

		{
			
			intNValues = _cenOpeProducedEnergy.length;



			for (int intCont = 0; intCont < intNValues; intCont++)

			{
			
				if (

					cal.getTime().getTime() == _cenOpeProducedEnergy[intCont].getDate().getTime())
				{

					power.setProducedEnergy(_cenOpeProducedEnergy[intCont].getValue());

				}

			}

		}
		
		power.setImpossibleEnergy(null);
		
		if (_cenOpeUnavailableEnergy != null)
		{


			intNValues = _cenOpeUnavailableEnergy.length;
		
		
			for (int intCont = 0; intCont < intNValues; intCont++)
			{
			
				if (
					cal.getTime().getTime() == _cenOpeUnavailableEnergy[intCont].getDate().getTime())
				{
					// The impossible value comes from _cenOpeUnavailableEnergy, which holds the
					// obtainUnPossibleEnergy result.
					power.setImpossibleEnergy(_cenOpeUnavailableEnergy[intCont].getValue());
				}
			}
		}

	}



	private void setPrice(ICenOpeSehoConsultaMedidasResult.Global.Power power, int iCont) throws InvalidResult {



		// The cost is picked by hour position, not by date: the iCont-th price entry, or null past
		// the end of the array or when there are no prices.
		int intNValues = 0;



		power.setCost(null);



		if (_cenOpePriceEnergy != null)

		{



 			intNValues = _cenOpePriceEnergy.length;



			if(iCont < intNValues){

				power.setCost(_cenOpePriceEnergy[iCont].getValue());

			}



		}

	}



	/**

	 * Method setMaxMin.

	 * @param power Select-power

	 * @param cal Fecha para obtener el máximo y mínimo

	 * @param loIdNode Identificadores de los nodos

	 * @param htEnergyForNodes Energías por nodo

	 * @param htGruposPotMax Grupos de la potencia máxima acreditada

	 * @throws InvalidResult

	 * @throws InvalidRequest

	 * @throws GcqsQuerySystemException

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws BusinessRuleException

	 * @throws GcgcCorruptedRegisterException

	 */

	private static void setMaxMin(ICenOpeSehoConsultaMedidasResult.Global.Power power, Calendar cal,

		Long[] loIdNode,

		HashMap htEnergyForNodes,

		Hashtable htGruposPotMax)

		throws InvalidResult, InvalidRequest,

			GcqsQuerySystemException, SQLException, CenBusinessRuleException,

			BusinessRuleException, GcgcCorruptedRegisterException {

		// Gets the two totals for the hour; element 0 becomes the maximum energy and element 1 the
		// minimum.
		CenOpeMeasurement[] measurement = null;



		measurement =

				obtainMaxMinEnergy(cal.getTime(), loIdNode,

					htEnergyForNodes,

					htGruposPotMax);



		power.setMaxEnergy(measurement[0].getValue());

		power.setMinEnergy(measurement[1].getValue());



	}



	/**

	 * Method obtainMaxMinEnergy.

	 * @param dateInitial Fecha inicial para la que se obtiene el máximo y el mínimo

	 * @param loIdNode Identificadores de los nodos

	 * @param htEnergyForNodes

	 * @return CenOpeMeasurement[] Resultados

	 * @throws GcqsQuerySystemException

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws BusinessRuleException

	 * @throws InvalidRequest

	 * @throws GcgcCorruptedRegisterException

	 * @throws InvalidRequest

	 * @throws CenBusinessRuleException

	 * @throws SQLException

	 * @throws GcqsQuerySystemException

	 */

	private static CenOpeMeasurement[] obtainMaxMinEnergy(Date dateInitial,

		Long[] loIdNode,

		HashMap htEnergyForNodes,

		Hashtable htGruposPotMax)

		throws GcqsQuerySystemException, SQLException, CenBusinessRuleException,

			InvalidRequest, BusinessRuleException, InvalidRequest,

			BusinessRuleException, GcqsQuerySystemException,

			GcgcCorruptedRegisterException, SQLException {



		// For each node with limit rows overlapping the hour, adds accredited power minus the
		// smallest row value into element 0 and accredited power minus the largest into element 1.
		// With accredited 100 and overlapping values 20 and 35, element 0 gets 80 and element 1
		// gets 65. Nodes whose rows miss the hour add 0.
		CenOpeMeasurement[] result = new CenOpeMeasurement[2];



		Vector vNodeData = null;

		Object[] objRow = null;



		boolean booPrimerValor = true;

		

		double dMaxTemp = 0;

		double dMinTemp = 0;

		double dCompare = 0;	

		double dResultMax = 0;	

		double dResultMin = 0;		

				

		Date dDateFrom = null;

		Date dDateTo = null;



		// Both totals start at 0, dated at the hour.
		if (result[0] == null) {

			result[0] = new CenOpeMeasurement();

			result[1] = new CenOpeMeasurement();



			result[0].setDate(dateInitial);

			result[1].setDate(dateInitial);



			result[0].setValue(new Double(0));

			result[1].setValue(new Double(0));

		}



		for (int i = 0; i < loIdNode.length; i++)

		{

			booPrimerValor = true;

			vNodeData = (Vector) htEnergyForNodes.get(loIdNode[i]);

							

			if(vNodeData != null)

			{

				// A node with limit rows is expected to have an accredited power entry.
				double dPotMaxAcred = ((Double) htGruposPotMax.get(loIdNode[i])).doubleValue();		

			

				dMaxTemp = 0;	

				dMinTemp = 0;



				for(int iContRows=0;iContRows<vNodeData.size();iContRows++){

					objRow = (Object[])vNodeData.get(iContRows);

					// A row overlaps the hour [h, h + 1 h) when it starts inside it, ends strictly
					// inside it, or starts before it and lasts to its end or beyond; a row ending
					// exactly at h does not count.
					dDateFrom = new Date(((Timestamp)objRow[1]).getTime());

					dDateTo = new Date(((Timestamp)objRow[2]).getTime());



 					//Cuando la fecha de la pregunta está en el medio

					if(

						(

						dateInitial.getTime() <= dDateFrom.getTime() 

						&& dateInitial.getTime() + _MILLISECONDS_IN_HOUR > dDateFrom.getTime()

						)

						||

						(

						dateInitial.getTime() < dDateTo.getTime()

						&& dateInitial.getTime() + _MILLISECONDS_IN_HOUR > dDateTo.getTime()

						)

						||

						(

						dDateFrom.getTime()  < dateInitial.getTime()

						&& dDateTo.getTime() >= dateInitial.getTime() + _MILLISECONDS_IN_HOUR

						)



					)

					{

							// The first overlapping row sets both extremes, and later ones widen
							// them.
							if(booPrimerValor){

	                        	dMaxTemp = ((BigDecimal)objRow[0]).doubleValue();

								dMinTemp = ((BigDecimal)objRow[0]).doubleValue();

	                        	booPrimerValor = false;	

								}else{

									dCompare = ((BigDecimal)objRow[0]).doubleValue();	



									if(dCompare < dMinTemp)

										dMinTemp = dCompare;

															

									if(dCompare > dMaxTemp)

										dMaxTemp = dCompare;

								}			

						}	

				}



				// The second pass applies the same test only to learn whether any row overlapped
				// the hour.
				boolean bHayInGe = false;



				for(int iContRows=0;iContRows<vNodeData.size();iContRows++){

					objRow = (Object[])vNodeData.get(iContRows);

					dDateFrom = new Date(((Timestamp)objRow[1]).getTime());

					dDateTo = new Date(((Timestamp)objRow[2]).getTime());

				 	//Cuando la fecha de la pregunta está en el medio

					if(

						(

						dateInitial.getTime() <= dDateFrom.getTime() 

						&& dateInitial.getTime() + _MILLISECONDS_IN_HOUR > dDateFrom.getTime()

						)

						||

						(

						dateInitial.getTime() < dDateTo.getTime()

						&& dateInitial.getTime() + _MILLISECONDS_IN_HOUR > dDateTo.getTime()

						)

						||

						(

						dDateFrom.getTime()  < dateInitial.getTime()

						&& dDateTo.getTime() >= dateInitial.getTime() + _MILLISECONDS_IN_HOUR

						)



					)

					{

	                        bHayInGe = true;	

					}

				}

				// Element 1 takes the accredited power minus the largest value, and element 0 the
				// accredited power minus the smallest.
				if(bHayInGe){

					dResultMax = dPotMaxAcred - dMaxTemp;

		         	dResultMax = dResultMax + result[1].getValue();

					result[1].setValue(new Double(dResultMax));



					dResultMin = dPotMaxAcred - dMinTemp;

					dResultMin = dResultMin + result[0].getValue();				 

					result[0].setValue(new Double(dResultMin));

		       	}else{

					// With no overlap the extremes are still 0, so both totals stay as they were.
					dResultMax = result[0].getValue() + dMaxTemp;

					result[0].setValue(new Double(dResultMax));



					dResultMin = result[1].getValue() + dMinTemp;

					result[1].setValue(new Double(dResultMin));		

				}			







			}// if != null		



		}



		return result;

	}



	/**

	 * Method queryMaxMinEnergy.

	 * @param dateInitial

	 * @param dateEnd

	 * @param loIdNode Identificadores de los nodos

	 * @param object Objeto de datos

	 * @return HashMap Resultados

	 * @throws GcqsQuerySystemException

	 * @throws SQLException

	 * @throws CenBusinessRuleException

	 * @throws InvalidRequest

	 * @throws BusinessRuleException

	 */

	private static HashMap queryMaxMinEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode, ExecuteObject object)

		throws GcqsQuerySystemException, SQLException, CenBusinessRuleException,	InvalidRequest, BusinessRuleException {



		// Runs the limits query once for the range and groups its rows by node id, found at index
		// 3, into vectors that keep query order within each node. Rows hold the value, start and
		// end at indexes 0 to 2. Returns an empty map when the query has no rows.
		List listEnergy = null;

		List listResult = null;

		Object[][] objArg = null;

		Object[][] objResult = null;

		Object[] objRow = null;

		HashMap htEnergInci = new HashMap(loIdNode.length);

		Vector vResult = new Vector();



		SimpleDateFormat sdf = new SimpleDateFormat(_DATE_FORMAT_DATE_HOUR);

		objResult = null;



		// Arguments: start and end as yyyy-MM-dd HH:mm:ss, then the node ids as strings, whereas
		// the incidence query takes the ids first.
		objArg = new Object[1][3];



		objArg[0][0] = sdf.format(dateInitial);

		objArg[0][1] = sdf.format(dateEnd);

		objArg[0][2] = CenOpeSeHoHelper.longArrayToStringArray(loIdNode);



		listEnergy = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_LIMITS_SEHO, object.getRequest(), object.getConnection());



		if (listEnergy != null && !listEnergy.isEmpty())

		{

			listResult = (List) ((Vector) listEnergy).elementAt(0);



			if (listResult != null && !listResult.isEmpty())

			{

				final int INT_TRAMOS_ENERGIA = listResult.size();

				for(int i = 0; i < INT_TRAMOS_ENERGIA; i++){

					objRow = new Object[3];

					objRow = (Object[]) ((Vector) listResult).elementAt(i);



					Long lNode = Long.valueOf(objRow[3].toString());



					if(htEnergInci.containsKey(lNode)){

						vResult = (Vector)htEnergInci.get(lNode);

						vResult.add(objRow);

						htEnergInci.put(lNode, vResult);

					}else{

						vResult = new Vector();

						vResult.add(objRow);

						htEnergInci.put(lNode, vResult);

					}

				}

			}

		}

		return htEnergInci;

	}



	private static double roundDecimal(double dValor){

		// Rounds half-up to two decimals through BigDecimal, and infinity or NaN give 0. 12.3456
		// becomes 12.35, but because new BigDecimal(double) uses the exact binary value, 1.005
		// becomes 1.0.
		double dResultado = 0;

		Double doubleValor = new Double(dValor);

		

		if(!doubleValor.isInfinite() && !doubleValor.isNaN()){

			dResultado = 

				new BigDecimal(dValor).

				setScale(2, 

					BigDecimal.ROUND_HALF_UP).doubleValue();			

		}



		return dResultado;

	}


}

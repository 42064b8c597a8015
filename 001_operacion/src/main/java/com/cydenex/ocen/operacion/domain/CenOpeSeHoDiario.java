/*
 * Answers a daily energy query for a list of nodes by filling per-slot measurement arrays and
 * turning them into 15-minute power records. executeBusiness runs obtainMeasurements. That method
 * reads the dates, the two origin codes and the node ids from the request, then calls a fixed
 * sequence of obtain methods that each store an array in an instance field. buildResult then walks
 * the date range slot by slot and reads every field at the same index. Because the steps share
 * state through fields, their order matters: available energy subtracts values filled by the
 * incident, possible and hydraulic steps. Checked failures become a CenBusinessRuleException with
 * code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdmMedEnum;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeSehoConsultaDiariaEnergiaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSehoConsultaDiariaEnergiaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSehoConsultaDiariaEnergiaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSehoConsultaDiariaEnergiaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;


/**
 * All per-call data lives in instance fields, so two overlapping executeBusiness calls on one
 * instance would overwrite each other's arrays before buildResult reads them.
 */
public final class CenOpeSeHoDiario extends CenOpeStandardService
{
	/**
	 * Marker value for a slot with no data. buildResult compares the int part of each optional
	 * value against it and emits null instead. Because intValue truncates, a value such as
	 * -9999999.4 also matches.
	 */
	private static final int _SIN_VALOR = -9999999;

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Runs the whole query and leaves the result on the ExecuteObject for getResult. Each listed
	 * checked exception is rethrown as a CenBusinessRuleException with code -100. The message is
	 * built from a bundle key plus a format index. Unchecked exceptions such as
	 * IllegalArgumentException are not caught and pass through unchanged.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		try
		{
			obtainMeasurements(object);
		}
		catch (java.sql.SQLException e) {
			String KEY = "ErrorWhileExecutingMethod";
			String MENSAJE =
				String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		catch (isf.servlets.BusinessRuleException e) {
			// The rule's own description serves as both key and message, so no bundle lookup
			// happens for this case.
			throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		}
		catch (isf.servlets.InvalidResult e) {
			String KEY = "InvalidXMLFormat";
			// Shares the key with the request-side format errors, but passes format index 1
			// instead of 0.
			String MENSAJE =
				String_helper.format(object.getBundleValue(KEY), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		catch (isf.servlets.InvalidRequest e) {
			String KEY = "InvalidXMLFormat";
			String MENSAJE =
				String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		catch (isf.persistence.GcgcCorruptedRegisterException e) {
			String KEY = "CorruptedRegister";
			String MENSAJE =
				String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		catch(isf.servlets.MissingMandatoryFieldException e){
			String KEY = "InvalidXMLFormat";
			String MENSAJE =
					String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		catch(isf.servlets.InvalidValueFormatException e){
			String KEY = "InvalidXMLFormat";
			String MENSAJE =
					String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		catch(GcqsQuerySystemException e){
			String KEY = "ErrorWhileExecutingMethod";
			String MENSAJE =
				String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MENSAJE);
		}
		return;
	}

	/**
	 * Only meaningful after executeBusiness, since it casts whatever business object
	 * obtainMeasurements stored.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		ICenOpeSehoConsultaDiariaEnergiaResult result = (ICenOpeSehoConsultaDiariaEnergiaResult) object.getBusinessObject();
		return result;
	}


	/**
	 * Query-system method whose result is read as three lists: planned rows, unplanned rows and
	 * event rows, in that order.
	 */
	private final String _STR_METHOD_NAME = "CENOPE_MET_SEHO_ENER_INDISP";

	/**
	 * Slot length in minutes. buildResult advances its Calendar by this many MINUTE units, so a
	 * full day gives 1440 / 15 = 96 slots.
	 */
	private static final int _INT_INTERVAL = 15;

	/**
	 * Passed unchanged with the interval to every helper that builds or distributes energy arrays.
	 */
	private static final int _INT_FRECUENCY = 60;

	/**
	 * Every measurement array below is indexed by slot number: index 0 is the slot starting at the
	 * requested start, index 1 starts 15 minutes later, and so on. buildResult reads all of them
	 * with one shared counter.
	 */
	private CenOpeMeasurement[] _cenOpePosEnergy = null;

	private CenOpeMeasurement[] _cenOpePlanEnergy = null;

	private CenOpeMeasurement[] _cenOpeNotPlanEnergy = null;

	private CenOpeMeasurement[] _cenOpeHydraEnergy = null;

	private CenOpeMeasurement[] _cenOpeMaxEnergy = null;

	private CenOpeMeasurement[] _cenOpeMinEnergy = null;

	private CenOpeMeasurement[] _cenOpeProgrammedEnergy = null;

	private CenOpeMeasurement[] _cenOpeProducedEnergy = null;

	private CenOpeMeasurement[] _cenOpeAvailableEnergy = null;

	private CenOpeMeasurement[] _cenOpeProdPrelevataEnergy = null;

	private CenOpeMeasurement[] _cenOpeProdSbilanciamentoEnergy = null;

	private CenOpeMeasurement[] _cenOpeProdCausaEnergy = null;

	/**
	 * One flag per slot, built from the event rows. It is copied as-is into each power record.
	 */
	private boolean[] _booRelaIndicator = null;

	/**
	 * Width of the row arrays allocated for the merged query results. Each slot is then filled
	 * with the row object the query returned.
	 */
	private static final int _NUMBER_COLUMNS = 4;
	/**
	 * Arguments per query: the node id as text and the start date as yyyy-MM-dd.
	 */
	private static final int _NUMBER_ARGUMENTS = 2;
	/**
	 * Argument rows sent per query-system call, one for each of the three lists that come back.
	 */
	private static final int _NUMBER_QUERIES = 3;

	/**
	 * Validates the request before reading it. It then fills the fields in dependency order and
	 * stores the built result as the business object.
	 */
	private void obtainMeasurements(ExecuteObject object)
		throws BusinessRuleException, MissingMandatoryFieldException,
		   InvalidValueFormatException, InvalidRequest, InvalidResult,
		   SQLException, GcgcCorruptedRegisterException,
		   IllegalArgumentException, GcqsQuerySystemException {

		ICenOpeSehoConsultaDiariaEnergiaResult result = null;
		ICenOpeSehoConsultaDiariaEnergiaRequest.Global globalNode = null;
		Date dateInitial  = null;
		Date dateEnd = null;
		String strOrigProd = null;
		String strOrigProg = null;
		int intNodeCount = 0;

		CenOpeSehoConsultaDiariaEnergiaRequestDOMImpl request = (CenOpeSehoConsultaDiariaEnergiaRequestDOMImpl) object.getRequest();
		request.validateMandatoryFields();
		globalNode = request.getGlobal();
		dateInitial = globalNode.getInitialDate();
		dateEnd = globalNode.getEndDate();
		strOrigProd = globalNode.getCodOrigenEnergiaProducida();
		strOrigProg = globalNode.getCodOrigenEnergiaProgramada();

		// Copies the requested node ids into an array. Every obtain step receives the same array,
		// so all measures cover the same set of nodes.
		intNodeCount = globalNode.getRefNode().getIdSecuencialElementosCount();
	    Long[] loIdNode = new Long[intNodeCount];
	    for (int intCount = 0; intCount < intNodeCount; intCount++) {
	      loIdNode[intCount] = globalNode.getRefNode().getIdSecuencialElementos(intCount);
	    }


		// Must run first among the steps that feed obtainAvailableEnergy. It fills the planned and
		// unplanned arrays, the max and min arrays, and the event flags.
		obtainIncidEnergy(dateInitial,dateEnd,loIdNode,object);
		obtainPossibleEnery(dateInitial, dateEnd, loIdNode, object);



		obtainHydraEnery(dateInitial, dateEnd, loIdNode, object);


		// Needs the possible, planned, unplanned and hydraulic arrays already filled. Moving it
		// earlier would dereference null fields.
		obtainAvailableEnergy(dateInitial, dateEnd);

		// Programmed energy uses the programmed-origin code. The four produced variants below all
		// use the produced-origin code.
		obtainProgrammedEnergy(dateInitial, dateEnd, loIdNode, strOrigProg, object);

		obtainProducedEnergy(dateInitial, dateEnd, loIdNode, strOrigProd, object);

		obtainProdPrelevataEnergy(dateInitial, dateEnd, loIdNode, strOrigProd, object);

		obtainProdSbilanciamentoEnergy(dateInitial, dateEnd, loIdNode, strOrigProd, object);

		obtainProdCausaEnergy(dateInitial, dateEnd, loIdNode, strOrigProd, object);

		result = buildResult(dateInitial, dateEnd, object);
		object.setBusinessObject(result);
	}
	private void obtainPossibleEnery(Date dateInitial, Date dateEnd, Long[] loIdNode, ExecuteObject object)
	  throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

	// Differs from obtainHydraEnery only in the measure selector (3 here, 2 there). Its result is
	// the starting value in obtainAvailableEnergy.
	_cenOpePosEnergy = CenOpeSeHoHelper.obtainEnergyMeasure(dateInitial, dateEnd, loIdNode, 3, _INT_INTERVAL, _INT_FRECUENCY, object);
	}

	private void obtainHydraEnery(Date dateInitial, Date dateEnd, Long[] loIdNode, ExecuteObject object)
	  throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

	_cenOpeHydraEnergy = CenOpeSeHoHelper.obtainEnergyMeasure(dateInitial, dateEnd, loIdNode, 2, _INT_INTERVAL, _INT_FRECUENCY, object);
	}
  
   /**
    * Builds fresh 15-minute slots over the range and sets each slot to possible minus planned,
    * minus unplanned, minus hydraulic. It assumes the four source arrays are at least as long as
    * the slot array.
    */
   private void obtainAvailableEnergy(Date dateInitial,Date dateEnd)
		throws SQLException,
			 CenBusinessRuleException,
			 InvalidRequest,
			 BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
double douAdd = 0;
int intSize = 0;

	CenOpeSeHoHelper cenHelper = new CenOpeSeHoHelper();
	   _cenOpeAvailableEnergy = cenHelper.calculateIntervals(dateInitial,dateEnd,_INT_INTERVAL);
	   intSize = _cenOpeAvailableEnergy.length;
	   for (int intC = 0 ; intC < intSize; intC++) {
		   // Example: possible 100, planned 20, unplanned 10, hydraulic 30 gives 100 - 20 - 10 -
		   // 30 = 40 for that slot.
		   douAdd = (_cenOpePosEnergy[intC]).getValue().doubleValue();
		   douAdd = douAdd - (_cenOpePlanEnergy[intC]).getValue().doubleValue();
		   douAdd = douAdd - (_cenOpeNotPlanEnergy[intC]).getValue().doubleValue();
		   douAdd = douAdd - (_cenOpeHydraEnergy[intC]).getValue().doubleValue();
		   (_cenOpeAvailableEnergy[intC]).setValue(new Double(douAdd));
	   }
	   return;
   }
  /**
   * Runs the incident query once per node and appends each node's rows to three accumulating
   * tables: planned, unplanned and events. After all nodes it distributes the tables over the
   * slots in a single pass. A node with no rows adds nothing. If no node returns rows, a table
   * stays null and is passed to the helpers as null.
   */
  private void obtainIncidEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode, ExecuteObject object)
	throws SQLException,  CenBusinessRuleException, InvalidRequest, BusinessRuleException,
	GcqsQuerySystemException
  {
int intNElement = 0;
Object[][] objArg = null;
Object[][] objResultPlan = null;
Object[][] objResultNotPlan = null;
Object[][] objEvents = null;
Object[] objRow = null;
Object[][] objaux = null;
int _COL_INITIAL_DATE = 0;
int _COL_END_DATE = 1;
List listConfig = null;
List listResultIndispPlan = null;
List listResultIndispNotPlan = null;
List listResultIndispEvents = null;
SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");
Log logInstance = Log.getInstance();

	if (loIdNode != null)
	{
	intNElement = loIdNode.length;
		for (int intCount = 0; intCount < intNElement; intCount++)
		{
			// All three queries receive identical arguments: the node id and the start day. The
			// end date is not sent to the queries.
			objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
			objArg[0][0] = loIdNode[intCount] + "";
			objArg[0][1] = DateFormat.format(dateInitial);
			objArg[1][0] = loIdNode[intCount] + "";
			objArg[1][1] = DateFormat.format(dateInitial);

			objArg[2][0] = loIdNode[intCount] + "";
			objArg[2][1] = DateFormat.format(dateInitial);

				logInstance.trace("******************************************");
				logInstance.trace("Parámetros para las querys de "+_STR_METHOD_NAME);
				logInstance.trace("Parámetro 1 = " + objArg[0][0]);
				logInstance.trace("Parámetro 2 = " + objArg[0][1]);

			// A null or empty result skips this node entirely. Otherwise the result is read as a
			// Vector whose elements 0, 1 and 2 are the three row lists.
			listConfig = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, object.getRequest(), object.getConnection());
			if(listConfig!=null && !listConfig.isEmpty())
			{
				logInstance.trace("Si retornó registros el método "+_STR_METHOD_NAME);
				listResultIndispPlan = (List)((Vector)listConfig).elementAt(0);
				if (listResultIndispPlan != null && !listResultIndispPlan.isEmpty())
				{
					int INT_MEDIDAS= listResultIndispPlan.size();
					logInstance.trace("CENOPE_QRY_SEHO_ENER_INDISP_PLAN retornó "+INT_MEDIDAS+ " registros");
					// Grows the table by this node's row count while keeping earlier nodes' rows
					// at the front. Example: 3 rows kept plus 2 new gives a 5-row table, and the
					// new rows land at indexes 3 and 4.
					if (objResultPlan== null)
						objResultPlan= new Object[INT_MEDIDAS][_NUMBER_COLUMNS];
					else
					{
						objaux=objResultPlan;
						objResultPlan = new Object[INT_MEDIDAS+objaux.length][_NUMBER_COLUMNS];
						for(int j=0;j<objaux.length;j++)
							objResultPlan[j]=objaux[j];
					}
					// Iterates backwards, but each row goes to tail index length - count + i. The
					// query's own order is therefore preserved in the table.
					for (int i= INT_MEDIDAS - 1; i >= 0; i--)
					{
						objRow= new Object[_NUMBER_COLUMNS];
						objRow= (Object[]) ((Vector) listResultIndispPlan).elementAt(i);
						// Each row's date columns are reset against the requested range before
						// storing. The helpers then see rows bounded by the query's start and end.
						if(dateInitial.getTime() != ((Date) objRow[_COL_INITIAL_DATE]).getTime())
							objRow[_COL_INITIAL_DATE] = dateInitial;
						if(dateEnd.getTime() != ((Date) objRow[_COL_INITIAL_DATE]).getTime())
							objRow[_COL_END_DATE] = dateEnd;
						objResultPlan[objResultPlan.length-INT_MEDIDAS+i]= objRow;
					}
				}
				else
					logInstance.trace("CENOPE_QRY_SEHO_ENER_INDISP_PLAN no retornó registros");


				// Same merge as for planned rows, applied to the unplanned list.
				listResultIndispNotPlan= (List)((Vector)listConfig).elementAt(1);
				if (listResultIndispNotPlan!= null && !listResultIndispNotPlan.isEmpty())
				{
					int INT_MEDIDAS= listResultIndispNotPlan.size();
					logInstance.trace("CENOPE_QRY_SEHO_ENER_INDISP_NOT_PLAN retornó "+INT_MEDIDAS+ " registros");
					if (objResultNotPlan== null)
						objResultNotPlan= new Object[INT_MEDIDAS][_NUMBER_COLUMNS];
					else
					{
						objaux=objResultNotPlan;
						objResultNotPlan = new Object[INT_MEDIDAS+objaux.length][_NUMBER_COLUMNS];
						for(int j=0;j<objaux.length;j++)
							objResultNotPlan[j]=objaux[j];
					}
					for (int i=INT_MEDIDAS - 1; i >= 0; i--)
					{
						objRow= new Object[_NUMBER_COLUMNS];
						objRow= (Object[]) ((Vector) listResultIndispNotPlan).elementAt(i);
						if(dateInitial.getTime() != ((Date) objRow[_COL_INITIAL_DATE]).getTime())
							objRow[_COL_INITIAL_DATE] = dateInitial;
						if(dateEnd.getTime() != ((Date) objRow[_COL_INITIAL_DATE]).getTime())
							objRow[_COL_END_DATE] = dateEnd;
						objResultNotPlan[objResultNotPlan.length-INT_MEDIDAS+i]= objRow;
					}
				}
				else
					logInstance.trace("CENOPE_QRY_SEHO_ENER_INDISP_NOT_PLAN no retornó registros");



				// Same merge again, applied to the event list, which feeds the flags instead of
				// energy values.
				listResultIndispEvents= (List)((Vector)listConfig).elementAt(2);
				if (listResultIndispEvents!= null && !listResultIndispEvents.isEmpty())
				{
					int INT_MEDIDAS= listResultIndispEvents.size();
					logInstance.trace("CENOPE_QRY_SEHO_ENER_INDISP_EVENTS retornó "+INT_MEDIDAS+ " registros");
					if (objEvents== null)
						objEvents= new Object[INT_MEDIDAS][_NUMBER_COLUMNS];
					else
					{
						objaux=objEvents;
						objEvents = new Object[INT_MEDIDAS+objaux.length][_NUMBER_COLUMNS];
						for(int j=0;j<objaux.length;j++)
							objEvents[j]=objaux[j];
					}
					for (int i=INT_MEDIDAS - 1; i >= 0; i--)
					{
						objRow= new Object[_NUMBER_COLUMNS - 1];
						objRow= (Object[]) ((Vector) listResultIndispEvents).elementAt(i);
						if(dateInitial.getTime() != ((Date) objRow[_COL_INITIAL_DATE]).getTime())
							objRow[_COL_INITIAL_DATE] = dateInitial;
						if(dateEnd.getTime() != ((Date) objRow[_COL_INITIAL_DATE]).getTime())
							objRow[_COL_END_DATE] = dateEnd;
						// new event rows go after the ones kept from previous nodes
						objEvents[objEvents.length-INT_MEDIDAS+i]= objRow;

					}
				}
				else
					logInstance.trace("CENOPE_QRY_SEHO_ENER_INDISP_EVENTS no retornó registros");
			}else
				logInstance.trace("No retornó registros el método "+_STR_METHOD_NAME);
			logInstance.trace("******************************************");
		}

		// Spreads the merged planned rows, across all nodes, over the 15-minute slots of the
		// range.
		_cenOpePlanEnergy = CenOpeSeHoHelper.distributeEnergyInInterval(dateInitial, dateEnd, objResultPlan, _INT_INTERVAL, _INT_FRECUENCY);
		logInstance.trace("Llamada a distributeEnergyInInterval()con el objeto objResultNotPlan");

		_cenOpeNotPlanEnergy = CenOpeSeHoHelper.distributeEnergyInInterval(dateInitial, dateEnd, objResultNotPlan, _INT_INTERVAL, _INT_FRECUENCY);
		logInstance.trace("Salida de distributeEnergyInInterval()con el objeto objResultNotPlan");

		// The last argument selects the extreme: 0 is stored as maximum and 1 as minimum. Both are
		// computed from the planned and unplanned tables together.
		_cenOpeMaxEnergy = CenOpeSeHoHelper.obtainExtremeValues(dateInitial, dateEnd, objResultPlan, objResultNotPlan, _INT_INTERVAL,0);
		_cenOpeMinEnergy = CenOpeSeHoHelper.obtainExtremeValues(dateInitial, dateEnd, objResultPlan, objResultNotPlan, _INT_INTERVAL,1);

		// Flags are computed from the merged event rows over the same slots, so index i matches
		// the energy arrays.
		_booRelaIndicator = CenOpeSeHoHelper.obtainFlagsEvents(dateInitial, dateEnd, objEvents, _INT_INTERVAL);
	}
}

   /**
    * Differs from the produced variants by passing selector 1 and no type-origin code, with the
    * programmed-origin code from the request.
    */
   private void obtainProgrammedEnergy(Date dateInitial, Date dateEnd,
								  Long[] loIdNode,
								  String strOrigProg,
								  ExecuteObject object)
  	   throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException {
  	  String strTypeOrigen = null;

_cenOpeProgrammedEnergy = CenOpeSeHoHelper.obtainEnergyProgramedProduced (
					dateInitial, dateEnd, loIdNode, 1,
					strTypeOrigen, strOrigProg,
					_INT_INTERVAL,_INT_FRECUENCY, object);
   }
   
  /**
   * Selector 0 with the prelevata type code from CenOpeShared. Its slots may carry the no-value
   * marker.
   */
  private void obtainProdPrelevataEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,
							  String strOrigProd,
							  ExecuteObject object)
	 throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException {

_cenOpeProdPrelevataEnergy = CenOpeSeHoHelper.obtainEnergyProgramedProduced(
			  dateInitial, dateEnd,loIdNode,0,
			  CenOpeShared.getOpeEnergyProductedPrelevata(),
			  strOrigProd,
			  _INT_INTERVAL, _INT_FRECUENCY, object);
 }

	 /**
	  * Same call with the sbilanciamento type code. Only the type code separates these four
	  * produced queries.
	  */
	 private void obtainProdSbilanciamentoEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,
								 String strOrigProd,
								 ExecuteObject object)
		 throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException {
	_cenOpeProdSbilanciamentoEnergy = CenOpeSeHoHelper.obtainEnergyProgramedProduced(
			 dateInitial, dateEnd,loIdNode,0,
			 CenOpeShared.getOpeEnergyProductedSbilanciamento(),
			 strOrigProd,
			 _INT_INTERVAL, _INT_FRECUENCY, object);
	 }

	 /**
	  * Same call with the causa type code. buildResult treats these slot values as enum ids rather
	  * than quantities.
	  */
	 private void obtainProdCausaEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,
								String strOrigProd,
								ExecuteObject object)
		throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException {
	_cenOpeProdCausaEnergy = CenOpeSeHoHelper.obtainEnergyProgramedProduced(
			dateInitial, dateEnd,loIdNode,0,
			CenOpeShared.getOpeEnergyProductedCausa(),
			strOrigProd,
			_INT_INTERVAL, _INT_FRECUENCY, object);
	}
 /**
  * Same call with the immessa type code. buildResult reports this as produced energy.
  */
 private void obtainProducedEnergy(Date dateInitial, Date dateEnd, Long[] loIdNode,
							String strOrigProd,
							 ExecuteObject object)
	throws SQLException, CenBusinessRuleException, InvalidRequest, BusinessRuleException {
_cenOpeProducedEnergy = CenOpeSeHoHelper.obtainEnergyProgramedProduced(
		  dateInitial, dateEnd,loIdNode,0,
		  CenOpeShared.getOpeEnergyProductedImmessa(),
		  strOrigProd,
		  _INT_INTERVAL, _INT_FRECUENCY, object);
}


	/**
	 * Emits one power record per slot from the start up to, but not including, the end. The slot's
	 * start, its end (start plus 15 minutes) and the value at the matching index of every array go
	 * into each record. It assumes every array has at least as many entries as slots.
	 */
	private CenOpeSehoConsultaDiariaEnergiaResultDOMImpl buildResult(Date dateInitial, Date dateEnd, ExecuteObject object)
	  throws  GcqsQuerySystemException, SQLException, CenBusinessRuleException,
		  InvalidRequest, InvalidResult, BusinessRuleException {

  CenOpeSehoConsultaDiariaEnergiaResultDOMImpl result = new CenOpeSehoConsultaDiariaEnergiaResultDOMImpl();
  ICenOpeSehoConsultaDiariaEnergiaResult.Global global = new ICenOpeSehoConsultaDiariaEnergiaResult.Global();
  ICenOpeSehoConsultaDiariaEnergiaResult.Global.Power power;
  int intCounter = 0;
  List lMedEnum=null;
  CenbdmMedEnum pMedEnum=null;

	Calendar cal = Calendar.getInstance();
	Calendar calEnd = Calendar.getInstance();
	cal.setTime(dateInitial);
	calEnd.setTime(dateEnd);

  result.setUser(object.getRequest().getUser());

  // Example: 00:00 to 24:00 on one day loops 96 times, with intCounter running 0 to 95. A range
  // that is not a multiple of 15 minutes gets one extra final slot.
  while (cal.getTime().getTime() < calEnd.getTime().getTime()) {
   power = new ICenOpeSehoConsultaDiariaEnergiaResult.Global.Power();
   power.setMeasurementDate(cal.getTime());
   power.setPosible(_cenOpePosEnergy[intCounter].getValue());
   power.setPlanificada(_cenOpePlanEnergy[intCounter].getValue());
   power.setNoPlanificada(_cenOpeNotPlanEnergy[intCounter].getValue());
   power.setHidraulica(_cenOpeHydraEnergy[intCounter].getValue());
   power.setMaxima(_cenOpeMaxEnergy[intCounter].getValue());
   power.setMinima(_cenOpeMinEnergy[intCounter].getValue());
   power.setDisponible(_cenOpeAvailableEnergy[intCounter].getValue());

   // Optional values equal to the marker are reported as null rather than as a number.
   if(_cenOpeProgrammedEnergy[intCounter].getValue().intValue()==CenOpeSeHoDiario._SIN_VALOR)
		 power.setProgramada(null);
   else
		 power.setProgramada(_cenOpeProgrammedEnergy[intCounter].getValue());

   if(_cenOpeProducedEnergy[intCounter].getValue().intValue()== CenOpeSeHoDiario._SIN_VALOR)
		 power.setProducida(null);
   else
		 power.setProducida(_cenOpeProducedEnergy[intCounter].getValue());

   if(_cenOpeProdPrelevataEnergy[intCounter].getValue().intValue()== CenOpeSeHoDiario._SIN_VALOR)
		 power.setProgPrelevata(null);
   else
		 power.setProgPrelevata(_cenOpeProdPrelevataEnergy[intCounter].getValue());

  if(_cenOpeProdSbilanciamentoEnergy[intCounter].getValue().intValue()== CenOpeSeHoDiario._SIN_VALOR)
		 power.setProgSbilan(null);
  else
		 power.setProgSbilan(_cenOpeProdSbilanciamentoEnergy[intCounter].getValue());

 if(_cenOpeProdCausaEnergy[intCounter].getValue().intValue()== CenOpeSeHoDiario._SIN_VALOR)
   power.setProgCausa(null);
 else
   {

	 // A causa value is looked up as an enum id in the database, one query per slot that has a
	 // value. The first match's code is reported.
	 lMedEnum = CenbdmMedEnum.search(object.getConnection(), "ID_ENUM = " + _cenOpeProdCausaEnergy[intCounter].getValue(), "");
	 if(lMedEnum != null && lMedEnum.size() > 0)
	   {
		   pMedEnum=(CenbdmMedEnum)lMedEnum.get(0);
		   power.setProgCausa(pMedEnum.getCodEnum());
		}
	 else
		power.setProgCausa("");
  }

  power.setFlag(_booRelaIndicator[intCounter]);
  // Advancing the Calendar here both sets this record's end time and moves the loop to the next
  // slot's start.
  cal.add(Calendar.MINUTE, _INT_INTERVAL);
  power.setMeasurementDateEnd(cal.getTime());
  intCounter++;
  global.addPower(power);
 }
 // The power records are added in slot order, so the result lists them chronologically.
 result.setGlobal(global);

	return result;
}
}

/*
 * Answers a possible-energy query for one node over a date range. It reads the node's measure
 * codes from configuration and fetches possible energy, incidence energy and update dates through
 * CenOpeSeHo, plus the two minimum-energy series when their flags are on. It then builds a result
 * of one hourly entry per possible-energy measurement and stores it on the ExecuteObject, where
 * getResult reads it back. The instance fields carry the flags, codes and arrays between the
 * methods, so the flags must be set before obtainCodMeasures runs. Caught failures are rethrown as
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeSehoConfigMedidas;
import com.cydenex.ocen.operacion.servlets.CenOpeSehoConsultaEnergiaPosibleRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSehoConsultaEnergiaPosibleResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSehoConsultaEnergiaPosibleRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSehoConsultaEnergiaPosibleResult;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeSeHoPossibleEnergy extends CenOpeStandardService
{
    /**
     * Prefix for the configuration search condition; obtainCodMeasures appends the node id, so
     * node 42 gives "COD_NODO_ASOCIADO = 42".
     */
    private final String _COD_NODO_ASOCIADO           = "COD_NODO_ASOCIADO = ";
    private final String _POT_MAX_NETA                = "POT_MAX_NE";
    private final String _COD_PARAMETRO               = "cod_parametro";
    private final String _ID_TIPO_RESTO               = "id_tipo_resto";
    private final String _ID_SECUENCIAL_INVENTARIO    = "ID_SECUENCIAL_INVENTARIO";
    private static final int    _HOUR                 = 23;
    private static final double _MINUTES_IN_HOUR      = 60.0;
    private static final int    _MILLISECONDS_IN_HOUR = 60 * 60 * 1000;
    private CenOpeMeasurement[] _cenOpePosEnergy        = null;
    private CenOpeMeasurement[] _cenOpeIncidEnergy      = null;
    private CenOpeMeasurement[] _cenOpeUpdateDates      = null;
    private Long _loCodMeasure    = null;
    private Long _loCodMeasureMin    = null;
	private CenOpeMeasurement[] _cenOpePosMinEnergy = null;
    /**
     * Starts false and is replaced by the shared setting on every executeBusiness call; it
     * controls the query, the measure code and the result field for minimum energy.
     */
    private Boolean _activatePosMinEnergy = new Boolean(false);
	private Long _loCodMeasureMinReg = null;
	private CenOpeMeasurement[] _cenOpePosMinEnergyReg = null;
	private Boolean _activatePosMinEnergyReg = new Boolean(false);

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		try
		{
			Date                                     dateInitial = null; 
			Date                                     dateEnd     = null; 
			// The CenOpeSeHo queries take an array of node ids, so the single requested node is
			// wrapped in a one-element array.
			Long[]                                   loIdNode    = new Long[1];
			CenOpeSeHo                    cenOpeSeHo  = new CenOpeSeHo();
			ICenOpeSehoConsultaEnergiaPosibleResult   result      = null;
			ICenOpeSehoConsultaEnergiaPosibleRequest.Global       globalNode    = null;
			int                                      intNodeCount  = 0;
			CenOpeSehoConsultaEnergiaPosibleRequestDOMImpl request = (CenOpeSehoConsultaEnergiaPosibleRequestDOMImpl) object.getRequest();
			
			// Checked before the global block is read, so missing fields surface as
			// MissingMandatoryFieldException and not as nulls further on.
			request.validateMandatoryFields();
			
			globalNode         = request.getGlobal();
			dateInitial        = globalNode.getInitialDate();
			dateEnd            = globalNode.getEndDate();
			loIdNode[0]        = globalNode.getIdSecuencialElementos();
			
			//Verificar si estan activas las medidas de energia posible minima
			_activatePosMinEnergy = CenOpeShared.getActivatePosMinEnergy();
			_activatePosMinEnergyReg = CenOpeShared.getActivatePosMinEnergyReg();
			// Must follow the flag reads above, because obtainCodMeasures loads the minimum codes
			// only when their flags are already true.
			obtainCodMeasures (loIdNode[0], object);
			// buildResult walks this array and reads the other arrays at the same index, so each
			// of them must be at least as long as this one.
			_cenOpePosEnergy   = cenOpeSeHo.obtainPossibleEnergy(dateInitial, dateEnd, loIdNode, object);
			if (_activatePosMinEnergy)
		    	_cenOpePosMinEnergy = cenOpeSeHo.obtainPossibleMinEnergy(dateInitial, dateEnd, loIdNode, object);
			if (_activatePosMinEnergyReg)
				_cenOpePosMinEnergyReg = cenOpeSeHo.obtainPossibleMinEnergyReg(dateInitial, dateEnd, loIdNode, object);
			// Incidence energy is fetched unconditionally; buildResult reads its value at every
			// index.
			_cenOpeIncidEnergy = cenOpeSeHo.obtainIncidenceEnergy(dateInitial, dateEnd, loIdNode, object);
			_cenOpeUpdateDates = cenOpeSeHo.getUpdateDatePosEnergy();	
			// The regulated-minimum series and code are not passed as parameters; buildResult
			// reads them from the instance fields.
			result = buildResult(_loCodMeasure, _loCodMeasureMin, _cenOpePosEnergy,_cenOpePosMinEnergy,_cenOpeUpdateDates, _cenOpeIncidEnergy, object);

			object.setBusinessObject(result);
		}
		catch (SQLException e)
		{
			// SQL failures become the "ErrorWhileExecutingMethod" bundle message, formatted with
			// argument 0, under error code -100.
			String KEY                     = "ErrorWhileExecutingMethod";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}
		catch (BusinessRuleException e)
		{
			// Business-rule failures keep their own description as both the key and the message.
			throw new com.cydenex.ocen.util.CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			// Request, mandatory-field and value-format errors in the three handlers all map to
			// the same "InvalidXMLFormat" message.
			String KEY                     = "InvalidXMLFormat";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}
		catch(MissingMandatoryFieldException e)
		{
			String KEY                     = "InvalidXMLFormat";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}
		catch (InvalidValueFormatException e)
		{
			String KEY                     = "InvalidXMLFormat";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}
		catch (GcqsQuerySystemException e)
		{
			String KEY                     = "ErrorWhileExecutingMethod";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}		
		catch (GcgcCorruptedRegisterException e)
		{
			// A corrupted register gets its own "CorruptedRegister" message but the same -100
			// code.
			String KEY                     = "CorruptedRegister";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);		
		}		
	}

	private void obtainCodMeasures(Long loIdSecuencialElemento,ExecuteObject object) throws SQLException, CenBusinessRuleException 
	{
		CenopeSehoConfigMedidas pConfigMedidas = null;
		// The node id is concatenated straight into the condition string; the empty second
		// argument to search is passed as is.
		String strCond = _COD_NODO_ASOCIADO+loIdSecuencialElemento;
		List listConfig = CenopeSehoConfigMedidas.search(object.getConnection(), strCond, "");
		// With no configuration row, the codes keep whatever value the fields already hold, so the
		// result may carry null codes.
		if (listConfig == null || listConfig.isEmpty())
		{}
		else 
		{
			// Only the first matching configuration row is used, and the list is cast to Vector to
			// index it.
			pConfigMedidas = (CenopeSehoConfigMedidas)((Vector)listConfig).elementAt(0);
			_loCodMeasure = new Long(pConfigMedidas.getCodEnergiaPosible());
			// Minimum codes are copied only for active series, which is why the flags have to be
			// set before this method runs.
			if (_activatePosMinEnergy)
				_loCodMeasureMin = pConfigMedidas.getCodEnergiaMinPosible();
			if (_activatePosMinEnergyReg)
				_loCodMeasureMinReg = pConfigMedidas.getCodEnergiaMinPosRegu();
		}
		return;
	}

	private CenOpeSehoConsultaEnergiaPosibleResultDOMImpl buildResult(Long loCodMeasure, Long loCodMeasureMin,CenOpeMeasurement[] cenopeMeasurementPossible, CenOpeMeasurement[] cenopeMeasurementPossibleMin , CenOpeMeasurement[] cenopeUpdateDate, CenOpeMeasurement[] cenopeMeasurementIncid, ExecuteObject object) throws GcqsQuerySystemException, SQLException, CenBusinessRuleException, BusinessRuleException
	{
		CenOpeSeHoHelper 			          cenopeHelper  = new CenOpeSeHoHelper(); 	
		Calendar                              cal         = java.util.Calendar.getInstance();

		try
		{
			CenOpeSehoConsultaEnergiaPosibleResultDOMImpl                  result      = new CenOpeSehoConsultaEnergiaPosibleResultDOMImpl();
			result.setUser(object.getRequest().getUser());

			ICenOpeSehoConsultaEnergiaPosibleResult.Global                 global      = new ICenOpeSehoConsultaEnergiaPosibleResult.Global();
			ICenOpeSehoConsultaEnergiaPosibleResult.Global.Power           power       = null;

			global.setCodMeasure(loCodMeasure);
			if (_activatePosMinEnergy)
				global.setCodMeasureMin(loCodMeasureMin);
			if (_activatePosMinEnergyReg)
				global.setCodMeasureMinReg(_loCodMeasureMinReg);
		
			// One Power entry is produced per possible-energy measurement; the incidence,
			// update-date and active minimum arrays are indexed by the same counter.
			int intLength = cenopeMeasurementPossible.length;
			for (int intCont = 0; intCont < intLength; intCont++)
			{
				// Each entry covers one hour: a measurement at 10:00 gets an end date of 11:00,
				// and one at 23:00 rolls to 00:00 of the next day.
				cal.setTime(cenopeMeasurementPossible[intCont].getDate());
				cal.add(Calendar.HOUR_OF_DAY,1);
				power = new ICenOpeSehoConsultaEnergiaPosibleResult.Global.Power();
				power.setMeasurementDate(cenopeMeasurementPossible[intCont].getDate());
				power.setPosEnergy(cenopeMeasurementPossible[intCont].getValue());
				// The minimum value is attached only when the entry at the same index has the same
				// date; if the dates differ, that field of the Power is left unset.
				if (_activatePosMinEnergy && cenopeMeasurementPossibleMin[intCont].getDate().equals(cenopeMeasurementPossible[intCont].getDate()))
				{
					power.setPosMinEnergy(cenopeMeasurementPossibleMin[intCont].getValue());
				}
				// Same date-match rule for the regulated minimum, read from the instance field.
				if (_activatePosMinEnergyReg && _cenOpePosMinEnergyReg[intCont].getDate().equals(cenopeMeasurementPossible[intCont].getDate()))
				{
					power.setPosMinEnergyReg(_cenOpePosMinEnergyReg[intCont].getValue());
				}
				power.setMeasurementDateEnd(cal.getTime());
				power.setIncidEnergy(cenopeMeasurementIncid[intCont].getValue());			
		
				// The starting value of 1000 is replaced in both branches below; the computed
				// version is only written to the trace log.
				int intVersion = 1000;
				// A non-null update entry supplies the update date, and its value becomes the
				// optimistic lock after a round trip through a decimal string, e.g. 7L becomes 7.
				if (cenopeUpdateDate[intCont] != null)
				{
					intVersion = cenopeHelper.obtainVersion(cenopeMeasurementPossible[intCont].getDate(), cenopeUpdateDate[intCont].getDate());
					power.setUpdateDate(cenopeUpdateDate[intCont].getDate());
					power.setOptimistLock(Integer.parseInt(""+cenopeUpdateDate[intCont].getValue().longValue()));
				}
				else
				{
					// Without an update entry, the measurement's own date serves as the update
					// date and the lock starts at 0.
					power.setUpdateDate(cenopeMeasurementPossible[intCont].getDate());
					power.setOptimistLock(0);
					intVersion = cenopeHelper.obtainVersion(cenopeMeasurementPossible[intCont].getDate(), null);
					Log.getInstance().trace("Medicion:"+cenopeMeasurementPossible[intCont].getDate()+" Modificacion: nula");
				}
				Log.getInstance().trace("Version:"+intVersion);
				global.addPower(power);
			}
			result.setGlobal(global);
			return result;
		}
		catch (isf.servlets.InvalidResult e)
		{
			String KEY                     = "InvalidXMLFormat";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}
		catch (InvalidRequest e)
		{
			String KEY                     = "InvalidXMLFormat";
			String MESSAGE                 = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);       
		}
	}
	
    /**
     * Returns the result that executeBusiness stored on the same ExecuteObject, so it is meant to
     * be called after executeBusiness.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        ICenOpeSehoConsultaEnergiaPosibleResult result = (ICenOpeSehoConsultaEnergiaPosibleResult)object.getBusinessObject();
        return result;
    }
}

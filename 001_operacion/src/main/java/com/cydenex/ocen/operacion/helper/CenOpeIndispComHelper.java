package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtCalendarioLaboral;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComEquipos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComEquiposH;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComerciales;
import com.cydenex.ocen.operacion.persistence.CenopeIndispComercialesH;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.SQLLanguageHelper;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for commercial unavailabilities: history snapshots, return-time text, holiday lists,
 * technical characteristic lookup and yearly code generation.
 */
public class CenOpeIndispComHelper
{
    /**
     * Name of the query-system method that returns the highest sequence stored for a year.
     */
    private static final String _METHOD_NAME = "CENOPE_INDISP_COM_GET_SEQUENCE_METHOD";

	private static final char _CHARACTER_SEQUENCE = '0';
	private static final int _CHARACTER_LENGTH = 6;
	private static final char _CHARACTER_CODE = '-';
	private static final int _FIX_LENGTH = 10;
	private static final int _CODE_LENGTH = 5;
	private static final char _CHARACTER_TIME = ':';
	private static final char _DAYS_SEPARATOR = '#';
	/**
	 * Passed as-is to the sequence query together with the two lengths and the year.
	 */
	private static final String _VAR_STRING_CODE = "_____";
	
	/**
	 * Recorded as the update program on every history row written here.
	 */
	private static final String _UPDATE_PROGRAM = "CenOpeIndispComAltaModService";
	
    /**
     * Genera los registros en los historicos de la indisponibilidad comercial y de sus componentes equipo.
     * @param pIndisp Entidad de indisponibilidad comercial.
     * @throws CenBusinessRuleException En caso de fallo 
     */
    public static void saveHistoricValues(CenopeIndispComerciales pIndisp, ExecuteObject object) throws CenBusinessRuleException
    {
    	// Saves the history header and then one history row per equipment of the same
    	// unavailability, all on the caller's connection.
    	long loIdIndispH = 0;
    	
    	loIdIndispH = generateHistoricIndisp(pIndisp, object);
    	
    	// Equipment history rows are written only when the header history insert produced a
    	// positive identifier, since each one is linked to that identifier.
    	if (loIdIndispH > 0)
        {
    		generateHistoricIndispEq(pIndisp.getIdIndisp(), loIdIndispH, object);
        }
    }
	/**
	 * Genera el registro histOrico con los datos de la indisponibilidad comercial dada.
	 * @param pIndisp Indisponibilidad comercial donde obtener los datos.
	 * @throws CenBusinessRuleException En caso de fallo
	 */
    private static long generateHistoricIndisp(CenopeIndispComerciales pIndisp, ExecuteObject object) throws CenBusinessRuleException
    {
    	CenopeIndispComercialesH newObj = new CenopeIndispComercialesH();
    	
    	try
    	{
			newObj.setFecHorIniTs(pIndisp.getFecHorIniTs());
			newObj.setFecHorFinTs(pIndisp.getFecHorFinTs());
			// Nullable columns are copied through their null flags so that a null in the source
			// stays null in the history row.
			if (pIndisp.isNullCodIndisp())
				newObj.setNullCodIndisp();
			else
				newObj.setCodIndisp(pIndisp.getCodIndisp());
			newObj.setCodEstadoOns(pIndisp.getCodEstadoOns());
			newObj.setExp(pIndisp.getExp());												
			newObj.setTipoRegistro(pIndisp.getTipoRegistro());
			if (pIndisp.isNullTipoProgramacion())
				newObj.setNullTipoProgramacion();
			else
				newObj.setTipoProgramacion(pIndisp.getTipoProgramacion());
			if (pIndisp.isNullDiasExcepto())
				newObj.setNullDiasExcepto();
			else
				newObj.setDiasExcepto(pIndisp.getDiasExcepto());
			newObj.setCodNaturaleza(pIndisp.getCodNaturaleza());
			newObj.setCodTipoIntervencion(pIndisp.getCodTipoIntervencion());
			newObj.setCodCaracterizacion(pIndisp.getCodCaracterizacion());
			if (pIndisp.isNullAntecedentes())
				newObj.setNullAntecedentes();
			else
				newObj.setAntecedentes(pIndisp.getAntecedentes());
			if (pIndisp.isNullParadaRiesgo())
				newObj.setNullParadaRiesgo();
			else
				newObj.setParadaRiesgo(pIndisp.getParadaRiesgo());
			if (pIndisp.isNullCodClimaticas())
				newObj.setNullCodClimaticas();
			else
				newObj.setCodClimaticas(pIndisp.getCodClimaticas());
			if (pIndisp.isNullPeriodoNocturno())
				newObj.setNullPeriodoNocturno();
			else
				newObj.setPeriodoNocturno(pIndisp.getPeriodoNocturno());
			if (pIndisp.isNullAntAnticipacion())
				newObj.setNullAntAnticipacion();
			else
				newObj.setAntAnticipacion(pIndisp.getAntAnticipacion());
			if (pIndisp.isNullAgenteSolicitante())
				newObj.setNullAgenteSolicitante();
			else
				newObj.setAgenteSolicitante(pIndisp.getAgenteSolicitante());
			if (pIndisp.isNullAgenteResponsable())
				newObj.setNullAgenteResponsable();
			else
				newObj.setAgenteResponsable(pIndisp.getAgenteResponsable());
			if (pIndisp.isNullTiempoRetorno())
				newObj.setNullTiempoRetorno();
			else			
				newObj.setTiempoRetorno(pIndisp.getTiempoRetorno());
			if (pIndisp.isNullServicios())
				newObj.setNullServicios();
			else
				newObj.setServicios(pIndisp.getServicios());
			if (pIndisp.isNullObservaciones())
				newObj.setNullObservaciones();
			else
				newObj.setObservaciones(pIndisp.getObservaciones());
			newObj.setIdIndisp(pIndisp.getIdIndisp());
			// The history identifier is assigned before the insert and is the value returned to
			// the caller.
			newObj.newId(object.getConnection());
			// Creation and update stamps come from two separate clock reads and may differ by a
			// few milliseconds.
			newObj.setCreateDateTs(new Timestamp((new Date()).getTime()));
			newObj.setUpdateDateTs(new Timestamp((new Date()).getTime()));
			newObj.setUpdateProgram(_UPDATE_PROGRAM);
	        newObj.setUpdateUser(object.getSession().getUser().getId() + "");
	       	newObj.insert(object.getConnection());
    	}
    	catch (SQLException e)
    	{
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    	}
    	return newObj.getIdIndispH();
    }		
    /**
     * Genera el registro histOrico de componentes de equipo.
     * @param loIdIndisp Identificador de la indisponibilidad comercial.
     * @param loIdIndispH Identificador de la indisponibilidad comercial historica.
     * @throws CenBusinessRuleException En caso de fallo
     */
    private static void generateHistoricIndispEq(long loIdIndisp, long loIdIndispH, ExecuteObject object) throws CenBusinessRuleException
    {
    	List lIndispCEquip = null;
    	CenopeIndispComEquipos pIndispCEquip = null;
    	CenopeIndispComEquiposH newObj = null;
    	
    	try
    	{
    		// Takes the current equipment rows of the live unavailability. When there are none, no
    		// equipment history is written.
    		lIndispCEquip = CenopeIndispComEquipos.search(object.getConnection(), "id_indisp = " + loIdIndisp, null);
    		for (int i = 0; i < lIndispCEquip.size(); i++)
    		{
    			pIndispCEquip = (CenopeIndispComEquipos)lIndispCEquip.get(i);
    			newObj = new CenopeIndispComEquiposH();
    			// Every copied equipment row points to the new history header, not to the live
    			// unavailability.
    			newObj.setIdIndispH(loIdIndispH);

    			newObj.setIdSecuencialElementos(pIndispCEquip.getIdSecuencialElementos());
    			newObj.setEquipoPrincipal(pIndispCEquip.getEquipoPrincipal());
    			if (pIndispCEquip.isNullOperacionRed())
    				newObj.setNullOperacionRed();
    			else		
    				newObj.setOperacionRed(pIndispCEquip.getOperacionRed());
    			if (pIndispCEquip.isNullAgentePropietario())
    				newObj.setNullAgentePropietario();
    			else	
    				newObj.setAgentePropietario(pIndispCEquip.getAgentePropietario());
    			if (pIndispCEquip.isNullCodFamilia())
    				newObj.setNullCodFamilia();
    			else	
    				newObj.setCodFamilia(pIndispCEquip.getCodFamilia());	
    			if (pIndispCEquip.isNullCodInstalacion())
    				newObj.setNullCodInstalacion();
    			else	
    				newObj.setCodInstalacion(pIndispCEquip.getCodInstalacion());	
    			if (pIndispCEquip.isNullCodEquipo())
    				newObj.setNullCodEquipo();
    			else
    				newObj.setCodEquipo(pIndispCEquip.getCodEquipo());
                newObj.setRestriccionOperativa(pIndispCEquip.getRestriccionOperativa());
                if (pIndispCEquip.isNullFlgMantenimiento())
                	newObj.setNullFlgMantenimiento();
                else
                    newObj.setFlgMantenimiento(pIndispCEquip.getFlgMantenimiento());
	            if (pIndispCEquip.isNullActividadMant())
	            	newObj.setNullActividadMant();
	            else
	                newObj.setActividadMant(pIndispCEquip.getActividadMant());
	            if (pIndispCEquip.isNullActividadMinima())
	            	newObj.setNullActividadMinima();
	            else
	            	newObj.setActividadMinima(pIndispCEquip.getActividadMinima());    
				if (pIndispCEquip.isNullEstModuloGral())
					newObj.setNullEstModuloGral();
				else
					newObj.setEstModuloGral(pIndispCEquip.getEstModuloGral());
				newObj.newId(object.getConnection());
				newObj.setCreateDateTs(new Timestamp((new Date()).getTime()));
				newObj.setUpdateDateTs(new Timestamp((new Date()).getTime()));
				newObj.setUpdateProgram(_UPDATE_PROGRAM);
		        newObj.setUpdateUser(object.getSession().getUser().getId() + "");
		       	newObj.insert(object.getConnection());	    		
    		}
 
    	}
    	catch (SQLException e)
    	{
            throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    	}
    }
    /**
     * Transforma un numero de minutos en un string con formato horas:mm.
     * @param loMinutes Numero de minutos a transformar. 
     * @return El string obtenido.
     */
    public static String calculateTiempoRetorno(long loMinutes)
    {
		StringBuffer strBuf = new StringBuffer();
		// calcular horas
		long loValue = loMinutes/60;
		strBuf.append(loValue);
		strBuf.append(_CHARACTER_TIME);
		// calcular minutos
		loValue = loMinutes%60;
		// Only minutes below 10 get a leading zero, so the minutes part always has two digits.
		if (loValue < 10)
		{
			strBuf.append(_CHARACTER_SEQUENCE);
			strBuf.append(loValue);
		}
		else
		{
			strBuf.append(loValue);
		}
		return strBuf.toString();
    }
    /**
     * Recupera un string con las fechas de los dias festivos incluidos en las fechas de las peticiones de indisponibilidad comercial.
     * @param pIndisp Entidad de indisponibilidad
     * @return fechas de dias festivos separados por "#"
     * @throws CenBusinessRuleException En caso de error.
     */
    public static String calculateDiasExcepto(CenopeIndispComerciales pIndisp, ExecuteObject object) throws CenBusinessRuleException
    {
        String strValue = null;
    	CenbdtCalendarioLaboral calOcen = new CenbdtCalendarioLaboral();
    	List lDias = null;
    	SimpleDateFormat sdf = new SimpleDateFormat();
    	sdf.applyPattern("dd/MM/yyyy");
    	StringBuffer strWhere = new StringBuffer();
    	// Both bounds are truncated to the day, so a holiday on the start or end day counts
    	// whatever the times are.
    	strWhere.append("dia between trunc(to_date('");
    	strWhere.append(SQLLanguageHelper.simpleDateToFullString(pIndisp.getFecHorIniTs()));
    	strWhere.append("', 'yyyy-mm-dd hh24:mi:ss'), 'dd') and trunc(to_date('");
    	strWhere.append(SQLLanguageHelper.simpleDateToFullString(pIndisp.getFecHorFinTs()));
    	strWhere.append("', 'yyyy-mm-dd hh24:mi:ss'), 'dd') and festivo = 1");
    	try
    	{
	    	lDias = CenbdtCalendarioLaboral.search(object.getConnection(), strWhere.toString(), "dia desc");
	    	for (int i = 0; i < lDias.size(); i++)
	    	{
	    		calOcen = (CenbdtCalendarioLaboral)lDias.get(i);
	    		if (strValue == null)
	    			strValue = sdf.format(calOcen.getDia());
	    		else
	    		{
	    			strValue = sdf.format(calOcen.getDia()) + 
	    			           _DAYS_SEPARATOR +
	    			           strValue; 
	    		}
	    	}
	    	// Returns null, not an empty string, when the period contains no holiday.
	    	return strValue;
    	}
    	catch (SQLException e)
    	{
    		throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    	}
    }
    /**
     * Obtiene el valor de una caracteristica tecnica
     * @param loIdCharact Identificador de la caracteristica
     * @param loIdDetalle Identificador del detalle del que leer la caracteristica.
     * @param booDege Indica si se trata del detalle de la red de generacion o de insdustriales
     * @throws CenBusinessRuleException En caso de error.
     */
    public static String readValueCharactTech(long loIdCharact, long loIdDetalle, boolean booDege, ExecuteObject object) throws CenBusinessRuleException
    {
    	CenopeDegeDetalle pDegeDetalle = null;
    	CenopeIngeDetalle pIngeDetalle = null;
    	String strValChar = null;
    	String strIdElem = null;
    	try
    	{
	    	// booDege selects which detail table is read. The identifier must belong to that
	    	// table.
	    	if (booDege)
	    	{
	    		pDegeDetalle = CenopeDegeDetalle.read(object.getConnection(), loIdDetalle);
	    		strIdElem = pDegeDetalle.getCodNodoAsociado();
	    	}
	    	else
	    	{
	    		pIngeDetalle = CenopeIngeDetalle.read(object.getConnection(), loIdDetalle);
	    		strIdElem = pIngeDetalle.getCodNodoAsociado();
	    	}
	    	// The associated node code must be numeric. A non-numeric or null value throws an
	    	// unchecked NumberFormatException, which is not turned into a business rule exception.
	    	strValChar = CenOpeComunHelper.getCharacValueByIdElem(Long.parseLong(strIdElem), loIdCharact, object.getConnection());
			return strValChar;
    	}
    	catch (SQLException e)
    	{
    		throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    	}
    }
    
    /**
     * Genera el siguiente codigo para la entidad del elemento dado 
     * @param strIdElem Identificador del elemento desde el que generar el siguiente codigo.
     * @param ldtYear Fecha de la que se toma el año del codigo
     * @throws CenBusinessRuleException
     */
    public static String generateNextCodeForEntity(String strIdElem, Date ldtYear, ExecuteObject object) throws CenBusinessRuleException
    {
    	String strReturn = null;
    	long loNextSequence = 0;
    	String strSequence = null;
    	String strCodFunct = null;
    	CenbdeElementos bdiElem = null;
    	Object[][] obQueryValue = new Object[1][4];
		List vecQS = null;
		Iterator iterator = null;
		Object[] record = null;
		String strYear = null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(ldtYear);
        // The year comes from the default-zone Calendar applied to the caller's date, not from the
        // current date.
        strYear = "" + cal.get(Calendar.YEAR);
    	try
    	{
	    	// se obtiene el mayor secuencial para el año dado
	    	obQueryValue[0][0] = new Integer(_FIX_LENGTH);
	        obQueryValue[0][1] = new Integer(_CHARACTER_LENGTH);
	        obQueryValue[0][2] = _VAR_STRING_CODE;
	        obQueryValue[0][3] = strYear;
	        vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, _METHOD_NAME, object, object.getConnection());
	        // If the query system returns no result list, the method returns null and no code is
	        // built.
	        if (vecQS != null)
	        {
	        	List queryNumberOne = (List) vecQS.get(0);
	        	iterator = queryNumberOne.iterator();
	        	if (iterator.hasNext())
	        	{
	        		record = (Object[]) iterator.next();
	        		// A SQL null in the first column becomes the text "null", which fails to parse
	        		// below and is reported as a business rule error.
	        		strSequence = new String(record[0] + "");
	        	}
	        	else
	        	{
	        		// With no stored code for the year, the sequence starts from "0", so the first
	        		// code ends in "000001".
	        		strSequence = "" + _CHARACTER_SEQUENCE;
	        	}
	            try
	            {
	            	loNextSequence = Long.parseLong(strSequence) + 1;
	            }
	            catch (NumberFormatException e)
	            {
	            	Log.getInstance().error("No se ha podido obtener la siguiente secuencia a partir de " + strSequence);
	        		throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
	            }
	            bdiElem = CenbdeElementos.read(object.getConnection(), Long.parseLong(strIdElem));
	            // The sequence is padded but never cut, so a value above 999999 makes the code one
	            // character longer.
	            strSequence = fillLeftWithCharacter("" + loNextSequence, _CHARACTER_LENGTH, _CHARACTER_SEQUENCE);
	            strCodFunct = fillRightWithCharacter(bdiElem.getCodFuncional(), _CODE_LENGTH, _CHARACTER_CODE);
	            // Code layout is functional code (5 chars) + year + sequence (6 digits). For
	            // example, functional code "AB" and a highest stored sequence of "41" give "AB---"
	            // + year + "000042".
	            strReturn = strCodFunct + strYear + strSequence;
	        }		
	    	return strReturn;
    	}
    	catch (SQLException e)
    	{
    		throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getBundle());
    	}
    }
    /**
     * Rellena el string dado con caracteres por la izquierda.
     * @param s string dado
     * @param len longitud de relleno
     * @param pad Caracter de relleno.
     * @return el string obtenido.
     */
	public static String fillLeftWithCharacter(String s, int len, char pad) 
	{
		StringBuffer sb = new StringBuffer();
		// Pads to at least len characters but never truncates. "42" with 6 and '0' gives "000042",
		// and "1234567" is returned unchanged.
		for (int i = 0; i < len - s.length(); i++) 
		{
			sb.append(pad);
		}
		sb.append(s);
		return sb.toString();
	}
    /**
     * Rellena el string dado con caracteres por la derecha.
     * @param s string dado
     * @param len longitud de relleno
     * @param pad Caracter de relleno.
     * @return el string obtenido.
     */
	public static String fillRightWithCharacter(String s, int len, char pad) 
	{
		StringBuffer sb = new StringBuffer();
		
		if (s.length() > len)
		{
			sb.append(s.substring(0, len));
		}
		else
		{
			sb.append(s);
		}
		
		// Padding is measured against the original length, so an input longer than len is only
		// truncated. "ABCDEFG" with 5 gives "ABCDE", and "AB" with 5 and '-' gives "AB---".
		for (int i = 0; i < len - s.length(); i++) 
		{
			sb.append(pad);
		}
		
		return sb.toString();
	}	
}

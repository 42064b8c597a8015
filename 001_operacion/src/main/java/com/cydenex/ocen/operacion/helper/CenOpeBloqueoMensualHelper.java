/*
 * Handles the monthly block workflow: it notifies an external interface of a block change, saves
 * monthly and deviation block rows, and turns element ids into per-measure block records.
 * activeInterface sends one argument list to interface INT-CMB136 and returns its result code and
 * description, a code that insertUpdateBloqueoMensual can take to set the BloqueadoSap flag.
 * retrieveMeasures runs the CENOPE_MET_PAME_MEASURES query for the element ids and flattens the
 * rows into Long measure codes via obtainValuesQS, processValuesQS and getResultValues. setBlocked
 * then wraps each code in a validation record spanning the requested month.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiUserValidationData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeBloqueosData;
import com.cydenex.ocen.operacion.domain.CenOpeBloqueosDesviosData;
import com.cydenex.ocen.operacion.domain.CenOpePaDiBloqueoMensual;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensual;
import com.cydenex.ocen.operacion.persistence.CenopeBloqueoMensualUp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class CenOpeBloqueoMensualHelper {

	/**
     * Number columns in the Query System.
     */
    private static final int _NUMBER_COLUMNS_QS = 8;
    
    /**
     * Number columns in the data from the service.
     */
    private static final int _NUMBER_COLUMNS_DATA = 15;
    
    /**
     * Name of the method.
     */
    private static final String _STR_METHOD_NAME = "CENOPE_MET_PAME_MEASURES";
   
    /**
     * Number of the arguments.
     */
    private static final int _NUMBER_ARGUMENTS = 1;
    
    /**
     * Number of queries.
     */
    private static final int _NUMBER_QUERIES = 1;
    
    /**
     * Error key for the return data.
     */
    private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
    
    
    /**
     * Method for calling remote interface (service)
     * @param rqBloqData the CenOpeBloqueosData
     * @param object the ExecuteObject
     * 
     * @return list with the result code of the service and its description
     * @throws BusinessRuleException
     * @throws InvalidRequest
     * @throws SQLException
     */
	public static ArrayList activeInterface(final CenOpeBloqueosData rqBloqData, final ExecuteObject object)
            throws BusinessRuleException, InvalidRequest, SQLException{	
    
		Long lId_Sec_Elem = null;
		Long lmonth_selec = null;
		Long lyear_select = null;
		Boolean booBlock = null;
		String strUserName = null;	
		ArrayList arrData = new ArrayList();
		Log logInstance = null;
		
		String szInterfaceCode = null;
		ArrayList lstArguments = null;
		ArrayList lstArgumentsName = null;
		ArrayList lstResult = null;
        int iResult = 0;	
		
		CenRqHeaderData header = null;
		GcssUser pGcssUser = null;
		long loIdUser = 0;
		String strLoginName = null;
		ArrayList alResult = new ArrayList();
		
		String strDesEsito=null;
		
		
		// The element id, month, year and getBloqImp flag are boxed so they can travel in the
		// generic argument list.
		lId_Sec_Elem = new Long(rqBloqData.getIdSecuencialElementos());
	    lmonth_selec = new Long(rqBloqData.getMes());
		lyear_select = new Long(rqBloqData.getAnno());
		booBlock = new Boolean(rqBloqData.getBloqImp());
		// The header wraps the request and connection for the interface launcher; the login name
		// is read through GcssUser and stays empty when no user row is found.
		header = new CenRqHeaderData(object.getRequest(), object.getConnection());
		strUserName = header.getUser().getName();
		loIdUser = header.getUser().getId();
		pGcssUser = GcssUser.read(object.getConnection(), loIdUser);
		strLoginName = "";
		if (pGcssUser != null) {
			strLoginName = pGcssUser.getLoginName();
		}
		
		// The order of this list is the layout the interface receives: element id, month, year,
		// block flag, login name.
		arrData.add(lId_Sec_Elem);
		arrData.add(lmonth_selec);
		arrData.add(lyear_select);
		arrData.add(booBlock);
		arrData.add(strLoginName);
		
		lstArguments = new ArrayList(1);
		lstArgumentsName = new ArrayList(1);						
		
		szInterfaceCode = "INT-CMB136";
		// The interface takes a single argument, named arrListDataBlocco, whose value is the whole
		// list above.
		lstArguments.add(arrData);
		lstArgumentsName.add("arrListDataBlocco");	
		
		String szErrorPrincipal = null;
	
		
		try
		{
			Log log = Log.getInstance();
			log.trace("Interfaz 55: Vamos a llamar a la clase de negocio");
			// The launcher's result is read as two parallel lists: index 1 holds the output names
			// and index 0 the matching values.
			lstResult = CenBdiInterfaceLaunchHelper.launchInterfaceByName(header,szInterfaceCode,lstArguments,lstArgumentsName);
			
//			 Tratamiento del resultado devuelto
            if (((String)((ArrayList)lstResult.get(1)).get(0)).compareTo("arr_DataOutput") == 0) {
                // Values are taken only when the first output name is arr_DataOutput: element 0 as
                // the Integer result code and element 1 as the description.
                iResult = ((Integer) ((ArrayList)lstResult.get(0)).get(0)).intValue();
                
                log.trace("[OGAR]: Hemos vuelto con los valores: " + iResult);
                
                strDesEsito = (String) ((ArrayList)lstResult.get(0)).get(1);
                log.trace("[OGAR]: Hemos vuelto con los valores: " + strDesEsito);
                
                // The returned list holds the result code first and the description second.
                alResult.add(new Integer(iResult));
                alResult.add(strDesEsito);
            } else {
            	szErrorPrincipal = "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
                "activeInterface: El " + "nombre del valor a devolver no coincide con el esperado " +
                "<arr_DataOutput> ";
            	// With an unexpected output name the caller still gets two entries, result code 0
            	// and an empty description.
            	alResult.add(new Integer(iResult));
            	alResult.add("");
            }
			
        } catch (BusinessRuleException e) {
        	// A business-rule failure from the interface is only logged, so the method returns an
        	// empty list; callers must check the size before reading the result code.
        	szErrorPrincipal = "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
            "setNotificaBlocco: Capturando la excepcion de la llamada a la" +
            " interfaz auxiliar " + e.toString();
        	logInstance = Log.getInstance();
        	logInstance.trace(szErrorPrincipal);
        }
		
		// Holds either two entries, code then description, or none.
		return alResult;
    }
	
	 /**
     * 
     * Insert or update the block.
     * @param rqBloqData CenOpeBloqueosData
     * @param iResultInt the result of the interface call
     * @param object ExecuteObject
     * 
     * @throws InvalidRequest
     * @throws BusinessRuleException
     * @throws InvalidResult
     * @throws CenBusinessRuleException
     * @throws SQLException 
     * @throws GcgcCorruptedRegisterException 
     */
	public static CenopeBloqueoMensual insertUpdateBloqueoMensual(final CenOpeBloqueosData rqBloqData,
			final int iResultInt,
            final ExecuteObject object) 
            throws InvalidRequest, BusinessRuleException, InvalidResult, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		String STR_PROGRAM = CenOpePaDiBloqueoMensual.class.getName();
		boolean boInsert = true;
		CenopeBloqueoMensual pCenopeBloqueoMensual = null;
		
		// A fresh entity serves inserts; when the request supplies an id it is replaced by the
		// stored row.
		pCenopeBloqueoMensual = new CenopeBloqueoMensual();
		
		if (!rqBloqData.isNullIdCenopeBloqueoMensual()) {
			pCenopeBloqueoMensual = CenopeBloqueoMensual.read(object.getConnection(), 
					rqBloqData.getIdCenopeBloqueoMensual());
	        boInsert = false;
	    }
		
		pCenopeBloqueoMensual.setIdSecuencialElementos(rqBloqData.getIdSecuencialElementos());
		pCenopeBloqueoMensual.setAno(rqBloqData.getAnno());
		pCenopeBloqueoMensual.setMes(rqBloqData.getMes());
		pCenopeBloqueoMensual.setBloqueado(rqBloqData.getBloqImp());
		pCenopeBloqueoMensual.setBloqueadoOpr(rqBloqData.getBloqOpr());
		// The BloqueadoSap flag changes only when getChangeB is set: an interface result of -1
		// sets it true and any other code sets it false. Otherwise the value already on the entity
		// is kept.
		if (rqBloqData.getChangeB()){
			if (iResultInt == -1) {
				pCenopeBloqueoMensual.setBloqueadoSap(true);
			} else {
				pCenopeBloqueoMensual.setBloqueadoSap(false);
			}
		}
		// Audit user, time and program are refreshed on both paths.
		pCenopeBloqueoMensual.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
		pCenopeBloqueoMensual.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		pCenopeBloqueoMensual.setUpdateProgram(STR_PROGRAM);
		
		// Only inserts set the creation date and draw a new id; updates carry the optimistic-lock
		// value from the request.
		if (boInsert) {
			pCenopeBloqueoMensual.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			pCenopeBloqueoMensual.newId(object.getConnection());
			pCenopeBloqueoMensual.insert(object.getConnection());
		}  else {
			pCenopeBloqueoMensual.setOptimistLock(rqBloqData.getOptLockMensual());
			pCenopeBloqueoMensual.update(object.getConnection());
		}
		return pCenopeBloqueoMensual;
	}
	
	/** 
     * Calls the service associated with the QS query CENOPE_MET_PAME_MEASURES.
     * @param object the ExecuteObject
     * @param listElementos the list of ids. sec. elementos to be selected.
     * @throws CenBusinessRuleException if an exception has ocurred.
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     * @throws InvalidRequest
     */
	public static List retrieveMeasures (final ExecuteObject object, final List listElementos)
                                                    throws SQLException, CenBusinessRuleException,
                                                    	   GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest {
        Object[][] objValues_QS = (Object[][]) null;
        Object[][] objValuesProcess_QS = (Object[][]) null;
        List listMeasures = null;
        
        try {
            // Three steps: fetch the raw rows, copy them into a new row array, then flatten every
            // non-null cell into a Long.
            objValues_QS = obtainValuesQS(object, listElementos);
            objValuesProcess_QS = processValuesQS(objValues_QS);     
            listMeasures = getResultValues(objValuesProcess_QS);     
        } catch (GcqsQuerySystemException e) {
            // Query-system failures are rethrown as a CenBusinessRuleException with code -100 and
            // the bundle message for ErrorWhileExecutingMethod, formatted with 0.
            String KEY = _ERROR_QS;
            String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, _ERROR_QS, MESSAGE);
        }
        return listMeasures;
    }
	
    /**
     * Returns data from the QS service.
     * @param object the ExecuteObject
     * @param listElementos the list of ids. sec. elementos
     * @throws SQLException
     * @throws CenBusinessRuleException
     * @throws GcqsQuerySystemException
     * @throws GcgcCorruptedRegisterException 
     * @throws InvalidRequest 
     */
    private static Object[][] obtainValuesQS(final ExecuteObject object, final List listElementos)
                                            throws SQLException, CenBusinessRuleException, 
                                             	   GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest {

        GcqsQuerySystem querySystem = null;
        Object[][] objArg = (Object[][]) null;
        Object[][] objValues = (Object[][]) null;
        Object[] objRow = null;
        final String sMethodName = _STR_METHOD_NAME;
        List listData = null;
        List listValues = null;
        List vTreeNodes = new Vector();

        boolean lb_isInTree = false;

        // Prepara los datos segun el formato requerido por el wrapper 
        String[] strElementos = new String[listElementos.size()];
        // The query wrapper takes the ids as a String array, so each entry is converted with
        // toString; a null entry throws NullPointerException.
        for (int i = 0; i < listElementos.size();i++){
        	strElementos[i]=(listElementos.get(i)).toString();
        }
        
        // A one-by-one argument matrix: one argument for one query, holding the whole id array.
        objArg = new Object[_NUMBER_ARGUMENTS][_NUMBER_QUERIES];

        objArg[0][0] = strElementos;

        listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME,
                object.getRequest(), object.getConnection());

        // The first element of the query result is the row list for the single query; the result
        // and that list are cast to Vector, so other list types raise ClassCastException.
        if (listData != null && !listData.isEmpty()) {

        	listValues = (List) ((Vector) listData).elementAt(0);

            if (listValues != null && !listValues.isEmpty()) {
            	// Rows are allocated with eight columns, but each is replaced by the array the
            	// query returns, so row width follows the query output. Returns null when there
            	// are no rows.
            	objValues = new Object[listValues.size()][_NUMBER_COLUMNS_QS];
                for (int j = 0; j < listValues.size(); j++) {
                    objValues[j] = (Object[]) ((Vector) listValues).elementAt(j);
                }
            }
        }
        return objValues;
    }


    /**
     * Process the data from the QS service.
     * @param objValues_QS the values returned by the QS service
     */
    private static Object[][] processValuesQS(final Object[][] objValues_QS){
    	int INT_ROWS = 0;
    	int INT_COLUMNS = _NUMBER_COLUMNS_DATA;
        Object[][] objData = (Object[][]) null;
        Object[] objRow = null;

        // Null input gives null. Each output row is the same array object as the input row, so
        // rows keep their input length and cells are shared between both arrays.
        if (objValues_QS != null) {
            INT_ROWS = objValues_QS.length;
            objData = new Object[INT_ROWS][INT_COLUMNS];
            
            for (int i = 0; i < INT_ROWS; i++) {
                objRow = new Object[_NUMBER_COLUMNS_QS];
                objRow = objValues_QS[i];
                objData[i] = objRow;
            }
        }
        return objData;
    }

	/**
     * Construye la lista de datos de bloqueo de las medidas para el mes seleccionado.
     * 
     * @param rqBloqData CenOpeBloqueosData
     * @param listMeasures the measures list
     * 
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     */
	public static List setBlocked(final CenOpeBloqueosData rqBloqData,
            final List listMeasures)
            throws InvalidRequest, CenBusinessRuleException{
		CenBdiUserValidationData data = null;
		List listBlock = new Vector();
		
		// Year and month are turned into ints through their string form; Calendar months are
		// zero-based, hence iMonth - 1 below.
		int iYear = (new Integer (String.valueOf(rqBloqData.getAnno()))).intValue();
		int iMonth = (new Integer (String.valueOf(rqBloqData.getMes()))).intValue();
		int iDay = 1;

		//Obteniendo el mes y anio pasados por parametro
        Calendar calIni = GregorianCalendar.getInstance();
        Calendar calFin = GregorianCalendar.getInstance();
        // The range starts on day 1 at 00:00:00.000 of the requested month.
        calIni.set(iYear, iMonth - 1, iDay);
        calIni.set(calIni.HOUR_OF_DAY, calIni.getActualMinimum(calIni.HOUR_OF_DAY));
        calIni.set(calIni.MINUTE, calIni.getActualMinimum(calIni.MINUTE));
        calIni.set(calIni.SECOND, calIni.getActualMinimum(calIni.SECOND));
        calIni.set(calIni.MILLISECOND, calIni.getActualMinimum(calIni.MILLISECOND));
        
        // The range ends on the month's last day at 23:59:59.999, with the last day taken from
        // calIni, already set to that month. For mes 2 in a leap year it runs from day 1
        // 00:00:00.000 to day 29 23:59:59.999.
        calFin.set(iYear, iMonth - 1, calIni.getActualMaximum(calIni.DAY_OF_MONTH));
        calFin.set(calFin.HOUR_OF_DAY, calFin.getActualMaximum(calFin.HOUR_OF_DAY));
        calFin.set(calFin.MINUTE, calFin.getActualMaximum(calFin.MINUTE));
        calFin.set(calFin.SECOND, calFin.getActualMaximum(calFin.SECOND));
        calFin.set(calFin.MILLISECOND, calFin.getActualMaximum(calFin.MILLISECOND));

    	Timestamp tsIni = new Timestamp(calIni.getTime().getTime());
    	Timestamp tsFin = new Timestamp(calFin.getTime().getTime());
        
    	// One record per measure, each with the configured blocked-measurement attribute code and
    	// value and the same month range; entries must be Long, as getResultValues produces, or
    	// the cast fails.
    	for (int i = 0; i < listMeasures.size(); i++){
    		
    		data = new CenBdiUserValidationData();
	    	data.setAttrCode(Long.parseLong(CenBdiShared.getAttrBlockedMeasurement()));
	    	data.setMeasureCode((Long)listMeasures.get(i));
	    	data.setForDate(tsIni);
	    	data.setToDate(tsFin);
	    	data.setAttrValue(CenBdiShared.getValAttrBlockedMeasurement());
	    	
	    	listBlock.add(data);
    	}
		return listBlock;	
	}	
	
	
	/**
     * Retrieves results from the values array.
     * @param objValues the object array with the values
     */
	private static List getResultValues(final Object[][] objValues){
		int INT_ROWS = 0;
        int INT_COLUMNS = _NUMBER_COLUMNS_DATA;  
        List listResult = new Vector();
        Object[] objRow = null;
        
        // Every non-null cell of every row becomes one Long parsed from its string form, and nulls
        // are skipped: rows {5, null} and {7} give [5, 7]. Null input gives an empty list, and a
        // non-numeric cell throws NumberFormatException.
        if (objValues != null) {
            INT_ROWS = objValues.length;
            for (int i = 0; i < INT_ROWS; i++) {
                objRow = new Object[INT_COLUMNS];
                objRow = objValues[i];
                for (int j = 0; j < objRow.length; j++){
                	if (objRow[j] != null)
                	{
                		listResult.add(new Long("" + objRow[j]));
                	}
                }
            }
        }
        return listResult;
	}
	
	 /**
     * 
     * Insert or update the block.
     * @param rqBloqData CenOpeBloqueosDesviosData
     * @param iResultInt the result of the interface call
     * @param object ExecuteObject
     * 
     * @throws InvalidRequest
     * @throws BusinessRuleException
     * @throws InvalidResult
     * @throws CenBusinessRuleException
     * @throws SQLException 
     * @throws GcgcCorruptedRegisterException 
     */
	public static CenopeBloqueoMensualUp insertUpdateBloqueoDesvios(final CenOpeBloqueosDesviosData rqBloqData,
			final int iResultInt,
            final ExecuteObject object) 
            throws InvalidRequest, BusinessRuleException, InvalidResult, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
		boolean boInsert = true;
		CenopeBloqueoMensualUp pCenopeBloqueoMensualUP = null;
		
		// Same insert-or-update choice as the monthly block, keyed on whether the request carries
		// a block id.
		pCenopeBloqueoMensualUP = new CenopeBloqueoMensualUp();
		
		if (!rqBloqData.isNullIdCenopeBloqueo()) {
			pCenopeBloqueoMensualUP = CenopeBloqueoMensualUp.read(object.getConnection(), 
					rqBloqData.getIdBloqueo());
	        boInsert = false;
	    }
		
		pCenopeBloqueoMensualUP.setIdUpSec(rqBloqData.getIdUpSec());
		// getFecBloqueo must be non-null; its millisecond value is stored as a java.sql.Date.
		pCenopeBloqueoMensualUP.setFecBloqueoExtended(new Date(rqBloqData.getFecBloqueo().getTime()));
		pCenopeBloqueoMensualUP.setBimp(rqBloqData.getBimp());
		pCenopeBloqueoMensualUP.setBopr(rqBloqData.getBopr());
		pCenopeBloqueoMensualUP.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
		pCenopeBloqueoMensualUP.setFecHorActExtended(new Date(new java.util.Date().getTime()));
		
		// Inserts draw a new id and, unlike the monthly block, set no creation date; updates carry
		// the optimistic-lock value from the request.
		if (boInsert) {
			pCenopeBloqueoMensualUP.newId(object.getConnection());
			pCenopeBloqueoMensualUP.insert(object.getConnection());
		} else {
			pCenopeBloqueoMensualUP.setOptimistLock(rqBloqData.getOptLock());
			pCenopeBloqueoMensualUP.update(object.getConnection());
		}
		return pCenopeBloqueoMensualUP;
	}

}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsRequestData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the steam section of the PADI ENEL result. There is one List per query row, each carrying
 * the tree data and five measure nodes: consumption, enthalpy, thermal energy, gross and net
 * specific consumption.
 */
public class CenOpePadiEnelSteam {

	/**
	 * Constantes
	 */
	
	/**
	 * Errores
	 */
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
	private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";

	/**
	 * Nombre del metodo para buscar registros
	 */
	private static final String _STR_METHOD_NAME = "CENOPE_MET_PADI_ENEL_SECCION_VAPOR";

	/**
	 * Numero de columnas esperadas del QS (=numero de elementos en el 'Vector' del 'Object[]' devuelto)
	 */
	private static final int _NUMBER_COLUMNS_QS = 14;
	
	/**
	 * Numero de argumentos para la consulta del metodo QS
	 */
	private static final int _NUMBER_ARGUMENTS = 2;
	
	/**
	 * Numero de queries del QS. Tiene el significado de numero de cada una de las SELECT que tendra la UNION del QS
	 */
	private static final int _NUMBER_QUERIES = 1;
	
	/** Columna para el filtro en el arbol jerarquico, donde 0 es para la primera columna */
	private static final int _POS_ID_SECUENCIAL = 7;
	
	/** Columna con los principales valores de seccion del vapor */
	private static final int _COD_MEDIDA_CSMO_VAPOR_D = 9;
	/**
	 * Columns 9 to 13 are also used as node numbers: setStructureNodes and setStructureNodesNull
	 * dispatch on the literals 9 to 13. Renumbering one side without the other leaves that node
	 * empty.
	 */
	private static final int _COD_MEDIDA_ENTALP_VAPOR_D = 10;
	private static final int _COD_MEDIDA_ENER_TERM_D = 11;
	private static final int _COD_MEDIDA_CSMO_ESP_BRUT_D = 12;
	private static final int _COD_MEDIDA_CSMO_ESP_NET_D = 13;

	/**
	 * Para el formato de la fecha (en el request).
	 */
	public static final String _FORMATO_FECHA = "yyyy-MM-dd";
		
	// para filtrado en árboles jerárquicos
	public Long l_ID_ARBOL_VIRTUAL = new Long(0);
	
	/**
	 * Constructor.
	 */
	public CenOpePadiEnelSteam() {
		
	}
		
	/**
	 * Constructor.
	 * @param lIdArbol
	 */
	public CenOpePadiEnelSteam(Long lIdArbol) {
		// The tree filter is held per instance. A value of 0 or less turns tree filtering off in
		// obtainValuesQS.
		l_ID_ARBOL_VIRTUAL = lIdArbol;
	}
	
    /**
     * Para obtener la 'Section' en cuestion con los datos en forma de jerarquia de arbol, para ser devuelto al
     * comienzo del VectorSteam con toda la informacion necesaria.
     * @param stHeader				datos de la cabecera de la consulta XML
     * @param loIdSeqElements		identificador del componente principal que dispara la consulta
     * @param dateDay				fecha principal de la consulta
     * @param stNodeStruct			objeto donde almacenar la informacion necesario para crear el VectorManagers
     * @param strPeriodicidad		Periodicidad del informe.
     * @return <code>ICenOpePaDiEnelResult.Steam</code>		Ojeto generado, si es que hubiera resultados
     * @throws SQLException							En caso de error durante el SQL interno
     * @throws GcqsQuerySystemException				Error durante la consulta al QuerySystem
     * @throws BusinessRuleException				Error interno en la Bussiness Rule de 'CenOpePaDiEnel'
     */
    public ICenOpePaDiEnelResult.Steam getSteam(CenRqHeaderData stHeader, long loIdSeqElements, Date dateDay, CenOpePadiEnelNodeStruct stNodeStruct, String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl stRequest, ResourceBundle errorBundle) throws GcqsQuerySystemException, SQLException, BusinessRuleException {
    	Object[][] objValues_QS = null;
    	ICenOpePaDiEnelResult.Steam rsSteam = null;
        // Only the listed exception types are converted. Each becomes a CenBusinessRuleException
        // with code -100 and a message read from errorBundle, which must be a CenOpeResourceBundle
        // because of the casts.
        try {
        	
            // Se obtiene el resultset de la BBDD
        	objValues_QS = obtainValuesQS(stHeader, loIdSeqElements, strPeriodicidad);
        	
        	// Se generan todos los elementos de la 'Section' en cuestion mediante los datos de la consulta
        	rsSteam = getResultValues(objValues_QS, stHeader, stNodeStruct, strPeriodicidad, stRequest, errorBundle);
            
        } catch (InvalidResult e) {
			// Request and result format errors share the XML key and format their message with 1.
			// Query and SQL errors format with 0.
			String KEY  = _ERROR_XML;
			String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(1)); 
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		} catch (InvalidRequest e) {
			String KEY  = _ERROR_XML;
			String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(1)); 
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		} catch (GcqsQuerySystemException e) {
			String KEY  = _ERROR_QS;
			String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0)); 
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		} catch (SQLException e) {
			String KEY  = _ERROR_SQL;
			String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0)); 
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		} catch (GcgcCorruptedRegisterException e) {
			// A corrupted register is reported under the query error key, not a key of its own.
			String KEY  = _ERROR_QS;
			String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0)); 
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		}
        
        return rsSteam;
    }

    /**
     * Metodo tocho donde se trabaja con las valores devueltos por el QS para generar todos los elementos de la 'Section'.
     * @param objValues_QS			puntero al resultado de la consulta de QS ya con los datos adecuados
     * @param stHeader				datos de la cabecera de la consulta XML
     * @param stNodeStruct			objeto donde almacenar la informacion necesario para crear el VectorManagers
     * @param strPeriodicidad		Periodicidad solicitada en el XML
     * @return <code>ICenOpePaDiEnelResult.Steam</code>		Ojeto generado, si es que hubiera resultados
     * @throws InvalidResult, InvalidRequest, Exception	Posibles excepciones
     */
    private ICenOpePaDiEnelResult.Steam getResultValues(Object[][] objValues, CenRqHeaderData stHeader, CenOpePadiEnelNodeStruct stNodeStruct, String strPeriodicidad, CenOpePaDiEnelRequestDOMImpl stRequest, ResourceBundle errorBundle) throws InvalidResult, InvalidRequest, BusinessRuleException, SQLException {
        // Variables
    	Log logInstance = Log.getInstance();
    	ICenOpePaDiEnelResult.Steam result = null;
        ICenOpePaDiEnelResult.Steam.List list = null;
    	
        result = new ICenOpePaDiEnelResult.Steam();
        Object[] objRow = null;
        Long lCodMedida = null;
        CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
        CenBdiMeasureReadingsValuesData stTempReading = null;
        CenbdmMedidas pMedida = null;
        List lstMedidas = null;
    	String strWhere = null;
    	String sVacio = "";
    	String sCodMed = "COD_MEDIDA = ";
    	// The report date comes from the request's global section.
    	java.sql.Date datReport= new java.sql.Date( (stRequest.getGlobal().getDateDay()).getTime() );
    	boolean booProcess = false;
    	
    	// Inicializacion
    	List lstReadingsObtained = null;
    	List lstCodMedidas = null;
    	int nodo=0;
    	
    	// Inicializacion (basico)
        stReadingsRequest  = new CenOpePadiEnelReadingsRequestData(stNodeStruct, "ENEL.BALAN", 400L, strPeriodicidad, stRequest);
    	
        if (objValues != null) {   	

			// Holds every non-null code from columns 9 to 13 of every row, duplicates included.
			// For example, 3 rows with 5 codes each give 15 entries. Each row's inner loop scans
			// all of them.
			lstCodMedidas = getCodMedidas(objValues);
			
			// Sacamos todos los valores necesarios
        	lstReadingsObtained = CenOpePadiEnelHelper.getPadiEnelMeasureReadingsHoraFunc(stHeader, lstCodMedidas, stReadingsRequest, errorBundle);
            
            // Itera para cada una de las filas obtenidas; formando para cada caso un objeto del vector 'managers' del 'VectorManagers'
        	int INT_ROWS = objValues.length;
        	logInstance.trace("Test Steam 1  Filas devueltas por la consulta: (INT_ROWS):" + INT_ROWS);
            logInstance.dump();
            
            for(int i = 0; i < INT_ROWS; i++ ) {

            	// Inicializa
            	list = new ICenOpePaDiEnelResult.Steam.List();
                // objRow is replaced at once by the query row, so the later index reads go to that
                // row.
                objRow = new Object[_NUMBER_COLUMNS_QS];
                objRow = objValues[i];
                logInstance.dump();
                
	    		// Inserta los datos para el arbol Jerarquico, en la presente fila por PII
                // Primera parte (propia de la estructura de informacion de arbol)
	    		setStructureTree(objRow,stNodeStruct,list);
            	
	    		boolean booNotCsmoVaporD = true;
	    		boolean booNotEntVaporD = true;
	    		boolean booNotEnerTermD = true;
	    		boolean booNotCsmoEspBrutD = true;
	    		boolean booNotCsmoEspNetD = true;
	    		
				// Resto del area indicada (comprende todos los valores de medida para las columnas de datos), 
	    		// por medida y sus valores para cada una de las medidas existentes
	    		int numMedidas = lstCodMedidas.size();
				// The scan for a row stops as soon as all five nodes are filled. A node whose
				// measure failed validMeasure stays pending, so a later duplicate code can still
				// fill it.
				for (int k = 0; (booNotCsmoVaporD || booNotEntVaporD || booNotEnerTermD || booNotCsmoEspBrutD || booNotCsmoEspNetD) && k < numMedidas; k++){
					
					lCodMedida = new Long(lstCodMedidas.get(k).toString());
					
					stTempReading = new CenBdiMeasureReadingsValuesData();
		            stTempReading.setMeasureCode(lCodMedida);
		            
		            // Se busca extraer el de lectura correspondiente a la medida pto mensual
	                Iterator iter = lstReadingsObtained.iterator();
	                // Linear search for the reading of this code. When nothing matches,
	                // stTempReading ends as a fresh reading holding only the code, and
	                // getValueIsNull decides the rest in setStructureNodes.
	                while(iter.hasNext()){
	                    stTempReading = (CenBdiMeasureReadingsValuesData)iter.next();
	                    // Compares primitive longs, so equal codes match even when the objects
	                    // differ.
	                    if(stTempReading.getMeasureCode() == lCodMedida.longValue())
	                        break;
	                    // Si no ha encontrando nada se genera el objeto
	                    stTempReading = new CenBdiMeasureReadingsValuesData();
	                    stTempReading.setMeasureCode(lCodMedida);
	                }

				
				// Rellena los nodos de la columna que tratamos

				// I) MOMENTO : C1: Datos de medida de consumo vapor D ('Consumption')
				if(objRow[_COD_MEDIDA_CSMO_VAPOR_D] != null && lCodMedida.longValue() == (new Long(sVacio + objRow[_COD_MEDIDA_CSMO_VAPOR_D])).longValue()){
						strWhere = sCodMed + lCodMedida.longValue();
						lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
						// Only the first CenbdmMedidas row found for the code is checked against
						// the report date.
						pMedida = (CenbdmMedidas)lstMedidas.get(0);
						// A measure not valid on the report date is not written here; its node is
						// later filled with empty strings.
						booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
						
						if (booProcess){
			            	nodo = _COD_MEDIDA_CSMO_VAPOR_D;
							setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
							booNotCsmoVaporD = false;
						}

				// J) MOMENTO : C2: Datos de medida entalpia vapor D ('Enthalpy')
				} else if(objRow[_COD_MEDIDA_ENTALP_VAPOR_D] != null && lCodMedida.longValue() == (new Long(sVacio + objRow[_COD_MEDIDA_ENTALP_VAPOR_D])).longValue()){
						strWhere = sCodMed + lCodMedida.longValue();
						lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
						pMedida = (CenbdmMedidas)lstMedidas.get(0);
						booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);

						if (booProcess){
			            	nodo = _COD_MEDIDA_ENTALP_VAPOR_D;
							setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
							booNotEntVaporD = false;
						}

				// K) MOMENTO : C3: Datos de medida energía térmica D ('ThermalEnergy')
				} else if(objRow[_COD_MEDIDA_ENER_TERM_D] != null && lCodMedida.longValue() == (new Long(sVacio + objRow[_COD_MEDIDA_ENER_TERM_D])).longValue()){
						strWhere = sCodMed + lCodMedida.longValue();
						lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
						pMedida = (CenbdmMedidas)lstMedidas.get(0);
						booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
						if (booProcess){
			            	nodo = _COD_MEDIDA_ENER_TERM_D;
							setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
			                booNotEnerTermD = false;
						}

				// L) MOMENTO : C4: Datos de medida consumo especifico D bruto ('Gross')
				} else if(objRow[_COD_MEDIDA_CSMO_ESP_BRUT_D] != null && lCodMedida.longValue() == (new Long(sVacio + objRow[_COD_MEDIDA_CSMO_ESP_BRUT_D])).longValue()){
						strWhere = sCodMed + lCodMedida.longValue();
						lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
						pMedida = (CenbdmMedidas)lstMedidas.get(0);
						booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);	
						if (booProcess){
			            	nodo = _COD_MEDIDA_CSMO_ESP_BRUT_D;
							setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
			                booNotCsmoEspBrutD = false;
						}						

				// M) MOMENTO : C5: Datos de medida consumo especifico D neto ('Net')
				} else if(objRow[_COD_MEDIDA_CSMO_ESP_NET_D] != null && lCodMedida.longValue() == (new Long(sVacio + objRow[_COD_MEDIDA_CSMO_ESP_NET_D])).longValue()){
						strWhere = sCodMed + lCodMedida.longValue();
						lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
						pMedida = (CenbdmMedidas)lstMedidas.get(0);
						booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
						if (booProcess){
			            	nodo = _COD_MEDIDA_CSMO_ESP_NET_D;
							setStructureNodes(stHeader, stTempReading, nodo, list, stRequest);
			                booNotCsmoEspNetD = false;
						}
				}

				}// Fin for K_k (todas las medidas especificadas en el XML)
				
				// Se rellena los nodos no encontrados o con valores insatisfactorios (segun procesos y filtros aplicados) para cada una de las medidas existentes
				if (booNotCsmoVaporD){
                	nodo = _COD_MEDIDA_CSMO_VAPOR_D;
					setStructureNodesNull(list, nodo);
				}
				if (booNotEntVaporD){
                	nodo = _COD_MEDIDA_ENTALP_VAPOR_D;
					setStructureNodesNull(list, nodo);
				}
				if (booNotEnerTermD){
                	nodo = _COD_MEDIDA_ENER_TERM_D;
					setStructureNodesNull(list, nodo);
				}
				if (booNotCsmoEspBrutD){
                	nodo = _COD_MEDIDA_CSMO_ESP_BRUT_D;
					setStructureNodesNull(list, nodo);
				}
				if (booNotCsmoEspNetD){
                	nodo = _COD_MEDIDA_CSMO_ESP_NET_D;
					setStructureNodesNull(list, nodo);
				}

				// A row whose five nodes were all left empty is dropped from the result; one
				// filled node is enough to keep it.
				boolean bInsertRow = booNotCsmoVaporD && booNotEntVaporD && booNotEnerTermD && booNotCsmoEspBrutD && booNotCsmoEspNetD;
				if (!bInsertRow){
					// Se termina de montar el "List" hasta la estructura M, para esta fila del QS
					result.addList(list);
				}
				
	    		
            } // Fin for (fila del QS)            

        }
        
        return result;
    }
    
    
    /**
     * Metodo para rellenar todos los elementos de un nodo para una medicion concreta ya procesada
     * @param stHeader
     * @param stTempReading
     * @param nodo
     * @param list
     * @param stRequest
     * @throws InvalidResult
     * @throws BusinessRuleException
     * @throws SQLException
     * @throws InvalidRequest
     */
    private void setStructureNodes(CenRqHeaderData stHeader, CenBdiMeasureReadingsValuesData stTempReading, int nodo, ICenOpePaDiEnelResult.Steam.List list, CenOpePaDiEnelRequestDOMImpl stRequest) throws InvalidResult, BusinessRuleException, SQLException, InvalidRequest {
		ICenOpePaDiEnelResult.Steam.List.Consumption consum = null;
    	ICenOpePaDiEnelResult.Steam.List.Enthalpy enthalpy = null;
		ICenOpePaDiEnelResult.Steam.List.ThermalEnergy energy = null;
    	ICenOpePaDiEnelResult.Steam.List.Gross gross = null;
    	ICenOpePaDiEnelResult.Steam.List.Net net = null;

    	String sCodeBlocked = "";
    	String sTab = "/";
    	String sTabCero = "/0";
    	String sCodMed = "COD_MEDIDA = ";
    	String sFecHor = " AND FECHA_DESDE <= TO_DATE('";
    	String sFec = "','YYYY/MM/DD')";
    	String sFecHast = " AND FECHA_HASTA >= TO_DATE('";
    	String sVacio = "";
    	List eltos = new Vector(1);
    	CenbdmMedicionesAttrMed attrMedPers = null;
		String strValid = null;
    	
    	// Utilitario para el formato de fecha
		Calendar cal = Calendar.getInstance();
		cal.setTime(stRequest.getGlobal().getDateDay());
		
		// String fecha a buscar (YYYY/MM/DD)
		StringBuffer StrDate = new StringBuffer();
		StrDate.append(cal.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, hence the +1. Month and day below 10 get a leading zero.
		// For example, year Y, MONTH 2 and day 7 give "Y/03/07", which matches the 'YYYY/MM/DD'
		// mask used in the query.
		if((cal.get(Calendar.MONTH)+1)<10)
			StrDate.append(sTabCero).append(cal.get(Calendar.MONTH)+1);
		else
			StrDate.append(sTab).append(cal.get(Calendar.MONTH)+1);
		if(cal.get(Calendar.DAY_OF_MONTH)<10)
			StrDate.append(sTabCero).append(cal.get(Calendar.DAY_OF_MONTH));
		else
			StrDate.append(sTab).append(cal.get(Calendar.DAY_OF_MONTH));			
		
		
    	// The blocked flag code, looked up for the header's language and country. A reading whose
    	// flag equals it is marked valid "1".
    	sCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), 3127L, stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());    	

		// The node numbers are the column constants: 9 is consumption, 10 enthalpy, 11 thermal
		// energy, 12 gross and 13 net. Any other number leaves the list unchanged.
		if (nodo == 9){
			// Correspondiente a Consumo D
	   		consum = new ICenOpePaDiEnelResult.Steam.List.Consumption();	
			// A reading with a value fills value, valid and code. The value is written in
			// Double.toString form.
			if (!stTempReading.getValueIsNull()){

				consum.setConsumptionValue(new Double(stTempReading.getValue()).toString());
				if (!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)){
					consum.setConsumptionValid("1");				
				} else {
					consum.setConsumptionValid("0");
				}
				consum.setConsumptionCodMed(new Long(stTempReading.getMeasureCode()).toString());
				list.setConsumption(consum);
			}
			// A reading without a value but with a code takes its valid flag from the attribute
			// record of that day. Its value is written as an empty string.
			if (stTempReading.getValueIsNull()){
				// Without a measure code, the node gets empty strings instead of a reading.
				if (stTempReading.getMeasureCodeIsNull()){
					setStructureNodesNull(list, nodo);		
				} else {
					consum.setConsumptionCodMed(new Long(stTempReading.getMeasureCode()).toString());
					// Fecha \ Atributos por medida
					String strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) + sFecHor + StrDate + sFec + sFecHast + StrDate + sFec;									
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere ,"");
					if (eltos != null && !eltos.isEmpty()){
						// Only the first attribute record found is used. If there is no record,
						// valid is "0".
						attrMedPers = (CenbdmMedicionesAttrMed)eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr(); 
						// Valid is "1" only when the attribute code, taken as text, equals the
						// blocked-measurement attribute.
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							consum.setConsumptionValid("1");
						} else {
							consum.setConsumptionValid("0");
						}							
					} else {
						consum.setConsumptionValid("0");
					}
					consum.setConsumptionValue("");
					list.setConsumption(consum);
				}
			}

		} else if (nodo == 10){	
			// Correspondiente a Entalpía vapor D
	   		enthalpy = new ICenOpePaDiEnelResult.Steam.List.Enthalpy();			
			if (!stTempReading.getValueIsNull()){
				enthalpy.setEnthalpyValue(new Double(stTempReading.getValue()).toString());
				if (!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)){
					enthalpy.setEnthalpyValid("1");				
				} else {
					enthalpy.setEnthalpyValid("0");
				}
				enthalpy.setEnthalpyCodMed(new Long(stTempReading.getMeasureCode()).toString());
				list.setEnthalpy(enthalpy);
			}
			if (stTempReading.getValueIsNull()){
				if (stTempReading.getMeasureCodeIsNull()){
					setStructureNodesNull(list, nodo);
				} else {
					enthalpy.setEnthalpyCodMed(new Long(stTempReading.getMeasureCode()).toString());
					// Fecha \ Atributos por medida
					String strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) + sFecHor + StrDate + sFec + sFecHast + StrDate + sFec;					
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere ,"");
					if (eltos != null && !eltos.isEmpty()){
						attrMedPers = (CenbdmMedicionesAttrMed)eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr(); 
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							enthalpy.setEnthalpyValid("1");
						} else {
							enthalpy.setEnthalpyValid("0");
						}							
					} else {
						enthalpy.setEnthalpyValid("0");
					}
					enthalpy.setEnthalpyValue("");
					list.setEnthalpy(enthalpy);
				}
			}

		} else if (nodo == 11){	
			// Correspondiente a Energía térmica D
	   		energy = new ICenOpePaDiEnelResult.Steam.List.ThermalEnergy();
			if (!stTempReading.getValueIsNull()){
				energy.setThermalEnergyValue(new Double(stTempReading.getValue()).toString());
				if (!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)){
					energy.setThermalEnergyValid("1");				
				} else {
					energy.setThermalEnergyValid("0");
				}
				energy.setThermalEnergyCodMed(new Long(stTempReading.getMeasureCode()).toString());
				list.setThermalEnergy(energy);
			}
			if (stTempReading.getValueIsNull()){
				if (stTempReading.getMeasureCodeIsNull()){
					setStructureNodesNull(list, nodo);	
				} else {
					energy.setThermalEnergyCodMed(new Long(stTempReading.getMeasureCode()).toString());
					// Fecha \ Atributos por medida
					String strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) + sFecHor + StrDate + sFec + sFecHast + StrDate + sFec;								
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere ,"");
					if (eltos != null && !eltos.isEmpty()){
						attrMedPers = (CenbdmMedicionesAttrMed)eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr(); 
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							energy.setThermalEnergyValid("1");
						} else {
							energy.setThermalEnergyValid("0");
						}							
					} else {
						energy.setThermalEnergyValid("0");
					}
					energy.setThermalEnergyValue("");
					list.setThermalEnergy(energy);
				}
			}

		} else if (nodo == 12){	
			// Correspondiente a Consumo Específico D Bruto
	   		gross = new ICenOpePaDiEnelResult.Steam.List.Gross();
			if (!stTempReading.getValueIsNull()){
				gross.setGrossValue(new Double(stTempReading.getValue()).toString());
				if (!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)){
					gross.setGrossValid("1");				
				} else {
					gross.setGrossValid("0");
				}
				gross.setGrossCodMed(new Long(stTempReading.getMeasureCode()).toString());
				list.setGross(gross);
			}
			if (stTempReading.getValueIsNull()){
				if (stTempReading.getMeasureCodeIsNull()){
					setStructureNodesNull(list, nodo);	
				} else {	
					gross.setGrossCodMed(new Long(stTempReading.getMeasureCode()).toString());
					// Fecha \ Atributos por medida
					String strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) + sFecHor + StrDate + sFec + sFecHast + StrDate + sFec;												
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere ,"");
					if (eltos != null && !eltos.isEmpty()){
						attrMedPers = (CenbdmMedicionesAttrMed)eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr(); 
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							gross.setGrossValid("1");
						} else {
							gross.setGrossValid("0");
						}							
					} else {
						gross.setGrossValid("0");
					}
					gross.setGrossValue("");
					list.setGross(gross);
				}
			}

		} else if (nodo == 13){	
			// Correspondiente a Consumo Específico D Neto
	   		net = new ICenOpePaDiEnelResult.Steam.List.Net();
			if (!stTempReading.getValueIsNull()){
				net.setNetValue(new Double(stTempReading.getValue()).toString());
				if (!stTempReading.getCodFlagBloqueoMeIsNull() && stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked)){
					net.setNetValid("1");				
				} else {
					net.setNetValid("0");
				}
				net.setNetCodMed(new Long(stTempReading.getMeasureCode()).toString());
				list.setNet(net);
			}
			if (stTempReading.getValueIsNull()){
				if (stTempReading.getMeasureCodeIsNull()){
					setStructureNodesNull(list, nodo);	
				} else {
					net.setNetCodMed(new Long(stTempReading.getMeasureCode()).toString());
					// Fecha \ Atributos por medida
					String strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) + sFecHor + StrDate + sFec + sFecHast + StrDate + sFec;													
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(),strWhere ,"");
					if (eltos != null && !eltos.isEmpty()){
						attrMedPers = (CenbdmMedicionesAttrMed)eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr(); 
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							net.setNetValid("1");
						} else {
							net.setNetValid("0");
						}							
					} else {
						net.setNetValid("0");
					}
					net.setNetValue("");
					list.setNet(net);
				}
			}

		}

    }
        
    /**
     * Metodo para rellenar todos los valores de un nodo concreto con 'null' aunque sea para algunas estructura de un nodo
     * @param list
     * @param nodo
     * @throws InvalidResult
     */
    private void setStructureNodesNull(ICenOpePaDiEnelResult.Steam.List list, int nodo) throws InvalidResult {
	    ICenOpePaDiEnelResult.Steam.List.Consumption consum = null;
		ICenOpePaDiEnelResult.Steam.List.Enthalpy enthalpy = null;
		ICenOpePaDiEnelResult.Steam.List.ThermalEnergy energy = null;
		ICenOpePaDiEnelResult.Steam.List.Gross gross = null;
		ICenOpePaDiEnelResult.Steam.List.Net net = null;
		String sNull = "";

		// Fills value, valid and code with empty strings for the given node. Numbers outside 9 to
		// 13 do nothing.
		if (nodo == 9){
			// Correspondiente a Consumo D
	   		consum = new ICenOpePaDiEnelResult.Steam.List.Consumption();
			consum.setConsumptionValue(sNull);
			consum.setConsumptionValid(sNull);
			consum.setConsumptionCodMed(sNull);
			list.setConsumption(consum);	
		}
			
		if (nodo == 10){	
			// Correspondiente a Entalpía vapor D
	   		enthalpy = new ICenOpePaDiEnelResult.Steam.List.Enthalpy();
			enthalpy.setEnthalpyValue(sNull);
			enthalpy.setEnthalpyValid(sNull);
			enthalpy.setEnthalpyCodMed(sNull);
			list.setEnthalpy(enthalpy);
		}
			
		if (nodo == 11){	
			// Correspondiente a Energía térmica D
	   		energy = new ICenOpePaDiEnelResult.Steam.List.ThermalEnergy();
			energy.setThermalEnergyValue(sNull);
			energy.setThermalEnergyValid(sNull);
			energy.setThermalEnergyCodMed(sNull);
			list.setThermalEnergy(energy);
		}

		if (nodo == 12){	
			// Correspondiente a Consumo Específico D Bruto
	   		gross = new ICenOpePaDiEnelResult.Steam.List.Gross();
			gross.setGrossValue(sNull);
			gross.setGrossValid(sNull);
			gross.setGrossCodMed(sNull);
			list.setGross(gross);
		}

		if (nodo == 13){	
			// Correspondiente a Consumo Específico D Neto
	   		net = new ICenOpePaDiEnelResult.Steam.List.Net();
			net.setNetValue(sNull);
			net.setNetValid(sNull);
			net.setNetCodMed(sNull);
			list.setNet(net);
		}

}
    
	/**
	 * Para rellenar las primeras columnas que se requieren para la seccion de Vapor
	 * @param objRow				datos de la fila en concreto
	 * @param stNodeStruct			objeto donde almacenar la informacion necesario para crear el VectorManagers
	 * @param list					'List' a crear
	 * @throws NumberFormatException
	 * @throws InvalidResult
	 */
	private void setStructureTree(Object[] objRow, CenOpePadiEnelNodeStruct stNodeStruct, ICenOpePaDiEnelResult.Steam.List list) throws NumberFormatException, InvalidResult {

		boolean bFind = false;
		int iIndex = 0;
    	int numNodes = stNodeStruct.getNodesNumber();
    	String sVacio = "";
		// Stops at the first node whose group id equals column 7. Column 7 is parsed from text, so
		// a null there becomes "null" and throws NumberFormatException.
		for (int i = 0; i < numNodes && !bFind; i++ ){
			if (stNodeStruct.getGroupId(i)==(new Long(sVacio + objRow[_POS_ID_SECUENCIAL])).longValue()){
    			bFind=true;
    			iIndex=i;
			}
    	}		            	

        // Se insertan en el 'List' los datos de estas primeras columnas	        	
        list.setIdSecuencialUniNeg(stNodeStruct.getUnitId(iIndex));
        list.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
        list.setIdSecuencialImpianto(stNodeStruct.getStationId(iIndex));
        list.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
        list.setIdSecuencialElementos(stNodeStruct.getGroupId(iIndex));
        list.setDesElemento(stNodeStruct.getGroupDesc(iIndex));

	}

    /**
     * Obtiene el QS para el presente metodo, filtrado ademas por arbol Jerarquico si se especifica.
     * @param stHeader				datos de la cabecera de la consulta XML
     * @param loIdSeqElements		identificador de unidad
     * @param strPeriodicidad		Periodicidad solicitada en el XML
     * @return <code>Object[][]</code>	devuelve el resultado de la consulta al QuerySystem.
     * @throws SQLException CenBusinessRuleException GcqsQuerySystemException GcgcCorruptedRegisterException
     */
	private Object [][] obtainValuesQS(CenRqHeaderData stHeader, long loIdSeqElements, String strPeriodicidad) throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest {
		
		Object [][] objArg = null;
		Object [][] objValues = null;
		Object [] objRow = null; 
		Log logInstance = Log.getInstance();
    	Vector listAux = new Vector();
    	boolean lb_isInTree = false;
		// Para el QS
		List listData = null;
		List listValues = null;

		// Metodo en cuestion
		// Se pasan los filtros adecuados
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
		// Argument order is fixed by the query method: index 0 is the periodicity and index 1 is
		// the element id.
		objArg[0][1] = new Long(loIdSeqElements);
		objArg[0][0] = strPeriodicidad;
		listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, stHeader, stHeader.getConn());

		if(listData != null && !listData.isEmpty()){
			// Se obtiene el tramo necesario del ibjeto devuelto
			listValues = (List)(((Vector) listData).elementAt(0));
			if(listValues != null && !listValues.isEmpty()){
				int INT_ROWS = listValues.size();
				logInstance.trace("Test Steam filas devueltas despues de consultar="+INT_ROWS);
				logInstance.dump();
			
				// Se genera el 'Object[i][j]' donde 'i' se recorre para cada fila devuelta y 'j' para cada campo
				objValues = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
				// Se procesa cada una de las filas devueltas, filtrando por el arbol jerarquico si se ha especificado
				for(int i=INT_ROWS-1;i>=0;i--){
					objRow = new Object[_NUMBER_COLUMNS_QS];
					objRow = (Object[])(((Vector) listValues).elementAt(i)) ; // para hacer el cast correctamente
					logInstance.trace("Test Steam primera columna justo despues de consultar="+objRow[0]);
					logInstance.dump();
					// Filtering applies only when a tree id above 0 is set and column 7 is
					// present. A row with a null column 7 is always kept.
					if(objRow[_POS_ID_SECUENCIAL] != null && l_ID_ARBOL_VIRTUAL.longValue() > 0) {
						lb_isInTree =	CenOpePadiEnelHelper.isInTree((Long.parseLong(objRow[_POS_ID_SECUENCIAL].toString())), l_ID_ARBOL_VIRTUAL.longValue(), stHeader.getConn()); 
						if(lb_isInTree)
							listAux.add(objRow);
					} else {						
						listAux.add(objRow);
					}					
				}// Fin for del total de filas
				
				// Se obtiene el array con los valores filtrados por arbol Jerarquico, si se ha especificado
				if(!listAux.isEmpty()){
					// Copies the kept rows, in the reversed order they were collected.
					objValues = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
					int listSize= listAux.size();
					for(int j=0; j<listSize;j++)
						objValues[j] = (Object[])listAux.get(j);
				} else {
					// Ninguna fila pertenece al arbol: no hay valores que devolver
					objValues = null;
				}
				
				// Lo loggea
				Log.getInstance().trace("Seccion Steam [QS]: Resumen: Ida: Datos["+ new Long((loIdSeqElements)) +"] "
						+ "Vuelta: N\u00ba ["+ INT_ROWS +"] ");
				
			}// fin if listData (en su contenido)
		} // fin if listData
		// Returns null when the query gives nothing, when its first part is empty, or when no row
		// belongs to the tree. getResultValues then returns an empty Steam.
		return objValues;

	}
	    
    /**
     * Obtiene los codigos de medida del vector proporcionado, por cada entrada de cada columna.
     * @param objValues
     * @return List
     */
	private List getCodMedidas(Object[][] objValues) {
		// Codes are kept as the objects the query returned. Callers convert them with toString
		// before parsing.
		List ListCodMedidas = new ArrayList();
		
		int _SIZE = objValues.length;
		
		for (int i = 0; i < _SIZE; i++) {
			// 13 must stay equal to _COD_MEDIDA_CSMO_ESP_NET_D, and columns 9 to 13 must stay
			// consecutive, or codes are skipped or read from the wrong column.
			int iUltima_columna = 13;
			for(int iColumna = _COD_MEDIDA_CSMO_VAPOR_D; iColumna <= iUltima_columna; iColumna++){
				
				// Armamos la lista con todas las medidas 
				if(objValues[i][iColumna] != null) {
					ListCodMedidas.add(objValues[i][iColumna]);
				}

			}
			
		}
		
		return ListCodMedidas;
	}    
    
}

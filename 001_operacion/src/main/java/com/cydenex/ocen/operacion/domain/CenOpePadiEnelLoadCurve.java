/*
 * Builds the hourly load curve for one day. A query-system call returns rows that each carry an
 * element id and its gross and net hourly power measure codes. The rows are optionally filtered by
 * a virtual tree, and the readings for all their codes are fetched in one call. For each row and
 * each hour, a Powers entry is filled with the element hierarchy, the gross and net values
 * converted to the requested unit, and a validity flag. getLoadCurve is the only public entry: it
 * sets codPowerUnit before anything else runs, because setStructureNodes converts every value into
 * that unit.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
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
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePadiEnelLoadCurve
{
	/**
	 * Held per instance. Each getLoadCurve call overwrites it, and
	 * setStructureNodes reads it as the target unit for every conversion.
	 */
	private long codPowerUnit;
	/**
	 * Message keys for errorBundle. The XML key covers InvalidResult and InvalidRequest, the QS
	 * key covers query-system and corrupted-register failures, and the SQL key covers database
	 * errors.
	 */
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
	private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase"; 
	/**
	 * Name of the query-system method that obtainValuesQS runs, with the periodicity and the
	 * element id as its two arguments.
	 */
	private static final String _STR_METHOD_NAME = "CENOPE_MET_PADI_ENEL_SECCION_CURV_CAR";
	/**
	 * Width of a query row. Only column 7 (element id), column 9 (gross code) and column 10 (net
	 * code) are read here.
	 */
	private static final int _NUMBER_COLUMNS_QS = 11;
	private static final int _NUMBER_ARGUMENTS = 2;
	private static final int _NUMBER_QUERIES = 1;
	/**
	 * Column indexes of the gross and net measure codes. The same numbers also serve as the nodo
	 * selector for setStructureNodes and setStructureNodesNull.
	 */
	private static final int _COD_MEDIDA_POT_BRUTA_H = 9;
	private static final int _COD_MEDIDA_POT_NETA_H = 10;
	/**
	 * Column holding the element's sequential id. It is matched against node group ids and checked
	 * against the virtual tree.
	 */
	private static final int _POS_ID_SECUENCIAL = 7;
	public static final String _FORMATO_FECHA = "yyyy-MM-dd";
	public CenOpePadiEnelLoadCurve()
	{
	}
	/**
	 * A tree id above zero makes obtainValuesQS keep only rows whose element lies in that tree.
	 * The no-argument constructor keeps the default of 0, which keeps every row.
	 */
	public CenOpePadiEnelLoadCurve(Long lIdArbol){
	  l_ID_ARBOL_VIRTUAL=lIdArbol;
	}
	/**
	 * Parses strUnitPower as the target unit code, then fetches the rows and shapes them into a
	 * LoadCurve. The parse sits outside the try, so a non-numeric strUnitPower throws
	 * NumberFormatException unconverted. The report day is taken from stRequest's global date.
	 */
	public ICenOpePaDiEnelResult.LoadCurve getLoadCurve(
		CenRqHeaderData stHeader,
		long loIdSeqElements,
		Date dateDay,
		CenOpePadiEnelNodeStruct stNodeStruct,
		String strPeriodicidad,
		CenOpePaDiEnelRequestDOMImpl stRequest,
		ResourceBundle errorBundle,
		String strUnitPower)
		throws
		GcqsQuerySystemException, SQLException,
		BusinessRuleException
	{
		Object[][] objValues_QS = null;
		 ICenOpePaDiEnelResult.LoadCurve rsLoadCurve = null;
		 // Must be set before getResultValues runs, since every conversion in setStructureNodes
		 // targets this unit.
		 codPowerUnit= new Long(strUnitPower).longValue();
		try
		{
			objValues_QS = obtainValuesQS(stHeader, loIdSeqElements, strPeriodicidad);
			rsLoadCurve = getResultValues(objValues_QS, 
			  stHeader, 
			  stNodeStruct, 
			  strPeriodicidad, 
			  stRequest,
			  errorBundle);
			  
			return rsLoadCurve;
		}
		catch (InvalidResult e)
		{
			// Every handler below maps its failure to a CenBusinessRuleException with code -100.
			// The message comes from errorBundle, which the cast requires to be a
			// CenOpeResourceBundle, and it is formatted with 1 for format errors and 0 for query
			// or database errors.
			String KEY = _ERROR_XML;
			String MESSAGE =
				String_helper.format(
					((CenOpeResourceBundle) errorBundle).getString(KEY),
					new Integer(1));
					
			throw Exception_helper.convertToCenBusinessRuleException(
						e,
						-100,
						KEY,
						MESSAGE);
		}
		catch (InvalidRequest e)
		{
			String KEY = _ERROR_XML;
			String MESSAGE =
				String_helper.format(
					((CenOpeResourceBundle) errorBundle).getString(KEY),
					new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(
						e,
						-100,
						KEY,
						MESSAGE);
		}
		catch (GcqsQuerySystemException e)
		{
			String KEY = _ERROR_QS;
			String MESSAGE =
				String_helper.format(
					((CenOpeResourceBundle) errorBundle).getString(KEY),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
						e,
						-100,
						KEY,
						MESSAGE);
		}
		catch (SQLException e)
		{
			String KEY = _ERROR_SQL;
			String MESSAGE =
				String_helper.format(
					((CenOpeResourceBundle) errorBundle).getString(KEY),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
					e,
					-100,
					KEY,
					MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			String KEY = _ERROR_QS;
			String MESSAGE =
				String_helper.format(
					((CenOpeResourceBundle) errorBundle).getString(KEY),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
			   e,
			   -100,
			   KEY,
			   MESSAGE);
		}

	}

	
	/**
	 * Turns query rows into Powers entries. For each row it steps hour by hour through the report
	 * day, and for each hour it fills one gross node and one net node from the preloaded readings.
	 * An hour is added only if at least one of the two came from a measure valid on that day. A
	 * null objValues yields an empty LoadCurve.
	 */
	private ICenOpePaDiEnelResult.LoadCurve getResultValues(
		Object[][] objValues,
		CenRqHeaderData stHeader,
		CenOpePadiEnelNodeStruct stNodeStruct,
		String strPeriodicidad,
		CenOpePaDiEnelRequestDOMImpl stRequest,
		ResourceBundle errorBundle)
		throws InvalidResult, InvalidRequest, BusinessRuleException, SQLException
	{
		Log logInstance=Log.getInstance();
		ICenOpePaDiEnelResult.LoadCurve result = null;
		ICenOpePaDiEnelResult.LoadCurve.Powers powers = null;
		result = new ICenOpePaDiEnelResult.LoadCurve();
		Object[] objRow = null;
		Long lCodMedida = null;
		CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
		CenBdiMeasureReadingsValuesData stTempReading = null;
		CenbdmMedidas pMedida = null;
		List lstReadingsObtained = null;
		List lstCodMedidas = null;
		List lstMedidas = null;
		String strWhere = null; // Variable en la que almacena las sentencias where de busqueda
		// The hourly walk starts at this instant, so a request date at midnight starts the curve
		// at hour 00.
		java.sql.Date  datReport = new java.sql.Date(stRequest.getGlobal().getDateDay().getTime());
		Date dtEndDate = null; // fecha fin en el recorrido temporal del dia
		Calendar calendar = new GregorianCalendar();
		boolean booProcess = false;		  // comprueba que el codigo de medida sea es activo en el día.
		String sVacio = "";
		String sCodMed = "COD_MEDIDA = ";
		int nodo = 0;
		int k = 0;
		long lCodUnidad = 0L;  //Codigo de unidad
		// Readings for every code are requested once, with reading ENEL.CURVE and period 300. The
		// loops below only search the in-memory list this produces.
		stReadingsRequest =
			new CenOpePadiEnelReadingsRequestData(stNodeStruct,
				CenOpePadiEnelLoadCurve._ENEL_LOAD_CURVE,
				CenOpePadiEnelLoadCurve._ENEL_LOAD_CURVE_PERIOD,
				strPeriodicidad,
				stRequest);
		// calcula fecha final
		calendar.setTime(datReport);
		// The end bound is one calendar day later and the loop stops before it, so a day starting
		// at midnight gives hours 00 through 23.
		calendar.add(Calendar.DATE, 1);
		dtEndDate=calendar.getTime();

		if (objValues != null)
		{
			// The codes come from all rows, not only the current one. The code loop may therefore
			// test other rows' codes, which match neither column of this row and are passed over.
			lstCodMedidas = getCodMedidas(objValues);
			lstReadingsObtained =
				CenOpePadiEnelHelper.getPadiEnelMeasureReadingsHoraFunc(
					stHeader,
					lstCodMedidas,
					stReadingsRequest,
					errorBundle);
			final int INT_ROWS = objValues.length;
			logInstance.trace("Test LoadCurve 1  Filas devueltas por la consulta: (INT_ROWS):"+INT_ROWS);
			logInstance.dump();
			// Primer nivel de iteracion en funcion del número de filas de la matriz QS
			for (int i=0;  i<INT_ROWS; i++)
			{
				// Reset for each row so that every row restarts at the beginning of the day.
				calendar.setTime(datReport);
				objRow = new Object[_NUMBER_COLUMNS_QS];
				// objRow es cada fila en la query de StealthSQL
				objRow= objValues[i];
				//Segundo nivel de iteración en función del intervalo horario.
				while(calendar.getTime().compareTo(dtEndDate) < 0){
				   powers = new ICenOpePaDiEnelResult.LoadCurve.Powers();
				   logInstance.dump();
				   // Fills the hierarchy and timestamp for this hour. This repeats
				   // setStructureTree's element lookup every hour.
				   setStructureTree(
					objRow,
					stHeader,
					powers,
					stNodeStruct,
					calendar);
				   //powers y demás estructuras se actualizan por referencia.
				   //Valores centinela para forzar el exit de las iteraciones posteriores.
				   boolean booNotPotBrutaH = true; 
				   boolean booNotPotNetaH  = true;				
				   int numMedidas = lstCodMedidas.size();
				   //tercer nivel de iteración, en función del número de medidas (codigos)
				   //para la fila de la query.				
				   for(k=0; (booNotPotBrutaH || booNotPotNetaH) && k <numMedidas; k++){
				   lCodMedida = new Long(lstCodMedidas.get(k).toString());
				   stTempReading = new CenBdiMeasureReadingsValuesData();
				   stTempReading.setMeasureCode(lCodMedida.longValue());				   
				   // Linear search for a reading with the same code and exactly this hour's
				   // timestamp; a match breaks out with that reading. Otherwise stTempReading ends
				   // as a blank reading carrying only the code, which sends setStructureNodes down
				   // its null-value path.
				   Iterator iter=lstReadingsObtained.iterator();
					  while(iter.hasNext()){
						 stTempReading=(CenBdiMeasureReadingsValuesData) iter.next();
						 if(stTempReading.getMeasureCode()==lCodMedida.longValue() &&
						 calendar.getTime().compareTo(stTempReading.getMeasureDate())==0)
						 {
						    break;   
						 }
						 else
						 {
						   stTempReading = new CenBdiMeasureReadingsValuesData();
						   stTempReading.setMeasureCode(lCodMedida.longValue());						 	
						 }
					  }

	  			    // The row's code column is compared through its string form parsed as a long.
	  			    // If one code equals both the gross and net columns, only the gross branch
	  			    // runs.
	  			    if (objRow[_COD_MEDIDA_POT_BRUTA_H] != null && lCodMedida.longValue() ==
	  			    							     (new Long(sVacio + objRow[_COD_MEDIDA_POT_BRUTA_H])).longValue()){
	  			       strWhere = sCodMed + lCodMedida.longValue();
	  			       // Loads the measure definition to check that it is valid on the report day
	  			       // and to get its unit. An empty search result makes get(0) throw.
	  			       lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
	  			       pMedida = (CenbdmMedidas) lstMedidas.get(0);
	  			       booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
	  			       if (booProcess){
	  			           		nodo = _COD_MEDIDA_POT_BRUTA_H;
	  			           		lCodUnidad = pMedida.getCodUnidad(); 
	  							setStructureNodes(
									stHeader,
									stTempReading,
									nodo,
									powers,
									stRequest,
									lCodUnidad);
									booNotPotBrutaH = false;										
	  			   	   }
	  			    }
	  			    else if (objRow[_COD_MEDIDA_POT_NETA_H] != null && lCodMedida.longValue() ==
	  			    							 (new Long(sVacio + objRow[_COD_MEDIDA_POT_NETA_H])).longValue()){
	  			    	strWhere = sCodMed + lCodMedida.longValue();
	  			    	lstMedidas = CenbdmMedidas.search(stHeader.getConn(), strWhere, sVacio);
	  			       	pMedida = (CenbdmMedidas) lstMedidas.get(0);
	  			       	booProcess = CenOpePadiEnelHelper.validMeasure(datReport, pMedida);
	  			        if (booProcess){
	  			           	nodo = _COD_MEDIDA_POT_NETA_H;
	  			           	lCodUnidad = pMedida.getCodUnidad(); 
							setStructureNodes(
								stHeader,
								stTempReading,
								nodo,
								powers,
								stRequest,
								lCodUnidad);
								booNotPotNetaH = false;												  
	  			        }
					}	
				}
				     // Any node not filled from a valid measure gets empty strings, so each entry
				     // carries both a gross and a net node.
				     if (booNotPotBrutaH)  
				     {			 
					  	   nodo = _COD_MEDIDA_POT_BRUTA_H;
					 	   setStructureNodesNull(
										   powers,
										   nodo);
				     }
				     if (booNotPotNetaH)  
				     {			 
						  nodo = _COD_MEDIDA_POT_NETA_H;
					      setStructureNodesNull(
												   powers,
												   nodo);
					   }
	 				   // An hour where neither gross nor net came from a valid measure is dropped
	 				   // instead of being sent as an empty row.
	 				   boolean bInsertRow = (booNotPotBrutaH && booNotPotNetaH);
				      //Si no hay informacion de potencia no se muestra en el interfaz.
				      if (!bInsertRow){ 
				         result.addPowers(powers);
				      }
					  // Advances one hour. The same Calendar supplies the timestamp that
					  // setStructureTree sets.
					  calendar.add(Calendar.HOUR_OF_DAY,1);
				}	
			}
		}
		return result;
	}

	/**
	 * Fills the gross or net node of powers, chosen by nodo, from one reading. The value is
	 * converted from the measure's unit lCodUnidad to codPowerUnit using each unit's multiplier
	 * constant. The validity flag is "1" when the reading or its measurement attribute shows the
	 * blocked code, and "0" otherwise.
	 */
	private void setStructureNodes(
		CenRqHeaderData stHeader,
		CenBdiMeasureReadingsValuesData stTempReading,
		int nodo,
		ICenOpePaDiEnelResult.LoadCurve.Powers powers,
		CenOpePaDiEnelRequestDOMImpl stRequest, 
		long    lCodUnidad)
		throws InvalidResult, BusinessRuleException, SQLException, InvalidRequest
	{
	
		ICenOpePaDiEnelResult.LoadCurve.Powers.Gross gross = null;
		ICenOpePaDiEnelResult.LoadCurve.Powers.Net net = null;
		// variables de flag de bloqueo
		String sCodeBlocked = "";
		String sTab = "/";
		String sTabCero = "/0";
		String sFec = "','YYYY/MM/DD')";
		String sVacio = "";
		String sCodMed = "COD_MEDIDA = ";
		List eltos = new Vector();
		CenbdmMedicionesAttrMed attrMedPers = null;
		String strValid = null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(stRequest.getGlobal().getDateDay());
		StringBuffer StrDate = new StringBuffer();
		StrDate.append(cal.get(Calendar.YEAR));
		// Builds the report day as yyyy/MM/dd for the TO_DATE filters. MONTH is zero-based, hence
		// the +1, and single digits are zero-padded: month 3 appends /03, month 11 appends /11.
		if((cal.get(Calendar.MONTH)+1)<10)
		{
			StrDate.append(sTabCero).append(cal.get(Calendar.MONTH)+1);
		}
		else
		{
			StrDate.append(sTab).append(cal.get(Calendar.MONTH)+1);
		}
		if((cal.get(Calendar.DATE))<10)
		{
			StrDate.append(sTabCero).append(cal.get(Calendar.DATE));
		}
		else
		{
			StrDate.append(sTab).append(cal.get(Calendar.DATE));
		}
		List vSearch = new Vector();
		Double dValue = null;
		Double dValueMultFinal = null;
		Double dValueMult = null;
        // Both unit rows are read on every call, even when the units match. A missing unit row
        // makes get(0) throw.
        String strWhere = ("COD_UNIDAD =" + codPowerUnit ); 
        vSearch = CenbdtUnidad.search(stHeader.getConn(), strWhere, "");
		dValueMultFinal =new Double(((CenbdtUnidad)vSearch.get(0)).getCteValorMult());
        strWhere = ("COD_UNIDAD =" + lCodUnidad); 
        vSearch = CenbdtUnidad.search(stHeader.getConn(), strWhere, "");
		dValueMult =new Double(((CenbdtUnidad)vSearch.get(0)).getCteValorMult());
		//obtenemos el codigo relativo al bloqueo
		sCodeBlocked = CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(), 3127L,
									stHeader.getLanguage().getLanguageCode(), stHeader.getCountry().getCountryCode());
		if (nodo == _COD_MEDIDA_POT_BRUTA_H)
		{
			gross = new ICenOpePaDiEnelResult.LoadCurve.Powers.Gross();
			//Si el valor leido en ENEL no es nulo
			if (!stTempReading.getValueIsNull())
			{
				if( lCodUnidad == codPowerUnit ){
					gross.setGrossValue(new Double(stTempReading.getValue()).toString());
				}
				else{
					dValue=new Double(stTempReading.getValue());
					// Reading times target constant over source constant, in double arithmetic.
					// For example, a reading of 2 with target constant 1000 and source constant 1
					// gives 2000.0.
					dValue=new Double((dValueMultFinal.doubleValue()*dValue.doubleValue())/dValueMult.doubleValue());
					gross.setGrossValue(dValue.toString());
				}				
				// Gestion de valido
                if (!stTempReading.getCodFlagBloqueoMeIsNull() && //comprueba que el codigo sea de bloqueado.
								stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                {
					// "1" only when the reading has a blocking flag equal to sCodeBlocked. A
					// missing flag counts as not blocked.
					gross.setGrossValid("1");
                }
		   		else
                {
					gross.setGrossValid("0");
                }
				gross.setGrossCodMed(new Long(stTempReading.getMeasureCode()).toString());
				powers.setGross(gross);
			}
			// A null value either has no measure code, which gives an empty node, or has a known
			// code whose validity is then read from the measurement attributes instead of the
			// reading.
			if(stTempReading.getValueIsNull())
			{
				if(stTempReading.getMeasureCodeIsNull()) //entra por aqui si no se ha buscado.
				{
					setStructureNodesNull(
						powers,
						nodo);
				}
				else
				{
	    			gross.setGrossCodMed(new Long(stTempReading.getMeasureCode()).toString());
					// Finds this measure's attributes whose date range covers the report day. Only
					// the first match decides the flag, no match gives "0", and the value itself
					// is left empty.
					strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) +
							   " AND FECHA_DESDE <= TO_DATE('" + StrDate + sFec +
	                           " AND FECHA_HASTA >= TO_DATE('" + StrDate + sFec;
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
					if(eltos != null && !eltos.isEmpty()){
						attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr();
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							gross.setGrossValid("1");
						}
						else{
							gross.setGrossValid("0");
						}
					}
					else{
						gross.setGrossValid("0");
					}
					gross.setGrossValue("");
					powers.setGross(gross);
				}
			}
		}
		else if (nodo == _COD_MEDIDA_POT_NETA_H)
		{
			// Same steps as the gross branch, written into a Net node instead.
			net = new ICenOpePaDiEnelResult.LoadCurve.Powers.Net();
			//Si el valor leido en ENEL no es nulo
			if (!stTempReading.getValueIsNull())
			{
				if( lCodUnidad == codPowerUnit ){
					net.setNetValue(new Double(stTempReading.getValue()).toString());
				}
				else{
					dValue=new Double(stTempReading.getValue());
					dValue=new Double((dValueMultFinal.doubleValue()*dValue.doubleValue())/dValueMult.doubleValue());
					net.setNetValue(dValue.toString());
				}				
				// Gestion de valido
                if (!stTempReading.getCodFlagBloqueoMeIsNull() && //comprueba que el codigo sea de bloqueado.
								stTempReading.getCodFlagBloqueoMe().equals(sCodeBlocked))
                {
					net.setNetValid("1");
                }
		   		else
                {
					net.setNetValid("0");
                }
				net.setNetCodMed(new Long(stTempReading.getMeasureCode()).toString());
				powers.setNet(net);	
			}
			if(stTempReading.getValueIsNull()){
				if(stTempReading.getMeasureCodeIsNull()){					
				   //entra por aqui si no se ha buscado.
					setStructureNodesNull(
						powers,
						nodo);
				}
				else{
	    			net.setNetCodMed(new Long(stTempReading.getMeasureCode()).toString());
					strWhere = sCodMed + Long.toString(stTempReading.getMeasureCode()) +
							" AND FECHA_DESDE <= TO_DATE('" + StrDate + sFec +
							" AND FECHA_HASTA >= TO_DATE('" + StrDate + sFec;
					eltos = CenbdmMedicionesAttrMed.search(stHeader.getConn(), strWhere, "");
					if(eltos != null && !eltos.isEmpty()){
						attrMedPers = (CenbdmMedicionesAttrMed) eltos.get(0);
						strValid = sVacio + attrMedPers.getCodAttr();
						if(CenBdiShared.getAttrBlockedMeasurement().equals(strValid)){
							net.setNetValid("1");
						}
						else{
							net.setNetValid("0");
						}
					}
					else{
						net.setNetValid("0");
					}
					net.setNetValue("");
					powers.setNet(net);
				}
			}
		}
	}

	/**
	 * Replaces the gross or net node, chosen by nodo, with one whose value, validity and code are
	 * empty strings. Any other nodo leaves powers unchanged.
	 */
	private void setStructureNodesNull(
			ICenOpePaDiEnelResult.LoadCurve.Powers powers,
			int nodo)
		throws InvalidResult
	{

		ICenOpePaDiEnelResult.LoadCurve.Powers.Gross gross = null;
		ICenOpePaDiEnelResult.LoadCurve.Powers.Net net = null;
		String sNull = "";
		if (nodo == _COD_MEDIDA_POT_BRUTA_H)
		{
			gross = new ICenOpePaDiEnelResult.LoadCurve.Powers.Gross();
    		gross.setGrossValue(sNull);
			gross.setGrossValid(sNull);
			gross.setGrossCodMed(sNull);
			powers.setGross(gross);
		}
		
		if (nodo == _COD_MEDIDA_POT_NETA_H)
		{
			net = new ICenOpePaDiEnelResult.LoadCurve.Powers.Net();
    		net.setNetValue(sNull);
			net.setNetValid(sNull);
			net.setNetCodMed(sNull);
			powers.setNet(net);
		}
	}

	/**
	 * Copies the hierarchy of the row's node into list and stamps it with the Calendar's current
	 * time. The node used is the first whose group id equals the row's element id; with no match,
	 * or no id in the row, index 0 is used.
	 */
	private void setStructureTree(
		Object[] objRow,
		CenRqHeaderData stHeader,
		ICenOpePaDiEnelResult.LoadCurve.Powers list,
		CenOpePadiEnelNodeStruct stNodeStruct,
		Calendar calendar)
		throws NumberFormatException, InvalidResult, SQLException, CenBusinessRuleException
	{
		List vData =	 new Vector();
		CenbdeElementos elemData = null;
		boolean bFind = false;
		int iIndex = 0;
		String sVacio = "";
		int numNodes = stNodeStruct.getNodesNumber();
		for (int i = 0; i < numNodes && !bFind; i++)
		{
			if (objRow != null && objRow[_POS_ID_SECUENCIAL] != null &&
			 stNodeStruct.getGroupId(i) ==
					(new Long(sVacio + objRow[7])).longValue())
			{
				bFind = true;
				iIndex = i;
			}
		}
		// Comprobación de si el tipoNodoPadre del elemento es modulo y hay que cambiar datos de nivel nodo
		vData = CenbdeElementos.search(
					stHeader.getConn(),
					"ID_SECUENCIAL_ELEMENTOS = " + stNodeStruct.getModuleId(iIndex),
					"");
		elemData = (CenbdeElementos) vData.get(0);
		if (elemData.getCodTipoElemento().equals(CenOpeShared.getCodModule()))
		{
			list.setIdSecuencialUniNeg(stNodeStruct.getAreaId(iIndex));
			list.setDesUniNeg(stNodeStruct.getAreaDesc(iIndex));
			list.setIdSecuencialImpianto(stNodeStruct.getUnitId(iIndex));
			list.setDesImpianto(stNodeStruct.getUnitDesc(iIndex));
			list.setIdSecuencialModulo(stNodeStruct.getStationId(iIndex));
			list.setDesModulo(stNodeStruct.getStationDesc(iIndex));
		}
		else
		{
			list.setIdSecuencialUniNeg(stNodeStruct.getUnitId(iIndex));
			list.setDesUniNeg(stNodeStruct.getUnitDesc(iIndex));
			list.setIdSecuencialImpianto(stNodeStruct.getStationId(iIndex));
			list.setDesImpianto(stNodeStruct.getStationDesc(iIndex));
			list.setIdSecuencialModulo(stNodeStruct.getModuleId(iIndex));
			list.setDesModulo(stNodeStruct.getModuleDesc(iIndex));
		}
		list.setIdSecuencialElementos(stNodeStruct.getGroupId(iIndex));
		list.setDesElemento(stNodeStruct.getGroupDesc(iIndex));
		// Timestamp of the current hour; the caller advances the Calendar afterwards.
		list.setDateFecMed(new Timestamp(calendar.getTime().getTime()));
	}

	/**
	 * Runs the query-system method and returns its first result set as rows, or null when there is
	 * no result or no rows. With a positive virtual tree id, a row carrying an element id is kept
	 * only if isInTree confirms it, while rows without an id are kept.
	 */
	private Object[][] obtainValuesQS(
		CenRqHeaderData stHeader,
		long loIdSeqElements,
		String strPeriodicidad)
		throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException,
	 InvalidRequest		
	{
		Object[][] objArg = (Object[][]) null;
		Object[][] objValues = (Object[][]) null;
		Object[] objRow = null;
		Log logInstance=Log.getInstance();
		Vector listAux = new Vector();
		boolean lb_isInTree=false;
		List listData = null;
		List listValues = null;
		// One query with two arguments: slot 0 holds the periodicity and slot 1 the element id.
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
		objArg[0][1] = new Long(loIdSeqElements);
		objArg[0][0] = strPeriodicidad;
		listData =
			CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, stHeader, stHeader.getConn());

		if (listData != null && !listData.isEmpty())
		{
			// Only the first result list is used.
			listValues = (List) ((Vector) listData).elementAt(0);
			if (listValues != null && !listValues.isEmpty())
			{
				final int INT_ROWS = listValues.size();
				logInstance.trace("Test LoadCurve filas devueltas despues de consultar="+INT_ROWS);
				logInstance.dump();
				objValues = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
				// Walks the rows from last to first, so kept rows come out in the reverse of the
				// query's order.
				for (int i=INT_ROWS-1; i >=0; i--)
				{
					objRow = new Object[_NUMBER_COLUMNS_QS];
					// objRow es cada fila en la query de StealthSQL
					objRow = (Object[]) ((Vector) listValues).elementAt(i);
					logInstance.trace("Test LoadCurve primera columna justo despues de consultar="+objRow[0]);
					logInstance.dump();
					if(objRow[_POS_ID_SECUENCIAL] != null && l_ID_ARBOL_VIRTUAL.longValue()>0){
						/* Solo se incluyen las medidas en caso de que el elemento
						 * esté en el árbol virtual asociado. */							
						lb_isInTree = CenOpePadiEnelHelper.isInTree(Long.parseLong(objRow[_POS_ID_SECUENCIAL].toString()), //codigo de elemento	
											l_ID_ARBOL_VIRTUAL.longValue(),																				 // id del arbol.
											stHeader.getConn()); 
						if(lb_isInTree == true){
							listAux.add(objRow);
						}														
					}
					else{
						listAux.add(objRow);	
					}			
				}
	
				if(!listAux.isEmpty())
				{
					// Reallocates the array to the number of kept rows and copies the row
					// references into it.
					objValues = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
					final int numList = listAux.size();
					for(int j=0; j<numList; j++)
					{
						objValues[j] = (Object[]) listAux.elementAt(j);
					}
				}
				Log.getInstance().trace("Seccion LoadCurve [QS]: Resumen: Ida: Datos[" +
					new Long(loIdSeqElements) + "] " +
					"Vuelta: Nº [" + INT_ROWS + "] ");
			}

			} // Fin de if(listData != null && !listData.isEmpty())
		return objValues;
	}

	// Obtiene el listado de códigos de potencia
	private List getCodMedidas(Object[][] objValues)
	{
		// Collects the non-null gross and net codes of every row, in row order, as the raw column
		// objects. Duplicates are kept, so a code shared by two rows appears twice.
		List listCodMedidas = new ArrayList();
		final int _SIZE = objValues.length;
		for (int i = 0; i < _SIZE; i++)
		{
			if (objValues[i][_COD_MEDIDA_POT_BRUTA_H] != null)
			{
				listCodMedidas.add(objValues[i][_COD_MEDIDA_POT_BRUTA_H]);
			}
			if (objValues[i][_COD_MEDIDA_POT_NETA_H] != null)
			{
				listCodMedidas.add(objValues[i][_COD_MEDIDA_POT_NETA_H]);
			}
		}
		return listCodMedidas;
	}
	
	// Identificador del arbol virtual
	public Long l_ID_ARBOL_VIRTUAL= new Long(0);
	// Lectura
    public static final String _ENEL_LOAD_CURVE="ENEL.CURVE";
	// Periodicidad
	public static final long _ENEL_LOAD_CURVE_PERIOD=300L;
	
	
}

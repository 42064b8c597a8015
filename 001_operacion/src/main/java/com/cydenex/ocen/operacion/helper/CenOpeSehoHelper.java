package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiBdmEFFormulaHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeSegeConfMed;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

/**
 * Report-oriented helpers. Inner measurement maps are built as Hashtable because evaluateForms
 * casts them to Hashtable before passing them to the formula evaluator.
 */
public class CenOpeSehoHelper {

    private static Log logInstance = Log.getInstance(); //Para los logs de la aplicación.	
	private static final String _FILEPROPERTIES = "ocen.operacion.CenOpeReportPDF";
    private static final String _REPORT_LANGUAGE = "languageCode";
    private static final String _REPORT_COUNTRY = "countryCode";
    private static final String _DATE_FORMAT_YYYYMMDD = "yyyy-MM-dd";
    private static final String _DATE_FORMAT_HHMMSS = "HH:mm:ss.m";
    private static final String _DATE_FORMAT_YYYYMMDDHHMMSSM = "yyyy-MM-dd HH:mm:ss.m";
    private static final int _INITIAL_SIZE = 10; // Default initial size for HashMaps and Vectors
    private static final long _EMPTY_MEASURE_CODE = 0L;
    private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";


	public static Map fillEmtyMeasurementsValue(Map hMeasurements, Timestamp tsFecha, int numColumnsConf, int iFirstColNum) throws BusinessRuleException{	
		
		Timestamp tsFin = null, tsNext = null, timeKey = null;
		String sColKey = null;		
		Map mMeaAux = null, hashMeasures = null, mMeasurementsReturn = null, hashMeasuresAux=null;	
		Double dValue =null;
		SimpleDateFormat sftFormatYYYYMMDD = new SimpleDateFormat(_DATE_FORMAT_YYYYMMDD, getReportLocale());
		SimpleDateFormat sftFormatHHMMSS = new SimpleDateFormat(_DATE_FORMAT_HHMMSS, getReportLocale());
		tsFin =com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFecha,0,0,1,0,0,-1);
		
		logInstance.trace("fillEmtyMeasurementsValue: Start to Fill Empty Spaces from "+tsFecha+" to "+tsFin);
				
		//Rellena el hash completo, hora a hora, con el valor vacío configurado
		mMeasurementsReturn = new Hashtable (_INITIAL_SIZE);
		// Builds one slot per hour from tsFecha up to tsFin, which is one day later minus one
		// unit. For a midnight tsFecha that gives 24 slots.
		for (tsNext = tsFecha;tsNext.compareTo(tsFin)<=0;tsNext = com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsNext,0,0,0,1,0,0)){	
			mMeaAux = new Hashtable (numColumnsConf);	
			// Column keys are the prefix plus the column number. With iFirstColNum 1 and
			// numColumnsConf 3, the keys are prefix1, prefix2 and prefix3, each holding the
			// configured empty value.
			for (int i=iFirstColNum; i< iFirstColNum+numColumnsConf; i++){				
				mMeaAux.put(CenOpeShared.getSeGePrefijoColumna()+i ,new Double(CenOpeShared.getSeGeEmptyValue()));
				}
			mMeasurementsReturn.put(tsNext, mMeaAux);
		}
		
		//Pone los values que recibe el procedimiento en los sitios que corresponde		
		Set outerKeys =hMeasurements.keySet(); //obtiene keyset.
		Iterator outerIterator = outerKeys.iterator(); //get iterator
		while(outerIterator.hasNext()){//recorre el hash principal
			timeKey = (Timestamp)outerIterator.next();
			hashMeasures = (Map)hMeasurements.get(timeKey);
			Set innerKeys =hashMeasures.keySet(); //obtiene keyset.
			Iterator innerIterator = innerKeys.iterator(); //get iterator
			// The incoming key keeps only its time of day and is moved onto the date of tsFecha.
			// It must then match one of the hourly slots built above. A reading whose key fails
			// to parse or matches no slot is logged and skipped.
			String sdate = sftFormatYYYYMMDD.format(tsFecha)+" "+sftFormatHHMMSS.format(timeKey);		
			Timestamp ts = convertStringToDate(sdate, _DATE_FORMAT_YYYYMMDDHHMMSSM);	
			hashMeasuresAux = (ts != null) ? (Map)mMeasurementsReturn.get(ts) : null;
			if (hashMeasuresAux == null){
				logInstance.error("fillEmtyMeasurementsValue: No hourly slot for reading at "+timeKey+" ("+sdate+")");
				continue;
			}
			while(innerIterator.hasNext()){//recorre el hash de cada columna
				sColKey = (String)innerIterator.next();
				dValue = (Double) hashMeasures.get(sColKey);
				// Incoming values replace the empty value. Columns outside the configured range
				// are added as extra keys.
				hashMeasuresAux.put(sColKey,dValue);
				mMeasurementsReturn.put(ts,hashMeasuresAux);
			}
		}
		logInstance.trace("fillEmtyMeasurementsValue: End to Fill Empty Spaces.");
		return mMeasurementsReturn;
	}
	
	/**
	 * Returns null and logs when the text does not match the pattern.
	 */
	private static Timestamp convertStringToDate(String date,String patron ){
		Date sdate=null;
		Timestamp dateTs = null;
		try {
			 SimpleDateFormat formatter = new SimpleDateFormat (patron);			 
			 java.util.Date dd = formatter.parse(date);
			 sdate = new Date(dd.getTime());	
			 dateTs = new Timestamp(sdate.getTime());		
			 
		 }
		 catch (ParseException e) {
			Log.getInstance().error("Erro al intentar parsear la fecha: "+date+" con el patrón "+patron);
			dateTs = null;			
		 }
		return dateTs;
	}

	/**
	 * Collects the ids of the columns configured with the reading's measure code whose shifted day
	 * contains the reading date. The same measure can fill several columns with different delays.
	 * The array has 10 slots, and unused slots stay null; callers stop at the first null.
	 */
	private static Long[] getIdColumna(Map hMeasuresCol, CenBdiMeasureReadingsValuesData bdiMeasureCode,Timestamp tsFecHorRefIni, CenRqHeaderData header)throws BusinessRuleException{
		Set collect =hMeasuresCol.keySet(); //obtiene keyset.
		Iterator iterator = collect.iterator(); //get iterator
		Long [] aIdColum = new Long [10];
		int i=0;
		
		int iRetrasoFecha = 0;
		Timestamp tsFecHorFin=null, tsFecHorIni=null;

		while(iterator.hasNext()){
			Long idColum=(Long)iterator.next();
				
			if (!((CenopeSegeConfMed)hMeasuresCol.get(idColum)).isNullCodMedida()){			
				Long meaCode= new Long(((CenopeSegeConfMed)hMeasuresCol.get(idColum)).getCodMedida());
				Long meaDesplazamiento= new Long(((CenopeSegeConfMed)hMeasuresCol.get(idColum)).getRetrasoFecha());
				
				long measureCode = bdiMeasureCode.getMeasureCode();
				if (meaDesplazamiento.longValue() != 0){
					// Integer.parseInt throws NumberFormatException for a delay outside the int
					// range.
					iRetrasoFecha=Integer.parseInt(meaDesplazamiento.toString());
				}
				else{
					iRetrasoFecha=0;
				}
						
				//calculo fecha 
				Timestamp tsFecRef=com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRefIni,"DD");				
				tsFecHorIni=com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFecRef,0,0,iRetrasoFecha,0,0,0);
				tsFecHorFin=com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFecRef,0,0,iRetrasoFecha+1,0,0,-1);				
				if (meaCode.longValue() == measureCode && bdiMeasureCode.getMeasureDate().compareTo(tsFecHorIni)>=0 && bdiMeasureCode.getMeasureDate().compareTo(tsFecHorFin)<=0){
					aIdColum[i]=idColum;				
					i++;
				}	
			}
		}
		return aIdColum;
	}


	/**
	 * Evaluates every formula at every timestamp and stores the result under the prefix plus the
	 * formula's column id. Formulas run in list order, so a formula can read a column written by
	 * an earlier one at the same timestamp.
	 */
	public static void evaluateForms(Map hMeasurements, Timestamp tsFecHorRef, List lResultForms, CenRqHeaderData header)throws CenBusinessRuleException{
		String strExpr = null;
		List vecVal = null;
		Map hashMeasures = null;
		Double ldValue;
		int finalNUMFORMS = lResultForms.size();		
		Timestamp hashKey = null;
		logInstance.trace("CenOpeSehoDetachHelper: Start to Evaluate " + finalNUMFORMS + " forms");
		//Iterar sobre los formularios, y evaluarlos en las fechas requeridas
		for (int i = 0; i < finalNUMFORMS; i++){
			CenopeSegeConfMed confMed = (CenopeSegeConfMed) lResultForms.get(i);
			strExpr = confMed.getExprCalculo();
			Long idColumna = new Long(confMed.getIdColumna());	
			Set collect =hMeasurements.keySet(); //obtiene keyset.
			Iterator iterator = collect.iterator(); //get iterator
			while(iterator.hasNext()){				
				hashKey=(Timestamp)iterator.next();
				hashMeasures = (Map) hMeasurements.get(hashKey);
				if (!confMed.isNullExprCalculo()){
					logInstance.trace("CenOpeSehoDetachHelper: Init Evaluate Forms  " + strExpr + ". At : " + hashKey);								
					ldValue = CenBdiBdmEFFormulaHelper.evaluateExpression(strExpr, vecVal, (Hashtable)hashMeasures);			
					if (ldValue == null){
						// A null result is stored as 0.0, so the column is always present after
						// evaluation.
						ldValue = new Double(0.0);						
					}					
					logInstance.trace("CenOpeSehoDetachEnergy: Value Result : " + ldValue);
					hashMeasures.put(CenOpeShared.getSeGePrefijoColumna() + idColumna.toString(), ldValue);
					// This replaces the value for an existing key, which is not a structural
					// change, so the keySet iteration continues without
					// ConcurrentModificationException.
					hMeasurements.put(hashKey, hashMeasures);
				}
			}
		}
	logInstance.trace("CenOpeSehoDetachHelper: All Forms had been Evaluated ");	
	}


	/**
	 * Splits the configuration into two groups. Rows with an expression are appended to
	 * lResultForms, which serves as an output list, and are not queried. Rows with a non-null
	 * measure code other than _EMPTY_MEASURE_CODE are read from BDM. Returns measure date →
	 * (column key → value).
	 */
	public static Map getMeasurements(List lConfMed, Timestamp tsFecHorRef, List lResultForms, CenRqHeaderData header)throws CenBusinessRuleException{
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData measurement = null;
		
		Map mMeasurements = new HashMap(_INITIAL_SIZE);
		List lstMeasures = new ArrayList(_INITIAL_SIZE);
		List lMeasurements = new ArrayList(_INITIAL_SIZE);
		Map hMeasuresCol = new HashMap(_INITIAL_SIZE);
		
		try{	 

			// Init section to search measures configured in CENOPE_SEGE_CONF_MED 
			logInstance.trace("CenOpeSeHoDetachHelper: INIT search measures configured in CENOPE_SEGE_CONF_MED .... ");			
			
			for (int i=0; i<lConfMed.size(); i++ ){
				CenopeSegeConfMed confMed = (CenopeSegeConfMed) lConfMed.get(i); 				 
				if (! confMed.isNullExprCalculo()){
					lResultForms.add(confMed);                                
				}
				else{
					if  (!confMed.isNullCodMedida()){ // Se ignoran las columnas sin código de medida configurado
						if  (confMed.getCodMedida() != _EMPTY_MEASURE_CODE){
							// Throws if the measure code is not in the database, which aborts the
							// whole call with error -100.
							data = getDesplMeasureData(confMed, tsFecHorRef, header);
							if (data != null){						
								lstMeasures.add(data);
								// A repeated column id replaces the earlier configuration here,
								// but both requests stay in lstMeasures.
								hMeasuresCol.put(new Long(confMed.getIdColumna()), confMed);
							}
						}
					}
				}				
			}
			logInstance.trace("CenOpeSeHoDetachHelper: END search measures configured in CENOPE_SEGE_CONF_MED .... ");
			
			// Init section to search measures values in BDM
			logInstance.trace("CenOpeSeHoDetachHelper: Init search measurements values in BDM .... ");
			// Size of lstMeasures
			int finalMEASURESSIZE = lstMeasures.size();
			// The reading service is called only when at least one request exists. Otherwise the
			// empty list is kept.
			if (finalMEASURESSIZE > 0){				
				//Get measurements
				lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
			}

			logInstance.trace("CenOpeSeHoDetachHelper: End search measurements values in BDM .... ");			
			
			// Get size of MEASURES
			logInstance.trace("CenOpeSeHoDetachHelper: INIT set measurements into columns structure .... ");
			int finalSIZECONTEXTMEASURES = lMeasurements.size();
			for (int j = 0; j < finalSIZECONTEXTMEASURES; j++) { 
				measurement = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);                
				// Add measure value to its columns, grouped by measure date
				if (measurement != null){
					// Readings that are null or have no date are skipped.
					if (!measurement.getMeasureDateIsNull()){ 					
						logInstance.trace("**** Set measurements: "+j + "   "+measurement.getMeasureCode());     
						if (mMeasurements.containsKey(measurement.getMeasureDate())){						
							Map mMeaDate =(Map)mMeasurements.get(measurement.getMeasureDate());
							Long[] lColNumber = getIdColumna(hMeasuresCol, measurement,tsFecHorRef, header);
							for (int i =0; lColNumber[i]!=null;i++){								
								mMeaDate.put(CenOpeShared.getSeGePrefijoColumna() + lColNumber[i], new Double(measurement.getValue()));
							}
						}
						else{	
							Map mColAux= new Hashtable (_INITIAL_SIZE);
							Long[] lColNumber = getIdColumna(hMeasuresCol, measurement,tsFecHorRef,header);
							for (int i =0; lColNumber[i]!=null;i++){									
								mColAux.put(CenOpeShared.getSeGePrefijoColumna() + lColNumber[i],new Double(measurement.getValue()));
								// A date entry is created only when at least one column matched,
								// so readings that match no column leave no trace.
								mMeasurements.put(measurement.getMeasureDate(), mColAux);
							}
							
							
						}

						
					}
				}						
			}
			logInstance.trace("CenOpeSeHoDetachHelper: END set values into columns structure .... ");
			
		}catch (BusinessRuleException ex){	                       
			ex.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			throw new CenBusinessRuleException(-100, ex.getErrorDescription(), ex.getErrorDescription());
		}catch (InvalidRequest e) {
			String finalKEY = "InvalidXMLFormat";
			String finalMESSAGE = String_helper.format(header.getErrBundle().getString(finalKEY),new Integer(0));
			throw new CenBusinessRuleException(-100, finalKEY, finalMESSAGE);
		}catch (SQLException e) {
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
				String finalKEY = "ErrorWhileOperatingDatabase";
				String finalMESSAGE = String_helper.format(header.getErrBundle().getString(finalKEY), e.getMessage());
				throw new CenBusinessRuleException(-100,finalKEY,  finalMESSAGE);
		}
		
		return mMeasurements;
	}


	
	/**
	 * Cada Código de Medida tiene un retraso de fecha en días. Este método se encarga de consultar este parámetro y sumarselo
	 * a la fecha de inicio de reporte, y establecer la fecha de inicio y fin del rango de fechas en las que se realizará la consulta.
	 * Estas fechas se usarán después en el helper CenBdiMeasureReadingsHelper
	 * 
	 * @param 	confMeasure configured measure (code and date delay)
	 * @param 	tsFecHorRefIni reference date of the report
	 * @param 	headerOPE request header
	 * @return 	request data with the measure code and the date range to query
	 * @exception BusinessRuleException if the measure is not found in database
	 * @exception SQLException if there is a problem accessing the database
	 * @exception InvalidRequest if the request is not valid
	 */
	public static final CenBdiMeasureReadingsRequestData getDesplMeasureData(CenopeSegeConfMed confMeasure, Timestamp tsFecHorRefIni, CenRqHeaderData headerOPE) throws SQLException, BusinessRuleException, InvalidRequest {
		
		// Builds a BDI header from the caller's connection, user, profile, language, country,
		// session and authority, with the BDI error bundle for that language and country.
		CenBdiMeasureReadingsRequestData data = null; 	
	    
		int iRetrasoFecha;
		long lCodMeasure = 0;
		ResourceBundle errorBundle = null;		
		Timestamp tsFecHorIni=null, tsFecHorFin=null, tsFecRef=null;
	    		        					    	
        // Obtiene el ErrorBundle de BDI para poder crear el header
		String strBdiBundle = _BDI_BUNDLE_CLASSNAME;			
		errorBundle = ResourceBundle.getBundle(strBdiBundle, new Locale (headerOPE.getLanguage().getLanguageCode(), headerOPE.getCountry().getCountryCode()));
		CenRqHeaderData header = new CenRqHeaderData(headerOPE.getConn(), headerOPE.getUser(), headerOPE.getProfile(), headerOPE.getLanguage(), headerOPE.getCountry());
		header.setErrBundle(errorBundle);
		header.setSessionId(headerOPE.getSessionId());
		header.setAuthorityId(headerOPE.getAuthorityId());
			
		//Obtain measure number		
		lCodMeasure = confMeasure.getCodMedida();
				
		// Get Retraso fecha (in days) from the configured measure
		// The RetrasoFecha parameter is added to the reference date to obtain the measures date to query
		if (! confMeasure.isNullRetrasoFecha()){
			// A null delay counts as 0.
			iRetrasoFecha=Integer.parseInt(Long.toString(confMeasure.getRetrasoFecha()));
		}
		else{
			iRetrasoFecha=0;
		}
		
		// Get information from the own measure XO
		CenbdmMedidas measure = CenbdmMedidas.read(header.getConn(), lCodMeasure);
		// If measure exists in Tbdm_medidas, build the request data
		// In other case, this code isn't in database, so an exception is thrown
		if(measure != null){
			data = new CenBdiMeasureReadingsRequestData();
			// Set MeasureCode
			data.setMeasureCode(lCodMeasure);
			//Truncate fecha hora ref. destino para que mire el día completo.
			tsFecRef=com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRefIni,"DD");			
			// The query covers the whole reference day shifted by the delay. With delay -1, any
			// time on day D queries from the start of D-1 to just before D.
			tsFecHorIni=com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFecRef,0,0,iRetrasoFecha,0,0,0);
			tsFecHorFin=com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFecRef,0,0,iRetrasoFecha+1,0,0,-1);	
			logInstance.trace("CenOpeSehoHelper: Measure Code "+lCodMeasure+ " will be recovery between "+tsFecHorIni+" and "+tsFecHorFin);
      		
			data.setIniDate(tsFecHorIni);
			data.setEndDate(tsFecHorFin);
			    	  	
			return data;
		}
		else{
			//Exception
			throw new BusinessRuleException(headerOPE.getErrBundle().getString("MeasurementsNotConfig")+" \n"+"La medida "+lCodMeasure+" no ha sido encontrada en BBDD.", -100L);
		}
    }

	
	/**
	 * Runs CENOPE_MET_SEGE_CONF_MED for the element and energy option. Only the result set at
	 * position 1 of the first result is read. Returns an empty list when there are no results.
	 */
	public static List getMeasuredConfigured(Connection conn, CenRqHeaderData bdiHeader, ResourceBundle errorBundle,String sIdSecElem,String sEnergyOption) throws MissingMandatoryFieldException, InvalidValueFormatException, InvalidRequest, InvalidResult, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
        
        GcqsQuerySystem querySystem = null;
        ResultSet rset = null;              
        
    	String sMethodName = "CENOPE_MET_SEGE_CONF_MED";
    	Vector vecResults = new Vector();
        Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecAux = new Vector();
                
        CenopeSegeConfMed segeConfMed = null;
        List vMeasuredConf = new Vector(_INITIAL_SIZE); // Turn to List of objects of type CenopeSegeConfmed
		int iNumColumns= 0;
        
        vecArgs.addElement(sIdSecElem);
        vecArgs.addElement(sEnergyOption);
        
        vecArgsList.addElement(vecArgs);
        
        try {
            
	    	//Launch query through GcqsQuerySystem with the user asigned conn, id and profile
	    	querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, bdiHeader.getUser().getId(),
	    	                                  bdiHeader.getUser().getName(), bdiHeader.getProfile().getId(),
	    	                                  bdiHeader.getLanguage().getLanguageCode(), bdiHeader.getCountry().getCountryCode());
	    	querySystem.setConnection(conn);
	    	querySystem.execute();
	    	                               
	    	// Retrieve results from the executed query
	        vecResults = querySystem.getResults();
	        
		//Si no hay Conf Measures para ID_ELEM y OPTION, se devuelve la lista vacía
	        if  (!vecResults.isEmpty()){
		        //Columnas leídas del procedimiento CENOPE_MET_SEGE_CONF_MED
		        //ID_CONF_MED //ID_COLUMNA //COD_MEDIDA //UOG //EXPR_CALCULO //RETRASO_FECHA
		        vecAux = (Vector)(vecResults.elementAt(0));
		        rset = ((ResultSet)vecAux.elementAt(1));
		        logInstance.trace("Measures configured in BBDD (CENOPE_MET_SEGE_CONF_MED):");        
				while(rset.next()){
					segeConfMed = new CenopeSegeConfMed();
					segeConfMed.setIdConfMed(rset.getLong("ID_CONF_MED"));
					segeConfMed.setIdColumna(rset.getLong("ID_COLUMNA"));
					// JDBC getLong returns 0 for SQL NULL, so a NULL COD_MEDIDA or RETRASO_FECHA
					// arrives here as 0.
					segeConfMed.setCodMedida(rset.getLong("COD_MEDIDA"));
					segeConfMed.setUog(rset.getString("UOG"));
					// The expression is set only when it is not NULL.
					if (rset.getString("EXPR_CALCULO") != null){
						segeConfMed.setExprCalculo(rset.getString("EXPR_CALCULO"));
					}
					segeConfMed.setRetrasoFecha(rset.getLong("RETRASO_FECHA"));				
					vMeasuredConf.add(segeConfMed);
					iNumColumns++;
					logInstance.trace(new StringBuilder().append("Columna ").append(iNumColumns).append(" ").append("\tCONF MED -> ").append(segeConfMed.getIdConfMed())
							.append("\tID COLUMNA -> ").append(segeConfMed.getIdColumna())
							.append("\tCOD MED -> ").append(segeConfMed.getCodMedida())
							.append("\tUOG -> ").append(segeConfMed.getUog())							
							.append("\tEXPR CALCULO -> ").append( segeConfMed.getExprCalculo())
							.append("\tRETRASO FECHA -> ").append(segeConfMed.getRetrasoFecha()).toString());
				}
	        }
	        

        } finally {
	        // The result set and the statements are closed even when the query or the reading
	        // fails.
	        if(rset != null){
			rset.close();
	        }
	        if(querySystem != null){
			querySystem.closeStatements();
	        }                          
        }
        
        // Return the list of configured measures
        return vMeasuredConf;
    }
	
	public static String getRoundedValueAsString(double dValue,int iPrecission){
		String strValue = null;
		Locale currentLocale = getReportLocale();

		NumberFormat numberFormatter;
		numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(iPrecission);
		numberFormatter.setMinimumFractionDigits(iPrecission);

		// Going through Double.toString gives the decimal as printed, so 2.675 with precision 2
		// rounds half up to 2.68 instead of 2.67. The formatter then always shows exactly
		// iPrecission decimals, so 1.5 with precision 2 shows as 1.50, in the report locale's
		// notation.
		BigDecimal bdValue = new BigDecimal(Double.toString(dValue));
		bdValue = bdValue.setScale(iPrecission,BigDecimal.ROUND_HALF_UP);
		strValue = numberFormatter.format(bdValue.doubleValue());

		return strValue;
	}
	
	/**
	 * Read from the properties file on every call.
	 */
	public static Locale getReportLocale(){
		String reportLenguaje = Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_LANGUAGE);
		String reportCountry = Properties_helper.getPropertyFromNode(_FILEPROPERTIES, _REPORT_COUNTRY);
		Locale locReport = new Locale(reportLenguaje,reportCountry);
		
		return locReport;
	}

}

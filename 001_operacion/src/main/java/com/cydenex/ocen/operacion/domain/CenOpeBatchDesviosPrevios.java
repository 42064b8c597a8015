package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInfoInterChangeData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidaTag;
import com.cydenex.ocen.bdi.persistence.CenbdmPuntoAdquisicion;
import com.cydenex.ocen.bdi.persistence.CenbdmTag;
import com.cydenex.ocen.bdi.persistence.CenbdtItUp;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausaPrevia;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosPrevios;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

public class CenOpeBatchDesviosPrevios {
	private static final String CLASS_NAME ="com.cydenex.ocen.operacion.domain.CenOpeBatchDesviosPrevios";

	private static HashMap<String, HashMap<Long, Long>> hashMeasures; //Lista de código de medidas a leer de cada tipo de periodicidad.

	private static HashMap<String, HashMap<String, Double>> hashMeasurements; //Hash con los datos obtenidos de medición.
	// - Clave: granularidad
	// - Valor: Hash
    //		- Clave: IDMEDIDA_FECHA (fecha con formato dd/MM/yyyy HH:mm:ss)
    //		- Valor: valor de la medida leida

	private static final String CTE_COUNTRY_CODE ="countryCode";
	private static final String CTE_LANGUAGE_CODE ="languageCode";
	private static final String CTE_USER_ID ="userId";
	private static final String CTE_USER_NAME ="userName";
	
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.CenOpeBatchDesviosPrevios"; //Propiedades generales específicas del proceso
	private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";
	private static final String DATE_FORMAT_SQL = "DD/MM/YYYY HH24:MI:SS";
	private static SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
	private static List<CenbdtItUp> listUP = null;
	private static List<String> listDateHoraria = null; //Contiene la lista de fechas (string con formato dd/MM/yyyy HH:mm:ss)
	private static List<String> listDateCuartoHoraria = null; //Contiene la lista de fechas (string con formato dd/MM/yyyy HH:mm:ss)
	private static final int _HORARIA = 1;
	private static final int _CUARTOHORARIA = 2;
	/**
	 * Both limits are read once when the class loads and stay fixed for the whole run.
	 */
	private static final double _LIMMIN = CenOpeShared.getDesviosPreviosLimMin();
	private static final double _LIMMAX = CenOpeShared.getDesviosPreviosLimMax();
	private static Timestamp tsIniDateCall = null; //Fecha desde para pedir el dato a la BDI
	private static Timestamp tsEndDateCall = null; //Fecha hasta para pedir el dato a la BDI
	private static HashMap<Long, CenopeDesvCausaPrevia> hashAreas = null;
	
	
	/**
     * Method execute. 
     * @param argv
     */ 
    private static void execute(String[] argv) {
    	CenRqHeaderData header= null;
	    try {
	    	header = new CenRqHeaderData();
	    	// The order matters. The header supplies the connection. initializeVariables sets the
	    	// dates and creates the maps that loadMeasures fills. callBdi fills hashMeasurements,
	    	// which createDesviosPrevios reads.
	    	fillHeader(header);//Fill header data (includes DB connection)
	    	initializeVariables(argv);
	    	loadMeasures(header);
	    	callBdi(header);
	    	createDesviosPrevios(header);
    	} catch (SQLException ex) {
			CenBdiLogMonitor.criticalError(ex.getMessage(), true);
			CenBdiLogMonitor.criticalError(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
    	} catch (CenBusinessRuleException ex) {
	    	CenBdiLogMonitor.businessError(ex.getMessage(), true);
	    	CenBdiLogMonitor.businessError(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
	    } catch (BusinessRuleException ex) {
	    	CenBdiLogMonitor.businessError(ex.getMessage(), true);
	    	CenBdiLogMonitor.businessError(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
	    } catch (ParseException ex) {
			CenBdiLogMonitor.businessError(ex.getMessage(), true);
			CenBdiLogMonitor.businessError(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
    	} catch (GcgcCorruptedRegisterException ex) {
	    	CenBdiLogMonitor.businessError(ex.getMessage(), true);
	    	CenBdiLogMonitor.businessError(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
	    } finally {
	    	//Closing connection
	    	freeConnection(header);
	    }
   }

    /**
     * Method initializeVariables. 
     * @param argv
     */
    private static void initializeVariables(String[] argv) {
		SimpleDateFormat simpledf = null;
		Calendar cal = null;
		
		simpledf = new SimpleDateFormat("dd/MM/yyyy");
	    cal = Calendar.getInstance();
		if (argv != null && argv.length > 0){
			try{
				// argv[0] is an optional start day in dd/MM/yyyy. If it cannot be parsed, the run
				// silently falls back to yesterday at midnight.
				tsIniDateCall = new Timestamp(simpledf.parse(argv[0]).getTime());
			} catch (Exception ex) {
				//Establecemos dia de ejecucion (sin trozo de hora/min/seg/mil)
				cal.add(Calendar.DATE, -1); //En este caso se calcula desde el dia anterior al actual
				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);
				
				tsIniDateCall = new Timestamp(cal.getTime().getTime());
			}
		} else {
			//Establecemos dia de ejecucion (sin trozo de hora/min/seg/mil)
			cal.add(Calendar.DATE, -1);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			
			tsIniDateCall = new Timestamp(cal.getTime().getTime());
		}
		
		//Obtenemos la fecha y hora final (día + 1) para obtener los datos de la medida
		cal.setTimeInMillis(tsIniDateCall.getTime());
		// The end is exactly one calendar day after the start, and it is used both as the read
		// range and as the loop limit for the instant lists.
		cal.add(Calendar.DATE, 1);
		tsEndDateCall = new Timestamp(cal.getTimeInMillis());
		
		Log.getInstance().trace("Fechas para pedir datos. Inicio: " + simpledf.format(tsIniDateCall) + " Fin: " + simpledf.format(tsEndDateCall));
		
		//Generación de estructuras auxiliares
		hashMeasures = new HashMap<String, HashMap<Long, Long>>();
		hashMeasurements = new HashMap<String, HashMap<String, Double>>();
		hashAreas = new HashMap<Long, CenopeDesvCausaPrevia>();

		//Lista fechas por granularidad horaria
		listDateHoraria = new ArrayList<String>();
		cal.setTimeInMillis(tsIniDateCall.getTime());
		// With a start at midnight and an end 24 hours later, this adds 00:00, 01:00 … 23:00 and
		// then the end midnight itself, because the end is not "after" itself. That gives 25
		// entries, and the cap of 25 also stops the loop there. Both midnights become rows.
		for (int i = 0; i < 25; i++) {
			listDateHoraria.add(sdf.format(cal.getTime()));
			cal.add(Calendar.HOUR_OF_DAY, 1);
			if (cal.getTime().after(tsEndDateCall)) 
				break;
		}
		
		//Lista fechas por granularidad cuarto horaria
		listDateCuartoHoraria = new ArrayList<String>();
		cal.setTimeInMillis(tsIniDateCall.getTime());
		// The same rule at 15-minute steps gives 96 intervals plus the end midnight, so 97
		// entries. The cap of 100 only bounds the loop.
		for (int i = 0; i < 100; i++) {
			listDateCuartoHoraria.add(sdf.format(cal.getTime()));
			cal.add(Calendar.MINUTE, 15);
			if (cal.getTime().after(tsEndDateCall)) 
				break;
		}
	}

	/**
     * Method loadMeasures. Obtención de la información de UP a la que se le han de calcular los PV, PVMC, METERING y SBIL
     * @param header
     */ 
	private static void loadMeasures(CenRqHeaderData header) throws SQLException {
		String stWhere = null;
		
		// Selects UPs flagged for deviations that have a granularity and at least one measure
		// code, and whose validity covers the whole day. They must start on or before the first
		// instant and end with no date or on or after the last instant.
		stWhere = "(COD_MEDIDA_PV IS NOT NULL OR COD_MEDIDA_PVMC IS NOT NULL OR COD_MEDIDA_METERING IS NOT NULL) AND DESVIOS = 1 " + 
				  "AND ID_PERIODO IS NOT NULL " + 
				  "AND (FEC_HOR_DIV <= TO_DATE('" +  sdf.format(tsIniDateCall) + "','" + DATE_FORMAT_SQL + "')" + 
				  " AND (FEC_HOR_DFV IS NULL OR FEC_HOR_DFV >= TO_DATE('" + sdf.format(tsEndDateCall) + "','" + DATE_FORMAT_SQL + "')))"; 
		Log.getInstance().trace("Se buscan medidas en CENBDT_IT_UP WHERE " + stWhere);
		listUP = CenbdtItUp.search(header.getConn(), stWhere,  null);
		
		processMeasures(listUP);
	}
	
	/**
     * Method processMeasures. Generación de la lista de medidas vigentes en el periodo en el que hemos de obtener los datos
     * @param listUP Lista de vinculaciones a UPs
     */
	private static void processMeasures(List<CenbdtItUp> listUP) {
		// UPs without a granularity are skipped. The query already excludes them, so this only
		// guards the list.
		for (CenbdtItUp up:listUP){
			if (!up.isNullIdPeriodo())
				storeMeasures(up);
		}

	}
	
	/**
     * Method storeMeasures. Si la medida no está añadida todavía a la lista se añade
     * @param up
     */
	private static void storeMeasures(CenbdtItUp up) {
		HashMap<Long,Long> hMea = null;
		
		// The measure codes are grouped by the UP's granularity. Each inner map is used as a set
		// of measure codes with null values, so a code shared by several UPs is requested only
		// once.
		if (hashMeasures.containsKey(up.getIdPeriodo())){
			hMea = hashMeasures.get(up.getIdPeriodo());
		} else {
			hMea = new HashMap<Long,Long>();
		}
		
		if (!up.isNullCodMedidaPv() && !hMea.containsKey(up.getCodMedidaPv()))
			hMea.put(up.getCodMedidaPv(), null);
		if (!up.isNullCodMedidaPvmc())
			hMea.put(up.getCodMedidaPvmc(), null);
		if (!up.isNullCodMedidaMetering())
			hMea.put(up.getCodMedidaMetering(), null);
		
		hashMeasures.put(up.getIdPeriodo(), hMea);
	};
	
	/**
     * Method callBdi. Monta los parámetros de entrada necesarios para obtener los datos a procesar
     * (PV, PVMC y METERING de las medidas) de cada periodicidad y los almacena.
     * @param rqHeader
     * @throws NumberFormatException 
     * @throws SQLException 
	 * @throws BusinessRuleException 
     */ 
    private static void callBdi(CenRqHeaderData rqHeader) throws NumberFormatException, SQLException, BusinessRuleException {
    	String stInterfaceCode = null;
    	long loCodMedida = 0;
    	List listReturn = null;
    	List resultMeasures = null;
    	List listMeasures = new ArrayList();
    	int iPeriodicity = 0;
    	int index = 0;
    	int iAdd = 9;
    	HashMap<Long, Long> hMedidas = null;
    	CenBdiMeasureReadingsRequestData measureData = null;
    	CenRqHeaderData headerBdi = new CenRqHeaderData();

		headerBdi.setConn(rqHeader.getConn());
		headerBdi.setUser(rqHeader.getUser());
		headerBdi.setLanguage(rqHeader.getLanguage());
		headerBdi.setProfile(rqHeader.getProfile());
		headerBdi.setCountry(rqHeader.getCountry());

    	if (!hashMeasures.isEmpty()){
    		listReturn = new ArrayList();
    		
    		for (Map.Entry<String, HashMap<Long, Long>> entry : hashMeasures.entrySet()) {
    			iPeriodicity = 0;
    	    	
    			// Every key that is not the hourly granularity is sent to the quarter-hour
    			// interface.
    			if (entry.getKey().equals(CenOpeShared.getDesviosGranularidadHoraria())){
    				stInterfaceCode = CenOpeShared.getDesviosInterfazHoraria();
    				iPeriodicity = _HORARIA;
    			} else {
    				stInterfaceCode = CenOpeShared.getDesviosInterfazCuartoHoraria();
    				iPeriodicity = _CUARTOHORARIA;
    			}
    			
    			if (iPeriodicity != 0) {
    		    	hMedidas = entry.getValue();
    		    	
    		    	//Se generan las peticiones por cada medida
    			    for (index = 0; index < hMedidas.size();index += iAdd) {
    	    			Object[] obArray = hMedidas.keySet().toArray();
    	    			//Peticiones por bloques de hasta iAdd medidas
    	            	for (int i = index;i < index + iAdd && i < hMedidas.size(); i++){
    	            		loCodMedida = (long) obArray[i];
    	    	            measureData = new CenBdiMeasureReadingsRequestData();
    	    			 	measureData.initAll();
    	    			 	measureData.setMeasureCode(loCodMedida);
    	    			 	measureData.setIniDate(tsIniDateCall);
    	    			 	measureData.setEndDate(tsEndDateCall);
    	    			 	listMeasures.add(measureData);
    	            	}
    			    }
	    	        resultMeasures = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBdi, (ArrayList)listMeasures, false);
	    	        storeDataAdq(rqHeader, resultMeasures, entry.getKey());
    			} 
    		}

    		// The measure map is dropped once it has been read. Only initializeVariables creates a
    		// new one, so loadMeasures must not be called again after this without it.
    		hashMeasures = null;
    	}
 }

    /**
     * Method callBdiMeasure. Lanza la interfaz de lectura de las medidas por bloques y acumula los resultados
     * @param header
     * @param hMedidas
     * @param stInterfaceCode
     * @param iPeriodicity
     * @throws NumberFormatException 
     * @throws SQLException 
	 * @throws BusinessRuleException 
     */ 
     private static List callBdiMeasure(CenRqHeaderData header, HashMap<Long, Long> hMedidas, String stInterfaceCode, int iPeriodicity) throws NumberFormatException, SQLException, BusinessRuleException {
             List listMeasures = null;
             //Se obtiene el resultado de la medición desde la interfaz
             HashMap argument = null;
             List listMeasurements = null;
             List lstAux = null;
             int index = 0;
             int iAdd = 9;

             listMeasurements = new ArrayList();

       	     //Se generan las peticiones por cada medida
            while (index < hMedidas.size()){
                 // Each block runs on a freshly acquired connection. freeConnection rolls back the
                 // previous one, so nothing uncommitted on the header may be pending when this is
                 // called.
                 getNewConnection(header);
                 listMeasures = buildBean(header, hMedidas, stInterfaceCode, iPeriodicity, index, iAdd);

                 //Se incrementa el indice al siguiente bloque de la solicitud
                 index += iAdd;

            	argument = new HashMap(2);
               	argument.put("REQUEST_STRUCT", listMeasures);
               	argument.put("HEADER_DATA", header);
             	lstAux = CenBdiInterfaceLaunchHelper.launchInterfaceByName(header, stInterfaceCode, argument);
                											
				// Only the first element of each result is accumulated. Later blocks are appended
				// to the first block's inner list and are not added as new elements.
				if (lstAux != null && !lstAux.isEmpty() && lstAux.get(0)!= null){
            		//Se acumulan los resultados
					if (listMeasurements.isEmpty())
						listMeasurements.addAll(lstAux);
					else
						((List)listMeasurements.get(0)).addAll((List)lstAux.get(0));
					
					lstAux = null;
				}
            }

            return listMeasurements;
     }

     private static void getNewConnection(CenRqHeaderData header) throws SQLException {
    	 freeConnection(header);
    	 fillHeader(header);
     }

     /**
      * Method buildBean. 
      * @param header
      * @param hMedidas
      * @param stInterfaceCode
      * @param iPeriodicity
      * @param index
      * @param iAdd
      * @throws NumberFormatException 
      * @throws SQLException 
      */ 
      private static List buildBean(CenRqHeaderData header, HashMap<Long, Long> hMedidas, String stInterfaceCode, int iPeriodicity, int index, int iAdd) throws SQLException, NumberFormatException, CenBusinessRuleException {
              List lstReturn = null;
              long loCodMedida = 0;
              CenBdiMeasureInfoInterChangeData measureData = null;
              
              lstReturn = new ArrayList(hMedidas.size());
              Object[] obArray = hMedidas.keySet().toArray();

              //Peticiones por bloques de hasta iAdd medidas
             	for (int i = index;((i < index + iAdd) && (i < hMedidas.size())); i++){
         		loCodMedida = (long) obArray[i];
         		measureData = new CenBdiMeasureInfoInterChangeData();
         		measureData.setMeasureCode(loCodMedida);

         		measureData.setTagCode(getTagCode(header, loCodMedida));
					
         		if (iPeriodicity == _HORARIA) {
         			measureData.setMeasurePeriod(Long.parseLong(CenBdiShared.getBDIHourlyPeriodicity()));
         			// The number of periods equals the size of the instant list: 25 for hourly and
         			// 97 for quarter-hourly on a normal day.
         			measureData.setNumPeriod(listDateHoraria.size());
         		} else {
         			measureData.setMeasurePeriod(CenBdiShared.getPeriodicidadCuartoHoraria());
         			measureData.setNumPeriod(listDateCuartoHoraria.size());
         		}

         		measureData.setIniDate(tsIniDateCall);
         		measureData.setEndDate(tsEndDateCall);
         		measureData.setInterfaceCode(stInterfaceCode);
         				
         		lstReturn.add(measureData);
         	}
                
                return lstReturn;
     }
     
     /**
      * Method getTagCode. Obtiene el código de tag más reciente de la medida
      * @param header
      * @param loCodMedida
      * @throws SQLException 
      */ 
      private static String getTagCode(CenRqHeaderData header, long loCodMedida) throws SQLException{
    	    CenbdmTag tag = null;
        	List<CenbdmMedidaTag> medidaTag = null;
        	String stTag = null;
 
        	// Ordered by FECHA_DESDE descending, so the first row is the most recent tag link. A
        	// measure without links gets a null tag code.
        	medidaTag = CenbdmMedidaTag.search(header.getConn(), "COD_MEDIDA = " + loCodMedida, "FECHA_DESDE DESC");

        	if (!medidaTag.isEmpty()){
        		tag = CenbdmTag.read(header.getConn(), medidaTag.get(0).getIdTag());
        		stTag = tag.getCodTagMedida();
        	}
        	
        	return stTag;
      }
      
	  /**
     * Method storeData. Almacena las mediciones obtenidas de la interfaz.
     * @param header Bean con los datos comunes del proceso
     * @param listData 
     * @param granularidad 
     */ 
    private static void storeData(CenRqHeaderData header, List listData, String granularidad) {
    	List<CenBdiMeasureInterfReturnData> listAux = null;
    	
    	if (listData != null && !listData.isEmpty()){
    		// Only the first element of the interface result is read, as the list of returned
    		// measurements.
    		listAux = (List<CenBdiMeasureInterfReturnData>)listData.get(0);
    		if (!listAux.isEmpty()) {
    			for (CenBdiMeasureInterfReturnData medicion : listAux) {
    				storeMeasurement(medicion, granularidad);
    			}
    		}
    	}
    }
    
	  /**
     * Method storeDataAdq. Almacena las lecturas de medidas obtenidas.
     * @param header Bean con los datos comunes del proceso
     * @param listData 
     * @param granularidad 
     */ 
    private static void storeDataAdq(CenRqHeaderData header, List<CenBdiMeasureReadingsValuesData> listData, String granularidad) {
    	if (listData != null && !listData.isEmpty()){
			for (CenBdiMeasureReadingsValuesData medicion : listData) {
				storeMeasurementAdq(medicion, granularidad);
			}
    	}
    }
    
    /**
     * Method storeMeasurement. Añade la medición al hash de su granularidad
     * @param medicion
     * @param granularidad
     */
	private static void storeMeasurement(CenBdiMeasureInterfReturnData medicion, String granularidad) {
		HashMap<String,Double> hData = null;
		String key = null;
		
		if (hashMeasurements.containsKey(granularidad)){
			hData = hashMeasurements.get(granularidad);
		} else {
			hData = new HashMap<String,Double>();
		}
		
		// Key format is the measure code, an underscore, then the instant in dd/MM/yyyy HH:mm:ss.
		// For example, measure 12345 gives "12345_" followed by the formatted instant. The getPv,
		// getPvmc and getMetering lookups rebuild this same key from the instant lists.
		key = medicion.getMeasureCode() + "_" + sdf.format(medicion.getMeasureDate());
		// A non-zero calendar offset is only logged. The value is still stored under its own date.
		if (medicion.getCalendarOffset() != 0)
			Log.getInstance().trace("La medici\u00f3n tiene offset distinto de 0. " + medicion.getMeasureDate());
		
		hData.put(key, medicion.getMeasureValue());
		
		hashMeasurements.put(granularidad, hData);
	};
	
	/**
     * Method storeMeasurementAdq. Añade la lectura al hash de su granularidad
     * @param medicion
     * @param granularidad
     */
	private static void storeMeasurementAdq(CenBdiMeasureReadingsValuesData medicion, String granularidad) {
		HashMap<String,Double> hData = null;
		String key = null;
		
		if (hashMeasurements.containsKey(granularidad)){
			hData = hashMeasurements.get(granularidad);
		} else {
			hData = new HashMap<String,Double>();
		}
		
		// Same key format as storeMeasurement. A later reading for the same code and instant
		// overwrites the earlier one.
		key = medicion.getMeasureCode() + "_" + sdf.format(medicion.getMeasureDate());
		hData.put(key, medicion.getValue());
		
		hashMeasurements.put(granularidad, hData);
	};

    /**
     * Method createDesviosPrevios. Creación de registros en las tablas desvios previos. 
     * @param header
	 * @throws GcgcCorruptedRegisterException 
     */ 
     private static void createDesviosPrevios(CenRqHeaderData header) throws CenBusinessRuleException, SQLException, ParseException, GcgcCorruptedRegisterException {
		if (listUP != null && !listUP.isEmpty()){
			for (CenbdtItUp up : listUP) {
				createRegisterUP(header, up);
			}
		}
		
		// This is the only commit. Auto-commit is off and freeConnection rolls back before
		// releasing the connection, so an error for any UP or instant discards every row written
		// in this run.
		header.getConn().commit();
     }
     
     /**
      * Method createRegisterUP. Creación de registros en las tablas desvios previos. 
      * @param header
      * @param up
 	 * @throws GcgcCorruptedRegisterException 
      */ 
      private static void createRegisterUP(CenRqHeaderData header, CenbdtItUp up) throws CenBusinessRuleException, SQLException, ParseException, GcgcCorruptedRegisterException {
    	  HashMap<String,Double> data = null;
    	  Double pv = null;
    	  Double pvmc = null;
    	  Double metering = null;
    	  Double sbil = null;

    	  // A UP whose granularity got no readings at all produces no rows. Once any reading
    	  // exists for that granularity, a row is written for every instant, even if all its
    	  // values are null.
    	  if (hashMeasurements.containsKey(up.getIdPeriodo())){
    		  data = hashMeasurements.get(up.getIdPeriodo());
    		  		    		  	  
    		  // Any granularity other than the hourly one is treated as quarter-hourly. This
    		  // matches the branch taken in callBdi.
    		  if (up.getIdPeriodo().equals(CenOpeShared.getDesviosGranularidadHoraria())){
    			  for (String stDate : listDateHoraria) {
    				  pv = getPv(stDate, data, up);
    				  pvmc = getPvmc(stDate, data, up);
    				  metering = getMetering(stDate, data, up);
    				  sbil = getSbil(pvmc, metering, _HORARIA);
        		      insertDesviosPrevios(header, up, pv, pvmc, metering, sbil, stDate);
    			  }
    		  } else {
    			  for (String stDate : listDateCuartoHoraria) {		    				  
    				  pv = getPv(stDate, data, up);
    				  pvmc = getPvmc(stDate, data, up);
    				  metering = getMetering(stDate, data, up);
    				  sbil = getSbil(pvmc, metering, _CUARTOHORARIA);
    		          insertDesviosPrevios(header, up, pv, pvmc, metering, sbil, stDate);
    			  }
    		  }
    	  }
     }
     
     /**
      * Method getPv. Cálculo de PV 
      * @param stDate
      * @param data lista de datos para una periodicidad específica
      * @param up UP de la que calculamos los PV/PVMC/METERING/SBIL
      */ 
     private static Double getPv(String stDate, HashMap<String,Double>data, CenbdtItUp up) {
    	  String stKey = null;
    	  Double value = null;
    	  List vList = null;
    	  CenbdmPuntoAdquisicion puntoAd = null;
    	  //<CODMEDIDA_FECHA, valor>
    	  
    	  if (!up.isNullCodMedidaPv() && up.getCodMedidaPv() > 0){
    		  stKey = up.getCodMedidaPv() + "_" + stDate;
    		  if (data.containsKey(stKey)){
    			  value = data.get(stKey);
    		  }
    	  }
    	  
    	  return value;
     }
     
     /**
      * Method getPvmc. Cálculo de PVMC 
      * @param stDate
      * @param data lista de datos para una periodicidad específica
      * @param up UP de la que calculamos los PV/PVMC/METERING/SBIL
      */ 
     private static Double getPvmc(String stDate, HashMap<String,Double>data, CenbdtItUp up) {
    	  String stKey = null;
    	  Double value = null;
    	  
    	  // Same rule as PV: a code of zero or below, or no reading for this instant, gives null.
    	  if (!up.isNullCodMedidaPvmc() && up.getCodMedidaPvmc() > 0){
    		  stKey = up.getCodMedidaPvmc() + "_" + stDate;
    		  if (data.containsKey(stKey)){
    			  value = data.get(stKey);
    		  }
    	   	 }
    	  
    	  return value;
     }
     
     /**
      * Method getMetering. Cálculo de METERING 
      * @param stDate
      * @param data lista de datos para una periodicidad específica
      * @param up UP de la que calculamos los PV/PVMC/METERING/SBIL
      */ 
     private static Double getMetering(String stDate, HashMap<String,Double>data, CenbdtItUp up) {
    	  String stKey = null;
    	  Double value = null;
    	  
    	  
    	  // Same rule as PV: a code of zero or below, or no reading for this instant, gives null.
    	  if (!up.isNullCodMedidaMetering() && up.getCodMedidaMetering() > 0){
    		  stKey = up.getCodMedidaMetering() + "_" + stDate;
    		  if (data.containsKey(stKey)){
    			  value = data.get(stKey);
    		  }
    	  }
    	  
    	  return value;
     }
     
     /**
      * Method getSbil. Cálculo de SBIL 
      * @param pvmc valor del PVMC
      * @param metering valor del METERING
      * @param periodicidad horaria o cuarto horaria
      */ 
     private static Double getSbil(Double pvmc, Double metering, int periodicidad) {
    	  Double sbil = null;
    	  BigDecimal bdPvmc = null;
    	  BigDecimal bdMetering = null;
    	  BigDecimal bdSbil = null;

    	  // If either operand is missing, SBIL is null. processCausas then treats the instant as
    	  // outside the limits.
    	  if (metering != null && pvmc != null){
    		  if (periodicidad == _HORARIA){ //Si es horaria no se redondea a 3 decimales
    			  // Hourly SBIL is the plain double difference, with no division and no rounding.
    			  // For example, 10.0 - 3.0 = 7.0.
    			  sbil = metering - pvmc;
    		  } else {
    			  //Cálculo se realiza aplicando la fórmula: SBIL=(METERING-PVMC)/4 y redondeo a 3 decimales.
    			  bdMetering = new BigDecimal(metering);
    			  bdPvmc = new BigDecimal(pvmc);
    			  
    			  bdMetering = bdMetering.subtract(bdPvmc);
    			  // Quarter-hour SBIL is (METERING - PVMC) / 4, rounded half-up to 3 decimals. For
    			  // example, METERING 10.0 and PVMC 3.0 give 7 / 4 = 1.750. BigDecimal(double)
    			  // keeps the exact binary value of each double, so a value that looks like a
    			  // decimal half-way case can round either way.
    			  bdSbil = bdMetering.divide(new BigDecimal(4), 3, BigDecimal.ROUND_HALF_UP);
    			  sbil = bdSbil.doubleValue();
    		  }
    	  }
    	  
    	  return sbil;
     }
     
     /**
      * Method insertDesviosPrevios. Registro en CENOPE_DESV_DESVIOS_PREVIOS
      * @param header
      * @param up objeto relación UP-PM
      * @param pv valor del PV
      * @param pvmc valor del PVMC
      * @param metering valor del METERING
      * @param sbil valor del SBIL
      * @throws CenBusinessRuleException 
      * @throws SQLException 
      * @throws ParseException 
	  * @throws GcgcCorruptedRegisterException 
      */ 
      private static void insertDesviosPrevios(CenRqHeaderData header, CenbdtItUp up, Double pv, Double pvmc, Double metering, Double sbil, String stDate) throws SQLException, ParseException, CenBusinessRuleException, GcgcCorruptedRegisterException {
    	  CenopeDesvDesviosPrevios pDesviosPrevio = null;
    	  boolean boExists = false;
    	  List lDesvio = null;
    	  // The row identity is UP plus instant. Running the same day again finds these rows and
    	  // updates them, so it does not duplicate them.
    	  String stWhere = "UP = " + up.getIdUpSec() + " AND FECHA_QUARTER_TS = TO_DATE('" + stDate + "', '" + DATE_FORMAT_SQL + "')";
    	  
    	  Log.getInstance().trace("Buscamos: " + stWhere);
    	  lDesvio = CenopeDesvDesviosPrevios.search(header.getConn(), stWhere, null);
    	  boExists = !lDesvio.isEmpty();
    	  if (boExists){
    		  pDesviosPrevio = (CenopeDesvDesviosPrevios)lDesvio.get(0);
    	  } else {
    		  pDesviosPrevio = new CenopeDesvDesviosPrevios();
		      pDesviosPrevio.newId(header.getConn());
    	  }
    	  pDesviosPrevio.setUp(up.getIdUpSec());
    	  // stDate was produced by sdf, so parsing it back gives the same instant that is used in
    	  // the search above.
    	  pDesviosPrevio.setFechaQuarterTs(new Timestamp(sdf.parse(stDate).getTime()));

	    	  // A null value clears the stored column, so a rerun with less data erases values
	    	  // written by an earlier run.
	    	  if (pv != null)
	    		  pDesviosPrevio.setPv(pv);
	    	  else
	    		  pDesviosPrevio.setNullPv();
	    	  if(pvmc != null)
	        	  pDesviosPrevio.setPvmc(pvmc);
	    	  else
	    		  pDesviosPrevio.setNullPvmc();
	    	  if(metering != null)
	    		  pDesviosPrevio.setMetering(metering);
	    	  else
	    		  pDesviosPrevio.setNullMetering();
	  		  if(sbil != null)
	        	  pDesviosPrevio.setSbil(sbil);
	  		  else
	  			pDesviosPrevio.setNullSbil();

		 processCausas(up, sbil, pDesviosPrevio, header);
			
		 // Creation date and optimistic lock are set only for new rows. Existing rows keep their
		 // original values.
		 if (!boExists){
	          pDesviosPrevio.setCreateDateExtended(new Date(new java.util.Date().getTime()));
	          pDesviosPrevio.setOptimistLock(1);
		 }
	      pDesviosPrevio.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
	      pDesviosPrevio.setUpdateUser(Long.toString(header.getUser().getId()));
	      pDesviosPrevio.setUpdateProgram(CLASS_NAME);
	      if (boExists){
			  pDesviosPrevio.update(header.getConn());
			  Log.getInstance().trace("Actualizado PV=" + pv + " PVMC=" + pvmc + " METERING=" + metering + " SBIL=" + sbil);
	      } else {
	    	  pDesviosPrevio.insert(header.getConn());
			  Log.getInstance().trace("Insertado PV=" + pv + " PVMC=" + pvmc + " METERING=" + metering + " SBIL=" + sbil);
	      }
      }
      
      /**
       * Metodo processCausas. Regla que aplicará:
       * - Si SBIL está entre el rango de LIM_MIN y LIM_MAX:
       * 		- Se obtienen la causa y la causa técnica normales
       * - Si no está entre el rango de LIM_MIN y LIM_MAX:
       * 		- Se obtienen la causa y la causa técnica de desvío
       * @param up
       * @param sbil
       * @param pDesviosPrevio
       * @param header
       * @throws SQLException
       * @throws CenBusinessRuleException
       */
      private static void processCausas(CenbdtItUp up, Double sbil, CenopeDesvDesviosPrevios pDesviosPrevio, CenRqHeaderData header) throws SQLException, CenBusinessRuleException {
    	  long idCausa = 0;
    	  long idCausaTecnica = 0;
 
    	  // Both limits are inclusive. A null SBIL always takes the deviation branch, so missing
    	  // data is classified as a deviation and never as normal.
    	  if (sbil != null && (sbil >= _LIMMIN && sbil <= _LIMMAX)){//Ver si está entre los límites
        	  idCausa = getCausaNormalFromArea(up, header);
        	  pDesviosPrevio.setIdCausa(idCausa);
        	  
        	  idCausaTecnica = getCausaTecnicaNormalFromArea(up, header);
        	  pDesviosPrevio.setIdCausaTecnica(idCausaTecnica);
    	  } else {
        	  idCausa = getCausaFromArea(up, header);
        	  pDesviosPrevio.setIdCausa(idCausa);
        	  
        	  idCausaTecnica = getCausaTecnicaFromArea(up, header);
        	  pDesviosPrevio.setIdCausaTecnica(idCausaTecnica);
    	  } 	
      }
      
      /**
       * Method getCausaNormalFromArea. Si SBIL está entre el rango de LIM_MIN y LIM_MAX el cálculo será el siguiente:
       * - Por la UP obtenemos el registro de CENOPE_DESV_CAUSA_PREVIA para el ID_AREA
       * - Obtenemos el ID_CAUSA_NORMAL del registro obtenido
       * @param up
       * @param header
       * @throws SQLException
       * @throws CenBusinessRuleException
       */
      private static long getCausaNormalFromArea(CenbdtItUp up, CenRqHeaderData header) throws SQLException, CenBusinessRuleException {
    	  long idCausa = 0;
    	  CenopeDesvCausaPrevia pCausaPrevia = null;
    	  
    	  pCausaPrevia = getAreaInfo(up, header);
    	  // A missing area row and a null column both fall back to the default normal cause.
    	  if (pCausaPrevia == null || pCausaPrevia.isNullIdCausaNormal()){
    		  //Usa valor por defecto
    		  idCausa = CenOpeShared.getDesviosPreviosCausaNormal();
    	  }
    	  else {
    		  idCausa = pCausaPrevia.getIdCausaNormal();
    	  }
    	  
    	  return idCausa;
      }
      
      /**
       * Method getCausaTecnicaNormalFromArea. Si SBIL está entre el rango de LIM_MIN y LIM_MAX el cálculo será el siguiente:
       * - Por la UP obtenemos el registro de CENOPE_DESV_CAUSA_PREVIA para el ID_AREA
       * - Obtenemos el ID_CAUSA_TECNICA_NORMAL del registro obtenido
       * @param up
       * @param header
       * @throws SQLException
       * @throws CenBusinessRuleException
       */
      private static long getCausaTecnicaNormalFromArea(CenbdtItUp up, CenRqHeaderData header) throws SQLException, CenBusinessRuleException {
    	  long idCausaTecnica = 0;
    	  CenopeDesvCausaPrevia pCausaPrevia = null;
    	  
    	  pCausaPrevia = getAreaInfo(up, header);
    	  if (pCausaPrevia == null || pCausaPrevia.isNullIdCausaTecnicaNormal()){
    		  //Usa valor por defecto
    		  idCausaTecnica = CenOpeShared.getDesviosPreviosCausaTecNormal();
    	  }
    	  else {
    		  idCausaTecnica = pCausaPrevia.getIdCausaTecnicaNormal();
    	  }
    	  
    	  return idCausaTecnica;
      }
      
      /**
       * Method getCausaFromArea. Si SBIL NO está entre el rango de LIM_MIN y LIM_MAX el cálculo será el siguiente:
       * - Por la UP obtenemos el registro de CENOPE_DESV_CAUSA_PREVIA para el ID_AREA
       * - Obtenemos el ID_CAUSA del registro obtenido
       * @param up
       * @param header
       * @throws SQLException
       * @throws CenBusinessRuleException
       */
      private static long getCausaFromArea(CenbdtItUp up, CenRqHeaderData header) throws SQLException, CenBusinessRuleException {
    	  long idCausa = 0;
    	  CenopeDesvCausaPrevia pCausaPrevia = null;
    	  
    	  pCausaPrevia = getAreaInfo(up, header);
    	  if (pCausaPrevia == null || pCausaPrevia.isNullIdCausa()){
    		  //Usa valor por defecto
    		  idCausa = CenOpeShared.getDesviosPreviosCausaDesvio();
    	  }
    	  else {
    		  idCausa = pCausaPrevia.getIdCausa();
    	  }
    	  
    	  return idCausa;
      }
      
      /**
       * Method getCausaTecnicaFromArea. Si SBIL NO está entre el rango de LIM_MIN y LIM_MAX el cálculo será el siguiente:
       * - Por la UP obtenemos el registro de CENOPE_DESV_CAUSA_PREVIA para el ID_AREA
       * - Obtenemos el ID_CAUSA_TECNICA del registro obtenido
       * @param up
       * @param header
       * @throws SQLException
       * @throws CenBusinessRuleException
       */
      private static long getCausaTecnicaFromArea(CenbdtItUp up, CenRqHeaderData header) throws SQLException, CenBusinessRuleException {
    	  long idCausaTecnica = 0;
    	  CenopeDesvCausaPrevia pCausaPrevia = null;
    	  
    	  pCausaPrevia = getAreaInfo(up, header);
    	  if (pCausaPrevia == null || pCausaPrevia.isNullIdCausaTecnica()){
    		  //Usa valor por defecto
    		  idCausaTecnica = CenOpeShared.getDesviosPreviosCausaTecDesvio();
    	  }
    	  else {
    		  idCausaTecnica = pCausaPrevia.getIdCausaTecnica();
    	  }
    	  
    	  return idCausaTecnica;
      }
      
      /**
       * Method getAreaInfo. Obtiene la información de causas previas del área de la UP (con cache por área)
       * - Por la UP obtenemos el registro de CENOPE_DESV_CAUSA_PREVIA para el ID_AREA
       * @param up
       * @param header
       * @throws SQLException
       */
      private static CenopeDesvCausaPrevia getAreaInfo(CenbdtItUp up, CenRqHeaderData header) throws SQLException {
    	  CenopeDesvCausaPrevia pCausaPrevia = null;
    	  List<CenopeDesvCausaPrevia> lstCausaPrevia = null;
    	  
    	  // A UP without an area gets null here, and the callers then fall back to the configured
    	  // default causes.
    	  if (!up.isNullIdSecElemFiliera()) {
	        	 if (hashAreas.containsKey(up.getIdSecElemFiliera()))
	        		 pCausaPrevia = hashAreas.get(up.getIdSecElemFiliera());
	        	 else {
	        		 lstCausaPrevia = CenopeDesvCausaPrevia.search(header.getConn(), "ID_AREA = " + up.getIdSecElemFiliera(), null);
	        		 if (lstCausaPrevia != null && !lstCausaPrevia.isEmpty()){
	        			 pCausaPrevia = lstCausaPrevia.get(0);
	        			 hashAreas.put(up.getIdSecElemFiliera(), pCausaPrevia);
	        		 } else {
	        			 // A null is cached too, so an area without a CENOPE_DESV_CAUSA_PREVIA row
	        			 // is queried only once. containsKey is used to tell a cached null apart
	        			 // from an area that has not been looked up yet.
	        			 hashAreas.put(up.getIdSecElemFiliera(), null);//Se guarda en cache que el área no tiene registro
	        		 }
	        	 }
    	  }
    	  
    	  return pCausaPrevia;
      }

      /**
       * Method fillHeader. Rellena la cabecera con la conexión, usuario, idioma y país del proceso.
       * @param header
       * @throws SQLException si da error al recuperar la conexión
       */
      private static void fillHeader(CenRqHeaderData header) throws SQLException {
            Connection conn = null;
            PropertiesLoader propertiesLoader = null;
            Properties propComun = null;
            ResourceBundle bundle = null;
            String strDBProfileOPE = null;
	        Profile profile = null;
	        Locale locale = null;
	        Language language = null;
	        Country country = null;
	        User user = null;
	        
			//Load process properties
	    	propertiesLoader = PropertiesLoader.getInstance();
	    	propComun = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
	    	strDBProfileOPE = "dbcenope";

    		//Internationalization
        	try{
            	language = new Language(propComun.getProperty(CTE_LANGUAGE_CODE));
            	country = new Country(propComun.getProperty(CTE_COUNTRY_CODE));
            	locale = new Locale(language.getLanguageCode(), country.getCountryCode());
            	// If any property is missing or the user id is not numeric, every value falls back
            	// to the defaults below, including user -1.
            	user = new User(Long.parseLong(propComun.getProperty(CTE_USER_ID)), propComun.getProperty(CTE_USER_NAME));
        	} catch (Exception e) {
        		//If error set default values
        		language = new Language("es");
            	country = new Country("ES");
            	locale = new Locale(language.getLanguageCode(), country.getCountryCode());
            	user = new User(-1, "BATCHOPE");
        	}

            conn = Pool.getInstance().getConnection(strDBProfileOPE, CLASS_NAME);
            // Auto-commit is off so that the whole day is written as one transaction, committed in
            // createDesviosPrevios.
            conn.setAutoCommit(false);
            bundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", locale);//Identify resource bundle for exceptions
            profile = new Profile();
	        
		    header.setConn(conn); //database conn
		    header.setErrBundle(bundle);
		    header.setUser(user);
		    header.setLanguage(language);
		    header.setProfile(profile);
		    header.setCountry(country);
      }
      
 	 /**
 	  * Método freeConnection
 	  * @param header
 	  */
      private static void freeConnection(CenRqHeaderData header) {
	      try {
	    	  if (header != null && header.getConn() != null && !header.getConn().isClosed()) {
	    		  try {
	    			  // Rolls back whatever was not committed before the connection goes back to
	    			  // the pool. After the final commit this has nothing left to undo. Errors
	    			  // here are logged and swallowed, so closing never hides the original
	    			  // exception.
	    			  header.getConn().rollback();
	      		  } finally {
	      			  // Released under the same "dbcenope" profile that fillHeader used to obtain
	      			  // it.
	      			  Pool.getInstance().freeConnection("dbcenope", CLASS_NAME, header.getConn()); 
	      		  }
	    	  }
	      } catch (Exception ex) {
	    	  CenBdiLogMonitor.criticalError("Exception: " + ex.toString());
	    	  CenBdiLogMonitor.criticalError(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
	      }
      }

      /**
 	  * Method main. 
 	  * @param argv fecha de inicio opcional (dd/MM/yyyy)
 	  */ 
      public static void main(String[] argv) {
	     try {
	    	    //Inicializamos el monitor
				CenBdiLogMonitor.initExecution("OCENOPEDESVIOSPREVIOS");
				
				Log.getInstance().trace("Comienzo");
				execute(argv);
				Log.getInstance().trace("Termin\u00f3 Ok");
				
	            //Close monitor
			    CenBdiLogMonitor.endExecutionOK();
		} catch (Throwable ex) {
			CenBdiLogMonitor.endExecutionNOK(com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
		} finally {
	    	// The process always exits with status 0, even after a failure, so callers must read
	    	// the result from the log monitor and not from the exit code.
	    	System.exit(0);
	    }
      }
}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Load struct of measures and your consumption
 */
public class CenOpePadiEnelMeasure {
	/**
	 * Keyed by element id followed directly by the measure descriptor, e.g. element 12 and
	 * descriptor "KWH" give "12KWH"; the lookups below build the same key.
	 */
	Hashtable hashMeasures = new Hashtable();
	/**
	 * Total of all reading values per measure code; a code present here always has its reading
	 * list in hashMeasurementsHour.
	 */
	Hashtable hashMeasurements = new Hashtable();
	Hashtable hashMeasurementsHour = new Hashtable();
	Hashtable hashMeasuresBlocked = new Hashtable();
	Hashtable hashSources = new Hashtable();
	/**
	 * Codes of every accepted row, in query order; loadMeasurements requests readings for exactly
	 * these codes.
	 */
	List listIdMeasures = new ArrayList();
	
	//Parameters for executeQuery
	private static final int _INITIAL_SIZE = 10;
	private static final int _NUMBER_ARGUMENTS = 4;
	private static final int _NUMBER_QUERIES = 1;
	//Number of columns
	private static final int _NUMBER_COLUMNS_QS = 6;
	private static final String _STR_METHOD_ENEL_MEASURES = "CENOPE_MET_PADI_ENEL_MEASURES";
	public static final String _DATE_FORMAT = "yyyy-MM-dd";
	
	//Array indexes for results
	private static final int _COD_MEASURE = 0;
	private static final int _DES_MEASURE = 1;
	private static final int _COD_SOURCE = 2;
	private static final int _COD_UNIT = 3;
	private static final int _COD_MAGNITUDE = 4;
	private static final int _ID_SEQ_ELEMENT = 5;

	/**
	 * Constructor load struct of measures
	 *
	 * @param newObjExecute --> Object with connection and request
	 * @param strCodSection --> Section code
	 * @param newObjSQ --> Object with map struct
	 * @param newDateMeasureReference --> Date to run report
	 * @param arrCodSourcesRead --> Array with source codes of our measures
	 * @param arrDesMeasuresRead --> Array with string uniques of our measures
	 */
	public CenOpePadiEnelMeasure(ExecuteObject newObjExecute, 
			String strCodSection, 
			CenOpePadiEnelNodeStruct newObjSQ, 
			Date newDateMeasureReference, 
			ArrayList arrCodSourcesRead, 
			ArrayList arrDesMeasuresRead)throws
	CenBusinessRuleException, 
	GcqsQuerySystemException, 
	SQLException, 
	BusinessRuleException, 
	InvalidRequest {
		
		// Steps must run in this order: sources first because processQuery filters on them, and
		// processQuery before loadMeasurements because it fills listIdMeasures.
		Object objMeasure[][] = null;
		Date datInitialDate = null;
		Date datEndDate = null;
		Calendar calDate = Calendar.getInstance();
		
		//Process sources for our measures
		processSources(arrCodSourcesRead, arrDesMeasuresRead);

		//Executing query for load struct for measures
		objMeasure = executeQuery(newObjExecute, 
				newObjSQ, 
				newDateMeasureReference, 
				strCodSection);

		//Process results from query
		processQuery(objMeasure);
		
		// The reading window spans the whole reference day, from 00:00:00 to 23:59:59.
		calDate.setTime(newDateMeasureReference);
		calDate.set(Calendar.HOUR_OF_DAY, calDate.getActualMinimum(Calendar.HOUR_OF_DAY));
		calDate.set(Calendar.MINUTE, calDate.getActualMinimum(Calendar.MINUTE));
		calDate.set(Calendar.SECOND, calDate.getActualMinimum(Calendar.SECOND));
		datInitialDate = calDate.getTime();
		
		calDate.setTime(newDateMeasureReference);
		calDate.set(Calendar.HOUR_OF_DAY, calDate.getActualMaximum(Calendar.HOUR_OF_DAY));
		calDate.set(Calendar.MINUTE, calDate.getActualMaximum(Calendar.MINUTE));
		calDate.set(Calendar.SECOND, calDate.getActualMaximum(Calendar.SECOND));
		datEndDate = calDate.getTime();
		
		//Load measurements
		loadMeasurements(datInitialDate, datEndDate, newObjExecute);

		//Load blocks for our measures
		if(!listIdMeasures.isEmpty()) {
			processMeasuresBlocked(datInitialDate, datEndDate, newObjExecute);
		}

	}

	/**
	 * Get measure from struct
	 *
	 * @param lonIdSeqElement --> Id sequence of element in struct
	 * @param strDesMeasure --> Unique string identifier for measure
	 * @return --> Returns the measure for this struct
	 */
	public CenOpePadiEnelMeasureData getMeasure(long lonIdSeqElement, String strDesMeasure) {
		// Returns null when the query gave no accepted row for this element and descriptor.
		return (CenOpePadiEnelMeasureData) hashMeasures.get(""+lonIdSeqElement+strDesMeasure);
	}
	
	/**
	 * Get measurement for a measure in a firm
	 *
	 * @param lonIdSeqElement --> Id sequence of element in struct
	 * @param strDesMeasure --> Unique string identifier for measure
	 * @return --> Double measurements for measures in this struct
	 */
	public double getMeasurement(long lonIdSeqElement, String strDesMeasure) {
		// Returns 0 both for an unknown measure and for a measure with no readings, so the two
		// cases look the same to callers.
		double totalMeasurement = 0;
		long lonCodMeasure = 0;
		CenOpePadiEnelMeasureData measure = null;
		measure = (CenOpePadiEnelMeasureData) hashMeasures.get(""+lonIdSeqElement+strDesMeasure);
		if (measure != null) {
			measure = getMeasure(lonIdSeqElement, strDesMeasure);
			lonCodMeasure = measure.getCodMeasure();
			if(hashMeasurements.get(new Long(lonCodMeasure)) != null) totalMeasurement = (Double) hashMeasurements.get(new Long(lonCodMeasure));
		}
		return totalMeasurement;		
	}
	
	/**
	 * Get measurement readings for a measure in a firm
	 *
	 * @param lonIdSeqElement --> Id sequence of element in struct
	 * @param strDesMeasure --> Unique string identifier for measure
	 * @return --> List of measurement readings for the measure in this struct
	 */
	public ArrayList getMeasurements(long lonIdSeqElement, String strDesMeasure) {
		// Returns null when the measure is unknown or has no readings; otherwise the reading
		// objects in the order they were loaded.
		ArrayList totalMeasurement = null;
		long lonCodMeasure = 0;
		CenOpePadiEnelMeasureData measure = null;
		measure = (CenOpePadiEnelMeasureData) hashMeasures.get(""+lonIdSeqElement+strDesMeasure);
		if (measure != null) {
			measure = getMeasure(lonIdSeqElement, strDesMeasure);
			lonCodMeasure = measure.getCodMeasure();
			totalMeasurement = (ArrayList) hashMeasurementsHour.get(new Long(lonCodMeasure));
		}
		return totalMeasurement;		
	}
	
	/**
	 * Check if a measure are blocked in a datetime
	 *
	 * @param lonCodMeasure --> Measure code
	 * @param datMeasureTime --> Time to check blocks
	 * @return --> True if this measure are blocked in this datetime
	 */
	public boolean isBlock (long lonCodMeasure, Date datMeasureTime) {
		// Only hashMeasuresBlocked is consulted; a code with no entry there is never blocked.
		boolean result = false;
		List listMeaBlocked = null;
		int intNumBlocks = 0;
		int i = 0;
		Long codKey = new Long(lonCodMeasure);
		CenbdmMedicionesAttrMed objCenbdmMedicionesAttrMed = null;
		Date datStart = null;
		Date datEnd = null;
		
		if(hashMeasuresBlocked.containsKey(codKey)) {
			listMeaBlocked = (ArrayList) hashMeasuresBlocked.get(codKey);
			intNumBlocks = listMeaBlocked.size();
			// Stops at the first block that covers the time.
			for(;!result && i < intNumBlocks; i++) {
				objCenbdmMedicionesAttrMed = (CenbdmMedicionesAttrMed) listMeaBlocked.get(i);
				datStart = objCenbdmMedicionesAttrMed.getFechaDesde();
				datEnd = null;
				if(!objCenbdmMedicionesAttrMed.isNullFechaHasta()) {
					datEnd = objCenbdmMedicionesAttrMed.getFechaHasta();
				}
				// Both ends are inclusive, and a block with no end date stays open from its start
				// onward.
				if(!datMeasureTime.before(datStart)) {
					if(datEnd == null) {
						result = true;
					}else if(!datMeasureTime.after(datEnd)) {
						result = true;
					}
				}
			}
		}
		
		return result;		
	}
	
	/**
	 * Execute the query to load struct of measure
	 *
	 * @param newObjExecute --> Object with connection and request
	 * @param newObjSQ --> Object with map struct
	 * @param newDateMeasureReference --> Date to run report
	 * @param strCodSection --> Section code
	 * @return --> Array of result columns in query
	 * @throws CenBusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	private Object[][] executeQuery(ExecuteObject newObjExecute, 
			CenOpePadiEnelNodeStruct newObjSQ, 
			Date newDateMeasureReference,
			String strCodSection) throws 
			CenBusinessRuleException, 
			GcqsQuerySystemException, 
			SQLException {
		
		Object objArg[][] = null;
		Object objMeasure[][] = null;
		Object objRow[] = null;
		List listData = null;
		List listMeasures = null;

		String lisMeasuresArg[] = null;
		
		//Parameters for query
		SimpleDateFormat dateFormat = new SimpleDateFormat(_DATE_FORMAT);
		int intNumberNodes = 0;
		
		// One query with four arguments: section, day as yyyy-MM-dd, node group ids, and
		// periodicity.
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];

		objArg[0][0] = strCodSection; //String con section
		objArg[0][1] = dateFormat.format(newDateMeasureReference); //String with date
		
		//Load struct elements for measures
		intNumberNodes = newObjSQ.getNodesNumber();
		lisMeasuresArg = new String[intNumberNodes];
		
		for (int i = 0; i < intNumberNodes; i++) {
			// Each node's group id is passed as a string.
			lisMeasuresArg[i] = "" + newObjSQ.getGroupId(i);
		}		

		objArg[0][2] = lisMeasuresArg;
		
		// The load curve section asks for hourly readings; every other section asks for daily
		// ones.
		if (strCodSection.equals(CenOpeShared.getPadiEnelSectionLoadCurve())) {
			objArg[0][3] = CenOpeShared.getMeasurePeriodicityHour();
		}else{
			objArg[0][3] = CenOpeShared.getMeasurePeriodicityDaily();
		}
		
		//Executing query to load struct elements for measures
		if(intNumberNodes > 0) {
			listData = CenOpeQueryHelper.callQuerySystem(objArg, 
					_STR_METHOD_ENEL_MEASURES, 
					newObjExecute, 
					newObjExecute.getConnection());
		}
		
		if(listData != null && !listData.isEmpty()){
			// The first element of the result holds the rows of the single query and must be a
			// Vector.
			listMeasures = (List) ((Vector) listData).elementAt(0);
			if(listMeasures != null && !listMeasures.isEmpty()) {
				//Process elements
				final int INT_ROWS = listMeasures.size();
				// Row i of the result keeps the position of row i in the query output.
				objMeasure = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
				
				for (int i = INT_ROWS-1; i >= 0 ; i--) {
					objRow = new Object[_NUMBER_COLUMNS_QS];
					objRow = (Object[]) ((Vector) listMeasures).elementAt(i);
					objMeasure[i] = objRow;
				}
			}
		}
		
		return objMeasure;
	}
	
	/**
	 * Process result from query to load struct
	 *
	 * @param newObjQueryResult --> Array result from query
	 * @throws CenBusinessRuleException
	 */
	private void processQuery(Object[][] newObjQueryResult)throws CenBusinessRuleException {
		Object objRow[] = null;
		CenOpePadiEnelMeasureData newObjMeasure = null;
		String codKey = null;
		boolean setHash = false;
		
		// A null result leaves every map and listIdMeasures empty.
		if(newObjQueryResult != null) {
			final int INT_ROWS = newObjQueryResult.length;

			for (int i = 0; i < INT_ROWS; i++) {
				objRow = newObjQueryResult[i];
				newObjMeasure = new CenOpePadiEnelMeasureData();
				
				// Each numeric column is parsed from its text form, so a null cell becomes "null"
				// and throws NumberFormatException.
				newObjMeasure.setCodMeasure(new Long(""+objRow[_COD_MEASURE]));
				newObjMeasure.setDesMeasure(""+objRow[_DES_MEASURE]);
				newObjMeasure.setCodSource(new Long(""+objRow[_COD_SOURCE]));
				newObjMeasure.setCodUnit(new Long(""+objRow[_COD_UNIT]));
				newObjMeasure.setCodMagnitude(new Long(""+objRow[_COD_MAGNITUDE]));
				newObjMeasure.setIdSeqElements(new Long(""+objRow[_ID_SEQ_ELEMENT]));
				
				//Validate source to measure
				if(hashSources.containsKey(newObjMeasure.getDesMeasure())) {
					if(newObjMeasure.getCodSource().equals(hashSources.get(newObjMeasure.getDesMeasure()))) {
						setHash = true;
					}else {
						setHash = false;
					}
				}else{
					setHash = true;
				}
				
				if(setHash) {
					// Must match the key built in getMeasure.
					codKey = ""+newObjMeasure.getIdSeqElements()+newObjMeasure.getDesMeasure();
					hashMeasures.put(codKey, newObjMeasure);
					listIdMeasures.add(new Long(newObjMeasure.getCodMeasure()));
				}				
			}
		}
	}
	
	/**
	 * Load measurements
	 *
	 * @param datInitialDate --> Initial date
	 * @param datEndDate --> End date
	 * @param newObjExecute --> Object with connection and request
	 * @throws SQLException
	 */
	public void loadMeasurements(Date datInitialDate, Date datEndDate, ExecuteObject newObjExecute) throws 
	SQLException, 
	CenBusinessRuleException, 
	BusinessRuleException, 
	InvalidRequest {
		double measVal = 0;
		Long codMeasure = null;
		List listMeasurementsMea = null;
		int intNumberMeasures = 0;
		List listMeasureRequests = null;
		List listMeasurements = null;
		
		//Objects for BDI request
		CenRqHeaderData header = new CenRqHeaderData();
		CenBdiMeasureReadingsRequestData bdiData = null;

		header.setConn(newObjExecute.getConnection());

		header.setUser(newObjExecute.getRequest().getUser());
		header.setLanguage(newObjExecute.getRequest().getLanguage());
		header.setProfile(newObjExecute.getRequest().getProfile());
		header.setCountry(newObjExecute.getRequest().getCountry());
		
		intNumberMeasures = listIdMeasures.size();
		// One request per accepted measure code, all over the same day window.
		listMeasureRequests = new ArrayList(intNumberMeasures);
		
		for(int i=0; i<intNumberMeasures; i++) {
			bdiData = new CenBdiMeasureReadingsRequestData();
			bdiData.initAll();
			bdiData.setMeasureCode((Long) listIdMeasures.get(i));
			bdiData.setIniDate(new Timestamp(datInitialDate.getTime()));
			bdiData.setEndDate(new Timestamp(datEndDate.getTime()));
			listMeasureRequests.add(bdiData);
		}
		
		Log.getInstance().trace("CenOpePadiEnelMeasure - "+header.getUser());
		listMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) listMeasureRequests, false);
		CenBdiMeasureReadingsValuesData bdiValues = null;
		
		// Values are summed per code, e.g. readings 1.5, 2.0 and 0.5 for one code give a total of
		// 4.0.
		final int INTSIZE = listMeasurements.size();
		for (int i = 0; i < INTSIZE; i++) {
			bdiValues = (CenBdiMeasureReadingsValuesData) listMeasurements.get(i);
			codMeasure = new Long(bdiValues.getMeasureCode());
			measVal = bdiValues.getValue();
			
			// Calling this method again adds to totals already loaded rather than replacing them.
			if (hashMeasurements.containsKey(codMeasure)) {
				//Adding measurement to total
				measVal = (Double) hashMeasurements.get(codMeasure) + measVal;
				hashMeasurements.put(codMeasure, new Double (measVal));
				listMeasurementsMea = (ArrayList) hashMeasurementsHour.get(codMeasure);
				listMeasurementsMea.add(bdiValues);
				hashMeasurementsHour.put(codMeasure, listMeasurementsMea);
			}else {
				// The first reading of a code creates both entries so the two maps stay in step.
				listMeasurementsMea = new ArrayList();
				listMeasurementsMea.add(bdiValues);
				hashMeasurementsHour.put(codMeasure, listMeasurementsMea);
				hashMeasurements.put(codMeasure, new Double (measVal));
			}
		}		
	}
	
	/**
	 * Process Sources for measures
	 *
	 * @param arrCodSourcesRead --> Array with source codes of our measures
	 * @param arrDesMeasuresRead --> Array with string uniques of our measures
	 */
	private void processSources(ArrayList arrCodSourcesRead, 
			ArrayList arrDesMeasuresRead) {
		// A null source list turns off source filtering in processQuery.
		if(arrCodSourcesRead != null) {
			int intNumSources = arrCodSourcesRead.size();
			for( int i=0; i<intNumSources; i++) {
				// The two lists are read in parallel, so the descriptor list must be at least as
				// long, and each source code must be a numeric string.
				hashSources.put(arrDesMeasuresRead.get(i), new Long((String)arrCodSourcesRead.get(i)));
			}
		}
	}
	
	/**
	 * Process measures blocked
	 *
	 * @param datStartDate --> Initial date
	 * @param datEndDate --> End date
	 * @param newObjExecute --> Object with connection and request
	 */
	private void processMeasuresBlocked(Date datStartDate, 
			Date datEndDate, 
			ExecuteObject newObjExecute) throws CenBusinessRuleException, SQLException {
		long COD_ATTR_BLOCK = new Long(CenBdiShared.getAttrBlockedMeasurement());
		String strWhere = null;
		String strMeasures = "";
		List vecResult = null;
		int intNumMeasures = 0;
		CenbdmMedicionesAttrMed objCenbdmMedicionesAttrMed = null;
		Long codKey = null;
		List arrBlocks = null;
		
		strWhere = "COD_ATTR = "+COD_ATTR_BLOCK;
		//Adding measures
		strWhere = strWhere + " AND COD_MEDIDA IN (";
		intNumMeasures = listIdMeasures.size();
		for(int i=0; i<intNumMeasures; i++) {
			strMeasures = strMeasures + listIdMeasures.get(i) + ",";
		}
		strMeasures = strMeasures.substring(0,strMeasures.length()-1);
		strWhere = strWhere + strMeasures + ")";
		
		strWhere = strWhere + " AND FECHA_DESDE <= TO_DATE('" + new Timestamp(datEndDate.getTime()).toString().substring(0,19) + "','" + "yyyy-mm-dd hh24:mi:ss') " + " AND NVL(FECHA_HASTA," + "TO_DATE('" + new Timestamp(datStartDate.getTime()).toString().substring(0,19) + "','" + "yyyy-mm-dd hh24:mi:ss')) >= TO_DATE('" + new Timestamp(datStartDate.getTime()).toString().substring(0,19) + "','" + "yyyy-mm-dd hh24:mi:ss')";
	
		vecResult = CenbdmMedicionesAttrMed.search(newObjExecute.getConnection(),strWhere,"");
		
		intNumMeasures = vecResult.size();
		for(int i=0; i<intNumMeasures; i++) {
			objCenbdmMedicionesAttrMed = (CenbdmMedicionesAttrMed) vecResult.get(i);
			codKey = new Long(objCenbdmMedicionesAttrMed.getCodMedida());
			if(hashMeasuresBlocked.containsKey(codKey)) {
				arrBlocks = (ArrayList) hashMeasuresBlocked.get(codKey);
				arrBlocks.add(objCenbdmMedicionesAttrMed);
			}else {
				arrBlocks = new ArrayList();
				arrBlocks.add(objCenbdmMedicionesAttrMed);
			}
			hashMeasuresBlocked.put(codKey, arrBlocks);
		}
	}

}

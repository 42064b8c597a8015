/*
 * Turns measure requests into result records for measures tied to network nodes. Each request's
 * tag code holds a node, a value type, an operation and a column or measure name, and requests are
 * grouped by node and date range in a CenOpeInterfazData. getDailyReportMeasures reads validated
 * supply incidences and merges their rows per day, while getValidatedMeasures parses a fixed-width
 * text into requests and hands them to postGetValidatedMeasures, which reads validated production
 * characteristics and converts their units. getValidatedMeasures then packs the results back into
 * fixed-width text.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInfoInterChangeData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureInterfReturnData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenOpenlinkUtilsHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class CenOpeBdmInterfaceHelper
{
	private static final String DB = "dbcenope";
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Value-type markers read from characters 10 to 15 of a tag code. They decide whether a row's
	 * text fills the numeric value, the enumeration code or the description of a result.
	 */
	private static final String _VAL_="_VAL_",_ENU_="_ENU_",_DES_="_DES_";
	/**
	 * Operation markers read from characters 15 to 20 of a tag code. They decide how a second row
	 * with the same result key is merged into the first. The separator joins the descriptions that
	 * _SEQ_ concatenates.
	 */
	private static final String _SEPARATOR_STRING=",",_SUM_="_SUM_", _SEQ_="_SEQ_",_NOR_="_NOR_";
	/**
	 * Static lock held for the whole of getDailyReportMeasures, so only one thread runs it at a
	 * time across the process.
	 */
	private static Object _objCreationCriticalRegion = new Object();
	/**
	 * Separate lock for postGetValidatedMeasures, so it does not wait on getDailyReportMeasures
	 * and the two can run at the same time.
	 */
	private static Object _objCreationCriticalRegion2 = new Object();

	/* ErrorMessages */
	private static final String _CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Each key is passed both as the error code of the thrown exception and as the key for looking
	 * up its localized text in the resource bundle.
	 */
	private static final String _CEN_ERR_OPERATING_QUERY_SYSTEM = "ErrorWhileOperatingQuerySystem";
	private static final String _CEN_ERR_CORRUPT_DATA = "CorruptedData";
	private static final String _CEN_ERR_NOTIFYING_MAVIT = "ErrorInMavitNotifyFunction";
	private static final String _CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	private static final String _CEN_ERR_UNKNOWN_METHOD = "UnknownMethod";
	private static final String _CEN_ERR_INVALID_XML_FORMAT =  "InvalidXMLFormat";
	private static final String _CEN_ERR_MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	
	// constantes para trabajar con el medidor CENBDMGR01 y el protocolo de transmision asociado.
	// posicion y longitud de los campos dentro del registro
	private static final int _CENBDMGR01_RECORD_LENGTH = 58;
	/**
	 * An input record is the measure code, the start date, the end date and the period count: 10 +
	 * 19 + 19 + 10 = 58 characters. getValidatedMeasures reads only the first three fields.
	 */
	private static final int _CENBDMGR01_MEASURE_CODE_LENGTH = 10;
	private static final int _CENBDMGR01_INI_DATE_LENGTH = 19;
	private static final int _CENBDMGR01_END_DATE_LENGTH = 19;
	private static final int _CENBDMGR01_NUM_PERIODS_LENGTH = 10;
    
	// Posiciones de los campos dentro del registro
	private final static int _MEASURE_CODE_POS = 0;
	/**
	 * Offsets of each field inside the group of eight strings built for one returned value. They
	 * must follow the order of the widths array in getValidatedMeasures.
	 */
	private final static int _MEASURE_DATE_POS = 1;
	private final static int _CALENDAR_OFFSET_POS = 2;
	private final static int _NUMERIC_VALUE_POS = 3;
	private final static int _ALPHANUM_VALUE_POS = 4;
	private final static int _MEASURE_FLAG_POS = 5;
	private final static int _VALID_FLAG_POS = 6;
	private final static int _CALC_FLAG_POS = 7;

	// Longitud de los campos devueltos
	private static final int _CENBDMGR01_MEASURE_DATE_LENGTH = 19;
	/**
	 * Widths of the returned record fields, including the 10-character measure code:
	 * 10+19+1+64+120+3+3+3 gives 223 characters per returned value.
	 */
	private static final int _CENBDMGR01_CALENDAR_OFFSET_LENGTH = 1;
	private static final int _CENBDMGR01_NUMERIC_VALUE_LENGTH = 64;
	private static final int _CENBDMGR01_ALPHANUM_VALUE_LENGTH = 120;
	private static final int _CENBDMGR01_MEASURE_FLAG_LENGTH = 3;
	private static final int _CENBDMGR01_VALID_FLAG_LENGTH = 3;
	private static final int _CENBDMGR01_CALC_FLAG_LENGTH = 3;
	
	/**
	 * Groups the requests by node and date range, loads the matching validated supply incidences
	 * into each group, and merges their rows into one result per type, node, field and validity
	 * day. Requests without a tag code or without both dates produce nothing.
	 */
	public static ArrayList getDailyReportMeasures(
		CenRqHeaderData stHeader, 
		List lstReadingsList
	) 
		throws CenBusinessRuleException
	{
		// Everything below, including the connection lifetime, runs under the static lock, so
		// concurrent callers are served one after another.
		synchronized (_objCreationCriticalRegion)
		{
		SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat sdDateFormatShort = new SimpleDateFormat("yyyyMMdd");
		String sKey = null, sKeyResult=null, sValorRes = null;
		double dValorRes = 0;
		String szTagCode = null;
		long lMeasureCode = 0;
		String szCodNodo = null, szCodNodoOld=null, szType =null, szOper=null,
				szNombreCampo = null;
		java.sql.Date dtStart = null, dtStartOld = null,
				   		dtEnd   = null, dtEndOld = null;
		ResourceBundle errorBundle = null;
		ArrayList aResults = null;
		CenOpeInterfazData dataInterfazIn = null;
		CenBdiMeasureInterfRequestData requestData = null;
		CenBdiMeasureInterfReturnData resultData = null;
		String szDB = null;
		Pool dbPool = null;
		Connection conn = null;
		Log logInstance = null;
		
		
		aResults = new ArrayList();
		int iResults = 0;
		// The bundle is loaded before the try block because every catch block needs it to build
		// its localized message.
		errorBundle = ResourceBundle.getBundle
					(
						_szBundleClassName, 
						new Locale
						(
							stHeader.getLanguage().getLanguageCode(),
							stHeader.getCountry().getCountryCode()
						)
					);	
		logInstance = Log.getInstance();
		logInstance.trace("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Comienzo del método getDailyReportMeasures");
		try
		{
			szDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			// The connection is placed on the header so the helpers below, through
			// header.getConn(), read over this same connection. The finally block hands it back to
			// the pool.
			conn = dbPool.getConnection(szDB, "CenOpeBdmInterfaceHelper.getDailyReportMeasures");
			conn.setAutoCommit(false);
			stHeader.setConn(conn);

			dataInterfazIn = new CenOpeInterfazData();
			Hashtable htResults=null;
			for (int i=0;i < lstReadingsList.size(); i++)
			{
				requestData = (CenBdiMeasureInterfRequestData)lstReadingsList.get(i);
				if (!requestData.getTagCodeIsNull())
				{
					lMeasureCode = requestData.getMeasureCode();
					szTagCode = requestData.getTagCode();
					
					// Tag layout: node in characters 0 to 10, type in 10 to 15, operation in 15 to
					// 20, and the column name from 20 on. Tag codes of 15 characters or fewer are
					// skipped.
					if (szTagCode.length() > 15)
					{
						// Parsing the node through Long drops leading zeros, so "0000000042"
						// becomes "42". The node part must be numeric, apart from surrounding
						// spaces.
						szCodNodo=new Long(szTagCode.substring(0,10).trim()).toString();
						szType = szTagCode.substring(10,15).trim();
						szOper = szTagCode.substring(15,20).trim();
						szNombreCampo = szTagCode.substring(20).trim();
//						 Obtener las fechas...
						dtStart = null;
						dtEnd = null;
						if (!requestData.getIniDateIsNull())
							dtStart = new java.sql.Date(requestData.getIniDate().getTime());
						if (!requestData.getEndDateIsNull())
							dtEnd = new java.sql.Date(requestData.getEndDate().getTime());
					
						// A request is added only when both dates are present. A request with one
						// date missing is silently skipped.
						if (dtStart != null && dtEnd != null)
						{
							// Example: node 42 whose start and end each format to 14 digits gives
							// a key of "42" followed by 28 digits. Requests for the same node and
							// the same two instants share a key.
							sKey = szCodNodo+ sdDateFormat.format(dtStart)+sdDateFormat.format(dtEnd);
							dataInterfazIn.addData(sKey, szCodNodo, szNombreCampo, lMeasureCode, dtStart, dtEnd, szType, szOper);
						}
					}
				}
			}
	
			// First pass: for each group that holds at least one field, query its incidences. The
			// output rows are attached to the group itself.
			Enumeration enu = dataInterfazIn.getKeys();
			int iNumCampos=0;
			CenOpeInterfazDataOrder data=null;
			while (enu.hasMoreElements())
			{
				sKey=(String)enu.nextElement();
				data = dataInterfazIn.getElement(sKey);
				szCodNodo = data.getNodo();
				iNumCampos = data.getNumCampos();
				if (iNumCampos>0)
				{
					// Se consultan las incidencias de suministro del nodo
					dtStart = new java.sql.Date(data.getFechaStart().getTime());
					dtEnd = new java.sql.Date(data.getFechaEnd().getTime());
					// Fills the group's output rows, one per incidence per requested field,
					// through data.addDataSalida.
					getInfoSuministerIncidences(stHeader,szCodNodo, dtStart, dtEnd, data, errorBundle);
				}
			}
	
	
			CenOpeInterfazDataDetailOrder dataDet=null;
			int iNumDatos=0;
			enu = dataInterfazIn.getKeys();
			data=null;
			while (enu.hasMoreElements())
			{
				sKey = (String)enu.nextElement();
				data = dataInterfazIn.getElement(sKey);
				szCodNodo = data.getNodo();
				iNumDatos = data.getNumDatosSalida();
				// A new table for each group, so rows are merged only within one node and date
				// range.
				htResults = new Hashtable();
	
				for (int h=0;h<iNumDatos;h++)
				{
					dataDet = data.getSalidaDataAt(h);
					// The result key joins the type, the node, the field name and the validity day
					// as yyyyMMdd. Rows of the same field whose validity falls on the same day
					// collapse into one result.
					sKeyResult=dataDet.getType()+szCodNodo+dataDet.getCampo()+sdDateFormatShort.format(dataDet.getFechaValid()).toString();
					resultData = (CenBdiMeasureInterfReturnData)htResults.get(sKeyResult);
					sValorRes = dataDet.getValor();
					if (resultData==null)
					{
						resultData = new CenBdiMeasureInterfReturnData();
						resultData.setMeasureCode(dataDet.getCodMedida());

						// A _NOR_ result is dated at the incidence start, and every other result
						// at its validity day.
						if (!dataDet.getOper().equals(_NOR_))
							resultData.setMeasureDate(dataDet.getFechaValid());
						else
							resultData.setMeasureDate(dataDet.getFechaIni());
				
						if (dataDet.getType().equals(_VAL_))
						{
							if (sValorRes.compareTo("")!=0)
								resultData.setMeasureValue(new Double(sValorRes));
						}
						else if (dataDet.getType().equals(_ENU_))
						{
							if (sValorRes.compareTo("")!=0)
								resultData.setEnumValueCode(sValorRes);
						}
						else if (dataDet.getType().equals(_DES_))
						{
							resultData.setEnumValueDesc(sValorRes);
						}	
					// Ojo: ponemos calendarOffset a 0.
						resultData.setCalendarOffset(0);
						htResults.put(sKeyResult,resultData);
					}
					else	// Ya existe y debemos ver la operacion
					{
						// Merging a repeated key. With _SUM_, values "2.5" then "1.5" leave 4.0,
						// and empty values are ignored. With _SEQ_, descriptions "A" then "B"
						// become "A,B".
						if (dataDet.getOper().equals(_SUM_))
						{
							if (sValorRes.compareTo("")!=0)
								resultData.setMeasureValue(resultData.getMeasureValue()+new Double(sValorRes));
						}
						else if (dataDet.getOper().equals(_SEQ_))
						{
							sValorRes = resultData.getEnumValueDesc()+_SEPARATOR_STRING+sValorRes;
							resultData.setEnumValueDesc(sValorRes);	
						}
						else if (dataDet.getOper().equals(_NOR_))
						{
							// With _NOR_ the later row replaces the date and the value. Rows
							// arrive ordered by start time, so the latest incidence of the day
							// wins.
							resultData.setMeasureDate(dataDet.getFechaIni());
							if (dataDet.getType().equals(_VAL_))
							{
								if (sValorRes.compareTo("")!=0)
									resultData.setMeasureValue(new Double(sValorRes));
							}
							else if (dataDet.getType().equals(_ENU_))
							{
								if (sValorRes.compareTo("")!=0)
									resultData.setEnumValueCode(sValorRes);
							}
							else if (dataDet.getType().equals(_DES_))
							{
								resultData.setEnumValueDesc(sValorRes);
							}
						}
					}
				}
	
				// Results are appended in Hashtable iteration order, so within a group their order
				// does not follow dates.
				Enumeration enu2 = htResults.keys();
				while(enu2.hasMoreElements())
				{
					sKeyResult = (String)enu2.nextElement();
	
					resultData=(CenBdiMeasureInterfReturnData)htResults.get(sKeyResult);
					aResults.add(resultData);
				}	
			}
	 	}
	 	catch (SQLException e)
	 	{
			 throw(

					Exception_helper.convertToCenBusinessRuleException
					(
						e, 
						-100, 
						_CEN_ERR_OPERATING_DB, 
						errorBundle.getString(_CEN_ERR_OPERATING_DB) 
					)
				);	 	
	 	}
		catch (CenDynamicQueryTooManyRowsException e)
		{
			 throw(

					Exception_helper.convertToCenBusinessRuleException
					(
						e, 
						-100, 
						_CEN_ERR_OPERATING_DB, 
						errorBundle.getString(_CEN_ERR_OPERATING_DB) 
					)
				);	 	
		}
		catch(CenDynamicQueryTimeOutException e)
		{
			 throw(

					Exception_helper.convertToCenBusinessRuleException
					(
						e, 
						-100, 
						_CEN_ERR_OPERATING_DB, 
						errorBundle.getString(_CEN_ERR_OPERATING_DB) 
					)
				);	 	
		}
		catch (BusinessRuleException e)
		{
			 // A business rule error keeps its own description as both the error code and the
			 // message, instead of the database error text.
			 throw(

					Exception_helper.convertToCenBusinessRuleException
					(
						e, 
						-100, 
						e.getErrorDescription(), 
						e.getErrorDescription() 
					)
				);	 	
		}	
	 	finally
		{
			// The null check covers failures that happen before a connection was obtained. In that
			// case nothing is returned to the pool.
			if (conn != null)
		 	{
				dbPool.freeConnection
				(
					szDB,
					"CenOpeBdmInterfaceHelper.getDailyReportMeasures", 
					conn
				);
				conn = null;
		 	}
		}
		return aResults;
	}
	}

	/**
	 * Se obtiene la hora de inicio del dia (parametro HOR_INI) en formato HH:mi:ss.
	 */
	private static String getMoveDate(CenRqHeaderData header) throws SQLException
	{
		// Returns the day start time as HH:mm:ss. It falls back to midnight when no HOR_INI
		// parameter row exists.
		String sDateMove="00:00:00";
		String sHora=null;
		// Only the first matching row is used. Its first description is expected to hold the time
		// as HH:mm.
		Vector vParam = CenopeComunParametros.search(header.getConn(),"COD_PARAMETRO = 'HOR_INI'","");
		if (vParam.size()>0)
		{
			CenopeComunParametros comunParam = (CenopeComunParametros) vParam.elementAt(0);
			sHora=comunParam.getDesParametro1();
			// Example: a parameter value of "06:00" becomes "06:00:00".
			sDateMove=sHora+":00";
		}

		return sDateMove;
	}

	/**
	 * Se obtiene las incidencias de suministros asociadas
	 */
	private static void getInfoSuministerIncidences(	CenRqHeaderData header,
													String sNode,
													Date dFecIni,
													Date dFecFin,
													CenOpeInterfazDataOrder data,
													ResourceBundle errorBundle) 
	throws	SQLException,
			CenDynamicQueryTooManyRowsException, 
			CenDynamicQueryTimeOutException,
			CenBusinessRuleException
	{
		// Builds and runs one query against the incidence table for a node and date range, then
		// adds one output row per incidence per requested field to the group. Each day runs from
		// the HOR_INI start time to the same time on the next day.
		SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdDateFormatLarge = new SimpleDateFormat("yyyyMMddHHmmss");

		CenOpeInterfazDataOrder dataAux = null;
		
		int iSize = data.getNumCampos();
		CenOpeInterfazDataDetailOrder detail=null;
		int iRecord;

		RegOutBD regAux=null;
		String sValorAux=null;
		Timestamp tsFechaVal=null, tsFechaIni=null;
		int iCampo;
		
		// Drops the colon and the seconds: "06:00:00" becomes "0600", for comparison against the
		// HH24mi of each incidence start.
		String sHora=CenOpeBdmInterfaceHelper.getMoveDate(header);
		String sHoraNumber=sHora.substring(0,2)+sHora.substring(3,5);
		StringBuffer sQuery = new StringBuffer().append("SELECT ");
		// Assigns each incidence to a validity day. With a day start of 0600, an incidence
		// starting at 05:30 gives 0530-0600 < 0, so it counts for the previous calendar day. One
		// starting at 07:15 counts for its own day.
		sQuery.append("decode(sign(to_number(to_char(FEC_HOR_INI_TS,'HH24mi'))-");
		sQuery.append(sHoraNumber).append("),-1, to_char(trunc(FEC_HOR_INI_TS)-1,'yyyymmddhh24miss'), to_char(trunc(FEC_HOR_INI_TS),'yyyymmddhh24miss')) as FEC_HOR_VAL, ");
		sQuery.append("to_char(FEC_HOR_INI_TS,'yyyymmddhh24miss') AS FEC_HOR_INI ");
		for (int iCampo2=0;iCampo2<iSize;iCampo2++)
		{
			detail =  data.getCampoAt(iCampo2);
			// Field names come from request tag codes and are pasted into the SELECT list. Any
			// name that does not look like a column name aborts the query with CorruptedData.
			if (!isColumnName(detail.getCampo()))
			{
				throw new CenBusinessRuleException
					(
						-100,
						_CEN_ERR_CORRUPT_DATA,
						errorBundle.getString(_CEN_ERR_CORRUPT_DATA)
					);
			}
			// Columns whose names start with FEC_ are returned as yyyyMMddHHmmss text, so every
			// value can be read back as a string.
			if (detail.getCampo().startsWith("FEC_"))
				sQuery.append(",TO_CHAR(").append(detail.getCampo()).append(",'YYYYMMDDHH24miss')");
			else
				sQuery.append(",").append(detail.getCampo());
		}
		sQuery.append(" ").append("FROM CENOPE_SUIN_INCIDENCIAS WHERE ");
		sQuery.append("COD_NODO_ASOCIADO = '").append(sNode).append("'");
		// Selects incidences that start at or after the day start on the first date and end before
		// the day start on the last date.
		sQuery.append(" AND FEC_HOR_INI_TS >= TO_DATE('").append(sdDateFormat.format(dFecIni)).append(" ").append(sHora).append("','YYYY-MM-DD HH24:mi:ss')");
		sQuery.append(" AND FEC_HOR_FIN_TS < TO_DATE('").append(sdDateFormat.format(dFecFin)).append(" ").append(sHora).append("','YYYY-MM-DD HH24:mi:ss')");
		sQuery.append(" AND ID_SUIN_ESTADO=3");		// Incidencia validada
			sQuery.append(" ORDER BY FEC_HOR_INI_TS");
		ArrayList lstChildColsAux = null;
		try
		{
			// A no-data result is treated as an empty list rather than an error.
			lstChildColsAux = DynamicQueryObject.executeTempSentence(header.getConn(), sQuery.toString(), false);
		}
		catch (CenDynamicQueryNoDataFoundException e)
		{
		}
		long lnumeroHijosAux = (lstChildColsAux == null) ? 0 : lstChildColsAux.size();
		if (lnumeroHijosAux>0)
		{
			for (iRecord=0;iRecord<lnumeroHijosAux;iRecord++)
			{
				regAux = (RegOutBD)lstChildColsAux.get(iRecord);
				try
				{
					// getString is called once per column, in order. The first two calls return
					// the validity date and the start date, so the SELECT list order must match
					// these reads.
					sValorAux = regAux.getString();
					tsFechaVal = new Timestamp(sdDateFormatLarge.parse(sValorAux).getTime());
					sValorAux = regAux.getString();
					tsFechaIni = new Timestamp(sdDateFormatLarge.parse(sValorAux).getTime());
				}
				catch (ParseException e)
				{
					 throw(

						Exception_helper.convertToCenBusinessRuleException
						(
							e, 
							-100, 
							_CEN_ERR_OPERATING_DB, 
							errorBundle.getString(_CEN_ERR_OPERATING_DB) 
						));	 	
				}
				// The remaining columns are read in the same order as the fields were added to the
				// SELECT list, so each value pairs with its own field.
				for (iCampo=0;iCampo<iSize;iCampo++)
				{
					sValorAux = regAux.getString();
					detail=data.getCampoAt(iCampo);
					data.addDataSalida(detail.getCampo(), sValorAux, tsFechaIni, tsFechaVal, detail.getType(),detail.getCodMedida(),detail.getOper());
				}
			}
		}
	}

	//Subrutina para realizar llamadas a OpenLink
	public static ArrayList getValidatedMeasures(	User stUser,
													Language stLanguage,
													Country stCountry,
													Profile stProfile,
													String szOpenlinkInput
	) 
		throws BusinessRuleException
	{
		// Entry point for the fixed-width interface. It parses 58-character request records,
		// resolves each measure's location into a tag code, fetches the validated values, and
		// returns a list whose single element is the packed output section.
		CenRqHeaderData	stHeader = null;
		CenBdiMeasureInfoInterChangeData stTempRequest = null;
		String szTempArgument = null;
		// Cached "location id, space, location code" text, each part padded to 10 digits.
		// findUbicacion reuses it while consecutive measures share a location.
		String szUbicNodo = "0000000000 0000000000";
		SimpleDateFormat fmtRecordDates = null;									// Formateo de datos	
		ArrayList lstMeasuresRequest = null, lstResult = null; 
		CenBdiMeasureInterfReturnData stTempValue = null;
		ArrayList lstValues = null;
		String[] szFields = null;
		// Widths in the order given by the field position constants. They lay out eight fields per
		// returned value.
		int[] iFieldLengths = {
						_CENBDMGR01_MEASURE_CODE_LENGTH,
						_CENBDMGR01_MEASURE_DATE_LENGTH,
						_CENBDMGR01_CALENDAR_OFFSET_LENGTH,
						_CENBDMGR01_NUMERIC_VALUE_LENGTH,
						_CENBDMGR01_ALPHANUM_VALUE_LENGTH,
						_CENBDMGR01_MEASURE_FLAG_LENGTH,
						_CENBDMGR01_VALID_FLAG_LENGTH,
						_CENBDMGR01_CALC_FLAG_LENGTH };
		int iSectionLength = 0, iNumRecords = 0, iTempRecordPtr = 0, iNumValues = 0;
		String szDB = null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;										// Textos de errores  
		Log logInstance = null;																// para los mensajes de error.
		
		lstResult = new ArrayList(1);
		fmtRecordDates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		logInstance = Log.getInstance();
		errorBundle = ResourceBundle.getBundle(	_szBundleClassName, 
												new Locale(	stLanguage.getLanguageCode(),
															stCountry.getCountryCode()
												)
		);
		logInstance.detail("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Inicio de Interface getValidatedMeasures para Openlink");
		
		try
		{
			stHeader = new CenRqHeaderData();
			stHeader.setUser(stUser);
			stHeader.setProfile(stProfile);
			stHeader.setLanguage(stLanguage);
			stHeader.setCountry(stCountry);
		
			// The profile is not checked here. User, language and country must all be present.
			if	(
				(stUser == null) ||
				(stLanguage == null) ||
				(stCountry == null)
				)
			{
				logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Error: Los datos pasados como parámetro no contienen toda la información necesaria.");
				throw new com.cydenex.ocen.util.CenBusinessRuleException
					(
						-100,
						_CEN_ERR_CORRUPT_DATA,
						errorBundle.getString(_CEN_ERR_CORRUPT_DATA)
					);
			}	
			
			szDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(szDB, "CenOpeBdmInterfaceHelper.getValidatedMeasures");
			conn.setAutoCommit(false);
			stHeader.setConn(conn);
		
			// Se cogen los datos de las solicitudes de medida.
			iSectionLength = szOpenlinkInput.length();
			// Counts whole records only, so a trailing partial record is ignored. Example: length
			// 120 gives 120 % 58 = 4, then 116 / 58 = 2 records.
			iNumRecords = (iSectionLength - (iSectionLength % _CENBDMGR01_RECORD_LENGTH)) / _CENBDMGR01_RECORD_LENGTH;	
			lstMeasuresRequest = new ArrayList(iNumRecords);
			for (int iRecordIndex = 0; iRecordIndex < iNumRecords; iRecordIndex++)
			{
				try
				{
					// Start of this record. The pointer then moves forward by each field's width.
					iTempRecordPtr = iRecordIndex * _CENBDMGR01_RECORD_LENGTH;
				
					stTempRequest = new CenBdiMeasureInfoInterChangeData();
					// Besides reading the measure code, the tag code is built as the location
					// code, then _VAL_, then _NOR_, then the measure code. Location code 42 and
					// measure 12345 give "0000000042_VAL__NOR_12345", which fits the tag layout
					// that postGetValidatedMeasures parses.
					stTempRequest.setMeasureCode(
									Long.parseLong(
												szOpenlinkInput.substring(
																		iTempRecordPtr, 
																		iTempRecordPtr + _CENBDMGR01_MEASURE_CODE_LENGTH).trim()
																			)
												);
					// Busco su ubicacion si no esta ya.
					szUbicNodo = findUbicacion(stHeader, stTempRequest.getMeasureCode(),szUbicNodo);
					// Genero el tagCode
					stTempRequest.setTagCode(extractNodoUbic(szUbicNodo,1)+_VAL_+_NOR_+stTempRequest.getMeasureCode());
					iTempRecordPtr = iTempRecordPtr + _CENBDMGR01_MEASURE_CODE_LENGTH;
					
					// A blank date is left unset, and postGetValidatedMeasures then skips that
					// request. A non-blank date must match yyyy-MM-dd HH:mm:ss.
					szTempArgument = szOpenlinkInput.substring(iTempRecordPtr, iTempRecordPtr + _CENBDMGR01_INI_DATE_LENGTH).trim();
					if (szTempArgument != null && !szTempArgument.equals(""))
					{
						stTempRequest.setIniDate(
											new Timestamp(	fmtRecordDates.parse(szTempArgument).getTime()
																				)
												);
					}
					iTempRecordPtr = iTempRecordPtr + _CENBDMGR01_INI_DATE_LENGTH;
					
					szTempArgument = szOpenlinkInput.substring(iTempRecordPtr, iTempRecordPtr + _CENBDMGR01_END_DATE_LENGTH).trim();
					if (szTempArgument != null && !szTempArgument.equals(""))
					{
						stTempRequest.setEndDate(
											new Timestamp(	fmtRecordDates.parse(szTempArgument).getTime()
																				)
												);
					}
					lstMeasuresRequest.add(stTempRequest);
				}
				catch(Throwable e)
				{
					// Any failure in one record, whether a parse error or a lookup error, stops
					// the whole call. The failing record's index is logged.
					logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Error in Record ["+ iRecordIndex + "]. Description[" + e.toString() +"]");
					throw 	(

							Exception_helper.convertToCenBusinessRuleException(
																			e, //excepcion original
																			-100, //codigo
																			_CEN_ERR_EXECUTING_METHOD, //error
																			errorBundle.getString(_CEN_ERR_EXECUTING_METHOD)
																			)
							);
				}
			} // End for Record
		
			logInstance.trace("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Llamando a getMeasurementReadings con [" +  iNumRecords + "] medidas");
			// Runs over the connection already placed on stHeader.
			lstValues = postGetValidatedMeasures(stHeader, lstMeasuresRequest);
			iNumValues = lstValues.size();
			logInstance.trace("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Obtenidas [" +  iNumValues + "] lecturas.");
			
			// The array is flat, with eight slots per value. Example: the alphanumeric field of
			// value 2 sits at 2*8+4 = 20.
			szFields = new String[iFieldLengths.length * iNumValues];
			for (int iValueIndex = 0; iValueIndex < iNumValues; iValueIndex++)
			{
				stTempValue = (CenBdiMeasureInterfReturnData)lstValues.get(iValueIndex);
				szFields[iValueIndex * iFieldLengths.length + _MEASURE_CODE_POS] = Long.toString(stTempValue.getMeasureCode());
				szFields[iValueIndex * iFieldLengths.length + _MEASURE_DATE_POS] = 
						fmtRecordDates.format(stTempValue.getMeasureDate());
				szFields[iValueIndex * iFieldLengths.length + _CALENDAR_OFFSET_POS] = Long.toString(stTempValue.getCalendarOffset());
				// With no numeric value the slot stays null, and the field is left to
				// mountSectionFromRecordFields as it is.
				if (!stTempValue.getMeasureValueIsNull())
				{
					szFields[iValueIndex * iFieldLengths.length + _NUMERIC_VALUE_POS] = Double.toString(stTempValue.getMeasureValue());
				}
				szFields[iValueIndex * iFieldLengths.length + _ALPHANUM_VALUE_POS] = stTempValue.getEnumValueDesc();
				szFields[iValueIndex * iFieldLengths.length + _MEASURE_FLAG_POS] = " ";
				szFields[iValueIndex * iFieldLengths.length + _VALID_FLAG_POS] = " ";
				szFields[iValueIndex * iFieldLengths.length + _CALC_FLAG_POS] = " ";
			}
			// All values are mounted into one section, so the returned list holds one element.
			lstResult.add(CenOpenlinkUtilsHelper.mountSectionFromRecordFields(szFields, iFieldLengths));
		}
		catch (SQLException e)
		{
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" +  e.toString() + "]");
			throw (

					Exception_helper.convertToCenBusinessRuleException(
																	e,
																	-100,
																	_CEN_ERR_OPERATING_DB,
																	errorBundle.getString(_CEN_ERR_OPERATING_DB)
																	)
			);

		}
		finally
		{
			if (conn != null)
		 	{
				dbPool.freeConnection
				(
					szDB,
					"CenOpeBdmInterfaceHelper.getValidatedMeasures", 
					conn
				);
				conn = null;
		 	}
		}
		logInstance.detail("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Inicio de Interface getMeasureReadings para Openlink. Devueltas ["+ iNumValues +"] lecturas");
		return lstResult;
	}
	
	/**
	 * Groups the requests by node and date range like getDailyReportMeasures. It loads the node's
	 * daily measures and their validated characteristic values, and returns one result per output
	 * row with no merging. stHeader must already carry a connection, because this method opens
	 * none.
	 */
	public static ArrayList postGetValidatedMeasures(CenRqHeaderData stHeader, List lstReadingsList) 
		throws CenBusinessRuleException
	{
		// Separate static lock, so this method runs one caller at a time, independently of
		// getDailyReportMeasures.
		synchronized (_objCreationCriticalRegion2)
		{
			SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			String sKey = null;
			String szTagCode = null;
			long lMeasureCode = 0;
			Long lCodigo=null;
			String szCodNodo = null, szCodNodoOld="", szType =null, szOper=null,sCodPeriod=null, sDesMedida=null,
				   sCodUtilizacion = CenOpeProdHelper.sPROD_VALUES_DIARIO,
					szNombreCampo = null;
			java.sql.Date dtStart = null, dtStartOld = null,
						  dtEnd   = null, dtEndOld = null;
			ResourceBundle errorBundle = null;
			ArrayList aDatos = null, aFechas=null, aResults = null;
			Hashtable hsMedidasSolicitadas=new Hashtable();
			Timestamp tsFecha=null;
			CenBdiMeasureInterfRequestData requestData = null;
			CenBdiMeasureInterfReturnData resultData = null;
			CenOpeProdMeasureData dataFinal=null;
			CenopeProdCaracteristica caract = null;
			Log logInstance=null;
			
			aDatos = new ArrayList();
			aFechas = new ArrayList();
			aResults = new ArrayList();
			int iResults=0, iMeasuresCont=0;
			
			errorBundle = ResourceBundle.getBundle(	_szBundleClassName, 
													new Locale(	stHeader.getLanguage().getLanguageCode(),
																stHeader.getCountry().getCountryCode()
													)
			);	
		
			logInstance = Log.getInstance();
			logInstance.trace("["+ new Timestamp(System.currentTimeMillis()).toString() +"]: Comienzo del método postGetValidatedMeasures");
			try
			{
				CenbdtRefCodParam refCodParam=null;
				// Resolves the daily period code needed by the measure query. A missing code
				// raises CodPeriodoNotFound, with its text taken from the header's own bundle.
				refCodParam = com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam.read(stHeader.getConn(), CenOpeProdHelper.lPER_DIARY);
				sCodPeriod = refCodParam.getCodigo();
				if (sCodPeriod==null)
				{
					throw(new CenBusinessRuleException(	-100,
														"CodPeriodoNotFound",
														((CenOpeResourceBundle) stHeader.getErrBundle()).getString("CodPeriodoNotFound")
														)); 					
				}
			 	new CenOpeProdHelper();
				Hashtable htUnits = new Hashtable();	// Para almacenar los factores de conversion de unidades
			 	// Fills htUnits with conversion factors. getInfoValidatedMeasures later looks them
			 	// up by each measure's unit code.
			 	CenOpeProdHelper.unitConversionFactor(stHeader, htUnits);

				CenOpeInterfazData dataInterfazIn = new CenOpeInterfazData();
				for (int i=0;i < lstReadingsList.size(); i++)
				{
					requestData = (CenBdiMeasureInterfRequestData)lstReadingsList.get(i);
					if (!requestData.getTagCodeIsNull())
					{
						lMeasureCode = requestData.getMeasureCode();
						szTagCode = requestData.getTagCode();
						
						if (szTagCode.length() > 15)
						{
							// Same tag layout as in getDailyReportMeasures: node 0-10, type 10-15,
							// operation 15-20, name from 20.
							szCodNodo=new Long(szTagCode.substring(0,10).trim()).toString();
							szType = szTagCode.substring(10,15).trim();
							szOper = szTagCode.substring(15,20).trim();
							szNombreCampo = szTagCode.substring(20).trim();
//							 Obtener las fechas...
							dtStart = null;
							dtEnd = null;
							if (!requestData.getIniDateIsNull())
								dtStart = new java.sql.Date(requestData.getIniDate().getTime());
							if (!requestData.getEndDateIsNull())
								dtEnd = new java.sql.Date(requestData.getEndDate().getTime());
			
							if (dtStart != null && dtEnd != null)
							{
								sKey = szCodNodo+ sdDateFormat.format(dtStart)+sdDateFormat.format(dtEnd);
								dataInterfazIn.addData(sKey, szCodNodo, szNombreCampo, lMeasureCode, dtStart, dtEnd, szType, szOper);
							}
						}
					}
				}
			
				Enumeration enu = dataInterfazIn.getKeys();
				int iNumCampos=0;
				CenOpeInterfazDataOrder data=null;
				while (enu.hasMoreElements())
				{
					sKey=(String)enu.nextElement();
					data = dataInterfazIn.getElement(sKey);
					szCodNodo = data.getNodo();
					iNumCampos = data.getNumCampos();
					if (iNumCampos>0)
					{
						// Se obtienen las medidas del nodo y sus valores validados
						dtStart = new java.sql.Date(data.getFechaStart().getTime());
						dtEnd = new java.sql.Date(data.getFechaEnd().getTime());
						// The measure table is shared across all groups. A code already loaded by
						// an earlier group keeps its first entry. Each group queries with its own
						// start date.
						CenOpeBdmInterfaceHelper.findCodParamMedidas(	stHeader, 
																		sCodUtilizacion, 
																		szCodNodo, 
																		sCodPeriod,
																		new Timestamp(dtStart.getTime()),
																		hsMedidasSolicitadas,
																		errorBundle);	// Obtener los códigos de medida
						CenOpeBdmInterfaceHelper.getInfoValidatedMeasures(stHeader,szCodNodo, dtStart, dtEnd, data, hsMedidasSolicitadas, htUnits);
					}
				}
			
				CenOpeInterfazDataDetailOrder dataDet=null;
				int iNumDatos=0;
				enu = dataInterfazIn.getKeys();
				data=null;
				while (enu.hasMoreElements())
				{
					sKey=(String)enu.nextElement();
					data = dataInterfazIn.getElement(sKey);
					szCodNodo = data.getNodo();
					iNumDatos = data.getNumDatosSalida();
					// Each output row becomes its own result, dated at its start time with
					// calendar offset 0. Duplicates are not merged here.
					for (int h=0;h<iNumDatos;h++)
					{
						dataDet = data.getSalidaDataAt(h);
						resultData = new CenBdiMeasureInterfReturnData();
						resultData.setMeasureCode(dataDet.getCodMedida());
						resultData.setMeasureDate(dataDet.getFechaIni());
						
						if (dataDet.getType().equals(_VAL_))
						{
							if (dataDet.getValor().compareTo("")!=0)
								resultData.setMeasureValue(new Double(dataDet.getValor()));
						}
						else if (dataDet.getType().equals(_ENU_))
						{
							if (dataDet.getValor().compareTo("")!=0)
								resultData.setEnumValueCode(dataDet.getValor());
						}
						else if (dataDet.getType().equals(_DES_))
						{
							resultData.setEnumValueDesc(dataDet.getValor());
						}	
	//					Ojo: ponemos calendarOffset a 0.
						resultData.setCalendarOffset(0);
						aResults.add(resultData);
					}
				}
			}
			 catch (SQLException e)
			 {
				 throw(

						Exception_helper.convertToCenBusinessRuleException
						(
							e, 
							-100, 
							_CEN_ERR_OPERATING_DB, 
							errorBundle.getString(_CEN_ERR_OPERATING_DB) 
						)
					);	 	
			 }
			 catch (GcqsQuerySystemException e)
			 {
				 throw(

						Exception_helper.convertToCenBusinessRuleException
						(
							e, 
							-100, 
							_CEN_ERR_OPERATING_DB, 
							errorBundle.getString(_CEN_ERR_OPERATING_DB) 
						)
					);	 	
			 }
			 catch (BusinessRuleException e)
			 {
				 throw(

						Exception_helper.convertToCenBusinessRuleException
						(
							e, 
							-100, 
							"BusinessException", 
							errorBundle.getString(_CEN_ERR_OPERATING_DB) 
						)
					);	 	
			 }
			return aResults;
		}
	}

	/**
	 * Finds the node's validations in the date range and reads each validation's characteristics.
	 * Each characteristic is matched to the first requested field whose measure has the same kind,
	 * description prefix and magnitude. A matched field gets an output row with the unit-converted
	 * value at the validation time.
	 */
	private static void getInfoValidatedMeasures(	CenRqHeaderData header,
													String sNode,
													Date dFecIni,
													Date dFecFin,
													CenOpeInterfazDataOrder dataIn,
													Hashtable hsMedidas,
													Hashtable htUnits) 
		throws	SQLException,
				GcqsQuerySystemException 
	{
		int iSize = dataIn.getNumCampos();
		int iSize2 = 0;
		int iSizeData = 0;
		boolean booEncontrado = false;
		CenOpeInterfazDataDetailOrder detail = null;
		CenOpeProdMeasureData dataFinal = null;
		String sDesMedida = null;
		CenopeProdValidacion data = null;
		CenopeProdCaracteristica caract = null;
		Vector vValidations = null, vData = null;
		SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Timestamp tsFecha = null;
		
		// Both bounds are whole dates compared with >= and <=, so the last day counts only at its
		// midnight instant.
		String sFecHorIni = DateFormat.format(dFecIni);
		String sFecHorFin = DateFormat.format(dFecFin);

		// Obtener las datos de valiciones que esten en el intervalo de fechas y el nodo a tratar
		String sWhere = new StringBuilder("COD_NODO_ASOCIADO = '")
						.append(sNode)
						.append("' AND FEC_HOR_VAL_TS >= TO_DATE('").append(sFecHorIni).append("','yyyy-MM-dd') ")
						.append(" AND FEC_HOR_VAL_TS <= TO_DATE('").append(sFecHorFin).append("','yyyy-MM-dd')").toString();				
	
		// This order applies only to the characteristic search. Validations are fetched without an
		// order.
		String sOrder = "ID_PROD_VALIDACION, ID_PROD_TIPO_CARACT";
		vValidations = CenopeProdValidacion.search(header.getConn(), sWhere, "");	// obtenemos el objeto lista de validations
		if (vValidations.size() > 0) //si hemos encotrado valores en la consulta entramos
		{
			iSize2=vValidations.size();
		    for(int iValidacion=0;iValidacion<iSize2;iValidacion++)
			{
				data = (CenopeProdValidacion) vValidations.elementAt(iValidacion);	// accedemos al elemento
				sWhere= new String("ID_PROD_VALIDACION = ") + data.getIdProdValidacion();
				// Characteristics come back ordered by validation and type, and the output rows
				// follow that order.
				vData=CenopeProdCaracteristica.search(header.getConn(), sWhere, sOrder);
				iSizeData = vData.size();
				for(int iCaract=0;iCaract<iSizeData;iCaract++)
				{
					caract = (CenopeProdCaracteristica)vData.elementAt(iCaract);
					tsFecha = data.getFecHorValTs();
					booEncontrado = false;
					// Fields whose measure code is missing from hsMedidas are skipped, because
					// they have no description, magnitude or unit to match on.
					for (int iCampo=0;iCampo<iSize;iCampo++)
					{
						detail = dataIn.getCampoAt(iCampo);
						dataFinal=(CenOpeProdMeasureData)hsMedidas.get(new Long(detail.getCodMedida()));
						if (dataFinal!=null)
						{
							sDesMedida = dataFinal.getDesMedida();
							// Five characteristic kinds are accepted. Each needs the matching type
							// id, the measure description prefix and an equal magnitude code, and
							// the validation time must lie within the range.
							if (caract.getIdProdTipoCaract()==CenOpeProdHelper.iFeedgas && sDesMedida.startsWith(CenOpeProdHelper._sFeedGas) && caract.getCodMagnitud()==dataFinal.getCodMagnitud().longValue())
							{
								if (tsFecha.getTime() >= dFecIni.getTime() && tsFecha.getTime() <= dFecFin.getTime())
									booEncontrado = true;
							}
							else if (caract.getIdProdTipoCaract()==CenOpeProdHelper.iPlannedgas && sDesMedida.startsWith(CenOpeProdHelper._sPlannedGas) && caract.getCodMagnitud()==dataFinal.getCodMagnitud().longValue())
							{
								if (tsFecha.getTime() >= dFecIni.getTime() && tsFecha.getTime() <= dFecFin.getTime())
									booEncontrado = true;
							}
							else if (caract.getIdProdTipoCaract()==CenOpeProdHelper.iLNG && sDesMedida.startsWith(CenOpeProdHelper._sLNG) && caract.getCodMagnitud()==dataFinal.getCodMagnitud().longValue())
							{
								if (tsFecha.getTime() >= dFecIni.getTime() && tsFecha.getTime() <= dFecFin.getTime())
								booEncontrado = true;
							}
							else if (caract.getIdProdTipoCaract()==CenOpeProdHelper.iLNGRD && sDesMedida.startsWith(CenOpeProdHelper._sLNGRD) && caract.getCodMagnitud()==dataFinal.getCodMagnitud().longValue())
							{
								if (tsFecha.getTime() >= dFecIni.getTime() && tsFecha.getTime() <= dFecFin.getTime())
								booEncontrado = true;
							}
							else if (caract.getIdProdTipoCaract()==CenOpeProdHelper.iLNGPLANRD && sDesMedida.startsWith(CenOpeProdHelper._sLNGPLANRD) && caract.getCodMagnitud()==dataFinal.getCodMagnitud().longValue()) 
							{
								if (tsFecha.getTime() >= dFecIni.getTime() && tsFecha.getTime() <= dFecFin.getTime())
									booEncontrado = true;
							}
			
							// Value = characteristic value × unit factor. Example: 12.5 with a
							// factor of 1000 gives "12500.0". A zero factor yields 0. The unit
							// code must be present in htUnits.
							if (booEncontrado)
							{
								double dFactor = ((Double)htUnits.get(dataFinal.getCodUnidad())).doubleValue();
								double dResult = 0;
								if (dFactor!=0)
									dResult=caract.getValor()*dFactor;
								dataIn.addDataSalida(detail.getCampo(), 
														""+dResult,
														new Timestamp(tsFecha.getTime()), 
														new Timestamp(tsFecha.getTime()), 
														detail.getType(),
														detail.getCodMedida(),
														detail.getOper());
								// A characteristic feeds at most one field, the first that
								// matches.
								break;
							}					
						}
					}
				}
			}
		}	
	}

   	/**
		This method obtains the measures associated with the input node
		for the given utilization and period. The results are stored in
		a hashtable keyed by measure code.
	**/
	private static void findCodParamMedidas(CenRqHeaderData header,
			       					 String sCodUtilizacion,
			       					 String codGrupo,
			       					 String codPeriodo,
			       					 Timestamp tsFecha,
			       					 Hashtable htMedidas,
			       					 ResourceBundle errorBundle) 
		throws SQLException, GcqsQuerySystemException
    {
		// Argument order for CENOPE_MET_PADI_MEDIDAS: utilization, date as timestamp text, node,
		// then period.
		Vector vArgs = new Vector();
		vArgs.addElement(sCodUtilizacion);
		vArgs.addElement(tsFecha.toString());
		vArgs.addElement(codGrupo);
		vArgs.addElement(codPeriodo);
		Vector vArgsList = new Vector();
		vArgsList.addElement(vArgs);
		GcqsQuerySystem querySystem = null;
		Vector vResults = new Vector();
		CenOpeProdMeasureData measureData=null;
		
		try
		{
			String sMethodName = "CENOPE_MET_PADI_MEDIDAS";
			querySystem = 
						new GcqsQuerySystem
						(
							sMethodName,
							vArgsList,
							header.getUser().getId(),
							header.getUser().getName(),
							header.getProfile().getId(),
							header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode()
						);
			// Runs over the request's connection. closeStatements in finally releases the
			// statements whether or not execution succeeds.
			querySystem.setConnection(header.getConn());		
			querySystem.execute();
		
			vResults = querySystem.getResults();
			ResultSet rset = null;
			String sColumnCodMedida = "COD_MEDIDA";
			String sColumnDesMedida = "DES_MEDIDA_OPE";
			String sColumnCodUnidad = "COD_UNIDAD";
			String sColumnCodMagnitud = "COD_MAGNITUD";
			if (vResults.size() > 0)
			{
				// Only the first result is read. Its element at index 1 holds the ResultSet.
				Vector vResult = (Vector) vResults.elementAt(0);
				rset = (ResultSet) vResult.elementAt(1);
				while(rset.next())
				{
					measureData = new CenOpeProdMeasureData();
					measureData.setDesMedida(rset.getString(sColumnDesMedida));
					// JDBC getLong returns 0 for SQL NULL, so a missing code, unit or magnitude
					// arrives as 0.
					measureData.setCodMedida(new Long(rset.getLong(sColumnCodMedida)));
					measureData.setCodUnidad(new Long(rset.getLong(sColumnCodUnidad)));
					measureData.setCodMagnitud(new Long(rset.getLong(sColumnCodMagnitud)));
					// The first row for a measure code wins, and later duplicates are ignored.
					if (!htMedidas.containsKey(measureData.getCodMedida()))
						htMedidas.put(measureData.getCodMedida(), measureData);
				}
				if (rset!=null)
					rset.close();
			}	// Del If
		}
		finally
		{
			if (querySystem != null)
			{
				querySystem.closeStatements();
			}	
		}
		
    }

	
	/** Subrutina para obtener la ubicacion de una medida. Compruebo si coincide con la pasada. Si es asi no 
		la vuelvo a obtener.	**/
	private static String findUbicacion(CenRqHeaderData header, long lCodMedida, String sUbicNodo) throws SQLException
	{
		// Returns the "id code" location text for a measure, padded to 10 digits each. It reuses
		// the cached text when the measure's location id equals token 0 of it.
		long lIdUbic = 0;
		com.cydenex.ocen.bdi.persistence.CenbdmMedidas bdmMedida=null;
		com.cydenex.ocen.bdi.persistence.CenbdmUbicacion bdmUbicacion=null;
		
		bdmMedida = CenbdmMedidas.read(header.getConn(), lCodMedida);
		lIdUbic = new Long(extractNodoUbic(sUbicNodo,0)).longValue();
		// Only the id is compared, so the location row is read only when the location changes
		// between consecutive measures.
		if (bdmMedida.getIdUbicacion()==lIdUbic)
			return sUbicNodo;
		else
		{
			bdmUbicacion = CenbdmUbicacion.read(header.getConn(), bdmMedida.getIdUbicacion());
			// Se rellena con ceros a la izquierda hasta 10 posiciones.
			String sAux1 = new String ("0000000000")+bdmMedida.getIdUbicacion();
			// Padding keeps the last 10 characters: id 7 and code 42 give "0000000007 0000000042".
			// Longer values lose their leading characters.
			String sAux2 = sAux1.substring(sAux1.length()-10, sAux1.length())+" ";
			// Genero el codigo del nodo con el mismo formarto de sAux1
			sAux1 = new String ("0000000000")+bdmUbicacion.getCodUbicacion();
			sAux2 +=  sAux1.substring(sAux1.length()-10, sAux1.length());
			
			return sAux2;
		}
	}

	// Comprueba que la cadena tenga la forma de un nombre de columna.
	private static boolean isColumnName(String sCampo)
	{
		// Requires a letter followed by letters, digits, _, $ or #. "VOL_M3" passes, while "A B"
		// and "1X" do not.
		return sCampo != null && sCampo.matches("[A-Za-z][A-Za-z0-9_$#]*");
	}

	// Metodo para extraer las partes de una cadena formada por codigos separados por espacios.
	// Se pretende que sea invocado desde el que tiene acceso al string.
	private static String extractNodoUbic(String sCadena, int iPos)
	{
 	  // Skips iPos whitespace-separated tokens and returns the next one. Position 1 of "0000000007
 	  // 0000000042" gives "0000000042".
 	  int iCont=0;
 	  StringTokenizer st = new StringTokenizer(sCadena);

 	  while (st.hasMoreTokens() && iCont!=iPos)
 	  {
		st.nextToken();
		iCont++;
 	  }
 	  // With fewer tokens than iPos + 1, nextToken throws NoSuchElementException.
 	  return st.nextToken();
	}

}

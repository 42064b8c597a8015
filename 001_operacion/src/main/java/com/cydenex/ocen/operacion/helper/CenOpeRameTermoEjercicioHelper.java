package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraTer;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfBalEner;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfHorafunc;
import com.cydenex.ocen.operacion.persistence.CenopePameMed;
import com.cydenex.ocen.operacion.persistence.CenopePameTermoBatch;
import com.cydenex.ocen.operacion.persistence.CenopePameTermoEjercicio;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Static helpers that gather measure codes, measure values, batch consumptions, technical
 * characteristics and unavailable energy for a set of groups. Most results go into HashMaps keyed
 * by a field prefix followed by the element sequential id. The class then derives coefficients and
 * writes one CENOPE_PAME_TERMO_EJERCICIO row per group. Only insertIndicators is an instance
 * method, because it records getClass().getName() as the update program.
 */
public class CenOpeRameTermoEjercicioHelper
{
	/** Constant for Date format */
	public static final String _FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
	/** Constant for Date format */
	private static final String _FORMAT_DATE_SQL = "YYYY-MM-DD HH24:MI:SS";

	/** Number max of elements in a clausula IN*/
	private static final int _NUM_MAX_ELEMENTS_IN= 900;
	
	/** Constant for Error description */
	private static final String _BUN_ERROR_OPERATION_DB = "ErrorWhileOperatingDatabase";
	/** Constant for Error description */
	private static final String _BUN_ERROR_MEASURES = "NoBasicDataForSelectedMeasures";
	/** Constant for Error description */
	private static final String _BUN_ERROR_REQUEST = "InvalidRequestXMLFormat";

	/** Constant for Error description */
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	/** Constant for table name */
	private static final String _TABLE_NAME = "CENOPE_PAME_TERMO_EJERCICIO";

	/** Constant with fields names*/
	private static final String _FIELD_AUX_INACT = "AuxInact";
	/**
	 * Key prefixes. The element id is appended directly to them, for example "NetProduction" +
	 * 1234 gives "NetProduction1234". Producers and readers must use the same constant, so the
	 * spelling of each value matters, not its meaning.
	 */
	private static final String _FIELD_GROSS_POWER = "GrossPower";
	private static final String _FIELD_GROSS_PRODUCTION = "GrossProduction";
	private static final String _FIELD_AUX_CONSUMPTIOM = "AuxConsumptiom";
	private static final String _FIELD_NET_PRODUCTION = "NetProduction";
	private static final String _FIELD_GROSS_CONSUMPTION = "GrossConsumption";
	private static final String _FIELD_NET_CONSUMPTION = "NetConsumption";
	private static final String _FIELD_CALORIES = "Calories";
	private static final String _FIELD_SULFUR = "TotalSulfur";
	private static final String _FIELD_FUEL_CONSUMPTION = "FuelConsumption";
	/**
	 * KU, KP and KUD hold ratios computed in getCoefficients. insertIndicators scales them by 100.
	 */
	private static final String _FIELD_KU = "KU";
	private static final String _FIELD_KP = "KP";
	private static final String _FIELD_KUD = "KUD";
	private static final String _FIELD_RUNNING_HOURS = "RunningHours";
	private static final String _FIELD_RUNNING_HOURS_SYNCHRO = "RunningHoursSynchro";
	private static final String _FIELD_INACT_HOURS = "InactHours";
	private static final String _FIELD_STARTING_OPR = "StartingOpr";
	private static final String _FIELD_SUCCESS_HEAT = "SuccessHeat";
	private static final String _FIELD_SUCCESS_LUKEWARM = "SuccessLukeWarm";
	private static final String _FIELD_SUCCESS_COLD = "SuccessCold";
	private static final String _FIELD_SUCCESS_TOTAL = "SuccessTotal";
	private static final String _FIELD_TOTAL_FAILURES = "TotalFailures";
	private static final String _FIELD_OTHER_HEAT = "OtherHeat";
	private static final String _FIELD_OTHER_LUKEWARM = "OtherWarm";
	private static final String _FIELD_OTHER_COLD = "OtherCold";
	private static final String _FIELD_OTHER_TOTAL = "OtherTotal";
	private static final String _FIELD_TOTAL_STARTING = "TotalStartin";
	private static final String _FIELD_RELIABILITY_STARTS = "ReliabilityStarts";
	private static final String _FIELD_THEO_MAX_ENERGY = "TheoMaxEnergy";
	private static final String _FIELD_MAX_POWER = "MaxPower";
	private static final String _FIELD_NO_AVAILABLE_ENERGY = "NoAvailableEnergy";

	/** Procedure name*/
	private static final String _METHOD_THECNICAL_CHARACTERISTIC = "CENOPE_MET_BDI_TECH_CHARAC_ELEMENTS";
	/**
	 * Names of query-system procedures passed to CenOpeQueryHelper.callQuerySystem. Each one
	 * expects the parameter layout built by its caller.
	 */
	private static final String _METHOD_NO_AVAILABLE_ENERGY = "CENOPE_MET_INGE_ENER_INDIS_FECHAS_NODOS";
	
	
	/** Constant for numOrder */
	private static final int _NUM_ORDER= 1;

	/**
	 * Devuelve una cadena con los valores principales del objeto<br>
	 * @return una cadena con los valores del objeto
	 */

	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 *Método que borra los registros de la tabla CENOPE_PAME_TERMO_EJERCICIO, filtrando por la lista de de IdSecuencialElementos
	 *y el rango de fechas pasado por parámetro
	 * @param liIdSecElements: Lista de IdSecuencialElementos
	 * @param dateStart: Fecha inicial de selección
	 * @param dateEnd: Fecha final de selección
	 * @throws CenBusinessRuleException
	 */
	public static void deleteTableExercise(List liIdSecElements, Date dateStart, Date dateEnd, Connection conn, ResourceBundle bundle) throws CenBusinessRuleException
	{
		// Deletes the exercise rows of the given elements between dateStart and dateEnd, both
		// bounds inclusive. Ids are placed in SQL IN lists of at most _NUM_MAX_ELEMENTS_IN
		// entries.
		String strWhere= null;
		SimpleDateFormat dateFormat= null;
		int intNumGroups= 0;
		int intSections=0;
		
		int i=0;
		int intRows=0;
		List liRows= null;
		CenopePameTermoEjercicio pCenopePameTermoEjercicio= null;

		dateFormat= new SimpleDateFormat(_FORMAT_DATE);
		
		intNumGroups= liIdSecElements.size();
		// Rounded up, so the last, shorter list gets its own pass. Example: 1000 ids give 2 passes.
		intSections= (intNumGroups + _NUM_MAX_ELEMENTS_IN - 1) /_NUM_MAX_ELEMENTS_IN;
		
		//TODO Probar el parametro 900
		try
		{
		
			// With no ids the division gives 0, so one pass is still forced.
			if (intSections==0){
				intSections=1;
			}
			
			for (int j=0; j<intSections;j++){
		
				strWhere= "ID_SECUENCIAL_ELEMENTOS IN (";
				for(; i<liIdSecElements.size() && i<(j+1)*_NUM_MAX_ELEMENTS_IN; i++)
				{
					strWhere += liIdSecElements.get(i)+",";
				}
				// Removes the trailing comma. With an empty id list it removes the opening
				// parenthesis instead, so at least one id must be passed. The same applies to
				// every IN list built in this class.
				strWhere= strWhere.substring(0, (strWhere.length()-1));
				strWhere+= ") ";
				strWhere+= " AND FECHA >= TO_DATE ('"+dateFormat.format(dateStart)+"','"+_FORMAT_DATE_SQL+"') "+
				"AND FECHA <= TO_DATE ('"+dateFormat.format(dateEnd)+"','"+_FORMAT_DATE_SQL+"')";
				
				
				liRows= CenopePameTermoEjercicio.search(conn, strWhere, null);
				
				if(liRows!= null)
				{
					intRows= liRows.size();
					for (int k= 0; k< intRows; k++)
					{
						pCenopePameTermoEjercicio= (CenopePameTermoEjercicio)liRows.get(k);
						// Each row is deleted and committed separately, so an error partway
						// through leaves the earlier deletions committed.
						pCenopePameTermoEjercicio.delete(conn);
						conn.commit();
					}
				}
			}

		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			// All database errors are reported with code -100 and the same bundle key. The bundle
			// must contain that key, or getString throws.
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
		catch (GcgcCorruptedRegisterException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
	}

	/**
	 * Returns the technical characteristic for the given node and technical characteristic type<br>
	 * 
	 * @param conn java.sql.Connection: Connection
	 * @param loIdNode: Long with node id
	 * @param loIdTipoResto: Long as identifier of the technical characteristic type
	 * @return Double
	 * @throws java.sql.SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static Double getTechnicalCharacteristic(Connection conn, long loIdNode, long loIdTipoResto) throws SQLException, GcgcCorruptedRegisterException
	{
		Double douRefValue= null;
		final double ZERO= 0.0;
		CenbdeValorCaracTipo pValor= null;
		CenbdeElementos pElemento= null;
		List listCarac= null;

		// The node is read first to obtain its inventory id, which is what the characteristic
		// table is keyed on.
		pElemento= CenbdeElementos.read(conn, loIdNode);
		listCarac= CenbdeValorCaracTipo.search(conn,  "ID_TIPO_RESTO ="+loIdTipoResto+" and "+
				"ID_SECUENCIAL_INVENTARIO ="+pElemento.getIdSecuencialInventario(), "");
		
		//Si no hay datos se asigna 0, en otro caso el primer valor encontrado
		if(listCarac.size()==0)
		{
			// No characteristic gives 0.0 rather than null. When several rows match, only the
			// first one returned is used.
			douRefValue= new Double(ZERO);
		}
		else
		{
			pValor=(CenbdeValorCaracTipo)listCarac.get(0);
			douRefValue= new Double(pValor.getValorCaracteristica());
		}
		
		return douRefValue;
				
	}

	/**
	 * Obtiene las caracter&iacute;sticas t&eacute;cnicas de un grupo de elementos<br>
	 *
	 * @param conn java.sql.Connection: Conexi&oacute;n con la Base de Datos
	 * @param listIdNode List: Lista con los identificadores de los Grupos seleccionados
	 * @param strIdTipoResto String: Identificador del tipo de caracter&iacute;stica t&eacute;cnica que se necesita
	 * @param hmValues HashMap: y llave del HashMap para almacenar los datos obtenidos, informado al final del proceso
	 * @param strPrefix String con el prefijo del campo a rellenar en la tabla
	 * @throws CenBusinessRuleException Se lanzar&aacute; en caso de producirse un error en la consulta
	 */
	public static void getTechnicalCharacteristic(Connection conn, List listIdNode, String strIdTipoResto, HashMap hmValues, String strPrefix, ResourceBundle bundle) throws CenBusinessRuleException
	{
		Double douRefValue= null;
		final double ZERO= 0.0;
		CenbdeValorCaracTipo pValor= null;
		List listCarac= null;
		String strWhere= null;
		int intNumGroups= 0;
		List listElements= null;
		int intNumElements= 0;
		CenbdeElementos pElemento= null;
		HashMap hmElements= null;
		
		//Obtenemos la lista de secuenciales de las centrales
		intNumGroups= listIdNode.size();
		strWhere= "ID_SECUENCIAL_ELEMENTOS IN (";
		for(int i = 0; i < intNumGroups; i++)
		{
			strWhere += listIdNode.get(i) + ",";
		}
		strWhere= strWhere.substring(0, (strWhere.length()-1));
		strWhere+= ") ";
		
		try
		{
			// Two queries: element ids are resolved to inventory ids, then the characteristic
			// values of those inventories are fetched.
			listElements= CenbdeElementos.search(conn, strWhere, null);
			//Obtenemos los datos de los identificadores de inventario
			//y se ingresan en un HashMap junto con el IdSecuencialElementos
			if(listElements != null)
			{
				intNumElements= listElements.size();
				strWhere= "ID_SECUENCIAL_INVENTARIO IN (";
				// Maps inventory id to element id, so each value can be stored back under the
				// element id the caller used.
				hmElements= new HashMap(intNumElements);
				for (int i= 0; i< intNumElements; i++)
				{
					pElemento= (CenbdeElementos)listElements.get(i);
					strWhere+= pElemento.getIdSecuencialInventario()+",";
					hmElements.put(new Long(pElemento.getIdSecuencialInventario()), new Long(pElemento.getIdSecuencialElementos()));
				}
				strWhere= strWhere.substring(0, (strWhere.length()-1));
				strWhere+= ") ";
			}
			
			// strIdTipoResto is placed into the SQL as it stands, so it must be a numeric literal.
			strWhere= "ID_TIPO_RESTO = "+strIdTipoResto+" AND "+strWhere;
			listCarac= CenbdeValorCaracTipo.search(conn, strWhere, "");
			if(listCarac != null)
			{
				intNumElements= listCarac.size();
			}
			for (int i= 0; i< intNumElements; i++)
			{
				pValor=(CenbdeValorCaracTipo)listCarac.get(i);
				douRefValue= new Double(pValor.getValorCaracteristica());
				// The key is strPrefix followed by the element id. A second value for the same
				// inventory overwrites the first.
				hmValues.put(strPrefix+hmElements.get(new Long(pValor.getIdSecuencialInventario())), douRefValue);
			}
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
	}

	/**
	 *Método que obtiene los totales de producción y consumos de cada uno de los elementos seleccionados
	 *sumando los valores de cada una de las medidas totales
	 * @param listIdMeasures: Lista de Id de las medidas
	 * @param dateInitial: Fecha inicial de la selección
	 * @param dateEnd: Fecha final de la selección
	 * @param hashMeasurements: HashMap con las medidas obtenidas
	 * @param bdiHeader: CenRqHeaderData
	 * @throws CenBusinessRuleException
	 */
	public static void getMeasurements(List listIdMeasures, Date dateInitial, Date dateEnd, HashMap hashMeasurements, CenRqHeaderData bdiHeader) throws CenBusinessRuleException
	{
		// Requests readings for every measure code in listIdMeasures over the period. Values are
		// added into hashMeasurements keyed by the Long measure code. The map is not cleared, so
		// the results of repeated calls and of several readings for one code are summed. For
		// example, readings 10 and 15 give 25.
		double doMeasurementValue= 0d;
		Long loCodMeasure= null;
		int intNumMeasures= 0;
		List aLMeasure= null;
		List aLMeasurement= null;
		CenBdiMeasureReadingsRequestData measureData= null;
		ResourceBundle bundle= bdiHeader.getErrBundle();
			
		intNumMeasures= listIdMeasures.size();
		aLMeasure= new ArrayList(intNumMeasures);

		for(int i= 0; i< intNumMeasures; i++)
		{
			// Null codes and code 0 are skipped. Missing measures reach this list as null because
			// the getMeasures* methods store an explicit null for them.
			if (listIdMeasures.get(i) != null && !((Long)listIdMeasures.get(i)).equals(new Long(0L)))
			{
				measureData= new CenBdiMeasureReadingsRequestData();
				measureData.initAll();
				measureData.setMeasureCode(((Long)listIdMeasures.get(i)));
				measureData.setIniDate(new Timestamp(dateInitial.getTime()));
				measureData.setEndDate(new Timestamp(dateEnd.getTime()));
				aLMeasure.add(measureData);
			}
		}
		try
		{
			Log.getInstance().trace("CenOpeRameTermoEjercicio - "+bdiHeader.getUser());
			// The cast holds because aLMeasure is always built as an ArrayList above. Any
			// BusinessRuleException from the readings service is reported as missing basic data
			// for the measures.
			aLMeasurement= CenBdiMeasureReadingsHelper.getMeasurementReadings(bdiHeader, (ArrayList)aLMeasure);
		}
		catch(BusinessRuleException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_MEASURES, bundle.getString(_BUN_ERROR_MEASURES));
		}
		
		CenBdiMeasureReadingsValuesData values= null;
		final int INTSIZE= aLMeasurement.size();
		for(int i= 0; i< INTSIZE; i++)
		{
			values= (CenBdiMeasureReadingsValuesData)aLMeasurement.get(i);
			loCodMeasure= new Long(values.getMeasureCode());
			doMeasurementValue= values.getValue();
			// A code already present in the map is added to, not overwritten.
			if(hashMeasurements.containsKey(loCodMeasure))
			{
				doMeasurementValue = ((Double)hashMeasurements.get(loCodMeasure)).doubleValue() + doMeasurementValue;
				hashMeasurements.put(loCodMeasure, new Double(doMeasurementValue));
			}
			else
			{
				hashMeasurements.put(loCodMeasure, new Double(doMeasurementValue));
			}
		}
	}

	/**
	 * Obtiene los identificadores de las medidas de los grupos seleccionados y los valores
	 * de esas medidas para el periodo indicado<br>
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param dateInitial Date: Fecha inicial
	 * @param dateEnd Date: Fecha final
	 * @param hmMeasures HashMap: se rellena con los identificadores de las medidas
	 * @param hashMeasurements HashMap: se rellena con los valores de las medidas
	 * @param rqHeader CenRqHeaderData
	 * @throws CenBusinessRuleException
	 */
	public static void getMeasurementsPame(List listIdSecGroups, Date dateInitial, Date dateEnd, HashMap hmMeasures, HashMap hashMeasurements, CenRqHeaderData rqHeader) throws CenBusinessRuleException
	{
		// Fills hmMeasures with measure codes from four configuration tables, then reads the
		// values of all collected codes. getMeasurements must stay last because it works from
		// hmMeasures.values(). The four lookups use distinct key prefixes, so their relative order
		// does not matter.
		ResourceBundle bundle= rqHeader.getErrBundle();
		
		try
		{
			getMeasuresBalEne(listIdSecGroups, hmMeasures, rqHeader);
			getMeasuresPame(listIdSecGroups, hmMeasures, rqHeader);
			getMeasuresRunningHours(listIdSecGroups, hmMeasures, rqHeader);
			getMeasuresStarting(listIdSecGroups, hmMeasures, rqHeader);
			getMeasurements(new ArrayList(hmMeasures.values()), dateInitial, dateEnd, hashMeasurements, rqHeader);
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
	}

	/**
	 *Obtiene los identificadores de las medidas de Producci&oacute;n Planificada de los elementos especificados en la lista<br>
	 * <b>pre: </b> La conexi&oacute;n est&aacute; creada y operativa
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmMeasures HashMap con las medidas
	 * @throws SQLException
	 */
	public static void getMeasuresPame(List listIdSecGroups, HashMap hmMeasures, CenRqHeaderData rqHeader) throws SQLException
	{
		// Stores the measure codes for gross production, auxiliary consumption, net production and
		// theoretical max energy of each group under "<Field><id>". Only gross production is
		// checked for a null column, and then an explicit null is stored for it.
		CenopePameMed pCenopePameMed= null;
		int intNumGroups= 0;
		String strWhere= null;
		List listSearch= null;
		int intNumSearch= 0;
		Long loIdSecElement= null;
		Long loIdMeasure= null;
		String strKey= null;
		
		strWhere= "ID_SECUENCIAL_ELEMENTOS IN (";
		intNumGroups= listIdSecGroups.size();
		for (int i = 0; i < intNumGroups; i++) 
		{
			strWhere += listIdSecGroups.get(i) + ",";
		}
		strWhere = strWhere.substring(0, strWhere.length()-1);
		strWhere += ") ";

		listSearch= CenopePameMed.search(rqHeader.getConn(), strWhere, null);
		if(listSearch != null && !listSearch.isEmpty())
		{
			intNumSearch= listSearch.size();
			for(int i= 0; i< intNumSearch; i++)
			{
				pCenopePameMed= (CenopePameMed)listSearch.get(i);
				loIdSecElement= new Long(pCenopePameMed.getIdSecuencialElementos());

				//Producción bruta
				strKey= _FIELD_GROSS_PRODUCTION+loIdSecElement;
				if(pCenopePameMed.isNullCodMedEneBruta())
				{
					// The key is kept with a null value so the field is known for the group.
					// getMeasurements and insertIndicators skip null codes.
					hmMeasures.put(strKey, null);
				}
				else
				{
					loIdMeasure= new Long(pCenopePameMed.getCodMedEneBruta());
					hmMeasures.put(strKey, loIdMeasure);
				}
				//Consumo de servicios auxiliares
				loIdMeasure= new Long(pCenopePameMed.getCodMedEneServAux());
				strKey= _FIELD_AUX_CONSUMPTIOM+loIdSecElement;
				hmMeasures.put(strKey, loIdMeasure);
				//Producción neta
				loIdMeasure= new Long(pCenopePameMed.getCodMedEneNeta());
				strKey= _FIELD_NET_PRODUCTION+loIdSecElement;
				hmMeasures.put(strKey, loIdMeasure);
				//Theoretical max energy
				loIdMeasure= new Long(pCenopePameMed.getCodMedEnerNettaProd());
				strKey= _FIELD_THEO_MAX_ENERGY+loIdSecElement;
				hmMeasures.put(strKey, loIdMeasure);
			}
		}
	}

	/**
	 *Obtiene los identificadores de las medidas de auxiliares inactivos los elementos especificados en la lista<br>
	 * <b>pre: </b> La conexi&oacute;nests creada y operativa
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmMeasures HashMap con las medidas
	 * @throws SQLException
	 */
	public static void getMeasuresBalEne(List listIdSecGroups, HashMap hmMeasures, CenRqHeaderData rqHeader) throws SQLException
	{
		// Only the inactive-auxiliaries measure is read from this table. This table and the two
		// that follow are filtered on ID_SECUENCIAL, not ID_SECUENCIAL_ELEMENTOS, but with the
		// same group ids.
		CenopePadiEnelConfBalEner pCenopeBalEner= null;
		int intNumGroups= 0;
		String strWhere= null;
		List listSearch= null;
		int intNumSearch= 0;
		Long loIdSecElement= null;
		Long loIdMeasure= null;
		String strKey= null;
		
		strWhere= "ID_SECUENCIAL IN (";
		intNumGroups= listIdSecGroups.size();
		for (int i = 0; i < intNumGroups; i++) 
		{
			strWhere += listIdSecGroups.get(i) + ",";
		}
		strWhere = strWhere.substring(0, strWhere.length()-1);
		strWhere += ") ";

		listSearch= CenopePadiEnelConfBalEner.search(rqHeader.getConn(), strWhere, null);
		if(listSearch != null && !listSearch.isEmpty())
		{
			intNumSearch= listSearch.size();
			for(int i= 0; i< intNumSearch; i++)
			{
				pCenopeBalEner= (CenopePadiEnelConfBalEner)listSearch.get(i);
				loIdSecElement= new Long(pCenopeBalEner.getIdSecuencial());
				//Auxiliares inactivos
				strKey= _FIELD_AUX_INACT+loIdSecElement;
				if(pCenopeBalEner.isNullAuxiliarD())
				{
					hmMeasures.put(strKey, null);
				}
				else
				{						
					loIdMeasure= new Long(pCenopeBalEner.getAuxiliarD());
					hmMeasures.put(strKey, loIdMeasure);
				}
			}
		}
	}

	/**
	 *Obtiene los identificadores de las medidas de horas de funcionamiento, sincronizaci&oacute;n e inactividad de los elementos especificados en la lista<br>
	 * <b>pre: </b> La conexi&oacute;nests creada y operativa
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmMeasures HashMap con las medidas
	 * @throws SQLException
	 */
	public static void getMeasuresRunningHours(List listIdSecGroups, HashMap hmMeasures, CenRqHeaderData rqHeader) throws SQLException
	{
		// Running, synchronised and inactive hours each become one key per group. A null column
		// becomes an explicit null entry.
		CenopePadiEnelConfHorafunc pCenopePadiEnelConfHoraFunc= null;
		int intNumGroups= 0;
		String strWhere= null;
		List listSearch= null;
		int intNumSearch= 0;
		Long loIdSecElement= null;
		Long loIdMeasure= null;
		String strKey= null;

		strWhere= "ID_SECUENCIAL IN (";
		intNumGroups= listIdSecGroups.size();
		for (int i = 0; i < intNumGroups; i++) 
		{
			strWhere += listIdSecGroups.get(i) + ",";
		}
		strWhere = strWhere.substring(0, strWhere.length()-1);
		strWhere += ") ";

		listSearch= CenopePadiEnelConfHorafunc.search(rqHeader.getConn(), strWhere, null);
		if(listSearch != null && !listSearch.isEmpty())
		{
			intNumSearch= listSearch.size();
			for(int i= 0; i< intNumSearch; i++)
			{
				pCenopePadiEnelConfHoraFunc= (CenopePadiEnelConfHorafunc)listSearch.get(i);
				loIdSecElement= new Long(pCenopePadiEnelConfHoraFunc.getIdSecuencial());
				//Horas de funcionamiento
				if(pCenopePadiEnelConfHoraFunc.isNullProduccion())
				{
					loIdMeasure= null;
				}
				else
				{
					loIdMeasure= new Long(pCenopePadiEnelConfHoraFunc.getProduccion());
				}
				strKey= _FIELD_RUNNING_HOURS+loIdSecElement;
				hmMeasures.put(strKey, loIdMeasure);
				//Horas de sincronización
				if(pCenopePadiEnelConfHoraFunc.isNullSincrono())
				{
					loIdMeasure= null;
				}
				else
				{
					loIdMeasure= new Long(pCenopePadiEnelConfHoraFunc.getSincrono());
				}
				strKey= _FIELD_RUNNING_HOURS_SYNCHRO+loIdSecElement;
				hmMeasures.put(strKey, loIdMeasure);
				//Horas inactivo
				if(pCenopePadiEnelConfHoraFunc.isNullHorasInact())
				{
					loIdMeasure= null;
				}
				else
				{
					loIdMeasure= new Long(pCenopePadiEnelConfHoraFunc.getHorasInact());
				}
				strKey= _FIELD_INACT_HOURS+loIdSecElement;
				hmMeasures.put(strKey, loIdMeasure);
			}
		}
	}

	/**
	 *Obtiene los identificadores de las medidas de arranques los elementos especificados en la lista<br>
	 * <b>pre: </b> La conexi&oacute;nests creada y operativa
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmMeasures HashMap con las medidas
	 * @throws SQLException
	 */
	public static void getMeasuresStarting(List listIdSecGroups, HashMap hmMeasures, CenRqHeaderData rqHeader) throws SQLException
	{
		// Ten start-count measures per group are read, each under its own prefix. A null column
		// becomes an explicit null entry, so every prefix exists for every group found in the
		// table.
		CenopePadiEnelConfArraTer pCenopePadiEnelConfArraTer= null;
		int intNumGroups= 0;
		String strWhere= null;
		List listSearch= null;
		int intNumSearch= 0;
		Long loIdSecElement= null;
		Long loIdMeasure= null;
		String strKey= null;
		
		strWhere= "ID_SECUENCIAL IN (";
		intNumGroups= listIdSecGroups.size();
		for (int i = 0; i < intNumGroups; i++) 
		{
			strWhere += listIdSecGroups.get(i) + ",";
		}
		strWhere = strWhere.substring(0, strWhere.length()-1);
		strWhere += ") ";

		listSearch= CenopePadiEnelConfArraTer.search(rqHeader.getConn(), strWhere, null);
		if(listSearch != null && !listSearch.isEmpty())
		{
			intNumSearch= listSearch.size();
			for(int i= 0; i< intNumSearch; i++)
			{
				pCenopePadiEnelConfArraTer= (CenopePadiEnelConfArraTer)listSearch.get(i);
				loIdSecElement= new Long(pCenopePadiEnelConfArraTer.getIdSecuencial());
				
				//Requerimiento operador
					if(pCenopePadiEnelConfArraTer.isNullRequeridoOpr())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getRequeridoOpr());
					}
					strKey= _FIELD_STARTING_OPR+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);							

					//Éxito calor
					if(pCenopePadiEnelConfArraTer.isNullExiCalor())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getExiCalor());
					}
					strKey= _FIELD_SUCCESS_HEAT+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Éxito tibio
					if(pCenopePadiEnelConfArraTer.isNullExiTibio())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getExiTibio());
					}
					strKey= _FIELD_SUCCESS_LUKEWARM+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Éxito Frio
					if(pCenopePadiEnelConfArraTer.isNullExiFrio())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getExiFrio());
					}
					strKey= _FIELD_SUCCESS_COLD+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Éxito total
					if(pCenopePadiEnelConfArraTer.isNullExiTotal())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getExiTotal());
					}
					strKey= _FIELD_SUCCESS_TOTAL+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Total fallidos
					if(pCenopePadiEnelConfArraTer.isNullTotalFallido())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getTotalFallido());
					}
					strKey= _FIELD_TOTAL_FAILURES+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Otros calor
					if(pCenopePadiEnelConfArraTer.isNullOtCalor())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getOtCalor());
					}
					strKey= _FIELD_OTHER_HEAT+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Otros tibio
					if(pCenopePadiEnelConfArraTer.isNullOtTibio())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getOtTibio());
					}
					strKey= _FIELD_OTHER_LUKEWARM+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Otros Frio
					if(pCenopePadiEnelConfArraTer.isNullOtFrio())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getOtFrio());
					}
					strKey= _FIELD_OTHER_COLD+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Otros total
					if(pCenopePadiEnelConfArraTer.isNullOtTotal())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getOtTotal());
					}
					strKey= _FIELD_OTHER_TOTAL+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);

					//Total
					if(pCenopePadiEnelConfArraTer.isNullTotal())
					{
						loIdMeasure= null;
					}
					else
					{
						loIdMeasure= new Long(pCenopePadiEnelConfArraTer.getTotal());
					}
					strKey= _FIELD_TOTAL_STARTING+loIdSecElement;
					hmMeasures.put(strKey, loIdMeasure);
			}
		}
	}

	/**
	 * Obtiene los campos de los par&aacute;metros del proceso calculados por PA_ME<br>
	 * <b>pre: </b> La conexi&oacute;n est&aacute; creada y operativa<br>
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmValues HashMap: se acumulan los consumos, calor&iacute;as y azufre de cada grupo<br>
	 * @param dateStart Date: Fecha inicial
	 * @param dateEnd Date: Fecha final
	 * @throws CenBusinessRuleException
	 */
	public static void getConsumptions(List listIdSecGroups, HashMap hmValues, Date dateStart, Date dateEnd, CenRqHeaderData rqHeader) throws CenBusinessRuleException
	{
		// Reads CENOPE_PAME_TERMO_BATCH rows for the groups between dateStart and dateEnd, both
		// bounds inclusive. Per group it accumulates gross and net specific consumption, calories,
		// sulfur and fuel consumption into hmValues under "<Field><id>".
		SimpleDateFormat dateFormat= null;
		CenopePameTermoBatch pCenopePameTermoBatch= null;
		String strWhere= null;
		int intNumGroups= 0;
		List listSearch= null;
		int intNumSearch= 0;
		Long loIdSecElements= null;
		double doValue= 0d;
		String strKey= null;
		ResourceBundle bundle= rqHeader.getErrBundle();
		
		dateFormat= new SimpleDateFormat(_FORMAT_DATE);
		
		strWhere= "ID_SECUENCIAL_ELEMENTOS IN (";
		intNumGroups= listIdSecGroups.size();
		for (int i = 0; i < intNumGroups; i++) 
		{
			strWhere += listIdSecGroups.get(i) + ",";
		}
		strWhere = strWhere.substring(0, strWhere.length()-1);
		strWhere += ") ";
		// The Java pattern and the Oracle mask must describe the same layout, "yyyy-MM-dd
		// HH:mm:ss" against "YYYY-MM-DD HH24:MI:SS", or TO_DATE will reject the literal.
		strWhere+= " AND FECHA >= TO_DATE ('"+dateFormat.format(dateStart)+"','"+_FORMAT_DATE_SQL+"') "+
		"AND FECHA <= TO_DATE ('"+dateFormat.format(dateEnd)+"','"+_FORMAT_DATE_SQL+"')";
			
		try 
		{
			listSearch= CenopePameTermoBatch.search(rqHeader.getConn(), strWhere, null);
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
		if(listSearch != null && !listSearch.isEmpty())
		{
			intNumSearch= listSearch.size();

			for(int i= 0; i< intNumSearch; i++)
			{
				pCenopePameTermoBatch= (CenopePameTermoBatch)listSearch.get(i);
				
				//Consumo especifico bruto
				loIdSecElements= new Long(pCenopePameTermoBatch.getIdSecuencialElementos());
				strKey= _FIELD_GROSS_CONSUMPTION+loIdSecElements;
				
				// Each batch row within the date range is added to the running per-group total,
				// and existing totals in hmValues are extended rather than replaced. For example,
				// two rows with calorias 1000 and 1500 give Calories = 2500.
				if(hmValues.containsKey(strKey))
				{
					doValue= pCenopePameTermoBatch.getConsumoEspecBruto() + ((Double)hmValues.get(strKey)).doubleValue();
					hmValues.put(strKey, new Double(doValue));
				}
				else
				{
					doValue= pCenopePameTermoBatch.getConsumoEspecBruto();
					hmValues.put(strKey, new Double(doValue));
				}
				
				//Consumo especifico neto
				strKey= _FIELD_NET_CONSUMPTION+loIdSecElements;
				
				if(hmValues.containsKey(strKey))
				{
					doValue= pCenopePameTermoBatch.getConsumoEspecNeto() + ((Double)hmValues.get(strKey)).doubleValue();
					hmValues.put(strKey, new Double(doValue));
				}
				else
				{
					doValue= pCenopePameTermoBatch.getConsumoEspecNeto();
					hmValues.put(strKey, new Double(doValue));
				}
				
				//Calorias
				strKey= _FIELD_CALORIES+loIdSecElements;
				
				if(hmValues.containsKey(strKey))
				{
					doValue= pCenopePameTermoBatch.getCalorias() + ((Double)hmValues.get(strKey)).doubleValue();
					hmValues.put(strKey, new Double(doValue));
				}
				else
				{
					doValue= pCenopePameTermoBatch.getCalorias();
					hmValues.put(strKey, new Double(doValue));
				}
				
				//Total Azufre
				strKey= _FIELD_SULFUR+loIdSecElements;
				
				if(hmValues.containsKey(strKey))
				{
					// Sulfur is accumulated as calorie-weighted sulfur content: (azufreConsumo /
					// consumo) * calorias. For example, 2 / 100 * 5000 = 100. A row with zero fuel
					// consumption adds nothing here but still adds to the other totals. If every
					// row has zero consumption, the TotalSulfur key is never created.
					if(pCenopePameTermoBatch.getConsumo() != 0.0)
					{
						//azufre consumo / cons combustible * calorias
						doValue= (pCenopePameTermoBatch.getAzufreConsumo()/pCenopePameTermoBatch.getConsumo()) * pCenopePameTermoBatch.getCalorias() +
					((Double)hmValues.get(strKey)).doubleValue();
						hmValues.put(strKey, new Double(doValue));
					}
				}
				else
				{
					if(pCenopePameTermoBatch.getConsumo() != 0.0)
					{
						//azufre consumo / cons combustible * calorias
						doValue= (pCenopePameTermoBatch.getAzufreConsumo()/pCenopePameTermoBatch.getConsumo()) * pCenopePameTermoBatch.getCalorias();
						hmValues.put(strKey, new Double(doValue));
					}
				}
								
				//Consumo combustible
				strKey= _FIELD_FUEL_CONSUMPTION+loIdSecElements;
				
				if(hmValues.containsKey(strKey))
				{
					doValue= pCenopePameTermoBatch.getConsumo() + ((Double)hmValues.get(strKey)).doubleValue();
					hmValues.put(strKey, new Double(doValue));
				}
				else
				{
					doValue= pCenopePameTermoBatch.getConsumo();
					hmValues.put(strKey, new Double(doValue));
				}
			}
		}
	}

	/**
	 * Obtiene la potencia m&aacute;xima de los elementos solicitados<br>
	 * <b>pre: </b> La conexi&oacute;n est&aacute; creada y operativa<br>
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmValues HashMap: Llave "MaxPower"+grupo y valor Double con la potencia m&aacute;xima del elemento<br>
	 * @throws CenBusinessRuleException
	 */
	public static void getThecnicalCharacteristic(List listIdSecGroups, HashMap hmValues, CenRqHeaderData rqHeader) throws CenBusinessRuleException
	{
		// Only the max-power characteristic type is requested, with order number _NUM_ORDER. The
		// results go into hmValues as "MaxPower<id>", where getCoefficients and insertIndicators
		// read them.
		List listIdTipoResto= new ArrayList(1);
		List listRows= null;
		int intNumRows= 0;
		Object[] arrayObRow= null;
		Long loIdSecElements= null;
		Double doValue= null;
		ResourceBundle bundle= rqHeader.getErrBundle();
		
		listIdTipoResto.add(CenOpeShared.getTipoRestoPotMaxima());
		
		try
		{
			listRows= getThecnicalCharacteristic(listIdSecGroups, listIdTipoResto, _NUM_ORDER, rqHeader); 
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
		catch (InvalidRequest ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_REQUEST, bundle.getString(_BUN_ERROR_REQUEST));
		}
		catch (GcqsQuerySystemException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
		if(listRows != null)
		{
			intNumRows= listRows.size();
			
			for(int i= 0; i< intNumRows; i++)
			{
				// Each row holds the element id in column 0 and the characteristic value in column
				// 2. A null value is stored as an explicit null.
				arrayObRow= (Object[])listRows.get(i);
				loIdSecElements= new Long(arrayObRow[0]+"");
				doValue= null;
				if(arrayObRow[2] != null)
				{
					// The value text may use a decimal comma. It is switched to a dot because
					// Double parsing accepts only '.', for example "12,5" becomes 12.5.
					doValue= new Double(String.valueOf(arrayObRow[2]).replace(',', '.'));
				}
				hmValues.put(_FIELD_MAX_POWER+loIdSecElements, doValue);
			}
		}
	}

	/**
	 * Obtiene las caracter&iacute;sticas t&eacute;cnicas de un grupo de elementos<br>
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param listIdTipoResto List: Con los tipos de resto las caracter&iacute;sticas t&eacute;cnicas que se necesitan
	 * @param intNumOrden int con el n&uacute;mero de orden
	 * @return List con las filas obtenidas de la consulta
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 */
	public static List getThecnicalCharacteristic(List listIdSecGroups, List listIdTipoResto, int intNumOrden, CenRqHeaderData rqHeader) throws SQLException, InvalidRequest, GcqsQuerySystemException
	{
		List listReturn= null;
		List listRows= null;
		Object[][] obQueryParams= (Object[][])null;
		String[] arrayStrIdSecGroups= null;
		String[] arrayStrIdTipoResto= null;
		int intNum= 0;
		
		// A single parameter row for the query system: the order number, the group ids and the
		// characteristic types, all as strings. The position of each must match what the named
		// procedure expects.
		obQueryParams= new Object[1][3];
		
		obQueryParams[0][0]= intNumOrden+"";
		intNum= listIdSecGroups.size();
		arrayStrIdSecGroups= new String[intNum];
		for(int i = 0; i < intNum; i++)
		{
			arrayStrIdSecGroups[i] = listIdSecGroups.get(i)+"";
		}
		obQueryParams[0][1]= arrayStrIdSecGroups;
		intNum= listIdTipoResto.size();
		arrayStrIdTipoResto= new String[intNum];
		for(int i = 0; i < intNum; i++)
		{
			arrayStrIdTipoResto[i] = listIdTipoResto.get(i)+"";
		}
		obQueryParams[0][2]= arrayStrIdTipoResto;
		
		listReturn= CenOpeQueryHelper.callQuerySystem(obQueryParams, _METHOD_THECNICAL_CHARACTERISTIC, rqHeader, rqHeader.getConn());
		if (listReturn != null && listReturn.size() > 0)
		{
			// Only the first result set is used. The method returns null when the query system
			// returns nothing.
			listRows= (List)listReturn.get(0);
		}
		
		return listRows;
	}

	/**
	 *Método que obtiene los coeficientes de utilización y carga
	 *@param listIdSecGroups: List con los identificadores de grupos para los cuales se van a calcular los coeficientes
	 *@param hmMeasures: HashMap con los identificadores de las medidas
	 *@param hmMeasurements: HashMap con los valores de las medidas
	 *@param hmValues: HashMap donde se guardan los coeficientes calculados
	 *@param rqHeader: CenRqHeaderData
	 */
	public static void getCoefficients(List listIdSecGroups, Date dateStart, Date dateEnd, HashMap hmMeasures, HashMap hmMeasurements,HashMap hmValues, CenRqHeaderData rqHeader)
	{
		// Computes three ratios per group into hmValues: KU = net production / theoretical max
		// energy, KP = net production / (max power * running hours), and KUD = net production /
		// (max energy - unavailable energy). It reads MaxPower and NoAvailableEnergy from
		// hmValues, so getThecnicalCharacteristic and getNoAvailableEnergy must fill that map
		// before this runs. A missing or zero input is logged, and the ratio is stored as an
		// explicit null.
		int intNumGroups= 0;
		Long loIdSec= null;
		Long loIdMeasure= null;
		Double doNetProduction= null;
		Double doMaxEnergy= null;
		Double doValue= null;
		Double doMaxPower= null;
		Double doRunningHours= null;
		Double doTheoryEnergy= null;
		Double doNoAvailableEnergy= null;
		String strKey= null;
		
		intNumGroups= listIdSecGroups.size();
		for(int i= 0; i< intNumGroups; i++)
		{
			loIdSec= (Long)listIdSecGroups.get(i);
			// These three are reset for every group so that a value from the previous group cannot
			// be used for this one. doMaxPower and doNoAvailableEnergy need no reset because each
			// iteration reassigns them from the map.
			doNetProduction= null;
			doMaxEnergy= null;
			doRunningHours= null;
			//Producción
			strKey= _FIELD_NET_PRODUCTION+loIdSec;
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doNetProduction= (Double)hmMeasurements.get(loIdMeasure);
				//pasar de KW a MW
				if(doNetProduction != null)
				{
					doNetProduction= new Double(doNetProduction.doubleValue()/1000d);
				}
			}
			//Energía máxima teórica
			strKey= _FIELD_THEO_MAX_ENERGY+loIdSec;
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doMaxEnergy= (Double)hmMeasurements.get(loIdMeasure);
				// The raw theoretical max energy is also copied into hmValues so that
				// insertIndicators can store it as EneMaxNetaTeorica.
				hmValues.put(strKey, doMaxEnergy);
			}
			//Coeficiente de utilización
			strKey= _FIELD_KU+loIdSec;
			if(doMaxEnergy != null && doMaxEnergy.doubleValue() != 0d)
			{
				if(doNetProduction == null)
				{
					Log.getInstance().error("La produccion neta es nula para  el grupo "+loIdSec);
					hmValues.put(strKey, null);
				}
				else
				{
					// Net production is already divided by 1000 here, but max energy is not. For
					// example, a net measurement of 500000 becomes 500, and with max energy 1000
					// KU is 0.5. insertIndicators stores this as 50.
					doValue= new Double(doNetProduction.doubleValue() / doMaxEnergy.doubleValue());
					hmValues.put(strKey, doValue);
					Log.getInstance().trace("KU - "+strKey+": "+doValue);
				}
			}
			else
			{
				Log.getInstance().error("La energia maxima es nula o 0 para  el grupo "+loIdSec);
				hmValues.put(strKey, null);
			}
			//Coeficiente de carga
			//Potencia máxima
			strKey= _FIELD_MAX_POWER+loIdSec;
			doMaxPower= (Double)hmValues.get(strKey);
			//Horas de funcionamiento
			strKey= _FIELD_RUNNING_HOURS+loIdSec;
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doRunningHours= (Double)hmMeasurements.get(loIdMeasure);
			}
			//Cálculo de KP
			strKey= _FIELD_KP+loIdSec;
			if(doMaxPower != null && doMaxPower.doubleValue() != 0d)
			{
				if(doRunningHours != null && doRunningHours.doubleValue() != 0d)
				{
					if(doNetProduction == null)
					{
						Log.getInstance().error("La produccion neta es nula para  el grupo "+loIdSec);
						hmValues.put(strKey, null);
					}
					else
					{
						// KP example: net 500 (after the division by 1000), max power 100 and
						// running hours 10 give 500 / (100 * 10) = 0.5.
						doValue= new Double(doNetProduction.doubleValue() / (doMaxPower.doubleValue()*doRunningHours.doubleValue()));
						hmValues.put(strKey, doValue);
					}
				}
				else
				{
					Log.getInstance().error("La Horas de funcionamiento es nula o 0 para  el grupo "+loIdSec);
					hmValues.put(strKey, null);
				}
			}
			else
			{
				Log.getInstance().error("La Potencia maxima es nula o 0 para  el grupo "+loIdSec);
				hmValues.put(strKey, null);
			}
			//Coeficiente de utilización por potencia disponible
			//energía no disponible
			strKey= _FIELD_NO_AVAILABLE_ENERGY+loIdSec;
			doNoAvailableEnergy= (Double)hmValues.get(strKey);
			// A missing unavailable energy counts as 0, so KUD then divides by the full max
			// energy.
			if(doNoAvailableEnergy == null)
			{	
				Log.getInstance().error("La Energia No Disponible es nula o 0 para  el grupo "+loIdSec);
				doNoAvailableEnergy= new Double(0.0);
			}
			if(doMaxEnergy == null)
			{	
				Log.getInstance().error("La energia maxima es nula o 0 para  el grupo "+loIdSec);
				doMaxEnergy= new Double(0.0);
			}
			// Theoretical available energy. For example, max 1000 and unavailable 200 give 800. If
			// unavailable exceeds max, the negative difference is used as it is.
			doTheoryEnergy= new Double(doMaxEnergy.doubleValue() - doNoAvailableEnergy.doubleValue());
			//Cálculo del KUD
			strKey= _FIELD_KUD+loIdSec;
			if(doTheoryEnergy == null)
			{
				Log.getInstance().error("La Energia teorica es nula para el grupo "+loIdSec);
				doTheoryEnergy= new Double(0.0);
			}
			if(doNetProduction == null)
			{
				Log.getInstance().error("La produccion neta es nula para  el grupo "+loIdSec);
				// Net production falls back to 0 only at this point, after KU and KP are stored.
				// Those two still record null for a missing production, while KUD records 0.
				doNetProduction= new Double(0.0);
			}
			if(doTheoryEnergy.doubleValue() == 0d)
			{
				Log.getInstance().error("La Energia teorica es 0 para el grupo "+loIdSec);
				// When available energy is exactly 0, KUD is stored as 0.0 rather than null, so
				// insertIndicators writes 0 instead of leaving the column unset.
				hmValues.put(strKey, doTheoryEnergy);
			}
			else
			{
				doValue= new Double(doNetProduction.doubleValue() / doTheoryEnergy.doubleValue());
				hmValues.put(strKey, doValue);
			}
		}
	}

	/**
	 * Recoge la energ&iacute;a no disponible calculada por PA_ME<br>
	 * <b>pre: </b> La conexi&oacute;n est&aacute; creada y operativa<br>
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * @param hmValues HashMap: key "NoAvailableEnergy"+IdSecuencial elemento y valor Double con la energía no disponible del elemento<br>
	 * @throws CenBusinessRuleException
	 */
	public static void getNoAvailableEnergy(List listIdSecGroups, Date dateStart, Date dateEnd, HashMap hmValues, CenRqHeaderData rqHeader) throws CenBusinessRuleException
	{
		// Stores unavailable energy per group as "NoAvailableEnergy<id>" in hmValues.
		// getCoefficients reads it there, and a missing entry counts as 0.
		List listRows= null;
		int intNumRows= 0;
		Object[] arrayObRow= null;
		Long loIdSecElements= null;
		Double doValue= null;
		ResourceBundle bundle= rqHeader.getErrBundle();
		
		try
		{
			listRows= getNoAvailableEnergyBD(listIdSecGroups, dateStart, dateEnd, rqHeader); 
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
		catch (InvalidRequest ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_REQUEST, bundle.getString(_BUN_ERROR_REQUEST));
		}
		catch (GcqsQuerySystemException ex)
		{
			ex.printStackTrace();
			Log.getInstance().error(ex.toString());
			String[] errors= null;
			throw new CenBusinessRuleException(-100, _BUN_ERROR_OPERATION_DB, bundle.getString(_BUN_ERROR_OPERATION_DB));
		}
		if(listRows != null)
		{
			intNumRows= listRows.size();
			for(int i= 0; i< intNumRows; i++)
			{
				arrayObRow= (Object[])listRows.get(i);
				loIdSecElements= new Long(arrayObRow[0]+"");
				doValue= null;
				if(arrayObRow[1] != null)
				{
					// Unlike the max-power value, no comma is replaced here, so this text must
					// already use '.' or parsing throws NumberFormatException, which is not
					// caught.
					doValue= new Double(String.valueOf(arrayObRow[1]));
				}
				hmValues.put(_FIELD_NO_AVAILABLE_ENERGY+loIdSecElements, doValue);
			}
		}
	}

	/**
	 * Obtiene los valores de la energ&iacute;a no disponible pedidos en la petici&oacute;n<br>
	 *
	 * 	@param listIdSecGroups List: Lista con los identificadores de los Grupos seleccionados
	 * 	@param dateStart Date: Fecha de inicio
	 * 	@param dateEnd Date: Fecha de final
	 * @return List con los valores de la energ&iacute;a no disponible
	 * @throws java.sql.SQLException
	 * @throws InvalidRequest
	 * @throws GcqsQuerySystemException
	 */
	public static List getNoAvailableEnergyBD(List listIdSecGroups, Date dateStart, Date dateEnd, CenRqHeaderData rqHeader) throws SQLException, InvalidRequest, GcqsQuerySystemException
	{
		List listReturn= null;
		List listRows= null;
		Object[][] obQueryParams= (Object[][])null;
		String[] arrayStrIdSecGroups= null;
		int intNum= 0;
		SimpleDateFormat dateFormat= new SimpleDateFormat(_FORMAT_DATE);
		
		// The parameter order is group ids, then start date and end date formatted as "yyyy-MM-dd
		// HH:mm:ss".
		obQueryParams= new Object[1][3];
		
		intNum= listIdSecGroups.size();
		arrayStrIdSecGroups= new String[intNum];
		for(int i = 0; i < intNum; i++)
		{
			arrayStrIdSecGroups[i] = listIdSecGroups.get(i)+"";
		}
		obQueryParams[0][0]= arrayStrIdSecGroups;
		obQueryParams[0][1]= dateFormat.format(dateStart);
		obQueryParams[0][2]= dateFormat.format(dateEnd);
		
		listReturn= CenOpeQueryHelper.callQuerySystem(obQueryParams, _METHOD_NO_AVAILABLE_ENERGY, rqHeader, rqHeader.getConn());
		if (listReturn != null && listReturn.size() > 0)
		{
			listRows= (List)listReturn.get(0);
		}
		
		return listRows;
	}

	/**
	 * Inserta en la tabla los par&aacute;mentros de proceso y medidas<br>
	 * <b>pre: </b> La conexi&oacute;n est&aacute; creada y operativa<br>
	 *
	 * @param listIdSecGroups List: Lista con los identificadores de los grupos seleccionados
	 * @param dateStart Date: Fecha de inicio
	 * @param hmMeasures HashMap: con las medidas
	 * @param hmMeasurements HashMap: las producciones y consumos obtenidos de las medidas
	 * @param hmValues HashMap: Con los par&aacute;metros del proceso
	 * @throws CenBusinessRuleException
	 */
	public void insertIndicators(List listIdSecGroups, Date dateStart, HashMap hmMeasures, HashMap hmMeasurements, HashMap hmValues, CenRqHeaderData rqHeader) throws CenBusinessRuleException
	{
		// Builds and inserts one CENOPE_PAME_TERMO_EJERCICIO row per group, dated dateStart.
		// Measure-based fields are looked up in two steps: the key "<Field><id>" gives a measure
		// code in hmMeasures, and that code gives the summed value in hmMeasurements. Derived
		// fields are read directly from hmValues. A field with no value is left unset on the row.
		int intNumElements= 0;
		String strKey= null;
		Double doValue= null;
		Long loIdMeasure= null;
		ResourceBundle bundle= null;
		
		intNumElements= listIdSecGroups.size();
		for(int i= 0; i< intNumElements; i++)
		{
			CenopePameTermoEjercicio pCenopePameTermoEjercicio= null;
			
			pCenopePameTermoEjercicio= new CenopePameTermoEjercicio();
			pCenopePameTermoEjercicio.setIdSecuencialElementos(((Long)listIdSecGroups.get(i)).longValue());
			Log.getInstance().trace("IdSecuencialElementos: "+pCenopePameTermoEjercicio.getIdSecuencialElementos());
			pCenopePameTermoEjercicio.setFecha(new java.sql.Date(dateStart.getTime()));
			//Potencia eficiente bruta
			strKey= _FIELD_GROSS_POWER+listIdSecGroups.get(i);
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					// Power and energy values are divided by 1000, the same scaling
					// getCoefficients applies to net production.
					pCenopePameTermoEjercicio.setPotEficienteBruta(doValue.doubleValue()/1000d);
					Log.getInstance().trace("PotEficienteBruta: "+pCenopePameTermoEjercicio.getPotEficienteBruta());
				}
			}
			//Producción bruta
			strKey= _FIELD_GROSS_PRODUCTION+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setProdBruta(doValue.doubleValue()/1000d);
					Log.getInstance().trace("ProdBruta: "+pCenopePameTermoEjercicio.getProdBruta());
				}
			}
			//Consumo de auxiliares
			strKey= _FIELD_AUX_CONSUMPTIOM+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setConsumoAux(doValue.doubleValue()/1000d);
					Log.getInstance().trace("ConsumoAux: "+pCenopePameTermoEjercicio.getConsumoAux());
				}
			}
			//Producción neta
			strKey= _FIELD_NET_PRODUCTION+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setProdNeta(doValue.doubleValue()/1000d);
					Log.getInstance().trace("ProdNeta: "+pCenopePameTermoEjercicio.getProdNeta());
				}
			}
			//Calorías
			strKey= _FIELD_CALORIES+listIdSecGroups.get(i);
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setCalorias(doValue.doubleValue());
					Log.getInstance().trace("Calorias: "+pCenopePameTermoEjercicio.getCalorias());
				}
			}
			//CONSUMO BRUTO: calorías/producción bruta
			if(!pCenopePameTermoEjercicio.isNullCalorias() && !pCenopePameTermoEjercicio.isNullProdBruta() && pCenopePameTermoEjercicio.getProdBruta() != 0d)
			{
				// Gross specific consumption = calorias / prodBruta / 1000, where prodBruta has
				// already been divided by 1000. For example, calorias 2000000 and prodBruta 400
				// give 5000 / 1000 = 5. Calories and gross production must be set above this line,
				// because the isNull checks read the row, not the maps.
				pCenopePameTermoEjercicio.setConsumoBruto((pCenopePameTermoEjercicio.getCalorias() / pCenopePameTermoEjercicio.getProdBruta())/1000d);
			}
			Log.getInstance().trace("ConsumoBruto: "+pCenopePameTermoEjercicio.getConsumoBruto());
			//CONSUMO NETO: calorías/producción neta
			if(!pCenopePameTermoEjercicio.isNullCalorias() && !pCenopePameTermoEjercicio.isNullProdNeta() && pCenopePameTermoEjercicio.getProdNeta() > 0d)
			{
				// Unlike the gross case, this requires net production to be strictly positive, so
				// a zero or negative net production leaves ConsumoNeto unset.
				pCenopePameTermoEjercicio.setConsumoNeto((pCenopePameTermoEjercicio.getCalorias() / pCenopePameTermoEjercicio.getProdNeta())/1000d);
			}
			Log.getInstance().trace("ConsumoNeto: "+pCenopePameTermoEjercicio.getConsumoNeto());
			//Total azufre
			strKey= _FIELD_SULFUR+listIdSecGroups.get(i);
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setTotalAzufre(doValue.doubleValue());
					Log.getInstance().trace("TotalAzufre: "+pCenopePameTermoEjercicio.getTotalAzufre());
				}
			}
			//Coeficiente de utilización
			strKey= _FIELD_KU+listIdSecGroups.get(i);
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					// KU, KP and KUD are stored as percentages, for example 0.5 becomes 50.
					pCenopePameTermoEjercicio.setCoefUtilizacion(doValue.doubleValue()*100d);
					Log.getInstance().trace("CoefUtilizacion: "+pCenopePameTermoEjercicio.getCoefUtilizacion());
				}
			}
			//Coeficiente de carga
			strKey= _FIELD_KP+listIdSecGroups.get(i);
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setCoefCarga(doValue.doubleValue()*100d);
					Log.getInstance().trace("CoefCarga: "+pCenopePameTermoEjercicio.getCoefCarga());
				}
			}
			//Coeficiente utilización por potencia disponible
			strKey= _FIELD_KUD+listIdSecGroups.get(i);
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setCoefUtilPotDisp(doValue.doubleValue()*100d);
					Log.getInstance().trace("CoefUtilPotDisp: "+pCenopePameTermoEjercicio.getCoefUtilPotDisp());
				}
			}
			//Horas de funcionamiento
			strKey= _FIELD_RUNNING_HOURS+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setFuncGeneracion(doValue.doubleValue());
					Log.getInstance().trace("FuncGeneracion: "+pCenopePameTermoEjercicio.getFuncGeneracion());
				}
			}
			//Horas de sincronización
			strKey= _FIELD_RUNNING_HOURS_SYNCHRO+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setFuncSincrono(doValue.doubleValue());
					Log.getInstance().trace("FuncSincrono: "+pCenopePameTermoEjercicio.getFuncSincrono());
				}
			}
			//Solicitudes de arranque
			strKey= _FIELD_STARTING_OPR+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					// Start counts are summed as doubles and truncated to long here, for example
					// 3.7 becomes 3.
					pCenopePameTermoEjercicio.setSolArranque(doValue.longValue());
					Log.getInstance().trace("SolArranque: "+pCenopePameTermoEjercicio.getSolArranque());
				}
			}
			//Arranques verificados por "calor"
			strKey= _FIELD_SUCCESS_HEAT+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setSolArranqueCalor(doValue.longValue());
					Log.getInstance().trace("SolArranqueCalor: "+pCenopePameTermoEjercicio.getSolArranqueCalor());
				}
			}
			//Arranques verificados por "Tibio"
			strKey= _FIELD_SUCCESS_LUKEWARM+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setSolArranqueTibio(doValue.longValue());
					Log.getInstance().trace("SolArranqueTibio: "+pCenopePameTermoEjercicio.getSolArranqueTibio());
				}
			}
			//Arranques verificados por "Frio"
			strKey= _FIELD_SUCCESS_COLD+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setSolArranqueFrio(doValue.longValue());
					Log.getInstance().trace("SolArranqueFrio: "+pCenopePameTermoEjercicio.getSolArranqueFrio());
				}
			}
			//Arranques verificados totales
			strKey= _FIELD_SUCCESS_TOTAL+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setTotalSolExito(doValue.longValue());
					Log.getInstance().trace("TotalSolExito: "+pCenopePameTermoEjercicio.getTotalSolExito());
				}
			}
			//Arranques fallidos
			strKey= _FIELD_TOTAL_FAILURES+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setArranquesFallidos(doValue.longValue());
					Log.getInstance().trace("ArranquesFallidos: "+pCenopePameTermoEjercicio.getArranquesFallidos());
				}
			}
			//Otros arranques verificados por "calor"
			strKey= _FIELD_OTHER_HEAT+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setOtrosArranqueCalor(doValue.longValue());
					Log.getInstance().trace("OtrosArranqueCalor: "+pCenopePameTermoEjercicio.getOtrosArranqueCalor());
				}
			}
			//Otros arranques verificados por "Tibio"
			strKey= _FIELD_OTHER_LUKEWARM+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setOtrosArranqueTibio(doValue.longValue());
					Log.getInstance().trace("OtrosArranqueTibio: "+pCenopePameTermoEjercicio.getOtrosArranqueTibio());
				}
			}
			//Otros arranques verificados por "Frio"
			strKey= _FIELD_OTHER_COLD+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setOtrosArranqueFrio(doValue.longValue());
					Log.getInstance().trace("OtrosArranqueFrio: "+pCenopePameTermoEjercicio.getOtrosArranqueFrio());
				}
			}
			//Otros arranques verificados totales
			strKey= _FIELD_OTHER_TOTAL+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setTotalOtrasSol(doValue.longValue());
					Log.getInstance().trace("TotalOtrasSol: "+pCenopePameTermoEjercicio.getTotalOtrasSol());
				}
			}
			//Solicitudes
			strKey= _FIELD_TOTAL_STARTING+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setTotalSolicitudes(doValue.longValue());
					Log.getInstance().trace("TotalSolicitudes: "+pCenopePameTermoEjercicio.getTotalSolicitudes());
				}
			}
			//Porcentaje de solicitudes total
			strKey= _FIELD_RELIABILITY_STARTS+listIdSecGroups.get(i);
			// ReliabilityStarts and GrossPower are read from hmValues but no method in this class
			// fills those keys. The caller has to put them there.
			if(hmValues.get(strKey) != null)
			{
				doValue= (Double)hmValues.get(strKey);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setPorcTotalSol(doValue.doubleValue());
					Log.getInstance().trace("PorcTotalSolicitudes: "+pCenopePameTermoEjercicio.getPorcTotalSol());
				}
			}
			//Horas paradas
			strKey= _FIELD_INACT_HOURS+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setFuncInact(doValue.doubleValue());
					Log.getInstance().trace("FuncInact: "+pCenopePameTermoEjercicio.getFuncInact());
				}
			}
			//Auxiliares inactivos
			strKey= _FIELD_AUX_INACT+listIdSecGroups.get(i);
			loIdMeasure= (Long)hmMeasures.get(strKey);
			if(loIdMeasure != null)
			{
				doValue= (Double)hmMeasurements.get(loIdMeasure);
				if(doValue != null)
				{
					pCenopePameTermoEjercicio.setAuxiliarInact(doValue.doubleValue());
					Log.getInstance().trace("AuxiliarInact: "+pCenopePameTermoEjercicio.getAuxiliarInact());
				}
			}
			//Energía no disponible
			String strKeyAux = _FIELD_NO_AVAILABLE_ENERGY+listIdSecGroups.get(i);
			Double doValueAux = (Double)hmValues.get(strKeyAux);
			
			if(doValueAux != null)
			{
				// Unavailable energy, max energy and max power are stored as received, without the
				// division by 1000.
				pCenopePameTermoEjercicio.setEneIndisponible(doValueAux);
			}
			
			//Energía máxima teórica
			strKeyAux = _FIELD_THEO_MAX_ENERGY+listIdSecGroups.get(i);
			doValueAux = (Double)hmValues.get(strKeyAux);
			if(doValueAux != null)
			{
				pCenopePameTermoEjercicio.setEneMaxNetaTeorica(doValueAux);
			}
			
			//Potencia máxima
			strKeyAux = _FIELD_MAX_POWER+listIdSecGroups.get(i);
			doValueAux = (Double)hmValues.get(strKeyAux);
			if(doValueAux != null)
			{
				pCenopePameTermoEjercicio.setPotMaxima(doValueAux);
			}
			
			pCenopePameTermoEjercicio.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
			pCenopePameTermoEjercicio.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
			pCenopePameTermoEjercicio.setUpdateProgram(getClass().getName());
			// Audit fields: both dates are set to the current date, and the program is this
			// class's name.
			pCenopePameTermoEjercicio.setUpdateUser(rqHeader.getUser().getId()+"");
			
			try
			{
				// The id is taken before the insert, and each group is committed on its own. An
				// SQLException is only logged: the loop continues with the next group, the method
				// does not throw, and the failed group simply has no row.
				pCenopePameTermoEjercicio.newId(rqHeader.getConn());
				pCenopePameTermoEjercicio.insert(rqHeader.getConn());
				rqHeader.getConn().commit();
			}
			catch (SQLException ex)
			{
				bundle= rqHeader.getErrBundle();
				ex.printStackTrace();
				Log.getInstance().error(ex.toString());
				//TODO: Control de errores
			}
		}
	}
	
	/**
	 * Devuelve una lista con las llaves del HashMap pasado por par&aacute;metro<br>
	 * 
	 * @param hm HashMap
	 * @return List con las llaves del HashMap pasado por par&aacute;metro
	 */
	private static List getKeys(HashMap hm)
	{
		// Each key is cast to Long, so this only works on a map keyed by measure code, such as
		// hashMeasurements. The String-keyed maps would throw ClassCastException.
		Iterator it= null;
		Object obObject= null;
		List list= null;

		it= hm.keySet().iterator();
		list= new ArrayList();
		if(it != null)
		{
			while(it.hasNext())
			{
				obObject= it.next();
				list.add((Long)obObject);
			}
		}

		return list;
	}
	
	/**
	 * Obtiene la llave de la producci&oacute;n bruta
	 * @return Llave de la producci&oacute;n bruta
	 */
	public static String getFieldGrossProduction(){
		// These getters expose the key prefixes so that callers can write or read the same map
		// entries this class uses.
		return _FIELD_GROSS_PRODUCTION;
	}

	/**
	 * Obtiene la llave del consumo de auxiliares
	 * @return Llave del consumo de auxiliares
	 */
	public static String getFieldAuxConsumptiom(){
		return _FIELD_AUX_CONSUMPTIOM;
	}
	
	/**
	 * Obtiene la llave de la producci&oacute;n neta
	 * @return Llave de la producci&oacute;n neta
	 */
	public static String getFieldNetProduction(){
		return _FIELD_NET_PRODUCTION;
	}
	
	public static String getFieldGrossPower(){
		return _FIELD_GROSS_POWER;
	}

	
	public static String getFieldTotalSulfur(){
		return _FIELD_SULFUR;
	}

	
	public static String getFieldSuccessTotal(){
		return _FIELD_SUCCESS_TOTAL;
	}

	
	public static String getFieldStartingOpr() {
		return _FIELD_STARTING_OPR;
	}

	
	public static String getRealibilityStarts() {
		return _FIELD_RELIABILITY_STARTS;
	}

	public static String getFieldFuelConsumption() {
		return _FIELD_FUEL_CONSUMPTION;
	}

	public static String getFieldCalories() {
		return _FIELD_CALORIES;
	}

}

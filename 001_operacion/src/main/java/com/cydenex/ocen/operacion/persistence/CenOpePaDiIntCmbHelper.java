/*
 * Gathers fuel data for groups and returns it as lists of CenBdiInterfazCmbOpeCEPCData: daily,
 * monthly and yearly consumption readings from getDailyConsumeByGroup, and configured fuels from
 * getTypeFuelsByGroup. Both working entry points first call loadProperties, which fills fresh
 * User, Profile, Language and Country objects and returns the error bundle. They then take a
 * pooled connection with auto-commit off and wrap it, with those objects, in request headers.
 * Consumption flows from measure codes collected per group, to one period of readings, to a sort,
 * and then to rellenarEstructuraData, which merges the readings by fuel code. In both methods the
 * connection is rolled back and returned to the pool in finally.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiIntCmbHelper
{
	/**
	 * Base name of the bundle loaded in loadProperties. Every message read casts the bundle to
	 * CenOpeResourceBundle, so the bundle found for the locale must be of that type.
	 */
	private static final String	_szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	// Códigos de error
	private	static final long ERR_PROPERTIES_FILE		= 1;
	private	static final long ERR_USER_NAME_NOT_FOUND	= 2;
	private	static final long ERR_USER_ID_NOT_FOUND		= 3;
	private	static final long ERR_PROFILE_ID_NOT_FOUND	= 4;
	private	static final long ERR_INVALID_OBJECT_TYPE	= 5;
	private	static final long ERR_TYPE_EXCEPTION		= 6;
	private	static final long ERR_ROOT_INVALID			= 7;
	private	static final long MSG_END_MAIN				= 8;

	/**
	 * Codes carried by the BusinessRuleException that loadProperties throws when language_code or
	 * country_code is absent. The other missing-key errors use -100.
	 */
	private	static final long ERR_LANGUAGECODE_NOT_FOUND	= 20;
	private	static final long ERR_COUNTRYCODE_NOT_FOUND	= 21;

	/**
	 * Option for rellenarEstructuraData. Only with this value are the daily, monthly and yearly
	 * consumption fields filled; any other value yields records with just fuel code and unit.
	 */
	private static final int		_CONSUMOS					= 1;

/*
 * getDailyConsumeByGroup(ArrayList arrCmb)
 *
 * Descripcion	Función para obtener los consumos diario, mensual y anual de los complejos combustibles
 * 				de los grupos recibidos como parámetros de entrada.
 */
	public static ArrayList getDailyConsumeByGroup(ArrayList arrCmb) throws BusinessRuleException
	{
		Log log = Log.getInstance();
		ResourceBundle errBundle = null;

		User user = new User();
		Profile profile = new Profile();
		Language language = new Language();
		Country country = new Country();
		Pool pool = null;
		Connection conn = null;
		String DB = null;

		long		lCodGrupo = 0;
		long		lCodMed = 0;
		// One period is requested per measure, starting at the date of the first input record.
		long		lIntervalos = 1;	//Número de periodos solicitados
		Timestamp	tsFecha = null;
		double		dValMed = 0;

		int iSizeArray = 0;
		int intSize = 0;
		int intCount = 0;

		Hashtable<Object, Object> htCodMed = new Hashtable<Object, Object>();
		Hashtable<Object, Object> htCodMedCmb = new Hashtable<Object,Object>();

		Vector<Object> vecListCodMed = new Vector<Object>();
		ArrayList<CenBdiMeasureReadingsRequestData> lstMeasuresRequest = new ArrayList<CenBdiMeasureReadingsRequestData>();

		ArrayList<CenBdiInterfazCmbOpeCEPCData> alSalida = new ArrayList<CenBdiInterfazCmbOpeCEPCData>();
		ArrayList<CenOpePaDiCmbData> alCmbUsage = new ArrayList<CenOpePaDiCmbData>();

		CenBdiMeasureReadingsRequestData reg = null;
		CenBdiMeasureReadingsValuesData medida = null;
		CenOpePaDiCmbData cmbUsage = null;

		try
		{
			// Throws BusinessRuleException when a required key is missing from the properties
			// file, before any connection is taken.
			errBundle = loadProperties(user, profile, language, country);

			if (errBundle == null){
				return alSalida;
			}

			// Leemos los datos del array.
			iSizeArray = arrCmb.size();
			// An empty input returns before the pool is touched, so DB stays null and finally
			// releases nothing.
			if (iSizeArray == 0){
				return alSalida;
			}

			DB = CenFilePropertiesHelper.getProfileNameOPE(errBundle);
			pool = Pool.getInstance();
			conn = pool.getConnection(DB,"CenOpePaDiIntCmbHelper");
			// With auto-commit off, the rollback in finally discards anything left uncommitted on
			// this connection before it is freed.
			conn.setAutoCommit(false);

			//Estructuras
			CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData(null,null,null,null,null);
			// Both headers share one connection and the same context objects. The CenOpe header
			// serves the table reads and the measure lookups; the CenRq header is used only for
			// the readings service call.
			CenRqHeaderData rqHeaderDataBDI = new CenRqHeaderData();

			rqHeaderData.setConn(conn);
			rqHeaderData.setUser(user);
			rqHeaderData.setLanguage(language);
			rqHeaderData.setProfile(profile);
			rqHeaderData.setCountry(country);

			rqHeaderDataBDI.setConn(conn);
			rqHeaderDataBDI.setUser(user);
			rqHeaderDataBDI.setLanguage(language);
			rqHeaderDataBDI.setProfile(profile);
			rqHeaderDataBDI.setCountry(country);

			//Obtenemos el código de periodo de muestreo del consumo diario
			CenbdtRefCodParam refCodParam = null;
			// The code of this reference parameter is the sampling period that is passed to
			// findCodParamMedidasCmb for every group.
			refCodParam = CenbdtRefCodParam.read(rqHeaderData.getConn(), CenOpePaDiConfigHelper._lCodPerDaily);

			String sCodPeriod = refCodParam.getCodigo();

			if (sCodPeriod == null){
				throw new BusinessRuleException( ((CenOpeResourceBundle)rqHeaderData.getErrBundle())
						.getString("CodPeriodoNotFound"), -100);
			}

			// The same vector and tables are passed for every group. Later code reads
			// vecListCodMed as Long measure codes, and reads both tables with Long keys: htCodMed
			// gives the description and htCodMedCmb gives the fuel code.
			for (int z = 0; z < iSizeArray; z++){
				CenBdiInterfazCmbOpeCEPCData reg2 = (CenBdiInterfazCmbOpeCEPCData) arrCmb.get(z);

				lCodGrupo = reg2.getCodGrupo();
				String sCodCmb = reg2.getComplexCodes();

				//Se toma la fecha del primer registro
				if (tsFecha == null){
					tsFecha = new Timestamp(reg2.getDateConsult().getTime());
				}

				//Obtención de los códigos de medida
				CenOpePaDiHelper.findCodParamMedidasCmb(rqHeaderData, ""+lCodGrupo, sCodCmb, sCodPeriod, tsFecha,
						vecListCodMed, htCodMed, htCodMedCmb);
			}

			intSize = vecListCodMed.size();
			// Finding no measure codes for any group, or no date, is reported as a configuration
			// error rather than returned as an empty list.
			if (intSize <= 0 || tsFecha == null){
				throw new BusinessRuleException( ((CenOpeResourceBundle)rqHeaderData.getErrBundle())
						.getString("MeasurementsNotConfig"), -100);
			}

			// Construimos los registros de petición a BDI
			for (intCount = 0; intCount < intSize; intCount++){
				lCodMed = ((Long) vecListCodMed.elementAt(intCount)).longValue();

				reg = new CenBdiMeasureReadingsRequestData();
				reg.initAll();

				reg.setMeasureCode(lCodMed);
				// A new Timestamp per request keeps the requests from sharing one mutable object.
				reg.setIniDate(new Timestamp(tsFecha.getTime()));
				reg.setNumPeriod(lIntervalos);

				lstMeasuresRequest.add(reg);
			}

			// Obtenemos los valores de las medidas
			Log.getInstance().trace("CenOpePaDiIntCmbHelper - " + rqHeaderDataBDI.getUser());
			ArrayList alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings(rqHeaderDataBDI, lstMeasuresRequest);

			//Generamos el array con la información para rellenar la salida
			intSize = alMedidas.size();

			for (intCount = 0; intCount < intSize; intCount++){
				medida = null;

				medida = (CenBdiMeasureReadingsValuesData) alMedidas.get(intCount);

				lCodMed = medida.getMeasureCode();
				// Precondition: each returned measure code is one of those requested, since its
				// description and fuel code are read from the tables filled above.
				String sDesMed	= ((String) htCodMed.get(new Long(lCodMed))).trim();
				dValMed = medida.getValue();

				// The unit comes from the measure's CenbdmMedidas row, read once for each reading.
				CenbdmMedidas medidas = CenbdmMedidas.read(rqHeaderData.getConn(), lCodMed);

				String sCodCmb	= ((String) htCodMedCmb.get(new Long(lCodMed))).trim();

				cmbUsage = new CenOpePaDiCmbData(medida, sDesMed, sCodCmb,medidas.getCodUnidad());

				alCmbUsage.add(cmbUsage);
			}

			//Ordenamos el array de datos
			Collections.sort(alCmbUsage);

			//Rellenamos el array de salida
			alSalida = rellenarEstructuraData(rqHeaderData, alCmbUsage, _CONSUMOS);

			return alSalida;
		}
		catch (BusinessRuleException re)
		{
			// Business errors are logged with a timestamp and rethrown unchanged.
			log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + re.toString() + "]");
			throw re;
		}
		catch (GcqsQuerySystemException gqe)
		{
			Object [] errores = {gqe.toString() };
			log.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+gqe.toString()+"]");
			// Query-system and SQL errors are wrapped in a BusinessRuleException with code -100
			// and the localized ErrorWhileOperatingDatabase message, which takes the original
			// exception text as its argument.
			throw new BusinessRuleException(
					((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException se)
		{
			Object [] errores = {se.toString() };
			log.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+se.toString()+"]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		finally
		{
			if ((conn != null) && (DB != null))
			{
				try {
					// A failed rollback is ignored so that the connection is still returned to the
					// pool.
					conn.rollback();
				} catch (SQLException e) {}
				pool.freeConnection(DB,"CenOpePaDiIntCmbHelper", conn);
			}
			conn = null;
		}
	}



/*
 * getExistencesByGroup(ArrayList arrCmb)
 *
 * Descripcion	Devuelve siempre una lista vacía.
 */
	public static ArrayList getExistencesByGroup(ArrayList arrCmb)
	{
		ArrayList alSalida = new ArrayList();

		return alSalida;
	}


/*
 * getReplacementPrice(ArrayList arrCmb)
 *
 * Descripcion	Devuelve siempre una lista vacía.
 */
	public static ArrayList getReplacementPrice(ArrayList arrCmb)
	{
		ArrayList alSalida = new ArrayList();

		return alSalida;
	}


/*
 * getTypeFuelsByGroup(ArrayList arrCmb)
 *
 * Descripcion	Función para obtener los combustibles configurados para el grupo del primer registro
 */
	public static ArrayList getTypeFuelsByGroup(ArrayList arrCmb) throws BusinessRuleException
	{
		Log log = Log.getInstance();
		ResourceBundle errBundle = null;

		User user = new User();
		Profile profile = new Profile();
		Language language = new Language();
		Country country = new Country();
		Pool pool = null;
		Connection conn = null;
		String DB = null;

		long		lCodGrupo = 0;
		long		lCodMed = 0;
		long		lIntervalos = 1;
		Timestamp	tsFecha = null;
		double		dValMed = 0;

		int iSizeArray = 0;
		int intSize = 0;
		int intCount = 0;

		ArrayList alSalida = new ArrayList();

		try
		{
			errBundle = loadProperties(user, profile, language, country);

			if (errBundle == null){
				return alSalida;
			}

			// Leemos los datos del array.
			iSizeArray = arrCmb.size();
			if (iSizeArray == 0){
				return alSalida;
			}

			DB = CenFilePropertiesHelper.getProfileNameOPE(errBundle);
			pool = Pool.getInstance();
			conn = pool.getConnection(DB,"CenOpePaDiIntCmbHelper");
			conn.setAutoCommit(false);

			//Estructuras
			CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData(null,null,null,null,null);
			rqHeaderData.setConn(conn);
			rqHeaderData.setUser(user);
			rqHeaderData.setLanguage(language);
			rqHeaderData.setProfile(profile);
			rqHeaderData.setCountry(country);

			// Only the first record's group is used; the rest of the list is ignored.
			CenBdiInterfazCmbOpeCEPCData reg2 = (CenBdiInterfazCmbOpeCEPCData) arrCmb.get(0);
			lCodGrupo = reg2.getCodGrupo();

			// The numeric group code is turned into text for the WHERE clause built in
			// getListaCmb.
			alSalida = getListaCmb(rqHeaderData, ""+lCodGrupo);

			return alSalida;
		}
		catch (BusinessRuleException re)
		{
			log.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + re.toString() + "]");
			throw re;
		}
		catch (GcqsQuerySystemException gqe)
		{
			Object [] errores = {gqe.toString() };
			log.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+gqe.toString()+"]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (SQLException se)
		{
			Object [] errores = {se.toString() };
			log.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+se.toString()+"]");
			throw new BusinessRuleException(
				((CenOpeResourceBundle)errBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		finally
		{
			if ((conn != null) && (DB != null))
			{
				try {
					conn.rollback();
				} catch (SQLException e) {}
				pool.freeConnection(DB,"CenOpePaDiIntCmbHelper", conn);
			}
			conn = null;
		}
	}

	/**
	 * loadProperties -
	 * @param user - usuario de la base de datos.
	 * @param profile - perfil del usuario de la base de datos.
	 * @param language - idioma utilizado.
	 * @param country - país utilizado.
	 * @return ResourceBundle - error en formato propiedades.
	 */
	private static ResourceBundle loadProperties(User user, Profile profile, Language language, Country country) throws BusinessRuleException
	{
		int iContAux = 1;
		String sAuxProp = null;
		String sAuxTemp = null;
		ResourceBundle errBundle = null;

		// Leemos el fichero de propiedades y las paso a la estructura.
		Properties props = null;
		// Keys are checked in this order: language_code, country_code, user_name, user_id,
		// profile_id. The first missing key throws, and the objects filled up to that point keep
		// their values.
		props = PropertiesLoader.getInstance().getProperties("ocen.operacion.processBG.properties");

		sAuxProp = props.getProperty("language_code");
		if(sAuxProp != null)
		{
			language.setLanguageCode(sAuxProp);

			sAuxProp = props.getProperty("country_code");
			if(sAuxProp != null)
			{
				country.setCountryCode(sAuxProp);

				// Obtenemos el fichero resource bundle para mostrar los mensajes de errores.
				errBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

				sAuxProp = props.getProperty("user_name");
				if(sAuxProp != null)
				{
					user.setName(sAuxProp);

					sAuxProp = props.getProperty("user_id");
					if(sAuxProp != null)
					{
						// user_id and profile_id must be numeric text; otherwise new Long throws
						// NumberFormatException, which this method does not catch.
						user.setId(new Long(sAuxProp));

						sAuxProp = props.getProperty("profile_id");
						if(sAuxProp != null)
							profile.setId(new Long(sAuxProp));
						else
							throw new BusinessRuleException( ((CenOpeResourceBundle)errBundle).getString("ProfileIdNotFound"),-100);
					}
					else
						throw new BusinessRuleException( ((CenOpeResourceBundle)errBundle).getString("UserIdNotFound"),-100);
				}
				else
					throw new BusinessRuleException( ((CenOpeResourceBundle)errBundle).getString("UserNameNotFound"),-100);
			}
			else
			    throw new BusinessRuleException(new String("CountryCode no encontrado en el fichero de propiedades"), ERR_COUNTRYCODE_NOT_FOUND);
		}
		else
		    throw new BusinessRuleException(new String("LanguageCode no encontrado en el fichero de propiedades"), ERR_LANGUAGECODE_NOT_FOUND);

		return errBundle;
	}

	/**
	 * Builds one CenBdiInterfazCmbOpeCEPCData for each run of equal fuel codes in the sorted list.
	 * Example: codes A, A, B give two records; the A record is added when B is met, and the B
	 * record after the loop. Each record takes the unit of the last entry in its run.
	 */
	private static ArrayList rellenarEstructuraData(CenOpeRqHeaderData rqHeaderData, ArrayList alCmbUsage, int iOpcion){

		// Indices
		int intCount = 0;
		int intSize = 0;

		CenBdiInterfazCmbOpeCEPCData interfazData = null;

		String sCodCombustible = new String("");
		long lUnit = 0;
		ArrayList alSal = new ArrayList();
		// Obtenemos las medidas leídas
		intSize = alCmbUsage.size();

		for (intCount = 0; intCount < intSize; intCount++){
			CenOpePaDiCmbData cmbData = (CenOpePaDiCmbData) alCmbUsage.get(intCount);
			CenBdiMeasureReadingsValuesData medida = cmbData.getMeasureData();

			// A change of fuel code closes the open record, if there is one, and starts a new one.
			if (sCodCombustible.compareTo(cmbData.getCodCmb()) != 0){
				if ((intCount > 0) && (interfazData != null)){
					interfazData.setComplexCodes(sCodCombustible);
					interfazData.setCodReferenceUnitConsume(lUnit);
					alSal.add(interfazData);
				}
				interfazData = new CenBdiInterfazCmbOpeCEPCData();
			}

			sCodCombustible = cmbData.getCodCmb();
			lUnit = cmbData.getUnit();

			// Each reading fills the field whose description matches the daily, monthly or yearly
			// constant; a reading that matches none of them is skipped.
			if (iOpcion == _CONSUMOS){
				if (cmbData.getDesMed().equals(CenOpePaDiConfigHelper._sDailyConsume)){
					// Infinite, NaN and zero values are all stored as 0. Only the daily reading
					// also sets the record's measure code.
					if ((Double.isInfinite(medida.getValue())) || (Double.isNaN(medida.getValue())) || (medida.getValue() == 0)){
						interfazData.setDailyConsume(0);
					}
					else{
						interfazData.setDailyConsume(medida.getValue());
					}
					interfazData.setCodMeasure(medida.getMeasureCode());
				}
				if (cmbData.getDesMed().equals(CenOpePaDiConfigHelper._sMonthConsume)){
					if ((Double.isInfinite(medida.getValue())) || (Double.isNaN(medida.getValue())) || (medida.getValue() == 0)){
						interfazData.setMonthConsume(0);
					}
					else{
						interfazData.setMonthConsume(medida.getValue());
					}
				}
				if (cmbData.getDesMed().equals(CenOpePaDiConfigHelper._sYearConsume)){
					if ((Double.isInfinite(medida.getValue())) || (Double.isNaN(medida.getValue())) || (medida.getValue() == 0)){
						interfazData.setYearConsume(0);
					}
					else{
						interfazData.setYearConsume(medida.getValue());
					}
				}
			}
		}

		// Appends the record for the last run, which the loop never closes; an empty list adds
		// nothing.
		if ((intCount > 0) && (interfazData != null)){
			interfazData.setComplexCodes(sCodCombustible);
			interfazData.setCodReferenceUnitConsume(lUnit);
			alSal.add(interfazData);
		}

		return alSal;
	}

	/**	Función:	getListaCmb
	 *	Descripción: Obtiene la lista de combustibles configurados para un grupo (nodo asociado)
	 */
	private static ArrayList getListaCmb(CenOpeRqHeaderData rqHeaderData, String sCodGrupo)
	throws SQLException, BusinessRuleException, GcqsQuerySystemException{

		// Índices
		int intSize = 0;
		int intCount = 0;
		long lIdPadiConfigCmb = 0;
		String sWhere = null;
		String sSort = null;
		Vector vecRes = null;
		ArrayList alListaSal = null;

		sWhere = "";
		sSort = null;
		vecRes = new Vector();
		alListaSal = new ArrayList();

		// Declaración de variables
		CenopePadiConfigCmb paDiConfigCmbDb = null;
		CenBdiInterfazCmbOpeCEPCData interfazData = null;

		// The group code is put in quotes, so COD_NODO_ASOCIADO is compared as text. Rows come
		// back ordered by FEC_HOR_ACT.
		sWhere += "COD_NODO_ASOCIADO = '"+sCodGrupo+"'";
		sSort = "FEC_HOR_ACT";

		vecRes = CenopePadiConfigCmb.search(rqHeaderData.getConn(), sWhere, sSort);
		// Obtención de los complejos combustibles obtenidos de la tabla
		intSize = vecRes.size();
		if (intSize > 0){
			for (intCount = 0; intCount < intSize; intCount++){
				paDiConfigCmbDb = null;
				paDiConfigCmbDb = (CenopePadiConfigCmb) vecRes.elementAt(intCount);

				interfazData = new CenBdiInterfazCmbOpeCEPCData();

				// Each configuration row becomes a record carrying only its fuel code and
				// magnitude; with no rows, the result is an empty list.
				interfazData.setComplexCodes(paDiConfigCmbDb.getCodCombustible());
				interfazData.setMagnitude(paDiConfigCmbDb.getCodMagnitudCmb());

				alListaSal.add(interfazData);
			}
		}

		return alListaSal;
	}
}

/*
 * Builds shipping nominations from stored measurement readings and keeps their child rows and
 * state history in the database. generateNom chooses the contractors to cover and an SQL filter of
 * CENSHP_ESTADOS state ids for the nomination type. It then calls getNomination, which creates or
 * reuses a CenshpNominacion per contractor, reads that contractor's and the plant's measurements,
 * and sorts each reading by state id into lists and date-keyed tables. From those it inserts
 * feedgas rows (fillLNGFeed), maintenance programme rows (fillManProgram), vessel load rows, and
 * for production nominations the production, client and monthly rows (fillMonthlyVol).
 * generateCodeNomination, changeStateNomination, delNomination and sendNomination handle codes,
 * state history, cascaded deletion and mailing. Every error path casts the bundle to
 * CenBdiResourceBundle, so callers must pass that type.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtContrataEmpresa;
import com.cydenex.ocen.shp.persistence.CenshpBuque;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpNomCargasBuques;
import com.cydenex.ocen.shp.persistence.CenshpNomEnvios;
import com.cydenex.ocen.shp.persistence.CenshpNomHistoricoEstados;
import com.cydenex.ocen.shp.persistence.CenshpNomLngFeedgas;
import com.cydenex.ocen.shp.persistence.CenshpNomProduccion;
import com.cydenex.ocen.shp.persistence.CenshpNomProduccionCliente;
import com.cydenex.ocen.shp.persistence.CenshpNomProduccionMes;
import com.cydenex.ocen.shp.persistence.CenshpNomProgramaMto;
import com.cydenex.ocen.shp.persistence.CenshpNomTipoNominacion;
import com.cydenex.ocen.shp.persistence.CenshpNominacion;
import com.cydenex.ocen.shp.persistence.CenshpTerminalDescarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.FileNotFoundException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

/**
 * Clase que genera la nominación cargando las mediciones 
 * de las medicas obtenidas
 */
public class CenBdiShpNominationHelper
{

	/**
	 * Identificador de error de operación sobre base de datos
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Identificador de error de dato corrompido.
	 */
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	/**
	 * Identificador de error de que no existe el registro.	
	 */
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	/**
	 * Identificador de error de que ya fue modificado.
	 */
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";	

	/**
	 * Identificador de mensaje de error para no poder eliminar la carga.
	 */
	private static final String CEN_ERR_NOT_DEL = "LoadNotDelete";	

	/**
	 * Etiqueta de código de error para solicitud inválida.
	 */
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	/**
	 * Constante para leer el nodo del que se obtienen las contratas.
	 */

	private static final long COD_NODE_REF_COD_PARAM = 3002;

	/**
	 * Constante para el estado pte de envia.
	 */

	private static final long COD_STATE_PTE_ENVIO = 120;	

	/**
	 * Cantidad de segundos que representan un periodo de tiempo equivalente a un mes.
	 */
	private final static long PERIOD_MONTH = 30 * 24 * 60 * 60;
	/**
	 * Factor aplicado al volumen de feedgas
	 */
	private static final  double FACTOR_VOLUMEN_FEEDGAS = 1.05736;
	/**
	 * Factor de conversión a kwh de la energía LNG
	 */
	private static final  double FACTOR_LNG_ENERGIA_KWH = 277.7777777;
	/**
	 * Factor de conversión a mmbtu de la energía LNG
	 */
	private static final  double FACTOR_LNG_ENERGIA_MMBTU = 0.9478171; 
	/**
	 * Factor de conversión a kwh de la energía de feedgas
	 */
	private static final  double FACTOR_FEED_ENERGIA_KWH = 277.345821666589;
	/**
	 * Factor de conversión a mmbtu de la energía de feedgas
	 */
	private static final  double FACTOR_FEED_ENERGIA_MMBTU = 0.9463432046011818; 
	/**
	 * Codigo del estado de la planta
	 */
	private static final long COD_PLANTA = 170l;

	/**
	 * Written as ProgramaAct on each row this class inserts, so the audit column names this helper
	 * as the writer.
	 */
	private static final String NAME_CLASS = "com.cydenex.ocen.shp.helper.CenBdiShpNominationHelper";
	/**
	 * Genera una nominacion segun el tipo.
	 *
	 * @param 	header   cabecera de operaciones sobre	BD.
	 * @param 	bundle lenguaje.
	 * @param   nominationData  datos de la nominacion a generar.
	 * @return 	String	codigo de la nominacion.
	 * @exception BusinessRuleException  excepcion propia de la aplicación que indica errores de modificación de datos.
	 */


	public static String generateNom(CenRqHeaderData header,ResourceBundle bundle,
			CenBdiShpNominationData nominationData)
	throws BusinessRuleException {

		CenbdtContrataEmpresa contrataEmpresa = null;
		// Flat list of pairs: the contractor code sits at each even index and its name at the
		// following odd index; getNomination walks it two entries at a time.
		ArrayList validTollers = new ArrayList();
		ArrayList tollerList = new ArrayList();
		Log log = null;
		String query = "";
		String code = "";
		String tollerName = "";
		String tollerId= "";
		String measureListSql ="";
		long nodeId =0;
		/** log de salida */
		log = Log.getInstance();

		try {			 

			// Type 7 (production nomination) covers every contractor linked to the node read from
			// reference parameter 3002. Every other type covers only the one contractor given in
			// nominationData.
			if (new Long(nominationData.getType()).intValue() == 7){

				// nodo del que se leen las contratas
				nodeId = new Long(CenBdiRefCodParamHelper.getRefCodeParam(header.getConn(),
						COD_NODE_REF_COD_PARAM,
						header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode()));

				// Joins contractor, delegation and BDI element to find the contractors of that
				// node, ordered by name, so the pairs and the per-contractor processing follow
				// alphabetical order; the constant CLIENT column is never read.
				query = "SELECT E.COD_CONTRATA , E.EMP_DES_CONTRATA , 0 AS CLIENT " +				 						
				"FROM CENBDT_CONTRATA_EMPRESA E , CENBDT_CONTRATA_DELEGACION D , CENBDT_CONTRATA_ELEM_BDI B " +
				"WHERE E.COD_CONTRATA = D.COD_CONTRATA " +			
				"AND D.COD_DELEGACION = B.COD_DELEGACION " + 
				"AND B.COD_ELEM_BDI = " + nodeId + " " +
				"ORDER BY E.EMP_DES_CONTRATA";

				// Returns one RegOutBD per row, whose getString calls read the columns left to
				// right.
				tollerList = DynamicQueryObject.executeTempSentence(header.getConn(),
						query,
						false);
				for (int i=0; i< tollerList.size(); i++ ){

					RegOutBD reg = (RegOutBD)tollerList.get(i);
					// The two getString calls must stay in SELECT column order: first the code,
					// then the name.
					tollerId = reg.getString();
					tollerName = reg.getString();

					// Code and name are appended as a pair, keeping the even/odd layout
					// getNomination relies on.
					validTollers.add(tollerId);
					validTollers.add(tollerName);

				}

			} else {

				/* leer el nombre de la contrata segun cod de contrata considerada como cod de cliente en la nominacion*/
				contrataEmpresa = CenbdtContrataEmpresa.read(header.getConn(),nominationData.getToller());				 


				// The numeric code is turned into a string so this branch yields the same string
				// pair as the type 7 branch.
				validTollers.add(Long.toString(contrataEmpresa.getCodContrata()));
				validTollers.add(contrataEmpresa.getEmpDesContrata());


			}

			// Picks which state ids of CENSHP_ESTADOS each type reads; the resulting SELECT is
			// embedded as a subquery in getNomination's measurement query, so it must keep
			// returning COD_ESTADO, ENTIDAD and ID_ESTADO.
			switch (new Long(nominationData.getType()).intValue()) {

			case 1 :   /*Feedgas + carga buque + plan M + Prod Nom*/

				// Type 1 takes LNG and plan feedgas 500-503, plus 510-611: production values,
				// contractor percentage, vessel loads and all maintenance programmes.
				measureListSql ="SELECT COD_ESTADO, ENTIDAD, ID_ESTADO " +
				"FROM CENSHP_ESTADOS " +
				"WHERE (ID_ESTADO >= 500 AND ID_ESTADO <= 503) OR " +
				"(ID_ESTADO >= 510 AND ID_ESTADO <= 611)";

				break;

			case 2 :   /*Feedgas + carga buque + plan M sin Prod Nom*/
				// Type 2 skips 502-503 and the production ids 510-513, so it has LNG feedgas but
				// no real or plan gas and no production data.
				measureListSql ="SELECT COD_ESTADO, ENTIDAD, ID_ESTADO " +
				"FROM CENSHP_ESTADOS " +		
				"WHERE (ID_ESTADO >= 500 AND ID_ESTADO <= 501) OR " +
				"(ID_ESTADO >= 514 AND ID_ESTADO <= 611)";

				break;				

			case 3 :   /*carga buque + plan M sin Prod Nom ni Fedgas*/
				// Type 3 reads only the contractor percentage, vessel and maintenance states, so
				// no feedgas rows are produced.
				measureListSql ="SELECT COD_ESTADO, ENTIDAD, ID_ESTADO " +
				"FROM CENSHP_ESTADOS " + 
				"WHERE ID_ESTADO >= 514 AND ID_ESTADO <= 611";

				break;

			case 4 : /*Fedgas + carga buque sin Plan M y Prod Nom*/

				// Type 4 uses plan feedgas 504-505 instead of the LNG ids.
				measureListSql ="SELECT COD_ESTADO, ENTIDAD, ID_ESTADO " +
				"FROM CENSHP_ESTADOS " + 
				"WHERE (ID_ESTADO >= 504 AND ID_ESTADO <= 505) OR " +
				"(ID_ESTADO >= 514 AND ID_ESTADO <= 611)";			

				break;

			case 5 : /*Fedgas para todas las contratas sin Prod Nom*/

				// Type 5 needs only monthly plan feedgas 506-507 and the percentage 514 used to
				// scale them.
				measureListSql ="SELECT COD_ESTADO, ENTIDAD, ID_ESTADO " +
				"FROM CENSHP_ESTADOS " + 
				"WHERE (ID_ESTADO >= 506 AND ID_ESTADO <= 507) OR " +
				"ID_ESTADO = 514";
				break;


			case 6 : /*Feedgas Fallido + carga buque sin Plan M y Prod Nom*/

				// Type 6 keeps vessel loads and the vessel maintenance states (600-601 start/end,
				// 607 name, 609 comment), but leaves out terminal and plan maintenance ids.
				measureListSql ="SELECT COD_ESTADO, ENTIDAD, ID_ESTADO " +
				"FROM CENSHP_ESTADOS " + 
				"WHERE (ID_ESTADO >= 504 AND ID_ESTADO <= 505) OR " +
				"(ID_ESTADO >= 514 AND ID_ESTADO <= 601) OR " +
				"ID_ESTADO = 607 OR " +
				"ID_ESTADO = 609";			

				break;				

			case 7  : /*Prod Nom*/

				// AND binds tighter than OR in SQL, so this reads as (510 to 514) or 502:
				// production values, percentage and real feedgas volume.
				measureListSql = "SELECT COD_ESTADO, ENTIDAD, ID_ESTADO FROM CENSHP_ESTADOS " +
				"WHERE ID_ESTADO >= 510 AND ID_ESTADO <= 514 OR ID_ESTADO = 502";

				break;	

			}

			// Every type is processed by getNomination; only the contractor list and the state
			// filter differ.
			code= getNomination(header, bundle, nominationData, validTollers, measureListSql);

		}  catch (SQLException exc){  			 
			// The SQL error is logged with a timestamp and rethrown as a BusinessRuleException
			// with code -100 and the localized database error text.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(
					-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());
		}

		return code;
	}


	/**
	 * Genera una nominacion segun el tipo.
	 *
	 * @param 	header   cabecera de operaciones sobre	BD.
	 * @param 	bundle lenguaje.
	 * @param   nominationData  datos de la nominacion a generar.
	 * @param   validTollers  pares de codigo y nombre de las contratas.
	 * @param   measureListSql  consulta de los estados a medir.
	 * @return 	String	codigo de la nominacion.
	 * @exception BusinessRuleException  excepcion propia de la aplicación que indica errores de modificación de datos.
	 */

	public static String getNomination(CenRqHeaderData header,ResourceBundle bundle,
			CenBdiShpNominationData nominationData, ArrayList validTollers,
			String measureListSql)
	throws BusinessRuleException {

		CenshpNominacion nomination = null;
		CenshpNomEnvios nomSends = null;
		CenshpNomLngFeedgas nomLngFeedgas = null;
		CenshpNomCargasBuques nomLoadVessel = null;
		CenshpNomProgramaMto nomProgram = null;
		CenshpNomProduccion nomProduction = null;
		CenshpNomProduccionCliente nomProductionClient = null;
		CenshpNomProduccionMes nomProductionMonth = null;		
		CenbdtContrataEmpresa contrataEmpresa = null;
		CenshpNomTipoNominacion tipoNom = null;
		CenshpBuque buque =  null;
		CenshpTerminalDescarga terminal = null; 
		CenshpEstados estados = null;
		CenBdiMeasureReadingsValuesData valueData = null;
		CenBdiMeasureReadingsValuesData cargaData = null;
		CenBdiMeasureReadingsRequestData requestData = null;
		// Receives the measurement rows of the current contractor; the lists below split the
		// readings by state id for the fill steps.
		ArrayList measures = new ArrayList();
		ArrayList queryMeasures = new ArrayList();
		ArrayList requests  = new ArrayList();
		ArrayList results = new ArrayList();
		ArrayList lngVolumeValues = new ArrayList();
		ArrayList lngEnergyKwhValues = new ArrayList();
		ArrayList gasVolumeValues = new ArrayList();
		ArrayList gasEnergyKwhValues = new ArrayList();
		ArrayList buqueLoadValues =  new ArrayList();
		ArrayList manBuqueValues = new ArrayList();
		ArrayList manTerminalValues = new ArrayList();
		ArrayList manPlanValues = new ArrayList();
		Vector buques = new Vector();
		Vector terminals = new Vector();
		Vector measureVector = null;
		// Maps the key param+period (e.g. param 550 with period 300 gives "550300") to the state
		// id, and keyByMeasure maps a measure code to that key; together they route each reading
		// to its state.
		Hashtable estadoByKey = new Hashtable();
		Hashtable keyByMeasure = new Hashtable();
		Log log = null;
		int typeNom=0;
		long tollerId= 0;
		long nodeId =0;
		long period=0;
		long measureCode=0;
		long buqueId=0;
		long terminalId=1;
		long cooldownUnits=0;
		double percent =0;
		double coolDown=0;
		double timeLoad=0;
		double lngLoad = 0;
		double lngKwhLoad=0;
		double lngMmbtuLoad=0;
		double percentToller=0;
		double prodNominal=0;
		double prodPlanned=0;
		double percentExcDef = 0;
		double capacity = 0;
		Timestamp dateIni=null; 
		Timestamp dateEnd= null;		
		Timestamp manBuqIni = null;
		Timestamp manBuqEnd = null;
		Timestamp manTerIni = null;
		Timestamp manTerEnd = null;
		Timestamp manPlanIni = null;
		Timestamp manPlanEnd = null;		

		Timestamp finalDate= null;
		Timestamp initialDate= null;
		String query="";
		String code="";
		String measureCodeText="";
		String paramCode="";
		String periodText="";
		String estadoIdText="";
		String tollerName = "";
		String tollerId2 = "";
		String buqueName = "";
		String terminalName ="";
		String manBuqName = "";
		String manTerName = "";
		String manPlanName = "";
		String manBuqComment = "";
		String manTerComment = "";
		String manPlanComment = "";
		String plantCode="";
		// These tables are keyed by the reading's measure date, so a vessel load reading is joined
		// to the vessel, terminal, cooldown, time and LNG readings that carry exactly the same
		// timestamp.
		Hashtable buqueIdByDate = new Hashtable();
		Hashtable terminalIdByDate = new Hashtable();
		Hashtable coolDownByDate = new Hashtable();
		Hashtable cooldownUnitsByDate = new Hashtable();
		Hashtable timeLoadByDate = new Hashtable();
		Hashtable dateIniByDate = new Hashtable();
		Hashtable dateEndByDate = new Hashtable();
		Hashtable lngLoadByDate = new Hashtable();
		Hashtable lngKwhLoadByDate = new Hashtable();
		Hashtable lngMmbtuLoadByDate = new Hashtable();

		// Maintenance end dates, names and comments keyed by measure date; a start reading only
		// becomes a programme row when all three exist for its date.
		Hashtable manBuqEndByDate = new Hashtable();
		Hashtable manTerEndByDate = new Hashtable();
		Hashtable manPlanEndByDate = new Hashtable();
		Hashtable manPlanNameByDate = new Hashtable();
		Hashtable manBuqNameByDate = new Hashtable();
		Hashtable manTerNameByDate = new Hashtable();
		Hashtable manPlanCommentByDate = new Hashtable();
		Hashtable manBuqCommentByDate = new Hashtable();
		Hashtable manTerCommentByDate = new Hashtable();

		// Month number (1 to 12) to the contractor fraction from state 514; only the month is
		// kept, so readings of the same month in different years share a key and the later one,
		// after ascending ordering, wins.
		Hashtable percentTollerByMonth = new Hashtable();

		// One timestamp for the whole run, so every row written in this call shares the same
		// creation and update time.
		Date now = new Date(System.currentTimeMillis()); 
		SimpleDateFormat usDateTimeFormat = 
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat usDateFormat = 
			new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat monthFormat = 
			new SimpleDateFormat("MM");
		Calendar calendar = Calendar.getInstance();
		/** log de salida */
		log = Log.getInstance();

		try {
			// The type's description supplies the three-letter type prefix of the nomination code.
			tipoNom = CenshpNomTipoNominacion.read(header.getConn(),nominationData.getType());
			nomLoadVessel = new CenshpNomCargasBuques();

			typeNom=new Long(nominationData.getType()).intValue();

			// Except for type 5, both read dates move back one day (86400000 ms): a final date at
			// midnight becomes midnight of the previous day.
			if (typeNom != 5 ) {	

				/*se le resta un dia a las fechas */
				initialDate= new Timestamp(nominationData.getInitialDate().getTime() - 86400000);
				finalDate =  new Timestamp(nominationData.getFinalDate().getTime() - 86400000);		
				// The calendar holds the unshifted final date plus two months; only type 4 vessel
				// states 550-559 use it as their end date.
				calendar.setTime(nominationData.getFinalDate());				
				calendar.add(Calendar.MONTH, 2);				

			} else {

				// Type 5 reads with the dates exactly as received.
				finalDate =  nominationData.getFinalDate();
				initialDate= nominationData.getInitialDate();																					

			}

			// leo el estado de la planta
			estados = CenshpEstados.read(header.getConn(), COD_PLANTA);

			// If the plant state is missing, plantCode keeps its initial value and the measurement
			// query matches only what that value selects besides the contractor code.
			if (estados != null) {
				plantCode = estados.getCodEstado();
			}



			// Type 7 shares one code across all contractors, built with "ALL" as the contractor
			// text, so its prefix is "ALL".
			if (typeNom == 7) {

				//genero el code solo uno para todas
				code= generateCodeNomination(header,
						bundle,
						tipoNom.getDescTipoNom(),
						"ALL",
						now);

			}

			// Walks the pairs: j is the contractor code, j+1 its name.
			for (int j=0; j < validTollers.size(); j=j+2) {

				//genero un code por contrata
				if (typeNom != 7) {
					// Other types get a fresh code per contractor, prefixed with the first three
					// characters of the contractor name.
					code= generateCodeNomination(header,
							bundle,
							tipoNom.getDescTipoNom(),
							(String)validTollers.get(j+1),
							now);
				} else {

					// Because type 7 keeps one code, these per-contractor accumulators are reset
					// so one contractor's percentages, requests, volumes and production values do
					// not leak into the next one's rows.
					percentTollerByMonth.clear();
					requests.clear();
					gasVolumeValues.clear();
					prodNominal=0;
					prodPlanned=0;
					percentExcDef=0;
					capacity=0;

				}


				/** leer la nominacion si existe */

				nomination =  CenshpNominacion.read(header.getConn(),code);

				// A nomination is created only when no row with this code exists; for type 7 the
				// first contractor processed becomes the client of the shared nomination.
				if (nomination == null) {	

					/** seteando los datos y persistiendolos*/

					nomination = new CenshpNominacion();
					nomination.setCodNom(code);
					// The client is the contractor code from the even index, parsed as a long, so
					// it must be numeric.
					nomination.setCliente(new Long((String)validTollers.get(j)).longValue());  //codigo contrata correspondiente
					nomination.setCodTipoNom(nominationData.getType()); //tipo que me llega
					// New nominations start in state 120, pending dispatch.
					nomination.setEstado(COD_STATE_PTE_ENVIO);  //estado pte envio
					nomination.setFechaGeneracionExtended(now);
					// The stored period is the dates as received, not the one-day shifted read
					// dates.
					nomination.setFechaInicialExtended( new java.sql.Date(nominationData.getInitialDate().getTime())); 
					nomination.setFechaFinalExtended(new java.sql.Date(nominationData.getFinalDate().getTime()));
					nomination.setFecHorActExtended(now);
					nomination.setFecHorCreacionExtended(now);
					nomination.setCodUsuarioAct(Long.toString(header.getUser().getId()));
					nomination.setProgramaAct(NAME_CLASS);			
					// The row must be inserted before changeStateNomination, which reads it back
					// and does nothing if it is absent.
					nomination.insert(header.getConn());	


					/** cambio de estado al guardar */
					changeStateNomination(header,
							bundle,
							code, 
							COD_STATE_PTE_ENVIO,
							"",
							header.getUser().getId());


				}

					/** Obtener las mediciones de ese cliente y de la planta segun la nominacion */

					query = "SELECT M.COD_MEDIDA, E.COD_ESTADO, E.ENTIDAD, E.ID_ESTADO " +
					"FROM CENBDM_V_MEDIDAS M, (" + measureListSql + ") E " +
					"WHERE M.COD_UBICACION IN ('" + (String)validTollers.get(j) + "', '" + plantCode + "' )" +

					"AND TO_CHAR(M.COD_PARAM) = E.COD_ESTADO  " +
					"AND TO_CHAR(M.COD_PERIODO) = E.ENTIDAD ";

					// The query takes measures located at the contractor or the plant whose
					// parameter and period match a selected state; TO_CHAR turns the numeric
					// columns into text because COD_ESTADO and ENTIDAD are compared as text.
					measures = DynamicQueryObject.executeTempSentence(header.getConn(),
							query,
							false);



					for (int i=0; i< measures.size(); i++ ) {
						RegOutBD reg = (RegOutBD)measures.get(i);

						// The four getString calls follow the SELECT order: measure code,
						// parameter, period, state id.
						measureCodeText=reg.getString();
						paramCode=reg.getString();
						periodText=reg.getString();
						estadoIdText=reg.getString();
						/* ahora seteo las requests*/

						measureCode=new Long(measureCodeText);
						// Period is needed as a number for the type 5 date rule below.
						period = new Long(periodText);

						// A measure can be registered for both contractor and plant; both end up
						// in the maps and each gets its own request.
						estadoByKey.put(paramCode+periodText, new Long(estadoIdText));
						keyByMeasure.put(measureCodeText, paramCode+periodText);

						// One reading request per measure, with its own date range.
						requestData = new CenBdiMeasureReadingsRequestData();
						requestData.setMeasureCode(measureCode);

						/** para el tipo 5 con periodo distinto de 300 resto un mes a la fecha inicial */
						if (typeNom == 5 && period != 300) {

							// Type 5 measures whose period is not 300 start 30 days plus one day
							// earlier: 30*86400*1000 = 2,592,000,000 ms and another 86,400,000 ms
							// are subtracted from the received initial date.
							requestData.setIniDate(new Timestamp((nominationData.getInitialDate().getTime() - (86400l * 30) * 1000)- 86400000)); /** quitar un mes y un dia a la fecha inicial */

						} else { 	
							// Other measures use the read initial date prepared above (shifted one
							// day except for type 5).
							requestData.setIniDate(initialDate);																					

						}

						// Type 4 vessel states 550-559 are read up to two months past the final
						// date, minus one day, so later vessel loads are included.
						if (typeNom == 4 && Long.valueOf(estadoIdText) >= 550 && Long.valueOf(estadoIdText) <= 559) {								
							requestData.setEndDate(new Timestamp(calendar.getTime().getTime() - 86400000));	
						} else {

							requestData.setEndDate(finalDate);

						}


						// requests is not cleared for other types, only for type 7 at the start of
						// each contractor.
						requests.add(requestData);

					}


					/** lectura de los valores de las mediciones entregadas en las requests */

					results = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, requests);	

					/** ordernar ASC por fecha.. */
					CenBdiMeasureReadingsHelper.orderValuesDataList(header, results);

					// The results are sorted by date ascending, so the plain assignments below
					// keep the latest reading of each state.
					for (int k = 0; k <results.size();k++) {

						valueData = (CenBdiMeasureReadingsValuesData) results.get(k);


						// Gets the state id from the measure code through keyByMeasure and
						// estadoByKey. Ids with no case, such as 508-509, 515-549 or 560-599, are
						// ignored.
						switch (((Long)estadoByKey.get(keyByMeasure.get(Long.toString(valueData.getMeasureCode())))).intValue()) {
						// estado Volumen feedgas
						case 500 :  lngVolumeValues.add(valueData); break;
						// estado Energia feedgas en kwh
						case 501 :  lngEnergyKwhValues.add(valueData); break;
						// estado Volumen real feedgas
						case 502 : gasVolumeValues.add(valueData); break;
						// estado Energia feedgas plan en kwh
						case 503 : gasEnergyKwhValues.add(valueData); break;
						// estado Volumen feedgas plan
						case 504 :  gasVolumeValues.add(valueData); break;
						// estado Energia feedgas plan en kwh
						case 505 : gasEnergyKwhValues.add(valueData); break;
						// estado Volumen feedgas plan M
						case 506 : gasVolumeValues.add(valueData); break;
						// estado Energia feedgas plan en kwh
						case 507 : gasEnergyKwhValues.add(valueData); break;						
						// estado Capacidad comprometida
						case 510 : prodNominal = valueData.getValue()/1000000000;
						// Scaled down by 1e9: a reading of 2,500,000,000 becomes 2.5.
						break;
						// Estado Uso previsto de capacidad futuro
						case 511 : if ( (Integer.valueOf(monthFormat.format(valueData.getMeasureDate()))).intValue() == 12) { //el de diciembre
							// Only December readings are kept, read through the month of the
							// measure date.
							prodPlanned = valueData.getValue()/1000000000;
						}
						break;

						// estado Excacion definitiva futuro
						case 512 : if ( (Integer.valueOf(monthFormat.format(valueData.getMeasureDate()))).intValue() == 12) {  //el de diciembre
							// A December fraction is stored as a percentage: 0.35 becomes 35.
							percentExcDef = valueData.getValue()*100;
						}
						break;

						// estado Capacidad base definitiva
						case 513 : capacity = valueData.getValue()/1000000000;
						// Same 1e9 scaling as the committed capacity; the latest reading wins.
						break;

						// Estado % contratas
						case 514 :  percentToller = valueData.getValue();
						/** guardo el porcentaje del mes de la medicion */
						percentTollerByMonth.put(Integer.valueOf(monthFormat.format(valueData.getMeasureDate())), new Double(percentToller));
						// Keyed by the measure month, so fillLNGFeed and fillMonthlyVol can scale
						// each reading by its own month's fraction.
						break;

						// estado Buque
						case 550 :  buqueName = valueData.getDescValueEnum();							
						// Looks up the vessel by the enumerated name; escapeSql doubles quotes so
						// a name with an apostrophe stays inside the literal. With no match
						// nothing is stored and the load row has no vessel id.
						buques = CenshpBuque.search(header.getConn(),"NOMBRE = '" + escapeSql(buqueName) + "'","");

						if (buques.size() != 0) {
							// With several vessels of the same name, the first returned is used.
							buqueId = ((CenshpBuque) buques.elementAt(0)).getIdInvBuque();
							buqueIdByDate.put(valueData.getMeasureDate() , new Long(buqueId));
						}
						break;

						// estado Carga de Buque
						case 551 :  if (Double.compare(valueData.getValue(), 0.0) != 0) {
							// Only non-zero loads become load rows; each kept reading yields one
							// row in the vessel load step.
							buqueLoadValues.add(valueData); 
						}
						break;

						// estado Terminal
						case 552 :  terminalName = valueData.getDescValueEnum();							
						// Same lookup as the vessel: the first terminal with that description is
						// stored at the reading's date.
						terminals = CenshpTerminalDescarga.search(header.getConn(),"DESC_TERMINAL = '" + escapeSql(terminalName) + "'","");

						if (terminals.size() != 0) {
							terminalId = ((CenshpTerminalDescarga) terminals.elementAt(0)).getIdTerminal();
							terminalIdByDate.put(valueData.getMeasureDate() , new Long(terminalId));
						}
						break;
						// estado CoolDown Kwh
						case 553 :  // convertir y dejar en KWh
							// Stored converted to kWh: a reading of 2 becomes about 555.56.
							coolDown = valueData.getValue()*FACTOR_LNG_ENERGIA_KWH;
							coolDownByDate.put(valueData.getMeasureDate() , new Double(coolDown));
						break;
						// estado Unidad CoolDown
						case 554 : cooldownUnits =  (new Double(valueData.getValue())).longValue();
						cooldownUnitsByDate.put(valueData.getMeasureDate(), new Long(cooldownUnits));
						break;
						// estado Tiempo Carga
						case 555 : timeLoad = valueData.getValue();
						timeLoadByDate.put(valueData.getMeasureDate(),new Double(timeLoad));
						break;
						// estado Fecha Inicio 48
						case 556 : if (valueData.getDescValueEnum().length() > 9) {
							dateIni = new Timestamp( (usDateTimeFormat.parse(valueData.getDescValueEnum())).getTime());	
							dateIniByDate.put(valueData.getMeasureDate(),  dateIni);
						}
						break;								
						// estado Fecha Fin 48
						case 557 :  if (valueData.getDescValueEnum().length() > 9) {
							dateEnd =  new Timestamp((usDateTimeFormat.parse(valueData.getDescValueEnum())).getTime());	
							dateEndByDate.put(valueData.getMeasureDate(), dateEnd);
						}								
						break;
						// estado volumen LNG
						case 558 : lngLoad = valueData.getValue();
						lngLoadByDate.put(valueData.getMeasureDate(), new Double(lngLoad));
						break;

						// estado energia LNG en KWh
						case 559 : 
							// convertir y dejar en KWh
							lngKwhLoad = valueData.getValue()*FACTOR_LNG_ENERGIA_KWH;
						lngKwhLoadByDate.put(valueData.getMeasureDate(),new Double(lngKwhLoad));
						// a mmbtu
						lngMmbtuLoad =  valueData.getValue()*FACTOR_LNG_ENERGIA_MMBTU;
						lngMmbtuLoadByDate.put(valueData.getMeasureDate(), new Double(lngMmbtuLoad));
						break;	

						// estado Inicio MProg Buque
						case 600 :  manBuqueValues.add(valueData);  
						break;

						// estado Fin MProg Buque
						case 601 : if (valueData.getDescValueEnum().length() > 9) {
							// End dates use the date-only format "yyyy-MM-dd", after the same
							// 10-character guard.
							manBuqEnd = new Timestamp((usDateFormat.parse(valueData.getDescValueEnum())).getTime());
							manBuqEndByDate.put(valueData.getMeasureDate(), manBuqEnd);
						}
						break;

						// estado Inicio MProg Plan. Scadas
						case 602 :   manPlanValues.add(valueData);  
						break;

						// estado Fin MProg Plan. Scadas
						case 603 : if (valueData.getDescValueEnum().length() > 9) {
							manPlanEnd = new Timestamp((usDateFormat.parse(valueData.getDescValueEnum())).getTime());
							manPlanEndByDate.put(valueData.getMeasureDate(), manPlanEnd);	
						}
						break;

						// estado Inicio MProg Terminal Desc.
						case 604 :  manTerminalValues.add(valueData); 
						break;

						// estado  Fin MProg Terminal Desc.
						case 605 : if (valueData.getDescValueEnum().length() > 9) {
							manTerEnd = new Timestamp((usDateFormat.parse(valueData.getDescValueEnum())).getTime());
							manTerEndByDate.put(valueData.getMeasureDate(), manTerEnd);
						}
						break;

						// estado Terminal Desc.
						case 606 : manTerName = valueData.getDescValueEnum(); 
						// The name, end and comment tables of each maintenance kind are keyed by
						// the same measure date as the start reading they complete.
						manTerNameByDate.put(valueData.getMeasureDate(), manTerName);
						break;

						// estado Buque
						case 607 : manBuqName = valueData.getDescValueEnum();
						manBuqNameByDate.put(valueData.getMeasureDate(), manBuqName);
						break;

						// estado Plan. Scada
						case 608 : manPlanName = valueData.getDescValueEnum();
						manPlanNameByDate.put(valueData.getMeasureDate(), manPlanName);
						break;

						// estado Coment. Buque
						case 609 : manBuqComment = valueData.getDescValueEnum();
						manBuqCommentByDate.put(valueData.getMeasureDate(), manBuqComment);	
						break;

						// estado Coment. Plan. Scadas
						case 610 : manPlanComment = valueData.getDescValueEnum();
						manPlanCommentByDate.put(valueData.getMeasureDate(), manPlanComment);	
						break;

						// estado Coment. Terminal Desc.
						case 611 : manTerComment = valueData.getDescValueEnum(); 
						manTerCommentByDate.put(valueData.getMeasureDate(), manTerComment);	
						break;

						}

					}		 

					/** llenar los LNG feedgas */
					if (typeNom == 1 || typeNom == 2) {								
						// LNG feedgas rows (flag "L") for types 1 and 2, from states 500 and 501.
						fillLNGFeed(header, bundle, "L", code, lngVolumeValues,lngEnergyKwhValues, nominationData, percentTollerByMonth);
					}

					/** llenar gas feedgas */
					if (typeNom == 1 || typeNom == 4 || typeNom == 5 || typeNom == 6 ) { 
						// Gas feedgas rows (flag "G") for types 1, 4, 5 and 6; for type 7 the
						// volumes go to fillMonthlyVol instead.
						fillLNGFeed(header, bundle, "G", code, gasVolumeValues,gasEnergyKwhValues, nominationData, percentTollerByMonth);
					}	

					/** llenar programa MOntaje buque */
					if (typeNom == 1 || typeNom == 2 || typeNom == 3 || typeNom == 6) { 

						// Vessel maintenance rows for types 1, 2, 3 and 6; type 6 reads only the
						// vessel maintenance states.
						for (int b=0; b< manBuqueValues.size(); b++) {

							cargaData = (CenBdiMeasureReadingsValuesData) manBuqueValues.get(b);

							// The start value is parsed without the length guard, so a value not
							// matching "yyyy-MM-dd" raises ParseException. The row is written only
							// if name, end and comment all exist for the same measure date.
							manBuqIni = new Timestamp((usDateFormat.parse(cargaData.getDescValueEnum())).getTime());
							if (manBuqIni != null 
									&& ((String)manBuqNameByDate.get(cargaData.getMeasureDate())) != null
									&& ((Timestamp)manBuqEndByDate.get(cargaData.getMeasureDate())) != null
									&& ((String)manBuqCommentByDate.get(cargaData.getMeasureDate())) != null) {					

								fillManProgram(header, bundle, 
										((String)manBuqNameByDate.get(cargaData.getMeasureDate())), 
										code, 
										manBuqIni, 
										((Timestamp)manBuqEndByDate.get(cargaData.getMeasureDate())), 
										((String)manBuqCommentByDate.get(cargaData.getMeasureDate())));
							}

						}

					}		 							 					

					/** llenar programa montaje term y plan. */
					if (typeNom == 1 || typeNom == 2 || typeNom == 3) { 

						/** Terminal */
						for (int c=0; c< manTerminalValues.size(); c++) {

							cargaData = (CenBdiMeasureReadingsValuesData) manTerminalValues.get(c);

							// Terminal maintenance pairs its start with states 605, 606 and 611 at
							// the same measure date, under the same rules as the vessel.
							manTerIni = new Timestamp((usDateFormat.parse(cargaData.getDescValueEnum())).getTime());

							if (manTerIni != null 
									&& ((String)manTerNameByDate.get(cargaData.getMeasureDate())) != null
									&& ((Timestamp)manTerEndByDate.get(cargaData.getMeasureDate())) != null
									&& ((String)manTerCommentByDate.get(cargaData.getMeasureDate())) != null) {

								fillManProgram(header, bundle, 
										((String)manTerNameByDate.get(cargaData.getMeasureDate())), 
										code, 
										manTerIni, 
										((Timestamp)manTerEndByDate.get(cargaData.getMeasureDate())), 
										((String)manTerCommentByDate.get(cargaData.getMeasureDate())));	
							}

						}	
						/** Plan */
						for (int a=0; a< manPlanValues.size(); a++) {

							cargaData = (CenBdiMeasureReadingsValuesData) manPlanValues.get(a);

							// Plan maintenance pairs its start with states 603, 608 and 610 in the
							// same way.
							manPlanIni = new Timestamp((usDateFormat.parse(cargaData.getDescValueEnum())).getTime());

							if (manPlanIni != null 
									&& ((String)manPlanNameByDate.get(cargaData.getMeasureDate())) != null
									&& ((Timestamp)manPlanEndByDate.get(cargaData.getMeasureDate())) != null
									&& ((String)manPlanCommentByDate.get(cargaData.getMeasureDate())) != null) {					

								fillManProgram(header, bundle, 
										((String)manPlanNameByDate.get(cargaData.getMeasureDate())), 
										code, 
										manPlanIni, 
										((Timestamp)manPlanEndByDate.get(cargaData.getMeasureDate())), 
										((String)manPlanCommentByDate.get(cargaData.getMeasureDate())));	
							}



						}

					}	

					/** llenar carga de buques, aqui guardo lo leido de las variables */
					if (typeNom == 1 || typeNom == 2 || typeNom == 3 || typeNom == 4 || typeNom == 6) { 
						// One load row per non-zero load reading; the other columns are filled
						// only when a reading at the identical date exists.
						for (int l=0; l< buqueLoadValues.size();l++) {

							cargaData = (CenBdiMeasureReadingsValuesData) buqueLoadValues.get(l);
							// The load is a fraction and is stored as a percentage: 0.8 becomes
							// 80.
							percent = cargaData.getValue();

							nomLoadVessel = new CenshpNomCargasBuques();
							nomLoadVessel.setCodNom(code);

							if (buqueIdByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setIdBuque(((Long)buqueIdByDate.get(cargaData.getMeasureDate())).longValue());
							}

							// The row's date is the load reading's measure time as a
							// java.sql.Date, the same key used in every date table.
							nomLoadVessel.setFechaHoraExtended(new java.sql.Date(cargaData.getMeasureDate().getTime()));
							nomLoadVessel.setPorcentajeCarga(percent*100);						

							if (terminalIdByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setTerminalDescarga(((Long)terminalIdByDate.get(cargaData.getMeasureDate())).longValue());
							}

							if (coolDownByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setCooldown(((Double)coolDownByDate.get(cargaData.getMeasureDate())).doubleValue());
							}

							if (cooldownUnitsByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setUnidadCooldown(((Long)cooldownUnitsByDate.get(cargaData.getMeasureDate())).longValue());
							}

							if (timeLoadByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setTiempoCarga(((Double)timeLoadByDate.get(cargaData.getMeasureDate())).doubleValue());
							}

							if (dateIniByDate.get(cargaData.getMeasureDate()) != null) {
								// Start and end of the 48 window come from the parsed Timestamp
								// tables and are stored as java.sql.Date values.
								nomLoadVessel.setFecha48InicioExtended ( new java.sql.Date (  ((Timestamp) dateIniByDate.get(cargaData.getMeasureDate())).getTime() ) );
							}	

							if (dateEndByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setFecha48FinExtended ( new java.sql.Date ( ((Timestamp) dateEndByDate.get(cargaData.getMeasureDate())).getTime() ) );
							}

							if (lngLoadByDate.get(cargaData.getMeasureDate()) != null) {	 
								nomLoadVessel.setLngVolumen(((Double)lngLoadByDate.get(cargaData.getMeasureDate())).doubleValue());
							}

							if (lngKwhLoadByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setLngEnergiaKwh(((Double)lngKwhLoadByDate.get(cargaData.getMeasureDate())).doubleValue());
							}

							if (lngMmbtuLoadByDate.get(cargaData.getMeasureDate()) != null) {
								nomLoadVessel.setLngEnergiaMmbtu(((Double)lngMmbtuLoadByDate.get(cargaData.getMeasureDate())).doubleValue());
							}

							nomLoadVessel.setFecHorActExtended(now);
							nomLoadVessel.setFecHorCreacionExtended(now);
							nomLoadVessel.setCodUsuarioAct(Long.toString(header.getUser().getId()));
							nomLoadVessel.setProgramaAct(NAME_CLASS);			
							// Rows are inserted on every run, with no check for rows already
							// stored under this code.
							nomLoadVessel.insert(header.getConn());

						}				

					}
					/** llenado nominacion de productor */
					if (typeNom == 7) {

						/** se crea la produccion si no existe para el code de nominacion */
						nomProduction = CenshpNomProduccion.read(header.getConn(), code);

						// Production is created only once per shared code, so its planned and
						// nominal values come from the first contractor that reaches this point.
						if (nomProduction == null) {							
							nomProduction = new CenshpNomProduccion();
							nomProduction.setCodNom(code);
							nomProduction.setProdPlanificada(prodPlanned);														
							nomProduction.setProdNominal(prodNominal);
							nomProduction.setFecHorActExtended(now);
							nomProduction.setFecHorCreacionExtended(now);
							nomProduction.setCodUsuarioAct(Long.toString(header.getUser().getId()));
							nomProduction.setProgramaAct(NAME_CLASS);			
							nomProduction.insert(header.getConn());
						}

						// One client production row per contractor, holding its December
						// percentage, capacity and sharing.
						nomProductionClient = new CenshpNomProduccionCliente();
						nomProductionClient.setCodNom(code);	
						nomProductionClient.setIdCliente(new Long((String)validTollers.get(j)).longValue());

						nomProductionClient.setPorcentajeProd(percentExcDef);

						nomProductionClient.setCapacidadNominal(capacity);							

						/** para el mes de diciembre */ 

						if ( ((Double)percentTollerByMonth.get(new Integer(12))) == null) {
							/** si es null colocar 0  */
							nomProductionClient.setSharing(0);

						} else {
							// Sharing is the December state 514 fraction times 100: 0.2 becomes
							// 20. With no December reading it is 0.
							nomProductionClient.setSharing( 100 * (((Double)percentTollerByMonth.get(new Integer(12))).doubleValue()));								
						}

						nomProductionClient.setFecHorActExtended(now);
						nomProductionClient.setFecHorCreacionExtended(now);
						nomProductionClient.setCodUsuarioAct(Long.toString(header.getUser().getId()));
						nomProductionClient.setProgramaAct(NAME_CLASS);			
						nomProductionClient.insert(header.getConn());	

						// Monthly rows use the state 502 volumes collected for this contractor,
						// scaled by the same month table.
						fillMonthlyVol(header, bundle, code, gasVolumeValues, nominationData, percentTollerByMonth, new Long((String)validTollers.get(j)).longValue());



					}


			}



		}  catch (ParseException exc) {
			// A ParseException ends the generation with a log entry and a
			// BusinessRuleException.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");
			// Only ParseException and SQLException are translated here; BusinessRuleExceptions
			// from the fill helpers pass through unchanged.
			throw new  BusinessRuleException(
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA),
					-100L);

		} catch (SQLException exc){  			 
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(
					-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());
		}

		return code;
	}

	/**
	 * Writes the feedgas rows in two passes. The first inserts one row per volume reading. The
	 * second reads the row with the same code, flag and date for each energy reading and updates
	 * its kWh and MMBtu; an energy reading with no volume row on that date is skipped. For "L" the
	 * values are stored as read (energy converted). For "G" each value is scaled by the contractor
	 * fraction, taken from the month of the initial date for type 5 and from the reading's own
	 * month otherwise, with 0 when that month is absent.
	 */
	public static void fillLNGFeed(CenRqHeaderData header, ResourceBundle bundle,
			String flag, String code, ArrayList volumeValues,ArrayList energyValues, CenBdiShpNominationData nominationData,Hashtable percentTollerByMonth)
	throws BusinessRuleException {

		CenshpNomLngFeedgas nomLngFeedgas = null;     
		Log log = null;
		Date now = new Date(System.currentTimeMillis()); 
		SimpleDateFormat monthFormat = 
			new SimpleDateFormat("MM");
		/* log de salida */
		log = Log.getInstance();	 

		double percentToller =0;


		try {

			for(int i=0; i< volumeValues.size(); i++) {											
				nomLngFeedgas = new CenshpNomLngFeedgas();	
				nomLngFeedgas.setCodNom(code);
				nomLngFeedgas.setFLg(flag);
				nomLngFeedgas.setFechaHoraExtended(new java.sql.Date(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getMeasureDate().getTime())); 

				// LNG volume is stored unscaled; only the gas branch applies the fraction and the
				// feedgas factor.
				if ( flag.equals("L") ){														
					nomLngFeedgas.setVolumen(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getValue());
				} else {

					if (new Long(nominationData.getType()).intValue() == 5  ) {
						/** para el tipo 5 se usa el % del mes de la fecha inicial */

						if ( ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(nominationData.getInitialDate())))) != null) {
							percentToller = ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(nominationData.getInitialDate())))).doubleValue();
						} else {  /** poner cero */	
							percentToller = 0;
						}

					}	else  {  																


						if ( ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getMeasureDate())))) != null) {
							percentToller = ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getMeasureDate())))).doubleValue();
						} else {  /** poner cero */	
							percentToller = 0;
						}

					}						

					// Gas volume = value × fraction × 1.05736: 1000 with a fraction of 0.25
					// becomes 264.34. The fraction is used as read, not multiplied by 100.
					nomLngFeedgas.setVolumen((((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getValue()*percentToller)*FACTOR_VOLUMEN_FEEDGAS);
				}

				nomLngFeedgas.setFecHorActExtended( now );
				nomLngFeedgas.setFecHorCreacionExtended(now);
				nomLngFeedgas.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				nomLngFeedgas.setProgramaAct(NAME_CLASS);			
				nomLngFeedgas.insert(header.getConn());

			}


			for(int i=0; i< energyValues.size(); i++) {

				// Matches on code, flag and the energy reading's date as a java.sql.Date, built
				// the same way as in the insert pass.
				nomLngFeedgas = CenshpNomLngFeedgas.read(header.getConn(), code, flag, new java.sql.Date(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getMeasureDate().getTime()));

				if (nomLngFeedgas != null) {
					if ( flag.equals("L") ){		
						// convertir y dejar en KWh
						nomLngFeedgas.setEnergiaKwh(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getValue()*FACTOR_LNG_ENERGIA_KWH);
						// a mmbtu
						nomLngFeedgas.setEnergiaMmbtu(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getValue()*FACTOR_LNG_ENERGIA_MMBTU);
					} else {


						if (new Long(nominationData.getType()).intValue() == 5  ) {
							/** para el tipo 5 se usa el % del mes de la fecha inicial */

							if ( ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(nominationData.getInitialDate())))) != null) {
								percentToller = ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(nominationData.getInitialDate())))).doubleValue();
							} else {  /** poner cero */	
								percentToller = 0;
							}

						}	else  {  														


							if ( ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getMeasureDate())))) != null) {
								percentToller = ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getMeasureDate())))).doubleValue();
							} else {  /** poner cero */	
								percentToller = 0;
							}

						}	

						// a KWh
						nomLngFeedgas.setEnergiaKwh(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getValue()*FACTOR_FEED_ENERGIA_KWH*percentToller);
						// a mmbtu														
						nomLngFeedgas.setEnergiaMmbtu(((CenBdiMeasureReadingsValuesData) energyValues.get(i)).getValue()*FACTOR_FEED_ENERGIA_MMBTU*percentToller);
					}

					//persisto
					nomLngFeedgas.update(header.getConn());	
				}

			}



		} catch(GcgcCorruptedRegisterException exc) {
			/* se escribe en el resultado y log el error */
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");   
			throw new  BusinessRuleException(
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA),
					-100L);
		} catch (SQLException exc) {
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");							
			throw new BusinessRuleException(-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());

		}

	}

	/**
	 * Inserts one maintenance programme row with the element name, start and end dates as
	 * java.sql.Date values, and the comment; an SQL error becomes the database
	 * BusinessRuleException.
	 */
	public static void fillManProgram(CenRqHeaderData header, ResourceBundle bundle, 
			String element, String code, Timestamp dateIni, Timestamp dateEnd, String description)
	throws BusinessRuleException {

		CenshpNomProgramaMto nomProgram = null;




		Log log = null;
		Date now = new Date(System.currentTimeMillis()); 

		/* log de salida */
		log = Log.getInstance();	 



		try {


			nomProgram = new CenshpNomProgramaMto();
			nomProgram.setCodNom(code);
			nomProgram.setElemento(element);
			nomProgram.setFechaInicialExtended(new java.sql.Date(dateIni.getTime()));
			nomProgram.setFechaFinalExtended(new java.sql.Date(dateEnd.getTime()));
			nomProgram.setDescripcion(description);
			nomProgram.setFecHorActExtended(now);
			nomProgram.setFecHorCreacionExtended(now);
			nomProgram.setCodUsuarioAct(Long.toString(header.getUser().getId()));
			nomProgram.setProgramaAct(NAME_CLASS);			
			nomProgram.insert(header.getConn());

		}	catch (SQLException exc) {
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");							
			throw new BusinessRuleException(-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());

		}

	}

	/**
	 * Inserts one monthly production row per volume reading for the given contractor. Capacity is
	 * the volume times 1.05736 with no scaling by the fraction. The percentage is the fraction of
	 * the reading's month times 100, or 0 when that month has none: a fraction of 0.3 is stored as
	 * 30.
	 */
	public static void fillMonthlyVol(CenRqHeaderData header, ResourceBundle bundle, 
			String code, ArrayList volumeValues, CenBdiShpNominationData nominationData, Hashtable percentTollerByMonth, long tollerId)
	throws BusinessRuleException {

		CenshpNomProduccionMes nomProductionMonth = null;	

		Log log = null;
		Date now = new Date(System.currentTimeMillis()); 
		SimpleDateFormat monthFormat = 
			new SimpleDateFormat("MM");
		/** log de salida */
		log = Log.getInstance();	 

		double percentToller =0;

		try {


			for(int i=0; i< volumeValues.size(); i++) {

				nomProductionMonth = new 	CenshpNomProduccionMes();
				nomProductionMonth.setCodNom(code);
				nomProductionMonth.setFechaHoraExtended(new java.sql.Date(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getMeasureDate().getTime()));
				nomProductionMonth.setCapacidad(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getValue()*FACTOR_VOLUMEN_FEEDGAS);
				nomProductionMonth.setIdCliente(tollerId);

				if ( ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getMeasureDate())))) != null) {
					percentToller = ((Double)percentTollerByMonth.get(Integer.valueOf(monthFormat.format(((CenBdiMeasureReadingsValuesData) volumeValues.get(i)).getMeasureDate())))).doubleValue()*100;
				} else {  /** poner cero */	
					percentToller = 0;
				}

				nomProductionMonth.setPorcentaje(percentToller);					
				nomProductionMonth.setFecHorActExtended(now);
				nomProductionMonth.setFecHorCreacionExtended(now);
				nomProductionMonth.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				nomProductionMonth.setProgramaAct(NAME_CLASS);			
				nomProductionMonth.insert(header.getConn());

			}



		} catch (SQLException exc) {
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");							
			throw new BusinessRuleException(-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());

		}


	}

	/**
	 * Builds a code from the first three characters of the contractor text, the first three of the
	 * type description and the date as yyMMdd, then appends the next free numeric suffix. Both
	 * texts must have at least three characters, or substring throws
	 * StringIndexOutOfBoundsException, which is not caught here.
	 */
	public static String generateCodeNomination(CenRqHeaderData header,
			ResourceBundle bundle,
			String nomTypeName, 
			String codToller, 
			Date date)
	throws BusinessRuleException {

		ArrayList result = new ArrayList(); 
		RegOutBD reg = null;

		Log log = null;

		String code = "";
		String finalCode = "";
		String nomTypePrefix = "";
		String tollerPrefix = "";
		String dateText = "";
		String query = "";
		String resultText = "";
		int codeLength = 0;	

		SimpleDateFormat usDateFormat = 
			new SimpleDateFormat("yyMMdd");
		/** log de salida */
		log = Log.getInstance();

		try {

			nomTypePrefix = nomTypeName.substring(0, 3);
			tollerPrefix = codToller.substring(0, 3);

			dateText = usDateFormat.format(date);

			// Example: contractor "ALL", type description starting "PRO" and a yyMMdd text D give
			// the prefix "ALLPRO" followed by D.
			code =    tollerPrefix + nomTypePrefix + dateText;

			codeLength = code.length();

			// siguiente correlativo numerico para el prefijo del code
			query = "select * from (select  to_number(substr(cod_nom," + codeLength + " +1)) + 1 from (select  cod_nom, trim(translate(substr(cod_nom," + codeLength + " +1),'1234567890','          ')) as largo from censhp_nominacion where substr(cod_nom,1," + codeLength + ") = '" + escapeSql(code) + "' ) where largo is null order by nvl(to_number(substr(cod_nom," + codeLength + " +1)), 0) desc) where rownum  < 2";

			// The query looks at existing codes with this prefix whose remainder holds only digits
			// (translate turns digits into spaces and trim empties them). It orders them by the
			// numeric remainder, descending, and returns the top value plus one. With codes P, P1
			// and P2 it returns 3.
			result = DynamicQueryObject.executeTempSentence(header.getConn(),
					query,
					false);

			// With no existing code for the prefix, the bare prefix is the code.
			if (result == null || result.size() ==0) {
				finalCode = code;

			} else {

				reg = (RegOutBD)result.get(0);

				resultText = reg.getString();

				// A null value arises when only the bare prefix exists (its remainder is empty),
				// so the next code gets suffix 1.
				if (resultText == null) {									

					finalCode = code + "1";

				} else {				

					finalCode = code + resultText;

				}

			}

		} catch(SQLException exc){
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");   							
			throw new BusinessRuleException(
					-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());  
		} 

		return finalCode;
	}

	// borrar nominacion.
	public static void delNomination(CenRqHeaderData header,
			ResourceBundle bundle,
			String codNomination)  
	throws BusinessRuleException{

		CenshpNominacion nomination = null;
		CenshpNomEnvios nomSends = null;
		CenshpNomLngFeedgas nomLngFeedgas = null;     
		CenshpNomCargasBuques nomLoadVessel = null;
		CenshpNomHistoricoEstados nomHistoric = null;
		CenshpNomProgramaMto nomProgram = null;
		CenshpNomProduccion nomProduction = null;
		CenshpNomProduccionCliente nomProductionClient = null;
		CenshpNomProduccionMes nomProductionMonth = null;
		Vector sendsList = null;
		Vector lngFeedgasList = null;
		Vector loadVesselList = null;
		Vector historicList = null;
		Vector programList = null;
		Vector productionClientList = null;
		Vector productionMonthList = null;
		int sendsCount = 0;
		int lngFeedgasCount = 0;
		int loadVesselCount = 0;
		int historicCount = 0;
		int programCount = 0;
		int productionClientCount = 0;
		int productionMonthCount = 0;
		Date now = new Date(System.currentTimeMillis()); 
		Log log = null;
		log = Log.getInstance();

		try {

			// A missing nomination is ignored. Otherwise child rows are deleted first: dispatches,
			// feedgas, vessel loads, state history, maintenance programmes, production, client
			// production and monthly production; the nomination itself goes last.
			nomination = CenshpNominacion.read(header.getConn(),
					codNomination);	

			if (nomination != null) {	

				sendsList = CenshpNomEnvios.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null);


				// elimino los envios
				sendsCount = sendsList.size();

				// Each row is deleted one by one through its own persistence object, using the
				// count taken before the loop.
				for (int x=0;x < sendsCount;x++){	

					nomSends = (CenshpNomEnvios)sendsList.elementAt(x);
					nomSends.delete(header.getConn());									

				}


				// elimino los LNG- WG feedgas
				lngFeedgasList = CenshpNomLngFeedgas.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null);

				lngFeedgasCount = lngFeedgasList.size();

				for (int y=0;y < lngFeedgasCount;y++){	

					nomLngFeedgas = (CenshpNomLngFeedgas)lngFeedgasList.elementAt(y);
					nomLngFeedgas.delete(header.getConn());									

				}


				// elimino las cargas de buques
				loadVesselList = CenshpNomCargasBuques.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null);

				loadVesselCount = loadVesselList.size();

				for (int z=0;z < loadVesselCount;z++){	

					nomLoadVessel = (CenshpNomCargasBuques)loadVesselList.elementAt(z);
					nomLoadVessel.delete(header.getConn());									

				}

				// elimino los historics de los estados

				historicList = CenshpNomHistoricoEstados.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null);	

				historicCount = historicList.size();

				for (int w=0;w < historicCount;w++){	

					nomHistoric = (CenshpNomHistoricoEstados) historicList.elementAt(w);
					nomHistoric.delete(header.getConn());									

				}

				// elimino los programas de montaje de buques

				programList = CenshpNomProgramaMto.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null);	

				programCount = programList.size();

				for (int z=0;z < programCount;z++){	

					nomProgram = (CenshpNomProgramaMto) programList.elementAt(z);
					nomProgram.delete(header.getConn());									

				}

				// elimino la produccion

				nomProduction = CenshpNomProduccion.read(header.getConn(), codNomination) ;

				// Production is a single row read by code, unlike the other children that are
				// searched by COD_NOM.
				if (nomProduction != null) {
					nomProduction.delete(header.getConn());

				}

				productionClientList = CenshpNomProduccionCliente.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null	);					

				productionClientCount = productionClientList.size();

				for (int z=0;z < productionClientCount;z++){	

					nomProductionClient = (CenshpNomProduccionCliente)productionClientList.elementAt(z);
					nomProductionClient.delete(header.getConn());									

				}


				productionMonthList = CenshpNomProduccionMes.search(header.getConn(),
						"COD_NOM = '" + nomination.getCodNom() + "'",
						null	);					

				productionMonthCount = productionMonthList.size();

				for (int z=0;z < productionMonthCount;z++){	

					nomProductionMonth = (CenshpNomProduccionMes)productionMonthList.elementAt(z);
					nomProductionMonth.delete(header.getConn());									

				}

				// Deleted after all the child rows.
				nomination.delete(header.getConn());
			}	 					 
		} catch(GcgcCorruptedRegisterException exc) {
			/** se escribe en el resultado y log el error */
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");   
			throw new  BusinessRuleException(
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA), 
					-100L);
		} catch  (SQLException exc) {
			/** se escribe en el resultado y log el error */
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(
					-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());  

		}

	} 

	/**
	 * Sets a new state on an existing nomination and records the change as a history row. A
	 * missing nomination leaves everything unchanged with no error.
	 */
	public static void changeStateNomination(CenRqHeaderData header,
			ResourceBundle bundle,
			String codNomination, 
			long codState,
			String comment,
			long userId)
	throws BusinessRuleException{

		CenshpNominacion nomination = null;
		CenshpNomHistoricoEstados nomHistoric = null;
		Date now = new Date(System.currentTimeMillis()); 
		Log log = null;
		log = Log.getInstance();

		try {

			nomination = CenshpNominacion.read(header.getConn(),
					codNomination);	

			if (nomination != null) {

				// The state is set only in memory here; it is persisted by the update after the
				// history row is inserted.
				nomination.setEstado(codState);							
				// agrego un nuevo historico al cambiar
				nomHistoric = new CenshpNomHistoricoEstados();
				nomHistoric.setCodNom(codNomination);											
				nomHistoric.setComentarios(comment);
				nomHistoric.setEstadoFinal(codState);
				nomHistoric.setFechaCambioExtended(now);
				nomHistoric.setFecHorActExtended(now);
				nomHistoric.setFecHorCreacionExtended(now);
				nomHistoric.setProgramaAct(NAME_CLASS);
				// Usuario records the userId argument, while CodUsuarioAct records the header's
				// user, so the two can differ.
				nomHistoric.setUsuario(userId);
				nomHistoric.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				// obtener un nuevo id
				nomHistoric.newId(header.getConn());

				//persistir
				nomHistoric.insert(header.getConn());                     				                         

				// modificar
				nomination.update(header.getConn()); 

			}


		}catch(GcgcCorruptedRegisterException exc) {
			/** se escribe en el resultado y log el error */
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");   
			throw new  BusinessRuleException(
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_CORRUPTED_DATA), 
					-100L);
		} catch  (SQLException exc) {
			/** se escribe en el resultado y log el error */
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + exc.toString() + "]");
			throw new BusinessRuleException(
					-100L,
					((CenBdiResourceBundle)bundle).getString(CEN_ERR_OPERATING_DB),
					exc.toString());  

		}
	}

	/**
	 * Envia el reporte por correo electronico a los destinatarios
	 * 
	 * @param header header con la info de la conexion 
	 * @param reportData con toda la info del reporte
	 * @param errorBundle recurso de idioma
	 * @throws BusinessRuleException
	 */
	public static void sendNomination(CenRqHeaderData header, CenBdiShpSendNominationReportData reportData, 
			ResourceBundle errorBundle) 
	throws BusinessRuleException {
		Log log = null;
		log = Log.getInstance();
		log.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: estoy en el helper");
		// The recipients vector goes straight to UtilReport with the report, sender, subject and
		// description from reportData.
		Vector recipients = reportData.getDestinatarios();
		
		try {
			
			UtilReport.sendInforme(recipients, reportData.getInforme(), reportData.getFrom(), reportData.getAsunto(), reportData.getDescripcion());
		} catch (FileNotFoundException fnfe){//Cuando no se encuentra el archivo se envia en forma de error que no se encontro el archivo.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + fnfe.toString() + "]");
			throw new BusinessRuleException(
        	(((CenBdiResourceBundle)errorBundle).getString("FileNotFound")), -100L);
		}catch(AddressException ae) {//Cuando se produce un error de direccion de correo.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ae.toString() + "]");
			throw new BusinessRuleException(
        	(((CenBdiResourceBundle)errorBundle).getString("WrongEmailAddress")), -100L);
		}catch(MessagingException me) {//En los demas casos de error relacionados al envio de
			//mail, se envia en forma de error que hubo un problema en el envio.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + me.toString() + "]");
			throw new BusinessRuleException(
        	(((CenBdiResourceBundle)errorBundle).getString("MailNotSent")), -100L);
		}
	}		

	/**
	 * Duplica las comillas simples para usar el texto dentro de un literal SQL.
	 */
	private static String escapeSql(String text) {
		// Doubles each single quote so the text can sit inside an SQL literal: O'Brien becomes
		// O''Brien; null is returned as null.
		return text == null ? null : text.replace("'", "''");
	}

}

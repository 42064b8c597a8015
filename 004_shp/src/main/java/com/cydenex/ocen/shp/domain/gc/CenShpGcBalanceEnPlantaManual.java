/*
 * Recomputes client and global balance values for each day of a requested date range and stores
 * each result as a new balance-calculation row. execute borrows a pooled connection and, while
 * holding a class-wide lock, passes the request to executeBusiness. executeBusiness validates the
 * request, loads required constants into static fields, stamps the report-update date, deletes the
 * stored rows in the range and then calls calcBalanceEnPlanta. That method reads the balance
 * configurations of both types and hands them to the client and global calculators. Each
 * calculator walks the range day by day, evaluates every configuration's formula, skips entries
 * listed as blocked, inserts one row per result and commits after each day; any failure leads to
 * rollback, which also restores the previous report date.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceEnPlantaBatch;
import com.cydenex.ocen.shp.helper.CenShpBalancesPlantaHelper;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.servlets.gc.CenshpGcBatchBalanceRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGcBalanceEnPlantaManual implements Service {
	/**
	 * These fields are static and shared by every call; execute runs one call at a time.
	 */
	private static String strLanguage = "";
	private static String strCountry = "";
	private static long userId = 0;
	
	/** VARIABLES GLOBALES , SHARENAN LOS METODOS DE LA CLASE **/
	private static String cteFechaBorradoReset = "";
	/**
	 * Set by loadCtes on every run. The client and global type codes are the arguments that select
	 * rows for the range delete, the configuration query, the blocked-entry lookups and the
	 * cleanup query in rollback.
	 */
	private static String cteTypeMeaGasControl = "";
	private static String cteTypeBalancePlantaClient = "";
	private static String cteTypeBalancePlantaGlobal = "";
	private static Log logInstance = Log.getInstance();
	/**
	 * Report type whose date executeBusiness saves, overwrites with the current time and, on
	 * failure, has rollback write back.
	 */
	private static String strTipoBalance = "";
	
	/**
	 * Bundle key for the message used when closing the statements or the result set fails in
	 * calcBalanceEnPlantaClient.
	 */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	/**
	 * Code handed to Exception_helper together with that key when a closing error is converted.
	 */
	private static final int ERROR_BUSINESS_CODE = -100;
	
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}
	  
	public Result execute(Request request) throws Exception {
		Result rs =  null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;		
				
		// 1. Inicalizar los objetos
		rs = new ResultDOMImpl();

		// 2. Obtener la conexion a la base de datos
		dbPool = Pool.getInstance();		
	
		// The connection is requested under the batch class's name, and freeConnection below
		// passes the same name, so a change belongs in both places. Auto-commit is off so that
		// what persists is decided by the calculators' per-day commits and by rollback.
		conn = dbPool.getConnection(CenShpShared.DB,new CenShpGcBalanceEnPlantaBatch().getClass().getName());
		conn.setAutoCommit(false);
		
		//Ejecutar Logica de negocio
		try {
			// The run reads and writes the static fields below, so runs are made one at a time.
			synchronized (CenShpGcBalanceEnPlantaManual.class) {
				// 2.a  Instanciar bundle de errores
				errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage,strCountry));
				
				// 3. Cargar la variable request
				CenshpGcBatchBalanceRequestDOMImpl rq = (CenshpGcBatchBalanceRequestDOMImpl)request;
				
				// The bundle above takes its locale from the static language and country, which
				// executeBusiness sets only later in the run, so it follows the values stored by
				// the previous run. The cast before this line throws ClassCastException for other
				// request types, and it sits outside executeBusiness's handler, so no rollback
				// runs in that case.
				executeBusiness(rq,conn,errorBundle);
			}
		} finally {
			// Runs on success and on failure alike, after the lock has been released.
			dbPool.freeConnection(CenShpShared.DB,new CenShpGcBalanceEnPlantaBatch().getClass().getName(),conn);
		}
					
		// Results are reported only through exceptions; the returned object is the fresh
		// ResultDOMImpl with nothing added.
		return rs;
	}
	
	protected void executeBusiness(CenshpGcBatchBalanceRequestDOMImpl rq,Connection conn, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		String strFechaUltActIni = "";
		String strFechaUltAct = "";
		
		try{
			// Auto-commit is switched off here too, so a caller other than execute gets the same
			// commit behaviour.
			conn.setAutoCommit(false);
			
			/** GUARDO LOS DATOS EN OBJETOS **/
			ICenshpGcBatchBalanceRequest.Batch balancerq = rq.getBatch();
			
			// 2. Validar mandatory fields
			rq.validateMandatoryFields();
			// loadCtes comes before any read or write because the report date calls and every
			// later query depend on the constants it checks.
			loadCtes(conn,errorBundle);
			
			// Se guarda la fecha de actualizacion anterior para poder restaurarla en caso de error
		    strFechaUltActIni = CenShpFechasBalancesHelper.getDatesReports (conn,  errorBundle,  strTipoBalance, 3); 
			// The previous date is read above before being overwritten, so the catch block can
			// pass it to rollback. The same argument 3 is used for the read, this update and the
			// restore in rollback. The java.sql.Date still carries the full current time in
			// milliseconds, so the pattern with HH:mm:ss also writes the time of day.
			Date fechaActual = new java.sql.Date( (new Date()).getTime());
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
			strFechaUltAct = dat.format(fechaActual);
			CenShpFechasBalancesHelper.updateDatesReports (conn,  errorBundle,  strTipoBalance, 3, strFechaUltAct);
		    // GUARDO LA INFORMACION DEL PERFIL
			strLanguage = rq.getLanguage().getLanguageCode();
			strCountry = rq.getCountry().getCountryCode();
			userId = rq.getUser().getId();
			
			/** CHEQUEAR BALANCES EN PLANTA A RECALCULAR **/
			chequearBalancesEnPlanta(balancerq,conn);
			
			/** REALIZAR BALANCES EN PLANTA PARA EL CLIENTE Y GLOBAL**/
			calcBalanceEnPlanta(balancerq,conn);
		} catch (Exception e) {
			// The calculators commit after every finished day, so conn.rollback alone discards
			// only the day in progress. That is why rollback also runs its cleanup query and
			// restores the saved date.
			logInstance.error("CenShpGcBalanceEnPlantaBatch: " + Exception_helper.getStackTrace(e));
			// ROLLBACK
			rollback(conn, strFechaUltActIni, errorBundle);	
			// A BusinessRuleException is rethrown unchanged. Anything else is wrapped with its
			// message and CenShpShared.ERROR_CODE.
			if (e instanceof BusinessRuleException) {
				throw (BusinessRuleException) e;
			}
			throw new BusinessRuleException(e.getMessage(), CenShpShared.ERROR_CODE);
		}	
	}
	
	/**
	 * Undoes uncommitted work, then runs the query named
	 * CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD. Its only arguments are the client and
	 * global type codes, with no date range. It then writes back the saved report date and
	 * commits. An exception thrown here leaves executeBusiness's catch block in place of the
	 * original error.
	 */
	private void rollback(Connection conn, String strFechaUltActIni, ResourceBundle errorBundle) throws SQLException, GcqsQuerySystemException, BusinessRuleException{
		GcqsQuerySystem querySystem = null;
		logInstance.trace("rollback");
		conn.rollback();
		Vector argumentsDel = new Vector();
		Vector argumentsDelete = new Vector();
		String strMethodName = "";
		
		argumentsDelete.add(cteTypeBalancePlantaClient);
		argumentsDelete.add(cteTypeBalancePlantaGlobal);
		// The query system takes a vector of argument vectors, one inner vector per run of the
		// named query. calcBalanceEnPlanta relies on this when it reads two results.
		argumentsDel.add(argumentsDelete);

		strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
		querySystem = new GcqsQuerySystem(strMethodName,argumentsDel,0L,null,0L,strLanguage,strCountry);
		
		querySystem.setConnection(conn);
        querySystem.execute();
                			
        CenShpFechasBalancesHelper.updateDatesReports (conn,  errorBundle,  strTipoBalance, 3, strFechaUltActIni);
        
        conn.commit();
        logInstance.trace("Commit Delete Registry/ies by error");
	}

	
	/**
	 * Runs CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD once with both type codes and the request's
	 * from and to dates. It commits straight away, apart from the calculation that follows.
	 */
	private void chequearBalancesEnPlanta(ICenshpGcBatchBalanceRequest.Batch balancerq, Connection conn) throws CenBusinessRuleException,GcqsQuerySystemException,InvalidRequest, SQLException {
		logInstance.trace("BEGIN ChequearBalancesEnPlanta");
	  	/** CARGA LOS PARAMETROS PASADOS POR EL REQUEST*/
		GcqsQuerySystem querySystem = null;
		String strFechaDesde = "";
		String strFechaHasta = "";
		String strMethodName = "";
		try{
			strFechaDesde = balancerq.getFechaDesde();
			strFechaHasta = balancerq.getFechaHasta();
			logInstance.trace("SE VAN A ELIMINAR LOS DATOS DESDE : " + strFechaDesde + " HASTA: " + strFechaHasta);
			Vector argumentsRecal = new Vector();
			Vector argumentsRecalculo = new Vector();
			argumentsRecalculo.add(cteTypeBalancePlantaClient);
			argumentsRecalculo.add(cteTypeBalancePlantaGlobal);
			// The dates go to the query as the raw request strings, while the calculators parse
			// the same strings with yyyy-MM-dd, so the request format has to suit both.
			argumentsRecalculo.add(strFechaDesde); 
			argumentsRecalculo.add(strFechaHasta); 
			argumentsRecal.add(argumentsRecalculo);

			strMethodName = "CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName,argumentsRecal,0L,null,0L,strLanguage,strCountry);
			
			querySystem.setConnection(conn);
	        querySystem.execute();
	                			
	        conn.commit();
	        logInstance.trace("Commit Delete Registry/ies by Recalculo");
		}	
        finally{
        	// A failure to close the statements is only printed, so it never hides an exception
        	// raised by the delete itself.
        	if(querySystem != null){
        			try {
	        			querySystem.closeStatements();
					}catch (SQLException e) {	e.printStackTrace(); }	        		
        			querySystem = null;
        	}        		
        }
        
        logInstance.trace("END ChequearBalancesEnPlanta");
	}
	
	
	/**
	 * Runs the configuration query once per type code, client first and global second, and reads
	 * each result into rows of five values. The client calculator finishes and commits all its
	 * days before the global one starts. The shpBalanceCalculos passed to both is null, since each
	 * calculator creates a new record for every insert.
	 */
	private void calcBalanceEnPlanta(ICenshpGcBatchBalanceRequest.Batch balancerq, Connection conn) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException  {
	/** 1. HAY QUE OBTENER LOS BALANCES EN PLANTA TANTO GLOBALES COMO DE CLIENTES **/
	  	Vector results = new Vector();
		Vector vBalancesClient = new Vector();
		Vector vBalancesGlobal = new Vector();
		
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		String strmethodName = "";
		
		logInstance.trace("INIT CalcBalanceEnPlanta");
		
		ResourceBundle errorBundle = null;
		try{
			/** SESION DE USUARIO**/
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage,strCountry));
			
			CenshpGcBalanceCalculos shpBalanceCalculos = null;
			
// 1. OBTENGO TIPOS DE BALANCES
	      
			// Query para sacar los tipos de balance en planta de clientes y globales
			
			arguments = new Vector();
			arguments.add(cteTypeBalancePlantaClient);
			// The order of these two argument vectors fixes the order of the results: index 0 is
			// read as client configurations and index 1 as global ones.
			argumentsValues.add(arguments);			
			arguments = new Vector();
			arguments.add(cteTypeBalancePlantaGlobal);
			argumentsValues.add(arguments);
			
			strmethodName = "CENSHP_GC_CAL_BALANCES_EN_PLANTA_METHOD";
			querySystem = new GcqsQuerySystem(strmethodName, argumentsValues,0L,null,0L,strLanguage,strCountry);
			
			querySystem.setConnection(conn);
			querySystem.execute();
				
			results = querySystem.getResults();
			
			Vector previousResult;
			Vector vBClient = new Vector();
			Vector vBGlobal = new Vector();
			
			/*ESTO BALNCES CLIENTES*/
			previousResult = (Vector)results.get(0);
			// Each result entry is a vector whose element 1 holds the ResultSet.
			resul=(ResultSet)previousResult.elementAt(1);
			
			/* Cada registro se guarda en memoria como un Vector:
			 * ID_GC_BALANCE_CONFIG, COD_FORMULA, DECIMALES, DES_IDI_SQL, IND_INVOKE_MODE_FUNCTION
			 */                     
			while(resul.next()){
				// The calculators read these rows by position: 0 is the configuration id, 2 the
				// decimals, 3 the formula text and 4 the invoke mode.
				vBalancesClient = new Vector(5);
				
				vBalancesClient.add(resul.getString("ID_GC_BALANCE_CONFIG"));
				vBalancesClient.add(resul.getString("COD_FORMULA"));
				vBalancesClient.add(new Integer(resul.getInt("DECIMALES")));
				vBalancesClient.add(resul.getString("DES_IDI_SQL"));
				vBalancesClient.add(new Integer(resul.getInt("IND_INVOKE_MODE_FUNCTION")));
				vBClient.add(vBalancesClient);
			}
			
			/*ESTO BALNCES GLOBALES*/
			previousResult = (Vector)results.get(1);
			resul=(ResultSet)previousResult.elementAt(1);
			
			while(resul.next()){
				
				vBalancesGlobal = new Vector(5);
				
				vBalancesGlobal.add(resul.getString("ID_GC_BALANCE_CONFIG"));
				vBalancesGlobal.add(resul.getString("COD_FORMULA"));
				vBalancesGlobal.add(new Integer(resul.getInt("DECIMALES")));
				vBalancesGlobal.add(resul.getString("DES_IDI_SQL"));
				vBalancesGlobal.add(new Integer(resul.getInt("IND_INVOKE_MODE_FUNCTION")));
				vBGlobal.add(vBalancesGlobal);	
				
			}
			
			// Balances de clientes
			calcBalanceEnPlantaClient(conn, strLanguage, strCountry, balancerq.getFechaHasta(), balancerq.getFechaDesde(), vBClient, shpBalanceCalculos, errorBundle, userId);
			// Balances globales
			calcBalanceEnPlantaGlobal(conn,balancerq.getFechaHasta(), balancerq.getFechaDesde(), vBGlobal, shpBalanceCalculos,  errorBundle, userId);
		}	
    	finally{
			if( resul != null ) {
				resul.close();
				resul = null;
			}
			if( querySystem != null ){
				querySystem.closeStatements();
				querySystem = null;
			}
		}
			
		logInstance.trace("END CalcBalanceEnPlanta");
 	}
	  
	/**
	 * Fills the five static constants. The first is a fixed pattern string and the other four come
	 * from CenShpShared.getGlobalCteString. Any exception during the lookups becomes a
	 * BusinessRuleException with the ErrorLoadCtes message. Because the fields are static, a
	 * lookup that fails partway leaves the earlier fields updated and the later ones holding the
	 * previous run's values.
	 */
	public static void loadCtes(Connection conn,ResourceBundle errorBundle) throws BusinessRuleException{
		try {
			cteFechaBorradoReset = "YYYY-MM-DD";
			logInstance.trace("_CTE_FECHA_BORRADO_RESET =" + cteFechaBorradoReset + ";");
			cteTypeMeaGasControl = CenShpShared.getGlobalCteString(conn,CenShpShared.SHP_GC_TYPE_MEA_GASCONTROL,errorBundle);
			logInstance.trace("_CTE_TYPE_MEA_GASCONTROL=" + cteTypeMeaGasControl + ";");
			
			cteTypeBalancePlantaClient = CenShpShared.getGlobalCteString(conn,CenShpShared.SHP_GC_TIPO_BALANCE_PLANTA_CLIENT,errorBundle);
			logInstance.trace("_CTE_TYPE_BALANCE_PLANTA_CLIENT=" + cteTypeBalancePlantaClient + ";");
			cteTypeBalancePlantaGlobal = CenShpShared.getGlobalCteString(conn,CenShpShared.SHP_GC_TIPO_BALANCE_PLANTA_GLOBAL,errorBundle);
			logInstance.trace("_CTE_TYPE_BALANCE_PLANTA_GLOBAL=" + cteTypeBalancePlantaGlobal + ";");
			// Se carga el tipo de balance
	        strTipoBalance = CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_PLANTA,errorBundle);
	        logInstance.trace("_tipoBalance = "+strTipoBalance+" ; ");         
			
		} catch (SQLException e) {
			logInstance.trace("Error (1) al cargar las constantes");
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			logInstance.trace("Error (2) al cargar las constantes");
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
		// Controlar que estén todas rellenas.
		if (cteFechaBorradoReset.equals("") ||
			cteTypeMeaGasControl.equals("") ||
			cteTypeBalancePlantaClient.equals("") ||
			cteTypeBalancePlantaGlobal.equals("") || strTipoBalance.equals("") ) {
			
			// Reached when any constant is empty. The message is the same one used for a failed
			// lookup, so only this trace text tells the two cases apart.
			logInstance.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(errorBundle.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
	}
	
	
	/**
	 * For every day from the from date to the to date inclusive, and for every client
	 * configuration, evaluates the formula once for each client whose contract covers that day. It
	 * inserts the rounded result as a row keyed by configuration and client. Entries in the
	 * blocked map are skipped. Each day is committed before moving on, so a failure keeps the
	 * earlier days.
	 */
	private static void calcBalanceEnPlantaClient (Connection conn, String strLanguage, String strCountry, String strFechaHasta, String strFechaDesde, Vector vBClient, CenshpGcBalanceCalculos shpBalanceCalculos, ResourceBundle errorBundle, long userId) throws BusinessRuleException{
 		
	/* Recorre fechas y luego los balances clientes para obtener los
	*  resultados calculados
	*/
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());	
		String strTipoPeriodo = "";		
		String strIdCliente = "";
		String strIdGcConfig = "";
		long lonIdGcConfig = 0;
		int nSizeBalanceClient = 0;
		int nSizeClients = 0;
		Hashtable hshArguments = new Hashtable();
		Vector vecResult = new Vector();
		double dvalor = 0;		
		CenShpFormulationEvaluation shpFormulationEval = null;
		String strTipoContrato = "";
		String strMethodName = "";
		ResultSet resul = null;
		Vector results = new Vector();
		GcqsQuerySystem querySystem = null;
		String strKeySearch = "";

		String strDesIdiSql = "";
		Integer indInvokeModeFunction = 0;
		logInstance.trace("BEGIN CalcBalanceEnPlantaClient");
		
		int intDecimales = 0;
		
		CenShpUtilities shpUtilities = null;
		
		try{
			nSizeBalanceClient = vBClient.size();
			shpFormulationEval = new CenShpFormulationEvaluation();
			hshArguments = new Hashtable();
			java.sql.Date datFechaDesde = null;
			java.sql.Date datFechaHasta = null;
			shpUtilities = new CenShpUtilities();
			// Both dates are parsed with yyyy-MM-dd. A parse failure reaches the outer catch and
			// becomes the ErrorCalcBPlantaClientCallEvalueMethod exception.
			datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			
			strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
	      
			// TIPO DEL CONTRATO
			Vector argumentos = new Vector();
			Vector arguments = new Vector();
			
			// cte Identificativo del Tipo Contrato
			strTipoContrato = CenShpShared.getGlobalCteString(conn,"SHP_GC_IDENT_TIPO_CONTRATO",errorBundle);
			arguments.add(strTipoContrato);
			// The contract query receives the contract-type constant, then the to date, then the
			// from date, each in yyyy-mm-dd form from java.sql.Date.toString.
			arguments.add(datFechaHasta.toString());
			arguments.add(datFechaDesde.toString());
			argumentos.add(arguments);
			
			strMethodName = "CENSHP_GET_CONTRATOS_CLIENT_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName,argumentos,0L,null,0L,strLanguage,strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results = querySystem.getResults();	// Vector resultado.
			
			Vector previousResult;		
			previousResult = (Vector)results.get(0);	// Cojo el primer y único Vector.
			Vector vContClient = new Vector();
			resul=(ResultSet)previousResult.elementAt(1);	// Cojo el ResultSet.
			
			Vector vTiposContClients = new Vector();
			while(resul.next()){
				vContClient = new Vector();
				
				vContClient.add(resul.getString("CLIENTE"));
				vContClient.add(resul.getString("FECHA_INICIAL"));
				vContClient.add(resul.getString("FECHA_FINAL"));
							
				vTiposContClients.add(vContClient);
			}
			
			Hashtable hshClientesConContrato = new Hashtable();
									
			// Turns the contract rows into a map from each day's yyyy-mm-dd string to the distinct
			// clients whose contract covers that day, so the day loop needs no further queries.
			hshClientesConContrato = getClientesConContrato(errorBundle, vTiposContClients, datFechaDesde, datFechaHasta);
									
			Map hFieldBlockedClient = new Hashtable();
			String strKeyClient = "";
					
			// Fills hFieldBlockedClient for this type and range with keys of the form
			// date_configId_clientId, which the lookup below rebuilds. For example, configuration
			// 7 and client 345 on a day give yyyy-mm-dd_7_345.
			CenShpBalancesPlantaHelper.loadFieldBlocked (conn,  errorBundle,hFieldBlockedClient,datFechaDesde,datFechaHasta, cteTypeBalancePlantaClient, strLanguage, strCountry);
			
			while (datFechaDesde.compareTo(datFechaHasta) <= 0) {					
				
				for (int i = 0; i < nSizeBalanceClient; ++i) {

						Vector vBalancesClient = new Vector();
						vBalancesClient = (Vector)vBClient.elementAt(i);
						strIdGcConfig = (String)vBalancesClient.get(0);
						intDecimales = ((Integer)vBalancesClient.get(2)).intValue();
						strDesIdiSql = (String)vBalancesClient.get(3);
						indInvokeModeFunction = (Integer)vBalancesClient.get(4);
						
						// Clientes con contrato en el dia
						strKeySearch = datFechaDesde.toString();
						Vector vTiposClients = new Vector();
						// A day with no map entry has no clients, so the client loop is skipped
						// for that day.
						if (hshClientesConContrato.get(strKeySearch) == null)
							nSizeClients = 0;
						else {
							vTiposClients = (Vector) hshClientesConContrato.get(strKeySearch);
							nSizeClients = vTiposClients.size();
						}
					
					for (int j = 0; j < nSizeClients; ++j) {
					
							strIdCliente = (String)vTiposClients.elementAt(j);
							strKeyClient = datFechaDesde + "_" + strIdGcConfig + "_" + strIdCliente;
							// Los balances bloqueados no se recalculan
							if (hFieldBlockedClient.containsKey(strKeyClient)) {
							} else {
								
									//2.- Parametros a pasar
									hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE,	datFechaDesde.toString());
									// One table serves the whole method. Both keys are overwritten
									// for every client, so no value from an earlier client carries
									// over.
									hshArguments.put(CenShpShared.SHP_PARAM_CLIENTE,strIdCliente);
									
									//3.- Evaluamos la formula
									try{
										// Invoke mode 1 selects evaluef and any other value
										// selects evalue. Either way the formula text, the date
										// and client arguments and the connection are passed.
										if (indInvokeModeFunction.intValue() == 1)
											vecResult = shpFormulationEval.evaluef(strDesIdiSql, hshArguments, conn, errorBundle);
										else
											vecResult = shpFormulationEval.evalue(strDesIdiSql, hshArguments, conn, errorBundle);
									}catch(Exception e){
										logInstance.trace("Error en CalcBalanceEnPlantaClient en la llamada función evalue");
										e.printStackTrace();
										vecResult = new Vector();
										vecResult.addElement(null);
										// The outer handler catches this exception as well, so the
										// caller sees the ErrorCalcBPlantaClientCallEvalueMethod
										// message rather than this one.
										throw new BusinessRuleException(errorBundle.getString("ErrorCalcBTClientCallEvalueMethod"), CenShpShared.ERROR_CODE);
									}
									
									// INSERCION BALANCE
									shpBalanceCalculos = new CenshpGcBalanceCalculos();
									shpBalanceCalculos.newId(conn);
									//Clave del balance
									lonIdGcConfig = (Double.valueOf(strIdGcConfig).longValue());
									shpBalanceCalculos.setIdGcBalanceConfig(lonIdGcConfig);
									//Clave del cliente
									shpBalanceCalculos.setCodCliente(new Long(strIdCliente));
									//Valor del balance
									if(null == vecResult.elementAt(0)){
										// A null first element is stored as 0.0. An empty result
										// vector instead makes elementAt(0) throw, and the outer
										// catch reports that as the method's
										// BusinessRuleException.
										shpBalanceCalculos.setValor(0.0);
									}else{
										// The element's text is parsed as a double and rounded to
										// the configuration's decimals. For example, 3.14159 with
										// 2 decimals is stored as 3.14.
										dvalor = (Double.valueOf(vecResult.elementAt(0).toString()).doubleValue());
										dvalor = roundDecimal(dvalor,intDecimales);
										shpBalanceCalculos.setValor(dvalor);							
									}
									//Bloqueado
									shpBalanceCalculos.setBloqueado(0L);
									//Datos auditoria
									shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
									shpBalanceCalculos.setCodUsuarioAct(String.valueOf(userId));
									shpBalanceCalculos.setFecha(datFechaDesde);
									shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new Date()).getTime()));
									
									shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceEnPlantaManual().getClass().getName());
									// A false return from insert is turned into an exception, so
									// the outer catch reports it and the day's uncommitted rows
									// are left for rollback.
									if(!shpBalanceCalculos.insert(conn)){
										throw new Exception(errorBundle.getString("errInsertRegister"));
									}
									
								// FIN INSERCION BALANCE							
							}
						}
					
				}
				// Committing per day means the rows of finished days survive a later failure until
				// rollback's cleanup query runs.
				conn.commit();
				logInstance.trace("Calculado: " + datFechaDesde);
				// Steps forward by one daily period. The loop ends once the date passes the to
				// date.
				datFechaDesde = shpUtilities.calculaFecha(datFechaDesde,strTipoPeriodo,1);
			}
			
			// LIBERO MEMORIA
			hFieldBlockedClient.clear();

		}catch(Exception e){
			logInstance.error(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorCalcBPlantaClientCallEvalueMethod"), CenShpShared.ERROR_CODE);		
		}finally{			
			
			// Closing errors are printed and converted into business exceptions with
			// ERROR_BUSINESS_CODE and the CEN_ERR_OPERATING_DB message.
			if( querySystem != null ){
        		try {
					querySystem.closeStatements();
				}catch (SQLException e) {	
					e.printStackTrace(); 
					
					String message = String_helper.format( errorBundle.getString(CEN_ERR_OPERATING_DB), e.getMessage(), new Integer(0));
        			throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSINESS_CODE,CEN_ERR_OPERATING_DB, message);
				}
			}          		
			
			if( resul != null ) {
			    try {
					resul.close();
				}catch (SQLException e) {	
					e.printStackTrace();
					
					String message = String_helper.format( errorBundle.getString(CEN_ERR_OPERATING_DB), e.getMessage(), new Integer(0));
        			throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSINESS_CODE,CEN_ERR_OPERATING_DB, message);
				}
			}  
		}
		logInstance.trace("END CalcBalanceEnPlantaClient");
   }
	
	// CLIENTES CON CONTRATO
	// *********************************************************************************
	// ******                   METHOD: getClientesConContrato                    ******
	// *********************************************************************************
		private static Hashtable getClientesConContrato(ResourceBundle errorBundle, Vector vResult,java.sql.Date pdFechaDesde,java.sql.Date dFechaHasta) throws Exception{
			// Builds a map from each day of the range, written as yyyy-mm-dd, to the clients whose
			// contract period includes that day, counting both ends. Every visited day gets an
			// entry, which may be an empty vector. Each contract row holds the client, start and
			// end strings; the dates are parsed with yyyy-MM-dd, and any parse or cast error
			// becomes the ErrorClientesContratoMethod exception.
			long lResult = 0;
			boolean bExiste = false;
	
			java.sql.Date dFechaClave = null;
			// Reassigning this local while stepping through the days leaves the caller's variable
			// unchanged.
			java.sql.Date dFechaDesde = pdFechaDesde;
			java.sql.Date dFechaFin = null;
			java.sql.Date dFechaIni = null;
			
			Vector vContratosDia = new Vector();
			Hashtable hshClientesConContrato = new Hashtable();
			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
	  
			CenShpUtilities shpUtilities = null;
			try {
				logInstance.trace("<--------------BEGIN getClientesConContrato()-------------->");
			
				lResult = vResult.size();
		  	
				shpUtilities = new CenShpUtilities();
		  
				//Recorro todos los días...
				while (dFechaDesde.compareTo(dFechaHasta) <= 0){
					dFechaClave = dFechaDesde;
					vContratosDia = new Vector();
					//Busco a los clientes con este día en su periodo de contrato.
					for(int i=0;i<lResult;i++){
						Vector vSubVector = (Vector)vResult.get(i);
						String sCliente = (String)vSubVector.get(0);
						dFechaIni = new java.sql.Date(dat.parse((String)vSubVector.get(1)).getTime());
						dFechaFin = new java.sql.Date(dat.parse((String)vSubVector.get(2)).getTime());
						// Both bounds are inclusive. A contract running from the 1st to the 10th
						// of a month matches every day from the 1st through the 10th.
						if(dFechaIni.compareTo(dFechaDesde) <= 0 && dFechaDesde.compareTo(dFechaFin) <= 0){
							//Añado al vector para la key
							if (vContratosDia.isEmpty()) vContratosDia.add(sCliente); 
							else{	
								// A linear scan removes duplicates, so a client with several
								// overlapping contracts appears once per day. For example, rows A,
								// A and B covering the same day give [A, B].
								for(int j=0;j<vContratosDia.size() && !bExiste ;j++){
									String sClienteAux = (String) vContratosDia.get(j);
									if (sClienteAux.equals(sCliente)) bExiste = true;
								}
								// The reset is not part of the if, so bExiste is false again
								// before the next contract row.
								if (!bExiste) vContratosDia.add(sCliente); bExiste = false;
							}
						}
					}
					hshClientesConContrato.put(dFechaClave.toString(), vContratosDia);
					dFechaDesde = shpUtilities.calculaFecha(dFechaDesde,CenShpShared.SHP_GC_PERIOD_DAILY,1);
				}
			}catch (Exception e) {
				logInstance.error(e.toString());
				e.printStackTrace();
	    
				throw new BusinessRuleException(errorBundle.getString("ErrorClientesContratoMethod"), CenShpShared.ERROR_CODE);
			}
	
			logInstance.trace("<----------------END getClientesConContrato()---------------->");
			return hshClientesConContrato;
		}
	
	 // *********************************************************************************
	 // ******                       METHOD: RoundDecimal                          ******
	 // *********************************************************************************
		private static double roundDecimal(double dValor, int intPrecision) {
		    double dResultado = 0;
		    Double doubleValor = new Double(dValor);
			// Infinite or NaN input returns 0 instead of reaching BigDecimal, which would reject
			// it.
			if (doubleValor.isInfinite() || doubleValor.isNaN())
			    dResultado = 0;
			else{
		    	// The BigDecimal is built from the exact binary value and then rounded half up. So
		    	// 2.675 at 2 decimals gives 2.67, because the stored double is slightly below
		    	// 2.675. A negative precision rounds left of the point: 1234.5 at -2 gives 1200.0.
		    	java.math.BigDecimal dec = new java.math.BigDecimal(dValor);
			    dec = dec.setScale(intPrecision, java.math.BigDecimal.ROUND_HALF_UP);
			    dResultado = dec.doubleValue();
			}
		    return dResultado;	
		}

	/**
	 * Performs the same day-by-day walk as the client calculator, but evaluates each configuration
	 * once per day with only the date argument. Rows are stored with client code 0 instead of a
	 * client id. Blocked keys have the form date_configId, and each day is committed before the
	 * next.
	 */
	private static void calcBalanceEnPlantaGlobal (Connection conn, String strFechaHasta, String strFechaDesde, Vector vBGlobal, CenshpGcBalanceCalculos shpBalanceCalculos, ResourceBundle errorBundle, long userId) throws BusinessRuleException {
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());	
		String strTipoPeriodo = "";
		int nSizeBalanceGlobal = 0;
	  	String strIdGcConfig = "";
		Hashtable hshArguments = new Hashtable();
		Vector vecResult = new Vector();
		long lonIdGcConfig = 0;
		double dvalor = 0;
		
		int intDecimales = 0;
		
		String strDesIdiSql = "";
		Integer indInvokeModeFunction = 0;
		logInstance.trace("BEGIN CalcBalanceEnPlantaGlobal");
		
		CenShpFormulationEvaluation shpFormulationEval = null;
		CenShpUtilities shpUtilities = null;
		try{
			shpUtilities = new CenShpUtilities();
			shpFormulationEval = new CenShpFormulationEvaluation();
			java.sql.Date datFechaDesde = null;
			java.sql.Date datFechaHasta = null;
			datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			
			strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
	
			Map hFieldBlockedGlobal = new Hashtable();
			String strKeyGlobal = "";
	
			CenShpBalancesPlantaHelper.loadFieldBlocked (conn,  errorBundle,hFieldBlockedGlobal,datFechaDesde,datFechaHasta, cteTypeBalancePlantaGlobal, strLanguage, strCountry);
	      
	      while (datFechaDesde.compareTo(datFechaHasta) <= 0) {
	      	
	      	nSizeBalanceGlobal = vBGlobal.size();
	      	
			// Se reinician los argumentos en cada iteracion
			hshArguments = new Hashtable();
			
	        	for (int i = 0; i < nSizeBalanceGlobal; ++i) {
	          	//2.- OBTENEMOS LOS ARGUMENTOS
	          	//2.1. Se obtiene la configuracion del balance
	          	Vector vBalancesGlobal = new Vector();
	          	vBalancesGlobal = (Vector)vBGlobal.elementAt(i);
	          	strIdGcConfig = (String)vBalancesGlobal.get(0);
	          	// For example, configuration 7 on a day gives yyyy-mm-dd_7. A match skips reading
	          	// that configuration's decimals and formula as well.
	          	strKeyGlobal = datFechaDesde + "_" + strIdGcConfig;
	          	// Los balances bloqueados no se recalculan
	          	if (hFieldBlockedGlobal.containsKey(strKeyGlobal)) {
				}else{
	          	
	          	intDecimales = ((Integer)vBalancesGlobal.get(2)).intValue();
	
	            strDesIdiSql = (String)vBalancesGlobal.get(3);
	            indInvokeModeFunction = (Integer)vBalancesGlobal.get(4);
	            
				//2.2. Parametros a pasar
				hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE,datFechaDesde.toString());
				//3.- Evaluamos la formula
				try{
					if (indInvokeModeFunction.intValue() == 1)
						vecResult = shpFormulationEval.evaluef(strDesIdiSql, hshArguments, conn, errorBundle);
					else 
						vecResult = shpFormulationEval.evalue(strDesIdiSql, hshArguments, conn, errorBundle);
				}catch(Exception e){
					logInstance.trace("Error en CalcBalanceEnPlantaGlobal en la llamada función evalue");
					e.printStackTrace();
					vecResult = new Vector();
					vecResult.addElement(null);
					
					// The outer handler catches this too and rethrows it with the same message
					// key.
					throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceEnPlantaGlobalMethod"), CenShpShared.ERROR_CODE);
	
				}
				// INSERCION BALANCE
				shpBalanceCalculos = new CenshpGcBalanceCalculos();
				shpBalanceCalculos.newId(conn);
				//Clave del balance
				lonIdGcConfig = (Double.valueOf(strIdGcConfig).longValue());
				shpBalanceCalculos.setIdGcBalanceConfig(lonIdGcConfig);
				//Clave del cliente
				shpBalanceCalculos.setCodCliente(0L);
				//Valor del balance
				if(null == vecResult.elementAt(0)){
					shpBalanceCalculos.setValor(0.0);
				}else{
					dvalor = (Double.valueOf(vecResult.elementAt(0).toString()).doubleValue());
					dvalor = roundDecimal(dvalor,intDecimales);
					shpBalanceCalculos.setValor(dvalor);							
				}
				//Bloqueado
				shpBalanceCalculos.setBloqueado(0L);
				//Datos auditoria
				shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new Date()).getTime()));
				shpBalanceCalculos.setCodUsuarioAct(String.valueOf(userId));
				shpBalanceCalculos.setFecha(datFechaDesde);
				shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new Date()).getTime()));
				shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceEnPlantaManual().getClass().getName());
				if(!shpBalanceCalculos.insert(conn)){
					throw new Exception(errorBundle.getString("errInsertRegister"));
				}
				// FIN INSERCION BALANCE
	          }	          	
			} //FIN VBGlobal 		
			
	          // The day is committed even when every configuration was blocked and nothing was
	          // inserted.
	          conn.commit();
	          logInstance.trace("Calculado: " + datFechaDesde);
	          datFechaDesde = shpUtilities.calculaFecha(datFechaDesde,strTipoPeriodo,1);
	      } //FIN datFechaDesde<=HASTA 
	
	      // LIBERO MEMORIA
	      hFieldBlockedGlobal.clear();
	
	    }catch(Exception e){
	      // This method has no finally block. It opens no query system or result set of its own;
	      // the connection goes only to the helper and the formula evaluator.
	      logInstance.error(e.getMessage());
	      e.printStackTrace();
	
	      throw new BusinessRuleException(errorBundle.getString("ErrorCalcBalanceEnPlantaGlobalMethod"), CenShpShared.ERROR_CODE);
	    
	    }
	
		logInstance.trace("END CalcBalanceEnPlantaGlobal");
	}//FIN DE METODO

}

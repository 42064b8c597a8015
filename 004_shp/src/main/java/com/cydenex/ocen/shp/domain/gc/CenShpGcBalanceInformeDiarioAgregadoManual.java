/*
 * Recomputes the daily aggregated-report balance formulas for a date range taken from a batch
 * request, stores each rounded result as a balance-calculation row, and records provisional
 * daily-report period states with a history row for each. execute takes a pooled connection with
 * auto-commit off and calls executeBusiness. executeBusiness loads global constants, saves the
 * previous report date and stamps the current time, deletes the range's existing calculations,
 * evaluates every configured formula for every day, then writes period states. The methods share
 * state through static fields that loadCtes and executeBusiness set and the other methods read, so
 * loadCtes must run before anything that reads the balance-type constants. On failure, execute
 * rolls back, runs a delete keyed by the balance type, restores the saved report date and rethrows
 * a BusinessRuleException.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcBalanceEnPlantaBatch;
import com.cydenex.ocen.shp.helper.CenShpBalancesPlantaHelper;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.persistence.gc.CenshpHistPeriodosEstado;
import com.cydenex.ocen.shp.persistence.gc.CenshpPeriodosEstado;
import com.cydenex.ocen.shp.servlets.gc.CenshpGcBatchBalanceRequestDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcBatchBalanceRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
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

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Calculo de fórmulas de Balance informe diario agregado
 */
public class CenShpGcBalanceInformeDiarioAgregadoManual implements Service {
	@Override
	public String toString() {
		// Delegates to ObjectAnalyzer with the two flags shown; what those flags select is decided
		// there.
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Wraps one run in a pooled connection and turns every failure into a BusinessRuleException
	 * after compensating. On success it returns the fresh ResultDOMImpl, and nothing is added to
	 * it.
	 */
	public Result execute(Request request) throws BusinessRuleException {
		Result rs = null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;

		// The run reads and writes the static fields below, so runs are made one at a time.
		synchronized (CenShpGcBalanceInformeDiarioAgregadoManual.class) {
		try {
			// Reset at the start so rollback restores a report date only when executeBusiness got
			// far enough to read one; otherwise a value left from an earlier run would be written
			// back.
			strFechaUltActIni = null;
			rs = new ResultDOMImpl();
			dbPool = Pool.getInstance();
			// The pool key is the class name of CenShpGcBalanceEnPlantaBatch, and freeConnection
			// in finally passes the same key; the two calls must keep using matching keys.
			conn = dbPool.getConnection(CenShpShared.DB,
					(new CenShpGcBalanceEnPlantaBatch()).getClass().getName());
			// With auto-commit off, work is stored only where commit is called explicitly: after
			// the delete step, after each formula insert, and at the end of executeBusiness.
			conn.setAutoCommit(false);
			// The locale comes from the static language and country as they stand on entry;
			// executeBusiness sets them from the request only after this bundle is built.
			errorBundle = ResourceBundle.getBundle(
					"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
					new Locale(strLanguage, strCountry));
			// The cast requires the concrete DOM request type; any other Request raises
			// ClassCastException, which the catch below wraps with CenShpShared.ERROR_CODE.
			CenshpGcBatchBalanceRequestDOMImpl rq = (CenshpGcBatchBalanceRequestDOMImpl) request;
			executeBusiness(rq, conn, errorBundle);

		} catch (Exception e) {

			logInstance
					.error("CenShpGcBalanceInformeDiarioAgregadoBatch: " + e.getMessage());
			
			// If getConnection failed, conn is null; the exception this raises inside rollback is
			// caught and only traced there, so the original error still reaches the caller.
			rollback(conn,strFechaUltActIni,errorBundle);
			// A BusinessRuleException is rethrown as it is, so its own message and code survive;
			// any other exception is wrapped with its message and CenShpShared.ERROR_CODE.
			if (e instanceof BusinessRuleException) {
				throw (BusinessRuleException) e;
			}
			throw new BusinessRuleException(e.getMessage(), CenShpShared.ERROR_CODE);

		} finally {
			// The connection is returned to the pool only when one was obtained.
			if (conn != null) {
				dbPool.freeConnection(CenShpShared.DB,
						(new CenShpGcBalanceEnPlantaBatch()).getClass().getName(), conn);
			}
		}
		}
		return rs;

	}
	
	/**
	 * Runs the steps in a fixed order on the caller's connection and ends with one commit. The
	 * delete step and each formula insert commit on their own, so much of the work is already
	 * stored before that final commit.
	 */
	public static void executeBusiness(CenshpGcBatchBalanceRequestDOMImpl rq, Connection conn, ResourceBundle errorBundle) throws Exception
	{
		
		String strFechaUltAct = "";
		String strFechaActHasta = "";
		String strUltimaFecha = "";
		
	
		// Repeated here because this method is public and static and can be called without going
		// through execute.
		conn.setAutoCommit(false);

		// Validation runs before any database work, so a bad request changes nothing.
		rq.validateMandatoryFields();
		// Must come first: tipoBalance and the global balance-type constant, which every later
		// step reads, are set here.
		loadCtes(conn, errorBundle);
		// Stores the previous report date in the static field that rollback writes back. The same
		// literal 3 goes to the update below and to the update in rollback.
		strFechaUltActIni= CenShpFechasBalancesHelper.getDatesReports(conn,errorBundle,tipoBalance,3);
		Date fechaActual = new java.sql.Date((new Date()).getTime());
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// The current time is formatted down to seconds and is used both as the new report date
		// and as the input to getDateUpdateToReport further down.
		strFechaUltAct = dat.format(fechaActual);
		// The report date is stamped with the current time before any calculation, which is why a
		// later failure needs rollback to restore the saved value.
		CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle,tipoBalance,3,strFechaUltAct);
		ICenshpGcBatchBalanceRequest.Batch balancerq = rq.getBatch();
		// Only calls made after these assignments see this request's language, country and user
		// id; loadCtes and the report-date calls above run with the earlier values.
		strLanguage = rq.getLanguage().getLanguageCode();
		strCountry = rq.getCountry().getCountryCode();
		strLoginName = String.valueOf(rq.getUser().getId());
		// Clears the range's existing calculations and commits before recalculating, so each day
		// and configuration ends up with one fresh row.
		chequearBalanceInformeDiarioAgregado(conn,  balancerq);
		
		calcBalanceInformeDiarioAgregado(conn,  balancerq);
		
		// Latest reported date; fillStateDailyReport marks each day from it up to, but not
		// including, FechaHasta.
		strUltimaFecha = CenShpPeriodosEstadoHelper.getDateGreatestReport(conn, errorBundle);
		fillStateDailyReport(conn, rq.getLanguage().getLanguageCode(),
				rq.getCountry().getCountryCode(),balancerq.getFechaHasta(),strUltimaFecha);
		
		// Derives a date from the time stamped above; saveStateDailyReport passes it to the review
		// query after marking FechaHasta itself.
		strFechaActHasta= CenShpPeriodosEstadoHelper.getDateUpdateToReport(conn,errorBundle,strFechaUltAct);
		saveStateDailyReport(conn, rq.getLanguage().getLanguageCode(),
				rq.getCountry().getCountryCode(),balancerq.getFechaHasta(),  strFechaActHasta);
		
		conn.commit();
		logInstance.trace("Commit");
	}
	/*
	 * rollback en caso de fallo.
	 * @param conn
	 */
	private static void rollback(Connection conn,String strFechaUltActIni,ResourceBundle errorBundle) {

		// Compensates a failed run: it rolls back uncommitted work, then runs a delete query keyed
		// by the balance-type constant, restores the saved report date and commits. Because the
		// delete step and each formula insert commit on their own, the rollback alone would not
		// remove the rows already stored.
		GcqsQuerySystem querySystem = null;

		try {
			logInstance.trace("rollback");
			conn.rollback();

			/*
			 * Borro los datos en la tabla CENSHP_GC_BALANCE_CALCULOS donde el tipo es
			 * Informe diario agregado
			 */

			Vector argumentsDel = new Vector();
			Vector argumentsDelete = new Vector();
			String strMethodName = "";
			// The constant is added twice as two positional arguments of the named query, inside
			// an outer Vector, which is the same nesting every GcqsQuerySystem call here uses.
			argumentsDelete.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsDelete.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsDel.add(argumentsDelete);
			strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, argumentsDel, 0l,
					null, 0l, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			// Null means the run failed before getDatesReports returned, so there is no saved date
			// to write back.
			if (strFechaUltActIni != null) {
				CenShpFechasBalancesHelper.updateDatesReports(conn,errorBundle,tipoBalance,3,strFechaUltActIni);
			}
			conn.commit();

			logInstance.trace("Commit Delete Registry/ies by error");

		} catch (Exception e2) {
			// Any failure during compensation is only traced, so the exception that execute
			// rethrows is the original one.
			logInstance.trace(e2.toString());

		}

	}


	
	/**
	 * Carga a memoria las constantes que pueden tener como valor
	 * "", para poder controlar las reglas de negocio.
	 * @param conn
	 * @param errorBundle
	 * @return void
	 * @exception BusinessRuleException
	 */
	public static void loadCtes(Connection conn, ResourceBundle errorBundle)
			throws BusinessRuleException {
		try {		
			// This value is a fixed format text rather than a database value, so it is never
			// empty; the emptiness check below can only trip on the two constants read from the
			// database.
			cteFechaBorradoReset =  "YYYY-MM-DD";
			logInstance.trace("_CTE_FECHA_BORRADO_RESET ="
					+ cteFechaBorradoReset + ";");
			// Se cogen los tipos de balance informe diario agregado global
			cteTypeBalanceInformeDagregadoGlobal = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_TIPO_BALANCE_INFORME_DAGREGADO_GLOBAL, errorBundle);
			logInstance.trace("_CTE_TYPE_BALANCE_INFORME_DAGREGADO_GLOBAL="
					+ cteTypeBalanceInformeDagregadoGlobal + ";");

			// Se coge el tipo de balance del informe diario agregado
			tipoBalance = CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DAGREGADO, errorBundle);
			logInstance.trace("_tipoBalance = " + tipoBalance + " ; ");


		} catch (SQLException e) {
			// Both catch branches raise the same ErrorLoadCtes message, so a SQL failure and any
			// other failure look identical to the caller; only the trace text tells them apart.
			logInstance.trace("Error (1) al cargar las constantes");
			throw new BusinessRuleException(errorBundle
					.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			logInstance.trace("Error (2) al cargar las constantes");
			throw new BusinessRuleException(errorBundle
					.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}

		// A constant that loads as an empty string is treated like a failed load.
		if (cteFechaBorradoReset.equals("")
				|| cteTypeBalanceInformeDagregadoGlobal.equals("")
				|| tipoBalance.equals(""))
		{
			logInstance.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(errorBundle
					.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
	}

	
	/**
	 * Devuelve la fecha correspondiente a la fecha introducida más añadida tantos
	 * periodos.
	 * @param fecha    Fecha a tratar
	 * @param tipoPeriodos  Tipo de periodo
	 * @param nPeriodos     Número de periodos
	 * @return Date Fecha final
	 */
	public static java.sql.Date calculaFecha(java.sql.Date fecha, String tipoPeriodos, int nPeriodos) {
		// Each period type is tested with its own if. An unmatched type, or zero periods, returns
		// the same instant. Weekly adds 7 days per period, quarterly 3 months and half-yearly 6
		// months. For example, daily with 1 moves day D to D+1, and monthly with 1 from the 31st
		// lands on the last day of the next month, because Calendar adjusts an overflowing day.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.setTime((java.util.Date) fecha);
		// Depende de cada tipo ...
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY)) {
			calendar.add(Calendar.HOUR, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY)) {
			calendar.add(Calendar.DAY_OF_MONTH, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY)) {
			int liResult = nPeriodos * 7;
			calendar.add(Calendar.DAY_OF_MONTH, liResult);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY)) {
			calendar.add(Calendar.MONTH, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY)) {
			int liResult = nPeriodos * 3;
			calendar.add(Calendar.MONTH, liResult);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY)) {
			int liResult = nPeriodos * 6;
			calendar.add(Calendar.MONTH, liResult);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY)) {
			calendar.add(Calendar.YEAR, nPeriodos);
		}
		// Devuelvo la nueva fecha
		return new java.sql.Date((calendar.getTime()).getTime());
	}
	
	/**
	 * 
	 * @param conn Conexión a BD.
	 * @param balancerq
	 * @throws Exception
	 */

	private static void calcBalanceInformeDiarioAgregado(Connection conn, ICenshpGcBatchBalanceRequest.Batch balancerq)
	throws Exception {
		
		// Reads the formula configurations for the global balance type through a named query and
		// passes them, with the request's range, to calcBalanceInformeDAgregadoGlobal.
		String strmethodName = "";
		Vector results = new Vector();
		Vector vBalancesGlobal=new Vector();
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		logInstance.trace("INIT CalcBalanceInformeDiarioAgregado");
		ResourceBundle errorBundle=null;

		try {
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
			// Built from the static language and country, which executeBusiness has already set
			// from this request by the time this runs.
			errorBundle = ResourceBundle
			.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
					new Locale(strLanguage, strCountry));

			// Passed as null; the callee creates a new entity for every row it inserts.
			CenshpGcBalanceCalculos shpBalanceCalculos = null;

			arguments = new Vector();

			arguments.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsValues.add(arguments);

			// Se añade el argumento del Método
			strmethodName = "CENSHP_GC_CAL_BALANCES_INFORME_DIARIO_AGREGADO_METHOD";
			querySystem = new GcqsQuerySystem(strmethodName, argumentsValues, 0l, null, 0l, strLanguage, strCountry);

			querySystem.setConnection(conn);
			querySystem.execute();

			results = querySystem.getResults();
			//	 Resultados de obtener balances globales
			Vector aux = (Vector) results.get(0);

			resul = (ResultSet) aux.elementAt(1);

			Vector vBGlobal=new Vector();
			while (resul.next()) {
				// Each row becomes a five-element Vector of config id, formula code, decimals, SQL
				// text and invoke mode. The callee reads positions 0, 2, 3 and 4, so this order
				// must be kept.
				vBalancesGlobal = new Vector(3);
				vBalancesGlobal.add(resul.getString("ID_GC_BALANCE_CONFIG"));
				vBalancesGlobal.add(resul.getString("COD_FORMULA"));

				// Se añade la precisión.
				vBalancesGlobal.add(new Integer(resul.getInt("DECIMALES")));
				// Se añade la fórmula
				vBalancesGlobal.add(resul.getString("DES_IDI_SQL"));
				// Se añade el parámetro modo función.
				vBalancesGlobal.add(new Integer(resul.getInt("IND_INVOKE_MODE_FUNCTION")));
				vBGlobal.add(vBalancesGlobal);


			}
			logInstance.trace("Numero de Datos de Balance Informe Diario Agregado Global :" +vBGlobal.size());

			// FechaHasta comes before FechaDesde, which matches the callee's parameter order.
			calcBalanceInformeDAgregadoGlobal(conn,balancerq.getFechaHasta(),balancerq.getFechaDesde(),vBGlobal,shpBalanceCalculos,errorBundle);

		} catch (Exception e) {

			logInstance.error(e.getMessage());
			 e.printStackTrace();
			// Any failure, including one from the callee, is replaced by this single message; the
			// original message appears only in the log.
			throw new BusinessRuleException(errorBundle
					.getString("ErrorCalcBalanceInformeDiarioAgregadoMethod"), CenShpShared.ERROR_CODE);
		} finally {
			// The result set and statements are closed whether the query succeeded or failed.
			if (resul != null) {

				resul.close();
				resul = null;

			}
			if (querySystem != null) {

				querySystem.closeStatements();
				querySystem = null;
			}


		}

		logInstance.trace("END CalcBalanceInformeDiarioAgregado");
	}
	
	/*
	 * Escribe en la tabla periodos estado el estado actualmente en que se
	 * encuentra el informe diario agregado.
	 * 
	 * @param conn
	 *            Conexión a BBDD.
	 * 
	 * @param strLanguage
	 *            código de lenguaje.
	 * @param strCountry
	 *            código de país.
	 * @param strFechaHasta
	 *           Fecha seleccionada en la pantalla.
	 * 
	 * @param strFechaActualizado
	 *            Fecha seleccionada en la pantalla + N.
	 * 
	 * @return void
	 */

	private static void saveStateDailyReport(Connection conn, String strLanguage,
			String strCountry,String strFechaHasta,String strFechaActualizado)throws Exception {

		// Marks FechaHasta as a provisional daily-report period, then runs the review query with
		// the update date and marks at most the first date that query returns.
		String strFecha = "";
		String strMethodName = "";
		java.sql.Date dFecha= null;
		java.sql.Date dFechaHasta= null;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Vector resultsFecha = new Vector();
		
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		ResultSet result=null;

		GcqsQuerySystem querySystem = null;
		logInstance.trace("INIT saveStateDailyReport");
		ResourceBundle errorBundle=null;

		try {
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
			errorBundle = ResourceBundle
			.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
					new Locale(strLanguage, strCountry));

			/*
			 * consultar método CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD
			 */
			
			dFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			// FechaHasta is marked before the query runs, so it is written even when the query
			// returns no rows.
			insertPeriodosEstado(conn, errorBundle,dFechaHasta ,strLoginName);
			
			arguments = new Vector();
			argumentsValues = new Vector();

			// Here argumentsValues is the inner argument list and arguments is the outer one, the
			// reverse of the naming used in the other methods.
			argumentsValues.add(strFechaActualizado);
			arguments.add(argumentsValues);

			// Se añade el argumento del Método

			strMethodName = "CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD";

			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0l,
					null, 0l, strLanguage, strCountry);

			querySystem.setConnection(conn);
			querySystem.execute();

			resultsFecha= querySystem.getResults();

			Vector auxFecha = (Vector)resultsFecha.get(0);

			result = (ResultSet) auxFecha.elementAt(1);

			// Resultados de obtener fecha menor
			Vector vDailyReport = null;
			Vector vDailyReports = new Vector();

			// An if, not a while, so only the first returned row is used.
			if (result.next()) {
				vDailyReport = new Vector();
				vDailyReport.add(result.getString("FECHA"));
				vDailyReports.add(vDailyReport);
			}

			// Because of the if above, this loop runs zero times or once.
			for (int j = 0; j < vDailyReports.size(); j++) {
				vDailyReport= (Vector)vDailyReports.get(j);
				strFecha= (String)vDailyReport.get(0);
				// FECHA is read as text and parsed with yyyy-MM-dd, so it must begin in that form.
				dFecha = new java.sql.Date(dat.parse(strFecha).getTime());
				insertPeriodosEstado(conn, errorBundle,dFecha ,strLoginName);
			}



		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			// Every failure here, from parsing or from the query, becomes the generic ERROR
			// message.
			throw new BusinessRuleException(errorBundle
					.getString("ERROR"), CenShpShared.ERROR_CODE);
		} finally {

			if (result != null) {

				result.close();
				result = null;

			}
			
			if (querySystem != null) {

				querySystem.closeStatements();
				querySystem = null;
			}

		}

		logInstance.trace("END saveStateDailyReport");

	}


	/*
	 * Escribe en la tabla gc periodos estado el estado actualmente en que se
	 * encuentra el informe diario agregado. para los días que falta por informar.
	 * 
	 * @param conn
	 *            Conexión DB.
	 * 
	 * @param strLanguage
	 *            code del idioma.
	 * @param strCountry
	 *            code del país.
	 * @param strFechaHasta
	 *            Fecha seleccionada en la pantalla.
	 * @param strUltimaFecha
	 *            Última fecha informada.
	 * @return void
	 */

	private static void fillStateDailyReport(Connection conn, String strLanguage,
			String strCountry,String strFechaHasta,String strUltimaFecha)throws Exception {

		// Creates or refreshes a period state for each day from the last reported date up to the
		// day before FechaHasta. For example, last date D and FechaHasta D+3 mark D, D+1 and D+2,
		// and FechaHasta itself is left to saveStateDailyReport.
		java.sql.Date dUltimaFecha= null;
		java.sql.Date dFechaHasta= null;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	

		logInstance.trace("INIT fillStateDailyReport");
		ResourceBundle errorBundle=null;

		try {
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
			errorBundle = ResourceBundle
			.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
					new Locale(strLanguage, strCountry));

			

			dFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());	
			
			dUltimaFecha= new java.sql.Date(dat.parse(strUltimaFecha).getTime());

			// The comparison is strict, so when the last date equals FechaHasta or is after it,
			// nothing is written.
			while (dUltimaFecha.before(dFechaHasta)) {

				insertPeriodosEstado(conn, errorBundle,dUltimaFecha ,strLoginName);
				Calendar calNew = Calendar.getInstance();
				calNew.setTimeInMillis(dUltimaFecha.getTime());
				// Steps by one calendar day from the parsed midnight.
				calNew.add(Calendar.DAY_OF_MONTH, 1);
				dUltimaFecha= new java.sql.Date(calNew.getTimeInMillis());
				
			}



		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ERROR"), CenShpShared.ERROR_CODE);
		} 

		logInstance.trace("END fillStateDailyReport");

	}
	// round Decimal
	private static double roundDecimal(double dValor, int intPrecision) {
		// Infinite or NaN inputs return 0.0 instead of being rounded. Any other value is rounded
		// half up to intPrecision places through BigDecimal; for example, 1.25 with precision 1
		// gives 1.3.
		double dResultado = 0.0;
		Double doubleValor = new Double(dValor);

		if (!doubleValor.isInfinite() && !doubleValor.isNaN()) {
			dResultado = new BigDecimal(dValor).setScale(intPrecision,
					BigDecimal.ROUND_HALF_UP)
					.doubleValue();
		}
		return dResultado;
	}

	/*
	 * Calcular Balance Informe Diario Agregado Global
	 * 
	 * @param conn Conexión a BD.
	 * @param strFechaHasta   Fecha hasta.
	 * @param strFechaDesde    Fecha desde.
	 * @param vBGlobal 		   Vector con los balances informe diario agregado globales.
	 * @param shpBalanceCalculos SHpBalanceCalculos.
	 * @return void 
	 */
	private static void calcBalanceInformeDAgregadoGlobal(Connection conn, String strFechaHasta,String strFechaDesde,Vector vBGlobal,CenshpGcBalanceCalculos shpBalanceCalculos,ResourceBundle errorBundle)
	throws Exception {

		// For each day from FechaDesde to FechaHasta inclusive and each configuration, evaluates
		// the formula with that day as its argument unless the day and configuration pair is
		// blocked, and inserts one calculation row, committing after each insert.
		java.sql.Date datFechaDesde = null;
		java.sql.Date datFechaHasta = null;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String strTipoPeriodo="";

		int nSizeBalanceGlobal=0;

		String strIdGcConfig="";

		Hashtable hFieldBlocked = null;
		Hashtable hshArguments = new Hashtable();
		String strKeyBlocked = null;
		Vector vecResult = new Vector();
		long lonIdGcConfig=0;
		double dvalor=0.0;
		int intDecimales=0;
		String strDesIdiSql="";
		CenShpFormulationEvaluation shpFormulationEval = null;
		Integer indInvokeModeFunction =0;

		try {
			
			logInstance.trace("BEGIN CalcBalanceInformeDAgregadoGlobal");
			shpFormulationEval = new CenShpFormulationEvaluation();
			datFechaDesde = null;
			datFechaHasta = null;
			// Both dates are parsed as yyyy-MM-dd; when FechaDesde is after FechaHasta, the loop
			// below does not run and nothing is written.
			datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			strTipoPeriodo=CenShpShared.SHP_GC_PERIOD_DAILY;
			hFieldBlocked = new Hashtable();



			strKeyBlocked = "";
			// Fills hFieldBlocked for the range; entries are looked up below by a key of the form
			// date, underscore, config id.
			CenShpBalancesPlantaHelper.loadFieldBlocked(conn,errorBundle,hFieldBlocked, datFechaDesde, datFechaHasta,
					cteTypeBalanceInformeDagregadoGlobal,strLanguage,strCountry);
		
			logInstance.trace(" Fecha Desde:"+datFechaDesde);
			// The comparison is inclusive. For example, a range from D to D+2 with 3
			// configurations makes up to 9 inserts.
			while (datFechaDesde.compareTo(datFechaHasta) <= 0) {
				// Obtenemos el número de balances informe diario agregado globales
				nSizeBalanceGlobal=vBGlobal.size();

				// A fresh table for each day; the only argument passed to a formula is the day's
				// date.
				hshArguments = new Hashtable();
				logInstance.trace("Inicio del bucle for para insertar calculos");
				for (int i = 0; i <nSizeBalanceGlobal ; i++) {
					Vector vBalancesGlobal = new Vector();
					vBalancesGlobal = (Vector) vBGlobal.elementAt(i);
					strIdGcConfig = (String) vBalancesGlobal.get(0);
					intDecimales=(Integer)vBalancesGlobal.get(2);
					strDesIdiSql=(String)vBalancesGlobal.get(3);
					indInvokeModeFunction= (Integer)vBalancesGlobal.get(4); 

					// java.sql.Date.toString gives yyyy-mm-dd, so for config 12 the key is that
					// date text followed by _12.
					strKeyBlocked = datFechaDesde + "_" + strIdGcConfig;
					if (!hFieldBlocked.containsKey(strKeyBlocked)) {
						hshArguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE,
								datFechaDesde.toString());

						// Calculamos el valor de esta fórmula.
						try {
							logInstance.trace("Argumentos fórmula: ");
							logInstance.trace( "DECIMALES: "+  intDecimales + "  FECHA: "+ datFechaDesde);		
							// Mode 1 uses evaluef; every other value uses evalue.
							if (indInvokeModeFunction.intValue()==1) {
								vecResult = shpFormulationEval.evaluef(strDesIdiSql, hshArguments, conn,
										errorBundle);
							}
							else
							{
								vecResult = shpFormulationEval.evalue(strDesIdiSql, hshArguments, conn,
								errorBundle);	
							}
							
								
						} catch (Exception e) {
							logInstance.trace("Error en CalcBalanceInformeDAgregadoGlobal en la llamada función evalue");
							e.printStackTrace();

							vecResult= new Vector();
							vecResult.addElement(null);
														
							// An evaluation failure aborts the whole range; the outer catch then
							// replaces this message with ErrorCalcBIDAgregadoGlobalMethod.
							throw new BusinessRuleException(errorBundle
									.getString("ErrorCalcBIDAgregadoGlobalCallEvalueMethod"), CenShpShared.ERROR_CODE);
						}

						// añadir registro en CENSHP_GC_BALANCE_CALCULOS

						logInstance.trace("Se añade un nuevo registro en CENSHP_GC_BALANCE_CALCULOS");
						shpBalanceCalculos = new CenshpGcBalanceCalculos();
						shpBalanceCalculos.newId(conn);
						// The id is parsed through Double, so 12 and 12.0 both give 12; text that
						// is not a number raises NumberFormatException and aborts the run.
						lonIdGcConfig = (Double.valueOf(strIdGcConfig))
						.longValue();
						shpBalanceCalculos.setIdGcBalanceConfig(lonIdGcConfig);
						shpBalanceCalculos.setCodCliente(0l);

						// si la fórmula no ha devuelto valor se inserta 0 en la BBDD.
						if (vecResult.elementAt(0) == null) {

							shpBalanceCalculos.setValor(0.0);
						} else {

							// The result is read through toString, so any result object whose text
							// is a number is accepted.
							dvalor = Double.valueOf(vecResult.elementAt(0)
									.toString());
							// Se redondea
							dvalor = roundDecimal(dvalor, intDecimales);
							shpBalanceCalculos.setValor(dvalor);
						}

						shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new java.util.Date())
								.getTime()));
						shpBalanceCalculos.setCodUsuarioAct(strLoginName);
						shpBalanceCalculos.setFecha(datFechaDesde);
						shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new java.util.Date())
								.getTime()));						
						// The program recorded on the row is this class's name.
						shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceInformeDiarioAgregadoManual().getClass().getName());
						// A false return from insert becomes an exception with errInsertRegister,
						// which the outer catch then replaces with its own message.
						if (!shpBalanceCalculos.insert(conn))
						{
							throw new Exception(errorBundle.getString("errInsertRegister"));
						}
						// Committing per row keeps earlier days and configurations stored if a
						// later one fails; the delete in rollback is what removes them.
						conn.commit();
					}
				}
				// INCREMENTAR FECHA
				logInstance.trace("Calculo fecha: "+datFechaDesde+ " periodo: "+strTipoPeriodo);
				// Always advances one day, because strTipoPeriodo is fixed to the daily period
				// above.
				datFechaDesde = calculaFecha(datFechaDesde, strTipoPeriodo, 1);
				logInstance.trace("Fecha desde Calculada : "+datFechaDesde);
			}
		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ErrorCalcBIDAgregadoGlobalMethod"), CenShpShared.ERROR_CODE);
		}

		logInstance.trace("END CalcBalanceInformeDAgregadoGlobal");
	}
	
	/*
	 * Chequea si existen cálculos informe diario agregado.
	 * y en ese caso, los borra.
	 * 	
	 * @param conn Conexión a BD.
	 * @param balancerq
	 */

	public static void chequearBalanceInformeDiarioAgregado(Connection conn, ICenshpGcBatchBalanceRequest.Batch balancerq)
	throws BusinessRuleException , SQLException, InvalidRequest,GcqsQuerySystemException {
		// Deletes the existing calculations for the balance type between FechaDesde and FechaHasta
		// through a named query and commits. Failures propagate unchanged because there is no
		// catch.
		logInstance.trace("BEGIN ChequearBalanceInformeDiarioAgregado");
		GcqsQuerySystem querySystem = null;
		String strFechaDesde = "";
		String strFechaHasta = "";
		String strMethodName = "";

		try {

			strFechaDesde = balancerq.getFechaDesde();
			strFechaHasta = balancerq.getFechaHasta();
			logInstance.trace("SE VAN A ELIMINAR LOS DATOS DESDE : "+strFechaDesde+" HASTA: "+strFechaHasta);
			/* Valores para recalcular los balances Informe diario agregado agregados*/
			Vector argumentsRecal = new Vector();
			Vector argumentsRecalculo = new Vector();
			// Arguments go in this order: the type constant twice, then the from date and the to
			// date, as the named query's positional arguments.
			argumentsRecalculo.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsRecalculo.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsRecalculo.add(strFechaDesde);
			argumentsRecalculo.add(strFechaHasta);
			argumentsRecal.add(argumentsRecalculo);
			strMethodName="CENSHP_GC_DELETE_BALANCE_CALCULOS_METHOD";

			querySystem = new GcqsQuerySystem(strMethodName, argumentsRecal, 0l, null, 0l, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();

			
			conn.commit();

			logInstance.trace("Commit Delete Registry/ies by Recalculo");


		} finally {
			if (querySystem != null) {
				try {
					// A close failure is only printed, so it does not replace an exception already
					// leaving the try.
					querySystem.closeStatements();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				querySystem = null;

			}
		}
		logInstance.trace("END ChequearBalanceInformeDiarioAgregado");
	}
	
	/**
	 * Inserts a period state and a period state historic.
	 *
	 * @param conn the connection to use
	 * @param errorBundle the error bundle to use
	 * @param fecha the date to calculate
	 * @param user the user to insert
	 * @throws BusinessRuleException
	 */
	public static void insertPeriodosEstado(Connection conn, ResourceBundle errorBundle,
			Date fecha, String user) throws BusinessRuleException {
		// Inserts or updates the one daily-report period whose start and end are both the given
		// date, then appends a history row with its state and mode. When the date is null, nothing
		// happens.
		long optLock = 0;
		boolean bInsert = false;
		java.sql.Date dateAct = null;
		String strFecha = "";
		CenshpPeriodosEstado pPeriodosEstado = new CenshpPeriodosEstado();
		
		try {
			if (fecha != null) {
				SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
				strFecha = dat.format(fecha);
				// The date is formatted as yyyy-MM-dd and placed in the where clause; the type is
				// matched against the global constant SHP_STATE_TYPE_DAILY_REPORT.
				Vector vPeriodosEstado = CenshpPeriodosEstado.search(conn, 
						"FECHA_INICIO = TO_DATE('"+strFecha+"','YYYY-MM-DD')" 
						+" AND FECHA_FIN = TO_DATE('"+strFecha+"','YYYY-MM-DD')"
						+" AND TIPO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE ="
						+" 'SHP_STATE_TYPE_DAILY_REPORT')","");
				// When several rows match, the first is updated.
				if (vPeriodosEstado.size() > 0) {
					pPeriodosEstado = (CenshpPeriodosEstado)vPeriodosEstado.elementAt(0);
					// The found row's optimistic lock is kept and set back before update.
					optLock = pPeriodosEstado.getOptimistLock();
				} else {
					pPeriodosEstado = new CenshpPeriodosEstado();
					// A new row needs its id assigned before insert; the history row below is
					// linked through it.
					pPeriodosEstado.newId(conn);
					bInsert = true;
				}
				if (fecha != null) {
					pPeriodosEstado.setFechaInicio(new java.sql.Date(fecha.getTime()));
				}
				if (fecha != null) {
					pPeriodosEstado.setFechaFin(new java.sql.Date(fecha.getTime()));
				}
				// The state is always set to provisional, overwriting whatever state a found row
				// had.
				pPeriodosEstado.setEstado(new Long(CenShpShared.getStateProvisionalDailyReport(conn, errorBundle)));
				pPeriodosEstado.setTipo(CenShpShared.getStateTypeDailyReport(conn, errorBundle));
				pPeriodosEstado.setModo(CenShpShared.getModeBatch(conn, errorBundle));				 
				dateAct = new java.sql.Date((new Date()).getTime());
				pPeriodosEstado.setFecHorActExtended(dateAct);
				pPeriodosEstado.setProgramaAct(pPeriodosEstado.getClass().getName());
				pPeriodosEstado.setCodUsuarioAct(user);
				if (bInsert) {
					pPeriodosEstado.setFecHorCreacionExtended(dateAct);
					pPeriodosEstado.insert(conn);
				} else {
					pPeriodosEstado.setOptimistLock(optLock);
					pPeriodosEstado.update(conn);
				}
				// The history row takes the period's id, state and batch mode after the insert or
				// update, so each call adds one history row.
				insertHistPeriodosEstado(conn, errorBundle, pPeriodosEstado.getIdPeriodo(), new Long(pPeriodosEstado.getEstado()), CenShpShared.getModeBatch(conn, errorBundle), user);

			}	
		}catch (SQLException e) {
			e.printStackTrace();
			// The message combines the bundle text with the exception message and 0, and is
			// converted with ERROR_BUSINESS_CODE and the bundle key.
			String message = String_helper.format(errorBundle
					.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(
					0));
			throw Exception_helper.convertToCenBusinessRuleException(
					e, ERROR_BUSINESS_CODE,
					KEY_DATABASE_ERROR, message);
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(CEN_ERR_CORRUPTED_DATA), e.getMessage(),
					new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
					e, ERROR_BUSINESS_CODE,
					CEN_ERR_CORRUPTED_DATA, message);
		}
	}
		
	private static long insertHistPeriodosEstado(Connection conn, ResourceBundle errorBundle,
			long idPeriodo, Long estado, String modo, String user) throws BusinessRuleException {
		// Always inserts a new history row and never updates. It returns the new row's
		// optimistic-lock value as read after insert.
		long optLockNew = 1;
		java.sql.Date dateAct = null;
		CenshpHistPeriodosEstado pHistPeriodosEstado = null;
		try {
			pHistPeriodosEstado = new CenshpHistPeriodosEstado();
			pHistPeriodosEstado.newId(conn);
			pHistPeriodosEstado.setIdPeriodo(idPeriodo);
			// A null state falls back to the provisional daily-report state; a null mode leaves
			// the mode unset.
			if (estado == null) {
				pHistPeriodosEstado.setEstado(new Long(CenShpShared.getStateProvisionalDailyReport(conn, errorBundle)));
			} else {
				pHistPeriodosEstado.setEstado(estado);
			}
			if (modo != null) {
				pHistPeriodosEstado.setModo(modo);
			}
			dateAct = new java.sql.Date((new Date()).getTime());
			pHistPeriodosEstado.setFecHorActExtended(dateAct);
			pHistPeriodosEstado.setProgramaAct(pHistPeriodosEstado.getClass().getName());
			pHistPeriodosEstado.setCodUsuarioAct(user);
			pHistPeriodosEstado.setFecHorCreacionExtended(dateAct);
			pHistPeriodosEstado.insert(conn);
			optLockNew = pHistPeriodosEstado.getOptimistLock();

		}catch (SQLException e) {
			e.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(KEY_DATABASE_ERROR), e.getMessage(), new Integer(
					0));
			throw Exception_helper.convertToCenBusinessRuleException(
					e, ERROR_BUSINESS_CODE,
					KEY_DATABASE_ERROR, message);
		} 
		return optLockNew;
	}
	
	/* Valores que pueden coger estos campos si se encuentran en blanco
	 *  
	 * */
	private static String strLoginName = "";
	/**
	 * These are static and shared by every call. Each run of executeBusiness overwrites them, and
	 * all the static methods here read them; execute runs one call at a time.
	 */
	private static String strLanguage = "";
	private static String strCountry = "";

	// Constantes de tipo balances informe diario agregados globales
	private static String cteFechaBorradoReset = "";
	/**
	 * Set by loadCtes; it keys the delete in chequearBalanceInformeDiarioAgregado, the formula
	 * query, loadFieldBlocked and the delete in rollback.
	 */
	private static String cteTypeBalanceInformeDagregadoGlobal="";

	/**
	 * Shared logger used by every method here.
	 */
	private static Log logInstance = Log.getInstance();

	/**
	 * Bundle key for database errors, also passed to convertToCenBusinessRuleException.
	 */
	private static final String KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";

	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	
	/**
	 * This holds the report date read before the current run started (null until it is read).
	 * rollback writes it back.
	 */
	private static String strFechaUltActIni="";
	/**
	 * Set by loadCtes; it selects the report-date entry read, stamped and restored through
	 * CenShpFechasBalancesHelper.
	 */
	private static String tipoBalance = "";

	/**
	 * Code passed to convertToCenBusinessRuleException in the period-state methods, separate from
	 * CenShpShared.ERROR_CODE used everywhere else.
	 */
	private static final int ERROR_BUSINESS_CODE = -100;

}

/*
 * Recomputes daily aggregated balance values and records daily report periods as provisional. main
 * loads the connection and, when the semaphore setting is on, claims a running flag through
 * checkEnEjec and releases it through updateBatchEnded. start then runs a fixed sequence:
 * loadCtes, stamp the run time, chequearBalanceInformeDiarioAgregado deletes calculations from the
 * earliest changed day, calcBalanceInformeDiarioAgregado evaluates every configured formula per
 * day, fillStateDailyReport and saveStateDailyReport upsert period rows, then one commit. All
 * steps share static fields (connection, bundle, login, language, country, constants, tipoBalance,
 * the run's starting date and the error flag), so ofLoadConnection and loadCtes must run before
 * the other steps.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.domain.CenShpFormulationEvaluation;
import com.cydenex.ocen.shp.helper.CenShpBalancesPlantaHelper;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.helper.CenShpPeriodosEstadoHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcBalanceCalculos;
import com.cydenex.ocen.shp.persistence.gc.CenshpFechasBalances;
import com.cydenex.ocen.shp.persistence.gc.CenshpHistPeriodosEstado;
import com.cydenex.ocen.shp.persistence.gc.CenshpPeriodosEstado;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Every member is static. Instances are only created to obtain the class name for pool
 * registration and the PROGRAMA_ACT column.
 */
public class CenShpGcBalanceInformeDiarioAgregadoBatch {

	/**
	 * The class keeps no instance fields, so the text built by ObjectAnalyzer carries no run
	 * state.
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Synchronized on the class, so two calls in one JVM cannot interleave on the shared static
	 * connection and fields. strFechaHasta must be yyyy-MM-dd; it is parsed by the calculation and
	 * period steps. Per-row inserts and the recalculation delete commit on their own, while the
	 * date stamp and period rows are committed together at the end.
	 */
	public static synchronized void start(String strFechaHasta) throws Exception {
		// Declaración de variables
		GcqsQuerySystem querySystem = null;
		Vector argumentsDel = null;
		Vector argumentsDelete = null;
		String strMethodName;

		String strFechaUltAct = "";
		String strFechaActHasta = "";
		String strUltimaFecha = "";

		// The statics outlive a call, so the duplicate flag, the message and the mail subject are
		// reset at the start of each run.
		booErrorGlobal = false;
		strMensajeGlobal = "";
		strAsunto = "Error datos duplicados proceso batch";
		try {
			// Acquires a fresh pooled connection with autocommit off and reloads login, language,
			// country and the error bundle into the statics.
			ofLoadConnection();

			// Carga de las constantes
			loadCtes(conn, errorBundle);

			// Leemos las fechas y las pasamos a globales compartidas
			// CENSHP_FECHAS_BALANCES
			// se toma la última fecha hasta en la que se ha actualizado los balances.
			strFechaUltActIni = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 3);

			// 1. Actualizar Hora Ejecución
			java.sql.Date fechaActual = new java.sql.Date((new java.util.Date()).getTime());
			// Pasamos el resultado a String
			java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			// The current date and time, formatted as yyyy-MM-dd HH:mm:ss, is written under
			// selector 3. The previous value was already saved in strFechaUltActIni, which the
			// check step uses as its lower bound and the error path writes back.
			strFechaUltAct = dat.format(fechaActual);
			// Actualizamos
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 3, strFechaUltAct);

			// 2. Inicio Proceso Cálculo Informe Diario
			chequearBalanceInformeDiarioAgregado(conn, strLanguage, strCountry, strFechaHasta);

			// Runs after the check step, so the start date it reads from the calculation table
			// reflects rows left after the recalculation delete.
			calcBalanceInformeDiarioAgregado(conn, strLanguage, strCountry, strFechaHasta);

			// Recuperamos el último registro de informes diarios en CENSHP_PERIODOS_ESTADO
			strUltimaFecha = CenShpPeriodosEstadoHelper.getDateGreatestReport(conn, errorBundle);

			// Se rellenan los períodos en estado de informes provisionales
			// hasta la fecha hasta
			fillStateDailyReport(conn, strLanguage, strCountry, strFechaHasta, strUltimaFecha);

			// Derives the reference date for the review query from this run's timestamp, not from
			// strFechaHasta.
			strFechaActHasta = CenShpPeriodosEstadoHelper.getDateUpdateToReport(conn, errorBundle, strFechaUltAct);
			// Handles the end date itself plus at most one reviewed date. The loop in
			// fillStateDailyReport stops before the end date.
			saveStateDailyReport(conn, strLanguage, strCountry, strFechaHasta, strFechaActHasta);

			// HACEMOS COMMIT
			conn.commit();
			// Makes the date stamp and the period and history rows durable. Calculation rows were
			// already committed one by one.
			logInstance.trace("Commit");

			String[] strDestinatarios = null;
			// The flag is set only when a calculation insert raised SQLException. That case does
			// not abort the run: the commit above still happens and a mail is sent afterwards.
			if (booErrorGlobal) { // SI HAY VALORES DUPLICADOS EN TABLA BALANCES
				// Enviamos correo a los destinatarios configurados
				strDestinatarios = String_helper.split(CenShpShared.getShpDirCorreo(conn, errorBundle), ';');
				logInstance.info("Enviando correo a:" + strDestinatarios);
				// Recipients come from a ';'-separated setting. No mail is sent when the split
				// yields nothing.
				if (strDestinatarios != null && strDestinatarios.length > 0) {
					CenShpGcBalanceInformeDiarioBatch.envioCorreo(strAsunto, strDestinatarios,
							strMensajeGlobal);
				}

			}
		} catch (Exception e) {
			// Error path. Work done before the failure may already be committed by the per-row
			// commits and by the check step's commit.
			logInstance.error("CenShpGcBalanceInformeDiarioAgregadoBatch: " + e.getMessage());
			try {
				logInstance.trace("rollback");
				// Discards anything uncommitted. Committed calculation rows survive it, which is
				// why the delete query below runs.
				conn.rollback();

				// Borrado de los registros insertados
				argumentsDel = new Vector();
				argumentsDelete = new Vector();
				strMethodName = "";
				// The delete query takes the global balance type constant in both of its parameter
				// positions, the same shape as the start-date query.
				argumentsDelete.add(cteTypeBalanceInformeDagregadoGlobal);
				argumentsDelete.add(cteTypeBalanceInformeDagregadoGlobal);
				argumentsDel.add(argumentsDelete);

				strMethodName = "CENSHP_GC_GET_DATA_DELETE_BALANCE_CALCULOS_METHOD";
				querySystem = new GcqsQuerySystem(strMethodName, argumentsDel,
						0L, null, 0L, strLanguage, strCountry);
				querySystem.setConnection(conn);
				querySystem.execute();
				// Restauro la fecha
				CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 3, strFechaUltActIni);

				// Commits both the delete and the restored selector 3 date. Until this commit runs
				// they are only pending on the connection.
				conn.commit();
				logInstance.trace("Commit Delete Registry/ies by error");
			} catch (Exception e2) {
				// A failure during cleanup is only traced. The original exception is still
				// rethrown below, so callers see the first error.
				logInstance.trace(e2.toString());
			}
			throw e;
		}
		finally {
			// Runs on both success and failure.
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
			try {
				if (conn != null) {
					// After a successful commit this rollback has nothing left to undo. On a path
					// that skipped the commits, it discards the pending changes before the
					// connection goes back to the pool.
					conn.rollback();
				}
				logInstance.dump();
			}
			catch (SQLException sqle) {
				sqle.printStackTrace();
				String message = String_helper.format(errorBundle
						.getString(KEY_DATABASE_ERROR), sqle.getMessage(), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(sqle,
						ERROR_BUSINESS_CODE, KEY_DATABASE_ERROR, message);
			}
			finally {
				// The inner finally returns the connection to the pool even when the rollback
				// itself fails and is converted.
				dbPool.freeConnection(CenShpShared.DB,
						(new CenShpGcBalanceEnPlantaBatch()).getClass().getName(), conn);
			}
		}
	}

	/**
	 * Fills the three constants that later steps depend on. Any exception while reading them, or
	 * an empty value afterwards, becomes a BusinessRuleException with the ErrorLoadCtes text and
	 * CenShpShared.ERROR_CODE.
	 */
	public static void loadCtes(Connection conn, ResourceBundle errorBundle)
			throws BusinessRuleException {
		try {
			// The reset marker is a fixed literal. chequearBalanceInformeDiarioAgregado compares
			// the selector 1 date against it to tell a pending deletion date from an idle one.
			cteFechaBorradoReset = "YYYY-MM-DD";
			logInstance.trace("_CTE_FECHA_BORRADO_RESET =" + cteFechaBorradoReset + ";");
			// Carga de las constantes necesarias
			cteTypeBalanceInformeDagregadoGlobal = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_TIPO_BALANCE_INFORME_DAGREGADO_GLOBAL, errorBundle);
			 
			logInstance.trace("_CTE_TYPE_BALANCE_INFORME_DAGREGADO_GLOBAL="
								+ cteTypeBalanceInformeDagregadoGlobal + ";");
			// Carga el tipo de balance:
			tipoBalance = CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DAGREGADO,
					errorBundle);		
			logInstance.trace("_tipoBalance = " + tipoBalance
					+ " ; ");   

		} catch (SQLException e) {
			logInstance.trace("Error (1) al cargar las constantes");
			throw new BusinessRuleException(errorBundle
					.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			logInstance.trace("Error (2) al cargar las constantes");
			throw new BusinessRuleException(errorBundle
					.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
		// Compruebo que estas constantes tienen valor
		if (cteFechaBorradoReset.equals("") ||
				cteTypeBalanceInformeDagregadoGlobal.equals("") ||
				tipoBalance.equals("")) {
			logInstance.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(errorBundle
					.getString("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
	}

	/**
	 * Moves a date by nPeriodos units of the given period type and returns a new java.sql.Date.
	 * Negative counts move backwards. An unrecognised type returns the same instant. Month
	 * arithmetic follows Calendar, so day 31 plus one month lands on the last day of a shorter
	 * month.
	 */
	public static java.sql.Date calculaFecha(java.sql.Date fecha,
			String tipoPeriodos, int nPeriodos) {
		Calendar calendar = Calendar.getInstance();

		int liResult = 0;
		// Se limpia el calendario antes de poner la fecha
		calendar.clear();
		//Ponemos la fecha
		calendar.setTime(fecha);
		// The checks are independent ifs rather than else-ifs, so each known constant triggers
		// exactly its own addition.
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HOURLY)) {
			calendar.add(Calendar.HOUR, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_DAILY)) {
			calendar.add(Calendar.DATE, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_WEEKLY)) {
			// A week is converted to days: nPeriodos 2 gives liResult 14, added as 14 days.
			liResult = (nPeriodos * 7);
			calendar.add(Calendar.DATE, liResult);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_MONTHLY)) {
			calendar.add(Calendar.MONTH, nPeriodos);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_QUARTELY)) {
			// A quarter is converted to months: nPeriodos 2 gives 6 months.
			liResult = (nPeriodos * 3);
			calendar.add(Calendar.MONTH,liResult );
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_HALFYEARLY)) {
			// A half year is converted to months: nPeriodos 1 gives 6 months.
			liResult = (nPeriodos * 6);
			calendar.add(Calendar.MONTH, liResult);
		}
		if (tipoPeriodos.equals(CenShpShared.SHP_GC_PERIOD_YEARLY)) {
			calendar.add(Calendar.YEAR, nPeriodos);
		}
		return new java.sql.Date(calendar.getTime().getTime());
	}

	/**
	 * Finds the first day to compute, then loads the balance configurations and hands both to
	 * calcBalanceInformeDAgregadoGlobal. The start comes from FECHA_DESDE of the calculation
	 * query. When that is null or absent, the selector 2 date is used and boofechaDesde is set,
	 * which tells the callee to include that day rather than start from the day after.
	 */
	private static void calcBalanceInformeDiarioAgregado(Connection conn,
			String strLanguage, String strCountry, String strFechaHasta) throws Exception {

		String strfechaDesde = "";
		String strmethodName = "";
		boolean boofechaDesde = false;
		Vector resultsFechaDesde = new Vector();
		Vector results = new Vector();
		Vector vFechaDesde = new Vector();
		Vector vBalancesGlobal = new Vector();
		Vector argumentsValues = new Vector();
		Vector argumentsIniciales = new Vector();
		Vector arguments = new Vector();
		Vector argumentsIni = new Vector();
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;

		logInstance.trace("INIT CalcBalanceInformeDiarioAgregado");
		ResourceBundle errorBundle = null;
		try {
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
	        // A local bundle that shadows the static one, built from the language and country
	        // passed in.
	        errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));
	        // Passed as null. The callee creates a new calculation object for each row it inserts.
	        CenshpGcBalanceCalculos shpBalanceCalculos = null;
	        // Se obtiene la fecha desde de los cálculos del balance
			argumentsIniciales = new Vector();
			argumentsIniciales.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsIniciales.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsIni.add(argumentsIniciales);
			logInstance
					.trace("Tipo de Balance: " + cteTypeBalanceInformeDagregadoGlobal);
			strmethodName = "CENSHP_GC_GET_FECHADESDE_BALANCE_CALCULOS_METHOD";
			querySystem = new GcqsQuerySystem(strmethodName, argumentsIni,
					0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			resultsFechaDesde = querySystem.getResults();
			// The query result is a vector whose first entry is itself a vector; its element at
			// index 1 is the ResultSet.
			Vector auxFecha = (Vector) resultsFechaDesde.get(0);
			resul = (ResultSet) auxFecha.elementAt(1);
			if (resul.next()) {
				vFechaDesde = new Vector(1);
				strfechaDesde = resul.getString("FECHA_DESDE");
				// Checked right after getString, so it reflects the FECHA_DESDE column.
				if (resul.wasNull()) {
					boofechaDesde = true;
					strfechaDesde = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 2);
					logInstance.trace("FECHA_DESDE NULA " + strfechaDesde);
				} else {
					vFechaDesde.add(strfechaDesde);
					strfechaDesde = (String)vFechaDesde.elementAt(0);
					// Keeps only the yyyy-MM-dd prefix of a longer date-time text. A value shorter
					// than 10 characters would throw and abort the step.
					strfechaDesde = strfechaDesde.substring(0, 10);
					logInstance.trace("FECHA_DESDE NO NULA APLICANDO FORMATO: " + strfechaDesde);
				}
			}

			// Also covers the case where the query returned no row at all, leaving strfechaDesde
			// as the initial empty string.
			if(strfechaDesde == null || strfechaDesde.equals("")) {
				boofechaDesde = true;
				strfechaDesde = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 2);
			}

			arguments = new Vector();
			arguments.add(cteTypeBalanceInformeDagregadoGlobal);
			argumentsValues.add(arguments);
			strmethodName = "CENSHP_GC_CAL_BALANCES_INFORME_DIARIO_AGREGADO_METHOD";
			// Closes the first query's statements before the variable is reused for the
			// configuration query.
			if (querySystem != null) querySystem.closeStatements();
			querySystem = new GcqsQuerySystem(strmethodName, argumentsValues,
					0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();

			results = querySystem.getResults();
			Vector aux = (Vector) results.get(0);
			resul = (ResultSet) aux.elementAt(1);
			Vector vBGlobal = new Vector();
			while (resul.next()) {
				// The element order (id, formula code, decimals, SQL text, invoke mode) is read
				// back by index in calcBalanceInformeDAgregadoGlobal, so both places must change
				// together.
				vBalancesGlobal = new Vector(5);				
				vBalancesGlobal.add(resul.getString("ID_GC_BALANCE_CONFIG"));
				vBalancesGlobal.add(resul.getString("COD_FORMULA"));
				// getInt returns 0 for SQL NULL, so a missing DECIMALES rounds to whole numbers
				// and a missing mode selects evalue.
				vBalancesGlobal.add(new Integer(resul.getInt("DECIMALES")));
				vBalancesGlobal.add(resul.getString("DES_IDI_SQL"));
				vBalancesGlobal.add(new Integer(resul.getInt("IND_INVOKE_MODE_FUNCTION")));
				vBGlobal.add(vBalancesGlobal);
			}

			logInstance.trace("Numero de Datos de Balance Informe Diario Agregado Global :" + vBGlobal.size());
			calcBalanceInformeDAgregadoGlobal(conn, strFechaHasta, strfechaDesde,
					vBGlobal, shpBalanceCalculos, boofechaDesde, errorBundle);
		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			// Every failure, including parse errors of the start date, is rewrapped with the
			// bundle text. The original message is only logged.
			throw new BusinessRuleException(errorBundle
					.getString("ErrorCalcBalanceInformeDiarioAgregadoMethod"),
					CenShpShared.ERROR_CODE);
		} finally {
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

	/**
	 * Upserts the provisional daily period for strFechaHasta, then asks the review query for a
	 * date to re-record, using strFechaActualizado as its only parameter.
	 */
	private static void saveStateDailyReport(Connection conn,
			String strLanguage, String strCountry, String strFechaHasta, 
			String strFechaActualizado) throws Exception {

		String strFecha = "";
		String strMethodName = "";
		java.sql.Date dFecha = null;
		java.sql.Date dFechaHasta = null;
		java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat(
				"yyyy-MM-dd", Locale.getDefault());
		
		Vector resultsFecha = new Vector();
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		Vector vDailyReport;
		Vector vDailyReports;
		ResultSet result = null;
		GcqsQuerySystem querySystem = null;
				
		logInstance.trace("INIT saveStateDailyReport");
		ResourceBundle errorBundle = null;
		try {
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));
			// Parsed with the yyyy-MM-dd pattern to local midnight. A ParseException lands in the
			// catch and becomes the generic ERROR exception.
			dFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			// Se inserta la que corresponde a fecha hasta ya que no 
			// se entra nunca en el bucle
			insertPeriodosEstado (conn, errorBundle, dFechaHasta, strLoginName);

			// Informes diarios a revisar
			arguments = new Vector();
			argumentsValues = new Vector();
			// The review query takes the derived update date as its single parameter.
			argumentsValues.add(strFechaActualizado);
			arguments.add(argumentsValues);
			strMethodName = "CENSHP_REVIEW_DAILY_REPORT_TO_CHANGE_STATUS_METHOD";
			querySystem = new GcqsQuerySystem(strMethodName, arguments, 0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			// Recupero los resultados
			resultsFecha = querySystem.getResults();
			Vector auxFecha = (Vector) resultsFecha.get(0);
			result = (ResultSet) auxFecha.elementAt(1);
			vDailyReport = null;
			vDailyReports = new Vector();

			// Cargo los resultados en Vector
			if (result.next()) {
				vDailyReport = new Vector();
				vDailyReport.add(result.getString("FECHA"));
				vDailyReports.add(vDailyReport);
			}
			// Integramos todos aquellos registros que encontramos
			for (int j = 0; j < vDailyReports.size(); j++) {
				vDailyReport = (Vector) vDailyReports.get(j);
				strFecha = (String) vDailyReport.get(0);
				// DateFormat.parse reads from the start of the text and ignores trailing
				// characters, so a FECHA such as a full timestamp still yields its day.
				dFecha = new java.sql.Date(dat.parse(strFecha).getTime());
				insertPeriodosEstado (conn, errorBundle, dFecha,strLoginName);
			}
		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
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

	/**
	 * Upserts one provisional daily period for each day from strUltimaFecha up to, but excluding,
	 * strFechaHasta. For example, with the last date three days before the end date, it writes the
	 * last date and the two days after it. When strUltimaFecha is on or after strFechaHasta,
	 * nothing is written.
	 */
	private static void fillStateDailyReport(Connection conn,
			String strLanguage, String strCountry, String strFechaHasta, 
			String strUltimaFecha) throws Exception {

		java.sql.Date dUltimaFecha = null;
		java.sql.Date dFechaHasta = null;
		java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat(
				"yyyy-MM-dd", Locale.getDefault());
		
		logInstance.trace("INIT fillStateDailyReport");
		ResourceBundle errorBundle = null;
		try {
			Language language = new Language();
			language.setLanguageCode(strLanguage);
			Country country = new Country();
			country.setCountryCode(strCountry);
			Profile profile = new Profile();
			profile.setId(1L);
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(strLanguage, strCountry));

			dFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			// Both dates come from yyyy-MM-dd text, so both sit at local midnight and before()
			// compares whole days.
			dUltimaFecha = new java.sql.Date(dat.parse(strUltimaFecha).getTime() );
			Calendar calNew;
			while( dUltimaFecha.before(dFechaHasta) ) {
				insertPeriodosEstado (conn, errorBundle, dUltimaFecha,strLoginName);
				//Tenemos que incrementar la fecha en 1 dia
				calNew = Calendar.getInstance();
				calNew.setTimeInMillis(dUltimaFecha.getTime());
				calNew.add(Calendar.DATE, 1);
				dUltimaFecha = new java.sql.Date(calNew.getTimeInMillis() );
			}																
		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle
					.getString("ERROR"), CenShpShared.ERROR_CODE);
		} 
		logInstance.trace("END fillStateDailyReport");
	}

  /**
   * Returns 0 for infinite or NaN input. Otherwise it rounds half up at intPrecision decimals. new
   * BigDecimal(double) uses the exact binary value, so 2.675 at 2 decimals gives 2.67, because the
   * stored value is slightly below 2.675. A negative precision rounds to tens, hundreds and so on.
   */
  private static double roundDecimal(double dValor, int intPrecision) {
    double dResultado = 0;
    Double doubleValor = new Double(dValor);
    if (!doubleValor.isInfinite() && !doubleValor.isNaN()) {
      dResultado = new BigDecimal(dValor).setScale(intPrecision, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    return dResultado;
  }

	/**
	 * RESULTS OF CALCULATE FORMULATION Obtiene y guarda los resultados
	 * de la evaluación de la formulación por cada uno de los balances globales y
	 * para un intervalo de fechas especificado
	 * 
	 */
	private static void calcBalanceInformeDAgregadoGlobal(Connection conn,
			String strFechaHasta, String strFechaDesde, Vector vBGlobal, 
			CenshpGcBalanceCalculos shpBalanceCalculos, boolean booFechaDesde, 
			ResourceBundle errorBundle)
			throws Exception {
		// Both date strings are parsed with this yyyy-MM-dd pattern, and java.sql.Date.toString
		// prints the same form back for the map keys and formula arguments.
		java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat(
				"yyyy-MM-dd", Locale.getDefault());
		String strTipoPeriodo = "";
		int nSizeBalanceGlobal = 0;
		String strIdGcConfig = ""; // ID_GC_BALANCE_CONFIG
		Hashtable Hsh_arguments = new Hashtable();
		Vector vecResult = new Vector();
		double dvalor = 0;
		// Valores para el redondeo
		int intDecimales = 0;
		String strDesIdiSql = "";
		CenShpFormulationEvaluation shpFormulationEval = null;
		//Modo de llamada
		Integer indInvokeModeFunction = 0;
		//Para la comprobación de existencia de un blocked
		//Key la conseguiremos con la fecha y una "_" y el id_config
		Map hFieldBlocked = null;
		// Keys take the form yyyy-MM-dd_<config id>, for example a day followed by _15 for config
		// 15. A present key skips that day and config pair.
		String strKeyBlocked = "";
		try {

			logInstance.trace("BEGIN CalcBalanceInformeDAgregadoGlobal");
			shpFormulationEval = new CenShpFormulationEvaluation();
			java.sql.Date datFechaDesde = null;
			java.sql.Date datFechaHasta = null;
			datFechaDesde = new java.sql.Date(dat.parse(strFechaDesde).getTime());
			datFechaHasta = new java.sql.Date(dat.parse(strFechaHasta).getTime());
			// The loop always advances one day at a time, whatever period types the configurations
			// have.
			strTipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

			// When the start came from the last stored calculation, that day is already computed,
			// so the loop begins on the day after. When it came from the selector 2 fallback, that
			// day itself is computed.
			if (!booFechaDesde) {
				//Calculo la siguiente fecha 
				datFechaDesde = calculaFecha(datFechaDesde, strTipoPeriodo, 1);
			}

			// A new map on each call. Only its keys are consulted below; values are never read.
			hFieldBlocked = new Hashtable();
			strKeyBlocked = "";
			/**Blocked**/
	    CenShpBalancesPlantaHelper.loadFieldBlocked(conn, errorBundle, hFieldBlocked,
	    datFechaDesde, datFechaHasta, cteTypeBalanceInformeDagregadoGlobal,
	    strLanguage, strCountry);   
	    
			logInstance.trace(" Fecha Desde:" + datFechaDesde);

			// Bucle por fechas
			while (datFechaDesde.compareTo(datFechaHasta) <= 0) {
				nSizeBalanceGlobal = vBGlobal.size();
				// Each day gets a fresh argument table. Only the formulation date parameter is
				// set, to the current day as yyyy-MM-dd.
				Hsh_arguments = new Hashtable();

				//Bucle por cada elemento de vBGlobal

				logInstance.trace("Inicio del bucle for para insertar calculos");
				for (int i = 0; i < nSizeBalanceGlobal; i++) {
					Vector vBalancesGlobal = new Vector();
					vBalancesGlobal = (Vector) vBGlobal.elementAt(i);
					strIdGcConfig = (String) vBalancesGlobal.get(0);

					// Index 1 (COD_FORMULA) is not read here. The other indexes follow the vector
					// built in calcBalanceInformeDiarioAgregado.
					intDecimales = ((Integer) vBalancesGlobal.get(2)).intValue();
					strDesIdiSql = (String) vBalancesGlobal.get(3);
					indInvokeModeFunction = ((Integer) vBalancesGlobal.get(4));

					// Se genera al vuelo la key del blocked
					strKeyBlocked = datFechaDesde + "_" + strIdGcConfig;
					if (!hFieldBlocked.containsKey(strKeyBlocked)) {
						Hsh_arguments.put(CenShpShared.SHP_PARAM_FORMULATE_DATE, datFechaDesde.toString());
						try {
							logInstance.trace("Argumentos fórmula: ");
							logInstance.trace("DECIMALES: " + intDecimales + "  FECHA: "
									+ datFechaDesde);
							// Mode 1 selects evaluef. Any other value, including 0 from a NULL
							// column, selects evalue.
							if (indInvokeModeFunction.intValue() == 1) {
								vecResult = shpFormulationEval.evaluef(
										strDesIdiSql, Hsh_arguments, conn, errorBundle);
							} else {
								vecResult = shpFormulationEval.evalue(strDesIdiSql,
										Hsh_arguments, conn, errorBundle);
							}
						} catch (Exception e) {
							logInstance
									.trace("Error en CalcBalanceInformeDAgregadoGlobal en la llamada función evalue");
							e.printStackTrace();
							// The placeholder result is never used, because the exception thrown
							// right after aborts the whole date loop. A single failed evaluation
							// therefore stops the run, wrapped by the outer catch.
							vecResult = new Vector();
							vecResult.addElement(null);
							throw new BusinessRuleException(
									errorBundle
											.getString("ErrorCalcBIDAgregadoGlobalCallEvalueMethod"),
									CenShpShared.ERROR_CODE);
						}

						logInstance.trace("Se añade un nuevo registro en CENSHP_GC_BALANCE_CALCULOS");
						// Se crea el objeto SHP_GC_BALANCE_CALCULOS
						shpBalanceCalculos = new CenshpGcBalanceCalculos();
						// Se añade id
						shpBalanceCalculos.newId(conn);
						// ID_SHP_GC_BALANCE_CONFIG
						shpBalanceCalculos.setIdGcBalanceConfig(Long
								.parseLong(strIdGcConfig));
						// COD_CLIENTE
						//Balances no tiene cliente
						shpBalanceCalculos.setCodCliente(0L);
						
						// VALOR
						if (vecResult.elementAt(0) == null) {
							// A null first result is stored as 0.0 without rounding.
							shpBalanceCalculos.setValor(0.0);	
						} else {
							// The first result is turned to text and parsed, so a non-numeric
							// result throws NumberFormatException and aborts the run. For example,
							// 12.3456 with DECIMALES 2 is stored as 12.35.
							dvalor = Double.parseDouble(vecResult.elementAt(0)
									.toString());
							dvalor = roundDecimal(dvalor, intDecimales);					
							shpBalanceCalculos.setValor(dvalor);				
						}
						logInstance.trace("VALOR INTRODUCIDO: " + dvalor);

						// FEC_HOR_ACT;		
						shpBalanceCalculos.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));

						// COD_USUARIO_ACT;
						shpBalanceCalculos.setCodUsuarioAct(strLoginName);

						// FECHA;
						shpBalanceCalculos.setFecha(datFechaDesde);

						// FEC_HOR_CREACION;
						shpBalanceCalculos.setFecHorCreaccionExtended(new java.sql.Date((new java.util.Date()).getTime()));

						// PROGRAMA_ACT;
						shpBalanceCalculos.setProgramaAct(new CenShpGcBalanceInformeDiarioAgregadoBatch()
								.getClass().getName());

						// Se inserta y comprobamos si es duplicado o no
						try {
							// Each row is committed at once, independently of start's final
							// commit. That is why start's error path must delete calculation rows
							// explicitly.
							shpBalanceCalculos.insert(conn);
							conn.commit();
							logInstance.trace("Commit Registro Insertado");
						} catch (SQLException sqlEx) {									
							// An insert failure, such as a duplicate, is not fatal. The flag makes
							// start send a mail, and the message keeps only the last failed day
							// because it is overwritten each time.
							booErrorGlobal = true;
							strMensajeGlobal = "Error al insertar registro para fecha " 
									+  datFechaDesde  + " cliente " + 0 
									+ " en proceso CenShpGcBalanceInformeDiarioAgregadoBatch."
									+ "calcBalanceInformeDAgregadoGlobal";
							logInstance.trace("Error al insertar para fecha " + datFechaDesde + " Cliente 0");	
							logInstance.trace("Error: " + sqlEx.getMessage());
						}					
					}
				}

				// Se calcula la siguiente fecha
				logInstance.trace("Calculo fecha: " + datFechaDesde + " periodo: " + strTipoPeriodo);
				// The next day is computed from the same daily period type, moving the loop
				// forward by exactly one day.
				datFechaDesde = calculaFecha(datFechaDesde, strTipoPeriodo, 1);
				logInstance.trace("Fecha desde Calculada : " + datFechaDesde);
			}

		} catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			throw new BusinessRuleException(
					errorBundle.getString("ErrorCalcBIDAgregadoGlobalMethod"),
					CenShpShared.ERROR_CODE);
		}
		logInstance.trace("END CalcBalanceInformeDAgregadoGlobal");
	}

	/**
	 * Comprueba desde qué fecha hay que recalcular el informe diario agregado
	 * y borra los cálculos existentes a partir de esa fecha.
	 *
	 * @param conn conexión
	 * @param strLanguage idioma
	 * @param strCountry país
	 * @param strFechaHasta fecha hasta
	 * @throws BusinessRuleException, SQLException
	 */
	public static void chequearBalanceInformeDiarioAgregado(
			Connection conn, String strLanguage,
			String strCountry, String strFechaHasta) 
			throws BusinessRuleException, SQLException { 
		// The recalculation start is the earlier of two sources: the oldest measure changed since
		// the previous run, and a pending date under selector 1. It is then raised to at least the
		// selector 2 date. Calculations from that day on are deleted so the calculation step
		// redoes them. When neither source yields a date, nothing is deleted or committed here.
		Vector arguments = new Vector();
		Vector argumentsValues = new Vector();
		Vector results = new Vector();
		String strmethodName = "";
		GcqsQuerySystem querySystem = null;
		ResultSet resul = null;

		java.sql.Date datfechaDesdeMed = null;
		java.sql.Date datfechaDesde = null;
		java.sql.Date datFechaDesdeConst = null;
		java.sql.Date datfechaDesdeBorrado = null;
		String strfechaDesde = "";
		String strfechaDesdeConst = "";

		java.text.SimpleDateFormat dat = new java.text.SimpleDateFormat(
				"yyyy-MM-dd", Locale.getDefault());

		ResourceBundle errorBundle = null;
		// 1) fecha de la última medida modificada
		// 2) valor de la CTE de borrados
		// 3) reseteo de la CTE de borrados
		// 4) borrar de la tabla de calculos desde la fecha menor calculada
		logInstance.trace("BEGIN ChequearBalanceInformeDiarioAgregado");
		Language language = new Language();
		language.setLanguageCode(strLanguage);
		Country country = new Country();
		country.setCountryCode(strCountry);
		Profile profile = new Profile();
		profile.setId(1L);
		try {
			errorBundle = ResourceBundle.getBundle(
					"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
					new Locale(strLanguage, strCountry));

			// Fecha de la última medida modificada
			arguments = new Vector();
			// strFechaUltActIni was read by start before the run time overwrote selector 3, so the
			// query sees the previous run's timestamp.
			arguments.add(strFechaUltActIni);
			argumentsValues.add(arguments);

			strmethodName = "CENSHP_GC_GET_FECHA_INI_RECALCULO_INFORME_DIARIO_AGREGADO_METHOD";
			querySystem = new GcqsQuerySystem(strmethodName, argumentsValues,
					0L, null, 0L, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			// Recupero los resultados
			results = querySystem.getResults();
			Vector auxFechaMedidas = (Vector) results.get(0);
			resul = (ResultSet) auxFechaMedidas.elementAt(1);
			if (resul.next()) {
				Vector vFechaDesdeMedidas = new Vector(1);
				strfechaDesde = resul.getString("FECHA_DESDE");
				logInstance.trace("Fecha última medida modificada: "
						+ strfechaDesde);

				// Si la fecha no es nula entonces podemos ir a partir de esa
				// fecha a recalcular los balances
				if (!resul.wasNull()) {
					vFechaDesdeMedidas.add(strfechaDesde);
					strfechaDesde = (String) vFechaDesdeMedidas.elementAt(0);
					// Only the yyyy-MM-dd prefix is kept, so the comparison works on whole days.
					strfechaDesde = strfechaDesde.substring(0, 10);
					// fecha más antigua de modificaciones
					datfechaDesdeMed = new java.sql.Date(dat.parse(strfechaDesde)
							.getTime());

					// datfechaDesde is still null at this point, so the changed-measure date is
					// taken directly.
					if (datfechaDesde == null) {
						datfechaDesde = datfechaDesdeMed;
					} else {
						if (datfechaDesdeMed.compareTo(datfechaDesde) <= 0) {
							datfechaDesde = datfechaDesdeMed;
						}
					}
				}
			}
			/* Para obtener la fecha de modificación de la cte de borrados */
			String strFechaActualizadoHasta = "";
			strFechaActualizadoHasta = CenShpFechasBalancesHelper.getDatesReports(conn, errorBundle, tipoBalance, 1);			

			// Se compara si esa cte es distinta del valor de reset, sino es que no
			// hay modificaciones
			if (!cteFechaBorradoReset.equals(strFechaActualizadoHasta)) {
				strfechaDesde = strFechaActualizadoHasta;
				datfechaDesdeBorrado = new java.sql.Date(dat.parse(strfechaDesde)
						.getTime());
				if (datfechaDesde == null) {
					datfechaDesde = datfechaDesdeBorrado;
					// Writes the reset marker back so the pending date is consumed once. The write
					// is committed together with the delete below, since datfechaDesde is non-null
					// from here on.
					CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 1, "YYYY-MM-DD");
				} else {
					// The earlier of the two dates wins. On equal dates the result is the same day
					// either way.
					if (datfechaDesdeBorrado.compareTo(datfechaDesde) <= 0) {
						datfechaDesde = datfechaDesdeBorrado;
					}
					CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 1, "YYYY-MM-DD");

				}
			}

			logInstance.trace("Fecha Actualizado Hasta: " + "YYYY-MM-DD");

			strfechaDesdeConst = CenShpFechasBalancesHelper
					.getDatesReports(conn, errorBundle, tipoBalance, 2);

			String strFecha = "";
			strmethodName = "";

			// Acts as a floor. For example, a measure changed five days before this date still
			// only deletes from this date on.
			datFechaDesdeConst = new java.sql.Date(dat.parse(strfechaDesdeConst)
					.getTime());

			/* COMIENZO BUCLE A ELIMINAR */
			if (datfechaDesde != null) {
				/*
				 * Si fecha_desde es menor o igual a la constante de la
				 * configuración, se toma la constante.
				 */
				if (datfechaDesde.compareTo(datFechaDesdeConst) <= 0) {
					datfechaDesde = datFechaDesdeConst;
				}

				logInstance.trace("El valor de fecha_desde COMIENZO BUCLE A ELIMINAR: "
						+ datfechaDesde);
				strFecha = datfechaDesde.toString();
				Vector argumentsRecal = new Vector();
				Vector argumentsRecalculo = new Vector();
				argumentsRecalculo.add(cteTypeBalanceInformeDagregadoGlobal);
				argumentsRecalculo.add(cteTypeBalanceInformeDagregadoGlobal);
				// Parameters are the type constant twice, followed by the first day to delete, as
				// yyyy-MM-dd.
				argumentsRecalculo.add(strFecha);
				argumentsRecal.add(argumentsRecalculo);
				strmethodName = "CENSHP_GC_DELETE_RECALCULO_BALANCE_CALCULOS_METHOD";
				if (querySystem != null) querySystem.closeStatements();
				querySystem = new GcqsQuerySystem(strmethodName, argumentsRecal,
						0L, null, 0L, strLanguage, strCountry);
				querySystem.setConnection(conn);
				querySystem.execute();

				// HACEMOS COMMIT
				conn.commit();
				logInstance.trace("Commit Delete Registry/ies by Recalculo");

			}
		}
		catch (Exception e) {
			logInstance.error(e.getMessage());
			e.printStackTrace();
			// If the bundle itself failed to load, errorBundle is still null at this point.
			throw new BusinessRuleException(errorBundle
					.getString("ChequearBalancesInformeDiarioAgregado"),
					CenShpShared.ERROR_CODE);
		} finally {
			if (resul != null) {
				resul.close();
				resul = null;
			}
			if (querySystem != null) {
				querySystem.closeStatements();
				querySystem = null;
			}
		}
		logInstance.trace("END ChequearBalancesInformeDiarioAgregado");
	}

	/**
	 * Upserts the daily report period whose start and end are both the given date, with the type
	 * taken from the global constant table. It sets state to provisional and mode to batch, then
	 * appends a history row. A null date does nothing. An existing row keeps its optimistic lock
	 * value for the update.
	 */
	public static void insertPeriodosEstado(Connection conn, ResourceBundle errorBundle, 
			Date fecha, String user) throws BusinessRuleException {
		long optLock = 0;
		boolean bInsert = false;
		java.sql.Date dateAct = null;
		String strFecha = "";

		CenshpPeriodosEstado pPeriodosEstado = new CenshpPeriodosEstado();
		try {
			if (fecha != null) {
				// Uses the default locale. The formatted text contains only digits and dashes, and
				// it is embedded in the search condition for both FECHA_INICIO and FECHA_FIN.
				java.text.SimpleDateFormat dat=new java.text.SimpleDateFormat("yyyy-MM-dd");
				strFecha =dat.format(fecha);
        Vector vPeriodosEstado = CenshpPeriodosEstado.search(conn, "FECHA_INICIO = " +
				"TO_DATE('" + strFecha + "','YYYY-MM-DD') AND FECHA_FIN = " +
				"TO_DATE('" + strFecha + "','YYYY-MM-DD')" + " AND TIPO = (" +
				"SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = " + 
				"'SHP_STATE_TYPE_DAILY_REPORT')", "");
				// When several rows match, only the first one is updated.
				if (!vPeriodosEstado.isEmpty()){
					// El registro ya existe
					pPeriodosEstado = (CenshpPeriodosEstado)vPeriodosEstado.elementAt(0);
					// Saved before the setters run and restored right before update, so the update
					// carries the lock value that was read.
					optLock = pPeriodosEstado.getOptimistLock();
				} else {
					// Creación del registro
					pPeriodosEstado = new CenshpPeriodosEstado();
					pPeriodosEstado.newId(conn);
					bInsert = true;					
				}		

				if (fecha != null) {
					pPeriodosEstado.setFechaInicio(new java.sql.Date(fecha.getTime()));
				}
				if (fecha != null) {
					pPeriodosEstado.setFechaFin(new java.sql.Date(fecha.getTime()));
				}

				// ESTADO
				// Se recupera la CTE_ESTADO_DIARIO_PROVISIONAL
				pPeriodosEstado.setEstado(new Long(CenShpShared.getStateProvisionalDailyReport(conn, errorBundle)));
				//TIPO
				pPeriodosEstado.setTipo(CenShpShared.getStateTypeDailyReport(conn, errorBundle));
				// MODO
				pPeriodosEstado.setModo(CenShpShared.getModeBatch(conn, errorBundle));

				// One timestamp serves as both update and creation time, so a newly inserted row
				// has equal values in the two columns.
				dateAct = new java.sql.Date((new java.util.Date()).getTime());
				pPeriodosEstado.setFecHorActExtended(dateAct);
				// PROGRAMA_ACT;
				pPeriodosEstado.setProgramaAct(pPeriodosEstado.getClass().getName());
				// COD_USUARIO_ACT;
				pPeriodosEstado.setCodUsuarioAct(user);
				// Only new rows get a creation time. Existing rows keep their original one.
				if (bInsert) {
					// FEC_HOR_CREACION
					pPeriodosEstado.setFecHorCreacionExtended(dateAct);
					pPeriodosEstado.insert(conn);	
				} else {
					pPeriodosEstado.setOptimistLock(optLock);
					pPeriodosEstado.update(conn);
				}
				// Inserción del registro del histórico
				insertHistPeriodosEstado(conn, errorBundle, pPeriodosEstado.getIdPeriodo(), 
						new Long(pPeriodosEstado.getEstado()), CenShpShared.getModeBatch(conn, errorBundle), user);
			}
		} catch (SQLException sqle) {
			// SQL errors become a business exception using the CEN_ERR_OPERATING_DB text and
			// ERROR_BUSINESS_CODE.
			sqle.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(CEN_ERR_OPERATING_DB), sqle.getMessage(), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(sqle,
					ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
		} catch (GcgcCorruptedRegisterException gren) {
			gren.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(CEN_ERR_CORRUPTED_DATA), gren.getMessage(), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(gren,
					ERROR_BUSINESS_CODE, CEN_ERR_CORRUPTED_DATA, message);
		}
	}

	/**
	 * Inserts one new history row for a period on every call; existing history rows are never
	 * updated. A null state falls back to the provisional constant, and a null mode leaves the
	 * mode unset. Returns the optimistic lock value read after the insert.
	 */
	private static long insertHistPeriodosEstado(Connection conn,
			ResourceBundle errorBundle, long idPeriodo, Long estado,
			String modo, String user) throws BusinessRuleException {
		long optLockNew = 1;
		java.sql.Date dateAct = null;
		CenshpHistPeriodosEstado pHistPeriodosEstado = null;

		try{
			pHistPeriodosEstado = new CenshpHistPeriodosEstado();
			// Añadimos Id
			pHistPeriodosEstado.newId(conn);
			// Id Periodo
			pHistPeriodosEstado.setIdPeriodo(idPeriodo);
			// The only caller shown always passes a non-null Long, so the fallback applies only to
			// other callers.
			if (estado == null) {
				// Se recupera la CTE_ESTADO_DIARIO_PROVISIONAL
				pHistPeriodosEstado.setEstado(new Long(CenShpShared.getStateProvisionalDailyReport(conn, errorBundle)));
			} else {
				pHistPeriodosEstado.setEstado(estado);
			}
			if (modo != null) {
				pHistPeriodosEstado.setModo(modo);
			}

			dateAct = new java.sql.Date((new java.util.Date()).getTime());
			pHistPeriodosEstado.setFecHorActExtended(dateAct);

			// PROGRAMA_ACT;
			pHistPeriodosEstado.setProgramaAct(pHistPeriodosEstado.getClass().getName());

			// COD_USUARIO_ACT;
			pHistPeriodosEstado.setCodUsuarioAct(user);
			// FEC_HOR_CREACION
			pHistPeriodosEstado.setFecHorCreacionExtended(dateAct);

			// Inserción
			pHistPeriodosEstado.insert(conn);				
			// Optimist lock
			optLockNew = pHistPeriodosEstado.getOptimistLock();

			return optLockNew;
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(CEN_ERR_OPERATING_DB), sqle.getMessage(), new Integer(0));

			throw Exception_helper.convertToCenBusinessRuleException(sqle,
					ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
		}
	}
	/**
	 * Returns true when the flag row for tipoBalance says another run is active. Otherwise it sets
	 * the flag, commits it and returns false. With no row for the type, it returns false without
	 * setting anything. It uses its own connection and overwrites the static login, language and
	 * country.
	 */
	private static boolean checkEnEjec() throws CenBusinessRuleException {
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		boolean booRetorno = false;
		CenshpFechasBalances pFechasBalances = null;
		List vBalances;
		Random r = new Random(  );
		//Espera aleatoria de hasta 2 segundos
		long dormir = r.nextInt(2000);
		try {
			try {				
				//Dormimos
				Thread.sleep(dormir);
				// Recupero variables de config del properties
				Properties propiedades = PropertiesLoader.getInstance()
						.getProperties(SZFILEPROPERTIES);
				//Se recuperan datos del properties
				strLoginName = propiedades.getProperty(CTE_LOGIN_NAME);
				strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
				strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
				dbPool = Pool.getInstance();
				conn = dbPool.getConnection(CenShpShared.DB, (new CenShpGcBalanceInformeDiarioAgregadoBatch())
						.getClass().getName());
				conn.setAutoCommit(false);
				
				// Inicializamos la variable de bundle para mensajes de error
				errorBundle = ResourceBundle
						.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
								new Locale(strLanguage, strCountry));
				// Carga el tipo de balance
				tipoBalance = CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DAGREGADO,
						errorBundle);		

				// Se recupera el objeto de fechas
				logInstance.error("DENTRO checkEnEjec");
				// The balance type is embedded in the search condition as a quoted literal.
				vBalances = CenshpFechasBalances.search(conn, "TIPO_BALANCE = '" + tipoBalance + "'", null);
				if(!vBalances.isEmpty()) {
					pFechasBalances = (CenshpFechasBalances) vBalances.get(0);
					logInstance.error("EN EJEC: " + pFechasBalances.getEnEjecBatch());
					// A set flag means a run is already active, so main does not start a new one.
					if(pFechasBalances.getEnEjecBatch()) {
						booRetorno = true;
						logInstance.error("EN EJECUCION. NO SE VUELVE A LANZAR.");
					} else {
						booRetorno = false;
						//Actualizamos el campo y salimos
						pFechasBalances.setEnEjecBatch(true);
						pFechasBalances.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
						pFechasBalances.setProgramaAct("CenShpGcBalanceInformeDiarioAgregadoBatch.checkEnEjec");
						pFechasBalances.update(conn);
						conn.commit();
						logInstance.error("SE LANZA.");
					}
				}

			} catch (SQLException sqle) {
				sqle.printStackTrace();
				String message = String_helper.format(errorBundle
						.getString(CEN_ERR_OPERATING_DB), sqle.getMessage(), new Integer(0));
				throw Exception_helper.convertToCenBusinessRuleException(sqle,
						ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
			} catch (InterruptedException e) {
				// An interrupted sleep skips the read entirely and returns false without setting
				// the flag.
				e.printStackTrace();
			}
		} catch(Throwable t) {
			
		}
		return booRetorno;
	}
	/**
	 * Clears the running flag on the flags row for tipoBalance and commits. Without a row it does
	 * nothing. It takes its own pooled connection, like checkEnEjec.
	 */
	private static void updateBatchEnded() throws BusinessRuleException {
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		CenshpFechasBalances pFechasBalances = null;
		List vBalances;

		try {
			// Recupero variables de config del properties
			Properties propiedades = PropertiesLoader.getInstance()
					.getProperties(SZFILEPROPERTIES);

			//Se recuperan datos del properties
			strLoginName = propiedades.getProperty(CTE_LOGIN_NAME);
			strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
			strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, (new CenShpGcBalanceInformeDiarioAgregadoBatch())
					.getClass().getName());
			conn.setAutoCommit(false);
			// Inicializamos la variable de bundle para mensajes de error
			errorBundle = ResourceBundle
					.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
							new Locale(strLanguage, strCountry));

			// Carga el tipo de balance
			tipoBalance = CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DAGREGADO,
					errorBundle);		

			// Se recupera el objeto de fechas
			logInstance.error("DENTRO checkEnEjec");
			// Looks up the same row that checkEnEjec set.
			vBalances = CenshpFechasBalances.search(conn, "TIPO_BALANCE = '" + tipoBalance + "'", null);
			if(!vBalances.isEmpty()) {
				pFechasBalances = (CenshpFechasBalances) vBalances.get(0);
				//Actualizamos el campo de ENEJEC
				pFechasBalances.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
				pFechasBalances.setProgramaAct("CenShpGcBalanceInformeDiarioAgregadoBatch.updateBatchEnded");
				// Clearing the flag lets the next launch with the semaphore on pass checkEnEjec.
				pFechasBalances.setEnEjecBatch(false);
				pFechasBalances.update(conn);
				conn.commit();
			}

		} catch (SQLException sqle) {
			sqle.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(CEN_ERR_OPERATING_DB), sqle.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(sqle,
					ERROR_BUSINESS_CODE, CEN_ERR_OPERATING_DB, message);
		} catch (GcgcCorruptedRegisterException gcge) {
			gcge.printStackTrace();
			String message = String_helper.format(errorBundle
					.getString(CEN_ERR_CORRUPTED_DATA),	gcge.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(gcge,
					ERROR_BUSINESS_CODE, CEN_ERR_CORRUPTED_DATA, message);
		}
	}




/** Inicializa los atributos de conexión. */
	private static void ofLoadConnection()throws SQLException{
		
	    // Conexión BD
		dbPool = Pool.getInstance();
		// Each call replaces the static connection with a new one. Autocommit is off, so nothing
		// persists without an explicit commit.
		conn = dbPool.getConnection(CenShpShared.DB, (new CenShpGcBalanceInformeDiarioAgregadoBatch())
				.getClass().getName());
		// AutoCommit == false;
		conn.setAutoCommit(false);
		// LOGIN_NAME de Properties
		propiedades = PropertiesLoader.getInstance()
				.getProperties(SZFILEPROPERTIES);
		// Login, language and country come from the properties file and feed the query system
		// calls, the bundle locale and the audit columns.
		strLoginName = propiedades.getProperty(CTE_LOGIN_NAME);
		strLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
		strCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
		// Inicializamos la variable global de bundle para mensajes de error
		errorBundle = ResourceBundle
				.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
						new Locale(strLanguage, strCountry));		
	}
	
	/**
	 * Expects exactly one argument, the end date as yyyy-MM-dd. With the semaphore setting on, a
	 * run already marked active makes this launch exit without work. booEnEjec is true only when
	 * this launch claimed the flag, so the finally block releases it even when start throws.
	 */
	public static void main(String[] args) {
		String strFechaHasta = "" ;
		boolean booEnEjec = false;
		try {
					ofLoadConnection();
					// With the wrong number of arguments, only the usage text is logged and
					// nothing runs.
					if (args.length != 1) {
						logInstance
								.error("["
										+ new java.sql.Timestamp(System.currentTimeMillis())
												.toString()
										+ "] Error : Not enough inputs");
						logInstance
								.error("["
										+ new java.sql.Timestamp(System.currentTimeMillis())
												.toString()
										+ "] Usage : CenShpGcBalanceInformeDiarioAgregadoBatch <Date>");
						logInstance
								.error("["
										+ new java.sql.Timestamp(System.currentTimeMillis())
												.toString()
										+ "] \t\tDate: Date with \"yyyy-MM-dd\" format");	
						logInstance.dump();
					} else {
						// Reads the semaphore setting through the connection opened just above.
						if(CenShpShared.getActivaSemaforo(conn, errorBundle)){
							if(!checkEnEjec()){
								strFechaHasta = args[0];
								// El proceso queda marcado en ejecución; se libera siempre al terminar
								booEnEjec = true;
								start(strFechaHasta);
							}
						} else {
							// Without the semaphore the flag is neither checked nor set, so
							// concurrent launches are not excluded.
							strFechaHasta = args[0];
	    				    start(strFechaHasta);
						}				
					}
				
		} catch (IllegalArgumentException iae) {
			// Handles IllegalArgumentException thrown through start by logging the date-format
			// usage text.
			logInstance.error("CenShpGcBalanceInformeDiarioAgregadoBatch: " + iae.getMessage());
			logInstance
			.error("["
					+ new java.sql.Timestamp(System.currentTimeMillis())
							.toString()
					+ "] Error : Format date");
			logInstance
					.error("["
							+ new java.sql.Timestamp(System.currentTimeMillis())
									.toString()
							+ "] Usage : CenShpGcBalanceInformeDiarioAgregadoBatch <Date>");
			logInstance
					.error("["
							+ new java.sql.Timestamp(System.currentTimeMillis())
									.toString()
							+ "] \t\tDate: Date with \"yyyy-MM-dd\" format");
			logInstance.dump();
	
		} catch (Exception e) {
			e.printStackTrace();
			logInstance.error("CenShpGcBalanceInformeDiarioAgregadoBatch:" + e.getMessage());
		} finally {
			try {
			  // Releasing only when this launch claimed the flag avoids clearing a flag set by
			  // another run.
			  if(booEnEjec){
			  	logInstance.error("Liberando proceso");
			  	updateBatchEnded();
			  }
			} catch (BusinessRuleException bex) {
				bex.printStackTrace();
			}			
		}
	}

	/* Variables globales */
	/** Variable global para el nombre del usuario de request */
	private static String strLoginName = "";
	/** Variable global para el idioma de usuario */
	private static String strLanguage = "";
	/** Variable global para el país de usuario */
	private static String strCountry = "";

	// Dependientes de negocio
	/** Variable global para las propiedades del fichero properties */
	private static Properties propiedades = null;
	/** Variable global para el pool de conexiones */
	private static Pool dbPool = null;
	/** Variable global para la conexión con la BBDD */
	private static Connection conn = null;
	/** Bundle de errores global */
	private static ResourceBundle errorBundle = null;
	/** Variable global para el Fecha Borrado Reset */
	private static String cteFechaBorradoReset = "";
	/** Variable global para el tipo de balance GLOBAL */
	private static String cteTypeBalanceInformeDagregadoGlobal = "";

	// CONSTANTES
	/** Constante para el nombre de usuario de negocio */
	private static final String CTE_LOGIN_NAME = "loginName";
	/** Constante para el códido de idioma de negocio */
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	/** Constante para el país de negocio */
	private static final String CTE_COUNTRY_CODE = "countryCode";
	/** Constante para el nombre del fichero de properties de negocio */
	private static final String SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	/** logger */
	private static Log logInstance = isf.util.log.Log.getInstance();
	/** Constante de nombre de clave para texto de error de acceso a base de datos */
	private static final String KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	/** Constante de nombre de clave para registro corrupto */
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	/** Fecha de última actualización leída al inicio del proceso */
	private static String strFechaUltActIni = "";
	/**
	 * Selects the flags and dates row for this batch. It is loaded from the same global constant
	 * by loadCtes, checkEnEjec and updateBatchEnded.
	 */
	private static String tipoBalance = "";
	/** Constante de nombre de clave para texto de error de acceso a base de datos */
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

	// Constante para el código de error de negocio
	private static final int ERROR_BUSINESS_CODE = -100;
	/**
	 * Set by the calculation step when an insert raises SQLException. start reads it after the
	 * commit to decide whether to send mail.
	 */
	private static boolean booErrorGlobal = false;
	/**
	 * Holds only the last insert failure, since each failure overwrites it.
	 */
	private static String strMensajeGlobal = "";
	/**
	 * start assigns the subject before any use, so this initial text is replaced on every run.
	 */
	private static String strAsunto = "Error datos duplicados proceso batch InformeDiarioAgregadoBatch";	
}

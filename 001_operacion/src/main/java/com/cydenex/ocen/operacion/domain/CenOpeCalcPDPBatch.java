/*
 * Recomputes monthly production figures for production budgets as a command-line batch job and
 * saves them back to the database. The entry point picks a node and years from the arguments,
 * opens one pooled connection with auto-commit off, and gathers the reference nodes and all budget
 * types. For each node, year and type it picks one budget and runs the four helper calculations
 * for each of the twelve months. It writes each result into the matching monthly row and commits
 * once at the end, so a failure anywhere leaves nothing saved.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpePDPHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMen;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopePdpTipos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

public class CenOpeCalcPDPBatch {

	/**
	 * Used as the owner tag when taking and returning the pooled connection, and inside the
	 * update-program text written on updated rows.
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCalcPDPBatch";
	
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.batchProcessList.CenOpeCalcPDPBatch";
	private static final String CTE_LANGUAGE_CODE = "languageCode";
	private static final String CTE_COUNTRY_CODE  = "countryCode";
	private static final String CTE_USER_ID       = "userId";
	private static final String CTE_USER_NAME     = "userName";
	
	/**
	 * Holds -1 until initializeVariables sets it from the arguments or to the root element id.
	 */
	private static long lExecutionNode = -1;
	/**
	 * Static and only ever appended to. Because main ends the process after one run, each run
	 * fills it once.
	 */
	private static List listExecutionYear = new ArrayList();
	
	/**
	 * The header is built before the arguments are read, so a connection is held by the time the
	 * calculation runs. Checked exceptions are logged and the method returns normally. Unchecked
	 * ones pass up to main. In every case the finally block rolls back and returns the connection.
	 */
	private static void execute(String[] argv){
		CenOpeRqHeaderData header = null;
		
		try{
			header = fillHeader();
			initializeVariables(argv);
			executeCalc(header);
			
		} catch (SQLException ex){
			CenBdiLogMonitor.criticalError(ex.getMessage(), true);
			CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
			return;
		} catch (CenBusinessRuleException ex){
			CenBdiLogMonitor.businessError(ex.getMessage(), true);
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			return;
		} catch (BusinessRuleException ex){ 
			CenBdiLogMonitor.businessError(ex.getMessage(), true);
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			return;
		} catch (GcqsQuerySystemException ex){ 
			CenBdiLogMonitor.businessError(ex.getMessage(), true);
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			return;
		} catch (InvalidRequest ex){ 
			CenBdiLogMonitor.businessError(ex.getMessage(), true);
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			return;
		} catch (GcgcCorruptedRegisterException ex){
			CenBdiLogMonitor.businessError(ex.getMessage(), true);
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			return;
		} finally {
			CenOpeCalcPDPBatch.freeConnection(header);
		}
		
	}
	
	/**
	 * Example with current year Y: no arguments gives the root node and years Y-1 and Y. The
	 * arguments ("123") give node 123 and years Y-1 and Y. The arguments ("123", "abc") also fall
	 * back to Y-1 and Y. A first argument that is not a number falls back to the root node.
	 */
	private static void initializeVariables(String[] argv) 
			throws CenBusinessRuleException {
		
		Calendar cal = Calendar.getInstance();
		
		if (argv != null && argv.length > 0) {
			//cargar --> solo nodo y año con 2 parametros
			//si no --> nodo raiz y año actual y anterior
			try {
				lExecutionNode = Long.parseLong(argv[0]); 
			} catch(Exception ex) {
				lExecutionNode = CenOpeShared.getOpeIdSecElemRaiz();
			}
			
			if (argv.length > 1) {
				try {
					listExecutionYear.add(Integer.parseInt(argv[1]));
				} catch (Exception e) {
					listExecutionYear.add(cal.get(Calendar.YEAR) - 1);
					listExecutionYear.add(cal.get(Calendar.YEAR));
				}
			} else {
				listExecutionYear.add(cal.get(Calendar.YEAR) - 1);
				listExecutionYear.add(cal.get(Calendar.YEAR));
			}
		} else {
			lExecutionNode = CenOpeShared.getOpeIdSecElemRaiz();
			listExecutionYear.add(cal.get(Calendar.YEAR) - 1);
			listExecutionYear.add(cal.get(Calendar.YEAR));
		}
	}
	
	/**
	 * Every query and update runs on the header's single connection, and the one commit after all
	 * loops makes the whole run atomic.
	 */
	private static void executeCalc (CenOpeRqHeaderData header)
			throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException, GcgcCorruptedRegisterException {
		
		List listNodosRef = null;
		List listVertidosH = null;
		List<CenopePdpTipos> listTypePDP = null;
		List<CenopePdpPresupMen> listPresupMen = null;
		
		long lIdNode = 0;
		int iiYear = 0;
		long lType = 0;
		
		double doLostProd = 0;
		double doDelta = 0;
		double doGrossProd = 0;
		double doNetProd = 0;
		
		Calendar cCal = Calendar.getInstance();
		
		Date dtIniMonth = null;
		Date dtEndMonth = null;
		Date dtActualMonth = null;
		
		Timestamp tsNow = null;
		
		CenopePdpPresupuestos pPDP = null;
		CenopePdpPresupMen pPDPMen = null;
		
		Log.getInstance().trace("Start executeCalc()");
		
		// calcDeltaStorage takes this more general header type, while the other helpers take the
		// original one. Both wrap the same connection.
		CenRqHeaderData headerBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
		
		tsNow = new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());
		
		// Gives the first day of the current month at midnight. Each helper receives it as the
		// reference month.
		cCal.set(Calendar.DAY_OF_MONTH, 1);
		cCal.set(Calendar.HOUR_OF_DAY, 0);
		cCal.set(Calendar.MINUTE, 0);
		cCal.set(Calendar.SECOND, 0);
		cCal.set(Calendar.MILLISECOND, 0);
		dtActualMonth = new Date(cCal.getTimeInMillis());
		
		// The final flag and the PDP module id are passed through to the helper as they stand. The
		// returned list holds Long node ids.
		listNodosRef = CenOpeComunHelper.getNodosRef(lExecutionNode, CenOpeShared.getOpeIdComunModulosPDP(),
			header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
			header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), 
			true, header.getConn());
		
		listTypePDP = CenopePdpTipos.search(header.getConn(), "", "ID_PDP_TIPO ASC");
		
		for (int i = 0; i < listNodosRef.size(); i++){
			lIdNode = ((Long)listNodosRef.get(i)).longValue();
			
			for (int iYear = 0; iYear < listExecutionYear.size(); iYear++) {
				iiYear = ((Integer)listExecutionYear.get(iYear)).intValue();
				
				for (int iType = 0; iType < listTypePDP.size(); iType++) {
					// A new historical list is made for each node, year and type.
					// calcLostProduction receives the same list for all twelve months, so whatever
					// it adds in one month is seen by the next.
					lType = (listTypePDP.get(iType)).getIdPdpTipo();
					
					//inicializa vertidos historicos
					//inicia antes del loop de los meses
					//porque se tiene q mantener durante los 12 meses
					listVertidosH = new ArrayList();
					
					// When no budget matches, the month loop does not run and the budget header is
					// not updated.
					pPDP = searchPDP(lIdNode, iiYear, lType, header.getConn());
					
					//si existe el presupuesto para el nodo, año y tipo
					for (int iMonth = 0; pPDP != null && iMonth < 12; iMonth++) {
						
						Log.getInstance().trace("** CALC PDP: " + pPDP.getIdPdpPresupuesto() + " nodo: " + lIdNode + 
							" - Year: " + iiYear + " - Mes: " + (iMonth + 1) + " - Tipo: " + lType + " **");
						
						doLostProd = 0; doDelta = 0; doGrossProd = 0; doNetProd = 0;
						
						//inicializa fecha inicial de mes
						cCal.set(Calendar.DAY_OF_MONTH, 1);
						cCal.set(Calendar.MONTH, iMonth);
						// This resets the year on every pass, which undoes the year increment made
						// for December on the previous pass.
						cCal.set(Calendar.YEAR, iiYear);
						cCal.set(Calendar.HOUR_OF_DAY, 0);
						cCal.set(Calendar.MINUTE, 0);
						cCal.set(Calendar.SECOND, 0);
						cCal.set(Calendar.MILLISECOND, 0);
						dtIniMonth = new Date(cCal.getTimeInMillis());
						
						//inicializa fecha final de mes
						cCal.set(Calendar.DAY_OF_MONTH, 1);
						
						// For December of year Y the end moves to January 1 of Y+1. For other
						// months it moves to the first of the next month, so each range is
						// half-open, from the start of one month to the start of the next.
						if (iMonth == 11) {
							cCal.set(Calendar.MONTH, 0);
							cCal.set(Calendar.YEAR, cCal.get(Calendar.YEAR) + 1);
						} else {
							cCal.set(Calendar.MONTH, iMonth + 1);
						}
						dtEndMonth = new Date(cCal.getTimeInMillis());
						
						// The calculations must run in this order. Gross production uses the lost
						// production and the storage delta, and net production uses gross
						// production.
						doLostProd = CenOpePDPHelper.calcLostProduction(lIdNode, iiYear, dtActualMonth, 
							dtIniMonth, dtEndMonth, pPDP.getIdPdpPresupuesto(), 
							tsNow, listVertidosH, "BATCH", header);
						doDelta = CenOpePDPHelper.calcDeltaStorage(lIdNode, iiYear, dtActualMonth, dtIniMonth, headerBdi);
						doGrossProd = CenOpePDPHelper.calcGrossProd(lIdNode, iiYear, dtActualMonth, dtIniMonth, 
							doLostProd, doDelta, header);
						doNetProd = CenOpePDPHelper.calcNetProd(lIdNode, doGrossProd, header.getConn());
						
						// MES is 1-based, so the loop index is shifted by one.
						listPresupMen = CenopePdpPresupMen.search(header.getConn(), 
							"ID_PDP_PRESUPUESTO = " + pPDP.getIdPdpPresupuesto() 
								+ " AND MES = " + (iMonth + 1), "");
						
						// Only the first matching monthly row is updated. If the budget has no row
						// for this month, the figures just computed are discarded.
						if (!listPresupMen.isEmpty()) {
							pPDPMen = listPresupMen.get(0);
							
							pPDPMen.setUpdateProgram("BATCH".concat(" - ")
								.concat(CenOpeCalcPDPBatch.CLASS_NAME));
							pPDPMen.setUpdateUser(String.valueOf(header.getUser().getId()));
							pPDPMen.setUpdateDateTs(tsNow);
							
							pPDPMen.setProdPerdidaAct(doLostProd);
							pPDPMen.setDeltaStorageAct(doDelta);
							pPDPMen.setProdBrutaAct(doGrossProd);
							pPDPMen.setProdNetaAct(doNetProd);
							pPDPMen.update(header.getConn());
						}
					}
					
					//actualizo la fecha de actualizacion presupuesto
					if (pPDP != null) {
						// The budget header gets the run timestamp even if none of its monthly
						// rows existed.
						pPDP.setUpdateDateActTs(tsNow);
						pPDP.setUpdateProgram("BATCH".concat(" - ")
							.concat(CenOpeCalcPDPBatch.CLASS_NAME));
						pPDP.update(header.getConn());
					}
				}
				
			}
		}
		
		// This is the only commit. Any exception before it leaves every update uncommitted, and
		// freeConnection then rolls them back.
		header.getConn().commit();
		
		Log.getInstance().trace("End executeCalc()");
	}
	
	/**
	 * Looks for a budget by state in priority order: official, then proposal, then draft. Rows
	 * flagged as deleted are skipped, and a null flag counts as not deleted. Only the draft query
	 * is ordered, by version descending, so the highest draft version wins. For the other two
	 * states the first row returned is used. Returns null when no state matches.
	 */
	private static CenopePdpPresupuestos searchPDP (long lIdNode, long lYear, 
			long lTipoPDP, Connection conn) throws CenBusinessRuleException, SQLException {
		
		String strWherePDP = null;
		String strWhereState = null;
		
		List<CenopePdpPresupuestos> vList = null;
		
		CenopePdpPresupuestos pPDP = null;
		
		strWherePDP = "ID_SECUENCIAL_ELEMENTOS = " + lIdNode 
				+ " AND ANIO = " + lYear
				+ " AND ID_TIPO_PDP = " + lTipoPDP
				+ " AND NVL(BORRADO, 0) = 0";
		
		//primero buscar si existe oficial
		strWhereState = " AND ID_ESTADO = " + CenOpeShared.getOpePdpEstadoOficial();
		
		vList = CenopePdpPresupuestos.search(conn, strWherePDP + strWhereState, "");
		
		if (!vList.isEmpty()) {
			pPDP = vList.get(0);
		} else {
			
			//si no, buscar si existe propuesta
			strWhereState = " AND ID_ESTADO = " + CenOpeShared.getOpePdpEstadoPropuesta();
			
			vList = CenopePdpPresupuestos.search(conn, strWherePDP + strWhereState, "");
			
			if (!vList.isEmpty()) {
				pPDP = vList.get(0);
			} else {
				//buscar si existe en borrador
				strWhereState = " AND ID_ESTADO = " + CenOpeShared.getOpePdpEstadoBorrador();
				
				vList = CenopePdpPresupuestos.search(conn, strWherePDP + strWhereState, "NUM_VERSION DESC");
				
				if (!vList.isEmpty()) {
					
					//cuando existe borrador trae el ultimo
					pPDP = vList.get(0);
				}
			}
		}
		
		return pPDP;
	}
	
	/**
	 * Every value is read from the batch properties. Any exception while building the language,
	 * country or user, such as a missing or non-numeric user id, replaces all three with fixed
	 * defaults.
	 */
	private static CenOpeRqHeaderData fillHeader() throws SQLException {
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
			CenOpeRqHeaderData header = null;

			propertiesLoader = PropertiesLoader.getInstance();

			//Se obtienen las propiedades del archivo properties.
			propComun = propertiesLoader.getProperties(CenOpeCalcPDPBatch.SZ_FILE_PROPERTIES_GENERAL);
			// This pool profile name must match the one freeConnection passes when it returns the
			// connection.
			strDBProfileOPE = "dbcenope";

			try {
				//Se crea el lenguaje y país.
				language = new Language(propComun.getProperty(CenOpeCalcPDPBatch.CTE_LANGUAGE_CODE));
				country = new Country(propComun.getProperty(CenOpeCalcPDPBatch.CTE_COUNTRY_CODE));

				// The locale picks the variant of the error resource bundle.
				locale = new Locale(language.getLanguageCode(), country.getCountryCode());
				
				//Se crea el usuario con el que se estan ejecutando los procesos.
				user = new User(Long.parseLong(propComun.getProperty(CenOpeCalcPDPBatch.CTE_USER_ID)),
						propComun.getProperty(CenOpeCalcPDPBatch.CTE_USER_NAME));

			} catch (Exception e) {
				//En caso de error inicializo las variables con valores default.
				language = new Language("it");
				country = new Country("IT");
				locale = new Locale(language.getLanguageCode(), country.getCountryCode());
				user = new User(-1L, "BCHEPDP01");
			}
			
			// recuperamos un objeto Connection del pool
			conn = Pool.getInstance().getConnection(strDBProfileOPE, CenOpeCalcPDPBatch.CLASS_NAME);

			// modificamos el modo de conexion
			conn.setAutoCommit(false);

			// recuperamos el bundle
			bundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", locale);

			// creamos el profile
			profile = new Profile();

			// creamos el objeto CenOpeRqHeaderData
			header = new CenOpeRqHeaderData(conn, user, profile, language, country);

			// asignamos el bundle
			header.setErrBundle(bundle);
			
			return header;

		}

	/**
	 * Does nothing when the header or its connection is null or the connection is already closed.
	 * The rollback has no effect after a successful commit and discards pending updates after a
	 * failure. The connection goes back to the pool even if the rollback throws. Exceptions are
	 * logged, not rethrown, so the caller's finally block cannot fail here.
	 */
	private static void freeConnection(CenRqHeaderData header) {

		try {

			if (header != null) {

				if ((header.getConn() != null) && (header.getConn().isClosed() == false)) {

					try {

						// ejecutamos ROLLBACK
						header.getConn().rollback();

					}

					finally {

						// devolvemos la conexion al pool
						Pool.getInstance().freeConnection(
								"dbcenope",
								CenOpeCalcPDPBatch.CLASS_NAME,
								header.getConn());

					}

				}

			}

		}

		catch (Exception ex) {

			CenBdiLogMonitor.criticalError("Exception: " + ex.toString());
			CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));

		}

	}
	
	/**
	 * Reports success whenever execute returns, including after execute has logged and swallowed a
	 * checked exception. Only unchecked errors reach the NOK branch. The finally block ends the
	 * process with status 0 on both paths.
	 */
	public static void main(String[] argv){
	    try {
	      CenBdiLogMonitor.initExecution("OCENOPECALCPDP");
	      Log.getInstance().trace("Comienzo");
	      CenOpeCalcPDPBatch.execute(argv);
	      Log.getInstance().trace("Terminó Ok");
	      CenBdiLogMonitor.endExecutionOK();
	    } catch (Throwable e) {
	      CenBdiLogMonitor.endExecutionNOK(Exception_helper.getStackTrace(e));
	      return;
	    } finally {
	      System.exit(0);
	    }
	  }
}

/*
 * Applies one batch of edits to parameters and their dated values in a single database
 * transaction, then marks reports for recalculation from the affected dates. execute loads the
 * caller's user, locale and message bundle into instance fields. It then opens a pooled connection
 * with auto-commit off and runs update, delete and add steps in a fixed order before committing;
 * any exception rolls everything back and is rethrown. Each value step first loads the parameter
 * codes shown in the aggregated daily report view. After touching a value it calls
 * CenShpFechasBalancesHelper.updateDatesReports for four report types, and for the aggregated
 * daily type as well when the parameter is in that set.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcParam;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcParamValores;
import com.cydenex.ocen.shp.servlets.gc.ICenshpGcParameterManagementRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service to perform operations on the parameters and values of the parameters
 */
public class CenShpGcGestionParametros implements Service {
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	/**
	 * Returns an empty ResultDOMImpl; all the work is done as side effects on the database. If
	 * validateMandatoryFields or loadAttributes throws, no connection is taken from the pool.
	 */
	public Result execute (Request request) throws Exception{
		Result rs = new ResultDOMImpl();
		log.trace("BEGIN CenShpGestionParametros");
		Pool dbPool = null;
		Connection conn = null;
		// The cast assumes the servlet layer hands this service a parameter-management request;
		// any other Request type fails here with ClassCastException.
		ICenshpGcParameterManagementRequest rq = (ICenshpGcParameterManagementRequest) request;
		rq.validateMandatoryFields();
		// This must run before the helpers below. They read userId, language, country and
		// errorBundle from these fields, not from the request.
		loadAttributes(rq);
		try {//Start Database Transaction
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, getClass().getName());
			// Auto-commit is switched off so the six steps below form one transaction. A failure
			// in any of them, including a report-date update, undoes the inserts, updates and
			// deletes already made.
			conn.setAutoCommit(false);
			updateParameters(conn, rq.getUpdateList());
			updateValores(conn, rq.getUpdateListValores());
			// Values are deleted before parameters. deleteParameters removes every value of each
			// parameter it deletes, so if it ran first, a value listed in both requests would no
			// longer be read back and deleteValores would raise its not-found error.
			deleteValores(conn, rq.getDeleteListValores());
			deleteParameters(conn, rq.getDeleteList());			
			// Adds run after the updates and deletes, so the update and delete lists can only
			// reach rows that existed before this request.
			addParameters(conn, rq.getNewList());	
			addValores(conn, rq.getNewListValores());					
			log.trace("commit");
			conn.commit();
		} catch (Exception e) {
			log.error(e.toString());
			try {
				log.trace("rollback");
				conn.rollback();
			} catch (Exception e2) {
				log.error(e2.toString());
			}
			throw e;
		} finally {
			// The connection is handed back to the pool, on success and on failure alike.
			dbPool.freeConnection(CenShpShared.DB, getClass().getName(), conn);
		}//End Database Transaction
		log.trace("END CenShpGestionParametros");
		return rs;
	}
	/**
	 * Method to execute the query system.
	 * Retrieves the parameters of the aggregated daily report view.
	 * @param conn: database connection (NOT NULL)
	 * @param errorBundle: bundle with the error messages.
	 * @param strLanguage: language to return information.
	 * @param strCountry: country code to execute the query system.
	 * @return Hashtable keyed by parameter code with a vector holding the description.
	 */
	private Hashtable execQueryViewParamInformeDiarioAgre (Connection conn, ResourceBundle errorBundle, String strLanguage, String strCountry)throws BusinessRuleException{
		Hashtable hshParam = new Hashtable();
		Vector argumentsValues = new Vector(1);
		ResultSet resul = null;
		Vector results = new Vector();
		GcqsQuerySystem querySystem = null;
		// The name selects the stored query to run and is also appended to the error messages
		// below, so the failing query can be identified.
		String strMethodName = "CENSHP_GET_VIEW_PARAM_INFORME_DIA_AGRE_METHOD";		
		try
		{
			log.trace("<--------------BEGIN execQueryViewParamInformeDiarioAgre()-------------->");									
			// The query takes a single argument slot, passed as an empty vector.
			Vector argV1 = new Vector(1);
			argumentsValues.add(argV1);			
			querySystem = new GcqsQuerySystem(strMethodName,
					argumentsValues, 0, null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem .execute();
			results = querySystem .getResults();
			// The first entry of the results holds this query's output, with its ResultSet at
			// index 1 of that entry.
			Vector aux = (Vector)results.get(0);
			resul = (ResultSet) aux.elementAt(1);	
			while (resul.next()) {
				// Vector de resultado: en la posicion 0 va la descripcion; la clave es el codigo del parametro
				Vector vParam = new Vector();
				vParam.add(resul.getString("DESCRIPCION"));
				String strParam = resul.getString("COD_PARAMETRO");
				// If a code appears on several rows, put keeps only the last description. Callers
				// only test whether a key is present.
				hshParam.put(strParam, vParam);
			}
		}
		catch(GcqsQuerySystemException e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") 
					+ " " + strMethodName, CenShpShared.ERROR_CODE);
		}
		catch(Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem") 
					+ " " + strMethodName + "*", CenShpShared.ERROR_CODE);
		}
		finally{
			// The result set is closed before the statements. A close failure becomes a business
			// exception with ERROR_BUSINESS_CODE, and because it is thrown from finally it
			// replaces any exception already in flight.
			if (resul != null) {
				try {
					resul.close();
				} catch (SQLException e) {
					e.printStackTrace();
					String message = String_helper.format(errorBundle.getString(KEY_DATABASE_ERROR),
							e.getMessage(),new Integer(0));
					throw Exception_helper.convertToCenBusinessRuleException(e,
							ERROR_BUSINESS_CODE,KEY_DATABASE_ERROR,message);
				}
			}		
			// Statement close errors are printed and swallowed, so they never fail the
			// transaction.
			if(querySystem != null){
				try {	
					querySystem.closeStatements();
					querySystem = null;
				}catch(SQLException e) {
					e.printStackTrace();
					querySystem = null;
				}
				finally
				{
					querySystem = null;
				}
			}	

		}
		log.trace("<----------------END execQueryViewParamInformeDiarioAgre()---------------->");
		return hshParam;
	}
	/**
	 * Method that makes the insertion of the new register of table CENSHP_GC_PARAM
	 * @param conn
	 * @param parameterNewList
	 * @throws Exception
	 */
	private void addParameters(
			Connection conn,
			ICenshpGcParameterManagementRequest.NewList parameterNewList)
			throws Exception {
		CenshpGcParam shpParam = null;
		ICenshpGcParameterManagementRequest.NewList.New parameterNew = null;
		log.trace("BEGIN addParameters");
		int intParameterListCount = parameterNewList.getNewCount();
		for (int i = 0; i < intParameterListCount; i++) {
			parameterNew = parameterNewList.getNew(i);
			// Null entries in the list are skipped without error.
			if (parameterNew != null) {				
				shpParam = new CenshpGcParam();	
				shpParam.newId(conn);				
				shpParam.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
				shpParam.setCodUsuarioAct(userId + " ");
				shpParam.setNombre(parameterNew.getNombre() );
				shpParam.setCodUnidad(parameterNew.getUnidad());
				// Only a value of exactly 1 marks the parameter as blocked; 0, 2 or any other
				// value stores false.
				long lonbloqueado   = parameterNew.getBloqueado();
				if(lonbloqueado==1)
					shpParam.setBloqueado(true);
				else
					shpParam.setBloqueado(false);
				shpParam.setFecHorCreacionExtended(new Date((new java.util.Date()).getTime()));
				log.trace("PARAM this.getClass().getName(" + this.getClass().getName() + ") ");
				// The service's class name is stored as the program that last changed the row.
				shpParam.setProgramaAct(this.getClass().getName());
				
				// A false return from insert becomes a plain Exception, which execute handles like
				// any other failure by rolling back the batch.
				if (!shpParam.insert(conn)) {
					throw new Exception(errorBundle.getString("errInsertRegister"));
				}
			}
		}
		
		log.trace("END addParameters");
	}
	/**
	 * Method that makes the insertion of the new registers of table CENSHP_GC_PARAM_VALORES
	 * @param conn
	 * @param valoresNewList
	 * @throws Exception
	 */
	private void addValores(
			Connection conn,
			ICenshpGcParameterManagementRequest.NewListValores valoresNewList)
			throws Exception {
		CenshpGcParamValores shpValores = null;
		String strfecha = null;
		log.trace("BEGIN addValores");
		int intValoresListCount = valoresNewList.getNewValorCount();
		// strfechaAnt carries the earliest value date handled so far. Its starting text is
		// overwritten on the first iteration.
		String strfechaAnt = "1890-01-01";
		Calendar calDate = Calendar.getInstance();
		Calendar calDateAnt = Calendar.getInstance();
		Date dateSql = null;
		Date dateSqlAnt = null;
		Hashtable hshParamViewInformeDia = new Hashtable();		
		// The parameter codes of the aggregated daily view are loaded once per call and reused for
		// every value.
		hshParamViewInformeDia = execQueryViewParamInformeDiarioAgre(conn, errorBundle, language, country);
		for (int i = 0; i < intValoresListCount; i++) {
			ICenshpGcParameterManagementRequest.NewListValores.NewValor valorNew = valoresNewList.getNewValor(i);
			shpValores = new CenshpGcParamValores();	
			shpValores.newId(conn);	
			shpValores.setIdGcParam(valorNew.getIdParam());			
			shpValores.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
			shpValores.setCodUsuarioAct(userId + " ");
			strfecha = valorNew.getFecha();
			// Date.valueOf accepts only the yyyy-[m]m-[d]d form; any other text throws
			// IllegalArgumentException and aborts the whole transaction.
			shpValores.setFecha(Date.valueOf(strfecha));
			shpValores.setValor(valorNew.getValor());					
			shpValores.setFecHorCreacionExtended(new Date((new java.util.Date()).getTime()));
			shpValores.setProgramaAct(this.getClass().getName());
			if (!shpValores.insert(conn)) {
				throw new Exception(errorBundle.getString("errInsertRegister"));
			}
			dateSql = Date.valueOf(strfecha);
			dateSqlAnt = Date.valueOf(strfechaAnt);
			calDate.setTime(new java.util.Date(dateSql.getTime()));
			calDateAnt.setTime(new java.util.Date(dateSqlAnt.getTime()));
			// This keeps a running minimum. The first iteration always takes the current date, and
			// later ones take it only when it is on or before the tracked date. For values on days
			// 10, 5 and 20 of one month, strfechaAnt becomes 10, then 5, then stays 5.
			if (calDateAnt.before(calDate) || i <= 0)	
			{
				if(i==0) // Primer vuelta actualizar
					strfechaAnt=strfecha;
			}
			else
				strfechaAnt=strfecha;
			// Each report type is refreshed from the running minimum rather than from this row's
			// own date, so a later row never moves the start past a date already passed. The calls
			// repeat for every row, and each one looks up the global constant again.
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_PLANTA,
							errorBundle), 1, strfechaAnt);
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_TRANSPORTE,
							errorBundle), 1, strfechaAnt);
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_INF_DIARIO,
							errorBundle), 1, strfechaAnt);	
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_CONTRATO,
							errorBundle), 1, strfechaAnt);
			// The string form of the parameter id is matched against the COD_PARAMETRO codes from
			// the view. Only parameters in that view also refresh the aggregated daily report.
			String strParamValores = valorNew.getIdParam().toString();
			if(hshParamViewInformeDia.get(strParamValores)!=null)
				CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
						CenShpShared.getGlobalCteString(
								conn,
								CenShpShared._CTE_TYPE_INF_DAGREGADO,
								errorBundle), 1, strfechaAnt);				
		}
		
		log.trace("END addValores");
	}
	
	/**
	 * Method that performs the update of the register CENSHP_GC_PARAM
	 * @param conn
	 * @param parametersUpdateList
	 * @throws Exception
	 */
	private void updateParameters(
			Connection conn,
			ICenshpGcParameterManagementRequest.UpdateList parametersUpdateList)
			throws Exception {
		long lonnParam = 0;
		long lonbloqueado = 0;
		CenshpGcParam shpParam = null;
		log.trace("BEGIN updateParameters");
		int intParameterListCount = parametersUpdateList.getUpdateCount();
		for (int i = 0; i < intParameterListCount; i++) {
			shpParam = new CenshpGcParam();		
			ICenshpGcParameterManagementRequest.UpdateList.Update parameterUpdate = parametersUpdateList.getUpdate(i);
			lonnParam =  parameterUpdate.getIdParam();
			shpParam = CenshpGcParam.read(conn,	lonnParam);
			if(shpParam==null){
					log.error(errorBundle.getString("errRegisterNotFound"));
					throw new BusinessRuleException(errorBundle.getString("errRegisterNotFound"),
							CenShpShared.ERROR_CODE);		
			}
			shpParam.setCodUnidad(parameterUpdate.getUnidad());			
			shpParam.setNombre(parameterUpdate.getNombre()+"");
			lonbloqueado      = parameterUpdate.getBloqueado();
			if(lonbloqueado==1)
				shpParam.setBloqueado(true);
			else
				shpParam.setBloqueado(false);
			shpParam.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
			shpParam.setOptimistLock(parameterUpdate.getOptimistLock());
			shpParam.setCodUsuarioAct(userId +"");
			if (!shpParam.update(conn)) {
				throw new Exception(errorBundle.getString("ErrorInsertModifyRegister"));
			}
		}
		
		log.trace("END updateParameters");
	}
	/**
	 * Method that performs the update of the registers CENSHP_GC_PARAM_VALORES
	 * @param conn
	 * @param valoresUpdateList
	 * @throws Exception
	 */
	private void updateValores(
			Connection conn,
			ICenshpGcParameterManagementRequest.UpdateListValores valoresUpdateList)
			throws Exception {
		long lonParamValores = 0;
		String strfecha = null;
		CenshpGcParamValores shpValores = null;
		String strfechaAnt = "1890-01-01";
		Calendar calDate = Calendar.getInstance();
		Calendar calDateAnt = Calendar.getInstance();
		Date dateSql = null;
		Date dateSqlAnt = null;
		String strOldDate="";
		Date dOldDate=null;
		Date dDate=null;
		// Formats and parses with the yyyy-MM-dd pattern, the same form Date.valueOf reads.
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
		log.trace("BEGIN updateValores");
		int intValoresListCount = valoresUpdateList.getUpdateValorCount();
		Hashtable hshParamViewInformeDia = new Hashtable();		
		hshParamViewInformeDia = execQueryViewParamInformeDiarioAgre(conn, errorBundle, language, country);
		for (int i = 0; i < intValoresListCount; i++) {
			shpValores = new CenshpGcParamValores();
			ICenshpGcParameterManagementRequest.UpdateListValores.UpdateValor  valorUpdate = valoresUpdateList.getUpdateValor(i);
			lonParamValores = valorUpdate.getIdParamValores();		
			// A null read is treated as a missing row, and the whole batch then fails with the
			// not-found message.
			shpValores = CenshpGcParamValores.read(conn,lonParamValores);
			if(shpValores==null){
				log.error(errorBundle.getString("errRegisterNotFound"));
				throw new BusinessRuleException(errorBundle.getString("errRegisterNotFound"),
						CenShpShared.ERROR_CODE);		
			}
			// The stored date is captured before setFecha overwrites it, so the reports can be
			// refreshed from the earlier of the old and new dates.
			if(!shpValores.isNullFecha()){
				dOldDate = shpValores.getFecha(); 
				strOldDate = dat.format(dOldDate);
			}
			strfecha = valorUpdate.getFecha();
			shpValores.setFecha(Date.valueOf(strfecha));
			shpValores.setValor(valorUpdate.getValor());
			shpValores.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
			// The optimistic-lock value is taken from the request, not from the row just read. A
			// false return from update becomes a plain Exception that rolls back the batch.
			shpValores.setOptimistLock(valorUpdate.getOptimistLock());
			shpValores.setCodUsuarioAct(userId + "");
			if (!shpValores.update(conn)) {
				throw new Exception(errorBundle.getString("ErrorInsertModifyRegister"));
			}
			dateSql = Date.valueOf(strfecha);
			dateSqlAnt = Date.valueOf(strfechaAnt);
			calDate.setTime(new java.util.Date(dateSql.getTime()));
			calDateAnt.setTime(new java.util.Date(dateSqlAnt.getTime()));
			// Same running minimum as in addValores: the first row sets it, and later rows lower
			// it when their new date is on or before it.
			if (calDateAnt.before(calDate) || i <= 0)	
			{
				if(i==0) // Primer vuelta actualizar
					strfechaAnt=strfecha;
			}
			else
					strfechaAnt=strfecha;
			// strfechaAnt is parsed back into a Date only to compare it with the stored date. If
			// the stored date is earlier, it becomes the start date and stays in strfechaAnt for
			// the following rows. Example: a value moved from day 3 to day 8 refreshes the reports
			// from day 3, since the figures for day 3 changed too.
			dDate = new Date(dat.parse(strfechaAnt).getTime());
			if (dOldDate != null && dOldDate.before(dDate)){
				strfechaAnt=strOldDate;
			}
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_PLANTA,
							errorBundle), 1, strfechaAnt);
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_TRANSPORTE,
							errorBundle), 1, strfechaAnt);
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_INF_DIARIO,
							errorBundle), 1, strfechaAnt);		
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_CONTRATO,
							errorBundle), 1, strfechaAnt);	
			// The parameter id comes from the row read from the database, because the update
			// request carries only the value id.
			String strParamValores = Long.toString(shpValores.getIdGcParam());
			if(hshParamViewInformeDia.get(strParamValores)!=null)
				CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
						CenShpShared.getGlobalCteString(
								conn,
								CenShpShared._CTE_TYPE_INF_DAGREGADO,
								errorBundle), 1, strfechaAnt);			
		}
		
		log.trace("END updateValores");
	}
	/**
	 * Method that makes the deletion of the registers CENSHP_GC_PARAM
	 * @param conn
	 * @param parameterDeleteList
	 * @throws Exception
	 */

	private void deleteParameters(
			Connection conn,
			ICenshpGcParameterManagementRequest.DeleteList parameterDeleteList)
			throws Exception {
		long lonnParam = 0;
		CenshpGcParam shpParam = null;
		log.trace("BEGIN deleteParameters");
		int intParametersListCount = parameterDeleteList.getDeleteCount();
		Hashtable hshParamViewInformeDia = new Hashtable();		
		hshParamViewInformeDia = execQueryViewParamInformeDiarioAgre(conn, errorBundle, language, country);
		for (int i = 0; i < intParametersListCount; i++) {
			shpParam = new CenshpGcParam();		
			ICenshpGcParameterManagementRequest.DeleteList.Delete paramDelete = parameterDeleteList.getDelete(i);
			lonnParam = paramDelete.getIdParam();
			shpParam = CenshpGcParam.read(conn,	lonnParam);
			// A missing parameter aborts the batch before any of its values are touched.
			if(shpParam==null){
				log.error(errorBundle.getString("errRegisterNotFound"));
				throw new BusinessRuleException(errorBundle.getString("errRegisterNotFound"),
						CenShpShared.ERROR_CODE);		
			}
			// Child values are found with a condition built from the numeric id and deleted one by
			// one, so the parameter row itself is removed only after its values.
			java.util.Vector vDet = CenshpGcParamValores
				.search(conn, "ID_GC_PARAM=" + lonnParam, null);								 
			int nsize = vDet.size();
			if (!vDet.isEmpty()) {
				CenshpGcParamValores auxDet = null;
				for (int j = 0; j <  nsize; j++) {
					auxDet = (CenshpGcParamValores) vDet.get(j);
					if(auxDet!=null){
						// A failed value delete raises the ErrorDatabase message and aborts the
						// batch.
						if(!auxDet.delete(conn)){
							log.trace("Error al borrar en la tabla CENSHP_GC_PARAM_VALORES");
							throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),
									CenShpShared.ERROR_CODE);		
						}
						String strDate="";
						java.text.SimpleDateFormat formatSimpleDate = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
						// The date is taken from the in-memory record after its row is deleted.
						// Each deleted value refreshes the reports from its own date, not from a
						// running minimum.
						strDate=formatSimpleDate.format(auxDet.getFecha());	
						CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
								CenShpShared.getGlobalCteString(
										conn,
										CenShpShared._CTE_TYPE_PLANTA,
										errorBundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
								CenShpShared.getGlobalCteString(
										conn,
										CenShpShared._CTE_TYPE_TRANSPORTE,
										errorBundle), 1, strDate);
						CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
								CenShpShared.getGlobalCteString(
										conn,
										CenShpShared._CTE_TYPE_INF_DIARIO,
										errorBundle), 1, strDate);	
						CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
								CenShpShared.getGlobalCteString(
										conn,
										CenShpShared._CTE_TYPE_CONTRATO,
										errorBundle), 1, strDate);	
						// The aggregated daily check uses the requested parameter id, which is the
						// same for every value in this inner loop.
						String strParamValores = paramDelete.getIdParam().toString();
						if(hshParamViewInformeDia.get(strParamValores)!=null)
							CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
									CenShpShared.getGlobalCteString(
											conn,
											CenShpShared._CTE_TYPE_INF_DAGREGADO,
											errorBundle), 1, strDate);	
					}
				}
			}								
			// Runs after all the parameter's values are gone, and also when the parameter had
			// none.
			shpParam.delete(conn);			
		}
		
		log.trace("END deleteParameters");
	}
	/**
	 * Method that makes the deletion of the registers CENSHP_GC_PARAM_VALORES
	 * @param conn
	 * @param valoresDeleteList
	 * @throws Exception
	 */
	private void deleteValores(
			Connection conn,
			ICenshpGcParameterManagementRequest.DeleteListValores valoresDeleteList)
			throws Exception {
		long lonParamValores = 0;
		CenshpGcParamValores shpValores = null;
		log.trace("BEGIN deleteValores");
		int intValoresListCount = valoresDeleteList.getDeleteValorCount();
		Hashtable hshParamViewInformeDia = new Hashtable();		
		hshParamViewInformeDia = execQueryViewParamInformeDiarioAgre(conn, errorBundle, language, country);
		for (int i = 0; i < intValoresListCount; i++) {
			shpValores = new CenshpGcParamValores();		
			ICenshpGcParameterManagementRequest.DeleteListValores.DeleteValor valorDelete = valoresDeleteList.getDeleteValor(i);
			lonParamValores = valorDelete.getIdParamValores();
			shpValores = CenshpGcParamValores.read(conn,lonParamValores);
			if(shpValores==null){
				log.error(errorBundle.getString("errRegisterNotFound"));
				throw new BusinessRuleException(errorBundle.getString("errRegisterNotFound"),
						CenShpShared.ERROR_CODE);		
			}
			// The record remains in memory after delete, so its date and parameter id can still be
			// read for the report refresh below.
			shpValores.delete(conn);			
			String strDate="";
			java.text.SimpleDateFormat formatSimpleDate = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
			// As in deleteParameters, each deleted value refreshes the reports from its own date
			// rather than from the earliest date in the list.
			strDate=formatSimpleDate.format(shpValores.getFecha());
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_PLANTA,
							errorBundle), 1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_TRANSPORTE,
							errorBundle), 1, strDate);
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_INF_DIARIO,
							errorBundle), 1, strDate);		
			CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
					CenShpShared.getGlobalCteString(
							conn,
							CenShpShared._CTE_TYPE_CONTRATO,
							errorBundle), 1, strDate);		
			String strParamValores = Long.toString(shpValores.getIdGcParam());
			if(hshParamViewInformeDia.get(strParamValores)!=null)
				CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, 
						CenShpShared.getGlobalCteString(
								conn,
								CenShpShared._CTE_TYPE_INF_DAGREGADO,
								errorBundle), 1, strDate);				
		}
		
		log.trace("END deleteValores");
	}
	/**
	 * Method that retrieves from the request variables
	 * @param rq: ICenshpGcParameterManagementRequest
	 * @throws InvalidRequest
	 */
	private void loadAttributes(ICenshpGcParameterManagementRequest rq)
			throws InvalidRequest {
		// These four fields are the state that every step reads; they are overwritten on each call
		// to execute.
		userId = rq.getUser().getId();
		country = rq.getCountry().getCountryCode();	
		language = rq.getLanguage().getLanguageCode();
		// The bundle is picked by the request's language and country, so the error texts thrown by
		// every step follow the caller's locale.
		errorBundle = ResourceBundle
				.getBundle(
						"com.cydenex.ocen.util.bundle.CenShpResourceBundle",
						new Locale(language, country));
	}
	
	private Log log = Log.getInstance();
	/**
	 * Set by loadAttributes. The insert and update steps store it as text in the last-update user
	 * column.
	 */
	private long userId = 0;
	private String country = null;
	private String language = null;
	/**
	 * Holds the localized messages. It is null until loadAttributes runs, which is why execute
	 * calls it before any step.
	 */
	private ResourceBundle errorBundle = null;
	/**
	 * This key and code are used only when closing the view's result set fails.
	 */
	private static final String KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	private static final int ERROR_BUSINESS_CODE = -100;

}

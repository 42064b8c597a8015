/*
 * Sets an adjustment flag on master-data rows, one per contract in the request, and then updates
 * report dates, all inside one database transaction. execute validates the request, borrows a
 * pooled connection, turns off auto-commit, runs updateDatosMaestros, and then either commits or
 * rolls back. updateDatosMaestros uses escapeSql to quote the contract values in the search filter
 * it builds for each contract.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcAjusteDatosMaestrosRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGcAjusteDatosMaestros implements Service
{
	public String toString ()
	{
	    return ObjectAnalyzer.toString (this, false, true);
	}
	
	public Result execute(Request request) throws Exception	{
		
		Result rs = new ResultDOMImpl();
		Log.getInstance().trace("BEGIN CenShpGcAjusteDatosMaestros");
		Pool dbPool = null;
	    Connection conn = null;
		ICenShpGcAjusteDatosMaestrosRequest rq = (ICenShpGcAjusteDatosMaestrosRequest)request;
		// Validation runs before the try block, so a request that fails it never borrows a pool
		// connection.
		rq.validateMandatoryFields();
		
		try {
		    dbPool = Pool.getInstance ();
		    conn = dbPool.getConnection (CenShpShared.DB,this.getClass().getName());
		    // With auto-commit off, every row update and the report-date update are committed
		    // together or rolled back together.
		    conn.setAutoCommit(false);
		    updateDatosMaestros (conn, rq);
			/*
			 * Si todo ha sido correcto hacemos el commit y cerramos la conexión
			 */
			Log.getInstance().trace("commit");
			conn.commit();
		} catch (Exception e) {
			Log.getInstance().error(e.toString());
			/*
			 * Si se ha producido cualquier problema se hace un rollback y se cierra la conexión
			 */
			try {
			    Log.getInstance().trace("rollback");
				// If getConnection failed, conn is still null here and the inner catch absorbs the
				// resulting exception.
				conn.rollback();
			}catch (Exception e1) {
				Log.getInstance().error(e1.toString());
			}
			// The original exception is rethrown, not the rollback error, so callers see the cause
			// of the failure.
			throw e;
		}
		finally {
			// The connection goes back to the pool on success and on failure alike.
			dbPool.freeConnection(CenShpShared.DB, this.getClass().getName(), conn);
			conn = null;
		}
		Log.getInstance().trace("END CenShpGcAjusteDatosMaestros");
		return rs;
	}
	
	private void updateDatosMaestros (Connection conn, ICenShpGcAjusteDatosMaestrosRequest request)
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, BusinessRuleException 
	{
		CenshpGcDatosMaestros shpDatosMaestros = null;
		ICenShpGcAjusteDatosMaestrosRequest.ListContratos listContatos = null;
		ICenShpGcAjusteDatosMaestrosRequest.ListContratos.Contrato contrato = null;
		String strContrato = "";
		String strCliente = "";
		String stTipo = "";
		Log.getInstance().trace("BEGIN updateDatosMaestros");
		listContatos = request.getListContratos();
		long loNumCont = listContatos.getContratoCount();
		
		for (int i = 0; i < loNumCont; i++) {
			contrato = listContatos.getContrato(i);
			strContrato = contrato.getCodigo();
			strCliente = contrato.getRazonSocial();
			stTipo = contrato.getTipo();
						
			Vector vDatosMaestros = CenshpGcDatosMaestros.search(conn, 
					"CODIGO = '" + escapeSql(strContrato) + "' AND RAZON_SOCIAL = '" + escapeSql(strCliente) + "' AND TIPO = '" + escapeSql(stTipo) + "'", "");
			// Only the first row matching code, company name and type is updated. If no row
			// matches, get(0) throws, and execute rolls back every earlier update.
			shpDatosMaestros = (CenshpGcDatosMaestros)vDatosMaestros.get(0);
			
			// A null flag or zero clears the flag, and any other value sets it; for example, 2
			// counts as true.
			if (contrato.getFlgContratoAjuste () != null && contrato.getFlgContratoAjuste ().longValue () != 0) {
				shpDatosMaestros.setFlgContratoAjuste (true);
			} else {
				shpDatosMaestros.setFlgContratoAjuste (false);
			}		
			// The timestamp and user id record who changed each row and when.
			shpDatosMaestros.setFecHorActExtended (new Date (new java.util.Date ().getTime ()));
			shpDatosMaestros.setCodUsuarioAct (String.valueOf (request.getUser ().getId ()));
						
			shpDatosMaestros.update(conn);
		}		
		
		ResourceBundle errorBundle = ResourceBundle.getBundle ("com.cydenex.ocen.util.bundle.CenShpResourceBundle", 
				new Locale (request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));
		
		// The balance type comes from a global constant, and the bundle is presumably used for
		// error text if that lookup fails.
		String tipoBalance= CenShpShared.getGlobalCteString(conn,CenShpShared._CTE_TYPE_CONTRATO, errorBundle); 
		
		Calendar c = Calendar.getInstance();
		// Only the day is reset, so a run on the 17th gives the 1st of the same month, formatted
		// as yyyy-MM-dd.
		c.set(Calendar.DAY_OF_MONTH, 1);
		String	fecha = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(c.getTimeInMillis()));
		
		Log.getInstance().trace("Fecha Actualizado Hasta: " + fecha);
		
		CenShpFechasBalancesHelper.updateDatesReports(conn, errorBundle, tipoBalance, 
				1, fecha);

		Log.getInstance().trace("END updateDatosMaestros");
	}
	
	/*
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 */
	private static String escapeSql (String value)
	{
		// Null passes through unchanged, while text such as O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}
	
}

/*
 * Runs one read-only query that, for a location code given as the only argument, returns the alarm
 * settings of each matching measure: several alarm limits, a lock value and a notification email.
 * The structure matches the other query executors here. execute closes the previous statement and
 * hands any pooled connection back, prepare opens a connection and builds the statement,
 * executeQuerys binds the code and runs it, and getResultSet returns the ResultSet by name. A
 * connection given to setConnection replaces the pool for all later runs.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

public class CENSAP_CONSULTA_ALARMA implements IExecutorMethod {


	/**
	 * Scratch message buffer reset by each connection or close step; its text becomes the message
	 * of the SQLException raised by that step.
	 */
	private String strError = null; 
	private String strMethodName = null;
	private Vector vArguments = null;

	private Vector vResultSet = null;
	/**
	 * Set once setConnection receives a non-null connection; from then on the pool is never used
	 * and the caller owns the connection.
	 */
	private boolean bSetConnection = false;
		
	private java.sql.PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();

	private Connection conndbcensap = null;

	

	/**
	 * The language, country and user values are not stored, because the query has no language
	 * placeholder.
	 */
	public void init(String strMethod,Vector vArgumentValues,long lUserId, String strUserName,long lProfileId,String strLanguage,String strCountry) 
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
		return ;
	}
	

	public void setConnection(java.sql.Connection conn) 
	{
		if (conn!=null)
		{
			// Frees any pooled connection while the pool mode is still active, then switches to
			// the caller's connection.
			closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	

	public Vector getMaxNumberOfRecords() 
	{
		// One zero for the single query, matching the setMaxRows(0) call in prepare, which JDBC
		// treats as no row limit.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	

	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException 
	{
		// Index 1 of the stored pair is the ResultSet; vResultSet is null until a run succeeds.
		if (strQueryName.equals("CENSAP_CONSULTA_ALARMA"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else 
			throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}
	

	public boolean execute() throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	


	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException 
	{
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	

	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}	
	


	/**
	 * Closes the old statement before storing the new method name and arguments; an SQLException
	 * is rethrown as GcqsQuerySystemException with code -1.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException 
	{
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	


	public Vector getResults() 
	{
		return vResultSet;
	}
	

	public void closeStatements() throws java.sql.SQLException 
	{
		strError = new String();
		boolean bError = false;
		// One try block for the single statement; its message, if any, is kept and joined with any
		// message from releasing the connection.
		try {
			if (ps0 != null)
				ps0.close();
		} catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";	
			bError = true;
		}
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new java.sql.SQLException(strError); 
	}
	

	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException 
	{
		// vArguments must hold exactly one block, matching the single query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		if (openConnections() != true)
			throw new java.sql.SQLException(strError);
		// The row source is every CENBDM_MEDIDAS row whose location has the bound code and a
		// location type fixed by a parameter key, and whose measure type is also fixed by a
		// parameter key. Each limit column is a scalar subquery on CENSAP_ALARMAS_MED for one
		// alarm type. LIMITE_MAXIMO and LIMITE_MINIMO use DECODE(x, NULL, limit, NULL), which
		// gives the limit only when no CENSAP_ALARMS_FORMULA row of the matching formula type
		// exists and gives NULL otherwise. The columns multiplied by -1 return the stored limit
		// with its sign flipped, so 5 becomes -5. EMAIL falls back to the
		// SAP_AlarmsNotifDefaultRecipients global value through NVL.
		ps0 = conndbcensap.prepareStatement("SELECT VM.COD_MEDIDA AS COD_MEDIDA,   ( DECODE((SELECT COD_MEDIDA    FROM CENSAP_ALARMS_FORMULA AF    WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    AND FORMULA_TYPE = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE='SAP_type_formula_alarms_max')),    NULL,    (SELECT LIMITE FROM CENSAP_ALARMAS_MED   WHERE COD_MEDIDA = VM.COD_MEDIDA   AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    FROM CENBDT_V_REF_COD_PARAM    WHERE COD_CLAVE = 62 )),NULL   )) AS LIMITE_MAXIMO,   ( DECODE((SELECT COD_MEDIDA    FROM CENSAP_ALARMS_FORMULA AF    WHERE AF.COD_MEDIDA = VM.COD_MEDIDA    AND FORMULA_TYPE = (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE='SAP_type_formula_alarms_min')),    NULL,    (SELECT LIMITE FROM CENSAP_ALARMAS_MED   WHERE COD_MEDIDA = VM.COD_MEDIDA   AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA    FROM CENBDT_V_REF_COD_PARAM    WHERE COD_CLAVE = 63 )),NULL   )) AS LIMITE_MINIMO ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 64 ) ) AS LIMITE_MAY_ANT,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 65 ) ) * -1 AS LIMITE_MEN_ANT ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 66 ) ) AS LIMITE_MAY_MED_ANT ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 67 ) ) * -1 AS LIMITE_MEN_MED_ANT ,   ( SELECT MAX ( OPTIMIST_LOCK ) FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA ) AS OPTIMIST_LOCK,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1100 ) ) AS LIMITE_MAY_DES_FOR ,   ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1101 ) ) * -1 AS LIMITE_MEN_DES_FOR ,   ( NVL((SELECT EMAIL FROM CENSAP_ALARMAS_NOTIF WHERE COD_MEDIDA = VM.COD_MEDIDA), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_AlarmsNotifDefaultRecipients')) ) AS EMAIL   FROM CENBDM_MEDIDAS VM   WHERE VM.ID_UBICACION IN    ( SELECT VU.ID_UBICACION AS ID_UBICACION    FROM CENBDM_UBICACION VU    WHERE    VU.COD_TIPO_UBICACION = ( SELECT CODIGO AS COD_TIPO_FUNCIONAL FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 6 )    AND VU.COD_UBICACION = ? )    AND VM.COD_TIPO_MEDIDA = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 69)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

		return;
	}
	

	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false)
		{
			try {
				// Only a missing connection is taken from the "dbcensap" pool; an existing one is
				// reused.
				if (conndbcensap == null) 
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_CONSULTA_ALARMA");
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	


	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false)
		{
			try {
				if (conndbcensap!=null)
					refPool.freeConnection("dbcensap","CENSAP_CONSULTA_ALARMA",conndbcensap);
			} catch(Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;			
			}
			// Cleared even when freeing fails, so the next openConnections takes a new connection.
			conndbcensap = null;		
		}
		return bOk;
	}
	

	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly one value, the location code for the single ?
			// placeholder.
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			// The value is cast to String, so a block holding another type fails here and is
			// reported with code -2.
			ps0.setString(1,(String)vQueryArgument.get(0));
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENSAP_CONSULTA_ALARMA");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// vResultSet is replaced only once the query has run, so a failed run does not replace
			// it.
			vResultSet = vResultSetAux;
			return true;
		} catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}

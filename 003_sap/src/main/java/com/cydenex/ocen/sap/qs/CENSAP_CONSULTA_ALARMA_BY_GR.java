/*
 * Runs one query that lists every measure in a given group whose type matches the code under
 * parameter key 69, with its alarm limits, optimistic-lock value and notification email. Each
 * limit is read from CENSAP_ALARMAS_MED by an alarm type code that CENBDT_V_REF_COD_PARAM holds
 * under a fixed key. An execute call closes the previous statement and takes a pool connection
 * unless setConnection supplied one. It then prepares the SQL, binds the group id and stores the
 * open ResultSet in vResultSet. getResultSet and getResults read that stored result and need a
 * prior successful execute; the next execute or closeStatements closes it.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_CONSULTA_ALARMA_BY_GR implements IExecutorMethod
{
	private String strError=null;
	private String strMethodName=null;
	/**
	 * Argument blocks; prepare wants exactly one, holding the group id as a numeric string.
	 */
	private Vector vArguments=null;
	/**
	 * Holds one two-element vector, query name then open ResultSet; null before any successful
	 * execute.
	 */
	private Vector vResultSet=null;
	/**
	 * Set when a caller hands in a connection; from then on the pool is bypassed both when opening
	 * and when closing.
	 */
	private boolean bSetConnection=false;

	private PreparedStatement ps0=null;
	
	private Pool refPool=Pool.getInstance();

	private Connection conndbcensap=null;
	
	public CENSAP_CONSULTA_ALARMA_BY_GR()
	{
	}
	
	public void init(String strMethod, Vector vArgumentValues, 
					long lUserId, String strUserName, long lProfileId, 
					String strLanguage, String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Returns a pool connection obtained earlier, since the flag set below stops
			// closeConnections from releasing anything later.
			closeConnections();
			conndbcensap =conn;
			bSetConnection=true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Names other than this query's raise code 13; calling before a successful execute fails
		// because vResultSet is still null.
		if(strQueryName.equals("CENSAP_CONSULTA_ALARMA_BY_GR"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Releases the last statement, its result set and any pool connection before preparing
			// again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			// Close or prepare failures become code -1 carrying the driver message.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Overrides whatever init stored, so init is not needed on this path.
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	/**
	 * Closing the statement also closes any result set still being read.
	 */
	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;
		try
		{
			if(this.ps0!=null)
				ps0.close();
		}catch(SQLException sqlex)
		{
			bError=true;
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		}
		
		ps0=null;
		
		// closeConnections clears strError, so the statement errors are kept aside and joined in
		// front of its text.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Raised if closing the statement or freeing the connection failed; both references are
		// already reset by then.
		if(!(!bError && bConnOk))
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode)throws SQLException, GcqsQuerySystemException
	{
		// One block only, matching the single query.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		
		// Failure leaves the reason from openConnections in strError, which becomes the exception
		// message.
		if(!openConnections())
			throw new SQLException(strError);

// The only placeholder is the group id. LIMITE_MAXIMO and LIMITE_MINIMO hand a formula lookup to
// DECODE with NULL as search value, which Oracle matches against NULL: a measure with no
// CENSAP_ALARMS_FORMULA row of the configured type gets its stored limit, and one with such a row
// gets NULL. The three MEN columns return the stored limit times -1, so 5 reads as -5.
// OPTIMIST_LOCK is the highest lock among the measure's alarm rows, and EMAIL falls back to the
// SAP_AlarmsNotifDefaultRecipients constant when the measure has none.
ps0=conndbcensap.prepareStatement("SELECT "
							+"VM.COD_MEDIDA AS COD_MEDIDA, "
							+"  ( DECODE("
							+"(SELECT COD_MEDIDA "
	+"   FROM CENSAP_ALARMS_FORMULA AF "
	+"   WHERE AF.COD_MEDIDA = VM.COD_MEDIDA "
	+"   AND FORMULA_TYPE = (SELECT VALOR "
	+"   FROM CENBDT_GLOBAL_CTE "
	+"   WHERE GLOBAL_CTE='SAP_type_formula_alarms_max')), "
	+"   NULL, "
	+"   (SELECT LIMITE FROM CENSAP_ALARMAS_MED "
	+"  WHERE COD_MEDIDA = VM.COD_MEDIDA "
+"  AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA "
+"   FROM CENBDT_V_REF_COD_PARAM "
+"   WHERE COD_CLAVE = 62 )),NULL "
+"  )) AS LIMITE_MAXIMO, "
+"  ( DECODE("
+"(SELECT COD_MEDIDA "
+"   FROM CENSAP_ALARMS_FORMULA AF "
+"   WHERE AF.COD_MEDIDA = VM.COD_MEDIDA "
+"   AND FORMULA_TYPE = (SELECT VALOR "
+"   FROM CENBDT_GLOBAL_CTE "
+"   WHERE GLOBAL_CTE='SAP_type_formula_alarms_min')), "
+"   NULL, "
+"   (SELECT LIMITE FROM CENSAP_ALARMAS_MED "
+"  WHERE COD_MEDIDA = VM.COD_MEDIDA "
+"  AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA "
+"   FROM CENBDT_V_REF_COD_PARAM "
+"   WHERE COD_CLAVE = 63 )),NULL "
+"  )) AS LIMITE_MINIMO , "
+"  ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 64 ) ) AS LIMITE_MAY_ANT, "
+"  ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 65 ) ) * -1 AS LIMITE_MEN_ANT , "
+"  ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 66 ) ) AS LIMITE_MAY_MED_ANT , "
+"  ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 67 ) ) * -1 AS LIMITE_MEN_MED_ANT , "
+"  ( SELECT MAX ( OPTIMIST_LOCK ) FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA ) AS OPTIMIST_LOCK, "
+"  ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1100 ) ) AS LIMITE_MAY_DES_FOR , "
+"  ( SELECT LIMITE FROM CENSAP_ALARMAS_MED WHERE COD_MEDIDA = VM.COD_MEDIDA AND COD_TIPO_ALARMA = ( SELECT CODIGO AS COD_TIPO_ALARMA FROM CENBDT_V_REF_COD_PARAM WHERE COD_CLAVE = 1101 ) ) * -1 AS LIMITE_MEN_DES_FOR , "
+"  ( NVL((SELECT EMAIL FROM CENSAP_ALARMAS_NOTIF WHERE COD_MEDIDA = VM.COD_MEDIDA), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'SAP_AlarmsNotifDefaultRecipients')) ) AS EMAIL "
+"  FROM CENBDM_MEDIDAS VM"
+"   WHERE EXISTS (SELECT 1 FROM CENBDM_GRUPOS_MEDIDAS_ELEM WHERE ID_GRUPO = ? AND COD_MEDIDA = VM.COD_MEDIDA)"
+"    AND VM.COD_TIPO_MEDIDA = (SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 69)",nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// Zero removes the JDBC row limit.
		ps0.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection)
		{
			try
			{
				// Keeps a connection already held; only asks the pool when there is none.
				if(conndbcensap ==null)
					this.conndbcensap =refPool.getConnection("dbcensap","CENSAP_CONSULTA_ALARMA_BY_GR");
			}
			catch(java.lang.Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}	
		}
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(!bSetConnection)
		{
			try
			{
				if(conndbcensap !=null)
					refPool.freeConnection("dbcensap","CENSAP_CONSULTA_ALARMA_BY_GR",conndbcensap);
			}
			catch(java.lang.Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}	
			// Set to null whether or not freeing succeeded, so openConnections fetches a new one
			// next time.
			conndbcensap =null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;

			vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold just the group id.
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
														// Parsed as Double and truncated, so "7.9" binds 7;
														// non-numeric text throws NumberFormatException,
														// which becomes code -2.
														ps0.setLong(1,(new java.lang.Double((String)vQueryArgument.get(0))).longValue());
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENSAP_CONSULTA_ALARMA_BY_GR");
			// The result set is kept open; it must be read before the next closeStatements or
			// execute closes its statement.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Only a successful run replaces the stored vector; on failure the older, already
			// closed result remains.
			this.vResultSet=vResultSetAux;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

		return true;
	}
}

/*
 * Computes, per client, the contracted capacity accumulated over a date period from the "dbcenshp"
 * master-data table and returns it as one open ResultSet. execute first releases the previous
 * statement and pooled connection through closeStatements. prepare then checks the argument block
 * and prepares the fixed SQL, and executeQuerys checks the seven argument values, binds them to
 * the seventeen placeholders and runs the query. A connection passed to setConnection replaces the
 * pool for all later runs.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_GC_INFORME_CONTRATADO_ACU_METHOD implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True after setConnection adopts a caller's connection. From then on the pool is neither
	 * asked for nor given back a connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps0 = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenshp = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Releases a pooled connection before adopting the caller's. Once bSetConnection is
			// set this does nothing, so a second supplied connection just replaces the first.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this exact name is served. Before a successful run vResultSet is null and the
		// lookup fails.
		if (strQueryName.equals("CENSHP_GC_INFORME_CONTRATADO_ACU_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the prior statement closes its ResultSet too, so earlier results must be
			// consumed before the next execute.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		try
		{
			if (ps0 != null)
				ps0.close();
    	}
    	catch (SQLException sqlex)
    	{
    		strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    		bError = true;
    	}

    	ps0 = null;
    	
    	// Saved because closeConnections resets strError. Both messages end up in the thrown
    	// exception.
    	String strStmtError = strError;
    	boolean bConnOk = closeConnections();
    	strError = strStmtError + strError;
    	if (!bError && bConnOk) return;
    		
   		throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Only the block count is checked here. The count of values inside the block is checked
		// later in executeQuerys, after the statement is already prepared.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		
		if (!openConnections())
    		throw new SQLException(strError);
		
		// Each matching contract row gets A, the later of the period start and its start day, and
		// B, the earlier of the period end and its end day. DIAS is B - A + 1 inclusive days and
		// CONTRATADO_ACU is CAPACIDAD times DIAS, summed per client. For example, a contract from
		// day 10 to day 20 with capacity 100, queried for day 15 to day 30, gives A day 15, B day
		// 20, DIAS 6, adding 600. The TO_CHAR/TO_DATE round trip drops the time of day.
		ps0 = conndbcenshp.prepareStatement("SELECT   "+
									  "\t TABLA_RESULTADOS.CLIENTE,   "+
									  "\t SUM(TABLA_RESULTADOS.CONTRATADO_ACU) AS CONTRATADO_ACU   "+
									  "FROM (   "+
									  "SELECT   "+
									  "\t TABLA_AUX.CLIENTE,   "+
									  "\t TABLA_AUX.CONTRATO,   "+
									  "\t TABLA_AUX.CAPACIDAD,   "+
									  "\t TABLA_AUX.FECHA_INICIAL,   "+
									  "\t TABLA_AUX.FECHA_FINAL,   "+
									  "\t TABLA_AUX.A,   "+
									  "\t TABLA_AUX.B,   "+
									  "\t (TABLA_AUX.B - TABLA_AUX.A +1) AS DIAS,   "+
									  "\t (TABLA_AUX.CAPACIDAD*(TABLA_AUX.B - TABLA_AUX.A +1)) AS CONTRATADO_ACU   "+
									  "FROM (   "+
									  "SELECT   "+
									  "\t DM.RAZON_SOCIAL AS CLIENTE,   "+
									  "\t DM.CODIGO AS CONTRATO,   "+
									  "\t DM.CAPACIDAD,   "+
									  "\t DM.FECHA_INICIAL,   "+
									  "\t DM.FECHA_FINAL,   "+
									  "\t (DECODE(   "+
									  "\t \t\t (   "+
									  "\t \t\t SIGN(TO_DATE(? , 'YYYY-MM-DD') - TO_DATE(TO_CHAR(DM.FECHA_INICIAL , 'YYYY-MM-DD'), 'YYYY-MM-DD'))    "+
									  "\t\t\t ),   "+
									  "\t\t\t -1,   "+
									  "\t \t\t TO_DATE(TO_CHAR(DM.FECHA_INICIAL , 'YYYY-MM-DD'), 'YYYY-MM-DD'),   "+
									  "\t\t\t TO_DATE(? , 'YYYY-MM-DD')   "+
									  "\t\t\t )   "+
									  "\t\t) AS A,   "+
									  "\t (DECODE(   "+
									  "\t \t\t (   "+
									  "\t\t\t SIGN(TO_DATE(? , 'YYYY-MM-DD') - TO_DATE(TO_CHAR(DM.FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD'))   "+
									  "\t\t\t ),   "+
									  "\t\t\t 1,   "+
									  "\t \t\t TO_DATE(TO_CHAR(DM.FECHA_FINAL , 'YYYY-MM-DD'), 'YYYY-MM-DD'),   "+
									  "\t\t\t TO_DATE(? , 'YYYY-MM-DD')   "+
									  "\t\t\t )    ) AS B   "+
									  "FROM   "+
									  "\t CENSHP_GC_DATOS_MAESTROS DM   "+
									  "WHERE ((DM.FECHA_FINAL - DM.FECHA_INICIAL) >= decode(? ,0,99999 , ? ) OR   "+
									  "\t (DM.FECHA_FINAL - DM.FECHA_INICIAL) < decode(? ,0,0 , ? ))   "+
									  "\t AND DM.TIPO = ? AND   "+
									  "\t DM.PUNTO IN (SELECT ID_GC_DATOS_MAESTROS    "+
									  "FROM   "+
									  "\t\t\t CENSHP_GC_DATOS_MAESTROS DMAESTROS   "+
									  "\t\t\t WHERE   "+
									  "\t\t\t DMAESTROS.TIPO = ? AND   "+
									  "\t\t\t DMAESTROS.CATEGORIA = ? )AND   "+
									  "\t DM.DESCRIPCION IN (SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE CENBDT_GLOBAL_CTE.GLOBAL_CTE LIKE ('SHP_GC_CODIGO_CONTRATO_INFRA%') AND CENBDT_GLOBAL_CTE.MODULOS = 'SHP') AND   "+
									  "\t DM.DESCRIPCION IN (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS WHERE CATEGORIA ='PR' AND TIPO = 8)    "+
									  "AND (   "+
									  "\t \t   "+
									  "\t \t TO_DATE (? , 'YYYY-MM-DD')    "+
									  "BETWEEN TO_DATE (TO_CHAR (DM.FECHA_INICIAL, 'YYYY-MM-DD'),    "+
									  "'YYYY-MM-DD'    "+
									  ")    "+
									  "AND TO_DATE (TO_CHAR (DM.FECHA_FINAL, 'YYYY-MM-DD'),    "+
									  "'YYYY-MM-DD'    "+
									  ")   "+
									  "\t\t OR    "+
									  "TO_DATE (? , 'YYYY-MM-DD')    "+
									  "BETWEEN TO_DATE (TO_CHAR (DM.FECHA_INICIAL, 'YYYY-MM-DD'),    "+
									  "'YYYY-MM-DD'    "+
									  ")    "+
									  "AND TO_DATE (TO_CHAR (DM.FECHA_FINAL, 'YYYY-MM-DD'),    "+
									  "'YYYY-MM-DD'    "+
									  ")    "+
									  "OR (   "+
									  "\t\t \t TO_DATE (? , 'YYYY-MM-DD') <= TO_DATE (TO_CHAR (DM.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD')    "+
									  "\t \t AND   "+
									  "\t\t\t TO_DATE (? , 'YYYY-MM-DD') >= TO_DATE (TO_CHAR (DM.FECHA_FINAL, 'YYYY-MM-DD'),'YYYY-MM-DD')   "+
									  "\t\t\t )    "+
									  "OR (   "+
									  "\t\t \t TO_DATE (? , 'YYYY-MM-DD') >= TO_DATE (TO_CHAR (DM.FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD')    "+
									  "\t \t AND   "+
									  "\t\t\t TO_DATE (? , 'YYYY-MM-DD') <= TO_DATE (TO_CHAR (DM.FECHA_FINAL, 'YYYY-MM-DD'),'YYYY-MM-DD')   "+
									  "\t\t\t )    "+
									  ")   "+
									  ") TABLA_AUX   "+
									  ") TABLA_RESULTADOS   "+
									  "GROUP BY TABLA_RESULTADOS.CLIENTE", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	        
		// Zero leaves the number of returned rows unlimited under JDBC.
		ps0.setMaxRows(0);

	}
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		
	    if (!bSetConnection)
	    {
			try
			{
				// The pool is asked only when no connection is held. A failure is recorded in
				// strError and makes prepare throw.
				if (conndbcenshp == null) conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_GC_INFORME_CONTRATADO_ACU_METHOD");
			} 
			catch (Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }
	    
	    }
		
	    return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
	    if (!bSetConnection)
	    {
	    	try
	    	{
	    		if (conndbcenshp != null) refPool.freeConnection("dbcenshp", "CENSHP_GC_INFORME_CONTRATADO_ACU_METHOD", conndbcenshp);
	    	}
	    	catch (Exception excp) { strError += "Msg="+excp.getMessage()+"\r\n"; bOk = false; }

	    	// Cleared even if freeing failed, so a later run always takes a new pooled connection.
	    	conndbcenshp = null;
	    }

	    return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
		Vector vResultSetAux = new Vector(1);
		Vector vResultSetQuery;
		
		Vector vQueryArgument;
		
		// Expected order: 0 minimum duration, 1 maximum duration, 2 contract type, 3 and 4 type
		// and category of the point, 5 period start, 6 period end, all as Strings.
		vQueryArgument = (Vector)vArguments.get(0); 
			
			// Thrown before any binding, and rethrown below unchanged with code 1 rather than
			// rewrapped as -2.
			if (vQueryArgument.size() != 7)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	
			// Arguments 5 and 6 are the start and end dates of the period
			ps0.setString(1, (String)vQueryArgument.get(5));
        // Placeholders 1 and 2 take the start date to compute A, and 3 and 4 take the end date to
        // compute B.
        ps0.setString(2, (String)vQueryArgument.get(5));
        ps0.setString(3, (String)vQueryArgument.get(6));
        ps0.setString(4, (String)vQueryArgument.get(6));
        // Placeholders 5 to 8 feed the two DECODEs on contract length in days. A value of 0 turns
        // the lower bound into 99999 and the upper bound into 0. For example, 365 and 0 keep
        // contracts lasting at least 365 days, while 0 and 30 keep those shorter than 30 days.
        ps0.setString(5, (String)vQueryArgument.get(0));
        ps0.setString(6, (String)vQueryArgument.get(0));
        ps0.setString(7, (String)vQueryArgument.get(1));
        ps0.setString(8, (String)vQueryArgument.get(1));
        // Placeholder 9 filters the contract type, and 10 and 11 select the points its PUNTO must
        // belong to.
        ps0.setString(9, (String)vQueryArgument.get(2));
        ps0.setString(10, (String)vQueryArgument.get(3));
        ps0.setString(11, (String)vQueryArgument.get(4));
        // Placeholders 12 to 17 keep contracts overlapping the period: the end date inside the
        // contract, the start date inside it, the period covering it, or the period within it.
        ps0.setString(12, (String)vQueryArgument.get(6));
        ps0.setString(13, (String)vQueryArgument.get(5));
        ps0.setString(14, (String)vQueryArgument.get(5));
        ps0.setString(15, (String)vQueryArgument.get(6));
        ps0.setString(16, (String)vQueryArgument.get(5));
        ps0.setString(17, (String)vQueryArgument.get(6));


		vResultSetQuery = new Vector(2);
	vResultSetQuery.add(0, "CENSHP_GC_INFORME_CONTRATADO_ACU_QUERY");
	// The ResultSet stays open and tied to ps0 until the next closeStatements.
	vResultSetQuery.add(1, ps0.executeQuery());
	
	vResultSetAux.add(0, vResultSetQuery);
		vResultSet = vResultSetAux;
		return true;
		}
	catch (SQLException sqlex)
	{
		// SQL failures become code -1, and other failures, such as a non-String argument causing
		// ClassCastException, become -2.
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	    catch (GcqsQuerySystemException ex) { throw ex;}
    catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}

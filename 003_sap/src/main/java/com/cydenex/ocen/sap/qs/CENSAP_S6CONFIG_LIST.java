/*
 * Lists the S6 configurations of an element and of every element below it in the hierarchy,
 * optionally filtered by report type and two active flags, with one prepared query. Each row also
 * carries the name of the element, among the configuration's element and its ancestors, whose type
 * matches a given key, plus the element's own name and a models indicator. execute closes earlier
 * statements, prepares the query and binds eight numeric values from a single argument block. The
 * result is read through getResultSet, then closeStatements closes the statement and returns a
 * pooled connection. A connection from setConnection is used but never released here.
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

public class CENSAP_S6CONFIG_LIST implements IExecutorMethod
{
    private	String			strError = null;
    private	String			strMethodName = null;
    private	Vector			vArguments = null;
    /**
     * One two-element Vector: the name CENSAP_S6CONFIG_LIST at index 0 and its ResultSet at index
     * 1.
     */
    private	Vector			vResultSet = null;
    /**
     * Once true, the connection belongs to the caller and is neither taken from nor given back to
     * the pool.
     */
    private	boolean			bSetConnection = false;
    private PreparedStatement   ps = null;
    
    private Pool			refPool = Pool.getInstance();
    private Connection		conndbcensap = null;


	//*********************************************************************************
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, 
				    	long lProfileId, String strLanguage, String strCountry)
	{
		// Language, country and user values are ignored; the query has no localized text.
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	//---------------------------------------------------------------------------------
	
	public void setConnection(java.sql.Connection conn)
	{
		if (conn!=null)
		{
			closeConnections();  //Si existen abiertas, las cierra
			
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	
	//*********************************************************************************
	
	public Vector getMaxNumberOfRecords() 
	{
		// One entry, matching the single query.
		Vector vMaxNumberOfRecords = new Vector(1);
		
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return(vMaxNumberOfRecords);
	}

	//*********************************************************************************
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute; any other name raises code 13.
		if (strQueryName.equals("CENSAP_S6CONFIG_LIST"))
			return((ResultSet) ((Vector)vResultSet.get(0)).get(1));
		else
			throw new NameNotFoundException(13,strQueryName);
	}
	
	//*********************************************************************************
	
	public boolean execute() throws GcqsQuerySystemException
		{return(execute(ResultSet.TYPE_FORWARD_ONLY));}
	
	//---------------------------------------------------------------------------------
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement, and its result set with it, and frees any pooled
			// connection before preparing again.
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
			
		}
		catch (GcqsQuerySystemException ex) 
			{throw ex;}
		catch (SQLException ex)
			{throw new GcqsQuerySystemException(-1,ex.toString());}
	}

	//---------------------------------------------------------------------------------

	public boolean execute(String strMethod,Vector vArgumentsParam) 
									 	throws GcqsQuerySystemException
		{return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));}
	
	//---------------------------------------------------------------------------------

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
									 	throws GcqsQuerySystemException
	{
		// Argument errors keep their own codes; an SQLException from closing, connecting or
		// preparing becomes code -1.
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex) 
			{throw ex;}
		catch (SQLException ex) 
			{throw new GcqsQuerySystemException(-1,ex.toString());}
	}
	
	//*********************************************************************************
	
	public Vector getResults() 
		{return(vResultSet);}
	
	//*********************************************************************************

	public void closeStatements() throws SQLException
	{
		boolean			bError = false;
		
		strError = new String();
		
		// The field is nulled even when close failed.
		try{if (ps!=null) ps.close();}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections resets strError, so the statement error is saved and put first in the
		// thrown message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}
	
	//*********************************************************************************
	//		PRIVATE METHODS
	//*********************************************************************************
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted; otherwise code 6.
		if (vArguments.size() != 1) // nqueries
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		if (!openConnections())
			throw new SQLException(strError);
		
		// The ELEMENTOS view starts at the element bound at parameter 2 and follows
		// COD_FUNCIONAL_PADRE down to its children, so configurations of that element and of all
		// its descendants match. PLANT walks the other way, from each configuration's element up
		// through its parents, and keeps the one whose COD_TIPO_ELEMENTO is the code found for the
		// key at parameter 1. NMODELS is the first ID_MODEL of the configuration, or 0 when it has
		// no models, so non-zero means at least one exists.
		ps = conndbcensap.prepareStatement( 
				   "SELECT CS.ID_CONF, CS.TIPO_INFORME, CS.OPTIMIST_LOCK, " +
				   "   (SELECT NOM_FUNCIONAL " +
				   "   FROM CENBDE_V_ELEMENTOS " +
				   "   WHERE COD_TIPO_ELEMENTO = " +
				   "   (SELECT CENBDT_V_REF_COD_PARAM.CODIGO " +
				   "   FROM CENBDT_V_REF_COD_PARAM " + 
				   "    WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = " +
				   "     ? ) " + 
				   "    AND ID_SECUENCIAL_ELEMENTOS IN ( " +
				   "   SELECT ID_SECUENCIAL_ELEMENTOS " +
				   "   FROM CENBDE_V_ELEMENTOS " +
				   "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = " +
				   "     CS.ID_SECUENCIAL_ELEMENTOS " +
				   "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " + 
				   "     AS PLANT, " +
				   "   (SELECT NOM_FUNCIONAL " +
				   "   FROM CENBDE_V_ELEMENTOS " +
				   "   WHERE ID_SECUENCIAL_ELEMENTOS = " +
				   "    CS.ID_SECUENCIAL_ELEMENTOS) " + 
				   "      AS ELEMENT, " +
				   "   CS.NAME, " +
				   "   NVL( (SELECT MOD.ID_MODEL FROM CENSAP_MODEL_S6 MOD WHERE MOD.ID_CONF = CS.ID_CONF AND ROWNUM = 1), 0) AS NMODELS, " +
				   "   CS.DESCRIPTION, " +
				   "   CS.ACTIVE, " +
				   "   CS.ACTIVE_PWAY " +
				   "   FROM CENSAP_CONF_S6 CS, " +
				   "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
				   "    FROM CENBDE_V_ELEMENTOS " +
				   "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? " +
				   "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEMENTOS " +
				   "   WHERE CS.ID_SECUENCIAL_ELEMENTOS = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " + 
				   "   AND (0 = ? OR CS.TIPO_INFORME = ? ) " + 
				   "   AND (0 = ? OR CS.ACTIVE = ? ) " + 
				   "   AND (0 = ? OR CS.ACTIVE_PWAY = ? )", 
				   nBrowseMode,
				   ResultSet.CONCUR_READ_ONLY);
		
		ps.setMaxRows(0);
    }
	
	//---------------------------------------------------------------------------------
	
	private boolean openConnections()
	{
		boolean							bOk = true;

		strError = new String();

		// Nothing is opened for an outside connection; a pooled one is taken only when none is
		// held.
		if (!bSetConnection) {
			try
			{
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_S6CONFIG_LIST");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

        return bOk;
	}
		
	//---------------------------------------------------------------------------------
	
	private boolean closeConnections()
	{
		boolean							bOk = true;
		
		strError = new String();

		// An outside connection stays open; a pooled one is given back and cleared even if
		// freeConnection failed.
		if (!bSetConnection) {
			try
			{
				if (conndbcensap != null) 
					refPool.freeConnection("dbcensap","CENSAP_S6CONFIG_LIST",conndbcensap);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			conndbcensap = null;
		}

		return bOk;
	}

	//---------------------------------------------------------------------------------

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1); // nqueries
			
			Vector vQueryArgument = (Vector)vArguments.get(0);
			
			// The block must hold eight Strings, each parsed as a Double and truncated, so "3.0"
			// binds 3. A wrong count gives code 1, and a non-numeric value gives code -2.
			if (vQueryArgument.size()!=8) // n args
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			// Positions follow the placeholders: 1 is the key for PLANT, 2 is the root element,
			// then come switch and value pairs for TIPO_INFORME, ACTIVE and ACTIVE_PWAY. A switch
			// of 0 turns its filter off, so a 3rd value of "0" with 5th and 6th values of "1"
			// keeps every report type but only rows with ACTIVE = 1.
			ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
			ps.setLong(3, (new Double((String)vQueryArgument.get(2))).longValue());
			ps.setLong(4, (new Double((String)vQueryArgument.get(3))).longValue());
			ps.setLong(5, (new Double((String)vQueryArgument.get(4))).longValue());
			ps.setLong(6, (new Double((String)vQueryArgument.get(5))).longValue());
			ps.setLong(7, (new Double((String)vQueryArgument.get(6))).longValue());
			ps.setLong(8, (new Double((String)vQueryArgument.get(7))).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0,"CENSAP_S6CONFIG_LIST");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			// Set only after the query ran, so a failure leaves the previous value.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch (SQLException sqlex)
			{throw new GcqsQuerySystemException(-1,sqlex.toString());}
		catch (GcqsQuerySystemException ex)
			{throw ex;}
		catch (Exception ex)
			{throw new GcqsQuerySystemException(-2,ex.toString());}
	}

}

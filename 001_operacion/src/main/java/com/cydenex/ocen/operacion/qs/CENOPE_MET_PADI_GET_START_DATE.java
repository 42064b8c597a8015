/*
 * Runs one fixed read-only query that returns the newest cenope_rela_apuntes record for a node at
 * or before a given time, under the IExecutorMethod contract. Arguments arrive through init or
 * through the argument-taking execute. execute then closes the previous statement, prepares the
 * SQL, binds the values and stores the ResultSet, which getResults and getResultSet hand out. The
 * connection comes from the Pool under "dbcenope" unless setConnection supplied one. The ResultSet
 * is valid only until the next execute or closeStatements, because closing its statement closes
 * it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_PADI_GET_START_DATE
  implements IExecutorMethod
{
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * True once a caller-supplied connection is in use; the pool is then skipped on open and
	 * close, so the caller keeps ownership of that connection.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement preparedStatement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;



    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    { // init
    	strMethodName=strMethod;
    	vArguments=vArgumentValues;
    } // init



    public void setConnection(Connection conn)
    { // setConnection
    	// A null argument is ignored. A pooled connection still held is freed first, since
    	// closeConnections frees it only while the flag is still false.
    	if (conn!=null)
    	{
    		closeConnections();
    		conndbcenope=conn;
    		bSetConnection=true;
    	}
    } // setConnection



    public Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords = new Vector(1);
		  vMaxNumberOfRecords.add(0, new Integer(0));
		  return vMaxNumberOfRecords;
    } // getMaxNumberOfRecords



    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    { // getResultSet
    	// Reads slot 1 of the first entry built by executeQuerys, so a successful execute must
    	// come first.
    	if (strQueryName.equals("CENOPE_QRY_PADI_GET_START_DATE"))
    		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    	else
    			throw new NameNotFoundException(13,strQueryName);
    } // getResultSet



    public boolean execute() throws GcqsQuerySystemException
    { // execute
    	return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // execute



    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    { // execute
		try
		{
    		// Closing first frees the old statement and, in pooled mode, its connection before
    		// prepare replaces both.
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
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
    } // execute



    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    { // execute
    	return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    } // execute



    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    { // execute
		try
		{
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
	    	prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
    } // execute



    public Vector getResults()
    { // getResults
    	return vResultSet;
    } // getResults



    public void closeStatements() throws SQLException
    { // closeStatements
    	strError=new String();
    	boolean bError=false;

    	try {
    		if (preparedStatement!=null) preparedStatement.close();
    	} catch (SQLException sqlex)
    	{
    		 strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
    		 bError=true;
    	}
    	preparedStatement=null;

    	// closeConnections resets strError, so the statement message is saved here and put in
    	// front. Both closes run before the throw, so a failed statement close still frees the
    	// connection.
    	String strStmtError = strError;
    	boolean bConnOk = closeConnections();
    	strError = strStmtError + strError;
    	if (bError || !bConnOk)  throw new SQLException(strError);
    } // closeStatements



	/**
	 * Checks for one argument block (code 6 otherwise), connects, then compiles SQL that takes the
	 * largest ID_RELA_APUNTES whose start is at or before the given time. That ID must also have a
	 * type pair and installation matching the node's counter configuration for the batch value in
	 * cenbdt_global_cte; the query returns the row or rows with that ID.
	 */
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{ // prepare
		// Check
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Open connections
		if (!openConnections()) throw new SQLException(strError);



		// Prepare the SQL
		preparedStatement=conndbcenope.prepareStatement("SELECT DISTINCT ID_RELA_APUNTES, FEC_HOR_INI, "
			+"COD_TIPO_APUNTE ,ID_RELA_EV_ACT "+"   FROM cenope_rela_apuntes "+"   WHERE ID_RELA_APUNTES = ( "+"   SELECT MAX(RELA.ID_RELA_APUNTES) "
			+"   FROM cenope_rela_apuntes RELA, "+"   (SELECT cod_tipo_apunte, d.ID_NODO, e.ID_COD_TIPO_APUNTE "
			+"   FROM cenope_padi_conf_contador d, "+"   cenope_padi_conf_apuntes_cont e"+"    WHERE d.id_contador = e.id_contador"
			+"    AND d.id_nodo =?" // Id_Inge
			+"    AND d.batch = (SELECT valor FROM cenbdt_global_cte WHERE global_cte = 'OPE_PADI_TERM_HOR_FUNC')) CONF"
			+"    WHERE RELA.fec_hor_ini <= ?" // FechaHora
			+"    AND RELA.COD_TIPO_APUNTE = CONF.cod_tipo_apunte"+"    AND RELA.ID_RELA_EV_ACT = CONF.ID_COD_TIPO_APUNTE"
			+"    AND CONF.ID_NODO = RELA.COD_INSTALACION ) order by FEC_HOR_INI ASC",

			nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// Zero means no row limit in JDBC.
		preparedStatement.setMaxRows(0);


	} // prepare



	private boolean openConnections()
	{ // openConnections
		boolean bOk=true;


		strError=new String();
		if (!bSetConnection)
		{
			// Open connections
			// dbcenope
			try {
				// A held connection is reused. A pool failure is kept in strError and returned as
				// false, which prepare raises as an SQLException.
				if (conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PADI_GET_START_DATE");
			} catch (Exception excp) { strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; }
		}

		return bOk;
	} // openConnections



	private boolean closeConnections()
	{ // closeConnections
		boolean bOk=true;
    	strError=new String();

		if (!bSetConnection)
		{
			// Close connections
			// dbcenope
			try
			{
				if (conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_PADI_GET_START_DATE",conndbcenope);
			} catch (Exception excp) {	strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; }
			// Cleared even when freeing fails, so the next open asks the pool afresh.
			conndbcenope=null;
		}

		return bOk;
	} // closeConnections



	private boolean executeQuerys() throws GcqsQuerySystemException
	{ // executeQuerys
		try
		{
			Vector vResultSetAux=new Vector(1);

			// Set the parameters for the SQL statement
			Vector vQueryArgument=(Vector)vArguments.get(0);
			// The block must hold exactly two strings, the node id and then the date-time;
			// otherwise code 1.
			if (vQueryArgument.size()!=2)
			{ // if
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			} // if
	// Parsed as a Double and then truncated, so "12" and "12.9" both bind 12; non-numeric text
	// ends as code -2 below.
	preparedStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
	preparedStatement.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));

			// Execute the statement
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADI_GET_START_DATE");
			// Each entry is a two-element vector, the query name and then the open ResultSet,
			// which is the layout getResultSet reads.
			vResultSetQuery.add(1, preparedStatement.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Results
			vResultSet=vResultSetAux;

			// OK
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} // executeQuerys
} // class

package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Class for managing the method 'CENOPE_MET_GET_GROUP_CENTRA'.
 */
public class CENOPE_MET_GET_GROUP_CENTRA implements IExecutorMethod
{
	/**
	 * A String with the execution error, if it occurs.
	 */
	private String strError = null;

	/**
	 * A String with the name of the method.
	 */
	private String strMethodName = null;

	/**
	 * A Vector with the range of values to be used in every query execution.
	 */
	private Vector vArguments = null;

	/**
	 * A Vector with all the queries of number queries, with their respective ResultSet list.<br>
	 */
	private Vector vResultSet = null;

	/**
	 * A boolean indicating if a connection has been associated to the method.
	 */
	private boolean bSetConnection = false;

	/**
	 * A PreparedStatement for the query CENOPE_QRY_GET_GROUP_CENTRA.
	 */
	private PreparedStatement ps0 = null;

	/**
	 * A Pool reference for managing the database connections.
	 */
	private Pool refPool = Pool.getInstance();

	/**
	 * A Java Connection reference of the associated network queries system (named 'dbcenope').
	 */
	private Connection conndbcenope = null;


	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName       = strMethod;
		vArguments          = vArgumentValues;
	}


	/**
	 * A null connection is ignored. A caller-supplied connection is never freed by
	 * closeConnections.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry per query, and 0 means no limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}


	/**
	 * Valid only after a successful execute, since vResultSet is null before that.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_GET_GROUP_CENTRA")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else {
			throw new NameNotFoundException(13, strQueryName);
		}
	}


	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
     * Execute the query with the result set type nBrowseMode.<br>
     * @param nBrowseMode  a int with the result set type used.<br>
     * @return a boolean result, being <code>true</code> if there is no one error
     * @exception GcqsQuerySystemException if an error occurs during the preparation or execution
     * of the method.
     */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex1)
		{
			throw ex1;
		}
		catch(SQLException ex2)
		{
			throw new GcqsQuerySystemException(-1, ex2.toString());
		}
	}


	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
     * Execute the query with result set type nBrowseMode.<br>
     * @param strMethod	      a String-the method name.
     * @param vArgumentsParam a Vector with a range of values to be used in the query execution. <br>
     * @param nBrowseMode     a int with the result set type used. <br>
     * @return a boolean result, being <code>true</code> if there is no one error
     * @exception GcqsQuerySystemException if an error occurs during the preparation or execution
     * of the method.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closes the previous statement and returns any pooled connection before a new
			// prepare.
			closeStatements();
			strMethodName    = strMethod;
			vArguments       = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex1)
		{
			throw ex1;
		}
		catch(SQLException ex2)
		{
			throw new GcqsQuerySystemException(-1, ex2.toString());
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

		try {
			if(ps0 != null) ps0.close();
		}
		catch(SQLException sqlex){
			strError +=  "Msg=" + sqlex.getMessage() +", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || (!bConnOk)) {
			throw new SQLException(strError);
		}
	}


	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, one per query.
		if(vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		}
		if(!openConnections()) {
			throw new SQLException(strError);
		}
		// From element bind 5, each scalar subquery climbs its ancestors, starting with the
		// element itself. Binds 1 and 2 pick the ancestor of type value [0], and binds 3 and 4
		// pick the ancestor of type value [1]. No match gives NULL. More than one match of a type
		// makes the database reject the scalar subquery.
		ps0 = conndbcenope.prepareStatement("SELECT ELEM.NOM_FUNCIONAL, " +
					   "   (SELECT ID_SECUENCIAL_ELEMENTOS " +
					   "  \t\t FROM CENBDE_V_ELEMENTOS " +
					   "  \t WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = ? " +
					   "  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS " +
					   "  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) COD_CENTRAL, " +
					   "  \t (SELECT NOM_FUNCIONAL " +
					   "  \t\t FROM CENBDE_V_ELEMENTOS " +
					   "  \t WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = ? " +
					   "  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS " +
					   "  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) DES_CENTRAL, " +
					   "  \t (SELECT ID_SECUENCIAL_ELEMENTOS " +
					   "  \t\t FROM CENBDE_V_ELEMENTOS " +
					   "  \t WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = ? " +
					   "  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS " +
					   "  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) COD_GRUPO,\t\t " +
					   "  \t (SELECT NOM_FUNCIONAL " +
					   "  \t\t FROM CENBDE_V_ELEMENTOS " +
					   "  \t WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = ? " +
					   "  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ELEM.ID_SECUENCIAL_ELEMENTOS " +
					   "  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) DES_GRUPO\t\t " +
					   "   FROM CENBDE_V_ELEMENTOS ELEM " +
					   "   WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = ?",
						nBrowseMode , ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}


   	private boolean openConnections()
   	{
   		boolean bOk = true;
   		strError  = new String();
   		// Only a self-acquired connection comes from the pool, and an existing one is reused.
   		if(bSetConnection == false)
   		{
            try
            {
            	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_GROUP_CENTRA");
            }
            catch(Exception excp)
            {
                 strError += "Msg=" + excp.getMessage() + "\r\n";
                 bOk = false;
            }
   		}
   	 	return bOk;
   	}


   	private boolean closeConnections()
   	{
   		boolean bOk = true;
   		strError  = new String();
   		if(bSetConnection == false) {
			try
			{
				if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_GROUP_CENTRA",conndbcenope);
			}
			catch(Exception excp)
			{
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
			}
			// Dropped even if freeing failed, so the next open requests a new one.
			conndbcenope = null;
   		}
   		return bOk;
   	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		 try
		 {
		     Vector vResultSetAux =  new Vector(1);
		     Vector vQueryArgument = null;
		     Vector vResultSetQuery = null;

             int nInvo = 0;

  	    	 vQueryArgument =  (Vector)vArguments.get(nInvo);
  	    	 // Expected values: [0] the first ancestor type, [1] the second ancestor type, [2] the
  	    	 // element id.
  	    	 if(vQueryArgument.size() != 3) { throw new GcqsQuerySystemException(01,"Invalid number of arguments"); }

			 // Each type is bound twice, once for the id column and once for the name column.
			 ps0.setString(1,(String)vQueryArgument.get(0));
			 ps0.setString(2,(String)vQueryArgument.get(0));
			 ps0.setString(3,(String)vQueryArgument.get(1));
			 ps0.setString(4,(String)vQueryArgument.get(1));
			 // Parsed through Double and truncated, so "7.5" binds 7. A non-numeric or null value
			 // ends as code -2.
			 ps0.setLong(5,new Double((String)vQueryArgument.get(2)).longValue());

			 // Adds the ResultSet in the corresponding identifier of the query
			 vResultSetQuery = new Vector(2);
			 vResultSetQuery.add(0,"CENOPE_QRY_GET_GROUP_CENTRA");
			 // The ResultSet stays open for the caller and closes when ps0 is closed.
			 vResultSetQuery.add(1,ps0.executeQuery());
		     vResultSetAux.add(0, vResultSetQuery);

			 // Stores the result vector (vResultSetAux) as the instance result vector
		     vResultSet = vResultSetAux;
		     return true;
		 }
		 catch(SQLException sqlex)
		 {
			   throw new GcqsQuerySystemException(-1,sqlex.toString());
		 }
		 catch(GcqsQuerySystemException ex1)
		 { throw ex1; }
		 catch(Exception ex2)
		 {
		 	 throw new  GcqsQuerySystemException(-2,ex2.toString());
		 }
	}

}

/*
 * Runs two parameterized read-only queries on the dbcenope connection and exposes their result
 * sets by query name. Each execute call first closes the statements and any pooled connection from
 * an earlier run. Then prepare checks the argument blocks, opens a connection (from the pool
 * unless one was supplied through setConnection) and builds both statements. executeQuerys binds
 * each argument block to its statement and runs them in order. The results are stored as [name,
 * ResultSet] pairs that getResultSet and getResults read; strError carries the message text
 * between the open/close helpers and their callers.
 */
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

public class CENOPE_MET_PAFU_OBT_INFORME_ID_TERM implements IExecutorMethod{

	/**
	 * Holds the message text of the last open/close helper. Each helper resets it to empty, so it
	 * must be read right after the call that filled it.
	 */
	private String strError=null;
	private String strMethodName=null;
	/**
	 * vArguments holds one inner Vector per query, in query order. vResultSet holds one
	 * two-element Vector per query, with the query name at index 0 and its ResultSet at index 1.
	 */
	private Vector vArguments=null,vResultSet=null;
	/**
	 * Once true, the connection belongs to the caller: openConnections and closeConnections skip
	 * the pool, so it is neither fetched nor freed here.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement psTermicas=null, psTiposInforme=null;
	private Pool refPool = Pool.getInstance ();
	private Connection conndbcenope=null;

	public void init (String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry )
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection (java.sql.Connection conn)
	{
		if (conn!=null)
		{
			// Runs while the flag is still false, so a connection taken earlier from the pool is
			// returned before the supplied one replaces it.
			closeConnections ();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		// One entry per query, in the same order as vResultSet, each set to 0.
		Vector vMaxNumberOfRecords=new Vector (2);
		vMaxNumberOfRecords.add (0,new Integer (0));
		vMaxNumberOfRecords.add (1,new Integer (0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet (java.lang.String strQueryName)
			throws isf.domain.gcqs.NameNotFoundException
	{
	/*
	 * Returns the ResultSet object for a query name.
	 *
	 * First the method parse the query identifier (CENOPE_QRY_PAFU_OBT_INFORME_ID_TERM) into the
	 * array of results of the current method destination (vResultSet)
	 *
	 */
		if (strQueryName.equals ("CENOPE_QRY_PAFU_OBT_INFORME_ID_TERM") )
			return (ResultSet) ((Vector)vResultSet.get (0)).get (1);
		// Index 1 holds the second query's pair, matching the order in which executeQuerys adds
		// them.
		if (strQueryName.equals ("CENOPE_QRY_PAFU_DETERMINA_INFORME") )
			return (ResultSet) ((Vector)vResultSet.get (1)).get (1);
		// Any other name fails with code 13.
		throw new NameNotFoundException (13L,strQueryName);
	}

	public boolean execute ()
			throws isf.util.GcqsQuerySystemException
	{
		// The browse mode is passed to prepareStatement as the result set type, here a
		// forward-only cursor.
		return execute( ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (int nBrowseMode)
			throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing a statement also closes its ResultSet, so results from a previous run become
			// unusable. A close failure arrives as SQLException and is wrapped with code -1.
			closeStatements ();
			prepare(nBrowseMode);
			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L, ex.toString () );
		}
	}

	public boolean execute (java.lang.String strMethod,java.util.Vector vArgumentsParam)
			throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (java.lang.String strMethod,java.util.Vector vArgumentsParam, int nBrowseMode)
			throws isf.util.GcqsQuerySystemException
	{
	/*
	 * Executes a new method operation in the current object/transaction (if any).
	 *
	 */
		try
		{
			closeStatements ();
			// The new name and arguments replace those given to init before prepare checks them.
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys ();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L, ex.toString () );
		}
	}

	public Vector getResults ()
	{
		return vResultSet;
	}

	public void closeStatements ()
			throws java.sql.SQLException
	{
	/*
	 * Closes the prepared statements and returns the connection to the connection pool.
	 *
	 */
	 strError=new String ();
	 // A failed close only sets this flag, so the second statement and the connection are still
	 // released.
	 boolean bError=false;

	 try
		{
			if (psTermicas!=null)
				psTermicas.close ();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" +sqlex.getMessage ()+", Error code=" +sqlex.getErrorCode ()+", State=" +sqlex.getSQLState ()+"\r\n";
			bError=true;
		}
		psTermicas=null;
		try
		{
			if (psTiposInforme!=null)
				psTiposInforme.close ();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" +sqlex.getMessage ()+", Error code=" +sqlex.getErrorCode ()+", State=" +sqlex.getSQLState ()+"\r\n";
			bError=true;
		}
		psTiposInforme=null;
		// The connection goes back to the pool even when a close failed; a release failure reports
		// its message after the close messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		// Returns quietly only when every statement closed and the connection release succeeded;
		// otherwise the combined text is thrown.
		if (! bError)
			if (bConnOk ) return ;
		throw new java.sql.SQLException (strError);
	}

	private void prepare (int nBrowseMode)
			throws java.sql.SQLException, isf.util.GcqsQuerySystemException
	{
	/*
	 * Creates all the PreparedStatements that will be executed by the executeQuerys () method.
	 *
	 */
		if (vArguments.size ()!=2)
			throw new GcqsQuerySystemException (6L,"Arguments blocks and number queries do not match");
		// The block count is checked before a connection is taken, so a mismatch (code 6) leaves
		// nothing open. A failed pool fetch is thrown with the text openConnections left in
		// strError.
		if (! openConnections () ) throw new java.sql.SQLException (strError);
		// Selects the ids of one group whose application timestamp is still NULL; the group code
		// is bound later as parameter 1.
		psTermicas=conndbcenope.prepareStatement( "SELECT ID_PAFU_TERMICAS                  " +
                 "FROM CENOPE_PAFU_TERMICAS                  " +
                 "WHERE COD_GRUPO =  ?                  " +
                 "AND  FEC_HOR_APLICACION_TS IS NULL",
		nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC a max-rows value of 0 means no limit.
		psTermicas.setMaxRows (0);
		// Parameter 1 is the installation code and parameter 2 the report type code.
		psTiposInforme=conndbcenope.prepareStatement( "SELECT ID_PAFU_TIPOS_INFORME, COD_TIPO_INFORME, DES_TIPO_INFORME, COD_INSTALACION, DES_PLANTILLA " +
				"        FROM CENOPE_PAFU_TIPOS_INFORME " +
				"        WHERE COD_INSTALACION = ? " +
           "        AND COD_TIPO_INFORME = ?",
		nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psTiposInforme.setMaxRows (0);
	}

	private boolean openConnections ()
	{
		boolean bOk=true;
		strError=new String ();
		if (! bSetConnection)
		{
			try
			{
				// Fetches only when no connection is held, so repeated calls reuse the same pooled
				// connection.
				if (conndbcenope==null) conndbcenope=refPool.getConnection ("dbcenope","CENOPE_MET_PAFU_OBT_INFORME_ID_TERM");
			}
			catch (Exception excp)
			{
				strError+="Msg=" +excp.getMessage ()+"\r\n";
				bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections ()
	{
		boolean bOk=true;
		strError=new String ();
		// A caller-supplied connection is left open and still referenced.
		if (! bSetConnection)
		{
			try
			{
				if (conndbcenope!=null) refPool.freeConnection ("dbcenope","CENOPE_MET_PAFU_OBT_INFORME_ID_TERM",conndbcenope);
			}
			catch (Exception excp)
			{
				strError+="Msg=" +excp.getMessage ()+"\r\n";
				bOk=false;
			}
			// The reference is cleared even when freeing threw, so the next openConnections
			// fetches a new connection.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys ()
			throws isf.util.GcqsQuerySystemException
	{
	/*
	 * The method that executes all the queries in the prepared statements.
	 *
	 */
		try
		{
			// Results are gathered locally and assigned to vResultSet only after both queries ran,
			// so a failure part way leaves vResultSet as it was.
			Vector vResultSetAux=new Vector (2),vQueryArgument,vResultSetQuery;

			// QUERY CENOPE_QRY_PAFU_OBT_INFORME_ID_TERM
			vQueryArgument=(Vector) this.vArguments.get (0);
			// Block 0 must hold exactly one String, the group code; for example ["G1"] binds "G1"
			// to parameter 1.
			if (vQueryArgument.size ()!=1) throw new GcqsQuerySystemException (1L,"Invalid number of arguments");
			psTermicas.setString (1,(String) vQueryArgument.get (0));
			vResultSetQuery=new Vector (2);
			vResultSetQuery.add (0,"CENOPE_QRY_PAFU_OBT_INFORME_ID_TERM");
			vResultSetQuery.add (1,psTermicas.executeQuery () );
			vResultSetAux.add (0,vResultSetQuery);

			// QUERY CENOPE_QRY_PAFU_DETERMINA_INFORME
			vQueryArgument=(Vector) this.vArguments.get (1);
			// Block 1 must hold two Strings, installation code first; for example ["I1","T2"]
			// binds "I1" then "T2".
			if (vQueryArgument.size ()!=2) throw new GcqsQuerySystemException (1L,"Invalid number of arguments");
			psTiposInforme.setString (1,(String) vQueryArgument.get (0));
			psTiposInforme.setString (2,(String) vQueryArgument.get (1));
			vResultSetQuery=new Vector (2);
			vResultSetQuery.add (0,"CENOPE_QRY_PAFU_DETERMINA_INFORME");
			vResultSetQuery.add (1,psTiposInforme.executeQuery () );
			vResultSetAux.add (1,vResultSetQuery);

			vResultSet=vResultSetAux;
			return true;
		}
		catch (java.sql.SQLException sqlex)
		{
			throw new GcqsQuerySystemException (-1L, sqlex.toString () );
		}
		catch (isf.util.GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			// Other failures, such as a ClassCastException when a block is not a Vector or a value
			// not a String, are wrapped with code -2.
			throw new GcqsQuerySystemException (-2L, ex.toString () );
		}
	}
}

/*
 * Runs one query that, for a given group code, returns the cycle rows whose application time is
 * that group's latest, and exposes its result set by query name. Each execute call first closes
 * the statement and any pooled connection from an earlier run. Then prepare checks that exactly
 * one argument block was given, opens a connection (from the pool unless one was supplied through
 * setConnection) and builds the statement. executeQuerys binds the group code and runs the query.
 * The result is stored as one [name, ResultSet] pair that getResultSet and getResults read.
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

public class CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CCC implements IExecutorMethod{

	private String strError=null;
	private String strMethodName=null;
	/**
	 * vArguments must hold one Vector with a single String, the group code. vResultSet holds one
	 * pair, with the query name at index 0 and its ResultSet at index 1.
	 */
	private Vector vArguments=null,vResultSet=null;
	/**
	 * When true the caller owns the connection, and the pool helpers leave it untouched.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement psCiclos=null;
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
			// Returns a pooled connection from an earlier run while the flag is still false,
			// before the caller's connection replaces it.
			closeConnections ();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords ()
	{
		// One entry for the single query, set to 0.
		Vector vMaxNumberOfRecords=new Vector (1);
		vMaxNumberOfRecords.add (0,new Integer (0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet (java.lang.String strQueryName)
			throws isf.domain.gcqs.NameNotFoundException
	{
	/*
	 * Returns the ResultSet object for a query name.
	 *
	 * First the method parse the query identifier (CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CCC) into the
	 * array of results of the current method destination (vResultSet)
	 *
	 */
		if (strQueryName.equals ("CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CCC") )
			return (ResultSet) ((Vector)vResultSet.get (0)).get (1);
		throw new NameNotFoundException (13L,strQueryName);
	}

	public boolean execute ()
			throws isf.util.GcqsQuerySystemException
	{
		return execute( ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute (int nBrowseMode)
			throws isf.util.GcqsQuerySystemException
	{
		try
		{
			// Closing the statement also closes the earlier ResultSet, so results of a previous
			// run cannot be read afterwards.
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
			strMethodName=strMethod;
			// Replaces the name and arguments given to init before prepare checks them.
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
	 // Set when the statement close fails; the connection is still released before the combined
	 // message is thrown.
	 boolean bError=false;

	 try
		{
			if (psCiclos!=null)
				psCiclos.close ();
		}
		catch (SQLException sqlex)
		{
			strError+="Msg=" +sqlex.getMessage ()+", Error code=" +sqlex.getErrorCode ()+", State=" +sqlex.getSQLState ()+"\r\n";
			bError=true;
		}
		psCiclos=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections ();
		strError = strStmtError + strError;
		// Returns quietly only when both the close and the release succeeded.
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
		if (vArguments.size ()!=1)
			throw new GcqsQuerySystemException (6L,"Arguments blocks and number queries do not match");
		// The block count is checked before a connection is taken, so a mismatch (code 6) leaves
		// nothing open.
		if (! openConnections () ) throw new java.sql.SQLException (strError);
		// MAX is taken within the group, and the outer query filters on the same group and that
		// time. If the group has no row with a time, MAX is NULL and nothing matches.
		psCiclos=conndbcenope.prepareStatement( "SELECT ID_PAFU_CICLOS, FEC_HOR_APLICACION, FEC_EDICION, NUM_REVISION, COD_USU_RESP, REVISION " +
          "  FROM CENOPE_PAFU_CICLOS " +
          "  WHERE FEC_HOR_APLICACION = (SELECT MAX(FEC_HOR_APLICACION) " +
          "   FROM CENOPE_PAFU_CICLOS " +
          "   WHERE COD_GRUPO = ? " +
          "   AND FEC_HOR_APLICACION IS NOT NULL) " +
          "  AND COD_GRUPO = ?",
		nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// A max-rows value of 0 means no row limit in JDBC.
		psCiclos.setMaxRows (0);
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
				if (conndbcenope==null) conndbcenope=refPool.getConnection ("dbcenope","CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CCC");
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
		if (! bSetConnection)
		{
			try
			{
				if (conndbcenope!=null) refPool.freeConnection ("dbcenope","CENOPE_MET_PAFU_OBT_INFORME_VIGENTE_ID_CCC",conndbcenope);
			}
			catch (Exception excp)
			{
				strError+="Msg=" +excp.getMessage ()+"\r\n";
				bOk=false;
			}
			// Cleared even when freeing threw, so the next run asks the pool again.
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
			// Filled locally and assigned only after the query ran, so a failure leaves vResultSet
			// unchanged.
			Vector vResultSetAux=new Vector (1),vQueryArgument,vResultSetQuery;

			// QUERY CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CCC
			vQueryArgument=(Vector) this.vArguments.get (0);
			// Exactly one value is required, even though the statement has two placeholders.
			if (vQueryArgument.size ()!=1) throw new GcqsQuerySystemException (1L,"Invalid number of arguments");
			// The same group code goes to both placeholders, so the MAX and the outer filter look
			// at one group; for example ["G1"] binds "G1" twice. Several rows sharing that latest
			// time are all returned.
			psCiclos.setString (1,(String) vQueryArgument.get (0));
			psCiclos.setString (2,(String) vQueryArgument.get (0));
			vResultSetQuery=new Vector (2);
			vResultSetQuery.add (0,"CENOPE_QRY_PAFU_OBT_INFORME_VIGENTE_ID_CCC");
			vResultSetQuery.add (1,psCiclos.executeQuery () );
			vResultSetAux.add (0,vResultSetQuery);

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
			// Failures such as a ClassCastException when the block is not a Vector or the code not
			// a String are wrapped with code -2.
			throw new GcqsQuerySystemException (-2L, ex.toString () );
		}
	}
}

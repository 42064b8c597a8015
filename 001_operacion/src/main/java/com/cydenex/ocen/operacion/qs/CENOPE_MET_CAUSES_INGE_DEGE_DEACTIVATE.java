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
 * Custom Executor Method for Causas Inge Dege
 *
 */
public class CENOPE_MET_CAUSES_INGE_DEGE_DEACTIVATE implements IExecutorMethod
{
	/** Report variables */
	private String			strError			= null;
	private String			strMethodName		= null;
	private Vector			vArguments			= null;
	private Vector			vResultSet			= null;
	/**
	 * Set to true by setConnection and never cleared here; while true the connection belongs to
	 * the caller and is neither fetched nor freed by this class.
	 */
	private boolean			bSetConnection		= false;
	private String			strLanguageUser		= null; 

	/** Sentence preparation variables */
	private PreparedStatement ps0 = null;

	/** Description: Variables Used by Connections */
	private Pool			refPool = Pool.getInstance();
	private Connection 		conndbcenope = null;


	/**
	 * After creating a new instance of the class, initialize the variables
	 * meaningful: strMethodName, strLanguageUser, vArguments.
	 * @param 		strMethod 			is the name of the method that is executed
	 * @param 		vArgumentValues 	are the argument blocks of the method
	 */
	public void init(String strMethod, Vector vArgumentValues, long	lUserId,String	strUserName,long	lProfileId,String strLanguage, String strCountry)
	{
		strMethodName		= strMethod;
		// Throws NullPointerException when strLanguage is null. The uppercased code is pasted as
		// text into the SQL, e.g. "es" becomes 'ES'.
		strLanguageUser		= strLanguage.toUpperCase().replace("'", "''");
		vArguments			= vArgumentValues;
	}

	/**
	 * Set the connection to the pool if you want to perform a transaction with
	 * another implementations of IExecutorMethod classes. This connections will not be released,
	 * it must be freed by the calling method
	 *
	 * @param		conn	connection to be set
	 */
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// Any pool connection still held is returned before it is replaced; a failed free is
			// ignored.
			closeConnections();
			conndbcenope = conn;

			bSetConnection = true;

		}
	}

	/**
	 * Return the configuration record
	 *
	 * @return		Vector holding the maximum number of records (0).
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector	vMaxNumberOfRecords = new Vector(1);

		// One entry for the single query block; 0 matches setMaxRows(0), which JDBC reads as no
		// row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Returns a resultset.
	 *
	 * @param			strQueryName	is the name of the query
	 *
	 * @return			ResultSet		JDBC Result Set
	 * @exception		NameNotFoundException when the query does not exist among
	 *					those that have been executed.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only valid after a successful execute: before that vResultSet is null and this throws
		// NullPointerException. Other names fail with code 13.
		if(strQueryName.equals("CENOPE_QRY_CAUSES_INGE_DEGE_DEACTIVATE"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Run the logic of your own method
	 *
	 * @exception		GcqsQuerySystemException Private exception of GcqsQuerySystem.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return(execute(ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Run the logic for blocks.
	 *
	 * @param		nBrowseMode	result set type used to prepare the statement
	 * @exception		GcqsQuerySystemException Private exception of GcqsQuerySystem.
	 */
	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			//	Prepare the statement
			prepare(nBrowseMode);

			//	Run the queries
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Run the logic for blocks of your own method
	 *
	 * @param		strMethod 			is the name of the method to run
	 * @param		vArgumentsParam 	is an array of arguments
	 * @exception		GcqsQuerySystemException Private exception of GcqsQuerySystem.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}

	/**
	 * Run the logic for blocks of your own method
	 *
	 * @param		strMethod 			is the name of the method to run
	 * @param		vArgumentsParam 	is an array of arguments
	 * @param		nBrowseMode result set type used to prepare the statement
	 * @exception		GcqsQuerySystemException Private exception of GcqsQuerySystem.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		// Closing first frees the pool connection and the old statement, which under JDBC also
		// closes the previous ResultSet. A failed close stops the new query.
		try
		{
			//	Close all instructions
			closeStatements();

			//	Set the value at the parameter is being sent logic executed
			strMethodName		= strMethod;
			vArguments			= vArgumentsParam;

			//	Prepare statements
			prepare(nBrowseMode);

			//	Run the queries
			return(executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	/**
	 * Returns a vector or vactor vectors. Each block represents a location to save the query results and a block for the query
	 * for the following information:
	 * [0] [0] = Query name
	 * [0] [1] = JDBC Result Set
	 *
	 * @return			Vector with the query results
	 */
	public Vector getResults()
	{
		return(vResultSet);
	}

	/**
	 * Close prepared statements and frees the connection.
	 *
	 * @exception		SQLException when there has been an error that has not been
	 * 								able to be recovered.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(ps0 != null) ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		
		// Cleared even when close failed, so the statement is not closed twice.
		ps0		= null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError == true || !bConnOk)
			throw new SQLException(strError);

		return;
	}

	/**
	 * Prepare the query
	 *
	 * @param		nBrowseMode result set type used to prepare the statement
	 * @exception		SQLException when there has been an error that has not been
	 * 								able to be recovered.
	 * @exception		GcqsQuerySystemException Private exception of GcqsQuerySystem.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is accepted because one query runs.
		if(vArguments.size() != 1)	throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())		throw new SQLException(strError);

		// DISTINCT only drops rows equal in every selected column, so a cause with history rows of
		// differing OPTIMIST_LOCK still appears once per value. Only causes whose FLG_ACTIVA is 0
		// pass, since NVL turns null into 1. With no ORDER BY, row order is not fixed.
		String	sSelectStatement = null;
		//	SELECT QUERY -->CENOPE_QRY_CAUSES_INGE_DEGE_DEACTIVATE
		sSelectStatement =  "SELECT DISTINCT "+
   "CENOPE_COMUN_CAUSA_HIST.ID_CAUSA, "+
   "CENOPE_COMUN_CAUSA.CODIGO, "+
   "CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.DESCRIPCION , 'LAN_i18N')DESCRIPCION, "+
   "CENBDT_TRASLATE_TEXT(CENOPE_COMUN_CAUSA.SIGNIFICADO , 'LAN_i18N')SIGNIFICADO, "+
   "CENOPE_COMUN_CAUSA.FECH_INICIO, "+
   "CENOPE_COMUN_CAUSA.FECH_FIN, "+
   "CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS, "+
   "CENOPE_COMUN_CAUSA_HIST.OPTIMIST_LOCK AS OPTIMIST_LOCK_HIST, "+
   "CENOPE_COMUN_CAUSA.OPTIMIST_LOCK, "+
   "CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE, "+
   "CENOPE_COMUN_CAUSA.TIPO, "+
   "(CENBDT_TRASLATE_VIEWID('O8F', 'DES', TIPO, 'LAN_i18N')) AS DES_TIPO_CAUSA, "+
   "CENOPE_COMUN_CAUSA.FLG_CDM FROM "+
   "CENOPE_COMUN_CAUSA, "+
   "CENOPE_COMUN_CAUSA_HIST "+
   "WHERE CENOPE_COMUN_CAUSA_HIST.ID_CAUSA = CENOPE_COMUN_CAUSA.ID_CAUSA AND "+
   "( 0 = ? OR CENOPE_COMUN_CAUSA.ID_SECUENCIAL_ELEMENTOS = ? ) AND "+
   "( 0 = ? OR CENOPE_COMUN_CAUSA.ID_CAUSA_PADRE = ? ) AND "+
   "( 0 = ? OR CENOPE_COMUN_CAUSA.ID_CAUSA = ? ) AND "+
   "NVL(CENOPE_COMUN_CAUSA.FLG_ACTIVA,1) = 0";
					
		// The language sits inside function calls as a literal, so it is substituted as text
		// rather than bound.
		sSelectStatement = replaceLanguage(sSelectStatement, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sSelectStatement, nBrowseMode ,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // Without this guard an empty pattern would match at startIdx on every pass and the loop
        // would never end.
        if (aOldPattern.equals("")){
          return aInput;
        }
		
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these 
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Replaces every non-overlapping match from left to right, e.g. ("a X b X", "X", "ES")
        // gives "a ES b ES".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          //grab a part of aInput which does not include aOldPattern
          result.append( aInput.substring(startIdx, idxOld) );
          //add aNewPattern to take place of aOldPattern
          result.append(aNewPattern);
          
          //reset the startIdx to just after the current match, to see 
          //if there are any further matches
          startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
      }

	/**
	 * Open the necessary connections
	 *
	 * @return		true if the connections have been opened or that do not have this responsibility.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection)
		{
			// An own connection is fetched only when none is held, so repeated execute(int) calls
			// reuse it.
			try{if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_CAUSES_INGE_DEGE_DEACTIVATE");}
			catch(Exception excp)
			{
				// Reaches the caller through strError, which prepare throws as SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return (bOk);
	}

	/**
	 * Closes the connections.
	 *
	 * @return		true if the connections have been closed or that do not have this responsibility.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		// A caller's connection is left open and kept.
		if(bSetConnection == false )
		{
			try{if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_INGE_DEGE_DEACTIVATE", conndbcenope);}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next open takes a fresh pool connection.
			conndbcenope		= null;

		}

		return (bOk);
	}

	/**
	 * Run the query.
	 *
	 * @return		true if the query is executed correctly
	 * @exception		GcqsQuerySystemException Private exception of GcqsQuerySystem.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector 	vResultSetAux = new Vector(1);
			
				Vector vQueryArgument = (Vector)vArguments.get(0);
				// Six values, one per placeholder: each filter takes a switch and then a value,
				// e.g. ("0","0","0","0","5","5") keeps only cause 5.
				if(vQueryArgument.size() != 6) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				// Strings pass through Double and are cut toward zero: "12.7" binds 12. A
				// non-numeric or non-String value ends as code -2.
				ps0.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());
				ps0.setLong (2, (new Double((String)vQueryArgument.get(1))).longValue());
				ps0.setLong (3, (new Double((String)vQueryArgument.get(2))).longValue());
				ps0.setLong (4, (new Double((String)vQueryArgument.get(3))).longValue());
				ps0.setLong (5, (new Double((String)vQueryArgument.get(4))).longValue());
				ps0.setLong (6, (new Double((String)vQueryArgument.get(5))).longValue());
				Vector 	vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0, "CENOPE_QRY_CAUSES_INGE_DEGE_DEACTIVATE");
	// The ResultSet stays open on ps0 and is closed with it by closeStatements.
	vResultSetQuery.add(1, ps0.executeQuery());
	vResultSetAux.add(0, vResultSetQuery);

			// Replaced only after the query ran, so after a failure the earlier results remain.
			vResultSet = vResultSetAux;

			return(true);
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}

package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Custom Executor Method for Causas importacion
 *
 */
public class CENOPE_MET_CAUSES_DESV_TREE_IMP_DETAIL  implements IExecutorMethod
{
	/** Report variables */
	private String			strError			= null;
	private String			strMethodName		= null;
	private Vector			vArguments			= null;
	private Vector			vResultSet			= null;
	/**
	 * Set to true by setConnection and never cleared here; while true the connection belongs to
	 * the caller, so this class neither fetches nor frees it.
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
		// Throws NullPointerException when strLanguage is null. The uppercased code is later
		// pasted as text into the SQL, e.g. "es" becomes 'ES'.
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
			// Any pool connection this instance still holds is returned before it is replaced; the
			// result is ignored, so a failed free does not stop the handover.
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

		// One entry for the single query block; 0 is also the value given to setMaxRows, which
		// JDBC reads as no row limit.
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
		// NullPointerException. Any other name fails with code 13.
		if(strQueryName.equals("CENOPE_QRY_CAUSES_DESV_TREE_IMP_DETAIL"))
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
		// closes the ResultSet from the previous call. If that close fails, the new query is not
		// run.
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

		// Cleared even when close failed, so a later call does not close the same statement again.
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
		// Exactly one argument block is accepted because this method runs one query.
		if(vArguments.size() != 1)	throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		if(!openConnections())		throw new SQLException(strError);

		// Each "0 = ? OR col = ?" pair turns that filter off when its argument is 0. The date
		// bounds both ends: the start day, with the time cut by TRUNC, must be on or before it,
		// and the end on or after it or null.
		String	sSelectStatement = null;
		//	SELECT QUERY -->CENOPE_QRY_CAUSES_DESV_TREE_IMP_DETAIL
		sSelectStatement =  "SELECT "+
						"ID_CAUSA_IMP, UPDATE_USER, "+
						"UPDATE_DATE, OPTIMIST_LOCK, "+
						"ID_CAUSA_IMP_PADRE, TIPO_CAUSA, "+
						"ID_AREA, FEC_INICIO_TS, "+
						"FEC_FIN_TS, CODIGO, "+
						"CENBDT_TRASLATE_TEXT (DESCRIPCION, 'LAN_i18N') as DESCRIPCION, "+
						"CENBDT_TRASLATE_TEXT (DESCRIPCION_LARGA, 'LAN_i18N') as DESCRIPCION_LARGA, "+
						"SIGNO "+
					"FROM CENOPE_DESV_CAUSAS_IMP D "+
					"WHERE (0 = ? OR TRUNC(FEC_INICIO_TS, 'DD') <= ? ) AND "+
					"( FEC_FIN_TS>= ? OR FEC_FIN_TS IS NULL) AND "+
					"(0 = ? OR D.ID_AREA = ? ) AND "+
					"(0 = ? OR D.TIPO_CAUSA = ? ) AND "+
					"(0 = ? OR ID_CAUSA_IMP = ? ) AND "+
					"(0 = ? OR ID_CAUSA_IMP_PADRE = ? ) "+
					"ORDER BY TIPO_CAUSA ASC, CODIGO ASC";
					
		// The language sits inside the function calls as a literal, so it is substituted as text
		// rather than bound as a parameter.
		sSelectStatement = replaceLanguage(sSelectStatement, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sSelectStatement, nBrowseMode ,ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
	}
	
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // Without this guard an empty pattern would match at startIdx on every pass and the loop
        // would never end. A null pattern throws NullPointerException here.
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
			try{if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_CAUSES_DESV_TREE_IMP_DETAIL");}
			catch(Exception excp)
			{
				// The message reaches the caller through strError, which prepare throws as
				// SQLException.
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
			try{if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_CAUSES_DESV_TREE_IMP_DETAIL", conndbcenope);}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next open takes a fresh connection from the
			// pool.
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
			
			//
			//	Execute the CENOPE_QRY_CAUSES_DESV_TREE_IMP_DETAIL query with the arguments that are being sent in the block
			//
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Ten values fill eleven placeholders: value 1 is the date and is bound twice, as
			// parameters 2 and 3.
			if(vQueryArgument.size() != 10) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			// Numbers arrive as strings and pass through Double, so fractions are cut toward zero:
			// "12.7" binds 12. A non-numeric or non-String value ends as code -2.
			ps0.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setDate (2, new java.sql.Date(((DateConverse.stringToDate((String)vQueryArgument.get(1))).getTime())));
			ps0.setDate (3, new java.sql.Date(((DateConverse.stringToDate((String)vQueryArgument.get(1))).getTime())));
			ps0.setLong (4, (new Double((String)vQueryArgument.get(2))).longValue());
			ps0.setLong (5, (new Double((String)vQueryArgument.get(3))).longValue());
			ps0.setLong (6, (new Double((String)vQueryArgument.get(4))).longValue());
			ps0.setLong (7, (new Double((String)vQueryArgument.get(5))).longValue());
			ps0.setLong (8, (new Double((String)vQueryArgument.get(6))).longValue());
			ps0.setLong (9, (new Double((String)vQueryArgument.get(7))).longValue());
			ps0.setLong (10, (new Double((String)vQueryArgument.get(8))).longValue());
			ps0.setLong (11, (new Double((String)vQueryArgument.get(9))).longValue());
			
			Vector 	vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CAUSES_DESV_TREE_IMP_DETAIL");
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

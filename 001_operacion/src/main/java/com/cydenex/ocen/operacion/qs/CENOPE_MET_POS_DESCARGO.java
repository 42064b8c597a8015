/*
 * Runs one fixed read-only query on the dbcenope connection that lists code and short-description
 * rows from CENBDT_TABLA for one table id, keeping rows with no language or the user's language,
 * sorted by description. init stores the method name, the upper-cased language and the argument
 * blocks. Each execute overload closes the previous statement and any pooled connection, then
 * prepare checks the argument shape, opens a connection and builds the statement, and
 * executeQuerys runs it. The outcome is one [query name, ResultSet] pair, read back through
 * getResults or getResultSet. A connection passed to setConnection replaces the pool and is never
 * returned to it here.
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

public class CENOPE_MET_POS_DESCARGO implements IExecutorMethod {
	
	/**
	 * Collects error text, but openConnections and closeConnections reset it, so a message must be
	 * saved before the next of those calls.
	 */
	private String  		strError = null; 						//Variabla auxiliar de error
	private String  		strMethodName = null; 					//Nombre de l metodo Query
	private Vector			vArguments = null; 						//Parametros de entrada
	private Vector			vResultSet = null; 						//Set de resultados
	
	/**
	 * Once true it stays true, and from then on opening and closing leave the connection alone
	 * instead of going through the pool.
	 */
	private boolean			bSetConnection = false; 				//Hay conexion establecida
	/**
	 * Stays null until init runs, and init needs a non-null language because it upper-cases it.
	 */
	private String 		    strLanguageUser = null; 				//Idioma del usuario

	//Sentencias Sql
	private PreparedStatement
							ps0 = null; 							//Query0

	private Pool			refPool = Pool.getInstance();

	//Conexion
	private Connection 		conndbcenope = null; 					//dbcenope

	//Start execution
	public void init(String methodName, Vector values, long idUser, String userName, long idProfile, String language, String country)
	{
		strMethodName = methodName;
		strLanguageUser = language.toUpperCase();
		vArguments = values;
	}

	//Establish a connection to dbcen by set.
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Runs while the flag is still false, so a pooled connection still held is released
			// before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	//max number of data returned.
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector (1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	//Return query data.
	public ResultSet getResultSet(String queryName) throws NameNotFoundException
	{
		if (queryName.equals("CENOPE_QRY_BDT_POS_DESCARGO"))
		{
	 			// Needs a successful execute first; the ResultSet sits at index 1 of the single
	 			// pair built by executeQuerys, and any other name throws code 13.
	 			return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13L,queryName);
		}
	}

	//Execute queries. BROWSE_MODE 1003
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute (ResultSet.TYPE_FORWARD_ONLY);
	}

	//Execute queries with BROWSE_MODE.
	public boolean execute (int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			// Under JDBC, closing the old statement also closes its ResultSet, so results from an
			// earlier run can no longer be read once execute runs again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException e)
		{
			// Rethrown as is so its own code is kept, while SQL errors become code -1.
			throw e;
		}
		catch (SQLException e)
		{
			throw new GcqsQuerySystemException(-1L, e.toString());
		}
	}
	
	//Start execution by parameter BROWSE_MODE 1003
	public boolean execute (String name, Vector values)
		throws GcqsQuerySystemException
	{
		return execute(name, values, ResultSet.TYPE_FORWARD_ONLY);
	}

	//Start execution and set BROWSE_MODE
	public boolean execute (String name, Vector values, int nBrowseMode)
		throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// The new name and argument blocks replace those given to init before prepare reads
			// them.
			strMethodName = name;
			vArguments  = values;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException e)
		{
			throw e;
		}
		catch (SQLException e)
		{
			throw new GcqsQuerySystemException(-1L, e.toString());
		}
	}

	//Return execution data.
	public Vector getResults()
	{
		return vResultSet;
	}

	//Close Statements.
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try
		{
			if (ps0 != null)
				ps0.close();
		}
		catch (SQLException se)
		{
			strError = strError + "Msg=" + se.getMessage() + ", Error code=" + se.getErrorCode() + ", State=" + se.getSQLState() + "\r\n";
			bError = true;
		}                
		ps0 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError first, which is why the statement error is saved and
		// then placed in front of any connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	//Constructor
	public CENOPE_MET_POS_DESCARGO()
	{
	}

	//Open connections and statements
	//@CONNECTION OBJECT JDBC
	//@NEXT SQLException
	//@NEXT GcqsQuerySystemException
	private void prepare(int nBrowseMode)
		throws SQLException,GcqsQuerySystemException
	{
		int nNumberOfArguments;
		nNumberOfArguments = 1;
		String sQueryToken0;
		// 0 = CENOPE_QRY_BDT_POS_DESCARGO
		if (vArguments.size()!=nNumberOfArguments)
		{
			// vArguments holds one argument block per query, so with one query any other size
			// fails here before a connection is taken.
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
		if (!openConnections()){
			throw new SQLException(strError);
		}
		sQueryToken0 = "SELECT COD AS COD_POS_DESCARGOS, DES AS DES_CORT_POS_DESCARGOS  FROM CENBDT_TABLA WHERE IDTAB = 'O1C' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DES_CORT_POS_DESCARGOS";
        // Quotes are doubled so the language code stays inside the SQL literal
        sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // Under JDBC, zero means no row limit.
        ps0.setMaxRows(0);
	}       
        
        public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
        {
            // An empty pattern is found at every index without moving startIdx, so the loop would
            // never end; the input is returned unchanged.
            if (aOldPattern.equals("")) {
              return aInput;
            }
            final StringBuffer result = new StringBuffer();
            int startIdx = 0;
            int idxOld = 0;
            // Replaces each non-overlapping match from left to right, so "aXbX" with X to Y gives
            // "aYbY" and the tail after the last match is added afterwards.
            while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
              result.append( aInput.substring(startIdx, idxOld) );
              result.append( aNewPattern );
              startIdx = idxOld + aOldPattern.length();
            }
            result.append( aInput.substring(startIdx) );
            return result.toString();
            
        }
	
	//get connections.
	//@RETURN boolean
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				// A connection that is already held is reused rather than taken again.
				if (conndbcenope == null)
				{
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_POS_DESCARGO");
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	//close connections.
	//@RETURN boolean
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_POS_DESCARGO", conndbcenope);
				}
			}
			catch (Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// new connection.
			conndbcenope = null;
		}
		return bOk;
	}
	
	//Execute all querys 
	//@RETURN boolean
	//@NEXT GcqsQuerySystemException
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			Vector vQueryArguments = (Vector)vArguments.get(0);
			// The query takes no parameters, so the single block must be empty: [[]] passes, and
			// [["x"]] fails with code 1.
			if (vQueryArguments.size()!=0)
			{
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_BDT_POS_DESCARGO");
			// The ResultSet stays open and belongs to ps0 until closeStatements closes that
			// statement.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;	
			return true;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException e)
		{
			throw e;
		}
		catch(Exception ex)
		{
			// Other failures, such as a block that is not a Vector, become code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}

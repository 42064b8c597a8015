/*
 * Runs one fixed query that returns rows of CENOPE_RELA_USUARIO_TURNO with IND_DENTRO_TURNO = 1,
 * together with their shift description and installation code, for installations found by walking
 * the element hierarchy from a given element id. A caller sets the argument vector through init or
 * the two-argument execute, may lend its own connection through setConnection, then calls execute
 * and reads getResultSet or getResults. Each execute first closes the previous statement and
 * releases any pooled connection, then opens a connection, prepares the statement, binds the
 * single argument and stores the ResultSet. The statement, connection, error text and result
 * vector are instance state reused across calls.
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

public class CENOPE_MET_RELA_TURNO_ABIERTO_INST implements IExecutorMethod
{
	// Private members
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds one block per query; the block at index 0 is itself a Vector whose single element is
	 * the element id string bound to all three placeholders.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful execute this holds one entry, a Vector of [query name, ResultSet]; it
	 * stays null until then.
	 */
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection and never cleared; while true, openConnections and
	 * closeConnections leave conndbcenope alone, so the caller owns it.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	
	// Reference
	private Pool refPool = Pool.getInstance();
	
	// Connections
	private Connection conndbcenope = null;

	
	public void init(String strMethod, Vector vArgumentValues,
			  long lUserId, String strUserName, long lProfileId,
			  String strLanguage, String strCountry)
 	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	
	public void setConnection(Connection conn)
  	{
		if (conn!=null)
		{
			// This must run before bSetConnection is set, or closeConnections would skip returning
			// an already pooled connection.
			this.closeConnections();
  		this.conndbcenope = conn;
  		bSetConnection = true;
  	}
	}

	
	/**
	 * Always reports a single limit of 0, matching setMaxRows(0) in prepare.
	 */
	@SuppressWarnings( "rawtypes" )
	public Vector getMaxNumberOfRecords()
  	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	
	@SuppressWarnings( "rawtypes" )
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  	{
		// vResultSet must have been filled by a successful execute, since it is read directly.
		if (strQueryName.equals("CENOPE_QRY_RELA_TURNO_ABIERTO_INST"))
  		{
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
  		}
  		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	}

	
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	
	/**
	 * nBrowseMode is passed to prepareStatement as the result set type, e.g.
	 * ResultSet.TYPE_FORWARD_ONLY from the no-argument form; SQLExceptions from closing or
	 * preparing become code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  	{
		try
  		{
      	// Prepares the instance for this method
      	closeStatements();
      	prepare(nBrowseMode);
      	// Executes all queries
      	return executeQuerys();
  		}
  		catch (GcqsQuerySystemException ex)
  		{
  			throw ex;
  		}
  		catch (SQLException ex)
  		{
  			throw new GcqsQuerySystemException(-1L,ex.toString());
  		}
	}

	
	public boolean execute(String strMethod, @SuppressWarnings( "rawtypes" ) Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  	}

	
	/**
	 * Closing comes before the new arguments are stored, so the earlier statement is gone before
	 * the next query; an earlier ResultSet must be read before calling again.
	 */
	public boolean execute(String strMethod, @SuppressWarnings( "rawtypes" ) Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  	{
		try
  		{
    		// First of all, closes the associated resources if they are opened for this method
    		closeStatements();
      // Initializes instance's new values
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      	// Prepares the instance for this method
      prepare(nBrowseMode);
      // Executes all queries for the above prepared method
      return executeQuerys();
  		}
  		catch (GcqsQuerySystemException ex)
  		{
  			throw ex;
  		}
  		catch (SQLException ex)
  		{
  			throw new GcqsQuerySystemException(-1L,ex.toString());
  		}
	}

	
	@SuppressWarnings( "rawtypes" )
	public Vector getResults()
  	{
  		return vResultSet;
  	}


	public void closeStatements() throws SQLException
  	{
  		// Reset so strError only carries this call's failures.
  		this.strError = new String();
  		boolean bError = false;
  		
  		// Prepared statements
		try
  		{
  			if (ps!=null) ps.close();
  		} 
  		catch (SQLException sqlex)
  		{
  			this.strError += "Msg=" + sqlex.getMessage() +
  							 ", Error code=" + sqlex.getErrorCode() +
  							 ", State=" + sqlex.getSQLState() + "\r\n";
  			bError = true;
  		}

  		ps=null;
 		

  		// The connection is released even when a statement failed to close; either failure ends
  		// in one SQLException.
  		String strStmtError = strError;
  		// closeConnections overwrites strError, so the statement message is saved and put back in
  		// front of any connection message.
  		boolean bConnOk = closeConnections();
  		strError = strStmtError + strError;
  		if (bError || !bConnOk)
  		{
  			throw new SQLException(strError);
  		}
  	}


  	// Private methods
	@SuppressWarnings( "rawtypes" )
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
  		// The outer vector must hold exactly one argument block, one per query this class runs;
  		// e.g. two blocks fail with code 6 before any connection is opened.
  		if (vArguments.size()!=1)
  		{
  			throw new GcqsQuerySystemException(6L,
	     	                                	  "Arguments blocks and number queries do not match");
  		}
  		
  		// Open the necessary connections
  		if (!openConnections()) throw new SQLException(strError);
  		

  		// All three placeholders get the same element id: the hierarchy walk starts there, and the
  		// start element itself always passes the filter. The global constant is lowercased and
  		// taken as 'false' when missing, so only when it reads 'true' are GRU elements under the
  		// start also included. UNIQUE drops duplicate rows from the join.
  		ps = conndbcenope.prepareStatement("SELECT UNIQUE " +
   	   "   A.ID_RELA_APUNTES, " +
   	   "   A.ID_RELA_CONFIG_TURNOS, " +
   	   "   B.DES_TURNO, " +
   	   "   B.COD_INSTALACION " +
   	   "  FROM " +
   	   "  \tCENOPE_RELA_USUARIO_TURNO A, " +
   	   "  \tCENOPE_RELA_CONFIG_TURNOS B, " +
   	   "  \tCENOPE_RELA_APUNTES C, " +
   	   "  \t(SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " +
   	   "  \t \t FROM CENBDE_ELEMENTOS V " +
   	   "  \t\t WHERE " +
   	   "  \t\t (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR (V.ID_SECUENCIAL_ELEMENTOS = ? ) OR " +
   	   "  \t\t (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? )\t\t " +
   	   "  \t \t START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
   	   "  \t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE " +
   	   "  \t) D " +
   	   "  WHERE A.IND_DENTRO_TURNO = 1 " +
   	   "  AND A.ID_RELA_APUNTES = C.ID_RELA_APUNTES " +
   	   "  AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " +
   	   "  AND B.COD_INSTALACION = D.COD_INSTALACION",
		nBrowseMode ,ResultSet.CONCUR_READ_ONLY);

    
    // In JDBC, 0 means no row limit.
    ps.setMaxRows(0);
    
	}


  	private boolean openConnections()
  	{
  		boolean bOk = true;
  		
  		this.strError = new String();
    
	  	if (!bSetConnection)
	  	{
	  		try
	  		{
		  		// An already held connection is reused; a failure is returned as false with the
		  		// message in strError, which prepare turns into an SQLException.
		  		if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURNO_ABIERTO_INST");
				}
	  		catch (Exception excp)
	  		{
	  			this.strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}
	  	}
	  	
	  	return bOk;
  	}

  	
  	private boolean closeConnections()
  	{
  		boolean bOk = true;
  		
  		this.strError = new String();
    
	  	if (!this.bSetConnection)
	  	{
	  		try
	  		{
		  		if (this.conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURNO_ABIERTO_INST",this.conndbcenope);
				}
	  		catch (Exception excp)
	  		{
	  			this.strError += "Msg=" + excp.getMessage() + "\r\n";
	  			bOk = false;
	  		}
	  		// Cleared even when returning it failed, so the next openConnections asks the pool
	  		// again.
	  		this.conndbcenope = null;		  		
	  	}
	  	
	  	return bOk;
  	}

  	
  	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private boolean executeQuerys() throws GcqsQuerySystemException
  	{
  		try
  		{
  			// Prepares resulting Vector
  			Vector vResultSetAux = new Vector(1);
  			// Queries
			Vector vQueryArgument = (Vector)vArguments.get(0);
			
      // The block must hold exactly one value; it is cast to String, so a value of another type
      // ends as code -2.
      if (vQueryArgument.size()!=1)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      
      ps.setString (1, (String)vQueryArgument.get(0));
      ps.setString (2, (String)vQueryArgument.get(0));
      ps.setString (3, (String)vQueryArgument.get(0));
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_TURNO_ABIERTO_INST");
      vResultSetQuery.add(1, ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      
      // Assigned only after the query ran, so a failed call leaves vResultSet pointing at the
      // previous result.
      vResultSet = vResultSetAux;

		}
  		catch (SQLException sqlex)
  		{
  			throw new GcqsQuerySystemException(-1L,
  											   sqlex.toString());
  		}
  		catch (GcqsQuerySystemException ex)
  		{
  			throw ex;
  		}
  		catch (Exception ex)
  		{
  			throw new GcqsQuerySystemException(-2L,
  											   ex.toString());
  		}
 		
 		return true;
  	}
}

/*
 * Runs one query returning rows of CENOPE_RELA_USUARIO_TURNO for one day and one shift
 * configuration id, with user description, shift description, occupation code and text in the
 * user's language, and the associated installation node code and name, sorted by DESCRIPCION. init
 * stores the method name, the argument vector and the user's language. execute closes the previous
 * statement and any pooled connection, opens a connection, builds the SQL with the language
 * spliced in by replaceLanguage, binds the two arguments and stores the ResultSet, which
 * getResultSet and getResults then return. setConnection lets a caller lend a connection that this
 * class then leaves to the caller.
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

public class CENOPE_MET_RELA_TURNO_OBT_USR implements IExecutorMethod
{
	// Private members
	private String strError = null;
	private String strMethodName = null;
	/**
	 * One argument block at index 0 holding two strings: the day in YYYY-MM-DD form and the shift
	 * configuration id.
	 */
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection and never cleared; while true, the pool is neither
	 * asked for nor given back a connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Uppercased with single quotes doubled in init because it is pasted into a quoted SQL literal
	 * instead of being bound; e.g. es becomes ES.
	 */
	private String strLanguageUser = null;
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
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	
	public void setConnection(Connection conn)
  	{
		if (conn!=null)
		{
			// Runs while bSetConnection is still false, so a pooled connection is returned before
			// the caller's replaces it.
			this.closeConnections();
  		this.conndbcenope = conn;
  		bSetConnection = true;
  	}
	}

	
	@SuppressWarnings( "rawtypes" )
	public Vector getMaxNumberOfRecords()
  	{
		// Always a single limit of 0, matching setMaxRows(0) in prepare.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	
	@SuppressWarnings( "rawtypes" )
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  	{
		// Only this name is known; execute must have succeeded first, since vResultSet is read
		// directly.
		if (strQueryName.equals("CENOPE_QRY_RELA_TURNO_OBT_USR"))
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
	 * Reuses the arguments from init or an earlier execute; nBrowseMode becomes the result set
	 * type passed to prepareStatement.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  	{
		try
  		{
      	// Closes the previous statement before it is prepared again
      	closeStatements();
      	// Prepares the instance for this method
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
	 * Closing happens before the new arguments are stored, so any ResultSet from the previous call
	 * must be read first.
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
  		// Exactly one argument block is allowed; any other count fails with code 6 before a
  		// connection is opened.
  		if (vArguments.size()!=1)
  		{
  			throw new GcqsQuerySystemException(6L,
	     	                                	  "Arguments blocks and number queries do not match");
  		}
  		
  		// Open the necessary connections
  		if (!openConnections()) throw new SQLException(strError);
  		
  		// FEC_TURNO is bounded from 00:00:00 to 23:59:59 of the day given in parameters 1 and 2.
  		// The (+) joins keep shifts with no matching user or occupation row. NVL on COD_IDIOMA
  		// turns a null language into the placeholder, so occupation rows with no language and rows
  		// in the user's language both join. The installation is looked up twice through
  		// cenope_rela_tipos_turno, once for its name and once for its code.
  		String sQuery = "SELECT " +
				"   A.ID_RELA_USUARIO_TURNO, " +
				"   A.ID_RELA_APUNTES, " +
				"   A.COD_USUARIO, " +
				"   C.DESCRIPCION, " +
				"   B.DES_TURNO, " +
				"   B.ID_RELA_CONFIG_TURNOS, " +
				"   A.FEC_HOR_ENTRADA, " +
				"   A.FEC_HOR_SALIDA, " +
				"   A.ID_RELA_CONFIG_TURNOS AS COD_TURNO, " +
				"   A.FEC_TURNO, " +
				"   A.IND_DENTRO_TURNO, " +
				"   D.COD AS COD_OCUPACION, " +
				"   D.DES AS OCUPACION, " +
   	   	   	"   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS V WHERE V.ID_SECUENCIAL_ELEMENTOS = (select cod_nodo_asociado " +
   	   	   	"   from cenope_rela_tipos_turno " +
   	   	   	"   where id_tipo_turno = b.id_tipo_turno)) AS INSTALACION , " +
   	   	   	"   (select cod_nodo_asociado " +
   	   	   	"   from cenope_rela_tipos_turno " +
   	   	   	"   where id_tipo_turno = b.id_tipo_turno) as COD_INSTALACION " +
   	   	   	"  FROM " + 
				"   CENOPE_RELA_USUARIO_TURNO A, " + 
				"   CENOPE_RELA_CONFIG_TURNOS B, " + 
				"   CENBDT_V_USUARIOS C, " + 
				"   CENBDT_TABLA D " + 
				"  WHERE " + 
				"   A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS " + 
				"   AND A.FEC_TURNO >= TO_DATE(? || ' 00.00.00', 'YYYY-MM-DD HH24.MI.SS') " + 
				"   AND A.FEC_TURNO <= TO_DATE(? || ' 23.59.59' , 'YYYY-MM-DD HH24.MI.SS') " + 
				"   AND A.ID_RELA_CONFIG_TURNOS = (? ) " +
				"   AND A.COD_USUARIO = C.CODIGO (+) " + 
				"   AND A.COD_OCUPACION = D.COD (+) " +
				"  AND D.IDTAB (+) ='O1M' AND NVL(D.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N' " +
				"  ORDER BY DESCRIPCION";
		
   		// Every LAN_i18N is replaced; with ES the filter reads NVL(D.COD_IDIOMA (+), 'ES') = 'ES'.
   		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
    
  		ps = conndbcenope.prepareStatement(sQuery,
  		                nBrowseMode ,ResultSet.CONCUR_READ_ONLY);

    
    // In JDBC, 0 means no row limit.
    ps.setMaxRows(0);
    
	}


  	
  	/**
  	 * Copies the text between matches and appends the new pattern for each match; the search
  	 * resumes after each match, so matches never overlap. Example: input "a X b X", pattern X,
  	 * replacement Y gives "a Y b Y".
  	 */
  	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
      // An empty pattern would match at the same index without advancing startIdx, so the input is
      // returned as is.
      if ( aOldPattern.equals("") ) {
        return aInput;
      }

      //a lot of things can be done to improve efficiency here
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
        //grab a part of aInput which does not include aOldPattern
        result.append( aInput.substring(startIdx, idxOld) );
        //add aNewPattern to take place of aOldPattern
        result.append( aNewPattern );

        //reset the startIdx to just after the current match, to see 
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append( aInput.substring(startIdx) );
      return result.toString();
    }

  	private boolean openConnections()
  	{
  		boolean bOk = true;
  		
  		this.strError = new String();
    
	  	if (!bSetConnection)
	  	{
	  		try
	  		{
		  		// An already held connection is reused; a failure returns false with the message
		  		// in strError, which prepare turns into an SQLException.
		  		if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_TURNO_OBT_USR");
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
		  		if (this.conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_TURNO_OBT_USR",this.conndbcenope);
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
			
      // Exactly two values are needed; e.g. a three-value block fails with code 1.
      if (vQueryArgument.size()!=2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }
      
      ps.setString (1, (String)vQueryArgument.get(0));
      // The same day string feeds both bounds of the FEC_TURNO range.
      ps.setString (2, (String)vQueryArgument.get(0));
      // The id goes through Double so a decimal string is accepted; e.g. "12.7" becomes 12.7 and
      // longValue truncates it to 12. A non-numeric string throws NumberFormatException, caught
      // below as code -2.
      ps.setLong (3, (new Double((String)vQueryArgument.get(1))).longValue());
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_TURNO_OBT_USR");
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

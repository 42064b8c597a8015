/*
 * Fetches VALOR_CARACTERISTICA and FEC_HOR_CAMBIO rows from CENBDE_HISTORICO_VCARAC_TIPO for one
 * CENBDE_ELEMENTOS row, newest FEC_HOR_CAMBIO first, and returns them as the ResultSet named
 * CENOPE_QRY_HISTORICO_POTENCIA_NETA. A block of two numeric strings arrives through init or
 * execute. Execute closes any earlier statement and pooled connection, prepare opens a connection
 * and prepares the SQL without binding, and executeQuerys checks, parses and binds the arguments
 * before running it. The connection comes from the shared Pool unless setConnection supplied one,
 * which this instance then neither fetches nor frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_HISTORICO_POTENCIA_NETA  implements IExecutorMethod  {

/////////////////////////////////////////////////////////////////////
  //Private data
  /////////////////////////////////////////////////////////////////////
  private String strError = null; //Cadena de error


  /////////////////////////////////////////////////////////////////////
  //Method information
  /////////////////////////////////////////////////////////////////////
  private String strMethodName = null;

  /////////////////////////////////////////////////////////////////////
  //Arguments vector
  /////////////////////////////////////////////////////////////////////
  private java.util.Vector vArguments = null;

  /////////////////////////////////////////////////////////////////////
  //result set
  /////////////////////////////////////////////////////////////////////
  private java.util.Vector vResultSet = null;

  /////////////////////////////////////////////////////////////////////
  //Indicates the status of the connections
  /////////////////////////////////////////////////////////////////////
  private boolean bSetConnection = false;

  /////////////////////////////////////////////////////////////////////
  //Prepared Statements
  /////////////////////////////////////////////////////////////////////
  private java.sql.PreparedStatement ps0 = null;

  /////////////////////////////////////////////////////////////////////
  //Pool reference
  /////////////////////////////////////////////////////////////////////
  private Pool refPool = Pool.getInstance();

  /////////////////////////////////////////////////////////////////////
  //Methions connections
  /////////////////////////////////////////////////////////////////////

 ///////////////////////////////
  //Nombre de la base de datos
 //cenope

  private java.sql.Connection conndbcenope = null;
  ///////////////////////////////////////////////////////////////////
  //Constructor
  ///////////////////////////////////////////////////////////////////
  public CENOPE_MET_HISTORICO_POTENCIA_NETA()
  {
  }
  ///////////////////////////////////////////////////////////////////
  //Initialization
  ///////////////////////////////////////////////////////////////////
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
      // Only the method name and argument vector are kept; the user, profile and locale values are
      // ignored, and nothing is checked until execute runs.
      strMethodName = strMethod;
      vArguments = vArgumentValues;
  }

  ///////////////////////////////////////////////////////////////////
  //Set the connections
  ///////////////////////////////////////////////////////////////////
  public void setConnection(java.sql.Connection conn)
  {
    // A null connection is ignored. Otherwise closeConnections runs while bSetConnection is still
    // false, so any pooled connection goes back to the pool; after the flag is set this instance
    // never frees the supplied connection.
    if ( conn != null )
    {
    //Close the open connection   
    this.closeConnections();
   //Use the given connection
    conndbcenope = conn;
  
    //Set the status exist
    bSetConnection = true;
    }
  }

  ///////////////////////////////////////////////////////////////////
  //Returns the maximun number of records of every query
  ///////////////////////////////////////////////////////////////////
  public java.util.Vector getMaxNumberOfRecords()
  {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords; 
  }

  ///////////////////////////////////////////////////////////////////
  //Returns the query resultset
  ///////////////////////////////////////////////////////////////////
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Any other name gives NameNotFoundException with code 13. A successful execute must come
    // first, and the ResultSet closes with ps0 on the next execute or closeStatements.
    if(strQueryName.equals("CENOPE_QRY_HISTORICO_POTENCIA_NETA"))
      return (ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13, strQueryName);
  }

  ///////////////////////////////////////////////////////////////////
  //Executes the queries
  ///////////////////////////////////////////////////////////////////
  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * This overload calls closeStatements before preparing again.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // If this close fails, its SQLException is wrapped as code -1 below and nothing new is
      // prepared.
      this.closeStatements();
      //Open connections and create statement objects
      //Make the prepare for every query
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  /////////////////////////////////////////////////////////////////////
  //Executes the queries
  ///////////////////////////////////////////////////////////////////
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * The new method name and arguments are stored only after closeStatements succeeds; if it
   * throws, the previous arguments stay in place.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      //Close the Statement and ResultSet objects
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      //Open connections and create statement objects
      //Make the prepare for every query
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }catch(java.sql.SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  ///////////////////////////////////////////////////////////////////
  //Obtains the result set
  ///////////////////////////////////////////////////////////////////
  public Vector getResults()
  {
    return vResultSet;
  }
  ///////////////////////////////////////////////////////////////////
  //Close statements
  ///////////////////////////////////////////////////////////////////
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;

    try
    {
  	  if ( ps0 != null ) ps0.close();
    }catch(java.sql.SQLException sqlex)
    {
  	  // Message, vendor error code and SQL state are appended as one line per failure and form the
  	  // text of the final SQLException.
  	  strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }//EN CATCH
  	ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError, so the statement messages are saved here and put in front
    // of any connection message.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk) throw new SQLException(strError);
  }

  ///////////////////////////////////////////////////////////////////
  // Private methods
  ///////////////////////////////////////////////////////////////////

  ///////////////////////////////////////////////////////////////////
  ///Position connections, and make a template pattern (prepare the statement) for
  // every query
  ///////////////////////////////////////////////////////////////////
   private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
    //Make a prepare for every query

    //Validate the number of arguments
    if( vArguments.size() != 1 ) {
      // One block per query and this class runs one query, so any other block count is code 6.
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }      

    // A pool failure text in strError becomes an SQLException, reported by execute as code -1. The
    // statement prepared next filters by ID_TIPO_RESTO and by the ID_SECUENCIAL_INVENTARIO that
    // CENBDE_ELEMENTOS holds for the given element id; its parameters are bound later in
    // executeQuerys.
    if ( !openConnections() ) throw new SQLException(strError);
    	//SENTENCE 0
	ps0 = conndbcenope.prepareStatement("SELECT VALOR_CARACTERISTICA, FEC_HOR_CAMBIO      FROM CENBDE_HISTORICO_VCARAC_TIPO      WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = ? )      AND ID_TIPO_RESTO = ?   \t   ORDER BY FEC_HOR_CAMBIO DESC", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);

	//Max returned rows
	ps0.setMaxRows(0);
    }	
  /////////////////////////////////////////////////////////////////////
  //Open connections
  ///////////////////////////////////////////////////////////////////
  private boolean openConnections()
  {
    boolean
      bOk = true;

    strError = new String();

    if ( !bSetConnection )
    {

    try
    {
      if ( conndbcenope == null )
        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_HISTORICO_POTENCIA_NETA");

    }catch(Exception excp)
    {
      strError += "Msg=" + excp.getMessage() + "\r\n";
      bOk = false;
    }//End catch
    }//EndIf


    return bOk;
  }
  ///////////////////////////////////////////////////////////////////
  ///Close connections
  ///////////////////////////////////////////////////////////////////
  private boolean closeConnections()
  {
    boolean
      bOk = true;

    strError = new String();

    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_HISTORICO_POTENCIA_NETA", conndbcenope);

      }catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even when freeing failed, so the next openConnections asks the pool for a new
      // connection.
      conndbcenope = null;

    }//EndIf

    return bOk;
  }
  ///////////////////////////////////////////////////////////////////
  ///Executes queries
  ///////////////////////////////////////////////////////////////////
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {


    // Arguments are checked and bound here, after the statement and connection exist, so a bad
    // block leaves both open until the next execute or closeStatements.
    java.util.Vector vResultSetAux = new java.util.Vector(1);
	// Block 0 must hold exactly two values, else code 1. Each value is cast to String, parsed as a
	// double and truncated to a long: '1500' binds 1500 and '37.8' binds 37. A non-String value or
	// unparsable text ends as code -2.
	Vector vQueryArgument = (Vector)vArguments.get(0);

	//Validate the number of arguments
	if( vQueryArgument.size() != 2 )
	     throw new GcqsQuerySystemException(1L, new String("Invalid number of arguments"));
	    
	//Add every value in its place
    ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());		
    // Parameter 1, set above, is the ID_SECUENCIAL_ELEMENTOS value used by the subquery; parameter
    // 2 is the ID_TIPO_RESTO value.
    ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());		

    Vector vResultSetQuery0 = new java.util.Vector(2);
    vResultSetQuery0.add(0, "CENOPE_QRY_HISTORICO_POTENCIA_NETA");
    // If the subquery finds more than one inventory id, the database raises an error here, which
    // surfaces as code -1; no matching element gives an empty ResultSet.
    vResultSetQuery0.add(1, ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery0);

    // Replaced only after executeQuery succeeded; on failure the field still refers to the earlier
    // vector, whose ResultSet was already closed.
    vResultSet = vResultSetAux;
    return true;

    }catch(java.sql.SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      // Caught before the generic handler so the code 1 from the count check is not turned into
      // -2.
      throw ex;
    }
    catch(Exception ex)
    {
      // Parse, cast and other runtime failures become code -2 with the exception text.
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}

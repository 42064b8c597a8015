/*
 * Runs one fixed hierarchical query against the dbcenope database and hands back its open
 * ResultSet under the name CENOPE_QRY_HELP_TREE. A caller supplies one argument block through init
 * or execute. Execute then closes any earlier statement and pooled connection, prepare opens a
 * connection and binds three string arguments, and executeQuerys runs the statement and keeps the
 * result in vResultSet. The connection comes from the shared Pool unless setConnection supplied
 * one, which this instance then neither fetches nor frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * strError is reset by openConnections, closeConnections and closeStatements, so it only holds the
 * messages of the most recent of those steps.
 */
public class CENOPE_MET_HELP_TREE implements IExecutorMethod {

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
  public CENOPE_MET_HELP_TREE()
  {
  }
  ///////////////////////////////////////////////////////////////////
  //Initialization
  ///////////////////////////////////////////////////////////////////
  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    // Only the method name and argument vector are kept; the user, profile and locale values are
    // ignored, and the arguments are not checked until prepare runs.
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  ///////////////////////////////////////////////////////////////////
  //Set the connections
  ///////////////////////////////////////////////////////////////////
  public void setConnection(java.sql.Connection conn)
  {
    // A null connection is ignored and pool mode stays on. Otherwise closeConnections runs while
    // bSetConnection is still false, so a pooled connection already held goes back to the pool;
    // once the flag is set the supplied connection is never freed here, and its caller remains
    // owner.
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
    // One entry for the single query; the 0 matches setMaxRows(0) in prepare, which JDBC treats as
    // no row limit.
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
    // first, and the ResultSet is closed by the next execute or closeStatements, because closing
    // ps0 closes it.
    if(strQueryName.equals("CENOPE_QRY_HELP_TREE"))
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
   * Like the overload that takes a method name, this one calls closeStatements before preparing
   * again.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // If this close fails, its SQLException is wrapped as code -1 below and no new statement is
      // prepared.
      this.closeStatements();
      //Open connections and create statement objects
      //Make the prepare for every query
      prepare(nBrowseMode);
      return executeQuerys();
    }catch(GcqsQuerySystemException ex)
    {
      // Codes already set by prepare (1, 6, 12) or executeQuerys (-1, -2) pass through unchanged.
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
   * Same steps as execute(int), but the method name and arguments are stored only after the old
   * statement is closed; if closeStatements throws, the previous arguments stay in place.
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
  	  // Message, vendor error code and SQL state are appended as one line per failure and become
  	  // the text of the final SQLException.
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
    boolean bArrayExpected;

    //Validate the number of arguments
    if( vArguments.size() != 1 ) {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }      

    // A pool failure text collected in strError becomes an SQLException, which execute reports as
    // code -1.
    if ( !openConnections() ) throw new SQLException(strError);

    // This block must hold three values. The count is checked after the connection is open, so a
    // wrong count leaves a pooled connection held until the next execute or closeStatements.
    Vector vQueryArgument = (Vector)vArguments.get(0);

   //Validate the number of arguments
    if ( vQueryArgument.size() != 3 )
      throw new GcqsQuerySystemException(1L, new String("Invalid number of arguments"));

    bArrayExpected = false;
    // The statement walks CENBDE_V_ELEMENTOS with CONNECT BY. It starts at rows whose id is listed
    // in CENOPE_BDI_REL_MOD_INST for the bound ID_COMUN_MODULOS and whose ID_SECUENCIAL_EMPRESA
    // matches. Each next row has the COD_FUNCIONAL equal to the previous row's
    // COD_FUNCIONAL_PADRE. One CENBDE_EMPRESA row with code '-1', parent '0', level 0 and NUM 9999
    // is unioned in. Ordering by NUM descending reverses the walk and puts that row first while
    // the walk yields fewer than 9999 rows.
    try
    {
		// bArrayExpected is never set to true in this block, so a non-String argument always ends
		// as code 12, "A primitive value was expected".
		bArrayExpected = false;
		String strArg0 = (String)vQueryArgument.get(0);
		bArrayExpected = false;
		String strArg1 = (String)vQueryArgument.get(1);
		bArrayExpected = false;
		String strArg2 = (String)vQueryArgument.get(2);

		// Sentence Preparation
		ps0 = conndbcenope.prepareStatement("SELECT V.ID_SECUENCIAL_ELEMENTOS, V.COD_FUNCIONAL, V.NOM_FUNCIONAL, V.COD_FUNCIONAL_PADRE, V.NUM_NIVEL, V.NUM   FROM   ( SELECT DISTINCT(ID_SECUENCIAL_ELEMENTOS) AS ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL, NOM_FUNCIONAL,     COD_FUNCIONAL_PADRE, NUM_NIVEL , ROWNUM AS NUM   FROM CENBDE_V_ELEMENTOS     START WITH                                     ID_SECUENCIAL_ELEMENTOS IN                                                ( SELECT ID_BDI_INST                                                FROM CENOPE_BDI_REL_MOD_INST                                                WHERE ID_COMUN_MODULOS = ? )      AND ID_SECUENCIAL_EMPRESA = ?                                                 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL     UNION     SELECT ID_SECUENCIAL_EMPRESA, '-1', NOM_EMPRESA, '0', 0 , 9999    FROM CENBDE_EMPRESA     WHERE ID_SECUENCIAL_EMPRESA = ?    ) V    ORDER BY V.NUM DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		//Max returned rows
		ps0.setMaxRows(0);

		//Add every value in its place
		ps0.setString(1, strArg0);
		// Parameter 1, set above, is the ID_COMUN_MODULOS value; parameter 2 is the
		// ID_SECUENCIAL_EMPRESA value that limits the start rows of the walk.
		ps0.setString(2, strArg1);
		// Parameter 3 selects the unioned CENBDE_EMPRESA row; it is bound separately from
		// parameter 2, so the two values may differ. All three are bound as strings.
		ps0.setString(3, strArg2);
    }catch(ClassCastException ex)
    {
      throw new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value") + " was expected");
    }
  }
  ///////////////////////////////////////////////////////////////////
  ///Open connections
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
        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_HELP_TREE");

    }catch(Exception excp)
    {
      // Pool errors become a false return plus text in strError, so prepare decides how to raise
      // them.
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

    // Only pool-owned connections are freed; a supplied one is left open for its owner.
    if(!bSetConnection)
    {
      try
      {
        if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_HELP_TREE", conndbcenope);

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


    java.util.Vector vResultSetAux = new java.util.Vector(1);

    Vector vResultSetQuery0 = new java.util.Vector(2);
    vResultSetQuery0.add(0, "CENOPE_QRY_HELP_TREE");
    vResultSetQuery0.add(1, ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery0);

    // Replaced only after executeQuery succeeded; on failure the field still refers to the earlier
    // vector, whose ResultSet closeStatements already closed.
    vResultSet = vResultSetAux;
    return true;

    }catch(java.sql.SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}

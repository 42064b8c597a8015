package com.cydenex.ocen.shp.qs;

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
 * Runs four read queries about one load against the dbcenshp database and keeps their result sets
 * in a fixed order: vessel measures, owners, tank measures, gauge measures. vArguments,
 * vResultSet, getMaxNumberOfRecords and getResultSet all use this order, so changing one means
 * changing all four.
 */
public class CENSHP_LOAD_MEASURES implements IExecutorMethod{

  private String strError                = null;     // Error messages of the last close/open operation.

  // Parameters of init method.
  private String strMethodName           = null;     // Name of the method to execute
  /**
   * Expected shape: a Vector of four argument blocks, each a Vector of numeric Strings. The vessel
   * block takes three values and each of the others takes one.
   */
  private Vector vArguments              = null;     // Vector with arguments of the execute method.

  /**
   * Null until the first successful execute.
   */
  private Vector vResultSet              = null;     // Vector with the resultset of each query. [[queryname,resultset],[queryname,resultset].. ]
  /**
   * Once true it stays true. From then on this instance never takes from or returns to the pool,
   * and the caller owns the connection.
   */
  private boolean bSetConnection         = false;    // True if we have set the connection.

  // Statements
  private PreparedStatement psVesselMeasure = null;  // Prepared statement - CENSHP_LOAD_VESSEL_MEASURE
  private PreparedStatement psOwners        = null;  // Prepared statement - CENSHP_LOAD_OWNERS
  private PreparedStatement psTankMeasure   = null;  // Prepared statement - CENSHP_LOAD_TANK_MEASURE
  private PreparedStatement psGaugesMeasure = null;  // Prepared statement - CENSHP_LOAD_GAUGES_MEASURE

  // Connection controller
  private Pool refPool                   = Pool.getInstance();
  // Connections to dbcenshp.
  private Connection conndbcenshp        = null;


  /////////////////////////////////////////////////////////////////////////
  // Initialization.
  /////////////////////////////////////////////////////////////////////////
  // Keep the method name and the arguments
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
                     long lProfileId, String strLanguage, String strCountry){
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }


  /////////////////////////////////////////////////////////////////////////
  // PUBLIC METHODS IMPLEMENTED.
  /////////////////////////////////////////////////////////////////////////

  /**
  *  Allow to initialize the class with a connection. This connection will be used
  *  to execute all statements. A connection previously obtained from the pool is
  *  freed first. When this method is used, no connection is opened from or freed
  *  to the pool.
  **/
  public void setConnection( Connection conn ){
    // A null connection is ignored, and the pool mode stays in place.
    if( conn != null ){
      // Must run before bSetConnection is set, because closeConnections skips freeing once it is
      // true. Its failure result is ignored here.
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }



  /**
  *  Get the maximum number of records for each query.
  *  The value for a query is at the position occupied by the query in vResultSet of this class.
  **/
  public Vector getMaxNumberOfRecords(){
    // Zero for every query matches setMaxRows(0) in prepare, which means no row limit.
    Vector vMaxNumberOfRecords = new Vector( 4 );
    vMaxNumberOfRecords.add( 0, new Integer( 0 ) );  // Position of query CENSHP_LOAD_VESSEL_MEASURE
    vMaxNumberOfRecords.add( 1, new Integer( 0 ) );  // Position of query CENSHP_LOAD_OWNERS
    vMaxNumberOfRecords.add( 2, new Integer( 0 ) );  // Position of query CENSHP_LOAD_TANK_MEASURE
    vMaxNumberOfRecords.add( 3, new Integer( 0 ) );  // Position of query CENSHP_LOAD_GAUGES_MEASURE

    return vMaxNumberOfRecords;
  }



  /**
  *  Allow to get the resultset corresponding to the query specified.
  *  NameNotFoundException - The name passed is not one of the queries executed.
  **/
  public ResultSet getResultSet( String strQueryName )
      throws NameNotFoundException {

    // Check the name
    if( strQueryName.equals( "CENSHP_LOAD_VESSEL_MEASURE" ) ){
      // Requires a successful execute first, because vResultSet is null until then. Names are
      // matched case-sensitively.
      return ( ResultSet ) ( ( Vector ) vResultSet.get(0) ).get(1);

    }else if( strQueryName.equals( "CENSHP_LOAD_OWNERS" ) ){
      return ( ResultSet ) ( ( Vector ) vResultSet.get(1) ).get(1);

    }else if( strQueryName.equals( "CENSHP_LOAD_TANK_MEASURE" ) ){
      return ( ResultSet ) ( ( Vector ) vResultSet.get(2) ).get(1);

    }else if( strQueryName.equals( "CENSHP_LOAD_GAUGES_MEASURE" ) ){
      return ( ResultSet ) ( ( Vector ) vResultSet.get(3) ).get(1);

    }else{

      throw new NameNotFoundException( 13L, strQueryName );
    }

  }



  /**
  *  Execute querys with arguments of last execution and the default browse mode.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute() throws GcqsQuerySystemException {
    // 1003 is ResultSet.TYPE_FORWARD_ONLY, so by default each result can be read forward only.
    // prepare always asks for read-only concurrency (1007, CONCUR_READ_ONLY).
    return execute( ResultSet.TYPE_FORWARD_ONLY );

  }



  /**
  *  Execute querys with arguments of last execution.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {

    try{
      closeStatements();
      // Open the database connections.
      prepare( nBrowseMode );

      // Execute querys and return the result.
      return executeQuerys();

    }catch( GcqsQuerySystemException ex ){
      // Rethrown unchanged so the codes set further down (6, 1, -2) are not replaced by -1.
      throw ex;

    }catch( SQLException ex ){
      throw new GcqsQuerySystemException( -1L, ex.toString() );

    }

  }


  /**
  *  Execute querys with arguments passed and the default browse mode.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute( String strMethod, Vector vArgumentsParam )
      throws GcqsQuerySystemException {

    // Execute querys with a arguments specified and default access mode.
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }


  /**
  *  Execute querys with arguments passed.
  *  GcqsQuerySystemException - Any error preparing or executing the querys.
  **/
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode )
      throws GcqsQuerySystemException {

    // Closing the old statements also closes the result sets they produced, so results from an
    // earlier call can no longer be read.
    try{

      // Close prepared statements.
      closeStatements();

      // Get values passed.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;

      // Open the connections.
      prepare( nBrowseMode );

      // Execute querys and return the result.
      return executeQuerys();

    }catch( GcqsQuerySystemException ex ){
      throw ex;

    }catch( SQLException ex ){
      throw new GcqsQuerySystemException( -1L, ex.toString() );

    }

  }


  /**
  *  Returns vector with querys results.
  *  Length of vResultSet is equal to number of querys of the method.
  *  vResults[0] ---> Position 0 of the vector we have a vector with 2 fields:
  *                   [0][0] Name of the query CENSHP_LOAD_VESSEL_MEASURE
  *                   [0][1] ResultSet of the query
  *                    .
  *                    .
  *  vResults[3] ---> Position 3 of the vector we have a vector with 2 fields:
  *                  [3][0] Name of the query CENSHP_LOAD_GAUGES_MEASURE
  *                  [3][1] ResultSet of the query
  **/
  public Vector getResults(){
    return vResultSet;

  }


  /**
  *  Close all prepared statements and free the connection, even when a statement could not be
  *  closed.
  *  SQLException - When a statement could not be closed or the connection could not be freed.
  **/
  public void closeStatements() throws SQLException {
    // Reset so the message only reports failures from this call.
    strError = new String();
    boolean bError = false;

    // Close prepared statements if needed.
    try{
      if( psVesselMeasure != null ){
        psVesselMeasure.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage()
                  + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a failed statement is not closed again later.
    psVesselMeasure = null;


    // Close prepared statements if needed.
    try{
      if( psOwners != null ){
        psOwners.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage()
                  + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psOwners = null;


    // Close prepared statements if needed.
    try{
      if( psTankMeasure != null ){
        psTankMeasure.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage()
                  + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psTankMeasure = null;


    // Close prepared statements if needed.
    try{
      if( psGaugesMeasure != null ){
        psGaugesMeasure.close();
      }
    }catch( SQLException sqlex ){
      strError += "Msg=" + sqlex.getMessage()
                  + ", Error code=" + sqlex.getErrorCode()
                  + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    psGaugesMeasure = null;


    // The connection is freed even when a statement could not be closed.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( !bError ){
      // Close connections opened
      if( !bConnOk ){         // Returns if there was an error
        bError = true;
      }
    }


    // strError holds the statement messages followed by the connection message.
    if( bError ){                        // Were there errors?
      throw new SQLException( strError );

    }else{
      return;
    }

  }



  /////////////////////////////////////////////////////////////////////////
  // PRIVATE METHODS.
  /////////////////////////////////////////////////////////////////////////


  /**
  *  Checks the number of argument blocks, opens the connection and prepares all statements.
  *  GcqsQuerySystemException - The number of argument blocks does not match the number of querys.
  *  SQLException - The connection could not be opened or a statement could not be prepared.
  **/
  private void prepare( int nBrowseMode )
      throws SQLException, GcqsQuerySystemException{

    // Before continuing with the preparation for execution we have to:
    // Check if the number of arguments blocks and number of querys match
    if( vArguments.size() != 4 ){
      // Code 6: the outer vector must hold exactly four blocks. This is checked before any
      // connection is taken.
      throw new GcqsQuerySystemException( 6L,
                                          "Arguments blocks and number queries do not match" );
    }

    // Open the database connection (dbcenshp) needed for all prepare statements.
    if( !openConnections() ){
      // Only pool mode can fail here. A connection set by the caller is used as given.
      throw new SQLException( strError );        // Get error from openConnections() and send to caller
    }

    // Preparing query CENSHP_LOAD_VESSEL_MEASURE
    psVesselMeasure = conndbcenshp.prepareStatement(  "SELECT C.ID_BUQUE ,   \t C.ESTADO ,   \t C.CONDICIONES_REF ,   \t C.CARGO ,   \t PC_A.FECHA_MEDICIONES AS FM_A ,   \t PC_A.TEMPERATURA AS TEMPERATURA_A ,   \t PC_A.PRESION AS PRESION_A ,   \t PC_A.ESCORA AS ESCORA_A ,   \t PC_A.ASIENTO AS ASIENTO_A ,   \t PC_A.CONSUMO AS CONSUMO_A ,   \t PC_A.DENSIDAD ,   \t PC_A.COOLDOWN ,   \t PC_A.OPTIMIST_LOCK AS OPTIMIST_LOCK_A ,   \t PC_D.FECHA_MEDICIONES AS FM_D ,   \t PC_D.TEMPERATURA AS TEMPERATURA_D ,   \t PC_D.PRESION AS PRESION_D ,   \t PC_D.ESCORA AS ESCORA_D ,   \t PC_D.ASIENTO AS ASIENTO_D ,   \t PC_D.CONSUMO AS CONSUMO_D ,   \t PC_D.BOILOFF_TIPO ,   \t PC_D.BOIL_OFF_HHV ,   \t PC_D.BOIL_OFF_DENSIDAD , \t   \t PC_D.OPTIMIST_LOCK AS OPTIMIST_LOCK_D ,   \t C.OPTIMIST_LOCK   FROM CENSHP_PROCESO_CARGA PC_A ,   \t CENSHP_PROCESO_CARGA PC_D ,   \t CENSHP_CARGA C   WHERE ( PC_A.ID_CARGA = ? AND PC_A.F_AD = 'A' ) AND   \t ( PC_D.ID_CARGA = ? AND PC_D.F_AD = 'D' ) AND   \t C.ID_CARGA = ?"
 ,
                                                       nBrowseMode,
                                                       ResultSet.CONCUR_READ_ONLY );

    // Set the number of rows allowed. Use to limit rows of the query.
    psVesselMeasure.setMaxRows( 0 );


    // Preparing query CENSHP_LOAD_OWNERS
    psOwners = conndbcenshp.prepareStatement(  "SELECT ID_CLIENTE , PORCENTAJE   FROM CENSHP_PROPIETARIO_CARGA   WHERE ID_CARGA = ?   ORDER BY PORCENTAJE DESC"
 ,
                                                       nBrowseMode,
                                                       ResultSet.CONCUR_READ_ONLY );

    // Set the number of rows allowed. Use to limit rows of the query.
    psOwners.setMaxRows( 0 );


    // Preparing query CENSHP_LOAD_TANK_MEASURE
    psTankMeasure = conndbcenshp.prepareStatement(  "SELECT CT.F_AD ,   \t CT.ID_TANQUE ,   \t CT.PRES_VAPOR ,   \t T.ORDEN ,    \t CT.OPTIMIST_LOCK   FROM CENSHP_CARGA_TANQUE CT , CENSHP_TANQUE T   WHERE CT.ID_CARGA = ? AND   \t CT.ID_TANQUE = T.ID_INV_TANQUE   ORDER BY CT.F_AD"
 ,
                                                       nBrowseMode,
                                                       ResultSet.CONCUR_READ_ONLY );

    // Set the number of rows allowed. Use to limit rows of the query.
    psTankMeasure.setMaxRows( 0 );


    // Preparing query CENSHP_LOAD_GAUGES_MEASURE
    psGaugesMeasure = conndbcenshp.prepareStatement(  "SELECT CM.F_AD ,   \t CM.ID_MEDIDOR ,   \t M.ORDEN AS M_ORDEN ,   \t M.ID_TANQUE ,   \t T.ORDEN AS T_ORDEN ,   \t M.TIPO ,   \t M.CLASE ,   \t CM.ID_PRUEBA ,   \t M.DESCRIPCION ,   \t CM.VALOR ,   \t CM.OPTIMIST_LOCK\t   FROM CENSHP_CARGA_MEDIDOR CM , CENSHP_MEDIDORES M , CENSHP_TANQUE T   WHERE CM.ID_CARGA = ? AND   \t M.ID_INV_MED = CM.ID_MEDIDOR AND   \t T.ID_INV_TANQUE = M.ID_TANQUE   ORDER BY CM.F_AD , M.ID_TANQUE , CM.ID_MEDIDOR"
 ,
                                                       nBrowseMode,
                                                       ResultSet.CONCUR_READ_ONLY );

    // Set the number of rows allowed. Use to limit rows of the query.
    psGaugesMeasure.setMaxRows( 0 );
    
  }


  /**
  *  Open connections to database - dbcenshp
  *  Get the connection from Pool
  **/
  private boolean openConnections(){
    boolean bOk = true;
    strError = new String();

    // We have to open the connection only when we haven't received any yet.
    if( !bSetConnection ){

      // Open connections to database - dbcenshp
      try{
        // An existing pooled connection is reused, so repeated executes hold at most one
        // connection from the pool.
        if( conndbcenshp == null ){
          conndbcenshp = refPool.getConnection( "dbcenshp", "CENSHP_LOAD_MEASURES" );
        }
      }catch( Exception excp ){
        // Any pool failure becomes a false return. prepare then throws this message as an
        // SQLException.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;                                 // Something doesn't work
      }

    }

    return bOk;
  }


  /**
  *  Close connections to database - dbcenshp
  *  Free the connection obtained by Pool
  **/
  private boolean closeConnections(){
    boolean bOk = true;
    strError = new String();

    // We have to close the connection only when we haven't received any.
    if( !bSetConnection ){

      // Close the connection to dbcenshp and free it.
      try{
        if( conndbcenshp != null ){
          // Frees with the same database and requester names used in getConnection.
          refPool.freeConnection( "dbcenshp", "CENSHP_LOAD_MEASURES", conndbcenshp );
        }
      }catch( Exception excp ){
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;                                 // Something doesn't work
      }
      // Cleared even if freeing failed, so the free is not retried and the next open takes a new
      // connection.
      conndbcenshp = null;

    }

    return bOk;
  }


  /**
  *  Executes all querys needed with the arguments passed.
  *  GcqsQuerySystemException - An error occurs in the execution of querys
  *                             or an argument block has a wrong number of arguments.
  **/
  private boolean executeQuerys() throws GcqsQuerySystemException{

    try{

      // Vector with querys ResultSet, one position per query.
      Vector vResultSetAux = new Vector( 4 );  // The number of rows is fixed.


      // Processing of each query argument.

        // Processing argument block for query CENSHP_LOAD_VESSEL_MEASURE
        Vector vVesselArgs = ( Vector ) vArguments.get(0);

        // Check if the number of arguments corresponded at that one expected.
        if( vVesselArgs.size() != 3 ){
          // Code 1: the block size must equal the number of ? placeholders in the query, three
          // here.
          throw new GcqsQuerySystemException( 1L,
                                              "Invalid number of arguments" );
        }


        // Setting arguments and execute the query.
          // Set arguments.
          psVesselMeasure.setLong( 1,  ( new Double( ( String ) vVesselArgs.get(0)  ) ).longValue() );    // Argument 0
          // Each value is parsed as a Double and truncated toward zero, so "12.0" and "12.9" both
          // bind 12. Values beyond the long range bind Long.MAX_VALUE or Long.MIN_VALUE.
          psVesselMeasure.setLong( 2,  ( new Double( ( String ) vVesselArgs.get(1)  ) ).longValue() );    // Argument 1
          psVesselMeasure.setLong( 3,  ( new Double( ( String ) vVesselArgs.get(2)  ) ).longValue() );    // Argument 2

          // The three values fill the ID_CARGA placeholders in order: the 'A' process row, the 'D'
          // process row, then CENSHP_CARGA. The join returns no row unless all three exist.
          Vector vVesselResult = new Vector( 2 );
          vVesselResult.add( 0, "CENSHP_LOAD_VESSEL_MEASURE" );                     // Name of the query
          vVesselResult.add( 1, psVesselMeasure.executeQuery() );                   // Result of the query
          // Vector.add with an index needs index <= size, so the results must be added in position
          // order 0 to 3.
          vResultSetAux.add( 0, vVesselResult );

        // End of processing argument block for query CENSHP_LOAD_VESSEL_MEASURE


        // Processing argument block for query CENSHP_LOAD_OWNERS
        Vector vOwnersArgs = ( Vector ) vArguments.get(1);

        // Check if the number of arguments corresponded at that one expected.
        if( vOwnersArgs.size() != 1 ){
          throw new GcqsQuerySystemException( 1L,
                                              "Invalid number of arguments" );
        }


        // Setting arguments and execute the query.
          // Set arguments.
          psOwners.setLong( 1,  ( new Double( ( String ) vOwnersArgs.get(0)  ) ).longValue() );    // Argument 0

          // Rows come ordered by PORCENTAJE, highest first.
          Vector vOwnersResult = new Vector( 2 );
          vOwnersResult.add( 0, "CENSHP_LOAD_OWNERS" );                     // Name of the query
          vOwnersResult.add( 1, psOwners.executeQuery() );                   // Result of the query
          vResultSetAux.add( 1, vOwnersResult );

        // End of processing argument block for query CENSHP_LOAD_OWNERS


        // Processing argument block for query CENSHP_LOAD_TANK_MEASURE
        Vector vTankArgs = ( Vector ) vArguments.get(2);

        // Check if the number of arguments corresponded at that one expected.
        if( vTankArgs.size() != 1 ){
          throw new GcqsQuerySystemException( 1L,
                                              "Invalid number of arguments" );
        }


        // Setting arguments and execute the query.
          // Set arguments.
          psTankMeasure.setLong( 1,  ( new Double( ( String ) vTankArgs.get(0)  ) ).longValue() );    // Argument 0

          // The query orders only by F_AD, so tank rows sharing an F_AD come in no fixed order.
          Vector vTankResult = new Vector( 2 );
          vTankResult.add( 0, "CENSHP_LOAD_TANK_MEASURE" );                     // Name of the query
          vTankResult.add( 1, psTankMeasure.executeQuery() );                   // Result of the query
          vResultSetAux.add( 2, vTankResult );

        // End of processing argument block for query CENSHP_LOAD_TANK_MEASURE


        // Processing argument block for query CENSHP_LOAD_GAUGES_MEASURE
        Vector vGaugeArgs = ( Vector ) vArguments.get(3);

        // Check if the number of arguments corresponded at that one expected.
        if( vGaugeArgs.size() != 1 ){
          throw new GcqsQuerySystemException( 1L,
                                              "Invalid number of arguments" );
        }


        // Setting arguments and execute the query.
          // Set arguments.
          psGaugesMeasure.setLong( 1,  ( new Double( ( String ) vGaugeArgs.get(0)  ) ).longValue() );    // Argument 0

          // Rows are ordered by F_AD, then tank, then gauge id.
          Vector vGaugeResult = new Vector( 2 );
          vGaugeResult.add( 0, "CENSHP_LOAD_GAUGES_MEASURE" );                     // Name of the query
          vGaugeResult.add( 1, psGaugesMeasure.executeQuery() );                   // Result of the query
          vResultSetAux.add( 3, vGaugeResult );

        // End of processing argument block for query CENSHP_LOAD_GAUGES_MEASURE

      // End of processing arguments for querys.

      vResultSet = vResultSetAux;

      // Reached only after all four queries ran, so the vector just assigned is complete. A
      // failure earlier leaves vResultSet as it was.
      return true;                                 // Everything OK!

    }catch( SQLException sqlex ){
      throw new GcqsQuerySystemException( -1L, sqlex.toString() );

    }catch( GcqsQuerySystemException ex ){
      throw ex;

    }catch( Exception ex ){
      // Covers bad argument data with code -2: a block that is not a Vector, a value that is null
      // or not a String, or text that Double cannot parse.
      throw new GcqsQuerySystemException( -2L, ex.toString() );

    }

  }




}

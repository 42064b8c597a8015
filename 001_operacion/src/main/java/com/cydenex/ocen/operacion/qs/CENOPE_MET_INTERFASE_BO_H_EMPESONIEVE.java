/*
 * Runs a single read-only SQL query with no parameters against the dbcenope database and returns
 * its ResultSet by query name through IExecutorMethod. An execute call releases the previous
 * statement and pooled connection, validates the argument blocks, prepares the statement on a
 * connection from the pool or from setConnection, and runs it. The open statement, connection and
 * error text live in fields shared by these steps, so calls on one instance must not overlap.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_H_EMPESONIEVE implements IExecutorMethod {
  /**
   * closeStatements, prepare and the two connection helpers fill this error text; each helper
   * starts it empty.
   */
  private String strError;
  private String strMethodName;
  private Vector vArguments;
  private Vector vResultSet;
  /**
   * After setConnection this stays true, so openConnections and closeConnections leave the
   * caller's connection alone for the rest of the instance's life.
   */
  private boolean bSetConnection;
  private PreparedStatement preparedStmt;
  private Pool refPool;
  private Connection conndbcenope;

  public CENOPE_MET_INTERFASE_BO_H_EMPESONIEVE() {
    strError = null;
    strMethodName = null;
    vArguments = null;
    vResultSet = null;
    bSetConnection = false;
    preparedStmt = null;
    refPool = Pool.getInstance();
    conndbcenope = null;
  }

  /**
   * Only the method name and argument blocks are stored; the user, profile and locale parameters
   * have no effect here.
   */
  public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Any pool connection is returned before the caller's connection replaces it; null is ignored
   * and keeps pool mode.
   */
  public void setConnection( Connection conn ) {
    if( conn != null ) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * The single 0 matches the setMaxRows(0) call in prepare, which means no row limit in JDBC.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector( 1 );
    vMaxNumberOfRecords.add( 0, new java.lang.Integer( 0 ) );
    return vMaxNumberOfRecords;
  }

  /**
   * Any other name throws code 13. The returned ResultSet belongs to preparedStmt, so the next
   * execute or closeStatements closes it.
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {
    if( strQueryName.equals( "CENOPE_QRY_INTERFASE_BO_H_EMPESONIEVE" ) )
      return (ResultSet)(((Vector)vResultSet.get( 0 )).get( 1 ));
    else
      throw new NameNotFoundException( 13, strQueryName );
  }

  /********************************** execute method *********************************/
  public boolean execute() throws GcqsQuerySystemException {
    return execute( ResultSet.TYPE_FORWARD_ONLY );
  }
  /***************************** execute(int nBrowseMode) method *********************/
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException {
    // The three steps must run in this order: release old resources, prepare a new statement, run
    // it.
    try {
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    } catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /*************************************** execute method **************************/
  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
    return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
  }

  /*********************************** execute(int nBrowseMode) method *************/
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
    try {
      //close previous statements and connections before they could be reuse
      closeStatements();
      //call aux method in order to exceute the querys
      strMethodName = strMethod;
      // The arguments are replaced only after closing succeeds; if closing throws, this call ends
      // as code -1 and the old arguments remain.
      vArguments = vArgumentsParam;
      //init and prepare
      prepare( nBrowseMode );
      return executeQuerys();
    } catch( GcqsQuerySystemException ex ) {
      throw ex;
    } catch( SQLException ex ) {
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }

  /**
   * Returns a list with one block per query, each a name and ResultSet pair, or null before the
   * first successful execute.
   */
  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if( preparedStmt != null )
        preparedStmt.close();
    } catch( SQLException sqlex ) {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }//end catch
    preparedStmt = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // strError is reset inside closeConnections, so the statement messages saved above are joined
    // in front of the connection messages.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if( bError || !bConnOk )
      throw new SQLException( strError );
  }

  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
    // Code 6 means the block count differs from the one query; the single block must then be
    // empty, or code 1 is thrown.
    if( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" );
    //get connections before and throws exceptions if they could not be established
    if( !openConnections() )
      throw new SQLException( strError );

    // Each row is one column, Registro, joining element id, formatted value and formatted date.
    // The date window runs from midnight today minus the day count read from CENBDT_REF_COD_PARAM
    // up to midnight today, both ends included.
    String strQuery;
    boolean bArrayExpected = false;

    Vector vQueryArgument = (Vector)vArguments.get( 0 );
    if( vQueryArgument.size() != 0 )
      throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );

    /************************************ Analysis phase of the method ************************/
    strQuery = "select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3641 /* Param Indicadores. Peso Nieve por Embalse [Actual] per Nodi Idrolici */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')";
    /********************************** End of Analysis phase of the method ***************************/
    try {
      PatternTemplateSQL ptSQL;

      /********************************** Creation of the PreparedStatement object **************/
      ptSQL = new PatternTemplateSQL( strQuery );
      //set maxrows
      try {
        // nBrowseMode becomes the result-set type, TYPE_FORWARD_ONLY from the no-mode calls, and
        // concurrency is always read-only.
        preparedStmt = conndbcenope.prepareStatement( ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
        preparedStmt.setMaxRows( 0 );
      }
      catch( NotEnoughArgumentsException neaex ) {
        // A template error is changed into a SQLException so that execute reports it as code -1.
        throw new SQLException( neaex.toString() );
      }//end catch
    } catch( ClassCastException ex ) {
      throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, ( bArrayExpected ? "An array value" : "A primitive value" ) + " was expected" );
    }//end catch
  }

  /**
   * Asks the pool only in pool mode and only when no connection is held; on failure the message
   * stays in strError for prepare to throw.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    //get connections to database
    if( !bSetConnection ) {
      try {
        if( conndbcenope == null )
          conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMPESONIEVE" );
      } catch( Exception excp ) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }//end catch
    }//end if

    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    //put connections back in the pool
    if( !bSetConnection ) {
      try {
        if( conndbcenope != null )
          refPool.freeConnection( "dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMPESONIEVE", conndbcenope );
      } catch( Exception excp ) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }//end catch
      // The field is cleared even if freeing failed, so the next openConnections asks the pool for
      // a new connection.
      conndbcenope = null;
    }//end if

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {

      /*************************************** Query: CENOPE_QRY_INTERFASE_BO_H_EMPESONIEVE ********************************/
      //init vResultSetAux
      Vector vResultSetAux = new Vector( 1 );
      //init and fill vResultSetQuery
      Vector vResultSetQuery = new Vector( 2 );
      vResultSetQuery.add( 0, "CENOPE_QRY_INTERFASE_BO_H_EMPESONIEVE" );
      vResultSetQuery.add( 1, preparedStmt.executeQuery() );
      vResultSetAux.add( 0, vResultSetQuery );
      // The new result replaces vResultSet only after the query succeeds; on failure the earlier
      // Vector is left in place.
      vResultSet = vResultSetAux;

      //execution ok
      return true;
    } catch( SQLException sqlex ) {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    } catch( Exception ex ) {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
  }
}

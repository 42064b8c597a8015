/*
 * Runs one fixed, read-only Oracle query that takes no parameters and hands its rows back through
 * the IExecutorMethod interface. Each execute call closes the prior statement and releases a
 * pooled connection. It then has prepare check the arguments, borrow a connection and compile the
 * SQL, and executeQuerys keeps the resulting ResultSet paired with its query name. A connection
 * passed to setConnection replaces the pool for good and stays owned by the caller. strError is
 * shared by the helpers and carries their failure text into the thrown exceptions.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRNRENC_FAL
    implements IExecutorMethod {
   /**
    * Cleared to an empty string at the start of each helper that records failures, so only the
    * latest step's messages survive.
    */
   private String strError = null;  // For errors
  private String strMethodName = null;  // Name of method to be executed
  private Vector vArguments = null;  // Argument list
  private Vector vResultSet = null;  // Querys result set
  /**
   * Once true, openConnections and closeConnections skip the pool entirely; no shown code sets it
   * back to false.
   */
  private boolean bSetConnection = false;
                                          
  // Statement and PreparedStatements declarations
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  /**
   * Null whenever no pooled connection is held; otherwise either borrowed from the pool or
   * injected by the caller.
   */
  private Connection conndbcenope = null;

  // Implementations of IExecutorMethod methods

  // Initialize this object
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // Only the method name and argument blocks are stored; the other parameters have no effect.
    strMethodName = strMethod;
    vArguments = vArgumentValues;    
  }
  
  public void setConnection(Connection conn){
      // Any pooled connection is freed before the new one is stored, since closeConnections frees
      // only while the flag is still false.
      if ( conn != null ){
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  // Get the maximum number of records for each query
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry because one query is run; zero pairs with setMaxRows(0), which JDBC reads as
    // unlimited.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  // Get the result set of the given query name
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRNRENC_FAL")) {
      // Needs a prior successful execute to fill vResultSet; the returned ResultSet is closed when
      // the next execute closes ps0.
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13, strQueryName );
    }
  }

  // Execute the prepared querys with default browse mode (forward only)
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // Execute the prepared querys with a given browse mode
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare( nBrowseMode );
      return executeQuerys();
    } catch ( GcqsQuerySystemException ex ) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString() );
    }  
  }
  
  // Execute the given method with the given arguments list and default browse mode (forward only)
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  // Execute the given method with the given arguments list and browse mode
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing comes before the new name and arguments are stored, so a failing close leaves the
      // previous arguments in place and reports code -1.
      closeStatements();
      strMethodName = strMethod;    
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch ( GcqsQuerySystemException ex ) {
      throw ex;
    } catch ( SQLException ex ) {
      throw new GcqsQuerySystemException( -1, ex.toString() );
    }
  }
  
  // Get the current result sets for all querys
  public Vector getResults() {
    return vResultSet;
  }
      
  // Close alls current Statements opened by the executor
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if ( ps0 != null )
        ps0.close();
    } catch ( SQLException sqlex ) {
      strError += "Msg="+sqlex.getMessage()+
                ", Error code="+sqlex.getErrorCode()+
                ", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    ps0 = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections wipes strError, so the statement text is saved first and joined in front of
    // the connection text, letting both failures show in one SQLException.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ( bError || !bConnOk )
      throw new SQLException( strError );
  }

  // Complete querys and set arguments
  private void prepare(int nBrowseMode) 
    throws SQLException, GcqsQuerySystemException {
    PatternTemplateSQL ptSQL0;
    int nQueryArguments = 0;
    final int nQueryNumber = 0;

    // One query means exactly one argument block; this check runs before a connection is borrowed.
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match");
    if ( !openConnections() )
      throw new SQLException( strError );
    Vector vQueryArgument = (Vector)vArguments.get(nQueryNumber);
    nQueryArguments = vQueryArgument.size();
    int nValueNumber = 0;
    // The query has no placeholders, so any non-empty block is rejected with code 1.
    if ( nQueryArguments != nValueNumber )
      throw new GcqsQuerySystemException( 1, "Invalid number of arguments");

    boolean bArrayExpected = false;
    
    try{
       // Output rows hold one column, Registro, joined by tab characters: element id, function
       // type from the disposition lookup or else the first characteristic value found, the value
       // with six decimals after trimming (12 becomes 12.000000), and the time as
       // YYYYMMDDHH24:MI:SS. FEC_HOR_ACT must lie between today's midnight minus N days, N read
       // from parameter key 79, and today's midnight, both ends included; N = 2 covers the two
       // days before today.
       ptSQL0 = new PatternTemplateSQL( "select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_"
                                           +"secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b."
                                           +"id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECH"
                                           +"A,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_se"
                                           +"cuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3379 /* Para"
                                           +"m Indicadores. N. Encendidos Fallidos Tot. por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA an"
                                           +"d mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" ); 
       
       try {
          // Scroll type follows nBrowseMode with read-only concurrency; a missing template
          // argument is rethrown as SQLException, which execute turns into code -1.
          ps0 = conndbcenope.prepareStatement( ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
          
          ps0.setMaxRows(0);
       } catch (NotEnoughArgumentsException neaex) {
          throw new SQLException(neaex.toString() );
       }
    } catch( ClassCastException ex ) {
      // bArrayExpected stays false, so this branch yields code 12.
      throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, 
                                          (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
    }
    
            
		  
  }  
  
  // Gets the database connections to be used
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    // No connection is borrowed for an injected connection or when one is already held; a borrow
    // failure returns false with the message in strError.
    if ( !bSetConnection ){
        try {
            if ( conndbcenope == null )
                conndbcenope =  refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNRENC_FAL");
        } catch ( Exception excp ) {
            strError += "Msg="+excp.getMessage()+"\r\n";
            bOk = false;
        }
    }
    return bOk;
  }
  
  // Free the database connections previously opened
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    
    // A caller-supplied connection is not freed or cleared; a pooled one is set to null even when
    // freeing throws.
    if ( !bSetConnection ){
    try {
      if ( conndbcenope != null )
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRNRENC_FAL",  conndbcenope);
    } catch ( Exception excp ) {
      strError += "Msg="+excp.getMessage()+"\r\n";
      bOk = false;
    }
    conndbcenope = null;
    }
    return bOk;
  }      
  

  // Execute the prepared querys
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      
        vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRNRENC_FAL");
        // The query runs here: SQL failures become code -1 and any other exception code -2.
        vResultSetQuery.add(1, ps0.executeQuery() );
        vResultSetAux.add(0, vResultSetQuery);
    
      // Assigned only after the query succeeds, so a failed run keeps the previous result vector.
      vResultSet = vResultSetAux;      
    } catch (SQLException sqlex) {
      throw new GcqsQuerySystemException( -1, sqlex.toString() );
    } catch (Exception ex) {
      throw new GcqsQuerySystemException( -2, ex.toString() );
    }
    return true;
  }
}

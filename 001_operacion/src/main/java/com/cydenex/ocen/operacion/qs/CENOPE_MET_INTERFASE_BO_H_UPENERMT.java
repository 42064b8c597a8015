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

/**
 * Runs one fixed query, CENOPE_QRY_INTERFASE_BO_H_UPENERMT, and exposes its ResultSet. The query
 * takes no arguments, so its argument block must be empty.
 */
public class CENOPE_MET_INTERFASE_BO_H_UPENERMT implements IExecutorMethod {

  // Private members
  private String strError = null;                    // Excp description
  private String strMethodName = null;               // QS Method Name
  private Vector vArguments = null;                  // QS General Parameters
  private Vector vResultSet = null;                  // ResultSet

  /**
   * Once a caller supplies a connection this stays true for the life of the object. From then on
   * this class never takes a connection from the pool or gives one back.
   */
  private boolean  bSetConnection = false;

  // Statement items
  private PreparedStatement ps0 = null;

  // Pool Items
  private Pool refPool = Pool.getInstance(); 

  // Connection 
  private Connection conndbcenope = null;
  
  /**
   * Constructor method.
   */
  public CENOPE_MET_INTERFASE_BO_H_UPENERMT() {
    super();
  }

  /**
   * It initializes internal class variables.
   *
   * @param strMethod Name of the QS's method to be executed.
   * @param vArgumentValues Vector of arguments to be binded to previously defined queries.
   * @param lUserId Unique identification number of the user.
   * @param strUserName User's name.
   * @param lProfileId Unique identification number of the user's profile.
   * @param strLanguage User's language.
   * @param strCountry User's country.
   */
  public void init(String strMethod,Vector vArgumentValues, long lUserId,String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName = strMethod;
    vArguments    = vArgumentValues;
  }

  /**
   * Accepts connection.
   *
   * @param conn JDBC connection.
   */
  public void setConnection(Connection conn) {
    // A null connection is ignored and the current one kept. Any pooled connection is returned
    // before the new one is stored, because once bSetConnection is set closeConnections no longer
    // releases it.
    if(conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Returns the maximum number of records of each query.
   */
  public Vector getMaxNumberOfRecords() {
    // One entry per query. 0 matches setMaxRows(0), which in JDBC means no row limit.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return(vMaxNumberOfRecords);
  }

  /**
   * Returns the JDBC resultset of the corresponding query.
   *
   * @param strQueryName Name of the query.
   * @exception NameNotFoundException Exception thrown when an invalid query name is provided.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Results are kept as [[name, ResultSet]], so the set sits at index 1 of the first entry.
    // Before a successful execute, vResultSet is null and this throws NullPointerException. The
    // name match is case-sensitive.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_UPENERMT")) return((ResultSet)((Vector)vResultSet.get(0)).get(1));
    else throw (new NameNotFoundException(13L,strQueryName));
  }

  /**
   * It prepares and executes the method's queries.
   *
   * @exception GcqsQuerySystemException Exception thrown when a querysystem error has occured.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return(execute(ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * It prepares and executes the method's queries.
   *
   * @param nBrowseMode Indicates resultnset's visualization mode. (i.e. ResultSet.TYPE_FORWARD_ONLY). 
   * @exception GcqsQuerySystemException Exception thrown when a querysystem error has occured.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      // Uses the arguments given to init. Without a prior init, vArguments is null and prepare
      // throws NullPointerException.
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex) {
      // Rethrown as is so its own error code is kept. Only SQLException is wrapped, with code -1.
      throw ex;
    }
    catch(SQLException ex) {
      throw(new GcqsQuerySystemException(-1L,ex.toString()));
    }	
  }

  /**
   * It prepares and executes the method's queries.
   *
   * @param strMethod Name of the QS's method to be executed.
   * @param vArgumentsParam Vector of arguments to be binded to previously defined queries.
   * @exception GcqsQuerySystemException Exception thrown when a querysystem error has occured.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
  }

  /**
   * It prepares and executes the method's queries.
   *
   * @param strMethod Name of the QS's method to be executed.
   * @param vArgumentsParam Vector of arguments to be binded to previously defined queries.
   * @param nBrowseMode Indicates resultnset's visualization mode. (i.e. ResultSet.TYPE_FORWARD_ONLY). 
   * @exception GcqsQuerySystemException Exception thrown when a querysystem error has occured.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closes the previous statement and hands back a pooled connection before prepare opens one
      // again.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw(new GcqsQuerySystemException(-1L,ex.toString()));
    }	
  }

  /**
   * Returns all vectors for all executed queries.
   */
  public Vector getResults() {
    return(vResultSet);
  }

  /**
   * It closes the preparedststements and connections which where invoked by the method.
   *
   * @exception SQLException Exception thrown when a JDBC error has occured.
   */
  public void closeStatements() throws SQLException {
    strError = new String();
    boolean bError = false;
    
    try {
      if(ps0 != null) ps0.close();
    }
    catch(SQLException sqlex) {
      strError = (strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
      bError = true;
    }
    // Cleared even when close failed, so a later close does not touch the same statement again.
    ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError || !bConnOk) throw(new SQLException(strError));
  }

  /**
   * It prepares all the necessary SQL queries for the execution of 
   * the executable method and binds the values provided by the 
   * vArguments variable.
   *
   * @param nBrowseMode Indicates resultnset's visualization mode. (i.e. ResultSet.TYPE_FORWARD_ONLY).
   * @exception SQLException Exception thrown when a JDBC error has occured.
   * @exception GcqsQuerySystemException Exception thrown when a querysystem error has occured.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	    
    PatternTemplateSQL ptSQL0 = null;

    // Exactly one block of arguments is expected, one per query.
    if(vArguments.size() != 1) throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));

    // Connection with a pool of connections.
    if(!(openConnections())) throw(new SQLException(strError));

    Vector vQueryArgument = (Vector)vArguments.get(0);

    // The query takes no arguments.
    if(vQueryArgument.size() != 0) throw(new GcqsQuerySystemException(1L,"Invalid number of arguments"));

    // Vector's case
    boolean bArrayExpected = false;

    // Each row is one string column: unit_prod, funciong, unit_ejerc, the summed valor and
    // registro, joined with chr(9). funciong takes the disposition function for the same fecha and
    // falls back to the first inventory characteristic. Rows run from today's midnight minus the
    // day count in CENBDT_REF_COD_PARAM code 79 up to today's midnight, both ends inclusive. With
    // 3 days on the 10th, that is from the 7th 00:00 to the 10th 00:00. Measures are chosen by
    // cod_config 3618.
    try {
	//
	// No argument found!
	//

	ptSQL0 = new PatternTemplateSQL("select unit_PROD||chr(9)||funciong||chr(9)||unit_ejerc||chr(9)||sum(valor)||chr(9)||registro from ( select unit_ejerc, unit_prod, nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ) ) as funciong, trim(to_char(mc.VALOR,'999999999D999999')) as valor, TO_CHAR (mc.FECHA, 'YYYYMMDDHH24'||CHR ( 58 )||'MI'||CHR ( 58 )||'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen, (select id_secuencial_elementos from cenbde_elementos where cod_funcional = b.cod_funcional_padre) as unit_ejerc, (select valor_caracteristica from cenbde_valor_carac_tipo where id_tipo_resto in (select codigo as unitta_prodottiva from cenbdt_ref_cod_param where cod_clave = 4013) and id_secuencial_inventario = a.id_secuencial_inventario) as unit_prod from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3618 /* Param Indicadores. Energ. Max. Teor. Neta por Ud. Prod. [Actual] per Unitta Prodottiva */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD') ) group by unit_ejerc,funciong,unit_prod,registro");

	try {
	   // A NotEnoughArgumentsException raised while building the SQL text is rethrown as
	   // SQLException, which execute maps to code -1.
	   ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

	   ps0.setMaxRows(0);
	}
	catch(NotEnoughArgumentsException neaex) {
	  throw(new SQLException(neaex.toString()));
	}
    }
    catch(ClassCastException ex) {
      // bArrayExpected never changes, so this always reports code 12.
      throw(new GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value") + " was expected"));
    }
  }

/*
* Private methods
*/

  /**
   * openConnections method
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
	// A pooled connection is fetched only when none was supplied and none is held, so repeated
	// prepares reuse it. The pool name and this class name must match those passed to
	// freeConnection.
	if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_UPENERMT");

      }
      catch(Exception excp) {
	strError = (strError + "Msg=" + excp.getMessage() + "\r\n");
	bOk = false;
      }
    }
				
    return(bOk);
  }

  /**
   * closeConnections method
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
	if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_H_UPENERMT",conndbcenope);

      }
      catch(Exception excp) {
	strError = (strError + "Msg=" + excp.getMessage() + "\r\n");
	bOk = false;
      }
      // Cleared even if the pool rejected the release, so the next open asks for a fresh
      // connection.
      conndbcenope = null;
    }
    return(bOk);
  }
  
  //////////////////////////////////////
  //	EXECUTE QUERYS METHOD			//
  //////////////////////////////////////
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
	
      //
      // CENOPE_QRY_INTERFASE_BO_H_UPENERMT
      //
      Vector vResultSetAux = new Vector(1);
      // Index 0 holds the query name and index 1 the ResultSet. getResultSet reads index 1.
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_UPENERMT");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);


      // Replaced only after executeQuery succeeds. On failure the previous results stay.
      vResultSet = vResultSetAux;

      // Always true. Failures are reported by exception.
      return(true);
    }
    catch(SQLException sqlex) {
      // -1 is used for JDBC errors and -2 for anything else, including a null ps0.
      throw(new GcqsQuerySystemException(-1L,sqlex.toString()));
    }
    catch(Exception ex) {
      throw(new GcqsQuerySystemException(-2L,ex.toString()));
    }
  }
}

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

public class CENOPE_MET_GET_VALORES_BDG_FRC_PC_BY_VERTIDO implements IExecutorMethod {

  private String     strError                    = null;
  private String     strMethodName               = null;
  private Vector     vArguments                  = null;
  private Vector     vResultSet                  = null;
  private boolean    bSetConnection              = false;
  private String     strLanguageUser             = null;

  private PreparedStatement ps0 = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope= null;

  /**
   * Method name:  init (IExecutorMethod)<br>
   * Arguments:<br>
   * 		1.  String strMethod
   * 		2.  Vector vArgumentValues
   * 		3.  long lUserId
   * 		4.  String strUserName
   * 		5.  long lProfileId
   * 		6.  String strLanguage
   * 		7.  String strCountry
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName  = strMethod;

    // strLanguage must not be null; it is upper-cased before being used to replace the language
    // token.
    strLanguageUser = strLanguage.toUpperCase();

    vArguments = vArgumentValues;

  }

  /**
   * Method name:  setConnection (IExecutorMethod)<br>
   * Arguments:<br>
   * 		1.  Connection conn
   */
  @Override
  public void setConnection(Connection conn) {
    if (conn != null) {
      // Any pooled connection held so far is released before the caller's connection replaces it.
      // From then on bSetConnection stops open and close from touching the pool, and the caller
      // owns the connection.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Method name:  getMaxNumberOfRecords (IExecutorMethod)<br>
   * Description: Returns the maximun number of records of every returned resultset of each querys<br>
   * Arguments:<br>
   * 		1.  void
   */
  @Override
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Zero per query, matching setMaxRows(0), which JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;                                                                  
  }

  /**
   * Method name:  getResultSet (IExecutorMethod)<br>
   * Description: Returns the resultset associated with the query name<br>
   * Arguments:<br>
   * 		1.  String strQueryName
   */
  @Override
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if(strQueryName.equals("CENOPE_QRY_VALORES_BDG_FRC_PC_BY_VERTIDO")) {
      	// vResultSet holds one entry, [query name, ResultSet]. It is only set by a successful
      	// execute.
      	return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    }
    else throw new NameNotFoundException(13L,strQueryName);
  }

  @Override
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  @Override
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  @Override
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  @Override
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Releases the previous statement and pooled connection, so prepare starts from a fresh one.
      // A failure here is reported as code -1.
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /**
   * Method name:  getResults (IExecutorMethod)<br>
   * Description: Returns the named resultset array<br>
   * Arguments:<br>
   * 		1.  void
   */
  @Override
  public Vector getResults() {
    return vResultSet;
  }

  /**
   * Method name:  closeStatements (IExecutorMethod)<br>
   * Description: Close the prepared statements and the connections to the database<br>
   * Arguments:<br>
   * 		1.  void
   */
  @Override
  public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError = false;

    try {if(ps0!= null)ps0.close();} catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";bError=true;}
    // Cleared even when close failed, so a later call never closes it twice.
    ps0 = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else throw new SQLException(strError);
  }

  /**
   * Method name:  prepare (CENOPE_MET_GET_VALORES_BDG_FRC_PC_BY_VERTIDO)<br>
   * Description: Opens the connection and prepares the query statement<br>
   * Arguments:<br>
   * 		1.  int nBrowseMode
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // One argument block per query, and this method runs a single query, so anything but exactly
    // one block fails with code 6 before a connection is taken.
    if(vArguments.size() != /*nº consultas*/ 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);

    String sQueryToken0 = null;

    // Returns rows only for budgets not flagged as deleted (BORRADO null or 0), in a state listed
    // under the two global constants, and whose ANIO matches the year of FECHA_TS. COD_ESTADO is
    // the same on every row.
    sQueryToken0 = "SELECT " +
        "   PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO, " +
        "   PDP_PRESUPUESTOS.ID_TIPO_PDP, " +
        "   PDP_PRESUPUESTOS.ID_ESTADO, " +
        "   VALORES_H.ID_VERTI_VALOR_H, " +
        "   VALORES_H.FECHA_TS, " +
        "   VALORES_H.VALOR, " +
        "   VALORES_H.ROLLING, " +
        "  (SELECT COD_ESTADO FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = ? ) AS COD_ESTADO, " +
        "   VALORES_H.OPTIMIST_LOCK, " +
        "  VERTIDOS_H.ID_VERTI_H " +
        "  FROM " +
        "   CENOPE_VERTI_VERTIDOS_H VERTIDOS_H, " +
        "   CENOPE_VERTI_VALORES_H VALORES_H, " +
        "   CENOPE_PDP_REL_VERTIDOS PDP_REL_VERTIDOS, " +
        "   CENOPE_PDP_PRESUPUESTOS PDP_PRESUPUESTOS " +
        "  WHERE " +
        "   PDP_REL_VERTIDOS.ID_PDP_PRESUPUESTO = PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO " +
        "   AND PDP_REL_VERTIDOS.ID_PDP_PRESUPUESTO = PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO " +
        "   AND NVL(PDP_PRESUPUESTOS.BORRADO,0) = 0 " +
        "   AND VERTIDOS_H.ID_VERTI_H = VALORES_H.ID_VERTI_H " +
        "   AND VERTIDOS_H.ID_VERTIDO = ? " +
        "   AND PDP_REL_VERTIDOS.ID_VERTI_VERTIDO_H = VERTIDOS_H.ID_VERTI_H " +
        "   AND PDP_PRESUPUESTOS.ID_ESTADO IN (SELECT VALOR FROM CENBDT_GLOBAL_CTE   " +
        "\t\t\t\t\t\t\t\t\tWHERE GLOBAL_CTE IN ('OPE_PDP_ESTADO_PROPUESTA','OPE_PDP_ESTADO_OFICIAL'))" +
        "   AND PDP_PRESUPUESTOS.ANIO = TO_CHAR(FECHA_TS, 'YYYY')" +
        "   ORDER BY " +
        "   VALORES_H.FECHA_TS, PDP_PRESUPUESTOS.ID_PDP_PRESUPUESTO, PDP_PRESUPUESTOS.ID_TIPO_PDP";

    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern)
  {
    // An empty pattern would match at every index and never advance, so the input is returned
    // unchanged. Matches are replaced left to right without overlap; ("aXbX", "X", "ES") gives
    // "aESbES".
    if ( aOldPattern.equals("") )      {return aInput;}

    final StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)      {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );

      startIdx = idxOld + aOldPattern.length();
    }

    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  /**
   * Method name:  openConnections (private)<br>
   * Description: Establishes a connection to the database specified<br>
   * Arguments:<br>
   * 		1.  void
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        // Borrows from the "dbcenope" pool only when no connection was supplied and none is held;
        // a failure is reported through strError and false.
        if (conndbcenope== null)
          conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_GET_VALORES_BDG_FRC_PC_BY_VERTIDO");
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Method name:  closeConnections (private)<br>
   * Description: Closes the connection to the database<br>
   * Arguments:<br>
   * 		1.  void
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        if (conndbcenope!= null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_VALORES_BDG_FRC_PC_BY_VERTIDO", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Dropped even if freeing failed, so the next open borrows a new one.
      conndbcenope= null;
    }

    return bOk;
  }

  /**
   * Method name:  executeQuerys (CENOPE_MET_GET_VALORES_BDG_FRC_PC_BY_VERTIDO)<br>
   * Description: Binds the arguments and runs the query<br>
   * Arguments:<br>
   * 		1.  void
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);

      //Argumentos de la consulta
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The block must hold exactly one value, the vertido identifier; otherwise code 1.
      if(vQueryArgument.size() != /*nº de campos de la query1*/ 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      //Seteo cada parametro con los valores de cada consulta
      ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue() );
      // The same identifier fills both placeholders, in textual order: the COD_ESTADO subquery
      // first, then the VERTIDOS_H filter. The text is parsed as a Double and truncated, so "15.0"
      // and "15.9" both bind 15. Non-numeric or null text ends up as code -2.
      ps0.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue() );

      //Ejecuto las querys para cada conjunto de datos
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_VALORES_BDG_FRC_PC_BY_VERTIDO");
        vResultSetQuery.add(1,ps0.executeQuery());
        vResultSetAux.add(0,vResultSetQuery);


      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }

    return true;
  }


}

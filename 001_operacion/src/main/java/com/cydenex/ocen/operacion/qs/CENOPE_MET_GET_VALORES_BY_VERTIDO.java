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

public class CENOPE_MET_GET_VALORES_BY_VERTIDO implements IExecutorMethod {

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

    // A null strLanguage fails here.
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
      // Frees a pooled connection before adopting the caller's. With bSetConnection set, the pool
      // is never used again and the caller must close its own connection.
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
    // Zero matches setMaxRows(0): no limit on rows.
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
    if(strQueryName.equals("CENOPE_QRY_VALORES_BY_VERTIDO")) {
      	// Reads [name, ResultSet] from the single entry stored by executeQuerys; vResultSet stays
      	// null until an execute succeeds.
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
      // Closes the prior statement and returns the pooled connection first, so prepare borrows
      // afresh. Errors here map to code -1.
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
   * Method name:  prepare (CENOPE_MET_GET_VALORES_BY_VERTIDO)<br>
   * Description: Opens the connection and prepares the query statement<br>
   * Arguments:<br>
   * 		1.  int nBrowseMode
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is accepted because only one query runs; otherwise code 6.
    if(vArguments.size() != /*nº consultas*/ 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

    if (!openConnections()) throw new SQLException(strError);

    String sQueryToken0 = null;

    // BLOQ is the lock flag of the vertido's central node for the year and month of each row's
    // FECHA, or 0 when no lock row exists. COD_ESTADO repeats on every row. No ORDER BY, so row
    // order is up to the database.
    sQueryToken0 = "SELECT "+
                    "   vv.FECHA, "+
                    "   vv.VALOR, "+
                    "   NVL((SELECT BLOQ_SFIORO "+
                    "   FROM CENOPE_BLOQUEO_ENTIDADES "+
                    "   WHERE ANO = TO_CHAR(FECHA,'YYYY') "+
                    "   AND MES = TO_CHAR(FECHA,'MM') "+
                    "   AND ID_SECUENCIAL_ELEMENTOS = (SELECT COD_NODO_CENTRAL FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = ? )),0) BLOQ, "+
                    "   vv.id_verti_valor, "+
                    "   vv.ROLLING, "+
                    "  (SELECT COD_ESTADO FROM CENOPE_VERTI_VERTIDOS WHERE ID_VERTIDO = ? ) AS COD_ESTADO, "+
                    "   vv.VAL_ANULADO AS ROLLING_BACKUPT "+
                    "  FROM "+
                    "   CENOPE_VERTI_VALORES vv "+
                    "  WHERE "+
                    "   vv.ID_VERTIDO = ?";

    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

    ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
  }

  public static String replaceLanguage(final String aInput, final String aOldPattern, final String aNewPattern)
  {
    // Guards the empty pattern, which indexOf would match forever at the same index. Otherwise
    // every non-overlapping match is replaced: ("xLyL", "L", "EN") gives "xENyEN".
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
        // Takes a pooled connection only when none was supplied or is held.
        if (conndbcenope== null)
          conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_GET_VALORES_BY_VERTIDO");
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
        if (conndbcenope!= null) refPool.freeConnection("dbcenope","CENOPE_MET_GET_VALORES_BY_VERTIDO", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared regardless of the free outcome.
      conndbcenope= null;
    }

    return bOk;
  }

  /**
   * Method name:  executeQuerys (CENOPE_MET_GET_VALORES_BY_VERTIDO)<br>
   * Description: Binds the arguments and runs the query<br>
   * Arguments:<br>
   * 		1.  void
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {

      Vector vResultSetAux = new Vector(1);

      //Argumentos de la consulta
      Vector vQueryArgument = (Vector)vArguments.get(0);

      // The block must hold exactly the vertido identifier; otherwise code 1.
      if(vQueryArgument.size() != /*nº de campos de la query1*/ 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

      //Seteo cada parametro con los valores de cada consulta
      ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue() );
      ps0.setLong(2,(new Double((String)vQueryArgument.get(0))).longValue() );
      // One identifier feeds all three placeholders, in textual order: the BLOQ node lookup,
      // COD_ESTADO, then the vv filter. The text is parsed as a Double and truncated, so "7.0"
      // binds 7. Unparseable or null text ends up as code -2.
      ps0.setLong(3,(new Double((String)vQueryArgument.get(0))).longValue() );

      //Ejecuto las querys para cada conjunto de datos
        Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_VALORES_BY_VERTIDO");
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

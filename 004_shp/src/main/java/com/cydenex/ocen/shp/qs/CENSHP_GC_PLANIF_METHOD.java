/*
 * Searches plans joined to their detail rows with one Oracle query. Its filters on program type,
 * client, detail, state and congestion flag can each be switched off with a zero marker, and its
 * date filter keeps plans overlapping a given period. The cycle is the same as for the other
 * executors: arguments are set through init or execute, and execute closes the previous statement
 * and pooled connection. prepare then validates the blocks and prepares the statement on a pooled
 * or caller-supplied connection. Finally executeQuerys binds seven values into sixteen
 * placeholders and stores the open ResultSet under CENSHP_GC_PLANIF_QUERY.
 */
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

public class CENSHP_GC_PLANIF_METHOD implements IExecutorMethod {

  //------------------------------------------------------------------------------
  // Declaring attributes
  private String strError     = null;
  private String strMethodName= null;
  /**
   * Must hold one block of seven Strings, in this order: program type, client, detail, state,
   * start date, end date and congestion flag.
   */
  private Vector vArguments   = null;
  /**
   * One entry pairing the query name with its ResultSet, replaced only by a successful query.
   */
  private Vector vResultSet   = null;
  /**
   * True after setConnection; the supplied connection is then never fetched or freed through the
   * pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;

  private Pool              refPool = Pool.getInstance();
  private Connection        conndbcenshp = null;

  //------------------------------------------------------------------------------
  public CENSHP_GC_PLANIF_METHOD() {
  }
  //------------------------------------------------------------------------------
  /**
   * This method can be used to initialize the object.
   *
   * @param strMethod, method name.
   * @param vArgumentValues, set of argument values to apply to each "select"
   *     statements.
   * @param lUserId, user id.
   * @param strUserName, user name.
   * @param lProfileId, user profile.
   * @param strLanguage, language.
   * @param strCountry, country.
   */
  public void init(String strMethod,
                   Vector     vArgumentValues,
                   long       lUserId,
                   String     strUserName,
                   long       lProfileId,
                   String     strLanguage,
                   String     strCountry) {

    this.strMethodName = strMethod;
    // The user, profile and locale values are ignored; only the argument blocks drive the query.
    this.vArguments    = vArgumentValues;
  }
  //------------------------------------------------------------------------------
  /**
   * This method is used to set the database connection to the method executor.
   *
   * @param conn, database connection.
   */
  public void setConnection(Connection conn) {
    // Null is ignored; a pooled connection is released before the caller's one is adopted, and
    // after that replacing it closes nothing.
    if (conn != null) {
      closeConnections();
      conndbcenshp = conn;
      bSetConnection = true;
    }
  }

  //------------------------------------------------------------------------------
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    // A limit of 0 agrees with setMaxRows(0), which JDBC treats as no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
  //------------------------------------------------------------------------------
  public ResultSet getResultSet (String strQueryName)
     throws NameNotFoundException {

     // Any other name raises error 13.
     if (strQueryName.equals("CENSHP_GC_PLANIF_QUERY")) {
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
     } else {
            throw new NameNotFoundException(13L,
                                            strQueryName);
     }
  }

  //------------------------------------------------------------------------------
  public boolean execute()
         throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  //--------------------------------------------------------------------------
  public boolean execute(int nBrowseMode)
         throws GcqsQuerySystemException {

    try {
      // The old statement and pooled connection are released first, so an earlier ResultSet is no
      // longer readable after this call.
      closeStatements();
      this.prepare(nBrowseMode);
      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      //"-1L": SQL exception
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  //----------------------------------------------------------------------------
  public boolean execute(String strMethod,
                         Vector vArgumentsParam)
         throws GcqsQuerySystemException {
    return this.execute(strMethod,
                        vArgumentsParam,
                        ResultSet.TYPE_FORWARD_ONLY);
  }

  //----------------------------------------------------------------------------
  public boolean execute(String strMethod,
                         Vector vArgumentsParam,
                         int    nBrowseMode)
         throws GcqsQuerySystemException {

    try {
      // A failing close throws before the new arguments are stored.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments    = vArgumentsParam;
      this.prepare(nBrowseMode);

      return (executeQuerys());
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      //"-1L": SQL exception
      throw new GcqsQuerySystemException(-1L, ex.toString());
  }
}
  //--------------------------------------------------------------------
  public Vector getResults() {
    return this.vResultSet;
  }
  //--------------------------------------------------------------------
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;
    try{
        if (this.ps0 != null) this.ps0.close();
    } catch (SQLException sqlex) {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even on a close failure, so prepare always builds a fresh statement.
    this.ps0 = null;

    // Saved because closeConnections resets strError; both messages end up in the thrown
    // SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk) ) {
      throw new SQLException(this.strError);
    }
  }

  //--------------------------------------------------------------------
private void prepare(int nBrowseMode)
         throws SQLException, GcqsQuerySystemException {
    // Error 6 when there is not exactly one block, checked before any connection is taken.
    if (vArguments.size() != 1){
      //<Number of statements> and <Arguments items> do not match.
       throw new GcqsQuerySystemException (6L ,
                                           "Arguments blocks and number queries do not match");
    }

    if (openConnections() == false){
      throw new SQLException(this.strError);
    }

        // Each DECODE(?, zero, COLUMN, ?) gets the same value twice: at the zero marker the column
        // is compared with itself and the filter is off, otherwise the column must equal the
        // value. The date branches keep a plan whose period contains the start date, contains the
        // end date, or lies wholly between them; for a plan running days 10 to 20 and a search of
        // days 15 to 25, the first branch holds. The (+) outer join keeps plans without detail
        // rows in the join, and DISTINCT removes the duplicate rows the join produces.
        ps0 = this.conndbcenshp.prepareStatement("SELECT DISTINCT P.ID_GC_PLANIF,    ID_GC_CABECERAS,    TIPO_PROG AS TIPO,    DETALLE,    ID_CLIENTE AS CLIENTE,    P.OPTIMIST_LOCK,    TIPORV,    MERCADO,    ESTRUCTURA,    CODIGO,    VERSION,    FECHA_INICIAL,    FECHA_FINAL,    TO_CHAR(ESTADO) AS ESTADO,    OBSERVACIONES,    OBSERV_VIABILIDAD,    FLAG_CONGESTION,    CONTRATO    from CENSHP_GC_PLANIF P, CENSHP_GC_PLANIF_DET D    where TIPO_PROG = ( decode ( ? , '0' , TIPO_PROG , ? ))    AND ID_CLIENTE = ( decode ( ? , 0 , ID_CLIENTE , ? ))    AND DETALLE = ( decode ( ? , '0' , DETALLE , ? ))    AND ESTADO = ( decode ( ? , 0 , ESTADO , ? ))    AND((P.FECHA_INICIAL <= TO_DATE ( ? , 'dd/mm/yyyy')    AND P.FECHA_FINAL >= TO_DATE ( ? , 'dd/mm/yyyy' ))    OR (P.FECHA_INICIAL <= TO_DATE ( ? , 'dd/mm/yyyy' )    AND P.FECHA_FINAL >= TO_DATE (? , 'dd/mm/yyyy' ))    OR (P.FECHA_INICIAL >= TO_DATE ( ? , 'dd/mm/yyyy' )    AND P.FECHA_FINAL <= TO_DATE (? , 'dd/mm/yyyy' )))   AND P.FLAG_CONGESTION = ( decode (? ,0, P.FLAG_CONGESTION, ? ))   AND P.ID_GC_PLANIF = D.ID_GC_PLANIF (+)", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
          ps0.setMaxRows(0);
  }
  //-------------------------------------------------------
  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    if (bSetConnection == false){
          try{
        // Reuses a held connection; fetches from the pool only when none is held and none was
        // supplied.
        if (this.conndbcenshp == null) {
                  this.conndbcenshp = refPool.getConnection ("dbcenshp", "CENSHP_GC_PLANIF_METHOD");
                }
          } catch (Exception excp){
              this.strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
          }
    }
    return bOk;
  }
  //-------------------------------------------------------
  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();

    if (bSetConnection == false){

            try{
        if (this.conndbcenshp != null) {
                  // The reference is dropped even if freeing fails, forcing a new fetch next time.
                  this.refPool.freeConnection ("dbcenshp", "CENSHP_GC_PLANIF_METHOD",this.conndbcenshp);
                }
            } catch (Exception excp){
              this.strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }

      this.conndbcenshp = null;
    }

    return bOk;
  }

  //--------------------------------------------------------------------
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
    Vector vResultSetAux;
    Vector vResultSetQuery;
    Vector vQueryArgument;

    vResultSetAux = new Vector(1);
    vQueryArgument = (Vector) vArguments.get(0);
    // Any count other than seven is error 1, kept as is by the catch below.
    if (vQueryArgument.size() != 7) {
      throw new GcqsQuerySystemException (1L ,
                                          "Invalid number of arguments");
    }

        // Type and detail use the string '0' as their off marker; each value fills both
        // placeholders of its DECODE.
        ps0.setString(1,(String)vQueryArgument.get(0));
        ps0.setString(2,(String)vQueryArgument.get(0));
        // The client id is parsed through Double and truncated: "25" binds 25, "0" binds 0 and
        // turns the client filter off, and "7.9" binds 7. Non-numeric or null text throws and is
        // reported as code -2.
        ps0.setLong(3,(new Double((String)vQueryArgument.get(1))).longValue());
        ps0.setLong(4,(new Double((String)vQueryArgument.get(1))).longValue());
        ps0.setString(5,(String)vQueryArgument.get(2));
        ps0.setString(6,(String)vQueryArgument.get(2));
        // The state is bound as text into a DECODE that tests against 0; "0" turns the state
        // filter off.
        ps0.setString(7,(String)vQueryArgument.get(3));
        ps0.setString(8,(String)vQueryArgument.get(3));
        // Start date fills 9 and 10 and end date 11 and 12 for the two containment tests; 13 and
        // 14 take start then end for the lies-between test. All must be dd/mm/yyyy text.
        ps0.setString(9,(String)vQueryArgument.get(4));
        ps0.setString(10,(String)vQueryArgument.get(4));
        ps0.setString(11,(String)vQueryArgument.get(5));
        ps0.setString(12,(String)vQueryArgument.get(5));
        ps0.setString(13,(String)vQueryArgument.get(4));
        ps0.setString(14,(String)vQueryArgument.get(5));
        // The congestion flag is parsed like the client id, and 0 turns that filter off.
        ps0.setLong(15,(new Double((String)vQueryArgument.get(6))).longValue());
        ps0.setLong(16,(new Double((String)vQueryArgument.get(6))).longValue());

    //Query 0
    vResultSetQuery = new Vector(2);
    vResultSetQuery.add(0, "CENSHP_GC_PLANIF_QUERY");
    // The ResultSet remains bound to ps0 and the connection until the next closeStatements.
    vResultSetQuery.add(1, ps0.executeQuery());
    vResultSetAux.add(0, vResultSetQuery);

    // Set only after execution succeeds.
    vResultSet = vResultSetAux;
    return true;
        } catch (SQLException sqlex) {
          //"-1L": SQL exception
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
          // Codes set during validation pass through; other SQL failures become -1 and any other
          // exception becomes -2.
          throw ex;
        } catch (Exception ex) {
          //-2: Not SQL exception
          throw new GcqsQuerySystemException(-2L, ex.toString());
        }
  }

}

/*
 * Fetches the entries of CENOPE_RELA_APUNTES that have IND_RELEVANTE = 1 for one installation
 * within an inclusive date range, newest first, through the IExecutorMethod lifecycle. init stores
 * the argument blocks, and setConnection may hand in an outside connection. Each execute closes
 * the previous statement and pooled connection, prepares the query, binds six string arguments and
 * keeps the open ResultSet in vResultSet under its query name for getResultSet. A pooled
 * "dbcenope" connection is taken and freed by this object only while no connection was supplied
 * through setConnection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CENOPE_MET_RELA_APUNTES_RELEVANTES implements IExecutorMethod {

    /**
     * Collects error text from the close and open steps and becomes the SQLException message; each
     * of those steps resets it first.
     */
    private String strError             = null;
    private String strMethodName        = null;
    /**
     * One argument block per query, each block a Vector of strings; here exactly one block is
     * accepted.
     */
    private Vector vArguments      = null;
    /**
     * One entry per query, each a two-element Vector of query name and ResultSet; null until a run
     * succeeds.
     */
    private Vector vResultSet      = null;
    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, so the caller
     * keeps ownership of the connection it supplied.
     */
    private boolean        bSetConnection     = false;
    private PreparedStatement ps0=null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
      String    strUserName, long lProfileId, String strLanguage, String strCountry) {

      strMethodName           = strMethod;
      vArguments        = vArgumentValues;

    } //  init

    /**
     * Any pooled connection is freed first while bSetConnection is still false; a null argument
     * changes nothing.
     */
    public void setConnection (Connection conn) {

      if (conn != null) {
        closeConnections();
        conndbcenope       = conn;
        bSetConnection = true;
      }
    } //setConnection

    /**
     * One zero per query, matching setMaxRows(0) in prepare.
     */
    public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector (1);
      vMaxNumberOfRecords.add(0, new Integer(0));

      return vMaxNumberOfRecords;
    }  // getMaxNumberOfRecords

    /**
     * Only works after a successful execute; the single entry's element 1 is the ResultSet, and
     * any other name raises code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

      if (strQueryName.equals             ("CENOPE_QRY_RELA_APUNTES_RELEVANTES"))
        return                                  (ResultSet) ((Vector)vResultSet.get(0)).get(1);
      else
        throw                                   new NameNotFoundException           (13L, strQueryName);

    }  // getResultSet


    public boolean execute() throws GcqsQuerySystemException
    {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
    } // execute

    /**
     * Closing first releases the earlier statement, its result set and any pooled connection
     * before prepare takes a new one. SQL failures become code -1, while query-system errors keep
     * their own code.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
        closeStatements();
        prepare(nBrowseMode);

        return executeQuerys();
      }

      catch(GcqsQuerySystemException ex) {
        throw ex;
      }

      catch(SQLException ex) {
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }

    } // execute

    public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException{

      return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

    } // execute


    /**
     * The stored method name and arguments are replaced, so a later no-argument execute reruns
     * with these values.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException {

      try {
        closeStatements();
        strMethodName         = strMethod;
        vArguments      = vArgumentsParam;

        prepare(nBrowseMode);

        return                executeQuerys();
      }

      catch(GcqsQuerySystemException ex) {
        throw ex;
      }

      catch(SQLException ex) {
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }
    } // execute

    public Vector getResults() {
      return                           vResultSet;

    }  // getResults

    /**
     * ps0 is set to null even when closing it fails. The method throws one SQLException carrying
     * both statement and connection errors if either step failed.
     */
    public void closeStatements() throws SQLException {

      strError = new String();
      boolean bError           = false;

      try { if (ps0 != null) { ps0.close();  } } catch (SQLException sqlex) { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
      ps0 = null;
      // closeConnections resets strError, so the statement errors are saved here and put back in
      // front of its text.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (!bError && bConnOk) return;
      throw new SQLException(strError);

    } //closeStatements

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {

      // Exactly one argument block is required, otherwise code 6.
      if (vArguments.size() != 1) {
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }

      if (!openConnections())
        throw new SQLException(strError);
      // Both UNION branches filter on installation, relevance and the inclusive date range. Rows
      // linked to ID_RELA_EV_ACT report that id as text in COD_TIPO_APUNTE, and unlinked rows
      // report their own column. The six placeholders are therefore installation, from, to, then
      // the same three again, and UNION also drops duplicate rows.
      String               s   = "SELECT ID_RELA_APUNTES, FEC_HOR_APUNTE, COD_INSTALACION, DES_APUNTE,                               TO_CHAR(ID_RELA_EV_ACT) AS COD_TIPO_APUNTE, IND_INCIDENCIA, COD_USUARIO, OPTIMIST_LOCK                  FROM CENOPE_RELA_APUNTES                  WHERE COD_INSTALACION = ? AND                               IND_RELEVANTE = 1 AND                               ID_RELA_EV_ACT IS NOT NULL AND                     FEC_HOR_APUNTE >= ? AND                               FEC_HOR_APUNTE <= ?                  UNION                  SELECT ID_RELA_APUNTES, FEC_HOR_APUNTE, COD_INSTALACION, DES_APUNTE,                              COD_TIPO_APUNTE, IND_INCIDENCIA, COD_USUARIO, OPTIMIST_LOCK                  FROM CENOPE_RELA_APUNTES                  WHERE COD_INSTALACION = ? AND                               IND_RELEVANTE = 1 AND                               ID_RELA_EV_ACT IS NULL AND                     FEC_HOR_APUNTE >= ? AND                                FEC_HOR_APUNTE <= ?                  ORDER BY FEC_HOR_APUNTE DESC";
      ps0=conndbcenope.prepareStatement              (s, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // A JDBC limit of zero means rows are not capped.
      ps0.setMaxRows (0);
    } //prepare

    /**
     * A pool failure is turned into false plus a message here, which prepare rethrows as
     * SQLException.
     */
    private boolean openConnections() {

      boolean bOk = true;
      strError = new String();
      if (!bSetConnection) {
        try {
          if (conndbcenope == null)
            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_APUNTES_RELEVANTES");
        }
        catch(Exception excp) {
          strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
        }

      }
      return bOk;
    } // openConnections

    /**
     * The connection reference is cleared even if the pool fails to take it back.
     */
    private boolean closeConnections() {

      boolean bOk = true;
      strError = new String();

      if (!bSetConnection) {
        try {
          if (conndbcenope != null)
            refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_APUNTES_RELEVANTES", conndbcenope);
        }
        catch(Exception excp) {
          strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false;
        }
        conndbcenope = null;
      }
      return bOk;
    } // closeConnections

    private boolean executeQuerys() throws GcqsQuerySystemException {

      try {

        Vector  vResultSetAux = new Vector (1);
        Vector  vResultSetQuery;

        Vector vQueryArgument   = null;
        Object oArgument        = null;
        int    nBindPosition              = 0;


        // INI QUERY
        // QUERY ARGUMENTS
        vQueryArgument = (Vector)vArguments.get(0);

        // Indexes 0 to 5 map to placeholders 1 to 6 in order: installation, start date, end date,
        // installation, start date, end date.
        if (vQueryArgument.size() != 6) {
          throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }

        nBindPosition++;
        oArgument = vQueryArgument.get(0);
        ps0.setString (nBindPosition, (String)oArgument);

        nBindPosition++;
        oArgument = vQueryArgument.get(1);
        // Each date string is turned into a Date by DateConverse.stringLargerToDate and then into
        // a Timestamp with the same millisecond value.
        ps0.setTimestamp (nBindPosition, new Timestamp               (DateConverse.stringLargerToDate((String)oArgument).getTime()));

        nBindPosition++;
        oArgument = vQueryArgument.get(2);
        ps0.setTimestamp (nBindPosition, new Timestamp               (DateConverse.stringLargerToDate((String)oArgument).getTime()));

        nBindPosition++;
        oArgument = vQueryArgument.get(3);
        ps0.setString (nBindPosition, (String)oArgument);

        nBindPosition++;
        oArgument = vQueryArgument.get(4);
        ps0.setTimestamp (nBindPosition, new Timestamp               (DateConverse.stringLargerToDate((String)oArgument).getTime()));

        nBindPosition++;
        oArgument = vQueryArgument.get(5);
        ps0.setTimestamp (nBindPosition, new Timestamp               (DateConverse.stringLargerToDate((String)oArgument).getTime()));

        // vResultSet is replaced only after the query runs, so a failed run leaves the earlier
        // value in place.
        vResultSetQuery = new Vector (2);
        vResultSetQuery.add(0, "CENOPE_QRY_RELA_APUNTES_RELEVANTES");
        vResultSetQuery.add(1, ps0.executeQuery());
        vResultSetAux.add(0, vResultSetQuery);

        // END QUERY

        vResultSet = vResultSetAux;
        return                                      true;



        }
        catch(SQLException sqlex) {
          throw                                       new GcqsQuerySystemException                                       (-1L, sqlex.toString());
      }

    catch(GcqsQuerySystemException ex) {
      throw ex;

    }
      catch(Exception ex) {
        // Other exceptions, such as a ClassCastException from a non-String argument, become code
        // -2.
        throw                                       new GcqsQuerySystemException(-2L,
      ex.toString());

      }

    } //executeQuerys
}

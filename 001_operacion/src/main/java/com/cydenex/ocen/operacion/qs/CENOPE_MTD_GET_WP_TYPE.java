/*
 * Runs one fixed read-only query on a dbcenope connection and hands back the open ResultSet under
 * the name CENOPE_QRY_GET_WP_TYPE. The query selects rows of cenope_ptcc_tipos with ID_PTCC_TIPO
 * above 0 and passes DES_TIPO through CENBDT_TRASLATE_TEXT with the user's language code. Callers
 * call init, optionally setConnection, then an execute overload, and read the rows through
 * getResultSet or getResults. Each execute first calls closeStatements to drop the previous
 * statement and pooled connection. Then prepare checks the argument blocks, opens a connection and
 * prepares the SQL, and executeQuerys runs it and stores a name and ResultSet pair in vResultSet.
 * The statement and connection stay open afterwards so the rows can be read, until closeStatements
 * or the next execute releases them.
 */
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

public class CENOPE_MTD_GET_WP_TYPE implements IExecutorMethod {
    /**
     * Holds the error text of the last openConnections, closeConnections or closeStatements call;
     * each of them resets it to empty first.
     */
    private String                     strError          = null;
    private String                     strMethodName     = null;
    private Vector                     vArguments        = null;
    private Vector                     vResultSet        = null;
    /**
     * Becomes true once a caller supplies its own connection; from then on this object never takes
     * a connection from the pool or gives one back, and nothing sets it false again.
     */
    private boolean                    bSetConnection    = false;
    private String                     strLanguageUser   = null;
    private PreparedStatement          ps                = null;
    private Pool                       refPool           = Pool.getInstance();
    private Connection                 conndbcenope      = null;

    public void init(   String strMethod, Vector vArgumentValues,   long lUserId, String strUserName, 
                        long lProfileId, String strLanguage,        String strCountry                   ) {
        strMethodName   = strMethod;
        // Quotes are doubled because the value replaces LAN_i18N inside the SQL literal
        // 'LAN_i18N'; a language of es becomes ES and yields CENBDT_TRASLATE_TEXT (DES_TIPO,'ES').
        // A null language throws NullPointerException here.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments      = vArgumentValues;
      }
    
    public void setConnection(Connection conn) {
        if(conn != null) {
            // Runs while bSetConnection is still false, so a connection taken from the pool
            // earlier is given back before the caller's connection replaces it.
            closeConnections();
              conndbcenope = conn;
              bSetConnection = true;
          }
      }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
      }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if ( strQueryName.equals("CENOPE_QRY_GET_WP_TYPE") ) {
            // Only valid after a successful execute, since vResultSet stays null until then; the
            // ResultSet sits at position 1 of the single name and ResultSet pair.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
          } else {
            throw new NameNotFoundException(13L, strQueryName);
          }
      }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the earlier statement also closes its ResultSet under JDBC, so rows from a
            // previous execute must be read before calling again.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Connection or statement failures become code -1 carrying the SQLException text.
            throw new GcqsQuerySystemException(-1, ex.toString());
          }
      }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName  = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
              throw new GcqsQuerySystemException(-1, ex.toString());
          }
      }

      public Vector getResults() {
        return vResultSet;
      }

      public void closeStatements() throws SQLException {  
          strError = new String();
          boolean bError = false;
    
          try {
              if (ps != null)           ps.close(); 
            } catch (SQLException sqlex) { 
              strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                          ", State=" + sqlex.getSQLState() + "\r\n";
              bError = true; 
            }
          ps = null;
    
          // closeConnections resets strError, so the statement error text is saved here and put
          // back in front of any connection error text.
          String strStmtError = strError;
          boolean bConnOk = closeConnections();
          strError = strStmtError + strError;
          // The statement field is cleared and the connection released even when closing fails;
          // the SQLException is raised only afterwards and carries both messages.
          if (bError || !bConnOk) throw new SQLException(strError);
      }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // This method runs one query, so vArguments must hold exactly one argument block or code 6
        // is raised.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()){
            throw new SQLException(strError);
        } else {
            String sQuery = "" +
                "SELECT ID_PTCC_TIPO, " + 
                "   CENBDT_TRASLATE_TEXT (DES_TIPO,'LAN_i18N') AS DES_TIPO, " + 
                "   COD_TIPO, " + 
                "   ALTA_MANUAL, " + 
                "   COD_INFORME_PLANTILLA, " + 
                "   NVL(IND_SHOW_FILTER, 0) AS IND_SHOW_FILTER, " +
                "   NVL(IND_SHOW_IC, 0)     AS IND_SHOW_IC" +
                "  FROM cenope_ptcc_tipos " + 
                "  WHERE ID_PTCC_TIPO > 0" +
                "";
            
            sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
            
            // nBrowseMode is used as the JDBC result set type, for example
            // ResultSet.TYPE_FORWARD_ONLY from the no-argument execute, and the rows are
            // read-only.
            ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            // Zero means JDBC applies no row limit.
            ps.setMaxRows(0);
        }
      }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // Without this guard an empty pattern would be found at the same index on every pass and
        // the loop would never end.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0, idxOld = 0;
        // Replaces every occurrence from left to right without overlap: replacing XX by Y in
        // aXXbXX appends a, Y, b, Y and then the empty tail, giving aYbY.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    /////////////////////////////////////////////////////////////////
    //                                                             //
    //      PRIVATE FUNCTIONS                                      //
    //            private boolean openConnections()                //
    //            private boolean closeConnections()               //
    //                                                             //
    //                                                             //
    /////////////////////////////////////////////////////////////////
  
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // A caller-supplied connection is used as is; otherwise a held connection is reused, and
        // only when none is held is one requested from the dbcenope pool under this class name.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_GET_WP_TYPE");
            } catch (Exception excp) {
                  // Failure is reported by returning false with the message in strError, which
                  // prepare turns into an SQLException.
                  strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MTD_GET_WP_TYPE", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // The field is cleared even when freeing fails, so the next openConnections asks the
            // pool for a new connection.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        Vector vQueryArgument;
        try {
            Vector vResultSetAux = new Vector(1);

//////////////////////////////////////////////////////////////
//
//      CENOPE_QRY_GET_WP_TYPE
//
//////////////////////////////////////////////////////////////

                // GET ARGUMENTS
                vQueryArgument = (Vector) vArguments.get(0);
                // This query has no parameters, so its argument block must be empty or code 1 is
                // raised.
                if ( vQueryArgument.size() != 0 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

                // Execute query

                Vector vResultSetQuery = new Vector(2);

                vResultSetQuery.add(0, "CENOPE_QRY_GET_WP_TYPE");
                vResultSetQuery.add(1,  ps.executeQuery());

                vResultSetAux.add(0, vResultSetQuery);

            // vResultSet is replaced only after the query succeeds, so a failing execute leaves
            // the previous result vector in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
              throw ex;
          } catch (Exception ex) {
              // Any other runtime failure, such as a ClassCastException when the block is not a
              // Vector, becomes code -2.
              throw new GcqsQuerySystemException(-2, ex.toString());
          }
      }
}

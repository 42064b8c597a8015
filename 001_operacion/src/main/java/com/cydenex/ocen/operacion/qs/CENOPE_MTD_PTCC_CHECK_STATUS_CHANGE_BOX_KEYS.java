/*
 * Looks up, for one ID_PERM_TRABAJO value, the boxes in CENOPE_PTCC_BUZON_ASIG, their keys in
 * CENOPE_PTCC_LLAVES and the ID_PERM_TRABAJO each key has in CENOPE_PTCC_LLAVE_ASIG. It hands the
 * ResultSet back as CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS. Callers call init, optionally
 * setConnection, then execute. prepare checks the block count, opens a connection and prepares SQL
 * with one ? marker, and executeQuerys binds the single argument as a long, runs the query and
 * stores the name and ResultSet pair in vResultSet. The execute overloads without a method name
 * skip closeStatements: prepare closes any earlier statement itself and openConnections keeps a
 * held connection, while the overload taking a method name releases both first.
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

public class CENOPE_MTD_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS implements IExecutorMethod {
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
        // Upper-cased only; the query contains no LAN_i18N marker, so this value never reaches the
        // SQL.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments      = vArgumentValues;
      }
    
    public void setConnection(Connection conn) {
        if(conn != null) {
            // Runs while bSetConnection is still false, so a pooled connection held earlier is
            // given back before the caller's connection replaces it.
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
        if ( strQueryName.equals("CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS") ) {
            // Only valid after a successful execute, since vResultSet stays null until then.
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
            // No closeStatements here, so a pooled connection already held is reused rather than
            // returned, and the earlier ResultSet stays open until prepare closes its statement.
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
          }
      }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Releases the previous statement and pooled connection before the new method name and
            // arguments take effect.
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
          if (bError || !bConnOk) throw new SQLException(strError);
      }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is accepted, matching the single query, or code 6 is raised.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if (!openConnections()){
            throw new SQLException(strError);
        } else {
            String sQuery = "" +
                "SELECT    CENOPE_PTCC_BUZON_ASIG.ID_BUZON, " + 
                "   CENOPE_PTCC_LLAVES.ID_LLAVE, " + 
                "   CENOPE_PTCC_LLAVE_ASIG.ID_PERM_TRABAJO AS ID_PERM_TRABAJO_ASIG " +
                "  FROM " + 
                "   CENOPE_PTCC_BUZON_ASIG, " + 
                "   CENOPE_PTCC_LLAVES, " +  
                "   CENOPE_PTCC_LLAVE_ASIG " +
                "  WHERE " +
                "   CENOPE_PTCC_BUZON_ASIG.ID_PERM_TRABAJO = ? " +
                "   AND CENOPE_PTCC_BUZON_ASIG.ID_BUZON = CENOPE_PTCC_LLAVES.ID_BUZON " +
                "   AND CENOPE_PTCC_LLAVES.ID_LLAVE = CENOPE_PTCC_LLAVE_ASIG.ID_LLAVE" +
                "";
            
            sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
            
            // Closing here lets the execute overloads without a method name reuse this object
            // without closeStatements; under JDBC this also closes the ResultSet the statement
            // produced.
            if (ps != null) ps.close();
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
        // aXXbXX gives aYbY.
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

        if (!bSetConnection) {
            try {
                // A held connection is reused; only when none is held and no caller connection was
                // given is one requested from the dbcenope pool.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS");
            } catch (Exception excp) {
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
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MTD_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS", conndbcenope);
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
//      CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS
//
//////////////////////////////////////////////////////////////

                // GET ARGUMENTS
                vQueryArgument = (Vector) vArguments.get(0);

                // The block must hold exactly the one id value or code 1 is raised.
                if ( vQueryArgument.size() != 1 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");                
            
                // The value must be a String and is parsed as a double, then truncated to long: 42
                // binds 42 and 42.9 binds 42; text that is not a number throws
                // NumberFormatException, reported as code -2 below.
                ps.setLong(1, (new Double( (String) vQueryArgument.get(0))).longValue() );

                // Execute query

                Vector vResultSetQuery = new Vector(2);

                vResultSetQuery.add(0, "CENOPE_QRY_PTCC_CHECK_STATUS_CHANGE_BOX_KEYS");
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
              // Runtime failures such as a non-String argument or an unparsable number end here as
              // code -2.
              throw new GcqsQuerySystemException(-2, ex.toString());
          }
      }
}

/*
 * Builds and runs one read-only query on a dbcenope connection and hands back the ResultSet as
 * CENOPE_QRY_OTS_INDISP_ASOC_CARAC. The query reads CENOPE_INDISP_INDISP together with
 * CENOPE_ALAR_INDISP_CONFIG and returns a node (ID_NODO_GRUPO, else ID_NODO_INSTAL) plus start and
 * end times widened by INTERVAL_ANT_INDISP and INTERVAL_POST_INDISP. Callers call init, optionally
 * setConnection, then execute. closeStatements releases the previous statement and pooled
 * connection, prepare validates the four caller values and writes them into the SQL text through a
 * PatternTemplateSQL, and executeQuerys runs the finished statement and stores the name and
 * ResultSet pair in vResultSet. No JDBC parameters are bound; values are escaped and quoted as SQL
 * literals before they reach the text, and the statement and connection stay open until
 * closeStatements or the next execute.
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

public class CENOPE_MTD_OTS_INDISP_ASOC_CARAC implements IExecutorMethod {
    private String                     strError          = null;
    private String                     strMethodName     = null;
    private Vector                     vArguments        = null;
    private Vector                     vResultSet        = null;
    private boolean                    bSetConnection    = false;
    private String                     strLanguageUser   = null;
    private PreparedStatement          ps                = null;
    private Pool                       refPool           = Pool.getInstance();
    private Connection                 conndbcenope      = null;

    public void init(   String strMethod, Vector vArgumentValues,   long lUserId, String strUserName, 
                        long lProfileId, String strLanguage,        String strCountry                   ) {
        strMethodName   = strMethod;
        // Upper-cased only; the query built in prepare contains no LAN_i18N marker, so this value
        // never reaches the SQL.
        strLanguageUser = strLanguage.toUpperCase();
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
        if ( strQueryName.equals("CENOPE_QRY_OTS_INDISP_ASOC_CARAC") ) {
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
            // Closing the earlier statement also closes its ResultSet under JDBC, so earlier rows
            // must be read before calling again.
            closeStatements();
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
            String sQuery = "SELECT ";
            sQuery += "  NVL(ID_NODO_GRUPO, ID_NODO_INSTAL) AS NODO, ";
            // The intervals are divided by 60*24 = 1440 before being applied to a date, and Oracle
            // date arithmetic counts in days, so an interval of 90 moves the time by 90/1440 of a
            // day, which is 90 minutes.
            sQuery += "  TO_CHAR(FEC_HOR_INI_REAL_TS - (INTERVAL_ANT_INDISP/(60*24)), 'DD/MM/YYYY HH24:MI :SS' ) AS FEC_INI, ";
            // When FEC_HOR_FIN_REAL_TS is null, NVL takes the date substituted for this marker
            // instead.
            sQuery += "  TO_CHAR(NVL(FEC_HOR_FIN_REAL_TS, ? ) + (INTERVAL_POST_INDISP/(60*24)), 'DD/MM/YYYY HH24:MI :SS' ) AS FEC_FIN ";
            sQuery += "  FROM ";
            sQuery += "  \t CENOPE_INDISP_INDISP INDISP, CENOPE_ALAR_INDISP_CONFIG ";
            
            sQuery += "  WHERE ";
            sQuery += "  (INDISP.ID_INDISP IN ";
            // Each filter is bypassed when its OR test holds: 1 = ? is true only for the value 1,
            // and 0=? on the next line only for 0.
            sQuery += "   (? ) OR 1 = ? ) ";
            sQuery += "  AND ((INDISP.CALC_DATE BETWEEN ? AND ? ) OR 0=? )";

            System.out.println("*** CENOPE_MTD_OTS_INDISP_ASOC_CARAC:");
            System.out.println(" " + sQuery);            
            
            // No LAN_i18N appears in this query, so the replacement returns the text unchanged.
            sQuery = this.replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
              
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold four values: a String[] of ids at 0, date strings at 1 and 2,
            // and a String at 3.
            if ( vQueryArgument.size() != 4 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

            PatternTemplateSQL patternSql;
            // bArrayExpected is true only while argument 0 is cast to String[], so a
            // ClassCastException there reports code 11 and one from any other cast reports code
            // 12; for example a plain String as argument 0 yields code 11, An array value was
            // expected.
            boolean bArrayExpected = false;
            try { 
              patternSql = new PatternTemplateSQL(sQuery);
              bArrayExpected = false;        
              // Argument 2 is used twice, here at index 0 and again at index 4, each time inside
              // TO_DATE as a quoted literal with its single quotes doubled.
              patternSql.setArgument(0, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
              bArrayExpected = true;
              String[] aIds = (String[]) vQueryArgument.get(0);
              // This check runs after the cast succeeds, and its exception is not a
              // ClassCastException, so it leaves the try with code 19 unchanged.
              if ( aIds.length == 0 ) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
              String[] aQuotedIds = new String[aIds.length];
              for (int i = 0; i < aIds.length; i++) aQuotedIds[i] = quoteLiteral(aIds[i]);
              patternSql.setArgumentArray(1, aQuotedIds, 1); 
              bArrayExpected = false;      
              // Argument 3 is substituted twice, at indexes 2 and 5, as a quoted literal.
              patternSql.setArgument(2, quoteLiteral((String) vQueryArgument.get(3)), 1);   
              bArrayExpected = false;        
              // Argument 1 supplies the date at index 3, while argument 2 fills index 4 on the
              // next call.
              patternSql.setArgument(3, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(1)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);   
              bArrayExpected = false;        
              patternSql.setArgument(4, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(2)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);               
              bArrayExpected = false;        
              patternSql.setArgument(5, quoteLiteral((String) vQueryArgument.get(3)), 1);         
                      
            } 
            catch (ClassCastException ex) { 
                throw new GcqsQuerySystemException( (bArrayExpected)?(11L):(12L), 
                                                    ((bArrayExpected)?("An array value"):("A primitive value")) + " was expected" ); 
            }

            // Build the statement from the completed template

              try { 
                  // A NotEnoughArgumentsException from the template becomes an SQLException, which
                  // execute reports as code -1.
                  ps = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY); 
                  ps.setMaxRows(0); 
              } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
        }
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(String value) {
        // A null value stays null, and when concatenated into the TO_DATE text it appears as the
        // word null.
        return value == null ? null : value.replace("'", "''");
    }

    // Wraps the value in an SQL string literal
    private static String quoteLiteral(String value) {
        // For example O'B becomes 'O''B', so the quote inside the value cannot end the SQL
        // literal.
        return value == null ? null : "'" + escapeLiteral(value) + "'";
    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // Without this guard an empty pattern would be found at the same index on every pass and
        // the loop would never end.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0, idxOld = 0;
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
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MTD_OTS_INDISP_ASOC_CARAC");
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
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MTD_OTS_INDISP_ASOC_CARAC", conndbcenope);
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
        try {
            Vector vResultSetAux = new Vector(1);

//////////////////////////////////////////////////////////////
//
//      CENOPE_QRY_OTS_INDISP_ASOC_CARAC
//
//////////////////////////////////////////////////////////////

                // Execute query

                Vector vResultSetQuery = new Vector(2);

                vResultSetQuery.add(0, "CENOPE_QRY_OTS_INDISP_ASOC_CARAC");
                // All values are already written into the statement text, so it runs with no
                // parameters bound here.
                vResultSetQuery.add(1,  ps.executeQuery());

                vResultSetAux.add(0, vResultSetQuery);

            // vResultSet is replaced only after the query succeeds, so a failing execute leaves
            // the previous result vector in place.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
          } catch (Exception ex) {
              throw new GcqsQuerySystemException(-2, ex.toString());
          }
      }
}

/*
 * Runs one fixed read-only query over CENOPE_PTCC_CONFIGURACION and returns the open ResultSet
 * under the name CENOPE_QRY_PTCC_LIST_CAMPOS. It lists the fields of every node code passed in as
 * a String array, with descriptions translated to the caller's language. Each execute closes the
 * previous statement and pooled connection. prepare then checks the arguments, has
 * PatternTemplateSQL fill the IN list and prepares the resulting text, and executeQuerys runs it
 * into vResultSet. strError is shared scratch text that each helper resets before recording
 * failures.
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

public class CENOPE_MET_PTCC_LIST_CAMPOS implements IExecutorMethod {
    private String strError = null;

    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, this class neither asks the pool for a connection nor gives one back; the
     * supplied connection stays with the caller.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement psQuery = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PTCC_LIST_CAMPOS() {
        super();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise any pooled connection still held is returned first,
     * and then the supplied one is adopted.
     */
    public void setConnection(Connection conn)  {
        if (conn != null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Holds a single 0 for the single query, like the setMaxRows(0) call, which JDBC reads as no
     * limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Only the exact name is accepted; any other raises code 13. The ResultSet is read from the
     * pair executeQuerys stored, so a successful execute must come first.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PTCC_LIST_CAMPOS")) {
                return (ResultSet)((Vector)vResultSet.get(0)).get(1);
            } else throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also closes an earlier ResultSet and returns the pooled connection before
     * prepare takes one. SQL failures become code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
                                                        throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The method name and argument blocks given here replace those from init before prepare checks
     * them.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam,
                                        int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()  {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if (psQuery != null) {
                  psQuery.close();
                  }
        } catch(SQLException sqlex) {
              strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
              bError = true;
        }

        psQuery = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement's message saved just above is put
        // back in front of the release's message.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    /**
     * All argument checks live here rather than in executeQuerys. There must be one block (else
     * code 6) holding one value (else code 1), and that value must be a non-empty String array
     * (else code 19). The connection is opened before the value checks.
     */
    private void prepare(int nBrowseMode) throws SQLException,
                                                                        GcqsQuerySystemException {
        String sQuery = null;
        // Arguments and parameters
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        // Open connections
        if (!openConnections())
            throw new SQLException(strError);

        // Prepared statement for CENOPE_QRY_PTCC_LIST_CAMPOS
        sQuery = "SELECT ID_PTCC_CONFIGURACION ,    OPTIMIST_LOCK ,    COD_NODO_ASOCIADO ,    COD_CAMPO ,    " +

"CENBDT_TRASLATE_TEXT (DES_CAMPO, \'LAN_i18N\') as DES_CAMPO ,    " +

"IND_OBLIGATORIO   FROM CENOPE_PTCC_CONFIGURACION   WHERE COD_NODO_ASOCIADO IN (? )   ORDER BY COD_NODO_ASOCIADO , DES_CAMPO";

        Vector vQueryArgument;

        // 'LAN_i18N' becomes the upper-cased language, such as 'ES', before the template is built.
        // The template therefore receives the final text, apart from the IN list.
        sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        // Querys Arguments
        vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

    // This flag is set just before the String[] casts. A ClassCastException from those casts,
    // meaning the argument is not a String array, therefore reports code 11, "An array value was
    // expected". Code 12 is left for a ClassCastException raised while the template itself is
    // built.
    boolean bArrayExpected = false;
    try {
        PatternTemplateSQL  ptSQL = new PatternTemplateSQL(sQuery);
        bArrayExpected = true;
        // An empty array is refused with code 19 before it reaches the template.
        if (((String[])vQueryArgument.get(0)).length == 0)
            throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
        // Hands the array to the template as argument 0. executeQuerys binds no parameters, so the
        // text getCompleteForm returns is exactly what runs.
        ptSQL.setArgumentArray(0, ((String[])vQueryArgument.get(0)), 0);
        try {
            // The text from getCompleteForm is prepared with nBrowseMode as its type. A
            // NotEnoughArgumentsException is turned into
            // SQLException and so reaches the caller as code -1.
            psQuery = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            psQuery.setMaxRows(0);
        } catch (NotEnoughArgumentsException neaex) {
            throw new SQLException(neaex.toString());
        }
    } catch (ClassCastException ex) {
        throw new GcqsQuerySystemException((bArrayExpected ?
                                            11L :
                                            12L),
                                            ((bArrayExpected ?
                                            "An array value" :
                                            "A primitive value") + " was expected"));
        }
    }

     // Replace in the string "aInput" by ocurrences of "aOldPaternn" by "aNewPattern"
     public static String replaceLanguage(     String aInput,
                                    String aOldPattern,
                                    String aNewPattern)
    {
      // An empty pattern would match at startIdx forever without advancing, so the input comes
      // back unchanged. Otherwise matches are replaced left to right: ("a-X-X", "X", "EN") gives
      // "a-EN-EN".
      if (aOldPattern.equals("")) {
        return aInput;
      }
      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        //grab a part of aInput which does not include aOldPattern
        result.append(aInput.substring(startIdx, idxOld));
        // add aNewPattern to take place of aOldPattern
        result.append(aNewPattern);

        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append(aInput.substring(startIdx));
      return result.toString();
    }

    /**
     * Asks the pool only when no connection was supplied and none is held. A failure returns
     * false, with its message in strError.
     */
    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_LIST_CAMPOS");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            };
       }
            return bOk;
    }

    /**
     * Clears the field even if freeing fails, so the next open gets a fresh pooled connection.
     * Once a connection has been supplied, this does nothing.
     */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_LIST_CAMPOS", conndbcenope);
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            };
            conndbcenope = null;
       }
        return bOk;
    }

    /**
     * The arguments were already checked and applied in prepare, so this only runs the statement.
     * vResultSet is replaced only on success, with one [name, ResultSet] pair. SQL failures become
     * -1 and any other exception becomes -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PTCC_LIST_CAMPOS");
            vResultSetQuery.add(1,psQuery.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

        // Add resultsets to vResultSet
        vResultSet = vResultSetAux;
        return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}

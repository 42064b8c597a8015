/*
 * Fetches annotation rows for one element-tree node and all of its descendants, using one prepared
 * SQL query that filters by three flag columns and an inclusive date range. A caller runs init, or
 * an execute overload that takes arguments, and then execute. prepare checks that there is one
 * argument block, borrows a pooled connection unless setConnection supplied one, and prepares the
 * statement. executeQuerys then binds the nine string arguments and stores the open ResultSet
 * under CENSAP_GET_ANNOTATIONS_QUERY, where getResultSet or getResults read it. closeStatements
 * closes the statement, which also ends that ResultSet, and returns a pooled connection; strError
 * collects the messages from these steps.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_GET_ANNOTATIONS_METHOD  implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection receives a non-null connection and is never reset. From then
     * on the pool neither opens nor frees conndbcensap, so that connection stays with the caller.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
        
         private Connection conndbcensap = null;
        
    /**
     *Constructor.
     */
     public CENSAP_GET_ANNOTATIONS_METHOD() {
    }

    /**
     * Keeps only the method name, the arguments and the upper-cased language, so strLanguage must
     * not be null. vArgumentValues should hold one inner Vector of nine Strings; prepare and
     * executeQuerys check this later.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId,String strUserName,long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName = strMethod;
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
     }

    
    /**
     * A pooled connection held here is freed first, while bSetConnection is still false, so it
     * goes back to the pool before it is replaced. A null argument changes nothing, and ps0 is
     * left as it is.
     */
    public void setConnection(Connection conn) {
    if (null != conn) {
        //Close statements
        closeConnections();
        
        //Set connection
        this.conndbcensap = conn;
        
        //Set flag
        this.bSetConnection = true;
        }
    }

     public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Works only after a successful execute, because vResultSet stays null until executeQuerys
     * stores it. Any other name throws NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_GET_ANNOTATIONS_QUERY")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }
           
    public boolean execute() throws GcqsQuerySystemException {
    //By default forward-only browsing
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first frees the old statement and pooled connection, so prepare starts fresh. A
     * close failure arrives as a SQLException and leaves as code -1, like SQL errors from prepare.
     * Codes 6, 1 and -2 pass through unchanged.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();
            //Prepare statements
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return (execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            //Free previous statements and connections if any
            closeStatements();

            //Set given parameters
            strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            //Prepare statements
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /**
     * Returns the internal Vector itself. Its one element is a pair of the query name and the open
     * ResultSet, or the whole result is null before any successful execute.
     */
    public Vector getResults() {
        return vResultSet;
    }

    /**
     *This method closes all the opened statements.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex) {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // closeConnections resets strError, so the statement message is saved first and placed
        // ahead of any pool message. For example, "Msg=A...\r\n" followed by "Msg=B\r\n" ends up
        // as one text. With an external connection, closeConnections does nothing and returns
        // true.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        else {
                throw new SQLException(this.strError);
            }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {         
        // A Vector with zero or two blocks is rejected with code 6 before any connection is taken.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        // openConnections returns false only when the pool threw; its message becomes the text of
        // the SQLException.
        if (!openConnections()) {
            throw new SQLException(strError);
        }

        // START WITH picks the node given by parameter 1, and CONNECT BY PRIOR adds each row whose
        // ID_ELEM_ARBOL_PADRE matches an ID already reached, which gives the node plus all its
        // descendants. In each "flag = ? OR 0 = ?" pair the second value is a switch: 0 turns the
        // filter off, and any other value keeps only rows whose flag equals the first value.
        // ROWNUM caps the row count at the VALOR stored for 'BDI_max_rows_returned'.
        String sQueryToken0 = "SELECT CENSAP_ANNOTATIONS.ID_ANNOTATION ,    CENSAP_ANNOTATIONS.DATE_ANNOTATION ,   " +
            "\t CENSAP_ANNOTATIONS.ANNOTATION ,   \t CENSAP_ANNOTATIONS.FLG_REPORT_BOL ,   \t CENSAP_ANNOTATIONS.FLG_REPORT_DIAG ,   \t TABLA.ID_ELEM_ARBOL ,   \t CENSAP_ANNOTATIONS.OPTIMIST_LOCK ,   \t CENSAP_ANNOTATIONS.UPDATE_USER AS ID_USER ,   \t COMPILER AS USER_DESC,   \t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL    \t FROM CENBDE_V_ELEMENTOS   \t WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = TABLA.ID_ELEMENTO ) AS NAME_FUNCTIONAL,   " +
            "\t CENSAP_ANNOTATIONS.COMPILER_INSERT,   "+
            "\t CENSAP_ANNOTATIONS.FLG_REPORT_DIAG_EVT "+
            " " +
            " FROM CENSAP_ANNOTATIONS , \t   \t ( SELECT ID_ELEM_ARBOL , ID_ELEMENTO   \t \t\t FROM CENBDT_V_ARBOL_VIRTUAL_ELEM   \t\t\t START WITH ID_ELEM_ARBOL = ?   \t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE ) TABLA " +
            " " +
            " WHERE   \t ( CENSAP_ANNOTATIONS.ID_SECUENCIAL_ELEMENTOS = TABLA.ID_ELEMENTO ) AND   \t ( CENSAP_ANNOTATIONS.FLG_REPORT_BOL = ? OR 0= ? ) AND   \t ( CENSAP_ANNOTATIONS.FLG_REPORT_DIAG = ? OR 0= ? ) AND   \t DATE_ANNOTATION BETWEEN ? AND ? AND   \t ( CENSAP_ANNOTATIONS.FLG_REPORT_DIAG_EVT = ? OR 0= ? ) AND  " +
            " ROWNUM <= (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_max_rows_returned')";

// Language
 sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
            
        //Prepare statement
        ps0 = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // In JDBC a limit of 0 means no driver-side limit, so only the ROWNUM cap applies.
        ps0.setMaxRows(0);
    }

   /*
   * Replaces any occurrence of aOldPattern to aNewPattern in aInput
   */
   public  static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index and never advance startIdx, so the input is
    // returned unchanged. Example: ("a_X_b", "X", "ES") appends "a_", then "ES", then "_b", giving
    // "a_ES_b".
    if ( aOldPattern.equals("") ){
      return aInput;
      }
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
      }
    // the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
    
       
    /**
     * Asks the pool only when no connection is held and none was set externally. A pool exception
     * becomes a message in strError and a false return instead of a throw.
     */
    private boolean openConnections() {
        boolean bOk = true;
        this.strError = new String();
 //Open connections if necessary
        if (!bSetConnection)
            {
            try {
                if(conndbcensap== null) conndbcensap = refPool.getConnection("dbcensap", "CENSAP_GET_ANNOTATIONS_METHOD");
            }
            catch (Exception excp) {
                this.strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }  
    
 
    /**
    *This method frees the pooled connection unless an external one was set.
    */
    private boolean closeConnections() {
            // conndbcensap is cleared even when freeing fails, so the next openConnections asks
            // the pool again. An external connection is neither freed nor cleared.
            boolean bOk = true;
            this.strError = new String();
            //Close connections if necessary
            if (!bSetConnection)
                {
                    //Free DbSql connection
                try {
                    if (conndbcensap != null) 
                        
                        refPool.freeConnection("dbcensap", "CENSAP_GET_ANNOTATIONS_METHOD", conndbcensap);
                }
                catch (Exception excp) {
                    this.strError += "Msg=" + excp.getMessage() + "\r\n";
                    bOk = false;
                }
                conndbcensap = null;
            }

            return bOk;
    }


    /**
     * Only GcqsQuerySystemException leaves this method. SQL failures get code -1, a block without
     * exactly nine values gets code 1, and other exceptions, such as a non-numeric string or a
     * non-String element, get code -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            //Create auxiliar result set
            Vector vResultSetAux = new Vector(1);

                //Make query 0, fill ResultSet
                Vector vQueryArgument = (Vector)vArguments.get(0);
                if( vQueryArgument.size() != 9) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

                //Insert the arguments into the query:
                ps0.setString( 1, (String)vQueryArgument.get(0));
                // Numbers are parsed through Double, so "1.0" is accepted, and longValue truncates
                // toward zero: "2.9" binds 2 and "-2.9" binds -2.
                ps0.setLong( 2, new Double( (String)vQueryArgument.get(1)).longValue());
                ps0.setLong( 3, new Double((String)vQueryArgument.get(2)).longValue());
                ps0.setLong( 4, new Double( (String)vQueryArgument.get(3)).longValue());
                ps0.setLong( 5, new Double((String)vQueryArgument.get(4)).longValue());
                // Parameters 6 and 7 are the two ends of the BETWEEN, and both ends are included.
                ps0.setTimestamp( 6, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get(5) ).getTime()));
                ps0.setTimestamp( 7, new Timestamp( DateConverse.stringLargerToDate( (String)vQueryArgument.get(6) ).getTime()));
                ps0.setLong( 8, new Double( (String)vQueryArgument.get(7)).longValue());
                ps0.setLong( 9, new Double( (String)vQueryArgument.get(8)).longValue());

                //Execute query and insert result set on returning ResultSet
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0, "CENSAP_GET_ANNOTATIONS_QUERY");
                // The ResultSet stays open for the caller and belongs to ps0, so it can be read
                // only until the next execute or closeStatements closes ps0.
                vResultSetQuery.add(1, ps0.executeQuery());
                vResultSetAux.add(0, vResultSetQuery);
        //Success, store ResultSet
        vResultSet = vResultSetAux;

        return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
    
}

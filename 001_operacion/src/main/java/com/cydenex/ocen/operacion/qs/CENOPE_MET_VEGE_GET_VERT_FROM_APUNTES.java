/*
 * Runs one parameterized query against the "dbcenope" pool connection and returns its open
 * ResultSet wrapped in nested vectors. The query lists CENOPE_VEGE_VERTIDOS rows for one
 * ID_RELA_APUNTES value, joined to their state, element and event rows. A caller stores its
 * arguments and language with init and then calls an execute overload. Each execute closes the
 * previous statement and pooled connection, then prepare opens a connection and builds the
 * statement, and executeQuerys binds the argument and runs it. After a connection is passed to
 * setConnection, the instance no longer takes connections from the pool or returns them.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

public class CENOPE_MET_VEGE_GET_VERT_FROM_APUNTES implements IExecutorMethod {
    /**
     * Error text shared by the connection and close helpers. Each of them resets it on entry, so
     * it holds only the messages from the latest call.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Once true, it stays true for the life of the instance, and openConnections and
     * closeConnections no longer touch conndbcenope.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;

    /**
     * The only statement this class uses. closeStatements closes it and sets it to null before
     * every run.
     */
    private java.sql.PreparedStatement ps0 = null;

    //Pool object
    private Pool   refPool     = Pool.getInstance();

    //Used connections
    private java.sql.Connection conndbcenope = null;

    public void init(String strMethod,java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName = strMethod;
        // The language is spliced straight into the SQL text in place of LAN_i18N, inside quoted
        // literals, so it is upper-cased and each single quote is doubled, e.g. "d'x" becomes
        // "D''X".
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn)
    {
        if (conn != null) {
          // Any pooled connection still held goes back to the pool before the flag is set; once
          // the flag is set, closeConnections would skip it. A null connection is ignored and the
          // current mode is kept.
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
        }
    }
    
    public java.util.Vector getMaxNumberOfRecords() {

        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        // A single entry, one per query this class runs.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        // vResultSet has the shape [[queryName, ResultSet]], so this returns element 1 of the
        // first block. It stays null until an execute succeeds. Any other name raises
        // NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_VEGE_GET_VERT_FROM_APUNTES"))
            return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
        else
            throw new isf.domain.gcqs.NameNotFoundException((long)13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        // closeStatements releases the pooled connection before prepare takes one again.
        // SQLExceptions from closing or preparing are rethrown as GcqsQuerySystemException with
        // code -1.
        try {
            //Close previous statements
            closeStatements();

            //Prepare execution
            prepare(nBrowseMode);

            //Execute all the SQL statements
            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod,java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {

        try {
            //Close previous statements
            closeStatements();

            //Re-assign values
            strMethodName = strMethod;
            // This replaces the arguments given to init. prepare still requires exactly one
            // argument block.
            vArguments = vArgumentsParam;

            //Prepare execution
            prepare(nBrowseMode);

            //Execute all the SQL statements
            return executeQuerys();

        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (java.sql.SQLException ex) {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public java.util.Vector getResults() {return vResultSet;}

    public void closeStatements() throws java.sql.SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if (ps0 != null) ps0.close();

        } catch (java.sql.SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() +
                                 ", Error code=" + sqlex.getErrorCode() +
                                            ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a failed statement is never reused by the next run.
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement messages saved just above are put
        // back in front, e.g. "Msg=a\r\n" + "Msg=b\r\n".
        strError = strStmtError + strError;
        if (!bError && bConnOk)
            return;
        throw new java.sql.SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {

        // The arguments hold one block per query, and this class runs exactly one query.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException((long)6, "Arguments blocks and number queries do not match");

        // openConnections returns false only when the pool call threw, and strError then holds its
        // message.
        if (!openConnections())
            throw new java.sql.SQLException(strError);

        // Each of the three correlated subqueries starts at the row's element and climbs through
        // parents, since PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL. It returns the code, name and
        // id of the ancestor whose COD_TIPO_ELEMENTO equals the CENBDT_GLOBAL_CTE value stored
        // under 'OPE_station_net'. Both LAN_i18N tokens are replaced before the statement is
        // prepared. The single placeholder binds ID_RELA_APUNTES.
        String sQueryToken0 =
        "SELECT CENOPE_VEGE_VERTIDOS.ID_VEGE_VERTIDO, "+
        "   CENOPE_VEGE_VERTIDOS.COD_VEGE_VERTIDO, "+
        "   CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS, "+
        "   CENBDE_V_ELEMENTOS.NOM_FUNCIONAL, "+
        "   CENBDE_V_ELEMENTOS.COD_FUNCIONAL, "+
        "   (SELECT COD_FUNCIONAL "+
        "   FROM CENBDE_V_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) COD_FUNCIONAL_CENTRAL , "+
        "   (SELECT NOM_FUNCIONAL "+
        "   FROM CENBDE_V_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) NOM_FUNCIONAL_CENTRAL , "+
        "  (SELECT ID_SECUENCIAL_ELEMENTOS "+
        "   FROM CENBDE_V_ELEMENTOS "+
        "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') "+
        "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS "+
        "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) ID_SECUENCIAL_CENTRAL , "+
        "   CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO, "+
        "   CENBDT_TRASLATE_TEXT(CENOPE_VEGE_ESTADOS.DES_VEGE_ESTADO,'LAN_i18N') AS DES_VEGE_ESTADO, "+
        "   CENOPE_VEGE_VERTIDOS.FEC_HOR_INI, "+
        "   CENOPE_VEGE_VERTIDOS.FEC_HOR_FIN, "+
        "   CENOPE_VEGE_VERTIDOS.CAUDAL_VAPOR, "+
        "   CENOPE_VEGE_VERTIDOS.COD_CAUSA,"+
        "   CENBDT_TRASLATE_VIEWID('OC8', 'DES', CENOPE_VEGE_VERTIDOS.COD_CAUSA, 'LAN_i18N') AS DES_CAUSA, "+ 
        "   CENOPE_VEGE_VERTIDOS.FEC_HOR_CREA, "+
        "   CENOPE_VEGE_VERTIDOS.COD_TIPO_VERTIDO, "+
        "   CENOPE_VEGE_VERTIDOS.COD_NOTA, "+
        "   CENOPE_VEGE_VERTIDOS.VIDA_UTIL, "+
        "   CENOPE_VEGE_VERTIDOS.OPTIMIST_LOCK "+
        "   FROM CENOPE_VEGE_VERTIDOS, "+
        "   CENOPE_VEGE_ESTADOS, "+
        "   CENBDE_V_ELEMENTOS, "+
        "   CENOPE_VEGE_EVENTOS "+
        "  WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENOPE_VEGE_VERTIDOS.ID_SECUENCIAL_ELEMENTOS "+
        "   AND CENOPE_VEGE_VERTIDOS.ID_VEGE_ESTADO = CENOPE_VEGE_ESTADOS.ID_VEGE_ESTADO "+
        "   AND CENOPE_VEGE_EVENTOS.ID_VEGE_VERTIDO = CENOPE_VEGE_VERTIDOS.ID_VEGE_VERTIDO "+
        "   AND ID_RELA_APUNTES = ?";

        // Get token in language
        sQueryToken0 = CENOPE_MET_VEGE_GET_VERT_FROM_APUNTES.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

        //Pool connection
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // In JDBC, a max-rows value of 0 means no row limit.
        ps0.setMaxRows(0);
    }

    /**
     * Replaces every non-overlapping match from left to right. An empty pattern returns the input
     * unchanged; without that check, indexOf("") would match at every position and the loop would
     * never end.
     */
    static public String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
                if ( aOldPattern.equals("") ) {
                    return aInput;
           }
          StringBuffer result = new StringBuffer(  );
          //startIdx and idxOld delimit various chunks of aInput; these
          //chunks always end where aOldPattern begins
          int startIdx = 0;
          int idxOld = 0;
          // Trace: with input "xLANy", pattern "LAN" and replacement "ES", idxOld is 1, so "x" and
          // "ES" are appended and startIdx becomes 4. The next search returns -1, and the tail "y"
          // gives "xESy".
          while ( (idxOld = aInput.indexOf(aOldPattern, startIdx  )) >= 0 ) {
              //grab a part of aInput which does not include aOldPattern
              result.append( aInput.substring(startIdx, idxOld) );
              //add aNewPattern to take place of aOldPattern
              result.append( aNewPattern );
           //reset the startIdx to just after the current match, to see
              //if there are any further matches
              startIdx = idxOld + aOldPattern.length();
          }
          //the final chunk will go to the end of aInput
          result.append( aInput.substring(startIdx) );
          return result.toString();
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        // With an external connection nothing is opened. Otherwise a pool connection is fetched
        // only when none is held, so repeated calls reuse it.
        if (!bSetConnection){

            // Connection to conndbcenope
            try {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_VEGE_GET_VERT_FROM_APUNTES");
            } catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }
    
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection){

            if (conndbcenope != null)
                try {refPool.freeConnection("dbcenope","CENOPE_MET_VEGE_GET_VERT_FROM_APUNTES",conndbcenope);}
                catch (Exception excp) {strError = strError + "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
            // Cleared even when freeConnection threw, so the next openConnections asks the pool
            // for a fresh connection.
            conndbcenope = null;
        }

        return bOk;
    }
       
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {

        try {

            java.util.Vector vResultSetAux = new java.util.Vector(1);

            //Execute query 1 CENOPE_QRY_VEGE_GET_VERT_FROM_APUNTES
            java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
            // The block must hold exactly the one value for the query's single placeholder.
            if (vQueryArgument.size() != 1)
              throw new isf.util.GcqsQuerySystemException((long)1, "Invalid number of arguments");

            // The value arrives as a String, is parsed as a double and truncated, e.g. "123.9"
            // binds 123. A non-numeric or null value throws, and the last catch turns that into
            // code -2.
            ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            java.util.Vector vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_VEGE_GET_VERT_FROM_APUNTES");

            // The ResultSet stays open for the caller. It belongs to ps0, so the next execute
            // closes it when closeStatements closes ps0.
            java.sql.ResultSet rsqlQuery = ps0.executeQuery();
            vResultSetQuery.add(1, rsqlQuery);
            vResultSetAux.add(0, vResultSetQuery);

            // vResultSet is assigned only after the query succeeds, so a failed run leaves the
            // previous result in place.
            vResultSet = vResultSetAux;
            return true;

        } catch (java.sql.SQLException sqlex) {
            // Errors map to code -1 for SQL failures, pass unchanged for the class's own errors
            // such as the argument count, and map to -2 for anything else.
            throw new isf.util.GcqsQuerySystemException((long)-1, sqlex.toString());
        } catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new isf.util.GcqsQuerySystemException((long)-2, ex.toString());
        }
    }
}

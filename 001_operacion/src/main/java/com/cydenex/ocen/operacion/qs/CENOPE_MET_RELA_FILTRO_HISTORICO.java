/*
 * Runs one read-only Oracle query that lists log entries from CENOPE_RELA_APUNTES. The query is a
 * UNION of entries without a linked ID_RELA_EV_ACT and entries with one, filtered by installation,
 * indicator flags, a start-time window and type codes. Callers call init, may hand in a connection
 * with setConnection, then call an execute overload. Each execute closes the previous statement
 * and pooled connection, builds and binds the SQL in prepare, and runs it in executeQuerys. The
 * ResultSet is kept in vResultSet under the query name for getResultSet and getResults, and the
 * next execute closes it again.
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

public class CENOPE_MET_RELA_FILTRO_HISTORICO implements IExecutorMethod {

    /**
     * Error text shared by the open and close helpers; each helper resets it first, so a message
     * needed later must be copied before the next helper runs, as closeStatements does.
     */
    private String strError = null; 
    private String strMethodName = null; 
    private Vector vArguments = null; 
    private Vector vResultSet = null; 
    /**
     * Set once a caller supplies a connection and never cleared; from then on this class neither
     * takes connections from the pool nor returns them.
     */
    private boolean bSetConnection = false; 
    private String strLanguageUser = null;
    /**
     * Statement behind the ResultSet handed out; it stays open until the next closeStatements, and
     * closing it also closes that ResultSet under JDBC rules.
     */
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    
    // 
    // void init(String, Vector, long, String, long, String, String)
    // 
    public void init (
        String strMethod, 
        Vector vArgumentValues, 
        long lUserId, 
        String strUserName, 
        long lProfileId, 
        String strLanguage, 
        String strCountry
    ) {


        strMethodName = strMethod;
        // Upper-cased and quote-doubled because it replaces LAN_i18N inside a quoted SQL literal;
        // a null language fails here with a NullPointerException.
        strLanguageUser = escapeLiteral(strLanguage.toUpperCase());
        vArguments = vArgumentValues;

    }


    // 
    // void setConnection(Connection)
    // 
    public void setConnection (Connection conn) {
        // A null connection is ignored; otherwise closeConnections runs while bSetConnection is
        // still false, so any pooled connection goes back to the pool before the caller's
        // connection takes its place.
        if (conn != null) {
            this.closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    // 
    // Vector getMaxNumberOfRecords ()
    // 
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector (1);
        vMaxNumberOfRecords.add ( 0, new Integer (0) );
        return vMaxNumberOfRecords;
    }


    // 
    // ResultSet getResultSet(String)
    // 
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException {
        // Only this query name is known, and any other name raises code 13; an execute must have
        // succeeded first, because vResultSet is null until then.
        if (strQueryName.equals("CENOPE_QRY_RELA_FILTRO_HISTORICO"))
            return (ResultSet) ( (Vector) vResultSet.get(0) ).get(1);
        else
            throw new NameNotFoundException (
                13L, 
                strQueryName
            );

    }


    // 
    // boolean execute()
    // 
    public boolean execute () throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    // 
    // boolean execute(int)
    // 
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {

        try {
            // Closing first releases the previous statement and pooled connection so prepare can
            // open a fresh one; a failure while closing arrives as an SQLException and is rethrown
            // as code -1.
            this.closeStatements ();
            this.prepare (nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException (
                -1L,
                ex.toString()
            );
        }

    }


    // 
    // boolean execute(String, Vector)
    // 
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
    }


    // 
    // boolean execute(String, Vector, int)
    // 
    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

        try {
            // Old resources are closed before the new method name and arguments are stored; the
            // arguments are checked only later, in prepare.
            this.closeStatements ();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            this.prepare (nBrowseMode);
            return this.executeQuerys ();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException (
                -1L,
                ex.toString()
            );
        }

    }


    // 
    // Vector getResults()
    // 
    public Vector getResults () {
        // One element: a two-item Vector of the query name and its ResultSet, or null if no
        // execute has succeeded.
        return vResultSet;
    }


    // 
    // public void closeStatements ()
    // 
    public void closeStatements () throws SQLException {

        // The connection is closed even when closing the statement fails, and all messages are
        // thrown together as one SQLException.
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        ps0 = null;

        // closeConnections resets strError, so the statement message is saved here and placed
        // before the connection message.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections ();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException (strError);

    }


        // 
        // void prepare(int)
        // 
        private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException {

                // Exactly one argument block is allowed because there is one query; that block is
                // itself a Vector of the 24 values bound below.
                if (vArguments.size() != 1)
                        throw new GcqsQuerySystemException (
                                6L,
                                "Arguments blocks and number queries do not match"
                        );

                // Opens the database connection unless one was set from outside
                if (!this.openConnections()) throw new SQLException(strError);

                // The text has 24 placeholders, 11 in the first SELECT and 13 in the second,
                // matching indices 0 to 23 below in order. In each "( ? = 1 OR column = ? )" pair,
                // the first value switches the filter off. Code lists arrive as one string cut
                // into fixed-width slots: 3 characters for type codes and 10 for ID_RELA_EV_ACT
                // values, one slot per NUM row of CENBDT_V_SYS_CF. The (+) makes the user table an
                // outer join, so entries without a matching user still appear with a null
                // DESCRIPCION.
                String sQueryToken0 =
                        "SELECT A.ID_RELA_APUNTES," +
                        "A.FEC_HOR_APUNTE," +
                        "      A.FEC_HOR_INI," +
                        "A.FEC_HOR_FIN," +
                        "      A.COD_EQUIPO_AFECTADO," +
                        "A.COD_INSTALACION, D.NOM_FUNCIONAL AS DES_INSTALACION," +
                        "      A.COD_TIPO_APUNTE," +
                        "A.COD_USUARIO, C.DESCRIPCION," +
                        "      A.DES_APUNTE," +
                        "A.ID_RELA_ESTADOS," +
                        "      A.ID_RELA_EV_ACT," +
                        "A.IND_INCIDENCIA," +
                        "      A.IND_RELEVANTE, A.IND_CORREGIDO," +
                        "      A.ID_APUNTE_AUX, A.OPTIMIST_LOCK," +
                        "      (CENBDT_TRASLATE_VIEWID('O01', 'DES', A.COD_TIPO_APUNTE, 'LAN_i18N')) AS DES_TIPO_APUNTE" +
                        "      FROM CENOPE_RELA_APUNTES A,  " +
                        " CENBDT_V_USUARIOS C, CENBDE_V_ELEMENTOS D" +
                        "      WHERE A.ID_RELA_EV_ACT IS NULL AND" +
                        "      A.COD_INSTALACION IN ( ? ) AND" +
                        "      ( ? = 1 OR IND_RELEVANTE = ? ) AND" +
                        "      ( ? = 1 OR IND_INCIDENCIA = ? ) AND" +
                        "    ( ? = 1 OR IND_CORREGIDO = ? )  " +
                        " AND A.FEC_HOR_INI >= ? " +
                        "   AND A.FEC_HOR_INI <= ? " +
                        "  AND" +
                        "    A.COD_TIPO_APUNTE IN (" +
                        "       SELECT RTRIM ( SUBSTR ( ? , ( ( NUM - 1 ) * 3 ) + 1 , 3 ) )" +
                        "       FROM CENBDT_V_SYS_CF" +
                        "       WHERE NUM <= ( LENGTH ( ? ) / 3 ) )" +
                        "       AND A.COD_USUARIO = C.CODIGO (+)  " +
                        " AND A.COD_INSTALACION = TO_CHAR( D.ID_SECUENCIAL_ELEMENTOS) " +
                        "     UNION " +
                        "       SELECT A.ID_RELA_APUNTES," +
                        "A.FEC_HOR_APUNTE," +
                        "     A.FEC_HOR_INI," +
                        "A.FEC_HOR_FIN," +
                        "     A.COD_EQUIPO_AFECTADO," +
                        "A.COD_INSTALACION, D.NOM_FUNCIONAL AS DES_INSTALACION," +
                        "     A.COD_TIPO_APUNTE," +
                        "A.COD_USUARIO, C.DESCRIPCION," +
                        "     A.DES_APUNTE," +
                        "A.ID_RELA_ESTADOS," +
                        "     A.ID_RELA_EV_ACT," +
                        "A.IND_INCIDENCIA," +
                        "     A.IND_RELEVANTE, A.IND_CORREGIDO," +
                        "     A.ID_APUNTE_AUX, A.OPTIMIST_LOCK," +
                        "      B.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE" +
                        "      FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT B, CENBDT_V_USUARIOS C, CENBDE_V_ELEMENTOS D" +
                        "     WHERE A.ID_RELA_EV_ACT IS NOT NULL AND" +
                        "    A.COD_INSTALACION IN ( ? ) AND" +
                        "   A.ID_RELA_EV_ACT IN (" +
                        "      SELECT RTRIM ( SUBSTR ( ? , ( ( NUM - 1 ) * 10 ) + 1 , 10 ) )" +
                        "      FROM CENBDT_V_SYS_CF" +
                        "      WHERE NUM <= ( LENGTH ( ? ) / 10 ) ) AND" +
                        "     A.COD_TIPO_APUNTE = B.COD_TIPO_APUNTE" +
                        "     AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT" +
                        "     AND ( ? = 1 OR B.IND_RELEVANTE = ? ) AND" +
                        "     ( ? = 1 OR IND_INCIDENCIA = ? ) AND" +
                        "     ( ? = 1 OR IND_CORREGIDO = ? )   " +
                        "  AND A.FEC_HOR_INI >= ? " +
                        "   AND A.FEC_HOR_INI <= ? " +
                        "  AND" +
                        "    A.COD_TIPO_APUNTE IN (" +
                        "      SELECT RTRIM ( SUBSTR ( ? , ( ( NUM - 1 ) * 3 ) + 1 , 3 ) )" +
                        "      FROM CENBDT_V_SYS_CF" +
                        "      WHERE NUM <= ( LENGTH ( ? ) / 3 ) )" +
                        "     AND A.COD_USUARIO = C.CODIGO (+) " +
                        "   AND A.COD_INSTALACION = TO_CHAR(D.ID_SECUENCIAL_ELEMENTOS)";
                // end query token...
                // Apply token process...
                sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
                Vector vQueryArgument = (Vector) vArguments.get(0);

                // Any count other than 24 is rejected with code 1 before a value is cast or bound.
                if (vQueryArgument.size() != 24)
                        throw new GcqsQuerySystemException (
                                1L,
                                "Invalid number of arguments"
                        );


                // bind variables for each query ...
                // bArrayExpected tells which kind of value a failed cast was expecting
                boolean bArrayExpected = false;
                try {

                    PatternTemplateSQL ptSQL0 = new PatternTemplateSQL (sQueryToken0);

                    // bArrayExpected is set before each cast, so the ClassCastException handler
                    // can report whether an array (code 11) or a single String (code 12) was
                    // expected.
                    bArrayExpected = true;
                    if ( ((String[]) vQueryArgument.get(0)).length == 0 )
                        throw new GcqsQuerySystemException (
                            19L,
                            "Empty arrays not allowed"
                        );
                    ptSQL0.setArgumentArray(0, (String[]) vQueryArgument.get(0), 0);
                    bArrayExpected = false;
                    // Indices 1 to 6 are switch-and-value pairs for IND_RELEVANTE, IND_INCIDENCIA
                    // and IND_CORREGIDO; passing 1 then 0 leaves relevance unfiltered, while 0
                    // then 1 keeps only rows whose IND_RELEVANTE is 1.
                    ptSQL0.setArgument(1, (String) vQueryArgument.get(1), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(2, (String) vQueryArgument.get(2), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(3, (String) vQueryArgument.get(3), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(4, (String) vQueryArgument.get(4), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(5, (String) vQueryArgument.get(5), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(6, (String) vQueryArgument.get(6), 0);
                    bArrayExpected = false;
                    // Dates are not bound as plain values: each string has its quotes doubled and
                    // is inlined into a TO_DATE call, passed with 1 instead of 0 as the third
                    // argument, and the two bounds are inclusive.
                    ptSQL0.setArgument(7, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(7)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                    bArrayExpected = false;
                    ptSQL0.setArgument(8, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(8)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                    bArrayExpected = false;                   
                    // Index 9 supplies the type-code text and index 10 only its length. With "AB
                    // CDE" in both, LENGTH is 6, so NUM 1 and 2 take SUBSTR at positions 1 and 4,
                    // which trim to "AB" and "CDE". A shorter trailing slot is skipped because NUM
                    // must not exceed LENGTH/3.
                    ptSQL0.setArgument(9, (String) vQueryArgument.get(9), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(10, (String) vQueryArgument.get(10), 0);
                    // Index 11 is the installation list again, for the second SELECT.
                    bArrayExpected = true;
                    if ( ((String[]) vQueryArgument.get(11)).length == 0 )
                        throw new GcqsQuerySystemException (
                            19L,
                            "Empty arrays not allowed"
                        );
                    ptSQL0.setArgumentArray(11, (String[]) vQueryArgument.get(11), 0);
                    bArrayExpected = false;
                    // Indices 12 and 13 carry the ID_RELA_EV_ACT list in 10-character slots: 12
                    // gives the text and 13 only its length.
                    ptSQL0.setArgument(12, (String) vQueryArgument.get(12), 0);
                    bArrayExpected = false;
                    // Indices 14 to 19 repeat the three flag pairs, with relevance read from the
                    // event table B rather than from the entry.
                    ptSQL0.setArgument(13, (String) vQueryArgument.get(13), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(14, (String) vQueryArgument.get(14), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(15, (String) vQueryArgument.get(15), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(16, (String) vQueryArgument.get(16), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(17, (String) vQueryArgument.get(17), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(18, (String) vQueryArgument.get(18), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(19, (String) vQueryArgument.get(19), 0);
                    bArrayExpected = false;
                    // Indices 20 and 21 repeat the start-time window, and 22 and 23 the
                    // 3-character type-code list, for the second SELECT.
                    ptSQL0.setArgument(20, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(20)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                    bArrayExpected = false;
                    ptSQL0.setArgument(21, "TO_DATE('" + escapeLiteral((String) vQueryArgument.get(21)) + "', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
                    bArrayExpected = false;
                    ptSQL0.setArgument(22, (String) vQueryArgument.get(22), 0);
                    bArrayExpected = false;
                    ptSQL0.setArgument(23, (String) vQueryArgument.get(23), 0);
                    
                                        
                    try {                   

                        // Prepared read-only with the caller's scroll type; a
                        // NotEnoughArgumentsException from getCompleteForm becomes an
                        // SQLException, which execute reports as code -1.
                        this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                        this.ps0.setMaxRows(0);

                    } catch (NotEnoughArgumentsException neaex) {
                        throw new SQLException ( neaex.toString() );
                    }

                }
                catch (ClassCastException ex) {
                    throw new GcqsQuerySystemException (
                        (bArrayExpected) ?
                            11L :
                            12L,
                        ((bArrayExpected) ? "An array value" : "A primitive value") +
                            " was expected"
                    );
                }

        }


    // 
    // public static String replaceLanguage(String, String, String)
    // 
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {

        // Replaces every occurrence, left to right and without overlap, so "x LAN_i18N y" with
        // "ES" becomes "x ES y". An empty pattern returns the input unchanged, because indexOf
        // would keep matching at the same index and the loop would never advance.
        if (aOldPattern.equals( "" ))
            return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;

        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }

        result.append( aInput.substring(startIdx) );
        return result.toString();

    }


    // 
    // private static String escapeLiteral(String)
    // 
    private static String escapeLiteral (String aValue) {
        if (aValue == null)
            return null;
        // Doubles each single quote so the value stays inside the SQL literal it is pasted into,
        // turning "it's" into "it''s"; null is returned as null.
        return aValue.replace("'", "''");
    }


    // 
    // private boolean openConnections()
    // 
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

       

            // A connection is taken from the "dbcenope" pool only when none was supplied and none
            // is held; a failure is stored in strError and returned as false, which prepare turns
            // into an SQLException.
            if (!this.bSetConnection) {

                try {

                    if (this.conndbcenope == null)
                            conndbcenope = this.refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_FILTRO_HISTORICO" );

                }
                catch(Exception excp) {
                    strError = strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk = false;
                }

            }

        

        return bOk;

    }


    // 
    // private boolean closeConnections()
    // 
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();


            // Only pooled connections are returned; a caller's connection stays open and stays in
            // conndbcenope.
            if (!bSetConnection) {

                try {

                    if (conndbcenope != null)
                        this.refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_FILTRO_HISTORICO", conndbcenope );

                }
                catch(Exception excp) {
                    strError = strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk = false;
                }

                // Cleared even when freeing fails, so the next openConnections asks the pool for a
                // new connection.
                conndbcenope = null;


            }



        return bOk;

    }




    // 
    // private boolean executeQuerys()
    // 
    private boolean executeQuerys () throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector (1);
            
            Vector vResultSetQuery = null;
            vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_FILTRO_HISTORICO");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
      
                    
            // vResultSet is replaced only after the query has run; SQL errors map to code -1 and
            // any other exception to -2.
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException (
                -1L,
                sqlex.toString()
            );
        }
        catch (Exception ex) { 
            throw new GcqsQuerySystemException (
                -2L,
                ex.toString()
            );
        }
    }


} // CENOPE_MET_RELA_FILTRO_HISTORICO Class ...

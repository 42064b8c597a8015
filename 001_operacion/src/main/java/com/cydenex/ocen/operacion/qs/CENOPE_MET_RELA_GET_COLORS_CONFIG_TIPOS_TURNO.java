/*
 * Runs one read-only Oracle query that returns the distinct non-null colours of turn types. The
 * colours come from the types' configuration rows and from the types themselves, for types
 * attached to installations under one given element. After init and an optional setConnection,
 * each execute overload closes the previous statement and pooled connection, prepares the fixed
 * SQL in prepare, then checks and binds the element id and runs the query in executeQuerys. The
 * ResultSet is stored in vResultSet under the query name for getResultSet and getResults.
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

public class CENOPE_MET_RELA_GET_COLORS_CONFIG_TIPOS_TURNO implements IExecutorMethod {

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
     * Statement behind the ResultSet handed out; the next closeStatements closes both.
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
        // Only upper-cased, because the SQL has no LAN_i18N token for it to fill; a null language
        // fails here.
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;

    }


    // 
    // void setConnection(Connection)
    // 
    public void setConnection (Connection conn) {
        // A null connection is ignored; any pooled connection is returned while bSetConnection is
        // still false, before the caller's one replaces it.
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
        // Only this name is accepted, and others raise code 13; a successful execute must come
        // first, since vResultSet starts as null.
        if (strQueryName.equals("CENOPE_QRY_RELA_GET_COLORS_CONFIG_TIPOS_TURNO"))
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
            // Closing first releases the last statement and pooled connection; a close failure is
            // rethrown as code -1.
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
        return vResultSet;
    }


    // 
    // public void closeStatements ()
    // 
    public void closeStatements () throws SQLException {

        // Closes the statement and the connection even if the first step fails, and throws one
        // SQLException carrying every message.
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

        // closeConnections resets strError, so the statement message is saved and put first.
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

        // One argument block is required; its content is checked only in executeQuerys.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException (
                6L,
                "Arguments blocks and number queries do not match"
            );


        // Opens the database connection unless one was set from outside
        if (!this.openConnections()) throw new SQLException(strError);


        // Each half walks the element tree with CONNECT BY from the bound element id down to
        // elements whose COD_FUNCIONAL_PADRE is the COD_FUNCIONAL of a row already reached. It
        // keeps those listed in CENOPE_BDI_REL_MOD_INST for the module id stored under
        // OPE_ID_COMUN_MODULO_RELATORIO, and takes colours of turn types whose COD_NODO_ASOCIADO
        // is among them. UNION removes repeated colours.
        String sQueryToken0 =
            "SELECT CONFIG.COLOR AS COLOR " +
            "  FROM CENOPE_RELA_TIPOS_TURNO TIPOS, " +
	    "   CENOPE_RELA_CONFIG_TURNOS CONFIG, " +
	    "   (SELECT ID_BDI_INST " +
	    "   FROM CENOPE_BDI_REL_MOD_INST " +
	    "   WHERE ID_BDI_INST IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
	    "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
	    "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
	    "   AND ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_RELATORIO')) INST " +
	    "  WHERE TIPOS.ID_TIPO_TURNO = CONFIG.ID_TIPO_TURNO " +
	    "   AND TIPOS.COD_NODO_ASOCIADO = INST.ID_BDI_INST " +
	    "   AND CONFIG.COLOR IS NOT NULL " +
            "  UNION " +
	    "  SELECT TIPOS.COLOR AS COLOR " +
	    "  FROM CENOPE_RELA_TIPOS_TURNO TIPOS, " +
	    "   (SELECT ID_BDI_INST " +
	    "   FROM CENOPE_BDI_REL_MOD_INST " +
	    "   WHERE ID_BDI_INST IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
	    "   FROM CENBDE_ELEMENTOS " +
            "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
	    "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
	    "   AND ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULO_RELATORIO')) INST " +
	    "  WHERE TIPOS.COD_NODO_ASOCIADO = INST.ID_BDI_INST " +
	    "   AND TIPOS.COLOR IS NOT NULL";
        // end query token...
        // Apply token process...
        sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);


        // Prepared without bound values; both placeholders are filled in executeQuerys.
        this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps0.setMaxRows(0);



    }


    // 
    // public static String replaceLanguage(String, String, String)
    // 
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) {

        // Replaces every occurrence left to right; an empty pattern returns the input, since
        // indexOf would match at the same index forever.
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
    // private boolean openConnections()
    // 
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

       

            // Takes a "dbcenope" pool connection only when none was supplied and none is held; a
            // failure is stored in strError and returned as false.
            if (!this.bSetConnection) {

                try {

                    if (this.conndbcenope == null)
                            conndbcenope = this.refPool.getConnection( "dbcenope", "CENOPE_MET_RELA_GET_COLORS_CONFIG_TIPOS_TURNO" );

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


            // Returns only pooled connections and clears the field even if freeing fails; a
            // caller's connection is left untouched.
            if (!bSetConnection) {

                try {

                    if (conndbcenope != null)
                        this.refPool.freeConnection( "dbcenope", "CENOPE_MET_RELA_GET_COLORS_CONFIG_TIPOS_TURNO", conndbcenope );

                }
                catch(Exception excp) {
                    strError = strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk = false;
                }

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
            Vector vQueryArgument = null;
        
            vQueryArgument = (Vector) vArguments.get(0);
        
            // The block must hold exactly one value, the element id; otherwise code 1.
            if (vQueryArgument.size() != 1)
                throw new GcqsQuerySystemException (
                    1L,
                    "Invalid number of arguments"
                );


            // bind variables for each query ...
            // the same element id is bound to both parts of the UNION

            this.ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

            // The same id fills both halves of the UNION. The string is parsed as a double and
            // truncated, so "42" and "42.9" both give 42. Non-numeric text raises
            // NumberFormatException, reported as code -2.
            this.ps0.setLong(2, new Double((String) vQueryArgument.get(0)).longValue());

            Vector vResultSetQuery = null;
            vResultSetQuery = new Vector (2);
            vResultSetQuery.add(0, "CENOPE_QRY_RELA_GET_COLORS_CONFIG_TIPOS_TURNO");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            
                    
            // vResultSet changes only after executeQuery succeeds.
            this.vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException (
                -1L,
                sqlex.toString()
            );
        }
        catch (GcqsQuerySystemException ex) {
            // Rethrown before the general catch, so code 1 is not rewrapped as -2.
            throw ex;
        }
        catch (Exception ex) { 
            throw new GcqsQuerySystemException (
                -2L,
                ex.toString()
            );
        }
    }


} // CENOPE_MET_RELA_GET_COLORS_CONFIG_TIPOS_TURNO Class ...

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

/**
 * Runs one fixed query and keeps its ResultSet under the name
 * "CENOPE_QRY_RELA_REGISTROS_DATOS_PROPIOS". A connection given to setConnection is used as is and
 * never released here. Otherwise one is taken from the "dbcenope" pool and given back when
 * statements close.
 */
public class CENOPE_MET_RELA_REGISTROS_DATOS_PROPIOS implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


    /**
     *  init(String strMethodName,Vector vArguments,long lIdUser, String strUserName,long lIdProfile,String strLanguage,String strCountry)
     *  Initial definition of some elements about user and method
     *
     *  @param      strMethodName       Method name to be executed
     *               vArguments          Vector with arguments values to be loaded
     *             lIdUser             User identifier
     *              strUserName         User name
     *              lIdProfile,         Profile identifier
     *               strLanguage         User language
     *               strCountry          User country
          *
     *  @exception   no exceptions
     */
     
    public void init(String strMethod,Vector vArgumentValues, long lUserId,String strUserName,long lProfileId,String strLanguage ,String strCountry) {
         // Definition of arguments
         strMethodName = strMethod;
         // strLanguage must not be null. The upper-cased value later replaces the LAN_i18N marker
         // in the SQL.
         strLanguageUser = strLanguage.toUpperCase();
         vArguments = vArgumentValues;
    }

    /**
     *  setConnection(Connection connect) : void
     *  Sets up connection for this object methods
     *
     *  @param        connect       Connection object to be used internaly
     *
     *  @return      no value
     *
     *  @exception   no excptions
     */

    public void setConnection(Connection conn) {
        // A null connection is ignored, and the current connection is kept.
        if (conn != null) {
            // Finish any possible previous connection
            closeConnections();
            // Makes new one
            conndbcenope = conn;
            // From here on, openConnections and closeConnections skip the pool, so the caller owns
            // this connection.
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Must follow a successful execute, since vResultSet is null until then. Element 0 holds
     * [query name, ResultSet].
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_RELA_REGISTROS_DATOS_PROPIOS")) {
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        }
        else {
            // Code 13 marks a query name this executor does not run.
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    /**
     *  execute() : boolean
     *  Execute preloaded queries on specified method internaly.
     *
     *  @param        none
     *
     *  @return      true when executed, exceptions otherwise
     *
     *  @exception   GcqsQuerySystemException
     */

    public boolean execute() throws GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *
     *  execute(int nBrowseMode) rises queries for methods with internal arguments and connection
     *  @param        nBrowseMode         Result Set Mode
     *
     *  @return      true when executed, exceptions otherwise
     *
     *  @exception   -1  SQLException
     *               -2  Unknown Exception
     */

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // GcqsQuerySystemException passes through with its own code. SQLException is wrapped with
        // code -1.
        try {
            closeStatements();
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
     *  execute(String strMethodName,Vector vArgments) : boolean
     *  Execute preloaded queries on param specified method.
     *
     *  @param       strMethodName      Name of method to be executed
     *                vArguments         Vector with method's arguments to be loaded
     *
     *  @return      true when executed, exceptions otherwise
     *
     *  @exception   GcqsQuerySystemException
     */

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    
    /**
     *
     *  execute(StringstrMethodName,Vector vArgments,int nBrowseMode) rises queries for methods with params and connection
     *  @param        strMethodName       Name of method to be executed
     *                vArguments          Vector with arguments values to be loaded
     *            nBrowseMode         Result Set Mode
     *
     *  @return      true when executed, exceptions otherwise
     *
     *  @exception  -1  SQLException
     *              -2  Unknown Exception
     */

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Close Queries
            closeStatements();
            // Load arguments and execute the sql query
            strMethodName=strMethod;
            vArguments = vArgumentsParam;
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


    public Vector getResults() {
        return vResultSet;
    }

    /**
     *  closeStatements() : void {
     *  Closes queries, free resources, closes connection if owned.
     *
     *  @param        no value
     *
     *  @return      no value
     */

    public void closeStatements() throws SQLException {
        // Collects messages so a single SQLException can report them.
        strError = new String();
        boolean bError = false;
        // STATEMENTS
        try {
            if(ps != null) ps.close();
        }
        catch (SQLException sqlex) {
            strError+="Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so a later call does not try to close it again.
        ps = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    /**
     *  prepare(int nBrowseMode) : void {
     *  Prepare queries, load arguments, prepare statements
     *
     *  @param        nBrowseMode    Result Set Type argument
     *
     *  @return      no value
     *
     *  @exception   SQLException, GcqsQuerySystemException
     */

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // Exactly one argument block is expected, one per query.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (!openConnections()) {
            throw new SQLException(strError);
        }
        String sQuery = "SELECT A.ID_RELA_DATOS_PROPIOS,"
                + "    B.ID_RELA_APUNTES,"
                + "    A.DES_CAMPO_PROPIO,"
                + "    a.cod_tipo_enum,"
                + "    B.DES_VALOR,"
                + "    DECODE(A.COD_TIPO_CAMPO, 'ENU',"
                + "    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N')"
                + "    FROM CENBDT_V_VALORES_ENUMERADOS"
                + "    WHERE TIPO = A.COD_TIPO_ENUM"
                + "    AND CODIGO = B.DES_VALOR"
                + "    ), 'ELE',"
                + "    (SELECT NOM_FUNCIONAL"
                + "    FROM CENBDE_ELEMENTOS"
                + "    WHERE ID_SECUENCIAL_ELEMENTOS = B.DES_VALOR"
                + "    ),'PER',"
                + "    (SUBSTR(B.DES_VALOR,INSTR(B.DES_VALOR,chr(59),1)+1,LENGTH(B.DES_VALOR))),"
                + "    'QUERY',"
                + "    (substr("
                + "    b.des_valor,"
                + "    instr("
                + "    b.des_valor,"
                + "    (select VALOR from cenbdt_global_cte where global_cte = 'OPE_RELA_SEPARADOR'),"
                + "    1"
                + "    ) + 1,"
                + "    length(b.des_valor)"
                + "    ) ),"
                + "    B.DES_VALOR) AS VALOR,"
                + "    A.NUM_ORDEN,"
                + "    A.COD_TIPO_CAMPO,"
                + "    A.IND_CODIGO"
                + "   FROM CENOPE_RELA_DATOS_PROPIOS A ,"
                + "    CENOPE_RELA_APUNTE_DATO_PROPIO B ,"
                + "    CENBDT_V_TIPOS_ENUMERADOS D ,"
                + "    CENBDT_V_UNIDADES_ABRV E"
                + "   WHERE B.ID_RELA_APUNTES IN (? )"
                + "   AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS"
                + "   AND A.COD_TIPO_ENUM = D.CODIGO ( + )"
                + "   AND A.COD_UNIDAD = E.CODIGO ( + )"
                + "   ORDER BY B.ID_RELA_APUNTES,"
                + "    A.NUM_ORDEN";
        // Single quotes in the language are doubled because the marker sits inside an SQL literal.
        // For example, "es" becomes "ES", which gives CENBDT_TRASLATE_TEXT(DESCRIPCION, 'ES').
        sQuery = replaceLanguage(sQuery,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));

        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The block must hold exactly one value, the array of ids for the IN list.
        if (vQueryArgument.size()!=1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // Decides the code the ClassCastException handler reports: 11 with "An array value", 12
        // with "A primitive value".
        boolean bArrayExpected = false;
        try {
           PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
            bArrayExpected = true;
            // A String[] is required. Any other type falls into the ClassCastException handler,
            // and a zero-length array is rejected with code 19.
            if (((String[])vQueryArgument.get(0)).length == 0) {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            // The ids fill template argument 0, and getCompleteForm gives the SQL text that is
            // prepared. No parameters are bound on ps afterwards.
            ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(0),0);
            try {
                ps  = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // In JDBC, 0 means no row limit.
                ps.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) {
                // Rewrapped as SQLException so execute reports it with code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex) {
            throw new GcqsQuerySystemException((bArrayExpected)?11L : 12L, ((bArrayExpected)? "An array value" : "A primitive value") + " was expected" );
        }
    }

    /**
    * replaceLanguage: Replace the substring of incoming string
    *
    * @param  aInput  string to operate on
    * @param  aOldPattern  old substring to replace
    * @param  aNewPattern  new substring to put in place
    *
    */

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
        // An empty pattern would match at every index without moving startIdx, so the loop would
        // never end.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are found left to right without overlap, and inserted text is not scanned again.
        // For example, ("a'b", "'", "''") gives "a''b".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            // add aNewPattern to take place of oldPattern
            result.append( aNewPattern );

            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    /**
    *  openConnections() : boolean
    *  Open connections
    *
    *  @param       no parameters
    *
    *  @return      status of operation, true OK, false Exception
    */

    private boolean openConnections() {
        boolean bOk = true;
        strError = new String();
        // The pool is used only when no connection was supplied. A connection already held is
        // reused.
        if (!bSetConnection) {
            try {
                // The pool name and caller tag must match those passed to freeConnection.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_REGISTROS_DATOS_PROPIOS");
            }
            catch (Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /**
    *  closeConnections() : boolean
    *  Close connections if not set up previus and if that object was the owner.
    *
    *  @param       no parameters
    *
    *  @return      status of operation, true OK, false Exception
    */
    private boolean closeConnections() {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection) {
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_RELA_REGISTROS_DATOS_PROPIOS", conndbcenope);
            }
            catch (Exception excp) {
                strError+="Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Only a pool connection is cleared, so the next openConnections fetches a fresh one.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     *
     *  executeQuerys() : boolean
     *  Execute the sql query into the vector vResultSet.
     *
     *  @param
     *
     *  @return      true when executed
     *
     *  @exception   GcqsQuerySystemException.
     */

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // Execute the Query
            Vector vResultSetAux = new Vector(1);
                // Built in a local vector and assigned only after executeQuery succeeds, so a
                // failure leaves the previous vResultSet in place.
                Vector vResultSetQuery = new Vector(2);
                vResultSetQuery.add(0,"CENOPE_QRY_RELA_REGISTROS_DATOS_PROPIOS");
                // The ResultSet stays open until closeStatements closes ps. Under JDBC, closing
                // the statement also closes its ResultSet.
                vResultSetQuery.add(1,ps.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex) {
            // Any other failure is reported with code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}

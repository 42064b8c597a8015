/*
 * Runs one fixed hierarchical SQL query through the "dbcenope" connection pool and exposes its
 * ResultSet through the query-executor interface. A caller runs init, optionally setConnection,
 * then execute. Each execute first closes the old statement and returns any pooled connection.
 * prepare then borrows a connection and binds four String arguments, and executeQuerys runs the
 * statement into vResultSet. The stored ResultSet stays readable through getResultSet or
 * getResults until the next execute or closeStatements closes its statement.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_BDI_NODOS_REF_INDIS_SIN_INGE implements isf.domain.gcqs.IExecutorMethod  {
    /* Private Variables */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * Null until the first successful execute; afterwards a one-entry Vector whose entry is itself
     * a Vector of the query name at index 0 and its ResultSet at index 1.
     */
    private Vector vResultSet = null;
    /**
     * Once setConnection accepts a connection, no line resets this, so from then on
     * openConnections and closeConnections never borrow from or return to the pool.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either a pooled connection, borrowed in prepare and returned by closeStatements, or a
     * caller's connection that this class never releases.
     */
    private Connection conndbcenope = null;

    /**
     * Only stores the method, the arguments and the upper-cased language; strLanguage must be
     * non-null or toUpperCase throws.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;

    }

    /**
     * A null connection is ignored. Otherwise any pooled connection still held is returned first,
     * because once bSetConnection is true, closeConnections would no longer free it.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Only usable after a successful execute, since vResultSet is null before that; any other name
     * raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_BDI_NODOS_REF_INDIS_SIN_INGE")){
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        } else {
            throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * nBrowseMode becomes the ResultSet type given to prepareStatement; SQLExceptions are
     * rewrapped with code -1, while GcqsQuerySystemException passes through.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Closing first ends the previous ResultSet and frees the pooled connection, so
            // prepare starts from a fresh borrow; if closing fails, the query does not run.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException
    {
        boolean bError = false;

        strError = new String();

        try
        {
            if (ps0 != null)
                ps0.close();
        }
        catch(java.sql.SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }

        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections cleared strError, so the statement error text saved above is put back
        // in front of the pool's message.
        strError = strStmtError + strError;
        if (!bError && bConnOk)
        {
            return;
        }
        else
        {
            throw new java.sql.SQLException(strError);
        }
    }

    /**
     * Steps run in order: check the block count, open the connection, replace the language token,
     * then check and bind four arguments; a failure after openConnections leaves the connection
     * held until the next closeStatements.
     */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
    {
        // Selects module-instance links whose module id is 2, 4, 14 or the value stored under
        // OPE_ID_COMUN_MODULOS_INDIS, adding five element columns through scalar subqueries.
        // EXISTS uses CONNECT BY to walk from the linked element up through COD_FUNCIONAL_PADRE
        // and needs one node of the given company that passes both -1 tests. The last clause keeps
        // only rows whose grandparent element's id appears in CENBDT_V_OPE_ELEM_SIN_INGE.
        String sQueryToken0 =
        "SELECT A.ID_COMUN_MODULOS ,    A.ID_BDI_INST AS ID_SECUENCIAL_ELEMENTOS ,    ( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST ) AS COD_FUNCIONAL ,    ( SELECT COD_FUNCIONAL_PADRE FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST ) AS COD_FUNCIONAL_PADRE ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST ) AS NOM_FUNCIONAL ,    ( SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST ) AS COD_TIPO_ELEMENTO ,    ( SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST ) AS ID_SECUENCIAL_INVENTARIO    FROM CENOPE_BDI_REL_MOD_INST A    WHERE A.ID_COMUN_MODULOS IN ( 2 , 4 , 14 ,(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS')) AND    Exists ( SELECT B.ID_SECUENCIAL_ELEMENTOS    FROM CENBDE_ELEMENTOS B    WHERE ID_SECUENCIAL_EMPRESA = ? AND    ( ? = -1 OR ( B.ID_SECUENCIAL_ELEMENTOS = ? ) ) AND    ( ? != -1 OR ( NUM_NIVEL = 1 ) )    START WITH B.ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST    CONNECT BY PRIOR B.COD_FUNCIONAL_PADRE = B.COD_FUNCIONAL )   AND ((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_FUNCIONAL = (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_ELEMENTOS WHERE    COD_FUNCIONAL = (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_BDI_INST))))    IN(SELECT CODIGO FROM CENBDT_V_OPE_ELEM_SIN_INGE)";

        Vector vQueryArgument = null;
        boolean bArrayExpected = false;

        // The document holds one query, so exactly one argument block is accepted; any other count
        // gives code 6.
        if (vArguments.size() != 1)
        {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections())
            throw new SQLException(strError);

        //
        // --- Prepare query 0
        //

        sQueryToken0 = replaceLanguage(sQueryToken0 , "LAN_i18N" , strLanguageUser);

        vQueryArgument = (Vector)vArguments.get(0);

        if (vQueryArgument.size() != 4)
        {
            throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
        }

        try
        {
            //
            // --- Reads query arguments
            //

            bArrayExpected = false;
            // Every value is read as a String, so bArrayExpected stays false and a non-String
            // argument is reported as code 12.
            String strArg0 = (String)vQueryArgument.get(0);
            bArrayExpected = false;
            String strArg1 = (String)vQueryArgument.get(1);
            bArrayExpected = false;
            String strArg2 = (String)vQueryArgument.get(2);
            bArrayExpected = false;
            String strArg3 = (String)vQueryArgument.get(3);

            //
            // --- Preparar sentencia
            //

            ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

            // Placeholders bind in text order: company, the value tested against -1, the id
            // matched against each node, and the value that selects the level rule. For example,
            // "-1" as both the second and fourth values only requires a level-1 node in the chain.
            ps0.setString(1, strArg0);
            ps0.setString(2, strArg1);
            ps0.setString(3, strArg2);
            ps0.setString(4, strArg3);

            ps0.setMaxRows(0);
        }
        catch(ClassCastException ex)
        {
            throw new isf.util.GcqsQuerySystemException( (bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }

        return;
    }
    /**
     * Replaces every non-overlapping match from left to right. For example, ("A_X_B_X", "X", "ES")
     * appends "A_ES", moves to index 3, appends "_B_ES", moves to index 7, then appends the empty
     * tail, giving "A_ES_B_ES".
     */
    public static String replaceLanguage(String aInput,   String aOldPattern,   String aNewPattern) {
        // java.util.StringBuffer se utiliza para construir
        // cadenas dinamicamente
        if (aOldPattern.equals("")) {
            // An empty pattern would match at startIdx on every pass without advancing, so the
            // input is returned unchanged.
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        // posicion del indice inicial de la busqueda en aInput
        int startIdx = 0;
        // posicion de trabajo
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // se agrega un substring al resultado con la
            // porcion de aInput entre el inicio y
            // el patron encontrado en el indice idxOld
            result.append(aInput.substring(startIdx, idxOld));
            // y se agrega el reemplazo del patron encontrado
            result.append(aNewPattern);
            // se mueve el indice para el inicio de la busqueda
            // a partir del final del patron encontrado en aInput
            startIdx = idxOld + aOldPattern.length();
        }
        // se completa el resultado con el sub string del final
        // del ultimo patron encontrado en aInput
        result.append(aInput.substring(startIdx));
        // se convierte el resultado en un String y se retorna
        return result.toString();
    }

    /*
    ** openConnections()
    **
    ** Tries to get the connection from the pool unless one was set from outside.
    **  class variables: conndbcenope, strError.
    **
    ** Returns: true, false depending on whether or not it fails.
    */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (! bSetConnection)
          {
            try
            {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_BDI_NODOS_REF_INDIS_SIN_INGE");
            }
            catch(Exception excp) {
            	strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    /*
    ** closeConnections()
    **
    ** Returns the pooled connection unless one was set from outside.
    **  class variables: conndbcenope, strError.
    **
    ** Returns: true, false depending on whether or not it fails.
    */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (! bSetConnection)
          {
            try
            {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_BDI_NODOS_REF_INDIS_SIN_INGE", conndbcenope);
            }
            catch(Exception excp) {
            	strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            conndbcenope = null;
        }

        return bOk;
    }

    /*
    ** executeQuerys()
    **
    ** Executes all the querys.
    **
    ** Returns: true on success.
    ** Exceptions: throws GcqsQuerySystemException.
    */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {
        Vector vResultSetAux = null;
        Vector vResultSetQuery = null;

        try
        {
            vResultSetAux = new Vector(1);

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_BDI_NODOS_REF_INDIS_SIN_INGE");
            // The ResultSet depends on ps0 staying open, and the next closeStatements closes both.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after executeQuery succeeds; on failure the field keeps the previous
            // run's Vector.
            vResultSet = vResultSetAux;

            return true;
        }
        catch(java.sql.SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}

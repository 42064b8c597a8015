/*
 * Returns the multi-valued characteristic values of group elements in the element hierarchy,
 * limited to values updated within a recent window, as one tab-separated text column per row. Each
 * execute closes the prior statement and pooled connection. Then prepare requires one empty
 * argument block, opens a connection and builds a read-only statement, and executeQuerys files the
 * ResultSet under its query name. The connection is borrowed from the "dbcenope" pool on demand
 * and returned on the next closeStatements, unless setConnection supplied one. The rows stay
 * readable only until the next execute or closeStatements.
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

public class CENOPE_MET_INTERFASE_BO_E_GRUPO_F implements IExecutorMethod {
    /**
     * Error text of the latest failure only, since each open, close and closeStatements pass
     * starts it empty.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * Expected to contain one element, an empty Vector, because the statement has no placeholders.
     */
    private Vector vArguments = null;
    /**
     * One block of query name and ResultSet after a successful run.
     */
    private Vector vResultSet = null;
    /**
     * Set by setConnection; from then on connection handling belongs to the caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init ( String strMethod,
                       Vector  vArgumentValues,
                       long    lUserId,
                       String  strUserName,
                       long    lProfileId,
                       String  strLanguage,
                       String  strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection (Connection conn)
    {
        // Any pool connection is released first, before the flag stops closeConnections from
        // acting; a null connection is ignored.
        if (conn!=null) {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords ()
    {
        // The 0 entry means no row limit, as in setMaxRows(0).
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return (vMaxNumberOfRecords);
    }

    public ResultSet getResultSet (String strQueryName)
           throws NameNotFoundException
    {
        // The ResultSet is found by exact name at index 1 of the first block; any other name gives
        // code 13.
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRUPO_F")) return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
        throw new NameNotFoundException (13L, strQueryName);
    }

    public boolean execute ()
           throws GcqsQuerySystemException
    {
        return execute (ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute (int nBrowseMode)
           throws GcqsQuerySystemException
    {
        try {
            // Tearing down the earlier statement here also closes the ResultSet it produced and
            // frees the pooled connection.
            closeStatements();
            prepare (nBrowseMode);
            return (executeQuerys());
        }
        catch (GcqsQuerySystemException ex) { throw (ex); }
        catch (SQLException ex) {
            // SQL failures from close or prepare are wrapped as code -1; argument errors pass
            // through.
            throw new GcqsQuerySystemException (-1L, ex.toString());
        }
    }

    public boolean execute (String strMethod, Vector vArgumentsParam)
           throws GcqsQuerySystemException
    {
        return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
    }

    public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode)
           throws GcqsQuerySystemException
    {
        try {
            closeStatements();
            strMethodName = strMethod;
            // Stored after the old statement is closed, and reused by any later execute call that
            // takes no method or arguments.
            vArguments = vArgumentsParam;
            prepare (nBrowseMode);
            return (executeQuerys());
        }
        catch (GcqsQuerySystemException ex) { throw (ex); }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException (-1L, ex.toString());
        }
    }

    public Vector getResults ()
    {
        return (vResultSet);
    }

    public void closeStatements ()
           throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try { if (ps0 != null) ps0.close(); }
        catch (SQLException sqlex) {
              strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
              bError = true;
        }
        ps0 = null;
        // Saved because closeConnections clears strError; the exception text combines statement
        // and connection messages in that order.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Thrown only after ps0 is dropped and the connection released, so a failed close still
        // leaves a fresh state.
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare (int nBrowseMode)
            throws SQLException, GcqsQuerySystemException
    {
        Vector vQueryArgument;
        PatternTemplateSQL ptSQL;
        boolean bArrayExpected;

        // Example: one empty inner Vector passes. Zero or two blocks give code 6, and a block with
        // a value gives code 1.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

        // Runs after the block check, so a malformed call takes no connection.
        if (!openConnections()) throw new SQLException(strError);

        vQueryArgument = (Vector) vArguments.get(0);

        if (vQueryArgument.size() != 0) throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

        bArrayExpected = false;

        // The inner query walks the hierarchy from the element given by parameter 4004, following
        // cod_funcional to cod_funcional_padre, and keeps the type in parameter 4007 with no date
        // filter. It joins characteristic types by inventario id, keeps id_tipo_resto equal to
        // parameter 4010, and takes their multi-values from c. Only values whose c.fec_hor_act
        // falls between midnight N days ago (N from parameter 79) and today's midnight are kept.
        try {
            // Preparando la sentencia #1
            ptSQL = new PatternTemplateSQL("select id_secuencial_elementos||chr(9)||c.valor_caracteristica|| CHR(9) ||TO_CHAR (c.FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b , (select id_secuencial_elementos, id_secuencial_inventario from cenbde_elementos a where cod_tipo_elemento = (select codigo as tipo_elemento_grupo from cenbdt_REF_cod_param where cod_clave = 4007) start with id_secuencial_elementos = (select codigo as filiera_eolo from cenbdt_REF_cod_param where cod_clave = 4004) connect by prior cod_funcional = cod_funcional_padre ) a where b.id_secuencial_inventario = a.id_secuencial_inventario and id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and c.fec_hor_act between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try {
                // Each row joins element id, value and c's timestamp with tabs. An element with
                // three values updated inside the window yields three rows with the same id. The
                // column has no alias, so its label comes from the expression.
                ps0 = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
        }
        catch (ClassCastException ex) {
            // bArrayExpected is only ever false here, so this path reports code 12.
            throw new GcqsQuerySystemException ((bArrayExpected?11L:12L), ((bArrayExpected?"An array value":"A primitive value") + " was expected"));
        }
    }

    private boolean openConnections ()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // Keeps an already held connection; otherwise borrows one tagged with this class
                // name and reports failure as false with the message in strError.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRUPO_F");
            }
            catch (Exception excp) {
                strError = strError + "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }
        return (bOk);
    }

    private boolean closeConnections ()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            try {
                // Returns the connection under the same tag and nulls the field even when the pool
                // call fails.
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRUPO_F", conndbcenope);
            }
            catch (Exception excp) {
                strError = strError + "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return (bOk);
    }

    private boolean executeQuerys ()
            throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);

            // Result set 1
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_GRUPO_F");
            // The query executes here; vResultSet is replaced only after it succeeds. SQL errors
            // map to code -1, other exceptions to -2.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
            return (true);
        }
        catch (SQLException sqlex) { throw new GcqsQuerySystemException (-1L, sqlex.toString()); }
        catch (Exception ex) { throw new GcqsQuerySystemException (-2L, ex.toString()); }
    }
}

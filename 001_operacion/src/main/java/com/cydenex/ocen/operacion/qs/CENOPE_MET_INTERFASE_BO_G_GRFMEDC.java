/*
 * Runs one fixed, parameterless Oracle query on a "dbcenope" connection and returns its ResultSet
 * through the IExecutorMethod methods. The caller supplies argument blocks either with init or
 * with the execute(String, Vector, ...) overloads. Each execute first closes the previous
 * statement and connection, then prepare checks the arguments, opens a connection and prepares the
 * SQL, and executeQuerys runs it. The result is stored as a nested Vector that getResults and
 * getResultSet read back. Once setConnection has supplied a connection, the class never takes
 * connections from the pool or returns them to it.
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

public class CENOPE_MET_INTERFASE_BO_G_GRFMEDC
    implements IExecutorMethod
{

    /**
     * Keeps only the method name and the argument blocks for the next execute(); the user, profile
     * and locale parameters are not stored, and no method here reads strMethodName.
     */
    public void init(String strMethod
        , Vector vArgumentValues
        , long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored. Otherwise closeConnections runs while bSetConnection is still
     * false, so a pool connection already held is returned first. After that bSetConnection stays
     * true, and later closes leave the caller's connection open and in place.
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
     * Valid only after a successful execute, because vResultSet starts as null. The ResultSet is
     * at index 1 of the first inner Vector that executeQuerys built.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRFMEDC"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
        {
            // Any other query name is rejected with code 13.
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The close must come before prepare: it closes the old statement and, for pool connections,
     * frees the old connection, so prepare gets a fresh one. A GcqsQuerySystemException passes
     * through unchanged, while an SQLException from closing or preparing becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The new method name and arguments are set only after closeStatements succeeds. If closing
     * throws, the previous arguments stay in place.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    /**
     * Returns [[query name, ResultSet]], or null before the first successful run. Closing ps in
     * the next closeStatements also closes that ResultSet, as JDBC specifies.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * ps is cleared even if closing it fails.
     */
    public void closeStatements() throws SQLException
    {
        // Errors are gathered instead of thrown right away, so the connection is still released
        // after a failed statement close.
        strError = new String();
        boolean bError = false;
        try
        {
            if (ps != null)
                ps.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps = null;
        // closeConnections resets strError, so the statement message is saved here and put in
        // front of any connection message. If both closes fail, the thrown text holds both parts
        // in that order.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
        else
        {
            return;
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block is expected per query, and this class has one query. For example,
        // [[]] passes, while [] or [[],[]] gives code 6.
        if (vArguments.size() != 1)
        {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections())
        {
            throw new SQLException(strError);
        }
        Vector vQueryArgument = null;
        vQueryArgument = (Vector)vArguments.get(0);
        // The SQL has no parameters, so the block must be empty; [[x]] gives code 1. The
        // connection is already open at this point and is only freed by the next closeStatements.
        if (vQueryArgument.size() != 0)
        {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        boolean bArrayExpected = false;
        try
        {
            // For each element configured under cod_config 3420, joined to its parent through
            // cod_funcional_padre, the query selects its cenbdm_medicion_s rows whose FECHA lies
            // between midnight today minus N days and midnight today. N is CODIGO under key 79.
            // For example, with N=3 on day D the range runs from D-3 00:00 to D 00:00. Each row is
            // a single chr(9)-separated Registro string made of the element id, the function type,
            // the formatted value and FECHA. The function type comes from the disposition measured
            // at the same FECHA (config 4020), or through nvl from the first characteristic of the
            // type coded under key 4010.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)||"
            		+ " nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d"
            		+ " where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo */"
	            		+ " and b.cod_medida = d.cod_medida and b.fecha = mc.fecha"
	            		+ " and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ),"
            		+ " (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b"
                + " where b.id_secuencial_inventario = melem.id_secuencial_inventario"
                + " and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010)"
                + " and b.id_valor_carac_tipo = c.id_valor_carac_tipo"
                  + " and rownum < 2"
                + " ))||chr(9)||"
                + " trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) ||"
                + " TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro"
                + " from ("
                	+ "select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen"
                	+ " from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b"
                    + " where med.cod_config = 3420 /* Param Indicadores. Factor Medio Carga por Grupo [Actual]per Gruppo */"
                    	+ " and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS"
                    	+ " and a.cod_funcional_padre = b.cod_funcional"
                    	+ " ) melem"
 + ", cenbdm_medicion_s mc"
 + " where"
 + " mc.COD_MEDIDA = melem.COD_MEDIDA and"
 + " mc.FECHA between trunc(sysdate, 'DD') - ("
   + " SELECT TO_NUMBER ( CODIGO )"
   + " FROM CENBDT_REF_COD_PARAM"
   + " WHERE COD_CLAVE = 79"
   + " ) and trunc(sysdate, 'DD')"
);
            try
            {
                // The result-set type is nBrowseMode, which the no-mode overloads set to
                // forward-only, and the result is read-only. A NotEnoughArgumentsException is
                // rethrown as SQLException, which execute reports as code -1.
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            // bArrayExpected stays false, so a ClassCastException here is reported as code 12.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * A pool connection is taken only when none was injected and none is held. A failure is
     * recorded in strError and reported as false, not thrown.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
            try
            {
                if (conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRFMEDC");
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        return bOk;
    }

    /**
     * The field is set to null even if freeing it fails. With an injected connection, this method
     * does nothing and returns true.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRFMEDC", conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * vResultSet is replaced only after executeQuery succeeds. SQL errors map to -1, and any other
     * exception maps to -2.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRFMEDC");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

    private String strError;
    private String strMethodName;
    private Vector vArguments;
    private Vector vResultSet;
    /**
     * True once setConnection has supplied a non-null connection; it is never reset.
     */
    private boolean bSetConnection;
    private PreparedStatement ps;
    private Pool refPool;
    private Connection conndbcenope;

    /**
     * Only the Pool instance is fetched here; the first connection is opened by the first execute.
     */
    public CENOPE_MET_INTERFASE_BO_G_GRFMEDC()
    {
        strError = null;
        strMethodName = null;
        vArguments = null;
        vResultSet = null;
        bSetConnection = false;
        ps = null;
        refPool = Pool.getInstance();
        conndbcenope = null;
    }
}

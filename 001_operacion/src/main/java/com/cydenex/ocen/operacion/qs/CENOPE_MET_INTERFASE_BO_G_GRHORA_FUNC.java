/*
 * Runs a single parameterless Oracle query on a "dbcenope" connection and makes its ResultSet
 * available through IExecutorMethod. Arguments come from init or from the execute overloads that
 * take a method name and a Vector. Every execute closes the current statement and pool connection,
 * then prepare validates the arguments, opens a connection and prepares the SQL, and executeQuerys
 * stores the result as [[name, ResultSet]]. The fields ps, conndbcenope, strError and vResultSet
 * carry state from one call to the next. With a connection injected through setConnection, no pool
 * connection is ever acquired or freed.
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

public class CENOPE_MET_INTERFASE_BO_G_GRHORA_FUNC
    implements IExecutorMethod
{

    /**
     * Stores the method name and argument blocks for later execution; the other parameters are
     * discarded, and strMethodName is not read anywhere in this class.
     */
    public void init(String strMethod
        , Vector vArgumentValues
        , long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Nothing happens for null. Otherwise any held pool connection is freed first, because
     * bSetConnection is still false when closeConnections runs. From then on the injected
     * connection is kept permanently and is never freed by the close helpers.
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
     * Must follow a successful execute, since vResultSet is null until then. The ResultSet is
     * element 1 of the only inner Vector.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRHORA_FUNC"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
        {
            // Any name other than the single query gives NameNotFoundException code 13.
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Order matters: the earlier statement and pool connection are released before prepare opens a
     * new one. Checked query errors pass through as they are, and SQLExceptions become code -1.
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
     * If closeStatements throws, the method name and arguments are not replaced.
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
     * Holds one [name, ResultSet] pair, or null before any successful run. The ResultSet stays
     * usable only until the next closeStatements closes ps.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * ps is set to null whether or not its close succeeds.
     */
    public void closeStatements() throws SQLException
    {
        // Failures are collected first and the method throws only at the end, so closeConnections
        // still runs after a statement-close error.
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
        // The statement error text is saved because closeConnections clears strError. The final
        // message is the statement part followed by the connection part.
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
        // Exactly one argument block is required, matching the one query. Anything else, such as
        // [] or [[],[]], is code 6.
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
        // The block must be empty because the SQL takes no parameters; a non-empty block gives
        // code 1 after a connection has already been opened.
        if (vQueryArgument.size() != 0)
        {
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        }
        boolean bArrayExpected = false;
        try
        {
            // Selects measurements in cenbdm_medicion_s for elements configured under cod_config
            // 3413, each joined to its parent element, with FECHA from midnight today minus N days
            // to midnight today, where N is the numeric CODIGO for key 79. For example, N=1 on day
            // D covers D-1 00:00 through D 00:00. The output is one Registro column per row made
            // of the element id, the function type, the value and FECHA, separated by chr(9). The
            // function type is the disposition type matching the config 4020 measure at the same
            // FECHA, or else the first characteristic of the type under key 4010.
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
                + "select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre,"
                + " a.cod_funcional, a.id_secuencial_inventario,cod_origen"
                + " from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b"
                + " where med.cod_config = 3413 /* Param Indicadores. Horas de Funcionamiento por Grupo [Actual]per Gruppo */"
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
                // nBrowseMode sets the scroll type, and concurrency is read-only. A
                // NotEnoughArgumentsException from getCompleteForm becomes an SQLException,
                // reported by execute as code -1.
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
            // bArrayExpected is never set, so this path always reports code 12.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    /**
     * Clears strError, and borrows from the pool only if nothing was injected and no connection is
     * held. On failure it records the message and returns false.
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
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRHORA_FUNC");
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
     * The connection reference is cleared even when freeing throws. Injected connections are left
     * alone, and the result is true.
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
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRHORA_FUNC", conndbcenope);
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
     * vResultSet changes only on success, so a failed run leaves the previous Vector in place.
     * Errors map to -1 for SQL and -2 otherwise.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_G_GRHORA_FUNC");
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
     * Set by setConnection; once true it stays true for the object's lifetime.
     */
    private boolean bSetConnection;
    private PreparedStatement ps;
    private Pool refPool;
    private Connection conndbcenope;

    /**
     * Gets the Pool instance; no connection is opened until execute.
     */
    public CENOPE_MET_INTERFASE_BO_G_GRHORA_FUNC()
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

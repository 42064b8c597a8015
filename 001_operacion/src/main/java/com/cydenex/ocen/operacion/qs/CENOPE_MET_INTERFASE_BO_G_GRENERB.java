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
 * Executor method that runs the query CENOPE_QRY_INTERFASE_BO_G_GRENERB. <br>
 * <p>All the SQL statements will be executed over a same connection to the database.</p>
 */
public class CENOPE_MET_INTERFASE_BO_G_GRENERB implements IExecutorMethod
{
    /******************************
    *          Variables          *
    ******************************/

    /* Error message, if any. */
    private String strError = null;
    /* Name of the method executed. */
    private String strMethodName = null;
    /* Set's of arguments to use for each SQL statement. */
    private Vector vArguments = null;
    /* Set's of resultSets resulting from each SQL statement. */
    private Vector vResultSet = null;

    /* If the connection was supplied through setConnection. */
    private boolean bSetConnection = false;

    /* PreparedStatement for each SQL statement. */
    private PreparedStatement statement = null;

    /* Access point to the Pool of Connections. */
    private Pool refPool = Pool.getInstance();

    /* Connection to the database dbcenope used for all the SQL statements. */
    private Connection conndbcenope = null;

    public CENOPE_MET_INTERFASE_BO_G_GRENERB()
    {
    }

    /**
     * This method initializes the Executor Method with the DataSet elements of the QuerySystem
     * <br>
     * @param strMethod referred method.
     * @param vArgumentValues The sets of arguments for each SQL statement
     * @param lUserId id associated to the user that is issuing the query
     * @param strUserName user name assigned to the user
     * @param lProfileId id of the profile assigned to the user
     * @param strLanguage language of the user
     * @param strCountry country of the user
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        // Only the method name and argument blocks are kept; the user, profile, language and
        // country values are not stored by this class.
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Sets a connection to be used by all the SQL statements.
     * @param conn Connection
     */
    public void setConnection(Connection conn)
    {
        if(conn!=null)
        {
            // This runs while bSetConnection is still false, so a connection already taken from
            // the pool is returned to it before being replaced.
            closeConnections();
            conndbcenope = conn;
            // From here on, openConnections and closeConnections never touch the pool, so a
            // supplied connection stays the caller's and is never released here. A null argument
            // changes nothing.
            bSetConnection = true;
        }
    }

    /**
     * Returns a vector with the maximum number of permitted records in the result set associated to each SQL statement. <br>
     * <p>The zero value means that no limit is set to the number of records returned. </p>
     * @return Vector of values for the maximum number of permitted records returned in <br>
     * the result set of each SQL statement.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        // There is one entry per SQL statement. 0 means no row limit, matching setMaxRows(0) in
        // prepare.
        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * This method receives as parameter the name of a SQL query in the method and return its corresponding <br>
     * resulset after the execution of that SQL statements.
     * @param strQueryName the name of the query.
     * @return the result set corresponding to the query supplied.
     * @exception NameNotFoundException if there is not a query with the supplied name.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // The name must match exactly, including case; any other name gives error 13.
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_G_GRENERB"))
        {
            // vResultSet holds one entry per query, each a Vector of [query name, ResultSet], so
            // index 1 is the ResultSet. It stays null until an execute call has succeeded.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
            throw new NameNotFoundException(13L,strQueryName);
    }

    /**
     * Executes the method with the arguments supplied in init, using browse mode 1003.
     * <br>
     * @return true if everything run as expected.
     * @exception GcqsQuerySystemException if an error occur in the access to the database.
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Prepares and executes the method with the arguments supplied in init.
     * @param nBrowseMode browse mode of the execution.
     * @return true if everything run as expected.
     * @exception GcqsQuerySystemException if an error occur in the access to the database.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            // closeStatements releases an earlier statement and pooled connection first.
            return executeQuerys();
        }
        catch(GcqsQuerySystemException e)
        {
            throw(e);
        }
        catch(SQLException e)
        {
            // Pool and template failures reach here as SQLException and are reported with code -1.
            throw( new GcqsQuerySystemException(-1L,e.toString()) );
        }
    }

    /**
     * Executes the method using browse mode 1003, storing the supplied method name and arguments.
     * <br>
     * @param strMethod method name to be executed.
     * @param vArgumentsParam Vector the vector with the set's of arguments to use for each SQL statement.
     * @return true if everything run as expected.
     * @exception GcqsQuerySystemException if an error occur in the access to the database.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closes the previous statement, prepares the statement again, stores the supplied method name
     * and arguments and executes the query.
     *
     * @param strMethod method name to be executed.
     * @param vArgumentsParam Vector the vector with the set's of arguments to use for each SQL statement.
     * @param nBrowseMode browse mode of the execution.
     * @return true if everything run as expected.
     * @exception GcqsQuerySystemException if an error occur in the access to the database.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // The previous statement is closed and a pooled connection returned before preparing,
            // so each call checks a connection out again. A failure here stops the call with code
            // -1.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException e)
        {
            throw(e);
        }
        catch(SQLException e)
        {
            throw( new GcqsQuerySystemException(-1L,e.toString()) );
        }
    }

    /**
     * This method returns the resulset Vector associated to the last execution.
     * <br>
     * @return the resultset Vector associated to the last execution.
     */
    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * This method closes the statement associated with each SQL statement (if any) and releases
     * the pooled connection.
     * <br>
     * @exception SQLException if an error occur in the closing of statements or connections.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            // statement is null before the first prepare and after each close; closing is then
            // skipped.
            if(statement!=null)
            {
                statement.close();
            }
        }
        catch(SQLException sqlex)
        {
            strError = strError + "Msg="+sqlex.getMessage() + ", Error code="+sqlex.getErrorCode() + ", State="+sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // This is cleared even if close failed, so a failed close is not retried on the next call.
        statement = null;

        // The connections are closed even if closing the statements failed.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
        {
            throw new SQLException(strError);
        }
    }

    /**
     * This method performs the precondition checking and creates the prepared sql statement
     * to be executed if the precondition holds.
     * <br>
     * @param nBrowseMode browse mode of the execution.
     * @exception SQLException if there is any error while obtaining the prepared sql statement.
     * @exception GcqsQuerySystemException if the arguments do not match the query.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Checking precondition.
        if(vArguments.size()!=1)
        {
            // Exactly one argument block is required, one per SQL statement in this method;
            // otherwise error 6.
            throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }

        // Opening database connections
        if(!openConnections())
        {
            // strError carries the pool message. The connection is opened before the block
            // contents are checked.
            throw new SQLException(strError);
        }

        // The query takes no arguments.
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if(vQueryArgument.size()!=0)
        {
            // The query has no placeholders, so the single block must be empty; otherwise error 1.
            throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
        }

        // Obtaining the prepared sql statement.
        PatternTemplateSQL ptSQL = null;
        // Nothing here sets this to true, so a ClassCastException is always reported as code 12.
        boolean bArrayExpected = false;

        // For the statement number 0.
        try
        {
            // Product: CENOPE_MET_INTERFASE_BO_G_GRENERB
            // DataSet: CENOPE_QRY_INTERFASE_BO_G_GRENERB
            ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| chr(9)||cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos,b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3410 /* Param Indicadores. Energía Bruta por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            // Each row is one tab-separated text column: element id, function type, an empty
            // field, cod_origen, value, timestamp. Function type comes from the disposition at the
            // same date under config 4020, else the first characteristic found (rownum < 2) for
            // the type in parameter 4010. Only measures under cod_config 3410 are read. The value
            // has up to 9 integer and 6 decimal digits, trimmed, so 12.5 gives 12.500000 with the
            // session decimal character.
            try{
                // The date window runs from midnight N days back to midnight today, both ends
                // included, where N is CODIGO of parameter 79. With N = 7 it spans the 7 previous
                // days plus rows stamped exactly at today's midnight.
                statement = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // 0 lifts the row limit, as getMaxNumberOfRecords reports.
                statement.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // A template argument error becomes an SQLException and reaches the caller of
                // execute as code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException cce)
        {
            throw new GcqsQuerySystemException((bArrayExpected)?11L:12L, ((bArrayExpected)?"An array value":"A primitive value")+" was expected");
        }
    }

    /**
     * Open connections to databases if needed.
     * <br>
     * @return true if everything run ok.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        // With a supplied connection nothing is opened; strError stays empty and the result is
        // true.
        if(!bSetConnection)
        {
            // A held connection is reused. A new one is requested from "dbcenope" tagged with this
            // class name, the same pair used when freeing it.
            try{ if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRENERB");}
            catch(Exception excp){ strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        }
        return bOk;
    }

    /**
     * Closes connections to databases if needed.
     * <br>
     * @return true if everything run ok.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            // Only a pooled connection is released here; one given through setConnection is left
            // open.
            try{ if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_G_GRENERB",conndbcenope); }
            catch(Exception excp){ strError = strError + "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
            // This is cleared even if freeConnection failed, so the release is not retried and the
            // next open asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }

    /**
     * This method executes the prepared sql statement and stores its result set together with the query name.
     * Product: CENOPE_MET_INTERFASE_BO_G_GRENERB
     * <br>
     * @return true if everything run ok.
     * @exception GcqsQuerySystemException if the execution of the statement fails.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        Vector vResultSetAux = null;

        try
        {
            vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;

            // For the query number 0.
            vResultSetQuery = new Vector(2);
            // Name of the executed query.
            vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_G_GRENERB");
            // statement is null unless prepare has succeeded; the resulting NullPointerException
            // is reported as code -2.
            vResultSetQuery.add(1,statement.executeQuery());
            // vResultSet is replaced only after executeQuery has succeeded, so a failed run keeps
            // the previous results.
            vResultSetAux.add(0,vResultSetQuery);

            // The final result set.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch(Exception e)
        {
            throw new GcqsQuerySystemException(-2L,e.toString());
        }
    }
}

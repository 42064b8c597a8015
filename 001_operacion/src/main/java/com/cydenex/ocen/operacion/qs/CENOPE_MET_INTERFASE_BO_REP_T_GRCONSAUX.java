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
 *  This Java class implements the methods to access the database.
 *  This Java class implements the interface IExecutorMethod and, hence it must contain the following methods:
 *      init
 *      setConnection
 *      getMaxNumberOfRecords
 *      getResultSet
 *      execute
 *      execute
 *      execute
 *      getResults
 *      closeStatements
 */
public class CENOPE_MET_INTERFASE_BO_REP_T_GRCONSAUX implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;

    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


/**
 *  Initialize the class with the method name and the parameters that this method receives
 *  @param strMethod The method name.
 *  @param vArgumentValues The vector of vectors that contains the values of the parameters to be passed to the method.
 */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


/**
 *  To set up the connections
 *  @param conn The connection that will be set
 */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored, so the instance keeps taking its own connection from the
        // pool.
        if(conn != null)
        {
            // This runs while bSetConnection is still false, so a connection this instance took
            // from the pool is handed back before it is replaced. Once the flag is set, later
            // calls only swap the reference.
            closeConnections();

            conndbcenope = conn;

            // From here on, openConnections and closeConnections leave the connection alone. The
            // caller that supplied it owns it and must close it.
            bSetConnection = true;
        }
    }


/**
 *  Returns the maximum number of rows that will be read by each query in the method
 *  @return The vector that contains the maximun number of rows
 */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);

        // There is one entry per query. 0 matches setMaxRows(0) in prepare, which means no row
        // limit.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }


/**
 *  Returns the ResultSet of the query
 *  @param strQueryName The query name
 *  @return The ResultSet
 *  @exception  NameNotFoundException if the query name is not found
 */
    public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
    {
        // Valid only after a successful execute, because vResultSet stays null until then.
        // strQueryName must not be null.
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRCONSAUX"))
            return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
        else
            throw new NameNotFoundException(13,strQueryName);
    }


/**
 *  Prepares the queries of the method,  stablishes the connections to
 *  the database and performs all queries in the method class.
 *  @return A boolean value that indicates if all the queries were executed
 *  @exception GcqsQuerySystemException if the preparation or the execution fails
 */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


/**
 *  Prepares the queries of the method,  stablishes the connections to
 *  the database and performs all queries in the method class.
 *  @param  nBrowseMode The browse mode
 *  @return A boolean value that indicates if all the queries were executed
 *  @exception GcqsQuerySystemException if the preparation or the execution fails
 */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);

            return(executeQuerys());
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown unchanged so that the code set in prepare (1 or 6) reaches the caller.
            throw ex;
        }
        catch (SQLException ex)
        {
            // JDBC failures, including a failed connection or preparation, surface as code -1.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }


/**
 *  Prepares the queries of the method,  stablishes the connections to
 *  the database and performs all queries in the method class.
 *  @param strMethod The method name
 *  @param vArgumentsParam A vector of vector with the parameters to the queries
 *  @return A boolean value that indicates if all the queries were executed
 *  @exception GcqsQuerySystemException if the preparation or the execution fails
 */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }


/**
 *  Prepares the queries of the method,  stablishes the connections to
 *  the database and performs all queries in the method class.
 *  @param strMethod The method name
 *  @param vArgumentsParam A vector of vector with the parameters to the queries
 *  @param  nBrowseMode The browse mode
 *  @return A boolean value that indicates if all the queries were executed
 *  @exception GcqsQuerySystemException if the preparation or the execution fails
 */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the previous statement and its ResultSet. In pool mode it
            // also returns the connection before prepare takes one again, so a ResultSet from an
            // earlier run cannot be read after this.
            closeStatements();

            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return(executeQuerys());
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
 *  Returns a vector that contains the ResultSet of the queries
 *  (just I should call this method if all the queries has been executed). The order of the queries is the
 *  order in run time.
 *  @return A vector of vector with names of the queries and the ResultSet obtained for each one.
 *          Format: vresults(j) -> (j-th query)
 *                                  {
 *                                      vresults(j)[0] -> The name of the query.
 *                                      vresults(j)[1] -> The ResultSet.
 *                                  }
 */
    public Vector getResults()
    {
        return vResultSet;
    }


/**
 *  Close the statements of all queries in the class
 *  @exception SQLException if the closing fails
 */
    public void closeStatements() throws SQLException
    {
        // Reset so that the message describes only this call.
        strError = new String();
        boolean bError = false;

        try
        {
            if (ps0 != null)
                ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";

            bError = true;
        }

        // Cleared even when close failed, so a later call does not try to close the same statement
        // again.
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ((bError) || (!(bConnOk)))
            throw new SQLException(strError);
    }


/**
 *  Prepares all queries of the method.
 *  @exception SQLException if the queries preparation fails
 *  @exception GcqsQuerySystemException if the number of queries is different to the number of sets of arguments
 */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        Vector vQueryArgument = null;

        /* Number of queries and blocks of arguments must match */
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        // A failure here becomes an SQLException carrying strError, which execute reports as code
        // -1.
        if (!(openConnections()))
            throw new SQLException(strError);

        /* Query number 0 preparation (CENOPE_QRY_INTERFASE_BO_REP_T_GRCONSAUX) */
        vQueryArgument = (Vector)vArguments.get(0);

        // The query has no placeholders, so its argument block must be empty.
        if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");

        try
        {
            // Returns one tab-separated column, Registro. It holds the element id, the function
            // type or the fallback characteristic value, cod_origen, the measured value, and the
            // time as YYYYMMDDHH24:MI:SS, where CHR(58) is the colon. The value gets six decimals
            // and trim drops the sign space, so 12.5 becomes 12.500000; D gives the session's
            // decimal character. rownum < 2 keeps the fallback subquery to one row. FEC_HOR_ACT
            // must lie between today's midnight minus the day count stored under COD_CLAVE 79 and
            // today's midnight, both ends included. With a count of 1, that is all of yesterday
            // plus midnight today. A non-numeric CODIGO makes TO_NUMBER fail when the query runs.
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999'))" +
                            " || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3368 /* Param Indicadores. Consumo Auxiliar por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and" +
                            " mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

            try
            {
                ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps0.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
                // Turned into an SQLException so that execute reports it as code -1.
                throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex)
        {
            boolean bArrayExpected = false;
            throw new GcqsQuerySystemException(bArrayExpected?11:12,((bArrayExpected)?"An array value":"A primitive value") +" was expected");
        }
    }


/**
 *  Stablishes the connections to the database.
 *  @return A boolean value that indicates if all the connections were made
 */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Only an instance without a supplied connection opens its own. An existing one is reused,
        // so preparing again without closing does not take a second connection.
        if (!bSetConnection)
        {
            /* Connection to the data base dbcenope */
            try
            {
                if(conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRCONSAUX");
            }
            catch(Exception excp)
            {
                /* Connection to the data base dbcenope failed */
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }
        }

        return(bOk);
    }


/**
 *  Close the connections.
 *  @return A boolean value that indicates if all the connections were closed
 */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // With a caller-supplied connection nothing is released, and the result is true.
        if (!bSetConnection)
        {
            /* Return the connection to the data base dbcenope to the pool */
            try
            {
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRCONSAUX", conndbcenope);
            }
            catch(Exception excp)
            {
                /* Close connection dbcenope failed */
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";

                bOk = false;
            }

            // Dropped even if freeing failed, so the next open takes a fresh connection from the
            // pool.
            conndbcenope = null;
        }

        return(bOk);
    }


/**
 *  Performs all queries of the class.
 *  @return A boolean value that indicates if all the queries were executed
 *  @exception GcqsQuerySystemException if the execution of a query fails
 */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;


            /* Query number 0 (CENOPE_QRY_INTERFASE_BO_REP_T_GRCONSAUX) */
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRCONSAUX");
            // execute(String, Vector, int) closes this statement, and with it this ResultSet, so
            // callers must read the ResultSet before running again.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only after the query ran, so a failed run leaves the previous vector in
            // place. Element 0 holds the query name and then the ResultSet.
            vResultSet = vResultSetAux;

            return(true);
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(Exception ex)
        {
            // Any non-SQL failure is reported as code -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}

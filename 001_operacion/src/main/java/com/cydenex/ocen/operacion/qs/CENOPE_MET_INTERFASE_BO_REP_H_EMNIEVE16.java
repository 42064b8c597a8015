/*
 * Executes a single parameterless, read-only SQL query on the dbcenope connection and publishes
 * its ResultSet as CENOPE_QRY_INTERFASE_BO_REP_H_EMNIEVE16. Every row is one tab-separated string
 * built from a measure of configuration 3638. Callers set arguments via init or the two-argument
 * execute. Each execute closes the prior statement and connection, then prepare checks the
 * arguments, opens a connection and prepares the SQL, and executeQuerys runs it and keeps the open
 * ResultSet. Connections come from the shared pool unless setConnection provided one, which then
 * stays the caller's to manage.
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

public class CENOPE_MET_INTERFASE_BO_REP_H_EMNIEVE16 implements IExecutorMethod
{
    /**
     * Error text shared by closeStatements, openConnections and closeConnections. The helpers
     * clear it on entry, so it reflects only the latest call.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    /**
     * On success this is a one-entry Vector whose entry is a Vector of the query name (index 0)
     * and the ResultSet (index 1), as getResultSet expects.
     */
    private Vector vResultSet = null;
    /**
     * True only after setConnection, and from then on the pool is bypassed. The open and close
     * helpers neither fetch nor free the supplied connection.
     */
    private boolean bSetConnection = false;
    private PreparedStatement statement = null;

    //Pool
    private Pool refPool = Pool.getInstance();

    //Connections
    private Connection conndbcenope = null;

    //Default constructor
    public CENOPE_MET_INTERFASE_BO_REP_H_EMNIEVE16() {
    }

    //Inicializes method attributes
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    //Sets connections obj
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Releases a pooled connection still held before adopting the caller's. bSetConnection
            // is still false here, so closeConnections does free it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    //Gets max number of records of select
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // A lone 0, consistent with setMaxRows(0), meaning no limit on returned rows under JDBC.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    //Gets sets of method
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Any other name throws. The stored ResultSet is at index 1 of the single entry built by
        // executeQuerys.
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_H_EMNIEVE16"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }

    //Executes statement with browseMode = ResultSet.TYPE_FORWARD_ONLY
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    //Executes statement
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the earlier statement closes its ResultSet too and, when pooled, gives the
            // connection back. Callers must finish reading before executing again.
            closeStatements();
            //Prepare method
            prepare(nBrowseMode);

            //Executes query
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            // Errors from closing, connecting or preparing reach the caller as code -1 carrying
            // the driver message.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    //Executes statement with browseMode = ResultSet.TYPE_FORWARD_ONLY
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    //Executes statement
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            //Closes statement
            closeStatements();

            //Attributes initialization
            strMethodName = strMethod;
            // Overrides whatever init stored, so this path works without init having been called.
            vArguments = vArgumentsParam;

            //Prepare method
            prepare(nBrowseMode);

            //Executes query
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

    //Gets res of executor solver
    public Vector getResults()
    {
        return vResultSet;
    }

    //Closes all statement and connection objects
    public void closeStatements() throws SQLException
    {
        //Closes statement objects
        strError = new String();
        boolean bError = false;
        try
        {
            if (statement != null)
                statement.close();
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        statement = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // Because closeConnections resets strError, the statement's text was saved first and is
        // put back in front. Both failures, if they happen, end up in one SQLException.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }

    //Prepare method
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        //Argument validation
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

        //Opens connections
        if (!openConnections())
            throw new SQLException(strError);

        //Query() 
        Vector vQueryArgument = null;
        // Exactly one block was required above. It must be an empty Vector since the SQL takes no
        // parameters. If it is not empty, code 1 is thrown with the connection already open, and
        // it stays held until closeStatements.
        vQueryArgument = (Vector) vArguments.get(0);
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        // Stays false, so a ClassCastException in the block below maps to code 12, "A primitive
        // value was expected".
        boolean bArrayExpected = false;
        // The SQL joins configured measures to their element and its parent element. It keeps
        // readings with FEC_HOR_ACT from today's midnight minus the numeric CODIGO under COD_CLAVE
        // 79 up to today's midnight, both ends included. With CODIGO '2', for example, readings
        // from midnight two days back until midnight today qualify.
        try
        {
            //Query SQL Command
            PatternTemplateSQL patternSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3638 /* Param Indicadores. Nieve a las 16.00 por Embalse [Actual] per Nodi Idrolici */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            // The requested browse mode is passed through with read-only concurrency. A
            // NotEnoughArgumentsException from getCompleteForm is rethrown as an SQLException and
            // reported by execute as code -1.
            try
            {
                //Creates prepared statement
                statement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);

                //No limit on returned rows
                statement.setMaxRows(0);
            }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
           }
                   
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException((bArrayExpected ? 11 : 12), (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
    }

    //Opens connections
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Without a supplied connection, one is taken from the pool only if none is held. A pool
        // failure is noted in strError and returned as false, which prepare raises as an
        // SQLException.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMNIEVE16");
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    //Close connections
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // The reference is dropped even if freeConnection failed, so the next open requests a
        // fresh pooled connection. A supplied connection is untouched.
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_H_EMNIEVE16", conndbcenope);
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

    //Executes select sentences.
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            //Gets query's result
            Vector vResultSetAux = new Vector(1);

            //Generates the result

            //Query()
            Vector vResultSetQuery = new Vector(2);
            // This ResultSet remains open for getResultSet and getResults until closeStatements
            // closes its statement.
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_H_EMNIEVE16"); vResultSetQuery.add(1, statement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            // Assigned only once the query succeeded. A failed run leaves the previous entry here,
            // whose ResultSet closeStatements already closed.
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // Driver errors yield code -1 and any other exception yields code -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}

/*
 * Runs one fixed, parameterless query on the dbcenope database and exposes its ResultSet through
 * IExecutorMethod. Arguments come from init or execute(String, Vector), and setConnection can
 * supply an outside Connection; execute then runs the query, and getResultSet or getResults return
 * it. Every execute first closes the old statement and pooled connection. Then prepare opens a
 * connection, validates the arguments and builds the statement, and executeQuerys runs it.
 * Statement, connection, error text and results live in shared fields, so an instance handles one
 * query at a time.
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

public class CENOPE_MET_INTERFASE_BO_E_GRDIFEPN implements IExecutorMethod
{
    private String strError = null;
    
    private String strMethodName = null;
    private Vector vArguments = null;
    
    private Vector vResultSet = null;
    
    /**
     * Turned on by setConnection and never turned off. While true, openConnections and
     * closeConnections do not touch the pool, so a supplied connection is neither fetched nor
     * freed here.
     */
    private boolean bSetConnection = false;
    
    private PreparedStatement ps = null;
    
    private Pool refPool = Pool.getInstance();
    
    private Connection conndbcenope = null;
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    /**
     * The current pooled connection is released before the flag flips, since closeConnections
     * frees nothing afterwards. A null argument is ignored.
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
     * Works only after execute has succeeded, because vResultSet is null before that. The
     * ResultSet is element 1 of the first entry built by executeQuerys. An unknown name raises
     * NameNotFoundException code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_GRDIFEPN"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        
        throw new NameNotFoundException(13, strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing the old JDBC statement also closes its ResultSet, so results fetched earlier cannot
     * be read after this call. SQL failures while closing or preparing become
     * GcqsQuerySystemException code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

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
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;
       
        try
        {
            if(ps != null)
                ps.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() +  ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        
        ps = null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections clears strError, so the saved statement message is prefixed again to
        // any connection message.
        strError = strStmtError + strError;
        if(bError || !bConnOk)
            throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is required, one per query, and it must be empty since the
        // SQL has no parameters.
        if(vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        
        // The connection is taken before the argument block is validated, so a rejected block
        // leaves it held until the next closeStatements.
        if(!openConnections())
            throw new SQLException(strError);
        
        Vector vQueryArgument;
        boolean bArrayExpected = false;

        vQueryArgument = (Vector) vArguments.get(0);
        if(vQueryArgument.size() != 0) 
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        
        try
        {
            // Each row is a single concatenated column, Registro, with element id, origin code,
            // formatted value and the measurement date to the second, for measures configured
            // under cod_config 3523. The window is inclusive. If the CENBDT_REF_COD_PARAM row with
            // COD_CLAVE 79 holds 3, rows span midnight three days ago through today's midnight,
            // and readings later today are excluded.
            PatternTemplateSQL ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3523 /* Param Indicadores. Dif. Ener. Prog. y Prod. por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"); 
                         
            try
            {
                ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                ps.setMaxRows(0);
            }
            catch(NotEnoughArgumentsException neaex)
            {
               throw new SQLException(neaex.toString());
            }
        }
        catch(ClassCastException ex) 
            { throw new GcqsQuerySystemException(bArrayExpected?11:12, (bArrayExpected?"An array value":"A primitive value") + " was expected"); }
    }

    private boolean openConnections()
    {                
        boolean bOk = true;
        strError = new String();
        
        // The pool is asked only in pooled mode and only when no connection is held. A failure
        // returns false and leaves its message in strError.
        if(!bSetConnection)
        {
            try
            {
                if (conndbcenope == null)
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_E_GRDIFEPN");
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        
        // The field is cleared in pooled mode even if freeing throws, so the next openConnections
        // obtains a new connection.
        if(!bSetConnection)
        {
            try
            { 
                if(conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_GRDIFEPN", conndbcenope);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        
            conndbcenope = null;            
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try 
        {
            Vector vResultSetAux = new Vector(1);
            
            Vector vResultSetQuery = new Vector(2);
                                   
            vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_E_GRDIFEPN");
            // vResultSet changes only after executeQuery succeeds, so a failure keeps the earlier
            // value. SQL errors become code -1, others -2.
            vResultSetQuery.add(1, ps.executeQuery());
            
            vResultSetAux.add(0, vResultSetQuery);
            
            vResultSet = vResultSetAux;
            
            return true;
        }
        catch(SQLException sqlex)  
        { 
            throw new GcqsQuerySystemException(-1, sqlex.toString()); 
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString()); 
        }
    }
}

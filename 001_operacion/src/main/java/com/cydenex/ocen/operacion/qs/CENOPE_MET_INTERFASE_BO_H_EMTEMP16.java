/*
 * Runs one fixed, parameterless SELECT on the "dbcenope" pool and exposes its open ResultSet under
 * the name CENOPE_QRY_INTERFASE_BO_H_EMTEMP16. Callers use init, or the execute overload that
 * takes a method and arguments, then optionally setConnection, then execute, then getResultSet or
 * getResults. Each execute first closes the prior statement and frees any pooled connection. Then
 * prepare checks the argument block, borrows a connection and prepares the statement, and
 * executeQuerys runs it. The strError field is scratch text reset by every open and close helper,
 * and bSetConnection decides whether the pool or the caller owns the connection.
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

public class CENOPE_MET_INTERFASE_BO_H_EMTEMP16 implements IExecutorMethod
{
    
    private String                    strError        = null;
    private String                    strMethodName   = null;
    private Vector                    vArguments      = null;
    private Vector                    vResultSet      = null;
    /**
     * Once true it stays true: the connection came from setConnection, so the open and close
     * helpers leave it alone and never return it to the pool.
     */
    private boolean                   bSetConnection  = false;    
    private PreparedStatement         preparedStatement = null;    
    private Pool                      refPool         = Pool.getInstance();
    private Connection               conndbcenope = null;
    
    public CENOPE_MET_INTERFASE_BO_H_EMTEMP16()
    {
    }

    public void init (String strMethod,
                      Vector vArgumentValues,
                      long lUserId,
                      String strUserName,
                      long lProfileId,
                      String strLanguage,
                      String strCountry)
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }
    
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Frees a connection still borrowed from the pool before it is overwritten; once the
            // flag is set this does nothing and the caller's connection is just replaced.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }
    
    public Vector getMaxNumberOfRecords()
    {
        // No tienen maximo
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Valid only after a successful execute, since vResultSet is null until then; any other name
     * raises NameNotFoundException with code 13.
     */
    public ResultSet getResultSet (String strQueryName)
                                  throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_EMTEMP16"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);            
        throw new NameNotFoundException(13, strQueryName);
    }        
                             
    public boolean execute()
                       throws GcqsQuerySystemException
    {                             
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(int nBrowseMode)
                       throws GcqsQuerySystemException 
    {
        try
        {
            // Closing first frees the earlier run's statement and pooled connection, which also
            // closes the ResultSet that run returned.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            // Rethrown as is so prepare's own codes, such as 6 and 1, aren't flattened into -1.
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }        
    }
    
    public boolean execute(String strMethod,
                           Vector vArgumentsParam)
                       throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMethod,
                           Vector vArgumentsParam,
                           int    nBrowseMode)
                       throws GcqsQuerySystemException 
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
            if (preparedStatement != null)
                preparedStatement.close();
        }
        catch (SQLException sqlex)
        {
            strError+="Msg=" +sqlex.getMessage()+", Error code=" +sqlex.getErrorCode()+
                      ", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        preparedStatement = null;
        // closeConnections resets strError, so the statement's messages are kept here and placed
        // in front of the connection's, and one SQLException reports both.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError)
            throw new SQLException(strError);
        else
        {
            if (!bConnOk)
                throw new SQLException(strError);
        }
    }
    
    private void prepare(int nBrowseMode)
                 throws SQLException, GcqsQuerySystemException
    {
        
        // Exactly one argument block is required; two blocks, say, fail here with code 6 before
        // any connection is borrowed.
        if (vArguments.size() != 1)
            throw new GcqsQuerySystemException(6, "Arguments blocks and number " +
                                               "queries do not match");

        if (!openConnections())
           throw new SQLException(strError);

        // The block must be an empty Vector because the query takes no parameters; any entry gives
        // code 1.
        Vector vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
        
        boolean bArrayExpected = false;
        try
        {



            // Each row is one string: element id, a tab, the value trimmed from the
            // 999999999D999999 mask (12.5 gives 12.500000 with the session's decimal character), a
            // tab, and the date as YYYYMMDDHH24:MI:SS. Only measures of configuration 3633 whose
            // element has a parent matched through cod_funcional_padre are kept. The window runs
            // from midnight today minus the day count in CODIGO of the CENBDT_REF_COD_PARAM row
            // with COD_CLAVE 79, up to midnight today, both ends included. With CODIGO 3 it covers
            // the three previous days plus readings stamped exactly at today's midnight.
            PatternTemplateSQL patternSQL;
            patternSQL = new PatternTemplateSQL
("select melem.ID_SECUENCIAL_ELEMENTOS|| chr(9) || "+
"trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || "+ 
"TO_CHAR (mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || "+ 
"CHR ( 58 ) || 'SS' ) as Registro " +
"from (select cod_medida, a.id_secuencial_elementos, "+ 
"b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, "+
"a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas "+ 
"med, cenbde_elementos a, cenbde_elementos b where med.cod_config =3633 "+ 
"/* Param Indicadores. Temp. a las 16.00 por Embalse [Actual] per Nodi Idrolici */ "+
"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = "+
"b.cod_funcional "+
") melem, cenbdm_medicion_s mc "+ 
"where mc.COD_MEDIDA = melem.COD_MEDIDA "+
"and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) "+ 
"FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");                                                                       
            


            try
            {
                preparedStatement = conndbcenope.prepareStatement(patternSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // A limit of 0 means no row limit, matching getMaxNumberOfRecords.
                preparedStatement.setMaxRows(0);                
            }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected) ? "An array " +
                                               "value was expected" : "A primitive value was expected");
        }
    }
    
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        if (!bSetConnection)
        {

            try
            {
               if (conndbcenope == null)
                   conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMTEMP16");
            }
            catch (Exception excp)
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

        // A caller-supplied connection is never freed or cleared here; the caller keeps ownership.
        if (!bSetConnection)
        {

            try
            {
               if (conndbcenope != null)
                   refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_EMTEMP16", conndbcenope);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so openConnections borrows a fresh one next time.
            conndbcenope   = null;
        }


         return bOk;
    }
    
    private boolean executeQuerys()
                       throws GcqsQuerySystemException
    {
        try
        {
                    // The result is built aside and assigned only after executeQuery succeeds, so
                    // a failed run leaves the previous vResultSet in place.
                    Vector vResultSetAux   = new Vector(1);
                    Vector vResultSetQuery = new Vector(2); 


 
                    vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_H_EMTEMP16");
                    vResultSetQuery.add(1,preparedStatement.executeQuery());
                    vResultSetAux.add(0,vResultSetQuery);
     



            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // SQL failures map to code -1 and any other exception to -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
    
}

/*
 * Runs one fixed Oracle query that finds the highest five-character middle segment among
 * COD_PERM_TRABAJO codes that match a suffix, an element id and a prefix, and returns the
 * ResultSet under the name CENOPE_QRY_PT_SEC_CODIGO_DEPENDIENTE. Execution takes the same path as
 * the file's other executors: execute closes the old statement and returns the pooled connection,
 * then prepare opens a connection and compiles the SQL. Unlike the other executor, the three
 * argument values are bound in executeQuerys, just before the query runs. When setConnection has
 * supplied a connection, the Pool is never used.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PT_SEC_CODIGO_DEPENDIENTE implements IExecutorMethod
{
    private String strError          = null;
    private String strMethodName     = null;
    private Vector vArguments        = null;
    private Vector vResultSet        = null;
    private boolean bSetConnection   = false;
    private String strLanguageUser   = null;
    private PreparedStatement preparedStatement  = null;
    private Pool refPool      = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PT_SEC_CODIGO_DEPENDIENTE()
    {
    }

    public void init (String strMethod, Vector vArgumentValues,
                      long lUserId, String strUserName, long lProfileId,
                      String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /**
     * Null is ignored. Otherwise the pooled connection is freed before the caller's connection
     * replaces it, and the caller then owns it.
     */
    public void setConnection( Connection conn )
    {
        if( conn != null )
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public java.util.Vector getMaxNumberOfRecords ()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute; the ResultSet sits at index 1 of the single
     * name-and-ResultSet pair.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_PT_SEC_CODIGO_DEPENDIENTE"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing here releases the last statement, its ResultSet and the pooled connection
            // before a new connection is taken.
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
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // The method name and arguments are replaced only after the old statement is closed,
            // and prepare then reads the new vArguments.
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
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public java.util.Vector getResults ()
    { return vResultSet; }

    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            if ( preparedStatement != null )
                preparedStatement.close();

        }
        catch( SQLException sqlex )
        {
            strError += "Msg=" + (sqlex).getMessage() + ", Error code=" + (sqlex).getErrorCode() + ", State=" + (sqlex).getSQLState() + "\r\n";
            bError = true;
        }

        preparedStatement = null;
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( !bError && bConnOk )
            return;
        throw new SQLException( strError );
    }

    private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        if( vArguments.size() != 1 )
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        if( !openConnections() )
            throw new SQLException( strError );
        // Substring positions count back from the end of each code. For a 20-character code, the
        // returned segment is characters 11 to 15, the first marker is compared with characters 17
        // to 20, and the third marker is compared with characters 1 to 9. When no row matches, NVL
        // returns 0.
        String sQuery = "SELECT NVL ( MAX ( SUBSTR ( PT.COD_PERM_TRABAJO, LENGTH(PT.COD_PERM_TRABAJO )-9 , 5 ) ) , 0 ) AS COD_PERM_TRABAJO    FROM CENOPE_PTCC_PERM_TRABAJO PT,    CENOPE_PTCC_TIPOS_CONFIG CONF   WHERE SUBSTR ( PT.COD_PERM_TRABAJO , length ( PT.COD_PERM_TRABAJO ) -3 , 4 ) = ?    AND PT.ID_PTCC_TIPO = CONF.ID_PTCC_TIPO    AND CONF.IND_COD_INDEPEND = 0    AND CONF.ID_SECUENCIAL_ELEMENTOS = ?    AND SUBSTR ( PT.COD_PERM_TRABAJO , 1 , length ( PT.COD_PERM_TRABAJO ) -11) = ?";
        // The query text holds no LAN_i18N token, so this call returns it unchanged.
        sQuery = replaceLanguage(sQuery,"LAN_i18N",strLanguageUser);
        preparedStatement = conndbcenope.prepareStatement(sQuery,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
        // Only the SQL is compiled here; the argument count is checked and values are bound in
        // executeQuerys.
        preparedStatement.setMaxRows(0);
    }

    /**
    * Replace from the input string aInput all the matches of the Old Pattern,
    * with a New Pattern.
    * The resultant string is returned.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at the same position on every pass and loop forever, so the
        // input is returned as it is.
        if(aOldPattern.equals(""))
        {
            return aInput;
        }
 
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            // grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                // An existing connection is reused, so the pool is asked only when none is held.
                if ( conndbcenope == null )
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PT_SEC_CODIGO_DEPENDIENTE");
            }
            catch( Exception excp )
            {
                strError += "Msg=" + (excp).getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if ( conndbcenope != null )
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PT_SEC_CODIGO_DEPENDIENTE", conndbcenope);
            }
            catch( Exception excp )
            {
                strError += "Msg=" + (excp).getMessage() + "\r\n";
                bOk = false;
            }
            // Cleared even when freeing fails, so the next openConnections fetches a new
            // connection from the pool.
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector)vArguments.get(0);
            // A block that does not hold exactly three entries fails with code 1, which is
            // rethrown unchanged by the GcqsQuerySystemException catch below.
            if( vQueryArgument.size() != 3 )
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            // The first two arguments are parsed as Double and then truncated, so "12.7" binds as
            // 12. Text that is not a number raises NumberFormatException, which is reported as
            // code -2.
            preparedStatement.setLong( 1, (new Double((String)vQueryArgument.get(0))).longValue() );
            preparedStatement.setLong( 2, (new Double((String)vQueryArgument.get(1))).longValue() );
            // The third argument is bound as text and compared with the start of the code,
            // everything except its last 11 characters.
            preparedStatement.setString( 3, (String)vQueryArgument.get(2) );
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PT_SEC_CODIGO_DEPENDIENTE");
            vResultSetQuery.add(1,preparedStatement.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Stored only once executeQuery has succeeded, so a failed run does not replace
            // vResultSet.
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}

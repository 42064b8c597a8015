/*
 * Runs one fixed read-only query that loads a single permit description type by its numeric id,
 * with its code, its description and the functional names of its installation and element. The
 * ResultSet is returned under the name CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_QRY. Each execute
 * closes the previous statement and frees the pooled connection, and prepare then opens a
 * connection and prepares the SQL. executeQuerys binds the id and runs it. The user language
 * passed to init is not used, and a connection given to setConnection is never fetched or freed
 * here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_METHOD implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Becomes true once setConnection receives a non-null connection. After that, the pool is
     * never used and the caller must close that connection.
     */
    private boolean bSetConnection = false;

    
    private java.sql.PreparedStatement ps0 = null;

    // Pool
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    
    // dbcenope
    private java.sql.Connection conndbcenope = null;


    /**
     * Only the method name and the arguments are kept; the user, language and country values are
     * discarded.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn)
    {
        if (conn != null)
        {
            // Any pooled connection still held is freed before the caller's connection replaces
            // it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection =  true;
        };
    };

    /**
     * Matches setMaxRows(0) in prepare: zero means no row limit.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return (vMaxNumberOfRecords);
    }

    /**
     * Valid only after a successful execute, since vResultSet is null before that. Element 1 of
     * the stored [name, ResultSet] pair is returned, and any other name raises code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_QRY"))
        {
            return((java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1));
        }
        throw new isf.domain.gcqs.NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        return(execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
    }


    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try 
        {
            // Closing first closes the old statement, and with it the old ResultSet, and returns
            // the pooled connection before prepare reopens one. A close error becomes code -1.
            closeStatements();
            prepare(nBrowseMode);
            return(executeQuerys());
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

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
        return(execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
    }

    public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try 
        {
            // The old statement is closed before the new arguments replace the old ones, so
            // prepare checks only the new block count.
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return(executeQuerys());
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


    public java.util.Vector getResults()
    {
        return(vResultSet);
    }
    

    public void closeStatements() throws java.sql.SQLException
    {
        strError = new String();
        boolean bError = false;
        
        try
        {
            if (ps0 != null)
            {
                ps0.close();
            }
        }
        catch (java.sql.SQLException sqlex)
        {
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        ps0 = null;

        // strError is saved before closeConnections clears it, so the thrown message holds both
        // the statement and the connection errors.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || ((!bConnOk)))
        {
             throw new java.sql.SQLException(strError);
        }
    }


    /* ------------------------------------------------------------------ */
    /* PRIVATE METHODS                                                    */
    /* ------------------------------------------------------------------ */
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException
    {
        // There is one argument block per query and exactly one query, so any other size fails
        // with code 6.
        if (vArguments.size() != 1)
        {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections())
        {
            throw new java.sql.SQLException(strError);
        }


        // All three placeholders are the type id: two for the single-row subselects and one for
        // the main filter. Because INSTALACION and ELEMENTO are joined with no condition, a type
        // whose installation or element id has no CENBDE_ELEMENTOS row returns no rows.
        ps0 = conndbcenope.prepareStatement(
		"SELECT TIPO_PERMISO.ID_PTCC_TIPO_DESC AS ID_TIPO_PERMISO,    "+
		"TIPO_PERMISO.COD_TIPO_DESC AS COD_PERMISO,    "+
		"TIPO_PERMISO.DES_TIPO_DESC AS DES_PERMISO,   "+
		"\tTIPO_PERMISO.COD_INSTALACION AS COD_INST,    "+
		"INSTALACION.NOM_FUNCIONAL AS DES_INST,   "+
		"\tTIPO_PERMISO.COD_ELEMENTO AS COD_ELEMENTO,    "+
		"ELEMENTO.NOM_FUNCIONAL AS DES_ELEMENTO,   "+
		"\tTIPO_PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK   "+
		"FROM   "+
		"\t CENOPE_PTCC_TIPOS_DESC TIPO_PERMISO,   "+
		"\t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+
		"\t \t\t SELECT COD_INSTALACION FROM CENOPE_PTCC_TIPOS_DESC WHERE ID_PTCC_TIPO_DESC = ? )) INSTALACION,   "+
		"\t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+
		"\t \t\t SELECT COD_ELEMENTO FROM CENOPE_PTCC_TIPOS_DESC WHERE ID_PTCC_TIPO_DESC = ? )) ELEMENTO   "+
		"WHERE   "+
		"\t TIPO_PERMISO.ID_PTCC_TIPO_DESC = ?",
		nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // dbcenope
        if (!bSetConnection) 
        {
            // Failures are reported through strError and a false result, which prepare turns into
            // an SQLException.
            try
            {
                if (conndbcenope == null)
                {    
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_METHOD");
                }
            }
            catch (java.lang.Exception excp)
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }

        return(bOk);
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // dbcenope
        if (!bSetConnection)
        {            
            try
            {
                if (conndbcenope != null)
                {           
                     refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_METHOD", conndbcenope);
                }
            }
            catch (java.lang.Exception excp)
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // The field is nulled even if freeing threw, so a later open always fetches a new
            // connection.
            conndbcenope = null;
        }
        return(bOk);
    }


    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {
        try
        {
            int p;
            java.util.Vector vResultSetAux = new java.util.Vector(1);
            java.util.Vector vResultSetQuery;
            java.util.Vector vQueryArgument;

            // Query: CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_QRY
            vQueryArgument = (java.util.Vector)vArguments.get(0);   
            // Exactly one value, the type id, is expected in the block; otherwise the call fails
            // with code 1.
            if (vQueryArgument.size() != 1)
            {                     
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // the single argument is bound to all three placeholders
            p = 0;

            p++;
            // The string is parsed as a double and then truncated, so "42" and "42.9" both bind
            // 42. A non-numeric or null value fails here and is reported as code -2.
            ps0.setLong(p, new Double((String)vQueryArgument.get(0)).longValue());

            p++;
            ps0.setLong(p, new Double((String)vQueryArgument.get(0)).longValue());

            p++;
            ps0.setLong(p, new Double((String)vQueryArgument.get(0)).longValue());

            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_DOC_ENTITY_TYPE_OPE_TIPOPTCC_QRY");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // The field changes only after the query succeeds, so a failed run leaves the previous
            // vector, whose ResultSet is already closed.
            vResultSet = vResultSetAux;

            return(true);
        }
        catch (java.sql.SQLException sqlex)
        {
            // An SQLException becomes code -1, the class's own exceptions are rethrown unchanged,
            // and everything else becomes -2.
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}

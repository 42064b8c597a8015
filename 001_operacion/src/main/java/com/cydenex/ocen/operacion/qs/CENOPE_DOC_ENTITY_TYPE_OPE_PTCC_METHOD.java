/*
 * Runs one fixed read-only query that loads a single work permit by its id. The query joins the
 * permit with its installation and element rows, its requester, its area and its state, and the
 * open ResultSet is handed back under the name CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_QUERY. Arguments
 * come from init or from execute with arguments, and init also sets the user language. Each
 * execute first closes the previous statement and pooled connection. prepare then opens a
 * connection and builds the SQL with the language code, and executeQuerys binds the id and runs
 * it. A connection given to setConnection is used as is and is never fetched or freed here.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_METHOD implements IExecutorMethod
{
    /**
     * Holds the error text from the latest open or close step. openConnections and
     * closeConnections reset it, and prepare and closeStatements put it into the SQLException they
     * throw.
     */
    private String strError = null;
    private String strMethodName = null;
    private java.util.Vector vArguments = null;
    private java.util.Vector vResultSet = null;
    /**
     * Becomes true once a caller supplies its own connection. From then on openConnections and
     * closeConnections leave conndbcenope alone, so the caller owns it and must close it.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    private java.sql.PreparedStatement ps0 = null;

    // Pool
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    
    // dbcenope
    private java.sql.Connection conndbcenope = null;


    /**
     * Only the method name, the arguments and the upper-cased language are kept; the user, profile
     * and country values are ignored. strLanguage must not be null, because toUpperCase is called
     * on it.
     */
    public void init(String strMethod, java.util.Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    public void setConnection(java.sql.Connection conn)
    {
        if (conn != null)
        {
            // Any pooled connection still held is released before the caller's one is taken. A
            // null conn leaves the class in pooled mode.
            closeConnections();
            conndbcenope = conn;
            bSetConnection =  true;
        };
    };

    /**
     * The single 0 agrees with setMaxRows(0) in prepare, which sets no row limit.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));

        return (vMaxNumberOfRecords);
    }

    /**
     * Call this only after a successful execute, because vResultSet stays null until then. The set
     * is element 1 of the [name, ResultSet] pair stored at index 0. Any other query name raises
     * code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_QUERY"))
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
            // Closing first releases the previous statement, which also closes its ResultSet, and
            // frees the pooled connection, so repeated runs never hold more than one of each. A
            // close failure arrives as an SQLException and becomes code -1 before any new query
            // runs.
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
            closeStatements();
            // The new name and arguments are set only after the old statement is closed and before
            // prepare checks them.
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

        // The statement error is saved because closeConnections resets strError. Joining the two
        // lets one exception report both, and a failure to close ps0 does not stop the connection
        // from being released.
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
        // vArguments holds one argument block per query, and there is exactly one query here. Any
        // other size is rejected with code 6 before a connection is opened.
        if (vArguments.size() != 1)
        {
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }
        if (!openConnections())
        {
            throw new java.sql.SQLException(strError);
        }

        // The three ? placeholders take the permit id for the installation subquery, the element
        // subquery and the main filter. INSTALACION and ELEMENTO are joined with no condition, so
        // if either id finds no CENBDE_ELEMENTOS row the result is empty. AREA and SOLICITANTE are
        // Oracle (+) outer joins, so a missing area or requester just gives null columns.
        String sQueryToken0 = 
		"SELECT" +
		" PERMISO.ID_PERM_TRABAJO AS ID_PERMISO,"+
		" PERMISO.COD_PERM_TRABAJO AS COD_PERMISO,   "+
		"\t PERMISO.COD_NODO_ASOCIADO AS COD_INST,"+
		" INSTALACION.NOM_FUNCIONAL AS DES_INST,   "+
		"\t PERMISO.COD_ELEMENTO AS COD_ELEMENTO,"+
		" ELEMENTO.NOM_FUNCIONAL AS DES_ELEMENTO,   "+
		"\t PERMISO.COD_ELEMENTO AS COD_ITEM,"+
		" PERMISO.ITEM_ELEMENTO AS DES_ITEM,   "+
		"\t PERMISO.COD_AREA AS COD_AREA, "+
		"   "+
		" CENBDT_TRASLATE_VIEWID('O1S', 'DES', PERMISO.COD_AREA, 'LAN_i18N') AS DES_AREA,   "+
		"\t PERMISO.FEC_HOR_SOLICITUD AS FECHA,   "+
		"\t PERMISO.COD_SOLICITANTE AS COD_SOLICITANTE,"+
		" SOLICITANTE.DESCRIPCION AS DES_SOLICITANTE,   "+
		"\t PERMISO.ID_ESTADO AS COD_ESTADO, "+
		"   "+
		" CENBDT_TRASLATE_TEXT (ESTADO.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,"+
		"   "+
		" PERMISO.OPTIMIST_LOCK AS OPTIMIST_LOCK   "+
		"FROM   "+
		"\t CENOPE_PTCC_PERM_TRABAJO PERMISO,   "+
		"\t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+
		"\t \t\t SELECT COD_NODO_ASOCIADO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) INSTALACION,   "+
		"\t (SELECT * FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (   "+
		"\t \t\t SELECT COD_ELEMENTO FROM CENOPE_PTCC_PERM_TRABAJO WHERE ID_PERM_TRABAJO = ? )) ELEMENTO,   "+
		"\t CENBDT_V_AREAS_AUTORIZANTES AREA,   "+
		"\t CENBDT_V_USUARIOS SOLICITANTE,   "+
		"\t CENOPE_PTCC_ESTADOS ESTADO   "+
		"WHERE   "+
		"\t PERMISO.ID_PERM_TRABAJO = ?   "+
		"\t AND ESTADO.ID_ESTADO = PERMISO.ID_ESTADO   "+
		"\t AND AREA.CODIGO (+) = PERMISO.COD_AREA   "+
		"\t AND SOLICITANTE.CODIGO(+) = PERMISO.COD_SOLICITANTE";


	// the language ends up inside SQL string literals, so quotes are doubled
	sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));

	
        // The browse mode comes from the caller (forward-only by default) and the statement is
        // read-only; under JDBC, setMaxRows(0) means no limit.
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }
    
    /**
     * Replaces every occurrence from left to right without rescanning inserted text. For example,
     * ("x 'LAN_i18N' y", "LAN_i18N", "ES") copies "x '", appends "ES", skips the 8-character token
     * and gives "x 'ES' y". An empty pattern returns the input unchanged, which avoids an endless
     * loop because indexOf("") matches at every position. A null aNewPattern is appended as the
     * text "null".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
    {
	  if (aOldPattern.equals("")) 
	  {
	    return aInput;
	  }
	  StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
	  {
		  result.append(aInput.substring(startIdx, idxOld));
		  result.append(aNewPattern);
		  startIdx = idxOld + aOldPattern.length();
	  }
	  result.append(aInput.substring(startIdx));
	  return result.toString();
    }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // dbcenope
        if (!bSetConnection) 
        {
            try
            {
                if (conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_METHOD");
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
                     refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_METHOD", conndbcenope);
                }
            }
            catch (java.lang.Exception excp)
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            // The field is cleared even when freeing fails, so the next openConnections fetches a
            // fresh connection.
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

            // Query: CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_QUERY
            vQueryArgument = (java.util.Vector)vArguments.get(0);   
            // Each block must hold exactly the permit id; otherwise the call fails with code 1.
            if (vQueryArgument.size() != 1)
            {                     
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            }

            // the single argument is bound to all three placeholders
            p = 0;

            p++;
            // The id is bound as a string, so any conversion is left to the database.
            ps0.setString(p, (String)vQueryArgument.get(0));
            p++;
            ps0.setString(p, (String)vQueryArgument.get(0));
            p++;
            ps0.setString(p, (String)vQueryArgument.get(0));
               
            vResultSetQuery = new java.util.Vector(2);
            vResultSetQuery.add(0, "CENOPE_DOC_ENTITY_TYPE_OPE_PTCC_QUERY");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // vResultSet is replaced only after executeQuery succeeds. On failure the old vector
            // stays, but closeStatements has already closed its ResultSet.
            vResultSet = vResultSetAux;

            return(true);
        }
        catch (java.sql.SQLException sqlex)
        {
            // An SQLException maps to code -1 and any other failure, such as a non-String
            // argument, maps to -2; the class's own exceptions pass through unchanged.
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

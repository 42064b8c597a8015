/*
 * Counts, up to two, the alarms that have no end timestamp, have ALARMA_COM 0 and ALARMA_PULSO 1,
 * fall inside a time window, and sit on nodes reached by climbing a virtual element tree from a
 * given element. Results are filtered by installation type and leave one alarm out. The lifecycle
 * follows the sibling executors: execute closes the previous statement and any pooled connection,
 * prepare opens a connection, builds the SQL and binds all eleven placeholders from five argument
 * strings, and executeQuerys only runs the statement and stores the pair of query name and
 * ResultSet. Numeric arguments go through setNumber, so blank values bind SQL NULL instead of
 * failing.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

public class CENOPE_MET_ALAR_GET_ALARM_BY_FEC_NODE_ASC implements IExecutorMethod 
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Upper-cased language taken from init; it serves only as the replacement for LAN_i18N markers
     * in the SQL.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

    
    // Metodo init ==================================================================
    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
		strMethodName = strMethod;
		// strLanguage must not be null, because it is upper-cased directly.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }    
	
	// Metodo setConnection =========================================================
	public void setConnection (Connection conn)
	{
		if (conn != null)
		{
			// A pooled connection is returned before the caller's one is adopted; after that, this
			// object never frees the connection. A null argument changes nothing.
			closeConnections();
			conndbcenope = conn;  
			bSetConnection = true;
	    }
	}
	
	// Metodo getMaxNumberOfRecords ================================================
    public Vector getMaxNumberOfRecords ()
    {
	    Vector vMaxNumberOfRecords = new Vector(1);
	    
	    // The zero matches setMaxRows(0) in prepare, which under JDBC means no row limit.
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;        
    }
	
	// Metodo getResultSet ==========================================================
    public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
    {
	    // An exact name match is required; otherwise the call fails with code 13.
	    if (strQueryName.equals("CENOPE_QRY_ALAR_GET_ALARM_BY_FEC_NODE_ASC"))
	        return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
	        throw new NameNotFoundException(13L, strQueryName);
    }

    // Metodo execute 1-ra version ==================================================
    public boolean execute () throws GcqsQuerySystemException
    {
	    return execute (ResultSet.TYPE_FORWARD_ONLY);
	}        

    // Metodo execute 2-da version ==================================================
    public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
    {
	    try
	    {
	        // Closing first means every execute takes a new pooled connection unless the caller
	        // supplied one.
	        closeStatements();
	        prepare (nBrowseMode);
			return executeQuerys();
	    }    
	    catch(GcqsQuerySystemException ex)
	    {
	        throw ex;
	    }
	    catch(SQLException ex)
	    {
	        throw new GcqsQuerySystemException(-1L, ex.toString());
	    }
	}

	// Metodo execute 3-ra version ==================================================
    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
	    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}    
    
    // Metodo execute 4-ra version ==================================================
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
	    try
	    {
            closeStatements();
	        // The new name and arguments are stored only after the close succeeds.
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
	        throw new GcqsQuerySystemException(-1L, ex.toString());	
	    }
	}        
    
    // Metodo getResults =================================================================
    public Vector getResults()
    {
    	return vResultSet;
    }    
    
    // Metodo closeStatements =====================================================================
    public void closeStatements () throws SQLException
    {
	    strError = new String();
		boolean bError = false;
		
        try
		{
	    	if (ps != null)
	        	ps.close();
		}
		catch(SQLException sqlex)
		{
	    	strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	    	bError = true;
		}
        ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections overwrites strError, so the saved statement message is put back in
		// front of it.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
	    	throw new SQLException(strError);
	}
 
	// Metodo prepare ============================================================================
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Los parametros deben ser un arreglo de bloques de argumentos para cada una de las consultas
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// A pool failure becomes an SQLException carrying the pool message, then code -1 in
		// execute.
		if (!openConnections())
			throw new SQLException(strError);
		
		// The inner select takes the start element and its ancestors in the tree named by the
		// OPE_PROCESS_ALA_INDISP_ID_TREE constant, because CONNECT BY PRIOR parent = id climbs
		// from child to parent. The outer COUNT over ROWNUM <= 2 caps the result at 2, so it
		// reports 0, 1 or 2 matches.
		String sQuery = "SELECT COUNT(*) FROM "+
                "(   SELECT ALAR.*   FROM CENOPE_ALAR_ALARMAS ALAR,    "+   
                "(SELECT ID_ELEMENTO"+
                "    FROM CENBDT_ARBOL_VIRTUAL_ELEM AV"+
                "    START WITH AV.ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE')"+
                "    AND AV.ID_ELEMENTO = ?"+
                "    CONNECT BY PRIOR AV.ID_ELEM_ARBOL_PADRE= AV.ID_ELEM_ARBOL) arbol"+
                "   WHERE ALARMA_COM = 0 AND ALARMA_PULSO = 1    AND ALAR.ID_NODO_INSTAL = ARBOL.ID_ELEMENTO"+
                "    AND ALAR.FEC_HOR_ALARMA_TS <= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND alar.fec_hor_alarma_ts > TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')"+ 
                "    AND ((? = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_INSTALACION_AERO')"+
                "    AND ALAR.ID_NODO_GRUPO = ? )"+    
                "    OR (? = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_INSTALACION_SET')"+
                "    AND ALAR.ID_NODO_GRUPO IS NULL)"+    
                "    OR (? = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_INSTALACION_LINEA')"+
                "    AND (ALAR.ID_NODO_GRUPO = ? or ALAR.ID_NODO_GRUPO IS NULL))"+    
                "    OR (? = -1 AND (ALAR.ID_NODO_GRUPO = ? or ALAR.ID_NODO_GRUPO IS NULL)))"+    
                "    AND ID_ALARMA <> ? )"+
                "    WHERE FEC_HOR_FIN_ALAR_TS IS NULL"+
                " AND ROWNUM <= 2";
                sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
        
				// Preparar la consulta por cada uno de los bloques de argumentos requeridos 
		Vector vQueryArgument = (Vector)vArguments.get(0);
		// Exactly five argument strings are required; otherwise the call fails with code 1 before
		// any statement is prepared. Index 0 is the upper time bound and index 1 the lower one,
		// both as text for TO_DATE. Index 2 is the installation type, index 3 the element id, and
		// index 4 the alarm to leave out.
		if (vQueryArgument.size() != 5)
		{ 
		throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		}
		else
		{
		boolean bArrayExpected = false;
		try
		{
		// ps is assigned before binding, so if a bind fails, the next execute or closeStatements
		// still closes the statement.
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		bArrayExpected = false;
		// Index 3 is used twice: as the start element of the tree walk here, and later as the
		// group node in the type tests.
		setNumber(ps, 1, (String)vQueryArgument.get(3));
		bArrayExpected = false;
		ps.setString(2, (String)vQueryArgument.get(0));
		bArrayExpected = false;
		ps.setString(3, (String)vQueryArgument.get(1));
		bArrayExpected = false;
		// Index 2 feeds every type test: it is compared with the _AERO, _SET and _LINEA constants
		// or with -1. For example, type -1 with group 7 keeps alarms whose group is 7 or null,
		// while the _SET value keeps only alarms with no group.
		setNumber(ps, 4, (String)vQueryArgument.get(2));
		bArrayExpected = false;
		setNumber(ps, 5, (String)vQueryArgument.get(3));
		bArrayExpected = false;
		setNumber(ps, 6, (String)vQueryArgument.get(2));
		bArrayExpected = false;
		setNumber(ps, 7, (String)vQueryArgument.get(2));
		bArrayExpected = false;
		setNumber(ps, 8, (String)vQueryArgument.get(3));
		bArrayExpected = false;
		setNumber(ps, 9, (String)vQueryArgument.get(2));
		bArrayExpected = false;
		setNumber(ps, 10, (String)vQueryArgument.get(3));
		bArrayExpected = false;
		// Placeholder 11 removes the alarm given at index 4 from the count.
		setNumber(ps, 11, (String)vQueryArgument.get(4));
		    
		ps.setMaxRows(0);
		}
		catch(ClassCastException ex)
		{
		// The flag is false at every binding, so a non-String argument reports code 12, "A
		// primitive value was expected".
		throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		}
    }    

    private static void setNumber(PreparedStatement stmt, int nIndex, String strValue) throws SQLException
    {
        // Null or whitespace-only text binds NUMERIC NULL. In a test such as ? = -1, NULL makes
        // the comparison unknown, so that branch matches nothing.
        if (strValue == null || strValue.trim().length() == 0)
        {
            stmt.setNull(nIndex, Types.NUMERIC);
            return;
        }
        try
        {
            // Trimming lets " 42 " bind as 42. Text like "4x" throws NumberFormatException, which
            // is rethrown as SQLException and leaves execute as code -1.
            stmt.setBigDecimal(nIndex, new BigDecimal(strValue.trim()));
        }
        catch(NumberFormatException ex)
        {
            throw new SQLException(ex.toString());
        }
    }
    
    /**
     * Replaces every non-overlapping occurrence from left to right; for example, replacing "ab"
     * with "X" in "abcab" gives "XcX". An empty pattern returns the input unchanged, which also
     * avoids an endless loop, since indexOf of an empty string always matches.
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern)
    	{
    	  if (aOldPattern.equals("")) {
    	    return aInput;
    	  }
    	 
    	  StringBuffer result = new StringBuffer();
    	 
    	  //startIdx and idxOld delimit various chunks of aInput; these 
    	  //chunks always end where aOldPattern begins
    	  int startIdx = 0;
    	  int idxOld = 0;
    	  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    	    //grab a part of aInput which does not include aOldPattern
    	    result.append( aInput.substring(startIdx, idxOld) );
    	    //add aNewPattern to take place of aOldPattern
    	    result.append( aNewPattern );
    	 
    	    //reset the startIdx to just after the current match, to see 
    	    //if there are any further matches
    	    startIdx = idxOld + aOldPattern.length();
    	  }
    	  //the final chunk will go to the end of aInput
    	  result.append( aInput.substring(startIdx) );
    	  return result.toString();
    	}
    
	// Metodo openConnections =====================================================================
	private boolean openConnections ()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
        {
			try
			{
				// The pool is asked only when this object holds no connection.
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_ALAR_GET_ALARM_BY_FEC_NODE_ASC");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
        }
		
		return bOk;		
	}
	
	// Metodo closeConnections ====================================================================
	private boolean closeConnections ()
	{
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)
        {
			try
			{
				// The reference is cleared even if freeing fails, so a later open gets a fresh
				// connection.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_ALAR_GET_ALARM_BY_FEC_NODE_ASC", conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			conndbcenope = null;
        }
		
		return bOk;		
	}            

    // Metodo executeQuerys ======================================================================
    private boolean executeQuerys () throws GcqsQuerySystemException
    {
        try
        {
	        Vector vResultSetAux = new Vector(1);
	        Vector vResultSetQuery = null;

    		vResultSetQuery = new Vector(2);
    		vResultSetQuery.add(0, "CENOPE_QRY_ALAR_GET_ALARM_BY_FEC_NODE_ASC");
    		// The arguments were already bound in prepare, so this only runs the statement.
    		vResultSetQuery.add(1, ps.executeQuery());
    	    vResultSetAux.add(0, vResultSetQuery);
	        vResultSet = vResultSetAux;
	        
    	    return true;
    	}
    	catch(SQLException sqlex)
    	{
    		// SQL errors become code -1, and anything else becomes -2.
    		throw new GcqsQuerySystemException(-1L, sqlex.toString());
    	}
    	catch(Exception ex)
    	{
    		throw new GcqsQuerySystemException(-2L, ex.toString());		
    	}
	}

}

/*
 * Runs one read-only query that lists report batches with EN_GENERACION = 0 together with their
 * template data, and returns the open ResultSet through IExecutorMethod. Callers use init,
 * optionally setConnection, then an execute overload, then getResultSet or getResults. Each
 * execute first closes the previous statement and returns any pooled connection. Then prepare
 * opens a connection and builds the statement, and executeQuerys runs it. A pooled connection
 * stays checked out until the next execute or an explicit closeStatements.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_MET_TEMPLATES_BATCH implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Set by setConnection. Once true, openConnections and closeConnections skip the pool
     * entirely, so the caller's connection is neither taken from the pool nor returned to it here.
     */
    private boolean bSetConnection = false;
    /**
     * Upper-cased language from init, which prepare binds into both translation calls. The execute
     * overloads that take a method name leave it unchanged, so init must come first.
     */
    private String strLanguageUser = null;
    private PreparedStatement ps = null;
    private Pool refPool = null;
    private Connection conndbcensap = null;

    public CENSAP_MET_TEMPLATES_BATCH()
    {
        refPool = Pool.getInstance();
    }

    /* Metodo - init */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName  = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /* Metodo - setConnection */
    public void setConnection(Connection conn)
    {
        // A null argument is ignored. Otherwise a pooled connection that is still held is released
        // before bSetConnection turns true, because closeConnections would no longer free it
        // afterwards.
        if (conn!=null)
        {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /* Metodo - getMaxNumberOfRecords */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /* Metodo - getResultSet */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
      	// executeQuerys stores one [name, ResultSet] pair, so element 1 of pair 0 holds the rows.
      	// vResultSet stays null until an execute succeeds. Any other name gets
      	// NameNotFoundException with code 13.
      	if(strQueryName.equals("CENSAP_QRY_TEMPLATES_BATCH"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    } // getResultSet

    /* Metodo - execute */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /* Metodo - execute */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // The statement must be prepared before executeQuerys runs it. This overload closes an
            // earlier statement first.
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
            // A SQLException from closeStatements or prepare becomes code -1. Framework exceptions
            // pass through unchanged.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /* Metodo - execute */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /* Metodo - execute */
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /* Metodo - getResults */
    public Vector getResults()
    {
        return vResultSet;
    }

    /* Metodo - closeStatements */
    public void closeStatements() throws SQLException
    {
        // openConnections and closeConnections also reset strError. The statement error is
        // therefore saved in strStmtError before closeConnections runs and joined back after it.
        // The throw fires when either part failed.
        strError = new String();
        boolean bError = false;

        try
        {
            if (ps != null) {ps.close();}
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
	    ps = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!(!bError && bConnOk)) throw new SQLException(strError);
    }

    /* Metodo - prepare */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // There is one argument block per query, so exactly one is required. Any other count fails
        // with code 6 before a connection is taken.
        if (vArguments.size()!= 1)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);

        /* Query CENSAP_QRY_TEMPLATES_BATCH */
        /* Compilar Query :  Campos: 10  */
        String sQueryToken0 = new String("SELECT CRB.ID_REPORT_BATCH, CRB.ID_TEMPLATE, CTR.NAME,   " + 
        	  "\t      (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CTR.ID_NODE) AS NOM_FUNCIONAL,   " + 
        	  "\t\t CENBDT_TRASLATE_VIEWID('A24', 'DES', CTR.ID_TYPE_TEMPLATE, 'LAN_i18N') AS TYPE_TEMPLATE,   " + 
        	  "\t\t CENBDT_TRASLATE_VIEWID('A26', 'DES', CTR.ID_SUBTYPE_TEMPLATE, 'LAN_i18N') AS SUBTYPE_TEMPLATE,   " + 
        	  "\t\t  CRB.USER_MAIL, CRB.FEC_HOR_CREACION, CTR.ID_TYPE_TEMPLATE, CTR.ID_SUBTYPE_TEMPLATE  " + 
        	  "FROM CENSAP_REPORT_BATCH CRB, CENSAP_TEMPLATES_REPORT CTR, (SELECT USER_MAIL, MIN(FEC_HOR_CREACION) AS FEC FROM CENSAP_REPORT_BATCH GROUP BY USER_MAIL ORDER BY FEC) REPORTS   " + 
        	  "WHERE CTR.ID_TEMPLATE = CRB.ID_TEMPLATE   " + 
        	  "\t  AND CRB.USER_MAIL = REPORTS.USER_MAIL AND CRB.EN_GENERACION = 0 ORDER BY REPORTS.FEC, REPORTS.USER_MAIL, CRB.FEC_HOR_CREACION, CRB.ID_REPORT_BATCH");

        // 'LAN_i18N' appears twice, in the TYPE_TEMPLATE and SUBTYPE_TEMPLATE translation calls.
        // Replacing the quoted token with ? makes them parameters 1 and 2, which are bound below.
        // The REPORTS subquery gives each USER_MAIL its earliest FEC_HOR_CREACION over all its
        // batch rows. Ordering by that value keeps each user's pending batches together, with the
        // user who has the oldest row first.
        sQueryToken0 = replaceLanguage(sQueryToken0, "'LAN_i18N'", "?");

		ps = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setString(1, strLanguageUser);
		ps.setString(2, strLanguageUser);

		ps.setMaxRows(0);

    }

    /**
     * Replaces each non-overlapping match from left to right. It always searches the original
     * input, so inserted text is never rescanned. For example, input f('A24', 'LAN_i18N') with the
     * pattern 'LAN_i18N' (quotes included) and replacement ? gives f('A24', ?).
     */
    public static String replaceLanguage(String aInput,
                                    String aOldPattern,
                                    String aNewPattern)
        {
          // indexOf finds an empty pattern at startIdx every time, so startIdx would never advance
          // and the loop would not end. The input is returned as it is instead.
          if (aOldPattern.equals("")) {
            return aInput; //an empty pattern would have no effect
          }

		  //itera con cada coincidencia dentro de la cadena de entrada
          StringBuffer result = new StringBuffer();
          //el índice en aInput desde el que se copia y se busca la siguiente coincidencia
          int startIdx = 0;
          // el índice de la coincidencia encontrada en aInput
          int idxOld = 0;
          while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            // la subcadena copiada termina en la siguiente aparición de aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            result.append(aNewPattern);

            // avanza startIdx tras la coincidencia
            startIdx = idxOld + aOldPattern.length();
          }
          // la parte final de la cadena de entrada
          result.append( aInput.substring(startIdx) );
          return result.toString();
        }


    /* Metodo - openConnections */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

		// With a caller's connection this returns true without any checks. Otherwise a pool
		// connection is taken only when none is held, so repeated calls reuse the same one.
		if (!bSetConnection)
		{
            try
            {
                if (conndbcensap==null)
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_MET_TEMPLATES_BATCH");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
	    }

		return bOk;
    }

    /* Metodo - closeConnections */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

		// conndbcensap is set to null even when freeConnection fails, so the next openConnections
		// asks the pool for a new connection.
		if (!bSetConnection)
		{
            try
            {
                if (conndbcensap!=null)
                    refPool.freeConnection("dbcensap", "CENSAP_MET_TEMPLATES_BATCH", conndbcensap);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }  
	        conndbcensap = null;
	    }
	    return bOk;
    }

    /* Metodo - executeQuerys */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            
            // The query takes no caller values, so the block must be empty, or the call fails with
            // code 1. A block that is not a Vector raises a ClassCastException, which is reported
            // as code -2.
            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size()!=0)
    		    throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        	
 
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_QRY_TEMPLATES_BATCH");	    
	vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            // Assigned only after executeQuery succeeded, so on failure vResultSet keeps its
            // previous value.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}

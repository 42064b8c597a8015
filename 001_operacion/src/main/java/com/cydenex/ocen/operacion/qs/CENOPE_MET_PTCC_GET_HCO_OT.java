package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.NameNotFoundException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
  * Obtiene los datos de las OTs del HCO sin seleccionar el principal
  *
  */
public class CENOPE_MET_PTCC_GET_HCO_OT implements isf.domain.gcqs.IExecutorMethod
{
    private String                              strError = null; // to store errors
    private String                              strMethodName = null; // name of the method to execute
    private Vector                              vArguments = null; // arguments of the 'queries' defining the method to execute
    private Vector                              vResultSet = null; // results of the method to execute
    private boolean                             bSetConnection = false; // control of the applied connections
    private String                              strLanguageUser = null; // language of the user of the application
    private PreparedStatement                   ps0 = null;
    private Pool                                refPool = Pool.getInstance();
    private Connection                          conndbcenope = null; // connection for datasource dbcenope

    /**
      * initializes the method data.
      */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
        String strLanguage, String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
      	vArguments = vArgumentValues;
    }

    /**
      * sets a default connection.
      */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // Must run before bSetConnection is set, because closeConnections skips the pool once
            // the flag is true.
            closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Devuelve el número máximo de registros de cada sentencia de selección; 0 indica sin restricción.
     */
    public Vector getMaxNumberOfRecords()
    {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only valid after a successful execute, since vResultSet is null until then. Other names
        // fail with code 13.
        if (strQueryName.equals("CENOPE_QRY_PTCC_GET_HCO_OT"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
    }
    /**
      * Executes the queries assigned to the initialized method.
      */
    public boolean execute() throws isf.util.GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
      * Executes the queries assigned to the initialized method.
      */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }
    /**
      * Executes the queries assigned to the initialized method.
      */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
      * Executes the queries assigned to the method.
      */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Per JDBC, this closes the previous ResultSet with its statement, and prepare then
            // fetches a fresh pooled connection.
            closeStatements();
            strMethodName = strMethod;
      	    vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
        }
    }
    /**
      * get the results of the queries of the executed method.
      */
    public Vector getResults()
    {
 	    return vResultSet;
    }
    /**
      * close the statements.
      */
    public void closeStatements() throws SQLException
    {
 	    strError = new String();
	    boolean bError = false;
	    try
	    {
            if (ps0 != null)
 	            ps0.close();
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                    ", State=" + sqlex.getSQLState() + "\r\n";
 	        bError = true;
        }
 	    // Cleared even after a failed close so it is not closed twice.
 	    ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    /**
      * prepare the statements.
      */
    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
    {
        // One query means exactly one argument block; otherwise code 6 is raised.
        if (vArguments.size() != 1)
            throw new isf.util.GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        if (!openConnections())
            throw new SQLException(strError);
       // Returns every OT of the history id with no filter on the principal flag. NVL turns a
       // missing OT_PRINCIPAL into 0, so PRINCIPAL is never NULL.
       String sQueryToken0 =
            "SELECT ID_OT, "+
            "   NUM_OT,"+
            "   NVL(OT_PRINCIPAL, 0) AS PRINCIPAL" +
            "   FROM CENOPE_PTCC_HCO_OT hco_ot" +
                    "   WHERE hco_ot.ID_HCO_PERM_TRABAJO = ?";
        // No LAN_i18N token appears in the query, so it is unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        if (ps0 != null)
            ps0.close();
        ps0 = conndbcenope.prepareStatement(sQueryToken0,
            nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }
       
    
    /**
     * Replaces a pattern with another
     * @param aInput
     * @param aOldPattern
     * @param aNewPattern
     * @return new string
     */
    public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) 
    {
       // An empty pattern would make indexOf match at the same index forever.
       if ( aOldPattern.equals(""))  return aInput;

       StringBuffer result = new StringBuffer();

       int startIdx = 0;
       int idxOld = 0;
       while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0) 
       {
         result.append(aInput.substring(startIdx,idxOld));
         result.append(aNewPattern);
       
         startIdx = idxOld + aOldPattern.length();
       } 
       result.append(aInput.substring(startIdx));
        return result.toString();
   } 
    
    /**
      * opens the connections to the data sources shared in the analyzed queries.
      */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                 // Reuses a connection already held instead of taking another from the pool.
                 if (this.conndbcenope == null)
     	    	         this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_HCO_OT");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
      * close the connections to the data sources shared in the analyzed queries.
      */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (this.conndbcenope != null)
                {
                    refPool.freeConnection(
                        "dbcenope", "CENOPE_MET_PTCC_GET_HCO_OT", this.conndbcenope);
                }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even when freeing failed, so it is never freed twice.
            this.conndbcenope = null;
        }
        return bOk;
    }
    /**
      * execute the queries.
      */
    private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
    {
 	    try
	    {
            Vector vResultSetAux = new Vector(1);
            /*Query CENOPE_QRY_PTCC_GET_HCO_OT*/
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
                throw new isf.util.GcqsQuerySystemException(1, "Invalid number of arguments");
            // Parsed as a double and truncated, so "7.8" binds 7. Non-numeric or non-String values
            // end as code -2.
            ps0.setLong(
                1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_HCO_OT");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            /*Query CENOPE_QRY_PTCC_GET_HCO_OT*/
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            // Keeps code 1 instead of letting the generic branch rewrap it as -2.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
        }
    }
}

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

/**
 *  Executor of the query CENOPE_MET_GET_ESTADOS_UNIF_GANTT
 */

public class CENOPE_MET_GET_ESTADOS_UNIF_GANTT implements IExecutorMethod
{
    private String strError                          = null;
    private String strMethodName                     = null;
    private Vector vArguments                        = null;
    private Vector vResultSet                        = null;
    private boolean bSetConnection                   = false;
    /**
     * Set by init as the upper-cased language; replaceLanguage puts it in place of the LAN_i18N
     * marker.
     */
    private String strLanguageUser                   = null;
    private PreparedStatement ps                     = null;
    private Pool refPool                             = null;
    private Connection conndbcenope                  = null;

    /**
     *  Constructor of the class
     */
    public CENOPE_MET_GET_ESTADOS_UNIF_GANTT()
    {
        refPool = Pool.getInstance();
        conndbcenope= null;
    }

    /**
     *  Assigns values to initialize properly the methods to access the external datasources 
     *  @param strMethod         Method identification
     *  @param vArgumentValues   Values to be assigned to the variable arguments
     *  @param lUserId           User identifier
     *  @param strUserName       User name
     *  @param lProfileId        Profile identifier
     *  @param strLanguage       Language        
     *  @param strCountry        Country
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName= strMethod;
        // A null language throws NullPointerException here, before the arguments are stored.
        strLanguageUser= strLanguage.toUpperCase();
        vArguments= vArgumentValues;
    }

    /**
     *  Assign the connection to a datasource
     *  @param conn    Connection created outside
     */
    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // A pooled connection still held goes back to the pool before the caller's connection
            // replaces it. Null is ignored.
            closeConnections();
            conndbcenope= conn;
            bSetConnection= true;
        }
    }

    /**
     *  Returns an object vector that represents the maximum number of records returned by each query
     *  @return        An object vector
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords= new Vector(1);
        // One entry per query; 0 matches setMaxRows(0), meaning no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords; 
    }

    /**
     *  Returns the ResultSet produced by a specific query
     *  @param strQueryName    Query name
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
    	// Only this query name is accepted. Before a successful execute the result vector is null
    	// and this call fails.
    	if (strQueryName.equals("CENOPE_QRY_GET_ESTADOS_UNIF_GANTT"))
        	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }

    /**
     *  Execute the queries when not exists datasources or the connection was created outside
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the queries when not exists datasources or the connection was created outside
     *  @param nBrowseMode    Result set scroll type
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
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     *  Execute the queries reusing an existing datasource or a connection that was defined by the setConnection method
     *  @param strMethod        Method identification
     *  @param vArgumentsParam  Values to be assigned to the variable arguments
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the queries reusing an existing datasource or a connection that was defined by the setConnection method
     *  @param strMethod        Method identification
     *  @param vArgumentsParam  Values to be assigned to the variable arguments
     *  @param nBrowseMode      Result set scroll type
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // This closes the previous statement together with its ResultSet and, in pool mode,
            // releases the connection. prepare then reopens it.
            closeStatements();
            strMethodName= strMethod;
            vArguments= vArgumentsParam;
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

    /**
     *  Returns the result of the queries as a Vector array of Vectors
     *  @return    A Vector, array of Vectors as produced by a query
     */
    public Vector getResults()
    {
        return vResultSet;
    }    

    /**
     *  Closes objects that were opened as part of a previous execution
     */
    public void closeStatements() throws SQLException
    {
        strError= new String();
        boolean bError= false;
        try
        {
            if (ps!= null)
                ps.close();
            
        }
        catch(SQLException sqlex)
        {
            strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
            bError= true;
        }
        ps= null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || bConnOk== false)    
            throw new SQLException(strError);
    }

    /**
     *  Prepare the execution of the queries
     *  @param nBrowseMode    Result set scroll type 
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // One argument block is required. Its contents are checked only in executeQuerys, where
        // the block must be empty because this query has no placeholders.
        if (vArguments.size()!= 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        if (openConnections()== false)
            throw new SQLException(strError);
            
        String sQuery;
        // The 'D' and 'I' prefixes keep ids from the two state tables apart in the merged list;
        // for example, id 5 becomes D5 or I5. UNION ALL keeps every row, duplicates included. Only
        // rows with IND_GEST_UNIF = 1 appear.
        sQuery = "SELECT  'D' || DEGE.ID_DEGE_ESTADO AS COD_ESTADO,          DEGE.DES_ESTADO  FROM CENOPE_DEGE_ESTADOS_GEN DEGE  WHERE DEGE.IND_GEST_UNIF = 1  UNION ALL  SELECT  'I' || INGE.ID_INGE_ESTADO AS COD_ESTADO,          INGE.DES_ESTADO  FROM CENOPE_INGE_ESTADOS INGE  WHERE INGE.IND_GEST_UNIF = 1" ; 
        // Each LAN_i18N in the text becomes the user's language; for example, DES_LAN_i18N with ES
        // gives DES_ES. Text without the marker passes through unchanged.
        sQuery= replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);        
        // nBrowseMode picks the scroll type; the results are always read-only.
        ps= conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    /**
     *  Replaces every appearance of a value with another value
     *  @param aInput       Source string containing the pattern
     *  @param aOldPattern  Value to replace
     *  @param aNewPattern  New value to be assigned
     *  @return             The string with the replaced pattern
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at every index without advancing startIdx, so the input is
        // returned as it is.
        if ( aOldPattern.equals("") )
            return aInput;

        StringBuffer result= new StringBuffer();
    
        int startIdx= 0;
        int idxOld= 0;
        // Matches are taken left to right without overlap, and inserted text is never rescanned:
        // replacing "aa" by "a" in "aaaa" gives "aa". A null aNewPattern is appended as the text
        // "null".
        while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx= idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }    
    
    /**
     *  Open a connection to an internal or external datasource
     *  @return    True if OK, False otherwise
     */
    private boolean openConnections()
    {
        boolean bOk= true;
        strError= new String();
        if (bSetConnection== false)
        {
            try 
            {		
                // A connection is taken from the pool only in pool mode and only when none is
                // held. Failure is reported through false and strError.
                if (conndbcenope== null)
                	conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_ESTADOS_UNIF_GANTT");
            }
            catch(Exception excp)
            {
                strError+= "Msg=" + excp.getMessage() + "\r\n";
                bOk= false;
            }
        }
        return bOk;
    }

    /**
     *  Close a connection to an internal or external datasource
     *  @return    True if OK, False otherwise
     */
    private boolean closeConnections()
    {
        boolean bOk= true;
        strError= new String();
        if (bSetConnection== false)
        {
            try
            {
                if (conndbcenope!= null)
                	refPool.freeConnection("dbcenope","CENOPE_MET_GET_ESTADOS_UNIF_GANTT",conndbcenope);
            }
            catch (Exception excp)
            {
                strError+= "Msg=" + excp.getMessage() + "\r\n";
                bOk= false;
            }
            // Cleared even when freeing failed, so a later open asks the pool again.
            conndbcenope= null;
        }
        return bOk;
    }

    /**
     *  Effectively perform the execution of the queries
     *  @return    True when the queries were executed; errors are thrown
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try 
        {
            // Results go into a local vector and are published only after the query succeeds, so a
            // failure keeps the previous results. The shape is [[query name, ResultSet]].
            Vector vResultSetAux= new Vector(1);
            Vector vResultSetQuery;
            
            Vector vQueryArgument= (Vector)vArguments.get(0);
           
            // This check runs after prepare, so on failure the statement and connection are
            // already open until closeStatements.
            if (vQueryArgument.size()!= 0)
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         
            vResultSetQuery= new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_GET_ESTADOS_UNIF_GANTT");
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);                

            vResultSet= vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}

/*
 * Runs one read-only query against the "dbcenshp" connection. It lists the CENSHP_HISTORICO_BUQUES
 * rows for one ID_INV_BUQUE, joined to GCSS_USER to show the name of the user who made each
 * change. Each execute releases the previous statement and pooled connection, prepares the SQL,
 * binds the single argument and stores a [name, ResultSet] pair as the only element of vResultSet.
 * getResultSet then returns that ResultSet by the name "CENSHP_VESSELS_HISTORIC". setConnection
 * switches the object to a caller-owned connection, which the pool methods then skip.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_VESSELS_HISTORIC implements IExecutorMethod

{//CENSHP_VESSELS_HISTORIC_CLS

    
    
    /**
     * Holds the messages from the latest open or close attempt. It is what the thrown SQLException
     * carries.
     */
    private String strError                 = null;
    private String strMethodName            = null;
    private Vector vArguments               = null;
    private Vector vResultSet               = null;
    /**
     * Set only by setConnection with a non-null connection. It is never reset afterwards, so pool
     * handling stays off for the object's lifetime.
     */
    private boolean bSetConnection          = false;
    private PreparedStatement preparedStatement = null;
    private Pool refPool                    = Pool.getInstance();
    private Connection conndbcenshp         = null;

    
    public void init( String                   strMethod,
                      Vector                   vArgumentValues,
                      long                     lUserId, 
                      String                   strUserName, 
                      long                     lProfileId,
                      String                   strLanguage, 
                      String                   strCountry )
    { 
      strMethodName = strMethod;
      vArguments    = vArgumentValues;
    }
    
    /**
     * Frees any pool connection first, while the flag still allows it, and then keeps conn as the
     * caller's.
     */
    public void setConnection(Connection conn)
    {
      if (conn != null)
      {
        closeConnections();
        this.conndbcenshp = conn;
        this.bSetConnection = true;
      }
    }
  
    
    /**
     * A single 0 means no row limit, as set by setMaxRows(0) in prepare.
     */
    public Vector getMaxNumberOfRecords()
    {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)  throws NameNotFoundException
    {
        // The result is looked up by the class's own query name. Unknown names raise code 13.
        if (strQueryName.equals("CENSHP_VESSELS_HISTORIC"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        // Uses a forward-only cursor unless a browse mode is passed.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try 
        {
            // The connection is freed here and fetched again by prepare, so every run starts from
            // a fresh pool connection.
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
            throw new GcqsQuerySystemException(-1L,ex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String    strMethod, 
                         Vector    vArgumentsParam, 
                         int nBrowseMode) throws GcqsQuerySystemException
    {
        try 
        {
            closeStatements();
            // Replaces the method name and arguments kept from init before prepare validates them.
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
            throw new GcqsQuerySystemException(-1L,ex.toString());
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
        catch(SQLException sqlex)
        {
          strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
          bError = true;
        }
    
        // Nulled even when close threw, so prepare always builds a new statement.
        preparedStatement = null;

        // Saved because closeConnections clears strError. Both messages end up in the thrown
        // SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    
    private void prepare(int    nBrowseMode) throws SQLException,GcqsQuerySystemException
    {

       // There must be exactly one argument block, matching the single query.
       if ( vArguments.size() != 1 )
           throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"); 
                
        if (!openConnections())
            throw new SQLException(strError);

        // Rows come newest first by ID_HISTORIC. A history row whose COD_USUARIO_ACT has no
        // matching USER_ID is dropped by the inner join.
        preparedStatement = conndbcenshp.prepareStatement( 
            "SELECT H.FEC_HOR_ACT , U.NAME , H.STATUS, H.COMENTARIO   FROM CENSHP_HISTORICO_BUQUES H,   \t GCSS_USER U   WHERE H.ID_INV_BUQUE=?   \t AND U.USER_ID = H.COD_USUARIO_ACT   \t ORDER BY ID_HISTORIC DESC"                 ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
  
        preparedStatement.setMaxRows(0);
    }
    
    /**
     * Returns false and records the pool's message when no connection can be obtained. prepare
     * turns that into an SQLException.
     */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if ( !bSetConnection )
        {
            try
            {
                if (conndbcenshp == null)
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_VESSELS_HISTORIC");
            }
            catch( Exception excp )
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
        if (!bSetConnection)
        {
            try
            {
                // A null reference is not sent to the pool, and the reference is cleared
                // afterwards whatever the outcome.
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_VESSELS_HISTORIC", conndbcenshp);
            }
            catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            conndbcenshp = null;
        }
        
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    { 
        try
        {
            Vector vResultSetAux = new Vector(1);

            Vector vQueryArgument  = (Vector)vArguments.get(0);
            // The block must hold exactly one string, the ID_INV_BUQUE value.
            if ( vQueryArgument.size() != 1 )
                throw new GcqsQuerySystemException( 1L,
                                                                         "Invalid number of arguments");
            // The string is parsed as a double and truncated to a long, so "7.0" binds 7. Text
            // that is not a number ends in code -2.
            preparedStatement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            
            Vector vResultSetQuery = new Vector(2); 
            
            vResultSetQuery.add(0,"CENSHP_VESSELS_HISTORIC"); 
            vResultSetQuery.add(1,preparedStatement.executeQuery()); 
            vResultSetAux.add(0,vResultSetQuery);

        // Replaced only on success, so a failed run keeps the older Vector.
        vResultSet = vResultSetAux;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
           throw ex; 
        }
        catch(Exception ex)
        {
            // Unexpected runtime errors during binding or execution are mapped to code -2. SQL
            // errors use -1.
            throw new GcqsQuerySystemException(-2L,ex.toString());        
        }

        return true;
    }

}//CENSHP_VESSELS_HISTORIC_CLS

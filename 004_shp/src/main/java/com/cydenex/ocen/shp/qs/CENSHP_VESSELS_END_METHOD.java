/*
 * Runs one parameterized, read-only SQL query on the "dbcenshp" connection and returns its
 * ResultSet under the name "CENSHP_VESSELS_END_QUERY". Arguments come from init or from the
 * execute overloads that take a method name. Each execute first closes the previous statement and
 * pooled connection, then prepares the SQL, binds six values from the single argument block and
 * stores a Vector holding one [name, ResultSet] pair in vResultSet. A connection passed to
 * setConnection bypasses the pool, so the caller must open and free it. getResultSet and
 * getResults read what the last successful execute stored.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_VESSELS_END_METHOD implements IExecutorMethod

{//CENSHP_VESSELS_END_METHOD_CLS

    
    
    /**
     * Collects error text for the current open or close step. Each of those steps resets it to an
     * empty string before it starts.
     */
    private String strError                 = null;
    private String strMethodName            = null;
    private Vector vArguments               = null;
    private Vector vResultSet               = null;
    /**
     * Once true, openConnections and closeConnections leave the pool alone, and the connection
     * belongs to the caller.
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
     * closeConnections runs while bSetConnection is still false, so any pooled connection is
     * returned to the pool before conn replaces it. A null conn is ignored.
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
     * One entry per query, holding 0. This matches setMaxRows(0) in prepare, which in JDBC means
     * no row limit.
     */
    public Vector getMaxNumberOfRecords()
    {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName)  throws NameNotFoundException
    {
        // Only this one query name is known. Any other name raises NameNotFoundException with code
        // 13.
        if (strQueryName.equals("CENSHP_VESSELS_END_QUERY"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13L,strQueryName);
    }
    
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try 
        {
            // Besides closing the statement, this frees a pooled connection, so prepare always
            // obtains a new one from the pool.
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
            // Failures from closing or preparing reach the caller as GcqsQuerySystemException with
            // code -1.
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
            // The new name and arguments replace those from init before prepare and executeQuerys
            // read them.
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
    
        // The reference is cleared even when close failed, so a later prepare never reuses it.
        preparedStatement = null;

        // closeConnections resets strError, so the statement's error text is saved here and put
        // back in front of the connection's text.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
            throw new SQLException(strError);
    }
    
    private void prepare(int    nBrowseMode) throws SQLException,GcqsQuerySystemException
    {

       // vArguments holds one argument block per query. This class has one query, so exactly one
       // block is required.
       if ( vArguments.size() != 1 )
           throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"); 
                
        if (!openConnections())
            throw new SQLException(strError);

        // Parameters 1 and 2 bound an inclusive FECHA_MEDICIONES range. A row passes the next test
        // if the vessel's CLIENTE differs from parameter 3 or if parameter 4 is nonzero. When
        // parameter 5 is 0, DECODE makes every owner match; otherwise the owner's ID_CLIENTE must
        // equal parameter 6. Volume and energy are scaled by the owner's share, so VOLUMEN 1000 at
        // PORCENTAJE 25 gives 250. Only rows with F_AD='D' and a positive share are kept, ordered
        // by measurement date.
        preparedStatement = conndbcenshp.prepareStatement( 
            "SELECT   \t CENSHP_CARGA.COD_CARGA ,   \t CENSHP_PROCESO_CARGA.FECHA_MEDICIONES ,   \t NOMBRE ,   \t ( SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA=PROP.ID_CLIENTE ) TOLLER ,   \t PROP.PORCENTAJE ,   \t ( CENSHP_CARGA.VOLUMEN * PROP.PORCENTAJE ) /100 VOLUMEN ,   \t ( CENSHP_CARGA.ENERGIA_FINAL * PROP.PORCENTAJE ) /100 ENERGIA ,   \t CENSHP_CARGA.CONDICIONES_REF COND_REF   FROM   \t CENSHP_CARGA ,\t   \t CENSHP_BUQUE ,   \t CENSHP_PROCESO_CARGA ,   \t CENSHP_PROPIETARIO_CARGA PROP\t   WHERE   \t ID_INV_BUQUE=ID_BUQUE AND   \t CENSHP_CARGA.ID_CARGA=CENSHP_PROCESO_CARGA.ID_CARGA AND\t   \t CENSHP_CARGA.ID_CARGA = PROP.ID_CARGA AND\t   \t CENSHP_PROCESO_CARGA.F_AD='D' AND   \t CENSHP_PROCESO_CARGA.FECHA_MEDICIONES BETWEEN ? AND ? \t   \t AND ( CENSHP_BUQUE.CLIENTE <> ? OR ? <> 0)   \t AND PROP.PORCENTAJE > 0   \t AND PROP.ID_CLIENTE= DECODE ( ? , 0 , PROP.ID_CLIENTE , ? ) \t    ORDER BY CENSHP_PROCESO_CARGA.FECHA_MEDICIONES"                 ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
  
        preparedStatement.setMaxRows(0);
    }
    
    /**
     * Takes a pool connection only when none was supplied by the caller and none is already held.
     * A failure returns false with the message in strError.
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
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_VESSELS_END_METHOD");
            }
            catch( Exception excp )
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
    }
    
    /**
     * The reference is cleared even if freeing fails, so a later open always takes a new pool
     * connection.
     */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();
        if (!bSetConnection)
        {
            try
            {
                if (conndbcenshp != null)
                    refPool.freeConnection("dbcenshp", "CENSHP_VESSELS_END_METHOD", conndbcenshp);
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
            // The block must hold six strings in order: start date, end date, then the values for
            // parameters 3 to 6.
            if ( vQueryArgument.size() != 6 )
                throw new GcqsQuerySystemException( 1L,
                                                                         "Invalid number of arguments");
            preparedStatement.setDate(1,new Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
            preparedStatement.setDate(2,new Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
            // Numeric text is parsed as a double and truncated, so "12.9" binds 12. Text that is
            // not a number throws NumberFormatException, which is reported below with code -2.
            preparedStatement.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
            preparedStatement.setLong(4, new Double((String)vQueryArgument.get(3)).longValue());
            preparedStatement.setLong(5, new Double((String)vQueryArgument.get(4)).longValue());
            preparedStatement.setLong(6, new Double((String)vQueryArgument.get(5)).longValue());
            Vector vResultSetQuery = new Vector(2); 
            
            vResultSetQuery.add(0,"CENSHP_VESSELS_END_QUERY"); 
            vResultSetQuery.add(1,preparedStatement.executeQuery()); 
            vResultSetAux.add(0,vResultSetQuery);

        // Assigned only after the query succeeds, so a failed run leaves the previous Vector in
        // place.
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
            // Any other runtime failure, such as a bad cast or parse in argument binding, is
            // mapped to code -2.
            throw new GcqsQuerySystemException(-2L,ex.toString());        
        }

        return true;
    }

}//CENSHP_VESSELS_END_METHOD_CLS

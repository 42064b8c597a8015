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
 * Class that loads and executes the method of the QS. 
 * 
 *
 */
public class CENOPE_MET_GET_CONF_MARGENES implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_GET_CONF_MARGENES()
  {
  }

  /**
   * Initializes the object
   * 
   * @param strMethod new method name 
   * @param vArgumentValues new vector with method's arguments
   * @param lUserId identificator of the user have connection
   * @param strUserName user name have connection
   * @param lProfileId identificator of the user's profile
   * @param strLanguage user's language
   * @param strCountry user's country
   */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,
    String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Sets a connection to use
   * 
   * @param conn connection to set to use when query is executed
   */
  public void setConnection(java.sql.Connection conn)
  {
    if(conn != null)
    {
      // Any pooled connection is returned before the caller's is adopted; once set, open and close
      // leave the pool alone and the connection stays with the caller.
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Gets the maximun number of records that next query will return
   * 
   * @return maximun number of records
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // Always a single entry with value 0.
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Gets actual ResultSet from query
   * 
   * @param strQueryName name of the query 
   * @return actual result set
   * @throws NameNotFoundException if query name not loaded or not existing
   */
  public java.sql.ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if(strQueryName.equals("CENOPE_QRY_GET_CONF_MARGENES"))
      return(ResultSet)((Vector)vResultSet.get(0)).get(1);

      throw new NameNotFoundException(13,strQueryName);
    }

  /**
   * Executes the query with a <code>forward-only</code> cursor
   * 
   * @return true if execution is fine
   * @throws GcqsQuerySystemException if there is any problem with connection
   */
     public boolean execute()
             throws GcqsQuerySystemException
     {
               return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

  /**
   * Executes the query with a user's defined cursor
   * 
   * @param nBrowseMode mode of the cursor to use
   * @return true if execution is fine
   * @throws GcqsQuerySystemException if there is any problem with connection
   */
     public boolean execute(int nBrowseMode)
             throws GcqsQuerySystemException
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
   * Executes the query with a <code>forward-only</code> cursor and new method name and arguments
   * 
   * @param strMethod method name to set
   * @param vArgumentsParam arguments to set 
   * @return true if execution is fine
   * @throws GcqsQuerySystemException if there is any problem with connection
   */
    public boolean execute(String strMethod,Vector vArgumentsParam)
      throws GcqsQuerySystemException
    {
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

  /**
   * Executes the query with a user's defined cursor and new method name and arguments
   * 
   * @param strMethod method name to set
   * @param vArgumentsParam arguments to set 
   * @param nBrowseMode mode of the cursor to use
   * @return true if execution is fine
   * @throws GcqsQuerySystemException if there is any problem with connection
   */
     public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
                 throws GcqsQuerySystemException
     {
     try
     {
       // The previous statement and any pooled connection are released before prepare opens a new
       // one; the new arguments are stored before prepare, so its block-count check sees them.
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

   /**
   * Return actuals result set 
   * 
   *  @return actual result set
   */
    public Vector getResults()
    {
      return vResultSet;
    }

    /**
   * Closes opened statements
   *
   * @throws      SQLException 
   */
   public void closeStatements()
     throws SQLException
   {
     strError = new String();
     boolean bError = false;

            try
           {
             if(preparedStatement != null)
               preparedStatement.close();
           }
           catch(SQLException sqlex)
           {
             strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
             bError = true;
           }

           // Cleared even when close failed, so the handle is not closed twice. Closing it also
           // closes any ResultSet returned by getResultSet, so results must be read first.
           preparedStatement = null;

           // The connection is released even when a statement failed to close; either failure ends
           // in one SQLException.
           String strStmtError = strError;
           boolean bConnOk = closeConnections();
           strError = strStmtError + strError;
           if(bError || !bConnOk)
             throw new SQLException(strError);
         }

       /**
        * Prepares the query
        *
        *
        * @param      nBrowseMode  Browse mode
        *
        * @throws      SQLException
        * @throws      GcqsQuerySystemException
        */
       private void prepare(int nBrowseMode)
         throws SQLException,GcqsQuerySystemException
       {
         // One argument block per query, and this method runs exactly one query.
         if(vArguments.size() != 1)
           throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

         if (!(openConnections()))
           throw new SQLException(strError);

         // DES_MEDIDA is null when no measure matches; more than one match makes the scalar
         // subquery fail, reported as code -1.
         preparedStatement = conndbcenope.prepareStatement(
             "SELECT" +
           "   A.COD_MEDIDA AS COD_MEDIDA," +
           "   ( SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE CENBDM_V_MEDIDAS.COD_MEDIDA = A.COD_MEDIDA ) AS DES_MEDIDA," +
           "   A.ID_DEGE_CONFIG_MARGEN AS ID_CONFIG_MARGEN," +
           "   A.COD_MARGEN AS COD_MARGEN," +
           "   A.OPTIMIST_LOCK AS OPTIMIST_LOCK" +
           "   FROM" +
           "   CENOPE_DEGE_CONFIG_MARGENES A" +
           "   WHERE" +
           "   A.COD_ZONA_MERCADO = ?",
           nBrowseMode,ResultSet.CONCUR_READ_ONLY);
         // Zero means no row limit.
         preparedStatement.setMaxRows(0);
       }

       /**
        * Opens connections
        *
        *
        * @return      true if connections are open, false if not
        *
        */
       private boolean openConnections()
       {
         boolean bOk = true;

         strError = new String();

          if(!bSetConnection)
          {
            try
            {
              // An already held connection is reused; a pool failure is recorded in strError and
              // reported as false.
              if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope",
                                                     "CENOPE_MET_GET_CONF_MARGENES");
            }
            catch(Exception excp)
            {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }
          }
          return bOk;

         }

         /**
          * Closes connections
          *
          *
          * @return      true if connections are closed, false if not
          *
          */
         private boolean closeConnections()
         {
           boolean bOk = true;

           strError = new String();

           if(!bSetConnection)
           {
               try
               {
               if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_GET_CONF_MARGENES",conndbcenope);
               }
            catch(Exception excp)
            {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }

            // Cleared even if freeing failed, so the next open takes a new connection from the
            // pool.
            conndbcenope = null;
          }

          return bOk;
        }


    /**
    * Executes the queries 
    *
    * @return      true if the query is executed
    *
    * @throws      GcqsQuerySystemException 
    */  
      private boolean executeQuerys()
        throws GcqsQuerySystemException
      {
        try
        {
          Vector vResultSetAux = new Vector(1);

          Vector vQueryArgument = (Vector)vArguments.get(0);
          // Exactly one value is expected, the market zone code bound to the single placeholder;
          // it must be a String or the cast fails and is reported as code -2.
          if(vQueryArgument.size() != 1)
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");

          preparedStatement.setString(1,(String)vQueryArgument.get(0));

          Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0,"CENOPE_QRY_GET_CONF_MARGENES");
          vResultSetQuery.add(1,preparedStatement.executeQuery());
          vResultSetAux.add(0,vResultSetQuery);

          // Replaced only on success, so a failed run keeps the previous results.
          vResultSet = vResultSetAux;
          return true;
        }
        catch(SQLException sqlex)
        {
          throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
          throw ex;
        }
        catch(Exception ex)
        {
          throw new GcqsQuerySystemException(-2,ex.toString());
        }
      }

    }

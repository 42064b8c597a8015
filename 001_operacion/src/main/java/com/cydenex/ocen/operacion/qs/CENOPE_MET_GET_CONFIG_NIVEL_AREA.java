/*
 * Loads, for every element whose type code matches the area type read from CENBDT_GLOBAL_CTE (or
 * 'ARE' when that constant is missing), its configured level, ID and lock value from
 * CENOPE_CONFIG_NIVEL_AREA. Each execute call runs three steps in order: closeStatements releases
 * the previous statement and any pooled connection, prepare checks the argument blocks and builds
 * the statement, and executeQuerys runs it. The result is kept as a vector of [query name,
 * ResultSet] pairs, which getResultSet reads by name. A connection given through setConnection is
 * used as is and never returned to the pool.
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

public class CENOPE_MET_GET_CONFIG_NIVEL_AREA implements IExecutorMethod
{
  /**
   * Collects messages from the most recent open or close step; each of those steps resets it
   * first.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, openConnections and closeConnections leave conndbcenope alone, because the caller
   * owns that connection.
   */
  private boolean bSetConnection = false;
  private PreparedStatement preparedStatement = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public CENOPE_MET_GET_CONFIG_NIVEL_AREA()
  {
  }

  public void init(String strMethod,Vector vArgumentValues,long lUserId,
    String strUserName,long lProfileId,String strLanguage,String strCountry)
  {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  public void setConnection(java.sql.Connection conn)
  {
    if(conn != null)
    {
      // Runs while bSetConnection is still false on first use, so a connection already taken from
      // the pool is returned before the caller's one replaces it.
      closeConnections();
      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // One entry for the single query, holding 0.
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public java.sql.ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Works only after a successful execute has filled vResultSet; any other name throws
    // NameNotFoundException with code 13.
    if(strQueryName.equals("CENOPE_QRY_GET_CONFIG_NIVEL_AREA"))
      return(ResultSet)((Vector)vResultSet.get(0)).get(1);

      throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute()
            throws GcqsQuerySystemException
    {
              return execute(ResultSet.TYPE_FORWARD_ONLY);
     }

    public boolean execute(int nBrowseMode)
            throws GcqsQuerySystemException
    {
    try
    {
      // Closing the old statement also closes the ResultSet it produced, so results from an
      // earlier execute can't be used after this call.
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
        // SQL failures from closing or preparing reach the caller with code -1.
        throw new GcqsQuerySystemException(-1,ex.toString());
      }
    }
    public boolean execute(String strMethod,Vector vArgumentsParam)
      throws GcqsQuerySystemException
    {
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
                throws GcqsQuerySystemException
    {
    try
    {
      closeStatements();
      // The new arguments are stored before prepare, so its block-count check sees them.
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

   public Vector getResults()
   {
     return vResultSet;
   }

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

           preparedStatement = null;

           // closeConnections resets strError, so the statement error is saved here and put in
           // front afterwards.
           String strStmtError = strError;
           boolean bConnOk = closeConnections();
           strError = strStmtError + strError;
           // preparedStatement is already null here, so a retry after this exception doesn't close
           // the same statement twice.
           if(bError || !bConnOk)
             throw new SQLException(strError);
         }


       private void prepare(int nBrowseMode)
         throws SQLException,GcqsQuerySystemException
       {
         // Exactly one argument block is needed, one per query.
         if(vArguments.size() != 1)
           throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

         if (!(openConnections()))
           throw new SQLException(strError);

         // The (+) outer join keeps elements that have no configuration row, with null NIVEL,
         // ID_CONFIG and OPTIMIST_LOCK. DECODE falls back to 'ARE' when the constant's value is
         // null.
         preparedStatement = conndbcenope.prepareStatement(
             "SELECT ELEM.ID_SECUENCIAL_ELEMENTOS AS ID_SEC_ELEMENTOS, " +
           "         ELEM.NOM_FUNCIONAL AS NOM_FUNCIONAL, " +
           "         CONF.NIVEL AS NIVEL, " +
           "         CONF.ID_CONFIG_NIVEL_AREA AS ID_CONFIG, " +
           "         CONF.OPTIMIST_LOCK AS OPTIMIST_LOCK " +
           " FROM CENBDE_ELEMENTOS ELEM, " +
           "     CENOPE_CONFIG_NIVEL_AREA CONF " +
           " WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = CONF.ID_SEC_ELEMENTOS (+) " +
           "     AND ELEM.COD_TIPO_ELEMENTO = DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA'), NULL, 'ARE', " +
           "                                     (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA'))",
           nBrowseMode,ResultSet.CONCUR_READ_ONLY);
         // Zero means the driver applies no row limit.
         preparedStatement.setMaxRows(0);
       }

       private boolean openConnections()
       {
         boolean bOk = true;

         strError = new String();

          // A pooled connection is fetched only when none is held, so repeated opens reuse the
          // same one.
          if(!bSetConnection)
          {
            try
            {
              if (conndbcenope == null)
                conndbcenope = refPool.getConnection("dbcenope",
                                                     "CENOPE_MET_GET_CONFIG_NIVEL_AREA");
            }
            catch(Exception excp)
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

           if(!bSetConnection)
           {
               try
               {
               if (conndbcenope != null)
                    refPool.freeConnection("dbcenope","CENOPE_MET_GET_CONFIG_NIVEL_AREA",conndbcenope);
               }
            catch(Exception excp)
            {
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }

            // Cleared even when freeing fails, so the next open asks the pool for a fresh
            // connection.
            conndbcenope = null;
          }

          return bOk;
        }


      private boolean executeQuerys()
        throws GcqsQuerySystemException
      {
        try
        {
          Vector vResultSetAux = new Vector(1);

          Vector vQueryArgument = (Vector)vArguments.get(0);
          // The query has no parameters, so the block must be empty: an empty block passes, while
          // a block with one value fails with code 1.
          if(vQueryArgument.size() != 0)
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");

          Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0,"CENOPE_QRY_GET_CONFIG_NIVEL_AREA");
          // Produces the structure [["CENOPE_QRY_GET_CONFIG_NIVEL_AREA", rs]] that getResultSet
          // indexes at 0 and 1.
          vResultSetQuery.add(1,preparedStatement.executeQuery());
          vResultSetAux.add(0,vResultSetQuery);

          // Assigned only on success, so a failed run leaves the earlier vector in place.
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
          // Any other error, such as a ClassCastException from a block that isn't a Vector, is
          // reported with code -2.
          throw new GcqsQuerySystemException(-2,ex.toString());
        }
      }

    }

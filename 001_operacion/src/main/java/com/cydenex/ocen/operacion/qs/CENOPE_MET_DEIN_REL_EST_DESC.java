/*
 * Runs one read-only SELECT on CENOPE_DEIN_REL_EST_DESC for a single ID_DEIN_DESCARGO and returns
 * the open ResultSet under the name CENOPE_QRY_DEIN_REL_EST_DESC. Callers store the method name
 * and argument blocks with init, may inject a connection with setConnection, then call an execute
 * overload. Each execute closes the previous statement and pooled connection, prepares the
 * statement, binds the id and runs it. Results are then read through getResultSet or getResults.
 * Statement, connection, error text and results live in fields, so one instance handles one query
 * at a time.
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

public class CENOPE_MET_DEIN_REL_EST_DESC implements IExecutorMethod
{

   /**
    * Error text from the open and close helpers; each helper resets it on entry, so it holds only
    * the latest helper's messages.
    */
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Set true once setConnection accepts a connection and never cleared here; from then on the
    * pool is bypassed and the caller owns the connection.
    */
   private boolean bSetConnection = false;
   private PreparedStatement statement = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   public void init
   (
       String strMethod,
       Vector vArgumentValues,
       long lUserId,
       String strUserName,
       long lProfileId,
       String strLanguage,
       String strCountry
   )
   {
       strMethodName = strMethod;
       vArguments = vArgumentValues;
   }

    /**
     * On the first accepted call the flag is still false, so any pooled connection goes back to
     * the pool before its reference is replaced; a null argument changes nothing.
     */
    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope= conn;
            bSetConnection = true;
        }
    }

   public Vector getMaxNumberOfRecords()
   {
       // One entry for the one query; its 0 matches the setMaxRows(0) used in prepare.
       Vector vMaxNumberOfRecords = new Vector(1);

       vMaxNumberOfRecords.add(0, new Integer(0));

       return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
       if (strQueryName.equals("CENOPE_QRY_DEIN_REL_EST_DESC"))
       {
       // Valid only after a successful execute: vResultSet is [[query name, ResultSet]], so
       // element 1 of entry 0 is the ResultSet.
       return (ResultSet)((Vector)vResultSet.get(0)).get(1);
       }
       else {
          throw new NameNotFoundException(0x0D, strQueryName);
       }
   }

 public boolean execute() throws GcqsQuerySystemException
   {
       return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
   {
       try
       {
           // Closing the old statement also closes the ResultSet it returned, so results from an
           // earlier execute can no longer be read.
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
           throw new GcqsQuerySystemException(-1L, ex.toString());
       }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
   {
       return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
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
            if (statement != null) statement.close();
        } catch (SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+
                        ", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }

        statement = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections reset strError on entry, so the statement message saved above is put
        // back in front of any connection message.
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // One argument block per query is expected, and this method runs one query (code 0x06
        // otherwise).
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(0x06L, "Arguments blocks and number queries do not match");
        if (openConnections() == false) throw new SQLException(strError);

        // FEC_HOR_ESTADO_TS comes back labeled FEC_HOR_ESTADO, so readers must use that name; the
        // result-set type is the caller's browse mode and the set is read-only.
        statement = conndbcenope.prepareStatement("SELECT " +
                                                "ID_DEIN_DESCARGO," +
                                                "ID_DEIN_ESTADO," +
                                                "COD_USUARIO," +
                                                "COD_USUARIO_ACT," +
                                                "DES_COMENTARIO," +
                                                "IND_AUTORIZADO," +
                                                "FEC_HOR_ACT," +
                                                "FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO," +
                                                "OPTIMIST_LOCK " +
                                                "      FROM CENOPE_DEIN_REL_EST_DESC  " +
                                                "       WHERE ID_DEIN_DESCARGO=?"
                                                , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        // Zero sets no JDBC row limit, so every matching row is returned.
        statement.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                // Fetched only when none is held, under the pool name and this class name, the
                // same pair freeConnection uses.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_REL_EST_DESC");
            } catch (Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection){
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_REL_EST_DESC", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // Cleared even if freeing failed, so the next openConnections fetches a fresh
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument;
        
            vQueryArgument = (Vector)vArguments.get(0);
            
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(0x01, "Invalid number of arguments");
            // The single value must be a String; it is parsed as a double and truncated, so "42"
            // and "42.9" both bind 42, and a non-numeric string ends in code -2.
            statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_REL_EST_DESC");
            vResultSetQuery.add(1, statement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;

          return true;
        }
        catch (SQLException sqlex)
        {
          throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
          // Rethrown ahead of the generic catch so its code, such as 0x01, is not rewrapped as -2.
          throw ex;
        }
        catch (Exception ex)
        {
          throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}

/*
 * Looks up the rows of CENOPE_DEIN_REL_OT_DESC (COD_OT, NUM_OT and OPTIMIST_LOCK) for one
 * ID_DEIN_DESCARGO and returns the open ResultSet under the name CENOPE_QRY_DEIN_REL_OT_DESC. init
 * records the argument blocks. Each execute overload then releases the prior statement and
 * connection, prepares the SELECT, binds the id and runs it. getResultSet or getResults read what
 * it left in vResultSet. The connection comes from the pool unless setConnection supplied one, in
 * which case it is never fetched or freed here.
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

@SuppressWarnings("unchecked")
public class CENOPE_MET_DEIN_REL_OT_DESC implements IExecutorMethod
{

   private String strError = null;
   private String strMethodName = null;
   /**
    * Argument blocks, one per query; only block 0 is read, and it must hold exactly one value.
    */
   private Vector vArguments = null;
   private Vector vResultSet = null;
   private boolean bSetConnection = false;
   private PreparedStatement statement = null;
   private Pool refPool = Pool.getInstance();
   /**
    * Either pooled, fetched lazily in openConnections and freed in closeConnections, or
    * caller-supplied via setConnection and left open.
    */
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

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            // While the flag is still false this hands a pooled connection back; once the flag is
            // set it does nothing.
            closeConnections();
            conndbcenope= conn;
            bSetConnection = true;
        }
    }

   public Vector getMaxNumberOfRecords()
   {
       Vector vMaxNumberOfRecords = new Vector(1);

       vMaxNumberOfRecords.add(0, new Integer(0));

       return vMaxNumberOfRecords;
   }

   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
   {
       // Only this query name is known (code 0x0D otherwise); execute must have succeeded first,
       // since the ResultSet is read from vResultSet.
       if (strQueryName.equals("CENOPE_QRY_DEIN_REL_OT_DESC"))
       {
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
           // Runs before the new arguments are stored, so the previous statement and pooled
           // connection are released whatever happens next.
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
        // The statement's errors are kept aside because closeConnections starts strError afresh;
        // the connection is still released when the statement failed to close, and either failure
        // yields one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Exactly one argument block is required, matching the one query here; otherwise code
        // 0x06.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(0x06L, "Arguments blocks and number queries do not match");
        // A pool failure surfaces as SQLException carrying strError, which execute rewraps with
        // code -1.
        if (openConnections() == false) throw new SQLException(strError);

        // Columns are table-qualified; the bound parameter is the descargo id, and the set is
        // read-only with the caller's result-set type.
        statement = conndbcenope.prepareStatement("SELECT CENOPE_DEIN_REL_OT_DESC.ID_DEIN_DESCARGO,CENOPE_DEIN_REL_OT_DESC.COD_OT," +
                                                "                  CENOPE_DEIN_REL_OT_DESC.NUM_OT," +
                                                "CENOPE_DEIN_REL_OT_DESC.OPTIMIST_LOCK " +
                                                "      FROM CENOPE_DEIN_REL_OT_DESC " +
                                                "      WHERE CENOPE_DEIN_REL_OT_DESC.ID_DEIN_DESCARGO = ?"
                                                , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        statement.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        // A supplied connection is used as is; the pool is only asked when nothing is held yet.
        if (!bSetConnection) {
            try {
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_REL_OT_DESC");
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

        // Only pooled connections go back to the pool; a supplied one stays open and the method
        // returns true.
        if (!bSetConnection){
            try {
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_REL_OT_DESC", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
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
            // Binds the id: the String is parsed as a double and cut to a long, e.g. "1e3" binds
            // 1000 and "5.7" binds 5; a non-String or unparsable value ends in code -2.
            statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_REL_OT_DESC");
            vResultSetQuery.add(1, statement.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            // Stored only once the query ran, in the form [["CENOPE_QRY_DEIN_REL_OT_DESC",
            // ResultSet]].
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

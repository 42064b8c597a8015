/*
 * Finds the highest NUM_ORDEN in CENOPE_DEIN_TARJ_PREC for one ID_DEIN_DESCARGO and returns it as
 * a one-column ResultSet named CENOPE_QRY_DEIN_TARJ_PREC_MAX_NUM_ORD. The calling sequence is init
 * with a single argument block, optionally setConnection, then an execute overload. Execute frees
 * the previous statement and pooled connection, prepares the aggregate SELECT, binds the id and
 * stores the ResultSet in vResultSet for getResultSet and getResults. Connection handling follows
 * bSetConnection: when false, the connection is pooled and released on each run; when true, it is
 * left to the caller.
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
public class CENOPE_MET_DEIN_TARJ_PREC_MAX_NUM_ORD implements IExecutorMethod
{

   private String strError = null;
   private String strMethodName = null;
   /**
    * Holds one block per query; block 0 must be a Vector whose only element is the id as a String.
    */
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Once true it stays true; open and close then skip the pool entirely.
    */
   private boolean bSetConnection = false;
   private PreparedStatement statement = null;
   private Pool refPool = Pool.getInstance();
   private Connection conndbcenope = null;

   @SuppressWarnings("unused")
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
            // Releases a connection taken from the pool before the injected one overwrites the
            // reference.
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
       if (strQueryName.equals("CENOPE_QRY_DEIN_TARJ_PREC_MAX_NUM_ORD"))
       {
       // Entry 0 of vResultSet is [query name, ResultSet]; execute must have succeeded before this
       // is called.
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
           // Releases the prior run's statement, which closes its ResultSet, and the pooled
           // connection before prepare fetches again.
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

   @SuppressWarnings("unused")
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
        throws GcqsQuerySystemException
   {
       try
       {
           // Cleanup precedes storing the new method name and arguments, so a failure here leaves
           // the old ones in place.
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
        // closeConnections wipes strError, hence the copy of the statement message taken just
        // above.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Single-query method: any count of argument blocks other than one is code 0x06.
        if (vArguments.size() != 1) throw new GcqsQuerySystemException(0x06L, "Arguments blocks and number queries do not match");
        if (openConnections() == false) throw new SQLException(strError);

        // An aggregate without GROUP BY yields exactly one row: for an id with orders 1, 2 and 5
        // it is 5, and for an id with no rows NUM_ORDEN is SQL NULL. The quoted alias fixes the
        // column label as NUM_ORDEN.
        statement = conndbcenope.prepareStatement("SELECT MAX(CENOPE_DEIN_TARJ_PREC.NUM_ORDEN) AS \"NUM_ORDEN\" " +
                                                "    FROM CENOPE_DEIN_TARJ_PREC " +
                                                "       WHERE  CENOPE_DEIN_TARJ_PREC.ID_DEIN_DESCARGO = ?"
                                                , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

        statement.setMaxRows(0);
    }

    private boolean openConnections()
    {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
            try {
                // Keyed by the pool name and this class name; freeConnection must use the same
                // pair.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEIN_TARJ_PREC_MAX_NUM_ORD");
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
                // Skipped for a supplied connection, which this class never frees.
                if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_DEIN_TARJ_PREC_MAX_NUM_ORD", conndbcenope);
            } catch (Exception excp) {
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // Nulled whether or not freeing threw, forcing a fresh fetch on the next run.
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

            // Exactly one value, the id, is allowed in the block; code 0x01 otherwise.
            if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(0x01, "Invalid number of arguments");
            // new Double accepts forms like "12", "12.0" or "1.2E1", all binding 12; anything
            // unparsable throws NumberFormatException, mapped to code -2 below.
            statement.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_DEIN_TARJ_PREC_MAX_NUM_ORD");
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
          throw ex;
        }
        catch (Exception ex)
        {
          // Covers parse and cast failures of the argument, reported with code -2.
          throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}

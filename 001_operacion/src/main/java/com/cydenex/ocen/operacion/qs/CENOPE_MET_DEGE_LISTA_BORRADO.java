/*
 * Runs one read-only query that returns the state-history rows of one descargo id from
 * CENOPE_DEGE_REL_EST_DESC through the IExecutorMethod contract. init stores the argument blocks
 * and ignores the language. Each execute closes the earlier statement and pooled connection,
 * prepare checks for one block, opens a connection and prepares the parameterized statement, and
 * executeQuerys binds the id and runs the statement. The result is stored in vResultSet as a name
 * and ResultSet pair read by getResultSet and getResults. A connection passed to setConnection
 * replaces pool handling: openConnections and closeConnections then leave it alone.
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

public class CENOPE_MET_DEGE_LISTA_BORRADO implements IExecutorMethod{

	/**
	 * Error text from the last close or open; both reset it, so closeStatements saves the
	 * statement part before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
   
	/**
	 * Must hold exactly one block, and that block exactly one value, the descargo id as a String.
	 */
	private Vector vArguments = null;
	/**
	 * After a successful run, a one-element Vector holding the pair of query name and open
	 * ResultSet; null before the first run.
	 */
	private Vector vResultSet = null;
	/**
	 * True once a caller connection is set; the pool is then neither asked nor given back a
	 * connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    
        private Connection conndbcenope = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
    	strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
    	if (conn == null) {
        	return;
    	}
    	// Hands back any pooled connection first; if a caller connection was already set this is a
    	// no-op and the old reference is overwritten.
    	closeConnections();
    	conndbcenope = conn;
        bSetConnection = true;
    }

    public Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords = new Vector(1);
    	// Reports 0, the same no-limit value that prepare passes to setMaxRows.
    	vMaxNumberOfRecords.add(0,new Integer(0));

    	return vMaxNumberOfRecords;
   	}

    public ResultSet getResultSet(String strQueryName)
      throws NameNotFoundException
      {
          if (strQueryName.equals("CENOPE_QRY_DEGE_LISTA_REL_EST_DESC"))
	         return (ResultSet)((Vector) vResultSet.get(0)).get(1);

          throw new NameNotFoundException(13L, strQueryName);
      }

    public boolean execute()
      throws GcqsQuerySystemException {
          return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(int nBrowseMode)
      throws GcqsQuerySystemException
    {
    	try {
            // Releasing the old statement closes its ResultSet and returns the pooled connection
            // before a fresh prepare; close errors become code -1.
            closeStatements();
            prepare(nBrowseMode);
    		return executeQuerys();
        }
    	catch (GcqsQuerySystemException ex) {
    		throw ex;
    	}
        catch (SQLException ex) {
        	throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
      throws GcqsQuerySystemException {
          return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
      }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
      throws GcqsQuerySystemException
    {
    	try {
    		closeStatements();
            strMethodName = strMethod;
            // Stored after the close, so a close failure keeps the earlier arguments.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
    		return executeQuerys();
        }
    	catch (GcqsQuerySystemException ex) {
    		throw ex;
    	}
        catch (SQLException ex) {
        	throw new GcqsQuerySystemException(-1L, ex.toString());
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
	   try  {
	        if ( ps0 != null ) {
	            ps0.close();
	        }
	   }
	   catch (SQLException sqlex) {
	   		strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	   		bError = true;
	   }
	   ps0 = null;
	   // closeConnections clears strError, so the statement error is saved and prefixed to the
	   // connection error afterwards.
	   String strStmtError = strError;
	   boolean bConnOk = closeConnections();
	   strError = strStmtError + strError;
	   // Thrown only after both the statement and the connection have been released.
	   if(bError || !bConnOk)
	   		throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode)
		    throws SQLException,GcqsQuerySystemException
    {
        	// Fails with code 6 before any connection is taken from the pool.
        	if (vArguments.size() != 1)
           		throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

	        if (!openConnections())
		        throw new SQLException(strError);

		    		ps0 = conndbcenope.prepareStatement("SELECT ID_DEGE_REL_ESTA_DESC, ID_DEGE_DESCARGO, ID_DEGE_ESTADO,"+
		    		 "    FEC_HOR_ESTADO_TS AS FEC_HOR_ESTADO      "+
		    		 " FROM CENOPE_DEGE_REL_EST_DESC      "+
		    		 " WHERE ID_DEGE_DESCARGO=?",nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero lifts any row limit, so every history row of the descargo is returned.
		ps0.setMaxRows(0);
    }
    
    	 private boolean openConnections() 
	{
		boolean bOk = true;
        strError = new String();

		if (!bSetConnection) {
		 try {

	         // Only a missing connection triggers a pool request; an open one is reused.
	         if (conndbcenope == null) {
	            conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_LISTA_BORRADO");
			}

		 }
		 catch (Exception excp) {
			// The message is kept and bOk becomes false; prepare then throws it as an
			// SQLException.
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		 }
		}

		return bOk;
    	 }
    	 
   	 private boolean closeConnections() 
	{
		boolean bOk = true;
        strError = new String();

		if (!bSetConnection) {
		 try {

	         if (conndbcenope != null) {
	            refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_LISTA_BORRADO", conndbcenope);
			}

		 }
		 catch (Exception excp) {
			strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		 }

		 // Reset even if freeing failed, so the next open always asks the pool.
		 conndbcenope = null;

		}

		return bOk;
    	 }


     private boolean executeQuerys()
     throws GcqsQuerySystemException
     {
    	try {
            Vector vResultSetAux = new Vector(1);
        	Vector vQueryArgument = null;
            Vector vResultSetQuery = null;

    	vQueryArgument = (Vector) vArguments.get(0);

        	// Exactly one value is required; zero or two values fail with code 1.
        	if (vQueryArgument.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		 // The id is parsed as a decimal string and truncated, so 42 and 42.9 both bind 42 and 1e3
		 // binds 1000; a non-numeric string or a non-String value fails and maps to code -2.
		 ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
	
     		vResultSetQuery = new Vector(2);
	     	vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTA_REL_EST_DESC");
	     	vResultSetQuery.add(1, ps0.executeQuery());
     			vResultSetAux.add(0, vResultSetQuery);

	     	// Only reached after the query runs, so a failed run leaves the old reference.
	     	vResultSet = vResultSetAux;

           	return true;
        }
     	catch (SQLException sqlex) {
			// SQL errors give -1, GcqsQuerySystemException passes through, and anything else, such
			// as a parse failure, gives -2.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
     	}
     	catch (GcqsQuerySystemException ex) {
     		throw ex;
     	}
        catch (Exception ex) {
        	throw new GcqsQuerySystemException(-2L, ex.toString());
        }
      }
 }

/*
 * Runs one fixed SQL query and exposes its open ResultSet through the IExecutorMethod interface.
 * The query lists the distinct equipment configured for a node and utilization code, with each
 * element's functional name and hours flag. A caller calls init with the argument blocks, may
 * install its own Connection with setConnection, then calls execute. Every execute overload closes
 * the previous statement and pooled connection, prepares the statement on a fresh or supplied
 * connection, binds the two string arguments, and stores the result in vResults under the name
 * CENOPE_QRY_PADI_LISTA_NODOS.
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

public class CENOPE_MET_PADI_LISTA_NODOS implements IExecutorMethod {
   private String                  strError              = null;
   private String                  strMethodName         = null;
   private Vector                  vArguments            = null;
   private Vector                  vResults              = null;
   /**
    * True once a caller-supplied connection is installed; after that the pool is never used to
    * open or free a connection.
    */
   private boolean                 bSetConnection        = false;
   private PreparedStatement       ps                    = null;

   private Pool              refPool               = Pool.getInstance();

   private Connection              conndbcenope          = null;

   public void init(String  strMethod,
             Vector   vArgumentValues, long lUserId, String strUserName,
             long lProfileId,
             String strLanguage, String strCountry) {
    // Language and country are ignored, since this query has no translated text.
    strMethodName   = strMethod;
    vArguments      = vArgumentValues;
   }

      public void setConnection(Connection conn) {
	 if (conn != null) {
	    // Any pooled connection still held is returned before the flag is set, because once
	    // bSetConnection is true closeConnections skips the pool.
	    closeConnections();
 	    conndbcenope   = conn;
	    bSetConnection = true;
	 }
      }

      public Vector getMaxNumberOfRecords() {
       Vector vMaxNumberOfRecords = new Vector(1);
       // A single limit of 0, matching setMaxRows(0) in prepare, where JDBC reads 0 as no row
       // limit.
       vMaxNumberOfRecords.add(0, new Integer(0));
       return vMaxNumberOfRecords;
      }

      public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
       // vResults holds one block, [query name, ResultSet], so this works only after a successful
       // execute; any other name raises error code 13.
       if (strQueryName.equals("CENOPE_QRY_PADI_LISTA_NODOS"))
          return (ResultSet)((Vector)vResults.get(0)).get(1);
       else
       throw new NameNotFoundException(13L, strQueryName);
      }

      public boolean execute()            throws GcqsQuerySystemException {
       return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

      public boolean execute(int nBrowseMode)
                                          throws GcqsQuerySystemException  {
       try {
	  // Closing first frees any pooled connection so prepare draws a fresh one; a close failure
	  // becomes code -1.
	  closeStatements();
	  prepare(nBrowseMode);
	  return executeQuerys();
       } catch (GcqsQuerySystemException ex) {
	 throw ex;
       } catch(SQLException ex) {
	 throw new GcqsQuerySystemException (-1L,
					  ex.toString());
       }
      }

      public boolean execute(String strMethod, Vector vArgumentsParam)
                                          throws GcqsQuerySystemException{
	 return execute( strMethod, vArgumentsParam,
		ResultSet.TYPE_FORWARD_ONLY);
      };

      public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
                                          throws GcqsQuerySystemException{
	 try
	 {
	    closeStatements();
	    // These values replace those given to init, for this run and later ones.
	    strMethodName = strMethod;
	    vArguments = vArgumentsParam;
	    prepare(nBrowseMode);
	    return executeQuerys();
         } catch (GcqsQuerySystemException ex) {
	    throw ex;
	 } catch(SQLException ex) {
	    throw new GcqsQuerySystemException (-1L,
					     ex.toString());
	 }
      };

      public Vector getResults() {
       return vResults;
      }

      /** Nota: se cierran los PreparedStatement sin cerrar los ResultSet.
       *  Para evitarlo debe llamarse a getResults() y cerrar los resultSet.
    */

      public void closeStatements() throws SQLException {
       strError = new String();
       boolean bError = false;

       try {
	  if (ps!=null)
	     ps.close();
       } catch(SQLException sqlex) {
	  strError = strError + "Msg=" + sqlex.getMessage() +
	       ", Error code=" + sqlex.getErrorCode() + ", State=" +
	       sqlex.getSQLState() + "\r\n";
	  bError = true;
       }
       ps=null;
       // The connection is released even when a statement failed to close; either failure ends
       // in one SQLException.
       String strStmtError = strError;
       // closeConnections resets strError, so the saved statement error is prepended to keep both
       // messages.
       boolean bConnOk = closeConnections();
       strError = strStmtError + strError;
       if (bError || (!bConnOk)) throw new SQLException(strError);
      }

      private void prepare(int nBrowseMode) throws SQLException,
                                                GcqsQuerySystemException {
	 // Exactly one argument block is allowed, one per query.
	 if (vArguments.size() != 1)
	   throw new GcqsQuerySystemException(6L,
			"Arguments blocks and number queries do not match");

         if (!openConnections())
            throw new SQLException(strError);

         // The first ? takes the node code and the second the utilization code; DISTINCT drops
         // repeated rows.
         ps =
conndbcenope.prepareStatement("SELECT DISTINCT ( A.COD_EQUIPO ) AS COD_NODO_ASOCIADO ,    B.NOM_FUNCIONAL AS NOM_FUNCIONAL ,    A.IND_HORAS_EQ AS IND_HORAS_EQ   FROM CENOPE_PADI_CONFIG_HORASFUN A ,   CENBDE_V_ELEMENTOS B   WHERE A.COD_NODO_ASOCIADO = ? AND   A.COD_UTILIZACION = ? AND   A.COD_EQUIPO = B.ID_SECUENCIAL_ELEMENTOS",
                                    nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	 ps.setMaxRows(0);

      }


      private boolean openConnections() {
          boolean bOk = true;
          strError = new String();

          // A pool connection is taken only when none was supplied and none is held; a failure
          // leaves a message in strError and a false result, which prepare turns into an
          // SQLException.
          if (!bSetConnection) {
	     try {
		if (conndbcenope==null)
		   conndbcenope =
		       refPool.getConnection("dbcenope", "CENOPE_MET_PADI_LISTA_NODOS");
	     } catch(Exception excp) {
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	     }
	  }
	   return bOk;
       }

       private boolean closeConnections() {
          boolean bOk = true;
          strError = new String();

	  // A connection supplied through setConnection is neither freed nor cleared here.
	  if (!bSetConnection) {
	      try {
		 if (conndbcenope != null)
		    refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_LISTA_NODOS", conndbcenope);
	      } catch(Exception excp) {
		strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		bOk = false;
	      }
	      conndbcenope = null;
	  }
	  return bOk;
       }

       private boolean executeQuerys() throws GcqsQuerySystemException {
	     try {
		Vector vResultsAux = new Vector(1);
		int nIndex = 0;

		Vector vQueryArgument =
				   (Vector)vArguments.get(nIndex++);
		// The block must hold exactly two values, node code then utilization code.
		if (vQueryArgument.size() != 2)
		   throw new GcqsQuerySystemException(1L,
						   "Invalid number of arguments");

		ps.setString(1, (String)vQueryArgument.get(0));
		// Both values are cast to String, so any other type raises ClassCastException, which is
		// reported with code -2.
		ps.setString(2, (String)vQueryArgument.get(1));

		Vector vResultsQuery = new Vector(2);
		vResultsQuery.add(0, "CENOPE_QRY_PADI_LISTA_NODOS");
   		// The ResultSet stays open for the caller to read and close.
   		vResultsQuery.add(1, ps.executeQuery());
		vResultsAux.add(0, vResultsQuery);

		// Results are replaced only on success, so a failed run keeps the previous vResults.
		vResults = vResultsAux;
		return true;
	     } catch (SQLException sqlex) {
		throw new GcqsQuerySystemException(-1L,
				  sqlex.toString());
	     } catch (GcqsQuerySystemException ex) {
	       throw ex;
	     } catch (Exception ex) {
	       throw new GcqsQuerySystemException(-2L,
				  ex.toString());
	     }
       }
}

package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

 /**
 * Method implementation
 */

public class CENOPE_MET_INGE_GET_ALL_ESTADOS
	implements IExecutorMethod {


		private String strError = null;
		private String strMethodName = null;
		private Vector vArguments = null;
		// vResultSet The results of all the queries
		private Vector vResultSet = null;
		/**
		 * Set once a caller's connection is adopted and never reset; openConnections and
		 * closeConnections then leave the pool alone.
		 */
		private boolean bSetConnection = false;

		//Connection and Statement cache
		private PreparedStatement ps0 = null;

		//Pool
		private Pool refPool = Pool.getInstance();
		private Connection conndbcenope = null;


		
        /**
         * Method wrapper. GCQS Query System calls immediately after create the method wrapper.
         */
	    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
			strMethodName = strMethod;
			vArguments = vArgumentValues;
		}

        /**
         * Set a connection getting from GCQS Query System.
         */
	    public void setConnection(Connection conn) {
			// A null connection is ignored. closeConnections runs while bSetConnection is still
			// false, so a held pool connection is returned before being replaced.
			if(conn != null) {
				closeConnections();
				conndbcenope = conn;
				bSetConnection = true;
			}
		}


        /**
         * Return max number of records realent to the execution.
         */
	    public Vector getMaxNumberOfRecords() {
			// MaxNumberOfRecords (queries number)
			Vector vMaxNumberOfRecords = new Vector(1);
			vMaxNumberOfRecords.add(0,new Integer(0));
			return vMaxNumberOfRecords;
		}


        /**
         * Gets ResultSet of the query.
         */
	    // First means the first ResultSet returned by a query
		public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {

			// We compare the query name passed 
			if(strQueryName.equals("CENOPE_QRY_INGE_GET_ALL_ESTADOS")) {
				// vResultSet is null until a query has run, so an earlier call throws
				// NullPointerException. The single entry holds the query name, then the open
				// ResultSet.
				return (ResultSet)((Vector)vResultSet.get(0)).get(1);
			}

			//If the query name doesn't exist we throw a NameNotFoundException
			throw new NameNotFoundException(13L, strQueryName);
		}


 		////////////////////////////////////////////////////////////////////////

 		/**
         * Execution
         */
   		public boolean execute() throws GcqsQuerySystemException {
			return execute(ResultSet.TYPE_FORWARD_ONLY);
		}

	
		public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
			try {
				closeStatements();
				//Prepare
				prepare(nBrowseMode);

				//Execute
				return executeQuerys();

			} catch(GcqsQuerySystemException ex) {
					throw ex;
			} catch(SQLException ex){
					throw new GcqsQuerySystemException(-1L, ex.toString());
			}
		}

       /**
         * Execution
         */
	    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
			return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
		}

		public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

			try {
				//Close old statements
				closeStatements();

				//Set new method name and arguments
				strMethodName = strMethod;
				vArguments = vArgumentsParam;

				//Prepare
				prepare(nBrowseMode);

				//Execute
				return executeQuerys();

			} catch(GcqsQuerySystemException ex) {
					throw ex;
			} catch(SQLException ex){
					throw new GcqsQuerySystemException(-1L, ex.toString());
			}

		}


		////////////////////////////////////////////////////////////////////////

		public Vector getResults() {
			return vResultSet;
		}

		/**
		Close prepared statements.
		*/

		public void closeStatements() throws SQLException {
			strError = new String();
			boolean bError = false;

			try {
				// Closing the statement also closes the ResultSet handed out by getResultSet, so
				// results must be read before this runs.
				if(ps0 != null) ps0.close();
			} catch(SQLException sqlex) {
				strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}

			//set to null everyone
			ps0 = null;


			// The connection is released even when a statement failed to close; either failure ends
			// in one SQLException.
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if(!bError && bConnOk) {
				//everyone's ok
			} else {
				throw new SQLException(strError);
			}
		}
		
		////////////////////////////////////////////////////////////////////////

		/**
		Prepare the instruccions.
		*/
		private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
			// There is one argument block per query, and there is one query.
			if(vArguments.size() != 1) {
				throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			}

			
			//Open connections
			if(!openConnections()) {
				 throw new SQLException(strError);
			}


			//Obtener primer query y argumentos
			Vector vQueryArgument = (Vector)vArguments.get(0);

			//Check arguments
			if(vQueryArgument.size() != 0) {
				// The query has no placeholders, so its block must be empty.
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// This is never set true, so a ClassCastException is always reported as code 12.
			boolean bArrayExpected = false;
			try {

				// Each scalar subquery yields NULL when no state matches, and the row is still
				// returned. It fails if more than one state matches. OPR, OPR_MAS and
				// OPTIMIST_LOCK are always 0.
				PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT REL.ID_INGE_ESTADO," +
									"    (SELECT EST.DES_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_ESTADO) AS DES_EST," +
									"    REL.ID_INGE_PADRE," +
									"    (SELECT EST.DES_ESTADO FROM CENOPE_INGE_ESTADOS EST WHERE EST.ID_INGE_ESTADO = REL.ID_INGE_PADRE) AS DES_EST_PADRE," +
									"    0 AS OPR," +
									"    0 AS OPR_MAS," +
									"    0 AS OPTIMIST_LOCK" +
									"   FROM CENOPE_INGE_REL_ESTADOS REL");


				try {
					//Query: CENOPE_QRY_INGE_GET_ALL_ESTADOS
					// Prepared statement of select
					ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// Zero means no row limit in JDBC.
					ps0.setMaxRows(0);
				} catch(NotEnoughArgumentsException neaex) {
					throw new SQLException(neaex.toString());
				}


			} catch(ClassCastException ex) {
				//Not expected array
			    throw new GcqsQuerySystemException(((bArrayExpected)?11L:12L), ((bArrayExpected)?"An array value":"A primitive value") + " was expected");
			}

		}

		/**
		 Open connections
		*/
		private boolean openConnections() {
			boolean bOk = true;

			strError = new String();

			/*If the Connection was set by setConnection don't get the connections from Pool*/
			if(!bSetConnection) {
				try {
					// A connection already held is reused; only a null field takes one from the
					// pool.
					if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_ALL_ESTADOS");
				} catch(Exception excp) {
					 strError += "Msg=" + excp.getMessage() + "\r\n";
					 bOk = false;
				}
			}

			
			return bOk;
		}

		/**
		Close connections
		*/
		private boolean closeConnections() {
			boolean bOk = true;

			strError = new String();

			/*If the Connection was set by setConnection don't free the connections to Pool*/
			if(!bSetConnection) { 
				try {if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_ALL_ESTADOS", conndbcenope);} 
					catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
				// This is cleared even when freeing failed, so the next open asks the pool for a
				// new connection.
				conndbcenope = null;
			}

			
			return bOk;
		}


		private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
        Vector vResultSetAux = new Vector(1);

        // Forzamos sempre solo unha combinación
		  Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_ALL_ESTADOS");
          vResultSetQuery.add(1, ps0.executeQuery());
          vResultSetAux.add(0, vResultSetQuery);
          // This is assigned only after the query ran, so a failed execute leaves the previous
          // results in place.
          vResultSet = vResultSetAux;
          return true;

    } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
    } catch (Exception ex) {
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
}
	
}

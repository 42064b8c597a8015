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
 * Method implementation
 */

public class CENOPE_MET_INGE_GET_DEGES_AFFECT
	implements IExecutorMethod {


		private String strError = null;
		private String strMethodName = null;
		private Vector vArguments = null;
		// vResultSet The results of all the queries
		private Vector vResultSet = null;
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
			if(strQueryName.equals("CENOPE_QRY_INGE_GET_DEGES_AFFECT")) {
				// vResultSet is null until a query has run, so an earlier call throws
				// NullPointerException.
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
				// Closing the statement also closes the ResultSet handed out by getResultSet.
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
			if(vArguments.size() != 1) {
				throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			}

			
			//Open connections
			if(!openConnections()) {
				 throw new SQLException(strError);
			}


			//Query: CENOPE_QRY_INGE_GET_DEGES_AFFECT
			// Prepared statement of select
			ps0 = conndbcenope.prepareStatement("select " +
					"  descargos.ID_DEGE_DESCARGO, " +
					"  detalle.COD_DEGE_DESCARGOS_USU " +
					"  from " +
					"  cenope_dege_descargos descargos, " +
					"  cenope_dege_detalle detalle, " +
					"  cenope_dege_tramos tramos, " +
					"  (select " +
					"   det.COD_NODO_ASOCIADO, " +
					"   tra.FEC_HOR_INI_TS, " +
					"   tra.FEC_HOR_FIN_TS, " +
					"   tra.POT_DISPONIBLE " +
					"   from " +
					"   cenope_inge_detalle det, " +
					"   cenope_inge_tramos tra " +
					"   where " +
					"   det.ID_INGE_INCIDENCIA = ? " +
					"   and det.ID_INGE_DETALLE = tra.ID_INGE_DETALLE) tramos_inge " +
					"  where " +
					"  descargos.ID_DEGE_DESCARGO = detalle.ID_DEGE_DESCARGO " +
					"  and descargos.ID_DEGE_DESCARGO = tramos.ID_DEGE_DESCARGO " +
					"  and detalle.COD_NODO_ASOCIADO = tramos_inge.cod_nodo_asociado " +
					"  and tramos.FEC_HOR_INI_TS < tramos_inge.FEC_HOR_FIN_TS " +
					"  and tramos.FEC_HOR_FIN_TS > tramos_inge.FEC_HOR_INI_TS " +
					"  and tramos.POT_DISPONIBLE <= tramos_inge.POT_DISPONIBLE " +
					"  and descargos.ID_DEGE_ESTADO not in (select to_number(valor) from cenbdt_global_cte " +
					"  where global_cte in ('OPE_dege_state_INCIDENCIA','OPE_DEGE_STATE_ANNULLED','OPE_dege_state_TERMINADO'))", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// The query above binds one id. Slots match only on strict overlap: a descargo slot
			// from 10 to 12 and an incident slot from 12 to 14 only touch, so they do not match.
			// With no DISTINCT, a descargo appears once per matching detail and slot pair. If any
			// excluded valor is NULL, NOT IN matches nothing and no rows come back. Zero max rows
			// means no limit.
			ps0.setMaxRows(0);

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
					if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_DEGES_AFFECT");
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
				try {if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_DEGES_AFFECT", conndbcenope);} 
					catch(Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
				conndbcenope = null;
			}

			
			return bOk;
		}


		private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
        Vector vResultSetAux = new Vector(1);

        // Forzamos sempre solo unha combinación
        Vector vQueryArgument = (Vector) vArguments.get(0);
        // This is checked only after prepare opened the connection and prepared the statement.
        // After this error they stay open until closeStatements.
        if (vQueryArgument.size() != 1) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // The id arrives as a String, is parsed as a double and is truncated. "42.9" binds 42 and
        // "1e3" binds 1000. Values above 2^53 lose precision: "9007199254740993" binds
        // 9007199254740992. A non-numeric or null value ends as code -2.
        ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

		  Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_DEGES_AFFECT");
          vResultSetQuery.add(1, ps0.executeQuery());
          vResultSetAux.add(0, vResultSetQuery);
          // This is assigned only after the query ran, so a failed execute leaves the previous
          // results in place.
          vResultSet = vResultSetAux;
          return true;

    } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
	} catch (GcqsQuerySystemException ex) {
		throw ex;
    } catch (Exception ex) {
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
}
}

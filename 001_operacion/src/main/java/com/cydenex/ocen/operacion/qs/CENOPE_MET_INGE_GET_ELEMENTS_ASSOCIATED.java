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

public class CENOPE_MET_INGE_GET_ELEMENTS_ASSOCIATED
	implements IExecutorMethod {


		private String strError = null;
		private String strMethodName = null;
		private Vector vArguments = null;
		// vResultSet The results of all the queries
		private Vector vResultSet = null;
		private boolean bSetConnection = false;
		private String strLanguageUser = null;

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
			// A null strLanguage throws NullPointerException here. toUpperCase follows the default
			// locale.
			strLanguageUser = strLanguage.toUpperCase();
			vArguments = vArgumentValues;
		}

        /**
         * Set a connection getting from GCQS Query System.
         */
	    public void setConnection(Connection conn) {
			if(conn != null) {
				// A null connection is ignored. closeConnections runs while bSetConnection is
				// still false, so a held pool connection is returned before being replaced.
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
			if(strQueryName.equals("CENOPE_QRY_INGE_GET_ELEMENTS_ASSOCIATED")) {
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


			//Query: CENOPE_QRY_INGE_GET_ELEMENTS_ASSOCIATED
			// Prepared statement of select
			String sQueryToken0 = "SELECT " +
					"   ID_INGE_INDISP, " +
					"   0 AS ID_DEGE_DESCARGO, " +
					"   0 AS ID_INGE_INCIDENCIA " +
					"  FROM " +
					"   CENOPE_INGE_INDISP " +
					"  WHERE " +
					"   ID_INGE_TRAMOS IN (SELECT ID_INGE_TRAMOS FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = ? ) " +
					"  UNION " +
					"  SELECT " +
					"   0 AS ID_INGE_INDISP, " +
					"   CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO, " +
					"   0 AS ID_INGE_INCIDENCIA " +
					"  FROM " +
					"   CENOPE_DEGE_INGE_REL, " +
					"   CENOPE_DEGE_DESCARGOS, " +
					"   CENOPE_DEGE_DETALLE " +
					"  WHERE " +
					"   CENOPE_DEGE_INGE_REL.ID_INGE_DETALLE IN (SELECT ID_INGE_DETALLE FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = ? ) " +
					"   AND CENOPE_DEGE_INGE_REL.ID_DEGE_DETALLE = CENOPE_DEGE_DETALLE.ID_DEGE_DETALLE " +
					"   AND CENOPE_DEGE_DETALLE.ID_DEGE_DESCARGO = CENOPE_DEGE_DESCARGOS.ID_DEGE_DESCARGO " +
					"  UNION " +
					"  SELECT " +
					"   0 AS ID_INGE_INDISP, " +
					"   0 AS ID_DEGE_DESCARGO, " +
					"   ID_INGE_ORIG AS ID_INGE_INCIDENCIA " +
					"  FROM " +
					"   CENOPE_INGE_REL_INGE " +
					"  WHERE " +
					"   ID_INGE_ORIG = ? OR " +
					"   ID_INGE_ASOC = ?";

			sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
			// The query has four placeholders, all bound to the same id. UNION drops duplicate
			// rows. Each row names one element in one column and has 0 in the other two. The third
			// branch returns ID_INGE_ORIG, so a link where the id is the associated side reports
			// the origin, and one where it is the origin reports the id itself.
			ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

			// Zero means no row limit in JDBC.
			ps0.setMaxRows(0);

		}

		/**
		snippet for replace LAN_i18N
		*/
		public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
			// An empty pattern would match at every index without advancing startIdx, so the loop
			// would never end; the input comes back unchanged instead.
			if (aOldPattern.equals("")) {
				return aInput;
			}
			StringBuffer result= new StringBuffer();
			// startIdx and idxOld delimit various chunks of aInput; these
			// chunks always end where aOldPattern begins
			int startIdx= 0;
			int idxOld= 0;
			// Matches are taken left to right without overlap, and inserted text is not searched
			// again: replacing "aa" in "aaa" with "b" gives "ba". A null aNewPattern is appended
			// as "null".
			while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append(aInput.substring(startIdx, idxOld));
			// add aNewPattern to take place of aOldPattern
			result.append(aNewPattern);
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx= idxOld + aOldPattern.length();
			}
			// the final chunk will go to the end of aInput
			result.append(aInput.substring(startIdx));
			return new String(result.toString());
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
					if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INGE_GET_ELEMENTS_ASSOCIATED");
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
				try {if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_INGE_GET_ELEMENTS_ASSOCIATED", conndbcenope);} 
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
        // The id arrives as a String, is parsed as a double and is truncated. "42.9" binds 42.
        // Values above 2^53 lose precision: "9007199254740993" binds 9007199254740992. A
        // non-numeric or null value ends as code -2.
        ps0.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
		// Placeholders 2 to 4 receive the same id, parsed the same way.
		ps0.setLong( 2 ,new Double((String)vQueryArgument.get(0)).longValue());
		ps0.setLong( 3 ,new Double((String)vQueryArgument.get(0)).longValue());
		ps0.setLong( 4 ,new Double((String)vQueryArgument.get(0)).longValue());
			
		  Vector vResultSetQuery = new Vector(2);
          vResultSetQuery.add(0, "CENOPE_QRY_INGE_GET_ELEMENTS_ASSOCIATED");
          vResultSetQuery.add(1, ps0.executeQuery());
          vResultSetAux.add(0, vResultSetQuery);
          vResultSet = vResultSetAux;
          return true;

    } catch (SQLException sqlex) {
        throw new GcqsQuerySystemException(-1L, sqlex.toString());
	} catch (GcqsQuerySystemException ex) {
		// This catch sits before the Exception catch so that code 1 above reaches the caller
		// unchanged instead of as -2.
		throw ex;
    } catch (Exception ex) {
        throw new GcqsQuerySystemException(-2L, ex.toString());
    }
}

	
}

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
 * This class handles a QueryBlock and its Queries.
 */
public class CENOPE_MET_GET_VISUAL_DATA_TO_SEND_WEBPORTAL implements IExecutorMethod {
		// The last executed error
		private String strError = null;
		// The method name
		private String strMethodName = null;
		// The methods arguments
		private Vector vArguments = null;
		// The results
		private Vector vResultSet = null;
		// true => external connection, else internal connection
		private boolean bSetConnection = false;
		/**
		 * Upper-cased language code, used to replace LAN_i18N tokens in the query text.
		 */
		private String strLanguageUser = null;
		// Query executors
		private PreparedStatement ps0 = null;
		// Pool to obtain a connection
		private Pool refPool  = Pool.getInstance();
		// Connection dbcenope to the database
		private Connection conndbcenope = null;


		/**
		 * Initializes the method name, the user language and the arguments
		 */
		public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
			strMethodName = strMethod;
			// A null strLanguage throws NullPointerException here.
			strLanguageUser = strLanguage.toUpperCase();
			vArguments = vArgumentValues;
		}
		/**
		 * Sets a external connection
		 * Closes previous came connection
		 * @param conn The connection to be set
		 */
		public void setConnection(Connection conn){
			// A null connection is ignored. Once an external connection is set, bSetConnection is
			// never cleared, so the pool is not used again and the caller owns closing conn.
			if (conn != null){
				this.closeConnections();
				conndbcenope = conn;
				bSetConnection = true;
			}
		}
		/**
		 * Detect max number of records.
		 * @return the maximum number of records of each query
		 */
		public Vector getMaxNumberOfRecords(){
			Vector vMaxNumberOfRecords = new Vector(1);
			// The maximum number of records for each query (0 value means no max number records)
			vMaxNumberOfRecords.add(0,new Integer(0));
			// Matches setMaxRows(0): one entry, and 0 means no limit.
			return vMaxNumberOfRecords;
		}
		/**
		 * Obtains the results of the query 
		 * @param strQueryName name of the query
		 * @return the result set of the query
		 * @exception NameNotFoundException
		*/
		public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
			// Search in all the queries
			 if (strQueryName.equals("CENOPE_QRY_GET_VISUAL_DATA_TO_SEND_WEBPORTAL")){
			 	// Valid only after a successful execute, since vResultSet is null before that.
			 	// Index 0 of block 0 is the query name and index 1 is the ResultSet.
			 	return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
			}	
			else{
				// Code 13 means the name is not the single query above.
				throw new NameNotFoundException(13L,strQueryName);
			}	
		}
		public boolean execute() throws GcqsQuerySystemException{
			// bBackWard false
			return this.execute(ResultSet.TYPE_FORWARD_ONLY);
		}
		/**
		 * Execute the queries.
		 * @param nBrowseMode  Forward, consecutive...
		 * @return true if all the queries are successful.
		 * @exception GcqsQuerySystemException
		 */
		public boolean execute(int nBrowseMode) throws   GcqsQuerySystemException {
			// execute
			try{
				this.closeStatements();
				// Uses the arguments from init.
				prepare(nBrowseMode);
				return this.executeQuerys();
			}
			// rethrow GcqsQuerySystemException
			catch(GcqsQuerySystemException ex){
				throw ex;
			}	
			// convert SqlException to GcqsException
			catch(SQLException ex) {
				// SQL errors become code -1.
				throw new GcqsQuerySystemException(-1L,ex.toString());
			}	
		}
		/**
		 * Execute the queries.
		 * @param strMethod Current Method Name
		 * @param vArgumentsParam Current arguments Name
		 * @return true if all the queries are successful.
		 * @exception GcqsQuerySystemException
		 */
		public boolean execute(String strMethod, Vector vArgumentsParam) throws    GcqsQuerySystemException{
			// bBackWard false
			return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
		}
		/**
		 * Execute the queries.
		 * @param strMethod Current Method Name
		 * @param vArgumentsParam Current arguments Name
		 * @param nBrowseMode  Forward, consecutive...
		 * @return true if all the queries are successful.
		 * @exception GcqsQuerySystemException
		 */
		public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws    GcqsQuerySystemException {
			// execute
			try{
				// Close previos statements
				this.closeStatements();
				// Set the method name
				strMethodName = strMethod;
				// Set the arguments
				vArguments = vArgumentsParam;
				// Prepare the query system
				prepare(nBrowseMode);
				// closeStatements already released the previous statement and any pooled
				// connection before prepare opened new ones.
				return this.executeQuerys();
			}
			// rethrow GcqsQuerySystemException
			catch(GcqsQuerySystemException ex){
				throw ex;
			}	
			// convert SqlException to GcqsException
			catch(SQLException ex){
				throw new GcqsQuerySystemException(-1L,ex.toString());
			}
		}
		/**
		 * Obtained the results. To obtains the set of results from a specific query.
		 * @return the set of the results of the queries executed
		 */
		public Vector getResults(){
			return this.vResultSet;
		}
		/**
		 * Flushes sql.statement closing the connections and the statements associated with am executor.
		 * @exception SQLException
		 */
		public void closeStatements() throws SQLException{
			// Collects the errors found while closing
			strError = new String();
			boolean bError = false;
			/* 
			CLOSE STATEMENT PreparedStatement 0 
			*/
			try{
				if (ps0 != null){
					ps0.close();
				}	
			}
			catch(SQLException sqlex){
				strError = strError.concat("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
				bError = true;
			}
			// Cleared even after a failed close, so it is not closed twice.
			ps0 =null;
			// The connection is released even when a statement failed to close; either failure ends
			// in one SQLException.
			String strStmtError = strError;
			boolean bConnOk = this.closeConnections();
			strError = strStmtError + strError;
			if (!bError && bConnOk){
				return;
			}	
			else{
				throw new SQLException(strError);
			}
		}
		/**
		 * Prepare the set of queries executor of the system.
		 */
		 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{
			// Check the number of querys of the system 
			if (vArguments.size() != 1){
				// One argument block is still required, even though the query takes no values.
				throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
			}	
			if (!this.openConnections()){
				throw new  SQLException(strError);
			}
		/*
		Prepared Statement
		*/
			String sQueryToken0 = "select " +
                                "      id_secuencial_elementos, " +
                                "              max(descargo), " +
                                "              max(permiso), " +
                                "              max(c_e), " +
                                "              max(otros) " +
                                "     from ( " +
                                "               select " +
                                "          id_elemento id_secuencial_elementos, " +
                                "          1 as permiso, " +
                                "          0 as descargo, " +
                                "          0 as c_e, " +
                                "          0 as otros " +
                                "       " +
                                "          from " +
                                "          CENBDT_ARBOL_VIRTUAL_ELEM " +
                                "            start with id_arbol = (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_ARBOL_DEP_DESCARGOS_VISUALES') " +
                                "                  and id_elemento in " +
                                "                                         (select cod_elemento " +
                                "                                            from cenope_ptcc_perm_trabajo " +
                                "                                           where id_estado in (select codigo from cenbdt_v_ope_devi_est_permisos)) " +
                                "                            connect by id_elem_arbol = prior id_elem_arbol_padre " +
                                "               union all " +
                                "                select " +
                                "          id_elemento id_secuencial_elementos, " +
                                "         1 as permiso, " +
                                "          1 as descargo , " +
                                "          0 as c_e, " +
                                "          0 as otros " +
                                "       from " +
                                "              CENBDT_ARBOL_VIRTUAL_ELEM " +
                                "            start with id_arbol = (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_ARBOL_DEP_DESCARGOS_VISUALES') " +
                                "          and id_elemento in " +
                                "                                      (select cod_elemento " +
                                "                                         from cenope_ptcc_perm_trabajo " +
                                "                                        where id_estado in (select codigo from cenbdt_v_ope_devi_est_permisos) " +
                                "                                          and ind_descargo = 1) " +
                                "                         connect by id_elem_arbol = prior id_elem_arbol_padre " +
                                "            union all " +
                                "                select " +
                                "          a.id_elemento as id_secuencial_elementos, " +
                                "          0 as permiso, " +
                                "          0 as descargo, " +
                                "          0 as c_e, " +
                                "          0 as otros " +
                                "                  from " +
                                "          cenbdt_arbol_virtual_elem a " +
                                "                 where " +
                                "          a.id_arbol = (select codigo from cenbdt_ref_cod_param where cod_clave = 1817)) " +
                                "    where id_secuencial_elementos in " +
                                "      (select a.id_elemento " +
                                "     from cenbdt_arbol_virtual_elem a " +
                                "      where a.id_arbol = " +
                                "         (select codigo from cenbdt_ref_cod_param " +
                                "         where cod_clave = 1817)) " +
                                "    group by id_secuencial_elementos";
			// Replace the language strings.
			sQueryToken0 = CENOPE_MET_GET_VISUAL_DATA_TO_SEND_WEBPORTAL.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser) ;
			// The query has no ? markers and nothing is bound. Columns after the id are unaliased,
			// so they must be read by position: 2 descargo, 3 permiso, 4 c_e, 5 otros. c_e and
			// otros are 0 in every branch. The all-zero branch gives every element of the tree
			// selected by cod_clave 1817 a row. The permit branches start at elements with a
			// permit in a listed state and walk up through parent links, so ancestors get the
			// flags too. MAX keeps 1 when any row sets it, and a descargo row always carries
			// permiso 1.
			ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
			// In JDBC, a maximum of 0 rows means no limit.
			ps0.setMaxRows(0);
		}
		/**
		 *
		 * replaceLanguage in the pattern defined by a new string token.
		 *
		 * @param aInput input string which the aOldPattern occurrencies are replaced.
		 * @param aOldPattern pattern searched.
		 * @param aNewPattern new string to be put in the aOldPattern occurrencies place.
		 * @return a string with the aOldPattern occurrencies replaced.
		 */
		
	    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
			    // An empty pattern would match at every index without advancing startIdx, so the
			    // loop would never end; the input is returned unchanged.
			    if (aOldPattern.equals("")) {
			      return aInput;
			    }
			    StringBuffer result = new StringBuffer();
			    //startIdx and idxOld delimit various chunks of aInput; these
			    //chunks always end where aOldPattern begins
			    int startIdx = 0;
			    int idxOld = 0;
			    // Matches are replaced left to right without overlap, so "a LAN_i18N b LAN_i18N"
			    // with "ES" becomes "a ES b ES".
			    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			      //grab a part of aInput which does not include aOldPattern
			      result.append( aInput.substring(startIdx, idxOld) );

			      //add aNewPattern to take place of aOldPattern
			      result.append( aNewPattern );

			      //reset the startIdx to just after the current match, to see
			      //if there are any further matches
			      startIdx = idxOld + aOldPattern.length();
			    }
			    //the final chunk will go to the end of aInput
			    result.append( aInput.substring(startIdx) );
			    return result.toString();
		}
		/**
		 * Obtain the connection dbcenope to the database dbcenope
		 * @return true if the connection dbcenope is available
		 */
		private boolean openConnections(){
			boolean bOk = true;
			strError = new String();
			if (!bSetConnection){
				try{
					if (conndbcenope == null){
						// A connection is borrowed only when none is held, and it is reused until
						// closeConnections frees it under the same two names.
						conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_VISUAL_DATA_TO_SEND_WEBPORTAL");
					}
				}	
				catch(Exception excp){
					strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
					bOk = false;
				}
			}	
			return bOk;
		}
		private boolean closeConnections(){
			boolean bOk = true;
			// Collects the errors found while closing
			strError = new String();
			// An external connection is never freed or cleared here.
			if (!bSetConnection){
				/* 
				CLOSE CONNECTION dbcenope 
				*/
				try{
					if (conndbcenope != null){
						refPool.freeConnection("dbcenope","CENOPE_MET_GET_VISUAL_DATA_TO_SEND_WEBPORTAL",conndbcenope);
					}	
				}
				catch(Exception excp){
					strError = strError.concat("Msg=" + excp.getMessage() + "\r\n");
					bOk = false;
				}
				// Cleared even if freeing failed, so the next openConnections borrows a fresh one.
				conndbcenope = null;
			}
			return bOk;
		}
		/**
		 * Execution of the queries.
		 * @return true if the query executed successfully
		 */
		private boolean executeQuerys() throws GcqsQuerySystemException{
			try{
				Vector vResultSetAux = new Vector(1);
				Vector vQueryArgument = null;
				// --------------------------------------
				// Query nro 0 
				// --------------------------------------
				// Get next block of arguments for this query
				vQueryArgument = (Vector)vArguments.get(0);
				// Check the number of arguments for the query is valid
				if (vQueryArgument.size() != 0){
					// The argument block must be empty because the query binds nothing; any value
					// is rejected with code 1.
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				}	
				// ps0
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0,"CENOPE_QRY_GET_VISUAL_DATA_TO_SEND_WEBPORTAL");
				// The ResultSet stays open on ps0 and is closed along with the statement, so it
				// must be read before closeStatements.
				vResultSetQuery.add(1,ps0.executeQuery());
				vResultSetAux.add(0,vResultSetQuery);
				// Replaced only after the query ran, so a failed execute leaves the previous
				// results in place.
				vResultSet = vResultSetAux; 
			}
			// convert SqlException to GcqsException
			catch(SQLException sqlex){
				throw new GcqsQuerySystemException(-1L,sqlex.toString());
			}
			// rethrow GcqsQuerySystemException
			catch(GcqsQuerySystemException ex){
				throw ex;
			}
			// convert Exception to GcqsException
			catch(Exception ex){
				// Other failures, such as a null or non-Vector argument block, become code -2.
				throw new GcqsQuerySystemException(-2L,ex.toString());
			}
			return true;
		}
	}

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
public class CENOPE_MET_GET_VERTIDO_BY_VERTIDO2 implements IExecutorMethod {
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
		 * Upper-cased language code; every LAN_i18N token in the query text is replaced by it
		 * before the statement is prepared.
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
			// A null strLanguage throws NullPointerException here. The code is upper-cased, so
			// "es" is written into the query as 'ES'.
			strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
			vArguments = vArgumentValues;
		}
		/**
		 * Sets a external connection
		 * Closes previous came connection
		 * @param conn The connection to be set
		 */
		public void setConnection(Connection conn){
			// A null connection is ignored and the current one is kept. Otherwise any pooled
			// connection is returned first, which only happens while bSetConnection is still
			// false. The flag is never cleared, so after this the pool is not used again and the
			// caller owns closing conn.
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
			// Matches setMaxRows(0) in prepare: one entry per query, and 0 means no limit.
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
			 if (strQueryName.equals("CENOPE_QRY_GET_VERTIDO_BY_VERTIDO")){
			 	// Valid only after a successful execute, since vResultSet is null before that.
			 	// Block 0 holds the query name at index 0 and its ResultSet at index 1.
			 	return (ResultSet)(((Vector)(vResultSet.get(0))).get(1));
			}	
			else{
				// Code 13 means the name is not the single query this executor knows.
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
				// Like the three-argument form, this releases the current statement and connection
				// first, but uses the arguments set by init.
				prepare(nBrowseMode);
				return this.executeQuerys();
			}
			// rethrow GcqsQuerySystemException
			catch(GcqsQuerySystemException ex){
				throw ex;
			}	
			// convert SqlException to GcqsException
			catch(SQLException ex) {
				// SQL errors surface as code -1. Argument-shape errors keep their own codes: 6
				// from prepare and 1 from executeQuerys.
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
				// closeStatements ran first, so the old statement, its ResultSet and any pooled
				// connection were released before prepare opened new ones.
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
			// Cleared even when the close failed, so a later call does not try to close it again.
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
				// Exactly one argument block is required, one per query in this executor.
				throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
			}	
			// With an external connection this always succeeds. Otherwise it reuses a held pooled
			// connection or borrows one.
			if (!this.openConnections()){
				throw new  SQLException(strError);
			}
		/*
		Prepared Statement
		*/
			String sQueryToken0 = "SELECT " +
							"  \t\t" + "v.COD_UNIDAD CUNIDAD , v.ID_VERTIDO , v.COD_CAUSA , " +
							"  \t\t" + "CENBDT_TRASLATE_VIEWID('O1Y', 'DES', v.COD_CAUSA, '" + "LAN_i18N" + "') AS DES_CAUSA, " +
							"  \t\t" + "v.COD_ELEMENTO_AFECTADO , " +
							"  \t\t" + "( SELECT e.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS e WHERE e.ID_SECUENCIAL_ELEMENTOS = "
                                                + "v.COD_ELEMENTO_AFECTADO ) DES_ELEMENTO , v.COD_ESTADO , " +
							"  \t\t" + "CENBDT_TRASLATE_VIEWID('O1X', 'DES', v.COD_ESTADO, '" + "LAN_i18N" + "') AS DES_ESTADO, " +
							"  \t\t" + "v.COD_FUNCION , v.COD_ELE_PARTE_CENTRAL , " +
                                                        "  \t\t" + "( SELECT e.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS e WHERE e.ID_SECUENCIAL_ELEMENTOS = "
                                                + "v.COD_ELE_PARTE_CENTRAL ) DES_ELE_PARTE_CENTRAL , v.COD_NODO_CENTRAL , " +
                                                        "  \t\t" + "( SELECT e.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS e WHERE e.ID_SECUENCIAL_ELEMENTOS = "
                                                + "v.COD_NODO_CENTRAL ) DES_CENTRAL , " +
							"  \t\t" +  "( SELECT u.ARV_UNIDAD AS DESCRIPCION FROM CENBDT_UNIDAD_IDIOMA u WHERE u.COD_UNIDAD = v.COD_UNIDAD AND ("
                                                + "u.COD_IDIOMA IS NULL OR u.COD_IDIOMA = " + "'LAN_i18N')) AS COD_UNIDAD , " +
							"  \t\t" +  "v.COD_VERTIDO , v.CREATE_DATE , v.FEC_HOR_FIN , v.FEC_HOR_INI , v.OPTIMIST_LOCK , v.UPDATE_DATE , v.UPDATE_PROGRAM , "
                                                + "v.UPDATE_USER , v.ID_DERIVACION , " +
							"  \t\t" + "CENOPE_GEST_REL_IND_INST_VERTI.ID_IND_INST , " +
							"  \t\t" + "( SELECT NAME FROM GCSS_USER WHERE GCSS_USER.USER_ID = v.UPDATE_USER ) AS UPDATE_USER_NAME, " +
							"  \t\t" + "v.ENERGIA_PERDIDA, " +                                                            
							"  \t\tV.ID_CAUSA, "+ 
                                                        "   CENBDT_TRASLATE_VIEWID('O8F', 'DES', V.ID_CAUSA, '" + "LAN_i18N" + "') AS CAUSA , " +
                                                         "   CENBDT_TRASLATE_VIEWID('O1Y', 'COD_ALTER', v.COD_CAUSA, '" + "LAN_i18N" + "') AS IND_PDP,"+
                                                        "   CENBDT_F_SRV_TO_NODE_DATE(V.FEC_HOR_INI, V.ID_DERIVACION) AS FEC_HOR_INI_NODO, " +                                                         
                                                         "   CENBDT_F_SRV_TO_NODE_DATE(V.FEC_HOR_FIN, V.ID_DERIVACION) AS FEC_HOR_FIN_NODO, "+

							"  (SELECT PDP.CREATE_DATE_ORIG_TS " +
							"   FROM CENOPE_PDP_REL_VERTIDOS REL_PDP, CENOPE_VERTI_VERTIDOS_H VERTI_H, CENOPE_PDP_PRESUPUESTOS PDP " +
							"   WHERE REL_PDP.ID_VERTI_VERTIDO_H = VERTI_H.ID_VERTI_H AND VERTI_H.ID_VERTIDO = v.ID_VERTIDO " +
							"   AND REL_PDP.ID_PDP_PRESUPUESTO = PDP.ID_PDP_PRESUPUESTO AND PDP.ID_ESTADO = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
							"   WHERE GLOBAL_CTE = 'OPE_PDP_ESTADO_OFICIAL') AND PDP.ID_TIPO_PDP = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
							"   WHERE GLOBAL_CTE = 'OPE_PDR_PDP_TIPO_BDG')) AS DATE_PDP_BDG, " + 
							" " +
							" (SELECT PDP.CREATE_DATE_ORIG_TS " +
							"   FROM CENOPE_PDP_REL_VERTIDOS REL_PDP, CENOPE_VERTI_VERTIDOS_H VERTI_H, CENOPE_PDP_PRESUPUESTOS PDP " +
							"   WHERE REL_PDP.ID_VERTI_VERTIDO_H = VERTI_H.ID_VERTI_H AND VERTI_H.ID_VERTIDO = v.ID_VERTIDO " +
							"   AND REL_PDP.ID_PDP_PRESUPUESTO = PDP.ID_PDP_PRESUPUESTO AND PDP.ID_ESTADO = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
							"   WHERE GLOBAL_CTE = 'OPE_PDP_ESTADO_OFICIAL') AND PDP.ID_TIPO_PDP = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
							"   WHERE GLOBAL_CTE = 'OPE_PDR_PDP_TIPO_FRC')) AS DATE_PDP_FRC, " +
							" " +
							" (SELECT PDP.CREATE_DATE_ORIG_TS " +
							"   FROM CENOPE_PDP_REL_VERTIDOS REL_PDP, CENOPE_VERTI_VERTIDOS_H VERTI_H, CENOPE_PDP_PRESUPUESTOS PDP " +
							"   WHERE REL_PDP.ID_VERTI_VERTIDO_H = VERTI_H.ID_VERTI_H AND VERTI_H.ID_VERTIDO = v.ID_VERTIDO " +
							"   AND REL_PDP.ID_PDP_PRESUPUESTO = PDP.ID_PDP_PRESUPUESTO AND PDP.ID_ESTADO = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
							"   WHERE GLOBAL_CTE = 'OPE_PDP_ESTADO_OFICIAL') AND PDP.ID_TIPO_PDP = " +
							"(SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
							"   WHERE GLOBAL_CTE = 'OPE_PDR_PDP_TIPO_PC')) AS DATE_PDP_PC " +

							"  \tFROM " +
							"  \t\t" + "CENOPE_VERTI_VERTIDOS v , " +
							"  \t\tCENOPE_GEST_REL_IND_INST_VERTI " +
							"  \tWHERE " +
							"  \t\t" + "v.ID_VERTIDO = ? " +
							"  \t\tAND v.ID_VERTIDO = CENOPE_GEST_REL_IND_INST_VERTI.ID_VERTIDO" + " ( + )";
			// Replace the language strings.
			sQueryToken0 = CENOPE_MET_GET_VERTIDO_BY_VERTIDO2.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser) ;
			// Each scalar subquery must yield at most one row per vertido, or the database raises
			// an error that is reported as code -1. The ( + ) is an Oracle outer join, so a
			// vertido with no CENOPE_GEST_REL_IND_INST_VERTI row is still returned, with
			// ID_IND_INST null. The language code is spliced into the text; only the vertido id is
			// bound. nBrowseMode becomes the JDBC result set type.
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
			    // Matches are replaced left to right without overlap. Replacing "LAN_i18N" with
			    // "ES" turns "'LAN_i18N', 'LAN_i18N'" into "'ES', 'ES'".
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
						// A connection is borrowed only when none is held. Repeated execute calls
						// reuse it until closeConnections frees it under the same two names.
						conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_VERTIDO_BY_VERTIDO2");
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
			// An external connection is never freed or cleared here; it stays with its caller.
			if (!bSetConnection){
				/* 
				CLOSE CONNECTION dbcenope 
				*/
				try{
					if (conndbcenope != null){
						refPool.freeConnection("dbcenope","CENOPE_MET_GET_VERTIDO_BY_VERTIDO2",conndbcenope);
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
				// The single argument is a numeric String parsed through Double and truncated, so
				// "42.9" binds 42. A null, non-String or non-numeric value ends in the generic
				// catch as code -2.
				Vector vQueryArgument = null;
				// --------------------------------------
				// Query nro 0 
				// --------------------------------------
				// Get next block of arguments for this query
				vQueryArgument = (Vector)vArguments.get(0);
				// Check the number of arguments for the query is valid
				if (vQueryArgument.size() != 1){
					// Exactly one value is required, matching the single ? in the query.
					throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
				}	
				// ps0
				ps0.setLong(1 , new Double((String)vQueryArgument.get(0)).longValue());
				Vector vResultSetQuery = new Vector(2);
				vResultSetQuery.add(0,"CENOPE_QRY_GET_VERTIDO_BY_VERTIDO");
				// The ResultSet stays open on ps0. Closing the statement closes it, so it must be
				// read before closeStatements or the next three-argument execute.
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
				// This catch comes before the Exception catch, so code 1 keeps its value instead
				// of becoming -2.
				throw ex;
			}
			// convert Exception to GcqsException
			catch(Exception ex){
				throw new GcqsQuerySystemException(-2L,ex.toString());
			}
			return true;
		}
	}

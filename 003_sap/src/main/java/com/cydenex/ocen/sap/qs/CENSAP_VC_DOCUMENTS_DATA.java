/*
 * Runs two read-only queries about one document. The first returns its details joined with the
 * element name, the document and argument type descriptions and an outer-joined beneficiary view.
 * The second lists the document's argument type codes with their descriptions. Arguments arrive as
 * two blocks, each holding one id string; execute closes the previous statements and pooled
 * connection, prepares both statements, binds the ids and stores both ResultSets tagged with their
 * query names. The connection comes from the isf pool under "dbcensap" unless setConnection
 * supplied one, which this class then never returns to the pool.
 */
package com.cydenex.ocen.sap.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_DOCUMENTS_DATA implements IExecutorMethod {
	
		private String strError = null;

		private String strMethodName = null;
		
		private Vector vArguments = null;
		
		/**
		 * Set only after both queries ran: [query name, ResultSet] pairs, with the details at
		 * index 0 and the argument list at index 1.
		 */
		private Vector vResultSet = null;
		
		/**
		 * True after setConnection accepted a non-null connection; from then on the pool is no
		 * longer used to open or close connections.
		 */
		private boolean bSetConnection = false;
		
		private PreparedStatement psDocumentData = null;
		
		private PreparedStatement psDocumentArgs = null;
		
		private isf.db.Pool refPool = isf.db.Pool.getInstance();

		private Connection conndbcensap = null;
		  /**
		   * Stores the method name and argument blocks for the parameterless execute overloads; no
		   * query runs here.
		   */
		  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
				strMethodName = strMethod;
			vArguments = vArgumentValues;
		  } // End init

			/**
			 * Ignores null. Otherwise it returns any pooled connection still held before adopting
			 * the caller's connection, and the closeConnections result is not checked.
			 */
			public void setConnection(Connection conn) {
				if (conn != null) {
					closeConnections();
					conndbcensap = conn;
					bSetConnection = true;
				} // End if
			} // End setConnection

			/**
			 * Returns two zeros, and both statements use setMaxRows(0), which JDBC treats as no
			 * row limit.
			 */
			public java.util.Vector getMaxNumberOfRecords() {
				Vector vMaxNumberOfRecords = new Vector(2);

				vMaxNumberOfRecords.add(0,new Integer(0));
				vMaxNumberOfRecords.add(1,new Integer(0));

				return vMaxNumberOfRecords;
			} // End getMaxNumberOfRecords
			/**
			 * Maps "CENSAP_VC_DOCUMENTS_DATA" to index 0 and "CENSAP_VC_DOCUMENTS_DATA2" to index
			 * 1 of vResultSet; other names raise code 13. Each ResultSet lives until the next
			 * execute or closeStatements.
			 */
			public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
				if (strQueryName.equals("CENSAP_VC_DOCUMENTS_DATA")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
				else if (strQueryName.equals("CENSAP_VC_DOCUMENTS_DATA2")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
				else throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
			} // End getResultSet

		  public boolean execute() throws isf.util.GcqsQuerySystemException {
				return execute(ResultSet.TYPE_FORWARD_ONLY);
			} // End execute
			/**
			 * Reruns with the init arguments; SQLExceptions from cleanup or opening become code
			 * -1, and query-system errors pass through.
			 */
			public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
				try {
					closeStatements();
					prepare(nBrowseMode);
					return executeQuerys();
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (java.sql.SQLException ex) {
					throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
				} // End catch
			} // End execute


			public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
				return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
			} // End execute

			/**
			 * Closes the old statements before swapping in the new method name and argument
			 * blocks, then follows the execute(int) flow.
			 */
			public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
				try {
					closeStatements();
					strMethodName = strMethod;
					vArguments = vArgumentsParam;
					prepare(nBrowseMode);
					return executeQuerys();
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (java.sql.SQLException ex) {
					throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
				} // End catch
			} // End execute
		  public Vector getResults() { return vResultSet; } // End getResults

			/**
			 * Attempts to close every statement and then the pooled connection even after a
			 * failure, then throws one SQLException that joins all the messages.
			 */
			public void closeStatements() throws java.sql.SQLException {
				boolean bError = false;

				strError = new String();
				try {
					if (psDocumentData != null) psDocumentData.close();
				} catch (SQLException sqlex) {
					strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
					bError = true;
				} // End try~catch
				psDocumentData = null;
				try {
					if (psDocumentArgs != null) psDocumentArgs.close();
				} catch (SQLException sqlex) {
					strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
					bError = true;
				} // End try~catch
				psDocumentArgs = null;

				// Saved because closeConnections clears strError; the statement errors end up
				// first in the combined message.
				String strStmtError = strError;
				boolean bConnOk = closeConnections();
				strError = strStmtError + strError;
				if (bError || !bConnOk) throw new java.sql.SQLException(strError);
			} // End closeStatements

			private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
				// Both statements are prepared here without bound values; each block's id is bound
				// in executeQuerys, so the two blocks may carry different ids.
				if (vArguments.size() != 2) throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
				if (!openConnections()) throw new SQLException(strError); 

				// The details query joins the argument table, so a document with several argument
				// rows returns one row per argument, with the document columns repeated. The (+)
				// marks an outer join, so rows with no matching beneficiary type are kept.
				psDocumentData = conndbcensap.prepareStatement("SELECT DOC.ID_DOCUMENT,   \t DOC.ID_NODE,   \t ELEM.NOM_FUNCIONAL,   \t DOC.TYPE_DOCUMENT,   \t TDOC.DESCRIPCION AS TDOCU,   \t ARG.TYPE_ARGUMENT,   \t TARGU.DESCRIPCION AS TARGU,   \t DOC.EMISSION_DATE,   \t DOC.NUM_DOCUMENT,   \t DOC.BENEFICIARY,   \t DOC.TYPE_BENEFICIARY,   \t TBEN.VISTA,   \t DOC.INITIAL_DATE,   \t DOC.END_DATE,   \t DOC.ACTIVE,   \t DOC.DESCRIPTION,   \t DOC.SIPAD_CODE,   \t DOC.OPTIMIST_LOCK    FROM CENSAP_VC_DOCUMENT DOC,    \t CENBDE_ELEMENTOS ELEM,   \t CENBDT_V_SAP_VC_TYPE_DOCUMENT TDOC,    \t CENBDT_V_SAP_VC_TYPE_ARGUMENT TARGU,   \t CENSAP_VC_DOCUMENT_ARG ARG,   \t CENBDT_V_SAP_VC_TBENEFICIARY TBEN    WHERE DOC.ID_DOCUMENT = ?    AND DOC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS    AND DOC.TYPE_DOCUMENT = TDOC.CODIGO    AND ARG.TYPE_ARGUMENT = TARGU.CODIGO    AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT    AND TBEN.CODIGO (+) = DOC.TYPE_BENEFICIARY",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
				psDocumentData.setMaxRows(0);
				psDocumentArgs = conndbcensap.prepareStatement("SELECT TARG.CODIGO,    TARG.DESCRIPCION AS ARGUMENTO    FROM CENSAP_VC_DOCUMENT_ARG ARG,    CENBDT_V_SAP_VC_TYPE_ARGUMENT TARG    WHERE ARG.ID_DOCUMENT = ?    AND TARG.CODIGO = ARG.TYPE_ARGUMENT",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
				psDocumentArgs.setMaxRows(0);
			} // End prepare

			/**
			 * Borrows a pooled connection only when none is held and none was supplied; failures
			 * go to strError and a false return.
			 */
			private boolean openConnections() {  
				boolean bOk = true;

				strError = new String(); 

				if (!bSetConnection) {
					try { 
						if (conndbcensap == null) conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_DOCUMENTS_DATA");
					} catch (Exception excp) { 
						strError += "Msg="+excp.getMessage()+"\r\n";
						bOk = false;
					} // End try~catch
				} // End if

				return bOk;
			} // End openConnections
			
			/**
			 * Frees a pooled connection and nulls the field even when freeing fails; a
			 * caller-supplied connection is left in place.
			 */
			private boolean closeConnections() {  
				boolean bOk = true;

				strError = new String();

				if (!bSetConnection) {
					try { 
						if (conndbcensap != null) refPool.freeConnection("dbcensap","CENSAP_VC_DOCUMENTS_DATA",conndbcensap);
					} catch (Exception excp) { 
						strError += "Msg="+excp.getMessage()+"\r\n";
						bOk = false;
					} // End try~catch

					conndbcensap = null;
				} // End if

				return bOk;
			} // End closeConnections

			/**
			 * Publishes vResultSet only after both queries succeed. SQL errors map to code -1,
			 * other unexpected errors to code -2.
			 */
			private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
				try {
					Vector vResultSetAux = new Vector(2);

					Vector vDocumentDataArgument = (Vector)vArguments.get(0);
					if (vDocumentDataArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
					// Parsing through Double truncates, so "42.9" binds 42, and a non-numeric id
					// ends as code -2.
					psDocumentData.setLong(1,new Double((String)vDocumentDataArgument.get(0)).longValue());
					Vector vResultSetDocumentData = new Vector(2);
					vResultSetDocumentData.add(0,"CENSAP_VC_DOCUMENTS_DATA");
					vResultSetDocumentData.add(1,psDocumentData.executeQuery());
					vResultSetAux.add(0,vResultSetDocumentData);

					// The second block is validated and bound on its own, after the details query
					// has already run.
					Vector vDocumentArgsArgument = (Vector)vArguments.get(1);
					if (vDocumentArgsArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
					psDocumentArgs.setLong(1,new Double((String)vDocumentArgsArgument.get(0)).longValue());
					Vector vResultSetDocumentArgs = new Vector(2);
					vResultSetDocumentArgs.add(0,"CENSAP_VC_DOCUMENTS_DATA2");
					vResultSetDocumentArgs.add(1,psDocumentArgs.executeQuery());
					vResultSetAux.add(1,vResultSetDocumentArgs);

					vResultSet = vResultSetAux;
					return true;
				} catch (java.sql.SQLException sqlex) {
					throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());
				} catch (isf.util.GcqsQuerySystemException ex) {
					throw ex;
				} catch (Exception ex) {
					throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());
				} // End try~catch
			} // End executeQuerys

}

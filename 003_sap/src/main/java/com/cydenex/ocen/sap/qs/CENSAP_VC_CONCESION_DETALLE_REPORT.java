/*
 * Runs two read-only queries for one concession report. The first returns the concession row
 * joined to its element name. The second lists the documents attached to that concession, with
 * optional filters on the active flag and on argument type codes. The arguments come from init or
 * from execute(String, Vector, ...) as two blocks; execute closes the earlier statements and
 * pooled connection, prepares both statements, binds the values and stores both ResultSets, each
 * tagged with its query name. The connection is borrowed from the isf pool under "dbcensap" unless
 * setConnection supplied one, and a supplied connection is never returned to the pool here.
 */
package com.cydenex.ocen.sap.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.PatternTemplateSQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_CONCESION_DETALLE_REPORT implements IExecutorMethod {
	
		/**
		 * Collects error text from the last open, close or cleanup step; each of those methods
		 * resets it to empty first, and it becomes the message of the SQLExceptions they cause.
		 */
		private String strError = null;

		private String strMethodName = null;
		
		private Vector vArguments = null;
		
		/**
		 * Set only after both queries ran: a two-element vector whose entries are [query name,
		 * ResultSet] pairs, with the concession query at index 0 and the document query at index
		 * 1.
		 */
		private Vector vResultSet = null;
		
		/**
		 * True once setConnection accepted a non-null connection; from then on openConnections and
		 * closeConnections neither borrow from nor return to the pool.
		 */
		private boolean bSetConnection = false;
		
		private PreparedStatement psConcession = null;
		
		private PreparedStatement psDocument = null;
		
		private isf.db.Pool refPool = isf.db.Pool.getInstance();

		/**
		 * Either the caller's connection or one borrowed from the pool; null between a pooled
		 * closeConnections and the next openConnections.
		 */
		private Connection conndbcensap = null;
		  /**
		   * Only stores the method name and argument blocks that the parameterless execute
		   * overloads later use; nothing is prepared or run here.
		   */
		  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
				strMethodName = strMethod;
			vArguments = vArgumentValues;
		  } // End init

			/**
			 * A null argument changes nothing. Otherwise any pooled connection still held is
			 * returned first, so overwriting the field does not keep a pool slot; the result of
			 * closeConnections is not checked.
			 */
			public void setConnection(Connection conn) {
				if (conn != null) {
					closeConnections();
					conndbcensap = conn;
					bSetConnection = true;
				} // End if
			} // End setConnection

			/**
			 * Returns two zeros; both statements also call setMaxRows(0), which in JDBC means no
			 * row limit.
			 */
			public java.util.Vector getMaxNumberOfRecords() {
				Vector vMaxNumberOfRecords = new Vector(2);

				vMaxNumberOfRecords.add(0,new Integer(0));
				vMaxNumberOfRecords.add(1,new Integer(0));

				return vMaxNumberOfRecords;
			} // End getMaxNumberOfRecords
			/**
			 * Maps the two fixed query names to positions 0 and 1 of vResultSet, and any other
			 * name raises NameNotFoundException with code 13. The ResultSet stays usable only
			 * until the next execute or closeStatements closes the statement behind it.
			 */
			public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
				if (strQueryName.equals("CENSAP_VC_CONCESIONES_DETALLE")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
				else if (strQueryName.equals("CENSAP_VC_CONCESSION_DOCUMENT")) return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(1)).get(1);
				else throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
			} // End getResultSet

		  public boolean execute() throws isf.util.GcqsQuerySystemException {
				return execute(ResultSet.TYPE_FORWARD_ONLY);
			} // End execute
			/**
			 * Reruns with the arguments from init. Query-system errors pass through unchanged, and
			 * SQLExceptions from cleanup or preparation, including bad numeric strings, become
			 * code -1.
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
			 * Follows the same flow as execute(int), but it replaces the method name and argument
			 * blocks only after the old statements are closed.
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
			 * Closes both statements and then the pooled connection, continuing past each failure
			 * so that every resource is attempted, then throws one SQLException that lists all the
			 * messages. Per JDBC, closing a statement also closes the ResultSet it produced.
			 */
			public void closeStatements() throws java.sql.SQLException {
				boolean bError = false;

				strError = new String();
				try {
					if (psConcession != null) psConcession.close();
				} catch (SQLException sqlex) {
					strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
					bError = true;
				} // End try~catch
				psConcession = null;
				try {
					if (psDocument != null) psDocument.close();
				} catch (SQLException sqlex) {
					strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
					bError = true;
				} // End try~catch
				psDocument = null;

				// closeConnections resets strError, so the statement errors are saved first and
				// put back in front afterward.
				String strStmtError = strError;
				boolean bConnOk = closeConnections();
				strError = strStmtError + strError;
				if (bError || !bConnOk) throw new java.sql.SQLException(strError);
			} // End closeStatements

			private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
				// Block 0 holds the concession id and block 1 holds the five document filters; the
				// size of block 0 is only checked later, in executeQuerys.
				if (vArguments.size() != 2) throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
				if (!openConnections()) throw new SQLException(strError); 

				psConcession = conndbcensap.prepareStatement("SELECT CONC.ID_NODE,   ELEM.NOM_FUNCIONAL,   CONC.ID_CONCESSION,   CONC.VALIDATE_DATE,   CONC.VOLUME_AVE,   CONC.VOLUME_MAX,   CONC.JUMP,   CONC.POWER_AVE_NOM,   CONC.POWER_CAN_PUB,   CONC.RATE_CAN_PUB,   CONC.EXEM_CAN_PUB,   CONC.POWER_CAN_PUB_ASIDE,   CONC.NOTE_CAN_PUB_ASIDE,   CONC.POWER_OUT_COAST,   CONC.RATE_OUT_COAST,   CONC.POWER_OUT_COAST_ASIDE,   CONC.NOTE_OUT_COAST_ASIDE,   CONC.POWER_OUT_BIM,   CONC.RATE_OUT_BIM,   CONC.POWER_OUT_BIM_ASIDE,   CONC.NOTE_OUT_BIM_ASIDE,   CONC.ADDITIONAL_REGIONAL,   CONC.PUMPING_ABSORPTION,   CONC.OPTIMIST_LOCK,   CONC.ID_SIZE,   CONC.SCADENZA_DATE,   CONC.YEAR_PUMPING_ABSORTION,   CONC.ID_MEASURE_PUMPING,   CONC.TIPOLOGIA,   CONC.NOTE_PUMPING_ABS,   CONC.NOTE_ADDITIONAL_REGIONAL    FROM CENSAP_VC_CONCESSION CONC,    \t CENBDE_ELEMENTOS ELEM    WHERE CONC.ID_CONCESSION = ?    AND CONC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS",nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
				psConcession.setMaxRows(0);

				Vector vDocumentArguments = (Vector)vArguments.get(1);
				// Document block order: concession id, active value, active switch, array of
				// argument type codes, type switch. Each switch feeds an "OR 0 = ?" term, so
				// passing "0" turns that filter off.
				if (vDocumentArguments.size() != 5) throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");

				// Records whether the cast in progress expects a String[], so the
				// ClassCastException handler can report code 11 (array) or code 12 (single value).
				boolean bArrayExpected = false;

				try {
					bArrayExpected = false;
					String strArg0 = (String)vDocumentArguments.get(0);
					bArrayExpected = false;
					String strArg1 = (String)vDocumentArguments.get(1);
					bArrayExpected = false;
					String strArg2 = (String)vDocumentArguments.get(2);
					bArrayExpected = true;
					String[] astrArg3 = (String[])vDocumentArguments.get(3);
					// An empty array would produce "IN ( )", which is not valid SQL, so code 19 is
					// raised before anything is prepared.
					if (astrArg3.length == 0) throw new isf.util.GcqsQuerySystemException(19L,"Empty arrays not allowed");
					bArrayExpected = false;
					String strArg4 = (String)vDocumentArguments.get(4);

					// Builds one placeholder per code: three codes give "?,?,?".
					StringBuffer sbInList = new StringBuffer();
					for (int i = 0; i < astrArg3.length; i++) {
						if (i > 0) sbInList.append(',');
						sbInList.append('?');
					} // End for

					psDocument = conndbcensap.prepareStatement("SELECT\tTYPE_ARG.DESCRIPCION AS ARG_DESCRIPCION,   \t\tTYPE_DOC.DESCRIPCION AS DOC_DESCRIPCION,   \t\tDOC.EMISSION_DATE,   \t\tDOC.NUM_DOCUMENT,   \t\tDOC.BENEFICIARY,   \t\tDOC.TYPE_BENEFICIARY,   \t\tTBEN.VISTA,   \t\tDOC.SIPAD_CODE, DOC.ID_DOCUMENT,   \t\tCONCDOC.ID_CONCESSION_DOCUMENT,   \t\tCONCDOC.OPTIMIST_LOCK    FROM CENSAP_VC_CONCESSION_DOCUMENT CONCDOC,    \t CENSAP_VC_DOCUMENT DOC,   \t CENBDT_V_SAP_VC_TYPE_ARGUMENT TYPE_ARG,   \t CENBDT_V_SAP_VC_TYPE_DOCUMENT TYPE_DOC,   \t CENSAP_VC_DOCUMENT_ARG ARG,   \t CENBDT_V_SAP_VC_TBENEFICIARY TBEN    WHERE CONCDOC.ID_DOCUMENT = DOC.ID_DOCUMENT    AND CONCDOC.ID_CONCESSION = ?    AND TYPE_ARG.CODIGO = ARG.TYPE_ARGUMENT    AND TYPE_DOC.CODIGO = DOC.TYPE_DOCUMENT    AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT    AND TBEN.CODIGO (+) = DOC.TYPE_BENEFICIARY    AND (DOC.ACTIVE = ? OR 0 = ? )   AND (TYPE_ARG.CODIGO IN (" + sbInList.toString() + " ) OR 0 = ? )   ORDER BY TYPE_ARG.ORDEN, EMISSION_DATE", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
					psDocument.setMaxRows(0);

					// Placeholders are bound in the order they appear in the SQL text. With three
					// codes, indexes 1-3 take arguments 0-2, indexes 4-6 take the codes as
					// strings, and index 7 takes argument 4.
					try {
						int nIndex = 1;
						setNumericArgument(psDocument,nIndex++,strArg0);
						setNumericArgument(psDocument,nIndex++,strArg1);
						setNumericArgument(psDocument,nIndex++,strArg2);
						for (int i = 0; i < astrArg3.length; i++) {
							psDocument.setString(nIndex++,astrArg3[i]);
						} // End for
						setNumericArgument(psDocument,nIndex++,strArg4);
					} catch (java.lang.NumberFormatException nfex) {
						throw new java.sql.SQLException(nfex.toString());
					} // End catch
				} catch (java.lang.ClassCastException ex) {
					throw new isf.util.GcqsQuerySystemException(bArrayExpected?11L:12L,(bArrayExpected?"An array value":"A primitive value")+" was expected");
				} // End catch
			} // End prepare

			/**
			 * Binds a null string as an SQL NULL of type NUMERIC; otherwise it trims and parses
			 * the string exactly, so " 12 " binds 12 and "abc" throws NumberFormatException.
			 */
			private void setNumericArgument(PreparedStatement ps, int nIndex, String strValue) throws java.sql.SQLException {
				if (strValue == null) ps.setNull(nIndex,java.sql.Types.NUMERIC);
				else ps.setBigDecimal(nIndex,new java.math.BigDecimal(strValue.trim()));
			} // End setNumericArgument

			/**
			 * Borrows from the pool only when no connection is held and none was supplied by the
			 * caller. A failure is reported through the return value and strError.
			 */
			private boolean openConnections() {  
				boolean bOk = true;

				strError = new String(); 

				if (!bSetConnection) {
					try { 
						if (conndbcensap == null) conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_CONCESION_DETALLE_REPORT");
					} catch (Exception excp) { 
						strError += "Msg="+excp.getMessage()+"\r\n";
						bOk = false;
					} // End try~catch
				} // End if

				return bOk;
			} // End openConnections
			
			/**
			 * Returns a pooled connection and clears the field even when freeing it failed; a
			 * caller-supplied connection is neither released nor cleared.
			 */
			private boolean closeConnections() {  
				boolean bOk = true;

				strError = new String();

				if (!bSetConnection) {
					try { 
						if (conndbcensap != null) refPool.freeConnection("dbcensap","CENSAP_VC_CONCESION_DETALLE_REPORT",conndbcensap);
					} catch (Exception excp) { 
						strError += "Msg="+excp.getMessage()+"\r\n";
						bOk = false;
					} // End try~catch

					conndbcensap = null;
				} // End if

				return bOk;
			} // End closeConnections

			/**
			 * Binds the concession id and runs both queries, replacing vResultSet only after both
			 * have succeeded. SQL errors become code -1 and anything else becomes code -2.
			 */
			private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
				try {
					Vector vResultSetAux = new Vector(2);

					Vector vConcessionArgument = (Vector)vArguments.get(0);
					if (vConcessionArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
					// The id string goes through Double, so "42.9" binds 42.
					psConcession.setLong(1,new Double((String)vConcessionArgument.get(0)).longValue());
					Vector vResultSetConcession = new Vector(2);
					vResultSetConcession.add(0,"CENSAP_VC_CONCESIONES_DETALLE");
					vResultSetConcession.add(1,psConcession.executeQuery());
					vResultSetAux.add(0,vResultSetConcession);

					Vector vResultSetDocument = new Vector(2);
					vResultSetDocument.add(0,"CENSAP_VC_CONCESSION_DOCUMENT");
					vResultSetDocument.add(1,psDocument.executeQuery());
					vResultSetAux.add(1,vResultSetDocument);

					vResultSet = vResultSetAux;
					return true;
				} catch (java.sql.SQLException sqlex) {
					throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());
				} catch (Exception ex) {
					throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());
				} // End try~catch
			} // End executeQuerys

}

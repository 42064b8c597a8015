/*
 * Runs one fixed Oracle query that lists documents attached to a functional element and every
 * element below it in the hierarchy, either directly or through a concession. A caller passes the
 * arguments through init or the three-argument execute, then calls execute, then reads the open
 * ResultSet through getResultSet or getResults. Each execute closes the previous statement and
 * releases any pooled connection, then prepares the statement again, binds the arguments and
 * stores the result. The connection comes from the "dbcensap" pool unless setConnection supplied
 * one; in that case the open and free steps do nothing.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** 
 * Consulta de Documentos de una Unidad Funcional 
 * y de sus descendientes
 * 
 */
public class CENSAP_VC_DOCUMENTS_LISTA_EXTENDED implements IExecutorMethod {

	/**
	 * Collects error messages; openConnections and closeConnections each reset it to empty before
	 * they append.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection receives a non-null connection and never goes back to false.
	 * From then on the caller owns the connection and the pool is not touched.
	 */
	private boolean bSetConnection = false;
	/**
	 * The only statement. Closing it at the next execute also closes the ResultSet handed out by
	 * the previous run.
	 */
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcensap = null;

	public CENSAP_VC_DOCUMENTS_LISTA_EXTENDED() {
	}
	
	//Métodos
	public void init(	String strMethod, Vector vArgumentValues, long lUserId, 
						String strUserName, long lProfileId, String strLanguage, 
						String strCountry) {

		strMethodName = strMethod;
		vArguments = vArgumentValues;

	}

	/**
	 * A null argument is ignored. Any pooled connection still held is returned before the caller's
	 * connection replaces it.
	 */
	public void setConnection(Connection conn) {
		if (conn != null) {
			this.closeConnections();
			conndbcensap = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * Always returns a one-element vector holding 0.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Only this class's own query name is accepted; any other name raises code 13. Needs a
	 * completed execute, because vResultSet stays null until then.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENSAP_VC_DOCUMENTS_LISTA_EXTENDED")) {
			// vResultSet holds one entry, a pair of [query name, ResultSet], so index 1 is the
			// result.
			return (ResultSet)((Vector) (this.vResultSet.get(0))).get(1);
		}
		else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}
	
	/** Método para ejecutar una consulta con el browse mode por defecto */
	public boolean execute() throws GcqsQuerySystemException {
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/** Método para ejecutar una consulta con distinto browse mode */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		// Closing must come first: it frees the old statement and the pooled connection, and
		// prepare then opens a fresh connection.
		try {
			//First close the statements will be used
			this.closeStatements();
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1L, ex.toString());
		}
	}

	/** Método para ejecutar una consulta con argumentos de entrada diferentes a los indicados en init
	y el browse mode por defecto */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/** Método para ejecutar una consulta con argumentos de entrada diferentes a los indicados en init
	y con distinto browse mode */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			//First close the statements will be used
			this.closeStatements();
			// The new arguments replace those from init, so a later execute() with no arguments
			// reuses them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return this.vResultSet;
	}

	public void closeStatements() throws SQLException {
		
		boolean bError = false;
		this.strError = new String();
		try {	
			if(ps != null) ps.close();
		}
		catch(SQLException sqlex) {
			this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) {
			throw new SQLException(this.strError);
		}
	}

	//Métodos privados
	//Se preparan las sentencias SQL a través de las cuales se ejecutarán las peticiones
	private void prepare(int nBrowseMode) throws java.sql.SQLException,
		GcqsQuerySystemException {
		// The outer vector must hold exactly one argument block, because there is one query;
		// otherwise code 6 is raised.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException (6L, 
				"Arguments blocks and number queries do not match");
		}
		if (!this.openConnections()) {
			throw new SQLException(this.strError);
		}
		// The first UNION branch finds documents whose node lies in the element subtree; the
		// second finds documents linked to concessions in that subtree. Each branch walks CONNECT
		// BY from the start element and keeps only elements of the given type. Outer joins (+)
		// keep documents with no concession and fill des_asociado when one exists. A 0 flag turns
		// each optional filter off. UNION removes duplicate rows.
		ps = conndbcensap.prepareStatement(
		"(" +
		"   SELECT DOC.ID_DOCUMENT, " +
		"	(SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_TYPE_DOCUMENT " +
		"			WHERE CODIGO = DOC.TYPE_DOCUMENT ) AS TYPE_DOCUMENT, " +
		"	 DOC.BENEFICIARY, " +
		"	 DOC.TYPE_BENEFICIARY, " +
		"	 (SELECT TBEN.VISTA FROM CENBDT_V_SAP_VC_TBENEFICIARY TBEN WHERE TBEN.CODIGO = DOC.TYPE_BENEFICIARY) AS VISTA , "+
		"	 DOC.EMISSION_DATE, " +
		"	 DOC.NUM_DOCUMENT, " +
		"	 DOC.INITIAL_DATE, " +
		"	 DOC.END_DATE, " +
		"	 DOC.ACTIVE, " +
		" 	SUBSTR(DOC.DESCRIPTION, 0 , 50) AS DESCRIPTION, " +
		"	 DOC.OPTIMIST_LOCK , " +
		"	 (SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_TYPE_ARGUMENT " +
		"	 	 		 WHERE CODIGO = ARG.TYPE_ARGUMENT) AS TYPE_ARGUMENT, " +
		"	 (SELECT ORDEN FROM CENBDT_V_SAP_VC_TYPE_ARGUMENT " +
		"	 	 		 WHERE CODIGO = ARG.TYPE_ARGUMENT) AS ORDER_ARGUMENT, " +
		" 	ELEM.NOM_FUNCIONAL AS DERIVACION, " +
		" 	ELEM.COD_FUNCIONAL AS COD_DERIVACION , " +
		"	(SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL " +
		"	 FROM CENBDE_ELEMENTOS " +
		"	WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CONC1.ID_NODE) AS des_asociado, " +
		" 	DOC.SIPAD_CODE " +
		"	 FROM CENSAP_VC_DOCUMENT DOC, " +
		" 	CENSAP_VC_DOCUMENT_ARG ARG, " +
		"	 CENSAP_VC_CONCESSION CONC1, " +
		"	 CENSAP_VC_CONCESSION_DOCUMENT CONC_DOC1, " +
		" 	(SELECT id_Secuencial_elementos, id_secuencial_inventario, NOM_FUNCIONAL, COD_TIPO_ELEMENTO, COD_FUNCIONAL " +
		"	 FROM CENBDE_V_ELEMENTOS " +
		"	 WHERE cod_tipo_elemento = ? " +
		"	 START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? " +
		"	 CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM  " +		
		" WHERE DOC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS " +
		" 	AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT  " +
		" 	AND ( 0 = ? OR ARG.TYPE_ARGUMENT = ? ) " +
		" 	AND ( 0 = ? OR DOC.ACTIVE = ? ) " +
		" 	AND ( 0 = ? OR EMISSION_DATE BETWEEN ? AND ? ) " +
		"	 AND CONC_DOC1.ID_DOCUMENT (+)= DOC.ID_DOCUMENT " +
		"	 AND CONC1.ID_CONCESSION (+)= CONC_DOC1.ID_CONCESSION  " +
		""+
		"	 UNION	" +
		" "+
		"	 SELECT DOC.ID_DOCUMENT, "+
		"  (SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_TYPE_DOCUMENT "+
		"			WHERE CODIGO = DOC.TYPE_DOCUMENT ) AS TYPE_DOCUMENT, "+
		"	 DOC.BENEFICIARY, "+
		"	 DOC.TYPE_BENEFICIARY, "+
		"	 (SELECT TBEN.VISTA FROM CENBDT_V_SAP_VC_TBENEFICIARY TBEN WHERE TBEN.CODIGO = DOC.TYPE_BENEFICIARY) AS VISTA , "+			
		"	 DOC.EMISSION_DATE, "+
		"	 DOC.NUM_DOCUMENT, "+
		"	 DOC.INITIAL_DATE, "+
		"	 DOC.END_DATE, "+
		"	 DOC.ACTIVE, "+
		" 	SUBSTR(DOC.DESCRIPTION, 0 , 50) AS DESCRIPTION, "+
		"	DOC.OPTIMIST_LOCK , "+
		" 	 (SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_TYPE_ARGUMENT "+
		" 	 	 		 WHERE CODIGO = ARG.TYPE_ARGUMENT) AS TYPE_ARGUMENT, "+
		" 	 (SELECT ORDEN FROM CENBDT_V_SAP_VC_TYPE_ARGUMENT "+
		" 	 	 		 WHERE CODIGO = ARG.TYPE_ARGUMENT) AS ORDER_ARGUMENT, "+
		"  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = "+
		" 		 DOC.ID_NODE) AS DERIVACION, "+
		"  (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = "+
		" 		 DOC.ID_NODE) AS COD_DERIVACION , "+
		" 	(SELECT CENBDE_ELEMENTOS.NOM_FUNCIONAL "+
		" 	 FROM CENBDE_ELEMENTOS "+
		" 	WHERE CENBDE_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CONC1.ID_NODE) AS des_asociado, "+
		" 	DOC.SIPAD_CODE "+ 
		" FROM    CENSAP_VC_CONCESSION CONC,   "+
		" 	CENSAP_VC_CONCESSION_DOCUMENT CONC_DOC,  "+ 
		" 	CENSAP_VC_DOCUMENT DOC,   "+
		" 	CENSAP_VC_DOCUMENT_ARG ARG,  "+  
		" 	CENSAP_VC_CONCESSION CONC1,   "+
		" 	CENSAP_VC_CONCESSION_DOCUMENT CONC_DOC1, "+  	   
		" 	(SELECT id_Secuencial_elementos, id_secuencial_inventario, NOM_FUNCIONAL, COD_TIPO_ELEMENTO, COD_FUNCIONAL "+
		" 	 FROM CENBDE_V_ELEMENTOS "+
		" 	 WHERE cod_tipo_elemento = ? "+
		" 	 START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? "+
		" 	 CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM  "+		
		" WHERE    "+
		" 	CONC.ID_NODE = ELEM.ID_SECUENCIAL_ELEMENTOS   "+
		" AND CONC_DOC.ID_CONCESSION = CONC.ID_CONCESSION   "+
		" AND DOC.ID_DOCUMENT = CONC_DOC.ID_DOCUMENT   "+
		" AND ARG.ID_DOCUMENT = DOC.ID_DOCUMENT   "+
		" AND ( 0 = ? OR ARG.TYPE_ARGUMENT = ? )   "+
		" AND ( 0 = ? OR DOC.ACTIVE = ? )   "+
		" AND ( 0 = ? OR EMISSION_DATE BETWEEN ? AND ? )   "+
		" AND CONC_DOC1.ID_DOCUMENT (+)= DOC.ID_DOCUMENT   "+
		" AND CONC1.ID_CONCESSION (+)= CONC_DOC1.ID_CONCESSION   "+
		" ) "+
		"   "+
		"   "+
		"   "+
		" ORDER BY ID_DOCUMENT, TYPE_ARGUMENT , DES_ASOCIADO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		// In JDBC, zero means no limit on the number of rows.
		ps.setMaxRows(0);
	}

	private boolean openConnections() {

		boolean bOk = true;
		this.strError = new String();
		
		// With a caller-supplied connection nothing is opened and the result is true.
		if(!bSetConnection) {
			try {
				// A connection already held is reused rather than taken from the pool again.
				if(conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_VC_DOCUMENTS_LISTA_EXTENDED");
			}
			catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}	
		} 
		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;
		this.strError = new String();
		
		// Only a connection taken from the pool is freed; a caller's connection is left open.
		if(!bSetConnection) {
			try {
				if(conndbcensap != null)
					refPool.freeConnection("dbcensap", "CENSAP_VC_DOCUMENTS_LISTA_EXTENDED",conndbcensap);
			}
			catch (Exception excp) {
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
				// The reference is cleared even if freeing failed, so the next open takes a fresh
				// connection.
				conndbcensap = null;
		} 
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			//Tratamiento de los argumentos
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The single block must hold exactly 9 string values, otherwise code 1 is raised.
			if(vQueryArgument.size() != 9)
				throw new GcqsQuerySystemException (1L,
					"Invalid number of arguments");
			// Binding order: element type, start element id, argument filter flag, argument type,
			// active flag, active value, date flag, date from, date to.
			ps.setString(1,(String)vQueryArgument.get(0));
 			// Numbers are parsed as Double and then truncated, so "12.0" binds 12 and "2.9" binds
 			// 2. A non-numeric value ends in code -2.
 			ps.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
 			ps.setLong(3,(new Double((String)vQueryArgument.get(2))).longValue());
			ps.setString(4,(String)vQueryArgument.get(3));
			ps.setLong(5,(new Double((String)vQueryArgument.get(4))).longValue());
 			ps.setLong(6,(new Double((String)vQueryArgument.get(5))).longValue());
 			ps.setLong(7,(new Double((String)vQueryArgument.get(6))).longValue());
 			// The dates are bound even when the date flag is 0; the SQL then skips the BETWEEN
 			// test.
 			ps.setDate(8, new Date((DateConverse.stringToDate((String)vQueryArgument.get(7))).getTime()));
 			ps.setDate(9, new Date((DateConverse.stringToDate((String)vQueryArgument.get(8))).getTime()));
			
			// The second UNION branch has its own copy of the nine placeholders, so the same
			// values are bound again at positions 10 to 18.
			ps.setString(10,(String)vQueryArgument.get(0));
 			ps.setLong(11,(new Double((String)vQueryArgument.get(1))).longValue());
 			ps.setLong(12,(new Double((String)vQueryArgument.get(2))).longValue());
			ps.setString(13,(String)vQueryArgument.get(3));
			ps.setLong(14,(new Double((String)vQueryArgument.get(4))).longValue());
 			ps.setLong(15,(new Double((String)vQueryArgument.get(5))).longValue());
 			ps.setLong(16,(new Double((String)vQueryArgument.get(6))).longValue());
 			ps.setDate(17, new Date((DateConverse.stringToDate((String)vQueryArgument.get(7))).getTime()));
 			ps.setDate(18, new Date((DateConverse.stringToDate((String)vQueryArgument.get(8))).getTime()));
			
			
			Vector vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0, "CENSAP_VC_DOCUMENTS_LISTA_EXTENDED");
			// The ResultSet is returned still open and depends on ps and the connection staying
			// open until the next execute or closeStatements.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException (-2L, ex.toString());
		}
	}
}

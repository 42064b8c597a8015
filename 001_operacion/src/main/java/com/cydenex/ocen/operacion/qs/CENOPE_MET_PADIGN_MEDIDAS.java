/*
 * Runs one parameterised query that lists the measures tied to a COD_CENTRAL value and located on
 * the element with that same value as ID_SECUENCIAL_ELEMENTOS or on any element below it, and
 * exposes the open ResultSet through the query system's executor interface. Each execute call
 * first closes the previous statement and releases any pooled connection. Then prepare checks the
 * argument blocks, opens a connection and compiles the SQL, and executeQuerys binds the argument
 * and runs the query. The result is kept as a one-entry Vector holding a [query name, ResultSet]
 * pair, which getResults returns whole and getResultSet unwraps by name.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class CENOPE_MET_PADIGN_MEDIDAS implements isf.domain.gcqs.IExecutorMethod{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set only by setConnection and never cleared; while true, openConnections and
	 * closeConnections leave conndbcenope alone, so every later execute reuses the caller's
	 * connection.
	 */
	private boolean bSetConnection = false;
	private java.sql.PreparedStatement ps0 = null; 
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

	
	/**
	 * Only the method name and arguments are kept; the expected layout is an outer Vector with one
	 * block, and that block is a Vector holding one String.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}
	
	public void setConnection(java.sql.Connection conn){
		if (conn != null){
			// Runs while bSetConnection is still false, so a connection taken earlier from the
			// pool is returned before the caller's replaces it; a null argument changes nothing.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Reports 0 for the single query, the same value prepare passes to setMaxRows, which JDBC
	 * reads as no row limit.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer( 0 ));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		if (strQueryName.equals("CENOPE_QRY_PADIGN_MEDIDAS")){
			// Index 1 of the stored pair is the ResultSet, still owned by ps0, so it stays
			// readable only until the next execute or closeStatements closes that statement.
			return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException{
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int  nBrowseMode) throws isf.util.GcqsQuerySystemException{
	try {
			// Closing first means repeated calls hold at most one statement and one pooled
			// connection; if closing fails, nothing new is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}catch(java.sql.SQLException ex) { 
			// SQL errors from closing or preparing are reported with code -1 and the exception
			// text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int  nBrowseMode) throws isf.util.GcqsQuerySystemException{
	try {
			closeStatements();
			// Replaces the arguments kept by init, so later no-argument execute calls reuse these.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}catch(java.sql.SQLException ex) { 
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException{
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null){
				ps0.close();
			}
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + 
					", Error code=" + sqlex.getErrorCode() + 
					", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;			
		}
		// Cleared even when close failed, so the next call does not try to close the same
		// statement again.
		ps0 = null;

		// closeConnections resets strError, so the statement message is saved and placed before
		// any connection message, and both problems end in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk)
			return;
		throw new java.sql.SQLException(strError);
	}

	private void prepare(int  nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
			// One argument block per query is required; for example, a Vector with two blocks
			// fails with code 6 before any connection is taken.
			if (vArguments.size() != 1){
				throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
			}
			if (!openConnections()){
				throw new java.sql.SQLException(strError);
			}
			// The first placeholder filters D.COD_CENTRAL. The second starts a CONNECT BY walk
			// that follows each element's COD_FUNCIONAL to children whose COD_FUNCIONAL_PADRE
			// matches it. Only active subsections (E.ACTIVO = 1) and configurations with IND_BDM =
			// 1 are kept.
			ps0 = conndbcenope.prepareStatement("SELECT A.COD_MEDIDA AS COD_MEDIDA, " + 
				"  (SELECT cod_tipo_elemento from cenbde_elementos where id_secuencial_elementos = a.COD_UBICACION) as tipo_elem, " + 
				"   C.DES_MEDIDA_OPE AS DES_MEDIDA, " + 
				"   F.DESCRIPCION AS TITULO, " + 
				"   A.ARV_UNIDAD AS UNIDAD, " + 
				"   G.ID_APARTADO, " + 
				"   A.DES_MEDIDA AS DESCRIPCION, " + 
				"   A.DES_TIPO_MEDIDA, " + 
				"   A.DES_UBICACION, " + 
				"   A.DES_PARAM, " + 
				"   A.DES_TIPO_VALOR, " + 
				"   A.DES_PERIODO, " + 
				"   A.DES_EQMED_ACT, " + 
				"   A.F_GUARDA_VALOR, " + 
				"   A.FECHA_VALOR, " + 
				"   A.VALOR, " + 
				"   A.F_GUARDA_MAXMIN, " + 
				"   A.MINIMO_MED, " + 
				"   A.MAXIMO_MED, " + 
				"   A.F_MODIFICABLE, " + 
				"   A.F_PROTEGIDA, " + 
				"   A.GESTION_CALENDARIO, " + 
				"   A.TIENE_MEDICIONES " + 
				"  FROM CENBDM_V_MEDIDAS A, " + 
				"   CENBDT_REF_COD_PARAM B, " + 
				"   CENOPE_PADICC_CONF_MEDIDAS C, " + 
				"   CENOPE_PADICC_REL_SUB_MED D, " + 
				"   CENOPE_PADICC_SUBAPART_CENTRAL E, " + 
				"   CENOPE_PADICC_SUBAPART F, CENOPE_PADICC_APARTADOS G " + 
				"  WHERE TO_CHAR(A.COD_PARAM) = B.CODIGO " + 
				"  AND (B.COD_CLAVE = C.COD_MEDIDA_OPE) " + 
				"  AND C.ID_CONFIG_MEDIDA = D.ID_CONFIG_MEDIDA " +                                
				"  AND (A.COD_ORIGEN = D.COD_ORIGEN_MEDIDA AND D.COD_CENTRAL = ? ) " +                                 
				"  AND D.ID_SUBAPARTADO = E.ID_SUBAPARTADO " +                                
				"  AND E.ID_SUBAPARTADO = F.ID_SUBAPARTADO " +                                
				"  AND F.ID_APARTADO = G.ID_APARTADO " +                                
				"  AND A.ID_UBICACION IN (SELECT ID_UBICACION " +
				"   FROM CENBDM_UBICACION " +
				"   WHERE COD_UBICACION IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
				"   FROM CENBDE_ELEMENTOS " +
				"   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
				"   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
				") " +                                
				"  AND E.ACTIVO = 1 "+                                
				"  AND E.COD_CENTRAL = D.COD_CENTRAL "+                           
				"  AND C.IND_BDM = 1", nBrowseMode							
				 , java.sql.ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);
	}
	
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		// With a caller-supplied connection nothing is fetched and the result is true; otherwise a
		// pooled connection is taken only if none is held.
		if (!bSetConnection){
			try { 
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADIGN_MEDIDAS");
			} 
			catch(Exception excp) { 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){
			try { 
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADIGN_MEDIDAS", conndbcenope);
			} 
			catch(Exception excp) { 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Nulled even if freeConnection failed, so the next openConnections asks the pool
			// again.
			conndbcenope = null;
		}
		return bOk;
	}		
	
	private boolean executeQuerys() throws GcqsQuerySystemException{
		Vector vQueryArgument = null;
		Vector vResultSetQuery = null;
		Vector vResultSetAux = new Vector(1);
		
		try {
			// The block must hold exactly one value, otherwise code 1; a value that is not a
			// String fails the cast and is reported with code -2.
			vQueryArgument = (Vector)vArguments.get(0);
			if (vQueryArgument.size() != 1 ){
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			// The same argument is bound to both placeholders
			ps0.setString(1, (String)vQueryArgument.get(0));
			ps0.setString(2, (String)vQueryArgument.get(0));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADIGN_MEDIDAS");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			// vResultSet is replaced only after the query succeeds; on failure it still holds the
			// previous pair, whose statement has already been closed.
			vResultSet = vResultSetAux; 
			return true;
		}catch(java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
	}
}

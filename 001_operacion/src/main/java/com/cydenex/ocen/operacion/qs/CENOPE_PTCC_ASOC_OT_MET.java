/*
 * Looks up the work permits linked to one work order, whose id is bound from the single argument.
 * For each permit it returns codes, state, element and installation names, counts of linked orders
 * and tagged isolation cards, flags shown as 'Si' or 'No', and authorisation and closing dates
 * taken from the state history. Before the SQL is prepared, every LAN_i18N placeholder in it is
 * replaced with the user's language. Each execute call closes the previous statement and pooled
 * connection, prepare validates arguments and builds the statement, and executeQuerys binds the
 * order id and stores the open ResultSet under CENOPE_PTCC_ASOC_OT_QRY.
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

public class CENOPE_PTCC_ASOC_OT_MET implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
	private Vector vResultSet = null;
    private boolean bSetConnection = false;
	private String strLanguageUser = null;


	private PreparedStatement psQuery = null;
	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_PTCC_ASOC_OT_MET() {
	}

	public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// Uppercased, with single quotes doubled, because replaceLanguage pastes this value inside
		// SQL string literals; for example "es" becomes 'ES' and "o'k" becomes 'O''K'.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if (conn != null) {
			// Frees any connection taken from the pool; once bSetConnection is true, later
			// releases are skipped.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}

	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer (0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The name asked for must equal the one stored by executeQuerys; any other name gives code
		// 13.
		if (strQueryName.equals("CENOPE_PTCC_ASOC_OT_QRY")) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}	

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}


	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return(executeQuerys());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}

	}


	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		boolean bError = false;

		strError = new String();

		try{
			if(psQuery != null)  psQuery.close();
		}catch(SQLException sqlex){
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psQuery= null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError) || (!bConnOk)) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block is required, matching the single query.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);

		StringBuffer sQuery = new StringBuffer();

		sQuery.append("SELECT COD_PERM_TRABAJO , ");  
		// When ITEM_ELEMENTO is null, DECODE falls back to the element's ITEM_F from
		// CENBDE_V_ELEMENTOS; otherwise it returns ITEM_ELEMENTO itself.
		sQuery.append("  DECODE(A.ITEM_ELEMENTO, NULL, (SELECT ITEM_F FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_ELEMENTO), A.ITEM_ELEMENTO) AS ITEM, ");  
		sQuery.append("  A.ID_PERM_TRABAJO AS ID_PERM_TRABAJO, ");  
		// Counts all orders tied to this permit, not only the one filtered in the WHERE clause.
		sQuery.append("  (SELECT COUNT (ID_PTCC_OT) FROM CENOPE_PTCC_OT WHERE ID_PERM_TRABAJO = A.ID_PERM_TRABAJO) AS TOTAL_OT, ");  
		sQuery.append("  (select count(num_tarjeta) from cenope_ptcc_acc_aislamiento f where ");  
		sQuery.append("  f.id_perm_trabajo= A.id_perm_trabajo and ind_accion_tarjeta = 'T') AS NUM_TARJETAS, ");  
		sQuery.append("  B.NUM_OT AS NUM_OT,  ");

		sQuery.append("  1 AS IND_OT , ");  
		// 'LAN_i18N' is a placeholder that replaceLanguage swaps for the user's language before
		// the statement is prepared.
		sQuery.append("  CENBDT_TRASLATE_TEXT (C.DES_ESTADO, 'LAN_i18N') as COD_ESTADO, ");  
		sQuery.append("   ( SELECT NOM_FUNCIONAL ");
		sQuery.append("   FROM CENBDE_V_ELEMENTOS ");
		// TO_NUMBER converts the stored code so it can match element ids; a code that is not
		// numeric makes the whole statement fail.
		sQuery.append("   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) "); 
		sQuery.append("   ) AS DES_INSTALACION , ");  
		sQuery.append("   ( SELECT NOM_FUNCIONAL ");
		sQuery.append("   FROM CENBDE_V_ELEMENTOS ");
		sQuery.append("   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ELEMENTO ) ");  
		sQuery.append("   ) AS DES_ACT_FISICO , ");  
		sQuery.append("  (CENBDT_TRASLATE_VIEWID('M04', 'DES', A.COD_SOLICITANTE, 'LAN_i18N')) AS DES_SERV_SOLICITANTE , ");  

		//FEC_HOR_SOLICITUD
		sQuery.append("  FEC_HOR_SOLICITUD AS FEC_HOR_SOLICITUD , ");

		sQuery.append("  A.ID_PERM_TRABAJO as COD_DESCARGO ,  ");  
		sQuery.append("  ( SELECT DESCRIPCION ");
		sQuery.append("   FROM CENBDT_V_USUARIOS , CENOPE_PTCC_PERM_TRABAJO P ");
		sQuery.append("   WHERE CODIGO=COD_USU_ACT AND P.ID_PERM_TRABAJO=a.ID_PERM_TRABAJO AND ID_ESTADO=4 ");
		sQuery.append("   ) AS USU_CAMBIO_ESTADO, ");  	
		sQuery.append("  A.COD_AREA AS COD_AREA, ");  
		sQuery.append("  A.DES_EJECUTOR AS DES_EJECUTOR, ");  
		// TIPO_PT is 'G' when GENERICO is 1; otherwise it is 'N' if the permit has no rows in
		// CENOPE_PTCC_REL_PERMISOS, and 'A' if it has any.
		sQuery.append("  DECODE (A.GENERICO, 1,'G',(DECODE ((SELECT COUNT(A.ID_PERM_TRABAJO) ");  
		sQuery.append("   FROM CENOPE_PTCC_REL_PERMISOS D ");  
		sQuery.append("   WHERE A.ID_PERM_TRABAJO = D.ID_PERM_TRABAJO),0,'N','A'))) AS TIPO_PT, ");  
		// DECODE maps 1 to 'Si' and every other value, null included, to 'No'.
		sQuery.append("  DECODE (A.IND_RIESGOS_ESP, 1, 'Si', 'No') AS IND_RIESGOS_ESP, ");  
		sQuery.append("  DECODE (A.IND_DESCARGO, 1, 'Si', 'No') AS IND_DESCARGO, ");  
		sQuery.append("  DECODE (A.DESCARGO_AUT, 1, 'Si', 'No') AS DESCARGO_AUT, ");  
		//FEC_HOR_EJECUCION
		sQuery.append("  A.FEC_HOR_INI AS FEC_HOR_EJECUCION, ");

		//ALCANCE
		sQuery.append("  A.ALCANCE, ");

		//FEC_AUTORIZACION
		sQuery.append("  (select max(H.FEC_HOR_CAMBIO)  ");
		// Takes the latest change date among the history entries whose state equals the value
		// stored under 'OPE_estado_ptcc_autorizado'; the result is null when there is none.
		sQuery.append("  FROM CENOPE_PTCC_HCO_ESTADOS H  ");
		sQuery.append("  where H.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO  ");
		sQuery.append("  AND H.ID_ESTADO = (select valor from cenbdt_global_cte where global_cte = 'OPE_estado_ptcc_autorizado')) AS FEC_AUTORIZACION, ");

		//FEC_HOR_CIERRE
		sQuery.append("  (select H.FEC_HOR_CAMBIO  ");
		// This subquery has no MAX, so a permit with more than one matching closing entry makes
		// this scalar subquery, and so the whole query, fail.
		sQuery.append("  FROM CENOPE_PTCC_HCO_ESTADOS H  ");
		sQuery.append("  where H.ID_PERM_TRABAJO = A.ID_PERM_TRABAJO  ");
		sQuery.append("  AND H.ID_ESTADO = (select valor from cenbdt_global_cte where global_cte = 'OPE_estado_ptcc_cerrado')) AS FEC_HOR_CIERRE ");
	
		sQuery.append("  FROM ");  
		sQuery.append("  CENOPE_PTCC_PERM_TRABAJO A , ");  
		sQuery.append("  CENOPE_PTCC_OT B , ");  
		sQuery.append("  CENOPE_PTCC_ESTADOS C ");  
		sQuery.append("  WHERE ");  
		// The join gives one row per permit linked to the bound order id, with C supplying the
		// state description.
		sQuery.append("  A.ID_PERM_TRABAJO = B.ID_PERM_TRABAJO ");  
		sQuery.append("  AND B.ID_OT = ? ");
		sQuery.append("  AND A.ID_ESTADO = C.ID_ESTADO");

		String sQueryAux = sQuery.toString();
		sQueryAux = replaceLanguage(sQueryAux,"LAN_i18N",strLanguageUser);
  	 	        
		psQuery = conndbcenope.prepareStatement(sQueryAux,  nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psQuery.setMaxRows(0);
	 	
	}

	/**
	 * Copies the input piece by piece, replacing each non-overlapping match from left to right;
	 * "'LAN_i18N'" with "ES" yields "'ES'". The empty-pattern guard is needed because indexOf("")
	 * would match at startIdx every time and the loop would never end.
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern){  
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	private boolean openConnections(){
		boolean bOk = true;			
		Exception excp;

		strError = new String();

		if (!bSetConnection){
			try{
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_PTCC_ASOC_OT_MET");
			}catch(Exception excp2){
				excp = excp2;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}			
		}

		return bOk;
	}

	private boolean closeConnections(){
		boolean bOk = true;			
		Exception excp;

		strError = new String();

		if (!bSetConnection){
			try{
				if(conndbcenope != null){ 
  					refPool.freeConnection("dbcenope", "CENOPE_PTCC_ASOC_OT_MET", conndbcenope);
				}
			}catch(Exception excp2){
				excp = excp2;
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared so that the next openConnections takes a fresh connection from the pool.
			conndbcenope = null;
		} 


		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(1);

			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Exactly one value is needed, for the single ? placeholder.
			if(vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The argument arrives as text and is parsed as a Double, so "42" and "42.9" both bind
			// 42 and "1e3" binds 1000; text that is not a number throws NumberFormatException,
			// which is reported as code -2.
			psQuery.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_PTCC_ASOC_OT_QRY");
			vResultSetQuery.add(1, psQuery.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2, ex.toString());
		}				
	}

}

/*
 * Runs one fixed hierarchical SQL query that lists derived relations between elements of two
 * subtrees, and returns its open ResultSet under the name CENOPE_QRY_GET_RELATIONS_5. A caller
 * gives the arguments through init or the argument-taking execute, may supply its own connection
 * with setConnection, then calls execute and reads rows through getResultSet or getResults. Each
 * execute closes the previous statement and releases any pooled connection. It then has prepare
 * open a connection and build the statement, and executeQuerys bind the arguments and run it. The
 * statement, connection and error text are instance fields shared by all of these calls.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GET_RELATIONS_5 implements IExecutorMethod {
	
	/**
	 * Holds messages from the latest open or close helper; each helper resets it on entry.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection; after that the pool helpers neither fetch nor free
	 * dbConnection, so its lifetime stays with the caller.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private java.sql.PreparedStatement preparedStatement = null;
	private Pool refPool = Pool.getInstance();
	private java.sql.Connection dbConnection = null;
		
	public CENOPE_MET_GET_RELATIONS_5(){}

	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
		strMethodName = strMethod;
		// Single quotes are doubled because prepare splices this value into a quoted SQL literal
		// in place of LAN_i18N.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		
		vArguments = vArgumentValues;
	}
	
	
	
	/**
	 * A null connection is ignored. Otherwise any pooled connection is released first, so it is
	 * not overwritten while still held from the pool.
	 */
	public void setConnection(java.sql.Connection conn){
		if (conn != null){
			closeConnections();
			dbConnection = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * Returns a single entry of 0; prepare likewise puts no cap on rows.
	 */
	public java.util.Vector getMaxNumberOfRecords(){
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Results are laid out as [[name, ResultSet]], so this needs a prior successful execute; any
	 * other name raises code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException{		
		if (strQueryName.equals("CENOPE_QRY_GET_RELATIONS_5"))
			return(java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L,strQueryName);		
	}
	
	public boolean execute() throws GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * Closing the old statement first also closes the ResultSet handed out by the previous run, so
	 * earlier results cannot be read after this call.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
		try{			
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);

			return executeQuerys();			
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(java.sql.SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	public java.util.Vector getResults(){
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException{
		strError = new String();
		boolean bError = false;
				
		try{
			if (preparedStatement != null ) preparedStatement.close();
		}catch(java.sql.SQLException sqlex){
			strError += "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		preparedStatement = null;
		
		// closeConnections resets strError, so the statement's message is saved first and then put
		// in front of the connection's message.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || (! bConnOk))
			throw new java.sql.SQLException(strError);
	}
 
	private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException{
		// Exactly one argument block is accepted, matching the single query.
		if (vArguments.size() != 1) 
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		
		if (! openConnections()) throw new java.sql.SQLException(strError);
		
		// The ten placeholders, in order, are: EL1 start id, EL2 element type, EL2 start id, then
		// REL start twice, REL end twice, EL1 type twice, and relation type. A filter whose paired
		// value is -2 (or '-2' for the type) is switched off, because the OR test is then true.
		String query = 
		"SELECT   CENBDT_TRASLATE_VIEWID('O67', 'DES_LARGA',EL1.cod_tipo_elemento , 'LAN_i18N') AS valor_caracteristica,   " +
		"\tEL1.cod_funcional,   " +
		"\tEL1.nom_funcional,   " +
		"\tEL2.cod_funcional as cod_funcional2,   " +
		"\tEL2.nom_funcional as nom_funcional2, " +
		"   EL1.id_secuencial_elementos   " +
		"FROM   " +
		"\tcenbde_it_rel_deriv REL,   " +
		"\t(SELECT id_secuencial_elementos, id_secuencial_inventario , cod_funcional , nom_funcional, cod_tipo_elemento   " +
		"\t FROM cenbde_elementos   " +
		"\t START WITH id_secuencial_elementos = ?   " +
		"\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) EL1,   " +
		"\t(SELECT id_secuencial_elementos, id_secuencial_inventario , cod_funcional , nom_funcional   " +
		"\t FROM cenbde_elementos   " +
		"\t WHERE cod_tipo_elemento = ?   " +
		"\t START WITH id_secuencial_elementos = ?   " +
		"\t CONNECT BY PRIOR cod_funcional = cod_funcional_padre) EL2   " +
		"WHERE   " +
		"\tREL.cod_rel_ini = EL1.id_secuencial_elementos   " +
		"\tAND REL.cod_rel_fin = EL2.id_secuencial_elementos   " +
		"\tAND (REL.cod_rel_ini = ? OR ? = -2)   " +
		"\tAND (REL.cod_rel_fin = ? OR ? = -2)   " +
		"\tAND (EL1.cod_tipo_elemento = ? OR ? = '-2')   " +
		"\tAND (REL.tipo_rel_deriv = ? )";
		query = replaceLanguage(query,"LAN_i18N",strLanguageUser);
				
		preparedStatement = dbConnection.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		// In JDBC a limit of 0 means no row limit.
		preparedStatement.setMaxRows(0);
	}
	
	/**
	 * Replaces every occurrence from left to right without overlap; for example "x LAN_i18N y"
	 * with "ES" gives "x ES y". An empty pattern returns the input unchanged, since indexOf would
	 * otherwise match the same spot forever.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0; int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
		result.append( aInput.substring(startIdx, idxOld) );
		result.append( aNewPattern );
		startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	/**
	 * A pooled connection is fetched only when none is held and the caller supplied none; failures
	 * are reported through the return value and strError rather than thrown.
	 */
	private boolean openConnections(){
		boolean bOk = true;
		strError = new String();
		
		if (! bSetConnection){
			try{
				if (dbConnection == null){
					dbConnection = refPool.getConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_5");
				}			
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}	
			
		return bOk;		
	}
	
	/**
	 * Only pooled connections are returned to the pool and cleared; a supplied connection is left
	 * open and kept.
	 */
	private boolean closeConnections(){
		boolean bOk = true;
		strError = new String();
				
		if (! bSetConnection){
			try{
				if (dbConnection != null){
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_RELATIONS_5", dbConnection);
				}
			}catch(Exception excp){
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			dbConnection = null;	
		}
		
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			
			// The block must hold six strings: element type, start id, relation start, relation
			// end, start element type and relation type.
			if (vQueryArgument.size() != 6)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			
			// Numeric strings go through Double, so "12.9" binds as 12 and a non-numeric string
			// fails with code -2.
			preparedStatement.setLong(1,new Double((String)vQueryArgument.get(1)).longValue());
			preparedStatement.setString(2,(String)vQueryArgument.get(0));
			preparedStatement.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());
			preparedStatement.setLong(4,new Double((String)vQueryArgument.get(2)).longValue());
			preparedStatement.setLong(5,new Double((String)vQueryArgument.get(2)).longValue());
			preparedStatement.setLong(6,new Double((String)vQueryArgument.get(3)).longValue());
			preparedStatement.setLong(7,new Double((String)vQueryArgument.get(3)).longValue());
			preparedStatement.setString(8,(String)vQueryArgument.get(4));
			preparedStatement.setString(9,(String)vQueryArgument.get(4));
			preparedStatement.setString(10,(String)vQueryArgument.get(5));

			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_GET_RELATIONS_5");
			// The live ResultSet is stored, so it stays valid only until the next execute or
			// closeStatements.
			vResultSetQuery.add(1, preparedStatement.executeQuery() );
						
			vResultSetAux.add(0, vResultSetQuery);
				
			vResultSet = vResultSetAux;
		
			return true;
		}catch(java.sql.SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
	
}

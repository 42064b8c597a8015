/*
 * Lists the configured states for one associated node as two result sets: rows whose IND_RELATORIO
 * is 0 and rows where it is 1. Each row is joined to CENOPE_SUIN_ESTADOS, and its state
 * description is translated by CENBDT_TRASLATE_TEXT into the caller's language. A caller runs
 * init, then an execute overload, then reads each result by query name through getResultSet, or
 * all name/ResultSet pairs through getResults. Every execute first closes the previous statements
 * and releases the pooled connection; prepare then builds both statements, and executeQuerys binds
 * the node code and runs them. The connection comes from the pool unless setConnection injected
 * one, and an injected connection is never handed back to the pool.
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

public class  CENOPE_MET_SUIN_LIST_ESTADOS implements IExecutorMethod {

	/**
	 * ps0 serves the IND_RELATORIO = 0 query and ps1 the IND_RELATORIO = 1 query; their positions
	 * fix the result indexes 0 and 1.
	 */
	private PreparedStatement ps0= null,ps1= null;

	private Pool refPool= Pool.getInstance();
	private Connection conndbcenope= null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		strMethodName= strMethod;
		// The language code is spliced into SQL string literals by text replacement, so doubling
		// single quotes keeps a value such as O'X from ending the literal early.
		strLanguageUser= strLanguage.toUpperCase().replace("'", "''");
		vArguments= vArgumentValues;
	}

	/**
	 * Any pooled connection held so far is released before the injected one replaces it, and
	 * bSetConnection then stops openConnections and closeConnections from touching the pool.
	 */
	public void setConnection(Connection conn) {
		if(conn!=null) {
			closeConnections();
			conndbcenope= conn;
			bSetConnection= true;
		}
	}

	/**
	 * One zero per query, in the same order as the results, matching setMaxRows(0), which in JDBC
	 * means no row limit.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords= new Vector(2);

		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	/**
	 * Only valid after a successful execute has filled vResultSet; any other name fails with code
	 * 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_SUIN_LIST_ESTADOS")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else if(strQueryName.equals("CENOPE_QRY_SUIN_LIST_ESTADOS_OBL")) {
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses the arguments given to init and closes earlier statements first.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the stored method name and arguments, so later calls to execute() without arguments
	 * rerun with these values.
	 */
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();

			strMethodName= strMethod;
			vArguments= vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing a JDBC statement also closes its open ResultSet, so results from the previous
	 * execute become unusable once this runs.
	 */
	public void closeStatements() throws SQLException {
		strError= new String();
		boolean bError= false;
		try {
			if(ps0!=null) ps0.close();
		} catch(SQLException sqlex) {
			strError+= "Msg="+sqlex.getMessage()+
					", Error code="+sqlex.getErrorCode()+
					", State="+sqlex.getSQLState()+"\r\n";
			bError= true;
		}
		ps0= null;
		try {
			if(ps1!=null) ps1.close();
		} catch(SQLException sqlex) {
			strError+= "Msg="+sqlex.getMessage()+
					", Error code="+sqlex.getErrorCode()+
					", State="+sqlex.getSQLState()+"\r\n";
			bError= true;
		}
		ps1= null;

		// closeConnections resets strError, so the statement errors are saved first and put back
		// in front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0;
		// Exactly two argument blocks are required, one per query, in query order.
		if(vArguments.size()!=2) {
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}
		
		if(!openConnections()) throw new SQLException(strError);

		// The node code is the only bind parameter; LAN_i18N is a text placeholder replaced by the
		// user's language before preparing.
		sQueryToken0= "SELECT   a.ID_SUIN_CONFIG_ESTADOS ,   a.OPTIMIST_LOCK ,   a.ID_SUIN_ESTADO ,    CENBDT_TRASLATE_TEXT (b.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,   a.IND_RELATORIO   FROM CENOPE_SUIN_CONFIG_ESTADOS a ,   CENOPE_SUIN_ESTADOS b   WHERE a.IND_RELATORIO = 0 AND a.cod_nodo_asociado = ?   AND a.id_suin_estado = B.ID_SUIN_eSTADO";
		sQueryToken0= CENOPE_MET_SUIN_LIST_ESTADOS.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		
		// nBrowseMode is passed through as the ResultSet type, so a scrollable mode yields
		// scrollable results, and both are read-only.
		ps0= conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);

		sQueryToken0= "SELECT   a.ID_SUIN_CONFIG_ESTADOS ,   a.OPTIMIST_LOCK ,   a.ID_SUIN_ESTADO ,    CENBDT_TRASLATE_TEXT (b.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,   a.IND_RELATORIO   FROM CENOPE_SUIN_CONFIG_ESTADOS a ,   CENOPE_SUIN_ESTADOS b   WHERE a.IND_RELATORIO = 1 AND a.cod_nodo_asociado = ?   AND a.id_suin_estado = B.ID_SUIN_eSTADO";
		sQueryToken0= CENOPE_MET_SUIN_LIST_ESTADOS.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		
		ps1= conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right; for example, "x LAN_i18N y
	 * LAN_i18N" with "ES" becomes "x ES y ES".
	 */
	static public String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// An empty pattern would match at startIdx every time without advancing, so the input is
		// returned unchanged instead.
		if ( aOldPattern.equals("") ) return aInput;
		StringBuffer    result      =   new StringBuffer();
		int             startIdx    =   0;
		int             idxOld      =   0;      
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) { 
			result.append(aInput.substring(startIdx, idxOld));               
			result.append(aNewPattern);    
			startIdx = idxOld + aOldPattern.length();       
		} 
		result.append(aInput.substring(startIdx));
		return result.toString();
	}
	private boolean openConnections() {
		boolean bOk= true;
		strError= new String();

		// With an injected connection nothing is fetched; otherwise a pooled one is taken only
		// when none is already held.
		if(!bSetConnection) {
			try	{
				if(conndbcenope==null) conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_SUIN_LIST_ESTADOS");
			} catch (Exception excp) {
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk= true;
		strError= new String();

		// Only a connection taken from the pool is freed and cleared; an injected one stays in
		// place across executes.
		if(!bSetConnection) {
			try	{
				if(conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_LIST_ESTADOS",conndbcenope);
			} catch(Exception excp) {
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
			conndbcenope= null;
		}

		return bOk;
	}
	/**
	 * Binds each block's single value to its statement, runs both queries, and stores the pairs as
	 * [name, ResultSet] in query order.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetQuery;
			Vector vResultSetAux= new Vector(2);
			Vector vQueryArgument;

			vQueryArgument= (Vector)vArguments.get(0);

			// Each block must hold exactly one value, the node code; a non-String value fails with
			// a ClassCastException, reported as code -2.
			if(vQueryArgument.size()!=1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			ps0.setString(1,(String)vQueryArgument.get(0));

			vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_LIST_ESTADOS");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			vQueryArgument= (Vector)vArguments.get(1);

			if(vQueryArgument.size()!=1) {
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}

			ps1.setString(1,(String)vQueryArgument.get(0));

			vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_LIST_ESTADOS_OBL");
			vResultSetQuery.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);

			// vResultSet is replaced only after both queries have run, so a failure part way
			// leaves the previous reference untouched.
			vResultSet= vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

	private String strError= null;
	private String strMethodName= null;
	private Vector vArguments= null;
	private Vector vResultSet= null;
	/**
	 * True once setConnection has supplied a connection, and it stays true for the life of the
	 * object.
	 */
	private boolean bSetConnection= false;

	private String strLanguageUser= null;
}

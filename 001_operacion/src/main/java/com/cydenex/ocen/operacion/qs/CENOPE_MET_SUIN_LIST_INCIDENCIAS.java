/*
 * Lists incidents for a set of nodes within a start-time range, with optional filters on toller,
 * reason, state and invoicing flag, newest first. Descriptions for the node, state and reason are
 * looked up or translated in the caller's language. After init, each execute closes the previous
 * statement and pooled connection. prepare then validates the single 13-value argument block,
 * expands the IN list to one placeholder per node, and binds all parameters. executeQuerys only
 * runs the statement, storing a single [name, ResultSet] pair. Connections come from the pool
 * unless setConnection injected one.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class  CENOPE_MET_SUIN_LIST_INCIDENCIAS implements IExecutorMethod {

	/**
	 * The single statement for the incident query; it is prepared and fully bound in prepare, then
	 * executed by executeQuerys.
	 */
	private PreparedStatement ps0= null;

	private Pool refPool= Pool.getInstance();
	private Connection conndbcenope= null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
		strMethodName= strMethod;
		// The language is inserted into SQL literals as text, so single quotes are doubled to keep
		// each literal closed.
		strLanguageUser= strLanguage.toUpperCase().replace("'", "''");
		vArguments= vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if(conn!=null) {
			closeConnections();
			conndbcenope= conn;
			bSetConnection= true;
		}
	}

	/**
	 * A single zero for the single query, matching setMaxRows(0), which means no row limit in
	 * JDBC.
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords= new Vector(1);

		vMaxNumberOfRecords.add(0,new Integer(0));
		
		return vMaxNumberOfRecords;
	}

	/**
	 * Answers only after a successful execute; the result sits at index 0 as a [name, ResultSet]
	 * pair.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if(strQueryName.equals("CENOPE_QRY_SUIN_LIST_INCIDENCIAS")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		} else {
			throw new NameNotFoundException(13L,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Reuses init's arguments after closing the earlier statement.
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
	 * Closing ps0 also closes any ResultSet handed out by the previous execute.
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

		// closeConnections overwrites strError, so the statement error text is kept and put back
		// in front of its own.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk) throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		String sQueryToken0;
		Vector vQueryArgument;

		// Exactly one argument block is expected, because this method runs one query.
		if(vArguments.size()!=1) {
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if(!openConnections()) throw new SQLException(strError);

		// Parameters after the node list, in order: two start-time bounds; a toller switch (0
		// skips both toller tests); a flag requiring a null toller; a flag plus a toller code; a
		// flag plus a reason code; a flag plus a state id; and an invoicing selector (2 means any)
		// plus the IND_FACTURACION value — 12 in all.
		sQueryToken0= "SELECT    A.ID_SUIN_INCIDENCIAS ,    A.OPTIMIST_LOCK ,    A.COD_NODO_ASOCIADO ,    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO ,    A.COD_SUIN_USU ,    A.ID_SUIN_ESTADO ,    CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO,    A.FEC_HOR_INI_TS ,    A.FEC_HOR_FIN_TS ,   A.ID_TOLLER ,    D.DES_TOLLER ,    A.COD_MOTIVO ,    CENBDT_TRASLATE_VIEWID('O1U', 'DES', A.COD_MOTIVO, 'LAN_i18N') AS DES_CORT_MOTIVOS,    A.DES_COMENTARIO ,    A.IND_FACTURACION ,    A.COD_USUARIO ,    A.NUM_VALOR ,    A.FEC_HOR_SOLICITUD_TS   FROM   CENOPE_SUIN_INCIDENCIAS A ,   CENOPE_SUIN_ESTADOS B ,   CENBDT_V_SUIN_MOTIVOS C ,   CENBDT_V_TOLLERS D   WHERE   A.COD_NODO_ASOCIADO IN ( ? ) AND    ( A.FEC_HOR_INI_TS >= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') AND A.FEC_HOR_INI_TS <= TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???') ) AND    ( ? = 0 OR ( ? = 0 OR A.ID_TOLLER IS NULL ) AND ( ? = 0 OR A.ID_TOLLER = ? ) ) AND    ( ? = 0 OR A.COD_MOTIVO = ? ) AND    ( ? = 0 OR A.ID_SUIN_ESTADO = ? ) AND    ( ? = 2 OR A.IND_FACTURACION = ? ) AND   A.ID_SUIN_ESTADO = B.ID_SUIN_ESTADO AND   A.COD_MOTIVO = C.CODIGO ( + ) AND   A.ID_TOLLER = D.COD_TOLLER ( + )   ORDER BY FEC_HOR_INI_TS DESC";
		sQueryToken0= CENOPE_MET_SUIN_LIST_INCIDENCIAS.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);

		vQueryArgument= (Vector)vArguments.get(0);

		// Element 0 is the String[] of node codes and elements 1 to 12 are the scalar values in
		// the order the query uses them.
		if(vQueryArgument.size()!=13) {
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}

		// Records which kind of value was being cast, so a ClassCastException reports code 11 for
		// the node array or code 12 for a scalar.
		boolean bArrayExpected= false;

		try {
			bArrayExpected= true;

			String [] aNodos= (String [])vQueryArgument.get(0);

			// An empty node list would leave "IN ( )", so it is rejected with code 19 before any
			// statement is built.
			if(aNodos.length==0) {
				throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
			}
			bArrayExpected= false;

			String [] aValores= new String[12];
			for(int i= 0; i<aValores.length; i++) {
				aValores[i]= (String)vQueryArgument.get(i+1);
			}

			StringBuffer sbNodos= new StringBuffer();
			for(int i= 0; i<aNodos.length; i++) {
				if(i>0) sbNodos.append(",");
				sbNodos.append("?");
			}
			// replaceLanguage also serves as a general replacer here; for example, nodes
			// {"10","20"} turn "IN ( ? )" into "IN ( ?,? )".
			sQueryToken0= CENOPE_MET_SUIN_LIST_INCIDENCIAS.replaceLanguage(sQueryToken0,"IN ( ? )","IN ( "+sbNodos.toString()+" )");

			ps0= conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
			ps0.setMaxRows(0);

			// Nodes take parameters 1 to n and the 12 scalars follow, so with two nodes the start
			// bound is parameter 3 and the invoicing value is parameter 14.
			int nIndex= 1;
			for(int i= 0; i<aNodos.length; i++) {
				ps0.setString(nIndex++,aNodos[i]);
			}
			for(int i= 0; i<aValores.length; i++) {
				ps0.setString(nIndex++,aValores[i]);
			}
		} catch (ClassCastException ex) {
			throw new GcqsQuerySystemException((bArrayExpected)
					? 11L
					: 12L,
					((bArrayExpected)?"An array value":"A primitive value")+" was expected");
		}
	}

	/**
	 * Rebuilds the string with every non-overlapping match replaced, scanning left to right from
	 * startIdx.
	 */
	static public String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
		// With an empty pattern, indexOf would keep matching at startIdx and never advance, so the
		// input is returned as is.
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

		// When a connection was injected, the pool is left alone; otherwise a pooled connection is
		// fetched only if none is held.
		if(!bSetConnection) {
			try	{
				if(conndbcenope==null) conndbcenope= refPool.getConnection("dbcenope","CENOPE_MET_SUIN_LIST_INCIDENCIAS");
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

		// Only a pooled connection is freed and cleared; an injected one is kept for the next
		// execute.
		if(!bSetConnection) {
			try	{
				if(conndbcenope!=null) refPool.freeConnection("dbcenope","CENOPE_MET_SUIN_LIST_INCIDENCIAS",conndbcenope);
			} catch(Exception excp) {
				strError+= "Msg="+excp.getMessage()+"\r\n";
				bOk= false;
			}
			conndbcenope= null;
		}

		return bOk;
	}
	/**
	 * All parameters were already bound in prepare, so this only runs the query and wraps the
	 * result under its name.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetQuery;
			Vector vResultSetAux= new Vector(1);

			vResultSetQuery= new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_SUIN_LIST_INCIDENCIAS");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// vResultSet is set only when the query succeeds, so a failed run leaves the previous
			// reference in place.
			vResultSet= vResultSetAux;

			return true;
		} catch(SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}

	private String strError= null;
	private String strMethodName= null;
	private Vector vArguments= null;
	private Vector vResultSet= null;
	private boolean bSetConnection= false;

	private String strLanguageUser= null;
}

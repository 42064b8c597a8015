/*
 * Runs one read-only query over CENOPE_RELA_CONFIG_PARAM joined to CENBDM_V_MEDIDAS, keeping rows
 * whose installation is the given element or lies under it in CENBDE_V_ELEMENTOS, and exposes the
 * open ResultSet under the name CENOPE_QRY_RELA_DETAIL_PARAMRELEV. prepare both builds the
 * statement and binds its single argument, so executeQuerys only runs it. Each execute call first
 * closes the earlier statement and releases the connection. The connection comes from the Pool
 * unless setConnection injected one, which this object then never frees.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;


import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// Query System Class
public class CENOPE_MET_RELA_DETAIL_PARAMRELEV implements IExecutorMethod {
	// Instance variables
	private String strError       = null;
	private String strMethodName  = null;
	/**
	 * Holds one block that contains one String, the element id bound to the only placeholder.
	 */
	private Vector vArguments     = null;
	private Vector vResultSet     = null;
	/**
	 * Once true, the pool is bypassed in both directions and the caller keeps ownership of the
	 * injected connection.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement ps = null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope   = null;

	public CENOPE_MET_RELA_DETAIL_PARAMRELEV() {
	}
	
	public void init(String strMethod, Vector vArgumentValues,
                         long lUserId, String strUserName, long lProfileId,
			 String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments    = vArgumentValues;
	}

	/**
	 * A pooled connection is returned before it is replaced; a null conn leaves the pool in use.
	 */
	public void setConnection(Connection conn) {
		if(conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Only valid after a successful execute; the ResultSet closes when the next execute or
		// closeStatements closes ps.
		if(strQueryName.equals("CENOPE_QRY_RELA_DETAIL_PARAMRELEV")) return(ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Releases the earlier statement and connection before prepare takes them again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) { 
			throw ex; 
		} catch(SQLException ex) { 
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString()); 
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) { 
			throw ex; 
		} catch(SQLException ex) { 
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString()); 
		}
	}

	public Vector getResults() {
		return vResultSet;
	}
	
        public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if(ps != null) {
				ps.close();
			}
		} catch(SQLException sqlex) { 
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true; 
		}
		ps = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections resets strError, so the statement message saved earlier is put back in
		// front of it.
		strError = strStmtError + strError;
		if(!(bError == false && bConnOk)) 
			throw new SQLException(strError);
	}

	/**
	 * The block count (code 6) is checked before a connection is taken, and the argument count
	 * (code 1) after it.
	 */
	private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException {
		if(vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L,
                                                                                       ("Arguments blocks and number queries do not match"));
		if(!openConnections()) throw new SQLException(strError);
                
                Vector vQueryArgument = (Vector)vArguments.get(0);
                if(vQueryArgument.size() != 1) throw new isf.util.GcqsQuerySystemException(1L,("Invalid number of arguments"));
                
                // bArrayExpected is false wherever a cast can fail here, so an argument that is
                // not a String reports code 12, "A primitive value was expected".
                boolean bArrayExpected = false;
                try {
                    // The subquery walks CENBDE_V_ELEMENTOS upward from each row's COD_INSTALACION
                    // through COD_FUNCIONAL_PADRE. A row therefore matches when the bound element
                    // is that installation or one of its ancestors, so binding a high-level
                    // element returns the parameters configured on it and on the elements below
                    // it. TO_NUMBER on COD_PARAMETRO_PI makes the join to the measure view
                    // possible.
                    String strSQL = 
"SELECT B.ID_RELA_CONFIG_PARAM, "
+ "   B.OPTIMIST_LOCK, "
+ "   B.NUM_MIN_PER_MEDIDA, "
+ "   A.COD_MEDIDA, "
+ "   A.DES_MEDIDA, "
+ "   A.COD_UBICACION, "
+ "   A.DES_UBICACION, "
+ "   B.COD_INSTALACION, "
+ "   ( SELECT NOM_FUNCIONAL "
+ "   FROM CENBDE_V_ELEMENTOS "
+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INSTALACION ) "
+ "   ) AS NOM_FUNCIONAL, "
+ "   A.COD_UNIDAD, "
+ "   A.ARV_UNIDAD AS DES_UNIDAD, "
+ "   A.DES_PERIODO, "
+ "   B.NUM_ORDEN "
+ "  FROM CENOPE_RELA_CONFIG_PARAM B, "
+ "   CENBDM_V_MEDIDAS A "
+ "  WHERE "
+ "  ? IN (SELECT ID_SECUENCIAL_ELEMENTOS "
+ "  \t\t FROM CENBDE_V_ELEMENTOS "
+ "  \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = B.COD_INSTALACION "
+ "  \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) "
+ "  AND A.COD_MEDIDA = TO_NUMBER ( B.COD_PARAMETRO_PI ) "
+ "  ORDER BY B.NUM_ORDEN";
                    bArrayExpected = false;
                    // This cast is the step that can raise the ClassCastException handled below.
                    String strArgument = (String)vQueryArgument.get(0);
                    ps = conndbcenope.prepareStatement(strSQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                    ps.setMaxRows(0);
                    // The only argument is bound here, so executeQuerys needs none.
                    ps.setString(1,strArgument);
                } catch(ClassCastException ex) {
                    throw new isf.util.GcqsQuerySystemException((bArrayExpected ? 11L : 
                                                                                  12L),
                                                                (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
                }                
	}

	/**
	 * Asks the pool only when no connection was injected and none is held; failures come back as
	 * false, with the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// Connection for dbcenope
		if(bSetConnection == false) {
			try {
				if(conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_DETAIL_PARAMRELEV");
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

		}
		return bOk;
	}

	/**
	 * The field is cleared even when freeConnection fails, so the next open asks the pool again.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// Connection for dbcenope
		if(bSetConnection == false) {
			try {
				if(conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_DETAIL_PARAMRELEV",conndbcenope);
			} catch(Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}


	/**
	 * Runs the statement that prepare already bound; SQL failures become code -1 and any other
	 * exception becomes code -2.
	 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_DETAIL_PARAMRELEV");
			vResultSetQuery.add(1,ps.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex) { 
			throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString()); 
		} catch(Exception ex) { 
			throw new isf.util.GcqsQuerySystemException(-2L,ex.toString()); 
		}
	}
}

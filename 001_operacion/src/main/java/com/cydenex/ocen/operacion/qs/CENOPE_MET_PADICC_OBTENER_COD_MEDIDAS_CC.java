/*
 * Looks up the measures joined to the configuration, subsection and section tables for the values
 * bound to COD_CENTRAL, COD_PERIODO, COD_UBICACION and ID_APARTADO. Each row gives the measure
 * code, its descriptions, a TITULO and the unit, as one query behind the generic query executor
 * interface. execute closes the previous statement and pooled connection, and prepare checks for
 * one argument block, opens a connection and prepares the SQL. executeQuerys then checks and binds
 * five arguments and stores the open ResultSet under the query name. The rows stay readable until
 * the next execute or closeStatements.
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

public class CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS_CC implements IExecutorMethod {
	
	private String strError  = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	private PreparedStatement ps = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
		
	
	public void init(String strMethod, Vector vArgumentValues, 
		      long lUserId, String strUserName, long lProfileId, 
		      String strLanguage, String strCountry) {
	    strMethodName = strMethod;
	    vArguments = vArgumentValues;		
	}
	
	/**
	 * A null connection is ignored. Otherwise the pooled one is freed first, and the given
	 * connection is kept, never returned to the pool.
	 */
	public void setConnection(Connection conn) {
	    if (conn == null) return;
	    
	    closeConnections();
	    conndbcenope = conn;
	    bSetConnection = true;	
	}
		
	public Vector getMaxNumberOfRecords() {
	    Vector vMaxNumberOfRecords = new Vector(1);
	    vMaxNumberOfRecords.add(0, new Integer(0));
	    return vMaxNumberOfRecords;
	}
		
	/**
	 * vResultSet is null until an execute succeeds. Its entry 0 is [query name, ResultSet], so
	 * index 1 is returned, and any other name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADICC_OBTENER_COD_MEDIDAS_CC")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13L, strQueryName);
    }       
    
	public boolean execute()  throws GcqsQuerySystemException {
	    return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) 
	throws GcqsQuerySystemException {	
	    try {
		    closeStatements();
		    prepare(nBrowseMode);
		    return executeQuerys();
	    }
	    catch (GcqsQuerySystemException ex) {
	    	throw ex;
	    }
		catch (SQLException ex) {
	    	throw new GcqsQuerySystemException(-1L, ex.toString());
	    }
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) 
	throws GcqsQuerySystemException {
	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);	    
	}
	
	/**
	 * The new method name and arguments are stored only after the old statement is closed, so
	 * prepare and executeQuerys read the new block.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
	throws GcqsQuerySystemException {	    
	    try {
		    closeStatements();
		    strMethodName = strMethod;
		    vArguments = vArgumentsParam;
		    prepare(nBrowseMode);
		    return executeQuerys();
	    }
	    catch (GcqsQuerySystemException ex) {
	    	throw ex;
	    }
		catch (SQLException ex) {
	    	throw new GcqsQuerySystemException(-1L, ex.toString());
	    }
	}
	
	public Vector getResults() {
	    return vResultSet;
	}
	
	/**
	 * Closing the statement also closes the ResultSet of the last execute. Statement and pool
	 * errors are joined into one SQLException, with the statement text saved first because
	 * closeConnections clears strError.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
	    boolean bError = false;
		try	{
			if (ps != null) {
			    ps.close();
			}
		}
		catch(SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	    ps = null;
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if (bError) {
	    	throw new SQLException(strError);
	    }	    
	    if (!bConnOk) {
			throw new SQLException(strError);
	    }
	}
	
	/**
	 * Checks only that there is one argument block, then opens the connection. The entry count is
	 * checked in executeQuerys.
	 */
	private void prepare(int nBrowseMode) 
	throws SQLException, GcqsQuerySystemException  {	
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
	    if (!openConnections()) {
			throw new SQLException(strError);
	    }
	    
			// The five placeholders are, in order: D.COD_CENTRAL, COD_PERIODO, COD_UBICACION,
			// ID_APARTADO and E.COD_CENTRAL. Rows also need C.IND_BDM = 1. A.DES_MEDIDA is
			// returned as DES_MEDIDA_CORTA beside the operating description.
			ps = conndbcenope.prepareStatement("SELECT A.COD_MEDIDA AS COD_MEDIDA,   "
					+ "\t C.DES_MEDIDA_OPE AS DES_MEDIDA,   "
					+ "\t F.DESCRIPCION AS TITULO,   "
					+ "\t A.ARV_UNIDAD AS UNIDAD,   "
					+ "\t A.DES_MEDIDA AS DES_MEDIDA_CORTA   "
					+ "FROM CENBDM_V_MEDIDAS A,   "
					+ "\t CENBDT_REF_COD_PARAM B,   "
					+ "\t CENOPE_PADICC_CONF_MEDIDAS C,   "
					+ "\t CENOPE_PADICC_REL_SUB_MED D,   "
					+ "\t CENOPE_PADICC_SUBAPART_CENTRAL E,   "
					+ "\t CENOPE_PADICC_SUBAPART F, CENOPE_PADICC_APARTADOS G   "
					+ "WHERE A.COD_PARAM = B.CODIGO   "
					+ "AND (B.COD_CLAVE = C.COD_MEDIDA_OPE)   "
					+ "AND C.ID_CONFIG_MEDIDA = D.ID_CONFIG_MEDIDA   "
					+ "AND (A.COD_ORIGEN = D.COD_ORIGEN_MEDIDA AND D.COD_CENTRAL = ? )   "
					+ "AND D.ID_SUBAPARTADO = E.ID_SUBAPARTADO   "
					+ "AND\t E.ID_SUBAPARTADO = F.ID_SUBAPARTADO   "
					+ "AND F.ID_APARTADO = G.ID_APARTADO   "
					+ "AND A.COD_PERIODO = ?   "
					+ "AND A.COD_UBICACION = ?   "
					+ "AND G.ID_APARTADO = ?   "
					+ "AND E.COD_CENTRAL = ?   "
					+ "AND C.IND_BDM = 1", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
	    ps.setMaxRows(0);
	}
	
	private boolean openConnections() {
	    boolean bOk = true;
	    strError = new String();
	    
	    if (!bSetConnection) {
		    try {
			    if (conndbcenope == null) {
			        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS_CC");
			    }	    
		    }    
		    catch (Exception excp) {
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
			}
	    }    
	    return bOk;
	}
	
	/**
	 * A caller-supplied connection is left open. A pooled one is returned and the reference
	 * cleared, even if freeing fails.
	 */
	private boolean closeConnections() {
	    boolean bOk = true;
	    strError = new String();
	    
	    if (!bSetConnection) {
		    try {
		        if (conndbcenope != null) {
		            refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS_CC", conndbcenope);
		        }
		    }
		    catch (Exception excp) {
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
			}
			conndbcenope = null;
	    }    
	    
	    return bOk;
	}
	
	private boolean executeQuerys() 
	throws GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector();
			
			java.sql.ResultSet rs = null;
			java.util.Vector vResultSetQuery = null;
			
			// Exactly five entries are required, or code 1 is thrown. Each is cast to String, and
			// a wrong type ends up as code -2.
			Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			if (vQueryArgument.size() != 5) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			
			// Entries map to the placeholders in order: entry 0 to position 1, up to entry 4 to
			// position 5.
			ps.setString(1, (String)vQueryArgument.get(0));
			
			ps.setString(2, (String)vQueryArgument.get(1));
			
			ps.setString(3, (String)vQueryArgument.get(2));
			
			ps.setString(4, (String)vQueryArgument.get(3));
			
			ps.setString(5, (String)vQueryArgument.get(4));
				
			vResultSetQuery = new java.util.Vector();
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_OBTENER_COD_MEDIDAS_CC");
		    rs = ps.executeQuery();
		    vResultSetQuery.add(1, rs);
		    vResultSetAux.add(0, vResultSetQuery);
		    // The result vector is replaced only after executeQuery succeeds.
		    vResultSet = vResultSetAux;
		    return true;
		}
		catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}		
	
}

/*
 * Looks up the measures joined to the configuration, subsection and section tables for the values
 * bound to COD_CENTRAL, COD_PERIODO, COD_UBICACION and ID_APARTADO. It returns each COD_MEDIDA
 * with a description, a TITULO and a unit, as one query behind the generic query executor
 * interface. execute closes the previous statement and pooled connection, and prepare checks for
 * one argument block, opens a connection and prepares the fixed SQL. executeQuerys then checks and
 * binds the five arguments and stores the open ResultSet under the query name. The statement and
 * connection stay open for reading until the next execute or closeStatements.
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

public class CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS implements IExecutorMethod {
	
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
	 * A null connection is ignored. Any pooled connection is freed first, while the flag is still
	 * false, and from then on the given connection is used and never returned to the pool.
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
	 * Works only after a successful execute, since vResultSet is null before that. Entry 0 holds
	 * [query name, ResultSet], and any other name throws code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADICC_OBTENER_COD_MEDIDAS")) {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13L, strQueryName);
    }       
    
	public boolean execute()  throws GcqsQuerySystemException {
	    return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 * The browse mode becomes the ResultSet type of the prepared statement. SQL errors from
	 * closing or preparing are wrapped as code -1.
	 */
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
	 * Closes the statement, which closes the last ResultSet, and then the pooled connection. The
	 * statement error is kept, because closeConnections clears strError, and both texts are joined
	 * in the thrown exception.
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
	 * Checks only the number of argument blocks and opens the connection. The entries in the block
	 * are checked later, in executeQuerys.
	 */
	private void prepare(int nBrowseMode) 
	throws SQLException, GcqsQuerySystemException  {	
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}
	    if (!openConnections()) {
			throw new SQLException(strError);
	    }
	    
			// The nine placeholders are, in order: D.COD_CENTRAL, COD_PERIODO, COD_UBICACION,
			// ID_APARTADO, E.COD_CENTRAL, and then the last four again. Only rows with E.ACTIVO =
			// 1 and C.IND_BDM = 1 are returned.
			ps = conndbcenope.prepareStatement("SELECT A.COD_MEDIDA AS COD_MEDIDA,   "
					+ "\t C.DES_MEDIDA_OPE AS DES_MEDIDA,   "
					+ "\t F.DESCRIPCION AS TITULO,   "
					+ "\t A.ARV_UNIDAD AS UNIDAD   "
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
					+ "AND E.ACTIVO = 1   "
					+ "AND E.COD_CENTRAL = ?   "
					+ "AND C.IND_BDM = 1   "
					+ "AND A.COD_PERIODO = ?   "
					+ "AND A.COD_UBICACION = ?   "
					+ "AND G.ID_APARTADO = ?   "
					+ "AND E.ACTIVO = 1   "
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
			        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS");
			    }	    
		    }    
		    catch (Exception excp) {
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
			}
	    }    
	    return bOk;
	}
	
	private boolean closeConnections() {
	    boolean bOk = true;
	    strError = new String();
	    
	    if (!bSetConnection) {
		    try {
		        if (conndbcenope != null) {
		            refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS", conndbcenope);
		        }
		    }
		    catch (Exception excp) {
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
			}
			// Cleared even if freeing failed, so openConnections will fetch a new pooled
			// connection next time.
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
			
			// The single block must hold exactly five entries, or code 1 is thrown. A non-String
			// entry fails its cast and ends up as code -2.
			Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			if (vQueryArgument.size() != 5) {
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}
			
			// Entry 0 feeds only the D.COD_CENTRAL placeholder. Entries 1 to 4 fill positions 2 to
			// 5 here.
			ps.setString(1, (String)vQueryArgument.get(0));
			
			ps.setString(2, (String)vQueryArgument.get(1));
			
			ps.setString(3, (String)vQueryArgument.get(2));
			
			ps.setString(4, (String)vQueryArgument.get(3));
			
			ps.setString(5, (String)vQueryArgument.get(4));
			
			// the query repeats its last four conditions, so their values are bound again
			ps.setString(6, (String)vQueryArgument.get(1));
			
			ps.setString(7, (String)vQueryArgument.get(2));
			
			ps.setString(8, (String)vQueryArgument.get(3));
			
			ps.setString(9, (String)vQueryArgument.get(4));
				
			vResultSetQuery = new java.util.Vector();
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_OBTENER_COD_MEDIDAS");
		    rs = ps.executeQuery();
		    vResultSetQuery.add(1, rs);
		    vResultSetAux.add(0, vResultSetQuery);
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

/*
 * Runs three parameterized reads for one ID_DELI_DESCARGOS value: time slices from
 * CENOPE_DELI_TRAMOS, steps from CENOPE_DELI_MANIOBRAS and contacts from CENOPE_DELI_RETENES. The
 * result sets are handed back through the IExecutorMethod contract. Each execute closes all three
 * statements, releases a pooled connection, takes a new one from pool "dbcenope" unless
 * setConnection supplied one, prepares the three statements and runs them in that fixed order.
 * Each query reads its own argument block, and the results are stored as [name, ResultSet] pairs
 * at positions 0, 1 and 2, which getResultSet maps back by name. strError is a scratch buffer
 * reset by every open or close helper.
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

public class CENOPE_MET_DELI_GET_TRAMOS_MANIOB_RETEN implements IExecutorMethod
{
	private String strError = null; 
	private String strMethodName = null; 
	private Vector vArguments = null; 
	private Vector vResultSet = null; 
	private boolean bSetConnection = false; 
	/**
	 * Each statement lives from prepare until the next closeStatements, and in JDBC closing a
	 * statement also closes the result set it produced.
	 */
	private  PreparedStatement psTramos = null;
	private  PreparedStatement psManiobras = null;
	private  PreparedStatement psRetenes = null; 
	private Pool refPool = Pool.getInstance(); 
	private Connection conndbcenope = null; 

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) 
	{ 
		strMethodName = strMethod; 
		vArguments = vArgumentValues; 	
	} 

	public void setConnection(Connection conn)
	{ 
		if (conn != null)
		{ 
			// Returns a pool-acquired connection only while bSetConnection is still false; once a
			// connection has been supplied, this does nothing and the new one just replaces it.
			closeConnections(); 
			conndbcenope = conn; 
			bSetConnection = true; 
		} 
	}

	public Vector getMaxNumberOfRecords()
	{ 
		// There is one zero per query, in the same order as the result positions; zero matches
		// setMaxRows(0), which means no row limit.
		Vector vMaxNumberOfRecords = new Vector(3); 
		vMaxNumberOfRecords.add(0, new Integer(0)); 
		vMaxNumberOfRecords.add(1, new Integer(0)); 
		vMaxNumberOfRecords.add(2, new Integer(0)); 
		return vMaxNumberOfRecords; 
	} 

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{ 
		// Each name maps to a fixed position written by executeQuerys, so this works only after a
		// successful execute, when vResultSet is no longer null.
		if (strQueryName.equals("CENOPE_QRY_DELI_GET_TRAMOS")) 
		{ 
			return  (ResultSet)((Vector) vResultSet.get(0)).get(1); 
		} 
		else if (strQueryName.equals("CENOPE_QRY_DELI_GET_MANIOBRAS")) 
		{ 
			return  (ResultSet)((Vector) vResultSet.get(1)).get(1); 
		} 
		else if (strQueryName.equals("CENOPE_QRY_DELI_GET_RETENES")) 
		{ 
			return  (ResultSet)((Vector) vResultSet.get(2)).get(1); 
		} 
		else 
		{ 
			throw new NameNotFoundException(13, strQueryName); 
		} 
	} 

	public boolean execute() throws GcqsQuerySystemException
	{ 
		return execute(ResultSet.TYPE_FORWARD_ONLY); 
	} 

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{ 
		try 
		{ 
			// Releasing the old statements and the pooled connection first means prepare works on
			// a fresh connection; a close failure becomes code -1.
			closeStatements();
			prepare(nBrowseMode); 
			return executeQuerys(); 
		} 
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex; 
		} 
		catch (java.sql.SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		} 
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{ 
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY); 
	} 

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{ 
		try 
		{ 
			closeStatements(); 
			// The new method name and arguments are stored only after the previous run is
			// released, and prepare then validates them.
			strMethodName = strMethod; 
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode); 
			return executeQuerys(); 
		}
		catch (GcqsQuerySystemException ex)
		{ 
			throw ex; 
		} 
		catch (java.sql.SQLException ex)
		{ 
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		} 
	} 

	public Vector getResults()
	{ 
		return vResultSet; 
	} 

	public void closeStatements() throws SQLException
	{ 
		strError = new String(); 
		boolean bError = false; 
		try
		{ 
			if (psTramos != null)
			{ 
				psTramos.close(); 
			} 
		} 
		catch (SQLException sqlex) 
		{ 
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; 
			bError = true; 
		} 
		psTramos = null; 
		
		try 
		{ 
			if (psManiobras != null)
			{ 
				psManiobras.close(); 
			}
		}
		catch (SQLException sqlex) 
		{ 
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; 
			bError = true; 
		} 
		psManiobras = null; 
		
		try 
		{ 
			if (psRetenes != null)
			{ 
				psRetenes.close(); 
			} 
		} 
		catch (SQLException sqlex) 
		{ 
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n"; 
			bError = true; 
		} 
		psRetenes = null; 
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the three statement messages are kept and placed
		// ahead of any connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) 	
		{ 
			return; 
		} 
		else 
		{ 
			throw new SQLException(strError); 
		} 
	} 

	private void prepare(int nBrowseMode)
			throws SQLException, GcqsQuerySystemException
	{ 
		// Exactly three blocks are required, one each for tramos, maniobras and retenes in that
		// order, checked before any connection is taken.
		if (vArguments.size() != 3)
		{ 
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
		} 

		if (!openConnections())
		{ 
			throw new SQLException(strError); 
		} 
		
		// The LOCAL columns pass each timestamp, together with ID_NODO_INSTAL looked up from
		// CENOPE_DELI_DESCARGOS for the same row, through CENBDT_F_SRV_TO_NODE_DATE. The REF
		// columns format the stored timestamps directly, and rows are ordered through the
		// FEC_HOR_INI alias.
		psTramos = conndbcenope.prepareStatement("SELECT B.ID_DELI_TRAMO AS ID_TRAMO, " + 
									   "   B.OPTIMIST_LOCK AS OPT_LOCK, " + 
									   "   B.ID_DELI_DESCARGOS AS ID_DELI, " + 
									   "   B.FEC_HOR_INI_TS AS FEC_HOR_INI, " + 
									   "   B.FEC_HOR_FIN_TS AS FEC_HOR_FIN, " + 
									   "   B.POTENCIA,   " + 
									   "TO_CHAR(B.FEC_HOR_INI_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI_REF,   " + 
									   "TO_CHAR(B.FEC_HOR_FIN_TS, 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_FIN_REF,   " + 
									   "TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE(B.FEC_HOR_FIN_TS, (SELECT ID_NODO_INSTAL FROM CENOPE_DELI_DESCARGOS WHERE ID_DELI_DESCARGOS= B.ID_DELI_DESCARGOS )), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_FIN_LOCAL,   " + 
									   "TO_CHAR(CENBDT_F_SRV_TO_NODE_DATE ( B.FEC_HOR_INI_TS,(SELECT ID_NODO_INSTAL FROM CENOPE_DELI_DESCARGOS WHERE ID_DELI_DESCARGOS= B.ID_DELI_DESCARGOS )), 'DD/MM/YYYY HH24:MI :SS' ) as FECHA_INI_LOCAL    " + 
									   "FROM CENOPE_DELI_TRAMOS B    " + 
									   "WHERE B.ID_DELI_DESCARGOS = ?    " + 
									   "ORDER BY FEC_HOR_INI ASC", 
									   nBrowseMode,
									   ResultSet.CONCUR_READ_ONLY); 
		
		psTramos.setMaxRows(0); 
		
		psManiobras = conndbcenope.prepareStatement("SELECT ID_DELI_MANIOBRAS AS ID_MANIOBRA, " + 
									   "   OPTIMIST_LOCK AS OPT_LOCK, " + 
									   "   ID_DELI_DESCARGOS AS ID_DELI, " + 
									   "   ORDEN, " + 
									   "   RESPONSABLE, " + 
									   "   ACTUACION    " + 
									   "FROM CENOPE_DELI_MANIOBRAS    " + 
									   "WHERE ID_DELI_DESCARGOS = ?    " + 
									   "ORDER BY ORDEN ASC", 
									   nBrowseMode,
									   ResultSet.CONCUR_READ_ONLY); 
		
		psManiobras.setMaxRows(0); 
		
		// The column DATOS_ADICIONAES is exposed under the alias DATOS, so readers of this result
		// must use DATOS.
		psRetenes = conndbcenope.prepareStatement("SELECT ID_DELI_RETENES AS ID_RETEN, " + 
									 "   OPTIMIST_LOCK AS OPT_LOCK, " + 
									 "   ID_DELI_DESCARGOS AS ID_DELI, " + 
									 "   ORDEN, " + 
									 "   NOMBRE, " + 
									 "   TELEFONO, " + 
									 "   DATOS_ADICIONAES AS DATOS    " + 
									 "FROM CENOPE_DELI_RETENES    " + 
									 "WHERE ID_DELI_DESCARGOS = ?    " + 
									 "ORDER BY ORDEN ASC", 
									 nBrowseMode,
									 ResultSet.CONCUR_READ_ONLY); 
		
		psRetenes.setMaxRows(0);
	}

	private boolean openConnections()
	{ 
		boolean bOk = true; 
		strError = new String(); 
		
		if (!bSetConnection) 
		{ 
			try 
			{ 
				if (conndbcenope == null) 
				{ 
					// An existing pooled connection is reused, and a failure from the pool is
					// reported through strError and the false return rather than thrown.
					conndbcenope= refPool.getConnection("dbcenope", "CENOPE_MET_DELI_GET_TRAMOS_MANIOB_RETEN"); 
				} 
			} 
			catch (Exception excp) 
			{ 
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			} 
		} 
		
		return bOk; 
	} 

	private boolean closeConnections()
	{ 
		boolean bOk = true; 
		strError = new String(); 
		
		if (!bSetConnection) 
		{ 
			try 
			{ 
				if (conndbcenope != null) 
				{ 
					// The connection is freed under this class's own name, the same one used when
					// it was taken, and the field is then cleared even if freeing failed.
					refPool.freeConnection("dbcenope", "CENOPE_MET_DELI_GET_TRAMOS_MANIOB_RETEN", conndbcenope); 
				} 
			} 
			catch (Exception excp) 
			{
				strError += "Msg="+excp.getMessage()+"\r\n"; 
				bOk = false; 
			} 
			
			conndbcenope = null; 
		} 
	
		return bOk; 
	} 

	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{ 
		try 
		{ 
			Vector vResultSetAux = new Vector(3); 

			// Each block is checked just before its own query. If the second or third block is
			// bad, the earlier queries have already run, but their results are not published.
			Vector vQueryArgument = (Vector) vArguments.get(0); 
			if (vQueryArgument.size() != 1)
			{ 
				throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 
			} 
						
			 
			// The id String is parsed as a Double and truncated, so "500" and "500.9" both bind
			// 500. A non-String or non-numeric value is reported as code -2.
			psTramos.setLong(1, new Double((String) vQueryArgument.get(0)).longValue()); 
 
			Vector vResultSetQuery = new Vector(2); 
			vResultSetQuery.add(0, "CENOPE_QRY_DELI_GET_TRAMOS");
			vResultSetQuery.add(1, psTramos.executeQuery()); 
			vResultSetAux.add(0, vResultSetQuery); 
 
			// The second block is bound on its own; it usually carries the same id as the first,
			// but nothing here enforces that, so each result can refer to a different descargo.
			Vector vQueryArgument1 = (Vector) vArguments.get(1); 
			if (vQueryArgument1.size() != 1)
			{ 
				throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 
			} 
						
			 
			psManiobras.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue()); 
 
			Vector vResultSetQuery1 = new Vector(2); 
			vResultSetQuery1.add(0, "CENOPE_QRY_DELI_GET_MANIOBRAS");
			vResultSetQuery1.add(1, psManiobras.executeQuery()); 
			vResultSetAux.add(1, vResultSetQuery1); 
 
			Vector vQueryArgument2 = (Vector) vArguments.get(2); 
			if (vQueryArgument2.size() != 1)
			{ 
				throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 
			} 
						
			 
			psRetenes.setLong(1, new Double((String) vQueryArgument2.get(0)).longValue()); 
 
			Vector vResultSetQuery2 = new Vector(2); 
			vResultSetQuery2.add(0, "CENOPE_QRY_DELI_GET_RETENES");
			vResultSetQuery2.add(1, psRetenes.executeQuery()); 
			vResultSetAux.add(2, vResultSetQuery2); 
 
			// All three pairs are published together only after every query has succeeded, so any
			// failure leaves the previous vResultSet unchanged.
			vResultSet = vResultSetAux; 
		} 
		catch (SQLException sqlex) 
		{ 
			throw new GcqsQuerySystemException(-1, sqlex.toString()); 
		} 
		catch (GcqsQuerySystemException ex) 
		{ 
			throw ex; 
		} 
		catch (Exception ex) 
		{ 
			throw new GcqsQuerySystemException(-2, ex.toString()); 
		} 
		
		return true; 
	}
}

/*
 * Runs one query that, for a given ID_DEGE_DESCARGO, returns a row of 0/1 flags per detail row
 * telling which fields differ from the most recent entry in the change tables, and hands the open
 * ResultSet back through IExecutorMethod. Callers supply argument blocks through init or the
 * argument-taking execute, then call execute. Each execute closes the previous statement and
 * connection, prepares a new statement on a pool connection (or on one given to setConnection),
 * binds the two ids and stores the result under a fixed query name. getResultSet and getResults
 * are only useful after a successful execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class  CENOPE_MET_DEGE_DETALLE_CAM
		implements IExecutorMethod  {

	//Members
	private	String		strError = null;
	private String    	strMethodName = null;
	private Vector    	vArguments = null;
	/**
	 * One entry per query, each a two-element Vector holding the query name and its open
	 * ResultSet.
	 */
	private Vector    	vResultSet = null;
	/**
	 * True once a caller supplied the connection; openConnections and closeConnections then
	 * neither borrow from nor return to the pool.
	 */
	private boolean		bSetConnection = false;
	private PreparedStatement 	ps0 = null;
	private Pool		refPool = Pool.getInstance();
	private Connection conndbcenope      = null;
 
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)  {
		strMethodName  = strMethod;
		vArguments     = vArgumentValues;
	}

	/**
	 * A null connection is ignored; otherwise any pool connection held so far is returned first,
	 * while bSetConnection is still false, and the supplied one is used from then on without being
	 * freed here.
	 */
	public void setConnection(Connection conn)  {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()  {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Only the single fixed name is known; any other name raises NameNotFoundException with code
	 * 13. vResultSet is null until an execute has succeeded.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException  {
		if (strQueryName.equals("CENOPE_QRY_DEGE_DETALLE_CAM"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	/**
	 * executes the query statements using 
	 * a forward-only read-only cursor
	 *
	 * @return true
	 */
	public boolean execute()
		throws isf.util.GcqsQuerySystemException  {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * executes the query statements using
	 * the CONCUR_READ_ONLY and the current 
	 * ResultSet.TYPE_* mode.
	 *
	 * @param  nBrowseMode   The current ResultSet.TYPE_* mode
	 * @return true
	 */
	public boolean execute(int nBrowseMode)
		throws isf.util.GcqsQuerySystemException  {

		// Closing first also returns the pool connection, so prepare borrows a fresh one;
		// SQLExceptions become code -1 while framework exceptions pass through.
		try  {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)  {
			throw ex;
		}
		catch(SQLException ex)  {
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	/**
	 * executes the query statements using 
	 * a forward-only read-only cursor
	 *
	 * @param  strMethod         The method to be executed
	 * @param  vArgumentsParam   The optional parameters
	 * @return true
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws isf.util.GcqsQuerySystemException  {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * executes the query statements using
	 * the CONCUR_READ_ONLY and the current 
	 * ResultSet.TYPE_* mode.
	 *
	 * @param  strMethod         The method to be executed
	 * @param  vArgumentsParam   The optional parameters
	 * @param  nBrowseMode   The current ResultSet.TYPE_* mode
	 * @return true
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws isf.util.GcqsQuerySystemException  {

		try  {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(isf.util.GcqsQuerySystemException ex)  {
			throw ex;
		}
		catch(SQLException ex)  {
			throw new isf.util.GcqsQuerySystemException(-1L,ex.toString());
		}
	}

	public Vector getResults()  {
		return vResultSet;
	}

	/**
	 * closes all PreparedStatements
	 */
	public void closeStatements()
		throws SQLException  {

		strError      = new String();
		boolean bError = false;

		try  {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex)  {
			strError = strError + "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() + 
				", State=" + sqlex.getSQLState() +
				"\r\n";
			bError = true;
		}
		ps0 = null;
			// The connection is released even when a statement failed to close; either failure ends
			// in one SQLException.
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if (bError || !bConnOk)  {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode)
		throws SQLException, isf.util.GcqsQuerySystemException  {
		
		// One argument block per query; a different count fails with code 6 before any connection
		// is taken.
		if (vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// each column is 1 when the field differs from its latest recorded change, 0 otherwise
		ps0 = conndbcenope.prepareStatement("SELECT " +
										   "  DECODE ( NVL ( A.FEC_HOR_INI_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_INI_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_INI , " +
										   "  DECODE ( NVL ( A.FEC_HOR_FIN_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_FIN_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_FIN , " + 
										   "  DECODE ( NVL ( A.FEC_HOR_INI_INT_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_INI_INT_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_INI_INT , " + 
										   "  DECODE ( NVL ( A.FEC_HOR_FIN_INT_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_FIN_INT_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_FIN_INT , " +
										   "  DECODE ( TRUNC ( B.POT_DISPONIBLE , 2 ) - TRUNC ( D.POT_DISPONIBLE , 2 ) , 0 , 0 , 1 ) AS IND_POT_DISPONIBLE , " +
										   "  DECODE ( A.COD_REPOS - C.COD_REPOS , 0 , 0 , 1 ) AS IND_CPDO_REPOS , " +
										   "  DECODE ( NVL ( A.FEC_HOR_INI_REPOS_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_INI_REPOS_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_INI_REPOS , " +
										   "  DECODE ( NVL ( A.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) - NVL ( C.FEC_HOR_FIN_REPOS_TS , TO_DATE ( '19000101' , 'YYYYMMDD' ) ) , 0 , 0 , 1 ) AS IND_FEC_HOR_FIN_REPOS , " +
										   "  DECODE ( A.NUM_MIN_REP_EMERG - C.NUM_MIN_REP_EMERG , 0 , 0 , 1 ) AS IND_NUM_MIN_REP_EMERG " +
										   "  FROM " +
										   "  CENOPE_DEGE_DESCARGOS A , " +
										   "  CENOPE_DEGE_DETALLE B , " +
										   "  CENOPE_DEGE_CAMBIOS_DESC C , " +
										   "  CENOPE_DEGE_CAMBIOS_DET D " +
										   "  WHERE " +
										   "  A.ID_DEGE_DESCARGO = ? " +
										   "  AND B.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
										   "  AND C.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO " +
										   "  AND C.FEC_HOR_CAMBIO_TS = ( SELECT MAX ( FEC_HOR_CAMBIO_TS ) FROM CENOPE_DEGE_CAMBIOS_DESC WHERE ID_DEGE_DESCARGO = ? ) " +	
										   "  AND D.ID_DEGE_DESCARGO = C.ID_DEGE_DESCARGO " +
										   "  AND D.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE " +
										   "  AND D.FEC_HOR_CAMBIO_TS = C.FEC_HOR_CAMBIO_TS " +
										   "  ORDER BY 1 , 2", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The DECODEs compare current values (A, B) with the change rows (C, D) stamped with the
		// latest FEC_HOR_CAMBIO_TS. Dates pass through NVL with a fixed 1900 date, so two nulls
		// give 0 and a null against a date gives 1. POT_DISPONIBLE is truncated to two decimals,
		// so 10.456 against 10.451 gives 0. COD_REPOS and NUM_MIN_REP_EMERG have no NVL, so a null
		// on either side gives 1. Max rows 0 means no row limit.
		ps0.setMaxRows(0);
	}

	/**
	 * Borrows a pool connection only when none was supplied and none is held; a failure returns
	 * false with the message in strError instead of throwing.
	 */
	private boolean openConnections()  {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)  {
			try  {
				if (conndbcenope == null)  {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_CAM");
				}
			} catch(Exception excp)  {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns a pool connection and forgets it; a supplied connection is neither freed nor
	 * cleared.
	 */
	private boolean closeConnections()  {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)  {
			try  {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_CAM", conndbcenope);
			} catch(Exception excp)  {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
		throws isf.util.GcqsQuerySystemException  {
		try  {
			Vector vResultSetAux = new Vector(1);
			// Block 0 must hold exactly two String values: the id for the outer filter and the id
			// used by the MAX subquery.
			Vector vQueryArgument = (Vector)vArguments.get(0);

      		if (vQueryArgument.size() != 2)
        		throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");

			// Values go through Double before longValue, so "42" and "42.0" both bind 42 and
			// "42.9" binds 42; non-numeric text throws NumberFormatException, reported with code
			// -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_DETALLE_CAM");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);
			// Assigned only after the query ran, so a failure leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)  {
			throw new isf.util.GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(isf.util.GcqsQuerySystemException ex)  {
			throw ex;
		}
		catch(Exception ex)  {
			throw new isf.util.GcqsQuerySystemException(-2L,ex.toString());
		}
	}

}

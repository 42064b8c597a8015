/*
 * Runs three fixed list queries (the motive codes, the 'O00' entries of CENBDT_TABLA and the
 * distinct DEGE states) and exposes each open ResultSet under its own query name through
 * IExecutorMethod. init stores the argument blocks, which must be three empty Vectors, and the
 * user's language, which is written into the SQL text before preparing. Every execute first closes
 * the previous statements and connection, then prepares all three statements on one connection and
 * runs them in order.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class  CENOPE_MET_DEGE_DETALLE_DROP_DOWN
		implements IExecutorMethod  {

	//Members
	private	String		strError = null;
	private String    	strMethodName = null;
	private Vector    	vArguments = null;
	private Vector    	vResultSet = null;
	private boolean		bSetConnection = false;
	/**
	 * User language, uppercased with single quotes doubled, ready to sit inside SQL string
	 * literals.
	 */
	private String		strLanguageUser = null;
	private PreparedStatement 	ps0 = null;
	private PreparedStatement 	ps1 = null;
	private PreparedStatement 	ps2 = null;
	private Pool		refPool = Pool.getInstance();
	private Connection conndbcenope      = null;
 
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)  {
		strMethodName  = strMethod;
		// E.g. "es" becomes "ES" and "o'x" becomes "O''X", so a quote cannot end the literal it is
		// placed in.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments     = vArgumentValues;
	}

	public void setConnection(Connection conn)  {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query, in the order the result blocks are stored.
	 */
	public Vector getMaxNumberOfRecords()  {
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Names map to positions 0, 1 and 2 of vResultSet, the order executeQuerys adds them; other
	 * names raise NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName)
		throws isf.domain.gcqs.NameNotFoundException  {
		if (strQueryName.equals("CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_DEGE_LISTAREPOSICIONES"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_DEGE_LISTESTADOS"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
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

		// closeStatements also returns the pool connection, so prepare borrows a fresh one each
		// run; SQLExceptions become code -1.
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
		// Each statement is closed in its own try, so one failure does not keep the others open;
		// every message is collected.
		try  {
			if (ps1 != null) ps1.close();
		} catch (SQLException sqlex)  {
			strError = strError + "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() + 
				", State=" + sqlex.getSQLState() +
				"\r\n";
			bError = true;
		}
		ps1 = null;
		try  {
			if (ps2 != null) ps2.close();
		} catch (SQLException sqlex)  {
			strError = strError + "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() + 
				", State=" + sqlex.getSQLState() +
				"\r\n";
			bError = true;
		}
		ps2 = null;
			// closeConnections resets strError, so the statement messages are kept and put in
			// front of any connection message.
			String strStmtError = strError;
			boolean bConnOk = closeConnections();
			strError = strStmtError + strError;
			if (bError || !bConnOk)  {
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode)
		throws SQLException, isf.util.GcqsQuerySystemException  {
		
		// Three argument blocks, one per query; any other count fails with code 6 before a
		// connection is taken.
		if (vArguments.size() != 3)
			throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		String sQueryToken0;
		sQueryToken0 = "SELECT COD_MOTIVOS, DES_CORT_MOTIVOS               " +
					   "FROM CENBDT_V_DEGE_INGE_MOTIVOS      " +
					   "ORDER BY COD_MOTIVOS";
    	// This text holds no LAN_i18N placeholder, so the call returns it as is.
    	sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Max rows 0 means no row limit; the same holds for the other two statements.
		ps0.setMaxRows(0);

		String sQueryToken1;
		sQueryToken1 = "SELECT COD AS COD_REPOSICIONES, DES AS DES_CORT_REPOSICIONES " +
					   " FROM CENBDT_TABLA WHERE " +
					   " IDTAB = 'O00' AND (COD_IDIOMA = 'LAN_i18N' OR COD_IDIOMA IS NULL) ORDER BY COD";
		// Keeps rows in the user's language plus those with no language.
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);

		String sQueryToken2;
		sQueryToken2 = "SELECT DISTINCT (ID_DEGE_ESTADO), CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N') AS DES_ESTADO " +
					   "       FROM CENOPE_DEGE_ESTADOS_GEN " +
					   "         ORDER BY ID_DEGE_ESTADO";
		// The language reaches CENBDT_TRASLATE_TEXT as a string literal.
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
	}


	// replaces every occurrence of aOldPattern in aInput with aNewPattern
	public static String replaceLanguage ( String aInput, String aOldPattern, String aNewPattern){
	  // An empty pattern returns the input unchanged; indexOf of "" would match at startIdx
	  // without advancing and the loop would not end.
	  if( aOldPattern.equals( "" ) ){
	    return aInput;
	  }

	  final StringBuffer result = new StringBuffer();
	  int startIdx = 0;
	  int idxOld = 0;
	  // Scans left to right without overlap: replacing "aa" with "x" in "aaa" gives "xa", and text
	  // without the pattern is copied whole by the final append.
	  while( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 ){
	    result.append( aInput.substring( startIdx, idxOld ) );
	    result.append( aNewPattern );

	    startIdx = idxOld + aOldPattern.length();
	  }
	  result.append( aInput.substring( startIdx) );
	  return result.toString();
	}

	/**
	 * Borrows from the pool only when no connection was supplied and none is held; failure returns
	 * false with the reason in strError.
	 */
	private boolean openConnections()  {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)  {
			try  {
				if (conndbcenope == null)  {
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_DROP_DOWN");
				}
			} catch(Exception excp)  {
					strError = strError + "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns and forgets a pool connection; a supplied one is left open and kept.
	 */
	private boolean closeConnections()  {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection)  {
			try  {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_DEGE_DETALLE_DROP_DOWN", conndbcenope);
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
			Vector vResultSetAux = new Vector(3);
			Vector vQueryArgument = (Vector)vArguments.get(0);

      		// Every block must be empty since no query takes parameters; a later check fails only
      		// after the earlier queries already ran, and their result sets stay open until the
      		// next closeStatements.
      		if (vQueryArgument.size() != 0)
        		throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);			
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_INGE_LISTAMOTIVOS");
			vResultSetQuery.add(1, ps0.executeQuery());

			vResultSetAux.add(0, vResultSetQuery);

			vQueryArgument = (Vector)vArguments.get(1);
      		if (vQueryArgument.size() != 0)
        		throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");

			vResultSetQuery = new Vector(2);			
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTAREPOSICIONES");
			vResultSetQuery.add(1, ps1.executeQuery());

			vResultSetAux.add(1, vResultSetQuery);

			vQueryArgument = (Vector)vArguments.get(2);
      		if (vQueryArgument.size() != 0)
        		throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");

			vResultSetQuery = new Vector(2);			
			vResultSetQuery.add(0, "CENOPE_QRY_DEGE_LISTESTADOS");
			vResultSetQuery.add(1, ps2.executeQuery());

			vResultSetAux.add(2, vResultSetQuery);

			// Stored only when all three ran; any earlier failure leaves vResultSet unchanged.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)  {
			// SQL errors map to -1, framework errors pass through, and anything else, such as a
			// cast failure, maps to -2.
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

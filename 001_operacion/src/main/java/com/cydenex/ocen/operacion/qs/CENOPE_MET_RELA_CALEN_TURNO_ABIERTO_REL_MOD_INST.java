/*
 * Runs one parameterized Oracle query and hands back its open ResultSet under a fixed query name.
 * Callers supply argument blocks through init or the three-argument execute, then call execute,
 * which closes the previous statement and connection, prepares the SQL, binds the single argument
 * and stores the result. The statement, connection and result vector are shared instance state, so
 * each execute closes the ResultSet from the run before it.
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

public class CENOPE_MET_RELA_CALEN_TURNO_ABIERTO_REL_MOD_INST implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once setConnection receives a connection; from then on openConnections and
	 * closeConnections leave that connection to the caller and never use the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	private PreparedStatement ps0 = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_RELA_CALEN_TURNO_ABIERTO_REL_MOD_INST()
	{
	}

	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) 
	{
		strMethodName = strMethod;
		// strLanguage must not be null, since it is upper-cased here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection( Connection conn ) 
	{
		if ( conn != null )
		{
			// Frees any connection borrowed from the pool before the flag changes, because
			// afterwards closeConnections would no longer return it; a null argument is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		// Only this exact name is accepted, and it reads the ResultSet stored by the last
		// successful execute, so execute must run first; any other name raises code 13.
		if ( strQueryName.equals("CENOPE_QRY_RELA_CALEN_TURNO_ABIERTO_REL_MOD_INST") ) return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statement also closes its ResultSet and releases a pooled
			// connection, which prepare then borrows again.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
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
			if (ps0 != null) 
			{
				ps0.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;
		

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections clears strError on entry, so the statement message is saved first and
		// put in front of the connection message.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( ! bError && bConnOk ) return;
		throw new SQLException(strError);
	}

	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is expected, one per query this class runs; any other count
		// raises code 6 before a connection is taken.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match"); 
		if (!openConnections()) throw new SQLException(strError);

		// The subquery walks down the element tree from the bound id and keeps only elements
		// listed for the module id stored under OPE_ID_COMUN_MODULOS_TURN. FECHA_INI joins the
		// turn date with the time of HOR_INI. FECHA_FIN joins it with the time of HOR_FIN and adds
		// one day unless the second digit of HOR_FIN's day is 1: day 01 or 11 keeps the date, and
		// day 02 moves it to the next day.
		String sQueryToken0 = "SELECT UNIQUE A.ID_RELA_APUNTES,    A.ID_RELA_CONFIG_TURNOS,    B.DES_TURNO,    G.COD_NODO_ASOCIADO,    TO_DATE(((SUBSTR(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY'), 1, 10))    || (TO_CHAR(b.HOR_INI, 'HH24:MI :SS' ))), 'DD/MM/YYYY HH24:MI :SS' ) AS FECHA_INI,    DECODE(SUBSTR(TO_CHAR(B.HOR_FIN, 'DD/MM/YYYY'), 2,1), 1, TO_DATE(((SUBSTR(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY'), 1, 10))    || (TO_CHAR(b.HOR_FIN, 'HH24:MI :SS' ))), 'DD/MM/YYYY HH24:MI :SS' ),    TO_DATE(((SUBSTR(TO_CHAR(A.FEC_TURNO, 'DD/MM/YYYY'), 1, 10))    || (TO_CHAR(b.HOR_FIN, 'HH24:MI :SS' ))), 'DD/MM/YYYY HH24:MI :SS' ) + 1) AS FECHA_FIN   FROM CENOPE_RELA_USUARIO_TURNO A,    CENOPE_RELA_CONFIG_TURNOS B,    CENOPE_RELA_APUNTES C,    (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION    FROM CENBDE_ELEMENTOS    WHERE id_secuencial_elementos IN    (SELECT id_bdi_inst    FROM cenope_bdi_rel_mod_Inst    WHERE id_comun_modulos =    (SELECT VALOR    FROM CENBDT_GLOBAL_CTE    WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN'    )    )    START WITH ID_SECUENCIAL_ELEMENTOS = ?    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE    ORDER BY COD_FUNCIONAL    ) D,    CENOPE_RELA_TIPOS_TURNO G   WHERE A.IND_DENTRO_TURNO = 1   AND A.ID_RELA_APUNTES = C.ID_RELA_APUNTES   AND A.ID_RELA_CONFIG_TURNOS = B.ID_RELA_CONFIG_TURNOS   AND B.ID_TIPO_TURNO = G.ID_TIPO_TURNO   AND G.COD_NODO_ASOCIADO = D.COD_INSTALACION   ORDER BY FECHA_INI ASC";
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// An empty pattern is returned as is, because indexOf("") matches at the same index
		// forever.
		if (aOldPattern.equals("")) 
		{
			return aInput;
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		
		// Replaces each non-overlapping match from left to right: "LAN_i18N" with "ES" turns
		// "A_LAN_i18N,B_LAN_i18N" into "A_ES,B_ES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);

			startIdx = idxOld + aOldPattern.length();
		}
		

		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				// Borrows only when no connection is held; a pool failure is kept in strError and
				// reported as false.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_CALEN_TURNO_ABIERTO_REL_MOD_INST");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if ( ! bSetConnection )
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_CALEN_TURNO_ABIERTO_REL_MOD_INST", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Cleared even when freeing fails, so the next open borrows a fresh connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;
		
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold one String, which is bound as is; any other count raises code 1.
			if (vQueryArgument.size() != 1) throw new GcqsQuerySystemException(1, "Invalid number of arguments"); 

			ps0.setString(1, (String)vQueryArgument.get(0));
			
			
			// Add result Set and its name to result set vector
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_CALEN_TURNO_ABIERTO_REL_MOD_INST");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			// Stored only after executeQuery succeeds, as one entry that pairs the query name with
			// its ResultSet.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}

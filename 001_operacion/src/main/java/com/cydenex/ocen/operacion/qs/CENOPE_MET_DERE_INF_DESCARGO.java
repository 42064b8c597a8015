/*
 * Loads the full detail row of one "descargo" by its numeric id from the dbcenope database and
 * returns it as a single named JDBC result set. A caller sets it up with init, optionally lends it
 * a connection with setConnection, then calls an execute overload; execute closes the previous
 * statement, prepares the query, binds the id and runs it. Results are kept as a Vector holding
 * one [query name, ResultSet] pair, which getResultSet looks up by name. strError is shared by the
 * open and close helpers to carry error text into the SQLException they cause.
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

public class CENOPE_MET_DERE_INF_DESCARGO implements IExecutorMethod
{
	/**
	 * Holds the text of the latest connection or statement errors; each open or close helper
	 * resets it to empty before it appends anything.
	 */
	private String strError = null;

	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;

	/**
	 * True once a caller has supplied a connection; from then on the pool is neither asked for a
	 * connection nor given this one back, so the caller keeps ownership of it.
	 */
	private boolean bSetConnection = false;

	private PreparedStatement psDetalle = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	/**
	 * Only the method name and argument blocks are kept; the user, profile and locale parameters
	 * are ignored here.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * Any pool connection already held is handed back before the external one replaces it; a null
	 * argument changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Holds one entry, matching the single query this class runs.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Valid only after a successful execute, since vResultSet stays null until then; any name
	 * other than the one query name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_DERE_DETALLE"))
		{
			return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}
	}

	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The order matters: the old statement and pool connection are released first, then prepare
	 * reopens a connection and compiles the query, and only then are the arguments bound and run.
	 * SQLExceptions are wrapped with code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bSuccess = false;

		try
		{
			closeStatements();
			prepare(nBrowseMode);

			bSuccess = executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

		return(bSuccess);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Same sequence as execute(int), but first replaces the method name and argument blocks given
	 * to init.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		boolean bSuccess = false;

		try
		{
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			bSuccess = executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1,ex.toString());
		}

		return(bSuccess);
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		// A failure to close the statement is recorded but does not stop the connection from being
		// released.
		strError = new String();

		boolean bError = false;

		try
		{
			if (psDetalle != null) psDetalle.close();
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psDetalle = null;

		// closeConnections empties strError, so the statement errors are saved here and put back
		// in front of the connection errors.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
		{
			throw new SQLException(strError);
		}
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly one argument block is required, one for each query; any other count fails with
		// code 6.
		if (vArguments.size()!=1)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// The id is bound twice: the inline view COMENTARIO finds the earliest comment time for
		// that id, and the scalar subquery returns the comment text written at that time. Null
		// start and end times are shown as '00.00', and other times as HH24.MI text.
		psDetalle = conndbcenope.prepareStatement("SELECT "
					+"   A.ID_DERE_DESCARGO AS ID_DERE_DESCARGO , "
					+"   A.COD_DERE_DESCARGOS_USU AS COD_DERE_DESCARGOS_USU , "
					+"   A.COD_REPOS AS COD_REPOS , "
					+"   CENBDT_TRASLATE_VIEWID('O00', 'DES', A.COD_REPOS , 'LAN_i18N') AS DES_REPOS , "
					+"   A.GENERACION_AFECTADA , "
					+"   DECODE ( A.FEC_HOR_INI_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_INI_REPOS , 'HH24.MI' ) ) AS FEC_HOR_INI_REPOS , "
					+"   DECODE ( A.FEC_HOR_FIN_REPOS , NULL , '00.00' , TO_CHAR ( A.FEC_HOR_FIN_REPOS , 'HH24.MI' ) ) AS FEC_HOR_FIN_REPOS , "
					+"   ( SELECT DES_COMENTARIO "
					+"   FROM CENOPE_DERE_COMENTARIOS "
					+"   WHERE CENOPE_DERE_COMENTARIOS.ID_DERE_DESCARGO = A.ID_DERE_DESCARGO AND "
					+"   CENOPE_DERE_COMENTARIOS.FEC_HOR_COMENTARIO ( + ) = COMENTARIO.FECHA ) AS DES_COMENTARIO , "
					+"   A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO , "
					+"   A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD , "
					+"   C.DESCRIPCION AS DESCRIPCION , "
					+"   A.FEC_HOR_SOLICITUD AS FEC_HOR_SOLICITUD , "
					+"   A.ID_DERE_ESTADO AS ID_DERE_ESTADO , "
					+"   CENBDT_TRASLATE_TEXT(E.DES_ESTADO , 'LAN_i18N')AS DES_ESTADO, "
					+"   A.COD_NODO_ASOCIADO AS COD_ELEMENTO , "
					+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_ELEMENTO , "
					+"   A.AGENTE AS AGENTE , "
					+"   A.NUM_MIN_REP_EMERG AS NUM_MIN_REP_EMERG , "
					+"   A.OPTIMIST_LOCK , "
					+"   A.COD_NODO_CENTRAL AS COD_CENTRAL , "
					+"   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_CENTRAL ) ) AS DES_CENTRAL , "
					+"   A.FEC_HOR_INI AS FEC_HOR_INI , "
					+"   A.FEC_HOR_FIN AS FEC_HOR_FIN , "
					+"   TRUNC ( A.TENSION , 2 ) AS TENSION , "
					+"   A.POSICION , "
					+"  A.IND_MODIFICABLE , "
					+"  A.COD_UNIDAD, "
					+"  A.ORIGEN AS ORIGEN "
					+"  FROM CENOPE_DERE_DESCARGOS A , "
					+"   CENBDT_V_USUARIOS C , "
					+"   CENOPE_DERE_ESTADOS_GEN E , "
					+"   ( SELECT MIN ( FEC_HOR_COMENTARIO ) AS FECHA FROM CENOPE_DERE_COMENTARIOS WHERE CENOPE_DERE_COMENTARIOS.ID_DERE_DESCARGO = ? ) COMENTARIO "
					+"  WHERE A.ID_DERE_DESCARGO = ? AND "
					+"   A.COD_USU_SOLICITUD = C.CODIGO AND "
					+"   A.ID_DERE_ESTADO = E.ID_DERE_ESTADO",
					nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// A limit of zero lets JDBC return every matching row.
		psDetalle.setMaxRows(0);
	}

	/**
	 * Asks the pool for a connection only if no caller has lent one and none is held yet; a pool
	 * failure is reported through strError and a false return, not thrown.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				// Connection to database dbcenope
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DERE_INF_DESCARGO");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}

		return(bOk);
	}

	/**
	 * Lent connections are left alone, so this does nothing after setConnection; pool connections
	 * are returned and the field is cleared so that the next open fetches a new one.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)
		{
			try
			{
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DERE_INF_DESCARGO",conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
			this.conndbcenope = null;
		}

		return(bOk);
	}

	/**
	 * The argument block must hold exactly one value, the id as a string. Any other exception, for
	 * example a non-numeric id, is wrapped with code -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(1);

			Vector vArgumentsQueryDetalle = null;

			Vector vResultSetQueryDetalle = null;

			vArgumentsQueryDetalle = (Vector)vArguments.get(0);

			if (vArgumentsQueryDetalle.size()!=1)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}

			// The id string is parsed as a double and truncated, so "42" and "42.9" both bind 42;
			// the same value fills both placeholders.
			psDetalle.setLong(1,new Double((String)vArgumentsQueryDetalle.get(0)).longValue());
			psDetalle.setLong(2,new Double((String)vArgumentsQueryDetalle.get(0)).longValue());

			vResultSetQueryDetalle = new Vector(2);
			vResultSetQueryDetalle.add(0,"CENOPE_QRY_DERE_DETALLE");
			vResultSetQueryDetalle.add(1,psDetalle.executeQuery());
			vResultSetAux.add(0,vResultSetQueryDetalle);

			// vResultSet is replaced only after the query has run, so a failure leaves the
			// previous results in place.
			vResultSet = vResultSetAux;
			
			return(true);
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}
}

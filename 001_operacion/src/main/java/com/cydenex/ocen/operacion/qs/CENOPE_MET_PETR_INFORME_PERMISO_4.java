/*
 * Runs a fixed batch of ten read-only SQL queries about one permit and keeps their open result
 * sets so callers can fetch them by query name. The first query returns the permit's header row.
 * The next eight split a permit's actions of one type into a first half and a remainder by ORDEN.
 * The last lists the permit's isolations. A call to execute closes the previous statements, opens
 * or reuses a connection, prepares all ten statements with the user's language spliced in, binds
 * each argument block to its statement and stores name/ResultSet pairs that getResultSet and
 * getResults read. Arguments and language must be set by init or by the two-argument execute
 * before running.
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

/**
 * Each instance keeps one connection, ten statements and the last result vector in fields, so
 * result sets from one run stay readable only until the next execute or closeStatements closes
 * their statements.
 */
public class CENOPE_MET_PETR_INFORME_PERMISO_4 implements IExecutorMethod
{
	// Variables de la clase
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer vector of exactly ten blocks, each a Vector of numeric Strings; block i feeds
	 * statement psi, and prepare rejects any other count.
	 */
	private Vector vArguments = null;
	/**
	 * Null until executeQuerys first succeeds; then ten two-element vectors of [query name,
	 * ResultSet] at indexes 0 to 9.
	 */
	private Vector vResultSet = null;
	/**
	 * Set to true once a caller supplies a connection; from then on openConnections and
	 * closeConnections neither take nor free pool connections, and nothing in this class sets it
	 * back to false.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased and quote-doubled copy of the language, later pasted in place of the LAN_i18N
	 * token inside SQL string literals.
	 */
	private String strLanguageUser = null;

	// Statements que funcionaran aqui

	private PreparedStatement ps0 = null;
	/**
	 * ps0 through ps9 hold one prepared statement per query; the digit matches both the argument
	 * block index and the result slot index.
	 */
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private PreparedStatement ps4 = null;
	private PreparedStatement ps5 = null;
	private PreparedStatement ps6 = null;
	private PreparedStatement ps7 = null;
	private PreparedStatement ps8 = null;
	private PreparedStatement ps9 = null;


	// Variables para la gestion de conexiones
	private Pool refPool = Pool.getInstance();
	/**
	 * Either the caller's connection from setConnection or one taken from the pool under the key
	 * "dbcenope".
	 */
	private Connection conndbcenope = null;



	// Metodo para inicializar los datos
	public void init(String strMethod,
			 		 Vector vArgumentValues,
			 		 long lUserId,
			 		 String strUserName,
			 		 long lProfileId,
			 		 String strLanguage,
			 		 String strCountry)
	{
		strMethodName = strMethod;
		// The value lands inside quoted SQL literals, so each single quote is doubled to keep it
		// from ending the literal; for example "es" becomes "ES". A null language throws
		// NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		// Only the reference is kept, so changes the caller makes to this vector before execute
		// are seen by the next run.
		vArguments = vArgumentValues;
	}




	// Metodo para mantener la conexión
	public void setConnection(Connection conn)
	{
		// A null connection is ignored, which leaves the current connection and mode as they were.
		if (conn != null)
		{
			// Reiniciamos cualquier conexion y statement anterior

			closeConnections();

			// closeConnections ran while bSetConnection was still false, so any pooled connection
			// held earlier has already gone back to the pool before the caller's connection
			// replaces it.
			conndbcenope = conn;
			bSetConnection = true;
		}
	}




	// Metodo para saber que el numero maximo de registros de la consulta es 0 por defecto
	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, in the same order as the result slots; zero matches the
		// setMaxRows(0) used in prepare, which in JDBC means no row limit.
		Vector vMaxNumberOfRecords = new Vector(10);

		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));
		vMaxNumberOfRecords.add(6, new Integer(0));
		vMaxNumberOfRecords.add(7, new Integer(0));
		vMaxNumberOfRecords.add(8, new Integer(0));
		vMaxNumberOfRecords.add(9, new Integer(0));

		return vMaxNumberOfRecords;
	}




	// Metodo para obtener el resultSet con el nombre de la consulta
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// The name stored at element 0 of each slot is never consulted; the index chosen here must
		// follow the order executeQuerys fills. This must follow a successful execute, because
		// vResultSet is null before that.
		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_PERMISO"))
		{
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_A1"))
		{
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_A2"))
		{
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_B1"))
		{
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_B2"))
		{
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_C1"))
		{
			return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_C2"))
		{
			return (ResultSet) ((Vector) vResultSet.get(6)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_D1"))
		{
			return (ResultSet) ((Vector) vResultSet.get(7)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_D2"))
		{
			return (ResultSet) ((Vector) vResultSet.get(8)).get(1);
		}

		if (strQueryName.equals("CENOPE_QRY_PETR_INFORME_AISLAMIENTOS"))
		{
			return (ResultSet) ((Vector) vResultSet.get(9)).get(1);
		}

		// Any name outside the ten known ones ends here, carrying code 13 and the requested name.
		throw new NameNotFoundException(13L,
										strQueryName);
	}




	// Metodo para ejecutar en modo FORWARD_MODE_ONLY
	public boolean execute() throws GcqsQuerySystemException
	{
		// Runs with the default forward-only result set type.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}




	// Metodo que ejecuta el método resultante del parser
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
        try
        {
        	// Closing first also frees a pooled connection, so prepare always starts by opening or
        	// reusing one; the order close, prepare, execute cannot be swapped.
        	closeStatements();
        	prepare(nBrowseMode);
        	return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
        	// Rethrown unchanged so its own code survives, instead of being rewrapped with -1
        	// below.
        	throw ex;
        }
	    catch (SQLException ex)
	    {
	    	// SQL errors from closing or preparing, including the pool message raised when the
	    	// connection cannot be opened, reach the caller with code -1 and the exception text.
	    	throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}




	// Metodo para ejecutar en modo FORWARD_MODE_ONLY
	public boolean execute(String strMethod,
					   	   Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Same as the three-argument form with forward-only browsing.
		return execute(strMethod,
					   vArgumentsParam,
					   ResultSet.TYPE_FORWARD_ONLY);
	}




	// Metodo que ejecuta el método resultante del parser
	public boolean execute(String strMethod,
						   Vector vArgumentsParam,
						   int nBrowseMode) throws GcqsQuerySystemException
	{
        // Same flow as execute(int), but it first swaps in a new method name and argument blocks,
        // so one instance can serve several runs.
        try
        {
        	// Reiniciamos cualquier statement anterior

        	closeStatements();

        	// Preparamos los statements

        	strMethodName = strMethod;
        	// Set after closeStatements and before prepare, because prepare checks that this
        	// vector holds ten blocks.
        	vArguments = vArgumentsParam;

        	prepare(nBrowseMode);

        	return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
        	throw ex;
        }
	    catch (SQLException ex)
	    {
	    	throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}




	// Metodo que obtiene el resultado de la ejecución
	public Vector getResults()
	{
		// Returns the live field, not a copy. It is null before any successful run, and its result
		// sets are closed by the next execute or closeStatements.
		return vResultSet;
	}




	// Metodo que cierra los satements utilizados
	public void closeStatements() throws SQLException
	{
		// Each statement is closed in its own try, so a failure on one does not stop the rest, and
		// every failure appends one line to strError. For example, if ps3 and ps7 fail, strError
		// holds two lines, bError is true, and all ten fields are still null.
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
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// The field is cleared even when close failed, so the next run never tries to close that
		// statement again.
		ps0 = null;

		try
		{
			if (ps1 != null)
			{
				ps1.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps1 = null;

		try
		{
			if (ps2 != null)
			{
				ps2.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps2 = null;

		try
		{
			if (ps3 != null)
			{
				ps3.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps3 = null;

		try
		{
			if (ps4 != null)
			{
				ps4.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps4 = null;

		try
		{
			if (ps5 != null)
			{
				ps5.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps5 = null;

		try
		{
			if (ps6 != null)
			{
				ps6.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps6 = null;

		try
		{
			if (ps7 != null)
			{
				ps7.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps7 = null;

		try
		{
			if (ps8 != null)
			{
				ps8.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps8 = null;

		try
		{
			if (ps9 != null)
			{
				ps9.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps9 = null;


		// Cerramos las conexiones utilizadas

		String strStmtError = strError;
		// closeConnections resets strError itself, so the statement messages are saved just before
		// and put back in front of its messages afterwards.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// An exception is thrown if any statement failed or the pool refused the connection; its
		// message holds both parts. A caller-supplied connection is never freed here, so only
		// statement errors can cause the throw in that mode.
		if (bError == true)
		{
			throw new SQLException(strError);
		}
		else
		{
			if (!bConnOk)
			{
				throw new SQLException(strError);
			}
		}
	}




	// Metodo que prepara las query para ejecutarlas mas adelante
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Comprobamos que el número de queries y los bloques de argumentos sean iguales

		if (vArguments.size() != 10)
		{
			// Exactly ten blocks are needed, one per statement, and none is prepared until this
			// check passes.
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		}

		// Abrimos las conexiones utilizadas

		if (!openConnections())
		{
			// strError here holds only the pool message, because openConnections reset it before
			// trying.
			throw new SQLException(strError);
		}

		// Preparamos el 1º statement del Vector de queries

		String sQueryToken0 = "SELECT P.ID_PERMISO, P.COD_PERMISO, P.PELIGRO, P.VERSION,    (SELECT MIN(ID_OT) FROM CENOPE_PETR_OT WHERE ID_PERMISO = P.ID_PERMISO) AS OT,    (SELECT DES_TIPO FROM CENOPE_PETR_TIPO_PERMISO WHERE ID_TIPO_PER = P.TIPO) AS TIPO_PERMISO,    CENBDT_TRASLATE_VIEWID('M04', 'DES',P.SERVICIO_SOLICITANTE , 'LAN_i18N') AS SERVICIO_SOLICITANTE,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO) AS ELEM_DESC,    CENBDT_F_SRV_TO_USR_DATE (P.F_INICIO, ? ) AS F_INICIO,    TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (P.F_INICIO, ? ), 'hh24.mi' ) AS HORA_INICIO,    CENBDT_F_SRV_TO_USR_DATE (P.F_FIN, ? ) AS F_FIN,    TO_CHAR (CENBDT_F_SRV_TO_USR_DATE (P.F_FIN, ? ), 'hh24.mi' ) AS HORA_FIN,    P.DESC_TRABAJO, P.ESTRUCTURA,    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.RESPONSABLE_EJEC) AS AUTORIZANTE,    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.SOLICITANTE) AS SOLICITANTE,    P.AGENTE_EJEC AS EJECUTANTE,    P.OBSERVACIONES   FROM CENOPE_PETR_PERMISO P   WHERE ID_PERMISO =?";
		// Every occurrence of the token is replaced with the prepared language, so the literal
		// 'LAN_i18N' becomes, for example, 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);

	    // The browse mode becomes the result set type, and concurrency is always read-only.
	    ps0 = conndbcenope.prepareStatement(sQueryToken0,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    // Zero lifts any row cap, which is what the zeros from getMaxNumberOfRecords report.
	    ps0.setMaxRows(0);

		// Preparamos el 2º statement del Vector de queries

		String sQueryToken1 = "SELECT A1.*   FROM (    SELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ? \t\t    UNION ALL    SELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = P.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t P.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P   \tWHERE ID_PERMISO =?   \t\t AND P.ID_TIPO_ACC = ? AND ID_ACCION IS NULL    ORDER BY ORDEN    ) A1   WHERE ROWNUM <=   \t \t (\t\t   \t\t SELECT ROUND(((SELECT COUNT(ID_PER_ACC)   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t AND A.ID_TIPO_ACC = ? )    +    (SELECT COUNT(*) FROM CENOPE_PETR_PERMISO_ACCION P    WHERE P.ID_PERMISO = ?    AND P.ID_TIPO_ACC = ? AND P.ID_ACCION IS NULL)) / 2, 0) FROM DUAL\t\t   \t\t )   ORDER BY ORDEN";
		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);

	    ps1 = conndbcenope.prepareStatement(sQueryToken1,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps1.setMaxRows(0);

		// Preparamos el 3º statement del Vector de queries

		String sQueryToken2 = "SELECT A2.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN, P.ID_PER_ACC   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?    UNION ALL    SELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = P.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t P.DES_ACCION, P.ORDEN, P.ID_PER_ACC   \tFROM CENOPE_PETR_PERMISO_ACCION P   \tWHERE ID_PERMISO =?   \t\t AND P.ID_TIPO_ACC = ? AND ID_ACCION IS NULL   \tORDER BY ORDEN   \t ) A2   WHERE A2.ID_PER_ACC NOT IN   \t (\t   \t SELECT A1.ID_PER_ACC   \t\tFROM (   \t\t\tSELECT P.ID_ACCION, P.ORDEN, P.ID_PER_ACC   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t\t\t CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND ID_PERMISO =?   \t\t\t\t AND A.ID_TIPO_ACC = ?    UNION ALL    SELECT P.ID_ACCION, P.ORDEN, P.ID_PER_ACC    FROM CENOPE_PETR_PERMISO_ACCION P    WHERE ID_PERMISO =?    AND P.ID_TIPO_ACC = ? AND ID_ACCION IS NULL   \t\t\tORDER BY ORDEN   \t\t\t ) A1   \t\tWHERE ROWNUM <=   \t\t\t \t (   \t\t\t\t SELECT ROUND(((SELECT COUNT(ID_PER_ACC)   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t AND A.ID_TIPO_ACC = ? )    +    (SELECT COUNT(*) FROM CENOPE_PETR_PERMISO_ACCION P    WHERE P.ID_PERMISO = ?    AND P.ID_TIPO_ACC = ? AND P.ID_ACCION IS NULL)) / 2, 0) FROM DUAL   \t\t\t\t )\t   \t )\t   ORDER BY ORDEN";
		sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageUser);

	    ps2 = conndbcenope.prepareStatement(sQueryToken2,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps2.setMaxRows(0);

		// Preparamos el 4º statement del Vector de queries

		String sQueryToken3 = "SELECT A1.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?   \tORDER BY P.ORDEN   \t ) A1   WHERE ROWNUM <=   \t \t (   \t\t SELECT ROUND ((SELECT (COUNT(ID_PER_ACC)/2)   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t AND A.ID_TIPO_ACC = ? ), 0) FROM DUAL   \t\t )   ORDER BY ORDEN";
		sQueryToken3 = replaceLanguage(sQueryToken3, "LAN_i18N", strLanguageUser);

	    ps3 = conndbcenope.prepareStatement(sQueryToken3,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps3.setMaxRows(0);

		// Preparamos el 5º statement del Vector de queries

		String sQueryToken4 = "SELECT A2.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?   \tORDER BY P.ORDEN   \t ) A2   WHERE A2.ID_ACCION NOT IN   \t (   \t SELECT A1.ID_ACCION   \t\tFROM (   \t\t\tSELECT P.ID_ACCION, P.ORDEN   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t\t\t CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND ID_PERMISO =?   \t\t\t\t AND A.ID_TIPO_ACC = ?   \t\t\tORDER BY P.ORDEN   \t\t\t ) A1   \t\tWHERE ROWNUM <=   \t\t\t \t (   \t\t\t\t SELECT ROUND ((SELECT (COUNT(ID_PER_ACC)/2)   \t\t\t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t\t\t AND A.ID_TIPO_ACC = ? ), 0) FROM DUAL   \t\t\t\t )   \t )   ORDER BY ORDEN";
		sQueryToken4 = replaceLanguage(sQueryToken4, "LAN_i18N", strLanguageUser);

	    ps4 = conndbcenope.prepareStatement(sQueryToken4,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps4.setMaxRows(0);

		// Preparamos el 6º statement del Vector de queries

		String sQueryToken5 = "SELECT A1.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?   \tORDER BY P.ORDEN   \t ) A1   WHERE ROWNUM <=   \t \t (   \t\t SELECT ROUND ((SELECT (COUNT(ID_PER_ACC)/2)   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t AND A.ID_TIPO_ACC = ? ), 0) FROM DUAL   \t\t )   ORDER BY ORDEN";
		sQueryToken5 = replaceLanguage(sQueryToken5, "LAN_i18N", strLanguageUser);

	    ps5 = conndbcenope.prepareStatement(sQueryToken5,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps5.setMaxRows(0);

		// Preparamos el 7º statement del Vector de queries

		String sQueryToken6 = "SELECT A2.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?   \tORDER BY P.ORDEN   \t ) A2   WHERE A2.ID_ACCION NOT IN   \t (   \t SELECT A1.ID_ACCION   \t\tFROM (   \t\t\tSELECT P.ID_ACCION, P.ORDEN   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t\t\t CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND ID_PERMISO =?   \t\t\t\t AND A.ID_TIPO_ACC = ?   \t\t\tORDER BY P.ORDEN   \t\t\t ) A1   \t\tWHERE ROWNUM <=   \t\t\t \t (   \t\t\t\t SELECT ROUND ((SELECT (COUNT(ID_PER_ACC)/2)   \t\t\t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t\t\t AND A.ID_TIPO_ACC = ? ), 0) FROM DUAL   \t\t\t\t )   \t )   ORDER BY ORDEN";
		sQueryToken6 = replaceLanguage(sQueryToken6, "LAN_i18N", strLanguageUser);

	    ps6 = conndbcenope.prepareStatement(sQueryToken6,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps6.setMaxRows(0);

		// Preparamos el 8º statement del Vector de queries

		String sQueryToken7 = "SELECT A1.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?   \tORDER BY P.ORDEN   \t ) A1   WHERE ROWNUM <=   \t \t (   \t\t SELECT ROUND ((SELECT (COUNT(ID_PER_ACC)/2)   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t AND A.ID_TIPO_ACC = ? ), 0) FROM DUAL   \t\t )   ORDER BY ORDEN";
		sQueryToken7 = replaceLanguage(sQueryToken7, "LAN_i18N", strLanguageUser);

	    ps7 = conndbcenope.prepareStatement(sQueryToken7,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps7.setMaxRows(0);

		// Preparamos el 9º statement del Vector de queries

		String sQueryToken8 = "SELECT A2.*   FROM (   \tSELECT P.ID_ACCION,   \t\t (SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_ACC, 'LAN_i18N') FROM CENOPE_PETR_TIPO_ACCION WHERE ID_TIPO_ACC = A.ID_TIPO_ACC) AS TIPO_ACCION,   \t\t A.DES_ACCION, P.ORDEN   \tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t CENOPE_PETR_ACCION A   \tWHERE A.ID_ACCION = P.ID_ACCION   \t\t AND ID_PERMISO =?   \t\t AND A.ID_TIPO_ACC = ?   \tORDER BY P.ORDEN   \t ) A2   WHERE A2.ID_ACCION NOT IN   \t (   \t SELECT A1.ID_ACCION   \t\tFROM (   \t\t\tSELECT P.ID_ACCION, P.ORDEN   \t\t\tFROM CENOPE_PETR_PERMISO_ACCION P,   \t\t\t\t CENOPE_PETR_ACCION A   \t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t AND ID_PERMISO =?   \t\t\t\t AND A.ID_TIPO_ACC = ?   \t\t\tORDER BY P.ORDEN   \t\t\t ) A1   \t\tWHERE ROWNUM <=   \t\t\t \t (   \t\t\t\t SELECT ROUND ((SELECT (COUNT(ID_PER_ACC)/2)   \t\t\t\t\tFROM CENOPE_PETR_PERMISO_ACCION P, CENOPE_PETR_ACCION A   \t\t\t\t\tWHERE A.ID_ACCION = P.ID_ACCION   \t\t\t\t\t\t AND P.ID_PERMISO = ?   \t\t\t\t\t\t AND A.ID_TIPO_ACC = ? ), 0) FROM DUAL   \t\t\t\t )   \t )   ORDER BY ORDEN";
		sQueryToken8 = replaceLanguage(sQueryToken8, "LAN_i18N", strLanguageUser);

	    ps8 = conndbcenope.prepareStatement(sQueryToken8,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps8.setMaxRows(0);

		// Preparamos el 10º statement del Vector de queries

		String sQueryToken9 = "SELECT S.COD_TPELIGRO,   (SELECT NVL (ITEM_F,COD_FUNCIONAL) FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = S.ELEMENTO) AS ELEM_DESC   FROM CENOPE_PETR_AISLAMIENTO S   WHERE S.ID_PERMISO = ?   ORDER BY S.N_AISLAMIENTO";
		// This text contains no LAN_i18N token, so the call returns it unchanged.
		sQueryToken9 = replaceLanguage(sQueryToken9, "LAN_i18N", strLanguageUser);

	    ps9 = conndbcenope.prepareStatement(sQueryToken9,
	    									nBrowseMode,
	    									ResultSet.CONCUR_READ_ONLY);

	    ps9.setMaxRows(0);
	}




	// Metodo para reemplazar un patrón por otro
	static public String replaceLanguage (
	      String aInput,
	      String aOldPattern,
	      String aNewPattern) {

	    // An empty pattern would match at every index without advancing startIdx, so the loop
	    // would never end; the input is returned as is instead.
	    if ( aOldPattern.equals("") ) {
	      return aInput;
	    }

	    final StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    // Matches are replaced left to right without overlap. Because scanning resumes in aInput
	    // past each match, the inserted text is never searched again. For example,
	    // replaceLanguage("xLANy LANz", "LAN", "ES") returns "xESy ESz".
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      //grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      //add aNewPattern to take place of aOldPattern
	      result.append(aNewPattern);

	      //reset the startIdx to just after the current match, to see
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }
	    //the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
	  }




	// Metodo que abre las conexiones de la clase
	private boolean openConnections()
	{
		boolean bOk = true;

		// Reset so that any message returned to prepare comes from this attempt only.
		strError = new String();

		if (bSetConnection == false)
		{
			// Cogemos la connecion con la bbdd dbcenope

			try
			{
				// An existing pooled connection is reused rather than taken again, so repeated
				// opens without a close hold one connection.
				if (conndbcenope == null)
				{
					// The pool is asked for the "dbcenope" connection, with this class's name as
					// the second argument; closeConnections returns it under the same two values.
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_INFORME_PERMISO_4");
				}
			}
			catch(Exception excp)
			{
				// Any exception from the pool becomes a false result, and prepare turns it into an
				// SQLException.
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}




	// Metodo que cierra las conexiones de la clase
	private boolean closeConnections()
	{
		boolean bOk = true;

		// Reset here, which is why closeStatements saves its own messages before calling this
		// method.
		strError = new String();

		// Liberamos la conexión

		if (bSetConnection == false)
		{
			try
			{
				// With a caller-supplied connection this whole block is skipped and the method
				// returns true without touching the connection.
				if (conndbcenope != null)
				{
					refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_INFORME_PERMISO_4", conndbcenope);
				}
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing failed, so the next openConnections asks the pool for a
			// fresh connection instead of reusing this one.
			conndbcenope = null;
		}

		return bOk;
	}



	// Metodo que ejecuta las querys
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		// Results are built in a local vector and stored in vResultSet only after all ten queries
		// have run, so a failure partway through leaves no partial set in the field.
		try
		{
			// Comienza el proceso de ejecución de las querys

			Vector vResultSetAux = new Vector(10);
			Vector vQueryArgument = null;

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_PERMISO

			vQueryArgument = (Vector) vArguments.get(0);

			// Block 0 holds two Strings: element 0 is the permit id for the last placeholder, and
			// element 1 is bound to the four date placeholders.
			if (vQueryArgument.size() != 2)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			// Each String is parsed as a Double and truncated to long, so "12.7" binds 12.
			// Non-numeric text or a non-String element raises an exception that the generic catch
			// turns into code -2.
			ps0.setLong(1, new Double((String) vQueryArgument.get(1)).longValue());
			ps0.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps0.setLong(3, new Double((String) vQueryArgument.get(1)).longValue());
			ps0.setLong(4, new Double((String) vQueryArgument.get(1)).longValue());
			ps0.setLong(5, new Double((String) vQueryArgument.get(0)).longValue());

    		Vector vResultSetQuery = new Vector(2);

    		vResultSetQuery.add(0, "CENOPE_QRY_PETR_INFORME_PERMISO");
    		// The query runs at once, and its ResultSet stays open and belongs to ps0 until ps0 is
    		// next closed.
    		vResultSetQuery.add(1, ps0.executeQuery());

    		vResultSetAux.add(0, vResultSetQuery);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_A1

			vQueryArgument = (Vector) vArguments.get(1);

			// Four values: elements 0 and 1 are the (permit, type) pair for both branches of the
			// union, and elements 2 and 3 are the pair for both count subqueries.
			if (vQueryArgument.size() != 4)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			// Placeholders 1 to 4 take elements 0, 1, 0, 1 and placeholders 5 to 8 take 2, 3, 2,
			// 3. For example, the block ["100", "7", "100", "7"] binds (100, 7) everywhere.
			ps1.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps1.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps1.setLong(3, new Double((String) vQueryArgument.get(0)).longValue());
			ps1.setLong(4, new Double((String) vQueryArgument.get(1)).longValue());
			ps1.setLong(5, new Double((String) vQueryArgument.get(2)).longValue());
			ps1.setLong(6, new Double((String) vQueryArgument.get(3)).longValue());
			ps1.setLong(7, new Double((String) vQueryArgument.get(2)).longValue());
			ps1.setLong(8, new Double((String) vQueryArgument.get(3)).longValue());

    		Vector vResultSetQuery1 = new Vector(2);

    		vResultSetQuery1.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_A1");
    		vResultSetQuery1.add(1, ps1.executeQuery());

    		vResultSetAux.add(1, vResultSetQuery1);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_A2

			vQueryArgument = (Vector) vArguments.get(2);

			// Six values in three pairs: elements 0 and 1 for the outer union, 2 and 3 for the
			// first-half union inside NOT IN, and 4 and 5 for the count subqueries; each pair is
			// bound twice in turn.
			if (vQueryArgument.size() != 6)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps2.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps2.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps2.setLong(3, new Double((String) vQueryArgument.get(0)).longValue());
			ps2.setLong(4, new Double((String) vQueryArgument.get(1)).longValue());
			ps2.setLong(5, new Double((String) vQueryArgument.get(2)).longValue());
			ps2.setLong(6, new Double((String) vQueryArgument.get(3)).longValue());
			ps2.setLong(7, new Double((String) vQueryArgument.get(2)).longValue());
			ps2.setLong(8, new Double((String) vQueryArgument.get(3)).longValue());
			ps2.setLong(9, new Double((String) vQueryArgument.get(4)).longValue());
			ps2.setLong(10, new Double((String) vQueryArgument.get(5)).longValue());
			ps2.setLong(11, new Double((String) vQueryArgument.get(4)).longValue());
			ps2.setLong(12, new Double((String) vQueryArgument.get(5)).longValue());

    		Vector vResultSetQuery2 = new Vector(2);

    		vResultSetQuery2.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_A2");
    		vResultSetQuery2.add(1, ps2.executeQuery());

    		vResultSetAux.add(2, vResultSetQuery2);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_B1

			vQueryArgument = (Vector) vArguments.get(3);

			// Four values bound in order: elements 0 and 1 for the list, 2 and 3 for the count.
			if (vQueryArgument.size() != 4)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps3.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps3.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps3.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps3.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());

    		Vector vResultSetQuery3 = new Vector(2);

    		vResultSetQuery3.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_B1");
    		vResultSetQuery3.add(1, ps3.executeQuery());

    		vResultSetAux.add(3, vResultSetQuery3);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_B2

			vQueryArgument = (Vector) vArguments.get(4);

			// Six values bound in order: outer list pair, inner first-half pair, then count pair.
			if (vQueryArgument.size() != 6)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps4.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps4.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps4.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps4.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());
			ps4.setLong(5, new Double((String) vQueryArgument.get(4)).longValue());
			ps4.setLong(6, new Double((String) vQueryArgument.get(5)).longValue());

    		Vector vResultSetQuery4 = new Vector(2);

    		vResultSetQuery4.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_B2");
    		vResultSetQuery4.add(1, ps4.executeQuery());

    		vResultSetAux.add(4, vResultSetQuery4);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_C1

			vQueryArgument = (Vector) vArguments.get(5);

			// Same four-value layout as block 3.
			if (vQueryArgument.size() != 4)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps5.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps5.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps5.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps5.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());

    		Vector vResultSetQuery5 = new Vector(2);

    		vResultSetQuery5.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_C1");
    		vResultSetQuery5.add(1, ps5.executeQuery());

    		vResultSetAux.add(5, vResultSetQuery5);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_C2

			vQueryArgument = (Vector) vArguments.get(6);

			// Same six-value layout as block 4.
			if (vQueryArgument.size() != 6)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps6.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps6.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps6.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps6.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());
			ps6.setLong(5, new Double((String) vQueryArgument.get(4)).longValue());
			ps6.setLong(6, new Double((String) vQueryArgument.get(5)).longValue());

    		Vector vResultSetQuery6 = new Vector(2);

    		vResultSetQuery6.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_C2");
    		vResultSetQuery6.add(1, ps6.executeQuery());

    		vResultSetAux.add(6, vResultSetQuery6);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_D1

			vQueryArgument = (Vector) vArguments.get(7);

			// Same four-value layout as block 3.
			if (vQueryArgument.size() != 4)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps7.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps7.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps7.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps7.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());

    		Vector vResultSetQuery7 = new Vector(2);

    		vResultSetQuery7.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_D1");
    		vResultSetQuery7.add(1, ps7.executeQuery());

    		vResultSetAux.add(7, vResultSetQuery7);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_D2

			vQueryArgument = (Vector) vArguments.get(8);

			// Same six-value layout as block 4.
			if (vQueryArgument.size() != 6)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps8.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
			ps8.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
			ps8.setLong(3, new Double((String) vQueryArgument.get(2)).longValue());
			ps8.setLong(4, new Double((String) vQueryArgument.get(3)).longValue());
			ps8.setLong(5, new Double((String) vQueryArgument.get(4)).longValue());
			ps8.setLong(6, new Double((String) vQueryArgument.get(5)).longValue());

    		Vector vResultSetQuery8 = new Vector(2);

    		vResultSetQuery8.add(0, "CENOPE_QRY_PETR_INFORME_ACCIONES_TIPO_D2");
    		vResultSetQuery8.add(1, ps8.executeQuery());

    		vResultSetAux.add(8, vResultSetQuery8);

			// Argumentos para la ejecución de la query CENOPE_QRY_PETR_INFORME_AISLAMIENTOS

			vQueryArgument = (Vector) vArguments.get(9);

			// A single value, the permit id.
			if (vQueryArgument.size() != 1)
			{
				throw new GcqsQuerySystemException(1L,
												   "Invalid number of arguments");
			}

			ps9.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());

    		Vector vResultSetQuery9 = new Vector(2);

    		vResultSetQuery9.add(0, "CENOPE_QRY_PETR_INFORME_AISLAMIENTOS");
    		vResultSetQuery9.add(1, ps9.executeQuery());

    		vResultSetAux.add(9, vResultSetQuery9);

	    	// Toma de contacto con los datos que seran guardados

            vResultSet = vResultSetAux;
            // vResultSet has just been replaced with the full ten-slot vector, and true is the
            // only value this method returns.
            return true;
		}
	    catch (SQLException sqlex)
	    {
	    	// Binding or query failures surface with code -1.
	    	throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
        catch (GcqsQuerySystemException ex)
        {
        	// Argument count errors keep their code 1.
        	throw ex;
        }
		catch(Exception ex)
		{
			// Any other exception, such as a number parse failure, a bad cast or a null argument,
			// surfaces with code -2 and its text.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}

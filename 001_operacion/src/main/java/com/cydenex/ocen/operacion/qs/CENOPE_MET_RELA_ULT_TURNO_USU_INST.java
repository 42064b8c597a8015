/*
 * Runs one fixed SQL query that, for a starting element and a user code, finds the user's latest
 * matching shift row and returns its date, two indicators aggregated over every row with the same
 * shift configuration and date, and the configured HOR_INI and HOR_FIN. Arguments come from init
 * or from execute(String, Vector). Each execute closes the previous statement and any pooled
 * connection, reopens a connection, prepares the statement, binds the arguments and stores the
 * ResultSet for getResultSet or getResults. The connection comes from the pool named dbcenope,
 * unless setConnection supplied one; the caller then owns that connection and it is never freed
 * here.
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

public class CENOPE_MET_RELA_ULT_TURNO_USU_INST implements IExecutorMethod
{
    /**
     * Error text that each open, close and close-statement step resets at its start, so a caller
     * that needs earlier text must copy it first, as closeStatements does.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Becomes true once setConnection adopts a caller's connection and never goes back, so after
     * that openConnections and closeConnections leave the connection alone.
     */
    private boolean bSetConnection = false;
	private String strLanguageUser = null;
	
    /**
     * The one prepared statement; under JDBC, closing it also closes its ResultSet, so the results
     * of one execute become unusable when the next execute starts.
     */
    private PreparedStatement ps0 = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_RELA_ULT_TURNO_USU_INST()
    {
    }

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Stored upper-cased so that replaceLanguage inserts it in that form; a null language
		// throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
		if (conn != null) {
			// Releases any pooled connection first so it is not held while the external one is
			// used; the success flag is ignored.
			closeConnections();

			conndbcenope = conn;
			bSetConnection = true;
		}//else do nothing
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
		// Valid only after a successful execute, because vResultSet is null until then; any other
		// name raises error code 13.
		if (strQueryName.equals("CENOPE_QRY_RELA_ULT_TURNO_USU_INST"))
		//Return result set of the query with name to search given
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else //Query name does not found
			throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
		try {
			// Closing first releases the old statement and pooled connection, which prepare then
			// acquires again.
			closeStatements();
			//Do SQL statement preparation
			prepare(nBrowseMode);

			//Execute SQL query
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex){
			// SQL failures are wrapped with code -1 so callers see a single exception type.
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
		try {
			//Close open SQL statements
			closeStatements();

			//Set input parameters
			strMethodName = strMethod;
			// These arguments replace the ones from init and stay in place for later calls to
			// execute().
			vArguments = vArgumentsParam;

			//Do SQL statement preparation
			prepare(nBrowseMode);

			//Execute SQL query
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex){
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
    }

    public Vector getResults()
    {
		return vResultSet;
    }

	public void closeStatements() throws SQLException
	{
		boolean bError = false;

		strError = new String();

		try
		{
			if ( ps0 != null)
				ps0.close();

		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
			bError = true;
		}
		ps0 = null;

		// closeConnections resets strError, so the statement error text is saved here and put in
		// front of the connection error; ps0 is already null even if this method throws.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
		String sQueryToken0;

		// vArguments holds one argument block per query, and this class runs exactly one query.
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		// The innermost part walks the element tree down from the start element and keeps the
		// start element itself, plus elements of type GRU when the global constant is 'true' (a
		// missing constant counts as 'false'). It then takes MAX(ID_RELA_USUARIO_TURNO) for the
		// user among rows whose configuration belongs to those elements. Because that MAX has no
		// GROUP BY, the query returns one row even when nothing matches, with every column null.
		// SALIDA is 1 only when every row with that configuration and date has FEC_HOR_SALIDA set.
		sQueryToken0 = 
	 		" SELECT " +
			"    TABLA.FEC_TURNO, " +
			"    (SELECT MAX(USU.IND_DENTRO_TURNO) FROM CENOPE_RELA_USUARIO_TURNO USU " +
			"    WHERE USU.ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU) " +
			"    AND USU.FEC_TURNO = TABLA.FEC_TURNO) AS IND_DENTRO_TURNO, " +
			"    (SELECT MIN(DECODE(USU.FEC_HOR_SALIDA, NULL, 0, 1)) FROM CENOPE_RELA_USUARIO_TURNO USU " +
			"    WHERE USU.ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU) " +
			"    AND USU.FEC_TURNO = TABLA.FEC_TURNO) AS SALIDA, " +
			"    (SELECT CONFIG.HOR_INI FROM CENOPE_RELA_CONFIG_TURNOS CONFIG WHERE CONFIG.ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS " +
			"    FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU)) AS HOR_INI, " +
			"    (SELECT CONFIG.HOR_FIN FROM CENOPE_RELA_CONFIG_TURNOS CONFIG WHERE CONFIG.ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS " +
			"    FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU)) AS HOR_FIN " +
			"   FROM " +
			"   (SELECT " +
			"    (SELECT USU.FEC_TURNO FROM CENOPE_RELA_USUARIO_TURNO USU WHERE USU.ID_RELA_USUARIO_TURNO = ID_RELA_USU) AS FEC_TURNO, " +
			"    AUX.ID_RELA_USU " +
			"   FROM " +
			"   (SELECT MAX(ID_RELA_USUARIO_TURNO) AS ID_RELA_USU " +
			"   FROM " +
			"    (SELECT CONFIG.ID_RELA_CONFIG_TURNOS " +
			"    FROM CENOPE_RELA_TIPOS_TURNO TIPOS, CENOPE_RELA_CONFIG_TURNOS CONFIG, " +
			"    (SELECT ID_SECUENCIAL_ELEMENTOS AS COD_INSTALACION " +
			"    FROM CENBDE_ELEMENTOS V " +
			"    WHERE " +
			"    (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'true' AND V.COD_TIPO_ELEMENTO = 'GRU') OR (V.ID_SECUENCIAL_ELEMENTOS = ? ) OR " +
			"    (NVL((SELECT LOWER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ACTIVAR_GESTION_TURNOS_NIVEL_CENTRAL'),'false') = 'false' AND V.ID_SECUENCIAL_ELEMENTOS = ? ) " +
			"    START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
			"    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) INST " +
			"    WHERE TIPOS.COD_NODO_ASOCIADO = INST.COD_INSTALACION " +
			"    AND CONFIG.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO) CONF, " +
			"    CENOPE_RELA_USUARIO_TURNO USU " +
			"   WHERE USU.ID_RELA_CONFIG_TURNOS = CONF.ID_RELA_CONFIG_TURNOS " +
			"    AND USU.COD_USUARIO = ? ) AUX) TABLA";

		// Replaces every occurrence of the token with the upper-cased user language before the SQL
		// is prepared.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no limit on rows.
		ps0.setMaxRows(0);
    }

    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
	    // An empty pattern would match at every index without moving startIdx forward, so the loop
	    // would never end; the input is returned unchanged instead.
	    if (aOldPattern.equals(""))
			return aInput;

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		// Example: input "a LAN_i18N b" with replacement "ES". The first match is at 2, so "a "
		// and "ES" are appended and startIdx becomes 10. No further match is found, so " b" is
		// appended and the result is "a ES b".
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

		// An external connection is used as it stands; a pooled one is fetched only if none is
		// held yet.
		if (!bSetConnection) {
			try
			{
				//Get a free connection to dbcenope
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_ULT_TURNO_USU_INST");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}//else connection has been already setted

		return bOk;
    }

	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try
			{
				//Free dbcenope connection
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_ULT_TURNO_USU_INST", conndbcenope);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}

			// Cleared even when freeing fails, so the next openConnections asks the pool for a
			// fresh connection.
			conndbcenope = null;
		}//else connection will be treated externally

		return bOk;
	}

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
		try
		{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery, vQueryArgument;

			vQueryArgument = (Vector)vArguments.get(0);
			// The block must hold exactly two values: the start element identifier and the user
			// code.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			// The element identifier fills the three element placeholders, and the user code fills
			// the last one.
			ps0.setString(1, (String)vQueryArgument.get(0));
			ps0.setString(2, (String)vQueryArgument.get(0));
			ps0.setString(3, (String)vQueryArgument.get(0));
			ps0.setString(4, (String)vQueryArgument.get(1));
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_ULT_TURNO_USU_INST");
			// Results are stored as a one-entry outer vector holding [query name, ResultSet],
			// which getResultSet reads at index 0 and then 1.
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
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
			// Any other failure, such as a ClassCastException from an argument that is not a
			// String, becomes code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
    }
}

/*
 * Runs eight read-only SQL queries that gather the detail of one discharge (header, process
 * readings, liquid and gas composition, event facts, fact report, document distribution, comments
 * and the last boil-off reading) and hands back each ResultSet paired with its query name. A
 * caller stores the method name and argument blocks through init or the parameterised execute;
 * execute then closes the previous statements, prepares all eight statements in prepare, binds
 * each argument block and runs the queries in executeQuerys. The results are read through
 * getResultSet or getResults. The connection is either supplied through setConnection, and then
 * never returned to the pool here, or borrowed from the shared Pool and freed again inside
 * closeStatements. The argument vector must hold exactly eight blocks, one per query, in the same
 * fixed order as the results.
 */
package com.cydenex.ocen.shp.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSHP_LD_DETAIL_DISCHARGE implements IExecutorMethod
{
	// Methods //--------------------------------------------------
	public void init(String strMethod, Vector vArgumentValues, long lUserId, 
		String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Only the method name and the argument blocks are kept; the user, profile and locale
		// values are not stored.
		strMethodName = strMethod;
		vArguments = vArgumentValues;	
	}
	
	// Set the connection to execute the query
	public void setConnection(Connection conn) 
	{
		// A null connection is ignored and the current one stays in use.
		if(conn != null)
		{
			// Before switching, any pooled connection still held is freed, because bSetConnection
			// is still false at that point. Once the flag is set, later closeConnections calls
			// leave the supplied connection alone, and a supplied connection that is replaced here
			// is simply dropped.
			closeConnections();
			conndbcenshp = conn;
			bSetConnection = true;
		}
	}

	// Return a vector with the maximum number of records to fetch for this query
	public Vector getMaxNumberOfRecords() 
	{
		// Builds one entry per query, all 0, in the same eight positions that getResultSet and
		// getResults use.
		Vector vMaxNumberOfRecords = new Vector(8);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		vMaxNumberOfRecords.add(5,new Integer(0));
		vMaxNumberOfRecords.add(6,new Integer(0));
		vMaxNumberOfRecords.add(7,new Integer(0));

		return vMaxNumberOfRecords;
	}

	// Return the ResultSet for a specific method name
	public ResultSet getResultSet(String strQueryName) 
		throws NameNotFoundException 
	{
		// Each result entry is a two-element vector of [query name, ResultSet], so get(1) is the
		// ResultSet. vResultSet stays null until an execute has succeeded. An unknown name throws
		// NameNotFoundException with code 13.
		if(strQueryName.equals("CENSHP_LD_DETAIL_GENERAL_D"))
			return((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_PROCESS_D"))
			return((ResultSet) ((Vector) vResultSet.get(1)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_LNG_COMP"))
			return((ResultSet) ((Vector) vResultSet.get(2)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_STATEMENT_FACTS"))
			return((ResultSet) ((Vector) vResultSet.get(3)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_ST_FACTS_REPORT"))
			return((ResultSet) ((Vector) vResultSet.get(4)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_DOC_DISTRIB"))
			return((ResultSet) ((Vector) vResultSet.get(5)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_COMMENTS"))
			return((ResultSet) ((Vector) vResultSet.get(6)).get(1));
		else if(strQueryName.equals("CENSHP_LD_DETAIL_BOILOFF_LAST_D"))
			return((ResultSet) ((Vector) vResultSet.get(7)).get(1));
		else throw new NameNotFoundException(13L,strQueryName);
	}
	
	// Execute the query
	public boolean execute() throws GcqsQuerySystemException 
	{
		// Defaults to a forward-only cursor for every one of the eight statements.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	// Execute the query
	public boolean execute(int nBrowseMode) 
		throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the statements of the previous run and frees a pooled
			// connection. prepare then borrows a connection again. Closing those statements also
			// closes the ResultSets handed out earlier. Any SQLException from closing or preparing
			// is rethrown with code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
			{throw ex;}
		catch(SQLException ex)
			{throw new GcqsQuerySystemException(-1L,ex.toString());}
	}
	
	// Execute the query with parameters
	public boolean execute(String strMethod, Vector vArgumentsParam) 
		throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
		
	// Execute the query with parameters
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) 
		throws GcqsQuerySystemException 
	{
		try
		{
			// The old statements are closed before the new arguments are stored, and prepare must
			// run after the store because it reads block 2 from vArguments.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
			{throw ex;}
		catch(SQLException ex)
			{throw new GcqsQuerySystemException(-1L,ex.toString());}
	}
	
	// Get the results of execution
	public Vector getResults() 
	{
		// Returns the shared vector itself: eight [name, ResultSet] pairs in query order, or null
		// before the first successful run.
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException 
	{
		// Each statement is closed in its own try, so one failure does not skip the rest. Every
		// field is nulled even when its close fails, and each failure appends one line to
		// strError.
		strError = new String();
		boolean bError = false;
		
		try
		{
			if(psGeneral != null) {psGeneral.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psGeneral = null;

		try
		{
			if(psProcess != null) {psProcess.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psProcess = null;

		try
		{
			if(psLngComp != null) {psLngComp.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psLngComp = null;

		try
		{
			if(psStatementFacts != null) {psStatementFacts.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psStatementFacts = null;

		try
		{
			if(psStFactsReport != null) {psStFactsReport.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psStFactsReport = null;

		try
		{
			if(psDocDistrib != null) {psDocDistrib.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psDocDistrib = null;

		try
		{
			if(psComments != null) {psComments.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psComments = null;

		try
		{
			if(psBoiloffLast != null) {psBoiloffLast.close();}
		}
		catch(SQLException sqlex)
		{
			strError = strError + 
				"Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psBoiloffLast = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError itself, so the statement messages are saved just above
		// and put back in front of the connection message on the next line.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk) 
		{
			// One exception carries every collected message, both from the statements and from the
			// connection.
			throw new SQLException(strError);
		}	
	}
	
	
	// Private Methods //--------------------------------------
	
	// Prepare statements
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// The count is checked before any statement is prepared. A wrong count fails with code 6
		// without opening a connection.
		if(vArguments.size() != 8)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		
		// The Pool failure message gathered in openConnections becomes the text of this
		// SQLException.
		if (!openConnections()) 
			throw new SQLException(strError);
		
		// General Query
		//--------------
		psGeneral = conndbcenshp.prepareStatement("SELECT LD.ID_LD_DETALLE, LD.OPTIMIST_LOCK, LD.ID_PROCESO, LD.F_LD, "+
			"  \tD.ID_BUQUE, D.CARGO, D.VOLUMEN, D.VOLUMEN_PROG, D.ESTADO, D.OPTIMIST_LOCK AS OPT_LOCK_PROCESS, "+
			"  \t(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 7) AS FECHA_LLEGADA, "+
			"  \tLD.N_EMBARQUE,LD.FECHA_EMBARQUE, "+
			"  \tLD.CONSIGNATARIO, LD.CONSIGNADOR, LD.FLETADOR, LD.EXPORTADOR, LD.FECHA_FLETADO, "+
			"  \tLD.BANDERA, LD.CAPITAN,\t "+
			"  \tLD.PAIS_PREVIO, LD.PUERTO_PREVIO, LD.PAIS_SIGUIENTE, LD.PUERTO_SIGUIENTE, "+
			"  \t(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 43) AS FECHA_SALIDA, "+
			"  \tLD.CODIGO_SCAC, "+
			"  \t(SELECT ID_CLIENTE FROM CENSHP_PROPIETARIO_DESCARGA P WHERE ID_DESCARGA = ? AND PORCENTAJE = "+
			"(SELECT MAX(PORCENTAJE) FROM CENSHP_PROPIETARIO_DESCARGA P WHERE ID_DESCARGA = ? )) AS TOLLER, "+
			"  \tLD.N_PROCESO, "+
			"  \tLD.ESTADO_LLEGADA, "+
			"  \t(SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = ? AND F_AD = 'A') AS TEMP_INICIAL, "+
			"  \t(SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = ? AND F_AD = 'D') AS TEMP_FINAL, "+
			"  \t(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 23) AS COOLDOWN_INI, "+
			"  \t(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 24) AS COOLDOWN_FIN, "+
			"  \tLD.PLAN_PRODUCCION, LD.MOVIL, LD.EXTENSION, LD.TIEMPO_PILOTO, LD.TIEMPO_CONEXION, LD.PERITO, LD.NOTAS, "+
			"  \tD.LNG_DENSIDAD, D.LNG_HHV, "+
			"  \tD.FEC_HOR_CREACION "+
			"  FROM CENSHP_LD_DETALLE LD, "+
			"  \tCENSHP_DESCARGA D "+
			"  WHERE D.ID_DESCARGA = ? "+
			"  \tAND D.ID_DESCARGA = LD.ID_PROCESO (+) "+
			"  \tAND LD.F_LD (+) = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The general query has fourteen placeholders, bound later from block 0: the discharge id
		// at positions 1, 3, 5, 6, 7, 8, 9, 11 and 13, and the second value at 2, 4, 10, 12 and
		// 14. The (+) joins keep the discharge row even when no CENSHP_LD_DETALLE row exists, and
		// LD columns are null in that case. In JDBC, setMaxRows(0) means no row limit.
		psGeneral.setMaxRows(0);
		
		// Process Query
		//--------------
		psProcess = conndbcenshp.prepareStatement("SELECT ID_DESCARGA AS ID_PROC_A, "+
			"  \t(SELECT OPTIMIST_LOCK FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = ? AND F_AD = 'A') AS OPT_LOCK_A, "+
			"  \tID_DESCARGA AS ID_PROC_D, "+
			"  \tOPTIMIST_LOCK AS OPT_LOCK_D, "+
			"  \t0 AS COOLDOWN_VOLUMEN, "+
			"  \t0 AS COOLDOWN_MASA, "+
			"  \t0 AS COOLDOWN_ENERGIA, "+
			"  \t0 AS COOLDOWN_VOL_PROG, "+
			"  \t(SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = ? AND F_AD = 'A') AS MEDIA_TEMP_LIQUIDO, "+
			"  \tMEDIA_TEMP_VAPOR, "+
			"  \tMEDIA_PRESION "+
			"  FROM CENSHP_PROCESO_DESCARGA "+
			"  WHERE ID_DESCARGA = ? AND F_AD = 'D'", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// All three placeholders receive the same discharge id. The row itself comes from the F_AD
		// = 'D' record, while the lock and liquid temperature come from the 'A' record through
		// subqueries, so with no 'D' record the result is empty. The four cooldown columns are
		// constant zeros.
		psProcess.setMaxRows(0);
		
		// Liquid & gas composition query
		//-------------------------------
		Vector vLngCompArgument = (Vector)vArguments.get(2);
		// Block 2 is bound here at prepare time, unlike the other blocks, because its SQL text
		// depends on the array length. It must hold [String, String[]].
		if(vLngCompArgument.size() != 2)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		// bArrayExpected records which cast is under way, so a ClassCastException at index 0 maps
		// to code 12 and one at index 1 maps to code 11.
		boolean bArrayExpected = false;
		try
		{
			bArrayExpected = false;
			String strCodCarga = (String) vLngCompArgument.get(0);
			bArrayExpected = true;
			String[] astrLngBoil = (String[]) vLngCompArgument.get(1);
			// An empty array would leave both IN lists with no placeholders, so it is rejected
			// with code 19 before any SQL is built.
			if(astrLngBoil.length == 0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The same placeholder list is used for both IN clauses. For two flags it is "?, ?",
			// which puts five parameters in the statement.
			String strInList = buildPlaceholders(astrLngBoil.length);

			// This result takes nBrowseMode as its type. Every M row appears, with P columns null when
			// no reading exists.
			psLngComp = conndbcenshp.prepareStatement("SELECT P.ID_PI, "+
				"  \tM.COD_COMP, M.DES_COMP, M.F_LNG_BOIL, "+
				"  \tP.FECHA_LECTURA, P.VALOR, P.OPTIMIST_LOCK, 1 AS F_MEDIA, M.ID_MED_C AS ORDEN "+
				"  FROM CENSHP_MEDIDAS_CARGA M, "+
				"  \t( "+
				"  \tSELECT ID_PI , F_LNG_BOIL , FECHA_LECTURA, COD_COMP, VALOR, OPTIMIST_LOCK "+ 
				"  \t\tFROM CENSHP_DATOS_PI P "+
				"  \t\tWHERE COD_CARGA = ? AND F_LNG_BOIL IN ( " + strInList + " ) AND F_MEDIA = 1 "+
				"  \t) P "+
				"  WHERE M.F_LNG_BOIL IN ( " + strInList + " ) "+
				"  \tAND M.COD_COMP = P.COD_COMP (+) "+
				"  \tAND M.F_LNG_BOIL = P.F_LNG_BOIL (+) "+
				"  ORDER BY M.ID_MED_C", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psLngComp.setMaxRows(0);
			
			// Parameters are bound in SQL text order: the cargo code first, then the flags for the
			// inner IN list, then the same flags again for the outer one. For example, ["a", "b"]
			// binds code at 1, a and b at 2–3, and a and b again at 4–5, so the count is always 1
			// + 2n.
			int nParam = 1;
			psLngComp.setString(nParam++, strCodCarga);
			for(int i = 0; i < astrLngBoil.length; i++)
				psLngComp.setString(nParam++, astrLngBoil[i]);
			for(int i = 0; i < astrLngBoil.length; i++)
				psLngComp.setString(nParam++, astrLngBoil[i]);
		}
		catch(ClassCastException ex)
		{
			// Only cast failures are mapped here. The empty-array GcqsQuerySystemException passes
			// through unchanged.
			throw new GcqsQuerySystemException(
				bArrayExpected ? 11L : 12L,
				(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		
		// Statement Facts query
		//----------------------
		psStatementFacts = conndbcenshp.prepareStatement("SELECT H.ID_LD_HECHOS, T.ID_TIPO_HECHO, T.DESC_H, "+
			"  \t T.ORDEN_H, T.ANTERIOR_H, T.ORDEN_I, "+
			"  \t H.FECHA_REAL, H.DIFERENCIA, H.OPTIMIST_LOCK "+
			"  FROM CENSHP_LD_TIPO_HECHO T, "+
			"  \t (SELECT ID_LD_HECHOS, ID_TIPO_HECHO, FECHA_REAL, DIFERENCIA, OPTIMIST_LOCK "+
			"  \t FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? ) H "+
			"  WHERE H.ID_TIPO_HECHO (+) = T.ID_TIPO_HECHO "+
			"  ORDER BY T.ORDEN_H", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// The outer join returns every fact type ordered by ORDEN_H, with H columns null where the
		// process has no recorded fact. The two placeholders come from block 3.
		psStatementFacts.setMaxRows(0);
		
		// Statement Facts Report query
		//-----------------------------
		psStFactsReport = conndbcenshp.prepareStatement("SELECT H.ID_LD_HECHOS, T.ID_TIPO_HECHO, T.DESC_I, "+
			"   T.ORDEN_I, T.ANTERIOR_I, "+
			"   A.DESC_I AS DESC_ANTERIOR_I, "+
			"   T.DIFERENCIA_STD AS DIF_STD, "+
			"   TO_DATE(T.DIFERENCIA_STD, 'SSSSS') AS DIF_STD_HHSS, "+
			"   H.FECHA_REAL, H.FECHA_PROG, "+
			"   NVL(H.DIFERENCIA, T.DIFERENCIA_STD) AS DIF, "+
			"   NVL(TO_DATE(H.DIFERENCIA, 'SSSSS'), TO_DATE(T.DIFERENCIA_STD, 'SSSSS')) AS DIF_HHSS, "+
			"   H.OBSERVACIONES, H.OPTIMIST_LOCK "+
			"  FROM CENSHP_LD_TIPO_HECHO T, "+
			"   (SELECT ID_LD_HECHOS, ID_TIPO_HECHO, FECHA_REAL, FECHA_PROG, DIFERENCIA, OBSERVACIONES, OPTIMIST_LOCK "+
			"   FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? ) H, "+
			"   (SELECT ORDEN_I, DESC_I, PROGRAMA_ACT FROM CENSHP_LD_TIPO_HECHO WHERE ORDEN_I > 0) A "+
			"  WHERE H.ID_TIPO_HECHO (+) = T.ID_TIPO_HECHO "+
			"   AND A.ORDEN_I (+) = T.ANTERIOR_I "+
			"   AND (A.PROGRAMA_ACT= 'M' OR A.PROGRAMA_ACT IS NULL) "+
			"   AND T.ORDEN_I > 0 "+
			"  ORDER BY T.ORDEN_I", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Only types with ORDEN_I > 0 appear. A is the preceding type, found through ANTERIOR_I.
		// DIF falls back to the type's standard difference when the fact has none. TO_DATE with
		// 'SSSSS' reads the value as seconds past midnight, so the time part of DIF_HHSS shows the
		// duration.
		psStFactsReport.setMaxRows(0);

		// Document distribution query
		//----------------------------
		psDocDistrib = conndbcenshp.prepareStatement("SELECT ID_LD_DOC_DISTRIB, "+
			"   (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_DOCUMENTOS WHERE CODIGO=TIPO_DOC) DOCUMENT, "+
			"  \t TIPO_DOC, "+
			"  \t N_ORIGINAL, "+
			"  \t N_COPIAS, "+
			"  \t (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_TIPOS_DOCUMENTOS WHERE CODIGO=TIPO_DOC) ORDEN, "+
			"  \t OPTIMIST_LOCK "+
			"  FROM CENSHP_LD_DOC_DISTRIB "+
			"  WHERE ID_PROCESO=? AND "+
			"  \t F_LD=? "+
			"  ORDER BY ORDEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// ORDER BY ORDEN sorts by the alias that holds the document type's long description, not
		// by a stored column. Two placeholders are bound from block 5.
		psDocDistrib.setMaxRows(0);
		
		// Comments query
		//---------------
		psComments = conndbcenshp.prepareStatement("SELECT ORDEN, TEXTO "+
			"  FROM CENSHP_LD_OBSERVACIONES "+
			"  WHERE ENTIDAD = ? "+
			"  \t AND ID_PROCESO = ? "+
			"  \t AND F_LD = ? "+
			"  ORDER BY ORDEN", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Three placeholders are bound from block 6: a string for ENTIDAD, the numeric process id,
		// then a string for F_LD.
		psComments.setMaxRows(0);
		
		// Boiloff Last Discharge query
		//----------------------------
		psBoiloffLast = conndbcenshp.prepareStatement("SELECT F_LNG_BOIL , SYSDATE AS FECHA_LECTURA, COD_COMP , DES_COMP , F_MEDIA , VALOR "+
			" FROM CENSHP_DATOS_PI "+ 
			"  WHERE COD_CARGA = (SELECT TO_CHAR (MAX(ID_DESCARGA)) FROM CENSHP_DESCARGA) "+ 
			" \t AND F_LNG_BOIL = 'b' "+ 
			" \t AND F_MEDIA = 1", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		
		// This query has no placeholders. COD_CARGA is matched against the highest ID_DESCARGA
		// converted to text, and FECHA_LECTURA is the database's current time rather than a stored
		// reading time.
		psBoiloffLast.setMaxRows(0);
		
	}
	
	// Build a comma separated list of bind placeholders
	private static String buildPlaceholders(int nCount)
	{
		// Joins nCount question marks with ", ". For example, 3 gives "?, ?, ?" and 0 gives an
		// empty string.
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < nCount; i++)
		{
			if(i > 0) sb.append(", ");
			sb.append('?');
		}
		return sb.toString();
	}
	
	// Open connections to database
	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();
		
		// A supplied connection is used as it is. Otherwise a pooled one is borrowed only when
		// none is held. Because closeStatements frees it before every prepare, each execute
		// normally borrows afresh.
		if(!bSetConnection)
		{
			// dbcenshp
			try 
			{
				if(conndbcenshp == null)
					conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LD_DETAIL_DISCHARGE");
			}
			catch (Exception excp) 
			{
				// Any exception from the pool is caught and recorded in strError, and false tells
				// prepare to throw.
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
		
	// Close connections to database
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Only a pool-borrowed connection is freed. The field is cleared even when freeing fails,
		// so a later call never frees the same connection twice.
		if(!bSetConnection)
		{
			// dbcenshp
			try 
			{
				if (conndbcenshp != null)
					refPool.freeConnection("dbcenshp","CENSHP_LD_DETAIL_DISCHARGE",conndbcenshp);
			}
			catch (Exception excp) 
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenshp = null;
		}
		
		return bOk;
	}
	
	// Execute querys and fill ResultSet object
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Results collect in a local vector and replace vResultSet only after all eight
			// queries have run.
			Vector vResultSetAux = new Vector(8);
			Vector vResult;
		
			// General
			Vector vGeneralArgument = (Vector)vArguments.get(0);
			if(vGeneralArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Numeric arguments arrive as Strings and go through Double before truncating to long,
			// so "12.0" gives 12 and "12.9" gives 12. A non-numeric string raises
			// NumberFormatException, which ends as code -2.
			psGeneral.setLong(1,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setString(2,(String) vGeneralArgument.get(1));
			psGeneral.setLong(3,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setString(4,(String) vGeneralArgument.get(1));
			psGeneral.setLong(5,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setLong(6,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setLong(7,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setLong(8,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setLong(9,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setString(10,(String) vGeneralArgument.get(1));
			psGeneral.setLong(11,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setString(12,(String) vGeneralArgument.get(1));
			psGeneral.setLong(13,new Double((String) vGeneralArgument.get(0)).longValue());
			psGeneral.setString(14,(String) vGeneralArgument.get(1));
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_GENERAL_D");
			vResult.add(1,psGeneral.executeQuery());
			vResultSetAux.add(0,vResult);

			// Process
			Vector vProcessArgument = (Vector)vArguments.get(1);
			// Block 1 holds only the discharge id, and it fills all three placeholders of the
			// process query.
			if(vProcessArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psProcess.setLong(1,new Double((String) vProcessArgument.get(0)).longValue());
			psProcess.setLong(2,new Double((String) vProcessArgument.get(0)).longValue());
			psProcess.setLong(3,new Double((String) vProcessArgument.get(0)).longValue());
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_PROCESS_D");
			vResult.add(1,psProcess.executeQuery());
			vResultSetAux.add(1,vResult);

			// Liquid & gas composition
			// Add result
			vResult = new Vector(2);
			// No binding happens here; the composition statement was fully bound inside prepare.
			vResult.add(0,"CENSHP_LD_DETAIL_LNG_COMP");
			vResult.add(1,psLngComp.executeQuery());
			vResultSetAux.add(2,vResult);

			// Statement Facts
			Vector vStatementArgument = (Vector)vArguments.get(3);
			if(vStatementArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psStatementFacts.setLong(1,new Double((String) vStatementArgument.get(0)).longValue());
			psStatementFacts.setString(2,(String) vStatementArgument.get(1));
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_STATEMENT_FACTS");
			vResult.add(1,psStatementFacts.executeQuery());
			vResultSetAux.add(3,vResult);

			// Statement Facts Report
			Vector vStFactsReportArgument = (Vector)vArguments.get(4);
			if(vStFactsReportArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psStFactsReport.setLong(1,new Double((String) vStFactsReportArgument.get(0)).longValue());
			psStFactsReport.setString(2,(String) vStFactsReportArgument.get(1));
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_ST_FACTS_REPORT");
			vResult.add(1,psStFactsReport.executeQuery());
			vResultSetAux.add(4,vResult);

			// Document distribution
			Vector vDocDistribArgument = (Vector)vArguments.get(5);
			if(vDocDistribArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psDocDistrib.setLong(1,new Double((String) vDocDistribArgument.get(0)).longValue());
			psDocDistrib.setString(2,(String) vDocDistribArgument.get(1));
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_DOC_DISTRIB");
			vResult.add(1,psDocDistrib.executeQuery());
			vResultSetAux.add(5,vResult);

			// Comments
			Vector vCommentsArgument = (Vector)vArguments.get(6);
			// The comments block needs three values in order: entity, process id and the second
			// key.
			if(vCommentsArgument.size() != 3)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			psComments.setString(1,(String) vCommentsArgument.get(0));
			psComments.setLong(2,new Double((String) vCommentsArgument.get(1)).longValue());
			psComments.setString(3,(String) vCommentsArgument.get(2));
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_COMMENTS");
			vResult.add(1,psComments.executeQuery());
			vResultSetAux.add(6,vResult);

			// Boiloff Last Discharge
			Vector vBoiloffArgument = (Vector)vArguments.get(7);
			// Block 7 must be present and empty, because the boil-off query takes no parameters.
			if(vBoiloffArgument.size() != 0)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Add result
			vResult = new Vector(2);
			vResult.add(0,"CENSHP_LD_DETAIL_BOILOFF_LAST_D");
			vResult.add(1,psBoiloffLast.executeQuery());
			vResultSetAux.add(7,vResult);

			// Copy resultset in to class resultset
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch(SQLException sqlex)
			{throw new GcqsQuerySystemException(-1L,sqlex.toString());}
		catch(GcqsQuerySystemException ex)
			{throw ex;}
		catch(Exception ex)
			{throw new GcqsQuerySystemException(-2L,ex.toString());}	
	}
	

	// Members //----------------------------------------------
	private String strError = null;
	/**
	 * Set by init and by the parameterised execute.
	 */
	private String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Holds eight [name, ResultSet] pairs in the fixed query order, or null before the first
	 * successful run.
	 */
	private Vector vResultSet = null;
	
	/**
	 * Becomes true once setConnection has succeeded. From then on openConnections and
	 * closeConnections never touch the pool.
	 */
	private boolean bSetConnection = false;
	
	/**
	 * Recreated by every prepare and closed and nulled by closeStatements.
	 */
	private PreparedStatement psGeneral = null;
	private PreparedStatement psProcess = null;
	private PreparedStatement psLngComp = null;
	private PreparedStatement psStatementFacts = null;
	private PreparedStatement psStFactsReport = null;
	private PreparedStatement psDocDistrib = null;
	private PreparedStatement psComments= null;
	private PreparedStatement psBoiloffLast= null;
	
	//Connections with database
	private Pool refPool = Pool.getInstance();
	/**
	 * The single connection used by all eight statements, either supplied by the caller or
	 * borrowed from refPool under the name "dbcenshp".
	 */
	private Connection conndbcenshp = null;

}

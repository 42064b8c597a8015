/*
 * Runs two read-only queries for one incidence and hands back their result sets by query name. A
 * caller supplies two argument blocks, either through init or through execute(strMethod,
 * vArguments). Each execute first closes the previous statements, then prepares both SQL texts
 * with the user's language substituted, binds the two numbers of each block and runs the queries,
 * storing name/ResultSet pairs for getResultSet and getResults. A connection given through
 * setConnection is used as is and never released here; otherwise one is borrowed from the pool in
 * prepare and returned on the next closeStatements. Failures surface as GcqsQuerySystemException
 * with code 1, 6, -1 or -2.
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

/*
**	Consulta de los tramos e indisponibilidades de una incidencia (ID_INGE_INCIDENCIA).
**	Ejecuta dos queries: CENOPE_QRY_INGE_CONS_INDISP (todas las indisponibilidades)
**	y CENOPE_QRY_INGE_CONS_INDISP_NOT_ANNULLED (excluyendo el estado 'AI').
**	Cada bloque de argumentos recibe dos valores numericos, uno por cada parte del UNION ALL.
*/
public class CENOPE_MET_INGE_CONS_INDISP implements IExecutorMethod 
{
	private String strError = null;			/* Error de conexión/desconexión */
	private String strMethodName = null;	/* Nombre del method */
	private Vector vArguments = null;		/* Argumentos */
	private Vector vResultSet = null;		/* Result Set */
	private boolean bSetConnection = false;	/* Flag indicativo de si han suministrado (setConnection) conexión */
	private String strLanguageUser = null;	/* Idioma del usuario para las traducciones i18N */
	
	private PreparedStatement statementAll = null;			/* Query con todas las indisponibilidades */
	private PreparedStatement statementNotAnnulled = null;			/* Query sin las indisponibilidades anuladas */
	private Pool    refPool = Pool.getInstance();		/* Pool */
	/**
	 * Holds either the connection passed to setConnection or one borrowed from the pool under
	 * "dbcenope"; bSetConnection tells which, and only a pool connection is ever freed by
	 * closeConnections.
	 */
	private Connection conndbcenope = null;
	
	
	public CENOPE_MET_INGE_CONS_INDISP()
	{
	}
	
	public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// Upper-cased and with single quotes doubled, because replaceLanguage puts it inside the
		// quoted 'LAN_i18N' literals of the SQL, so a quote in the value cannot end the literal
		// early.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;	
	}
	
	public void setConnection (Connection conn)
	{	
		if (conn != null)
		{
			// Any pool connection still held is returned before being replaced, since
			// bSetConnection is still false at this point; once bSetConnection is true, later
			// calls just swap the reference.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/*****************************************************************************/
	public Vector getMaxNumberOfRecords ()
	{
		// One entry per query, in the same order as the result pairs, both 0.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add (0, new Integer(0));
		vMaxNumberOfRecords.add (1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/*****************************************************************************/
	public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
	{
		// Valid only after a successful execute, because vResultSet is filled at the end of
		// executeQuerys; entry 0 is the all-unavailabilities query, entry 1 the not-annulled one,
		// and element 1 of each pair is the ResultSet.
		if (strQueryName.equals("CENOPE_QRY_INGE_CONS_INDISP"))
		{
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else if (strQueryName.equals("CENOPE_QRY_INGE_CONS_INDISP_NOT_ANNULLED"))
		{
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else
		{
			throw new NameNotFoundException (13, strQueryName);
		}
	}

	/*****************************************************************************/
	public boolean execute() throws GcqsQuerySystemException
	{
		return (this.execute (ResultSet.TYPE_FORWARD_ONLY));
	}
	
	/*****************************************************************************/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases statements from any earlier run, and a pool connection with
			// them, so repeated executes do not pile up open statements; prepare then opens a
			// fresh connection.
			closeStatements();
			prepare (nBrowseMode);
			return (this.executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// SQL failures from closing or preparing are wrapped with code -1; query-system errors
			// from prepare pass through unchanged.
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}

	/*****************************************************************************/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return (this.execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
	}
	
	/*****************************************************************************/
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Statements are closed before the new method name and arguments are stored, so a
			// failure while closing leaves the previous arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;		
		
			prepare (nBrowseMode);
			return (this.executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1, ex.toString());
		}
	}
		
	/*****************************************************************************/
	public Vector getResults()
	{
		return(vResultSet);
	}
	
	/*****************************************************************************/
	public void closeStatements() throws SQLException
	{
		// Reset so the message only describes this call; each close is attempted even if the other
		// fails.
		strError = new String();
		
		boolean bError = false;
		
		try
		{
			if (statementAll != null)
			{
				statementAll.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() + ", State=" +
				sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		statementAll = null;
		
		try
		{
			if (statementNotAnnulled != null)
			{
				statementNotAnnulled.close();
			}
		}
		catch (SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() + ", State=" +
				sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		statementNotAnnulled = null;
		
		// closeConnections resets strError, so the statement errors are saved here and put back in
		// front of any connection error before deciding whether to throw.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// One SQLException carries every collected message, for example two close failures give
		// two "Msg=..." lines.
		if (bError || (bConnOk == false))
		{
			throw new SQLException (strError);
		}
	}
	
	/*****************************************************************************/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{		
		// Comprobamos si coinciden el número de Param Block con el de Querys
		if (this.vArguments.size() != 2)
		{
			// Exactly two blocks are needed, block 0 for the all query and block 1 for the
			// not-annulled query; any other count fails with code 6 before any connection is
			// taken.
			throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
		}
		
		// Obtenemos la conexión
		if (this.openConnections() == false)
		{
			// strError here holds the pool's message set by openConnections.
			throw new SQLException (strError);
		}
		
		// Creamos el PreparedStatement	para la query =============================================================================================================================
		String strSQL0 = null;
		
		// First half, with IND_TRAMO 1: one row per unavailability, keeping only the row whose
		// FEC_HOR_ACT is the newest for its COD_INDISP. Second half, with IND_TRAMO 0: one header
		// row per segment with blank detail columns. Both halves use FEC_HOR_TRAMO =
		// B.FEC_HOR_INI_TS, so ordering by it, then name, then segment id, then IND_TRAMO puts
		// each segment's header (0) just before its unavailabilities (1). ENERG_INDISPONIBLE
		// multiplies the date difference by 24 and by (nominal - available). With parameter REE =
		// 1, 10:00-11:00 at 100/40 gives 60.00. With REE = 0 it is 0. Any other value adds one
		// minute (1/(24*60) of a day), giving 61.00.
		strSQL0 = 
			   "SELECT    1 AS IND_TRAMO ," +
			   "    A.ID_INGE_INDISP ," +
			   "    C.ID_INGE_INCIDENCIA ," +
			   "    B.ID_INGE_TRAMOS ," +
			   "    C.COD_NODO_ASOCIADO AS COD_GRUPO ," +
			   "    ( SELECT NOM_FUNCIONAL" +
			   "    FROM CENBDE_V_ELEMENTOS" +
			   "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )" +
			   "    ) AS NOM_FUNCIONAL ," +
			   "    A.FEC_HOR_INI_TS AS FEC_HOR_INI ," +
			   "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
			   "    TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ," +
			   "    A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ," +
			   "    TO_CHAR ( A.NUM_VERSION ) AS NUM_VERSION ," +
			   "    A.COD_INGE_ESTADO_IND ," +
			   "    A.COD_INDISP ," +
			   "    TO_CHAR ( TRUNC ( C.POT_NOMINAL , 2 ) ) AS POT_NOMINAL ," +
			   "    TO_CHAR ( A.IND_ETIQVALOR ) AS IND_ETIQVALOR ," +
			   "    TO_CHAR (CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') ) AS DES_ETIQVALOR ," +
			   "    A.COD_MOTIVO_INDISP ," +
			   "    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP ," +
			   "    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO," +
			   "   DECODE((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'), 1," +
			   "   TRUNC ( ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) *24* ( C.POT_NOMINAL - A.POT_DISPONIBLE ) , 2 ) ,0," +
			   "   0 ," +
			   "   TRUNC(((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS +(1/(24*60)))*24*(C.POT_NOMINAL - A.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE," +
			   "   A.IND_OK_OPSIS," +
			   "   A.PERIODO_INI," +
			   "   A.PERIODO_FIN," +
			   "   A.FLAG_CAMBIO_MOTIVO" +
			   "   FROM" +
			   "    CENOPE_INGE_INDISP A ," +
			   "    CENOPE_INGE_TRAMOS B ," +
			   "    CENOPE_INGE_DETALLE C ," +
			   "    CENBDT_V_INGE_TIPIFICACION D" +
			   "   WHERE" +
			   "    C.ID_INGE_INCIDENCIA = ?" +
			   "    AND" +
			   "    A.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT )" +
			   "    FROM CENOPE_INGE_INDISP D" +
			   "    WHERE A.COD_INDISP = D.COD_INDISP )" +
			   "    AND" +
			   "    A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS" +
			   "    AND" +
			   "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE" +
			   "    AND" +
			   "    A.IND_ETIQVALOR = D.COD_TIPIFICACION" +
			   "   UNION ALL" +
			   "   SELECT" +
			   "    0 AS IND_TRAMO ," +
			   "    0 AS ID_INGE_INDISP ," +
			   "    C.ID_INGE_INCIDENCIA ," +
			   "    B.ID_INGE_TRAMOS ," +
			   "    C.COD_NODO_ASOCIADO AS COD_GRUPO ," +
			   "    ( SELECT NOM_FUNCIONAL" +
			   "    FROM CENBDE_V_ELEMENTOS" +
			   "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) ) AS NOM_FUNCIONAL ," +
			   "    B.FEC_HOR_INI_TS AS FEC_HOR_INI ," +
			   "    B.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
			   "    TRUNC ( B.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ," +
			   "    TO_DATE ( NULL ) AS FEC_HOR_ENVIO ," +
			   "    '' AS NUM_VERSION ," +
			   "    '' AS COD_INGE_ESTADO_IND ," +
			   "    '' AS COD_INDISP ," +
			   "    '' AS POT_NOMINAL ," +
			   "    '' AS IND_ETIQVALOR ," +
			   "    '' AS DES_ETIQVALOR ," +
			   "    '' AS COD_MOTIVO_INDISP ," +
			   "    '' AS DES_MOTIVO_INDISP ," +
			   "    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO ," +
			   "   0 AS ENERG_INDISPONIBLE," +
			   "    '' AS IND_OK_OPSIS, NULL PERIODO_INI, NULL PERIODO_FIN," +
			   "   0 AS FLAG_CAMBIO_MOTIVO" +
			   "   FROM" +
			   "    CENOPE_INGE_TRAMOS B ," +
			   "    CENOPE_INGE_DETALLE C" +
			   "   WHERE" +
			   "    C.ID_INGE_INCIDENCIA = ?" +
			   "    AND" +
			   "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE" +
			   "   ORDER BY fec_hor_TRAMO , NOM_FUNCIONAL , ID_INGE_TRAMOS , IND_TRAMO";

			// Every 'LAN_i18N' occurrence, in both translation calls, becomes the user's language
			// code.
			strSQL0 = replaceLanguage (strSQL0, "LAN_i18N", strLanguageUser);
				
		String strSQL1 = null;
		
		// Same as the first text except that the MAX subquery also tests A.COD_INGE_ESTADO_IND <>
		// 'AI'. That test is on the outer row, so when the outer row is in state 'AI' the subquery
		// yields NULL and the row is dropped. When it is not, the usual latest-version rule
		// applies. An unavailability whose newest version is 'AI' is therefore left out entirely
		// rather than shown with an older version.
		strSQL1 = 
			   "SELECT    1 AS IND_TRAMO ," +
			   "    A.ID_INGE_INDISP ," +
			   "    C.ID_INGE_INCIDENCIA ," +
			   "    B.ID_INGE_TRAMOS ," +
			   "    C.COD_NODO_ASOCIADO AS COD_GRUPO ," +
			   "    ( SELECT NOM_FUNCIONAL" +
			   "    FROM CENBDE_V_ELEMENTOS" +
			   "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO )" +
			   "    ) AS NOM_FUNCIONAL ," +
			   "    A.FEC_HOR_INI_TS AS FEC_HOR_INI ," +
			   "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
			   "    TRUNC ( A.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ," +
			   "    A.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO ," +
			   "    TO_CHAR ( A.NUM_VERSION ) AS NUM_VERSION ," +
			   "    A.COD_INGE_ESTADO_IND ," +
			   "    A.COD_INDISP ," +
			   "    TO_CHAR ( TRUNC ( C.POT_NOMINAL , 2 ) ) AS POT_NOMINAL ," +
			   "    TO_CHAR ( A.IND_ETIQVALOR ) AS IND_ETIQVALOR ," +
			   "    TO_CHAR (CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') ) AS DES_ETIQVALOR ," +
			   "    A.COD_MOTIVO_INDISP ," +
			   "    CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP ," +
			   "    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO," +
			   "   DECODE((SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE'), 1," +
			   "   TRUNC ( ( A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS ) *24* ( C.POT_NOMINAL - A.POT_DISPONIBLE ) , 2 ) ,0," +
			   "   0 ," +
			   "   TRUNC(((A.FEC_HOR_FIN_TS - A.FEC_HOR_INI_TS +(1/(24*60)))*24*(C.POT_NOMINAL - A.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE," +
			   "   A.IND_OK_OPSIS," +
			   "   A.PERIODO_INI," +
			   "   A.PERIODO_FIN," +
			   "   A.FLAG_CAMBIO_MOTIVO" +
			   "   FROM" +
			   "    CENOPE_INGE_INDISP A ," +
			   "    CENOPE_INGE_TRAMOS B ," +
			   "    CENOPE_INGE_DETALLE C ," +
			   "    CENBDT_V_INGE_TIPIFICACION D" +
			   "   WHERE" +
			   "    C.ID_INGE_INCIDENCIA = ?" +
			   "    AND" +
			   "    A.FEC_HOR_ACT = ( SELECT MAX ( D.FEC_HOR_ACT )" +
			   "    FROM CENOPE_INGE_INDISP D" +
			   "    WHERE A.COD_INDISP = D.COD_INDISP" +
			   "    AND A.COD_INGE_ESTADO_IND <> 'AI')" +
			   "    AND" +
			   "    A.ID_INGE_TRAMOS = B.ID_INGE_TRAMOS" +
			   "    AND" +
			   "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE" +
			   "    AND" +
			   "    A.IND_ETIQVALOR = D.COD_TIPIFICACION" +
			   "   UNION ALL" +
			   "   SELECT" +
			   "    0 AS IND_TRAMO ," +
			   "    0 AS ID_INGE_INDISP ," +
			   "    C.ID_INGE_INCIDENCIA ," +
			   "    B.ID_INGE_TRAMOS ," +
			   "    C.COD_NODO_ASOCIADO AS COD_GRUPO ," +
			   "    ( SELECT NOM_FUNCIONAL" +
			   "    FROM CENBDE_V_ELEMENTOS" +
			   "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) ) AS NOM_FUNCIONAL ," +
			   "    B.FEC_HOR_INI_TS AS FEC_HOR_INI ," +
			   "    B.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
			   "    TRUNC ( B.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE ," +
			   "    TO_DATE ( NULL ) AS FEC_HOR_ENVIO ," +
			   "    '' AS NUM_VERSION ," +
			   "    '' AS COD_INGE_ESTADO_IND ," +
			   "    '' AS COD_INDISP ," +
			   "    '' AS POT_NOMINAL ," +
			   "    '' AS IND_ETIQVALOR ," +
			   "    '' AS DES_ETIQVALOR ," +
			   "    '' AS COD_MOTIVO_INDISP ," +
			   "    '' AS DES_MOTIVO_INDISP ," +
			   "    B.FEC_HOR_INI_TS AS FEC_HOR_TRAMO ," +
			   "   0 AS ENERG_INDISPONIBLE," +
			   "   '' IND_OK_OPSIS," +
			   "   NULL PERIODO_INI," +
			   "   NULL PERIODO_FIN," +
			   "   0 AS FLAG_CAMBIO_MOTIVO" +
			   "   FROM" +
			   "    CENOPE_INGE_TRAMOS B ," +
			   "    CENOPE_INGE_DETALLE C" +
			   "   WHERE" +
			   "    C.ID_INGE_INCIDENCIA = ?" +
			   "    AND" +
			   "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE" +
			   "   ORDER BY fec_hor_TRAMO , NOM_FUNCIONAL , ID_INGE_TRAMOS , IND_TRAMO";

			// Same language substitution as for the first text.
			strSQL1 = replaceLanguage (strSQL1, "LAN_i18N", strLanguageUser);
				
		// Creamos el statementAll
		statementAll = this.conndbcenope.prepareStatement (strSQL0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		statementAll.setMaxRows (0);// si es 0 es que no hay limite
		
		// Creamos el statementNotAnnulled
		statementNotAnnulled = this.conndbcenope.prepareStatement (strSQL1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		statementNotAnnulled.setMaxRows (0);// si es 0 es que no hay limite
		
			
	}
	/*****************************************************************************/
	public static String replaceLanguage(String aInput,  String aOldPattern,  String aNewPattern)
	{
		  // An empty pattern would be found at every index without startIdx ever advancing, so the
		  // input is returned unchanged instead.
		  if ( aOldPattern.equals("") )
		  {
		    return aInput;
		  }
		  final StringBuffer result = new StringBuffer();
		  int startIdx = 0;
		  int idxOld = 0;
		  // Scans left to right and replaces non-overlapping matches; e.g. "x'LAN_i18N'y" with
		  // "ES" becomes "x'ES'y".
		  while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 )
		  {
		    result.append( aInput.substring(startIdx, idxOld) );
		    result.append( aNewPattern );
		    startIdx = idxOld + aOldPattern.length();
		  }
		  // Appends the tail after the last match, or the whole input when there was no match.
		  result.append( aInput.substring(startIdx) );
		  return result.toString();
	}
	
	/*****************************************************************************/
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		
		// A supplied connection is never replaced; a pool connection is only requested when none
		// is held, so calling this twice does not borrow two.
		if (!this.bSetConnection)
		{
			// open the connection number 1.
			try
			{
				if (this.conndbcenope == null)
				{
					this.conndbcenope = this.refPool.getConnection ("dbcenope", "CENOPE_MET_INGE_CONS_INDISP");
				}
			}
			catch (Exception excp)
			{
				// Any pool failure is turned into false plus a message, which prepare rethrows as
				// SQLException.
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		
		return (bOk);
	}

	/*****************************************************************************/
	private boolean closeConnections ()
	{
		boolean bOk = true;
		this.strError = new String();
		
		// close the connection number 1.
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenope != null)
				{
					this.refPool.freeConnection ("dbcenope", "CENOPE_MET_INGE_CONS_INDISP", this.conndbcenope);
				}
			}
			catch (Exception excp)
			{
				this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Cleared even when freeing failed, so the next openConnections asks the pool again.
			this.conndbcenope = null;
		}
		
		return (bOk);
	}

	/*****************************************************************************/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(2);			
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;
					
			String strQueryName = "";
			
			// Establecemos los argumentos y ejecutamos la query del statementAll
			strQueryName = "CENOPE_QRY_INGE_CONS_INDISP";
			// Each block must hold two strings, one for each '?' in the query, since both halves
			// of the UNION ALL filter on ID_INGE_INCIDENCIA.
			vQueryArgument = (Vector)vArguments.get(0);
			
			if (vQueryArgument.size() != 2)
			{
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			}
			// Values go through Double and then longValue, so "42" and "42.9" both bind 42; text
			// that is not a number or not a String ends in the generic catch with code -2.
			this.statementAll.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());
			this.statementAll.setLong (2, (new Double((String)vQueryArgument.get(1))).longValue());
			
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, strQueryName);
			vResultSetQuery.add (1, this.statementAll.executeQuery());
			// Each entry is a [query name, ResultSet] pair, in the order getResultSet reads them.
			vResultSetAux.add (0, vResultSetQuery);
			
			// Establecemos los argumentos y ejecutamos la query del statementNotAnnulled
			strQueryName = "CENOPE_QRY_INGE_CONS_INDISP_NOT_ANNULLED";
			vQueryArgument = (Vector)vArguments.get(1);
			
			if (vQueryArgument.size() != 2)
			{
				throw new GcqsQuerySystemException (1, "Invalid number of arguments");
			}
			this.statementNotAnnulled.setLong (1, (new Double((String)vQueryArgument.get(0))).longValue());
			this.statementNotAnnulled.setLong (2, (new Double((String)vQueryArgument.get(1))).longValue());
			
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add (0, strQueryName);
			vResultSetQuery.add (1, this.statementNotAnnulled.executeQuery());
			vResultSetAux.add (1, vResultSetQuery);
			
			
			// Results are published only after both queries have run, so a failure in the second
			// leaves vResultSet as it was before this call.
			this.vResultSet = vResultSetAux;
			return(true);
		}
		catch (SQLException sqlex)
		{
			// Codes used here: 1 for a block without exactly two values, -1 for SQL errors, -2 for
			// anything else, such as parsing errors.
			throw new GcqsQuerySystemException (-1, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException (-2, ex.toString());
		}
	}
}

/*
 * Runs three read-only queries on the dbcenope pool connection for one ID_COND_MEDIOS record. The
 * first returns its header row, the second the active checklist items of the requested types with
 * any values already stored for the record, and the third the stored risk values joined to their
 * items. execute closes whatever is left from an earlier run, prepare checks the argument blocks,
 * gets or reuses the connection and prepares all three statements, and executeQuerys binds the
 * remaining parameters and runs them in order. Results are kept as three [query name, ResultSet]
 * pairs that getResultSet looks up by name. Statements and connection stay open after execute so
 * the ResultSets remain readable, until closeStatements releases them.
 */
package com.cydenex.ocen.operacion.qs;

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

/*
	Compose the result as a matrix. Last results are always the ones inside this matrix.
*/


public class CENOPE_MTD_PTCC_GET_COND_MEDIOS_DETALLE implements IExecutorMethod 
{
	/**
	 * Collects error text from the close and open helpers; openConnections and closeConnections
	 * each reset it before adding, so callers copy it before calling them.
	 */
	private String				strError = null;
	private String				strMethodName = null;
	private Vector				vArguments = null;
	private Vector				vResultSet = null;
	/**
	 * True once a caller has supplied a connection through setConnection; from then on the open
	 * and close helpers leave the pool alone and the caller owns the connection. Nothing shown
	 * sets it back to false.
	 */
	private boolean				bSetConnection = false;
	private PreparedStatement 	psCondMedios = null;
	private PreparedStatement 	psRiesgosList = null;
	private PreparedStatement 	psRiesgosListDet = null;
	
	private Pool				refPool = Pool.getInstance();
	private Connection			conndbcenope = null;
	
	public CENOPE_MTD_PTCC_GET_COND_MEDIOS_DETALLE() 
	{
    	super();
	}
	
	/**
	 * Only stores the method name and argument blocks; nothing is opened or prepared until
	 * execute.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
					 String strLanguage, String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}
	
	/**
	 * Releases any connection taken from the pool before adopting the caller's, so it is not left
	 * checked out; a null argument is ignored and the current connection kept.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections(); 
			conndbcenope = conn;
			
			bSetConnection = true;
		}
	}
	
	/**
	 * One entry per query, in the same order as the result pairs, each 0.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(3);
		
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Maps each query name to its fixed slot in vResultSet and returns the ResultSet held as the
	 * second element of that pair; any other name throws NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_PTCC_COND_MEDIOS_DETALLE"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		if (strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		
		throw new NameNotFoundException(13L,strQueryName);
	}
	
	public boolean execute ()
	   throws GcqsQuerySystemException 
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute (int nBrowseMode)
	   throws GcqsQuerySystemException 
	{
		try
		{
			// Closing first releases the earlier statements, and with them their ResultSets, plus
			// any pooled connection before new ones are prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException se)
		{
			throw se;
		}
		catch (SQLException se)
		{
			throw new GcqsQuerySystemException(-1L,se.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) 
	   throws GcqsQuerySystemException 
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Replaces the stored method name and arguments before preparing, so a later no-argument
	 * execute reuses these values.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
	   throws GcqsQuerySystemException 
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch (GcqsQuerySystemException se)
		{
			throw se;
		}
		catch (SQLException se)
		{
			throw new GcqsQuerySystemException(-1L,se.toString());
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
		
		/**
		Closes all the sql statements and releases the connection.
		Throws a SQLException object with the collected errors if any close failed.
		*/
		try
		{
			if (psCondMedios != null)
				psCondMedios.close();
		} 
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + 
							"State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	
		psCondMedios = null;
	
		try
		{
			if (psRiesgosList != null)
				psRiesgosList.close();
		} 
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + 
							"State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	
		psRiesgosList = null;
	
		try
		{
			if (psRiesgosListDet != null)
				psRiesgosListDet.close();
		} 
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", " + "Error code=" + sqlex.getErrorCode() + ", " + 
							"State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
	
		psRiesgosListDet = null;
	
		// closeConnections resets strError, so the statement errors are saved here and put in
		// front of any connection error; a failed statement close plus a failed pool release
		// yields both messages in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((bError == true) || (bConnOk == false))
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * Needs exactly three argument blocks, one per query. Block 1 is bound here because its array
	 * length decides how many placeholders the second query has; blocks 0 and 2 are bound later in
	 * executeQuerys.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");
		
		if (openConnections() == false)
		{
			throw new SQLException(strError);
		}
		
		psCondMedios = conndbcenope.prepareStatement(
"SELECT   FEC_PREVENTIVO_TS,   FEC_PREV_SUPERV_TS,   FEC_TEC_SUPERV_TS,   FLG_EVAL_RIESGOS,   FLG_PREVENTIVO,   FLG_PREV_SUPERV,   FLG_RIESGO_ESP,   FLG_TEC_PREV,   NOMBRE_PREVENTIVO,   NOMBRE_PREV_SUPERV,   NOMBRE_TEC_SUPERV,   OBSERVACIONES,   TEXTO_MEDIOS,   TEXTO_RIESGOS,   TEXTO_INSTRUCCIONES,   FLG_PELIGROSIDAD,   TEXTO_PELIGROSIDAD,   CONCURRENCIA ,   NVL(AUSENCIA_TENSION, 0) AS AUSENCIA_TENSION,   CREATE_DATE ,   NVL(INFORME_IDS, 0) AS INFORME_IDS   FROM   CENOPE_PTCC_COND_MEDIOS CM   WHERE   CM.ID_COND_MEDIOS = ?",
				nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		
		// A max-rows value of 0 means JDBC applies no row limit.
		psCondMedios.setMaxRows(0);

		Vector vQueryArgument = null;

		// Block 1 must hold, in order, the record id string, a String array of checklist types and
		// the element id string.
		vQueryArgument = (Vector)vArguments.get(1);
							
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1L,
												"Invalid number of arguments");
		
		// Tracks which kind of value the current cast expects, so a ClassCastException is reported
		// as code 11 when the array was wrong and 12 when a string was.
		boolean bArrayExpected = false;
		
		try
		{
		bArrayExpected = false;	
		String strIdCondMedios = (String)vQueryArgument.get(0);
	
		bArrayExpected = true;	 
		String[] aTipos = (String[])vQueryArgument.get(1);
		// An empty array would give an IN list with no placeholders, so it is rejected with code
		// 19; this is not a ClassCastException and passes through the catch below.
		if (aTipos.length == 0)
		   throw new GcqsQuerySystemException(19L,
												"Empty arrays not allowed");
					
		bArrayExpected = false;	
		String strIdSecElem = (String)vQueryArgument.get(2);
	
		// One placeholder per type; three types give "?, ?, ?".
		StringBuffer sbInList = new StringBuffer();
		for (int i = 0; i < aTipos.length; i++)
			sbInList.append(i == 0 ? "?" : ", ?");
	
		psRiesgosList = conndbcenope.prepareStatement("SELECT   NVL((SELECT NVL(ID_COND_MEDIOS_RIESGO,0) FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS = ?   AND ID_CHKS_RIESGOS = CHKS_RIESGOS),0) AS ID_COND_MEDIOS_RIESGO,   NVL((SELECT NVL(OPTIMIST_LOCK, 0) FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS = ?   AND ID_CHKS_RIESGOS = CHKS_RIESGOS),0) AS OPTIMIST_LOCK,   NVL((SELECT NVL(FLG_VALUE,0) FROM CENOPE_PTCC_COND_MED_RIESGOS WHERE ID_COND_MEDIOS = ?   AND ID_CHKS_RIESGOS = CHKS_RIESGOS),0) AS FLG_VALUE,   CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N') AS DESCRIPCION,   TIPO,   CHKS_RIESGOS AS ID_CHKS_RIESGOS,   ORDEN ,   VALOR_DEFECTO   FROM CENOPE_PTCC_CHKS_RIESGOS   WHERE CENOPE_PTCC_CHKS_RIESGOS.ACTIVO = 1   AND CENOPE_PTCC_CHKS_RIESGOS.TIPO IN(" + sbInList.toString() + " )   AND CENOPE_PTCC_CHKS_RIESGOS.ID_SEC_ELEM = ?   ORDER BY DESCRIPCION ASC", nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		psRiesgosList.setMaxRows(0);
	
		// Bound in text order: the record id once for each of the three subqueries, then each
		// type, then the element id; with three types the element id lands at index 7.
		int nIndex = 1;
		psRiesgosList.setString(nIndex++, strIdCondMedios);
		psRiesgosList.setString(nIndex++, strIdCondMedios);
		psRiesgosList.setString(nIndex++, strIdCondMedios);
		for (int i = 0; i < aTipos.length; i++)
			psRiesgosList.setString(nIndex++, aTipos[i]);
		psRiesgosList.setString(nIndex++, strIdSecElem);
		}
		catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException((bArrayExpected ?
											   11L :
											   12L),
											   ((bArrayExpected ?
											   "An array value" :
											   "A primitive value")								
												+ " was expected"));
		}
		// Its single parameter is bound in executeQuerys from block 2.
		psRiesgosListDet = conndbcenope.prepareStatement(
"SELECT A.ID_COND_MEDIOS_RIESGO,    A.OPTIMIST_LOCK,    A.FLG_VALUE,    B.DESCRIPCION,    B.TIPO,    A.ID_CHKS_RIESGOS ,   ORDEN ,   VALOR_DEFECTO    FROM CENOPE_PTCC_COND_MED_RIESGOS A,    CENOPE_PTCC_CHKS_RIESGOS B    WHERE A.ID_COND_MEDIOS = ?    AND A.ID_CHKS_RIESGOS = B.CHKS_RIESGOS   ORDER BY B.DESCRIPCION ASC",	
				nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
		
		psRiesgosListDet.setMaxRows(0);

	}
	
	/**
	 * Takes a pooled connection only when none was supplied and none is held; a pool failure is
	 * reported by a false return with the message in strError, not by an exception.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
	
		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MTD_PTCC_GET_COND_MEDIOS_DETALLE");
			}
			catch (java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
		}
		
		return bOk;
	}
	
	/**
	 * Frees and forgets a pooled connection; a caller-supplied one is left open. Returns false
	 * with the message in strError when the release fails.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		strError = new String();
	
		if (bSetConnection == false)
		{
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MTD_PTCC_GET_COND_MEDIOS_DETALLE", conndbcenope);
			}
			catch (java.lang.Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				
				bOk = false;
			}
	
			conndbcenope = null;
		}
		
		return bOk;
	}
	
	/**
	 * Binds blocks 0 and 2 and runs the three statements in order; SQL errors surface as code -1
	 * and other failures, such as a non-numeric id, as -2.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException 
	{
		try
		{
			Vector vResultSetAux = new Vector(3);
			Vector vResultSetQuery = null;
			Vector vQueryArgument = null;

			vQueryArgument = (Vector)vArguments.get(0);
							
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
												"Invalid number of arguments");
			
			// The id string is parsed as a double and truncated, so "42" and "42.9" both bind 42.
			psCondMedios.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());    
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_COND_MEDIOS_DETALLE");
			vResultSetQuery.add(1,psCondMedios.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST");
			vResultSetQuery.add(1,psRiesgosList.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			vQueryArgument = (Vector)vArguments.get(2);
							
			if (vQueryArgument.size() != 1)
				throw new GcqsQuerySystemException(1L,
												"Invalid number of arguments");
			
			psRiesgosListDet.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());    
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET");
			vResultSetQuery.add(1,psRiesgosListDet.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);
			// Replaced only after all three queries have run, so a failure part way leaves the
			// previous value.
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (java.lang.Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	
		return true;
	}
}

/*
 * Runs seven fixed read-only SQL queries on the dbcenope connection and returns their result sets
 * by query name, as an IExecutorMethod. Callers give the language and seven argument blocks
 * through init or the two-argument execute, then call execute. execute closes earlier statements,
 * prepares each query from its block and runs them in order, storing [name, ResultSet] pairs in
 * vResultSet. getResultSet and getResults read that vector, so they need a successful execute
 * first. The connection comes from the shared Pool unless setConnection supplied one, and closing
 * statements hands back only a pooled connection.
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

// ---------- CODIGO QUERY SYSTEM ---------- 
public class CENOPE_MET_CEI_PAR_INP_DDDW_CONSULTA implements IExecutorMethod
{
	/**
	 * Error text shared by closeStatements, openConnections and closeConnections. Each of them
	 * resets it, so a caller that needs earlier text must copy it first, as closeStatements does.
	 */
	private String											strError							= null;
	private String											strMethodName					= null;
	/**
	 * Seven argument blocks, one Vector per query, in the same 0-6 order as the results. prepare
	 * reads blocks 0-3, 5 and 6, and executeQuerys reads block 4.
	 */
	private Vector											vArguments						= null;
	/**
	 * Set by executeQuerys to seven two-element Vectors, each with the query name at 0 and its
	 * ResultSet at 1. It is null until the first successful execute.
	 */
	private Vector											vResultSet						= null;
	/**
	 * True once setConnection has received a non-null connection. From then on openConnections and
	 * closeConnections leave conndbcenope alone, and nothing here sets the flag back to false.
	 */
	private boolean											bSetConnection					= false;
	/**
	 * Uppercased language code with quotes doubled, substituted for LAN_i18N in every query text.
	 */
	private String											strLanguageUser					= null;
	/**
	 * One statement per query; closeStatements closes and nulls all seven before each run.
	 */
	private PreparedStatement								psParTip							= null;
	private PreparedStatement								psParTipMas						= null;
	private PreparedStatement								psUnidad								= null;
	private PreparedStatement								psInpValMas							= null;
	private PreparedStatement								psParLoc								= null;
	private PreparedStatement								psInpTipConAdq							= null;
	private PreparedStatement								psEleConAdqOpeMas					= null;
	/**
	 * Shared pool singleton, used only while no connection has come through setConnection.
	 */
	private Pool 										refPool							= Pool.getInstance();
	/**
	 * Either the caller's connection or one borrowed from refPool under the name dbcenope. It is
	 * null while no pooled connection is held.
	 */
	private Connection									conndbcenope						= null;


	public CENOPE_MET_CEI_PAR_INP_DDDW_CONSULTA()		
	{	
		// nothing to do
	}
	
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// init only stores values, and no connection or statement is touched until execute.
		// strLanguage must be non-null, since it is uppercased below.
		strMethodName															= strMethod;
		// The language code is placed inside SQL string literals
		strLanguageUser															= strLanguage.toUpperCase().replace("'", "''");
		vArguments																= vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null connection is ignored and the current mode stays. Any pooled connection still
		// held is returned first, because once the flag below is set, closeConnections no longer
		// frees it.
		if (conn!=null) {
			closeConnections();
			conndbcenope															= conn;		
			bSetConnection															= true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, in the same 0-6 order as the result vector, matching the
		// setMaxRows(0) each statement gets, which in JDBC means no row limit.
		Vector		vMaxNumberOfRecords												= new Vector(7);

		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		vMaxNumberOfRecords.add(5,new Integer(0));
		vMaxNumberOfRecords.add(6,new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Maps each of the seven query names to its slot in vResultSet and returns element 1 of that
	 * pair. Any other name throws NameNotFoundException with code 13. vResultSet starts null, so
	 * execute must have succeeded first.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_TIP_MAS"))
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_UNI"))
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_VAL_MAS"))
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_LOC"))
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ"))
			return (ResultSet)((Vector)vResultSet.get(5)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS"))
			return (ResultSet)((Vector)vResultSet.get(6)).get(1);
		else
			throw new NameNotFoundException(13,strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		// Defaults to forward-only result sets.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{		
		try {
			// Closing first also returns a pooled connection to refPool, and prepare then borrows
			// one again. JDBC closes each statement's result set along with it, so results from an
			// earlier run can't be read afterwards.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			// GcqsQuerySystemException passes through with its own code; only SQLException is
			// wrapped, with code -1.
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}	
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{		
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
	{		
		try {
			// Redefinición de argumentos y nueva consulta con 
			// nuevos argumentos
			closeStatements();
			// The new method name and argument blocks replace those from init before prepare reads
			// them, so one instance can run again with other filters.
			strMethodName 														= strMethod;
			vArguments 														= vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(GcqsQuerySystemException ex) {
			throw ex;
		} catch(SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	/**
	 * Returns the field itself, whose ResultSets stay open only until the next execute or
	 * closeStatements.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		// Each statement is closed in its own try, so one failure doesn't stop the rest. Every
		// field is nulled either way, and bError records that some close failed.
		boolean			bError													= false;
		strError 																= new String();
		try {
			if (psParTip!=null) 
				psParTip.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psParTip																= null;	
		try {
			if (psParTipMas!=null) 
				psParTipMas.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psParTipMas																= null;	
		try {
			if (psUnidad!=null) 
				psUnidad.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psUnidad																= null;	
		try {
			if (psInpValMas!=null) 
				psInpValMas.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psInpValMas																= null;	
		try {
			if (psParLoc!=null) 
				psParLoc.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psParLoc																= null;	
		try {
			if (psInpTipConAdq!=null) 
				psInpTipConAdq.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psInpTipConAdq															= null;	
		try {
			if (psEleConAdqOpeMas!=null) 
				psEleConAdqOpeMas.close();
		} catch(SQLException sqlex) {
			strError	+= "Msg=" +sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError																= true;
		}
		psEleConAdqOpeMas												= null;	
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement errors were copied just
		// above and are joined in front of its text.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ((!bError) && (bConnOk))
			return;
		// The message holds every collected line, statement errors first.
		throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// Exactly seven blocks are required, one per query; otherwise code 6 is thrown before any
		// connection is opened.
		if (vArguments.size()!=7) 
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
			
		// openConnections leaves its failure text in strError, which becomes this SQLException
		// message, and execute then wraps it with code -1.
		if (!openConnections())
			throw new SQLException(strError);
			
		// Selects rows whose COD_PAR_CLA is in the list when the first flag is 1, or all non-null
		// codes when that flag is 0. Rows with a null code are added when the last flag is 1.
		String sQueryParTip = "SELECT ID_PAR_TIP,   	 DES_PAR_TIP,   	 COD_PAR_CLA,   	 FLG_CON_OTR_PAR,   	 FLG_PAR_LOC   FROM CENOPE_CEI_PAR_TIP   WHERE (   	 ( 1 = ? AND COD_PAR_CLA IN ( ? ) )   	 OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL )   	 OR ( 1 = ? AND COD_PAR_CLA IS NULL )   	 )";
		sQueryParTip = replaceLanguage(sQueryParTip,"LAN_i18N",strLanguageUser);
		// Block 0 holds a String[] of codes at element 0, the list flag at element 1 and the null
		// flag at element 2. Element 1 is passed as both argument 0 and argument 2, matching the
		// two tests on the same flag in the query.
		Vector vArgsParTip = (Vector)vArguments.get(0);
		if (vArgsParTip.size()!=3)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 
		PatternTemplateSQL ptSqlParTip;
		// Records whether the cast in progress is to String[] (true) or String (false). A
		// ClassCastException below then reports code 11 for a missing array and code 12 for a
		// missing single value.
		boolean bArrayExpectedParTip = false;
		try {
			ptSqlParTip = new PatternTemplateSQL(sQueryParTip);
			bArrayExpectedParTip = false;
			ptSqlParTip.setArgument(0, (String)vArgsParTip.get(1),1);
			bArrayExpectedParTip = true;
			// An empty array is rejected with code 19 even when the flag is 0 and the list would
			// not filter, so callers must send at least one element. This exception is not caught
			// by the ClassCastException handler.
			if (((String[])vArgsParTip.get(0)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlParTip.setArgumentArray(1, (String[])vArgsParTip.get(0),0);
			bArrayExpectedParTip = false;
			ptSqlParTip.setArgument(2, (String)vArgsParTip.get(1),1);
			bArrayExpectedParTip = false;
			ptSqlParTip.setArgument(3, (String)vArgsParTip.get(2),1);
			try {
				// The completed text is prepared as it is, and executeQuerys binds nothing on this
				// statement, so every marker must be filled above. NotEnoughArgumentsException is
				// rethrown as SQLException.
				psParTip = conndbcenope.prepareStatement(ptSqlParTip.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psParTip.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			short sErrCode = 11;
			if(bArrayExpectedParTip)
			    sErrCode = 11;
			else
			    sErrCode = 12;
			throw new GcqsQuerySystemException(sErrCode,(bArrayExpectedParTip?"An array value":"A primitive value")+" was expected");
		}

			
		// Block 1 holds [flag, String[] of ID_PAR_TIP, flag, String[] of COD_MAS], and a flag of 0
		// disables its IN filter. For example, ["0", {"5"}, "1", {"X"}] keeps every ID_PAR_TIP but
		// only COD_MAS X.
		String sQueryParTipMas = "SELECT    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS,    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP,    CENOPE_CEI_PAR_TIP_MAS.COD_MAS,    (CENBDT_TRASLATE_VIEWID('O73', 'DES', COD_MAS , 'LAN_i18N')) AS DES_MAS	   FROM    CENOPE_CEI_PAR_TIP_MAS   WHERE (0 = ? OR ID_PAR_TIP IN ( ? ))    AND (0 = ? OR COD_MAS IN ( ? ))";
		sQueryParTipMas = replaceLanguage(sQueryParTipMas,"LAN_i18N",strLanguageUser);
		Vector vArgsParTipMas = (Vector)vArguments.get(1);
		if (vArgsParTipMas.size()!=4)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 
		PatternTemplateSQL ptSqlParTipMas;
		boolean bArrayExpectedParTipMas = false;
		try {
			ptSqlParTipMas = new PatternTemplateSQL(sQueryParTipMas);
			bArrayExpectedParTipMas = false;
			ptSqlParTipMas.setArgument(0, (String)vArgsParTipMas.get(0),1);
			bArrayExpectedParTipMas = true;
			if (((String[])vArgsParTipMas.get(1)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlParTipMas.setArgumentArray(1, (String[])vArgsParTipMas.get(1),1);
			bArrayExpectedParTipMas = false;
			ptSqlParTipMas.setArgument(2, (String)vArgsParTipMas.get(2),1);
			bArrayExpectedParTipMas = true;
			if (((String[])vArgsParTipMas.get(3)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlParTipMas.setArgumentArray(3, (String[])vArgsParTipMas.get(3),0);
			try {
				psParTipMas = conndbcenope.prepareStatement(ptSqlParTipMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psParTipMas.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			short sErrCode = 11;
			if(bArrayExpectedParTipMas)
			    sErrCode = 11;
			else
			    sErrCode = 12;
			throw new GcqsQuerySystemException(sErrCode,(bArrayExpectedParTipMas?"An array value":"A primitive value")+" was expected");
		}

			
		// ARV_UNIDAD and DES_UNIDAD come from CENBDT_UNIDAD_IDIOMA rows whose COD_IDIOMA is the
		// user language or null.
		String sQueryUnidad = "SELECT COD_UNIDAD,   	 COD_MAGNITUD,   	 (SELECT MTL.ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))AS ARV_UNIDAD,   	 (SELECT MTL.DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA MTL WHERE MTL.COD_UNIDAD = CENBDT_UNIDAD.COD_UNIDAD AND (MTL.COD_IDIOMA IS NULL OR MTL.COD_IDIOMA = 'LAN_i18N'))AS DES_UNIDAD,   	 CTE_FORMULA,   	 CTE_VALOR_SUM,   	 CTE_VALOR_MULT   FROM CENBDT_UNIDAD   WHERE 0 = ? OR COD_MAGNITUD IN ( ? )";
		sQueryUnidad = replaceLanguage(sQueryUnidad,"LAN_i18N",strLanguageUser);
		// Block 2 holds [flag, String[] of COD_MAGNITUD]. With ["0", {"X"}] every unit is
		// returned, and with "1" only units whose COD_MAGNITUD is X.
		Vector vArgsUnidad = (Vector)vArguments.get(2);
		if (vArgsUnidad.size()!=2)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 
		PatternTemplateSQL ptSqlUnidad;
		boolean bArrayExpectedUnidad = false;
		try {
			ptSqlUnidad = new PatternTemplateSQL(sQueryUnidad);
			bArrayExpectedUnidad = false;
			ptSqlUnidad.setArgument(0, (String)vArgsUnidad.get(0),1);
			bArrayExpectedUnidad = true;
			if (((String[])vArgsUnidad.get(1)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlUnidad.setArgumentArray(1, (String[])vArgsUnidad.get(1),1);
			try {
				psUnidad = conndbcenope.prepareStatement(ptSqlUnidad.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUnidad.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			short sErrCode = 11;
			if(bArrayExpectedUnidad)
			    sErrCode = 11;
			else
			    sErrCode = 12;
			throw new GcqsQuerySystemException(sErrCode,(bArrayExpectedUnidad?"An array value":"A primitive value")+" was expected");
		}

			
		// Block 3 holds [flag, String[] of COD_MAS, flag, String[] of ID_PAR_TIP], the reverse
		// order of block 1. The join keeps only values whose ID_PAR_TIP_MAS exists in
		// CENOPE_CEI_PAR_TIP_MAS.
		String sQueryInpValMas = "SELECT    CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_INP_VAL_MAS,    CENOPE_CEI_PAR_INP_VAL_MAS.MAS_PAR_INP_MAS,    CENOPE_CEI_PAR_INP_VAL_MAS.VAL_PAR_INP_MAS,    CENOPE_CEI_PAR_TIP_MAS.COD_MAS,    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP,    CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS   FROM CENOPE_CEI_PAR_INP_VAL_MAS,    CENOPE_CEI_PAR_TIP_MAS   WHERE CENOPE_CEI_PAR_INP_VAL_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.COD_MAS IN ( ? ))    AND (0 = ? OR CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP IN ( ? ))";
		sQueryInpValMas = replaceLanguage(sQueryInpValMas,"LAN_i18N",strLanguageUser);
		Vector vArgsInpValMas = (Vector)vArguments.get(3);
		if (vArgsInpValMas.size()!=4)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 
		PatternTemplateSQL ptSqlInpValMas;
		boolean bArrayExpectedInpValMas = false;
		try {
			ptSqlInpValMas = new PatternTemplateSQL(sQueryInpValMas);
			bArrayExpectedInpValMas = false;
			ptSqlInpValMas.setArgument(0, (String)vArgsInpValMas.get(0),1);
			bArrayExpectedInpValMas = true;
			if (((String[])vArgsInpValMas.get(1)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlInpValMas.setArgumentArray(1, (String[])vArgsInpValMas.get(1),0);
			bArrayExpectedInpValMas = false;
			ptSqlInpValMas.setArgument(2, (String)vArgsInpValMas.get(2),1);
			bArrayExpectedInpValMas = true;
			if (((String[])vArgsInpValMas.get(3)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlInpValMas.setArgumentArray(3, (String[])vArgsInpValMas.get(3),1);
			try {
				psInpValMas = conndbcenope.prepareStatement(ptSqlInpValMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psInpValMas.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			short sErrCode = 11;
			if(bArrayExpectedInpValMas)
			    sErrCode = 11;
			else
			    sErrCode = 12;
			throw new GcqsQuerySystemException(sErrCode,(bArrayExpectedInpValMas?"An array value":"A primitive value")+" was expected");
		}

			
		// Follows the same three-flag pattern as the first query, but compares COD_TIP_GRU with a
		// single value instead of a list. The text has no LAN_i18N marker, so the replacement
		// leaves it unchanged.
		String sQueryParLoc = "SELECT ID_PAR_LOC ,   	 COD_PAR_LOC ,   	 DES_PAR_LOC ,   	 COD_TIP_GRU   FROM CENOPE_CEI_PAR_LOC   WHERE (   	 ( 1 = ? AND COD_TIP_GRU = ? )   	 OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL )   	 OR ( 1 = ? AND COD_TIP_GRU IS NULL )   	 )";
		sQueryParLoc = replaceLanguage(sQueryParLoc,"LAN_i18N",strLanguageUser);
		// This query keeps plain JDBC markers that are bound later in executeQuerys. It is a
		// statement that uses nBrowseMode and read-only concurrency, like the others.
		psParLoc = conndbcenope.prepareStatement(sQueryParLoc,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		psParLoc.setMaxRows(0);
			
		// Block 5 holds [flag, String[] of COD_ELE_CLA, String[] of ID_PAR_TIP, list flag, null
		// flag]. Element 3 is passed twice, as arguments 2 and 4, while element 2 goes to argument
		// 3. DES_ELE_CLA comes from the translation call when ID_PAR_TIP is null, and from
		// CENOPE_CEI_PAR_TIP otherwise.
		String sQueryInpTipConAdq = "SELECT CCPITCA.ID_PAR_INP_TIP_CON_ADQ,   	 CCPITCA.ID_PAR_TIP,   	 CCPITCA.COD_ELE_CLA,   	 DECODE(CCPITCA.ID_PAR_TIP,   	 	 	 NULL, CENBDT_TRASLATE_VIEWID('O72', 'DES', CCPITCA.COD_ELE_CLA , 'LAN_i18N'),   	 		 (SELECT DES_PAR_TIP FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPITCA.ID_PAR_TIP)   	 ) AS DES_ELE_CLA   FROM    CENOPE_CEI_PAR_INP_TIP_CON_ADQ CCPITCA    WHERE (0 = ? OR COD_ELE_CLA IN ( ? ))   	 AND ((1 = ? AND ID_PAR_TIP IN ( ? ))   	 OR (0 = ? AND ID_PAR_TIP IS NOT NULL )   	 OR (1 = ? AND ID_PAR_TIP IS NULL ))";
		sQueryInpTipConAdq = replaceLanguage(sQueryInpTipConAdq,"LAN_i18N",strLanguageUser);
		Vector vArgsInpTipConAdq = (Vector)vArguments.get(5);
		if (vArgsInpTipConAdq.size()!=5)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 
		PatternTemplateSQL ptSqlInpTipConAdq;
		boolean bArrayExpectedInpTipConAdq = false;
		try {
			ptSqlInpTipConAdq = new PatternTemplateSQL(sQueryInpTipConAdq);
			bArrayExpectedInpTipConAdq = false;
			ptSqlInpTipConAdq.setArgument(0, (String)vArgsInpTipConAdq.get(0),1);
			bArrayExpectedInpTipConAdq = true;
			if (((String[])vArgsInpTipConAdq.get(1)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlInpTipConAdq.setArgumentArray(1, (String[])vArgsInpTipConAdq.get(1),0);
			bArrayExpectedInpTipConAdq = false;
			ptSqlInpTipConAdq.setArgument(2, (String)vArgsInpTipConAdq.get(3),1);
			bArrayExpectedInpTipConAdq = true;
			if (((String[])vArgsInpTipConAdq.get(2)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlInpTipConAdq.setArgumentArray(3, (String[])vArgsInpTipConAdq.get(2),1);
			bArrayExpectedInpTipConAdq = false;
			ptSqlInpTipConAdq.setArgument(4, (String)vArgsInpTipConAdq.get(3),1);
			bArrayExpectedInpTipConAdq = false;
			ptSqlInpTipConAdq.setArgument(5, (String)vArgsInpTipConAdq.get(4),1);
			try {
				psInpTipConAdq = conndbcenope.prepareStatement(ptSqlInpTipConAdq.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psInpTipConAdq.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			short sErrCode = 11;
			if(bArrayExpectedInpTipConAdq)
			    sErrCode = 11;
			else
			    sErrCode = 12;
			throw new GcqsQuerySystemException(sErrCode,(bArrayExpectedInpTipConAdq?"An array value":"A primitive value")+" was expected");
		}

			
		// Block 6 holds [String[] of ID_PAR_TIP_MAS, list flag, null flag], laid out like block 0.
		// The (+) outer join keeps rows with no CENOPE_CEI_PAR_TIP_MAS match, leaving ID_PAR_TIP
		// and COD_MAS null for them.
		String sQueryEleConAdqOpeMas = "SELECT    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_ELE_CON_ADQ_OPE_MAS,    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS,    CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP,    CENOPE_CEI_PAR_TIP_MAS.COD_MAS,    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.COD_OPE,    CENBDT_V_OPE_CEI_OPE_MAT.DESCRIPCION AS DES_OPE   FROM    CENOPE_CEI_ELE_CON_ADQ_OPE_MAS,    CENBDT_V_OPE_CEI_OPE_MAT,    CENOPE_CEI_PAR_TIP_MAS   WHERE    ((1 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IN (? )) OR    (0 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IS NOT NULL) OR    (1 = ? AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS IS NULL)    )    AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.COD_OPE = CENBDT_V_OPE_CEI_OPE_MAT.CODIGO    AND CENOPE_CEI_ELE_CON_ADQ_OPE_MAS.ID_PAR_TIP_MAS = CENOPE_CEI_PAR_TIP_MAS.ID_PAR_TIP_MAS(+)";
		sQueryEleConAdqOpeMas = replaceLanguage(sQueryEleConAdqOpeMas,"LAN_i18N",strLanguageUser);
		Vector vArgsEleConAdqOpeMas = (Vector)vArguments.get(6);
		if (vArgsEleConAdqOpeMas.size()!=3)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 
		PatternTemplateSQL ptSqlEleConAdqOpeMas;
		boolean bArrayExpectedEleConAdqOpeMas = false;
		try {
			ptSqlEleConAdqOpeMas = new PatternTemplateSQL(sQueryEleConAdqOpeMas);
			bArrayExpectedEleConAdqOpeMas = false;
			ptSqlEleConAdqOpeMas.setArgument(0, (String)vArgsEleConAdqOpeMas.get(1),1);
			bArrayExpectedEleConAdqOpeMas = true;
			if (((String[])vArgsEleConAdqOpeMas.get(0)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlEleConAdqOpeMas.setArgumentArray(1, (String[])vArgsEleConAdqOpeMas.get(0),1);
			bArrayExpectedEleConAdqOpeMas = false;
			ptSqlEleConAdqOpeMas.setArgument(2, (String)vArgsEleConAdqOpeMas.get(1),1);
			bArrayExpectedEleConAdqOpeMas = false;
			ptSqlEleConAdqOpeMas.setArgument(3, (String)vArgsEleConAdqOpeMas.get(2),1);
			try {
				psEleConAdqOpeMas = conndbcenope.prepareStatement(ptSqlEleConAdqOpeMas.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psEleConAdqOpeMas.setMaxRows(0);
			} catch(NotEnoughArgumentsException neaex) {
				throw new SQLException(neaex.toString());
			}

		} catch (ClassCastException ex) {
			short sErrCode = 11;
			if(bArrayExpectedEleConAdqOpeMas)
			    sErrCode = 11;
			else
			    sErrCode = 12;
			throw new GcqsQuerySystemException(sErrCode,(bArrayExpectedEleConAdqOpeMas?"An array value":"A primitive value")+" was expected");
		}

			
			
	}

	/**
	 * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. For
	 * example, "= 'LAN_i18N'" with EN becomes "= 'EN'". It is static and uses no instance state.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would match at startIdx without moving it and loop forever, so the
		// input is returned unchanged.
		if ( aOldPattern.equals("") ) return aInput;
	 	StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			// Resume after the match, so inserted text is never scanned again.
			startIdx = idxOld + aOldPattern.length();
		}       
		result.append( aInput.substring(startIdx)  );
		return result.toString();
	}

	/**
	 * Borrows from refPool only in pooled mode and only when no connection is held. A failure is
	 * written to strError and returned as false rather than thrown.
	 */
	private boolean openConnections()
	{
		boolean		bOk															= true;
		
		strError																= new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope==null)
					conndbcenope													= refPool.getConnection("dbcenope","CENOPE_MET_CEI_PAR_INP_DDDW_CONSULTA");
			} catch(Exception excp) {
		        strError	+= "Msg=" +excp.getMessage()+"\r\n";
		        bOk																= false;
			}
		}
		return bOk;
	}
	
	/**
	 * Returns a pooled connection to refPool and clears the field even if freeing failed. A
	 * connection from setConnection is left open and kept.
	 */
	private boolean closeConnections()
	{
		boolean bOk	= true;	
		strError	= new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_CEI_PAR_INP_DDDW_CONSULTA",conndbcenope);
			} catch(Exception excp) {
				strError	+= "Msg=" +excp.getMessage()+"\r\n";
				bOk														= false;
			}
			conndbcenope															=null;
		}
		return bOk;
	}
	/**
	 * Runs the seven statements in a fixed order and builds each [name, ResultSet] pair at the
	 * index getResultSet expects.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		Vector			vResultSetAux 													= null;
		Vector			vResultSetParTip,			vResultSetParTipMas,			vResultSetUnidad,			vResultSetInpValMas,			vResultSetParLoc,			vResultSetInpTipConAdq,			vResultSetEleConAdqOpeMas;
		Vector			vArgsParLoc;

		try {
			vResultSetAux 																						= new Vector(7);
			vResultSetParTip 																				= new Vector(2);
			vResultSetParTip.add(0,"CENOPE_QRY_CEI_PAR_TIP");
			vResultSetParTip.add(1,psParTip.executeQuery());
			vResultSetAux.add(0,vResultSetParTip);
			vResultSetParTipMas 																				= new Vector(2);
			vResultSetParTipMas.add(0,"CENOPE_QRY_CEI_PAR_TIP_MAS");
			vResultSetParTipMas.add(1,psParTipMas.executeQuery());
			vResultSetAux.add(1,vResultSetParTipMas);
			vResultSetUnidad 																				= new Vector(2);
			vResultSetUnidad.add(0,"CENOPE_QRY_CEI_PAR_UNI");
			vResultSetUnidad.add(1,psUnidad.executeQuery());
			vResultSetAux.add(2,vResultSetUnidad);
			vResultSetInpValMas 																			= new Vector(2);
			vResultSetInpValMas.add(0,"CENOPE_QRY_CEI_PAR_INP_VAL_MAS");
			vResultSetInpValMas.add(1,psInpValMas.executeQuery());
			vResultSetAux.add(3,vResultSetInpValMas);

			// Block 4 is checked here, not in prepare, so a wrong size shows up only after the
			// first four queries have run.
			vArgsParLoc = (Vector)vArguments.get(4);
			if (vArgsParLoc.size()!=3)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments"); 

			// Flags are parsed as doubles and truncated, so "1", "1.0" and "1.9" all bind 1.
			// Element 1 fills markers 1 and 3, element 0 the COD_TIP_GRU value at marker 2, and
			// element 2 marker 4.
			psParLoc.setLong(1,new Double((String)vArgsParLoc.get(1)).longValue());
			psParLoc.setString(2,(String)vArgsParLoc.get(0));
			psParLoc.setLong(3,new Double((String)vArgsParLoc.get(1)).longValue());
			psParLoc.setLong(4,new Double((String)vArgsParLoc.get(2)).longValue());
			vResultSetParLoc 																				= new Vector(2);
			vResultSetParLoc.add(0,"CENOPE_QRY_CEI_PAR_LOC");
			vResultSetParLoc.add(1,psParLoc.executeQuery());
			vResultSetAux.add(4,vResultSetParLoc);
			vResultSetInpTipConAdq 																			= new Vector(2);
			vResultSetInpTipConAdq.add(0,"CENOPE_QRY_CEI_PAR_INP_TIP_CON_ADQ");
			vResultSetInpTipConAdq.add(1,psInpTipConAdq.executeQuery());
			vResultSetAux.add(5,vResultSetInpTipConAdq);
			vResultSetEleConAdqOpeMas 																			= new Vector(2);
			vResultSetEleConAdqOpeMas.add(0,"CENOPE_QRY_CEI_ELE_CON_ADQ_OPE_MAS");
			vResultSetEleConAdqOpeMas.add(1,psEleConAdqOpeMas.executeQuery());
			vResultSetAux.add(6,vResultSetEleConAdqOpeMas);
			// Assigned only after all seven queries succeed, so a failure leaves the field as it
			// was.
			vResultSet																= vResultSetAux;
			return true;
		} catch(SQLException sqlex) {
			// SQL failures get code -1. Any other exception, such as a bad cast or a non-numeric
			// flag in block 4, becomes code -2 with its text.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch(Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
	
}

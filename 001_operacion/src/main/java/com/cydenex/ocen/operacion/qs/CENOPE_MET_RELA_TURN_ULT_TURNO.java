/*
 * Runs one fixed Oracle query that takes an element id and finds the latest user-shift record
 * among the shift configurations reachable from that element. It returns that record's date,
 * order, hours and status flags as one row. A caller supplies the argument blocks through init or
 * the three-argument execute, then calls execute, which builds the statement in prepare and binds
 * and runs it in executeQuerys; the open ResultSet is read through getResultSet or getResults. The
 * statement, connection and result vector are shared instance state, so results must be read
 * before closeStatements or another execute closes the statement. The connection comes from the
 * pool unless setConnection supplied one, which the caller then keeps and which is never freed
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

public class CENOPE_MET_RELA_TURN_ULT_TURNO implements IExecutorMethod {
	/**
	 * Holds the text of the last error. openConnections, closeConnections and closeStatements
	 * reset it, and it becomes the message of the SQLException thrown after a failure.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once true, openConnections and closeConnections no longer touch the pool, because the
	 * connection belongs to whoever passed it in.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strName,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry) 
	{
		strMethodName=strName;          
		// The uppercased language replaces the LAN_i18N token in prepare. A null language throws
		// NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments=vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		if ( conn != null )
		{
			// This runs while bSetConnection may still be false, so a pooled connection is handed
			// back before the external one replaces it. An earlier external connection is simply
			// overwritten.
			closeConnections();
	
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords()
	{
		// Holds one entry, always 0, because the class runs a single query.
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryId) throws NameNotFoundException
	{
		// vResultSet has the shape [[queryId, ResultSet]], filled by executeQuerys. Before a
		// successful execute it is null, so this line throws NullPointerException. Any other id
		// gives NameNotFoundException with code 13.
		if(strQueryId.equals("CENOPE_QRY_RELA_TURN_ULT_TURNO"))  {
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13L,strQueryId);
	}

	public boolean execute() throws GcqsQuerySystemException
	{	
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int browseMode) throws GcqsQuerySystemException
	{
		try {
			// prepare closes any earlier statement itself but keeps the current connection open.
			prepare(browseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException gss) { throw gss; }
		catch (SQLException se) { throw new GcqsQuerySystemException(-1L,se.toString()); }
	}

	public boolean execute(String strName,Vector vArgumentValues) throws GcqsQuerySystemException {
		return execute(strName,vArgumentValues,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strName,Vector vArgumentValues, int browseMode) throws GcqsQuerySystemException {
		try {
			// Closing first also returns a pooled connection, so prepare takes a fresh one from
			// the pool.
			closeStatements();
			strMethodName=strName;
			vArguments=vArgumentValues;
			prepare(browseMode);

			return executeQuerys();
		}
		catch (GcqsQuerySystemException gss) { throw gss; }
		catch (SQLException se) { throw new GcqsQuerySystemException(-1L,se.toString()); }
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;

		try {
			if ( ps0 != null ) ps0.close();
		}
		catch (SQLException se) {
			strError=strError+"Msg="+se.getMessage()+", Error code="+se.getErrorCode()+", State="+se.getSQLState()+"\r\n";
			bError=true;
		}
		// Cleared even when close failed, so the next prepare does not try to close the same
		// statement again.
		ps0=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
		throw new SQLException(strError);
	}	

	private void prepare(int browseMode) throws SQLException, GcqsQuerySystemException {
		// Exactly one argument block is required, matching the single query this class runs.
		if(vArguments.size()!=1)
			throw new GcqsQuerySystemException(6L,
											"Arguments blocks and number queries do not match");
		if (!openConnections()) throw new SQLException(strError);

		// Both ? placeholders take the element id. The first climbs from it to the ancestor whose
		// type equals the OPE_COD_TIPO_ELEMENTO_AREA value and reads that ancestor's
		// TIPO_ELEM_GESTION as a LIKE pattern, matched against '-'||type||'-'. The second walks
		// down through descendants registered for the OPE_ID_COMUN_MODULOS_TURN module, on to
		// shift types and configurations. MAX without GROUP BY always yields one row, with nulls
		// when nothing matches. SALIDA is 1 only when every row of that configuration and date has
		// an exit time.
		String sQueryToken0="SELECT TABLA.FEC_TURNO, " +
   "   TABLA.NUM_ORDEN, " +
   "   (SELECT MAX(USU.IND_DENTRO_TURNO) " +
   "   FROM CENOPE_RELA_USUARIO_TURNO USU " +
   "   WHERE USU.ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS " +
   "   FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU) " +
   "   AND USU.FEC_TURNO = TABLA.FEC_TURNO) AS IND_DENTRO_TURNO, " +
   "   (SELECT MIN(DECODE(USU.FEC_HOR_SALIDA, NULL, 0, 1)) " +
   "   FROM CENOPE_RELA_USUARIO_TURNO USU " +
   "   WHERE USU.ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS " +
   "   FROM CENOPE_RELA_USUARIO_TURNO WHERE ID_RELA_USUARIO_TURNO = TABLA.ID_RELA_USU) " +
   "   AND USU.FEC_TURNO = TABLA.FEC_TURNO) AS SALIDA, " +
   "   (SELECT MAX(NUM_ORDEN) FROM CENOPE_RELA_CONFIG_TURNOS " +
   "   WHERE ID_TIPO_TURNO = TABLA.ID_TIPO_TURNO) AS MAX_ORDEN, " +
   "   TABLA.HOR_INI, " +
   "   TABLA.HOR_FIN " +
   "  FROM " +
   "   (SELECT " +
   "   (SELECT USU.FEC_TURNO FROM CENOPE_RELA_USUARIO_TURNO USU " +
   "   WHERE USU.ID_RELA_USUARIO_TURNO = ID_RELA_USU) AS FEC_TURNO, " +
   "   (SELECT CONFIG.NUM_ORDEN " +
   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " +
   "   CENOPE_RELA_CONFIG_TURNOS CONFIG " +
   "   WHERE USU.ID_RELA_USUARIO_TURNO = AUX.ID_RELA_USU " +
   "   AND USU.ID_RELA_CONFIG_TURNOS = CONFIG.ID_RELA_CONFIG_TURNOS) AS NUM_ORDEN, " +
   "   (SELECT CONFIG.HOR_INI " +
   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " +
   "   CENOPE_RELA_CONFIG_TURNOS CONFIG " +
   "   WHERE USU.ID_RELA_USUARIO_TURNO = AUX.ID_RELA_USU " +
   "   AND USU.ID_RELA_CONFIG_TURNOS = CONFIG.ID_RELA_CONFIG_TURNOS) AS HOR_INI, " +
   "   (SELECT CONFIG.HOR_FIN " +
   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " +
   "   CENOPE_RELA_CONFIG_TURNOS CONFIG " +
   "   WHERE USU.ID_RELA_USUARIO_TURNO = AUX.ID_RELA_USU " +
   "   AND USU.ID_RELA_CONFIG_TURNOS = CONFIG.ID_RELA_CONFIG_TURNOS) AS HOR_FIN, " +
   "   AUX.ID_RELA_USU, " +
   "   (SELECT ID_TIPO_TURNO " +
   "   FROM CENOPE_RELA_CONFIG_TURNOS " +
   "   WHERE ID_RELA_CONFIG_TURNOS = (SELECT ID_RELA_CONFIG_TURNOS " +
   "   FROM CENOPE_RELA_USUARIO_TURNO " +
   "   WHERE ID_RELA_USUARIO_TURNO = ID_RELA_USU)) AS ID_TIPO_TURNO " +
   "  FROM " +
   "   (SELECT MAX(ID_RELA_USUARIO_TURNO) AS ID_RELA_USU " +
   "   FROM CENOPE_RELA_USUARIO_TURNO USU, " +
   "   (SELECT CONFIG.ID_RELA_CONFIG_TURNOS " +
   "   FROM CENOPE_RELA_TIPOS_TURNO TIPOS, " +
   "   CENOPE_RELA_CONFIG_TURNOS CONFIG, " +
   "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM " +
   "   WHERE '-' || ELEM.COD_TIPO_ELEMENTO || '-' LIKE (SELECT TIPO_ELEM_GESTION FROM CENOPE_RELA_CONF_TURNOS CONF " +
   "   WHERE CONF.ID_SECUENCIAL_ELEMENTOS = (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS " +
   "   WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
   "   START WITH ID_SECUENCIAL_ELEMENTOS = ? CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)) " +
   "   AND ELEM.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST " +
   "   WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_TURN')) " +
   "   START WITH ELEM.ID_SECUENCIAL_ELEMENTOS = ? " +
   "   CONNECT BY PRIOR ELEM.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE) INST " +
   "   WHERE TIPOS.COD_NODO_ASOCIADO = INST.ID_SECUENCIAL_ELEMENTOS " +
   "   AND CONFIG.ID_TIPO_TURNO = TIPOS.ID_TIPO_TURNO) CONF " +
   "  WHERE USU.ID_RELA_CONFIG_TURNOS = CONF.ID_RELA_CONFIG_TURNOS) AUX) TABLA";

	sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		if ( ps0 != null ) ps0.close();
		ps0=conndbcenope.prepareStatement(sQueryToken0,browseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means JDBC imposes no row limit.
		ps0.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every index without moving startIdx, so the input is
		// returned unchanged.
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		// Matches are replaced left to right without overlap. For example,
		// replaceLanguage("aaa","aa","b") gives "ba", and ("x_P_y_P","P","ES") gives "x_ES_y_ES".
		int idxOld = 0;
		while ((idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0){
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring( startIdx, idxOld ) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
	// the final chunk will go to the end of aInput
	result.append( aInput.substring( startIdx ) );
	return result.toString();
	}

	private boolean openConnections() {
		boolean bOk=true;
		strError=new String();

		// With an external connection the pool is skipped, and true is returned even if that
		// connection is null.
		if(!bSetConnection) {
			try {
				// A connection already held is reused, so repeated execute(int) calls share one
				// pooled connection.
				if(conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_TURN_ULT_TURNO");
			}
			catch (Exception e) {
			strError=strError+"Msg="+e.getMessage()+"\r\n";
			bOk=false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection) {
			try {	
				if(conndbcenope!=null)
					 refPool.freeConnection("dbcenope","CENOPE_MET_RELA_TURN_ULT_TURNO",conndbcenope);
			}
			catch (Exception e) {
				strError=strError+"Msg="+e.getMessage()+"\r\n";
				bOk=false;
			}
			// Cleared even when freeing failed, so openConnections fetches a new connection next
			// time.
			conndbcenope=null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try {
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument = (Vector)vArguments.get(0);

			// The block must hold exactly one value, the element id.
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The value must be a String. It is parsed as a double and truncated, so "42.9" binds
			// as 42, and the same id goes to both placeholders. A non-numeric or non-String value
			// ends as GcqsQuerySystemException code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_TURN_ULT_TURNO");
			// The ResultSet stays open and tied to ps0. Closing ps0 in closeStatements or prepare
			// closes it too.
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			// Assigned only after the query succeeds, so a failed run leaves the previous results
			// in place.
			vResultSet=vResultSetAux;
			}
			catch (SQLException se) { throw new GcqsQuerySystemException(-1L,se.toString()); }
			catch (GcqsQuerySystemException gss) {	throw gss;	}
			catch (Exception ex) { throw new GcqsQuerySystemException(-2L,ex.toString());	}
			return true;
	}
}

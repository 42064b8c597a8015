/*
 * Runs four read-only queries about one descargo on the dbcenope connection and returns their
 * result sets by query name. The four queries return its header row, its ordered actions, its
 * ordered cards with translated positions, and its ordered precaution labels. Each execute closes
 * the previous statements and releases any pooled connection, then prepare opens a connection and
 * builds the four statements. executeQuerys then binds one argument block per query in index order
 * 0 to 3, the same order getResultSet and getMaxNumberOfRecords use. init supplies the language
 * and arguments that the no-argument execute relies on.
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

public class CENOPE_MET_DEIN_INF_ACC_TARJ implements IExecutorMethod
{
	/**
	 * Error text from the latest openConnections or closeConnections call; each of them restarts
	 * it empty, which is why closeStatements saves its own part first.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * Set once a caller supplies a connection; from then on the pool is neither asked for nor
	 * given back a connection, and nothing resets it to false.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null; 
	/**
	 * One statement per query, with indexes matching the argument blocks and the result vector;
	 * closeStatements closes and nulls them before each new run.
	 */
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private Pool refPool = Pool.getInstance();
	/**
	 * Either borrowed from refPool by openConnections or handed in through setConnection.
	 */
	private Connection conndbcenope  = null;



	public void init(String strMethod,Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase (); // language bound into the queries
		vArguments = vArgumentValues;
	}



	public void setConnection (java.sql.Connection conn)
	{
		if (conn != null)
		{
			// Runs while bSetConnection is still false, so a connection borrowed from the pool is
			// really given back before the caller's one replaces it.
			closeConnections ();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}



	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, in the same order 0 to 3 that getResultSet uses.
		Vector vMaxNumberOfRecords = new Vector(4);

		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));

		return vMaxNumberOfRecords;
	}



	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Each entry of vResultSet is a two-element Vector of query name and ResultSet, so index 1
		// is the set; before any successful execute vResultSet is null and these branches throw
		// NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_DEIN_IDENTIF_DESCARGO")){
			return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
		}else if (strQueryName.equals("CENOPE_QRY_LIST_GRP_ACTIONS_DESCR")){
			return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
		}else if (strQueryName.equals("CENOPE_QRY_TARJETAS_DE_PELIGRO")){
			return (ResultSet) ((Vector)vResultSet.get(2)).get(1);
		}else if (strQueryName.equals("CENOPE_QRY_DEIN_TARJ_PREC")){
			return (ResultSet) ((Vector)vResultSet.get(3)).get(1);
		}else{
			// equals is case-sensitive, so a known name in other letter case also ends here.
			throw new NameNotFoundException(13L,strQueryName);
		}
	}



	public boolean execute() throws GcqsQuerySystemException
	{
		// nBrowseMode is passed to prepareStatement as the result-set type, here forward-only.
		return (execute(ResultSet.TYPE_FORWARD_ONLY)); 
	}



	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing a statement also closes its ResultSet under JDBC, so result sets from the
			// prior run must be read before executing again.
			closeStatements();
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// Failures from closing or preparing arrive as SQLException and are reported with code
			// -1.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}



	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
	}



	public boolean execute(String strMethod,Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Runs before the new arguments are stored, so a close failure aborts the call with
			// the old arguments still in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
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
		    ps0.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Nulled even when close failed, so the next prepare always builds a new statement.
		ps0 = null;
		try
		{
		  if (ps1 != null)
		    ps1.close();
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
		    ps2.close();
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
		    ps3.close();
		}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps3 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections restarted strError, so the statement messages saved above are put back
		// in front of any connection message.
		strError = strStmtError + strError;
		if ((bError)||(!bConnOk))throw new SQLException(strError);
	}



	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	{
		// The arguments must be a Vector of four blocks, one per query; three blocks, for example,
		// are rejected with code 6 before any connection is opened.
		if (vArguments.size() != 4) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// With a caller-supplied connection this cannot fail; with the pool, the borrow error text
		// becomes the SQLException message.
		if (!openConnections()) throw new SQLException(strError);

		// Parameter 1 is the date format for TO_CHAR(SYSDATE, ?) and parameter 2 the descargo id;
		// the (+) outer join keeps the row when no matching entry exists in
		// CENOPE_DEIN_TIPOS_DESC.
		String sQueryToken0 = "SELECT B.COD_DEIN_DESCARGO_USU " + 
",    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_INSTALACION " + 
",   C.COD_FUNCIONAL || '-' || C.NOM_FUNCIONAL AS DES_ELEMENTO " + 
",    ( SELECT TO_CHAR ( SYSDATE , ? ) AS FECHA FROM DUAL ) AS FECHA " + 
",   A.COD_TIPO_DESC_USU " + 
"  FROM " + 
"  CENOPE_DEIN_DESCARGOS B " + 
",   CENBDE_V_ELEMENTOS C " + 
",   CENOPE_DEIN_TIPOS_DESC A " + 
"  WHERE " + 
"  B.ID_DEIN_DESCARGO = ? " + 
"  AND C. ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_ACT_FISICO ) " + 
"  AND B.ID_DEIN_TIPOS_DESC = A.ID_DEIN_TIPOS_DESC ( + )";

		sQueryToken0 = replaceLanguage (sQueryToken0,"LAN_i18N",strLanguageUser);	// for the soft-coded language
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps0.setMaxRows(0);
		// One parameter, the descargo id; actions come in the NUM_ORDEN order of the group table.
		String sQueryToken1 = "SELECT A.ID_DEIN_DESCARGO " + 
",    B.ID_ACCION " + 
",    B.ID_DEIN_AGR_ACC " + 
",    B.COD_EQUIPO_AFECTADO " + 
",     ( SELECT NOM_FUNCIONAL " + 
"   FROM CENBDE_V_ELEMENTOS " + 
"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_EQUIPO_AFECTADO ) " + 
"   ) AS DES_EQUIPO_AFECTADO " + 
",    ( SELECT COD_FUNCIONAL " + 
"   FROM CENBDE_V_ELEMENTOS " + 
"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_EQUIPO_AFECTADO ) " + 
"   ) AS COD_FUNC_EQUIPO " + 
",    B.NUM_ORDEN " + 
",    B.OPTIMIST_LOCK " + 
",    C.DES_ACCION " + 
"  FROM CENOPE_DEIN_DESCARGOS A " + 
",    CENOPE_DEIN_AGR_ACC B " + 
",    CENOPE_DEIN_ACCIONES C " + 
"   WHERE B.ID_AGR_ACC = A.ID_AGR_ACC " + 
"  AND A.ID_DEIN_DESCARGO = ? " + 
"  AND B.ID_ACCION = C.ID_ACCION " + 
"  ORDER BY B.NUM_ORDEN";

		sQueryToken1 = replaceLanguage (sQueryToken1,"LAN_i18N",strLanguageUser);	// for the soft-coded language
		ps1 = conndbcenope.prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// The two ? inside CENBDT_TRASLATE_VIEWID take the user language and the third takes the
		// descargo id, so this query has three placeholders but only one caller argument.
		String sQueryToken2 = "SELECT A.ID_DEIN_DESCARGO " + 
",    B.ID_DEIN_AGR_TARJ " + 
",    B.ID_TARJETA " + 
", B.NUM_ORDEN " + 
",    'ACTIVO' AS DES_CODIGO " + 
",    C.COD_ACT_FISICO " + 
",    C.DES_ACT_FISICO AS DES_ACTIVO_FISICO " + 
",    ( SELECT COD_FUNCIONAL " + 
"   FROM CENBDE_V_ELEMENTOS " + 
"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO ) " + 
"   ) AS COD_FUNC_EQUIPO " + 
",    ( SELECT ITEM_F " + 
"   FROM CENBDE_V_ELEMENTOS " + 
"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO ) " + 
"   ) AS COD_FUNC_ALTERN " + 
",    C.COD_POS_DESCARGO " + 
",    CENBDT_TRASLATE_VIEWID('O1C', 'DES', C.COD_POS_DESCARGO , ?) AS DES_POS_DESCARGO" + 
",    C.COD_POS_MARCHA " + 
",    CENBDT_TRASLATE_VIEWID('O1F', 'DES', C.COD_POS_MARCHA , ?) AS DES_POS_MARCHA" + 
",    C.DES_SITUACION " + 
",    C.OPTIMIST_LOCK " + 
",    B.OPTIMIST_LOCK AS OPTIMIST_LOCK_AGR_TARJ " + 
"  FROM CENOPE_DEIN_DESCARGOS A " + 
", CENOPE_DEIN_AGR_TARJ B " + 
", CENOPE_DEIN_TARJ C " + 
"  WHERE A.ID_DEIN_DESCARGO = ? " + 
"  AND B.ID_AGR_TARJ = A.ID_AGR_TARJ " + 
"  AND C.ID_TARJETA = B.ID_TARJETA " + 
"  ORDER BY B.NUM_ORDEN";

		sQueryToken2 = replaceLanguage (sQueryToken2,"LAN_i18N",strLanguageUser);	// for the soft-coded language
		ps2 = conndbcenope.prepareStatement(sQueryToken2,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		// One parameter, the descargo id; rows are ordered by NUM_ORDEN.
		String sQueryToken3 = "SELECT CENOPE_DEIN_TARJ_PREC.ID_DEIN_DESCARGO " + 
", CENOPE_DEIN_TARJ_PREC.ID_DEIN_TARJ_PREC "  + 
", CENOPE_DEIN_TARJ_PREC.NUM_ORDEN "  + 
", CENOPE_DEIN_TARJ_PREC.DES_ETIQUETA "  + 
", " + 
"  CENOPE_DEIN_TARJ_PREC.OPTIMIST_LOCK  " + 
"  FROM CENOPE_DEIN_TARJ_PREC " + 
"    WHERE CENOPE_DEIN_TARJ_PREC.ID_DEIN_DESCARGO = ? " + 
"    ORDER BY CENOPE_DEIN_TARJ_PREC.NUM_ORDEN";


		sQueryToken3 = replaceLanguage (sQueryToken3,"LAN_i18N",strLanguageUser);	// for the soft-coded language
		ps3 = conndbcenope.prepareStatement(sQueryToken3,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps3.setMaxRows(0);
	}


	// Replaces every occurrence of aOldPattern in aInput with aNewPattern;
	// used to put the user language into the queries.
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// indexOf finds an empty pattern at startIdx every time without startIdx moving, so the
		// loop would never end; the input is returned unchanged instead.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}
				
		StringBuffer result = new StringBuffer();
	
		int startIdx = 0;
		int idxOld = 0;
		// For "a LAN_i18N b" with "ES": the match at 2 appends "a " and "ES", startIdx moves to
		// 10, no further match is found, and " b" is appended, giving "a ES b".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)	{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
			
		return result.toString();
	}




	private boolean openConnections()
	{
		boolean bOk=true;

		strError = new String();
		if (!bSetConnection)
		{
			// Any exception from the pool, not only SQLException, becomes a false return with its
			// message in strError.
			try {if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEIN_INF_ACC_TARJ");}
			catch(Exception excp) {strError+="Msg=" + excp.getMessage() + "\r\n"; bOk=false;}
		}
		return bOk;
	}



	private boolean closeConnections()
	{
		boolean bOk=true;
		strError = new String();

		if (!bSetConnection)
		{
			// Only a pooled connection is given back; a caller's connection is left untouched.
			try {if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_INF_ACC_TARJ",conndbcenope);}
			catch(Exception excp) {strError+="Msg=" + excp.getMessage() + "\r\n"; bOk=false;}
			// Cleared even if the release threw, so the next openConnections borrows again.
			conndbcenope = null;
		}
		return bOk;
	}



	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		int i;

		try
		{
			// Results are gathered here and stored in vResultSet only after all four queries ran;
			// on any failure vResultSet keeps its earlier vector.
			Vector vResultSetAux = new Vector(4);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			// Block 0 holds two strings: the date format and the descargo id.
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			i=0;
			ps0.setString(1,(String)vQueryArgument.get(i));
			i++;
			// Ids arrive as strings and go through Double, so "42" and "42.9" both bind 42; a
			// non-numeric or null string fails and is reported with code -2.
			ps0.setLong(2,(new Double((String)vQueryArgument.get(i))).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_IDENTIF_DESCARGO");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			Vector vQueryArgument1 = (Vector) vArguments.get(1);
			if (vQueryArgument1.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			i=0;
			ps1.setLong(1,(new Double((String)vQueryArgument1.get(i))).longValue());
			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0,"CENOPE_QRY_LIST_GRP_ACTIONS_DESCR");
			vResultSetQuery1.add(1,ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			Vector vQueryArgument2 = (Vector) vArguments.get(2);
			if (vQueryArgument2.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			i=0;
			// Both translation placeholders get the uppercased language from init, not a caller
			// argument.
			ps2.setString(1,strLanguageUser);
			ps2.setString(2,strLanguageUser);
			ps2.setLong(3,(new Double((String)vQueryArgument2.get(i))).longValue());
			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0,"CENOPE_QRY_TARJETAS_DE_PELIGRO");
			vResultSetQuery2.add(1,ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);

			Vector vQueryArgument3 = (Vector) vArguments.get(3);
			if (vQueryArgument3.size() != 1) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

			i=0;
			ps3.setLong(1,(new Double((String)vQueryArgument3.get(i))).longValue());
			Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0,"CENOPE_QRY_DEIN_TARJ_PREC");
			vResultSetQuery3.add(1,ps3.executeQuery());
			vResultSetAux.add(3, vResultSetQuery3);

			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors map to -1; argument-count errors keep their own code 1; anything else,
			// such as a bad number, maps to -2.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}


};

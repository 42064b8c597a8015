/*
 * Runs eight read-only queries against the `dbcenshp` connection for one load/discharge process
 * and returns their open result sets by query name. Callers pass eight argument blocks, one per
 * query in query order. `execute` first calls `closeStatements`, which releases the previous
 * statements and connection. `prepare` then gets a connection and prepares every statement, and
 * `executeQuerys` binds the parameters and runs them in order. Each result is stored as a [name,
 * ResultSet] pair in `vResultSet`, which `getResultSet` and `getResults` read. The statements and
 * connection stay open until the next `closeStatements`, so the result sets stay readable until
 * then.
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

/**
 * Holds one set of statements and at most one connection at a time, so an instance should not
 * serve two callers at once.
 */
public class CENSHP_LD_DETAIL_LOAD implements IExecutorMethod {
	//Data
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Must hold eight blocks, each a `Vector` whose size `executeQuerys` checks. Block 2 is a
	 * String plus a `String[]`, block 7 is empty, and every other element is a String.
	 */
	private Vector vArguments = null;
	/**
	 * Stays null until the first run that succeeds. After that it holds eight two-element vectors,
	 * with the name at index 0 and the ResultSet at index 1.
	 */
	private Vector vResultSet = null;
	/**
	 * Once a caller supplies a connection, `openConnections` and `closeConnections` leave the pool
	 * alone and never drop that connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * The number of each statement is the index of its argument block, its result pair and its
	 * name in `getResultSet`.
	 */
	private PreparedStatement ps0 = null;
	private PreparedStatement ps1 = null;
	private PreparedStatement ps2 = null;
	private PreparedStatement ps3 = null;
	private PreparedStatement ps4 = null;
	private PreparedStatement ps5 = null;
	private PreparedStatement ps6 = null;
	private PreparedStatement ps7 = null;

	//Instances of singletons
	private Pool refPool = Pool.getInstance();


	/**
	 * Borrowed from the pool under the name `dbcenshp` unless `setConnection` provided it.
	 */
	private Connection conndbcenshp = null;

	//Methods
	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
		// Keeps only the method name and the argument blocks; `execute()` reads the blocks later.
		this.strMethodName = strMethod;
		this.vArguments=vArgumentValues;}

	public void setConnection(Connection conn){
	// A null connection is ignored. Otherwise a pooled connection still held is returned to the
	// pool before the given one replaces it.
	if (conn!=null) {
	closeConnections();
	conndbcenshp = conn;
	bSetConnection = true;}
	}


	public Vector getMaxNumberOfRecords(){
		// One zero per query, in the same order as the argument blocks and results.
		Vector vMaxNumberOfRecords = new Vector(8);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		vMaxNumberOfRecords.add(5,new Integer(0));
		vMaxNumberOfRecords.add(6,new Integer(0));
		vMaxNumberOfRecords.add(7,new Integer(0));
		return vMaxNumberOfRecords;}


	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
		// Calling this before any run that succeeded fails, because `vResultSet` is still null. A
		// name that is not one of the eight throws `NameNotFoundException` with code 13.
		if (strQueryName.equals("CENSHP_LD_DETAIL_GENERAL_L")){
			return  (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_PROCESS_L")){
			return  (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_LNG_COMP")){
			return  (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_STATEMENT_FACTS")){
			return  (ResultSet)((Vector)vResultSet.get(3)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_ST_FACTS_REPORT")){
			return  (ResultSet)((Vector)vResultSet.get(4)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_DOC_DISTRIB")){
			return  (ResultSet)((Vector)vResultSet.get(5)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_COMMENTS")){
			return  (ResultSet)((Vector)vResultSet.get(6)).get(1);
		}else if (strQueryName.equals("CENSHP_LD_DETAIL_BOILOFF_LAST_L")){
			return  (ResultSet)((Vector)vResultSet.get(7)).get(1);
		}else{throw  new NameNotFoundException(13,strQueryName);}
		}


public boolean execute() throws GcqsQuerySystemException {
    // Uses forward-only result sets, which can only be read once from first row to last.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    boolean bResults = false;
    try{
		// Closing first releases the statements from the previous run, and JDBC closes their
		// result sets along with them. That keeps each run from leaking eight statements.
		closeStatements();
		prepare(nBrowseMode);
		bResults=executeQuerys();
    }
    catch(GcqsQuerySystemException ex){
    throw ex;}
    catch(SQLException ex){
		// An `SQLException` from closing or preparing is reported with code -1.
		throw new GcqsQuerySystemException(-1,ex.toString());}
    return bResults;}


public boolean execute(String strMethod ,Vector vArgumentsParam) throws GcqsQuerySystemException{
return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);}


public boolean execute(String strMethod ,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException{
    boolean bResults = false;
    try{
		// The old statements are closed before the new arguments are stored, so a failure to close
		// leaves the previous method name and arguments in place.
		closeStatements();
		strMethodName=strMethod;
		vArguments=vArgumentsParam;
		prepare(nBrowseMode);
		bResults=executeQuerys();
    }
    catch(GcqsQuerySystemException ex)
	{throw ex;}
    catch(SQLException ex){
    throw new GcqsQuerySystemException(-1,ex.toString());}
    return bResults;
	}

public Vector getResults(){
	// Returns the field itself, so a later run that succeeds replaces what the next call returns.
	return vResultSet;
}
    //In order to release all resources used the following method should be executed
    public void closeStatements() throws SQLException
    {
    	// Tries to close every statement even when an earlier one fails, and collects each
    	// failure's message, code and SQL state into `strError`.
    	boolean bError=false;
    	strError = new String();
    	try {
    		if (ps0!=null)
    			ps0.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	// Each field is nulled even when its close failed, so the next call does not try to close
    	// it again.
    	ps0=null;
    	try {
    		if (ps1!=null)
    			ps1.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps1=null;
    	try {
    		if (ps2!=null)
    			ps2.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps2=null;
    	try {
    		if (ps3!=null)
    			ps3.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps3=null;
    	try {
    		if (ps4!=null)
    			ps4.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps4=null;
    	try {
    		if (ps5!=null)
    			ps5.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps5=null;
    	try {
    		if (ps6!=null)
    			ps6.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps6=null;
    	try {
    		if (ps7!=null)
    			ps7.close();
    	} catch(SQLException sqlex){
    			strError = strError +"Msg="+sqlex.getMessage()
                		+", Error code="+sqlex.getErrorCode()
                		+", State="+sqlex.getSQLState()+"\r\n";
    			bError=true;}
    	ps7=null;
    	// `closeConnections` resets `strError`, so the statement errors are saved here. The
    	// exception text is then the statement errors followed by any connection error.
    	String strStmtError=strError;
    	boolean bConnOk=closeConnections();
    	if(bError||!bConnOk){
    		throw  new SQLException(strStmtError+strError);}
    	}

	private void prepare(int nBrowseMode ) throws SQLException,GcqsQuerySystemException{
		// The block count is checked before any connection is taken.
		if (vArguments.size()!=8){
			throw  new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");}
		// `openConnections` leaves the reason in `strError`, and it becomes the message of this
		// `SQLException`.
		if (!openConnections()){
			throw  new SQLException(strError);}
		// Has 14 placeholders, bound in `executeQuerys` from block 0 (the process id and the
		// load/discharge flag). They are: arrival fact (type 7) at 1-2, departure fact (type 43)
		// at 3-4, the cargo owner with the largest percentage at 5-6, the 'A' and 'D' temperatures
		// at 7 and 8, the cooldown start and end facts at 9-10 and 11-12, and the cargo filter at
		// 13-14. The outer join keeps the cargo row even when no detail row exists yet.
		ps0 = conndbcenshp.prepareStatement(
  "SELECT LD.ID_LD_DETALLE, LD.OPTIMIST_LOCK, LD.ID_PROCESO, LD.F_LD, "+ 
  "	C.ID_BUQUE, C.CARGO, C.VOLUMEN, C.VOLUMEN_PROG, C.ESTADO, C.OPTIMIST_LOCK AS OPT_LOCK_PROCESS, "+ 
  "	(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 7) AS FECHA_LLEGADA, "+ 
  "	LD.N_EMBARQUE,LD.FECHA_EMBARQUE, "+ 
  "	LD.CONSIGNATARIO, LD.CONSIGNADOR, LD.FLETADOR, LD.EXPORTADOR, LD.FECHA_FLETADO, "+ 
  "	LD.BANDERA, LD.CAPITAN, LD.REPRESENTACION_TERMINAL, LD.INSPECTOR_INDEPENDIENTE, LD.CHARTER_PARTY_DATA, "+ 
  "	LD.PAIS_PREVIO, LD.PUERTO_PREVIO, LD.PAIS_SIGUIENTE, LD.PUERTO_SIGUIENTE, "+ 
  "	(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 43) AS FECHA_SALIDA, "+ 
  "	LD.CODIGO_SCAC, "+ 
  "	(SELECT ID_CLIENTE FROM CENSHP_PROPIETARIO_CARGA P WHERE ID_CARGA = ? AND PORCENTAJE = (SELECT MAX(PORCENTAJE) FROM CENSHP_PROPIETARIO_CARGA P WHERE ID_CARGA = ? )) AS TOLLER, "+ 
  "	LD.N_PROCESO, "+ 
  "	LD.ESTADO_LLEGADA, "+ 
  "	(SELECT TEMPERATURA FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = ? AND F_AD = 'A') AS TEMP_INICIAL, "+ 
  "	(SELECT TEMPERATURA FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = ? AND F_AD = 'D') AS TEMP_FINAL, "+ 
  "	(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 23) AS COOLDOWN_INI, "+ 
  "	(SELECT FECHA_REAL FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? AND ID_TIPO_HECHO = 24) AS COOLDOWN_FIN, "+ 
  "	LD.PLAN_PRODUCCION, LD.MOVIL, LD.EXTENSION, LD.TIEMPO_PILOTO, LD.TIEMPO_CONEXION, LD.PERITO, LD.NOTAS, "+ 
  "	C.LNG_DENSIDAD, C.LNG_HHV, "+ 
  "	C.FEC_HOR_CREACION "+ 
  "FROM CENSHP_LD_DETALLE LD, "+ 
  "	CENSHP_CARGA C "+ 
  "WHERE C.ID_CARGA = ? "+ 
  "	AND C.ID_CARGA = LD.ID_PROCESO (+) "+ 
  "	AND LD.F_LD (+) = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// A limit of zero means JDBC applies no row limit.
		ps0.setMaxRows(0);
		// Reads the 'A' process row and pulls the 'D' row's id, lock and mean liquid temperature
		// through subqueries. All four placeholders take the same id from block 1.
		ps1 = conndbcenshp.prepareStatement(
  "SELECT ID_PROC_CARGA AS ID_PROC_A, OPTIMIST_LOCK AS OPT_LOCK_A, "+ 
  "   (SELECT ID_PROC_CARGA FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = ? AND F_AD = 'D') AS ID_PROC_D, "+ 
  "   (SELECT OPTIMIST_LOCK FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = ? AND F_AD = 'D') AS OPT_LOCK_D, "+ 
  "   COOLDOWN_VOLUMEN AS COOLDOWN_VOLUMEN, "+ 
  "   COOLDOWN_MASA AS COOLDOWN_MASA, "+ 
  "   COOLDOWN AS COOLDOWN_ENERGIA, "+ 
  "   COOLDOWN_VOL_PROG, "+ 
  "   BEGIN_PURGE, "+ 
  "   END_PURGE, "+ 
  "   NG_PURGE, "+ 
  "   FINAL_PRESSURE_PURGE, "+ 
  "   FINAL_TEMP_PURGE, "+ 
  "   (SELECT MEDIA_TEMP_LIQUIDO FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = ? AND F_AD = 'D') AS MEDIA_TEMP_LIQUIDO, "+ 
  "   MEDIA_TEMP_VAPOR AS MEDIA_TEMP_VAPOR, "+ 
  "   MEDIA_PRESION AS MEDIA_PRESION, "+ 
  "   MANUAL_VOL_COOLDOWN, "+ 
  "   MANUAL_ENE_COOLDOWN "+ 
  "FROM CENSHP_PROCESO_CARGA "+ 
  "WHERE ID_CARGA = ? AND F_AD = 'A'",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps1.setMaxRows(0);
		// Block 2 is checked and bound here rather than in `executeQuerys`, because its
		// placeholder count depends on the array length. If this fails, `ps0` and `ps1` are
		// already prepared and stay open until the next `closeStatements`.
		Vector vQueryArgument2 = (Vector)this.vArguments.get(2);
		if (vQueryArgument2.size()!=2){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		// Records which cast was being tried, so a `ClassCastException` can be reported as code 12
		// for the String or code 11 for the array.
		boolean bArrayExpected2=false;
		try{
			bArrayExpected2=false;
			String strCodCarga2=(String)vQueryArgument2.get(0);
			bArrayExpected2=true;
			String[] astrLngBoil2=(String[])vQueryArgument2.get(1);
			// An empty array would give `IN ( )`, which is invalid SQL, so it is rejected with
			// code 19.
			if (astrLngBoil2.length==0){
				throw  new GcqsQuerySystemException(19,"Empty arrays not allowed");}
			// The same list appears twice in the SQL. For example, three flags give "?,?,?" in
			// both places.
			String strInList2=buildPlaceholders(astrLngBoil2.length);
			// Like the other statements, this one is prepared with nBrowseMode.
			ps2= conndbcenshp.prepareStatement(
   "SELECT P.ID_PI, "+ 
   "	M.COD_COMP, M.DES_COMP, M.F_LNG_BOIL, "+ 
   "	P.FECHA_LECTURA, P.VALOR, P.OPTIMIST_LOCK, 1 AS F_MEDIA, M.ID_MED_C AS ORDEN "+ 
   "FROM CENSHP_MEDIDAS_CARGA M, "+ 
   "	( "+ 
   "	SELECT ID_PI , F_LNG_BOIL , FECHA_LECTURA, COD_COMP, VALOR, OPTIMIST_LOCK "+ 
   "		FROM CENSHP_DATOS_PI P "+ 
   "		WHERE COD_CARGA = ? AND F_LNG_BOIL IN ( "+strInList2+" ) AND F_MEDIA = 1 "+ 
   "	) P "+ 
   "WHERE M.F_LNG_BOIL IN ( "+strInList2+" ) "+ 
   "	AND M.COD_COMP = P.COD_COMP (+) "+ 
   "	AND M.F_LNG_BOIL = P.F_LNG_BOIL (+) "+ 
   "ORDER BY M.ID_MED_C", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps2.setMaxRows(0);
			// Binds 2n+1 values: the cargo code, then the flags once for each IN list. With flags
			// {"L","B"}, the indexes are 1=code, 2="L", 3="B", 4="L", 5="B".
			int nIndex2=1;
			ps2.setString(nIndex2++,strCodCarga2);
			for (int i=0;i<astrLngBoil2.length;i++){
				ps2.setString(nIndex2++,astrLngBoil2[i]);}
			for (int i=0;i<astrLngBoil2.length;i++){
				ps2.setString(nIndex2++,astrLngBoil2[i]);}
		}catch(ClassCastException ex){
			throw  new GcqsQuerySystemException( ((bArrayExpected2) ? 11 : 12),((bArrayExpected2) ? "An array value" : "A primitive value")+" was expected");}
		// Lists every fact type in `ORDEN_H` order and joins the recorded fact for the process and
		// flag when there is one. Types with no fact come back with null fact columns.
		ps3 = conndbcenshp.prepareStatement(
  "SELECT H.ID_LD_HECHOS, T.ID_TIPO_HECHO, T.DESC_H,  "+ 
  "	 T.ORDEN_H, T.ANTERIOR_H, T.ORDEN_I,  "+ 
  "	 H.FECHA_REAL, H.DIFERENCIA, H.OPTIMIST_LOCK "+ 
  "FROM CENSHP_LD_TIPO_HECHO T,  "+ 
  "	 (SELECT ID_LD_HECHOS, ID_TIPO_HECHO, FECHA_REAL, DIFERENCIA, OPTIMIST_LOCK "+ 
  "	 FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? ) H "+ 
  "WHERE H.ID_TIPO_HECHO (+) = T.ID_TIPO_HECHO  "+ 
  "ORDER BY T.ORDEN_H",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps3.setMaxRows(0);
		// Only fact types with `ORDEN_I` > 0 are included. Each is paired with its predecessor
		// through `ANTERIOR_I`, and a row is dropped when that predecessor's `PROGRAMA_ACT` is not
		// 'M'. `TO_DATE` with 'SSSSS' turns seconds past midnight into a time, so 3600 becomes
		// 01:00:00. `DIF` uses the recorded difference and falls back to the standard one when
		// that is null.
		ps4 = conndbcenshp.prepareStatement(
  "SELECT H.ID_LD_HECHOS, T.ID_TIPO_HECHO, T.DESC_I,  "+ 
  "   T.ORDEN_I, T.ANTERIOR_I,  "+ 
  "   A.DESC_I AS DESC_ANTERIOR_I,  "+ 
  "   T.DIFERENCIA_STD AS DIF_STD,  "+ 
  "   TO_DATE(T.DIFERENCIA_STD, 'SSSSS') AS DIF_STD_HHSS,  "+ 
  "   H.FECHA_REAL, H.FECHA_PROG,  "+ 
  "   NVL(H.DIFERENCIA, T.DIFERENCIA_STD) AS DIF,  "+ 
  "   NVL(TO_DATE(H.DIFERENCIA, 'SSSSS'), TO_DATE(T.DIFERENCIA_STD, 'SSSSS')) AS DIF_HHSS,  "+ 
  "   H.OBSERVACIONES, H.OPTIMIST_LOCK "+ 
  "FROM CENSHP_LD_TIPO_HECHO T,  "+ 
  "   (SELECT ID_LD_HECHOS, ID_TIPO_HECHO, FECHA_REAL, FECHA_PROG, DIFERENCIA, OBSERVACIONES, OPTIMIST_LOCK   "+ 
  "   FROM CENSHP_LD_HECHOS WHERE ID_PROCESO = ? AND F_LD = ? ) H,   "+ 
  "   (SELECT ORDEN_I, DESC_I, PROGRAMA_ACT FROM CENSHP_LD_TIPO_HECHO WHERE ORDEN_I > 0) A "+ 
  "WHERE H.ID_TIPO_HECHO (+) = T.ID_TIPO_HECHO  "+ 
  "   AND A.ORDEN_I (+) = T.ANTERIOR_I  "+ 
  "   AND (A.PROGRAMA_ACT= 'M' OR A.PROGRAMA_ACT IS NULL) "+ 
  "   AND T.ORDEN_I > 0 "+ 
  "ORDER BY T.ORDEN_I",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps4.setMaxRows(0);
		// `ORDER BY ORDEN` sorts by the aliased long description from the document-type view, so
		// the order is by text.
		ps5 = conndbcenshp.prepareStatement(
  "SELECT ID_LD_DOC_DISTRIB, "+ 
  "   (SELECT DESCRIPCION FROM CENBDT_V_SHP_TIPOS_DOCUMENTOS WHERE CODIGO=TIPO_DOC) DOCUMENT,  "+ 
  "	 TIPO_DOC,  "+ 
  "	 N_ORIGINAL,  "+ 
  "	 N_COPIAS,  "+ 
  "	 (SELECT DESCRIPCION_LARGA FROM CENBDT_V_SHP_TIPOS_DOCUMENTOS WHERE CODIGO=TIPO_DOC) ORDEN,  "+ 
  "	 OPTIMIST_LOCK "+ 
  "FROM CENSHP_LD_DOC_DISTRIB "+ 
  "WHERE ID_PROCESO=? AND   "+ 
  "	 F_LD=? "+ 
  "ORDER BY ORDEN",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps5.setMaxRows(0);
		// Its three placeholders are the entity string, the process id and the flag, bound in that
		// order from block 6.
		ps6 = conndbcenshp.prepareStatement(
  "SELECT ORDEN, TEXTO "+ 
  "FROM CENSHP_LD_OBSERVACIONES "+ 
  "WHERE ENTIDAD = ? "+ 
  "	AND ID_PROCESO = ? "+ 
  "	AND F_LD = ? "+ 
  "ORDER BY ORDEN",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps6.setMaxRows(0);
		// Has no placeholders. It picks the 'B' readings of the cargo with the highest `ID_CARGA`,
		// comparing that id as text with `COD_CARGA`. `FECHA_LECTURA` here is the database's
		// current time, not a stored reading time.
		ps7 = conndbcenshp.prepareStatement(
  "SELECT F_LNG_BOIL , SYSDATE AS FECHA_LECTURA, COD_COMP , DES_COMP , F_MEDIA , VALOR "+ 
  " FROM CENSHP_DATOS_PI "+ 
  "WHERE COD_CARGA = (SELECT TO_CHAR (MAX(ID_CARGA)) FROM CENSHP_CARGA) "+ 
  "	AND F_LNG_BOIL = 'B' "+ 
  "	AND F_MEDIA = 1",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		ps7.setMaxRows(0);
		}

	/**
	 * Returns n question marks separated by commas, for example 3 gives "?,?,?", and 0 gives an
	 * empty string.
	 */
	private static String buildPlaceholders(int nCount){
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<nCount;i++){
			if (i>0) sb.append(",");
			sb.append("?");}
		return sb.toString();
	}

	private boolean openConnections(){
		boolean bOk=true;
		strError = new String();
		// When a caller supplied the connection it is used as it is. Otherwise the pool is asked
		// only if no connection is held yet.
		if (!bSetConnection){
		try {
			if (conndbcenshp==null){
				conndbcenshp = refPool.getConnection("dbcenshp","CENSHP_LD_DETAIL_LOAD");}
		}catch(Exception excp){
	    	strError = strError +"Msg="+excp.getMessage()+"\r\n";
	    	bOk=false;}}
	    return bOk;
	}


	private boolean closeConnections(){
		boolean bOk=true;
		strError = new String();
		// A caller-supplied connection is never freed or nulled here. It stays in use until
		// `setConnection` replaces it.
		if (!bSetConnection) {
		try {
			if (conndbcenshp!=null){
				refPool.freeConnection("dbcenshp","CENSHP_LD_DETAIL_LOAD",conndbcenshp);}
		}catch(Exception excp){
	    	strError = strError +"Msg="+excp.getMessage()+"\r\n";
	    	bOk=false;}
	    	// The reference is cleared even when freeing failed, so the next `openConnections`
	    	// asks the pool for a new one.
	    	conndbcenshp = null;}
	    return bOk;
	}





	private boolean executeQuerys() throws GcqsQuerySystemException{
try{
		// Results are built up in a local vector, so a failure partway through never exposes
		// partial results.
		Vector vResultSetAux = new Vector(8);
		Vector vQueryArgument0 = (Vector)this.vArguments.get(0);
		if (vQueryArgument0.size()!=2){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		// Ids arrive as strings and pass through `Double`, so "42.9" binds as 42 and "1e3" as
		// 1000. A value that is not numeric throws `NumberFormatException`, which the last catch
		// reports with code -2.
		ps0.setLong(1,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setString(2,(String)vQueryArgument0.get(1));
		ps0.setLong(3,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setString(4,(String)vQueryArgument0.get(1));
		ps0.setLong(5,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setLong(6,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setLong(7,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setLong(8,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setLong(9,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setString(10,(String)vQueryArgument0.get(1));
		ps0.setLong(11,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setString(12,(String)vQueryArgument0.get(1));
		ps0.setLong(13,new Double((String)vQueryArgument0.get(0)).longValue());
		ps0.setString(14,(String)vQueryArgument0.get(1));
		Vector vResultSetQuery0 = new Vector(2);
		vResultSetQuery0.add(0,"CENSHP_LD_DETAIL_GENERAL_L");
		vResultSetQuery0.add(1,ps0.executeQuery());
		vResultSetAux.add(0,vResultSetQuery0);
		// Each block's size is checked only when its turn comes, so a bad block can fail the run
		// after earlier queries have executed.
		Vector vQueryArgument1 = (Vector)this.vArguments.get(1);
		if (vQueryArgument1.size()!=1){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		ps1.setLong(1,new Double((String)vQueryArgument1.get(0)).longValue());
		ps1.setLong(2,new Double((String)vQueryArgument1.get(0)).longValue());
		ps1.setLong(3,new Double((String)vQueryArgument1.get(0)).longValue());
		ps1.setLong(4,new Double((String)vQueryArgument1.get(0)).longValue());
		Vector vResultSetQuery1 = new Vector(2);
		vResultSetQuery1.add(0,"CENSHP_LD_DETAIL_PROCESS_L");
		vResultSetQuery1.add(1,ps1.executeQuery());
		vResultSetAux.add(1,vResultSetQuery1);
		Vector vResultSetQuery2 = new Vector(2);
		vResultSetQuery2.add(0,"CENSHP_LD_DETAIL_LNG_COMP");
		// `ps2` was already bound in `prepare`, and block 2 is not read again here.
		vResultSetQuery2.add(1,ps2.executeQuery());
		vResultSetAux.add(2,vResultSetQuery2);
		Vector vQueryArgument3 = (Vector)this.vArguments.get(3);
		if (vQueryArgument3.size()!=2){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		ps3.setLong(1,new Double((String)vQueryArgument3.get(0)).longValue());
		ps3.setString(2,(String)vQueryArgument3.get(1));
		Vector vResultSetQuery3 = new Vector(2);
		vResultSetQuery3.add(0,"CENSHP_LD_DETAIL_STATEMENT_FACTS");
		vResultSetQuery3.add(1,ps3.executeQuery());
		vResultSetAux.add(3,vResultSetQuery3);
		Vector vQueryArgument4 = (Vector)this.vArguments.get(4);
		if (vQueryArgument4.size()!=2){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		ps4.setLong(1,new Double((String)vQueryArgument4.get(0)).longValue());
		ps4.setString(2,(String)vQueryArgument4.get(1));
		Vector vResultSetQuery4 = new Vector(2);
		vResultSetQuery4.add(0,"CENSHP_LD_DETAIL_ST_FACTS_REPORT");
		vResultSetQuery4.add(1,ps4.executeQuery());
		vResultSetAux.add(4,vResultSetQuery4);
		Vector vQueryArgument5 = (Vector)this.vArguments.get(5);
		if (vQueryArgument5.size()!=2){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		ps5.setLong(1,new Double((String)vQueryArgument5.get(0)).longValue());
		ps5.setString(2,(String)vQueryArgument5.get(1));
		Vector vResultSetQuery5 = new Vector(2);
		vResultSetQuery5.add(0,"CENSHP_LD_DETAIL_DOC_DISTRIB");
		vResultSetQuery5.add(1,ps5.executeQuery());
		vResultSetAux.add(5,vResultSetQuery5);
		Vector vQueryArgument6 = (Vector)this.vArguments.get(6);
		// Block 6 is the only block with three values: a string, an id, then a string.
		if (vQueryArgument6.size()!=3){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		ps6.setString(1,(String)vQueryArgument6.get(0));
		ps6.setLong(2,new Double((String)vQueryArgument6.get(1)).longValue());
		ps6.setString(3,(String)vQueryArgument6.get(2));
		Vector vResultSetQuery6 = new Vector(2);
		vResultSetQuery6.add(0,"CENSHP_LD_DETAIL_COMMENTS");
		vResultSetQuery6.add(1,ps6.executeQuery());
		vResultSetAux.add(6,vResultSetQuery6);
		Vector vQueryArgument7 = (Vector)this.vArguments.get(7);
		// The last query has no parameters, but its block must still be present and empty.
		if (vQueryArgument7.size()!=0){
			throw  new GcqsQuerySystemException(1,"Invalid number of arguments");}
		Vector vResultSetQuery7 = new Vector(2);
		vResultSetQuery7.add(0,"CENSHP_LD_DETAIL_BOILOFF_LAST_L");
		vResultSetQuery7.add(1,ps7.executeQuery());
		vResultSetAux.add(7,vResultSetQuery7);
		// `vResultSet` is replaced only after all eight queries succeed. If the run fails,
		// `getResults` still returns the previous run's vector.
		vResultSet=vResultSetAux;
		return true;
	}
	catch(SQLException sqlex){
		// Database errors raised while binding or executing are reported with code -1.
		throw  new GcqsQuerySystemException(-1,sqlex.toString());}
	catch(GcqsQuerySystemException ex){
		// The validation errors from this method pass through unchanged instead of being wrapped
		// with code -2.
		throw ex;}
	catch(Exception ex){
		// Cast, index and number-format errors from malformed argument blocks end up here with
		// code -2.
		throw  new GcqsQuerySystemException(-2,ex.toString());}
}


}

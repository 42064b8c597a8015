/*
 * Gathers every result set that describes one CENOPE_RELA_APUNTES entry: the entry, its own data
 * fields, comments, linked ININ and INGE incidences, vertidos, parameters and IND_INST rows, plus
 * three CENBDT_GLOBAL_CTE lookups. A caller stores an argument Vector of eleven blocks through
 * init or an execute overload. execute closes earlier statements; prepare checks the block count,
 * gets a connection and prepares eleven statements with the user's language written into the SQL;
 * executeQuerys binds each block and runs the queries in a fixed order. The results become eleven
 * [query name, ResultSet] pairs that getResultSet finds by name. The connection comes from the
 * shared Pool unless setConnection supplied one.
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
 * An instance keeps its statements, connection and results in fields between calls, so each
 * execute replaces the previous run's state. closeStatements is what gives back the statements and
 * any pooled connection.
 */
public class CENOPE_MET_RELA_IMPR_DET_APUNTE implements IExecutorMethod {

/**
 * Reset to an empty string by closeStatements, openConnections and closeConnections. Each later
 * failure appends one line ending in CRLF, and the whole text becomes the message of the
 * SQLException that is thrown.
 */
private String strError = null;
private String strMethodName = null;
/**
 * Must hold exactly eleven blocks, checked in prepare. Each block is a Vector whose String values
 * are bound to the query at the same index, with the per-block counts checked in executeQuerys.
 */
private Vector vArguments = null;
/**
 * Stays null until executeQuerys completes every query. After that each element is a two-element
 * Vector of query name and ResultSet, in indices 0 to 10.
 */
private Vector vResultSet = null;

/**
 * Once true it is never reset in the shown code. From then on openConnections and closeConnections
 * leave the connection alone, because the caller owns it.
 */
private boolean bSetConnection = false;

/**
 * Holds the uppercased language with single quotes doubled. replaceLanguage writes it over every
 * LAN_i18N token inside quoted SQL literals.
 */
private String strLanguageUser = null;

/**
 * The eleven statements are filled in this order by prepare and executed in the same order by
 * executeQuerys. Their results land at indices 0 to 10, the order getResultSet relies on.
 */
private PreparedStatement psDetApunte = null;
private PreparedStatement psDatPropios = null;
private PreparedStatement psComentarios = null;
private PreparedStatement psIncidencias = null;
private PreparedStatement psGlobalIncGen = null;
private PreparedStatement psIncGen = null;
private PreparedStatement psGlobalVert = null;
private PreparedStatement psVertidos = null;
private PreparedStatement psGlobalParam = null;
private PreparedStatement psParams = null;
private PreparedStatement psIndInst = null;

/**
 * The shared Pool instance. It is used only when no connection was supplied through setConnection.
 */
private Pool refPool = Pool.getInstance();
/**
 * Either a pooled connection, borrowed under the name dbcenope, or one handed in by setConnection.
 * It is null between a closeConnections and the next openConnections in the pooled case.
 */
private Connection conndbcenope = null;

/**
 * Stores what execute() needs later. strLanguage must be non-null because it is uppercased
 * directly, and no statement is prepared here.
 */
public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	strMethodName = strMethod;
	// Examples: es becomes ES. A value x'y becomes X''Y, so when it replaces the token inside
	// 'LAN_i18N' the quote does not end the SQL literal early.
	strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
	vArguments = vArgumentValues;
}

/**
 * A null argument is ignored, which leaves any pooled connection in use.
 */
public void setConnection(Connection conn) {
	if (conn != null) {
		// This runs while bSetConnection may still be false, so a previously borrowed pool
		// connection is returned and the field cleared before the caller's connection takes its
		// place.
		closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
	}
}

/**
 * One entry per query, in the same index order as the results. Every value is zero, like the
 * setMaxRows(0) calls in prepare, which JDBC treats as no row limit.
 */
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords = new Vector(11);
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
	vMaxNumberOfRecords.add(10, new Integer(0));
	return vMaxNumberOfRecords;
}

/**
 * Precondition: a run of execute must have completed, since vResultSet is only assigned at the end
 * of executeQuerys. Each branch takes element 1, the ResultSet, of the pair stored at the matching
 * index.
 */
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_DET_APUNTE"))
		return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_DAT_PROP_APUNTE"))
		return (ResultSet)((Vector)vResultSet.get(1)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_OBT_COMENTARIOS"))
		return (ResultSet)((Vector)vResultSet.get(2)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_OBT_ININ"))
		return (ResultSet)((Vector)vResultSet.get(3)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_PERM_IMPR_INC_GEN"))
		return (ResultSet)((Vector)vResultSet.get(4)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_INC_GEN"))
		return (ResultSet)((Vector)vResultSet.get(5)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_PERM_IMPR_VERT"))
		return (ResultSet)((Vector)vResultSet.get(6)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_VERT"))
		return (ResultSet)((Vector)vResultSet.get(7)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_PERM_IMPR_PARAM"))
		return (ResultSet)((Vector)vResultSet.get(8)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_IMPR_PARAM"))
		return (ResultSet)((Vector)vResultSet.get(9)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_RELA_OBT_IND_INST"))
		return (ResultSet)((Vector)vResultSet.get(10)).get(1);

	// Reached for any name that matches none of the eleven query names, including names that
	// differ only in case, because the comparison uses equals.
	throw new NameNotFoundException(13, strQueryName);
}

public boolean execute() throws GcqsQuerySystemException  {
	// With forward-only browsing, each returned ResultSet can only be read from first row to last.
	return execute(ResultSet.TYPE_FORWARD_ONLY);
}

/**
 * Prepares statements over whatever the fields hold. Any previous statements are closed first.
 */
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
   try{

		// If any statement, or the pooled connection, fails to close, the SQLException thrown here
		// is wrapped below and nothing is prepared or run.
		closeStatements();
		prepare(nBrowseMode);
		return executeQuerys();
	
	}
   catch (GcqsQuerySystemException ex){
      throw ex;
   }
   catch (SQLException ex){
      // JDBC failures from closing or preparing reach callers only as GcqsQuerySystemException
      // with code -1 and the exception's text.
      throw new GcqsQuerySystemException(-1,ex.toString());
   }
}

public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException  {
	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
}

public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
	try {
		closeStatements();
		// The method name and arguments are replaced before prepare, so prepare's size check sees
		// the new arguments.
		strMethodName = strMethod;
		vArguments = vArgumentsParam;

		prepare(nBrowseMode);

		return executeQuerys();
	
	}
	catch (GcqsQuerySystemException ex){
		throw ex;
	}
	catch (SQLException ex){
		throw new GcqsQuerySystemException(-1,ex.toString());
   }
}

/**
 * Returns the field itself, not a copy. It is null before the first complete run and keeps the
 * previous run's vector if a later run fails partway.
 */
public Vector getResults() {
	return vResultSet;
}

/**
 * Closes the eleven statements one by one and then returns a pooled connection. A failing close
 * does not stop the following ones, and all failures end up in a single SQLException.
 */
public void closeStatements() throws SQLException {
	strError = new String();
	boolean bError = false;
	
	try{
	// Each block follows the same pattern: a null statement is skipped, a close failure adds its
	// message, error code and SQL state to strError and marks bError, and the field is set to null
	// either way.
	if (psDetApunte != null)
		psDetApunte.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	// Clearing the field even after a failed close means a second closeStatements does not try the
	// same statement again, and prepare always assigns fresh statements.
	psDetApunte = null;
	
	try{
	if (psDatPropios != null)
		psDatPropios.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psDatPropios = null;
	
	try{
	if (psComentarios != null)
		psComentarios.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psComentarios = null;
	
	try{
	if (psIncidencias != null)
		psIncidencias.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psIncidencias = null;

	try{
		if (psGlobalIncGen != null)
			psGlobalIncGen.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psGlobalIncGen = null;

	try{
		if (psIncGen != null)
			psIncGen.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psIncGen = null;

	try{
		if (psGlobalVert != null)
			psGlobalVert.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psGlobalVert = null;

	try{
		if (psVertidos != null)
			psVertidos.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psVertidos = null;

	try{
		if (psGlobalParam != null)
			psGlobalParam.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psGlobalParam = null;

	try{
		if (psParams != null)
			psParams.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psParams = null;

	try{
		if (psIndInst != null)
			psIndInst.close();
	}
	catch (SQLException sqlex){
		strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
		bError = true;
	}
	psIndInst = null;

	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	// closeConnections starts by resetting strError, so the statement messages are saved first and
	// put back in front. If one statement close and the pool release both fail, the message
	// carries the statement line and then the connection line.
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if (bError || !bConnOk)
		throw new SQLException(strError);
}

/**
 * Checks the argument blocks, obtains a connection and prepares all eleven statements. The SQL
 * text is fixed, so only the language token varies between runs.
 */
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	// The check is on the number of blocks only. The values inside each block are checked later,
	// in executeQuerys.
	if (vArguments.size() != 11)
		throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

	// openConnections reports failure through its return value and strError, and the SQLException
	// thrown here carries that text.
	if (!openConnections())
		throw new SQLException(strError);
	
	// Three placeholders. The first two both receive the value passed to CENBDT_F_SRV_TO_USR_DATE
	// for the start and end dates, and the third the entry id. The outer join keeps entries whose
	// user has no CENBDT_V_USUARIOS row, with DES_USUARIO null. IND_EV_ACT is 0 when
	// ID_RELA_EV_ACT is null and 1 otherwise.
	String sQueryDetApunte = "SELECT A.ID_RELA_APUNTES , A.FEC_HOR_APUNTE , " +
						"  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_INI, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_INI , " +
						"  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_FIN, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_FIN , " +
						"  A.COD_EQUIPO_AFECTADO , " +
						"   ( SELECT NOM_FUNCIONAL " +
						"   FROM CENBDE_V_ELEMENTOS " +
						"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_EQUIPO_AFECTADO ) " +
						"   ) AS DES_EQUIPO_AFECTADO , " +
						"  A.COD_INSTALACION , " +
						"   ( SELECT NOM_FUNCIONAL " +
						"   FROM CENBDE_V_ELEMENTOS " +
						"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INSTALACION ) " +
						"   ) AS DES_INSTALACION , " +
						"  A.COD_TIPO_APUNTE , A.COD_USUARIO , B.DESCRIPCION AS DES_USUARIO , " +
						"  A.DES_APUNTE , A.DES_DESCRIPCION , A.ID_RELA_ESTADOS , " +
						"  A.ID_RELA_EV_ACT , " +
						"   ( SELECT B.DES_NOMBRE_EV_ACT " +
						"  FROM CENOPE_RELA_EV_ACT B " +
						"  WHERE B.ID_RELA_EV_ACT = A.ID_RELA_EV_ACT ) AS DES_RELA_EV_ACT , " +
						"  DECODE ( A.ID_RELA_EV_ACT , NULL , 0 , 1 ) AS IND_EV_ACT , " +
						"  A.IND_INCIDENCIA , " +
						"  A.IND_RELEVANTE , A.IND_CORREGIDO , " +
						"  A.ID_APUNTE_AUX AS ID_APUNTE_ANTERIOR , A.OPTIMIST_LOCK " +
						"  FROM CENOPE_RELA_APUNTES A , CENBDT_V_USUARIOS B " +
						"  WHERE A.ID_RELA_APUNTES = ? " +
						"  AND A.COD_USUARIO = B.CODIGO ( + )";
	// This text holds no LAN_i18N token, so replaceLanguage returns it unchanged.
	sQueryDetApunte = replaceLanguage(sQueryDetApunte, "LAN_i18N", strLanguageUser);
	// The caller's browse mode becomes the result set type, and results are always read-only.
	psDetApunte = conndbcenope.prepareStatement(sQueryDetApunte, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psDetApunte.setMaxRows(0);

	// Four UNION branches, one per field type code (ENU, BOO, DAT and the numeric or string
	// codes), each with its own placeholder for the entry id, which is why block 1 needs four
	// values. BOO maps a stored 1 to 'Si' and anything else to 'No'. DAT reformats the stored text
	// from YYYYMMDD HH24MISS and drops null values. ORDER BY 4 sorts on NUM_ORDEN.
	String sQueryDatPropios = "SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES , " +
						"  CENBDT_TRASLATE_TEXT (F.DESCRIPCION, 'LAN_i18N') AS DES_VALOR , " +
						"  A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD " +
						"  FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B , " +
						"   CENBDT_UNIDAD_IDIOMA E , CENBDT_V_VALORES_ENUMERADOS F " +
						"  WHERE B.ID_RELA_APUNTES = ? " +
						"  AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS " +
						"  AND A.COD_TIPO_CAMPO = 'ENU' " +
						"  AND A.COD_TIPO_ENUM = F.TIPO " +
						"  AND B.DES_VALOR = F.CODIGO " +
						"  AND A.COD_UNIDAD = E.COD_UNIDAD ( + ) " +
						"  AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N') " +
						"  " +
						"   UNION " +
						"   " +
						"  SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES , " +
						"  DECODE ( B.DES_VALOR , 1 , 'Si' , 'No' ) AS DES_VALOR , " +
						"  A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD " +
						"  FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B , " +
						"  CENBDT_UNIDAD_IDIOMA E " +
						"  WHERE B.ID_RELA_APUNTES = ? " +
	                    "  AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS " +
						"  AND A.COD_TIPO_CAMPO = 'BOO' " +
						"  AND A.COD_UNIDAD = E.COD_UNIDAD ( + ) " +
						"  AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N') " +
						"  " +
						"   UNION " +
						"   " +
						"  SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES , " +
						"  TO_CHAR ( TO_DATE ( B.DES_VALOR , 'YYYYMMDD HH24MISS' ) , 'DD/MM/YYYY HH24:MI' ) , " +
						"  A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD " +
						"  FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B , " +
						"  CENBDT_UNIDAD_IDIOMA E " +
						"  WHERE B.ID_RELA_APUNTES = ? " +
						"  AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS " +
						"  AND A.COD_TIPO_CAMPO = 'DAT' " +
						"  AND A.COD_UNIDAD = E.COD_UNIDAD ( + ) " +
						"  AND B.DES_VALOR IS NOT NULL " +
						"  AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N') " +
						"  " +
						"   UNION " +
						"   " +
						"  SELECT A.ID_RELA_DATOS_PROPIOS , B.ID_RELA_APUNTES , " +
						"  B.DES_VALOR , " +
						"  A.NUM_ORDEN , A.DES_CAMPO_PROPIO , E.ARV_UNIDAD AS DES_UNIDAD " +
						"  FROM CENOPE_RELA_DATOS_PROPIOS A , CENOPE_RELA_APUNTE_DATO_PROPIO B , " +
						"  CENBDT_UNIDAD_IDIOMA E " +
						"  WHERE B.ID_RELA_APUNTES = ? " +
						"  AND A.ID_RELA_DATOS_PROPIOS = B.ID_RELA_DATOS_PROPIOS " +
						"  AND A.COD_TIPO_CAMPO IN ( 'NUD' , 'NUM' , 'STR' ) " +
						"  AND A.COD_UNIDAD = E.COD_UNIDAD ( + ) " +
						"  AND (E.COD_IDIOMA IS NULL OR E.COD_IDIOMA = 'LAN_i18N') " +
						"  ORDER BY 4";
	// Every LAN_i18N inside the ENU translation call and the unit language filters becomes the
	// user's language, for example 'ES'.
	sQueryDatPropios = replaceLanguage(sQueryDatPropios, "LAN_i18N", strLanguageUser);
	psDatPropios = conndbcenope.prepareStatement(sQueryDatPropios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psDatPropios.setMaxRows(0);

	// The first placeholder receives the value for the date conversion and the second the entry
	// id. The inner join to CENBDT_V_USUARIOS drops comments whose user has no row there. Rows are
	// sorted descending on the first column, the formatted comment time.
	String sQueryComentarios = "SELECT " + 
								"  TO_CHAR (CENBDT_F_SRV_TO_USR_DATE( A.FEC_HOR_COMENTARIO, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_COMENTARIO , " +
								"  A.COD_USUARIO_COMENTARIO , B.DESCRIPCION AS DES_USUARIO , " +
								"  A.DES_COMENTARIO , A.OPTIMIST_LOCK " +
								"  FROM CENOPE_RELA_COMENTARIOS A , CENBDT_V_USUARIOS B " +
								"  WHERE ID_RELA_APUNTES = ? " + 
								"  AND A.COD_USUARIO_COMENTARIO = B.CODIGO " +
								"  ORDER BY 1 DESC";
	sQueryComentarios = replaceLanguage(sQueryComentarios, "LAN_i18N", strLanguageUser);
	psComentarios = conndbcenope.prepareStatement(sQueryComentarios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psComentarios.setMaxRows(0);

	// The first two placeholders receive the date conversion value and the third the entry id. The
	// outer join to CENOPE_ININ_REL_INGE lets IND_ININ_REL_INGE count linked rows, and it is 0
	// when there are none. The inner join to CENBDE_V_ELEMENTOS keeps only incidences whose
	// COD_ACT_FISICO has an element row.
	String sQueryIncidencias = "SELECT A.ID_INCIDENCIA , A.COD_ININ_INCIDENCIAS_USU , " +
								"  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE( A.FEC_HOR_INI_TS, ? ) , 'DD/MM/YYYY HH24.MI ' ) AS FEC_HOR_INI , " +
								"  TO_CHAR ( CENBDT_F_SRV_TO_USR_DATE( A.FEC_HOR_FIN_TS, ? ) , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_FIN , " +
								"   A.COD_ACT_FISICO , H.NOM_FUNCIONAL , " +
								"  A.ID_ININ_ESTADO , A.COD_TIPO , " +
								"  A.COD_FALLO , A.COD_ORIGEN , " +
								"  (CENBDT_TRASLATE_VIEWID('O1H', 'DES', A.COD_TIPO, 'LAN_i18N')) AS DES_CORT_TIPOS , " +
								"  D.DES_ESTADO , " +
								"  (CENBDT_TRASLATE_VIEWID('O1E', 'DES',A.COD_FALLO , 'LAN_i18N')) AS DES_CORT_FALLOS , " +
								"  (CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N')) AS DES_CORT_ORIGENES , " +
								"  NVL ( COUNT ( G.ID_INCIDENCIA_INT ) , 0 ) AS IND_ININ_REL_INGE " +
								"  FROM CENOPE_ININ_INCIDENCIAS A , CENOPE_ININ_REL_RELA B , " +
								"  CENOPE_ININ_ESTADOS D , " +
								"  CENOPE_ININ_REL_INGE G , CENBDE_V_ELEMENTOS H " +
								"  WHERE B.ID_RELA_APUNTES = ? " +
								"  AND B.ID_INCIDENCIA = A.ID_INCIDENCIA " +
								"  AND A.ID_ININ_ESTADO = D.ID_ININ_ESTADO ( + ) " +
								"  AND A.ID_INCIDENCIA = G.ID_INCIDENCIA_INT ( + ) " +
								"  AND A.COD_ACT_FISICO = H.ID_SECUENCIAL_ELEMENTOS " +
								"  GROUP BY A.ID_INCIDENCIA , A.COD_ININ_INCIDENCIAS_USU , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS , " +
								"   A.COD_ACT_FISICO , H.NOM_FUNCIONAL , A.ID_ININ_ESTADO , A.COD_TIPO , " +
								"  A.COD_FALLO , A.COD_ORIGEN , D.DES_ESTADO";
	sQueryIncidencias = replaceLanguage(sQueryIncidencias, "LAN_i18N", strLanguageUser);
	psIncidencias = conndbcenope.prepareStatement(sQueryIncidencias, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psIncidencias.setMaxRows(0);

	// This same lookup text is also prepared at indices 6 and 8. Keeping separate statements lets
	// all three result sets stay open together, because re-executing one JDBC statement closes its
	// previous ResultSet.
	String sQueryGlobalIncGen = "SELECT GLOBAL_CTE, VALOR " + 
								"  FROM CENBDT_GLOBAL_CTE " +
								"  WHERE global_cte = ?";
	sQueryGlobalIncGen = replaceLanguage(sQueryGlobalIncGen, "LAN_i18N", strLanguageUser);
	psGlobalIncGen = conndbcenope.prepareStatement(sQueryGlobalIncGen, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psGlobalIncGen.setMaxRows(0);

	// One row per INGE incidence linked to the entry. The MAX and SUM scalar subqueries return a
	// single value even when several detail, function-group or tramo rows exist, and
	// POT_DISPONIBLE and ENE_INDISPONIBLE fall back to 0 through NVL. SHOW_RELEVANTE repeats the
	// value of one fixed global constant on every row.
	String sQueryIncGen = "SELECT inc.ID_INGE_INCIDENCIA, " +
							"   (SELECT MAX(a.COD_INGE_DETALLE_USU) FROM CENOPE_INGE_DETALLE a WHERE a.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA ) COD_INGE_DETALLE_USU, " +
							"   (SELECT MAX(IND_AGRUPACION) FROM CENOPE_INGE_DETALLE a WHERE a.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA ) IND_AGRUPACION, " +
							"   (SELECT MAX(ele.NOM_FUNCIONAL) FROM CENBDE_V_ELEMENTOS ele WHERE ele.ID_SECUENCIAL_ELEMENTOS = inc.COD_NODO_ASOCIADO) DES_NODO, " +
							"   inc.COD_USU_SOLICITUD, " +
							"   inc.FEC_HOR_FIN_TS, " +
							"   inc.FEC_HOR_INI_TS, " +
							"   (SELECT CENBDT_TRASLATE_TEXT (e.DES_ESTADO, 'LAN_i18N') FROM CENOPE_INGE_ESTADOS e WHERE e.ID_INGE_ESTADO = inc.ID_INGE_ESTADO) DES_ESTADO, " +
							"   (SELECT usu.DESCRIPCION FROM CENBDT_V_USUARIOS usu WHERE usu.CODIGO = inc.COD_USU_SOLICITUD ) DES_ORIGEN, " +
							"   (SELECT " +
							"   MAX(CENBDT_TRASLATE_VIEWID('O58', 'DES', ifg.COD_MODO_FUNCIONAM, 'LAN_i18N')) AS DESCRIPCION " +
							"   FROM CENOPE_INGE_FUNCION_GRUPO ifg " +
							"   WHERE ifg.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) DES_FUNCION, " +
							"   (SELECT m.COD_MOTIVOS FROM CENOPE_INGE_REL_MOTIVO_TIPOGR m WHERE m.ID_INGE_REL_MOTIVO_TIPOGR = inc.ID_INGE_REL_MOTIVO_TIPOGR) DES_MOTIVO, " +
							"   (SELECT CODIGO FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = INC.ID_CAUSA) AS DES_CAUSA, " +
							"   (SELECT NVL(SUM(t.POT_DISPONIBLE),0) FROM CENOPE_INGE_TRAMOS t WHERE t.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) POT_DISPONIBLE, " +
							"   (SELECT NVL(SUM(t.ENE_INDISPONIBLE),0) FROM CENOPE_INGE_TRAMOS t WHERE t.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA) ENE_INDISPONIBLE, " +
							"   inc.OPTIMIST_LOCK , " +
							"   CENBDT_TRASLATE_TEXT(DECODE(inc.RELEVANTE,1,'Si',0,'No',' '), 'LAN_i18N') AS RELEVANTE, " +
							"  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_inge_dege_act_flag_relevante') AS SHOW_RELEVANTE " +
							"  FROM CENOPE_INGE_INCIDENCIAS inc, " +
							"   CENOPE_INGE_REL_RELA rel " +
							"  WHERE rel.ID_INGE_INCIDENCIA = inc.ID_INGE_INCIDENCIA " +
							"   and rel.ID_RELA_APUNTES = ?";
	sQueryIncGen = replaceLanguage(sQueryIncGen, "LAN_i18N", strLanguageUser);
	psIncGen = conndbcenope.prepareStatement(sQueryIncGen, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psIncGen.setMaxRows(0);

	String sQueryGlobalVert = "SELECT GLOBAL_CTE, VALOR " +
								 "  FROM CENBDT_GLOBAL_CTE " +
								 "  WHERE global_cte = ?";
	sQueryGlobalVert = replaceLanguage(sQueryGlobalVert, "LAN_i18N", strLanguageUser);
	psGlobalVert = conndbcenope.prepareStatement(sQueryGlobalVert, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psGlobalVert.setMaxRows(0);

	// One row per vertido linked to the entry through CENOPE_VERTI_EVENTOS. The dates are
	// formatted as stored, without CENBDT_F_SRV_TO_USR_DATE, and POTENCIA is the sum of the
	// vertido's CENOPE_VERTI_VALORES rows, null when it has none.
	String sQueryVertidos = "SELECT v.ID_VERTIDO, " +
	                           "   (SELECT a.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS a WHERE a.ID_SECUENCIAL_ELEMENTOS = v.COD_ELEMENTO_AFECTADO) DES_ELEMENTO, " +
	                           "   (SELECT b.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS b WHERE b.ID_SECUENCIAL_ELEMENTOS = v.COD_NODO_CENTRAL) DES_NODO_CENTRAL, " +
							   "   (CENBDT_TRASLATE_VIEWID('O1X', 'DES', v.COD_ESTADO, 'LAN_i18N')) AS DES_ESTADO, " +
	                           "   v.COD_ELEMENTO_AFECTADO, " +
	                           "   v.COD_NODO_CENTRAL, " +
	                           "   TO_CHAR(v.FEC_HOR_INI, 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_INI, " +
	                           "   TO_CHAR(v.FEC_HOR_FIN, 'DD/MM/YYYY HH24:MI' ) AS FEC_HOR_FIN, " +
	                           "   v.COD_CAUSA, " +
	                           "   (SELECT SUM(p.VALOR) FROM CENOPE_VERTI_VALORES p WHERE p.ID_VERTIDO = v.ID_VERTIDO) POTENCIA, " +
	                           "   v.COD_UNIDAD, " +
	                           "   v.COD_ESTADO, " +
	                           "   v.COD_FUNCION, " +
	                           "   CENBDT_TRASLATE_VIEWID('O58', 'DES', v.COD_FUNCION, 'LAN_i18N') AS DES_FUNCION , " +
	                           "   v.CREATE_DATE, " +
	                           "   v.UPDATE_DATE, " +
	                           "   v.UPDATE_PROGRAM, " +
	                           "   v.UPDATE_USER, " +
	                           "   v.OPTIMIST_LOCK, " +
	                           "   v.COD_VERTIDO " +
	                           "  FROM CENOPE_VERTI_VERTIDOS v, " +
	                           "   CENOPE_VERTI_EVENTOS e " +
	                           "  WHERE e.ID_VERTIDO = v.ID_VERTIDO and " +
	                           "   e.ID_RELA_APUNTES = ?";
	sQueryVertidos = replaceLanguage(sQueryVertidos, "LAN_i18N", strLanguageUser);
	psVertidos = conndbcenope.prepareStatement(sQueryVertidos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psVertidos.setMaxRows(0);

	String sQueryGlobalParam = "SELECT GLOBAL_CTE, VALOR " + 
			"  FROM CENBDT_GLOBAL_CTE " +
			"  WHERE global_cte = ?";
	sQueryGlobalParam = replaceLanguage(sQueryGlobalParam, "LAN_i18N", strLanguageUser);
	psGlobalParam = conndbcenope.prepareStatement(sQueryGlobalParam, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psGlobalParam.setMaxRows(0);

	// Follows the entry to its CENOPE_RELA_EV_ACT row and lists that row's parameters with their
	// measure data. MEDICION and FECHA are constant text columns, and the rows are ordered by
	// NUM_ORDEN and then by event id. An entry with no ID_RELA_EV_ACT yields no rows.
	String sQueryParams = "SELECT " + 
            "  \t REA.ID_RELA_EV_ACT , " + 
            "  \t RPI.NUM_ORDEN , " + 
            "  \t RPI.COD_PARAM_INFO , " + 
            "  \t RPI.IND_DESCRIPCION, " + 
            "  \t M.DES_MEDIDA , " + 
            "  \t M.DES_UNIDAD , " + 
            "  \t 'VALOR' AS MEDICION, " + 
            "  \t 'FECHA' AS FECHA " + 
            "  FROM CENOPE_RELA_APUNTES RA, CENOPE_RELA_EV_ACT REA , CENOPE_RELA_PARAM_INFO RPI , CENBDM_V_MEDIDAS M " + 
            "  WHERE RA.ID_RELA_APUNTES = ? " + 
            "   AND RA.ID_RELA_EV_ACT = REA.ID_RELA_EV_ACT " + 
            "   AND REA.ID_RELA_EV_ACT = RPI.ID_RELA_EV_ACT " + 
            "   AND RPI.COD_PARAM_INFO = M.COD_MEDIDA " + 
            "   ORDER BY 2 , 1";
	sQueryParams = replaceLanguage(sQueryParams, "LAN_i18N", strLanguageUser);
	psParams = conndbcenope.prepareStatement(sQueryParams, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psParams.setMaxRows(0);
	
	// Its single placeholder matches RELA.ID_RELA. ESTADO first asks
	// CENOPE_TRASLATE_VIEW_SUBSELECT with a condition text built in SQL by concatenating
	// I.ID_IND_INST, which selects the latest linked discharge state. When that gives null, NVL
	// falls back to translating I.COD_ESTADO. IND_ININ is 1 when any incidence references the row
	// and 0 otherwise.
	String sQueryIndInst = "SELECT " + 
	"  \t I.ID_IND_INST, "+  
	"  \t I.COD_IND_INST, "+  
	"  \t I.OPTIMIST_LOCK, "+  
	"  \t (SELECT DECODE(COUNT(ID_INCIDENCIA),0,0,1) FROM CENOPE_ININ_REL_IND_INST WHERE ID_IND_INST = I.ID_IND_INST) AS IND_ININ,  "+   
	"  \t (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS ID_IND, "+  
	"  \t (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS NOM_ELEM_IND,  "+   
	"  \t NVL( "+  
	"  \t CENOPE_TRASLATE_VIEW_SUBSELECT('O54', 'DES', "+  
	"  \t 'ORDEN IN (SELECT ID_DEGE_ESTADO "+  
	"  \t\tFROM CENOPE_DEGE_DESCARGOS "+  
	"  \t\tWHERE ID_DEGE_DESCARGO IN "+  
	"  \t\t (SELECT ID_INGE_INDISP "+  
	"  \t\t FROM CENOPE_GEST_REL_IND_INST_INDIS "+  
	"  \t\t WHERE ID_IND_INST = ' || I.ID_IND_INST || ' "+  
	"  \t\t AND ID_IND_INST_INDISP = "+  
	"  \t\t\t(SELECT MAX(ID_IND_INST_INDISP) "+  
	"  \t\t\tFROM CENOPE_GEST_REL_IND_INST_INDIS "+  
	"  \t\t\tWHERE ID_IND_INST = ' || I.ID_IND_INST || ' "+  
	"  \t\t\t) "+  
	"  \t\t ) "+  
	"  \t\t)', 'LAN_i18N') "+  
	"  \t , "+  
	"  \t CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO, 'LAN_i18N')\t "+  
	"  \t ) AS ESTADO,   "+  
	"  (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION, 'LAN_i18N')FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA) AS CAUSA, "+  
	"  \t NVL(ORIGEN,0) AS ORIGEN, "+  
	"  \t I.DESCRIPCION, "+  
	"  \t I.FEC_INI_TS, "+  
	"  \t I.FEC_FIN_TS, "+  
	"  \t RELA.ID_IND_INST_RELA, "+  
	"  \t RELA.OPTIMIST_LOCK AS OPTIMIST_RELA "+  
	"  FROM CENOPE_GEST_IND_INST I,  "+  
	"  \t CENOPE_GEST_REL_IND_INST_RELA RELA "+  
	"  WHERE RELA.ID_RELA = ? "+  
	"  \t AND RELA.ID_IND_INS = I.ID_IND_INST";
	sQueryIndInst = replaceLanguage(sQueryIndInst, "LAN_i18N", strLanguageUser);
	psIndInst = conndbcenope.prepareStatement(sQueryIndInst, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	psIndInst.setMaxRows(0);

}

/**
 * Replaces every occurrence of aOldPattern in aInput, scanning left to right. For example, X
 * 'LAN_i18N' Y with pattern LAN_i18N and replacement ES gives X 'ES' Y.
 */
public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // check if we need to do anything at all
    if (aOldPattern.equals("")) {
      // This early return also prevents an endless loop: indexOf of an empty string would match at
      // startIdx on every pass, and startIdx would never move forward.
      return aInput;
    }
  
    StringBuffer result = new StringBuffer();
    
	// startIdx and idxOld delimit various chunks of aInput; these 
    // chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches never overlap, and replaced text is never scanned again, so a replacement that
    // itself contains the pattern is left as it is. Input with no match is returned as an equal
    // copy.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      // grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      // add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);
      
      // reset the startIdx to just after the current match, to see 
      // if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    // the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
}

/**
 * Borrows a pool connection only when none was supplied and none is already held. Failures from
 * the pool are caught, and the method returns false with the message in strError instead of
 * throwing.
 */
private boolean openConnections() {
	boolean bOk = true;

	strError = new String();

	if (!bSetConnection)
		try {
			if (conndbcenope == null)
				 conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_IMPR_DET_APUNTE");
		}
		catch (Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

	return bOk;
}

/**
 * Returns only pooled connections. A connection passed to setConnection stays open and stays in
 * the field, because the caller owns it.
 */
private boolean closeConnections() {
	boolean bOk = true;

	strError = new String();

	if (!bSetConnection) {
		try {
			if (conndbcenope != null)
				refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_IMPR_DET_APUNTE", conndbcenope);
		}
		catch (Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		// Cleared even when freeConnection failed, so the next openConnections borrows a new
		// connection instead of reusing this one.
		conndbcenope = null;
	}

	return bOk;
}

/**
 * Binds each argument block to its statement and runs the queries in index order. The first block
 * with a wrong value count, or a failing query, stops the run, and result sets already opened
 * remain only in this local vector.
 */
private boolean executeQuerys() throws GcqsQuerySystemException {
	try {

		// The results are collected locally and published only at the end, so a failed run leaves
		// getResultSet seeing the previous complete results.
		Vector vResultSetAux = new Vector(11);

		Vector vArgsDetApunte = (Vector)vArguments.get(0);
		if (vArgsDetApunte.size() != 2)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// Numeric arguments are parsed as double and truncated to long: "12345" gives 12345 and
		// "12.9" gives 12. A non-numeric string or a non-String element ends in the general catch
		// below with code -2.
		psDetApunte.setLong(1, new Double((String)vArgsDetApunte.get(1)).longValue());
		psDetApunte.setLong(2, new Double((String)vArgsDetApunte.get(1)).longValue());
		// Block 0 order: index 0 is the entry id and index 1 the date conversion value. Index 1 is
		// bound twice, to the start and end date placeholders.
		psDetApunte.setLong(3, new Double((String)vArgsDetApunte.get(0)).longValue());

		Vector vResultDetApunte = new Vector(2);
		vResultDetApunte.add(0, "CENOPE_QRY_RELA_IMPR_DET_APUNTE");
		vResultDetApunte.add(1, psDetApunte.executeQuery());
		vResultSetAux.add(0,vResultDetApunte);

		Vector vArgsDatPropios = (Vector)vArguments.get(1);
		if (vArgsDatPropios.size() != 4)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// Each of the four values feeds one UNION branch, so normally the same entry id appears
		// four times.
		psDatPropios.setLong(1, new Double((String)vArgsDatPropios.get(0)).longValue());
		psDatPropios.setLong(2, new Double((String)vArgsDatPropios.get(1)).longValue());
		psDatPropios.setLong(3, new Double((String)vArgsDatPropios.get(2)).longValue());
		psDatPropios.setLong(4, new Double((String)vArgsDatPropios.get(3)).longValue());

		Vector vResultDatPropios = new Vector(2);
		vResultDatPropios.add(0, "CENOPE_QRY_RELA_IMPR_DAT_PROP_APUNTE");
		vResultDatPropios.add(1, psDatPropios.executeQuery());
		vResultSetAux.add(1,vResultDatPropios);
		
		Vector vArgsComentarios = (Vector)vArguments.get(2);
		if (vArgsComentarios.size() != 2)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// Block 2 uses the same order as block 0: index 1 feeds the date placeholder and index 0
		// the entry id.
		psComentarios.setLong(1, new Double((String)vArgsComentarios.get(1)).longValue());
		psComentarios.setLong(2, new Double((String)vArgsComentarios.get(0)).longValue());

		Vector vResultComentarios = new Vector(2);
		vResultComentarios.add(0, "CENOPE_QRY_RELA_IMPR_OBT_COMENTARIOS");
		vResultComentarios.add(1, psComentarios.executeQuery());
		vResultSetAux.add(2,vResultComentarios);

		Vector vArgsIncidencias = (Vector)vArguments.get(3);
		if (vArgsIncidencias.size() != 2)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// Block 3 repeats the order of block 0: index 1 goes to both date placeholders and index 0
		// to the entry id.
		psIncidencias.setLong(1, new Double((String)vArgsIncidencias.get(1)).longValue());
		psIncidencias.setLong(2, new Double((String)vArgsIncidencias.get(1)).longValue());
		psIncidencias.setLong(3, new Double((String)vArgsIncidencias.get(0)).longValue());

		Vector vResultIncidencias = new Vector(2);
		vResultIncidencias.add(0, "CENOPE_QRY_RELA_IMPR_OBT_ININ");
		vResultIncidencias.add(1, psIncidencias.executeQuery());
		vResultSetAux.add(3,vResultIncidencias);

		Vector vArgsGlobalIncGen = (Vector)vArguments.get(4);
		if (vArgsGlobalIncGen.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// The three global constant blocks are bound as text, without numeric parsing, and each
		// holds the key to look up in CENBDT_GLOBAL_CTE.
		psGlobalIncGen.setString(1, (String)vArgsGlobalIncGen.get(0));

		Vector vResultGlobalIncGen = new Vector(2);
		vResultGlobalIncGen.add(0, "CENOPE_QRY_RELA_PERM_IMPR_INC_GEN");
		vResultGlobalIncGen.add(1, psGlobalIncGen.executeQuery());
		vResultSetAux.add(4,vResultGlobalIncGen);

		Vector vArgsIncGen = (Vector)vArguments.get(5);
		if (vArgsIncGen.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// Blocks 5, 7, 9 and 10 each carry one numeric id. Block 10 is matched against
		// RELA.ID_RELA and the others against the entry id.
		psIncGen.setLong(1, new Double((String)vArgsIncGen.get(0)).longValue());

		Vector vResultIncGen = new Vector(2);
		vResultIncGen.add(0, "CENOPE_QRY_RELA_IMPR_INC_GEN");
		vResultIncGen.add(1, psIncGen.executeQuery());
		vResultSetAux.add(5,vResultIncGen);

		Vector vArgsGlobalVert = (Vector)vArguments.get(6);
		if (vArgsGlobalVert.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		psGlobalVert.setString(1, (String)vArgsGlobalVert.get(0));

		Vector vResultGlobalVert = new Vector(2);
		vResultGlobalVert.add(0, "CENOPE_QRY_RELA_PERM_IMPR_VERT");
		vResultGlobalVert.add(1, psGlobalVert.executeQuery());
		vResultSetAux.add(6,vResultGlobalVert);

		Vector vArgsVertidos = (Vector)vArguments.get(7);
		if (vArgsVertidos.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		psVertidos.setLong(1, new Double((String)vArgsVertidos.get(0)).longValue());

		Vector vResultVertidos = new Vector(2);
		vResultVertidos.add(0, "CENOPE_QRY_RELA_IMPR_VERT");
		vResultVertidos.add(1, psVertidos.executeQuery());
		vResultSetAux.add(7,vResultVertidos);

		Vector vArgsGlobalParam = (Vector)vArguments.get(8);
		if (vArgsGlobalParam.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		psGlobalParam.setString(1, (String)vArgsGlobalParam.get(0));

		Vector vResultGlobalParam = new Vector(2);
		vResultGlobalParam.add(0, "CENOPE_QRY_RELA_PERM_IMPR_PARAM");
		vResultGlobalParam.add(1, psGlobalParam.executeQuery());
		vResultSetAux.add(8,vResultGlobalParam);

		Vector vArgsParams = (Vector)vArguments.get(9);
		if (vArgsParams.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		psParams.setLong(1, new Double((String)vArgsParams.get(0)).longValue());

		Vector vResultParams = new Vector(2);
		vResultParams.add(0, "CENOPE_QRY_RELA_IMPR_PARAM");
		vResultParams.add(1, psParams.executeQuery());
		vResultSetAux.add(9,vResultParams);
		
		Vector vArgsIndInst = (Vector)vArguments.get(10);
		if (vArgsIndInst.size() != 1)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		psIndInst.setLong(1, new Double((String)vArgsIndInst.get(0)).longValue());

		Vector vResultIndInst = new Vector(2);
		vResultIndInst.add(0, "CENOPE_QRY_RELA_OBT_IND_INST");
		vResultIndInst.add(1, psIndInst.executeQuery());
		vResultSetAux.add(10,vResultIndInst);

		// Reached only when all eleven queries have run. This assignment is the one point where
		// new results become visible.
		vResultSet = vResultSetAux;
		
		return true;

	}
	catch (SQLException sqlex) {
		// Error codes: -1 for JDBC errors, the original code for argument-count failures rethrown
		// below, and -2 for any other exception, such as a parse or cast failure.
		throw new GcqsQuerySystemException(-1, sqlex.toString());
	}
	catch (GcqsQuerySystemException ex) {
		throw ex;
	}
	catch (Exception ex) {
		throw new GcqsQuerySystemException(-2, ex.toString());
	}
}
}

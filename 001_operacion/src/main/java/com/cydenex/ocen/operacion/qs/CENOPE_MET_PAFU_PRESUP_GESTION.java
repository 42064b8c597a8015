/*
 * Runs six read-only SQL queries over one yearly budget row in CENOPE_PAFU_PRESUP_GESTION and its
 * curve, polynomial, table, tag and start-type child tables, all filtered by the same node code
 * and year. Callers store argument blocks through init or the three-argument execute. execute
 * prepares all six statements on one connection, binds each block and keeps the results as six
 * [query name, ResultSet] pairs in fixed order, which getResultSet looks up by name. The
 * connection is borrowed from the pool under "dbcenope" unless one is supplied through
 * setConnection, and a supplied one is never returned to the pool here. closeStatements closes the
 * statements and returns a pooled connection, and every execute calls it first.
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
 * Consultas sobre CENOPE_PAFU_PRESUP_GESTION
 * 
 */
public class CENOPE_MET_PAFU_PRESUP_GESTION implements IExecutorMethod {
	/**
	 * Holds error text from the last close or connection step; openConnections and
	 * closeConnections both reset it, so closeStatements copies it before releasing the
	 * connection.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold six Vectors in slot order, one per query, each with two String values.
	 */
	private Vector vArguments = null;
	/**
	 * Six Vectors of [query name, ResultSet] at indexes 0 to 5, replaced as a whole by each
	 * successful execute.
	 */
	private Vector vResultSet = null;
	/**
	 * True once a caller supplies a connection; from then on openConnections and closeConnections
	 * neither borrow from nor return to the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
  /**
   * One prepared statement per query, in the same order as the six result slots; each execute
   * recreates them and closeStatements closes them.
   */
  private PreparedStatement psCurva = null;
  private PreparedStatement psDatos = null;
  private PreparedStatement psPolinomio = null;
  private PreparedStatement psTabla = null;
  private PreparedStatement psTags = null;
  private PreparedStatement psTipoArr = null;
  /**
   * Connections are borrowed and returned under the name "dbcenope", with this class name as the
   * requester.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Either the supplied connection or one borrowed from refPool; when pooled it is null between a
   * closeStatements and the next prepare.
   */
  private Connection conndbcenope = null;
  
  /**
   * Stores the method name, the language in upper case and the argument blocks for a later
   * execute(); the language must not be null, since toUpperCase is called on it, and the user,
   * profile and country values are not kept.
   */
  public void init( String strMethod
  								, Vector vArgumentValues
  								, long lUserId
  								, String strUserName
  								, long lProfileId
  								, String strLanguage
  								, String strCountry )
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase();
  	vArguments = vArgumentValues;
  }
  
	/**
	 * Adopts a caller-owned connection; a null argument is ignored and changes nothing.
	 */
	public void setConnection(Connection conn){
		if(conn!=null){
      // The first time, bSetConnection is still false here, so a pooled connection held from an
      // earlier run goes back to the pool before being replaced.
      closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
  /**
   * Returns one entry per query slot, six in all, each holding zero.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(6);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));
    vMaxNumberOfRecords.add(4, new Integer(0));
    vMaxNumberOfRecords.add(5, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Maps a query name to its fixed slot, from 0 for the curve query to 5 for the start-type query,
   * and returns the ResultSet at position 1 of that pair. It needs a successful execute first,
   * since vResultSet is null until then; an unknown name raises NameNotFoundException with code
   * 13.
   */
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_CURVA")) {
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_DATOS")) {
      return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_POLINOMIO")) {
      return (ResultSet)(((Vector)vResultSet.get(2)).get(1));
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TABLA")) {
      return (ResultSet)(((Vector)vResultSet.get(3)).get(1));
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TAGS")) {
      return (ResultSet)(((Vector)vResultSet.get(4)).get(1));
    }
    if (strQueryName.equals("CENOPE_QRY_PAFU_PRESUP_TIPO_ARR")) {
      return (ResultSet)(((Vector)vResultSet.get(5)).get(1));
    }
    throw (new NameNotFoundException(13, strQueryName));
  }

  public boolean execute() throws GcqsQuerySystemException
  {
  	// Forward-only is the default scroll type for result sets.
  	return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Closes what the previous run left, prepares the statements with the given scroll type and runs
   * them with the arguments already stored. SQL failures from closing or preparing are wrapped
   * with code -1, while GcqsQuerySystemException passes through unchanged.
   */
  public boolean execute( int nBrowseMode ) throws GcqsQuerySystemException
  {
    try {
      // Closing first also releases a pooled connection, so prepare borrows a fresh one for each
      // run.
      closeStatements();
      this.prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex){
      throw ex;
    }
    catch (SQLException ex){
    	throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
  {
  	return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Same as execute(int), but it first replaces the stored method name and argument blocks, so
   * init is not needed before it.
   */
  public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException
  {
    try {
      // Closing a statement also closes its current ResultSet under JDBC, so result sets from the
      // previous run become unusable from here on.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex){
      throw ex;
    }
    catch (SQLException ex){
    	throw new GcqsQuerySystemException(-1, ex.toString());
    }
  }

  public Vector getResults()
  {
  	// Returns the live vector, not a copy; its result sets belong to the current statements.
  	return this.vResultSet;
  }
  
  /**
   * Closes each of the six statements in turn and keeps going after a failure, so one bad close
   * does not leave the others open; each field is nulled either way. Each failure adds a line
   * "Msg=..., Error code=..., State=..." to strError. It then releases a pooled connection and
   * throws one SQLException carrying all collected text if any close or the release failed.
   */
  public void closeStatements() throws SQLException
  {
  	boolean bError=false;
  	strError = new String();
  	try {
  		if(null!=psCurva){
  		  psCurva.close();
  		}
  	}
  	catch (SQLException sqlex)
  	{
  		strError += "Msg=" + sqlex.getMessage() +
				      ", Error code=" + sqlex.getErrorCode() +
				      ", State=" + sqlex.getSQLState() + "\r\n";
  		bError=true;
  	}
    psCurva = null;
  	try {
  		if(null!=psDatos){
  		  psDatos.close();
  		}
  	}
  	catch (SQLException sqlex)
  	{
  		strError += "Msg=" + sqlex.getMessage() +
				      ", Error code=" + sqlex.getErrorCode() +
				      ", State=" + sqlex.getSQLState() + "\r\n";
  		bError=true;
  	}
    psDatos = null;
  	try {
  		if(null!=psPolinomio){
  		  psPolinomio.close();
  		}
  	}
  	catch (SQLException sqlex)
  	{
  		strError += "Msg=" + sqlex.getMessage() +
				      ", Error code=" + sqlex.getErrorCode() +
				      ", State=" + sqlex.getSQLState() + "\r\n";
  		bError=true;
  	}
    psPolinomio = null;
  	try {
  		if(null!=psTabla){
  		  psTabla.close();
  		}
  	}
  	catch (SQLException sqlex)
  	{
  		strError += "Msg=" + sqlex.getMessage() +
				      ", Error code=" + sqlex.getErrorCode() +
				      ", State=" + sqlex.getSQLState() + "\r\n";
  		bError=true;
  	}
    psTabla = null;
  	try {
  		if(null!=psTags){
  		  psTags.close();
  		}
  	}
  	catch (SQLException sqlex)
  	{
  		strError += "Msg=" + sqlex.getMessage() +
				      ", Error code=" + sqlex.getErrorCode() +
				      ", State=" + sqlex.getSQLState() + "\r\n";
  		bError=true;
  	}
    psTags = null;
  	try {
  		if(null!=psTipoArr){
  		  psTipoArr.close();
  		}
  	}
  	catch (SQLException sqlex)
  	{
  		strError += "Msg=" + sqlex.getMessage() +
				      ", Error code=" + sqlex.getErrorCode() +
				      ", State=" + sqlex.getSQLState() + "\r\n";
  		bError=true;
  	}
    psTipoArr = null;
    // closeConnections starts strError afresh, so the statement errors are saved here and put back
    // in front of its message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Statement failures are checked first; the combined text still includes any release error.
    if(bError){
    	throw new SQLException(strError);
    }
    // A failed release is reported through the message built by closeConnections.
    if(!bConnOk){
      throw new SQLException(strError);
    }
  }
  
  /**
   * Checks for exactly six argument blocks, one per query, before touching the connection, then
   * prepares all six statements read-only with the caller's scroll type. If no connection could be
   * obtained, the pool error text in strError becomes the SQLException message.
   */
  private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
  {
    if (vArguments.size() != 6) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }
    if(openConnections()){
      // NVL turns a missing tab number into 0; the child rows are joined to the budget row through
      // ID_PAFU_PRESUPUESTO.
      String sQueryCurva = "SELECT CURVA.ID_PRESUP_CURVA AS ID_CURVA, "
         + "   CURVA.DESCRIPCION, "
         + "   CURVA.NUM_CURVA, "
         + "   CURVA.COLUMNA_A AS COL_A, "
         + "   CURVA.COLUMNA_B AS COL_B, "
         + "   CURVA.COLUMNA_C AS COL_C, "
         + "   CURVA.OPTIMIST_LOCK AS OL, "
         + "   NVL(CURVA.NUM_PESTANA, 0) AS NUM_PESTANA "
         + "  FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_CURVA CURVA "
         + "  WHERE GEST.COD_NODO_ASOCIADO = ? "
         + "   AND GEST.ANIO = ? "
         + "   AND GEST.ID_PAFU_PRESUPUESTO = CURVA.ID_PAFU_PRESUPUESTO";
      // None of the six query texts contains LAN_i18N, so this call returns each one unchanged; it
      // would substitute the user language wherever that marker appeared.
      sQueryCurva = replaceLanguage(sQueryCurva , "LAN_i18N" , strLanguageUser);
      psCurva = conndbcenope.prepareStatement(sQueryCurva, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Zero means no row limit under JDBC.
      psCurva.setMaxRows(0);
      // Five placeholders: the node code filters both the measurement location subquery and the
      // budget row, and the year fills the two 01/01 dates and ANIO; year 2024 gives
      // TO_DATE('01/01/2024','DD/MM/YYYY'). PCS comes from an annual measurement whose period and
      // type codes are read from CENBDT_GLOBAL_CTE.
      String sQueryDatos = "SELECT GEST.ID_PAFU_PRESUPUESTO AS ID_PAFU, "
         + "   GEST.VALIDADO AS VAL, "
         + "   GEST.MIN_TECNICO AS MIN_TEC, "
         + "   GEST.PLENA_CARGA AS CARGA, "
         + "   GEST.POT_MAXIMA AS POT_MAX, "
         + "   GEST.MIN_PARADA AS PARADA, "
         + "   GEST.POT_CONTADOR AS POT_CONT, "
         + "   GEST.PROMEDIO_PROX AS PROM_PROX, "
         + "   GEST.PROMEDIO_ARR AS PROM_ARR, "
         + "   GEST.INICIO_ARRANQUE AS INICIO, "
         + "   (SELECT MED.VALOR FROM CENBDM_MEDIDAS MEDIDAS, CENBDM_MEDICION_S MED WHERE "
         + "MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA "
         + "   AND MEDIDAS.ID_UBICACION IN (SELECT ID_UBICACION FROM CENBDM_UBICACION WHERE COD_UBICACION = ? ) "
         + "   AND MEDIDAS.COD_PERIODO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_MEASURE_PERIODICITY_ANNUAL') "
         + "   AND MEDIDAS.COD_TIPO_MEDIDA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_medida_pcs_pci_presup') "
         + "   AND MED.FECHA = TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY') "
         + "   AND MED.COD_PART_MES_AGR = CENBDM_F_MESAGRCODE(TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY'), MEDIDAS.COD_PART_AGR)) AS PCS, "
         + "   GEST.POLINOMIO AS POL, "
         + "   GEST.TABLA, "
         + "   GEST.MULTIPLICA AS MULT, "
         + "   GEST.DIVIDE, "
         + "   GEST.COMPRESOR AS COMP, "
         + "   GEST.GAS_PCS, "
         + "   GEST.ENERGIA_NETA AS ENERGIA, "
         + "   GEST.OPTIMIST_LOCK AS OL "
         + "  FROM CENOPE_PAFU_PRESUP_GESTION GEST "
         + "  WHERE GEST.COD_NODO_ASOCIADO = ? "
         + "   AND GEST.ANIO = ?";
      sQueryDatos = replaceLanguage(sQueryDatos , "LAN_i18N" , strLanguageUser);
      psDatos = conndbcenope.prepareStatement(sQueryDatos, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psDatos.setMaxRows(0);
      String sQueryPolinomio = "SELECT POL.ID_PAFU_PRESUP_POLIN AS ID_POLIN, "
         + "   POL.PORCENTAJE, "
         + "   POL.X5, "
         + "   POL.X4, "
         + "   POL.X3, "
         + "   POL.X2, "
         + "   POL.X1, "
         + "   POL.X0, "
         + "   POL.OPTIMIST_LOCK AS OL, "
         + "   NVL(POL.NUM_PESTANA, 0) AS NUM_PESTANA "
         + "  FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_POLINOMIO POL "
         + "  WHERE GEST.COD_NODO_ASOCIADO = ? "
         + "   AND GEST.ANIO = ? "
         + "   AND GEST.ID_PAFU_PRESUPUESTO = POL.ID_PAFU_PRESUPUESTO";
      sQueryPolinomio = replaceLanguage(sQueryPolinomio , "LAN_i18N" , strLanguageUser);
      psPolinomio = conndbcenope.prepareStatement(sQueryPolinomio, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psPolinomio.setMaxRows(0);
      String sQueryTabla = "SELECT TABLA.ID_PRESUP_TABLA AS ID_TABLA, "
         + "   TABLA.COEFICIENTE AS COEF, "
         + "   TABLA.UNO, "
         + "   TABLA.DOS, "
         + "   TABLA.TRES, "
         + "   TABLA.CUATRO, "
         + "   TABLA.CINCO, "
         + "   TABLA.SEIS, "
         + "   TABLA.OPTIMIST_LOCK AS OL, "
         + "   NVL(TABLA.NUM_PESTANA, 0) AS NUM_PESTANA "
         + "  FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_TABLA TABLA "
         + "  WHERE GEST.COD_NODO_ASOCIADO = ? "
         + "   AND GEST.ANIO = ? "
         + "   AND GEST.ID_PAFU_PRESUPUESTO = TABLA.ID_PAFU_PRESUPUESTO";
      sQueryTabla = replaceLanguage(sQueryTabla , "LAN_i18N" , strLanguageUser);
      psTabla = conndbcenope.prepareStatement(sQueryTabla, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psTabla.setMaxRows(0);
      // The first two placeholders are the year, used to pick the tag valid on 1 January:
      // open-ended with FECHA_DESDE on or before that date, or with the date between FECHA_DESDE
      // and FECHA_HASTA. The last two filter by node code and year.
      String sQueryTags = "SELECT TAGS.ID_PAFU_PRESUP_TAG AS ID_TAG, "
         + "   TAGS.DESCRIPCION, "
         + "   (SELECT COD_TAG_MEDIDA FROM CENBDM_TAG TAG, CENBDM_MEDIDA_TAG MED "
         + "   WHERE TAG.ID_TAG = MED.ID_TAG AND MED.COD_MEDIDA = TAGS.COD_MEDIDA "
         + "   AND ((MED.FECHA_DESDE <= TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY') AND MED.FECHA_HASTA IS NULL) "
         + "   OR (TO_DATE('01/01/' || TO_CHAR(? ), 'DD/MM/YYYY') BETWEEN MED.FECHA_DESDE AND MED.FECHA_HASTA))) AS TAG_MEDIDA, "
         + "   TAGS.VALOR_ON, "
         + "   TAGS.VALOR_OFF, "
         + "   TAGS.DES_VALORES, "
         + "   TAGS.OPTIMIST_LOCK AS OL "
         + "  FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_TAGS TAGS "
         + "  WHERE GEST.COD_NODO_ASOCIADO = ? "
         + "   AND GEST.ANIO = ? "
         + "   AND GEST.ID_PAFU_PRESUPUESTO = TAGS.ID_PAFU_PRESUPUESTO";
      sQueryTags = replaceLanguage(sQueryTags , "LAN_i18N" , strLanguageUser);
      psTags = conndbcenope.prepareStatement(sQueryTags, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psTags.setMaxRows(0);
      String sQueryTipoArr = "SELECT ARR.ID_TIPO_ARR, "
         + "   ARR.TIPO_ARRANQUE AS TIPO, "
         + "   ARR.PCS_SIN, "
         + "   ARR.ENERGIA_NETA_SIN AS ENER_SIN, "
         + "   ARR.PCS_CON, "
         + "   ARR.ENERGIA_NETA_CON AS ENER_CON, "
         + "   ARR.LIM_INF_HORAS AS INF_HORAS, "
         + "   ARR.LIM_INF_TEMP AS INF_TEMP, "
         + "   ARR.LIM_SUP_HORAS AS SUP_HORAS, "
         + "   ARR.LIM_SUP_TEMP AS SUP_TEMP, "
         + "   ARR.OPTIMIST_LOCK AS OL "
         + "  FROM CENOPE_PAFU_PRESUP_GESTION GEST, CENOPE_PAFU_PRESUP_TIPO_ARR ARR "
         + "  WHERE GEST.COD_NODO_ASOCIADO = ? "
         + "   AND GEST.ANIO = ? "
         + "   AND GEST.ID_PAFU_PRESUPUESTO = ARR.ID_PAFU_PRESUPUESTO";
      sQueryTipoArr = replaceLanguage(sQueryTipoArr , "LAN_i18N" , strLanguageUser);
      psTipoArr = conndbcenope.prepareStatement(sQueryTipoArr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      psTipoArr.setMaxRows(0);
    }else{
    	throw new SQLException(strError);
    }
  }
  
  /**
   * Replaces every occurrence of aOldPattern, scanning left to right without overlap; input "a
   * LAN_i18N b LAN_i18N" with "ES" gives "a ES b ES".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
        // An empty pattern would match at startIdx forever without advancing, so the input is
        // returned as is.
        if ( aOldPattern.equals("") ) {
          return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append( aInput.substring(startIdx, idxOld) );
          result.append( aNewPattern );
          // Resumes after the match, so the substituted text is never rescanned.
          startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when nothing matched.
        result.append( aInput.substring(startIdx) );
        return result.toString();
  }
  
 	/**
 	 * Borrows from the pool only when no connection was supplied and none is currently held. It
 	 * returns false with the exception message in strError if the pool throws; with a supplied
 	 * connection it returns true without checking it.
 	 */
 	private boolean openConnections(){
    boolean bOk=true;
    strError = new String();
    if(!bSetConnection){
      try {
        if(null==conndbcenope){
          conndbcenope = refPool.getConnection("dbcenope" , "CENOPE_MET_PAFU_PRESUP_GESTION");
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk=false;
      }
    }
    return bOk;
  }
 	/**
 	 * Returns a pooled connection and drops the reference even when freeing fails, so the next
 	 * openConnections borrows a new one; a supplied connection is left untouched and the result is
 	 * true.
 	 */
 	private boolean closeConnections(){
    boolean bOk=true;
    strError = new String();
    if(!bSetConnection){
      try {
        if(null!=conndbcenope){
          refPool.freeConnection("dbcenope" , "CENOPE_MET_PAFU_PRESUP_GESTION" , conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk=false;
      }
      conndbcenope=null;
    }
    return bOk;
  }
 	/**
 	 * Binds each argument block to its statement and runs the queries in slot order. Each block
 	 * must hold exactly two strings, the node code at index 0 and the year at index 1, or code 1
 	 * is raised. Values are parsed as Double and truncated to long, so "2024.0" binds 2024 and
 	 * "12.9" binds 12; a non-numeric or non-String value ends up as code -2.
 	 */
 	private boolean executeQuerys() throws GcqsQuerySystemException
  {
  	try
  	{
  		Vector vResultSetAux = new Vector(6);
  		Vector vArgsCurva = (Vector)vArguments.get(0);
  		if (vArgsCurva.size() != 2) {
  		  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  		}
  		psCurva.setLong(1, new Double(((String)vArgsCurva.get(0))).longValue());
  		psCurva.setLong(2, new Double(((String)vArgsCurva.get(1))).longValue());
  		Vector vQueryCurva = new Vector(2);
  		vQueryCurva.add(0, "CENOPE_QRY_PAFU_PRESUP_CURVA");
  		vQueryCurva.add(1, psCurva.executeQuery());
  		vResultSetAux.add(0, vQueryCurva);
  		Vector vArgsDatos = (Vector)vArguments.get(1);
  		if (vArgsDatos.size() != 2) {
  		  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  		}
  		// Parameter order follows the placeholders in the datos query: node, year, year, node,
  		// year.
  		psDatos.setLong(1, new Double(((String)vArgsDatos.get(0))).longValue());
  		psDatos.setLong(2, new Double(((String)vArgsDatos.get(1))).longValue());
  		psDatos.setLong(3, new Double(((String)vArgsDatos.get(1))).longValue());
  		psDatos.setLong(4, new Double(((String)vArgsDatos.get(0))).longValue());
  		psDatos.setLong(5, new Double(((String)vArgsDatos.get(1))).longValue());
  		Vector vQueryDatos = new Vector(2);
  		vQueryDatos.add(0, "CENOPE_QRY_PAFU_PRESUP_DATOS");
  		vQueryDatos.add(1, psDatos.executeQuery());
  		vResultSetAux.add(1, vQueryDatos);
  		Vector vArgsPolinomio = (Vector)vArguments.get(2);
  		if (vArgsPolinomio.size() != 2) {
  		  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  		}
  		psPolinomio.setLong(1, new Double(((String)vArgsPolinomio.get(0))).longValue());
  		psPolinomio.setLong(2, new Double(((String)vArgsPolinomio.get(1))).longValue());
  		Vector vQueryPolinomio = new Vector(2);
  		vQueryPolinomio.add(0, "CENOPE_QRY_PAFU_PRESUP_POLINOMIO");
  		vQueryPolinomio.add(1, psPolinomio.executeQuery());
  		vResultSetAux.add(2, vQueryPolinomio);
  		Vector vArgsTabla = (Vector)vArguments.get(3);
  		if (vArgsTabla.size() != 2) {
  		  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  		}
  		psTabla.setLong(1, new Double(((String)vArgsTabla.get(0))).longValue());
  		psTabla.setLong(2, new Double(((String)vArgsTabla.get(1))).longValue());
  		Vector vQueryTabla = new Vector(2);
  		vQueryTabla.add(0, "CENOPE_QRY_PAFU_PRESUP_TABLA");
  		vQueryTabla.add(1, psTabla.executeQuery());
  		vResultSetAux.add(3, vQueryTabla);
  		Vector vArgsTags = (Vector)vArguments.get(4);
  		if (vArgsTags.size() != 2) {
  		  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  		}
  		// The year goes in twice for the tag validity date, then node and year.
  		psTags.setLong(1, new Double(((String)vArgsTags.get(1))).longValue());
  		psTags.setLong(2, new Double(((String)vArgsTags.get(1))).longValue());
  		psTags.setLong(3, new Double(((String)vArgsTags.get(0))).longValue());
  		psTags.setLong(4, new Double(((String)vArgsTags.get(1))).longValue());
  		Vector vQueryTags = new Vector(2);
  		vQueryTags.add(0, "CENOPE_QRY_PAFU_PRESUP_TAGS");
  		vQueryTags.add(1, psTags.executeQuery());
  		vResultSetAux.add(4, vQueryTags);
  		Vector vArgsTipoArr = (Vector)vArguments.get(5);
  		if (vArgsTipoArr.size() != 2) {
  		  throw new GcqsQuerySystemException(1, "Invalid number of arguments");
  		}
  		psTipoArr.setLong(1, new Double(((String)vArgsTipoArr.get(0))).longValue());
  		psTipoArr.setLong(2, new Double(((String)vArgsTipoArr.get(1))).longValue());
  		Vector vQueryTipoArr = new Vector(2);
  		vQueryTipoArr.add(0, "CENOPE_QRY_PAFU_PRESUP_TIPO_ARR");
  		vQueryTipoArr.add(1, psTipoArr.executeQuery());
  		vResultSetAux.add(5, vQueryTipoArr);
      // Published only after all six queries succeed, so a failure leaves vResultSet as it was;
      // result sets already opened in this run stay with their statements until the next
      // closeStatements.
      vResultSet = vResultSetAux;
      return true;
  	}
  	catch (SQLException sqlex)
  	{
  	  // SQL errors map to code -1 and other exceptions, such as bad number formats or casts, to
  	  // code -2.
  	  throw new GcqsQuerySystemException(-1, sqlex.toString());
  	}
  	catch(GcqsQuerySystemException ex){
  		throw ex;
  	}
    catch (Exception ex)
		{
			throw new GcqsQuerySystemException( -2, ex.toString());
		}
  }
  
}

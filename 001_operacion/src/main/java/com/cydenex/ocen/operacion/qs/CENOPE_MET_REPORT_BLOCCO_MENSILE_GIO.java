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
 * Runs the single query CENOPE_QRY_REPORT_BLOCCO_MENSILE_GIO with one argument block of three
 * values. The connection comes from the dbcenope pool unless setConnection supplied one. Results
 * stay in vResultSet until the next successful execute.
 */
public class CENOPE_MET_REPORT_BLOCCO_MENSILE_GIO implements IExecutorMethod 
{

private String strError					= null;
private String strMethodName			= null;
private Vector vArguments				= null;
private Vector vResultSet				= null;
private boolean bSetConnection			= false; /* Connection already set externally? */
private PreparedStatement preparedStatement = null;
	  

	  
/* Connection References */
private Pool refPool					= Pool.getInstance();
/**
 * Taken from the pool on first use by openConnections. When set through setConnection, the caller
 * owns it.
 */
private Connection conndbcenope		= null;

	   /**
	    * Init method 
   * 
   * @param 	strMethod 		String with method's name to be executed
   * @param 	vArgumentValues	Vector of Vectors with arguments to be executed
   * @param	lUserId			long with user identificator
   * @param 	strUserName		String with user name 
   * @param	lProfileId		long with profile identificator
   * @param	strLanguage		String with language (underlying database) 
   * @param	strCountry		String with country (underlying database) 
   *
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
     // Only the method name and arguments are kept; user, profile, language and country are
     // ignored.
     this.strMethodName = strMethod;
     this.vArguments = vArgumentValues;
  }
  
	   /**
	    * 
    * Sets a Connection
    * in case the caller wants this Executor to use an "outside" one:
    * this Executor then neither opens nor closes it 
    *
    */
    public void setConnection (java.sql.Connection conn) {
       // A null connection is ignored. The pooled connection is freed before bSetConnection is
       // set, because once the flag is true closeConnections no longer returns anything to the
       // pool. From then on this class never opens, frees or clears the connection, and nothing
       // resets the flag.
       if (conn != null) {
          this.closeConnections();
          this.conndbcenope = conn;
          this.bSetConnection = true;
       }
          
    }
  
	   /**
	    * getMaxNumberOfRecords
    * 
    * Gets the max number of records selected by the query's Resultsets
    * 
    * @return Vector holding a single Integer 0
    */
  public Vector getMaxNumberOfRecords()
  {
  	  // Always a single 0, independent of the query or its results.
  	  Vector vMaxNumberOfRecords = new Vector(1);
  	  
  	  vMaxNumberOfRecords.add(0,new Integer (0));
  	  
  	  return vMaxNumberOfRecords;
  }
  
  	/**
   * Obtains a JDBC resultSet that corresponds to a query once the execute 
   * method has been invocked
   * 

   * @param	strQueryName	String with Query's name which Resultset is requested
   * @return	ResultSet		ResultSet with query's result
   * @throws 	NameNotFoundException
   *	
   */
  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
  	 	// The name must match exactly; any other name raises NameNotFoundException with code 13.
  	 	// Before the first successful execute, vResultSet is null and this throws
  	 	// NullPointerException, as does a null name.
  	 	if ( strQueryName.equals("CENOPE_QRY_REPORT_BLOCCO_MENSILE_GIO") )
  		 	return (ResultSet)( ( (Vector)(vResultSet.get(0)) ).get(1) );
  		else
  			throw new NameNotFoundException(13L, strQueryName);
  }
  
  	/**
	 * This method exectues the statements whose name and input data previously has been set and stores the
	 * results in a vector
   *
   * @return	boolean					true if query executes correctly
   * @throws	GcqsQuerySystemException
  */
  public boolean execute() throws GcqsQuerySystemException
  {
    	// Defaults to a forward-only result set, which can be read only once from start to end.
    	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  	/**
	 * This method exectues the statement whose name and arguments (Vector format) 
	 * has been supplied (using init) and stores the results in a vector. The arguments 
	 * must be supplied in the same order as those definend in the particular statement.
   *
   * 
   *
   * @param	nBrowseMode							Integer representing Browsing mode being one of 
   * 												<code>ResultSet.TYPE_FORWARD_ONLY</code>, <code>ResultSet.TYPE_SCROLL_INSENSITIVE</CODE>, or
   * 												<code>ResultSet.TYPE_SCROLL_SENSITIVE</code>.
   * @return	boolean							true if query executes correctly
   * @throws	GcqsQuerySystemException		
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
  	 try {
	  		this.closeStatements();
	  		this.prepare(nBrowseMode);
	  		return this.executeQuerys();
  	 }catch(GcqsQuerySystemException ex){
  		throw ex;
  	 }catch (java.sql.SQLException ex) { 
  		 // Code -1 marks a database error. executeQuerys uses the same code, and -2 for any other
  		 // exception.
  		 throw new GcqsQuerySystemException(-1L, ex.toString());
     }
  }
  	/**
	 * This method exectues the statement whose name and arguments (Vector format) 
	 * are supplied and stores the results in a vector. The arguments 
	 * must be supplied in the same order as those definend in the particular statement.
   *
   * @param	strMethod		Method name
   * @param	vArgumentsParam	Vector of Vectors with arguments for each query
   * @return	boolean			true if query executes correctly
   * @throws	GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  	/**
   * This method closes the open statements and exectues the statement whose name and 
   * arguments (Vector format) are supplied, storing the results in a vector. The
   * number of queries and argument blocks must match, otherwise an error is raised.
   *
   * @param	strMethod			Method name
   * @param	vArgumentsParam		The arguments if any (Vector of Vectors) where each query is a vector of its arguments (strings)
   * @param	nBrowseMode			Integer representing Browsing mode being one of 
   * 								<code>ResultSet.TYPE_FORWARD_ONLY</code>, <code>ResultSet.TYPE_SCROLL_INSENSITIVE</CODE>, or
   * 								<code>ResultSet.TYPE_SCROLL_SENSITIVE</code>.
   * @return	boolean				true if query executes correctly
   * @throws	GcqsQuerySystemException
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
  	try {
  		// Closing the previous statement also closes its ResultSet under JDBC, and a pooled
  		// connection goes back to the pool, so results from an earlier call cannot be read after
  		// this.
  		this.closeStatements();
  		this.strMethodName = strMethod;
  		this.vArguments = vArgumentsParam;
  		this.prepare(nBrowseMode);
  		return this.executeQuerys();
  	 }catch(GcqsQuerySystemException ex){
  		throw ex;
  	 }catch (java.sql.SQLException ex) { 
       throw new GcqsQuerySystemException(-1L, ex.toString());
     }
  }

  	/**
   * Retrieves the results from the executions 
   *
  */
 public Vector getResults()
 {
  	return vResultSet;
 }
 
 	/**
  *
  * Closes the statements and all open connections
  * @throws	java.sql.SQLException
  */
  public void closeStatements() throws java.sql.SQLException {
  	// Closing the statement also closes the ResultSet held in vResultSet, so callers must finish
  	// reading the results before calling this.
  	this.strError = new String();
  		boolean bError = false;
      try {
        if (preparedStatement != null)
          preparedStatement.close();
      }
      catch (SQLException sqlex) {
         this.strError = strError + "Msg=" + sqlex.getMessage() + 
                            ", Error code=" + sqlex.getErrorCode() +
                            ", State=" + sqlex.getSQLState()+"\r\n";
         bError = true;
      }
      // The reference is dropped even when close failed, so a later prepare starts from a new
      // statement.
      this.preparedStatement = null;
      
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if ( (bError == true) || (bConnOk == false) ) 
  			throw new SQLException(this.strError);
  		else
  			return;
  }
  
  /**
   * The query returns one row per calendar day of the requested month. DIAS adds NUM - 1 to the
   * first of the month for each NUM up to 31 and drops days past LAST_DAY, so a 30-day month keeps
   * NUM 1 to 30 and drops 31. SEGNANTE, CONSUMOS, ORE, AVV and IDRO are each outer-joined on the
   * day. DECODE gives 1 for a match and 0 where the outer join left FECHA null.
   */
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  { /* Checks the argument blocks, opens the connection and prepares the report query */
  	 
  	  // Exactly one argument block is accepted because there is only one query; any other count
  	  // raises code 6. A null vArguments throws NullPointerException here, which the execute
  	  // methods pass on unwrapped.
  	  if ( vArguments.size() != 1 )
  	  	throw new GcqsQuerySystemException(
  	  		6L, 
  	  		"Arguments blocks and number queries do not match");
  	  	
  	  // The flag subqueries select DISTINCT dates with the time part removed through
  	  // TO_CHAR/TO_DATE. That is what lets them equal DIAS.FECHA, and it keeps each day to a
  	  // single output row. A date counts only when the element that its scalar subquery resolves
  	  // to equals the bound element id. When the OPE_ID_COMUN_MODULOS_BLOQ constant is absent or
  	  // null, the module id 26 is used instead. A failed pool lookup surfaces here as an
  	  // SQLException carrying strError.
  	  if (this.openConnections() == false)
  		 throw new SQLException(this.strError);
	  		else
  	   preparedStatement = this.conndbcenope.prepareStatement(
  	      	  "SELECT ? ID_SECUENCIAL_ELEMENTOS, " +
			  "  	  (SELECT COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) COD_TIPO_ELEMENTO, " +
			  "  	  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) NOM_FUNCIONAL, " +
			  "  	  DIAS.FECHA, " + 
			  "  	  DECODE(SEGNANTE.FECHA,DIAS.FECHA,1,0) AS SEG, " + 
			  "  	  DECODE(CONSUMOS.FECHA,DIAS.FECHA,1,0) AS CONSUMO, " + 
			  "  	  DECODE(ORE.FECHA,DIAS.FECHA,1,0) AS ORE, " + 
			  "  	  DECODE(AVV.FECHA,DIAS.FECHA,1,0) AS AVVIAMENTI, " + 
			  "  	  DECODE(IDRO.FECHA,DIAS.FECHA,1,0) AS IDRO " +
			  "   FROM (SELECT (TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY') + NUM - 1) AS FECHA " +
			  "   	  	 FROM (SELECT NUM FROM CENBDT_SYS_NUM WHERE NUM <=31) " +
			  "   WHERE (TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY') + NUM - 1) <= LAST_DAY(TO_DATE('01/'||TO_CHAR(? )||'/'||TO_CHAR(? ),'DD/MM/YYYY'))) DIAS, " +
			  "  	(SELECT DISTINCT TO_DATE(TO_CHAR(FECHA_HASTA,'DD/MM/YYYY'),'DD/MM/YYYY') AS FECHA " +
			  "  	 FROM CENBDM_MEDICIONES_ATTR_MED, " +
			  "  	 CENOPE_CONFIG_COUNTER CONFIG " +
			  "  	 WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
			  "  	 AND VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
			  "  	 AND COD_MEDIDA = CONFIG.COD_PARAMETRO_PI " +
			  "  	 AND TO_DATE('1'||'/'||TO_CHAR(? )||'/'|| TO_CHAR(? ) ,'DD/MM/YYYY') BETWEEN TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'YYYY')),'DD/MM/YYYY') AND TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'DD/MM/YYYY') " +
			  "      AND (SELECT ID_SECUENCIAL_ELEMENTOS " +
			  "  	  	 FROM CENBDE_ELEMENTOS " +
			  "  		 WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
			  "  			 START WITH ID_SECUENCIAL_ELEMENTOS = CONFIG.COD_INSTALACION " +
			  "  			 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			  "  			 AND ROWNUM = 1) = ? ) SEGNANTE, " +
			  "   (SELECT DISTINCT TO_DATE(TO_CHAR(FECHA,'DD/MM/YYYY'),'DD/MM/YYYY') AS FECHA " +
			  "  	FROM CENCMB_CONSUMOS_OPE CONSUM " +
			  "   WHERE TO_NUMBER(TO_CHAR(FECHA,'MM')) = ? " +
			  "  	AND TO_NUMBER(TO_CHAR(FECHA,'YYYY')) = ? " +
			  "  	AND (SELECT ID_SECUENCIAL_ELEMENTOS " +
			  "  	  	FROM CENBDE_ELEMENTOS " +
			  "  		WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
			  "  		START WITH ID_SECUENCIAL_ELEMENTOS = CONSUM.ID_SECUENCIAL_ELEMENTOS " +
			  "  		CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			  "  		AND ROWNUM = 1) = ? ) CONSUMOS, " +
			  "  (SELECT DISTINCT TO_DATE(TO_CHAR(FECHA_HASTA,'DD/MM/YYYY'),'DD/MM/YYYY') AS FECHA " +
			  "  		FROM CENBDM_MEDICIONES_ATTR_MED, " +
			  "  		(SELECT PRODUCCION AS COD_MEDIDA, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_HORAFUNC " +
			  "  			UNION " +
			  "  			SELECT SINCRONO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_HORAFUNC " +
			  "  			UNION " +
			  "  			SELECT BOMBEO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_HORAFUNC) MEDIDAS " +
			  "  		WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
			  "  		AND CENBDM_MEDICIONES_ATTR_MED.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
			  "  		AND CENBDM_MEDICIONES_ATTR_MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
			  "  		AND TO_DATE('1'||'/'||TO_CHAR(? )||'/'|| TO_CHAR(? ) ,'DD/MM/YYYY') BETWEEN TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'YYYY')),'DD/MM/YYYY') AND TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'DD/MM/YYYY') " +
			  "  		AND (SELECT ID_SECUENCIAL_ELEMENTOS " +
			  "  	  	 FROM CENBDE_ELEMENTOS " +
			  "  		 WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
			  "  			START WITH ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL " +
			  "  			CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			  "  			AND ROWNUM = 1) = ? ) ORE, " +
			  "  (SELECT DISTINCT TO_DATE(TO_CHAR(FECHA_HASTA,'DD/MM/YYYY'),'DD/MM/YYYY') AS FECHA " +
			  "  		FROM CENBDM_MEDICIONES_ATTR_MED, " +
			  "  		(SELECT PRODUCCION AS COD_MEDIDA, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_HID " +
			  "  			UNION " +
			  "  			SELECT BOMBEO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_HID " +
			  "  			UNION " +
			  "  			SELECT SINCRONO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_HID " +
			  "  			UNION " +
			  "  			SELECT PRODUCCION, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_GEO " +
			  "  			UNION " +
			  "  			SELECT EXI_CALOR, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT EXI_TIBIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT EXI_FRIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT EXI_TOTAL, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT OT_CALOR, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT OT_TIBIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT OT_FRIO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT OT_TOTAL, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT TOTAL, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT REQUERIDO_OPR, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER " +
			  "  			UNION " +
			  "  			SELECT TOTAL_FALLIDO, ID_SECUENCIAL FROM CENOPE_PADI_ENEL_CONF_ARRA_TER) MEDIDAS " +
			  "  		WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
			  "  		AND CENBDM_MEDICIONES_ATTR_MED.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
			  "  		AND CENBDM_MEDICIONES_ATTR_MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
			  "  		AND TO_DATE('1'||'/'||TO_CHAR(? )||'/'|| TO_CHAR(? ) ,'DD/MM/YYYY') BETWEEN TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'YYYY')),'DD/MM/YYYY') AND TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'DD/MM/YYYY') " +
			  "  		AND (SELECT ID_SECUENCIAL_ELEMENTOS " +
			  "  	  	 FROM CENBDE_ELEMENTOS " +
			  "  		 WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
			  "  			START WITH ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL " +
			  "  			CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			  "  			AND ROWNUM = 1) = ? ) AVV, " +
			  "  (SELECT DISTINCT TO_DATE(TO_CHAR(FECHA_HASTA,'DD/MM/YYYY'),'DD/MM/YYYY') AS FECHA " +
			  "  		FROM CENBDM_MEDICIONES_ATTR_MED, " +
			  "  		(SELECT COD_COTA_HORA_24 AS COD_MEDIDA, COD_NODO_HIDR_ASOCIADO AS ID_SECUENCIAL FROM CENOPE_PADI_ENEL_HIDR_MED " +
			  "  			UNION " +
			  "  			SELECT COD_INVA_HORA_24, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED " +
			  "  			UNION " +
			  "  			SELECT COD_COTA_MED_DERIVA, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED " +
			  "  			UNION " +
			  "  			SELECT COD_COTA_MED_DESCAR, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED " +
			  "  			UNION " +
			  "  			SELECT COD_COTA_MED_POMPATA, COD_NODO_HIDR_ASOCIADO FROM CENOPE_PADI_ENEL_HIDR_MED) MEDIDAS " +
			  "  		WHERE COD_ATTR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_attr_blocked_measurement') " +
			  "  		AND CENBDM_MEDICIONES_ATTR_MED.VALOR = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'BDI_val_attr_blocked_measurement') " +
			  "  		AND CENBDM_MEDICIONES_ATTR_MED.COD_MEDIDA = MEDIDAS.COD_MEDIDA " +
			  "  		AND TO_DATE('1'||'/'||TO_CHAR(? )||'/'|| TO_CHAR(? ) ,'DD/MM/YYYY') BETWEEN TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_DESDE),'YYYY')),'DD/MM/YYYY') AND TO_DATE('1'||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'MM'))||'/'||TO_NUMBER(TO_CHAR((FECHA_HASTA),'YYYY')),'DD/MM/YYYY') " +
			  "  		AND (SELECT ID_SECUENCIAL_ELEMENTOS " +
			  "  	  	 FROM CENBDE_ELEMENTOS " +
			  "  		 WHERE ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ'),NULL, 26,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_BLOQ')))) " +
			  "  			START WITH ID_SECUENCIAL_ELEMENTOS = MEDIDAS.ID_SECUENCIAL " +
			  "  			CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
			  "  			AND ROWNUM = 1) = ? ) IDRO " +
			  "  			 	" +
			  "      WHERE DIAS.FECHA = SEGNANTE.FECHA (+) " +
			  "   AND DIAS.FECHA = CONSUMOS.FECHA (+) " +
			  "   AND DIAS.FECHA = ORE.FECHA (+) " +
			  "   AND DIAS.FECHA = AVV.FECHA(+) " +
			  "   AND DIAS.FECHA = IDRO.FECHA (+)",nBrowseMode, 
											    ResultSet.CONCUR_READ_ONLY);
	   		   
	   // Zero means no row limit in JDBC, so every day of the month is returned.
	   preparedStatement.setMaxRows(0);
  }
  
    /**
  	*
    * Opens Connections
    * @return			true if no exception occurs, otherwise false
    */
   private boolean openConnections() 
   {
      boolean bOk = true;  
      this.strError = new String();
      if (this.bSetConnection == false) { 
      	  try { 
              // A connection still held from an earlier call is reused instead of taking another
              // from the pool. With an external connection nothing is opened and true is returned.
              if (conndbcenope == null)
                       this.conndbcenope			= this.refPool.getConnection("dbcenope", "CENOPE_MET_REPORT_BLOCCO_MENSILE_GIO");
          }catch (Exception excp) {
             this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
             bOk = false;
          }
      }
      return bOk;
   }

   
    /**
  	*
    * Closes Connections
    * @return			true if no exception occurs, otherwise false
    */
   private boolean closeConnections() 
   {
      boolean bOk = true;  
      this.strError = new String();
      if (this.bSetConnection == false) { /* Connection not set externally */
          try {
             if (conndbcenope != null)
                 refPool.freeConnection("dbcenope", "CENOPE_MET_REPORT_BLOCCO_MENSILE_GIO", conndbcenope);
            
          }catch (Exception excp) {
             this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
             bOk = false;
          }
          // The reference is cleared even when freeing failed, so the next openConnections takes a
          // fresh connection from the pool.
          conndbcenope = null;
      }
      return bOk;
   } 
  
/**
  * Executes the actual queries if any (Private use).
  * 
  * @return	boolean			True in case of success
  * @throws	GcqsQuerySystemException		
  */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
     /* Only one query per method */
     
      Vector vResultSetAux = new Vector(1);
     	// The first block must be a Vector, otherwise the ClassCastException ends up as code -2.
     	Vector vQueryArgument = (Vector)vArguments.get(0);
     	
     	/* A single argument block with three arguments: month, year and element id */ 
	    
        if ( vQueryArgument.size() != 3 )
  	        	throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

      // Placeholders are bound strictly in their order in the SQL text. Index 0 feeds every month
      // slot, index 1 every year slot, and index 2 the element id slots (1 to 3, 12, 15, 18, 21
      // and 24). Adding, removing or moving a ? in prepare means renumbering all of these. Each
      // String is parsed as a Double and truncated to long, so "7" and "7.0" both bind 7 and "7.9"
      // binds 7. A non-numeric string, a null or a non-String entry throws an unchecked exception,
      // which the last catch turns into code -2.
      preparedStatement.setLong(1,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(2,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(3,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(4,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(5,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(6,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(7,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(8,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(9,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(10,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(11,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(12,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(13,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(14,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(15,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(16,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(17,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(18,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(19,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(20,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(21,(new Double(((String)vQueryArgument.get(2)))).longValue());
      preparedStatement.setLong(22,(new Double(((String)vQueryArgument.get(0)))).longValue());
      preparedStatement.setLong(23,(new Double(((String)vQueryArgument.get(1)))).longValue());
      preparedStatement.setLong(24,(new Double(((String)vQueryArgument.get(2)))).longValue());
      
      // The entry layout is name at 0 and ResultSet at 1, which is what getResultSet reads through
      // get(0).get(1).
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_REPORT_BLOCCO_MENSILE_GIO");
      vResultSetQuery.add(1,preparedStatement.executeQuery());
      
      vResultSetAux.add(0,vResultSetQuery);
      
      // vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
      // previous results visible through getResults.
      this.vResultSet = vResultSetAux;
      return true;
     
    } catch (SQLException sqlex) {
       throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }catch(GcqsQuerySystemException ex){
  		throw ex;
  	}catch(Exception ex)
  	{
  		// Catches runtime failures from argument parsing and casting, reported with code -2.
  		throw new GcqsQuerySystemException(-2L,ex.toString());
  	}
  }
  
}

/*
 * Runs one fixed, read-only query on the dbcensap database that lists concession rows for the
 * nodes under a given element, with names looked up up and down the element hierarchy. A caller
 * sets the method name and one block of nine string arguments through init or execute, can hand in
 * its own connection with setConnection, and then calls execute. Execute releases any earlier
 * statement and pooled connection, prepares the SQL, binds the arguments and stores the open
 * ResultSet. Results are read back with getResults or with getResultSet under the query name. The
 * statement, connection and error text live in fields shared by every call, so one instance serves
 * one query at a time.
 */
package com.cydenex.ocen.sap.qs;

import java.sql.ResultSet;

/**
 * This class represents the CENSAP_VC_CONCESIONES_LISTA method. 
*/
public class CENSAP_VC_CONCESIONES_LISTA implements isf.domain.gcqs.IExecutorMethod {

  /**
   * String object representing an error message for the database connection.
   */
  private String strError = null;
  /**
   * String object representing the name of this method.
   */
  private String strMethodName = null;
  /**
   * Vector object representing method arguments.
   */
  private java.util.Vector vArguments = null;
  /**
   * Vector containing the result of the execution of this method.
   */
  private java.util.Vector vResultSet = null;
  /**
   * The connection to the database may have been set. If not, a connection has to be established.
   */
  private boolean bSetConnection = false;
  /**
   * PreparedStatement with the parameterized SQL statement which resource resources have to be released after use.
   */
  private java.sql.PreparedStatement ps = null;
  /**
   * Object representing the connection pool of this domain class.
   */
  private isf.db.Pool refPool = isf.db.Pool.getInstance();
  /**
   * Connection object to the alias dbcensap database.
   */
  private java.sql.Connection conndbcensap = null;

  /**
   * Only stores the method name and argument blocks; the user, profile and locale values are
   * ignored, and no connection is opened until execute.
   */
  public void init(String strMethod,java.util.Vector vArgumentValues
  ,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  }

  /**
   * Hands in a connection the caller owns. Any pooled connection held so far is first returned to
   * the pool, and from then on bSetConnection stays true, so openConnections and closeConnections
   * never fetch or free a connection. A null connection is ignored and leaves pool use unchanged.
   */
  public void setConnection(java.sql.Connection conn) {
    if(conn != null) {
      closeConnections();
      conndbcensap = conn;
      bSetConnection = true;
    }   
  }

  /**
   * Reports a single limit of 0 for the one query, the same value prepare passes to setMaxRows,
   * which JDBC reads as no row limit.
   */
  public java.util.Vector getMaxNumberOfRecords() {
    java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Needs a prior successful execute, since vResultSet starts null. The ResultSet is the second
   * element of the only block, laid out as [name, ResultSet]; any other name is rejected with code
   * 13.
   */
  public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
    if(strQueryName.equals("CENSAP_VC_CONCESIONES_LISTA")){
      return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
    } else {
      throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
    }
  }

  public boolean execute() throws isf.util.GcqsQuerySystemException {
    // The default browse mode is forward-only.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
    
  /**
   * Each run first closes the previous statement, which under JDBC also closes its ResultSet.
   * Without a caller connection it also frees the pooled connection, so the results of an earlier
   * run must be read before calling again. Query-system errors keep their code; SQL errors become
   * code -1.
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch(java.sql.SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod,java.util.Vector vArgumentsParam) 
  throws isf.util.GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Works like execute(int) but first replaces the method name and argument blocks, so one
   * instance can be reused with new arguments.
   */
  public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode) 
  throws isf.util.GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    } catch(isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch(java.sql.SQLException ex) {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public java.util.Vector getResults() {
    return vResultSet;
  }
   
  public void closeStatements() throws java.sql.SQLException {
    strError = new String();
    boolean bError = false;
    try {
      if(ps != null) {
        ps.close();
      }
    } catch(java.sql.SQLException sqlex){
      strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    // ps is cleared even when close failed, so the next close does not retry the same statement.
    ps = null;
    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError itself, hence the statement message is saved beforehand and
    // prepended here. With a caller connection it adds nothing and returns true.
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError == true || bConnOk == false) 
      throw new java.sql.SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
    // Exactly one argument block is expected because only one query runs; any other count gives
    // code 6.
    if(vArguments.size() != 1)
      throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    // openConnections leaves the pool's message in strError, which becomes the SQLException text.
    if(openConnections() == false)
      throw new java.sql.SQLException(strError);

	  // The 12 placeholders are, in order: three element type codes for the EMPRESA, UDB and
	  // NUCLEO names, found by walking up the hierarchy from each concession node; a parameter key
	  // that selects the PLANT type; two ids each for MUNICIPIO, REGION and PROVINCIA, where NVL
	  // takes the CARAC_TIPO value and falls back to CARAC_LARGA; the start node whose subtree,
	  // walked downward, limits the concessions; and a flag where 0 drops the pumping filter and
	  // any other value keeps only rows with ID_MEASURE_PUMPING above 0.
	  ps = conndbcensap.prepareStatement("SELECT /*+ INDEX(CENSAP_VC_CONCESSION CENSAP_IDX_VC_CONCESSION_1) */" + 
		"  CENSAP_VC_CONCESSION.ID_NODE," + 
		"  (SELECT NOM_FUNCIONAL   " + 
		"  	 FROM CENBDE_V_ELEMENTOS   " + 
		"			 WHERE COD_TIPO_ELEMENTO= ?   " + 
		"			 START WITH ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_CONCESSION.ID_NODE   " + 
		"			 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS EMPRESA," + 
		"  (SELECT NOM_FUNCIONAL   " + 
		"  	 FROM CENBDE_V_ELEMENTOS   " + 
		"			 WHERE COD_TIPO_ELEMENTO= ?   " + 
		"			 START WITH ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_CONCESSION.ID_NODE   " + 
		"			 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS UDB," + 
		"  (SELECT NOM_FUNCIONAL   " + 
		"  	 FROM CENBDE_V_ELEMENTOS   " + 
		"			 WHERE COD_TIPO_ELEMENTO= ?   " + 
		"			 START WITH ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_CONCESSION.ID_NODE   " + 
		"			 CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS NUCLEO," + 
		"  CENSAP_VC_CONCESSION.ID_CONCESSION," + 
		"  CENSAP_VC_CONCESSION.VALIDATE_DATE," + 
		"  CENSAP_VC_CONCESSION.VOLUME_AVE," + 
		"  CENSAP_VC_CONCESSION.VOLUME_MAX," + 
		"  CENSAP_VC_CONCESSION.JUMP," + 
		"  CENSAP_VC_CONCESSION.POWER_AVE_NOM," + 
		"  CENSAP_VC_CONCESSION.POWER_CAN_PUB," + 
		"  CENSAP_VC_CONCESSION.RATE_CAN_PUB," + 
		"  (select descripcion from CENBDT_V_SAP_VC_EXEMPTION where codigo=CENSAP_VC_CONCESSION.EXEM_CAN_PUB ) AS EXEM_CAN_PUB," + 
		"  CENSAP_VC_CONCESSION.POWER_CAN_PUB_ASIDE," + 
		"  CENSAP_VC_CONCESSION.POWER_OUT_COAST," + 
		"  CENSAP_VC_CONCESSION.RATE_OUT_COAST," + 
		"  CENSAP_VC_CONCESSION.POWER_OUT_COAST_ASIDE," + 
		"  CENSAP_VC_CONCESSION.POWER_OUT_BIM," + 
		"  CENSAP_VC_CONCESSION.RATE_OUT_BIM," + 
		"  CENSAP_VC_CONCESSION.POWER_OUT_BIM_ASIDE," + 
		"  CENSAP_VC_CONCESSION.ADDITIONAL_REGIONAL," + 
		"  CENSAP_VC_CONCESSION.PUMPING_ABSORPTION," + 
		"  CENSAP_VC_CONCESSION.OPTIMIST_LOCK," + 
		"  ( SELECT NOM_FUNCIONAL   " + 
		"\t\tFROM CENBDE_V_ELEMENTOS   " + 
		"     WHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO   " + 
		"									   FROM CENBDT_V_REF_COD_PARAM   " + 
		"										 WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? )  " + 
		" START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_CONCESSION.ID_NODE   " + 
		" CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) as PLANT, " + 
		"   (SELECT NOM_FUNCIONAL   " + 
		"   	FROM CENBDE_V_ELEMENTOS   " + 
		"		 WHERE ID_SECUENCIAL_ELEMENTOS =CENSAP_VC_CONCESSION.ID_NODE) as NOM_FUNCIONAL," + 
		"   (SELECT COD_FUNCIONAL" + 
		"		FROM CENBDE_V_ELEMENTOS" + 
		"     WHERE ID_SECUENCIAL_ELEMENTOS=CENSAP_VC_CONCESSION.ID_NODE)as COD_FUNCIONAL," +
		"   	 NVL( (SELECT CENBDT_V_IT_COMUNIDAD.DESCRIPCION" + 
		" 			   FROM CENBDE_VALOR_CARAC_TIPO, " + 
		" 					  CENBDT_V_IT_COMUNIDAD"  	+
		" 			   WHERE ID_TIPO_RESTO = ?" + 
		"						 AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
		" 					 AND VALOR_CARACTERISTICA = CENBDT_V_IT_COMUNIDAD.CODIGO)," + 
		" 			  (SELECT CENBDT_V_IT_COMUNIDAD.DESCRIPCION" + 
		"  			   FROM CENBDE_VALOR_CARAC_LARGA,"  +
		" 				  CENBDT_V_IT_COMUNIDAD" + 
		" 			   WHERE ID_TIPO_RESTO = ?" + 
		" 						 AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO " + 
		" 					 AND VALOR_CARACTERISTICA = CENBDT_V_IT_COMUNIDAD.CODIGO)) AS MUNICIPIO," + 
		"							 " + 
		" 	  NVL((SELECT CENBDT_V_IT_REGION.DESCRIPCION" + 
		" 			   FROM CENBDE_VALOR_CARAC_TIPO, "  +
		" 					  CENBDT_V_IT_REGION" + 
		" 			   WHERE ID_TIPO_RESTO = ? 							 " + 
		" 								 AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO"  +
		" 					 AND VALOR_CARACTERISTICA = CENBDT_V_IT_REGION.CODIGO )," + 
		" 			   (SELECT CENBDT_V_IT_REGION.DESCRIPCION" + 
		" 			   FROM CENBDE_VALOR_CARAC_LARGA,"  +
		" 					  CENBDT_V_IT_REGION" + 
		" 			   WHERE ID_TIPO_RESTO = ? 							 " + 
		" 								 AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO"  +
		" 					 AND VALOR_CARACTERISTICA = CENBDT_V_IT_REGION.CODIGO )) AS REGION," +
		"							 " + 
		" 	 NVL((SELECT CENBDT_V_IT_PROVINCIA.DESCRIPCION" + 
		"  			 FROM CENBDE_VALOR_CARAC_TIPO, "  +
		"  					 CENBDT_V_IT_PROVINCIA"   +
		"  			 WHERE ID_TIPO_RESTO = ?" + 
		"  						AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO"  +
		" 					 AND VALOR_CARACTERISTICA = CENBDT_V_IT_PROVINCIA.CODIGO )," + 
		" 			 (SELECT CENBDT_V_IT_PROVINCIA.DESCRIPCION" + 
		"  			 FROM CENBDE_VALOR_CARAC_LARGA, "  +
		"  					 CENBDT_V_IT_PROVINCIA"   +
		"  			 WHERE ID_TIPO_RESTO = ?" + 
		"  						AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO"  +
		" 					 AND VALOR_CARACTERISTICA = CENBDT_V_IT_PROVINCIA.CODIGO )) AS PROVINCIA," + 
		"							 " + 
	  "	 (SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_SIZE WHERE CODIGO = CENSAP_VC_CONCESSION.ID_SIZE) AS ID_SIZE " + 
	  "   FROM CENSAP_VC_CONCESSION," + 
	  "    (select id_Secuencial_elementos, id_secuencial_inventario" + 
	  "    FROM CENBDE_V_ELEMENTOS" + 
	  "    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" + 
	  "    CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) elementos" +	
	  "   WHERE CENSAP_VC_CONCESSION.ID_NODE = elementos.id_secuencial_elementos" + 
	  "    AND (CENSAP_VC_CONCESSION.ID_MEASURE_PUMPING > 0 OR 0=? )",
      nBrowseMode,ResultSet.CONCUR_READ_ONLY);
	  ps.setMaxRows(0);
  }
  
  /**
   * Goes to the pool only when no connection was handed in, and reuses a connection already held.
   * A failure is reported by returning false, with the message left in strError.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(bSetConnection == false) {
      try {
        if(conndbcensap == null)
          conndbcensap  = refPool.getConnection("dbcensap","CENSAP_VC_CONCESIONES_LISTA");
      } catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Returns the pooled connection and clears the field even if freeing fails, so a later open
   * fetches a new one. A caller's connection is left open.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(bSetConnection == false) {
      try {
        if(conndbcensap != null) refPool.freeConnection("dbcensap","CENSAP_VC_CONCESIONES_LISTA",conndbcensap);
      } catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
      conndbcensap = null;
    }
    return bOk;
  } 

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException  
  {
    try {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vResultSetQuery;
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
      // Nine values are required: indexes 0 to 2 are strings, and indexes 3 to 8 are numeric text.
      if(vQueryArgument.size() != 9)
        throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");
      ps.setString(1,(String)vQueryArgument.get(0));
      ps.setString(2,(String)vQueryArgument.get(1));
      ps.setString(3,(String)vQueryArgument.get(2));
      // Numbers are parsed as Double and truncated to long, so "12.9" binds 12. Text that is not a
      // number ends in the generic handler below with code -2.
      ps.setLong(4,(new Double((String)vQueryArgument.get(3))).longValue());
      ps.setLong(5,(new Double((String)vQueryArgument.get(4))).longValue());
	  // Arguments 4, 5 and 6 are each bound twice, once for the CARAC_TIPO lookup and once for the
	  // CARAC_LARGA lookup of the same column.
	  ps.setLong(6,(new Double((String)vQueryArgument.get(4))).longValue());
	  ps.setLong(7,(new Double((String)vQueryArgument.get(5))).longValue());
	  ps.setLong(8,(new Double((String)vQueryArgument.get(5))).longValue());
	  ps.setLong(9,(new Double((String)vQueryArgument.get(6))).longValue());
	  ps.setLong(10,(new Double((String)vQueryArgument.get(6))).longValue());
	  // Argument 7 is the start node and argument 8 the pumping filter flag; for example, "0"
	  // lists every concession in the subtree.
	  ps.setLong(11,(new Double((String)vQueryArgument.get(7))).longValue());
	  ps.setLong(12,(new Double((String)vQueryArgument.get(8))).longValue());
      vResultSetQuery = new java.util.Vector(2);
      vResultSetQuery.add(0,"CENSAP_VC_CONCESIONES_LISTA");
      // The ResultSet stays open inside the stored block and is closed only with the statement on
      // the next execute or closeStatements.
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    } catch(java.sql.SQLException sqlex) {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
    } catch(isf.util.GcqsQuerySystemException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
    }
  }

}

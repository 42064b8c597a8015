/*
 * Runs one Oracle hierarchical query. The query lists each element of the
 * OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3 type found under a chosen start point of the
 * OPE_CEI_ID_ARBOL_CALC tree, with the id, code and name of that element and of its NIVEL_2 and
 * NIVEL_1 ancestors. Each execute overload first closes the previous statement and connection. It
 * then lets prepare check the block count, open a connection and compile the SQL. Last,
 * executeQuerys binds the single argument and stores the ResultSet under the query name for
 * getResultSet and getResults. Connections come from the shared pool unless setConnection supplied
 * one.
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

public class CENOPE_MET_CEI_PADRES_GRU implements IExecutorMethod {

  /**
   * Error text from the last open or close step; openConnections and closeConnections each reset
   * it, so callers that need earlier text must save it first.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Set once setConnection supplies a connection and never reset here; from then on the pool is
   * skipped on open and close, so the caller keeps ownership of that connection.
   */
  private boolean bSetConnection = false;
  /**
   * Replaced by each prepare and closed by closeStatements; under JDBC rules that close also
   * closes its ResultSet, so a result set read earlier is invalid after the next execute.
   */
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope= null;


  public void init(
    String strMethod,
    Vector vArgumentValues,
    long lUserId,
    String strUserName,
    long lProfileId,
    String strLanguage,
    String strCountry
  ) {
    strMethodName = strMethod;
    vArguments = vArgumentValues;
  } /* init */

  /**
   * A null argument is ignored. A pooled connection still held is freed first, because
   * closeConnections runs while bSetConnection is still false.
   */
  public void setConnection(Connection conn) {
    if (conn!=null) {
      this.closeConnections();
      conndbcenope= conn;
      bSetConnection= true;
    }
  } //setConnection


  /**
   * A single limit of 0 for the one query, consistent with setMaxRows(0), which in JDBC means no
   * row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  } /* getMaxNumberOfRecords */

  /**
   * Reads position 1 of the first inner vector built by executeQuerys, so a successful execute
   * must come first; any other name gives code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    /* __QUERYS_SECTION_BEGIN__ */
    if (strQueryName.equals("CENOPE_QRY_CEI_PADRES_GRU")) {
    	Vector resVector= (Vector) vResultSet.get(0);
      return (ResultSet) resVector.get(1);
    }
    /* __QUERYS_SECTION_END__ */
    else {
      throw new NameNotFoundException(13L, strQueryName);
    }
  } /* getResultSet */

  public boolean execute() throws GcqsQuerySystemException {
    return (execute(java.sql.ResultSet.TYPE_FORWARD_ONLY));
  } /* execute */

  /**
   * Unlike the variant taking a method name, this keeps the current arguments. It also calls
   * closeStatements first.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } /* execute */

  public boolean execute(
    String strMethod,
    Vector vArgumentsParam
  ) throws GcqsQuerySystemException {
    return (execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY));
  } /* execute */

  /**
   * SQL failures while closing or preparing become GcqsQuerySystemException code -1 carrying the
   * driver text; query-system errors pass through unchanged.
   */
  public boolean execute(
    String strMethod,
    Vector vArgumentsParam,
    int nBrowseMode
  ) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return (executeQuerys());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } /* execute */

  public Vector getResults() {
    return (vResultSet);
  } //getResults

  /**
   * Closes the statement, then releases a pooled connection. ps is cleared even when close fails,
   * so a later call does not close it again.
   */
  public void closeStatements() throws SQLException {
    // Saved below as strStmtError because closeConnections resets strError, so both the statement
    // and connection texts reach the thrown message.
    strError = new String();
    boolean bError = false;

    /* __QUERYS_SECTION_BEGIN__ */
    try {
      if (ps != null) {
        ps.close();
      }
    } catch( SQLException sqlex ) {
      strError += "Msg="+ sqlex.getMessage() +", Error code="+ sqlex.getErrorCode() + ", State="+ sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;
    /* __QUERYS_SECTION_END__ */

    String strStmtError = strError;
    // Runs even when the statement close failed, so the connection is always released before any
    // exception.
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if((bError) || (!bConnOk))
      throw new SQLException(strError);
  } /* closeStatements */

  /**
   * The start set depends on one value bound three times. With 1, the start set is every element
   * of type 'ARE'. With any other value, such as 25, it is element 25 alone. The walk goes down
   * from the start set, then TGRUPOS keeps the NIVEL_3 elements. For each of those, the scalar
   * subqueries walk up through ID_ELEM_ARBOL_PADRE to find the NIVEL_1 and NIVEL_2 ancestors.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 // One argument block per query, so exactly one; otherwise code 6.
 if (vArguments.size ()!=1)
      throw new GcqsQuerySystemException(6L,
       "Arguments blocks and number queries do not match");

    // The pool error text becomes the SQLException message, which execute maps to code -1.
    if (!this.openConnections())
      throw new SQLException(strError);

    /* __QUERYS_SECTION_BEGIN__ */
    ps= this.conndbcenope.prepareStatement(
     
			/* __QUERY_START__ CENOPE_QRY_CEI_PADRES_GRU */
		"SELECT    "+
		"( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "+
		"\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   "+
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
		"\t\t\t\t\t\t\t)\t    ) AS ID_IMPIANTO,    "+
		"( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "+
		"\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   "+
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
		"\t\t\t\t\t\t\t)\t    ) AS COD_IMPIANTO,    "+
		"( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1' )    "+
		"\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   "+
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
		"\t\t\t\t\t\t\t)\t    ) AS NOM_IMPIANTO,    "+
		"( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "+
		"\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   "+
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
		"\t\t\t\t\t\t\t)\t    ) AS ID_MODULO,    "+
		"( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "+
		"\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   "+
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
		"\t\t\t\t\t\t\t)\t    ) AS COD_MODULO,    "+
		"( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2' )    "+
		"\t AND ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t\t\t\t\t\t\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t\t\t\t\t\t\t START WITH ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS   "+
		"\t\t\t\t\t\t\t CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL   "+
		"\t\t\t\t\t\t\t)\t    ) AS NOM_MODULO,    "+
		"TGRUPOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,    "+
		"( SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS ) AS COD_GRUPO,    "+
		"( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TGRUPOS.ID_SECUENCIAL_ELEMENTOS ) AS NOM_GRUPO   "+
		"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
		"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   "+
		"\t ) TGRUPOS,   "+
		"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
		"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
		"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
		"\t\t \t\t \t\t\t\t UNION   "+
		"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
		"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
		"\t ) TARBOL   "+
		"WHERE TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS",

			/* __QUERY_END__CENOPE_QRY_CEI_PADRES_GRU */

      nBrowseMode,
      java.sql.ResultSet.CONCUR_READ_ONLY
    );

    ps.setMaxRows(0);
    /* __QUERYS_SECTION_END__ */
  } /* prepare */

  /**
   * Asks the pool only when no connection was supplied and none is held, so repeated opens reuse
   * one connection; failure is reported by the false return and strError, not thrown.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){

      /* __CONNECTIONS_SECTION_BEGIN__ */
      try {
        if (conndbcenope == null)
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PADRES_GRU");
      }
      catch (Exception excp) {
        strError += "Msg="+ excp.getMessage() +"\r\n";
        bOk = false;
      }
      /* __CONNECTIONS_SECTION_END__ */
    }
    return (bOk);
  } /* openConnections */

  /**
   * Clears the field even if freeConnection throws, so the next open fetches a fresh connection; a
   * supplied connection is neither freed nor cleared.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();
    if(!bSetConnection){

      /* __CONNECTIONS_SECTION_BEGIN__ */
      try {
           if(conndbcenope != null)
             refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PADRES_GRU", conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg="+ excp.getMessage() +"\r\n";
        bOk = false;
      }
      conndbcenope = null;
      /* __CONNECTIONS_SECTION_END__ */

    }
    return (bOk);
  } /* closeConnections */

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector (1);
      /* __QUERYS_SECTION_BEGIN__ */



      Vector vQueryArgument = null;

      vQueryArgument = (Vector) vArguments.get(0);

      // The block must hold exactly one value; otherwise code 1.
      if (vQueryArgument.size() !=1)
          throw new GcqsQuerySystemException(
            1L,
            "Invalid number of arguments"
          );

      // the single argument fills all three placeholders of the query
      ps.setLong(1, (new Double( (String)vQueryArgument.get(0))).longValue());
	  // The String is parsed as a Double and truncated, so "25.9" binds 25; a non-numeric string
	  // or non-String element falls to the generic catch as code -2.
	  ps.setLong(2, (new Double( (String)vQueryArgument.get(0))).longValue());
	  ps.setLong(3, (new Double( (String)vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = null;



      vResultSetQuery = new Vector (2);
      vResultSetQuery.add(0,"CENOPE_QRY_CEI_PADRES_GRU");
      // This ResultSet stays open, tied to ps, until the next closeStatements.
      vResultSetQuery.add(1, ps.executeQuery());

      // Layout is one entry per query, each a vector of name then ResultSet; getResultSet relies
      // on that order.
      vResultSetAux.add(0, vResultSetQuery);


/* __QUERYS_SECTION_END__ */
      vResultSet = vResultSetAux;
      return (true);
    }
    catch (java.sql.SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  } /* executeQuerys */

} /* class CENOPE_MET_CEI_PADRES_GRU */

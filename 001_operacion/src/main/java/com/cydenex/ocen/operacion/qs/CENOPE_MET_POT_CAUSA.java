/*
 * Runs one Oracle report query that returns a row for every element of a configured type found
 * below a given root element. Each row carries the element's three higher ancestors, a technical
 * category, seven cause-specific sums of unavailable energy prorated to a date window, and a
 * column built from averaged measurements. A caller supplies one block of six Strings through init
 * or execute(String, Vector...). prepare checks the block, borrows a pooled connection unless
 * setConnection injected one, fills the SQL template and prepares the statement, and executeQuerys
 * runs it and stores the ResultSet under the name CENOPE_QRY_POT_CAUSA_FINAL. Callers read the
 * rows through getResultSet or getResults, then call closeStatements, which every new execute also
 * does first, so a ResultSet must be consumed before the next run.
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

/**
 * Holds the arguments, the open statement, the connection and the last results in instance fields
 * with no locking. One instance therefore runs one query at a time, and each execute replaces
 * whatever the previous run left behind.
 */
public class CENOPE_MET_POT_CAUSA implements IExecutorMethod
{
  /**
   * Collects error text from openConnections, closeConnections and closeStatements. Each of those
   * resets it to empty before it starts, so it only holds messages from the latest call, which is
   * why closeStatements saves its own part before it closes the connection.
   */
  private String strError = null;
  /**
   * Method name given to init or to the three-argument execute; the SQL that prepare builds does
   * not depend on it.
   */
  private String strMethodName = null;
  /**
   * List of argument blocks. prepare accepts exactly one block, itself a Vector of six Strings in
   * this order: mode code, start date, end date, lower and upper COD_PART_MES_AGR bound, and root
   * element id.
   */
  private Vector vArguments = null;   
  /**
   * Null until the first successful run. After that it is a one-entry Vector whose single entry is
   * a two-entry Vector holding the query name at index 0 and the ResultSet at index 1.
   */
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection receives a non-null connection and is never reset in this
   * class. From then on openConnections and closeConnections leave the pool alone, and the caller
   * keeps ownership of the connection.
   */
  private boolean bSetConnection = false;
  /**
   * Language code, upper-cased and with single quotes doubled, that prepare pastes into the SQL
   * text in place of every LAN_i18N marker.
   */
  private String strLanguageUser = null;

  /**
   * Statement built by the latest prepare. It stays open while the caller reads the ResultSet and
   * is closed only by closeStatements, directly or through the next execute.
   */
  private PreparedStatement preparedStatement = null;
  /**
   * Pool that lends and takes back the 'dbcenope' connection whenever no connection has been
   * injected.
   */
  private Pool refPool = Pool.getInstance();
  /**
   * Connection the statement runs on: either borrowed from refPool in openConnections or supplied
   * by the caller through setConnection.
   */
  private Connection conndbcenope = null;

  /**
   * Leaves every field at its declared default; the arguments arrive later through init or through
   * execute(String, Vector...).
   */
  public CENOPE_MET_POT_CAUSA()
  {
  } // End of default constructor

  /**
   * Stores the method name and argument blocks for a later execute(); of the user details only the
   * language is kept. The language is pasted inside a quoted SQL literal, so upper-casing it and
   * doubling its quotes keeps an input like it's from ending the literal early: it becomes IT''S.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  } // End of init(String, Vector, long, String, long, String, String)

  /**
   * Switches the object to a connection owned by the caller. A null argument is ignored and leaves
   * the current mode and connection unchanged.
   */
  public void setConnection(Connection conn)
  {
    if (conn != null) {
      // Runs while the flag is still false, so any connection borrowed earlier from refPool is
      // returned before the field is overwritten rather than being lost. Its boolean result is not
      // checked.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }// End of setConnection(Connection)

  /**
   * Reports one row limit per query. With a single query the Vector has one entry, 0, which
   * matches the setMaxRows(0) call made in prepare.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  } // End of getMaxNumberOfRecords()

  /** 
   * This method retrieves the result set for a particular query name.
   * @return A <code>java.sql.ResultSet</code> object.
   * @param strQueryName Name of the query to retrieve the result set.
   * @exception NameNotFoundException At least one of the query names does not match any query known to this executor method object.
   */
  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  { // If QueryName is correct, retrieve ResultSet
    // An exact, case-sensitive match against the only name that executeQuerys stores. The lookup
    // reads the first entry of vResultSet and its element at index 1, so a successful execute must
    // happen before this call.
    if (strQueryName.equals("CENOPE_QRY_POT_CAUSA_FINAL")) {
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    } else // Otherwise, throw exception to notify invalid query name
      throw new NameNotFoundException(13L, strQueryName);
  } // End of getResultSet(String)

  /**
   * Default run over the arguments given to init, with a forward-only cursor.
   */
  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  } // End of execute()

  /**
   * nBrowseMode is handed to prepareStatement as the ResultSet type, for example
   * ResultSet.TYPE_SCROLL_INSENSITIVE for a scrollable cursor instead of the default forward-only
   * one.
   */
  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  { try {
      // Closing first releases the statement, and in pool mode the connection, left by a previous
      // run; under JDBC closing a statement also closes its ResultSet. If this cleanup throws, the
      // run stops before anything new is prepared.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      // Rethrown unchanged so argument-count, argument-type and query errors keep their own codes
      // instead of being folded into the generic -1 below.
      throw ex;
    }
    catch (SQLException ex) {
      // Any SQL failure during cleanup or preparation, including a failed pool borrow, is reported
      // with code -1 and the driver's text.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } // End of execute(int)

  /**
   * Same as the three-argument form, with a forward-only cursor.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  } // End of execute(String, Vector)

  /**
   * Replaces the stored method name and arguments, then prepares and runs exactly as execute(int)
   * does.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try {
      // The old statement is closed before the new values are stored, so if cleanup throws, the
      // previous method name and arguments remain in place.
      closeStatements();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }     
  } // End of execute(String, Vector, int)

  /**
   * Returns the field itself rather than a new Vector: null before the first successful run,
   * otherwise the single name and ResultSet pair.
   */
  public Vector getResults()
  {
    return vResultSet; 
  } // End of getResults()

  /**
   * Closes the statement and then releases the connection, attempting both even when the first one
   * fails, and reports every failure in a single SQLException.
   */
  public void closeStatements()
    throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try {
      if (preparedStatement != null )
        preparedStatement.close();
    }
    catch(SQLException sqlex) {
      // Each failure appends one CR LF-terminated line with the message, the vendor error code and
      // the SQLState.
      strError += "Msg="+sqlex.getMessage()+", Error code="
                   + sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
  	  bError = true;
    }
    // Cleared even when close threw, so a later call never closes the same statement a second time
    // or reuses it.
    preparedStatement = null;

    // closeConnections resets strError, so the statement message is kept here and placed ahead of
    // any connection message afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // In injected mode closeConnections returns true, so only a failed statement close can raise
    // the exception there.
    if (bError || !bConnOk)
      throw new SQLException(strError);
  } // End of closeStatements()

  // Private methods -------------------------------------------------------    

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  { // Verifies tuples in Arguments blocks matches number of queries
    // The template holds a single SQL statement, so exactly one argument block is accepted. Zero
    // or several blocks fail with code 6 before any connection is opened.
    if ( vArguments.size() != 1 )
      throw new GcqsQuerySystemException(6L,
        "Arguments blocks and number queries do not match");

    // Without a connection the prepare cannot go on. The pool's message collected in strError
    // becomes the SQLException text, which execute reports as code -1.
    if (!openConnections())
      throw new SQLException(strError);

    
    
    
    // Rows come from the inline view ELEM: elements reached downward from the root id (argument 5)
    // through COD_FUNCIONAL_PADRE, kept only when their type equals the value stored under
    // OPE_COD_TIPO_ELEMENTO_DERIVACION. The (+) markers outer-join each element to its LARGA and
    // CORTA characteristic rows, so elements lacking them still appear, and CATEGORIA prefers the
    // CORTA value. The ID_/DES_ pairs climb two, three and four parent links to the grandparent,
    // great-grandparent and great-great-grandparent, and ORDER BY sorts on those ids from the
    // highest level down.
    String sqlQuery = "SELECT " +
      "ELEM.ID_SECUENCIAL_ELEMENTOS AS ID_DERIV, " +
      "	 	     ELEM.NOM_FUNCIONAL AS DES_DERIV," +
      "	    (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE " +
      "	    WHERE ELE.COD_FUNCIONAL = (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E " +
        "	    WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)) AS ID_UNI_ESER," +
      "	    (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL = " +
      "	    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)) AS DES_UNI_ESER," +
      "	    (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL = " +
      "	    (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = " +
      "	    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE))) AS ID_NUC," +
      "	    (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE WHERE ELE.COD_FUNCIONAL = " +
      "	    (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = " +
      "	    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE))) AS DES_NUC," +
      "	    (SELECT ELE.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS ELE WHERE COD_FUNCIONAL = " +
      "	    (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = " +
      "	    (SELECT ELE3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE3 WHERE ELE3.COD_FUNCIONAL = " +
      "	    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)))) AS ID_UNI_NEG," +
      "	    (SELECT ELE.NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS ELE WHERE COD_FUNCIONAL = " +
      "	    (SELECT ELE2.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE2 WHERE ELE2.COD_FUNCIONAL = " +
      "	    (SELECT ELE3.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS ELE3 WHERE ELE3.COD_FUNCIONAL = " +
      "	    (SELECT E.COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS E WHERE E.COD_FUNCIONAL = ELEM.COD_FUNCIONAL_PADRE)))) AS DES_UNI_NEG," +
      "	    NVL(CORTA.VALOR_CARACTERISTICA,LARGA.VALOR_CARACTERISTICA) CATEGORIA," +
      "	    (SELECT CENBDT_TRASLATE_TEXT (VALOR, 'LAN_i18N') " +
      "		 			 FROM CENBDT_VALORES_ENUMERADOS " +
      " 		 			 WHERE ID_ENUMERADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_ENUM_CATEG_TEC_DERIV') " +
      "		 			 AND COD_ENUMERADO = NVL(CORTA.VALOR_CARACTERISTICA,LARGA.VALOR_CARACTERISTICA)) DES_CATEGORIA," +
      "		  /* Causa Planificada - Mantenimiento Programado*/" +
      "			    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (" +
      "	 DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */" +
      "	    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    )    / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    /*((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) AS MINUTOS_INGE," +
      "			    ((? - ? ) * (24*60)) AS MINUTOS_INTERVALO," +
      "			    ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) AS INTERVALO_FINI," +
      "			    ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) AS INTERVALO_FFIN,*/" +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE/*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE AND TRAMOS.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
      "	    START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS " +
      "									    AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = " +
      "	    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_PRO_MAINTENANCE'))) AS PLAN_MANT_PROG," +
      "" +
      "	    /* Causa Planificada - Mantenimiento Ocasional*/" +
      "			    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */" +
      "	    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    ) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE /*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO " +
      "	    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = " +
      "	    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_OCCASIONAL_MAINTENANCE'))" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS " +
      "									    AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))) AS PLAN_OCASIONAL," +
      "" +
      "		  /* Causa Planificada - Causa Externa*/" +
      "			    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (" +
      "	 DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */ " +
      " 			    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    ) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE/*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
      "	    START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA_PADRE = " +
      "	    (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_EXTERNAL_CAUSE') )" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS" +
      "	    AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))) AS PLAN_CAUSA_EXT," +
      "" +
      "	    /* Causa Planificada - Prolongacion Mant. Programado*/" +
      "		    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (" +
      "	 DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */ " +
      " 			    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    ) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE/*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
      "	    START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA " +
      "	    WHERE ID_CAUSA_PADRE = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_PRO_PRO_MAINTENANCE'))" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV " +
      "	    WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))) AS PLAN_PROL_MANT_PROG," +
      "" +
      "	    /* Causa NO Planificada - Mantenimiento ocasional*/" +
      "		    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (" +
      "	 DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */ " +
      " 			    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    ) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE/*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
      "	    START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA " +
      "	    WHERE ID_CAUSA_PADRE = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_NO_OCCASIONAL_MAINTENANCE'))" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV " +
      "	    WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))) AS NOT_PLAN_OCASIONAL,    " +
      "		  /* Causa NO Planificada - Aver\u00bfa	*/" +
      "			    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (" +
      "	 DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */ " +
      " 			    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    ) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE/*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
      "	    START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA " +
      "	    WHERE ID_CAUSA_PADRE = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_DAMAGE') )" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV " +
      "	    WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))) AS NOT_PLAN_AVERIA,    " +
      "		  /* Causa NO Planificada - Causa Externa*/" +
      "			    (SELECT SUM(TRAMOS.ENE_INDISPONIBLE * (" +
      "	 DECODE((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60) + ABS((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)),0,    /* IF INTERVALO_FINI < 0 */ " +
      " 			    DECODE(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)) + ABS(((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))),0,    /* INTERVALO_FINI ES MENOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */ 			    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((TRAMOS.FEC_HOR_INI_TS - ? ) * (24*60))),    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    DECODE((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60) + ABS((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60)),0,    /* INTERVALO_FINI ES MAYOR QUE 0 */" +
      "/* IF INTERVALO_FFIN < 0 */    ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)) + ((? - TRAMOS.FEC_HOR_FIN_TS) * (24*60))," +
      "	    /* INTERVALO_FFINI ES MENOR QUE 0 */    (TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60)))    /* INTERVALO_FFINI ES MAYOR QUE 0 */" +
      "	    ) / ((TRAMOS.FEC_HOR_FIN_TS - TRAMOS.FEC_HOR_INI_TS) * (24*60))/ (((? - ? ) * 1440) / 60)) AS RESULTADO " +
      "	    FROM CENOPE_INGE_TRAMOS TRAMOS, CENOPE_INGE_DETALLE DETALLE, CENOPE_INGE_INCIDENCIAS INGE/*, CENOPE_INGE_FUNCION_GRUPO FUNC*/" +
      "	    WHERE TRAMOS.ID_INGE_DETALLE = DETALLE.ID_INGE_DETALLE AND TRAMOS.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND INGE.ID_INGE_INCIDENCIA = DETALLE.ID_INGE_INCIDENCIA" +
      "	    AND TRAMOS.ID_INGE_INCIDENCIA IN (SELECT ID_INGE_INCIDENCIA FROM CENOPE_INGE_FUNCION_GRUPO WHERE COD_MODO_FUNCIONAM = ? )" +
      "	    AND INGE.COD_NODO_ASOCIADO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
      "	    START WITH ID_SECUENCIAL_ELEMENTOS = DETALLE.COD_NODO_ASOCIADO CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)" +
      "	    AND INGE.ID_CAUSA IN (SELECT ID_CAUSA FROM CENOPE_COMUN_CAUSA " +
      "	    WHERE ID_CAUSA_PADRE = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_PADI_UNA_SUMMARY_CAUSE_NO_EXTERNAL_CAUSE'))" +
      "	    AND (((TRAMOS.FEC_HOR_INI_TS BETWEEN ? AND ? ) OR (TRAMOS.FEC_HOR_FIN_TS BETWEEN ? AND ? ))" +
      "	    OR (TRAMOS.FEC_HOR_INI_TS < ? AND TRAMOS.FEC_HOR_FIN_TS > ? ))" +
      "	    AND DETALLE.COD_NODO_ASOCIADO IN (SELECT COD_REL_FIN FROM CENBDE_IT_REL_DERIV " +
      "	    WHERE COD_REL_INI = ELEM.ID_SECUENCIAL_ELEMENTOS AND TIPO_REL_DERIV = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_TIPO_REL_DERIV_DERIVACION-GRUPO'))) AS NOT_PLAN_CAUSA_EXT," +
      "" +
      "	    /* PIH CENBDM_MEDICION_S*/" +
      "	    (" +
      "	    NVL( ((SELECT SUM(VALOR) FROM CENBDM_MEDICION_S " +
      "	    WHERE (FECHA >= ? AND FECHA <= ? )" +
      "	    AND (COD_PART_MES_AGR >= ? AND COD_PART_MES_AGR <= ? ) AND COD_MEDIDA = " +
      "	    (SELECT COD_PIH FROM CENOPE_PADI_ENEL_HIDR_MED WHERE COD_NODO_HIDR_ASOCIADO = ELEM.ID_SECUENCIAL_ELEMENTOS) )" +
      "	    /((SELECT COUNT(*) FROM CENBDM_MEDICION_S WHERE (FECHA >= ? AND FECHA <= ? )" +
      "	    AND (COD_PART_MES_AGR >= ? AND COD_PART_MES_AGR <= ? ) AND COD_MEDIDA " +
      "	    = (SELECT COD_PIH FROM CENOPE_PADI_ENEL_HIDR_MED WHERE COD_NODO_HIDR_ASOCIADO = ELEM.ID_SECUENCIAL_ELEMENTOS))*1000)) ,0)" +
      "	    +" +
      "	    /* PIH CENBDM_MEDICION_C*/" +
      "	    NVL(((SELECT SUM(VALOR) FROM CENBDM_MEDICION_C " +
      "	    WHERE (FECHA >= ? AND FECHA <= ? )" +
      "	    AND (COD_PART_MES_AGR >= ? AND COD_PART_MES_AGR <= ? ) AND COD_MEDIDA = " +
      "	    (SELECT COD_PIH FROM CENOPE_PADI_ENEL_HIDR_MED WHERE COD_NODO_HIDR_ASOCIADO = ELEM.ID_SECUENCIAL_ELEMENTOS) )" +
      "	    /((SELECT COUNT(*) FROM CENBDM_MEDICION_C WHERE (FECHA >= ? AND FECHA <= ? )" +
      "	    AND (COD_PART_MES_AGR >= ? AND COD_PART_MES_AGR <= ? ) AND COD_MEDIDA = " +
      "	    (SELECT COD_PIH FROM CENOPE_PADI_ENEL_HIDR_MED WHERE COD_NODO_HIDR_ASOCIADO = ELEM.ID_SECUENCIAL_ELEMENTOS))*1000)) ,0)" +
      "	    ) AS PIH   " +
      "FROM (" +
      "SELECT " +
      "ID_SECUENCIAL_ELEMENTOS, " +
      "NOM_FUNCIONAL, " +
      "ID_SECUENCIAL_INVENTARIO, " +
      "COD_TIPO_ELEMENTO, " +
      "COD_FUNCIONAL_PADRE " +
      "FROM CENBDE_V_ELEMENTOS " +
      "WHERE COD_TIPO_ELEMENTO = " +
      "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_DERIVACION') " +
      "START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
      "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM, " +
      "(SELECT VALOR_CARACTERISTICA, ID_SECUENCIAL_INVENTARIO " +
      " FROM CENBDE_VALOR_CARAC_LARGA " +
      "WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV')) LARGA, " +
      "(SELECT VALOR_CARACTERISTICA,ID_SECUENCIAL_INVENTARIO FROM CENBDE_VALOR_CARAC_TIPO" +
      "	    WHERE ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_CATEG_TEC_DERIV')) CORTA" +
      "	    " +
      "	    WHERE LARGA.ID_SECUENCIAL_INVENTARIO (+)= ELEM.ID_SECUENCIAL_INVENTARIO" +
      "	    AND CORTA.ID_SECUENCIAL_INVENTARIO (+)= ELEM.ID_SECUENCIAL_INVENTARIO" +
      "	   ORDER BY ID_UNI_NEG, ID_NUC, ID_UNI_ESER";
    // Each LAN_i18N marker, the language argument of the translation call that builds
    // DES_CATEGORIA, is replaced before any ? is filled. The replacement therefore only ever sees
    // template text and cannot alter argument values.
    sqlQuery =  replaceLanguage(sqlQuery, "LAN_i18N",strLanguageUser);
    // Retrieves arguments block
    Vector vQueryArgument = (Vector) vArguments.get(0);

    // Checks number of arguments
    if (vQueryArgument.size() != 6 )
      throw new GcqsQuerySystemException(1L,
        "Invalid number of arguments");

    // Creates Prepared Statement
    boolean bArrayExpected = false;
    // The template holds 154 ? marks, filled by position from 0 to 153. The marks inside the SQL
    // comment of the first cause block are counted too, so that block uses 23 positions and each
    // of the other six uses 19. Adding, removing or moving a ? anywhere in the SQL shifts every
    // later index below.
    try { 
    // A new template is built on every run, so values filled for one execute are never carried
    // into the next.
    PatternTemplateSQL patternSql = new PatternTemplateSQL(sqlQuery);
    // Positions 0 to 11 fill the prorating expression of the first cause block. DECODE(x + ABS(x),
    // 0, ...) takes its first branch when x is zero or negative, because x + |x| is 0 then and 2x
    // otherwise. The differences between Oracle dates are in days, so multiplying by 24*60 turns
    // them into minutes.
    bArrayExpected = false; patternSql.setArgument(0, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(1, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 2 and 3 compare the window end with the segment end. The dates are day-precision
    // TO_DATE values with their quotes doubled, so the window end is midnight at the start of the
    // end date.
    bArrayExpected = false; patternSql.setArgument(2, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(3, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 4 and 5 cover segments that start before the window and end after it: length +
    // (INI - start) + (end - FIN) collapses to end - start. Position 6 covers segments that start
    // before and end inside: with a segment from 12 hours before start lasting 48 hours, 2880 +
    // (-720) gives 2160 minutes.
    bArrayExpected = false; patternSql.setArgument(4, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(5, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(6, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 7 to 9 cover segments that start inside the window. A segment running past the end
    // is cut by end - FIN; one lying wholly inside keeps its full length and contributes all of
    // its energy.
    bArrayExpected = false; patternSql.setArgument(7, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(8, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(9, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 10 and 11 form (end - start), so ((end - start) * 1440) / 60 is the window length
    // in hours. In the example, with 100 units of energy and a 10-day window: 100 * 2160 / 2880 /
    // 240 = 0.3125. Equal start and end dates make this divisor zero, and Oracle then raises a
    // division-by-zero error.
    bArrayExpected = false; patternSql.setArgument(10, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(11, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 12 to 15 sit inside the commented-out column list, but they are still filled, and
    // that keeps every later position aligned with its ? mark.
    bArrayExpected = false; patternSql.setArgument(12, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(13, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(14, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(15, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Argument 0, the operating mode code, limits incidences to those listed in
    // CENOPE_INGE_FUNCION_GRUPO for that mode. It is passed with flag 0 and, unlike the dates,
    // gets no quote doubling in this method.
    bArrayExpected = false; patternSql.setArgument(16, (String)  vQueryArgument.get(0), 0);
    // Positions 17 to 22 keep segments that start or end inside the window, or that cover it
    // entirely. BETWEEN includes both bounds, so a segment ending exactly at the window start
    // still qualifies and contributes 0 minutes.
    bArrayExpected = false; patternSql.setArgument(17, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(18, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(19, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(20, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 21 and 22 catch segments that begin before the window and end after it, which
    // neither BETWEEN test matches.
    bArrayExpected = false; patternSql.setArgument(21, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(22, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 23 to 41 repeat the 19-position layout for the PLAN_OCASIONAL block: 12 prorating
    // marks, the mode code, then six window marks. The remaining cause blocks start at positions
    // 42, 61, 80, 99 and 118.
    bArrayExpected = false; patternSql.setArgument(23, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(24, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(25, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(26, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(27, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(28, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(29, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(30, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(31, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(32, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(33, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(34, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // This block has no commented column list, so the mode code comes directly after its 12
    // prorating marks, at 23 + 12 = 35.
    bArrayExpected = false; patternSql.setArgument(35, (String)  vQueryArgument.get(0), 0);
    bArrayExpected = false; patternSql.setArgument(36, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(37, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(38, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(39, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(40, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(41, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // The cause blocks differ only in the global constant that names the parent cause. SUM over no
    // matching segments yields NULL, so an element without such segments gets NULL in that column
    // rather than 0.
    bArrayExpected = false; patternSql.setArgument(42, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(43, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(44, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(45, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(46, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(47, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(48, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(49, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(50, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(51, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(52, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(53, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // In every block a segment belongs to the row's element through CENBDE_IT_REL_DERIV: the
    // detail node must be a COD_REL_FIN linked from the element with the relation type stored
    // under OPE_TIPO_REL_DERIV_DERIVACION-GRUPO.
    bArrayExpected = false; patternSql.setArgument(54, (String)  vQueryArgument.get(0), 0);
    bArrayExpected = false; patternSql.setArgument(55, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(56, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(57, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(58, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(59, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(60, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 61 to 79 serve PLAN_PROL_MANT_PROG. As in every block, the incidence node must be
    // the detail node or one of its ancestors, because CONNECT BY PRIOR COD_FUNCIONAL_PADRE =
    // COD_FUNCIONAL walks upward from the detail node.
    bArrayExpected = false; patternSql.setArgument(61, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(62, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(63, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(64, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(65, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(66, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(67, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(68, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(69, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(70, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(71, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(72, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(73, (String)  vQueryArgument.get(0), 0);
    bArrayExpected = false; patternSql.setArgument(74, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(75, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(76, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(77, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(78, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(79, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(80, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(81, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(82, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(83, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(84, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(85, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(86, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(87, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(88, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(89, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(90, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(91, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(92, (String)  vQueryArgument.get(0), 0);
    bArrayExpected = false; patternSql.setArgument(93, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(94, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(95, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(96, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(97, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(98, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // In the NOT_PLAN_AVERIA block, starting here, the mode filter tests INGE.ID_INGE_INCIDENCIA
    // rather than TRAMOS. Both joins to DETALLE make the two ids equal, so the same segments pass.
    bArrayExpected = false; patternSql.setArgument(99, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(100, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(101, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(102, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(103, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(104, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(105, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(106, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(107, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(108, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(109, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(110, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(111, (String)  vQueryArgument.get(0), 0);
    bArrayExpected = false; patternSql.setArgument(112, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(113, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(114, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(115, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(116, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(117, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(118, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(119, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(120, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(121, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(122, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(123, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(124, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(125, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(126, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(127, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(128, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(129, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(130, (String)  vQueryArgument.get(0), 0);
    bArrayExpected = false; patternSql.setArgument(131, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(132, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(133, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(134, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(135, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(136, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Positions 137 to 152 feed PIH, four marks per subquery in the order start date, end date,
    // argument 3, argument 4. Each table adds SUM(VALOR) / (COUNT(*) * 1000), and NVL turns a
    // missing term into 0 before the two are summed. For example, rows 1500, 2000 and 2500 give
    // 6000 / 3000 = 2.
    bArrayExpected = false; patternSql.setArgument(137, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(138, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    // Arguments 3 and 4 bound COD_PART_MES_AGR inclusively. They are passed with flag 0, as given,
    // with no quoting added in this method.
    bArrayExpected = false; patternSql.setArgument(139, (String)  vQueryArgument.get(3), 0);
    bArrayExpected = false; patternSql.setArgument(140, (String)  vQueryArgument.get(4), 0);
    bArrayExpected = false; patternSql.setArgument(141, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(142, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(143, (String)  vQueryArgument.get(3), 0);
    bArrayExpected = false; patternSql.setArgument(144, (String)  vQueryArgument.get(4), 0);
    // Positions 145 to 152 repeat the same date and bound pairs for the sum and count over
    // CENBDM_MEDICION_C.
    bArrayExpected = false; patternSql.setArgument(145, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(146, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(147, (String)  vQueryArgument.get(3), 0);
    bArrayExpected = false; patternSql.setArgument(148, (String)  vQueryArgument.get(4), 0);
    bArrayExpected = false; patternSql.setArgument(149, "TO_DATE('" +((String)  vQueryArgument.get(1)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(150, "TO_DATE('" +((String)  vQueryArgument.get(2)).replace("'", "''") + "', 'YYYY-MM-DD')", 1);
    bArrayExpected = false; patternSql.setArgument(151, (String)  vQueryArgument.get(3), 0);
    bArrayExpected = false; patternSql.setArgument(152, (String)  vQueryArgument.get(4), 0);
    // The last mark, argument 5, is the root element id in the START WITH clause that selects the
    // rows; it is used nowhere else.
    bArrayExpected = false; patternSql.setArgument(153, (String)  vQueryArgument.get(5), 0);
        
    // Only template expansion and statement creation sit in this inner try. A
    // NotEnoughArgumentsException from getCompleteForm therefore becomes an SQLException, which
    // execute reports as code -1.
    try {
       // The cursor type comes from execute and concurrency is fixed to read-only. The statement
       // is kept in the field so that executeQuerys and closeStatements work on it.
       preparedStatement = conndbcenope.prepareStatement(patternSql.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Sets the maximum number of rows to return; 0 means all rows
        	preparedStatement.setMaxRows(0);
    }
    catch (NotEnoughArgumentsException neaex) {
      // Wrapping keeps prepare's declared exceptions to SQLException and GcqsQuerySystemException,
      // which is all the execute methods catch.
      throw new SQLException(neaex.toString());
    }
    }
    catch (ClassCastException ex) {
      // Reached when a value inside the argument block is not a String. Every step above sets
      // bArrayExpected to false, so this reports code 12 with 'A primitive value was expected'.
      throw new GcqsQuerySystemException(
        bArrayExpected? 11L: 12L, 
        (bArrayExpected? "An array value": "A primitive value")+" was expected");
    } 
  } // End of prepare(int)

  /**
   * Returns aInput with each non-overlapping occurrence of aOldPattern, found left to right,
   * replaced by aNewPattern. For example, ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES
   * y ES".
   */
  public static String replaceLanguage( String aInput, String aOldPattern,
                                        String aNewPattern)
  {
    // An empty pattern would match at the current index every time, and the loop would never move
    // forward, so the input is returned unchanged instead.
    if (aOldPattern.equals("")) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Scanning resumes just after the match in aInput, so text taken from aNewPattern is never
    // searched again, even if it contains the pattern.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }

    // Appends the tail after the last match, or the whole input when there was no match at all.
    result.append(aInput.substring(startIdx));
    return result.toString();
  } // End of replaceLanguage(String, String, String)

  /**
   * Borrows a 'dbcenope' connection only in pool mode and only when none is held, so calling it
   * twice does not borrow twice. When borrowing throws, it returns false with the message in
   * strError. In injected mode it returns true without examining the connection.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
  if (!bSetConnection)
      try {
        if (conndbcenope == null)
          conndbcenope= 
            refPool.getConnection("dbcenope","CENOPE_MET_POT_CAUSA");
      }
      catch (Exception excp) {
        strError += "Msg="+excp.getMessage()+"\r\n";
    	  bOk = false;
      }  
    return bOk;
  } // End of openConnections()

  /**
   * In pool mode it hands the connection back and clears the field, even when freeing throws, so
   * the next openConnections borrows a fresh one. In injected mode it does nothing and returns
   * true, leaving the caller's connection open.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();
  if (!bSetConnection)
    { try
        {
          if (conndbcenope != null) {
            refPool.freeConnection("dbcenope","CENOPE_MET_POT_CAUSA", conndbcenope);
    
          }
        }
        catch (Exception excp) {
          strError += "Msg="+excp.getMessage()+"\r\n";
      	  bOk = false;
        }
        conndbcenope = null; 
    }
    return bOk;
  } // End of closeConnections()

  /**
   * Runs the prepared statement and publishes its ResultSet under the fixed name that getResultSet
   * looks for.
   */
  private boolean executeQuerys()
    throws GcqsQuerySystemException
  { try {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_POT_CAUSA_FINAL");
      // A failing query throws before vResultSet is replaced, so the field keeps the previous
      // run's Vector, whose statement closeStatements has already closed.
      vResultSetQuery.add(1, preparedStatement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      vResultSet = vResultSetAux;
      // Success is always reported as true; failures surface only as exceptions, with code -1 for
      // SQL errors and -2 for any other exception.
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  } // End of executeQuerys
  
}

/*
 * Runs one fixed SQL query that lists liberation records for every node in the element subtree
 * under a given node, with five optional filters, and hands the open ResultSet back under the name
 * CENSAP_VC_LIBERATION_LISTA. init stores the method name, upper-cased language and argument
 * blocks; each execute first closes the previous statement, then prepare builds the SQL text,
 * binds twelve values and prepares ps0, and executeQuerys runs it into vResultSet. The connection
 * comes from the pool under "dbcensap" unless one is supplied through setConnection, in which case
 * it is never fetched or freed here. The statement and pooled connection stay open after execute,
 * so results must be read before the next execute or closeStatements.
 */
package com.cydenex.ocen.sap.qs;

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

public class CENSAP_VC_LIBERATION_LISTA implements  IExecutorMethod
{

  /**
   * Error text collected while closing or opening resources; openConnections and closeConnections
   * reset it to empty, and closeStatements rebuilds it.
   */
  private String                  strError ;
  private String                  strMethodName ;
  /**
   * Argument blocks: prepare requires exactly one block, itself a Vector of twelve String values.
   */
  private Vector                  vArguments;
  /**
   * Null until a query succeeds, then a one-element Vector holding the pair [query name,
   * ResultSet].
   */
  private Vector                  vResultSet;
  /**
   * Once true, the pool is neither asked for nor given back a connection; nothing shown resets it
   * to false.
   */
  private boolean                 bSetConnection;
  private String                  strLanguageUser ;
  /**
   * The single statement this executor runs; closeStatements closes and nulls it, which under JDBC
   * also closes its current ResultSet.
   */
  private PreparedStatement       ps0 ;
  private Pool                    refPool ;
  private Connection              conndbcensap;

  public CENSAP_VC_LIBERATION_LISTA ()
  {
    strError             = null;
    strMethodName        = null;
    vArguments           = null;
    vResultSet           = null;
    bSetConnection       = false;
    strLanguageUser      = null;
    ps0                  = null;
    refPool              = Pool.getInstance ();
    conndbcensap         = null;
  } //*end constructor CENSAP_VC_LIBERATION_LISTA

  /**
   * Only the method name, language and arguments are kept; the user, profile and country
   * parameters are ignored, and a null strLanguage fails on toUpperCase.
   */
  public void init (String strMethod, Vector vArgumentValues, long l_usrid, String s_usrname, long l_profileId, String strLanguage, String s_country)
  {
    strMethodName   = strMethod;
    strLanguageUser = strLanguage.toUpperCase ();
    vArguments      = vArgumentValues;
  } //*end init ()

  public void setConnection (Connection conn)
  {
    // A null connection is ignored; otherwise any pooled connection still held is freed first,
    // while bSetConnection is still false, so it goes back to the pool before being replaced.
    if (conn != null)
    {
      closeConnections ();
      conndbcensap = conn ;
      bSetConnection = true;
    }
  } //*end setConnection ()

  public Vector getMaxNumberOfRecords ()
  {
    // Reports a limit of 0, matching ps0.setMaxRows(0), which JDBC treats as no row limit.
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));
    return vMaxNumberOfRecords;
  } //*end getMaxNumberOfRecords

  public java.sql.ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    // Valid only after a successful execute, since vResultSet is null before then; the ResultSet
    // is element 1 of the first stored pair.
    if (strQueryName.equals ("CENSAP_VC_LIBERATION_LISTA"))
      return (ResultSet) ((Vector) vResultSet.get (0)).get (1);
    throw new NameNotFoundException (13L, strQueryName); //*name does not exist
  } //*end getResultSet ()

  public boolean execute () throws GcqsQuerySystemException
  {
    return execute (ResultSet.TYPE_FORWARD_ONLY) ;
  } //*end execute ()

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement and pooled connection, so prepare always
      // opens a fresh one; a close failure surfaces as code -1.
      closeStatements ();
      prepare (nBrowseMode);
      return executeQuerys () ;
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException (-1L, ex.toString ());
    }//*end try
  } //*end execute ()

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  } //*end execute ()

  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements ();
      // Replaces the values from init before preparing, so later calls to execute () reuse these.
      strMethodName  = strMethod;
      vArguments     = vArgumentsParam;
      prepare (nBrowseMode) ;
      return executeQuerys ();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch( SQLException ex )
    {
      throw new GcqsQuerySystemException (-1L, ex.toString ());
    }//*end try
  } //*end execute ()

  public Vector getResults()
  {
    return vResultSet;
  } //*end getResults ()

  public void closeStatements () throws SQLException
  {
    // Statement errors are gathered here and kept in strStmtError, because closeConnections resets
    // strError; the two are concatenated afterwards.
    strError = new String ();
    boolean bError = false;
    try
    {
      if (ps0 != null)
        ps0.close ();
    }
    catch ( SQLException sqlex)
    {
      strError  = strError + "Msg=" + sqlex.getMessage () + ", " + "Error code=" + sqlex.getErrorCode ()
                + ", " + "State=" + sqlex.getSQLState () + "\r\n";
      bError    = true;
    }
    // Nulled even when close failed, so a retry never touches the same statement again.
    ps0 = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    // Throws only after both the statement and connection have been handled, carrying both
    // messages.
    if (bError || !bConnOk)
      throw new SQLException (strError);
  } //*end closeStatements ()

  private void prepare (
                         int nBrowseMode)
                          throws SQLException, GcqsQuerySystemException
  {
    // Code 6 when there is not exactly one argument block, for example zero or two.
    if (vArguments.size () != 1)  //*don't match
      throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");
    if (!openConnections ())
      throw new SQLException (strError);
    // Twelve ? markers in order: the COD_CLAVE used to find the PLANT ancestor, the root node of
    // the subtree walked downward by CONNECT BY, then five pairs where a first value of 0 makes "0
    // = ?" true and disables that filter, otherwise the second value must match the column.
    String sQueryToken0 =
      "SELECT /*+ INDEX(CENSAP_VC_LIBERATION CENSAP_IDX_VC_LIBERATION_1) */" +
      "   \t CENSAP_VC_LIBERATION.ID_LIBERATION," +
      "   \t CENSAP_VC_LIBERATION.ID_NODE," +
      "   \t CENSAP_VC_LIBERATION.LIB_EXTRACTION," +
      "   \t CENBDT_TRASLATE_VIEWID ('A15', 'DES' , CENSAP_VC_LIBERATION.LIB_EXTRACTION, 'LAN_i18N') AS LIBEXT," +
      "   \t CENSAP_VC_LIBERATION.TYPE_LIBERATION," +
      "   \t CENBDT_TRASLATE_VIEWID ('A04','DES',CENSAP_VC_LIBERATION.TYPE_LIBERATION,'LAN_i18N') AS TLIB," +
      "   \t CENSAP_VC_LIBERATION.ID_DOCUMENT," +
      "   \t (select EMISSION_DATE from CENSAP_VC_DOCUMENT where ID_DOCUMENT=CENSAP_VC_LIBERATION.ID_DOCUMENT) as EMISSION_DATE," +
      "   \t (select NUM_DOCUMENT from CENSAP_VC_DOCUMENT where ID_DOCUMENT=CENSAP_VC_LIBERATION.ID_DOCUMENT) as NUM_DOCUMENT," +
      "   \t (select TYPE_DOCUMENT from CENSAP_VC_DOCUMENT where ID_DOCUMENT=CENSAP_VC_LIBERATION.ID_DOCUMENT) as TYPE_DOCUMENT," +
      "   \t (select CENBDT_V_SAP_VC_TYPE_DOCUMENT.DESCRIPCION" +
      "   \t from CENSAP_VC_DOCUMENT, CENBDT_V_SAP_VC_TYPE_DOCUMENT" +
      "   \t where CENSAP_VC_DOCUMENT.ID_DOCUMENT=CENSAP_VC_LIBERATION.ID_DOCUMENT AND" +
      "   \t CENBDT_V_SAP_VC_TYPE_DOCUMENT.CODIGO = CENSAP_VC_DOCUMENT.TYPE_DOCUMENT ) AS TDOC ," +
      "   \t CENSAP_VC_LIBERATION.LIBERATION_POINT," +
      "   \t CENSAP_VC_LIBERATION.BENEFICIARY," +
      "   \t CENSAP_VC_LIBERATION.TYPE_BENEFICIARY," +
      "    \t (SELECT DESCRIPCION FROM CENBDT_V_SAP_VC_TBENEFICIARY WHERE CODIGO = CENSAP_VC_LIBERATION.TYPE_BENEFICIARY) AS DESC_TYPE_BENEFICIARY," +
      "   \t (select VISTA from CENBDT_V_SAP_VC_TBENEFICIARY where codigo= CENSAP_VC_LIBERATION.TYPE_BENEFICIARY) as vista ," +
      "   \t decode((SELECT VISTA FROM CENBDT_V_SAP_VC_TBENEFICIARY WHERE CODIGO = CENSAP_VC_LIBERATION.TYPE_BENEFICIARY)," +
      "   \t \t\t null," +
      "   \t\t\t CENSAP_VC_LIBERATION.BENEFICIARY," +
      "   \t\t\t (select des" +
      "   \t \t\t from cenbdt_tabla" +
      "   \t \t\t where idtab = (SELECT idtab" +
      "   \t \t\t \t \t \t from cenbdt_tabla_descriptor" +
      "   \t\t\t\t\t \t\t WHERE cenbdt_tabla_descriptor.NOMBRE_OBJETO = (SELECT VISTA" +
      "   \t\t\t\t\t \t\t\t\t\t\t\t\t\t\t\t \t \t FROM CENBDT_V_SAP_VC_TBENEFICIARY" +
      "   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE CODIGO = CENSAP_VC_LIBERATION.TYPE_BENEFICIARY)) and" +
      "   \t\t\t cod = CENSAP_VC_LIBERATION.BENEFICIARY)) as BENEFICIARY_DECODED," +
      "   \t CENSAP_VC_LIBERATION.INITIAL_DATE," +
      "   \t CENSAP_VC_LIBERATION.END_DATE," +
      "   \t CENSAP_VC_LIBERATION.SITUATION," +
      "   \t (select DESCRIPCION from CENBDT_V_SAP_VC_SITUATION where codigo=CENSAP_VC_LIBERATION.SITUATION ) AS SIT," +
      "   \t CENSAP_VC_LIBERATION.NOTE," +
      "   \t CENSAP_VC_LIBERATION.OBLIGATORY," +
      "   \t CENSAP_VC_LIBERATION.INDEMNIFICATION," +
      "   \t CENSAP_VC_LIBERATION.COEFFICIENT_ENERGETIC," +
      "   \t CENSAP_VC_LIBERATION.COEFFICIENT_NOTE," +
      "   \t CENSAP_VC_LIBERATION.OPTIMIST_LOCK," +
      "   \t ( SELECT NOM_FUNCIONAL" +
      "   \t\tFROM CENBDE_V_ELEMENTOS" +
      "   \t\tWHERE COD_TIPO_ELEMENTO = ( SELECT CENBDT_V_REF_COD_PARAM.CODIGO" +
      "   \t\t\t \t \t\t\t\t\t \t FROM CENBDT_V_REF_COD_PARAM" +
      "   \t\t\t\t\t\t \t\t\t\t WHERE CENBDT_V_REF_COD_PARAM.COD_CLAVE = ? )" +
      "   \t\t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_LIBERATION.ID_NODE" +
      "   \t\t CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) as PLANT," +
      "    \t ( SELECT NOM_FUNCIONAL" +
      "   \t\tFROM CENBDE_V_ELEMENTOS" +
      "   \t\tWHERE ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_LIBERATION.ID_NODE) as NOM_FUNCIONAL," +
      "    ( SELECT COD_FUNCIONAL" +
      "   \t\tFROM CENBDE_V_ELEMENTOS" +
      "   \t\tWHERE ID_SECUENCIAL_ELEMENTOS = CENSAP_VC_LIBERATION.ID_NODE) as COD_FUNCIONAL" +
      "    FROM CENSAP_VC_LIBERATION, \t" +
      "   \t (select id_Secuencial_elementos" +
      "   \t FROM CENBDE_V_ELEMENTOS" +
      "   \t START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ?" +
      "   \t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) elementos\t\t\t\t" +
      "    WHERE CENSAP_VC_LIBERATION.ID_NODE = elementos.id_Secuencial_elementos" +
      "    AND (0 = ? OR CENSAP_VC_LIBERATION.TYPE_LIBERATION = ? )" +
      "    AND (0 = ? OR CENSAP_VC_LIBERATION.SITUATION = ? )" +
      "    AND (0 = ? OR CENSAP_VC_LIBERATION.OBLIGATORY = ? )" +
      "    AND (0 = ? OR CENSAP_VC_LIBERATION.INDEMNIFICATION = ? )" +
      "    AND (0 = ? OR CENSAP_VC_LIBERATION.LIB_EXTRACTION = ? )"
;
    // The language is substituted inside the quoted 'LAN_i18N' literals after doubling its single
    // quotes, so a value such as "en" becomes 'EN' and a quote in it cannot end the literal.
    sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", replaceLanguage (strLanguageUser, "'", "''"));
    Vector vQueryArgument = (Vector) vArguments.get (0);
    // Code 1 unless the block holds exactly twelve values, one per ? marker.
    if (vQueryArgument.size () != 12)  //*don't match
      throw new GcqsQuerySystemException (1L, "Invalid number of arguments"); //*invalid number of arguments
    
    // Always false before each cast, so any non-String value is reported as code 12, "A primitive
    // value was expected".
    boolean bArrayExpected = false;
    try
    {
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL (sQueryToken0);
      
      bArrayExpected = false;
      // Each value is cast to String; any other type throws ClassCastException, handled below.
      ptSQL0.setArgument (0, (String) vQueryArgument.get (0), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (1, (String) vQueryArgument.get (1), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (2, (String) vQueryArgument.get (2), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (3, (String) vQueryArgument.get (3), 0);
      bArrayExpected = false;
      ptSQL0.setArgument (4, (String) vQueryArgument.get (4), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (5, (String) vQueryArgument.get (5), 0);
      bArrayExpected = false;
      ptSQL0.setArgument (6, (String) vQueryArgument.get (6), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (7, (String) vQueryArgument.get (7), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (8, (String) vQueryArgument.get (8), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (9, (String) vQueryArgument.get (9), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (10, (String) vQueryArgument.get (10), 1);
      bArrayExpected = false;
	  ptSQL0.setArgument (11, (String) vQueryArgument.get (11), 0);
  
      try
      {
        // No parameters are bound afterwards, so all twelve values must already be in the
        // completed SQL text; nBrowseMode sets the ResultSet type, read-only.
        ps0 = conndbcensap.prepareStatement (ptSQL0.getCompleteForm (), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows (0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        // Missing template values are reported as an SQLException, which execute wraps with code
        // -1.
        throw new SQLException (neaex.toString ());
      }
      
    }
    catch (ClassCastException ex)
    {
      // Code 11 for an expected array, 12 for an expected primitive.
      throw new GcqsQuerySystemException ((bArrayExpected) ? 11L : 12L, ((bArrayExpected) ? "An array value" : "A primitive value") + " was expected");
    }//*end try
    
    } //*end prepare ()

  /**
   * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
   **/
  public static String replaceLanguage (
    final String aInput,
    final String aOldPattern,
    final String aNewPattern)
  {
    // An empty pattern would match at the same index forever, since startIdx would never advance,
    // so the input is returned unchanged.
    if ( aOldPattern.equals("") )
    {
      return aInput;
    }
    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are found left to right without overlap and search resumes after each old pattern;
    // for example "a'b" with "'" to "''" gives "a''b".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    // Appends the tail after the last match, or the whole input when there was none.
    result.append( aInput.substring(startIdx) );
    return result.toString();
  } //*end replaceLanguage ()
  
  private boolean openConnections ()
  {
    boolean bOk = true;
    strError = new String ();
    // A supplied connection is used as is; otherwise a held pooled connection is reused and a new
    // one is fetched only when none is held.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcensap == null)
          conndbcensap = refPool.getConnection ("dbcensap", "CENSAP_VC_LIBERATION_LISTA");
      }
      catch ( Exception excp)
      {
        // Any pool failure is recorded and reported through the return value rather than thrown.
        strError = strError + "Msg=" + excp.getMessage () + "\r\n";
        bOk    = false;
      }
    } //*end if
    return bOk;
  } //*end openConnections ()

  private boolean closeConnections ()
  {
    boolean bOk = true;
    strError = new String ();
    // A supplied connection is left untouched; only a pooled one is returned, under the same pool
    // and owner names used to obtain it.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcensap != null)
          refPool.freeConnection ("dbcensap", "CENSAP_VC_LIBERATION_LISTA", conndbcensap);
      }
      catch ( Exception excp)
      {
        strError = strError + "Msg=" + excp.getMessage () + "\r\n";
        bOk    = false;
      }
      // Cleared even when freeing failed, so the same connection is never returned to the pool
      // twice.
      conndbcensap = null;
    }
    return bOk;
  } //*end closeConnections ()

  private boolean executeQuerys () throws GcqsQuerySystemException
  {
    try
    {
      // The result Vector is built completely and assigned only after executeQuery succeeds, so on
      // failure vResultSet keeps its previous value.
      Vector vResultSetAux   = new Vector (1);
      Vector vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENSAP_VC_LIBERATION_LISTA");
      vResultSetQuery.add (1, ps0.executeQuery ());
      vResultSetAux.add (0, vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException (-1L, sqlex.toString ());
    }
    catch (Exception ex )
    {
      // Non-SQL failures are mapped to code -2, SQL failures above to -1.
      throw new GcqsQuerySystemException (-2L, ex.toString ());
    }
  } //*end executeQuerys ()

} //End of class CENSAP_VC_LIBERATION_LISTA

/*
 * Runs one fixed query over CENOPE_INDISP_COMERCIALES rows linked to CENOPE_DEGE_DESCARGOS or
 * CENOPE_INGE_INCIDENCIAS, filtered by element hierarchy, state, cause, time window and
 * COD_ESTADO_ONS. A caller stores the method name and one block of eleven arguments through init
 * or execute, can optionally pass its own connection, and then calls execute. execute closes the
 * previous statement, fills a PatternTemplateSQL template with the arguments, prepares it and runs
 * it. The single ResultSet is stored under the query name and read back through getResultSet or
 * getResults. Connections come from the shared pool unless setConnection supplied one, and error
 * text passes between the helpers in strError.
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

public class CENOPE_MET_INDISP_GET_IND_COM implements IExecutorMethod {
  /**
   * Error text built by closeStatements, openConnections and closeConnections; each resets it on
   * entry, so a caller that needs an earlier message must copy it first, as closeStatements does.
   */
  private String strError                = null;
  private String strMethodName           = null;
  private Vector vArguments              = null;
  private Vector vResultSet              = null;
  /**
   * True once the caller supplied its own connection; from then on openConnections and
   * closeConnections leave conndbcenope alone, so the pool never receives a connection it did not
   * hand out.
   */
  private boolean bSetConnection         = false;
  /**
   * Statement from the last prepare; closing it in closeStatements also closes the ResultSet held
   * in vResultSet, so results must be read before the next execute.
   */
  private PreparedStatement ps           = null;
  private Pool refPool                   = Pool.getInstance();
  private Connection conndbcenope        = null;

  /**
   * Only stores the method name and argument vector; user, profile and locale values are not used,
   * and nothing is checked until prepare runs.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    strMethodName    = strMethod;
    vArguments      = vArgumentValues;
  }

  public void setConnection( Connection conn) {
    // A null connection is ignored; otherwise any pooled connection held so far is released while
    // bSetConnection is still false, and then the caller's connection replaces it.
    if (conn != null) {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  } 

  /**
   * Returns a one-element vector holding 0 for the single query; prepare likewise calls
   * setMaxRows(0), which JDBC treats as no limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);

    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }  

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    // Only this one query name is known; its ResultSet sits at position 1 of the first entry built
    // by executeQuerys, so execute must have run first. Any other name raises code 13.
    if (strQueryName.equals("CENOPE_QRY_INDISP_GET_IND_COM")) {
      return (ResultSet)( (Vector)vResultSet.get(0)).get(1);
    } else {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  public boolean execute() throws GcqsQuerySystemException {
    // Defaults to a forward-only ResultSet.
    return execute(ResultSet.TYPE_FORWARD_ONLY); 
  }   

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous statement, its results and any pooled connection;
      // prepare then takes a fresh pooled connection.
      closeStatements();
      prepare(nBrowseMode);

      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      // JDBC failures from closing, connecting or preparing are wrapped as code -1, while
      // GcqsQuerySystemException from prepare passes through unchanged.
      throw new GcqsQuerySystemException(-1, ex.toString());
    } // try-catch
  } // execute
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);    
  } 

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      
      // The new name and arguments stay stored, so a later execute() without parameters reruns
      // this same query.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare(nBrowseMode);        
        
      return executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1, ex.toString());
    } // try-catch
  } 

  /**
   * Returns the vector of [query name, ResultSet] pairs from the last successful executeQuerys, or
   * null before any run.
   */
  public Vector getResults() {
    return vResultSet;
  }

  public void closeStatements() throws SQLException {
    boolean bError     = false;
  
    // Both closing steps always run: a failure closing ps is recorded and the connection is still
    // released.
    strError = new String();

    try {      
      if (ps != null) {
        ps.close();
      } // if(ps

    } catch (SQLException sqlex) {
    
      strError += "Msg="            + sqlex.getMessage()           + ", "
                 +"Error code="    + sqlex.getErrorCode()         + ", "
                 +"State="    + sqlex.getSQLState() + "\r\n";
      bError = true;
    } // try-catch

    // Cleared even when close failed, so the next prepare never reuses it.
    ps = null;

    // closeConnections resets strError, so the statement error is saved and put back in front; a
    // close failure plus a pool failure yields both messages in that order.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws only if either step failed, carrying the combined text.
    if (!bError) {
      if (bConnOk) {
        return;
      }
    } // if(!bError

    throw new SQLException(strError);
  } // closeStatements

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    Vector vQueryArgument = null;
    boolean bArrayExpected = false;

    // Exactly one argument block is accepted for the one query; any other count raises code 6
    // before a connection is opened.
    if (vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    // A failed pool request surfaces as SQLException with the pool message. This happens before
    // the block size check, so the connection is already held when code 1 is raised and is
    // released by the next closeStatements.
    if (!openConnections()) {
      throw new SQLException(strError);
    }

    vQueryArgument = (Vector)vArguments.get(0);

    // The block holds eleven values: positions 0, 1, 3, 6 and 10 are String arrays, the rest
    // Strings; the order in which they fill placeholders follows below.
    if(vQueryArgument.size() != 11) {
      throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    } // if(vQueryArgument.size(

    try {
      // Two SELECT DISTINCT branches joined by UNION ALL link CENOPE_INDISP_COMERCIALES through
      // ID_ENTIDAD to CENOPE_DEGE_DESCARGOS or CENOPE_INGE_INCIDENCIAS, each with a TIPO_ENTIDAD
      // read from CENBDT_GLOBAL_CTE. AUX_ELEMENTOS walks CENBDE_ELEMENTOS from the start IDs down
      // through COD_FUNCIONAL_PADRE while NUM_NIVEL stays below the limit. COD_INTERV takes the
      // detail code whose five characters after the first '-' are smallest, and POTENCIA sums
      // RESTRICCION_OPERATIVA over the equipment. DISTINCT collapses rows repeated by the detail
      // and hierarchy joins. Placeholders are numbered 0 to 12 and 13 to 25.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("SELECT DISTINCT " +
"  IND.ID_INDISP, " +
"  IND.EXP, "+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_TIPO_REGISTRO WHERE CODIGO = IND.TIPO_REGISTRO) AS TIPO_REGISTRO, " +
"  IND.COD_INDISP, " +
"  (SELECT COD_DEGE_DESCARGOS_USU "+
"  FROM "+
"  CENOPE_DEGE_DETALLE DET "+
"  WHERE "+
"  DES.ID_DEGE_DESCARGO = DET.ID_DEGE_DESCARGO "+
"  AND SUBSTR(COD_DEGE_DESCARGOS_USU, INSTR(COD_DEGE_DESCARGOS_USU, '-', 1)+1, 5) = "+
"  (SELECT MIN(SUBSTR(COD_DEGE_DESCARGOS_USU, INSTR(COD_DEGE_DESCARGOS_USU, '-', 1)+1, 5)) "+
"  FROM "+
"  CENOPE_DEGE_DETALLE DET "+
"  WHERE "+
"  DET.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO)) AS COD_INTERV, "+
"  IND.COD_ONS, "+
"  IND.COD_ESTADO_ONS, "+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_IND_COM_ESTADOS WHERE CODIGO = IND.COD_ESTADO_ONS) AS DES_ESTADO_ONS, "+
"  DES.COD_NODO_ASOCIADO AS COD_NODO, "+
"  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "+
" "+
"  WHERE ID_SECUENCIAL_ELEMENTOS = DES.COD_NODO_ASOCIADO) AS INSTALACION, "+
" "+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_PROGRAMACION WHERE CODIGO = IND.TIPO_PROGRAMACION) AS TIPO_PROGRAMACION, "+
"  IND.FEC_HOR_INI_TS, "+
"  IND.FEC_HOR_FIN_TS, "+
"  (( SELECT SUM (EQUIP.RESTRICCION_OPERATIVA) FROM CENOPE_INDISP_COM_EQUIPOS EQUIP WHERE EQUIP.ID_INDISP = IND.ID_INDISP) )AS POTENCIA, "+
"  IND.SERVICIOS, "+
"  IND.OBSERVACIONES, "+
"  DES.ONS AS ONS, "+
"  DES.ID_DEGE_DESCARGO AS ID_INTERV, "+
"  DES.CARGAR_CENTRAL, "+
"  TIPO_ENTIDAD, "+
"  IND.OPTIMIST_LOCK "+
"  FROM "+
"  CENOPE_INDISP_COMERCIALES IND, CENOPE_DEGE_DESCARGOS DES,  "+
"  CENOPE_DEGE_DETALLE DDT, "+
"  (SELECT ID_SECUENCIAL_ELEMENTOS FROM  "+
"  CENBDE_ELEMENTOS  "+
"  START WITH ID_SECUENCIAL_ELEMENTOS IN (? )  "+
"  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < ? ) AUX_ELEMENTOS "+
"  WHERE "+
"  DES.ID_DEGE_ESTADO IN (? ) "+
"  AND "+
"  DES.ID_DEGE_DESCARGO = DDT.ID_DEGE_DESCARGO "+
"  AND "+
"  (? = 0 OR (DDT.COD_NODO_ASOCIADO IN AUX_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)) "+
"  AND (? = 0 OR (DES.ID_CAUSA IN (? ))) "+
"  AND (? = 1 AND DES.FEC_HOR_INI_TS >= ? AND DES.FEC_HOR_INI_TS <= ? "+
"   OR ? = 2 AND DES.FEC_HOR_FIN_TS >= ? AND DES.FEC_HOR_INI_TS <= ? ) "+
"  AND IND.ID_ENTIDAD = DES.ID_DEGE_DESCARGO "+
"  AND IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege') "+
"  AND IND.COD_ESTADO_ONS IN (? ) "+
"  UNION ALL "+
"  SELECT DISTINCT "+
"  IND.ID_INDISP, "+
"  IND.EXP, "+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_TIPO_REGISTRO WHERE CODIGO = IND.TIPO_REGISTRO) AS TIPO_REGISTRO, "+
"  IND.COD_INDISP, "+
"  (SELECT COD_INGE_DETALLE_USU "+
"  FROM "+
"  CENOPE_INGE_DETALLE DET1 "+
"  WHERE "+
"  IIN.ID_INGE_INCIDENCIA = DET1.ID_INGE_INCIDENCIA "+
"  AND SUBSTR(COD_INGE_DETALLE_USU, INSTR(COD_INGE_DETALLE_USU, '-', 1)+1, 5) = "+
"  (SELECT MIN(SUBSTR(COD_INGE_DETALLE_USU, INSTR(COD_INGE_DETALLE_USU, '-', 1)+1, 5)) "+
"  FROM "+
"  CENOPE_INGE_DETALLE DET "+
"  WHERE "+
"  DET.ID_INGE_INCIDENCIA = IIN.ID_INGE_INCIDENCIA) "+
"  ) AS COD_INTERV, "+
"  IND.COD_ONS, "+
"  IND.COD_ESTADO_ONS, "+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_IND_COM_ESTADOS WHERE CODIGO = IND.COD_ESTADO_ONS) AS DES_ESTADO_ONS, "+
"  IIN.COD_NODO_ASOCIADO AS COD_NODO, "+
"  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "+
" "+
"  WHERE ID_SECUENCIAL_ELEMENTOS = IIN.COD_NODO_ASOCIADO) AS INSTALACION, "+
"  (SELECT DESCRIPCION FROM CENBDT_V_OPE_PROGRAMACION WHERE CODIGO = IND.TIPO_PROGRAMACION) AS TIPO_PROGRAMACION, "+
"  IND.FEC_HOR_INI_TS, "+
"  IND.FEC_HOR_FIN_TS, "+
"  (( SELECT SUM (EQUIP.RESTRICCION_OPERATIVA) FROM CENOPE_INDISP_COM_EQUIPOS EQUIP WHERE EQUIP.ID_INDISP = IND.ID_INDISP) )AS POTENCIA, "+
"  IND.SERVICIOS, "+
"  IND.OBSERVACIONES, "+
"  IIN.ONS AS ONS, "+
"  IIN.ID_INGE_INCIDENCIA AS ID_INTERV, "+
"  IIN.CARGAR_CENTRAL, "+
"  TIPO_ENTIDAD, "+
"  IND.OPTIMIST_LOCK "+
"  FROM CENOPE_INDISP_COMERCIALES IND, "+
"  CENOPE_INGE_INCIDENCIAS IIN,  "+
"  CENOPE_INGE_DETALLE IDT,  "+
"  (SELECT ID_SECUENCIAL_ELEMENTOS FROM  "+
"  CENBDE_ELEMENTOS  "+
"  START WITH ID_SECUENCIAL_ELEMENTOS IN (? )  "+
"  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND NUM_NIVEL < ? ) AUX_ELEMENTOS "+
"  WHERE "+
"  IIN.ID_INGE_ESTADO IN (? ) "+
"  AND IIN.ID_INGE_INCIDENCIA = IDT.ID_INGE_INCIDENCIA "+
"  AND IND.ID_ENTIDAD = IIN.ID_INGE_INCIDENCIA "+
"  AND IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge') "+
"  AND IDT.ID_INGE_INCIDENCIA = IIN.ID_INGE_INCIDENCIA "+
"  AND (? = 0 OR (IDT.COD_NODO_ASOCIADO IN AUX_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS)) "+
"  AND (? = 0 OR (IIN.ID_CAUSA IN (? ))) "+
"  AND (? = 1 AND IIN.FEC_HOR_INI_TS >= ? AND IIN.FEC_HOR_INI_TS <= ? "+
"  OR ? = 2 AND IIN.FEC_HOR_FIN_TS >= ? AND IIN.FEC_HOR_INI_TS <= ? ) "+
"  AND IND.COD_ESTADO_ONS IN (? )");
      
      // bArrayExpected is set before each cast so a ClassCastException reports whether an array
      // (code 11) or a single String (code 12) was expected; the length check itself performs the
      // array cast.
      bArrayExpected = true;
      // Empty arrays are refused with code 19 before they reach an IN placeholder.
      if(((String[])vQueryArgument.get(1)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      // First branch: position 1 supplies the hierarchy start IDs, position 2 the level limit, and
      // position 0 the states matched against DES.ID_DEGE_ESTADO.
      ptSQL.setArgumentArray(0, (String[])vQueryArgument.get(1), 1);
      bArrayExpected = false;
      ptSQL.setArgument(1, (String)vQueryArgument.get(2), 1);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(0)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      ptSQL.setArgumentArray(2, (String[])vQueryArgument.get(0), 1);
      bArrayExpected = false;
      // Positions 4 and 5 are flags: 0 switches off the element filter and the cause filter
      // respectively, and any other value keeps that filter.
      ptSQL.setArgument(3, (String)vQueryArgument.get(4), 1);
      bArrayExpected = false;
      ptSQL.setArgument(4, (String)vQueryArgument.get(5), 1);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(6)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      // Position 6 lists the causes tested when the cause flag is not 0.
      ptSQL.setArgumentArray(5, (String[])vQueryArgument.get(6), 1);
      bArrayExpected = false;
      // Position 7 chooses the time test and fills both mode placeholders, 6 and 9: 1 keeps rows
      // whose start lies between the bounds, 2 keeps rows whose interval overlaps them, and any
      // other value makes the branch return no rows.
      ptSQL.setArgument(6, (String)vQueryArgument.get(7), 1);
      bArrayExpected = false;
      // Bounds are inlined as TO_DATE text rather than bound; quoteLiteral doubles single quotes,
      // so a'b becomes a''b and stays one literal. Position 8 is the lower bound, 9 the upper.
      ptSQL.setArgument(7, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(8)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(8, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(9)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(9, (String)vQueryArgument.get(7), 1);
      bArrayExpected = false;
      ptSQL.setArgument(10, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(8)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(11, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(9)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(10)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      // Position 10 lists the COD_ESTADO_ONS values; unlike the other placeholders it is passed
      // with 0 as the last argument.
      ptSQL.setArgumentArray(12, (String[])vQueryArgument.get(10), 0);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(1)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      // The second branch repeats the fill for placeholders 13 to 25, except that position 3
      // replaces position 0 as the state list, matched against IIN.ID_INGE_ESTADO; arrays used in
      // both branches are checked again.
      ptSQL.setArgumentArray(13, (String[])vQueryArgument.get(1), 1);
      bArrayExpected = false;
      ptSQL.setArgument(14, (String)vQueryArgument.get(2), 1);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(3)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      ptSQL.setArgumentArray(15, (String[])vQueryArgument.get(3), 1);
      bArrayExpected = false;
      ptSQL.setArgument(16, (String)vQueryArgument.get(4), 1);
      bArrayExpected = false;
      ptSQL.setArgument(17, (String)vQueryArgument.get(5), 1);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(6)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      ptSQL.setArgumentArray(18, (String[])vQueryArgument.get(6), 1);
      bArrayExpected = false;
      ptSQL.setArgument(19, (String)vQueryArgument.get(7), 1);
      bArrayExpected = false;
      ptSQL.setArgument(20, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(8)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(21, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(9)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(22, (String)vQueryArgument.get(7), 1);
      bArrayExpected = false;
      ptSQL.setArgument(23, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(8)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = false;
      ptSQL.setArgument(24, "TO_DATE('" + quoteLiteral((String)vQueryArgument.get(9)) +"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
      bArrayExpected = true;
      if(((String[])vQueryArgument.get(10)).length == 0) {
        throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
      } // if
      ptSQL.setArgumentArray(25, (String[])vQueryArgument.get(10), 0);
      try {
        // The caller's browse mode becomes the ResultSet type, concurrency is read-only, and
        // setMaxRows(0) lifts any row limit.
        ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);  
      } catch(NotEnoughArgumentsException neaex) {
        // NotEnoughArgumentsException from the template is rethrown as SQLException, which execute
        // turns into code -1.
        throw new SQLException(neaex.toString());
      } // try-catch
    } catch(ClassCastException ex) {
      throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
    } // try-catch
  } // prepare

  private static String quoteLiteral(String strValue) {
    // A null value stays null, and the string concatenation in prepare then puts the text null
    // between the quotes.
    return strValue == null ? null : strValue.replaceAll("'", "''");
  } // quoteLiteral

  private boolean openConnections() {
    boolean bOk = true;

    strError = new String();
        
    // With a caller's connection nothing is fetched and true is returned; otherwise a pool
    // connection tagged with this class name is taken only if none is held, so repeated calls
    // reuse it.
    if(!bSetConnection) {
      try {
        if(conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_GET_IND_COM");
        } // if   
            
      } catch(Exception excp) {
        // Failure is reported through strError and a false result, not an exception; prepare turns
        // it into SQLException.
        strError += "Msg=" + excp.getMessage() + "\r\n";

        bOk = false;
      } // try-catch
    } // if(!bSetConnection
    
    return bOk;    
  } // openConnections
  
  private boolean closeConnections() {
    boolean bOk = true;
        
    strError = new String();
        
    // Connections supplied through setConnection are never released here; the caller keeps
    // ownership.
    if(!bSetConnection) {
      try {
        if(conndbcenope != null) {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_GET_IND_COM", conndbcenope);
        } // if
      } catch(Exception excp) {
        strError += "Msg="            + excp.getMessage() + "\r\n";
      
        bOk = false;
      } // try-catch          
      
      // The reference is dropped even if freeing failed, so the next openConnections asks the pool
      // again.
      conndbcenope = null;        
    } // if(!bSetConnection
    
    return bOk;    
  } // closeConnections

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector        vResultSetQuery = null;
    Vector        vResultSetAux   = null;

    try {
      vResultSetAux   = new Vector(1);  

/*
** Query CENOPE_QRY_INDISP_GET_IND_COM
*/
      vResultSetQuery = new Vector(2);
      // Each result entry pairs the query name with its ResultSet, which getResultSet reads at
      // position 1.
      vResultSetQuery.add(0, "CENOPE_QRY_INDISP_GET_IND_COM");
      vResultSetQuery.add(1, ps.executeQuery());

      vResultSetAux.add(0, vResultSetQuery);

      // vResultSet is replaced only after executeQuery succeeded.
      vResultSet = vResultSetAux;

      return true;
    } catch(SQLException sqlex) {
      // Query errors become code -1 and any other exception code -2.
      throw new GcqsQuerySystemException(-1, sqlex.toString());
    } catch(Exception ex) {
      throw new GcqsQuerySystemException(-2, ex.toString());
    } // try-catch    
  } // executeQuerys


} // CENOPE_MET_INDISP_GET_IND_COM

/*
 * Runs one fixed read-only SQL SELECT over joined tables, filtered by a time window and a set of
 * optional filters, and returns its open ResultSet under the name CENOPE_QRY_LIST_GRAPH_DEGE. init
 * stores the method name, the language code and the argument blocks. Each execute first closes the
 * previous statement and pooled connection, then prepare checks the arguments, opens a connection
 * and fills the 18 values into the SQL text, and executeQuerys runs the statement. getResultSet
 * and getResults read the stored result afterwards. The fields ps, conndbcenope, strError and
 * vResultSet are shared across these calls. The connection comes from the pool unless
 * setConnection supplies one, in which case the caller keeps ownership of it.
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

public class CENOPE_MET_LIST_GRAPH_DEGE implements IExecutorMethod   {
  /**
   * Error text filled by closeStatements, openConnections and closeConnections, each of which
   * resets it first; prepare uses it as the SQLException message when opening a connection fails.
   */
  private String strError 			= null;
  private String strMethodName 		= null;
  /**
   * Holds one block per query; prepare accepts exactly one block, which must itself be a Vector of
   * 18 elements.
   */
  private Vector vArguments 			= null;
  /**
   * Set only by executeQuerys: a one-element Vector whose entry is a two-element Vector of query
   * name and ResultSet; it stays null until the first successful execute.
   */
  private Vector vResultSet 			= null;
  /**
   * Becomes true once setConnection receives a non-null connection and is never reset here; while
   * it is true, openConnections and closeConnections leave the connection untouched.
   */
  private boolean bSetConnection 		= false;
  private String strLanguageUser 		= null;
  private PreparedStatement ps 	= null;
  private Pool refPool 		= isf.db.Pool.getInstance();
  private Connection conndbcenope = null;
  
 public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)  {
     strMethodName  = strMethod;
     // Single quotes are doubled because the value is later pasted into quoted 'LAN_i18N' literals
     // in the SQL text, where a lone quote would end the literal.
     strLanguageUser= strLanguage.toUpperCase().replace("'", "''");
     vArguments     = vArgumentValues;
 }

 /*
  Other scope for the connection (prepared statement)
 */
 public void setConnection(Connection conn)  {
     // A null argument is ignored and the current connection is kept. Otherwise any pooled
     // connection still held is handed back first, because bSetConnection is still false at that
     // point. From then on the given connection is used and is never released by this class.
     if(conn != null)  {
        closeConnections();
        conndbcenope =conn;
        bSetConnection=true;
		}
	}

 public Vector getMaxNumberOfRecords()  {
		Vector vMaxNumberOfRecords = new Vector(1);
		// Always holds exactly one element, the Integer 0.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException  {
    // Only this name is known. The ResultSet is read from position 1 of the single inner Vector
    // that executeQuerys stores, so a successful execute must come first.
    if(strQueryName.equals("CENOPE_QRY_LIST_GRAPH_DEGE"))  {
      // My search query is only 1 SELECT
      return(ResultSet) ((Vector)vResultSet.get(0)).get(1);
      }
     throw new NameNotFoundException(13L,strQueryName); // Query Name not found
	}

 public boolean execute() throws GcqsQuerySystemException  {
    // Uses a forward-only result set by default.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException  {
     // A GcqsQuerySystemException from prepare or executeQuerys passes through with its own code,
     // while any SQLException, including a close failure, is wrapped with code -1 and its text.
     try {
        // Releases the previous statement and pooled connection, so each run borrows a fresh
        // connection unless one was set from outside.
        closeStatements();
        prepare(nBrowseMode);  // When this method throws an exception, the statement resource is busy. You have to free it before executes another time correctly the query.
        return executeQuerys();
    } catch(GcqsQuerySystemException ex)  {
        throw ex;
    } catch(SQLException ex)  {
        throw new GcqsQuerySystemException(-1L,ex.toString());
    }
	}

 public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

 public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException  {
     try {
         closeStatements();
         // Overwrites the method name and arguments given to init, so later calls to execute()
         // reuse these values.
         strMethodName  = strMethod;
         vArguments     = vArgumentsParam;
         prepare(nBrowseMode);  // When this method throws an exception, the statement resource is busy. You have to free it before executes another time correctly the query.
         return executeQuerys();
     } catch(GcqsQuerySystemException ex)  {
         throw ex;
     } catch(SQLException ex)  {
         throw new GcqsQuerySystemException(-1L,ex.toString());
     }
	}

 public Vector getResults()  {
    return vResultSet;
	}


 public void closeStatements() throws SQLException {
    strError  = new String();
    boolean bError = false;
    try {
        // Free resources
        if(ps!= null) {
          ps.close();
          }
    } catch(java.sql.SQLException sqlex) {
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n";
          bError = true;
    }
    // Ensure garbage collection
    ps = null;
    // Free connections.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Returns quietly only when both the statement and the connection closed without error;
    // otherwise the joined messages are thrown.
    if(!bError)  {
       if(bConnOk)  {
          return;
          }
    }
    throw new SQLException(strError);
 }
 private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
 //Launch exception if it is impossible.
   if (vArguments.size() != 1)  {
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
   }
   if (!openConnections()) {
       throw new SQLException(strError);
   }
   // The text has 21 placeholders, which PatternTemplateSQL fills in order as indexes 0 to 20.
   // Each '? = 0 OR ...' pair lets a value of 0 switch off the filter after it, and '? = 1 OR
   // B.IND_AGRUPACION = ?' is switched off by 1. The (+) marks are Oracle outer joins, so rows
   // with no motive or no cause are kept, while the plain joins to C and ELEMENTOS drop rows that
   // have no match there.
   String sQuery = "SELECT "+
    "    A.ID_DEGE_DESCARGO AS ID_DEGE_DESCARGO , "+
    "    B.ID_DEGE_DETALLE AS ID_DEGE_DETALLE , "+
    "    B.COD_DEGE_DESCARGOS_USU AS COD_DEGE_DESCARGOS_USU , "+
    "    B.IND_AGRUPACION AS IND_AGRUPACION , "+
    "    A.ID_DEGE_ESTADO AS ID_DEGE_ESTADO , "+
    "    CENBDT_TRASLATE_TEXT(C.DES_ESTADO , 'LAN_i18N') AS DES_ESTADO, "+
    "    A.FEC_HOR_INI_TS AS FEC_HOR_INI , "+
    "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "+
    "    A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO , "+
    "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_NODO_ASOCIADO , "+
    "    B.COD_NODO_ASOCIADO AS COD_GRUPO , "+
    "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) ) AS DES_GRUPO , "+
    "    ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN' "+
    "   START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_NODO_ASOCIADO ) "+
    "   CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) AS DES_CENTRAL_GRUPO , "+
    "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL , "+
    "    TRUNC ( B.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , "+
    "    TRUNC ( ( B.POT_NOMINAL - B.POT_DISPONIBLE ) , 2 ) AS POT_INDISPONIBLE , "+
    "    ( SELECT SUM ( ENE_INDISPONIBLE ) "+
    "   FROM CENOPE_DEGE_TRAMOS "+
    "   WHERE ID_DEGE_DETALLE = B.ID_DEGE_DETALLE "+
    "   AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS ENE_INDISPONIBLE , "+
    "    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD , "+
    "    A.OPTIMIST_LOCK AS OL_DESCARGO , "+
    "    B.OPTIMIST_LOCK AS OL_DETALLE , "+
    "    A.ID_INGE_REL_MOTIVO_TIPOGR AS ID_INGE_REL_MOTIVO , "+
    "    A.IND_MODIFICABLE , "+
    "    D.COD_MOTIVOS AS COD_MOTIVO , "+
    "    CENBDT_TRASLATE_VIEWID('O1I', 'DES', D.COD_MOTIVOS , 'LAN_i18N') AS DES_MOTIVO , "+
    "    A.des_trabajo_a_realizar as des_trabajo , "+
    "    ( SELECT MAX ( F.ID_INGE_DETALLE ) FROM CENOPE_DEGE_INGE_REL F WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE ) ID_INGE_DETALLE , "+
    "    ( SELECT MAX ( G.COD_INGE_DETALLE_USU ) FROM CENOPE_DEGE_INGE_REL F , CENOPE_INGE_DETALLE G "+
    "   WHERE F.ID_DEGE_DETALLE = B.ID_DEGE_DETALLE AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE ) COD_INGE_DETALLE_USU , "+
    "    A.COD_USU_SOLICITUD "+
    "    , ( SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM , 'LAN_i18N') FROM CENBDT_V_OPE_TIPO_FUNCION F , CENOPE_DEGE_FUNCION_GRUPODESC G "+
    "   WHERE F.CODIGO = G.COD_MODO_FUNCIONAM AND ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO "+
    "   ) AS DES_FUNCION "+
    "    , ( SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_DEGE_FUNCION_GRUPODESC G WHERE G.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO ) AS COD_MODO_FUNCIONAM "+
    "    , ( SELECT CENBDT_TRASLATE_TEXT(H.DESCRIPCION , 'LAN_i18N') DESCRIPCION FROM CENOPE_COMUN_CAUSA H WHERE H.ID_CAUSA = A.ID_CAUSA ) AS DES_CAUSA "+
    "   FROM "+
    "    CENOPE_DEGE_DESCARGOS A , "+
    "    CENOPE_DEGE_DETALLE B , "+
    "    CENOPE_DEGE_ESTADOS_GEN C , "+
    "    CENOPE_INGE_REL_MOTIVO_TIPOGR D , "+
    "    CENOPE_COMUN_CAUSA H, "+
    "    (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS) ELEMENTOS "+
    "   WHERE ((FEC_HOR_INI_TS <= ? AND FEC_HOR_FIN_TS > ? ) OR "+
    "   	 ((FEC_HOR_INI_TS BETWEEN ? AND ? ) AND FEC_HOR_FIN_TS > ? )) "+
    "   AND "+
    "   ( ? = 0 "+
    "   OR "+
    "   ( B.COD_NODO_ASOCIADO IN ( ? ) ) "+
    "   ) "+
    "   AND "+
    "   ( ? = 0 "+
    "   OR "+
    "   ( A.ID_CAUSA IN ( ? ) ) "+
    "   ) "+
    "   AND "+
    "   ( A.ID_DEGE_ESTADO IN ( ? ) ) "+
    "   AND "+
    "   ( ? = 1 "+
    "   OR "+
    "   B.IND_AGRUPACION = ? "+
    "   ) "+
    "   AND "+
    "   ( ? = 0 "+
    "   OR ( SELECT COUNT ( * ) "+
    "   FROM CENOPE_DEGE_FUNCION_GRUPODESC G "+
    "   WHERE G.ID_DEGE_DESCARGO=A.ID_DEGE_DESCARGO AND COD_MODO_FUNCIONAM=? ) > 0 "+
    "   ) "+
    "   AND "+
    "   A.ID_DEGE_DESCARGO = B.ID_DEGE_DESCARGO "+
    "   AND "+
    "   A.ID_DEGE_ESTADO = C.ID_DEGE_ESTADO "+
    "   AND "+
    "   A.ID_INGE_REL_MOTIVO_TIPOGR = D.ID_INGE_REL_MOTIVO_TIPOGR ( + ) "+
    "   AND "+
    "   B.COD_NODO_ASOCIADO IN ( ? ) "+
    "   AND "+
    "   H.ID_CAUSA ( + ) = A.ID_CAUSA "+
    "   AND ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO " +
    "   AND (? = 0 OR (NVL((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO),0)) = ? )" +
    "   AND (? = 0 OR (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_TIPO_RESTO = ? AND ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO) = ? ) " +
    "   ORDER BY FEC_HOR_INI DESC , ID_DEGE_DESCARGO , IND_AGRUPACION , COD_DEGE_DESCARGOS_USU";

     // Every LAN_i18N marker becomes the user's language code before the template is parsed, so
     // the translation functions receive it as a quoted literal.
     sQuery=replaceLanguage(sQuery, "LAN_i18N", strLanguageUser); // It will be redefined if it is necessary.
	Vector vQueryArgument = (Vector) vArguments.get(0);
	// Exactly 18 elements are required; any other size gives code 1.
	if(vQueryArgument.size() != 18)  {
	   throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
	}
	// Records whether the element about to be cast should be a String[] or a String, so a
	// ClassCastException below is reported as code 11 (array expected) or code 12 (value
	// expected).
	boolean bArrayExpected = false;
	try {
		PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
		bArrayExpected = false;
		// Element 1 fills indexes 0, 1, 2 and 4, and element 0 fills only index 3, the upper end
		// of BETWEEN. With element 1 = T1 and element 0 = T2, a row matches when it starts at or
		// before T1 and ends after T1, or starts between T1 and T2 and ends after T1. Each date is
		// wrapped in TO_DATE with its quotes doubled and passed with mode 1, unlike the other
		// values.
		ptSQL.setArgument(0, "TO_DATE('"+((String)vQueryArgument.get(1)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
		bArrayExpected = false;
		ptSQL.setArgument(1, "TO_DATE('"+((String)vQueryArgument.get(1)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
		bArrayExpected = false;
		ptSQL.setArgument(2, "TO_DATE('"+((String)vQueryArgument.get(1)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
		bArrayExpected = false;
		ptSQL.setArgument(3, "TO_DATE('"+((String)vQueryArgument.get(0)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
		bArrayExpected = false;
		ptSQL.setArgument(4, "TO_DATE('"+((String)vQueryArgument.get(1)).replace("'", "''")+"', 'YYYY-MM-DD HH24:MI:SS.???')", 1);
		bArrayExpected = false;
		// Indexes 5 to 20 take elements 2 to 17 in order, so each index is the element number plus
		// 3. Elements 3, 5, 6 and 11 are String[] lists for the IN clauses at indexes 6, 8, 9 and
		// 14.
		ptSQL.setArgument(5, (String)vQueryArgument.get(2), 0);
		bArrayExpected = true;
		// An empty list is refused with code 19 before it reaches the template. The cast here runs
		// with bArrayExpected already true, so a non-array element gives code 11.
		if(((String[])vQueryArgument.get(3)).length == 0) {
			throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
    	}
		ptSQL.setArgumentArray(6,(String[])vQueryArgument.get(3), 0);
    	bArrayExpected = false;
		ptSQL.setArgument(7, (String)vQueryArgument.get(4), 0);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(5)).length == 0) {
			throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
		ptSQL.setArgumentArray(8,(String[])vQueryArgument.get(5), 0);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(6)).length == 0) {
			throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
		ptSQL.setArgumentArray(9,(String[])vQueryArgument.get(6), 0);
    	bArrayExpected = false;
		ptSQL.setArgument(10, (String)vQueryArgument.get(7), 0);
    	bArrayExpected = false;
		ptSQL.setArgument(11, (String)vQueryArgument.get(8), 0);
    	bArrayExpected = false;
		ptSQL.setArgument(12, (String)vQueryArgument.get(9), 0);
		bArrayExpected = false;
		ptSQL.setArgument(13, (String)vQueryArgument.get(10), 0);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(11)).length == 0) {
			throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			}
		ptSQL.setArgumentArray(14,(String[])vQueryArgument.get(11), 0);
		bArrayExpected = false;
		ptSQL.setArgument(15, (String)vQueryArgument.get(12), 0);
    	bArrayExpected = false;
		ptSQL.setArgument(16, (String)vQueryArgument.get(13), 0);
		bArrayExpected = false;
		ptSQL.setArgument(17, (String)vQueryArgument.get(14), 0);
		bArrayExpected = false;
		ptSQL.setArgument(18, (String)vQueryArgument.get(15), 0);
		bArrayExpected = false;
		ptSQL.setArgument(19, (String)vQueryArgument.get(16), 0);
		bArrayExpected = false;
		ptSQL.setArgument(20, (String)vQueryArgument.get(17), 0);
		try {
			// All values are already part of the text returned by getCompleteForm, so no JDBC
			// parameters are bound. The statement uses the caller's browse mode and is read-only,
			// and setMaxRows(0) means no row limit in JDBC. A NotEnoughArgumentsException from
			// this block becomes a SQLException, which execute wraps as code -1.
			ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps.setMaxRows(0);
			return;
		} catch(NotEnoughArgumentsException neaex)   {
			throw new SQLException(neaex.toString());
		}
	} catch(ClassCastException ex) {
		throw new GcqsQuerySystemException(bArrayExpected ? 11L :  12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
	}

 /**
  * Replaces every non-overlapping occurrence, scanning left to right, as plain text with no
  * regular expressions. For example ("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES".
  * The early return on an empty pattern also keeps indexOf from matching the empty string forever
  * at the same position.
  */
 public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
 if (aOldPattern.equals("")) {
      return aInput;
    }
  StringBuffer result = new StringBuffer();
  //startIdx and idxOld delimit various chunks of aInput; these
  //chunks always end where aOldPattern begins
  int startIdx = 0;
  int idxOld = 0;
  while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
    //grab a part of aInput which does not include aOldPattern
    result.append( aInput.substring(startIdx, idxOld) );
    //add aNewPattern to take place of aOldPattern
    result.append( aNewPattern );

    //reset the startIdx to just after the current match, to see
    //if there are any further matches
    startIdx = idxOld + aOldPattern.length();
  }
  //the final chunk will go to the end of aInput
  result.append( aInput.substring(startIdx) );
  return result.toString();
 }

 /**
  * Borrows from the pool only when no outside connection was set and none is held yet. A pool
  * failure is recorded in strError and reported as false instead of being thrown.
  */
 private boolean openConnections()  {
    boolean bOk=true;
    strError=new String();
    if(!bSetConnection)  {
       try {
            if(conndbcenope==null) {
                conndbcenope =refPool.getConnection("dbcenope", "CENOPE_MET_LIST_GRAPH_DEGE");
            }
       } catch(Exception excp)  {
          strError+="Msg="+excp.getMessage()+"\r\n";
          bOk=false;
            }
    }
    return bOk;
 }


 /**
  * Hands a pooled connection back and clears the reference even when freeing fails, so the next
  * openConnections borrows a new one. A connection given through setConnection stays open and
  * stays held.
  */
 private boolean closeConnections()  {
    boolean bOk=true;
    strError=new String();
    if(!bSetConnection)  {
        try {
            if(conndbcenope!=null) {
              refPool.freeConnection("dbcenope", "CENOPE_MET_LIST_GRAPH_DEGE",conndbcenope);
            }
        } catch(Exception excp)  {
          strError+="Msg="+excp.getMessage()+"\r\n";
          bOk=false;
    }
        conndbcenope = null;
    }
    return bOk;
  }


 /**
  * vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the earlier
  * Vector in place. The ResultSet stays open for the caller until the next execute closes its
  * statement. SQL errors become code -1 and any other exception becomes code -2.
  */
 private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         // getResultSet matches on this name.
         vResultSetQuery.add(0, "CENOPE_QRY_LIST_GRAPH_DEGE");
         vResultSetQuery.add(1, ps.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         vResultSet = vResultSetAux;
         return true;
 	  } catch(SQLException sqlex)   {
 	  	 throw new GcqsQuerySystemException(-1L,sqlex.toString());
 	  } catch(Exception ex) {
         throw new GcqsQuerySystemException(-2L,ex.toString());
 	  }
 }
}

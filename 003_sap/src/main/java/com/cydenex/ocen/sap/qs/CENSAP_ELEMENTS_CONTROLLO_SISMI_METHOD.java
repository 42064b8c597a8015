/*
 * Runs a single read-only query for the elements whose CONTROLLO_SISMI characteristic equals '1'.
 * Correlated subqueries add each element's coordinates, translated type name, typology values and
 * portal value. init stores the method name, arguments and uppercased language, setConnection can
 * supply an outside connection, and each execute overload closes the earlier statement, prepares a
 * new one and runs it. The resulting open ResultSet is stored in vResultSet and stays readable
 * through getResults or getResultSet until the next execute or closeStatements.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CENSAP_ELEMENTS_CONTROLLO_SISMI_METHOD implements IExecutorMethod {

  /**
   * Reset to empty by openConnections and closeConnections before they append, so it only
   * describes the most recent step.
   */
  private String strError = null;
  private String strMethodName = null;
  private java.util.Vector vArguments = null;
  /**
   * Null until a query has run; afterwards one entry holding the query name at index 0 and the
   * open ResultSet at index 1.
   */
  private java.util.Vector vResultSet = null;
  /**
   * Set only by setConnection; when true, the pool is never asked for or given back this
   * connection.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement preparedStatement = null;
  private Pool refPool = null;
  private Connection conndbcensap = null;

  public CENSAP_ELEMENTS_CONTROLLO_SISMI_METHOD() {
     refPool = Pool.getInstance() ;
  }

  public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName = strMethod;
      // A null language fails here; the uppercased code is what prepare later puts into the
      // translation call.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
  } // fin de init

  public void setConnection(java.sql.Connection conn) {
      if(conn!=null) {
          // A previously pooled connection is freed before the outside one is stored; passing null
          // leaves the current state as it is.
          closeConnections();
          conndbcensap = conn;
          bSetConnection = true;
      }
  } // fin de setConnection

  public java.util.Vector getMaxNumberOfRecords() {
      java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
      // One zero limit, matching the setMaxRows(0) in prepare, where zero means unlimited rows.
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
  } // fin de getMaxNumberOfRecords

  public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if(strQueryName.equals("CENSAP_ELEMENTS_CONTROLLO_SISMI_QUERY")) {
          // Works only once execute has succeeded; other names fail with code 13.
          return((java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1));
      }

      throw new NameNotFoundException(13L,strQueryName);
  } // fin de getResultSet

  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
        // The old statement and any pooled connection are released before a fresh statement is
        // built; SQL failures come back as code -1.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
      }
      catch(GcqsQuerySystemException ex) { throw ex; }
      catch(SQLException ex) { throw new GcqsQuerySystemException(-1L,ex.toString()); }
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException {
      return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
        closeStatements();
        strMethodName = strMethod;
        // Arguments are swapped in before prepare, so the block count and emptiness checks apply
        // to these values.
        vArguments = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();
      }
      catch(GcqsQuerySystemException ex) { throw ex; }
      catch(SQLException ex) { throw new GcqsQuerySystemException(-1L,ex.toString()); }
 }

 public java.util.Vector getResults() {
      return vResultSet;
  }

  public void closeStatements() throws SQLException {
      strError = new String();
      boolean bError=false;

      try {
         if (preparedStatement != null) preparedStatement.close();
       } catch(SQLException sqlex) {
         strError = strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
         bError= true;
       }
       preparedStatement = null;

      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(bError||(!bConnOk)) {
           throw new SQLException(strError);
      }

  } // fin de closeStatements

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

      // One argument block per query is required; a different count fails with code 6 and no
      // connection is taken.
      if(vArguments.size()!=1) {
          throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      }
      if(!openConnections()) { throw new SQLException(strError);}

      // Both typology columns read TIPOLOGIA_DIGA, the first from cenbde_valor_carac_tipo and the
      // second from cenbde_valor_carac_larga.
      String query = "SELECT   id_secuencial_elementos,   nom_funcional,  (SELECT valor_caracteristica   FROM   cenbde_tipo_resto, cenbde_valor_carac_tipo  WHERE  cenbde_tipo_resto.cod_tipo_elemento = cenbde_elementos.cod_tipo_elemento  AND cenbde_tipo_resto.nom_caracteristica = 'PUNTO_CENTRALE_LATITUDIN'  AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto  AND cenbde_valor_carac_tipo.id_secuencial_inventario= cenbde_elementos.id_secuencial_inventario  ) AS latitud,  (SELECT valor_caracteristica   FROM   cenbde_tipo_resto, cenbde_valor_carac_tipo  WHERE  cenbde_tipo_resto.cod_tipo_elemento = cenbde_elementos.cod_tipo_elemento  AND cenbde_tipo_resto.nom_caracteristica = 'PUNTO_CENTRALE_LONGITUDI'  AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto  AND cenbde_valor_carac_tipo.id_secuencial_inventario= cenbde_elementos.id_secuencial_inventario  ) AS longitud,  (SELECT CENBDT_TRASLATE_TEXT ( Nom_tipo_elemento, 'LAN_i18N')   FROM cenbde_tipo_elemento    WHERE cenbde_tipo_elemento.cod_tipo_elemento= cenbde_elementos.cod_tipo_elemento  ) AS des_tipo_elem,   cenbde_elementos.cod_tipo_elemento  ,  (SELECT valor_caracteristica   FROM   cenbde_tipo_resto, cenbde_valor_carac_tipo  WHERE  cenbde_tipo_resto.cod_tipo_elemento = cenbde_elementos.cod_tipo_elemento  AND cenbde_tipo_resto.nom_caracteristica = 'TIPOLOGIA_DIGA'  AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto  AND cenbde_valor_carac_tipo.id_secuencial_inventario= cenbde_elementos.id_secuencial_inventario  ) AS tipologia,  (SELECT valor_caracteristica   FROM   cenbde_tipo_resto, cenbde_valor_carac_larga  WHERE  cenbde_tipo_resto.cod_tipo_elemento = cenbde_elementos.cod_tipo_elemento  AND cenbde_tipo_resto.nom_caracteristica = 'TIPOLOGIA_DIGA'  AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_larga.id_tipo_resto  AND cenbde_valor_carac_larga.id_secuencial_inventario= cenbde_elementos.id_secuencial_inventario  ) AS tipologia_carac_larga,  (SELECT valor_caracteristica   FROM   cenbde_tipo_resto, cenbde_valor_carac_tipo  WHERE  cenbde_tipo_resto.cod_tipo_elemento = cenbde_elementos.cod_tipo_elemento  AND cenbde_tipo_resto.nom_caracteristica = 'PORTAL_SISMI'  AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto  AND cenbde_valor_carac_tipo.id_secuencial_inventario= cenbde_elementos.id_secuencial_inventario  ) AS portal  FROM cenbde_elementos, cenbde_tipo_resto, cenbde_valor_carac_tipo  WHERE cenbde_elementos.cod_tipo_elemento = cenbde_tipo_resto.cod_tipo_elemento  AND cenbde_tipo_resto.nom_caracteristica = 'CONTROLLO_SISMI'  AND cenbde_tipo_resto.id_tipo_resto = cenbde_valor_carac_tipo.id_tipo_resto  AND cenbde_valor_carac_tipo.id_secuencial_inventario= cenbde_elementos.id_secuencial_inventario  AND cenbde_valor_carac_tipo.valor_caracteristica = '1'"; 
      // the language code ends up inside a quoted SQL literal, so its quotes are doubled
      String safeLanguage = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");
      // Language "en" is stored as "EN" by init, so the call reads
      // CENBDT_TRASLATE_TEXT(Nom_tipo_elemento, 'EN').
      query = replaceLanguage(query, "LAN_i18N", safeLanguage);
      preparedStatement = conndbcensap.prepareStatement(query, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      preparedStatement.setMaxRows(0);

  } // fin de prepare

  public static String replaceLanguage(String input, String oldPattern, String newPattern) {
   // Without this check an empty pattern would match at startIdx every time and the loop would
   // never end.
   if (oldPattern.equals(""))
    return input;

   StringBuffer result = new StringBuffer();
   int startIdx = 0;
   int idxOld = 0;

   // Scans non-overlapping matches left to right: "a LAN_i18N b" with replacement "FR" becomes "a
   // FR b". A null replacement becomes the text "null".
   while ((idxOld = input.indexOf(oldPattern, startIdx)) >= 0) {

    result.append(input.substring(startIdx, idxOld));
    result.append(newPattern);

    startIdx = idxOld + oldPattern.length();
   }

   result.append(input.substring(startIdx));

   return result.toString();
  } // fin de replaceLanguage

  private boolean openConnections() {

      boolean bOk = true;
      strError = new String();

      // With an outside connection nothing is fetched; otherwise the pool is asked only when no
      // connection is held.
      if(!bSetConnection) {
          try {
              if(conndbcensap==null) conndbcensap = refPool.getConnection("dbcensap", "CENSAP_ELEMENTS_CONTROLLO_SISMI_METHOD");
          }
          catch(Exception excp) {
              strError = strError + "Msg="+excp.getMessage()+"\r\n";
              bOk = false;
          }
      }

      return bOk;
  } // fin de openConnections

  private boolean closeConnections() {

      boolean bOk = true;
      strError = new String();

      if(!bSetConnection) {
          try {
              if(conndbcensap!=null) refPool.freeConnection("dbcensap", "CENSAP_ELEMENTS_CONTROLLO_SISMI_METHOD", conndbcensap);
          }
          catch(Exception excp) {
              strError = strError + "Msg="+excp.getMessage()+"\r\n";
              bOk = false;
          }
          // Cleared whether or not freeing succeeded, so a later openConnections fetches a new
          // connection.
          conndbcensap = null;
      }

      return bOk;
  } // fin de  closeConnections

  private boolean executeQuerys() throws GcqsQuerySystemException {

      try
      {
          java.util.Vector vResultSetAux = new java.util.Vector(1);
          java.util.Vector vQueryArgument = null;

          vQueryArgument = (java.util.Vector)vArguments.get(0);
          // The query takes no parameters, so a non-empty argument block fails with code 1.
          if(vQueryArgument.size()!=0) { throw new GcqsQuerySystemException(1L,"Invalid number of arguments");}

          java.util.Vector vResultSetQuery = new java.util.Vector(2);
          vResultSetQuery.add(0,"CENSAP_ELEMENTS_CONTROLLO_SISMI_QUERY");
          // Closing preparedStatement on the next execute or closeStatements also closes this
          // ResultSet.
          vResultSetQuery.add(1,preparedStatement.executeQuery());
          vResultSetAux.add(0,vResultSetQuery);
          // Assigned only after the query has run, so earlier results survive a failed call.
          vResultSet = vResultSetAux;
          return true;
      }
      catch(SQLException sqlex) {
          throw new GcqsQuerySystemException(-1L,sqlex.toString());
      }
      catch(GcqsQuerySystemException ex) { throw ex; }
      catch(Exception ex) {
          // Unexpected errors, such as a block that is not a Vector, are wrapped with code -2.
          throw new GcqsQuerySystemException(-2L,ex.toString());
      }

  } // fin de executeQuerys

}

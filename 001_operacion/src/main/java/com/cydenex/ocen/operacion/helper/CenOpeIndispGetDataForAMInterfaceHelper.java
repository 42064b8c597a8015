/*
 * Looks up the unavailability records tied to one improvement action by running the named query
 * "CENOPE_MET_GET_AM_INDISP_DATA" through GcqsQuerySystem on a pooled connection. The database
 * profile comes from the properties tree, the caller's session supplies user, profile, language
 * and country, and each result row is copied into a fixed-order Vector before every resource is
 * released in the finally block.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeIndispGetDataForAMInterfaceHelper {

  
  /** nodo raíz de las propiedades asociadas al Proceso*/
  private static final String PATH_ROOT_NODE = "ocen.operacion.general";
  /** nombre del perfil conexión a la base de datos*/
  private static final String DBPROFILENAME_NODE = "dbProfileName";
  /** Tamaño inicial de un Array */
  private static final int _TAM_INICIAL = 10;
  
  /**
   * Returns one Vector per row, in the order id, code, cause, lost energy, associated works, lock
   * value; the list is empty when the query yields no result set or no rows.
   */
  public static ArrayList getIndispByAcMej(Long lIdAccionMejora, Request rq) throws InvalidRequest, GcqsQuerySystemException, SQLException{
 
    Pool dbPool = null;
    String sDB = null;
    Connection conn = null;
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;
    Vector vecResults = new Vector(_TAM_INICIAL);
    Vector vecArgs = new Vector(_TAM_INICIAL);
    Vector vecArgsList = new Vector(_TAM_INICIAL);
    List vecAux = new Vector(_TAM_INICIAL);
    ArrayList alResult = new ArrayList();
    List vResult = null;
    Log log = Log.getInstance();
    
    
    try {
      // The connection profile name is read from the "dbProfileName" entry under the
      // "ocen.operacion.general" node.
      sDB = Properties_helper.getPropertyFromNode(CenOpeIndispGetDataForAMInterfaceHelper.PATH_ROOT_NODE, CenOpeIndispGetDataForAMInterfaceHelper.DBPROFILENAME_NODE);

      dbPool = Pool.getInstance();
      // The label passed here must match the one given to freeConnection in the finally block,
      // which returns this connection to the pool.
      conn = dbPool.getConnection(sDB, "CenOpeIndispGetDataForAMInterfaceHelper");
      log.info("DB:" + sDB);
      
      String sMethodName = "CENOPE_MET_GET_AM_INDISP_DATA";
      vecArgs = new Vector(_TAM_INICIAL);
      vecArgsList = new Vector(_TAM_INICIAL);
      
      // The id is sent as text, so lIdAccionMejora must not be null. The arguments go in as a
      // vector of vectors, one inner vector per parameter set.
      vecArgs.addElement(lIdAccionMejora.toString()); //p_id_accion_mejora in
      vecArgsList.addElement(vecArgs);
      
      
       // Datos del usuario en sesión Alaya:
      querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, rq.getUser().getId(), rq.getUser().getName(),
          rq.getProfile().getId(), rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode());
      querySystem.setConnection(conn);
      querySystem.execute();
      vecResults = querySystem.getResults();
      //Se realiza una validación en caso de no obtener resultados en el query.
      
      if (!vecResults.isEmpty()) {
        vecAux = (Vector)vecResults.get(0); //Para obtener el resultado en el vector 'vecResults'
        rset = (ResultSet)vecAux.get(1); //Se debe obtener de la posición '1' ya que fue definido así en el método
        //del query.
        
        while(rset.next()) {
          vResult = new Vector(_TAM_INICIAL);
          log.info(">" + rset.getLong("ID_INDISP"));
          log.info(">" + rset.getString("COD_INDISP"));
          log.info(">" + rset.getString("CAUSA"));
          log.info(">" + rset.getDouble("ENERGIA_PERDIDA"));
          log.info(">" + rset.getString("TRABAJOS_ASOCIADOS"));
          log.info(">" + rset.getLong("OPTIMIST_LOCK"));
          
          // Row numbers are boxed as Long and Double so that callers can read every column as an
          // Object by position.
          vResult.add(new Long(rset.getLong("ID_INDISP")));
          vResult.add(rset.getString("COD_INDISP"));
          vResult.add(rset.getString("CAUSA"));
          vResult.add(new Double(rset.getDouble("ENERGIA_PERDIDA")));
          vResult.add(rset.getString("TRABAJOS_ASOCIADOS"));
          vResult.add(new Long(rset.getLong("OPTIMIST_LOCK")));
          
          alResult.add(vResult);
        }
      }
      //Se debe cerrar el resultSet.
    } catch (GcqsQuerySystemException sqle) {
      sqle.printStackTrace();
      // Each failure is printed and then rethrown unchanged, so the caller still receives the
      // original exception type.
      throw sqle;
    } catch (InvalidRequest e) {
      e.printStackTrace();
      throw e;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
      throw sqle;
    } finally {
      // Runs on success and on failure alike, and each step is guarded because an earlier failure
      // may leave that resource null.
      if (querySystem!=null) {
        querySystem.closeStatements();
      }
      if (rset != null) {
        rset.close();
      }
      if (conn != null) {
        dbPool.freeConnection(sDB, "CenOpeIndispGetDataForAMInterfaceHelper", conn);
      }
    }
    
    
    
    
    
    
    return alResult;
  }//Fin de getIndispByAcMej
}

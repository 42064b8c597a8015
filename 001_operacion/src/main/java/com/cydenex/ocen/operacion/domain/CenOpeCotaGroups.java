package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeCotaGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeCotaUsuarioGrupo;
import com.cydenex.ocen.operacion.servlets.CenopeCotaGroupResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopeCotaGroupRequest;
import com.cydenex.ocen.operacion.servlets.ICenopeCotaGroupResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Esta clase implementa la logica de negocio para el servicio Manage group of
 * users. Permite al usuario crear, modificar o eliminar un grupo
 * junto con el conjunto de usuarios que lo integran.
 *
 */
public class CenOpeCotaGroups extends CenOpeStandardService {

  /**
   * Instancia de la clase Log, utilizada para escribir los errores en la consola
   */
  private static Log logInstance = Log.getInstance();

  /**
   * Devuelve una representacion textual de la instancia.
   * @return Cadena que representa el objeto.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Ejecuta la logica de negocio.
   * @param object objeto que encapsula la request y la gestion de transacciones
   * @exception CenBusinessRuleException excepcion producida por la logica
   *      de negocio.
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
      executeBusinessImpl(object);
  }
  
  
  /**
   * Ejecuta la logica de negocio. Los registros se crean, modifican o se
   * eliminan en funcion de los valores de las etiquetas <IdGrupo> y <Borrado>.
   * La presencia de la etiqueta de borrado implica que ha de ser eliminado.
   * Si no existe la misma pero la etiqueta <IdGrupo> tiene un valor negativo
   * pues entonces se creara una instancia de ese grupo (valor entrante -1).
   * En caso contrario se realizara modificacion del registro existente.
   * @param object objeto que encapsula la request y la gestion de transacciones
   * @exception CenBusinessRuleException
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

    //Se obtiene la request de la clase padre
    ICenopeCotaGroupRequest groupToUpdate = (ICenopeCotaGroupRequest) object.getRequest();
    ICenopeCotaGroupResult result = null;

    try {
      // Se actualizan los grupos tal como estan en la request y acto seguido
      // se realiza commit.
      manageGroup(groupToUpdate, object);
      // Creation, modification or deletion and the user rows all share one connection, so they are
      // committed together here.
      object.commit();

      //Se crea un objeto de tipo resultado pasandole como parametro
      //la request
      result = new CenopeCotaGroupResultDOMImpl(object.getRequest().getDocument());
      // The result is built from the request document, so the response mirrors what the client
      // sent.
      object.setBusinessObject(result);
    } catch (InvalidRequest e) {
      threatException(e, object.getBundle(), "InvalidXMLFormat");
      // threatException always throws, so these returns are never reached; the finally block still
      // runs before the exception leaves.
      return;
    } catch (SQLException e) {
      threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
      return;
    } catch (GcgcCorruptedRegisterException e) {
      threatException(e, object.getBundle(), "ErrorWhileOperatingDatabase");
      return;
    } catch (InvalidResult e) {
      threatException(e, object.getBundle(), "InvalidXMLFormat");
      return;
    } finally {
      // En caso de fallo se realiza rollback de las posibles
      // modificaciones en Database.
      object.rollback();
    }
  }


  /**
   * Realiza actualizacion de grupos en funcion de la informacion
   * recibida en la requets. La actualizacion es o bien creacion,
   * modificacion o borrado de registros.
   * @param clientData Objeto que incluye la informacion recibida en la
   * request.
   * @param object Objeto que encapsula la lógica de negocio y gestion
   * de transacciones (commit/rollback).
   * @exception SQLException en caso de error escribiendo en base de datos.
   * @exception InvalidRequest en caso de encontrar informaci&#243;n
   *      insuficiente en el XML con el formato de operacion.
   * @exception CenBusinessRuleException en cualquier caso en el que la
   *      ejecucion del servicio acabe con una respuesta de error.
   */
  private void manageGroup(ICenopeCotaGroupRequest clientData, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    //El flujo depende de informacion incluida en la request en las etiquetas IdGroup y Borrado.
    //Las etiquetas son pues desencapsuladas...
    long lIdGroup = clientData.getIdGroup();
    Long LToDelete = clientData.getDeleted();

    // A negative id always means creation, and it is checked before the delete flag, so a request
    // with a negative id and Borrado set to 1 still creates a group.
    if (lIdGroup < 0) {
      createGroup(clientData, object);
    } else if (LToDelete != null && LToDelete.longValue() == 1) {
      deleteGroup(clientData, object);
    } else {
      modifyGroup(clientData, object);
    }
  }
  
  
  /**
   * Crea nuevo grupo y comienza proceso de creacion de index de usuarios
   * @param clientData es la informacion XML transferida desde cliente
   * @param object es un objeto que encapsula la logica de negocio y gestion
   * de transacciones (commit/rollback).
   */
  private void createGroup(ICenopeCotaGroupRequest clientData, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    CenopeCotaGrupos     pGroup;
    ICenopeCotaGroupRequest.Users    users;
    Connection         conn;
    long               lIdGroup;
    String             strDesGroup;
    String             strCodUsuAct;

    pGroup = null;
    users = clientData.getUsers();
    conn = null;
    lIdGroup = -1;

    strDesGroup = clientData.getDesGroup();
    // Concatenating with an empty string turns the numeric user id into text, for example 42
    // becomes "42".
    strCodUsuAct = clientData.getUser().getId()+"";
    // Se obtiene una conexion y se inicia una transaccion.
    // Los objetos de negocio ya pueden insertar registros usando
    // la conexion.
    conn = object.getConnection();

    // Se crea el registro de grupo
    pGroup = new CenopeCotaGrupos();
    pGroup.newId(conn);
    // Read the id only after newId, so the user rows get the generated id and not the negative
    // value sent by the client.
    lIdGroup = pGroup.getIdGrupo();
    pGroup.setDesGrupo(strDesGroup);
    pGroup.setCodUsuAct(strCodUsuAct);
    // The timestamp is taken from the current clock in milliseconds at the moment of the call.
    pGroup.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
    pGroup.insert(conn);

    // Se crean los relacionados
    insertUsers(conn, lIdGroup, users, strCodUsuAct);
  }
  

  /**
   * insertUsers
   *
   * @param conn Connection
   * @param lIdGroup long
   * @param users Users
   * @param strCodUsuAct String
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  private void insertUsers(Connection conn, long lIdGroup, ICenopeCotaGroupRequest.Users users, String strCodUsuAct) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    //Inserta los datos de todos los usuarios del grupo.
    int iNumUsers = users.getUserCount();

    CenopeCotaUsuarioGrupo pUserGroup = null;

    // One row is inserted per user in request order, each with its own generated id; duplicate
    // user ids are not merged, and zero users inserts nothing.
    for (int i = 0; i < iNumUsers; i++) {
      pUserGroup = new CenopeCotaUsuarioGrupo();
      pUserGroup.newId(conn);
      pUserGroup.setIdGrupo(lIdGroup);
      pUserGroup.setIdUsuario(users.getUser(i).getIdUser());
      pUserGroup.setCodUsuAct(strCodUsuAct);
      // Each user row takes its own clock reading, so rows in one request may differ by a few
      // milliseconds.
      pUserGroup.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
      pUserGroup.insert(conn);
    }
  }


  /**
   * Actualiza los datos del grupo y su relacion con los usuarios
   *
   * @param conn Connection
   * @param users Users
   * @param lIdGroup long
   * @param strCodUsuAct String
   * @param strDesGroup String
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  private void updateGroupAndUsers(Connection conn, ICenopeCotaGroupRequest.Users users, long lIdGroup, String strCodUsuAct, String strDesGroup) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    String             strWhere;
    List               vGroups;
    CenopeCotaGrupos     pGroup;
    List               vUsers;

    strWhere = "";
    vGroups = null;
    pGroup = null;
    vUsers = null;

    // Se hace un select del id de grupo
    strWhere = "ID_GRUPO = " + lIdGroup;
    vGroups = CenopeCotaGrupos.search(conn, strWhere, "");
    if (vGroups.size() > 0) {
      pGroup = (CenopeCotaGrupos) vGroups.get(0);
    } else {
      throw new SQLException("No existe el grupo " + lIdGroup);
    }

    // Se seleccionan todos los registros de usuario de grupo
    vUsers = CenopeCotaUsuarioGrupo.search(conn, strWhere, "");

    // Se actualiza el registro del grupo
    pGroup.setDesGrupo(strDesGroup);
    pGroup.setCodUsuAct(strCodUsuAct);
    pGroup.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));

    // Se reasigna el optimist_lock con su valor actual.
    pGroup.setOptimistLock(pGroup.getOptimistLock());

    // The group row is updated before its user rows are deleted and reinserted, all inside the
    // same transaction.
    pGroup.update(conn);

    // Se borran todos los registros de usuario de grupo
    for (int i = 0; i < vUsers.size(); i++) {
      ( (CenopeCotaUsuarioGrupo) vUsers.get(i)).delete(conn);
    }

    // The group's user rows are all deleted above and then rebuilt from the request, so the
    // request must carry the full member list; an empty list leaves the group with no users.
    insertUsers(conn, lIdGroup, users, strCodUsuAct);
  }

  
  /**
   * Borra un grupo
   *
   * @param clientData ICenopeCotaGroupRequest
   * @param object ExecuteObject
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  private void deleteGroup(ICenopeCotaGroupRequest clientData, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    String             strWhere;
    CenopeCotaGrupos     pGroup;
    List               vGroups;
    List               vUsers;
    Connection         conn;
    Long               LIdGroup;

    strWhere = "";
    pGroup = null;
    vGroups = null;
    vUsers = null;
    conn = null;

    LIdGroup = clientData.getIdGroup();
    // Se obtiene una conexion y se inicia una transaccion.
    // Los objetos de negocio ya pueden actualizar registros usando
    // la conexion.
    conn = object.getConnection();

    strWhere = "ID_GRUPO = " + LIdGroup.longValue();

    // Borrado del usuario de grupo
    vUsers = CenopeCotaUsuarioGrupo.search(conn, strWhere, "");
    // User rows go before the group row, so no user row is left pointing at a group that has been
    // removed.
    for (int i = 0; i < vUsers.size(); i++) {
      ( (CenopeCotaUsuarioGrupo) vUsers.get(i)).delete(conn);
    }

    // Borrado del registro del grupo
    vGroups = CenopeCotaGrupos.search(conn, strWhere, "");
    // If no group row matches, nothing more is deleted and no error is raised.
    if (vGroups.size() > 0) {
      pGroup = (CenopeCotaGrupos) vGroups.get(0);
      pGroup.delete(conn);
    }
  }

  /**
   * Modifica los datos del grupo
   * @param clientData Objeto con los datos recibidos
   * @param object ExecuteObject
   * @throws InvalidRequest
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @throws GcgcCorruptedRegisterException
   */
  private void modifyGroup(ICenopeCotaGroupRequest clientData, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    Connection         conn;
    ICenopeCotaGroupRequest.Users    users;
    Long               LIdGroup;
    String             strDesGroup;
    String             strCodUsuAct;

    conn = null;
    users = clientData.getUsers();
    LIdGroup = clientData.getIdGroup();
    strDesGroup = clientData.getDesGroup();
    strCodUsuAct = clientData.getUser().getId()+"";

    // Se obtiene una conexion y se inicia una transaccion.
    // Los objetos de negocio ya pueden actualizar registros usando
    // la conexion.
    conn = object.getConnection();

    // Se actualizan los registros de usuario de grupo
    updateGroupAndUsers(conn, users, LIdGroup.longValue(),
                                  strCodUsuAct, strDesGroup);
  }


  
  
  
  
  /**
   * Devuelve el resultado generado por la logica de negocio.
   * @param object objeto que contiene el resultado de la ejecucion
   * @return el resultado almacenado en el objeto de negocio
   * @throws CenBusinessRuleException excepci&#243;n producida por la l&#243;gica
   *                   de negocio
   */
  public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    Result result = (Result) object.getBusinessObject();
    return result;
  }

  /**
   * Metodo para tratar excepciones generales, por ejemplo para tratar
   * correctamente (transformando de tipo <code>Exception</code> a <code>
   * CenBusinessRuleException</code> tras la inclusi&#243;n de mensajes
   * de <code>resourceBundle</code>, los errores de software.
   * @param e es la excepci&#243;n capturada que indica la causa
   * @param resourceBundle es el bundle de los recursos asociados al idioma que
   *                       se est&#225; utilizando.
   * @throws CenBusinessRuleException excepci&#243;n producida por la l&#243;gica
   *                    de negocio
   */
  private static void threatException(Exception e, ResourceBundle resourceBundle,
      String KEY_ERR
  ) throws CenBusinessRuleException {
    // The log line holds the current time and the exception text before the exception is
    // converted.
    logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

    // The key must exist in the bundle; ResourceBundle.getString throws MissingResourceException
    // otherwise, which would replace the original error.
    String MESSAGE = resourceBundle.getString(KEY_ERR);
    throw Exception_helper.convertToCenBusinessRuleException(e, -100,
        KEY_ERR, MESSAGE);
  }
  
  
}

/*
 * Applies a batch of edits to the table that maps external codes to SHP codes, all inside one
 * database transaction. execute copies the caller's user, profile and locale into instance fields.
 * It then runs the update list, the delete list and the new list, in that order, on a single
 * connection with autocommit off, and commits only after all three succeed. Any exception from the
 * three helpers rolls back the whole request and is rethrown unchanged, so one failing row also
 * undoes rows already written in the same call. The helpers read _userId and _errorBundle, so
 * loadAttributes must run before them.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcTablaRelacion;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcManagementTablaRelacionRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * <p><code>CenShpGcGestionTablaRelacion</code>: servicio que actualiza, elimina y agrega registros
 * de la tabla de relacion entre codigos externos y codigos de SHP.</p>
 *
 */
public class CenShpGcGestionTablaRelacion implements Service
{
  
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  
  /**
   * On success it returns an empty ResultDOMImpl; success or failure is signalled only by whether
   * an exception escapes.
   */
  public Result execute(Request request)
    throws InvalidRequest,
           InvalidResult,
           MissingMandatoryFieldException,
           InvalidValueFormatException,
           BusinessRuleException,
           Exception
  {
    Result                                        rs                    =   new ResultDOMImpl();
    Connection                                    conn                  =   null;
    Pool                                          dbPool                =   null;
    ICenShpGcManagementTablaRelacionRequest       rq                    =   null;
        
    //Se obtiene el objeto request
    _log.trace("BEGIN CenShpGcGestionTablaRelacion");
    // Validation and loadAttributes both run before a connection is taken, so a request rejected
    // at this stage never touches the pool.
    rq = (ICenShpGcManagementTablaRelacionRequest) request;
               
    //Se validan los campos obligatorios
    rq.validateMandatoryFields();
    
    //Se cargan los datos generales recibidos en la peticion
    loadAttributes(rq);
       
    //Se actualiza la informacion en la base de datos
    try
    {
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(CenShpShared.DB, getClass().getName());
      // With autocommit off, the three list operations below form one unit, which the commit or
      // the rollback that follows settles.
      conn.setAutoCommit(false);            
        
      //actualiza los registros
      updateTablaRelacion(conn, rq.getUpdateList());
        
      //elimina los registros
      deleteTablaRelacion(conn, rq.getDeleteList());
      //Se agregan los registros        
      addTablaRelacion(conn, rq.getNewList());
      _log.trace("commit");
      // Reached only when the updates, deletes and inserts have all finished without throwing.
      conn.commit();
    }
    catch(Exception e)
    {
      _log.error(e.toString());
      try
      {
        _log.trace("rollback");
        // Undoes every row written earlier in this request, including rows from lists already
        // processed. If the rollback itself fails, that failure is only logged, so the exception
        // thrown is still the original one.
        conn.rollback();
      }
      catch(Exception e2)
      {
        _log.error(e2.toString());
      }
      throw e;
    }
    finally
    {
      // Runs on success and on failure alike, so the connection goes back to the pool under the
      // same name it was taken with.
      dbPool.freeConnection(CenShpShared.DB, getClass().getName(), conn);
      conn = null;
    }
    _log.trace("END CenShpGcGestionTablaRelacion");
    return rs;        
  }
  
  //Permite agregar los registros
  private void addTablaRelacion(Connection _conn, ICenShpGcManagementTablaRelacionRequest.NewList _newData)
    throws InvalidRequest,
           SQLException,
           Exception
  {
    
    CenshpGcTablaRelacion                 shpTablaRelacion                =   null;      
    ICenShpGcManagementTablaRelacionRequest.NewList.New     dataNew             =   null;
    int int_TablaRelacionListCount      =   0;
           
    _log.trace("BEGIN addTablaRelacion");
    
    // The count comes from the request, so an empty new list leaves the loop with nothing to do.
    int_TablaRelacionListCount  = _newData.getNewCount();
    
    for (int i = 0; i < int_TablaRelacionListCount; i++)
    {
      dataNew = _newData.getNew(i);
      // A null entry is skipped silently instead of failing the batch.
      if (dataNew != null)
      {
        shpTablaRelacion          = new CenshpGcTablaRelacion();
        // The key is assigned through the open connection before any field is set, so the new row
        // gets its identifier inside the same transaction.
        shpTablaRelacion.newId(_conn);
        // Both this update stamp and the creation stamp below are read from the clock at insert
        // time and stored as java.sql.Date values.
        shpTablaRelacion.setFecHorActExtended(new Date (new java.util.Date().getTime()));
        shpTablaRelacion.setTipoEntidad(dataNew.getTipoEntidad());
        shpTablaRelacion.setCodigoExterno(dataNew.getCodigoExterno());
        shpTablaRelacion.setCodigoShp(dataNew.getCodigoShp());
        shpTablaRelacion.setFecHorCreacionExtended(new Date (new java.util.Date().getTime()));
        // The numeric user id is stored as text: an id of 42 is written as "42".
        shpTablaRelacion.setCodUsuarioAct("" + _userId);
        shpTablaRelacion.setProgramaAct(getClass().getName());
        // A false return from insert is turned into an exception, which makes execute roll back
        // the whole request.
        if (!shpTablaRelacion.insert(_conn))
        {
          throw new Exception(_errorBundle.getString("errInsertRegister"));
        }
      }
    }
          
    _log.trace("END addTablaRelacion");
  }
  
  //permite actualizar los registros
  private void updateTablaRelacion(Connection _conn, ICenShpGcManagementTablaRelacionRequest.UpdateList _UpdateData)
    throws InvalidRequest,
           SQLException,
           Exception
  {
    
    ICenShpGcManagementTablaRelacionRequest.UpdateList.Update     dataUpdate          =   null;
    long                                    lon_nId             =   0;
    CenshpGcTablaRelacion                 shpTablaRelacion    = null;
    int int_DataListCount               =   0;
    
    _log.trace("BEGIN updateTablaRelacion");
    
    int_DataListCount           =   _UpdateData.getUpdateCount();
    for (int i = 0; i < int_DataListCount; i++)
    {
        
      shpTablaRelacion = new CenshpGcTablaRelacion();
      
      dataUpdate = _UpdateData.getUpdate(i);
      
      lon_nId = dataUpdate.getIdGcTablaRelacion();
      // The stored row is loaded first, so fields the request does not carry, such as the creation
      // stamp and the program name, keep their saved values.
      shpTablaRelacion = CenshpGcTablaRelacion.read(_conn, lon_nId);
      
      if (shpTablaRelacion == null)
      {
        //no se encontro el objeto a actualizar
        _log.error(_errorBundle.getString("errRegisterNotFound"));
    	  // An unknown id aborts the whole request with a business-rule error instead of skipping
    	  // that entry.
    	  throw new BusinessRuleException(_errorBundle.getString("errRegisterNotFound"), CenShpShared.ERROR_CODE);
           
      }

      shpTablaRelacion.setTipoEntidad(dataUpdate.getTipoEntidad());
      shpTablaRelacion.setCodigoExterno(dataUpdate.getCodigoExterno());
      shpTablaRelacion.setCodigoShp(dataUpdate.getCodigoShp());
      shpTablaRelacion.setFecHorActExtended(new Date (new java.util.Date().getTime()));
      // The lock value sent by the caller replaces the one just read, so update receives the
      // version the caller last saw, not the current one.
      shpTablaRelacion.setOptimistLock(dataUpdate.getOptimistLock());
      shpTablaRelacion.setCodUsuarioAct("" + _userId);    
      // A false return from update becomes an exception and rolls back every change in this
      // request.
      if (!shpTablaRelacion.update(_conn))
      {
        throw new Exception(_errorBundle.getString("ErrorModifyRegister"));
      }
    }    
    _log.trace("END updateTablaRelacion");
  }
  
  //Permite eliminar los registros
  private void deleteTablaRelacion(Connection _conn, ICenShpGcManagementTablaRelacionRequest.DeleteList _DeleteData)
    throws InvalidRequest,
           SQLException,
           Exception
  {
    
    long                                    lon_nId             =   0;
    ICenShpGcManagementTablaRelacionRequest.DeleteList.Delete     dataDelete          =   null;
    CenshpGcTablaRelacion                 shpTablaRelacion    =   null;
    int int_DataListCount               =   0;
    
    _log.trace("BEGIN deleteTablaRelacion");
    
    int_DataListCount = _DeleteData.getDeleteCount();
    for (int i = 0; i < int_DataListCount; i++)
    {
      shpTablaRelacion = new CenshpGcTablaRelacion();
      dataDelete = _DeleteData.getDelete(i);
      
      lon_nId = dataDelete.getIdGcTablaRelacion();
      // Each id is read before deletion, so an unknown id fails the request with a business-rule
      // error instead of silently deleting nothing.
      shpTablaRelacion = CenshpGcTablaRelacion.read(_conn, lon_nId);
      
      if (shpTablaRelacion == null)
      {
        //no se encontro el objeto a eliminar
        _log.error(_errorBundle.getString("errRegisterNotFound"));
        throw new BusinessRuleException(_errorBundle.getString("errRegisterNotFound"), CenShpShared.ERROR_CODE);
      }
      shpTablaRelacion.delete(_conn);            
    }
    
    _log.trace("END deleteTablaRelacion");
  }
  
  //carga los atributos de la clase
  private void loadAttributes(ICenShpGcManagementTablaRelacionRequest rq)
    throws InvalidRequest
  {
    // Fills the per-request fields that the helpers use for the audit user and for error messages.
    _userId = rq.getUser().getId();
    _userName = rq.getUser().getName();
    _country = rq.getCountry().getCountryCode();
    _language = rq.getLanguage().getLanguageCode();
    _profileId = rq.getProfile().getId();
    // Error texts are looked up for the caller's language and country; the usual ResourceBundle
    // fallback applies when no variant matches that locale exactly.
    _errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(_language, _country));    
  }
    
  /**
   * These fields live on the instance and are overwritten by loadAttributes on each execute call.
   */
  private Log             _log                = Log.getInstance();
  private long            _userId             = 0;
  private String          _userName           = null;
  private String          _country            = null;
  private String          _language           = null;
  private long            _profileId          = 0;
  private ResourceBundle  _errorBundle        = null;
}

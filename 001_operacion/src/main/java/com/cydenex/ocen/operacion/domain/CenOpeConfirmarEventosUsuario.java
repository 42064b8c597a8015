/*
 * Confirms or discards, in a single transaction, a batch of user-pending log entries
 * (CenopeRelaApuntes rows) named in the request. executeBusiness passes the request's list to
 * procesaListado, which sends each item to apruebaItem or rechazaItem according to its approved
 * flag. Each item's integer outcome becomes a result code in the response list, and every failing
 * item's id is collected into a shared error list. The whole batch is then committed only if that
 * list is empty, and rolled back otherwise. getResult reads the business object that
 * executeBusiness stored, so it must run after it.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeAltaEventosMixtosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAltaEventosMixtosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeAltaEventosMixtosResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeConfirmarEventosUsuario extends CenOpeStandardService  {
  /**
   * Starting capacity of the buffer that builds the WHERE clause in rechazaItem.
   */
  private static final int _INITIAL_CAPACITY = 240;

  /**
   * Delegates entirely to ObjectAnalyzer; the two boolean flags are passed through unchanged.
   */
  public String toString(){
    String result = ObjectAnalyzer.toString(this, false, true);
    return (result);
  }

/**
 * Drives the whole batch and decides commit or rollback from the error list filled by
 * procesaListado. Every checked failure is rethrown as a CenBusinessRuleException with code -100,
 * so callers see one exception type.
 */
protected void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException {
  /**
   * Standard variable definition
   */
  
  CenOpeAltaEventosMixtosRequestDOMImpl rq = null;
  CenOpeAltaEventosMixtosResultDOMImpl rs = null;
  ICenOpeAltaEventosMixtosRequest.Data.ListadoValoresAprobados listado = null;
  // The connection comes from the ExecuteObject, and this method ends the transaction on it with
  // commit or rollback.
  Connection _conn = null;
  List listErrors = null;
  try{
    /**
     * Standard object definition
     */
    rq = (CenOpeAltaEventosMixtosRequestDOMImpl)object.getRequest();
    rs = new CenOpeAltaEventosMixtosResultDOMImpl();
    // Obtiene el listado de la petición
    listado = rq.getData().getListadoValoresAprobados();
    // Obtiene la conexión
    _conn = object.getConnection();
    // Procesa cada elemento del listado: lo aprueba o lo rechaza
    // según su indicador de aprobado
    listErrors = new ArrayList(); 
    // The result built by procesaListado replaces the empty one created above. The same listErrors
    // instance is passed in so that failures recorded per item are visible here.
    rs = procesaListado(object,listado, _conn, listErrors);
    // All-or-nothing: one failed item undoes the approvals and deletions already made for the
    // others. An empty request list adds no errors and is committed.
    if ((listErrors != null) && (listErrors.size() == 0)) { 
      //SI SIZE=0 NO HA HABIDO ERROR EN NINGUN APUNTE PROCESADO POR TANTO CERRAMOS TRANSACCION
        _conn.commit();
    }   else {
                    //SI SIZE>0 HA HABIDO ERROR EN ALGUN APUNTE PROCESADO POR TANTO DESHACEMOS TRANSACCION
            _conn.rollback();           
    }   
    
    /**
     * Standard code for returning results
     */
    
    object.setBusinessObject(rs);
  } catch(GcqsQuerySystemException e){
    
    // Query and SQL failures share the same bundle key and format argument 0. SQLException also
    // covers reflection failures wrapped by deleteObject.
    String CADERROR = "ErrorWhileExecutingMethod";
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(SQLException e){
    
    String CADERROR = "ErrorWhileExecutingMethod";
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(BusinessRuleException e){
    
    // The error description from the business rule is used as both code text and message, without
    // a bundle lookup.
    throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
       
  } catch(InvalidResult e){
    
    String CADERROR = "InvalidXMLFormat";
    // Malformed results format the InvalidXMLFormat message with 1, while malformed requests use
    // 0, so the two cases give different messages.
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(1));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(InvalidRequest e){
    
    String CADERROR = "InvalidXMLFormat";
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(GcgcCorruptedRegisterException e){
    
    String CADERROR = "CorruptedRegister";
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(MissingMandatoryFieldException e){
    
    String CADERROR = "InvalidXMLFormat";
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(InvalidValueFormatException e){
    
    String CADERROR = "InvalidXMLFormat";
    String MESSAGE = String_helper.format(object.getBundleValue(CADERROR),new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
       
  } catch(ParseException e){
    // Raised when a date column read back in apruebaItem does not match the yyyy-MM-dd HH:mm:ss
    // pattern.
    throw new CenBusinessRuleException(-100, e.getMessage(), e.getMessage());
  }
}

/**
 * Returns whatever executeBusiness stored via setBusinessObject; if executeBusiness threw, nothing
 * was stored for this call.
 */
protected Result getResult(ExecuteObject object)
    throws CenBusinessRuleException {
  /**
   * Standard object definition
   */
  
  ICenOpeAltaEventosMixtosResult res = (ICenOpeAltaEventosMixtosResult)object.getBusinessObject();
  return(res);
}

/**
 *   procesaListado
 */
  private static CenOpeAltaEventosMixtosResultDOMImpl procesaListado(
                              ExecuteObject object,
                              ICenOpeAltaEventosMixtosRequest.Data.ListadoValoresAprobados listado,
                              Connection _conn,
                              List listErrors)
                throws  InvalidResult,
                        InvalidRequest,
                        SQLException,
                        GcgcCorruptedRegisterException,
                        MissingMandatoryFieldException, 
                        InvalidValueFormatException,CenBusinessRuleException,GcqsQuerySystemException,
                        ParseException,BusinessRuleException{
    
    
    
      // Builds the response list with one output item per request item, in request order. It
      // validates mandatory request fields first, so a missing field aborts the whole batch before
      // any row is touched.
      CenOpeAltaEventosMixtosRequestDOMImpl request = (CenOpeAltaEventosMixtosRequestDOMImpl)object.getRequest();
      request.validateMandatoryFields();
      CenOpeAltaEventosMixtosResultDOMImpl res = null;
      ICenOpeAltaEventosMixtosResult.Data.ListadoValoresAprobados.ItemListado itemSalida = null;
      ICenOpeAltaEventosMixtosResult.Data.ListadoValoresAprobados listValores = null;
      ICenOpeAltaEventosMixtosResult.Data ldata = null;
      ICenOpeAltaEventosMixtosRequest.Data.ListadoValoresAprobados.ItemListado item = null;
      res = new CenOpeAltaEventosMixtosResultDOMImpl();
      // With zero items the loop is skipped and an empty list is still attached to the response.
      int NUMEROITEMS = listado.getItemListadoCount();
      int result = 0;
      // Only used when called with null; the new list is local, so its contents do not reach the
      // caller.
      if(listErrors == null){
          listErrors = new ArrayList();
      }
      listValores = new ICenOpeAltaEventosMixtosResult.Data.ListadoValoresAprobados();
      ldata = new ICenOpeAltaEventosMixtosResult.Data();
      

      CenopeRelaApuntes apu = null;
      CenopeRelaApuntes apuAux = null;
      if(NUMEROITEMS > 0){
        for(int i=0; i<NUMEROITEMS;i++){
          item = listado.getItemListado(i);
          itemSalida = new ICenOpeAltaEventosMixtosResult.Data.ListadoValoresAprobados.ItemListado();
          // Approve outcomes map as follows: a positive return gives result 1, and -1 (row not
          // found) or -3 (already confirmed) are copied through and counted as errors. Any other
          // value leaves the result unset.
          if(item.getAprobado()){
            result = apruebaItem(object,item, _conn);
            if(result > 0){
              itemSalida.setResultado(new Long(1));
            } else if (result == -1){
              itemSalida.setResultado(new Long(-1));
              listErrors.add(item.getIdEvAct());
            } else if (result == -3){
              itemSalida.setResultado(new Long(-3));
              listErrors.add(item.getIdEvAct());
             }
          }else{
            // Reject outcomes map as follows: success gives result 0, while -2 (already confirmed)
            // and -4 (row not found) are copied through and counted as errors.
            result = rechazaItem(item,  _conn);
            if(result > 0){
              itemSalida.setResultado(new Long(0));
            } else if (result == -2 ){
              itemSalida.setResultado(new Long(-2));
              listErrors.add(item.getIdEvAct());
            }
              else if (result == -4 ){
                      itemSalida.setResultado(new Long(-4));
                      listErrors.add(item.getIdEvAct());
              }
          }
          // The output item is keyed by the same id as the request item, so the client can match
          // results to its input.
          itemSalida.setIdEvAct(item.getIdEvAct());
           //Ponemos el optimist lock
          long lApunte = item.getIdEvAct();
          // The row is re-read after processing to return its current optimistic-lock value. After
          // a physical delete the row is gone, so the value sent in the request is echoed instead.
          apu = CenopeRelaApuntes.read(_conn, lApunte);
          if(apu != null){
              itemSalida.setOptimistLock(new Long(apu.getOptimistLock()));
          }  else {
              itemSalida.setOptimistLock(item.getOptimistLock());
          }
          listValores.addItemListado(itemSalida);
        }   
        
      }
      ldata.setListadoValoresAprobados(listValores);
      res.setData(ldata);
      
      return res;
    }
    
  /*
   * Aprueba el item correspondiente
   */
  private static int apruebaItem (ExecuteObject object, ICenOpeAltaEventosMixtosRequest.Data.ListadoValoresAprobados.ItemListado _item, Connection _conn) throws
            InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            CenBusinessRuleException,
            GcqsQuerySystemException,InvalidResult, ParseException,BusinessRuleException 
  {
          // Approves one pending entry and returns 1, or -1 if the row does not exist, or -3 if
          // its pending-confirmation field is already null. On success it clears the pending flag,
          // stamps the acting user and time, and copies the send-to-DB flag. It then records the
          // entry through CenOpeRela.insertInin. When send-to-DB is set, it also inserts a copy of
          // the entry and links the original to the copy through IdRelaDg.
          long lApunte = 0;
    
          lApunte = _item.getIdEvAct();
          CenopeRelaApuntes apu = null;
          CenopeRelaApuntes apuAux = null;
          CenopeRelaApuntes apuNew = null;
          String strDesApunte = null;
          java.sql.Date sqlDateAux = null;
          String strAux = null;
          String sQuery = null;
          java.util.ArrayList lstViewCols = null;
          RegOutBD reg = null;
          // The pattern the date columns returned as strings by the dynamic query must follow; a
          // mismatch throws ParseException.
          SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
          
            
          apu = CenopeRelaApuntes.read(_conn, lApunte);
                  if (apu == null){
                    return -1;
          }
          
          if (apu.isNullPendConfUsua()){
            return -3;
          }
          
          
          // The request's lock value is applied before update, so the update is checked against
          // the version the user last saw.
          apu.setOptimistLock(_item.getOptimistLock());
          apu.setNullPendConfUsua();
          apu.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
          apu.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));

          apu.setEnvioLibroDg(_item.getEnvioAdB());
          
          // The user-specific copy of the entry is removed only when the update reports success.
          if (apu.update(_conn)){
              CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(object,apu.getIdRelaApuntes());
          }
          
       /********* Insertamos el apunte en Inin *******/
          Log logInstance = Log.getInstance();
          ResourceBundle errorBundle = object.getBundle(); 
          // The header bundles request, connection, bundle and log for the Inin insertion, which
          // receives the entry with its start and end times.
          CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), _conn, errorBundle, logInstance);
          CenOpeRela.insertInin(header,apu,apu.getFecHorIni(),apu.getFecHorFin(), errorBundle);

         /*******************************************************************************
          * Si ha pulsado en Enviar a BD, se duplicara el elemento insertando el elemento
          * con estado pend. conf. usua a NULL.
          ********************************************************************************/
              // Leemos las fechas del apunte, que se copian al nuevo elemento
               sQuery = "SELECT "+
                        " FEC_HOR_APUNTE, FEC_HOR_INI, "+
                        "FEC_HOR_FIN, FEC_HOR_FIN_PREVISTA "+
                        "FROM CENOPE_RELA_APUNTES " +
                                "WHERE ID_RELA_APUNTES = "+lApunte;
              // Runs whether or not a copy is needed; the first row returned is the entry just
              // updated.
              lstViewCols = DynamicQueryObject.executeTempSentence(_conn,sQuery,false);
              reg = (RegOutBD)lstViewCols.get(0);

          if (_item.getEnvioAdB()){
            apuNew = new CenopeRelaApuntes();

            //FEC_HOR_APUNTE
              strAux = reg.getString();
            // Null or empty dates leave the matching field of the copy unset instead of failing to
            // parse.
            if ((strAux != null) && (!strAux.equals(""))){
              sqlDateAux = new java.sql.Date(formatter.parse(strAux).getTime());
              apuNew.setFecHorApunteExtended(sqlDateAux);
            }

            // The copy takes its installation code from the shared dispatch node rather than from
            // the original entry.
            apuNew.setCodInstalacion(CenOpeShared.getIdNodoDespacho());
            apuNew.setIndRelevante(apu.getIndRelevante());

            apuNew.setCodUsuario (apu.getCodUsuario());
            
            strDesApunte = apu.getDesApunte();
            // Truncates long descriptions; for example, a 4000-character text keeps its first 3900
            // characters.
            if(strDesApunte.length()>= 3900) {
              strDesApunte = strDesApunte.substring(0,3900);
            }
            apuNew.setDesApunte(strDesApunte);

              apuNew.setIdRelaEvAct(apu.getIdRelaEvAct());

            //FEC_HOR_INI
            strAux = reg.getString();
            if ((strAux != null) && (!strAux.equals(""))){
              sqlDateAux = new java.sql.Date(formatter.parse(strAux).getTime());
              apuNew.setFecHorIniExtended(sqlDateAux);
            }
            //FEC_HOR_FIN
              strAux = reg.getString();
            if ((strAux != null) && (!strAux.equals(""))){
              sqlDateAux = new java.sql.Date(formatter.parse(strAux).getTime());
              apuNew.setFecHorFinExtended(sqlDateAux);
            }

              apuNew.setIdRelaEstados(apu.getIdRelaEstados());
            apuNew.setCodTipoApunte(apu.getCodTipoApunte());
            apuNew.setIndIncidencia(apu.getIndIncidencia());
            
            // The original's installation code is stored as the affected equipment of the copy.
            apuNew.setCodEquipoAfectado(apu.getCodInstalacion());
            apuNew.setIdApunteAux(apu.getIdApunteAux());
            apuNew.setIndCorregido(apu.getIndCorregido());
            apuNew.setIndAlarma(apu.getIndAlarma());

              apuNew.setDesDescripcion(apu.getDesDescripcion());

            //FEC_HOR_FIN_PREVISTA
              strAux = reg.getString();
            if ((strAux != null) && (!strAux.equals(""))){
              sqlDateAux = new java.sql.Date(formatter.parse(strAux).getTime());
              apuNew.setFecHorFinPrevistaExtended(sqlDateAux);
            }
              apuNew.setIndSms(apu.getIndSms());
              apuNew.setEstado(apu.getEstado());
                // The copy starts with lock value 3 and with no pending confirmation, so it is
                // already confirmed.
                apuNew.setOptimistLock(3);
                apuNew.setNullPendConfUsua();
              apuNew.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
              apuNew.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
            
              // An id must be assigned before insert, and it is used next as the link from the
              // original.
              apuNew.newId(_conn);
              apuNew.insert(_conn);
                // Links the original entry to its copy and saves that link.
                apu.setIdRelaDg(apuNew.getIdRelaApuntes());
                apu.update(_conn);
                apuNew.setCodInstalacion(apuNew.getCodInstalacion());
                apuNew.update(_conn);
                apuNew.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
                apuNew.update(_conn);
          }

    return 1;
  }
      
      /**
       * Applies deleteObject to every class name in the list, in list order, using the same WHERE
       * condition; an empty list deletes nothing.
       */
      private static void deleteRelatedObjects(Connection con, List objectList, 
                             String whereCondition) 
                        throws SQLException, GcgcCorruptedRegisterException{
        int SIZE = objectList.size();
        //
        // Deletes each object in Object List with the appropriate Where condition
        for(int i=0; i<SIZE; i++ ){
                deleteObject(con, (String)objectList.get(i), whereCondition);
        }
       }

/**
 *   Rechaza el item correspondiente
 */
  private static int rechazaItem(ICenOpeAltaEventosMixtosRequest.Data.ListadoValoresAprobados.ItemListado _item, Connection _conn) throws
            InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            CenBusinessRuleException {

    // Rejects one entry, returning 1 on success or -4 if the row does not exist. In logical mode
    // the row is only flagged as deleted and stamped with the current time, and the pending check
    // is skipped. In physical mode an already confirmed entry returns -2. Otherwise every related
    // row is removed first and the entry itself last.
    long lApunte = 0;
    lApunte = _item.getIdEvAct();  
    CenopeRelaApuntes apu = null;

      apu = CenopeRelaApuntes.read(_conn, lApunte);
      
      // Borrado lógico o físico según configuración
      if (CenOpeShared.getRelaPopUpBorradoLogico()) {
        if (apu == null){
          return -4;
        }
        apu.setBorrado(true);
        apu.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
        apu.update(_conn);
      } else {
        if (apu == null){
          return -4;
        }
    
        if (apu.isNullPendConfUsua()){
          return -2;
        }
        
        // For id 57 the condition built here is ID_RELA_APUNTES = 57, which is applied to each
        // related table.
        StringBuffer sWhere_aux = new StringBuffer(_INITIAL_CAPACITY);
        
        sWhere_aux.append("ID_RELA_APUNTES = ");
        sWhere_aux.append(Long.toString(lApunte));
        
        String sWhere = sWhere_aux.toString();
        
        // Nine dependent persistence classes are listed; each must declare its own search and
        // delete methods for deleteObject to find them.
        List vRelatedElements = new Vector(9);
        
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeRelaRelEstRelat");
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeIngeRelRela");
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeRelaApunteParamInfo");
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeCotaPeriodicidadReg");
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeIninRelRela");
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesUsr");
        //Apuntes propios
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeRelaApunteDatoPropio");
        //Comentarios del apunte
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeRelaComentarios");
        //Usuarios de turno 
        vRelatedElements.add("com.cydenex.ocen.operacion.persistence.CenopeRelaUsuarioTurno");
        
        //Borrado fisico de toda la informacion relacionada con el apunte
        deleteRelatedObjects(_conn, vRelatedElements, sWhere);
        //Se relee el apunte y se borra
        apu = CenopeRelaApuntes.read(_conn, lApunte);
        // The entry is read again after the related deletions and then deleted from that fresh
        // copy.
        apu.delete(_conn);
      }
    return 1;
  }

      /**
       * Deletes every row of the named persistence class that matches the WHERE text. It
       * reflectively calls a static search(Connection, String, String) declared on that class with
       * an empty third argument and expects a Vector back. It then calls each result's own
       * delete(Connection). getDeclaredMethod finds only methods declared directly on the class,
       * not inherited ones. Any reflection failure, including an exception thrown inside search or
       * delete, is rethrown as SQLException carrying only its message.
       */
      private static void deleteObject(Connection con, String className, String where) 
              throws SQLException, GcgcCorruptedRegisterException
      {
          Method searchMethod = null;
          Method deleteMethod = null;
          List objectList = null;
          try{
                  Class[] searchParamList = new Class[]{Class.forName("java.sql.Connection"), Class.forName("java.lang.String"), Class.forName("java.lang.String")};
                  Class[] deleteParamList = new Class[]{Class.forName("java.sql.Connection")};
                  Object[] searchArgList = new Object[]{con, where, ""};
                  Object[] deleteArgList = new Object[]{con};
                  searchMethod = Class.forName(className).getDeclaredMethod("search", searchParamList);
                  objectList = (Vector)searchMethod.invoke(null, searchArgList);
                  //
                  // Gets all elements in list Object and deletes them
                  int SIZE = objectList.size();
                  for(int i=0; i<SIZE; i++ ){
                    Object persistence = objectList.get(i);
                    deleteMethod = persistence.getClass().getDeclaredMethod("delete", deleteParamList);
                    deleteMethod.invoke(persistence, deleteArgList);
                  }
          }catch(ClassNotFoundException e){
                  throw new SQLException(e.getMessage());
          }catch(NoSuchMethodException e){
        throw new SQLException(e.getMessage());
          }catch(IllegalAccessException e){
        throw new SQLException(e.getMessage());
          }catch(InvocationTargetException e){
        throw new SQLException(e.getMessage());
          }
      }

}

/*
 * Applies a client's change to a spill record and its daily values, then builds the result: the
 * saved spill, the budgets it affects and the value rows written. executeBusinessImpl reads the
 * stored state and lets CenOpeVertiHelper save the header. It then either replaces all values or
 * updates and inserts them one by one, removes values outside the new date range, writes a history
 * row and commits. Both insert paths refuse a second value for the same spill and day: they mail
 * the support list and throw. Every checked failure is rethrown as CenBusinessRuleException with
 * code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValores;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiModifyRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiModifyResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiModifyRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiModifyResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service for the spill-modify request; getResult hands back the object that executeBusinessImpl
 * stores on the ExecuteObject after the commit.
 */
public class CenOpeVertiModifySpill extends CenOpeStandardService {
    public String toString(){
        // Delegates the text form to ObjectAnalyzer instead of listing fields here.
        return ObjectAnalyzer.toString(this,false,true);
    }

    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
        // Thin wrapper, so all work and all exception mapping live in the private implementation.
        this.executeBusinessImpl(object);
    }

    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
    {
        // The request must be the DOM implementation; any other type fails on this cast with a
        // ClassCastException, which none of the catch blocks below map.
        final CenOpeVertiModifyRequestDOMImpl REQUEST=(CenOpeVertiModifyRequestDOMImpl)object.getRequest();
        ICenOpeVertiModifyResult.Data rsData= new ICenOpeVertiModifyResult.Data();
        ICenOpeVertiModifyResult result = null;
        Log logInstance=Log.getInstance();

        //Data
        CenopeVertiVertidos pCenopeVertiVertidos = null;

        //Delete values
        long loIdSpill=0;
        List liValues=null;

        //estado anterior para compararlo con el seleccionado en el formulario
        String sCodEstadoOld="";

        try{
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(),object.getConnection());

            // The helper is built again from each request's header, so it uses that request's
            // connection; the methods below rely on it being set here first.
            vertiHelper = new CenOpeVertiHelper(header);

            result = new CenOpeVertiModifyResultDOMImpl();
            result.setUser(REQUEST.getUser());

            // Runs before any read, so a request with missing fields ends in the mapped
            // MissingMandatoryFieldException with nothing written.
            REQUEST.validateMandatoryFields();

            //Data
            ICenOpeVertiModifyRequest.Data rqData = REQUEST.getData();

            //Nos cogemos el estado del verti antes de modificarlo
            sCodEstadoOld = CenopeVertiVertidos.read(header.getConn(), rqData.getIdSpill()).getCodEstado();

            // Returns the saved spill; its id keys the value search, deletion and history below.
            pCenopeVertiVertidos = vertiHelper.modifySpill(rqData);

            setResultSpill(pCenopeVertiVertidos,rsData);

            // Budgets linked to the saved spill; an empty list still yields a Validations object,
            // only with no Pdp entries.
            List <CenopePdpPresupuestos>listaPdPs = vertiHelper.checkPdp(pCenopeVertiVertidos);

            //Linea para el array de rsPdp en caso de usar mas de uno.
            ICenOpeVertiModifyResult.Data.Validations rsVal = new ICenOpeVertiModifyResult.Data.Validations();

            //Recorremos la listaPdPs que tiene todo el array.
            for (int i=0; i < listaPdPs.size(); i++){

                // One result entry per budget, with year and code copied and the numeric state id
                // turned into its description by the helper.
                ICenOpeVertiModifyResult.Data.Validations.Pdp rsPdP = new ICenOpeVertiModifyResult.Data.Validations.Pdp();

                rsPdP.setAnio(listaPdPs.get(i).getAnio());

                rsPdP.setCode(listaPdPs.get(i).getCodigoPdp());

                rsPdP.setState(vertiHelper.getDesEstadoPdP(listaPdPs.get(i).getIdEstado()));

                rsVal.addPdp(rsPdP);
            }

            rsData.setValidations(rsVal);

            // A negative request id takes the replace path: every stored value of the spill is
            // deleted, and only request values with a missing or -1 id are inserted. A zero or
            // positive id updates rows with positive ids and inserts the rest.
            if (rqData.getIdSpill()<0){
                log.info("Delete Old & Insert New Spill Values");
                this.deleteSpillValues(pCenopeVertiVertidos,object);
                // Uses the id of the saved spill, not the negative id from the request.
                this.insertSpillValues(pCenopeVertiVertidos.getIdVertido(),rqData,rsData,object);
            }
            else{
                log.info("Update Spill Values");
                this.updateSpillValues(pCenopeVertiVertidos.getIdVertido(),rqData,rsData,object,sCodEstadoOld);
            }

            /*
             * Se comprueba que se puedan borrar datos o no. Si hay que borrar, se obtienen todos los registros con ese id_vertido y para cada uno se comprueba y se borra
             */
            loIdSpill = pCenopeVertiVertidos.getIdVertido();
            // Runs after the writes above, so newly inserted rows are part of the date-range check
            // too.
            liValues = CenopeVertiValores.search(object.getConnection(),"id_vertido = " + loIdSpill ,null);

            if (!liValues.isEmpty()&&liValues!=null)
            {
                log.info("Delete values out of date range. ID_VERTIDO = "+loIdSpill);
                // The central node code selects the time zone used to turn the request dates into
                // calendar days.
                this.deleteOldValues(liValues, rqData, object, Long.valueOf(pCenopeVertiVertidos.getCodNodoCentral()));
            } 
            // Written after all value changes, so the history row reflects the final spill; the
            // requesting user's id is stored with it.
            vertiHelper.insertHistSpill(pCenopeVertiVertidos,object.getRequest().getUser().getId(),object.getConnection());

            // Commit happens only after every write and the history row succeed; any exception
            // above skips it.
            object.commit();

            result.setData(rsData);
            object.setBusinessObject(result);
        }
        catch (BusinessRuleException ex){
            // A business rule error keeps its own description as both key and message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
        }
       catch (isf.servlets.InvalidRequest e){
          String Key="InvalidXMLFormat";
          // Only this branch formats the bundle message, filling its placeholder with _INPUT,
          // which is 0.
          String MESSAGE=String_helper.format(object.getBundleValue(Key),new Integer(_INPUT));
          throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,Key,MESSAGE);
       }
       catch (isf.servlets.InvalidResult e){
            String KEY="InvalidXMLFormat";
            String MESSAGE=object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,KEY,MESSAGE);
       }
       catch(isf.servlets.MissingMandatoryFieldException e){
            // Only missing fields and SQL errors are logged here with a timestamp; the other
            // branches just convert.
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            String KEY="MissingMandatoryFieldInRequestXML";
             String MESSAGE=object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,KEY,MESSAGE);
       }
       catch(isf.servlets.InvalidValueFormatException e){
            String KEY="InvalidRequestXMLFormat";
             String MESSAGE=object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,KEY,MESSAGE);
       }
       catch(SQLException e){
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
            String KEY="ErrorWhileOperatingDatabase";
             String MESSAGE=object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,KEY,MESSAGE);
       }
       catch(GcgcCorruptedRegisterException e){
           // The same key is thrown by the insert paths on a duplicate day, so the caller sees one
           // message for both cases.
           String KEY="RegisterWasModified";
            String MESSAGE=object.getBundleValue(KEY);
           throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,KEY,MESSAGE);
       }
       catch (isf.util.GcqsQuerySystemException e){
           String sKEY="ErrorCallingQuerySystem";
           String sMESSAGE=object.getBundleValue(sKEY);
           throw Exception_helper.convertToCenBusinessRuleException(e,ERROR_BUSSINES_CODE,sKEY,sMESSAGE);
        }
    }
  /*
   * ICenOpeVertiModifyResult
   */
   protected isf.servlets.Result getResult(ExecuteObject object)throws CenBusinessRuleException{
       // No result is built here; it reads back what executeBusinessImpl stored after the commit.
       return (Result)object.getBusinessObject();
   }

   protected void setResultSpill(CenopeVertiVertidos pCenopeVertiVertidos,ICenOpeVertiModifyResult.Data rsData)
   throws InvalidResult{
       // The id and the current optimistic lock of the saved spill go back together, wrapped as
       // Long for the result API.
       rsData.setIdSpill(new Long(pCenopeVertiVertidos.getIdVertido()));
       rsData.setOptimistLock(new Long(pCenopeVertiVertidos.getOptimistLock()));
       rsData.setDateStart(pCenopeVertiVertidos.getFecHorIni());
       rsData.setDateEnd(pCenopeVertiVertidos.getFecHorFin());

       // Function and central element are optional columns; they are copied only when set,
       // otherwise those result fields stay untouched.
       if(!pCenopeVertiVertidos.isNullCodFuncion()){
           rsData.setCodFunction(pCenopeVertiVertidos.getCodFuncion());
       }
       if(!pCenopeVertiVertidos.isNullCodEleParteCentral()){
           rsData.setCodElementCen(pCenopeVertiVertidos.getCodEleParteCentral());
       }

       // State and derivation id are always copied, whatever the request sent.
       rsData.setCodState(pCenopeVertiVertidos.getCodEstado());
       rsData.setIdDeriv(new Long(pCenopeVertiVertidos.getIdDerivacion()));
   }

  /*
   * Metodos para actualizar los valores del vertido
   */
  protected void deleteSpillValues(CenopeVertiVertidos pCenopeVertiVertidos,ExecuteObject object)
  throws CenBusinessRuleException,SQLException,BusinessRuleException,GcgcCorruptedRegisterException
  {
     // Deletes every stored value of the spill, read fresh by id_vertido; nothing in the request
     // is used, and an empty list deletes nothing.
     long loIdSpill=0;
     List liValues=null;
     int iSize=0;

     CenopeVertiValores pCenopeVertiValores=null;

     loIdSpill=pCenopeVertiVertidos.getIdVertido();
     liValues=CenopeVertiValores.search(object.getConnection(),"id_vertido = " + loIdSpill ,null);
               iSize=liValues.size();
     for (int i=0;i<iSize;i++){
              pCenopeVertiValores=(CenopeVertiValores)liValues.get(i);
              pCenopeVertiValores.delete(object.getConnection());
     }
}

  /**
   * Inserts only request values whose id is missing or -1; values with any other id are skipped in
   * this path. Each insert is preceded by a check for a stored row with the same spill and day,
   * and result entries are appended in request order.
   */
  protected void insertSpillValues(long loId,ICenOpeVertiModifyRequest.Data rqData,ICenOpeVertiModifyResult.Data rsData,ExecuteObject object)
  throws InvalidRequest,CenBusinessRuleException,InvalidResult,SQLException
  {
     Double doValue=null;
     Double doRolling=null;
     Date dateValue=null;

     ICenOpeVertiModifyRequest.Data.ValuesSpill rqValuesSpill=null;
     ICenOpeVertiModifyResult.Data.ValuesSpill rsValuesSpill=null;
     int intNumValuesSpill=0;

     CenopeVertiValores pCenopeVertiValores=null;
     Vector vAux=null;

     intNumValuesSpill = rqData.getValuesSpillCount();
     for(int i=0;i<intNumValuesSpill;i++){
        rqValuesSpill = rqData.getValuesSpill(i);
        if ((rqValuesSpill.getIdSpillValue()==null)||(rqValuesSpill.getIdSpillValue().longValue()== -1)){
               doValue=rqValuesSpill.getValue();
               doRolling=rqValuesSpill.getRolling();
               dateValue=rqValuesSpill.getDate();

               //se comprueba si el valor (id_vertido, fecha) ya esta en base de datos
               //si existe, se avisa por correo y se lanza una excepcion
               log.info("Search in cenope_verti_valores. ID_VERTIDO = " + loId + " AND FECHA = " + "TO_DATE(" + "'" + new java.sql.Date(dateValue.getTime()) + "','YYYY-MM-DD')");
               // java.sql.Date prints as yyyy-mm-dd, which matches the 'YYYY-MM-DD' mask, so the
               // condition looks up rows for that spill on that calendar day.
               vAux = CenopeVertiValores.search(object.getConnection(),"ID_VERTIDO = " + loId + " AND FECHA = " + "TO_DATE(" + "'" + new java.sql.Date(dateValue.getTime()) + "','YYYY-MM-DD')", "");
               if(vAux!=null && !vAux.isEmpty()){  
                    log.info("It already exists");
                    try {
                         // A mail failure is only printed; the exception below is thrown either
                         // way, and because it leaves executeBusinessImpl before the commit,
                         // nothing from this request is committed.
                         sendMail(loId, doValue, doRolling, new java.sql.Date(dateValue.getTime()), object.getBundle());
                    } catch (BusinessRuleException e) {
                         e.printStackTrace();
                    }
                    String sKey="RegisterWasModified";
                    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,sKey,object.getBundleValue(sKey));
               }
               vAux = null;

               pCenopeVertiValores= new CenopeVertiValores();
               // newId draws the key before the insert, so getIdVertiValor already holds it for
               // the result entry.
               pCenopeVertiValores.newId(object.getConnection());
               pCenopeVertiValores.setIdVertido(loId);

               if (doValue == null)
                    pCenopeVertiValores.setNullValor();
               else pCenopeVertiValores.setValor(doValue);
               
               // EN CASO DE ANULAR
               if ((rqData.getCodState()).equals(CenOpeShared.getOpeVertiCodEstadoAnulado()))
               {
                    // Cancelled state: the rolling sent in the request is stored as the cancelled
                    // value and the rolling becomes 0. For example, rolling 12.5 gives ValAnulado
                    // 12.5 and rolling 0, while the result entry still reports 12.5.
                    pCenopeVertiValores.setValAnulado(doRolling);
                    pCenopeVertiValores.setRolling(0d);
               } // FIN EN CASO DE ANULAR
               
               else if (doRolling == null)
                    pCenopeVertiValores.setNullRolling();
               else pCenopeVertiValores.setRolling(doRolling);

               pCenopeVertiValores.setFecha(new java.sql.Date(dateValue.getTime()));
               // Creation and update stamps get the current time; the update program is this
               // class's name and the user is the requester's id as text.
               pCenopeVertiValores.setCreateDateExtended(new java.sql.Date((new Date()).getTime()));
               pCenopeVertiValores.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
               pCenopeVertiValores.setUpdateProgram(this.getClass().getName());
               pCenopeVertiValores.setUpdateUser(""+object.getRequest().getUser().getId());
               
               log.info("Insert in cenope_verti_valores. ID_VERTIDO = " + loId + " AND VALOR=" + doValue + " AND FECHA = " + pCenopeVertiValores.getFecha());
               pCenopeVertiValores.insert(object.getConnection());

               rsValuesSpill=new ICenOpeVertiModifyResult.Data.ValuesSpill();
               // The result entry carries the new key and its lock, plus the value, rolling and
               // date as they came in the request.
               rsValuesSpill.setIdSpillValue(new Long(pCenopeVertiValores.getIdVertiValor()));
               rsValuesSpill.setOptimistLock(new Long(pCenopeVertiValores.getOptimistLock()));
               rsValuesSpill.setValue(doValue);
               rsValuesSpill.setRolling(doRolling);
               rsValuesSpill.setDate(dateValue);

               rsData.addValuesSpill(rsValuesSpill);
        }
     }
  }

  /**
   * Single-value insert used by updateSpillValues. It does the same duplicate check, mail and
   * insert as insertSpillValues, but has no cancelled-state branch, so the rolling is stored as
   * sent.
   */
  protected void insertSpillValue(long loId,ICenOpeVertiModifyRequest.Data.ValuesSpill rqValueSpill,ICenOpeVertiModifyResult.Data rsData,ExecuteObject object)
  throws InvalidRequest,CenBusinessRuleException,InvalidResult,SQLException
  {
	 log.info("insertSpillValue START");
	  
     Double doValue=null;
     Double doRolling=null;
     Date dateValue=null;

     ICenOpeVertiModifyResult.Data.ValuesSpill rsValuesSpill=null;

     CenopeVertiValores pCenopeVertiValores=null;
     List vAux=null;

     doValue=rqValueSpill.getValue();
     doRolling=rqValueSpill.getRolling();
     dateValue=rqValueSpill.getDate();

     //se comprueba si el valor (id_vertido, fecha) ya esta en base de datos
     //si existe no se puede insertar y se debe modificar
     log.info("Search in cenope_verti_valores. ID_VERTIDO = " + loId + " AND FECHA = " + "TO_DATE(" + "'" + new java.sql.Date(dateValue.getTime()) + "','YYYY-MM-DD')");
     // Same day lookup as in insertSpillValues; a match means the row must be changed through its
     // id, not inserted.
     vAux = CenopeVertiValores.search(object.getConnection(),"ID_VERTIDO = " + loId + " AND FECHA = " + "TO_DATE(" + "'" + new java.sql.Date(dateValue.getTime()) + "','YYYY-MM-DD')","");
     if(vAux!=null && !vAux.isEmpty()){  
          log.info("It already exists");
          try {
               log.info("send mail vertidos");
               sendMail(loId, doValue, doRolling, new java.sql.Date(dateValue.getTime()), object.getBundle());
          } catch (BusinessRuleException e) {
               e.printStackTrace();
          }
          log.info("lanzar excepci\u00f3n vertidos");
          String sKey="RegisterWasModified";
          // Aborts the whole request, including rows already updated earlier in the loop, since
          // the commit only runs at the end of executeBusinessImpl.
          throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,sKey,object.getBundleValue(sKey));
     }
     vAux = null;

     pCenopeVertiValores= new CenopeVertiValores();
     pCenopeVertiValores.newId(object.getConnection());
     pCenopeVertiValores.setIdVertido(loId);

     if (doValue == null)
          pCenopeVertiValores.setNullValor();
     else pCenopeVertiValores.setValor(doValue);
     if (doRolling == null)
          pCenopeVertiValores.setNullRolling();
     else pCenopeVertiValores.setRolling(doRolling);

     pCenopeVertiValores.setFecha(new java.sql.Date(dateValue.getTime()));
     pCenopeVertiValores.setCreateDateExtended(new java.sql.Date((new Date()).getTime()));
     pCenopeVertiValores.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
     pCenopeVertiValores.setUpdateProgram(this.getClass().getName());
     pCenopeVertiValores.setUpdateUser(""+object.getRequest().getUser().getId());
     
     log.info("Insert in cenope_verti_valores. ID_VERTIDO = " + loId + " AND VALOR=" + doValue + " AND FECHA = " + pCenopeVertiValores.getFecha());
     pCenopeVertiValores.insert(object.getConnection());

     rsValuesSpill=new ICenOpeVertiModifyResult.Data.ValuesSpill();
     rsValuesSpill.setIdSpillValue(new Long(pCenopeVertiValores.getIdVertiValor()));
     rsValuesSpill.setOptimistLock(new Long(pCenopeVertiValores.getOptimistLock()));
     rsValuesSpill.setValue(doValue);
     rsValuesSpill.setRolling(doRolling);
     rsValuesSpill.setDate(dateValue);

     rsData.addValuesSpill(rsValuesSpill);
  }

  /**
   * Walks the request values in order. Positive ids are loaded, overwritten and updated; a missing
   * id or an id of zero or below goes to insertSpillValue. Result entries follow request order.
   */
  protected void updateSpillValues(long loIdVert,ICenOpeVertiModifyRequest.Data rqData,ICenOpeVertiModifyResult.Data rsData,ExecuteObject object, String sCodEstadoOld)
  throws InvalidRequest,CenBusinessRuleException,InvalidResult,SQLException,GcgcCorruptedRegisterException
  {
	 log.info("updateSpillValues START");
	  
     Date dateValue=null;

     ICenOpeVertiModifyRequest.Data.ValuesSpill rqValuesSpill=null;
     ICenOpeVertiModifyResult.Data.ValuesSpill rsValuesSpill=null;
     int intNumValuesSpill=0;

     CenopeVertiValores pCenopeVertiValores=null;

     intNumValuesSpill = rqData.getValuesSpillCount();
     for(int i=0;i<intNumValuesSpill;i++){
       rqValuesSpill = rqData.getValuesSpill(i);
       dateValue=rqValuesSpill.getDate();
       // Ids of zero or below, including -1, and a missing id go to insert.
       if (rqValuesSpill.getIdSpillValue()!=null && rqValuesSpill.getIdSpillValue()>0){
               // Loads the stored row, so its current rolling and lock are at hand before the
               // overwrite.
               pCenopeVertiValores=CenopeVertiValores.read(object.getConnection(),rqData.getValuesSpill(i).getIdSpillValue());
               
               log.info("UPDATE id: " + pCenopeVertiValores.getIdVertiValor());
               
               if (rqData.getValuesSpill(i).getValue()==null)
            	    pCenopeVertiValores.setNullValor();
               else pCenopeVertiValores.setValor(rqData.getValuesSpill(i).getValue());

               // EN CASO DE ANULAR
               if ((rqData.getCodState()).equals(CenOpeShared.getOpeVertiCodEstadoAnulado()))
               {
                    // On cancellation the stored rolling, not the request rolling, moves to
                    // ValAnulado before being zeroed. For example, stored 8 with request 3 gives
                    // ValAnulado 8 and rolling 0.
                    pCenopeVertiValores.setValAnulado(pCenopeVertiValores.getRolling());
                    pCenopeVertiValores.setRolling(0d);
               } // FIN EN CASO DE ANULAR
               
               else if (rqData.getValuesSpill(i).getRolling()==null)
                    pCenopeVertiValores.setNullRolling();
               else pCenopeVertiValores.setRolling(rqData.getValuesSpill(i).getRolling());

               pCenopeVertiValores.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
               pCenopeVertiValores.setUpdateProgram(this.getClass().getName());
               pCenopeVertiValores.setUpdateUser(""+object.getRequest().getUser().getId());
               // The update uses the row as loaded and changed; the lock read back afterwards goes
               // into the result entry.
               pCenopeVertiValores.update(object.getConnection());

               rsValuesSpill=new ICenOpeVertiModifyResult.Data.ValuesSpill();
               rsValuesSpill.setIdSpillValue(new Long(pCenopeVertiValores.getIdVertiValor()));
               rsValuesSpill.setOptimistLock(new Long(pCenopeVertiValores.getOptimistLock()));
               rsValuesSpill.setValue(rqData.getValuesSpill(i).getValue());
               // The result entry holds the request value and date alongside the stored id and
               // lock.
               rsValuesSpill.setDate(dateValue);
               rsData.addValuesSpill(rsValuesSpill);
       } else {
    	   log.info("INSERT id: " + rqData.getValuesSpill(i).getIdSpillValue());
           // Inserted rows are keyed by the spill id given in the request.
           insertSpillValue(rqData.getIdSpill(),rqValuesSpill,rsData,object);
       }
    }
  }

  /**
   * Deletes stored values whose day lies outside the request's start-to-end days. When the request
   * sets the cancelled state, it zeroes the rolling of those that remain.
   */
  private void deleteOldValues(List liValues, ICenOpeVertiModifyRequest.Data rqData, ExecuteObject object, Long lIdNodoCentral)
      throws InvalidRequest, CenBusinessRuleException, InvalidResult, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException{
    
    Date dStartDate = rqData.getDateStart();
    Date dEndDate = rqData.getDateEnd();

    // The time zone id comes from the central node together with the requesting user, profile,
    // language and country.
    long lIdZonaHoraria = CenOpeComunHelper.getIdTimeZone(lIdNodoCentral, object.getRequest().getUser().getId(), object.getRequest().getUser().getName(), object.getRequest().getProfile().getId(), object.getRequest().getLanguage().getLanguageCode(), object.getRequest().getCountry().getCountryCode(), object.getConnection());
    // Start and end are moved to the client's clock for that zone before being cut to days, so the
    // day boundaries are taken in that zone.
    dStartDate = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(dStartDate, lIdZonaHoraria);
    dEndDate = CenBdiTimeZoneHelper.getInstance().convertToClientDateByIdTimeZone(dEndDate, lIdZonaHoraria);

    CenopeVertiValores aux;
    Calendar cCalendarAux = Calendar.getInstance();
    Calendar cCalendarIni = Calendar.getInstance();
    Calendar cCalendarEnd = Calendar.getInstance();

    for (int i = 0; i < liValues.size(); i++)
    {
        aux = (CenopeVertiValores)liValues.get(i);
        cCalendarAux.setTime(aux.getFecha());
        cCalendarIni.setTime(dStartDate);
        cCalendarEnd.setTime(dEndDate);

        // All three calendars are cut to midnight, so only calendar days are compared and both
        // ends are inclusive. With start on day 3 and end on day 5, a value on day 2 is deleted,
        // while values on day 3 and day 5 at 18:00 are kept.
        cCalendarAux.set(Calendar.HOUR_OF_DAY, 0);
        cCalendarAux.set(Calendar.MINUTE, 0);
        cCalendarAux.set(Calendar.SECOND, 0);
        cCalendarAux.set(Calendar.MILLISECOND, 0);

        cCalendarIni.set(Calendar.HOUR_OF_DAY, 0);
        cCalendarIni.set(Calendar.MINUTE, 0);
        cCalendarIni.set(Calendar.SECOND, 0);
        cCalendarIni.set(Calendar.MILLISECOND, 0);

        cCalendarEnd.set(Calendar.HOUR_OF_DAY, 0);
        cCalendarEnd.set(Calendar.MINUTE, 0);
        cCalendarEnd.set(Calendar.SECOND, 0);
        cCalendarEnd.set(Calendar.MILLISECOND, 0);

        // Values outside the range are deleted in every state; the cancelled-state change applies
        // only to values that are kept.
        if (cCalendarAux.before(cCalendarIni) || cCalendarAux.after(cCalendarEnd))
        {
            aux.delete(object.getConnection());
        }
        //Si se establece el estado anulado, los valores mantienen su fecha pero pasan a ser 0
        else
        {
            if ((rqData.getCodState()).equals(CenOpeShared.getOpeVertiCodEstadoAnulado()))
            {
                // The rolling moves to ValAnulado and becomes 0; stamps are refreshed before the
                // update.
                aux.setValAnulado(aux.getRolling());
                aux.setRolling(0d);
                aux.setUpdateDateExtended(new java.sql.Date((new Date()).getTime()));
                aux.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
                aux.setUpdateProgram(this.getClass().getName());
                aux.setOptimistLock(aux.getOptimistLock());

                aux.update(object.getConnection());
            }
        }
    }
  }
  /**
   * Builds a notice about a duplicate insert and sends it to the support list, whose entries are
   * split on ';'. The subject names this class; the body holds the spill id, value, rolling and
   * formatted date. Callers catch the BusinessRuleException it may throw.
   */
  private void sendMail(long loId, Double doValue, Double doRolling, java.sql.Date date, ResourceBundle resourceBundle) throws BusinessRuleException {
     
     String strDate = CenOpeDateHelper.convertDateToString(date, "dd/MM/yyyy HH:mm:ss");
     String strSubject = "Solicitar logs de la clase " + this.getClass().getName() + " (MUCLNOGN-5789)";
     String strBody = "Se ha intentado insertar un nuevo registro en CENOPE_VERTI_VALORES: ID_VERTIDO = " + loId + " AND VALOR = " + doValue + " AND ROLLING = " + doRolling + " AND FECHA = " + strDate + ". Ya existe un registro en la misma fecha";
     String strAdresses = CenBdiShared.getSupportListMail();
     
     CenMailHelper objMail  = null;

    objMail = new CenMailHelper(resourceBundle);
    objMail.setBufTo(strAdresses.split(";"));
    objMail.setSubject(strSubject);
    objMail.setText(strBody);
    objMail.sendMail();
 }

  /*
   * Constantes
   */
  private static final int _INPUT=0;

  /**
   * Error code carried by every CenBusinessRuleException this class throws.
   */
  private static final int ERROR_BUSSINES_CODE = -100;
  /**
   * Static logger shared by the value methods; executeBusinessImpl also takes its own instance for
   * the error logs.
   */
  private static Log log=Log.getInstance();
  /**
   * Set at the start of each executeBusinessImpl call and used only within that call.
   */
  private CenOpeVertiHelper vertiHelper=null;
}

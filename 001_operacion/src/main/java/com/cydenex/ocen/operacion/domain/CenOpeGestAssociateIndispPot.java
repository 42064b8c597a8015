/*
 * Links a set of power unavailabilities to one installation unavailability record, replacing
 * whatever links that record had before. executeBusiness takes the request, passes its list to
 * asocciateIndispPotencia, stores the returned result on the ExecuteObject and commits, and
 * getResult later returns that stored object. asocciateIndispPotencia deletes the record's
 * existing link rows and inserts one link per distinct discharge id reached through the list
 * items. It then updates the record's power flag, state, related intervention requests and
 * optimistic lock. Any checked failure becomes a CenBusinessRuleException with code -100 before
 * commit is reached, so commit is skipped on error.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeGestIndInstHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeGestIndInst;
import com.cydenex.ocen.operacion.persistence.CenopeGestRelIndInstIndis;
import com.cydenex.ocen.operacion.persistence.CenopeGestSolIntv;
import com.cydenex.ocen.operacion.servlets.CenOpeGestAssociateIndispPotRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeGestAssociateIndispPotResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateIndispPotRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestAssociateIndispPotResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** Servicio asociar indisponibilidades de potencia.
   */


public class CenOpeGestAssociateIndispPot extends CenOpeStandardService  {

/**
 * The text form is produced by ObjectAnalyzer from this object instead of a hand-written field
 * list.
 */
public String toString()
{
  return ObjectAnalyzer.toString(this,false,true);
}

  /**
   * Runs the whole association on the request's connection and commits only after
   * asocciateIndispPotencia returns normally, so an exception thrown there skips the commit.
   */
  protected void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException
  {


    CenOpeGestAssociateIndispPotRequestDOMImpl rq = null;
    CenOpeGestAssociateIndispPotResultDOMImpl rs = null;
    ICenOpeGestAssociateIndispPotRequest.Data.ListadoIndisponibilidadesPotencia listado = null;

    try
    {
       rq    = (CenOpeGestAssociateIndispPotRequestDOMImpl)object.getRequest();
       rs    = new CenOpeGestAssociateIndispPotResultDOMImpl();
       listado=rq.getData().getListadoIndisponibilidadesPotencia() ;
       // The result built inside the call replaces the empty one created above, and the list
       // argument is read again inside the call from the same request.
       rs= asocciateIndispPotencia(object, listado);
       object.setBusinessObject(rs);
       object.commit();

    } catch(java.sql.SQLException e) {
      // Every handler reports code -100 and differs only in the bundle key and the number
      // formatted into the message: 1 for an invalid result and 0 for every other case.
      String CADERROR = "ErrorWhileExecutingMethod" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }

    catch (isf.servlets.BusinessRuleException e)
    {
      // Business rule failures reuse their own description as both key and message instead of a
      // bundle lookup.
      throw new com.cydenex.ocen.util.CenBusinessRuleException(-100,e.getErrorDescription(),e.getErrorDescription());
    }

    catch (isf.servlets.InvalidResult e)
    {
      String CADERROR = "InvalidXMLFormat" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(1));
    throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }

    catch (isf.servlets.InvalidRequest e)
    {
      String CADERROR = "InvalidXMLFormat" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }

    catch (isf.persistence.GcgcCorruptedRegisterException e)
    {
      String CADERROR = "CorruptedRegister" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }

    catch (isf.servlets.MissingMandatoryFieldException e)
    {
      String CADERROR = "InvalidXMLFormat" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }

    catch (isf.servlets.InvalidValueFormatException e)
    {
      String CADERROR = "InvalidXMLFormat" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(0));
    throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }

    catch(GcqsQuerySystemException e) {
      String CADERROR = "ErrorWhileOperatingDatabase" ;
      String MESSAGE = String_helper.format(
                          object.getBundleValue(CADERROR),
                          new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(
                e,-100,CADERROR,MESSAGE);
    }





    return;

  }

  /**
   * Returns the object that executeBusiness stored, so it is only filled after a successful
   * executeBusiness on the same ExecuteObject.
   */
  protected Result getResult(ExecuteObject object)
    throws CenBusinessRuleException
  {
    ICenOpeGestAssociateIndispPotResult res = null;
    res=(ICenOpeGestAssociateIndispPotResult)object.getBusinessObject();
    return res;
  }

    /**
     * Throws the raw persistence and request exceptions so that executeBusiness can map each one
     * to its own message.
     */
    protected static CenOpeGestAssociateIndispPotResultDOMImpl asocciateIndispPotencia(ExecuteObject object,
                                                        ICenOpeGestAssociateIndispPotRequest.Data.ListadoIndisponibilidadesPotencia listado)
                                throws isf.servlets.InvalidResult,java.sql.SQLException,GcqsQuerySystemException,GcgcCorruptedRegisterException,
                                       MissingMandatoryFieldException,InvalidValueFormatException,BusinessRuleException,InvalidRequest
    {

      CenOpeGestAssociateIndispPotRequestDOMImpl request =
        (CenOpeGestAssociateIndispPotRequestDOMImpl)object.getRequest();

      request.validateMandatoryFields();

      boolean booSendInterfaz = false;

      CenOpeGestAssociateIndispPotResultDOMImpl res = null;
      ICenOpeGestAssociateIndispPotRequest.Data.ListadoIndisponibilidadesPotencia.ItemIndisponibilidad item = null;
      ICenOpeGestAssociateIndispPotRequest.Data data = null;
      data = request.getData();
      // The list parameter is overwritten here with the list from the validated request data, so
      // the value the caller passed is not used.
      listado=data.getListadoIndisponibilidadesPotencia();
      res = new CenOpeGestAssociateIndispPotResultDOMImpl();
      CenopeGestIndInst pCenOpeGestIndInst = null;
      CenopeGestSolIntv pCenopeGestSolIntv = null;

      CenOpeRqHeaderData header = null;

      pCenOpeGestIndInst = new CenopeGestIndInst();

      // The header carries the connection and session identity, and the state lookup and the
      // discharge status change further down both use it.
      header = new CenOpeRqHeaderData(object.getConnection(), object.getSession().getUser(), object.getSession().getProfile(), object.getSession().getLanguage(), object.getSession().getCountry());

      // Every link, state and lock operation below is keyed on this installation unavailability
      // id.
      long L_ID_IND_INST=data.getIdIndispInst();
      data.getOptimistLock();
      int i = 0;
      boolean b_indIndisPot = false;
      String s_codEstado = null;

      CenopeDegeDetalle pCenOpeDegeDetalle = null;
      CenopeGestRelIndInstIndis objCenopeGestRelIndInstIndis = null;

      // Se eliminan las relaciones existentes antes de crear las nuevas
      List arrRelIndInstIndis = CenopeGestRelIndInstIndis.search(object.getConnection(), "ID_IND_INST = " + L_ID_IND_INST, "");

      // Deleting every existing link first makes the stored links match this request exactly, so
      // an empty list leaves the record with no links.
      int TAM_ARRAY = arrRelIndInstIndis.size();
      for( i = 0; i < TAM_ARRAY; i++)  {

        objCenopeGestRelIndInstIndis = (CenopeGestRelIndInstIndis)arrRelIndInstIndis.get(i);
        objCenopeGestRelIndInstIndis.delete(object.getConnection());
      }

      int NUMEROITEMS=listado.getItemIndisponibilidadCount();
      if (NUMEROITEMS>0){

        for (i=0;i<NUMEROITEMS;i++){

          item=listado.getItemIndisponibilidad(i);
          // Each item names a detail row, and the link is made to that row's discharge id rather
          // than to the item id itself.
          pCenOpeDegeDetalle = CenopeDegeDetalle.read(object.getConnection(), item.getIdIndispPot());

          long ldescargo = 0;
          String str = null;

          ldescargo = pCenOpeDegeDetalle.getIdDegeDescargo();
          str = "ID_IND_INST = " + L_ID_IND_INST + " AND ID_INGE_INDISP = " + ldescargo;

          List list = CenopeGestRelIndInstIndis.search(object.getConnection(), str, "");
          // The old links were deleted above, so this search only finds links inserted earlier in
          // this same loop. For example, items 5 and 9 whose details both point to discharge 40
          // yield a single link for the pair made of this record and 40.
          if(list.size() == 0){

            objCenopeGestRelIndInstIndis = new CenopeGestRelIndInstIndis();

            // The new row gets its key from newId before its fields are set and it is inserted.
            objCenopeGestRelIndInstIndis.newId(object.getConnection());
            objCenopeGestRelIndInstIndis.setIdIndInst(L_ID_IND_INST);
            objCenopeGestRelIndInstIndis.setIdIngeIndisp(pCenOpeDegeDetalle.getIdDegeDescargo());
            objCenopeGestRelIndInstIndis.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
            // Each link takes the optimistic lock value sent with its own item, not the record's
            // lock.
            objCenopeGestRelIndInstIndis.setOptimistLock(item.getOptimistLock());
            objCenopeGestRelIndInstIndis.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));

            objCenopeGestRelIndInstIndis.insert(object.getConnection());
          }
        }

        // The power flag is set to true because at least one item was processed.
        b_indIndisPot = true;

        pCenOpeGestIndInst = CenopeGestIndInst.read(object.getConnection(), L_ID_IND_INST);

          if(pCenOpeGestIndInst != null){

            pCenOpeGestIndInst.setIndIndPot(b_indIndisPot);
          }

          // pCenOpeDegeDetalle still holds the detail of the last item, so only the last item's
          // discharge decides the state. With items A then B, B's discharge is used.
          s_codEstado = CenOpeGestIndInstHelper.obtainStateDege(object,
                                                                pCenOpeDegeDetalle.getIdDegeDescargo(),
                                                                header);
            // A history entry is written only when the derived state differs from the record's
            // current one.
            if(pCenOpeGestIndInst != null && !pCenOpeGestIndInst.getCodEstado().equals(s_codEstado)){

              pCenOpeGestIndInst.setCodEstado(s_codEstado);
              CenOpeGestIndInstHelper.insertIndInstFirstHistEst(pCenOpeGestIndInst, object);
            }


              Vector myCenopeGestSolIntves = new Vector();

              // Every intervention request of this record is given the derived state and updated,
              // even when the state did not change.
              myCenopeGestSolIntves = CenopeGestSolIntv.search(object.getConnection(),
                                                                "ID_IND_INST = " + L_ID_IND_INST,
                                                                null);

              for( i = 0; i < myCenopeGestSolIntves.size(); i++)  {

                pCenopeGestSolIntv =  (CenopeGestSolIntv) myCenopeGestSolIntves.get(i);
  
                pCenopeGestSolIntv.setCodEstado(s_codEstado);
                pCenopeGestSolIntv.update(object.getConnection());
              }

                  CenopeDegeDescargos pCenOpeDegeDescargos = null;
                  // The work data for the status change is filled from the last item's discharge
                  // id, that discharge's current state id and the header user.
                  CenOpeDegeData estructura_trabajo = new CenOpeDegeData(8);

                      pCenOpeDegeDescargos = CenopeDegeDescargos.read(object.getConnection(),
                                                                      pCenOpeDegeDetalle.getIdDegeDescargo());


                      estructura_trabajo.setIdDegeDescargo(pCenOpeDegeDetalle.getIdDegeDescargo());

                      estructura_trabajo.setIdDegeEstado(pCenOpeDegeDescargos.getIdDegeEstado());
                      estructura_trabajo.setUser(header.getUser());
                                  // The returned flag tells whether the record's status was
                                  // changed through the interface, which decides the lock source
                                  // further down.
                                  booSendInterfaz = CenOpeDegeHelper.changeStatusIndInst(header,
                                                                                         pCenOpeDegeDescargos,
                                                                                         estructura_trabajo,
                                                                                         object.getBundle());
      }

      else{
        // With no items the flag is cleared, and the state, the intervention requests and the
        // discharge are left untouched.
        b_indIndisPot = false;
        pCenOpeGestIndInst = CenopeGestIndInst.read(object.getConnection(), L_ID_IND_INST);

          if(pCenOpeGestIndInst != null){

            pCenOpeGestIndInst.setIndIndPot(b_indIndisPot);
          }


      }

        // If the record is not found, nothing is updated and the result carries no id or lock.
        if(pCenOpeGestIndInst != null) {

          pCenOpeGestIndInst.setIndIndPot(b_indIndisPot);
          // The update time comes from the current clock, and the update user is the requesting
          // user's id.
          pCenOpeGestIndInst.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
          pCenOpeGestIndInst.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));

          // Si se ha cambiado el estado por interfaz, se toma el bloqueo optimista actualizado
          if(booSendInterfaz){
            CenopeGestIndInst pCenOpeGestIndInstAux = CenopeGestIndInst.read(object.getConnection(), L_ID_IND_INST);
            pCenOpeGestIndInst.setOptimistLock(pCenOpeGestIndInstAux.getOptimistLock());
          }
          else{
            // Otherwise the lock the client sent with the request data is used, so the update is
            // checked against the version the client read.
            pCenOpeGestIndInst.setOptimistLock(data.getOptimistLock());
          }


          // All flag, state, audit and lock changes made to the record are written in this single
          // update.
          pCenOpeGestIndInst.update(object.getConnection());

          res.setCenOpeIndispInstId(L_ID_IND_INST);
          // The result returns the lock value held after the update so that the client can use it
          // in its next request.
          res.setCenOpeIndispInstOptimist(pCenOpeGestIndInst.getOptimistLock());
        }
      return res;
  }

}

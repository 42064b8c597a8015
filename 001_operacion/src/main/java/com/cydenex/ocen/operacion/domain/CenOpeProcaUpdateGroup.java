/*
 * Turns a plan-update request into a tree of data objects, hands that tree to one of two helpers
 * that write it, then commits and stores a result holding the plan id. executeBusiness passes
 * straight to executeBusinessImpl. That method first reads the update-plan block, and falls back
 * to the new-plan block when the read throws IncompleteRequestException, keeping one of the two
 * and setting the other to null. It then walks each agrupacion, its grupos (fixed-date parameters
 * and an optional fuel-mix list) and its tramos (with TramoUp entries), copying every request node
 * into a new data object. Request-format exceptions are logged and rethrown as
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaUpdateGroupResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaUpdateGroupRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaUpdateGroupResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.IncompleteRequestException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;

/**
 * Framework service: the base class calls executeBusiness and getResult, and getResult only reads
 * back what executeBusiness stored on the ExecuteObject.
 */
public class CenOpeProcaUpdateGroup extends CenOpeStandardService {

  /**
   * Business error code given to every CenBusinessRuleException this class builds, whatever the
   * caught exception.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  /**
   * Message key used for the converted exception in the InvalidRequest,
   * InvalidValueFormatException and InvalidResult branches; its text matches the bundle key those
   * branches look up.
   */
  private static final String _ERROR_XML = "InvalidRequestXMLFormat";

  /**
   * Argument formatted into the InvalidRequest message text; no other branch uses it.
   */
  private static final int _INPUT = 0;

  /**
   * Builds the text from the object's fields through ObjectAnalyzer rather than by hand.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  protected void executeBusiness(ExecuteObject object)
    throws CenBusinessRuleException {
    // Adds nothing of its own, so all request handling, writing and committing happens in
    // executeBusinessImpl.
    executeBusinessImpl(object);
  }

  private void executeBusinessImpl(ExecuteObject object)
    throws CenBusinessRuleException {
    // Reused as the loop bound for both the MixComb count and the TramoUp count, so it always
    // holds the count of the loop that last started.
    long lNumItems = 0L;
    // Plan id returned by whichever helper writes the plan; it becomes the result's idPlan.
    long lIdPlan = 0L;

    ICenOpeProcaUpdateGroupRequest.Plan rqPlan = null;
    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion rqAgrupacion = null;
    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.Grupo rqGroup = null;
    ICenOpeProcaUpdateGroupRequest.Plan.UpdatePlan rqUpdatePlan = null;
    ICenOpeProcaUpdateGroupRequest.Plan.NewPlan rqNewPlan = null;

    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.Grupo.FixedDate rqFixed
     = null;
    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.Grupo.FixedDate.ParametrosGrupo rqParamGrupo
     = null;
    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.ListTramosCjto rqListTramosCjto
     = null;
    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.ListTramosCjto.Tramo rqTramo
     = null;
    ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.ListTramosCjto.Tramo.TramoUp rqTramoUp
     = null;

    // Declared outside the loops but assigned a new instance on every pass, so no data object is
    // shared between two agrupaciones, grupos or tramos.
    CenOpeProcaUpdateGroupData plan = null;
    CenOpeProcaUpdateGroupAgrupacionData agrup = null;
    CenOpeProcaUpdateGroupGrupoData grupo = null;
    CenOpeProcaUpdateGroupUpdatePlanData updatePlan = null;
    CenOpeProcaUpdateGroupNewPlanData newPlan = null;
    CenOpeProcaUpdateGroupFixedDateData fixedDate = null;
    CenOpeProcaPlanTramoGrupoData tramoGrupo = null;
    CenOpeProcaPlanMixCombData mixComb = null;
    CenOpeProcaTramosModuleData tramo = null;
    CenOpeProcaTramosUpData tramoUp = null;
    
    try
    {
      ICenOpeProcaUpdateGroupRequest request =
        (ICenOpeProcaUpdateGroupRequest) object.getRequest();

      // Checks required request fields before anything is read; failures surface as one of the
      // exceptions handled at the end of the method.
      request.validateMandatoryFields();

      rqPlan = request.getPlan();

      plan = new CenOpeProcaUpdateGroupData();

       // An IncompleteRequestException raised while reading the update block sends control to the
       // new-plan branch, so a request carrying only a new plan still succeeds.
       try
      {
        rqUpdatePlan = rqPlan.getUpdatePlan();

        updatePlan = new CenOpeProcaUpdateGroupUpdatePlanData();

        // Only the four ids are copied here; plan.setUpdatePlan runs after all of them, so a throw
        // partway through never leaves a half-filled update block on the plan.
        updatePlan.setIdPlan(rqUpdatePlan.getIdPlan());
        updatePlan.setOlPlan(rqUpdatePlan.getOlPlan());
        updatePlan.setIdDecadale(rqUpdatePlan.getIdDecadale());
        updatePlan.setOlDecadale(rqUpdatePlan.getOlDecadale());
        plan.setUpdatePlan(updatePlan);
        // Cleared so the writing helpers see only one of the two plan blocks.
        plan.setNewPlan(null);
       
      } catch (IncompleteRequestException ex)
      {
        
        //Este caso es cuando viene informado el nuevo plan
        rqNewPlan = rqPlan.getNewPlan();

        newPlan = new CenOpeProcaUpdateGroupNewPlanData();
        // getTime is called on fecPlan, fecIni and fecFin without a null check, so all three dates
        // are required in the new-plan block.
        newPlan.setFecPlan(new Timestamp(
          rqNewPlan.getFecPlan().getTime()));
        newPlan.setIdSecElemCentral(rqNewPlan.getIdSecElemCentral());
        newPlan.setFecIni(new Timestamp(
          rqNewPlan.getFecIni().getTime()));
        newPlan.setFecFin(new Timestamp(
          rqNewPlan.getFecFin().getTime()));
             
      plan.setNewPlan(newPlan);  
      // Cleared to match the branch above: with a new plan, the update block is always null.
      plan.setUpdatePlan(null);  
        
      }

      // PASO 1: Obtenemos el número de AGRUPACIONES que vienen por el xml
      final long NUM_AGRUPS = rqPlan.getAgrupacionCount();

      // One CenOpeProcaUpdateGroupAgrupacionData per request agrupacion, in request order; with a
      // count of 0 the plan is written with an empty agrupacion list.
      for (int k = 0; k < NUM_AGRUPS; k++)
      {
    	agrup = new CenOpeProcaUpdateGroupAgrupacionData();
    	rqAgrupacion = rqPlan.getAgrupacion(k);
          
        // The id and the second Long are copied only when present, so absent values stay null in
        // the data object.
        if (rqAgrupacion.getIdCjtoGrupos() != null)
        {
          agrup.setIdCjtoGrupos(rqAgrupacion.getIdCjtoGrupos());
        }
          
        if (rqAgrupacion.getOlCjtoGrupos() != null)
        {
          agrup.setOlCjtoGrupos(rqAgrupacion.getOlCjtoGrupos());
        }    
        
        // Copied without a check, so a missing value passes through as null.
        agrup.setValorCaractUp(rqAgrupacion.getValorCaractUp());  
        
        // PASO 2: Obtenemos el número de GRUPOS que vienen por el xml
        final long NUM_GROUPS = rqAgrupacion.getGrupoCount();
        // Each grupo becomes one CenOpeProcaUpdateGroupGrupoData, appended to the current
        // agrupacion in request order.
        for (int i = 0; i < NUM_GROUPS; i++)
        {
          rqGroup = rqAgrupacion.getGrupo(i);

          grupo = new CenOpeProcaUpdateGroupGrupoData();

          if (rqGroup.getIdProcaGrupos() != null)
          {
            grupo.setIdProcaGrupos(rqGroup.getIdProcaGrupos());
          }

          if (rqGroup.getIdSecElemGrupo() != null)
          {
            grupo.setIdSecElemGrupo(rqGroup.getIdSecElemGrupo());
          }


          /* Obtenemos la fecha optimización (fixedDate) */
          rqFixed = rqGroup.getFixedDate();

          // getFixedDate is used without a null check, so every grupo in the request must carry a
          // FixedDate.
          fixedDate = new CenOpeProcaUpdateGroupFixedDateData();
          
          if (rqFixed.getNota() != null)
          {
            fixedDate.setNota(rqFixed.getNota());
          }

          /* Obtenemos los PARAMETROSGRUPO de la fecha de optimización */
          final long NUM_PARAM_GROUP = rqFixed.getParametrosGrupoCount();
          // Null ParametrosGrupo entries are skipped, so the fixedDate list can be shorter than
          // the count (for example 3 entries with one null give 2 items).
          for (int iParamGrupo = 0; iParamGrupo < NUM_PARAM_GROUP;
               iParamGrupo++)
          {
            rqParamGrupo = rqFixed.getParametrosGrupo(iParamGrupo);

            if (rqParamGrupo != null)
            {
              tramoGrupo = new CenOpeProcaPlanTramoGrupoData();

              // The start and end dates are required here, since getTime is called on both.
              tramoGrupo.setFecIniTramo(new Timestamp(
                                            rqParamGrupo.getFecIni().getTime()));
              tramoGrupo.setFecFinTramo(new Timestamp(
                                            rqParamGrupo.getFecFin().getTime()));
              // Each optional value is copied only when present; absent ones are left unset on the
              // tramoGrupo.
              if (rqParamGrupo.getPotImpostaValue() != null)
              {
                tramoGrupo.setPotImpuesta(rqParamGrupo.getPotImpostaValue());
              }
              if (rqParamGrupo.getPotMaxValue() != null)
              {
                tramoGrupo.setPotMaxima(rqParamGrupo.getPotMaxValue());
              }
              if (rqParamGrupo.getPotMinValue() != null)
              {
            	tramoGrupo.setPotMinima(rqParamGrupo.getPotMinValue());
              }
              if (rqParamGrupo.getPotDispValue() != null)
              {
                tramoGrupo.setPotDisponible(rqParamGrupo.getPotDispValue());
              }
              if (rqParamGrupo.getSemibandaValue() != null)
              {
                tramoGrupo.setSemiBanda(rqParamGrupo.getSemibandaValue());
              }
              if (rqParamGrupo.getGradSalValue() != null)
              {
                tramoGrupo.setGradSal(rqParamGrupo.getGradSalValue());
              }
              if (rqParamGrupo.getGradDisValue() != null)
              {
                tramoGrupo.setGradDis(rqParamGrupo.getGradDisValue());
              }
              if (rqParamGrupo.getTiempoArrValue() != null)
              {
                // The two time values are wrapped as Long from longValue(), unlike the other
                // fields, which pass through unchanged.
                tramoGrupo.setTiempoArr(new Long(rqParamGrupo.getTiempoArrValue().longValue()));
              }
              if (rqParamGrupo.getTiempoAvvValue() != null)
              {
                tramoGrupo.setTiempoAvv(new Long(rqParamGrupo.getTiempoAvvValue().longValue()));
              }

              /* Añadimos el TRAMO_GRUPO al objeto de la fecha de optimización (fixedDate)
                 FIXEDDATE.PARAMETROSGRUPO[i] */              
              fixedDate.addParamGrupos(tramoGrupo);

            }    // Fin del if parametro grupo distinto de null

          }   // Fin del for (parametros grupo)

          /* Añadimos la fecha de optimización al objeto del grupo */
          grupo.setFixedDate(fixedDate);

          // The mix list is optional: without it the grupo keeps an empty MixComb list and a null
          // desNotaMix.
          ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.Grupo.ListaMixComb rqListMixComb =
            rqGroup.getListaMixComb();


          if (rqListMixComb != null)
          {
            if (rqListMixComb.getDesNotaMix() != null)
            {
              grupo.setDesNotaMix(rqListMixComb.getDesNotaMix());
            }
    
            /* Obtenemos los MIXCOMB de la lista */
            lNumItems = rqListMixComb.getMixCombCount();
            // Every MixComb is copied field by field without null checks and appended in request
            // order.
            for (int j = 0; j < lNumItems; j++)
            {
              ICenOpeProcaUpdateGroupRequest.Plan.Agrupacion.Grupo.ListaMixComb.MixComb
                rqMixComb = rqListMixComb.getMixComb(j);

              mixComb = new CenOpeProcaPlanMixCombData();

              mixComb.setCodCombustible(rqMixComb.getCodCombustible());
              mixComb.setCodSubtipoComb(rqMixComb.getCodSubtipoComb());
              mixComb.setDescCombustible(rqMixComb.getDescCombustible());
              mixComb.setDesCortSubTipo(rqMixComb.getDesCortSubtipo());
              mixComb.setDesSubTipoComb(rqMixComb.getDesSubtipoComb());
              mixComb.setPorcDispCentral(rqMixComb.getPorcDispCentral());
              mixComb.setPorcLimEmision(rqMixComb.getPorcLimEmision());
              mixComb.setPorcPiano(rqMixComb.getPorcPiano());
              mixComb.setPorcUtilizOpr(rqMixComb.getPorcUtilizOpr());
              grupo.addMixComb(mixComb);
                            
            } // Fin del for (lista mixcomb)

        
          }
          // Added whether or not a mix list was present.
          agrup.addGrupo(grupo);
        }    // Fin del for (grupo)
      
        // getListTramosCjto is used without a null check, so each agrupacion must carry the tramo
        // list, even an empty one.
        rqListTramosCjto = rqAgrupacion.getListTramosCjto();

        /* Obtenemos el número de TRAMOS del conjunto */
        final long NUM_TRAMOS = rqListTramosCjto.getTramoCount();
        // One CenOpeProcaTramosModuleData per request tramo, with its dates converted to
        // Timestamp; both dates are required.
        for (int i = 0; i < NUM_TRAMOS; i++)
        {
          rqTramo = rqListTramosCjto.getTramo(i);

          tramo = new CenOpeProcaTramosModuleData();

          tramo.setFecIniTramo(new Timestamp(
                                   rqTramo.getFecIniTramoTs().getTime()));
          tramo.setFecFinTramo(new Timestamp(
                                   rqTramo.getFecFinTramoTs().getTime()));

          tramo.setIdSecDisposition(rqTramo.getIdSecDisposition());
          tramo.setNota(rqTramo.getNota());
          tramo.setNumGVR1(rqTramo.getNumGvr1());
          tramo.setNumGVR2(rqTramo.getNumGvr2());
            
          /* Obtenemos TRAMO/TRAMOUP */
            lNumItems = rqTramo.getTramoUpCount();
            for (int j = 0; j < lNumItems; j++)
            {
              // Fetches tramo i again, which is the same element already held in rqTramo.
              rqTramoUp = rqListTramosCjto.getTramo(i).getTramoUp(j);

              tramoUp = new CenOpeProcaTramosUpData();

              tramoUp.setNomAssetto(rqTramoUp.getNomAseto());
              // toString is called on disponibilidad, so every TramoUp must include it.
              tramoUp.setDisponibilidad(rqTramoUp.getDisponibilidad().toString());
              tramoUp.setPotMaxima(rqTramoUp.getPotMax());
              tramoUp.setPotMinima(rqTramoUp.getPotMin());
              tramoUp.setPotImpuesta(rqTramoUp.getPotImp());
              tramoUp.setSemiBanda(rqTramoUp.getSemibanda());
              tramoUp.setGradSal(rqTramoUp.getGradSal());
              tramoUp.setGradDis(rqTramoUp.getGradDis());
              tramoUp.setTiempoAvv(rqTramoUp.getTiempoAvv());
              tramoUp.setTiempoArr(rqTramoUp.getTiempoArr());
              tramoUp.setTcaUp(rqTramoUp.getTiempoAvUp());
              tramoUp.setTcaDw(rqTramoUp.getTiempoAvDw());
         
              // codMotivacion is the only TramoUp field copied conditionally.
              if (rqTramoUp.getCodMotivacion() != null)
              {
                tramoUp.setCodMotivacion(rqTramoUp.getCodMotivacion());
          
              }
              tramo.addTramoUp(tramoUp);  
              
            }    // Fin del for (TRAMOUP)

            // The tramo is added only after all its TramoUp entries are attached.
            agrup.addTramo(tramo);
        
        }    // Fin del for (tramo)
        
      // Appended only after both its grupos and its tramos are complete, so the helpers receive
      // fully built agrupaciones.
      plan.addAgrupacion(agrup);
      
      }    // fin del for (agrupaciones)

      
      // isPlanDecadale decides which helper writes the plan; both return the plan id used in the
      // result.
      if (CenOpeProcaUpdateDecadaleHelper.isPlanDecadale(plan))
      {
        lIdPlan = CenOpeProcaUpdateDecadaleHelper.updatePlanDecadale(plan, object);
      }
      else
      {
        lIdPlan = CenOpeProcaUpdateGroupHelper.updateGroup(plan, object);    
      }

      // Built only after the write returns, so a helper exception leaves no result.
      ICenOpeProcaUpdateGroupResult result = new CenOpeProcaUpdateGroupResultDOMImpl();

      result.setUser(request.getUser());
      result.setIdPlan(new Long(lIdPlan));

      // Commit comes before the result is stored; if a helper throws, neither the commit nor
      // setBusinessObject runs.
      object.commit();
      object.setBusinessObject(result);

    } catch (MissingMandatoryFieldException e)
    {
      // Logged with the current time, then converted; the bundle text for KEY becomes the message
      // and KEY itself becomes the exception key.
      e.printStackTrace();
      Log.getInstance().error(
          "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + 
          "]: Error [" + e.toString() + "]");

      final String KEY = "MissingMandatoryFieldInRequestXML";
      final String MESSAGE = object.getBundleValue(KEY);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
        KEY, MESSAGE);

    } catch (InvalidRequest e)
    {
      // Only this branch formats the bundle text, inserting _INPUT into it.
      e.printStackTrace();

      final String KEY = "InvalidRequestXMLFormat";
      final String MESSAGE = String_helper.format(object.getBundleValue(KEY),
        new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSSINES_CODE, _ERROR_XML, MESSAGE);

    } catch (InvalidValueFormatException e)
    {
      // Uses the same key and error code as the other format branches; the bundle text is passed
      // unformatted.
      e.printStackTrace();

      final String KEY = "InvalidRequestXMLFormat";
      final String MESSAGE = object.getBundleValue(KEY);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
        _ERROR_XML, MESSAGE);

    } catch (InvalidResult e)
    {
      // Handled exactly like InvalidValueFormatException.
      e.printStackTrace();

      final String KEY = "InvalidRequestXMLFormat";
      final String MESSAGE = object.getBundleValue(KEY);

      throw Exception_helper.convertToCenBusinessRuleException(e,
        _ERROR_BUSSINES_CODE, _ERROR_XML, MESSAGE);
     }

  }

  /**
   * Casts whatever business object executeBusiness stored, so a successful executeBusiness call
   * must come first.
   */
  protected Result getResult(ExecuteObject object)
    throws CenBusinessRuleException {
    ICenOpeProcaUpdateGroupResult result =
      (ICenOpeProcaUpdateGroupResult) object.getBusinessObject();

    return result;
  }
}

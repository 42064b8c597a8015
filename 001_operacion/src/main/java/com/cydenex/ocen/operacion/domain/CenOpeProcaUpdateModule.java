/*
 * Turns an update-module request into a tree of plain data objects and passes it to one of two
 * helpers that save it. The plan's general block fills a CenOpeProcaUpdateModuleData. Each set in
 * the request becomes a CenOpeProcaUpdateModuleCjtoData with optional module data and a list of
 * tramo objects, and each tramo holds its TramoUp entries. After the helper returns the plan id, a
 * result is built, the work on the ExecuteObject is committed, and the result is stored as the
 * business object for getResult to read back. Request and result format errors are rethrown as
 * CenBusinessRuleException.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaUpdateModuleResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaUpdateModuleRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaUpdateModuleResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.Timestamp;

public class CenOpeProcaUpdateModule extends CenOpeStandardService
{

    public CenOpeProcaUpdateModule()
    {
        
    }

    public String toString()
    {
        return ObjectAnalyzer.toString( this, false, true );
    }

    /**
     * Delegates all work to executeBusinessImpl, and getResult relies on that method having stored
     * the result on object.
     */
    protected void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException
    {
        executeBusinessImpl( object );
    }

    private void executeBusinessImpl(ExecuteObject object)
        throws CenBusinessRuleException
    {
       // Receives the plan id from whichever save helper runs, and is then copied into the result.
       long ll_id_plan = 0;
        
       // Created before the try, so the data tree always has a root even when the request carries
       // no general block.
       CenOpeProcaUpdateModuleData       moduleData         = new CenOpeProcaUpdateModuleData();
       // These holders are declared once outside the loops but reassigned for each set, tramo and
       // TramoUp, so no data carries over from one iteration to the next.
       CenOpeProcaUpdateModuleCjtoData   moduleCjtoData     = null;
       CenOpeProcaData.Modulo            moduloGeneralData  = null;
       CenOpeProcaTramosModuleData       tramosModuleData   = null;
       CenOpeProcaTramosUpData           tramosUpData       = null;
       
       //Objetos de RequestObject
       ICenOpeProcaUpdateModuleRequest.Plan.ListCjto.Cjto   rqCjto             = null;
       ICenOpeProcaUpdateModuleRequest.Plan.ListCjto.Cjto.ListTramosCjto.Tramo rqTramo            = null;
       ICenOpeProcaUpdateModuleRequest.Plan.ListCjto.Cjto.ListTramosCjto rqListTramoCjto  = null; 
       ICenOpeProcaUpdateModuleRequest.Plan.ListCjto.Cjto.ListTramosCjto.Tramo.TramoUp              rqTramoUp           = null;
       
        try
        {
            // The cast expects the request to be this service's request type; any other type
            // throws ClassCastException, which none of the catch blocks here handle.
            ICenOpeProcaUpdateModuleRequest REQUEST = 
                (ICenOpeProcaUpdateModuleRequest)object.getRequest();
                
            //Objetos del RequestObjet
            ICenOpeProcaUpdateModuleRequest.Plan         rqPlan               = REQUEST.getPlan();
            ICenOpeProcaUpdateModuleRequest.Plan.General rqGeneral            = rqPlan.getGeneral();
            // The set loop below reads this list without a null check, so the plan must include a
            // set list even when it is empty.
            ICenOpeProcaUpdateModuleRequest.Plan.ListCjto rqListCjto          = rqPlan.getListCjto();

            // Info General del plan
            if( null != rqGeneral )
            {
                // Without a general block, all plan-level fields stay null in moduleData,
                // including the id and the optimistic lock.
                moduleData.setIdPlan( rqGeneral.getIdPlan() );
                moduleData.setIdSecCentral( rqGeneral.getIdSecuencialElementos() );
                moduleData.setFecPlan( rqGeneral.getFecPlan() );
                moduleData.setOptimistLock( rqGeneral.getOptimistLock() );
                // Optional dates are converted to java.sql.Timestamp through their millisecond
                // time, and a missing date leaves its field null.
                if (null != rqGeneral.getFecIni())
                	moduleData.setFecIni( new Timestamp(rqGeneral.getFecIni().getTime()) );
                if (null != rqGeneral.getFecFin())
                	moduleData.setFecFin( new Timestamp(rqGeneral.getFecFin().getTime()) );
                // The decadale id and lock are copied only when present, so a plan without them
                // keeps both fields null.
                if (null != rqGeneral.getIdDecadale())
                	moduleData.setIdDecadale( rqGeneral.getIdDecadale() );
                if (null != rqGeneral.getOlDecadale())
                	moduleData.setOlDecadale( rqGeneral.getOlDecadale() );                	
            }

            for( int i = 0; i < rqListCjto.getCjtoCount(); i++ )
            {
                // Each set is built into its own object and then appended to moduleData, which
                // keeps the request's order.
                rqCjto = rqListCjto.getCjto( i );
                
                //Por cada Conjunto se crea un CenOpeProcaUpdateModuleCjtoData
                moduleCjtoData = new CenOpeProcaUpdateModuleCjtoData();

                //Datos Generales para el Conjunto
                if( null != rqCjto.getGeneral() )
                {
                    // A set without a general block is still added, but its id, characteristic
                    // value and lock stay null.
                    moduleCjtoData.setIdProcaCjtoGrupos( rqCjto.getGeneral().getIdProcaCjtoGrupos() );
                    moduleCjtoData.setValorCaractUp( rqCjto.getGeneral().getValorCaractUp() );
                    moduleCjtoData.setOptimistLock( rqCjto.getGeneral().getOptimistLock() );
                }
                //Datos Generales del modulo para el Conjunto
                if( null != rqCjto.getModulo() && null != rqCjto.getModulo().getGeneral() )
                {
                    // Modulo is an inner class of CenOpeProcaData, so a throwaway outer instance
                    // is created only to construct it.
                    moduloGeneralData = (new CenOpeProcaData()).new Modulo();
                    
                    moduloGeneralData.setIdProcaModulos( rqCjto.getModulo().getGeneral().getIdProcaModulos() );
                    moduloGeneralData.setIdSecModulo( rqCjto.getModulo().getGeneral().getIdSecuencialElementos() );
                    moduloGeneralData.setCodTipoModulo( rqCjto.getModulo().getGeneral().getCodTipoModulo());
                    moduloGeneralData.setGVR1( rqCjto.getModulo().getGeneral().getNumGrv1() );
                    moduloGeneralData.setGVR2( rqCjto.getModulo().getGeneral().getNumGrv2() );
                    moduloGeneralData.setIdSecDispositionDef( rqCjto.getModulo().getGeneral().getIdSecDispositionDef() );
                    moduloGeneralData.setOptimistLock( rqCjto.getModulo().getGeneral().getOptimistLock() );

                    moduleCjtoData.setDatosModulo( moduloGeneralData );
                }
                
                //Informacion de los tramos
                if (null!=rqCjto.getListTramosCjto()){               	
                    // When a set has no tramo list, this loop is skipped and the set is added with
                    // an empty tramo list.
                    for( int j = 0; j < rqCjto.getListTramosCjto().getTramoCount(); j++ )              
                    {
                        rqTramo = rqCjto.getListTramosCjto().getTramo( j );
                        // Unlike the plan dates, the tramo start and end dates are converted
                        // without a null check, so every tramo must supply both.
                        tramosModuleData = new CenOpeProcaTramosModuleData();

                        // Informacion de General de Cada Tramo
                        tramosModuleData.setFecIniTramo   ( new Timestamp(rqTramo.getFecIniTramoTs().getTime()) );
                        tramosModuleData.setFecFinTramo   ( new Timestamp(rqTramo.getFecFinTramoTs().getTime()) );
                        tramosModuleData.setNota          ( rqTramo.getNota() );
                        tramosModuleData.setIdSecDisposition     ( rqTramo.getIdSecDisposition() );
                        tramosModuleData.setNumGVR1       ( rqTramo.getNumGvr1() );
                        tramosModuleData.setNumGVR2       ( rqTramo.getNumGvr2() );

                        // Each TramoUp becomes one CenOpeProcaTramosUpData attached to the current
                        // tramo, in request order.
                        for( int k = 0; k < rqTramo.getTramoUpCount(); k++ )
                        {

                            rqTramoUp = rqTramo.getTramoUp( k );

                            tramosUpData = new CenOpeProcaTramosUpData();
                            //Informacion Especifica de La Ultima Unidad Programada
                            tramosUpData.setNomAssetto      ( rqTramoUp.getNomAseto() );
                            // Availability is stored as its string form, and it is dereferenced
                            // directly, so it must be present.
                            tramosUpData.setDisponibilidad  ( rqTramoUp.getDisponibilidad().toString() );
                            tramosUpData.setPotMaxima       ( rqTramoUp.getPotMax() );
                            tramosUpData.setPotMinima       ( rqTramoUp.getPotMin() );
                            tramosUpData.setPotImpuesta     ( rqTramoUp.getPotImp() );
                            tramosUpData.setSemiBanda       ( rqTramoUp.getSemibanda() );
                            tramosUpData.setGradSal         ( rqTramoUp.getGradSal() );
                            tramosUpData.setGradDis         ( rqTramoUp.getGradDis() );
                            tramosUpData.setTiempoAvv       ( rqTramoUp.getTiempoAvv() );
                            tramosUpData.setTiempoArr       ( rqTramoUp.getTiempoArr() );
                            tramosUpData.setTcaUp           ( rqTramoUp.getTiempoAvUp() );
                            tramosUpData.setTcaDw           ( rqTramoUp.getTiempoAvDw() );                    
                            tramosUpData.setCodMotivacion   ( rqTramoUp.getCodMotivacion());
                            tramosModuleData.addTramoUp( tramosUpData );
                        }
                        // A tramo is attached to its set only after all of its TramoUp entries
                        // have been added.
                        moduleCjtoData.addTramo(tramosModuleData);                
                    }//Fin Tramos
                }
                // Every set from the request is added here, even one with no general block, module
                // or tramos.
                moduleData.addConjunto( moduleCjtoData );
            } // fin Conjuntos
           
            // The helper is chosen from the assembled moduleData, so both paths receive the same
            // fully built tree together with the ExecuteObject.
            if (CenOpeProcaUpdateDecadaleHelper.isPlanDecadale(moduleData)){
            	//Plan Decadal
            	ll_id_plan = CenOpeProcaUpdateDecadaleHelper.updatePlanDecadale(moduleData,object);
            } else {
	            //Salvar en BBDD la informacion del modulo
	            ll_id_plan = CenOpeProcaUpdateModuleHelper.updateModule( moduleData, object );
            }
            
            //Construir la Contestacion a devolver
            ICenOpeProcaUpdateModuleResult result = new CenOpeProcaUpdateModuleResultDOMImpl();
            // The result echoes the requesting user and carries the plan id returned by the save
            // helper.
            result.setUser( REQUEST.getUser() );
            result.setIdPlan(ll_id_plan);

            //Hacer commit para que se guarde en BBDD
            object.commit();

            // The result is stored only after the commit succeeds, so a failed save leaves nothing
            // for getResult to return.
            object.setBusinessObject( result );
        }
        catch( InvalidRequest e )
        {
            // For an invalid request, the bundle message for the XML-format key is formatted with
            // _INPUT as its single argument.
            String KEY = _ERROR_XML;
            String MESSAGE = String_helper.format( object.getBundleValue( KEY ), new Integer( _INPUT ) );

            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
        }
        catch( InvalidResult e )
        {
            // For an invalid result, the same key is used, but the bundle message is passed
            // through unformatted.
            String KEY = _ERROR_XML;
            String MESSAGE = object.getBundleValue( KEY );

            throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, KEY, MESSAGE );
        }        
    }
    
    /**
     * Reads back the object stored by executeBusinessImpl and casts it to the result interface.
     */
    protected Result getResult(ExecuteObject object)
        throws CenBusinessRuleException
    {
        ICenOpeProcaUpdateModuleResult result = 
            (ICenOpeProcaUpdateModuleResult)object.getBusinessObject();

        return result;
    }
    
    // CONSTANTS
    

    private static final String _ERROR_XML              = "InvalidRequestXMLFormat";
    private static final int    _INPUT                  = 0;
    /**
     * Both conversions to CenBusinessRuleException use this business code.
     */
    private static final int    _ERROR_BUSSINES_CODE    = -100;
}

package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteAdmINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteAdmOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigExecuteAdmOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.Date;

/**
 * Servicio que lanza la adquisicion de medidas en un thread
 */
    
public class CenOpeAlarConfigExecuteAdmService extends CenOpeStandardService {
    
    private static final int ERROR_BUSSINES_CODE = -100;
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String STRTYPE = "OPE_ADQ_MEDIDAS";

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }    
    
    

    /**
     * Ejecuta el servicio
     *
     */
    public void executeBusiness( ExecuteObject object )
        throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }
 

    /**
     * Ejecuta el servicio
     *
     * @param object objeto que contiene los <i>Request</i> y <i>Result</i>
     * @throws CenBusinessRuleException lanzada en caso de error
     */
    private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException  {    
            ICenOpeAlarConfigExecuteAdmOUTResult result=null;
            CenOpeAlarConfigExecuteAdmINRequestDOMImpl rq = null;
            Date dtRun=null;
            String strKeySession = null;
            CenRqHeaderData header=null;

        try {
            result =  new  CenOpeAlarConfigExecuteAdmOUTResultDOMImpl();
            
            //Convierto para obtener los datos
            rq = (CenOpeAlarConfigExecuteAdmINRequestDOMImpl) object.getRequest();
            
            header = new CenRqHeaderData(object);

            dtRun=rq.getExecute().getDate();
            // The key is the session id plus the date's default text. Launch, polling and deletion
            // must all build the same key to find the same run.
            strKeySession=rq.getSessionId() + " " + dtRun;


            // A new request starts the run and answers estado 0 right away. Any other request only
            // polls the state of an earlier run.
            if (rq.getExecute().getNuevaPeticion()){

                validateAndRun(strKeySession, object, header);
                result.setEstado(new Long(0));

            }else{
                check( header,strKeySession, result, object);
            }
            

            object.setBusinessObject( result );
            
        } catch( InvalidResult  e ) {
            String key = _INVALID_XML_FORMAT;
            String message = object.getBundleValue( key );
            // Rolls back before the exception is converted.
            object.rollback();            
            throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, key, message  );
        
        /**
         * La request no es valida
         */
        } catch ( InvalidRequest e ) {
            String key = _INVALID_XML_FORMAT;
            String message = object.getBundleValue( key );
            object.rollback();        
            throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, key, message );
        } 
    }

    /**
     * Polls the recorded run. Result 1 means it finished: 1 is returned and the record deleted, so
     * later polls find no run and get 0. Result -1 resets the record to 0 and relaunches. Any
     * other value leaves estado unset.
     */
    private static void check(CenRqHeaderData header,String strKeySession, ICenOpeAlarConfigExecuteAdmOUTResult result, ExecuteObject object) throws InvalidResult,CenBusinessRuleException{
    /**Variales para trabajar con el batchSession */
    long loResultado = 0;
    //Si existe el batch en marcha
        if ( CenBdtThreadSessionHelper.getExistThread(header, strKeySession,STRTYPE)){
            //obtenemos ultimo resultado conocido
            loResultado = CenBdtThreadSessionHelper.obtenerResultado (header,strKeySession,STRTYPE);

    //si el batchSession está marcado como acabado correctamente
            if (loResultado == 1){
                result.setEstado(loResultado);
                CenBdtThreadSessionHelper.deleteThread(header, strKeySession,STRTYPE);
            }else 
    //si el batchSession está marcado como caido
        if (loResultado == -1) {
                Log.getInstance().error("Se ha caido el servidor....");
                CenBdtThreadSessionHelper.updateThread(header,strKeySession, new Long(0),"",STRTYPE);
            //Al caerse marcamos para relanzar asignacion de medidas.
                validateAndRun(strKeySession, object, header);
                result.setEstado(new Long(0));
            } 
        }else {
    //No existe el batch
            result.setEstado(new Long(0));
        }
       
    }
    
/**
 * Launch errors are only logged, so the caller still answers estado 0.
 */
private static void validateAndRun(String strKeySession, ExecuteObject object, CenRqHeaderData header){
    CenOpeAlarConfigExecuteAdmThread thread = null;

    try {
        thread = new CenOpeAlarConfigExecuteAdmThread();
        thread.generate(strKeySession, object, header);
    } catch(Exception ex) {
        Log.getInstance().error(Exception_helper.getStackTrace(ex));
    }
}

    /**
     * Obtiene el resultado en el caso de que solo sea necese un <i>validate</i> hay que sobredefinirlo
     *
     * @param object objeto business
     * @return Result resutlado
     * @throws CenBusinessRuleException lanzada en caso de error
     */
    public Result getResult( ExecuteObject object ) throws CenBusinessRuleException {
        Result result;

        result = (Result) object.getBusinessObject();

        return result;
    }
}

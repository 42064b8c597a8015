package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiGraphMeasurementsBatch;
import com.cydenex.ocen.bdi.comun.helper.CenBdtThreadSessionHelper;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteAdmINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigExecuteAdmOUTResultDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkManagerHelper;

import java.sql.Timestamp;
import java.util.Date;

public  class CenOpeAlarConfigExecuteAdmThread {


    private static final int ERROR_BUSSINES_CODE = -100;
    private static final String strType="OPE_ADQ_MEDIDAS";
    private static final int INPUT = 0;
    
    /**
     * Lanza la ejecucion del proceso en un work manager, registrando su estado en la sesion de threads.
     */
    public void generate(final String stKey,final ExecuteObject object,final CenRqHeaderData header) throws CenBusinessRuleException{
        // These final copies are what the local ThreadReport class captures for use on the worker
        // thread.
        final ExecuteObject exObject = object;
        final String strKey = stKey;
        final CenRqHeaderData rqHeader = header;

        try{
            Log log=Log.getInstance();        
    
            IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
            // The work manager is looked up by the name from
            // CenOpeShared.getWorkManagerBatchDefault().
            IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerBatchDefault());
            

        // The record is inserted as not done, the process runs, and the record is then set to 1
        // "OK". Any exception sets it to 0 with the exception message. A failure of that last
        // update is only printed.
        class ThreadReport implements IWork {
            public void run(){
            try{
                // Marco insercion en tabla bdt con resultado no realizado
                
                CenBdtThreadSessionHelper.insertThread(rqHeader,strKey,strType);
                // Llamo ejecucion de proceso
                execute( exObject);
                //marco insercion en tabla bdt con resultado realizado
                CenBdtThreadSessionHelper.updateThread(rqHeader,strKey, new Long(1), "OK",strType);
            }catch (Exception ex){
             try{
                //Si se produce un error o excepcion lo grabo como no realizado
                CenBdtThreadSessionHelper.updateThread(rqHeader,strKey, new Long(0), ex.getMessage(),strType);
            }catch(CenBusinessRuleException e){
                e.printStackTrace();
            }

        }
        
        }
            
            public void release(){}
            /**
             * Declared as non-daemon work.
             */
            public boolean isDaemon(){return false;}
            }
        // schedule does not wait for run, so generate returns while the process may still be
        // running.
        workManager.schedule(new ThreadReport());
        log.trace("[" +  new Timestamp(System.currentTimeMillis()).toString() + "]: ADQUISICION MEDIDAS"  + " - " + "Thread ThreadReport lanzado");
    }catch (Exception e){
        Log.getInstance().error(Exception_helper.getStackTrace( e ));
        // The insert happens only inside run, so a failure here updates a record this call has not
        // created.
        CenBdtThreadSessionHelper.updateThread(rqHeader,strKey, new Long(0), e.getMessage(),strType);
    }
}

/**
 * Runs on the worker thread. Every mapped error becomes a CenBusinessRuleException with code -100,
 * which run records as result 0.
 */
private void execute(  ExecuteObject object  ) throws CenBusinessRuleException {

    CenOpeAlarConfigExecuteAdmINRequestDOMImpl 	rq = (CenOpeAlarConfigExecuteAdmINRequestDOMImpl)object.getRequest();
    Date rqDate=null;
    CenOpeAlarConfigExecuteAdmOUTResultDOMImpl 	rs = null;
    Log logInstance = Log.getInstance();
    
    try {
	    logInstance.trace("Inicio la Ejecución de CenOpeAlarConfigExecuteAdmService.");
        rq.validateMandatoryFields();
        rq.existsExecute();
        rqDate=rq.getExecute().getDate();

        // The measurement process runs synchronously for the requested date; the result is built
        // only after it returns.
        CenBdiGraphMeasurementsBatch.executeProcess(rqDate);

        rs = new CenOpeAlarConfigExecuteAdmOUTResultDOMImpl();
        rs.validateMandatoryFields();
        
        object.setBusinessObject( rs );
        logInstance.trace("Finaliza la Ejecución de CenOpeAlarConfigExecuteAdmService con resultado.");
        
    /**
     * Uno de los campos de la request no tiene el formato correcto en uno de sus elementos (invalido)
     */
    } catch( InvalidRequest e ) {
        String key = "InvalidXMLFormat";
        // The bundle text is formatted with INPUT (0) as its argument.
        String message = String_helper.format( object.getBundleValue( key ), new Integer( INPUT ) );

        throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, message );

        /**
         * El result no tiene el formato correcto
         */
    } catch( InvalidResult e ) {
        String key = "InvalidXMLFormat";
        String message = object.getBundleValue( key );

        throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, message );

        /**
         * La request no contiene el campo obligatorio
         */
    } catch( MissingMandatoryFieldException e ) {        
	    logInstance.error("["  + new Timestamp( System.currentTimeMillis() ).toString()+ "]: Error" + " [" + e.toString() + "]");
	    
        String key = "MissingMandatoryFieldInRequestXML";
        String message = object.getBundleValue( key );

        throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, message );

        /**
         * Uno de los valores de un campo de la request no tiene el formato correcto
         */
    } catch( InvalidValueFormatException e ) {
        String key = "InvalidRequestXMLFormat";
        String message = object.getBundleValue( key );

        throw new CenBusinessRuleException( ERROR_BUSSINES_CODE, key, message );
    } 
}

        /**
         * Obtiene el resultado en el caso de que solo sea necese un <i>validate</i> hay que sobredefinirlo
         *
         * @param object objeto business
         * @return Result resutlado
         * @throws CenBusinessRuleException lanzada en caso de error
         */
protected Result getResult( ExecuteObject object ) throws CenBusinessRuleException {
    // Returns the object that execute stored on the ExecuteObject.
    Result result;

           result = (Result) object.getBusinessObject();

           return result;
       }

}
